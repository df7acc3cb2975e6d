package com.fenlevia.finaletools;

/**
 * A staff style applied to a staff (cmper, one assignment per inci) from a start measure and EDU
 * to an end measure and EDU.
 */
final class StaffStyleAssign extends Other {

    private short styleID = 0;
    private short startMeas = 0;
    private int startEdu = 0;
    private short endMeas = 0;
    private int endEdu = 0;

    StaffStyleAssign(Pdk fx) {
        super(fx, Extag.OT_STAFF_STYLE_ASSIGN);
    }

    void setStyleID(short styleID) {
        this.styleID = styleID;
    }

    void setStartMeas(short startMeas) {
        this.startMeas = startMeas;
    }

    void setStartEdu(int startEdu) {
        this.startEdu = startEdu;
    }

    void setEndMeas(short endMeas) {
        this.endMeas = endMeas;
    }

    void setEndEdu(int endEdu) {
        this.endEdu = endEdu;
    }

    /**
     * Deletes every staff style assignment of the document.
     */
    static void deleteAll(Pdk fx) {
        try {
            StaffStyleAssign assign = new StaffStyleAssign(fx);
            short cmper = 0;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (assign.next(cmper, inci)) {
                cmper = assign.getCmper();
                inci = assign.getInci();
                assign.delete();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffStyleAssign deleteAll");
        }
    }
}
