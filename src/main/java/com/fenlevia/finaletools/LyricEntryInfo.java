/*
 * Holds the flag word of a lyric entry detail and packs two position fields into it: justify in
 * the low two bits and align in bits 8 and 9. Each field is read and written through its mask so
 * the other bits stay as they were, and positionString gives the text name of a position value.
 */
package com.fenlevia.finaletools;

/**
 * Entry detail lyric info (ED_LYRIC_ENTRY_INFO)
 */
final class LyricEntryInfo extends EntryDetailNoInci
{
    private short flag = 0;

    private interface Flags
    {
        // Bit values for "flag" field
        short JUSTIFY_BITS = 0x0003;
        short ALIGN_BITS = 0x0300;
    }

    /** Valid values for justify and align */
    interface Position
    {
        short DEFAULT = 0;
        short CENTER = 1;
        short LEFT = 2;
        short RIGHT = 3;
    }

    LyricEntryInfo(final Pdk fx)
    {
        super(fx, Extag.ED_LYRIC_ENTRY_INFO);
    }

    // Getters and Setters
    short getFlag() { return flag; }
    void setFlag(final short flag) { this.flag = flag; }

    private void setFlagBits(final short bits, final short value)
    {
        // Clears only the field's bits, then ORs in the value masked again, so bits outside the
        // field are dropped; for example setJustify(7) stores 3.
        flag &= ~bits;
        flag |= value & bits;
    }

    short getJustify() { return (short) (flag & Flags.JUSTIFY_BITS); }
    void setJustify(final short justify) { setFlagBits(Flags.JUSTIFY_BITS, justify); }

    short getAlign() { return (short) ((flag & Flags.ALIGN_BITS) >> 8); }
    /**
     * The value is shifted before masking, so align RIGHT (3) becomes 0x0300; getAlign shifts it
     * back down by 8.
     */
    void setAlign(final short align) { setFlagBits(Flags.ALIGN_BITS, (short) (align << 8)); }

    /**
     * Return a string value
     *
     * @param position a position
     * @return the string value
     */
    static String positionString(final short position)
    {
        String s;
        switch (position)
        {
        case Position.CENTER:
            s = "center";
            break;
        case Position.LEFT:
            s = "left";
            break;
        case Position.RIGHT:
            s = "right";
            break;
        // DEFAULT and any value outside 1 to 3 give an empty string.
        default:
            s = "";
            break;
        }
        return s;
    }

}
