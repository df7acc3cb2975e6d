/*
 * Holds one staff specification record: a set of packed short and int fields whose bits and bytes
 * are read and written through masked accessors, plus staff names that are looked up or created on
 * demand. Record I/O goes through the superclass with the increment defaulting to 0, and create
 * reloads the new record right after making it. The name getters fill their text and display
 * element once and cache them; loadCurrent clears that cache so the next getter re-reads the newly
 * loaded record. Setting a non-empty name creates new raw text and text block records, so
 * staffNameFont must be set first. Score versus part behaviour is chosen from
 * fx.getCurrentPartID().
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicTextFont;

import java.util.ArrayList;
import java.util.HashSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Passes Extag.OT_STAFF_SPEC to OtherNoInci so the shared record code reads and writes staff spec
 * records; every field below starts at 0, empty or null until a load fills it.
 */
class StaffSpec extends OtherNoInci {
    /**
     * Values 0 to 6 fit in the 4-bit NOTATION field of altFlag, which getAltNotation and
     * setAltNotation read and write.
     */
    interface Notation {
        short NORMAL = 0;               // Regular notes
        short SLASH_BEATS = 1;          // Beats only
        short RHYTHMIC = 2;             // Rhythmic notation
        short ONE_BAR_REPEAT = 3;       // Single previous bar repeats
        short TWO_BAR_REPEAT = 4;       // Two previous bar repeats
        short BLANK_WITH_RESTS = 5;     // Blank with measure rests
        short BLANK = 6;                // True blank
    }
    /**
     * altFlag packs two 4-bit fields (notation in bits 0-3, layer in bits 4-7) under eight
     * independent show flags in the high byte. SHOW_EXPRESSIONS is 0x8000, the sign bit of a
     * short, so every test below uses != 0 and not > 0.
     */
    interface AltFlags {
                                                        // Notation Type
        short NOTATION          = 0x0000000F;           // Normal => Blank
        /**
         * Read by getAltLayer, which shifts it down 4 places: for altFlag 0x0035 the layer is 3
         * and the notation is 5 (BLANK_WITH_RESTS).
         */
        short LAYER             = 0x000000F0;           // Master layer in force
        short SHOW_ARTICS       = (short) 0x00000100;   // Show standard articulations?
        short SHOW_LYRICS       = (short) 0x00000200;   // Show lyrics?
        short SHOW_SMARTSHAPES  = (short) 0x00000400;   // Show smart shapes?
        short RHYTHM_STEMS_UP   = (short) 0x00000800;   // Rhythmic stems are all up
        short SLASH_DOTS        = (short) 0x00001000;   // Beat slash dots
        short SHOW_OTHER_NOTES  = (short) 0x00002000;   // Show notes not in layer 1?
        short SHOW_OTHER_ARTICS = 0x00004000;           // Show non-standard articulations?
        short SHOW_EXPRESSIONS  = (short) 0x00008000;   // Show expressions in this staff?
    }

    /**
     * These live in the separate altFlag2 field; each is the counterpart, outside layer 1, of a
     * show flag in AltFlags.
     */
    interface AltFlags2 {
        short SHOW_OTHER_LYRICS         = (short) 0x00000001;   // Show lyrics not in layer 1?
        short SHOW_OTHER_SMARTSHAPES    = (short) 0x00000002;   // Show smart shapes not in layer 1?
        short SHOW_OTHER_EXPRESSIONS    = (short) 0x00000004;   // Show expressions not in layer 1?
    }

    /**
     * Independent single-bit flags held in the flag field; HIDE_REPEAT_BOTTOM_DOT is the sign bit,
     * so it needs the short cast to compile and is tested with != 0.
     */
    interface StaffFlags {
        short HIDE_REPEAT_BOTTOM_DOT    = (short) 0x8000;       // Repeat mark bottom dot
        short FLAT_BEAMS                = 0x4000;               // Flat beams
        short DO_PERCUSSION_NOTES       = 0x2000;               // Use percussion note head
        short HAS_STYLES                = 0x1000;               // Contains staff styles info
        short HIDE_FRETBOARDS           = 0x800;                // Hide fretboards
        short NEG_REHEARSAL_MARK        = 0x400;                // Negative rehearsal marks
        short TAB_NOTES                 = 0x200;                // Number note tab
        short BLANK_MEASURE             = 0x100;                // Draw blank measures
        short DO_SHAPE_NOTES            = 0x80;                 // Use shape note head
        short HIDE_REPEAT_TOP_DOT       = 0x40;                 // Repeat mark top dot
        short USES_MFONT                = 0x20;                 // Musical expression font
        short HIDE_LYRICS               = 0x10;                 // Hide lyrics
        short SHOW_NAME_PARTS           = 0x8;                  // Show staff names on parts
        short SHOW_NOTE_COLORS          = 0x4;                  // Show note colors
        short NO_OPTIMIZE               = 0x01;                 // Don't optimize
    }

    /**
     * Independent single-bit flags held in instflag; the time flag here covers the score only,
     * while the matching part flag sits in MoreFlags3.
     */
    interface InstFlags {
        short FLOAT_KEYS        = (short) 0x8000;   // Key sigs floating
        short FLOAT_TIME        = 0x4000;           // Time sigs floating
        short BLINE_BREAK       = 0x2000;           // Break line after
        short RBAR_BREAK        = 0x1000;           // Break right bar
        short NEG_MNUMB         = (short) 0x400;    // Negative Measure numbers
        short NEG_REPEAT        = (short) 0x200;    // Negative repeats
        short NEG_NAME_SCORE    = (short) 0x100;    // Negative staff names in score
        short HIDE_BARLINES     = 0x80;             // Hide barlines
        short HIDE_RPT_BARS     = 0x40;             // Hide repeat barlines
        short NEG_KEY           = 0x20;             // Negative key signatures
        short NEG_TIME_SCORE    = 0x10;             // Negative time in score only
        short NEG_CLEF          = 0x8;              // Negative clefs
        short SHOW_STAFF_LINES  = 0x4;              // Do the staff lines
        short HIDE_CHORDS       = 0x2;              // Hide chords
        short NO_KEY            = 0x1;              // No key signatures
    }

    /**
     * moreFlags mixes single-bit flags with two 2-bit fields: stem direction in bits 5-6 and the
     * hide state in bits 14-15. The hide state is an enumeration read by equality, not a set of
     * flags.
     */
    interface MoreFlags {
        short CLEF_FIRST_SYS_ONLY   = 0x1;              // Clef on first sys only
        short SHOW_RESTS            = 0x2;              // Show all rests
        short SHOW_TIES             = 0x4;              // Show all ties
        short SHOW_DOTS             = 0x8;              // Show all dots
        short SHOW_STEMS            = 0x10;             // Show all stems
        /**
         * Covers both stem direction bits; STEM_DIR_DEFAULT means neither is set. The setters
         * further down change one bit at a time, so moving from up to down needs the up bit
         * cleared as well.
         */
        short STEM_DIR_MASK         = 0x60;
        short STEM_DIR_ALWAYS_UP    = 0x40;             // Force all stems upward
        short STEM_DIR_ALWAYS_DOWN  = 0x20;             // Force all stems downward
        short STEM_DIR_DEFAULT      = 0;                // Stem direction by note's layer number
        short STEM_START_FROM_STAFF = (short) 0x80;     // Start stems from staff
        short STEMS_FIXED_END       = (short) 0x100;    // Fix end of stems to staff
        short USE_TAB_LETTERS       = 0x200;            // Use tab letters
        short SHOW_BEAMS            = 0x400;            // Show all beams
        short BREAK_TAB_LINES_AT_NOTES  = 0x800;        // Breaks lines in tab
        short STEMS_FIXED_START     = 0x1000;           // Fix starts of stems to staff
        short SHOW_TUPLETS          = 0x2000;           // Show all tuplets
        /**
         * Mask for the 2-bit hide state; the four values that follow are its only states, kept in
         * place rather than shifted, so getHideFlags results compare straight against them.
         */
        short HIDE_FLAGS            = (short) 0xC000;   // Hide bits
        short HIDE_NONE             = 0;                // << Highest 2 Bits >>
        short HIDE_SCORE            = 0x4000;
        short HIDE_SCORE_AND_PARTS  = (short) 0x8000;
        short HIDE_CUTAWAY          = (short) 0xC000;
    }

    interface MoreFlags2 {
        short HIDE_KEYSIG_SHOW_ACCIS    = (short) 0x00000001;
    }

    interface MoreFlags3 {
        short REDISPLAY_LAYER_ACCIS = (short) 0x00000001;
        short NEG_TIME_PARTS        = (short) 0x00000002;
    }

    /**
     * autoNum keeps a numbering style (0 to 3 here) in its low 15 bits and an on/off switch in the
     * sign bit, so the two can be changed separately.
     */
    interface AutoNumFlags {
        short ARABIC_SUFFIX = 0;
        short ROMAN_SUFFIX = 1;
        short ORDINAL_PREFIX = 2;
        short ALPHA_SUFFIX = 3;
        short AUTONUM_TYPE_MASK = (short)0x7fff;
        short USE_AUTONUM_MASK = (short)0x8000;
    }

    //  fields in the STAF resource record
    private short botBarlineOffset  = 0;
    /**
     * Low byte is the capo, high byte the low fret; see getCapo and getLowFret.
     */
    private short capoLowFret       = 0;    // packed info
    private short altFlag           = 0;    // AltFlags.?
    private short mfont             = 0;
    private short sizeEfx           = 0;
    private short flag              = 0;    // StaffFlags.?
    /**
     * The high byte is written by setTransposeClef, which keeps the low byte unchanged.
     */
    private short clefs             = 0;    // packed info
    /**
     * Bit 0 switches getLines into bit-mask mode; when the whole field is 0, botLines holds the
     * plain line count.
     */
    private short topLines          = 0;
    private short botLines          = 0;
    private short topBarlineOffset  = 0;
    private short transposition     = 0;
    private short instflag          = 0;    // InstFlags.?
    /**
     * High byte is the double whole rest, low byte the whole rest; see getDoubleWholeRest and
     * getWholeRest.
     */
    private short dwWholeRest       = 0;    // packed info
    private short halfOtherRest     = 0;    // packed info
    private short stemReversal      = 0;
    /**
     * Cmper of the text block holding the full staff name; setFullNameText stores 0 when the name
     * is cleared.
     */
    private short fullName          = 0;
    /**
     * Cmper of the text block holding the abbreviated name; 0 after it is cleared through
     * setAbbrvNameText.
     */
    private short abbrvName         = 0;
    private short repeatDotsOff     = 0;
    private int   lineSpace         = 0;
    private int   vertTabNumOff     = 0;
    private short moreFlags         = 0;    // MoreFlags.?
    private short fretInstID        = 0;
    private int   horzStemOffUp     = 0;
    private int   horzStemOffDown   = 0;
    private int   vertStemStartOffUp = 0;
    private int   vertStemStartOffDown = 0;
    private int   vertStemEndOffUp  = 0;
    private int   vertStemEndOffDown = 0;
    private short altFlag2          = 0;    // AltFlags2.?
    /**
     * This group has getters but no setters in this class, so nothing here changes them after
     * load.
     */
    private short staffID           = 0;
    private short shapeNoteTag      = 0;
    private short shapeNoteCmper    = 0;
    private short drumStaffTag      = 0;
    private short drumStaffCmper    = 0;
    private short fullNamePosTag    = 0;
    private short fullNamePosCmper  = 0;
    private short abbrvNamePosTag   = 0;
    private short abbrvNamePosCmper = 0;
    /**
     * Start and end of the span this spec covers, as measure plus EDU position; an end of
     * Short.MAX_VALUE and Integer.MAX_VALUE means open-ended (see isWholePart and getAlInstUuids).
     */
    private short rangeStartMeas    = 0;
    private int   rangeStartEdu     = 0;
    private short rangeEndMeas      = 0;
    private int   rangeEndEdu       = 0;
    /**
     * 16 bytes; getInstUuid returns this array itself and setInstUuid stores the caller's array,
     * so changes through either reference are shared.
     */
    private byte[] instUuid         = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    private short autoNum           = 0;    // high bit used, so keep short
    private short moreFlags2        = 0;    // MoreFlags2.?
    private short moreFlags3        = 0;    // MoreFlags3.?

    /**
     * Cached name text, its display element, and a flag that tells whether the cache is filled;
     * fillFullName fills all three, and loadCurrent clears the flag.
     */
    private String          fullNameText    = "";
    private Element         fullNameDisplay = null;
    private boolean         fullNameTextFound = false;
    /**
     * Same caching scheme as the full name, filled by fillAbbrvName.
     */
    private String          abbrvNameText   = "";
    private Element         abbrvNameDisplay = null;
    private boolean         abbrvNameTextFound = false;

    /**
     * Owner document for the name display elements; it must be set before the first display getter
     * runs, because fill builds the element in it.
     */
    private Document        document = null;    // for XML element collection
    /**
     * Its carets() prefix goes in front of any new name text that the set-name methods create; it
     * must be non-null before a non-empty name is set.
     */
    private DefaultFontPrefs staffNameFont = null;

    private final Pdk fx;
    private final Version version;


    /**
     * fx and version are kept here as well as in the superclass, because text records, part
     * lookups and range loads need them.
     */
    StaffSpec(Pdk fxArg, Version versArg) {
        super(fxArg, Extag.OT_STAFF_SPEC, versArg);
        fx = fxArg;
        version = versArg;
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the flags
     * @param bSet True to set it, false to clear it
     */
    private void setFlagBit(short bit, boolean bSet) {
        if (bSet) {
            flag |= bit;
        }
        else {
            // The short bit widens to int before ~, and the compound assignment narrows back to
            // short, so clearing 0x8000 keeps the other 15 bits: flag 0x8010 becomes 0x0010.
            flag &= ~bit;
        }
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the flags
     * @param bSet True to set it, false to clear it
     */
    private void setAltFlagBit(short bit, boolean bSet) {
        if (bSet) {
            altFlag |= bit;
        }
        else {
            altFlag &= ~bit;
        }
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the flags2
     * @param bSet True to set it, false to clear it
     */
    private void setAltFlag2Bit(short bit, boolean bSet) {
        if (bSet) {
            altFlag2 |= bit;
        }
        else {
            altFlag2 &= ~bit;
        }
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the instFlags
     * @param bSet True to set it, false to clear it
     */
    private void setInstflagBit(short bit, boolean bSet) {
        if (bSet) {
            instflag |= bit;
        }
        else {
            instflag &= ~bit;
        }
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the moreFlags
     * @param bSet True to set it, false to clear it
     */
    private void setMoreFlagBit(short bit, boolean bSet) {
        if (bSet) {
            moreFlags |= bit;
        }
        else {
            moreFlags &= ~bit;
        }
    }

    /**
     * Clear the current bits, then set them.
     * @param bits Bits to be modified in moreFlags
     * @param set Set the bits with this
     */
    private void setMoreFlagBits(short bits, short set) {
        // Clears every bit in the mask, then copies in only the masked part of set, so stray bits
        // in set cannot leak: moreFlags 0x8012 with setHideFlags(HIDE_SCORE) gives 0x0012, then
        // 0x4012.
        moreFlags &= ~bits;
        moreFlags |= (set & bits);
    }

    /**
     * Set or clear a bit in the AutoNum field
     * @param bits Bits for the autoNum
     * @param bSet True to set it, false to clear it
     */
    private void setAutoNumBit(short bits, boolean bSet) {
        if (bSet) {
            autoNum |= bits;
        }
        else {
            autoNum &= ~bits;
        }
    }

    /**
     * Clear the current bits, then set them.
     * @param bits Bits to be modified in autoNum
     * @param set Set the bits with this
     */
    private void setAutoNumBits(short bits, short set) {
        // Same clear-then-merge as setMoreFlagBits; because the type mask leaves out the sign bit,
        // the use switch survives: autoNum 0x8001 with type 3 becomes 0x8003.
        autoNum &= ~bits;
        autoNum |= (set & bits);
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the moreFlags2
     * @param bSet True to set it, false to clear it
     */
    private void setMoreFlags2Bit(short bit, boolean bSet) {
        if (bSet) {
            moreFlags2 |= bit;
        }
        else {
            moreFlags2 &= ~bit;
        }
    }

    /**
     * Set or clear a bit
     * @param bit Bit for the moreFlags3
     * @param bSet True to set it, false to clear it
     */
    private void setMoreFlags3Bit(short bit, boolean bSet) {
        if (bSet) {
            moreFlags3 |= bit;
        }
        else {
            moreFlags3 &= ~bit;
        }
    }

    short getBotBarlineOffset() {
        return botBarlineOffset;
    }

    void setBotBarlineOffset(short vbo) {
        botBarlineOffset = vbo;
    }

    short getAltLayer() {
        // The mask is applied before the unsigned shift, so the result is always 0 to 15 whatever
        // the high flag bits hold.
        return (short) ((altFlag & 0xf0) >>> 4);
    }

    /**
     * Only the low 4 bits of v are kept: v = 17 gives 0x110 & 0xf0 = 0x10, so layer 1 is stored;
     * notation and flag bits are untouched.
     */
    void setAltLayer(short v) {
        altFlag &= ~0xf0;
        altFlag |= ((v << 4) & 0xf0);
    }

    short getAltNotation() {
        return (short) (altFlag & 0x0f);
    }

    /**
     * Values above 15 wrap into the 4-bit field: n = 0x12 stores notation 2. Layer and flag bits
     * are kept.
     */
    void setAltNotation(short n) {
        altFlag &= ~0x0f;
        altFlag |= (n & 0x0f);
    }

    short getCapoLowFret() {
        return capoLowFret;
    }

    void setCapoLowFret(short v) {
        capoLowFret = v;
    }

    short getAltFlag() {
        return altFlag;
    }

    /**
     * Replaces the whole field, notation and layer nibbles included, unlike the per-bit setters.
     */
    void setAltFlag(short altFlag) {
        this.altFlag = altFlag;
    }

    short getMfont() {
        return mfont;
    }

    void setMfont(short mfont) {
        this.mfont = mfont;
    }

    short getSizeEfx() {
        return sizeEfx;
    }

    void setSizeEfx(short sizeEfx) {
        this.sizeEfx = sizeEfx;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    short getClefs() {
        return clefs;
    }

    void setClefs(short clefs) {
        this.clefs = clefs;
    }

    short getTopLines() {
        return topLines;
    }

    void setTopLines(short topLines) {
        this.topLines = topLines;
    }

    short getBotLines() {
        return botLines;
    }

    void setBotLines(short botLines) {
        this.botLines = botLines;
    }

    short getTopBarlineOffset() {
        return topBarlineOffset;
    }

    void setTopBarlineOffset(short topBarlineOffset) {
        this.topBarlineOffset = topBarlineOffset;
    }

    short getTransposition() {
        return transposition;
    }

    void setTransposition(short transposition) {
        this.transposition = transposition;
    }

    short getInstflag() {
        return instflag;
    }

    void setInstflag(short instflag) {
        this.instflag = instflag;
    }

    short getDwWholeRest() {
        return dwWholeRest;
    }

    void setDwWholeRest(short dwWholeRest) {
        this.dwWholeRest = dwWholeRest;
    }

    short getHalfOtherRest() {
        return halfOtherRest;
    }

    void setHalfOtherRest(short halfOtherRest) {
        this.halfOtherRest = halfOtherRest;
    }

    short getStemReversal() {
        return stemReversal;
    }

    void setStemReversal(short stemReversal) {
        this.stemReversal = stemReversal;
    }

    short getFullName() {
        return fullName;
    }

    void setFullName(short fullName) {
        this.fullName = fullName;
    }

    short getAbbrvName() {
        return abbrvName;
    }

    void setAbbrvName(short abbrvName) {
        this.abbrvName = abbrvName;
    }

    short getRepeatDotsOff() {
        return repeatDotsOff;
    }

    void setRepeatDotsOff(short repeatDotsOff) {
        this.repeatDotsOff = repeatDotsOff;
    }

    int getLineSpace() {
        return lineSpace;
    }

    void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    int getVertTabNumOff() {
        return vertTabNumOff;
    }

    void setVertTabNumOff(int vertTabNumOff) {
        this.vertTabNumOff = vertTabNumOff;
    }

    short getMoreFlags() {
        return moreFlags;
    }

    void setMoreFlags(short moreFlags) {
        this.moreFlags = moreFlags;
    }

    short getFretInstID() {
        return fretInstID;
    }

    void setFretInstID(short fretInstID) {
        this.fretInstID = fretInstID;
    }

    int getHorzStemOffUp() {
        return horzStemOffUp;
    }

    void setHorzStemOffUp(int horzStemOffUp) {
        this.horzStemOffUp = horzStemOffUp;
    }

    int getHorzStemOffDown() {
        return horzStemOffDown;
    }

    void setHorzStemOffDown(int horzStemOffDown) {
        this.horzStemOffDown = horzStemOffDown;
    }

    int getVertStemStartOffUp() {
        return vertStemStartOffUp;
    }

    void setVertStemStartOffUp(int vertStemStartOffUp) {
        this.vertStemStartOffUp = vertStemStartOffUp;
    }

    int getVertStemStartOffDown() {
        return vertStemStartOffDown;
    }

    void setVertStemStartOffDown(int vertStemStartOffDown) {
        this.vertStemStartOffDown = vertStemStartOffDown;
    }

    int getVertStemEndOffUp() {
        return vertStemEndOffUp;
    }

    void setVertStemEndOffUp(int vertStemEndOffUp) {
        this.vertStemEndOffUp = vertStemEndOffUp;
    }

    int getVertStemEndOffDown() {
        return vertStemEndOffDown;
    }

    void setVertStemEndOffDown(int vertStemEndOffDown) {
        this.vertStemEndOffDown = vertStemEndOffDown;
    }

    short getAltFlag2() {
        return altFlag2;
    }

    void setAltFlag2(short altFlag2) {
        this.altFlag2 = altFlag2;
    }

    short getStaffID() {
        return staffID;
    }

    short getShapeNoteTag() {
        return shapeNoteTag;
    }

    short getShapeNoteCmper() {
        return shapeNoteCmper;
    }

    short getDrumStaffTag() {
        return drumStaffTag;
    }

    short getDrumStaffCmper() {
        return drumStaffCmper;
    }

    short getFullNamePosTag() {
        return fullNamePosTag;
    }

    short getFullNamePosCmper() {
        return fullNamePosCmper;
    }

    short getAbbrvNamePosTag() {
        return abbrvNamePosTag;
    }

    short getAbbrvNamePosCmper() {
        return abbrvNamePosCmper;
    }

    short getRangeStartMeas() {
        return rangeStartMeas;
    }

    int getRangeStartEdu() {
        return rangeStartEdu;
    }

    short getRangeEndMeas() {
        return rangeEndMeas;
    }

    int getRangeEndEdu() {
        return rangeEndEdu;
    }

    byte[] getInstUuid() {
        return instUuid;
    }

    void setInstUuid(byte[] instUuid) {
        this.instUuid = instUuid;
    }

    short getAutoNum() {
        return autoNum;
    }

    void setAutoNum(short autoNum) {
        this.autoNum = autoNum;
    }

    short getMoreFlags2() {
        return moreFlags2;
    }

    void setMoreFlags2(short moreFlags2) {
        this.moreFlags2 = moreFlags2;
    }

    short getMoreFlags3() {
        return moreFlags3;
    }

    void setMoreFlags3(short moreFlags3) {
        this.moreFlags3 = moreFlags3;
    }

    DefaultFontPrefs getStaffNameFont() {
        return staffNameFont;
    }

    void setStaffNameFont(DefaultFontPrefs clone) {
        staffNameFont = clone;
    }

    Document getDocument() {
        return document;
    }

    void setDocument(Document docArg) {
        document = docArg;
    }

    /**
     * Bit 0 of topLines is the mode switch that getLines checks.
     */
    boolean isBitMaskLines() {
        return ((topLines & 0x1) != 0);
    }

    void setBitMaskLines(boolean bSet) {
        if (bSet) {
            topLines |= 0x1;
        }
        else {
            topLines &= ~0x1;
        }
    }

    /**
     * Pairs with setCapo, which stores the capo in the low byte of capoLowFret.
     */
    short getCapo() {
        return Pdk.loOneByte(capoLowFret);
    }

    void setCapo(short capo) {
        // Masks capo to 8 bits and keeps the low fret in the high byte: capoLowFret 0x0503 with
        // setCapo(7) becomes 0x0507.
        capoLowFret = (short) ((capo & 0xff) | (capoLowFret & 0xff00));
    }

    short getLowFret() {
        return Pdk.hiOneByte(capoLowFret);
    }

    void setLowFret(short lowFret) {
        // Keeps the capo byte and shifts lowFret into the high byte without masking it; bits
        // shifted past bit 15 are dropped by the short cast. Low fret 5 with capo 3 gives 0x0503.
        capoLowFret = (short) ((capoLowFret & 0xff) | (lowFret << 8));
    }

    /**
     * Sets both bytes at once, unlike setCapoLowFret(short), which stores the raw packed value.
     */
    void setCapoLowFret(short capo, short lowFret) {
        capoLowFret = (short) ((capo & 0xff) | (lowFret << 8));
    }

    /**
     * Pairs with setDoubleWholeRest, which writes the high byte of dwWholeRest.
     */
    short getDoubleWholeRest() {
        return Pdk.hiOneByte(dwWholeRest);
    }

    void setDoubleWholeRest(short doubleWholeRest) {
        // Keeps the whole rest in the low byte and shifts the new value into the high byte,
        // without masking it.
        dwWholeRest = (short) ((dwWholeRest & 0xff) | (doubleWholeRest << 8));
    }

    short getWholeRest() {
        return Pdk.loOneByte(dwWholeRest);
    }

    void setWholeRest(short wholeRest) {
        // Masks wholeRest to 8 bits and keeps the double whole rest in the high byte.
        dwWholeRest = (short) ((wholeRest & 0xff) | (dwWholeRest & 0xff00));
    }

    /**
     * Sets both bytes in one step; the double whole rest is shifted up 8 and the whole rest masked
     * to the low byte.
     */
    void setDwWholeRest(short doubleWholeRest, short wholeRest) {
        dwWholeRest = (short) ((wholeRest & 0xff) | (doubleWholeRest << 8));
    }

    boolean isShowNameParts() {
        return ((flag & StaffFlags.SHOW_NAME_PARTS) != 0);
    }

    void setShowNameParts(boolean bShow) {
        setFlagBit(StaffFlags.SHOW_NAME_PARTS, bShow);
    }

    boolean isShowNoteColors() {
        return ((flag & StaffFlags.SHOW_NOTE_COLORS) != 0);
    }

    void setShowNoteColors(boolean bShow) {
        setFlagBit(StaffFlags.SHOW_NOTE_COLORS, bShow);
    }

    boolean isFloatKeys() {
        return ((instflag & InstFlags.FLOAT_KEYS) != 0);
    }

    void setFloatKeys(boolean bFloat) {
        setInstflagBit(InstFlags.FLOAT_KEYS, bFloat);
    }

    boolean isFloatTime() {
        return ((instflag & InstFlags.FLOAT_TIME) != 0);
    }

    void setFloatTime(boolean bFloat) {
        setInstflagBit(InstFlags.FLOAT_TIME, bFloat);
    }

    boolean isBlineBreak() {
        return ((instflag & InstFlags.BLINE_BREAK) != 0);
    }

    void setBlineBreak(boolean bBreak) {
        setInstflagBit(InstFlags.BLINE_BREAK, bBreak);
    }

    boolean isRbarBreak() {
        return ((instflag & InstFlags.RBAR_BREAK) != 0);
    }

    void setRbarBreak(boolean bBreak) {
        setInstflagBit(InstFlags.RBAR_BREAK, bBreak);
    }

    boolean isShowStaffLines() {
        return ((instflag & InstFlags.SHOW_STAFF_LINES) != 0);
    }

    void setShowStaffLines(boolean bShow) {
         setInstflagBit(InstFlags.SHOW_STAFF_LINES, bShow);
    }

    boolean isHideChords() {
        return ((instflag & InstFlags.HIDE_CHORDS) != 0);
    }

    void setHideChords(boolean bHide) {
        setInstflagBit(InstFlags.HIDE_CHORDS, bHide);
    }

    boolean isNegClef() {
        return ((instflag & InstFlags.NEG_CLEF) != 0);
    }

    void setNegClef(boolean bNeg) {
         setInstflagBit(InstFlags.NEG_CLEF, bNeg);
    }

    boolean isNegKey() {
        return ((instflag & InstFlags.NEG_KEY) != 0);
    }

    void setNegKey(boolean bNeg) {
        setInstflagBit(InstFlags.NEG_KEY, bNeg);
    }

    boolean isHideFretboards() {
        return ((flag & StaffFlags.HIDE_FRETBOARDS) != 0);
    }

    void setHideFretboards(boolean bHide) {
        setFlagBit(StaffFlags.HIDE_FRETBOARDS, bHide);
    }

    boolean isHideLyrics() {
        return ((flag & StaffFlags.HIDE_LYRICS) != 0);
    }

    void setHideLyrics(boolean bHide) {
        setFlagBit(StaffFlags.HIDE_LYRICS, bHide);
    }

    boolean isNegMnumb() {
        return ((instflag & InstFlags.NEG_MNUMB) != 0);
    }

    void setNegMnumb(boolean bNeg) {
        setInstflagBit(InstFlags.NEG_MNUMB, bNeg);
    }

    boolean isNegNameScore() {
        return ((instflag & InstFlags.NEG_NAME_SCORE) != 0);
    }

    void setNegNameScore(boolean bNeg) {
        setInstflagBit(InstFlags.NEG_NAME_SCORE, bNeg);
    }

    boolean isNegRepeat() {
        return ((instflag & InstFlags.NEG_REPEAT) != 0);
    }

    void setNegRepeat(boolean bNeg) {
        setInstflagBit(InstFlags.NEG_REPEAT, bNeg);
    }

    boolean isNegTimeScore() {
        return ((instflag & InstFlags.NEG_TIME_SCORE) != 0);
    }

    void setNegTimeScore(boolean bNeg) {
        setInstflagBit(InstFlags.NEG_TIME_SCORE, bNeg);
    }

    boolean isNoKey() {
        return ((instflag & InstFlags.NO_KEY) != 0);
    }

    void setNoKey(boolean bNo) {
        setInstflagBit(InstFlags.NO_KEY, bNo);
    }

    /**
     * Asks Transpose to judge the whole packed transposition field.
     */
    boolean isTranspositionChromatic() {
        return Transpose.isChromatic(transposition);
    }

    //  part ID 0 is the score; other IDs use the parts flags
    boolean isShowStaffName() {
        // The two cases have opposite polarity: the score shows the name unless the negate flag is
        // set, while a part shows it only when SHOW_NAME_PARTS is set.
        if (fx.getCurrentPartID() == 0)
            return !isNegNameScore();
        else
            return isShowNameParts();
    }

    boolean isNegTime() {
        // Score and parts read different fields: instflag for the score, moreFlags3 for parts.
        if (fx.getCurrentPartID() == 0)
            return isNegTimeScore();
        else
            return isNegTimeParts();
    }

    boolean isCutawayStaff() {
        // An equality test on the 2-bit hide state, so it is true only for the state where both
        // bits are set.
        return (getHideFlags() == MoreFlags.HIDE_CUTAWAY);
    }

    void setCutawayStaff(boolean bCutaway) {
        // Passing false clears the state only when it is currently cutaway; any other hide state,
        // such as HIDE_SCORE, is written back unchanged.
        setHideFlags(bCutaway ? MoreFlags.HIDE_CUTAWAY : (isCutawayStaff() ? MoreFlags.HIDE_NONE : getHideFlags()));
    }

    boolean isHideStaff() {
        // True for two of the four hide states; the cutaway state does not count as hidden here.
        return (getHideFlags() == MoreFlags.HIDE_SCORE || getHideFlags() == MoreFlags.HIDE_SCORE_AND_PARTS);
    }

    void setHideStaff(boolean bHide) {
        // Passing true always writes HIDE_SCORE, which replaces HIDE_SCORE_AND_PARTS or cutaway.
        // Passing false resets to HIDE_NONE only when one of the two hidden states is set, and
        // otherwise leaves a cutaway staff as it is.
        setHideFlags(bHide ? MoreFlags.HIDE_SCORE : (isHideStaff() ? MoreFlags.HIDE_NONE : getHideFlags()));
    }

    boolean isAltSlashDots() {
        return ((altFlag & AltFlags.SLASH_DOTS) != 0);
    }

    void setAltSlashDots(boolean bSet) {
        setAltFlagBit(AltFlags.SLASH_DOTS, bSet);
    }

    boolean isRhythmStemsUp() {
        return ((altFlag & AltFlags.RHYTHM_STEMS_UP) != 0);
    }

    void setRhythmStemsUp(boolean bSet) {
        setAltFlagBit(AltFlags.RHYTHM_STEMS_UP, bSet);
    }

    boolean isAltShowArtics() {
        return ((altFlag & AltFlags.SHOW_ARTICS) != 0);
    }

    void setAltShowArtics(boolean bShow) {
        setAltFlagBit(AltFlags.SHOW_ARTICS, bShow);
    }

    boolean isAltShowExpressions() {
        return ((altFlag & AltFlags.SHOW_EXPRESSIONS) != 0);
    }

    void setAltShowExpressions(boolean bShow) {
        setAltFlagBit(AltFlags.SHOW_EXPRESSIONS, bShow);
    }

    boolean isAltShowLyrics() {
        return ((altFlag & AltFlags.SHOW_LYRICS) != 0);
    }

    void setAltShowLyrics(boolean bShow) {
        setAltFlagBit(AltFlags.SHOW_LYRICS, bShow);
    }

    boolean isAltShowSmartShapes() {
        return ((altFlag & AltFlags.SHOW_SMARTSHAPES) != 0);
    }

    void setAltShowSmartShapes(boolean bShow) {
        setAltFlagBit(AltFlags.SHOW_SMARTSHAPES, bShow);
    }

    boolean isAltShowOtherArtics() {
        return ((altFlag & AltFlags.SHOW_OTHER_ARTICS) != 0);
    }

    void setAltShowOtherArtics(boolean bShow) {
        setAltFlagBit(AltFlags.SHOW_OTHER_ARTICS, bShow);
    }

    boolean isAltShowOtherExpressions() {
        return ((altFlag2 & AltFlags2.SHOW_OTHER_EXPRESSIONS) != 0);
    }

    void setAltShowOtherExpressions(boolean bSet) {
        setAltFlag2Bit(AltFlags2.SHOW_OTHER_EXPRESSIONS, bSet);
    }

    boolean isAltShowOtherLyrics() {
        return ((altFlag2 & AltFlags2.SHOW_OTHER_LYRICS) != 0);
    }

    void setAltShowOtherLyrics(boolean bSet) {
        setAltFlag2Bit(AltFlags2.SHOW_OTHER_LYRICS, bSet);
    }

    boolean isAltShowOtherNotes() {
        return ((altFlag & AltFlags.SHOW_OTHER_NOTES) != 0);
    }

    void setAltShowOtherNotes(boolean bSet) {
        setAltFlagBit(AltFlags.SHOW_OTHER_NOTES, bSet);
    }

    boolean isAltShowOtherSmartShapes() {
        return ((altFlag2 & AltFlags2.SHOW_OTHER_SMARTSHAPES) != 0);
    }

    void setAltShowOtherSmartShapes(boolean bSet) {
        setAltFlag2Bit(AltFlags2.SHOW_OTHER_SMARTSHAPES, bSet);
    }

    boolean isPercussionNotes() {
        return ((flag & StaffFlags.DO_PERCUSSION_NOTES) != 0);
    }

    void setPercussionNotes(boolean bSet) {
        setFlagBit(StaffFlags.DO_PERCUSSION_NOTES, bSet);
    }

    boolean isBlankMeasure() {
        return ((flag & StaffFlags.BLANK_MEASURE) != 0);
    }

    void setBlankMeasure(boolean bSet) {
        setFlagBit(StaffFlags.BLANK_MEASURE, bSet);
    }

    boolean isHideRepeatBottomDot() {
        return ((flag & StaffFlags.HIDE_REPEAT_BOTTOM_DOT) != 0);
    }

    void setHideRepeatBottomDot(boolean bSet) {
        setFlagBit(StaffFlags.HIDE_REPEAT_BOTTOM_DOT, bSet);
    }

    boolean isHideRepeatTopDot() {
        return ((flag & StaffFlags.HIDE_REPEAT_TOP_DOT) != 0);
    }

    void setHideRepeatTopDot(boolean bSet) {
        setFlagBit(StaffFlags.HIDE_REPEAT_TOP_DOT, bSet);
    }

    boolean isShapeNotes() {
        return ((flag & StaffFlags.DO_SHAPE_NOTES) != 0);
    }

    void setShapeNotes(boolean bSet) {
        setFlagBit(StaffFlags.DO_SHAPE_NOTES, bSet);
    }

    boolean isTabNotes() {
        return ((flag & StaffFlags.TAB_NOTES) != 0);
    }

    void setTabNotes(boolean bSet) {
        setFlagBit(StaffFlags.TAB_NOTES, bSet);
     }

    boolean isUsesMfont() {
        return ((flag & StaffFlags.USES_MFONT) != 0);
    }

    void setUsesMfont(boolean bSet) {
        setFlagBit(StaffFlags.USES_MFONT, bSet);
    }

    boolean isSetToClef() {
        // Delegates to Transpose on the packed transposition field.
        return Transpose.isSetToClef(transposition);
    }

    void setSetToClef(boolean bSet) {
        // Transpose returns the updated packed value, which replaces the field.
        transposition = Transpose.setSetToClef(transposition, bSet);
    }

    boolean isBreakTabLinesAtNotes() {
        return ((moreFlags & MoreFlags.BREAK_TAB_LINES_AT_NOTES) != 0);
    }

    void setBreakTabLinesAtNotes(boolean bSet) {
        setMoreFlagBit(MoreFlags.BREAK_TAB_LINES_AT_NOTES, bSet);
    }

    boolean isClefFirstSysOnly() {
        return ((moreFlags & MoreFlags.CLEF_FIRST_SYS_ONLY) != 0);
    }

    void setClefFirstSysOnly(boolean bSet) {
        setMoreFlagBit(MoreFlags.CLEF_FIRST_SYS_ONLY, bSet);
    }

    short getHideFlags() {
        // The bits stay in place, not shifted down, so the result compares straight against the
        // MoreFlags hide constants, including the negative HIDE_SCORE_AND_PARTS.
        return (short) ((moreFlags & MoreFlags.HIDE_FLAGS));
    }

    void setHideFlags(short hideFlags) {
        setMoreFlagBits(MoreFlags.HIDE_FLAGS, hideFlags);
    }

    boolean isShowBeams() {
        return ((moreFlags & MoreFlags.SHOW_BEAMS) != 0);
    }

    void setShowBeams(boolean bSet) {
        setMoreFlagBit(MoreFlags.SHOW_BEAMS, bSet);
    }

    boolean isShowDots() {
        return ((moreFlags & MoreFlags.SHOW_DOTS) != 0);
    }

    void setShowDots(boolean bSet) {
        setMoreFlagBit(MoreFlags.SHOW_DOTS, bSet);
    }

    boolean isShowRests() {
        return ((moreFlags & MoreFlags.SHOW_RESTS) != 0);
    }

    void setShowRests(boolean bSet) {
        setMoreFlagBit(MoreFlags.SHOW_RESTS, bSet);
    }

    boolean isShowStems() {
        return ((moreFlags & MoreFlags.SHOW_STEMS) != 0);
    }

    void setShowStems(boolean bSet) {
        setMoreFlagBit(MoreFlags.SHOW_STEMS, bSet);
    }

    boolean isShowTies() {
        return ((moreFlags & MoreFlags.SHOW_TIES) != 0);
    }

    void setShowTies(boolean bSet) {
        setMoreFlagBit(MoreFlags.SHOW_TIES, bSet);
    }

    boolean isShowTuplets() {
        return ((moreFlags & MoreFlags.SHOW_TUPLETS) != 0);
    }

    void setShowTuplets(boolean bSet) {
        setMoreFlagBit(MoreFlags.SHOW_TUPLETS, bSet);
    }

    boolean isStemDirAlwaysDown() {
        // Tests its own bit only, so it can be true at the same time as isStemDirAlwaysUp when
        // both bits are set.
        return ((moreFlags & MoreFlags.STEM_DIR_ALWAYS_DOWN) != 0);
    }

    void setStemDirAlwaysDown(boolean bSet) {
        setMoreFlagBit(MoreFlags.STEM_DIR_ALWAYS_DOWN, bSet);
    }

    boolean isStemDirAlwaysUp() {
        return ((moreFlags & MoreFlags.STEM_DIR_ALWAYS_UP) != 0);
    }

    void setStemDirAlwaysUp(boolean bSet) {
        setMoreFlagBit(MoreFlags.STEM_DIR_ALWAYS_UP, bSet);
    }

    boolean isStemStartFromStaff() {
        return ((moreFlags & MoreFlags.STEM_START_FROM_STAFF) != 0);
    }

    void setStemStartFromStaff(boolean bSet) {
        setMoreFlagBit(MoreFlags.STEM_START_FROM_STAFF, bSet);
    }

    boolean isStemsFixedEnd() {
        return ((moreFlags & MoreFlags.STEMS_FIXED_END) != 0);
    }

    void setStemsFixedEnd(boolean bSet) {
        setMoreFlagBit(MoreFlags.STEMS_FIXED_END, bSet);
    }

    boolean isStemsFixedStart() {
        return ((moreFlags & MoreFlags.STEMS_FIXED_START) != 0);
    }

    void setStemsFixedStart(boolean bSet) {
        setMoreFlagBit(MoreFlags.STEMS_FIXED_START, bSet);
    }

    boolean isUseTabLetters() {
        return ((moreFlags & MoreFlags.USE_TAB_LETTERS) != 0);
    }

    void setUseTabLetters(boolean bSet) {
        setMoreFlagBit(MoreFlags.USE_TAB_LETTERS, bSet);
    }

    boolean isUseAutoNum() {
        // USE_AUTONUM_MASK is the sign bit, so the test uses != 0.
        return ((autoNum & AutoNumFlags.USE_AUTONUM_MASK) != 0);
    }

    void setUseAutoNum(boolean bSet) {
        setAutoNumBit(AutoNumFlags.USE_AUTONUM_MASK, bSet);
    }

    short getAutoNumType() {
        // Returns the low 15 bits: autoNum 0x8002 gives 2, ORDINAL_PREFIX.
        return (short) ((autoNum & AutoNumFlags.AUTONUM_TYPE_MASK));
    }

    void setAutoNumType(short autoNumType) {
        setAutoNumBits(AutoNumFlags.AUTONUM_TYPE_MASK, autoNumType);
    }

    boolean isHideKeySigsShowAccis() {
        return ((moreFlags2 & MoreFlags2.HIDE_KEYSIG_SHOW_ACCIS) != 0);
    }

    void setHideKeySigsShowAccis(boolean bSet) {
        setMoreFlags2Bit(MoreFlags2.HIDE_KEYSIG_SHOW_ACCIS, bSet);
    }

    boolean isRedisplayLayerAccis() {
        return ((moreFlags3 & MoreFlags3.REDISPLAY_LAYER_ACCIS) != 0);
    }

    void setRedisplayLayerAccis(boolean bSet) {
        setMoreFlags3Bit(MoreFlags3.REDISPLAY_LAYER_ACCIS, bSet);
    }

    //  this one is for parts only
    boolean isNegTimeParts() {
        // Read by isNegTime whenever the current part ID is not 0.
        return ((moreFlags3 & MoreFlags3.NEG_TIME_PARTS) != 0);
    }

    void setNegTimeParts(boolean bNeg) {
        setMoreFlags3Bit(MoreFlags3.NEG_TIME_PARTS, bNeg);
    }

    void setTransposeClef(short transposeClef) {
        // Keeps the low byte of clefs and shifts transposeClef into the high byte, unmasked.
        clefs = (short) ((clefs & 0xff) | (transposeClef << 8));
    }

    /**
     * Loads the text block whose cmper is fullName. On success the text comes from
     * fx.autoNumberedName and the display element is built in document. Text in a font that
     * MusicTextFont reports as ASCII-only is converted by MusicText first. Any exception is
     * wrapped in DoletRuntimeException.
     */
    private void fillFullName() {
        try {
            TextBlock tx = new TextBlock(fx, version);
            boolean ok = tx.load(fullName);
            if (ok) {
                // Built from the block cmper and this staff's cmper through fx, not from the raw
                // text of the loaded block.
                fullNameText = fx.autoNumberedName(fullName, getCmper(), false);
                String singleFontName = RawText.singleFontName(fx, version,
                                                            tx.getTextTag(), tx.getTextID());
                // Only a name whose text uses a single ASCII-only font is converted.
                if (MusicTextFont.isAsciiOnlyFont(singleFontName))
                    fullNameText = MusicText.convertMusicTextToText(fullNameText, singleFontName);

                fullNameDisplay = RawText.getNameDisplay(fx, version, document,
                    "part-name-display", tx.getTextTag(), tx.getTextID(), fullName, getCmper());
            }
            else {
                // A failed load leaves an empty name and no display element, in place of stale
                // values.
                fullNameDisplay = null;
                fullNameText = "";
            }
            // Set on failure too, so a staff whose name block does not exist is looked up only
            // once until loadCurrent clears the flag.
            fullNameTextFound = true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec fillFullName");
        }
    }

    Element getFullNameDisplay() {
        try {
            // Fills text and display together on first use; later calls return the cached element,
            // which may be null.
            if (!fullNameTextFound)
                fillFullName();
            return fullNameDisplay;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec getFullNameDisplay");
        }
    }

    String getFullNameText() {
        try {
            // Same lazy fill as getFullNameDisplay; the result is "" when no block loads.
            if (!fullNameTextFound)
                fillFullName();
            return fullNameText;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec getFullNameText");
        }
    }

    void setFullNameText(String fullNameText) {
        try {
            // Does nothing when the cache is filled and holds the same text; a null argument
            // throws here or at isEmpty, wrapped like any other failure.
            if (!fullNameTextFound || !this.fullNameText.equals(fullNameText)) {
                // An empty name sets fullName to 0 and creates no records.
                if (fullNameText.isEmpty()) {
                    fullName = 0;
                }
                else {
                    // The font's caret codes go in front of the name so the new raw text carries
                    // the staff name font; staffNameFont must be non-null here. Both this record
                    // and the text block below are created with -1.
                    RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
                    String carets = staffNameFont.carets();
                    text.setText(carets + fullNameText);
                    text.create((short) -1);

                    // The new text block points to the raw text just created and takes the import
                    // defaults; its cmper becomes fullName.
                    TextBlock tx = new TextBlock(fx, version);
                    tx.setImportDefaults();
                    tx.setTextID(text.getRawTextNumber());
                    tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
                    tx.create((short) -1);
                    fullName = tx.getCmper();
                }
                // The cache keeps the text without the caret prefix. Only the text and the found
                // flag change here; fullNameDisplay keeps whatever value it held.
                this.fullNameText = fullNameText;
                fullNameTextFound = true;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec setFullNameText");
        }
    }

    /**
     * Same steps as fillFullName, for the abbrvName block, with the display element named
     * part-abbreviation-display.
     */
    private void fillAbbrvName() {
            try {
                TextBlock tx = new TextBlock(fx, version);
                boolean ok = tx.load(abbrvName);
                if (ok) {
                    abbrvNameText = fx.autoNumberedName(abbrvName, getCmper(), false);
                    String singleFontName = RawText.singleFontName(fx, version,
                                                                tx.getTextTag(), tx.getTextID());
                    if (MusicTextFont.isAsciiOnlyFont(singleFontName))
                        abbrvNameText = MusicText.convertMusicTextToText(abbrvNameText, singleFontName);

                    abbrvNameDisplay = RawText.getNameDisplay(fx, version, document,
                        "part-abbreviation-display", tx.getTextTag(), tx.getTextID(), abbrvName, getCmper());
                }
                else {
                    abbrvNameDisplay = null;
                    abbrvNameText = "";
                }
                // Set even when the load fails, so the lookup is not repeated until loadCurrent
                // clears the flag.
                abbrvNameTextFound = true;
            }
            catch (Exception e) {
                throw new DoletRuntimeException(e, "StaffSpec fillAbbrvName");
            }
    }

    Element getAbbrvNameDisplay() {
        try {
            // Fills text and display together on first use; later calls return the cached element,
            // which may be null.
            if (!abbrvNameTextFound)
                fillAbbrvName();
            return abbrvNameDisplay;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec getAbbrvNameDisplay");
        }
    }

    String getAbbrvNameText() {
        try {
            // Lazy fill as in getAbbrvNameDisplay; returns "" when no block loads.
            if (!abbrvNameTextFound)
                fillAbbrvName();
            return abbrvNameText;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec getAbbrvNameText");
        }
    }

    void setAbbrvNameText(String abbrvNameText) {
        try {
            // Skips the work when the cached text already matches; empty text sets abbrvName to 0
            // without creating records.
            if (!abbrvNameTextFound || !this.abbrvNameText.equals(abbrvNameText)) {
                if (abbrvNameText.isEmpty()) {
                    abbrvName = 0;
                }
                else {
                    // Creates raw text carrying the font carets, then a text block pointing to it,
                    // as setFullNameText does; staffNameFont must be set.
                    RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
                    String carets = staffNameFont.carets();
                    text.setText(carets + abbrvNameText);
                    text.create((short) -1);

                    TextBlock tx = new TextBlock(fx, version);
                    tx.setImportDefaults();
                    tx.setTextID(text.getRawTextNumber());
                    tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
                    tx.create((short) -1);
                    abbrvName = tx.getCmper();
                }
                // The cached text leaves out the carets, and abbrvNameDisplay is not changed here.
                this.abbrvNameText = abbrvNameText;
                abbrvNameTextFound = true;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec setAbbrvNameText");
        }
    }


    /**
     * Create a new StaffSpec record, then load it.
     * @param newCmper Create a new staff of this number.
     * @param newInci Create a new staff of this increment.
     */
    @Override
    boolean create(short newCmper, short newInci)
    {
        // The superclass writes the new record; loading it straight away fills this object's
        // fields from the stored record. If the superclass create fails, the object is left as it
        // was and false is returned.
        boolean result = super.create(newCmper, newInci);
        if (!result)
            return result;
        return load(getCmper(), getInci());
    }

    /**
     * Use defaults to create a new StaffSpec.
     * @param newCmper Create a new staff of this number.
     */
    @Override
    boolean create(short newCmper)
    {
        // Uses increment 0, the same default as load, previous and next.
        return create(newCmper, (short) 0);
    }

    /**
     * Load a StaffSpec record from the binary file.
     * @param newCmper Load from this staff number.
     * @return Record was found and loaded.
     */
    @Override
    boolean load(short newCmper)
    {
        // Increment 0 is the default for the single-argument record calls.
        return load(newCmper, (short) 0);
    }

    /**
     * Load the previous StaffSpec record from the binary file.
     * @param newCmper Load relative to this staff number.
     * @return Record was found and loaded.
     */
    @Override
    boolean previous(short newCmper)
    {
        // Increment 0, as in load(short).
        return previous(newCmper, (short) 0);
    }

    /**
     * Load the next StaffSpec record from the binary file.
     * @param newCmper Load relative to this staff number.
     * @return Record was found and loaded.
     */
    @Override
    boolean next(short newCmper)
    {
        // Increment 0, as in load(short).
        return next(newCmper, (short) 0);
    }

    /**
     * Load a new range-based StaffSpec.
     * @param staffNum Loading staff with this number.
     * @param measNum Get current spec at this measure number.
     * @param eduPos Get current spec at this EDU position in the measure.
     * @return Found one.
     */
    boolean loadCurrent(short staffNum, short measNum, int eduPos)
    {
        // fx picks the spec for this staff whose range covers the given measure and EDU and loads
        // it into this object. The name caches are cleared after the call whatever it returns, so
        // the next name getter reads the newly loaded record.
        boolean ok = fx.loadCurrentStaffSpec(this, staffNum, measNum, eduPos);
        fullNameTextFound = false;
        abbrvNameTextFound = false;
        return ok;
    }

    /**
     * Walks every range-based spec of this staff, starting from measure 1 at pickupOffset. It
     * collects each distinct instrument UUID as a string, in the order first seen; the HashSet
     * only speeds up the duplicate check. Specs are loaded into a separate StaffSpec, so this
     * object's fields and name caches are left untouched.
     */
    ArrayList<String> getAlInstUuids(int pickupOffset)
    {
        try {
            StaffSpec is = new StaffSpec(fx, version);
            ArrayList<String> uuids = new ArrayList<>();
            HashSet<String> distinctUuids = new HashSet<>();

            short nextMeas = 1;
            int nextEdu = pickupOffset;
            boolean stillChecking = true;
            while (stillChecking) {
                boolean ok = is.loadCurrent(this.getCmper(), nextMeas,
                                                nextEdu);
                // loadCurrent finding nothing at the next position ends the walk.
                if (!ok) {
                    stillChecking = false;
                    continue;       // no more StaffSpecs
                }
                String uuid = InstUUID.uuidToString(is.getInstUuid());
                if (!distinctUuids.contains(uuid)) {
                    uuids.add(uuid);
                    distinctUuids.add(uuid);
                }

                // Moves to the first position after the current range. An end EDU of
                // Integer.MAX_VALUE means the range runs to the end of its measure, so the walk
                // goes on at the next measure at EDU 0: an end of 4 and MAX gives 5 and 0.
                // Otherwise it moves one EDU on in the same measure: an end of 6 and 768 gives 6
                // and 769.
                nextMeas = is.getRangeEndMeas();
                nextEdu = is.getRangeEndEdu();
                if (nextEdu == Integer.MAX_VALUE) {
                    // An end at both maximums is the open-ended last range, so nothing follows it.
                    if (nextMeas == Short.MAX_VALUE) {
                        stillChecking = false;
                        continue;
                    }
                    else {
                        ++nextMeas;
                        nextEdu = 0;
                    }
                }
                else
                    ++nextEdu;
            }
            return uuids;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec getAllInstUuids");
        }
    }

    /**
     * Returns the staff line count in one of three ways. When topLines is 0, botLines is the count
     * itself. In bit-mask mode (bit 0 of topLines set), it counts set bits. For any other non-zero
     * topLines it returns 5.
     */
    int getLines() {
        try {
            short lines = 0;
            short testFlag;
            short test;
            short ref;

            if (topLines == 0) {
                lines = botLines;
            } else if (isBitMaskLines()) {
                //  count the lines set in the bottom and top bit masks
                testFlag = (short) 0x8000;
                ref = -15;
                test = botLines;
                // Tests all 16 bits of botLines, from 0x8000 down to 0x1. The flag is reset to
                // 0x4000 after the first pass because 0x8000 is negative as a short: >>>= 1 would
                // widen it with sign extension and narrow it back to 0xC000, not 0x4000.
                for (ref = -15; ref <= 0; ref++) {
                    if ((test & testFlag) != 0)
                        lines++;
                    if (ref == -15)
                        testFlag = (short) 0x4000;
                    else
                        testFlag >>>= 1;
                }
                testFlag = (short) 0x8000;
                test = topLines;
                // Ten passes test bits 15 down to 6 of topLines (0x8000, then 0x4000 to 0x40),
                // with the same reset after the sign bit. The low six bits, including the mode
                // bit, are never counted.
                for (ref = 1; ref <= 10; ref++)
                {
                    if ((test & testFlag) != 0)
                        lines++;
                    if (ref == 1)
                        testFlag = (short) 0x4000;
                    else
                        testFlag >>>= 1;
                }
            }
            else {
                lines = 5;
            }
            return lines;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec getLines");
        }
    }

    /**
     * The range is inclusive at both ends, and EDUs matter only in the start and end measures. For
     * a range from 3/0 to 5/480, (5, 600) is out, (4, 9999) is in, and (2, 0) is out by measure
     * alone.
     */
    boolean outOfRange(short measure, int edu) {
        if (measure < rangeStartMeas || measure > rangeEndMeas)
                return true;
        return ((measure == rangeStartMeas && edu < rangeStartEdu) ||
                (measure == rangeEndMeas && edu > rangeEndEdu));
    }

    boolean isWholePart() {
        // True only for a range that starts at measure 1, EDU 0 and has the open end that
        // getAlInstUuids treats as the last range.
        return (rangeStartMeas == 1 && rangeStartEdu == 0 &&
                rangeEndMeas == Short.MAX_VALUE && rangeEndEdu == Integer.MAX_VALUE);
    }

    /**
     * Clear some fields that should be different for dest file.
     */
    void resetForImport() {
        // Clears only the notation nibble of altFlag; the layer nibble and the show flags stay.
        // The flag and instflag bits not listed keep their values, and mfont, clefs and
        // transposition are zeroed outright.
        try {
            altFlag &= ~AltFlags.NOTATION;  // clear notation type
            flag &= ~StaffFlags.DO_PERCUSSION_NOTES;    // clear some >>StaffFlags<< flags
            flag &= ~StaffFlags.DO_SHAPE_NOTES;
            flag &= ~StaffFlags.USES_MFONT;
            flag &= ~StaffFlags.TAB_NOTES;
            mfont = 0;
            clefs = 0;
            transposition = 0;
            instflag &= ~(InstFlags.FLOAT_KEYS | InstFlags.FLOAT_TIME
                    | InstFlags.NEG_CLEF | InstFlags.NEG_KEY | InstFlags.NEG_TIME_SCORE);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "StaffSpec resetForImport");
        }
    }

}
