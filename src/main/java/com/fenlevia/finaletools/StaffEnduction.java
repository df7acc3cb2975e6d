package com.fenlevia.finaletools;

/**
 * Staff size for a staff (percent).
 */
@SuppressWarnings("WeakerAccess")
class StaffEnduction extends DetailNoInci {
    /**
     * 100 is full size and 50 is half. The value starts at 0 until set.
     */
    private short staffPercent = 0;     // Staff size percent, 100 = 100% 

    StaffEnduction(Pdk fx) {
        super(fx, Extag.DT_STAFF_ENDUCTION);
    }


    // Getters and setters
    short getStaffPercent() {
        return staffPercent;
    }
    void setStaffPercent(short staffAdjust) {
        this.staffPercent = staffAdjust;
    }
}
