/*
 * Fills the lookup tables for the November music font, one time only. Each font character code is
 * tied to a notation name and parent category, and may also get notehead, accidental or chord
 * names, a yes/no notehead fill string, and a SMuFL glyph name with its category. Reverse maps
 * lead from those names back to codes. The maps are not declared in this class; the private
 * constructor only writes into them, through put calls and addSmuflData. The static INSTANCE field
 * runs that constructor during class initialization, and getInstance hands back that one object.
 * Every put must come before lockFontSpecificMaps, and any failure is rethrown as a
 * FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * Stores mappings for the November symbol font
 *
 */
final class November extends MusicFont {

    // The following is code to make this a singleton class.

    private static final November INSTANCE = new November();
    /**
     * This always returns the one instance built when the class is initialized. JVM class
     * initialization runs the constructor exactly once, even when several threads reach this
     * method first.
     */
    public static November getInstance() {
        // INSTANCE is final and set only by its initializer, so every caller gets the same object
        // and reads the same tables.
        return INSTANCE;
    }
    /**
     * The constructor is private, so INSTANCE is the only object this file creates. All table data
     * is fixed inside this constructor.
     */
    private November() {
        // The try covers every put and the lock call. If any of them throws, the constructor never
        // completes and no partly filled object is ever assigned to INSTANCE.
        try {

// All font-specific data mappings are locked at the end of the constructor.

            names.put(32, "space");
            // Keys are font character codes, and 32 is the space. Besides its metronome name, 32
            // also serves as the "none" notehead in both the open and closed lookups.
            parents.put(32, "metronome");
            noteheadNames.put(32, "none");
            // Only 32 is reachable from the notehead name "none". Codes 58, 81, 127, 128 and 173
            // are also named "none" in noteheadNames, but none of them is put in the open or
            // closed lookup.
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);
            // Most named symbols follow the pattern that starts here. names maps code to name,
            // parents maps code to category, symbols maps the name back to the code, and
            // addSmuflData adds the SMuFL side. Code 32 above skips symbols, so "space" is not a
            // name-to-code key.
            names.put(33, "tremolo 1");
            parents.put(33, "ornaments");
            symbols.put("tremolo 1", 33);
            // One code can sit in several families at once. Here 33 is a tremolo in names and
            // symbols, and it is also a filled slash notehead. Each family keeps its own maps, so
            // changing one family's entry for 33 leaves the others as they are.
            noteheadNames.put(33, "slash");
            // noteheadFilled holds the strings "yes" and "no", not booleans. Codes with no put
            // here, such as 32 or 43, have no entry at all.
            noteheadFilled.put(33, "yes");
            // Categories passed for the SMuFL side mostly mirror the parent. Every articulation
            // passes other-articulation and every dynamic passes other-dynamics. Ornaments mostly
            // pass other-ornament, but the wavy line at 126 passes other-notation and the trill at
            // 217 sets smuflParents to other-notation.
            addSmuflData(33, "tremolo1", "other-ornament");
            names.put(34, "caesura");
            parents.put(34, "articulations");
            symbols.put("caesura", 34);
            // Two symbols keys lead to 34, while names holds only "caesura" for it. Name-to-code
            // lookup is therefore many-to-one, and the reverse direction gives back just one of
            // the names.
            symbols.put("caesura normal", 34);
            addSmuflData(34, "caesura", "other-articulation");
            names.put(35, "sharp");
            parents.put(35, "accidental-mark");
            // Accidentals keep their own pair of maps: acciNames goes from code to accidental name
            // and acciSymbols goes back. Code 35 never receives a symbols entry, so the general
            // symbols map never returns 35.
            acciNames.put(35, "sharp");
            acciSymbols.put("sharp", 35);
            // For 35, 40, 41, 43, 45, 98 and 110 the chord string is the ASCII character with that
            // code, e.g. 35 is "#". The strings for 76, 121 and 191 are characters with other
            // codes.
            chordNames.put(35, "#");
            chordSymbols.put("#", 35);
            addSmuflData(35, "accidentalSharp", "other-notation");
            // Code 36 gets nothing but addSmuflData, with no names, parents or symbols entry.
            // Clefs, flags, barlines and the time signatures at 67 and 99 further down are handled
            // the same way, so a names lookup for them finds no entry.
            addSmuflData(36, "staff5Lines", "other-notation");
            names.put(37, "segno");
            parents.put(37, "direction-type");
            symbols.put("segno", 37);
            addSmuflData(37, "segno", "other-direction");
            addSmuflData(38, "gClef", "other-notation");
            // Code 39 pairs with 174: 39 carries the below SMuFL form and 174 the above form.
            // Their names and parents values are identical.
            names.put(39, "spiccato");
            parents.put(39, "articulations");
            addSmuflData(39, "articStaccatissimoBelow", "other-articulation");
            names.put(40, "left paren");
            // The parentheses at 40 and 41 are filed under metronome and also appear as chord
            // strings. Each is reachable from two reverse maps, symbols by name and chordSymbols
            // by character, and each also carries a SMuFL name.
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
            noteheadNames.put(43, "cross");
            // Code 43 is technical stopped, a cross notehead and the plus chord string at once.
            // Code 246 repeats the name stopped, the notehead cross and the chord "+". The reverse
            // maps here point only to 43, so those lookups never give 246.
            noteheadOpen.put("cross", 43);
            noteheadClosed.put("cross", 43);
            chordNames.put(43, "+");
            chordSymbols.put("+", 43);
            addSmuflData(43, "brassMuteClosed", "other-technical");
            names.put(44, "breath-mark");
            parents.put(44, "articulations");
            // There are three breath-mark keys. The bare key and the comma key both give 44, while
            // the tick form at 133 is reached only through its own key.
            symbols.put("breath-mark", 44);
            symbols.put("breath-mark comma", 44);
            addSmuflData(44, "breathMarkComma", "other-articulation");
            names.put(45, "tenuto");
            parents.put(45, "articulations");
            symbols.put("tenuto", 45);
            chordNames.put(45, "-");
            chordSymbols.put("-", 45);
            addSmuflData(45, "articTenutoAbove", "other-articulation");
            // In smuflSymbols both the above and the below SMuFL names resolve to 45, but 45 is
            // registered through addSmuflData only with articTenutoAbove. Staccato (46) and accent
            // (62) follow the same pattern.
            smuflSymbols.put("articTenutoBelow", 45);
            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", 46);
            addSmuflData(46, "articStaccatoAbove", "other-articulation");
            smuflSymbols.put("articStaccatoBelow", 46);
            // Code 47 gets a SMuFL name and category but no entry in names. The same SMuFL name is
            // registered through addSmuflData at 139.
            smuflNames.put(47, "unpitchedPercussionClef1");
            smuflParents.put(47, "other-notation");
            names.put(48, "fingering 0");
            parents.put(48, "technical");
            symbols.put("fingering 0", 48);
            // Codes 48 to 57 are the ASCII digits, so fingering n and time signature digit n share
            // one glyph. For example, fingering 7 and timeSig7 are both at 48 + 7 = 55.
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
            noteheadNames.put(58, "none");
            addSmuflData(59, "graceNoteAcciaccaturaStemUp", "other-notation");
            // Code 60 is the below form, while the symbols key "detached-legato" goes to the above
            // form 248. The same split holds for accent tenuto, accent staccato, staccatissimo and
            // spiccato: only the above glyph has a symbols key.
            names.put(60, "detached-legato");
            parents.put(60, "articulations");
            addSmuflData(60, "articTenutoStaccatoBelow", "other-articulation");
            names.put(61, "equals");
            parents.put(61, "metronome");
            symbols.put("equals", 61);
            addSmuflData(61, "timeSigEquals", "other-notation");
            names.put(62, "accent");
            parents.put(62, "articulations");
            symbols.put("accent", 62);
            addSmuflData(62, "articAccentAbove", "other-articulation");
            smuflSymbols.put("articAccentBelow", 62);
            addSmuflData(63, "fClef", "other-notation");
            // Tremolo codes do not follow the stroke count. Tremolo 1 is 33, tremolo 2 is 64,
            // tremolo 3 is 190 and tremolo 4 is 189, while the "tremolo 0" key further down
            // returns 122, the z dynamic.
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
            names.put(68, "trill-mark");
            parents.put(68, "ornaments");
            symbols.put("trill-mark", 68);
            addSmuflData(68, "ornamentTrill", "other-ornament");
            addSmuflData(69, "chantCclef", "other-notation");
            // Each symbol filed under dynamics uses the same string in names and symbols and
            // passes other-dynamics to addSmuflData. The codes are scattered: pppp 175, ppp 184,
            // pp 185, p 112, mp 80, mf 70, f 102, ff 196, fff 236 and ffff 235.
            names.put(70, "mf");
            parents.put(70, "dynamics");
            symbols.put("mf", 70);
            addSmuflData(70, "dynamicMF", "other-dynamics");
            addSmuflData(71, "articStressAbove", "other-articulation");
            addSmuflData(72, "chantFclef", "other-notation");
            // Code 73 has the same name and acciNames value as 35. The symbols lookup for "sharp"
            // gives 73, while acciSymbols gives 35, so which map a caller uses decides which glyph
            // comes back.
            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            symbols.put("sharp", 73);
            acciNames.put(73, "sharp");
            // smuflNames and smuflParents are set directly here instead of through addSmuflData.
            // The codes handled this way carry a SMuFL name that addSmuflData already registers at
            // another code, in this case 35.
            smuflNames.put(73, "accidentalSharp");
            smuflParents.put(73, "other-notation");
            // Flags carry only SMuFL data. The eighth flag is 106 up and 74 down, the sixteenth
            // flag is 114 up and 82 down, and the internal flags are 75 up and 239 down.
            addSmuflData(74, "flag8thDown", "other-notation");
            addSmuflData(75, "flagInternalUp", "other-notation");
            names.put(76, "harmonic");
            parents.put(76, "technical");
            chordNames.put(76, "\u00b0"); // Diminished
            // chordSymbols sends the degree sign back to 76, while the symbols key "harmonic" goes
            // to 111. The two reverse maps disagree on which harmonic glyph comes back, depending
            // on which one a caller uses.
            chordSymbols.put("\u00b0", 76);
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
            // Seven codes carry the notehead name diamond: 79, 124, 180, 187, 188, 225 and 226.
            // Only 225 and 226 are targets of the open and closed diamond keys, so the others can
            // be reached from their code only.
            noteheadNames.put(79, "diamond");
            noteheadFilled.put(79, "no");
            addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");
            names.put(80, "mp");
            parents.put(80, "dynamics");
            symbols.put("mp", 80);
            addSmuflData(80, "dynamicMP", "other-dynamics");
            noteheadNames.put(81, "none");
            addSmuflData(82, "flag16thDown", "other-notation");
            names.put(83, "sf");
            parents.put(83, "dynamics");
            symbols.put("sf", 83);
            addSmuflData(83, "dynamicSforzando1", "other-dynamics");
            names.put(84, "turn");
            parents.put(84, "ornaments");
            symbols.put("turn", 84);
            // "delayed-turn" shares glyph 84 with "turn", just as "shake" below shares 109 with
            // "inverted-mordent".
            symbols.put("delayed-turn", 84);
            addSmuflData(84, "ornamentTurn", "other-ornament");
            names.put(85, "fermata upright");
            parents.put(85, "notations");
            // The bare "fermata" key resolves to the upright glyph 85. The inverted glyph 117 is
            // reached only through "fermata inverted".
            symbols.put("fermata", 85);
            symbols.put("fermata upright", 85);
            addSmuflData(85, "fermataAbove", "other-notation");
            addSmuflData(86, "gClef8vb", "other-notation");
            names.put(87, "breve");
            parents.put(87, "metronome");
            symbols.put("breve", 87);
            addSmuflData(87, "noteheadDoubleWhole", "other-notation");
            // No entries are made for 88 or 89; the mappings jump from 87 to 90. Gaps like this
            // recur, for example at 100, 108 and 156 to 158, and a lookup by those codes finds
            // nothing set in this constructor.
            names.put(90, "fz");
            parents.put(90, "dynamics");
            symbols.put("fz", 90);
            addSmuflData(90, "dynamicForzando", "other-dynamics");
            names.put(91, "sharp paren");
            parents.put(91, "accidental-mark");
            // symbols maps "sharp paren" to 91, while acciSymbols maps it to 97. The paren
            // accidentals at 123, 210, 211 and 93 pair with 65, 78, 140 and 129 in the same way.
            symbols.put("sharp paren", 91);
            acciNames.put(91, "sharp paren");
            smuflNames.put(91, "accidentalSharpParens");
            smuflParents.put(91, "other-notation");
            addSmuflData(92, "barlineSingle", "other-notation");
            names.put(93, "double-sharp paren");
            parents.put(93, "accidental-mark");
            symbols.put("double-sharp paren", 93);
            acciNames.put(93, "double-sharp paren");
            noteheadNames.put(93, "x paren");
            noteheadOpen.put("x paren", 93);
            // "x paren" gives 93 in both the open and closed lookups, although 129 is also named
            // "x paren" in noteheadNames.
            noteheadClosed.put("x paren", 93);
            smuflNames.put(93, "accidentalDoubleSharpParens");
            smuflParents.put(93, "other-notation");
            names.put(94, "strong-accent up");
            parents.put(94, "articulations");
            // The bare "strong-accent" key resolves to the up glyph 94. The down glyph 118 has
            // only its explicit key.
            symbols.put("strong-accent", 94);
            symbols.put("strong-accent up", 94);
            addSmuflData(94, "articMarcatoAbove", "other-articulation");
            // Code 95 is the turned down-bow glyph and has no symbols key. The "down-bow" key is
            // set only at 179, which carries the plain stringsDownBow name.
            names.put(95, "down-bow");
            parents.put(95, "technical");
            addSmuflData(95, "stringsDownBowTurned", "other-technical");
            // The octave words (8, 8a, 8b, 15, 15a and 15b) get names and parents but no symbols
            // key.
            names.put(96, "words 15b");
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
            // The flat at 98 has the chord string "b", and chordSymbols sends "b" back to 98. Code
            // 247 below also carries "b" but gets no chordSymbols entry, so it is never the result
            // of that lookup.
            chordNames.put(98, "b");
            chordSymbols.put("b", 98);
            addSmuflData(98, "accidentalFlat", "other-notation");
            // Common time is 99 and cut time is 67. Neither has a names or symbols entry here.
            addSmuflData(99, "timeSigCommon", "other-notation");
            names.put(101, "eighth");
            parents.put(101, "metronome");
            symbols.put("eighth", 101);
            addSmuflData(101, "note8thUp", "other-notation");
            // The metronome SMuFL names resolve to the plain note glyphs: metNote8thUp gives 101,
            // metNoteHalfUp 104, metNoteQuarterUp 113, metNoteWhole 119 and metNote16thUp 120.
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
            // The same split happens for "flat": symbols gives 105, while acciSymbols gives 98.
            symbols.put("flat", 105);
            acciNames.put(105, "flat");
            smuflNames.put(105, "accidentalFlat");
            smuflParents.put(105, "other-notation");
            addSmuflData(106, "flag8thUp", "other-notation");
            // The beat-unit dot at 107 has the metronome parent, as do the note values, the
            // parentheses, the equals sign at 61 and the space at 32.
            names.put(107, "beat-unit-dot");
            parents.put(107, "metronome");
            symbols.put("beat-unit-dot", 107);
            addSmuflData(107, "augmentationDot", "other-notation");
            names.put(109, "inverted-mordent");
            parents.put(109, "ornaments");
            symbols.put("inverted-mordent", 109);
            symbols.put("shake", 109);
            addSmuflData(109, "ornamentMordent", "other-ornament");
            names.put(110, "natural");
            parents.put(110, "accidental-mark");
            acciNames.put(110, "natural");
            acciSymbols.put("natural", 110);
            // The natural at 110 maps to the chord string "n", and chordSymbols gives 110 for "n".
            // No other code is given that chord string here.
            chordNames.put(110, "n");
            chordSymbols.put("n", 110);
            addSmuflData(110, "accidentalNatural", "other-notation");
            names.put(111, "harmonic");
            parents.put(111, "technical");
            // Both 76 and 111 are named "harmonic" and carry the same chord character. The symbols
            // key "harmonic" gives 111 only.
            symbols.put("harmonic", 111);
            chordNames.put(111, "\u00b0"); // Diminished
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
            // Code 115 has no symbols entry. Unlike z at 122, the name s cannot be turned back
            // into a code through symbols. The r dynamic at 253 is handled the same way.
            names.put(115, "s");
            // s, z and r are filed under the parent "other-dynamics". p, f and the other lettered
            // dynamics are filed under "dynamics".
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
            // The whole note 119 is an unfilled normal notehead, but the open "normal" key goes to
            // 250. So 119 is reached as a notehead only from its own code, and its symbols key is
            // "whole".
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            addSmuflData(119, "noteheadWhole", "other-notation");
            smuflSymbols.put("metNoteWhole", 119);
            names.put(120, "16th");
            parents.put(120, "metronome");
            symbols.put("16th", 120);
            addSmuflData(120, "note16thUp", "other-notation");
            smuflSymbols.put("metNote16thUp", 120);
            // Code 121 is an unfilled triangle notehead and the caret chord string. Neither "^" in
            // chordSymbols nor "triangle" in noteheadOpen is set here; only the closed triangle
            // 209 has a reverse entry.
            noteheadNames.put(121, "triangle");
            noteheadFilled.put(121, "no");
            chordNames.put(121, "^"); // major 7th
            addSmuflData(121, "noteheadTriangleUpWhite", "other-notation");
            names.put(122, "z");
            parents.put(122, "other-dynamics");
            symbols.put("z", 122);
            symbols.put("tremolo 0", 122); // [called tremolo 0]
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
            // Code 125 is both the parenthesised words mark and the SMuFL notehead parenthesis.
            // The bracket variant at 132 gets names, parents and symbols but is never passed to
            // addSmuflData.
            names.put(125, "words ( )");
            parents.put(125, "direction-type");
            symbols.put("words ( )", 125);
            addSmuflData(125, "noteheadParenthesis", "other-notation");
            names.put(126, "wavy-line");
            parents.put(126, "ornaments");
            symbols.put("wavy-line", 126);
            addSmuflData(126, "wiggleTrill", "other-notation");
            noteheadNames.put(127, "none");
            noteheadNames.put(128, "none");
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
            // The octave words map to codes as follows: 8 to 131, 8a to 195, 8b to 215, 15 to 134,
            // 15a to 219 and 15b to 96. Each has direction-type as parent and other-notation as
            // SMuFL category.
            names.put(131, "words 8");
            parents.put(131, "direction-type");
            addSmuflData(131, "ottava", "other-notation");
            names.put(132, "words [ ]");
            parents.put(132, "direction-type");
            symbols.put("words [ ]", 132);
            names.put(133, "breath-mark tick");
            parents.put(133, "articulations");
            symbols.put("breath-mark tick", 133);
            addSmuflData(133, "breathMarkTick", "other-articulation");
            names.put(134, "words 15");
            parents.put(134, "direction-type");
            addSmuflData(134, "quindicesima", "other-notation");
            // Code 135 shares the name "breve" with 87, and symbols "breve" gives 87.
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
            // Both 142 and 143 are named three-quarters-flat, and acciSymbols gives 142. Likewise
            // "quarter-flat" gives 147, not 146.
            acciNames.put(142, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 142);
            addSmuflData(142, "accidentalFilledReversedFlatAndFlat", "other-notation");
            acciNames.put(143, "three-quarters-flat");
            addSmuflData(143, "accidentalThreeQuarterTonesFlatZimmermann", "other-notation");
            // Codes 142 to 155, and 163, exist only in acciNames, acciSymbols and the SMuFL data;
            // names, parents and symbols receive none of them. The arrow forms pair by direction:
            // flat-down 144 and flat-up 145, natural-down 148 and natural-up 149, sharp-down 152
            // and sharp-up 153.
            acciNames.put(144, "flat-down");
            acciSymbols.put("flat-down", 144);
            addSmuflData(144, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
            acciNames.put(145, "flat-up");
            acciSymbols.put("flat-up", 145);
            addSmuflData(145, "accidentalQuarterToneFlatArrowUp", "other-notation");
            acciNames.put(146, "quarter-flat");
            addSmuflData(146, "accidentalQuarterToneFlatFilledReversed", "other-notation");
            acciNames.put(147, "quarter-flat");
            acciSymbols.put("quarter-flat", 147);
            addSmuflData(147, "accidentalQuarterToneFlatStein", "other-notation");
            acciNames.put(148, "natural-down");
            acciSymbols.put("natural-down", 148);
            addSmuflData(148, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
            acciNames.put(149, "natural-up");
            acciSymbols.put("natural-up", 149);
            addSmuflData(149, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
            // Quarter-sharp at 150 and three-quarters-sharp at 155 each have a single code. On the
            // flat side, quarter-flat and three-quarters-flat each have two codes.
            acciNames.put(150, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 150);
            addSmuflData(150, "accidentalQuarterToneSharpStein", "other-notation");
            acciNames.put(151, "slash-quarter-sharp");
            acciSymbols.put("slash-quarter-sharp", 151);
            addSmuflData(151, "accidentalKucukMucennebSharp", "other-notation");
            acciNames.put(152, "sharp-down");
            acciSymbols.put("sharp-down", 152);
            addSmuflData(152, "accidentalQuarterToneSharpArrowDown", "other-notation");
            acciNames.put(153, "sharp-up");
            acciSymbols.put("sharp-up", 153);
            addSmuflData(153, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
            acciNames.put(154, "slash-sharp");
            acciSymbols.put("slash-sharp", 154);
            addSmuflData(154, "accidentalBuyukMucennebSharp", "other-notation");
            acciNames.put(155, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 155);
            addSmuflData(155, "accidentalThreeQuarterTonesSharpStein", "other-notation");
            // Code 159 is a second segno with no symbols key, so "segno" gives 37. The two differ
            // only in SMuFL name: segnoSerpent1 here, against segno at 37.
            names.put(159, "segno");
            parents.put(159, "direction-type");
            addSmuflData(159, "segnoSerpent1", "other-direction");
            addSmuflData(160, "gClef8va", "other-notation");
            // Pedal start 161 and pedal stop 42 both pass other-direction, like segno and coda.
            // The octave words under the same direction-type parent pass other-notation instead.
            names.put(161, "pedal start");
            parents.put(161, "direction-type");
            symbols.put("pedal start", 161);
            addSmuflData(161, "keyboardPedalPed", "other-direction");
            acciNames.put(163, "slash-flat");
            acciSymbols.put("slash-flat", 163);
            addSmuflData(163, "accidentalBakiyeFlat", "other-notation");
            // Code 165 is the second of three codes named natural: 110, 165 and 233. No reverse
            // map is ever given 165. symbols gets 233, and acciSymbols is given only 110 and 233
            // for that key.
            names.put(165, "natural");
            parents.put(165, "accidental-mark");
            acciNames.put(165, "natural");
            smuflNames.put(165, "accidentalNatural");
            smuflParents.put(165, "other-notation");
            names.put(166, "rfz");
            parents.put(166, "dynamics");
            symbols.put("rfz", 166);
            addSmuflData(166, "dynamicRinforzando2", "other-dynamics");
            names.put(167, "sfz");
            parents.put(167, "dynamics");
            symbols.put("sfz", 167);
            addSmuflData(167, "dynamicSforzato", "other-dynamics");
            names.put(168, "32nd-rest");
            // Rests use "other-direction" in parents but "other-notation" as their SMuFL category.
            parents.put(168, "other-direction");
            symbols.put("32nd-rest", 168);
            addSmuflData(168, "rest32nd", "other-notation");
            // Code 169 repeats the name quarter and the SMuFL name noteQuarterUp of 113, but gets
            // no symbols key, so "quarter" gives 113.
            names.put(169, "quarter");
            parents.put(169, "metronome");
            smuflNames.put(169, "noteQuarterUp");
            smuflParents.put(169, "other-notation");
            // The two mensural clefs are 170 for C and 252 for F. Like every other clef here, they
            // go only through addSmuflData.
            addSmuflData(170, "mensuralCclefPetrucciPosMiddle", "other-notation");
            names.put(171, "staccatissimo");
            parents.put(171, "articulations");
            symbols.put("staccatissimo", 171);
            addSmuflData(171, "articStaccatissimoWedgeAbove", "other-articulation");
            names.put(172, "strong-accent up staccato");
            parents.put(172, "articulations");
            // The bare "strong-accent staccato" key likewise resolves to the up form 172. The down
            // form 232 is reached only through "strong-accent down staccato".
            symbols.put("strong-accent staccato", 172);
            symbols.put("strong-accent up staccato", 172);
            addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");
            noteheadNames.put(173, "none");
            names.put(174, "spiccato");
            parents.put(174, "articulations");
            symbols.put("spiccato", 174);
            addSmuflData(174, "articStaccatissimoAbove", "other-articulation");
            names.put(175, "pppp");
            parents.put(175, "dynamics");
            symbols.put("pppp", 175);
            addSmuflData(175, "dynamicPPPP", "other-dynamics");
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
            addSmuflData(180, "noteheadDiamondHalf", "other-notation");
            names.put(181, "inverted-mordent long");
            parents.put(181, "ornaments");
            symbols.put("inverted-mordent long", 181);
            addSmuflData(181, "ornamentTremblement", "other-ornament");
            names.put(182, "sfpp");
            parents.put(182, "dynamics");
            symbols.put("sfpp", 182);
            addSmuflData(182, "dynamicSforzandoPianissimo", "other-dynamics");
            // Rest keys and codes are: breve rest 227, whole rest 183, half rest 238, quarter rest
            // 206, eighth rest 228, 16th rest 197, 32nd-rest 168, 64th rest 244 and 128th rest
            // 229. Only the 32nd key uses a hyphen, so a lookup must match that spelling exactly.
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
            // For flat-flat at 186, the two reverse maps agree: symbols and acciSymbols both give
            // 186. Double-sharp at 220 behaves the same way, unlike sharp, flat and natural, whose
            // two maps split.
            names.put(186, "flat-flat");
            parents.put(186, "accidental-mark");
            symbols.put("flat-flat", 186);
            acciNames.put(186, "flat-flat");
            acciSymbols.put("flat-flat", 186);
            addSmuflData(186, "accidentalDoubleFlat", "other-notation");
            // Code 187 is a filled diamond. Its SMuFL name is set directly and is the same name
            // addSmuflData gives 226. The closed "diamond" key returns 226, not 187.
            noteheadNames.put(187, "diamond");
            noteheadFilled.put(187, "yes");
            smuflNames.put(187, "noteheadDiamondBlack");
            smuflParents.put(187, "other-notation");
            noteheadNames.put(188, "diamond");
            noteheadFilled.put(188, "no");
            addSmuflData(188, "noteheadDiamondWhole", "other-notation");
            names.put(189, "tremolo 4");
            parents.put(189, "ornaments");
            symbols.put("tremolo 4", 189);
            addSmuflData(189, "tremolo4", "other-ornament");
            names.put(190, "tremolo 3");
            parents.put(190, "ornaments");
            symbols.put("tremolo 3", 190);
            addSmuflData(190, "tremolo3", "other-ornament");
            // Code 191 is the half-diminished chord string, which chordSymbols returns. It is also
            // an unfilled slashed notehead, which no notehead key returns.
            chordNames.put(191, "\u00f8"); // Half-Diminished
            chordSymbols.put("\u00f8", 191);
            noteheadNames.put(191, "slashed");
            noteheadFilled.put(191, "no");
            addSmuflData(191, "csymHalfDiminished", "other-notation");
            names.put(192, "words x");
            parents.put(192, "direction-type");
            noteheadNames.put(192, "x");
            noteheadOpen.put("x", 192);
            // Open and closed "x" both give 192. The double sharp at 220 is also named "x" in
            // noteheadNames, but that name does not lead back to it.
            noteheadClosed.put("x", 192);
            addSmuflData(192, "noteheadXBlack", "other-notation");
            // Code 194 is an unfilled square with no open-lookup key, and the closed "square" key
            // goes to 208. So no notehead name leads to 194.
            noteheadNames.put(194, "square");
            noteheadFilled.put(194, "no");
            smuflNames.put(194, "noteheadSquareWhite");
            smuflParents.put(194, "other-notation");
            names.put(195, "words 8a");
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
            // The inverted triangle is split by fill: the open key gives the white 198, and the
            // closed key gives the black 224.
            noteheadNames.put(198, "inverted triangle");
            noteheadFilled.put(198, "no");
            noteheadOpen.put("inverted triangle", 198);
            addSmuflData(198, "noteheadTriangleDownWhite", "other-notation");
            // The repeat glyphs are 199 for two bars, 212 for one bar and 213 for the bar slash.
            // Each gets SMuFL data only, apart from 213's notehead entries.
            addSmuflData(199, "repeat2Bars", "other-notation");
            noteheadNames.put(200, "slashed");
            noteheadFilled.put(200, "no");
            // Open "slashed" gives 200. Codes 191 and 201 are also named "slashed".
            noteheadOpen.put("slashed", 200);
            addSmuflData(200, "noteheadSlashedHalf1", "other-notation");
            noteheadNames.put(201, "slashed");
            noteheadFilled.put(201, "yes");
            smuflNames.put(201, "noteheadSlashedBlack1");
            smuflParents.put(201, "other-notation");
            // circle-x and slashed are keys only in noteheadOpen, so a closed lookup for either
            // finds no entry set here.
            noteheadNames.put(202, "circle-x");
            noteheadOpen.put("circle-x", 202);
            addSmuflData(202, "noteheadCircleXHalf", "other-notation");
            names.put(206, "quarter rest");
            parents.put(206, "other-direction");
            symbols.put("quarter rest", 206);
            addSmuflData(206, "restQuarter", "other-notation");
            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            noteheadClosed.put("normal", 207);
            // Shape-note syllables are keys as well. Closed "so" is 207 here, and open "so" is 250
            // further down.
            noteheadClosed.put("so",  207);
            addSmuflData(207, "noteheadBlack", "other-notation");
            // The SMuFL shape-note names point at the same codes as the syllable keys.
            // noteShapeRoundBlack gives 207 like closed so, noteShapeDiamondWhite gives 225 like
            // open mi, and noteShapeRoundWhite gives 250 like open so.
            smuflSymbols.put("noteShapeRoundBlack", 207);
            noteheadNames.put(208, "square");
            noteheadFilled.put(208, "yes");
            noteheadClosed.put("square", 208);
            // The syllable keys present are do, mi, so and la. la is only a closed key, at 208,
            // and do is only a closed key, at 209. No other syllable is a key in either notehead
            // lookup.
            noteheadClosed.put("la",  208);
            addSmuflData(208, "noteheadSquareBlack", "other-notation");
            noteheadNames.put(209, "triangle");
            noteheadFilled.put(209, "yes");
            noteheadClosed.put("triangle", 209);
            // As closed noteheads, "arrow up" and "do" both give 209, the same code as "triangle".
            noteheadClosed.put("arrow up",  209);
            noteheadClosed.put("do",  209);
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
            // Code 213 is a filled slash notehead and also the SMuFL repeat bar slash. Code 218 is
            // the unfilled slash.
            noteheadNames.put(213, "slash");
            noteheadFilled.put(213, "yes");
            addSmuflData(213, "repeatBarSlash", "other-notation");
            addSmuflData(214, "unpitchedPercussionClef2", "other-notation");
            names.put(215, "words 8b");
            parents.put(215, "direction-type");
            addSmuflData(215, "ottavaBassaVb", "other-notation");
            names.put(216, "staccatissimo");
            parents.put(216, "articulations");
            addSmuflData(216, "articStaccatissimoWedgeBelow", "other-articulation");
            // The second trill mark at 217 has no symbols key, so "trill-mark" gives 68. Its SMuFL
            // category is other-notation, whereas 68 passes other-ornament.
            names.put(217, "trill-mark");
            parents.put(217, "ornaments");
            smuflNames.put(217, "ornamentTrill");
            smuflParents.put(217, "other-notation");
            noteheadNames.put(218, "slash");
            noteheadFilled.put(218, "no");
            addSmuflData(218, "noteheadSlashWhiteWhole", "other-notation");
            names.put(219, "words 15a");
            parents.put(219, "direction-type");
            addSmuflData(219, "quindicesimaAlta", "other-notation");
            names.put(220, "double-sharp");
            parents.put(220, "accidental-mark");
            symbols.put("double-sharp", 220);
            acciNames.put(220, "double-sharp");
            acciSymbols.put("double-sharp", 220);
            noteheadNames.put(220, "x");
            addSmuflData(220, "accidentalDoubleSharp", "other-notation");
            // The square double whole at 221 has only SMuFL data. The named breve glyphs are 87
            // and 135.
            addSmuflData(221, "noteheadDoubleWholeSquare", "other-notation");
            names.put(222, "coda");
            parents.put(222, "direction-type");
            symbols.put("coda", 222);
            addSmuflData(222, "coda", "other-direction");
            names.put(223, "accent staccato");
            parents.put(223, "articulations");
            addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");
            noteheadNames.put(224, "inverted triangle");
            noteheadFilled.put(224, "yes");
            // Closed "arrow down" shares 224 with the closed inverted triangle. The open inverted
            // triangle is 198.
            noteheadClosed.put("inverted triangle", 224);
            noteheadClosed.put("arrow down",  224);
            addSmuflData(224, "noteheadTriangleDownBlack", "other-notation");
            noteheadNames.put(225, "diamond");
            noteheadFilled.put(225, "no");
            noteheadOpen.put("diamond", 225);
            noteheadOpen.put("mi",  225);
            addSmuflData(225, "noteheadDiamondWhite", "other-notation");
            smuflSymbols.put("noteShapeDiamondWhite", 225);
            noteheadNames.put(226, "diamond");
            noteheadFilled.put(226, "yes");
            noteheadClosed.put("diamond", 226);
            // "mi" is a key in both notehead lookups. The open lookup gives the white diamond 225,
            // and the closed lookup gives the black diamond 226.
            noteheadClosed.put("mi",  226);
            addSmuflData(226, "noteheadDiamondBlack", "other-notation");
            // The breve rest 227 also counts as a filled square notehead, but no notehead key
            // returns it. Its only reverse path is the symbols key "breve rest".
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
            addSmuflData(230, "fClef8va", "other-notation");
            names.put(232, "strong-accent down staccato");
            parents.put(232, "articulations");
            symbols.put("strong-accent down staccato", 232);
            addSmuflData(232, "articMarcatoStaccatoBelow", "other-articulation");
            names.put(233, "natural");
            parents.put(233, "accidental-mark");
            symbols.put("natural", 233);
            acciNames.put(233, "natural");
            // acciSymbols already received "natural" for 110 above. This later put reuses that key
            // with 233, so with a one-value-per-key map the order of these two puts decides which
            // code a "natural" lookup returns.
            acciSymbols.put("natural", 233);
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
            names.put(238, "half rest");
            parents.put(238, "other-direction");
            symbols.put("half rest", 238);
            addSmuflData(238, "restHalf", "other-notation");
            addSmuflData(239, "flagInternalDown", "other-notation");
            addSmuflData(240, "gClefReversed", "other-notation");
            addSmuflData(241, "barlineDashed", "other-notation");
            // Code 242 has names, parents and symbols entries but no SMuFL call, like the bracket
            // words at 132.
            names.put(242, "quarter note equals");
            parents.put(242, "metronome");
            symbols.put("quarter note equals", 242);
            noteheadNames.put(243, "slash");
            noteheadFilled.put(243, "yes");
            noteheadOpen.put("slash", 243);
            // "slash" gives 243 in both the open and closed lookups. Codes 33, 213 and 218 also
            // carry the notehead name "slash".
            noteheadClosed.put("slash",  243);
            addSmuflData(243, "noteheadSlashVerticalEnds", "other-notation");
            names.put(244, "64th rest");
            parents.put(244, "other-direction");
            symbols.put("64th rest", 244);
            addSmuflData(244, "rest64th", "other-notation");
            addSmuflData(245, "fClef19thCentury", "other-notation");
            // Code 246 shares its names, notehead and chord values with 43. Its SMuFL name is
            // timeSigPlus, while 43 uses brassMuteClosed.
            names.put(246, "stopped");
            parents.put(246, "technical");
            noteheadNames.put(246, "cross");
            chordNames.put(246, "+");
            addSmuflData(246, "timeSigPlus", "other-notation");
            // Code 247 is the third code named flat, after 98 and 105. Neither symbols nor
            // acciSymbols returns it, and its SMuFL name is set directly.
            names.put(247, "flat");
            parents.put(247, "accidental-mark");
            acciNames.put(247, "flat");
            chordNames.put(247, "b");
            smuflNames.put(247, "accidentalFlat");
            smuflParents.put(247, "other-notation");
            names.put(248, "detached-legato");
            parents.put(248, "articulations");
            symbols.put("detached-legato", 248);
            addSmuflData(248, "articTenutoStaccatoAbove", "other-articulation");
            names.put(249, "accent staccato");
            parents.put(249, "articulations");
            symbols.put("accent staccato", 249);
            addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");
            // Code 250 is the unfilled normal notehead behind the open normal and open so keys. It
            // pairs with 207, which holds the closed normal and closed so keys.
            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so",  250);
            addSmuflData(250, "noteheadHalf", "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 250);
            addSmuflData(252, "mensuralFclefPetrucci", "other-notation");
            // Code 253 is the last entry. Like 115, it is filed under other-dynamics and has no
            // symbols key. It sits just above lockFontSpecificMaps, which is where new mappings
            // go.
            names.put(253, "r");
            parents.put(253, "other-dynamics");
            addSmuflData(253, "dynamicRinforzando", "other-dynamics");

            // New mappings must go above this call. The maps are locked here, and every put in
            // this constructor depends on running before it.
            lockFontSpecificMaps();

        } catch (Exception e) {
            // Any exception thrown while filling the maps, including one from
            // lockFontSpecificMaps, is rethrown as FinaleFontRuntimeException. INSTANCE is built
            // in a static initializer, so that throw fails class initialization and November
            // cannot be used at all afterwards.
            throw new FinaleFontRuntimeException(e, "November constructor");
        }
    }

}
