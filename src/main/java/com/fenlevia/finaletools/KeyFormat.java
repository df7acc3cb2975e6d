package com.fenlevia.finaletools;

/**
 * The scale of a non-linear key: semitones per octave and tones of its diatonic scale (both 0 for a
 * key without a format).
 */
final class KeyFormat extends OtherNoInci {

    private short semiTones = 0;
    private short scaleTones = 0;

    KeyFormat(Pdk fx) {
        super(fx, Extag.OT_KEY_FORMAT);
    }

    short getSemiTones() {
        return semiTones;
    }

    void setSemiTones(short semiTones) {
        this.semiTones = semiTones;
    }

    short getScaleTones() {
        return scaleTones;
    }

    void setScaleTones(short scaleTones) {
        this.scaleTones = scaleTones;
    }
}
