package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_16 (part expression settings). Each datum owns one fixed slot of the
 * inherited value array: display part expressions 0. A boolean is stored as 1 or 0.
 */
final class Settings16 extends Settings {

    Settings16(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_16);
    }

    boolean isDisplayPartExpressions() {
        return getValues(0) != 0;
    }

    void setDisplayPartExpressions(boolean displayPartExpressions) {
        setValues(0, (short) (displayPartExpressions ? 1 : 0));
    }
}
