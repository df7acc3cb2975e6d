package com.fenlevia.finaletools;

/** Category Staff List Force Score **/
class StaffListForceScore extends StaffList {
    /**
     * Stored under OT_STAFF_LIST_FORCE_SCORE. All list behaviour comes from StaffList.
     */
    StaffListForceScore(Pdk fx) {
        super(fx, Extag.OT_STAFF_LIST_FORCE_SCORE);
    }
}
