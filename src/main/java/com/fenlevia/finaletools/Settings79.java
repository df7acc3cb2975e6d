package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_79 (group full name position settings). Each datum owns one fixed
 * slot of the inherited value array: group full horiz adjust 0, group full vert adjust 1.
 */
final class Settings79 extends Settings {

    Settings79(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_79);
    }

    short getGroupFullHorizAdjust() {
        return getValues(0);
    }

    short getGroupFullVertAdjust() {
        return getValues(1);
    }
}
