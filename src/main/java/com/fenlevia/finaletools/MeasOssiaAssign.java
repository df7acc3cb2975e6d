/*
 * Holds a measure ossia assignment detail (tag XDT_MEAS_OSSIA_ASSIGN): the arbnum, topadd and
 * leftadd values and a flags word whose only named bit, HIDE, is read and written through isHide
 * and setHide. Its constructor takes only the Pdk and passes no Version to the base class.
 */
package com.fenlevia.finaletools;

/**
 * XDT_MEAS_OSSIA_ASSIGN class.
 */
final class MeasOssiaAssign extends Detail {

    private interface Flags {
        short HIDE      = 0x0001;
    }

    private short arbnum            = 0;
    private short topadd            = 0;
    private short leftadd           = 0;
    private short flags             = 0;

    /**
     * The only constructor.
     */
    MeasOssiaAssign(Pdk fx) {
        super(fx, Extag.XDT_MEAS_OSSIA_ASSIGN);
    }

    /**
     * Clears with bit ^ -1, the complement, so only HIDE changes, whereas setFlags replaces every
     * bit.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flags |= bit;
        }
        else {
            flags &= (bit ^ -1);
        }
    }

    short getArbnum() {
        return arbnum;
    }

    void setArbnum(short arbnum) {
        this.arbnum = arbnum;
    }

    short getTopadd() {
        return topadd;
    }

    void setTopadd(short topadd) {
        this.topadd = topadd;
    }

    short getLeftadd() {
        return leftadd;
    }

    void setLeftadd(short leftadd) {
        this.leftadd = leftadd;
    }

    short getFlags() {
        return flags;
    }

    void setFlags(short flags) {
        this.flags = flags;
    }

    boolean isHide() {
        return (flags & Flags.HIDE) != 0;
    }

    void setHide(boolean value) {
        setFlagBit(Flags.HIDE, value);
    }

}
