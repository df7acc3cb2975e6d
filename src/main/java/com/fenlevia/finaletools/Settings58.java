package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_58 (thin barline settings). Each datum owns one fixed slot of the
 * inherited value array: barline thin thickness 0.
 */
final class Settings58 extends Settings {

    Settings58(Pdk fx, Version version) {
        super(fx, Extag.PF_SETTINGS_58);
    }

    short getBarlineThinThickness() {
        return getValues(0);
    }
}
