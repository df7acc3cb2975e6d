package com.fenlevia.finaletools;

import java.util.ArrayList;

/**
 * The staff layout of one staff system as the MusicXML gives it: the distance above each staff
 * (staff-distance), each staff's size (staff-size) and the system's own margins and distances
 * (system-layout). Layout keeps one per system; index 0 is the global set from the defaults, which
 * every system starts from. Staves are indexed by Finale staff (inst) minus 1.
 */
final class StaffSet {

    /**
     * Marks a value the MusicXML did not give.
     */
    static final double NOT_GIVEN = Double.NaN;

    /**
     * The gap below a staff and above the next, in EVPUs, used when nothing gives one.
     */
    private static final double DEFAULT_STAFF_GAP_EVPUS = 176.0;

    private final Pdk fx;
    private final Version version;
    private final short system;
    private final StaffSet global;
    /**
     * Tenths between the bottom line of the staff above and this staff's top line.
     */
    private final ArrayList<Double> staffDistances = new ArrayList<>();
    private final ArrayList<Short> staffPercents = new ArrayList<>();
    private final ArrayList<Boolean> staffHidden = new ArrayList<>();
    private double leftMargin = NOT_GIVEN;
    private double rightMargin = NOT_GIVEN;
    private double systemDistance = NOT_GIVEN;
    private double topSystemDistance = NOT_GIVEN;
    private boolean firstOnPage = false;
    /**
     * The gap in EVPUs between staves that have no distance.
     */
    private double defaultGap = DEFAULT_STAFF_GAP_EVPUS;

    /**
     * A set for system, starting as a copy of from (the previous system or the global set), or
     * empty without one. global is the set of index 0, null for the global set itself.
     */
    StaffSet(Pdk fx, Version version, short system, StaffSet from, StaffSet global) {
        this.fx = fx;
        this.version = version;
        this.system = system;
        this.global = global;
        if (from != null) {
            staffDistances.addAll(from.staffDistances);
            staffPercents.addAll(from.staffPercents);
            staffHidden.addAll(from.staffHidden);
            leftMargin = from.leftMargin;
            rightMargin = from.rightMargin;
            systemDistance = from.systemDistance;
            topSystemDistance = from.topSystemDistance;
            defaultGap = from.defaultGap;
        }
    }

    /**
     * @return the number of staves this set holds values for; staves past it are at 100%
     */
    int getMaxInci() {
        return Math.max(staffDistances.size(), staffPercents.size());
    }

    /**
     * @return the size of the staff at index (inst - 1) in percent
     */
    int getStaffPercent(int index) {
        if (index < 0 || index >= staffPercents.size()) {
            return 100;
        }
        return staffPercents.get(index);
    }

    void setStaffPercent(int index, short percent) {
        grow(index);
        staffPercents.set(index, percent > 0 ? percent : (short) 100);
    }

    /**
     * @return whether the staff at index is hidden in the system (print-object="no")
     */
    boolean isStaffHidden(int index) {
        return index >= 0 && index < staffHidden.size() && staffHidden.get(index);
    }

    void setStaffHidden(int index, boolean hidden) {
        grow(index);
        staffHidden.set(index, hidden);
    }

    /**
     * @return tenths above the staff at index, or NOT_GIVEN
     */
    double getStaffDistance(int index) {
        if (index < 0 || index >= staffDistances.size()) {
            return NOT_GIVEN;
        }
        return staffDistances.get(index);
    }

    void setStaffDistance(int index, double tenths) {
        grow(index);
        staffDistances.set(index, tenths);
    }

    void setLeftMargin(double tenths) {
        this.leftMargin = tenths;
    }

    void setRightMargin(double tenths) {
        this.rightMargin = tenths;
    }

    void setSystemDistance(double tenths) {
        this.systemDistance = tenths;
    }

    void setTopSystemDistance(double tenths) {
        this.topSystemDistance = tenths;
    }

    double getLeftMargin() {
        return leftMargin;
    }

    double getRightMargin() {
        return rightMargin;
    }

    double getSystemDistance() {
        return systemDistance;
    }

    double getTopSystemDistance() {
        return topSystemDistance;
    }

    /**
     * @param evpus the gap between staves that have no distance, e.g. the document's default
     */
    void setDefaultGap(double evpus) {
        if (evpus > 0.0) {
            this.defaultGap = evpus;
        }
    }

    /**
     * Marks the system as the first of a page, whose distance from the page top is
     * top-system-distance.
     */
    void setFirstOnPage(boolean firstOnPage) {
        this.firstOnPage = firstOnPage;
    }

    private void grow(int index) {
        while (staffDistances.size() <= index) {
            staffDistances.add(NOT_GIVEN);
        }
        while (staffPercents.size() <= index) {
            staffPercents.add((short) 100);
        }
        while (staffHidden.size() <= index) {
            staffHidden.add(false);
        }
    }

    /**
     * Whether the system's layout differs from the global set: a staff distance or size, a margin
     * or a system distance of its own.
     */
    boolean isChangedFromGlobal() {
        if (global == null) {
            return false;
        }
        int count = Math.max(getMaxInci(), global.getMaxInci());
        for (int i = 0; i < count; i++) {
            if (!same(getStaffDistance(i), global.getStaffDistance(i))
                    || getStaffPercent(i) != global.getStaffPercent(i)) {
                return true;
            }
        }
        return !same(leftMargin, global.leftMargin) || !same(rightMargin, global.rightMargin)
                || !same(systemDistance, global.systemDistance)
                || !same(topSystemDistance, global.topSystemDistance);
    }

    private static boolean same(double a, double b) {
        return (Double.isNaN(a) && Double.isNaN(b)) || a == b;
    }

    /**
     * Puts the set into the document's system of the same number: each staff's position in the
     * system's staff list (top line to top line, from the staff distances and sizes), and the
     * system's margins and distance above.
     */
    void create(FinaleFromXml importer) {
        try {
            if (system <= 0) {
                return;
            }
            writePositions(system, importer.getInstruments());
            StaffSystemSpec ss = new StaffSystemSpec(fx, version);
            if (!ss.load(system)) {
                return;
            }
            boolean save = false;
            if (!Double.isNaN(leftMargin)) {
                ss.setLeftMargin(Position.toEvpus(leftMargin));
                save = true;
            }
            if (!Double.isNaN(rightMargin)) {
                ss.setRightMargin(Position.toEvpus(rightMargin));
                save = true;
            }
            double distance = firstOnPage ? topSystemDistance : systemDistance;
            if (!Double.isNaN(distance)) {
                ss.setTopMargin(Position.toEvpus(distance));
                save = true;
            }
            if (save) {
                ss.save();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSet create");
        }
    }

    /**
     * Gives each staff of the system whose size is not 100% its size (a staff enduction).
     *
     * @return true when any staff got one, so the system must use staff sizes
     */
    boolean createEnductions() {
        try {
            if (system <= 0) {
                return false;
            }
            boolean any = false;
            for (int i = 0; i < staffPercents.size(); i++) {
                short percent = staffPercents.get(i);
                if (percent == 100) {
                    continue;
                }
                StaffEnduction enduction = new StaffEnduction(fx);
                short inst = (short) (i + 1);
                boolean exists = enduction.load(system, inst);
                enduction.setStaffPercent(percent);
                boolean ok = exists ? enduction.save() : enduction.create(system, inst);
                any = any || ok;
            }
            return any;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSet createEnductions");
        }
    }

    /**
     * Writes the top-line positions (separ, down negative from the first staff) of the first
     * count staves of the staff list iuList, in score order. A staff takes its distance from this
     * set, else from the global set, else the default gap. A system without a staff list of its
     * own gets one, with the staves of the score's list (list 0).
     */
    void writePositions(short iuList, int count) {
        try {
            InstrumentUsed iu = new InstrumentUsed(fx);
            boolean ownList = iu.load(iuList, (short) 0);
            double position = 0.0;
            double previousHeight = 0.0;
            for (short inci = 0; inci < count; inci++) {
                if (!iu.load(ownList ? iuList : 0, inci)) {
                    break;
                }
                short inst = iu.getInst();
                int index = inst - 1;
                if (inci > 0) {
                    double tenths = getStaffDistance(index);
                    if (Double.isNaN(tenths) && global != null) {
                        tenths = global.getStaffDistance(index);
                    }
                    double gap = Double.isNaN(tenths) ? defaultGap : tenths * Position.getEvpuFactor();
                    position += previousHeight + gap;
                }
                // a five-line staff is four spaces of 10 tenths high
                previousHeight = 40 * Position.getEvpuFactor() * getStaffPercent(index) / 100.0;
                int separ = (int) -Math.round(position);
                if (ownList) {
                    if (iu.getSepar() != separ) {
                        iu.setSepar(separ);
                        iu.save();
                    }
                } else {
                    InstrumentUsed entry = new InstrumentUsed(fx);
                    entry.setInst(inst);
                    entry.setSepar(separ);
                    entry.create(iuList, inci);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSet writePositions");
        }
    }
}
