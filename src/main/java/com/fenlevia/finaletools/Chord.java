/*
 * Holds a chord symbol's settings as packed short bit fields and turns a chord definition into a
 * MusicXML harmony element, or into a direction with words when the suffix cannot be matched. The
 * flag accessors read and write showPlay, altBass, fbData and capoData through masks, and
 * createXml reads those values back through the ChordDef interface. createXml builds the root and
 * bass with Pitch and resolves the suffix through Harmony. That lookup goes from the suffix
 * itself, to a split at '/', to the playback definition. It then adds a fretboard frame from
 * createFrame and positions and scales the result. Two pieces of static state are shared by every
 * export: chordHAlign, and a cache of string counts that resetStatics clears.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicTextFont;
import com.fenlevia.fonttools.TextFont;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Passes the DT_CHORD_2010 tag to Detail and keeps fx and version, so the static export helpers
 * can reach them through ChordDef.
 */
final class Chord extends Detail implements ChordDef {
	/** OR of DT_CHORD_SHOWPLAY_* */
	private short showPlay = 0;

	/** OR of DT_CHORD_ALTBASS_* */
	private short altBass = 0;

	private short suffix = 0;
	private short posadd = 0;
	private short lineadd = 0;
	private short fbPosadd = 0;
	private short fbLineadd = 0;
	private short fbStyleID = 0;
	/**
	 * Low 15 bits hold the fret inci value; bit 15 (0x8000) is the use-fret-font flag.
	 */
	private short fbData = 0;
	/**
	 * Low 6 bits hold the capo value (0..63); 0x40 is local capo, 0x80 hides the chord and 0x100
	 * marks no chord.
	 */
	private short capoData = 0;
	private int horzEdu = 0;
	private short chPercent = 100;
	private short fbPercent = 100;

	/**
	 * Static, so one setting applies to every frame written; 2 writes halign center, 0 writes
	 * left, and any other value writes no halign.
	 */
	private static short chordHAlign = 2; // DT_CHORD_HALIGN_CENTER;

	/**
	 * Semitone offsets counted from A (A=0, C=3, G=10), used as the base of the fretboard index
	 * before the alter is added.
	 */
	private static final Map<String, Short> stepToFretboard = Map.ofEntries(
		Map.entry("A", (short) 0), 
		Map.entry("B", (short) 2), 
		Map.entry("C", (short) 3), 
		Map.entry("D", (short) 5), 
		Map.entry("E", (short) 7), 
		Map.entry("F", (short) 8), 
		Map.entry("G", (short) 10)
	);

	// maps from Fret Inst CMPER to number of strings
	private static final Map<Short, Integer> fretInstStrings = new HashMap<>();

	private final Pdk fx;
	private final Version version;

	Chord(final Pdk fx, final Version version) {
		super(fx, Extag.DT_CHORD_2010, version);
		this.fx = fx;
		this.version = version;
	}

	@Override
	public short getShowPlay() {
		return showPlay;
	}

	@Override
	public void setShowPlay(final short showPlay) {
		this.showPlay = showPlay;
	}

	@Override
	public short getAltBass() {
		return altBass;
	}

	@Override
	public void setAltBass(final short altBass) {
		this.altBass = altBass;
	}

	@Override
	public short getSuffix() {
		return suffix;
	}

	@Override
	public void setSuffix(final short suffix) {
		this.suffix = suffix;
	}

	@Override
	public short getPosadd() {
		return posadd;
	}

	@Override
	public void setPosadd(final short posadd) {
		this.posadd = posadd;
	}

	@Override
	public short getLineadd() {
		return lineadd;
	}

	@Override
	public void setLineadd(final short lineadd) {
		this.lineadd = lineadd;
	}

	@Override
	public short getFbPosadd() {
		return fbPosadd;
	}

	@Override
	public void setFbPosadd(final short fbPosadd) {
		this.fbPosadd = fbPosadd;
	}

	@Override
	public short getFbLineadd() {
		return fbLineadd;
	}

	@Override
	public void setFbLineadd(final short fbLineadd) {
		this.fbLineadd = fbLineadd;
	}

	@Override
	public short getFbStyleID() {
		return fbStyleID;
	}

	@Override
	public void setFbStyleID(final short fbStyleID) {
		this.fbStyleID = fbStyleID;
	}

	@Override
	public short getFbData() {
		return fbData;
	}

	@Override
	public void setFbData(final short fbData) {
		this.fbData = fbData;
	}

	public int getHorzEdu() {
		return horzEdu;
	}

	public void setHorzEdu(final int horzEdu) {
		this.horzEdu = horzEdu;
	}

	public short getChPercent() {
		return chPercent;
	}

	public void setChPercent(final short chPercent) {
		this.chPercent = chPercent;
	}

	public short getFbPercent() {
		return fbPercent;
	}

	public void setFbPercent(final short fbPercent) {
		this.fbPercent = fbPercent;
	}

	@Override
	public Pdk getFx() {
		return fx;
	}

	@Override
	public Version getChordDefVersion() {
		return version;
	}

	/**
	 * Setting ORs the bit in and clearing ANDs with its complement; the compound assignment
	 * narrows back to short, so the sign bit 0x8000 (passed as -32768) works too.
	 */
	private void setShowPlayBit(final short bit, final boolean value) {
		if (value)
			showPlay |= bit;
		else
			showPlay &= ~bit;
	}

	private void setAltBassBit(final short bit, final boolean value) {
		if (value)
			altBass |= bit;
		else
			altBass &= ~bit;
	}

	private void setCapoDataBit(final short bit, final boolean value) {
		if (value) {
			capoData |= bit;
		} else {
			capoData &= ~bit;
		}
	}

	private void setFbDataBit(final short bit, final boolean value) {
		if (value) {
			fbData |= bit;
		} else {
			fbData &= ~bit;
		}
	}

	@Override
	public short getRootScaleNum() {
		// Scale number is the low 5 bits, range 0..31.
		return (short) (showPlay & 0x1f);
	}

	@Override
	public void setRootScaleNum(final short scaleNum) {
		// Clears the field and then ORs the masked value, so out-of-range input wraps: 33 is
		// stored as 1.
		showPlay &= ~0x1f;
		showPlay |= scaleNum & 0x1f;
	}

	@Override
	public short getRootAlter() {
		// Alter is a 4-bit two's-complement value in bits 8..11; raw 15 becomes 15 | 0xfff0 = -1
		// and raw 8 becomes -8, giving a range of -8..7.
		short alter = (short) ((showPlay & 0xf00) >> 8);
		if (alter >= 8) alter |= 0xfff0;
		return alter;
	}

	@Override
	public void setRootAlter(final short alter) {
		showPlay &= ~0xf00;
		// Negative alters pack through the mask: -1 << 8 & 0xf00 = 0xf00, which getRootAlter reads
		// back as -1.
		showPlay |= (alter << 8) & 0xf00;
	}

	@Override
	public short getAltBassScaleNum() {
		return (short) (altBass & 0x1f);
	}

	@Override
	public void setAltBassScaleNum(final short scaleNum) {
		altBass &= ~0x1f;
		altBass |= scaleNum & 0x1f;
	}

	@Override
	public short getAltBassAlter() {
		short alter = (short) ((altBass & 0xf00) >> 8);
		if (alter >= 8) alter |= 0xfff0;
		return alter;
	}

	@Override
	public void setAltBassAlter(final short alter) {
		altBass &= ~0xf00;
		altBass |= (alter << 8) & 0xf00;
	}

	@Override
	public boolean isPlayAltBass() {
		return (altBass & 0x20) != 0;
	}

	@Override
	public void setPlayAltBass(final boolean playAltBass) {
		setAltBassBit((short) 32, playAltBass);
	}
	
	@Override
	public boolean isPlayChord() {
		return (showPlay & 0x80) != 0;
	}
	
	@Override
	public void setPlayChord(final boolean playChord) {
		setShowPlayBit((short) 128, playChord);
	}

	@Override
	public boolean isPlayRoot() {
		return (showPlay & 0x20) != 0;
	}

	@Override
	public void setPlayRoot(final boolean playRoot) {
		setShowPlayBit((short) 32, playRoot);
	}

	@Override
	public boolean isShowAltBass() {
		return (altBass & 0x40) != 0;
	}

	@Override
	public void setShowAltBass(final boolean showAltBass) {
		setAltBassBit((short) 64, showAltBass);
	}

	@Override
	public boolean isShowFretboard() {
		return (showPlay & 0x4000) != 0;
	}

	@Override
	public void setShowFretboard(final boolean showFretboard) {
		setShowPlayBit((short) 16384, showFretboard);
	}

	@Override
	public boolean isShowRoot() {
		return (showPlay & 0x40) != 0;
	}

	@Override
	public void setShowRoot(final boolean showRoot) {
		setShowPlayBit((short) 64, showRoot);
	}

	@Override
	public boolean isShowSuffix() {
		return (showPlay & 0x2000) != 0;
	}

	@Override
	public void setShowSuffix(final boolean showSuffix) {
		setShowPlayBit((short) 8192, showSuffix);
	}

	@Override
	public boolean isLowercaseRoot() {
		// Masking with ~0x7fff leaves only bit 15, so this is true exactly when the short is
		// negative.
		return (showPlay & ~0x7fff) != 0;
	}

	@Override
	public void setLowercaseRoot(final boolean lowercase) {
		setShowPlayBit((short) -32768, lowercase);
	}

	@Override
	public boolean isLowercaseBass() {
		return (altBass & ~0x7fff) != 0;
	}

	@Override
	public void setLowercaseBass(final boolean lowercase) {
		setAltBassBit((short) -32768, lowercase);
	}

	@Override
	public short getFretInci() {
		// Fret inci is the low 15 bits; the top bit belongs to the fret font flag.
		return (short) (fbData & 0x7fff);
	}

	@Override
	public void setFretInci(final short fretInci) {
		fbData &= ~0x7fff;
		fbData |= fretInci & 0x7fff;
	}

	@Override
	public boolean isUseFretFont() {
		return (fbData & ~0x7fff) != 0;
	}

	@Override
	public void setUseFretFont(final boolean useFretFont) {
		setFbDataBit((short) -32768, useFretFont);
	}

	@Override
	public short getCapoValue() {
		return (short) (capoData & 0x3f);
	}

	@Override
	public void setCapoValue(final short capoValue) {
		capoData &= ~0x3f;
		capoData |= capoValue & 0x3f;
	}

	@Override
	public boolean isUseLocalCapo() {
		return (capoData & 0x40) != 0;
	}

	@Override
	public void setUseLocalCapo(final boolean useLocalCapo) {
		setCapoDataBit((short) 64, useLocalCapo);
	}

	@Override
	public boolean isHideChord() {
		return (capoData & 0x80) != 0;
	}

	@Override
	public void setHideChord(final boolean hideChord) {
		setCapoDataBit((short) 128, hideChord);
	}

	@Override
	public boolean isNoChord() {
		return (capoData & 0x100) != 0;
	}

	@Override
	public void setNoChord(final boolean noChord) {
		setCapoDataBit((short) 256, noChord);
	}

	@Override
	public boolean isAltBassDownside() {
		return (altBass & 0x80) != 0;
	}

	@Override
	public void setAltBassDownside(final boolean altBassDownside) {
		setAltBassBit((short) 128, altBassDownside);
	}

	@Override
	public boolean isAltBassSubtext() {
		return (altBass & 0x4000) != 0;
	}

	@Override
	public void setAltBassSubtext(final boolean altBassSubtext) {
		setAltBassBit((short) 16384, altBassSubtext);
	}

	/**
	 * Builds a frame element from the fretboard stored under the chord's suffix. It returns null
	 * when a load fails, when strings or frets are not positive, or when the frame notes cannot be
	 * created. Any exception is wrapped in DoletRuntimeException.
	 */
	private static Element createFrame(final ChordDef chord, final Document doc, final Element root,
			final short system, final short inst, final boolean saveUnplayed, final MeasureMetrics measureMetrics,
			final Version version) {
		try {
			short cmper1 = chord.getSuffix();
			// Second key is fretInci * 16 plus the root's 0..11 index; fretInci 2 with root D
			// gives 32 + 5 = 37.
			final short cmper2 = (short) (chord.getFretInci() * 16 + getFretboardIndex(root));

			// Don't attempt to load chord definition if "None" is the suffix.
			if (chord.getSuffix() == 0) cmper1 = chord.isLowercaseRoot() ? (short) -3 : (short) -2;

			final Pdk fx = chord.getFx();
			final Fretboard fb = new Fretboard(fx);
			final FretGroup fg = new FretGroup(fx, version);
			// The group is loaded only if the fretboard loaded, and it uses the same adjusted
			// cmper1 together with the raw fret inci.
			boolean ok = fb.load(cmper1, cmper2);
			if (ok) ok = fg.load(cmper1, chord.getFretInci());
			if (!ok) return null;
			FretStyle ft = null;
			boolean ftOK = false;

			// Caches string counts per fret instrument ID, where -1 means not cached; a failed
			// instrument load caches nothing, so it is retried on the next call and this call
			// returns null below.
			int strings = fretInstStrings.getOrDefault(fg.getFretInstID(), -1);
			if (strings < 0) {
				final FretInstrument fi = new FretInstrument(fx, version);
				ok = fi.load(fg.getFretInstID());
				if (ok) {
					strings = fi.getNoOfStrings();
					fretInstStrings.put(fg.getFretInstID(), strings);
				}
			}

			final int frets = fb.getNumFrets();
			if (strings <= 0 || frets <= 0) return null;
			final Element frame = doc.createElement("frame");
			final Element frameStrings = DomTools.createTextElement(doc, "frame-strings", strings);
			final Element frameFrets = DomTools.createTextElement(doc, "frame-frets", frets);
			frame.appendChild(frameStrings);
			frame.appendChild(frameFrets);

			// First fret is written only when the fretboard shows its number and the number is at
			// least 1; the text and location attributes need the style to load, but the element is
			// appended either way.
			if (fb.isShowNum()) {
				final int first = fb.getFretNum();
				if (first >= 1) {
					final Element firstFret = DomTools.createTextElement(doc, "first-fret", first);
					ft = new FretStyle(fx, version);
					ftOK = ft.load(chord.getFbStyleID());
					if (ftOK) {
						final String firstFretText = first + ft.getFretNumText();
						firstFret.setAttribute("text", firstFretText);
						final boolean firstFretLeft = ft.isFretNumTextLeft(strings);
						firstFret.setAttribute("location", firstFretLeft ? "left" : "right");
					}
					frame.appendChild(firstFret);
				}
			}

			final boolean frameOK = fb.createFrameNotes(frame, strings, saveUnplayed);
			if (!frameOK) return null;

			// Default-y and valign are written only for a positive system with non-zero metrics;
			// otherwise relative-x stays the raw fbPosadd and is not scaled by adjustX.
			double etRelativeX = chord.getFbPosadd();
			if (system > 0 && measureMetrics != null && measureMetrics.isNonZero()) {
				final BaselineFretboards gl = new BaselineFretboards(fx, chord.getChordDefVersion());
				// Vertical position sums the fretboard baseline offset for this system and
				// instrument, the fretboard line offset and the chord line offset.
				double etDefaultY = gl.getTotalOffset(system, inst) + chord.getFbLineadd() + chord.getLineadd();

				etRelativeX *= measureMetrics.getAdjustX();
				etDefaultY = Position.adjustDefaultY(etDefaultY, measureMetrics, true);
				DomTools.addDefaultY(frame, etDefaultY);

				// Add frame vertical justify.
				if (ft == null) {
					// The style is loaded here only if the first-fret branch did not already load
					// it; an earlier failed load is not retried, because ft is no longer null.
					ft = new FretStyle(fx, version);
					ftOK = ft.load(chord.getFbStyleID());
				}

				if (ftOK) {
					final String frameVAlign = ft.getFrameVAlign(frets);
					if (!frameVAlign.isEmpty()) frame.setAttribute("valign", frameVAlign);
				}
			}

			DomTools.addRelativeX(frame, etRelativeX, 6);

			// Add horizontal justify.
			if (chordHAlign == 2 /* DT_CHORD_HALIGN_CENTER */) frame.setAttribute("halign", "center"); else
			if (chordHAlign == 0 /* DT_CHORD_HALIGN_LEFT */) frame.setAttribute("halign", "left");

			return frame;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "Chord createFrame");
		}
	}

	/**
	 * Static value shared by every Chord; a change affects all later createFrame calls until it is
	 * set again.
	 */
	static short getChordHAlign() {
		return chordHAlign;
	}

	static void setChordHAlign(final short chordHAlign) {
		Chord.chordHAlign = chordHAlign;
	}

	/**
	 * Returns the root pitch class 0..11 from the root-step and root-alter text, or 0 when root or
	 * root-step is missing. An unknown step starts from -1 before the alter is added. Examples: C
	 * with alter -1 gives 3 - 1 = 2, and A with alter -1 gives -1, which wraps to 11.
	 */
	static short getFretboardIndex(Element root) {
		try {
			if (root == null) {
				return 0;
			}

			final Element rootStep = DomTools.getFirstOfAll(root, "root-step");
			final Element rootAlter = DomTools.getFirstOfAll(root, "root-alter");
			if (rootStep == null) return 0;
			final String step = DomTools.getText(rootStep);
			short fbIndex = stepToFretboard.getOrDefault(step, (short) -1);
			short alter = 0;
			if (rootAlter != null) {
				alter = DomTools.getShortText(rootAlter);
			}
			fbIndex += alter;

			// Subtract or add 12, until we get a value between [0,11]
			while (fbIndex > 11) fbIndex -= 12;
			while (fbIndex < 0) fbIndex += 12;
			return fbIndex;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "Chord getFretboardIndex");
		}
	}

	/**
	 * Returns a harmony element, or a direction with words when the suffix is not matched and no
	 * frame exists. It returns null when no root can be built, or when the suffix is empty and
	 * nothing was found. Exceptions are wrapped in DoletRuntimeException.
	 */
	static Element createXml(final ChordDef chord, final Document doc, final PartToXml part, final short inst, final int displayStaff,
			final boolean saveUnplayed, final MeasureMetrics measureMetrics, final boolean simplifySpelling,
			final boolean italicizeCapo, final Version version) {
		try {
			// Capo export needs both the local capo flag and a value above zero; the chord is then
			// written as type alternate and may be italic.
			final boolean useCapo = chord.isUseLocalCapo() && chord.getCapoValue() > 0;
			final boolean italicize = italicizeCapo && useCapo;
			// displayStaff is 1-based here, so 2 maps to part staff 1, and 0 or a negative value
			// maps to 0.
			final short partStaff = (short) (displayStaff > 0 ? displayStaff - 1 : 0);
			Element xmlChord = doc.createElement("harmony");
			boolean hidingChord = false;

			// A hidden chord is still exported, marked print-object no.
			if (!part.isShowChords(partStaff) || chord.isHideChord()) {
				xmlChord.setAttribute("print-object", "no");
				hidingChord = true;
			}

			if (useCapo) {
				xmlChord.setAttribute("type", "alternate");
				if (italicize) xmlChord.setAttribute("font-style", "italic");
			}

			final Pdk fx = chord.getFx();
			final Pitch pitch = new Pitch();
			final int saveVersion = part.getParent().getSaveVersion();
			final short chordStyle = part.getParent().getChordStyle();
			Element rootOrNumeral = null;
			boolean useRootNumeral = false;
			boolean useBassNumeral = false;

			// Numerals are used only when the save version is at least 40: style 1 uses numerals
			// for root and bass, styles 2 and 7 for the root only.
			if (saveVersion >= 40) {
				// Chord styles that write the root, and possibly the bass, as numerals.
				switch (chordStyle) {
				case 1:
					useRootNumeral = true;
					useBassNumeral = true;
					break;
				case 2:
				case 7:
					useRootNumeral = true;
					break;
				default:
					break;
				}
			}

			if (useRootNumeral) {
				rootOrNumeral = pitch.createXmlNumeral(doc, chord, part, false);
			} else {
				rootOrNumeral = pitch.createXmlRoot(doc, chord, part, simplifySpelling);
			}
			if (rootOrNumeral == null) return null;
			xmlChord.appendChild(rootOrNumeral);

			Element bassOrNumeral = null;
			// A bass is built only when the alternate bass is shown; a null bass is what later
			// allows the stacked-suffix parsing.
			if (chord.isShowAltBass()) {
				if (useBassNumeral) {
					bassOrNumeral = pitch.createXmlNumeral(doc, chord, part, true);
				} else {
					bassOrNumeral = pitch.createXmlBass(doc, chord, part, simplifySpelling);
				}
			}

			final short systemCmper = part.getParent().getSystemNumber();

			Element frame = null;
			// A frame needs both the chord and the part staff to show fretboards, and no fret
			// font; print-frame yes keeps the frame visible when the chord itself is hidden.
			if (chord.isShowFretboard() && part.isShowFretboards(partStaff)) {
				if (!chord.isUseFretFont()) {
					frame = createFrame(chord, doc, rootOrNumeral, systemCmper, inst, saveUnplayed, measureMetrics, version);
					if (hidingChord) {
						xmlChord.setAttribute("print-frame", "yes");
					}
				}
			}

			final Harmony harmony = new Harmony(fx, part.getVersion());
			final Harmony harmonyStack = new Harmony(fx, part.getVersion());
			boolean harmonyFound = harmony.loadFromFinaleSuffix(chord);
			final String suffixName = harmony.getSuffixName();
			boolean stackingUsed = false;
			String stackRootStep = "";
			int stackRootAlter = 0;

			// Check for stacked chords when the suffix is not recognized: the
			// suffix is split at '/', and a root A..G (upper or lower case) with an
			// optional 'b' or '#' may follow the slash.
			if (!harmonyFound && bassOrNumeral == null) {
				// Example "m/F#sus": stackSuffix1 is "m", F becomes the step, '#' gives alter 1,
				// and "sus" remains for the second harmony. If the character after the slash is
				// not a letter A..G or a..g, the text after the slash is left unchanged.
				final int slashIndex = suffixName.indexOf('/');
				if (slashIndex >= 0) {
					String stackSuffix1 = suffixName.substring(0, slashIndex);
					String stackSuffix2 = suffixName.substring(slashIndex + 1);
					if (!stackSuffix2.isEmpty()) {
						final char stackRootCandidate = stackSuffix2.charAt(0);
						if (stackRootCandidate >= 'A' && stackRootCandidate <= 'G') stackRootStep = Character.toString(stackRootCandidate); else
						if (stackRootCandidate >= 'a' && stackRootCandidate <= 'g') stackRootStep = Character.toString(Character.toUpperCase(stackRootCandidate));
						if (!stackRootStep.isEmpty()) {
							stackSuffix2 = stackSuffix2.substring(1);
							if (!stackSuffix2.isEmpty()) {
								final char accidentalCandidate = stackSuffix2.charAt(0);
								if (accidentalCandidate == 'b') stackRootAlter = -1; else
								if (accidentalCandidate == '#') stackRootAlter = 1;
								if (stackRootAlter != 0) stackSuffix2 = stackSuffix2.substring(1);
							}
						}

						// The first part is loaded before branching, so its result feeds both
						// branches.
						final boolean stackingUsed1 = harmony.loadFromStackedChordWorkaround(stackSuffix1, chord.isLowercaseRoot());
						if (stackSuffix2.isEmpty()) {
							bassOrNumeral = doc.createElement("bass");
							bassOrNumeral.setAttribute("arrangement", "horizontal");
							final Element bassStep = DomTools.createTextElement(doc, "bass-step", stackRootStep);
							bassOrNumeral.appendChild(bassStep);
							if (stackRootAlter != 0) {
								final Element bassAlter = DomTools.createTextElement(doc, "bass-alter", stackRootAlter);
								bassOrNumeral.appendChild(bassAlter);
							}

							// When nothing follows the root (for example "maj7/Eb"), the root
							// becomes a horizontal bass element, and the result depends only on
							// the first part.
							harmonyFound = stackingUsed1;
							stackingUsed = false;
						} else {
							harmonyStack.loadFromFinaleSuffix(chord);
							final boolean stackingUsed2 = harmonyStack.loadFromStackedChordWorkaround(stackSuffix2, chord.isLowercaseRoot());
							// Stacking counts only when both halves load; otherwise harmonyFound
							// is false and the playback fallback is tried next.
							stackingUsed = stackingUsed1 && stackingUsed2;
							harmonyFound = stackingUsed;
						}
					}
				}
			}

			// Fall back to the playback definition of the suffix.
			if (!harmonyFound) harmonyFound = harmony.loadFromFinalePlayback(chord.getSuffix());

			// Set only on the text path and used later as the target for positioning.
			Element words = null;
			if (harmonyFound) {
				harmony.loadXml(xmlChord, false);

				if (stackingUsed) {
					harmonyStack.loadStackedXml(xmlChord, stackRootStep, stackRootAlter);
				} else if (bassOrNumeral != null && !useBassNumeral) {
					// The bass goes before the first degree element; if there is none,
					// insertBefore with a null reference appends it, as the DOM standard
					// specifies.
					final Element ref = DomTools.getFirstChild(xmlChord, "degree");
					xmlChord.insertBefore(bassOrNumeral, ref);
				}

				if (harmony.isLoadedFromPlayback()) {
					DomTools.logError(xmlChord, "Using playback definition for chord suffix \"" + suffixName + "\" in part " + part.getPartID() + ", measure " + part.getMeasureToXml().getMeasureNumberAttribute());
				}
			}

			// With a frame, export a harmony of unknown kind.
			else if (frame != null) {
				// Unknown kind is written only so the frame has a harmony to sit in; any bass
				// follows it.
				harmony.loadUnknownXml(xmlChord);
				if (bassOrNumeral != null) xmlChord.appendChild(bassOrNumeral);
				if (!suffixName.isEmpty()) DomTools.logError(xmlChord, "Unrecognized chord suffix \"" + suffixName + "\" exported as none harmony in part " + part.getPartID() + ", measure " + part.getMeasureToXml().getMeasureNumberAttribute());
			}

			// If there is no chord suffix to lookup, then there is no need to
			// display "N.C."
			else if (suffixName.isEmpty()) {
				// With no suffix text, no harmony found and no frame, nothing is exported.
				return null;
			}

			// If no match, then output as <direction><words> to preserve the
			// visual look better than <harmony> which can incorrectly normalize
			// the look of special chords.
			else {
				// Text is built as root step, alter text, suffix, then "/" with bass step and
				// alter text. For root C with alter -1, suffix "xyz" and bass G, that is C, the
				// alter text, "xyz", then "/G".
				final String chordFontName = Harmony.getChordFont().getFontName();
				final boolean textChordFont = TextFont.contains(chordFontName) || MusicTextFont.contains(chordFontName);
				final StringBuilder chordWords = new StringBuilder();

				if (chord.isShowRoot()) {
					final Element rootStep = DomTools.getFirstOfAll(rootOrNumeral, useRootNumeral ? "numeral-root" : "root-step");
					if (rootStep != null) {
						chordWords.append(DomTools.getText(rootStep));

						final Element rootAlter = DomTools.getFirstOfAll(rootOrNumeral, useRootNumeral ? "numeral-alter" : "root-alter");
						if (rootAlter != null)
							chordWords.append(DomTools.getAlterText(rootAlter));
					}
				}

				if (chord.isShowSuffix()) {
					chordWords.append(suffixName);
				}

				if (bassOrNumeral != null) {
					final Element bassStep = DomTools.getFirstOfAll(bassOrNumeral, useBassNumeral ? "numeral-root" : "bass-step");
					if (bassStep != null) {
						chordWords.append('/');
						chordWords.append(DomTools.getText(bassStep));

						final Element bassAlter = DomTools.getFirstOfAll(bassOrNumeral, useBassNumeral ? "numeral-alter" : "bass-alter");
						if (bassAlter != null)
							chordWords.append(DomTools.getAlterText(bassAlter));
					}
				}

				// The new direction element carries none of the attributes set on the earlier
				// harmony element, and the frame is not attached later, because only a harmony
				// receives it.
				xmlChord = doc.createElement("direction");
				final Element directionType = doc.createElement("direction-type");
				DomTools.logError(directionType, "Unrecognized chord suffix \"" + suffixName + "\" exported as text in part " + part.getPartID() + ", measure " + part.getMeasureToXml().getMeasureNumberAttribute());

				words = DomTools.createTextElement(doc, "words", chordWords.toString(), true);

				// Font, italic and justify attributes are skipped when saving to version 1.0.
				if (!part.getParent().isSaveToVersion10()) {
					if (textChordFont) Harmony.addXmlFont(words);
					else DomTools.setTextAttribute(words, "font-family", Harmony.getChordFont().getFontName(), false);
					if (italicize) words.setAttribute("font-style", "italic");
					if (part.getParent().getChordHAlign() == 2 /* HorizontalJustify.center */) words.setAttribute("justify", "center");
				}

				directionType.appendChild(words);
				xmlChord.appendChild(directionType);
			}

			// Decides whether positions and the numeral bass go on the harmony element or on the
			// words.
			final boolean usingHarmony = xmlChord.getTagName().equals("harmony");

			// posadd is reduced by 12 to get the horizontal position.
			double etRelativeX = chord.getPosadd() - 12;
			// Default-y is written only with non-zero metrics; relative-x is scaled by adjustX
			// only in that case as well.
			if (measureMetrics != null && measureMetrics.isNonZero()) {
				final ChordBaseline cl = new ChordBaseline(fx, chord.getChordDefVersion());
				// Vertical position sums the chord baseline offset for this system and instrument
				// and the chord line offset.
				double etDefaultY = cl.getTotalOffset(systemCmper, inst) + chord.getLineadd();

				etRelativeX *= measureMetrics.getAdjustX();
				etDefaultY = Position.adjustDefaultY(etDefaultY, measureMetrics, true);
				if (usingHarmony) DomTools.addDefaultY(xmlChord, etDefaultY); else DomTools.addDefaultY(words, etDefaultY);
			}

			if (usingHarmony) DomTools.addRelativeX(xmlChord, etRelativeX, 24); else DomTools.addRelativeX(words, etRelativeX, 24);

			// A numeral bass is appended after the other children and followed by its own kind
			// element, minor when the bass is lowercase and otherwise major; the text path never
			// gets it.
			if (useBassNumeral && bassOrNumeral != null && usingHarmony) {
				xmlChord.appendChild(bassOrNumeral);

				final String bassKind = chord.isLowercaseBass() ? "minor" : "major";
				final Element xmlBassKind = DomTools.createTextElement(doc, "kind", bassKind);
				// Empty text attribute on this kind element.
				xmlBassKind.setAttribute("text", "");
				xmlChord.appendChild(xmlBassKind);

				final String arrangement = chord.getAltBassArrangement();
				if (!arrangement.isEmpty()) {
					xmlChord.setAttribute("arrangement", arrangement);
				}
			}

			// Frame comes after any numeral bass and kind, as the last child before the staff.
			if (frame != null && usingHarmony) xmlChord.appendChild(frame);

			// Font sizes are scaled by adjustY only when the chord font is not absolute.
			if (measureMetrics != null && measureMetrics.isUseAdjustY() && !Harmony.getChordFont().isAbsolute()) {
				DomTools.scaleFontSize(xmlChord, measureMetrics.getAdjustY());
			}

			DomTools.appendStaff(xmlChord, displayStaff);
			return xmlChord;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "Chord createXml");
		}
	}

	/**
	 * Clears only the string-count cache; chordHAlign keeps its last value.
	 */
	static void resetStatics() {
		fretInstStrings.clear();
	}
}
