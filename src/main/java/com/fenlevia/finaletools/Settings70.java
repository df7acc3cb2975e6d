package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_70 (back-to-back repeat settings). Each datum owns one fixed slot of
 * the inherited value array: repeat back to back style 0.
 */
final class Settings70 extends Settings {

    Settings70(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_70);
    }

    short getRepeatBackToBackStyle() {
        return getValues(0);
    }

    void setRepeatBackToBackStyle(short repeatBackToBackStyle) {
        setValues(0, repeatBackToBackStyle);
    }
}
