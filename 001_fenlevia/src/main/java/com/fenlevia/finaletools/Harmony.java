/*
 * Converts chord symbols in both directions between chord-suffix text and harmony XML elements. On
 * import, a load method resets the instance and stores the raw suffix text. checkSuffixName
 * normalizes that text into lookupName, and suffixMap turns it into a name string made of a kind
 * plus optional "-degrees-" triples. When that fails, the code falls back to playback values
 * matched through valMap, or to a default major or minor triad. loadXml then splits that name into
 * kind and degree elements, shaped by the flags set during parsing. On export, computeSuffixString
 * rebuilds suffix text from a harmony element, and createSuffix writes it out character by
 * character as ChordSuffix entries. The static layout, chordFont, chordHAlign and
 * chordFontMatchesWordFont fields are shared by every instance, so setLayout or setChordFont must
 * run before addXmlFont, loadXml or createSuffix is used.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.ChordFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;
import com.fenlevia.util.StringStringHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import static java.util.Map.entry;

/**
 * One instance holds the parse state of one chord symbol. Every public load method calls reset
 * first and then fills name, suffixName, lookupName and the flags, so the fields always describe
 * the most recent load. loadXml or loadUnknownXml must follow a load on the same instance.
 */
final class Harmony {
    /**
     * Holds the playback values used as a valMap key. It stays null until loadFromPlayback or
     * loadDefaultMajorMinor assigns it, and reset never clears it. getValues therefore needs one
     * of those two paths to have run first.
     */
    private HarmArray values = null;
    /**
     * The harmony name, in the form kind, then "-degrees-", then type-value-alter triples, for
     * example "dominant-degrees-add-9--1". An empty string means nothing matched; loadXml then
     * only adds font attributes.
     */
    private String name = "";
    /**
     * Text for the kind element's text attribute. checkSuffixName sets it when bracketed degrees
     * follow typed kind text. loadNoChord sets it to "N.C.", and loadUnknownXml copies the raw
     * suffix into it.
     */
    private String kindText = "";
    /**
     * suffixName keeps the suffix text as read, with case and spacing intact. lookupName is the
     * normalized key that checkSuffixName returns and loadFromSuffixName looks up. loadXml
     * searches lookupName to decide the degree-type text.
     */
    private String suffixName = "";
    private String lookupName = "";
    /**
     * Set when the normalized suffix is exactly "^". That suffix is then looked up as "^7", and
     * loadXml writes an empty kind text for it.
     */
    private boolean bareTriangle = false;
    /**
     * Computed before the maj/min/aug/dim prefixes are rewritten to symbols. It is therefore true
     * only when the typed text holds a '+' or begins with '-', '^', '°' or 'ø'. loadXml may clear
     * it again for dominant, suspended and "other" kinds.
     */
    private boolean useSymbols = false;
    /**
     * Set when the normalized suffix held a parenthesis. bracketDegrees is tested only when no
     * parenthesis was found, so at most one of the two is true per load.
     */
    private boolean parenthesesDegrees = false;
    private boolean bracketDegrees = false;
    private boolean stackDegrees = false;
    /**
     * Cleared when lookupName is in suffixNoDegreeSet. Degrees are then still written, but each
     * one gets print-object="no" and no display text.
     */
    private boolean printDegrees = true;
    /**
     * Set for suffixes in suffixPlusMinusSet. loadXml then marks altered degrees with plus-minus
     * and builds '+' and '-' instead of '#' and 'b' when it searches lookupName.
     */
    private boolean plusMinus = false;
    /**
     * Set for suffixes in suffixMajorSymbolDegreesSet. Each non-subtract degree value then gets
     * symbol="major", and its degree-type text is emptied.
     */
    private boolean majorSymbolDegrees = false;
    /**
     * True once a ChordPlayback record was loaded for the chord, even when its values matched no
     * valMap entry. In that case name is empty.
     */
    private boolean loadedFromPlayback = false;
    private boolean useFont = false;
    private final Pdk fx;
    private final Version version;
    /**
     * Maps playback value arrays to harmony names. It relies on HarmArray's content-based equals
     * and hashCode, so an array built at runtime finds the entry built in the static block. A
     * later put with an equal key replaces the earlier name.
     */
    private static final Map<HarmArray, String> valMap = new HashMap<>();
    /**
     * Maps normalized suffix text, as produced by checkSuffixName, to harmony names. It is filled
     * and then locked once, in the static initializer.
     */
    private static final StringStringHashMap suffixMap = new StringStringHashMap();
    /**
     * Used by computeSuffixString when a kind element has neither use-symbols nor a non-empty text
     * attribute. For example, a kind of "minor-seventh" exports as "m7", and "major" exports as an
     * empty string.
     */
    private static final Map<String, String> defaultKindText = Map.ofEntries(
        entry("major", ""), entry("minor", "m"), entry("augmented", "aug"), entry("diminished", "dim"),
        entry("dominant", "7"), entry("major-seventh", "maj7"), entry("minor-seventh", "m7"),
        entry("augmented-seventh", "aug7"), entry("diminished-seventh", "dim7"),
        entry("half-diminished", "ø"), entry("major-minor", "min(maj7)"),
        entry("major-sixth", "6"), entry("minor-sixth", "m6"), entry("dominant-ninth", "9"), entry("major-ninth", "maj9"), entry("minor-ninth", "m9"),
        entry("dominant-11th", "11"), entry("major-11th", "maj11"), entry("minor-11th", "m11"),
        entry("dominant-13th", "13"), entry("major-13th", "maj13"), entry("minor-13th", "m13"),
        entry("suspended-second", "sus2"), entry("suspended-fourth", "sus4"), entry("pedal", "ped"),
        entry("power", "5"), entry("none", "N.C."), entry("Neapolitan", "N"), entry("Italian", "It"),
        entry("French", "Fr"), entry("German", "Ge"), entry("Tristan", "Tristan") );

    /**
     *    Kind text used for a kind element whose use-symbols attribute is "yes".
     */
    private static final Map<String, String> defaultKindSymbols = Map.ofEntries(
        entry("major", "^"), entry("minor", "-"), entry("augmented", "+"), entry("diminished", "°"),
        entry("dominant", "7"), entry("major-seventh", "^7"), entry("minor-seventh", "-7"),
        entry("augmented-seventh", "+7"), entry("diminished-seventh", "°7"),
        entry("half-diminished", "ø"), entry("major-minor", "-"),
        entry("major-sixth", "^6"), entry("minor-sixth", "-6"), entry("dominant-ninth", "9"), entry("major-ninth", "^9"), entry("minor-ninth", "-9"),
        entry("dominant-11th", "11"), entry("major-11th", "^11"), entry("minor-11th", "-11"),
        entry("dominant-13th", "13"), entry("major-13th", "^13"), entry("minor-13th", "-13"),
        entry("suspended-second", "sus2"), entry("suspended-fourth", "sus4"), entry("pedal", "ped"),
        entry("power", "5"), entry("none", "N.C."), entry("Neapolitan", "N"), entry("Italian", "It"),
        entry("French", "Fr"), entry("German", "Ge"), entry("Tristan", "Tristan") );

    /**
     *    Suffix values whose degree values should not be printed.
     */
    private static final Set<String> suffixNoDegreeSet = Set.of(
        "4", "2", "-4", "-2",
        "69", "6/9", "96", "^69", "^96", "-69", "-6/9", "-96",
        "7/6", "^7/6",
        "2sus", "2sus6", "2no3", "2no3rd", "7sus", "sus7", "alt", "7alt", "alt7", "10",
        "7sus4", "7sus4-3", "^7sus4", "-7sus", "-7sus4",
        "6sus2", "7sus2", "^7sus2", "sus2sus4", "9sus", "sus9", "9sus4", "^9sus", "^9sus4",
        "11sus", "11sus4", "13sus", "713sus", "913sus", "sus13", "13sus4",
        "6sus", "6sus4", "69sus", "69sus4", "96sus", "96sus4",
        "2add4", "24", "2add6", "26", "2+", "5+7", "+9", "9+");

    /**
     *    Suffix values that should have a plus or minus sign preceding the degree value
     */
    private static final Set<String> suffixPlusMinusSet = Set.of(
        "sus+7", "^+4", "^+4+5", "^+5+4", "7+4", "^7+4", "^7+11", "7+5", "7+9", "7sus+9", "7+9sus", "7+9b13",
        "^7+5", "9+5", "7-5", "7-9", "7-13", "-7-5");

    /**
     *    Suffix values whose degrees use the major symbol
     */
    private static final Set<String> suffixMajorSymbolDegreesSet = Set.of(
        "^^7", "+^7", "7^7", "°^7", "°7^7", "7°^7", "+7^7", "7+^7", "-13^7");

    /**
     *    Root names used by Scandinavian and German chord styles, such as H, Cis and Es.
     */
    private static final Set<String> styleScandinavian = Set.of("H");
    /**
     * Membership is exact and case-sensitive: isGermanStyle("Fis") is true but "fis" is false.
     */
    private static final Set<String> styleGerman = Set.of(
        "Ces", "Cis", "Des", "Dis", "Es", "Eis", "Fes", "Fis", "Ges", "Gis", "As", "Ais");

    /**
     *    Solfeggio syllables used as chord roots.
     */
    private static final Set<String> styleSolfeggio = Set.of(
        "Do", "Di", "Re", "Ri", "Ra", "Mi", "Me", "Fa", "Fi", "So", "Si", "Se", "La", "Li", "Le", "Ti", "Te");

    /**
     *    Roman numerals used as chord roots, in upper and lower case.
     */
    private static final Set<String> styleRoman = Set.of(
        "I", "II", "III", "IV", "V", "VI", "VII",
        "i", "ii", "iii", "iv", "v", "vi", "vii");

    /**
     * These static settings are shared by every Harmony and by the static export methods.
     * setLayout and setChordFont keep chordFontMatchesWordFont in step with them.
     */
    private static Layout layout = null;
    private static DefaultFontPrefs chordFont = null;
    /**
     * Starts false, and the setters set it true whenever either layout or chordFont is null.
     * addXmlFont emits font attributes only while it is false, and at that point it dereferences
     * layout. One of the setters must therefore run before any XML is written.
     */
    private static boolean chordFontMatchesWordFont = false;
    /**
     * Controls the halign attribute on kind elements that are not stacked: 2 writes "center", 0
     * writes "left", and any other value writes nothing. The default is 2.
     */
    private static short chordHAlign = 2;

    /**
     * An immutable wrapper around an int array, used as the valMap key. Its fixed-arity
     * constructors let the static block write each chord as a plain list of numbers.
     */
    private static final class HarmArray {
        private final int[] values;

        /**
         *    Constructor taking a short array
         * @param shortValues the input short array
         */
        HarmArray(short[] shortValues) {
            // Widens each short value to an int, so playback arrays compare equal to the int
            // arrays built in the static block.
            values = new int[shortValues.length];
            for (int i=0; i<shortValues.length; i++) {
                values[i] = shortValues[i];
            }
        }

        /**
         *    Constructor for one value
         */
        HarmArray(int value1) {
            values = new int[1];
            values[0] = value1;
        }

        /**
         *    Constructor for two values
         */
        HarmArray(int value1, int value2) {
            values = new int[2];
            values[0] = value1;
            values[1] = value2;
        }

        /**
         *    Constructor for three values
         */
        HarmArray(int value1, int value2, int value3) {
            values = new int[3];
            values[0] = value1;
            values[1] = value2;
            values[2] = value3;
        }

        /**
         *    Constructor for four values
         */
        HarmArray(int value1, int value2, int value3, int value4) {
            values = new int[4];
            values[0] = value1;
            values[1] = value2;
            values[2] = value3;
            values[3] = value4;
        }

        /**
         *    Constructor for five values
         */
        HarmArray(int value1, int value2, int value3, int value4, int value5) {
            values = new int[5];
            values[0] = value1;
            values[1] = value2;
            values[2] = value3;
            values[3] = value4;
            values[4] = value5;
        }

        /**
         *    Constructor for six values
         */
        HarmArray(int value1, int value2, int value3, int value4, int value5, int value6) {
            values = new int[6];
            values[0] = value1;
            values[1] = value2;
            values[2] = value3;
            values[3] = value4;
            values[4] = value5;
            values[5] = value6;
        }

        /**
         *    Constructor for seven values
         */
        HarmArray(int value1, int value2, int value3, int value4, int value5, int value6, int value7) {
            values = new int[7];
            values[0] = value1;
            values[1] = value2;
            values[2] = value3;
            values[3] = value4;
            values[4] = value5;
            values[5] = value6;
            values[6] = value7;
        }

        /**
         *    Constructor for eight values
         */
        HarmArray(int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8) {
            values = new int[8];
            values[0] = value1;
            values[1] = value2;
            values[2] = value3;
            values[3] = value4;
            values[4] = value5;
            values[5] = value6;
            values[6] = value7;
            values[7] = value8;
        }

        /**
         * Two HarmArrays are equal when their arrays have the same length and the same elements in
         * order. The getClass check rejects subclasses and other types.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            HarmArray harmArray = (HarmArray) o;
            if (!Arrays.equals(values, harmArray.values)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is seeded with the length and then folds in each element at a factor of 31,
            // so it agrees with equals. For (-8, -5): start at 2, then 31*2-8 = 54, then 31*54-5 =
            // 1669.
            int result = values.length;
            for(int value : values) {
                result = 31 * result + Integer.hashCode(value);
            }
            return result;
        }

        int[] getValues() {
            // Returns a copy, so callers cannot change a key that is stored inside valMap.
            int[] result = new int[this.values.length];
            System.arraycopy(this.values, 0, result, 0, this.values.length);
            return result;
        }
    }

    /**
     * Constructs an empty Harmony object.
     * @param fx the PDK
     * @param version the Finale version
     */
    Harmony(Pdk fx, Version version) {
        // fx and version are passed on to every ChordSuffix and ChordPlayback this instance
        // creates.
        this.fx = fx;
        this.version = version;
    }

    /**
     * Returns the Harmony name.
     * @return the name
     */
    String getName() {
        return name;
    }

    /**
     * Returns the Harmony suffix name.
     * @return the suffix name
     */
    String getSuffixName() {
        return suffixName;
    }

    /**
     *    Get a copy of the Harmony's int[] values array.
     */
    int[] getValues() {
        // Returns a fresh copy of the stored values. It fails if no load has set values yet.
        return values.getValues();
    }

    /**
     * Returns whether the Harmony is loaded from playback.
     * @return true if loaded from playback, false if not
     */
    boolean isLoadedFromPlayback() {
        return loadedFromPlayback;
    }

    static Layout getLayout() {
        return layout;
    }

    static void setLayout(Layout layout) {
        // Both setters apply the same rule, so they may be called in either order. The flag ends
        // up false only when both values are non-null and their fonts differ.
        Harmony.layout = layout;
        if(layout != null && chordFont != null) {
            chordFontMatchesWordFont = chordFont.fontMatches(layout.getWordFont());
        } else {
            chordFontMatchesWordFont = true;
        }
    }

    static DefaultFontPrefs getChordFont() {
        return chordFont;
    }

    static void setChordFont(DefaultFontPrefs chordFont) {
        // Recomputes chordFontMatchesWordFont against the current layout, so replacing the chord
        // font later still updates addXmlFont's choice.
        Harmony.chordFont = chordFont;
        if(layout != null && chordFont != null) {
            chordFontMatchesWordFont = chordFont.fontMatches(layout.getWordFont());
        } else {
            chordFontMatchesWordFont = true;
        }
    }

    static short getChordHAlign() {
        return chordHAlign;
    }

    static void setChordHAlign(short chordHAlign) {
        Harmony.chordHAlign = chordHAlign;
    }

    static boolean isGermanStyle(String pitchText) {
        // Exact, case-sensitive lookup against styleGerman.
        return styleGerman.contains(pitchText);
    }

    static boolean isRomanStyle(String pitchText) {
        // Upper- and lower-case numerals both match, for example "IV" and "iv". Mixed case such as
        // "Iv" does not.
        return styleRoman.contains(pitchText);
    }

    static boolean isScandinavianStyle(String pitchText) {
        // Only the exact string "H" matches.
        return styleScandinavian.contains(pitchText);
    }

    static boolean isSolfeggioStyle(String pitchText) {
        // Matches only the two-letter syllables with an upper-case first letter, as they are
        // listed.
        return styleSolfeggio.contains(pitchText);
    }

    /**
     * Clears the parse flags and text fields but leaves values and lookupName as they are. This is
     * why a failed playback load keeps the previous values.
     */
    private void reset() {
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

    private final static Pattern parenPattern = Pattern.compile("[\\(\\)]");
    private final static Pattern bracketPattern = Pattern.compile("[\\[\\]]");
    private final static Pattern whitespacePattern = Pattern.compile("\\s");
    /**
     * Checked before majorPattern, so "madd9" and "maug" are not read as a major "ma" prefix. The
     * m is later rewritten as minor instead, for example "madd9" becomes "-add9".
     */
    private final static Pattern notMajorPattern = Pattern.compile("\\A(madd|maug)");
    /**
     * The alternatives run from longest to shortest, so "major7" consumes "major" rather than
     * "ma". Capital "M" only matches when checkSuffixName has kept the original case.
     */
    private final static Pattern majorPattern = Pattern.compile("\\A(major|maj|ma|mj|M)");
    private final static Pattern minorPattern = Pattern.compile("\\A(minor|min|mi|m)");
    private final static Pattern augPattern = Pattern.compile("\\Aaug");
    private final static Pattern dimPattern = Pattern.compile("\\Adim");
    /**
     * Captures the extension before "sus", such as 7 in "7sus4". loadXml uses that number as the
     * highest degree to hide.
     */
    private final static Pattern susPattern = Pattern.compile("\\A(7|9|11|13)sus(2|4)?");
    /**
     * Matches a parenthesized group followed only by a one- or two-digit number, for example
     * "(9)7".
     */
    private final static Pattern kindAfterDegreesPattern = Pattern.compile("\\A(\\([^\\)]+\\))(\\d{1,2})\\z");
    private final static Pattern susAfterDegreesPattern = Pattern.compile("\\A(\\^?\\d{1,2})(\\([^\\)]+\\))sus\\z");
    /**
     * Matches a '+' anywhere, or a '-', '^', '°' or 'ø' as the first character.
     */
    private final static Pattern symbolPattern = Pattern.compile("[\\+]|\\A[\\-\\^°ø]");

    /**
     * Tweak the variable suffixName, and if successful, save the tweaked version into variable kindText.
     * @return the check suffix name
     */
    private String checkSuffixName() {
        // Any exception here is wrapped in DoletRuntimeException, together with the method name.
        try {
            String newName = suffixName;
            Matcher matcher = whitespacePattern.matcher(newName);
            // Whitespace is removed first, so "ma 7" and "ma7" normalize to the same key.
            newName = matcher.replaceAll("");
            // noWhitespaceName keeps the typed case and spelling. The kindText extraction below
            // reads from it, so the kind text shows what the user typed rather than the normalized
            // symbols.
            String noWhitespaceName = newName; // no white space tweaks, no other changes
            int initialNewNameLength = newName.length();
            // Missing characters read as 0. Character.charCount(0) is 1, so the offsets still
            // advance, and the length checks keep codePointAt inside the string.
            int firstChar = initialNewNameLength > 0 ? newName.codePointAt(0) : 0;
            int offset = Character.charCount(firstChar);
            int secondChar = initialNewNameLength > offset ? newName.codePointAt(offset) : 0;
            offset += Character.charCount(secondChar);
            int thirdChar = initialNewNameLength > offset ? newName.codePointAt(offset) : 0;

            // Case is kept only when an 'M' is present without the a/i/j patterns below, as in
            // "M7". That lets majorPattern's capital-M branch turn it into "^7" while "m7" becomes
            // "-7". For "mMa7", the second and third characters are M and a, so it is lowercased
            // to "mma7" and later read as "-ma7".
            if (firstChar == 'M' || secondChar == 'M') {
                if (firstChar == 'M' && (secondChar == 'a' || secondChar == 'A' || secondChar == 'i' || secondChar == 'I' || secondChar == 'j' || secondChar == 'J')) {
                    newName = newName.toLowerCase();    // turn Ma, Mi, Mj into ma, mi, mj
                } else if (secondChar == 'M' && (thirdChar == 'a' || thirdChar == 'A' || thirdChar == 'i' || thirdChar == 'I')) {
                    newName = newName.toLowerCase();    // turn mMa or mMi into mma, mmi
                } else if (secondChar == 'j' || secondChar == 'J') {
                    newName = newName.toLowerCase();
                }
            } else {
                newName = newName.toLowerCase();
            }

            // This tests the first character before lowercasing, so only a lower-case leading 'o'
            // becomes '°'. For example, "o7" turns into "°7" and maps to diminished-seventh.
            if(firstChar == 'o')
                newName = newName.replaceFirst("o","°");  // switch a leading o to the degree symbol

            // Computed before the prefixes are rewritten. Typed "maj7" becomes "^7" but keeps
            // useSymbols false, while typed "^7" sets it true.
            matcher = symbolPattern.matcher(newName);
            useSymbols = matcher.find();
            // A lone "^" has no suffixMap entry of its own here. It is treated as "^7", and the
            // bare triangle is remembered so loadXml can write empty kind text.
            if (useSymbols && newName.equals("^")) {    // treat a bare triangle as ^7
                newName = "^7";
                bareTriangle = true;
            }
            int degreeStart = -1;

            // Only the first matching prefix is replaced, and only once. For example, "mmaj7"
            // becomes "-maj7" rather than "-^7", which is why both spellings appear as suffixMap
            // keys.
            boolean majorFound = false;
            matcher = notMajorPattern.matcher(newName);    // "madd" and "maug" are not major
            if (!matcher.find()) {                      // but for all the other m-starting values ("m", "ma")...
                matcher = majorPattern.matcher(newName); // look for M-alike strings for major chords
                majorFound = matcher.find();
            }
            if (majorFound) {
                newName = matcher.replaceFirst("^");
            } else {
                // Reached only when no major prefix matched. For example, "min7" becomes "-7" and
                // "mi9" becomes "-9". Because the check runs after the major test, "mixolydian" is
                // rewritten to "-xolydian".
                matcher = minorPattern.matcher(newName);  //   and look for m-alike strings for minor chords
                if (matcher.find()) {
                    newName = matcher.replaceFirst("-");
                } else {
                    // "aug" becomes '+' only when neither a major nor a minor prefix matched. For
                    // example, "aug7" becomes "+7" and maps to augmented-seventh.
                    matcher = augPattern.matcher(newName); // and look for "aug" for augmented chords
                    if (matcher.find()) {
                        newName = matcher.replaceFirst("+");
                    } else {
                        matcher = dimPattern.matcher(newName); // and look for "dim" for diminished chords
                        if (matcher.find())
                            newName = matcher.replaceFirst("°");
                    }
                }
            }

            boolean newNameSwapped = false;
            String swappedName = "";
            matcher = kindAfterDegreesPattern.matcher(newName); // example: "(9)7" returns matcher groups "(9)" and "7"
            if (matcher.matches()) {
                newName = matcher.group(2) + matcher.group(1); // reverse the two parts: "7(9)"
                // The swapped text is kept so the kindText search below uses the reordered form.
                // Otherwise the parenthesis position would come from the original order.
                newNameSwapped = true;
                swappedName = newName;
            } else {                                        // example "7(9)sus" returns matcher groups "7" and "(9)"
                matcher = susAfterDegreesPattern.matcher(newName);
                if (matcher.matches()) {
                    newName = matcher.group(1) + "sus" + matcher.group(2); // reorder the parts: "7sus(9)"
                    newNameSwapped = true;
                    swappedName = newName;
                }
            }

            // This replacement runs after the symbol and prefix checks, so a leading en-dash
            // neither sets useSymbols nor counts as a minor prefix.
            newName = newName.replace('–', '-');        // convert en-dashes into hyphens

            // degreeStart is the index of the first parenthesis before all parentheses are
            // removed. For example, "7(b9)" gives degreeStart 1 and a newName of "7b9".
            matcher = parenPattern.matcher(newName);
            parenthesesDegrees = matcher.find();
            if (parenthesesDegrees) {
                degreeStart = matcher.start();
                newName = matcher.replaceAll("");
            } else {
                matcher = bracketPattern.matcher(newName);
                bracketDegrees = matcher.find();
                if (bracketDegrees) {
                    degreeStart = matcher.start();
                    newName = matcher.replaceAll("");
                }
            }

            // If the removal leaves nothing at or after degreeStart, no kindText is taken. For
            // example, "7()" gives degreeStart 1 but a newName of just "7".
            if (degreeStart >= 0 && degreeStart < newName.length()) {   // if any parentheses or brackets found
                // The position is found again in the un-normalized text. For example, "maj7(9)"
                // gives kindText "maj7" while the lookup key becomes "^79"
                // (major-seventh-degrees-add-9-0).
                String kindTextSearch = newNameSwapped ? swappedName : noWhitespaceName;
                degreeStart = -1;
                int symbolStart = -1;
                matcher = parenPattern.matcher(kindTextSearch);
                boolean textParenthesesDegrees = matcher.find();
                if (textParenthesesDegrees) {
                    degreeStart = matcher.start();
                } else {
                    matcher = bracketPattern.matcher(kindTextSearch);
                    boolean textBracketDegrees = matcher.find();
                    if (textBracketDegrees)
                        degreeStart = matcher.start();
                }
                if (useSymbols) {
                    matcher = symbolPattern.matcher(kindTextSearch);    // now considering symbols like ^ or °
                    boolean textSymbolDegrees = matcher.find();
                    if (textSymbolDegrees) {
                        symbolStart = matcher.start();
                    }
                }
                // Kind text is taken only when no symbol comes before the bracket. For "^7(#11)"
                // the '^' at 0 precedes the bracket at 2, so no kindText is set and symbols stay
                // on. For "7(+5)" the '+' at 2 follows the bracket at 1, so kindText becomes "7"
                // and useSymbols is cleared.
                if (degreeStart >= 0 && (!useSymbols || symbolStart > degreeStart)) {  // but if kind text symbol is later, no substitution
                    kindText = kindTextSearch.substring(0, degreeStart);
                    if (symbolStart > degreeStart) {
                        useSymbols = false;
                    }
                }
            }

            // The result is the lookup key, with whitespace removed, case adjusted, prefixes
            // rewritten and brackets stripped.
            return newName;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony checkSuffixName");
        }
    }

    /**
     * Load the harmony name from the text suffix name and add degrees (if any).
     * @return true if successful, otherwise false
     */
    private boolean loadFromSuffixName() {
        try {
            // lookupName is stored as well as used, because loadXml later searches it for degree
            // spellings and sus patterns.
            lookupName = checkSuffixName();
            if (!lookupName.isEmpty())
                name = suffixMap.get(lookupName);
            // An empty name means the suffix is not in the table. loadFromFinale then tries
            // playback, while the other callers return false.
            if (name.isEmpty())
                return false;
            // All three sets are keyed on the normalized lookupName, not on the raw suffix.
            if (suffixNoDegreeSet.contains(lookupName))
                printDegrees= false;
            if (suffixPlusMinusSet.contains(lookupName))
                plusMinus = true;
            if (suffixMajorSymbolDegreesSet.contains(lookupName))
                majorSymbolDegrees = true;
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadFromSuffixOrPlayback");
        }
    }

    /**
     * Load the harmony name and values from a ChordPlayback.
     * If that fails, clear the name but don't clear the values.
     * @param cmper the chord suffix component number
     * @return true if successful, otherwise false
     */
    private boolean loadFromPlayback(short cmper) {
        try {
            // reset wipes suffixName, so it is saved here and restored after both the success and
            // failure paths. loadXml and loadUnknownXml can then still show the original suffix
            // text.
            String oldSuffixName = suffixName;
            this.reset();
            ChordPlayback playback = new ChordPlayback(fx);
            boolean playbackOK = playback.load(cmper, (short) 0);
            if (playbackOK) {
                // The overload below calls reset again, which is why suffixName is restored after
                // it returns rather than before.
                boolean loadOK = loadFromPlayback(playback);
                suffixName = oldSuffixName;
                // Set whenever the playback record loaded, even if loadOK is false because the
                // values matched no valMap entry.
                loadedFromPlayback = true;
                return loadOK;
            }
            suffixName = oldSuffixName;
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadFromPlayback");
        }
    }

    /**
     * Load the harmony name and values from a ChordPlayback.
     * If that fails, clear the name but don't clear the values.
     * @param playback the chord playback
     * @return true if successful, otherwise false
     */
    private boolean loadFromPlayback(ChordPlayback playback) {
        try {
            this.reset();
            // When the playback holds no values, the method returns false and values is left as it
            // was.
            short[] playbackVals = playback.getAll(playback.getCmper());
            if (playbackVals.length <= 0)
                return false;
            values = new HarmArray(playbackVals);
            // For example, playback values (-12, -8, -5, -2) find "dominant". A miss turns name
            // into "" so that later isEmpty checks work, and the unmatched values are kept.
            name = valMap.get(values);
            if (name != null)
                return true;
            name = "";
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadFromFinalePlayback");
        }
    }

    /**
     * Load the harmony as no chord.
     */
    private void loadNoChord() {
        // Does not touch values. loadXml then writes kind "none" with the text "N.C.".
        this.reset();
        name = "none";
        kindText = "N.C.";
    }

    /**
     * Load the harmony as the default major or minor chord.
     * @param lowercase true for lowercase root, false for uppercase root
     */
    private void loadDefaultMajorMinor(boolean lowercase) {
        // Does not call reset; every caller resets first. Both arrays are valMap keys, so name is
        // always "minor" or "major" here.
        try {
            if (lowercase) {  // minor chord
                values = new HarmArray(-12, -9, -5);
            } else {        // major chord
                values = new HarmArray(-12, -8, -5);
            }
            name = valMap.get(values);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadDefaultMajorMinor");
        }
    }

    /**
     * Returns whether the value string should not be printed for a given degree.
     * @param susStartDegree the degree of the sus
     * @param value the degree value string to be printed
     * @return true if should not be printed, otherwise false
     */
    private boolean doNotPrintSus(int susStartDegree, String value) {
        try {
            boolean doNotPrint = false;
            // Fall-through is intended: starting at the sus degree, every lower extension among
            // 13, 11, 9 and 7 is also tested. With susStartDegree 9, the values "9" and "7" return
            // true while "11" and "13" return false. Any other start degree returns false.
            switch (susStartDegree) {
                case 13:
                    doNotPrint = value.equals("13");
                case 11:
                    if (!doNotPrint)
                        doNotPrint = value.equals("11");
                case 9:
                    if (!doNotPrint)
                        doNotPrint = value.equals("9");
                case 7:
                    if (!doNotPrint)
                        doNotPrint = value.equals("7");
            }
            return doNotPrint;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony doNotPrintSus");
        }
    }

    /**
     * Load the harmony from the chord suffix name; if that fails,
     * load the harmony name and values from the ChordPlayback.
     * @param chordSuffix the chord suffix
     * @return true if successful, otherwise false
     */
    boolean loadFromFinale(ChordSuffix chordSuffix) {
        try {
            this.reset();
            // Tries the suffix text first. If it is not in suffixMap, playback is tried through
            // the suffix's cmper, which resets the flags the failed attempt may have set but keeps
            // suffixName.
            suffixName = chordSuffix.getAllInciString();
            boolean loadedOK = this.loadFromSuffixName();
            if (!loadedOK) {
                loadedOK = this.loadFromPlayback(chordSuffix.getCmper());
            }
            return loadedOK;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadFromFinaleSuffix");
        }
    }

    /**
     * Load the harmony name and values from a ChordPlayback.
     * @param cmper the chord suffix component number
     * @return true if successful, otherwise false
     */
    boolean loadFromFinalePlayback(short cmper) {
        // Unlike loadFromFinale, this goes straight to playback without trying the suffix text.
        return this.loadFromPlayback(cmper);
    }

    /**
     * Load the harmony from a suffix in the ChordDef object.
     * @param chord the finale chord definition
     * @return true if successful, otherwise false
     */
    boolean loadFromFinaleSuffix(ChordDef chord) {
        // A no-chord definition always succeeds and never reads its suffix.
        if (chord.isNoChord()) {
            this.loadNoChord();
            return true;
        } else {
            return this.loadFromFinaleSuffix(chord.getSuffix(), chord.isLowercaseRoot(), chord.isShowSuffix());
        }
    }

    /**
     * Load the harmony from a suffix in the ChordSuffix object.
     * @param cmper the chord suffix component number
     * @param lowercase true for a lowercase root, false for an uppercase root
     * @param isShowSuffix true if the suffix should be shown, false if not
     * @return true if successful, otherwise false
     */
    private boolean loadFromFinaleSuffix(short cmper, boolean lowercase, boolean isShowSuffix) {
        try {
            this.reset();
            boolean suffixFound = false;
            ChordSuffix chordSuffix = new ChordSuffix(fx, version);
            // The suffix is read only when it is shown and its cmper is positive. A hidden or
            // missing suffix, or one with empty text, falls through to the default triad chosen by
            // root case and returns true. Non-empty text that is not in the table returns false,
            // with no playback fallback on this path.
            if (isShowSuffix && cmper > 0)
                suffixFound = chordSuffix.load(cmper, (short) 0);
            if (suffixFound) {
                suffixName = chordSuffix.getAllInciString(cmper);
                if (!suffixName.isEmpty())
                    return this.loadFromSuffixName();
            }
            loadDefaultMajorMinor(lowercase);
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadFromFinaleCmper");
        }
    }

    /**
     * Parse the stacked suffix to create a harmony.
     * If the suffix cannot be parsed, load according to whether it has a lowercase root.
     * @param stackedSuffixName the suffix for the stacked chord
     * @param lowercaseRoot true if the root of the chord is lowercase
     * @return true (if no exception) unless suffixName has length > 0 and can't be parsed
     */
    boolean loadFromStackedChordWorkaround(String stackedSuffixName, boolean lowercaseRoot) {
        try {
            this.reset();
            suffixName = stackedSuffixName;
            boolean loadedOK = false;   // until proven true
            // An empty stacked suffix means a plain triad, chosen by the root's case. Any other
            // text must parse through suffixMap, or the method returns false.
            if (suffixName.isEmpty()) {
                loadDefaultMajorMinor(lowercaseRoot);
                loadedOK = true;
            } else {
                loadedOK = this.loadFromSuffixName();
            }
            return loadedOK;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadFromStackedChordWorkaround");
        }
    }

    static void addXmlFont(Element xmlHarmony) {
        // Writes font attributes only when the chord font differs from the layout's word font. The
        // attributes are scaled by the page and system factor.
        if (!chordFontMatchesWordFont) {
            double scaling = Position.getPageAndSystemScalingFactor();
            layout.getWordFont().addFontAttributes(xmlHarmony, scaling, chordFont);
        }
    }

    /**
     * Create an XML harmony from unknown harmony.
     * Shows the raw suffix text as the kind text.
     * @param xmlHarmony the XML harmony
     */
    void loadUnknownXml(Element xmlHarmony) {
        try {
            // Overwrites name with "none", so a later loadXml on this instance would also treat
            // the chord as "none".
            name = "none";            // add a "none" "kind" value
            kindText = suffixName;
            Document doc = xmlHarmony.getOwnerDocument();
            Element xmlKind = DomTools.createTextElement(doc, "kind", name);

            // The same halign rule as in loadXml: 2 writes center, 0 writes left, anything else
            // writes no attribute.
            if (chordHAlign == 2)
                xmlKind.setAttribute("halign", "center");
            else if (chordHAlign == 0)
                xmlKind.setAttribute("halign", "left");

            // With an empty suffix the kind element gets no text attribute at all.
            if (!kindText.isEmpty())
                DomTools.setTextAttribute(xmlKind, "text", kindText, false);
            xmlHarmony.appendChild(xmlKind);
            addXmlFont(xmlHarmony);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadUnknownXml");
        }
    }

    /**
     * Create an XML harmony stacked on a chord which has its own XML.
     * @param xmlHarmony the XML harmony
     * @param stackRootStep the root of the stacked chord
     * @param stackRootAlter the root alteration of the stacked chord
     */
    void loadStackedXml(Element xmlHarmony, String stackRootStep, int stackRootAlter) {
        try {
            Document doc = xmlHarmony.getOwnerDocument();
            // root-alter is written only when it is non-zero. The root is appended before loadXml
            // adds the kind and degrees, so the elements appear in root, kind, degree order.
            Element root = doc.createElement("root");
            Element rootStep = DomTools.createTextElement(doc, "root-step", stackRootStep);
            root.appendChild(rootStep);
            if (stackRootAlter != 0) {
                Element rootAlter = DomTools.createTextElement(doc, "root-alter", stackRootAlter);
                root.appendChild(rootAlter);
            }
            xmlHarmony.appendChild(root);
            this.loadXml(xmlHarmony, true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony loadStackedXml");
        }
    }

    /**
     * Create an XML harmony from parsed chord symbol.
     * @param xmlHarmony the XML harmony
     * @param stackedChord true if the harmony is stacked on another chord
     */
    void loadXml(Element xmlHarmony, boolean stackedChord) {
        try {
            // With no name there is nothing to describe, so only font attributes are written and
            // no kind element is added.
            if (name.isEmpty()) {
                addXmlFont(xmlHarmony);
                return;
            }
            // "(9)" with no kind should be major-degrees-add-9-0
            if (parenthesesDegrees && suffixName.equals("(9)"))
                name = "major-degrees-add-9-0";

            // For "dominant-degrees-add-9--1", degStart is 8 and the kind is "dominant". A name
            // that begins with "-degrees-" has no kind at all, so only font attributes are
            // written.
            int degStart = name.indexOf("-degrees-");  // just look within the entire string
            Document doc = xmlHarmony.getOwnerDocument();
            String kind = "";
            if (degStart < 0) {
                kind = name;
            }
            else if (degStart > 0) {
                kind = name.substring(0, degStart);
            } 
            else {   // error situation!
                addXmlFont(xmlHarmony);
                return;
            }
            Element xmlKind = DomTools.createTextElement(doc, "kind", kind);
            // Stacked chords get arrangement="horizontal" on the harmony element instead of an
            // halign on the kind.
            if (!stackedChord) {
                if (chordHAlign == 2)
                    xmlKind.setAttribute("halign", "center");
                else if (chordHAlign == 0)
                    xmlKind.setAttribute("halign", "left");
            } else {
                xmlHarmony.setAttribute("arrangement", "horizontal");
            }
            // When brackets were typed but the name carries no degree list, nothing else can show
            // the brackets. The whole raw suffix is therefore used as kind text.
            if ((parenthesesDegrees || bracketDegrees) && degStart < 0) {
                kindText = suffixName;
            }
            // major-minor and "other" kinds get the raw suffix as text only when no symbols are
            // used and no printed degrees follow. "other" always turns symbols off.
            if (kind.equals("major-minor") || kind.equals("other")) {
                if (kind.equals("other"))
                    useSymbols = false;
                if (!useSymbols && (degStart < 0 || !printDegrees)) {   // no degree values for major-minor, other
                    if (!suffixName.isEmpty()) {                        // therefore must be in kind text
                        DomTools.setTextAttribute(xmlKind, "text", suffixName, true);
                    }
                }
            } else {
                if (useSymbols) {
                    // Dominant and suspended kinds never carry use-symbols, even if a '+' or a
                    // leading symbol was typed.
                    if (kind.startsWith("dominant") || kind.startsWith("suspended")) {
                        useSymbols = false; // dominant and suspended kinds never use symbols
                    } else {
                        xmlKind.setAttribute("use-symbols", "yes");
                    }
                    // A lookupName starting with "ø7" gets the text "7" directly as an attribute,
                    // rather than through DomTools.setTextAttribute.
                    if (lookupName.startsWith("ø7")) {
                        xmlKind.setAttribute("text", "7");
                    }
                }
                if (!kindText.isEmpty()) {
                    // Typed kind text is tidied before use: "majortriad" becomes "major triad",
                    // "^7" becomes "maj7", and a lone "^" becomes "maj".
                    if (kindText.equals("majortriad")) {
                        kindText = "major triad";
                    } else if (kindText.startsWith("^")) {
                        if (kindText.length() > 1)
                            kindText = "maj" + kindText.substring(1);
                        else
                            kindText = "maj";
                    }
                    DomTools.setTextAttribute(xmlKind, "text", kindText, false);
                } else if ((degStart < 0 || !printDegrees) && !useSymbols) { // showing kind here because no degrees to follow
                    DomTools.setTextAttribute(xmlKind, "text", suffixName, true);
                } else if (bareTriangle) { // a bare triangle gets empty kind text
                    DomTools.setTextAttribute(xmlKind, "text", "", true);
                }
                // parentheses-degrees and bracket-degrees are written only when the name has
                // degrees for them to enclose.
                if (parenthesesDegrees && degStart >= 0) {
                    xmlKind.setAttribute("parentheses-degrees", "yes");
                } else if (bracketDegrees && degStart >= 0) {
                    xmlKind.setAttribute("bracket-degrees", "yes");
                }
            }
            int susStartDegree = 0;
            String susKind = "";
            if (printDegrees) {
                // A leading '^' or '-' is stripped before matching, so "^9sus" and "9sus" are read
                // the same way. susStart remembers the stripped character.
                String susLookup = lookupName;
                String susStart = "";
                if (susLookup.startsWith("^") || susLookup.startsWith("-")) {
                    susStart = susLookup.substring(0, 1);
                    susLookup = susLookup.substring(1);
                }
                Matcher matcher = susPattern.matcher(susLookup);
                // For lookupName "7sus9", the match is "7sus", so susStartDegree is 7. The text
                // "7sus" is written only if no prefix was stripped or symbols are in use, and only
                // if no text attribute exists yet.
                if (matcher.find()) {
                    String susGroupResult =  matcher.group(1);
                    try {
                        susStartDegree = Integer.parseInt(susGroupResult);
                    } catch (NumberFormatException e) {
                        susStartDegree = 0;
                    }
                    if (susStartDegree > 0) {
                        susKind = matcher.group(0);
                        if (!susKind.isEmpty() && (susStart.isEmpty() || useSymbols) && !xmlKind.hasAttribute("text"))
                            DomTools.setTextAttribute(xmlKind, "text", susKind, false);
                    }
                }
            } else {
                // "+9" and "9+" are in suffixNoDegreeSet and contain '+', so they reach this
                // branch. They show "9" as the kind text beside the symbol.
                if (useSymbols && !xmlKind.hasAttribute("text")) {
                    if (lookupName.equals("+9") || lookupName.equals("9+"))
                        xmlKind.setAttribute("text", "9");
                }
            }
            // The kind element must come before the degree elements, so it is appended now.
            xmlHarmony.appendChild(xmlKind);
            addXmlFont(xmlHarmony);
            if (degStart < 0) // no degrees so we're done
                return;

            // Each degree in the name reads type-value-alter; skip past "-degrees-"
            degStart = degStart + 9;
            boolean done = false;
            String type;
            String value;
            String alter;
            int numDegrees = 0;
            while (!done) {
                int hyphen = name.indexOf("-", degStart);
                type = name.substring(degStart, hyphen);
                int valStart = hyphen + 1;
                hyphen = name.indexOf("-", valStart);
                value = name.substring(valStart, hyphen);
                valStart = hyphen + 1;
                // The search starts one character past the alter's first character, so the minus
                // of a negative alter is not taken as a separator. For "add-9--1-add-11-1", the
                // first pass gives add, 9, -1; the second gives add, 11, 1 and finds no further
                // hyphen, so the loop ends. A name with fewer than three parts left makes
                // substring throw, and the exception is wrapped below.
                hyphen = name.indexOf("-", valStart + 1);   // skip a leading minus sign in the alter
                alter = "";
                if (hyphen < 0) {
                    alter = name.substring(valStart);
                    done = true;
                } else {
                    alter = name.substring(valStart, hyphen);
                    degStart = hyphen + 1;
                }

                numDegrees++;
                Element degree = doc.createElement("degree");
                // Hidden degrees are still written, so the chord's content is kept while nothing
                // is displayed.
                if (!printDegrees)
                    degree.setAttribute("print-object", "no");
                Element degreeValue = DomTools.createTextElement(doc, "degree-value", value);

                boolean doNotPrint = false;
                if (printDegrees) {
                    if (type.equals("subtract")) {
                        // A removed third or fifth shows "3rd" or "5th" when the raw suffix
                        // spelled it that way, as in "7no3rd".
                        if (value.equals("3") && suffixName.contains("3rd"))
                            degreeValue.setAttribute("text", "3rd");
                        else if (value.equals("5") && suffixName.contains("5th"))
                            degreeValue.setAttribute("text", "5th");
                    } else {
                        // For "^^7", named "major-degrees-add-7-1", the value gets symbol="major"
                        // and the plain text "7".
                        if (majorSymbolDegrees) {
                            degreeValue.setAttribute("symbol", "major");
                            degreeValue.setAttribute("text", value);
                        }
                        // Only unaltered added degrees are hidden under a sus. For "7sus9", named
                        // "suspended-fourth-degrees-add-7-0-add-9-0", the added 7 gets empty value
                        // and type text while the 9 still prints.
                        if (susStartDegree > 0 && type.equals("add") && alter.equals("0")) {
                            doNotPrint = doNotPrintSus(susStartDegree, value);
                            if(doNotPrint)
                                degreeValue.setAttribute("text", "");
                        }
                    }
                }
                degree.appendChild(degreeValue);

                Element degreeAlter = DomTools.createTextElement(doc, "degree-alter", alter);
                boolean thisPlusMinus = false;
                // Every altered degree gets plus-minus when the suffix is in the plus-minus set,
                // except a flat 13 that is not the first degree. For "7+9b13", the raised 9 gets
                // plus-minus="yes" and the flat 13 gets "no".
                if (printDegrees && !alter.equals("0") && plusMinus) {
                    if (alter.equals("-1") && value.equals("13") && numDegrees > 1) {
                        degreeAlter.setAttribute("plus-minus", "no");
                    } else {
                        degreeAlter.setAttribute("plus-minus", "yes");
                        thisPlusMinus = true;
                    }
                }
                // alterHow is the spelling searched for in lookupName: '+' or '-' with plus-minus,
                // otherwise '#' or 'b'. An alter of 0 gives an empty prefix.
                String alterHow = "";
                if (alter.equals("1"))
                    alterHow = thisPlusMinus ? "+" : "#";
                else if (alter.equals("-1"))
                    alterHow = thisPlusMinus ? "-" : "b";
                degree.appendChild(degreeAlter);

                Element degreeType = DomTools.createTextElement(doc, "degree-type", type);
                if (printDegrees) {
                    if (doNotPrint) {
                        degreeType.setAttribute("text", "");
                    } else if (majorSymbolDegrees) {
                        degreeType.setAttribute("text", "");
                    } else {
                        // take the degree-type text from what precedes this degree in the lookup name
                        String typeTextTarget = alterHow + value;
                        int typeIndex = lookupName.indexOf(typeTextTarget);
                        if (typeIndex > 0) {
                            String beforeThisAlter = lookupName.substring(0, typeIndex);
                            if (type.equals("subtract")) {
                                if (beforeThisAlter.endsWith("no"))
                                    degreeType.setAttribute("text", "no");
                                else if (beforeThisAlter.endsWith("omit"))
                                    degreeType.setAttribute("text", "omit");
                            } else if (type.equals("add")) {
                                if (beforeThisAlter.endsWith("add"))
                                    degreeType.setAttribute("text", "add");
                                else if (value.equals("9") && suffixName.equals("(9)"))
                                    degreeType.setAttribute("text", "");
                                else if (alter.equals("0") && done) {
                                    String testEnd = "+" + value;
                                    if (suffixName.endsWith(testEnd))
                                        degreeType.setAttribute("text", "+");
                                }
                            }
                        } else if (value.equals("7")) {   // special case for the seventh
                            if (type.equals("add")) {
                                int newTypeIndex = lookupName.indexOf("maj7");
                                if (newTypeIndex > 0) {
                                    String beforeThisAlter = lookupName.substring(0, newTypeIndex);
                                    if (beforeThisAlter.endsWith("add")) {
                                        degreeType.setAttribute("text", "add");
                                        if (!thisPlusMinus && !degreeValue.hasAttribute("text") && !degreeValue.hasAttribute("symbol"))
                                            degreeValue.setAttribute("text", "maj7");
                                    }
                                }
                            } else if (type.equals("alter") && numDegrees == 1 && done) {
                                int newTypeIndex = lookupName.indexOf(value);
                                if (newTypeIndex > 0) {
                                    if (!thisPlusMinus && !degreeValue.hasAttribute("text") && !degreeValue.hasAttribute("symbol"))
                                        degreeValue.setAttribute("text", "maj7");
                                }
                            }
                        }
                    }
                }
                // Each degree is written with its children in value, alter, type order and
                // appended after the kind element.
                degree.appendChild(degreeType);
                xmlHarmony.appendChild(degree);
            }

            return;
        } catch (Exception exc) {
            throw new DoletRuntimeException(exc, "Harmony loadXml");
        }
    }

    /**
     * Gets a suffix string from an XML harmony at a given level for use in creating a finale suffix.
     * @param element the harmony element
     * @param whichKind which stacked chord symbol for which to get a suffix string (1 for first, 2 for second, & so on)
     * @return the suffix string for the stacked chord symbol with the given nesting depth, or the empty string
     * if the element is null or if there is no stacked chord symbol of this nesting depth
     */
    static String computeSuffixString(Element element, int whichKind) {
        try {
            // A null element yields "". That also ends the recursion below, as does a missing root
            // or kind at the requested depth.
            if (element == null)
                return "";

            String rootMem = "";
            // Only stacked levels (whichKind 2 and up) add their own root. Just alter values of 1
            // and -1 are spelled, as '#' or 'b'; any other alter adds nothing.
            if (whichKind > 1) {
                Element root = DomTools.getNthChild(element, "root", whichKind);
                if (root == null)
                    return "";          // we can't recover if the root of an actual stacked chord symbol is missing ...

                Element rootStep = DomTools.getFirstChild(root, "root-step");
                Element rootAlter = DomTools.getFirstChild(root, "root-alter");
                if (rootStep == null)
                    return "";          // we can't recover if the root of an actual stacked chord symbol is missing ...
                rootMem = DomTools.getText(rootStep);
                if (rootAlter != null) {
                    int rootAlterValue = DomTools.getIntText(rootAlter);
                    if (rootAlterValue == 1)
                        rootMem = rootMem + "#";
                    else if (rootAlterValue == -1)
                        rootMem = rootMem + "b";
                }
            }

            String importKindText = "";
            Element kind = DomTools.getNthChild(element, "kind", whichKind);
            if (kind == null)
                return "";              // we can't recover if the kind of an actual stacked chord symbol is missing ...

            // use-symbols="yes" starts from the symbol table. For example, major-seventh gives
            // "^7", and an unknown kind gives "".
            if (kind.getAttribute("use-symbols").equals("yes")) {
                String k = DomTools.getText(kind);
                importKindText = defaultKindSymbols.getOrDefault(k, "");
            }
            boolean kindTextSetEmpty = false;
            // A non-empty text attribute keeps only the first character of a longer symbol and
            // then appends the text. For example, "^7" with text "9" gives "^9", and no symbol
            // with text "maj7" gives "maj7". An empty text keeps a bare '^'. It blocks the default
            // kind text only when nothing is left.
            if (kind.hasAttribute("text")) {
                String kindTextAttr = kind.getAttribute("text");
                if (!kindTextAttr.isEmpty()) {
                    if (importKindText.length() > 1)
                        importKindText = importKindText.substring(0, 1) + kindTextAttr;
                    else
                        importKindText = importKindText + kindTextAttr;
                } else {
                    if (importKindText.startsWith("^"))
                        importKindText = importKindText.substring(0, 1);
                    kindTextSetEmpty = importKindText.isEmpty();
                }
            }
            boolean usingDefaultKindText = false;
            // Falls back to the plain-text table, so a dominant kind exports as "7". It is not
            // used when an explicit empty text was given.
            if (importKindText.isEmpty() && !kindTextSetEmpty) {
                importKindText = defaultKindText.getOrDefault(DomTools.getText(kind), "");
                usingDefaultKindText = true;
            }
            List<Element> degreeList = new ArrayList<>();
            boolean checkForDegrees = true;
            boolean hasBass = false;
            // Walks the kind's following siblings, collecting degree elements until the next root
            // or function element. A bass element is noted but does not stop the walk, and other
            // tags are skipped.
            Element next = DomTools.nextElementSibling(kind);
            while (checkForDegrees) {
                if (next == null)
                    checkForDegrees = false;
                else {
                    String nextTag = next.getTagName();
                    switch (nextTag) {
                        case "degree":
                            degreeList.add(next);
                            break;
                        case "bass":
                            hasBass = true;
                            break;
                        case "root":
                        case "function":
                            checkForDegrees = false;
                            break;
                    }
                    next = DomTools.nextElementSibling(next);
                }
            }
            StringBuilder degreeTextBuilder = new StringBuilder();
            int len = degreeList.size();
            if (len > 0) {
                Degree[] degrees = new Degree[len];
                for (int i=0; i<len; i++) {
                    Element degreeElement = degreeList.get(i);
                    degrees[i] = new Degree(degreeElement);
                    // Degrees marked as not printed add nothing to the suffix text.
                    if (degrees[i].isPrintObject()) {
                        degreeTextBuilder.append(degrees[i].toSuffixString());
                    }
                }
            }
            String suffixText = rootMem + importKindText;
            String degreeText = degreeTextBuilder.toString();
            if (!degreeText.isEmpty()) {
                // Default text that holds a parenthesis is cut before it when degrees follow. For
                // example, the major-minor default "min(maj7)" becomes "min".
                if (usingDefaultKindText) {
                    int parenIndex = importKindText.indexOf('(');
                    if (parenIndex > 0)
                        importKindText = importKindText.substring(0, parenIndex);
                }
                // Degrees are wrapped according to the kind's parentheses-degrees or
                // bracket-degrees attribute, with parentheses taking precedence.
                if (kind.getAttribute("parentheses-degrees").equals("yes"))
                    suffixText = rootMem + importKindText + "(" + degreeText + ")";
                else if (kind.getAttribute("bracket-degrees").equals("yes"))
                    suffixText = rootMem + importKindText + "[" + degreeText + "]";
                else
                    suffixText = rootMem + importKindText + degreeText;
            }

            // A bass ends the stacked chain. Otherwise the next level's text is appended after a
            // slash. For example, a dominant followed by a stacked G with alter -1 and kind major
            // gives "7/Gb".
            if (!hasBass) {
                String stackedSuffixText = computeSuffixString(element, whichKind + 1); // get the next stacked chord symbol
                if (!stackedSuffixText.isEmpty())
                    suffixText += "/" + stackedSuffixText;
            }
            return suffixText;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony computeSuffixString");
        }
    }

    /**
     * Create a chord suffix from an XML harmony element.
     * @param fx the PDK object
     * @param element the harmony element
     * @param version the finale version
     * @return the chord suffix component number, or -1 on error
     */
    static short createSuffix(Pdk fx, Element element, Version version) {
        try {
            // Returns the cmper of the first entry created, or -1 when the string is empty or the
            // first creation fails. chordFont must already be set, because it is dereferenced
            // here.
            String suffixString = computeSuffixString(element, 1);
            int length = suffixString.length();
            short cmper = -1;
            ChordSuffix chordSuffix = new ChordSuffix(fx, version);

            MusicFont chordMusicFont = MusicFont.getFont(chordFont.getFontName());
            ChordFont chordChordFont = ChordFont.getFont(chordFont.getFontName());
            // A font counts as a music font only when MusicFont both returns it and reports
            // containing its name. Chord-font lookups are used only when it is not a music font.
            boolean isMusicFont = (chordMusicFont != null) && (MusicFont.contains(chordFont.getFontName()));
            boolean isSmuflMusicFont = isMusicFont && chordMusicFont.isSmufl();
            boolean isChordFont = (chordChordFont != null);
            short chordFontNumber = chordFont.getFont();
            boolean useJazzCord = false;
            // For a music-text font, the suffix switches to JazzCord whenever converting the music
            // text to plain text changes it.
            if (MusicTextFont.contains(chordFont.getFontName())) {
                String testSuffix = MusicText.convertMusicTextToText(suffixString, chordFont.getFontName());
                useJazzCord = !testSuffix.equals(suffixString);
            }
            if (useJazzCord) {
                chordChordFont = ChordFont.getFont("JazzCord");
                isChordFont = (chordChordFont != null);
                if (isChordFont) {
                    chordFontNumber = FontInfo.fontNameToNum(fx, version, "JazzCord");
                }
            }
            short xdisp = 0;
            boolean prefixSharp = false;
            boolean prefixFlat = false;
            boolean wholeStringMatch = false;
            // The loop advances by code points, and the font lookups below read one UTF-16 unit at
            // each offset.
            for (int offset = 0; offset < length;) {
                int suffixCodePoint = suffixString.codePointAt(offset);
                boolean musicFontChar = false;
                int thisSymbol = suffixCodePoint;
                if (isMusicFont) {
                    String musicCharLookup = suffixString.substring(offset, offset + 1);
                    if (chordMusicFont.hasChordSymbol(musicCharLookup)) {
                        thisSymbol = chordMusicFont.getChordSymbol(musicCharLookup);
                    }
                } else if (isChordFont) {
                    // A chord font may map the whole suffix to a single symbol. That match is
                    // tried only at offset 0, and the method then returns after creating that one
                    // entry.
                    if ((offset == 0) && chordChordFont.hasChordSymbol(suffixString)) {
                        thisSymbol = chordChordFont.getChordSymbol(suffixString);
                        wholeStringMatch = true;
                    }
                    if (!wholeStringMatch) {
                        String chordCharLookup = suffixString.substring(offset, offset + 1);
                        if (chordChordFont.hasChordSymbol(chordCharLookup)) {
                            thisSymbol = chordChordFont.getChordSymbol(chordCharLookup);
                        }
                    }
                } else if (suffixCodePoint == '^') {
                    thisSymbol = isSmuflMusicFont ? 59507 : 0xb1;
                    musicFontChar = true;
                } else if (suffixCodePoint == '-') {
                    thisSymbol = isSmuflMusicFont ? 59508 : 0x2d;
                    musicFontChar = true;
                }
                chordSuffix.setSymbol(thisSymbol);
                chordSuffix.setXdisp(xdisp);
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
                // The flag comes from the character before: 128 after a 'b' prefix, 64 after a '#'
                // prefix, and 0 otherwise.
                short ivFlag = 0;
                if (prefixFlat)
                    ivFlag = 128;
                else if (prefixSharp)
                    ivFlag = 64;
                chordSuffix.setFlag(ivFlag);
                // A 'b' or '#' that is not the last character becomes a prefix and creates no
                // entry of its own. The next character is created with the flag, and the prefix is
                // then cleared. For "7b9": '7' creates the suffix, 'b' is held, and '9' is
                // appended with flag 128. A trailing 'b' is written as a plain character.
                if ((offset < length - 1) && !(prefixSharp || prefixFlat)) {
                    if (suffixCodePoint == 'b') {
                        prefixFlat = true;
                    } else if (suffixCodePoint == '#') {
                        prefixSharp = true;
                    }
                } else {
                    prefixFlat = false;
                    prefixSharp = false;
                }
                if (prefixFlat || prefixSharp) {
                    // currently do nothing, leave settings for next char to use.
                } else {
                    boolean ok = false;
                    // The first entry starts a new suffix and records its cmper. When the string
                    // opens with a prefix, that first entry is the character at offset 1, which is
                    // why offset 1 with a flag also starts a new suffix. Later entries are
                    // appended to the same cmper.
                    if (offset == 0 || (ivFlag != 0 && (offset == 1))) {
                        ok = chordSuffix.create((short) -1, (short) -1);
                        if (ok)
                            cmper = chordSuffix.getCmper();
                    } else
                        ok = chordSuffix.create(cmper, (short) -1);
                    // A failed creation stops the loop, and the cmper built so far is returned,
                    // which is -1 if nothing was created.
                    if (!ok) {  // failure to create new suffix entry
                        break;
                    }
                    // The next x offset grows by a multiple of the size just set: 3 for 'M' or
                    // 'm', 1 for 'i', 4 for a flagged character, and 2 otherwise. At size 12, "m7"
                    // places the '7' at 36. The doubled size of '^' and '-' doubles their advance
                    // too.
                    if (suffixCodePoint == 'M' || suffixCodePoint == 'm') {
                        xdisp = (short) (xdisp + 3 * chordSuffix.getSize());
                    } else if (suffixCodePoint == 'i') {
                        xdisp = (short) (xdisp + chordSuffix.getSize());
                    } else if (ivFlag != 0) {
                        xdisp = (short) (xdisp + 4 * chordSuffix.getSize());
                    } else {
                        xdisp = (short) (xdisp + 2 * chordSuffix.getSize());
                    }
                }
                offset = offset + Character.charCount(suffixCodePoint);
                if (wholeStringMatch)
                    return cmper;
            }
            return cmper;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony createSuffix");
        }
    }

    /**
     * Get the Solfeggio text for a root or bass.
     * @param chord the chord definition
     * @param isBass true for the bass, false for the root
     * @return the solfeggio for the chord root or bass
     */
    static String getSolfeggioText(ChordDef chord, boolean isBass) {
        try {
            String solfeggio = "";
            // The bass or the root is chosen by isBass. Only the sign of the alter matters, so an
            // alter of 2 gives the same syllable as 1.
            int scaleDegree = isBass ? chord.getAltBassScaleNum() : chord.getRootScaleNum();
            int acciNum = isBass ? chord.getAltBassAlter() : chord.getRootAlter();
            switch (scaleDegree) {
                case 0:
                    if (acciNum == 0)
                        solfeggio = "Do";
                    else if (acciNum > 0)
                        solfeggio = "Di";
                    else
                        solfeggio = "Ti";
                    break;
                case 1:
                    if (acciNum == 0)
                        solfeggio = "Re";
                    else if (acciNum > 0)
                        solfeggio = "Ri";
                    else
                        solfeggio = "Ra";
                    break;
                // A sharpened third scale step gives "Fa" and a flattened one gives "Me".
                // Likewise, degree 3 flat gives "Mi" and degree 6 sharp gives "Do", crossing to
                // the neighbouring syllable.
                case 2:
                    if (acciNum == 0)
                        solfeggio = "Mi";
                    else if (acciNum > 0)
                        solfeggio = "Fa";
                    else
                        solfeggio = "Me";
                    break;
                case 3:
                    if (acciNum == 0)
                        solfeggio = "Fa";
                    else if (acciNum > 0)
                        solfeggio = "Fi";
                    else
                        solfeggio = "Mi";
                    break;
                case 4:
                    if (acciNum == 0)
                        solfeggio = "So";
                    else if (acciNum > 0)
                        solfeggio = "Si";
                    else
                        solfeggio = "Se";
                    break;
                case 5:
                    if (acciNum == 0)
                        solfeggio = "La";
                    else if (acciNum > 0)
                        solfeggio = "Li";
                    else
                        solfeggio = "Le";
                    break;
                case 6:
                    if (acciNum == 0)
                        solfeggio = "Ti";
                    else if (acciNum > 0)
                        solfeggio = "Do";
                    else
                        solfeggio = "Te";
                    break;
                // Scale numbers outside 0 to 6 produce "???" rather than throwing an exception.
                default:
                    solfeggio = "???";
                    break;
            }
            return solfeggio;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Harmony getSolfeggioText");
        }
    }

    static {
        // Each playback chord is listed both with and without a leading -12 entry, and both forms
        // map to the same name. A playback array therefore matches whether or not that first value
        // is present.
        valMap.put(new HarmArray(-8, -5), "major");
        valMap.put(new HarmArray(-12, -8, -5), "major");
        valMap.put(new HarmArray(-8, -6), "major-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6), "major-degrees-alter-5--1");
        valMap.put(new HarmArray(-6, 4), "major-degrees-alter-5--1");

        valMap.put(new HarmArray(-10, -8, -5), "major-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -8, -5), "major-degrees-add-2-0");
        valMap.put(new HarmArray(-10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-8, -7, -5), "major-degrees-add-4-0");
        valMap.put(new HarmArray(-12, -8, -7, -5), "major-degrees-add-4-0");
        valMap.put(new HarmArray(-9, -7, -5), "minor-degrees-add-4-0");
        valMap.put(new HarmArray(-12, -9, -7, -5), "minor-degrees-add-4-0");
        valMap.put(new HarmArray(-8, -5, 2), "major-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -8, -5, 2), "major-degrees-add-9-0");
        valMap.put(new HarmArray(-8, -6, 9), "major-degrees-add-13-0");
        valMap.put(new HarmArray(-12, -8, -6, 9), "major-degrees-add-13-0");

        valMap.put(new HarmArray(-9, -5), "minor");
        valMap.put(new HarmArray(-12, -9, -5), "minor");
        valMap.put(new HarmArray(-10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-9, -5, 2), "minor-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, 2), "minor-degrees-add-9-0");

        valMap.put(new HarmArray(-8, -4), "augmented");
        valMap.put(new HarmArray(-12,-8, -4), "augmented");

        valMap.put(new HarmArray(-9, -6), "diminished");
        valMap.put(new HarmArray(-12, -9, -6), "diminished");
        valMap.put(new HarmArray(-9, -6, -1), "diminished-degrees-add-7-1");
        valMap.put(new HarmArray(-12, -9, -6, -1), "diminished-degrees-add-7-1");

        // Playback shapes for the suspended kinds, with and without the extensions named in each
        // entry's degree list.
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

        // Seventh-chord shapes. A few entries start from a different first value, so the same name
        // is reached from more than one array.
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

        // Dominant shapes. The alter fields use 1 for raised and -1 for lowered, giving the double
        // hyphen, as in "add-9--1".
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

        // Major-seventh shapes. Each name string must keep the kind plus "-degrees-" plus
        // type-value-alter layout that loadXml parses.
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
        valMap.put(new HarmArray(-2,3, 8, 10), "minor-seventh-degrees-alter-5-1");

        // Ninth-chord shapes. The name strings use the same kind and degree layout as the
        // suffixMap entries, so loadXml treats both sources alike.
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

        // Thirteenth-chord shapes. When one array is put twice, the later name replaces the
        // earlier one.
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

        // Power-chord shapes, with and without the leading -12 entry, like the other chords.
        valMap.put(new HarmArray(-12, -5), "power");
        valMap.put(new HarmArray(-5), "power");

        // The keys are normalized forms from checkSuffixName: lowercased where case is not kept,
        // with "maj"/"ma"/"M" turned into "^", "m"/"min" into "-", "aug" into "+", "dim" into "°",
        // brackets removed and whitespace stripped. A typed "Cmaj7" suffix "maj7" is looked up as
        // "^7".
        suffixMap.put("^", "major");
        suffixMap.put("triad", "major");
        suffixMap.put("^triad", "major");
        suffixMap.put("b5", "major-degrees-alter-5--1");
        suffixMap.put("^b5", "major-degrees-alter-5--1");
        suffixMap.put("^triadb5", "major-degrees-alter-5--1");
        // Also listed in suffixMajorSymbolDegreesSet, so loadXml writes this degree with
        // symbol="major".
        suffixMap.put("^^7", "major-degrees-add-7-1");   // see suffixMajorSymbolDegreesSet
        suffixMap.put("b9", "major-degrees-add-9--1");
        suffixMap.put("^b9", "major-degrees-add-9--1");
        suffixMap.put("b13", "major-degrees-add-13--1");
        suffixMap.put("^b13", "major-degrees-add-13--1");

        suffixMap.put("#9", "major-degrees-add-9-1");
        suffixMap.put("^#9", "major-degrees-add-9-1");
        suffixMap.put("#11", "major-degrees-add-11-1");
        suffixMap.put("^#11", "major-degrees-add-11-1");
        suffixMap.put("#5", "major-degrees-alter-5-1");
        suffixMap.put("^#5", "major-degrees-alter-5-1");
        suffixMap.put("^+4+5", "major-degrees-add-4-1-alter-5-1");
        suffixMap.put("^+5+4", "major-degrees-add-4-1-alter-5-1");

        suffixMap.put("add2", "major-degrees-add-2-0");
        suffixMap.put("^add2", "major-degrees-add-2-0");
        suffixMap.put("2", "major-degrees-add-2-0");
        suffixMap.put("^2", "major-degrees-add-2-0");
        suffixMap.put("omit5", "major-degrees-subtract-5-0");
        suffixMap.put("^omit5", "major-degrees-subtract-5-0");
        suffixMap.put("no5", "major-degrees-subtract-5-0");
        suffixMap.put("^no5", "major-degrees-subtract-5-0");
        // The "other" kind makes loadXml turn symbols off. These keys are also in
        // suffixNoDegreeSet, so their degrees are written as not printed.
        suffixMap.put("2add4", "other-degrees-add-2-0-add-3-0-add-4-0-add-5-0");
        suffixMap.put("24", "other-degrees-add-2-0-add-3-0-add-4-0-add-5-0");
        suffixMap.put("2add6", "other-degrees-add-2-0-add-3-0-add-5-0-add-6-0");
        suffixMap.put("26", "other-degrees-add-2-0-add-3-0-add-5-0-add-6-0");
        suffixMap.put("add4", "major-degrees-add-4-0");
        suffixMap.put("^add4", "major-degrees-add-4-0");
        suffixMap.put("^+4", "major-degrees-add-4-0");
        suffixMap.put("4", "major-degrees-add-4-0");
        suffixMap.put("^4", "major-degrees-add-4-0");

        suffixMap.put("#4", "major-degrees-add-4-1");
        suffixMap.put("add9", "major-degrees-add-9-0");
        suffixMap.put("add9omit3", "major-degrees-subtract-3-0-add-9-0");
        suffixMap.put("add9addb13", "major-degrees-add-9-0-add-13--1");
        suffixMap.put("^add9", "major-degrees-add-9-0");
        suffixMap.put("add11", "major-degrees-add-11-0");
        suffixMap.put("^add11", "major-degrees-add-11-0");
        suffixMap.put("add#11", "major-degrees-add-11-1");
        suffixMap.put("^add#11", "major-degrees-add-11-1");
        suffixMap.put("add13", "major-degrees-add-13-0");
        suffixMap.put("^add13", "major-degrees-add-13-0");
        suffixMap.put("#9b5", "major-degrees-add-9-1-alter-5--1");
        suffixMap.put("b5#9", "major-degrees-alter-5--1-add-9-1");
        suffixMap.put("#9b13", "major-degrees-add-9-1-add-13--1");
        suffixMap.put("b13#9", "major-degrees-add-13--1-add-9-1");
        suffixMap.put("b9b13", "major-degrees-add-9--1-add-13--1");
        suffixMap.put("b13b9", "major-degrees-add-13--1-add-9--1");
        suffixMap.put("no3", "major-degrees-subtract-3-0");
        suffixMap.put("no3rd", "major-degrees-subtract-3-0");
        suffixMap.put("omit3", "major-degrees-subtract-3-0");

        // Keys with a leading '-' are where every typed minor prefix ends up. For example, "madd9"
        // becomes "-add9" and "min6" becomes "-6".
        suffixMap.put("-", "minor");
        suffixMap.put("-triad", "minor");
        suffixMap.put("-2", "minor-degrees-add-2-0");
        suffixMap.put("-4", "minor-degrees-add-4-0");
        suffixMap.put("-b6", "minor-degrees-add-6--1");
        suffixMap.put("-b5", "minor-degrees-alter-5--1");
        suffixMap.put("-add2", "minor-degrees-add-2-0");

        suffixMap.put("-add4", "minor-degrees-add-4-0");
        suffixMap.put("-add6", "minor-degrees-add-6-0");
        suffixMap.put("-add9", "minor-degrees-add-9-0");
        suffixMap.put("-add11", "minor-degrees-add-11-0");
        suffixMap.put("-add13", "minor-degrees-add-13-0");
        suffixMap.put("-omit5", "minor-degrees-subtract-5-0");

        suffixMap.put("-no5", "minor-degrees-subtract-5-0");

        // Keys with a leading '+' come from a typed '+' or from "aug" rewritten by augPattern.
        suffixMap.put("+", "augmented");

        suffixMap.put("+^7", "augmented-degrees-add-7-1");
        suffixMap.put("+^9", "augmented-degrees-add-7-1-add-9-0");
        suffixMap.put("+maj7", "augmented-degrees-add-7-1");
        suffixMap.put("+maj9", "augmented-degrees-add-7-1-add-9-0");
        suffixMap.put("+ma7", "augmented-degrees-add-7-1");
        suffixMap.put("+ma9", "augmented-degrees-add-7-1-add-9-0");
        suffixMap.put("+add#9addb9", "augmented-degrees-add-9-1-add-9--1");
        suffixMap.put("+addb9add#9", "augmented-degrees-add-9--1-add-9-1");
        suffixMap.put("2+", "other-degrees-add-2-0-add-3-0-add-5-1");
        suffixMap.put("+add2", "augmented-degrees-add-2-0");

        // The suspended-second and suspended-fourth keys. Most sus spellings are also in
        // suffixNoDegreeSet, or are handled by susPattern in loadXml.
        suffixMap.put("sus2", "suspended-second");
        suffixMap.put("2no3", "suspended-second");
        suffixMap.put("2no3rd", "suspended-second");
        suffixMap.put("6sus2", "suspended-second-degrees-add-6-0");
        suffixMap.put("7sus2", "suspended-second-degrees-add-7-0");
        suffixMap.put("^7sus2", "suspended-second-degrees-add-7-1");
        suffixMap.put("sus2sus4", "suspended-second-degrees-add-4-0");
        suffixMap.put("569", "suspended-second-degrees-add-6-0");

        suffixMap.put("2#4", "suspended-second-degrees-add-4-1");
        suffixMap.put("sus2#11", "suspended-second-degrees-add-11-1");
        suffixMap.put("sus", "suspended-fourth");
        suffixMap.put("sus4", "suspended-fourth");
        suffixMap.put("-sus4", "suspended-fourth");
        suffixMap.put("5sus4", "suspended-fourth");
        suffixMap.put("4sus", "suspended-fourth");
        suffixMap.put("2sus", "suspended-fourth-degrees-add-2-0");
        suffixMap.put("2sus6", "suspended-fourth-degrees-add-2-0-add-6-0");

        suffixMap.put("6sus", "suspended-fourth-degrees-add-6-0");
        suffixMap.put("6sus4", "suspended-fourth-degrees-add-6-0");
        suffixMap.put("69sus", "suspended-fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("69sus4", "suspended-fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("96sus", "suspended-fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("96sus4", "suspended-fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("7sus", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("sus7", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("7sus4", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("7sus4-3", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("74", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("^7sus4", "suspended-fourth-degrees-add-7-1");
        suffixMap.put("^74", "suspended-fourth-degrees-add-7-1");
        suffixMap.put("7susadd3", "suspended-fourth-degrees-add-3-0-add-7-0");
        suffixMap.put("7sus4add3", "suspended-fourth-degrees-add-3-0-add-7-0");

        suffixMap.put("-7sus", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("-7sus4", "suspended-fourth-degrees-add-7-0");
        suffixMap.put("sus+7", "suspended-fourth-degrees-add-7-1");
        suffixMap.put("sus#7", "suspended-fourth-degrees-add-7-1");
        suffixMap.put("susb9", "suspended-fourth-degrees-add-9--1");
        suffixMap.put("sus4b9", "suspended-fourth-degrees-add-9--1");
        suffixMap.put("7susb9", "suspended-fourth-degrees-add-7-0-add-9--1");
        suffixMap.put("7sus9", "suspended-fourth-degrees-add-7-0-add-9-0");
        suffixMap.put("7sus#9", "suspended-fourth-degrees-add-7-0-add-9-1");
        suffixMap.put("sus79", "suspended-fourth-degrees-add-7-0-add-9-0");

        suffixMap.put("sus7b9", "suspended-fourth-degrees-add-7-0-add-9--1");
        suffixMap.put("sus7#9", "suspended-fourth-degrees-add-7-0-add-9-1");
        suffixMap.put("7sus+9", "suspended-fourth-degrees-add-7-0-add-9-1");
        suffixMap.put("7sus4b9", "suspended-fourth-degrees-add-7-0-add-9--1");
        suffixMap.put("7susb9add3", "suspended-fourth-degrees-add-3-0-add-7-0-add-9--1");
        suffixMap.put("7sus4b9add3", "suspended-fourth-degrees-add-3-0-add-7-0-add-9--1");
        suffixMap.put("7susadd10", "suspended-fourth-degrees-add-7-0-add-10-0");
        suffixMap.put("7sus4add10", "suspended-fourth-degrees-add-7-0-add-10-0");
        suffixMap.put("7sus13", "suspended-fourth-degrees-add-7-0-add-13-0");
        suffixMap.put("7susb13", "suspended-fourth-degrees-add-7-0-add-13--1");
        suffixMap.put("9sus", "suspended-fourth-degrees-add-7-0-add-9-0");
        suffixMap.put("^7susb5", "suspended-fourth-degrees-alter-5--1-add-7-0");
        suffixMap.put("sus9", "suspended-fourth-degrees-add-7-0-add-9-0");
        suffixMap.put("9sus4", "suspended-fourth-degrees-add-7-0-add-9-0");
        suffixMap.put("9sus13", "suspended-fourth-degrees-add-7-0-add-9-0-add-13-0");
        suffixMap.put("9susb13", "suspended-fourth-degrees-add-7-0-add-9-0-add-13--1");
        suffixMap.put("94", "suspended-fourth-degrees-add-7-0-add-9-0");
        suffixMap.put("^9sus", "suspended-fourth-degrees-add-7-1-add-9-0");

        suffixMap.put("^9sus4", "suspended-fourth-degrees-add-7-1-add-9-0");
        suffixMap.put("^94", "suspended-fourth-degrees-add-7-1-add-9-0");
        suffixMap.put("9sus#11", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-1");
        suffixMap.put("9sus4#11", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-1");
        suffixMap.put("11sus", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        suffixMap.put("11sus4", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        suffixMap.put("114", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        suffixMap.put("13sus", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("sus13", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13sus4", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("134", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13susb9", "suspended-fourth-degrees-add-7-0-add-9--1-add-11-0-add-13-0");
        suffixMap.put("13sus4b9", "suspended-fourth-degrees-add-7-0-add-9--1-add-11-0-add-13-0");
        suffixMap.put("13sus9", "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13sus#9", "suspended-fourth-degrees-add-7-0-add-9-1-add-11-0-add-13-0");

        // Keys with a leading '°' come from a typed '°', from "dim", or from a leading lower-case
        // 'o'.
        suffixMap.put("°", "diminished");

        suffixMap.put("°^7", "diminished-degrees-add-7-1");
        suffixMap.put("°maj7", "diminished-degrees-add-7-1");
        suffixMap.put("°add2", "diminished-degrees-add-2-0");
        suffixMap.put("°7", "diminished-seventh");
        suffixMap.put("7°", "diminished-seventh");
        suffixMap.put("°7b9", "diminished-seventh-degrees-add-9--1");
        suffixMap.put("7°b9", "diminished-seventh-degrees-add-9--1");
        suffixMap.put("°7#9", "diminished-seventh-degrees-add-9-1");
        suffixMap.put("7°#9", "diminished-seventh-degrees-add-9-1");
        suffixMap.put("°79", "diminished-seventh-degrees-add-9-0");
        suffixMap.put("7°9", "diminished-seventh-degrees-add-9-0");
        suffixMap.put("°7add9", "diminished-seventh-degrees-add-9-0");
        suffixMap.put("7°add9", "diminished-seventh-degrees-add-9-0");

        suffixMap.put("°m7", "diminished-seventh-degrees-alter-7-2");
        suffixMap.put("°7^7", "diminished-seventh-degrees-alter-7-2");
        suffixMap.put("°7maj7", "diminished-seventh-degrees-alter-7-2");
        suffixMap.put("°7addmaj7", "diminished-seventh-degrees-add-7-1");
        suffixMap.put("7°^7", "diminished-seventh-degrees-alter-7-2");
        suffixMap.put("°7b13", "diminished-seventh-degrees-add-13--1");
        suffixMap.put("7°b13", "diminished-seventh-degrees-add-13--1");
        suffixMap.put("°7b13b9", "diminished-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("°7b9b13", "diminished-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("7°b13b9", "diminished-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("7°b9b13", "diminished-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("-^7b5", "diminished-degrees-add-7-1");
        suffixMap.put("-M7b5", "diminished-degrees-add-7-1");

        // Augmented-seventh keys appear with '+' both before and after the 7, since
        // checkSuffixName keeps the typed order unless a bracket swap applies.
        suffixMap.put("+7", "augmented-seventh");
        suffixMap.put("7+", "augmented-seventh");
        suffixMap.put("7aug", "augmented-seventh");
        suffixMap.put("+79", "augmented-seventh-degrees-add-9-0");
        suffixMap.put("+7b9", "augmented-seventh-degrees-add-9--1");
        suffixMap.put("7+b9", "augmented-seventh-degrees-add-9--1");
        suffixMap.put("+7#9", "augmented-seventh-degrees-add-9-1");
        suffixMap.put("7+#9", "augmented-seventh-degrees-add-9-1");
        suffixMap.put("+7#11", "augmented-seventh-degrees-add-11-1");
        suffixMap.put("7+#11", "augmented-seventh-degrees-add-11-1");
        suffixMap.put("+7b5b9", "augmented-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("7+b5b9", "augmented-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("+7b9b5", "augmented-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("7+b9b5", "augmented-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("+7b5#9", "augmented-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("7+b5#9", "augmented-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("+7#9b5", "augmented-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("7+#9b5", "augmented-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("+7b9#9", "augmented-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("7+b9#9", "augmented-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("+7#9b9", "augmented-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("7+#9b9", "augmented-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("+7#11b9", "augmented-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("7+#11b9", "augmented-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("+7b9#11", "augmented-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("7+b9#11", "augmented-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("+7#11#9", "augmented-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("7+#11#9", "augmented-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("+7#9#11", "augmented-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("7+#9#11", "augmented-seventh-degrees-add-9-1-add-11-1");

        suffixMap.put("+7b5b9#9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7b5#9b9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7b9b5#9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7b9#9b5", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7#9b5b9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7#9b9b5", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+b5b9#9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+b5#9b9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+b9b5#9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+b9#9b5", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+#9b5b9", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+#9b9b5", "augmented-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+11", "augmented-seventh-degrees-add-11-0");
        suffixMap.put("+#9", "augmented-seventh-degrees-add-9-1");
        suffixMap.put("+b9", "augmented-seventh-degrees-add-9--1");
        suffixMap.put("+9", "augmented-seventh-degrees-add-9-0");
        suffixMap.put("9+", "augmented-seventh-degrees-add-9-0");
        suffixMap.put("9aug", "augmented-seventh-degrees-add-9-0");
        suffixMap.put("+9#11", "augmented-seventh-degrees-add-9-0-add-11-1");
        suffixMap.put("9+#11", "augmented-seventh-degrees-add-9-0-add-11-1");

        suffixMap.put("+7^7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("7+^7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("+7maj7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("7+maj7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("+7ma7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("7+ma7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("+7M7", "augmented-seventh-degrees-alter-7-1");
        suffixMap.put("7+M7", "augmented-seventh-degrees-alter-7-1");

        // Half-diminished keys. Any lookupName starting with "ø7" also gets the kind text "7" in
        // loadXml when symbols are in use.
        suffixMap.put("ø", "half-diminished");
        suffixMap.put("ø7", "half-diminished");
        suffixMap.put("½dim", "half-diminished");
        suffixMap.put("ø9", "half-diminished-degrees-add-9-0");
        suffixMap.put("ø79", "half-diminished-degrees-add-9-0");
        suffixMap.put("øb9", "half-diminished-degrees-add-9--1");
        suffixMap.put("ø7b9", "half-diminished-degrees-add-9--1");
        suffixMap.put("ø7add11", "half-diminished-degrees-add-11-0");
        suffixMap.put("ø13", "half-diminished-degrees-add-13-0");
        suffixMap.put("øb13", "half-diminished-degrees-add-13--1");
        suffixMap.put("ø713", "half-diminished-degrees-add-13-0");
        suffixMap.put("ø7b13", "half-diminished-degrees-add-13--1");

        // Minor-major keys. The minor prefix is rewritten but the following "maj" or "ma" is not,
        // so "-maj7" and "-ma7" are listed next to "-^7".
        suffixMap.put("-^7", "major-minor");
        suffixMap.put("-^", "major-minor");
        suffixMap.put("-+7", "major-minor");
        suffixMap.put("-maj7", "major-minor");
        suffixMap.put("-ma7", "major-minor");
        suffixMap.put("-m7", "major-minor");
        suffixMap.put("-^7#5", "major-minor-degrees-alter-5-1");
        suffixMap.put("-^#5", "major-minor-degrees-alter-5-1");
        suffixMap.put("-+7#5", "major-minor-degrees-alter-5-1");
        suffixMap.put("-maj7#5", "major-minor-degrees-alter-5-1");
        suffixMap.put("-ma7#5", "major-minor-degrees-alter-5-1");
        suffixMap.put("-M7#5", "major-minor-degrees-alter-5-1");

        suffixMap.put("-9^7", "major-minor-degrees-add-9-0");
        suffixMap.put("-9maj7", "major-minor-degrees-add-9-0");
        suffixMap.put("-9ma7", "major-minor-degrees-add-9-0");
        suffixMap.put("-9m7", "major-minor-degrees-add-9-0");
        suffixMap.put("-maj9", "major-minor-degrees-add-9-0");
        suffixMap.put("-ma9", "major-minor-degrees-add-9-0");

        suffixMap.put("-^9", "major-minor-degrees-add-9-0");
        suffixMap.put("-M9", "major-minor-degrees-add-9-0");
        suffixMap.put("-11^7", "major-minor-degrees-add-9-0-add-11-0");
        suffixMap.put("-11maj7", "major-minor-degrees-add-9-0-add-11-0");
        suffixMap.put("-11ma7", "major-minor-degrees-add-9-0-add-11-0");
        suffixMap.put("-11m7", "major-minor-degrees-add-9-0-add-11-0");
        suffixMap.put("-maj11", "major-minor-degrees-add-11-0");
        suffixMap.put("-ma11", "major-minor-degrees-add-11-0");
        suffixMap.put("-^11", "major-minor-degrees-add-11-0");
        suffixMap.put("-M11", "major-minor-degrees-add-11-0");
        suffixMap.put("-9^7#11", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9maj7#11", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9ma7#11", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9M7#11", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9#11^7", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9#11maj7", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9#11ma7", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-9#11m7", "major-minor-degrees-add-9-0-add-11-1");
        suffixMap.put("-maj13", "major-minor-degrees-add-13-0");
        suffixMap.put("-ma13", "major-minor-degrees-add-13-0");
        suffixMap.put("-M13", "major-minor-degrees-add-13-0");
        suffixMap.put("-^13", "major-minor-degrees-add-13-0");
        suffixMap.put("-^b13", "major-minor-degrees-add-13--1");

        // Sixth-chord keys. The 6/9 spellings are also in suffixNoDegreeSet, so their added 9 is
        // written but not printed.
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

        // A typed "7" maps to the dominant kind. The entries below add alterations in every
        // written order, each mapped to one degree list.
        suffixMap.put("7", "dominant");

        suffixMap.put("7b5", "dominant-degrees-alter-5--1");
        suffixMap.put("7-5", "dominant-degrees-alter-5--1");
        suffixMap.put("7/6", "dominant-degrees-add-6-0");
        suffixMap.put("7b6", "dominant-degrees-add-6--1");
        suffixMap.put("79", "dominant-degrees-add-9-0");
        suffixMap.put("7add9", "dominant-degrees-add-9-0");
        suffixMap.put("7b9", "dominant-degrees-add-9--1");
        suffixMap.put("7-9", "dominant-degrees-add-9--1");
        suffixMap.put("79b5", "dominant-degrees-alter-5--1-add-9-0");
        suffixMap.put("79#5", "dominant-degrees-alter-5-1-add-9-0");

        suffixMap.put("7b13", "dominant-degrees-add-13--1");
        suffixMap.put("7-13", "dominant-degrees-add-13--1");
        suffixMap.put("7#4", "dominant-degrees-add-4-1");
        suffixMap.put("7+4", "dominant-degrees-add-4-1");
        suffixMap.put("7#5", "dominant-degrees-alter-5-1");
        suffixMap.put("7+5", "dominant-degrees-alter-5-1");
        suffixMap.put("7#9", "dominant-degrees-add-9-1");
        suffixMap.put("10", "dominant-degrees-add-9-1");
        suffixMap.put("7+9", "dominant-degrees-add-9-1");

        suffixMap.put("7#11", "dominant-degrees-add-11-1");
        suffixMap.put("711", "dominant-degrees-add-11-0");
        suffixMap.put("713", "dominant-degrees-add-13-0");
        suffixMap.put("713b5", "dominant-degrees-alter-5--1-add-13-0");
        suffixMap.put("7b513", "dominant-degrees-alter-5--1-add-13-0");
        suffixMap.put("713b9", "dominant-degrees-add-9--1-add-13-0");
        suffixMap.put("7b913", "dominant-degrees-add-9--1-add-13-0");
        suffixMap.put("7b5b9", "dominant-degrees-alter-5--1-add-9--1");
        suffixMap.put("7b9b5", "dominant-degrees-alter-5--1-add-9--1");

        suffixMap.put("7b5b13", "dominant-degrees-alter-5--1-add-13--1");
        suffixMap.put("7b13b5", "dominant-degrees-alter-5--1-add-13--1");
        suffixMap.put("7b9/b5", "dominant-degrees-alter-5--1-add-9--1");
        suffixMap.put("7b5b9omit3", "dominant-degrees-subtract-3-0-alter-5--1-add-9--1");
        suffixMap.put("7b9b5omit3", "dominant-degrees-subtract-3-0-alter-5--1-add-9--1");
        suffixMap.put("7#5b5", "dominant-degrees-alter-5-1-add-5--1");
        suffixMap.put("7b5#5", "dominant-degrees-alter-5-1-add-5--1");
        suffixMap.put("7#5b9", "dominant-degrees-alter-5-1-add-9--1");
        suffixMap.put("7b9#5", "dominant-degrees-alter-5-1-add-9--1");
        suffixMap.put("7b5#9", "dominant-degrees-alter-5--1-add-9-1");
        suffixMap.put("7#9b5", "dominant-degrees-alter-5--1-add-9-1");
        suffixMap.put("7#5#9", "dominant-degrees-alter-5-1-add-9-1");
        suffixMap.put("7#9#5", "dominant-degrees-alter-5-1-add-9-1");
        suffixMap.put("7b9#9", "dominant-degrees-add-9--1-add-9-1");
        suffixMap.put("7#9b9", "dominant-degrees-add-9--1-add-9-1");
        suffixMap.put("7b5#11", "dominant-degrees-alter-5--1-add-11-1");
        suffixMap.put("7#11b5", "dominant-degrees-alter-5--1-add-11-1");

        suffixMap.put("7#5#11", "dominant-degrees-alter-5-1-add-11-1");
        suffixMap.put("7#11#5", "dominant-degrees-alter-5-1-add-11-1");
        suffixMap.put("7b9b13", "dominant-degrees-add-9--1-add-13--1");
        suffixMap.put("7b13b9", "dominant-degrees-add-9--1-add-13--1");
        suffixMap.put("7b9b13omit3", "dominant-degrees-add-9--1-add-13--1-subtract-3-0");
        suffixMap.put("7b13b9omit3", "dominant-degrees-add-9--1-add-13--1-subtract-3-0");
        suffixMap.put("7n9b13", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7b13n9", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("79#11", "dominant-degrees-add-9-0-add-11-1");
        suffixMap.put("7#119", "dominant-degrees-add-9-0-add-11-1");

        suffixMap.put("7b9#11", "dominant-degrees-add-9--1-add-11-1");
        suffixMap.put("7#11b9", "dominant-degrees-add-9--1-add-11-1");
        suffixMap.put("7#11#9", "dominant-degrees-add-9-1-add-11-1");
        suffixMap.put("7#9#11", "dominant-degrees-add-9-1-add-11-1");
        suffixMap.put("7913", "dominant-degrees-add-9-0-add-13-0");
        suffixMap.put("7139", "dominant-degrees-add-9-0-add-13-0");
        suffixMap.put("79b13", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7b139", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7#913", "dominant-degrees-add-9-1-add-13-0");
        suffixMap.put("713#9", "dominant-degrees-add-9-1-add-13-0");

        suffixMap.put("7#9b13", "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7+9b13", "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7b13#9", "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7b13#11", "dominant-degrees-add-11-1-add-13--1");
        suffixMap.put("7#11b13", "dominant-degrees-add-11-1-add-13--1");
        suffixMap.put("7b5#9b9", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7b5b9#9", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7#9b9b5", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7b9#9b5", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7#9b5b9", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7b9b5#9", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7b5b9#11", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7b5#11b9", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7b9#11b5", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7b9b5#11", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7#11b9b5", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7#11b5b9", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7b5#9#11", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7b5#11#9", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7#9#11b5", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7#9b5#11", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7#11#9b5", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7#11b5#9", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7#5b9#11", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7#5#11b9", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7b9#5#11", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7b9#11#5", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7#11b9#5", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7#11#5b9", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7#5b9b5", "dominant-degrees-alter-5-1-add-5--1-add-9--1");
        suffixMap.put("7#5b5b9", "dominant-degrees-alter-5-1-add-5--1-add-9--1");
        suffixMap.put("7b9#5b5", "dominant-degrees-alter-5-1-add-5--1-add-9--1");
        suffixMap.put("7b5b9#5", "dominant-degrees-alter-5--1-add-5-1-add-9--1");
        suffixMap.put("7b5#5b9", "dominant-degrees-alter-5--1-add-5-1-add-9--1");
        suffixMap.put("7b9b5#5", "dominant-degrees-alter-5--1-add-5-1-add-9--1");
        suffixMap.put("7#5#9b5", "dominant-degrees-alter-5-1-add-5--1-add-9-1");
        suffixMap.put("7#5b5#9", "dominant-degrees-alter-5-1-add-5--1-add-9-1");
        suffixMap.put("7#9#5b5", "dominant-degrees-alter-5-1-add-5--1-add-9-1");
        suffixMap.put("7b5#9#5", "dominant-degrees-alter-5--1-add-5-1-add-9-1");
        suffixMap.put("7b5#5#9", "dominant-degrees-alter-5--1-add-5-1-add-9-1");
        suffixMap.put("7#9b5#5", "dominant-degrees-alter-5--1-add-5-1-add-9-1");
        suffixMap.put("7#5b5#9b9", "dominant-degrees-alter-5-1-add-5--1-add-9--1-add-9-1");
        suffixMap.put("7#9b9#5b5", "dominant-degrees-alter-5-1-add-5--1-add-9--1-add-9-1");
        suffixMap.put("7b5#5b9#9", "dominant-degrees-alter-5--1-add-5-1-add-9--1-add-9-1");
        suffixMap.put("7b9#9b5#5", "dominant-degrees-alter-5--1-add-5-1-add-9--1-add-9-1");
        suffixMap.put("7#5#9#11", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#5#11#9", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#9#5#11", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#9#11#5", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#11#9#5", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#11#5#9", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#11#9b9", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7#11b9#9", "dominant-degrees-add-9-1-add-9--1-add-11-1");

        suffixMap.put("7b9#11#9", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7b9#11#9", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7#9#11b9", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7#9#11b9", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7b13b9#11", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7b13#11b9", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7b9b13#11", "dominant-degrees-add-9--1-add-11-1-add-13--1");

        suffixMap.put("7b9b13#11", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7#11b13b9", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7#11b13b9", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7b13#9#11", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7b13#11#9", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7#9b13#11", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7#9#11b13", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7#11#9b13", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7#11b13#9", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7b13#11b9#9", "dominant-degrees-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7b13#11#9b9", "dominant-degrees-add-9--1-add-9-1-add-11-1-add-13--1");
        // The altered-dominant spellings share one degree list and are all in suffixNoDegreeSet,
        // so none of their degrees is printed.
        suffixMap.put("7alt", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("alt7", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("alt", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");

        suffixMap.put("713#11", "dominant-degrees-add-11-1-add-13-0");
        suffixMap.put("713b9b5", "dominant-degrees-alter-5--1-add-9--1-add-13-0");

        suffixMap.put("7no3", "dominant-degrees-subtract-3-0");
        suffixMap.put("7no3rd", "dominant-degrees-subtract-3-0");
        suffixMap.put("7omit3", "dominant-degrees-subtract-3-0");
        suffixMap.put("7omit5", "dominant-degrees-subtract-5-0");
        suffixMap.put("7no5th", "dominant-degrees-subtract-5-0");
        suffixMap.put("7add4", "dominant-degrees-add-4-0");

        // Major-seventh keys start with '^', produced from a typed '^' or from maj, ma or a
        // case-kept M.
        suffixMap.put("^7", "major-seventh");
        suffixMap.put("^7#5", "major-seventh-degrees-alter-5-1");
        suffixMap.put("^7+5", "major-seventh-degrees-alter-5-1");
        suffixMap.put("^7b5", "major-seventh-degrees-alter-5--1");
        suffixMap.put("^7/6", "major-seventh-degrees-add-6-0");
        suffixMap.put("^7#9", "major-seventh-degrees-add-9-1");
        suffixMap.put("^79", "major-seventh-degrees-add-9-0");
        suffixMap.put("^7b9", "major-seventh-degrees-add-9--1");
        suffixMap.put("^79b5", "major-seventh-degrees-alter-5--1-add-9-0");
        suffixMap.put("^79#5", "major-seventh-degrees-alter-5-1-add-9-0");
        suffixMap.put("^7#59", "major-seventh-degrees-alter-5-1-add-9-0");
        suffixMap.put("^7b9b5", "major-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("^7b5b9", "major-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("^7b9#5", "major-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("^7#5b9", "major-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("^7#5#11", "major-seventh-degrees-alter-5-1-add-11-1");
        suffixMap.put("^7#11#5", "major-seventh-degrees-alter-5-1-add-11-1");
        suffixMap.put("^7#11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7add#11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7b9#11", "major-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("^7#11b9", "major-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("^7#9#11", "major-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("^7#11#9", "major-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("^7no5", "major-seventh-degrees-subtract-5-0");
        suffixMap.put("^7add9", "major-seventh-degrees-add-9-0");
        suffixMap.put("^7add13", "major-seventh-degrees-add-13-0");
        suffixMap.put("^713", "major-seventh-degrees-add-13-0");
        suffixMap.put("^713b5", "major-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("^7b513", "major-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("^713#5", "major-seventh-degrees-alter-5-1-add-13-0");
        suffixMap.put("^7#513", "major-seventh-degrees-alter-5-1-add-13-0");
        suffixMap.put("^713#11", "major-seventh-degrees-add-11-1-add-13-0");
        suffixMap.put("^7#1113", "major-seventh-degrees-add-11-1-add-13-0");
        suffixMap.put("^7b13", "major-seventh-degrees-add-13--1");
        suffixMap.put("^7b13b5", "major-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("^7b5b13", "major-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("^7#4", "major-seventh-degrees-add-4-1");
        suffixMap.put("^7+4", "major-seventh-degrees-add-4-1");
        suffixMap.put("^7+11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7#4#5", "major-seventh-degrees-add-4-1-alter-5-1");
        suffixMap.put("5+7", "other-degrees-add-5-0-add-7-1");

        // Minor-seventh keys, reached from typed "m7", "min7", "mi7" or "-7".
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
        suffixMap.put("-79b5", "minor-seventh-degrees-alter-5--1-add-9-0");
        suffixMap.put("-713b5", "minor-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("-7b513", "minor-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("-7b13", "minor-seventh-degrees-add-13--1");
        suffixMap.put("-7b13b5", "minor-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("-7b5b13", "minor-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("-7b5add2", "minor-seventh-degrees-alter-5--1-add-2-0");
        suffixMap.put("-7b9b5", "minor-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("-7b5b9", "minor-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("-7b9#5", "minor-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("-7#5b9", "minor-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("-7b9#11", "minor-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("-7#11b9", "minor-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("-7#9#11", "minor-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("-7#11#9", "minor-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("-7add11omit5", "minor-seventh-degrees-subtract-5-0-add-11-0");

        // Ninth-chord keys without a prefix map to dominant-ninth. With '^' they map to
        // major-ninth, and with '-' to minor-ninth.
        suffixMap.put("9", "dominant-ninth");
        suffixMap.put("9#5", "dominant-ninth-degrees-alter-5-1");
        suffixMap.put("9+5", "dominant-ninth-degrees-alter-5-1");
        suffixMap.put("9b5", "dominant-ninth-degrees-alter-5--1");

        suffixMap.put("9#11", "dominant-ninth-degrees-add-11-1");
        suffixMap.put("913", "dominant-ninth-degrees-add-13-0");
        suffixMap.put("9b13", "dominant-ninth-degrees-add-13--1");
        suffixMap.put("9b5#11", "dominant-ninth-degrees-alter-5--1-add-11-1");
        suffixMap.put("9#11b5", "dominant-ninth-degrees-alter-5--1-add-11-1");
        suffixMap.put("9b13#11", "dominant-ninth-degrees-add-11-1-add-13--1");
        suffixMap.put("9#11b13", "dominant-ninth-degrees-add-11-1-add-13--1");

        suffixMap.put("9#5#11", "dominant-ninth-degrees-alter-5-1-add-11-1");
        suffixMap.put("9#11#5", "dominant-ninth-degrees-alter-5-1-add-11-1");
        suffixMap.put("9#1113", "dominant-ninth-degrees-add-11-1-add-13-0");
        suffixMap.put("^9", "major-ninth");
        suffixMap.put("^9#5", "major-ninth-degrees-alter-5-1");
        suffixMap.put("^9b5", "major-ninth-degrees-alter-5--1");
        suffixMap.put("^9#5b5", "major-ninth-degrees-alter-5-1-add-5--1");
        suffixMap.put("^9b5#5", "major-ninth-degrees-alter-5--1-add-5-1");
        suffixMap.put("^9add6", "major-ninth-degrees-add-6-0");

        suffixMap.put("^9#11", "major-ninth-degrees-add-11-1");
        suffixMap.put("^913", "major-ninth-degrees-add-13-0");
        suffixMap.put("^9b13", "major-ninth-degrees-add-13--1");
        suffixMap.put("^913#11", "major-ninth-degrees-add-11-1-add-13-0");
        suffixMap.put("ma913#11", "major-ninth-degrees-add-11-1-add-13-0");
        suffixMap.put("-9", "minor-ninth");
        suffixMap.put("-9b5", "minor-ninth-degrees-alter-5--1");
        suffixMap.put("-9#5", "minor-ninth-degrees-alter-5-1");
        suffixMap.put("-9b5#5", "minor-ninth-degrees-alter-5--1-add-5-1");
        suffixMap.put("-9#5b5", "minor-ninth-degrees-alter-5-1-add-5--1");

        suffixMap.put("-9#11", "minor-ninth-degrees-add-11-1");
        suffixMap.put("-911", "minor-ninth-degrees-add-11-0");
        suffixMap.put("-9add4", "minor-ninth-degrees-add-4-0");
        suffixMap.put("-94", "minor-ninth-degrees-add-4-0");
        // Eleventh-chord keys follow the same prefix rule as the ninths.
        suffixMap.put("11", "dominant-11th");
        suffixMap.put("11omit3", "dominant-11th-degrees-subtract-3-0");
        suffixMap.put("11#5", "dominant-11th-degrees-alter-5-1");
        suffixMap.put("11b5", "dominant-11th-degrees-alter-5--1");

        suffixMap.put("11b9", "dominant-11th-degrees-alter-9--1");
        suffixMap.put("11#9", "dominant-11th-degrees-alter-9-1");
        suffixMap.put("11b13", "dominant-11th-degrees-add-13--1");
        suffixMap.put("11b5b9", "dominant-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("11b9b5", "dominant-11th-degrees-alter-5--1-alter-9--1");

        suffixMap.put("11b5#9", "dominant-11th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("11#9b5", "dominant-11th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("11#5b9", "dominant-11th-degrees-alter-5-1-alter-9--1");
        suffixMap.put("11b9#5", "dominant-11th-degrees-alter-5-1-alter-9--1");
        suffixMap.put("11#5#9", "dominant-11th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("11#9#5", "dominant-11th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("11#9b9", "dominant-11th-degrees-alter-9-1-add-9--1");
        suffixMap.put("11b9#9", "dominant-11th-degrees-alter-9--1-add-9-1");
        suffixMap.put("11b9b13", "dominant-11th-degrees-alter-9--1-add-13--1");
        suffixMap.put("11b13b9", "dominant-11th-degrees-alter-9--1-add-13--1");

        suffixMap.put("^11", "major-11th");
        suffixMap.put("^11b9", "major-11th-degrees-alter-9--1");

        suffixMap.put("^11#9", "major-11th-degrees-alter-9-1");
        suffixMap.put("-11", "minor-11th");
        suffixMap.put("-11b5", "minor-11th-degrees-alter-5--1");
        suffixMap.put("-11#5", "minor-11th-degrees-alter-5-1");
        suffixMap.put("-11b9", "minor-11th-degrees-alter-9--1");
        suffixMap.put("-11#9", "minor-11th-degrees-alter-9-1");
        suffixMap.put("-11b9b5", "minor-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("-11b5b9", "minor-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("-11b13", "minor-11th-degrees-add-13--1");
        // Thirteenth-chord keys. Alterations listed in every order map to one canonical degree
        // order.
        suffixMap.put("13", "dominant-13th");
        suffixMap.put("13b5", "dominant-13th-degrees-alter-5--1");
        suffixMap.put("13#5", "dominant-13th-degrees-alter-5-1");
        suffixMap.put("13b9", "dominant-13th-degrees-alter-9--1");
        suffixMap.put("139", "dominant-13th-degrees-add-9-0");
        suffixMap.put("13#9", "dominant-13th-degrees-alter-9-1");

        suffixMap.put("13#11", "dominant-13th-degrees-alter-11-1");
        suffixMap.put("13b5b9", "dominant-13th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("13b9b5", "dominant-13th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("13b5#9", "dominant-13th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("13#9b5", "dominant-13th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("13b5#11", "dominant-13th-degrees-alter-5--1-alter-11-1");
        suffixMap.put("13#11b5", "dominant-13th-degrees-alter-5--1-alter-11-1");

        suffixMap.put("13#5#9", "dominant-13th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("13#9#5", "dominant-13th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("13#5#11", "dominant-13th-degrees-alter-5-1-alter-11-1");
        suffixMap.put("13#11#5", "dominant-13th-degrees-alter-5-1-alter-11-1");
        suffixMap.put("13b9#11", "dominant-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("13#11b9", "dominant-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("13#9#11", "dominant-13th-degrees-alter-9-1-alter-11-1");

        suffixMap.put("13#11#9", "dominant-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("13b5b9#11", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13b5#11b9", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13b9b5#11", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13b9#11b5", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13#11b5b9", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13#11b9b5", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");

        suffixMap.put("13b5#9#11", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13b5#11#9", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13#9b5#11", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13#9#11b5", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13#11b5#9", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13#11#9b5", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");

        suffixMap.put("13#5b9#11", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13#5#11b9", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13b9#5#11", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13b9#11#5", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13#11#5b9", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13#11b9#5", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");

        suffixMap.put("13#5#9#11", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#5#11#9", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#9#5#11", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#9#11#5", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#11#5#9", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#11#9#5", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#11#9b9", "dominant-13th-degrees-alter-9-1-add-9--1-alter-11-1");
        suffixMap.put("13#9#11b9", "dominant-13th-degrees-alter-9-1-add-9--1-alter-11-1");

        suffixMap.put("13#9#11b9", "dominant-13th-degrees-alter-9-1-add-9--1-alter-11-1");
        suffixMap.put("13#11b9#9", "dominant-13th-degrees-alter-9--1-add-9-1-alter-11-1");
        suffixMap.put("13b9#11#9", "dominant-13th-degrees-alter-9--1-add-9-1-alter-11-1");
        suffixMap.put("13b9#11#9", "dominant-13th-degrees-alter-9--1-add-9-1-alter-11-1");

        // The '^'-prefixed thirteenth keys map to the major-13th kind, and the '-' ones below it
        // to minor-13th.
        suffixMap.put("^13", "major-13th");
        suffixMap.put("^13no3", "major-13th-degrees-subtract-3-0");
        suffixMap.put("^13omit11", "major-13th-degrees-subtract-11-0");
        suffixMap.put("^13b5", "major-13th-degrees-alter-5--1");
        suffixMap.put("^13b9", "major-13th-degrees-alter-9--1");
        suffixMap.put("^13#9", "major-13th-degrees-alter-9-1");
        suffixMap.put("^13#11", "major-13th-degrees-alter-11-1");

        suffixMap.put("^13b9#11", "major-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("^13#11b9", "major-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("^13#9#11", "major-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("^13#11#9", "major-13th-degrees-alter-9-1-alter-11-1");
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
        suffixMap.put("-13#11b9", "minor-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("-13#9#11", "minor-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("-13#11#9", "minor-13th-degrees-alter-9-1-alter-11-1");
        // A bare "5" maps to the power kind.
        suffixMap.put("ped", "pedal");
        suffixMap.put("pedal", "pedal");
        suffixMap.put("5", "power");

        // Both dotted and undotted no-chord spellings are keys. Raw text is lowercased before
        // lookup unless an 'M' keeps its case.
        suffixMap.put("N.C.", "none");
        suffixMap.put("NC", "none");
        suffixMap.put("n.c.", "none");
        suffixMap.put("nc", "none");

        // Mode names map to chord kinds. "mixolydian" appears as "-xolydian" because minorPattern
        // rewrites its leading "mi".
        suffixMap.put("ionian", "major-seventh");
        suffixMap.put("dorian", "minor-seventh");
        suffixMap.put("phrygian", "minor-seventh");
        suffixMap.put("lydian", "major-seventh");
        suffixMap.put("-xolydian", "dominant");
        suffixMap.put("aeolian", "minor-seventh");
        suffixMap.put("locrian", "diminished");
        suffixMap.put("cluster", "none");

        // The final step of the static initializer, run after every entry has been put.
        suffixMap.lock();
    }
}
