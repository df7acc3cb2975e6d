package com.fenlevia.finaletools;

import com.fenlevia.util.StringStringHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Chord-symbol formatting state: per-instance display flags, plus static lookup tables and font
 * settings that every instance shares.
 */
final class Harmony {
	private HarmArray values = null;
	private String name = "";
	private String kindText = "";
	private String suffixName = "";
	private String lookupName = "";
	private boolean bareTriangle = false;
	private boolean useSymbols = false;
	private boolean parenthesesDegrees = false;
	private boolean bracketDegrees = false;
	private boolean stackDegrees = false;
	private boolean printDegrees = true;
	private boolean plusMinus = false;
	private boolean majorSymbolDegrees = false;
	private boolean loadedFromPlayback = false;
	private boolean useFont = false;
	private final Pdk fx;
	private final Version version;

	/**
	 * Shared by every Harmony instance; HashMap matches keys through HarmArray's equals and
	 * hashCode, so changing a key after insertion makes its entry unreachable.
	 */
	private static final Map<HarmArray,String> valMap = new HashMap<>();
	private final static StringStringHashMap suffixMap = new StringStringHashMap();

	/**
	 * Map.ofEntries builds an immutable map and rejects duplicate keys or nulls when the class
	 * loads. Kind lookups are case-sensitive, so "Neapolitan" must keep its capital.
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
	 * Uses the same 32 kind keys as defaultKindText, so a kind added to one should be added to the
	 * other.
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
	 * Set.of rejects duplicates when the class loads, so adding an entry already present (for
	 * example "69") breaks the whole class. Matching is exact, which is why each spelling ("69",
	 * "96", "6/9") is listed separately.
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

	private final static Set<String> suffixNoAddedNinthDisplayed = Set.of("69b5","96b5","69#11","96#11","^69#11","^96#11","-69#11","-96#11");					// don't add 9th degree when suffix shown instead

	private final static Set<String> suffixPlusMinusSet = Set.of("sus+7","^+4","^+4+5","^+5+4","7+4","^7+4","^7+11","7+5","7+9","7sus+9","7+9sus","7+9b13","^7+5","9+5","7-5","7-9","7-13","-7-5","7b9+5");

	/**
	 * These suffixes use the same characters as defaultKindSymbols: '^' major, '-' minor, '+'
	 * augmented and U+00B0 diminished.
	 */
	private final static Set<String> suffixMajorSymbolDegreesSet = Set.of("^^7","+^7","7^7","\u00B0^","\u00B0^7","\u00B07^7","7\u00B0^7","+7^7","7+^7","-9^7","-11^7","-13^7","-^7","-6^");


	private final static Set<String> styleScandinavian = Set.of("H");
	private final static Set<String> styleGerman = Set.of("Ces","Cis","Des","Dis","Es","Eis","Fes","Fis","Ges","Gis","As","Ais");
	private final static Set<String> styleSolfeggio = Set.of("Do","Di","Re","Ri","Ra","Mi","Me",           "Fa","Fi","So","Si","Se","La","Li","Le","Ti","Te");
	/**
	 * Case matters here: upper- and lower-case numerals are separate entries.
	 */
	private final static Set<String> styleRoman = Set.of("I","II","III","IV","V","VI","VII","i","ii","iii","iv","v","vi","vii");
////////////////////////////////////////////////////////////////////////

	private static Layout layout = null;
	/**
	 * Static, so a change here affects every Harmony at once.
	 */
	private static DefaultFontPrefs chordFont = null;
	private static boolean chordFontMatchesWordFont = false;
	private static short chordHAlign = 2;

////////////////////////////////////////////////////////////////////////
	private static final Pattern symbolPattern;
	/**
	 * These are final with no initializer, so each must be assigned exactly once in a static
	 * initializer.
	 */
	private static final Pattern anySymbolPattern;
	private static final Pattern notMajorPattern;
	private static final Pattern majorPattern;
	private static final Pattern minorPattern;
	private static final Pattern augPattern;
	private static final Pattern dimPattern;
	private static final Pattern susPattern;
	private static final Pattern parenPattern;
	private static final Pattern bracketPattern;
	private static final Pattern whitespacePattern;
	private static final Pattern kindAfterDegreesPattern;
	private static final Pattern susAfterDegreesPattern;
}
