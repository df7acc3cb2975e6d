package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Staff style assignments collected while importing a part, one row per staff of the part. A row
 * holds the start of a style until its stop is known; load then creates the Finale staff style
 * assignment.
 */
final class InputStaffStyleAssigns {

    /**
     * Parallel arrays of length size, indexed by row. A style ID of -1 marks an empty row.
     */
    private final short[] inst;
    private final short[] startMeas;
    private final int[] startEdu;
    private final short[] endMeas;
    private final int[] endEdu;
    private final short[] styleID;
    private final boolean[] done;
    private final short[] inci;

    private final Pdk fx;
    private final int size;

    /**
     * Constructor, no data.
     *
     * @param fx     access to framework
     * @param staves number of rows, one per staff of the part
     */
    InputStaffStyleAssigns(Pdk fx, short staves) {
        this.fx = fx;
        this.size = staves;
        inst = new short[size];
        startMeas = new short[size];
        startEdu = new int[size];
        endMeas = new short[size];
        endEdu = new int[size];
        styleID = new short[size];
        done = new boolean[size];
        inci = new short[size];
        Arrays.fill(styleID, (short) -1);
    }

    /**
     * Accessors do no bounds check; a row outside 0..size-1 throws ArrayIndexOutOfBoundsException.
     */
    short getInst(int i) {
        return inst[i];
    }

    void setInst(int i, short inst) {
        this.inst[i] = inst;
    }

    void setStartMeas(int i, short startMeas) {
        this.startMeas[i] = startMeas;
    }

    void setStartEdu(int i, int startEdu) {
        this.startEdu[i] = startEdu;
    }

    short getEndMeas(int i) {
        return endMeas[i];
    }

    void setEndMeas(int i, short endMeas) {
        this.endMeas[i] = endMeas;
    }

    void setEndEdu(int i, int endEdu) {
        this.endEdu[i] = endEdu;
    }

    short getStyleID(int i) {
        return styleID[i];
    }

    void setStyleID(int i, short styleID) {
        this.styleID[i] = styleID;
    }

    void setDone(int i, boolean done) {
        this.done[i] = done;
    }

    /**
     * @return instance number of the assignment the last load of the row created
     */
    short getInci(int i) {
        return inci[i];
    }

    /**
     * Clear all fields of the specified row.
     *
     * @param i zero-based index of row to clear
     */
    void clear(int i) {
        try {
            inst[i] = 0;
            startMeas[i] = 0;
            startEdu[i] = 0;
            endMeas[i] = 0;
            endEdu[i] = 0;
            styleID[i] = -1;
            done[i] = false;
            inci[i] = 0;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputStaffStyleAssigns clear");
        }
    }

    /**
     * Create the staff style assignment for the specified row, under the row's staff, and keep
     * its instance number in the row. The row itself is left as it is.
     *
     * @param i index of row holding the assignment
     * @return true if creation succeeded; false for an empty row, a range that ends before it
     *         starts, or a failed creation
     */
    boolean load(int i) {
        if (i < 0 || i >= size) {
            return false;
        }
        if (styleID[i] <= 0 || inst[i] <= 0) {
            return false;
        }
        if (endMeas[i] < startMeas[i] || (endMeas[i] == startMeas[i] && endEdu[i] < startEdu[i])) {
            return false;
        }
        try {
            StaffStyleAssign assign = new StaffStyleAssign(fx);
            assign.setStyleID(styleID[i]);
            assign.setStartMeas(startMeas[i]);
            assign.setStartEdu(startEdu[i]);
            assign.setEndMeas(endMeas[i]);
            assign.setEndEdu(endEdu[i]);
            boolean ok = assign.create(inst[i], (short) -1);
            if (ok) {
                inci[i] = assign.getInci();
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputStaffStyleAssigns load");
        }
    }
}
