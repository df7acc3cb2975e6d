package com.fenlevia.finaletools;

/** TX_BLOCK record */
class TextBlock extends OtherNoInci
{
	/** all-purpose interface */
	interface Justify
	{
		/**
		 * Every Justify value fits in the low three bits covered by Flags.JUSTI_BITS.
		 */
		short LEFT = 0, RIGHT = 1, CENTER = 2, FULL = 3, FORCED_FULL = 4;
	}
	
	/** all-purpose interface */
	interface HAlign
	{
		short LEFT = 0, RIGHT = 1, CENTER = 2;
	}
	
	/** all-purpose interface */
	interface VAlign
	{
		short TOP = 0, BOTTOM = 1, CENTER = 2;
	}
	
	/** all-purpose interface */
	private interface Flags
	{
		/** bit settings in {@link #flag} */
		short JUSTI_BITS = 0x07, NEW_POS = 0x08, USE_RIGHT_POS = 0x10, SHOW_MAIN_SHAPE = 0x0200,
		NO_EXPAND_SINGLE_WORD = 0x0400, WORD_WRAP = 0x0800, LINE_SPACING_IS_PERCENT = 0x1000,
		ROUND_CORNERS = 0x2000;
		// see interface Justify
	}
	
	/** RawText number for the text to display, interacting with {@link #textTag} */
	private short textID = 0;
	
	/** the text width, used only for fixed-width frame */
	private short width = 0;
	
	/** the text height, used only for fixed-height frame */
	private short height = 0;
	
	/** if shapeID==0, the options that follow are used for a frame around the text,
	 * otherwise this is a shapeID for the frame around the text */
	private short shapeID = 0;
	
	/** the line spacing, a percentage if isLineSpacingIsPercent */
	private short lineSpacing = 0;
	
	/** extra horizontal offset */
	private short xadd = 0;
	
	/** extra vertical offset */
	private short yadd = 0;
	
	/** see {@link Flags} */
	private short flag = 0;
	
	/** the upper word of the inset for the rectangle */
	private short insetHi = 0;
	
	/** the lower word of the inset for the rectangle */
	private short insetLo = 0;
	
	/** the upper word of the standard line for the text */
	private short stdLineHi = 0;
	
	/** the lower word of the standard line for the text */
	private short stdLineLo = 0;
	
	/** the radius of rounded corners */
	private int cornerRadius = 0;
	
	/** see {@link Etag} */
	private short textTag = 0;
	
	/**@return {@link #textID} */
	short getTextID()
	{
		return textID;
	}
	
	/** set {@link #textID}
	 * @param textID {@link #textID} */
	void setTextID(short textID)
	{
		this.textID = textID;
	}
	
	/**@return {@link #width} */
	short getWidth()
	{
		return width;
	}
	
	/** set {@link #width}
	 * @param width {@link #width} */
	void setWidth(short width)
	{
		this.width = width;
	}
	
	/**@return {@link #height} */
	short getHeight()
	{
		return height;
	}
	
	/** set {@link #height}
	 * @param height {@link #height} */
	void setHeight(short height)
	{
		this.height = height;
	}
	
	/**@return {@link #shapeID} */
	short getShapeID()
	{
		return shapeID;
	}
	
	/** set {@link #shapeID}
	 * @param shapeID {@link #shapeID} */
	void setShapeID(short shapeID)
	{
		this.shapeID = shapeID;
	}
	
	/**@return {@link #lineSpacing} */
	short getLineSpacing()
	{
		return lineSpacing;
	}
	
	/** set {@link #lineSpacing}
	 * @param lineSpacing {@link #lineSpacing} */
	void setLineSpacing(short lineSpacing)
	{
		this.lineSpacing = lineSpacing;
	}
	
	/**@return {@link #xadd} */
	short getXadd()
	{
		return xadd;
	}
	
	/** set {@link #xadd}
	 * @param xadd {@link #xadd} */
	void setXadd(short xadd)
	{
		this.xadd = xadd;
	}
	
	/**@return {@link #yadd} */
	short getYadd()
	{
		return yadd;
	}
	
	/** set {@link #yadd}
	 * @param yadd {@link #yadd} */
	void setYadd(short yadd)
	{
		this.yadd = yadd;
	}
	
	/**@return {@link #flag} */
	short getFlag()
	{
		return flag;
	}
	
	/** set {@link #flag}
	 * @param flag {@link #flag} */
	void setFlag(short flag)
	{
		this.flag = flag;
	}
	
	/**@return {@link #insetHi} */
	short getInsetHi()
	{
		return insetHi;
	}
	
	/** set {@link #insetHi}
	 * @param insetHi {@link #insetHi} */
	void setInsetHi(short insetHi)
	{
		this.insetHi = insetHi;
	}
	
	/**@return {@link #insetLo} */
	short getInsetLo()
	{
		return insetLo;
	}
	
	/** set {@link #insetLo}
	 * @param insetLo {@link #insetLo} */
	void setInsetLo(short insetLo)
	{
		this.insetLo = insetLo;
	}
	
	/**@return {@link #insetHi} and {@link #insetLo} combined */
	int getInset()
	{
		// The low word is masked so its sign does not extend into the high word. For example, hi 1
		// and lo -1 give 0x0001FFFF = 131071.
		return (getInsetHi() << 16) | (getInsetLo() & 0xFFFF);
	}
	
	/** set {@link #insetHi} and {@link #insetLo} */
	void setInset(int value)
	{
		// The shift is arithmetic, so a negative value keeps its sign in the high word. For
		// example, 131071 splits into hi 1 and lo (short)0xFFFF = -1.
		short valueHi = (short)((value & (~0xFFFF)) >> 16);
		short valueLo = (short)(value & (0xFFFF));
		setInsetHi(valueHi);
		setInsetLo(valueLo);
	}
	
	/**@return {@link #stdLineHi} */
	short getStdLineHi()
	{
		return stdLineHi;
	}
	
	/** set {@link #stdLineHi}
	 * @param stdLineHi {@link #stdLineHi} */
	void setStdLineHi(short stdLineHi)
	{
		this.stdLineHi = stdLineHi;
	}
	
	/**@return {@link #stdLineLo} */
	short getStdLineLo()
	{
		return stdLineLo;
	}
	
	/** set {@link #stdLineLo}
	 * @param stdLineLo {@link #stdLineLo} */
	void setStdLineLo(short stdLineLo)
	{
		this.stdLineLo = stdLineLo;
	}
	
	/**@return {@link #stdLineHi} and {@link #stdLineLo} combined */
	int getStdLine()
	{
		return (getStdLineHi() << 16) | (getStdLineLo() & 0xFFFF);
	}
	
	/** set {@link #stdLineHi} and {@link #stdLineLo} */
	void setStdLine(int value)
	{
		// This splits the value the same way as setInset. For example, -65536 gives hi -1 and lo
		// 0.
		short valueHi = (short)((value & (~0xFFFF)) >> 16);
		short valueLo = (short)(value & (0xFFFF));
		setStdLineHi(valueHi);
		setStdLineLo(valueLo);
	}
	
	/**@return {@link #cornerRadius} */
	int getCornerRadius()
	{
		return cornerRadius;
	}
	
	/** set {@link #cornerRadius}
	 * @param cornerRadius {@link #cornerRadius} */
	void setCornerRadius(int cornerRadius)
	{
		this.cornerRadius = cornerRadius;
	}
	
	/**@return {@link #textTag} */
	short getTextTag()
	{
		return textTag;
	}
	
	/** set {@link #textTag}
	 * @param textTag {@link #textTag} */
	void setTextTag(short textTag)
	{
		this.textTag = textTag;
	}
	
	/** @return the "isNewPos" bit of {@link #flag} */
	boolean isNewPos()
	{
		return (flag & Flags.NEW_POS) != 0;
	}
	
	/** set or reset the given bit of {@link #flag}.
	 * No error checking is performed. */
	private void setFlagBit(short bit, boolean value)
	{
		// ~bit is computed as an int, and the compound assignment narrows the result back to
		// short.
		if (value)
			flag |= bit;
		else
			flag &= ~bit;
	}
	
	/** set the "isNewPos" bit of {@link #flag}. */
	void setNewPos(boolean value)
	{
		setFlagBit(Flags.NEW_POS, value);
	}
	
	/** @return the "isUseRightPos" bit of {@link #flag} */
	boolean isUseRightPos()
	{
		return (flag & Flags.USE_RIGHT_POS) != 0;
	}
	
	/** set the "isUseRightPos" bit of {@link #flag}. */
	void setUseRightPos(boolean value)
	{
		setFlagBit(Flags.USE_RIGHT_POS, value);
	}
	
	/** @return the "isShowMainShape" bit of {@link #flag} */
	boolean isShowMainShape()
	{
		return (flag & Flags.SHOW_MAIN_SHAPE) != 0;
	}
	
	/** set the "isShowMainShape" bit of {@link #flag}. */
	void setShowMainShape(boolean value)
	{
		setFlagBit(Flags.SHOW_MAIN_SHAPE, value);
	}
	
	/** @return the "isNoExpandSingleWord" bit of {@link #flag} */
	boolean isNoExpandSingleWord()
	{
		return (flag & Flags.NO_EXPAND_SINGLE_WORD) != 0;
	}
	
	/** set the "isNoExpandSingleWord" bit of {@link #flag}. */
	void setNoExpandSingleWord(boolean value)
	{
		setFlagBit(Flags.NO_EXPAND_SINGLE_WORD, value);
	}
	
	/** @return the "isWordWrap" bit of {@link #flag} */
	boolean isWordWrap()
	{
		return (flag & Flags.WORD_WRAP) != 0;
	}
	
	/** set the "isWordWrap" bit of {@link #flag}. */
	void setWordWrap(boolean value)
	{
		setFlagBit(Flags.WORD_WRAP, value);
	}
	
	/** @return the "isLineSpacingIsPercent" bit of {@link #flag} */
	boolean isLineSpacingIsPercent()
	{
		return (flag & Flags.LINE_SPACING_IS_PERCENT) != 0;
	}
	
	/** set the "isLineSpacingIsPercent" bit of {@link #flag}. */
	void setLineSpacingIsPercent(boolean value)
	{
		setFlagBit(Flags.LINE_SPACING_IS_PERCENT, value);
	}
	
	/** @return the "isRoundCorners" bit of {@link #flag} */
	boolean isRoundCorners()
	{
		return (flag & Flags.ROUND_CORNERS) != 0;
	}
	
	/** set the "isRoundCorners" bit of {@link #flag}. */
	void setRoundCorners(boolean value)
	{
		setFlagBit(Flags.ROUND_CORNERS, value);
	}
	
	/** @return the justification value in {@link #flag}. See {@link Justify} */
	short getJustiBits()
	{
		// okay to cast back down because only the low three bits are used
		return (short)(flag & Flags.JUSTI_BITS);
	}

	/** set the justification bits in {@link #flag}.
	 * No error or validity checking is performed */
	void setJustiBits(short justiBits)
	{
		// The old justification bits are cleared first, so the new value replaces them instead of
		// mixing with them.
		flag &= ~Flags.JUSTI_BITS; // clear just bits
		// Masking keeps out-of-range input away from the other flag bits. For example, 9 is stored
		// as 1.
		flag |= (justiBits & Flags.JUSTI_BITS); // set just bits
	}
	
	/** @return the appropriate attribute for the xml &lt;words&gt; element that represents {@link #flag}
	 * justification bits. */
	String getXmlJustify()
	{
		try
		{
			// FULL, FORCED_FULL and the unused values 5 to 7 all give an empty string.
			switch(getJustiBits())
			{
				case Justify.LEFT:
					return "left";
					
				case Justify.CENTER:
					return "center";
					
				case Justify.RIGHT:
					return "right";
					
				case Justify.FULL:
				case Justify.FORCED_FULL:
				default:
					break; // return empty
			}
			return "";
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextBlock getXmlJustify");
		}
	}
	
	/** @return "rectangle" if there is a surrounding TextBlock rectangle.
	 * Otherwise return empty string. */
	String getXmlEnclosure()
	{
		try
		{
			// A rectangle is reported only when the standard line is at least 64, the main shape
			// is shown and no separate shape is set.
			if ((getStdLine() < 64) || !isShowMainShape() ||(shapeID != 0))
				return "";
			return "rectangle";
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextBlock getXmlEnclosure");
		}
	}

	/** set defaults for imported text expressions */
	void setImportDefaults()
	{
		// These defaults give 100 percent line spacing with word wrap, using new positioning and
		// showing the main shape.
		lineSpacing = 100;
		setLineSpacingIsPercent(true);
		setWordWrap(true);
		
		setNewPos(true);
		setShowMainShape(true);
	}
	
	/** @return true if there is no shape, no fixed size and no inset, and new positioning is used */
	boolean isAutoFrame()
	{
		// getInset() combines both inset words, so a non-zero value in either word fails this
		// test.
		return shapeID == 0
			&& width == 0
			&& height == 0
			&& getInset() == 0
			&& isNewPos();
	}

	/** create an empty not-yet-saved TextBlock.
	 * @param pdk the Pdk environment
	 * @param version a valid Version */
	TextBlock(Pdk pdk, Version version)
	{
		// The record tag is fixed to OT_TEXT_BLOCK, and the fields keep their zero defaults until
		// set or loaded.
		super(pdk, Extag.OT_TEXT_BLOCK, version);
	}
}
