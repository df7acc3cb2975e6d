package com.fenlevia.finaletools;

/**
 * Information for cross-staff stems, used when setting up beams
 * crossing staves.
 */
final class InputCrossStem {

    /**
     * Plain holder with no checks: values are stored and returned as given.
     */
    private String beamStem;        // up or down for beam
    private short beamStaff;        // staff for performing beam
    private short beamIndex;        // entry index for performing beam

    private boolean crossed;        // true if cross-staff is needed
    private String baseStem;        // up or down for crossed section
    private short crossStaffIndex;  // zero-based index for beam

    /**
     * Defaults are empty strings and zeros, so the getters return no null before a setter is
     * called.
     */
    InputCrossStem() {
        beamStem = "";
        beamStaff = 0;
        beamIndex = 0;
        crossed = false;
        baseStem = "";
        crossStaffIndex = 0;
    }

    String getBaseStem() {
        return baseStem;
    }

    void setBaseStem(String baseStem) {
        this.baseStem = baseStem;
    }

    short getBeamIndex() {
        return beamIndex;
    }

    void setBeamIndex(short beamIndex) {
        this.beamIndex = beamIndex;
    }

    short getBeamStaff() {
        return beamStaff;
    }

    void setBeamStaff(short beamStaff) {
        this.beamStaff = beamStaff;
    }

    String getBeamStem() {
        return beamStem;
    }

    void setBeamStem(String beamStem) {
        this.beamStem = beamStem;
    }

    boolean isCrossed() {
        return crossed;
    }

    void setCrossed(boolean crossed) {
        this.crossed = crossed;
    }

    short getCrossStaffIndex() {
        return crossStaffIndex;
    }

    void setCrossStaffIndex(short crossStaffIndex) {
        this.crossStaffIndex = crossStaffIndex;
    }
}
