/*
 * Converts key and time signatures in both directions between MusicXML key and time elements and
 * the native per-measure values read through MeasureSpec and MeasureFloat. On import,
 * createFinaleKey and createFinaleTime parse the XML. A linear key becomes a mode bank in the high
 * byte plus a signed accidental count in the low byte, while non-linear keys and composite times
 * are written as numbered records whose cmper is stored in key, beats or divBeat. On export,
 * update first loads a measure's settings, optionally overridden by a staff's float record;
 * createXmlKey and createXmlTime then build elements, and createXmlKey compares against a previous
 * KeyTime to decide on cancel and print-object. The validKey and validTime flags report whether
 * the last conversion produced usable values. The time-relation text is a static field shared by
 * every instance, so computeTimeRelation has to run before composite signatures are exported if it
 * is to appear in them.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicFont;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Instances are mutable and reused: each create or update call overwrites most fields, and
 * copyFrom lets a caller keep the previous measure's state so createXmlKey can compare against it.
 */
final class KeyTime {
	private short staff = 0;
    private short measure = 0;
    /**
     * For a linear key the high byte is the mode bank (0 major, 1 minor) and the low byte the
     * signed accidental count, so 0x01FD is minor with three flats; values from nonLinearKeyStart
     * upward are cmpers of non-linear key records instead.
     */
    private short key = 0;
    private boolean minorMode = false;
    private String tonic = ""; // step name, e.g. "A"
    /**
     * With compositeBeats false this is a beat count, and with it true it is the cmper of a
     * CompositeTimeUpper chain; compound meters store the count divided by 3, so 6/8 is kept as 2.
     */
    private short beats = 4;
    /**
     * EDUs per beat, with a quarter at 1024 and a dotted quarter at 1536, or the cmper of a
     * CompositeTimeLower chain when compositeDivBeat is set.
     */
    private short divBeat = 1024;
    private boolean nonLinear = false;
    private boolean keyless = false;
    private boolean hideKeySigShowAccis = false;
    /**
     * Filled by update from the real time when a display time signature is in use, and by
     * computeActualTimeSignature from the real measure length; actualDisplay false means the
     * computed time differs from the notated one.
     */
    private short actualBeats = 0;
    private short actualDivBeat = 0;
    private boolean actualDisplay = true;
    /**
     * xmlFifths is the count written to the fifths element (0 for a keyless key), while
     * xmlTonicFifths keeps the transposed count used for the tonic and keySignatureAlter; a
     * keyless key transposed up two gives 0 and 2.
     */
    private short xmlFifths = 0;
    private short xmlTonicFifths = 0;
    private String xmlMode = "";
    private short xmlBeats = 4;
    private short xmlBeatType = 4;
    /**
     * divisions is the XML divisions per quarter, and divisionsPerBar is the expected full-measure
     * length in those units; setDivisions and createFinaleTime keep the two in step.
     */
    private int divisions = 0;
    private int divisionsPerBar = 0;
    /**
     * Key element last parsed or built; keySignatureAlter reads its key-step children when the key
     * is non-linear, and copyFrom deep-clones it.
     */
    private Element xmlKey = null;
    private boolean floatKeys = false;
    private boolean floatTime = false;
    private boolean cancelOutgoing = false;
    private boolean cancelBetweenSharpsAndFlats = false;
    private boolean modeChange = false;
    private boolean abbreviateCommon = false;
    private boolean abbreviateCut = false;
    private boolean timesigSingleNumber = false;
    /**
     * Set on import when the written symbol and the abbreviateCommon or abbreviateCut preference
     * disagree, so the measure needs a separate display time signature.
     */
    private boolean useDisplayTimeSig = false;
    private boolean abbreviate = false;
    private boolean validKey = false;
    private boolean validTime = false;
    private boolean compositeBeats = false;
    private boolean compositeDivBeat = false;
    private final Version version;

    private MeasureSpec ms = null;
    private MeasureFloat fl = null;
    private final Pdk fx;
    private final NumberFormat formatter;
    
    /**
     * Cmpers at or above this value mark non-linear keys; createFinaleNonLinearKey searches upward
     * from here for a matching key or a free slot.
     */
    private static final short nonLinearKeyStart = 0x4000;

    /**
     * Tonic letters indexed by sharps (first two arrays) or flats (last two) modulo 7. Only the
     * letter is kept, so seven sharps yields C for C sharp major.
     */
    private static final String[] majorSharpTonics = {"C", "G", "D", "A", "E", "B", "F"};
    private static final String[] minorSharpTonics = {"A", "E", "B", "F", "C", "G", "D"};
    private static final String[] majorFlatTonics = {"C", "F", "B", "E", "A", "D", "G"};
    private static final String[] minorFlatTonics = {"A", "D", "G", "C", "F", "B", "E"};

    /**
     * Sharp count at which each step becomes sharp, following the order F C G D A E B;
     * keySignatureAlter adds 7 to the same cutoff to detect double sharps.
     */
    private static final Map<String,Integer> sharpCutoffs = Map.ofEntries(
    		Map.entry("C", 2), Map.entry("D", 4), Map.entry("E", 6),
    		Map.entry("F", 1), Map.entry("G", 3), Map.entry("A", 5),
    		Map.entry("B", 7));
    
    /**
     * Flat counts at which each step becomes flat, negative, following the order B E A D G C F;
     * keySignatureAlter subtracts 7 for double flats.
     */
    private static final Map<String,Integer> flatCutoffs = Map.ofEntries(
    		Map.entry("C", -6), Map.entry("D", -4), Map.entry("E", -2),
    		Map.entry("F", -7), Map.entry("G", -5), Map.entry("A", -3),
    		Map.entry("B", -1)
    		);

    /**
     * Written beat type to EDUs per beat, quarter = 1024; edusPerBeatType rejects every
     * denominator missing here, such as 3 or 0.
     */
    private static final Map<Integer,Short> beatTypeEdus = Map.ofEntries(
    		Map.entry(1, (short)4096), Map.entry(2, (short)2048), Map.entry(4, (short)1024),
    		Map.entry(8, (short)512), Map.entry(16, (short)256), Map.entry(32, (short)128),
    		Map.entry(64, (short)64), Map.entry(128, (short)32), Map.entry(256, (short)16),
    		Map.entry(512, (short)8), Map.entry(1024, (short)4), Map.entry(2048, (short)2),
    		Map.entry(4096, (short)1));
    
    /**
     * Reverse lookup from EDUs per beat to the written beat type. The second half maps dotted
     * durations (three times a listed value) to the undotted denominator, so 1536 gives 8 and
     * callers must triple the numerator to match.
     */
    private static final Map<Short,Short> divBeatType = Map.ofEntries(
    		Map.entry((short)4, (short)1024), Map.entry((short)8, (short)512), Map.entry((short)16, (short)256),
    		Map.entry((short)32, (short)128), Map.entry((short)64, (short)64), Map.entry((short)128, (short)32),
    		Map.entry((short)256, (short)16), Map.entry((short)512, (short)8), Map.entry((short)1024, (short)4),
    		Map.entry((short)2048, (short)2), Map.entry((short)4096, (short)1),
    		Map.entry((short)12, (short)1024), Map.entry((short)24, (short)512), Map.entry((short)48, (short)256),
    		Map.entry((short)96, (short)128), Map.entry((short)192, (short)64), Map.entry((short)384, (short)32),
    		Map.entry((short)768, (short)16), Map.entry((short)1536, (short)8), Map.entry((short)3072, (short)4),
    		Map.entry((short)6144, (short)2), Map.entry((short)12288, (short)1));

    /**
     * Step letter to diatonic index, C = 0 through B = 6.
     */
    private static final Map<String,Integer> tonicToToneCenter = Map.ofEntries(
    		Map.entry("C", 0), Map.entry("D", 1), Map.entry("E", 2), Map.entry("F", 3),
    		Map.entry("G", 4), Map.entry("A", 5), Map.entry("B", 6)
    		);

    /**
     * Static, so one value serves every instance: set by computeTimeRelation and read when a
     * composite signature gets an interchangeable element; empty means no time-relation child is
     * written.
     */
    private static String timeRelation = "";
    
    /**
     * One written beat-type group such as "8 + 4"; triple is true only when every member of the
     * group is dotted, and numerators over such a group are multiplied by 3 on output.
     */
    private static final class TimeSigDenom {
    	private final String displayValue;
    	private final boolean triple;
    	
    	TimeSigDenom(String displayValue, boolean triple) {
    		this.displayValue = displayValue;
    		this.triple = triple;
    	}
    }
        
    /**
     * Creates the measure loader used by update and a US-locale number formatter with grouping off
     * and at most six fraction digits, so decimal numerators are always written with a period, as
     * in 2.5.
     */
    KeyTime(final Pdk fx, final Version version) {
    	this.fx = fx;
    	this.version = version;

    	this.ms = new MeasureSpec(fx, version);
    	this.fl = new MeasureFloat(fx);
    	
    	try {
    		this.formatter = NumberFormat.getNumberInstance(Locale.US);
            this.formatter.setGroupingUsed(false);
            this.formatter.setMaximumFractionDigits(6);
    	}
    	catch (Throwable t) {
    		throw new DoletRuntimeException(t, "KeyTime constructor");
    	}
    }
    
    short getMeasure() {
        return this.measure;
    }
    
    short getStaff() {
        return this.staff;
    }
    
    boolean isAbbreviateCommon() {
        return this.abbreviateCommon;
    }
    
    void setAbbreviateCommon(final boolean abbreviateCommon) {
        this.abbreviateCommon = abbreviateCommon;
    }
    
    boolean isAbbreviateCut() {
        return this.abbreviateCut;
    }
    
    void setAbbreviateCut(final boolean abbreviateCut) {
        this.abbreviateCut = abbreviateCut;
    }
    
    boolean isTimesigSingleNumber() {
        return this.timesigSingleNumber;
    }
    
    void setTimesigSingleNumber(final boolean timesigSingleNumber) {
        this.timesigSingleNumber = timesigSingleNumber;
    }
    
    short getActualBeats() {
        return this.actualBeats;
    }
    
    boolean isActualDisplay() {
        return this.actualDisplay;
    }
    
    short getActualDivBeat() {
        return this.actualDivBeat;
    }
    
    @SuppressWarnings("WeakerAccess")
	short getBeats() {
        return this.beats;
    }
    
    boolean isCancelOutgoing() {
        return this.cancelOutgoing;
    }
    
    void setCancelOutgoing(final boolean cancelOutgoing) {
        this.cancelOutgoing = cancelOutgoing;
    }
    
    boolean isCancelBetweenSharpsAndFlats() {
        return this.cancelBetweenSharpsAndFlats;
    }
    
    void setCancelBetweenSharpsAndFlats(final boolean cancelBetweenSharpsAndFlats) {
        this.cancelBetweenSharpsAndFlats = cancelBetweenSharpsAndFlats;
    }
    
    @SuppressWarnings("WeakerAccess")
	short getDivBeat() {
        return this.divBeat;
    }
    
    int getDivisions() {
        return this.divisions;
    }
    
    /**
     * Recomputes the expected bar length from the last XML time: 3/4 with 2 divisions gives 2 * 3
     * * 4 / 4 = 6. Integer division truncates, so 5/16 with 1 division gives 1. A beat type of 0
     * yields 0 rather than dividing by zero.
     */
    void setDivisions(final int divisions) {
        this.divisions = divisions;
        if (this.xmlBeatType == 0) {
            this.divisionsPerBar = 0;
        } else {
            this.divisionsPerBar = divisions * this.xmlBeats * 4 / this.xmlBeatType;
        }
    }
    
    boolean isFloatKeys() {
        return this.floatKeys;
    }
    
    void setFloatKeys(final boolean floatKeys) {
        this.floatKeys = floatKeys;
    }
    
    boolean isFloatTime() {
        return this.floatTime;
    }
    
    void setFloatTime(final boolean floatTime) {
        this.floatTime = floatTime;
    }
    
    short getKey() {
        return this.key;
    }
    
    boolean isNonLinearKey() {
        return this.nonLinear;
    }
    
    boolean isKeyless() {
        return this.keyless;
    }
    
    boolean isHideKeySigShowAccis() {
        return this.hideKeySigShowAccis;
    }
    
    void setHideKeySigShowAccis(final boolean hideKeySigShowAccis) {
        this.hideKeySigShowAccis = hideKeySigShowAccis;
    }

    /**
     * Shifts the accidental count by the transposition and keeps the mode bank; the subtraction
     * wraps inside the low byte, so key 0x0102 with transposeKeySig 3 gives 0x01FF (minor, one
     * flat). A keyless key is returned as the negated transposition alone.
     */
    short getConcertKey(final short transposeKeySig) {
    	if (this.keyless) {
    		return (short)-transposeKeySig;
    	}
    	short bank = (short)(this.key & 0xFF00);
    	short accis = (short)(this.key & 0xFF);
    	accis -= transposeKeySig;
    	return (short)(bank | accis & 0xFF);
    }
    
    /**
     * Keyless or hidden keys count as keyless and a non-linear key never does; any other key
     * counts when its low byte is 0, whichever bank it is in.
     */
    boolean looksLikeKeyless() {
    	if ((this.keyless) || (this.hideKeySigShowAccis)) return true;
    	if (this.nonLinear) return false;
    	return ((this.key & 0xFF) == 0);		// C major / a minor
    }
    
    boolean isModeChange() {
        return this.modeChange;
    }
    
    void setModeChange(final boolean modeChange) {
        this.modeChange = modeChange;
    }
    
    String getTonic() {
    	return this.tonic;
    }
    
    @SuppressWarnings("WeakerAccess")
	boolean isAbbreviate() {
        return this.abbreviate;
    }
    
    boolean isUseDisplayTimeSig() {
        return this.useDisplayTimeSig;
    }

    boolean isValidKey() {
    	return this.validKey;
    }
    
    boolean isValidTime() {
    	return this.validTime;
    }
    
    boolean isCompositeBeats() {
    	return this.compositeBeats;
    }
    
    boolean isCompositeDivBeat() {
    	return this.compositeDivBeat;
    }
    
    Version getVersion() {
    	return this.version;
    }
    
    short getXmlFifths() {
    	return this.xmlFifths;
    }

    short getXmlTonicFifths() {
    	return this.xmlTonicFifths;
    }

    String getXmlMode() {
    	return this.xmlMode;
    }

    /**
     * Compares only the encoded key and the two display flags, so keys that differ only in tonic,
     * mode text or source XML still match.
     */
    boolean equalsKey(final KeyTime keyTime) {
        if (this.key != keyTime.key) return false;
        if (this.keyless != keyTime.keyless) return false;
        //noinspection RedundantIfStatement
        if (this.hideKeySigShowAccis != keyTime.hideKeySigShowAccis) return false;
        return true;
    }
    
    /**
     * Differing beats or divBeat values still match when they are composite and every chained
     * record is equal. The composite flags are tested first, so this instance's flags also
     * describe the other.
     */
    boolean equalsTime(final KeyTime keyTime) {
    	try {
    		if (this.compositeBeats != keyTime.compositeBeats) return false;
    		if (this.compositeDivBeat != keyTime.compositeDivBeat) return false;
    		if (this.abbreviate != keyTime.abbreviate) return false;
    		if (this.beats != keyTime.beats) {
    			if (!this.compositeBeats) return false;
    			if (!CompositeTimeUpper.allIncisEqual(this.fx, this.beats, keyTime.beats)) return false;
    		}
    		if (this.divBeat != keyTime.divBeat) {
    			if (!this.compositeDivBeat) return false;
    			//noinspection RedundantIfStatement
    			if (!CompositeTimeLower.allIncisEqual(this.fx, this.divBeat, keyTime.divBeat)) return false;
    		}
    		return true;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime equalsTime");
    	}
    }
    
    /**
     * Without fullCopy only key, time and their flags are copied. With it, position, tonic,
     * XML-derived values and preferences follow too, and the key element is deep-cloned, so later
     * edits to either object's element leave the other's unchanged.
     */
    void copyFrom(final KeyTime keyTime, final boolean fullCopy) {
    	try {
    		this.key = keyTime.key;
    		this.keyless = keyTime.keyless;
    		this.hideKeySigShowAccis = keyTime.hideKeySigShowAccis;
    		this.beats = keyTime.beats;
    		this.divBeat = keyTime.divBeat;
    		this.abbreviate = keyTime.abbreviate;
    		this.validKey = keyTime.validKey;
    		this.validTime = keyTime.validTime;
    		this.compositeBeats = keyTime.compositeBeats;
    		this.compositeDivBeat = keyTime.compositeDivBeat;
    		if (fullCopy) {
    			this.staff = keyTime.staff;
    			this.measure = keyTime.measure;
    			this.minorMode = keyTime.minorMode;
    			this.tonic = keyTime.tonic;
    			this.nonLinear = keyTime.nonLinear;
    			this.actualBeats = keyTime.actualBeats;
    			this.actualDivBeat = keyTime.actualDivBeat;
    			this.actualDisplay = keyTime.actualDisplay;
    			this.xmlFifths = keyTime.xmlFifths;
    			this.xmlTonicFifths = keyTime.xmlTonicFifths;
    			this.xmlMode = keyTime.xmlMode;
    			this.xmlBeats = keyTime.xmlBeats;
    			this.xmlBeatType = keyTime.xmlBeatType;
    			this.divisions = keyTime.divisions;
    			this.divisionsPerBar = keyTime.divisionsPerBar;
    			if (keyTime.xmlKey != null) {
    				this.xmlKey = (Element)keyTime.xmlKey.cloneNode(true);
    			}
    			else {
    				this.xmlKey = null;
    			}
    			this.floatKeys = keyTime.floatKeys;
    			this.floatTime = keyTime.floatTime;
    			this.cancelOutgoing = keyTime.cancelOutgoing;
    			this.cancelBetweenSharpsAndFlats = keyTime.cancelBetweenSharpsAndFlats;
    			this.modeChange = keyTime.modeChange;
    			this.abbreviateCommon = keyTime.abbreviateCommon;
    			this.abbreviateCut = keyTime.abbreviateCut;
    			this.abbreviate = keyTime.abbreviate;
    			this.useDisplayTimeSig = keyTime.useDisplayTimeSig;
    		}
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "keyTime copyFrom");
    	}
    }
    

    /**
     * Maps the computed tonic letter to its diatonic index; two flats in minor give G and
     * therefore 4.
     */
    static int computeToneCenter(final int fifths, final boolean minorMode) {
        try {
	    	final String computedTonic = KeyTime.computeTonic(fifths, minorMode);
	    	return KeyTime.tonicToToneCenter.get(computedTonic);
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e, "KeyTime computeToneCenter");
        }
    }

    /**
     * Java's remainder keeps the sign, so positive counts index the sharp tables and negative
     * counts index the flat tables by magnitude: fifths 9 major gives f = 2 and D, while fifths
     * -10 major gives f = -3 and E.
     */
    private static String computeTonic(final int fifths, final boolean minorMode) {
    	try {
	    	String tonic;
	    	final int f = fifths % 7;
	    	if (f >= 0) {
	    		tonic = (minorMode ? minorSharpTonics[f] : majorSharpTonics[f]);
	        }
	        else {
	        	tonic = (minorMode ? minorFlatTonics[-f] : majorFlatTonics[-f]);
	        }
	        return tonic;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime computeTonic");
    	}
    }
    
    /**
     * Reads the tone-centre record of the non-linear key at inci 0 and converts its step to a
     * letter; a key without that record falls back to C.
     */
    private static String computeNonLinearTonic(final Pdk fx, final short finaleKey) {
    	try {
    		final ToneCenter tp = new ToneCenter(fx);
    		boolean ok = tp.load(finaleKey, (short)0);
    		if (!ok) {
    			return "C";
    		}
    		final int pos = tp.getTcent(0);
    		return Pitch.stepFinaleToXml(pos);
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime computeNonLinearTonic");
    	}
    }
    
    /**
     * Looks up EDUs for a written denominator, such as 8 to 512, and throws
     * IllegalArgumentException for any denominator not in the table; callers turn that into a
     * false result.
     */
    private short edusPerBeatType(final int beatType) throws IllegalArgumentException {
    	if (KeyTime.beatTypeEdus.containsKey(beatType)) {
    		return KeyTime.beatTypeEdus.get(beatType);
    	}
    	throw new IllegalArgumentException();
    }
   
    /**
     * Two key elements match when their descendants appear in the same order with the same names
     * and the same trimmed text. Attributes are not compared, so a difference in print-object
     * alone still matches.
     */
    private boolean xmlKeyMatch(final Element key1, final Element key2) {
    	try {
	    	if ((key1 == null) || (key2 == null)) return false;
	    	if (!key1.getTagName().equals("key") || !key2.getTagName().equals("key")) return false;
	    	final NodeList nodes1 = key1.getElementsByTagName("*");
	    	final NodeList nodes2 = key2.getElementsByTagName("*");
	    	final int len = nodes1.getLength();
	    	if (len != nodes2.getLength()) return false;
	    	for (int i = 0; i < len; i++) {
	    		final Element e1 = (Element)nodes1.item(i);
	    		final Element e2 = (Element)nodes2.item(i);
	    		if (!e1.getTagName().equals(e2.getTagName())) return false;
	    		final String t1 = DomTools.getText(e1).trim();
	    		final String t2 = DomTools.getText(e2).trim();
	    		if (!t1.equals(t2)) return false;
	    	}
	    	return true;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime xmlKeyMatch");
    	}
    }
    
    /**
     * Clears the shared value first so an earlier setting does not carry over. A plus symbol of
     * 0x20 maps to "space", and 0xCB maps to "slash" only when the time-signature font passes the
     * font checks; missing prefs or any other character leave it empty.
     */
    static void computeTimeRelation(final DefaultFontPrefs timePlusFont, final MusicCharsPrefs musicCharsPrefs, final Version version) {
    	try {
	    	KeyTime.timeRelation = "";
	    	if ((timePlusFont == null) || (musicCharsPrefs == null)) return;
	    	int timePlusChar = 0;
	    	timePlusChar = musicCharsPrefs.getSymPlusForTimeSig() & 0xFF;
	    	if (timePlusChar == 0x20) {
	    		KeyTime.timeRelation = "space";
	    	}
	    	else if (timePlusChar == 0xCB) {
	    		final String fontName = timePlusFont.getFontName();
	    		if (MusicFont.isMaestroCompatible(fontName) || fontName.equals("Broadway Copyist")) {
	    			KeyTime.timeRelation = "slash";
	    		}
	    	}
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime computeTimeRelation");
    	}
    }
    
    static String getTimeRelation() {
    	return KeyTime.timeRelation;
    }
    
    /**
     * Derives the time signature that fits a measure of howManyDivisions. It returns true and sets
     * actualDisplay false only when a different time was found; a full measure, an unknown beat
     * type or no fitting subdivision return false and leave the actual values equal to the notated
     * ones.
     */
    boolean computeActualTimeSignature(final int howManyDivisions) {
    	try {
	    	this.actualBeats = this.beats;
	    	this.actualDivBeat = this.divBeat;
	    	this.actualDisplay = true;
	    	// A measure of the expected length keeps the notated time.
	    	if (howManyDivisions == this.divisionsPerBar) return false;
	    	boolean computed = false;
	    	short tempBeats = 0, tempDivBeat = 0, tempBeatType = this.xmlBeatType;
	    	boolean tripleMeter = false;
	    	try {
	    		tempDivBeat = this.divBeat;
	    		// Detects a compound meter, where the stored beat is three written beats, as with
	    		// 1536 EDUs against an 8.
	    		tripleMeter = (tempDivBeat == (this.edusPerBeatType(tempBeatType) * 3));
	    	}
	    	catch (IllegalArgumentException e) {
	    		return false;
	    	}
	    	// double the beat type until a whole number of beats fills the measure
	    	while (tempBeatType <= (this.divisions * 4)) {
	    		if (((this.divisions * 4) % tempBeatType) == 0) {
	    			// Example: divisions 2, beat type 4, 5 divisions in the measure. 8 / 4 = 2
	    			// does not divide 5, so the type doubles to 8; 8 / 8 = 1 divides it, giving 5
	    			// beats of 512 EDUs. The loop stops without a result once the type exceeds
	    			// divisions * 4 or stops dividing it evenly.
	    			final int divisionsPerBeatType = (this.divisions * 4) / tempBeatType;
	    			try {
		    			if ((howManyDivisions % divisionsPerBeatType) == 0) {
			    			tempBeats = (short)(howManyDivisions / divisionsPerBeatType);
			    			tempDivBeat = this.edusPerBeatType(tempBeatType);
			    			computed = true;
			    			break;
			    		}
			    		else {
			    			tempBeatType *= 2;
			    			tempDivBeat = this.edusPerBeatType(tempBeatType);
			    		}
	    			}
	    			catch (IllegalArgumentException e) {
	    				return false;
	    			}
	    		}
	    		else break;
	    	}
	    	if (computed) {
	    		// In a compound meter a beat count divisible by 3 is folded back, so 9 eighths
	    		// become 3 beats of 1536.
	    		if (tripleMeter && ((tempBeats % 3) == 0)) {
	    			tempBeats /= 3;
	    			tempDivBeat *= 3;
	    		}
	    		this.actualBeats = tempBeats;
	    		this.actualDivBeat = tempDivBeat;
	    		this.actualDisplay = false;
	    	}
	    	return computed;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime computeActualTimeSignature");
    	}
    }
    
    /**
     * True only when fifths is 0 and the mode text is "none"; a missing fifths or mode child gives
     * false.
     */
    static boolean isKeylessElement(final Element xmlKey) {
    	try {
	    	if (xmlKey == null) return false;
	    	final Element fifths = DomTools.getFirstChild(xmlKey, "fifths");
	    	if (fifths == null) return false;
	    	if (DomTools.getShortText(fifths) != 0) return false;
	    	final Element mode = DomTools.getFirstChild(xmlKey, "mode");
	    	if (mode == null) return false;
	    	return DomTools.getText(mode).trim().equals("none");
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime isKeylessElement");
    	}
    }

    /**
     * Takes values the caller already parsed and lets resetKey derive bank, keyless state and
     * tonic from them; it returns true whenever it returns.
     */
    boolean createFinaleKey(final Element xmlKey, final short fifths, final short tonicFifths,
    		final String mode) {
    	try {
	    	this.validKey = false;
	    	this.xmlKey = xmlKey;
	    	this.xmlFifths = fifths;
	    	this.xmlTonicFifths = tonicFifths;
	    	this.xmlMode = mode;
	    	this.resetKey(this.xmlFifths, this.xmlTonicFifths, this.xmlMode);
	    	return true;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createFinaleKey extended");
    	}
    }
    
    /**
     * Makes the key keyless but keeps the given tonic fifths, because resetKey treats fifths 0
     * with mode "none" as keyless while computing the tonic from the tonic count.
     */
    void updateFinaleKey(final short tonicFifths) {
    	try {
    		this.xmlFifths = 0;
    		this.xmlTonicFifths = tonicFifths;
    		this.xmlMode = "none";
    		this.resetKey(this.xmlFifths, this.xmlTonicFifths, this.xmlMode);
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime updateFinaleKey");
    	}
    }
    
    /**
     * Parses a key element; without a fifths child it is a non-linear key built from key-step
     * pairs. A null element resets to fifths 0 with no mode and returns false. An element with
     * another tag raises IllegalArgumentException, which the catch below wraps in
     * DoletRuntimeException.
     */
    boolean createFinaleKey(final Element xmlKey) throws IllegalArgumentException {
    	try {
	    	this.validKey = false;
	    	if (xmlKey != null) {
	    		if (!xmlKey.getTagName().equals("key")) {
	    			throw new IllegalArgumentException("KeyTime.createFinaleKey needs key, not " + xmlKey.getTagName());
	    		}
	    		this.xmlKey = xmlKey;
	    		final Element fifths = DomTools.getFirstChild(xmlKey, "fifths");
	    		if (fifths == null) {
	    			// non-linear key
	    			this.nonLinear = true;
	    			this.xmlFifths = 0;
	    			this.xmlTonicFifths = 0;
	    			this.xmlMode = "";
	    			this.minorMode = false;
	    			// Finds or creates a matching non-linear key record; nonLinear is set first,
	    			// and resetKey on the fallback path clears it again.
	    			this.key = this.createFinaleNonLinearKey(xmlKey);
	    			if (this.key > 0) {
	    				this.tonic = computeNonLinearTonic(this.fx, this.key);
	    				return true;
	    			}
	    			this.resetKey(this.xmlFifths, this.xmlTonicFifths, this.xmlMode);
	    			return false;
	    		}
	    		else {
		    		this.xmlFifths = DomTools.getShortText(fifths);
		    		// For a linear key the tonic sits at the written fifths, so both counts start
		    		// equal.
		    		this.xmlTonicFifths = this.xmlFifths;
		    		final Element mode = DomTools.getFirstChild(xmlKey, "mode");
		    		if (mode != null) {
		    			this.xmlMode = DomTools.getText(mode).trim();
		    		}
		    		else {
		    			this.xmlMode = "";
		    		}
		    		this.resetKey(this.xmlFifths, this.xmlTonicFifths, this.xmlMode);
		    		return true;
	    		}
	    	}
	    	this.xmlFifths = 0;
	    	this.xmlTonicFifths = 0;
	    	this.xmlMode = "";
	    	this.resetKey(this.xmlFifths, this.xmlTonicFifths, this.xmlMode);
	    	return false;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createFinaleKey");
    	}
    }

    /**
     * Reuses an existing non-linear key whose exported XML matches this element; otherwise it
     * writes a new key at the first unused cmper from nonLinearKeyStart upward and returns that
     * cmper.
     */
    private short createFinaleNonLinearKey(final Element xmlKey) {
    	try {
	    	final Document doc = xmlKey.getOwnerDocument();
	    	// see if non-linear key exists already
	    	boolean done = false;
	    	short cmper = KeyTime.nonLinearKeyStart;
	    	while (!done) {
	    		// A cmper counts as used when both its order and amount records load at inci 0.
	    		// The scan stops at the first unused one, so a key placed after a gap is never
	    		// compared.
	    		if (this.hasNonLinearKey(cmper)) {
	    			final Element testKey = this.createXmlNonLinearKey(doc, cmper);
	    			if (this.xmlKeyMatch(xmlKey, testKey)) {
	    				return cmper;
	    			}
	    			else {
	    				cmper++;
	    			}
	    		}
	    		else done = true;
	    	}
	    	// create our own non-linear key up at cmper, which is now free
	    	final KeyFormat kf = new KeyFormat(this.fx);
	    	kf.setSemiTones((short)12);		// assume chromatic scale, 12 tones
	    	kf.setScaleTones((short)7);		// and diatonic scale, 7 tones
	    	kf.create(cmper);
	    	final int[] chromatic = {0, 2, 4, 5, 7, 9, 11};		// pitch index to chromatic pitch
	    	final NodeList keySteps = xmlKey.getElementsByTagName("key-step");
	    	final int len = keySteps.getLength();
	    	// With len 6 this gives two records, the second left empty; with 7 the second holds
	    	// the seventh step.
	    	final int apCount = (len / 6) + 1;		// might go slightly over for 7 tones
	    	final AcciAmount[] ap = new AcciAmount[apCount];
	    	final AcciOrder[] op = new AcciOrder[apCount];
	    	for (int i = 0; i < apCount; i++) {
	    		ap[i] = new AcciAmount(this.fx);
	    		op[i] = new AcciOrder(this.fx);
	    	}
	    	for (int i = 0; i < len; i++) {
	    		// Accidentals are stored six per record: step i goes to record i / 6, slot i % 6,
	    		// so a seventh step starts record 1.
	    		final int apInci = i / 6;
	    		final int apIndex = i % 6;
	    		final Element keyStep = (Element)keySteps.item(i);
	    		// Each key-step is paired with the element that follows it, taken to be its
	    		// key-alter.
	    		final Element keyAlter = DomTools.nextElementSibling(keyStep);
	    		final short acci = (short)Pitch.stepXmlToFinale(DomTools.getText(keyStep));
	    		final short amount = DomTools.getShortText(keyAlter);
	    		ap[apInci].setAmount(apIndex, amount);
	    		op[apInci].setAcci(apIndex, acci);
	    		// Moves the step's pitch class by the alteration and wraps once into 0..11, so
	    		// pitch class 11 raised by 1 becomes 0.
	    		chromatic[acci] += amount;
	    		if (chromatic[acci] < 0) chromatic[acci] += 12;
	    		if (chromatic[acci] > 11) chromatic[acci] -= 12;
	    	}
	    	// The twelve pitch classes spread over four key-map records of three slots: pitch
	    	// class p goes to record p / 3, slot p % 3, so 6 lands in record 2, slot 0. Two steps
	    	// altered onto the same pitch class share a slot and the later step is kept.
	    	final KeyMap[] km = new KeyMap[4];
	    	for (int i = 0; i < 4; i++) {
	    		km[i] = new KeyMap(this.fx);
	    	}
	    	for (int i = 0; i < 7; i++) {
	    		final int kmInci = chromatic[i] / 3;
	    		final int kmIndex = chromatic[i] % 3;
	    		km[kmInci].setKeych(kmIndex, i);
	    		km[kmInci].setDiatonic(kmIndex, true);
	    	}
	    	// All records go under the new cmper, in the order key map, accidental order,
	    	// accidental amount.
	    	for (short i = 0; i < 4; i++) {
	    		km[i].create(cmper, (short)-1);
	    	}
			for (short i = 0; i < apCount; i++) {
	    		op[i].create(cmper, (short)-1);
	    	}
			for (short i = 0; i < apCount; i++) {
	    		ap[i].create(cmper, (short)-1);
	    	}
	    	return cmper;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createFinaleNonLinearKey");
    	}
    }
    
    /**
     * Builds the key element for this measure, using old as the previous state. Only the linear
     * path sets validKey; the non-linear path returns whatever createXmlNonLinearKey gives, which
     * may be null.
     */
    Element createXmlKey(final Document doc, final KeyTime old, final PartToXml part, final MeasureSpec measureSpec) {
    	try {
	    	this.validKey = false;
	    	if (this.key < KeyTime.nonLinearKeyStart) {
	    		// linear key
	    		this.nonLinear = false;
	    		short bank = 0;
	    		short accis = 0;
	    		short xmlAccis = 0;
	    		// When the part ignores keys, bank, accidentals and fifths stay 0, so the element
	    		// shows no accidentals and no transposition.
	    		if (!part.isIgnoreKey()) {
		    		if (!this.keyless) {
		    			bank = (short)(this.key >> 8);
		    			accis = (short)(this.key & 0xFF);
		    			// Sign-extends the low byte, so 0xFD becomes -3.
		    			if (accis >= 128) accis |= 0xFF00;
		    		}
		    		// Applies the part's displayed transposition; a keyless key gets a count here
		    		// too, kept for the tonic while fifths stays 0.
		    		accis += part.getDisplayedTransposeKeySig();
		    		// With the transposing option, counts of 7 to 14 in either direction are
		    		// respelled twelve fifths away: 9 sharps become 3 flats and -8 becomes 4.
		    		if (part.isDisplayedTransposeKeyOpt() && (part.getDisplayedTransposeKeySig() != 0)) {
		    			if (accis <= -7) {
		    				if (accis >= -14) accis = (short)(accis + 12);
		    			}
		    			else if (accis >= 7 && accis <= 14) {
		    				accis = (short)(accis - 12);
		    			}
		    		}
		    		if (!this.keyless) {
		    			xmlAccis = accis;
		    		}
	    		}
	    		boolean cancelKey = false;
	    		// The outgoing key is decoded and transposed the same way so both counts compare
	    		// on equal terms; a non-linear old key, or a part ignoring keys, counts as 0.
	    		final short oldKey = old.getKey();
	    		short oldBank = 0;
				short oldAccis = 0;
				if ((oldKey < KeyTime.nonLinearKeyStart) && !part.isIgnoreKey()) {
					oldBank = (short)(oldKey >> 8);
		    		oldAccis = (short)(oldKey & 0xFF);
		    		if (oldAccis >= 128) oldAccis |= 0xFF00;
		    		oldAccis += part.getDisplayedTransposeKeySig();
		    		if (part.isDisplayedTransposeKeyOpt() && (part.getDisplayedTransposeKeySig() != 0)) {
		    			if (oldAccis <= -7) {
		    				if (oldAccis >= -14) {
		    					oldAccis = (short)(oldAccis + 12);
		    				}
		    			}
		    			else if (oldAccis >= 7 && oldAccis <= 14) {
		    				oldAccis = (short)(oldAccis - 12);
		    			}
		    		}
				}
				// A cancel is considered only when outgoing accidentals should be cancelled or the
				// new key has none, the encoded key really changed, and the two keys are not both
				// keyless.
				if ((this.cancelOutgoing || (accis == 0)) && (oldKey != this.key)
						&& !(old.isKeyless() && this.keyless)) {
		    		if (oldAccis != 0) {
		    			if (oldAccis == accis) {
		    				// With an unchanged count only a mode change cancels.
		    				cancelKey = this.modeChange; // even same number cancels if key changes major to minor etc.
		    			}
		    			else if (((oldAccis < 0) && (accis >= 0)) || ((oldAccis > 0) && (accis <= 0))) {
			    			if (accis == 0) {
			    				cancelKey = true;
			    			}
			    			else {
			    				cancelKey = this.cancelBetweenSharpsAndFlats;
			    			}
			    		}
			    		else if (oldAccis < 0) {
			    			cancelKey = oldAccis < accis;
			    		}
			    		else {
			    			cancelKey = oldAccis > accis;
			    		}
		    		}
				}
	    		// print-object is decided by the first rule that applies: an ignored key is
	    		// hidden; a change of the hide flag follows the new flag; a shown delta key is
	    		// marked visible; a bank change with the same count, same keyless state and no
	    		// mode change is hidden. Otherwise no attribute is set.
	    		this.xmlKey = doc.createElement("key");
	    		if (measureSpec.isIgnoreKey()) {
	    			this.xmlKey.setAttribute("print-object", "no");
	    		}
	    		else if (this.hideKeySigShowAccis != old.isHideKeySigShowAccis()) {
	    			this.xmlKey.setAttribute("print-object", (this.hideKeySigShowAccis ? "no" : "yes"));
	    		}
	    		else if (measureSpec.isDeltaKey() && !this.hideKeySigShowAccis) {
	    			this.xmlKey.setAttribute("print-object", "yes");
	    		}

	    		else if (!this.modeChange && (oldBank != bank) && (accis == oldAccis)
	    				&& (this.keyless == old.isKeyless())) {
	    			this.xmlKey.setAttribute("print-object", "no");
	    		}
	    		if (cancelKey) {
	    			// The cancel element carries the old transposed count.
	    			final Element cancel = DomTools.createTextElement(doc, "cancel", oldAccis);
	    			this.xmlKey.appendChild(cancel);
	    		}
	    		// fifths carries xmlAccis, 0 for a keyless key, while xmlTonicFifths keeps the
	    		// transposed count for the tonic.
	    		final Element fifths = DomTools.createTextElement(doc, "fifths", xmlAccis);
	    		this.xmlFifths = xmlAccis;
	    		this.xmlTonicFifths = accis;
	    		this.xmlKey.appendChild(fifths);
	    		if (this.keyless) {
		    		this.xmlMode = "none";
		    		final Element mode = DomTools.createTextElement(doc, "mode", this.xmlMode);
		    		this.xmlKey.appendChild(mode);
	    		}
	    		else if ((bank >= 0) && (bank <= 1)) {
	    			this.xmlMode = (bank == 0 ? "major" : "minor");
		    		final Element mode = DomTools.createTextElement(doc, "mode", this.xmlMode);
		    		this.xmlKey.appendChild(mode);
	    		}
	    		else {
	    			this.xmlMode = "";
	    		}
	    		this.validKey = true;
	    	}
	    	else {
	    		// non-linear key
	    		this.nonLinear = true;
	    		this.xmlKey = this.createXmlNonLinearKey(doc, this.key);
	    	}
	    	return this.xmlKey;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createXmlKey");
    	}
    }
    
    /**
     * True only when both the accidental order and amount records load at inci 0 for this cmper.
     */
    private boolean hasNonLinearKey(final short keyCmper) {
    	try {
	    	final AcciOrder op = new AcciOrder(this.fx);
	    	final AcciAmount ap = new AcciAmount(this.fx);
	    	boolean ok = op.load(keyCmper, (short)0);
	    	if (!ok) return false;
	    	ok = ap.load(keyCmper, (short)0);
	    	return ok;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime hasNonLinearKey");
    	}
    }
    
    /**
     * Exports a non-linear key as key-step and key-alter pairs, adding key-accidental when the
     * symbol list gives a non-standard glyph. A key format that is neither 12 semitones with 7
     * scale tones nor an unset 0/0 gives null.
     */
    private Element createXmlNonLinearKey(final Document doc, final short keyCmper) {
    	try {
	    	final KeyFormat kf = new KeyFormat(this.fx);
	    	final boolean kfOk = kf.load(keyCmper);
	    	if (kfOk) {
	    		// we can only handle chromatic scale with 7 tones
	    		if (!((kf.getSemiTones() == 12) && (kf.getScaleTones() == 7))
	    				&& !((kf.getSemiTones() == 0) && (kf.getScaleTones() == 0))) {
	    			return null;
	    		}
	    	}
	    	final AcciAmount ap = new AcciAmount(this.fx);
	    	final AcciOrder op = new AcciOrder(this.fx);
	    	final KeySigAttrib ka = new KeySigAttrib(this.fx);
	    	final KeySymbolList ks = new KeySymbolList(this.fx, this.version);
	    	int lastScaleTone = -1;
	    	short inci = 0;
	    	final Element newKey = doc.createElement("key");
	    	for (int i = 0; i < 7; i++) {
	    		// Loads the next amount and order records every six steps, record 0 at step 0 and
	    		// record 1 at step 6, matching the six-slot layout createFinaleNonLinearKey
	    		// writes.
	    		if (lastScaleTone < i) {
	    			// let inci = 0 be the first time
	    			boolean ok = ap.load(keyCmper, inci);
	    			if (ok) ok = op.load(keyCmper, inci);
	    			// Missing records end the key; only a missing first record with no key format
	    			// makes the whole result null.
	    			if (!ok) {
	    				if ((inci == 0) && !kfOk) {
	    					return null;
	    				}
	    				else break;		// assume end of key signature
	    			}
	    			inci++;
        			lastScaleTone += 6;	    		
	        	}
	    		final int index = i % 6;
	    		final short amount = ap.getAmount(index);
	    		// A zero amount ends the accidental list.
	    		if (amount == 0) break;
	    		final short acci = op.getAcci(index);
	    		String keyAccidentalValue = "";
	    		boolean kaOK = ka.load(keyCmper);
	    		// When a symbol list is set, its single glyph for this amount is mapped to an
	    		// accidental name in the symbol font; a name equal to the plain one for the
	    		// alteration is dropped, so key-accidental appears only for other glyphs. A list
	    		// that fails to load ends the key.
	    		if (kaOK && (ka.getASymbolList() > 0)) {
	    			boolean ksOK = ks.load(ka.getASymbolList(), amount);
	    			if (!ksOK) break;
	    			final String acciSymbolList = ks.getString();
	    			if (acciSymbolList != null && acciSymbolList.length() == 1) {
	    				int acciSymbol = acciSymbolList.codePointAt(0);
	    				final String acciFontName = this.fx.fontNumToName(ka.getAFontSym());
	    				keyAccidentalValue = Accidental.getXmlValue(acciSymbol, acciFontName);
	    				if (keyAccidentalValue.equals(Accidental.fromAlter(amount))) keyAccidentalValue = "";
	    			}
	    		}
	    		final String newStep = Pitch.stepFinaleToXml(acci);
	    		final Element keyStep = DomTools.createTextElement(doc, "key-step", newStep);
	    		final Element keyAlter = DomTools.createTextElement(doc, "key-alter", amount);
	    		newKey.appendChild(keyStep);
	    		newKey.appendChild(keyAlter);
	    		if (!keyAccidentalValue.isEmpty()) {
	    			final Element keyAccidental = DomTools.createTextElement(doc, "key-accidental", keyAccidentalValue);
	    			newKey.appendChild(keyAccidental);
	    		}
	    	}
	    	// A key with no accidentals yields null rather than an empty element.
	    	if (newKey.hasChildNodes()) return newKey;
	    	return null;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createXmlNonLinearKey");
    	}
    }

    /**
     * Parses a time element into beats and divBeat, switching to composite records when the text
     * or the element count needs them. A different tag, senza-misura, or a missing beats or
     * beat-type gives false.
     */
    boolean createFinaleTime(final Element xmlTime) {
    	try {
	    	this.validTime = false;
	    	this.compositeBeats = false;
	    	this.compositeDivBeat = false;
	    	if (!xmlTime.getTagName().equals("time")) return false;
	    	final Element senza = DomTools.getFirstChild(xmlTime, "senza-misura");
	    	if (senza != null) return false;
	    	final Element[] beatsElements = DomTools.getChildren(xmlTime, "beats");
	    	final Element[] beatTypeElements = DomTools.getChildren(xmlTime, "beat-type");
	    	if ((beatsElements != null) && (beatTypeElements != null)) {
	    		final Element firstBeats = beatsElements[0];
	    		final Element firstBeatType = beatTypeElements[0];
	    		final String beatVal = DomTools.getText(firstBeats);
	    		final String beatTypeVal = DomTools.getText(firstBeatType);
	    		boolean needBeatsComposite = false, needDivBeatComposite = false;
	    		// Several beats elements mean several groups, so both parts become composite; a
	    		// plus or decimal point in a single numerator needs composite beats, and a plus in
	    		// the denominator needs composite beat units.
	    		if (beatsElements.length > 1) {
	    			needBeatsComposite = true;
	    			needDivBeatComposite = true;
	    		}
	    		else if (beatVal.contains("+") || beatVal.contains(".")) {
	    			needBeatsComposite = true;
	    		}
	    		if (beatTypeVal.contains("+")) {
	    			needDivBeatComposite = true;
	    		}
	    		if (needBeatsComposite || needDivBeatComposite) {
	    			final boolean compOK = this.createFinaleCompositeTime(beatsElements, beatTypeElements,
	    					needBeatsComposite, needDivBeatComposite);
	    			// If the composite path fails, the code falls through and parses the first
	    			// values as plain numbers; text such as 3+2 then throws NumberFormatException,
	    			// which returns false below.
	    			if (compOK) {
	    				this.divisionsPerBar = 0;
	    		    	this.abbreviate = false;
	    		    	this.useDisplayTimeSig = false;
	    				this.validTime = true;
		    	    	return true;
	    			}
	    		}
		    	this.xmlBeats = Short.parseShort(beatVal);
		    	this.xmlBeatType = Short.parseShort(beatTypeVal);
		    	if (this.xmlBeatType == 0) {	// avoid divide by 0
		    		this.divisionsPerBar = 0;
		    	}
		    	else {
		    		// Example: divisions 2 with 3/4 gives 2 * 3 * 4 / 4 = 6 divisions per bar.
		    		this.divisionsPerBar = (this.divisions * this.xmlBeats * 4) / this.xmlBeatType;
		    	}
		    	try {
		    		this.divBeat = this.edusPerBeatType(this.xmlBeatType);
		    	}
		    	catch (IllegalArgumentException e) {
		    		return false; // if beat type not known, assume invalid
		    	}
		    	this.beats = this.xmlBeats;
		    	// Compound meters above 3 beats are stored as dotted beats: 6/8 becomes 2 beats of
		    	// 1536 EDUs and 12/16 becomes 4 of 768, while 3/8 stays 3 of 512.
		    	if ((this.beats > 3) && ((this.beats % 3) == 0)) {
		    		this.beats /= 3;
		    		this.divBeat *= 3;
		    	}
		    	// getAttribute returns an empty string for a missing attribute, so no symbol reads
		    	// as a numeric signature.
		    	final String symbol = xmlTime.getAttribute("symbol");
		    	// useDisplayTimeSig is set when the written form disagrees with the preference: a
		    	// common or cut symbol while the preference is off, or numbers while it is on.
		    	if ((this.xmlBeats == 4) && (this.xmlBeatType == 4) && !this.compositeBeats) {
		    		if (symbol.equals("common")) {
		    			this.abbreviate = true;
		    			this.useDisplayTimeSig = !this.abbreviateCommon;
		    		}
		    		else {
		    			this.abbreviate = false;
		    			this.useDisplayTimeSig = this.abbreviateCommon;
		    		}
		    	}
		    	else if ((this.xmlBeats == 2) && (this.xmlBeatType == 2) && !this.compositeBeats) {
		    		if (symbol.equals("cut")) {
		    			this.abbreviate = true;
		    			this.useDisplayTimeSig = !this.abbreviateCut;
		    		}
		    		else {
		    			this.abbreviate = false;
		    			this.useDisplayTimeSig = this.abbreviateCut;
		    		}
		    	}
		    	else {
		    		this.abbreviate = false;
		    		this.useDisplayTimeSig = false;
		    	}
			    this.validTime = true;
			    return true;
	    	}
	    	return false;
    	}
    	catch (NumberFormatException e) {
    		this.validTime = false;
    		return false;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createFinaleTime");
    	}
    }
    

    /**
     * Writes numerators and denominators as chains of records and stores the cmper of the chain in
     * beats or divBeat. Each beats or beat-type element is one group, and spaces or plus signs
     * separate its members.
     */
    private boolean createFinaleCompositeTime(final Element[] beatsElements,
    		final Element[] beatTypeElements, final boolean needUpperComposite,
    		final boolean needLowerComposite) {
    	try {
	    	if (needUpperComposite) {
	    		int tuCount = 0;
	    		short tuCmper = -1;
	    		int tuIndex = 0;
	        	CompositeTimeUpper tu = new CompositeTimeUpper(this.fx);
	    		for (Element beatsElement : beatsElements) {
	    			final String thisNum = DomTools.getText(beatsElement);
	    			final StringTokenizer tokens = new StringTokenizer(thisNum, " +");
	    			final int tlen = tokens.countTokens();
	    			for (int j = 0; j < tlen; j++) {
	    	    		final String newToken = tokens.nextToken();

	    	    		// A token may be an integer, a bare fraction such as .5 (main 0), or an
	    	    		// integer with a fraction such as 2.5.
	    	    		final int decimal = newToken.indexOf(".");
	    	    		double fraction = 0;
	    	    		short numerator = 0;
	    	    		if (decimal < 0) {
	    	    			numerator = Short.parseShort(newToken);
	    	    		}
	    	    		else if (decimal == 0) {
	    	    			fraction = Double.parseDouble(newToken);
	    	    		}
	    	    		else {
	    	        		numerator = Short.parseShort(newToken.substring(0,decimal));
	    	    			fraction = Double.parseDouble(newToken.substring(decimal));
	    	    		}
	    	    		if (decimal >= 0) {
	    	    			// Fractions are stored in units of 1/30720 of a beat offset by 120, so
	    	    			// 2.5 stores main 2 and fraction 0.5 * 30720 + 120 = 15480;
	    	    			// createTimeUpper reverses this.
	    	    			fraction = (fraction * 30720.0) + 120.0;
	    	    		}
	    	    		// Two members fit in each upper record, and the first member of each
	    	    		// element starts a chain. Each full record is created: the first under
	    	    		// cmper -1, the rest under the cmper the first one returned.
	    	    		tuIndex = tuCount % 2;
	    	    		tu.setMain(tuIndex, numerator);
	    	    		if (decimal >= 0) {
	    	    			tu.setFraction(tuIndex, (short)Math.round(fraction));
	    	    		}
	    	    		tu.setChainstart(tuIndex, j==0);
	    	    		tuCount++;
	    	    		if ((tuCount % 2) == 0) {
	    	    			boolean ok = tu.create(tuCmper, (short)-1);
	    	    			if (!ok) return false;
	    	    			tuCmper = tu.getCmper();
	    		        	tu = new CompositeTimeUpper(this.fx);
	    	    		}
	    	    	}
	    		}
	    		// An odd member count leaves a half-filled record; its spare slot is zeroed and
	    		// not a chain start, which createTimeUpper reads as the end.
	    		tuIndex = tuCount % 2;
	    		if (tuIndex != 0) {
	    			tu.setMain(tuIndex, (short)0);
	    			tu.setFraction(tuIndex, (short)0);
	    			tu.setChainstart(tuIndex, false);
	    			boolean ok = tu.create(tuCmper, (short)-1);
	    			if (!ok) return false;
	    			tuCmper = tu.getCmper();
	    		}
	    		this.compositeBeats = true;
	    		// From here beats holds a cmper, not a count.
	    		this.beats = tuCmper;
	    	}
	    	else {
	    		// A plain numerator is stored as written and not folded into compound form.
	    		final String beatVal = DomTools.getText(beatsElements[0]);
	        	this.xmlBeats = Short.parseShort(beatVal);
		    	this.beats = this.xmlBeats;
		    	this.compositeBeats = false;
	    	}
	    	if (needLowerComposite) {
	    		int tlCount = 0;
	    		short tlCmper = -1;
	    		int tlIndex = 0;
	        	CompositeTimeLower tl = new CompositeTimeLower(this.fx);
	    		for (Element beatTypeElement : beatTypeElements) {
	    			final String thisNum = DomTools.getText(beatTypeElement);
	    			final StringTokenizer tokens = new StringTokenizer(thisNum, " +");
	    			final int tlen = tokens.countTokens();
	    			for (int j = 0; j < tlen; j++) {
	    	    		final String newToken = tokens.nextToken();
	    	    		final short denominator = Short.parseShort(newToken);
	    	    		short thisDivBeat = 0;
	    	    		try {
	    	    			thisDivBeat = this.edusPerBeatType(denominator);
	    	    		}
	    	    		catch (IllegalArgumentException e) {
	    	    			return false; // assume invalid time signature
	    	    		}
	    	    		// Three members fit in each lower record, each converted to EDUs; an
	    	    		// unknown denominator makes the whole signature invalid.
	    	    		tlIndex = tlCount % 3;
	    	    		tl.setMain(tlIndex, thisDivBeat);
	    	    		tl.setChainstart(tlIndex, j==0);
	    	    		tlCount++;
	    	    		if ((tlCount % 3) == 0) {
	    	    			boolean ok = tl.create(tlCmper, (short)-1);
	    	    			if (!ok) return false;
	    	    			tlCmper = tl.getCmper();
	    		        	tl = new CompositeTimeLower(this.fx);
	    	    		}
	    	    	}
	    		}
	    		// A partly filled last record is padded with a zero entry that ends the chain when
	    		// read.
	    		tlIndex = tlCount % 3;
	    		if (tlIndex != 0) {
	    			tl.setMain(tlIndex, (short)0);
	    			tl.setChainstart(tlIndex, false);
	    			boolean ok = tl.create(tlCmper, (short)-1);
	    			if (!ok) return false;
	    			tlCmper = tl.getCmper();
	    		}
	    		this.compositeDivBeat = true;
	        	// From here divBeat holds a cmper, not a duration.
	        	this.divBeat = tlCmper;
	    		return true;
	    	}
	    	else {
	    		final String beatTypeVal = DomTools.getText(beatTypeElements[0]);
	        	this.xmlBeatType = Short.parseShort(beatTypeVal);
	        	try {
	        		this.divBeat = this.edusPerBeatType(this.xmlBeatType);
	        	}
	        	catch (IllegalArgumentException e) {
	        		return false;	// invalid beat type
	        	}
		    	this.compositeDivBeat = false;
	    		return true;
	    	}
    	}
    	catch (NumberFormatException e) {
    		return false;	// assume we have invalid time signature
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createFinaleCompositeTime");
    	}
    }
    
    /**
     * Checks this time against the display time of the given measure spec, comparing composite
     * chains record by record and plain values directly; both composite flags must agree first.
     */
    boolean equivalentTime(final MeasureSpec ms) {
    	try {
    		if (this.compositeBeats != ms.isCompositeBeats()) return false;
    		if (this.compositeDivBeat != ms.isCompositeDivBeat()) return false;
    		if (this.compositeBeats) {
    			if (!CompositeTimeUpper.allIncisEqual(this.fx, this.beats, ms.getDispBeats())) return false;
    		}
    		else {
    			if (this.beats != ms.getDispBeats()) return false;
    		}
    		if (this.compositeDivBeat) {
    			if (!CompositeTimeLower.allIncisEqual(this.fx, this.divBeat, ms.getDispDivBeat())) return false;
    			return true;
    		}
    		else {
    			//noinspection RedundantIfStatement
    			if (this.divBeat != ms.getDispDivBeat()) return false;
    		}
    		return true;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime equivalentTime");
    	}
    }
    
    /**
     * When the measure already uses an equal composite chain, switches to the measure's cmper and
     * deletes the chain this instance created, so the same chain is not stored twice.
     */
    void checkRedundantComposites(final MeasureSpec ms) {
    	try {
	    	if (this.compositeBeats && ms.isAltNumTimeSig()) {
	    		if (CompositeTimeUpper.allIncisEqual(this.fx, this.beats, ms.getBeats())) {
	        		final short oldTUCmper = this.beats;
	        		this.beats = ms.getBeats();
	        		CompositeTimeUpper.deleteAllIncis(this.fx, oldTUCmper);
	        	}
	    	}
	    	if (this.compositeDivBeat && ms.isAltDenTimeSig()) {
	    		if (CompositeTimeLower.allIncisEqual(this.fx, this.divBeat, ms.getDivBeat())) {
	        		final short oldTLCmper = this.divBeat;
	        		this.divBeat = ms.getDivBeat();
	        		CompositeTimeLower.deleteAllIncis(this.fx, oldTLCmper);
	        	}
	    	}
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime checkRedundantComposites");
    	}
    }

    /**
     * Multiplies every member by 3 for display over a dotted denominator: "1.5+1" becomes "4.5 +
     * 3". Tokens that do not parse are dropped.
     */
    private String tripleNumerators(final String oldNumerators) {
    	try {
	    	final StringTokenizer tokens = new StringTokenizer(oldNumerators, " +");
	    	final StringBuilder newNumerators = new StringBuilder();
	    	final int len = tokens.countTokens();
	    	for (int i = 0; i < len; i++) {
	    		String newToken = tokens.nextToken();
	    		int intVal = 0;
	    		double doubleVal = 0;
	    		boolean isFraction = newToken.contains(".");
	    		boolean numberOK = true;
	    		if (isFraction) {
	    			try {
		    			doubleVal = Double.parseDouble(newToken) * 3;
	    			}
	    			catch (NumberFormatException e) {
	    				numberOK = false;
	    			}
	    		}
	    		else {
	    			try {
	    				intVal = Integer.parseInt(newToken) * 3;
	    			}
	    			catch (NumberFormatException e) {
	    				numberOK = false;
	    			}
	    		}
	    		if (numberOK) {
		    		if (newNumerators.length() > 0) {
		    			newNumerators.append(" + ");
		    		}
	    			// Decimal results go through the US formatter, so 4.5 is written as 4.5 and
	    			// never with a comma.
	    			newNumerators.append(isFraction ? this.formatter.format(doubleVal) : Integer.toString(intVal));
	    		}
	    	}
	    	return newNumerators.toString();
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime tripleNumerators");
    	}
    }
    
    /**
     * Builds a time element from composite records, pairing the nth numerator group with the nth
     * denominator group. It returns null when either side cannot be read or a duration has no
     * written beat type.
     */
    private Element createCompositeTimeSignature(final Document doc) {
    	try {
	    	TimeSigDenom[] denominators = null;
	    	String[] numerators = null;
	    	if (this.compositeDivBeat) {
	    		denominators = this.createTimeLower(this.divBeat);
	    	}
	    	else {
	    		// A plain divBeat is mapped back to its written type; a dotted value such as 1536
	    		// gives 8 and marks the group triple.
	    		final short newBeatType = KeyTime.divBeatType.getOrDefault(this.divBeat, (short)0);
	        	if (newBeatType <= 0) return null;
	    		this.xmlBeatType = newBeatType;
	    		final boolean triple = (this.divBeat % 3) == 0;
	    		denominators = new TimeSigDenom[1];
	    		denominators[0] = new TimeSigDenom(Short.toString(this.xmlBeatType), triple);
	    	}
	    	if (this.compositeBeats) {
	    		numerators = this.createTimeUpper(this.beats);
	    	}
	    	else {
	    		numerators = new String[1];
	    		numerators[0] = Short.toString(this.beats);
	    	}
	    	// Extra groups beyond the shorter list are ignored.
	    	if ((denominators == null) || (numerators == null)) return null;
	    	int pairCount = Math.min(denominators.length, numerators.length);
	    	if (pairCount <= 0) return null;
	    	boolean useInterchangeable = false;
	    	// Two-group composites become interchangeable when either group, read as plain
	    	// numbers, equals the actual time: with 3/4 and 6/8 and an actual time of 3/4, the
	    	// first pair stays in time and the second moves into interchangeable.
	    	if (this.compositeBeats && this.compositeDivBeat && (numerators.length == 2) &&
	    			(denominators.length == 2)) {
	    		for (int i = 0; i < 2; i++) {
	    			short testNum = 0;
	    			short testDenom = 0;
	    			try {
		    			testNum = Short.parseShort(numerators[i]);
		    			testDenom = Short.parseShort(denominators[i].displayValue);
	    			}
	    			catch (NumberFormatException e) {
	    				continue;
	    			}
	    			//noinspection RedundantIfStatement
					if ((testNum == this.actualBeats) && (testDenom == KeyTime.divBeatType.getOrDefault(this.actualDivBeat, (short)0))) {
	    				useInterchangeable = true;
	    			}
	    		}
	    	}
	    	final Element time = doc.createElement("time");
	    	Element beatsParent = time;
	    	for (int i = 0; i < pairCount; i++) {
	    		String newNum = numerators[i];
	    		// Triple groups show the numerator in written units, so 2 over a dotted 8 is
	    		// written as 6.
	    		if (denominators[i].triple) {
	    			newNum = this.tripleNumerators(newNum);
	    		}
	    		final Element beatsElement = DomTools.createTextElement(doc, "beats", newNum);
	    		beatsParent.appendChild(beatsElement);
		    	final Element beatTypeElement = DomTools.createTextElement(doc, "beat-type", denominators[i].displayValue);
		    	beatsParent.appendChild(beatTypeElement);
		    	if (useInterchangeable && (i == 0)) {
		    		final Element interchangeable = doc.createElement("interchangeable");
		    		if (!KeyTime.timeRelation.isEmpty()) {
		    			final Element newTimeRelation = DomTools.createTextElement(doc, "time-relation", KeyTime.timeRelation);
		    			interchangeable.appendChild(newTimeRelation);
		    		}
		    		time.appendChild(interchangeable);
		    		beatsParent = interchangeable;
		    	}
	    	}
	    	return time;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createCompositeTimeSignature");
    	}
    }
    
    /**
     * Writes a plain time: beats 2 with divBeat 1536 gives 6/8, and a quarter duration gives beats
     * over 4. An EDU value with no written beat type gives null, after xmlBeats and xmlBeatType
     * have already been updated.
     */
    private Element createRegularTimeSignature(final Document doc) {
    	try {
	    	this.xmlBeats = this.beats;
	    	this.xmlBeatType = KeyTime.divBeatType.getOrDefault(this.divBeat, (short)0);
	    	if ((this.divBeat % 3) == 0) {
	    		this.xmlBeats *= 3;
	    	}
	    	if (this.xmlBeatType == 0)  return null;
	    	final Element time = doc.createElement("time");
	    	final Element beatsElement = DomTools.createTextElement(doc, "beats", this.xmlBeats);
	    	time.appendChild(beatsElement);
	    	final Element beatType = DomTools.createTextElement(doc, "beat-type", this.xmlBeatType);
	    	time.appendChild(beatType);
	    	return time;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createRegularTimeSignature");
    	}
    }

    /**
     * Reads the lower chain record by record until a record fails to load or a zero entry appears,
     * grouping entries by chain start. The first stored entry must start a chain; otherwise
     * get(len - 1) with len 0 throws and is wrapped.
     */
    private TimeSigDenom[] createTimeLower(final short cmper) {
    	try {
	    	boolean done = false;
	    	final ArrayList<TimeSigDenom> denomList = new ArrayList<>();
	    	CompositeTimeLower tl = new CompositeTimeLower(this.fx);
	    	short inci = 0;
	    	int len = 0;
	    	while (!done) {
	    		boolean ok = tl.load(cmper, inci);
	    		int newDenom = 0;
	    		if (!ok) {
	    			done = true;
	    		}
	    		else
	    			for (int i = 0; i < 3; i++) {
	    				if (tl.getMain(i) == 0) {
	    					done = true;
	    				}
	    				else {
	    		    		// Any duration without a written beat type makes the whole list null.
	    		    		newDenom = KeyTime.divBeatType.getOrDefault(tl.getMain(i), (short)0);
	    		    		boolean triple = (tl.getMain(i) % 3) == 0;
	    		    		if (newDenom == 0)  return null;
	    		    		if (tl.isChainstart(i)) {
	        					TimeSigDenom newTs = new TimeSigDenom(Integer.toString(newDenom), triple);
	    		    			denomList.add(newTs);
	    		    			len++;
	    		    		}
	    		    		else {
	    		    			TimeSigDenom oldTs = denomList.get(len - 1);
	            				// Later members join the open group as "8 + 4"; the group stays
	            				// triple only if every member is dotted.
	            				String listValue = oldTs.displayValue + " + " + newDenom;
	            				triple = triple && oldTs.triple;
	            				TimeSigDenom newTs = new TimeSigDenom(listValue, triple);
	            				// TimeSigDenom is immutable, so the list element is replaced
	    		    			denomList.set(len - 1, newTs);
	    		    		}
	    				}
	    			}
	    		inci++;
	    	}
	    	TimeSigDenom[] denoms = new TimeSigDenom[len];
	    	for (int i = 0; i < len; i++) {
	    		denoms[i] = denomList.get(i);
	    	}
	    	return denoms;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createTimeLower");
    	}
    }
    
    /**
     * Reads the upper chain the same way, two entries per record, joining members of a group with
     * " + " and decoding stored fractions.
     */
    private String[] createTimeUpper(final short cmper) {
    	try {
    		boolean done = false;
	    	final ArrayList<String> numList = new ArrayList<>();
	    	CompositeTimeUpper tu = new CompositeTimeUpper(this.fx);
	    	short inci = 0;
	    	int len = 0;
	    	while (!done) {
	    		boolean ok = tu.load(cmper, inci);
	    		int newNum = 0;
	    		if (!ok) {
	    			done = true;
	    		}
	    		else
	    			for (int i = 0; i < 2; i++) {
	    				if (tu.getMain(i) == 0) {
	    					done = true;
	    				}
	    				else {
	    		    		newNum = tu.getMain(i);
	    		    		int newFrac = tu.getFraction(i);
	    		    		String newNumVal = Integer.toString(newNum);
	    		    		if (newFrac > 0) {
	    		    			// Reverses the stored fraction: main 2 with 15480 gives (15480 -
	    		    			// 120) / 30720 + 2 = 2.5.
	    		    			double fracVal = ((newFrac - 120) / 30720.0) + newNum;
	    		    			newNumVal = this.formatter.format(fracVal);
	    		    		}
		    		    	if (tu.isChainstart(i)) {
		    		    		numList.add(newNumVal);
		    		    		len++;
		    		    	}
		    		    	else {
		    		    		String listValue = numList.get(len - 1) + " + " + newNumVal;
		    		    		numList.set(len - 1, listValue);
		    		    	}
	    				}
	    			}
	    		inci++;
	    	}
	    	String[] nums = new String[len];
	    	for (int i = 0; i < len; i++) {
	    		nums[i] = numList.get(i);
	    	}
	    	return nums;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createTimeUpper");
    	}
    }
    
    /**
     * Reads fifths straight from an encoded key: a low byte above 63 is taken as negative, so 0xFE
     * gives -2, and non-linear keys give 0.
     */
    static short getXmlFifths(final short key) {
    	short xmlFifths = 0;
    	if (key < KeyTime.nonLinearKeyStart) {
	    	xmlFifths = (short)(key & 0xFF);
	    	if (xmlFifths > 63) {
	    		xmlFifths |= 0xFF00;
	    	}
    	}
    	return xmlFifths;
    }
    
    /**
     * Bank 1 reads as minor; any other bank, including the high byte of a non-linear cmper, reads
     * as major.
     */
    static String getXmlMode(final short key) {
    	short bank = (short)(key >> 8);
    	return (bank == 1 ? "minor" : "major");
    }
   
    /**
     * Builds the time element and sets validTime only when one was produced. Plain times may carry
     * a symbol, while composite times never do.
     */
    Element createXmlTime(final Document doc) {
    	try {
	    	this.validTime = false;
	    	Element time = null;
	    	if (!this.compositeBeats && !this.compositeDivBeat) {
	    		time = this.createRegularTimeSignature(doc);
	    		if (time != null) {
	    			// Abbreviation only applies to exactly 4 quarters (common) or 2 halves (cut);
	    			// any other time with abbreviate set gets no symbol.
	    			if (this.abbreviate) {
	        			if ((this.beats == 4) && (this.divBeat == 1024)) {
	        				time.setAttribute("symbol", "common");
	        			}
	        			else if ((this.beats == 2) && (this.divBeat == 2048)) {
	        				time.setAttribute("symbol", "cut");
	        			}

	    			}
	    			else if (this.timesigSingleNumber) {
	    				time.setAttribute("symbol", "single-number");
	    			}
	    		}
	    	}
	    	else {
	    		time = this.createCompositeTimeSignature(doc);
	    	}
	    	if (time != null) {
	    		this.validTime = true;
	    	}
	    	return time;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createXmlTime");
    	}
    }
    
    /**
     * Unmeasured time is written with a senza-misura child and hidden.
     */
    @SuppressWarnings("unused")
	static Element createXmlTimeSenzaMisura(final Document doc) {
    	try {
	    	final Element time = doc.createElement("time");
	    	time.setAttribute("print-object", "no");
	    	final Element senzaMisura = doc.createElement("senza-misura");
	    	time.appendChild(senzaMisura);
	    	return time;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime createXmlTimeSenzaMisura");
    	}
    }
    
    /**
     * Returns the alteration the key signature gives a step letter, from -2 to 2 for linear keys.
     * For non-linear keys it reads the matching key-alter, or 0 when the step is absent.
     */
    int keySignatureAlter(final String step) {
    	try {
	    	int cutoff;
	    	if (this.nonLinear) {
	    		final NodeList keySteps = this.xmlKey.getElementsByTagName("key-step");
	    		final int len = keySteps.getLength();
	    		for (int i = 0; i < len; i++) {
	    			Element keyStep = (Element)keySteps.item(i);
	    			if (DomTools.getText(keyStep).trim().equals(step)) {
	    				Element keyAlter = DomTools.nextElementSibling(keyStep);
	    				return DomTools.getIntText(keyAlter);
	    			}
	    		}
	    		return 0;
	    	}
	    	// Example: 3 sharps gives 1 for G (cutoff 3) and 0 for D (cutoff 4); 9 sharps gives 2
	    	// for F since 9 >= 1 + 7, but 1 for G since 9 < 10.
	    	if (this.xmlTonicFifths > 0) {
	    		// > 0 for sharp keys
	    		cutoff = KeyTime.sharpCutoffs.getOrDefault(step, 0);
	    		if (this.xmlTonicFifths > 7) {
	    			return (this.xmlTonicFifths >= (cutoff + 7)) ? 2 : 1;
	    		}
	    		else {
	    			return (this.xmlTonicFifths >= cutoff) ? 1 : 0;
	    		}
	    	}
	    	// <= 0 for flat keys
	    	cutoff = KeyTime.flatCutoffs.getOrDefault(step, 0);
	    	if (this.xmlTonicFifths < -7) {
	    		return (this.xmlTonicFifths <= (cutoff - 7)) ? -2 : -1;
	    	}
	    	else {
	    		return (this.xmlTonicFifths <= cutoff) ? -1 : 0;
	    	}
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime keySignatureAlter");
    	}
    }

    /**
     * Rebuilds the encoded key from XML values: fifths -3 in minor gives 0x100 | 0xFD = 0x01FD.
     * The tonic comes from tonicFifths, not fifths, so a keyless key can still carry a transposed
     * tonic.
     */
    void resetKey(final short fifths, final short tonicFifths, final String mode) {
    	try {
	    	this.validKey = false;
	    	this.nonLinear = false;
	    	this.xmlFifths = fifths;
	    	this.xmlTonicFifths = tonicFifths;
	    	this.xmlMode = mode;
	    	short bank = 0;
	    	if (this.xmlMode.toLowerCase().equals("minor")) {
	    		bank = 0x100;	// minor mode in bank 1
	    	}
	    	// Every mode other than minor, including major, none and empty, uses bank 0.
	    	this.keyless = (fifths == 0) && (this.xmlMode.toLowerCase().equals("none"));
	    	this.key = (short)(bank | (fifths & 0xFF));
	    	this.minorMode = (bank == 0x100);
	    	this.tonic = computeTonic(this.xmlTonicFifths, this.minorMode);
	    	this.validKey = true;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime resetKey");
    	}
    }
    
    /**
     * Loads key and time for a measure, letting a staff float record override them when either
     * float flag is set, then derives the XML fifths and tonic.
     */
    void update(final short staff, final short measure) {
    	try {
    		this.validKey = false;
    		this.validTime = false;
    		boolean result = this.ms.load(measure);
    		// An unloadable measure clears key and time to zero and leaves both valid flags false.
    		if (!result) {
    			this.key = 0;
    		    this.keyless = false;
    		    this.hideKeySigShowAccis = false;
    			this.beats = 0;
    			this.divBeat = 0;
    			this.tonic = "";
    			this.compositeBeats = false;
    			this.compositeDivBeat = false;
    			return;
    		}
    		this.key = this.ms.getKey();
    		this.keyless = this.ms.isKeyless();
    		this.hideKeySigShowAccis = this.ms.isHideKeySigShowAccis();
    		this.beats = this.ms.getBeats();
    		this.divBeat = this.ms.getDivBeat();
    		this.compositeBeats = this.ms.isAltNumTimeSig();
    		this.compositeDivBeat = this.ms.isAltDenTimeSig();
			this.abbreviate = false;
    		// With a display time signature the actual values keep the real time while beats and
    		// divBeat take the displayed one; the abbreviation comes from the measure only for
    		// plain times.
    		if (this.ms.isUseDisplayTimeSig()) {
    			this.actualBeats = this.beats;
    			this.actualDivBeat = this.divBeat;
    			this.beats = this.ms.getDispBeats();
    			this.divBeat = this.ms.getDispDivBeat();
    			this.compositeBeats = this.ms.isDisplayAltNumTimeSig();
    			this.compositeDivBeat = this.ms.isDisplayAltDenTimeSig();
    			if (!this.compositeBeats && !this.compositeDivBeat) {
    				this.abbreviate = this.ms.isAbbrvTime();
    			}
    		}
    		else if (!this.compositeBeats && !this.compositeDivBeat) {
				if ((this.beats == 4) && (this.divBeat == 1024)) {
    				this.abbreviate = this.abbreviateCommon;
				}
    			else if ((this.beats == 2) && (this.divBeat == 2048)) {
    				this.abbreviate = this.abbreviateCut;
    			}
    		}
    		// Either float flag loads the staff's float record, and its key part and time part
    		// each override the measure values when present.
    		if (this.floatKeys || this.floatTime) {
    			final MeasureFloat thisFl = new MeasureFloat(this.fx);
    			result = thisFl.load(staff, measure);
    			if (result) {
    				if (thisFl.isHasKey()) {
    					this.key = thisFl.getKey();
		    			this.keyless = thisFl.isKeyless();
		    			this.hideKeySigShowAccis = thisFl.isHideKeySigShowAccis();
    				}
	    			if (thisFl.isHasTime()) {
	    				if (thisFl.isUseDisplayTimeSig()) {
	    					this.beats = thisFl.getDispBeats();
	    					this.divBeat = thisFl.getDispDivBeat();
	    					this.compositeBeats = thisFl.isDisplayAltNumTimeSig();
	    					this.compositeDivBeat = thisFl.isDisplayAltDenTimeSig();
	    					if (!this.compositeBeats && !this.compositeDivBeat) {
	    						this.abbreviate = thisFl.isAbbrvTime();
	    					}
	    				}
	    				else {
	    					this.beats = thisFl.getBeats();
	    					this.divBeat = thisFl.getDivBeat();
	    					this.compositeBeats = thisFl.isAltNumTimeSig();
	    					this.compositeDivBeat = thisFl.isAltDenTimeSig();
	    					if (!this.compositeBeats && !this.compositeDivBeat) {
			    				if ((this.beats == 4) && (this.divBeat == 1024)) {
				    				this.abbreviate = this.abbreviateCommon;
								}
			    				else if ((this.beats == 2) && (this.divBeat == 2048)) {
				    				this.abbreviate = this.abbreviateCut;
			    				}
	    					}
	    				}
					}
    			}
    		}
    		// Sign-extends the low byte at 128; keyless keys take fifths 0 in major, and
    		// non-linear keys get their tonic from the tone-centre record.
    		if (this.key < KeyTime.nonLinearKeyStart) {
	    		short bank = (short)(this.key >> 8);
	    		short accis = (short)(this.key & 0xFF);
	    		if (accis >= 128) accis |= 0xFF00;
	    		if (this.keyless) {
	    			this.xmlFifths = 0;
	    			this.xmlTonicFifths = 0;
	    			this.minorMode = false;
	    		}
	    		else {
	    			this.xmlFifths = accis;
	    			this.xmlTonicFifths = accis;
	    			this.minorMode = (bank == 1);
	    		}
	    		this.tonic = computeTonic(this.xmlTonicFifths, this.minorMode);
	    	}
    		else {
    			this.xmlFifths = 0;
    			this.xmlTonicFifths = 0;
    			this.minorMode = false;
    			this.tonic = computeNonLinearTonic(this.fx, this.key);
    		}
			this.validKey = true;
			this.validTime = true;
    	}
    	catch (Exception e) {
    		throw new DoletRuntimeException(e, "KeyTime update");
    	}
    }
}
