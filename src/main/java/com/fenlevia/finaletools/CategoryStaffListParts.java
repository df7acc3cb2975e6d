/*
 * Staff list record under the parts category tag, with a helper that creates a new list.
 */
package com.fenlevia.finaletools;

class CategoryStaffListParts extends StaffList {

    CategoryStaffListParts(Pdk fx) {
        super(fx, Extag.OT_CATEGORY_STAFF_LIST_PARTS);
    }


    /**
     * Creates a record at cmper whose first staff slot holds -1, and returns the record's cmper on
     * success or -1 when create fails.
     */
    static short createNewTopStaffList(final Pdk fx, short cmper) {
        try {
            CategoryStaffListParts cp = new CategoryStaffListParts(fx);
            cp.setStaves(0, (short) -1);
            boolean ok = cp.create(cmper, (short) 0);
            return ok ? cp.getCmper() : (short) -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "CategoryStaffListParts createNewTopStaffList");
        }
    }
}
