package com.fenlevia.finaletools;

/**	Backward repeat.
	<p>Group: Document.
	<p>Containing node: None.
	<p>This is a descendant of {@link OtherNoInci}.*/
final class BackwardRepeat extends OtherNoInci {
	/** Bits of the flag field.*/
		/** 0x0001 Individually Placed */
		private static final short INDIV_PLAC = 0x0001;
		/** 0x0002 Top Staff Only */
		private static final short TOP_STAFF_ONLY = 0x0002;
		/** 0x0004 Clear Repeat Count on Change */
		private static final short CLR_ON_CHANGE = 0x0004;
		/** 0x0070 bits: the repeat action. */
		private static final short ACTION_BITS = (short)0x0070;
		/** 0x0C00 bits: the repeat trigger. */
		private static final short TRIGGER_BITS = (short)0x0C00;
		/** 0x2000 Jump Ignore  */
		private static final short JUMP_IGNORE = (short)0x2000;
	/**
	 * Each shift equals the position of the lowest set bit of its mask: 0x0070 starts at bit 4,
	 * and 0x0C00 starts at bit 10.
	 */
	private static final short ACTION_SHIFT = (short)4;
	private static final short TRIGGER_SHIFT = (short)10;
	private short actuate = 0;
	private short target = 0;
	private short pos1 = 0;
	private short line1 = 0;
	private short flag = 0;
	/** Staff list bit mask.*/
	private short staffList = 0;
	private short pos2 = 0;
	private short line2 = 0;
	BackwardRepeat(Pdk fx, Version version) {
		super(fx, Extag.OT_BACKWARD_REPEAT, version);
	}

	private void setFlagBit(short bit, boolean value) {
		// Sets or clears one bit and keeps all the others. The cast is needed because | and & on
		// shorts give an int.
		flag = value ? (short) (flag | bit) : (short) (flag & ~bit);
	}

	private void setFlagBits(short bits, short value) {
		// The field is cleared first so that old bits cannot survive the OR below. Bits of value
		// outside the mask are dropped.
		flag = (short) (flag & ~bits);
		flag = (short) (flag | (value & bits));
	}

/**	Actuate value.*/
	short getActuate() {return actuate;}
	void setActuate(short actuate) {
		this.actuate = actuate;
	}

/**	Flag field.
	<table border="1">
	<tr><td>{@link #INDIV_PLAC 0x0001}</td><td>Individually placed.</td></tr>
	<tr><td>{@link #TOP_STAFF_ONLY 0x0002}</td><td>Put repeat over top staff only.</td></tr>
	<tr><td>{@link #CLR_ON_CHANGE 0x0004}</td><td>Clear repeat count on change.</td></tr>
	<tr><td>{@link #ACTION_BITS 0x0070}</td><td>Repeat action, see {@link #getRepeatAction()}.</td></tr>
	<tr><td>{@link #TRIGGER_BITS 0x0C00}</td><td>Repeat trigger, see {@link #getRepeatTrigger()}.</td></tr>
	<tr><td>{@link #JUMP_IGNORE 0x2000}</td><td>Jump ignore.</td></tr>
	</table>*/
	short getFlag() {return flag;}
	void setFlag(short flag) {
		this.flag = flag;
	}

/**	Bit 0 (0x0001) is staff 1, bit 1 is staff 2, bit 15 is staff 16.*/
	short getStaffList() {return staffList;}
	/**
	 * Bit 15 is the sign bit, so including staff 16 makes the short negative: 0x8000 is -32768.
	 */
	void setStaffList(short staffList) {
		this.staffList = staffList;
	}
/**	Line1.*/
	short getLine1() {return line1;}
	void setLine1(short line1) {
		this.line1 = line1;
	}
/**	Line2.*/
	short getLine2() {return line2;}
	void setLine2(short line2) {
		this.line2 = line2;
	}
/**	Pos1.*/
	short getPos1() {return pos1;}
	void setPos1(short pos1) {
		this.pos1 = pos1;
	}
/**	Pos2.*/
	short getPos2() {return pos2;}
	void setPos2(short pos2) {
		this.pos2 = pos2;
	}
/**	Target of this repeat.*/
	short getTarget() {return target;}
	void setTarget(short target) {
		this.target = target;
	}

/**	Look at bits {@link #ACTION_BITS} to see what happens when this repeat is reached.
	<table border="1">
	<tr><th>value</th><th>Description</th></tr>
	<tr><td>1</td><td>Jump absolute.</td></tr>
	<tr><td>2</td><td>Jump relative.</td></tr>
	</table>*/
	short getRepeatAction() {
		// The mask is applied before the shift, so the result is always 0 to 7 and a negative flag
		// cannot sign-extend into it.
		return (short) ((flag & ACTION_BITS) >> ACTION_SHIFT);
	}

	void setRepeatAction(short value) {
		// Only three bits are kept. For example, 2 becomes 0x0020, while 9 keeps only its low bits
		// and is stored as 1.
		setFlagBits(ACTION_BITS, (short) (value << ACTION_SHIFT));
	}
/**	Look at bits {@link #TRIGGER_BITS} to see what triggers this repeat.
	<table border="1">
	<tr><th>value</th><th>Description</th></tr>
	<tr><td>0</td><td>Jump always.</td></tr>
	<tr><td>1</td><td>Jump on Actuate.</td></tr>
	<tr><td>2</td><td>Repeat until Actuate.</td></tr>
	</table>*/
	short getRepeatTrigger() {
		// The result is always 0 to 3 because the trigger field is two bits wide.
		return (short) ((flag & TRIGGER_BITS) >> TRIGGER_SHIFT);
	}
	void setRepeatTrigger(short value) {
		// For example, value 2 is stored as 0x0800. Higher bits of value are discarded by the
		// mask.
		setFlagBits(TRIGGER_BITS, (short) (value << TRIGGER_SHIFT));
	}

	boolean isClrOnChange() {return (flag & CLR_ON_CHANGE) != 0;}
	void setClrOnChange(boolean value) {setFlagBit(CLR_ON_CHANGE, value);}

	boolean isIndivPlac() {return (flag & INDIV_PLAC) != 0;}
	void setIndivPlac(boolean value) {setFlagBit(INDIV_PLAC, value);}

	boolean isJumpAlways() {return getRepeatTrigger() == 0;}
	void setJumpAlways(boolean value) {setRepeatTrigger((short)0);}

	boolean isJumpIgnore() {return (flag & JUMP_IGNORE) != 0;}
	void setJumpIgnore(boolean value) {setFlagBit(JUMP_IGNORE, value);}

	/**
	 * A trigger of 1 is not enough on its own; the action must also count as a jump for
	 * RepeatAction.
	 */
	boolean isJumpOnActu() {return getRepeatTrigger() == 1 && RepeatAction.isJump(getRepeatAction());}
	void setJumpOnActu(boolean value) {setRepeatTrigger((short)1);}

	boolean isJumpAbsolute() {return getRepeatAction() == 1;}
	void setJumpAbsolute(boolean value) {setRepeatAction((short)1);}

	boolean isJumpRelative() {return getRepeatAction() == 2;}
	void setJumpRelative(boolean value) {setRepeatAction((short)2);}

	/**
	 * As with jump on actuate, trigger 2 counts only when the action is a jump.
	 */
	boolean isRepUntilAct() {return getRepeatTrigger() == 2 && RepeatAction.isJump(getRepeatAction());}
	void setRepUntilAct(boolean value) {setRepeatTrigger((short)2);}

	boolean isTopStaffOnly() {return (flag & TOP_STAFF_ONLY) != 0;}
	void setTopStaffOnly(boolean value) {setFlagBit(TOP_STAFF_ONLY, value);}
	
}
