/*
 * Chord baseline record whose two-argument create, load, previous and next fix the third key to 0.
 * Baseline.getTotalOffset reads its system-level value through BaselineSysChords.
 */
package com.fenlevia.finaletools;

final class BaselineChords extends Baseline {

    BaselineChords(final Pdk fx, final Version version) {
        super(fx, Extag.DT_BASELINE_CHORDS, version);
    }

    boolean create(final short linked, final short staff) {
        return super.create(linked, staff, (short) 0);
    }

    boolean load(final short linked, final short staff) {
        return super.load(linked, staff, (short) 0);
    }

    boolean previous(final short linked, final short staff) {
        return super.previous(linked, staff, (short) 0);
    }

    boolean next(final short linked, final short staff) {
        return super.next(linked, staff, (short) 0);
    }
}
