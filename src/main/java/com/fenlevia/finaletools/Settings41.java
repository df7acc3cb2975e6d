package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_41 (chord fretboard settings). Each datum owns one fixed slot of the
 * inherited value array: show fretboards 0, fret style i d 1, fret inst i d 2, primary space 3. A
 * boolean is stored as 1 or 0.
 */
final class Settings41 extends Settings {

    Settings41(Pdk fx, Version version) {
        super(fx, Extag.PF_SETTINGS_41);
    }

    boolean isShowFretboards() {
        return getValues(0) != 0;
    }

    void setShowFretboards(boolean showFretboards) {
        setValues(0, (short) (showFretboards ? 1 : 0));
    }

    short getFretStyleID() {
        return getValues(1);
    }

    void setFretStyleID(short fretStyleID) {
        setValues(1, fretStyleID);
    }

    short getFretInstID() {
        return getValues(2);
    }

    void setPrimarySpace(boolean primarySpace) {
        setValues(3, (short) (primarySpace ? 1 : 0));
    }
}
