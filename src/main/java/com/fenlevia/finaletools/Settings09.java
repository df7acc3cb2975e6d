package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_09 (barline settings). Each datum owns one fixed slot of the
 * inherited value array: final barline 0. A boolean is stored as 1 or 0.
 */
final class Settings09 extends Settings {

    Settings09(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_09);
    }

    boolean isFinalBarline() {
        return getValues(0) != 0;
    }

    void setFinalBarline(boolean finalBarline) {
        setValues(0, (short) (finalBarline ? 1 : 0));
    }
}
