package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_67 (barline and time signature symbol settings). Each datum owns one
 * fixed slot of the inherited value array: barline heavy thickness 0, barline dbl space 1, barline
 * final space 2, timesig bottom symbol vert score 3.
 */
final class Settings67 extends Settings {

    Settings67(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_67);
    }

    short getBarlineHeavyThickness() {
        return getValues(0);
    }

    short getBarlineDblSpace() {
        return getValues(1);
    }

    short getBarlineFinalSpace() {
        return getValues(2);
    }

    void setTimesigBottomSymbolVertScore(short timesigBottomSymbolVertScore) {
        setValues(3, timesigBottomSymbolVertScore);
    }
}
