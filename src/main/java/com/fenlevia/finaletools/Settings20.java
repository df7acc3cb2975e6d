package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_20 (secondary beam settings). Each datum owns one fixed slot of the
 * inherited value array: beam secondary separ 0.
 */
final class Settings20 extends Settings {

    Settings20(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_20);
    }

    short getBeamSecondarySepar() {
        return getValues(0);
    }
}
