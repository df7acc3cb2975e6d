/*
 * Holds one clef element record: a clef number, x and y positions, a percentage, an x offset and a
 * flag word. The flag bits hide or force the clef, unlock vertical placement and place the clef
 * after the barline. The clef mode lives in two of those bits and is read and written only as a
 * Gfhold.ClefMode value. copyFrom duplicates another element's values into this one.
 */
package com.fenlevia.finaletools;

final class ClefElement extends Other
{
    private interface Flags
    {
        short HIDE_CLEF = 0x0002;       // 0000 0000 0000 0010  Hide Clef
        short UNLOCK_VERT = 0x0004;     // 0000 0000 0000 0100  Unlock Vertical Positioning
        short FORCE_CLEF = 0x0008;      // 0000 0000 0000 1000  Force Clef
        /**
         * The mask covers HIDE_CLEF and FORCE_CLEF together, so getClefMode sees both bits at
         * once.
         */
        short CLEF_MODE = 0x000A;       // 0000 0000 0000 1010  Mask to isolate the clef mode bits
        short AFTER_BARLINE = 0x0010;   // 0000 0000 0001 0000  After the barline
    }

    private short clef = 0;
    private short xEduPos = 0;
    private short yEvpuPos = 0;
    private short percent = 0;
    private short xEvpuOffset = 0;
    private short flag = 0;

    ClefElement(Pdk fx)
    {
        super(fx, Extag.XOT_CLEF_ELEMENT);
    }

    private void setFlagBit(short mask, boolean value)
    {
        if (value)
            flag |= mask;
        else
            flag &= ~mask;
    }

    short getClef()
    {
        return clef;
    }

    void setClef(short clef)
    {
        this.clef = clef;
    }

    short getXEduPos()
    {
        return xEduPos;
    }

    void setXEduPos(short xEduPos)
    {
        this.xEduPos = xEduPos;
    }

    short getYEvpuPos()
    {
        return yEvpuPos;
    }

    void setYEvpuPos(short yEvpuPos)
    {
        this.yEvpuPos = yEvpuPos;
    }

    short getPercent()
    {
        return percent;
    }

    void setPercent(short percent)
    {
        this.percent = percent;
    }

    short getXEvpuOffset()
    {
        return xEvpuOffset;
    }

    void setXEvpuOffset(short xEvpuOffset)
    {
        this.xEvpuOffset = xEvpuOffset;
    }

    short getFlag()
    {
        return flag;
    }

    void setFlag(short flag)
    {
        this.flag = flag;
    }

    boolean isUnlockVert()
    {
        return (flag & Flags.UNLOCK_VERT) != 0;
    }

    void setUnlockVert(boolean value)
    {
        setFlagBit(Flags.UNLOCK_VERT, value);
    }

    Gfhold.ClefMode getClefMode()
    {
        Gfhold.ClefMode clefMode;
        // Example: flag 0x0012 masks to 0x0002, which reads as HIDE, and 0x0018 masks to 0x0008,
        // which reads as FORCE. If both bits are set, the masked value 0x000A matches neither case
        // and reads as NORMAL.
        switch (flag & Flags.CLEF_MODE)
        {
            case Flags.HIDE_CLEF:
                clefMode = Gfhold.ClefMode.HIDE;
                break;
            case Flags.FORCE_CLEF:
                clefMode = Gfhold.ClefMode.FORCE;
                break;
            default:
                clefMode = Gfhold.ClefMode.NORMAL;
                break;
        }
        return clefMode;
    }

    void setClefMode(Gfhold.ClefMode clefMode)
    {
        // Each mode writes both bits, so afterwards at most one of them is set. Other flag bits,
        // such as AFTER_BARLINE, are kept.
        switch (clefMode)
        {
            case NORMAL:
                setFlagBit(Flags.FORCE_CLEF, false);
                setFlagBit(Flags.HIDE_CLEF, false);
                break;

            case HIDE:
                setFlagBit(Flags.FORCE_CLEF, false);
                setFlagBit(Flags.HIDE_CLEF, true);
                break;

            case FORCE:
                setFlagBit(Flags.FORCE_CLEF, true);
                setFlagBit(Flags.HIDE_CLEF, false);
                break;
        }
    }

    boolean isAfterBarline()
    {
        return (flag & Flags.AFTER_BARLINE) != 0;
    }

    void setAfterBarline(boolean value)
    {
        setFlagBit(Flags.AFTER_BARLINE, value);
    }

    /**
     * Copies only the six fields declared here, by value; ce must not be null.
     */
    void copyFrom(ClefElement ce)
    {
        clef = ce.clef;
        xEduPos = ce.xEduPos;
        yEvpuPos = ce.yEvpuPos;
        percent = ce.percent;
        xEvpuOffset = ce.xEvpuOffset;
        flag = ce.flag;
    }
}
