package com.fenlevia.finaletools;

/** Category Staff List Score **/
@SuppressWarnings("WeakerAccess")
class StaffListScore extends StaffList {
    /**
     * Loads this staff list under the OT_STAFF_LIST_SCORE tag; all list logic is inherited.
     */
    StaffListScore(Pdk fx) {
        super(fx, Extag.OT_STAFF_LIST_SCORE);
    }
}
