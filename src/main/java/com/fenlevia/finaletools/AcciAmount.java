/*
 * Stores six short accidental amounts, read and written by index, in an Other record tagged
 * XOT_ACCI_AMOUNT.
 */
package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Music theory accidental amount
 */
final class AcciAmount extends Other {
    /**
     * Fixed at six slots; an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private final short[] amount = {0, 0, 0, 0, 0, 0};

    AcciAmount(Pdk fx) {
        super(fx, Extag.XOT_ACCI_AMOUNT);
    }

    short getAmount(int index) {
        return amount[index];
    }

    void setAmount(int index, short amount) {
        this.amount[index] = amount;
    }

    void clear() {
        Arrays.fill(amount, (short) 0);
    }
}
