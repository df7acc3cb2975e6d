package com.fenlevia.finaletools;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks which instruments, numbered from 1, are shown. Equal display patterns share one staff
 * list cmper through the static cache.
 */
final class InputStaffList {

    private final int instruments;

    /**
     * Index 0 is unused and stays false, because the setters reject it.
     */
    private final boolean[] displayOn;

    /**
     * Holds one cmper per display pattern within a document. equals and hashCode depend on
     * displayOn, so a list must not change after it is cached. clear() empties the cache.
     */
    private static final Map<InputStaffList, Short> listCmpers = new HashMap<>();

    private final Pdk fx;

    private final Version version;

    /**
     * Constructor
     * @param fx Finale object
     * @param instruments Number of instruments to keep track of
     */
    InputStaffList(Pdk fx,Version version, int instruments) {
        this.fx=fx;
        this.version=version;
        this.instruments = instruments;
        displayOn = new boolean[instruments + 1];
    }

    /**
     * Returns the number of instruments
     * @return number of instruments
     */
    int getInstruments() {
        return instruments;
    }

    /**
     * Gets the display status of an instrument within a section
     * @param instrument instrument to check
     * @return true if the instrument is displayed
     */
    boolean isDisplayOn(int instrument) {
        if (instrument > 0 && instrument <= instruments)
            return displayOn[instrument];
        else
            return false;
    }

    /**
     * Sets the display status of a single instrument in a list of instruments
     * @param instrument instrument to set
     * @param value true if the instrument is on
     */
    void setDisplayOn(int instrument, boolean value) {
        if (instrument > 0 && instrument <= instruments)
            displayOn[instrument] = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InputStaffList that = (InputStaffList) o;
        return sameList(that);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(instruments);
        for (int i = 0; i < instruments; i++) {
            result = 31 * result + Boolean.hashCode(displayOn[i]);
        }
        return result;
    }

    /**
     * Returns true if two InputStaffList objects are the same (display test)
     * @param list list to test
     * @return true if the list is the same, false otherwise
     */
    boolean sameList(InputStaffList list) {
        if (instruments != list.instruments)
            return false;
        for (int i = 0; i <= instruments; i++)
            if (displayOn[i] != list.displayOn[i])
                return false;
        return true;
    }

    /**
     * Gets the number of instruments displayed
     * @return the number of instruments displayed
     */
    int getCount() {
        int count = 0;
        for (int i = 1; i <= instruments; i++)
            if (displayOn[i])
                count++;
        return count;
    }

    /**
     * Returns the score StaffListScore cmper associated with this input list,
     * creating a set of StaffListScore and StaffListParts objects if necessary.
     * If more than six instruments are enabled for display, the first six are
     * assigned to the score and the parts objects (staff list block 1) and
     * any remaining are assigned to iterative pairs of score and part objects.
     * @return StaffList cmper pointing to display list, or 0 if none is necessary
     */
    short createStaffLists() {
        short cmper; // Iterated staff list cmper
        try {
            // An identical pattern reuses the staff lists already created for it.
            if (listCmpers.containsKey(this))
                return listCmpers.get(this);

            cmper = -1;
            short thisInciCount = 0; // Iterated staff list inci (must start at 0)

            StaffListScore dc = null;
            StaffListParts dcParts = null;
            short i;

            // Staves go into blocks of six. Each full block is created using the cmper returned so
            // far, starting from -1. For example, eight shown instruments make one block of six
            // and then a block of two.
            for (i = 1; i <= instruments; i++) {
                if (displayOn[i]) {
                    // this creates the new StaffListScore object.
                    if (thisInciCount == 0) {
                        dc = new StaffListScore(fx);
                        dcParts = new StaffListParts(fx);
                    }
                    dc.setStaves(thisInciCount, i);
                    dcParts.setStaves(thisInciCount, i);
                    thisInciCount++;
                    if (thisInciCount == 6) {
                        boolean ok = dc.create(cmper, (short)-1);
                        if (!ok)
                            return 0;
                        cmper = dc.getCmper();
                        dcParts.create(cmper, (short)-1);
                        thisInciCount = 0;
                    }
                }
            }
            if (dc != null) {
                if (thisInciCount > 0) {
                    boolean ok = dc.create(cmper, (short)-1);
                    if (!ok)
                        return 0;
                    cmper = dc.getCmper();
                    if (thisInciCount == 6) {
                        dcParts.create(cmper, (short)-1);
                        dcParts = new StaffListParts(fx);
                        dcParts.setStaves(0, (short)-1);
                    } else {
                        // A -1 entry after the last staff ends the parts list.
                        dcParts.setStaves(thisInciCount, (short)-1);
                    }
                    dcParts.create(cmper, (short)-1);
                } else if (cmper != -1) {
                    dcParts.setStaves(0, (short)-1);
                    dcParts.create(cmper, (short)-1);
                }
            }

            // The name and the forced parts list are created only once per cmper, because the
            // cache is filled here first.
            if (cmper != -1) {
                listCmpers.put(this, cmper);

                // Give the staff list a name
                StaffListName dcName = new StaffListName(fx, version);
                Object[] arguments = {Short.toString(cmper)};
                dcName.setText(fx.formatMessage("StaffListName", arguments));
                dcName.create(cmper);

                // Forced staff list for parts
                StaffListForceParts io = new StaffListForceParts(fx);
                io.setStaves(0, (short)-1);
                io.create(cmper, (short)-1);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputStaffList createStaffLists");
        }
        // 0 means no list was created, for example when no instrument is shown.
        return (cmper == -1) ? (short)0 : cmper;
    }

    /**
     * Clears the list of cmpers used.
     * Call before processing each musicxml XML document
     */
    static void clear() {
        listCmpers.clear();
    }
}
