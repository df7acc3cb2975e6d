/*
 * Adds shapeNum and centerShapeNum, two short values that start at zero, to an Other item built
 * with the OT_SMART_SHAPE_MEAS_MARK tag and the given Pdk.
 */
package com.fenlevia.finaletools;

/**
 * Extra tag for "Other" item (Smart Shape Measure Mark )
 * @exclude
 */
class SmartShapeMeasMark extends Other{

    private short shapeNum = 0;
    private short centerShapeNum = 0;

    // Constructor
    SmartShapeMeasMark(Pdk fx) {
        super(fx, Extag.OT_SMART_SHAPE_MEAS_MARK);
    }

    short getCenterShapeNum() {
        return centerShapeNum;
    }

    void setCenterShapeNum(short centerShapeNum) {
        this.centerShapeNum = centerShapeNum;
    }

    short getShapeNum() {
        return shapeNum;
    }

    void setShapeNum(short shapeNum) {
        this.shapeNum = shapeNum;
    }
}
