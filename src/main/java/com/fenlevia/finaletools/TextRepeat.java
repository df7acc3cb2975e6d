/*
 * Holds a text repeat's positions, target and staff list, and packs most of its settings into the
 * 16-bit flag. Single-bit options sit at bits 0 to 3, 7 and 13, a 3-bit action code at bits 4 to
 * 6, and a 2-bit trigger code at bits 10 and 11. The named boolean accessors are views over those
 * two codes, and most of their setters ignore the argument and just write a code. getTargetMeasure
 * turns target into a measure number according to the action code.
 */
package com.fenlevia.finaletools;

final class TextRepeat extends Other {
    private short horzPos = 0;
    private short actuate = 0;
    /**
     * Its meaning depends on the action code; getTargetMeasure reads it as a repeat ID, a measure
     * offset or a measure number.
     */
    private short target = 0;
    private short repnum = 0;
    private short vertPos = 0;
    private short flag = 0;
    private short staffList = 0;
    /**
     * Shift of the action field (bits 4-6) in flag.
     */
    private static final short ACTION_SHIFT = 4;
    /**
     * Shift of the trigger field (bits 10-11) in flag.
     */
    private static final short TRIGGER_SHIFT = 10;


    /**
     * ACTION_BITS is 0x0070 and TRIGGER_BITS is 0x0C00; the single-bit masks do not overlap either
     * field.
     */
    private interface Flags {
        short INDIV_PLAC = 1;             // BIT_0
        short TOP_STAFF_ONLY = 2;         // BIT_1
        short CLR_ON_CHANGE = 4;          // BIT_2
        short MULT_ACTUATE = 8;           // BIT_3

        short ACTION_BITS = 7 << 4;       // BITS_4_5_6
        short AUTO_UPDATE = 1 << 7;       // BIT_7
        short TRIGGER_BITS = 3 << 10;     // BITS_10_11
        short JUMP_IGNORE = 1 << 13;      // BIT_13
    }

    TextRepeat(Pdk fx, Version version) {
        super(fx, Extag.OT_TEXT_REPEAT_2005, version);
    }

    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flag |= bit;
        } else {
            flag &= ~bit;
        }
    }

    /**
     * bits must be a mask and value already shifted into place; anything in value outside the mask
     * is dropped, so setRepeatAction(9) gives 9 << 4 = 0x90, masked to 0x10, action 1.
     */
    private void setFlagBits(short bits, short value) {
        flag &= ~bits;        // clear all bits first
        flag |= (value & bits);
    }

    short getActuate() {
        return actuate;
    }

    void setActuate(short actuate) {
        this.actuate = actuate;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    short getHorzPos() {
        return horzPos;
    }

    void setHorzPos(short horzPos) {
        this.horzPos = horzPos;
    }

    short getRepnum() {
        return repnum;
    }

    void setRepnum(short repnum) {
        this.repnum = repnum;
    }

    short getStaffList() {
        return staffList;
    }

    void setStaffList(short staffList) {
        this.staffList = staffList;
    }

    short getTarget() {
        return target;
    }

    void setTarget(short target) {
        this.target = target;
    }

    short getVertPos() {
        return vertPos;
    }

    void setVertPos(short vertPos) {
        this.vertPos = vertPos;
    }

    short getRepeatAction(){
        // Example: flag 0x0435 masked with 0x0070 gives 0x0030, shifted right by 4 gives action 3,
        // so isJumpToMark is true.
        return (short)((flag & Flags.ACTION_BITS) >> ACTION_SHIFT);
    }

    void setRepeatAction(short value) {
        setFlagBits(Flags.ACTION_BITS, (short)(value << ACTION_SHIFT));
    }

    short getRepeatTrigger(){
        // With the same flag 0x0435, masking with 0x0C00 leaves 0x0400, shifted right by 10 gives
        // trigger 1.
        return (short)((flag & Flags.TRIGGER_BITS) >> TRIGGER_SHIFT);
    }

    void setRepeatTrigger(short value) {
        setFlagBits(Flags.TRIGGER_BITS, (short)(value << TRIGGER_SHIFT));
    }

    boolean isAutoUpdate() {
        return (this.flag & Flags.AUTO_UPDATE) != 0;
    }

    void setAutoUpdate(boolean value) {
        setFlagBit(Flags.AUTO_UPDATE, value);
    }

    boolean isClrOnChange() {
        return (this.flag & Flags.CLR_ON_CHANGE) != 0;
    }

    void setClrOnChange(boolean value) {
        setFlagBit(Flags.CLR_ON_CHANGE, value);
    }

    boolean isIndivPlac() {
        return (this.flag & Flags.INDIV_PLAC) != 0;
    }

    void setIndivPlac(boolean value) {
        setFlagBit(Flags.INDIV_PLAC, value);
    }

    boolean isMarker() {
        return getRepeatAction() == 5;
    }

    /**
     * Even false writes action 5, replacing whatever jump action was stored; the same holds for
     * the other setters that ignore their argument.
     */
    void setMarker(boolean value) {
        // value ignored
        setRepeatAction((short) 5);
    }

    boolean isJumpIgnore() {
        return (this.flag & Flags.JUMP_IGNORE) != 0;
    }

    void setJumpIgnore(boolean value) {
        setFlagBit(Flags.JUMP_IGNORE, value);
    }

    boolean isJumpAbsolute() {
        return getRepeatAction() == 1;
    }

    void setJumpAbsolute(boolean value) {
        // value ignored
        setRepeatAction((short) 1);
    }

    boolean isJumpAuto() {
        return getRepeatAction() == 0;
    }

    void setJumpAuto(boolean value) {
        // value ignored
        setRepeatAction((short) 0);
    }

    boolean isJumpRelative() {
        return getRepeatAction() == 2;
    }

    void setJumpRelative(boolean value) {
        // value ignored
        setRepeatAction((short) 2);
    }

    boolean isJumpAlways() {
        return getRepeatTrigger() == 0;
    }

    void setJumpAlways(boolean value) {
        // value ignored
        setRepeatTrigger((short) 0);
    }

    boolean isJumpOnActu() {
        // Trigger 1 also backs isStopOnActu, which needs action 4 instead; here the action must
        // pass RepeatAction.isJump.
        return getRepeatTrigger() == 1 && RepeatAction.isJump(getRepeatAction());
    }

    void setJumpOnActu(boolean value) {
        // value ignored
        setRepeatTrigger((short) 1);
    }

    boolean isRepUntilAct() {
        return getRepeatTrigger() == 2 && RepeatAction.isJump(getRepeatAction());
    }

    void setRepUntilAct(boolean value) {
        // Only the trigger changes and the action code is left as it was, so isRepUntilAct stays
        // false unless that action passes RepeatAction.isJump.
        setRepeatTrigger((short) 2);
    }

    boolean isStopOnActu() {
        return getRepeatAction() == 4 && getRepeatTrigger() == 1;
    }

    void setStopOnActu(boolean value) {
        // value ignored
        setRepeatTrigger((short) 1);
        // Trigger and action occupy separate masks, so these two writes don't disturb each other
        // in either order.
        setRepeatAction((short) 4);
    }

    boolean isJumpToMark() {
        return getRepeatAction() == 3;
    }

    void setJumpToMark(boolean value) {
        // The one action setter here that honors its argument: false falls back to action 1, which
        // isJumpAbsolute reports.
        if (value) {
            setRepeatAction((short) 3);
        } else {
            setRepeatAction((short) 1);
        }
    }

    boolean isMultActuate() {
        return (this.flag & Flags.MULT_ACTUATE) != 0;
    }

    void setMultActuate(boolean value) {
        setFlagBit(Flags.MULT_ACTUATE, value);
    }

    boolean isTopStaffOnly() {
        return (this.flag & Flags.TOP_STAFF_ONLY) != 0;
    }

    void setTopStaffOnly(boolean value) {
        setFlagBit(Flags.TOP_STAFF_ONLY, value);
    }


    short getTargetMeasure(FinaleToXml exporter) {

        short targetMeasure = 0;
        if (isJumpToMark()) {
            targetMeasure = exporter.getRepeatIdMeasures(this.target);
        } else if (isJumpRelative()) {
            // target is an offset from this measure
            targetMeasure = (short) (this.getCmper() + this.target);
        } else {
            // Every other action code, including absolute and auto, takes target as the measure
            // number itself.
            targetMeasure = this.target;
        }
        return targetMeasure;
    }

}
