/*
 * Builds the list of staff group specs to write as XML, dropping duplicates. initialize() first
 * collects the staff group IDs used by multi-staff instrument groups. It then walks the group
 * specs and clamps each one's instrument range to slots 1..instruments. Per-start-slot lists are
 * used to find duplicates via sameForXml, and a per-slot record holds the start measure of the
 * last group placed there. When a duplicate appears, it may replace the earlier group in place.
 * getCount and getGroup read the result after initialize().
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

final class OutputGroups {
    private final Pdk fx;
    private final Version version;
    private final Document doc;
    private final short instruments;
    /**
     * Indexed by slot 1..instruments. Zero means no accepted group covers the slot yet.
     */
    private final short[] firstMeas;
    /**
     * One list per slot. Each group is filed under its clamped first slot, and duplicates are
     * looked for only among groups filed under the same slot.
     */
    private final ArrayList<ArrayList<GroupSpec>> groupsPerStartSlot;
    private final ArrayList<GroupSpec> globalGroups = new ArrayList<>();

    OutputGroups(Pdk fx, Version version, Document doc, short instruments) {
        this.fx = fx;
        this.version = version;
        this.doc = doc;
        this.instruments = instruments;
        this.firstMeas = new short[instruments + 1];
        this.groupsPerStartSlot = new ArrayList<>(instruments + 1);

        for (int i = 0; i <= instruments; ++i) {
            this.groupsPerStartSlot.add(new ArrayList<>());
        }
    }

    /**
     * Returns the index within the first slot's list of a group equal by sameForXml. Returns -1
     * when there is none or when the slot is outside 0..instruments.
     */
    private int duplicateFound(GroupSpec ng, int firstSlot) {
        try {
            if (firstSlot >= 0 && firstSlot <= this.instruments) {
                if (this.groupsPerStartSlot.get(firstSlot).isEmpty()) {
                    return -1;
                } else {
                    int len = this.groupsPerStartSlot.get(firstSlot).size();

                    for (int i = 0; i < len; ++i) {
                        GroupSpec existingNg = this.groupsPerStartSlot.get(firstSlot).get(i);
                        if (ng.sameForXml(existingNg)) {
                            return i;
                        }
                    }

                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGroups duplicateFound");
        }
    }

    void initialize() {
        try {
            boolean ngOK = true;
            short ngCmper1 = 0;
            short ngCmper2 = 0;
            Set<Short> multiStaffGroupSpec = new HashSet<>();
            MultiStaffInstGroup mg = new MultiStaffInstGroup(this.fx);
            boolean mgOK = true;

            short mgCmper = 0;
            // Stops when next fails or when the cmper does not advance past the previous one. Each
            // visited group contributes its staff group ID.
            while (mgOK) {
                mgOK = mg.next(mgCmper);
                if (mgOK) {
                    if (mg.getCmper() == mgCmper) {
                        mgOK = false;
                    } else {
                        mgCmper = mg.getCmper();
                        multiStaffGroupSpec.add(mg.getStaffGroupID());
                    }
                }
            }

            while (ngOK) {
                GroupSpec ng = new GroupSpec(this.fx, this.version);
                ng.setDocument(this.doc);
                // Continues from the last cmper pair. Once a spec with cmper1 > 0 is returned, the
                // loop stops and that spec is not processed, so only cmper1 == 0 groups are kept.
                ngOK = ng.next(ngCmper1, ngCmper2);
                if (ngOK) {
                    ngCmper1 = ng.getCmper1();
                    ngCmper2 = ng.getCmper2();
                    if (ngCmper1 > 0) {
                        ngOK = false;
                    }
                }

                // Specs with a start measure of 0 or less are ignored.
                if (ngOK && ng.getStartMeas() > 0) {
                    short firstSlot = this.fx.instToSlot(ng.getStartInst());
                    short endSlot = this.fx.instToSlot(ng.getEndInst());
                    if (firstSlot < 1) {
                        firstSlot = 1;
                    }

                    if (endSlot > this.instruments) {
                        endSlot = this.instruments;
                    }

                    // A group that is not a multi-staff group and starts after measure 1 is added
                    // only if every covered slot is either unset or already starts at the same
                    // measure. For example, slots 2..3 holding 1 reject a group starting at 5.
                    // Duplicates found on this path are dropped.
                    if (!multiStaffGroupSpec.contains(ngCmper2) && ng.getStartMeas() != 1) {
                        boolean okToAdd = true;

                        for (int i = firstSlot; i <= endSlot; ++i) {
                            if (this.firstMeas[i] != 0 && this.firstMeas[i] != ng.getStartMeas()) {
                                okToAdd = false;
                                break;
                            }
                        }

                        if (okToAdd) {
                            int duplicateIndex = this.duplicateFound(ng, firstSlot);
                            if (duplicateIndex < 0) {
                                this.globalGroups.add(ng);
                                this.groupsPerStartSlot.get(firstSlot).add(ng);

                                for (int i = firstSlot; i <= endSlot; ++i) {
                                    this.firstMeas[i] = ng.getStartMeas();
                                }
                            }
                        }
                    } else {
                        int duplicateIndex = this.duplicateFound(ng, firstSlot);
                        if (duplicateIndex < 0) {
                            this.globalGroups.add(ng);
                            this.groupsPerStartSlot.get(firstSlot).add(ng);

                            for (int i = firstSlot; i <= endSlot; ++i) {
                                this.firstMeas[i] = ng.getStartMeas();
                            }
                        } else {
                            GroupSpec oldNg = this.groupsPerStartSlot.get(firstSlot).get(duplicateIndex);
                            // A duplicate replaces the old group if it starts at measure 1 and the
                            // old one does not, or if its cmper2 is a multi-staff staff group ID
                            // and the old group does not start at measure 1 or the new one does.
                            boolean replaceNg = ng.getStartMeas() == 1 && oldNg.getStartMeas() != 1;
                            if (!replaceNg) {
                                replaceNg = multiStaffGroupSpec.contains(ng.getCmper2()) && (ng.getStartMeas() == 1 || oldNg.getStartMeas() != 1);
                            }

                            if (replaceNg) {
                                // Finds the old group in the global list by its cmper pair, so
                                // that the replacement keeps the old group's position in output
                                // order.
                                int globalGroupIndex = -1;
                                int len = this.globalGroups.size();

                                for (int i = 0; i < len; ++i) {
                                    GroupSpec globalGroup = this.globalGroups.get(i);
                                    if (globalGroup.getCmper1() == oldNg.getCmper1() && globalGroup.getCmper2() == oldNg.getCmper2()) {
                                        globalGroupIndex = i;
                                        break;
                                    }
                                }

                                this.groupsPerStartSlot.get(firstSlot).set(duplicateIndex, ng);
                                // The slot start measures are updated only when the old group was
                                // found in the global list.
                                if (globalGroupIndex >= 0) {
                                    this.globalGroups.set(globalGroupIndex, ng);

                                    for (int i = firstSlot; i <= endSlot; ++i) {
                                        this.firstMeas[i] = ng.getStartMeas();
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGroups initialize");
        }
    }

    int getCount() {
        try {
            if (this.globalGroups == null) {
                return 0;
            } else {
                return this.globalGroups.size();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGroups getCount");
        }
    }

    /**
     * Returns null for an index outside 0..getCount()-1.
     */
    GroupSpec getGroup(int i) {
        try {
            if (this.globalGroups == null) {
                return null;
            } else if (i >= 0 && i < this.globalGroups.size()) {
                return this.globalGroups.get(i);
            } else {
                return null;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGroups getGroup");
        }
    }
}
