package com.fenlevia.finaletools;

/**
 * An articulation definition, keyed by its number: the main and flipped symbol (a font character or
 * a shape), where it is placed, and how it changes playback.
 */
final class ArticulationDefinition extends OtherNoInci {

    /**
     * Values of autoVertMode. STEM_END (from Finale 26) places on the stem side at
     * distanceFromStemEnd.
     */
    interface AutoVertModes {
        short MANUAL = 0;
        short STEM_SIDE = 1;
        short ABOVE = 2;
        short BELOW = 3;
        short NOTE_SIDE = 4;
        short STEM_END = 5;
    }

    /**
     * Main symbol: a character of fontMain, unless mainIsShape.
     */
    private int charMain = 0;
    private short fontMain = 0;
    private short sizeMain = 0;
    private short efxMain = 0;
    /**
     * Flipped symbol, used on the other side of the note: a character of fontAlt, unless
     * flippedIsShape.
     */
    private int charAlt = 0;
    private short fontAlt = 0;
    private short sizeAlt = 0;
    private short efxAlt = 0;
    /**
     * The main symbol is the shape mainShape.
     */
    private boolean mainIsShape = false;
    private short mainShape = 0;
    /**
     * The flipped symbol is the shape flipShape.
     */
    private boolean flippedIsShape = false;
    private short flipShape = 0;
    /**
     * The flipped symbol is drawn when the articulation is below the note.
     */
    private boolean belowSymbol = false;
    private boolean noPrint = false;
    /**
     * Vertical placement, one of AutoVertModes.
     */
    private short autoVertMode = AutoVertModes.MANUAL;
    /**
     * The vertical position follows the notehead or stem end whatever the mode.
     */
    private boolean autoNoteStem = false;
    /**
     * Centred horizontally on the notehead.
     */
    private boolean autoHorz = false;
    /**
     * Default vertical distance from the note in EVPUs.
     */
    private short defVertPos = 0;
    private short distanceFromStemEnd = 0;
    /**
     * Offsets in EVPUs of the main and flipped symbols.
     */
    private short xOffsetMain = 0;
    private short yOffsetMain = 0;
    private short xOffsetAlt = 0;
    private short yOffsetAlt = 0;
    private boolean outsideStaff = false;
    private boolean avoidStaffLines = false;
    private boolean stack = false;
    /**
     * How the articulation sits against slurs; 1024 avoids them.
     */
    private short slurMode = 0;
    private boolean centerOnStemWhenStemSide = false;
    private boolean stemSideWhenMultipleLayers = false;
    /**
     * Copied across the notes of a span (arpeggio, wavy line) when horzIterant is set too.
     */
    private boolean imrkIterant = false;
    private boolean horzIterant = false;
    /**
     * Playback changes: start, duration and amplitude for the bottom and top notes of a chord, as
     * EDUs or as percentages.
     */
    private boolean play = false;
    private short startBotNote = 0;
    private short startTopNote = 0;
    private boolean durPercent = false;
    private short durBotNote = 0;
    private short durTopNote = 0;
    private boolean ampPercent = false;
    private short ampBotNote = 0;
    private short ampTopNote = 0;

    ArticulationDefinition(Pdk fx, Version version) {
        super(fx, Extag.OT_ARTICULATION_DEFINITION, version);
    }

    int getCharMain() {
        return charMain;
    }

    void setCharMain(int charMain) {
        this.charMain = charMain;
    }

    short getFontMain() {
        return fontMain;
    }

    void setFontMain(short fontMain) {
        this.fontMain = fontMain;
    }

    short getSizeMain() {
        return sizeMain;
    }

    void setSizeMain(short sizeMain) {
        this.sizeMain = sizeMain;
    }

    short getEfxMain() {
        return efxMain;
    }

    void setEfxMain(short efxMain) {
        this.efxMain = efxMain;
    }

    int getCharAlt() {
        return charAlt;
    }

    void setCharAlt(int charAlt) {
        this.charAlt = charAlt;
    }

    short getFontAlt() {
        return fontAlt;
    }

    void setFontAlt(short fontAlt) {
        this.fontAlt = fontAlt;
    }

    short getSizeAlt() {
        return sizeAlt;
    }

    void setSizeAlt(short sizeAlt) {
        this.sizeAlt = sizeAlt;
    }

    short getEfxAlt() {
        return efxAlt;
    }

    void setEfxAlt(short efxAlt) {
        this.efxAlt = efxAlt;
    }

    boolean isMainIsShape() {
        return mainIsShape;
    }

    short getMainShape() {
        return mainShape;
    }

    boolean isFlippedIsShape() {
        return flippedIsShape;
    }

    short getFlipShape() {
        return flipShape;
    }

    void setBelowSymbol(boolean belowSymbol) {
        this.belowSymbol = belowSymbol;
    }

    boolean isNoPrint() {
        return noPrint;
    }

    short getAutoVertMode() {
        return autoVertMode;
    }

    void setAutoVertMode(short autoVertMode) {
        this.autoVertMode = autoVertMode;
    }

    boolean isAutoNoteStem() {
        return autoNoteStem;
    }

    boolean isAutoHorz() {
        return autoHorz;
    }

    void setAutoHorz(boolean autoHorz) {
        this.autoHorz = autoHorz;
    }

    short getDefVertPos() {
        return defVertPos;
    }

    void setDefVertPos(short defVertPos) {
        this.defVertPos = defVertPos;
    }

    void setDistanceFromStemEnd(short distanceFromStemEnd) {
        this.distanceFromStemEnd = distanceFromStemEnd;
    }

    short getXOffsetMain() {
        return xOffsetMain;
    }

    void setXOffsetMain(short xOffsetMain) {
        this.xOffsetMain = xOffsetMain;
    }

    short getYOffsetMain() {
        return yOffsetMain;
    }

    void setYOffsetMain(short yOffsetMain) {
        this.yOffsetMain = yOffsetMain;
    }

    void setXOffsetAlt(short xOffsetAlt) {
        this.xOffsetAlt = xOffsetAlt;
    }

    void setYOffsetAlt(short yOffsetAlt) {
        this.yOffsetAlt = yOffsetAlt;
    }

    void setOutsideStaff(boolean outsideStaff) {
        this.outsideStaff = outsideStaff;
    }

    void setAvoidStaffLines(boolean avoidStaffLines) {
        this.avoidStaffLines = avoidStaffLines;
    }

    void setStack(boolean stack) {
        this.stack = stack;
    }

    short getSlurMode() {
        return slurMode;
    }

    void setSlurMode(short slurMode) {
        this.slurMode = slurMode;
    }

    void setCenterOnStemWhenStemSide(boolean centerOnStemWhenStemSide) {
        this.centerOnStemWhenStemSide = centerOnStemWhenStemSide;
    }

    void setStemSideWhenMultipleLayers(boolean stemSideWhenMultipleLayers) {
        this.stemSideWhenMultipleLayers = stemSideWhenMultipleLayers;
    }

    boolean isImrkIterant() {
        return imrkIterant;
    }

    void setImrkIterant(boolean imrkIterant) {
        this.imrkIterant = imrkIterant;
    }

    boolean isHorzIterant() {
        return horzIterant;
    }

    void setPlay(boolean play) {
        this.play = play;
    }

    void setStartBotNote(short startBotNote) {
        this.startBotNote = startBotNote;
    }

    void setStartTopNote(short startTopNote) {
        this.startTopNote = startTopNote;
    }

    void setDurPercent(boolean durPercent) {
        this.durPercent = durPercent;
    }

    void setDurBotNote(short durBotNote) {
        this.durBotNote = durBotNote;
    }

    void setDurTopNote(short durTopNote) {
        this.durTopNote = durTopNote;
    }

    void setAmpPercent(boolean ampPercent) {
        this.ampPercent = ampPercent;
    }

    void setAmpBotNote(short ampBotNote) {
        this.ampBotNote = ampBotNote;
    }

    void setAmpTopNote(short ampTopNote) {
        this.ampTopNote = ampTopNote;
    }

    /**
     * Automatic vertical placement is on for every mode but MANUAL.
     */
    boolean isAutoVert() {
        return autoVertMode != AutoVertModes.MANUAL;
    }

    /**
     * Turning automatic placement off sets MANUAL; turning it on keeps an automatic mode and
     * otherwise places on the notehead side.
     */
    void setAutoVert(boolean autoVert) {
        if (!autoVert) {
            autoVertMode = AutoVertModes.MANUAL;
        } else if (autoVertMode == AutoVertModes.MANUAL) {
            autoVertMode = AutoVertModes.NOTE_SIDE;
        }
    }

    /**
     * The side the automatic mode places the symbol on; OTHER for manual placement and unknown
     * modes.
     */
    Placement getPlacement() {
        switch (autoVertMode) {
            case AutoVertModes.STEM_SIDE:
            case AutoVertModes.STEM_END:
                return Placement.STEM;
            case AutoVertModes.ABOVE:
                return Placement.ABOVE;
            case AutoVertModes.BELOW:
                return Placement.BELOW;
            case AutoVertModes.NOTE_SIDE:
                return Placement.NOTE;
            default:
                return Placement.OTHER;
        }
    }
}
