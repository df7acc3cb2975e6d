/*
 * Abstract base for a placement record tied to one instrument number and one measure. It carries
 * two pairs of x and y offsets, which start at 0 and are stored as given with no range check.
 */
package com.fenlevia.finaletools;

abstract class SeparatePlacement extends Other {

    /**
     * HIDDEN is only a bit mask; this class holds no flags field, and each subclass answers
     * isHidden itself.
     */
    interface Flags {
        short HIDDEN = 0x0001;
    }

    private short instno = 0;
    private short measure = 0;
    private short x1add = 0;
    private short y1add = 0;
    private short x2add = 0;
    private short y2add = 0;

    SeparatePlacement(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    /**
     * The accessors are final, so subclasses cannot change how these values are read or written.
     */
    final short getInstno() {
        return instno;
    }

    final void setInstno(short instno) {
        this.instno = instno;
    }

    final short getMeasure() {
        return measure;
    }

    final void setMeasure(short measure) {
        this.measure = measure;
    }

    final short getX1add() {
        return x1add;
    }

    final void setX1add(short x1add) {
        this.x1add = x1add;
    }

    final short getX2add() {
        return x2add;
    }

    final void setX2add(short x2add) {
        this.x2add = x2add;
    }

    final short getY1add() {
        return y1add;
    }

    final void setY1add(short y1add) {
        this.y1add = y1add;
    }

    final short getY2add() {
        return y2add;
    }

    final void setY2add(short y2add) {
        this.y2add = y2add;
    }

    abstract boolean isHidden();
}
