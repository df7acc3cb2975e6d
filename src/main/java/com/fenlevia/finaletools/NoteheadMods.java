package com.fenlevia.finaletools;

/**
 * Changes to the notehead of one note of an entry (noteID): its size as a percentage and, when
 * customFont is set, a character of its own font.
 */
final class NoteheadMods extends EntryDetail {

    private short noteID = 0;
    private short resizePercent = 100;
    private int fontChar = 0;
    private short fontID = 0;
    private short fontSize = 0;
    private short efx = 0;
    private boolean customFont = false;

    NoteheadMods(Pdk fx, Version version) {
        super(fx, Extag.ED_NOTEHEAD_MODS, version);
    }

    void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    void setResizePercent(short resizePercent) {
        this.resizePercent = resizePercent;
    }

    void setFontChar(int fontChar) {
        this.fontChar = fontChar;
    }

    void setFontID(short fontID) {
        this.fontID = fontID;
    }

    void setFontSize(short fontSize) {
        this.fontSize = fontSize;
    }

    void setEfx(short efx) {
        this.efx = efx;
    }

    void setCustomFont(boolean customFont) {
        this.customFont = customFont;
    }
}
