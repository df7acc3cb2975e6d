/*
 * Holds one boolean grace-note preference, read and written through a getter and setter on the
 * Prefs record base.
 */
package com.fenlevia.finaletools;

/**
 * Grace note preferences (from Finale 26.2; Settings44 holds the slash before).
 */
final class GraceNotePrefs extends Prefs {

    /**
     * Starts false, so flagged grace notes are unslashed until the value is set.
     */
    private boolean slashFlaggedGraceNotes = false;

    GraceNotePrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_GRACE_NOTE_PREFS_26_2, version);
    }

    boolean isSlashFlaggedGraceNotes() {
        return slashFlaggedGraceNotes;
    }

    void setSlashFlaggedGraceNotes(boolean slashFlaggedGraceNotes) {
        this.slashFlaggedGraceNotes = slashFlaggedGraceNotes;
    }
}
