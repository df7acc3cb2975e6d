/*
 * Builds one shared set of lookup tables for a music text font. The private constructor fills maps
 * inherited from SmuflMusicTextFont that tie code points to element names, parent element names,
 * name-to-code reverse lookups, accidental and chord tables, enclosure markers and SMuFL glyph
 * names, then calls lockFontSpecificMaps. Filling runs in a fixed order: the inherited match sets
 * are locked, Unicode text is initialized, the SMuFL-range groups run in ascending code point
 * order, and then the font's own private-use groups run. Callers reach the single instance through
 * getInstance. getTextForCharacter turns a code point into text, passing accepted Unicode text
 * through and mapping a few digit, dash, bracket and parenthesis glyphs to ASCII.
 */
package com.fenlevia.fonttools;

import java.util.Arrays;
import java.util.Map;

/**
 * Package-private and final with a private constructor, so code in this package can only obtain
 * the one instance held in INSTANCE. The maps written by the initialize methods (names, parents,
 * symbols, acciNames, chordNames, smuflNames and the others) are not declared here, so they come
 * from SmuflMusicTextFont.
 */
final class FinaleMaestroText extends SmuflMusicTextFont {

    /**
     * Created eagerly when the class initializes. Static fields initialize in the order they are
     * written, so this constructor runs while textForSmuflChars is still null, and the constructor
     * must not read that map. An unchecked exception thrown by the constructor here makes class
     * initialization fail, and every later use of the class fails too.
     */
    private static final FinaleMaestroText INSTANCE = new FinaleMaestroText();

    /**
     * Returns the same object on every call. The JVM completes class initialization before any
     * static method runs, so no extra synchronization is needed to see a fully built instance.
     */
    public static FinaleMaestroText getInstance() {
        return INSTANCE;
    }

    /**
     * Maps a few code points to ASCII for getTextForCharacter: the chord minus sign at 0xe874, the
     * ten tuplet digits at 0xe880 to 0xe889, and the figured-bass brackets and parentheses at
     * 0xea68 to 0xea6b. Each value matches the digit or sign these glyphs show, as registered by
     * the initializers below. Map.ofEntries returns an unmodifiable map and would throw during
     * class initialization on a duplicate key. Code points absent from this map produce an empty
     * string.
     */
    private final static Map<Integer, String> textForSmuflChars = Map.<Integer, String>ofEntries(
        Map.entry(0xe874, "-"),
        Map.entry(0xe880, "0"), Map.entry(0xe881, "1"), Map.entry(0xe882, "2"),
        Map.entry(0xe883, "3"), Map.entry(0xe884, "4"), Map.entry(0xe885, "5"),
        Map.entry(0xe886, "6"), Map.entry(0xe887, "7"), Map.entry(0xe888, "8"),
        Map.entry(0xe889, "9"), Map.entry(0xea68, "["), Map.entry(0xea69, "]"),
        Map.entry(0xea6a, "("), Map.entry(0xea6b, ")")
        );


    /**
     * Registers segno and coda under the parent direction-type. Each also gets a symbols entry so
     * a lookup by name returns the code point, for example "coda" gives 0xe048. Each then goes to
     * addSmuflData with its SMuFL glyph name and the other-direction category.
     */
    private void initializeRepeats() {
        // Any exception raised while filling the maps is rethrown as FinaleFontRuntimeException,
        // labelled with the class and method name so a failure points at one group. That exception
        // must be unchecked, because these methods declare no throws clause. Every initializer in
        // this class uses the same pattern.
        try {
            // segno
            names.put(0xe047, "segno");
            parents.put(0xe047, "direction-type");
            symbols.put("segno", 0xe047);
            addSmuflData(0xe047, "segno", "other-direction");

            // coda
            names.put(0xe048, "coda");
            parents.put(0xe048, "direction-type");
            symbols.put("coda", 0xe048);
            addSmuflData(0xe048, "coda", "other-direction");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeRepeats");
        }
    }

    /**
     * Clefs only get SMuFL data. This class writes no names, parents or symbols entries for
     * 0xe050, 0xe05c or 0xe062.
     */
    private void initializeClefs() {
        try {
            // Treble clef
            addSmuflData(0xe050, "gClef", "other-notation");

            // C clef
            addSmuflData(0xe05c, "cClef", "other-notation");

            // F clef
            addSmuflData(0xe062, "fClef", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeClefs");
        }
    }

    /**
     * Every code point here gets a names value, a parent and a SMuFL glyph name, but none gets a
     * symbols entry. Short-stem and long-stem pairs share a names value, such as "quarter" for
     * both 0xe1f0 and 0xe1f1. This causes no conflict because names is keyed by code point, not by
     * name.
     */
    private void initializeBeamedGroupsOfNotes() {
        try {
            // quarter - short stem
            names.put(0xe1f0, "quarter");
            parents.put(0xe1f0, "metronome");
            addSmuflData(0xe1f0, "textBlackNoteShortStem", "other-notation");

            // quarter - long stem
            names.put(0xe1f1, "quarter");
            parents.put(0xe1f1, "metronome");
            addSmuflData(0xe1f1, "textBlackNoteLongStem", "other-notation");

            // eighth - short stem
            names.put(0xe1f2, "eighth end");
            parents.put(0xe1f2, "metronome");
            addSmuflData(0xe1f2, "textBlackNoteFrac8thShortStem", "other-notation");

            // eighth - long stem
            names.put(0xe1f3, "eighth end");
            parents.put(0xe1f3, "metronome");
            addSmuflData(0xe1f3, "textBlackNoteFrac8thLongStem", "other-notation");

            // 16th - short stem
            names.put(0xe1f4, "16th end");
            parents.put(0xe1f4, "metronome");
            addSmuflData(0xe1f4, "textBlackNoteFrac16thShortStem", "other-notation");

            // 16th - long stem
            names.put(0xe1f5, "16th end");
            parents.put(0xe1f5, "metronome");
            addSmuflData(0xe1f5, "textBlackNoteFrac16thLongStem", "other-notation");

            // 32nd - long stem
            names.put(0xe1f6, "32nd end");
            parents.put(0xe1f6, "metronome");
            addSmuflData(0xe1f6, "textBlackNoteFrac32ndLongStem", "other-notation");

            // Continuation of a 8th beam - short stem
            names.put(0xe1f7, "eighth continue");
            parents.put(0xe1f7, "metronome");
            addSmuflData(0xe1f7, "textCont8thBeamShortStem", "other-notation");

            // Continuation of a 8th beam - long stem
            names.put(0xe1f8, "eighth continue");
            parents.put(0xe1f8, "metronome");
            addSmuflData(0xe1f8, "textCont8thBeamLongStem", "other-notation");

            // Continuation of a 16th beam - short stem
            names.put(0xe1f9, "16th continue");
            parents.put(0xe1f9, "metronome");
            addSmuflData(0xe1f9, "textCont16thBeamShortStem", "other-notation");

            // Continuation of a 16th beam - long stem
            names.put(0xe1fa, "16th continue");
            parents.put(0xe1fa, "metronome");
            addSmuflData(0xe1fa, "textCont16thBeamLongStem", "other-notation");

            // Continuation of a 32nd beam - long stem
            names.put(0xe1fb, "32nd continue");
            parents.put(0xe1fb, "metronome");
            addSmuflData(0xe1fb, "textCont32ndBeamLongStem", "other-notation");

            // Augmentation dot
            names.put(0xe1fc, "beat-unit-dot");
            parents.put(0xe1fc, "metronome");
            addSmuflData(0xe1fc, "textAugmentationDot", "other-notation");

            // Tie
            names.put(0xe1fd, "tied under");
            // The tie is the only entry in this group filed under the notations parent; every
            // other entry here uses metronome.
            parents.put(0xe1fd, "notations");
            addSmuflData(0xe1fd, "", "other-notation");

            // Beginning of triplet bracket - short stem
            names.put(0xe1fe, "triplet start");
            parents.put(0xe1fe, "metronome");
            addSmuflData(0xe1fe, "textTupletBracketStartShortStem", "other-notation");

            // Triplet numeral 3 - short stem
            names.put(0xe1ff, "triplet 3");
            parents.put(0xe1ff, "metronome");
            addSmuflData(0xe1ff, "textTuplet3ShortStem", "other-notation");

            // End of triplet bracket - short stem
            names.put(0xe200, "triplet end");
            parents.put(0xe200, "metronome");
            addSmuflData(0xe200, "textTupletBracketEndShortStem", "other-notation");

            // Beginning of triplet bracket - long stem
            names.put(0xe201, "triplet start");
            parents.put(0xe201, "metronome");
            addSmuflData(0xe201, "textTupletBracketStartLongStem", "other-notation");

            // Triplet numeral 3 - long stem
            names.put(0xe202, "triplet 3");
            parents.put(0xe202, "metronome");
            addSmuflData(0xe202, "textTuplet3LongStem", "other-notation");

            // End of triplet bracket - long stem
            names.put(0xe203, "triplet end");
            parents.put(0xe203, "metronome");
            addSmuflData(0xe203, "textTupletBracketEndLongStem", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeBeamedGroupsOfNotes");
        }
    }

    /**
     * Each standard accidental goes into the general names and symbols maps and also into
     * acciNames and acciSymbols. Lookups by name in either family therefore resolve to these code
     * points. initializeFiguredBass later adds figured-bass accidentals to acciNames only, so
     * acciSymbols "flat" stays at 0xe260 and never becomes 0xea64.
     */
    private void initializeStandardAccidentals() {
        try {
            // flat
            names.put(0xe260, "flat");
            parents.put(0xe260, "accidental-mark");
            symbols.put("flat", 0xe260);
            acciNames.put(0xe260, "flat");
            acciSymbols.put("flat", 0xe260);
            addSmuflData(0xe260, "accidentalFlat", "other-notation");

            // natural
            names.put(0xe261, "natural");
            parents.put(0xe261, "accidental-mark");
            symbols.put("natural", 0xe261);
            acciNames.put(0xe261, "natural");
            acciSymbols.put("natural", 0xe261);
            addSmuflData(0xe261, "accidentalNatural", "other-notation");

            // sharp
            names.put(0xe262, "sharp");
            parents.put(0xe262, "accidental-mark");
            symbols.put("sharp", 0xe262);
            acciNames.put(0xe262, "sharp");
            acciSymbols.put("sharp", 0xe262);
            addSmuflData(0xe262, "accidentalSharp", "other-notation");

            // double-sharp
            names.put(0xe263, "double-sharp");
            parents.put(0xe263, "accidental-mark");
            symbols.put("double-sharp", 0xe263);
            acciNames.put(0xe263, "double-sharp");
            acciSymbols.put("double-sharp", 0xe263);
            addSmuflData(0xe263, "accidentalDoubleSharp", "other-notation");

            // flat-flat
            names.put(0xe264, "flat-flat");
            parents.put(0xe264, "accidental-mark");
            symbols.put("flat-flat", 0xe264);
            acciNames.put(0xe264, "flat-flat");
            acciSymbols.put("flat-flat", 0xe264);
            addSmuflData(0xe264, "accidentalDoubleFlat", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeStandardAccidentals");
        }
    }

    /**
     * The three plain rests are filed under the parent other-direction, while addSmuflData
     * receives other-notation for them. The whole and half leger-line rests at 0xe4f4 and 0xe4f5
     * get only SMuFL data, with no names, parents or symbols entries.
     */
    private void initializeRests() {
        try {
            // quarter rest
            names.put(0xe4e5, "quarter rest");
            parents.put(0xe4e5, "other-direction");
            symbols.put("quarter rest", 0xe4e5);
            addSmuflData(0xe4e5, "restQuarter", "other-notation");

            // eighth rest
            names.put(0xe4e6, "eighth rest");
            parents.put(0xe4e6, "other-direction");
            symbols.put("eighth rest", 0xe4e6);
            addSmuflData(0xe4e6, "", "other-notation");

            // 16th rest
            names.put(0xe4e7, "16th rest");
            parents.put(0xe4e7, "other-direction");
            symbols.put("16th rest", 0xe4e7);
            addSmuflData(0xe4e7, "", "other-notation");

            // whole rest (leger line)
            addSmuflData(0xe4f4, "restWholeLegerLine", "other-notation");

            // half rest (leger line)
            addSmuflData(0xe4f5, "restHalfLegerLine", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeRests");
        }
    }

    private void initializeOctaves() {
        try {
            // words 8
            names.put(0xe510, "words 8");
            // The ottava glyph is named "words 8" under direction-type and gets no symbols entry,
            // so it can be found by code point but not by name through symbols.
            parents.put(0xe510, "direction-type");
            addSmuflData(0xe510, "ottava", "other-direction");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeOctaves");
        }
    }

    /**
     * Most dynamics go under the parent dynamics. The exceptions are 0xe523 and 0xe524, which go
     * under other-dynamics and get no symbols entry. All entries in this group pass
     * other-direction to addSmuflData.
     */
    private void initializeDynamics() {
        try {
            //   Dynamics

            // Dynamics piano
            names.put(0xe520, "");
            parents.put(0xe520, "dynamics");
            symbols.put("", 0xe520);
            addSmuflData(0xe520, "dynamicPiano", "other-direction");

            // Dynamics forte
            names.put(0xe522, "");
            parents.put(0xe522, "dynamics");
            symbols.put("", 0xe522);
            addSmuflData(0xe522, "dynamicForte", "other-direction");

            // Dynamics RF
            names.put(0xe523, "");
            parents.put(0xe523, "other-dynamics");
            addSmuflData(0xe523, "dynamicRinforzando", "other-direction");

            // Dynamics SF
            names.put(0xe524, "");
            parents.put(0xe524, "other-dynamics");
            addSmuflData(0xe524, "dynamicSforzando", "other-direction");

            // Dynamics Z (sforzando)
            names.put(0xe525, "");
            parents.put(0xe525, "other-dynamics");
            symbols.put("", 0xe525);
            addSmuflData(0xe525, "dynamicZ", "other-direction");

            // Dynamics ppp
            names.put(0xe52a, "ppp");
            // ppp, pp, ff and fff each get a symbols entry under their own letters. A lookup of
            // "ff" therefore returns 0xe52f.
            parents.put(0xe52a, "dynamics");
            symbols.put("ppp", 0xe52a);
            addSmuflData(0xe52a, "dynamicPPP", "other-direction");

            // Dynamics pp
            names.put(0xe52b, "pp");
            parents.put(0xe52b, "dynamics");
            symbols.put("pp", 0xe52b);
            addSmuflData(0xe52b, "dynamicPP", "other-direction");

            // Dynamics mp
            names.put(0xe52c, "");
            parents.put(0xe52c, "dynamics");
            symbols.put("", 0xe52c);
            addSmuflData(0xe52c, "dynamicMP", "other-direction");

            // Dynamics mf
            names.put(0xe52d, "");
            parents.put(0xe52d, "dynamics");
            symbols.put("", 0xe52d);
            addSmuflData(0xe52d, "dynamicMF", "other-direction");

            // Dynamics ff
            names.put(0xe52f, "ff");
            parents.put(0xe52f, "dynamics");
            symbols.put("ff", 0xe52f);
            addSmuflData(0xe52f, "dynamicFF", "other-direction");

            // Dynamics fff
            names.put(0xe530, "fff");
            parents.put(0xe530, "dynamics");
            symbols.put("fff", 0xe530);
            addSmuflData(0xe530, "dynamicFFF", "other-direction");

            // Dynamics sforzato
            names.put(0xe539, "");
            parents.put(0xe539, "dynamics");
            symbols.put("", 0xe539);
            addSmuflData(0xe539, "dynamicSforzato", "other-direction");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeDynamics");
        }
    }

    /**
     * Chord-symbol glyphs are written to chordNames and chordSymbols rather than to the general
     * names and symbols maps. Name lookups for chords must therefore use the chord tables.
     */
    private void initializeChordSymbols() {
        try {
            // diminished - °
            chordNames.put(0xe870, "");
            chordSymbols.put("", 0xe870);
            addSmuflData(0xe870, "csymDiminished", "other-notation");

            // half diminished - Ø
            chordNames.put(0xe871, "");
            chordSymbols.put("", 0xe871);
            addSmuflData(0xe871, "csymHalfDiminished", "other-notation");

            // augmented - +
            chordNames.put(0xe872, "+");
            chordSymbols.put("+", 0xe872);
            addSmuflData(0xe872, "csymAugmented", "other-notation");

            // minus sign - -
            chordNames.put(0xe874, "-");
            // The minus sign at 0xe874 also appears in textForSmuflChars. getTextForCharacter
            // therefore returns "-" for it when isUnicodeTextOK does not accept the code point.
            chordSymbols.put("-", 0xe874);
            addSmuflData(0xe874, "", "other-notation");

        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeChordSymbols");
        }
    }

    /**
     * Digits 0 to 9 sit at consecutive code points: 0xe880 + n is named by the digit n under
     * parent metronome. For example, 0xe887 is named "7". None get symbols entries. The same ten
     * code points map to the same digits in textForSmuflChars, so names and getTextForCharacter
     * agree.
     */
    private void initializeTuplets() {
        try {
            // tuplet 0
            names.put(0xe880, "0");
            parents.put(0xe880, "metronome");
            addSmuflData(0xe880, "tuplet0", "other-notation");

            // tuplet 1
            names.put(0xe881, "1");
            parents.put(0xe881, "metronome");
            addSmuflData(0xe881, "tuplet1", "other-notation");

            // tuplet 2
            names.put(0xe882, "2");
            parents.put(0xe882, "metronome");
            addSmuflData(0xe882, "tuplet2", "other-notation");

            // tuplet 3
            names.put(0xe883, "3");
            parents.put(0xe883, "metronome");
            addSmuflData(0xe883, "tuplet3", "other-notation");

            // tuplet 4
            names.put(0xe884, "4");
            parents.put(0xe884, "metronome");
            addSmuflData(0xe884, "tuplet4", "other-notation");

            // tuplet 5
            names.put(0xe885, "5");
            parents.put(0xe885, "metronome");
            addSmuflData(0xe885, "tuplet5", "other-notation");

            // tuplet 6
            names.put(0xe886, "6");
            parents.put(0xe886, "metronome");
            addSmuflData(0xe886, "tuplet6", "other-notation");

            // tuplet 7
            names.put(0xe887, "7");
            parents.put(0xe887, "metronome");
            addSmuflData(0xe887, "tuplet7", "other-notation");

            // tuplet 8
            names.put(0xe888, "8");
            parents.put(0xe888, "metronome");
            addSmuflData(0xe888, "tuplet8", "other-notation");

            // tuplet 9
            names.put(0xe889, "9");
            parents.put(0xe889, "metronome");
            addSmuflData(0xe889, "tuplet9", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeTuplets");
        }
    }

    /**
     * Figured-bass accidentals reuse the standard accidental names in acciNames, so acciNames maps
     * both 0xe264 and 0xea63 to "flat-flat". Because they get no acciSymbols entries, reverse
     * lookups still find the standard code points. The brackets and parentheses that follow get
     * general names under metronome.
     */
    private void initializeFiguredBass() {
        try {
            // figured bass double flat
            acciNames.put(0xea63, "flat-flat");
            addSmuflData(0xea63, "figbassDoubleFlat", "other-notation");

            // figured bass flat
            acciNames.put(0xea64 , "flat");
            addSmuflData(0xea64, "figbassFlat", "other-notation");

            // figured bass natural
            acciNames.put(0xea65 , "natural");
            addSmuflData(0xea65, "figbassNatural", "other-notation");

            // figured bass sharp
            acciNames.put(0xea66 , "sharp");
            addSmuflData(0xea66, "figbassSharp", "other-notation");

            // figured bass double sharp
            acciNames.put(0xea67 , "double-sharp");
            addSmuflData(0xea67, "figbassDoubleSharp", "other-notation");

            // left bracket (normal size)
            names.put(0xea68, "left bracket");
            parents.put(0xea68, "metronome");
            addSmuflData(0xea68, "figbassBracketLeft", "other-notation");

            // right bracket (normal size)
            names.put(0xea69, "right bracket");
            parents.put(0xea69, "metronome");
            addSmuflData(0xea69, "figbassBracketRight", "other-notation");

            // left paren
            names.put(0xea6a, "left paren");
            parents.put(0xea6a, "metronome");
            // Only the parentheses get symbols entries in this group. The brackets can be found by
            // code point but not through symbols.
            symbols.put("left paren", 0xea6a);
            // Also listing the parenthesis in chordNames, as "(", lets the chord table use it.
            // This is the same text textForSmuflChars gives for 0xea6a, so the chord table and the
            // text conversion agree.
            chordNames.put(0xea6a, "(");
            addSmuflData(0xea6a, "figbassParensLeft", "other-notation");

            // right paren
            names.put(0xea6b, "right paren");
            parents.put(0xea6b, "metronome");
            symbols.put("right paren", 0xea6b);
            chordNames.put(0xea6b, ")");
            addSmuflData(0xea6b, "figbassParensRight", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeFiguredBass");
        }
    }

    /**
     * Stem-up and stem-down variants share a names value, but only the stem-up code point is
     * written to symbols. For example, symbols "half" resolves to 0xeca3 rather than 0xeca4. The
     * name "quarter" is also used by 0xe1f0 and 0xe1f1, but symbols "quarter" is set only here, to
     * 0xeca5.
     */
    private void initializeMetronomeMarks() {
        try {
            // breve
            names.put(0xeca0, "breve");
            parents.put(0xeca0, "metronome");
            // Only the round breve gets the symbols entry. The square breve at 0xeca1 shares the
            // name "breve" but is not what a lookup by that name returns.
            symbols.put("breve", 0xeca0);
            addSmuflData(0xeca0, "metNoteDoubleWhole", "other-notation");

            // square breve
            names.put(0xeca1, "breve");
            parents.put(0xeca1, "metronome");
            addSmuflData(0xeca1, "metNoteDoubleWholeSquare", "other-notation");

            // whole
            names.put(0xeca2, "whole");
            parents.put(0xeca2, "metronome");
            symbols.put("whole", 0xeca2);
            addSmuflData(0xeca2, "metNoteWhole", "other-notation");

            // half - stem up
            names.put(0xeca3, "half");
            parents.put(0xeca3, "metronome");
            symbols.put("half", 0xeca3);
            addSmuflData(0xeca3, "metNoteHalfUp", "other-notation");

            // half - stem down
            names.put(0xeca4, "half");
            parents.put(0xeca4, "metronome");
            addSmuflData(0xeca4, "metNoteHalfDown", "other-notation");

            // quarter - stem up
            names.put(0xeca5, "quarter");
            parents.put(0xeca5, "metronome");
            symbols.put("quarter", 0xeca5);
            addSmuflData(0xeca5, "metNoteQuarterUp", "other-notation");

            // quarter - stem down
            names.put(0xeca6, "quarter");
            parents.put(0xeca6, "metronome");
            addSmuflData(0xeca6, "metNoteQuarterDown", "other-notation");

            // eighth - stem up
            names.put(0xeca7, "eighth");
            parents.put(0xeca7, "metronome");
            symbols.put("eighth", 0xeca7);
            addSmuflData(0xeca7, "", "other-notation");

            // eighth - stem down
            names.put(0xeca8, "eighth");
            parents.put(0xeca8, "metronome");
            addSmuflData(0xeca8, "metNote8thDown", "other-notation");

            // 16th - stem up
            names.put(0xeca9, "");
            parents.put(0xeca9, "metronome");
            symbols.put("", 0xeca9);
            addSmuflData(0xeca9, "", "other-notation");

            // 16th - stem down
            names.put(0xecaa, "");
            parents.put(0xecaa, "metronome");
            addSmuflData(0xecaa, "metNote16thDown", "other-notation");

            // 32nd - stem up
            names.put(0xecab, "");
            parents.put(0xecab, "metronome");
            symbols.put("", 0xecab);
            addSmuflData(0xecab, "", "other-notation");

            // 32nd - stem down
            names.put(0xecac, "");
            parents.put(0xecac, "metronome");
            addSmuflData(0xecac, "metNote32ndDown", "other-notation");

            // 64th - stem up
            names.put(0xecad, "");
            parents.put(0xecad, "metronome");
            symbols.put("", 0xecad);
            addSmuflData(0xecad, "", "other-notation");

            // 64th - stem down
            names.put(0xecae, "");
            parents.put(0xecae, "metronome");
            addSmuflData(0xecae, "metNote64thDown", "other-notation");

            // 128th - stem up
            names.put(0xecaf, "");
            parents.put(0xecaf, "metronome");
            symbols.put("", 0xecaf);
            addSmuflData(0xecaf, "", "other-notation");

            // 128th - stem down
            names.put(0xecb0, "");
            parents.put(0xecb0, "metronome");
            addSmuflData(0xecb0, "metNote128thDown", "other-notation");

            // 256th - stem up
            names.put(0xecb1, "");
            parents.put(0xecb1, "metronome");
            symbols.put("", 0xecb1);
            addSmuflData(0xecb1, "", "other-notation");

            // 256th - stem down
            names.put(0xecb2, "");
            parents.put(0xecb2, "metronome");
            addSmuflData(0xecb2, "metNote256thDown", "other-notation");

            // 512th - stem up
            names.put(0xecb3, "");
            parents.put(0xecb3, "metronome");
            symbols.put("", 0xecb3);
            addSmuflData(0xecb3, "", "other-notation");

            // 512th - stem down
            names.put(0xecb4, "");
            parents.put(0xecb4, "metronome");
            addSmuflData(0xecb4, "metNote512thDown", "other-notation");

            // 1024th - stem up
            names.put(0xecb5, "");
            parents.put(0xecb5, "metronome");
            symbols.put("", 0xecb5);
            addSmuflData(0xecb5, "", "other-notation");

            // 1024th - stem down
            names.put(0xecb6, "");
            parents.put(0xecb6, "metronome");
            addSmuflData(0xecb6, "metNote1024thDown", "other-notation");

            // Augmentation dot
            names.put(0xecb7, "beat-unit-dot");
            parents.put(0xecb7, "metronome");
            // "beat-unit-dot" is also the names value of 0xe1fc. Writing the symbols entry here
            // makes 0xecb7, the metronome dot, the code point found by that name.
            symbols.put("beat-unit-dot", 0xecb7);
            addSmuflData(0xecb7, "metAugmentationDot", "other-notation");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText initializeMetronomeMarks");
        }
    }

    /**
     * Enclosure markers go into three separate maps by role. 0xf720 goes in the start map and
     * 0xf722 in the end map, both with the value square. 0xf721 goes in the continue map with the
     * value both.
     */
    private void initializeEnclosures() {
        try {
            // start
            textEnclosureStart.put(0xf720, "square");

            // continue
            textEnclosureContinue.put(0xf721, "both");

            // end
            textEnclosureEnd.put(0xf722, "square");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestro initializeEnclosures");
        }
    }

    /**
     * Most legacy private-use alternates get only names and parents, with no addSmuflData call.
     * Three beam ends, 0xf7d3 to 0xf7d5, instead write smuflNames and smuflParents directly. They
     * point at the same SMuFL names that 0xe1f3, 0xe1f5 and 0xe1f6 received in
     * initializeBeamedGroupsOfNotes.
     */
    private void initializeLegacyAlternates() {
        try {
            // 16th forward hook
            names.put(0xf7ca, "16th forward hook");
            parents.put(0xf7ca, "metronome");

            // triplet 8th end
            names.put(0xf7cb, "triplet eighth end");
            parents.put(0xf7cb, "metronome");

            // tie
            names.put(0xf7cc, "");
            parents.put(0xf7cc, "metronome");
            smuflNames.put(0xf7cc, "");
            smuflParents.put(0xf7cc, "other-notation");

            // tenuto
            names.put(0xf7cd, "tenuto");
            // Both tenuto variants go under articulations, the only use of that parent in this
            // class. Neither gets a symbols entry.
            parents.put(0xf7cd, "articulations");

            // tenuto (alternate)
            names.put(0xf7ce, "tenuto");
            parents.put(0xf7ce, "articulations");

            // triplet
            names.put(0xf7d2, "triplet");
            parents.put(0xf7d2, "metronome");
            symbols.put("triplet", 0xf7d2);

            // 8th end
            names.put(0xf7d3, "eighth end");
            parents.put(0xf7d3, "metronome");
            // symbols "eighth end" points to this legacy code point. 0xe1f2 and 0xe1f3 share the
            // name but have no symbols entry, so a lookup by name returns 0xf7d3.
            symbols.put("eighth end", 0xf7d3);
            smuflNames.put(0xf7d3, "textBlackNoteFrac8thLongStem");
            smuflParents.put(0xf7d3, "other-notation");

            // 16th end
            names.put(0xf7d4, "16th end");
            parents.put(0xf7d4, "metronome");
            smuflNames.put(0xf7d4, "textBlackNoteFrac16thLongStem");
            smuflParents.put(0xf7d4, "other-notation");

            // 32nd end
            names.put(0xf7d5, "32nd end");
            parents.put(0xf7d5, "metronome");
            smuflNames.put(0xf7d5, "textBlackNoteFrac32ndLongStem");
            smuflParents.put(0xf7d5, "other-notation");

            // 16th backward hook
            names.put(0xf7d6, "16th backward hook");
            parents.put(0xf7d6, "metronome");
        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e, "FinaleMaestro initializeLegacyAlternates");
        }
    }

    /**
     * Runs the SMuFL-range groups in ascending code point order, from 0xe047 up to 0xecb7. No code
     * point key is written by two groups into names or parents, so reordering these calls would
     * not change those two maps.
     */
    private void initializeSmuflRanges() {

        initializeRepeats();
        initializeClefs();
        initializeBeamedGroupsOfNotes();
        initializeStandardAccidentals();
        initializeRests();
        initializeOctaves();
        initializeDynamics();
        initializeChordSymbols();
        initializeTuplets();
        initializeFiguredBass();
        initializeMetronomeMarks();
    }


    /**
     * Fills the font's own private-use entries at 0xf720 and above after the SMuFL ranges. These
     * keys differ from every SMuFL-range key written to names and parents, so running this pass
     * second does not overwrite those entries.
     */
    private void initializeFinalePUA() {

        initializeEnclosures();
        initializeLegacyAlternates();
    }

    private FinaleMaestroText() {
        try {
            // The array has no elements, so addAll adds no characters to eitherMatches before it
            // is locked.
            Character eitherValuesExtended[] = {
            };
            eitherMatches.addAll(Arrays.asList(eitherValuesExtended));
            // The three inherited match sets are locked first. The font-specific maps are filled
            // only after that, between these calls and lockFontSpecificMaps.
            text8BitMatches.lock();
            eitherMatches.lock();
            unicodeTextMatches.lock();
            initializeUnicodeText(false);
            initializeSmuflRanges();
            initializeFinalePUA();
            // Called only after both fill passes, so every font-specific entry written above is in
            // place before this call.
            lockFontSpecificMaps();
        }
        catch(Exception e)
        {
            // A failure anywhere in construction surfaces with this label. Because the constructor
            // runs from the static INSTANCE initializer, the failure then prevents the class from
            // initializing.
            throw new FinaleFontRuntimeException(e, "FinaleMaestroText constructor");
        }
    }

    /**
     * Converts a code point to text by trying a pass-through first and then the fixed ASCII table.
     * For example, 0xe885, if rejected by isUnicodeTextOK, yields "5", while 0xe047 yields ""
     * because it is not in textForSmuflChars.
     */
    @Override
    public String getTextForCharacter(int c) {
        if (isUnicodeTextOK(c)) {
            // Character.toString(int) builds the string from the full code point, so characters
            // above 0xFFFF become a surrogate pair rather than being cut to a single char.
            return Character.toString(c);
        }
        // getOrDefault returns an empty string for any code point missing from the table, so
        // callers never receive null from this method.
        return textForSmuflChars.getOrDefault(c, "");
    }

}
