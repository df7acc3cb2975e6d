/*
 * Builds the character tables for one music font: each integer character code is tied to a
 * MusicXML-style name and parent element, and many codes also get a SMuFL glyph name and parent.
 * Separate reverse tables map a name back to a code for general symbols, accidentals, chord
 * symbols, open and closed noteheads, and SMuFL glyphs. One eagerly created instance fills all of
 * these tables in its private constructor and calls lockFontSpecificMaps as the last step; callers
 * reach the tables through getInstance. Several codes often share one name, and each reverse table
 * points that name at a single chosen code, so a forward lookup followed by a reverse lookup does
 * not always return the starting code.
 */
package com.fenlevia.fonttools;

/**
 * Final and package-private with a private constructor, so code outside the class reaches it only
 * through getInstance. Its data lives entirely in tables inherited from MusicFont, which the
 * constructor fills.
 */
final class BroadwayCopyist extends MusicFont {
    /**
     * Built during class initialization. If the constructor throws, the FinaleFontRuntimeException
     * reaches the first caller as an ExceptionInInitializerError. Every later attempt to use the
     * class then fails with NoClassDefFoundError rather than retrying the setup.
     */
    private final static BroadwayCopyist INSTANCE = new BroadwayCopyist();

    /**
     * Hands every caller the same instance. The JVM finishes class initialization, and so the
     * constructor's puts, before any thread can read INSTANCE, so callers see fully built tables.
     */
    public static BroadwayCopyist getInstance(){return INSTANCE;}
    private BroadwayCopyist() {
        // The inherited tables are filled straight after this call, so the superclass must
        // construct them first; Java would insert this call implicitly anyway.
        super();
        // Any exception from the puts, from addSmuflData or from lockFontSpecificMaps is caught
        // below and rewrapped. This gives callers one exception type that names this constructor
        // as the place of failure.
        try {
            //
            // Setup MAIN data tables: each font code is mapped to its MusicXML name,
            // parent element, symbol lookups and SMuFL glyph name.
            //
            names.put(32, "space");
            // Code 32 is keyed as "none" in both the open and closed notehead tables, so a request
            // for no visible notehead resolves to this space character whether or not the note is
            // filled. Codes 127, 156, 169, 202, 240, 254 and 255 carry the same notehead name but
            // get no reverse entry.
            parents.put(32, "metronome");
            noteheadNames.put(32, "none");
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);
            names.put(33, "tremolo 1");
            parents.put(33, "ornaments");
            symbols.put("tremolo 1", 33);
            // Code 33 is also named as a filled slash notehead but has no open or closed entry; a
            // reverse "slash" lookup returns 243 in both notehead tables instead.
            noteheadNames.put(33, "slash");
            noteheadFilled.put(33, "yes");
            addSmuflData(33, "tremolo1", "other-ornament");
            names.put(34, "caesura");
            parents.put(34, "articulations");
            symbols.put("caesura", 34);
            // A reverse table can hold several keys for one code, as here with two spellings for
            // 34, but each key holds only one code. Adding an alias means a new put, not a change
            // to an existing one.
            symbols.put("caesura normal", 34);
            addSmuflData(34, "caesura", "other-articulation");
            names.put(35, "sharp");
            parents.put(35, "accidental-mark");
            acciNames.put(35, "sharp");
            // The accidental and chord reverse tables send "sharp" and "#" to 35, while the
            // general symbols table sends "sharp" to 73. A lookup therefore returns a different
            // code depending on which table the caller uses. Flat, natural and each parenthesized
            // accidental follow the same split between two codes.
            acciSymbols.put("sharp", 35);
            chordNames.put(35, "#");
            chordSymbols.put("#", 35);
            addSmuflData(35, "accidentalSharp", "other-notation");
            names.put(36, "quarter-sharp");
            parents.put(36, "accidental-mark");
            // The accidental name is the generic "other" with no reverse accidental entry, so 36
            // can be found only by code. Quarter-flat at 245 is handled the same way.
            acciNames.put(36, "other");
            addSmuflData(36, "accidentalQuarterToneSharp4", "other-notation");
            names.put(37, "segno");
            parents.put(37, "direction-type");
            symbols.put("segno", 37);
            addSmuflData(37, "segno", "other-direction");
            // Code 38 gets only SMuFL data and no MusicXML name or parent, so name-based lookups
            // never return it. The same holds for the other codes that are set by addSmuflData
            // alone, such as 63, 66, 67 and the flag glyphs.
            addSmuflData(38, "gClef", "other-notation");
            names.put(39, "spiccato");
            parents.put(39, "articulations");
            addSmuflData(39, "articStaccatissimoBelow", "other-articulation");
            names.put(40, "left paren");
            parents.put(40, "metronome");
            symbols.put("left paren", 40);
            chordNames.put(40, "(");
            chordSymbols.put("(", 40);
            addSmuflData(40, "noteheadParenthesisLeft", "other-notation");
            names.put(41, "right paren");
            parents.put(41, "metronome");
            // Only 41 is registered under "right paren"; code 61 reuses that name later without a
            // symbols entry, so the reverse lookup stays at 41.
            symbols.put("right paren", 41);
            chordNames.put(41, ")");
            chordSymbols.put(")", 41);
            addSmuflData(41, "noteheadParenthesisRight", "other-notation");
            names.put(42, "pedal stop");
            parents.put(42, "direction-type");
            symbols.put("pedal stop", 42);
            addSmuflData(42, "keyboardPedalUp", "other-direction");
            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", 43);
            noteheadNames.put(43, "cross");
            chordNames.put(43, "+");
            chordSymbols.put("+", 43);
            addSmuflData(43, "brassMuteClosed", "other-technical");
            names.put(44, "breath-mark");
            parents.put(44, "articulations");
            symbols.put("breath-mark", 44);
            symbols.put("breath-mark comma", 44);
            addSmuflData(44, "breathMarkComma", "other-articulation");
            names.put(45, "tenuto");
            parents.put(45, "articulations");
            symbols.put("tenuto", 45);
            chordNames.put(45, "-");
            chordSymbols.put("-", 45);
            addSmuflData(45, "articTenutoAbove", "other-articulation");
            // The below-staff SMuFL name is also mapped to 45. A reverse SMuFL lookup for either
            // the above or the below tenuto returns 45. Staccato (46) and accent (62) use the same
            // pairing.
            smuflSymbols.put("articTenutoBelow", 45);
            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", 46);
            addSmuflData(46, "articStaccatoAbove", "other-articulation");
            smuflSymbols.put("articStaccatoBelow", 46);
            // Code 47 gets its SMuFL name and parent through direct puts rather than addSmuflData,
            // and code 139 registers the same glyph name through addSmuflData. Every code set this
            // way here (47, 73, 91, 92, 93, 100, 105, 123, 143, 146, 147, 194, 205, 210, 211, 233,
            // 237, 241, 251–253 and the two 0xFB codes) repeats a glyph name that another code
            // registers through addSmuflData. New duplicates should keep this split.
            smuflNames.put(47, "unpitchedPercussionClef1");
            smuflParents.put(47, "other-notation");
            names.put(48, "fingering 0");
            parents.put(48, "technical");
            symbols.put("fingering 0", 48);
            // Codes 48 to 57 hold the digits in order, so 48 + n gives digit n. For example 52 is
            // named "fingering 4" under the technical parent and carries SMuFL name timeSig4. The
            // tuplet digits further down do not follow this order.
            addSmuflData(48, "timeSig0", "other-notation");
            names.put(49, "fingering 1");
            parents.put(49, "technical");
            symbols.put("fingering 1", 49);
            addSmuflData(49, "timeSig1", "other-notation");
            names.put(50, "fingering 2");
            parents.put(50, "technical");
            symbols.put("fingering 2", 50);
            addSmuflData(50, "timeSig2", "other-notation");
            names.put(51, "fingering 3");
            parents.put(51, "technical");
            symbols.put("fingering 3", 51);
            addSmuflData(51, "timeSig3", "other-notation");
            names.put(52, "fingering 4");
            parents.put(52, "technical");
            symbols.put("fingering 4", 52);
            addSmuflData(52, "timeSig4", "other-notation");
            names.put(53, "fingering 5");
            parents.put(53, "technical");
            symbols.put("fingering 5", 53);
            addSmuflData(53, "timeSig5", "other-notation");
            names.put(54, "fingering 6");
            parents.put(54, "technical");
            symbols.put("fingering 6", 54);
            addSmuflData(54, "timeSig6", "other-notation");
            names.put(55, "fingering 7");
            parents.put(55, "technical");
            symbols.put("fingering 7", 55);
            addSmuflData(55, "timeSig7", "other-notation");
            names.put(56, "fingering 8");
            parents.put(56, "technical");
            symbols.put("fingering 8", 56);
            addSmuflData(56, "timeSig8", "other-notation");
            names.put(57, "fingering 9");
            parents.put(57, "technical");
            symbols.put("fingering 9", 57);
            addSmuflData(57, "timeSig9", "other-notation");
            names.put(58, "flip");
            parents.put(58, "technical");
            symbols.put("flip", 58);
            addSmuflData(58, "brassFlip", "other-technical");
            names.put(59, "eyeglasses");
            parents.put(59, "direction-type");
            symbols.put("eyeglasses", 59);
            addSmuflData(59, "miscEyeglasses", "other-direction");
            names.put(60, "detached-legato");
            parents.put(60, "articulations");
            addSmuflData(60, "articTenutoStaccatoBelow", "other-articulation");
            names.put(61, "right paren");
            parents.put(61, "metronome");
            // Code 61 shares its name with 41 but carries a different SMuFL glyph and no symbols
            // entry.
            addSmuflData(61, "timeSigParensRight", "other-notation");
            names.put(62, "accent");
            parents.put(62, "articulations");
            symbols.put("accent", 62);
            addSmuflData(62, "articAccentAbove", "other-articulation");
            smuflSymbols.put("articAccentBelow", 62);
            addSmuflData(63, "fClef", "other-notation");
            names.put(64, "tremolo 2");
            parents.put(64, "ornaments");
            symbols.put("tremolo 2", 64);
            addSmuflData(64, "tremolo2", "other-ornament");
            names.put(65, "flat paren");
            parents.put(65, "accidental-mark");
            acciNames.put(65, "flat paren");
            acciSymbols.put("flat paren", 65);
            addSmuflData(65, "accidentalFlatParens", "other-notation");
            addSmuflData(66, "cClef", "other-notation");
            addSmuflData(67, "timeSigCutCommon", "other-notation");
            names.put(68, "wavy-line");
            parents.put(68, "ornaments");
            addSmuflData(69, "note8thDown", "other-notation");
            // Code 69 has no MusicXML name. The extra SMuFL entry lets both the plain and the
            // metronome glyph name resolve to 69. Codes 72, 81, 88, 101, 104, 113, 119 and 120
            // pair their glyph names the same way.
            smuflSymbols.put("metNote8thDown", 69);
            names.put(70, "mf");
            parents.put(70, "dynamics");
            symbols.put("mf", 70);
            addSmuflData(70, "dynamicMF", "other-dynamics");
            addSmuflData(71, "articStressAbove", "other-articulation");
            addSmuflData(72, "noteHalfDown", "other-notation");
            smuflSymbols.put("metNoteHalfDown", 72);
            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            // This put sends the general "sharp" lookup to 73, not 35. Code 73 has no acciSymbols
            // entry, so the accidental reverse table still returns 35.
            symbols.put("sharp", 73);
            acciNames.put(73, "sharp");
            smuflNames.put(73, "accidentalSharp");
            smuflParents.put(73, "other-notation");
            addSmuflData(74, "flag8thDown", "other-notation");
            addSmuflData(75, "flagInternalUp", "other-notation");
            names.put(76, "harmonic");
            parents.put(76, "technical");
            chordNames.put(76, "°");
            addSmuflData(76, "noteheadRoundWhite", "other-notation");
            names.put(77, "mordent");
            parents.put(77, "ornaments");
            symbols.put("mordent", 77);
            addSmuflData(77, "ornamentMordentInverted", "other-ornament");
            names.put(78, "natural paren");
            parents.put(78, "accidental-mark");
            acciNames.put(78, "natural paren");
            acciSymbols.put("natural paren", 78);
            addSmuflData(78, "accidentalNaturalParens", "other-notation");
            // Code 79 is named a diamond notehead but is absent from the open and closed tables;
            // reverse diamond lookups return 225 (open) or 226 (closed).
            noteheadNames.put(79, "diamond");
            noteheadFilled.put(79, "no");
            addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");
            names.put(80, "mp");
            parents.put(80, "dynamics");
            symbols.put("mp", 80);
            addSmuflData(80, "dynamicMP", "other-dynamics");
            addSmuflData(81, "noteQuarterDown", "other-notation");
            smuflSymbols.put("metNoteQuarterDown", 81);
            addSmuflData(82, "flag16thDown", "other-notation");
            names.put(83, "sf");
            parents.put(83, "dynamics");
            symbols.put("sf", 83);
            addSmuflData(83, "dynamicSforzando1", "other-dynamics");
            names.put(84, "turn");
            parents.put(84, "ornaments");
            symbols.put("turn", 84);
            // The delayed-turn name is an alias for the same turn character, so both names return
            // 84.
            symbols.put("delayed-turn", 84);
            addSmuflData(84, "ornamentTurn", "other-ornament");
            names.put(85, "fermata upright");
            parents.put(85, "notations");
            // The bare "fermata" name resolves to the upright form 85; the inverted form needs its
            // full name, which maps to 117.
            symbols.put("fermata", 85);
            symbols.put("fermata upright", 85);
            addSmuflData(85, "fermataAbove", "other-notation");
            addSmuflData(86, "gClef8vb", "other-notation");
            names.put(87, "breve");
            parents.put(87, "metronome");
            symbols.put("breve", 87);
            addSmuflData(87, "noteheadDoubleWhole", "other-notation");
            addSmuflData(88, "note16thDown", "other-notation");
            smuflSymbols.put("metNote16thDown", 88);
            noteheadNames.put(89, "re");
            noteheadFilled.put(89, "no");
            // "re" is registered only in the open notehead table, so there is no closed
            // counterpart under that name.
            noteheadOpen.put("re", 89);
            addSmuflData(89, "noteheadMoonWhite", "other-notation");
            names.put(90, "fz");
            parents.put(90, "dynamics");
            symbols.put("fz", 90);
            addSmuflData(90, "dynamicForzando", "other-dynamics");
            names.put(91, "sharp paren");
            parents.put(91, "accidental-mark");
            symbols.put("sharp paren", 91);
            acciNames.put(91, "sharp paren");
            smuflNames.put(91, "accidentalSharpParens");
            smuflParents.put(91, "other-notation");
            names.put(92, "falloff wavy straight medium");
            parents.put(92, "articulations");
            // Codes 92, 146 and 148 share the name "falloff wavy straight medium", but only 148
            // gets symbols entries. Codes 92 and 146 can be reached only by code. The doit set
            // 100, 147 and 149 has the same layout.
            smuflNames.put(92, "brassFallRoughMedium");
            smuflParents.put(92, "other-articulation");
            names.put(93, "double-sharp paren");
            parents.put(93, "accidental-mark");
            symbols.put("double-sharp paren", 93);
            acciNames.put(93, "double-sharp paren");
            noteheadNames.put(93, "x paren");
            // Code 93 is the target for "x paren" in both notehead tables and for the general
            // "double-sharp paren" lookup. The accidental reverse table sends that name to 129.
            noteheadOpen.put("x paren", 93);
            noteheadClosed.put("x paren", 93);
            smuflNames.put(93, "accidentalDoubleSharpParens");
            smuflParents.put(93, "other-notation");
            names.put(94, "strong-accent up");
            parents.put(94, "articulations");
            // The bare "strong-accent" name resolves to the upward form, and the downward form
            // needs its full name at 118. The staccato variants follow the same rule at 172 and
            // 232.
            symbols.put("strong-accent", 94);
            symbols.put("strong-accent up", 94);
            addSmuflData(94, "articMarcatoAbove", "other-articulation");
            addSmuflData(95, "legerLine", "other-notation");
            names.put(96, "words 15mb");
            parents.put(96, "direction-type");
            addSmuflData(96, "quindicesimaBassaMb", "other-notation");
            names.put(97, "sharp paren");
            parents.put(97, "accidental-mark");
            acciNames.put(97, "sharp paren");
            acciSymbols.put("sharp paren", 97);
            addSmuflData(97, "accidentalSharpParens", "other-notation");
            names.put(98, "flat");
            parents.put(98, "accidental-mark");
            acciNames.put(98, "flat");
            acciSymbols.put("flat", 98);
            chordNames.put(98, "b");
            chordSymbols.put("b", 98);
            addSmuflData(98, "accidentalFlat", "other-notation");
            addSmuflData(99, "timeSigCommon", "other-notation");
            names.put(100, "doit wavy straight medium");
            parents.put(100, "articulations");
            smuflNames.put(100, "brassLiftMedium");
            smuflParents.put(100, "other-articulation");
            names.put(101, "eighth");
            parents.put(101, "metronome");
            symbols.put("eighth", 101);
            addSmuflData(101, "note8thUp", "other-notation");
            smuflSymbols.put("metNote8thUp", 101);
            names.put(102, "f");
            parents.put(102, "dynamics");
            symbols.put("f", 102);
            addSmuflData(102, "dynamicForte", "other-dynamics");
            names.put(103, "arpeggiate");
            parents.put(103, "notations");
            symbols.put("arpeggiate", 103);
            addSmuflData(103, "wiggleArpeggiatoUp", "other-notation");
            names.put(104, "half");
            parents.put(104, "metronome");
            symbols.put("half", 104);
            addSmuflData(104, "noteHalfUp", "other-notation");
            smuflSymbols.put("metNoteHalfUp", 104);
            names.put(105, "flat");
            parents.put(105, "accidental-mark");
            symbols.put("flat", 105);
            acciNames.put(105, "flat");
            smuflNames.put(105, "accidentalFlat");
            smuflParents.put(105, "other-notation");
            addSmuflData(106, "flag8thUp", "other-notation");
            names.put(107, "beat-unit-dot");
            parents.put(107, "metronome");
            symbols.put("beat-unit-dot", 107);
            addSmuflData(107, "augmentationDot", "other-notation");
            noteheadNames.put(108, "left triangle");
            noteheadFilled.put(108, "no");
            noteheadOpen.put("left triangle", 108);
            addSmuflData(108, "noteheadTriangleRightWhite", "other-notation");
            names.put(109, "inverted-mordent");
            parents.put(109, "ornaments");
            symbols.put("inverted-mordent", 109);
            // "shake" is an alias for the inverted-mordent character, so both names return 109.
            symbols.put("shake", 109);
            addSmuflData(109, "ornamentMordent", "other-ornament");
            names.put(110, "natural");
            parents.put(110, "accidental-mark");
            acciNames.put(110, "natural");
            acciSymbols.put("natural", 110);
            chordNames.put(110, "n");
            chordSymbols.put("n", 110);
            addSmuflData(110, "accidentalNatural", "other-notation");
            names.put(111, "harmonic");
            parents.put(111, "technical");
            symbols.put("harmonic", 111);
            chordNames.put(111, "°");
            addSmuflData(111, "stringsHarmonic", "other-technical");
            names.put(112, "p");
            parents.put(112, "dynamics");
            symbols.put("p", 112);
            addSmuflData(112, "dynamicPiano", "other-dynamics");
            names.put(113, "quarter");
            parents.put(113, "metronome");
            symbols.put("quarter", 113);
            addSmuflData(113, "noteQuarterUp", "other-notation");
            smuflSymbols.put("metNoteQuarterUp", 113);
            addSmuflData(114, "flag16thUp", "other-notation");
            names.put(115, "s");
            // Codes 115, 142 and 189 use the parent "other-dynamics" and have no symbols entry, so
            // they are found only by code. Code 122 has the same parent but is registered under
            // "z".
            parents.put(115, "other-dynamics");
            addSmuflData(115, "dynamicSforzando", "other-dynamics");
            addSmuflData(116, "fClef8vb", "other-notation");
            names.put(117, "fermata inverted");
            parents.put(117, "notations");
            symbols.put("fermata inverted", 117);
            addSmuflData(117, "fermataBelow", "other-notation");
            names.put(118, "strong-accent down");
            parents.put(118, "articulations");
            symbols.put("strong-accent down", 118);
            addSmuflData(118, "articMarcatoBelow", "other-articulation");
            names.put(119, "whole");
            parents.put(119, "metronome");
            symbols.put("whole", 119);
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            addSmuflData(119, "noteheadWhole", "other-notation");
            smuflSymbols.put("metNoteWhole", 119);
            names.put(120, "16th");
            parents.put(120, "metronome");
            symbols.put("16th", 120);
            addSmuflData(120, "note16thUp", "other-notation");
            smuflSymbols.put("metNote16thUp", 120);
            noteheadNames.put(121, "triangle");
            noteheadFilled.put(121, "no");
            noteheadOpen.put("triangle", 121);
            // The open triangle at 121 is also keyed as "arrow up" and "do"; the filled
            // counterparts under the same three keys point to 209.
            noteheadOpen.put("arrow up", 121);
            noteheadOpen.put("do", 121);
            chordNames.put(121, "^");
            addSmuflData(121, "noteheadTriangleUpWhite", "other-notation");
            smuflSymbols.put("noteShapeTriangleUpWhite", 121);
            names.put(122, "z");
            parents.put(122, "other-dynamics");
            symbols.put("z", 122);
            // The "tremolo 0" symbol name is mapped onto the same code as "z", so both names
            // return 122.
            symbols.put("tremolo 0", 122);
            addSmuflData(122, "dynamicZ", "other-dynamics");
            names.put(123, "flat paren");
            parents.put(123, "accidental-mark");
            symbols.put("flat paren", 123);
            acciNames.put(123, "flat paren");
            smuflNames.put(123, "accidentalFlatParens");
            smuflParents.put(123, "other-notation");
            noteheadNames.put(124, "diamond");
            noteheadFilled.put(124, "no");
            addSmuflData(124, "noteheadSlashDiamondWhite", "other-notation");
            names.put(125, "words ( )");
            parents.put(125, "direction-type");
            symbols.put("words ( )", 125);
            addSmuflData(125, "noteheadParenthesis", "other-notation");
            names.put(126, "wavy-line");
            parents.put(126, "ornaments");
            symbols.put("wavy-line", 126);
            addSmuflData(126, "wiggleTrill", "other-notation");
            noteheadNames.put(127, "none");
            names.put(128, "unstress");
            parents.put(128, "articulations");
            symbols.put("unstress", 128);
            addSmuflData(128, "articUnstressAbove", "other-articulation");
            names.put(129, "double-sharp paren");
            parents.put(129, "accidental-mark");
            acciNames.put(129, "double-sharp paren");
            acciSymbols.put("double-sharp paren", 129);
            noteheadNames.put(129, "x paren");
            addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");
            names.put(130, "sfp");
            parents.put(130, "dynamics");
            symbols.put("sfp", 130);
            addSmuflData(130, "dynamicSforzandoPiano", "other-dynamics");
            names.put(131, "words 8");
            parents.put(131, "direction-type");
            addSmuflData(131, "ottava", "other-notation");
            names.put(132, "stopped");
            parents.put(132, "technical");
            noteheadNames.put(132, "cross");
            noteheadOpen.put("cross", 132);
            noteheadClosed.put("cross", 132);
            chordNames.put(132, "+");
            addSmuflData(132, "noteheadPlusBlack", "other-notation");
            names.put(133, "breath-mark");
            parents.put(133, "articulations");
            symbols.put("breath-mark upbow", 133);
            addSmuflData(133, "breathMarkUpbow", "other-articulation");
            names.put(134, "words 15");
            parents.put(134, "direction-type");
            addSmuflData(134, "quindicesima", "other-notation");
            names.put(135, "breve");
            parents.put(135, "metronome");
            addSmuflData(135, "noteheadDoubleWholeAlt", "other-notation");
            addSmuflData(136, "tupletColon", "other-notation");
            names.put(137, "accent tenuto");
            parents.put(137, "articulations");
            addSmuflData(137, "articTenutoAccentBelow", "other-articulation");
            names.put(138, "accent tenuto");
            parents.put(138, "articulations");
            symbols.put("accent tenuto", 138);
            addSmuflData(138, "articTenutoAccentAbove", "other-articulation");
            addSmuflData(139, "unpitchedPercussionClef1", "other-notation");
            names.put(140, "flat-flat paren");
            parents.put(140, "accidental-mark");
            acciNames.put(140, "flat-flat paren");
            acciSymbols.put("flat-flat paren", 140);
            addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");
            names.put(141, "sffz");
            parents.put(141, "dynamics");
            symbols.put("sffz", 141);
            addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");
            names.put(142, "r");
            parents.put(142, "other-dynamics");
            addSmuflData(142, "dynamicRinforzando", "other-dynamics");
            names.put(143, "wavy-line");
            parents.put(143, "ornaments");
            smuflNames.put(143, "ornamentTremblement");
            smuflParents.put(143, "other-ornament");
            names.put(144, "falloff wavy straight short");
            parents.put(144, "articulations");
            symbols.put("falloff wavy", 144);
            symbols.put("falloff wavy short", 144);
            symbols.put("falloff wavy straight", 144);
            symbols.put("falloff wavy straight short", 144);
            symbols.put("plop wavy", 144);
            symbols.put("plop wavy short", 144);
            symbols.put("plop wavy straight", 144);
            // The reverse names for 144 drop the optional words in every combination: "falloff
            // wavy", "falloff wavy straight" and "falloff wavy straight short" all return 144. The
            // plop forms share this code. A wavy name with no length therefore means short, and
            // the medium forms go to 148 and 149.
            symbols.put("plop wavy straight short", 144);
            addSmuflData(144, "brassFallRoughShort", "other-articulation");
            names.put(145, "doit wavy straight short");
            parents.put(145, "articulations");
            symbols.put("doit wavy", 145);
            symbols.put("doit wavy short", 145);
            symbols.put("doit wavy straight", 145);
            symbols.put("doit wavy straight short", 145);
            symbols.put("scoop wavy", 145);
            symbols.put("scoop wavy short", 145);
            symbols.put("scoop wavy straight", 145);
            symbols.put("scoop wavy straight short", 145);
            addSmuflData(145, "brassLiftShort", "other-articulation");
            names.put(146, "falloff wavy straight medium");
            parents.put(146, "articulations");
            smuflNames.put(146, "brassFallRoughMedium");
            smuflParents.put(146, "other-articulation");
            names.put(147, "doit wavy straight medium");
            parents.put(147, "articulations");
            smuflNames.put(147, "brassLiftMedium");
            smuflParents.put(147, "other-articulation");
            names.put(148, "falloff wavy straight medium");
            parents.put(148, "articulations");
            symbols.put("falloff wavy medium", 148);
            symbols.put("falloff wavy straight medium", 148);
            addSmuflData(148, "brassFallRoughMedium", "other-articulation");
            names.put(149, "doit wavy straight medium");
            parents.put(149, "articulations");
            symbols.put("doit wavy medium", 149);
            symbols.put("doit wavy straight medium", 149);
            addSmuflData(149, "brassLiftMedium", "other-articulation");
            names.put(150, "falloff solid straight medium");
            parents.put(150, "articulations");
            symbols.put("falloff straight", 150);
            symbols.put("falloff straight medium", 150);
            symbols.put("falloff solid straight", 150);
            symbols.put("falloff solid straight medium", 150);
            symbols.put("plop straight medium", 150);
            symbols.put("plop solid straight medium", 150);
            addSmuflData(150, "brassFallSmoothMedium", "other-articulation");
            names.put(151, "doit solid straight medium");
            parents.put(151, "articulations");
            symbols.put("doit straight", 151);
            symbols.put("doit straight medium", 151);
            symbols.put("doit solid straight", 151);
            symbols.put("doit solid straight medium", 151);
            symbols.put("scoop straight medium", 151);
            symbols.put("scoop solid straight medium", 151);
            addSmuflData(151, "brassLiftSmoothMedium", "other-articulation");
            names.put(152, "falloff solid curved short");
            parents.put(152, "articulations");
            symbols.put("falloff", 152);
            symbols.put("falloff short", 152);
            symbols.put("falloff solid", 152);
            symbols.put("falloff solid short", 152);
            symbols.put("falloff curved", 152);
            symbols.put("falloff curved short", 152);
            symbols.put("falloff solid curved", 152);
            symbols.put("falloff solid curved short", 152);
            symbols.put("plop", 152);
            symbols.put("plop short", 152);
            symbols.put("plop solid", 152);
            symbols.put("plop solid short", 152);
            symbols.put("plop curved", 152);
            symbols.put("plop curved short", 152);
            symbols.put("plop solid curved", 152);
            symbols.put("plop solid curved short", 152);
            addSmuflData(152, "brassFallLipShort", "other-articulation");
            smuflSymbols.put("brassPlop", 152);
            names.put(153, "doit solid curved short");
            parents.put(153, "articulations");
            symbols.put("doit", 153);
            symbols.put("doit short", 153);
            symbols.put("doit solid", 153);
            symbols.put("doit solid short", 153);
            symbols.put("doit curved", 153);
            symbols.put("doit curved short", 153);
            symbols.put("doit solid curved", 153);
            symbols.put("doit solid curved short", 153);
            symbols.put("scoop", 153);
            symbols.put("scoop short", 153);
            symbols.put("scoop solid", 153);
            symbols.put("scoop solid short", 153);
            symbols.put("scoop curved", 153);
            symbols.put("scoop curved short", 153);
            symbols.put("scoop solid curved", 153);
            symbols.put("scoop solid curved short", 153);
            addSmuflData(153, "brassDoitShort", "other-articulation");
            smuflSymbols.put("brassScoop", 153);
            names.put(154, "plop solid straight short");
            parents.put(154, "articulations");
            symbols.put("plop straight", 154);
            symbols.put("plop straight short", 154);
            symbols.put("plop solid straight", 154);
            symbols.put("plop solid straight short", 154);
            symbols.put("falloff straight short", 154);
            symbols.put("falloff solid straight short", 154);
            addSmuflData(154, "brassFallSmoothShort", "other-articulation");
            names.put(155, "scoop solid straight short");
            parents.put(155, "articulations");
            symbols.put("scoop straight", 155);
            symbols.put("scoop straight short", 155);
            symbols.put("scoop solid straight", 155);
            symbols.put("scoop solid straight short", 155);
            symbols.put("doit straight short", 155);
            symbols.put("doit solid straight short", 155);
            addSmuflData(155, "brassLiftSmoothShort", "other-articulation");
            noteheadNames.put(156, "none");
            noteheadNames.put(157, "x tied over");
            // Codes 157 and 158 are only notehead names, with no glyph data or reverse entry.
            noteheadNames.put(158, "circle-x tied over");
            noteheadNames.put(159, "circle-x");
            noteheadOpen.put("circle-x", 159);
            noteheadClosed.put("circle-x", 159);
            addSmuflData(159, "noteheadCircleX", "other-notation");
            addSmuflData(160, "gClef8va", "other-notation");
            names.put(161, "pedal start");
            parents.put(161, "direction-type");
            symbols.put("pedal start", 161);
            addSmuflData(161, "keyboardPedalPed", "other-direction");
            names.put(162, "4");
            parents.put(162, "metronome");
            // The tuplet digits are not stored in digit order (162 is "4", 163 is "3", 170 is "2",
            // 188 is "0", 193 is "1"). A digit's code must come from the symbols table rather than
            // from arithmetic.
            symbols.put("4", 162);
            addSmuflData(162, "tuplet4", "other-notation");
            names.put(163, "3");
            parents.put(163, "metronome");
            symbols.put("3", 163);
            addSmuflData(163, "tuplet3", "other-notation");
            names.put(164, "6");
            parents.put(164, "metronome");
            symbols.put("6", 164);
            addSmuflData(164, "tuplet6", "other-notation");
            names.put(165, "8");
            parents.put(165, "metronome");
            symbols.put("8", 165);
            addSmuflData(165, "tuplet8", "other-notation");
            names.put(166, "7");
            parents.put(166, "metronome");
            symbols.put("7", 166);
            addSmuflData(166, "tuplet7", "other-notation");
            names.put(167, "sfz");
            parents.put(167, "dynamics");
            symbols.put("sfz", 167);
            addSmuflData(167, "dynamicSforzato", "other-dynamics");
            names.put(168, "32nd-rest");
            // The rest characters use "other-direction" as their MusicXML parent but
            // "other-notation" as their SMuFL parent.
            parents.put(168, "other-direction");
            symbols.put("32nd-rest", 168);
            addSmuflData(168, "rest32nd", "other-notation");
            noteheadNames.put(169, "none");
            names.put(170, "2");
            parents.put(170, "metronome");
            symbols.put("2", 170);
            addSmuflData(170, "tuplet2", "other-notation");
            names.put(171, "staccatissimo");
            parents.put(171, "articulations");
            symbols.put("staccatissimo", 171);
            addSmuflData(171, "articStaccatissimoWedgeAbove", "other-articulation");
            names.put(172, "strong-accent up staccato");
            parents.put(172, "articulations");
            symbols.put("strong-accent staccato", 172);
            symbols.put("strong-accent up staccato", 172);
            addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");
            noteheadNames.put(173, "square");
            noteheadFilled.put(173, "no");
            noteheadOpen.put("square", 173);
            noteheadOpen.put("la", 173);
            addSmuflData(173, "noteheadSquareWhite", "other-notation");
            names.put(174, "spiccato");
            parents.put(174, "articulations");
            symbols.put("spiccato", 174);
            addSmuflData(174, "articStaccatissimoAbove", "other-articulation");
            names.put(175, "pppp");
            parents.put(175, "dynamics");
            symbols.put("pppp", 175);
            addSmuflData(175, "dynamicPPPP", "other-dynamics");
            names.put(176, "5");
            parents.put(176, "metronome");
            symbols.put("5", 176);
            addSmuflData(176, "tuplet5", "other-notation");
            noteheadNames.put(177, "triangle");
            noteheadFilled.put(177, "no");
            chordNames.put(177, "^");
            // Code 177 is named a triangle notehead but is absent from the open and closed tables.
            // It is the chord reverse target for "^".
            chordSymbols.put("^", 177);
            addSmuflData(177, "csymMajorSeventh", "other-notation");
            names.put(178, "up-bow");
            parents.put(178, "technical");
            symbols.put("up-bow", 178);
            addSmuflData(178, "stringsUpBow", "other-technical");
            names.put(179, "down-bow");
            parents.put(179, "technical");
            symbols.put("down-bow", 179);
            addSmuflData(179, "stringsDownBow", "other-technical");
            noteheadNames.put(180, "diamond");
            noteheadFilled.put(180, "no");
            addSmuflData(180, "noteheadDiamondWhole", "other-notation");
            names.put(181, "inverted-mordent long");
            parents.put(181, "ornaments");
            symbols.put("inverted-mordent long", 181);
            addSmuflData(181, "ornamentTremblement", "other-ornament");
            names.put(182, "sfpp");
            parents.put(182, "dynamics");
            symbols.put("sfpp", 182);
            addSmuflData(182, "dynamicSforzandoPianissimo", "other-dynamics");
            names.put(183, "whole rest");
            parents.put(183, "other-direction");
            symbols.put("whole rest", 183);
            addSmuflData(183, "restWhole", "other-notation");
            names.put(184, "ppp");
            parents.put(184, "dynamics");
            symbols.put("ppp", 184);
            addSmuflData(184, "dynamicPPP", "other-dynamics");
            names.put(185, "pp");
            parents.put(185, "dynamics");
            symbols.put("pp", 185);
            addSmuflData(185, "dynamicPP", "other-dynamics");
            names.put(186, "flat-flat");
            parents.put(186, "accidental-mark");
            symbols.put("flat-flat", 186);
            acciNames.put(186, "flat-flat");
            acciSymbols.put("flat-flat", 186);
            addSmuflData(186, "accidentalDoubleFlat", "other-notation");
            names.put(187, "9");
            parents.put(187, "metronome");
            symbols.put("9", 187);
            addSmuflData(187, "tuplet9", "other-notation");
            names.put(188, "0");
            parents.put(188, "metronome");
            symbols.put("0", 188);
            addSmuflData(188, "tuplet0", "other-notation");
            names.put(189, "m");
            parents.put(189, "other-dynamics");
            addSmuflData(189, "dynamicMezzo", "other-dynamics");
            names.put(190, "tremolo 3");
            parents.put(190, "ornaments");
            symbols.put("tremolo 3", 190);
            addSmuflData(190, "tremolo3", "other-ornament");
            chordNames.put(191, "ø");
            chordSymbols.put("ø", 191);
            addSmuflData(191, "csymHalfDiminished", "other-notation");
            names.put(192, "words x");
            parents.put(192, "direction-type");
            noteheadNames.put(192, "x");
            noteheadOpen.put("x", 192);
            // Code 192 is the "x" target in both notehead tables. Code 220 also carries the
            // notehead name "x" but gets no reverse entry.
            noteheadClosed.put("x", 192);
            addSmuflData(192, "noteheadXBlack", "other-notation");
            names.put(193, "1");
            parents.put(193, "metronome");
            symbols.put("1", 193);
            addSmuflData(193, "tuplet1", "other-notation");
            noteheadNames.put(194, "rectangle");
            noteheadFilled.put(194, "no");
            noteheadOpen.put("rectangle", 194);
            smuflNames.put(194, "noteheadSquareWhite");
            // Code 194 reuses the open square glyph name of 173, and only the "rectangle" key
            // leads here.
            smuflParents.put(194, "other-notation");
            names.put(195, "words 8va");
            parents.put(195, "direction-type");
            addSmuflData(195, "ottavaAlta", "other-notation");
            names.put(196, "ff");
            parents.put(196, "dynamics");
            symbols.put("ff", 196);
            addSmuflData(196, "dynamicFF", "other-dynamics");
            names.put(197, "16th rest");
            parents.put(197, "other-direction");
            symbols.put("16th rest", 197);
            addSmuflData(197, "rest16th", "other-notation");
            noteheadNames.put(198, "inverted triangle");
            noteheadFilled.put(198, "no");
            noteheadOpen.put("inverted triangle", 198);
            noteheadOpen.put("arrow down", 198);
            addSmuflData(198, "noteheadTriangleDownWhite", "other-notation");
            addSmuflData(199, "repeat2Bars", "other-notation");
            names.put(200, "equals");
            parents.put(200, "metronome");
            symbols.put("equals", 200);
            addSmuflData(200, "timeSigEquals", "other-notation");
            addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");
            noteheadNames.put(202, "none");
            noteheadNames.put(203, "slash");
            noteheadFilled.put(203, "yes");
            addSmuflData(203, "noteheadSlashHorizontalEnds", "other-notation");
            names.put(204, "rfz");
            parents.put(204, "dynamics");
            symbols.put("rfz", 204);
            addSmuflData(204, "dynamicRinforzando2", "other-dynamics");
            names.put(205, "quarter rest");
            parents.put(205, "other-direction");
            smuflNames.put(205, "restQuarter");
            smuflParents.put(205, "other-notation");
            // Both 205 and 206 are named "quarter rest", and only 206 is in the symbols table.
            names.put(206, "quarter rest");
            parents.put(206, "other-direction");
            symbols.put("quarter rest", 206);
            addSmuflData(206, "restQuarter", "other-notation");
            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            noteheadClosed.put("normal", 207);
            noteheadClosed.put("so", 207);
            addSmuflData(207, "noteheadBlack", "other-notation");
            smuflSymbols.put("noteShapeRoundBlack", 207);
            noteheadNames.put(208, "square");
            noteheadFilled.put(208, "yes");
            noteheadClosed.put("square", 208);
            noteheadClosed.put("la", 208);
            addSmuflData(208, "noteheadSquareBlack", "other-notation");
            noteheadNames.put(209, "triangle");
            noteheadFilled.put(209, "yes");
            noteheadClosed.put("triangle", 209);
            noteheadClosed.put("arrow up", 209);
            noteheadClosed.put("do", 209);
            addSmuflData(209, "noteheadTriangleUpBlack", "other-notation");
            names.put(210, "natural paren");
            parents.put(210, "accidental-mark");
            acciNames.put(210, "natural paren");
            symbols.put("natural paren", 210);
            smuflNames.put(210, "accidentalNaturalParens");
            smuflParents.put(210, "other-notation");
            names.put(211, "flat-flat paren");
            parents.put(211, "accidental-mark");
            symbols.put("flat-flat paren", 211);
            acciNames.put(211, "flat-flat paren");
            smuflNames.put(211, "accidentalDoubleFlatParens");
            smuflParents.put(211, "other-notation");
            addSmuflData(212, "repeat1Bar", "other-notation");
            noteheadNames.put(213, "slash");
            noteheadFilled.put(213, "yes");
            addSmuflData(213, "repeatBarSlash", "other-notation");
            addSmuflData(214, "unpitchedPercussionClef2", "other-notation");
            names.put(215, "words 8vb");
            parents.put(215, "direction-type");
            addSmuflData(215, "ottavaBassaVb", "other-notation");
            names.put(216, "staccatissimo");
            parents.put(216, "articulations");
            addSmuflData(216, "articStaccatissimoWedgeBelow", "other-articulation");
            names.put(217, "trill-mark");
            parents.put(217, "ornaments");
            symbols.put("trill-mark", 217);
            addSmuflData(217, "ornamentTrill", "other-ornament");
            noteheadNames.put(218, "slash");
            noteheadFilled.put(218, "no");
            addSmuflData(218, "noteheadSlashWhiteWhole", "other-notation");
            names.put(219, "words 15ma");
            parents.put(219, "direction-type");
            addSmuflData(219, "quindicesimaAlta", "other-notation");
            names.put(220, "double-sharp");
            parents.put(220, "accidental-mark");
            symbols.put("double-sharp", 220);
            acciNames.put(220, "double-sharp");
            acciSymbols.put("double-sharp", 220);
            noteheadNames.put(220, "x");
            addSmuflData(220, "accidentalDoubleSharp", "other-notation");
            addSmuflData(221, "noteheadDoubleWholeSquare", "other-notation");
            names.put(222, "coda");
            parents.put(222, "direction-type");
            symbols.put("coda", 222);
            addSmuflData(222, "coda", "other-direction");
            // The 0xFB01 and 0xFB02 codes are the only codes outside 32–255. They copy the names,
            // parents and glyph names of 222 and 223 and add no reverse entries, so a reverse
            // lookup for "coda" or "accent staccato" never returns them.
            names.put(0xFB01, "coda");
            parents.put(0xFB01, "direction-type");
            smuflNames.put(0xFB01, "coda");
            smuflParents.put(0xFB01, "other-direction");
            names.put(223, "accent staccato");
            parents.put(223, "articulations");
            addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");
            names.put(0xFB02, "accent staccato");
            parents.put(0xFB02, "articulations");
            smuflNames.put(0xFB02, "articAccentStaccatoBelow");
            smuflParents.put(0xFB02, "other-articulation");
            noteheadNames.put(224, "inverted triangle");
            noteheadFilled.put(224, "yes");
            noteheadClosed.put("inverted triangle", 224);
            noteheadClosed.put("arrow down", 224);
            addSmuflData(224, "noteheadTriangleDownBlack", "other-notation");
            noteheadNames.put(225, "diamond");
            noteheadFilled.put(225, "no");
            noteheadOpen.put("diamond", 225);
            noteheadOpen.put("mi", 225);
            addSmuflData(225, "noteheadDiamondWhite", "other-notation");
            noteheadNames.put(226, "diamond");
            noteheadFilled.put(226, "yes");
            noteheadClosed.put("diamond", 226);
            noteheadClosed.put("mi", 226);
            addSmuflData(226, "noteheadDiamondBlack", "other-notation");
            names.put(227, "breve rest");
            parents.put(227, "other-direction");
            symbols.put("breve rest", 227);
            // The breve rest also carries a filled "square" notehead name, but the closed "square"
            // reverse entry points to 208.
            noteheadNames.put(227, "square");
            noteheadFilled.put(227, "yes");
            addSmuflData(227, "restDoubleWhole", "other-notation");
            names.put(228, "eighth rest");
            parents.put(228, "other-direction");
            symbols.put("eighth rest", 228);
            addSmuflData(228, "rest8th", "other-notation");
            names.put(229, "128th rest");
            parents.put(229, "other-direction");
            symbols.put("128th rest", 229);
            addSmuflData(229, "rest128th", "other-notation");
            addSmuflData(230, "fClef8va", "other-notation");
            addSmuflData(231, "noteheadTriangleLeftWhite", "other-notation");
            names.put(232, "strong-accent down staccato");
            parents.put(232, "articulations");
            symbols.put("strong-accent down staccato", 232);
            addSmuflData(232, "articMarcatoStaccatoBelow", "other-articulation");
            names.put(233, "natural");
            parents.put(233, "accidental-mark");
            symbols.put("natural", 233);
            acciNames.put(233, "natural");
            smuflNames.put(233, "accidentalNatural");
            smuflParents.put(233, "other-notation");
            names.put(234, "fp");
            parents.put(234, "dynamics");
            symbols.put("fp", 234);
            addSmuflData(234, "dynamicFortePiano", "other-dynamics");
            names.put(235, "ffff");
            parents.put(235, "dynamics");
            symbols.put("ffff", 235);
            addSmuflData(235, "dynamicFFFF", "other-dynamics");
            names.put(236, "fff");
            parents.put(236, "dynamics");
            symbols.put("fff", 236);
            addSmuflData(236, "dynamicFFF", "other-dynamics");
            smuflNames.put(237, "fClef");
            smuflParents.put(237, "other-notation");
            names.put(238, "half rest");
            parents.put(238, "other-direction");
            symbols.put("half rest", 238);
            addSmuflData(238, "restHalf", "other-notation");
            addSmuflData(239, "flagInternalDown", "other-notation");
            noteheadNames.put(240, "none");
            smuflNames.put(241, "gClef");
            smuflParents.put(241, "other-notation");
            addSmuflData(242, "brassMuteHalfClosed", "other-notation");
            noteheadNames.put(243, "slash");
            noteheadFilled.put(243, "yes");
            noteheadOpen.put("slash", 243);
            // Code 243 is the only slash entry in the reverse notehead tables. A "slash" lookup
            // returns it for both open and closed requests, although 33, 203, 213 and 218 also
            // carry the name.
            noteheadClosed.put("slash", 243);
            addSmuflData(243, "noteheadSlashVerticalEnds", "other-notation");
            names.put(244, "64th rest");
            parents.put(244, "other-direction");
            symbols.put("64th rest", 244);
            addSmuflData(244, "rest64th", "other-notation");
            names.put(245, "quarter-flat");
            parents.put(245, "accidental-mark");
            acciNames.put(245, "other");
            addSmuflData(245, "accidentalQuarterToneFlat4", "other-notation");
            names.put(246, "stopped");
            parents.put(246, "technical");
            noteheadNames.put(246, "cross");
            chordNames.put(246, "+");
            // Code 246 repeats the "stopped", "cross" and "+" names of 43 and 132 with no reverse
            // entries. Those lookups still return 43, 132 and 43.
            addSmuflData(246, "timeSigPlus", "other-notation");
            names.put(247, "harmonic");
            parents.put(247, "technical");
            chordNames.put(247, "°");
            chordSymbols.put("°", 247);
            addSmuflData(247, "csymDiminished", "other-notation");
            names.put(248, "detached-legato");
            parents.put(248, "articulations");
            symbols.put("detached-legato", 248);
            addSmuflData(248, "articTenutoStaccatoAbove", "other-articulation");
            names.put(249, "accent staccato");
            parents.put(249, "articulations");
            // The "accent staccato" lookup returns this above-staff form; codes 223 and 0xFB02
            // carry the same name with no reverse entry.
            symbols.put("accent staccato", 249);
            addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");
            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);
            addSmuflData(250, "noteheadHalf", "other-notation");
            // The SMuFL shape-note round white name also resolves to 250, next to this code's own
            // glyph name.
            smuflSymbols.put("noteShapeRoundWhite", 250);
            smuflNames.put(251, "gClef");
            smuflParents.put(251, "other-notation");
            smuflNames.put(252, "gClef8va");
            smuflParents.put(252, "other-notation");
            // Codes 251 to 253 have no MusicXML data; their clef glyph names repeat those of 38,
            // 160 and 86.
            smuflNames.put(253, "gClef8vb");
            smuflParents.put(253, "other-notation");
            noteheadNames.put(254, "none");
            noteheadNames.put(255, "none");
            // Runs only after every put above. New entries belong above this call so they are in
            // place before it runs.
            lockFontSpecificMaps();
        }
        catch(Exception e) {
            // Any exception from the setup, checked or unchecked, is wrapped here with the
            // constructor's name so the failure can be traced to this font.
            throw new FinaleFontRuntimeException(e, "BroadwayCopyist constructor");
        }
    }
}
