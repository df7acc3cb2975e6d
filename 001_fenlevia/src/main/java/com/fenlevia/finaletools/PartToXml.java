package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Converts a score part into XML.
 */
final class PartToXml {
	/**
	 * Level count given to most of the shape trackers built in the constructor.
	 */
	private static final int SHAPE_LEVELS = 16;

	////////////////////////////////////////////////
	// Part fields
	////////////////////////////////////////////////

	private final Version version;

	private short			number				= 0;					// part # (order in part-list)
	private String			partID				= "";
	private short			startSlot			= 0;					// raw part slot
	private short			startStaff			= 0;					// index into <staves> representing top staff in part
	private final short		staves;

	private final FinaleToXml	parent;

	private final int MAX_LAYERS;
	private final int MAX_VOICES;

	private short			instrumentCount		= 1;				// count of instruments
	private short			finaleMeasure		= 0;

	private MeasureToXml	measureToXml		= null;

	/**
	 * Voice numbering is local to this part.
	 */
	private int				voices				= 0;                    // used to generate voice #s; private within part
	private int				octave				= 4;
	private boolean			floatKeys			= false;
	private boolean			floatTime			= false;
	private boolean			clefCanChange		= true;					// false if no true clef changes in part
	private boolean			octaveUp			= false;				// true to use an octave shift
	private boolean 		pre2003Tab			= false;				// true if guitar tablature found, and prior to Finale2003
	private boolean			instrumentSoundFound = false;

	private Clef			lastClefLoaded		= null;					// prevents repeat clef changes

	private MeasureItems[]	measureItems		= null;					// per staff
	private MeasureItems[][] layerMeasureItems	= null;					// per staff and layer
	private Stemming		stemming			= null;					// Stemming settings for the part, created on first use

	private double			systemScalingFactor	= 1.0;					// 1.0 means 100%, 0.5 means 50%
	private int				systemCount			= 0;
	private boolean			percussionStaff		= false;				// true if percussion staff
	private boolean			shapeNoteStaff		= false;				// true if shape note staff
	private short			tabStaff			= -1;					// index in part of Tab staff, -1 if none
	private short			capo				= 0;
	private short			lowestFret			= 0;
	private boolean			useTabLetters		= false;				// tab letters vs numbers preference
	private boolean			showTime			= true;					// time signature as measure attribute
	private boolean			showKey				= true;					// key signature attribute
	private boolean			ignoreKey			= false;

	private String			xmlMeasure			= "";					// XML string representing current measure

	private final String	defaultNoteheadFont;
	private final String	defaultPercussionFont;
	private final String	defaultTabFont;
	private final String	defaultAcciFont;
	private final boolean	showAllFretboards;

	private Element			partNameDisplay		= null;
	private Element			partAbbreviationDisplay = null;

	private boolean			exceptVoicesUsed	= false;

	private Document		doc					= null;
	private Element			part				= null;
	private Element			scorePart			= null;
	private NodeList		measures			= null;

	////////////////////////////////////////////////
	// Part caches
	////////////////////////////////////////////////

	private final KeyTime			keyTime;							// Finale time and key signature info

	private Transpose transpose = null;

	private Element				instruments			= null;
	private short				frets				= 0;						// number of frets on guitar, bass, etc.
	private short 				strings				= 0;						// number of strings on guitar, bass, etc.
	private boolean				diatonicFrets		= false;
	private short[]				stringTuning		= null;
	private Map<Integer, Percussion> percussionByMidi = null;
	private Map<Integer, Percussion> percussionByType = null;

	private int lastPercInstrumentNumber = 0;

	private int				percMidiChannel		= 0;
	private int				percMidiXmlBank		= 0;
	private int				percMidiXmlPatch	= 0;
	private short 			percMidiVirtChannel	= 0;
	private InstDefinition	percOc				= null;

	private final Set<String> xmlInstruments		= new HashSet<String>();

	private int				smallestDuration	= 512;
	private int				multiplier			= 1;

	private boolean			anyOffset			= false;
	private int				smallestTempoOffset	= 1024;
	private String			lastTempo			= "";
	private short			lastTempoMeasure	= 0;
	private int				lastTempoEdu		= 0;
	private boolean			anyInitialSwing		= false;

	////////////////////////////////////////////////
	// Staff data - indexed by staff in Part
	////////////////////////////////////////////////

	private final StaffSpec[]		staffSpecs;
	private final VoicingDef[]		voicingDefs;
	private final Clef[]			clefs;					// current clef

	private final boolean[]			voicesUsed;				// indexed by voice# (voice 0 not used, though)

	private final OctaveAdd octaveAdd;

	private final String[][]	layerInstruments;
	private final String[]		expressionInstruments;

	private final Pitch[]		staffStepPitch;
	private final Pitch[]		staffLinePitch;

	private final int[]			globalDistance;
	private final int[]			systemDistance;

	private final ArrayList<HashSet<String>>		lyricsUsed;
	private final Element[]							firstVerseNote;
	private final Element[]							firstChorusNote;
	private final Element[]							firstSectionNote;

	private final boolean[]				staffVisible;
	private final boolean[]				oldStaffVisible;
	private final boolean[]				staffAlwaysVisible;
	private final boolean[]				oldStaffAlwaysVisible;
	private final int[]					staffPercent;
	private final short[]				staffOnlyPercent;				// staff-only scaling percent
	private boolean[][]					staffInSystem = null;
	private boolean						backupStaffVisible = false;

	private final double[]				tenthsScale;
	private final double[]				topExtra;
	private final double[]				bottomExtra;

	private final boolean[]				showStems;
	private final boolean[]				showBeams;
	private final boolean[]				showDots;
	private final boolean[]				showRests;
	private final boolean[]				showTies;
	private final boolean[]				showTuplets;
	private final boolean[]				blankMeasure;
	private final boolean[]				stemsAlwaysUp;		// stem settings from Finale
	private final boolean[]				stemsAlwaysDown;
	private final boolean[]				showMeasureExpressions;
	private final boolean[]				showTextRepeats;
	private final boolean[]				showChords;
	private final boolean[]				showFretboards;
	private final boolean[]				showLyrics;
	private final boolean[]				showClefs;
	private final boolean[]				colorNoteheads;
	private final short[]				alternateNotation;
	private final short[]				alternateLayer;
	private final boolean[]				alternateShowOtherNotes;

	private final String[]				noteheadFont;
	private final String[]				accidentalFont;
	private final String[]				measureStyle;
	private final short[]				staffLines;
	private final short[]				lineOffset;
	private final ShapeNotesData[]		shapeNotes;
	private final boolean[]				shapeNotesLoaded;

	private final boolean[][]			layerVisible;
	private final boolean[][]			exportArticulations;
	private final boolean[][]			exportExpressions;
	private final boolean[][]			exportLyrics;

	private final boolean[][]			exportSmartShapes;
	private final short[]			styleChangeMeasure;
	private final int[]				styleChangeEdu;

	private final Map<String,Boolean>	lastHyphen;					// avoid leading/double hyphens

	private final Map<Integer,Integer>		endExtendEntries;			// memoize #s after extender ended

	private final SlurOutputShapes slurs;

	private final NoteOutputShapes glissandos;
	private final NoteOutputShapes slides;

	private final NoteOutputShapes hammerOns;
	private final NoteOutputShapes pullOffs;

	private final OutputShapes wedges;
	private final OutputShapes brackets;
	private final OutputShapes dashes;
	private final OutputShapes octaveShifts;
	private final OutputShapes wavyLines;

	private final NoteOutputShapes guitarBends;
	private final NoteOutputShapes bendHats;

	private final Pdk				fx;

	/**
	 * Indexed by MIDI note number modulo 12, with black keys spelled as sharps. For example, 61 %
	 * 12 = 1 gives "C" with alter 1.
	 */
	static final String [] MIDI_STRING_STEP = { "C","C","D","D","E","F","F","G","G","A","A","B" };
	/**
	 * Must stay aligned entry for entry with MIDI_STRING_STEP.
	 */
	static final int [] MIDI_STRING_ALTER = { 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0 };

	PartToXml(Pdk fx, short staves, FinaleToXml parent)
	{
		this.fx = fx;
		this.staves = staves;
		this.parent = parent;
		version = parent.getVersion();

		MAX_LAYERS = fx.getMaxLayers();
		// Two voice numbers per layer on each staff. For example, 2 staves with 4 layers give 16
		// voices.
		MAX_VOICES = staves * MAX_LAYERS * 2;

		clefs = new Clef[staves];
		staffSpecs = new StaffSpec[staves];
		voicingDefs = new VoicingDef[staves];
		measureItems = new MeasureItems[staves];
		// Indexed [staff][layer], the opposite order to the per-layer flags and layerInstruments,
		// which are [layer][staff].
		layerMeasureItems = new MeasureItems[staves][MAX_LAYERS];
		octaveAdd = new OctaveAdd(staves);
		// Indexed [layer][staff]; getLayerInstruments takes layer first.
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
		// Staves start visible and unscaled, at 100 percent, until settings are loaded.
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

		// Per-layer export and visibility flags are indexed [layer][staff] and all start false.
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
		// One extra slot so voice numbers can be used as indexes from 1 up to MAX_VOICES; slot 0
		// stays unused.
		voicesUsed = new boolean[MAX_VOICES + 1];

		// One clef and one lyric set per staff, so getClef and getLyricsUsed can index by staff
		// from the start.
		for (short s = 0; s < staves; s++) {
			clefs[s] = new Clef(fx, version);
			lyricsUsed.add(new HashSet<String>());
		}

		lastHyphen = new HashMap<String, Boolean>();
		endExtendEntries = new HashMap<Integer, Integer>();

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
		// Bends and bend hats get 32 levels instead of SHAPE_LEVELS.
		bendHats = new NoteOutputShapes(fx, 32, true, version);
		guitarBends = new NoteOutputShapes(fx, 32, true, version);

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
		// Blank-measure flags start true, unlike the other flags that default to false.
		Arrays.fill(blankMeasure, true);
		Arrays.fill(noteheadFont, "");
		Arrays.fill(accidentalFont, "");
		Arrays.fill(measureStyle, "");
		Arrays.fill(tenthsScale, 100.0);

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
	/**
	 * Staff indexes here and below run from 0 to staves - 1 within the part, not across the whole
	 * score.
	 */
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
	 * The ID is derived from the number, so part 3 gets "P3". The two are kept in step only
	 * through this setter.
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
	 * Created lazily and then shared for the rest of the part.
	 */
	Stemming getStemming()
	{
		if (stemming == null) {
			stemming = new Stemming(fx, this, version);

			// Decided once, when first created. Later changes to the save version or transposed
			// display do not affect the cached instance.
			if (parent.getSaveVersion() >= 40 || parent.isDisplayTransposed())
				stemming.setUseMetrics(true);
		}

		return stemming;
	}

	/**
	 * stringTuning is null from construction until assigned, so this must not be called before the
	 * tuning is loaded.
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
	 * Hiding a staff always clears its always-visible flag. While backup mode is on, the current
	 * visible and always-visible values are saved first. With backup off, showing a staff that
	 * this call unhides and that was visible at the last save restores the saved always-visible
	 * flag. So a hide then show outside backup mode leaves the flag as it was saved.
	 */
	void setStaffVisible(int index, boolean visible) {
		try {
            // Read before the write below so the restore branch can tell that this call unhid the
            // staff.
            boolean oldVisible = staffVisible[index];
            if (backupStaffVisible) {
                this.oldStaffVisible[index] = staffVisible[index];
                this.oldStaffAlwaysVisible[index] = staffAlwaysVisible[index];
            }
            staffVisible[index] = visible;
            if (!visible) {
                staffAlwaysVisible[index] = false;
            } else if (
            		this.oldStaffVisible[index] && 	// was visible
            		!oldVisible &&					// was hidden before this call
            		!backupStaffVisible) {
            	staffAlwaysVisible[index] = this.oldStaffAlwaysVisible[index];
            }
            return;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setStaffVisible");
        }
	}
	/**
	 * Returns -1 when every staff in the part is hidden.
	 */
	int getFirstVisibleStaff() {
		for (int s = 0; s < staves; ++s) {
			if (staffVisible[s])
				return s;
		}
		return -1;
	}
	/**
	 * Returns -1 when every staff in the part is hidden, and otherwise the highest visible index.
	 */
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
	 * Compares against the values saved while backup mode was on. Both arrays start all true, so
	 * this is false until a change.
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
	void setSystemCount(int count) {
		try {
            systemCount = count;
            // One column more than count, so system numbers 1 to count can index directly. Each
            // call replaces the table and marks every staff as present in every system.
            staffInSystem = new boolean[staves][count+1];
            for (int s = 0; s < staves; ++s)
               Arrays.fill(staffInSystem[s], true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setSystemCount");
        }
	}

	boolean isStaffInSystem(int staffNum, int systemNum){
		// Before setSystemCount runs, every staff counts as present in every system.
		if (staffInSystem != null)
			return staffInSystem[staffNum][systemNum];
		return true;
	}
	void setStaffInSystem(int staff, int systemNum, boolean value){
		// Ignored while no system count has been set.
		if (staffInSystem != null)
			staffInSystem[staff][systemNum] = value;
	}

	/**
	 * The stored extra is scaled by the staff-only percent. For example, 20 at 50 percent gives
	 * 10.
	 */
	double getTopExtra(int staffCount){return topExtra[staffCount] * staffOnlyPercent[staffCount] / 100.0;}

	// without a stored value, the difference between the scaled and the unscaled staff height
	double getBottomExtra(int staffCount){
		// A stored 0 counts as "no value", so a real zero still takes the height-difference path.
		// That gives the same 0 only at 100 percent.
		if (bottomExtra[staffCount] != 0){
			return bottomExtra[staffCount] * staffOnlyPercent[staffCount] / 100.0;
		} else {
			// Without a stored value the extra is the scaled height minus the unscaled 96. At 75
			// percent it is 72 - 96 = -24, so a shrunk staff gives a negative extra and 100
			// percent gives 0.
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
	void setFinaleClef(int staffCount, short clef) {
		try {
            clefs[staffCount].setFromFinale(clef, false);
            // Order matters: the clef is set first, the step pitch is taken from it, and the line
            // pitch is built from that step pitch. A new clef therefore refreshes both cached
            // pitches.
            staffStepPitch[staffCount] = clefs[staffCount].staffStepReference();
            // Uses the staff's current lineOffset, which is 0 unless assigned.
            staffLinePitch[staffCount] = new Pitch(staffStepPitch[staffCount], lineOffset[staffCount]);
            return;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setFinaleClef");
        }
	}

}
