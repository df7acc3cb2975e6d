package com.fenlevia.finaletools;

/** Category Staff List Force Parts **/
class StaffListForceParts extends StaffList {
    /**
     * Stored under OT_STAFF_LIST_FORCE_PARTS. All list behaviour comes from StaffList.
     */
    StaffListForceParts(Pdk fx) {
        super(fx, Extag.OT_STAFF_LIST_FORCE_PARTS);
    }
}
