package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_19 (time signature abbreviation settings). Each datum owns one fixed
 * slot of the inherited value array: abbr common 0, abbr cut 1. A boolean is stored as 1 or 0.
 */
final class Settings19 extends Settings {

    Settings19(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_19);
    }

    boolean isAbbrCommon() {
        return getValues(0) != 0;
    }

    boolean isAbbrCut() {
        return getValues(1) != 0;
    }
}
