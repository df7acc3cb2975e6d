/*
 * Stores six short accidental order values, read and written by index, in an Other record tagged
 * XOT_ACCI_ORDER.
 */
package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Music theory accidental order
 */
final class AcciOrder extends Other {
    /**
     * clear resets all six slots to zero; an index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final short[] acci = {0, 0, 0, 0, 0, 0};

    AcciOrder(Pdk fx) {
        super(fx, Extag.XOT_ACCI_ORDER);
    }

    short getAcci(int index) {
        return acci[index];
    }

    void setAcci(int index, short acci) {
        this.acci[index] = acci;
    }

    void clear() {
        Arrays.fill(acci, (short) 0);
    }
}
