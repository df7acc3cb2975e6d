package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_05 (repeat ending settings). Each datum owns one fixed slot of the
 * inherited value array: ending bracket height 0.
 */
final class Settings05 extends Settings {

    Settings05(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_05);
    }

    short getEndingBracketHeight() {
        return getValues(0);
    }
}
