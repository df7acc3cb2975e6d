/*
 * Holds the settings of one custom line (line style, repeated character, dash and gap lengths,
 * endpoint styles with their data, five text IDs with their offsets, and a bitfield of flags) and
 * converts them to and from hyphenated line names. getName reads the line's texts and builds a
 * name such as "bracket-dashed-start-arrow-stop-down". createFromXml parses such a name back into
 * a new line: it dispatches to fillBracket, fillTrill, fillLineTypeName or fillDashSpaceLength,
 * which set fields and create RawText entries whose numbers become text IDs, and only then calls
 * create. The importer acts as shared state: it supplies default thickness, dash, hook and font
 * values, and caches one "both" bracket text ID so that getName and fillBracket reuse a single "|"
 * text.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.SmuflFont;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a Finale custom line definition.
 */
final class CustomLineDefinition extends OtherNoInci
{
    /**
     * Describes a type of line.
     */
    interface LineType
    {
        /** The line is solid, made up of a solid color. */
        public static final short SOLID = 0;
        /** The line is dashed, made up of a series of dashes. */
        public static final short DASHED = 1;
        /**The line is a character repeated a series of times. */
        public static final short CHARACTER = 2;
    };
    
    /**
     * Describes the style of an endpoint.
     */
    interface EndPoint
    {
        /**
         * There's no endpoint; nothing is drawn.
         */
        public static final short NONE = 0;
        /**
         * A standard arrowhead, for an arrow.
         */
        public static final short PRESET = 1;
        /**
         * One of the custom endpoint definitions.
         */
        public static final short CUSTOM = 2;
        /**
         * A straight line drawn at some specified angle.
         */
        public static final short HOOK = 3;
    };
    
    /**
     * Contains bitfield flags.
     */
    interface Flags
    {
        /**
         * Each constant is a separate single bit of the flag field, so they combine freely; the
         * is/set methods below test or change one bit and leave the others as they were.
         */
        public static final short LINE_ADJUST_CONT_HORIZ = 8;
        public static final short LINE_ADJUST_END_HORIZ = 4;
        public static final short LINE_ADJUST_START_HORIZ = 2;
        public static final short HORIZONTAL = 1;
    };
    
    /**
     * Identifies which text in the line to retrieve.
     */
    interface WhichText
    {
        /**
         * getName passes LEFT_START and RIGHT_END to MusicText.createXml to choose which of this
         * line's texts to name; the other three values are not used in this class.
         */
        public static final int LEFT_START = 0;
        public static final int LEFT_CONT = 1;
        public static final int RIGHT_END = 2;
        public static final int CENTER_FULL = 3;
        public static final int CENTER_ABBR = 4;
    };
    
    /**
     * Holds one of the LineType constants; it decides whether lineWidth and the dash fields or
     * lineChar, size and baselineShiftEms apply, and it drives getXmlLineType, getName and
     * isHammerOnOrPullOff.
     */
    private short lineType;
    /**
     * Code point repeated along a character line; getXmlLineType maps 32 to "none", 46 to "dotted"
     * and 126 to "wavy", and the hammer-on and pull-off lines built by createFromXml use 32.
     */
    private int lineChar;
    private short lineWidth;
    /**
     * Dash and gap lengths in the units that fillDashSpaceLength produces, tenths times 2.4 times
     * 64, so 10 tenths is stored as 1536; addDashFormatting divides by the same factors.
     */
    private short dashOn;
    private short dashOff;
    private short font;
    private short size;
    private short efx;
    private int baselineShiftEms; // #ignore if lineType != characterLine
    /**
     * For HOOK endpoints the sign of the matching data field gives the direction (positive reads
     * back as "up", negative as "down", zero as "none"); for PRESET fillBracket stores 1 at the
     * start and -1 at the end.
     */
    private short endPointStyleStart;
    private short endPointStyleEnd;
    private int startPointData;
    private int endPointData;
    /**
     * Bitfield made of the Flags constants, changed through setFlagBit or replaced whole by
     * setFlag.
     */
    private short flag;
    /**
     * Numbers of TX_SMART_SHAPE RawText entries; the code treats only values above zero as
     * present, and zero is the starting value.
     */
    private short leftStartTextID;
    private short leftContTextID;
    private short rightEndTextID;
    private short centerFullTextID;
    private short centerAbbrTextID;
    /**
     * Horizontal and vertical offsets of each text; the fill methods only set vertical ones, such
     * as -8 for a "both" bracket mark, -4 for words, 117 or 88 for trill texts and 7 or 12 for
     * centered texts.
     */
    private short leftStartTextHoriz;
    private short leftStartTextVert;
    private short leftContTextHoriz;
    private short leftContTextVert;
    private short rightEndTextHoriz;
    private short rightEndTextVert;
    private short centerFullTextHoriz;
    private short centerFullTextVert;
    private short centerAbbrTextHoriz;
    private short centerAbbrTextVert;
    /**
     * Numeric line adjustments, kept apart from the LINE_ADJUST flag bits in flag; the words paths
     * set lineAdjustStartHoriz to 6 and also set the matching flag bit.
     */
    private short lineAdjustStartHoriz;
    private short lineAdjustStartVert;
    private short lineAdjustEndHoriz;
    private short lineAdjustEndVert;
    private short lineAdjustContinueHoriz;
    
    /**
     * Kept so every RawText this line loads or creates uses the same Pdk and version the line was
     * built with.
     */
    private final Pdk fx;
    private final Version version;
    
    /**
     * Constructor.
     * 
     * @param fx
     * @param version
     */
    CustomLineDefinition(
        Pdk fx,
        Version version)
    {
        // Registers the object under the custom line tag; every field then starts at zero, which
        // means a SOLID line with NONE endpoints, no texts and all flag bits clear.
        super(fx, Extag.OT_CUSTOM_LINE_DEFINITION_2012, version);
        
        this.lineType = 0;
        this.lineChar = 0;
        this.lineWidth = 0;
        this.dashOn = 0;
        this.dashOff = 0;
        this.font = 0;
        this.size = 0;
        this.efx = 0;
        this.baselineShiftEms = 0;
        this.endPointStyleStart = 0;
        this.endPointStyleEnd = 0;
        this.startPointData = 0;
        this.endPointData = 0;
        this.flag = 0;
        this.leftStartTextID = 0;
        this.leftContTextID = 0;
        this.rightEndTextID = 0;
        this.centerFullTextID = 0;
        this.centerAbbrTextID = 0;
        this.leftStartTextHoriz = 0;
        this.leftStartTextVert = 0;
        this.leftContTextHoriz = 0;
        this.leftContTextVert = 0;
        this.rightEndTextHoriz = 0;
        this.rightEndTextVert = 0;
        this.centerFullTextHoriz = 0;
        this.centerFullTextVert = 0;
        this.centerAbbrTextHoriz = 0;
        this.centerAbbrTextVert = 0;
        this.lineAdjustStartHoriz = 0;
        this.lineAdjustStartVert = 0;
        this.lineAdjustEndHoriz = 0;
        this.lineAdjustEndVert = 0;
        this.lineAdjustContinueHoriz = 0;
        
        this.fx = fx;
        this.version = version;
    }
    
    /**
     * Sets or clears the given bits: OR adds them, AND with the complement removes them. For
     * example flag 3 with bit 2 and false gives 1; the short is widened for the operation and
     * narrowed again on assignment.
     */
    private void setFlagBit(
        short bit,
        boolean value)
    {
        if (value) {
            this.flag |= bit;
        }
        else {
            this.flag &= ~bit;
        }
    }
    
    /** #ignore if lineType != characterLine */
    int getBaselineShiftEms() {
        // Only character lines use this; fillTrill and the hammer-on and pull-off path in
        // createFromXml set it to -88.
        return this.baselineShiftEms;
    }
    /** #ignore if lineType != characterLine */
    void setBaselineShiftEms(int value) {
        this.baselineShiftEms = value;
    }
    
    short getCenterAbbrTextHoriz() {
        return this.centerAbbrTextHoriz;
    }
    void setCenterAbbrTextHoriz(short value) {
        this.centerAbbrTextHoriz = value;
    }
    
    short getCenterAbbrTextID() {
        return this.centerAbbrTextID;
    }
    void setCenterAbbrTextID(short value) {
        this.centerAbbrTextID = value;
    }
    
    short getCenterAbbrTextVert() {
        return this.centerAbbrTextVert;
    }
    void setCenterAbbrTextVert(short value) {
        this.centerAbbrTextVert = value;
    }
    
    short getCenterFullTextHoriz() {
        return this.centerFullTextHoriz;
    }
    void setCenterFullTextHoriz(short value) {
        this.centerFullTextHoriz = value;
    }
    
    short getCenterFullTextID() {
        return this.centerFullTextID;
    }
    void setCenterFullTextID(short value) {
        this.centerFullTextID = value;
    }
    
    short getCenterFullTextVert() {
        return this.centerFullTextVert;
    }
    void setCenterFullTextVert(short value) {
        this.centerFullTextVert = value;
    }
    
    /**
     * Returns the centered full text of this line, or an empty string if it can't be loaded.
     * 
     * @return
     */
    String getCenterFullText() {
        // Loads the centered full text into a fresh RawText. A failed load yields an empty string,
        // while any exception is wrapped in DoletRuntimeException instead of being returned as
        // empty.
        try {
            RawText centerText = new RawText(fx, version, Extag.TX_SMART_SHAPE);
            boolean ok = centerText.load(this.centerFullTextID);
            if (!ok) {
                return "";
            }
            return centerText.toString();
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition getCenterFullText");
        }
    }
    
    short getDashOn() {
        return this.dashOn;
    }
    void setDashOn(short value) {
        this.dashOn = value;
    }
    
    short getDashOff() {
        return this.dashOff;
    }
    void setDashOff(short value) {
        this.dashOff = value;
    }
    
    short getEfx() {
        return this.efx;
    }
    void setEfx(short value) {
        this.efx = value;
    }
    
    /** Amount of hook drawn at end #if endPointStyleEnd == endPointStyleHook */
    int getEndPointData() {
        return this.endPointData;
    }
    /** Amount of hook drawn at end #if endPointStyleEnd == endPointStyleHook */
    void setEndPointData(int value) {
        this.endPointData = value;
    }
    
    short getEndPointStyleEnd() {
        return this.endPointStyleEnd;
    }
    void setEndPointStyleEnd(short value) {
        this.endPointStyleEnd = value;
    }
    
    short getEndPointStyleStart() {
        return this.endPointStyleStart;
    }
    void setEndPointStyleStart(short value) {
        this.endPointStyleStart = value;
    }
    
    short getFlag() {
        return this.flag;
    }
    void setFlag(short value) {
        // Replaces all the flag bits at once, overwriting whatever the boolean setters below had
        // set.
        this.flag = value;
    }
    
    short getFont() {
        return this.font;
    }
    void setFont(short value) {
        this.font = value;
    }
    
    short getLeftContTextHoriz() {
        return this.leftContTextHoriz;
    }
    void setLeftContTextHoriz(short value) {
        this.leftContTextHoriz = value;
    }
    
    short getLeftContTextID() {
        return this.leftContTextID;
    }
    void setLeftContTextID(short value) {
        this.leftContTextID = value;
    }
    
    short getLeftContTextVert() {
        return this.leftContTextVert;
    }
    void setLeftContTextVert(short value) {
        this.leftContTextVert = value;
    }
    
    short getLeftStartTextHoriz() {
        return this.leftStartTextHoriz;
    }
    void setLeftStartTextHoriz(short value) {
        this.leftStartTextHoriz = value;
    }
    
    short getLeftStartTextID() {
        return this.leftStartTextID;
    }
    void setLeftStartTextID(short value) {
        this.leftStartTextID = value;
    }
    
    short getLeftStartTextVert() {
        return this.leftStartTextVert;
    }
    void setLeftStartTextVert(short value) {
        this.leftStartTextVert = value;
    }
    
    short getLineAdjustContinueHoriz() {
        return this.lineAdjustContinueHoriz;
    }
    void setLineAdjustContinueHoriz(short value) {
        this.lineAdjustContinueHoriz = value;
    }
    
    short getLineAdjustEndHoriz() {
        return this.lineAdjustEndHoriz;
    }
    void setLineAdjustEndHoriz(short value) {
        // Sets the numeric end adjustment field; the boolean overload setLineAdjustEndHoriz sets
        // the LINE_ADJUST_END_HORIZ flag bit instead, and neither one changes the other.
        this.lineAdjustEndHoriz = value;
    }
    
    short getLineAdjustEndVert() {
        return this.lineAdjustEndVert;
    }
    void setLineAdjustEndVert(short value) {
        this.lineAdjustEndVert = value;
    }
    
    short getLineAdjustStartHoriz() {
        return this.lineAdjustStartHoriz;
    }
    /**
     * Sets the numeric start adjustment field; the boolean overload of the same name sets the
     * LINE_ADJUST_START_HORIZ flag bit instead, so callers pick the behaviour by argument type.
     */
    void setLineAdjustStartHoriz(short value) {
        this.lineAdjustStartHoriz = value;
    }
    
    short getLineAdjustStartVert() {
        return this.lineAdjustStartVert;
    }
    void setLineAdjustStartVert(short value) {
        this.lineAdjustStartVert = value;
    }
    
    /** #ignore if lineType != characterLine */
    int getLineChar() {
        return this.lineChar;
    }
    /** #ignore if lineType != characterLine */
    void setLineChar(int value) {
        this.lineChar = value;
    }
    
    short getLineType() {
        return this.lineType;
    }
    void setLineType(short value) {
        // Changes only the type; widths, characters and dash lengths set for another type remain
        // in their fields.
        this.lineType = value;
    }
    
    /** #ignore if lineType == characterLine */
    short getLineWidth() {
        return this.lineWidth;
    }
    /** #ignore if lineType == characterLine */
    void setLineWidth(short value) {
        this.lineWidth = value;
    }
    
    short getRightEndTextHoriz() {
        return this.rightEndTextHoriz;
    }
    void setRightEndTextHoriz(short value) {
        this.rightEndTextHoriz = value;
    }
    
    short getRightEndTextID() {
        return this.rightEndTextID;
    }
    void setRightEndTextID(short value) {
        this.rightEndTextID = value;
    }
    
    short getRightEndTextVert() {
        return this.rightEndTextVert;
    }
    void setRightEndTextVert(short value) {
        this.rightEndTextVert = value;
    }
    
    short getSize() {
        return this.size;
    }
    void setSize(short value) {
        this.size = value;
    }
    
    /** Amount of hook drawn at start #if endPointStyleStart == endPointStyleHook */
    int getStartPointData() {
        return this.startPointData;
    }
    /** Amount of hook drawn at start #if endPointStyleStart == endPointStyleHook */
    void setStartPointData(int value) {
        this.startPointData = value;
    }
    
    boolean isHorizontal() {
        // True when the HORIZONTAL bit is set; fillTrill and the "dashes" path of createFromXml
        // set it.
        return (this.flag & Flags.HORIZONTAL) != 0;
    }
    void setHorizontal(boolean value) {
        this.setFlagBit(Flags.HORIZONTAL, value);
    }
    boolean isLineAdjustContHoriz() {
        return (this.flag & Flags.LINE_ADJUST_CONT_HORIZ) != 0;
    }
    void setLineAdjustContHoriz(boolean value) {
        this.setFlagBit(Flags.LINE_ADJUST_CONT_HORIZ, value);
    }
    boolean isLineAdjustEndHoriz() {
        return (this.flag & Flags.LINE_ADJUST_END_HORIZ) != 0;
    }
    void setLineAdjustEndHoriz(boolean value) {
        this.setFlagBit(Flags.LINE_ADJUST_END_HORIZ, value);
    }
    boolean isLineAdjustStartHoriz() {
        return (this.flag & Flags.LINE_ADJUST_START_HORIZ) != 0;
    }
    void setLineAdjustStartHoriz(boolean value) {
        this.setFlagBit(Flags.LINE_ADJUST_START_HORIZ, value);
    }
    
    /**
     * Used in the creation of a bracket smart shape. Sets LineType properly, as well as Width from defaults.
     *
     * Wavy and dotted lines become character lines, using a SMuFL glyph when the music font is a SMuFL font.
     * 
     * @param lineTypeName
     * @param importer
     */
    private void fillLineTypeName(
        String lineTypeName,
        FinaleFromXml importer)
    {
        // Only the line style and its size fields are set here; endpoints and texts stay at their
        // current values, so fillBracket and the glissando path set those afterwards.
        try {
            switch (lineTypeName) {
                case "solid":
                    this.lineType = LineType.SOLID;
                    this.setLineWidth(importer.getDefaultLineThickness());
                    break;
                case "dashed":
                    this.lineType = LineType.DASHED;
                    this.setLineWidth(importer.getDefaultLineThickness());
                    // The importer's dash values are narrowed to short, so only their low 16 bits
                    // are kept.
                    this.setDashOn((short) importer.getDefaultDashLength());
                    this.setDashOff((short) importer.getDefaultDashSpace());
                    break;
                case "wavy":
                    this.lineType = LineType.CHARACTER;
                    // Character lines keep lineWidth at zero and take their size from the music
                    // font; the character is a SMuFL code point only when the music font is SMuFL,
                    // otherwise the tilde.
                    this.setLineChar(importer.isSmuflMusicFont() ? 60079 : 126);
                    this.setSize(importer.getMusicFont().getSize());
                    break;
                case "dotted":
                    this.lineType = LineType.CHARACTER;
                    // Same pattern as the wavy case, with 46, the dot character, when the music
                    // font is not SMuFL.
                    this.setLineChar(importer.isSmuflMusicFont() ? 58530 : 46);
                    this.setSize(importer.getMusicFont().getSize());
                    break;
                default:
                    // Any unrecognised name, including an empty one, falls back to a solid line at
                    // the default thickness.
                    this.lineType = LineType.SOLID;
                    this.setLineWidth(importer.getDefaultLineThickness());
                    break;
            }
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition fillLineTypeName");
        }
    }
    
    /**
     * Used in the creation of a bracket smart shape. Sets proper values for bracket at start, at stop, and any words
     * appearing.
     *
     * @param fullLineTypeName
     * @param lineEndStart
     * @param lineEndStop
     * @param words
     * @param importer
     * @return true if no error occurred
     */
    private boolean fillBracket(
        String fullLineTypeName,
        String lineEndStart,
        String lineEndStop,
        String words,
        FinaleFromXml importer)
    {
        try {
            boolean ok = true;
            String lineTypeName = fullLineTypeName;
            String dashLength = "";
            String spaceLength = "";
            
            // The "-space" suffix is removed before the "-dash" suffix because it comes after it:
            // "dashed-dash5-space3" gives spaceLength "3", then dashLength "5" and lineTypeName
            // "dashed". In the other order dashLength would be "5-space3".
            int spaceStart = lineTypeName.indexOf("-space");
            if (spaceStart >= 0) {
                spaceLength = lineTypeName.substring(spaceStart + 6);
                lineTypeName = lineTypeName.substring(0, spaceStart);
            }
            
            int dashStart = lineTypeName.indexOf("-dash");
            if (dashStart >= 0) {
                dashLength = lineTypeName.substring(dashStart + 5);
                lineTypeName = lineTypeName.substring(0, dashStart);
            }
            
            this.fillLineTypeName(lineTypeName, importer);
            
            // "arrow" stores 1; "up" and "down" store plus or minus 64 times the default hook
            // length, so a hook length of 3 gives 192 or -192, and getXmlLineEnd reads the sign
            // back.
            switch (lineEndStart) {
                case "none":
                    this.endPointStyleStart = EndPoint.NONE;
                    break;
                case "arrow":
                    this.endPointStyleStart = EndPoint.PRESET;
                    this.setStartPointData(1);
                    break;
                case "up":
                    this.endPointStyleStart = EndPoint.HOOK;
                    this.setStartPointData(64 * importer.getDefaultHookLength());
                    break;
                case "down":
                    this.endPointStyleStart = EndPoint.HOOK;
                    this.setStartPointData(-64 * importer.getDefaultHookLength());
                    break;
                // A "both" end has no drawn endpoint; it is shown by a left start text of the text
                // font's caret prefix followed by "|". The ID is taken from the importer when one
                // is cached, otherwise a new text is created and cached so later lines share it.
                case "both":
                    this.endPointStyleStart = EndPoint.NONE;
                    {
                        short bracketTextID = importer.getBothBracketTextID();
                        if (bracketTextID > 0) {
                            this.leftStartTextID = bracketTextID;
                        }
                        else {
                            // create the text we'll need
                            RawText rt = new RawText(fx, version, Extag.TX_SMART_SHAPE);
                            rt.setText(importer.getTextFont().carets() + "|");
                            // A failed create clears ok, which makes the stop branch and the words
                            // step below skip their own text creation and makes the method report
                            // failure.
                            ok = rt.create((short) -1);
                            if (ok) {
                                bracketTextID = rt.getRawTextNumber();
                                this.leftStartTextID = bracketTextID;
                                importer.setBothBracketTextID(bracketTextID);
                            }
                        }
                        // Only once a text ID is in place does the start get the -8 vertical
                        // offset and the start adjust flag.
                        if (this.leftStartTextID > 0) {
                            this.leftStartTextVert = (short) -8;
                            this.setLineAdjustStartHoriz(true);
                        }
                    }
                    break;
                default:
                    this.endPointStyleStart = EndPoint.NONE;
                    break;
            }
            // Mirrors the start switch, except that "arrow" stores -1 at the end and the "both"
            // mark goes into the right end text.
            switch (lineEndStop) {
                case "none":
                    this.endPointStyleEnd = EndPoint.NONE;
                    break;
                case "arrow":
                    this.endPointStyleEnd = EndPoint.PRESET;
                    this.setEndPointData(-1);
                    break;
                case "up":
                    this.endPointStyleEnd = EndPoint.HOOK;
                    this.setEndPointData(64 * importer.getDefaultHookLength());
                    break;
                case "down":
                    this.endPointStyleEnd = EndPoint.HOOK;
                    this.setEndPointData(-64 * importer.getDefaultHookLength());
                    break;
                case "both":
                    this.endPointStyleEnd = EndPoint.NONE;
                    {
                        short bracketTextID = importer.getBothBracketTextID();
                        if (bracketTextID > 0) {
                            this.rightEndTextID = bracketTextID;
                        }
                        else {
                            // create the text we'll need
                            RawText rt = new RawText(fx, version, Extag.TX_SMART_SHAPE);
                            rt.setText(importer.getTextFont().carets() + "|");
                            // Unlike the start branch, creation is skipped when an earlier step
                            // already failed, so rightEndTextID then stays zero and no offset is
                            // applied.
                            if (ok) {
                                ok = rt.create((short) -1);
                                if (ok) {
                                    bracketTextID = rt.getRawTextNumber();
                                    this.rightEndTextID = bracketTextID;
                                    importer.setBothBracketTextID(bracketTextID);
                                }
                            }
                        }
                        if (this.rightEndTextID > 0) {
                            this.rightEndTextVert = (short) -8;
                            this.setLineAdjustEndHoriz(true);
                        }
                    }
                    break;
                default:
                    this.endPointStyleEnd = EndPoint.NONE;
                    break;
            }
            // Dash and space lengths are applied only for import version 30 or later;
            // fillDashSpaceLength also ignores non-dashed lines, and its result is not used here.
            if (!dashLength.isEmpty() || !spaceLength.isEmpty()) {
                if (importer.getImportVersion() >= 30) {
                    this.fillDashSpaceLength(dashLength, spaceLength);
                }
            }
            // When a "both" mark was already placed at the start, two spaces and "|" are appended
            // so the mark stays in the same text, whose new ID then replaces leftStartTextID.
            if (!words.isEmpty()) {
                String newLeftText = words;
                if (this.leftStartTextID > 0) {
                    newLeftText = newLeftText + "  |";
                }
                RawText rt = new RawText(fx, version, Extag.TX_SMART_SHAPE);
                rt.setText(newLeftText);
                if (ok) {
                    ok = rt.create((short) -1);
                    if (ok) {
                        this.leftStartTextID = rt.getRawTextNumber();
                        // Words sit at -4 vertically with a numeric start adjustment of 6, and the
                        // start adjust flag bit is set as well.
                        this.leftStartTextVert = (short) -4;
                        this.lineAdjustStartHoriz = 6;
                        this.setLineAdjustStartHoriz(true);
                    }
                }
            }
            // False only when one of the RawText creations failed; the caller then skips creating
            // the line.
            return ok;
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition fillBracket");
        }
    }
    
    private boolean fillDashSpaceLength(
        String dashLength,
        String spaceLength)
    {
        try {
            // "dash" line only
            if (this.lineType != LineType.DASHED) {
                return false;
            }
            
            double dashLengthValue = 0;
            double spaceLengthValue = 0;
            // An empty or unparsable length counts as 0, which the positive checks below then
            // ignore.
            if (!dashLength.isEmpty()) {
                try {
                    dashLengthValue = Double.parseDouble(dashLength);
                }
                catch (NumberFormatException ex) {
                    dashLengthValue = 0;
                }
            }
            if (!spaceLength.isEmpty()) {
                try {
                    spaceLengthValue = Double.parseDouble(spaceLength);
                }
                catch (NumberFormatException ex) {
                    spaceLengthValue = 0;
                }
            }
            // tenths to efix
            short dashLengthEfix = (short) Math.round(dashLengthValue * 2.4 * 64.0);
            short spaceLengthEfix = (short) Math.round(spaceLengthValue * 2.4 * 64.0);
            
            boolean dashOrSpaceSet = false;
            // Only positive results overwrite the current values, so a zero length keeps the
            // default dashOn or dashOff copied from the importer.
            if (dashLengthEfix > 0) {
                this.setDashOn(dashLengthEfix);
                dashOrSpaceSet = true;
            }
            if (spaceLengthEfix > 0) {
                this.setDashOff(spaceLengthEfix);
                dashOrSpaceSet = true;
            }
            // True when at least one of the two lengths changed; the "dashes" path of
            // createFromXml needs this or words before it will create the line.
            return dashOrSpaceSet;
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition fillDashSpaceLength");
        }
    }
    
    /**
     * Used in the creation of a bracket smart shape. Sets proper values for trill marks.
     *
     * @param above
     * @param below
     * @param importer
     * @return true if no error occurred
     */
    private boolean fillTrill(
        String above,
        String below,
        FinaleFromXml importer)
    {
        try {
            // One text is built: the music font's caret prefix, then the trill mark and any
            // accidentals on separate lines positioned with baseline commands; on success it
            // becomes the left start text of a character line.
            DefaultFontPrefs musicFont = importer.getMusicFont();
            StringBuilder trillText = new StringBuilder(musicFont.carets());
            MusicFont mf = MusicFont.getFont(musicFont.getFontName());
            // The plain trill mark, used whenever no combined glyph replaces it below.
            int trillSymbol = mf.getSymbol("trill-mark");
            short vertical = 0;
            if (!above.isEmpty()) {
                int newTrillSymbol = 0;
                // With a SMuFL font a single combined glyph named "trill-mark " plus the
                // accidental is tried first; when found it is appended on its own and the separate
                // layout below is skipped.
                if (importer.isSmuflMusicFont()) {
                    newTrillSymbol = mf.getSymbol("trill-mark " + above);
                    if (newTrillSymbol > 0) {
                        trillSymbol = newTrillSymbol;
                        trillText.append(new String(Character.toChars(trillSymbol)));
                    }
                }
                // Without a combined glyph, the accidental goes on a first line at baseline -96
                // and the trill mark on the next line at baseline 108, with vertical 117. For
                // example, above "X" with a known symbol gives carets, "  ^baseline(-96)", the X
                // glyph, "^baseline(0)", CR LF, "^baseline(108)" and the trill glyph.
                if (newTrillSymbol == 0) {
                    int symbol = 0;
                    symbol = mf.getSymbol(above);
                    if (symbol > 0) {
                        trillText.append("  ^baseline(-96)");
                        trillText.append(new String(Character.toChars(symbol)));
                        trillText.append("^baseline(0)");
                        trillText.append("\r\n");
                        vertical = 117;
                    }
                    // The trill mark is appended even when the accidental symbol was not found, so
                    // the text never lacks the mark in this branch.
                    trillText.append("^baseline(108)");
                    trillText.append(new String(Character.toChars(trillSymbol)));
                }
            }
            else if (!below.isEmpty()) {
                // With only a lower accidental the trill mark itself is drawn at baseline -96.
                trillText.append("^baseline(-96)");
                trillText.append(new String(Character.toChars(trillSymbol)));
            }
            else {
                trillText.append(new String(Character.toChars(trillSymbol)));
            }
            // The lower accidental goes on a new line at baseline 100, or 308 when an upper
            // accidental precedes it, and vertical becomes 88, replacing any 117 set above.
            if (!below.isEmpty()) {
                int symbol = 0;
                symbol = mf.getSymbol(below);
                if (symbol > 0) {
                    trillText.append("^baseline(0)");
                    trillText.append("\r\n");
                    if (above.isEmpty()) {
                        trillText.append("  ^baseline(100)");
                    }
                    else {
                        trillText.append("  ^baseline(308)");
                    }
                    trillText.append(new String(Character.toChars(symbol)));
                    vertical = 88;
                }
            }
            // create the text we'll need
            RawText rt = new RawText(fx, version, Extag.TX_SMART_SHAPE);
            rt.setText(trillText.toString());
            // Line fields are set only after the text exists, so a failed create leaves this
            // object unchanged apart from nothing and returns false.
            boolean ok = rt.create((short) -1);
            if (ok) {
                this.lineType = LineType.CHARACTER;
                this.setLineChar(importer.isSmuflMusicFont() ? 60068 : 126); // 126 is the ~ character
                this.setSize(musicFont.getSize());
                this.leftStartTextID = rt.getRawTextNumber();
                this.setLineAdjustStartHoriz(true);
                this.setHorizontal(true);
                // Character lines built here and in the hammer-on path share the -88 baseline
                // shift; getName does not read it.
                this.setBaselineShiftEms(-88);
                this.leftStartTextVert = vertical;
            }
            return ok;
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition fillTrill");
        }
    }
    
    /**
     * Adds dash formatting for this line to the element, if this is a dashed line.
     * 
     * @param element
     */
    void addDashFormatting(Element element)
    {
        try {
            if (this.lineType == LineType.DASHED) {
                // Reverses the conversion in fillDashSpaceLength: a dashOn of 1536 gives 1536 / 64
                // / 2.4, which is 10 tenths. Lines of other types add nothing to the element.
                double dashTenths = this.getDashOn() / 64.0 / 2.4;
                double spaceTenths = this.getDashOff() / 64.0 / 2.4;
                DomTools.addDashFormatting(element, dashTenths, spaceTenths);
            }
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition addDashFormatting");
        }
    }
    
    /**
     * Returns a line type--solid, wavy, dotted, dashed or none--appropriate for this Finale custom line definition, or
     * an empty string if the line isn't recognized.
     *
     * @return
     */
    String getXmlLineType()
    {
        try {
            // Any code point the SMuFL helper classes as a wavy glyph is folded onto 60068, so the
            // single wavy case below covers all of them.
            int testLineChar = this.lineChar;
            if (SmuflFont.isWavyLineGlyph(testLineChar)) {
                testLineChar = 60068;
            }
            
            // Solid and dashed map directly; character lines are named by their character, and an
            // unlisted character or type falls through to the empty string.
            switch (this.lineType) {
                case LineType.SOLID:
                    return "solid";
                case LineType.DASHED:
                    return "dashed";
                case LineType.CHARACTER:
                    switch (testLineChar) {
                        case 32: // a blank character: no visible line
                            return "none";
                        case 46: // a dot, "."
                        case 58530:
                        case 58531:
                            return "dotted";
                        case 126: // the tilde character
                        case 60068: // all wavy line glyphs
                            return "wavy";
                    }
                    break;
            }
            // unknown or unimplemented line
            return "";
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition getXmlLineType");
        }
    }
    
    /**
     * Returns a correct MusicXML ending for the start or stop.
     *
     * @param stopping
     * @param text
     * @return
     */
    String getXmlLineEnd(
        boolean stopping,
        String text)
    {
        try {
            // For NONE endpoints a text of exactly "|" is read as a "both" end, matching how
            // fillBracket stores that case; text must not be null then.
            if (stopping) {
                switch (this.endPointStyleEnd) {
                    case EndPoint.NONE:
                        return text.equals("|") ? "both" : "none";
                    case EndPoint.PRESET:
                        return "arrow";
                    // CUSTOM endpoints have no name in this scheme, so they map to "none"; getName
                    // leaves such lines unnamed.
                    case EndPoint.CUSTOM:
                        return "none";
                    // A zero hook is treated as no endpoint; otherwise the sign chooses the
                    // direction.
                    case EndPoint.HOOK:
                        if (this.getEndPointData() == 0) {
                            return "none";
                        }
                        return this.getEndPointData() < 0 ? "down" : "up";
                }
            }
            else {
                switch (this.endPointStyleStart) {
                    case EndPoint.NONE:
                        return text.equals("|") ? "both" : "none";
                    case EndPoint.PRESET:
                        return "arrow";
                    case EndPoint.CUSTOM:
                        return "none";
                    case EndPoint.HOOK:
                        if (this.getStartPointData() == 0) {
                            return "none";
                        }
                        return this.getStartPointData() < 0 ? "down" : "up";
                } // end switch on endPointStyleStart
            }
            // error value
            return "none";
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition getXmlLineEnd");
        }
    }
    
    /**
     * Returns a reasonable name.
     * 
     * @param fromXml
     * @param doc
     * @return
     */
    String getName(
        FinaleFromXml fromXml,
        Document doc)
    {
        try {
            // Builds a name that createFromXml can parse back; an empty result means the line
            // cannot be recreated from a name.
            StringBuffer name = new StringBuffer();
            boolean hasLeftText = false;
            boolean hasCenterText = false;
            boolean hasRightText = false;
            // set when the text is only a "both" bracket end
            boolean leftBoth = false;
            boolean rightBoth = false;
            
            // All three texts are loaded; a text counts as present only if it loads and is not
            // empty.
            RawText leftText = new RawText(fx, version, Extag.TX_SMART_SHAPE);
            RawText centerText = new RawText(fx, version, Extag.TX_SMART_SHAPE);
            RawText rightText = new RawText(fx, version, Extag.TX_SMART_SHAPE);
            boolean ok = leftText.load(this.leftStartTextID);
            if (ok) {
                hasLeftText = !leftText.getText().isEmpty();
            }
            
            ok = centerText.load(this.centerFullTextID);
            if (ok) {
                hasCenterText = !centerText.getText().isEmpty();
            }
            
            ok = rightText.load(this.rightEndTextID);
            if (ok) {
                hasRightText = !rightText.getText().isEmpty();
            }
            
            // A start text that is exactly "|" on a NONE endpoint is the "both" mark, not real
            // text; its ID is offered to the importer so fillBracket reuses it rather than
            // creating another.
            if (hasLeftText && this.endPointStyleStart == EndPoint.NONE && leftText.toString().equals("|")) {
                // the left text is only a "both" bracket end
                leftBoth = true;
                hasLeftText = false;
                if (fromXml.getBothBracketTextID() == 0) {
                    fromXml.setBothBracketTextID(this.leftStartTextID); // remember the bracket text for reuse
                }
            }
            
            // Same check for the end text; only the first ID found is cached, since the importer
            // keeps the existing one once it is non-zero.
            if (hasRightText && this.endPointStyleEnd == EndPoint.NONE && rightText.toString().equals("|")) {
                // the right text is only a "both" bracket end
                rightBoth = true;
                hasRightText = false;
                if (fromXml.getBothBracketTextID() == 0) {
                    fromXml.setBothBracketTextID(this.rightEndTextID); // remember the bracket text for reuse
                }
            }
            
            // Without center text the line is named as a bracket; a CUSTOM endpoint at either end
            // leaves the name empty.
            if (!hasCenterText) {
                if (this.endPointStyleStart == EndPoint.CUSTOM || this.endPointStyleEnd == EndPoint.CUSTOM) {
                    // custom end points have no name
                }
                else {
                    name.append("bracket");
                    
                    String xmlLineType = this.getXmlLineType();
                    if (!xmlLineType.isEmpty()) {
                        name.append('-');
                        name.append(xmlLineType);
                    }
                    
                    // Start and stop parts mirror getXmlLineEnd. For example a dashed line with a
                    // PRESET start and a HOOK end with data -192 gives
                    // "bracket-dashed-start-arrow-stop-down".
                    switch (this.endPointStyleStart) {
                        case EndPoint.NONE:
                            if (leftBoth) {
                                name.append("-start-both");
                            }
                            else {
                                name.append("-start-none");
                            }
                            break;
                        case EndPoint.PRESET:
                            name.append("-start-arrow");
                            break;
                        case EndPoint.HOOK:
                            // A HOOK with zero data is named like a NONE endpoint, including the
                            // "both" case.
                            if (this.getStartPointData() == 0) {
                                if (leftBoth) {
                                    name.append("-start-both");
                                }
                                else {
                                    name.append("-start-none");
                                }
                            }
                            else {
                                if (this.getStartPointData() < 0) {
                                    name.append("-start-down");
                                }
                                else {
                                    name.append("-start-up");
                                }
                            }
                            break;
                        default:
                            // this case ignored
                            break;
                    }
                    
                    switch (this.endPointStyleEnd) {
                        case EndPoint.NONE:
                            if (rightBoth) {
                                name.append("-stop-both");
                            }
                            else {
                                name.append("-stop-none");
                            }
                            break;
                        case EndPoint.PRESET:
                            name.append("-stop-arrow");
                            break;
                        case EndPoint.HOOK:
                            if (this.getEndPointData() == 0) {
                                if (rightBoth) {
                                    name.append("-stop-both");
                                }
                                else {
                                    name.append("-stop-none");
                                }
                            }
                            else {
                                if (this.getEndPointData() < 0) {
                                    name.append("-stop-down");
                                }
                                else {
                                    name.append("-stop-up");
                                }
                            }
                            break;
                        default:
                            // this case ignored
                            break;
                    }
                    // A dashed line with no ends at all is renamed "dashes", which createFromXml
                    // parses in its own branch.
                    if (name.toString().equals("bracket-dashed-start-none-stop-none")) {
                        name = new StringBuffer("dashes");
                    }
                } // end we know this line type
            } // end this line type has no center text
            else {
                // With only center text the name depends on the line: a blank character line is
                // looked up in hammerPulls, and any other line whose text starts with "gliss" in
                // any case gets "glissando-", its line type and the text.
                if (!hasLeftText && !hasRightText) {
                    if (this.lineType == LineType.CHARACTER && this.getLineChar() == 32) {
                        String hammerPull = centerText.toString().trim();
                        // Unknown center text gives an empty name; for example "H" gives
                        // "hammer-on-H" but "x" gives nothing.
                        name.append(hammerPulls.getOrDefault(hammerPull, ""));
                    }
                    else {
                        String lineText = centerText.toString().trim();
                        String xmlLineType = this.getXmlLineType();
                        // Example: a wavy line with center text "gliss." gives
                        // "glissando-wavy-gliss.", which createFromXml splits back into the type
                        // "wavy" and the text "gliss.".
                        if (lineText.toLowerCase().startsWith("gliss") && !xmlLineType.isEmpty()) {
                            name.append("glissando-");
                            name.append(xmlLineType);
                            name.append('-');
                            name.append(lineText);
                        }
                    }
                }
            }
            // end hasCenterText
            if (name.length() > 0) {
                if (hasLeftText) {
                    MusicText portions = new MusicText(fx, this.getVersion());
                    portions.createXml(doc, this, WhichText.LEFT_START);
                    // A plain wavy bracket with only a left trill text is named by the trill text
                    // alone, which createFromXml's trill branch parses.
                    if (!hasRightText &&
                        portions.getName().startsWith("trill") &&
                        name.toString().equals("bracket-wavy-start-none-stop-none")) {
                        name = new StringBuffer(portions.getName()); // trill text only
                    }
                    else {
                        if (portions.getName().isEmpty()) {
                            // Text that MusicText cannot name makes the whole name empty, since
                            // the line could not be rebuilt from it.
                            name = new StringBuffer(); // indeterminate portion of text. Text not recognized. Can't
                                                       // count on recreating this line.
                        }
                        else {
                            name.insert(0, '-');
                            name.insert(0, portions.getName());
                        }
                    }
                }
                
                if (hasRightText) {
                    MusicText portions = new MusicText(fx, this.getVersion());
                    portions.createXml(doc, this, WhichText.RIGHT_END);
                    // The same rule holds for the right end text: an unnamed text clears the whole
                    // name, otherwise its name is appended.
                    if (portions.getName().isEmpty()) {
                        name = new StringBuffer(); // indeterminate portion of text. Text not recognized. Can't count on
                                                   // recreating this line.
                    }
                    else {
                        name.append('-');
                        name.append(portions.getName());
                    }
                }
            }
            return name.toString();
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition getName");
        }
    }
    
    /**
     * Creates a Finale line from a MusicXML line type, using names in the format returned from getName().
     *
     * Returns null if a line can't be built from the name.
     *
     * @param fx
     * @param name
     * @param importer
     * @return
     */
    static CustomLineDefinition createFromXml(
        Pdk fx,
        String name,
        FinaleFromXml importer)
    {
        try {
            // The name is consumed from the left: an optional words section, then one line kind
            // chosen by prefix, each kind handled by one branch below.
            String right = name;
            String words = "";
            String nameData = "";
            
            boolean ok = true;
            DefaultFontPrefs textFont = importer.getTextFont();
            Version thisVersion = importer.getVersion();
            
            // Layout: "words", optional b, i, u and t flags in that order, optional "n" with a
            // font number ending at a hyphen, an optional hyphen, then the text up to
            // "-endwords-". Example: "wordsbi-Allegro-endwords-bracket-solid-start-none-stop-up"
            // gives bold italic prefs, words of carets plus "Allegro", and right
            // "bracket-solid-start-none-stop-up".
            if (right.startsWith("words")) {
                right = right.substring(5);
                
                // add minimal font prefs
                DefaultFontPrefs newPrefs = new DefaultFontPrefs(fx, thisVersion);
                newPrefs.copyFrom(textFont);
                // Plain is set on the copy first, so only the flags listed in the name are added
                // to it.
                newPrefs.setEfx(Efx.setPlain(newPrefs.getEfx(), true));
                
                // bold
                if (right.startsWith("b")) {
                    right = right.substring(1);
                    newPrefs.setEfx(Efx.setBold(newPrefs.getEfx(), true));
                }
                // italic
                if (right.startsWith("i")) {
                    right = right.substring(1);
                    newPrefs.setEfx(Efx.setItalic(newPrefs.getEfx(), true));
                }
                // underline
                if (right.startsWith("u")) {
                    right = right.substring(1);
                    newPrefs.setEfx(Efx.setUnderline(newPrefs.getEfx(), true));
                }
                // strikeout
                if (right.startsWith("t")) {
                    right = right.substring(1);
                    newPrefs.setEfx(Efx.setStrikeout(newPrefs.getEfx(), true));
                }
                // font number
                if (right.startsWith("n")) {
                    right = right.substring(1);
                    // The font number runs up to the next hyphen; an unparsable number keeps the
                    // copied font, and the hyphen stays on right for the step below.
                    int afterDigits = right.indexOf("-");
                    String fontNumberText = right.substring(0, afterDigits);
                    try {
                        short fontNumber = Short.parseShort(fontNumberText);
                        newPrefs.setFont(fontNumber);
                    }
                    catch (NumberFormatException ex) {
                        // keep the copied font
                    }
                    right = right.substring(afterDigits);
                }
                // optional separating hyphen
                if (right.startsWith("-")) {
                    right = right.substring(1);
                }
                
                // specific text
                int next = right.indexOf("-endwords-");
                // An index of zero means empty text: the marker is skipped and words stays empty.
                if (next > 0) {
                    words = newPrefs.carets() + right.substring(0, next);
                    right = right.substring(next + 10);
                }
                else if (next == 0) {
                    right = right.substring(10); // skip "-endwords-"
                }
            } // end handling of text
            
            // words = carets + theText
            // right = rest-of-MusicXML-lineType-portion
            
            if (words.isEmpty()) {
                // Checked only without words: "hammer-on-X" gives nameData "X" because the prefix
                // and hyphen are 10 characters, and a bare "hammer-on" gives "H"; pull-off works
                // the same with 9 characters and "P".
                if (right.startsWith("hammer-on")) {
                    if (right.length() > 10) {
                        nameData = right.substring(10);
                    }
                    else {
                        nameData = "H";
                    }
                }
                else if (right.startsWith("pull-off")) {
                    if (right.length() > 9) {
                        nameData = right.substring(9);
                    }
                    else {
                        nameData = "P";
                    }
                }
            }
            
            String dashLength = null;
            String spaceLength = null;
            
            // The lengths become non-null only here; the "dashes" branch below is reached under
            // the same prefix test with empty nameData, so it reads them only after this point.
            // Below import version 30 both stay empty.
            if (nameData.isEmpty() && right.startsWith("dashes")) {
                dashLength = "";
                spaceLength = "";
                if (importer.getImportVersion() >= 30) {
                    int spaceStart = right.indexOf("-space");
                    if (spaceStart >= 0) {
                        spaceLength = right.substring(spaceStart + 6);
                        right = right.substring(0, spaceStart);
                    }
                    
                    int dashStart = right.indexOf("-dash");
                    if (dashStart >= 0) {
                        dashLength = right.substring(dashStart + 5);
                        right = right.substring(0, dashStart);
                    }
                }
            }
            
            // Hammer-ons and pull-offs become invisible lines of the blank character with the
            // letter as center text at vertical 7, which is the shape isHammerOnOrPullOff and
            // getName recognise.
            if (!nameData.isEmpty()) {
                // create the text we'll need
                RawText rt = new RawText(fx, thisVersion, Extag.TX_SMART_SHAPE);
                rt.setText(textFont.carets() + nameData);
                ok = rt.create((short) -1);
                if (ok) {
                    CustomLineDefinition ls = new CustomLineDefinition(fx, thisVersion);
                    ls.lineType = LineType.CHARACTER;
                    ls.setLineChar(32);
                    ls.setSize(importer.getMusicFont().getSize());
                    ls.centerFullTextID = rt.getRawTextNumber();
                    ls.centerFullTextVert = 7;
                    ls.setBaselineShiftEms(-88);
                    
                    ok = ls.create((short) -1);
                    if (ok) {
                        return ls;
                    }
                }
                return null;
            } // end create hammer-on or pull-off
            else if (right.startsWith("dashes") && (!words.isEmpty() || !dashLength.isEmpty() || !spaceLength.isEmpty())) {
                CustomLineDefinition ls = new CustomLineDefinition(fx, thisVersion);
                ls.lineType = LineType.DASHED;
                ls.setLineWidth(importer.getDefaultLineThickness());
                ls.setDashOn((short) importer.getDefaultDashLength());
                ls.setDashOff((short) importer.getDefaultDashSpace());
                boolean dashOrSpaceSet = false;
                
                boolean rtOK = false;
                if (importer.getImportVersion() >= 30) {
                    dashOrSpaceSet = ls.fillDashSpaceLength(dashLength, spaceLength);
                }
                if (!words.isEmpty()) {
                    // create the text we'll need
                    RawText rt = new RawText(fx, thisVersion, Extag.TX_SMART_SHAPE);
                    rt.setText(words);
                    rtOK = rt.create((short) -1);
                    if (rtOK) {
                        ls.leftStartTextID = rt.getRawTextNumber();
                        ls.leftStartTextVert = (short) -4;
                        ls.lineAdjustStartHoriz = 6;
                        ls.setLineAdjustStartHoriz(true);
                        ls.setHorizontal(true);
                    }
                }
                // The line is created only if its words text was created or a dash or space length
                // took effect.
                if (rtOK || dashOrSpaceSet) {
                    boolean lsOK = ls.create((short) -1);
                    if (lsOK) {
                        return ls;
                    }
                }
                return null;
            } // end create "dashes" with words
            else if (right.startsWith("bracket")) {
                // Drops "bracket-" and splits on "-start-" and "-stop-":
                // "bracket-dashed-dash5-start-up-stop-arrow" gives type "dashed-dash5", start "up"
                // and stop "arrow". All three parts must be non-empty.
                right = right.substring(8);
                
                String lineTypeName = "";
                String lineEndStart = "";
                String lineEndStop = "";
                int next = right.indexOf("-start-");
                if (next >= 0) {
                    lineTypeName = right.substring(0, next);
                    right = right.substring(next + 7);
                    next = right.indexOf("-stop-");
                    if (next >= 0) {
                        lineEndStart = right.substring(0, next);
                        lineEndStop = right.substring(next + 6);
                    }
                }
                
                if (!lineTypeName.isEmpty() && !lineEndStart.isEmpty() && !lineEndStop.isEmpty()) {
                    CustomLineDefinition ls = new CustomLineDefinition(fx, thisVersion);
                    ok = ls.fillBracket(lineTypeName, lineEndStart, lineEndStop, words, importer);
                    if (ok) {
                        ok = ls.create((short) -1);
                        if (ok) {
                            return ls;
                        }
                        return null;
                    }
                }
                return null;
            } // end create "bracket" with perhaps words
            else if (!words.isEmpty()) {
                return null;
            }
            else if (right.startsWith("trill")) {
                // optional accidental above the trill mark
                String above = "";
                // Each accidental is the text after its marker up to the next hyphen:
                // "trill-above-X-below-Y" gives above "X" and below "Y"; either may be absent.
                int next = right.indexOf("-above-");
                if (next >= 0) {
                    String trillData = right.substring(next + 7);
                    next = trillData.indexOf("-");
                    if (next >= 0) {
                        above = trillData.substring(0, next);
                    }
                    else {
                        above = trillData;
                    }
                }
                // optional accidental below the trill mark
                String below = "";
                next = right.indexOf("-below-");
                if (next >= 0) {
                    String trillData = right.substring(next + 7);
                    next = trillData.indexOf("-");
                    if (next >= 0) {
                        below = trillData.substring(0, next);
                    }
                    else {
                        below = trillData;
                    }
                }
                CustomLineDefinition ls = new CustomLineDefinition(fx, thisVersion);
                ok = ls.fillTrill(above, below, importer);
                if (ok) {
                    ok = ls.create((short) -1);
                    if (ok) {
                        return ls;
                    }
                }
                return null;
            } // end create trill with accidentals
            else if (right.startsWith("glissando")) {
                // Skips "glissando-"; the line type runs to the first hyphen and the rest is the
                // text, so a trailing hyphen leaves the text empty.
                String glissLineType = right.substring(10);
                String glissLineText = "";
                int next = glissLineType.indexOf("-");
                if (next >= 0) {
                    if (next < glissLineType.length() - 1) {
                        glissLineText = glissLineType.substring(next + 1);
                    }
                    // remove optional following text
                    glissLineType = glissLineType.substring(0, next);
                }
                
                CustomLineDefinition ls = new CustomLineDefinition(fx, thisVersion);
                ls.fillLineTypeName(glissLineType, importer);
                
                if (!glissLineText.isEmpty()) {
                    // create the text we'll need
                    RawText rt = new RawText(fx, thisVersion, Extag.TX_SMART_SHAPE);
                    // Italic is set on a copy of the text font before carets() is called, so the
                    // caret prefix of the glissando text carries it.
                    DefaultFontPrefs glissFont = new DefaultFontPrefs(fx, thisVersion);
                    glissFont.copyFrom(textFont);
                    glissFont.setEfx(Efx.setItalic(glissFont.getEfx(), true));
                    rt.setText(glissFont.carets() + glissLineText);
                    ok = rt.create((short) -1);
                    if (ok) {
                        ls.centerFullTextID = rt.getRawTextNumber();
                        ls.centerFullTextVert = 12;
                    }
                }
                // When the text could not be created ok is false and the line itself is not
                // created.
                if (ok) {
                    ok = ls.create((short) -1);
                    if (ok) {
                        return ls;
                    }
                }
                return null;
            } // end create glissando with line type and possible custom text
            else if (right.startsWith("wavy-")) {
                // The glyph name after "wavy-" is looked up in the music font; an unknown font or
                // a symbol of zero or less gives null.
                String smuflGlyph = right.substring(5);
                DefaultFontPrefs musicFont = importer.getMusicFont();
                String fontName = musicFont.getFontName();
                FinaleFont ff = FinaleFont.findFont(fontName, true, false);
                if (ff == null) {
                    return null;
                }
                int symbol = ff.getSmuflSymbol(smuflGlyph);
                if (symbol <= 0) {
                    return null;
                }
                CustomLineDefinition ls = new CustomLineDefinition(fx, thisVersion);
                ls.setLineType(LineType.CHARACTER);
                ls.setLineChar(symbol);
                // Font 0 is stored directly, while size and effects come from the importer's music
                // font.
                ls.setFont((short) 0);
                ls.setSize(musicFont.getSize());
                ls.setEfx(musicFont.getEfx());
                
                ok = ls.create((short) -1);
                if (!ok) {
                    return null;
                }
                return ls;
            } // end create wavy line with a SMuFL glyph name
            else {
                // Any other name, including an empty one, gives null.
                return null;
            }
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition createFromXml");
        }
    }
    
    /**
     * Returns "hammer-on" or "pull-off" if the centered full text is "h" or "p" (in either case), otherwise an empty
     * string.
     */
    String getTextHammerOnOrPullOff()
    {
        try {
            // The parsed text is trimmed and lowercased, so " H " and "p" both match.
            String centerFullText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, this.centerFullTextID);
            String testText = centerFullText.trim().toLowerCase();
            if (testText.equals("h")) {
                return "hammer-on";
            }
            if (testText.equals("p")) {
                return "pull-off";
            }
            return "";
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition isTextHammerOnOrPullOff");
        }
    }
    
    /**
     * Returns true if this is an invisible line (a blank character line, or a solid or dashed line without width),
     * with no left or right text, whose centered text marks a hammer-on or pull-off.
     */
    boolean isHammerOnOrPullOff()
    {
        try {
            // Invisibility test: a character line must use the blank character, and a solid or
            // dashed line must have no width; other types never qualify.
            switch (this.lineType) {
                case LineType.CHARACTER:
                    if (this.lineChar != 32) {
                        return false;
                    }
                    break;
                case LineType.SOLID:
                case LineType.DASHED:
                    if (this.lineWidth > 0) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            
            // Any left or right text means the line is more than a plain hammer-on or pull-off
            // mark.
            if (this.leftStartTextID > 0 || this.rightEndTextID > 0) {
                return false;
            }
            
            return !this.getTextHammerOnOrPullOff().isEmpty();
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "CustomLineDefinition isHammerOnOrPullOff");
        }
    }
    
    /**
     * Keys are the exact trimmed center text, so case matters; each value keeps the letter, and
     * createFromXml takes the part after "hammer-on-" or "pull-off-" to recreate the same text,
     * e.g. "hammer-on-h" gives "h".
     */
    private static final Map<String, String> hammerPulls = Map.ofEntries(Map.entry("H", "hammer-on-H"),
        Map.entry("h", "hammer-on-h"), Map.entry("P", "pull-off-P"), Map.entry("p", "pull-off-p"));
}
