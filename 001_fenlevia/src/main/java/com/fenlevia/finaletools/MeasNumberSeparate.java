/*
 * Holds one measure-number-separate detail record, registered with its base class under the
 * DT_MEAS_NUMBER_SEPARATE tag: three short values, a flag word and an Enclosure object. Three
 * pairs of boolean accessors read and write single bits of flag, while setFlag replaces the whole
 * word at once.
 */
package com.fenlevia.finaletools;

/**
 * DT_MEAS_NUMBER_SEPARATE class.
 */
final class MeasNumberSeparate extends Detail {

    private interface Flags {
        short HIDE_MNUM  = 0x0001;
        short FORCE_MNUM = 0x0002;
        short USE_ENCL   = 0x0004;
    }

    private short region        = 0;
    private short x1add         = 0;
    private short x2add         = 0;
    private short flag          = 0;
    /**
     * Created together with the record and never reassigned; getEncl returns this same instance,
     * so callers change it in place.
     */
    private final Enclosure encl = new Enclosure();

    /**
     * The only constructor.
     */
    MeasNumberSeparate(Pdk fx, Version version) {
        super(fx, Extag.DT_MEAS_NUMBER_SEPARATE, version);
    }

    /**
     * Sets or clears one bit and leaves the others alone, because bit ^ -1 is the bitwise
     * complement; for example, flag 0x0007 with 0x0002 cleared becomes 0x0005.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flag |= bit;
        }
        else {
            flag &= (bit ^ -1);
        }
    }

    short getRegion() {
        return region;
    }

    void setRegion(short region) {
        this.region = region;
    }

    short getX1add() {
        return x1add;
    }

    void setX1add(short x1add) {
        this.x1add = x1add;
    }

    short getX2add() {
        return x2add;
    }

    void setX2add(short x2add) {
        this.x2add = x2add;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    Enclosure getEncl() {
        return encl;
    }

    boolean isHideMnum() {
        return (flag & Flags.HIDE_MNUM) != 0;
    }

    void setHideMnum(boolean value) {
        setFlagBit(Flags.HIDE_MNUM, value);
    }

    boolean isForceMnum() {
        return (flag & Flags.FORCE_MNUM) != 0;
    }

    void setForceMnum(boolean value) {
        setFlagBit(Flags.FORCE_MNUM, value);
    }

    boolean isUseEncl() {
        return (flag & Flags.USE_ENCL) != 0;
    }

    void setUseEncl(boolean value) {
        setFlagBit(Flags.USE_ENCL, value);
    }

}
