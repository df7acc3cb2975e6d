package com.fenlevia.finaletools;

/**
 * Clef preferences (from Finale 26.2; Settings13 holds them before). The end-of-measure clef size
 * is a percentage of the normal clef, and its horizontal offset is in EVPUs.
 */
final class ClefPrefs extends Prefs {

    private short endMeasClefPercent = 0;
    private short endMeasClefPosAdd = 0;

    ClefPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_CLEF_PREFS_26_2, version);
    }

    short getEndMeasClefPercent() {
        return endMeasClefPercent;
    }

    short getEndMeasClefPosAdd() {
        return endMeasClefPosAdd;
    }
}
