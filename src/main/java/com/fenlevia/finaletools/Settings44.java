package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_44 (grace note settings). Each datum owns one fixed slot of the
 * inherited value array: grace always slash 0. A boolean is stored as 1 or 0.
 */
final class Settings44 extends Settings {

    Settings44(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_44);
    }

    boolean isGraceAlwaysSlash() {
        return getValues(0) != 0;
    }

    void setGraceAlwaysSlash(boolean graceAlwaysSlash) {
        setValues(0, (short) (graceAlwaysSlash ? 1 : 0));
    }
}
