package com.fenlevia.finaletools;

/**
 * The packed size-and-effects word of the staff records (StaffSpec, StaffStyle sizeEfx): the font
 * size in the high byte, the Efx flags in the low byte.
 */
final class SizeEfx {

    private SizeEfx() {
    }

    /**
     * Packs a size and its effects, e.g. size 24 and bold (1) give 0x1801.
     */
    static short set(short size, short efx) {
        return (short) (((size & 0xFF) << 8) | (efx & 0xFF));
    }
}
