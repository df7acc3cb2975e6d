/*
 * Stores key, beat-count and displayed-beat values for a detail record created under the
 * Extag.DT_MEASURE_FLOAT_2014 tag, together with a flag word whose single bits hold eight yes/no
 * options. The numeric fields are plain get/set pairs. The boolean accessors in the second half
 * each read or write one bit of flag through a Flags mask and setFlagBit. keyless and
 * hideKeySigShowAccis are kept as separate booleans, so setFlag and getFlag never carry them.
 */
package com.fenlevia.finaletools;

final class MeasureFloat extends DetailNoInci
    {
    private short key;
    private short beats;
    private short divBeat;
    private short flag;
    private short dispBeats;
    private short dispDivBeat;

    private boolean keyless;
    private boolean hideKeySigShowAccis;

    /**
     * Every field starts at zero or false, so each flag bit reads as clear until a bit setter or
     * setFlag changes it.
     */
    MeasureFloat(Pdk fx)
        {
        super(fx, Extag.DT_MEASURE_FLOAT_2014);

        key = 0;
        beats = 0;
        divBeat = 0;
        flag = 0;
        dispBeats = 0;
        dispDivBeat = 0;

        keyless = false;
        hideKeySigShowAccis = false;
        }

    /**
     * Each mask is a single distinct bit. Bits 0x0008, 0x0010, 0x0020, 0x0100 and 0x1000 upward
     * have no accessor here, so only setFlag can change them, and the bit setters leave them as
     * they are.
     */
    private interface Flags
        {
        short HAS_KEY               = 0x0800;
        short HAS_TIME              = 0x0400;
        short ALT_NUM_TSIG          = 0x0080;
        short ALT_DEN_TSIG          = 0x0040;
        short USE_DISPLAY_TIMESIG   = 0x0200;
        short ABBRV_TIME            = 0x0004;
        short DISPLAY_ALT_DEN_TSIG  = 0x0002;
        short DISPLAY_ALT_NUM_TSIG  = 0x0001;
        }

    /**
     * The compound assignments cast the int result back to short. For example, flag 0x0C00 with
     * HAS_TIME cleared gives 0x0C00 & ~0x0400 = 0x0800, which leaves HAS_KEY set.
     */
    private void setFlagBit(short flagBit, boolean isSet)
        {
        if (isSet)
            flag |= flagBit;
        else
            flag &= ~flagBit;
        }

    short getKey()
        {
        return key;
        }
    void setKey(short key)
        {
        this.key = key;
        }

    short getBeats()
        {
        return beats;
        }
    void setBeats(short beats)
        {
        this.beats = beats;
        }

    short getDivBeat()
        {
        return divBeat;
        }
    void setDivBeat(short divBeat)
        {
        this.divBeat = divBeat;
        }

    short getFlag()
        {
        return flag;
        }
    /**
     * Replaces the whole word, so it overwrites any bits set earlier through setHasKey, setHasTime
     * and the other bit setters; when combining both, call this one first.
     */
    void setFlag(short flag)
        {
        this.flag = flag;
        }

    short getDispBeats()
        {
        return dispBeats;
        }
    void setDispBeats(short dispBeats)
        {
        this.dispBeats = dispBeats;
        }

    short getDispDivBeat()
        {
        return dispDivBeat;
        }
    void setDispDivBeat(short dispDivBeat)
        {
        this.dispDivBeat = dispDivBeat;
        }

    boolean isKeyless()
        {
        return keyless;
        }
    void setKeyless(boolean keyless)
        {
        this.keyless = keyless;
        }

    boolean isHideKeySigShowAccis()
        {
        return hideKeySigShowAccis;
        }
    void setHideKeySigShowAccis(boolean hideKeySigShowAccis)
        {
        this.hideKeySigShowAccis = hideKeySigShowAccis;
        }

    /**
     * Tests only the 0x0800 bit and never looks at the key field, so key can be nonzero while this
     * returns false.
     */
    boolean isHasKey()
        {
        return ((flag & Flags.HAS_KEY) != 0);
        }
    void setHasKey(boolean hasKey)
        {
        setFlagBit(Flags.HAS_KEY, hasKey);
        }

    boolean isHasTime()
        {
        return ((flag & Flags.HAS_TIME) != 0);
        }
    void setHasTime(boolean hasTime)
        {
        setFlagBit(Flags.HAS_TIME, hasTime);
        }

    boolean isAltNumTimeSig()
        {
        return ((flag & Flags.ALT_NUM_TSIG) != 0);
        }
    void setAltNumTimeSig(boolean altNumTimeSig)
        {
        setFlagBit(Flags.ALT_NUM_TSIG, altNumTimeSig);
        }

    boolean isAltDenTimeSig()
        {
        return ((flag & Flags.ALT_DEN_TSIG) != 0);
        }
    void setAltDenTimeSig(boolean altDenTimeSig)
        {
        setFlagBit(Flags.ALT_DEN_TSIG, altDenTimeSig);
        }

    boolean isUseDisplayTimeSig()
        {
        return ((flag & Flags.USE_DISPLAY_TIMESIG) != 0);
        }
    void setUseDisplayTimeSig(boolean useDisplayTimeSig)
        {
        setFlagBit(Flags.USE_DISPLAY_TIMESIG, useDisplayTimeSig);
        }

    boolean isAbbrvTime()
        {
        return ((flag & Flags.ABBRV_TIME) != 0);
        }
    void setAbbrvTime(boolean abbrvTime)
        {
        setFlagBit(Flags.ABBRV_TIME, abbrvTime);
        }

    boolean isDisplayAltNumTimeSig()
        {
        return ((flag & Flags.DISPLAY_ALT_NUM_TSIG) != 0);
        }
    void setDisplayAltNumTimeSig(boolean displayAltNumTimeSig)
        {
        setFlagBit(Flags.DISPLAY_ALT_NUM_TSIG, displayAltNumTimeSig);
        }

    boolean isDisplayAltDenTimeSig()
        {
        return ((flag & Flags.DISPLAY_ALT_DEN_TSIG) != 0);
        }
    void setDisplayAltDenTimeSig(boolean displayAltDenTimeSig)
        {
        setFlagBit(Flags.DISPLAY_ALT_DEN_TSIG, displayAltDenTimeSig);
        }
    }
