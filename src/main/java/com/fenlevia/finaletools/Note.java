package com.fenlevia.finaletools;

/**
 * One note of an {@link Entry}. The host fills the fields by name in getNote and reads them in
 * setNote. The boolean properties are bits of {@link #flag}, so setFlag(0) clears them all.
 */
final class Note {

    /** Bits of flag. */
    interface Flags {
        int SET_BIT = 0x0001;
        int TIE_START = 0x0002;
        int TIE_END = 0x0004;
        int ACCIDENTAL = 0x0008;
        int FREEZE_ACCI = 0x0010;
        int PAREN_ACCIDENTAL = 0x0020;
        int CROSS_STAFF = 0x0040;
        int UP_SPLIT = 0x0080;
        int NO_PLAYBACK = 0x0100;
        int NO_SPACING = 0x0200;
    }

    /** 1..n within the entry; 31 marks a rest with a display position. */
    private short noteID = 0;
    /** Scale step relative to the tonic. */
    private short tcd = 0;
    private short alteration = 0;
    private int flag = 0;

    private void setBit(int bit, boolean on) {
        flag = on ? flag | bit : flag & ~bit;
    }

    short getNoteID() {
        return noteID;
    }

    void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    short getTcd() {
        return tcd;
    }

    void setTcd(short tcd) {
        this.tcd = tcd;
    }

    short getAlteration() {
        return alteration;
    }

    void setAlteration(short alteration) {
        this.alteration = alteration;
    }

    void setFlag(int flag) {
        this.flag = flag;
    }

    void setSetBit(boolean on) {
        setBit(Flags.SET_BIT, on);
    }

    boolean isTieStart() {
        return (flag & Flags.TIE_START) != 0;
    }

    void setTieStart(boolean on) {
        setBit(Flags.TIE_START, on);
    }

    boolean isTieEnd() {
        return (flag & Flags.TIE_END) != 0;
    }

    void setTieEnd(boolean on) {
        setBit(Flags.TIE_END, on);
    }

    boolean isAccidental() {
        return (flag & Flags.ACCIDENTAL) != 0;
    }

    void setAccidental(boolean on) {
        setBit(Flags.ACCIDENTAL, on);
    }

    void setFreezeAcci(boolean on) {
        setBit(Flags.FREEZE_ACCI, on);
    }

    boolean isParenAccidental() {
        return (flag & Flags.PAREN_ACCIDENTAL) != 0;
    }

    void setParenAccidental(boolean on) {
        setBit(Flags.PAREN_ACCIDENTAL, on);
    }

    void setCrossStaff(boolean on) {
        setBit(Flags.CROSS_STAFF, on);
    }

    void setUpSplit(boolean on) {
        setBit(Flags.UP_SPLIT, on);
    }

    void setNoPlayback(boolean on) {
        setBit(Flags.NO_PLAYBACK, on);
    }

    void setNoSpacing(boolean on) {
        setBit(Flags.NO_SPACING, on);
    }
}
