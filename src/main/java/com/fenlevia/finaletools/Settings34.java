package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_34 (lyric extension and enclosure corner settings). Each datum owns
 * one fixed slot of the inherited value array: smart word extensions 0, round enclosure corners 1,
 * enclosure corner radius 2. A boolean is stored as 1 or 0.
 */
final class Settings34 extends Settings {

    Settings34(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_34);
    }

    boolean isSmartWordExtensions() {
        return getValues(0) != 0;
    }

    boolean isRoundEnclosureCorners() {
        return getValues(1) != 0;
    }

    short getEnclosureCornerRadius() {
        return getValues(2);
    }
}
