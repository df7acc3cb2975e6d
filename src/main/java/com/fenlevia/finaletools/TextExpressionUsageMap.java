/*
 * Records, for three text expression categories, which expression assignments (cmper plus
 * incident) point at each text definition cmper, and later writes a new staff list into every
 * recorded assignment of one definition. The static updateUsage and postProcessUsages route by
 * category ID to one of three static instances, and both ignore any other category ID. Because
 * those instances are static, usages accumulate across calls until clearAll empties them.
 * postProcessUsages only finds what updateUsage recorded earlier for the same category and
 * dtCmper.
 */
package com.fenlevia.finaletools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class TextExpressionUsageMap {

    private final short categoryID;
    /**
     * Keyed by text definition cmper; each set holds distinct assignment IDs, and
     * ExpressionAssignmentID's equals and hashCode decide which are duplicates.
     */
    private final Map<Short, Set<ExpressionAssignmentID>> map;

    TextExpressionUsageMap(short categoryID) {
        this.categoryID = categoryID;
        this.map = new HashMap<>();
    }

    private Set<ExpressionAssignmentID> get(short key) {
        return map.get(key);
    }

    private void postProcessUsages(short dtCmper, short newStaffListCmper, Pdk fx, Version version) {
        try {
            // One ExpressionAssign is reused: each load overwrites its fields before the staff
            // list is changed and saved.
            ExpressionAssign dy = new ExpressionAssign(fx, version);
            // If dtCmper was never recorded this returns null, and the loop's NullPointerException
            // is rethrown below as DoletRuntimeException.
            Set<ExpressionAssignmentID> dyInstances = this.get(dtCmper);
            for (ExpressionAssignmentID assignment : dyInstances) {
                boolean dyOK = dy.load(assignment.getCmper(), assignment.getInci());
                // A failed load skips that assignment silently, so it keeps its old staff list.
                if (dyOK) {
                    dy.setStaffList(newStaffListCmper);
                    // The staff list is set before save so the stored record carries the new
                    // value; a save failure ends the loop and is rethrown.
                    dy.save();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TextExpressionUsageMap postProcessUsages");
        }
    }

    boolean isEmpty() {
        return map.isEmpty();
    }

    void clear() {
        map.clear();
    }

    // Merge a new value into the map:
    //   if the key is found - add it to its Set (Set.add ignores dupes)
    //   if the key is new - create a new Set holding the value
    void updateMap(short key, ExpressionAssignmentID newValue) {
        try {
            if (map.containsKey(key)) {
                Set<ExpressionAssignmentID> values = map.get(key);
                values.add(newValue);
            } else {
                Set<ExpressionAssignmentID> newSet = new HashSet<>();
                newSet.add(newValue);
                map.put(key, newSet);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TextExpressionUsageMap updateMap");
        }
    }

/////////////////////////////////////////
// STATIC PART
/////////////////////////////////////////

    // One usage map per tracked text expression category
    private static TextExpressionUsageMap rehearsalMarkUsages = new TextExpressionUsageMap((short) 6);
    private static TextExpressionUsageMap tempoMarkUsages = new TextExpressionUsageMap((short) 2);
    private static TextExpressionUsageMap tempoAlterationUsages = new TextExpressionUsageMap((short) 3);

    // Remember how {dtCmper} is referenced by expression assignments of the given category
    static void updateUsage(short categoryID, short dtCmper, short dyCmper, short dyInci) {
        ExpressionAssignmentID assignmentID = new ExpressionAssignmentID(dyCmper, dyInci);

        if (categoryID == InputText.getCategoryTempoMarks()) {
            tempoMarkUsages.updateMap(dtCmper, assignmentID);

        } else if (categoryID == InputText.getCategoryTempoAlterations()) {
            tempoAlterationUsages.updateMap(dtCmper, assignmentID);

        } else if (categoryID == InputText.getCategoryRehearsalMarks()) {
            rehearsalMarkUsages.updateMap(dtCmper, assignmentID);
        }
    }

    // Assign the new staff list to every accumulated assignment of {dtCmper}
    static void postProcessUsages(short categoryID, short dtCmper, short newStaffListCmper, Pdk fx, Version version) {
        if (categoryID == InputText.getCategoryTempoMarks()) {
            tempoMarkUsages.postProcessUsages(dtCmper, newStaffListCmper, fx, version);

        } else if (categoryID == InputText.getCategoryTempoAlterations()) {
            tempoAlterationUsages.postProcessUsages(dtCmper, newStaffListCmper, fx, version);

        } else if (categoryID == InputText.getCategoryRehearsalMarks()) {
            rehearsalMarkUsages.postProcessUsages(dtCmper, newStaffListCmper, fx, version);
        }
    }

    /**
     * Empties all three maps; entries left over would otherwise be rewritten by a later
     * postProcessUsages call for the same category and dtCmper.
     */
    static void clearAll() {
        rehearsalMarkUsages.clear();
        tempoMarkUsages.clear();
        tempoAlterationUsages.clear();
    }

}
