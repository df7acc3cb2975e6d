package com.fenlevia.finaletools;

/**
 * Stores the attributes of an enclosure (box or shape) drawn around text.
 */
final class Enclosure
{
    /**
     * Horizontal offset.
     */
    private short xAdd = 0;

    /**
     * Vertical offset.
     */
    private short yAdd = 0;

    /**
     * Horizontal margin.
     */
    private short xMargin = 0;

    /**
     * Vertical margin.
     */
    private short yMargin = 0;

    /**
     * Line thickness
     */
    private short lineWidth = 0;

    /**
     * Bit flags; the low 4 bits hold the number of sides, see {@link Flags}.
     */
    private short flag = 0;

    /**
     * The low 4 bits hold the side count, so single-bit flags start at 1024. OPAQUE is bit 15,
     * which makes the short negative.
     */
    interface Flags
    {
        /**
         * mask for the number of sides
         */
        short NEW_SIDES = 15;

        short NO_SIDES = 0;

        short RECTANGLE = 1;

        short ELLIPSE = 2;

        short ROUND_CORNERS = 1024;

        short FIXED_SIZE = 2048;

        short NOT_TALL = 4096;

        short LWIDTH_IS_SHAPE = 8192;

        short EQUAL_ASPECT = 16384;

        short OPAQUE = -32768;
    }

    /**
     * Corner radius for rounded corners.
     */
    private int cornerRadius = 0;

    /**
     * The compound operators narrow back to short, so OPAQUE (-32768) sets and clears only bit 15;
     * ~OPAQUE is 0x7FFF.
     */
    private void setFlagBit(short bit, boolean value)
    {
        if (value)
        {
            flag |= bit;
        }
        else
        {
            flag &= ~bit;
        }
    }

    // fields

    /**
     * Returns the value of xAdd.
     */
    short getXAdd()
    {
        return xAdd;
    }

    /**
     * Sets the value of xAdd.
     */
    void setXAdd(short xAdd)
    {
        this.xAdd = xAdd;
    }

    /**
     * Returns the value of yAdd.
     */
    short getYAdd()
    {
        return yAdd;
    }

    /**
     * Sets the value of yAdd.
     */
    void setYAdd(short yAdd)
    {
        this.yAdd = yAdd;
    }

    /**
     * Returns the value of xMargin.
     */
    short getXMargin()
    {
        return xMargin;
    }

    /**
     * Sets the value of xMargin.
     */
    void setXMargin(short xMargin)
    {
        this.xMargin = xMargin;
    }

    /**
     * Returns the value of yMargin.
     */
    short getYMargin()
    {
        return yMargin;
    }

    /**
     * Sets the value of yMargin.
     */
    void setYMargin(short yMargin)
    {
        this.yMargin = yMargin;
    }

    /**
     * Returns the value of lineWidth.
     */
    short getLineWidth()
    {
        return lineWidth;
    }

    /**
     * Sets the value of lineWidth.
     */
    void setLineWidth(short lineWidth)
    {
        this.lineWidth = lineWidth;
    }

    /**
     * Returns the value of flag.
     */
    short getFlag()
    {
        return flag;
    }

    /**
     * Sets the value of flag.
     */
    void setFlag(short flag)
    {
        this.flag = flag;
    }

    /**
     * Returns the value of cornerRadius.
     */
    int getCornerRadius()
    {
        return cornerRadius;
    }

    /**
     * Sets the value of cornerRadius.
     */
    void setCornerRadius(int cornerRadius)
    {
        this.cornerRadius = cornerRadius;
    }


//============== flags for setting attributes and their computation

    /**
     * return true if the equal aspect flag is set
     *
     * @return
     */
    boolean isEqualAspect()
    {
        return (flag & Flags.EQUAL_ASPECT) != 0;
    }

    void setEqualAspect(boolean value)
    {
        setFlagBit(Flags.EQUAL_ASPECT, value);
    }

    /**
     * return true if the round corners flag is set
     *
     * @return
     */
    boolean isRoundCorners()
    {
        return (flag & Flags.ROUND_CORNERS) != 0;
    }

    void setRoundCorners(boolean value)
    {
        setFlagBit(Flags.ROUND_CORNERS, value);
    }

    /**
     * return true if the fixed size flag is set
     *
     * @return
     */
    boolean isFixedSize()
    {
        return (flag & Flags.FIXED_SIZE) != 0;
    }

    void setFixedSize(boolean value)
    {
        setFlagBit(Flags.FIXED_SIZE, value);
    }

    /**
     * return true if the not tall flag is set
     *
     * @return
     */
    boolean isNotTall()
    {
        return (flag & Flags.NOT_TALL) != 0;
    }

    void setNotTall(boolean value)
    {
        setFlagBit(Flags.NOT_TALL, value);
    }

    /**
     * return true if the opaque flag is set
     *
     * @return
     */
    boolean isOpaque()
    {
        // True exactly when flag is negative, since OPAQUE is the sign bit.
        return (flag & Flags.OPAQUE) != 0;
    }

    void setOpaque(boolean value)
    {
        setFlagBit(Flags.OPAQUE, value);
    }

    /**
     * Number of sides, stored in the low 4 bits of flag
     *
     * @return
     */
    short getSides()
    {
        return (short)(flag & 0xF);
    }

    /**
     * Only the low 4 bits are stored, so sides range over 0 to 15 and e.g. 17 becomes 1. Other
     * flag bits are kept.
     */
    void setSides(short sides)
    {
        flag &= ~0xF;
        flag |= (sides & 0xF);
    }

    /**
     * return true if the line width is shape flag is set
     *
     * @return
     */
    boolean isLineWidthIsShape()
    {
        return (flag & Flags.LWIDTH_IS_SHAPE) != 0;
    }

    void setLineWidthIsShape(boolean value)
    {
        setFlagBit(Flags.LWIDTH_IS_SHAPE, value);
    }

    /**
     * Copies every field; old must not be null, and any new field must be added here.
     */
    void copyFrom(Enclosure old)
    {
        xAdd = old.xAdd;
        yAdd = old.yAdd;
        xMargin = old.xMargin;
        yMargin = old.yMargin;
        lineWidth = old.lineWidth;
        flag = old.flag;
        cornerRadius = old.cornerRadius;
    }

    /**
     * Returns a MusicXML enclosure shape name. Order matters: zero or negative line width gives
     * "none" before the shape-width flag is checked, and that flag gives "" before the sides are
     * read. Rounded corners do not change the name.
     */
    String getXmlEnclosure()
    {
        try
        {
            if (lineWidth <= 0)
                return "none";
            if (isLineWidthIsShape())
                return "";
            String s;
            switch (getSides())
            {
                case 0:
                    return "none";
                case 1:
                    return (isEqualAspect()) ? "square" : "rectangle";
                case 2:
                    s = (isEqualAspect()) ? "circle" : "oval";
                    break;
                case 3:
                    return "triangle";
                case 4:
                    return "diamond";
                case 5:
                    return "pentagon";
                case 6:
                    return "hexagon";
                case 7:
                    return "heptagon";
                case 8:
                    return "octagon";
                case 9:
                    return "nonagon";
                case 10:
                    return "decagon";
                // Side counts 11 to 15 have no name and give "".
                default:
                    return "";
            }
            return s;
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Enclosure getXmlEnclosure");
        }
    }

    /**
     * True only for a one-sided shape with the not-tall flag, equal margins and zero offsets; the
     * equal-aspect flag is not consulted.
     */
    boolean isSquareForShortText()
    {
        if (getSides() != Flags.RECTANGLE)
            return false;
        return (isNotTall() && getXMargin() == getYMargin() && getXAdd() == 0 &&
            getYAdd() == 0);
    }


}
