/*
 * System-level below-staff expression baseline that Baseline.getTotalOffset loads for its tag; its
 * two-argument create, load, previous and next fix the third key to 0.
 */
package com.fenlevia.finaletools;

final class BaselineSysExprBelowStaff extends Baseline {

    BaselineSysExprBelowStaff(final Pdk fx, final Version version) {
        super(fx, Extag.DT_BASELINE_SYS_EXPR_BELOW_STAFF, version);
    }

    boolean create(final short linked, final short staff) {
        return super.create(linked, staff, (short) 0);
    }

    boolean load(final short linked, final short staff) {
        return super.load(linked, staff, (short) 0);
    }

    boolean previous(final short linked, final short staff) {
        return super.previous(linked, staff, (short) 0);
    }

    boolean next(final short linked, final short staff) {
        return super.next(linked, staff, (short) 0);
    }
}
