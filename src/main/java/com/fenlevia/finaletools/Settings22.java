package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_22 (key change barline settings). Each datum owns one fixed slot of
 * the inherited value array: draw double barline before key changes 0. A boolean is stored as 1 or
 * 0.
 */
final class Settings22 extends Settings {

    Settings22(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_22);
    }

    boolean isDrawDoubleBarlineBeforeKeyChanges() {
        return getValues(0) != 0;
    }

    void setDrawDoubleBarlineBeforeKeyChanges(boolean drawDoubleBarlineBeforeKeyChanges) {
        setValues(0, (short) (drawDoubleBarlineBeforeKeyChanges ? 1 : 0));
    }
}
