/*
 * Builds the fixed lookup tables for one symbol font by filling maps inherited from its
 * superclass. Most character codes get a name, a parent category from SymbolParent, one or more
 * name-to-code keys in symbols, and a SMuFL glyph name with its own category through addSmuflData.
 * Accidentals are also copied into acciNames and acciSymbols. The tables are filled once, in the
 * private constructor behind the single eagerly created instance, and lockFontSpecificMaps runs
 * only after every entry is in place.
 */
package com.fenlevia.fonttools;

/**
 * Implementing SymbolParent lets the constructor use category constants such as TECHNICAL without
 * qualification.
 */
final class Toccata extends SpecialFont implements SymbolParent {
	/**
	 * Built during class initialization, so a FinaleFontRuntimeException from the constructor
	 * surfaces as an ExceptionInInitializerError on first use of Toccata, and the class stays
	 * unusable afterwards.
	 */
	private static final Toccata INSTANCE = new Toccata();

	/**
	 * Returns the one shared instance; the private constructor keeps other code from building a
	 * second set of tables.
	 */
	public static Toccata getInstance() {
		return INSTANCE;
	}

	private Toccata() {
		// The whole build sits in one try, so any failure while filling the maps is rethrown with
		// the constructor named as context.
		try {

			// Each entry follows one pattern: names maps the code to its name, parents maps the
			// code to its category, symbols maps the name back to the code, and addSmuflData
			// attaches a SMuFL glyph name. For 34 the round trip is 34 to "principal-voice start
			// plain" and back to 34.
			names.put(34, "principal-voice start plain");
			parents.put(34, DIRECTION_TYPE);
			symbols.put("principal-voice start plain", 34);
			// The third argument is a category separate from the parents value: 34 is
			// DIRECTION_TYPE in parents but OTHER_NOTATION for its SMuFL data.
			addSmuflData(34, "analyticsStartStimme", OTHER_NOTATION);

			names.put(35, "principal-voice stop plain");
			parents.put(35, DIRECTION_TYPE);
			symbols.put("principal-voice stop plain", 35);
			addSmuflData(35, "analyticsEndStimme", OTHER_NOTATION);

			names.put(36, "arpeggiate down");
			parents.put(36, NOTATIONS);
			symbols.put("arpeggiate down", 36);
			addSmuflData(36, "arpeggiatoDown", OTHER_NOTATION);

			names.put(37, "arpeggiate up");
			parents.put(37, NOTATIONS);
			symbols.put("arpeggiate up", 37);
			addSmuflData(37, "arpeggiatoUp", OTHER_NOTATION);

			names.put(38, "staccatissimo");
			parents.put(38, ARTICULATIONS);
			symbols.put("staccatissimo", 38);
			addSmuflData(38, "articStaccatissimoWedgeAbove", OTHER_ARTICULATION);

			// 39 shares the name "staccatissimo" with 38 but gets no symbols key, so
			// "staccatissimo" resolves to 38, the above form, and 39 is found from its code.
			names.put(39, "staccatissimo");
			parents.put(39, ARTICULATIONS);
			addSmuflData(39, "articStaccatissimoWedge", OTHER_ARTICULATION);

			// All sixteen plop and falloff spellings, covering every combination of the optional
			// words solid, curved and medium, resolve to 44, but names holds only "falloff solid
			// curved medium". So "plop curved" gives 44, and 44 names back as the falloff form,
			// not as plop.
			names.put(44, "falloff solid curved medium");
			parents.put(44, ARTICULATIONS);
			symbols.put("plop", 44);
			symbols.put("plop medium", 44);
			symbols.put("plop solid", 44);
			symbols.put("plop solid medium", 44);
			symbols.put("plop curved", 44);
			symbols.put("plop curved medium", 44);
			symbols.put("plop solid curved", 44);
			symbols.put("plop solid curved medium", 44);
			symbols.put("falloff", 44);
			symbols.put("falloff medium", 44);
			symbols.put("falloff solid", 44);
			symbols.put("falloff solid medium", 44);
			symbols.put("falloff curved", 44);
			symbols.put("falloff curved medium", 44);
			symbols.put("falloff solid curved", 44);
			symbols.put("falloff solid curved medium", 44);
			addSmuflData(44, "brassFallLipMedium", OTHER_ARTICULATION);

			names.put(45, "tenuto");
			parents.put(45, ARTICULATIONS);
			symbols.put("tenuto", 45);
			addSmuflData(45, "articTenutoAbove", OTHER_ARTICULATION);
			// The second SMuFL name goes straight into smuflSymbols, so "articTenutoBelow" also
			// resolves to 45; only the above name goes through addSmuflData.
			smuflSymbols.put("articTenutoBelow", 45);

			// Same sixteen-key pattern as 44: every scoop and doit spelling resolves to 46, and 46
			// names back only as "doit solid curved medium".
			names.put(46, "doit solid curved medium");
			parents.put(46, ARTICULATIONS);
			symbols.put("scoop", 46);
			symbols.put("scoop medium", 46);
			symbols.put("scoop solid", 46);
			symbols.put("scoop solid medium", 46);
			symbols.put("scoop curved", 46);
			symbols.put("scoop curved medium", 46);
			symbols.put("scoop solid curved", 46);
			symbols.put("scoop solid curved medium", 46);
			symbols.put("doit", 46);
			symbols.put("doit medium", 46);
			symbols.put("doit solid", 46);
			symbols.put("doit solid medium", 46);
			symbols.put("doit curved", 46);
			symbols.put("doit curved medium", 46);
			symbols.put("doit solid curved", 46);
			symbols.put("doit solid curved medium", 46);
			addSmuflData(46, "brassDoitMedium", OTHER_ARTICULATION);

			names.put(47, "stress");
			parents.put(47, ARTICULATIONS);
			symbols.put("stress", 47);
			addSmuflData(47, "articStressAbove", OTHER_ARTICULATION);

			// Strings 0 to 9 sit on codes 48 to 57, so "string n" is code 48 plus n; "string 7",
			// for example, gives 55 and guitarString7. Their parent is TECHNICAL while their SMuFL
			// category is OTHER_NOTATION.
			names.put(48, "string 0");
			parents.put(48, TECHNICAL);
			symbols.put("string 0", 48);
			addSmuflData(48, "guitarString0", OTHER_NOTATION);

			names.put(49, "string 1");
			parents.put(49, TECHNICAL);
			symbols.put("string 1", 49);
			addSmuflData(49, "guitarString1", OTHER_NOTATION);

			names.put(50, "string 2");
			parents.put(50, TECHNICAL);
			symbols.put("string 2", 50);
			addSmuflData(50, "guitarString2", OTHER_NOTATION);

			names.put(51, "string 3");
			parents.put(51, TECHNICAL);
			symbols.put("string 3", 51);
			addSmuflData(51, "guitarString3", OTHER_NOTATION);

			names.put(52, "string 4");
			parents.put(52, TECHNICAL);
			symbols.put("string 4", 52);
			addSmuflData(52, "guitarString4", OTHER_NOTATION);

			names.put(53, "string 5");
			parents.put(53, TECHNICAL);
			symbols.put("string 5", 53);
			addSmuflData(53, "guitarString5", OTHER_NOTATION);

			names.put(54, "string 6");
			parents.put(54, TECHNICAL);
			symbols.put("string 6", 54);
			addSmuflData(54, "guitarString6", OTHER_NOTATION);

			names.put(55, "string 7");
			parents.put(55, TECHNICAL);
			symbols.put("string 7", 55);
			addSmuflData(55, "guitarString7", OTHER_NOTATION);

			names.put(56, "string 8");
			parents.put(56, TECHNICAL);
			symbols.put("string 8", 56);
			addSmuflData(56, "guitarString8", OTHER_NOTATION);

			names.put(57, "string 9");
			parents.put(57, TECHNICAL);
			symbols.put("string 9", 57);
			addSmuflData(57, "guitarString9", OTHER_NOTATION);

			names.put(58, "double-tongue");
			parents.put(58, TECHNICAL);
			symbols.put("double-tongue", 58);
			addSmuflData(58, "doubleTongueAboveNoSlur", OTHER_TECHNICAL);
			// As with 45, the below-form SMuFL name is an extra alias for the same code 58; 59
			// follows the same pattern.
			smuflSymbols.put("doubleTongueBelowNoSlur", 58);

			names.put(59, "triple-tongue");
			parents.put(59, TECHNICAL);
			symbols.put("triple-tongue", 59);
			addSmuflData(59, "tripleTongueAboveNoSlur", OTHER_TECHNICAL);
			smuflSymbols.put("tripleTongueBelowNoSlur", 59);

			names.put(60, "accent tenuto");
			parents.put(60, ARTICULATIONS);
			symbols.put("accent tenuto", 60);
			addSmuflData(60, "articTenutoAccentAbove", OTHER_ARTICULATION);

			// 61 repeats the name of 60 with no symbols key, so "accent tenuto" resolves to 60,
			// the above form.
			names.put(61, "accent tenuto");
			parents.put(61, ARTICULATIONS);
			addSmuflData(61, "articTenutoAccentBelow", OTHER_ARTICULATION);

			names.put(62, "accent");
			parents.put(62, ARTICULATIONS);
			symbols.put("accent", 62);
			addSmuflData(62, "articAccentAbove", OTHER_ARTICULATION);
			// Here above and below share one code, unlike accent tenuto, which has separate codes
			// 60 and 61.
			smuflSymbols.put("articAccentBelow", 62);

			names.put(63, "unstress");
			parents.put(63, ARTICULATIONS);
			symbols.put("unstress", 63);
			addSmuflData(63, "articUnstressAbove", OTHER_ARTICULATION);

			// Fingerings 1 to 5 use codes 65 to 69, that is 64 plus the finger number, and have no
			// SMuFL data, so only names, parents and symbols hold them.
			names.put(65, "fingering 1");
			parents.put(65, TECHNICAL);
			symbols.put("fingering 1", 65);

			names.put(66, "fingering 2");
			parents.put(66, TECHNICAL);
			symbols.put("fingering 2", 66);

			names.put(67, "fingering 3");
			parents.put(67, TECHNICAL);
			symbols.put("fingering 3", 67);

			names.put(68, "fingering 4");
			parents.put(68, TECHNICAL);
			symbols.put("fingering 4", 68);

			names.put(69, "fingering 5");
			parents.put(69, TECHNICAL);
			symbols.put("fingering 5", 69);

			names.put(70, "damp");
			parents.put(70, DIRECTION_TYPE);
			symbols.put("damp", 70);
			addSmuflData(70, "pluckedDamp", OTHER_NOTATION);

			// SMuFL data only, no MusicXML name
			addSmuflData(71, "harpSalzedoDampLowStrings", OTHER_NOTATION);

			// Together with 34, 35 and 78 this forms the principal-voice family: plain start and
			// stop, and start marked Hauptstimme or Nebenstimme, each with its own code and full
			// name.
			names.put(72, "principal-voice start Hauptstimme");
			parents.put(72, DIRECTION_TYPE);
			symbols.put("principal-voice start Hauptstimme", 72);
			addSmuflData(72, "analyticsHauptstimme", OTHER_NOTATION);

			names.put(73, "heel");
			parents.put(73, TECHNICAL);
			symbols.put("heel", 73);
			addSmuflData(73, "keyboardPedalHeel1", OTHER_NOTATION);

			names.put(74, "toe");
			parents.put(74, TECHNICAL);
			symbols.put("toe", 74);
			addSmuflData(74, "keyboardPedalToe2", OTHER_NOTATION);

			// SMuFL data only, no MusicXML name
			addSmuflData(75, "harpSalzedoDampBothHands", OTHER_NOTATION);

			// Unlike 38/39 and 60/61, here the below form takes the lower code and symbols points
			// at 77, so "detached-legato" resolves to the above form 77; 94 and 95 repeat this
			// order.
			names.put(76, "detached-legato");
			parents.put(76, ARTICULATIONS);
			addSmuflData(76, "articTenutoStaccatoBelow", OTHER_ARTICULATION);

			names.put(77, "detached-legato");
			parents.put(77, ARTICULATIONS);
			symbols.put("detached-legato", 77);
			addSmuflData(77, "articTenutoStaccatoAbove", OTHER_ARTICULATION);

			names.put(78, "principal-voice start Nebenstimme");
			parents.put(78, DIRECTION_TYPE);
			symbols.put("principal-voice start Nebenstimme", 78);
			addSmuflData(78, "analyticsNebenstimme", OTHER_NOTATION);

			names.put(81, "snap-pizzicato");
			parents.put(81, TECHNICAL);
			symbols.put("snap-pizzicato", 81);
			addSmuflData(81, "pluckedSnapPizzicatoAbove", OTHER_TECHNICAL);

			// thumb-position
			names.put(82, "thumb-position");
			parents.put(82, TECHNICAL);
			symbols.put("thumb-position", 82);
			addSmuflData(82, "stringsThumbPositionTurned", OTHER_TECHNICAL);

			// The short name without a direction resolves to the upright form 85, while the
			// inverted form 86 answers only to its full name; 87 and 88 repeat this.
			names.put(85, "fermata square upright");
			parents.put(85, NOTATIONS);
			symbols.put("fermata square", 85);
			symbols.put("fermata square upright", 85);
			addSmuflData(85, "fermataLongAbove", OTHER_NOTATION);

			names.put(86, "fermata square inverted");
			parents.put(86, NOTATIONS);
			symbols.put("fermata square inverted", 86);
			addSmuflData(86, "fermataLongBelow", OTHER_NOTATION);

			names.put(87, "fermata angled upright");
			parents.put(87, NOTATIONS);
			symbols.put("fermata angled", 87);
			symbols.put("fermata angled upright", 87);
			addSmuflData(87, "fermataShortAbove", OTHER_NOTATION);

			names.put(88, "fermata angled inverted");
			parents.put(88, NOTATIONS);
			symbols.put("fermata angled inverted", 88);
			addSmuflData(88, "fermataShortBelow", OTHER_NOTATION);

			// As with the fermatas, dropping the trailing direction word gives an alias for the up
			// form; 111 and 113 follow the same rule.
			names.put(89, "stick xylophone soft up");
			parents.put(89, PERCUSSION);
			symbols.put("stick xylophone soft", 89);
			symbols.put("stick xylophone soft up", 89);
			addSmuflData(89, "pictBeaterSoftXylophoneUp", OTHER_NOTATION);

			names.put(94, "accent staccato");
			parents.put(94, ARTICULATIONS);
			addSmuflData(94, "articAccentStaccatoBelow", OTHER_ARTICULATION);

			names.put(95, "accent staccato");
			parents.put(95, ARTICULATIONS);
			symbols.put("accent staccato", 95);
			addSmuflData(95, "articAccentStaccatoAbove", OTHER_ARTICULATION);

			// These words entries carry only names, parents and symbols, with no SMuFL data, and
			// all sit under DIRECTION_TYPE.
			names.put(99, "words cresc.");
			parents.put(99, DIRECTION_TYPE);
			symbols.put("words cresc.", 99);

			names.put(100, "words dim.");
			parents.put(100, DIRECTION_TYPE);
			symbols.put("words dim.", 100);

			names.put(101, "words sempre");
			parents.put(101, DIRECTION_TYPE);
			symbols.put("words sempre", 101);

			// Codes 102 to 109 step through eight arrow directions clockwise from left; each
			// answers both to the short "arrow" plus direction and to the full name ending in
			// single.
			names.put(102, "arrow left single");
			parents.put(102, TECHNICAL);
			symbols.put("arrow left", 102);
			symbols.put("arrow left single", 102);
			addSmuflData(102, "arrowBlackLeft", OTHER_TECHNICAL);

			names.put(103, "arrow northwest single");
			parents.put(103, TECHNICAL);
			symbols.put("arrow northwest", 103);
			symbols.put("arrow northwest single", 103);
			addSmuflData(103, "arrowBlackUpLeft", OTHER_TECHNICAL);

			names.put(104, "arrow up single");
			parents.put(104, TECHNICAL);
			symbols.put("arrow up", 104);
			symbols.put("arrow up single", 104);
			addSmuflData(104, "arrowBlackUp", OTHER_TECHNICAL);

			names.put(105, "arrow northeast single");
			parents.put(105, TECHNICAL);
			symbols.put("arrow northeast", 105);
			symbols.put("arrow northeast single", 105);
			addSmuflData(105, "arrowBlackUpRight", OTHER_TECHNICAL);

			names.put(106, "arrow right single");
			parents.put(106, TECHNICAL);
			symbols.put("arrow right", 106);
			symbols.put("arrow right single", 106);
			addSmuflData(106, "arrowBlackRight", OTHER_TECHNICAL);

			names.put(107, "arrow southeast single");
			parents.put(107, TECHNICAL);
			symbols.put("arrow southeast", 107);
			symbols.put("arrow southeast single", 107);
			addSmuflData(107, "arrowBlackDownRight", OTHER_TECHNICAL);

			names.put(108, "arrow down single");
			parents.put(108, TECHNICAL);
			symbols.put("arrow down", 108);
			symbols.put("arrow down single", 108);
			addSmuflData(108, "arrowBlackDown", OTHER_TECHNICAL);

			names.put(109, "arrow southwest single");
			parents.put(109, TECHNICAL);
			symbols.put("arrow southwest", 109);
			symbols.put("arrow southwest single", 109);
			addSmuflData(109, "arrowBlackDownLeft", OTHER_TECHNICAL);

			names.put(111, "beater wire brush up");
			parents.put(111, PERCUSSION);
			symbols.put("beater wire brush", 111);
			symbols.put("beater wire brush up", 111);
			addSmuflData(111, "pictBeaterWireBrushesUp", OTHER_NOTATION);

			names.put(112, "words poco");
			parents.put(112, DIRECTION_TYPE);
			symbols.put("words poco", 112);

			// stick timpani hard up
			names.put(113, "stick timpani hard up");
			parents.put(113, PERCUSSION);
			symbols.put("stick timpani hard", 113);
			symbols.put("stick timpani hard up", 113);
			addSmuflData(113, "pictBeaterHardTimpaniUp", OTHER_NOTATION);

			names.put(115, "words sub.");
			parents.put(115, DIRECTION_TYPE);
			symbols.put("words sub.", 115);

			// Trill marks with an accidental (119 to 121) and the schleifer at 122 are ORNAMENTS
			// in parents and OTHER_ORNAMENT for their SMuFL data.
			names.put(119, "trill-mark flat");
			parents.put(119, ORNAMENTS);
			symbols.put("trill-mark flat", 119);
			addSmuflData(119, "ornamentTrillFlatAbove", OTHER_ORNAMENT);

			names.put(120, "trill-mark natural");
			parents.put(120, ORNAMENTS);
			symbols.put("trill-mark natural", 120);
			addSmuflData(120, "ornamentTrillNaturalAbove", OTHER_ORNAMENT);

			names.put(121, "trill-mark sharp");
			parents.put(121, ORNAMENTS);
			symbols.put("trill-mark sharp", 121);
			addSmuflData(121, "ornamentTrillSharpAbove", OTHER_ORNAMENT);

			names.put(122, "schleifer");
			parents.put(122, ORNAMENTS);
			symbols.put("schleifer", 122);
			addSmuflData(122, "ornamentSchleifer", OTHER_ORNAMENT);

			// Accidental codes 135 to 157 are recorded twice: in the general names and symbols
			// maps, and in acciNames and acciSymbols under the same name, so "quarter-sharp" finds
			// 135 through either path.
			names.put(135, "quarter-sharp");
			parents.put(135, ACCIDENTAL_MARK);
			symbols.put("quarter-sharp", 135);
			acciNames.put(135, "quarter-sharp");
			acciSymbols.put("quarter-sharp", 135);
			addSmuflData(135, "accidentalQuarterToneSharpStein", OTHER_NOTATION);

			names.put(136, "three-quarters-sharp");
			parents.put(136, ACCIDENTAL_MARK);
			symbols.put("three-quarters-sharp", 136);
			acciNames.put(136, "three-quarters-sharp");
			acciSymbols.put("three-quarters-sharp", 136);
			addSmuflData(136, "accidentalThreeQuarterTonesSharpStein", OTHER_NOTATION);

			names.put(137, "quarter-flat");
			parents.put(137, ACCIDENTAL_MARK);
			symbols.put("quarter-flat", 137);
			acciNames.put(137, "quarter-flat");
			acciSymbols.put("quarter-flat", 137);
			addSmuflData(137, "accidentalQuarterToneFlatStein", OTHER_NOTATION);

			// Codes named "other" get names and acciNames entries but no symbols or acciSymbols
			// key: ten codes share that name, and a map keyed by name could hold only one of them.
			names.put(138, "other");
			parents.put(138, ACCIDENTAL_MARK);
			acciNames.put(138, "other");
			addSmuflData(138, "accidentalQuarterToneFlatPenderecki", OTHER_NOTATION);

			names.put(139, "other");
			parents.put(139, ACCIDENTAL_MARK);
			acciNames.put(139, "other");
			addSmuflData(139, "accidentalQuarterToneFlatFilledReversed", OTHER_NOTATION);

			names.put(140, "sharp-up");
			parents.put(140, ACCIDENTAL_MARK);
			symbols.put("sharp-up", 140);
			acciNames.put(140, "sharp-up");
			acciSymbols.put("sharp-up", 140);
			addSmuflData(140, "accidentalThreeQuarterTonesSharpArrowUp", OTHER_NOTATION);

			names.put(141, "sharp-down");
			parents.put(141, ACCIDENTAL_MARK);
			symbols.put("sharp-down", 141);
			acciNames.put(141, "sharp-down");
			acciSymbols.put("sharp-down", 141);
			addSmuflData(141, "accidentalQuarterToneSharpArrowDown", OTHER_NOTATION);

			names.put(142, "flat-up");
			parents.put(142, ACCIDENTAL_MARK);
			symbols.put("flat-up", 142);
			acciNames.put(142, "flat-up");
			acciSymbols.put("flat-up", 142);
			addSmuflData(142, "accidentalQuarterToneFlatArrowUp", OTHER_NOTATION);

			names.put(143, "flat-down");
			parents.put(143, ACCIDENTAL_MARK);
			symbols.put("flat-down", 143);
			acciNames.put(143, "flat-down");
			acciSymbols.put("flat-down", 143);
			addSmuflData(143, "accidentalThreeQuarterTonesFlatArrowDown", OTHER_NOTATION);

			names.put(148, "natural-up");
			parents.put(148, ACCIDENTAL_MARK);
			symbols.put("natural-up", 148);
			acciNames.put(148, "natural-up");
			acciSymbols.put("natural-up", 148);
			addSmuflData(148, "accidentalQuarterToneSharpNaturalArrowUp", OTHER_NOTATION);

			names.put(149, "natural-down");
			parents.put(149, ACCIDENTAL_MARK);
			symbols.put("natural-down", 149);
			acciNames.put(149, "natural-down");
			acciSymbols.put("natural-down", 149);
			addSmuflData(149, "accidentalQuarterToneFlatNaturalArrowDown", OTHER_NOTATION);

			names.put(150, "other");
			parents.put(150, ACCIDENTAL_MARK);
			acciNames.put(150, "other");
			addSmuflData(150, "accidentalHalfSharpArrowUp", OTHER_NOTATION);

			names.put(151, "other");
			parents.put(151, ACCIDENTAL_MARK);
			acciNames.put(151, "other");
			addSmuflData(151, "accidentalHalfSharpArrowDown", OTHER_NOTATION);

			names.put(152, "other");
			parents.put(152, ACCIDENTAL_MARK);
			acciNames.put(152, "other");
			addSmuflData(152, "accidentalOneAndAHalfSharpsArrowUp", OTHER_NOTATION);

			names.put(153, "other");
			parents.put(153, ACCIDENTAL_MARK);
			acciNames.put(153, "other");
			addSmuflData(153, "accidentalOneAndAHalfSharpsArrowDown", OTHER_NOTATION);

			names.put(154, "other");
			parents.put(154, ACCIDENTAL_MARK);
			acciNames.put(154, "other");
			addSmuflData(154, "accidentalReversedFlatArrowUp", OTHER_NOTATION);

			names.put(155, "other");
			parents.put(155, ACCIDENTAL_MARK);
			acciNames.put(155, "other");
			addSmuflData(155, "accidentalReversedFlatArrowDown", OTHER_NOTATION);

			names.put(156, "other");
			parents.put(156, ACCIDENTAL_MARK);
			acciNames.put(156, "other");
			addSmuflData(156, "accidentalFilledReversedFlatArrowUp", OTHER_NOTATION);

			names.put(157, "other");
			parents.put(157, ACCIDENTAL_MARK);
			acciNames.put(157, "other");
			addSmuflData(157, "accidentalFilledReversedFlatArrowDown", OTHER_NOTATION);

			names.put(196, "fingernails");
			parents.put(196, TECHNICAL);
			symbols.put("fingernails", 196);
			addSmuflData(196, "pluckedWithFingernails", OTHER_NOTATION);

			// 198 repeats the name of 196 with only names and parents, so "fingernails" resolves
			// to 196.
			names.put(198, "fingernails");
			parents.put(198, TECHNICAL);

			names.put(216, "words coll'");
			parents.put(216, DIRECTION_TYPE);
			symbols.put("words coll'", 216);

			names.put(221, "words [a]");
			parents.put(221, DIRECTION_TYPE);
			symbols.put("words [a]", 221);

			names.put(222, "words [u]");
			parents.put(222, DIRECTION_TYPE);
			symbols.put("words [u]", 222);
			// A second, larger code carries the same name and parent as 222, while symbols still
			// resolves "words [u]" to 222; 64258 does the same for 223.
			names.put(64257, "words [u]");
			parents.put(64257, DIRECTION_TYPE);

			names.put(223, "words [m]");
			parents.put(223, DIRECTION_TYPE);
			symbols.put("words [m]", 223);
			names.put(64258, "words [m]");
			parents.put(64258, DIRECTION_TYPE);

			names.put(224, "words [wa]");
			parents.put(224, DIRECTION_TYPE);
			symbols.put("words [wa]", 224);

			// The hollow arrows have neither a short alias nor SMuFL data, unlike the solid arrows
			// at 102 to 109.
			names.put(225, "arrow left hollow");
			parents.put(225, TECHNICAL);
			symbols.put("arrow left hollow", 225);

			names.put(226, "arrow right hollow");
			parents.put(226, TECHNICAL);
			symbols.put("arrow right hollow", 226);

			// Harp pedal states 234 to 236 are DIRECTION_TYPE in parents but OTHER_NOTATION for
			// their SMuFL data.
			names.put(234, "harp-pedals raised");
			parents.put(234, DIRECTION_TYPE);
			symbols.put("harp-pedals raised", 234);
			addSmuflData(234, "harpPedalRaised", OTHER_NOTATION);

			names.put(235, "harp-pedals centered");
			parents.put(235, DIRECTION_TYPE);
			symbols.put("harp-pedals centered", 235);
			addSmuflData(235, "harpPedalCentered", OTHER_NOTATION);

			names.put(236, "harp-pedals lowered");
			parents.put(236, DIRECTION_TYPE);
			symbols.put("harp-pedals lowered", 236);
			addSmuflData(236, "harpPedalLowered", OTHER_NOTATION);

			// Stays after the last entry so that every put above has happened before
			// lockFontSpecificMaps runs; an entry added below this call would come after it.
			lockFontSpecificMaps();

		} catch (Exception e) {
			// Any exception from the map calls is rewrapped with the text "Toccata constructor",
			// and through INSTANCE it ends class initialization.
			throw new FinaleFontRuntimeException(e, "Toccata constructor");
		}
	}
}
