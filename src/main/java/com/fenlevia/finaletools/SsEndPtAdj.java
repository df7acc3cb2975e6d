/*
 * Holds an endpoint adjustment: signed x and y offsets in 256ths of a space, plus a 16-bit flag
 * word. The flag word packs an on bit (0x4000), a direction context in bits 0x300 and an entry
 * connector code in the low byte. The accessors read and write those fields by masking that one
 * flag word.
 */
package com.fenlevia.finaletools;

/**
 * Divisions are in 256ths of a space. Use 256 * n to offset "n" spaces.
 * (spaces = signed W16)
 */
class SsEndPtAdj {
    private short xoffset = 0;              // *offset from note
    private short yoffset = 0;              // *offset from note
    private short flag = 0;                 // on/off and other flags (unsigned INT16)
    
    interface Flags {                       // flag values:
        short ON = 0x4000;                  // *1 => on; 0 => off
        short CONTEXT_MASK = 0x03FF;        // horz/vert orientation bits
    }

    private void setFlagBit(short value1Bit, boolean b) {
        if (b)
            this.flag |= value1Bit;
        else
            this.flag &= ~value1Bit;
    }
    /**
     * Replaces only the bits under mask and drops any bits of value that fall outside it; e.g.
     * flag 0x4105 with mask 0x300 and value 0x200 becomes 0x4005, then 0x4205.
     */
    private void setFlagBits(short mask, short value) {
        this.flag &= ~mask;
        this.flag |= value & mask;
    }


    //region GETTERS & SETTERS
    short getFlag() {
        return flag;
    }
    void setFlag(short flag) {
        this.flag = flag;
    }

    short getXoffset() {
        return xoffset;
    }
    void setXoffset(short xoffset) {
        this.xoffset = xoffset;
    }

    short getYoffset() {
        return yoffset;
    }
    void setYoffset(short yoffset) {
        this.yoffset = yoffset;
    }

    boolean isOn() {
        return (flag & Flags.ON) != 0;
    }
    void setOn(boolean on) {
        setFlagBit(Flags.ON, on);
    }

    /**
     * Returns the bits in place, not shifted, so the result is 0, 256, 512 or 768, which is the
     * form dirContextToString expects.
     */
    short getDirContext() {
        return (short)(flag & 0x300);
    }
    void setDirContext(short dirContext) {
        setFlagBits((short) 0x300, dirContext);
    }

    //endregion

    //region Helpers
    short getEntCnct() {
        // The low byte can hold 0 to 255, but only codes 0 to 21 have labels in
        // SsEntCnct.STRING_VAL.
        return (short) (flag & 0xFF);
    }

    void setEntCnct(short entCnct) {
        setFlagBits((short) 0xFF, entCnct);
    }
    //endregion

    void copyFrom(SsEndPtAdj src) {
        this.xoffset = src.xoffset;
        this.yoffset = src.yoffset;
        this.flag = src.flag;
    }

    @Override
    public String toString() {
        // A connector code above 21 makes the STRING_VAL lookup throw, and that exception is
        // rethrown as DoletRuntimeException.
        try {
            String r = "X offset = " + xoffset +
                    ", Y offset = " + yoffset +
                    ", isOn = " + isOn() +
                    ", entCnct = " + SsEntCnct.STRING_VAL[getEntCnct()] +
                    ", dirContext = " + SsTermSeg.dirContextToString(getDirContext());
            return r;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SsEndPtAdj toString");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SsEndPtAdj that = (SsEndPtAdj) o;

        // Equality covers all three stored fields, including flag bits outside the named masks.
        if (this.xoffset != that.xoffset) return false;
        if (this.yoffset != that.yoffset) return false;
        return this.flag == that.flag;
    }

    @Override
    public int hashCode() {
        int result = Short.hashCode(xoffset);
        result = 31 * result + Short.hashCode(yoffset);
        result = 31 * result + Short.hashCode(flag);
        return result;
    }
}
