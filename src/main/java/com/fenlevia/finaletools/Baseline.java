/*
 * Base for baseline detail records keyed by three shorts, whose single basedisp value is also
 * exposed as the offset. adjust copies the first record's value to the later numbered records, and
 * getTotalOffset sums the layered offsets for one staff in one system.
 */
package com.fenlevia.finaletools;

abstract class Baseline extends Detail {

    private int basedisp = 0;

    private final Pdk fx;
    private final Extag tag;
    private final Version version;

    Baseline(final Pdk fx, final Extag tag, final Version version) {
        super(fx, tag, version);
        this.fx = fx;
        this.tag = tag;
        this.version = version;
    }

    final int getBasedisp() {
        return basedisp;
    }

    final void setBasedisp(final int basedisp) {
        this.basedisp = basedisp;
    }

    final int getOffset() {
        return basedisp;
    }

    final void setOffset(final int offset) {
        this.basedisp = offset;
    }

    final Extag getTag() {
        return tag;
    }

    /**
     * Does nothing unless record (0, 0, 0) exists; otherwise copies its basedisp into the records
     * with third key 1 up to maxNumber - 1, creating any that are missing. Example: maxNumber 3
     * touches keys 1 and 2.
     */
    void adjust(final short maxNumber) {
        try {
            boolean ok = load((short) 0, (short) 0, (short) 0);
            if (!ok) {
                return;
            }
            final int standardOffset = basedisp;
            short i = 1;
            while (i < maxNumber) {
                ok = load((short) 0, (short) 0, i);
                if (!ok) {
                    ok = create((short) 0, (short) 0, i);
                }
                if (ok) {
                    basedisp = standardOffset;
                    save();
                }
                ++i;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Baseline adjust");
        }
    }

    int getTotalOffset(final short system, final short inst) {
        try {
            // Starts at -48 and adds whichever of the global (0, 0, 0), staff (0, inst, 0) and
            // system records load. Example: 10, -5 and no system record give -48 + 10 - 5 = -43.
            int total = -48;
            basedisp = 0;
            boolean ok = load((short) 0, (short) 0, (short) 0);
            if (ok) {
                total += basedisp;
            }
            basedisp = 0;
            ok = load((short) 0, inst, (short) 0);
            if (ok) {
                total += basedisp;
            }
            // For the four tags listed, the system record is read through the matching Sys class;
            // for any other tag this object loads it.
            Baseline newBaseline = this;
            if (tag == Extag.DT_BASELINE_EXPR_ABOVE_STAFF) {
                newBaseline = new BaselineSysExprAboveStaff(fx, version);
            } else if (tag == Extag.DT_BASELINE_EXPR_BELOW_STAFF) {
                newBaseline = new BaselineSysExprBelowStaff(fx, version);
            } else if (tag == Extag.DT_BASELINE_CHORDS) {
                newBaseline = new BaselineSysChords(fx, version);
            } else if (tag == Extag.DT_BASELINE_FRETBOARDS) {
                newBaseline = new BaselineSysFretboards(fx, version);
            }
            ok = newBaseline.load(system, inst, (short) 0);
            if (ok) {
                total += newBaseline.getBasedisp();
            }
            return total;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Baseline getTotalOffset");
        }
    }
}
