package com.fenlevia.finaletools;

/**
 * Base for beam modifications of an entry. Secondary beams are managed by a pair of objects,
 * BeamAboveModsSecondary (upper side) and BeamBelowModsSecondary (lower side).
 */
abstract class BeamMods extends EntryDetail {

    /**
     * Each adjustment and setting defaults to 0 until a setter changes it.
     */
    private short startHorizAdjust = 0;
    private short startVertAdjust = 0;
    private short endHorizAdjust = 0;
    private short endVertAdjust = 0;
    private short secondaryBeamEdu = 0;
    private short mode = 0;
    private short beamWidth = 0;
    private static short secondaryBeamSepar = 18;
    /**
     * Default 768 gives beamThicknessEvpu 768 / 64 = 12.
     */
    private static int beamThickness = 768;
    // beam thickness in evpu (1/64 of beamThickness)
    private static short beamThicknessEvpu = (short) Math.round(beamThickness / 64.0);

    protected BeamMods(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    short getStartHorizAdjust() {
        return startHorizAdjust;
    }

    void setStartHorizAdjust(short startHorizAdjust) {
        this.startHorizAdjust = startHorizAdjust;
    }

    short getStartVertAdjust() {
        return startVertAdjust;
    }

    void setStartVertAdjust(short startVertAdjust) {
        this.startVertAdjust = startVertAdjust;
    }

    short getEndHorizAdjust() {
        return endHorizAdjust;
    }

    void setEndHorizAdjust(short endHorizAdjust) {
        this.endHorizAdjust = endHorizAdjust;
    }

    short getEndVertAdjust() {
        return endVertAdjust;
    }

    void setEndVertAdjust(short endVertAdjust) {
        this.endVertAdjust = endVertAdjust;
    }

    short getSecondaryBeamEdu() {
        return secondaryBeamEdu;
    }

    void setSecondaryBeamEdu(short secondaryBeamEdu) {
        this.secondaryBeamEdu = secondaryBeamEdu;
    }

    short getMode() {
        return mode;
    }

    void setMode(short mode) {
        this.mode = mode;
    }

    short getBeamWidth() {
        return beamWidth;
    }

    void setBeamWidth(short beamWidth) {
        this.beamWidth = beamWidth;
    }

    static short getSecondaryBeamSepar() {
        return secondaryBeamSepar;
    }

    static void setSecondaryBeamSepar(short secondaryBeamSepar) {
        BeamMods.secondaryBeamSepar = secondaryBeamSepar;
    }

    static int getBeamThickness() {
        return beamThickness;
    }

    /**
     * Change thickness only through this setter: it keeps beamThicknessEvpu in step, and a direct
     * field write would leave it stale.
     */
    static void setBeamThickness(int beamThickness) {
        BeamMods.beamThickness = beamThickness;
        beamThicknessEvpu = (short) Math.round(beamThickness / 64.0);
    }
    /**
     * Creates a feathered beam fan on an entry as a pair of secondary beam mods (above and below)
     * in mode 2. The start offset is the secondary beam separation times (beamNumber - 1); the end
     * offset adds the beam thickness times (beamNumber - 1).
     *
     * @param fx
     * @param entryNumber
     * @param beamNumber 2-8
     * @param isAccel true = accelerando, offsets at both ends with opposite signs; otherwise only the end is offset
     * @return true = successful, otherwise false
     */
    static boolean createFan(final Pdk fx, final int entryNumber, final int beamNumber, boolean isAccel) {
        try {
            // Only 2..8 have entries in beamNumberToEdu; anything else returns false before any
            // record is created.
            if (beamNumber < 2 || beamNumber > 8) {
                return false;
            }

            final BeamAboveModsSecondary beamAbove = new BeamAboveModsSecondary(fx);
            final BeamBelowModsSecondary beamBelow = new BeamBelowModsSecondary(fx);
            beamAbove.setMode((short) 2);
            beamBelow.setMode((short) 2);
            beamAbove.setSecondaryBeamEdu(beamNumberToEdu[beamNumber]);
            beamBelow.setSecondaryBeamEdu(beamNumberToEdu[beamNumber]);
            // Example with defaults and beamNumber 3: start = 18 * 2 = 36, end = 36 + 12 * 2 = 60.
            // The short casts wrap if the static settings are made large.
            short beamDistanceStart = (short) (BeamMods.secondaryBeamSepar * (beamNumber - 1));
            short beamDistanceEnd = (short) (beamDistanceStart + (BeamMods.beamThicknessEvpu * (beamNumber - 1)));
            // Above and below always get opposite signs, so the two secondary beams open
            // symmetrically.
            if (isAccel) {
                beamAbove.setStartVertAdjust(beamDistanceStart);
                beamBelow.setStartVertAdjust((short) -beamDistanceStart);
                beamAbove.setEndVertAdjust((short) -beamDistanceEnd);
                beamBelow.setEndVertAdjust(beamDistanceEnd);
            } else {
                beamAbove.setEndVertAdjust(beamDistanceEnd);
                beamBelow.setEndVertAdjust((short) -beamDistanceEnd);
            }
            // Both creates always run; the result is true only if both succeed.
            final boolean okAbove = beamAbove.create(entryNumber, (short) -1);
            final boolean okBelow = beamBelow.create(entryNumber, (short) -1);
            return okAbove && okBelow;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeamMods createFan");
        }
    }
    /**
     * Indexed by beamNumber; slots 0 and 1 are never read. Each extra beam halves the value, from
     * 256 at 2 down to 4 at 8.
     */
    private static final short[] beamNumberToEdu = {0, 0, 256, 128, 64, 32, 16, 8, 4};
}
