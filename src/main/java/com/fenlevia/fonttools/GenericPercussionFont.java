/*
 * Fills the lookup maps inherited from PercussionFont with a fixed table of character codes, then
 * locks them and exposes the result as one eagerly built instance. Each code is tied, in the maps
 * that apply to it, to a name and parent category, a notehead shape and fill state, an accidental,
 * a chord symbol or a SMuFL glyph name. The reverse maps (symbols, noteheadOpen, noteheadClosed,
 * acciSymbols, chordSymbols, smuflSymbols) turn a name back into a code. Every write happens once,
 * inside the private constructor during class initialization, and must come before
 * lockFontSpecificMaps. Any exception while filling is rethrown as FinaleFontRuntimeException, so
 * the class fails to initialize instead of handing out a partly filled table.
 */
package com.fenlevia.fonttools;

final class GenericPercussionFont extends PercussionFont
{

    /**
     * Returns the object built during class initialization; nothing is constructed per call, so
     * every caller shares the same maps that the constructor locked.
     */
    public static GenericPercussionFont getInstance()
    {
    	return INSTANCE;
    }

	/**
	 * Built eagerly when the class initializes. The constructor declares no checked exceptions, so
	 * the FinaleFontRuntimeException it throws is unchecked; Java then reports it as
	 * ExceptionInInitializerError on first use of the class and NoClassDefFoundError on later
	 * uses.
	 */
	private static final GenericPercussionFont INSTANCE
			= new GenericPercussionFont();

    /**
     * Private so that INSTANCE is the only object of this class. The body does nothing but write
     * map entries, grouped by glyph kind, before the lock call at the end.
     */
    private
    GenericPercussionFont()
    {
        // All writes sit in one try block together with the lock call. A failure at any entry
        // abandons construction rather than leaving the later entries silently missing.
        try
        {

            // Code 32 is the "none" notehead for both the open and the closed lookup, and it is
            // also listed in names with parent "metronome", as breve at 87 is.
            names.put(32, "space");
            parents.put(32, "metronome");
            noteheadNames.put(32, "none");
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);

            //
            // Open noteheads
            //
            noteheadNames.put(33, "triangle");
            // The fill state separates glyphs that share a notehead name. "triangle" is 33 here
            // (filled "no", in noteheadOpen) and 49 below (filled "yes", in noteheadClosed), so
            // noteheadOpen.get("triangle") is 33 while noteheadClosed.get("triangle") is 49.
            noteheadFilled.put(33, "no");
            noteheadOpen.put("triangle", 33);
            // "arrow up" and "do" are extra keys for the same code, so three names resolve to 33
            // in noteheadOpen; the closed counterpart 49 registers the same three keys.
            noteheadOpen.put("arrow up", 33);
            noteheadOpen.put("do", 33);
            // chordNames and chordSymbols form a matched pair, so "^" maps to 33 and 33 maps back
            // to "^". The same pattern is used for "+" at 43, the half-diminished sign at 79 and
            // the harmonic sign at 111.
            chordNames.put(33, "^");
            chordSymbols.put("^", 33);
            addSmuflData(33
                , "noteheadTriangleUpWhite"
                , "other-notation");
            // Adds a second SMuFL name for this code to smuflSymbols, separate from the notehead
            // name passed to addSmuflData just above; most shaped noteheads below follow the same
            // pattern.
            smuflSymbols.put("noteShapeTriangleUpWhite", 33);

            noteheadNames.put(35, "diamond");
            noteheadFilled.put(35, "no");
            noteheadOpen.put("diamond", 35);
            noteheadOpen.put("mi", 35);
            addSmuflData(35
                , "noteheadDiamondWhite"
                , "other-notation");
            smuflSymbols.put("noteShapeDiamondWhite", 35);

            noteheadNames.put(36, "fa up");
            noteheadFilled.put(36, "no");
            noteheadOpen.put("fa up", 36);
            addSmuflData(36
                , "noteheadTriangleUpRightWhite"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleLeftWhite", 36);

            // Unlike most entries, this one writes smuflNames and smuflParents directly instead of
            // calling addSmuflData. The same SMuFL name is given to code 250 through addSmuflData.
            // Because 37 is not put in noteheadOpen, noteheadOpen.get("normal") still yields 250.
            noteheadNames.put(37, "normal");
            noteheadFilled.put(37, "no");
            smuflNames.put(37, "noteheadHalf");
            smuflParents.put(37, "other-notation");

            noteheadNames.put(38, "ti");
            noteheadFilled.put(38, "no");
            noteheadOpen.put("ti", 38);
            addSmuflData(38
                , "noteheadTriangleRoundDownWhite"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleRoundWhite", 38);

            noteheadNames.put(40, "left triangle");
            noteheadFilled.put(40, "no");
            noteheadOpen.put("left triangle", 40);
            addSmuflData(40
                , "noteheadTriangleRightWhite"
                , "other-notation");

            noteheadNames.put(41, "square");
            noteheadFilled.put(41, "no");
            noteheadOpen.put("square", 41);
            noteheadOpen.put("la", 41);
            addSmuflData(41
                , "noteheadSquareWhite"
                , "other-notation");
            smuflSymbols.put("noteShapeSquareWhite", 41);

            noteheadNames.put(42, "fa");
            noteheadFilled.put(42, "no");
            noteheadOpen.put("fa", 42);
            addSmuflData(42
                , "noteheadTriangleLeftWhite"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleRightWhite", 42);

            // Code 43 serves three roles: "stopped" in names and symbols with parent "technical",
            // the "cross" notehead in both the open and the closed map, and the "+" chord symbol.
            // It has no noteheadFilled entry; 88, 120 and 129 are likewise entered in both maps
            // without one.
            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", 43);
            noteheadNames.put(43, "cross");
            noteheadOpen.put("cross", 43);
            noteheadClosed.put("cross", 43);
            chordNames.put(43, "+");
            chordSymbols.put("+", 43);
            addSmuflData(43
                , "noteheadPlusBlack"
                , "other-notation");

            //
            // Closed noteheads
            //
            noteheadNames.put(45, "inverted triangle");
            noteheadFilled.put(45, "yes");
            noteheadClosed.put("inverted triangle", 45);
            noteheadClosed.put("arrow down", 45);
            addSmuflData(45
                , "noteheadTriangleDownBlack"
                , "other-notation");

            // "slash" resolves to 47 in both noteheadOpen and noteheadClosed. The other slash
            // codes (63, 83, 85) carry noteheadNames "slash" but are in neither map, so they are
            // reached only by code.
            noteheadNames.put(47, "slash");
            noteheadFilled.put(47, "yes");
            noteheadClosed.put("slash", 47);
            noteheadOpen.put("slash", 47);
            addSmuflData(47
                , "noteheadSlashVerticalEnds"
                , "other-notation");

            // The square pair is split by fill state: the closed lookup gives 48 and the open
            // lookup gives 41, for "la" as well as "square".
            noteheadNames.put(48, "square");
            noteheadFilled.put(48, "yes");
            noteheadClosed.put("square", 48);
            noteheadClosed.put("la", 48);
            addSmuflData(48
                , "noteheadSquareBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeSquareBlack", 48);

            noteheadNames.put(49, "triangle");
            noteheadFilled.put(49, "yes");
            noteheadClosed.put("triangle", 49);
            noteheadClosed.put("arrow up", 49);
            noteheadClosed.put("do", 49);
            addSmuflData(49
                , "noteheadTriangleUpBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleUpBlack", 49);

            // "re" pairs this moon-shaped closed head with the open one at 64, which is registered
            // further down under the same key in noteheadOpen.
            noteheadNames.put(50, "re");
            noteheadFilled.put(50, "yes");
            noteheadClosed.put("re", 50);
            addSmuflData(50
                , "noteheadMoonBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeMoonBlack", 50);

            noteheadNames.put(51, "diamond");
            noteheadFilled.put(51, "yes");
            noteheadClosed.put("diamond", 51);
            noteheadClosed.put("mi", 51);
            addSmuflData(51
                , "noteheadDiamondBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeDiamondBlack", 51);

            noteheadNames.put(52, "fa up");
            noteheadFilled.put(52, "yes");
            noteheadClosed.put("fa up", 52);
            addSmuflData(52
                , "noteheadTriangleUpRightBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleLeftBlack", 52);

            noteheadNames.put(53, "normal");
            noteheadFilled.put(53, "yes");
            smuflNames.put(53, "noteheadBlack");
            smuflParents.put(53, "other-notation");

            // Rectangle noteheads have no glyph of their own here. This closed one reuses the
            // SMuFL name given to 48, and the open one at 94 reuses the one given to 41; both are
            // written directly rather than through addSmuflData.
            noteheadNames.put(54, "rectangle");
            noteheadFilled.put(54, "yes");
            noteheadClosed.put("rectangle", 54);
            smuflNames.put(54, "noteheadSquareBlack");
            smuflParents.put(54, "other-notation");

            noteheadNames.put(55, "ti");
            noteheadFilled.put(55, "yes");
            noteheadClosed.put("ti", 55);
            addSmuflData(55
                , "noteheadTriangleRoundDownBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleRoundBlack", 55);

            noteheadNames.put(56, "fa");
            noteheadFilled.put(56, "yes");
            noteheadClosed.put("fa", 56);
            addSmuflData(56
                , "noteheadTriangleLeftBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeTriangleRightBlack", 56);

            noteheadNames.put(57, "left triangle");
            noteheadFilled.put(57, "yes");
            noteheadClosed.put("left triangle", 57);
            addSmuflData(57
                , "noteheadTriangleRightBlack"
                , "other-notation");

            // Code 63 is entered only in noteheadNames, noteheadFilled and the SMuFL data. The
            // closed "slash" lookup stays at 47.
            noteheadNames.put(63, "slash");
            noteheadFilled.put(63, "yes");
            addSmuflData(63
                , "noteheadSlashHorizontalEnds"
                , "other-notation");

            noteheadNames.put(64, "re");
            noteheadFilled.put(64, "no");
            noteheadOpen.put("re", 64);
            addSmuflData(64
                , "noteheadMoonWhite"
                , "other-notation");
            smuflSymbols.put("noteShapeMoonWhite", 64);

            //
            // Accidentals
            //
            names.put(65, "flat paren");
            // Each accidental writes the same string as its key in names, symbols, acciNames and
            // acciSymbols. For example, both symbols.get("flat paren") and acciSymbols.get("flat
            // paren") give 65.
            parents.put(65, "accidental-mark");
            symbols.put("flat paren", 65);
            acciNames.put(65, "flat paren");
            acciSymbols.put("flat paren", 65);
            addSmuflData(65
                , "accidentalFlatParens"
                , "other-notation");
            names.put(66, "quarter-flat");
            parents.put(66, "accidental-mark");
            symbols.put("quarter-flat", 66);
            acciNames.put(66, "quarter-flat");
            acciSymbols.put("quarter-flat", 66);
            addSmuflData(66
                , "accidentalQuarterToneFlatStein"
                , "other-notation");

            // "normal paren" resolves to 69 in the open map and to 101 in the closed map.
            // "circled", "slashed" and "back slashed" follow the same open/closed split with
            // 70/102, 71/103 and 72/104.
            noteheadNames.put(69, "normal paren");
            noteheadFilled.put(69, "no");
            noteheadOpen.put("normal paren", 69);
            addSmuflData(69
                , "noteheadHalfParens"
                , "other-notation");

            noteheadNames.put(70, "circled");
            noteheadFilled.put(70, "no");
            noteheadOpen.put("circled", 70);
            addSmuflData(70
                , "noteheadCircledHalfLarge"
                , "other-notation");
            // Maps the additional SMuFL name noteheadCircledHalf to 70, next to the large variant
            // name passed to addSmuflData; 102 gets the matching black name.
            smuflSymbols.put("noteheadCircledHalf", 70);
            noteheadNames.put(71, "slashed");
            noteheadFilled.put(71, "no");
            noteheadOpen.put("slashed", 71);
            addSmuflData(71
                , "noteheadSlashedHalf1"
                , "other-notation");
            noteheadNames.put(72, "back slashed");
            noteheadFilled.put(72, "no");
            noteheadOpen.put("back slashed", 72);
            addSmuflData(72
                , "noteheadSlashedHalf2"
                , "other-notation");

            //
            // Accidentals
            //
            names.put(73, "three-quarters-flat");
            // This second accidental block follows the same key scheme as 65 and 66 above, with
            // parent "accidental-mark" and SMuFL parent "other-notation".
            parents.put(73, "accidental-mark");
            symbols.put("three-quarters-flat", 73);
            acciNames.put(73, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 73);
            addSmuflData(73
                , "accidentalFilledReversedFlatAndFlat"
                , "other-notation");
            names.put(74, "flat-down");
            parents.put(74, "accidental-mark");
            symbols.put("flat-down", 74);
            acciNames.put(74, "flat-down");
            acciSymbols.put("flat-down", 74);
            addSmuflData(74
                , "accidentalThreeQuarterTonesFlatArrowDown"
                , "other-notation");
            names.put(75, "natural-down");
            parents.put(75, "accidental-mark");
            symbols.put("natural-down", 75);
            acciNames.put(75, "natural-down");
            acciSymbols.put("natural-down", 75);
            addSmuflData(75
                , "accidentalQuarterToneFlatNaturalArrowDown"
                , "other-notation");
            names.put(76, "sharp-down");
            parents.put(76, "accidental-mark");
            symbols.put("sharp-down", 76);
            acciNames.put(76, "sharp-down");
            acciSymbols.put("sharp-down", 76);
            addSmuflData(76
                , "accidentalQuarterToneSharpArrowDown"
                , "other-notation");
            names.put(77, "double-sharp");
            parents.put(77, "accidental-mark");
            symbols.put("double-sharp", 77);
            acciNames.put(77, "double-sharp");
            acciSymbols.put("double-sharp", 77);
            // Code 77 also carries the notehead name "x", but it is added to neither notehead map.
            // noteheadOpen.get("x") and noteheadClosed.get("x") both give 120.
            noteheadNames.put(77, "x");
            addSmuflData(77
                , "accidentalDoubleSharp"
                , "other-notation");
            names.put(78, "natural paren");
            parents.put(78, "accidental-mark");
            symbols.put("natural paren", 78);
            acciNames.put(78, "natural paren");
            acciSymbols.put("natural paren", 78);
            addSmuflData(78
                , "accidentalNaturalParens"
                , "other-notation");

            // Diminished
            noteheadNames.put(79, "slashed");
            noteheadFilled.put(79, "no");
            chordNames.put(79, "\u00F8");
            chordSymbols.put("\u00F8", 79);
            addSmuflData(79
                , "csymHalfDiminished"
                , "other-notation");

            // Harmon mutes
            names.put(80, "harmon-mute no");
            parents.put(80, "technical");
            // The bare key "harmon-mute" resolves to this "no" variant. Likewise "harmon-mute
            // half" resolves to the left variant at 113, while 81 is found only under its full
            // name.
            symbols.put("harmon-mute", 80);
            symbols.put("harmon-mute no", 80);
            // The harmon mutes, harmonic 111 and 112 use SMuFL parent "other-technical"; every
            // other SMuFL entry here uses "other-notation".
            addSmuflData(80
                , "brassHarmonMuteStemOpen"
                , "other-technical");
            names.put(81, "harmon-mute half right");
            parents.put(81, "technical");
            symbols.put("harmon-mute half right", 81);
            addSmuflData(81
                , "brassHarmonMuteStemHalfRight"
                , "other-technical");

            // 83 and 84 reuse the SMuFL names already given to 47 and 35, and they are absent from
            // the open and closed maps.
            noteheadNames.put(83, "slash");
            noteheadFilled.put(83, "yes");
            smuflNames.put(83, "noteheadSlashVerticalEnds");
            smuflParents.put(83, "other-notation");

            noteheadNames.put(84, "diamond");
            noteheadFilled.put(84, "no");
            smuflNames.put(84, "noteheadDiamondWhite");
            smuflParents.put(84, "other-notation");

            noteheadNames.put(85, "slash");
            noteheadFilled.put(85, "no");
            addSmuflData(85
                , "noteheadSlashWhiteWhole"
                , "other-notation");

            // Code 86 has SMuFL data only, with no name, parent or notehead entry.
            addSmuflData(86
                , "noteheadDoubleWholeSquare"
                , "other-notation");

            names.put(87, "breve");
            parents.put(87, "metronome");
            symbols.put("breve", 87);
            addSmuflData(87
                , "noteheadDoubleWhole"
                , "other-notation");

            // circle-x resolves to 88 from both the open and the closed map, so fill state does
            // not change the result for this shape.
            noteheadNames.put(88, "circle-x");
            noteheadOpen.put("circle-x", 88);
            noteheadClosed.put("circle-x", 88);
            addSmuflData(88
                , "noteheadCircleX"
                , "other-notation");

            noteheadNames.put(94, "rectangle");
            noteheadFilled.put(94, "no");
            noteheadOpen.put("rectangle", 94);
            smuflNames.put(94, "noteheadSquareWhite");
            smuflParents.put(94, "other-notation");

            noteheadNames.put(95, "inverted triangle");
            noteheadFilled.put(95, "no");
            noteheadOpen.put("inverted triangle", 95);
            noteheadOpen.put("arrow down", 95);
            addSmuflData(95
                , "noteheadTriangleDownWhite"
                , "other-notation");

            names.put(97, "sharp paren");
            parents.put(97, "accidental-mark");
            symbols.put("sharp paren", 97);
            acciNames.put(97, "sharp paren");
            acciSymbols.put("sharp paren", 97);
            addSmuflData(97
                , "accidentalSharpParens"
                , "other-notation");
            names.put(98, "flat");
            parents.put(98, "accidental-mark");
            symbols.put("flat", 98);
            acciNames.put(98, "flat");
            acciSymbols.put("flat", 98);
            addSmuflData(98
                , "accidentalFlat"
                , "other-notation");

            noteheadNames.put(101, "normal paren");
            noteheadFilled.put(101, "yes");
            noteheadClosed.put("normal paren", 101);
            addSmuflData(101
                , "noteheadBlackParens"
                , "other-notation");
            noteheadNames.put(102, "circled");
            noteheadFilled.put(102, "yes");
            noteheadClosed.put("circled", 102);
            addSmuflData(102
                , "noteheadCircledBlackLarge"
                , "other-notation");
            smuflSymbols.put("noteheadCircledBlack", 102);
            noteheadNames.put(103, "slashed");
            noteheadFilled.put(103, "yes");
            noteheadClosed.put("slashed", 103);
            addSmuflData(103
                , "noteheadSlashedBlack1"
                , "other-notation");
            noteheadNames.put(104, "back slashed");
            noteheadFilled.put(104, "yes");
            noteheadClosed.put("back slashed", 104);
            addSmuflData(104
                , "noteheadSlashedBlack2"
                , "other-notation");

            // 105 is a second quarter-flat glyph. Its acciNames value is "other" and it has no
            // symbols or acciSymbols entry, so lookups of "quarter-flat" give 66. 194 (next to
            // quarter-sharp 181) and 245 follow the same pattern.
            names.put(105, "quarter-flat");
            parents.put(105, "accidental-mark");
            acciNames.put(105, "other");
            addSmuflData(105
                , "accidentalQuarterToneFlatFilledReversed"
                , "other-notation");
            names.put(106, "flat-up");
            parents.put(106, "accidental-mark");
            symbols.put("flat-up", 106);
            acciNames.put(106, "flat-up");
            acciSymbols.put("flat-up", 106);
            addSmuflData(106
                , "accidentalQuarterToneFlatArrowUp"
                , "other-notation");
            names.put(107, "natural-up");
            parents.put(107, "accidental-mark");
            symbols.put("natural-up", 107);
            acciNames.put(107, "natural-up");
            acciSymbols.put("natural-up", 107);
            addSmuflData(107
                , "accidentalQuarterToneSharpNaturalArrowUp"
                , "other-notation");
            names.put(108, "sharp-up");
            parents.put(108, "accidental-mark");
            symbols.put("sharp-up", 108);
            acciNames.put(108, "sharp-up");
            acciSymbols.put("sharp-up", 108);
            addSmuflData(108
                , "accidentalThreeQuarterTonesSharpArrowUp"
                , "other-notation");
            names.put(109, "sharp");
            parents.put(109, "accidental-mark");
            symbols.put("sharp", 109);
            acciNames.put(109, "sharp");
            acciSymbols.put("sharp", 109);
            addSmuflData(109
                , "accidentalSharp"
                , "other-notation");
            names.put(110, "natural");
            parents.put(110, "accidental-mark");
            symbols.put("natural", 110);
            acciNames.put(110, "natural");
            acciSymbols.put("natural", 110);
            addSmuflData(110
                , "accidentalNatural"
                , "other-notation");

            // Harmonics
            names.put(111, "harmonic");
            parents.put(111, "technical");
            symbols.put("harmonic", 111);
            chordNames.put(111, "\u00B0");
            chordSymbols.put("\u00B0", 111);
            addSmuflData(111
                , "stringsHarmonic"
                , "other-technical");

            // Code 112 has SMuFL data only, like 86.
            addSmuflData(112
                , "pictHalfOpen2"
                , "other-technical");

            names.put(113, "harmon-mute half left");
            parents.put(113, "technical");
            symbols.put("harmon-mute half", 113);
            symbols.put("harmon-mute half left", 113);
            addSmuflData(113
                , "brassHarmonMuteStemHalfLeft"
                , "other-technical");
            // The half rest is the only entry here with parent "other-direction".
            names.put(114, "half rest");
            parents.put(114, "other-direction");
            symbols.put("half rest", 114);
            addSmuflData(114
                , "restHalf"
                , "other-notation");

            noteheadNames.put(116, "diamond");
            noteheadFilled.put(116, "yes");
            smuflNames.put(116, "noteheadDiamondBlack");
            smuflParents.put(116, "other-notation");
            // Only 117 gets an explicit smuflSymbols entry among the diamond variants written
            // directly. 116 reuses 51's SMuFL name and, like 84, is absent from the notehead maps.
            noteheadNames.put(117, "diamond");
            noteheadFilled.put(117, "no");
            smuflNames.put(117, "noteheadDiamondWhole");
            smuflParents.put(117, "other-notation");
            smuflSymbols.put("noteheadDiamondWhole", 117);
            // 118 and 119 are open "normal" heads that stay out of noteheadOpen, so the open
            // "normal" lookup resolves to 250.
            noteheadNames.put(118, "normal");
            noteheadFilled.put(118, "no");
            addSmuflData(118
                , "noteheadDoubleWholeAlt"
                , "other-notation");
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            addSmuflData(119
                , "noteheadWhole"
                , "other-notation");

            noteheadNames.put(120, "x");
            noteheadOpen.put("x", 120);
            noteheadClosed.put("x", 120);
            addSmuflData(120
                , "noteheadXBlack"
                , "other-notation");
            names.put(129, "double-sharp paren");
            parents.put(129, "accidental-mark");
            symbols.put("double-sharp paren", 129);
            acciNames.put(129, "double-sharp paren");
            acciSymbols.put("double-sharp paren", 129);
            // 129 is both an accidental and a notehead. As "x paren" it is the same code in the
            // open and the closed map.
            noteheadNames.put(129, "x paren");
            noteheadOpen.put("x paren", 129);
            noteheadClosed.put("x paren", 129);
            addSmuflData(129
                , "accidentalDoubleSharpParens"
                , "other-notation");
            names.put(140, "flat-flat paren");
            parents.put(140, "accidental-mark");
            symbols.put("flat-flat paren", 140);
            acciNames.put(140, "flat-flat paren");
            acciSymbols.put("flat-flat paren", 140);
            addSmuflData(140
                , "accidentalDoubleFlatParens"
                , "other-notation");

            names.put(181, "quarter-sharp");
            parents.put(181, "accidental-mark");
            symbols.put("quarter-sharp", 181);
            acciNames.put(181, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 181);
            addSmuflData(181
                , "accidentalQuarterToneSharpStein"
                , "other-notation");
            names.put(186, "flat-flat");
            parents.put(186, "accidental-mark");
            symbols.put("flat-flat", 186);
            acciNames.put(186, "flat-flat");
            acciSymbols.put("flat-flat", 186);
            addSmuflData(186
                , "accidentalDoubleFlat"
                , "other-notation");
            names.put(194, "quarter-sharp");
            parents.put(194, "accidental-mark");
            acciNames.put(194, "other");
            addSmuflData(194
                , "accidentalQuarterToneSharp4"
                , "other-notation");
            // 207 is what noteheadClosed gives for "normal" and "so"; 250 below is its open
            // counterpart under the same two keys.
            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            noteheadClosed.put("normal", 207);
            noteheadClosed.put("so", 207);
            addSmuflData(207
                , "noteheadBlack"
                , "other-notation");
            smuflSymbols.put("noteShapeRoundBlack", 207);
            names.put(245, "quarter-flat");
            parents.put(245, "accidental-mark");
            acciNames.put(245, "other");
            addSmuflData(245
                , "accidentalQuarterToneFlat4"
                , "other-notation");
            names.put(247, "three-quarters-sharp");
            parents.put(247, "accidental-mark");
            symbols.put("three-quarters-sharp", 247);
            acciNames.put(247, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 247);
            addSmuflData(247
                , "accidentalThreeQuarterTonesSharpStein"
                , "other-notation");

            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);
            addSmuflData(250
                , "noteheadHalf"
                , "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 250);


            // Now lock all the maps so we don't accidentally change something
            lockFontSpecificMaps();

        }
        catch(Exception e)
        {
            // Catches any Exception raised between the first write and the lock call. It rethrows
            // it together with a label naming this constructor, which aborts class initialization.
            throw new FinaleFontRuntimeException(e
                ,"GenericPercussionFont constructor");
        }
    }
}
