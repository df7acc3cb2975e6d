package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * A repeat ending (volta bracket), keyed by the measure it starts on: the passes it plays on, the
 * measure its bracket ends before, how it is placed and on which staves it shows. Its text, when it
 * has one other than the pass numbers, is the EndingRepeatText of the same measure.
 */
final class EndingRepeat extends OtherNoInci {

    /** 0x0001 Individually placed (EndingRepeatPlacement records). */
    private static final short INDIV_PLAC = 0x0001;
    /** 0x0002 Shown over the top staff only. */
    private static final short TOP_STAFF_ONLY = 0x0002;
    /** 0x0008 Acts on more than one pass. */
    private static final short MULT_ACTUATE = 0x0008;
    /** 0x0070 bits: the repeat action, as in BackwardRepeat. */
    private static final short ACTION_BITS = (short) 0x0070;
    /** 0x0C00 bits: the repeat trigger, as in BackwardRepeat. */
    private static final short TRIGGER_BITS = (short) 0x0C00;
    private static final short ACTION_SHIFT = (short) 4;
    private static final short TRIGGER_SHIFT = (short) 10;

    private short flag = 0;
    /** The staff list the ending shows on; 0 for none. */
    private short staffList = 0;
    /** The measure the bracket ends before; 0 leaves the ending open. */
    private short nextEnd = 0;
    /** The passes the ending plays on, numTotalPasses of them. */
    private short numTotalPasses = 0;
    private short[] multiTotalPasses = new short[0];
    /** Position of the text in EVPUs. */
    private short textPos = 0;
    private short textLine = 0;
    /** Bracket offsets in EVPUs: front hook end, bracket height, back hook end, bracket end. */
    private short line = 0;
    private short line2 = 0;
    private short endLine = 0;
    private short pos2 = 0;

    EndingRepeat(Pdk fx, Version version) {
        super(fx, Extag.OT_ENDING_REPEAT, version);
    }

    private void setFlagBit(short bit, boolean value) {
        flag = value ? (short) (flag | bit) : (short) (flag & ~bit);
    }

    private void setFlagBits(short bits, short value) {
        flag = (short) (flag & ~bits);
        flag = (short) (flag | (value & bits));
    }

    short getNumTotalPasses() {
        return numTotalPasses;
    }

    void setNumTotalPasses(short numTotalPasses) {
        this.numTotalPasses = numTotalPasses;
    }

    /**
     * Pass number index; 0 beyond the passes set.
     */
    short getMultiTotalPasses(int index) {
        return index < multiTotalPasses.length ? multiTotalPasses[index] : 0;
    }

    /**
     * Sets pass number index; the list grows to hold it.
     */
    void setMultiTotalPasses(int index, short pass) {
        if (index >= multiTotalPasses.length) {
            multiTotalPasses = Arrays.copyOf(multiTotalPasses, index + 1);
        }
        multiTotalPasses[index] = pass;
    }

    void setMultActuate(boolean value) {
        setFlagBit(MULT_ACTUATE, value);
    }

    /**
     * Trigger 1 (on): the ending jumps when its pass comes; off sets trigger 0 (jump always).
     */
    void setJumpOnActu(boolean value) {
        setFlagBits(TRIGGER_BITS, (short) ((value ? 1 : 0) << TRIGGER_SHIFT));
    }

    void setRepeatAction(short value) {
        setFlagBits(ACTION_BITS, (short) (value << ACTION_SHIFT));
    }

    boolean isIndivPlac() {
        return (flag & INDIV_PLAC) != 0;
    }

    void setIndivPlac(boolean value) {
        setFlagBit(INDIV_PLAC, value);
    }

    boolean isTopStaffOnly() {
        return (flag & TOP_STAFF_ONLY) != 0;
    }

    void setTopStaffOnly(boolean value) {
        setFlagBit(TOP_STAFF_ONLY, value);
    }

    short getStaffList() {
        return staffList;
    }

    void setStaffList(short staffList) {
        this.staffList = staffList;
    }

    /**
     * The measure the bracket is drawn up to (it ends before it); 0 when open.
     */
    short getGraphicalNextEnd() {
        return nextEnd;
    }

    void setNextEnd(short nextEnd) {
        this.nextEnd = nextEnd;
    }

    void setTextPos(short textPos) {
        this.textPos = textPos;
    }

    void setTextLine(short textLine) {
        this.textLine = textLine;
    }

    short getLine() {
        return line;
    }

    short getLine2() {
        return line2;
    }

    short getEndLine() {
        return endLine;
    }

    short getPos2() {
        return pos2;
    }
}
