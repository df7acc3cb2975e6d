/*
 * Holds a document's chord and fretboard preferences: display percentages, accidental lifts,
 * fretboard options, capo italics, default alignment, chord style, spelling and playback. Each
 * field starts at zero or false until set. The nested Alignment and ChordStyle interfaces list the
 * codes meant for defChordAlignment and chordStyle. The setters store any short without checking
 * it against those codes.
 */
package com.fenlevia.finaletools;

/**
 * Document-specific preference settings for chords and fretboards.
 */
final class ChordPrefs extends Prefs {

    /**
     * Percentages and lifts are stored exactly as given, with no range check.
     */
    private int fretPercent;
    private int chordPercent;
    private short sharpLift;
    private short flatLift;
    private short naturalLift;
    private boolean showFretboards;
    private short fretStyleID;
    private short fretInstID;
    private boolean useFretFont;
    private boolean multiFretItemsPerStr;
    private boolean italicizeCapoChords;
    private short defChordAlignment;
    private short chordStyle;
    private boolean useSimpleChordSpelling;
    private boolean chordPlayback;

    /**
     * Codes 0..3 for defChordAlignment; the default of zero is LEFT.
     */
    interface Alignment {
        short LEFT = 0;
        short RIGHT = 1;
        short CENTER = 2;
        short FULL = 3;
    }

    /**
     * Codes 0..7 for chordStyle; the default of zero is NORMAL.
     */
    interface ChordStyle {
        short NORMAL = 0;
        short ROMAN = 1;
        short NASHVILLE = 2;
        short GERMAN = 3;
        short SOLFEGGIO = 4;
        short EUROPEAN = 5;
        short SCANDINAVIAN = 6;
        short NASHVILLE_B = 7;
    }

    /**
     * Every field is set explicitly to the same zero or false value Java would give it.
     */
    ChordPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_CHORD_PREFS, version);

        this.fretPercent = 0;
        this.chordPercent = 0;
        this.sharpLift = 0;
        this.flatLift = 0;
        this.naturalLift = 0;
        this.showFretboards = false;
        this.fretStyleID = 0;
        this.fretInstID = 0;
        this.useFretFont = false;
        this.multiFretItemsPerStr = false;
        this.italicizeCapoChords = false;
        this.defChordAlignment = 0;
        this.chordStyle = 0;
        this.useSimpleChordSpelling = false;
        this.chordPlayback = false;
    }

    int getFretPercent() {
        return fretPercent;
    }

    void setFretPercent(int fretPercent) {
        this.fretPercent = fretPercent;
    }

    int getChordPercent() {
        return chordPercent;
    }

    void setChordPercent(int chordPercent) {
        this.chordPercent = chordPercent;
    }

    boolean isShowFretboards() {
        return showFretboards;
    }

    void setShowFretboards(boolean showFretboards) {
        this.showFretboards = showFretboards;
    }

    short getFretStyleID() {
        return fretStyleID;
    }

    void setFretStyleID(short fretStyleID) {
        this.fretStyleID = fretStyleID;
    }

    short getFretInstID() {
        return fretInstID;
    }

    void setFretInstID(short fretInstID) {
        this.fretInstID = fretInstID;
    }

    boolean isUseFretFont() {
        return useFretFont;
    }

    void setUseFretFont(boolean useFretFont) {
        this.useFretFont = useFretFont;
    }

    boolean isMultiFretItemsPerStr() {
        return multiFretItemsPerStr;
    }

    void setMultiFretItemsPerStr(boolean multiFretItemsPerStr) {
        this.multiFretItemsPerStr = multiFretItemsPerStr;
    }

    boolean isItalicizeCapoChords() {
        return italicizeCapoChords;
    }

    void setItalicizeCapoChords(boolean italicizeCapoChords) {
        this.italicizeCapoChords = italicizeCapoChords;
    }

    boolean isChordPlayback() {
        return chordPlayback;
    }

    void setChordPlayback(boolean chordPlayback) {
        this.chordPlayback = chordPlayback;
    }

    short getChordStyle() {
        return chordStyle;
    }

    void setChordStyle(short chordStyle) {
        this.chordStyle = chordStyle;
    }

    boolean isUseSimpleChordSpelling() {
        return useSimpleChordSpelling;
    }

    void setUseSimpleChordSpelling(boolean useSimpleChordSpelling) {
        this.useSimpleChordSpelling = useSimpleChordSpelling;
    }

    short getDefChordAlignment() {
        return defChordAlignment;
    }

    void setDefChordAlignment(short defChordAlignment) {
        this.defChordAlignment = defChordAlignment;
    }

    short getSharpLift() {
        return sharpLift;
    }

    void setSharpLift(short sharpLift) {
        this.sharpLift = sharpLift;
    }

    short getFlatLift() {
        return flatLift;
    }

    void setFlatLift(short flatLift) {
        this.flatLift = flatLift;
    }

    short getNaturalLift() {
        return naturalLift;
    }

    void setNaturalLift(short naturalLift) {
        this.naturalLift = naturalLift;
    }
}
