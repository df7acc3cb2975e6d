/*
 * Builds one shared, eagerly created lookup table for a music font, tying integer glyph codes
 * between 32 and 255 to the names used for notation: a general name and parent category, reverse
 * lookup by name, notehead, accidental and chord-symbol names, and a SMuFL glyph name with its
 * category. The private constructor fills inherited maps through a long run of per-code blocks,
 * then calls lockFontSpecificMaps. Most blocks use addSmuflData for the glyph name; a code that
 * shares its glyph name with another code puts smuflNames and smuflParents directly instead.
 * Forward maps are keyed by code, while symbols, acciSymbols, chordSymbols, noteheadOpen,
 * noteheadClosed and smuflSymbols are keyed by name, so several codes can share a forward name but
 * each reverse key returns one code. Callers reach the table only through getInstance, and a
 * failure while filling it surfaces as failed class initialization.
 */
package com.fenlevia.fonttools;

/**
 * Declared final, so no subclass constructor can run after this one and add entries to the
 * inherited maps. It is package-private, so only classes in the same package can name the type or
 * call getInstance.
 */
final class AshMusic extends MusicFont
{
    /**
     * Built by the static initializer when the class is first initialized. If the constructor
     * throws, initialization fails with an ExceptionInInitializerError and later uses of the class
     * fail too, so a half-filled instance is never handed out.
     */
    private static final AshMusic INSTANCE = new AshMusic();

    /**
     * Returns the same object on every call with no locking or null check. The JVM finishes the
     * static initializer, and so the whole constructor, before any thread can run this method.
     */
    public static AshMusic getInstance()
    {
        return INSTANCE;
    }

    // The private constructor guarantees that there is one shared copy in memory
    private AshMusic()
    {
        // Blocks run top to bottom and a reverse map keeps only one put for a key, so block
        // order decides which code wins when two codes share a name. For example, symbols "flat"
        // ends at 105 while acciSymbols "flat" stays at 98. Moving a block can change what a name
        // resolves to.
        try
        {
            // command 32-37 need definitions added and then checked
            // command 39 untested
            // unaligned --> add alignment data from Petaluma
            // staff lines need to be aligned to staff dimensions

            // command 32
            names.put(32, "space");
            parents.put(32, "metronome");
            // Code 32 is the only code that also writes the reverse notehead maps for none. So
            // noteheadOpen and noteheadClosed return 32 for that key, even though many later codes
            // also carry the notehead name none.
            noteheadNames.put(32, "none");
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);

            // command 33

            names.put(33, "tremolo 1");
            parents.put(33, "ornaments");
            symbols.put("tremolo 1", 33);
            // noteheadFilled stores the strings yes and no rather than booleans. This block writes
            // no noteheadOpen or noteheadClosed entry for slash, so reverse slash lookups reach
            // code 243 instead of 33.
            noteheadNames.put(33, "slash");
            noteheadFilled.put(33, "yes");
            // The category strings passed to addSmuflData in this file are other-notation,
            // other-articulation, other-ornament, other-direction, other-technical and
            // other-dynamics. The blocks that write smuflParents directly use the same spellings.
            addSmuflData(33, "tremolo1", "other-ornament");

            // command 34
            //<direction-symbol smufl="caesura" alt-symbol="trill-mark">caesura</direction-symbol>

            names.put(34, "caesura");
            parents.put(34, "articulations");
            // Two reverse spellings lead to 34, but names keeps only the shorter one. So a lookup
            // of caesura normal gives 34, and looking up the name of 34 gives plain caesura.
            symbols.put("caesura", 34);
            symbols.put("caesura normal", 34);
            addSmuflData(34, "caesura", "other-articulation");

            // command 35 accidental sharp

            names.put(35, "sharp");
            parents.put(35, "accidental-mark");
            // The accidental and chord maps both point at 35 (acciSymbols sharp, chordSymbols #).
            // The general symbols entry sharp is written later by code 73, so the code a caller
            // gets for sharp depends on which reverse map it asks.
            acciNames.put(35, "sharp");
            acciSymbols.put("sharp", 35);
            chordNames.put(35, "#");
            chordSymbols.put("#", 35);
            // This is the only block that passes accidentalSharp to addSmuflData; code 73 reuses
            // the same glyph name by putting smuflNames and smuflParents directly.
            addSmuflData(35, "accidentalSharp", "other-notation");

            // no music xml symbols
            noteheadNames.put(36, "none");

            // command 37
            //<direction-symbol alt-symbol="coda">segno</direction-symbol>

            names.put(37, "segno");
            parents.put(37, "direction-type");
            // The segno here and the coda at 222 both sit under direction-type and use the
            // other-direction SMuFL category.
            symbols.put("segno", 37);
            addSmuflData(37, "segno", "other-direction");


            // command 38
            // <direction-symbol smufl="gClef">G clef</direction-symbol>
            addSmuflData(38, "gClef", "other-notation");

            // no music xml symbols
            noteheadNames.put(39, "none");

            // command 40 - start parenthesis

            names.put(40, "left paren");
            // Both parentheses sit under the metronome parent and also serve chord text, where
            // chordSymbols ( and ) resolve to 40 and 41.
            parents.put(40, "metronome");
            symbols.put("left paren", 40);
            chordNames.put(40, "(");
            chordSymbols.put("(", 40);
            // The glyph recorded is the single left notehead parenthesis, while the text name is
            // left paren. The paired parenthesis glyph is registered separately at code 125 under
            // words ( ).
            addSmuflData(40, "noteheadParenthesisLeft", "other-notation");

            // command 41

            names.put(41, "right paren");
            parents.put(41, "metronome");
            symbols.put("right paren", 41);
            chordNames.put(41, ")");
            chordSymbols.put(")", 41);
            addSmuflData(41, "noteheadParenthesisRight", "other-notation");

            // command 42
            //<symbol>pedal stop</symbol>
            //<pedal-chart-symbol>pedal stop</pedal-chart-symbol>

            names.put(42, "pedal stop");
            parents.put(42, "direction-type");
            symbols.put("pedal stop", 42);
            // keyboardPedalUp here pairs with keyboardPedalPed at code 161. Both blocks use
            // direction-type as parent and other-direction as SMuFL category.
            addSmuflData(42, "keyboardPedalUp", "other-direction");

            // command 43
            // <direction-symbol smufl="brassMuteClosed">Plus</direction-symbol>
            // <notehead-chart-symbol>x</notehead-chart-symbol>
            // <chord-symbol>plus</chord-symbol>
            // OK

            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", 43);
            // cross is never written to noteheadOpen or noteheadClosed anywhere in this
            // constructor, so it is a forward-only notehead name for 43 and 246.
            noteheadNames.put(43, "cross");
            // Only this block writes chordSymbols +. Code 246 also puts + in chordNames without a
            // reverse entry, so + in chord text yields 43.
            chordNames.put(43, "+");
            chordSymbols.put("+", 43);
            addSmuflData(43, "brassMuteClosed", "other-technical");


            // command 44
            // <direction-symbol>Breath comma</direction-symbol>
            //breathMarkComma

            names.put(44, "breath-mark");
            parents.put(44, "articulations");
            symbols.put("breath-mark", 44);
            // As with the caesura, a plain and a qualified spelling both resolve to 44, and names
            // keeps the plain one.
            symbols.put("breath-mark comma", 44);
            addSmuflData(44, "breathMarkComma", "other-articulation");

            // command 45 - tenuto || tenuto below
            // <direction-symbol>tenuto below</direction-symbol>
            // <chord-symbol>minus</chord-symbol>
            // articTenutoBelow hand edited
            // articTenuto?
            names.put(45, "tenuto");
            parents.put(45, "articulations");
            symbols.put("tenuto", 45);
            // A minus sign in chord text resolves to this tenuto code through chordSymbols.
            chordNames.put(45, "-");
            chordSymbols.put("-", 45);
            addSmuflData(45, "articTenutoAbove", "other-articulation");
            // The below glyph name is added as a second smuflSymbols key pointing at 45, so either
            // the above or the below tenuto glyph found in input maps to this one code. Staccato
            // at 46 and accent at 62 repeat the pattern.
            smuflSymbols.put("articTenutoBelow", 45);

            // command 46 staccato || stacctello
            // <direction-symbol>staccatello above</direction-symbol>
            // use stacctoabove and below
            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", 46);
            addSmuflData(46, "articStaccatoAbove", "other-articulation");
            smuflSymbols.put("articStaccatoBelow", 46);


            // command 47 no symbols
            noteheadNames.put(47, "none");

            // command 48 - 57 are numerals
           names.put(48, "fingering 0");
            // Codes 48 to 57 hold the digits in order. Each is fingering N under technical with
            // glyph timeSigN, where N is the code minus 48; for example 52 gives fingering 4 and
            // timeSig4. The bare digits 0 to 9 map to tuplet glyphs at other codes instead.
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
            addSmuflData(57, "timeSig9", "other-notation");

            // command 58, 59
           // grace notes
            // need to correct grace notes
            addSmuflData(58, "graceNoteAppoggiaturaStemDown", "other-notation");
            addSmuflData(59, "graceNoteAppoggiaturaStemUp", "other-notation");

           // command 60
           // detached legato detachedlegato

            names.put(60, "detached-legato");
            // Code 60 holds the below glyph and writes no symbols entry. Code 248 writes symbols
            // detached-legato with the above glyph, so that name resolves to 248, not 60.
            parents.put(60, "articulations");
            addSmuflData(60, "articTenutoStaccatoBelow", "other-articulation");

            // command 61
            // no music xml symbols
            noteheadNames.put(61, "none");


            // command 62
            // accent accentAbove
            // accentBelow

            names.put(62, "accent");
            parents.put(62, "articulations");
            symbols.put("accent", 62);
            addSmuflData(62, "articAccentAbove", "other-articulation");
            smuflSymbols.put("articAccentBelow", 62);


            // command 63
            // fClef OK
            addSmuflData(63, "fClef", "other-notation");

            // command 64
            // tremolo 2 OK

            names.put(64, "tremolo 2");
            // The tremolo stroke names tremolo 1, 2 and 3 sit at 33, 64 and 190 with matching
            // tremolo glyphs. Tremolo 0 exists only as a symbols alias of code 122.
            parents.put(64, "ornaments");
            symbols.put("tremolo 2", 64);
            addSmuflData(64, "tremolo2", "other-ornament");

            // command 65
            // flat paren OK

            names.put(65, "flat paren");
            parents.put(65, "accidental-mark");
            // acciSymbols flat paren points here, but symbols flat paren is written by code 123,
            // so the two reverse maps return different codes for the same name. Code 123 reuses
            // accidentalFlatParens through direct puts.
            acciNames.put(65, "flat paren");
            acciSymbols.put("flat paren", 65);
            addSmuflData(65, "accidentalFlatParens", "other-notation");

            // command 66
            // cClef OK
            addSmuflData(66, "cClef", "other-notation");

            // command 67
            // cut common OK
            addSmuflData(67, "timeSigCutCommon", "other-notation");

            // command 68
            // no music xml symbols

            noteheadNames.put(68, "none");

            // command 69
            // down-stem eighth note OK

            addSmuflData(69, "note8thDown", "other-notation");
            // Adds the metronome-mark variant of the glyph name as another smuflSymbols key for
            // 69, which has no general name of its own. Codes 72, 81 and 88 below do the same for
            // the half, quarter and sixteenth down-stem notes.
            smuflSymbols.put("metNote8thDown", 69);

            // command 70
            // mf OK

            names.put(70, "mf");
            // Combined dynamics and the letters f and p use parent dynamics, while the single
            // letters s, z and m at 115, 122 and 189 use other-dynamics. Every dynamic uses SMuFL
            // category other-dynamics.
            parents.put(70, "dynamics");
            symbols.put("mf", 70);
            addSmuflData(70, "dynamicMF", "other-dynamics");

            // no music xml symbols (Metronome character)
            noteheadNames.put(71, "none");

            // command 72
            // down-stem half note

            addSmuflData(72, "noteHalfDown", "other-notation");
            smuflSymbols.put("metNoteHalfDown", 72);

            // command 73
            // sharp
            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            // This second sharp owns symbols sharp and acciNames but writes no acciSymbols or
            // chord entries. It takes accidentalSharp by direct puts rather than through
            // addSmuflData, which code 35 already called with that glyph name.
            symbols.put("sharp", 73);
            acciNames.put(73, "sharp");
            smuflNames.put(73, "accidentalSharp");
            smuflParents.put(73, "other-notation");

            // command 74
            // stemless eighth note OK
            addSmuflData(74, "flag8thDown", "other-notation");

            // command 75
            // internal flag up
            addSmuflData(75, "flagInternalUp", "other-notation");

            // command 76
            // harmonic | needs to be sounding or stopped
            // stopped is a diagonal cross
            // neutral paren

            names.put(76, "harmonic");
            parents.put(76, "technical");
            // Three codes are named harmonic (76, 111 and 247), and all of them put the degree
            // sign in chordNames. Only 111 writes symbols harmonic and only 247 writes
            // chordSymbols for the degree sign, so reverse lookups split between those two.
            chordNames.put(76, "\u00B0");
            addSmuflData(76, "noteheadRoundWhite", "other-notation");


            // command 77
            // mordant | invertedmordent
            // <direction-symbol uni="1D327" alt-symbol="inverted-mordent">Mordent</direction-symbol>
            // <ornament smufl="ornamentMordentInverted">mordent</ornament>
            // I don't know and can't seem to get stem up vs. stem down

            names.put(77, "mordent");
            // Works with code 109: together the two blocks decide which glyph the names mordent
            // and inverted-mordent resolve to, so a change to one should be checked against the
            // other.
            parents.put(77, "ornaments");
            symbols.put("mordent", 77);
            addSmuflData(77, "ornamentMordentInverted", "other-ornament");


            // command 78
            // natural glyph in paren. This might be nullable.
            names.put(78, "natural paren");
            parents.put(78, "accidental-mark");
            // acciSymbols natural paren points here. Symbols natural paren is written by 210,
            // which reuses accidentalNaturalParens through direct puts.
            acciNames.put(78, "natural paren");
            acciSymbols.put("natural paren", 78);
            addSmuflData(78, "accidentalNaturalParens", "other-notation");


            // command 79
            // diamond notehead OK

            noteheadNames.put(79, "diamond");
            // Codes 79 and 124 are both unfilled diamonds with different glyphs. Neither writes
            // noteheadOpen or noteheadClosed, so diamond has no reverse notehead entry.
            noteheadFilled.put(79, "no");
            addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");


            //command 80
            // mp OK
            names.put(80, "mp");
            parents.put(80, "dynamics");
            symbols.put("mp", 80);
            addSmuflData(80, "dynamicMP", "other-dynamics");

            // command 81
            // down-stem quarter note OK
            addSmuflData(81, "noteQuarterDown", "other-notation");
            smuflSymbols.put("metNoteQuarterDown", 81);


            // command 82
            // 16th down-flag NO OK
            addSmuflData(82, "flag16thDown", "other-notation");

            // command 83
            // sf OK
            names.put(83, "sf");
            parents.put(83, "dynamics");
            symbols.put("sf", 83);
            // sf takes dynamicSforzando1, while the plain dynamicSforzando glyph is attached to
            // the letter s at 115.
            addSmuflData(83, "dynamicSforzando1", "other-dynamics");

            // command 84
            // turn | delayed-turn
            names.put(84, "turn");
            parents.put(84, "ornaments");
            symbols.put("turn", 84);
            // delayed-turn is accepted only as a reverse alias; names keeps turn for 84.
            symbols.put("delayed-turn", 84);
           addSmuflData(84, "ornamentTurn", "other-ornament");

            //command 85
            // fermataAbove OK, fermataBelow

            names.put(85, "fermata upright");
            parents.put(85, "notations");
            // The bare word fermata resolves to the upright form here; the inverted form at 117 is
            // reached only by its full name.
            symbols.put("fermata", 85);
            symbols.put("fermata upright", 85);
            addSmuflData(85, "fermataAbove", "other-notation");

            // Command 86
            // gclef8vb OK
            addSmuflData(86, "gClef8vb", "other-notation");

            // Command 87
            // Breve OK
            names.put(87, "breve");
            parents.put(87, "metronome");
            // The breve note value sits under metronome, while the breve rest at 227 sits under
            // other-direction with its own glyph.
            symbols.put("breve", 87);
            addSmuflData(87, "noteheadDoubleWhole", "other-notation");

            // Command 88
            addSmuflData(88, "note16thDown", "other-notation");
            smuflSymbols.put("metNote16thDown", 88);


            // command 90
            // fz OK

            names.put(90, "fz");
            parents.put(90, "dynamics");
            symbols.put("fz", 90);
            addSmuflData(90, "dynamicForzando", "other-dynamics");


            // command 91
            // sharp paren OK
            names.put(91, "sharp paren");
            parents.put(91, "accidental-mark");
            // symbols sharp paren resolves to 91, while acciSymbols sharp paren resolves to 97.
            // Code 91 reuses accidentalSharpParens through direct puts, and 97 passes it to
            // addSmuflData.
            symbols.put("sharp paren", 91);
            acciNames.put(91, "sharp paren");
            smuflNames.put(91, "accidentalSharpParens");
            smuflParents.put(91, "other-notation");

            // Command 92
            // falloff is encodable but not convertible

            names.put(92, "falloff solid curved medium");
            parents.put(92, "articulations");
            // Sixteen spellings point at 92: falloff or plop followed by any subset of solid,
            // curved and medium in that order. The same words in another order, such as falloff
            // medium solid, have no entry. names keeps the fullest falloff form.
            symbols.put("falloff", 92);
            symbols.put("falloff medium", 92);
            symbols.put("falloff solid", 92);
            symbols.put("falloff solid medium", 92);
            symbols.put("falloff curved", 92);
            symbols.put("falloff curved medium", 92);
            symbols.put("falloff solid curved", 92);
            symbols.put("falloff solid curved medium", 92);
            symbols.put("plop", 92);
            symbols.put("plop medium", 92);
            symbols.put("plop solid", 92);
            symbols.put("plop solid medium", 92);
            symbols.put("plop curved", 92);
            symbols.put("plop curved medium", 92);
            symbols.put("plop solid curved", 92);
            symbols.put("plop solid curved medium", 92);
            addSmuflData(92, "brassFallLipMedium", "other-articulation");


            // command 93
            // double sharp paren OK

            names.put(93, "double-sharp paren");
            parents.put(93, "accidental-mark");
            symbols.put("double-sharp paren", 93);
            acciNames.put(93, "double-sharp paren");
            // noteheadOpen and noteheadClosed return 93 for x paren, although 129 also carries
            // that notehead name. acciSymbols double-sharp paren goes to 129, while symbols
            // double-sharp paren comes here.
            noteheadNames.put(93, "x paren");
            noteheadOpen.put("x paren", 93);
            noteheadClosed.put("x paren", 93);
            smuflNames.put(93, "accidentalDoubleSharpParens");
            smuflParents.put(93, "other-notation");

            // command 94
            // marcato OK marcatoAbove, marcatoBelow

            names.put(94, "strong-accent up");
            parents.put(94, "articulations");
            // The bare strong-accent name resolves to the up form 94, and the down form at 118
            // answers only to strong-accent down. The staccato pair 172 and 232 splits the same
            // way.
            symbols.put("strong-accent", 94);
            symbols.put("strong-accent up", 94);
            addSmuflData(94, "articMarcatoAbove", "other-articulation");

            // command 95
            // legerline
            addSmuflData(95, "legerLine", "other-notation");

            // command 96
            // quindicesimaBassaMb
            names.put(96, "words 15mb");
            // The octave texts 96, 195, 215 and 219 have a name under direction-type but no
            // symbols entry, so no reverse map leads to them. Their glyphs use category
            // other-notation rather than other-direction.
            parents.put(96, "direction-type");
            addSmuflData(96, "quindicesimaBassaMb", "other-notation");

            // command 97

            names.put(97, "sharp paren");
            parents.put(97, "accidental-mark");
            acciNames.put(97, "sharp paren");
            acciSymbols.put("sharp paren", 97);
            addSmuflData(97, "accidentalSharpParens", "other-notation");

            // command 98
            names.put(98, "flat");
            parents.put(98, "accidental-mark");
            // acciSymbols flat and chordSymbols b lead here, while symbols flat is left to 105.
            acciNames.put(98, "flat");
            acciSymbols.put("flat", 98);
            chordNames.put(98, "b");
            chordSymbols.put("b", 98);
            addSmuflData(98, "accidentalFlat", "other-notation");

            // command 99
            // common time OK
            addSmuflData(99, "timeSigCommon", "other-notation");

            // no music xml symbols
            noteheadNames.put(100, "none");

            // command 101 up-stem eighth note

            names.put(101, "eighth");
            parents.put(101, "metronome");
            // The metronome note values at 101, 104, 113, 119 and 120 each add a metronome-mark
            // glyph name to smuflSymbols beside their main glyph, so both glyph names lead to the
            // same code.
            symbols.put("eighth", 101);
            addSmuflData(101, "note8thUp", "other-notation");
            smuflSymbols.put("metNote8thUp", 101);


            //command 102 f OK

            names.put(102, "f");
            parents.put(102, "dynamics");
            symbols.put("f", 102);
            addSmuflData(102, "dynamicForte", "other-dynamics");

            // command 103
            // arpeggiate OK wiggleArpeggiatoUp, wiggleArpeggiatoDown
            names.put(103, "arpeggiate");
            parents.put(103, "notations");
            symbols.put("arpeggiate", 103);
            // Only the upward wiggle glyph is registered for arpeggiate.
            addSmuflData(103, "wiggleArpeggiatoUp", "other-notation");

            // command 104 half - up
            names.put(104, "half");
            parents.put(104, "metronome");
            symbols.put("half", 104);
            addSmuflData(104, "noteHalfUp", "other-notation");
            smuflSymbols.put("metNoteHalfUp", 104);


            // command 105
            // flat

            names.put(105, "flat");
            parents.put(105, "accidental-mark");
            // The second flat owns symbols flat and takes accidentalFlat by direct puts, the glyph
            // name that 98 already passed to addSmuflData.
            symbols.put("flat", 105);
            acciNames.put(105, "flat");
            smuflNames.put(105, "accidentalFlat");
            smuflParents.put(105, "other-notation");

            // command 106
            // stemless eighth OK
            addSmuflData(106, "flag8thUp", "other-notation");


            // command 107 dot
            // beats unit dot
            // accidental dot? what for?
            // assume beat unit

            names.put(107, "beat-unit-dot");
            parents.put(107, "metronome");
            // Placed under metronome, so the augmentation dot here is grouped with the beat-unit
            // values rather than with the accidentals.
            symbols.put("beat-unit-dot", 107);
            addSmuflData(107, "augmentationDot", "other-notation");


            // command 108
            // no music xml symbols
            noteheadNames.put(108, "none");

            // command 109
            // invertedmordent
            
            names.put(109, "inverted-mordent");
            parents.put(109, "ornaments");
            symbols.put("inverted-mordent", 109);
            // shake is a second reverse name for 109, while names keeps inverted-mordent.
            symbols.put("shake", 109);
            addSmuflData(109, "ornamentMordent", "other-ornament");


            // command 110
            // natural OK
            names.put(110, "natural");
            parents.put(110, "accidental-mark");
            acciNames.put(110, "natural");
            // acciSymbols natural and chordSymbols n lead here; symbols natural is written later
            // by 233.
            acciSymbols.put("natural", 110);
            chordNames.put(110, "n");
            chordSymbols.put("n", 110);
            addSmuflData(110, "accidentalNatural", "other-notation");

            // command 111
            // harmonic
            //<notehead>normal</notehead>

            names.put(111, "harmonic");
            parents.put(111, "technical");
            // Only this harmonic writes symbols harmonic, so that name resolves to 111 rather than
            // 76 or 247.
            symbols.put("harmonic", 111);
            chordNames.put(111, "\u00B0");
            addSmuflData(111, "stringsHarmonic", "other-technical");

            // command 112 p OK

            names.put(112, "p");
            parents.put(112, "dynamics");
            symbols.put("p", 112);
            addSmuflData(112, "dynamicPiano", "other-dynamics");

            // command 113
            // quarter note up-stem
            names.put(113, "quarter");
            parents.put(113, "metronome");
            // Code 169 is also named quarter with the same glyph, but it writes no symbols or
            // smuflSymbols entry, so reverse quarter lookups return 113.
            symbols.put("quarter", 113);
            addSmuflData(113, "noteQuarterUp", "other-notation");
            smuflSymbols.put("metNoteQuarterUp", 113);

            // command 114
            // 16th flag up
            addSmuflData(114, "flag16thUp", "other-notation");

            // command 115
            names.put(115, "s");
            parents.put(115, "other-dynamics");
            // The letter s has a name and glyph but no symbols entry, as does m at 189; z at 122
            // does write one.
            addSmuflData(115, "dynamicSforzando", "other-dynamics");

            // command 116
            //fClef8vb OK
            addSmuflData(116, "fClef8vb", "other-notation");

            // command 117
            // fermata inverted OK
            // fermata inverted can be either above or below. How do we
            // know which to put here?
            names.put(117, "fermata inverted");
            parents.put(117, "notations");
            // The inverted fermata is tied to fermataBelow and gets no second glyph name for an
            // above position.
            symbols.put("fermata inverted", 117);
            addSmuflData(117, "fermataBelow", "other-notation");



            // command 118
            // marcato below
            names.put(118, "strong-accent down");
            parents.put(118, "articulations");
            symbols.put("strong-accent down", 118);
            addSmuflData(118, "articMarcatoBelow", "other-articulation");

            // command 119
            // whole note OK wholenote
            names.put(119, "whole");
            parents.put(119, "metronome");
            symbols.put("whole", 119);
            // This whole-note head is normal and unfilled, but noteheadOpen normal belongs to 250.
            // So an open normal reverse lookup returns the half notehead, not this code.
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            addSmuflData(119, "noteheadWhole", "other-notation");
            smuflSymbols.put("metNoteWhole", 119);

            // command 120
            // 16th note OK
            names.put(120, "16th");
            parents.put(120, "metronome");
            symbols.put("16th", 120);
            addSmuflData(120, "note16thUp", "other-notation");
            smuflSymbols.put("metNote16thUp", 120);

           // command 122 z
            names.put(122, "z");
            parents.put(122, "other-dynamics");
           symbols.put("z", 122);
            symbols.put("tremolo 0", 122);
            addSmuflData(122, "dynamicZ", "other-dynamics");

            // command 123 flat paren

            names.put(123, "flat paren");
            parents.put(123, "accidental-mark");
            acciNames.put(123, "flat paren");
            // This second flat paren owns symbols flat paren (acciSymbols stays with 65) and
            // reuses accidentalFlatParens through direct puts.
            symbols.put("flat paren", 123);
            smuflNames.put(123, "accidentalFlatParens");
            smuflParents.put(123, "other-notation");

            // command 124
            // diamondshaped note filled no OK slash
            noteheadNames.put(124, "diamond");
            noteheadFilled.put(124, "no");
            // A second unfilled diamond with a slash glyph; like 79, it writes no reverse notehead
            // entry.
            addSmuflData(124, "noteheadSlashDiamondWhite", "other-notation");


            // command 125
            // words ( ) OK noteheadParentheseis

            names.put(125, "words ( )");
            parents.put(125, "direction-type");
            // words ( ) uses the paired notehead parenthesis glyph, distinct from the single left
            // and right glyphs at 40 and 41.
            symbols.put("words ( )", 125);
            addSmuflData(125, "noteheadParenthesis", "other-notation");


            // command 126
            // wavyline OK
            // wiggleTrill, wiggleTrillX
            names.put(126, "wavy-line");
            parents.put(126, "ornaments");
            symbols.put("wavy-line", 126);
            // The parent is ornaments, yet the SMuFL category is other-notation, unlike the other
            // ornament codes, which pass other-ornament.
            addSmuflData(126, "wiggleTrill", "other-notation");

            noteheadNames.put(127, "none");
            noteheadNames.put(128, "none");

            // command 129
            // double sharp paren OK

            names.put(129, "double-sharp paren");
            parents.put(129, "accidental-mark");
            acciNames.put(129, "double-sharp paren");
            // acciSymbols double-sharp paren comes here, but the x paren reverse notehead entries
            // stay with 93.
            acciSymbols.put("double-sharp paren", 129);
            noteheadNames.put(129, "x paren");
            addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");


            // command 130
            names.put(130, "sfp");
            parents.put(130, "dynamics");
            symbols.put("sfp", 130);
            addSmuflData(130, "dynamicSforzandoPiano", "other-dynamics");

            // command 131 - 135 are undefined
            noteheadNames.put(131, "none");
            noteheadNames.put(132, "none");
            noteheadNames.put(133, "none");
            noteheadNames.put(134, "none");
            noteheadNames.put(135, "none");

            // Swing has a name and metronome parent only; this constructor writes no symbols,
            // notehead or SMuFL entry for 136.
            names.put(136, "swing");
            parents.put(136, "metronome");

            // command 137
            names.put(137, "accent tenuto");
            parents.put(137, "articulations");
            // Four codes are named accent tenuto: 137 and 208 carry the above glyph, and 138 and
            // 209 the below one. Only this block writes symbols, so the name resolves to 137.
            // Codes 208 and 209 reuse the glyph names through direct puts.
            symbols.put("accent tenuto", 137);
            addSmuflData(137, "articTenutoAccentAbove", "other-articulation");

            // command 138
            names.put(138, "accent tenuto");
            parents.put(138, "articulations");
            addSmuflData(138, "articTenutoAccentBelow", "other-articulation");


            // command 139
            noteheadNames.put(139, "none");

            // command 140
            // flat-flat paren OK


            names.put(140, "flat-flat paren");
            parents.put(140, "accidental-mark");
            acciNames.put(140, "flat-flat paren");
            // acciSymbols flat-flat paren points here; symbols flat-flat paren is written by 211.
            acciSymbols.put("flat-flat paren", 140);
            addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");


            // command 141
            // SFFZ OK sffz This is probably nullable too.
            // color to match text?
            names.put(141, "sffz");
            parents.put(141, "dynamics");
            symbols.put("sffz", 141);
            addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");


            // Codes 142 to 159 form a run with only notehead none and no general name.
            noteheadNames.put(142, "none");
            noteheadNames.put(143, "none");
            noteheadNames.put(144, "none");
            noteheadNames.put(145, "none");
            noteheadNames.put(146, "none");
            noteheadNames.put(147, "none");
            noteheadNames.put(148, "none");
            noteheadNames.put(149, "none");
            noteheadNames.put(150, "none");
            noteheadNames.put(151, "none");
            noteheadNames.put(152, "none");
            noteheadNames.put(153, "none");
            noteheadNames.put(154, "none");
            noteheadNames.put(155, "none");
            noteheadNames.put(156, "none");
            noteheadNames.put(157, "none");
            noteheadNames.put(158, "none");
            noteheadNames.put(159, "none");

            // command 160
            // g clef 8va OK
            addSmuflData(160, "gClef8va", "other-notation");

            // command 161
            // pedal start
            // keyboardPedalPed
            names.put(161, "pedal start");
            parents.put(161, "direction-type");
            // Pedal start pairs with pedal stop at 42.
            symbols.put("pedal start", 161);
            addSmuflData(161, "keyboardPedalPed", "other-direction");

            //command 162 - can't find. Number 4

            names.put(162, "4");
            // The plain digits 0 to 9 are spread over codes 162 to 193 out of order, each under
            // metronome with the tuplet glyph of the same digit. For example, 3 is 163, 9 is 187
            // and 0 is 188.
            parents.put(162, "metronome");
            symbols.put("4", 162);
            addSmuflData(162, "tuplet4", "other-notation");

            // command 163 Number 3

            names.put(163, "3");
            parents.put(163, "metronome");
            symbols.put("3", 163);
            addSmuflData(163, "tuplet3", "other-notation");

            // command 164 - Number 6

            names.put(164, "6");
            parents.put(164, "metronome");
            symbols.put("6", 164);
            addSmuflData(164, "tuplet6", "other-notation");

            // command 165 -Number 8

            names.put(165, "8");
            parents.put(165, "metronome");
            symbols.put("8", 165);
            addSmuflData(165, "tuplet8", "other-notation");

            // command 166 - Number 7

            names.put(166, "7");
            parents.put(166, "metronome");
            symbols.put("7", 166);
            addSmuflData(166, "tuplet7", "other-notation");

            // command 167 sfz dynamic OK
            // dynamicSforzato
            names.put(167, "sfz");
            parents.put(167, "dynamics");
            symbols.put("sfz", 167);
            addSmuflData(167, "dynamicSforzato", "other-dynamics");


            // command 168 32nd rest
            // rest32nd
            names.put(168, "32nd-rest");
            // Every rest code (168, 183, 197, 206, 227, 228, 238 and 244) uses parent
            // other-direction with SMuFL category other-notation.
            parents.put(168, "other-direction");
            symbols.put("32nd-rest", 168);
            addSmuflData(168, "rest32nd", "other-notation");

            // command 169 up-stem quarter note
            names.put(169, "quarter");
            parents.put(169, "metronome");
            // Shares noteQuarterUp with 113 through direct puts and leaves symbols quarter with
            // 113.
            smuflNames.put(169, "noteQuarterUp");
            smuflParents.put(169, "other-notation");

            // command 170 Number 2

            names.put(170, "2");
            parents.put(170, "metronome");
            symbols.put("2", 170);
            addSmuflData(170, "tuplet2", "other-notation");


            // command 171
            noteheadNames.put(171, "none");


            // command 172
            // marcato staccato
            // marcatoStaccatoAbove, marcatoStaccatoBelow
            names.put(172, "strong-accent up staccato");
            parents.put(172, "articulations");
            // Like 94, the short name strong-accent staccato resolves to the up form; the down
            // form is 232.
            symbols.put("strong-accent staccato", 172);
            symbols.put("strong-accent up staccato", 172);
            addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");

            // command 173-174
            noteheadNames.put(173, "none");
            noteheadNames.put(174, "none");

            //command 175 - PPPP
            names.put(175, "pppp");
            parents.put(175, "dynamics");
            // Each of pppp, ppp, pp and p, and each of ffff, fff, ff and f, has its own code and
            // its own symbols entry.
            symbols.put("pppp", 175);
            addSmuflData(175, "dynamicPPPP", "other-dynamics");

            // command 176 Number Five

            names.put(176, "5");
            parents.put(176, "metronome");
            symbols.put("5", 176);
            addSmuflData(176, "tuplet5", "other-notation");


            // command 177
            noteheadNames.put(177, "none");


            // command 178 - up-bow
            names.put(178, "up-bow");
            parents.put(178, "technical");
            // Up-bow and down-bow at 178 and 179 are technical string marks with category
            // other-technical.
            symbols.put("up-bow", 178);
            addSmuflData(178, "stringsUpBow", "other-technical");


            // command 179 down-bow
            names.put(179, "down-bow");
            parents.put(179, "technical");
            symbols.put("down-bow", 179);
            addSmuflData(179, "stringsDownBow", "other-technical");


            // command 180
            noteheadNames.put(180, "none");


            // command 181 longenshake
            names.put(181, "inverted-mordent long");
            parents.put(181, "ornaments");
            // The long inverted mordent uses the tremblement glyph and its own full name, so
            // inverted-mordent alone does not reach it.
            symbols.put("inverted-mordent long", 181);
            addSmuflData(181, "ornamentTremblement", "other-ornament");

            // command 182
            // Sffpp sfpp
            names.put(182, "sfpp");
            parents.put(182, "dynamics");
            symbols.put("sfpp", 182);
            addSmuflData(182, "dynamicSforzandoPianissimo", "other-dynamics");


            // command 183
            names.put(183, "whole rest");
            parents.put(183, "other-direction");
            symbols.put("whole rest", 183);
            addSmuflData(183, "restWhole", "other-notation");


            // command 184 - ppp

            names.put(184, "ppp");
            parents.put(184, "dynamics");
            symbols.put("ppp", 184);
            addSmuflData(184, "dynamicPPP", "other-dynamics");

            // command 185 pp dynamic
            names.put(185, "pp");
            parents.put(185, "dynamics");
            symbols.put("pp", 185);
            addSmuflData(185, "dynamicPP", "other-dynamics");

            // command 186 doubleflat flatflat
            names.put(186, "flat-flat");
            parents.put(186, "accidental-mark");
            // The one double-flat code writes both symbols and acciSymbols, so both reverse maps
            // agree on 186; double-sharp at 220 does the same.
            symbols.put("flat-flat", 186);
            acciNames.put(186, "flat-flat");
            acciSymbols.put("flat-flat", 186);
            addSmuflData(186, "accidentalDoubleFlat", "other-notation");


            // command 187 NUmber 9
            names.put(187, "9");
            parents.put(187, "metronome");
            symbols.put("9", 187);
            addSmuflData(187, "tuplet9", "other-notation");


            // command 188  - Number 0

            names.put(188, "0");
            parents.put(188, "metronome");
            symbols.put("0", 188);
            addSmuflData(188, "tuplet0", "other-notation");


            // command 189 - M dynamic OK
            names.put(189, "m");
            parents.put(189, "other-dynamics");
            addSmuflData(189, "dynamicMezzo", "other-dynamics");

            // command 190 tremolo body / stems OK
            names.put(190, "tremolo 3");
            parents.put(190, "ornaments");
            symbols.put("tremolo 3", 190);
            addSmuflData(190, "tremolo3", "other-ornament");

            // command  191
            // alt-symbol="half diminished" small o with oblique line through it

 
            chordNames.put(191, "ø");
            // Code 191 is chord-only: chordNames and chordSymbols point at it, with no general
            // name or parent.
            chordSymbols.put("ø", 191);
            addSmuflData(191, "csymHalfDiminished", "other-notation");



            // command 192 - capital letter X or x no symbol
            names.put(192, "words x");
            parents.put(192, "direction-type");
            // Code 192 owns the open and closed reverse entries for the x notehead. Code 220 also
            // carries notehead name x but adds no reverse entry, so x resolves to 192.
            noteheadNames.put(192, "x");
            noteheadOpen.put("x", 192);
            noteheadClosed.put("x", 192);
            addSmuflData(192, "noteheadXBlack", "other-notation");

            // command 193 Number 1
            names.put(193, "1");
            parents.put(193, "metronome");
            symbols.put("1", 193);
            addSmuflData(193, "tuplet1", "other-notation");


            // command 194
            noteheadNames.put(194, "none");


            // command 195 -  8va no symbols
            names.put(195, "words 8va");
            parents.put(195, "direction-type");
            addSmuflData(195, "ottavaAlta", "other-notation");


            // command  196 - Ff OK dynamic  name = ff
            names.put(196, "ff");
            parents.put(196, "dynamics");
            symbols.put("ff", 196);
            addSmuflData(196, "dynamicFF", "other-dynamics");

            // command 197 16th rest

            names.put(197, "16th rest");
            parents.put(197, "other-direction");
            symbols.put("16th rest", 197);
            addSmuflData(197, "rest16th", "other-notation");


            noteheadNames.put(198, "none");


            // command 199 - number two repeat bar line or measure
           // repeat2Bars
            addSmuflData(199, "repeat2Bars", "other-notation");

            // command 200 Three space equals
            names.put(200, "equals");
            parents.put(200, "metronome");
            // equals sits under metronome with the time-signature equals glyph. Code 242 has a
            // separate quarter note equals name with no glyph.
            symbols.put("equals", 200);
            addSmuflData(200, "timeSigEquals", "other-notation");


            // command 201
            // grace notes add alignment info
            addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");



            noteheadNames.put(202, "none");
            noteheadNames.put(203, "none");
            noteheadNames.put(204, "none");
            noteheadNames.put(205, "none");

            // command 206 Quarter rest OK

            names.put(206, "quarter rest");
            parents.put(206, "other-direction");
            symbols.put("quarter rest", 206);
            addSmuflData(206, "restQuarter", "other-notation");


            // command 207
            // black notehead OK
            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            // noteheadClosed normal and so point here, while noteheadOpen normal and so point at
            // 250. So the same key gives the filled or the hollow head depending on which map is
            // asked.
            noteheadClosed.put("normal", 207);
            noteheadClosed.put("so", 207);
            addSmuflData(207, "noteheadBlack", "other-notation");
            // noteShapeRoundBlack becomes a second glyph name for this code; 250 adds
            // noteShapeRoundWhite the same way.
            smuflSymbols.put("noteShapeRoundBlack", 207);


            // command 208 accent tennuto - above
            // tenuto accent, tenuto accent down
            names.put(208, "accent tenuto");
            parents.put(208, "articulations");
            // Repeats 137's name and glyph through direct puts and adds no symbols entry, so
            // accent tenuto still resolves to 137.
            smuflNames.put(208, "articTenutoAccentAbove");
            smuflParents.put(208, "other-articulation");


            // command 209 -  Accent tenuto below
            names.put(209, "accent tenuto");
            parents.put(209, "articulations");
            // Mirrors 208 for the below glyph shared with 138.
            smuflNames.put(209, "articTenutoAccentBelow");
            smuflParents.put(209, "other-articulation");

            // command 210 natural small in pareen OK

            names.put(210, "natural paren");
            parents.put(210, "accidental-mark");
            // Owns symbols natural paren, while acciSymbols stays with 78.
            symbols.put("natural paren", 210);
            acciNames.put(210, "natural paren");
            smuflNames.put(210, "accidentalNaturalParens");
            smuflParents.put(210, "other-notation");


            // command 211
            // flat-flat paren OK
            names.put(211, "flat-flat paren");
            parents.put(211, "accidental-mark");
            // Owns symbols flat-flat paren, while acciSymbols stays with 140.
            symbols.put("flat-flat paren", 211);
            acciNames.put(211, "flat-flat paren");
            smuflNames.put(211, "accidentalDoubleFlatParens");
            smuflParents.put(211, "other-notation");

            // command 212
            // Measure repeat sign
           // repeat1Bar
            addSmuflData(212, "repeat1Bar", "other-notation");


            // command 213  - hash OK
            // 213 slash, with no stem from Finale
            noteheadNames.put(213, "slash");
            noteheadFilled.put(213, "yes");
            // A filled slash whose second glyph name is noteheadSlashHorizontalEnds. No reverse
            // slash notehead entry is written here.
            addSmuflData(213, "repeatBarSlash", "other-notation");
            smuflSymbols.put("noteheadSlashHorizontalEnds", 213);


            // command 214
            // unpitchedPercussionClef1
            addSmuflData(214, "unpitchedPercussionClef1", "other-notation");

            // command 215 - Vb OK
            names.put(215, "words 8vb");
            parents.put(215, "direction-type");
            addSmuflData(215, "ottavaBassaVb", "other-notation");


            // command 216
            noteheadNames.put(216, "none");


           // command  217 trill with wavy


            names.put(217, "trill-mark");
            parents.put(217, "ornaments");
            symbols.put("trill-mark", 217);
            addSmuflData(217, "ornamentTrill", "other-ornament");

            // command 218 - white whole slash notehead

            noteheadNames.put(218, "slash");
            // An unfilled slash for whole notes; reverse slash lookups still return 243.
            noteheadFilled.put(218, "no");
            addSmuflData(218, "noteheadSlashWhiteWhole", "other-notation");

            // command 219 Number 15ma or 15am need sub-character

            // want two char string 15 then small ma
            names.put(219, "words 15ma");
            parents.put(219, "direction-type");
            addSmuflData(219, "quindicesimaAlta", "other-notation");


            // command 220
            // double sharp OK
            names.put(220, "double-sharp");
            parents.put(220, "accidental-mark");
            symbols.put("double-sharp", 220);
            acciNames.put(220, "double-sharp");
            acciSymbols.put("double-sharp", 220);
            // Carries notehead name x without reverse entries, which belong to 192.
            noteheadNames.put(220, "x");
            addSmuflData(220, "accidentalDoubleSharp", "other-notation");


            // command 221
            noteheadNames.put(221, "none");


            // command 222 coda
            names.put(222, "coda");
            parents.put(222, "direction-type");
            symbols.put("coda", 222);
            addSmuflData(222, "coda", "other-direction");


        // command 223
            // accent staccato
            names.put(223, "accent staccato");
            parents.put(223, "articulations");
            // Code 223 holds the below form with no symbols entry, so accent staccato resolves to
            // 249.
            addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");


            noteheadNames.put(224, "none");
            noteheadNames.put(225, "none");
            noteheadNames.put(226, "none");


            // command 227  - Double whole note rest
            // restDoubleWhole
            names.put(227, "breve rest");
            parents.put(227, "other-direction");
            symbols.put("breve rest", 227);
            // The breve rest also records a filled square notehead name, with no reverse notehead
            // entry.
            noteheadNames.put(227, "square");
            noteheadFilled.put(227, "yes");
            addSmuflData(227, "restDoubleWhole", "other-notation");

            // command 228 eighth rest
            names.put(228, "eighth rest");
            parents.put(228, "other-direction");
            symbols.put("eighth rest", 228);
            addSmuflData(228, "rest8th", "other-notation");

            noteheadNames.put(229, "none");


            // command 230 - fclef8va
            addSmuflData(230, "fClef8va", "other-notation");

            noteheadNames.put(231, "none");


            // command 232 - marcato staccato below

            names.put(232, "strong-accent down staccato");
            parents.put(232, "articulations");
            symbols.put("strong-accent down staccato", 232);
            addSmuflData(232, "articMarcatoStaccatoBelow", "other-articulation");


            // command 233 -- natural with baseline - OK; stacatto?
            names.put(233, "natural");
            parents.put(233, "accidental-mark");
            // Owns symbols natural, while acciSymbols natural stays with 110. It reuses
            // accidentalNatural by direct puts.
            symbols.put("natural", 233);
            acciNames.put(233, "natural");
            smuflNames.put(233, "accidentalNatural");
            smuflParents.put(233, "other-notation");


            // command 234
            // sf, fp fortepiano forte piano dynamic
            names.put(234, "fp");
            parents.put(234, "dynamics");
            symbols.put("fp", 234);
            addSmuflData(234, "dynamicFortePiano", "other-dynamics");


            // command 235 - Fff, ffff dynamic fff triple plus, Ffff Valid
            names.put(235, "ffff");
            parents.put(235, "dynamics");
            symbols.put("ffff", 235);
            addSmuflData(235, "dynamicFFFF", "other-dynamics");


            // command 236
            // fortissimo fortissimo forte - fff
            names.put(236, "fff");
            parents.put(236, "dynamics");
            symbols.put("fff", 236);
            addSmuflData(236, "dynamicFFF", "other-dynamics");


            // command 237 Down-stalked quarter note (Finale and SMULF)
            smuflNames.put(237, "noteQuarterDown");
            smuflParents.put(237, "other-notation");


            // command 238 half  rest
            names.put(238, "half rest");
            parents.put(238, "other-direction");
            symbols.put("half rest", 238);
            addSmuflData(238, "restHalf", "other-notation");


            // command 239 -16th  no down stem OK
            addSmuflData(239, "flagInternalDown", "other-notation");


            // command 240  - internal flag down
            smuflNames.put(240, "flagInternalDown");
            smuflParents.put(240, "other-notation");


            // command 241 Dashes forbar line
            addSmuflData(241, "barlineDashed", "other-notation");


            // command 242 - quarter note = number

            names.put(242, "quarter note equals");
            parents.put(242, "metronome");
            // Named and reverse-mapped, but this constructor writes no SMuFL entry for it.
            symbols.put("quarter note equals", 242);

            // command 243
            // can be filled or unfilled can have hollow stem on right
            // noteheadSlashVerticalEnds { on Bravura
            noteheadNames.put(243, "slash");
            noteheadFilled.put(243, "yes");
            // The only slash code with reverse entries, so noteheadOpen and noteheadClosed slash
            // both return 243, although 33, 213 and 218 also use the name.
            noteheadOpen.put("slash", 243);
            noteheadClosed.put("slash", 243);
            addSmuflData(243, "noteheadSlashVerticalEnds", "other-notation");
          
            // command 244 64th rest OK

            names.put(244, "64th rest");
            parents.put(244, "other-direction");
            symbols.put("64th rest", 244);
            addSmuflData(244, "rest64th", "other-notation");

            noteheadNames.put(245, "none");
            // This second stopped code puts cross and + in forward maps only, so symbols stopped
            // and chordSymbols + stay with 43.
            names.put(246, "stopped");
            parents.put(246, "technical");

            // command 246
            // Apparently this is  Unicode Hex 2B (dec 43) plus sign
            noteheadNames.put(246, "cross");
            chordNames.put(246, "+");
            addSmuflData(246, "timeSigPlus", "other-notation");

            // command  247
            names.put(247, "harmonic");
            parents.put(247, "technical");
            chordNames.put(247, "\u00B0");
            // Only this harmonic writes chordSymbols for the degree sign, so that sign in chord
            // text resolves to 247, whose glyph is the diminished chord symbol.
            chordSymbols.put("°", 247);
            addSmuflData(247, "csymDiminished", "other-notation");

            // command 248
            names.put(248, "detached-legato");
            parents.put(248, "articulations");
            // Owns symbols detached-legato with the above glyph; 60 holds the below form without a
            // reverse entry.
            symbols.put("detached-legato", 248);
            addSmuflData(248, "articTenutoStaccatoAbove", "other-articulation");

            // command 249
            names.put(249, "accent staccato");
            parents.put(249, "articulations");
            // Owns symbols accent staccato with the above glyph; 223 holds the below form.
            symbols.put("accent staccato", 249);
            addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");

            // command 250 - hollow notehead OK

            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            // The hollow counterpart of 207: noteheadOpen normal and so return 250.
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);

            addSmuflData(250, "noteheadHalf", "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 250);

            // Codes 251 to 255 close the table: 251 reuses flagInternalUp by direct puts, and the
            // rest carry only notehead none.
            smuflNames.put(251, "flagInternalUp");
            smuflParents.put(251, "other-notation");
            noteheadNames.put(252, "none");
            noteheadNames.put(253, "none");
            noteheadNames.put(254, "none");
            noteheadNames.put(255, "none");

            // Runs after every put above, so all entries are in place before it is called; new
            // entries belong above it. An exception from here or from any put is caught and
            // rethrown unchecked with the constructor's name, which fails class initialization.
            lockFontSpecificMaps();
        }
        catch (Exception e) { throw new FinaleFontRuntimeException(e, "AshMusic constructor"); }
    }
}
