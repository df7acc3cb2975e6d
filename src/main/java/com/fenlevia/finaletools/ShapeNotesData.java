package com.fenlevia.finaletools;

/**
 * Shape-note noteheads of a staff or staff style: one record per scale degree (cmper2 0 = the
 * major-mode tonic .. 6), holding the notehead character for each kind of duration. cmper1 is the
 * shape-note set the staff points at.
 */
abstract class ShapeNotesData extends Detail {

    private static final int DEGREES = 7;

    private int doubleWholeHead = 0;
    private int wholeHead = 0;
    private int halfHead = 0;
    private int quarterHead = 0;

    /** Per degree: double whole, whole, half, quarter; null when the degree did not load. */
    private final transient int[][] heads = new int[DEGREES][];

    ShapeNotesData(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }

    /**
     * Load the records of every degree of the set.
     *
     * @param cmper the shape-note set (cmper1)
     * @return true when all seven degrees loaded
     */
    boolean loadAllCmper2(short cmper) {
        try {
            boolean all = true;
            for (short degree = 0; degree < DEGREES; degree++) {
                if (load(cmper, degree, (short) 0)) {
                    heads[degree] = new int[] { doubleWholeHead, wholeHead, halfHead, quarterHead };
                } else {
                    heads[degree] = null;
                    all = false;
                }
            }
            return all;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ShapeNotesData loadAllCmper2");
        }
    }

    /**
     * The notehead character for a note. Shapes follow the degrees of the major scale of the key,
     * so in minor the tonic is degree 5; the key itself (fifths) does not change the shape.
     *
     * @param dura       duration in EDUs (1024 = quarter)
     * @param tcd        scale step relative to the tonic
     * @param fifths     key signature
     * @param minorMode  the key is minor
     * @return the character, 0 when the degree is not loaded
     */
    int getNoteheadChar(short dura, short tcd, int fifths, boolean minorMode) {
        try {
            final int degree = Math.floorMod(tcd + (minorMode ? 5 : 0), DEGREES);
            final int[] h = heads[degree];
            if (h == null) {
                return 0;
            }
            if (dura >= 8192) {
                return h[0];
            }
            if (dura >= 4096) {
                return h[1];
            }
            if (dura >= 2048) {
                return h[2];
            }
            return h[3];
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ShapeNotesData getNoteheadChar");
        }
    }
}
