package com.fenlevia.finaletools;

/**
 * A staff system, keyed by system number: its left and right margins and its distance from the
 * system above (or the top margin) in EVPUs, and whether its staff lines are scaled with the
 * system.
 */
final class StaffSystemSpec extends OtherNoInci {

    private short leftMargin = 0;
    private short rightMargin = 0;
    private short topMargin = 0;
    private boolean linePerc = false;

    StaffSystemSpec(Pdk fx, Version version) {
        super(fx, Extag.OT_STAFF_SYSTEM_SPEC, version);
    }

    void setLeftMargin(short leftMargin) {
        this.leftMargin = leftMargin;
    }

    void setRightMargin(short rightMargin) {
        this.rightMargin = rightMargin;
    }

    void setTopMargin(short topMargin) {
        this.topMargin = topMargin;
    }

    void setLinePerc(boolean linePerc) {
        this.linePerc = linePerc;
    }
}
