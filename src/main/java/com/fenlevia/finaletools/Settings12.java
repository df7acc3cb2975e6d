package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_12 (key signature cancellation settings). Each datum owns one fixed
 * slot of the inherited value array: keysig cancel outgoing 0, keysig cancel between sharps and
 * flats 1. A boolean is stored as 1 or 0.
 */
final class Settings12 extends Settings {

    Settings12(Pdk fx, Version version) {
        super(fx, Extag.PF_SETTINGS_12);
    }

    boolean isKeysigCancelOutgoing() {
        return getValues(0) != 0;
    }

    void setKeysigCancelOutgoing(boolean keysigCancelOutgoing) {
        setValues(0, (short) (keysigCancelOutgoing ? 1 : 0));
    }

    void setKeysigCancelBetweenSharpsAndFlats(boolean keysigCancelBetweenSharpsAndFlats) {
        setValues(1, (short) (keysigCancelBetweenSharpsAndFlats ? 1 : 0));
    }
}
