/*
 * Maps chord suffix text or playback values to MusicXML harmony kind and degree elements, and
 * turns a harmony element back into suffix text and a new chord suffix. Each load method resets
 * the per-chord fields, then fills name, kindText and the display flags. It gets them either by
 * normalizing the suffix in checkSuffixName and looking it up in suffixMap, or by matching
 * playback values against valMap. loadXml, or loadStackedXml for a stacked chord, then reads that
 * state, so a load must come before each write. The static chord font, layout and alignment are
 * shared by every instance.
 */
package com.fenlevia.finaletools;

import com.fenlevia.util.StringStringHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import com.fenlevia.fonttools.ChordFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each instance describes one chord at a time. Every load entry point calls reset before filling
 * the fields, so one instance can be reused for many chords. values, lookupName and useFont are
 * not cleared by reset and keep whatever the previous load left.
 */
final class Harmony {
	/**
	 * Set only by a playback load or by loadDefaultMajorMinor. A load from suffix text leaves it
	 * as it was, so it is still null if no such load has run on this instance.
	 */
	private HarmArray values = null;
	/**
	 * Encoded kind name: either a MusicXML kind alone, such as "minor", or a kind followed by
	 * "-degrees-" and type-value-alter triples, such as "dominant-degrees-alter-5--1". An empty
	 * string means nothing matched, and loadXml then writes only the font.
	 */
	private String name = "";
	/**
	 * Text for the kind element's text attribute. checkSuffixName sets it to the original text
	 * before the first parenthesis or bracket, loadNoChord sets "N.C.", and loadXml replaces it
	 * for a few special suffixes.
	 */
	private String kindText = "";
	/**
	 * Suffix text exactly as read, before normalization. loadXml searches it for spellings such as
	 * "maj7", "3rd" or "5th" so they can be kept in the output.
	 */
	private String suffixName = "";
	/**
	 * Normalized form returned by checkSuffixName. It is the key into suffixMap and into every
	 * suffix set below; reset does not clear it.
	 */
	private String lookupName = "";
	/**
	 * True when the whole normalized suffix was a single "^", which is then looked up as "^7";
	 * loadXml writes an empty text attribute for it.
	 */
	private boolean bareTriangle = false;
	private boolean useSymbols = false; // Use music font symbols ^ ° + -
	private boolean parenthesesDegrees = false; // Show parentheses ( )
	private boolean bracketDegrees = false; // Show brackets [ ]
	/**
	 * Set when the loaded suffix has a tall count of exactly 2. loadXml writes stack-degrees only
	 * when more than one degree follows and the chord is not stacked.
	 */
	private boolean stackDegrees = false;
	private boolean printDegrees = true; // build the degree listing
	private boolean plusMinus = false; // distinguish raised/lowered values with the plus-minus attribute
	private boolean majorSymbolDegrees = false; // Finale "major symbol" for degrees
	/**
	 * True once a playback load found playback data, whether or not valMap recognized the values.
	 */
	private boolean loadedFromPlayback = false;
	private boolean useFont = false;
	private final Pdk fx;
	private final Version version;


	/**
	 * Maps a MusicXML kind value to plain suffix text for computeSuffixString. It is used when the
	 * kind has no use-symbols attribute and no text attribute produced anything. For example
	 * "minor-seventh" becomes "m7", and "major" becomes an empty string.
	 */
	private final static Map<String,String> defaultKindText = Map.ofEntries(
	    Map.entry("major","")
	   ,Map.entry("minor","m")
	   ,Map.entry("augmented","aug")
	   ,Map.entry("diminished","dim")
	   ,Map.entry("dominant","7")
	   ,Map.entry("major-seventh","maj7")
	   ,Map.entry("minor-seventh","m7")
	   ,Map.entry("augmented-seventh","aug7")
	   ,Map.entry("diminished-seventh","dim7")
	   ,Map.entry("half-diminished","\u00F8")
	   ,Map.entry("major-minor","min(maj7)")
	   ,Map.entry("major-sixth","6")
	   ,Map.entry("minor-sixth","m6")
	   ,Map.entry("dominant-ninth","9")
	   ,Map.entry("major-ninth","maj9")
	   ,Map.entry("minor-ninth","m9")
	   ,Map.entry("dominant-11th","11")
	   ,Map.entry("major-11th","maj11")
	   ,Map.entry("minor-11th","m11")
	   ,Map.entry("dominant-13th","13")
	   ,Map.entry("major-13th","maj13")
	   ,Map.entry("minor-13th","m13")
	   ,Map.entry("suspended-second","sus2")
	   ,Map.entry("suspended-fourth","sus4")
	   ,Map.entry("pedal","ped")
	   ,Map.entry("power","5")
	   ,Map.entry("none","N.C.")
	   ,Map.entry("Neapolitan","N")
	   ,Map.entry("Italian","It")
	   ,Map.entry("French","Fr")
	   ,Map.entry("German","Ge")
	   ,Map.entry("Tristan","Tristan")
	
	);
	
	/**
	 * Same keys as defaultKindText, but in the single-character forms: '^' major, '-' minor, '+'
	 * augmented and U+00B0 diminished. computeSuffixString reads it only when the kind has
	 * use-symbols="yes", so "minor-seventh" then starts as "-7".
	 */
	private final static Map<String,String> defaultKindSymbols = Map.ofEntries(
	    Map.entry("major","^")
	   ,Map.entry("minor","-")
	   ,Map.entry("augmented","+")
	   ,Map.entry("diminished","\u00B0")
	   ,Map.entry("dominant","7")
	   ,Map.entry("major-seventh","^7")
	   ,Map.entry("minor-seventh","-7")
	   ,Map.entry("augmented-seventh","+7")
	   ,Map.entry("diminished-seventh","\u00B07")
	   ,Map.entry("half-diminished","\u00F8")
	   ,Map.entry("major-minor","-^")
	   ,Map.entry("major-sixth","^6")
	   ,Map.entry("minor-sixth","-6")
	   ,Map.entry("dominant-ninth","9")
	   ,Map.entry("major-ninth","^9")
	   ,Map.entry("minor-ninth","-9")
	   ,Map.entry("dominant-11th","11")
	   ,Map.entry("major-11th","^11")
	   ,Map.entry("minor-11th","-11")
	   ,Map.entry("dominant-13th","13")
	   ,Map.entry("major-13th","^13")
	   ,Map.entry("minor-13th","-13")
	   ,Map.entry("suspended-second","sus2")
	   ,Map.entry("suspended-fourth","sus4")
	   ,Map.entry("pedal","ped")
	   ,Map.entry("power","5")
	   ,Map.entry("none","N.C.")
	   ,Map.entry("Neapolitan","N")
	   ,Map.entry("Italian","It")
	   ,Map.entry("French","Fr")
	   ,Map.entry("German","Ge")
	   ,Map.entry("Tristan","Tristan")
	   );

	/**
	 * Normalized suffixes whose text already says everything. loadFromSuffixName clears
	 * printDegrees for them, so loadXml writes every degree with print-object="no" and skips the
	 * suspension handling. For example "69" still encodes an added ninth, but that ninth is not
	 * printed.
	 */
	private final static Set<String> suffixNoDegreeSet = Set.of("4","2","-4","-2","69","6/9","96"
	   ,"^69","^96","-69","-6/9","-96","7/6","^7/6","2sus","2sus6","2no3","2no3rd","7sus","sus7","alt","7alt","alt7","10"
	   ,"7sus4","7sus4-3","^7sus4","-7sus","-7sus4"
	   ,"6sus2","7sus2","^7sus2","sus2sus4","7sus6"
	   ,"9sus","sus9","9sus4","^9sus","^9sus4","11sus","11sus4","13sus","713sus","913sus","sus13","13sus4"
	   ,"6sus","6sus4","69sus","69sus4","96sus","96sus4"
	   ,"2add4","24","2add6","26"
	   ,"2+","5+7","+9","9+"
	   );

	/**
	 * The check in loadXml covers only a degree of type add with value 9. An altered fifth or
	 * raised eleventh in these chords still prints.
	 */
	private final static Set<String> suffixNoAddedNinthDisplayed = Set.of("69b5","96b5","69#11","96#11","^69#11","^96#11","-69#11","-96#11");					// don't add 9th degree when suffix shown instead

	/**
	 * Normalized suffixes that write alterations with '+' and '-' instead of '#' and 'b'.
	 * loadFromSuffixName sets plusMinus for them, and loadXml then adds a plus-minus attribute to
	 * each printed altered degree. Entries must match checkSuffixName output, such as "7+5" for
	 * the raw text "7(+5)".
	 */
	private final static Set<String> suffixPlusMinusSet = Set.of("sus+7","^+4","^+4+5","^+5+4","7+4","^7+4","^7+11","7+5","7+9","7sus+9","7+9sus","7+9b13","^7+5","9+5","7-5","7-9","7-13","-7-5","7b9+5");

	/**
	 * These suffixes use the same characters as defaultKindSymbols: '^' major, '-' minor, '+'
	 * augmented and U+00B0 diminished.
	 * Like suffixPlusMinusSet, these entries must be in standardized form.
	 */
	private final static Set<String> suffixMajorSymbolDegreesSet = Set.of("^^7","+^7","7^7","\u00B0^","\u00B0^7","\u00B07^7","7\u00B0^7","+7^7","7+^7","-9^7","-11^7","-13^7","-^7","-6^");


	private final static Set<String> styleScandinavian = Set.of("H");
	private final static Set<String> styleGerman = Set.of("Ces","Cis","Des","Dis","Es","Eis","Fes","Fis","Ges","Gis","As","Ais");
	private final static Set<String> styleSolfeggio = Set.of("Do","Di","Re","Ri","Ra","Mi","Me",           "Fa","Fi","So","Si","Se","La","Li","Le","Ti","Te");
	private final static Set<String> styleRoman = Set.of("I","II","III","IV","V","VI","VII","i","ii","iii","iv","v","vi","vii");
////////////////////////////////////////////////////////////////////////

	// chord font settings are global
	private static Layout layout = null;
	/**
	 * Chord font, layout and alignment are static, so they apply to every Harmony. createSuffix
	 * reads chordFont's name, size and number directly, so setChordFont must have been called
	 * before it runs.
	 */
	private static DefaultFontPrefs chordFont = null;
	/**
	 * Read only by addXmlFont. It is false only when both layout and chordFont are set and the
	 * fonts differ, which is what lets addXmlFont use both without checking for null.
	 */
	private static boolean chordFontMatchesWordFont = false;
	/**
	 * Alignment code: 2 writes halign="center" and 0 writes halign="left". Any other value writes
	 * no halign attribute, and stacked chords never get one.
	 */
	private static short chordHAlign = 2; // default to centered

////////////////////////////////////////////////////////////////////////


    private static final Map<HarmArray, String> valMap;
    /**
     * Normalized suffix text mapped to an encoded kind name. It is filled and locked in the second
     * static block, and lookups use the exact output of checkSuffixName.
     */
    private static final StringStringHashMap suffixMap;
    private static final Pattern symbolPattern;
    private static final Pattern anySymbolPattern;

    /**
     * Prefix patterns anchored with \A, tried by checkSuffixName in the order notMajor, major,
     * minor, aug, dim. Java tries alternatives left to right, so "major7" matches "major" rather
     * than "ma", and "min7" matches "min" rather than "m".
     */
    private static final Pattern notMajorPattern;
    private static final Pattern majorPattern;
    private static final Pattern minorPattern;
    private static final Pattern augPattern;
    private static final Pattern dimPattern;
    private static final Pattern susPattern;
    private static final Pattern parenPattern;
    private static final Pattern bracketPattern;
    private static final Pattern whitespacePattern;

    /**
     * Whole-string patterns for text written with the degrees before the kind. Each allows one or
     * two digits and exactly one parenthesized group, so "(b5)7" and "7(b9)sus" match but
     * "(b5)(#9)7" does not.
     */
    private static final Pattern kindAfterDegreesPattern;
    private static final Pattern susAfterDegreesPattern;

    static {
        // Fills valMap with playback-value arrays and their encoded kind names. Most chords appear
        // twice, with and without a leading -12, because lookup compares the whole array in order.
        // In "dominant-degrees-alter-5--1-add-9--1" each triple is type, degree and alter, and the
        // doubled hyphen introduces a negative alter.
        final String major = "major";
        final String majorDegrees = "major-degrees-";
        final String minor = "minor";

        valMap = new HashMap<HarmArray, String>();

        // (-8, -5) and (-12, -8, -5) both give "major". loadDefaultMajorMinor builds the second
        // form, so that entry must stay.
        valMap.put(new HarmArray(-8, -5), major);
        valMap.put(new HarmArray(-12, -8, -5), major);
        valMap.put(new HarmArray(-8, -6), majorDegrees+"alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6), majorDegrees+"alter-5--1");
        valMap.put(new HarmArray(-6, 4), majorDegrees+"alter-5--1");
        valMap.put(new HarmArray(-10, -8, -5), majorDegrees+"add-2-0");
        valMap.put(new HarmArray(-12, -10, -8, -5), majorDegrees+"add-2-0");
        valMap.put(new HarmArray(-10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-8, -7, -5), majorDegrees+"add-4-0");
        valMap.put(new HarmArray(-12, -8, -7, -5), majorDegrees+"add-4-0");
        valMap.put(new HarmArray(-9, -7, -5), minor+"-degrees-add-4-0");
        valMap.put(new HarmArray(-12, -9, -7, -5), minor+"-degrees-add-4-0");
        valMap.put(new HarmArray(-8, -5, 2), majorDegrees+"add-9-0");
        valMap.put(new HarmArray(-12, -8, -5, 2), majorDegrees+"add-9-0");
        valMap.put(new HarmArray(-8, -6, 9), majorDegrees+"add-13-0");
        valMap.put(new HarmArray(-12, -8, -6, 9), majorDegrees+"add-13-0");
        // (-12, -9, -5) is the array loadDefaultMajorMinor builds for a lowercase root, so this
        // entry is what makes that default come out as "minor".
        valMap.put(new HarmArray(-9, -5), minor);
        valMap.put(new HarmArray(-12, -9, -5), minor);
        valMap.put(new HarmArray(-10, -9, -5), minor+"-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -9, -5), minor+"-degrees-add-2-0");
        valMap.put(new HarmArray(-9, -5, 2), minor+"-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, 2), minor+"-degrees-add-9-0");
        valMap.put(new HarmArray(-8, -4), "augmented");
        valMap.put(new HarmArray(-12, -8, -4), "augmented");
        valMap.put(new HarmArray(-9, -6), "diminished");
        valMap.put(new HarmArray(-12, -9, -6), "diminished");
        valMap.put(new HarmArray(-9, -6, -1), "diminished-degrees-add-7-1");
        valMap.put(new HarmArray(-12, -9, -6, -1), "diminished-degrees-add-7-1");
        valMap.put(new HarmArray(-10, -5), "suspended-second");
        valMap.put(new HarmArray(-12, -10, -5), "suspended-second");
        valMap.put(new HarmArray(-10, -5, -2), "suspended-second-degrees-add-7-0");
        valMap.put(new HarmArray(-12, -10, -5, -2), "suspended-second-degrees-add-7-0");
        valMap.put(new HarmArray(-7, -5), "suspended-fourth");
        valMap.put(new HarmArray(-12, -7, -5), "suspended-fourth");
        valMap.put(new HarmArray(-7, -5, -2), "suspended-fourth-degrees-add-7-0");
        valMap.put(new HarmArray(-12, -7, -5, -2), "suspended-fourth-degrees-add-7-0");
        valMap.put(new HarmArray(-12, -10, -7, -5, -2), "suspended-fourth-degrees-add-2-0-add-7-0");
        valMap.put(new HarmArray(-12, -10, -7, -2), "suspended-fourth-degrees-add-2-0-subtract-5-0-add-7-0");
        valMap.put(new HarmArray(-7, -5, -2, 2), "suspended-fourth-degrees-add-7-0-add-9-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2), "suspended-fourth-degrees-add-7-0-add-9-0");
        valMap.put(new HarmArray(-7, -5, -2, 1), "suspended-fourth-degrees-add-7-0-add-9--1");
        valMap.put(new HarmArray(-12, -7, -5, -2, 1), "suspended-fourth-degrees-add-7-0-add-9--1");
        valMap.put(new HarmArray(-7, -5, -2, 9), "suspended-fourth-degrees-add-7-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 9), "suspended-fourth-degrees-add-7-0-add-13-0");
        valMap.put(new HarmArray(-7, -5, -2, 5, 9), "suspended-fourth-degrees-add-7-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 5, 9), "suspended-fourth-degrees-add-7-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-7, -5, -2, 2, 5), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2, 5), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        valMap.put(new HarmArray(-7, -5, -2, 2, 6), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-1");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2, 6), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-1");
        valMap.put(new HarmArray(-7, -5, -2, 2, 5, 9), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2, 5, 9), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-7, -5, -2, 1, 5, 9), "suspended-fourth-degrees-add-7-0-add-9--1-add-11-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 1, 5, 9), "suspended-fourth-degrees-add-7-0-add-9--1-add-11-0-add-13-0");
        valMap.put(new HarmArray(-9, -6, -3), "diminished-seventh");
        valMap.put(new HarmArray(-12, -9, -6, -3), "diminished-seventh");
        valMap.put(new HarmArray(-6, -3, 3), "diminished-seventh");
        valMap.put(new HarmArray(-8, -4, -2), "augmented-seventh");
        valMap.put(new HarmArray(-12, -8, -4, -2), "augmented-seventh");
        valMap.put(new HarmArray(-9, -6, -2), "half-diminished");
        valMap.put(new HarmArray(-12, -9, -6, -2), "half-diminished");
        valMap.put(new HarmArray(-9, -6, -2, 2), "half-diminished-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -6, -2, 2), "half-diminished-degrees-add-9-0");
        valMap.put(new HarmArray(-9, -5, -1), "major-minor");
        valMap.put(new HarmArray(-12, -9, -5, -1), "major-minor");
        valMap.put(new HarmArray(-9, -5, -1, 2), "major-minor-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, -1, 2), "major-minor-degrees-add-9-0");
        valMap.put(new HarmArray(-9, -4, -1), "major-minor-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -9, -4, -1), "major-minor-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -5, -3), "major-sixth");
        valMap.put(new HarmArray(-12, -8, -5, -3), "major-sixth");
        valMap.put(new HarmArray(-8, -5, -3, 2), "major-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -8, -5, -3, 2), "major-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-9, -5, -3), "minor-sixth");
        valMap.put(new HarmArray(-12, -9, -5, -3), "minor-sixth");
        valMap.put(new HarmArray(-9, -5, -3, 2), "minor-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, -3, 2), "minor-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-8, -5, -2), "dominant");
        valMap.put(new HarmArray(-12, -8, -5, -2), "dominant");
        valMap.put(new HarmArray(-5, -2, 4), "dominant");
        valMap.put(new HarmArray(-8, -6, -2), "dominant-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -2), "dominant-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -2, 1), "dominant-degrees-add-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1), "dominant-degrees-add-9--1");
        valMap.put(new HarmArray(-8, -4, -2, 1), "dominant-degrees-alter-5-1-add-9--1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1), "dominant-degrees-alter-5-1-add-9--1");
        valMap.put(new HarmArray(-8, -6, -2, 1), "dominant-degrees-alter-5--1-add-9--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1), "dominant-degrees-alter-5--1-add-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 8), "dominant-degrees-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 8), "dominant-degrees-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 3), "dominant-degrees-add-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3), "dominant-degrees-add-9-1");
        valMap.put(new HarmArray(-8, -4, -2, 3), "dominant-degrees-alter-5-1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3), "dominant-degrees-alter-5-1-add-9-1");
        valMap.put(new HarmArray(-8, -6, -2, 3), "dominant-degrees-alter-5--1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3), "dominant-degrees-alter-5--1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 3), "dominant-degrees-add-9--1-add-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 3), "dominant-degrees-add-9--1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -2, 1, 3), "dominant-degrees-subtract-5-0-add-9--1-add-9-1");
        valMap.put(new HarmArray(-8, -2, 1, 3), "dominant-degrees-subtract-5-0-add-9--1-add-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 6), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 6), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -5, -2, 1), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -5, -2, 1), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 1, 6), "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1, 6), "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 1, 6), "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1, 6), "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 6), "dominant-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 6), "dominant-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 6), "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 6), "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 6), "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 6), "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 6), "dominant-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 6), "dominant-degrees-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 6), "dominant-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 6), "dominant-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 6), "dominant-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 6), "dominant-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1), "major-seventh");
        valMap.put(new HarmArray(-12, -8, -5, -1), "major-seventh");
        valMap.put(new HarmArray(-5, -1, 3), "major-seventh");
        valMap.put(new HarmArray(-8, -4, -1), "major-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -1), "major-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -6, -1), "major-seventh-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -1), "major-seventh-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -1, 1), "major-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1), "major-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-8, -5, -1, 3), "major-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3), "major-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 6), "major-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 6), "major-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 6), "major-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 6), "major-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 6), "major-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 6), "major-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-9, -5, -2), "minor-seventh");
        valMap.put(new HarmArray(-12, -9, -5, -2), "minor-seventh");
        valMap.put(new HarmArray(-5, -2, 3), "minor-seventh");
        valMap.put(new HarmArray(-9, -5, -2, 1), "minor-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1), "minor-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-9, -7, -2), "minor-seventh-degrees-add-4-0-subtract-5-0");
        valMap.put(new HarmArray(-12, -9, -7, -2), "minor-seventh-degrees-add-4-0-subtract-5-0");
        valMap.put(new HarmArray(-9, -5, -2, 3), "minor-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3), "minor-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 6), "minor-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 6), "minor-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 6), "minor-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 6), "minor-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 6), "minor-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 6), "minor-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-14, -9, -4, -2), "minor-seventh-degrees-alter-5-1");
        // Not every key starts at or below -12. This four-value key is matched only when playback
        // holds exactly these four values in this order.
        valMap.put(new HarmArray(-2, 3, 8, 10), "minor-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -5, -2, 2), "dominant-ninth");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2), "dominant-ninth");
        valMap.put(new HarmArray(-8, -4, -2, 2), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-4, -2, 2), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-4, -2, 2, 8), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -6, -2, 2), "dominant-ninth-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2), "dominant-ninth-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 8), "dominant-ninth-degrees-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 8), "dominant-ninth-degrees-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 6), "dominant-ninth-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 6), "dominant-ninth-degrees-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 2, 6), "dominant-ninth-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 6), "dominant-ninth-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 2, 6), "dominant-ninth-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 6), "dominant-ninth-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 2), "major-ninth");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2), "major-ninth");
        valMap.put(new HarmArray(-9, -5, -2, 2), "minor-ninth");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2), "minor-ninth");
        valMap.put(new HarmArray(-8, -5, -2, 2, 5), "dominant-11th");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 5), "dominant-11th");
        valMap.put(new HarmArray(-8, -4, -2, 2, 5), "dominant-11th-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 5), "dominant-11th-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -6, -2, 2, 5), "dominant-11th-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 5), "dominant-11th-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 5, 8), "dominant-11th-degrees-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 5, 8), "dominant-11th-degrees-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5), "dominant-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5), "dominant-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -4, -2, 1, 5), "dominant-11th-degrees-alter-5-1-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1, 5), "dominant-11th-degrees-alter-5-1-alter-9--1");
        valMap.put(new HarmArray(-8, -6, -2, 1, 5), "dominant-11th-degrees-alter-5--1-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1, 5), "dominant-11th-degrees-alter-5--1-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5, 8), "dominant-11th-degrees-alter-9--1-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5, 8), "dominant-11th-degrees-alter-9--1-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 5), "dominant-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 5), "dominant-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 5), "dominant-11th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 5), "dominant-11th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 5), "dominant-11th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 5), "dominant-11th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 5), "dominant-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -5, -2, 5), "dominant-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-8, -4, -2, 5), "dominant-11th-degrees-alter-5-1-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -4, -2, 5), "dominant-11th-degrees-alter-5-1-subtract-9-0");
        valMap.put(new HarmArray(-8, -6, -2, 5), "dominant-11th-degrees-alter-5--1-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -6, -2, 5), "dominant-11th-degrees-alter-5--1-subtract-9-0");
        valMap.put(new HarmArray(-8, -5, -1, 2, 5), "major-11th");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 5), "major-11th");
        valMap.put(new HarmArray(-8, -5, -1, 2, 6), "major-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 6), "major-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 5), "major-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 5), "major-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 5), "major-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 5), "major-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -1, 5), "major-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -5, -1, 5), "major-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-9, -5, -2, 2, 5), "minor-11th");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 5), "minor-11th");
        valMap.put(new HarmArray(-9, -5, -2, 2, 6), "minor-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 6), "minor-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 5), "minor-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 5), "minor-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 5), "minor-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 5), "minor-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-9, -5, -2, 5), "minor-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-12, -9, -5, -2, 5), "minor-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-8, -5, -2, 2, 5, 9), "dominant-13th");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 5, 9), "dominant-13th");
        valMap.put(new HarmArray(-8, -4, -2, 2, 5, 9), "dominant-13th-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 5, 9), "dominant-13th-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 6, 9), "dominant-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 6, 9), "dominant-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 2, 6, 9), "dominant-13th-degrees-alter-5-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 6, 9), "dominant-13th-degrees-alter-5-1-alter-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 2, 6, 9), "dominant-13th-degrees-alter-5--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 6, 9), "dominant-13th-degrees-alter-5--1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 6, 9), "dominant-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 6, 9), "dominant-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 1, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 1, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 5, 9), "dominant-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 5, 9), "dominant-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 5, 9), "dominant-13th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 5, 9), "dominant-13th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 5, 9), "dominant-13th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 5, 9), "dominant-13th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 6, 9), "dominant-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 6, 9), "dominant-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 9), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 9), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-10, -8, -5, -3, -2), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -10, -8, -5, -3, -2), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-8, -4, -2, 2, 9), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 9), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-10, -8, -4, -3, -2), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-12, -10, -8, -4, -3, -2), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-8, -6, -2, 2, 9), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 9), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-10, -8, -6, -3, -2), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-12, -10, -8, -6, -3, -2), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-8, -5, -2, 9), "dominant-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -2, 9), "dominant-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-8, -4, -2, 9), "dominant-13th-degrees-alter-5-1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -4, -2, 9), "dominant-13th-degrees-alter-5-1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-8, -6, -2, 9), "dominant-13th-degrees-alter-5--1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -6, -2, 9), "dominant-13th-degrees-alter-5--1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-14, -10, -8, -3), "dominant-13th-degrees-subtract-5-0-subtract-11-0");
        valMap.put(new HarmArray(-2, 2, 4, 9), "dominant-13th-degrees-subtract-5-0-subtract-11-0");
        valMap.put(new HarmArray(-8, -5, -1, 2, 5, 9), "major-13th");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 5, 9), "major-13th");
        valMap.put(new HarmArray(-8, -5, -1, 2, 6, 9), "major-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 6, 9), "major-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 5, 9), "major-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 5, 9), "major-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 6, 9), "major-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 6, 9), "major-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 5, 9), "major-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 5, 9), "major-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 6, 9), "major-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 6, 9), "major-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 2, 9), "major-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 9), "major-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-8, -5, -1, 9), "major-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -1, 9), "major-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-9, -5, -2, 2, 5, 9), "minor-13th");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 5, 9), "minor-13th");
        valMap.put(new HarmArray(-9, -5, -2, 2, 6, 9), "minor-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 6, 9), "minor-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 5, 9), "minor-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 5, 9), "minor-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 6, 9), "minor-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 6, 9), "minor-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 5, 9), "minor-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 5, 9), "minor-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 6, 9), "minor-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 6, 9), "minor-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 2, 9), "minor-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 9), "minor-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-9, -5, -2, 9), "minor-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -9, -5, -2, 9), "minor-13th-degrees-subtract-9-0-subtract-11-0");
        // The one-value and two-value forms both give "power". A playback array holding only these
        // values matches nothing else in the table.
        valMap.put(new HarmArray(-12, -5), "power");
        valMap.put(new HarmArray(-5), "power");
    }

    static {
        // Fills suffixMap with normalized suffixes. Keys must already be in checkSuffixName form:
        // whitespace removed, mostly lowercase, leading major words turned into '^', minor into
        // '-', aug into '+', dim or a leading 'o' into the degree sign, and parentheses or
        // brackets dropped. For example "maj7(#11)" normalizes to "^7#11", which maps to
        // "major-seventh-degrees-add-11-1".
        final String major = "major";
        final String majorDegrees = "major-degrees-";
        final String minor = "minor";
        final String minorDegrees = "minor-degrees-";
        final String aug = "augmented";
        final String augDegrees = "augmented-degrees-";
        final String dim = "diminished";
        final String dimDegrees = "diminished-degrees-";
        final String other = "other-degrees-";
        final String dom = "dominant";
        final String majMin = "major-minor";
        final String majMinDegrees = "major-minor-degrees-";
        final String sus = "suspended-";
        final String susDegreesAdd7 = "suspended-fourth-degrees-add-7-";

        suffixMap = new StringStringHashMap();

        // major
        suffixMap.put("^", major);
        suffixMap.put("triad", major);
        suffixMap.put("^triad", major);
        suffixMap.put("b5", majorDegrees+"alter-5--1");
        suffixMap.put("^b5", majorDegrees+"alter-5--1");
        suffixMap.put("^triadb5", majorDegrees+"alter-5--1");
        // "^^7" is also in suffixMajorSymbolDegreesSet, so its added seventh is written with
        // symbol="major".
        suffixMap.put("^^7", majorDegrees+"add-7-1");
        suffixMap.put("b9", majorDegrees+"add-9--1");
        suffixMap.put("^b9", majorDegrees+"add-9--1");
        suffixMap.put("b13", majorDegrees+"add-13--1");
        suffixMap.put("^b13", majorDegrees+"add-13--1");
        suffixMap.put("#9", majorDegrees+"add-9-1");
        suffixMap.put("^#9", majorDegrees+"add-9-1");
        suffixMap.put("#11", majorDegrees+"add-11-1");
        suffixMap.put("^#11", majorDegrees+"add-11-1");
        suffixMap.put("#5", majorDegrees+"alter-5-1");
        suffixMap.put("^#5", majorDegrees+"alter-5-1");

        suffixMap.put("^+4+5", majorDegrees+"add-4-1-alter-5-1");
        suffixMap.put("^+5+4", majorDegrees+"add-4-1-alter-5-1");

        suffixMap.put("add2", majorDegrees+"add-2-0");
        suffixMap.put("^add2", majorDegrees+"add-2-0");
        // A bare "2" adds a second to a major chord, while "2no3" and "sus2" below give a
        // suspended second instead.
        suffixMap.put("2", majorDegrees+"add-2-0");
        suffixMap.put("^2", majorDegrees+"add-2-0");
        suffixMap.put("omit5", majorDegrees+"subtract-5-0");
        suffixMap.put("^omit5", majorDegrees+"subtract-5-0");
        suffixMap.put("no5", majorDegrees+"subtract-5-0");
        suffixMap.put("^no5", majorDegrees+"subtract-5-0");
        // The "other" kind has no chord quality of its own. Every sounding degree, including the
        // third and fifth, is listed as an added degree, and loadXml never uses symbols for it.
        suffixMap.put("2add4", other+"add-2-0-add-3-0-add-4-0-add-5-0");
        suffixMap.put("24", other+"add-2-0-add-3-0-add-4-0-add-5-0");
        suffixMap.put("2add6", other+"add-2-0-add-3-0-add-5-0-add-6-0");
        suffixMap.put("26", other+"add-2-0-add-3-0-add-5-0-add-6-0");
        suffixMap.put("add4", majorDegrees+"add-4-0");
        suffixMap.put("^add4", majorDegrees+"add-4-0");
        suffixMap.put("^+4", majorDegrees+"add-4-0");
        suffixMap.put("4", majorDegrees+"add-4-0");
        suffixMap.put("^4", majorDegrees+"add-4-0");
        suffixMap.put("#4", majorDegrees+"add-4-1");
        suffixMap.put("add9", majorDegrees+"add-9-0");
        suffixMap.put("add9omit3", majorDegrees+"add-9-0-subtract-3-0");
        suffixMap.put("add9addb13", majorDegrees+"add-9-0-add-13--1");
        suffixMap.put("^add9", majorDegrees+"add-9-0");
        suffixMap.put("add11", majorDegrees+"add-11-0");
        suffixMap.put("^add11", majorDegrees+"add-11-0");
        suffixMap.put("add#11", majorDegrees+"add-11-1");
        suffixMap.put("^add#11", majorDegrees+"add-11-1");
        suffixMap.put("add13", majorDegrees+"add-13-0");
        suffixMap.put("^add13", majorDegrees+"add-13-0");
        suffixMap.put("#9b5", majorDegrees+"add-9-1-alter-5--1");
        suffixMap.put("b5#9", majorDegrees+"alter-5--1-add-9-1");
        suffixMap.put("#9b13", majorDegrees+"add-9-1-add-13--1");
        suffixMap.put("b13#9", majorDegrees+"add-13--1-add-9-1");
        suffixMap.put("b9b13", majorDegrees+"add-9--1-add-13--1");
        suffixMap.put("b13b9", majorDegrees+"add-13--1-add-9--1");
        suffixMap.put("no3", majorDegrees+"subtract-3-0");
        suffixMap.put("no3rd", majorDegrees+"subtract-3-0");
        suffixMap.put("omit3", majorDegrees+"subtract-3-0");

        // minor
        suffixMap.put("-", minor);
        // These keys begin with '-' because checkSuffixName turns a leading "minor", "min", "mi"
        // or "m" into '-'. "m7" therefore arrives as "-7", and "madd9" as "-add9".
        suffixMap.put("-triad", minor);
        suffixMap.put("-2", minorDegrees+"add-2-0");
        suffixMap.put("-4", minorDegrees+"add-4-0");
        suffixMap.put("-b6", minorDegrees+"add-6--1");
        suffixMap.put("-b5", minorDegrees+"alter-5--1");
        suffixMap.put("-add2", minorDegrees+"add-2-0");
        suffixMap.put("-add4", minorDegrees+"add-4-0");
        suffixMap.put("-add6", minorDegrees+"add-6-0");
        suffixMap.put("-add9", minorDegrees+"add-9-0");
        suffixMap.put("-add11", minorDegrees+"add-11-0");
        suffixMap.put("-add13", minorDegrees+"add-13-0");
        suffixMap.put("-omit5", minorDegrees+"subtract-5-0");
        suffixMap.put("-no5", minorDegrees+"subtract-5-0");

        // aug
        suffixMap.put("+", aug);
        // A leading "aug" becomes '+', so "augmaj7" normalizes to "+maj7". The "maj" inside is not
        // rewritten, because only the start of the text is matched.
        suffixMap.put("+^7", augDegrees+"add-7-1");
        suffixMap.put("+^9", augDegrees+"add-7-1-add-9-0");
        suffixMap.put("+maj7", augDegrees+"add-7-1");
        suffixMap.put("+ma7", augDegrees+"add-7-1");
        suffixMap.put("+maj9", augDegrees+"add-7-1-add-9-0");
        suffixMap.put("+ma9", augDegrees+"add-7-1-add-9-0");
        suffixMap.put("+add#9addb9", augDegrees+"add-9-1-add-9--1");
        suffixMap.put("+addb9add#9", augDegrees+"add-9--1-add-9-1");
        suffixMap.put("2+", other+"add-2-0-add-3-0-add-5-1");
        suffixMap.put("+add2", augDegrees+"add-2-0");

        // suspended
        suffixMap.put("sus2", sus+"second");
        // "2no3" and "2no3rd" are also in suffixNoDegreeSet, so any degrees they carry are encoded
        // but not printed.
        suffixMap.put("2no3", sus+"second");
        suffixMap.put("2no3rd", sus+"second");
        suffixMap.put("6sus2", sus+"second-degrees-add-6-0");
        suffixMap.put("7sus2", sus+"second-degrees-add-7-0");
        suffixMap.put("^7sus2", sus+"second-degrees-add-7-1");
        suffixMap.put("sus2sus4", sus+"second-degrees-add-4-0");
        suffixMap.put("569", sus+"second-degrees-add-6-0");
        suffixMap.put("2#4", sus+"second-degrees-add-4-1");
        suffixMap.put("sus2#11", sus+"second-degrees-add-11-1");
        suffixMap.put("sus", sus+"fourth");
        suffixMap.put("sus4", sus+"fourth");
        suffixMap.put("-sus4", sus+"fourth");
        suffixMap.put("5sus4", sus+"fourth");
        suffixMap.put("4sus", sus+"fourth");
        suffixMap.put("2sus", sus+"fourth-degrees-add-2-0");
        suffixMap.put("2sus6", sus+"fourth-degrees-add-2-0-add-6-0");
        suffixMap.put("6sus", sus+"fourth-degrees-add-6-0");
        suffixMap.put("6sus4", sus+"fourth-degrees-add-6-0");
        suffixMap.put("69sus", sus+"fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("69sus4", sus+"fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("96sus", sus+"fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("96sus4", sus+"fourth-degrees-add-6-0-add-9-0");
        // susDegreesAdd7 plus "0" gives "suspended-fourth-degrees-add-7-0". A following "-add-9-0"
        // extends the same degree list, so "7sus9" encodes two added degrees.
        suffixMap.put("7sus", susDegreesAdd7+"0");
        suffixMap.put("sus7", susDegreesAdd7+"0");
        suffixMap.put("7sus4", susDegreesAdd7+"0");
        suffixMap.put("7sus4-3", susDegreesAdd7+"0");
        suffixMap.put("74", susDegreesAdd7+"0");
        suffixMap.put("^7sus4", susDegreesAdd7+"1");
        suffixMap.put("^74", susDegreesAdd7+"1");
        suffixMap.put("7susadd3", sus+"fourth-degrees-add-3-0-add-7-0");
        suffixMap.put("7sus4add3", sus+"fourth-degrees-add-3-0-add-7-0");
        suffixMap.put("-7sus", susDegreesAdd7+"0");
        suffixMap.put("-7sus4", susDegreesAdd7+"0");
        suffixMap.put("sus+7", susDegreesAdd7+"1");
        suffixMap.put("sus#7", susDegreesAdd7+"1");
        suffixMap.put("susb9", sus+"fourth-degrees-add-9--1");
        suffixMap.put("sus4b9", sus+"fourth-degrees-add-9--1");
        suffixMap.put("7susb9", susDegreesAdd7+"0-add-9--1");
        suffixMap.put("7sus9", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("7sus#9", susDegreesAdd7+"0-add-9-1");
        suffixMap.put("sus79", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("sus7b9", susDegreesAdd7+"0-add-9--1");
        suffixMap.put("sus7#9", susDegreesAdd7+"0-add-9-1");
        suffixMap.put("7sus+9", susDegreesAdd7+"0-add-9-1");
        suffixMap.put("7sus4b9", susDegreesAdd7+"0-add-9--1");
        suffixMap.put("7susb9add3", sus+"fourth-degrees-add-3-0-add-7-0-add-9--1");
        suffixMap.put("7sus4b9add3", sus+"fourth-degrees-add-3-0-add-7-0-add-9--1");
        suffixMap.put("7susadd10", susDegreesAdd7+"0-add-10-0");
        suffixMap.put("7sus4add10", susDegreesAdd7+"0-add-10-0");
        suffixMap.put("7sus13", susDegreesAdd7+"0-add-13-0");
        suffixMap.put("7susb13", susDegreesAdd7+"0-add-13--1");
        suffixMap.put("9sus", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("^7susb5", sus+"fourth-degrees-alter-5--1-add-7-0");
        suffixMap.put("sus9", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("9sus4", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("9sus13", susDegreesAdd7+"0-add-9-0-add-13-0");
        suffixMap.put("9susb13", susDegreesAdd7+"0-add-9-0-add-13--1");
        suffixMap.put("9susadd10", susDegreesAdd7+"0-add-9-0-add-10-0");
        suffixMap.put("9sus4add10", susDegreesAdd7+"0-add-9-0-add-10-0");
        suffixMap.put("94", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("^9sus", susDegreesAdd7+"1-add-9-0");
        suffixMap.put("^9sus4", susDegreesAdd7+"1-add-9-0");
        suffixMap.put("^94", susDegreesAdd7+"1-add-9-0");
        suffixMap.put("9sus#11", susDegreesAdd7+"0-add-9-0-add-11-1");
        suffixMap.put("9sus4#11", susDegreesAdd7+"0-add-9-0-add-11-1");
        suffixMap.put("11sus", susDegreesAdd7+"0-add-9-0-add-11-0");
        suffixMap.put("11sus4", susDegreesAdd7+"0-add-9-0-add-11-0");
        suffixMap.put("114", susDegreesAdd7+"0-add-9-0-add-11-0");
        suffixMap.put("13sus", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("sus13", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13sus4", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("134", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13susb9", susDegreesAdd7+"0-add-9--1-add-11-0-add-13-0");
        suffixMap.put("13sus4b9", susDegreesAdd7+"0-add-9--1-add-11-0-add-13-0");
        suffixMap.put("13sus9", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13sus#9", susDegreesAdd7+"0-add-9-1-add-11-0-add-13-0");
        suffixMap.put("13susadd10", susDegreesAdd7+"0-add-9-0-add-10-0-add-11-0-add-13-0");
        suffixMap.put("13sus4add10", susDegreesAdd7+"0-add-9-0-add-10-0-add-11-0-add-13-0");

        // diminished
        suffixMap.put("\u00b0", dim);
        // Keys start with U+00B0 because checkSuffixName turns a leading "dim", or a leading
        // lowercase 'o', into that sign. "o7" therefore looks up the diminished-seventh entry.
        suffixMap.put("\u00b0^", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0^7", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0maj7", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0ma7", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0add2", dimDegrees+"add-2-0");
        suffixMap.put("\u00b07", dim+"-seventh");
        suffixMap.put("7\u00b0", dim+"-seventh");
        suffixMap.put("\u00b07b9", dim+"-seventh-degrees-add-9--1");
        suffixMap.put("7\u00b0b9", dim+"-seventh-degrees-add-9--1");
        suffixMap.put("\u00b07#9", dim+"-seventh-degrees-add-9-1");
        suffixMap.put("7\u00b0#9", dim+"-seventh-degrees-add-9-1");
        suffixMap.put("\u00b079", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("7\u00b09", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("\u00b07add9", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("7\u00b0add9", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("\u00b0m7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07^7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07maj7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07ma7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07addmaj7", dim+"-seventh-degrees-add-7-1");
        suffixMap.put("\u00b07addma7", dim+"-seventh-degrees-add-7-1");
        suffixMap.put("7\u00b0^7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07b13", dim+"-seventh-degrees-add-13--1");
        suffixMap.put("7\u00b0b13", dim+"-seventh-degrees-add-13--1");
        suffixMap.put("\u00b07b13b9", dim+"-seventh-degrees-add-13--1-add-9--1");
        suffixMap.put("\u00b07b9b13", dim+"-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("7\u00b0b13b9", dim+"-seventh-degrees-add-13--1-add-9--1");
        suffixMap.put("7\u00b0b9b13", dim+"-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("-^7b5", dim+"-degrees-add-7-1");
        suffixMap.put("-M7b5", dim+"-degrees-add-7-1");

        // augmented seventh
        suffixMap.put("+7", aug+"-seventh");
        // Both "+7" and "7+" name an augmented seventh. A '+' anywhere in the raw text also makes
        // checkSuffixName set useSymbols.
        suffixMap.put("7+", aug+"-seventh");
        suffixMap.put("7aug", aug+"-seventh");
        suffixMap.put("+79", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("+7b9", aug+"-seventh-degrees-add-9--1");
        suffixMap.put("7+b9", aug+"-seventh-degrees-add-9--1");
        suffixMap.put("+7#9", aug+"-seventh-degrees-add-9-1");
        suffixMap.put("7+#9", aug+"-seventh-degrees-add-9-1");
        suffixMap.put("+7#11", aug+"-seventh-degrees-add-11-1");
        suffixMap.put("7+#11", aug+"-seventh-degrees-add-11-1");
        suffixMap.put("+7b5b9", aug+"-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("7+b5b9", aug+"-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("+7b9b5", aug+"-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("7+b9b5", aug+"-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("+7b5#9", aug+"-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("7+b5#9", aug+"-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("+7#9b5", aug+"-seventh-degrees-add-9-1-alter-5--1");
        suffixMap.put("7+#9b5", aug+"-seventh-degrees-add-9-1-alter-5--1");
        suffixMap.put("+7b9#9", aug+"-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("7+b9#9", aug+"-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("+7#9b9", aug+"-seventh-degrees-add-9-1-add-9--1");
        suffixMap.put("7+#9b9", aug+"-seventh-degrees-add-9-1-add-9--1");
        suffixMap.put("+7#11b9", aug+"-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("7+#11b9", aug+"-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("+7b9#11", aug+"-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("7+b9#11", aug+"-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("+7#11#9", aug+"-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("7+#11#9", aug+"-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("+7#9#11", aug+"-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("7+#9#11", aug+"-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("+7b5b9#9", aug+"-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7b5#9b9", aug+"-seventh-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("+7b9b5#9", aug+"-seventh-degrees-add-9--1-alter-5--1-add-9-1");
        suffixMap.put("+7b9#9b5", aug+"-seventh-degrees-add-9--1-add-9-1-alter-5--1");
        suffixMap.put("+7#9b5b9", aug+"-seventh-degrees-add-9-1-alter-5--1-add-9--1");
        suffixMap.put("+7#9b9b5", aug+"-seventh-degrees-add-9-1-add-9--1-alter-5--1");
        suffixMap.put("7+b5b9#9", aug+"-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+b5#9b9", aug+"-seventh-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7+b9b5#9", aug+"-seventh-degrees-add-9--1-alter-5--1-add-9-1");
        suffixMap.put("7+b9#9b5", aug+"-seventh-degrees-add-9--1-add-9-1-alter-5--1");
        suffixMap.put("7+#9b5b9", aug+"-seventh-degrees-add-9-1-alter-5--1-add-9--1");
        suffixMap.put("7+#9b9b5", aug+"-seventh-degrees-add-9-1-add-9--1-alter-5--1");

        suffixMap.put("7+11", aug+"-seventh-degrees-add-11-0");
        suffixMap.put("+#9", aug+"-seventh-degrees-add-9-1");
        suffixMap.put("+b9", aug+"-seventh-degrees-add-9--1");
        suffixMap.put("+9", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("9+", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("9aug", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("+9#11", aug+"-seventh-degrees-add-9-0-add-11-1");
        suffixMap.put("9+#11", aug+"-seventh-degrees-add-9-0-add-11-1");
        suffixMap.put("+7^7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+^7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("+7maj7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("+7ma7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+maj7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+ma7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("+7M7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+M7", aug+"-seventh-degrees-alter-7-1");

        // half dim & maj/min family
        suffixMap.put("\u00f8", "half-diminished");
        // The U+00F8 forms are half-diminished. When symbols are used and the lookup starts with
        // U+00F8 followed by '7', loadXml writes text "7" on the kind.
        suffixMap.put("\u00f87", "half-diminished");
        suffixMap.put("\u00bddim", "half-diminished");
        suffixMap.put("\u00f89", "half-diminished-degrees-add-9-0");
        suffixMap.put("\u00f879", "half-diminished-degrees-add-9-0");
        suffixMap.put("\u00f8b9", "half-diminished-degrees-add-9--1");
        suffixMap.put("\u00f87b9", "half-diminished-degrees-add-9--1");
        suffixMap.put("\u00f811", "half-diminished-degrees-add-11-0");
        suffixMap.put("\u00f87add11", "half-diminished-degrees-add-11-0");
        suffixMap.put("\u00f813", "half-diminished-degrees-add-13-0");
        suffixMap.put("\u00f8b13", "half-diminished-degrees-add-13--1");
        suffixMap.put("\u00f8713", "half-diminished-degrees-add-13-0");
        suffixMap.put("\u00f87b13", "half-diminished-degrees-add-13--1");
        // These minor-major spellings give the kind "major-minor". When symbols are used, loadXml
        // writes the rest of a suffix starting with "-^" as text, so "-^7" shows "7".
        suffixMap.put("-^7", majMin);
        suffixMap.put("-^", majMin);
        suffixMap.put("-+7", majMin);
        suffixMap.put("-maj7", majMin);
        suffixMap.put("-ma7", majMin);
        suffixMap.put("-m7", majMin);
        suffixMap.put("-^7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-^#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-+7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-maj7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-ma7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-M7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-maj9", majMinDegrees+"add-9-0");
        suffixMap.put("-ma9", majMinDegrees+"add-9-0");
        suffixMap.put("-^9", majMinDegrees+"add-9-0");
        suffixMap.put("-M9", majMinDegrees+"add-9-0");
        suffixMap.put("-11^7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-11maj7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-11ma7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-11m7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-maj11", majMinDegrees+"add-11-0");
        suffixMap.put("-ma11", majMinDegrees+"add-11-0");
        suffixMap.put("-^11", majMinDegrees+"add-11-0");
        suffixMap.put("-M11", majMinDegrees+"add-11-0");
        suffixMap.put("-9^7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9maj7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9ma7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9M7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11^7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11maj7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11ma7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11m7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-maj13", majMinDegrees+"add-13-0");
        suffixMap.put("-ma13", majMinDegrees+"add-13-0");
        suffixMap.put("-M13", majMinDegrees+"add-13-0");
        suffixMap.put("-^13", majMinDegrees+"add-13-0");
        suffixMap.put("-^b13", majMinDegrees+"add-13--1");

        // Sixth-chord spellings. "69" and its plain variants are in suffixNoDegreeSet, so the
        // added ninth is encoded but hidden. "69b5" and "69#11" still print their other degrees
        // and hide only the ninth, through suffixNoAddedNinthDisplayed.
        suffixMap.put("6", "major-sixth");
        suffixMap.put("^6", "major-sixth");
        suffixMap.put("69", "major-sixth-degrees-add-9-0");
        suffixMap.put("6/9", "major-sixth-degrees-add-9-0");
        suffixMap.put("96", "major-sixth-degrees-add-9-0");
        suffixMap.put("9/6", "major-sixth-degrees-add-9-0");
        suffixMap.put("6add9", "major-sixth-degrees-add-9-0");
        suffixMap.put("^6add9", "major-sixth-degrees-add-9-0");
        suffixMap.put("^69", "major-sixth-degrees-add-9-0");
        suffixMap.put("^6/9", "major-sixth-degrees-add-9-0");
        suffixMap.put("^96", "major-sixth-degrees-add-9-0");
        suffixMap.put("^9/6", "major-sixth-degrees-add-9-0");
        suffixMap.put("69b5", "major-sixth-degrees-add-9-0-alter-5--1");
        suffixMap.put("96b5", "major-sixth-degrees-add-9-0-alter-5--1");
        suffixMap.put("69#11", "major-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("96#11", "major-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("^69#11", "major-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("^96#11", "major-sixth-degrees-add-9-0-add-11-1");

        suffixMap.put("-6", "minor-sixth");
        suffixMap.put("-69", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-6/9", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-6^", "minor-sixth-degrees-add-7-1");
        suffixMap.put("-96", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-9/6", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-6add9", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-69#11", "minor-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("-96#11", "minor-sixth-degrees-add-9-0-add-11-1");
        // Dominant keys list alterations in the order written. Each ordering of the same
        // alterations therefore has its own key, and the encoded name keeps that order for the
        // degree elements.
        suffixMap.put("7", dom);
        suffixMap.put("7b5", "dominant-degrees-alter-5--1");
        suffixMap.put("7-5", "dominant-degrees-alter-5--1");
        suffixMap.put("7/6", "dominant-degrees-add-6-0");
        suffixMap.put("7b6", "dominant-degrees-add-6--1");
        suffixMap.put("79", "dominant-degrees-add-9-0");
        suffixMap.put("7add9", "dominant-degrees-add-9-0");
        suffixMap.put("7b9", "dominant-degrees-add-9--1");
        suffixMap.put("7-9", "dominant-degrees-add-9--1");
        suffixMap.put("79b5", "dominant-degrees-add-9-0-alter-5--1");
        suffixMap.put("79#5", "dominant-degrees-add-9-0-alter-5-1");
        suffixMap.put("7b13", "dominant-degrees-add-13--1");
        suffixMap.put("7-13", "dominant-degrees-add-13--1");
        suffixMap.put("7#4", "dominant-degrees-add-4-1");
        suffixMap.put("7+4", "dominant-degrees-add-4-1");
        suffixMap.put("7#5", "dominant-degrees-alter-5-1");
        suffixMap.put("7+5", "dominant-degrees-alter-5-1");
        suffixMap.put("7sus6", "dominant-degrees-subtract-5-0-add-6-0");
        suffixMap.put("7#9", "dominant-degrees-add-9-1");
        suffixMap.put("10", "dominant-degrees-add-9-1");
        suffixMap.put("7+9", "dominant-degrees-add-9-1");
        suffixMap.put("7#11", "dominant-degrees-add-11-1");
        suffixMap.put("711", "dominant-degrees-add-11-0");
        suffixMap.put("713", "dominant-degrees-add-13-0");
        suffixMap.put("713b5", "dominant-degrees-add-13-0-alter-5--1");
        suffixMap.put("7b513", "dominant-degrees-alter-5--1-add-13-0");
        suffixMap.put("713b9", "dominant-degrees-add-13-0-add-9--1");
        suffixMap.put("7b913", "dominant-degrees-add-9--1-add-13-0");
        suffixMap.put("7b5b9", "dominant-degrees-alter-5--1-add-9--1");
        suffixMap.put("7b9b5", "dominant-degrees-add-9--1-alter-5--1");
        suffixMap.put("7b5b13", "dominant-degrees-alter-5--1-add-13--1");
        suffixMap.put("7b13b5", "dominant-degrees-add-13--1-alter-5--1");
        suffixMap.put("7b9/b5", "dominant-degrees-add-9--1-alter-5--1");
        suffixMap.put("7b5b9omit3", "dominant-degrees-alter-5--1-add-9--1-subtract-3-0");
        suffixMap.put("7b9b5omit3", "dominant-degrees-add-9--1-alter-5--1-subtract-3-0");
        suffixMap.put("7#5b5", "dominant-degrees-alter-5-1-add-5--1");
        suffixMap.put("7b5#5", "dominant-degrees-alter-5--1-add-5-1");
        suffixMap.put("7#5b9", "dominant-degrees-alter-5-1-add-9--1");
        suffixMap.put("7b9#5", "dominant-degrees-add-9--1-alter-5-1");
        suffixMap.put("7b9+5", "dominant-degrees-add-9--1-alter-5-1");
        suffixMap.put("7b5#9", "dominant-degrees-alter-5--1-add-9-1");
        suffixMap.put("7#9b5", "dominant-degrees-add-9-1-alter-5--1");
        suffixMap.put("7#5#9", "dominant-degrees-alter-5-1-add-9-1");
        suffixMap.put("7#9#5", "dominant-degrees-add-9-1-alter-5-1");
        suffixMap.put("7b9#9", "dominant-degrees-add-9--1-add-9-1");
        suffixMap.put("7#9b9", "dominant-degrees-add-9-1-add-9--1");
        suffixMap.put("7b5#11", "dominant-degrees-alter-5--1-add-11-1");
        suffixMap.put("7#11b5", "dominant-degrees-add-11-1-alter-5--1");
        suffixMap.put("7#5#11", "dominant-degrees-alter-5-1-add-11-1");
        suffixMap.put("7#11#5", "dominant-degrees-add-11-1-alter-5-1");
        suffixMap.put("7b9b13", "dominant-degrees-add-9--1-add-13--1");
        suffixMap.put("7b13b9", "dominant-degrees-add-13--1-add-9--1");
        suffixMap.put("7b9b13omit3", "dominant-degrees-add-9--1-add-13--1-subtract-3-0");
        suffixMap.put("7b13b9omit3", "dominant-degrees-add-13--1-add-9--1-subtract-3-0");
        suffixMap.put("7n9b13", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7b13n9", "dominant-degrees-add-13--1-add-9-0");
        suffixMap.put("79#11", "dominant-degrees-add-9-0-add-11-1");
        suffixMap.put("7#119", "dominant-degrees-add-11-1-add-9-0");
        suffixMap.put("7b9#11", "dominant-degrees-add-9--1-add-11-1");
        suffixMap.put("7#11b9", "dominant-degrees-add-11-1-add-9--1");
        suffixMap.put("7#9#11", "dominant-degrees-add-9-1-add-11-1");
        suffixMap.put("7#11#9", "dominant-degrees-add-11-1-add-9-1");
        suffixMap.put("7913", "dominant-degrees-add-9-0-add-13-0");
        suffixMap.put("7139", "dominant-degrees-add-13-0-add-9-0");
        suffixMap.put("79b13", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7b139", "dominant-degrees-add-13--1-add-9-0");
        suffixMap.put("7#913", "dominant-degrees-add-9-1-add-13-0");
        suffixMap.put("713#9", "dominant-degrees-add-13-0-add-9-1");
        suffixMap.put("7#9b13", "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7+9b13",  "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7b13#9", "dominant-degrees-add-13--1-add-9-1");
        suffixMap.put("7#11b13", "dominant-degrees-add-11-1-add-13--1");
        suffixMap.put("7b13#11", "dominant-degrees-add-13--1-add-11-1");
        suffixMap.put("7b5#9b9", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7b5b9#9", "dominant-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7#9b9b5", "dominant-degrees-add-9-1-add-9--1-alter-5--1");
        suffixMap.put("7b9#9b5", "dominant-degrees-add-9--1-add-9-1-alter-5--1");
        suffixMap.put("7#9b5b9", "dominant-degrees-add-9-1-alter-5--1-add-9--1");
        suffixMap.put("7b9b5#9", "dominant-degrees-add-9--1-alter-5--1-add-9-1");
        suffixMap.put("7b5b9#11", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7b5#11b9", "dominant-degrees-alter-5--1-add-11-1-add-9--1");
        suffixMap.put("7b9b5#11", "dominant-degrees-add-9--1-alter-5--1-add-11-1");
        suffixMap.put("7b9#11b5", "dominant-degrees-add-9--1-add-11-1-alter-5--1");
        suffixMap.put("7#11b5b9", "dominant-degrees-add-11-1-alter-5--1-add-9--1");
        suffixMap.put("7#11b9b5", "dominant-degrees-add-11-1-add-9--1-alter-5--1");
        suffixMap.put("7b5#9#11", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7b5#11#9", "dominant-degrees-alter-5--1-add-11-1-add-9-1");
        suffixMap.put("7#9b5#11", "dominant-degrees-add-9-1-alter-5--1-add-11-1");
        suffixMap.put("7#9#11b5", "dominant-degrees-add-9-1-add-11-1-alter-5--1");
        suffixMap.put("7#11b5#9", "dominant-degrees-add-11-1-alter-5--1-add-9-1");
        suffixMap.put("7#11#9b5", "dominant-degrees-add-11-1-add-9-1-alter-5--1");
        suffixMap.put("7#5b9#11", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7#5#11b9", "dominant-degrees-alter-5-1-add-11-1-add-9--1");
        suffixMap.put("7b9#5#11", "dominant-degrees-add-9--1-alter-5-1-add-11-1");
        suffixMap.put("7b9#11#5", "dominant-degrees-add-9--1-add-11-1-alter-5-1");
        suffixMap.put("7#11#5b9", "dominant-degrees-add-11-1-alter-5-1-add-9--1");
        suffixMap.put("7#11b9#5", "dominant-degrees-add-11-1-add-9--1-alter-5-1");
        suffixMap.put("7#5b5b9", "dominant-degrees-alter-5-1-add-5--1-add-9--1");
        suffixMap.put("7#5b9b5", "dominant-degrees-alter-5-1-add-9--1-add-5--1");
        suffixMap.put("7b9b5#5", "dominant-degrees-add-9--1-alter-5--1-add-5-1");
        suffixMap.put("7b9#5b5", "dominant-degrees-add-9--1-alter-5-1-add-5--1");
        suffixMap.put("7b5#5b9", "dominant-degrees-alter-5--1-add-5-1-add-9--1");
        suffixMap.put("7b5b9#5", "dominant-degrees-alter-5--1-add-9--1-add-5-1");
        suffixMap.put("7#5b5#9", "dominant-degrees-alter-5-1-add-5--1-add-9-1");
        suffixMap.put("7#5#9b5", "dominant-degrees-alter-5-1-add-9-1-add-5--1");
        suffixMap.put("7#9b5#5", "dominant-degrees-add-9-1-alter-5--1-add-5-1");
        suffixMap.put("7#9#5b5", "dominant-degrees-add-9-1-alter-5-1-add-5--1");
        suffixMap.put("7b5#5#9", "dominant-degrees-alter-5--1-add-5-1-add-9-1");
        suffixMap.put("7b5#9#5", "dominant-degrees-alter-5--1-add-9-1-add-5-1");
        suffixMap.put("7b5#5b9#9", "dominant-degrees-alter-5--1-add-5-1-add-9--1-add-9-1");
        suffixMap.put("7#5b5#9b9", "dominant-degrees-alter-5-1-add-5--1-add-9-1-add-9--1");
        suffixMap.put("7b9#9b5#5", "dominant-degrees-add-9--1-add-9-1-alter-5--1-add-5-1");
        suffixMap.put("7#9b9#5b5", "dominant-degrees-add-9-1-add-9--1-alter-5-1-add-5--1");
        suffixMap.put("7#5#9#11", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#5#11#9", "dominant-degrees-alter-5-1-add-11-1-add-9-1");
        suffixMap.put("7#9#5#11", "dominant-degrees-add-9-1-alter-5-1-add-11-1");
        suffixMap.put("7#9#11#5", "dominant-degrees-add-9-1-add-11-1-alter-5-1");
        suffixMap.put("7#11#5#9", "dominant-degrees-add-11-1-alter-5-1-add-9-1");
        suffixMap.put("7#11#9#5", "dominant-degrees-add-11-1-add-9-1-alter-5-1");
        suffixMap.put("7b9#9#11", "dominant-degrees-add-9--1-add-9-1-add-11-1");
        suffixMap.put("7b9#11#9", "dominant-degrees-add-9--1-add-11-1-add-9-1");
        suffixMap.put("7#9b9#11", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7#9#11b9", "dominant-degrees-add-9-1-add-11-1-add-9--1");
        suffixMap.put("7#11b9#9", "dominant-degrees-add-11-1-add-9--1-add-9-1");
        suffixMap.put("7#11#9b9", "dominant-degrees-add-11-1-add-9-1-add-9--1");
        suffixMap.put("7b9#11b13", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7b9b13#11", "dominant-degrees-add-9--1-add-13--1-add-11-1");
        suffixMap.put("7#11b9b13", "dominant-degrees-add-11-1-add-9--1-add-13--1");
        suffixMap.put("7#11b13b9", "dominant-degrees-add-11-1-add-13--1-add-9--1");
        suffixMap.put("7b13b9#11", "dominant-degrees-add-13--1-add-9--1-add-11-1");
        suffixMap.put("7b13#11b9", "dominant-degrees-add-13--1-add-11-1-add-9--1");
        suffixMap.put("7#9#11b13", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7#9b13#11", "dominant-degrees-add-9-1-add-13--1-add-11-1");
        suffixMap.put("7#11#9b13", "dominant-degrees-add-11-1-add-9-1-add-13--1");
        suffixMap.put("7#11b13#9", "dominant-degrees-add-11-1-add-13--1-add-9-1");
        suffixMap.put("7b13#9#11", "dominant-degrees-add-13--1-add-9-1-add-11-1");
        suffixMap.put("7b13#11#9", "dominant-degrees-add-13--1-add-11-1-add-9-1");
        suffixMap.put("7b13#11b9#9", "dominant-degrees-add-13--1-add-11-1-add-9--1-add-9-1");
        suffixMap.put("7b13#11#9b9", "dominant-degrees-add-13--1-add-11-1-add-9-1-add-9--1");
        // "alt", "7alt" and "alt7" expand to five degree changes. All three are in
        // suffixNoDegreeSet, so only their suffix text shows.
        suffixMap.put("7alt", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("alt7", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("alt", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("713#11", "dominant-degrees-add-13-0-add-11-1");
        suffixMap.put("713b9b5", "dominant-degrees-add-13-0-add-9--1-alter-5--1");
        suffixMap.put("7no3", "dominant-degrees-subtract-3-0");
        suffixMap.put("7no3rd", "dominant-degrees-subtract-3-0");
        suffixMap.put("7omit3", "dominant-degrees-subtract-3-0");
        suffixMap.put("7omit5", "dominant-degrees-subtract-5-0");
        suffixMap.put("7no5th", "dominant-degrees-subtract-5-0");
        suffixMap.put("7add4", "dominant-degrees-add-4-0");

        // Major-seventh keys start with '^' because "major", "maj", "ma", "mj" and a kept capital
        // 'M' are all rewritten to it, so "M7" and "maj7" both reach "^7".
        suffixMap.put("^7", "major-seventh");
        suffixMap.put("^7#5", "major-seventh-degrees-alter-5-1");
        suffixMap.put("^7+5", "major-seventh-degrees-alter-5-1");
        suffixMap.put("^7b5", "major-seventh-degrees-alter-5--1");
        suffixMap.put("^7/6", "major-seventh-degrees-add-6-0");
        suffixMap.put("^7#9", "major-seventh-degrees-add-9-1");
        suffixMap.put("^79", "major-seventh-degrees-add-9-0");
        suffixMap.put("^7b9", "major-seventh-degrees-add-9--1");
        suffixMap.put("^79b5", "major-seventh-degrees-add-9-0-alter-5--1");
        suffixMap.put("^79#5", "major-seventh-degrees-add-9-0-alter-5-1");
        suffixMap.put("^7#59", "major-seventh-degrees-alter-5-1-add-9-0");
        suffixMap.put("^7b5b9", "major-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("^7b9b5", "major-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("^7#5b9", "major-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("^7b9#5", "major-seventh-degrees-add-9--1-alter-5-1");
        suffixMap.put("^7#5#11", "major-seventh-degrees-alter-5-1-add-11-1");
        suffixMap.put("^7#11#5", "major-seventh-degrees-add-11-1-alter-5-1");
        suffixMap.put("^7#11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7add#11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7b9#11", "major-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("^7#11b9", "major-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("^7#9#11", "major-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("^7#11#9", "major-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("^7no5", "major-seventh-degrees-subtract-5-0");
        suffixMap.put("^7add9", "major-seventh-degrees-add-9-0");
        suffixMap.put("^7add13", "major-seventh-degrees-add-13-0");
        suffixMap.put("^713", "major-seventh-degrees-add-13-0");
        suffixMap.put("^7b513", "major-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("^713b5", "major-seventh-degrees-add-13-0-alter-5--1");
        suffixMap.put("^7#513", "major-seventh-degrees-alter-5-1-add-13-0");
        suffixMap.put("^713#5", "major-seventh-degrees-add-13-0-alter-5-1");
        suffixMap.put("^7#1113", "major-seventh-degrees-add-11-1-add-13-0");
        suffixMap.put("^713#11", "major-seventh-degrees-add-13-0-add-11-1");
        suffixMap.put("^7b13", "major-seventh-degrees-add-13--1");
        suffixMap.put("^7b5b13", "major-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("^7b13b5", "major-seventh-degrees-add-13--1-alter-5--1");
        suffixMap.put("^7#4", "major-seventh-degrees-add-4-1");
        suffixMap.put("^7+4", "major-seventh-degrees-add-4-1");
        suffixMap.put("^7+11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7#4#5", "major-seventh-degrees-add-4-1-alter-5-1");
        // "5+7" uses the "other" kind with an added fifth and a raised seventh. It is in
        // suffixNoDegreeSet, so the degrees stay hidden.
        suffixMap.put("5+7", other+"add-5-0-add-7-1");
        suffixMap.put("-7", "minor-seventh");
        suffixMap.put("-7add4", "minor-seventh-degrees-add-4-0");
        suffixMap.put("-74", "minor-seventh-degrees-add-4-0");
        suffixMap.put("-79", "minor-seventh-degrees-add-9-0");
        suffixMap.put("-7add9", "minor-seventh-degrees-add-9-0");
        suffixMap.put("-711", "minor-seventh-degrees-add-11-0");
        suffixMap.put("-7add11", "minor-seventh-degrees-add-11-0");
        suffixMap.put("-713", "minor-seventh-degrees-add-13-0");
        suffixMap.put("-7add13", "minor-seventh-degrees-add-13-0");
        suffixMap.put("-7b5", "minor-seventh-degrees-alter-5--1");
        suffixMap.put("-7-5", "minor-seventh-degrees-alter-5--1");
        suffixMap.put("-7#5", "minor-seventh-degrees-alter-5-1");
        suffixMap.put("-7no5", "minor-seventh-degrees-subtract-5-0");
        suffixMap.put("-7omit5", "minor-seventh-degrees-subtract-5-0");
        suffixMap.put("-7b6", "minor-seventh-degrees-add-6--1");
        suffixMap.put("-7b9", "minor-seventh-degrees-add-9--1");
        suffixMap.put("-7#9", "minor-seventh-degrees-add-9-1");
        suffixMap.put("-7#11", "minor-seventh-degrees-add-11-1");
        suffixMap.put("-79b5", "minor-seventh-degrees-add-9-0-alter-5--1");
        suffixMap.put("-7b513", "minor-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("-713b5", "minor-seventh-degrees-add-13-0-alter-5--1");
        suffixMap.put("-7b13", "minor-seventh-degrees-add-13--1");
        suffixMap.put("-7b5b13", "minor-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("-7b13b5", "minor-seventh-degrees-add-13--1-alter-5--1");
        suffixMap.put("-7b5add2", "minor-seventh-degrees-alter-5--1-add-2-0");
        suffixMap.put("-7b5b9", "minor-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("-7b9b5", "minor-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("-7#5b9", "minor-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("-7b9#5", "minor-seventh-degrees-add-9--1-alter-5-1");
        suffixMap.put("-7b9#11", "minor-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("-7#11b9", "minor-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("-7#9#11", "minor-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("-7#11#9", "minor-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("-7add11omit5", "minor-seventh-degrees-add-11-0-subtract-5-0");
        suffixMap.put("9", "dominant-ninth");
        suffixMap.put("9#5", "dominant-ninth-degrees-alter-5-1");
        suffixMap.put("9+5", "dominant-ninth-degrees-alter-5-1");
        suffixMap.put("9b5", "dominant-ninth-degrees-alter-5--1");
        suffixMap.put("9#11", "dominant-ninth-degrees-add-11-1");
        suffixMap.put("913", "dominant-ninth-degrees-add-13-0");
        suffixMap.put("9b13", "dominant-ninth-degrees-add-13--1");
        suffixMap.put("9b5#11", "dominant-ninth-degrees-alter-5--1-add-11-1");
        suffixMap.put("9#11b5", "dominant-ninth-degrees-add-11-1-alter-5--1");
        suffixMap.put("9#11b13", "dominant-ninth-degrees-add-11-1-add-13--1");
        suffixMap.put("9b13#11", "dominant-ninth-degrees-add-13--1-add-11-1");
        suffixMap.put("9#5#11", "dominant-ninth-degrees-alter-5-1-add-11-1");
        suffixMap.put("9#11#5", "dominant-ninth-degrees-add-11-1-alter-5-1");
        suffixMap.put("9#1113", "dominant-ninth-degrees-add-11-1-add-13-0");
        suffixMap.put("^9", "major-ninth");
        suffixMap.put("^9#5", "major-ninth-degrees-alter-5-1");
        suffixMap.put("^9b5", "major-ninth-degrees-alter-5--1");
        suffixMap.put("^9b5#5", "major-ninth-degrees-alter-5--1-add-5-1");
        suffixMap.put("^9#5b5", "major-ninth-degrees-alter-5-1-add-5--1");
        suffixMap.put("^9add6", "major-ninth-degrees-add-6-0");
        suffixMap.put("^9#11", "major-ninth-degrees-add-11-1");
        suffixMap.put("^913", "major-ninth-degrees-add-13-0");
        suffixMap.put("^9b13", "major-ninth-degrees-add-13--1");
        suffixMap.put("^913#11", "major-ninth-degrees-add-13-0-add-11-1");
        suffixMap.put("ma913#11", "major-ninth-degrees-add-13-0-add-11-1");
        suffixMap.put("-9", "minor-ninth");
        suffixMap.put("-9b5", "minor-ninth-degrees-alter-5--1");
        suffixMap.put("-9#5", "minor-ninth-degrees-alter-5-1");
        suffixMap.put("-9b5#5", "minor-ninth-degrees-alter-5--1-add-5-1");
        suffixMap.put("-9#5b5", "minor-ninth-degrees-alter-5-1-add-5--1");
        // "-9^7" is in suffixMajorSymbolDegreesSet, so its raised seventh gets symbol="major".
        // Because the lookup ends in "7", the degree value also gets the text "7".
        suffixMap.put("-9^7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9maj7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9ma7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9m7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9#11", "minor-ninth-degrees-add-11-1");
        suffixMap.put("-911", "minor-ninth-degrees-add-11-0");
        suffixMap.put("-9add4", "minor-ninth-degrees-add-4-0");
        suffixMap.put("-94", "minor-ninth-degrees-add-4-0");
        suffixMap.put("11", "dominant-11th");
        suffixMap.put("11omit3", "dominant-11th-degrees-subtract-3-0");
        suffixMap.put("11#5", "dominant-11th-degrees-alter-5-1");
        suffixMap.put("11b5", "dominant-11th-degrees-alter-5--1");
        suffixMap.put("11b9", "dominant-11th-degrees-alter-9--1");
        suffixMap.put("11#9", "dominant-11th-degrees-alter-9-1");
        suffixMap.put("11b13", "dominant-11th-degrees-add-13--1");
        suffixMap.put("11b5b9", "dominant-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("11b9b5", "dominant-11th-degrees-alter-9--1-alter-5--1");
        suffixMap.put("11b5#9", "dominant-11th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("11#9b5", "dominant-11th-degrees-alter-9-1-alter-5--1");
        suffixMap.put("11#5b9", "dominant-11th-degrees-alter-5-1-alter-9--1");
        suffixMap.put("11b9#5", "dominant-11th-degrees-alter-9--1-alter-5-1");
        suffixMap.put("11#5#9", "dominant-11th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("11#9#5", "dominant-11th-degrees-alter-9-1-alter-5-1");
        suffixMap.put("11b9#9", "dominant-11th-degrees-alter-9--1-add-9-1");
        suffixMap.put("11#9b9", "dominant-11th-degrees-alter-9-1-add-9--1");
        suffixMap.put("11b9b13", "dominant-11th-degrees-alter-9--1-add-13--1");
        suffixMap.put("11b13b9", "dominant-11th-degrees-add-13--1-alter-9--1");
        suffixMap.put("^11", "major-11th");
        suffixMap.put("^11b9", "major-11th-degrees-alter-9--1");
        suffixMap.put("^11#9", "major-11th-degrees-alter-9-1");
        suffixMap.put("-11", "minor-11th");
        suffixMap.put("-11b5", "minor-11th-degrees-alter-5--1");
        suffixMap.put("-11#5", "minor-11th-degrees-alter-5-1");
        suffixMap.put("-11^7", "minor-11th-degrees-alter-7-1");
        suffixMap.put("-11maj7", "minor-11th-degrees-alter-7-1");
        suffixMap.put("-11ma7", "minor-11th-degrees-alter-7-1");
        suffixMap.put("-11b9", "minor-11th-degrees-alter-9--1");
        suffixMap.put("-11#9", "minor-11th-degrees-alter-9-1");
        suffixMap.put("-11b5b9", "minor-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("-11b9b5", "minor-11th-degrees-alter-9--1-alter-5--1");
        suffixMap.put("-11b13", "minor-11th-degrees-add-13--1");
        suffixMap.put("13", "dominant-13th");
        suffixMap.put("13b5", "dominant-13th-degrees-alter-5--1");
        suffixMap.put("13#5", "dominant-13th-degrees-alter-5-1");
        suffixMap.put("13b9", "dominant-13th-degrees-alter-9--1");
        suffixMap.put("139", "dominant-13th-degrees-add-9-0");
        suffixMap.put("13#9", "dominant-13th-degrees-alter-9-1");
        suffixMap.put("13#11", "dominant-13th-degrees-alter-11-1");
        suffixMap.put("13b5b9", "dominant-13th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("13b9b5", "dominant-13th-degrees-alter-9--1-alter-5--1");
        suffixMap.put("13b5#9", "dominant-13th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("13#9b5", "dominant-13th-degrees-alter-9-1-alter-5--1");
        suffixMap.put("13b5#11", "dominant-13th-degrees-alter-5--1-alter-11-1");
        suffixMap.put("13#11b5", "dominant-13th-degrees-alter-11-1-alter-5--1");
        suffixMap.put("13#5#9", "dominant-13th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("13#9#5", "dominant-13th-degrees-alter-9-1-alter-5-1");
        suffixMap.put("13#5#11", "dominant-13th-degrees-alter-5-1-alter-11-1");
        suffixMap.put("13#11#5", "dominant-13th-degrees-alter-11-1-alter-5-1");
        suffixMap.put("13b9#9", "dominant-13th-degrees-alter-9--1-add-9-1");
        suffixMap.put("13#9b9", "dominant-13th-degrees-alter-9-1-add-9--1");
        suffixMap.put("13b9#11", "dominant-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("13#11b9", "dominant-13th-degrees-alter-11-1-alter-9--1");
        suffixMap.put("13#9#11", "dominant-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("13#11#9", "dominant-13th-degrees-alter-11-1-alter-9-1");
        suffixMap.put("13b5b9#11", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13b5#11b9", "dominant-13th-degrees-alter-5--1-alter-11-1-alter-9--1");
        suffixMap.put("13b9b5#11", "dominant-13th-degrees-alter-9--1-alter-5--1-alter-11-1");
        suffixMap.put("13b9#11b5", "dominant-13th-degrees-alter-9--1-alter-11-1-alter-5--1");
        suffixMap.put("13#11b5b9", "dominant-13th-degrees-alter-11-1-alter-5--1-alter-9--1");
        suffixMap.put("13#11b9b5", "dominant-13th-degrees-alter-11-1-alter-9--1-alter-5--1");
        suffixMap.put("13b5#9#11", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13b5#11#9", "dominant-13th-degrees-alter-5--1-alter-11-1-alter-9-1");
        suffixMap.put("13#9b5#11", "dominant-13th-degrees-alter-9-1-alter-5--1-alter-11-1");
        suffixMap.put("13#9#11b5", "dominant-13th-degrees-alter-9-1-alter-11-1-alter-5--1");
        suffixMap.put("13#11b5#9", "dominant-13th-degrees-alter-11-1-alter-5--1-alter-9-1");
        suffixMap.put("13#11#9b5", "dominant-13th-degrees-alter-11-1-alter-9-1-alter-5--1");
        suffixMap.put("13#5b9#11", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13#5#11b9", "dominant-13th-degrees-alter-5-1-alter-11-1-alter-9--1");
        suffixMap.put("13b9#5#11", "dominant-13th-degrees-alter-9--1-alter-5-1-alter-11-1");
        suffixMap.put("13b9#11#5", "dominant-13th-degrees-alter-9--1-alter-11-1-alter-5-1");
        suffixMap.put("13#11#5b9", "dominant-13th-degrees-alter-11-1-alter-5-1-alter-9--1");
        suffixMap.put("13#11b9#5", "dominant-13th-degrees-alter-11-1-alter-9--1-alter-5-1");
        suffixMap.put("13#5#9#11", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#5#11#9", "dominant-13th-degrees-alter-5-1-alter-11-1-alter-9-1");
        suffixMap.put("13#9#5#11", "dominant-13th-degrees-alter-9-1-alter-5-1-alter-11-1");
        suffixMap.put("13#9#11#5", "dominant-13th-degrees-alter-9-1-alter-11-1-alter-5-1");
        suffixMap.put("13#11#5#9", "dominant-13th-degrees-alter-11-1-alter-5-1-alter-9-1");
        suffixMap.put("13#11#9#5", "dominant-13th-degrees-alter-11-1-alter-9-1-alter-5-1");
        suffixMap.put("13b9#9#11", "dominant-13th-degrees-alter-9--1-add-9-1-alter-11-1");
        suffixMap.put("13b9#11#9", "dominant-13th-degrees-alter-9--1-alter-11-1-add-9-1");
        suffixMap.put("13#9b9#11", "dominant-13th-degrees-alter-9-1-add-9--1-alter-11-1");
        suffixMap.put("13#9#11b9", "dominant-13th-degrees-alter-9-1-alter-11-1-add-9--1");
        suffixMap.put("13#11b9#9", "dominant-13th-degrees-alter-11-1-alter-9--1-add-9-1");
        suffixMap.put("13#11#9b9", "dominant-13th-degrees-alter-11-1-alter-9-1-add-9--1");
        suffixMap.put("^13", "major-13th");
        suffixMap.put("^13no3", "major-13th-degrees-subtract-3-0");
        suffixMap.put("^13omit11", "major-13th-degrees-subtract-11-0");
        suffixMap.put("^13b5", "major-13th-degrees-alter-5--1");
        suffixMap.put("^13b9", "major-13th-degrees-alter-9--1");
        suffixMap.put("^13#9", "major-13th-degrees-alter-9-1");
        suffixMap.put("^13#11", "major-13th-degrees-alter-11-1");
        suffixMap.put("^13b9#11", "major-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("^13#11b9", "major-13th-degrees-alter-11-1-alter-9--1");
        suffixMap.put("^13#9#11", "major-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("^13#11#9", "major-13th-degrees-alter-11-1-alter-9-1");
        suffixMap.put("-13", "minor-13th");
        suffixMap.put("-13omit11", "minor-13th-degrees-subtract-11-0");
        suffixMap.put("-13b5", "minor-13th-degrees-alter-5--1");
        suffixMap.put("-13#5", "minor-13th-degrees-alter-5-1");
        suffixMap.put("-13^7", "minor-13th-degrees-alter-7-1");
        suffixMap.put("-13maj7", "minor-13th-degrees-alter-7-1");
        suffixMap.put("-13ma7", "minor-13th-degrees-alter-7-1");
        suffixMap.put("-13b9", "minor-13th-degrees-alter-9--1");
        suffixMap.put("-13#9", "minor-13th-degrees-alter-9-1");
        suffixMap.put("-13#11", "minor-13th-degrees-alter-11-1");
        suffixMap.put("-13b9#11", "minor-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("-13#11b9", "minor-13th-degrees-alter-11-1-alter-9--1");
        suffixMap.put("-13#9#11", "minor-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("-13#11#9", "minor-13th-degrees-alter-11-1-alter-9-1");
        // "ped", "ped." and "pedal" give "pedal", while "N.C.", "NC", "n.c." and "nc" give
        // "none". "5" gives "power", the same kind valMap returns for its power keys.
        suffixMap.put("ped", "pedal");
        suffixMap.put("ped.", "pedal");
        suffixMap.put("pedal", "pedal");
        suffixMap.put("5", "power");
        suffixMap.put("N.C.", "none");
        suffixMap.put("NC", "none");
        suffixMap.put("n.c.", "none");
        suffixMap.put("nc", "none");

        // modes
        suffixMap.put("ionian", "major-seventh");
        suffixMap.put("ion.", "major-seventh");
        suffixMap.put("ion", "major-seventh");
        suffixMap.put("dorian", "minor-seventh");
        suffixMap.put("dor.", "minor-seventh");
        suffixMap.put("dor", "minor-seventh");
        suffixMap.put("phrygian", "minor-seventh");
        suffixMap.put("phryg.", "minor-seventh");
        suffixMap.put("phryg", "minor-seventh");
        suffixMap.put("lydian", "major-seventh");
        suffixMap.put("lyd.", "major-seventh");
        suffixMap.put("lyd", "major-seventh");
        // The mixolydian keys begin with "-xo" because minorPattern has already rewritten their
        // leading "mi" to '-'.
        suffixMap.put("-xolydian", "dominant");
        suffixMap.put("-xo.", "dominant");
        suffixMap.put("-xo", "dominant");
        suffixMap.put("aeolian", "minor-seventh");
        suffixMap.put("aeol.", "minor-seventh");
        suffixMap.put("aeol", "minor-seventh");
        suffixMap.put("locrian", "diminished");
        suffixMap.put("loc.", "diminished");
        suffixMap.put("loc", "diminished");
        suffixMap.put("cluster", "none");

        // Called once, after the last entry is in and before any lookup runs.
        suffixMap.lock();
    }

    static {

        // Character classes for either parenthesis or either bracket. checkSuffixName uses find to
        // locate the first one and replaceAll to drop them all.
        parenPattern = Pattern.compile("[\\(\\)]");
        bracketPattern = Pattern.compile("[\\[\\]]");
        // Matches one whitespace character; replaceAll removes every one, so "maj 7" becomes
        // "maj7".
        whitespacePattern= Pattern.compile("\\s");

        // Checked before majorPattern so that "madd9" and "maug" are not read as "ma" plus the
        // rest. They fall through to minorPattern and become "-add9" and "-aug".
        notMajorPattern = Pattern.compile("\\A(madd|maug)");
        majorPattern = Pattern.compile("\\A(major|maj|ma|mj|M)");
        // Runs on text that is already lowercased unless a capital M had to survive, so a kept "M"
        // reaches majorPattern and never gets here.
        minorPattern = Pattern.compile("\\A(minor|min|mi|m)");
        augPattern = Pattern.compile("\\Aaug");
        dimPattern = Pattern.compile("\\Adim");
        // Matches a leading 7, 9, 11 or 13 followed by "sus" and an optional 2 or 4. Group 1 gives
        // the suspension start degree used by doNotPrintSus, and group 0 gives the text written
        // for it.
        susPattern = Pattern.compile("\\A(7|9|11|13)sus(2|4)?");

        kindAfterDegreesPattern = Pattern.compile("\\A(\\([^\\)]+\\))(\\d{1,2})\\z");
        susAfterDegreesPattern = Pattern.compile("\\A(\\^?\\d{1,2})(\\([^\\)]+\\))sus\\z");

        // a plus anywhere, or a minus, caret, degree or slashed-o sign at the start
        symbolPattern = Pattern.compile( "[\\+]|\\A[\\-\\^\u00b0\u00f8]");

        // any chord symbol anywhere
        anySymbolPattern = Pattern.compile( "[-^+\u00b0\u00f8]");

    }


    

	
	



	

	
	/**
	 * Value-based array key for valMap. Equality and hash depend on every value and its position,
	 * so (-8, -5) and (-5, -8) are different keys. The fixed-arity constructors build the table
	 * entries, and the short[] constructor wraps playback data.
	 */
	private final static class HarmArray
	{
		private final int[] values;
		
		/**
		 * Widens each playback short to int, so a playback array equals the table key built from
		 * the same numbers.
		 */
		HarmArray( short[] values )
		{
			this.values = new int[values.length];
			for ( int index = 0; index < values.length; index++ )
			{
				this.values[index] = values[index];
			}
		}
		HarmArray( int v1 )
		{
			this.values = new int[1];
			values[0] = v1;
		}
		HarmArray( int v1, int v2 )
		{
			this.values = new int[2];
			values[0] = v1;
			values[1] = v2;
		}
		HarmArray( int v1, int v2, int v3 )
		{
			this.values = new int[3];
			values[0] = v1;
			values[1] = v2;
			values[2] = v3;
		}
		HarmArray( int v1, int v2, int v3, int v4 )
		{
			this.values = new int[4];
			values[0] = v1;
			values[1] = v2;
			values[2] = v3;
			values[3] = v4;
		}
		HarmArray( int v1, int v2, int v3, int v4, int v5 )
		{
			this.values = new int[5];
			values[0] = v1;
			values[1] = v2;
			values[2] = v3;
			values[3] = v4;
			values[4] = v5;
		}
		HarmArray( int v1, int v2, int v3, int v4, int v5, int v6 )
		{
			this.values = new int[6];
			values[0] = v1;
			values[1] = v2;
			values[2] = v3;
			values[3] = v4;
			values[4] = v5;
			values[5] = v6;
		}
		HarmArray( int v1, int v2, int v3, int v4, int v5, int v6, int v7 )
		{
			this.values = new int[7];
			values[0] = v1;
			values[1] = v2;
			values[2] = v3;
			values[3] = v4;
			values[4] = v5;
			values[5] = v6;
			values[6] = v7;
		}
		HarmArray( int v1, int v2, int v3, int v4, int v5, int v6, int v7, int v8 )
		{
			this.values = new int[8];
			values[0] = v1;
			values[1] = v2;
			values[2] = v3;
			values[3] = v4;
			values[4] = v5;
			values[5] = v6;
			values[6] = v7;
			values[7] = v8;
		}
		/**
		 * Equal only to another HarmArray of exactly this class holding the same values in the
		 * same order.
		 */
		@Override
		public boolean equals(Object o) {
			if ( this == o ) return true;
			if ( o == null || getClass() != o.getClass() ) return false;
			HarmArray harmArray = (HarmArray) o;
			if (!Arrays.equals(values, harmArray.values)) return false;
			return true;
		}
		
		@Override
		public int hashCode() {
			// Starts from the length and folds in each value with multiplier 31, so arrays that
			// are equal always hash alike. For {-5} the result is 31 * 1 + (-5) = 26.
			int result = values.length;
			for (int value : values) {
				result = 31 * result + Integer.hashCode(value);
			}
			return result;
		}
		
		/**
		 * Returns a copy, so the array inside a key stored in valMap cannot be changed, which
		 * would break its hash lookup.
		 */
		int[] getValues()
		{
			int[] result = new int[this.values.length];
			System.arraycopy( this.values, 0, result, 0, this.values.length );
			return result;
		}
	}
	
	/**
	 * Only stores the two constructor arguments; the chord fields stay empty until a load method
	 * runs.
	 */
	Harmony( Pdk fx, Version version )
	{
		this.fx = fx;
		this.version = version;
	}
	
	String getName() { return name; }
	
	String getSuffixName()
	{
		return suffixName;
	}
	
	int[] getValues()
	{
		// Hands out a copy of the stored values. It throws NullPointerException when no playback
		// or default major/minor load has set values on this instance.
		return values.getValues(); // Guard mutability
	}
	
	boolean isLoadedFromPlayback() { return loadedFromPlayback; }
	
	static Layout getLayout() { return layout; }
	/**
	 * Replacing either the layout or the chord font recomputes whether the chord font differs from
	 * the layout's word font. A null on either side counts as matching, so addXmlFont then writes
	 * nothing.
	 */
	static void setLayout( Layout layout )
	{
		Harmony.layout = layout;
		if ( layout != null && chordFont != null )
			chordFontMatchesWordFont = chordFont.fontMatches( layout.getWordFont() );
		else
			chordFontMatchesWordFont = true;
	}
	
	static DefaultFontPrefs getChordFont() { return chordFont; }
	static void setChordFont( DefaultFontPrefs chordFont )
	{
		Harmony.chordFont = chordFont;
		if ( layout != null && chordFont != null )
			chordFontMatchesWordFont = chordFont.fontMatches( layout.getWordFont() );
		else
			chordFontMatchesWordFont = true;
	}
	
	static short getChordHAlign() { return chordHAlign; }
	static void setChordHAlign( short chordHAlign ) { Harmony.chordHAlign = chordHAlign; }
		
	/**
	 * Exact, case-sensitive membership tests on the pitch text. isGermanStyle("Fis") is true but
	 * "fis" is not, and isRomanStyle accepts both cases only because both are listed.
	 */
	static boolean isGermanStyle( String pitchText ) { return styleGerman.contains( pitchText ); }
	static boolean isRomanStyle( String pitchText ) { return styleRoman.contains( pitchText ); }
	static boolean isScandinavianStyle( String pitchText ) { return styleScandinavian.contains( pitchText ); }
	static boolean isSolfeggioStyle( String pitchText ) { return styleSolfeggio.contains( pitchText ); }
	
	/**
	 * Puts the per-chord text and flags back to their declared defaults, with printDegrees back to
	 * true. Callers run it first so flags from an earlier chord cannot leak into the next lookup.
	 */
	private void reset()
	{
		name = "";
		suffixName = "";
		kindText = "";
		
		useSymbols = false;
		parenthesesDegrees = false;
		bracketDegrees = false;
		stackDegrees = false;
		printDegrees = true;
		plusMinus = false;
		majorSymbolDegrees = false;
		bareTriangle = false;
		
		loadedFromPlayback = false;
	}
	
	/**
	 * Normalizes suffixName into the lookup form used by suffixMap. As side effects it sets
	 * useSymbols, bareTriangle, parenthesesDegrees, bracketDegrees and kindText. For "maj7(#11)"
	 * it returns "^7#11", leaves useSymbols false, sets parenthesesDegrees and sets kindText to
	 * "maj7".
	 */
	private String checkSuffixName()
	{
		try {
			String newName = suffixName;
			// The stripped text is kept as noWhitespaceName so that kindText can later be cut from
			// the original spelling and case.
			Matcher matcher = whitespacePattern.matcher( newName );
			newName = matcher.replaceAll( "" ); // Remove all whitespace
			String noWhitespaceName = newName;
			// Check for easily confused abbreviations: mj, ma, mi
			int initialNewNameLength = newName.length();
			// First three code points, or 0 where the text is shorter. Character.charCount(0) is
			// 1, so the offsets still advance past a missing character.
			int char1 = initialNewNameLength > 0 ? newName.codePointAt( 0 ) : 0;
			int offset = Character.charCount( char1 );
			int char2 = initialNewNameLength > offset ? newName.codePointAt( offset ) : 0;
			offset += Character.charCount( char2 );
			int char3 = initialNewNameLength > offset ? newName.codePointAt( offset ) : 0;
			// The text is lowercased when neither of the first two characters is a capital M, when
			// a leading M is followed by a, i or j in either case, or under the third test below.
			// Otherwise the capital M is kept so majorPattern reads it as major: "M7" stays and
			// becomes "^7", while "Mi7" becomes "mi7" and then "-7".
			if ( char1 != 'M' && char2 != 'M' )
			{
				newName = newName.toLowerCase(); // Make all letters lowercase, no matter how many
			}
			else if ( char1 == 'M' && ( char2 == 'a' || char2 == 'A' || char2 == 'i' || char2 == 'I'
					|| char2 == 'j' || char2 == 'J' ) )
			{
				newName = newName.toLowerCase();
			}
			else if ( ( char2 == 'M' && ( char3 == 'a' || char3 == 'A' || char3 == 'i' || char3 == 'I' ) )
					|| char3 == 'j' || char3 == 'J' )
			{
				newName = newName.toLowerCase();
			}
			// Only a lowercase 'o' in the original first position becomes the degree sign, so "o7"
			// looks up "°7". char1 was read before lowercasing, so "O7" is left alone.
			if ( char1 == 'o' ) newName = newName.replaceFirst( "o", "°" );
			// Does the string have any music font symbols in it?
			matcher = symbolPattern.matcher( newName );
			// Decided on text whose kind words are not yet rewritten. "-7" and "7+" set it, while
			// "maj7" and "m7" do not, even though they become "^7" and "-7" below.
			useSymbols = matcher.find();
			// A lone triangle is read as a major seventh. The lookup becomes "^7", and
			// bareTriangle tells loadXml to write an empty text.
			if ( useSymbols && newName.equals( "^" ) ) {
				newName = "^7";
				bareTriangle = true;
			}
			int degreeStart = -1;
			boolean majorFound = false;
			// majorPattern is not tried when the text starts with "madd" or "maug". majorFound
			// then stays false, so those reach minorPattern.
			matcher = notMajorPattern.matcher( newName );
			if ( matcher.find() == false) {
				matcher = majorPattern.matcher( newName );
				majorFound = matcher.find();
			}
			// Only the first matching prefix family is rewritten, and only at the start. "mmaj7"
			// therefore becomes "-maj7", the minor-major key, and its inner "maj" is not touched.
			if ( majorFound ) { // Strip off old form and go to our new form.
				newName = matcher.replaceFirst( "^" );
			} else {
				matcher = minorPattern.matcher( newName );
				if ( matcher.find() ) {
					newName = matcher.replaceFirst( "-" );
				} else {
					matcher = augPattern.matcher( newName );
					if ( matcher.find() ) {
						newName = matcher.replaceFirst( "+" );
					} else {
						matcher = dimPattern.matcher( newName );
						if ( matcher.find() ) {
							newName = matcher.replaceFirst( "°" );
						}
					}
				}
			}
			// Move the chord kind in front of the degrees, or put "sus" in front of the degrees
			boolean newNameSwapped = false;
			// A reordered name is kept in swappedName so kindText is cut from the reordered text
			// instead of the original.
			String swappedName = "";
			// "(b5)7" becomes "7(b5)". Otherwise the sus pattern turns "7(b9)sus" into "7sus(b9)",
			// which ends up as the key "7susb9".
			matcher = kindAfterDegreesPattern.matcher( newName );
			if ( matcher.matches() ) {
				newName = matcher.group( 2 ) + matcher.group( 1 );
				newNameSwapped = true;
				swappedName = newName;
			} else {
				matcher = susAfterDegreesPattern.matcher( newName );
				if ( matcher.matches() ) {
					newName = matcher.group( 1 ) + "sus" + matcher.group( 2 );
					newNameSwapped = true;
					swappedName = newName;
				}
			}
			newName = newName.replace( '–', '-' ); // change en dash to the easier to type hyphen-minus
			// Check for parentheses. Example forms: Cm7(b5), C7(b9), Cmaj7(#9) or Cm7(add11)
			matcher = parenPattern.matcher( newName );
			// degreeStart is the first parenthesis in the normalized text, and then every
			// parenthesis is removed, so "7(b9)(#11)" becomes "7b9#11".
			parenthesesDegrees = matcher.find();
			if ( parenthesesDegrees == true ) {
				degreeStart = matcher.start(); // Find first opening parenthesis
				newName = matcher.replaceAll( "" );
			} else { // Check for brackets only if no parentheses, so if both are present, we delete only the parentheses
				// Brackets are handled the same way, so "7[b9]" becomes "7b9" with bracketDegrees
				// set.
				matcher = bracketPattern.matcher( newName );
				bracketDegrees = matcher.find();
				if ( bracketDegrees == true ) {
					degreeStart = matcher.start(); // Find first opening bracket
					newName = matcher.replaceAll( "" );
				}
			}
			// Check if there are any degrees in the string
			if ( degreeStart >= 0 && degreeStart < newName.length() ) {
				// Calculate kindText from the text before the first parenthesis or bracket
				String kindTextSearch = newNameSwapped ? swappedName : noWhitespaceName;
				// Degrees count only when the first mark is not at the end of the stripped text,
				// so "7()" gets no kindText. The mark is found again in the original or reordered
				// text so the kind keeps its written spelling; for "maj7(#11)" that gives "maj7".
				degreeStart = -1;
				matcher = parenPattern.matcher( kindTextSearch );
				boolean textParenthesesDegrees = matcher.find();
				if ( textParenthesesDegrees == true ) {
					degreeStart = matcher.start(); // find first opening parenthesis
				} else {
					matcher = bracketPattern.matcher( kindTextSearch );
					boolean textBracketDegrees = matcher.find();
					if ( textBracketDegrees == true ) {
						degreeStart = matcher.start(); // find first opening bracket
					}
				}
				// If a symbol comes before the mark, as in "-7(b5)", kindText stays empty and
				// symbols stay in use. If the only symbol is inside the degrees, as in "7(+5)",
				// kindText becomes "7" and useSymbols is cleared.
				int symbolStart = -1;
				if ( useSymbols == true ) {
					matcher = symbolPattern.matcher( kindTextSearch );
					boolean textSymbolDegrees = matcher.find();
					if ( textSymbolDegrees == true ) {
						symbolStart = matcher.start(); // Find first music font symbol
					}
				}
				if ( degreeStart >= 0 ) {
					if ( useSymbols == false || symbolStart > degreeStart ) {
						kindText = kindTextSearch.substring( 0, degreeStart );
						if ( symbolStart > degreeStart ) useSymbols = false;
					}
				}
			}
			return newName;
		} catch ( Exception ex ) {
			throw new DoletRuntimeException(ex, "Harmony checkSuffixName");
		}
	}
	
	/**
	 * Looks up the normalized suffix and sets the print flags; returns false on no match so
	 * callers can try playback or a default instead. An empty lookupName leaves name unassigned,
	 * so callers must reset first for the empty check to see "".
	 */
	private boolean loadFromSuffixName()
	{
		try {
			lookupName = checkSuffixName(); // lookupName is now in a standardized form
			// Matching is exact on the normalized text. "Maj7" and "maj 7" both reach "^7", but
			// any spelling not listed is a miss.
			if ( !lookupName.isEmpty() ) name = suffixMap.get( lookupName );
			if ( name.isEmpty() ) return false;
			
			// All three set checks compare against lookupName, so their entries must be in
			// normalized form. Each only moves a flag away from its reset value.
			if ( suffixNoDegreeSet.contains( lookupName ) ) printDegrees = false;
			if ( suffixPlusMinusSet.contains( lookupName ) )
			{
				plusMinus = true;
			}
			if ( suffixMajorSymbolDegreesSet.contains( lookupName ) ) majorSymbolDegrees = true;
			
			return true;
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony loadFromSuffixOrPlayback");
		}
	}
	
	/**
	 * Loads the playback data stored under the given suffix number and matches it against valMap.
	 * reset clears suffixName, so the incoming text is saved and restored for loadXml.
	 * loadedFromPlayback is set whenever playback data loaded, even if no kind matched.
	 */
	private boolean loadFromPlayback(short cmper)
	{
		try {
			String oldSuffixName = suffixName;
			reset();
			ChordPlayback playback = new ChordPlayback(fx);
			boolean playbackOk = playback.load( cmper, (short) 0 );
			if ( playbackOk )
			{
				// The inner overload calls reset again, which is why suffixName is restored only
				// after it returns.
				boolean loadOK = loadFromPlayback( playback );
				suffixName = oldSuffixName;
				loadedFromPlayback = true;
				return loadOK;
			}
			suffixName = oldSuffixName;
			return false;
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony loadFromPlayback");
		}
	}
	
	/**
	 * Reads all playback values under the playback's own number and looks them up as an exact
	 * array in valMap. For example {-12, -8, -5} gives "major" and {-9, -5, -2} gives
	 * "minor-seventh". An empty array returns false and leaves values untouched.
	 */
	private boolean loadFromPlayback(ChordPlayback playback)
	{
		try {
			reset();
			short[] playbackVals = playback.getAll( playback.getCmper() );
			if ( playbackVals.length <= 0 ) return false;
			values = new HarmArray( playbackVals );
			// Map.get gives null on a miss, so name is put back to "" and loadXml's isEmpty check
			// never meets a null.
			name = valMap.get( values );
			if ( name != null ) return true;
			name = "";
			return false;
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony loadFromFinalePlayback");
		}
	}
	
	/**
	 * Marks the chord as no chord, with kind "none" and text "N.C.". values and lookupName keep
	 * whatever an earlier load left.
	 */
	private void loadNoChord()
	{
		reset();
		name = "none";
		kindText = "N.C.";
	}
		
	/**
	 * Builds the array valMap maps to "minor" for a lowercase root, or the one it maps to "major"
	 * otherwise, and takes name from valMap. It does not call reset; every caller already has.
	 */
	private void loadDefaultMajorMinor(boolean lowercase)
	{
		try {
			if ( lowercase ) values = new HarmArray( -12, -9, -5 );
			else values = new HarmArray( -12, -8, -5 );
			name = valMap.get( values );
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony loadDefaultMajorMinor");
		}
	}
	
	/**
	 * Decides whether an unaltered added degree is already implied by the suspension text. The
	 * cases fall through, so start 13 tests "13", "11", "9" and "7", while start 9 tests only "9"
	 * and "7". For "9sus#11", value "7" is hidden and "11" is not; any other start degree gives
	 * false.
	 */
	private boolean doNotPrintSus( int susStartDegree, String value )
	{
		try {
		boolean doNotPrint = false;
		switch ( susStartDegree )
		{
			case 13:
				doNotPrint = value.equals( "13" );
			case 11:
				if ( !doNotPrint ) doNotPrint = value.equals( "11" );
			case 9:
				if ( !doNotPrint ) doNotPrint = value.equals( "9" );
			case 7:
				if ( !doNotPrint ) doNotPrint = value.equals( "7" );
			default:
		}
		return doNotPrint;
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony doNotPrintSus");
		}
	}
	
	/**
	 * Tries the suffix text through suffixMap first. If that finds nothing, it falls back to the
	 * playback data stored under the same suffix number, and returns whether either path found a
	 * kind.
	 */
	boolean loadFromFinale(ChordSuffix suffix)
	{
		try {
			reset();
			suffixName = suffix.getAllInciString();
			boolean loadedOK = loadFromSuffixName();
			if ( !loadedOK ) loadedOK = loadFromPlayback( suffix.getCmper() );
			return loadedOK;
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony loadFromFinaleSuffix");
		}
	}
	
	/**
	 * Playback-only load that bypasses suffix text. suffixName keeps whatever value this instance
	 * already had.
	 */
	boolean loadFromFinalePlayback( short cmper )
	{
		return loadFromPlayback( cmper );
	}

	/**
	 * A no-chord definition short-circuits to kind "none" and always succeeds. Otherwise the
	 * definition's suffix number, root case and show-suffix flag decide the load.
	 */
	boolean loadFromFinaleSuffix(ChordDef chord)
	{
		if ( chord.isNoChord() )
		{
			loadNoChord();
			return true;
		}
		
		return loadFromFinaleSuffix( chord.getSuffix(), chord.isLowercaseRoot(), chord.isShowSuffix() );
	}




	



	private boolean loadFromFinaleSuffix(short cmper, boolean lowercase, boolean isShowSuffix) {
		// cmper > 0 indicates a user defined suffix; cmper 0 mean assume a major or minor chord

		try {
			reset();

			// check the chord suffix cmper, if any
			boolean suffixFound = false;
			ChordSuffix chordSuffix = new ChordSuffix(fx, version);
			// A hidden suffix or a suffix number of 0 or less skips the load, so the chord becomes
			// the default major or minor chosen by the root case.
			if (isShowSuffix && cmper > 0) {
				suffixFound = chordSuffix.load(cmper, (short) 0);
			}

			// if no suffix is found or its text is empty, fall back to a default major or minor chord
			if (suffixFound) {
				// Empty suffix text also falls back to the default. Non-empty text that suffixMap
				// does not know returns false, with no playback attempt on this path.
				suffixName = chordSuffix.getAllInciString(cmper);
				if (!suffixName.isEmpty()) {
					// A tall count of exactly 2 marks the degrees for stacking; loadXml decides
					// later whether there are enough degrees to keep the mark.
					if (chordSuffix.getAllInciTallCount() == 2) {
						stackDegrees = true;
					}
					return loadFromSuffixName();
				}
			}

			loadDefaultMajorMinor(lowercase);
			return true;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadFromFinaleCmper");
		}
	}

	/**
	 * Loads one part of a stacked chord from text the caller has already split out. Empty text
	 * gives the default major or minor and returns true; other text goes through the normal
	 * normalization and lookup.
	 */
	boolean loadFromStackedChordWorkaround(String stackedSuffixName, boolean lowercase) {
		try {
			reset();

			// use stackedSuffixName
			suffixName = stackedSuffixName;
			boolean loadedOK = false;
			if (suffixName.isEmpty()) {
				loadDefaultMajorMinor(lowercase);
				loadedOK = true; // short circuit for default major or minor
			} else {
				// convert the name to XML and load
				loadedOK = loadFromSuffixName();
			}

			return loadedOK;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadFromStackedChordWorkaround");
		}
	}

	/**
	 * Adds font attributes from the layout's word font, scaled by the page and system factor, only
	 * when the chord font differs. The flag is false only when both layout and chordFont are set,
	 * so neither is null here.
	 */
	static void addXmlFont(Element xmlHarmony) {
		if (!chordFontMatchesWordFont) {
			double scaling = Position.getPageAndSystemScalingFactor();
			layout.getWordFont().addFontAttributes(xmlHarmony, scaling, chordFont);
		}
	}

	/**
	 * Writes a kind for a suffix that could not be mapped: "none", with the raw suffix as its text
	 * and the same halign rule as loadXml. It also sets name and kindText, so a later loadXml on
	 * this instance sees kind "none".
	 */
	void loadUnknownXml(Element xmlHarmony) {
		try {
			name = "none"; // this is a valid MusicXML kind name
			kindText = suffixName;

			Document doc = xmlHarmony.getOwnerDocument();
			Element xmlKind = DomTools.createTextElement(doc, "kind", name);

			if (chordHAlign == 2) {
				xmlKind.setAttribute("halign", "center");
			} else if (chordHAlign == 0) {
				xmlKind.setAttribute("halign", "left");
			}

			if (!kindText.isEmpty()) {
				DomTools.setTextAttribute(xmlKind, "text", kindText, false);
			}
			xmlHarmony.appendChild(xmlKind);

			addXmlFont(xmlHarmony);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadUnknownXml");
		}
	}

	/*******************************************
	 * loadStackedXml adds the root element of a stacked chord,
	 * then the kind and degree elements via loadXml.
	 *
	 * @param xmlHarmony
	 * @param stackRootStep
	 * @param stackRootAlter
	 */
	void loadStackedXml(Element xmlHarmony, String stackRootStep, int stackRootAlter) {
		try {
			Document doc = xmlHarmony.getOwnerDocument();

			Element root = doc.createElement("root");
			Element rootStep = DomTools.createTextElement(doc, "root-step", stackRootStep);
			root.appendChild(rootStep);
			// root-alter is written only for a non-zero alter, so a natural root has just a
			// root-step.
			if (stackRootAlter != 0) {
				Element rootAlter = DomTools.createTextElement(doc, "root-alter", stackRootAlter);
				root.appendChild(rootAlter);
			}
			xmlHarmony.appendChild(root);

			// Passing true makes loadXml set arrangement="horizontal" instead of halign, and it
			// never adds stack-degrees.
			loadXml(xmlHarmony, true);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadStackedXml");
		}
	}

	void loadXml(Element xmlHarmony, boolean stackedChord) {
		// for stackedChord == false, this function generates Harmony output without root-based elements.
		// For stacked chords the root is added first by loadStackedXml()
		try {
			// With no kind name, only the font attributes go out and no kind element is written.
			if (name.isEmpty()) {
				addXmlFont(xmlHarmony);
				return; // short circuit
			}

			// parentheses degrees: change the MusicXML name for these suffixes
			if (parenthesesDegrees) {
				// Two parenthesized spellings are re-encoded from the raw suffix: "(9)" as a major
				// chord with an added ninth, and "-(^7)" as a minor chord with a raised seventh.
				name = switch (suffixName) {
					case "(9)" -> "major-degrees-add-9-0";
					case "-(^7)" -> "minor-degrees-add-7-1";
					default -> name;
				};
			}

			// degStart splits the name. -1 means a bare kind, a positive index ends the kind, and
			// 0 (a name that starts with "-degrees-") writes only the font.
			int degStart = name.indexOf("-degrees-");
			final Document doc = xmlHarmony.getOwnerDocument();

			//main Kind element
			String kind = "";
			if (degStart < 0) {
				kind = name;
			} else if (degStart > 0) {
				// For "major-seventh-degrees-add-11-1" the kind is "major-seventh" and degStart is
				// 13.
				kind = name.substring(0, degStart); // up to but not including the delimiter
			} else {
				addXmlFont(xmlHarmony);
				return;
			}

			final Element xmlKind = DomTools.createTextElement(doc, "kind", kind);

			// Set kind figuration
			if (!stackedChord) {
				if (chordHAlign == 2) {
					xmlKind.setAttribute("halign", "center");
				} else if (chordHAlign == 0) {
					xmlKind.setAttribute("halign", "left");
				}
			} else {
				// stacked chords are arranged horizontally
				xmlHarmony.setAttribute("arrangement", "horizontal");
			}

			// these cases will need suffix name printed out in full
			if ((parenthesesDegrees || bracketDegrees) && (degStart < 0)) {
				// With grouping marks but no degrees in the encoding, the whole raw suffix becomes
				// the text, so the marks stay in what is printed.
				kindText = suffixName;
			} else {
				// the chord "7(sus6)" keeps its full suffix name as text, without parentheses degrees
				if (parenthesesDegrees && suffixName.equals("7(sus6)")) {
					// For "7(sus6)" the name has degrees, but the full raw text is still used and
					// parenthesesDegrees is cleared, so no parentheses-degrees attribute is
					// written.
					kindText = suffixName;
					parenthesesDegrees = false;
				}
			}

			// set kind attributes
			if (kind.equals("major-minor") || kind.equals("other")) {
				// The "other" kind never uses symbols, while "major-minor" gets use-symbols only
				// when the suffix had them.
				if (kind.equals("other")) {
					useSymbols = false;
				} else if (useSymbols) {
					xmlKind.setAttribute("use-symbols", "yes");
				}

				// print the suffix name if we aren't printing degrees
				if ((degStart < 0 || !printDegrees) && !suffixName.isEmpty()) {
					// Text is written only when degrees are absent or hidden. Without symbols the
					// raw suffix is used; with symbols only a suffix starting with "-^" gets text,
					// with those two signs dropped, so "-^7" gives "7".
					if (!useSymbols) {
						DomTools.setTextAttribute(xmlKind, "text", suffixName, true);
					} else if (suffixName.startsWith("-^")) {
						DomTools.setTextAttribute(xmlKind, "text", suffixName.substring(2), true);
					}
				}
			} else {
				// Dominant and suspended kinds never get use-symbols. Clearing useSymbols here
				// also changes which text branch runs below.
				if (useSymbols) {
					if (kind.startsWith("dominant") || kind.startsWith("suspended")) {
						useSymbols = false; // no symbols for "dominant" or "suspended" kinds
					} else {
						xmlKind.setAttribute("use-symbols", "yes");
					}
					// A half-diminished lookup starting with "ø7" gets text "7" beside its symbol.
					if (lookupName.startsWith("ø7")) {
						xmlKind.setAttribute("text", "7");
					}
				}

				if (!kindText.isEmpty()) {
					// write "^" as "maj"
					if (kindText.equals("majortriad")) {
						// A kindText starting with '^' is written with "maj" in its place, so "^7"
						// becomes "maj7" and a lone "^" becomes "maj".
						kindText = "major triad";
					} else if (kindText.startsWith("^")) {
						if (kindText.length() > 1) {
							kindText = "maj" + kindText.substring(1);
						} else {
							kindText = "maj";
						}

					}
					DomTools.setTextAttribute(xmlKind, "text", kindText, false); // don't print symbols
				}
				// when the suffix starts with a symbol and has no other symbols, use the rest of it as text
				else if (((degStart >= 0) && (printDegrees)) || useSymbols) {
					// Reached when degrees will be printed or symbols are used. With printed
					// degrees nothing is added here. Otherwise, if the suffix's only symbol is its
					// first character, the rest becomes the text: "-7" gives "7", while "-+7"
					// gives none.
					if (bareTriangle) {
						DomTools.setTextAttribute(xmlKind, "text", "", true); // empty text for a bare triangle
					} else if ((degStart < 0) || !printDegrees) {
						String initialSuffixName = suffixName.substring(0, 1);
						String remainingSuffixName = suffixName.substring(1);

						Matcher initialMatcher = symbolPattern.matcher(initialSuffixName);
						Matcher remainingMatcher = symbolPattern.matcher(remainingSuffixName);
						if (initialMatcher.find() && !remainingMatcher.find()) {
							DomTools.setTextAttribute(xmlKind, "text", remainingSuffixName, false); // don't print symbols
						}
					}
				} else {
					// No degrees to print and no symbols, so the raw suffix becomes the text:
					// "sus" gives kind suspended-fourth with text "sus".
					DomTools.setTextAttribute(xmlKind, "text", suffixName, true);
				}
				// The grouping attributes are written only when degree elements will follow.
				if (parenthesesDegrees && (degStart >= 0)) {// handle any valid "degrees" element
					xmlKind.setAttribute("parentheses-degrees", "yes");
				} else if (bracketDegrees && (degStart >= 0)) {	// handle any valid "degrees" element
					xmlKind.setAttribute("bracket-degrees", "yes");
				}

				// handle suspension: take the first number of the sus match as the starting degree
			}
			// Suspension handling runs only when degrees are printed. A leading '^' or '-' is set
			// aside, then a susPattern match gives the start degree and the sus text. For
			// "9sus#11", susStartDegree is 9 and the kind text becomes "9sus", since no earlier
			// branch set one.
			int susStartDegree = 0;
			String susKind = "";
			if (printDegrees) {
				String susLookup = lookupName;
				String susStart = "";
				if (susLookup.startsWith("^") || susLookup.startsWith("-")) {
					susStart = susLookup.substring(0, 1); // symbol to retain
					susLookup = susLookup.substring(1);
				}

				Matcher matcher = susPattern.matcher(susLookup);
				if (matcher.find()) {
					// find/set the starting degree
					String susGroupResult = matcher.group(1);
					try {
						susStartDegree = Integer.parseInt(susGroupResult);
					} catch (NumberFormatException e) {
						susStartDegree = 0;
					}
					if (susStartDegree > 0) {
						// set the starting suspension degree to add a sus item into the chord text
						susKind = matcher.group(0);
						if (!susKind.isEmpty()) {
							// The sus text is written when there was no leading symbol or symbols
							// are in use, and never over a text an earlier branch set.
							if (susStart.isEmpty() || useSymbols) {
								if (!xmlKind.hasAttribute("text")) {
									DomTools.setTextAttribute(xmlKind, "text", susKind, false);
								}
							}
						}
					}
				}
			} else if (useSymbols) {
				// With degrees hidden, "+9" and "9+" get text "9" beside their symbol, unless an
				// earlier branch already set a text.
				if (!xmlKind.hasAttribute("text") && ((lookupName.equals("+9") || lookupName.equals("9+")))) {// this oddball becomes 9
					xmlKind.setAttribute("text", "9");
				}
			}

			// append the kind element to the harmony
			xmlHarmony.appendChild(xmlKind);

			// chord font
			addXmlFont(xmlHarmony);

			// add the degree elements
			if (degStart < 0) {
				return; // no adjustments, short circuit
			}

			// Parses the degree list after "-degrees-" as type, value and alter separated by
			// hyphens. For "add-9--1-alter-5-1" the first pass reads add, 9 and -1, the second
			// reads alter, 5 and 1. done is set when no hyphen follows the last alter.
			degStart += 9; //skip "-degrees-"
			boolean done = false;
			int numDegrees = 0;
			while (!done) {
				int hyphen = name.indexOf("-", degStart);
				String type = name.substring(degStart, hyphen);
				int valStart = hyphen + 1;

				hyphen = name.indexOf("-", valStart);
				final String value = name.substring(valStart, hyphen);
				valStart = hyphen + 1;

				// start after the first character so the sign of a negative alter is kept
				hyphen = name.indexOf("-", valStart + 1);
				String alter = "";
				if (hyphen < 0) {
					alter = name.substring(valStart);
					done = true;
				} else {
					alter = name.substring(valStart, hyphen);
					degStart = hyphen + 1;
				}
				// numDegrees counts the degrees read so far; the plus-minus choice and
				// stack-degrees below use it.
				numDegrees++;

				// output degree element
				final Element degree = doc.createElement("degree");

				// an added ninth isn't displayed on some chords
				final boolean printThisDegree =
						printDegrees && !(value.equals("9") && type.equals("add") && suffixNoAddedNinthDisplayed.contains(lookupName));

				// A hidden degree is still written with print-object="no", so the encoded chord
				// stays complete in the XML.
				if (!printThisDegree) {
					degree.setAttribute("print-object", "no");
				}

				Element degreeValue = DomTools.createTextElement(doc, "degree-value", value);

				boolean doNotPrint = false;
				if (printThisDegree) {
					if (type.equals("subtract")) {
						// keep the "3rd" or "5th" text of the suffix
						if (value.equals("3") && suffixName.contains("3rd")) {
							// For "no3rd", degree 3 is subtracted and its value keeps the text
							// "3rd" from the raw suffix.
							degreeValue.setAttribute("text", "3rd");
						} else if (value.equals("5") && suffixName.contains("5th")) {
							degreeValue.setAttribute("text", "5th");
						}
					} else {
						// Degrees of suffixes such as "°^7" get symbol="major". The value is shown
						// only when the lookup ends with it, so "°^7" keeps "7" and "°^" gets an
						// empty text.
						if (majorSymbolDegrees) {
							degreeValue.setAttribute("symbol", "major");
							if (lookupName.endsWith(value)) {
								degreeValue.setAttribute("text", value);
							} else {
								degreeValue.setAttribute("text", ""); // empty string
							}
						}

						// a degree already shown by the suspension text may be hidden
						if ((susStartDegree > 0) && type.equals("add") && alter.equals("0") &&
								((lookupName.indexOf(value) < 0) || (kindText.indexOf(value) >= 0) || (susKind.indexOf(value) >= 0))) {
							// Only an unaltered addition can be hidden here, and only if it is
							// missing from the lookup or already part of kindText or the sus text.
							// doNotPrintSus then decides by the start degree.
							doNotPrint = doNotPrintSus(susStartDegree, value);

							if (doNotPrint) {

								degreeValue.setAttribute("text", "");
							}
						}
					}
				}

				degree.appendChild(degreeValue);

				Element degreeAlter = DomTools.createTextElement(doc, "degree-alter", alter);
				boolean thisPlusMinus = false;
				// Only printed, altered degrees of plus-minus suffixes are marked. In a chord with
				// more than one degree, a flat 9th or 13th keeps 'b'; every other alteration uses
				// '+' or '-'. For "7b9+5" the ninth gets plus-minus="no" and the fifth gets "yes".
				if (printThisDegree && !(alter.equals("0")) && plusMinus) {
					if (alter.equals("-1") && (value.equals("13") || value.equals("9")) && (numDegrees > 1 || !done)) {
						degreeAlter.setAttribute("plus-minus", "no");
					} else {
						degreeAlter.setAttribute("plus-minus", "yes");
						thisPlusMinus = true;
					}
				}
				// alterHow is the sign as written in the lookup ('#', 'b', '+' or '-'), so the
				// next steps can find this degree's spelling, such as "#11".
				String alterHow = "";
				if (alter.equals("1")) {
					alterHow = thisPlusMinus ? "+" : "#";
				} else if (alter.equals("-1")) {
					alterHow = thisPlusMinus ? "-" : "b";
				}
				degree.appendChild(degreeAlter);

				Element degreeType = DomTools.createTextElement(doc, "degree-type", type);
				// Degree-type text is emptied for degrees hidden by the suspension and for
				// major-symbol degrees. Otherwise it comes from the word written before the degree
				// in the lookup.
				if (printThisDegree) {
					if (doNotPrint) {
						degreeType.setAttribute("text", "");
					} else if (majorSymbolDegrees) {
						degreeType.setAttribute("text", "");
					} else {
						// bring out mark up if it exists for this type
						final String typeTextTarget = alterHow + value;
						// The spelling must appear after the first character, because a match at
						// index 0 has no preceding text to take a word from.
						final int typeIndex = lookupName.indexOf(typeTextTarget);
						if (typeIndex > 0) {
							String beforeThisAlter = lookupName.substring(0, typeIndex);
							// For "^7no5", the 5 is found after "^7no", so the type text is "no";
							// "omit" works the same way.
							if (type.equals("subtract")) {
								if (beforeThisAlter.endsWith("no")) {
									degreeType.setAttribute("text", "no");
								} else if (beforeThisAlter.endsWith("omit")) {
									degreeType.setAttribute("text", "omit");
								}
							} else if (type.equals("add")) {
								// For "add9" the text before the 9 is "add", so the type text is
								// "add".
								if (beforeThisAlter.endsWith("add")) {
									degreeType.setAttribute("text", "add");
								} else if (beforeThisAlter.equals("ø") || beforeThisAlter.equals("°") || beforeThisAlter.equals("-^")) {
									// Directly after a lone "ø", "°" or "-^", or in the "(9)"
									// case, the added degree shows no type word.
									degreeType.setAttribute("text", "");
								} else if (value.equals("9") && suffixName.equals("(9)")) {
									degreeType.setAttribute("text", "");
								} else if (alter.equals("0")) {
									// An unaltered addition gets an empty type text when the
									// lookup is only an optional symbol followed by digits and
									// accidentals, such as "-79", or digits, "sus" and more
									// digits, such as "7sus13".
									if (lookupName.matches("[-^+°ø]?[#bn\\d]+")) {
										degreeType.setAttribute("text", "");
									} else if (lookupName.matches("[\\d]+sus[#bn\\d]+")) {
										degreeType.setAttribute("text", "");
									} else if (done) {
										// a last degree written as "+value" at the end of the suffix shows "+"
										final String testEnd = "+" + value;
										// Otherwise only the last degree is checked: it shows "+"
										// as its type text when the raw suffix ends with '+' and
										// that value.
										if (suffixName.endsWith(testEnd)) {
											degreeType.setAttribute("text", "+");
										}
									}
								}
							}
						} else if (value.equals("7") && (type.equals("add") || (type.equals("alter") && numDegrees == 1 && done))) {

							// set the degree value to the suffix's major text,
							// the latter only if there aren't alterations to this degree
							String degreeValueText = "MA7";

							// When the lookup does not contain the seventh's spelling, the raw
							// suffix is searched for "MA7", "ma7", "MAJ7" and then "maj7", and
							// only a match after the first character counts. For "+maj7" the
							// search finds "maj7" at index 1.
							int newTypeIndex = suffixName.indexOf(degreeValueText);
							if (newTypeIndex <= 0) {
								degreeValueText = "ma7";
								newTypeIndex = suffixName.indexOf(degreeValueText);
								if (newTypeIndex <= 0) {
									degreeValueText = "MAJ7";
									newTypeIndex = suffixName.indexOf(degreeValueText);
									if (newTypeIndex <= 0) {
										degreeValueText = "maj7";
										newTypeIndex = suffixName.indexOf(degreeValueText);
									}
								}
							}

							// The spelling is copied only if nothing has already claimed the
							// value: no plus-minus alteration and no text or symbol attribute set
							// earlier.
							boolean degreeValueSetOK = (thisPlusMinus || degreeValue.hasAttribute("text") || degreeValue.hasAttribute("symbol")) ? false : true;
							// For an added seventh, an "add" just before the spelling also becomes
							// the type text; for an altered one, only the value text is set.
							if (type.equals("add")) {
								if (newTypeIndex > 0) {
									String beforeThisAlter = suffixName.substring(0, newTypeIndex);
									if (beforeThisAlter.endsWith("add")) {
										degreeType.setAttribute("text", "add");
									}
									if (degreeValueSetOK) {
										degreeValue.setAttribute("text", degreeValueText);
									}
								}
							} else {
								if ((newTypeIndex > 0) && degreeValueSetOK) {
									degreeValue.setAttribute("text", degreeValueText);
								}
							}
						}
					}
				}

				degree.appendChild(degreeType);
				xmlHarmony.appendChild(degree);
			} // while

			// stack-degrees needs at least two degrees and an unstacked chord. An unstacked chord
			// with fewer degrees clears the flag, while a stacked chord leaves it unchanged.
			if (stackDegrees) {
				if (numDegrees > 1 && !stackedChord) {
					xmlKind.setAttribute("stack-degrees", "yes");
				} else if (!stackedChord) {
					stackDegrees = false;
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadXml");
		}
	} // loadXml


  /**
   * Rebuilds suffix text from the whichKind-th kind of a harmony element, counting from 1, and
   * recursively appends later kinds after "/". Returns "" when the element, the kind or a needed
   * root is missing, which also ends the recursion.
   */
  static String computeSuffixString(Element harmony, int whichKind) {
    try {
      if (harmony == null) {
        return ""; //$NON-NLS-1$
      }
      String rootText = ""; //$NON-NLS-1$
      // From the second kind on, the matching root is put in front: root-step plus '#' for alter 1
      // or 'b' for -1. Any other alter adds nothing.
      if (whichKind > 1) {
        // multiple harmonies to stack on
        Element root = DomTools.getNthChild(harmony, "root", whichKind); //$NON-NLS-1$
        if (root == null) {
          return ""; //$NON-NLS-1$
        }
        Element rootStep = DomTools.getFirstChild(root, "root-step"); //$NON-NLS-1$
        Element rootAlter = DomTools.getFirstChild(root, "root-alter"); //$NON-NLS-1$
        if (rootStep == null) {
          return ""; //$NON-NLS-1$
        }
        rootText = DomTools.getText(rootStep);
        if (rootAlter != null) {
          int rootAlterValue = DomTools.getIntText(rootAlter);
          if (rootAlterValue == 1) {
            rootText += "#"; //$NON-NLS-1$
          } else if (rootAlterValue == -1) {
            rootText += "b"; //$NON-NLS-1$
          }
        }
      }

      Element kind = DomTools.getNthChild(harmony, "kind", whichKind); //$NON-NLS-1$

      if (kind == null) {
        return ""; //$NON-NLS-1$
      }
      String importKindText = ""; //$NON-NLS-1$
      String kindElementValue = DomTools.getText(kind);
      // With use-symbols the text starts from the symbol form of the kind, so "minor-seventh"
      // gives "-7".
      if (kind.getAttribute("use-symbols").equals("yes")) { //$NON-NLS-1$ //$NON-NLS-2$
        importKindText = defaultKindSymbols.getOrDefault(kindElementValue, ""); //$NON-NLS-1$
      }
      boolean kindTextSetEmpty = false;
      // A non-empty text attribute replaces everything after the first symbol, except for
      // "major-minor", where it is appended: "-7" with text "9" gives "-9", and "-^" with "7"
      // gives "-^7". Without symbols the text attribute is used as is.
      if (kind.hasAttribute("text")) {
        String kindTextAttr = kind.getAttribute("text");
        if (!kindTextAttr.isEmpty()) {
          if (importKindText.length() > 1 && !kindElementValue.equals("major-minor")) {
            importKindText = importKindText.substring(0, 1) + kindTextAttr;
          } else {
            importKindText = importKindText + kindTextAttr;
          }
        } else {
          // An empty text attribute cuts a major symbol down to "^". When nothing is left,
          // kindTextSetEmpty keeps the default text below from being used.
          if (importKindText.startsWith("^")) {
            importKindText = importKindText.substring(0, 1);
          }
          kindTextSetEmpty = importKindText.isEmpty();
        }
      }

      boolean usingDefaultKindText = false;
      // Default plain text is used only when neither symbols nor a text attribute produced
      // anything. A bare "major-minor" kind gives "min(maj7)".
      if (importKindText.isEmpty()
          && !kindTextSetEmpty)
      {
        importKindText = defaultKindText.getOrDefault(DomTools.getText(kind), ""); //$NON-NLS-1$
        usingDefaultKindText = true;
      }

      /* The kind value may be altered by adding degree info:
       * add (#9) alters it by adding an altered 9
       * subtract (#5) alters it by removing a altered 5
       */
      List<Element> degreeList = new ArrayList<Element>();
      // Collects degree siblings after the kind until the next root or function element. A bass
      // element is noted but does not stop the scan.
      boolean checkForDegrees = true;
      boolean hasBass = false;
      Element next = DomTools.nextElementSibling(kind);
      while (checkForDegrees) {
        if (next == null) {
          checkForDegrees = false;
          continue;
        }
        String nextTag = next.getTagName();
        switch (nextTag) {
          case "degree":
            degreeList.add(next);
            break;
          case "root":
          case "function":
            checkForDegrees = false;
            break;
          case "bass":
            hasBass = true;
            break;
        }
        next = DomTools.nextElementSibling(next);
      }
      StringBuilder degreeTextBuilder = new StringBuilder();
      int len = degreeList.size();
      if (len > 0) {
        Degree[] degrees = new Degree[len];
        for (int i = 0; i < len; i++) {
          Element e = degreeList.get(i);
          degrees[i] = new Degree(e);
          // Only printed degrees add text; hidden ones stay in the XML but contribute nothing
          // here.
          if (degrees[i].isPrintObject()) {
            degreeTextBuilder.append(degrees[i].toSuffixString());
          }
        }
      }

      String suffixText = rootText + importKindText;
      String degreeText = degreeTextBuilder.toString();
      if (!degreeText.isEmpty()) {
        // When degrees follow, a default text loses any parenthesized tail, so "min(maj7)" becomes
        // "min" before the degrees are added.
        if (usingDefaultKindText) {
          int parenIndex = importKindText.indexOf('(');
          if (parenIndex > 0) {
            importKindText = importKindText.substring(0, parenIndex);
          }
        }
        // Degrees are wrapped in parentheses or brackets as the kind's attributes say, or appended
        // directly.
        if (kind.getAttribute("parentheses-degrees").equals("yes")) { //$NON-NLS-1$ //$NON-NLS-2$
          suffixText = rootText + importKindText + "(" + degreeText + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        } else if (kind.getAttribute("bracket-degrees").equals("yes")) { //$NON-NLS-1$ //$NON-NLS-2$
          suffixText = rootText + importKindText + "[" + degreeText + "]"; //$NON-NLS-1$ //$NON-NLS-2$
        } else {
          suffixText = rootText + importKindText + degreeText;
        }
      }
      // stack any extra harmonies
      if (!hasBass) {
        // Further kinds are stacked only when this harmony has no bass. Each one is joined with
        // "/", so a dominant kind followed by a minor kind on root D gives "7/Dm".
        String stackedSuffixText = computeSuffixString(harmony, whichKind + 1);
        if (!stackedSuffixText.isEmpty()) {
          suffixText = suffixText + "/" + stackedSuffixText; //$NON-NLS-1$
        }
      }
      return suffixText;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Harmony computeSuffixString"); //$NON-NLS-1$
    }
  }

  /**
   * Convert the Harmony into a ChordSuffix.
   *
   * @param fx Pdk
   * @param harmony the harmony to convert
   * @param version Version
   * @return the ChordSuffix number created, -1 if none was created
   */
  static short createSuffix(Pdk fx, Element harmony, Version version) {
    try {
      // The text from computeSuffixString is laid out one character at a time. Each character
      // becomes a symbol record in one suffix, and the method returns that suffix's number.
      String suffixString = computeSuffixString(harmony, 1);
      int length = suffixString.length();
      short cmper = -1;

      ChordSuffix chordSuffix = new ChordSuffix(fx, version);
      // chordFont must have been set through setChordFont, since its name, number, size and
      // effects are read here.
      MusicFont chordMusicFont = MusicFont.getFont(chordFont.getFontName());
      ChordFont chordChordFont = ChordFont.getFont(chordFont.getFontName());
      // Only one mapping applies per character: the music font's per-character table, otherwise
      // the chord font's table with a whole-string match tried first, otherwise the built-in
      // handling of '^' and '-'.
      boolean isMusicFont = chordMusicFont != null && MusicFont.contains(chordFont.getFontName());
      boolean isChordFont = chordChordFont != null;
      short chordFontNumber = chordFont.getFont();
      boolean isSmuflMusicFont = fx.isSmuflDefaultMusicFont();
      boolean useJazzCord = false;
      // The chord font may be replaced by the fixed chord font named below, together with its font
      // number. This happens when the default-music-font check is false and the chord font is a
      // music-text font whose conversion changes the suffix text.
      if (!isSmuflMusicFont) {
        if (MusicTextFont.contains(chordFont.getFontName())) {
          String testSuffix = MusicText.convertMusicTextToText(suffixString, chordFont.getFontName());
          useJazzCord = !testSuffix.equals(suffixString);
        }
        if (useJazzCord) {
          chordChordFont = ChordFont.getFont("JazzCord");
          isChordFont = chordChordFont != null;
          if (isChordFont) {
            chordFontNumber = FontInfo.fontNameToNum(fx, version, "JazzCord");
          }
        }
      }
      // xdisp accumulates the horizontal position. prefixSharp and prefixFlat carry a pending
      // accidental to the next character, and wholeStringMatch ends the loop after one symbol.
      short xdisp = 0;
      boolean prefixSharp = false;
      boolean prefixFlat = false;
      boolean wholeStringMatch = false;
      for (int i = 0; i < length; ) {
        int suffixCodePoint = suffixString.codePointAt(i);
        boolean musicFontChar = false;
        int thisSymbol = suffixCodePoint;
        if (isMusicFont) {
          String musicCharLookup = suffixString.substring(i, i + 1);
          if (chordMusicFont.hasChordSymbol(musicCharLookup)) {
            thisSymbol = chordMusicFont.getChordSymbol(musicCharLookup);
          }
        } else if (isChordFont) {
          // A chord font symbol for the whole suffix wins and is written as a single record.
          if (i == 0) {
            if (chordChordFont.hasChordSymbol(suffixString)) {
              thisSymbol = chordChordFont.getChordSymbol(suffixString);
              wholeStringMatch = true;
            }
          }
          if (!wholeStringMatch) {
            String chordCharLookup = suffixString.substring(i, i + 1);
            if (chordChordFont.hasChordSymbol(chordCharLookup)) {
              thisSymbol = chordChordFont.getChordSymbol(chordCharLookup);
            }
          }
        } else if (suffixCodePoint == '^') {
          // Without a font table, '^' and '-' become fixed music-font symbols, chosen by the
          // default-music-font check, and are drawn as music-font characters.
          thisSymbol = isSmuflMusicFont ? 0xe873 : 177;
          musicFontChar = true;
        } else if (suffixCodePoint == '-') {
          thisSymbol = isSmuflMusicFont ? 0xe874 : 45;
          musicFontChar = true;
        }
        chordSuffix.setSymbol(thisSymbol);
        chordSuffix.setXdisp(xdisp);
        // Music-font characters are drawn at twice the chord font size, in font 0, and raised by
        // that doubled size. Other characters use the chord font size and number with no vertical
        // offset.
        if (musicFontChar) {
          chordSuffix.setSize((short) (chordFont.getSize() * 2));
          chordSuffix.setFont((short) 0);
          chordSuffix.setYdisp(chordSuffix.getSize());
        } else {
          chordSuffix.setSize(chordFont.getSize());
          chordSuffix.setFont(chordFontNumber);
          chordSuffix.setYdisp((short) 0);
        }
        chordSuffix.setEfx(chordFont.getEfx());
        // The flag value records an accidental read on the previous character: 0x80 after a 'b',
        // 0x40 after a '#'.
        short ivFlag = 0;
        if (prefixFlat) {
          ivFlag = 0x80;
        } else if (prefixSharp) {
          ivFlag = 0x40;
        }
        chordSuffix.setFlag(ivFlag);

        // a leading 'b' or '#' becomes a flag on the following symbol
        if (i < length - 1 && !prefixSharp && !prefixFlat) {
          // A 'b' or '#' that is not the last character and does not follow another accidental
          // becomes pending and creates no record; the next character takes the flag and clears
          // it. "b9" therefore produces one record, for '9' with flag 0x80, while a trailing 'b'
          // is drawn as itself.
          if (suffixCodePoint == 'b') {
            prefixFlat = true;
          } else if (suffixCodePoint == '#') {
            prefixSharp = true;
          }
        } else {
          prefixFlat = false;
          prefixSharp = false;
        }
        boolean ok = false;
        if (prefixFlat || prefixSharp) {
          // do nothing
        } else {
          // The first record creates a new suffix and keeps its number, and later records are
          // added to that number. Position 1 counts as first when a leading accidental at position
          // 0 was skipped.
          if (i != 0 && (ivFlag == 0 || i != 1)) {
            ok = chordSuffix.create(cmper, (short) -1);
          } else {
            ok = chordSuffix.create((short) -1, (short) -1);
            if (ok) {
              cmper = chordSuffix.getCmper();
            }
          }
          // Advances after each record by a multiple of its size: three for 'M' or 'm', one for
          // 'i', four for a flagged character, two otherwise. With a chord font size of 10, "m7"
          // places the '7' at 30.
          if (ok) {
            if (suffixCodePoint == 'M' || suffixCodePoint == 'm') {
              xdisp += chordSuffix.getSize() * 3;
            } else if (suffixCodePoint == 'i') {
              xdisp += chordSuffix.getSize();
            } else if (ivFlag != 0) {
              xdisp += chordSuffix.getSize() * 4;
            } else {
              xdisp += chordSuffix.getSize() * 2;
            }
          } else {
            // A failed create stops the layout and returns the number created so far, or -1 if the
            // first record failed.
            return cmper;
          }
        }
        i += Character.charCount(suffixCodePoint);
        // Advancing by the code point's char count steps over a surrogate pair in one move.
        if (wholeStringMatch) {
          break;
        }
      }
      return cmper;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Harmony createSuffix"); //$NON-NLS-1$
    }
  }

  /**
   * Convert the ChordDef into a solfeggio string (e.g., Do, Di, Ti, Ra)
   *
   * @param chord the ChordDef from which to derive the string
   * @param isBass whether to derive the text from the bass (true) or the root (false)
   * @return the solfeggio string
   */
  static String getSolfeggioText(ChordDef chord, boolean isBass) {
    try {
      String solfeggio;
      // Scale degrees 0 to 6 pick the syllable, and the sign of the alteration picks the natural,
      // raised or lowered form. Degree 0 gives "Do", "Di" or "Ti", degree 4 gives "So", "Si" or
      // "Se", and any other degree gives "???".
      int scaleDegree = isBass ? chord.getAltBassScaleNum() : chord.getRootScaleNum();
      int acciNum = isBass ? chord.getAltBassAlter() : chord.getRootAlter();
      switch (scaleDegree) {
        case 0:
          if (acciNum == 0) {
            solfeggio = "Do"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Di"; //$NON-NLS-1$
          } else {
            solfeggio = "Ti"; //$NON-NLS-1$
          }
          break;
        case 1:
          if (acciNum == 0) {
            solfeggio = "Re"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Ri"; //$NON-NLS-1$
          } else {
            solfeggio = "Ra"; //$NON-NLS-1$
          }
          break;
        case 2:
          if (acciNum == 0) {
            solfeggio = "Mi"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Fa"; //$NON-NLS-1$
          } else {
            solfeggio = "Me"; //$NON-NLS-1$
          }
          break;
        case 3:
          if (acciNum == 0) {
            solfeggio = "Fa"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Fi"; //$NON-NLS-1$
          } else {
            solfeggio = "Mi"; //$NON-NLS-1$
          }
          break;
        case 4:
          if (acciNum == 0) {
            solfeggio = "So"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Si"; //$NON-NLS-1$
          } else {
            solfeggio = "Se"; //$NON-NLS-1$
          }
          break;
        case 5:
          if (acciNum == 0) {
            solfeggio = "La"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Li"; //$NON-NLS-1$
          } else {
            solfeggio = "Le"; //$NON-NLS-1$
          }
          break;
        case 6:
          if (acciNum == 0) {
            solfeggio = "Ti"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Do"; //$NON-NLS-1$
          } else {
            solfeggio = "Te"; //$NON-NLS-1$
          }
          break;
        default:
          solfeggio = "???"; //$NON-NLS-1$
          break;
      }
      return solfeggio;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Harmony getSolfeggioText"); //$NON-NLS-1$
    }
  }

}
