package com.fenlevia.finaletools;

/** Category Staff List Parts **/
@SuppressWarnings("WeakerAccess")
class StaffListParts extends StaffList {
    /**
     * Loads this staff list under the OT_STAFF_LIST_PARTS tag; all list logic is inherited.
     */
    StaffListParts(Pdk fx) {
        super(fx, Extag.OT_STAFF_LIST_PARTS);
    }
}
