package com.fenlevia.finaletools;

/** Category Staff List Name **/
final class StaffListName extends OtherString {
    /**
     * Binds the staff list name string to the OT_STAFF_LIST_NAME tag and passes the version
     * through.
     */
    StaffListName(Pdk fx, Version version) {
        super(fx, Extag.OT_STAFF_LIST_NAME, version);
    }
}
