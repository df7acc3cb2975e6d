/*
 * String record stored under the category staff list name tag; behaviour comes from OtherString.
 */
package com.fenlevia.finaletools;

final class CategoryStaffListName extends OtherString {

    CategoryStaffListName(Pdk fx, Version version) {
        super(fx, Extag.OT_CATEGORY_STAFF_LIST_NAME, version);
    }
}
