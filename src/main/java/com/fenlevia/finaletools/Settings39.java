package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_39 (metronome speed settings). Each datum owns one fixed slot of the
 * inherited value array: metronome speed 0.
 */
final class Settings39 extends Settings {

    Settings39(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_39);
    }

    short getMetronomeSpeed() {
        return getValues(0);
    }

    void setMetronomeSpeed(short metronomeSpeed) {
        setValues(0, metronomeSpeed);
    }
}
