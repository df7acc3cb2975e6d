/*
 * Fills MusicFont's inherited lookup maps with the glyph table for the Sonata font, once, when the
 * class is first used. Maps keyed by an int character code (names, parents, noteheadNames,
 * noteheadFilled, acciNames, chordNames, smuflNames, smuflParents) get a description of each
 * glyph. Maps keyed by a string (symbols, acciSymbols, chordSymbols, noteheadOpen, noteheadClosed,
 * smuflSymbols) lead from a name back to a code. The constructor makes every put and addSmuflData
 * call and then calls lockFontSpecificMaps as its last step. Any exception along the way is
 * rethrown as a FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * Class for accessing the Sonata music font.
 */
final class Sonata extends MusicFont {
    /**
     * Created eagerly during static initialization, so the whole table below is built the first
     * time the class is touched. A FinaleFontRuntimeException thrown by the constructor is
     * unchecked, so Java reports it as an ExceptionInInitializerError on that first use, and later
     * uses of the class fail with NoClassDefFoundError.
     */
    private static final Sonata INSTANCE = new Sonata();

    /**
     * Gets the singleton instance.
     *
     * @return The Sonata singleton instance.
     */
    public static Sonata getInstance() { return INSTANCE; }

    /**
     * Private, so the only instance is INSTANCE. The entries are grouped one character code at a
     * time, and no string key is put twice into the same map, so their relative order does not
     * change any lookup result. The one ordering rule is that every put comes before the call to
     * lockFontSpecificMaps.
     */
    private Sonata() {
        // Runs the MusicFont constructor before any inherited map is written to.
        super();

        // The try covers every put, every addSmuflData call and the lock, so a failure in any of
        // them leaves the constructor through the single catch below.
        try {
            // Code 32 is the only code that both noteheadOpen and noteheadClosed reach through the
            // key "none". Many later codes (60, 78, 127 and so on) also get a noteheadNames value
            // of "none" but no reverse entry, so a lookup of "none" by name always yields 32.
            names.put(32, "space");
            parents.put(32, "metronome");
            noteheadNames.put(32, "none");
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);

            // Codes 33, 64 and 86 get only a names and parents pair, with no string key and no
            // SMuFL name, so they can be described by code but not found by name.
            names.put(33, "words 3");
            parents.put(33, "direction-type");

            names.put(34, "caesura");
            parents.put(34, "articulations");
            // Two symbols keys lead to one code. "caesura" and "caesura normal" both give 34, in
            // the same way that "breath-mark" and "breath-mark comma" give 44.
            symbols.put("caesura", 34);
            symbols.put("caesura normal", 34);
            // addSmuflData takes the code, a SMuFL glyph name and a category string. Throughout
            // this table the category is one of the "other-..." values (other-articulation,
            // other-notation, other-direction, other-dynamics, other-ornament, other-technical).
            addSmuflData(34, "caesura", "other-articulation");

            names.put(35, "sharp");
            parents.put(35, "accidental-mark");
            // Code 35 is the sharp that the accidental and chord maps resolve to: acciSymbols
            // "sharp" and chordSymbols "#" give 35. The plain symbols key "sharp" is set later to
            // code 73 instead, so the two lookups return different codes for the same word.
            acciNames.put(35, "sharp");
            acciSymbols.put("sharp", 35);
            chordNames.put(35, "#");
            chordSymbols.put("#", 35);
            addSmuflData(35, "accidentalSharp", "other-notation");

            // Codes 36 and 37 are both named "segno", but only 37 gets a symbols key. Looking up
            // "segno" therefore yields 37, and the serpent variant at 36 is reached only by its
            // code or its SMuFL name.
            names.put(36, "segno");
            parents.put(36, "direction-type");
            addSmuflData(36, "segnoSerpent2", "other-direction");

            names.put(37, "segno");
            parents.put(37, "direction-type");
            symbols.put("segno", 37);
            addSmuflData(37, "segno", "other-direction");

            // Code 38 gets SMuFL data only, with no names or parents entry. The same holds for the
            // clefs, flags, barlines, repeats and staff lines that appear later with only an
            // addSmuflData call.
            addSmuflData(38, "gClef", "other-notation");

            // Code 39 is named "spiccato" and carries the Below glyph, but the symbols key
            // "spiccato" is put later for code 174 (the Above glyph). A lookup by name therefore
            // returns 174.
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
            // For a cross notehead, noteheadOpen and noteheadClosed both lead to 43. The same code
            // serves as the filled and the unfilled form, as with 32 for "none" and 192 for "x".
            noteheadNames.put(43, "cross");
            noteheadOpen.put("cross", 43);
            noteheadClosed.put("cross", 43);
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
            // Adds a second SMuFL name that resolves through smuflSymbols to 45, the code already
            // given articTenutoAbove. Both the above and below tenuto names therefore map to one
            // glyph code. The same pattern follows for staccato (46) and accent (62).
            smuflSymbols.put("articTenutoBelow", 45);

            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", 46);
            addSmuflData(46, "articStaccatoAbove", "other-articulation");
            smuflSymbols.put("articStaccatoBelow", 46);

            addSmuflData(47, "unpitchedPercussionClef1", "other-notation");

            // The fingering digits share their codes with the time-signature digits. The symbols
            // key "fingering N" maps to code 48 + N, so "fingering 7" gives 55, whose SMuFL name
            // is timeSig7.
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
            addSmuflData(57, "timeSig9", "other-notation");

            // Codes 58 and 59 are the grace-note appoggiatura glyphs. Code 59 is also named
            // "eighth" under metronome, but the symbols key "eighth" is put later for 101, so a
            // lookup by name skips 59.
            addSmuflData(58, "graceNoteAppoggiaturaStemDown", "other-notation");

            names.put(59, "eighth");
            parents.put(59, "metronome");
            addSmuflData(59, "graceNoteAppoggiaturaStemUp", "other-notation");

            // Code 60 gets only a noteheadNames value of "none", with no reverse entry and no
            // SMuFL data.
            noteheadNames.put(60, "none");

            addSmuflData(61, "staff5Lines", "other-notation");

            names.put(62, "accent");
            parents.put(62, "articulations");
            symbols.put("accent", 62);
            addSmuflData(62, "articAccentAbove", "other-articulation");
            smuflSymbols.put("articAccentBelow", 62);

            addSmuflData(63, "fClef", "other-notation");

            names.put(64, "words 5");
            parents.put(64, "direction-type");

            addSmuflData(66, "cClef", "other-notation");
            addSmuflData(67, "timeSigCutCommon", "other-notation");

            names.put(68, "words D.C.");
            parents.put(68, "direction-type");
            addSmuflData(68, "daCapo", "other-direction");

            addSmuflData(69, "note8thDown", "other-notation");
            // The metronome alias metNote8thDown leads through smuflSymbols to 69, the same code
            // as note8thDown. The other down-stem note codes (72, 81, 82, 88, 239) follow the same
            // pattern.
            smuflSymbols.put("metNote8thDown", 69);

            names.put(70, "mf");
            parents.put(70, "dynamics");
            symbols.put("mf", 70);
            addSmuflData(70, "dynamicMF", "other-dynamics");

            addSmuflData(71, "articStressAbove", "other-articulation");
            addSmuflData(72, "noteHalfDown", "other-notation");
            smuflSymbols.put("metNoteHalfDown", 72);

            // Code 73 is a second sharp. Its names and acciNames values are "sharp", and the
            // symbols key "sharp" points here. acciSymbols "sharp" and chordSymbols "#" still give
            // 35. The direct smuflNames and smuflParents puts give 73 the name accidentalSharp
            // without an addSmuflData call; that name was passed to addSmuflData only with code
            // 35.
            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            symbols.put("sharp", 73);
            acciNames.put(73, "sharp");
            smuflNames.put(73, "accidentalSharp");
            smuflParents.put(73, "other-notation");

            addSmuflData(74, "flag8thDown", "other-notation");
            addSmuflData(75, "flag16thDown", "other-notation");

            names.put(77, "mordent");
            parents.put(77, "ornaments");
            symbols.put("mordent", 77);
            addSmuflData(77, "ornamentMordentInverted", "other-ornament");

            noteheadNames.put(78, "none");
            noteheadNames.put(79, "diamond");
            // noteheadFilled holds the strings "yes" and "no", not booleans. Code 79 is an
            // unfilled diamond, but noteheadOpen "diamond" is put later for 225, so 79 is found
            // only by its code or its SMuFL name.
            noteheadFilled.put(79, "no");
            addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");

            names.put(80, "mp");
            parents.put(80, "dynamics");
            symbols.put("mp", 80);
            addSmuflData(80, "dynamicMP", "other-dynamics");

            addSmuflData(81, "noteQuarterDown", "other-notation");
            smuflSymbols.put("metNoteQuarterDown", 81);
            addSmuflData(82, "note32ndDown", "other-notation");
            smuflSymbols.put("metNote32ndDown", 82);

            names.put(83, "sf");
            parents.put(83, "dynamics");
            symbols.put("sf", 83);
            addSmuflData(83, "dynamicSforzando1", "other-dynamics");

            names.put(84, "turn");
            parents.put(84, "ornaments");
            symbols.put("turn", 84);
            // Both "turn" and "delayed-turn" lead through symbols to the one ornament glyph 84.
            symbols.put("delayed-turn", 84);
            addSmuflData(84, "ornamentTurn", "other-ornament");

            names.put(85, "fermata upright");
            parents.put(85, "notations");
            symbols.put("fermata", 85);
            symbols.put("fermata upright", 85);
            addSmuflData(85, "fermataAbove", "other-notation");

            names.put(86, "words 8ab.");
            parents.put(86, "direction-type");

            names.put(87, "breve");
            parents.put(87, "metronome");
            symbols.put("breve", 87);
            addSmuflData(87, "noteheadDoubleWhole", "other-notation");

            addSmuflData(88, "note16thDown", "other-notation");
            smuflSymbols.put("metNote16thDown", 88);

            names.put(90, "fz");
            parents.put(90, "dynamics");
            symbols.put("fz", 90);
            addSmuflData(90, "dynamicForzando", "other-dynamics");

            addSmuflData(91, "barlineHeavy", "other-notation");
            addSmuflData(92, "barlineSingle", "other-notation");
            addSmuflData(93, "repeatLeft", "other-notation");

            names.put(94, "strong-accent up");
            parents.put(94, "articulations");
            // The bare key "strong-accent" resolves to the upward form 94. The downward form 118
            // is reached only by the key "strong-accent down". The staccato variants follow the
            // same rule: "strong-accent staccato" gives 172 (up), and 232 needs the explicit
            // "down" key.
            symbols.put("strong-accent", 94);
            symbols.put("strong-accent up", 94);
            addSmuflData(94, "articMarcatoAbove", "other-articulation");

            addSmuflData(95, "legerLine", "other-notation");

            names.put(96, "trill-mark");
            parents.put(96, "ornaments");
            // Code 96 is a second trill mark. It gets smuflNames "ornamentTrill" with parent
            // "other-notation" through direct puts, while 217 passes the same glyph name to
            // addSmuflData with "other-ornament". The symbols key "trill-mark" is set for 217
            // only.
            smuflNames.put(96, "ornamentTrill");
            smuflParents.put(96, "other-notation");

            names.put(98, "flat");
            parents.put(98, "accidental-mark");
            acciNames.put(98, "flat");
            acciSymbols.put("flat", 98);
            chordNames.put(98, "b");
            chordSymbols.put("b", 98);
            addSmuflData(98, "accidentalFlat", "other-notation");

            addSmuflData(99, "timeSigCommon", "other-notation");

            names.put(100, "words D.S.");
            parents.put(100, "direction-type");
            addSmuflData(100, "dalSegno", "other-direction");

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

            // Code 105 mirrors 73. The symbols key "flat" resolves here, while acciSymbols "flat"
            // and chordSymbols "b" stay on 98. The direct smuflNames put reuses accidentalFlat,
            // which addSmuflData received only with code 98.
            names.put(105, "flat");
            parents.put(105, "accidental-mark");
            symbols.put("flat", 105);
            acciNames.put(105, "flat");
            smuflNames.put(105, "accidentalFlat");
            smuflParents.put(105, "other-notation");

            addSmuflData(106, "flag8thUp", "other-notation");
            addSmuflData(107, "flag16thUp", "other-notation");

            names.put(109, "inverted-mordent");
            parents.put(109, "ornaments");
            symbols.put("inverted-mordent", 109);
            // "shake" is a second symbols key for the inverted mordent at 109.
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
            // The chord-symbol text for code 111 is the degree sign, so chordSymbols needs that
            // exact character as its key.
            chordNames.put(111, "°");
            chordSymbols.put("°", 111);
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

            addSmuflData(114, "note32ndUp", "other-notation");
            smuflSymbols.put("metNote32ndUp", 114);

            // Codes 115 ("s"), 189 ("m") and 243 ("r") have the parent "other-dynamics" but no
            // symbols key, so they are reached by code or by SMuFL name. Code 122 ("z") does get
            // symbols keys, both "z" and "tremolo 0".
            names.put(115, "s");
            parents.put(115, "other-dynamics");
            addSmuflData(115, "dynamicSforzando", "other-dynamics");

            addSmuflData(116, "fretboard4StringNut", "other-notation");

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
            // Code 119 is a whole note described as an unfilled "normal" notehead, but
            // noteheadOpen "normal" is put later for 250. A notehead lookup by name therefore
            // yields 250, not 119.
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            addSmuflData(119, "noteheadWhole", "other-notation");
            smuflSymbols.put("metNoteWhole", 119);

            names.put(120, "16th");
            parents.put(120, "metronome");
            symbols.put("16th", 120);
            addSmuflData(120, "note16thUp", "other-notation");
            smuflSymbols.put("metNote16thUp", 120);

            names.put(122, "z");
            parents.put(122, "other-dynamics");
            symbols.put("z", 122);
            symbols.put("tremolo 0", 122);
            addSmuflData(122, "dynamicZ", "other-dynamics");

            addSmuflData(123, "repeatDots", "other-notation");
            addSmuflData(125, "repeatRight", "other-notation");

            names.put(126, "wavy-line");
            parents.put(126, "ornaments");
            symbols.put("wavy-line", 126);
            addSmuflData(126, "wiggleTrill", "other-notation");

            // Every code from 127 through 159, except 129 and 141, gets only a noteheadNames value
            // of "none", with no other map entry.
            noteheadNames.put(127, "none");
            noteheadNames.put(128, "none");
            noteheadNames.put(130, "none");
            noteheadNames.put(131, "none");
            noteheadNames.put(132, "none");
            noteheadNames.put(133, "none");
            noteheadNames.put(134, "none");
            noteheadNames.put(135, "none");
            noteheadNames.put(136, "none");
            noteheadNames.put(137, "none");
            noteheadNames.put(138, "none");
            noteheadNames.put(139, "none");
            noteheadNames.put(140, "none");

            names.put(141, "128th");
            parents.put(141, "metronome");
            symbols.put("128th", 141);
            addSmuflData(141, "note128thUp", "other-notation");
            smuflSymbols.put("metNote128thUp", 141);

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

            names.put(161, "pedal start");
            parents.put(161, "direction-type");
            symbols.put("pedal start", 161);
            addSmuflData(161, "keyboardPedalPed", "other-direction");

            // The tuplet digits do not lie in code order, so a digit must be found through
            // symbols: "0"→188, "1"→193, "2"→170, "3"→163, "4"→162, "5"→176, "6"→164, "7"→166,
            // "8"→165, "9"→187.
            names.put(162, "4");
            parents.put(162, "metronome");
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

            // Rest glyphs get the names parent "other-direction" but the SMuFL category
            // "other-notation". The two are independent fields and need not agree.
            names.put(168, "32nd-rest");
            parents.put(168, "other-direction");
            symbols.put("32nd-rest", 168);
            addSmuflData(168, "rest32nd", "other-notation");

            // Code 169 is a second quarter note. It gets smuflNames "noteQuarterUp" through direct
            // puts, while the symbols key "quarter" and the alias metNoteQuarterUp lead to 113.
            names.put(169, "quarter");
            parents.put(169, "metronome");
            smuflNames.put(169, "noteQuarterUp");
            smuflParents.put(169, "other-notation");

            names.put(170, "2");
            parents.put(170, "metronome");
            symbols.put("2", 170);
            addSmuflData(170, "tuplet2", "other-notation");

            noteheadNames.put(171, "none");

            names.put(172, "strong-accent up staccato");
            parents.put(172, "articulations");
            symbols.put("strong-accent staccato", 172);
            symbols.put("strong-accent up staccato", 172);
            addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");

            // Each notehead shape has an open code and a closed code, found by shape name or
            // shape-note syllable. The syllables resolve as do→177/209, mi→225/226, so→250/207 and
            // la→173/208, where the open code comes first. For example, noteheadClosed "la" gives
            // 208.
            noteheadNames.put(173, "square");
            noteheadFilled.put(173, "no");
            noteheadOpen.put("square", 173);
            noteheadOpen.put("la", 173);
            addSmuflData(173, "noteheadSquareWhite", "other-notation");

            names.put(174, "spiccato");
            parents.put(174, "articulations");
            symbols.put("spiccato", 174);
            addSmuflData(174, "articStaccatissimoAbove", "other-articulation");

            names.put(176, "5");
            parents.put(176, "metronome");
            symbols.put("5", 176);
            addSmuflData(176, "tuplet5", "other-notation");

            // Code 177 does two jobs. It is the unfilled triangle notehead, reached by "triangle",
            // "arrow up" and "do" in noteheadOpen, and it is the chord-symbol caret "^".
            // addSmuflData receives csymMajorSeventh, and two notehead SMuFL names are added as
            // extra smuflSymbols keys for the same code.
            noteheadNames.put(177, "triangle");
            noteheadFilled.put(177, "no");
            noteheadOpen.put("triangle", 177);
            noteheadOpen.put("arrow up", 177);
            noteheadOpen.put("do", 177);
            chordNames.put(177, "^");
            chordSymbols.put("^", 177);
            addSmuflData(177, "csymMajorSeventh", "other-notation");
            smuflSymbols.put("noteheadTriangleUpWhite", 177);
            smuflSymbols.put("noteShapeTriangleUpWhite", 177);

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

            noteheadNames.put(182, "none");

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

            // Code 189 has the same shape of entry as 115 and 243: a name, the parent
            // other-dynamics and SMuFL data, with no symbols key.
            names.put(189, "m");
            parents.put(189, "other-dynamics");
            addSmuflData(189, "dynamicMezzo", "other-dynamics");

            names.put(190, "tremolo 3");
            parents.put(190, "ornaments");
            symbols.put("tremolo 3", 190);
            addSmuflData(190, "tremolo3", "other-ornament");

            // Code 192 is both a "words x" direction and the "x" notehead, and noteheadOpen and
            // noteheadClosed "x" lead here. Code 220 also has noteheadNames "x" but no reverse
            // entry, so a lookup of "x" by name gives 192.
            names.put(192, "words x");
            parents.put(192, "direction-type");
            noteheadNames.put(192, "x");
            noteheadOpen.put("x", 192);
            noteheadClosed.put("x", 192);
            addSmuflData(192, "noteheadXBlack", "other-notation");

            names.put(193, "1");
            parents.put(193, "metronome");
            symbols.put("1", 193);
            addSmuflData(193, "tuplet1", "other-notation");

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

            names.put(198, "64th");
            parents.put(198, "metronome");
            symbols.put("64th", 198);
            addSmuflData(198, "note64thUp", "other-notation");
            smuflSymbols.put("metNote64thUp", 198);

            addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");

            noteheadNames.put(202, "none");
            noteheadNames.put(203, "none");
            noteheadNames.put(204, "none");
            noteheadNames.put(205, "none");

            names.put(206, "quarter rest");
            parents.put(206, "other-direction");
            symbols.put("quarter rest", 206);
            addSmuflData(206, "restQuarter", "other-notation");

            // Code 207 is the closed form of the "normal" notehead and of the syllable "so". It is
            // also the code behind the alias noteShapeRoundBlack.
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

            addSmuflData(210, "barlineReverseFinal", "other-notation");
            addSmuflData(211, "barlineFinal", "other-notation");
            addSmuflData(212, "repeat1Bar", "other-notation");

            noteheadNames.put(213, "none");

            addSmuflData(214, "unpitchedPercussionClef2", "other-notation");

            names.put(215, "words 8vb");
            parents.put(215, "direction-type");
            addSmuflData(215, "ottavaBassaVb", "other-notation");

            noteheadNames.put(216, "none");

            names.put(217, "trill-mark");
            parents.put(217, "ornaments");
            symbols.put("trill-mark", 217);
            addSmuflData(217, "ornamentTrill", "other-ornament");

            noteheadNames.put(219, "none");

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

            noteheadNames.put(223, "none");

            // "inverted triangle" and "arrow down" appear only in noteheadClosed. No unfilled
            // inverted-triangle code is registered in noteheadOpen.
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
            smuflSymbols.put("noteShapeDiamondWhite", 225);

            noteheadNames.put(226, "diamond");
            noteheadFilled.put(226, "yes");
            noteheadClosed.put("diamond", 226);
            noteheadClosed.put("mi", 226);
            addSmuflData(226, "noteheadDiamondBlack", "other-notation");

            // Code 227 is the breve rest and is also described as a filled "square" notehead.
            // noteheadClosed "square" stays on 208, so a lookup by name does not reach 227.
            names.put(227, "breve rest");
            parents.put(227, "other-direction");
            symbols.put("breve rest", 227);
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

            noteheadNames.put(230, "none");

            names.put(232, "strong-accent down staccato");
            parents.put(232, "articulations");
            symbols.put("strong-accent down staccato", 232);
            addSmuflData(232, "articMarcatoStaccatoBelow", "other-articulation");

            // Code 233 mirrors 73 and 105. The symbols key "natural" leads here, while acciSymbols
            // "natural" and chordSymbols "n" stay on 110. The direct puts reuse accidentalNatural,
            // which addSmuflData received only with code 110.
            names.put(233, "natural");
            parents.put(233, "accidental-mark");
            symbols.put("natural", 233);
            acciNames.put(233, "natural");
            smuflNames.put(233, "accidentalNatural");
            smuflParents.put(233, "other-notation");

            noteheadNames.put(235, "none");

            names.put(236, "fff");
            parents.put(236, "dynamics");
            symbols.put("fff", 236);
            addSmuflData(236, "dynamicFFF", "other-dynamics");

            // Code 237 gets only a SMuFL name and parent, through direct puts, with no names
            // entry. Its SMuFL name matches the one addSmuflData received with code 81.
            smuflNames.put(237, "noteQuarterDown");
            smuflParents.put(237, "other-notation");

            names.put(238, "half rest");
            parents.put(238, "other-direction");
            symbols.put("half rest", 238);
            addSmuflData(238, "restHalf", "other-notation");

            addSmuflData(239, "note64thDown", "other-notation");
            smuflSymbols.put("metNote64thDown", 239);

            addSmuflData(240, "flagInternalDown", "other-notation");
            addSmuflData(241, "barlineDashed", "other-notation");

            // The metronome text at 242 has a names entry and a symbols key but no SMuFL data.
            names.put(242, "quarter note equals");
            parents.put(242, "metronome");
            symbols.put("quarter note equals", 242);

            names.put(243, "r");
            parents.put(243, "other-dynamics");
            addSmuflData(243, "dynamicRinforzando", "other-dynamics");

            names.put(244, "64th rest");
            parents.put(244, "other-direction");
            symbols.put("64th rest", 244);
            addSmuflData(244, "rest64th", "other-notation");

            noteheadNames.put(245, "none");

            // Code 246 is a second filled "normal" notehead. Direct puts give it noteheadBlack,
            // while noteheadClosed "normal" and the SMuFL data for noteheadBlack are tied to 207.
            noteheadNames.put(246, "normal");
            noteheadFilled.put(246, "yes");
            smuflNames.put(246, "noteheadBlack");
            smuflParents.put(246, "other-notation");

            noteheadNames.put(247, "none");
            noteheadNames.put(248, "none");
            noteheadNames.put(249, "none");

            // Code 250 is the open form of "normal" and "so", and the code behind the alias
            // noteShapeRoundWhite. Its closed counterpart is 207.
            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);
            addSmuflData(250, "noteheadHalf", "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 250);

            addSmuflData(251, "flagInternalUp", "other-notation");

            // The last run of notehead-only "none" entries. Code 255 is the highest code in this
            // table, so every code here fits in one unsigned byte.
            noteheadNames.put(252, "none");
            noteheadNames.put(253, "none");
            noteheadNames.put(254, "none");
            noteheadNames.put(255, "none");

            // lock all external data values in the maps
            lockFontSpecificMaps();
        }
        catch (Exception e)
        {
            // Wraps whatever was thrown, together with the label "Sonata constructor", so the
            // failure names the font whose table could not be built. Because this runs during
            // static initialization, callers see it wrapped again in an
            // ExceptionInInitializerError.
            throw new FinaleFontRuntimeException(e, "Sonata constructor");
        }
    }
}
