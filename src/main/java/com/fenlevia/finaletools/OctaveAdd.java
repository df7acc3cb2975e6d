package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Octave displacements of the staves of a part, from octave-shift shapes (8va, 8vb, 15ma, 15mb).
 * A shift is activated at its start position with the number of octaves it adds and is bounded
 * when its stop is read. A position reads the sum of the shifts on its staff that cover it: from
 * the start, inclusive, up to the end, exclusive, or without end while the shift is open. A
 * bounded shift keeps answering until the end of the measure in which it stopped, so that entries
 * of other layers read after the stop still get it; clearEndOfMeasure then drops it.
 */
final class OctaveAdd {

    /**
     * One shift on one staff. End fields are valid once bounded.
     */
    private static final class Shift {
        private final int add;
        private final int staff;
        private final int startMeas;
        private final int startEdu;
        private boolean bounded = false;
        private int endMeas = 0;
        private int endEdu = 0;

        private Shift(int add, int staff, int startMeas, int startEdu) {
            this.add = add;
            this.staff = staff;
            this.startMeas = startMeas;
            this.startEdu = startEdu;
        }

        private boolean covers(int measure, int edu) {
            if (compare(measure, edu, startMeas, startEdu) < 0) {
                return false;
            }
            return !bounded || compare(measure, edu, endMeas, endEdu) < 0;
        }
    }

    private final short staves;
    /**
     * Shifts in the order they were activated.
     */
    private final ArrayList<Shift> shifts = new ArrayList<>();

    /**
     * @param staves number of staves of the part; staff arguments count from 0
     */
    OctaveAdd(short staves) {
        this.staves = staves;
    }

    /**
     * Orders two measure/EDU positions.
     */
    private static int compare(int meas1, int edu1, int meas2, int edu2) {
        if (meas1 != meas2) {
            return meas1 < meas2 ? -1 : 1;
        }
        return Integer.compare(edu1, edu2);
    }

    /**
     * Starts a shift on a staff.
     *
     * @param add       octaves added to positions under the shift (negative lowers)
     * @param staff     zero-based staff
     * @param startMeas one-based measure of the start
     * @param startEdu  EDU position of the start in that measure
     */
    void activate(int add, int staff, int startMeas, int startEdu) {
        try {
            if (staff < 0 || staff >= staves) {
                return;
            }
            shifts.add(new Shift(add, staff, startMeas, startEdu));
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OctaveAdd activate");
        }
    }

    /**
     * Ends the open shift of a staff that started at the given position. Without one, the latest
     * open shift of the staff is ended.
     *
     * @param staff     zero-based staff
     * @param startMeas one-based measure where the shift started
     * @param startEdu  EDU position where the shift started
     * @param endMeas   one-based measure of the stop
     * @param endEdu    EDU position of the stop; the shift covers positions before it
     */
    void bound(int staff, int startMeas, int startEdu, int endMeas, int endEdu) {
        try {
            Shift found = null;
            for (Shift shift : shifts) {
                if (shift.staff == staff && !shift.bounded) {
                    if (shift.startMeas == startMeas && shift.startEdu == startEdu) {
                        found = shift;
                        break;
                    }
                    found = shift;  // latest open shift so far
                }
            }
            if (found != null) {
                found.bounded = true;
                found.endMeas = endMeas;
                found.endEdu = endEdu;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OctaveAdd bound");
        }
    }

    /**
     * Drops the shifts that ended in or before the measure, once the measure is done.
     *
     * @param measure one-based measure just finished
     */
    void clearEndOfMeasure(int measure) {
        try {
            for (Iterator<Shift> it = shifts.iterator(); it.hasNext();) {
                Shift shift = it.next();
                if (shift.bounded && shift.endMeas <= measure) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OctaveAdd clearEndOfMeasure");
        }
    }

    /**
     * @param staff   zero-based staff
     * @param measure one-based measure
     * @param edu     EDU position in the measure
     * @return the octaves added at that position, 0 when no shift covers it
     */
    int getAdd(int staff, int measure, int edu) {
        try {
            int add = 0;
            for (Shift shift : shifts) {
                if (shift.staff == staff && shift.covers(measure, edu)) {
                    add += shift.add;
                }
            }
            return add;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OctaveAdd getAdd");
        }
    }
}
