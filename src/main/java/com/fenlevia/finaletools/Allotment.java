/*
 * Wraps a single short value, defaulting to zero, in an OtherNoInci record tagged OT_ALLOTMENT.
 */
package com.fenlevia.finaletools;

/**
 * Allotment value
 */
final class Allotment extends OtherNoInci {
    private short value = 0;

    Allotment(Pdk fx) {
        super(fx, Extag.OT_ALLOTMENT);
    }

    short getValue() {
        return value;
    }

    void setValue(short value) {
        this.value = value;
    }
}
