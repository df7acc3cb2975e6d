package com.fenlevia.finaletools;

/**
 * Applies the display pattern of one repeat item, identified by type, cmper and inci, as a staff
 * list on that item.
 */
final class InputStaffListAssign {

    private final String type;

    private final short cmper;

    private final short inci;

    private final Pdk fx;
    private final Version version;
    private final InputStaffList list;

    /**
     * Constructor
     * @param type The type of expression we're applying
     * @param cmper The cmper of the expression
     * @param inci The inci of the expression
     * @param instruments number of instruments in the score
     */
    InputStaffListAssign(Pdk fx,Version version,String type, short cmper, short inci, int instruments) {
        this.type = type;
        this.cmper = cmper;
        this.inci = inci;
        this.fx=fx;
        this.version=version;
        list = new InputStaffList(fx,version,instruments);
    }

    /**
     * Returns the type code for the expression this staff list is associated with
     * @return the type code
     */
    String getType() {
        return type;
    }

    /**
     * Returns the cmper value of the expression this staff list is associated with
     * @return the cmper code
     */
    short getCmper() {
        return cmper;
    }

    /**
     * Returns the inci value of the expression this staff list is associated with
     * @return the inci code
     */
    short getInci() {
        return inci;
    }

    /**
     * Gets the number of instruments displayed
     * @return the number of instruments displayed
     */
    int getCount() {
        return list.getCount();
    }

    /**
     * Gets the display status of an instrument within a section
     * @param instrument instrument to check
     * @return true if the instrument is displayed
     */
    boolean isDisplayOn(int instrument) {
        return list.isDisplayOn(instrument);
    }

    /**
     * Sets the display status of a single instrument in a list of instruments
     * @param instrument instrument to set
     * @param value true if the instrument is on
     */
    void setDisplayOn(int instrument, boolean value) {
        list.setDisplayOn(instrument, value);
    }

    /**
     * Converts the staff status list to a staff list and assigns that list to an expression
     * @param onCount number displayed in this block
     * @param offCount number suppressed in this block
     */
    void assignStaffList(int onCount, int offCount) {
        try {
            short dcCmper;
            int listCount = list.getCount();
            // No shown staff leaves the item unchanged.
            if (listCount == 0)
                return;

            boolean setTopStaffOnly = (listCount == 1);
            // A single shown staff uses the top-staff-only setting with list 0 instead of creating
            // a staff list.
            if (setTopStaffOnly)
                dcCmper = 0;
            else {
                // When every staff in the block is shown, list 0 is assigned and no staff list is
                // created. For example, onCount 4, offCount 0 and four shown give 0.
                if (offCount == 0 && listCount == onCount)
                    dcCmper = 0;
                else
                    dcCmper = list.createStaffLists();
                // A createStaffLists() result of 0 means no list exists, so the item is left
                // unchanged.
                if (dcCmper <= 0 && !(offCount == 0 && listCount == onCount))
                    return;
            }
            TextRepeat ru;
            EndingRepeat es;
            boolean ok;
            // Only "RU" items load by cmper and inci; "BR" and "ES" load by cmper alone. Other
            // types are ignored.
            switch(type){
                case "RU":
                    ru = new TextRepeat(fx,version);
                    ok = ru.load(cmper, inci);
                    if (ok) {
                        if (setTopStaffOnly) {
                            ru.setTopStaffOnly(true);
                            ru.setStaffList((short) 0);
                        } else {
                            ru.setStaffList(dcCmper);
                            ru.setTopStaffOnly(false);
                        }
                        ru.save();
                    }
                    break;
                case "BR":
                    BackwardRepeat br= new BackwardRepeat(fx, version);
                    ok = br.load(cmper);
                    if (ok) {
                        if (setTopStaffOnly) {
                            br.setTopStaffOnly(true);
                            br.setStaffList((short) 0);
                        } else {
                            br.setStaffList(dcCmper);
                            br.setTopStaffOnly(false);
                        }
                        br.save();
                    }
                    break;
                case "ES":
                    es = new EndingRepeat(fx, version);
                    ok = es.load(cmper);
                    if (ok) {
                        if (setTopStaffOnly) {
                            es.setTopStaffOnly(true);
                            es.setStaffList((short) 0);
                        } else {
                            es.setStaffList(dcCmper);
                            es.setTopStaffOnly(false);
                        }
                        es.save();
                    }
                    break;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputStaffListAssign assignStaffList");
        }
    }

}
