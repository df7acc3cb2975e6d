/*
 * Chord baseline addressed by staff and measure alone. Each overload forwards to the Baseline form
 * with a third key of zero, so every call here works on the zero-keyed entry for that staff and
 * measure.
 */
package com.fenlevia.finaletools;

/**
 * Chord baseline.
 */
final class ChordBaseline extends Baseline {
    ChordBaseline(Pdk fx, Version version) {
        super(fx, Extag.XDT_CHORD_BASELINE, version);
    }

    boolean create(short staff, short measure) {
        return create(staff, measure, (short) 0);
    }

    boolean load(short staff, short measure) {
        return load(staff, measure, (short) 0);
    }

    boolean previous(short staff, short measure) {
        return previous(staff, measure, (short) 0);
    }

    boolean next(short staff, short measure) {
        return next(staff, measure, (short) 0);
    }
}
