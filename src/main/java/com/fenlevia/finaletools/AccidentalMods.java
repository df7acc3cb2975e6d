package com.fenlevia.finaletools;

/**
 * Accidental modifiers for a note
 */
final class AccidentalMods extends EntryDetail {
    private short noteID = 0;
    private short resizePercent = 0;
    private short vertPos = 0;
    private short horizPos = 0;
    /**
     * This is an int rather than a short so that character values above Short.MAX_VALUE fit, such
     * as 62464.
     */
    private int fontChar = 0;
    private short fontID = 0;
    private short fontSize = 0;
    private short efx = 0;
    private short flag = 0;

    /**
     * These are bit masks inside flag. Other bits in flag are left untouched by the named setters.
     */
    private interface Flags {
        short VERTICAL_POS = 0x2;
        short CUSTOM_FONT = 0x1;
    }

    AccidentalMods(Pdk fx, Version version) {
        super(fx, Extag.ED_ACCIDENTAL_MODS, version);
    }

    /**
     * Setting ORs the bit in and clearing ANDs with its complement, so only that bit changes. For
     * example, 0x3 with 0x2 cleared gives 0x1.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flag |= bit;
        } else {
            flag &= ~bit;
        }
    }

    short getNoteID() {
        return noteID;
    }

    void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    short getResizePercent() {
        return resizePercent;
    }

    void setResizePercent(short resizePercent) {
        this.resizePercent = resizePercent;
    }

    short getVertPos() {
        return vertPos;
    }

    void setVertPos(short vertPos) {
        this.vertPos = vertPos;
    }

    short getHorizPos() {
        return horizPos;
    }

    void setHorizPos(short horizPos) {
        this.horizPos = horizPos;
    }

    int getFontChar() {
        return fontChar;
    }

    void setFontChar(int fontChar) {
        this.fontChar = fontChar;
    }

    short getFontID() {
        return fontID;
    }

    void setFontID(short fontID) {
        this.fontID = fontID;
    }

    short getFontSize() {
        return fontSize;
    }

    void setFontSize(short fontSize) {
        this.fontSize = fontSize;
    }

    short getEfx() {
        return efx;
    }

    void setEfx(short efx) {
        this.efx = efx;
    }

    short getFlag() {
        return flag;
    }

    /**
     * This replaces every bit at once, including the vertical position and custom font flags.
     */
    void setFlag(short flag) {
        this.flag = flag;
    }

    /** Check vertical position flag.
     * @return `true` if vertical position is set.
     */
    boolean isVerticalPos() {
        return (flag & Flags.VERTICAL_POS) != 0;
    }

    /** Sets or resets the vertical position flag.
     * @param value Vertical position value.
     */
    void setVerticalPos(boolean value) {
        setFlagBit(Flags.VERTICAL_POS, value);
    }


    /** Check custom font flag
     * @return true if custom font is enabled
     */
    boolean isCustomFont() {
        return (flag & Flags.CUSTOM_FONT) != 0;
    }

    /** Sets or removes custom font flag
     * @param value Set/reset flag value.
     */
    void setCustomFont(boolean value) {
        setFlagBit(Flags.CUSTOM_FONT, value);
    }

}
