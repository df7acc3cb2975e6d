/*
 * Holds the state of one part of a score while it is turned into MusicXML DOM nodes. It builds the
 * score-part with its score-instrument, midi-instrument and midi-device children, and the
 * per-staff attributes (clefs, staff-details, measure-style). It also builds the direction,
 * notations and harmony elements for each measure item, such as smart shapes, expressions, text
 * repeats, chords, graphics and tempos. initializeXml needs the part number, document and staff
 * specs set first; per-measure calls such as switchStaffStyle, loadClef and loadItem then share
 * the current measure, clefs, transposition, shape numbering and last tempo. After the measures
 * are written, convertDurations, optimizeVoices, pruneInstruments and cleanupInitialTempo rewrite
 * the finished part in place.
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.imageio.IIOImage;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.SmuflFont;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Converts a score part into XML.
 * <p>
 * Converts one part to MusicXML.
 * <p>
 * Used by the finale to xml conversion
 * <p>
 * Holds the state for one part while writing its score-part instruments and its tempo and
 * text-repeat directions. The instrument tables and the last-tempo position carry over between
 * calls.
 * <p>
 * Builds the direction, harmony and notations elements for one part's smart shapes and chords into
 * doc. Every element-creating call assumes doc is already set.
 */
final class PartToXml {
	/**
	 * Number of shape numbers each slur, line, wedge and octave-shift table can hand out at once;
	 * the two bend tables are built with 32 instead.
	 */
	private static final int SHAPE_LEVELS = 16;

	////////////////////////////////////////////////
	// Part fields
	////////////////////////////////////////////////

	/** Program and library version */
	private final Version version;

	/**
	 * Position in the part-list; setNumber also derives partID from it, so number 3 gives "P3".
	 */
	private short			number				= 0;					// part # (order in part-list)
	/**
	 * Used as the id of both score-part and part, and as the prefix of every instrument id, as in
	 * "P3-I5".
	 */
	private String			partID				= "";
	/** First slot of the part */
	private short			startSlot			= 0;					// raw part slot
	private short			startStaff			= 0;					// index into <staves> representing top staff in part
	/** Number of staves in the part */
	private final short		staves;

	/** External parent */
	private final FinaleToXml	parent;

	/** Number of layers; the index after the last layer holds the expression entry */
	private final int MAX_LAYERS;
	/**
	 * Room for two voice numbers per layer on each staff, so 2 staves with 4 layers give 16;
	 * voicesUsed gets one extra slot because voice 0 is not used. The layer count is read once
	 * from fx, and loops that also cover the expression slot run up to the layer count inclusive.
	 */
	private final int MAX_VOICES;

	/** Total number of instruments found in the part */
	private short			instrumentCount		= 1;				// count of instruments
	/**
	 * Measures count from 1, so finaleMeasure 1 means the first measure of the score.
	 */
	// tracks in which measure elements are located
	private short			finaleMeasure		= 0;

	// object to handle this part’s measures
	private MeasureToXml	measureToXml		= null;

	/**
	 * optimizeVoices does nothing when this is negative and, when it is 0, only writes a
	 * maxVoice=1 instruction for a one-staff part in a multi-part score.
	 */
	private int				voices				= 0;                    // used to generate voice #s; private within part
	/**
	 * Recomputed by setOctave whenever the key or transposition changes; it stays 4 unless a
	 * non-chromatic key transposition moves the tonic step out of the range 0 to 6.
	 */
	private int				octave				= 4;
	/**
	 * Taken from staff 0 in setStaffSpec and passed to the transposition key lookups in setKey and
	 * setTranspose.
	 */
	private boolean			floatKeys			= false;
	/**
	 * Taken from staff 0 in setStaffSpec; when true, nonDisplayTimeSigDuration reads the staff's
	 * own measure record, which overrides the measure spec.
	 */
	private boolean			floatTime			= false;
	/**
	 * Set by setClefFromStaff; while false, loadClef ignores the clef changes held in Gfhold and
	 * compares the staff's fixed clef instead.
	 */
	private boolean			clefCanChange		= true;					// false if no true clef changes in part
	/**
	 * When true, initializePre2003TabStringTuning lowers every string pitch by 12 semitones.
	 */
	private boolean			octaveUp			= false;				// true to use an octave shift
	/** pre-2003 tablature: no default-y and no relative-y positioning */
	private boolean 		pre2003Tab			= false;				// true if guitar tablature found, and prior to Finale2003
	/** Some kind of instrument sound reference found in this part */
	private boolean			instrumentSoundFound = false;

	// tracks last clef loaded
	private Clef			lastClefLoaded		= null;					// prevents repeat clef changes

	/**
	 * Indexed by staff within the part; consolidateItems folds all of them into index 0 for
	 * pre-2003 tablature.
	 */
	private MeasureItems[]	measureItems		= null;					// per staff
	/**
	 * Indexed [staff][layer], the reverse of layerVisible and the export arrays, which are
	 * [layer][staff].
	 */
	private MeasureItems[][] layerMeasureItems	= null;					// per staff and layer
	/**
	 * getStemming turns on metrics use for save version 40 or later, or when transposed display is
	 * on.
	 */
	private Stemming		stemming			= null;					// Stemming settings for the part, created on first use

	private double			systemScalingFactor	= 1.0;					// 1.0 means 100%, 0.5 means 50%
	/**
	 * setSystemCount also rebuilds staffInSystem, so the two stay in step.
	 */
	private int				systemCount			= 0;
	// true for a percussion staff
	/** Part holds a percussion staff */
	private boolean			percussionStaff		= false;				// true if percussion staff
	/**
	 * Set from the staff style; the shape note tables themselves are loaded per staff into
	 * shapeNotes.
	 */
	private boolean			shapeNoteStaff		= false;				// true if shape note staff
	/**
	 * Set by initializeFromStaffStyle only for a non-percussion tab staff that has a fret
	 * instrument; createStaffDetails writes strings, tunings and capo for this staff.
	 */
	private short			tabStaff			= -1;					// index in part of Tab staff, -1 if none
	/**
	 * Written as the capo element of staff-details only when greater than 0.
	 */
	private short			capo				= 0;
	private short			lowestFret			= 0;
	/**
	 * When true, createStaffDetails marks staff-details with show-frets="letters".
	 */
	private boolean			useTabLetters		= false;				// tab letters vs numbers preference
	/**
	 * Becomes false only when every staff hides its time signature, as counted in
	 * initializeFromStaffStyle.
	 */
	private boolean			showTime			= true;					// time signature as measure attribute
	/**
	 * Becomes false only when every staff hides its key signature or shows accidentals without
	 * one.
	 */
	private boolean			showKey				= true;					// key signature attribute
	/**
	 * Copied from the most recently loaded staff style, whichever staff that was.
	 */
	private boolean			ignoreKey			= false;

	/**
	 * Set and read by callers; nothing in this class changes it.
	 */
	private String			xmlMeasure			= "";					// XML string representing current measure

	/**
	 * Default fonts from the parent; initializeFromStaffStyle picks one per staff unless the staff
	 * names its own notehead font.
	 */
	private final String	defaultNoteheadFont;
	private final String	defaultPercussionFont;
	private final String	defaultTabFont;
	private final String	defaultAcciFont;
	/**
	 * Global switch that isShowFretboards ANDs with each staff's own setting.
	 */
	private final boolean	showAllFretboards;

	/**
	 * Last name display written for the part; switchStaffStyle compares a staff's new display with
	 * it and replaces it once a change is printed.
	 */
	private Element			partNameDisplay		= null;
	private Element			partAbbreviationDisplay = null;

	/**
	 * Set when createMeasureStyle writes except-voice elements, so optimizeVoices knows to
	 * renumber or drop them.
	 */
	private boolean			exceptVoicesUsed	= false;

	/** Document holding part data */
	// document under construction
	private Document		doc					= null;
	// part to be appended to doc
	private Element			part				= null;
	/** Part element */
	private Element			scorePart			= null;
	/**
	 * Live list from getElementsByTagName, so measures appended to part later still appear;
	 * getMeasure needs initializeXml or setPart to have filled it.
	 */
	private NodeList		measures			= null;

	////////////////////////////////////////////////
	// Part caches
	////////////////////////////////////////////////

	private final KeyTime			keyTime;							// Finale time and key signature info

	/**
	 * Rebuilt from each staff style by initializeFromStaffStyle and then read for key and octave
	 * work; setClefFromStaff uses a separate instance so this one is left as it was.
	 */
	private Transpose transpose = null;

	/**
	 * The element holding the part's instrument count; pruneInstruments rewrites or removes it.
	 */
	private Element				instruments			= null;
	/**
	 * Read from the tab staff's fret instrument; stays 0 in pre-2003 tablature.
	 */
	private short				frets				= 0;						// number of frets on guitar, bass, etc.
	/**
	 * In pre-2003 tablature this equals the number of staves, one staff per string.
	 */
	private short 				strings				= 0;						// number of strings on guitar, bass, etc.
	/**
	 * True when the fret instrument has any low or high diatonic steps.
	 */
	private boolean				diatonicFrets		= false;
	private short[]				stringTuning		= null;
	/**
	 * Percussion entries keyed by MIDI note, filled on demand by createPercInstrumentFromMidi.
	 */
	private Map<Integer, Percussion> percussionByMidi = null;
	/** Percussion instruments by type for percussion parts */
	private Map<Integer, Percussion> percussionByType = null;

	/**
	 * Running counter for percussion instrument numbers. Both initializePercussion and
	 * createPercInstrumentFromType continue it, so their numbers never repeat.
	 */
	private int lastPercInstrumentNumber = 0;

	/** MIDI info from first instrument for percussion parts */
	private int				percMidiChannel		= 0;
	private int				percMidiXmlBank		= 0;
	private int				percMidiXmlPatch	= 0;
	/**
	 * Percussion instruments get midi-instrument elements only when this is 0 or more.
	 */
	private short 			percMidiVirtChannel	= 0;
	/** Instrument definition of the first instrument for percussion parts */
	private InstDefinition	percOc				= null;

	/**
	 * Ids referenced by note instrument elements; pruneInstruments keeps the score instruments
	 * named here.
	 */
	private final Set<String> xmlInstruments		= new HashSet<String>();

	// smallest duration found in the part
	private int				smallestDuration	= 512;
	// least common multiple of the tuplet factors
	// found
	private int				multiplier			= 1;

	/**
	 * Set by callers when any offset is written; convertDurations may then refine the base to 128
	 * so small offsets do not round to 0.
	 */
	private boolean			anyOffset			= false;
	/**
	 * convertDurations leaves durations as written when this falls below 128.
	 */
	private int				smallestTempoOffset	= 1024;
	// fields for tracking tempo and swing markings
	// last specified tempo
	/** Last tempo assigned to avoid duplicates */
	private String			lastTempo			= "";
	// measure of last specified tempo
	private short			lastTempoMeasure	= 0;
	/**
	 * Set from item edus and never stored negative.
	 */
	// edu position of last specified tempo
	private int				lastTempoEdu		= 0;
	/**
	 * Set once the first measure at the first edu has swing, and never cleared here.
	 */
	// swing at first measure and first edu?
	private boolean			anyInitialSwing		= false;

	////////////////////////////////////////////////
	// Staff data - indexed by staff in Part
	////////////////////////////////////////////////

	/** Shared copies of staff definitions and instruments */
	private final StaffSpec[]		staffSpecs;
	/**
	 * Null for a staff when writing the score view (current part id 0) or when no voicing
	 * definition loads.
	 */
	private final VoicingDef[]		voicingDefs;
	/**
	 * Indexed by 0-based staff.
	 */
	// [s] tracked clef for each staff
	private final Clef[]			clefs;					// current clef

	private final boolean[]			voicesUsed;				// indexed by voice# (voice 0 not used, though)

	/**
	 * Tracks active octave shifts per staff between loadOctaveShift's activate at a shape start
	 * and its bound at the stop; getOctaveAdd reads it for pitch output.
	 */
	private final OctaveAdd octaveAdd;

	/**
	 * Instrument id per [layer][staff], filled by loadScoreInstruments; a layer that shares an
	 * output definition with an earlier one gets the same id.
	 */
	private final String[][]	layerInstruments;
	/**
	 * Indexed by displayStaff - 1, with index 0 also serving displayStaff 0.
	 */
	// per staff: instrument ID for expression sounds, or null
	private final String[]		expressionInstruments;

	/**
	 * Both are recomputed whenever a clef is set; the line pitch is the step pitch moved by
	 * lineOffset.
	 */
	private final Pitch[]		staffStepPitch;
	private final Pitch[]		staffLinePitch;

	private final int[]			globalDistance;
	private final int[]			systemDistance;

	/**
	 * One set per staff, created in the constructor so getLyricsUsed never returns null for a
	 * valid staff.
	 */
	private final ArrayList<HashSet<String>>		lyricsUsed;
	private final Element[]							firstVerseNote;
	private final Element[]							firstChorusNote;
	private final Element[]							firstSectionNote;

	/**
	 * Current per-staff visibility; the old copies are written by setStaffVisible only while
	 * backupStaffVisible is on.
	 */
	private final boolean[]				staffVisible;
	private final boolean[]				oldStaffVisible;
	/**
	 * Cleared as soon as a staff is hidden; createStaffDetails and switchStaffStyle only write
	 * hide or show changes for staves still marked always visible.
	 */
	private final boolean[]				staffAlwaysVisible;
	private final boolean[]				oldStaffAlwaysVisible;
	/**
	 * Per-staff scale percent, 100 until set.
	 */
	private final int[]					staffPercent;
	private final short[]				staffOnlyPercent;				// staff-only scaling percent
	/**
	 * Null until setSystemCount; isStaffInSystem answers true while it is null.
	 */
	private boolean[][]					staffInSystem = null;
	/**
	 * While true, setStaffVisible saves the previous visibility before each change.
	 */
	private boolean						backupStaffVisible = false;

	/**
	 * Percent of the default line spacing: 1536 spacing gives 100 and 768 gives 50. Filled by
	 * computeStaffLinesAndOffsets, 100 until then.
	 */
	private final double[]				tenthsScale;
	/**
	 * Extra height above and below a default five-line staff, in EFIX divided by 64; read through
	 * getTopExtra and getBottomExtra, which scale by staffOnlyPercent.
	 */
	private final double[]				topExtra;
	private final double[]				bottomExtra;

	/**
	 * Per-staff display flags, all true until initializeWhatShows reads the staff spec.
	 */
	private final boolean[]				showStems;
	private final boolean[]				showBeams;
	private final boolean[]				showDots;
	private final boolean[]				showRests;
	private final boolean[]				showTies;
	private final boolean[]				showTuplets;
	/**
	 * True from the constructor until initializeWhatShows reads the staff spec.
	 */
	private final boolean[]				blankMeasure;
	/**
	 * Copied from the staff spec's stem direction settings.
	 */
	private final boolean[]				stemsAlwaysUp;		// stem settings from Finale
	private final boolean[]				stemsAlwaysDown;
	// per staff: show measure expressions
	private final boolean[]				showMeasureExpressions;
	/** Per staff: whether text repeats are shown */
	private final boolean[]				showTextRepeats;
	private final boolean[]				showChords;
	private final boolean[]				showFretboards;
	private final boolean[]				showLyrics;
	// [s] show clefs in this part
	private final boolean[]				showClefs;
	private final boolean[]				colorNoteheads;
	/**
	 * Alternate notation code per staff; createMeasureStyle maps 1 to 4 to slash and
	 * measure-repeat styles, and defaultPrintObject treats 0, 5 and 6 as plain notation.
	 */
	private final short[]				alternateNotation;
	/**
	 * The one layer that the alternate notation applies to; initializeFromStaffStyle gives it the
	 * alternate export settings.
	 */
	private final short[]				alternateLayer;
	/**
	 * When true, other layers stay visible and slash styles list except-voice elements for them.
	 */
	private final boolean[]				alternateShowOtherNotes;

	private final String[]				noteheadFont;
	private final String[]				accidentalFont;
	/**
	 * Tag name of the open measure-style child per staff, empty when none, so the next style
	 * change can write a matching stop.
	 */
	private final String[]				measureStyle;
	/**
	 * Line count per staff; 5 for a plain staff.
	 */
	private final short[]				staffLines;
	/**
	 * Equals (secondLine + 3) * -2, which is 0 for a standard staff.
	 */
	private final short[]				lineOffset;
	/**
	 * Holds either kind of shape note data; shapeNotesLoaded says whether the staff's entry
	 * loaded.
	 */
	private final ShapeNotesData[]		shapeNotes;
	private final boolean[]				shapeNotesLoaded;

	/**
	 * All layer arrays here are [layer][staff], filled by initializeFromStaffStyle.
	 */
	private final boolean[][]			layerVisible;
	private final boolean[][]			exportArticulations;
	private final boolean[][]			exportExpressions;
	private final boolean[][]			exportLyrics;

	private final boolean[][]			exportSmartShapes;
	/**
	 * Next measure where a staff style changes; 1 means there are no further changes.
	 */
	private final short[]			styleChangeMeasure;
	private final int[]				styleChangeEdu;

	private final Map<String,Boolean>	lastHyphen;					// avoid leading/double hyphens

	/**
	 * Count of extender ends per entry number, raised by addEndExtendEntry.
	 */
	private final Map<Integer,Integer>		endExtendEntries;			// memoize #s after extender ended

	/**
	 * Slurs are numbered per shape so that start and stop elements share a number; clearShapes
	 * drops the ones that end in a measure.
	 */
	private final SlurOutputShapes slurs;

	/**
	 * Note-attached shape tables, looked up by tag through getNoteheadShapeTable.
	 */
	private final NoteOutputShapes glissandos;
	private final NoteOutputShapes slides;

	private final NoteOutputShapes hammerOns;
	private final NoteOutputShapes pullOffs;

	/**
	 * Measure-attached line tables; each loader asks its table for the number level of a shape and
	 * clears pending ids afterwards.
	 */
	private final OutputShapes wedges;
	private final OutputShapes brackets;
	private final OutputShapes dashes;
	private final OutputShapes octaveShifts;
	private final OutputShapes wavyLines;

	/**
	 * Built with 32 levels rather than SHAPE_LEVELS.
	 */
	private final NoteOutputShapes guitarBends;
	private final NoteOutputShapes bendHats;

	/** Pdk table object */
	// file accessor
	private final Pdk				fx;

	/**
	 * Indexed by MIDI note mod 12; sharps are spelled as the step below with alter 1 from the
	 * matching table.
	 */
	static final String [] MIDI_STRING_STEP = { "C","C","D","D","E","F","F","G","G","A","A","B" };
	static final int [] MIDI_STRING_ALTER = { 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0 };

	/**
	 * Sizes every per-staff and per-layer array, fills display defaults and builds the shape
	 * tables. Nothing about individual staves is read here beyond the layer count, which is why
	 * staff data arrives later through setStaffSpec.
	 */
	PartToXml(Pdk fx, short staves, FinaleToXml parent)
	{
		this.fx = fx;
		this.staves = staves;
		this.parent = parent;
		// Read first because KeyTime, Clef and every shape table are built with it.
		version = parent.getVersion();

		// Must come before the arrays sized by the layer count.
		MAX_LAYERS = fx.getMaxLayers();
		MAX_VOICES = staves * MAX_LAYERS * 2;

		clefs = new Clef[staves];
		staffSpecs = new StaffSpec[staves];
		voicingDefs = new VoicingDef[staves];
		measureItems = new MeasureItems[staves];
		layerMeasureItems = new MeasureItems[staves][MAX_LAYERS];
		octaveAdd = new OctaveAdd(staves);
		layerInstruments = new String[MAX_LAYERS][staves];
		expressionInstruments = new String[staves];
		staffStepPitch = new Pitch[staves];
		staffLinePitch = new Pitch[staves];
		globalDistance = new int[staves];
		systemDistance = new int[staves];
		lyricsUsed = new ArrayList<HashSet<String>>();
		firstVerseNote = new Element[staves];
		firstChorusNote = new Element[staves];
		firstSectionNote = new Element[staves];

		staffVisible = new boolean[staves];
		oldStaffVisible = new boolean[staves];
		staffAlwaysVisible = new boolean[staves];
		oldStaffAlwaysVisible = new boolean[staves];
		staffPercent = new int[staves];
		staffOnlyPercent = new short[staves];
		// Staves start visible, always visible and at 100 percent.
		Arrays.fill(staffVisible, true);
		Arrays.fill(oldStaffVisible, true);
		Arrays.fill(staffAlwaysVisible, true);
		Arrays.fill(oldStaffAlwaysVisible, true);
		Arrays.fill(staffPercent, 100);
		Arrays.fill(staffOnlyPercent, (short) 100);

		showStems = new boolean[staves];
		showBeams = new boolean[staves];
		showDots = new boolean[staves];
		showRests = new boolean[staves];
		showTies = new boolean[staves];
		showTuplets = new boolean[staves];
		showChords = new boolean[staves];
		showFretboards = new boolean[staves];
		showLyrics = new boolean[staves];
		showClefs = new boolean[staves];
		colorNoteheads = new boolean[staves];
		blankMeasure = new boolean[staves];
		stemsAlwaysUp = new boolean[staves];
		stemsAlwaysDown = new boolean[staves];
		showMeasureExpressions = new boolean[staves];
		showTextRepeats = new boolean[staves];
		alternateNotation = new short[staves];
		alternateLayer = new short[staves];
		alternateShowOtherNotes = new boolean[staves];
		noteheadFont = new String[staves];
		accidentalFont = new String[staves];
		measureStyle = new String[staves];
		staffLines = new short[staves];
		lineOffset = new short[staves];
		shapeNotes = new ShapeNotesData[staves];
		shapeNotesLoaded = new boolean[staves];

		layerVisible = new boolean[MAX_LAYERS][staves];
		exportArticulations = new boolean[MAX_LAYERS][staves];
		exportExpressions = new boolean[MAX_LAYERS][staves];
		exportLyrics = new boolean[MAX_LAYERS][staves];
		exportSmartShapes = new boolean[MAX_LAYERS][staves];

		styleChangeMeasure = new short[staves];
		styleChangeEdu = new int[staves];
		tenthsScale = new double[staves];
		topExtra = new double[staves];
		bottomExtra = new double[staves];

		keyTime = new KeyTime(this.fx, version);
		transpose = new Transpose(this.fx, parent.isDisplayTransposed(), parent.isRetainOctaveTranspositions());
		percussionByMidi = new HashMap<Integer, Percussion>();
		percussionByType = new HashMap<Integer, Percussion>();
		voicesUsed = new boolean[MAX_VOICES + 1];

		// One Clef and one empty lyric set per staff, so getClef and getLyricsUsed never return
		// null for a valid index.
		for (short s = 0; s < staves; s++) {
			clefs[s] = new Clef(fx, version);
			lyricsUsed.add(new HashSet<String>());
		}

		lastHyphen = new HashMap<String, Boolean>();
		endExtendEntries = new HashMap<Integer, Integer>();

		// Slur and note tables pass true as the third argument, and the basic line tables pass
		// false.
		slurs = new SlurOutputShapes(fx, SHAPE_LEVELS, true, version);
		glissandos = new NoteOutputShapes(fx, SHAPE_LEVELS, true, version);
		slides = new NoteOutputShapes(fx, SHAPE_LEVELS, true, version);
		hammerOns = new NoteOutputShapes(fx, SHAPE_LEVELS, true, version);
		pullOffs = new NoteOutputShapes(fx, SHAPE_LEVELS, true, version);
		wedges = new BasicOutputShapes(fx, SHAPE_LEVELS, false, version);
		brackets = new BasicOutputShapes(fx, SHAPE_LEVELS, false, version);
		dashes = new BasicOutputShapes(fx, SHAPE_LEVELS, false, version);
		octaveShifts = new BasicOutputShapes(fx, SHAPE_LEVELS, false, version);
		wavyLines = new BasicOutputShapes(fx, SHAPE_LEVELS, false, version);
		bendHats = new NoteOutputShapes(fx, 32, true, version);
		guitarBends = new NoteOutputShapes(fx, 32, true, version);

		// Every show flag starts true until initializeWhatShows overwrites it from the staff spec.
		Arrays.fill(showStems, true);
		Arrays.fill(showBeams, true);
		Arrays.fill(showDots, true);
		Arrays.fill(showRests, true);
		Arrays.fill(showTies, true);
		Arrays.fill(showTuplets, true);
		Arrays.fill(showChords, true);
		Arrays.fill(showFretboards, true);
		Arrays.fill(showLyrics, true);
		Arrays.fill(showClefs, true);
		Arrays.fill(showMeasureExpressions, true);
		Arrays.fill(showTextRepeats, true);
		Arrays.fill(blankMeasure, true);
		// Empty fonts and style names mean none has been chosen yet.
		Arrays.fill(noteheadFont, "");
		Arrays.fill(accidentalFont, "");
		Arrays.fill(measureStyle, "");
		// 100 stands for the default line spacing until computeStaffLinesAndOffsets runs.
		Arrays.fill(tenthsScale, 100.0);

		// Default fonts and the fretboard switch are read once from the parent.
		defaultNoteheadFont = parent.getNoteheadFontName();
		defaultPercussionFont = parent.getPercussionFontName();
		defaultTabFont = parent.getTabFontName();
		defaultAcciFont = parent.getAcciFontName();
		showAllFretboards = parent.isShowFretboards();
	}

	////////////////////////////////////////////////
	// Accessors
	////////////////////////////////////////////////

	Version getVersion(){return version;}
	MeasureItems getMeasureItems(int staffCount){return measureItems[staffCount];}
	void setMeasureItems(int staffCount, MeasureItems items){measureItems[staffCount] = items;}
	MeasureItems getLayerMeasureItems(int staffCount, int entryLayer){return layerMeasureItems[staffCount][entryLayer];}
	void setLayerMeasureItems(int staffCount, int entryLayer, MeasureItems items){layerMeasureItems[staffCount][entryLayer] = items;}
	boolean isLayerVisible(int entryLayer, int staffCount){return layerVisible[entryLayer][staffCount];}
	boolean isExportArticulations(int entryLayer, int staffCount){return exportArticulations[entryLayer][staffCount];}
	boolean isExportExpressions(int entryLayer, int staffCount){return exportExpressions[entryLayer][staffCount];}
	boolean isExportLyrics(int entryLayer, int staffCount){return exportLyrics[entryLayer][staffCount];}
	boolean isExportSmartShapes(int entryLayer, int staffCount){return exportSmartShapes[entryLayer][staffCount];}

	boolean isIgnoreKey(){return ignoreKey;}

	Map<String, Boolean> getLastHyphen(){return lastHyphen;}  // created empty in constructor
	Set<String> getLyricsUsed(int staffCount){return lyricsUsed.get(staffCount);}  // created empty in constructor
	Element getFirstVerseNote(int staffCount){return firstVerseNote[staffCount];}
	void setFirstVerseNote(int staffCount, Element element){firstVerseNote[staffCount] = element;}
	Element getFirstChorusNote(int staffCount){return firstChorusNote[staffCount];}
	void setFirstChorusNote(int staffCount, Element element){firstChorusNote[staffCount] = element;}
	Element getFirstSectionNote(int staffCount){return firstSectionNote[staffCount];}
	void setFirstSectionNote(int staffCount, Element element){firstSectionNote[staffCount] = element;}

	short getNumber(){return number;}
	/**
	 * Keeps partID in step with the number.
	 */
	void setNumber(short partNumber){number = partNumber; partID = "P" + partNumber;}
	String getPartID(){return partID;}
	int getOctave(){return octave;}

	FinaleToXml getParent(){return parent;}

	boolean isPercussionStaff(){return percussionStaff;}
	short getTabStaff(){return tabStaff;}
	short getCapo(){return capo;}
	short getLowestFret(){return lowestFret;}

	boolean isShowTime(){return showTime;}
	boolean isShowKey(){return showKey;}

	short getStartSlot(){return startSlot;}
	void setStartSlot(short r){startSlot = r;}

	short getStartStaff(){return startStaff;}
	void setStartStaff(short r){startStaff = r;}

	short getStaves(){return staves;}

	/**
	 * Created on the first call and kept; later calls return the same object.
	 */
	Stemming getStemming()
	{
		if (stemming == null) {
			stemming = new Stemming(fx, this, version);

			if (parent.getSaveVersion() >= 40 || parent.isDisplayTransposed())
				stemming.setUseMetrics(true);
		}

		return stemming;
	}

	/**
	 * stringTuning stays null until a string tuning initializer runs, so call this only after
	 * initializeFromStaffStyle has found a tab staff.
	 */
	short getStringTuning(int staffCount){return stringTuning[staffCount];}
	short getStrings(){return strings;}
	short getFrets(){return frets;}

	String getNoteheadFont(int staffCount){return noteheadFont[staffCount];}
	String getAccidentalFont(int staffCount){return accidentalFont[staffCount];}

	boolean isFloatKeys(){return floatKeys;}
	boolean isFloatTime(){return floatTime;}

	short getInstrumentCount(){return instrumentCount;}
	short getFinaleMeasure(){return finaleMeasure;}
	void setFinaleMeasure(short mm){finaleMeasure = mm;}

	MeasureToXml getMeasureToXml(){return measureToXml;}
	void setMeasureToXml(MeasureToXml measure){measureToXml = measure;}

	/**
	 * Returns the octave count that loadOctaveShift activated for that staff and position.
	 */
	int getOctaveAdd(int staffCount, int measureCount, int staffEduPosition)
	{
		return octaveAdd.getAdd(staffCount, measureCount, staffEduPosition);
	}

	short getStyleChangeMeasure(int staffCount) {return styleChangeMeasure[staffCount];}

	int getGlobalDistance(int staffCount){return globalDistance[staffCount];}
	void setGlobalDistance(int staffCount, int distance){globalDistance[staffCount] = distance;}

	int getSystemDistance(int staffCount){return systemDistance[staffCount];}
	void setSystemDistance(int staffCount, int distance){systemDistance[staffCount] = distance;}

	boolean isStaffVisible(int staffCount){return staffVisible[staffCount];}
	/**
	 * Example of the restore rule: with backup on, hiding a staff saves visible and always-visible
	 * as true and clears always-visible; with backup off, showing it again restores always-visible
	 * to true.
	 */
	void setStaffVisible(int index, boolean visible) {
		try {
            // Captured before any change so the restore test below can detect a hide followed by a
            // show.
            boolean oldVisible = staffVisible[index];
            // With backup on, the current values become the old ones that isVisibleChanged later
            // compares against.
            if (backupStaffVisible) {
                this.oldStaffVisible[index] = staffVisible[index];
                this.oldStaffAlwaysVisible[index] = staffAlwaysVisible[index];
            }
            staffVisible[index] = visible;
            // Hiding always clears always-visible.
            if (!visible) {
                staffAlwaysVisible[index] = false;
            } else if (
            		this.oldStaffVisible[index] && 	// was visible
            		!oldVisible &&					// was hidden before this call
            		!backupStaffVisible) {
            	// Restores only when the staff was visible at the last backup, was hidden just
            	// before this call, and backup is off.
            	staffAlwaysVisible[index] = this.oldStaffAlwaysVisible[index];
            }
            return;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setStaffVisible");
        }
	}
	/**
	 * Returns -1 when every staff is hidden; getLastVisibleStaff does the same from the other end.
	 */
	int getFirstVisibleStaff() {
		for (int s = 0; s < staves; ++s) {
			if (staffVisible[s])
				return s;
		}
		return -1;
	}
	int getLastVisibleStaff() {
		for (int s = staves - 1; s >= 0; --s) {
			if (staffVisible[s])
				return s;
		}
		return -1;
	}
	boolean isVisible() {
		for (int s = 0; s < staves; s++) {
			if (staffVisible[s])
				return true;
		}

		return false;
	}
	boolean isBackupStaffVisible() {
		return backupStaffVisible;
	}
	void setBackupStaffVisible(boolean backupStaffVisible) {
		this.backupStaffVisible = backupStaffVisible;
	}
	/**
	 * Compares against the copy saved while backup was on.
	 */
	boolean isVisibleChanged(int staffCount) {
		return this.oldStaffVisible[staffCount] != this.staffVisible[staffCount];
	}

	int getStaffPercent(int staffCount){return staffPercent[staffCount];}
	void setStaffPercent(int staffCount, int percent){staffPercent[staffCount] = percent;}

	short getStaffOnlyPercent(int staffCount){return staffOnlyPercent[staffCount];}
	void setStaffOnlyPercent(int staffCount, short percent){staffOnlyPercent[staffCount] = percent;}

	double getSystemScalingFactor(){return systemScalingFactor;}
	void setSystemScalingFactor(double factor){systemScalingFactor = factor;}

	double getTenthsScale(int staffCount){return tenthsScale[staffCount];}

	int getSystemCount(){return systemCount;}
	/**
	 * Each staff gets count + 1 entries so systems can be indexed directly by number 1 to count,
	 * and every entry starts true.
	 */
	void setSystemCount(int count) {
		try {
            systemCount = count;
            staffInSystem = new boolean[staves][count+1];
            for (int s = 0; s < staves; ++s)
               Arrays.fill(staffInSystem[s], true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setSystemCount");
        }
	}

	/**
	 * Answers true until setSystemCount has built the table.
	 */
	boolean isStaffInSystem(int staffNum, int systemNum){
		if (staffInSystem != null)
			return staffInSystem[staffNum][systemNum];
		return true;
	}
	/**
	 * Ignored until setSystemCount has built the table.
	 */
	void setStaffInSystem(int staff, int systemNum, boolean value){
		if (staffInSystem != null)
			staffInSystem[staff][systemNum] = value;
	}

	/**
	 * Scales the stored value by the staff-only percent; 12.0 at 50 percent gives 6.0.
	 */
	double getTopExtra(int staffCount){return topExtra[staffCount] * staffOnlyPercent[staffCount] / 100.0;}

	// without a stored value, the difference between the scaled and the unscaled staff height
	double getBottomExtra(int staffCount){
		// A stored value is scaled the same way as the top extra.
		if (bottomExtra[staffCount] != 0){
			return bottomExtra[staffCount] * staffOnlyPercent[staffCount] / 100.0;
		} else {
			// 96 equals 6144 / 64, the default staff height in the units of bottomExtra; at 80
			// percent this gives 76.8 - 96 = -19.2.
			double staffEnductionStaffHeight = 96.0 * staffOnlyPercent[staffCount] / 100.0;
			return staffEnductionStaffHeight - 96.0;
		}
	}

	String getLayerInstruments(int layer, int staff){return layerInstruments[layer][staff];}
	String getExpressionInstruments(int staffCount){return expressionInstruments[staffCount];}

	Pitch getStaffLinePitch(int staffCount){return staffLinePitch[staffCount];}
	Pitch getStaffStepPitch(int staffCount){return staffStepPitch[staffCount];}

	String getXmlMeasure(){return xmlMeasure;}
	void setXmlMeasure(String s){xmlMeasure = s;}

	Clef getClef(int staffCount){return clefs[staffCount];}
	boolean isClefCanChange(){return clefCanChange;}

	boolean isOctaveUp(){return octaveUp;}
	void setOctaveUp(boolean b){octaveUp = b;}

	boolean isPre2003Tab(){return pre2003Tab;}
	void setPre2003Tab(boolean b){pre2003Tab = b;}
	boolean isInstrumentSoundFound(){return instrumentSoundFound;}

	short getFinaleClef(int staffCount) {return clefs[staffCount].getFinaleValue();}
	/**
	 * The clef is set first because the step reference comes from it; the line pitch then depends
	 * on the lineOffset that computeStaffLinesAndOffsets stored.
	 */
	void setFinaleClef(int staffCount, short clef) {
		try {
            clefs[staffCount].setFromFinale(clef, false);
            staffStepPitch[staffCount] = clefs[staffCount].staffStepReference();
            staffLinePitch[staffCount] = new Pitch(staffStepPitch[staffCount], lineOffset[staffCount]);
            return;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setFinaleClef");
        }
	}


    /**
     * Same as the two-argument form, but passes transposeClef through to the clef.
     */
    void setFinaleClef(int index, short clef, boolean transposeClef) {
        try {
            clefs[index].setFromFinale(clef, transposeClef);
            staffStepPitch[index] = clefs[index].staffStepReference();
            staffLinePitch[index] = new Pitch(staffStepPitch[index], lineOffset[index]);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setFinaleClef");
        }

    }

    Clef getLastClefLoaded() {
        return lastClefLoaded;
    }

    StaffSpec getStaffSpec(int index) {
        return staffSpecs[index];
    }

    /**
     * Stores the spec, applies its clef, and lets staff 0 decide float keys and times for the
     * whole part.
     */
    void setStaffSpec(int index, StaffSpec staffSpec) {
        try {
            staffSpecs[index] = staffSpec;
            setClefFromStaff(index, true);
            if (index == 0) {
                floatKeys = staffSpec.isFloatKeys();
                floatTime = staffSpec.isFloatTime();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setStaffSpec");
        }
    }

    boolean hasVoicingDef(int index) {
        return voicingDefs[index] != null;
    }

    VoicingDef getVoicingDef(int index) {
        return voicingDefs[index];
    }

    Percussion getPercussionByMidi(int midiIndex) {
        return percussionByMidi.get(midiIndex);
    }

    Percussion getPercussionByType(int percNoteType) {
        return percussionByType.get(percNoteType);
    }

    int getShapeNoteNoteheadChar(int index, short dura, short tcd, int fifths, boolean minorMode) {
        return shapeNotes[index].getNoteheadChar(dura, tcd, fifths, minorMode);
    }

    int getMultiplier() {
        return multiplier;
    }

    int getSmallestDuration() {
        return smallestDuration;
    }

    boolean isAnyOffset() {
        return anyOffset;
    }

    void setAnyOffset(boolean anyOffset) {
        this.anyOffset = anyOffset;
    }

    int getSmallestTempoOffset() {
        return smallestTempoOffset;
    }

    void setSmallestTempoOffset(int smallestTempoOffset) {
        this.smallestTempoOffset = smallestTempoOffset;
    }

    Document getDocument() {
        return doc;
    }

    void setDocument(Document document) {
        this.doc = document;
    }

    Element getMeasure(int i) {
        return (Element)measures.item(i);
    }

    Element getPart() {
        return part;
    }

    void setPart(Element part) {
        this.part = part;
        this.measures = this.part.getElementsByTagName("measure");
    }

    Element getScorePart() {
        return scorePart;
    }

    void setScorePart(Element scorePart) {
        this.scorePart = scorePart;
    }

    Element getInstruments() {
        return instruments;
    }

    void setInstruments(Element instruments) {
        this.instruments = instruments;
    }

    boolean isTransposeChromatic() {
        return transpose.isChromatic();
    }

    short getTransposeChromaticAlter() {
        return transpose.getChromaticAlter();
    }

    short getTransposeChromaticInterval() {
        return transpose.getChromaticInterval();
    }

    int getTransposeChromaticSteps() {
        return transpose.getChromaticSteps();
    }

    short getTransposeInterval() {
        return transpose.getInterval();
    }

    boolean isTransposeKeyOpt() {
        return transpose.isKeyOpt();
    }

    short getTransposeKeyOptInterval() {
        return transpose.getKeyOptInterval();
    }

    short getTransposeKeySig() {
        return transpose.getKeySig();
    }

    boolean isDisplayedTransposeChromatic() {
        return transpose.isDisplayedChromatic();
    }

    short getDisplayedTransposeChromaticAlter() {
        return transpose.getDisplayedChromaticAlter();
    }

    short getDisplayedTransposeChromaticInterval() {
        return transpose.getDisplayedChromaticInterval();
    }

    int getDisplayedTransposeChromaticSteps() {
        return transpose.getDisplayedChromaticSteps();
    }

    short getDisplayedTransposeInterval() {
        return transpose.getDisplayedInterval();
    }

    boolean isDisplayedTransposeKeyOpt() {
        return transpose.isDisplayedKeyOpt();
    }

    short getDisplayedTransposeKeyOptInterval() {
        return transpose.getDisplayedKeyOptInterval();
    }

    short getDisplayedTransposeKeySig() {
        return transpose.getDisplayedKeySig();
    }

    int getVoices() {
        return voices;
    }

    void setVoices(int voices) {
        this.voices = voices;
    }

    boolean isVoicesUsed(int index) {
        return voicesUsed[index];
    }

    void setVoicesUsed(int index, boolean voicesUsed) {
        this.voicesUsed[index] = voicesUsed;
    }

    boolean isShowBeams(int index) {
        return showBeams[index];
    }

    boolean isShowChords(int index) {
        return showChords[index];
    }

    boolean isShowDots(int index) {
        return showDots[index];
    }

    boolean isShowFretboards(int index) {
        return showAllFretboards && showFretboards[index];
    }

    boolean isShowLyrics(int index) {
        return showLyrics[index];
    }

    boolean isShowClefs(int index) {
        return showClefs[index];
    }

    boolean isShowMeasureExpressions(int index) {
        return showMeasureExpressions[index];
    }

    boolean isShowTextRepeats(int index) {
        return showTextRepeats[index];
    }

    boolean isShowRests(int index) {
        return showRests[index];
    }

    boolean isShowStems(int index) {
        return showStems[index];
    }

    boolean isShowTies(int index) {
        return showTies[index];
    }

    boolean isShowTuplets(int index) {
        return showTuplets[index];
    }

    boolean isBlankMeasure(int index) {
        return blankMeasure[index];
    }

    boolean isColorNoteheads(int index) {
        return colorNoteheads[index];
    }

    boolean isStemsAlwaysDown(int index) {
        return stemsAlwaysDown[index];
    }

    boolean isStemsAlwaysUp(int index) {
        return stemsAlwaysUp[index];
    }

    boolean isShapeNotesLoaded(int index) {
        return shapeNotesLoaded[index];
    }

    short getStaffLines(int index) {
        return staffLines[index];
    }

    SlurOutputShapes getSlurs() {
        return slurs;
    }

    /**
     * The part's start staff always maps to index 0; otherwise the staff whose spec cmper matches,
     * or -1. Every staffSpecs entry must be set, since the loop reads each one.
     */
    int getInstStaffIndex(short inst) {
        try {
            if (inst == startStaff) return 0;

            for (int i = 0; i < staves; i++) {
                if (inst == staffSpecs[i].getCmper()) return i;
            }

            return -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml getInstStaffIndex");
        }
    }

    /**
     * Derives line count, line offset, vertical extras and tenths scale for one staff. Three
     * layouts are handled: a plain count of bottom lines, bit masks of line positions below and
     * above, and the default five-line staff.
     */
    private void computeStaffLinesAndOffsets(int index) {
        try {
            short firstLine = 0;
            short secondLine = 0;
            // line space is in EFIX; 1536 is the default spacing between staff lines
            double lineSpace = (double) staffSpecs[index].getLineSpace();
            // For example 1536 gives 100 and 2304 gives 150.
            tenthsScale[index] = (lineSpace * 100.0) / 1536.0;
            // Four gaps of the default 1536 spacing, the height of a default five-line staff.
            int efixStaffHeight = 6144;
            int efixScaledStaffHeight = Position.getEvpuScaledStaffHeight() * 64;

            if (staffSpecs[index].getTopLines() == 0) {
                // all the lines are in the "bottom" piece
                staffLines[index] = staffSpecs[index].getBotLines();
                // Places the second line so that a five-line staff gets -3, as in the plain case,
                // giving lineOffset 0; a one-line staff gets 1.
                secondLine = (short)(2 - staffLines[index]);
                topExtra[index] = 0.0;
                // Height spanned by the lines; three lines at 1536 give 3072, so bottomExtra
                // becomes (3072 - 6144) / 64 = -48.
                double newEfixStaffHeight = (staffLines[index] - 1) * lineSpace;
                // A count of 0 would give a negative height, so it is clamped.
                if (newEfixStaffHeight < 0.0) newEfixStaffHeight = 0.0;
                // a default 5 line staff needs no offset; anything else is measured against a 5 line staff
                if ( staffLines[index] == 5 && (Pdk.almostEquals(lineSpace, 1536.0)) )
                    bottomExtra[index] = 0.0;
                else
                    bottomExtra[index] = (newEfixStaffHeight - efixStaffHeight) / 64.0;
                // 1 and 0 line staves are not scaled
                if( staffLines[index] <= 1 ) tenthsScale[index] = 100.0;
            } else {	 if( staffSpecs[index].isBitMaskLines() ) {
                // each set bit in the bottom and top masks marks a staff line
                short flag = (short)0x8000;
                // Bottom positions run from -15 up to 0 and top positions from 1 up to 10, each
                // tested against one mask bit starting at the sign bit.
                short ref = -15;
                short lines = 0;
                short highestLine = -16;
                short test = staffSpecs[index].getBotLines();
                int firstGap = 0; // gap between first and second staff lines starting from bottom of the staff
                boolean allSameGap = true;
                short lastLine = 0;

                // After the sign bit the flag is set to 0x4000 directly rather than shifted: >>>
                // on the negative short 0x8000 works on the sign-extended int and would narrow
                // back to 0xC000, testing two bits. So position -15 is bit 15, -14 is bit 14, and
                // so on down to position 0 at bit 0.
                for (ref = (short)(-15); ref <= (short)(0); ref++) {
                    if ((test & flag) != 0) {	// !0 means this line is there
                        highestLine = ref;
                        lines++;
                        // The lowest line found sets firstLine, the next sets secondLine and the
                        // gap between them, and every later gap is compared with that first one.
                        if ( lines == 1 ) {
                            firstLine = ref;
                        } else { if ( lines == 2 )	{
                            secondLine = ref;
                            firstGap = (int)ref - (int)lastLine;
                        } else { if ((int)ref - (int)lastLine != firstGap)
                            allSameGap = false;
                        }}
                        lastLine = ref;
                    }
                    if (ref == (short)(-15)) flag = (short)(0x4000); else flag >>>= 1;
                }

                flag = (short)0x8000;
                test = staffSpecs[index].getTopLines();
                // Top mask: position 1 is bit 15 and position 10 is bit 6, with the same sign-bit
                // handling.
                for (ref = (short)1; ref <= 10; ref++) {
                    if ((test & flag) != 0) {	// !0 means this line is there
                        lines++;
                        highestLine = ref;
                        if ( lines == 1 ) {
                            firstLine = ref;
                        } else { if ( lines == 2 )	{
                            secondLine = ref;
                            firstGap = (int)ref - (int)lastLine;
                        } else { if ((int)ref - (int)lastLine != firstGap)
                            allSameGap = false;
                        }}
                        lastLine = ref;
                    }
                    if (ref == (short)(1)) flag = (short)(0x4000); else flag >>>= 1;
                }

                // NOTE: lines can be 0, 1 or >= 2 here
                staffLines[index] = lines;
                // A single line gets a virtual second line one step up so lineOffset stays
                // defined, and the staff is not rescaled.
                if (lines == 1) {
                    secondLine = (short)(firstLine + 1);
                    tenthsScale[index] = 100.0;
                } else {
                    // No lines at all: unscaled, and highestLine is reset so topExtra becomes 0.
                    if (lines == 0) {
                        tenthsScale[index] = 100.0;
                        highestLine = 0;
                    } else {
                        //i.e. 2 or more
                        if (allSameGap) tenthsScale[index] = firstGap * lineSpace * 100.0 / 1536.0;
                    }
                }
                // Evenly spaced lines two positions apart at 1536 spacing have already set
                // tenthsScale to 200. Lines at -4 to 0 with 1536 spacing give topExtra 0 and
                // bottomExtra (-6144 + 6144) / -64 = 0, the same as a default staff; no lines at
                // all give bottomExtra -96.
                topExtra[index] = ((double)highestLine * lineSpace) / 64.0;
                double efixBottom;
                efixBottom = (double)firstLine * lineSpace;
                bottomExtra[index] = (efixBottom + efixStaffHeight) / -64.0;
            } else { // plain 5 line staff
                // Plain five-line staff; extras come only from non-default spacing, so 1920
                // spacing gives (7680 - 6144) / 64 = 24.
                staffLines[index] = 5;
                secondLine = -3;
                topExtra[index] = 0;
                if (Pdk.almostEquals(lineSpace, 1536.0) )
                    bottomExtra[index] = 0;
                else
                {
                    double newEfixStaffHeight = 4 * lineSpace;
                    bottomExtra[index] = (newEfixStaffHeight - efixStaffHeight) / 64.0;
                }
            } }

            // For example secondLine -3 gives 0, -2 gives -2, and 1 gives -8.
            lineOffset[index] = (short)((secondLine + 3) * -2);
            staffLinePitch[index] = new Pitch( staffStepPitch[index], lineOffset[index] );
            // legacy TAB: the first staff takes its line spacing from the separation of the string staves
            if (pre2003Tab) {
                // Only staff 0 is scaled, from the separation between the first and last string
                // staves divided over staves - 1 gaps; every other staff gets tenthsScale 0.
                if( index == 0 ) {
                    short firstIuInci = (short)(startSlot - 1);
                    short lastIuInci = (short)(startSlot + staves - 2);
                    // A one-string part has no separation to measure.
                    if (firstIuInci != lastIuInci) {
                        InstrumentUsed firstIu = new InstrumentUsed(fx);
                        InstrumentUsed lastIu = new InstrumentUsed(fx);
                        boolean iuOk = firstIu.load((short)0, firstIuInci);
                        if (iuOk) {
                            iuOk = lastIu.load((short)0, lastIuInci);
                            if (iuOk) {
                                lineSpace = 64.0 * (firstIu.getSepar() - lastIu.getSepar()) / (staves - 1.0);
                                tenthsScale[index] = (lineSpace * 100.0) / 1536.0;
                            }
                        }
                    }
                } else
                    tenthsScale[index] = 0.0;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml computeStaffLinesAndOffset");
        }
    }

    /**
     * A "set to clef" only stays in force when its clef-based transposition is displayed; then the
     * clef is fixed with transposition and clef changes are blocked. Otherwise clef changes are
     * allowed again, and the clef itself is reset only when called from setStaffSpec.
     */
    private void setClefFromStaff(int index, boolean isStaffSpec) {
        try {
            boolean setToClef = staffSpecs[index].isSetToClef();

            if ( setToClef ) {
                Transpose clefTranspose = new Transpose(fx, parent.isDisplayTransposed(), parent.isRetainOctaveTranspositions());
                clefTranspose.createFromFinale(staffSpecs[index].getTransposition(), staffSpecs[index].getClefs());
                if ( !clefTranspose.isTranspositionDisplayed() ) setToClef = false; // set to another clef and there is no transposition so forget it
            }

            if ( setToClef ) { // this 'set to clef' should stay in force
                setFinaleClef(index, staffSpecs[index].getClefs(), true);
                clefCanChange = false;
            } else {
                if (isStaffSpec) setFinaleClef(index, staffSpecs[index].getClefs(), false);
                clefCanChange = true;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setClefFromStaff");
        }
    }

    /**
     * For pre-2003 tablature, every other staff's measure items and every staff's layer items are
     * copied into staff 0 and cleared at their source; staff 0's own measure items stay where they
     * are.
     */
    void consolidateItems() {
        try {
            if (pre2003Tab) {
                for (int i=0; i<this.staves; i++) {
                    if (i > 0) {
                        measureItems[0].copyFrom(measureItems[i]);
                        measureItems[i].clear();
                    }
                    for (int j=0; j<MAX_LAYERS; j++) {
                        measureItems[0].copyFrom(layerMeasureItems[i][j]);
                        layerMeasureItems[i][j].clear();
                    }
                }
                // Sorted once after all copies so the merged list is in order.
                measureItems[0].sort();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml consolidateItems");
        }
    }

    Node createClef(int index) {
        // legacy TAB: only the first staff gets a TAB clef
        try {
            Node clef = null;
            if (pre2003Tab) {
                if (index != 0) return null;

                clef = doc.createElement("clef");
                Element sign = DomTools.createTextElement(doc, "sign", "TAB");
                int lineVal = strings < 5 ? (int)strings : 5;
                Element line = DomTools.createTextElement(doc, "line", (lineVal < 5) ? lineVal : 5);
                clef.appendChild(sign);
                clef.appendChild(line);
            } else {
                // createXml may return a node that is not an element, so print-object is only set
                // on elements.
                clef = clefs[index].createXml(doc);
                if (clef.getNodeType() == Node.ELEMENT_NODE && !showClefs[index])
                    ((Element) clef).setAttribute("print-object", "no");
            }
            return clef;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml createClef");
        }
    }

    /**
     * Looks up or creates a percussion entry for a MIDI note; a new one also gets its
     * score-instrument, and its midi-instrument when a channel is known. The returned instrument
     * element names that id, which is recorded so pruneInstruments keeps it.
     */
    Element createPercInstrumentFromMidi(short midiIndex) {
        try {
            Percussion perc = percussionByMidi.get((int)midiIndex);
            if ( perc == null ) {
                perc = new Percussion(fx, version, parent.isSmuflPercussionFont());
                perc.createNoMap(midiIndex, scorePart.getAttribute("id"));
                percussionByMidi.put((int)perc.getMidiIndex(), perc);
                loadPercScoreInstrument(perc);
            }
            // an empty instrument ID means no instrument element
            if (perc.getInstrumentID().isEmpty())
                return null;

            Element inst = doc.createElement("instrument");
            DomTools.setTextAttribute(inst, "id", perc.getInstrumentID(), true);
            addXmlInstrument( perc.getInstrumentID() );
            return inst;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml createPercInstrumentFromMidi");
        }
    }

    /**
     * Same as the MIDI lookup but keyed by note type; each new entry takes the next percussion
     * instrument number and uses the first instrument's definition when one was saved.
     */
    Element createPercInstrumentFromType(short percNoteType, short midiValue)
    {
        try {
            Percussion perc = percussionByType.get((int) percNoteType);
            if (perc == null) {
                perc = new Percussion(fx, version, parent.isSmuflPercussionFont());
                lastPercInstrumentNumber++;
                perc.createNoLayoutMap(percNoteType, midiValue, scorePart.getAttribute("id"), lastPercInstrumentNumber,
                        percOc);
                percussionByType.put((int) perc.getPercNoteType(), perc);
                loadPercScoreInstrument(perc);
            }
            // an empty instrument ID means no instrument element
            if (perc.getInstrumentID().isEmpty())
                return null;

            Element inst = doc.createElement("instrument");
            DomTools.setTextAttribute(inst, "id", perc.getInstrumentID(), true);
            addXmlInstrument(perc.getInstrumentID());
            return inst;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml createPercInstrumentFromType");
        }
    }

    Element createTranspose(boolean noEmpty, boolean wasOctaveTranspose) {
        return transpose.createXml(doc, noEmpty, wasOctaveTranspose);
    }

    boolean isOctaveTransposition() {
        return transpose.isOctaveTransposition();
    }

    boolean isChromaticTranposition() {
        return transpose.isChromatic();
    }

    /**
     * Order matters: the key is set first, key-optional transposition then uses its tonic fifths,
     * and setOctave reads both.
     */
    void setKey(Element xmlKey, short fifths, short tonicFifths, String mode) {
        keyTime.createFinaleKey(xmlKey, fifths, tonicFifths, mode);
        transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
        setOctave();
    }

    /**
     * This form reads the key from the source record and computes key transposition from the start
     * staff and current measure.
     */
    void setKey(Element xmlKey) {
        keyTime.createFinaleKey(xmlKey);
        transpose.computeKeyOptFromFinaleKey(startStaff, finaleMeasure, floatKeys);
        setOctave();
    }

    void setTranspose(Element xmlTranspose) {
        transpose.computeKeyOptInterval(xmlTranspose, startStaff, finaleMeasure, floatKeys);
        setOctave();
    }

    String getTonic() {
        return keyTime.getTonic();
    }

    int keySignatureAlter(String step) {
        return keyTime.keySignatureAlter(step);
    }

    int getXmlFifths() {
        return keyTime.getXmlFifths();
    }

    String getXmlMode()  {
        return keyTime.getXmlMode();
    }

    boolean isNonLinearKey() {
        return keyTime.isNonLinearKey();
    }

    /**
     * The score view (current part id 0) never uses voicing definitions; in a part, a staff keeps
     * one only when it loads.
     */
    void initializeVoicingDefs() {
        try {
            for (short i = 0; i < this.staves; i++) {
                if (fx.getCurrentPartID() == 0) {
                    voicingDefs[i] = null;
                } else {
                    voicingDefs[i] = new VoicingDef(fx);
                    boolean hasVoicingDef = voicingDefs[i].load(staffSpecs[i].getCmper());
                    if (!hasVoicingDef) voicingDefs[i] = null;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml initializeVoicingDefs");
        }

    }

    /**
     * Dash and space lengths are only written for save version 30 or later.
     */
    private void addDashFormatting(Element element) {
        try {
            if (parent.getSaveVersion() >= 30) {
                DomTools.addDashFormatting(element, parent.getDashLengthTenths(), parent.getSpaceLengthTenths());
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml addDashFormatting");
        }
    }

    /**
     * True only for a single-staff part whose name id changed and whose new display exists,
     * differs from the current one and is printed.
     */
    private boolean checkDisplayChange(short oldCmper, short newCmper, Element oldDisplay, Element newDisplay) {
        try {
            if ( staves > 1 || newDisplay == null || oldCmper == newCmper ) return false;
            if ( (oldDisplay != null) && (oldDisplay.equals(newDisplay)) ) return false;
            if ( newDisplay.getAttribute("print-object").equals("no") ) return false; // if not showing it, don't do anything
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml checkDisplayChange");
        }
    }

	/**
	 * Maps alternate notation codes to a measure-style child: 1 is slash without stems, 2 is slash
	 * with stems, 3 a one-measure repeat and 4 a two-measure repeat with two slashes. Other codes
	 * give null.
	 */
	private Element createMeasureStyle(short index) {
		try {
			Element style = null;
			boolean notesShowOnOtherLayers = alternateShowOtherNotes[index];
			boolean setExceptVoices = false;
			switch (alternateNotation[index]) {
			case 1:
				style = doc.createElement("slash");
				style.setAttribute("use-stems", "no");
				if (staffSpecs[index].isAltSlashDots()) {
					style.setAttribute("use-dots", "yes");
				}
				if (notesShowOnOtherLayers) {
					setExceptVoices = true;
				}
				if (!parent.isSaveToVersion1()) {
					// Only when the playback beat differs from the displayed one; the beat's type
					// becomes slash-type, with one slash-dot per dot.
					Duration dur = nonDisplayTimeSigDuration(index);
					if (dur != null) {
						Element e = DomTools.createTextElement(doc,
								"slash-type", dur.getType());
						style.appendChild(e);
						for (int i = 1; i <= dur.getDots(); i++) {
							e = doc.createElement("slash-dot");
							style.appendChild(e);
						}
					}
				}
				break;
			case 2:
				style = doc.createElement("slash");
				style.setAttribute("use-stems", "yes");
				if (notesShowOnOtherLayers) {
					setExceptVoices = true;
				}
				break;
			case 3:
				style = DomTools.createTextElement(doc, "measure-repeat", 1);
				break;
			case 4:
				style = DomTools.createTextElement(doc, "measure-repeat", 2);
				style.setAttribute("slashes", "2");
				break;
			default:
				break;
			}
			// Every style is written as a start; the matching stop is written later by
			// switchStaffStyle from measureStyle.
			if (style != null) {
				style.setAttribute("type", "start");
				if (setExceptVoices) {
					exceptVoicesUsed = true;
					// Each visible layer excludes both of its export voices, so two visible layers
					// add four except-voice elements.
					for (int layer = 0; layer < MAX_LAYERS; layer++) {
						if (layerVisible[layer][index]) {
							int v1voice = Voices.getExportVoiceFromLayer(layer,
									index, false);
							Element exceptVoice1 = DomTools.createTextElement(
									doc, "except-voice", v1voice);
							int v2voice = Voices.getExportVoiceFromLayer(layer,
									index, true);
							Element exceptVoice2 = DomTools.createTextElement(
									doc, "except-voice", v2voice);
							style.appendChild(exceptVoice1);
							style.appendChild(exceptVoice2);
						}
					}
				}
			}
			return style;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml createMeasureStyle");
		}
	}

	/**
	 * Builds staff-details for a staff whose look changed; the old values decide which children
	 * are needed, so unchanged line counts and sizes are left out.
	 */
	private Element createStaffDetails(short index, int oldStaffSize,
			int oldStaffLines, short oldHideStaff) {
		try {
			Element details = doc.createElement("staff-details");
			if (staves > 1 && !pre2003Tab) {
				details.setAttribute("number", Integer.toString(index + 1));
			}
			if (useTabLetters) {
				details.setAttribute("show-frets", "letters");
			}

			// Can only change hide/show elsewhere in the document if it is
			// always visible
			short newHideStaff = staffSpecs[index].getHideFlags();
			// Hide changes are only written while the staff is still always visible.
			boolean changeHideStaff = (staffAlwaysVisible[index] && oldHideStaff != newHideStaff);
			if (changeHideStaff) {
				if (newHideStaff != 0) {
					details.setAttribute("print-object", "no");
					// One particular hide-flags value asks for print-spacing yes unless the staff
					// spec covers the whole part; leaving that value writes print-spacing no.
					if (newHideStaff == -16384
							&& !staffSpecs[index].isWholePart()) {
						details.setAttribute("print-spacing", "yes");
					} else if (oldHideStaff == -16384) {
						details.setAttribute("print-spacing", "no");
					}
				} else {
					details.setAttribute("print-object", "yes");
				}
			}

			// Ordinary staves write staff-lines only when the count changed; the tab staff and
			// pre-2003 tablature always write strings, tunings and capo.
			if (index != tabStaff && !pre2003Tab) {
				if (oldStaffLines != staffLines[index]) {
					Element lines = DomTools.createTextElement(doc,
							"staff-lines", staffLines[index]);
					details.appendChild(lines);
				}
			} else {
				Element lines = DomTools.createTextElement(doc, "staff-lines",
						strings);
				details.appendChild(lines);
				for (int i = strings - 1; i >= 0; i--) {
					Element tuning = createStaffTuning(stringTuning[i]);
					if (tuning != null) {
						tuning.setAttribute("line",
								Integer.toString(strings - i));
						details.appendChild(tuning);
					}
				}
				if (capo > 0) {
					Element e = DomTools.createTextElement(doc, "capo", capo);
					details.appendChild(e);
				}
			}
			// For example old size 100 and tenthsScale 75 give staff-size 75 with scaling 100; old
			// size 80 and scale 125 round to 100 and add nothing.
			if (oldStaffSize != 100
					|| Math.round(tenthsScale[index]) != 100) {
				// Pre-2003 tablature always scales from 100.
				int scalingSize = pre2003Tab ? 100 : oldStaffSize;
				int newStaffSize = (int) Math.round(scalingSize
						* tenthsScale[index] / 100.0);
				if (newStaffSize != 100) {
					Element staffSize = DomTools.createTextElement(doc,
							"staff-size", newStaffSize);
					staffSize.setAttribute("scaling",
							Integer.toString(scalingSize));
					details.appendChild(staffSize);
				}
			}
			return details;

		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml createStaffDetails");
		}
	}

	/**
	 * Splits a MIDI note into octave and pitch class: note 40 gives octave 40 / 12 - 1 = 2 and
	 * class 4, E2; note 61 gives class 1, C with alter 1 in octave 4. Naturals get no
	 * tuning-alter.
	 */
	private Element createStaffTuning(short midiNote) {
		try {
			int stringOctave = midiNote / 12;
			stringOctave--;
			int tone = midiNote % 12;
			String stringStep = MIDI_STRING_STEP[tone];
			int stringAlter = MIDI_STRING_ALTER[tone];
			Element tuning = doc.createElement("staff-tuning");
			Element e = DomTools.createTextElement(doc, "tuning-step",
					stringStep);
			tuning.appendChild(e);
			if (stringAlter != 0) {
				e = DomTools.createTextElement(doc, "tuning-alter", stringAlter);
				tuning.appendChild(e);
			}
			e = DomTools.createTextElement(doc, "tuning-octave", stringOctave);
			tuning.appendChild(e);
			return tuning;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml createStaffTuning");
		}
	}

	/**
	 * Rebuilds the percussion-by-type map from the drum library named by staff 0's drum staff,
	 * numbering entries after the last percussion number used. If the drum staff does not load,
	 * both maps stay empty.
	 */
	private void initializePercussion() {
		try {
			String instrumentPrefix = scorePart.getAttribute("id");
			percussionByMidi.clear();
			percussionByType.clear();
			short dsCmper = staffSpecs[0].getDrumStaffCmper();
			int oldLastPercInstrumentNumber = lastPercInstrumentNumber;
			DrumStaff ds = new DrumStaff(fx);
			boolean ok = ds.load(dsCmper);
			if (!ok) {
				return;
			}
			short diCmper = ds.getWhichDrumLib();
			PercussionNoteDef di = new PercussionNoteDef(fx, version);
			// j continues the running number so ids from earlier calls are not reused.
			int j = lastPercInstrumentNumber;
			short inci = 0;
			// When nothing is stored at index 0, the next entry is used only if it still belongs
			// to the same library and sits at a new index.
			ok = di.load(diCmper, inci);
			if (!ok) {
				ok = di.next(diCmper, inci);
				if (ok) {
					ok = (diCmper == di.getCmper());
					if (ok) {
						ok = (inci != di.getInci());
					}
				}
			}
			while (ok) {
				boolean isSmufl = parent.isSmuflPercussionFont();
				j++;
				Percussion perc = new Percussion(fx, version, isSmufl);
				perc.createFromLayoutMap(di, instrumentPrefix, j, percOc);
				percussionByType.put((int) perc.getPercNoteType(),
						perc);
				inci = di.getInci();
				// The same checks end the loop once the next entry leaves the library or does not
				// advance.
				ok = di.next(diCmper, inci);
				if (ok) {
					ok = (diCmper == di.getCmper());
					if (ok) {
						ok = (inci != di.getInci());
					}
				}
			} // while
			lastPercInstrumentNumber = j;
			// Adding 5 instruments raises instrumentCount by 5.
			instrumentCount += (lastPercInstrumentNumber - oldLastPercInstrumentNumber);
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializePercussion");
		}
	}

	/**
	 * Pre-2003 tablature uses one staff per string, so each staff's fret instrument supplies the
	 * open pitch of its string 0; the fret count stays 0.
	 */
	private void initializePre2003TabStringTuning() {
		try {
			frets = 0;
			diatonicFrets = false;
			strings = staves;
			stringTuning = new short[strings];
			FretInstrument fi = new FretInstrument(fx, version);
			for (int i = 0; i < staves; i++) {
				// A staff whose fret instrument fails to load keeps pitch 0.
				boolean ok = fi.load(staffSpecs[i].getFretInstID());
				if (ok) {
					stringTuning[i] = fi.getStringPitch(0);
				}
			}
			if (octaveUp) {
				for (int i = 0; i < staves; i++) {
					stringTuning[i] -= 12;
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializePre2003StringTuning");
		}

	}

	/**
	 * Skipped for pre-2003 tablature or when no tab staff was found; otherwise frets, strings and
	 * pitches come from the tab staff's fret instrument.
	 */
	private void initializeStringTuning() {
		try {
			if (pre2003Tab || tabStaff < 0 || tabStaff >= staves) {
				return;
			}
			FretInstrument fi = new FretInstrument(fx, version);
			boolean ok = fi.load(staffSpecs[tabStaff].getFretInstID());
			if (!ok) {
				return;
			}
			frets = fi.getNoOfFrets();
			strings = fi.getNoOfStrings();
			diatonicFrets = (fi.getDiatonicStepsLo() != 0 || fi
					.getDiatonicStepsHi() != 0);
			stringTuning = new short[strings];
			if (strings > 0) {
				for (int i = 0; i < strings; i++) {
					stringTuning[i] = fi.getStringPitch(i);
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializeStringTuning");
		}
	}

	// Staff-specific configurations

	private boolean initializeShapeNotes(short index) {
		// Returns true only when the staff names a positive shape note record of one of the two
		// known tags and that record loads.
		try {
			// Get shape note config for this staff
			short shapeNotesCmper = staffSpecs[index].getShapeNoteCmper();
			short shapeNotesTag = staffSpecs[index].getShapeNoteTag();
			if (shapeNotesCmper <= 0) {
				return false;
			}
			if (shapeNotesTag == Etag.SHAPE_NOTE.getValue()) {
				shapeNotes[index] = new ShapeNotes(fx, version);
			} else if (shapeNotesTag == Etag.SHAPE_NOTE_STYLE.getValue()) {
				shapeNotes[index] = new ShapeNotesStyle(fx, version);
			} else {
				return false;
			}
			return shapeNotes[index].loadAllCmper2(shapeNotesCmper);
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializeShapeNotes");
		}
	}

	/**
	 * Fills the per-staff display flags from the spec; measure expressions always start shown.
	 */
	private void initializeWhatShows(short index) {
		try {
			showMeasureExpressions[index] = true;
			showTextRepeats[index] = !staffSpecs[index].isNegRepeat();
			showStems[index] = staffSpecs[index].isShowStems();
			// Beams are never shown without stems.
			if (showStems[index]) {
				showBeams[index] = staffSpecs[index].isShowBeams();
			} else {
				showBeams[index] = false;
			}
			showDots[index] = staffSpecs[index].isShowDots();
			showRests[index] = staffSpecs[index].isShowRests();
			showTies[index] = staffSpecs[index].isShowTies();
			blankMeasure[index] = staffSpecs[index].isBlankMeasure();
			// Only tab staves can hide tuplets; every other staff shows them.
			if (staffSpecs[index].isTabNotes()) {
				showTuplets[index] = staffSpecs[index].isShowTuplets();
			} else {
				showTuplets[index] = true;
			}
			stemsAlwaysUp[index] = staffSpecs[index].isStemDirAlwaysUp();
			stemsAlwaysDown[index] = staffSpecs[index].isStemDirAlwaysDown();
			showChords[index] = !(staffSpecs[index].isHideChords());
			showFretboards[index] = !(staffSpecs[index].isHideFretboards());
			showLyrics[index] = !(staffSpecs[index].isHideLyrics());
			showClefs[index] = !(staffSpecs[index].isNegClef());
			colorNoteheads[index] = staffSpecs[index].isShowNoteColors();
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializeWhatShows");
		}
	}

	/**
	 * Least common multiple by way of the greatest common divisor: (6, 4) gives gcd 2 and 24 / 2 =
	 * 12, and (1, 3) gives 3. A zero argument gives 0.
	 */
	private int leastCommonMultiple(int m1, int m2) {
		try {
			int a = m1;
			int b = m2;
			int z = 0;
			// Euclid's algorithm for the greatest common divisor
			while (b != 0) {
				z = a % b;
				a = b;
				b = z;
			}
			if (a == 0) {
				return 0;
			} else {
				return (m1 * m2) / a;
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml leastCommonMultiple");
		}
	}

	/**
	 * Turns a measure-attached graphic into a direction holding an image anchored by its
	 * bottom-left corner; returns null when the graphic cannot be loaded or has no usable file.
	 */
	private Element loadMeasGraphic(MeasGraphic mg, int displayStaff,
			MeasureMetrics measureMetrics) {
		try {
			// Get graphic object
			OutputGraphic graphic = new OutputGraphic(fx, version, mg);
			boolean ok = graphic.load();
			if (!ok) {
				return null;
			}

			Element direction = doc.createElement("direction");
			Element directionType = doc.createElement("direction-type");
			direction.appendChild(directionType);
			Element image = doc.createElement("image");
			String filePath = graphic.getFilePath();

			// Height and width attributes exist only from save version 31.
			final boolean EXPORT_HEIGHT_WIDTH = (parent.getSaveVersion() >= 31);

			// In a compressed file the image is stored in the archive. Without height and width a
			// scaled copy is stored when needed, and the original is stored if the scaled one
			// fails.
			if (parent.isSaveCompressed()) {
				boolean imageAddDone = false;
				if (!EXPORT_HEIGHT_WIDTH) {
					// Without height/width attributes, a scaled copy of the
					// image may be needed
					boolean needsScaling = graphic.checkForScaling(mg,
							measureMetrics);
					if (needsScaling) {
						IIOImage scaledImage = graphic.computeScaledImage();
						if (scaledImage != null) {
							filePath = graphic.addImage(parent.getMxlOut(),
									scaledImage);
							imageAddDone = !filePath.isEmpty();
						}
					}
				}
				if (!imageAddDone) {
					filePath = graphic.addImage(parent.getMxlOut());
				}
				if (filePath.isEmpty()) {
					return null;
				}
			} else {
				// Uncompressed output can only point at an external file, so embedded graphics are
				// dropped.
				if (graphic.isEmbedded()) {
					return null;
				}
				if (filePath.isEmpty())
					return null;
			}
			image.setAttribute("source", filePath );
			image.setAttribute("type", graphic.getMimeType());
			directionType.appendChild(image);

			// Find where to position this graphic
			int lineadd = mg.getBottom();
			int posadd = mg.getLeft();

			// Placement follows the sign of the bottom offset.
			String placement = (lineadd >= 0) ? "above" : "below";

			// The image is positioned by its bottom-left corner
			image.setAttribute("halign", "left");
			image.setAttribute("valign", "bottom");

			boolean useDefaultX = false;
			boolean useDefaultY = false;
			int tDefaultX = 0;
			int tDefaultY = 0;
			int tRelativeY = 0;
			// With metrics, default-x is the frame's left edge relative to the measure's left
			// barline plus the stretched offset, then adjusted and divided by 2.4. Left 100,
			// barline 40, offset 20, stretch and adjust 1 give 80 / 2.4, rounded to 33.
			if (null != measureMetrics && measureMetrics.isNonZero()) {
				double epLeftBarline = parent.getMeasureLeft(mg.getCmper2());
				// Only a positive barline position allows default-x.
				if (0 < epLeftBarline) {
					double eLeftBarline = epLeftBarline / measureMetrics.getXReduction();
					double eFipLeft = measureMetrics.getFipLeft();
					useDefaultX = true;
					double eFipOffset = 0;
					eFipOffset = eFipLeft - eLeftBarline;
					double eDefaultX = eFipOffset + posadd * measureMetrics.getHorzStretch();
					double etDefaultX = eDefaultX * measureMetrics.getAdjustX();
					tDefaultX = (int) Math.round(etDefaultX / 2.4);
				}
				lineadd = (int) (lineadd * measureMetrics.getAdjustY());
				tDefaultY = (int) Math.round(lineadd / 2.4);
				useDefaultY = !pre2003Tab;
			} else {
				// Only default-y is found here, no default-x
				int defaultY = Position.defaultY(direction, placement);
				// Without metrics, only a relative-y from the default y is written.
				tRelativeY = (int) Math.round((lineadd - defaultY) / Position.getEvpuFactor());
			}
			direction.setAttribute("placement", placement);
			// Default-x only goes with default-y; pre-2003 tablature without metrics gets no
			// vertical position.
			if (useDefaultX && useDefaultY) {
				DomTools.addDirectionPosition(direction, tDefaultX, tDefaultY, true);
			} else if (useDefaultY) {
				DomTools.addDirectionPosition(direction, 0, tDefaultY, false);
			} else if (!pre2003Tab) {
				DomTools.addDirectionYPosition(direction, tRelativeY);
			}
			if (EXPORT_HEIGHT_WIDTH) {
				double eHeight = 0;
				double eWidth = 0;
				int tHeight = 0;
				int tWidth = 0;
				// Same scaling as the position: with metrics by adjustY or adjustX and 2.4,
				// otherwise by the evpu factor.
				if (null != measureMetrics && measureMetrics.isNonZero()) {
					eHeight = measureMetrics.getAdjustY() * mg.getHeight();
					tHeight = (int) Math.round(eHeight / 2.4);
				} else {
					tHeight = (int) Math.round(mg.getHeight() / Position.getEvpuFactor());
				}

				if (null != measureMetrics && measureMetrics.isNonZero()) {
					eWidth = measureMetrics.getAdjustX() * mg.getWidth();
					tWidth = (int) Math.round(eWidth / 2.4);
				} else {
					tWidth = (int) Math.round(mg.getWidth() / Position.getEvpuFactor());
				}
				image.setAttribute("height", Integer.toString(tHeight));
				image.setAttribute("width", Integer.toString(tWidth));
			}

			DomTools.appendStaff(direction, displayStaff);
			return direction;
		} catch (Exception exc) {
			throw new DoletRuntimeException(exc,
					"PartToXml loadMeasGraphic");
		}
	}

	/**
	 * Dispatches on shape type to the matching loader; types 25, 27 and 28, and any type not
	 * listed, produce nothing here.
	 */
	private Element loadMeasureShape(SmartShape sx, boolean stopping, int edu,
			int displayStaff, MeasureMetrics measureMetrics) {
		try {
			switch (sx.getShapeType()) {
			case 0:
			case 1:
			case 8:
			case 9:
			case 15:
			case 16:
			case 40:
			case 41:
			case 42:
				return loadSlur(sx, stopping, edu, displayStaff, measureMetrics);
			case 2:
			case 3:
				return loadWedge(sx, stopping, displayStaff, measureMetrics);
			case 4:
			case 5:
			case 20:
			case 21:
				return loadOctaveShift(sx, stopping, displayStaff, measureMetrics);
			case 6:
			case 7:
			case 11:
			case 12:
			case 13:
			case 18:
			case 19:
			case 22:
			case 23:
				return loadBracket(sx, stopping, displayStaff, measureMetrics);
			case 10:
				return loadDashes(sx, stopping, displayStaff, measureMetrics);
			case 14:
			case 17:
				return loadTrill(sx, stopping, edu, displayStaff, measureMetrics);
			case 25:
				return null;
			case 27:
			case 28:
				return null;
			case 29:
				return loadCustomLine(sx, stopping, edu, displayStaff,
						measureMetrics);
			default:
				return null;
			} // switch
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml loadMeasureShape");
		}
	} // loadMeasureShape

	/**
	 * Writes the center text of a custom line as a direction rotated to the line's angle, centered
	 * and offset from the line's mid height. Returns the unpositioned text when either end has no
	 * attachment.
	 */
	private Element loadMeasureShapeText(SmartShape sx,
			CustomLineDefinition ls, short measure, int displayStaff,
			MeasureMetrics startMeasureMetrics, MeasureMetrics endMeasureMetrics) {
		try {
			MusicText portions = new MusicText(fx, version);
			portions.createXml(doc, ls, 3);
			Element textDirection = portions.getDirection();
			if (null == textDirection) {
				return null;
			}
			DomTools.addDirectionJustify(textDirection, "center");

			DomTools.appendStaff(textDirection, displayStaff);

			Attachment startAttach = startMeasureMetrics.getAttachment(sx,
					false);
			Attachment endAttach = endMeasureMetrics.getAttachment(sx, true);

			if (null == startAttach || null == endAttach) {
				return textDirection;
			}
			// Angle of the line from its start to its end attachment
			double theta = Math.atan2(endAttach.getY()
					- startAttach.getY(), endAttach.getX()
					- startAttach.getX());
			// The rotation is theta in degrees with its sign flipped; a line rising one unit per
			// unit gives theta 45 degrees and rotation -45.
			double rotation = -theta * 180.0 / Math.PI;
			// Average of the vertical offsets of both line ends
			double yOffset = (sx.getStartTermSeg().getEndPtAdj().getYoffset() + sx
					.getEndTermSeg().getEndPtAdj().getYoffset()) / 2.0;
			// Rotate the centered text offsets by the line angle
			double textXOffset = ls.getCenterFullTextHoriz() * Math.cos(theta)
					- ls.getCenterFullTextVert() * Math.sin(theta);
			// The center text offset is turned through theta: offset (10, 0) with theta 90 degrees
			// becomes (0, 10).
			double textYOffset = ls.getCenterFullTextVert() * Math.cos(theta)
					+ ls.getCenterFullTextHoriz() * Math.sin(theta);
			double xOffset = textXOffset;
			// The metrics of whichever end lies in the current measure scale the offsets.
			MeasureMetrics whichMetrics = (measure == sx.getStartMeas()) ? startMeasureMetrics
					: endMeasureMetrics;

			if (whichMetrics.isUseAdjustX()) {
				xOffset *= whichMetrics.getAdjustX();
			}
			yOffset = Position.adjustDefaultY(yOffset + textYOffset,
					whichMetrics, false);

			Element words = DomTools.getFirstOfAll(textDirection, "words");
			if (null != words) {
				words.setAttribute("rotation", Long.toString(Math.round(rotation)));
			}
			DomTools.addDirectionPositionFromEvpus(textDirection, xOffset,
					yOffset, false);
			return textDirection;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml loadMeasureShapeText");
		}
	}

    /**********************************************************************
     @param mt measure text to process
     @param edu EDU position, from staff measures or text expressions
     @param displayStaff display location or 0 for static location
     @return output direction <direction> element, or <notations>
     ************************************************************************/
    private Element loadMeasureText(MeasureText mt, int edu, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            TextBlock tx = new TextBlock(fx, version);
            // A missing text block gives null with no error logged.
            boolean ok = tx.load(mt.getBlock());
            if (!ok) {
                return null;
            }
            MusicText portions = new MusicText(fx, version);
            portions.createXml(doc, tx);
            boolean isDirection = false;
            Element dirNot = portions.getDirection();                // get <direction> or null
            Element sound = null;
            if (dirNot != null) {
                isDirection = true;
                String placement = (mt.getYdisp() >= 0) ? "above" : "below";
                dirNot.setAttribute("placement", placement);
                DomTools.appendStaff(dirNot, displayStaff);
                sound = portions.getSound();
                if (sound != null) {
                    sound = (Element) sound.cloneNode(true);
                    // Only text in measure 1 at or before the left edge counts as initial;
                    // checkAgainstDefaultTempo may drop it, and any kept sound marks an initial
                    // tempo on the parent.
                    boolean initialSound = (mt.getCmper2() == 1) && (mt.getXdisp() <= 0);
                    if (initialSound) {
                        sound = OutputMetronome.checkAgainstDefaultTempo(sound);
                        if (sound != null) {            // if any tempo emitted at beginning:
                            parent.setAnyInitialTempo(true);
                        }
                    }
                }
            } else {
                dirNot = portions.getNotations();    // get <notations>
            }
            // Only auto-framed blocks are positioned; offsets scale with the metrics, and so does
            // the font unless some text is fixed size.
            if (tx.isAutoFrame()) {
                double posadd = mt.getXdisp();
                double lineadd = mt.getYdisp();
                if (measureMetrics != null) {
                    if (measureMetrics.isUseAdjustX()) {
                        posadd = posadd * measureMetrics.getAdjustX();
                    }
                    if (measureMetrics.isUseAdjustY()) {
                        lineadd = lineadd * measureMetrics.getAdjustY();
                        if (!portions.isIncludesFixedPortion()) {
                            DomTools.scaleFontSize(dirNot, measureMetrics.getAdjustY());
                        }
                    }
                }
                int tRelativeX = (int)Math.round(posadd / 2.4);
                int tDefaultY = (int)Math.round(lineadd / 2.4);
                if (edu> 0) {                    // no relative x offset after the measure start
                    tRelativeX = 0;
                }
                if (isDirection) {
                    // If valign could be added, both x and y are written; otherwise only x.
                    boolean hasValign = DomTools.addDirectionValign(dirNot, "top");
                    String justify = tx.getXmlJustify();    // check for block-style justification other than left
                    // Non-left block justification becomes justify with halign left.
                    if (!justify.isEmpty() && !justify.equals("left")) {
                        DomTools.addDirectionJustify(dirNot, justify);
                        DomTools.addDirectionHalign(dirNot, "left");
                    }
                    if (hasValign) {
                        DomTools.addDirectionPosition(dirNot, tRelativeX, tDefaultY, false);
                    }
                    else {
                        DomTools.addDirectionXPosition(dirNot,tRelativeX,false);
                    }
                    if (sound != null) {
                        dirNot.appendChild(sound);
                    }
                }
            }
            // When nothing was generated, an error note goes into the measure element found by the
            // text's measure number.
            if (dirNot == null) {
                Element thisMeasure = getMeasure(mt.getCmper2() - 1);
                DomTools.logError(thisMeasure, "Unknown measure text at part " +  getPartID() +
                        ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + edu);
            }
            return dirNot;
        } catch (Exception exc) {
            throw new DoletRuntimeException(exc, "PartToXml loadMeasureText");
        }
    }

    /**************************************************************************************************
     Load the MIDI instrument data, processing both fixed device settings and virtual channel play data.
     @param instID           the instrument ID
     @param channel          the MIDI channel to assign the instrument
     @param bank             the MIDI bank to assign the instrument
     @param program          the MIDI patch to assign the instrument
     @param unpitched        some number > 0 for unpitched instruments (drum kit, etc.), otherwise pitched
     @param virtChannel      the virtual channel to access
     @return a midi-instrument element
     ***************************************************************************************************/
    private Element loadMidiInstrument(String instID, int channel, int bank, int program, int unpitched, short virtChannel) {
        try {
            Element midiInst = doc.createElement("midi-instrument");
            DomTools.setTextAttribute(midiInst, "id", instID, true);
            // Zero or negative channel and bank are left out.
            if (channel > 0) {
                Element e = DomTools.createTextElement(doc, "midi-channel", channel);
                midiInst.appendChild(e);
            }
            if (bank > 0) {
                Element e = DomTools.createTextElement(doc, "midi-bank", bank);
                midiInst.appendChild(e);
            }
            if ((program > 0) && (program <= 128)) {    // Musicxml uses 1-128
                Element e = DomTools.createTextElement(doc, "midi-program", program);
                midiInst.appendChild(e);
                }
            if(unpitched > 0) {                         // Finale uses 0-127, Musicxml uses 1-128
                Element e = DomTools.createTextElement(doc, "midi-unpitched", unpitched+1);
                midiInst.appendChild(e);
            }
            // Volume and pan come from the virtual channel's play data and are skipped for version
            // 1 output.
            if (!parent.isSaveToVersion1()) {
                ChannelPlayData cp = new ChannelPlayData(fx);
                boolean cpOK = cp.load(virtChannel);
                if (cpOK) {
                    cp.createXmlValues();
                    if (cp.isVolControlOn()) {                // if volume control enabled
                        Element volume = DomTools.createTextElement(doc, "volume", cp.getXmlVolume());
                        midiInst.appendChild(volume);
                    }
                    if (cp.isPanControlOn()) {                // if pan control enabled
                        Element pan = DomTools.createTextElement(doc, "pan", cp.getXmlPan());
                        midiInst.appendChild(pan);
                    }
                }
            }
            return midiInst;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadMidiInstrument");
        }
    }

    /**********************************************************************
     @param dy ExpressionAssign object to process
     @param displayStaff display location or 0 for static location
     @param soundListenOnly true = process only playback data and discard notation
     @return output direction, etc. element
     @param measureMetrics A MeasureMetrics instance describing X and Y adjustments to apply to the expression, or null
     @param item MeasureItem that this expression is to be added to
     @param slot slot number from MeasureRegion containing expression
     ***************************************************************************/
    private Element loadExpressionAssign(ExpressionAssign dy, MeasureItem item, short slot, int displayStaff,
                                 boolean soundListenOnly, MeasureMetrics measureMetrics) {
        try {
            // Display staff 0 and 1 both use staff index 0.
            int thisStaff = (displayStaff > 0)? displayStaff - 1 : 0;
            if (!showMeasureExpressions[thisStaff] && !item.isForced()) {
                return null;  // This staff is set NOT to show exprs from this region
            }
            Element dirNot = null;
            Element soundListen = null;
            boolean isDirection = false;
            MusicText mtext = null;
            Expression exp = null;
            TextExpression dt = null;
            boolean wouldExportSvgIfCompressed = false;
            boolean okToCreateSvg = parent.isSaveCompressed() && !parent.isSaveToVersion1();
            // Shape expressions build their text unless hidden, playback-only or sound-only; when
            // no text results, only their playback is kept.
            if (dy.isShapeObject()) {                    // if shape expression:
                ShapeExpression doShape = new ShapeExpression(fx, version);
                boolean shapeOK = doShape.load(dy.getDynumber());
                if (!shapeOK) {
                    return null;
                }
                if (!doShape.isNoPrint() && !(item.isPlaybackOnly()) && !soundListenOnly) {      // if not hidden or playback-only
                    Shape sd = new Shape(fx);
                    boolean sdOk = sd.load(doShape.getShapedef());
                    if (sdOk) {
                        if (sd.isAllText()) {            // if text shape:
                            mtext = new MusicText(fx, version);
                            mtext.createShapeXml(doc, doShape, parent);
                        }
                        else {                            // if any glyphs are involved
                            SwingTempo swing = new SwingTempo(fx, version);
                            TiedShape tied = new TiedShape(fx, version);
                            if (swing.matches(sd) && !parent.isSaveToVersion1()) {
                                mtext = new MusicText(fx, version);
                                mtext.createShapeXml(doc, doShape, parent);
                            }
                            else if (tied.matches(sd)) {
                                mtext = new MusicText(fx, version);
                                mtext.createShapeXml(doc, doShape, parent);
                            } else {    // other graphical shape-def expressions:
                                mtext = new MusicText(fx, version);
                                mtext.createShapeXml(doc, doShape, parent);
                            }
                        }
                        if (mtext != null) {            // note whether SVG would be created in compressed file
                            wouldExportSvgIfCompressed = mtext.isWouldExportSvgIfCompressed();
                        }
                    }
                }
                if (mtext == null) {                    // if no direction for this shape:
                    soundListen = doShape.createPlayback(doc, parent.getSaveVersion());
                }
                exp = doShape;                            // save shape object as exp
            } else {                                    // or if text expression
                dt = new TextExpression(fx, version);
                boolean dtOK = dt.load(dy.getDynumber());
                if (!dtOK) {
                    return null;
                }
                if (soundListenOnly) {
                    soundListen = dt.createPlayback(doc, parent.getSaveVersion());
                } else {
                    // see if this expression has already been stored
                    Map<String, MusicText>textExps = parent.getMeasureTextExpressions();
                    String dyNumber = Short.toString(dy.getDynumber());
                    mtext = textExps.get(dyNumber);
                    if (mtext == null) {                // if not, store/process it now
                        mtext = new MusicText(fx, version);
                        mtext.createXml(doc, dt, dy);
                        
                        // Don't cache text that depends on this assignment
                        if (!mtext.isExpressionAssignDependent()) {
                            textExps.put(dyNumber, mtext);    // store the object, even if notation is not used
                        }
                    }
                }
                exp = dt;
            }
            if (mtext != null) {                        // if direction generated:
                if (!(item.isPlaybackOnly())) {
                    dirNot = mtext.getDirection();            // get <direction>
                }
                soundListen = mtext.getSound();
                if (dirNot != null) {
                    dirNot = (Element) dirNot.cloneNode(true);    // get a copy, for changes
                    isDirection = true;
                    DomTools.appendStaff(dirNot, displayStaff);
                } else if (!(item.isPlaybackOnly())) {
                    dirNot = mtext.getNotations();            // get <notations>
                    isDirection = false;
                    if (dirNot != null) {
                        dirNot = (Element) dirNot.cloneNode(true);    // get a copy, for changes
                    }
                }
            }
            if (soundListen != null) {
                soundListen = (Element) soundListen.cloneNode(true);    // get a copy, for changes
            }
            // Positions the direction or notations: lineadd collects the vertical offset and
            // posadd the horizontal one before both are scaled and divided by 2.4.
            if (dirNot != null) {                        // if <direction> or <notations>:
                boolean useDefaultY = !pre2003Tab;
                double lineadd = (double) dy.getVertOff();
                short inst = fx.slotToInst(slot);
                boolean noteAligned = false;
                // Alignment 0 and 1 add the above- or below-staff baseline for this system and
                // instrument; 2 and 3 add only the expression's baseline adjust; 4 to 9 use the
                // note-aligned default y; any other value writes no default-y.
                switch (exp.getVertMeasExprAlign()) {    // apply default y settings
                    case 0:
                        BaselineExprAboveStaff xa = new BaselineExprAboveStaff(fx, version);
                        lineadd += (double) xa.getTotalOffset(parent.getSystemNumber(), inst);
                        lineadd += (double) exp.getYAdjustBaseline();
                        break;
                    case 1:
                        BaselineExprBelowStaff xb = new BaselineExprBelowStaff(fx, version);
                        lineadd += (double) xb.getTotalOffset(parent.getSystemNumber(), inst);
                        lineadd += (double) exp.getYAdjustBaseline();
                        break;
                    case 2:
                    case 3:
                        lineadd += (double) exp.getYAdjustBaseline();
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        lineadd += measureToXml.getNoteAlignedDefaultY(dy, exp, thisStaff, inst);
                        noteAligned = true;
                        break;
                    default:                // other alignments: no default-y
                        useDefaultY = false;
                            break;
                }
                // Expressions that are not note-aligned shift by the distance from the frame top
                // to the top staff line.
                if (measureMetrics != null && measureMetrics.isNonZero()) {
                    if (!noteAligned) {
                        lineadd += measureMetrics.getFipTop() - measureMetrics.getFipTopStaffLine();
                    }
                }
                boolean useDefaultX = false;                                        
                double posadd = (double) dy.getHorzEvpuOff();
                boolean noPosadd = false;
                // Even codes 0 to 8 align to the measure and get default-x only for a direction
                // with metrics; 9 to 14 align to a note and get default-x only when a nonzero note
                // offset is found; other codes add the measure x adjust to the relative offset.
                switch (exp.getHorzMeasExprAlign()) {
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                    case 8:
                        if (isDirection && measureMetrics != null && measureMetrics.isNonZero()) {
                            posadd += measureToXml.getMeasAlignedDefaultX(exp, measureMetrics);
                            useDefaultX = true;
                        } else {
                            noPosadd = true;
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        if (isDirection) {
                            double noteAlignedDefaultX = measureToXml.getNoteAlignedDefaultX(dy, exp, thisStaff);
                            if (noteAlignedDefaultX != 0.0) {
                                posadd += noteAlignedDefaultX;
                                useDefaultX = true;
                            }
                        } else {
                            noPosadd = true;
                        }
                        break;
                    default:
                        posadd += (double) exp.getMeasXAdjust();        // offset from horizontal alignment choice
                        break;
                } 
                // Enclosed text shifts by its margin: left alignment moves left and right
                // alignment moves right.
                if (dt != null && dt.isEnclosed() && isDirection && !noPosadd) {
                    if (exp.getHorzExprAlign() == 0) {
                        posadd -= (double) dt.getEnclosureXMargin();
                    }
                    else if (exp.getHorzExprAlign() == 2) {
                        posadd += (double) dt.getEnclosureXMargin();
                    }
                }
                // The font follows the scaling of the attached entry; when that scaling is not
                // known yet, the direction is handed to measureToXml to be scaled later.
                if (!dy.isDontScaleWithEntry() && !mtext.isIncludesFixedPortion()) {
                    Entry attachedEntry = dy.getAttachedEntry();
                    if (attachedEntry != null && measureToXml.findAssignedEntry(dy, thisStaff)) {
                        attachedEntry = dy.getAttachedEntry();
                    }
                    if (attachedEntry != null) {
                        int attachedEntryNum = attachedEntry.getEntnum();
                        if (!attachedEntry.isBeamBit() &&
                                attachedEntry.getDura() < 1024 && attachedEntry.isNote()) {
                            if (measureToXml.containsEntryScaling(attachedEntryNum)) {
                                DomTools.addDirectionDefaultFontSize(dirNot);
                                DomTools.scaleFontSize(dirNot, measureToXml.getEntryScaling(attachedEntryNum));
                            } else {
                                measureToXml.putEntryAttachedUnknownScaling(attachedEntryNum, dirNot);
                            }
                        } else {
                            Alter as = new Alter(fx);
                            if (as.load(attachedEntryNum)) {    // if other attached object has scaling:
                                // A stored percent of 0 counts as 100, and 100 leaves the font
                                // alone.
                                short asPercent = (as.getPercent() > 0) ? as.getPercent() : (short) 100;
                                if (asPercent != 100) {                // if not 100%, make and apply XML
                                    DomTools.addDirectionDefaultFontSize(dirNot);
                                    DomTools.scaleFontSize(dirNot, asPercent / 100.0);
                                }
                            }
                        }
                    }
                            
                }
                // Metrics scale the offsets, and the font too unless part of the text is fixed
                // size.
                if (measureMetrics != null) {
                    if (measureMetrics.isUseAdjustX()) {
                        posadd = posadd * measureMetrics.getAdjustX();
                    }
                    if (measureMetrics.isUseAdjustY()) {
                        lineadd = lineadd * measureMetrics.getAdjustY();
                        if (!mtext.isIncludesFixedPortion()) {
                            DomTools.scaleFontSize(dirNot, measureMetrics.getAdjustY());
                        }
                    }
                }
                String placement = (lineadd >= 0.0) ? "above" : "below";
                // For example posadd 24 gives relative-x 10.
                int tRelativeX = (int)Math.round(posadd / 2.4);
                int tDefaultY = (int)Math.round(lineadd / 2.4);
                boolean alignMismatch = false;
                if (isDirection) {
                    dirNot.setAttribute("placement", placement);
                    if (exp.isDirective() && !parent.isSaveToVersion1()) {        // if directive, record on <direction>
                        dirNot.setAttribute("directive", "yes");
                    }
                    String halign = "";
                    // halign is not set for text that would be exported as an image.
                    if (!mtext.isWouldExportSvgIfCompressed()) {
                        if (exp.getHorzExprAlign() == 0) {
                            halign = "left";
                        } else if (exp.getHorzExprAlign() == 1) {
                            halign = "center";
                        } else if (exp.getHorzExprAlign() == 2) {
                            halign = "right";
                        }
                    }
                    // When halign cannot be applied, x is estimated. A single segno or coda moves
                    // 18 for center or 36 for right. Plain dynamics move by the length of their
                    // tag names, so "mf" moves round(12 * 2 * 0.75) = 18 centered and 36 right.
                    // Other content gets no x.
                    alignMismatch = (!halign.isEmpty() && !DomTools.addDirectionHalign(dirNot, halign));
                    if (alignMismatch) {
                        // halign could not be applied: estimate x offsets for single glyphs and dynamics
                        Element segno = DomTools.getFirstOfAll(dirNot, "segno");
                        Element coda = DomTools.getFirstOfAll(dirNot, "coda");
                        Element dynamics = DomTools.getFirstOfAll(dirNot, "dynamics");
                        int dirTypeCount = DomTools.getDirectionTypeChildCount(dirNot);
                        boolean xFormatOK = (dirTypeCount == 1);  // a single direction-type child
                        if (!xFormatOK) {
                            xFormatOK = DomTools.isAllWordsAndSymbol(dirNot);
                        }
                        if ((segno != null || coda != null) && xFormatOK){        // if a single glyph
                            if (halign.equals("center")) {
                                tRelativeX -= 18;
                            } else if (halign.equals("right")) {
                                tRelativeX -= 36;
                            }
                        } else if (dynamics != null && xFormatOK) {
                            // standalone dynamics: subtract estimated text length
                            Element otherDynamics = DomTools.getFirstChild(dynamics, "other-dynamics" );
                            if (otherDynamics == null){
                                int dynamicLength = 0;
                                NodeList dynamicChildren = dynamics.getElementsByTagName("*");
                                int dlen = dynamicChildren.getLength();
                                for (int di = 0; di < dlen; di++){
                                    Element thisDynamic = (Element)dynamicChildren.item(di);
                                    dynamicLength += thisDynamic.getTagName().length();
                                }
                                if (halign.equals("center")) {
                                    tRelativeX -= (int)Math.round(12 * dynamicLength * 0.75);
                                } else if (halign.equals("right")) {
                                    tRelativeX -= (int)Math.round(24 * dynamicLength * 0.75);
                                }
                            }
                        } else {                    // any other content
                            useDefaultX = false;
                            tRelativeX = 0;
                        }
                    }
                    if (useDefaultY) {
                        DomTools.addDirectionPosition(dirNot, tRelativeX, tDefaultY, useDefaultX);
                    } else {
                        DomTools.addDirectionXPosition(dirNot, tRelativeX, useDefaultX);                   
                    }
                } else {
                    // For notations the offsets go on the one child that can carry position, if
                    // there is one.
                    Element singleNotation = DomTools.getNotationPositioningElement(dirNot);
                    if (singleNotation != null) {
                        if (useDefaultX) {
                            DomTools.addDefaultX(singleNotation, posadd);
                        } else {
                            DomTools.addRelativeX(singleNotation, posadd);
                        }
                        if (useDefaultY) {
                            DomTools.addDefaultY(singleNotation, lineadd);
                        }
                    }
                }
                
            }
            // record whether playback starts at the measure start or at the offset
            boolean playbackAtStart = false;
            boolean initialSound = false;
            if (soundListen != null) {
                // Playback is at the start when it is tied neither to the measure position nor to
                // the attachment.
                playbackAtStart = !(dy.isPlaybackAtMeaspos() || dy.isPlaybackAtAttach());
                // A sound counts as initial in measure 1 at edu 0 or earlier, or when it plays
                // from the start.
                initialSound = (item.getMeasure() == 1) && (item.getEdu() <= 0 || playbackAtStart);
                if (initialSound) {
                    // Initial sounds are checked against the default tempo, and may be dropped,
                    // unless the expression's type bits are 1 and it has playback.
                    if (exp.getDyTypeBits() != 1 || !exp.hasPlayback(parent.getSaveVersion())) {
                        soundListen = OutputMetronome.checkAgainstDefaultTempo(soundListen);    // becomes null if it should be dropped
                    }
                }
            }
            if (soundListen != null) {
                item.setAtStart(playbackAtStart);
                item.setPlayAtOffset(dy.isPlaybackAtMeaspos());
                if (soundListen.hasAttribute("tempo")) {        // if tempo specified:
                    if (initialSound) {
                        parent.setAnyInitialTempo(true);
                    }
                    // lastTempo only moves forward: a tempo at or after the tracked position
                    // replaces it, and a negative edu is stored as 0.
                    if ((item.getMeasure() > lastTempoMeasure) ||
                        ((item.getMeasure() == lastTempoMeasure) && (item.getEdu() >= lastTempoEdu)) ) {
                        lastTempo = soundListen.getAttribute("tempo");
                        lastTempoMeasure = item.getMeasure();
                        lastTempoEdu = item.getEdu();
                        if (lastTempoEdu < 0) {
                            lastTempoEdu = 0;
                        }
                    }
                }
                Element swingPlayback = DomTools.getFirstChild(soundListen, "swing");
                // Swing at the start of measure 1 is reported to the parent so default swing can
                // be applied later.
                if (swingPlayback != null && item.getMeasure() == 1 && (item.getEdu() <= 0 || item.isAtStart())) {
                    anyInitialSwing = true;    // flag for checking Finale swing defaults
                    parent.setAnyInitialSwing(true);
                    short newSwingValue = SwingTempo.createFinaleSwing(swingPlayback);
                    parent.setInitialSwingValue(newSwingValue);        // save information for applying Finale Default Part settings
                }
                Element midiInst = DomTools.getFirstChild(soundListen, "midi-instrument");
                if (midiInst != null) {        // if the expression element has an instrument ID reference:
                    boolean removeMidiInst = false;
                    // Percussion staves, and staves without an expression instrument, drop the
                    // midi-instrument; otherwise its id becomes the staff's expression instrument.
                    if (percussionStaff) {        // in a percussion staff?
                        removeMidiInst = true;
                    }
                    else {
                        int staffIndex = (displayStaff == 0)? 0 : displayStaff - 1;
                        if (expressionInstruments[staffIndex] == null) {        // if no instrument for this staff:
                            removeMidiInst = true;
                        }
                        else {            // if doc tracks instrument on this staff:
                            DomTools.setTextAttribute(midiInst, "id", expressionInstruments[staffIndex], true);
                        }
                    }
                    if (removeMidiInst) {
                        soundListen.removeChild(midiInst);
                        // A sound left with no attributes or children is dropped.
                        if (!soundListen.hasAttributes() && !(soundListen.hasChildNodes())) {
                            soundListen = null;                    // avoid an empty element
                        }
                    }
                }
            }
            // Without a direction or notations only the sound, possibly null, is returned; an
            // error note is logged unless the text is empty, the call was sound-only or all text
            // was hidden.
            if (dirNot == null) {
                Element thisMeasure = getMeasure(dy.getCmper() - 1);
                String expressionType = (dy.isShapeObject())? "shape" : "text";
                boolean isExpEmpty = false;
                // An empty text expression with no type bits, or one that produced sound, is not
                // reported.
                if (!dy.isShapeObject() && dt.isTextEmpty() && (dt.getDyTypeBits() == 0 || soundListen != null)) {
                    isExpEmpty = true;
                }
                if (!(isExpEmpty || soundListenOnly)) {
                    ProcessingInstruction missingShapePi = null;
                    // Shapes that would become images get a processing instruction instead of an
                    // error.
                    if (wouldExportSvgIfCompressed) {
                        String piText = "Shape expression " + dy.getDynumber() + " not exported to uncompressed file at part " + getPartID()
                                + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu();
                        missingShapePi = doc.createProcessingInstruction("DoletFinale", piText);
                    }
                    if (soundListen == null) {
                        if (thisMeasure != null) {
                            if (wouldExportSvgIfCompressed) {
                                thisMeasure.appendChild(missingShapePi);
                                return soundListen;
                            }
                            DomTools.logError(thisMeasure, "Unknown " + expressionType + " expression " + dy.getDynumber() + " at part " +  getPartID()
                                    + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu());
                        }
                        return soundListen;
                    }
                    boolean warnAboutMissing = (!(item.isPlaybackOnly()));
                    if (warnAboutMissing) {
                        if (mtext != null && mtext.isAllPortionsHidden()) {
                            warnAboutMissing = false;
                        }
                    }
                    if (warnAboutMissing) {
                        if (wouldExportSvgIfCompressed) {
                            soundListen.appendChild(missingShapePi);
                            return soundListen;
                        }
                        DomTools.logError(soundListen, "Unknown " + expressionType + " expression " + dy.getDynumber() + " associated with this " +
                                soundListen.getTagName() + " at part " +  getPartID()
                                + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu());
                    }
                }
                return soundListen;
            }
            // append the sound only to a <direction>, never a <listen>
            if (soundListen != null && isDirection && !soundListen.getTagName().equals("listen")) {
                dirNot.appendChild(soundListen);
            }
            return dirNot;
        } catch (Exception exc) {
            throw new DoletRuntimeException(exc, "PartToXml loadExpressionAssign");
        }
    }

    /**
     * Create a playback tempo element unless it repeats the last tempo at the same
     * or a later position, and mark the item to play at its offset.
     * @param tempo
     * @param item
     * @param displayStaff
     * @param oldTempo
     * @return the tempo element, or null if none is needed
     */
    private Element loadTempo(Tempo tempo, MeasureItem item, int displayStaff, int oldTempo) {
    	try {
	        int thisStaff = 0; // playback only
	        if (displayStaff > 0) {
	            thisStaff = displayStaff - 1;
	        }
            // Only the top staff (display staff 0 or 1) writes tempos.
            if (thisStaff > 0) {
                return null;
            }
            
            // The oldTempo argument goes to createPlayback; a null result ends the call.
            Element newTempo = tempo.createPlayback(doc, oldTempo);
            if (newTempo == null) {
                return null;
            }
            
            if (item.getMeasure() == 1 && item.getEdu() == 0) {
                parent.setAnyInitialTempo(true);
            }
            
            // The same position as the tracked tempo returns null, and a later one returns null
            // when its value matches; otherwise it becomes the tracked tempo. An earlier position
            // is returned without changing what is tracked. With "120" tracked at measure 3,
            // measure 4 at "120" gives null and measure 4 at "96" is kept.
            if (item.getMeasure() > lastTempoMeasure
                || (item.getMeasure() == lastTempoMeasure && item.getEdu() >= lastTempoEdu)) {
                if (item.getMeasure() == lastTempoMeasure && item.getEdu() == lastTempoEdu) {
                    return null; // already a tempo at this position
                } else {
                    String newTempoValue = newTempo.getAttribute("tempo");
                    if (lastTempo.equals(newTempoValue)) {
                        return null; // same tempo value
                    } else {
                        lastTempo = newTempoValue;
                        lastTempoMeasure = item.getMeasure();
                        lastTempoEdu = item.getEdu();
                    }
                }
            }
            // A tempo always plays at its offset.
            item.setPlayAtOffset(true);
            return newTempo;
    	} catch(Exception exc) {
    		throw new DoletRuntimeException(exc, "PartToXml loadTempo");
    	}
    }
    
    /**
     * Create text repeats, including Coda and Segno signs, with their
     * position and playback sound.
     * @param textRepeat
     * @param item
     * @param slot
     * @param displayStaff
     * @param measureMetrics
     * @return the direction or notations element, or null
     */
    
    private Element loadTextRepeat(TextRepeat textRepeat, MeasureItem item, short slot,
                                   int displayStaff, MeasureMetrics measureMetrics) {
    	try {
	        Element dirNot;
	        boolean isDirection;
	        int thisStaff = 0;
	        if (displayStaff > 0) {
	            thisStaff = displayStaff - 1;
	        }
	        if (!showTextRepeats[thisStaff] && !item.isForced()) {
	            // Hidden on this staff unless forced
	            return null;
	        }
	        
	        // Justification comes from the text repeat's style.
	        TextRepeatStyle textRepeatStyle = new TextRepeatStyle(fx, version);
	        textRepeatStyle.load(textRepeat.getRepnum());
	        
	        MusicText mtext = new MusicText(fx, version);
	        mtext.createXml(doc,
	                textRepeat,
	                textRepeatStyle,
	                parent);
	        
	        dirNot = mtext.getDirection();
	        isDirection = false;
	        if (dirNot != null) {
	            dirNot = (Element) dirNot.cloneNode(true);
	            isDirection = true;
	            if (displayStaff > 0) {
	                DomTools.appendStaff(dirNot, displayStaff);
	            }
	        } else {
	            dirNot = mtext.getNotations();
	            if (dirNot != null) {
	                dirNot = (Element) dirNot.cloneNode(true);
	            }
	        }
	        
	        int posadd = textRepeat.getHorzPos();
	        int lineadd = textRepeat.getVertPos(); // logical system
	        // With individual placement, the first placement entry for this measure and slot adds
	        // its offsets; the search stops at the first entry that fails to load.
	        if (textRepeat.isIndivPlac()) {
	            // Look for an individual placement for this measure and staff
	            short entryIndex = 0;
	            TextRepeatPlacement placementEntry = new TextRepeatPlacement(fx);
	            while (true) {
	                boolean entryLoaded = placementEntry.load(textRepeat.getRepnum(), entryIndex);
	                if (!entryLoaded) {
	                    break;
	                }
	                if ((textRepeat.getCmper() == placementEntry.getMeasure()) && (slot == fx.instToSlot(placementEntry.getInstno()))) {
	                    posadd += placementEntry.getX1add();
	                    lineadd += placementEntry.getY1add();
	                    break;
	                }
	                entryIndex++;
	            }
	        }
	        boolean coda = false;
	        boolean segno = false;
	        String justify = "";
	        short justiBits = textRepeatStyle.getJustiBits();
	        if (isDirection) {
	            // Coda and segno are recognized by the prefix of the text name.
	            coda = mtext.getName().startsWith("coda");
	            segno = mtext.getName().startsWith("segno");
	            // 1 means right and 2 center; any other value leaves words unjustified.
	            switch (justiBits) {
	                case 1:
	                    justify = "right";
	                    break;
	                case 2:
	                    justify = "center";
	                    break;
	                default:
	                    // OK: no justify
	            }
	        }
	        String placement = lineadd >= 0 ? "above" : "below";
	        boolean useDefaultX = false;
	        boolean useDefaultY = false;
	        int tDefaultX = 0;
	        int tDefaultY = 0;	
	        int tRelativeY = 0;
	        boolean hasMetrics = (measureMetrics != null) && measureMetrics.isNonZero();
	        if (isDirection) {

	            useDefaultY = !pre2003Tab;
	            boolean doubleSignRightJust = false;

	            // default-x is measured from the left barline to the frame point chosen by
	            // justification: 0 the left edge, 1 the right edge, 2 and 3 the center; other
	            // values use no default-x.
	            if (hasMetrics) {
	                double epLeftBarline = parent.getMeasureLeft(textRepeat.getCmper());
	                if (epLeftBarline > 0) {
	                    double eLeftBarline = epLeftBarline / measureMetrics.getXReduction();
	                    double eFipLeft = measureMetrics.getFipLeft();
	                    double eFipRight = measureMetrics.getFipRight();
	                    double eFipCenter = (eFipLeft + eFipRight) / 2;
	                    useDefaultX = true;
	                    double eFipOffset = 0;
	                    switch (justiBits) {
	                        case 0:
	                            // left justified: offset of the left point from the left barline
	                            eFipOffset = eFipLeft - eLeftBarline;
	                            break;
	                        case 1:
	                            // right justified: offset of the right point from the left barline
	                            eFipOffset = eFipRight - eLeftBarline;
	                            break;
	                        case 2:
	                        case 3:
	                            // centered: offset of the center point from the left barline
	                            eFipOffset = eFipCenter - eLeftBarline;
	                            break;
	                        default:
	                            useDefaultX = false;
	                            break;
	                    }
	                    double eDefaultX = eFipOffset + (posadd * measureMetrics.getHorzStretch());
	                    double etDefaultX = eDefaultX * measureMetrics.getAdjustX();
	                    tDefaultX = (int) Math.round(etDefaultX / 2.4);
	                    // Right-justified coda and segno signs move 10 left, and doubled signs
	                    // move 20.
	                    if (justiBits == 1 && (coda || segno)) {
	                        // Shift right justified coda/segno signs to the left
	                        tDefaultX -= 10;
	                        if (mtext.getName().startsWith("codacoda")
	                                || mtext.getName().startsWith("segnosegno")) {
	                            doubleSignRightJust = true;
	                            tDefaultX -= 10;
	                        }
	                    }
	                }
	                // Only expecting a single word
	                if (justiBits != 0 && DomTools.getDirectionTypeChildCount(dirNot) != 1
	                        && !doubleSignRightJust) {
	                    useDefaultX = false;
	                }                

	                lineadd = (int) (lineadd * measureMetrics.getAdjustY());
	            }

	            tDefaultY = (int) Math.round(lineadd / 2.4);
	        } else {
	            // notations => relative
	            int defaultY = Position.defaultY(dirNot, placement);
	            tRelativeY = (int) Math.round((lineadd - defaultY) / Position.getEvpuFactor());
                if (pre2003Tab) {
	                tRelativeY = 0;
	            }
	        }

	        if (hasMetrics && measureMetrics.isUseAdjustY() && !mtext.isIncludesFixedPortion()) {
	            DomTools.scaleFontSize(dirNot, measureMetrics.getAdjustY());
	        }
	        if (isDirection) {
	            dirNot.setAttribute("placement", placement);
	            if (useDefaultX && useDefaultY) {
	                DomTools.addDirectionPosition(dirNot, tDefaultX, tDefaultY, true);
	            } else if (useDefaultY) {
	                DomTools.addDirectionPosition(dirNot, 0, tDefaultY, false);
	            } else {
	                DomTools.addDirectionYPosition(dirNot, tRelativeY);
	            }
	            if (!justify.isEmpty()) {
	                Element words = DomTools.getFirstOfAll(dirNot, "words");
	                if (words != null) {
	                    words.setAttribute("justify", justify);
	                }
	            }
	        }

	        // Playback sound for jumps, segno, coda and fine
	        if (isDirection) {
	            Element sound = null;
	            // A stop-on-actuate repeat with actuate 2 or more becomes fine. Otherwise a jump
	            // to measure 1 is dacapo; actuate 1 or an always-jump is dalsegno; actuate 2 or
	            // more jumps forward as tocoda (time-only above 2) or back as dalsegno (time-only
	            // above 1). Measure 30 jumping to 12 with actuate 2 gives dalsegno="12"
	            // time-only="2".
	            if (!textRepeat.isMarker() && (textRepeat.getTarget() != 0)) {
	                // Jumps: markers never generate them
	                if (textRepeat.isStopOnActu()) {
	                    if (textRepeat.getActuate() >= 2) {
	                        sound = doc.createElement("sound");
	                        sound.setAttribute("fine", "yes");
	                    }				
	                } else {
	                    if ((textRepeat.getTarget() != 0) 
	                            && (textRepeat.isJumpAlways() || (textRepeat.isJumpOnActu() && !textRepeat.isMultActuate()))) {
	                        short targetMeasure = textRepeat.getTargetMeasure(parent);
	                        if (targetMeasure == 1) {
	                            sound = doc.createElement("sound");
	                            sound.setAttribute("dacapo", "yes");
	                        } else if (targetMeasure > 1) {
	                            if ((textRepeat.getActuate() == 1) || textRepeat.isJumpAlways()) {
	                                sound = doc.createElement("sound");
	                                sound.setAttribute("dalsegno", Integer.toString(targetMeasure));
	                            } else if (textRepeat.getActuate() >= 2) {
	                                sound = doc.createElement("sound");
	                                if (targetMeasure > textRepeat.getCmper()) {
	                                    // forward jump
	                                    sound.setAttribute("tocoda", Integer.toString(targetMeasure));
	                                    if (textRepeat.getActuate() > 2) {
	                                        sound.setAttribute("time-only", Short.toString(textRepeat.getActuate()));
	                                    }
	                                } else {
	                                    // backward jump
	                                    sound.setAttribute("dalsegno", Integer.toString(targetMeasure));
	                                    if (textRepeat.getActuate() > 1) {
	                                        sound.setAttribute("time-only", Short.toString(textRepeat.getActuate()));
	                                    }
	                                }
	                            }
	                        }
	                    }
	                }
	            } else {				
	                // Markers and repeats without a target: segno and coda carry their own measure
	                // number with divisions 1024, and other text can still mark a fine.
	                if (segno) {
	                    sound = doc.createElement("sound");
	                    sound.setAttribute("segno", Short.toString(textRepeat.getCmper()));
	                    sound.setAttribute("divisions", "1024");
	                } else if (coda) {
	                    sound = doc.createElement("sound");
	                    sound.setAttribute("coda", Short.toString(textRepeat.getCmper()));
	                    sound.setAttribute("divisions", "1024");
	                } else {
	                    if (textRepeat.isStopOnActu() && (textRepeat.getActuate() >= 2)) {
	                        sound = doc.createElement("sound");
	                        sound.setAttribute("fine", "yes");
	                        if (textRepeat.getActuate() > 2) {
	                            sound.setAttribute("time-only", Short.toString(textRepeat.getActuate()));
	                        }
	                    }
	                }
	            }
	            if (sound != null) {
	                dirNot.appendChild(sound);
	            }
	        }
	        // When nothing was generated, an error note is logged in the text repeat's measure.
	        if (dirNot == null) {
	            Element thisMeasure = getMeasure(textRepeat.getCmper()-1);
	            DomTools.logError(thisMeasure, "Unknown text repeat " + textRepeat.getRepnum() + " at part " + getPartID()
	                    + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu());
	        }
	        return dirNot;
    	} catch(Exception exc) {
    		throw new DoletRuntimeException(exc, "PartToXml loadTextRepeat");
    	}
    }
    
    /**
     * Adds a score-instrument element for one percussion instrument and,
     * if the percussion MIDI channel is known, its midi-instrument element.
     */
    private void loadPercScoreInstrument(Percussion perc) {
    	try {
	        // Insert before any midi-device or midi-instrument element
	        Element percInsert = DomTools.getFirstOfAll(scorePart, "midi-device");
	        if (percInsert == null) {
	            percInsert = DomTools.getFirstOfAll(scorePart, "midi-instrument");
	        }
	        
	        Element percInst = doc.createElement("score-instrument");
	        DomTools.setTextAttribute(percInst, "id", perc.getInstrumentID(), true);
	        Element percName = DomTools.createTextElement(doc, "instrument-name", perc.getInstrumentName(), true);
	        percInst.appendChild(percName);
	        // insertBefore with a null reference appends, so the instrument goes last when no midi
	        // element exists yet.
	        scorePart.insertBefore(percInst, percInsert);
	        
	        // Add midi-instrument
	        if (percMidiVirtChannel >= 0) {
	            // The MIDI values come from the first percussion layer's definition, saved by
	            // loadScoreInstruments.
	            Element percMidi = loadMidiInstrument(perc.getInstrumentID(), percMidiChannel, percMidiXmlBank, percMidiXmlPatch, perc.getMidiNote(), percMidiVirtChannel);
	            scorePart.appendChild(percMidi);
	        }
    	} catch(Exception e) {
    		throw new DoletRuntimeException(e, "PartToXml loadPercScoreInstrument");
    	}
    }
    
    /**
     * Adds a score-instrument element and, where a MIDI channel is known, a midi-instrument
     * element for each instrument definition used by the layers and expressions of the part's staves.
     * A definition already used by an earlier staff or layer is reused.
     * With virtual instrument playback a virtual-instrument element is added too.
     * For a percussion staff, one score-instrument is added per percussion instrument.
     * <score-instrument id="P1-I1">
     *   <instrument-name>MusicXML Instrument</instrument-name>
     * </score-instrument>
     * <midi-instrument id="P1-I1">
     *   <midi-channel>3</midi-channel>
     *   <midi-program>125</midi-program>
     *   <midi-bank>1</midi-bank>
     * </midi-instrument>
     */
    private void loadScoreInstruments() {
    	try {

	        if (staves == 0) {
	            return; // sanity as always
	        }

	        PlayInst playInst = new PlayInst(fx, version);
	        InstDefinition instDef = new InstDefinition(fx, parent.getErrorReport(), version);
	        InstDefinitionName instDefText = new InstDefinitionName(fx, version);
	        new FinPatch(fx); 
	        // From save version 30 a failed lookup stops the loops and may leave a dummy "Unknown"
	        // instrument; earlier versions return at once.
	        boolean useDummyInstName = (parent.getSaveVersion() >= 30);
	        
	        // Reset so that only this call's first percussion layer can supply it.
	        percOc = null;
	        // max layers plus expression entry
	        // not every staff has every layer: keep empties at 0
	        short [][] ocCmpers = new short[MAX_LAYERS+1][staves];
	        // Counted afresh; each new score-instrument adds one.
	        instrumentCount = 0;
	        short slot = startSlot;
	        for (int i = 0; i < staves; i++) {
	            short inst = fx.slotToInst(slot);
	            boolean playInstOK = playInst.load(inst);
	            if (!playInstOK) {
	                if (useDummyInstName) {
	                    break;
	                } else {
	                    return;
	                }
	            }
	            // Layers first, then expressions
	            for (int j = 0; (j <= MAX_LAYERS) && playInstOK; j++) {
	                short ocCmper = 0;
	                if (j == MAX_LAYERS) {
	                    ocCmper = playInst.getOutputRouteExpressions();
	                } else {
	                    ocCmper = playInst.getOutputRouteLayer(j);
	                }
	                ocCmper++; // 1-based CMPER
	                
	                // Searches earlier staves, and the earlier layers of this staff, for the same
	                // definition; unfilled entries are 0.
	                int ocFound = -1; // NOTFOUND
	                int staffFound = -1; // NOTFOUND
	                for (int k = 0; k <= i; k++) {
	                    for (int m = 0; m <= MAX_LAYERS; m++) {
	                        if (ocCmper == ocCmpers[m][k]) {
	                            ocFound = m;
	                            staffFound = k;
	                            break;
	                        }
	                    }
	                    if (ocFound >= 0) {
	                        break;
	                    }
	                }
	                ocCmpers[j][i] = ocCmper; // always save, used in comps
	                
	                if (ocFound >= 0) {
	                    // Reuse the instrument already created for this definition
	                    if (j == MAX_LAYERS) {
	                        // expressions
	                        if (ocFound == MAX_LAYERS) {
	                            expressionInstruments[i] = expressionInstruments[staffFound];
	                        } else {
	                            expressionInstruments[i] = layerInstruments[ocFound][staffFound];
	                        }
	                    } else {
	                        // normal layers
	                        if (ocFound == MAX_LAYERS) {
	                            layerInstruments[j][i] = expressionInstruments[staffFound];
	                        } else {
	                            layerInstruments[j][i] = layerInstruments[ocFound][staffFound];
	                        }
	                    }
	                } else {
	                    boolean ocOk = instDef.load(ocCmper);
	                    if (ocOk) {
	                        // Must have definition
	                        String ocTextName = "";
	                        ocOk = instDefText.load(ocCmper);
	                        if (ocOk) {
	                            ocTextName = instDefText.getText();
	                        }
	                        // Definition 7 with no name becomes "Instrument 7".
	                        if (ocTextName.isEmpty()) {
	                            ocTextName = "Instrument " + ocCmper;
	                        }
	                        int xmlBank = 0;
	                        int xmlPatch = 0;
	                        short virtChannel = instDef.getVirtChannel();
	                        // A negative virtual channel means no channel, midi-device or
	                        // midi-instrument.
	                        boolean hasVirtChannel = (virtChannel >= 0);
	                        
	                        instDef.createXmlValues();
	                        xmlBank = instDef.getXmlBank();
	                        xmlPatch = instDef.getXmlPatch();
	                        
	                        int channel = -1; // NOTFOUND;
	                        if (hasVirtChannel) {
		                        channel = parent.getFinaleChannels().getChannel(virtChannel);
	                        }

	                        // Part "P2" with definition 7 gives "P2-I7".
	                        String instID = scorePart.getAttribute("id") + "-I" + ocCmper;

                            Element scoreInst = doc.createElement("score-instrument");
	                        DomTools.setTextAttribute(scoreInst, "id", instID, true);
	                        Element instName = DomTools.createTextElement(doc, "instrument-name", ocTextName);
	                        scoreInst.appendChild(instName);

                            // The sound comes from the staff's instrument uuid, not from the
                            // output definition.
                            String uuid = InstUUID.uuidToString(staffSpecs[i].getInstUuid());

                            boolean instrumentSoundOK = loadInstrumentSound(scoreInst, uuid);
                            if (instrumentSoundOK) {
                                instrumentSoundFound = true;
                            }
	                        // Optional ARIA/K2 data:
	                        if (parent.isVirtInstPlayback() && hasVirtChannel) {
	                            Element virtualInstrument = doc.createElement("virtual-instrument");
	                            // 16 slots per bank: channel 35 gives bank 3, slot 3.
	                            int viBank = (virtChannel / 16) + 1;
	                            int viSlot = virtChannel % 16;
	                            AriaSlot ariaSlot = new AriaSlot(fx, version);
	                            boolean ariaOK = ariaSlot.query(viBank, viSlot);
	                            if (ariaOK) {
	                                String virtualLibraryVal = ariaSlot.getVendorName() + " " + ariaSlot.getProductName();
	                                String virtualNameVal = ariaSlot.getProgramName();
	                                // The joined name is at least one space long, so a length
	                                // above 1 means one of its parts is non-empty.
	                                if ((virtualLibraryVal.length() > 1) && !virtualNameVal.isEmpty()) {
		                                Element virtualLibrary = DomTools.createTextElement(doc, "virtual-library", virtualLibraryVal);
		                                Element virtualName = DomTools.createTextElement(doc, "virtual-name", virtualNameVal);
	                                    virtualInstrument.appendChild(virtualLibrary);
	                                    virtualInstrument.appendChild(virtualName);
	                                }
	                            } else {
	                                K2Slot k2Slot = new K2Slot(fx, version);
	                                boolean k2OK = k2Slot.query(viBank, viSlot);
	                                if (k2OK) {
	                                    String virtualNameVal = k2Slot.getProgramName();
	                                    if (!virtualNameVal.isEmpty()) {
		                                    Element virtualName = DomTools.createTextElement(doc, "virtual-name", virtualNameVal);
	                                    	virtualInstrument.appendChild(virtualName);
	                                    }
	                                }
	                            }
	                            scoreInst.appendChild(virtualInstrument);
	                        }	                            
	                            
	                        // Score instruments go before any midi-device or midi-instrument element
	                        Element insertPoint = DomTools.getFirstOfAll(scorePart, "midi-device");
                            if (insertPoint == null) {
                            	insertPoint = DomTools.getFirstOfAll(scorePart, "midi-instrument");
	                        }
	                        scorePart.insertBefore(scoreInst, insertPoint);
	                        
	                        // midi-device element for multiple devices or virtual instruments
	                        if (parent.getFinaleChannels().isMultiDevice() || parent.isVirtInstPlayback()) {
	                            Element midiDevice = DomTools.getFirstChild(scorePart, "midi-device");
	                            // From version 30 each instrument with a channel adds its own
	                            // midi-device; earlier versions add only the first one.
	                            if (parent.getSaveVersion() >= 30) {	                                
		                            if (hasVirtChannel) {
		                                String deviceName = parent.getFinaleChannels().getDeviceName(virtChannel);
		                                int port = parent.getFinaleChannels().getPort(virtChannel) + 1;
		                                midiDevice = DomTools.createTextElement(doc, "midi-device", deviceName);
		                                // The port is 1-based and written only with multiple
		                                // devices.
		                                if (parent.getFinaleChannels().isMultiDevice()) {
		                                    midiDevice.setAttribute("port", Integer.toString(port));
		                                }
		                                scorePart.appendChild(midiDevice);
		                            }
	                            } else {
                                	if (midiDevice == null) {
                                		if (hasVirtChannel) {
		                                    String deviceName = parent.getFinaleChannels().getDeviceName(virtChannel);
		                                    int port = parent.getFinaleChannels().getPort(virtChannel) + 1;
		                                    midiDevice = DomTools.createTextElement(doc, "midi-device", deviceName);
		                                    if (parent.getFinaleChannels().isMultiDevice()) {
		                                        midiDevice.setAttribute("port", Integer.toString(port));
		                                    }
		                                    scorePart.appendChild(midiDevice);
                                		}
		                            }
	                            }
	                        }
	                        if (virtChannel >= 0) {
	                            Element midiInst = loadMidiInstrument(instID, channel, xmlBank, xmlPatch, 0, virtChannel);
		                        scorePart.appendChild(midiInst);
	                        }	                            
	                        
	                        if (j == MAX_LAYERS) {
	                            expressionInstruments[i] = instID;
	                        } else {
	                            layerInstruments[j][i] = instID;
	                        }
	                        instrumentCount++;
	                        
	                        // On a percussion staff, each new definition on the first layer sets
	                        // up percussion: the definition is kept when its map is valid, the
	                        // drum library is loaded, and each percussion entry gets a
	                        // score-instrument.
	                        if (percussionStaff && (j == 0)) {
	                            if (instDef.isPercMapValid()) {
	                                percOc = new InstDefinition(instDef);
	                            }
	                            // First percussion instrument: copy appropriate data
	                            initializePercussion();
	                            
	                            // One score-instrument per percussion instrument
	                            Iterator<Map.Entry<Integer, Percussion>> iter = percussionByType.entrySet().iterator();
	                            Element percInsert = DomTools.getFirstOfAll(scorePart, "midi-device");
	                            if (percInsert == null) {
		                            percInsert = DomTools.getFirstOfAll(scorePart, "midi-instrument");
		                        }
	                            while (iter.hasNext()) {
	                                Map.Entry<Integer, Percussion> percEntry = iter.next();
	                                Percussion perc = percEntry.getValue();

	                                Element percInst = doc.createElement("score-instrument");
	                                DomTools.setTextAttribute(percInst, "id", perc.getInstrumentID(), true);
	                                Element percName = DomTools.createTextElement(doc, "instrument-name", perc.getInstrumentName(), true);
	                                percInst.appendChild(percName);
	                                
	                                scorePart.insertBefore(percInst, percInsert);
	                            }
	                            
	                            // Keep midi info for percussion instruments
	                            percMidiChannel = channel;
                                percMidiXmlBank = xmlBank;
                                percMidiXmlPatch = xmlPatch;	
                                percMidiVirtChannel = virtChannel;
                                
                                // Add midi-instrument elements after the score-instrument elements
                                if (percMidiVirtChannel >= 0) {
                                	// One midi-instrument per percussion entry, with its MIDI note
                                	// as the unpitched value.
                                	iter = percussionByType.entrySet().iterator();
		                            while (iter.hasNext()) {
		                                Map.Entry<Integer, Percussion> percEntry = iter.next();
		                                Percussion perc = percEntry.getValue();
		                                Element percMidi = loadMidiInstrument(perc.getInstrumentID(), percMidiChannel, percMidiXmlBank, percMidiXmlPatch,
	                                                perc.getMidiNote(), percMidiVirtChannel);
		                                scorePart.appendChild(percMidi);
	                                }
	                            }
	                        }
	                    } else if (useDummyInstName) {
	                        break;
	                    } else {
	                        return;
	                    }
	                }
	            }
	            slot++;
	        }

	        // Dummy instrument if none was found
	        if ((instrumentCount == 0) && useDummyInstName) {
	            Element scoreInst = doc.createElement("score-instrument");

                String instID = scorePart.getAttribute("id") + "-I0";
	            DomTools.setTextAttribute(scoreInst, "id", instID, true);

	            Element instName = DomTools.createTextElement(doc, "instrument-name", "Unknown");
	            scoreInst.appendChild(instName);

                String uuid = InstUUID.uuidToString(staffSpecs[0].getInstUuid());
                // The dummy is only added when the first staff's uuid yields an instrument sound.
                boolean dummyOk = loadInstrumentSound(scoreInst, uuid);
                if (dummyOk) {
                    scorePart.appendChild(scoreInst);
                    instrumentSoundFound = true;
                }

            }
    	} catch(Exception e) {
    		throw new DoletRuntimeException(e, "PartToXml loadScoreInstruments");
    	}
    }

    /**
     * Writes one end of a bracket line; stop ends carry only type and line-end, while start ends
     * also carry line-type and dash formatting.
     */
    private Element loadBracket(SmartShape sx, boolean stopping, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            Element direction = doc.createElement("direction");
            Element directionType = doc.createElement("direction-type");
            direction.appendChild(directionType);
            Element shape = doc.createElement("bracket");

            String placement = "";
            double relativeX = 0;
            int relativeY = 0;
            double defaultY = 0;
            boolean useDefaultY = false;
            String lineType = "";
            String startLineEnd = "none";
            String endLineEnd = "none";

            // Shape types set line type and end hooks: 6 and 7 are dashed with an up or down end,
            // 11 solid, 12 and 13 solid with a down or up end, 18 and 19 solid hooked at both
            // ends, 22 and 23 dashed hooked at both ends.
            switch (sx.getShapeType()) {
                case 6:
                    lineType = "dashed";
                    endLineEnd = "up";
                break;
                case 7:
                    lineType = "dashed";
                    endLineEnd = "down";
                break;
                case 11:
                    lineType = "solid";
                break;
                case 12:
                    lineType = "solid";
                    endLineEnd = "down";
                break;
                case 13:
                    lineType = "solid";
                    endLineEnd = "up";
                break;
                case 18:
                    lineType = "solid";
                    endLineEnd = "down";
                    startLineEnd = "down";
                break;
                case 19:
                    lineType = "solid";
                    endLineEnd = "up";
                    startLineEnd = "up";
                break;
                case 22:
                    lineType = "dashed";
                    endLineEnd = "down";
                    startLineEnd = "down";
                break;
                case 23:
                    lineType = "dashed";
                    endLineEnd = "up";
                    startLineEnd = "up";
                break;
                default:
                break;
            }

            // A negative level means the table gave no number, so nothing is written.
            int level = brackets.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            brackets.loadShapeNumber(shape, level, true);

            if (stopping) {
                shape.setAttribute("type", "stop");
                shape.setAttribute("line-end", endLineEnd);
                // On lower pre-2003 tab staves the bracket goes below, 10 further down per staff
                // number, so staff 3 subtracts 30.
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);
                    // tab cursor
                    relativeY = Position.endRelativeY(shape, sx, placement);
                    int down = (displayStaff * 10);
                    relativeY -= down;
                } else {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    double startDefaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                    // The stop gets default-y only when its rounded height differs from the
                    // start's; a level bracket keeps a relative-y.
                    useDefaultY = useDefaultY && (Math.round(defaultY) != Math.round(startDefaultY));
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }
                relativeX = Position.endRelativeX(sx, measureMetrics);
            } else {
                shape.setAttribute("type", "start");
                shape.setAttribute("line-type", lineType);
                shape.setAttribute("line-end", startLineEnd);
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);
                    relativeY = Position.startRelativeY(shape, sx, placement);
                    int down = (displayStaff * 10);
                    relativeY -= down;
                } else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }
                relativeX = Position.startRelativeX(sx, measureMetrics);
                if (lineType.equals("dashed")) {
                    addDashFormatting(shape);
                }
            }
            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            } else {
                DomTools.addRelativeY(shape, relativeY);
            }
            DomTools.addRelativeX(shape, relativeX);
            directionType.appendChild(shape);
            DomTools.appendStaff(direction, displayStaff);
            // Pending ids are cleared once the element is built.
            brackets.clearIDs();
            return direction;
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e,"PartToXml loadBracket");
        }
    }

    // chords
    private Element loadChord(Chord ch, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            boolean italicize = parent.isChordItalicizeCapo() && !parent.isSaveToVersion1();
            boolean simplify = parent.isChordSimplifySpelling();
            boolean saveUnplayed = parent.getSaveVersion() >= 30;
            Element harmony = Chord.createXml(ch, doc, this, ch.getCmper1(), displayStaff, saveUnplayed, measureMetrics, simplify, italicize, version);
            return harmony;
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e,"PartToXml loadChord");
        }
    }

    // shapes

    private Element loadCustomLine(SmartShape sx, boolean stopping, int edu, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            CustomLineDefinition ls = new CustomLineDefinition(fx,version);
            boolean ok = ls.load(sx.getSsLineStyleID());
            if (!ok) {
                return null;
            }

            Element shape = null;
            Element direction = doc.createElement("direction");
            Element directionType = doc.createElement("direction-type");
            direction.appendChild(directionType);

            boolean solid = false;
            boolean bracket = false;
            String placement = "";
            double relativeX = 0;
            int relativeY = 0;
            double defaultY = 0;
            int tRelativeX=0;
            int tDefaultY=0;
            boolean useDefaultY = false;
            String lineEnd = "";
            boolean pedal = false;
            boolean emptyLine = false;
            boolean hasText = false;

            switch (ls.getLineType()) {
                case 0:
                    solid = true;
                    // check for pedal
                    if (!pre2003Tab && (displayStaff==0 || displayStaff==2 || displayStaff==staves)) {
                        // Reached only on display staff 0, 2 or the last staff, outside pre-2003
                        // tablature.
                        PedalLine pedalLine = new PedalLine(fx);
                        pedal = pedalLine.evaluate(ls);

                        if (pedal) {
                            if (stopping) {
                                // At the stop only stop, change and discontinue ends make a pedal
                                // element; at the start only change, start and resume do. Anything
                                // else gives null.
                                switch (pedalLine.getLineEndType()) {
                                    case STOP:
                                    case CHANGE:
                                    case DISCONTINUE:
                                        shape = doc.createElement("pedal");
                                        shape.setAttribute("line", "yes");
                                        shape.setAttribute("type", pedalLine.getLineEndType().getXmlValue());
                                    break;
                                    default:
                                    break;
                                }
                            }
                            else  {
                                switch (pedalLine.getLineStartType()) {
                                    case CHANGE:
                                    case START:
                                    case RESUME:
                                        shape = doc.createElement("pedal");
                                        shape.setAttribute("line", "yes");
                                        shape.setAttribute("type", pedalLine.getLineStartType().getXmlValue());
                                    break;
                                    default:
                                    break;
                                }
                            }
                            if (shape == null) {
                                return null;
                            }
                        }
                    }
                    // A solid non-pedal line is a bracket; control falls through into case 1.
                    bracket = !pedal;
                case 1:
                    String leftStartText = "";
                    String rightEndText = "";

                    // Non-solid lines become brackets when either end style is 1 or 3 or an end
                    // text is "|".
                    if (!bracket && !pedal) {
                        if (ls.getEndPointStyleStart() == 1
                            || ls.getEndPointStyleStart() == 3
                            || ls.getEndPointStyleEnd() == 1
                            || ls.getEndPointStyleEnd() == 3) {
                            bracket = true;
                        } else {
                            leftStartText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, ls.getLeftStartTextID());// optional
                            rightEndText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, ls.getRightEndTextID());// optional
                            if (leftStartText.equals("|") || rightEndText.equals("|")) {
                                bracket = true;
                            }
                        }
                    }

                    // Zero width means no line element at all, only possible text.
                    if (ls.getLineWidth() == 0) {
                        emptyLine = true;
                        bracket = false;
                    }

                    if (bracket) {
                         shape = doc.createElement("bracket");
                    } else if (!pedal && !emptyLine) {
                        shape = doc.createElement("dashes");
                    }
                    boolean notHorizontal = !sx.isMakeHorz();
                    int level = -1;
                    if (bracket){
                        level = brackets.getShapeIndex(sx.getCmper(), displayStaff);
                        if (level < 0) {
                            return null;
                        }
                        brackets.loadShapeNumber(shape, level, true);
                    } else if (!pedal && !emptyLine) {
                        level = dashes.getShapeIndex(sx.getCmper(), displayStaff);
                        if (level < 0) {
                            return null;
                        }
                        dashes.loadShapeNumber(shape, level, true);
                    }

                    if (stopping) {
                        if (!pedal && !emptyLine) {
                            shape.setAttribute("type", "stop");
                            if (bracket) {
                                lineEnd = ls.getXmlLineEnd(stopping,rightEndText);
                                shape.setAttribute("line-end", lineEnd);
                            }
                        }
                        // A level line gets no stop position; a sloped one is treated as level,
                        // losing default-y, when its rounded end height equals the start height.
                        if (notHorizontal) {
                            if (pre2003Tab && displayStaff > 1) {
                                placement = "below";
                                if (!pedal) {
                                    direction.setAttribute("placement", placement);
                                }
                                relativeY = Position.endRelativeY(shape, sx, placement);
                                int down = (displayStaff * 10);
                                relativeY -= down;
                            } else {
                                defaultY = Position.endDefaultY(sx, ls.getLineAdjustEndVert(), measureMetrics);
                                double startDefaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                                useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                useDefaultY = useDefaultY && (Math.round(defaultY) != Math.round(startDefaultY));
                                if (!useDefaultY){
                                    notHorizontal = false;
                                }
                                placement = defaultY >= 0 ? "above" : "below";
                                if (!pedal) {
                                    direction.setAttribute("placement", placement);
                                }
                            }
                            relativeX = Position.endRelativeX(sx, measureMetrics);
                        }
                    } else { // start
                        if (!pedal && !emptyLine) {
                            shape.setAttribute("type", "start");
                            if (bracket) {
                                if (!solid) {
                                    shape.setAttribute("line-type", "dashed");
                                }
                                lineEnd = ls.getXmlLineEnd(stopping,leftStartText);
                                shape.setAttribute("line-end", lineEnd);
                            }
                            if (parent.getSaveVersion() >= 30) {
                                ls.addDashFormatting(shape);
                            }
                        }
                        if (pre2003Tab && displayStaff > 1) {
                            placement = "below";
                            if (!pedal) {
                                direction.setAttribute("placement", placement);
                            }
                            // tab cursor
                            relativeY = Position.startRelativeY(shape, sx, placement);
                            int down = (displayStaff * 10);
                            relativeY -= down;
                        } else {
                            defaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                            useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                            placement = defaultY >= 0 ? "above" : "below";
                            if (!pedal) {
                                direction.setAttribute("placement", placement);
                            }
                        }
                        relativeX = Position.startRelativeX(sx, measureMetrics);
                    }

                    if (!useDefaultY && notHorizontal) {
                        DomTools.addRelativeY(shape, relativeY);
                    }
                    
                    if (shape != null) {
                        directionType.appendChild(shape);
                    }

                    // Start or end text is added unless the line is hooked at both ends; start
                    // text goes before the line and end text after it, since insertBefore with
                    // null appends.
                    if (!lineEnd.equals("both") && !pedal) {
                        MusicText portions = new MusicText(fx,version);
                        portions.createXml(doc,ls,stopping? 2 : 0);
                        Element textDirection = portions.getDirection();
                        if (textDirection != null) {
                            if (useDefaultY) {
                                double eTextDefaultY = 0;
                                if (stopping) {
                                    eTextDefaultY = Position.endDefaultY(sx, ls.getRightEndTextVert(), measureMetrics);
                                } else {
                                    eTextDefaultY = Position.startDefaultY(sx, ls.getLeftStartTextVert(), measureMetrics);
                                }
                                int tTextDefaultY = (int) Math.round(eTextDefaultY / 2.4);
                                DomTools.addDirectionPosition(textDirection,0,tTextDefaultY,false);
                            }

                            NodeList children = textDirection.getChildNodes();

                            Node n;
                            // start text goes before the line, end text after it
                            Node insertPoint = stopping ? null : directionType;
                            int len=children.getLength();
                            for (int i = 0; i < len; i++) {
                                n = children.item(i);
                                direction.insertBefore(n.cloneNode(true), insertPoint);
                                hasText = true;
                            }
                        }
                    }
                    tRelativeX = (int) Math.round(relativeX / 2.4);
                    tDefaultY = (int) Math.round(defaultY / 2.4);
                    if (useDefaultY) {
                        DomTools.addDirectionPosition(direction,tRelativeX,tDefaultY,false);
                    } else {
                        DomTools.addDirectionXPosition(direction,tRelativeX,false);
                    }
                    DomTools.appendStaff(direction, displayStaff);
                    if (bracket) {
                        brackets.clearIDs();
                    } else if (!pedal && !emptyLine) {
                        dashes.clearIDs();
                    }
                    // A direction with neither line nor text ends the case and falls to the
                    // hammer-on check below.
                    if (directionType.hasChildNodes()) {
                        return  direction;
                    } else {
                        direction.removeChild(directionType);
                        if (hasText) {
                            return  direction;
                        } else {
                            break;
                        }
                    }

                case 2:
                    int lineChar = ls.getLineChar();
                    // A line of space characters is text only and is positioned only with metrics.
                    if (lineChar == 32) {
                        emptyLine = true;
                        MusicText portions = new MusicText(fx, version);
                        portions.createXml(doc, ls, stopping ? 2 : 0);
                        direction = portions.getDirection();
                        if (direction != null) {
                            if (stopping) {
                                if (!pre2003Tab || displayStaff <= 1) {
                                    defaultY = Position.endDefaultY(sx, ls.getRightEndTextVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                }
                                relativeX = Position.endRelativeX(sx, measureMetrics);
                            } else {
                                if (!pre2003Tab || displayStaff <= 1) {
                                    defaultY = Position.startDefaultY(sx, ls.getLeftStartTextVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                }
                                relativeX = Position.startRelativeX(sx, measureMetrics);
                            }
                            if (useDefaultY){
                                placement = defaultY >= 0 ? "above" : "below";
                                direction.setAttribute("placement", placement);
                                tRelativeX = (int) Math.round(relativeX / 2.4);
                                tDefaultY = (int) Math.round(defaultY / 2.4);
                                DomTools.addDirectionPosition(direction, tRelativeX, tDefaultY, false);
                            }
                            DomTools.appendStaff(direction, displayStaff);
                            return direction;
                        }
                    } else {
                        // '~' and wavy-line glyphs become a wavy-line inside ornaments; start text
                        // in ornaments can carry a trill-mark, which then takes the position.
                        if (lineChar == '~' || SmuflFont.isWavyLineGlyph(lineChar)) {
                            Element notations = doc.createElement("notations");
                            Element ornaments = doc.createElement("ornaments");
                            shape = doc.createElement("wavy-line");
                            boolean trillStart = false;
                            if (stopping) {
                                shape.setAttribute("type", "stop");
                                level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                                if (level < 0) {
                                    return null;
                                }
                                wavyLines.loadShapeNumber(shape, level, true);
                                if (!pre2003Tab || displayStaff <= 1) {
                                    defaultY = Position.endDefaultY(sx, ls.getLineAdjustEndVert(), measureMetrics);
                                    double startDefaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                    useDefaultY = useDefaultY && (Math.round(defaultY) != Math.round(startDefaultY));
                                }
                                relativeX = Position.endRelativeX(sx, measureMetrics);
                                notations.appendChild(ornaments);
                            } else {  // start
                                // Glyphs other than '~' and the one excluded code get their SMuFL
                                // name when the font knows one.
                                if (lineChar != '~' && lineChar != 0xeaa4) {
                                    String lineFont = fx.fontNumToName(ls.getFont());
                                    FinaleFont thisFont = FinaleFont.findFont(lineFont, true, false);
                                    if (thisFont != null) {
                                        String smuflName = thisFont.getSmuflName(lineChar);
                                        if (!smuflName.isEmpty()) {
                                            shape.setAttribute("smufl", smuflName);
                                        }
                                    }
                                }
                                if (pre2003Tab && displayStaff > 1) {
                                    placement = "below";
                                    // tab cursor
                                    relativeY = Position.startRelativeY(shape, sx, placement);
                                    int down = (displayStaff * 10);
                                    relativeY -= down;
                                } else {
                                    defaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                    placement = defaultY >= 0 ? "above" : "below";
                                }
                                relativeX = Position.startRelativeX(sx, measureMetrics);
                                MusicText portions = new MusicText(fx, version);
                                portions.createXml(doc, ls, stopping ? 2 : 0);
                                if (portions.getNotations() != null) {
                                    notations = (Element) portions.getNotations().cloneNode(true);
                                    ornaments = DomTools.getFirstChild(notations, "ornaments");
                                    if (ornaments == null) {
                                        ornaments = doc.createElement("ornaments");
                                        notations.appendChild(ornaments);
                                    } else {
                                        Element trill = DomTools.getFirstOfAll(ornaments, "trill-mark");
                                        if (useDefaultY) {
                                            DomTools.addDefaultY(trill, defaultY);
                                        } else {
                                            // otherwise relative adjustment from the text
                                            DomTools.addRelativeY(trill, relativeY);
                                        }
                                        if (edu == 0) {
                                            DomTools.addRelativeX(trill, relativeX);
                                        }
                                        trillStart = true;
                                    }
                                } else {
                                    notations.appendChild(ornaments);
                                }
                                shape.setAttribute("type", "start");
                                level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                                if (level < 0) {
                                    return null;
                                }
                                wavyLines.loadShapeNumber(shape, level, true);
                            }
                            if (useDefaultY) {
                                DomTools.addDefaultY(shape, defaultY);
                            } else {
                                DomTools.addRelativeY(shape, relativeY);
                            }
                            // Relative-x is only added at the measure start, only when negative,
                            // and not when a trill-mark already carries it.
                            if (edu == 0 && relativeX < 0 && !trillStart) {
                                DomTools.addRelativeX(shape, relativeX);
                            }
                            ornaments.appendChild(shape);
                            return notations;
                        }
                    }
                break;
                default:
                    return null;
            }

            // Past the switch only zero-width or space-character lines continue.
            if (!emptyLine) {
                return null;
            }

            OutputShapes shapeTable = null;

            // check EHPO flag
            String hammerOnOrPullOff = ls.getTextHammerOnOrPullOff();
            // Such lines can stand for hammer-on or pull-off; the start carries the center text
            // and the center default y.
            if (!hammerOnOrPullOff.isEmpty()) {
                if (hammerOnOrPullOff.equals("hammer-on")) {
                    shapeTable = hammerOns;
                } else if (hammerOnOrPullOff.equals("pull-off")) {
                    shapeTable = pullOffs;
                }
                if (stopping) {
                    shape = doc.createElement(hammerOnOrPullOff);
                    shape.setAttribute("type", "stop");
                } else {
                    String elementText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, ls.getCenterFullTextID());// optional
                    shape = DomTools.createTextElement(doc,hammerOnOrPullOff,elementText);
                    shape.setAttribute("type", "start");
                    if (shape!=null) {
                        if (!pre2003Tab || displayStaff <= 1) {
                            defaultY = Position.centerDefaultY(sx, ls, measureMetrics);
                            DomTools.addDefaultY(shape, defaultY);
                        }
                    }
                }
             }

            // The element goes into notations and technical with a number from the matching table.
            if (shape!=null) {
                int shapeLevel = shapeTable.getShapeIndex(sx.getCmper(), displayStaff);
                if (shapeLevel < 0) {
                    return null;
                }
                shapeTable.loadShapeNumber(shape, shapeLevel, true);
                Element notations = doc.createElement("notations");
                Element technical = doc.createElement("technical");
                technical.appendChild(shape);
                notations.appendChild(technical);
                shapeTable.clearIDs();
                return notations;
            }
            return null;
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e,"PartToXml loadCustomLine");
        }
    }

    /**
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;direction&gt; element, or null if the shape has no index
     */

    private Element loadDashes(
        SmartShape sx,
        boolean stopping,
        final int displayStaff,
        final MeasureMetrics measureMetrics)
    {
        try {

            final Element direction = doc.createElement("direction");
            final Element directionType =
                doc.createElement("direction-type");
            direction.appendChild(directionType);

            final Element shape = doc.createElement("dashes");

            String placement = "";
            double relativeX = 0.0;
            int relativeY = 0;
            double defaultY = 0.0;
            boolean useDefaultY = false;

            // Only sloped lines get relative-y; a stop without default-y is treated as level.
            boolean notHorizontal = !sx.isMakeHorz();
            final int level = dashes.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            dashes.loadShapeNumber(shape, level, true);

            if (stopping) {
                shape.setAttribute("type", "stop");

                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);

                    relativeY = Position.endRelativeY(shape, sx, placement);
                    // Staff 2 lowers by 20.
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    // Default-y at the stop only when the rounded end height differs from the
                    // start.
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                    if (!useDefaultY) {
                        notHorizontal = false;
                    }
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);
            }
            else {
                shape.setAttribute("type", "start");

                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);

                    relativeY = Position.startRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);

                    useDefaultY =
                        measureMetrics != null && measureMetrics.isNonZero();

                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }

                relativeX = Position.startRelativeX(sx, measureMetrics);
                // Dash formatting goes only on the start.
                addDashFormatting(shape);
            }

            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else if (notHorizontal) {
                DomTools.addRelativeY(shape, relativeY);
            }
            DomTools.addRelativeX(shape, relativeX);

            directionType.appendChild(shape);

            DomTools.appendStaff(direction, displayStaff);

            dashes.clearIDs();
            
            return direction;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadDashes");
        }
    }

    
    /**
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;direction&gt; element, or null if the shape has no index
     */
    
    private Element loadOctaveShift(
        SmartShape sx, 
        boolean stopping, 
        final int displayStaff, 
        final MeasureMetrics measureMetrics)
    {
        try {

            final Element direction = doc.createElement("direction");
            final Element directionType =
                doc.createElement("direction-type");
            direction.appendChild(directionType);

            int shiftSize = 0;
            String shiftType = "";
            int thisOctaveAdd = 0;
            // Types 4 and 5 are size 8 shifts up and down, 20 and 21 size 15 up and down;
            // thisOctaveAdd records -1, 1, -2 or 2 octaves for pitches under the shift.
            switch (sx.getShapeType()) {

            case 4:
                shiftSize = 8;
                shiftType = "up";
                thisOctaveAdd = -1;
                break;

            case 5:
                shiftSize = 8;
                shiftType = "down";
                thisOctaveAdd = 1;
                break;

            case 20:
                shiftSize = 15;
                shiftType = "up";
                thisOctaveAdd = -2;
                break;

            case 21:
                shiftSize = 15;
                shiftType = "down";
                thisOctaveAdd = 2;
                break;
            }

            // Upward shifts are placed below, downward ones above.
            final String placement = shiftType.equals("up") ? "below" : "above";

            // Display staff 0 and 1 both use state staff 0.
            final int stateStaff = displayStaff <= 0 ? 0 : displayStaff - 1;

            final Element shape = doc.createElement("octave-shift");

            double relativeX = 0.0;
            int relativeY = 0;
            double defaultY = 0.0;
            boolean useDefaultY = false;

            final int level = octaveShifts.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            octaveShifts.loadShapeNumber(shape, level, false);

            if (stopping) {
                shape.setAttribute("type", "stop");

                // important that this is done now (before we reset octaveAdd,
                // below)
                final int oldOctaveAdd = octaveAdd.getAdd(
                    stateStaff,
                    sx.getStartMeas(),
                    sx.getStartEduEntry());

                // The stop repeats the start's size from the active add: 2 or -2 gives 15,
                // anything else 8.
                if (oldOctaveAdd == 2 || oldOctaveAdd == -2) {
                    shape.setAttribute("size", "15");
                }
                else {
                    shape.setAttribute("size", "8");
                }

                if (!pre2003Tab || displayStaff <= 1) {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);

                // After the stop, the shift is bounded to its start and end positions.
                octaveAdd.bound(
                    stateStaff,
                    sx.getStartMeas(),
                    sx.getStartEduEntry(),
                    sx.getEndMeas(),
                    sx.getEndEduEntry());
            }
            else {
                shape.setAttribute("type", shiftType);
                shape.setAttribute("size", Integer.toString(shiftSize));

                relativeY = Position.startRelativeY(shape, sx, placement);

                if (pre2003Tab && displayStaff > 1) {
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);

                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero();
                }

                relativeX = Position.startRelativeX(sx, measureMetrics);
                addDashFormatting(shape);

                // The start activates the add from its start position on.
                octaveAdd.activate(
                    thisOctaveAdd,
                    stateStaff,
                    sx.getStartMeas(),
                    sx.getStartEduEntry());
            }

            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else {
                DomTools.addRelativeY(shape, relativeY);
            }

            DomTools.addRelativeX(shape, relativeX);

            directionType.appendChild(shape);

            DomTools.appendStaff(direction, displayStaff);

            octaveShifts.clearIDs();
            
            return direction;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadOctaveShift");
        }
    }

    
    /**
     * Works for both trills and wavy lines
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param edu time of this end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;notations&gt; element, or null if the shape has no index
     */

    private Element loadTrill(
        SmartShape sx,
        boolean stopping,
        final int edu,
        final int displayStaff,
        final MeasureMetrics measureMetrics)
    {
        try {
            final Element notations = doc.createElement("notations");
            final Element ornaments = doc.createElement("ornaments");

            final Element shape = doc.createElement("wavy-line");

            String placement = "";
            double relativeX = 0.0;
            int relativeY = 0;
            double defaultY = 0.0;
            boolean useDefaultY = false;
            boolean trillStart = false;

            if (stopping) {
                shape.setAttribute("type", "stop");

                final int level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                if (level < 0) {
                    return null;
                }
                wavyLines.loadShapeNumber(shape, level, true);

                if (!pre2003Tab || displayStaff <= 1) {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);
            }
            else {
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    relativeY = Position.startRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY =
                        measureMetrics != null && measureMetrics.isNonZero();
                    placement = defaultY >= 0 ? "above" : "below";
                }
                relativeX = Position.startRelativeX(sx, measureMetrics);

                // add a <trill-mark/> element for trill shapes only
                if (sx.getShapeType() == 14) {
                    final Element trill = doc.createElement("trill-mark");

                    if (useDefaultY) {
                        DomTools.addDefaultY(trill, defaultY);
                    }
                    else {
                        DomTools.addRelativeY(trill, relativeY);
                    }

                    if (edu == 0 && relativeX < 0) {
                        DomTools.addRelativeX(trill, relativeX);
                    }
                    ornaments.appendChild(trill);
                    trillStart = true;
                }

                shape.setAttribute("type", "start");

                final int level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                if (level < 0) {
                    return null;
                }
                wavyLines.loadShapeNumber(shape, level, true);

                // Ids are cleared here at the start only.
                wavyLines.clearIDs();
            }

            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else {
                DomTools.addRelativeY(shape, relativeY);
            }

            // Relative-x is only written at the measure start when negative, and not when the
            // trill-mark already carries it.
            if (edu == 0 && relativeX < 0 && !trillStart) {
                DomTools.addRelativeX(shape, relativeX);
            }

            ornaments.appendChild(shape);

            notations.appendChild(ornaments);
            return notations;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadTrill");
        }
    }

    
    /**
     * @param sx has correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     */

    private double getDefaultWedgeSpread(
        SmartShape sx,
        boolean stopping,
        final MeasureMetrics measureMetrics)
    {
        // Picks the normal or short default spread: with metrics and two different defaults, a
        // wedge shorter than the cutoff gets the short spread. Without metrics or with equal
        // defaults, the normal spread is used.
        try {
            short defaultWedgeSpread = parent.getDefaultWedgeSpread();
            if (measureMetrics != null) {
                final short defaultShortWedgeSpread = parent.getDefaultShortWedgeSpread();
                if (defaultWedgeSpread != defaultShortWedgeSpread) {

                    final short cutoff = parent.getDefaultWedgeSpreadCutoff();

                    MeasureMetrics startMeasureMetrics;
                    {
                        // The end not in the current measure gets fresh metrics, loaded below.
                        startMeasureMetrics =
                            stopping
                                ? new MeasureMetrics(fx, version)
                                : measureMetrics;
                    }
                    MeasureMetrics endMeasureMetrics;
                    {
                        endMeasureMetrics =
                            stopping
                                ? measureMetrics
                                : new MeasureMetrics(fx, version);
                    }

                    boolean metricsOK = false;
                    if (stopping) {
                        metricsOK =
                            startMeasureMetrics.load(
                                sx.getStartInst(),
                                sx.getStartMeas());
                    }
                    else {
                        metricsOK =
                            endMeasureMetrics.load(
                                sx.getEndInst(),
                                sx.getEndMeas());
                    }
                    if (metricsOK) {
                        Attachment startAttach =
                            startMeasureMetrics.getAttachment(sx, false);

                        Attachment endAttach =
                            endMeasureMetrics.getAttachment(sx, true);

                        int startSystem = parent.getWhichSystem(sx.getStartMeas());
                        int endSystem = parent.getWhichSystem(sx.getEndMeas());

                        int length;
                        // A wedge across systems is measured on one system only: type 2 from its
                        // start to the end of the first system, other types from the start of the
                        // last system to its end. Start 500, system end 560 and cutoff 100 give
                        // length 60 and the short spread.
                        if (startSystem != endSystem) {
                            if (sx.getShapeType() == 2) {
                                if (startAttach == null) {
                                    return defaultWedgeSpread;
                                }

                                short lastMeasOnFirstSystem = sx.getStartMeas();
                                // Steps forward until the system changes or the end is passed,
                                // then back one: with measures 5 to 7 on the start system, start 5
                                // gives 7.
                                do {
                                    lastMeasOnFirstSystem++;
                                }
                                while (parent.getWhichSystem(lastMeasOnFirstSystem) == startSystem &&
                                    lastMeasOnFirstSystem <= sx.getEndMeas());
                                lastMeasOnFirstSystem--;

                                MeasureMetrics endOfSystemMetrics =
                                    new MeasureMetrics(fx, version);
                                metricsOK =
                                    endOfSystemMetrics.load(
                                        sx.getStartInst(),
                                        lastMeasOnFirstSystem);

                                if (!metricsOK) {
                                    return defaultWedgeSpread;
                                }
                                // The system's end x is position plus width over the x reduction.
                                int endOfSystemX =
                                    (int)Math.round(
                                        (endOfSystemMetrics.getMePosAdj() 
                                            + endOfSystemMetrics.getMeWidth()) / 
                                            endOfSystemMetrics.getXReduction());
                                length = endOfSystemX - startAttach.getX();
                            }
                            else {
                                if (endAttach == null) {
                                    return defaultWedgeSpread;
                                }

                                short firstMeasOnLastSystem = sx.getEndMeas();
                                // The same walk backward finds the first measure of the end
                                // system.
                                do {
                                    firstMeasOnLastSystem--;
                                }
                                while (parent.getWhichSystem(firstMeasOnLastSystem) == endSystem &&
                                    firstMeasOnLastSystem >= sx.getStartMeas());
                                firstMeasOnLastSystem++;

                                MeasureMetrics startOfSystemMetrics =
                                    new MeasureMetrics(fx, version);
                                metricsOK =
                                    startOfSystemMetrics.load(
                                        sx.getEndInst(),
                                        firstMeasOnLastSystem);

                                if (!metricsOK) {
                                    return defaultWedgeSpread;
                                }
                                int startOfSystemX =
                                    (int)Math.round(
                                        startOfSystemMetrics.getMePosAdj() / 
                                        startOfSystemMetrics.getXReduction());
                                length = endAttach.getX() - startOfSystemX;
                            }

                            return
                                length < cutoff 
                                    ? defaultShortWedgeSpread 
                                    : defaultWedgeSpread;
                        }

                        if (startAttach == null ||  endAttach == null) {
                            return defaultWedgeSpread;
                        }

                        length = endAttach.getX() - startAttach.getX();

                        return
                            length < cutoff 
                                ? defaultShortWedgeSpread 
                                : defaultWedgeSpread;
                    }
                }
            }
            return defaultWedgeSpread;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml getDefaultWedgeSpread");
        }
    }

    /**
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;direction&gt; element, or null if the shape has no index
     */
    
    private Element loadWedge(
        SmartShape sx,
        boolean stopping,
        final int displayStaff,
        final MeasureMetrics measureMetrics)
    {
        // Writes one end of a wedge; the opening end (start of type 2 or stop of type 3) carries a
        // spread.
        try {

            final Element direction = doc.createElement("direction");
            final Element directionType =
                doc.createElement("direction-type");
            direction.appendChild(directionType);

            boolean computeSpread =
                stopping
                    ? sx.getShapeType() == 3
                    : sx.getShapeType() == 2;

            int tWedgeSpread = 0;
            if (computeSpread) {
                double etWedgeSpread = 0;
                // Spread sources in order: the full control point adjust, the adjust for this end,
                // then the default spread; 24 with adjustY 1 gives spread 10.
                if (sx.isFullCtlPtAdjOn()) {
                    etWedgeSpread = sx.getFullCtlPtAdj().getY1offset();
                }
                else if (stopping && sx.isEndCtlPtAdjOn()) {
                    etWedgeSpread =
                        sx.getEndTermSeg().getCtlPtAdj().getY1offset();
                }
                else if (!stopping && sx.isStartCtlPtAdjOn()) {
                    etWedgeSpread =
                        sx.getStartTermSeg().getCtlPtAdj().getY1offset();
                }
                else {
                    etWedgeSpread =
                        getDefaultWedgeSpread(sx, stopping, measureMetrics);
                }

                if (measureMetrics != null && measureMetrics.isUseAdjustY()) {
                    etWedgeSpread *= measureMetrics.getAdjustY();
                }

                tWedgeSpread = (int)Math.round(etWedgeSpread / 2.4);
            }

            final Element shape = doc.createElement("wedge");

            String placement = "";
            double relativeX = 0.0;
            int relativeY = 0;
            double defaultX = 0;
            double defaultY = 0.0;
            boolean useDefaultX = false;
            boolean useDefaultY = false;

            final int level = wedges.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            wedges.loadShapeNumber(shape, level, false);

            if (stopping) {
                shape.setAttribute("type", "stop");
                // Only a positive spread is written.
                if (tWedgeSpread > 0) {
                    shape.setAttribute("spread", Integer.toString(tWedgeSpread));
                }

                if (!pre2003Tab || displayStaff <= 1) {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);
            }
            else {
                // The start of type 2 is written as diminuendo and of type 3 as crescendo.
                shape.setAttribute(
                    "type",
                    computeSpread
                        ? "diminuendo"
                        : "crescendo");
                if (tWedgeSpread > 0) {
                    shape.setAttribute("spread", Integer.toString(tWedgeSpread));
                }

                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);
                    relativeY = Position.startRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY =
                        measureMetrics != null && measureMetrics.isNonZero();
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }

                relativeX = Position.startRelativeX(sx, measureMetrics);
            }

            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else {
                DomTools.addRelativeY(shape, relativeY);
            }

            if (useDefaultX) {
                DomTools.addDefaultX(shape, defaultX);
            }
            else {
                DomTools.addRelativeX(shape, relativeX);
            }

            directionType.appendChild(shape);

            DomTools.appendStaff(direction, displayStaff);

            wedges.clearIDs();
            
            return direction;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadWedge");
        }
    }

    
    /**
     * Checks whether the time signature used for playback differs from the
     * displayed one in the current measure.
     * @param index index into the staff specs
     * @return a non-null Duration if the playback time signature is not
     *         composite and differs from the displayed one, otherwise null
     */
    
    private Duration nonDisplayTimeSigDuration(final short index) {
        try {

            final MeasureSpec ms = new MeasureSpec(fx);
            boolean result = ms.load(finaleMeasure);
            if (!result) {
                return null;
            }

            // Display values equal playback values unless the measure uses a display time
            // signature; a loaded staff float record replaces both. Playback beat 1024 with
            // display beat 1536 returns a Duration parsed from 1024.
            short durDivBeat = ms.getDivBeat();
            short dispDivBeat = ms.getDivBeat();
            boolean composite = ms.isAltDenTimeSig();
            boolean dispComposite = ms.isAltDenTimeSig();

            if (ms.isUseDisplayTimeSig()) {
                dispDivBeat = ms.getDispDivBeat();
                dispComposite = ms.isDisplayAltDenTimeSig();
            }

            if (floatTime) {
                final MeasureFloat fl = new MeasureFloat(fx);
                result = fl.load(staffSpecs[index].getCmper(), finaleMeasure);
                if (result) {
                    durDivBeat = fl.getDivBeat();
                    dispDivBeat = fl.getDivBeat();
                    composite = fl.isAltDenTimeSig();
                    dispComposite = fl.isAltDenTimeSig();
                    if (fl.isUseDisplayTimeSig()) {
                        dispDivBeat = fl.getDispDivBeat();
                        dispComposite = fl.isDisplayAltDenTimeSig();
                    }
                }
            }

            if (composite) {
                return null;
            }

            if (durDivBeat != dispDivBeat || composite != dispComposite) {
                final Duration dur = new Duration();
                dur.parse(durDivBeat);
                return dur;
            }

            return null;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml nonDisplayTimeSigDuration");
        }
    }

    
    /**
     * Sets the octave to 4, unless the part transposes non-chromatically by a
     * nonzero key interval, in which case the octave is derived from the tonic
     * and that interval.
     */
    
    private void setOctave() {
        try {
            octave = 4;

            if (transpose.isChromatic()) {
                return;
            }

            if (transpose.getDisplayedKeyOptInterval() == 0) {
                return;
            }

            // A tonic not found counts as step 0.
            int tonicStep = Pitch.stepXmlToFinale(keyTime.getTonic());
            if (tonicStep < 0) {
                tonicStep = 0;
            }

            // Step 1 minus interval 3 is -2, giving octave 5 and step 5; step 2 with interval -6
            // is 8, giving octave 3 and step 1.
            tonicStep -= transpose.getKeyOptInterval();

            // bring the step back into [0..6], adjusting the octave
            while (tonicStep < 0) {
                octave++;
                tonicStep += 7;
            }

            while (tonicStep > 6) {
                octave--;
                tonicStep -= 7;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setOctave");
        }
    }

    
    /**
     * @param entryNumber entry number associated with end extension.
     */

    void addEndExtendEntry(final int entryNumber) {
        // The first call stores 1, later calls count up.
        int count = 1;
        if (endExtendEntries.containsKey(entryNumber)) {
            count = endExtendEntries.get(entryNumber);
            count++;
        }
        endExtendEntries.put(entryNumber, count);
    }

    
    /**
     * @param xmlInstrumentID id referring to a global instrument id
     */
    
    void addXmlInstrument(final String xmlInstrumentID) {
        xmlInstruments.add(xmlInstrumentID);
    }

    
    /**
     * Adds an &lt;instrument-sound&gt; to this part's &lt;score-instrument&gt;,
     * if there is exactly one and the part has no instrument sound yet.
     * The new element will be placed somewhere in the middle of the element's
     * tags, as allowed by the schema.
     * @param instrumentSoundValue value of the new element
     */

    void addInstrumentSound(final String instrumentSoundValue) {
        try {
            // Any existing instrument-sound in the score-part ends the call.
            final NodeList soundList = scorePart.getElementsByTagName("instrument-sound");
            if (soundList.getLength() != 0) {
                return;
            }

            final NodeList scoreInstrumentList = scorePart.getElementsByTagName("score-instrument");
            // With zero or several score-instruments there is no single one to change.
            if (scoreInstrumentList.getLength() != 1) {
                return;
            }

            final Element scoreInstrument = (Element)scoreInstrumentList.item(0);
            final Element instrumentSound = 
                DomTools.createTextElement(doc, "instrument-sound", instrumentSoundValue);

            // element order is important to xml schema validation:
            // instrument-name ?
            // instrument-abbreviation ?
            // instrument-sound ?
            // solo ?
            // ensemble ?
            // virtual-instrument ?

            Element insertPoint = DomTools.getFirstChild(scoreInstrument, "solo");
            if (insertPoint == null) {
                insertPoint = DomTools.getFirstChild(scoreInstrument, "ensemble");
                if (insertPoint == null) {
                    insertPoint = DomTools.getFirstChild(scoreInstrument, "virtual-instrument");
                }
            }
            // insertBefore with null reference gives expected behavior (i.e. append)
            scoreInstrument.insertBefore(instrumentSound, insertPoint);

            instrumentSoundFound = true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml addInstrumentSound");
        }
    }

    
    /**
     * Create the file name to use for linked parts.
     * @param partID will be appended to file name
     * @param saveSmz the current save/save as dialog setting (true is smz;
     *            false is musicxml)
     * @return dat if saving to smz file; musicxml otherwise
     */

    static String getLinkedPartFileName(final short partID, final boolean saveSmz) {
        // partID 3 gives "p3.dat" for smz and "p3.musicxml" otherwise.
        return "p" + partID + (saveSmz ? ".dat" : ".musicxml");
    }

	/**
	 * Puts a link to the linked part's file before part-name: a part-link with xlink attributes
	 * from version 40, a processing instruction before that.
	 */
	void addLinkedPartLink(short partID, boolean saveSmz) {
		try {
			// With no part-name the reference is null and insertBefore appends.
			final Element insert = DomTools.getFirstChild(scorePart, "part-name");
		if (parent.getSaveVersion() >= 40) {
			final Element partLink = doc.createElement("part-link");
			partLink.setAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
			partLink.setAttribute("xlink:href", getLinkedPartFileName(partID, saveSmz));
			partLink.setAttribute("xlink:show", "new");
			final String partName = fx.getPartName(partID);
			if (!partName.isEmpty()) {
				partLink.setAttribute("xlink:title", DomTools.stripNonXmlChars(partName));
			}
			scorePart.insertBefore(partLink, insert);
		} else {
			final String linkName = "link=" + "\"" + getLinkedPartFileName(partID, saveSmz) + "\"";
			final ProcessingInstruction pi = doc.createProcessingInstruction("Finale", linkName);
			scorePart.insertBefore(pi, insert);
		}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml addLinkedPartLink");
		}
	}

	/**
	 * Returns 0 for entries never counted.
	 */
	int getEndExtendEntryCount(int entryNumber) {
		return endExtendEntries.getOrDefault(entryNumber, 0);
	}

	void removeEndExtendEntry(int entryNumber) {
		endExtendEntries.remove(entryNumber);
	}

	/**
	 * When staff 0 hides text repeats, endings on the given side of the barline are hidden unless
	 * marked print-object yes, and their position and font attributes are removed.
	 */
	void adjustEndings(Element measure, boolean left, MeasureMetrics measureMetrics) {
		try {
			if (showTextRepeats[0]) {
				return;
			}
			final NodeList endings = measure.getElementsByTagName("ending");
			final int len = endings.getLength();
			for (int i = 0; i < len; ++i) {
				final Element ending = (Element) endings.item(i);
				final Element barline = (Element) ending.getParentNode();
				final String location = barline.getAttribute("location");
				if ((left && location.equals("left")) || (!left && location.equals("right"))) {
					final String printObject = ending.getAttribute("print-object");
					if (!printObject.equals("yes")) {
						ending.setAttribute("print-object", "no");
						ending.removeAttribute("default-y");
						ending.removeAttribute("end-length");
						ending.removeAttribute("font-size");
						ending.removeAttribute("font-weight");
					}
				}
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml adjustEndings");
		}
	}

	/**
	 * Zero and negative durations are ignored.
	 */
	void checkDuration(int dura) {
		if ((dura < smallestDuration) && (dura > 0)) {
			smallestDuration = dura;
		}
	}

	/**
	 * Folds tuplet ratios into multiplier: actual-notes directly and normal-notes with factors of
	 * 2 removed. A 3:2 tuplet gives lcm(1, 3) = 3 and normal 2 reduces to 1; a later 5:6 gives
	 * lcm(3, 5) = 15 and 6 reduces to 3, still 15.
	 */
	void checkDuration(int dura, int actualNotes, int normalNotes) {
		try {
			checkDuration(dura);
			if ((actualNotes != 0) && (normalNotes != 0)) { // 0 means note is
															// not in a tuplet
				multiplier = leastCommonMultiple(multiplier, actualNotes); // usually
																			// this
																			// won't
																			// change
																			// anything
				int timeMod = normalNotes;
				while (timeMod % 2 == 0) {
					timeMod = timeMod / 2;
				}
				multiplier = leastCommonMultiple(multiplier, timeMod);
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml checkDuration");
		}
	}

	/**
	 * Same forward-only rule as loadExpressionAssign, without clamping a negative edu.
	 */
	void checkLastTempo(String newTempo, short measure, int edu) {
		try {
			if ((measure > lastTempoMeasure)
					|| ((measure == lastTempoMeasure) && (edu >= lastTempoEdu))) {
				lastTempo = newTempo;
				lastTempoMeasure = measure;
				lastTempoEdu = edu;
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml checkLastTempo");
		}
	}

	/**
	 * Drops shapes ending in this measure from every listed table and from the octave state.
	 */
	void clearShapes(short measure) {
		try {
			slurs.clearEndOfMeasure(measure);
			glissandos.clearEndOfMeasure(measure);
			slides.clearEndOfMeasure(measure);
			hammerOns.clearEndOfMeasure(measure);
			pullOffs.clearEndOfMeasure(measure);
			wedges.clearEndOfMeasure(measure);
			brackets.clearEndOfMeasure(measure);
			dashes.clearEndOfMeasure(measure);
			octaveShifts.clearEndOfMeasure(measure);
			octaveAdd.clearEndOfMeasure(measure);
			bendHats.clearEndOfMeasure(measure);
			guitarBends.clearEndOfMeasure(measure);
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml clearShapes");
		}
	}

	/**
	 * Rewrites divisions, durations, offsets and sound divisions across the part so one division
	 * equals smallestDuration / multiplier. Nothing changes unless smallestDuration is nonzero and
	 * either divides 1024 or is at least 1024, the multiplier is below it, and no tempo offset is
	 * below 128.
	 */
	void convertDurations() {
		try {
			if ((smallestDuration != 0)
					&& ((smallestDuration >= 1024) || (1024 % smallestDuration == 0))) {
				if (multiplier >= smallestDuration) {
					return;
				}
				else if (smallestTempoOffset < 128) {
					return;
				} // leave as is
				else {
					// With offsets present a coarse base would round small offsets to 0, so base
					// 128 is used; smallest 512 with multiplier 1 then gives 8 divisions instead
					// of 2.
					if (anyOffset && (smallestDuration > 128) && (multiplier < 8)) {
						smallestDuration = 128; // use a finer base to avoid
												// creating 0 offsets
					}
					// Smallest 256 with multiplier 3 gives 1024 / 256 * 3 = 12 divisions.
					double durVal = (1024.0 / smallestDuration) * multiplier;
					final String newDivisions = Long.toString(Math.round(durVal));
					final DocumentTraversal traversal = (DocumentTraversal) doc;
					final DurationFilter durFilter = new DurationFilter();
					final NodeIterator iterator = traversal.createNodeIterator(part,
							NodeFilter.SHOW_ELEMENT, durFilter, true);
					while (true) {
						final Element old = (Element) iterator.nextNode();
						if (old == null) {
							break;
						}
						final Element parentNode = (Element) old.getParentNode();
						final String tag = old.getTagName();
						switch (tag) {
						case "divisions":
							// note: divisions child of attributes not part
							DomTools.replaceText(old, newDivisions);
							break;
						case "duration":
							final Element timeMod = DomTools.getFirstOfAll(parentNode,
									"time-modification");
							int oldDurVal = DomTools.getIntText(old);
							// With the same numbers, 768 becomes 768 / 256 * 3 = 9.
							durVal = ((double) oldDurVal / smallestDuration) * multiplier;
							int newDurVal = (int) Math.round(durVal);
							// Tuplet notes are recomputed from type and dots, then scaled by
							// normal over actual: a symbolic 512 gives 6, and 3:2 makes it 6 * 2 /
							// 3 = 4, so rounding does not pile up.
							if (timeMod != null) {
								final Element type = DomTools.getFirstOfAll(
										parentNode, "type");
								if (type != null) { // non-floating note
									final String typeVal = DomTools.getText(type);
									final NodeList dots = parentNode
											.getElementsByTagName("dot");
									newDurVal = Duration.symbolicEdus(typeVal,
											dots.getLength());
									newDurVal = (int) Math
											.round(((double) newDurVal / smallestDuration)
													* multiplier);
									final Element normalNotes = DomTools
											.getFirstOfAll(timeMod, "normal-notes");
									final Element actualNotes = DomTools.getFirstOfAll(
											timeMod, "actual-notes");
									final int normalNoteVal = DomTools
											.getIntText(normalNotes);
									final int actualNoteVal = DomTools
											.getIntText(actualNotes);
									if ((normalNoteVal != actualNoteVal)
											&& (actualNoteVal != 0)
											&& (normalNoteVal != 0)) {
										newDurVal *= normalNoteVal;
										newDurVal = (int) Math
												.round((double) newDurVal / actualNoteVal);
									}
								}
							}
							boolean nodeRemoved = false;
							if ((newDurVal == 0)) { // empty forward and backup
													// elements are removed
								String parentTag = parentNode.getTagName();
								if (parentTag.equals("forward")
										|| parentTag.equals("backup")) {
									Element grandparentNode = (Element) parentNode
											.getParentNode();
									grandparentNode.removeChild(parentNode);
									nodeRemoved = true;
								} else {
									DomTools.logError(parentNode,
											"Invalid duration 0 note exported");
								}
							}
							if (!nodeRemoved) {
								DomTools.replaceText(old, newDurVal);
							}
							break;
						case "offset":
							final int oldVal = DomTools.getIntText(old);
							if (oldVal != 0) {
								// An offset of 10 with base 512 and multiplier 1 rounds to 0.
								final int newVal = (int) Math.round(((double) oldVal / smallestDuration) * multiplier);
								if (newVal == 0) {
									parentNode.removeChild(old);
									// compensate with a relative-x value on the directions
									int relX = (int)Math.round(oldVal * Position.getEvpuFactor()/10.0);
									if (Math.abs(relX) < Position.getEvpuQuarterSpace()) {
										// ignore offset (relX) values less than quarter space
										continue;
									}
									DirectionFilter dirFilter = new DirectionFilter();
									NodeIterator di = traversal.createNodeIterator(parentNode,
											NodeFilter.SHOW_ELEMENT, dirFilter, true);
									int xCount = 0;
									while (true) {
										Element dir = (Element) di.nextNode();
										if (dir == null) {
											break;
										}
										else if (dir.hasAttribute("relative-x")) {
											int oldX = DomTools.getIntAttribute(dir, "relative-x");
											relX += oldX; // combine with existing relative-x
											dir.setAttribute("relative-x", Integer.toString(relX));
											++xCount;
										}
										else if (xCount == 0) {
											// apply new offset to first direction element
											dir.setAttribute("relative-x", Integer.toString(relX));
											++xCount;
										}
									}
									continue;
								}
								DomTools.replaceText(old, newVal);
							}
							break;
						case "sound":
							if (old.hasAttribute("divisions")) {
								old.setAttribute("divisions", newDivisions);
							}
							break;
						default:
							break;
						}
					}
				}
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "ToXml convertDurations");
		}
	}

	/**
	 * Codes 0, 5 and 6 mark hidden layers "no"; all other codes mark visible layers "yes"; every
	 * other case gives "".
	 */
	String defaultPrintObject(int layer, int staff) {
		try {
			String result = "";
			switch (alternateNotation[staff]) {
			case 0:
			case 5:
			case 6:
				if (!layerVisible[layer][staff]) {
					result = "no";
				}
				break;
			default:
				if (layerVisible[layer][staff]) {
					result = "yes";
				}
				break;
			}
			return result;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml defaultPrintObject");
		}
	}

	/**
	 * Looks for the next style change after the whole current measure.
	 */
	void findNextStyleChange(short index) {
		findNextStyleChange(index, Integer.MAX_VALUE);
		return;
	}

	/**
	 * Loads the style in force at this measure and edu; a range ending at edu Integer.MAX_VALUE
	 * makes the next change start the following measure at edu 0. Measure 1 means no more changes,
	 * and a range ending at the largest short value uses it too so the search cannot loop.
	 */
	void findNextStyleChange(short index, int eduToLoad) {
		try {
			final boolean ok = staffSpecs[index].loadCurrent(
					staffSpecs[index].getCmper(), finaleMeasure, eduToLoad);
			if (!ok) {
				styleChangeMeasure[index] = 1; // no more style changes
				styleChangeEdu[index] = 0;
			} else {
				styleChangeMeasure[index] = staffSpecs[index].getRangeEndMeas();
				if (staffSpecs[index].getRangeEndEdu() == Integer.MAX_VALUE) {
					if (styleChangeMeasure[index] < Short.MAX_VALUE) {
						styleChangeMeasure[index] += 1;
					} else {
						styleChangeMeasure[index] = 1;
					} // no more style changes (avoids endless loop)
					styleChangeEdu[index] = 0;
				}
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml findNextStyleChange");
		}
	}

	/**
	 * Applies the staff style in force at this position. Order matters: clef rules first, then tab
	 * and alternate settings, fonts, line metrics (which need the clef's step pitch),
	 * transposition, octave, string tuning (which needs tabStaff) and display flags.
	 */
	void initializeFromStaffStyle(short index, int edu) {
		try {
			final boolean ok = staffSpecs[index].loadCurrent(
					staffSpecs[index].getCmper(), finaleMeasure, edu);
			if (!ok) {
				return;
			}
			setClefFromStaff(index, false);
			ignoreKey = staffSpecs[index].isNoKey();
			percussionStaff = staffSpecs[index].isPercussionNotes();
			if (!percussionStaff && staffSpecs[index].isTabNotes()
					&& (staffSpecs[index].getFretInstID() > 0)) {
				tabStaff = index;
				capo = staffSpecs[index].getCapo();
				lowestFret = staffSpecs[index].getLowFret();
				useTabLetters = staffSpecs[index].isUseTabLetters();
			}
			shapeNoteStaff = staffSpecs[index].isShapeNotes();
			alternateNotation[index] = staffSpecs[index].getAltNotation();
			alternateLayer[index] = staffSpecs[index].getAltLayer();
			alternateShowOtherNotes[index] = staffSpecs[index]
					.isAltShowOtherNotes();
			final int maxLayer = fx.getMaxLayers();
			for (int i = 0; i < maxLayer; ++i) {
				// The alternate layer is visible only when no alternate notation is set and uses
				// the alternate export options; every other layer follows the show-other-notes
				// settings.
				if (i == alternateLayer[index]) {
					layerVisible[i][index] = alternateNotation[index] == 0;
					exportArticulations[i][index] = staffSpecs[index]
							.isAltShowArtics();
					exportExpressions[i][index] = staffSpecs[index]
							.isAltShowExpressions();
					exportLyrics[i][index] = staffSpecs[index].isAltShowLyrics();
					exportSmartShapes[i][index] = staffSpecs[index]
							.isAltShowSmartShapes();
				} else {
					layerVisible[i][index] = alternateShowOtherNotes[index];
					exportArticulations[i][index] = staffSpecs[index]
							.isAltShowOtherArtics();
					exportExpressions[i][index] = staffSpecs[index]
							.isAltShowOtherExpressions();
					exportLyrics[i][index] = staffSpecs[index]
							.isAltShowOtherLyrics();
					exportSmartShapes[i][index] = staffSpecs[index]
							.isAltShowOtherSmartShapes();
				}
			}
			if (staffSpecs[index].isUsesMfont()) {
				noteheadFont[index] = fx.fontNumToName(staffSpecs[index].getMfont());
			} else if (staffSpecs[index].isPercussionNotes()) {
				noteheadFont[index] = defaultPercussionFont;
			} else
				if (staffSpecs[index].isTabNotes()) {
					noteheadFont[index] = defaultTabFont;
				} else {
					noteheadFont[index] = defaultNoteheadFont;
				}
			accidentalFont[index] = defaultAcciFont;
			computeStaffLinesAndOffsets(index);
			short negTimeSigs = 0;
			short negKeySigs = 0;
			// Counts over all staves with a loaded spec, so showTime and showKey fall only when
			// every staff hides them.
			for (int i = 0; i < staves; ++i) {
				if (staffSpecs[i] != null) {
					if (staffSpecs[i].isNegTime()) {
						++negTimeSigs;
					}
					if (staffSpecs[i].isNegKey() || staffSpecs[i].isHideKeySigsShowAccis()) {
						++negKeySigs;
					}
				}
			}
			showTime = negTimeSigs < staves;
			showKey = negKeySigs < staves;
			transpose.createFromFinale(staffSpecs[index].getTransposition(),
					staffSpecs[index].getClefs());
			transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
			setOctave();
			// Pre-2003 tuning reads all staves, so it waits for the last one.
			if (pre2003Tab) {
				if (index == (staves - 1)) {
					initializePre2003TabStringTuning();
				}
			} else {
				initializeStringTuning();
			}
			if (staffSpecs[index].isShapeNotes()) {
				shapeNotesLoaded[index] = initializeShapeNotes(index);
			} else {
				shapeNotesLoaded[index] = false;
			}
			initializeWhatShows(index);
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml initializeFromStaffStyle");
		}
	}

	/**
	 * Builds score-part with part-name, name displays, abbreviation, group and instruments, then
	 * an empty part; doc and partID must be set first.
	 */
	void initializeXml(String partName, String partAbbreviation, Element partNameDisplay,
			Element partAbbreviationDisplay, boolean printPartName) {
		try {
			scorePart = doc.createElement("score-part");
			scorePart.setAttribute("id", partID);
			boolean addPrintObjectNo = !printPartName;
			String checkPartName = partName;
			// An empty name gets a placeholder that is always hidden, and hiding then also applies
			// to the abbreviation and displays.
			if (checkPartName.isEmpty()) {
				// print-object=no so MusicXML part-name element meaningless
				checkPartName = "MusicXML Part";
				addPrintObjectNo = true;
			}
			final Element pn = DomTools.createTextElement(doc, "part-name",
					checkPartName, true);
			if (addPrintObjectNo) {
				pn.setAttribute("print-object", "no");
			}
			scorePart.appendChild(pn);
			// A display is added only when it differs from the plain name or has formatting;
			// hidden ones are marked but not added.
			if (partNameDisplay != null) {
				if (addPrintObjectNo) {
					partNameDisplay.setAttribute("print-object", "no");
				} else
					if (!partName.equals(NameDisplay.toFinaleString(partNameDisplay))
							|| NameDisplay.hasFormatting(partNameDisplay)) {
						scorePart.appendChild(partNameDisplay);
					}
			}
			if (!partAbbreviation.isEmpty()) {
				final Element pa = DomTools.createTextElement(doc,
						"part-abbreviation", partAbbreviation, true);
				if (addPrintObjectNo) {
					pa.setAttribute("print-object", "no");
				}
				scorePart.appendChild(pa);
			}
			if (partAbbreviationDisplay != null) {
				if (addPrintObjectNo) {
					partAbbreviationDisplay.setAttribute("print-object", "no");
				} else
					if (!partAbbreviation.equals(NameDisplay.toFinaleString(partAbbreviationDisplay))
							|| NameDisplay.hasFormatting(partAbbreviationDisplay)) {
						scorePart.appendChild(partAbbreviationDisplay);
					}
			}
			this.partNameDisplay = partNameDisplay;
			this.partAbbreviationDisplay = partAbbreviationDisplay;
			final short finalePartID = fx.getCurrentPartID();
			// The score view writes "score", linked parts write "parts".
			final String groupValue = (finalePartID == 0) ? "score" : "parts";
			final Element group = DomTools.createTextElement(doc, "group",
					groupValue);
			scorePart.appendChild(group);
			// Instruments need scorePart, so they are loaded after it is complete and before part
			// is created.
			loadScoreInstruments();
			part = doc.createElement("part");
			part.setAttribute("id", partID);
			measures = part.getElementsByTagName("measure");
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml initializeXml");
		}
	}

	 //--------------------------------------------------------------------------------

	 // Creates MusicXML clef from clef (if any).
	 // Returns the new clef node, else null.

	 Node loadClef(Gfhold gf, Clef oldClef, short staff, int edu) {
		   try {
				// The staff's current clef is the comparison clef unless Gfhold supplies one.
				lastClefLoaded = clefs[staff];

				// set defaults for which clefs to use and whether to show clefs
				int clefEdu = 0;
				// Hidden clefs are written with print-object no, except in pre-2003 tablature.
				Gfhold.ClefMode clefMode = (!showClefs[staff] && !isPre2003Tab()) ? Gfhold.ClefMode.HIDE : Gfhold.ClefMode.NORMAL;

				boolean useGfClef = false;		// should Gfhold be advanced?
				boolean useOverrideClef = false;	// clef mode forces or hides the clef

				// With clef changes allowed, the next Gfhold clef and its edu and mode are used;
				// when none remain, or no Gfhold is given, nothing is written.
				if (clefCanChange && gf != null)
				{
					 // process clef changes from Gfhold, including the clef at edu = 0
					 if (!gf.isMoreClefs()) {
						  return null;
					 }

					 lastClefLoaded = gf.getClefs();
					 clefEdu = gf.getClefEdus();
					 if (clefMode != Gfhold.ClefMode.HIDE)
						  clefMode = gf.getClefModes();

					 useGfClef = true;
				} else if (gf == null && clefCanChange) {
					 return null;
				}

				Node newClef = null;		// storage for new clef xml node
				Element clefElement = null;	// storage to set its attributes

				// create new clef if it has changed, or if the clef mode forces output
				// (a hidden clef at the very start of the score is still output)
				boolean clefModeOverride = clefMode == Gfhold.ClefMode.FORCE
							 || (clefMode == Gfhold.ClefMode.HIDE && (finaleMeasure == 1 && edu == 0 && clefEdu == 0));
				// A clef is written once its edu is reached and it differs from the old clef or
				// the mode forces it; a hidden clef at edu 0 of measure 1 still goes out. Pre-2003
				// tablature never writes clefs here.
				if (edu >= clefEdu && (!lastClefLoaded.equals(oldClef) || clefModeOverride) && !pre2003Tab)
				{
					 newClef = lastClefLoaded.createXml(doc);
					 if (newClef == null)
						  return null;

					 // newClef need not be an element
					 if (newClef.getNodeType() == Node.ELEMENT_NODE)
					 {
						  clefElement = (Element) newClef;
						  // The staff number is written only in multi-staff parts.
						  if (staves > 1)
						  {
								clefElement.setAttribute("number", Integer.toString(staff + 1));
						  }

						  switch (clefMode)
						  {
								case FORCE:
									 clefElement.setAttribute("print-object", "yes");
									 useOverrideClef = true;
									 break;
								case HIDE:
									 clefElement.setAttribute("print-object", "no");
									 useOverrideClef = true;
									 break;
								default:
									 break;
						  }
					 }

					 // Gfhold advances after a used clef, or after a forced or hidden clef at edu
					 // 0 when its first clef has not been consumed.
					 if (useGfClef || (useOverrideClef && (gf != null && edu == 0) && gf.getClefIndex() == 0))
					 {
						  gf.setClefIndex(gf.getClefIndex() + 1);	// advance Gfhold
					 }
				} else if (gf != null && edu == 0 && gf.getClefIndex() == 0)
				{
					 // advance Gfhold past the clef at edu = 0
					 gf.setClefIndex(gf.getClefIndex() + 1);	
				}

				if (clefElement == null) {
					 return newClef;
				}

				// The first clef after a barline gets after-barline yes from version 30.
				if (gf != null && edu == 0 && gf.isFirstClefAfterBarline())
				{
					 if (parent.getSaveVersion() >= 30) {
						  clefElement.setAttribute("after-barline", "yes");
					 }
				}

				// It becomes the staff's clef so later comparisons start from it.
				setFinaleClef(staff, lastClefLoaded.getFinaleValue());	// remember for later
				return clefElement;
		   }
		   catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadClef");
		   }
	 }

	 // Adds the instrument sound for the instrument uuid to the score-instrument.
	 // Handles both solo and ensemble uuids.

	 private boolean loadInstrumentSound(Element scoreInst, String uuid) {
		  try {
				// Returns false for an empty uuid or one that gives no sound.
				if (scoreInst == null || uuid.isEmpty()) {
					 return false;
				}

				boolean soloInst = InstUUID.isSoloUuid(uuid);
				if (soloInst) {
					 String xmlSoloSound = InstUUID.xmlFromUuidSolo(uuid);
					 if (!xmlSoloSound.isEmpty()) {
						  Element instSound = DomTools.createTextElement(doc, "instrument-sound", xmlSoloSound);
						  scoreInst.appendChild(instSound);

						  // <solo/> marks a solo player of an ensemble sound
						  if (InstUUID.isEnsembleXml(xmlSoloSound)) {
								Element solo = doc.createElement("solo");
								scoreInst.appendChild(solo);
						  }
						  return true;
					 } else {
						  return false;
					 }
				}
				
				boolean ensembleInst = InstUUID.isEnsembleUuid(uuid);
				// Ensemble uuids always add an ensemble element after the sound.
				if (ensembleInst) {
					 String xmlEnsembleSound = InstUUID.xmlFromUuidEnsemble(uuid);
					 if (!xmlEnsembleSound.isEmpty()) {
						  Element instSound = DomTools.createTextElement(doc, "instrument-sound", xmlEnsembleSound);
						  scoreInst.appendChild(instSound);

						  Element ensemble = doc.createElement("ensemble");
						  scoreInst.appendChild(ensemble);
						  return true;
					 } else {
						  return false;
					 }
				}

				return false;
		   }
		   catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadInstrumentSound");
		   }
	 }
		
	 // Load and convert one measure item (SmartShape, expression, chord, repeat, measure text,
	 // graphic, tempo or SmartShape text) attached to this measure.
	 // Returns element to be added, else null.

	 Element loadItem(MeasureItem item, short measure, short slot, int edu, int displayStaff, MeasureMetrics measureMetrics)
	 {
		  try {
				// The loader that handles the item sets the flags again as needed.
				item.setAtStart(false);			// reset flags before loading a new item
				item.setPlayAtOffset(false);

				// In a multimeasure rest, expressions pass only sound, and measure text, graphics
				// and shape text are skipped.
				boolean inMultimeasureRest = parent.isInMultimeasureRest(measure);

				Element element;
				switch (item.getType()) {
					 case "Sx":			// SmartShape
					 {
						  SmartShape sx = new SmartShape(fx, version);
						  boolean ok = sx.load(item.getCmper());
						  // A positive inci marks the stop end of the shape.
						  boolean stopping = (item.getInci() > 0);
						  if (ok) {
								element = loadMeasureShape(sx, stopping, edu, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "DY":			// ExpressionAssign
					 {
						  ExpressionAssign dy = new ExpressionAssign(fx, version);
						  boolean ok = dy.load(item.getCmper(), item.getInci());
						  if (ok) {
								// The measure writer attaches the entry the expression sits on.
								measureToXml.findAssignedEntry(dy, (displayStaff > 0) ? displayStaff - 1 : 0);
								element = loadExpressionAssign(dy, item, slot, displayStaff, inMultimeasureRest, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "Ch":			// Chord
					 {
						  Chord ch = new Chord(fx, version);
						  boolean ok = ch.load(item.getCmper(), item.getMeasure(), item.getInci());
						  if (ok) {
								element = loadChord(ch, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "RU":			// TextRepeat
					 {	
						  TextRepeat ru = new TextRepeat(fx, version);
						  boolean ok = ru.load(item.getCmper(), item.getInci());
						  if (ok) {
								element = loadTextRepeat(ru, item, slot, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "mt":			// MeasureText
					 {
						  if (inMultimeasureRest)
								return null;

						  MeasureText mt = new MeasureText(fx);
						  boolean ok = mt.load(item.getCmper(), item.getMeasure(), item.getInci());
						  if (ok) {
								element = loadMeasureText(mt, edu, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "mg":			// MeasGraphic
						 if (inMultimeasureRest)
							 return null;

						 // Graphics are not written for version 1.
						 if (!parent.isSaveToVersion1())
						 {
							 MeasGraphic mg = new MeasGraphic(fx, version);
							 boolean ok = mg.load(item.getCmper(), item.getMeasure(), item.getInci());
							 if (ok) {
								 element = loadMeasGraphic(mg, displayStaff, measureMetrics);
							 } else {
								 element = null;
							 }
						 } else {
							 return null;
						 }
						 break;

					 case "AC":			// Tempo
					 {
						  Tempo ac = new Tempo(fx);
						  boolean ok = ac.load(item.getCmper(), item.getInci());
						  if (ok) {
								// Passes 0 as the old tempo.
								element = loadTempo(ac, item, displayStaff, 0);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "SxText":		// SmartShape text
						  if (inMultimeasureRest)
								return null;

						  // Shape text needs nonzero metrics and a custom line (type 29); the
						  // passed metrics serve whichever end lies in this measure, and the other
						  // end loads its own.
						  if (measureMetrics != null && measureMetrics.isNonZero())
						  {
								SmartShape sx = new SmartShape(fx, version);
								boolean sxOK = sx.load(item.getCmper());
								if (!sxOK || sx.getShapeType() != 29)
									 return null;

								CustomLineDefinition ls = new CustomLineDefinition(fx, version);
								boolean lsOK = ls.load(sx.getSsLineStyleID());
								if (!lsOK)
									 return null;

								MeasureMetrics startMeasureMetrics = new MeasureMetrics(fx, version);
								MeasureMetrics endMeasureMetrics = new MeasureMetrics(fx, version);

								if (item.getMeasure() == sx.getStartMeas()) {
									startMeasureMetrics = measureMetrics;
								} else {
									startMeasureMetrics.load(sx.getStartInst(), sx.getStartMeas());
								}
								if (item.getMeasure() == sx.getEndMeas()) {
									endMeasureMetrics = measureMetrics;
								} else {
									endMeasureMetrics.load(sx.getEndInst(), sx.getEndMeas());
								}

								element = loadMeasureShapeText(sx, ls, item.getMeasure(), displayStaff, startMeasureMetrics, endMeasureMetrics);
						  } else {
								return null;
						  }
						  break;

					 default:
						  return null;
				}

				return element;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadItem");
		  }
	 }

	 // Gets the NoteOutputShapes table for the specified tag name, else null.

	 NoteOutputShapes getNoteheadShapeTable(String tagName) {
		  try {
				// Returns null for tags without a table.
				switch (tagName) {
					 case "bend":
						  return guitarBends;
					 case "glissando":
						  return glissandos;
					 case "hammer-on":
						  return hammerOns;
					 case "pull-off":
						  return pullOffs;
					 case "slide":
						  return slides;
					 default:
						  break;
				}
				return null;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml getNoteheadShapeTable");
		  }
	 }

	 // Append a notehead shape to the correct notation element.

	 private void appendNoteheadShape(Element notations, Element shape) {
		  try {
				// Hammer-on, pull-off and bend go into a single technical element, created when
				// missing; glissando and slide go straight into notations.
				if (notations == null || shape == null)
					 return;

				if (shape.getTagName().equals("hammer-on") || shape.getTagName().equals("pull-off")
					 			|| shape.getTagName().equals("bend"))
				{
					 Element technical = DomTools.getFirstChild(notations, "technical");	// single element
					 if (technical == null) {
						  technical = doc.createElement("technical");
						  notations.appendChild(technical);
					 }
					 technical.appendChild(shape);
				} else 	// glissandos and slides go here
				{
					 notations.appendChild(shape);
				}
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml appendNoteheadShape");
		  }
	 }

	 // Load, convert, and add the notations for a note-attached SmartShape.

	 Element loadNoteheadShape(Element notations, SmartShape sx, Element shape, NoteOutputShapes shapeTable,
										boolean stopping, int shapeIndex, MeasureMetrics measureMetrics)
	 {
		  // Numbers, positions and appends one end of a note-attached shape; the shape is returned
		  // even when it was not appended.
		  try {
				boolean bendShape = sx.isBendShape();
				boolean noAppend = false;

				boolean useRelativeX = false;		// determine here whether these attributes are used
				double relativeX = 0;
				boolean useRelativeY = false;
				double relativeY = 0;
				int relativeYSlack = Position.getEvpuHalfSpace();
				// Only glissando and slide carry relative offsets.
				if (shape.getTagName().equals("glissando") || shape.getTagName().equals("slide")) {
					 useRelativeX = true;
					 useRelativeY = true;
				}

				if (!bendShape)
				{
					 shapeTable.loadShapeNumber(shape, shapeIndex, true);

					 if (stopping) {
						  shape.setAttribute("type", "stop");
						  if (useRelativeX) {
								relativeX = Position.endRelativeX(sx, measureMetrics);
						  }
						  if (useRelativeY) {
								relativeY = Position.endRelativeY(sx, measureMetrics);
						  }
					 } else {
						  shape.setAttribute("type", "start");
						  if (useRelativeX) {
								relativeX = Position.startRelativeX(sx, measureMetrics);
						  }
						  if (useRelativeY) {
								relativeY = Position.startRelativeY(sx, measureMetrics);
						  }
					 }

					 if (useRelativeX) {
						  DomTools.addRelativeX(shape, relativeX);
					 }
					 if (useRelativeY) {
						  // No slack when the shape starts and ends at the same edu.
						  if (sx.getStartEduEntry() == sx.getEndEduEntry()) {
								relativeYSlack = 0;
						  }
						  DomTools.addRelativeY(shape, relativeY, relativeYSlack);
					 }
					 appendNoteheadShape(notations, shape);
				} else
				{
					 // Bends keep start and end data in the table; only the start is appended.
					 shapeTable.addBendData(shape, shapeIndex, stopping);

					 // only the start of a bend is appended
					 if (!stopping) {
						  appendNoteheadShape(notations, shape);
					 } else {
						  // for a downward bend, add parentheses; for an upward bend, hide the note if requested
						  if (sx.getShapeType() == 28)
						  {
								// For type 28 the stop changes the note instead: a falling pitch
								// adds parentheses before voice and a rising one hides the note
								// when asked. A 0 MIDI value at either end counts as no change.
								Element note = (Element) notations.getParentNode();

								int midiDiff = shapeTable.getEndMidi(shapeIndex) - shapeTable.getStartMidi(shapeIndex);
								if (shapeTable.getEndMidi(shapeIndex) == 0 || shapeTable.getStartMidi(shapeIndex) == 0) {
									 midiDiff = 0;
								}

								if (midiDiff < 0)									// downward bend
								{
									 if (parent.isBendParentheses())
									 {
											// insert parentheses level into note element
											Element insertPoint = DomTools.getFirstChild(note, "voice");
											if (insertPoint != null) {
												 Element level = doc.createElement("level");
												 level.setAttribute("parentheses", "yes");
												 note.insertBefore(level, insertPoint);
											}
									 }
								} else if (midiDiff > 0)							// upward bend
								{
									 if (parent.isBendHideNumber()) {
										  note.setAttribute("print-object", "no");
									 }
								}
						  }

						  noAppend = true;
					 }
				}
				// remember the first occurrence of each numbered shape
				if (!shapeTable.isDone(shapeIndex) && !noAppend) {
					 shapeTable.setXml(shapeIndex, shape);
				}

				return shape;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadNoteheadShape");
		  }
	 }

	 //--------------------------------------------------------------------------------

	 // Sets placement and line-type of a starting slur from its shape type.
	 // Returns the placement.

	 private String computeSlurSxAttributes(Element shape, SmartShape sx, boolean stopping)
	 {
		  // Sets placement and dashed line type by shape type, on starts only; the placement is
		  // returned for stops too. Types 15, 16 and 42 get placement above only in pre-2003
		  // tablature.
		  try {
				String placement = "";
				String lineType = "";

				switch (sx.getShapeType()) {
					 case 0:
						  placement = "below";
						  break;
					 case 1:
						  placement = "above";
						  break;
					 case 8:
					 case 40:
						  placement = "below";
						  lineType = "dashed";
						  break;
					 case 9:
					 case 41:
						  placement = "above";
						  lineType = "dashed";
						  break;
					 case 15:
						  if (pre2003Tab)
								placement = "above";
						  break;
					 case 16:
					 case 42:
						  lineType = "dashed";
						  if (pre2003Tab)
								placement = "above";
						  break;

					 default:
						  break;
				}

				if (!stopping) {
					 if (!placement.isEmpty())
						  shape.setAttribute("placement", placement);

					 if (!lineType.isEmpty())
						  shape.setAttribute("line-type", lineType);
				}

				return placement;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml computeSlurSxAttributes");
		  }
	 }
	 
	 // Generates a slur attached to a note or chord and appends it to notations.

	 void loadSlur(Element notations, SmartShape sx, boolean stopping, int shapeIndex)
	 {
		  // A negative index still writes the slur but logs a warning, only once as tracked by the
		  // parent.
		  try {
				Element shape = doc.createElement("slur");
				slurs.loadShapeNumber(shape, shapeIndex, true);

				if (stopping) {
					 shape.setAttribute("type", "stop");
				} else {
					 shape.setAttribute("type", "start");
					 computeSlurSxAttributes(shape, sx, stopping);
					 if (shape.getAttribute("line-type").equals("dashed")) {
						  addDashFormatting(shape);
					 }
				}
				notations.appendChild(shape);

				 // Formatting is skipped when saving to version 1.0.
				 if (!parent.isSaveToVersion10()) {
					  slurs.addFormatting(shape, sx, shapeIndex, stopping);
				 }

				 if (shapeIndex < 0) {
					  if (!parent.isNumberingWarned())
					  {
							// warn only once
							ErrorReport errorReport = parent.getErrorReport();
							Object[] arguments = {(int) sx.getCmper()};
							String message = errorReport.formatMessage("NoSlurNumber", arguments)
										+ " " + errorReport.formatMessage("MayOccurLater", null);
							errorReport.logInformation(message);

							parent.setNumberingWarned(true);
					  }
				 } else if (!slurs.isDone(shapeIndex)) {
					  slurs.setXml(shapeIndex, shape);
				 }
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadSlur note attached");
		  }
	 }
	 
	 // Generates a notation element with a slur attached to a measure.

	 private Element loadSlur(SmartShape sx, boolean stopping, int edu, int displayStaff, MeasureMetrics measureMetrics)
	 {
		  try {
				Element notations = doc.createElement("notations");
				Element shape = doc.createElement("slur");

				String placement = "";
				double relativeX = 0;
				int relativeY = 0;
				double defaultY = 0;
				boolean useDefaultY = false;

				// Only pre-2003 tablature lets slur numbers be recycled.
				boolean allowRecycle = isPre2003Tab();

				if (stopping)
				{
					 shape.setAttribute("type", "stop");

					 int level = slurs.getShapeIndex(sx.getCmper(), displayStaff, allowRecycle);
					 if (level < 0) {
						  return null;
					 }

					 slurs.loadShapeNumber(shape, level, true);
					 slurs.setEntryBased(level, false);						// measure-attached, not entry-based
					 placement = computeSlurSxAttributes(shape, sx, stopping);
					 if (pre2003Tab && displayStaff > 1)
					 {
						  relativeY = Position.endRelativeY(shape, sx, placement);
						  relativeY -= (displayStaff * 10);		// lower slurs on lower staves
					 } else {
						  defaultY = Position.endDefaultY(sx, measureMetrics);
						  useDefaultY = (measureMetrics != null && measureMetrics.isNonZero());
					 }
					 relativeX = Position.endRelativeX(sx, measureMetrics);

				} else
				{
					 shape.setAttribute("type", "start");
					 int level = slurs.getShapeIndex(sx.getCmper(), displayStaff, allowRecycle);
					 if (level < 0) {
						  return null;
					 }

					 slurs.loadShapeNumber(shape, level, true);
					 slurs.setEntryBased(level, false);				// measure-attached, not entry-based

					 placement = computeSlurSxAttributes(shape, sx, stopping);
					 if (shape.getAttribute("line-type").equals("dashed")) {
						  addDashFormatting(shape);
					 }

					 if (pre2003Tab && displayStaff > 1)
					 {
						  relativeY = Position.startRelativeY(shape, sx, placement);  // after placement is set
						  relativeY -= (displayStaff * 10);		// lower slurs on lower staves
					 } else {
						  defaultY = Position.startDefaultY(sx, measureMetrics);
						  useDefaultY = (measureMetrics != null && measureMetrics.isNonZero());
					 }
					 relativeX = Position.startRelativeX(sx, measureMetrics);
				}	// end type is start

				if (useDefaultY) {
					 DomTools.addDefaultY(shape, defaultY);
				} else {
					 DomTools.addRelativeY(shape, relativeY);
				}
				// Relative-x is only written at the measure start.
				if (edu == 0) {
					DomTools.addRelativeX(shape, relativeX, 6);
				}
				notations.appendChild(shape);

				return notations;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadSlur measureAttached");
		  }
	 }

	 //--------------------------------------------------------------------------------
	 // Fixes the initial tempo and swing in the first measure's sound element.

	 
	 void cleanupInitialTempo(int newInitialTempo, short oldInitialSwing, short newInitialSwing)
	 {
		  // Finishes the first measure's sound element marked with xtempo. If the parent found an
		  // initial tempo and this part found initial swing, the element is removed. Otherwise its
		  // swing is updated, the marker dropped, and the new tempo set when no initial tempo was
		  // found.
		  try {
				Node node = part.getFirstChild();
				Element measure = null;
				// The first child may be a processing instruction, so the next element sibling is
				// used.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					 measure = (Element) node;
				} else {
					 measure = DomTools.nextElementSibling(node);
				}
				Element tempo = DomTools.getFirstChildWithAttr(measure, "sound", "xtempo");
				if (tempo != null)
				{
					 if (parent.isAnyInitialTempo() && anyInitialSwing)
					 {
						  measure.removeChild(tempo);
					 } else {
						  Element oldSwing = DomTools.getFirstChild(tempo, "swing");

						  // This part's own initial swing wins, so the stored one is removed.
						  if (anyInitialSwing)
						  {
								if (oldSwing != null) {
									 tempo.removeChild(oldSwing);
								}
						  } else if (newInitialSwing != oldInitialSwing)	// replace or remove because initial swing changed
						  {
								// A changed swing replaces the old one, or goes before offset when
								// none existed; a null new swing removes the old one.
								Element newSwing = SwingTempo.createXmlSwing(doc, newInitialSwing);
								if (oldSwing != null) {
									 if (newSwing != null) {
										  tempo.replaceChild(newSwing, oldSwing);
									 } else {
										  tempo.removeChild(oldSwing);
									 }
								} else if (newSwing != null) {
									 Element offset = DomTools.getFirstChild(tempo, "offset");
									 tempo.insertBefore(newSwing, offset);
								}
						  }

						  tempo.removeAttribute("xtempo");

						  if (!parent.isAnyInitialTempo()) {
								if (newInitialTempo > 0) {
									 tempo.setAttribute("tempo", String.valueOf(newInitialTempo));
								}
						  }
					 }
				}
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml cleanupInitialTempo");
		  }
	 }

    /**
     * Renumbers used voices consecutively and, for some layouts, records voice data in processing
     * instructions before the first measure.
     */
    void optimizeVoices()
    {
    try
    {
        if (part == null)
        return;
        if (voices < 0)
        return;

        // With no voices at all, a one-staff part in a multi-part score is still told that at most
        // one voice is used.
        if (voices == 0)
        {
            if (staves == 1 && parent.getPartCount() > 1)
        {
            final Element insertPoint = DomTools.getFirstChild(part, "measure");
            final String piData = "maxVoice=1";
            final ProcessingInstruction pi = doc.createProcessingInstruction("SmartMusic", piData);
            part.insertBefore(pi, insertPoint);
        }
        return;
        }

        // Renumber the used voices consecutively, starting at 1
        final int[] newVoices = new int[MAX_VOICES + 1];
       int voice = 1;
       int maxVoice = 0;
    // With MAX_LAYERS 4 and voices 1, 2 and 5 used, they become 1, 2 and 3, and maxVoice is 2, the
    // highest used voice not above MAX_LAYERS.
    for (int i = 0; i <= MAX_VOICES; ++i)
        {
            if (voicesUsed[i])
        {
           newVoices[i] = voice;
               voice++;
               if (i <= MAX_LAYERS)
               maxVoice = i;
        }
    }

        boolean voice1Staff1VoicesChanged = false;

        NodeList voiceElements = part.getElementsByTagName("voice");
        int len = voiceElements.getLength();
        for (int i = 0; i < len; ++i)
        {
            Element e = (Element)voiceElements.item(i);
            final int oldVoice = DomTools.getIntText(e);
        // Voices with no mapping are left as written; changes among the first MAX_LAYERS voices
        // are flagged.
        if (oldVoice != newVoices[oldVoice] && newVoices[oldVoice] > 0)
        {
               DomTools.replaceText(e, newVoices[oldVoice]);
            if (oldVoice <= MAX_LAYERS)
                voice1Staff1VoicesChanged = true;
        }
    }

        if (exceptVoicesUsed)
        {
            NodeList exceptVoiceElements = part.getElementsByTagName("except-voice");
        // The list is live, so removal runs from the end; except-voice elements naming unused
        // voices go, and the rest are renumbered.
        for (int i = exceptVoiceElements.getLength() - 1; i >= 0; --i)
            {
            Element e = (Element)exceptVoiceElements.item(i);
            final int oldVoice = DomTools.getIntText(e);
        if (!voicesUsed[oldVoice])
            e.getParentNode().removeChild(e);
        }

            exceptVoiceElements = part.getElementsByTagName("except-voice");
        int len1 = exceptVoiceElements.getLength();
        for (int i = 0; i < len1; ++i)
            {
            Element e = (Element)exceptVoiceElements.item(i);
            final int oldVoice = DomTools.getIntText(e);
        if (oldVoice != newVoices[oldVoice])
                {
               DomTools.replaceText(e, newVoices[oldVoice]);
            }
        }
        }

        // One-staff parts list the new number of each layer's voice when those changed; otherwise
        // multi-part scores get the maximum voice.
        if (staves == 1)
        {
            if (voice1Staff1VoicesChanged)
        {
                final Element insertPoint = DomTools.getFirstChild(part, "measure");

                for (int i = 1; i <= MAX_LAYERS; ++i)
                {
                    if (voicesUsed[i])
                {
                        final String piData = "voice="+newVoices[i]+" layer="+i;
                        final ProcessingInstruction pi = doc.createProcessingInstruction("SmartMusic", piData);
                   part.insertBefore(pi, insertPoint);
            }
            }
            }
        else if (parent.getPartCount() > 1 && maxVoice > 0)
            {
                final Element insertPoint = DomTools.getFirstChild(part, "measure");
                final String piData = "maxVoice="+maxVoice;
                final ProcessingInstruction pi = doc.createProcessingInstruction("SmartMusic", piData);
               part.insertBefore(pi, insertPoint);
        }
    }

        return;
        } catch (Exception ex)
        {
            throw new DoletRuntimeException(ex, "PartToXml optimizeVoices");
    }
    }

    /**
     * Removes score-instruments, with their midi-instrument, that no note references and that have
     * no instrument sound, then updates or drops the instrument count.
     */
    void pruneInstruments()
    {
    try
    {
        NodeList scoreInstruments = scorePart.getElementsByTagName("score-instrument");
        int scoreInstLen = scoreInstruments.getLength();
            // With one score-instrument or none, the count element is not needed.
            if (scoreInstLen <= 1)
        {

                if (instruments != null)
                {
            instruments.getParentNode().removeChild(instruments);
            instruments = null;
        }

            return;
            }

            // When no note names an instrument and no midi-instrument sits in the part, extra
            // score-instruments without sound are removed but the first one is always kept.
            boolean instInPart = xmlInstruments.size() > 0;
            if (!instInPart)
        {
           Element midiInstrument = DomTools.getFirstOfAll(part, "midi-instrument");
                if (midiInstrument == null)
           {
           for (int i = scoreInstLen - 1; i > 0; --i)
               {
            Element scoreInst =  (Element)scoreInstruments.item(i);
            Element instSound = DomTools.getFirstChild(scoreInst, "instrument-sound");
            if (instSound == null)
                    {
            String id = scoreInst.getAttribute("id");
            Element midiInst = DomTools.getFirstChildWithAttr(scorePart, "midi-instrument", "id", id);
            scorePart.removeChild(scoreInst);
            if (midiInst != null)
            scorePart.removeChild(midiInst);
            }
            }
        }
                else
        {
                    instInPart = true;
        }
            }

            // Otherwise every unreferenced score-instrument without sound goes, walking backward
            // over the live list.
            if (instInPart)
        {
        for (int i = scoreInstLen - 1; i >= 0; --i)
               {
            Element scoreInst =  (Element)scoreInstruments.item(i);
            Element instSound = DomTools.getFirstChild(scoreInst, "instrument-sound");
            if (instSound == null)
                    {
            String id = scoreInst.getAttribute("id");
                    if (xmlInstruments.contains(id))
                continue;

            Element midiInst = DomTools.getFirstChildWithAttr(scorePart, "midi-instrument", "id", id);
            scorePart.removeChild(scoreInst);
                    if (midiInst != null)
            scorePart.removeChild(midiInst);
            }
            }
            }

            // A count of 1 or less drops the element; otherwise it is rewritten when it changed.
            if (instruments != null)
            {
        int oldInstCount = DomTools.getIntText(instruments);
            int newInstCount = xmlInstruments.size();
            if (newInstCount <= 1)
        {
            instruments.getParentNode().removeChild(instruments);
            instruments = null;
        }
            else if (newInstCount != oldInstCount)
                    DomTools.replaceText(instruments, newInstCount);

            }
       return;
        } catch (Exception ex)
    {
            throw new DoletRuntimeException(ex, "PartToXml pruneInstruments");
    }
    }

    /**
     * Applies a staff style change at the start of the part or when the current style range ends,
     * writing print, sound and attributes children into the measure for whatever changed.
     */
    void switchStaffStyle(final Element measure, final short index, final int edition, final boolean atStartOfPart)
    {
    try
    {
            if (!atStartOfPart && !staffSpecs[index].outOfRange(finaleMeasure, edition))
        return;

            // Old values are read before initializeFromStaffStyle reloads the staff spec; at the
            // start of the part the old hide flags count as 0.
            final short oldFretInstID = staffSpecs[index].getFretInstID();
            final short oldAltFlag = staffSpecs[index].getAltFlag();
            final short oldStaffLines = staffLines[index];
            final short oldHideStaff = atStartOfPart ? (short)0 : staffSpecs[index].getHideFlags();
            final short oldFullName = staffSpecs[index].getFullName();
            final short oldAbbrvName = staffSpecs[index].getAbbrvName();
        final String oldInstUuid = InstUUID.uuidToString(staffSpecs[index].getInstUuid());

            initializeFromStaffStyle(index, edition);

        boolean changeHideStaff = false;
        boolean changeStaffDetails = false;
        boolean changeAlternateNotation = false;

        boolean changePartNameDisplay = false;
        boolean changePartAbbreviationDisplay = false;
        Element fullNameDisplay = null;
        Element abbrvNameDisplay = null;

        boolean changeSound = false;
        Element sound = null;

        // Hide changes only count while the staff is always visible.
        changeHideStaff = staffAlwaysVisible[index] && (oldHideStaff != staffSpecs[index].getHideFlags());

            if (atStartOfPart)
                {
                // At the start of the part, staff-details are written for tablature, hidden
                // staves, staves without five lines or scaled staves, and alternate notation is
                // always written.
                changeStaffDetails = pre2003Tab || (index == tabStaff) || changeHideStaff
            || (staffLines[index] != 5) || (Math.round(tenthsScale[index]) != 100);
                changeAlternateNotation = true;
            }
            else
            {
                changeStaffDetails = changeHideStaff || (oldFretInstID != staffSpecs[index].getFretInstID()) || (oldStaffLines != staffLines[index]);
                changeAlternateNotation = oldAltFlag != staffSpecs[index].getAltFlag();

            // Staves that hide their name mark the display print-object no before comparing.
            fullNameDisplay = staffSpecs[index].getFullNameDisplay();
            if (!staffSpecs[index].isShowStaffName() && fullNameDisplay != null)
                fullNameDisplay.setAttribute("print-object", "no");

            changePartNameDisplay = checkDisplayChange(oldFullName, staffSpecs[index].getFullName(),
                partNameDisplay, fullNameDisplay);


            abbrvNameDisplay = staffSpecs[index].getAbbrvNameDisplay();
            if (!staffSpecs[index].isShowStaffName() && abbrvNameDisplay != null)
                abbrvNameDisplay.setAttribute("print-object", "no");

            changePartAbbreviationDisplay = checkDisplayChange(oldAbbrvName, staffSpecs[index].getAbbrvName(),
                partAbbreviationDisplay, abbrvNameDisplay);


            // An instrument-sound change is only written for a single non-percussion instrument
            // whose uuid changed and maps to a sound.
            if ((instrumentCount == 1) && !percussionStaff)
            {
        final String newInstUuid = InstUUID.uuidToString(staffSpecs[index].getInstUuid());
                changeSound = !oldInstUuid.equals(newInstUuid);
                if (changeSound)
                {
        String newXmlSound = InstUUID.xmlFromUuid(newInstUuid);
                    if (!newXmlSound.isEmpty())
            {
                        sound = doc.createElement("sound");
                        // Newer MusicXML versions express the change as instrument-change, older ones as other-play
                        if (parent.getSaveVersion() >= 40)
            {
                Element scoreInstrument = DomTools.getFirstChild(scorePart, "score-instrument");
                            if (scoreInstrument != null)
                {
            Element instrumentChange = doc.createElement("instrument-change");
            instrumentChange.setAttribute("id", scoreInstrument.getAttribute("id"));

                    Element instrumentSound = DomTools.createTextElement(doc, "instrument-sound", newXmlSound);

            instrumentChange.appendChild(instrumentSound);
            sound.appendChild(instrumentChange);
            }
            }
            else
            {
            Element play = doc.createElement("play");
            Element otherPlay = DomTools.createTextElement(doc, "other-play", newXmlSound);
            otherPlay.setAttribute("type", "instrument-sound");
            play.appendChild(otherPlay);
            sound.appendChild(play);
            }
            }
            else
            changeSound = false;
                }
            }
        }

            if (changePartNameDisplay || changePartAbbreviationDisplay)
        {
            Element print = null;
                boolean printFound = false;
                Element firstMeasElement = null;

                // At edition 0 an existing print at the front of the measure is reused; a new one
                // goes at the front, or at the end for later editions.
                if (edition == 0)
            {
                firstMeasElement = DomTools.getFirstChild(measure);
                    if ((firstMeasElement != null) && firstMeasElement.getTagName().equals("print"))
                {
                print = firstMeasElement;
                    printFound = true;
            }
            }

                if (print == null)
            print = doc.createElement("print");

            if (changePartNameDisplay)
                {
                print.appendChild(fullNameDisplay);
                partNameDisplay = fullNameDisplay;
            }

                if (changePartAbbreviationDisplay)
                {
                print.appendChild(abbrvNameDisplay);
                partAbbreviationDisplay = abbrvNameDisplay;
            }

                if (!printFound)
            {
                    if (edition == 0)
                measure.insertBefore(print, firstMeasElement);
                    else
                measure.appendChild(print);
            }
            }

            if (changeSound)
            measure.appendChild(sound);

            // In pre-2003 tablature only staff 0 writes attributes.
            if ((changeStaffDetails || changeAlternateNotation) && ((index == 0) || !pre2003Tab))
        {
            Element attributes = null;
                boolean attributesFound = false;

                if (atStartOfPart)
            attributes = DomTools.getFirstChild(measure, "attributes");

                if (attributes == null)
                    attributes = doc.createElement("attributes");
                else
                    attributesFound = true;

                if (changeStaffDetails)
                {
            Element oldStaffDetails = null;
                    // In multi-staff parts the old staff-details are found by staff number.
                    if (staves > 1)
            oldStaffDetails = DomTools.getFirstWithAttr(attributes, "staff-details", "number", index+1);
                    else
            oldStaffDetails = DomTools.getFirstOfAll(attributes, "staff-details");

                    int oldStaffSize = 100;
                    if (oldStaffDetails != null)
                {
            Element staffSize = DomTools.getFirstOfAll(oldStaffDetails, "staff-size");
                        if (staffSize != null)
                oldStaffSize = DomTools.getIntText(staffSize, 100);
            }

            Element staffDetails = null;
                    // At the start of the part the old line count is taken as 5.
                    if (atStartOfPart)
                staffDetails = createStaffDetails(index, oldStaffSize, 5, oldHideStaff);
                    else
                staffDetails = createStaffDetails(index, oldStaffSize, oldStaffLines, oldHideStaff);

                    if (staffDetails != null)
                {
                boolean replaceStaffDetails = false;
                        if (oldStaffDetails != null)
                {
                        // The old staff-details are replaced, keeping their print-object, when
                        // they are empty or hold only a staff-size that the new one also has;
                        // otherwise the new one is inserted.
                        if (!oldStaffDetails.hasChildNodes())
                    replaceStaffDetails = true;
                        else
                {
                    NodeList oldNodes = oldStaffDetails.getElementsByTagName("*");
                            if (oldNodes.getLength() == 1)
                    {
                        Element onlyChild = (Element)oldNodes.item(0);
                                replaceStaffDetails = onlyChild.getTagName().equals("staff-size") &&
                       (DomTools.getFirstChild(staffDetails, "staff-size") != null);
                }
            }

                            if (replaceStaffDetails && oldStaffDetails.hasAttribute("print-object"))
                    staffDetails.setAttribute("print-object", oldStaffDetails.getAttribute("print-object"));
                }

                        if (replaceStaffDetails)
                    attributes.replaceChild(staffDetails, oldStaffDetails);
                else
                {
                   attributes.insertBefore(staffDetails, DomTools.getStaffDetailsInsertPoint(attributes));
                }
            }
            }

                if (changeAlternateNotation)
            {
                        // Stop the previous alternate notation style before starting the new one
                        if (!measureStyle[index].isEmpty())
            {
                // The open style is stopped before the new one starts, using its stored tag name.
                Element style = doc.createElement("measure-style");
                            if (staves > 1 && !pre2003Tab)
                style.setAttribute("number", Integer.toString(index+1));

                Element oldStyle = doc.createElement(measureStyle[index]);
                oldStyle.setAttribute("type", "stop");
                style.appendChild(oldStyle);

                attributes.appendChild(style);
            }

                    // measureStyle records the new style's tag, or "" when there is none.
                    final Element newStyle = createMeasureStyle(index);
            if (newStyle == null)
                measureStyle[index] = "";
            else
            {
                    measureStyle[index] = newStyle.getTagName();

                        Element style = doc.createElement("measure-style");
                        if (staves > 1 && !pre2003Tab)
                    style.setAttribute("number", Integer.toString(index+1));
                style.appendChild(newStyle);

                attributes.appendChild(style);
            }
            }

                // New attributes are appended only when they have children.
                if (!attributesFound && attributes.hasChildNodes())
                    measure.appendChild(attributes);
            }

        return;
        } catch (Exception ex)
        {
            throw new DoletRuntimeException(ex, "PartToXml switchStaffStyle");
        }
    }
}
