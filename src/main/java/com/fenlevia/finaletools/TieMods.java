/*
 * Holds the tie-adjustment values of one entry detail record and packs several on/off options into
 * bit fields within the short fields. Subclasses choose the record kind by passing an Extag to the
 * constructor. The Placement, Flags, PtAdj and CpFlags constants give the bit masks for
 * placementOpts, flag, endPtAdj and cpFlag. setFlagBit changes one bit of flag, which isDown,
 * isFreeze and getOrientation read. loadForNote steps through the entry's records with the
 * inherited load until one has the note's ID.
 */
package com.fenlevia.finaletools;

/**
 * Defines Tie modifications
 */
abstract class TieMods extends EntryDetail {

    private short noteID = 0;
    private short xstart = 0;
    private short xend = 0;
    private short placementOpts = 0;
    private short flag = 0;
    private short ystart = 0;
    private short yend = 0;
    private short startPtAdj = 0;
    private short endPtAdj = 0;
    private short insetRatio1 = 0;
    private short height1 = 0;
    private short insetRatio2 = 0;
    private short height2 = 0;
    private short cpFlag = 0;

    TieMods(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    /**
     * Placement options bit flags
     */
    interface Placement {
        /**
         * Each option has a LOCAL bit and an ON bit. All ten masks are distinct powers of two, so
         * any mix can be ORed into placementOpts.
         */
        short OUTER_LOCAL = 0x0001;
        short OUTER_ON = 0x0002;
        short AFTER_SINGLE_DOT_LOCAL = 0x0004;
        short AFTER_SINGLE_DOT_ON = 0x0008;
        short AFTER_MULTI_DOTS_LOCAL = 0x0010;
        short AFTER_MULTI_DOTS_ON = 0x0020;
        short SHIFT_FOR_SECONDS_LOCAL = 0x0040;
        short SHIFT_FOR_SECONDS_ON = 0x0080;
        short BEFORE_SINGLE_ACCI_LOCAL = 0x0100;
        short BEFORE_SINGLE_ACCI_ON = 0x0200;
    }

    /**
     * Flag bit flags
     */
    interface Flags {
        /**
         * getOrientation reads DOWN and FREEZE together; the other bits are only defined here.
         */
        short DOWN = 0x0001;
        short BREAK_TIME_LOCAL =  0x0002;
        short BREAK_TIME_ON = 0x0004;
        short KEY_LOCAL = 0x0008;
        short BREAK_KEY_ON = 0x0010;
        short FREEZE = 0x0800;
        short NO_SPECIAL_ARC = 0x1000;
    }

    /**
     * endPtAdj bit flags
     */
    interface PtAdj {
        short ENDPTADJ_ON = 0x4000;
        short ENTCNCT_MASK = 0x00ff;
        short CONTEXT_OVER = 0x2000;
        short CONTEXT_UNDER = 0x1000;
        /**
         * CONTEXT_DIR_MASK works out to 0x3000 and CONTEXT_MASK to 0x30ff, so CONTEXT_MASK keeps
         * the direction bits and the low byte of endPtAdj but drops ENDPTADJ_ON.
         */
        short CONTEXT_DIR_MASK = CONTEXT_OVER | CONTEXT_UNDER;
        short CONTEXT_MASK = CONTEXT_DIR_MASK | ENTCNCT_MASK;
    }

    interface CpFlags {
        short ADJ_ON = 0x4000;
        short FIXED = 0x2000;
    }

    /**
     * Sets or clears only the given bit and leaves the others as they are. For example, flag
     * 0x0801 with DOWN cleared becomes 0x0800. The int result of ~bit is narrowed back to short by
     * the compound assignment.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value)
            this.flag |= bit;
        else
            this.flag &= ~bit;
    }

    final short getCpFlag() {
        return cpFlag;
    }

    final void setCpFlag(short cpFlag) {
        this.cpFlag = cpFlag;
    }

    final short getEndPtAdj() {
        return endPtAdj;
    }

    final void setEndPtAdj(short endPtAdj) {
        this.endPtAdj = endPtAdj;
    }

    final short getFlag() {
        return flag;
    }

    final void setFlag(short flag) {
        this.flag = flag;
    }

    final short getHeight1() {
        return height1;
    }

    final void setHeight1(short height1) {
        this.height1 = height1;
    }

    final short getHeight2() {
        return height2;
    }

    final void setHeight2(short height2) {
        this.height2 = height2;
    }

    final short getInsetRatio1() {
        return insetRatio1;
    }

    final void setInsetRatio1(short insetRatio1) {
        this.insetRatio1 = insetRatio1;
    }

    final short getInsetRatio2() {
        return insetRatio2;
    }

    final  void setInsetRatio2(short insetRatio2) {
        this.insetRatio2 = insetRatio2;
    }

    final short getNoteID() {
        return noteID;
    }

    final void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    final short getStartPtAdj() {
        return startPtAdj;
    }

    final void setStartPtAdj(short startPtAdj) {
        this.startPtAdj = startPtAdj;
    }

    final short getPlacementOpts() {
        return placementOpts;
    }

    final void setPlacementOpts(short placementOpts) {
        this.placementOpts = placementOpts;
    }

    final short getXend() {
        return xend;
    }

    final void setXend(short xend) {
        this.xend = xend;
    }

    final short getXstart() {
        return xstart;
    }

    final void setXstart(short xstart) {
        this.xstart = xstart;
    }

    final short getYend() {
        return yend;
    }

    final void setYend(short yend) {
        this.yend = yend;
    }

    final short getYstart() {
        return ystart;
    }

    final void setYstart(short ystart) {
        this.ystart = ystart;
    }

    // ------------------------------ //
    // Flags bits
    // ------------------------------ //

   final boolean isDown() {
        return (flag & Flags.DOWN) != 0;
    }
   
   final void setDown(boolean value) {
        setFlagBit(Flags.DOWN, value);
   }

    final boolean isFreeze() {
        return (flag & Flags.FREEZE) != 0;
    }

    final void setFreeze(boolean value) {
        setFlagBit(Flags.FREEZE, value);
    }

    /**
     * Orientation is only returned if freeze is true.
     *
     * @return empty string if orientation is auto, or "over" or "under"
     */
    String getOrientation() {

        // DOWN only counts when FREEZE is set. With flag 0x0801 the result is "under", with 0x0800
        // it is "over", and with 0x0001 alone it is "".
        if (isFreeze())
            return isDown() ? "under" : "over";
        return "";
    }
    
    /**
     * Returns if there is tie mod data for a Note
     */
    boolean loadForNote(Entry entry, Note note) {
        try {
            // inci counts records from 0. The loop returns true at the first successful load whose
            // note ID matches. It stops when load returns false, so an entry with no records gives
            // false at once.
            short inci = 0;
            boolean ok = true;
            while (ok) {
                ok = load(entry.getEntnum(), inci);
                if (ok) {
                    if (getNoteID() == note.getNoteID())
                        return true;
                    inci++;
                }
            }
        } catch (Exception e) {
            // Any failure, including from load or getEntnum, is rethrown wrapped with this
            // method's name.
            throw new DoletRuntimeException(e, "TieMods loadForNote");
        }
        return false;
    }

}
