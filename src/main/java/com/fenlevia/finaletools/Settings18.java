package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_18 (time signature symbol settings). Each datum owns one fixed slot
 * of the inherited value array: timesig top symbol vert score 0, timesig top symbol vert part 1,
 * timesig bottom symbol vert part 2.
 */
final class Settings18 extends Settings {

    Settings18(Pdk fx, Version version) {
        super(fx, Extag.PF_SETTINGS_18);
    }

    void setTimesigTopSymbolVertScore(short timesigTopSymbolVertScore) {
        setValues(0, timesigTopSymbolVertScore);
    }

    void setTimesigTopSymbolVertPart(short timesigTopSymbolVertPart) {
        setValues(1, timesigTopSymbolVertPart);
    }

    void setTimesigBottomSymbolVertPart(short timesigBottomSymbolVertPart) {
        setValues(2, timesigBottomSymbolVertPart);
    }
}
