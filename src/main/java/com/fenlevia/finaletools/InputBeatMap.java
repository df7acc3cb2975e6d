/*
 * Gathers, for the measure given by cmper, the lowest and highest x-position seen at each beat
 * offset, plus the measure's left and right edges. It then rewrites that measure's BeatChart
 * records from these values. Callers feed positions through updateMap and updateMeasureRight and
 * set newSystem and startsWithAttributes before calling getWidth or updateBeatChart, which read
 * all of that state. musicSpaceBefore and musicSpaceAfter are static, so one setting applies to
 * every instance. Failures in the main methods are rethrown as DoletRuntimeException tagged with
 * the method name.
 */
package com.fenlevia.finaletools;

import com.fenlevia.util.IntIntHashMap;

import java.util.ArrayList;

/**
 * A beat map collects the minimum and maximum x-positions (EVPU) found for each beat position (EDU)
 * of a measure, and uses them to update the beat chart of that measure.
 */
final class InputBeatMap {

    /**
     * Largest x-position passed to updateMeasureRight; 0 means none yet, and then getWidth returns
     * 0.
     */
    private int measureRight = 0;
    /**
     * Smallest positive x-position seen at beat 0, where 0 means not set yet.
     */
    private int measureLeft = 0;

    private boolean newSystem = false;
    private boolean startsWithAttributes = false;

    private final short cmper;
    /**
     * Static, so set once and then applied by every instance in getWidth and updateBeatChart.
     */
    private static short musicSpaceBefore = 0;
    private static short musicSpaceAfter = 0;

    /**
     * Keyed by beat offset in EDU. Both maps always hold the same keys, because updateMap writes
     * to both on every call.
     */
    private final IntIntHashMap minMap;
    private final IntIntHashMap maxMap;

    private final Pdk fx;
    private final Version version;

    InputBeatMap(Pdk fx, Version version, short cmper) {
        this.fx = fx;
        this.version = version;
        this.cmper = cmper;
        this.minMap = new IntIntHashMap();
        this.maxMap = new IntIntHashMap();
    }

    int getMeasureRight() {
        return measureRight;
    }

    int getMeasureLeft() {
        return measureLeft;
    }

    boolean isNewSystem() {
        return newSystem;
    }

    void setNewSystem(boolean newSystem) {
        this.newSystem = newSystem;
    }

    boolean isStartsWithAttributes() {
        return startsWithAttributes;
    }

    void setStartsWithAttributes(boolean startsWithAttributes) {
        this.startsWithAttributes = startsWithAttributes;
    }

    static short getMusicSpaceBefore() {
        return musicSpaceBefore;
    }

    static void setMusicSpaceBefore(short musicSpaceBefore) {
        InputBeatMap.musicSpaceBefore = musicSpaceBefore;
    }

    static short getMusicSpaceAfter() {
        return musicSpaceAfter;
    }

    static void setMusicSpaceAfter(short musicSpaceAfter) {
        InputBeatMap.musicSpaceAfter = musicSpaceAfter;
    }

    void updateMap(int edu, int evpu) {
        try {
            // Keeps the lowest value for each key, and a key seen for the first time stores evpu
            // in both maps. Example: calls (480, 120) then (480, 100) leave min 100 and max 120.
            if (minMap.containsKey(edu)) {
                if (evpu < minMap.get(edu)) {
                    minMap.put(edu, evpu);
                }
            } else {
                minMap.put(edu, evpu);
            }

            if (maxMap.containsKey(edu)) {
                if (evpu > maxMap.get(edu)) {
                    maxMap.put(edu, evpu);
                }
            } else {
                maxMap.put(edu, evpu);
            }
            // Only beat 0 with a positive position counts, and since 0 means unset, the first such
            // call always sets it. Example: (0, 30) then (0, 20) leave 20, while (0, 0) is
            // ignored.
            if ((edu == 0) && (evpu > 0) && ((measureLeft == 0) || (evpu < measureLeft))) {
                measureLeft = evpu;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBeatMap updateMap");
        }
    }

    void updateMeasureRight(int evpu) {
        // Keeps the maximum, so zero or negative values never move it from its starting 0.
        if (evpu > measureRight) {
            measureRight = evpu;
        }
    }

    int getWidth() {
        try {
            // Width is 0 when nothing was recorded, no right edge is known or beat 0 is missing,
            // which makes updateBeatChart give up.
            if (minMap.size() == 0) {
                return 0;
            } else if ((measureRight == 0) || !minMap.containsKey(0)) {
                return 0;
            }
            // Example with measureRight 500, beat-0 minimum 40, musicSpaceBefore 10 and
            // musicSpaceAfter 5. A new system or leading attributes gives 500 - 40 + 10 + 5 = 475;
            // otherwise the width is 500 - 10 - 5 = 485.
            if (newSystem || startsWithAttributes) {
                return measureRight - minMap.get(0) + musicSpaceBefore + musicSpaceAfter;
            } else {
                return measureRight - musicSpaceBefore - musicSpaceAfter;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBeatMap getWidth");
        }
    }

    boolean containsKey(int key) {
        return minMap.containsKey(key);
    }

    /**
     * No key check is made here; updateBeatChart calls containsKey before it uses this or getMax.
     */
    int getMin(int edu) {
        return minMap.get(edu);
    }

    int getMax(int edu) {
        return maxMap.get(edu);
    }

    int getMin(int edu, int slack) {
        try {
            // Uses the key that closestKeyFromKey returns, and gives -1 when that key lies more
            // than slack EDU from edu. Example with slack 2 and returned key 480: edu 482 gives
            // the stored value, while edu 483 gives -1.
            int newEdu = minMap.closestKeyFromKey(edu);
            if (Math.abs(edu - newEdu) > slack) {
                return -1;
            }
            return minMap.get(newEdu);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBeatMap getMin");
        }
    }

    int getMax(int edu, int slack) {
        try {
            int newEdu = maxMap.closestKeyFromKey(edu);
            if (Math.abs(edu - newEdu) > slack) {
                return -1;
            }
            return maxMap.get(newEdu);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBeatMap getMax");
        }
    }

    /**
     * Returns false without saving anything when data is missing or a beat cannot be matched, and
     * true once every loaded record has been saved.
     */
    boolean updateBeatChart() {
        try {
            if ((minMap.size() == 0) || (maxMap.size() == 0) || (getWidth() <= 0)) {
                return false;
            }

            ArrayList<BeatChart> beatChart = new ArrayList<>();
            BeatChart bc;

            // Read beat chart
            boolean bcOk = true;
            // Records are read with inci 0, 1, 2 and so on until load returns false, so the list
            // ends at the first missing index.
            short inci = 0;
            while (bcOk) {
                bc = new BeatChart(fx, version);
                bcOk = bc.load(cmper, inci);
                if (bcOk) {
                    beatChart.add(bc);
                }
                inci++;
            }
            int len = beatChart.size();
            if (len == 0) {
                return false;
            }

            // Update beat chart
            bc = beatChart.get(0);
            short oldWidth = bc.getPosi();
            short newWidth = (short) getWidth();
            short widthDiff = (short) (newWidth - oldWidth);

            // Measure width
            bc.setPosi(newWidth);
            // Record 0 holds the measure width rather than a beat. It gets the new width as posi
            // and minPos, and its nextPosi is only raised, never lowered.
            bc.setMinPos(newWidth);
            if (bc.getNextPosi() < newWidth) {
                bc.setNextPosi(newWidth);
            }

            BeatChart nextBc = null;
            // Each later record names its beat by dura. posi and minPos come from the highest and
            // lowest x at that beat. nextPosi comes from the highest x at the next record's beat,
            // or from the width for the last record.
            for (int inci1 = 1; inci1 < len; inci1++) {
                bc = beatChart.get(inci1);
                boolean lastInci = (inci1 == (len - 1));
                if (lastInci) {
                    nextBc = beatChart.get(0);
                } else {
                    nextBc = beatChart.get(inci1 + 1);
                }
                int thisEdu = bc.getDura();
                int nextEdu = nextBc.getDura();
                int thisEvpu = 0;
                int nextEvpu = 0;
                int minEvpu = 0;

                if (containsKey(thisEdu)) {
                    thisEvpu = getMax(thisEdu);
                    minEvpu = getMin(thisEdu);
                } else { // Allow slack of 2
                    thisEvpu = getMax(thisEdu, 2);
                    minEvpu = getMin(thisEdu, 2);
                    if (thisEvpu <= 0) { // Bail out and do not adjust values
                        // Returning here skips the save loop, so changes already made in memory,
                        // including record 0's, are dropped.
                        return false;
                    }
                }

                if (lastInci) {
                    // newWidth is already relative to the measure start, which is why the shift
                    // below leaves nextEvpu alone for the last record.
                    nextEvpu = newWidth;
                } else if (containsKey(nextEdu)) {
                    nextEvpu = getMax(nextEdu);
                } else { // Allow slack of 2
                    nextEvpu = getMax(nextEdu, 2);
                    if (nextEvpu <= 0) { // Bail out and do not adjust values
                        return false;
                    }
                }

                // Position is relative, not absolute, so we need to substract music space
                if (newSystem || startsWithAttributes) {
                    // Example with beat-0 minimum 40 and musicSpaceBefore 10: a position of 200
                    // becomes 200 - 40 + 10 = 170 here, or 200 - 10 = 190 in the other branch.
                    int startEvpu = minMap.get(0);
                    thisEvpu -= startEvpu;
                    if (!lastInci) {
                        nextEvpu -= startEvpu;
                    }
                    minEvpu -= startEvpu;

                    thisEvpu += musicSpaceBefore;
                    if (!lastInci) {
                        nextEvpu += musicSpaceBefore;
                    }
                    minEvpu += musicSpaceBefore;
                } else {
                    thisEvpu -= musicSpaceBefore;
                    if (!lastInci) {
                        nextEvpu -= musicSpaceBefore;
                    }
                    minEvpu -= musicSpaceBefore;
                }

                bc.setPosi((short) thisEvpu);
                bc.setNextPosi((short) nextEvpu);
                bc.setMinPos((short) minEvpu);
            }

            // Save modifications
            for (BeatChart bcToSave : beatChart) {
                bcToSave.save();
            }

            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBeatMap updateBeatChart");
        }
    }
}
