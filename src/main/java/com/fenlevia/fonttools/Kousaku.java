/*
 * Builds a single, shared set of lookup tables for a music font's glyphs, keyed by integer code,
 * and hands that set out through getInstance. The private constructor runs once while the class
 * initializes. It fills maps inherited from MusicFont: per-code legacy name and category,
 * accidental name, chord-symbol text, notehead shape and fill flag, and SMuFL name and category.
 * It also fills reverse maps from those names back to one chosen code. Filling comes first and
 * lockFontSpecificMaps comes last. Any exception on the way leaves as FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * Glyph table for the Kousaku font. Forward maps (names, parents, acciNames, chordNames,
 * noteheadNames, noteheadFilled, smuflNames, smuflParents) are keyed by code. Reverse maps
 * (symbols, acciSymbols, chordSymbols, noteheadOpen, noteheadClosed, smuflSymbols) are keyed by
 * name. Many codes have a forward entry with no reverse one. When two codes share a name, a name
 * lookup finds only the code that was given the reverse entry.
 */
final class Kousaku extends MusicFont
{
    /**
     * Built eagerly while the class initializes. If the constructor throws, the first use of the
     * class fails with ExceptionInInitializerError, and the class stays unusable for the rest of
     * the run.
     */
    private static final Kousaku INSTANCE = new Kousaku();

    /**
     * Every call returns the same instance. Creation is not lazy, so no locking is needed here.
     */
    public static Kousaku getInstance()
    {
        // INSTANCE is assigned during static initialization, and the constructor never calls this
        // method, so the value returned here is never null once the class has initialized.
        return INSTANCE;    
    }
    
    /**
     * Each block below describes one code. Each SMuFL glyph name goes through addSmuflData exactly
     * once. A code that repeats a glyph already added elsewhere sets smuflNames and smuflParents
     * directly instead. Keep that split when adding rows.
     */
    private Kousaku() {
        // The try block covers every put, every addSmuflData call and the closing
        // lockFontSpecificMaps call, so a failure in any of them leaves through the one catch at
        // the end.
        try
        {
            // The notehead name "none" resolves to this space glyph for both open and closed
            // lookups. The many later codes tagged "none" have no reverse entry, so they are never
            // returned for it.
            names.put(32, "space");
            // The legacy categories in parents ("metronome", "dynamics", "direction-type" and so
            // on) are a separate vocabulary from the tag passed as the last argument of
            // addSmuflData ("other-notation", "other-dynamics" and so on). The two need not match
            // for the same code.
            parents.put(32, "metronome");
            noteheadNames.put(32, "none");
            // noteheadOpen and noteheadClosed give the same code for this key. The same holds for
            // "x paren" (93), "x" (192), "cross" (246) and "circle-x" (247). None of those five
            // codes has a noteheadFilled value, so the open/closed split only matters for shapes
            // with two separate glyphs.
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);
            
            // Tremolo strokes 1 to 4 sit at 33, 64, 190 and 253. "tremolo 0" is an alias on the z
            // glyph at 122.
            names.put(33, "tremolo 1");
            parents.put(33, "ornaments");
            symbols.put("tremolo 1", 33);
            // One code can sit in several forward maps at once. Here 33 is both an ornament named
            // "tremolo 1" and a slash notehead, and each map is read on its own.
            noteheadNames.put(33, "slash");
            // noteheadFilled holds the strings "yes" and "no", not booleans. Codes 32 and 247 have
            // no entry at all.
            noteheadFilled.put(33, "yes");
            // The three arguments are the code, the SMuFL glyph name and a category tag. Repeat
            // rows such as 73 write the same two strings straight into smuflNames and smuflParents
            // instead.
            addSmuflData(33, "tremolo1", "other-ornament");

            names.put(34, "caesura");
            parents.put(34, "articulations");
            symbols.put("caesura", 34);
            // Both the plain and the qualified name resolve to 34.
            symbols.put("caesura normal", 34);
            addSmuflData(34, "caesura", "other-articulation");

            names.put(35, "sharp");
            // Quarter-tone accidentals (36 and 245) both use the accidental name "other". That
            // name cannot pick out one glyph, so neither gets an acciSymbols entry.
            parents.put(35, "accidental-mark");
            // names and acciNames agree on "sharp" here, but they are separate maps and can
            // differ. For example, 36 and 245 are named "quarter-sharp" and "quarter-flat" but
            // share the accidental name "other".
            acciNames.put(35, "sharp");
            // Eight accidentals appear twice: sharp, flat, natural and the five paren forms. For
            // each, acciSymbols points at the code added through addSmuflData, and symbols points
            // at the repeat row that writes smuflNames directly. flat-flat (186) and double-sharp
            // (220) appear once and serve both maps.
            acciSymbols.put("sharp", 35);
            // Accidental glyphs double as chord-symbol text: "#" is 35, "b" is 98 and "n" is 110.
            chordNames.put(35, "#");
            chordSymbols.put("#", 35);
            addSmuflData(35, "accidentalSharp", "other-notation");

            names.put(36, "quarter-sharp");
            parents.put(36, "accidental-mark");
            acciNames.put(36, "other");
            // 36 gets neither an acciSymbols nor a symbols entry, so neither of those reverse maps
            // ever leads back to it. 245 is in the same position.
            addSmuflData(36, "accidentalQuarterToneSharp4", "other-notation");

            names.put(37, "segno");
            // The legacy category is "direction-type" while the SMuFL tag passed below is
            // "other-direction". Segno, coda (222) and the pedal marks (42, 161) all use this same
            // pair.
            parents.put(37, "direction-type");
            symbols.put("segno", 37);
            addSmuflData(37, "segnoJapanese", "other-direction");
            // smuflSymbols entries add extra lookup names for a code already set up through
            // addSmuflData. Here the plain word "segno" reaches 37. "coda" does the same for 222.
            smuflSymbols.put("segno", 37);

            // Codes that have only SMuFL data carry no legacy name and no parent.
            addSmuflData(38, "gClef", "other-notation");
            // Every clef glyph in the table takes this SMuFL-only form with "other-notation": 38,
            // 39, 47, 63, 66, 86, 116, 160, 174, 214 and 230.
            addSmuflData(39, "6stringTabClef", "other-notation");
            
            names.put(40, "left paren");
            parents.put(40, "metronome");
            // symbols "left paren" and "right paren" reach 40 and 41. 128 and 133 reuse these
            // names without symbols keys, so a symbols lookup never returns them.
            symbols.put("left paren", 40);
            chordNames.put(40, "(");
            chordSymbols.put("(", 40);
            addSmuflData(40, "noteheadParenthesisLeft", "other-notation");
            
            names.put(41, "right paren");
            parents.put(41, "metronome");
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
            // Two symbols keys reach 44. Removing the plain "breath-mark" key would leave only the
            // qualified spelling able to find it.
            symbols.put("breath-mark comma", 44);
            addSmuflData(44, "breathMarkComma", "other-articulation");

            names.put(45, "tenuto");
            parents.put(45, "articulations");
            symbols.put("tenuto", 45);
            chordNames.put(45, "-");
            // chordSymbols "-" reaches this tenuto glyph, and no other code carries "-" as chord
            // text.
            chordSymbols.put("-", 45);
            addSmuflData(45, "articTenutoAbove", "other-articulation");
            // The below variant resolves to the same code as the above glyph. Staccato (46),
            // accent (62) and soft-accent (79) follow the same pattern.
            smuflSymbols.put("articTenutoBelow", 45);

            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", 46);
            addSmuflData(46, "articStaccatoAbove", "other-articulation");
            smuflSymbols.put("articStaccatoBelow", 46);

            addSmuflData(47, "unpitchedPercussionClef1", "other-notation");

            // Fingering digits sit at 48 plus the digit and reuse the time-signature digit glyphs.
            // For example, "fingering 7" gives 48 + 7 = 55, which is timeSig7.
            names.put(48, "fingering 0");
            parents.put(48, "technical");
            symbols.put("fingering 0", 48);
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
            // The fingering block runs without a gap from 48 to 57, so the 48-plus-digit rule
            // holds for each digit 0 to 9. A lookup of "fingering 0" gives 48 and "fingering 9"
            // gives 57.
            addSmuflData(57, "timeSig9", "other-notation");

            // 59 is named "eighth" but has no symbols entry. A symbols lookup of "eighth" gives
            // 101.
            names.put(59, "eighth");
            parents.put(59, "metronome");
            // 59 has its own SMuFL glyph, graceNoteAppoggiaturaStemUp. It is not a repeat of 101's
            // note8thUp, even though both codes carry the name "eighth".
            addSmuflData(59, "graceNoteAppoggiaturaStemUp", "other-notation");

            // Below variant of detached-legato. The symbol name "detached-legato" resolves to 248,
            // the above variant.
            names.put(60, "detached-legato");
            parents.put(60, "articulations");
            // Like 171 and 223, this below form calls addSmuflData because its glyph differs from
            // the above form at 248, which holds articTenutoStaccatoAbove.
            addSmuflData(60, "articTenutoStaccatoBelow", "other-articulation");
           
            addSmuflData(61, "staff5Lines", "other-notation");

            names.put(62, "accent");
            parents.put(62, "articulations");
            symbols.put("accent", 62);
            addSmuflData(62, "articAccentAbove", "other-articulation");
            smuflSymbols.put("articAccentBelow", 62);

            addSmuflData(63, "fClef", "other-notation");

            names.put(64, "tremolo 2");
            parents.put(64, "ornaments");
            symbols.put("tremolo 2", 64);
            // Every tremolo row (33, 64, 190, 253) uses the legacy category "ornaments" with the
            // SMuFL tag "other-ornament".
            addSmuflData(64, "tremolo2", "other-ornament");

            names.put(65, "flat paren");
            parents.put(65, "accidental-mark");
            // First of the paren/plain accidental pairs. symbols and acciSymbols can point to
            // different codes for the same name. Here acciSymbols "flat paren" is 65 while symbols
            // "flat paren" is 123.
            acciNames.put(65, "flat paren");
            acciSymbols.put("flat paren", 65);
            addSmuflData(65, "accidentalFlatParens", "other-notation");
            
            addSmuflData(66, "cClef", "other-notation");
            
            addSmuflData(67, "timeSigCutCommon", "other-notation");

            // Shape-note syllables live in the notehead maps. do is triangle (open 68, closed
            // 209), re is 231 (open only), mi is diamond (225, 209 is not it; closed is 226), so
            // is normal (open 250, closed 207), and la is square (open 173, closed 208).
            noteheadNames.put(68, "triangle");
            noteheadFilled.put(68, "no");
            noteheadOpen.put("triangle", 68);
            noteheadOpen.put("arrow up", 68);
            noteheadOpen.put("do", 68);
            // chordNames gives "^" for both 68 and 177, but chordSymbols "^" resolves only to 177.
            chordNames.put(68, "^");
            addSmuflData(68, "noteheadTriangleUpWhite", "other-notation");
            // This smuflSymbols alias gives the head a shape-note SMuFL name. 207
            // (noteShapeRoundBlack), 231 (noteShapeMoonWhite) and 250 (noteShapeRoundWhite) get
            // one the same way.
            smuflSymbols.put("noteShapeTriangleUpWhite", 68);

            addSmuflData(69, "note8thDown", "other-notation");
            // The met aliases send each metronome SMuFL name to a plain note glyph. The down stems
            // are 69, 72, 81 and 88, and they have no legacy name. The up stems are 101, 104, 113
            // and 120, plus the whole note 119, all in the "metronome" category.
            smuflSymbols.put("metNote8thDown", 69);
            
            names.put(70, "mf");
            // The glyphs named m, s, z and r take the parent "other-dynamics". Every other dynamic
            // here, including the one-letter f, p and n, takes "dynamics". Every dynamic glyph
            // passes "other-dynamics" as its SMuFL tag.
            parents.put(70, "dynamics");
            symbols.put("mf", 70);
            addSmuflData(70, "dynamicMF", "other-dynamics");
            
            names.put(71, "up-bow");
            // There is no symbols key here, because symbols "up-bow" goes to 178. A symbols lookup
            // therefore returns 178 and never the turned bow at 71.
            parents.put(71, "technical");
            addSmuflData(71, "stringsUpBowTurned", "other-technical");
            
            addSmuflData(72, "noteHalfDown", "other-notation");
            smuflSymbols.put("metNoteHalfDown", 72);
            
            // Repeats accidentalSharp from 35, so it is set directly. symbols "sharp" is 73 while
            // acciSymbols "sharp" is 35, so the two lookups give different codes.
            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            symbols.put("sharp", 73);
            acciNames.put(73, "sharp");
            smuflNames.put(73, "accidentalSharp");
            smuflParents.put(73, "other-notation");
            
            // The 8th and 16th flags are SMuFL-only: 74 and 82 point down, 106 and 114 point up.
            addSmuflData(74, "flag8thDown", "other-notation");
            addSmuflData(75, "flagInternalUp", "other-notation");
            
            names.put(76, "harmonic");
            parents.put(76, "technical");
            chordNames.put(76, "\u00B0");
            // 76 and 111 are both named "harmonic" with chord text "°", but the lookups split.
            // chordSymbols "°" gives 76, and symbols "harmonic" gives 111.
            chordSymbols.put("\u00B0", 76);
            addSmuflData(76, "noteheadRoundWhite", "other-notation");
            
            names.put(77, "mordent");
            parents.put(77, "ornaments");
            symbols.put("mordent", 77);
            // The legacy name "mordent" goes with ornamentMordentInverted, and "inverted-mordent"
            // at 109 goes with ornamentMordent. The two naming schemes are paired crosswise, so
            // matching them by word would swap the glyphs.
            addSmuflData(77, "ornamentMordentInverted", "other-ornament");
            
            names.put(78, "natural paren");
            parents.put(78, "accidental-mark");
            acciNames.put(78, "natural paren");
            acciSymbols.put("natural paren", 78);
            addSmuflData(78, "accidentalNaturalParens", "other-notation");
            
            names.put(79, "soft-accent");
            parents.put(79, "articulations");
            symbols.put("soft-accent", 79);
            addSmuflData(79, "articSoftAccentAbove", "other-articulation");
            smuflSymbols.put("articSoftAccentBelow", 79);
            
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
            // sf uses dynamicSforzando1, while the lone "s" at 115 uses dynamicSforzando. The
            // trailing digit is what tells the two SMuFL names apart.
            addSmuflData(83, "dynamicSforzando1", "other-dynamics");

            names.put(84, "turn");
            parents.put(84, "ornaments");
            symbols.put("turn", 84);
            // The plain and the delayed turn share one glyph. The inverted pair at 255 does the
            // same.
            symbols.put("delayed-turn", 84);
            addSmuflData(84, "ornamentTurn", "other-ornament");

            names.put(85, "fermata upright");
            parents.put(85, "notations");
            // An unqualified "fermata" resolves to the upright form at 85. The inverted form needs
            // its full name.
            symbols.put("fermata", 85);
            symbols.put("fermata upright", 85);
            // The SMuFL names follow the legacy pair: the upright form here is fermataAbove, and
            // the inverted form at 117 is fermataBelow.
            addSmuflData(85, "fermataAbove", "other-notation");

            addSmuflData(86, "gClef8vb", "other-notation");

            names.put(87, "breve");
            parents.put(87, "metronome");
            symbols.put("breve", 87);
            // 87 is the double whole notehead in the metronome category. 135 and 221 hold the
            // alternate and square double whole glyphs with SMuFL data only.
            addSmuflData(87, "noteheadDoubleWhole", "other-notation");
                
            addSmuflData(88, "note16thDown", "other-notation");
            smuflSymbols.put("metNote16thDown", 88);
            
            names.put(89, "arrowhead up filled");
            parents.put(89, "technical");
            // An unqualified arrowhead name resolves to the filled form. The same holds for
            // "arrowhead down" at 121.
            symbols.put("arrowhead up", 89);
            symbols.put("arrowhead up filled", 89);
            addSmuflData(89, "arrowheadBlackUp", "other-technical");
            
            names.put(90, "fz");
            parents.put(90, "dynamics");
            symbols.put("fz", 90);
            addSmuflData(90, "dynamicForzando", "other-dynamics");
            
            names.put(91, "sharp paren");
            parents.put(91, "accidental-mark");
            symbols.put("sharp paren", 91);
            acciNames.put(91, "sharp paren");
            // Repeats accidentalSharpParens from 97. symbols "sharp paren" is 91, but acciSymbols
            // "sharp paren" is 97.
            smuflNames.put(91, "accidentalSharpParens");
            smuflParents.put(91, "other-notation");
           
            // 92 (single) and 241 (dashed) are the two barline glyphs, and both are SMuFL-only.
            addSmuflData(92, "barlineSingle", "other-notation");
            
            names.put(93, "double-sharp paren");
            parents.put(93, "accidental-mark");
            symbols.put("double-sharp paren", 93);
            acciNames.put(93, "double-sharp paren");
            // 93 and 129 both carry the notehead name "x paren". Only 93 is reachable through
            // noteheadOpen and noteheadClosed.
            noteheadNames.put(93, "x paren");
            noteheadOpen.put("x paren", 93);
            noteheadClosed.put("x paren", 93);
            smuflNames.put(93, "accidentalDoubleSharpParens");
            smuflParents.put(93, "other-notation");

            names.put(94, "strong-accent up");
            parents.put(94, "articulations");
            // An unqualified "strong-accent" resolves to the up form, 94. "strong-accent staccato"
            // resolves to the up form at 172.
            symbols.put("strong-accent", 94);
            symbols.put("strong-accent up", 94);
            addSmuflData(94, "articMarcatoAbove", "other-articulation");

            // The leger line, the five-line staff (61) and the whole and half rests on leger lines
            // (139, 155) are SMuFL-only rows.
            addSmuflData(95, "legerLine", "other-notation");
            
            names.put(96, "trill-mark");
            parents.put(96, "ornaments");
            // Repeats ornamentTrill from 217. The symbol "trill-mark" resolves to 217, not 96.
            smuflNames.put(96, "ornamentTrill");
            smuflParents.put(96, "other-ornament");
            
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
            
            // Common time is 99 and cut time is 67. Neither has a legacy name or symbols key.
            addSmuflData(99, "timeSigCommon", "other-notation");

            names.put(100, "staccatissimo");
            parents.put(100, "articulations");
            symbols.put("staccatissimo", 100);
            addSmuflData(100, "articStaccatissimoWedgeAbove", "other-articulation");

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

            names.put(108, "staccatissimo");
            parents.put(108, "articulations");
            // Repeats the wedge glyph from 100. symbols "staccatissimo" is 100. The below wedge
            // appears at 171 and again at 194.
            smuflNames.put(108, "articStaccatissimoWedgeAbove");
            smuflParents.put(108, "other-articulation");
            
            names.put(109, "inverted-mordent");
            parents.put(109, "ornaments");
            symbols.put("inverted-mordent", 109);
            // "shake" is an alias for 109.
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
            chordNames.put(111, "\u00B0");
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
            // Named "normal" and unfilled, but the open lookup of "normal" gives 250, not 119.
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            addSmuflData(119, "noteheadWhole", "other-notation");
            smuflSymbols.put("metNoteWhole", 119);
                
            names.put(120, "16th");
            parents.put(120, "metronome");
            symbols.put("16th", 120);
            addSmuflData(120, "note16thUp", "other-notation");
            smuflSymbols.put("metNote16thUp", 120);
            
            names.put(121, "arrowhead down filled");
            parents.put(121, "technical");
            symbols.put("arrowhead down", 121);
            symbols.put("arrowhead down filled", 121);
            addSmuflData(121, "arrowheadBlackDown", "other-technical");
            
            names.put(122, "z");
            parents.put(122, "other-dynamics");
            symbols.put("z", 122);
            // "z" and "tremolo 0" share 122.
            symbols.put("tremolo 0", 122);
            addSmuflData(122, "dynamicZ", "other-dynamics");
            
            names.put(123, "flat paren");
            parents.put(123, "accidental-mark");
            symbols.put("flat paren", 123);
            acciNames.put(123, "flat paren");
            smuflNames.put(123, "accidentalFlatParens");
            smuflParents.put(123, "other-notation");
            
            // 124, 131 and 146 carry the notehead name "diamond" with no reverse entry. Diamond
            // lookups give 225 (open) and 226 (closed).
            noteheadNames.put(124, "diamond");
            noteheadFilled.put(124, "no");
            // 124 is tagged "diamond" like 225 but has its own glyph, noteheadSlashDiamondWhite,
            // so it calls addSmuflData. 146 is the row that repeats 225's noteheadDiamondWhite.
            addSmuflData(124, "noteheadSlashDiamondWhite", "other-notation");
            
            names.put(125, "words ( )");
            parents.put(125, "direction-type");
            symbols.put("words ( )", 125);
            // Of the codes whose name starts with "words" (125, 134, 137, 144, 159, 192, 195, 215,
            // 219), only 125 has a symbols entry.
            addSmuflData(125, "noteheadParenthesis", "other-notation");
            
            names.put(126, "wavy-line");
            parents.put(126, "ornaments");
            symbols.put("wavy-line", 126);
            // wavy-line uses wiggleTrill with the "other-notation" tag, even though its legacy
            // category is "ornaments". The SMuFL tag does not follow the legacy category.
            addSmuflData(126, "wiggleTrill", "other-notation");
            
            // Besides 32, nine codes carry the notehead name "none": 127, 132, 148, 151, 153, 156,
            // 202, 204 and 205. Each has only this noteheadNames entry and nothing in any other
            // map.
            noteheadNames.put(127, "none");
            
            names.put(128, "left paren");
            parents.put(128, "metronome");
            chordNames.put(128, "(");
            // 128 calls addSmuflData because csymParensLeftTall is its own glyph, not a repeat of
            // 40's noteheadParenthesisLeft. 133 does the same with csymParensRightTall.
            addSmuflData(128, "csymParensLeftTall", "other-notation");
            
            names.put(129, "double-sharp paren");
            parents.put(129, "accidental-mark");
            acciNames.put(129, "double-sharp paren");
            acciSymbols.put("double-sharp paren", 129);
            noteheadNames.put(129, "x paren");
            // 129 is the acciSymbols target for "double-sharp paren". symbols "double-sharp paren"
            // and the "x paren" notehead keys go to 93 instead.
            addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");
           
            names.put(130, "sfp");
            parents.put(130, "dynamics");
            symbols.put("sfp", 130);
            addSmuflData(130, "dynamicSforzandoPiano", "other-dynamics");
            
            noteheadNames.put(131, "diamond");
            noteheadFilled.put(131, "yes");
            // 131 repeats noteheadDiamondBlack from 226, so it writes smuflNames directly. Its
            // fill flag "yes" matches 226's.
            smuflNames.put(131, "noteheadDiamondBlack");
            smuflParents.put(131, "other-notation");
            
            noteheadNames.put(132, "none");
            
            names.put(133, "right paren");
            parents.put(133, "metronome");
            chordNames.put(133, ")");
            addSmuflData(133, "csymParensRightTall", "other-notation");
            
            names.put(134, "words bassa");
            parents.put(134, "direction-type");
            addSmuflData(134, "octaveBassa", "other-notation");

            addSmuflData(135, "noteheadDoubleWholeAlt", "other-notation");

            addSmuflData(136, "repeat4Bars", "other-notation");
            
            names.put(137, "words 8");
            parents.put(137, "direction-type");
            // The octave labels pair up as follows. "words 8" is ottava, "words 8va" (195) is
            // ottavaAlta, "words 8vb" (215) is ottavaBassaVb and "words bassa" (134) is
            // octaveBassa. "words 15" (144) is quindicesima and "words 15ma" (219) is
            // quindicesimaAlta.
            addSmuflData(137, "ottava", "other-notation");
            
            addSmuflData(139, "restWholeLegerLine", "other-notation");
            
            names.put(140, "flat-flat paren");
            parents.put(140, "accidental-mark");
            acciNames.put(140, "flat-flat paren");
            acciSymbols.put("flat-flat paren", 140);
            addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");
            
            names.put(141, "sffz");
            parents.put(141, "dynamics");
            symbols.put("sffz", 141);
            addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");

            // The ornament stroke pieces 143, 147, 152 and 157 are SMuFL-only and use the
            // "other-ornament" tag.
            addSmuflData(143, "ornamentBottomLeftConcaveStrokeLarge", "other-ornament");
            
            names.put(144, "words 15");
            parents.put(144, "direction-type");
            addSmuflData(144, "quindicesima", "other-notation");
            
            noteheadNames.put(146, "diamond");
            noteheadFilled.put(146, "no");
            smuflNames.put(146, "noteheadDiamondWhite");
            // 146 repeats 225's noteheadDiamondWhite and keeps the same fill flag "no".
            smuflParents.put(146, "other-notation");
            
            addSmuflData(147, "ornamentTopRightConvexStroke", "other-ornament");
            
            noteheadNames.put(148, "none");
            
            // symbols "n" is the niente dynamic, 150, while chordSymbols "n" is the natural, 110.
            // These are separate maps, so the keys do not collide.
            names.put(150, "n");
            parents.put(150, "dynamics");
            symbols.put("n", 150);
            addSmuflData(150, "dynamicNiente", "other-dynamics");
            
            noteheadNames.put(151, "none");
            
            addSmuflData(152, "ornamentHighLeftConvexStroke", "other-ornament");
            
            noteheadNames.put(153, "none");
            
            addSmuflData(155, "restHalfLegerLine", "other-notation");

            noteheadNames.put(156, "none");
            
            addSmuflData(157, "ornamentBottomRightConcaveStroke", "other-ornament");
            
            addSmuflData(158, "timeSigX", "other-notation");

            names.put(159, "words 8va bassa");
            // 159 gets only names and parents. With no smuflNames or smuflParents entry here, this
            // table gives it no SMuFL glyph.
            parents.put(159, "direction-type");

            addSmuflData(160, "gClef8va", "other-notation");

            names.put(161, "pedal start");
            parents.put(161, "direction-type");
            symbols.put("pedal start", 161);
            addSmuflData(161, "keyboardPedalPed", "other-direction");
            
            // Tuplet digits use bare digit strings as names and symbols, and their codes are not
            // in digit order. For example, "3" is 163, "4" is 162 and "2" is 170.
            names.put(162, "4");
            parents.put(162, "metronome");
            symbols.put("4", 162);
            // Bare digit strings share the symbols map with every other legacy name, so a second
            // symbols key "4" would compete with 162. The fingering rows avoid this with their
            // "fingering " prefix.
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
            parents.put(168, "other-direction");
            // This key is spelled "32nd-rest" with a hyphen, while the other rests use a space
            // ("16th rest", "64th rest"). Symbols keys match only on the exact spelling.
            symbols.put("32nd-rest", 168);
            // Every rest row (168, 183, 197, 206, 227, 228, 229, 238, 244) uses the legacy
            // category "other-direction" with the SMuFL tag "other-notation".
            addSmuflData(168, "rest32nd", "other-notation");
            
            names.put(169, "rf");
            parents.put(169, "dynamics");
            symbols.put("rf", 169);
            addSmuflData(169, "dynamicRinforzando1", "other-dynamics");
            
            names.put(170, "2");
            parents.put(170, "metronome");
            symbols.put("2", 170);
            addSmuflData(170, "tuplet2", "other-notation");
            
            names.put(171, "staccatissimo");
            parents.put(171, "articulations");
            addSmuflData(171, "articStaccatissimoWedgeBelow", "other-articulation");
            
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
            
            addSmuflData(174, "4stringTabClef", "other-notation");
            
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
            chordSymbols.put("^", 177);
            // 177 is also tagged as an open triangle notehead, but noteheadOpen "triangle" stays
            // 68. The tag on 177 is seen only by reading noteheadNames forward from the code.
            addSmuflData(177, "csymMajorSeventh", "other-notation");
            
            names.put(178, "up-bow");
            parents.put(178, "technical");
            symbols.put("up-bow", 178);
            addSmuflData(178, "stringsUpBow", "other-technical");
            
            names.put(179, "down-bow");
            parents.put(179, "technical");
            symbols.put("down-bow", 179);
            addSmuflData(179, "stringsDownBow", "other-technical");
            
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
            // With this row, each digit 0 to 9 has a tuplet code. In digit order these are 188,
            // 193, 170, 163, 162, 176, 164, 166, 165 and 187.
            addSmuflData(188, "tuplet0", "other-notation");
            
            // The single-letter dynamics "m", "s" (115) and "r" (252) have no symbols entry, so a
            // name lookup cannot reach them.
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
            // 192 and 220 both carry the notehead name "x". The open and closed lookups of "x"
            // give 192.
            noteheadNames.put(192, "x");
            noteheadOpen.put("x", 192);
            noteheadClosed.put("x", 192);
            addSmuflData(192, "noteheadXBlack", "other-notation");
           
            names.put(193, "1");
            parents.put(193, "metronome");
            symbols.put("1", 193);
            addSmuflData(193, "tuplet1", "other-notation");
            
            names.put(194, "staccatissimo");
            parents.put(194, "articulations");
            // Repeats the below wedge from 171, so it is set directly.
            smuflNames.put(194, "articStaccatissimoWedgeBelow");
            smuflParents.put(194, "other-articulation");
            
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
            // "arrow down" is an alias for the inverted triangle in both fill states, 198 open and
            // 224 closed, in the same way "arrow up" gives 68 and 209.
            noteheadOpen.put("arrow down", 198);
            addSmuflData(198, "noteheadTriangleDownWhite", "other-notation");
           
            addSmuflData(199, "repeat2Bars", "other-notation");
           
            addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");
           
            noteheadNames.put(202, "none");
           
            names.put(203, "inverted-mordent long");
            parents.put(203, "ornaments");
            // Repeats ornamentTremblement from 181. symbols "inverted-mordent long" is 181.
            smuflNames.put(203, "ornamentTremblement");
            smuflParents.put(203, "other-ornament");
           
            noteheadNames.put(204, "none");
        
            noteheadNames.put(205, "none");
 
            names.put(206, "quarter rest");
            parents.put(206, "other-direction");
            symbols.put("quarter rest", 206);
            addSmuflData(206, "restQuarter", "other-notation");
            
            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            // Closed counterpart of 250. "normal" and "so" give 207 for filled heads and 250 for
            // open ones.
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
            symbols.put("natural paren", 210);
            acciNames.put(210, "natural paren");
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
            // 213 carries "slash" with fill "yes", but closed "slash" gives 243. Its SMuFL glyph
            // is repeatBarSlash, and noteheadSlashHorizontalEnds is added as a second SMuFL name.
            addSmuflData(213, "repeatBarSlash", "other-notation");
            smuflSymbols.put("noteheadSlashHorizontalEnds", 213);
            
            addSmuflData(214, "unpitchedPercussionClef2", "other-notation");

            names.put(215, "words 8vb");
            parents.put(215, "direction-type");
            addSmuflData(215, "ottavaBassaVb", "other-notation");
           
            names.put(216, "smear");
            parents.put(216, "technical");
            symbols.put("smear", 216);
            addSmuflData(216, "brassSmear", "other-technical");
            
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
            addSmuflData(222, "codaJapanese", "other-direction");
            smuflSymbols.put("coda", 222);
            
            // Keys 64257 and 64258 lie outside 0 to 255. They repeat 222 and 223, so only
            // smuflNames and smuflParents are set. symbols "coda" stays 222.
            names.put(64257, "coda");
            parents.put(64257, "direction-type");
            smuflNames.put(64257, "codaJapanese");
            smuflParents.put(64257, "other-direction");
            
            // Below variant. symbols "accent staccato" resolves to 249, the above form, and to
            // neither 223 nor 64258.
            names.put(223, "accent staccato");
            parents.put(223, "articulations");
            addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");
            
            names.put(64258, "accent staccato");
            parents.put(64258, "articulations");
            smuflNames.put(64258, "articAccentStaccatoBelow");
            smuflParents.put(64258, "other-articulation");
            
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
            // Also tagged as a filled square notehead. Square lookups still give 208 for closed
            // and 173 for open.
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
            
            noteheadNames.put(231, "re");
            noteheadFilled.put(231, "no");
            // 231 is the only code whose notehead name is the syllable itself, "re". The other
            // syllables are aliases on codes named by shape, and each of them has both an open and
            // a closed key.
            noteheadOpen.put("re", 231);
            addSmuflData(231, "noteheadMoonWhite", "other-notation");
            smuflSymbols.put("noteShapeMoonWhite", 231);
            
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
           
            names.put(237, "inverted-mordent");
            parents.put(237, "ornaments");
            // Repeats ornamentMordent from 109. symbols "inverted-mordent" is 109.
            smuflNames.put(237, "ornamentMordent");
            smuflParents.put(237, "other-ornament");
           
            names.put(238, "half rest");
            parents.put(238, "other-direction");
            symbols.put("half rest", 238);
            addSmuflData(238, "restHalf", "other-notation");
            
            addSmuflData(239, "flagInternalDown", "other-notation");
            
            // Repeats flagInternalDown from 239. 251 repeats flagInternalUp from 75 in the same
            // way.
            smuflNames.put(240, "flagInternalDown");
            smuflParents.put(240, "other-notation");
           
            addSmuflData(241, "barlineDashed", "other-notation");
            
            noteheadNames.put(242, "slash");
            noteheadFilled.put(242, "no");
            // Slash heads: open "slash" is 242 and closed "slash" is 243. 33, 213 and 218 carry
            // the same notehead name without a reverse entry.
            noteheadOpen.put("slash", 242);
            addSmuflData(242, "noteheadSlashWhiteHalf", "other-notation");
          
            noteheadNames.put(243, "slash");
            noteheadFilled.put(243, "yes");
            noteheadClosed.put("slash", 243);
            // 243 uses noteheadSlashVerticalEnds, while the horizontal-ends SMuFL name is an alias
            // on 213.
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
            // "cross" resolves to 246 for both open and closed. chordSymbols "+" resolves to 43
            // instead.
            noteheadOpen.put("cross", 246);
            noteheadClosed.put("cross", 246);
            chordNames.put(246, "+");
            // 246 is stored with the SMuFL name timeSigPlus, while 43, which also carries
            // "stopped" and "cross", uses brassMuteClosed. Only 246 answers the "cross" notehead
            // lookups.
            addSmuflData(246, "timeSigPlus", "other-notation");
           
            noteheadNames.put(247, "circle-x");
            noteheadOpen.put("circle-x", 247);
            noteheadClosed.put("circle-x", 247);
            // 247 has no names or parents entry, so it appears only as a notehead and through its
            // SMuFL data.
            addSmuflData(247, "noteheadCircleX", "other-notation");
           
            names.put(248, "detached-legato");
            parents.put(248, "articulations");
            symbols.put("detached-legato", 248);
            addSmuflData(248, "articTenutoStaccatoAbove", "other-articulation");

            names.put(249, "accent staccato");
            parents.put(249, "articulations");
            symbols.put("accent staccato", 249);
            addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");

            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);
            addSmuflData(250, "noteheadHalf", "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 250);
           
            smuflNames.put(251, "flagInternalUp");
            smuflParents.put(251, "other-notation");
  
            names.put(252, "r");
            parents.put(252, "other-dynamics");
            // r uses the unnumbered dynamicRinforzando, while rf (169) and rfz (254) use the
            // numbered variants dynamicRinforzando1 and dynamicRinforzando2.
            addSmuflData(252, "dynamicRinforzando", "other-dynamics");

            names.put(253, "tremolo 4");
            parents.put(253, "ornaments");
            symbols.put("tremolo 4", 253);
            addSmuflData(253, "tremolo4", "other-ornament");

            names.put(254, "rfz");
            parents.put(254, "dynamics");
            symbols.put("rfz", 254);
            addSmuflData(254, "dynamicRinforzando2", "other-dynamics");

            names.put(255, "inverted-turn");
            parents.put(255, "ornaments");
            symbols.put("inverted-turn", 255);
            symbols.put("delayed-inverted-turn", 255);
            addSmuflData(255, "ornamentTurnInverted", "other-ornament");

            // Every table entry must be added before this call. New rows go above it.
            lockFontSpecificMaps();
        } catch ( Exception ex )
        {
            // Any failure while filling the tables becomes FinaleFontRuntimeException. Because the
            // constructor runs during class initialization, callers see it wrapped in
            // ExceptionInInitializerError on first access.
            throw new FinaleFontRuntimeException(ex, "Kousaku constructor");
        }
    }
}
