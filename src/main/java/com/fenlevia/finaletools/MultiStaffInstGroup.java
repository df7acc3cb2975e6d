package com.fenlevia.finaletools;

/**
 * Holds up to three staff numbers. A slot at 0 or below is empty and getSize does not count it.
 */
final class MultiStaffInstGroup extends OtherNoInci {
	// This class inherits from the OtherNoInci class.
	//

	final private Pdk fx;
	private short staffNum1 = 0; // Staff number.
	private short staffNum2 = 0; // Staff number.
	private short staffNum3 = 0; // Staff number.
	private short staffGroupID = 0; // Staff group ID.


	MultiStaffInstGroup(Pdk fx) {
		super(fx, Extag.OT_MULTI_STAFF_INST_GROUP);
		this.fx = fx;
	} // end of MultiStaffInstGroup constructor.

	// getter/setter functions

	short getStaffNum1() {
		return staffNum1;
	} // end of getStaffNum1 function.

	void setStaffNum1(short staffNum1) {
		this.staffNum1 = staffNum1;
	} // end of setStaffNum1 function.

	short getStaffNum2() {
		return staffNum2;
	} // end of getStaffNum2 function.

	void setStaffNum2(short staffNum2) {
		this.staffNum2 = staffNum2;
	} // end of setStaffNum2 function.

	short getStaffNum3() {
		return staffNum3;
	} // end of getStaffNum3 function.

	void setStaffNum3(short staffNum3) {
		this.staffNum3 = staffNum3;
	} // end of setStaffNum3 function.

	short getStaffGroupID() {
		return staffGroupID;
	} // end of getStaffGroupID function.

	void setStaffGroupID(short staffGroupID) {
		this.staffGroupID = staffGroupID;
	} // end of setStaffGroupID function.

	int getSize() {
		int size = 0;
		if (staffNum1 > 0) {
			size++;
		}
		if (staffNum2 > 0) {
			size++;
		}
		if (staffNum3 > 0) {
			size++;
		}
		return size;
	} // end of getSize function.

	/**
	 * Plain equality on all three slots, so a staffNum of 0 matches any slot left at 0.
	 */
	boolean includes(short staffNum) {
		return staffNum == staffNum1 ||
			staffNum == staffNum2 ||
			staffNum == staffNum3;
	} // end of includes function.

	/**
	 * Groups of one or two staves match on staff identity alone. With three staves, each staff's
	 * slot in iuList must lie between the group's start and end slots. When exact is false, one
	 * slot past the end also counts; for example, group slots 2 to 3 then accept staves at slots
	 * 2, 3 and 4.
	 */
	boolean matches(GroupSpec ng, boolean exact, short iuList) {
		try {
			int size = getSize();
			if (ng == null || size == 0) {
				return false;
			}
			short startInst = ng.getStartInst();
			short endInst   = ng.getEndInst();
			if (!includes(startInst) || !includes(endInst)) {
				return false;
			}
			// There is no default, so size 3 falls out of the switch into the slot check.
			switch (size) {
				case 1 -> {
					return startInst == endInst;
				}
				case 2 -> {
					return startInst != endInst;
				}
			}
			short slot1 = fx.instToSlot(staffNum1, iuList);
			short slot2 = fx.instToSlot(staffNum2, iuList);
			short slot3 = fx.instToSlot(staffNum3, iuList);
			short startNgSlot = fx.instToSlot(startInst, iuList);
			short endNgSlot   = fx.instToSlot(endInst, iuList);
			if (slot1 < startNgSlot || slot2 < startNgSlot || slot3 < startNgSlot) {
				return false;
			}
			if (!exact) {
				endNgSlot++;
			}
			return slot1 <= endNgSlot && slot2 <= endNgSlot && slot3 <= endNgSlot;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "MultiStaffInstGroup matches");
		}
	} // end of matches function.

} // end of MultiStaffInstGroup class
