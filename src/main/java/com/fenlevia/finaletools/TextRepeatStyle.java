/*
 * Holds a text repeat style: font, size, effects, a 256-entry passes table, and a flag that packs
 * four single-bit options with a 2-bit justification code at bits 0 and 1. The two enclosure
 * queries check NEW_ENCLOSURE first, then load a RepeatEnclosure keyed by this record's cmper
 * using the stored Pdk. A clear bit or a failed load yields false or "none", and any exception is
 * rethrown as DoletRuntimeException.
 */
package com.fenlevia.finaletools;

class TextRepeatStyle extends OtherNoInci {

    private short font = 0;
    private short size = 0;
    private short efx = 0;
    private short flag = 0;
    private short numTotalPasses = 0;
    /**
     * Always 256 entries regardless of numTotalPasses; an index outside 0 to 255 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final short[] multiTotalPasses = new short[256];
    private final Pdk fx;

    interface Flags {
        short NEW_ENCLOSURE = 1 << 11;      // BIT_11
        short POUND_MEASURE = 1 << 7;       // BIT_7
        short POUND_MARK = 1 << 6;          // BIT_6
        short USE_THIS_FONT = 1 << 5;       // BIT_5
        /**
         * LEFT_JUST to FULL_JUST are values of the JUSTI_BITS field, not separate bits, so compare
         * getJustiBits() to them; flag & LEFT_JUST is always 0.
         */
        short JUSTI_BITS = 3 << 0;          // BITS_0_1
        short LEFT_JUST = 0 << 0;
        short RIGHT_JUST = 1 << 0;
        short CENTERED = 2 << 0;
        short FULL_JUST = 3 << 0;
    }

    TextRepeatStyle(Pdk fx, Version version) {
        super(fx, Extag.OT_TEXT_REPEAT_STYLE, version);
        this.fx = fx;
    }

    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flag |= bit;
        } else {
            flag &= ~bit;
        }
    }

    short getEfx() {
        return efx;
    }

    void setEfx(short efx) {
        this.efx = efx;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    short getFont() {
        return font;
    }

    void setFont(short font) {
        this.font = font;
    }


    short getMultiTotalPasses(int index) {
        return multiTotalPasses[index];
    }

    void setMultiTotalPasses(int index, short multiTotalPasses) {
        this.multiTotalPasses[index] = multiTotalPasses;
    }

    short getNumTotalPasses() {
        return numTotalPasses;
    }

    void setNumTotalPasses(short numTotalPasses) {
        this.numTotalPasses = numTotalPasses;
    }

    short getSize() {
        return size;
    }

    void setSize(short size) {
        this.size = size;
    }

    short getJustiBits() {
        // Example: flag 0x0822 masked with 3 gives 2, which equals CENTERED; the other set bits
        // (11 and 5) are ignored.
        return (short) (flag & Flags.JUSTI_BITS);
    }

    void setJustiBits(short justiBits) {
        flag &= ~Flags.JUSTI_BITS;        // clear all bits first
        // Only the low two bits of the argument survive, so setJustiBits(5) stores 1, RIGHT_JUST.
        flag |= (justiBits & Flags.JUSTI_BITS);
    }

    boolean isNewEnclosure() {
        return (this.flag & Flags.NEW_ENCLOSURE) != 0;
    }

    void setNewEnclosure(boolean value) {
        setFlagBit(Flags.NEW_ENCLOSURE, value);
    }

    boolean isPoundMeasure() {
        return (this.flag & Flags.POUND_MEASURE) != 0;
    }

    void setPoundMeasure(boolean value) {
        setFlagBit(Flags.POUND_MEASURE, value);
    }

    boolean isPoundMark() {
        return (this.flag & Flags.POUND_MARK) != 0;
    }

    void setPoundMark(boolean value) {
        setFlagBit(Flags.POUND_MARK, value);
    }

    boolean isUseThisFont() {
        return (this.flag & Flags.USE_THIS_FONT) != 0;
    }

    void setUseThisFont(boolean value) {
        setFlagBit(Flags.USE_THIS_FONT, value);
    }

    boolean isEnclosed() {
        try {
            if (!isNewEnclosure())
                return false;
            RepeatEnclosure rx = new RepeatEnclosure(this.fx, this.getVersion());
            boolean ok = rx.load(this.getCmper()); // marker Cmper (not the incident!)
            if (!ok)
                return false;
            // Enclosed means a loaded enclosure whose line width is above zero; a loaded enclosure
            // with zero width still counts as not enclosed.
            return rx.getEnclosure().getLineWidth() > 0;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TextRepeatStyle isEnclosed");
        }
    }

    String getXmlEnclosure() {
        try {
            if (!isNewEnclosure())
                return "none";
            RepeatEnclosure rx = new RepeatEnclosure(this.fx, this.getVersion());
            boolean ok = rx.load(this.getCmper()); // marker Cmper (not the incident!)
            if (!ok)
                return "none";
            // The returned string comes entirely from the enclosure record; this method only
            // supplies "none" for the two early exits.
            return rx.getEnclosure().getXmlEnclosure();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TextRepeatStyle getXmlEnclosure");
        }
    }

}
