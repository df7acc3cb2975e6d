/*
 * Reads and writes staff lists for the score category, where each record (inci) holds six staff
 * slots. getSet gathers the staves of consecutive records into a set. createNewListFromSet spreads
 * a set over consecutive records of the first unused list and saves each record as it fills.
 */
package com.fenlevia.finaletools;

import java.util.HashSet;
import java.util.Set;

class CategoryStaffListScore extends StaffList {

    CategoryStaffListScore(Pdk fx) {
        super(fx, Extag.OT_CATEGORY_STAFF_LIST_SCORE);
    }

    static Set<Short> getSet(Pdk fx, short cmper) {
        try {
            Set<Short> newSet = new HashSet<>();
            CategoryStaffListScore cs = new CategoryStaffListScore(fx);
            short inci = 0;
            boolean ok;
            // Reading stops when the next inci fails to load or at the first zero slot, even if
            // that zero falls in the middle of a record.
            while (true) {
                ok = cs.load(cmper, inci);
                if (!ok) {
                    break;
                }
                boolean zeroFound = false;
                for (int i = 0; i < 6; ++i) {
                    short inst = cs.getStaves(i);
                    if (inst == 0) {
                        zeroFound = true;
                        break;
                    } else {
                        newSet.add(inst);
                    }
                }
                if (zeroFound) {
                    break;
                }
                ++inci;
            }
            return newSet;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "CategoryStaffListScore getSet");
        }
    }
    /**
     * @param set
     * @param fx
     * @param version
     * @return cmper of new list if one was actually created. Otherwise return
     * -1;
     */
    static short createNewListFromSet(Set<Short> set, Pdk fx, Version version) {
        try {
            short cmper = MarkingCategory.getFirstUnusedStaffList(fx, version);
            short inci = 0;
            CategoryStaffListScore cs = new CategoryStaffListScore(fx);
            // Nothing is written unless record 0 of the chosen list loads.
            boolean ok = cs.load(cmper, inci);
            if (!ok) {
                return -1;
            }
            boolean atLeastOneInciSaved = false;
            int index = 0;
            cs.clearStaves();
            // Staves are placed in the set's iteration order, which a HashSet does not define.
            for (short value : set) {
                cs.setStaves(index, value);
                // Example with 8 staves: the first six fill inci 0, which is saved when index
                // reaches 5; inci 1 is then loaded and cleared, takes the last two, and is saved
                // as leftover with index=2. With exactly 6 staves, index ends at 0 and no extra
                // save happens.
                if (index == 5) {
                    ok = cs.save();
                    if (!ok) {
                        break;
                    }
                    atLeastOneInciSaved = true;
                    index = 0;
                    ++inci;
                    ok = cs.load(cmper, inci);
                    if (!ok) {
                        break;
                    }
                    cs.clearStaves();
                } else {
                    ++index;
                }
            }

            if (ok && index > 0) {
                //leftover
                ok = cs.save();
                if (ok) {
                    atLeastOneInciSaved = true;
                }
            }
            // Returns -1 when no record was saved, even if the first load succeeded.
            return atLeastOneInciSaved ? cmper : (short) -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "CategoryStaffListScore createNewListFromSet");
        }
    }
}
