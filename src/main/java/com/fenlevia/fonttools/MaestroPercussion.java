/*
 * Builds one shared table that describes a font's character codes, in the range 32 to 255, for
 * notation use. For those codes it records a display name and category, a notehead shape and
 * whether it is filled, and chord, accidental and SMuFL glyph names, plus reverse maps that turn a
 * name back into a code. The maps are inherited from PercussionFont. The private constructor fills
 * them in a single pass and then locks them with lockFontSpecificMaps, so callers of getInstance
 * read a finished table. Forward maps are keyed by code and reverse maps by name, and several
 * codes can share a name while a reverse map points at only one of them.
 */
package com.fenlevia.fonttools;

/**
 * The class is final and its constructor is private, so no instance can be created outside this
 * class; the INSTANCE below is the one every caller shares.
 */
final class MaestroPercussion extends PercussionFont {
	/**
	 * Built during class initialization, which the JVM runs once. If the constructor throws,
	 * initialization fails with ExceptionInInitializerError and later uses of the class fail as
	 * well, so a half-filled table never becomes reachable.
	 */
	final private static MaestroPercussion INSTANCE = new MaestroPercussion();

	/**
	 * Needs no locking or null check: calling this static method triggers class initialization,
	 * and that completes before the method body runs.
	 */
	public static MaestroPercussion getInstance() {
		return INSTANCE;
	}

	/**
	 * Each block below describes one code. The forward maps (names, parents, noteheadNames,
	 * noteheadFilled, chordNames, acciNames, smuflNames, smuflParents) are keyed by the integer
	 * code. The reverse maps (symbols, noteheadOpen, noteheadClosed, chordSymbols, acciSymbols,
	 * smuflSymbols) are keyed by a name and give back a code. A code enters a reverse map only
	 * where a put for it is written here, so a name shared by several codes resolves to the one
	 * that was registered.
	 */
	private MaestroPercussion() {
		// Any exception thrown while filling or locking the maps is wrapped, with the
		// constructor's name as context. The wrapper is thrown without a throws clause, so it is
		// unchecked and surfaces from the static INSTANCE initializer.
		try {
            // Code 32 is both a metronome-category mark and the no-notehead entry. The name none
            // resolves to 32 in both the open and the closed notehead maps, so a request for no
            // notehead still yields a code.
            names.put(32, "space");
            parents.put(32, "metronome");
            noteheadNames.put(32, "none");
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);
            // Hollow noteheads go into noteheadOpen and filled ones into noteheadClosed, and
            // noteheadFilled records no or yes for the code. The same shape name usually appears
            // in both maps with different codes: triangle gives 33 from noteheadOpen and 49 from
            // noteheadClosed.
            noteheadNames.put(33, "triangle");
            noteheadFilled.put(33, "no");
            noteheadOpen.put("triangle", 33);
            // Extra keys in a reverse map act as aliases. Here arrow up and the syllable do both
            // lead to the open code 33, and the matching closed entries further down send them to
            // 49.
            noteheadOpen.put("arrow up", 33);
            noteheadOpen.put("do", 33);
            // Each chord symbol gets a forward and a reverse entry so that it round-trips:
            // chordNames maps 33 to the caret, and chordSymbols maps the caret back to 33.
            chordNames.put(33, "^");
            chordSymbols.put("^", 33);
			// addSmuflData takes the code, a SMuFL glyph name and a category string. That is the
			// same pair that some codes below write straight into smuflNames and smuflParents
			// instead.
			addSmuflData(33, "noteheadTriangleUpWhite", "other-notation");
            // smuflSymbols also receives an additional glyph name that leads to code 33. Many of
            // the shaped noteheads below add such a second name in the same way.
            smuflSymbols.put("noteShapeTriangleUpWhite", 33);
            // Codes whose only entry is noteheadNames none are marked explicitly as having no
            // notehead. None of them enters a reverse map, so no name lookup returns them.
            noteheadNames.put(34, "none");
            noteheadNames.put(35, "diamond");
            noteheadFilled.put(35, "no");
            noteheadOpen.put("diamond", 35);
            noteheadOpen.put("mi", 35);
			addSmuflData(35, "noteheadDiamondWhite", "other-notation");
            smuflSymbols.put("noteShapeDiamondWhite", 35);
            // fa up and fa are separate shape names. fa up resolves to 36 (open) and 52 (closed),
            // and fa resolves to 42 (open) and 56 (closed).
            noteheadNames.put(36, "fa up");
            noteheadFilled.put(36, "no");
            noteheadOpen.put("fa up", 36);
			addSmuflData(36, "noteheadTriangleUpRightWhite", "other-notation");
            smuflSymbols.put("noteShapeTriangleLeftWhite", 36);
            // Code 37 is an open normal notehead but is never put into noteheadOpen. An open
            // normal lookup goes to 250, which carries the same glyph name, so 37 is reachable
            // only by its code. Its SMuFL data is written directly, and this constructor adds no
            // smuflSymbols entry for it.
            noteheadNames.put(37, "normal");
            noteheadFilled.put(37, "no");
            smuflNames.put(37, "noteheadHalf");
            smuflParents.put(37, "other-notation");
            // ti resolves to 38 (open) and 55 (closed).
            noteheadNames.put(38, "ti");
            noteheadFilled.put(38, "no");
            noteheadOpen.put("ti", 38);
			addSmuflData(38, "noteheadTriangleRoundDownWhite", "other-notation");
            smuflSymbols.put("noteShapeTriangleRoundWhite", 38);
            noteheadNames.put(39, "none");
            noteheadNames.put(40, "left triangle");
            noteheadFilled.put(40, "no");
            noteheadOpen.put("left triangle", 40);
			addSmuflData(40, "noteheadTriangleRightWhite", "other-notation");
            noteheadNames.put(41, "square");
            noteheadFilled.put(41, "no");
            noteheadOpen.put("square", 41);
            noteheadOpen.put("la", 41);
			addSmuflData(41, "noteheadSquareWhite", "other-notation");
            smuflSymbols.put("noteShapeSquareWhite", 41);
            noteheadNames.put(42, "fa");
            noteheadFilled.put(42, "no");
            noteheadOpen.put("fa", 42);
			addSmuflData(42, "noteheadTriangleLeftWhite", "other-notation");
            smuflSymbols.put("noteShapeTriangleRightWhite", 42);
            // Code 43 has two roles. It is a technical mark named stopped, found through symbols,
            // and it is the cross notehead, listed in both noteheadOpen and noteheadClosed with no
            // noteheadFilled entry. Either fill request for cross therefore returns 43.
            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", 43);
            noteheadNames.put(43, "cross");
            noteheadOpen.put("cross", 43);
            noteheadClosed.put("cross", 43);
            // The plus chord symbol uses the same code, so the stopped mark, the cross notehead
            // and this chord symbol all share code 43.
            chordNames.put(43, "+");
            chordSymbols.put("+", 43);
			addSmuflData(43, "noteheadPlusBlack", "other-notation");
            noteheadNames.put(44, "none");
            // inverted triangle and its alias arrow down resolve to 45 (closed) and 95 (open).
            noteheadNames.put(45, "inverted triangle");
            noteheadFilled.put(45, "yes");
            noteheadClosed.put("inverted triangle", 45);
            noteheadClosed.put("arrow down", 45);
			addSmuflData(45, "noteheadTriangleDownBlack", "other-notation");
            noteheadNames.put(46, "none");
            // slash is registered in both the open and the closed map under the single code 47,
            // even though noteheadFilled marks 47 yes. The other slash codes, 63, 83 and 85, enter
            // no reverse map and are reachable only by code.
            noteheadNames.put(47, "slash");
            noteheadFilled.put(47, "yes");
            noteheadOpen.put("slash", 47);
            noteheadClosed.put("slash", 47);
			addSmuflData(47, "noteheadSlashVerticalEnds", "other-notation");
            // square and its alias la resolve to 41 (open) and 48 (closed).
            noteheadNames.put(48, "square");
            noteheadFilled.put(48, "yes");
            noteheadClosed.put("square", 48);
            noteheadClosed.put("la", 48);
			addSmuflData(48, "noteheadSquareBlack", "other-notation");
            smuflSymbols.put("noteShapeSquareBlack", 48);
            noteheadNames.put(49, "triangle");
            noteheadFilled.put(49, "yes");
            noteheadClosed.put("triangle", 49);
            noteheadClosed.put("arrow up", 49);
            noteheadClosed.put("do", 49);
			addSmuflData(49, "noteheadTriangleUpBlack", "other-notation");
            smuflSymbols.put("noteShapeTriangleUpBlack", 49);
            // re uses the moon glyphs: 50 (closed) here and 64 (open) further down.
            noteheadNames.put(50, "re");
            noteheadFilled.put(50, "yes");
            noteheadClosed.put("re", 50);
			addSmuflData(50, "noteheadMoonBlack", "other-notation");
            smuflSymbols.put("noteShapeMoonBlack", 50);
            noteheadNames.put(51, "diamond");
            noteheadFilled.put(51, "yes");
            noteheadClosed.put("diamond", 51);
            noteheadClosed.put("mi", 51);
			addSmuflData(51, "noteheadDiamondBlack", "other-notation");
            smuflSymbols.put("noteShapeDiamondBlack", 51);
            noteheadNames.put(52, "fa up");
            noteheadFilled.put(52, "yes");
            noteheadClosed.put("fa up", 52);
			addSmuflData(52, "noteheadTriangleUpRightBlack", "other-notation");
            smuflSymbols.put("noteShapeTriangleLeftBlack", 52);
            // Code 53 is a filled normal notehead that is not put into noteheadClosed. A closed
            // normal lookup returns 207, which carries the same glyph name, noteheadBlack.
            noteheadNames.put(53, "normal");
            noteheadFilled.put(53, "yes");
            smuflNames.put(53, "noteheadBlack");
            smuflParents.put(53, "other-notation");
            // rectangle resolves to 54 (closed) and 94 (open). Both reuse the square glyph names
            // of 48 and 41, and they write those names directly into smuflNames rather than going
            // through addSmuflData.
            noteheadNames.put(54, "rectangle");
            noteheadFilled.put(54, "yes");
            noteheadClosed.put("rectangle", 54);
            smuflNames.put(54, "noteheadSquareBlack");
            smuflParents.put(54, "other-notation");
            noteheadNames.put(55, "ti");
            noteheadFilled.put(55, "yes");
            noteheadClosed.put("ti", 55);
			addSmuflData(55, "noteheadTriangleRoundDownBlack", "other-notation");
            smuflSymbols.put("noteShapeTriangleRoundBlack", 55);
            noteheadNames.put(56, "fa");
            noteheadFilled.put(56, "yes");
            noteheadClosed.put("fa", 56);
			addSmuflData(56, "noteheadTriangleLeftBlack", "other-notation");
            smuflSymbols.put("noteShapeTriangleRightBlack", 56);
            noteheadNames.put(57, "left triangle");
            noteheadFilled.put(57, "yes");
            noteheadClosed.put("left triangle", 57);
			addSmuflData(57, "noteheadTriangleRightBlack", "other-notation");
            // The runs of none entries only mark codes as having no notehead. These codes carry
            // nothing in any other map filled here.
            noteheadNames.put(58, "none");
            noteheadNames.put(59, "none");
            noteheadNames.put(60, "none");
            noteheadNames.put(61, "none");
            noteheadNames.put(62, "none");
            noteheadNames.put(63, "slash");
            noteheadFilled.put(63, "yes");
			addSmuflData(63, "noteheadSlashHorizontalEnds", "other-notation");
            noteheadNames.put(64, "re");
            noteheadFilled.put(64, "no");
            noteheadOpen.put("re", 64);
			addSmuflData(64, "noteheadMoonWhite", "other-notation");
            smuflSymbols.put("noteShapeMoonWhite", 64);
            // Each accidental fills five maps under one name: names, parents with accidental-mark,
            // symbols, acciNames and acciSymbols, plus its SMuFL data. So both symbols and
            // acciSymbols give 65 for flat paren.
            names.put(65, "flat paren");
            parents.put(65, "accidental-mark");
            symbols.put("flat paren", 65);
            acciNames.put(65, "flat paren");
            acciSymbols.put("flat paren", 65);
			addSmuflData(65, "accidentalFlatParens", "other-notation");
            names.put(66, "quarter-flat");
            parents.put(66, "accidental-mark");
            symbols.put("quarter-flat", 66);
            acciNames.put(66, "quarter-flat");
            acciSymbols.put("quarter-flat", 66);
			addSmuflData(66, "accidentalQuarterToneFlatStein", "other-notation");
			// Codes 67 and 68 get only SMuFL data. They appear in none of the name, notehead,
			// chord or accidental maps filled here.
			addSmuflData(67, "fretboard3String", "other-notation");
			addSmuflData(68, "fretboard4String", "other-notation");
            // The parenthesized, circled, slashed and back-slashed shapes pair the same way:
            // normal paren gives 69 and 101, circled gives 70 and 102, slashed gives 71 and 103,
            // and back slashed gives 72 and 104 (open first, then closed).
            noteheadNames.put(69, "normal paren");
            noteheadFilled.put(69, "no");
            noteheadOpen.put("normal paren", 69);
			addSmuflData(69, "noteheadHalfParens", "other-notation");
            noteheadNames.put(70, "circled");
            noteheadFilled.put(70, "no");
            noteheadOpen.put("circled", 70);
			addSmuflData(70, "noteheadCircledHalfLarge", "other-notation");
            // noteheadCircledHalf is added as a second glyph name for the large circled code 70,
            // and 102 gets the matching noteheadCircledBlack name.
            smuflSymbols.put("noteheadCircledHalf", 70);
            noteheadNames.put(71, "slashed");
            noteheadFilled.put(71, "no");
            noteheadOpen.put("slashed", 71);
			addSmuflData(71, "noteheadSlashedHalf1", "other-notation");
            noteheadNames.put(72, "back slashed");
            noteheadFilled.put(72, "no");
            noteheadOpen.put("back slashed", 72);
			addSmuflData(72, "noteheadSlashedHalf2", "other-notation");
            names.put(73, "three-quarters-flat");
            parents.put(73, "accidental-mark");
            symbols.put("three-quarters-flat", 73);
            acciNames.put(73, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 73);
			addSmuflData(73, "accidentalFilledReversedFlatAndFlat", "other-notation");
            // The arrow accidentals pair by direction: flat-down 74 with flat-up 106, natural-down
            // 75 with natural-up 107, and sharp-down 76 with sharp-up 108.
            names.put(74, "flat-down");
            parents.put(74, "accidental-mark");
            symbols.put("flat-down", 74);
            acciNames.put(74, "flat-down");
            acciSymbols.put("flat-down", 74);
			addSmuflData(74, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
            names.put(75, "natural-down");
            parents.put(75, "accidental-mark");
            symbols.put("natural-down", 75);
            acciNames.put(75, "natural-down");
            acciSymbols.put("natural-down", 75);
			addSmuflData(75, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
            names.put(76, "sharp-down");
            parents.put(76, "accidental-mark");
            symbols.put("sharp-down", 76);
            acciNames.put(76, "sharp-down");
            acciSymbols.put("sharp-down", 76);
			addSmuflData(76, "accidentalQuarterToneSharpArrowDown", "other-notation");
            // Code 77 is the double-sharp accidental and is also named as an x notehead. It is not
            // put into noteheadOpen or noteheadClosed, so a lookup of x returns 120 in both maps.
            names.put(77, "double-sharp");
            parents.put(77, "accidental-mark");
            symbols.put("double-sharp", 77);
            acciNames.put(77, "double-sharp");
            acciSymbols.put("double-sharp", 77);
            noteheadNames.put(77, "x");
			addSmuflData(77, "accidentalDoubleSharp", "other-notation");
            names.put(78, "natural paren");
            parents.put(78, "accidental-mark");
            symbols.put("natural paren", 78);
            acciNames.put(78, "natural paren");
            acciSymbols.put("natural paren", 78);
			addSmuflData(78, "accidentalNaturalParens", "other-notation");
            // Code 79 is named as an unfilled slashed notehead, yet an open slashed lookup returns
            // 71. Code 79 is reached through its chord symbol instead, and the Unicode escape
            // keeps the source ASCII.
            noteheadNames.put(79, "slashed");
            noteheadFilled.put(79, "no");
            chordNames.put(79, "\u00f8");
            chordSymbols.put("\u00f8", 79);
			addSmuflData(79, "csymHalfDiminished", "other-notation");
            // The forward name differs from one of its reverse keys. names stores harmon-mute no
            // for 80, and both that name and the shorter harmon-mute resolve to 80. The category
            // is technical in parents and other-technical as the SMuFL category.
            names.put(80, "harmon-mute no");
            parents.put(80, "technical");
            symbols.put("harmon-mute", 80);
            symbols.put("harmon-mute no", 80);
			addSmuflData(80, "brassHarmonMuteStemOpen", "other-technical");
            // Only the full name harmon-mute half right resolves to 81; the shorter harmon-mute
            // half belongs to 113.
            names.put(81, "harmon-mute half right");
            parents.put(81, "technical");
            symbols.put("harmon-mute half right", 81);
			addSmuflData(81, "brassHarmonMuteStemHalfRight", "other-technical");
            noteheadNames.put(82, "none");
            // Codes 83 and 84 reuse the glyph names of 47 and 35 without entering any reverse map.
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
			addSmuflData(85, "noteheadSlashWhiteWhole", "other-notation");
			// Code 86 gets only SMuFL data, while 87 is also a metronome-category mark named
			// breve.
			addSmuflData(86, "noteheadDoubleWholeSquare", "other-notation");
            names.put(87, "breve");
            parents.put(87, "metronome");
            symbols.put("breve", 87);
			addSmuflData(87, "noteheadDoubleWhole", "other-notation");
            // circle-x resolves to 88 for both fills. Code 89 shares the same glyph name and 90
            // uses an ornate variant, and neither of them is registered by name.
            noteheadNames.put(88, "circle-x");
            noteheadOpen.put("circle-x", 88);
            noteheadClosed.put("circle-x", 88);
			addSmuflData(88, "noteheadCircleX", "other-notation");
            noteheadNames.put(89, "circle-x");
            smuflNames.put(89, "noteheadCircleX");
            smuflParents.put(89, "other-notation");
            noteheadNames.put(90, "circle-x");
			addSmuflData(90, "noteheadXOrnateEllipse", "other-notation");
            noteheadNames.put(91, "none");
            noteheadNames.put(92, "none");
            noteheadNames.put(93, "none");
            noteheadNames.put(94, "rectangle");
            noteheadFilled.put(94, "no");
            noteheadOpen.put("rectangle", 94);
            smuflNames.put(94, "noteheadSquareWhite");
            smuflParents.put(94, "other-notation");
            noteheadNames.put(95, "inverted triangle");
            noteheadFilled.put(95, "no");
            noteheadOpen.put("inverted triangle", 95);
            noteheadOpen.put("arrow down", 95);
			addSmuflData(95, "noteheadTriangleDownWhite", "other-notation");
            noteheadNames.put(96, "none");
            names.put(97, "sharp paren");
            parents.put(97, "accidental-mark");
            symbols.put("sharp paren", 97);
            acciNames.put(97, "sharp paren");
            acciSymbols.put("sharp paren", 97);
			addSmuflData(97, "accidentalSharpParens", "other-notation");
            names.put(98, "flat");
            parents.put(98, "accidental-mark");
            symbols.put("flat", 98);
            acciNames.put(98, "flat");
            acciSymbols.put("flat", 98);
			addSmuflData(98, "accidentalFlat", "other-notation");
			addSmuflData(99, "fretboard3StringNut", "other-notation");
			addSmuflData(100, "fretboard4StringNut", "other-notation");
            noteheadNames.put(101, "normal paren");
            noteheadFilled.put(101, "yes");
            noteheadClosed.put("normal paren", 101);
			addSmuflData(101, "noteheadBlackParens", "other-notation");
            noteheadNames.put(102, "circled");
            noteheadFilled.put(102, "yes");
            noteheadClosed.put("circled", 102);
			addSmuflData(102, "noteheadCircledBlackLarge", "other-notation");
            smuflSymbols.put("noteheadCircledBlack", 102);
            noteheadNames.put(103, "slashed");
            noteheadFilled.put(103, "yes");
            noteheadClosed.put("slashed", 103);
			addSmuflData(103, "noteheadSlashedBlack1", "other-notation");
            noteheadNames.put(104, "back slashed");
            noteheadFilled.put(104, "yes");
            noteheadClosed.put("back slashed", 104);
			addSmuflData(104, "noteheadSlashedBlack2", "other-notation");
            // Codes 105, 194 and 245 are quarter-tone accidentals with acciNames set to other and
            // no symbols or acciSymbols entry. Their names repeat those of 66 and 181, so reverse
            // lookups of quarter-flat and quarter-sharp return 66 and 181.
            names.put(105, "quarter-flat");
            parents.put(105, "accidental-mark");
            acciNames.put(105, "other");
			addSmuflData(105, "accidentalQuarterToneFlatFilledReversed", "other-notation");
            names.put(106, "flat-up");
            parents.put(106, "accidental-mark");
            symbols.put("flat-up", 106);
            acciNames.put(106, "flat-up");
            acciSymbols.put("flat-up", 106);
			addSmuflData(106, "accidentalQuarterToneFlatArrowUp", "other-notation");
            names.put(107, "natural-up");
            parents.put(107, "accidental-mark");
            symbols.put("natural-up", 107);
            acciNames.put(107, "natural-up");
            acciSymbols.put("natural-up", 107);
			addSmuflData(107, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
            names.put(108, "sharp-up");
            parents.put(108, "accidental-mark");
            symbols.put("sharp-up", 108);
            acciNames.put(108, "sharp-up");
            acciSymbols.put("sharp-up", 108);
			addSmuflData(108, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
            names.put(109, "sharp");
            parents.put(109, "accidental-mark");
            symbols.put("sharp", 109);
            acciNames.put(109, "sharp");
            acciSymbols.put("sharp", 109);
			addSmuflData(109, "accidentalSharp", "other-notation");
            names.put(110, "natural");
            parents.put(110, "accidental-mark");
            symbols.put("natural", 110);
            acciNames.put(110, "natural");
            acciSymbols.put("natural", 110);
			addSmuflData(110, "accidentalNatural", "other-notation");
            // Code 111 is both the harmonic technical mark and a chord symbol, in the same way
            // that 43 is shared between roles.
            names.put(111, "harmonic");
            parents.put(111, "technical");
            symbols.put("harmonic", 111);
            chordNames.put(111, "\u00b0");
            chordSymbols.put("\u00b0", 111);
			addSmuflData(111, "stringsHarmonic", "other-technical");
			// Code 112 gets only SMuFL data, filed under the other-technical category.
			addSmuflData(112, "pictHalfOpen2", "other-technical");
            names.put(113, "harmon-mute half left");
            parents.put(113, "technical");
            // harmon-mute half is an alias for the left variant, alongside its full name.
            symbols.put("harmon-mute half", 113);
            symbols.put("harmon-mute half left", 113);
			addSmuflData(113, "brassHarmonMuteStemHalfLeft", "other-technical");
            // The half rest is filed under other-direction in parents, while its SMuFL category is
            // other-notation; the two category maps are set independently.
            names.put(114, "half rest");
            parents.put(114, "other-direction");
            symbols.put("half rest", 114);
			addSmuflData(114, "restHalf", "other-notation");
            // Codes 116 and 117 are extra diamond noteheads with SMuFL names written directly.
            // Only 117 also gets a smuflSymbols entry, under its own glyph name, so that name
            // leads back to 117.
            noteheadNames.put(116, "diamond");
            noteheadFilled.put(116, "yes");
            smuflNames.put(116, "noteheadDiamondBlack");
            smuflParents.put(116, "other-notation");
            noteheadNames.put(117, "diamond");
            noteheadFilled.put(117, "no");
            smuflNames.put(117, "noteheadDiamondWhole");
            smuflParents.put(117, "other-notation");
            smuflSymbols.put("noteheadDiamondWhole", 117);
            // Codes 118 and 119 are unfilled normal noteheads that are not registered by shape
            // name. Their glyphs are the alternate double-whole notehead and the whole notehead.
            noteheadNames.put(118, "normal");
            noteheadFilled.put(118, "no");
			addSmuflData(118, "noteheadDoubleWholeAlt", "other-notation");
            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
			addSmuflData(119, "noteheadWhole", "other-notation");
            // x is listed in both notehead maps at 120 with no fill entry, as cross is. Code 121
            // shares the same glyph name and 122 is an ornate variant, and both are reachable only
            // by code.
            noteheadNames.put(120, "x");
            noteheadOpen.put("x", 120);
            noteheadClosed.put("x", 120);
			addSmuflData(120, "noteheadXBlack", "other-notation");
            noteheadNames.put(121, "x");
            smuflNames.put(121, "noteheadXBlack");
            smuflParents.put(121, "other-notation");
            noteheadNames.put(122, "x");
			addSmuflData(122, "noteheadXOrnate", "other-notation");
            noteheadNames.put(123, "none");
            noteheadNames.put(124, "none");
            noteheadNames.put(125, "none");
            noteheadNames.put(126, "none");
            noteheadNames.put(127, "none");
            noteheadNames.put(128, "none");
            // Code 129 is both an accidental, double-sharp paren, and the x paren notehead, which
            // resolves to 129 for either fill.
            names.put(129, "double-sharp paren");
            parents.put(129, "accidental-mark");
            symbols.put("double-sharp paren", 129);
            acciNames.put(129, "double-sharp paren");
            acciSymbols.put("double-sharp paren", 129);
            noteheadNames.put(129, "x paren");
            noteheadOpen.put("x paren", 129);
            noteheadClosed.put("x paren", 129);
			addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");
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
            names.put(140, "flat-flat paren");
            parents.put(140, "accidental-mark");
            symbols.put("flat-flat paren", 140);
            acciNames.put(140, "flat-flat paren");
            acciSymbols.put("flat-flat paren", 140);
			addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");
            noteheadNames.put(141, "none");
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
            noteheadNames.put(160, "none");
            noteheadNames.put(161, "none");
            noteheadNames.put(162, "none");
            noteheadNames.put(163, "none");
            noteheadNames.put(164, "none");
            noteheadNames.put(165, "none");
            noteheadNames.put(166, "none");
            noteheadNames.put(167, "none");
            noteheadNames.put(168, "none");
            noteheadNames.put(169, "none");
            noteheadNames.put(170, "none");
            noteheadNames.put(171, "none");
            noteheadNames.put(172, "none");
            noteheadNames.put(173, "none");
            noteheadNames.put(174, "none");
            noteheadNames.put(175, "none");
            noteheadNames.put(176, "none");
            noteheadNames.put(177, "none");
            noteheadNames.put(178, "none");
            noteheadNames.put(179, "none");
            noteheadNames.put(180, "none");
            // quarter-sharp resolves to 181 through both symbols and acciSymbols. The later codes
            // with the same name do not override it, because they add no reverse entries.
            names.put(181, "quarter-sharp");
            parents.put(181, "accidental-mark");
            symbols.put("quarter-sharp", 181);
            acciNames.put(181, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 181);
			addSmuflData(181, "accidentalQuarterToneSharpStein", "other-notation");
            noteheadNames.put(182, "none");
            noteheadNames.put(183, "none");
            noteheadNames.put(184, "none");
            noteheadNames.put(185, "none");
            // Code 186 is the unparenthesized double flat; its parenthesized form is 140.
            names.put(186, "flat-flat");
            parents.put(186, "accidental-mark");
            symbols.put("flat-flat", 186);
            acciNames.put(186, "flat-flat");
            acciSymbols.put("flat-flat", 186);
			addSmuflData(186, "accidentalDoubleFlat", "other-notation");
            noteheadNames.put(187, "none");
            noteheadNames.put(188, "none");
            noteheadNames.put(189, "none");
            noteheadNames.put(190, "none");
            noteheadNames.put(191, "none");
            noteheadNames.put(192, "none");
            noteheadNames.put(193, "none");
            names.put(194, "quarter-sharp");
            parents.put(194, "accidental-mark");
            acciNames.put(194, "other");
			addSmuflData(194, "accidentalQuarterToneSharp4", "other-notation");
            noteheadNames.put(195, "none");
            noteheadNames.put(196, "none");
            noteheadNames.put(197, "none");
            noteheadNames.put(198, "none");
            noteheadNames.put(199, "none");
            noteheadNames.put(200, "none");
            noteheadNames.put(201, "none");
            noteheadNames.put(202, "none");
            noteheadNames.put(203, "none");
            noteheadNames.put(204, "none");
            noteheadNames.put(205, "none");
            noteheadNames.put(206, "none");
            // The plain filled notehead and its alias so resolve to 207. Their open counterparts
            // are at 250, near the end of the table.
            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            noteheadClosed.put("normal", 207);
            noteheadClosed.put("so", 207);
			addSmuflData(207, "noteheadBlack", "other-notation");
            smuflSymbols.put("noteShapeRoundBlack", 207);
            noteheadNames.put(208, "none");
            noteheadNames.put(209, "none");
            noteheadNames.put(210, "none");
            noteheadNames.put(211, "none");
            noteheadNames.put(212, "none");
            noteheadNames.put(213, "none");
            noteheadNames.put(214, "none");
            noteheadNames.put(215, "none");
            noteheadNames.put(216, "none");
            noteheadNames.put(217, "none");
            noteheadNames.put(218, "none");
            noteheadNames.put(219, "none");
            noteheadNames.put(220, "none");
            noteheadNames.put(221, "none");
            noteheadNames.put(222, "none");
            noteheadNames.put(223, "none");
            noteheadNames.put(224, "none");
            noteheadNames.put(225, "none");
            noteheadNames.put(226, "none");
            noteheadNames.put(227, "none");
            noteheadNames.put(228, "none");
            noteheadNames.put(229, "none");
            noteheadNames.put(230, "none");
            noteheadNames.put(231, "none");
            noteheadNames.put(232, "none");
            noteheadNames.put(233, "none");
            noteheadNames.put(234, "none");
            noteheadNames.put(235, "none");
            noteheadNames.put(236, "none");
            noteheadNames.put(237, "none");
            noteheadNames.put(238, "none");
            noteheadNames.put(239, "none");
            noteheadNames.put(240, "none");
            noteheadNames.put(241, "none");
            noteheadNames.put(242, "none");
            noteheadNames.put(243, "none");
            noteheadNames.put(244, "none");
            // Code 245 is the third quarter-tone code marked other, reachable only by its code.
            names.put(245, "quarter-flat");
            parents.put(245, "accidental-mark");
            acciNames.put(245, "other");
			addSmuflData(245, "accidentalQuarterToneFlat4", "other-notation");
            noteheadNames.put(246, "none");
            names.put(247, "three-quarters-sharp");
            parents.put(247, "accidental-mark");
            symbols.put("three-quarters-sharp", 247);
            acciNames.put(247, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 247);
			addSmuflData(247, "accidentalThreeQuarterTonesSharpStein", "other-notation");
            noteheadNames.put(248, "none");
            noteheadNames.put(249, "none");
            // Code 250 is the open normal notehead. Its second glyph name, noteShapeRoundWhite,
            // pairs with noteShapeRoundBlack at 207.
            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);
			addSmuflData(250, "noteheadHalf", "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 250);
            // The last codes up to 255 are marked as having no notehead, finishing the range. New
            // entries must go above the lock call that follows.
            noteheadNames.put(251, "none");
            noteheadNames.put(252, "none");
            noteheadNames.put(253, "none");
            noteheadNames.put(254, "none");
            noteheadNames.put(255, "none");


			// Lock these conversion maps after populating them
			lockFontSpecificMaps();
		} catch (Exception e) {
			// The caught exception is kept as the cause, and the label identifies which
			// constructor failed to build its table.
			throw new FinaleFontRuntimeException(e, "MaestroPercussion constructor");
		}
	}
}
