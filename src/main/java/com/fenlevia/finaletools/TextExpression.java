package com.fenlevia.finaletools;

/** TX_EXPRESSION record */
class TextExpression extends Expression
{
	/**
	 * These bits share the flag word held by Expression, and setFlagBit writes them back through
	 * setFlag.
	 */
	interface Flags
	{
		/** bitfield settings in {@link Expression} */
		short NEW_ENCLOSURE = 0x0800, NO_PRINT = 0x0200, BREAK_MM_REST = 0x0400;
	}

	/** all-purpose interface */
	interface Rehearsal
	{
		short MANUAL = 0, LETTERS = 1, LETNUM = 2, LETTERS_LC = 3, LETNUM_LC = 4, NUMBERS = 5, MEASNUM = 6;
	}

	/** the {@link TextBlock} cmper for the text of this expression */
	private short textIDKey = 0;
	
	/** a category-specific value */
	private short categorySpecific = 0;
	
	/** description of this expression. <b>This is not
	 * the same as the Finale name!</b> */
	private String descText = "";

	/** the actual text of this expression, used when creating the {@link RawText} in
	 * {@link #addDirection}. <b>This is not the same as the Finale name!</b> */
	private String text = "";

	/** the {@link Pdk} environment. */
	private final Pdk fx;

	/** the {@link Version} for this record */
	private final Version version;

	/** default description for imported text expressions */
	private static String IMPORT_DESCRIPTION = "";

	/** true until {@link #IMPORT_DESCRIPTION} has been loaded */
	private static boolean importDescNeeded = true;
	
	/** set the bit in the flag of {@link Expression} */
	private void setFlagBit(short bit, boolean value)
	{
		// The flag is read, changed and written back, so the other Expression bits survive.
		short flag = getFlag();
		if (value)
			flag |= bit;
		else
			flag &= ~bit;
		setFlag(flag);
	}

	/** create an empty not-yet-saved TextExpression.
	 * @param fx the finale environment */
	TextExpression(Pdk fx, Version version)
	{
		super(fx, Extag.OT_TEXT_EXPRESSION, version);
		
		this.fx = fx;
		this.version = version;
		// The description is static and is loaded only by the first TextExpression built, so every
		// later instance uses that same text.
		if (importDescNeeded)
		{
			IMPORT_DESCRIPTION = fx.formatMessage("ImportedFrom", null);
			importDescNeeded = false;
		}
	}
	
	/**@return {@link #categorySpecific} */
	short getCategorySpecific()
	{
		return categorySpecific;
	}
	
	/** set {@link #categorySpecific}
	 * @param categorySpecific {@link #categorySpecific} */
	void setCategorySpecific(short categorySpecific)
	{
		this.categorySpecific = categorySpecific;
	}
	
	/**@return {@link #descText} */
	String getDescText()
	{
		return descText;
	}
	
	/** set {@link #descText}
	 * @param descText {@link #descText} */
	void setDescText(String descText)
	{
		this.descText = descText;
	}
	
	/**@return {@link #text} */
	String getText()
	{
		return text;
	}
	
	/** set {@link #text}
	 * @param text {@link #text} */
	void setText(String text)
	{
		this.text = text;
	}

	/** @return {@link #textIDKey} */
	short getTextIDKey()
	{
		return textIDKey;
	}

	/** set {@link #textIDKey}
	 * @param textIDKey {@link #textIDKey} */
	void setTextIDKey(short textIDKey)
	{
		this.textIDKey = textIDKey;
	}
	
	/** @return the bit for isNewEnclosure in {@link Expression#getFlag()} */
	boolean isNewEnclosure()
	{
		return (getFlag() & Flags.NEW_ENCLOSURE) != 0;
	}
	
	/** set the bit for "isNewEnclosure" in {@link Expression#getFlag()} */
	void setNewEnclosure(boolean value)
	{
		setFlagBit(Flags.NEW_ENCLOSURE, value);
	}
	
	/** @return the value for the isNoPrint bit of {@link Expression#getFlag()} */
	boolean isNoPrint()
	{
		return (getFlag() & Flags.NO_PRINT) != 0;
	}
	
	/** set the value for the isNoPrint bit of {@link Expression#getFlag()} */
	void setNoPrint(boolean value)
	{
		setFlagBit(Flags.NO_PRINT, value);
	}
	
	/** @return the value for the isBreakMmRest bit of {@link Expression#getFlag()} */
	@Override
	boolean isBreakMmRest()
	{
		return (getFlag() & Flags.BREAK_MM_REST) != 0;
	}
	
	/** set the bit for "isBreakMmRest" in {@link Expression#getFlag()} */
	@Override
	void setBreakMmRest(boolean value)
	{
		setFlagBit(Flags.BREAK_MM_REST, value);
	}
	
	/** @return true if there is an enclosure around this expression. */
	boolean isEnclosed()
	{
		try
		{
			// Without the NEW_ENCLOSURE bit, no enclosure record is looked up.
			if (!isNewEnclosure())
				return false;

			TextExpEnclosure de = new TextExpEnclosure(fx, version);
			// The enclosure record is keyed by this expression's cmper, so the expression must
			// already be created or loaded.
			boolean ok = de.load(getCmper());
			if (!ok)
				return false;

			Enclosure enc = de.getEnclosure();
			// An enclosure with a line width of zero counts as not enclosed.
			return enc.getLineWidth() > 0;
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpression isEnclosed");
		}
	}
	
	/** @return the enclosure's horizontal margin plus its line width, or 0 if not enclosed or of fixed size. */
	int getEnclosureXMargin()
	{
		try
		{
			if (!isNewEnclosure())
				return 0;

			TextExpEnclosure de = new TextExpEnclosure(fx, version);
			boolean ok = de.load(getCmper());
			if (!ok)
				return 0;

			Enclosure enc = de.getEnclosure();
			// The line width is divided by 64 and rounded, so 128 gives 2. It counts as 0 when the
			// line width is a shape.
			int lineWidth = enc.isLineWidthIsShape() ? 0 : (int)Math.round(enc.getLineWidth() / 64.0);
			// A fixed-size enclosure returns 0 before any margin is added.
			if (enc.isFixedSize())
				return 0;
			return enc.getXMargin() + lineWidth;
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpression getEnclosureXMargin");
		}
	}
	
	/** @return the xml enclosure name if enclosed, else "none". */
	String getXmlEnclosure()
	{
		try
		{
			if (!isNewEnclosure())
				return "none";

			TextExpEnclosure de = new TextExpEnclosure(fx, version);
			boolean ok = de.load(getCmper());
			if (!ok)
				return "none";

			Enclosure enc = de.getEnclosure();
			return enc.getXmlEnclosure();
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpression getXmlEnclosure");
		}
	}
	
	/** create the expression at the record level.
	 * This forces {@link #descText} to be filled if needed.
	 * @param newCmper new Cmper for updating existing, else -1 (which will find a new Cmper)
	 * @param newInci the inci for the record
	 * @return true if successful */
	@Override
	boolean create(short newCmper, short newInci)
	{
		try
		{
			// An empty description is filled with the shared import description before the record
			// is created.
			if (descText.isEmpty())
				descText = IMPORT_DESCRIPTION;
			return super.create(newCmper, newInci);
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpression create");
		}
	}
	
	/** create the expression at the record level.
	 * This forces {@link #descText} to be filled if needed.
	 * @param newCmper new Cmper for updating existing, else -1 (which will find a new Cmper)
	 * @return true if successful */
	@Override
	boolean create(short newCmper)
	{
		// This delegates with inci 0, so the description is filled in here too.
		return create(newCmper, (short)0);
	}
	
	/** @return true if the expression's text is empty, or if its text records can't be loaded. */
	boolean isTextEmpty()
	{
		try
		{
			TextBlock tx = new TextBlock(fx, version);
			// textIDKey is the TextBlock cmper. If that block fails to load, the text counts as
			// empty.
			boolean txOK = tx.load(textIDKey);
			if (!txOK)
				return true;

			// default the text tag if it isn't set
			if (tx.getTextTag() == 0)
				tx.setTextTag((short)Etag.TTP_TEXT_EXPRESSION.getValue());
			// The block's text tag chooses which RawText is loaded, so a tag of 0 is replaced with
			// the text-expression tag first.
			RawText rawText = new RawText(fx, version, tx.getTextTag());
			boolean rtOK = rawText.load(tx.getTextID());
			if (!rtOK)
				return true;
			// Text made only of format carets counts as empty.
			return rawText.stripInitialFormatCarets().isEmpty();
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpression isTextEmpty");
		}
	}

	/** add a direction, for use with {@link FinaleFromXml}. Creates the text records, the expression
	 * and, if needed, its enclosure.
	 * @param encoding unused
	 * @param playback null if none, else {@link InputPlayback} to add a playback to
	 * @param enclosure the enclosure type to use
	 * @param justify the direction justify value
	 * @param halign valid if justify.isEmpty()
	 * @param directive "yes" if a directive
	 * @param leftBarlineAlign if not a directive, whether to align to the left barline
	 * @param categoryID must be a real value
	 * @param importer {@link FinaleFromXml}
	 * @return true if successful
	 */
	boolean addDirection(String encoding, InputPlayback playback, String enclosure, String justify,
			String halign, String directive, boolean leftBarlineAlign, short categoryID,
			FinaleFromXml importer)
	{
		try
		{
			// Records are created in dependency order: first the RawText, then a TextBlock
			// pointing to its number, then the expression pointing to the block's cmper.
			RawText rt = new RawText(fx, version, Extag.TX_TEXT_EXPRESSION);
			rt.setText(text);
			boolean rtOk = rt.create((short)-1);
			if (rtOk)
			{
				TextBlock tx = new TextBlock(fx, version);
				tx.setImportDefaults();
				tx.setTextTag((short)Etag.TTP_TEXT_EXPRESSION.getValue());
				tx.setTextID(rt.getRawTextNumber());
				rtOk = tx.create((short)-1);
				if (rtOk)
					textIDKey = tx.getCmper();
			}
			// If either text record fails, the method returns false before any expression is
			// created.
			if (!rtOk)
				return false;

			// The category is applied first. The alignment set below comes after
			// updateFromCategory, so those values are the last ones written.
			setCategoryID(categoryID);
			updateFromCategory(importer.isRestrictFormatting());

			// A directive takes precedence over leftBarlineAlign. If neither applies, the measure
			// alignment is left as the category set it.
			if (directive.equals("yes"))
				setHorzMeasExprAlign((short)1);
			else if (leftBarlineAlign)
				setHorzMeasExprAlign((short)0);

			// A non-empty justify takes precedence over halign, and unknown values in either leave
			// the alignment unchanged.
			if (!justify.isEmpty())
			{
				switch (justify)
				{
					case "left":
						setHorzExprAlign((short)0);
						break;

					case "center":
						setHorzExprAlign((short)1);
						break;

					case "right":
						setHorzExprAlign((short)2);
						break;
					default:
						// leave the alignment unchanged
						break;
				}
			}
			else if (!halign.isEmpty())
			{
				switch (halign)
				{
					case "left":
						setHorzExprAlign((short)0);
						break;

					case "center":
						setHorzExprAlign((short)1);
						break;

					case "right":
						setHorzExprAlign((short)2);
						break;
					default:
						// leave the alignment unchanged
						break;
				}
			}

			// The playback is added before create, so the expression passed to it has no cmper
			// yet.
			if (playback != null)
				playback.addPlayback(this);
			
			// The bit must be set before create so it is saved with the expression. An empty
			// enclosure name or "none" means no enclosure.
			if (!enclosure.isEmpty() && !enclosure.equals("none"))
				setNewEnclosure(true);
			// The expression is created before its enclosure, because the enclosure is saved under
			// getCmper(), which create(-1) assigns.
			boolean createOk = create((short)-1);
			if (createOk)
			{
				if (isNewEnclosure())
				{
					TextExpEnclosure de = new TextExpEnclosure(fx, version);
					Enclosure enc = de.getEnclosure();
					// set defaults, overridden below for some shapes
					enc.setLineWidth(importer.getEnclosureWidth());
					// All enclosures default to a margin of 9. Only triangle (36) and diamond (18)
					// override it.
					enc.setXMargin((short)9);
					enc.setYMargin((short)9);

					// Oval and circle use 2 sides and skip the corner settings. Any name not in
					// the switch, such as "square", gets 1 side.
					if (enclosure.equals("oval") || enclosure.equals("circle"))
						enc.setSides((short)2);
					else
					{
						switch (enclosure)
						{
							case "triangle":
								enc.setSides((short)3);
								enc.setXMargin((short)36);
								enc.setYMargin((short)36);
								break;

							case "diamond":
								enc.setSides((short)4);
								enc.setXMargin((short)18);
								enc.setYMargin((short)18);
								break;

							case "pentagon":
								enc.setSides((short)5);
								break;

							case "hexagon":
								enc.setSides((short)6);
								break;

							case "heptagon":
								enc.setSides((short)7);
								break;

							case "octagon":
								enc.setSides((short)8);
								break;

							case "nonagon":
								enc.setSides((short)9);
								break;

							case "decagon":
								enc.setSides((short)10);
								break;

							case "none":
							case "rectangle":
							default:
								enc.setSides((short)1);
								break;
						}
						enc.setRoundCorners(importer.isEnclosureRoundedCorners());
						enc.setCornerRadius(importer.getEnclosureCornerRadius());
					}
					// only circle, square and triangle keep an equal aspect
					if (enclosure.equals("circle") || enclosure.equals("square")
							|| enclosure.equals("triangle"))
					{
						enc.setEqualAspect(true);
						enc.setNotTall(false);
					}
					else
					{
						enc.setEqualAspect(false);
						enc.setNotTall(true);
					}
					// The result of the enclosure create is not checked. The return value reflects
					// only the expression.
					de.create(getCmper());
				}
			}
			return createOk;
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpression addDirection");
		}
	}
}
