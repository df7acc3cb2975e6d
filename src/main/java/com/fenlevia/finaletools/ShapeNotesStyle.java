package com.fenlevia.finaletools;

/**
 * Shape-note noteheads set by a staff style (a staff whose shape-note tag is
 * Etag.SHAPE_NOTE_STYLE). All data handling is in ShapeNotesData.
 */
final class ShapeNotesStyle extends ShapeNotesData {

    ShapeNotesStyle(final Pdk pdk, final Version version) {
        super(pdk, Extag.DT_SHAPE_NOTES_STYLE, version);
    }
}
