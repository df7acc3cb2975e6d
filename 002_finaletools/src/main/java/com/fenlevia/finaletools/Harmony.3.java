package com.fenlevia.finaletools;
import com.fenlevia.util.StringStringHashMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Harmony {
	
	private boolean loadedFromPlayback = false;
	private HarmArray values = null;
	private String name = "";
	
	private static final StringStringHashMap suffixMap = new StringStringHashMap();
	private static final Map<HarmArray, String> valMap = new HashMap<>();

	/**
	 * Entries are compared with the standardized lookupName, so they must use the form
	 * checkSuffixName produces.
	 */
	private static final Set<String> suffixPlusMinusSet = Set.of(
			"sus+7", "^+4", "^+4+5", "^+5+4", "7+4", "^7+4", "^7+11", "7+5", "7+9",
			"7sus+9", "7+9sus", "7+9b13", "^7+5", "9+5", "7-5", "7-9", "7-13", "-7-5", "7b9+5");
	private String kindText = "";
	private boolean bareTriangle = false;
	private boolean useSymbols = false; // Use music font symbols ^ ° + -
	private boolean parenthesesDegrees = false; // Show parentheses ( )
	private boolean bracketDegrees = false; // Show brackets [ ]
	private boolean stackDegrees = false;
	private boolean printDegrees = true;
	private boolean plusMinus = false;

	private final Pdk fx;
	private final Version version;
	private String suffixName = "";

	private static final Set<String> styleGerman = Set.of(
			"Ces", "Cis", "Des", "Dis", "Es", "Eis", "Fes", "Fis", "Ges", "Gis", "As", "Ais");
	private static final Set<String> styleScandinavian = Set.of("H");
	private static final Set<String> styleSolfeggio = Set.of(
			"Do", "Di", "Re", "Ri", "Ra", "Mi", "Me", "Fa", "Fi", "So", "Si", "Se", "La", "Li", "Le", "Ti", "Te");
	private static final Set<String> styleRoman = Set.of("I", "II", "III", "IV", "V", "VI", "VII", "i", "ii", "iii", "iv", "v", "vi", "vii");
	private String lookupName = "";
	
	private static final Pattern symbolPattern;
	private static final Pattern notMajorPattern;
	private static final Pattern majorPattern;
	private static final Pattern minorPattern;
	private static final Pattern augPattern;
	private static final Pattern dimPattern;
	private static final Pattern parenPattern;
	private static final Pattern bracketPattern;
	private static final Pattern whitespacePattern;
	private static final Pattern kindAfterDegreesPattern;
	private static final Pattern susAfterDegreesPattern;

	private boolean majorSymbolDegrees = false;
	/**
	 * Like suffixPlusMinusSet, these entries must be in standardized form.
	 */
	private static final Set<String> suffixMajorSymbolDegreesSet = Set.of(
			"^^7", "+^7", "7^7", "°^", "°^7", "°7^7", "7°^7", "+7^7", "7+^7", "-9^7", "-11^7", "-13^7", "-^7", "-6^");
	
	private final static class HarmArray
	{
		private final int[] values;
		
		/**
		 * Widens each short to an int so playback data compares equal to arrays built from int
		 * literals.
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
		 * Content equality, so an array built from playback data finds the same key in valMap as
		 * one built from literals.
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
			// Seeded with the length and consistent with equals. For example, {1, 2} gives 31*2+1
			// = 63, then 31*63+2 = 1955.
			int result = values.length;
			for (int value : values) {
				result = 31 * result + Integer.hashCode(value);
			}
			return result;
		}
		
		/**
		 * Returns a copy, so callers cannot change a key that is stored in valMap.
		 */
		int[] getValues()
		{
			int[] result = new int[this.values.length];
			System.arraycopy( this.values, 0, result, 0, this.values.length );
			return result;
		}
	}
	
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
		return values.getValues(); // Guard mutability
	}
	
	boolean isLoadedFromPlayback() { return loadedFromPlayback; }
	
	private static Layout layout = null;
	static Layout getLayout() { return layout; }
	/**
	 * Both setters recompute the match flag, so the order in which layout and font are set does
	 * not matter. When either is null the fonts count as matching.
	 */
	static void setLayout( Layout layout )
	{
		Harmony.layout = layout;
		if ( layout != null && chordFont != null )
			chordFontMatchesWordFont = chordFont.fontMatches( layout.getWordFont() );
		else
			chordFontMatchesWordFont = true;
	}
	
	private static DefaultFontPrefs chordFont = null;
	private static boolean chordFontMatchesWordFont = false;
	static DefaultFontPrefs getChordFont() { return chordFont; }
	static void setChordFont( DefaultFontPrefs chordFont )
	{
		Harmony.chordFont = chordFont;
		if ( layout != null && chordFont != null )
			chordFontMatchesWordFont = chordFont.fontMatches( layout.getWordFont() );
		else
			chordFontMatchesWordFont = true;
	}
	
	private static short chordHAlign = 2;
	static short getChordHAlign() { return chordHAlign; }
	static void setChordHAlign( short chordHAlign ) { Harmony.chordHAlign = chordHAlign; }
		
	static boolean isGermanStyle( String pitchText ) { return styleGerman.contains( pitchText ); }
	static boolean isRomanStyle( String pitchText ) { return styleRoman.contains( pitchText ); }
	static boolean isScandinavianStyle( String pitchText ) { return styleScandinavian.contains( pitchText ); }
	static boolean isSolfeggioStyle( String pitchText ) { return styleSolfeggio.contains( pitchText ); }
	
	/**
	 * Clears the per-load fields; values is left as it was.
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
		
		loadedFromPlayback = false;
	}
	
	private String checkSuffixName()
	{
		try {
			String newName = suffixName;
			Matcher matcher = whitespacePattern.matcher( newName );
			newName = matcher.replaceAll( "" ); // Remove all whitespace
			String noWhitespaceName = newName;
			// Check for easily confused abbreviations: mj, ma, mi
			int initialNewNameLength = newName.length();
			// An empty name yields 0 here, and charCount(0) is 1, so the later reads also fall
			// back to 0 rather than throwing.
			int char1 = initialNewNameLength > 0 ? newName.codePointAt( 0 ) : 0;
			// charCount steps over a surrogate pair, so char2 is the next code point even after a
			// supplementary character.
			int offset = Character.charCount( char1 );
			int char2 = initialNewNameLength > offset ? newName.codePointAt( offset ) : 0;
			offset += Character.charCount( char2 );
			int char3 = initialNewNameLength > offset ? newName.codePointAt( offset ) : 0;
			// Case is kept only for names that use an uppercase M without one of the listed
			// spellings after it. All other names are lowercased so lookups ignore case.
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
			// Only a leading lowercase 'o' becomes the diminished sign. It is replaced after case
			// folding, so an uppercase 'O' that was folded also qualifies.
			if ( char1 == 'o' ) newName = newName.replaceFirst( "o", "°" );
			// Does the string have any music font symbols in it?
			matcher = symbolPattern.matcher( newName );
			useSymbols = matcher.find();
			// A lone triangle is read as a major seventh; bareTriangle records that the source had
			// no 7.
			if ( useSymbols && newName.equals( "^" ) ) {
				newName = "^7";
				bareTriangle = true;
			}
			int degreeStart = -1;
			boolean majorFound = false;
			matcher = notMajorPattern.matcher( newName );
			// The major pattern is tried only when the not-major pattern finds nothing. Only the
			// first matching kind (major, minor, augmented, diminished, in that order) is
			// rewritten, and only its first occurrence.
			if ( matcher.find() == false) {
				matcher = majorPattern.matcher( newName );
				majorFound = matcher.find();
			}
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
			String swappedName = "";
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
			parenthesesDegrees = matcher.find();
			if ( parenthesesDegrees == true ) {
				degreeStart = matcher.start(); // Find first opening parenthesis
				newName = matcher.replaceAll( "" );
			} else { // Check for brackets only if no parentheses, so if both are present, we delete only the parentheses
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
				int symbolStart = -1;
				if ( useSymbols == true ) {
					matcher = symbolPattern.matcher( kindTextSearch );
					boolean textSymbolDegrees = matcher.find();
					if ( textSymbolDegrees == true ) {
						symbolStart = matcher.start(); // Find first music font symbol
					}
				}
				if ( degreeStart >= 0 ) {
					// kindText is taken only when no symbol comes before the bracket. A symbol
					// that appears only after it belongs to the degrees, so symbol use is turned
					// off.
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
	
	private boolean loadFromSuffixName()
	{
		try {
			lookupName = checkSuffixName(); // lookupName is now in a standardized form
			// An empty lookup name skips the map, leaving name as set before this call.
			if ( !lookupName.isEmpty() ) name = suffixMap.get( lookupName );
			if ( name.isEmpty() ) return false;
			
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
	
	private boolean loadFromPlayback(short cmper)
	{
		try {
			String oldSuffixName = suffixName;
			// reset() clears suffixName, so it is saved beforehand and restored on both the
			// success and failure paths.
			reset();
			ChordPlayback playback = new ChordPlayback(fx);
			boolean playbackOk = playback.load( cmper, (short) 0 );
			if ( playbackOk )
			{
				boolean loadOK = loadFromPlayback( playback );
				suffixName = oldSuffixName;
				// Must come after the inner load, because that load calls reset() again and would
				// clear this flag.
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
	
	private boolean loadFromPlayback(ChordPlayback playback)
	{
		try {
			reset();
			short[] playbackVals = playback.getAll( playback.getCmper() );
			// Empty playback data fails without touching values.
			if ( playbackVals.length <= 0 ) return false;
			values = new HarmArray( playbackVals );
			// valMap returns null for an unknown array; name is reset to "" so it never stays null
			// on failure.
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
	
	private void loadNoChord()
	{
		reset();
		name = "none";
		kindText = "N.C.";
	}
		
	private void loadDefaultMajorMinor(boolean lowercase)
	{
		try {
			// The two lists differ only in the second value: -9 for a lowercase root, -8
			// otherwise.
			if ( lowercase ) values = new HarmArray( -12, -9, -5 );
			else values = new HarmArray( -12, -8, -5 );
			name = valMap.get( values );
		}
		catch ( Exception ex )
		{
			throw new DoletRuntimeException(ex, "Harmony loadDefaultMajorMinor");
		}
	}
	
	private boolean doNotPrintSus( int susStartDegree, String value )
	{
		try {
		boolean doNotPrint = false;
		// Cases fall through on purpose: a sus start of 13 suppresses "13", "11", "9" and "7"; a
		// start of 7 suppresses only "7"; any other degree suppresses nothing.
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
	 * Suffix text is tried first; the chord's playback data is used only when the text finds no
	 * name.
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
	
	boolean loadFromFinalePlayback( short cmper )
	{
		return loadFromPlayback( cmper );
	}

	boolean loadFromFinaleSuffix(ChordDef chord)
	{
		// No-chord marks skip suffix lookup and always succeed.
		if ( chord.isNoChord() )
		{
			loadNoChord();
			return true;
		}
		
		return loadFromFinaleSuffix( chord.getSuffix(), chord.isLowercaseRoot(), chord.isShowSuffix() );
	}

}
