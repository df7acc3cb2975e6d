package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Super class for CategoryStaffLists */
@SuppressWarnings({"UnnecessaryLocalVariable", "WeakerAccess"})
abstract class StaffList extends Other {
    // One record holds six entries, and a longer list continues at the next inci of the same
    // cmper. A 0 entry ends the list. Positive entries are instrument cmpers and negative entries
    // are the codes below.
    private final short[] staves = {0, 0, 0, 0, 0, 0};
    private final Pdk fx;

    static final short TOP_STAFF = -1;
    static final short BOTTOM_STAFF = -2;
    // ALL_STAVES is never expanded here. getSlots and getInstSet drop it.
    static final short ALL_STAVES = -3;

    StaffList(Pdk fx, Extag tag) {
        super(fx, tag);
        this.fx = fx;
    }


    // Getters and setters
    final short getStaves(int index) {
        return staves[index];
    }

    // There is no range check, so the index must be 0-5.
    final void setStaves(int index, short staffCmper) {
        staves[index] = staffCmper;
    }

    void clearStaves() {
        for (int i = 0; i < 6; ++i) {
            staves[i] = 0;
        }
    }


    /**
     * Returns slot numbers in list order, translating special values TOP_STAFF and BOTTOM_STAFF using the given
     * slot parameters.
     */
    short[] getSlots(short staffListCmper, short topSlot, short bottomSlot) {
        // Walks inci 0, 1, 2 and so on, loading into this object, until load fails or a 0 entry
        // appears. List order and duplicates are kept.
        try {
            short[] result = null;
            ArrayList<Short> slots = new ArrayList<>();

            int inci = 0;
            boolean ok;
            while (true) {
                ok = load(staffListCmper, (short) inci);
                if (!ok) break;

                // look for the 0 staff, indicating the end of the list
                boolean end = false;
                short slot;
                for (int i = 0; i < 6; ++i) {
                    short cmper = staves[i];
                    if (cmper == 0) {
                        end = true;
                        break;
                    } else if (cmper > 0) {
                        slot = fx.instToSlot(cmper);
                    } else if (cmper == TOP_STAFF) {
                        slot = topSlot;
                    } else if (cmper == BOTTOM_STAFF) {
                        slot = bottomSlot;
                    } else {    // -3
                        slot = 0;
                    }

                    // Drops ALL_STAVES, any other negative entry, and any slot of 0 or below,
                    // including a non-positive topSlot, bottomSlot or instToSlot result.
                    if (slot > 0) slots.add(slot);
                }
                if (end) break;

                ++inci;
            }

            int len = slots.size();
            result = new short[len];
            for (int i = 0; i < len; ++i) {
                result[i] = slots.get(i);
            }

            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList getSlots");
        }
    }


    /**
     * Returns the set of instruments, translating special values TOP_STAFF and BOTTOM_STAFF using the given
     * instruments parameters.
     */
    Set<Short> getInstSet(short staffListCmper, short topInst, short bottomInst) {
        // Same walk as getSlots, but the result has no order and duplicates collapse.
        try {

            Set<Short> newSet = new HashSet<>();

            int inci = 0;
            boolean ok;
            while (true) {
                ok = load(staffListCmper, (short) inci);
                if (!ok) return newSet;

                // look for the 0 staff, indicating the end of the list
                for (int i = 0; i < 6; ++i) {
                    short cmper = staves[i];
                    if (cmper == 0) return newSet;

                    if (cmper == TOP_STAFF) {
                        cmper = topInst;
                    } else if (cmper == BOTTOM_STAFF) {
                        cmper = bottomInst;
                    } else if (cmper == ALL_STAVES) {
                        cmper = 0;
                    }
                    // Drops ALL_STAVES, unknown negative entries and a non-positive topInst or
                    // bottomInst.
                    if (cmper > 0) {
                        newSet.add(cmper);
                    }
                }
                ++inci;
            }

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList getInstSet");
        }
    }

    /** 
     * Returns TRUE only if this StaffList is comprised of only the TOP_STAFF item. 
     */
    boolean isTopStaffOnly() {
        // An empty list gives false. Repeated TOP_STAFF entries still count as top only, and any
        // other entry returns false at once.
        try {
            int inci = 0;
            boolean ok;
            boolean topStaffFound = false;
            while (true) {
                // Reads from this object's own cmper, so that cmper must already be set.
                ok = load(this.getCmper(), (short) inci);
                if (!ok) break;

                // look for the 0 staff, indicating the end of the list
                for (int i = 0; i < 6; ++i) {
                    short cmper = staves[i];
                    if (cmper == 0)
                        return topStaffFound;
                    if (cmper == TOP_STAFF)
                        topStaffFound = true;
                    else
                        return false;
                }
                ++inci;
            }
            return topStaffFound;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList isTopStaffOnly");
        }
    }

    /** 
     * Returns TRUE if **this** StaffList incorporates TOP_STAFF somewhere in its list. 
     */
    boolean isIncludesTopStaff() {
        try {
            int inci = 0;
            boolean ok;
            while (true) {
                // Stops at the first TOP_STAFF or at the terminator, whichever comes first.
                ok = load(this.getCmper(), (short) inci);
                if (!ok) break;

                // look for the 0 staff, indicating the end of the list
                for (int i = 0; i < 6; ++i) {
                    short cmper = staves[i];
                    if (cmper == 0) {
                        return false;
                    } else if (cmper == TOP_STAFF) {
                        return true;
                    }
                }
                ++inci;
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList isIncludesTopStaff");
        }
    }

    /**
     * Compares **this** StaffList's value with the set passed in. No special values like TOP or BOTTOM
     * staves/instruments are translated; all non-zero entries in the staves array are compared as stored.
     */
    boolean matchesSet(Set<Short> matchValues) {
        // Collects stored values with negatives included, so a TOP_STAFF entry only matches -1 in
        // matchValues. An empty list equals only an empty set. A null matchValues throws and is
        // wrapped.
        try {
            int inci = 0;
            boolean ok = true;
            Set<Short> listValues = new HashSet<>();
            while (ok) {
                ok = load(this.getCmper(), (short) inci);
                if (!ok) break;

                // look for the 0 staff, indicating the end of the list
                for (int i = 0; i < 6; ++i) {
                    short cmper = staves[i];
                    if (cmper == 0) {
                        ok = false;
                        break;
                    }
                    listValues.add(cmper);
                }
                ++inci;
            }

            return matchValues.equals(listValues);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList matchesSet");
        }
    }

    /** 
     * Returns the score Category's RetrieveId where CategoryStaffListScore==TOP_STAFF and
     * CategoryStaffListParts==TOP_STAFF or -1.
     */
    static short getCategoryTopStaffOnlyCmper(Pdk fx) {
        try {
            CategoryStaffListScore cs = new CategoryStaffListScore(fx);
            CategoryStaffListParts cp = new CategoryStaffListParts(fx);

            short scoreCmper = 0;
            // 32767 is the largest short, so the scan reaches every score cmper. scoreCmper is
            // saved before isTopStaffOnly reloads cs and is passed back to next as the starting
            // point.
            while (cs.next(scoreCmper, (short) 32767)) {
                scoreCmper = cs.getCmper();
                if (cs.isTopStaffOnly()) {
                    // The parts list must exist at the same cmper, with inci 0 loaded first.
                    boolean ok = cp.load(scoreCmper, (short) 0);
                    if (ok) {
                        if (cp.isTopStaffOnly()) return scoreCmper;
                    }
                }
            }

            // Returned when no category qualifies.
            return -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList getCategoryTopStaffOnlyCmper");
        }
    }

    /** 
     * Get the category whose ScoreStaffList matches the passed set and whose PartsStaffList is TOP_STAFF only, or -1. 
     */
    static short getCategoryMatchingSet(Pdk fx, Set<Short> values) {
        try {
            /*	For each score category. If the score staff group matches the set and the parts group
                holds only the top staff, we have a category */
            CategoryStaffListScore cs = new CategoryStaffListScore(fx);
            CategoryStaffListParts cp = new CategoryStaffListParts(fx);

            short scoreCmper = 0;
            // Same scan as getCategoryTopStaffOnlyCmper, but the score list must equal values
            // exactly.
            while (cs.next(scoreCmper, (short) 32767)) {
                scoreCmper = cs.getCmper();
                if (cs.matchesSet(values)) {
                    boolean ok = cp.load(scoreCmper, (short) 0);
                    if (ok) {
                        if (cp.isTopStaffOnly()) return scoreCmper;
                    }
                }
            }

            return -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffList getCategoryMatchingSet");
        }
    }
}
