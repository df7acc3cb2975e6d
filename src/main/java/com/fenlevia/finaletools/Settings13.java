package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_13 (clef and metronome settings). Each datum owns one fixed slot of
 * the inherited value array: clef offset 0, clef percent 1, metronome beat 2.
 */
final class Settings13 extends Settings {

    Settings13(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_13);
    }

    short getClefOffset() {
        return getValues(0);
    }

    short getClefPercent() {
        return getValues(1);
    }

    short getMetronomeBeat() {
        return getValues(2);
    }

    void setMetronomeBeat(short metronomeBeat) {
        setValues(2, metronomeBeat);
    }
}
