package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_36 (swing playback settings). Each datum owns one fixed slot of the
 * inherited value array: swing 0.
 */
final class Settings36 extends Settings {

    Settings36(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_36);
    }

    short getSwing() {
        return getValues(0);
    }

    void setSwing(short swing) {
        setValues(0, swing);
    }
}
