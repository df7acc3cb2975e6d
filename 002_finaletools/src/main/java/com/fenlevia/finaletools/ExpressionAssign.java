/*
 * Holds one expression assignment record: an expression number, staff target, offsets and a packed
 * 16-bit flag word read and written through bit and field accessors. The horizontal EDU offset is
 * split across two shorts and rebuilt as one int. deleteAll walks every record with next and
 * deletes each cmper's incis from the highest down. topOrBottomMatchesAnotherInci checks whether
 * another inci under the same cmper already targets the same top or bottom slot in the current
 * score or part view.
 */
package com.fenlevia.finaletools;

final class ExpressionAssign extends Other {

	private short dynumber = 0;
    /**
     * Holds the low 16 bits of one int offset whose high bits are in horzEduOffHi; change both
     * through setHorzEduOff so they stay consistent.
     */
    private short horzEduOffLo = 0;
    private short horzEvpuOff = 0;
    private short vertOff = 0;
    private short staffAssign = 0;
    /**
     * Packs eight single-bit options plus the 3-bit layer and 3-bit channel-switch fields laid out
     * in Flags.
     */
    private short flag = 0;
    private short staffGroup = 0;
    private short staffList = 0;
    private short horzEduOffHi = 0;
    private short graceNoteIndex = 0;
    private short rehearsalMarkOffset = 0;
    private Entry attachedEntry = null;
    private EntryMetrics attachedEntryMetrics = null;

    // Flag helper method
    private void setFlagBit(short bit, boolean value) {
        // The compound operators narrow the int result back to short, so the 0x8000 bit is kept as
        // a negative short without loss.
        if (value) {
            flag |= bit;
        } else {
            flag &= ~bit;
        }
    }

    ExpressionAssign(Pdk fx, Version version) {
        super(fx, Extag.OT_EXPRESSION_ASSIGN, version);
    }

	// Simple getters/setters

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
        // The high half is shifted as a sign-extended int and the low half masked to stay
        // unsigned: hi 1, lo -1 gives 0x0001FFFF = 131071, and hi -1, lo -2 gives -2.
        return (getHorzEduOffHi() << 16) | (getHorzEduOffLo() & 0xffff); 
    }
    void setHorzEduOff(int value) {
    	// The arithmetic shift and short casts keep exactly 16 bits each, so -2 is stored as hi -1
    	// and lo -2 and reads back as -2.
    	short valueHi = (short) ((value & 0xFFFF0000) >> 16);
    	short valueLo = (short) ((value & 0x0000FFFF));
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

    // Flag bit checkers and setters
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

    // Flag field getters and setters (masked values)
    short getLayerAssign() {
        // Only the low three bits hold the layer, so setLayerAssign(9) stores 1 and leaves the
        // other flag bits alone.
        return (short) (flag & Flags.LAYER_ASSIGN);
    }
    void setLayerAssign(short layerAssign) {
        flag = (short) (flag & ~Flags.LAYER_ASSIGN);
        flag = (short) (flag | (layerAssign & Flags.LAYER_ASSIGN));
    }

    short getChannelSwitch() {
        return (short) (flag & Flags.CHANNEL_SWITCH);
    }
    void setChannelSwitch(short channelSwitch) {
        // Expects a pre-shifted ChannelSwitch constant such as TO_L2 (0x20); an unshifted 2 is
        // masked away and stored as DEFAULT.
        flag = (short) (flag & ~Flags.CHANNEL_SWITCH);
        flag = (short) (flag | (channelSwitch & Flags.CHANNEL_SWITCH));
    }

    // Attached entry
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

	// static methods
	
	static void deleteAll(Pdk fx, Version version) {
        // One scratch record serves as a cursor: the loop calls next with the last cmper and inci
        // seen, starting from 0 and 0, and reads the found position back from dy.
        try {
            ExpressionAssign dy = new ExpressionAssign(fx, version);
            
            short cmper = 0;
            short lastInci = 0;
            boolean ok;
            while (true) {
                ok = dy.next(cmper,lastInci);
                if (!ok) break;
                cmper = dy.getCmper();
                // Stops when next fails or the cmper changes, leaving lastInci as the highest inci
                // seen for this cmper.
                do {
                    lastInci = dy.getInci();
                    ok = dy.next(cmper, lastInci);
                } while (ok && dy.getCmper() == cmper);
                // Loads and deletes from the highest inci down to 0, skipping any that fail to
                // load; incis 0, 1, 2 under cmper 5 go as 2, 1, 0. The outer loop then searches on
                // from that cmper and inci.
                for (short i = lastInci; i >= 0; i--) {
                    ok = dy.load(cmper,i);
                    if (ok) dy.delete();
                }
            }
        }
        catch(Exception e){
            throw new DoletRuntimeException(e, "ExpressionAssign deleteAll");
        }
    }	
	
	
	/**
	 * Loads incis under this cmper from 0 upward until load returns false, so a gap in the
	 * numbering ends the scan; this record's own inci is skipped.
	 */
	boolean topOrBottomMatchesAnotherInci(Pdk fx, short topSlot, short bottomSlot, short iuList) {
		try {
		    short slotToMatch = 0;
		    // -1 assigns to the top staff, -2 to the bottom staff
		    if (this.staffAssign == -1) {
		        slotToMatch = topSlot;
		    } else if (this.staffAssign == -2) {
		        slotToMatch = bottomSlot;
		    } else {
		        return false;
		    }

		    short dyInci = 0;

		    ExpressionAssign dy = new ExpressionAssign(fx, this.getVersion());

		    while (dy.load(this.getCmper(), dyInci)) {
		        if (dyInci == this.getInci()) {
		            dyInci++;
		            continue;
		        }

		        // Only a positive staffAssign is turned into a slot through fx.instToSlot; records
		        // assigned to the top or bottom keep slot 0.
		        short dySlot = 0;
		        if (dy.staffAssign > 0) {
		            dySlot = fx.instToSlot(dy.staffAssign, iuList);
		        }

		        // Part ID 0 counts as the score, where the other record must not be part-only; in
		        // a part it must not be score-only.
		        boolean inScore = (fx.getCurrentPartID() == 0);
		        boolean dyDrawsOnCurrentPart = (inScore && !dy.isPartOnly()) || (!inScore && !dy.isScoreOnly());

		        // Ungrouped on the same slot, a match also needs the same expression number,
		        // shape-object bit and all three offsets.
		        if (dySlot == slotToMatch && this.staffGroup == 0 && this.staffGroup == dy.staffGroup) {
		            if (dyDrawsOnCurrentPart &&
		                this.getDynumber() == dy.getDynumber() &&
		                this.isShapeObject() == dy.isShapeObject() &&
		                this.getHorzEduOff() == dy.getHorzEduOff() &&
		                this.getHorzEvpuOff() == dy.getHorzEvpuOff() &&
		                this.getVertOff() == dy.getVertOff()) {
		                return true;
		            }
		        } 
		        else if (dySlot == slotToMatch && this.staffGroup != 0 && this.staffGroup == dy.staffGroup) {
		            if (dyDrawsOnCurrentPart) {
		                return true;
		            }
		        } 
		        else if (this.staffAssign == -2 && this.staffGroup != 0 &&
		                this.staffGroup == dy.staffGroup && topSlot == bottomSlot &&
		                dy.staffAssign == -1 && dyDrawsOnCurrentPart) {
		            return true;
		        }

		        dyInci++;
		    }

		    return false;
		
		} 
		catch (Exception e) {
            throw new DoletRuntimeException(e, "ExpressionAssign topOrBottomMatchesAnotherInci");
        }

	}
	
	
	
	// Private constants
    private interface Flags {
        /**
         * From the top down: eight single-bit options in bits 8–15, CHANNEL_SWITCH in bits 4–6, V2
         * in bit 3 and LAYER_ASSIGN in bits 0–2.
         */
        short CREATED_BY_HP = (short) 0x8000;
        short ASSIGN_HIDE = (short) 0x4000;
        short SHAPE_OBJECT = (short) 0x2000;
        short PART_ONLY = (short) 0x1000;
        short SCORE_ONLY = (short) 0x0800;
        short PLAYBACK_AT_MEASPOS = (short) 0x0400;
        short PLAYBACK_AT_ATTACH = (short) 0x0200;
        short DONT_SCALE_WITH_ENTRY = (short) 0x0100;
        short CHANNEL_SWITCH = (short) 0x0070;
        short V2 = (short) 0x0008;
        short LAYER_ASSIGN = (short) 0x0007;
    }
	
	
	// Channel switch values
	
	interface ChannelSwitch {
        /**
         * Values are already shifted into the CHANNEL_SWITCH bits, so they pass straight to
         * setChannelSwitch and compare directly with getChannelSwitch.
         */
        short DEFAULT = (short) 0x0000;
        short TO_L1 = (short) 0x0010;
        short TO_L2 = (short) 0x0020;
        short TO_L3 = (short) 0x0030;
        short TO_L4 = (short) 0x0040;
        short TO_CHORD = (short) 0x0050;
        short TO_DYN = (short) 0x0060;
    }
	

}
