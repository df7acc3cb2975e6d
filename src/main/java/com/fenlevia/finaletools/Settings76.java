package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_76 (repeat bracket end and chord playback settings). Each datum owns
 * one fixed slot of the inherited value array: back hook length 0, chord playback 1. A boolean is
 * stored as 1 or 0.
 */
final class Settings76 extends Settings {

    Settings76(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_76);
    }

    short getBackHookLength() {
        return getValues(0);
    }

    boolean isChordPlayback() {
        return getValues(1) != 0;
    }

    void setChordPlayback(boolean chordPlayback) {
        setValues(1, (short) (chordPlayback ? 1 : 0));
    }
}
