package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_21 (augmentation dot settings). Each datum owns one fixed slot of
 * the inherited value array: space between dots 0.
 */
final class Settings21 extends Settings {

    Settings21(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_21);
    }

    short getSpaceBetweenDots() {
        return getValues(0);
    }
}
