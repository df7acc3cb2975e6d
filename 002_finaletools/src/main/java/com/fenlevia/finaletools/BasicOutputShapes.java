/*
 * Tracks a fixed number of slots for shapes being written to XML, keeping each slot's shape id,
 * done flag, output element, staff and entry-based flag in parallel arrays indexed by slot.
 * getShapeIndex either finds the slot already holding an id or claims a free or recyclable one,
 * and loadShapeNumber turns that index into a one-based number attribute. clearEndOfMeasure is the
 * per-measure reset: it empties done slots, then drops unfinished entry-based shapes that ended by
 * the given measure.
 */
package com.fenlevia.finaletools;

import java.util.Arrays;

import org.w3c.dom.Element;

final class BasicOutputShapes implements OutputShapes {

    private final Pdk fx;
    private final int size;
    /**
     * An id of 0 marks an empty slot; clearArrays restores that state.
     */
    private final short[] sxId;
    /**
     * Set when getShapeIndex meets the id again; a done slot is emptied by clearIDs or reclaimed
     * by getShapeIndex.
     */
    private final boolean[] done;
    private final Element[] xml;
    /**
     * Holds -1 after construction and clearing; getShapeIndex recycles a done slot only when this
     * equals the staff asked for.
     */
    private final int[] staff;
    private final boolean[] entryBased;
    private final Version version;

    BasicOutputShapes(final Pdk fx, final int size,
                      final boolean entryBased, final Version version) {
        this.fx = fx;
        this.size = size;
        this.version = version;
        this.entryBased = new boolean[size];
        sxId = new short[size];
        done = new boolean[size];
        xml = new Element[size];
        staff = new int[size];
        Arrays.fill(staff, -1);
        Arrays.fill(this.entryBased, entryBased);
    }

    @Override
    public short getSxId(final int index) {
        return sxId[index];
    }

    @Override
    public void setSxId(final int index, final short sxId) {
        this.sxId[index] = sxId;
    }

    @Override
    public boolean isDone(final int index) {
        return done[index];
    }

    @Override
    public void setDone(final int index, final boolean done) {
        this.done[index] = done;
    }

    @Override
    public Element getXml(final int index) {
        return xml[index];
    }

    @Override
    public void setXml(final int index, final Element xml) {
        this.xml[index] = xml;
    }

    @Override
    public int getStaff(final int index) {
        return staff[index];
    }

    @Override
    public void setStaff(final int index, final int staff) {
        this.staff[index] = staff;
    }

    @Override
    public boolean isEntryBased(final int index) {
        return entryBased[index];
    }

    @Override
    public Version getVersion() {
        return version;
    }

    private void clearArrays(final int index) {
        sxId[index] = 0;
        done[index] = false;
        xml[index] = null;
        staff[index] = -1;
    }

    /**
     * Each open entry-based shape is reloaded by id, and if both its start and end measure are at
     * or before the given measure, its element is detached and its slot emptied. Example: measure
     * 5, shape spanning 4 to 5 is removed; spanning 4 to 6 is kept.
     */
    private void clearDanglingEntryShapes(final short measure) {
        try {
            for (int i = 0; i < size; ++i) {
                if (!done[i] && sxId[i] > 0 && entryBased[i]) {
                    final SmartShape sx = new SmartShape(fx, version);
                    final boolean ok = sx.load(sxId[i]);
                    if (ok && sx.getStartMeas() <= measure
                            && sx.getEndMeas() <= measure) {
                        if (xml[i] != null) {
                            xml[i].getParentNode().removeChild(xml[i]);
                        }
                        clearArrays(i);
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,
                    "BasicOutputShapes clearDanglingEntryShapes");
        }
    }

    @Override
    public void clearIDs() {
        try {
            for (int i = 0; i < size; ++i) {
                if (done[i]) {
                    clearArrays(i);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BasicOutputShapes clearIDs");
        }
    }

    @Override
    public void clearEndOfMeasure(final short measure) {
        // Done slots are emptied first, so the dangling pass then sees them with id 0 and skips
        // them.
        clearIDs();
        clearDanglingEntryShapes(measure);
    }

    /**
     * Returns the slot already holding sxId, marking it done; otherwise clears the first usable
     * slot, stores the id and staff there and returns it, or returns -1 when none is usable.
     */
    public int getShapeIndex(final short sxId, final int staff,
                             final boolean allowRecycle) {
        try {
            int number = -1;
            int checkStaff = staff;
            for (int i = 0; i < size; ++i) {
                if (this.sxId[i] == sxId) {
                    done[i] = true;
                    if (this.staff[i] != checkStaff) {
                        checkStaff = -1;
                    }
                    number = i;
                    break;
                }
            }
            if (number < 0) {
                for (int i = 0; i < size; ++i) {
                    // The && terms bind tighter than ||, so an empty slot is always accepted, and
                    // a done slot only when recycling is allowed and its staff matches.
                    if (this.sxId[i] == 0
                            || allowRecycle && done[i]
                            && this.staff[i] == checkStaff) {
                        clearArrays(i);
                        this.sxId[i] = sxId;
                        this.staff[i] = checkStaff;
                        number = i;
                        break;
                    }
                }
            }
            return number;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BasicOutputShapes getShapeIndex");
        }
    }

    @Override
    public int getShapeIndex(final short sxId, final int staff) {
        return getShapeIndex(sxId, staff, true);
    }

    @Override
    public void loadShapeNumber(final Element shape, final int shapeIndex,
                                final boolean addOne) {
        try {
            final int number = shapeIndex + 1;
            // Index 0 gives number 1, written only with addOne; index 2 writes "3"; index -1 gives
            // 0 and writes nothing.
            if (number > 1 || number == 1 && addOne) {
                shape.setAttribute("number", Integer.toString(number));
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,
                    "BasicOutputShapes loadShapeIndex");
        }
    }

    @Override
    public boolean isShapePresent(final short sxId) {
        try {
            for (final short thisSxid : this.sxId) {
                // The sxId > 0 test keeps an id of 0 from matching empty slots.
                if (thisSxid == sxId && sxId > 0) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,
                    "BasicOutputShapes isShapePresent");
        }
    }
}
