/*
 * Models one smart-shape record (slurs, hairpins, octave lines, brackets, glissandi, bends and
 * lyric extensions) and converts some of those shapes into XML elements for export. The shape is
 * described by a Preset code in shapeType, two packed flag words, start and end terminal segments,
 * a control-point adjustment shared by all segments, and note and lyric links. The pass-through
 * accessors read and write the end points and adjustments inside the two terminal segments.
 * getNoteheadShapeTag and hasCenterFullText load a CustomLineDefinition for the shape's line
 * style. In getNoteheadShapeTag, three class-wide static line style IDs are used when a shape's
 * own style ID is 0.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.SmuflFont;

import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * After construction every record field is zero, and each instance gets its own fresh terminal
 * segments and control-point adjustment.
 */
class SmartShape extends Other {

    /**
     * Codes stored in shapeType; code 24 has no constant, and codes 0 to 39 index shapeTypeNames
     * by position.
     */
    interface Preset {
        short INVALID = -1;
        short SLUR_DOWN = 0;
        short SLUR_UP = 1;
        short DECRESC = 2;
        short CRESC = 3;
        short OCTAVE_DOWN = 4;
        short OCTAVE_UP = 5;
        short DASH_LINE_UP = 6;
        short DASH_LINE_DOWN = 7;
        short DASH_CURVE_DOWN = 8;
        short DASH_CURVE_UP = 9;
        short DASH_LINE = 10;
        short SOLID_LINE = 11;
        short SOLID_LINE_DOWN = 12;
        short SOLID_LINE_UP = 13;
        short TRILL = 14;
        short SLUR_AUTO = 15;
        short DASH_CURVE_AUTO = 16;
        short TRILL_EXT = 17;
        short SOLID_LINE_DOWN2 = 18;
        short SOLID_LINE_UP2 = 19;
        short TWO_OCTAVE_DOWN = 20;
        short TWO_OCTAVE_UP = 21;
        short DASH_LINE_DOWN2 = 22;
        short DASH_LINE_UP2 = 23;
        short GLISSANDO = 25;
        short TAB_SLIDE = 26;
        short BEND_HAT = 27;
        short BEND_CURVE = 28;
        short SMART_LINE = 29;
        short SOLID_LINE_UP_LEFT = 30;
        short SOLID_LINE_DOWN_LEFT = 31;
        short DASH_LINE_UP_LEFT = 32;
        short DASH_LINE_DOWN_LEFT = 33;
        short SOLID_LINE_UP_DOWN = 34;
        short SOLID_LINE_DOWN_UP = 35;
        short DASH_LINE_UP_DOWN = 36;
        short DASH_LINE_DOWN_UP = 37;
        short HYPHEN = 38;
        short WORD_EXT = 39;
        short DASH_SLUR_DOWN = 40;
        short DASH_SLUR_UP = 41;
        short DASH_SLUR_AUTO = 42;
    }

    /**
     * Negative sentinels for endLyricNum; createLyricEndExtend returns null for any negative
     * endLyricNum, so neither sentinel ever produces an extend element.
     */
    interface EndLyricNum {
        short WORD_EXT_DELETED_ATTACH = -1;
        short WORD_EXT_ZERO_LENGTH_ATTACH = -2;
    }

    /**
     * Masks for the 32-bit flag word; single bits go through setFlagBit, and the multi-bit fields
     * are read with a plain mask and written through setFlagBits. RESERVED is negative as an int
     * because it is the sign bit.
     */
    interface Flags {
        // bit 31
        int RESERVED = 0x80000000;
        // bit 30
        int ENTRY_BASED = 0x40000000;
        // bit 29
        int ROTATE = 0x20000000;
        // bit 28
        int LYRIC_BASED = 0x10000000;
        // bit 15
        int PRESET_SHAPE = 0x8000;
        // bit 10
        int MAKE_HORZ = 0x400;
        // bit 9
        int PUSH_END_START = 0x200;
        // bit 8
        int MAKE_VERT = 0x100;
        // bits 4-5
        int ENGRAVER_SLUR_BITS = 0x30;
        /**
         * The field values are already positioned at bits 4-5, so they compare directly with
         * getEngraverSlur's unshifted result.
         */
        int ENGRAVER_SLUR_AUTO = 0x00;
        int ENGRAVER_SLUR_OFF = 0x10;
        int ENGRAVER_SLUR_ON = 0x20;
        // bits 2-3
        int SLUR_AVOID_ACCI_BITS = 0x0C;
        int SLUR_AVOID_ACCI_AUTO = 0x00;
        int SLUR_AVOID_ACCI_OFF = 0x04;
        int SLUR_AVOID_ACCI_ON = 0x08;
        // bits 0-1
        int YBREAK_TYPE_BITS = 0x03;
        /**
         * The masked getter can only return 0 to 3, so it never returns YBREAK_INVALID.
         */
        int YBREAK_INVALID = -1;
        int YBREAK_SAME = 0x00;
        int YBREAK_OPPOSITE = 0x01;
        int YBREAK_SSYS_PROP = 0x02;
        int YBREAK_LENGTH_PROP = 0x03;
    }

    /**
     * Masks for the 16-bit flag2 word; the DIR values are already placed at bits 12-13 rather than
     * being small numbers.
     */
    private interface Flags2 {
        // bit 0
        short HIDDEN = 0x01;
        // bits 13-12
        short DIR_BITS = 0x3000;
        short DIR_OVER = 0x2000;
        short DIR_UNDER = 0x1000;
        short DIR_AUTO = 0x0000;
    }

    /**
     * Selects the behaviour of getShapeTypeName, isBendShape, isOctaveShape, getNoteheadShapeTag,
     * createLyricEndExtend and hasCenterFullText.
     */
    private short shapeType = 0;

    private int flag = 0;
    // SMARTSHAPE_TERM_SEG (start)
    private SsTermSeg startTermSeg = new SsTermSeg();

    /**
     * The end-side accessors below all go through this segment's end point and adjustments.
     */
    private SsTermSeg endTermSeg = new SsTermSeg();

    // set of settings used for all segs of the smart shape
    private SsCtlPtAdj fullCtlPtAdj = new SsCtlPtAdj();

    private short startNoteID = 0;

    private short endNoteID = 0;

    /**
     * 0 means "none" for getNoteheadShapeTag, which then uses the matching static default;
     * hasCenterFullText loads this ID as it stands, with no fallback.
     */
    private short ssLineStyleID = 0;

    private short flag2 = 0;

    /**
     * Written as the lyric number by createLyricEndExtend; a negative value suppresses the
     * element.
     */
    private short startLyricNum = 0;

    private short endLyricNum = 0;

    /**
     * Passed to Lyric.lyricType to choose the lyric name attribute.
     */
    private short startLyricTag = 0;

    private short endLyricTag = 0;

    /**
     * Indexed by shapeType in getShapeTypeName; with 40 entries it covers codes 0 to 39, so codes
     * 40 to 42 and -1 take the fallback text, for example 41 gives "Invalid (41)".
     */
    private static final String[] shapeTypeNames = { "Slur down", "Slur up", "Decresc", "Cresc", "Octave down",
            "Octave up", "Dash line up", "Dash line down", "Dash slur down", "Dash slur up", "Dash line", "Solid line",
            "Solid line down", "Solid line up", "Trill", "Slur auto", "Dash slur auto", "Trill ext",
            "Solid line down 2", "Solid line up 2", "Two octave down", "Two octave up", "Dash line down 2",
            "Dash line up 2", "Invalid (24)", "Glissando", "Tab slide", "Bend hat", "Bend curve", "Smart line",
            "Solid line up left", "Solid line down left", "Dash line up left", "Dash line down left",
            "Solid line up down", "Solid line down up", "Dash line up down", "Dash line down up", "Hyphen",
            "Word ext" };
    /**
     * Keys combine line type, start hook and stop hook; for example
     * "bracket-dashed-start-none-stop-up" maps to DASH_LINE_UP (6). The map is immutable.
     */
    private static final Map<String, Short> bracketTypes = Map.ofEntries(
            Map.entry("bracket-solid-start-none-stop-none", Preset.SOLID_LINE),
            Map.entry("bracket-solid-start-none-stop-up", Preset.SOLID_LINE_UP),
            Map.entry("bracket-solid-start-none-stop-down", Preset.SOLID_LINE_DOWN),
            Map.entry("bracket-solid-start-up-stop-up", Preset.SOLID_LINE_UP2),
            Map.entry("bracket-solid-start-down-stop-down", Preset.SOLID_LINE_DOWN2),
            Map.entry("bracket-dashed-start-none-stop-none", Preset.DASH_LINE),
            Map.entry("bracket-dashed-start-none-stop-up", Preset.DASH_LINE_UP),
            Map.entry("bracket-dashed-start-none-stop-down", Preset.DASH_LINE_DOWN),
            Map.entry("bracket-dashed-start-up-stop-up", Preset.DASH_LINE_UP2),
            Map.entry("bracket-dashed-start-down-stop-down", Preset.DASH_LINE_DOWN2));

    /**
     * Class-wide defaults shared by every instance. They start at 0 and apply only when the
     * shape's own ssLineStyleID is 0, so they must be set before export to have any effect.
     */
    private static short glissandoLineID = 0;
    private static short tabSlideLineID = 0;
    private static short guitarBendLineID = 0;

    /**
     * Kept so that line styles and shape text can be loaded while exporting.
     */
    private final Pdk fx;
    private final Version version;

    SmartShape(Pdk fx, Version version) {
        super(fx, Extag.OT_SMART_SHAPE_2004, version);
        this.fx = fx;
        this.version = version;
    }

    /**
     * Turns on or off every bit in the mask and leaves the other bits as they are.
     */
    private void setFlagBit(int bit, boolean value) {
        if (value)
            flag |= bit;
        else
            flag &= ~bit;
    }

    /**
     * The compound assignment narrows the int result back to short.
     */
    private void setFlag2Bit(int bit, boolean value) {
        if (value)
            flag2 |= bit;
        else
            flag2 &= ~bit;
    }

    /**
     * Clears the whole field first, then ORs in only the part of value that lies inside the mask.
     * For example, bits 0x30 and value 0x20 on flag 0x8015 give 0x8005 and then 0x8025.
     */
    private void setFlagBits(int bits, int value) {
        flag &= ~bits;
        flag |= value & bits;
    }

    /**
     * Same clear-then-set as setFlagBits on the short word; with DIR_BITS and DIR_OVER, flag2
     * 0x1001 becomes 0x0001 and then 0x2001.
     */
    private void setFlag2Bits(short bits, short value) {
        flag2 &= ~bits;
        flag2 |= value & bits;
    }

    short getEndLyricNum() {
        return endLyricNum;
    }

    void setEndLyricNum(short endLyricNum) {
        this.endLyricNum = endLyricNum;
    }

    short getEndLyricTag() {
        return endLyricTag;
    }

    void setEndLyricTag(short endLyricTag) {
        this.endLyricTag = endLyricTag;
    }

    short getEndNoteID() {
        return endNoteID;
    }

    void setEndNoteID(short endNoteID) {
        this.endNoteID = endNoteID;
    }

    SsTermSeg getEndTermSeg() {
        return endTermSeg;
    }

    void setEndTermSeg(SsTermSeg endTermSeg) {
        this.endTermSeg = endTermSeg;
    }

    short getFlag2() {
        return flag2;
    }

    void setFlag2(short flag2) {
        this.flag2 = flag2;
    }

    int getFlag() {
        return flag;
    }

    void setFlag(int flag) {
        this.flag = flag;
    }

    SsCtlPtAdj getFullCtlPtAdj() {
        return fullCtlPtAdj;
    }

    void setFullCtlPtAdj(SsCtlPtAdj fullCtlPtAdj) {
        this.fullCtlPtAdj = fullCtlPtAdj;
    }

    short getShapeType() {
        return shapeType;
    }

    void setShapeType(short shapeType) {
        this.shapeType = shapeType;
    }

    short getSsLineStyleID() {
        return ssLineStyleID;
    }

    void setSsLineStyleID(short ssLineStyleID) {
        this.ssLineStyleID = ssLineStyleID;
    }

    short getStartLyricNum() {
        return startLyricNum;
    }

    void setStartLyricNum(short startLyricNum) {
        this.startLyricNum = startLyricNum;
    }

    short getStartLyricTag() {
        return startLyricTag;
    }

    void setStartLyricTag(short startLyricTag) {
        this.startLyricTag = startLyricTag;
    }

    short getStartNoteID() {
        return startNoteID;
    }

    void setStartNoteID(short startNoteID) {
        this.startNoteID = startNoteID;
    }

    SsTermSeg getStartTermSeg() {
        return startTermSeg;
    }

    void setStartTermSeg(SsTermSeg startTermSeg) {
        this.startTermSeg = startTermSeg;
    }

    // Flags Bitfield 32

    boolean isEntryBased() {
        return (flag & Flags.ENTRY_BASED) != 0;
    }

    void setEntryBased(boolean value) {
        setFlagBit(Flags.ENTRY_BASED, value);
    }

    boolean isMakeHorz() {
        return (flag & Flags.MAKE_HORZ) != 0;
    }

    void setMakeHorz(boolean value) {
        setFlagBit(Flags.MAKE_HORZ, value);
    }

    boolean isPresetShape() {
        return (flag & Flags.PRESET_SHAPE) != 0;
    }

    void setPresetShape(boolean value) {
        setFlagBit(Flags.PRESET_SHAPE, value);
    }

    boolean isPushEndStart() {
        return (flag & Flags.PUSH_END_START) != 0;
    }

    void setPushEndStart(boolean value) {
        setFlagBit(Flags.PUSH_END_START, value);
    }

    boolean isRotate() {
        return (flag & Flags.ROTATE) != 0;
    }

    void setRotate(boolean value) {
        setFlagBit(Flags.ROTATE, value);
    }

    // Engraver slur is not a boolean, so returns integer
    int getEngraverSlur() {
        // Returns the bits unshifted: 0x00, 0x10, 0x20 or 0x30.
        return flag & Flags.ENGRAVER_SLUR_BITS;
    }

    /**
     * The value is not shifted into place, so callers must pass an ENGRAVER_SLUR constant; passing
     * 2 stores 0 because 2 & 0x30 is 0.
     */
    void setEngraverSlur(int engraverSlur) {
        setFlagBits(Flags.ENGRAVER_SLUR_BITS, engraverSlur);
    }

    // Slur Avoid Accidentals is not a boolean, so returns int
    int getSlurAvoidAcci() {
        return flag & Flags.SLUR_AVOID_ACCI_BITS;
    }

    void setSlurAvoidAcci(int slurAvoidAcci) {
        // As with setEngraverSlur, pass a SLUR_AVOID_ACCI constant; 1 would be masked away to 0.
        setFlagBits(Flags.SLUR_AVOID_ACCI_BITS, slurAvoidAcci);
    }

    // ybreak is not a boolean, so returns int
    int getYbreak() {
        return flag & Flags.YBREAK_TYPE_BITS;
    }

    void setYbreak(int ybreak) {
        setFlagBits(Flags.YBREAK_TYPE_BITS, ybreak);
    }

    // Flags2 Bitfield 16
    // dir is not a boolean, so returns int
    int getDir() {
        // Returns 0x0000, 0x1000, 0x2000 or 0x3000 unshifted, not a small direction code.
        return flag2 & Flags2.DIR_BITS;
    }

    void setDir(short dir) {
        setFlag2Bits(Flags2.DIR_BITS, dir);
    }

    boolean isHidden() {
        return (flag2 & Flags2.HIDDEN) != 0;
    }

    void setHidden(boolean value) {
        setFlag2Bit(Flags2.HIDDEN, value);
    }

    // SMARTSHAPE_TERM_SEG
    // lots of passthru methods for ease of use

    short getEndInst() {
        // The end position of the shape is the end point of the end terminal segment.
        return endTermSeg.getEndPt().getInst();
    }

    void setEndInst(short value) {
        endTermSeg.getEndPt().setInst(value);
    }

    short getEndMeas() {
        return endTermSeg.getEndPt().getMeas();
    }

    void setEndMeas(short value) {
        endTermSeg.getEndPt().setMeas(value);
    }

    int getEndEduEntry() {
        return endTermSeg.getEndPt().getEduOrEntry();
    }

    void setEndEduEntry(int value) {
        endTermSeg.getEndPt().setEduOrEntry(value);
    }

    boolean isEndEndPtAdjOn() {
        return endTermSeg.getEndPtAdj().isOn();
    }

    void setEndEndPtAdjOn(boolean value) {
        endTermSeg.getEndPtAdj().setOn(value);
    }

    boolean isEndCtlPtAdjOn() {
        return endTermSeg.getCtlPtAdj().isOn();
    }

    void setEndCtlPtAdjOn(boolean value) {
        endTermSeg.getCtlPtAdj().setOn(value);
    }

    boolean isFullCtlPtAdjOn() {
        return fullCtlPtAdj.isOn();
    }

    void setFullCtlPtAdjOn(boolean value) {
        fullCtlPtAdj.setOn(value);
    }

    short getStartInst() {
        // The start position likewise comes from the start segment's own end point, through the
        // same getEndPt accessor as the end side.
        return startTermSeg.getEndPt().getInst();
    }

    void setStartInst(short value) {
        startTermSeg.getEndPt().setInst(value);
    }

    short getStartMeas() {
        return startTermSeg.getEndPt().getMeas();
    }

    void setStartMeas(short value) {
        startTermSeg.getEndPt().setMeas(value);
    }

    int getStartEduEntry() {
        return startTermSeg.getEndPt().getEduOrEntry();
    }

    void setStartEduEntry(int value) {
        startTermSeg.getEndPt().setEduOrEntry(value);
    }

    boolean isStartCtlPtAdjOn() {
        return startTermSeg.getCtlPtAdj().isOn();
    }

    void setStartCtlPtAdjOn(boolean value) {
        startTermSeg.getCtlPtAdj().setOn(value);
    }

    boolean isStartEndPtAdjOn() {
        return startTermSeg.getEndPtAdj().isOn();
    }

    void setStartEndPtAdjOn(boolean value) {
        startTermSeg.getEndPtAdj().setOn(value);
    }

    boolean isBendShape() {
        // True only for codes 27 and 28.
        return (shapeType == Preset.BEND_CURVE || shapeType == Preset.BEND_HAT);
    }

    String getShapeTypeName() {
        // Guards both negative codes and codes beyond the table, so the method never throws for
        // any short value.
        if (shapeType < 0 || shapeType >= shapeTypeNames.length) {
            return "Invalid (" + shapeType + ")";
        }
        return shapeTypeNames[shapeType];
    }

    static short getGlissandoLineID() {
        return glissandoLineID;
    }

    static void setGlissandoLineID(short glissandoLineID) {
        SmartShape.glissandoLineID = glissandoLineID;
    }

    static short getTabSlideLineID() {
        return tabSlideLineID;
    }

    static void setTabSlideLineID(short tabSlideLineID) {
        SmartShape.tabSlideLineID = tabSlideLineID;
    }

    static short getGuitarBendLineID() {
        return guitarBendLineID;
    }

    static void setGuitarBendLineID(short guitarBendLineID) {
        SmartShape.guitarBendLineID = guitarBendLineID;
    }

    /**
     * Requires the exact same runtime class and compares the same thirteen record fields that
     * hashCode uses. fx, version and the inherited state are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SmartShape that = (SmartShape) o;

        if (shapeType != that.shapeType)
            return false;
        if (flag != that.flag)
            return false;
        if (startNoteID != that.startNoteID)
            return false;
        if (endNoteID != that.endNoteID)
            return false;
        if (ssLineStyleID != that.ssLineStyleID)
            return false;
        if (flag2 != that.flag2)
            return false;
        if (startLyricNum != that.startLyricNum)
            return false;
        if (endLyricNum != that.endLyricNum)
            return false;
        if (startLyricTag != that.startLyricTag)
            return false;
        if (endLyricTag != that.endLyricTag)
            return false;
        // Objects.equals tolerates null segments, which the public setters allow.
        if (!Objects.equals(startTermSeg, that.startTermSeg))
            return false;
        if (!Objects.equals(endTermSeg, that.endTermSeg))
            return false;
        return Objects.equals(fullCtlPtAdj, that.fullCtlPtAdj);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields as equals, so equal shapes get equal hashes; the order
        // differs from equals, which is harmless.
        int result = Short.hashCode(shapeType);
        result = 31 * result + Integer.hashCode(flag);
        result = 31 * result + (startTermSeg != null ? startTermSeg.hashCode() : 0);
        result = 31 * result + (endTermSeg != null ? endTermSeg.hashCode() : 0);
        result = 31 * result + (fullCtlPtAdj != null ? fullCtlPtAdj.hashCode() : 0);
        result = 31 * result + Short.hashCode(startNoteID);
        result = 31 * result + Short.hashCode(endNoteID);
        result = 31 * result + Short.hashCode(ssLineStyleID);
        result = 31 * result + Short.hashCode(flag2);
        result = 31 * result + Short.hashCode(startLyricNum);
        result = 31 * result + Short.hashCode(endLyricNum);
        result = 31 * result + Short.hashCode(startLyricTag);
        result = 31 * result + Short.hashCode(endLyricTag);
        return result;
    }

    /**
     * Single- and two-octave lines in either direction: codes 4, 5, 20 and 21.
     */
    boolean isOctaveShape() {
        switch (shapeType) {
            case Preset.OCTAVE_DOWN:
            case Preset.OCTAVE_UP:
            case Preset.TWO_OCTAVE_DOWN:
            case Preset.TWO_OCTAVE_UP:
                return true;
            default:
                return false;
        }
    }

    /**
     * Resets the start control-point flag word, switches adjustment on and sets the direction
     * context, then copies the finished flag word to the end segment and the full adjustment. The
     * copy must come after those calls so it carries them; offsets are not touched.
     */
    void setCtrlOver() {
        try {
            var start = startTermSeg.getCtlPtAdj();
            start.setFlag((short) 0);
            start.setOn(true);
            start.setDirContext((short) 512);
            var startFlag = start.getFlag();
            endTermSeg.getCtlPtAdj().setFlag(startFlag);
            fullCtlPtAdj.setFlag(startFlag);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape setCtrlOver");
        }
    }

    /**
     * Identical to setCtrlOver except for the direction context value.
     */
    void setCtrlUnder() {
        try {
            var start = startTermSeg.getCtlPtAdj();
            start.setFlag((short) 0);
            start.setOn(true);
            start.setDirContext((short) 256);
            var startFlag = start.getFlag();
            endTermSeg.getCtlPtAdj().setFlag(startFlag);
            fullCtlPtAdj.setFlag(startFlag);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape setCtrlUnder");
        }
    }

    /**
     * Sets the first control point's x offset to x and the second to its negation in all three
     * adjustments; x = 24 gives 24 and -24. For x = -32768 the negation wraps in the short cast,
     * so both offsets become -32768.
     */
    void setCtrlX(short x) {
        try {
            startTermSeg.getCtlPtAdj().setX1offset(x);
            startTermSeg.getCtlPtAdj().setX2offset((short) -x);
            endTermSeg.getCtlPtAdj().setX1offset(x);
            endTermSeg.getCtlPtAdj().setX2offset((short) -x);
            fullCtlPtAdj.setX1offset(x);
            fullCtlPtAdj.setX2offset((short) -x);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape setCtrlX");
        }
    }

    /**
     * Unlike setCtrlX, both control points get the same y offset, again in all three adjustments.
     */
    void setCtrlY(short y) {
        try {
            startTermSeg.getCtlPtAdj().setY1offset(y);
            startTermSeg.getCtlPtAdj().setY2offset(y);
            endTermSeg.getCtlPtAdj().setY1offset(y);
            endTermSeg.getCtlPtAdj().setY2offset(y);
            fullCtlPtAdj.setY1offset(y);
            fullCtlPtAdj.setY2offset(y);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape setCtrlY");
        }
    }

    /**
     * These four overloads call the two-argument forms with a second argument of 0.
     */
    boolean create(short newCmper) {
        return create(newCmper, (short) 0);
    }

    boolean load(short newCmper) {
        return load(newCmper, (short) 0);
    }

    boolean previous(short newCmper) {
        return previous(newCmper, (short) 0);
    }

    boolean next(short newCmper) {
        return next(newCmper, (short) 0);
    }

    /**
     * Handles only glissando, tab slide and the two bend presets; any other shape type returns
     * null. Bend hat returns a bare "bend" element with shape="angled" and never loads a line
     * style. The other three load their line style and build an element whose text and line-type
     * come from it. The method can still return null when the style is a symbol line with a glyph
     * it does not recognize.
     */
    Element getNoteheadShapeTag(Document doc, boolean stopping, FinaleToXml exporter) {
        try {
            Element shape;
            String elementType = "";
            // A local copy, so the static fallback below never overwrites the shape's own
            // ssLineStyleID.
            var lineStyle = ssLineStyleID;
            switch (shapeType) {
                case Preset.GLISSANDO:
                    elementType = "glissando";
                    if (lineStyle == 0) {
                        lineStyle = glissandoLineID;
                    }
                    break;
                case Preset.TAB_SLIDE:
                    elementType = "slide";
                    if (lineStyle == 0) {
                        lineStyle = tabSlideLineID;
                    }
                    break;
                case Preset.BEND_HAT:
                    elementType = "bend";
                    shape = doc.createElement(elementType);
                    shape.setAttribute("shape", "angled");
                    return shape;
                case Preset.BEND_CURVE:
                    elementType = "bend";
                    if (lineStyle == 0) {
                        lineStyle = guitarBendLineID;
                    }
                    break;
                default:
                    return null;
            }
            shape = null;
            CustomLineDefinition ls = new CustomLineDefinition(fx, getVersion());
            var ok = ls.load(lineStyle);
            if (!ok) {
                // When the style cannot be loaded, the element gets no text and no line-type, and
                // only the curved shape attribute is still added for bend curves.
                shape = doc.createElement(elementType); // if we can't load line style, use appearance-neutral tag.
            } else {
                // Fetched once and reused below by the hammer-on and pull-off check.
                String centerFullText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE,
                        ls.getCenterFullTextID());
                // Text goes only on a starting glissando or slide element; stopping elements and
                // curved bends are always created empty.
                if (!centerFullText.isEmpty() && !stopping && shapeType != Preset.BEND_CURVE) {
                    shape = DomTools.createTextElement(doc, elementType, centerFullText, true);
                } else {
                    shape = doc.createElement(elementType);
                }
                // Line types other than 0, 1 and 2 leave the element without a line-type
                // attribute.
                switch (ls.getLineType()) {
                    case 0: // solid
                        // Solid bend curves get no line-type attribute, only shape="curved" below.
                        if (shapeType != Preset.BEND_CURVE){
                            shape.setAttribute("line-type", "solid");
                        }
                        break;
                    case 1: // dashed
                        shape.setAttribute("line-type", "dashed");
                        // Dash formatting is added only to starting elements, and only when the
                        // exporter's save version is at least 30.
                        if (!stopping && exporter.getSaveVersion() >= 30) {
                            ls.addDashFormatting(shape);
                        }
                        break;
                    case 2: // symbol
                        int testLineChar;
                        testLineChar = ls.getLineChar();
                        // 0xEAAF equals 60079, so every glyph accepted here falls into the wavy
                        // case below.
                        if (SmuflFont.isWavyLineGlyph(testLineChar)) {
                            testLineChar = 0xEAAF; // any wavy glyph is treated as the standard wavy line
                        }
                        switch (testLineChar) {
                            // The element type is replaced by hammer-on or pull-off, chosen by the
                            // trimmed, lower-cased text: " H " becomes "h", giving hammer-on with
                            // the original text when starting and an empty element when stopping.
                            // Any other text yields null.
                            case 32: // space: hammer-on or pull-off text only
                                String testText = centerFullText.trim().toLowerCase();
                                if (testText.equals("h")) {
                                    if (stopping) {
                                        shape = doc.createElement("hammer-on");
                                    } else {
                                        shape = DomTools.createTextElement(doc, "hammer-on", centerFullText, true);
                                    }
                                } else if (testText.equals("p")) {
                                    if (stopping) {
                                        shape = doc.createElement("pull-off");
                                    } else {
                                        shape = DomTools.createTextElement(doc, "pull-off", centerFullText, true);
                                    }
                                } else {
                                    shape = null;
                                }
                                break;
                            case 126:
                            case 60079:
                                shape.setAttribute("line-type", "wavy");
                                break;
                            case 46:
                            case 58530:
                            case 58531:
                                shape.setAttribute("line-type", "dotted");
                                break;
                            // An unrecognized symbol glyph discards the element, so the caller
                            // gets null.
                            default:
                                shape = null;
                                break;
                        }
                        break;
                }
            }
            // Needs the null check because the symbol branch can discard the element.
            if (shape != null && shapeType == Preset.BEND_CURVE) {
                shape.setAttribute("shape", "curved");
            }
            return shape;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape getNoteheadShapeTag");
        }
    }

    /**
     * Any line type except "dashed" is treated as solid, and any end except "up" or "none" is
     * treated as down. For example ("solid", "down") gives 18 and ("wavy", "up") gives
     * SOLID_LINE_UP2 (19). A null argument throws inside the try and is wrapped.
     */
    static short getStartLineType(String lineType, String lineEnd) {
        try {
            if (lineType.equals("dashed")) {
                if (lineEnd.equals("up")) {
                    return Preset.DASH_LINE_UP2;
                } else if (lineEnd.equals("none")) {
                    return Preset.DASH_LINE;
                } else {
                    return Preset.DASH_LINE_DOWN2;
                }
            } else {
                if (lineEnd.equals("up")) {
                    return Preset.SOLID_LINE_UP2;
                } else {
                    if (!lineEnd.equals("none")) {
                        return Preset.SOLID_LINE_DOWN2;
                    }
                    return Preset.SOLID_LINE;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape getStartLineType");
        }
    }

    /**
     * Names missing from bracketTypes give Preset.INVALID (-1) instead of throwing.
     */
    static short getEndLineType(String lineName) {
        return bracketTypes.getOrDefault(lineName, Preset.INVALID);
    }

    /**
     * Builds a detached lyric element holding a stop extend for a word-extension shape. The number
     * comes from startLyricNum, so startLyricNum 2 gives a lyric with number "2" wrapping an
     * extend with type "stop". The caller must append it to the document.
     */
    Element createLyricEndExtend(Document doc) {
        try {
            // A negative value on either lyric number, including the EndLyricNum sentinels, means
            // there is no extension to close.
            if (shapeType != Preset.WORD_EXT || endLyricNum < 0 || startLyricNum < 0) {
                return null;
            } else {
                Element lyric = doc.createElement("lyric");
                String lyricType = Lyric.lyricType(startLyricTag);
                // An empty lyric type discards the element already created and returns null.
                if (lyricType.isEmpty()) {
                    return null;
                } else if (!lyricType.equals(Lyric.getOnlyLyricType())) {
                    lyric.setAttribute("name", lyricType);
                }
                lyric.setAttribute("number", Short.toString(startLyricNum));
                Element extend = doc.createElement("extend");
                extend.setAttribute("type", "stop");
                lyric.appendChild(extend);
                return lyric;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape createLyricEndExtend");
        }
    }

    /**
     * True only for a smart line (29) whose style loads, is not a hammer-on or pull-off, and has
     * center text that is not blank after trimming.
     */
    boolean hasCenterFullText() {
        try {
            // getNoteheadShapeTag does not handle code 29, so the two methods apply to different
            // shape types.
            if (shapeType != Preset.SMART_LINE) {
                return false;
            }
            var ls = new CustomLineDefinition(fx, version);
            boolean lsOk = ls.load(ssLineStyleID);
            if (!lsOk) {
                return false;
            }
            if (ls.isHammerOnOrPullOff()) {
                return false;
            }
            // Whitespace-only center text counts as no text.
            return !ls.getCenterFullText().trim().isEmpty();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SmartShape hasCenterFullText");
        }
    }
}
