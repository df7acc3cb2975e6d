package com.fenlevia.finaletools;

/**
 * An item attached to a measure on the page, as the host lists it in {@link MeasureMetrics}:
 * the record it belongs to (tag value and id) and its position.
 */
final class Attachment {

    /** Tag values of the records an attachment can belong to. */
    interface Tags {
        /** An expression assignment; the id is its inci. */
        int EXPRESSION = Extag.OT_EXPRESSION_ASSIGN.getValue();
        /** A smart shape; the id is its cmper. */
        int SMART_SHAPE = Extag.OT_SMART_SHAPE_2004.getValue();
    }

    private int tagValue = 0;
    private int id = 0;
    private int x = 0;
    private int y = 0;
    /** For a smart shape: the attachment is at its end. */
    private boolean stopShape = false;

    int getTagValue() {
        return tagValue;
    }

    int getId() {
        return id;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    boolean isStopShape() {
        return stopShape;
    }
}
