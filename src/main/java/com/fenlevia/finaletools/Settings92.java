package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_92 (guitar line style settings). Each datum owns one fixed slot of
 * the inherited value array: glissando style 0, tab slide style 1, guitar bend style 2.
 */
final class Settings92 extends Settings {

    Settings92(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_92);
    }

    short getGlissandoStyle() {
        return getValues(0);
    }

    short getTabSlideStyle() {
        return getValues(1);
    }

    short getGuitarBendStyle() {
        return getValues(2);
    }
}
