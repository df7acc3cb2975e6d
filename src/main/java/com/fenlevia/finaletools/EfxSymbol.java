package com.fenlevia.finaletools;

/**
 * Utilities for combining efx and symbol in one short. The high byte of the short stores the
 * efx, and the low byte the symbol
 */
final class EfxSymbol
{
    private EfxSymbol()
    {
    }

    /**
     * Extract the higher 8 bits of the 16-bit short representing the combination of the efx and symbol
     *
     * @param efxSymbol
     * @return
     */
    static short getEfx(short efxSymbol)
    {
        // Masking to 0xffff before the unsigned shift stops sign extension, so a negative short
        // still yields 0 to 255, e.g. 0x8141 gives 0x81 = 129.
        int newVal = (efxSymbol & 0xffff);
        newVal = newVal >>> 8;
        return (short)newVal;
    }

    /**
     * Extract the low 8 bits of the 16-bit short representing the combination of the efx and symbol
     *
     * @param efxSymbol
     * @return
     */
    static short getSymbol(short efxSymbol)
    {
        return (short)(efxSymbol & 0xff);
    }

    /**
     * Set the high order 8 bits of a 16-bit short representing the efx and symbol
     *
     * @param efxSymbol
     * @param efx
     * @return
     */
    static short setEfx(short efxSymbol, short efx)
    {
        // efx must be 0 to 255; bits shifted past 16 are lost in the cast.
        return (short)((efxSymbol & 0xff) | (efx << 8));
    }

    /**
     * Set the low order 8 bits of a 16-bit short representing the efx and symbol
     *
     * @param efxSymbol
     * @param symbol
     * @return
     */
    static short setSymbol(short efxSymbol, short symbol)
    {
        // symbol must be 0 to 255; it is not masked, so higher or negative values overwrite the
        // efx byte.
        return (short)(symbol | (efxSymbol & 0xff00));
    }

    /**
     * Set the combined short value of efx (high order) and symbol (low order)
     *
     * @param efx
     * @param symbol
     * @return
     */
    static short set(short efx, short symbol)
    {
        // Both arguments must be 0 to 255 for the same reasons as setEfx and setSymbol.
        return (short)(symbol | (efx << 8));
    }

}//end EfxSymbol
