package com.fenlevia.finaletools;

/**
 * Percussion note code entry detail.
 */
final class PercNoteCode extends EntryDetail {
    private short noteID = 0;

    // note type
    private short noteType = 0;

    /**
     * Initialization
     *
     * @param fx PDK instance
     */
    PercNoteCode(final Pdk fx) {
        // The entry detail is tied to the percussion note code tag.
        super(fx, Extag.ED_PERC_NOTE_CODE);
    }

    short getNoteID() {
        return noteID;
    }

    void setNoteID(final short noteID) {
        this.noteID = noteID;
    }

    short getNoteType() {
        return noteType;
    }

    void setNoteType(final short noteType) {
        this.noteType = noteType;
    }

    /**
     * Get the note type of 'note' in 'entry'.
     * <p>
     * If 'entry' has no note detail, or no matching record is found, return -1.
     *
     * @param fx PDK instance
     * @param entry Entry holding the note
     * @param note Note to look up
     * @return The note type of 'note' in 'entry', or -1
     */
    static short getPercNoteType(final Pdk fx, final Entry entry, final Note note) {
        try {
            if (entry != null && note != null) {
                // Without the note detail flag, no records are read.
                if (! entry.isNoteDetail()) {
                    return -1;
                }
                PercNoteCode nc = new PercNoteCode(fx);
                boolean done = false;
                // Records are read from incidence 0 upward until load fails. The first record
                // whose noteID matches wins, and later duplicates are ignored.
                short inci = 0;
                while (! done) {
                    boolean ok = nc.load(entry.getEntnum(), inci);
                    if (! ok) {    // indicates there are no more percussion note records
                        done = true;
                        continue;
                    }
                    if (nc.noteID == note.getNoteID()) {
                        return nc.noteType;
                    }
                    ++inci;
                }
            }
            // A null entry or note, or no match, gives -1. A stored note type of -1 cannot be told
            // apart from this.
            return -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PercNoteCode getPercNoteType");
        }
    }

}
