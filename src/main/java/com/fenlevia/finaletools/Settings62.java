package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_62 (beam thickness settings). Each datum owns one fixed slot of the
 * inherited value array: beam thickness 0.
 */
final class Settings62 extends Settings {

    Settings62(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_62);
    }

    short getBeamThickness() {
        return getValues(0);
    }
}
