package com.fenlevia.finaletools;

/*
 * Static helpers for reading and setting text effect (efx) flags.
 */
final class Efx
{
    /**
     * Each effect is one bit; 8 and 16 have no name here, and the setters leave those bits as they
     * are.
     */
    private interface Flags
    {
        short PLAIN = 0;

        /**
         * bold
         */
        short BOLD = 1;

        /**
         * italic
         */
        short ITALIC = 2;

        /**
         * underline
         */
        short UNDERLINE = 4;

        /**
         * strikeout
         */
        short STRIKEOUT = 32;

        /**
         * absolute position: do not set position relative to system, measure, or time position
         */
        short ABSOLUTE = 64;

        /**
         * hidden
         */
        short HIDDEN = 128;
    }//end INTERFACE Flags

    private Efx()
    {
    }

//============== static efx definition convenience utilities

    private static short setFlagBit(short flag, short bit, boolean value)
    {
        // The compound operators widen to int and narrow back to short, so the result always fits.
        // ~bit clears only that bit and keeps all others.
        short newFlag = flag;
        if (value)
        {
            newFlag |= bit;
        }
        else
        {
            newFlag &= ~bit;
        }
        return newFlag;
    }

    /**
     * Return true if no effects are defined
     * @param efx efx flags
     * @return
     */
    static boolean isPlain(short efx)
    {
        // Any set bit, including the unnamed ones, makes the value not plain.
        return efx == Flags.PLAIN;
    }

    static short setPlain(short efx, boolean value)
    {
        // true clears every bit; false returns efx unchanged rather than altering any bit.
        return (value) ? Flags.PLAIN : efx;
    }

    /**
     * return true if bold is defined
     * @param efx efx flags
     * @return
     */
    static boolean isBold(short efx)
    {
        return (efx & Flags.BOLD) != 0;
    }

    static short setBold(short efx, boolean value)
    {
        return setFlagBit(efx, Flags.BOLD, value);
    }

    /**
     * return true if italic is defined
     * @param efx efx flags
     * @return
     */
    static boolean isItalic(short efx)
    {
        return (efx & Flags.ITALIC) != 0;
    }

    static short setItalic(short efx, boolean value)
    {
        return setFlagBit(efx, Flags.ITALIC, value);
    }

    /**
     * return true if underline is defined
     * @param efx efx flags
     * @return
     */
    static boolean isUnderline(short efx)
    {
        return (efx & Flags.UNDERLINE) != 0;
    }

    static short setUnderline(short efx, boolean value)
    {
        return setFlagBit(efx, Flags.UNDERLINE, value);
    }

    /**
     * return true if Strikeout is defined
     * @param efx efx flags
     * @return
     */
    static boolean isStrikeout(short efx)
    {
        return (efx & Flags.STRIKEOUT) != 0;
    }

    static short setStrikeout(short efx, boolean value)
    {
        return setFlagBit(efx, Flags.STRIKEOUT, value);
    }

    /**
     * return true if Absolute position is defined
     * @param efx efx flags
     * @return
     */
    static boolean isAbsolute(short efx)
    {
        return (efx & Flags.ABSOLUTE) != 0;
    }

    static short setAbsolute(short efx, boolean value)
    {
        return setFlagBit(efx, Flags.ABSOLUTE, value);
    }

    /**
     * return true if Hidden is defined
     * @param efx efx flags
     * @return
     */
    static boolean isHidden(short efx)
    {
        return (efx & Flags.HIDDEN) != 0;
    }

    static short setHidden(short efx, boolean value)
    {
        return setFlagBit(efx, Flags.HIDDEN, value);
    }

    //============== static strings for text carets representing current efx definition

    /**
     * e.g. "^nfx(4)" where 4 = underline flag
     *
     * @param efx
     * @return
     */
    static String carets(short efx)
    {
        try
        {
            StringBuilder buf = new StringBuilder();
            // The flags are written as one signed decimal number, e.g. bold plus underline is 1 +
            // 4 = 5, giving "^nfx(5)".
            buf.append("^nfx(");
            buf.append(efx);
            buf.append(")");
            return buf.toString();
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Efx carets");
        }
    }

}//end class Efx
