/*
 * Base class for music text fonts: recognizes font names, sorts them into groups and hands out one
 * shared subclass instance per name. Static sets answer the name checks, and legacyToSmufl gives
 * the newer font name for an older one. getFont resolves a name through the fontMappings cache,
 * then the Engraver and JazzText Extended name groups, then a switch over single names. Each
 * instance keeps match sets and text maps that subclasses fill, for example through
 * initializeUnicodeText and initializeAsciiTextMatches. getTextForCharacter reads these to turn a
 * character code into text.
 */
package com.fenlevia.fonttools;

import com.fenlevia.finaletools.Version;
import com.fenlevia.util.CharacterHashSet;
import com.fenlevia.util.IntStringHashMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class MusicTextFont extends FinaleFont {
    /**
     * Filled by getFont, with each recognized name mapping to its subclass singleton. Several
     * names can share one instance, as all six Engraver spellings do with EngraverText.
     * Unrecognized names are never stored and are checked again on every call.
     */
    private static final HashMap<String, MusicTextFont> fontMappings = new HashMap<>();

    protected final CharacterHashSet text8BitMatches = new CharacterHashSet(); // text that is the same name of 8 bit characters
    protected final CharacterHashSet eitherMatches = new CharacterHashSet(); // eitherValues
    protected final CharacterHashSet unicodeTextMatches = new CharacterHashSet(); // text that is the same name of Unicode values

    /**
     * Text for an 8-bit code that is not in text8BitMatches; read by getTextForCharacter.
     */
    protected final IntStringHashMap textFor8BitChars = new IntStringHashMap();
    /**
     * Text for a code above 255 that is not in unicodeTextMatches; read by getTextForCharacter.
     */
    protected final IntStringHashMap textForUnicodeChars = new IntStringHashMap();

    /**
     * The 17 characters that initializeAsciiTextMatches copies into eitherMatches, which
     * isEitherCharacter tests.
     */
    protected static final Character[] eitherValues = {
        ' ',
        '(',
        ')',
        '+',
        '-',
        '.',
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        '='
    };

    /**
     * Exact, case-sensitive names accepted by contains; getFont resolves each of these 19 names to
     * an instance.
     */
    private static final Set<String> musicTextFonts = Set.of(
        "Finale Ash Text",
        "Finale Broadway Legacy Text",
        "Finale Broadway Text",
        "Finale Jazz Text",
        "Finale Maestro Text",
        "EngraverTextT",
        "EngraverTextH",
        "EngraverTextNCS",
        "Engraver Text T",
        "Engraver Text H",
        "Engraver Text NCS",
        "Broadway Copyist Text",
        "Finale Copyist Text",
        "JazzText",
        "JazzTextExtended",
        "JazzText Extended",
        "MaestroTimes",
        "MetTimes",
        "Rentaro"
    );

    // all of these names map to the EngraverText font
    private static final Set<String> engraverTextVersions = Set.of(
        "EngraverTextT",
        "EngraverTextH",
        "EngraverTextNCS",
        "Engraver Text T",
        "Engraver Text H",
        "Engraver Text NCS"
    );

    /**
     * getFont resolves both spellings to the JazzTextExtended singleton.
     */
    private static final Set<String> jazzTextExtendedVersions = Set.of(
        "JazzTextExtended",
        "JazzText Extended"
    );

    // built-in word fonts for versions before Finale 27
    private static final Set<String> legacyBuiltinWordFonts = Set.of(
        "Broadway Copyist Text",
        "Finale Copyist Text",
        "JazzText",
        "JazzTextExtended",
        "JazzText Extended",
        "MaestroTimes"
    );

    /**
     * The six legacy names plus the five names beginning with Finale and ending in Text; used once
     * the version check in isBuiltinWordFont passes.
     */
    private static final Set<String> fullBuiltinWordFonts = Set.of(
        "Finale Ash Text",
        "Finale Broadway Legacy Text",
        "Finale Broadway Text",
        "Finale Jazz Text",
        "Finale Maestro Text",
        "Broadway Copyist Text",
        "Finale Copyist Text",
        "JazzText",
        "JazzTextExtended",
        "JazzText Extended",
        "MaestroTimes"
    );

    private static final Set<String> asciiOnlyFonts = Set.of(
            "Broadway Copyist Text",
            "Finale Copyist Text",
            "JazzText",
            "JazzTextExtended",
            "MaestroTimes",
            "MetTimes"
    );

    /**
     * Maps a font name to its replacement. The five newer names map to themselves, and older ones
     * map to a successor; for example, JazzText becomes Finale Jazz Text and MetTimes becomes
     * Finale Maestro Text.
     */
    private static final Map<String, String> legacyToSmufl = Map.ofEntries(
        Map.entry("Finale Ash Text", "Finale Ash Text"),
        Map.entry("Finale Broadway Text", "Finale Broadway Text"),
        Map.entry("Finale Broadway Legacy Text", "Finale Broadway Legacy Text"),
        Map.entry("Finale Jazz Text", "Finale Jazz Text"),
        Map.entry("Finale Maestro Text", "Finale Maestro Text"),
        Map.entry("Broadway Copyist Text", "Finale Broadway Legacy Text"),
        Map.entry("Broadway Copyist Text Ext", "Finale Broadway Legacy Text"),
        Map.entry("Finale Copyist Text", "Finale Broadway Text"),
        Map.entry("JazzText", "Finale Jazz Text"),
        Map.entry("JazzTextExtended", "Finale Jazz Text"),
        Map.entry("MaestroTimes", "Finale Maestro Text"),
        Map.entry("MetTimes", "Finale Maestro Text")
    );

    public static boolean contains(String key) {
        // Sets built by Set.of throw NullPointerException on contains(null). A null name therefore
        // throws here, as in the other name checks, instead of returning false.
        return musicTextFonts.contains(key);
    }

    public static boolean isAsciiOnlyFont(String key) {
        return asciiOnlyFonts.contains(key);
    }

    public static boolean isEngraverText(String key) {
        return engraverTextVersions.contains(key);
    }

    public static boolean isJazzTextExtended(String key) {
        return jazzTextExtendedVersions.contains(key);
    }

    public static boolean isBuiltinWordFont(String key, Version version) {
        // When version.GE(Version.FIN_27) holds, the five newer Finale names also count, so Finale
        // Jazz Text is true on this branch and false on the other.
        if (version.GE(Version.FIN_27)) {
            return fullBuiltinWordFonts.contains(key);
        } else {
            return legacyBuiltinWordFonts.contains(key);
        }
    }

    // these font names are hardcoded; all other names return the default value of empty string
    public static String getSmuflForLegacy(String key) {
        return legacyToSmufl.getOrDefault(key, "");
    }

    /**
     * The lookup order matters: cache first, then the six Engraver spellings, then the two
     * JazzText Extended spellings, none of which are switch cases. For example, Engraver Text H
     * gets EngraverText.getInstance() and is cached under that exact spelling. A null name misses
     * the cache, then throws in isEngraverText and is rethrown wrapped below.
     */
    public static MusicTextFont getFont(String fontName) {
        try {
            MusicTextFont ff = null;
            if (fontMappings.containsKey(fontName))
                ff = fontMappings.get(fontName);
            else {
                if (isEngraverText(fontName)) {
                    ff = EngraverText.getInstance();
                    fontMappings.put(fontName, ff);
                } else if (isJazzTextExtended(fontName)) {
                    ff = JazzTextExtended.getInstance();
                    fontMappings.put(fontName, ff);
                } else {
                    switch (fontName) {
                        case "Finale Ash Text":
                            ff = FinaleAshText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Finale Broadway Text":
                            ff = FinaleBroadwayText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Finale Broadway Legacy Text":
                            ff = FinaleBroadwayLegacyText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Finale Jazz Text":
                            ff = FinaleJazzText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Finale Maestro Text":
                            ff = FinaleMaestroText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Broadway Copyist Text":
                            ff = BroadwayCopyistText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Finale Copyist Text":
                            ff = FinaleCopyistText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "MaestroTimes":
                            ff = MaestroTimes.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "JazzText":
                            ff = JazzText.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "MetTimes":
                            ff = MetTimes.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        case "Rentaro":
                            ff = Rentaro.getInstance();
                            fontMappings.put(fontName, ff);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Null for any name that matched nothing, so callers must check the result.
            return ff;
        } catch (Exception e) {
            // Wraps failures from the name checks or the subclass getInstance calls, with this
            // method as context.
            throw new FinaleFontRuntimeException(e, "MusicTextFont getFont");
        }
    }

    /**
     * Writes the shared low-range entries. Digits, space, equals, brackets, parentheses and
     * en-dash go under metronome; tenuto, staccato and accent go under articulations; plus and
     * comma get an empty category. The flag only decides whether + also resolves back to 0x002B
     * through chordSymbols; chordNames gets the plus either way.
     */
    protected void initializeUnicodeText(final boolean usePlusForAugmented) {
        names.put(0x0020, "space");
        parents.put(0x0020, "metronome");
        names.put(0x0028, "left paren");
        parents.put(0x0028, "metronome");
        chordNames.put(0x0028, "(");
        chordSymbols.put("(", 0x0028);
        names.put(0x0029, "right paren");
        parents.put(0x0029, "metronome");
        chordNames.put(0x0029, ")");
        chordSymbols.put(")", 0x0029);
        names.put(0x002B, "plus");
        parents.put(0x002B, "");
        chordNames.put(0x002B, "+");
        // With false, chordNames still maps 0x002B to +, but this method puts no + entry in
        // chordSymbols.
        if (usePlusForAugmented)
            chordSymbols.put("+", 0x002B);
        names.put(0x002C, "comma");
        parents.put(0x002C, "");
        names.put(0x002D, "tenuto");
        parents.put(0x002D, "articulations");
        symbols.put("tenuto", 0x002D);
        addSmuflData(0x002D, "articTenutoAbove", "other-articulation");
        // The below variant is keyed to the same code, so a lookup of articTenutoBelow lands on
        // 0x002D while the forward SMuFL name stays articTenutoAbove. Staccato and accent follow
        // the same pattern.
        smuflSymbols.put("articTenutoBelow", 0x002D);
        names.put(0x002E, "staccato");
        parents.put(0x002E, "articulations");
        symbols.put("staccato", 0x002E);
        addSmuflData(0x002E, "articStaccatoAbove", "other-articulation");
        smuflSymbols.put("articStaccatoBelow", 0x002E);
        names.put(0x0030, "0");
        parents.put(0x0030, "metronome");
        symbols.put("0", 0x0030);
        names.put(0x0031, "1");
        parents.put(0x0031, "metronome");
        symbols.put("1", 0x0031);
        names.put(0x0032, "2");
        parents.put(0x0032, "metronome");
        symbols.put("2", 0x0032);
        names.put(0x0033, "3");
        parents.put(0x0033, "metronome");
        symbols.put("3", 0x0033);
        names.put(0x0034, "4");
        parents.put(0x0034, "metronome");
        symbols.put("4", 0x0034);
        names.put(0x0035, "5");
        parents.put(0x0035, "metronome");
        symbols.put("5", 0x0035);
        names.put(0x0036, "6");
        parents.put(0x0036, "metronome");
        symbols.put("6", 0x0036);
        names.put(0x0037, "7");
        parents.put(0x0037, "metronome");
        symbols.put("7", 0x0037);
        names.put(0x0038, "8");
        parents.put(0x0038, "metronome");
        symbols.put("8", 0x0038);
        names.put(0x0039, "9");
        parents.put(0x0039, "metronome");
        symbols.put("9", 0x0039);
        names.put(0x003D, "equals");
        parents.put(0x003D, "metronome");
        // Keyed by the word equals rather than the = sign, unlike the digits, which are keyed by
        // themselves.
        symbols.put("equals", 0x003D);
        names.put(0x003E, "accent");
        parents.put(0x003E, "articulations");
        symbols.put("accent", 0x003E);
        addSmuflData(0x003E, "articAccentAbove", "other-articulation");
        smuflSymbols.put("articAccentBelow", 0x003E);
        names.put(0x005B, "left bracket");
        parents.put(0x005B, "metronome");
        names.put(0x005D, "right bracket");
        parents.put(0x005D, "metronome");
        names.put(0x2013, "en-dash");
        parents.put(0x2013, "metronome");
    }

    /**
     * For the fonts whose 8-bit codes below 0x80 are plain ASCII text (see asciiOnlyFonts): tab,
     * carriage return, line feed and 0x20 to 0x7E count as 8-bit text. Locks the three match sets.
     */
    protected void initializeAsciiTextMatches() {
        text8BitMatches.add((char) 0x0009);
        text8BitMatches.add((char) 0x000D);
        text8BitMatches.add((char) 0x000A);
        // The strict upper bound stops before 0x7F, covering 0x20 through 0x7E: 95 characters.
        for (char c = 0x0020; c < 0x007F; c++)
            text8BitMatches.add(c);
        eitherMatches.addAll(Arrays.asList(eitherValues));
        // unicodeTextMatches gets no entries here and is locked with whatever it already holds.
        text8BitMatches.lock();
        eitherMatches.lock();
        unicodeTextMatches.lock();
    }

    public final boolean isEitherCharacter(int iCh) {
        // This check must come before the char cast, which keeps only the low 16 bits. Without it,
        // 0x10028 would become 0x0028, the left parenthesis, and match.
        if (iCh > 0xFFFF)
            return false;
        return eitherMatches.contains((char)iCh);
    }

    public final boolean isEnclosureCharacter(int iCh) {
        // True when the code is a key in any of the three inherited enclosure maps: start, end or
        // continuation.
        return textEnclosureStart.containsKey(iCh) || textEnclosureEnd.containsKey(iCh) || textEnclosureContinue.containsKey(iCh);
    }

    /**
     * Returns TRUE if the Unicode character can be used in a text chunk.
     *
     * @param iCh character index
     * @return true if it can be used in a chunk
     */
    public boolean isUnicodeTextOK(int iCh) {
        // Same guard against truncation by the char cast as in isEitherCharacter.
        if (iCh > 0xFFFF)
            return false;
        return unicodeTextMatches.contains((char)iCh);
    }

    /**
     * Given a character mapped 0-255 or 0-0xFFFF, return a String with the
     * matching text or a character, depending on the value. String could be empty.
     *
     * @param iCh character index
     * @return text string
     */
    public String getTextForCharacter(int iCh) {
        try {
            // Codes above 0xFFFF give an empty string. Above 255, a Unicode text match returns the
            // character itself; otherwise textForUnicodeChars supplies the text. At 255 and below,
            // text8BitMatches and textFor8BitChars play the same roles, so after
            // initializeAsciiTextMatches, 0x41 returns A directly.
            if (iCh > 0xFFFF)
                return "";
            // Holds the full 16-bit value, not just the low byte; the check below separates the
            // 8-bit and Unicode cases.
            char iCh8Bit = (char) iCh;
            if (iCh8Bit > 255) {
                if (isUnicodeTextOK(iCh8Bit))
                    return Character.toString(iCh8Bit);
                else
                    return textForUnicodeChars.get(iCh);
            }
            if (text8BitMatches.contains(iCh8Bit))
                return Character.toString(iCh8Bit);
            return textFor8BitChars.get(iCh8Bit);
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicTextFont getTextForCharacter");
        }
    }

    // maps 0xF000-0xF07F down to 0x00-0x7F; other values are returned unchanged
    @Override
    public int stripF000(int ch) {
        try {
            int testValue = ch;
            // For example, 0xF041 & 0xFF gives 0x41, while 0xF080 is outside the range and comes
            // back unchanged.
            if (testValue >= 0xF000 && testValue <= 0xF07F)
                testValue = ch & 0xFF;

            return testValue;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicTextFont stripF000 int");
        }
    }

    @Override
    public char stripF000(char ch) {
        try {
            char testValue = ch;
            // Same range test as the int version with the bounds in the other order; a match
            // always ends up in 0x00 to 0x7F.
            if (testValue <= 0xF07F && testValue >= 0xF000)
                testValue = (char)(ch & 0xFF);

            return testValue;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicTextFont stripF000 char");
        }
    }
}
