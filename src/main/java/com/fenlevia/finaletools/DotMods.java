/*
 * Holds dot adjustments for one note of an entry, stored as an entry detail under the dot-mods
 * tag. The note ID, horizontal and vertical positions, and interspacing are plain shorts, all zero
 * until set.
 */
package com.fenlevia.finaletools;

/**
 * EntryDetail holding the dot modifications of a note in an Entry.
 */
final class DotMods extends EntryDetail {

    private short noteID = 0;
    private short horizPos = 0;
    private short vertPos = 0;
    private short interspacing = 0;

    /**
     * The tag given to the superclass fixes which kind of detail this object is.
     */
    DotMods(Pdk fx) {
        super(fx, Extag.ED_DOT_MODS);
    }

    short getNoteID() {
        return noteID;
    }

    void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    short getHorizPos() {
        return horizPos;
    }

    void setHorizPos(short horizPos) {
        this.horizPos = horizPos;
    }

    short getVertPos() {
        return vertPos;
    }

    void setVertPos(short vertPos) {
        this.vertPos = vertPos;
    }

    short getInterspacing() {
        return interspacing;
    }

    void setInterspacing(short interspacing) {
        this.interspacing = interspacing;
    }
}
