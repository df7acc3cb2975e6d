/*
 * Holds one clef definition record, which is drawn either from a font character or from a shape,
 * and works out how to name it. getSmuflName returns a SMuFL glyph name and computeSign returns a
 * clef letter. For a shape clef, the name comes from the shape's own tab clef lookup; failing
 * that, the loaded shape is compared with a reference percussion shape that is built once and kept
 * in a static field shared by all instances. For a character clef, the name from getFontName picks
 * a FinaleFont, which maps the clef character to a glyph name. Each method rethrows failures as
 * DoletRuntimeException labelled with the method.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

final class ClefDef extends Globals
{
    /**
     * These are bit masks within flag. setFlagBit sets or clears one of them without touching the
     * other bits.
     */
    private interface Flags
    {
        short IS_SHAPE = 0x0001;
        short USE_OWN_FONT = 0x0002;
    }

    private short adjust = 0;               // vertical distance from actual b clef position (0-48)
    private int clefChar = 0;               // character in font
    private short clefYdisp = 0;            // y displacement from clef insertion position in eights of a spc
    private short baseAdjust = 0;           // adjust negative to ignore zero point adjustments in the font
    private short shapeID = 0;              // shape ID if isShape flag bit is on
    private short font = 0;                 // font number
    private short size = 0;                 // size, refs font size list if flag value is 0x100
    private short efx = 0;                  // text effects
    private short flag = 0;                 // flags
    /**
     * Kept for the shape and font lookups done after construction, and for building the shared
     * reference shape.
     */
    private final Pdk fx;
    private final Version version;

    ClefDef(Pdk fx, Version version)
    {
        super(fx, Extag.GB_CLEF_DEF, version);
        this.fx = fx;
        this.version = version;
        // The reference shape is static, so only the first ClefDef constructed builds it, using
        // that instance's fx. Later instances reuse it.
        if (alfredPercussionClef == null)
            initializeShapeClefs();
    }

    /**
     * Example: with flag 0x0003, clearing USE_OWN_FONT gives 0x0001 and leaves IS_SHAPE set.
     */
    private void setFlagBit(short mask, boolean value)
    {
        if (value)
            flag |= mask;
        else
            flag &= ~mask;
    }

    short getAdjust()
    {
        return adjust;
    }

    void setAdjust(short adjust)
    {
        this.adjust = adjust;
    }

    int getClefChar()
    {
        return clefChar;
    }

    void setClefChar(int clefChar)
    {
        this.clefChar = clefChar;
    }

    short getClefYdisp()
    {
        return clefYdisp;
    }

    void setClefYdisp(short clefYdisp)
    {
        this.clefYdisp = clefYdisp;
    }

    short getBaseAdjust()
    {
        return baseAdjust;
    }

    void setBaseAdjust(short baseAdjust)
    {
        this.baseAdjust = baseAdjust;
    }

    short getShapeID()
    {
        return shapeID;
    }

    void setShapeID(short shapeID)
    {
        this.shapeID = shapeID;
    }

    short getFont()
    {
        return font;
    }

    void setFont(short font)
    {
        this.font = font;
    }

    short getSize()
    {
        return size;
    }

    void setSize(short size)
    {
        this.size = size;
    }

    short getEfx()
    {
        return efx;
    }

    void setEfx(short efx)
    {
        this.efx = efx;
    }

    short getFlag()
    {
        return flag;
    }

    void setFlag(short flag)
    {
        this.flag = flag;
    }

    boolean isShape()
    {
        return (flag & Flags.IS_SHAPE) != 0;
    }

    void setShape(boolean value)
    {
        setFlagBit(Flags.IS_SHAPE, value);
    }

    boolean isUseOwnFont()
    {
        return (flag & Flags.USE_OWN_FONT) != 0;
    }

    void setUseOwnFont(boolean value)
    {
        setFlagBit(Flags.USE_OWN_FONT, value);
    }

    // Reference shape used to recognize the percussion clef drawn as two dashed vertical lines
    private static Shape alfredPercussionClef = null;

    /**
     * Fills the reference shape with two drawing objects of six instructions each, plus a closing
     * ZERO instruction. That makes 13 instructions over 36 data values, the two numbers given to
     * the constructor. Each PathInst carries its tag, the count of data values it takes and the
     * index of its first value. The indexes run on without gaps, so inserting a value means
     * shifting every later start index.
     */
    private void initializeShapeClefs()
    {
        try
        {
            alfredPercussionClef = new Shape(fx, 13, 36);
            alfredPercussionClef.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            alfredPercussionClef.setPathData(0, new PathData(2));
            alfredPercussionClef.setPathData(1, new PathData(48));
            alfredPercussionClef.setPathData(2, new PathData(-2));
            alfredPercussionClef.setPathData(3, new PathData(52));
            alfredPercussionClef.setPathData(4, new PathData(6));
            alfredPercussionClef.setPathData(5, new PathData(-4));
            alfredPercussionClef.setPathData(6, new PathData(1000));
            alfredPercussionClef.setPathData(7, new PathData(1000));
            alfredPercussionClef.setPathData(8, new PathData(0));
            alfredPercussionClef.setPathData(9, new PathData(0));
            alfredPercussionClef.setPathData(10, new PathData(0));
            alfredPercussionClef.setPathInst(1, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 11));
            alfredPercussionClef.setPathData(11, new PathData(0));
            alfredPercussionClef.setPathData(12, new PathData(0));
            alfredPercussionClef.setPathInst(2, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 13));
            alfredPercussionClef.setPathData(13, new PathData(256));
            alfredPercussionClef.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            alfredPercussionClef.setPathData(14, new PathData(18));
            alfredPercussionClef.setPathData(15, new PathData(0));
            alfredPercussionClef.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            alfredPercussionClef.setPathData(16, new PathData(0));
            alfredPercussionClef.setPathData(17, new PathData(-48));
            alfredPercussionClef.setPathInst(5, new PathInst(Etag.ST_STROKE.getValue(), 0, 18));
            // The second object repeats the first object's instruction sequence with its data
            // starting at 18. It differs from the first in only four data values.
            alfredPercussionClef.setPathInst(6, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 18));
            alfredPercussionClef.setPathData(18, new PathData(12));
            alfredPercussionClef.setPathData(19, new PathData(48));
            alfredPercussionClef.setPathData(20, new PathData(10));
            alfredPercussionClef.setPathData(21, new PathData(52));
            alfredPercussionClef.setPathData(22, new PathData(18));
            alfredPercussionClef.setPathData(23, new PathData(-4));
            alfredPercussionClef.setPathData(24, new PathData(1000));
            alfredPercussionClef.setPathData(25, new PathData(1000));
            alfredPercussionClef.setPathData(26, new PathData(0));
            alfredPercussionClef.setPathData(27, new PathData(0));
            alfredPercussionClef.setPathData(28, new PathData(0));
            alfredPercussionClef.setPathInst(7, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 29));
            alfredPercussionClef.setPathData(29, new PathData(2));
            alfredPercussionClef.setPathData(30, new PathData(0));
            alfredPercussionClef.setPathInst(8, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 31));
            alfredPercussionClef.setPathData(31, new PathData(256));
            alfredPercussionClef.setPathInst(9, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 32));
            alfredPercussionClef.setPathData(32, new PathData(18));
            alfredPercussionClef.setPathData(33, new PathData(0));
            alfredPercussionClef.setPathInst(10, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 34));
            alfredPercussionClef.setPathData(34, new PathData(0));
            alfredPercussionClef.setPathData(35, new PathData(-48));
            alfredPercussionClef.setPathInst(11, new PathInst(Etag.ST_STROKE.getValue(), 0, 36));
            // The ZERO instruction takes no data and points just past the last value, at index 36.
            alfredPercussionClef.setPathInst(12, new PathInst(Etag.ZERO.getValue(), 0, 36));
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "ClefDef initializeShapeClefs");
        }
    }

    /**
     * Loads the shape fresh on each call. A shape that fails to load gives an empty string, which
     * getSmuflName takes to mean "not a tab clef".
     */
    private String getTabClefSmuflName(short shapeNumber)
    {
        try
        {
            Shape shape = new Shape(fx);
            boolean ok = shape.load(shapeNumber);
            if (!ok)
                return "";

            return shape.getTabClefSmuflName();
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "ClefDef getTabClefSmuflName");
        }
    }

    /**
     * The comparison skips the header, so a loaded shape matches when its instructions and data
     * equal the reference built above. A load failure counts as no match.
     */
    private boolean isAlfredPercussionClef(short shapeNumber)
    {
        try
        {
            Shape shape = new Shape(fx);
            boolean ok = shape.load(shapeNumber);
            if (!ok)
                return false;

            return alfredPercussionClef.equalsExceptHeader(shape);
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "ClefDef isAlfredPercussionClef");
        }
    }

    /**
     * Only character clefs get a font name; shape clefs give an empty string. With USE_OWN_FONT
     * set, the clef's own font number is resolved. Otherwise the name comes from default font
     * preference record 2, or is empty if that record does not load.
     */
    String getFontName()
    {
        try
        {
            String fontName = "";
            if (!isShape())
            {
                if (isUseOwnFont())
                    fontName = fx.fontNumToName(font);
                else
                {
                    DefaultFontPrefs clefFont = new DefaultFontPrefs(fx, version);
                    boolean ok = clefFont.load((short) 2);
                    if (ok)
                        fontName = clefFont.getFontName();
                }
            }
            return fontName;
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "ClefDef getFontName");
        }
    }

    String getSmuflName()
    {
        try
        {
            String smuflName = "";
            // Shape clefs try the tab clef name first. Only when that is empty is the shape
            // compared with the reference percussion shape; any other shape leaves the name empty.
            if (isShape())
            {
                smuflName = getTabClefSmuflName(shapeID);
                if (smuflName.isEmpty())
                {
                    if (isAlfredPercussionClef(shapeID))
                        smuflName = "unpitchedPercussionClef1";
                }
            }
            else
            {
                // If the font name is unknown, findFont returns null here and the name stays
                // empty.
                FinaleFont finaleFont = FinaleFont.findFont(getFontName(), false, true);
                if (finaleFont != null)
                {
                    // The clef character passes through stripF000 before the lookup, so the table
                    // is queried with that value rather than the stored one.
                    int testChar = finaleFont.stripF000(getClefChar());
                    smuflName = finaleFont.getSmuflName(testChar);
                }
            }
            return smuflName;
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "ClefDef getSmuflName");
        }
    }

    /**
     * Example: adjust 10 and clefYdisp 0 give 10, which is reduced by 7 to 3, giving "G". adjust
     * -10 gives -3 after one step, giving an empty string. The loops leave the difference within
     * -7 to 7 inclusive, and only 0, 3 and 4 name a sign.
     */
    String computeSign()
    {
        try
        {
            // Bring the clef offset within an octave, then map it to a clef sign
            int clefDiff = adjust - clefYdisp;
            while (clefDiff < -7)
                clefDiff += 7;
            while (clefDiff > 7)
                clefDiff -= 7;
            String s;
            switch (clefDiff)
            {
                case 0:
                    s = "C";
                    break;
                case 3:
                    s = "G";
                    break;
                case 4:
                    s = "F";
                    break;
                default:
                    s = "";
                    break;
            }
            return s;
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "ClefDef computeSign");
        }
    }
}
