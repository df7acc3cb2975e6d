/*
 * Converts swing-tempo markings between a drawn shape and XML elements, and between a swing
 * playback value and a first/second ratio. A static template shape, built by the first constructor
 * call, lets matches accept an incoming Shape that differs from the template only by font numbers
 * in the data slots flagged as font references. The static XML helpers build and recognise a
 * metronome marking of two beamed eighths equal to a quarter-eighth triplet, and turn a matching
 * marking into a music text string for a given font. createXmlSwing and createFinaleSwing convert
 * in opposite directions between a playback value and a ratio. addDefaultSwingChild uses the value
 * stored by setDefaultSwingPlaybackValue, so that call should come first.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicTextFont;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Swing tempo information */
final class SwingTempo
{
	/** Swing shape instruction count */
	private static final int instructionCount = 49;
	
	/** Swing shape data count */
	private static final int dataCount = 163;
	
	/** Light swing playback value */
	private static final short lightSwing = 768;
	
	/** Array of flags indicating data offsets that refer to music font CMPERs */
	private static final boolean[] musicFontData = new boolean[dataCount];

	/** Array of flags indicating data offsets that refer to text font CMPERs */
	private static final boolean[] textFontData = new boolean[dataCount];
	
	/** Shape used for swing tempo */
	private static Shape swingTempoShape = null;
	
	/** "Eighth note = Quarter note equivalent" shape (1 CMPER) */
	private static short swingShapeCmper = 0;
	
	/** Swing tempo expression definition, if present (1 CMPER) */
	private static short swingExpressionTempoCmper = 0;
	
	/** Swing misc expression definition, if present (1 CMPER) */
	private static short swingExpressionMiscCmper = 0;
	
	/** Previously found CMPER for swing music font */
	private static int lastSwingMusicFont = -1;
	
	/** Previously found CMPER for swing text font */
	private static int lastSwingTextFont = -1;
	
	/** Fx Resource for which this class is allocated */
	private final Pdk fx;
	
	/** Transform program version */
	private final Version version;
	
	/** Default swing metronome value */
	private static short defaultSwingPlaybackValue = 0;
	
	/** Swing playback param */
	interface SwingStyle
	{
		/** No swing */
		short NONE = 0;
		
		/** Light swing */
		short LIGHT = 768;
		
		/** Standard swing */
		short STANDARD = 1024;
		
		/** Heavy swing */
		short HEAVY = 1280;
		
		/** Dotted eighth/16th swing */
		short DOTTED_EIGHTH_16TH = 1536;
	}
	
	/** Constructor */
	SwingTempo(Pdk fx, Version version)
	{
		this.fx = fx;
		this.version = version;
		
		// The template shape and the musicFontData and textFontData flags are static, so only the
		// first instance builds them. Later instances reuse that shape whatever fx they carry, and
		// reset does not clear it.
		if (swingTempoShape == null)
			initializeSwingTempoShape();
	}

	/** Initializes "eighth note = quarter note equivalent" shape (1 CMPER) */
	private void initializeSwingTempoShape()
	{
		try
		{
			// The shape is sized with instructionCount (49, for instructions 0 to 48) and
			// dataCount (163, for data slots 0 to 162). In every PathInst below, the second
			// argument equals the number of data slots that follow it and the third equals the
			// index of the first of those slots. The offsets therefore run without gaps:
			// START_OBJECT and START_GROUP take 11 slots, SET_FONT 3, RMOVE_TO, RLINE_TO and
			// SET_DASH 2, DRAW_CHAR and LINE_WIDTH 1, and STROKE 0.
			swingTempoShape = new Shape(fx, instructionCount, dataCount);
			
			// Opens the group with 11 data slots at offsets 0 to 10. END_GROUP and the ZERO
			// terminator at the end close it.
			swingTempoShape.setPathInst(0, new PathInst(Etag.ST_START_GROUP.getValue(), 11, 0));
			swingTempoShape.setPathData(0, new PathData(96));
			swingTempoShape.setPathData(1, new PathData(-16));
			swingTempoShape.setPathData(2, new PathData(0));
			swingTempoShape.setPathData(3, new PathData(104));
			swingTempoShape.setPathData(4, new PathData(240));
			swingTempoShape.setPathData(5, new PathData(-73));
			swingTempoShape.setPathData(6, new PathData(1000));
			swingTempoShape.setPathData(7, new PathData(1000));
			swingTempoShape.setPathData(8, new PathData(0));
			swingTempoShape.setPathData(9, new PathData(0));
			swingTempoShape.setPathData(10, new PathData(0));
			swingTempoShape.setPathInst(1, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 11));
			swingTempoShape.setPathData(11, new PathData(-96));
			swingTempoShape.setPathData(12, new PathData(14));
			swingTempoShape.setPathData(13, new PathData(0));
			swingTempoShape.setPathData(14, new PathData(103));
			swingTempoShape.setPathData(15, new PathData(24));
			swingTempoShape.setPathData(16, new PathData(-73));
			swingTempoShape.setPathData(17, new PathData(1000));
			swingTempoShape.setPathData(18, new PathData(1000));
			swingTempoShape.setPathData(19, new PathData(0));
			swingTempoShape.setPathData(20, new PathData(0));
			swingTempoShape.setPathData(21, new PathData(0));
			swingTempoShape.setPathInst(2, new PathInst(Etag.ST_SET_FONT.getValue(), 3, 22));
			// The flag marks the first slot of this SET_FONT, and the template value set here is
			// what matches compares against first. Any other number in this slot is accepted only
			// if FontInfo loads it as a music font. The same flag is also set at offsets 37, 52
			// and 67.
			musicFontData[22] = true;
			swingTempoShape.setPathData(22, new PathData(0));
			swingTempoShape.setPathData(23, new PathData(18));
			swingTempoShape.setPathData(24, new PathData(0));
			swingTempoShape.setPathInst(3, new PathInst(Etag.ST_DRAW_CHAR.getValue(), 1, 25));
			swingTempoShape.setPathData(25, new PathData(113));
			swingTempoShape.setPathInst(4, new PathInst(Etag.ST_STROKE.getValue(), 0, 26));
			// Repeats the 11-slot object, SET_FONT, DRAW_CHAR and STROKE pattern of instructions 1
			// to 4, with different position data.
			swingTempoShape.setPathInst(5, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 26));
			swingTempoShape.setPathData(26, new PathData(-40));
			swingTempoShape.setPathData(27, new PathData(14));
			swingTempoShape.setPathData(28, new PathData(56));
			swingTempoShape.setPathData(29, new PathData(103));
			swingTempoShape.setPathData(30, new PathData(80));
			swingTempoShape.setPathData(31, new PathData(-73));
			swingTempoShape.setPathData(32, new PathData(1000));
			swingTempoShape.setPathData(33, new PathData(1000));
			swingTempoShape.setPathData(34, new PathData(0));
			swingTempoShape.setPathData(35, new PathData(0));
			swingTempoShape.setPathData(36, new PathData(0));
			swingTempoShape.setPathInst(6, new PathInst(Etag.ST_SET_FONT.getValue(), 3, 37));
			musicFontData[37] = true;
			swingTempoShape.setPathData(37, new PathData(0));
			swingTempoShape.setPathData(38, new PathData(18));
			swingTempoShape.setPathData(39, new PathData(0));
			swingTempoShape.setPathInst(7, new PathInst(Etag.ST_DRAW_CHAR.getValue(), 1, 40));
			swingTempoShape.setPathData(40, new PathData(113));
			swingTempoShape.setPathInst(8, new PathInst(Etag.ST_STROKE.getValue(), 0, 41));
			swingTempoShape.setPathInst(9, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 41));
			swingTempoShape.setPathData(41, new PathData(38));
			swingTempoShape.setPathData(42, new PathData(14));
			swingTempoShape.setPathData(43, new PathData(134));
			swingTempoShape.setPathData(44, new PathData(103));
			swingTempoShape.setPathData(45, new PathData(158));
			swingTempoShape.setPathData(46, new PathData(-73));
			swingTempoShape.setPathData(47, new PathData(1000));
			swingTempoShape.setPathData(48, new PathData(1000));
			swingTempoShape.setPathData(49, new PathData(0));
			swingTempoShape.setPathData(50, new PathData(0));
			swingTempoShape.setPathData(51, new PathData(0));
			swingTempoShape.setPathInst(10, new PathInst(Etag.ST_SET_FONT.getValue(), 3, 52));
			musicFontData[52] = true;
			swingTempoShape.setPathData(52, new PathData(0));
			swingTempoShape.setPathData(53, new PathData(18));
			swingTempoShape.setPathData(54, new PathData(0));
			swingTempoShape.setPathInst(11, new PathInst(Etag.ST_DRAW_CHAR.getValue(), 1, 55));
			swingTempoShape.setPathData(55, new PathData(113));
			swingTempoShape.setPathInst(12, new PathInst(Etag.ST_STROKE.getValue(), 0, 56));
			swingTempoShape.setPathInst(13, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 56));
			swingTempoShape.setPathData(56, new PathData(101));
			swingTempoShape.setPathData(57, new PathData(14));
			swingTempoShape.setPathData(58, new PathData(197));
			swingTempoShape.setPathData(59, new PathData(103));
			swingTempoShape.setPathData(60, new PathData(237));
			swingTempoShape.setPathData(61, new PathData(-73));
			swingTempoShape.setPathData(62, new PathData(1000));
			swingTempoShape.setPathData(63, new PathData(1000));
			swingTempoShape.setPathData(64, new PathData(0));
			swingTempoShape.setPathData(65, new PathData(0));
			swingTempoShape.setPathData(66, new PathData(0));
			swingTempoShape.setPathInst(14, new PathInst(Etag.ST_SET_FONT.getValue(), 3, 67));
			musicFontData[67] = true;
			swingTempoShape.setPathData(67, new PathData(0));
			swingTempoShape.setPathData(68, new PathData(18));
			swingTempoShape.setPathData(69, new PathData(0));
			swingTempoShape.setPathInst(15, new PathInst(Etag.ST_DRAW_CHAR.getValue(), 1, 70));
			swingTempoShape.setPathData(70, new PathData(101));
			swingTempoShape.setPathInst(16, new PathInst(Etag.ST_STROKE.getValue(), 0, 71));
			// This object has no SET_FONT. It sets a line width, moves, sets a dash and draws one
			// relative line before stroking.
			swingTempoShape.setPathInst(17, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 71));
			swingTempoShape.setPathData(71, new PathData(-75));
			swingTempoShape.setPathData(72, new PathData(111));
			swingTempoShape.setPathData(73, new PathData(23));
			swingTempoShape.setPathData(74, new PathData(66));
			swingTempoShape.setPathData(75, new PathData(78));
			swingTempoShape.setPathData(76, new PathData(66));
			swingTempoShape.setPathData(77, new PathData(1000));
			swingTempoShape.setPathData(78, new PathData(1000));
			swingTempoShape.setPathData(79, new PathData(0));
			swingTempoShape.setPathData(80, new PathData(0));
			swingTempoShape.setPathData(81, new PathData(0));
			swingTempoShape.setPathInst(18, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 82));
			swingTempoShape.setPathData(82, new PathData(774));
			swingTempoShape.setPathInst(19, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 83));
			swingTempoShape.setPathData(83, new PathData(2));
			swingTempoShape.setPathData(84, new PathData(-29));
			swingTempoShape.setPathInst(20, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 85));
			swingTempoShape.setPathData(85, new PathData(18));
			swingTempoShape.setPathData(86, new PathData(0));
			swingTempoShape.setPathInst(21, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 87));
			swingTempoShape.setPathData(87, new PathData(55));
			swingTempoShape.setPathData(88, new PathData(0));
			swingTempoShape.setPathInst(22, new PathInst(Etag.ST_STROKE.getValue(), 0, 89));
			swingTempoShape.setPathInst(23, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 89));
			swingTempoShape.setPathData(89, new PathData(81));
			swingTempoShape.setPathData(90, new PathData(91));
			swingTempoShape.setPathData(91, new PathData(177));
			swingTempoShape.setPathData(92, new PathData(104));
			swingTempoShape.setPathData(93, new PathData(193));
			swingTempoShape.setPathData(94, new PathData(68));
			swingTempoShape.setPathData(95, new PathData(1000));
			swingTempoShape.setPathData(96, new PathData(1000));
			swingTempoShape.setPathData(97, new PathData(0));
			swingTempoShape.setPathData(98, new PathData(0));
			swingTempoShape.setPathData(99, new PathData(0));
			swingTempoShape.setPathInst(24, new PathInst(Etag.ST_SET_FONT.getValue(), 3, 100));
			// Text-font slot: a shape may carry another number here if FontInfo reports it as a
			// text font. The flag is set only at offsets 100 and 159.
			textFontData[100] = true;
			swingTempoShape.setPathData(100, new PathData(2));
			swingTempoShape.setPathData(101, new PathData(8));
			swingTempoShape.setPathData(102, new PathData(3));
			swingTempoShape.setPathInst(25, new PathInst(Etag.ST_DRAW_CHAR.getValue(), 1, 103));
			swingTempoShape.setPathData(103, new PathData(51));
			swingTempoShape.setPathInst(26, new PathInst(Etag.ST_STROKE.getValue(), 0, 104));
			// This object and the one at instruction 35 draw three relative lines each. Their
			// final horizontal steps are 48 and -48, so the two figures mirror each other.
			swingTempoShape.setPathInst(27, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 104));
			swingTempoShape.setPathData(104, new PathData(32));
			swingTempoShape.setPathData(105, new PathData(90));
			swingTempoShape.setPathData(106, new PathData(128));
			swingTempoShape.setPathData(107, new PathData(86));
			swingTempoShape.setPathData(108, new PathData(172));
			swingTempoShape.setPathData(109, new PathData(74));
			swingTempoShape.setPathData(110, new PathData(917));
			swingTempoShape.setPathData(111, new PathData(1000));
			swingTempoShape.setPathData(112, new PathData(0));
			swingTempoShape.setPathData(113, new PathData(0));
			swingTempoShape.setPathData(114, new PathData(0));
			swingTempoShape.setPathInst(28, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 115));
			swingTempoShape.setPathData(115, new PathData(0));
			swingTempoShape.setPathData(116, new PathData(0));
			swingTempoShape.setPathInst(29, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 117));
			swingTempoShape.setPathData(117, new PathData(118));
			swingTempoShape.setPathInst(30, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 118));
			swingTempoShape.setPathData(118, new PathData(18));
			swingTempoShape.setPathData(119, new PathData(0));
			swingTempoShape.setPathInst(31, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 120));
			swingTempoShape.setPathData(120, new PathData(0));
			swingTempoShape.setPathData(121, new PathData(0));
			swingTempoShape.setPathInst(32, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 122));
			swingTempoShape.setPathData(122, new PathData(0));
			swingTempoShape.setPathData(123, new PathData(12));
			swingTempoShape.setPathInst(33, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 124));
			swingTempoShape.setPathData(124, new PathData(48));
			swingTempoShape.setPathData(125, new PathData(0));
			swingTempoShape.setPathInst(34, new PathInst(Etag.ST_STROKE.getValue(), 0, 126));
			swingTempoShape.setPathInst(35, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 126));
			swingTempoShape.setPathData(126, new PathData(144));
			swingTempoShape.setPathData(127, new PathData(90));
			swingTempoShape.setPathData(128, new PathData(196));
			swingTempoShape.setPathData(129, new PathData(86));
			swingTempoShape.setPathData(130, new PathData(240));
			swingTempoShape.setPathData(131, new PathData(74));
			swingTempoShape.setPathData(132, new PathData(917));
			swingTempoShape.setPathData(133, new PathData(1000));
			swingTempoShape.setPathData(134, new PathData(0));
			swingTempoShape.setPathData(135, new PathData(0));
			swingTempoShape.setPathData(136, new PathData(0));
			swingTempoShape.setPathInst(36, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 137));
			swingTempoShape.setPathData(137, new PathData(0));
			swingTempoShape.setPathData(138, new PathData(0));
			swingTempoShape.setPathInst(37, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 139));
			swingTempoShape.setPathData(139, new PathData(118));
			swingTempoShape.setPathInst(38, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 140));
			swingTempoShape.setPathData(140, new PathData(18));
			swingTempoShape.setPathData(141, new PathData(0));
			swingTempoShape.setPathInst(39, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 142));
			swingTempoShape.setPathData(142, new PathData(0));
			swingTempoShape.setPathData(143, new PathData(0));
			swingTempoShape.setPathInst(40, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 144));
			swingTempoShape.setPathData(144, new PathData(0));
			swingTempoShape.setPathData(145, new PathData(12));
			swingTempoShape.setPathInst(41, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 146));
			swingTempoShape.setPathData(146, new PathData(-48));
			swingTempoShape.setPathData(147, new PathData(0));
			swingTempoShape.setPathInst(42, new PathInst(Etag.ST_STROKE.getValue(), 0, 148));
			swingTempoShape.setPathInst(43, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 148));
			swingTempoShape.setPathData(148, new PathData(5));
			swingTempoShape.setPathData(149, new PathData(29));
			swingTempoShape.setPathData(150, new PathData(101));
			swingTempoShape.setPathData(151, new PathData(49));
			swingTempoShape.setPathData(152, new PathData(124));
			swingTempoShape.setPathData(153, new PathData(4));
			swingTempoShape.setPathData(154, new PathData(1000));
			swingTempoShape.setPathData(155, new PathData(1000));
			swingTempoShape.setPathData(156, new PathData(0));
			swingTempoShape.setPathData(157, new PathData(0));
			swingTempoShape.setPathData(158, new PathData(0));
			swingTempoShape.setPathInst(44, new PathInst(Etag.ST_SET_FONT.getValue(), 3, 159));
			textFontData[159] = true;
			swingTempoShape.setPathData(159, new PathData(2));
			swingTempoShape.setPathData(160, new PathData(10));
			swingTempoShape.setPathData(161, new PathData(0));
			swingTempoShape.setPathInst(45, new PathInst(Etag.ST_DRAW_CHAR.getValue(), 1, 162));
			swingTempoShape.setPathData(162, new PathData(61));
			// STROKE, END_GROUP and the ZERO terminator take no data, so all three sit at offset
			// 163, which equals dataCount.
			swingTempoShape.setPathInst(46, new PathInst(Etag.ST_STROKE.getValue(), 0, 163));
			swingTempoShape.setPathInst(47, new PathInst(Etag.ST_END_GROUP.getValue(), 0, 163));
			swingTempoShape.setPathInst(48, new PathInst(Etag.ZERO.getValue(), 0, 163));
		}
		catch(Exception ex)
		{
			// Wraps the cause with a label naming this method.
			throw new DoletRuntimeException(ex, "SwingTempo initializeSwingTempo");
		}
	}

	/** Sets the default swing playback value so it can be applied to all parts */
	static void setDefaultSwingPlaybackValue(short defaultValue)
	{
		// NONE is mapped to STANDARD, so passing 0 still gives a 2:1 ratio later in
		// addDefaultSwingChild. Any other value is stored as given, and a negative one makes
		// createXmlSwing write straight. Until this method runs, the stored default is 0, which
		// also produces straight.
		if (defaultValue == SwingStyle.NONE)
			defaultSwingPlaybackValue = SwingStyle.STANDARD;
		else
			defaultSwingPlaybackValue = defaultValue;
	}
	
	/** Returns <code>true</code> if <code>shape</code> matches <code>swingTempoShape</code>,
	 *  except for font values for music text. */
	boolean matches(Shape shape)
	{
		try
		{
			// Null never matches.
			if (shape == null) return false;
		
			// Exact equality is the fast path. The checks below run only when some data differs.
			if (swingTempoShape.equals(shape))
				return true;
			
			// The loop below reads template data at every index of shape. It therefore relies on
			// these length and instruction checks having passed first.
			if (swingTempoShape.equalLengths(shape) == false)
				return false;
			
			if (swingTempoShape.equalInstructions(shape) == false)
				return false;
			
			// These hold the last font number accepted for each kind during this call. They start
			// at -1, which the >= 0 tests treat as empty. They are local, so nothing carries over
			// between calls.
			short lastMusicFont = -1;
			short lastTextFont = -1;
			// One FontInfo is reused for every load in the loop, so each load replaces what the
			// previous one held.
			FontInfo fn = new FontInfo(fx, version);
			for (int i = 0; i < shape.getDataLen(); ++i)
			{
				// A slot equal to the template passes with no lookup, including a font slot that
				// still holds the template value.
				if (swingTempoShape.getPathData(i).equals(shape.getPathData(i)) == false)
				{
					// Any difference outside a flagged font slot rejects the shape.
					if (musicFontData[i] == false && textFontData[i] == false)
						return false;
					
					// A font slot must hold integer data. Double data is rejected before getL is
					// read.
					if (shape.getPathData(i).isDoubleData())
						return false;
					
					// The value is narrowed to short, which keeps only its low 16 bits.
					short fontNum = (short)shape.getPathData(i).getL();
					if (musicFontData[i])
					{
						// A repeat of the last accepted music font skips the load. For example, if
						// slots 22, 37, 52 and 67 all hold 4, only one FontInfo load runs.
						if (lastMusicFont >= 0 && fontNum == lastMusicFont)
							continue;
						
						// A music-font slot whose font cannot be loaded, or loads but is not a
						// music font, rejects the whole shape.
						boolean ok = fn.load(fontNum);
						if (ok == false)
							return false;
						
						if (fn.isMusicFont() == false)
							return false;
						
						lastMusicFont = fontNum;
					}
					else if (textFontData[i])
					{
						if (lastTextFont >= 0 && fontNum == lastTextFont)
							continue;
						
						// The same rule applies to text-font slots, using isTextFont and a
						// separate cache, so a music font number does not satisfy a text slot.
						boolean ok = fn.load(fontNum);
						if (ok == false)
							return false;
						
						if (fn.isTextFont() == false)
							return false;
						
						lastTextFont = fontNum;
					}
				}
			}
			
			// Reached only when every differing slot was a flagged font slot holding a font of the
			// required kind.
			return true;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo matches");
		}
	}
	
	/** Returns <code>true</code> if <code>metronome</code> matches
	 *  the format written by <code>createXmlMetronome</code>.
	 *  Exactly five child elements are expected.
	 */
	static boolean matchesXml(Element metronome)
	{
		try
		{
			// Only element children are counted. Whitespace text and other non-element nodes
			// between them are skipped by the node-type test below.
			NodeList nodes = metronome.getChildNodes();
			int elements = 0;
			Element e1 = null;
			Element e2 = null;
			Element e3 = null;
			Element e4 = null;
			Element e5 = null;
			
			for (int i = 0, len = nodes.getLength(); i < len; ++i)
			{
				Node n = nodes.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE)
				{
					// A sixth element rejects at once. The switch then checks each position's tag,
					// so the order must be note, note, relation, note, note.
					if (++elements > 5)
						return false;
					switch(elements)
					{
					case 1:
						e1 = (Element)n;
						if (e1.getTagName().equals("metronome-note") == false)
							return false;
						break;
					case 2:
						e2 = (Element)n;
						if (e2.getTagName().equals("metronome-note") == false)
							return false;
						break;
					case 3:
						e3 = (Element)n;
						if (e3.getTagName().equals("metronome-relation") == false)
							return false;
						break;
					case 4:
						e4 = (Element)n;
						if (e4.getTagName().equals("metronome-note") == false)
							return false;
						break;
					case 5:
						e5 = (Element)n;
						if (e5.getTagName().equals("metronome-note") == false)
							return false;
						break;
					}
				}
			}
			
			// The relation text may be empty or exactly equals. Any other text rejects.
			String text = DomTools.getText(e3);
			if (text.isEmpty() == false && text.equals("equals") == false)
				return false;
			
			// Fewer than five elements rejects. For example, a marking with only note, note,
			// relation returns false here.
			if (elements < 5)
				return false;
			
			// The first two notes must be beamed eighths, the first with beam begin and the second
			// with end. Only the first child of each name is examined.
			Element type1 = DomTools.getFirstChild(e1, "metronome-type");
			Element beam1 = DomTools.getFirstChild(e1, "metronome-beam");
			if (type1 == null || beam1 == null)
				return false;
			
			if (DomTools.getText(type1).equals("eighth") == false ||
				DomTools.getText(beam1).equals("begin") == false)
			{
				return false;
			}
			
			Element type2 = DomTools.getFirstChild(e2, "metronome-type");
			Element beam2 = DomTools.getFirstChild(e2, "metronome-beam");
			if (type2 == null || beam2 == null)
				return false;
			
			if (DomTools.getText(type2).equals("eighth") == false ||
				DomTools.getText(beam2).equals("end") == false)
			{
				return false;
			}
			
			// The last two notes each need a metronome-tuplet child, but its attributes and
			// contents are not inspected. Only their types are checked: quarter, then eighth.
			Element type3 = DomTools.getFirstChild(e4, "metronome-type");
			Element tuplet3 = DomTools.getFirstChild(e4, "metronome-tuplet");
			if (type3 == null || tuplet3 == null)
				return false;
			
			if (DomTools.getText(type3).equals("quarter") == false)
				return false;
			
			Element type4 = DomTools.getFirstChild(e5, "metronome-type");
			Element tuplet4 = DomTools.getFirstChild(e5, "metronome-tuplet");
			if (type4 == null || tuplet4 == null)
				return false;
			
			if (DomTools.getText(type4).equals("eighth") == false)
				return false;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo matchesXml");
		}
		
		// Reached only after every positional, text and child check above has passed.
		return true;
	}
	
	/** Creates a new <code>metronome</code> element for swing tempo
	 *  (two beamed eighths = quarter-eighth triplet).
	 */
	static Element createXmlMetronome(Document doc)
	{
		try
		{
			// The five children are appended at the end in the order matchesXml checks: note,
			// note, relation, note, note.
			Element metronome = doc.createElement("metronome");
			
			Element note1  = doc.createElement("metronome-note");
			Element type1  = DomTools.createTextElement(doc, "metronome-type",
				"eighth");
			Element beam1  = DomTools.createTextElement(doc, "metronome-beam",
				"begin");
			// Both beams carry number 1, so begin and end refer to the same beam.
			beam1.setAttribute("number", "1");
			note1.appendChild(type1);
			note1.appendChild(beam1);
	
			Element note2  = doc.createElement("metronome-note");
			Element type2  = DomTools.createTextElement(doc, "metronome-type",
				"eighth");
			Element beam2  = DomTools.createTextElement(doc, "metronome-beam",
				"end");
			beam2.setAttribute("number", "1");
			note2.appendChild(type2);
			note2.appendChild(beam2);
			
			Element relation = DomTools.createTextElement(doc, "metronome-relation",
				"equals");
			
			Element note3  = doc.createElement("metronome-note");
			Element type3  = DomTools.createTextElement(doc, "metronome-type",
				"quarter");
			Element tuplet3 = doc.createElement("metronome-tuplet");
			// Three actual notes in the time of two normal eighths describe a triplet. These
			// elements are built from ints rather than strings.
			Element actual3  = DomTools.createTextElement(doc, "actual-notes", 3);
			Element normal3  = DomTools.createTextElement(doc, "normal-notes", 2);
			Element normalType3  = DomTools.createTextElement(doc, "normal-type",
				"eighth");
			// The quarter opens the tuplet with a bracket that shows the actual count. The
			// following eighth closes it with type stop.
			tuplet3.setAttribute("type", "start");
			tuplet3.setAttribute("bracket", "yes");
			tuplet3.setAttribute("show-number", "actual");
			tuplet3.appendChild(actual3);
			tuplet3.appendChild(normal3);
			tuplet3.appendChild(normalType3);
			note3.appendChild(type3);
			note3.appendChild(tuplet3);
			
			Element note4  = doc.createElement("metronome-note");
			Element type4  = DomTools.createTextElement(doc, "metronome-type",
				"eighth");
			Element tuplet4 = doc.createElement("metronome-tuplet");
			Element actual4  = DomTools.createTextElement(doc, "actual-notes", 3);
			Element normal4  = DomTools.createTextElement(doc, "normal-notes", 2);
			Element normalType4  = DomTools.createTextElement(doc, "normal-type",
				"eighth");
			tuplet4.setAttribute("type", "stop");
			tuplet4.appendChild(actual4);
			tuplet4.appendChild(normal4);
			tuplet4.appendChild(normalType4);
			note4.appendChild(type4);
			note4.appendChild(tuplet4);
			
			// The children are created unattached and must be appended here. Their order is what
			// matchesXml relies on.
			metronome.appendChild(note1);
			metronome.appendChild(note2);
			metronome.appendChild(relation);
			metronome.appendChild(note3);
			metronome.appendChild(note4);
			
			return metronome;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createXmlMetronome");
		}
	}
	
	/** Creates a <code>direction</code> element to contain the metronome tag */
	static Element createXmlDirection(Document doc)
	{
		try
		{
			// Nests the parts as direction, then direction-type, then metronome. The returned
			// element belongs to doc but is not yet in its tree, so the caller must insert it.
			Element direction     = doc.createElement("direction");
			Element directionType = doc.createElement("direction-type");
			Element metronome = createXmlMetronome(doc);
			
			directionType.appendChild(metronome);
			direction.appendChild(directionType);
			
			return direction;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createXmlDirection");
		}
	}
	
	/** Creates a music text string for the swing tempo using legacy music font symbols.
	 *  Returns an empty string if <code>metronome</code> does not match or
	 *  a symbol is not available.
	 */
	private static String createFromLegacyMusicText(Element metronome, MusicTextFont mtFont)
	{
		try
		{
			// The nine code points are two note symbols, a space, an equals sign, a space, the
			// first symbol again, a space, the triplet symbol and the eighth symbol.
			final int codePointCount = 9;
			boolean codePointsOK = true;
			int[] codePoints = new int[codePointCount];

			// Null input or a marking that fails matchesXml leaves codePointsOK false, which gives
			// an empty string.
			if (metronome != null && mtFont != null && matchesXml(metronome))
			{
				// getSymbol returning 0 counts as a missing symbol. The remaining lookups still
				// run, but the result is discarded.
				codePoints[0] = mtFont.getSymbol("quarter");
				if (codePoints[0] == 0)
					codePointsOK = false;
				codePoints[1] = mtFont.getSymbol("eighth end");
				if (codePoints[1] == 0)
					codePointsOK = false;
				// 0x20 and 0x3d are the ASCII space and equals sign that separate the two sides of
				// the marking.
				codePoints[2] = 0x20;
				codePoints[3] = 0x3d;
				codePoints[4] = 0x20;
				// Reuses the first symbol rather than looking it up again.
				codePoints[5] = codePoints[0];
				codePoints[6] = 0x20;
				codePoints[7] = mtFont.getSymbol("triplet");
				if (codePoints[7] == 0)
					codePointsOK = false;
				codePoints[8] = mtFont.getSymbol("eighth");
				if (codePoints[8] == 0)
					codePointsOK = false;
			}
			else
				codePointsOK = false;
			
			if (codePointsOK == false)
				return "";
			
			// Builds the string from code points, so a symbol above U+FFFF becomes a surrogate
			// pair. An invalid code point throws, and the catch below wraps it.
			return new String(codePoints, 0, codePointCount);
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createFromLegacyMusicText");
		}
	}

	/** Creates a music text string for the swing tempo that combines SMuFL
	 *  beamed-note symbols with legacy triplet and eighth symbols.
	 *  Returns an empty string if <code>metronome</code> does not match or
	 *  a symbol is not available.
	 */
	private static String createFromHybridMusicText(Element metronome, MusicTextFont mtFont)
	{
		try
		{
			// The ten code points are three SMuFL glyphs forming the beamed pair, then a space, an
			// equals sign, a space, the first glyph again and a space. The legacy triplet and
			// eighth symbols from getSymbol follow.
			final int codePointCount = 10;
			boolean codePointsOK = true;
			int[] codePoints = new int[codePointCount];
		
			if (metronome != null && mtFont != null && matchesXml(metronome))
			{
				// getSmuflSymbol returning 0 counts as missing, just as getSymbol does in the
				// legacy builder.
				codePoints[0] = mtFont.getSmuflSymbol("textBlackNoteShortStem");
				if (codePoints[0] == 0)
					codePointsOK = false;
				codePoints[1] = mtFont.getSmuflSymbol("textCont8thBeamShortStem");
				if (codePoints[1] == 0)
					codePointsOK = false;
				codePoints[2] = mtFont.getSmuflSymbol("textBlackNoteFrac8thShortStem");
				if (codePoints[2] == 0)
					codePointsOK = false;
				codePoints[3] = 0x20;
				codePoints[4] = 0x3d;
				codePoints[5] = 0x20;
				// The first SMuFL glyph is reused as the note on the right-hand side.
				codePoints[6] = codePoints[0];
				codePoints[7] = 0x20;
				codePoints[8] = mtFont.getSymbol("triplet");
				if (codePoints[8] == 0)
					codePointsOK = false;
				codePoints[9] = mtFont.getSymbol("eighth");
				if (codePoints[9] == 0)
					codePointsOK = false;
			}
			else
				codePointsOK = false;
		
			if (codePointsOK == false)
				return "";
			
			return new String(codePoints, 0, codePointCount);
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createFromHybridMusicText");
		}
	}
	
	/** Creates a music text string for the swing tempo using SMuFL symbols only,
	 *  including the tuplet bracket.
	 *  Returns an empty string if <code>metronome</code> does not match or
	 *  a symbol is not available.
	 */
	private static String createFromSmuflMusicText(Element metronome, MusicTextFont mtFont)
	{
		try
		{
			// Eleven code points, all from getSmuflSymbol. No space follows the second copy of the
			// first glyph, because the bracket start, tuplet 3, eighth and bracket end glyphs come
			// straight after it.
			final int codePointCount = 11;
			boolean codePointsOK = true;
			int[] codePoints = new int[codePointCount];
		
			if (metronome != null && mtFont != null && matchesXml(metronome))
			{
				codePoints[0] = mtFont.getSmuflSymbol("textBlackNoteShortStem");
				if (codePoints[0] == 0)
					codePointsOK = false;
				codePoints[1] = mtFont.getSmuflSymbol("textCont8thBeamShortStem");
				if (codePoints[1] == 0)
					codePointsOK = false;
				codePoints[2] = mtFont.getSmuflSymbol("textBlackNoteFrac8thShortStem");
				if (codePoints[2] == 0)
					codePointsOK = false;
				codePoints[3] = 0x20;
				codePoints[4] = 0x3d;
				codePoints[5] = 0x20;
				codePoints[6] = codePoints[0];
				codePoints[7] = mtFont.getSmuflSymbol("textTupletBracketStartShortStem");
				if (codePoints[7] == 0)
					codePointsOK = false;
				codePoints[8] = mtFont.getSmuflSymbol("textTuplet3ShortStem");
				if (codePoints[8] == 0)
					codePointsOK = false;
				// This eighth uses the metNote8thUp glyph rather than a short-stem text note.
				codePoints[9] = mtFont.getSmuflSymbol("metNote8thUp");
				if (codePoints[9] == 0)
					codePointsOK = false;
				codePoints[10] = mtFont.getSmuflSymbol("textTupletBracketEndShortStem");
				if (codePoints[10] == 0)
					codePointsOK = false;
			}
			else
				codePointsOK = false;
				
			if (codePointsOK == false)
				return "";
			
			return new String(codePoints, 0, codePointCount);
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createFromSmuflMusicText");
		}
	}

	/** Returns a music text string that produces swing tempo for
	 *  <code>mtFont</code>. If <code>metronome</code> does not match
	 *  the swing tempo format, this function returns an empty string.
	 */
	static String createFromMusicText(Element metronome, MusicTextFont mtFont)
	{
		try
		{
			// A null font gives an empty string without checking metronome. The helpers handle a
			// null or non-matching metronome themselves.
			if (mtFont == null) return "";
			
			// SMuFL fonts get the hybrid string, with the SMuFL beamed pair plus the legacy
			// triplet and eighth. Other fonts get the legacy string.
			if (mtFont.isSmufl())
			{
				return createFromHybridMusicText(metronome, mtFont);
			}
			else
			{
				return createFromLegacyMusicText(metronome, mtFont);
			}
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createFromMusicText");
		}
	}
	
	/** Resets static data. */
	static void reset()
	{
		// Clears only the CMPER and last-font fields. swingTempoShape, the font flag arrays and
		// defaultSwingPlaybackValue keep their values across resets.
		swingShapeCmper = 0;
		swingExpressionTempoCmper = 0;
		swingExpressionMiscCmper = 0;

		lastSwingMusicFont = -1;
		lastSwingTextFont = -1;
	}

	/**
	 * Creates a <code>swing</code> element and fills in the ratio for the given value.
	 * If the value is not positive, the element contains <code>straight</code>.
	 * @param doc The ancestor document to create element within
	 * @param swingValue The swing playback value
	 * @return An Element containing <code>swing</code>
	 */
	static Element createXmlSwing(Document doc, short swingValue)
	{
		try
		{
			Element swing = doc.createElement("swing");
			
			// Zero and negative values go to the straight branch.
			if (swingValue > 0)
			{
				// Converts to a display value where 1024 means 100, with rounding. For example,
				// 768 gives 75, 1024 gives 100, and 1000 gives 97.66, which rounds to 98.
				// swingValue * 100 fits in an int for any short.
				int swingDisplayValue = (int)Math.round((double)(swingValue * 100) / 1024.0);
				// Clamping to 299 keeps secondValue at 1 or more. For example, 3072 gives 300,
				// which is clamped to 299 and yields 599:1.
				int swingClamped = swingDisplayValue >= 300 ? 299 : swingDisplayValue;
				// The two terms split 600 around 300. For example, display 100 gives 400 and 200.
				int firstValue = 300 + swingClamped;
				int secondValue = 300 - swingClamped;
				
				// Both terms are positive here, so gcd is at least 1 and cannot make the divisions
				// below divide by zero.
				int ratioGcd = gcd(firstValue, secondValue);
				
				// Reduce the ratio to lowest terms
				firstValue /= ratioGcd;
				// Worked cases: 400:200 reduces by 200 to 2:1, 375:225 by 75 to 5:3, 425:175 by 25
				// to 17:7, and 450:150 by 150 to 3:1.
				secondValue /= ratioGcd;
				
				// first is the longer note of the pair and second the shorter. createFinaleSwing
				// relies on this order.
				Element first = DomTools.createTextElement(doc, "first", firstValue);
				Element second = DomTools.createTextElement(doc, "second", secondValue);
				
				swing.appendChild(first);
				swing.appendChild(second);

				// Only the four named SwingStyle constants get a swing-style child. Any other
				// positive value, such as 1000, produces just first and second.
				String swingStyleName = "";
				// The method is static, so the message text comes from the shared Pdk instance
				// rather than an instance's fx.
				Pdk fx = Pdk.getInstance();
				switch(swingValue)
				{
				case SwingStyle.LIGHT:
					swingStyleName = fx.formatMessage("Swing75", null);
					break;
				case SwingStyle.STANDARD:
					swingStyleName = fx.formatMessage("Swing100", null);
					break;
				case SwingStyle.HEAVY:
					swingStyleName = fx.formatMessage("Swing125", null);
					break;
				case SwingStyle.DOTTED_EIGHTH_16TH:
					swingStyleName = fx.formatMessage("Swing150", null);
					break;
				}

				// An empty message string also suppresses the swing-style element.
				if (swingStyleName.isEmpty() == false)
				{
					Element swingStyle = DomTools.createTextElement(doc, "swing-style", "" + swingStyleName);
					swing.appendChild(swingStyle);
				}
			}
			else
			{
				// straight is an empty element with no first or second, which createFinaleSwing
				// reads back as 0.
				Element straight = doc.createElement("straight");
				swing.appendChild(straight);
			}
			
			return swing;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createXmlSwing");
		}
	}
	
	/** Converts the swing element to a swing playback value for Finale */
	static short createFinaleSwing(Element swing)
	{
		try
		{
			// Stays 0 if first or second is missing, if swing-type is present but not eighth, or
			// if the ratio is not longer-then-shorter.
			short swingValue = 0;
			
			Element first = DomTools.getFirstChild(swing, "first");
			if (first != null)
			{
				Element second = DomTools.getFirstChild(swing, "second");
				if (second != null)
				{
					boolean swingOK = true;
					
					// Test <swing-type> if present to make sure it's the correct type
					Element swingType = DomTools.getFirstChild(swing, "swing-type");
					// An absent swing-type is accepted as eighth.
					if (swingType != null)
					{
						swingOK = DomTools.getText(swingType).equals("eighth");
					}
					
					if (swingOK)
					{
						int firstValue = DomTools.getIntText(first);
						int secondValue = DomTools.getIntText(second);
						
						// Requires first greater than second and second positive. A ratio of 1:1
						// or an inverted one returns 0.
						if (firstValue > secondValue && secondValue > 0)
						{
							// Reverses createXmlSwing: the display value is 300 * (first - second)
							// / (first + second), rounded, and the playback value is display *
							// 1024 / 100, rounded. For example, 2:1 gives 100 and then 1024, 5:3
							// gives 75 and then 768, and 3:1 gives 150 and then 1536.
							short swingDisplayValue = (short)Math.round(300.0 * (firstValue - secondValue) / (firstValue + secondValue));
							// Rounding the display value first drops fractions. For example, 599:1
							// gives 299 and then 3062, not the 3072 that created that ratio.
							swingValue = (short)Math.round((double)swingDisplayValue * 1024.0 / 100.0);
						}
					}
				}
			}
			
			return swingValue;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo createFinaleSwing");
		}
	}
	
	/** Adds a default swing child to <code>sound</code> before any
	 *  <code>offset</code> child, unless it already has a swing child
	 */
	static boolean addDefaultSwingChild(Element sound)
	{
		try
		{
			boolean swingAdded = false;
			
			// An existing swing child is left as it is, and the method returns false.
			Element oldSwing = DomTools.getFirstChild(sound, "swing");
			if (oldSwing == null)
			{
				// Uses the static default, so the result depends on the latest
				// setDefaultSwingPlaybackValue call. Without any such call the value is 0, which
				// gives straight.
				Element swing = createXmlSwing(sound.getOwnerDocument(), defaultSwingPlaybackValue);
				if (swing != null)
				{
					// If there is no offset child, a null reference node makes insertBefore append
					// the swing at the end, per DOM rules.
					Element offset = DomTools.getFirstChild(sound, "offset");
					sound.insertBefore(swing, offset);
					swingAdded = true;
				}
			}
			
			return swingAdded;
		}
		catch(Exception ex)
		{
			throw new DoletRuntimeException(ex, "SwingTempo addDefaultSwingChild");
		}
	}
	
	/** Calculates the greatest common divisor */
	static int gcd(int a, int b)
	{
		// Euclid's algorithm by recursion. gcd(400, 200) calls gcd(200, 0) and returns 200.
		// gcd(375, 225) passes through gcd(225, 150), gcd(150, 75) and gcd(75, 0) to return 75.
		if (b == 0) return a;
		return gcd(b, a % b);
	}
}
