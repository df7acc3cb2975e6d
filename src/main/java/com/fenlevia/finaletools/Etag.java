package com.fenlevia.finaletools;

/**
 * Tags of the host's data: the record families that make up the high half of an {@link Extag},
 * the shape path instructions held in {@link PathInst}, the text types of text blocks and
 * lyrics, and the shape-note record kinds a staff can point at.
 * <p>
 * Values: 0 is ZERO; record families 1-15; shape instructions 16-31; text types 32-63. A new
 * constant takes the next free value of its range; existing values never change.
 */
enum Etag {
    /** End of a shape's instruction list. */
    ZERO(0),

    /** Other records (OT_, XOT_). */
    OTHER(1),
    /** Detail records (DT_, XDT_). */
    DETAIL(2),
    /** Entry detail records (ED_). */
    ENTRY_DETAIL(3),
    /** Preference and settings records (PF_). */
    PREFS(4),
    /** Global records (GB_). */
    GLOBALS(5),
    /** Raw text records (TX_); the low half is the text type. */
    TEXT(6),
    /** Shape-note records a staff uses (see {@link StaffSpec#getShapeNoteTag}). */
    SHAPE_NOTE(7),
    /** Shape-note records a staff style uses. */
    SHAPE_NOTE_STYLE(8),

    ST_START_OBJECT(16),
    ST_STROKE(17),
    ST_LINE_WIDTH(18),
    ST_SET_DASH(19),
    ST_RMOVE_TO(20),
    ST_RLINE_TO(21),
    ST_RECTANGLE(22),
    ST_SET_FONT(23),
    ST_DRAW_CHAR(24),
    ST_START_GROUP(25),
    ST_END_GROUP(26),

    TTP_TEXT_EXPRESSION(32),
    TTP_VERSE_LYRIC(33),
    TTP_CHORUS_LYRIC(34),
    TTP_SECTION_LYRIC(35),
    TTP_VERSE_LYRIC_2011(36),
    TTP_CHORUS_LYRIC_2011(37),
    TTP_SECTION_LYRIC_2011(38);

    private final int value;

    Etag(final int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }

    /**
     * @param value a shape instruction tag as stored in a {@link PathInst}
     * @return the shape instruction (ZERO for 0), or null when the value is no shape instruction
     */
    static Etag getShapeTag(final int value) {
        for (final Etag t : values()) {
            if (t.value == value && (t == ZERO || t.name().startsWith("ST_"))) {
                return t;
            }
        }
        return null;
    }
}
