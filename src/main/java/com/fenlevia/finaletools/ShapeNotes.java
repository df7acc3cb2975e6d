/*
 * Data record tagged DT_SHAPE_NOTES; all behaviour comes from ShapeNotesData.
 */
package com.fenlevia.finaletools;

final class ShapeNotes extends ShapeNotesData {

    ShapeNotes(final Pdk pdk, final Version version) {
        super(pdk, Extag.DT_SHAPE_NOTES, version);
    }
}
