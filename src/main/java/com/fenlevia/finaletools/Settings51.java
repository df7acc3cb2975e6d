package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_51 (slur settings). Each datum owns one fixed slot of the inherited
 * value array: engraver slur 0. A boolean is stored as 1 or 0.
 */
final class Settings51 extends Settings {

    Settings51(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_51);
    }

    boolean isEngraverSlur() {
        return getValues(0) != 0;
    }

    void setEngraverSlur(boolean engraverSlur) {
        setValues(0, (short) (engraverSlur ? 1 : 0));
    }
}
