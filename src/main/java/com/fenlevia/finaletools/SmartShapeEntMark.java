package com.fenlevia.finaletools;

/**
 * class for EntryDetail to link to/from a SmartShape.
 */
class SmartShapeEntMark extends EntryDetail {
    /**
     * Identifies the linked smart shape; stays 0 until set.
     */
    private short shapeNum = 0;

    SmartShapeEntMark(Pdk fx) {
        super(fx, Extag.ED_SMART_SHAPE_ENT_MARK);
    }

    short getShapeNum() {
        return shapeNum;
    }

    void setShapeNum(short shapeNum) {
        this.shapeNum = shapeNum;
    }
}
