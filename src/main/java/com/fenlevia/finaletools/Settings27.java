package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_27 (enclosure line settings). Each datum owns one fixed slot of the
 * inherited value array: enclosure thickness 0.
 */
final class Settings27 extends Settings {

    Settings27(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_27);
    }

    short getEnclosureThickness() {
        return getValues(0);
    }
}
