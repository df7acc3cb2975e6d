package com.fenlevia.finaletools;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A fret group of a chord suffix created during the import, with the fretboards created in it.
 * A group holds one fretboard for each semitone of the chord root (index 0 to 11, see
 * Chord.getFretboardIndex); the fretboard record is keyed by the suffix and inci * 16 + index.
 */
final class InputFretGroup {

    private static final int FRETBOARDS = 12;

    /**
     * Strings written when two diagrams are compared: as many as a fretboard holds.
     */
    private static final int COMPARE_STRINGS = 24;

    private final short cmper;
    private final short inci;
    private final Fretboard[] fretboards = new Fretboard[FRETBOARDS];

    /**
     * Document in which diagrams are written out to be compared.
     */
    private static Document scratch = null;

    /**
     * @param fx    access to framework
     * @param cmper chord suffix CMPER of the fret group
     * @param inci  instance number of the fret group under the suffix
     */
    InputFretGroup(Pdk fx, short cmper, short inci) {
        this.cmper = cmper;
        this.inci = inci;
    }

    short getInci() {
        return inci;
    }

    /**
     * @param index semitone index of the root, 0 to 11
     * @return the fretboard created at the index, or null
     */
    Fretboard getFretboard(int index) {
        return fretboards[index];
    }

    /**
     * @param index semitone index of the root, 0 to 11
     * @param fb    the diagram to look for
     * @return whether the group has a fretboard at the index showing the same diagram
     */
    boolean matches(int index, Fretboard fb) {
        try {
            Fretboard own = fretboards[index];
            if (own == null || fb == null) {
                return false;
            }
            if (own == fb) {
                return true;
            }
            if (own.getNumFrets() != fb.getNumFrets() || own.isShowNum() != fb.isShowNum()
                    || own.getFretNum() != fb.getFretNum()) {
                return false;
            }
            // The fretted strings, the barre and how unplayed strings show are compared as the
            // frame the fretboard writes.
            return frame(own).isEqualNode(frame(fb));
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputFretGroup matches");
        }
    }

    private static synchronized Element frame(Fretboard fb) throws Exception {
        if (scratch == null) {
            scratch = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        Element frame = scratch.createElement("frame");
        fb.createFrameNotes(frame, COMPARE_STRINGS, true);
        return frame;
    }

    /**
     * Creates the fretboard in Finale at the index of this group and keeps it.
     *
     * @param index semitone index of the root, 0 to 11
     * @param fb    the diagram, read from a MusicXML frame
     * @return whether the record was created
     */
    boolean createFretboard(int index, Fretboard fb) {
        try {
            boolean ok = fb.create(cmper, (short) (inci * 16 + index));
            if (ok) {
                fretboards[index] = fb;
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputFretGroup createFretboard");
        }
    }
}
