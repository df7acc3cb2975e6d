/*
 * Holds one expression assignment record as short fields, with one flag word that packs on/off
 * bits, a three-bit layer number and a three-bit channel switch, and a horizontal offset split
 * across two shorts. The flag accessors use setFlagBit or clear-then-OR, so writing one field
 * leaves the others in the word unchanged. deleteAll steps through records with next and deletes
 * each cmper's incis from the highest down. topOrBottomMatchesAnotherInci loads the other incis of
 * this record's cmper and compares their staff slot, group, visibility and placement.
 */
package com.fenlevia.finaletools;

/**
 * Encapsulates Finale's expression shape assignments (which expressions are in which staves)
 */
final class ExpressionAssign extends Other {
    private short dynumber = 0;
    /**
     * Low half of a 32-bit horizontal offset; getHorzEduOff joins it with horzEduOffHi and
     * setHorzEduOff splits a value back into both halves.
     */
    private short horzEduOffLo = 0;
    private short horzEvpuOff = 0;
    private short vertOff = 0;
    /**
     * In topOrBottomMatchesAnotherInci, -1 means the top staff and -2 the bottom staff of the
     * system, and only positive values are turned into a slot through instToSlot.
     */
    private short staffAssign = 0;
    /**
     * Packed bits laid out by Flags; the boolean, layer and channel switch accessors all read and
     * write this one short.
     */
    private short flag = 0;
    private short staffGroup = 0;
    private short staffList = 0;
    private short horzEduOffHi = 0;
    private short graceNoteIndex = 0;
    private short rehearsalMarkOffset = 0; ///< used internally and not saved to disk
    private Entry attachedEntry = null;         ///< used internally and not saved to disk
    private EntryMetrics attachedEntryMetrics = null; ///< used internally and not saved to disk

    /**
     * With the sign-bit mask -32768, ~bit is an int, and the compound assignment narrows the
     * result back to short, so only the requested bit changes.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flag |= bit;
        } else {
            flag &= ~bit;
        }
    }

    /**
     * Values for the flag bits 16, 32 and 64; each is a multiple of 16 no larger than 112, so
     * setChannelSwitch stores them unchanged.
     */
    interface ChannelSwitch {
        short DEFAULT = 0;
        short TO_L1 = 16;
        short TO_L2 = 32;
        short TO_L3 = 48;
        short TO_L4 = 64;
        short TO_CHORD = 80;
        short TO_DYN = 96;
    }

    private interface Flags {
        short CREATED_BY_HP = -32768; ///< (0x8000) expression created by Human Playback
        short ASSIGN_HIDE = 16384; ///< (16384) expression hidden in this range, for display/printing only (not for playback!)
        short SHAPE_OBJECT = 8192; ///< (8192) expression functions as a shape, with non-rectilinear hit test geometry
        short PART_ONLY = 4096; ///< (4096) expression displayed only in parts (SCORE hide attribute)
        short SCORE_ONLY = 2048; ///< (2048) expression displayed only in score (PART hide attribute)
        short PLAYBACK_AT_MEASPOS = 1024; ///< (1024) playback location is fixed at measure position;
        //       otherwise a playback location relative to
        //       an attached note/rest
        short PLAYBACK_AT_ATTACH = 512; ///< (512) indicates playback location is fixed at the
        //       attached beat position; otherwise a playback
        //       location relative to an attached note/rest
        short DONT_SCALE_WITH_ENTRY = 256; ///< (256) don't scale with entry size
        short CHANNEL_SWITCH = 112; ///< (112) channel switch bits (16, 32, 64)
        short V2 = 8;
        short LAYER_ASSIGN = 7; ///< layer assignment 0..4 (0 = no visible assign, 1..4 = layer 1..4)
    }

    @SuppressWarnings("SpellCheckingInspection")
    ExpressionAssign(Pdk fx, Version version) {
        super(fx, Extag.OT_EXPRESSION_ASSIGN, version);
    }

    short getDynumber() {
        return dynumber;
    }

    void setDynumber(short dynumber) {
        this.dynumber = dynumber;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    short getGraceNoteIndex() {
        return graceNoteIndex;
    }

    void setGraceNoteIndex(short graceNoteIndex) {
        this.graceNoteIndex = graceNoteIndex;
    }

    short getRehearsalMarkOffset() {
        return rehearsalMarkOffset;
    }

    void setRehearsalMarkOffset(short rehearsalMarkOffset) {
        this.rehearsalMarkOffset = rehearsalMarkOffset;
    }

    short getStaffAssign() {
        return staffAssign;
    }

    void setStaffAssign(short staffAssign) {
        this.staffAssign = staffAssign;
    }

    short getHorzEduOffLo() {
        return horzEduOffLo;
    }

    void setHorzEduOffLo(short horzEduOffLo) {
        this.horzEduOffLo = horzEduOffLo;
    }

    short getHorzEduOffHi() {
        return horzEduOffHi;
    }

    void setHorzEduOffHi(short horzEduOffHi) {
        this.horzEduOffHi = horzEduOffHi;
    }

    int getHorzEduOff() {
        // Shifts hi into the top half and masks lo so its sign does not spill: for hi = 1 and lo =
        // -1 (0xFFFF) the result is 131071, while without the mask the sign-extended -1 would turn
        // the whole result into -1.
        return (getHorzEduOffHi() << 16) | (getHorzEduOffLo() & 0x0000FFFF);
    }

    void setHorzEduOff(int value) {
        // The arithmetic shift copies the sign into the top bits, but the cast keeps only the low
        // 16, so value = -5 (0xFFFFFFFB) gives hi = -1 and lo = -5, and getHorzEduOff then returns
        // -5 again.
        short valueHi = (short) ((value & 0xFFFF0000) >> 16);
        short valueLo = (short) (value & 0x0000FFFF);
        setHorzEduOffHi(valueHi);
        setHorzEduOffLo(valueLo);
    }

    short getHorzEvpuOff() {
        return horzEvpuOff;
    }

    void setHorzEvpuOff(short horzEvpuOff) {
        this.horzEvpuOff = horzEvpuOff;
    }

    short getVertOff() {
        return vertOff;
    }

    void setVertOff(short vertOff) {
        this.vertOff = vertOff;
    }

    short getStaffGroup() {
        return staffGroup;
    }

    void setStaffGroup(short staffGroup) {
        this.staffGroup = staffGroup;
    }

    short getStaffList() {
        return staffList;
    }

    void setStaffList(short staffList) {
        this.staffList = staffList;
    }

    boolean isAssignHide() {
        return (flag & Flags.ASSIGN_HIDE) != 0;
    }

    void setAssignHide(boolean value) {
        setFlagBit(Flags.ASSIGN_HIDE, value);
    }

    boolean isCreatedByHP() {
        return (flag & Flags.CREATED_BY_HP) != 0;
    }

    void setCreatedByHP(boolean value) {
        setFlagBit(Flags.CREATED_BY_HP, value);
    }

    boolean isDontScaleWithEntry() {
        return (flag & Flags.DONT_SCALE_WITH_ENTRY) != 0;
    }

    void setDontScaleWithEntry(boolean value) {
        setFlagBit(Flags.DONT_SCALE_WITH_ENTRY, value);
    }

    boolean isPartOnly() {
        return (flag & Flags.PART_ONLY) != 0;
    }

    void setPartOnly(boolean value) {
        setFlagBit(Flags.PART_ONLY, value);
    }

    boolean isScoreOnly() {
        return (flag & Flags.SCORE_ONLY) != 0;
    }

    void setScoreOnly(boolean value) {
        setFlagBit(Flags.SCORE_ONLY, value);
    }

    boolean isShapeObject() {
        return (flag & Flags.SHAPE_OBJECT) != 0;
    }

    void setShapeObject(boolean value) {
        setFlagBit(Flags.SHAPE_OBJECT, value);
    }

    boolean isV2() {
        return (flag & Flags.V2) != 0;
    }

    void setV2(boolean value) {
        setFlagBit(Flags.V2, value);
    }

    boolean isPlaybackAtAttach() {
        return (flag & Flags.PLAYBACK_AT_ATTACH) != 0;
    }

    void setPlaybackAtAttach(boolean value) {
        setFlagBit(Flags.PLAYBACK_AT_ATTACH, value);
    }

    boolean isPlaybackAtMeaspos() {
        return (flag & Flags.PLAYBACK_AT_MEASPOS) != 0;
    }

    void setPlaybackAtMeaspos(boolean value) {
        setFlagBit(Flags.PLAYBACK_AT_MEASPOS, value);
    }

    short getLayerAssign() {
        return (short) (flag & Flags.LAYER_ASSIGN);
    }

    void setLayerAssign(short layerAssign) {
        // Clears the three low bits first so an old layer cannot merge with the new one; the
        // argument is masked to 0..7, so 9 is stored as 1.
        flag &= ~Flags.LAYER_ASSIGN;
        flag |= layerAssign & Flags.LAYER_ASSIGN;
    }

    short getChannelSwitch() {
        return (short) (flag & Flags.CHANNEL_SWITCH);
    }

    void setChannelSwitch(short channelSwitch) {
        // Clears bits 16, 32 and 64 first; the mask drops the argument's other bits, so 20 is
        // stored as 16 and 48 stays 48.
        flag &= ~Flags.CHANNEL_SWITCH;
        flag |= channelSwitch & Flags.CHANNEL_SWITCH;
    }

    Entry getAttachedEntry() {
        return attachedEntry;
    }

    void setAttachedEntry(Entry attachedEntry) {
        this.attachedEntry = attachedEntry;
    }

    EntryMetrics getAttachedEntryMetrics() {
        return attachedEntryMetrics;
    }

    void setAttachedEntryMetrics(EntryMetrics attachedEntryMetrics) {
        this.attachedEntryMetrics = attachedEntryMetrics;
    }

    /**
     * Deletes all expression assignments.
     */
    static void deleteAll(Pdk fx, Version version) {
        try {
            ExpressionAssign dy = new ExpressionAssign(fx, version);
            short cmper = 0;
            short lastInci = 0;
            while (true) {
                // The first call starts from cmper 0, inci 0, and later calls continue from the
                // last cmper and inci reached; a false result ends the whole walk.
                boolean ok = dy.next(cmper, lastInci);
                if (!ok) {
                    break;
                }
                cmper = dy.getCmper();
                // Advances until next fails or the cmper changes, leaving lastInci at the last
                // inci seen for this cmper.
                do {
                    lastInci = dy.getInci();
                    ok = dy.next(cmper, lastInci);
                } while (ok && dy.getCmper() == cmper);

                // Deletes from lastInci down to 0, skipping incis that fail to load, so a gap in
                // the numbering does not stop the pass.
                for (short i = lastInci; i >= 0; i--) {
                    ok = dy.load(cmper, i);
                    if (ok) {
                        dy.delete();
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ExpressionAssign deleteAll");
        }
    }

    /**
     * Returns true if this top or bottom staff assignment matches any other inci for @c cmper on the current part.
     *
     * @param fx the PDK instance
     * @param topSlot position of top staff in system (0-based)
     * @param bottomSlot position of bottom staff in system (0-based)
     */
    boolean topOrBottomMatchesAnotherInci(Pdk fx, short topSlot, short bottomSlot) {
        try {
            short slotToMatch = 0;
            // Only top (-1) and bottom (-2) assignments are compared; any other staffAssign
            // returns false without loading anything.
            if (staffAssign == (short) -1) {
                slotToMatch = topSlot;
            } else if (staffAssign == (short) -2) {
                slotToMatch = bottomSlot;
            } else {
                return false;
            }

            short dyInci = 0;
            ExpressionAssign dy = new ExpressionAssign(fx, getVersion());
            // Scans this cmper's incis from 0 upward and stops at the first one that fails to
            // load, so incis after a gap are never checked.
            while (dy.load(getCmper(), dyInci)) {
                if (dyInci == getInci()) {
                    dyInci++;
                    continue;
                }

                short dySlot = 0;
                // A top or bottom assignment on the other record leaves dySlot at 0, so it matches
                // whenever topSlot or bottomSlot is 0.
                if (dy.staffAssign > 0) {
                    dySlot = fx.instToSlot(dy.staffAssign);
                }

                // Part ID 0 is the score; a record draws here unless it is part-only while in the
                // score, or score-only while in a part.
                boolean inScore = fx.getCurrentPartID() == 0;
                boolean dyDrawsOnCurrentPart = (inScore && !dy.isPartOnly()) ||
                        (!inScore && !dy.isScoreOnly());

                // With no staff group, a record in the same slot counts only if it has the same
                // dynumber, the same shape flag and all three offsets equal.
                if (dySlot == slotToMatch && staffGroup == 0 && staffGroup == dy.staffGroup) {
                    if (dyDrawsOnCurrentPart &&
                            getDynumber() == dy.getDynumber() &&
                            isShapeObject() == dy.isShapeObject() &&
                            getHorzEduOff() == dy.getHorzEduOff() &&
                            getHorzEvpuOff() == dy.getHorzEvpuOff() &&
                            getVertOff() == dy.getVertOff()) {
                        return true;
                    }
                } else if (dySlot == slotToMatch && staffGroup != 0 && staffGroup == dy.staffGroup) {
                    if (dyDrawsOnCurrentPart) {
                        return true;
                    }
                } else if (staffAssign == (short) -2 && staffGroup != 0 && staffGroup == dy.staffGroup &&
                        topSlot == bottomSlot && dy.staffAssign == (short) -1) {
                    if (dyDrawsOnCurrentPart) {
                        return true;
                    }
                }
                dyInci++;
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ExpressionAssign topOrBottomMatchesAnotherInci");
        }
    }

}
