package com.fenlevia.finaletools;

/**
 * Part of the semitone map of a non-linear key (cmper): each record holds three of the twelve
 * semitones, record inci covering semitones 3 * inci to 3 * inci + 2. For each it holds the scale
 * step that falls on it and whether that step belongs to the diatonic scale.
 */
final class KeyMap extends Other {

    private final short[] keych = {0, 0, 0};
    private final boolean[] diatonic = {false, false, false};

    KeyMap(Pdk fx) {
        super(fx, Extag.OT_KEY_MAP);
    }

    void setKeych(int index, int step) {
        keych[index] = (short) step;
    }

    void setDiatonic(int index, boolean diatonic) {
        this.diatonic[index] = diatonic;
    }
}
