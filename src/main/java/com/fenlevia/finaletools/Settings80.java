package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_80 (group abbreviated name position settings). Each datum owns one
 * fixed slot of the inherited value array: group abrv horiz adjust 0, group abrv vert adjust 1.
 */
final class Settings80 extends Settings {

    Settings80(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_80);
    }

    short getGroupAbrvHorizAdjust() {
        return getValues(0);
    }

    short getGroupAbrvVertAdjust() {
        return getValues(1);
    }
}
