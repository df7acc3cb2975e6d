package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_71 (repeat wing settings). Each datum owns one fixed slot of the
 * inherited value array: repeat wing style 0.
 */
final class Settings71 extends Settings {

    Settings71(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_71);
    }

    short getRepeatWingStyle() {
        return getValues(0);
    }

    void setRepeatWingStyle(short repeatWingStyle) {
        setValues(0, repeatWingStyle);
    }
}
