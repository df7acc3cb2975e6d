package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_14 (group bracket settings). Each datum owns one fixed slot of the
 * inherited value array: group bracket distance 0.
 */
final class Settings14 extends Settings {

    Settings14(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_14);
    }

    short getGroupBracketDistance() {
        return getValues(0);
    }
}
