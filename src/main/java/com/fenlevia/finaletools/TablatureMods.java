package com.fenlevia.finaletools;

/**
 * The string a note of an entry (noteID) is played on in tablature.
 */
final class TablatureMods extends EntryDetail {

    private short noteID = 0;
    private short stringNumber = 0;

    TablatureMods(Pdk fx) {
        super(fx, Extag.ED_TABLATURE_MODS);
    }

    void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    void setStringNumber(short stringNumber) {
        this.stringNumber = stringNumber;
    }
}
