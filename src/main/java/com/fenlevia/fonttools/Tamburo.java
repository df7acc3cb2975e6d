/*
 * Builds the lookup tables that tie single-byte character codes 32 to 255 of one music font to
 * notation names. These cover general symbol names with parent categories, notehead shapes with a
 * filled flag, open and closed notehead lookups by shape name, accidentals, chord symbols and
 * SMuFL glyph names. All of the tables are inherited fields, filled in the private constructor,
 * which ends by calling lockFontSpecificMaps. Outside code obtains the object through getInstance.
 * Forward tables are keyed by code and reverse tables by name. Each name is put once per reverse
 * table here, while several codes may share one name.
 */
package com.fenlevia.fonttools;

/**
 * Final, with a private constructor and one eager instance, so a single set of these tables exists
 * per loaded class.
 */
final class Tamburo extends PercussionFont {

    /**
     * Created while the class is initialized, so the constructor has finished before getInstance
     * can return. The JVM's class-initialization locking keeps it from running twice across
     * threads. If the constructor throws, the failure surfaces as an ExceptionInInitializerError
     * on first use of the class.
     */
    private final static Tamburo mINSTANCE = new Tamburo();

    /**
     * Returns the same object on every call. No lazy creation or synchronization is needed,
     * because the field is set during class initialization.
     */
    public static Tamburo getInstance() {
        return mINSTANCE;
    }

    /**
     * Hides the constructor.
     */
    private Tamburo() {
        // The superclass constructor runs first, and the puts below rely on the inherited tables
        // existing by then.
        super();
        // Every put and helper call below sits in one try, so a failure at any code aborts the
        // whole build rather than returning a partly filled font.
        try {
		// Code 32 is both the general symbol "space" under the metronome category and a notehead
		// named "none". The open and closed lookups for "none" both resolve to 32, so asking for
		// no notehead yields this code.
		names.put(32, "space");
		parents.put(32, "metronome");
		noteheadNames.put(32, "none");
		noteheadOpen.put("none", 32);
		noteheadClosed.put("none", 32);
            // Hollow shapes follow one pattern: noteheadFilled "no" plus noteheadOpen entries
            // under the shape name and its aliases. Here "triangle", "arrow up" and "do" all
            // resolve to 33, and the filled twin 49 carries the same names in noteheadClosed.
            noteheadNames.put(33, "triangle");
		noteheadFilled.put(33, "no");
		noteheadOpen.put("triangle", 33);
		noteheadOpen.put("arrow up", 33);
		noteheadOpen.put("do", 33);
		// Chord symbols map both ways: chordNames gives "^" for 33 and chordSymbols gives 33 back
		// for "^".
		chordNames.put(33, "^");chordSymbols.put("^", 33);
		addSmuflData(33, "noteheadTriangleUpWhite", "other-notation");
		// A second SMuFL name, beside the one passed to addSmuflData, that smuflSymbols resolves
		// to 33.
		smuflSymbols.put("noteShapeTriangleUpWhite", 33);
            // Codes named "none" with nothing else set, like 34, take part in no reverse lookup;
            // open and closed "none" stay pointed at 32.
            noteheadNames.put(34, "none");
		noteheadNames.put(35, "diamond");
		noteheadFilled.put(35, "no");
		noteheadOpen.put("diamond", 35);
		noteheadOpen.put("mi", 35);
		addSmuflData(35, "noteheadDiamondWhite", "other-notation");
		smuflSymbols.put("noteShapeDiamondWhite", 35);    
            noteheadNames.put(36, "fa up");
		noteheadFilled.put(36, "no");
		noteheadOpen.put("fa up", 36);
		addSmuflData(36, "noteheadTriangleUpRightWhite", "other-notation");
		smuflSymbols.put("noteShapeTriangleLeftWhite", 36);
            // Codes 37 and 53 are named "normal" but appear in neither noteheadOpen nor
            // noteheadClosed. Their SMuFL names are set by direct smuflNames and smuflParents puts
            // instead of addSmuflData. Lookups for "normal" reach 250 (open) and 207 (closed),
            // which register the same glyph names through addSmuflData.
            noteheadNames.put(37, "normal");
		noteheadFilled.put(37, "no");
		smuflNames.put(37, "noteheadHalf");
		smuflParents.put(37, "other-notation");    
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
            // Code 43 serves three roles: the technical symbol "stopped", the "cross" notehead and
            // the "+" chord symbol. It has no filled flag and sits in both the open and closed
            // lookups, so "cross" resolves to 43 for either fill.
            names.put(43, "stopped");
		parents.put(43, "technical");
		symbols.put("stopped", 43);
		noteheadNames.put(43, "cross");
		noteheadOpen.put("cross", 43);
		noteheadClosed.put("cross", 43);
		chordNames.put(43, "+");chordSymbols.put("+", 43);
		addSmuflData(43, "noteheadPlusBlack", "other-notation");    
            noteheadNames.put(44, "none");
            // Filled shapes use noteheadFilled "yes" and noteheadClosed; "inverted triangle" and
            // "arrow down" here pair with the hollow 95.
            noteheadNames.put(45, "inverted triangle");    
		noteheadFilled.put(45, "yes");
		noteheadClosed.put("inverted triangle", 45);
		noteheadClosed.put("arrow down", 45);
		addSmuflData(45, "noteheadTriangleDownBlack", "other-notation");    
            noteheadNames.put(46, "none");    
            // Slash at 47 is marked filled yet registered in both open and closed lookups, so both
            // resolve "slash" to 47. The other slash codes, 63, 83 and 85, are reached only by
            // code.
            noteheadNames.put(47, "slash");
		noteheadFilled.put(47, "yes");
		noteheadClosed.put("slash", 47);
		noteheadOpen.put("slash", 47);
		addSmuflData(47, "noteheadSlashVerticalEnds", "other-notation");    
            // Square splits by fill: "square" and "la" resolve to 48 when closed and to 41 when
            // open.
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
            // Set without addSmuflData, like 37; "noteheadBlack" is registered again through
            // addSmuflData at 207.
            noteheadNames.put(53, "normal");
		noteheadFilled.put(53, "yes");
		smuflNames.put(53, "noteheadBlack");
		smuflParents.put(53, "other-notation");
            // Rectangle takes the SMuFL square glyph name by direct puts, and noteheadClosed
            // "rectangle" points here. The hollow twin is 94, with "noteheadSquareWhite".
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
            noteheadNames.put(58, "none");
            noteheadNames.put(59, "none");
            noteheadNames.put(60, "none");
            noteheadNames.put(61, "none");
            noteheadNames.put(62, "none");    
            // Slash with horizontal ends has a name and fill flag but no open or closed entry.
            // Since "slash" resolves to 47 in both lookups, 63 is reached only by its code.
            noteheadNames.put(63, "slash");
		noteheadFilled.put(63, "yes");
		addSmuflData(63, "noteheadSlashHorizontalEnds", "other-notation");    
            // Hollow "re" sits far from its filled twin: noteheadOpen "re" gives 64 and
            // noteheadClosed "re" gives 50.
            noteheadNames.put(64, "re");
		noteheadFilled.put(64, "no");
		noteheadOpen.put("re", 64);
		addSmuflData(64, "noteheadMoonWhite", "other-notation");
		smuflSymbols.put("noteShapeMoonWhite", 64);
            // Accidentals repeat one pattern. The code gets names and a parent of
            // "accidental-mark", then symbols, acciNames and acciSymbols all receive the same
            // string. This keeps name-to-code and code-to-name in agreement in both the general
            // and the accidental tables.
            names.put(65, "flat paren");
		parents.put(65, "accidental-mark");
		symbols.put("flat paren", 65);
		acciNames.put(65,"flat paren");
		acciSymbols.put("flat paren", 65);
		addSmuflData(65, "accidentalFlatParens", "other-notation");
            names.put(66, "quarter-flat");
		parents.put(66, "accidental-mark");
		symbols.put("quarter-flat", 66);
		acciNames.put(66,"quarter-flat");
		acciSymbols.put("quarter-flat", 66);
		addSmuflData(66, "accidentalQuarterToneFlatStein", "other-notation");    
            // Codes 67 and 68, like 86, 99, 100 and 112, carry SMuFL data only, with no general,
            // notehead or accidental name.
            addSmuflData(67, "fretboard3String", "other-notation");    
            addSmuflData(68, "fretboard4String", "other-notation");    
            noteheadNames.put(69, "normal paren");
		noteheadFilled.put(69, "no");
		noteheadOpen.put("normal paren", 69);
		addSmuflData(69, "noteheadHalfParens", "other-notation");    
            noteheadNames.put(70, "circled");
		noteheadFilled.put(70, "no");
		noteheadOpen.put("circled", 70);
		addSmuflData(70, "noteheadCircledHalfLarge", "other-notation");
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
		acciNames.put(73,"three-quarters-flat");
		acciSymbols.put("three-quarters-flat", 73);
		addSmuflData(73, "accidentalFilledReversedFlatAndFlat", "other-notation");    
            names.put(74, "flat-down");
		parents.put(74, "accidental-mark");
		symbols.put("flat-down", 74);
		acciNames.put(74,"flat-down");
		acciSymbols.put("flat-down", 74);
		addSmuflData(74, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
            names.put(75, "natural-down");
		parents.put(75, "accidental-mark");
		symbols.put("natural-down", 75);
		acciNames.put(75,"natural-down");
		acciSymbols.put("natural-down", 75);
		addSmuflData(75, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
            names.put(76, "sharp-down");
		parents.put(76, "accidental-mark");
		symbols.put("sharp-down", 76);
		acciNames.put(76,"sharp-down");
		acciSymbols.put("sharp-down", 76);
		addSmuflData(76, "accidentalQuarterToneSharpArrowDown", "other-notation");   
            // Code 77 is both the double-sharp accidental and a notehead named "x". Because
            // noteheadOpen and noteheadClosed send "x" to 120, 77 is found as a notehead only by
            // code.
            names.put(77, "double-sharp");
		parents.put(77, "accidental-mark");
		symbols.put("double-sharp", 77);
		acciNames.put(77,"double-sharp");
		acciSymbols.put("double-sharp", 77);
            noteheadNames.put(77, "x");
		addSmuflData(77, "accidentalDoubleSharp", "other-notation");
            names.put(78, "natural paren");
		parents.put(78, "accidental-mark");
		symbols.put("natural paren", 78);
		acciNames.put(78,"natural paren");
		acciSymbols.put("natural paren", 78);
		addSmuflData(78, "accidentalNaturalParens", "other-notation");
            noteheadNames.put(79, "slashed");
		noteheadFilled.put(79, "no");
		chordNames.put(79, "\u00f8");chordSymbols.put("\u00f8", 79);
		addSmuflData(79, "csymHalfDiminished", "other-notation");    
            // Two symbol keys point at 80: the full name and the bare "harmon-mute". Code 113
            // likewise answers to the shorter "harmon-mute half" as well as its full name.
            names.put(80, "harmon-mute no");
		parents.put(80, "technical");
		symbols.put("harmon-mute", 80);
		symbols.put("harmon-mute no", 80);
		addSmuflData(80, "brassHarmonMuteStemOpen", "other-technical");
            // Unlike 80 and 113, code 81 is reachable in symbols only by its full name.
            names.put(81, "harmon-mute half right");
		parents.put(81, "technical");
		symbols.put("harmon-mute half right", 81);
		addSmuflData(81, "brassHarmonMuteStemHalfRight", "other-technical");    
            noteheadNames.put(82, "none");    
            // Codes 83, 84 and 94 reuse notehead names and SMuFL glyph names already registered at
            // other codes. They set these through direct puts and get no open or closed entry.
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
            addSmuflData(86, "noteheadDoubleWholeSquare", "other-notation");
            // Breve is filed under the metronome category, like the space at 32, and has no
            // notehead entries.
            names.put(87, "breve");
		parents.put(87, "metronome");
		symbols.put("breve", 87);
		addSmuflData(87, "noteheadDoubleWhole", "other-notation");
            // Three codes share the name "circle-x", but only 88 is in the open and closed
            // lookups, so 89 and 90 are reached by code.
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
		acciNames.put(97,"sharp paren");
		acciSymbols.put("sharp paren", 97);
		addSmuflData(97, "accidentalSharpParens", "other-notation");
            names.put(98, "flat");
		parents.put(98, "accidental-mark");
		symbols.put("flat", 98);
		acciNames.put(98,"flat");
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
            // Codes 105, 194 and 245 reuse the display names "quarter-flat" or "quarter-sharp".
            // They are filed in acciNames as "other" and left out of symbols and acciSymbols, so
            // lookups by those names reach 66 and 181 instead.
            names.put(105, "quarter-flat");
		parents.put(105, "accidental-mark");
		acciNames.put(105,"other");
		addSmuflData(105, "accidentalQuarterToneFlatFilledReversed", "other-notation");
            names.put(106, "flat-up");
		parents.put(106, "accidental-mark");
		symbols.put("flat-up", 106);
		acciNames.put(106,"flat-up");
		acciSymbols.put("flat-up", 106);
		addSmuflData(106, "accidentalQuarterToneFlatArrowUp", "other-notation");
            names.put(107, "natural-up");
		parents.put(107, "accidental-mark");
		symbols.put("natural-up", 107);
		acciNames.put(107,"natural-up");
		acciSymbols.put("natural-up", 107);
		addSmuflData(107, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
            names.put(108, "sharp-up");
		parents.put(108, "accidental-mark");
		symbols.put("sharp-up", 108);
		acciNames.put(108,"sharp-up");
		acciSymbols.put("sharp-up", 108);
		addSmuflData(108, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
            names.put(109, "sharp");
		parents.put(109, "accidental-mark");
		symbols.put("sharp", 109);
		acciNames.put(109,"sharp");
		acciSymbols.put("sharp", 109);
		addSmuflData(109, "accidentalSharp", "other-notation");
            names.put(110, "natural");
		parents.put(110, "accidental-mark");
		symbols.put("natural", 110);
		acciNames.put(110,"natural");
		acciSymbols.put("natural", 110);
		addSmuflData(110, "accidentalNatural", "other-notation");
            names.put(111, "harmonic");
		parents.put(111, "technical");
		symbols.put("harmonic", 111);
		chordNames.put(111, "\u00b0");chordSymbols.put("\u00b0", 111);
		addSmuflData(111, "stringsHarmonic", "other-technical");
            addSmuflData(112, "pictHalfOpen2", "other-technical");
            names.put(113, "harmon-mute half left");
		parents.put(113, "technical");
		symbols.put("harmon-mute half", 113);
		symbols.put("harmon-mute half left", 113);
		addSmuflData(113, "brassHarmonMuteStemHalfLeft", "other-technical");
            // Half rest is the only entry here with parent "other-direction", while its SMuFL
            // parent stays "other-notation".
            names.put(114, "half rest");
		parents.put(114, "other-direction");
		symbols.put("half rest", 114);
		addSmuflData(114, "restHalf", "other-notation");
            // This constructor sets nothing for code 115.
            noteheadNames.put(116, "diamond");
		noteheadFilled.put(116, "yes");
		smuflNames.put(116, "noteheadDiamondBlack");
		smuflParents.put(116, "other-notation");
            // Code 117 gets its SMuFL name by direct puts but still adds an explicit smuflSymbols
            // entry under that name, which makes 117 the code that name resolves to.
            noteheadNames.put(117, "diamond");
		noteheadFilled.put(117, "no");
		smuflNames.put(117, "noteheadDiamondWhole");
		smuflParents.put(117, "other-notation");    
		smuflSymbols.put("noteheadDiamondWhole", 117);
            noteheadNames.put(118, "normal");
		noteheadFilled.put(118, "no");
		addSmuflData(118, "noteheadDoubleWholeAlt", "other-notation");
            noteheadNames.put(119, "normal");
		noteheadFilled.put(119, "no");
		addSmuflData(119, "noteheadWhole", "other-notation");    
            // As with circle-x, three codes are named "x", and only 120 is in the open and closed
            // lookups.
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
            // Code 129 is both an accidental and the "x paren" notehead. It is found by name in
            // the general, accidental, open and closed tables alike.
            names.put(129, "double-sharp paren");
		parents.put(129, "accidental-mark");
		symbols.put("double-sharp paren", 129);
		acciNames.put(129,"double-sharp paren");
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
		acciNames.put(140,"flat-flat paren");
		acciSymbols.put("flat-flat paren", 140);
		addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");    
            // Long runs of "none" noteheads, here 141 to 180, cover codes that have no other entry
            // in these tables and take no part in reverse lookups.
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
            // The Stein quarter sharp is the code that "quarter-sharp" resolves to in symbols and
            // acciSymbols; 194 shares the name but is filed as "other".
            names.put(181, "quarter-sharp");
		parents.put(181, "accidental-mark");
		symbols.put("quarter-sharp", 181);
		acciNames.put(181,"quarter-sharp");
		acciSymbols.put("quarter-sharp", 181);
		addSmuflData(181, "accidentalQuarterToneSharpStein", "other-notation");    
            noteheadNames.put(182, "none");    
            noteheadNames.put(183, "none");    
            noteheadNames.put(184, "none");    
            noteheadNames.put(185, "none");    
            names.put(186, "flat-flat");
		parents.put(186, "accidental-mark");
		symbols.put("flat-flat", 186);
		acciNames.put(186,"flat-flat");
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
		acciNames.put(194,"other");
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
            // Filled "normal" and its alias "so" resolve to 207 in noteheadClosed, and a second
            // SMuFL name for the same code is added to smuflSymbols.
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
            names.put(245, "quarter-flat");
		parents.put(245, "accidental-mark");
		acciNames.put(245,"other");
		addSmuflData(245, "accidentalQuarterToneFlat4", "other-notation");    
            noteheadNames.put(246, "none");
            names.put(247, "three-quarters-sharp");
		parents.put(247, "accidental-mark");
		symbols.put("three-quarters-sharp", 247);
		acciNames.put(247,"three-quarters-sharp");
		acciSymbols.put("three-quarters-sharp", 247);
		addSmuflData(247, "accidentalThreeQuarterTonesSharpStein", "other-notation");    
            noteheadNames.put(248, "none");    
            noteheadNames.put(249, "none");    
            // Hollow "normal" and "so" resolve here in noteheadOpen. Together with 207, this gives
            // the default notehead for each fill.
            noteheadNames.put(250, "normal");
		noteheadFilled.put(250, "no");
		noteheadOpen.put("normal", 250);
		noteheadOpen.put("so", 250);
		addSmuflData(250, "noteheadHalf", "other-notation");
		smuflSymbols.put("noteShapeRoundWhite", 250);    
            noteheadNames.put(251, "none");    
            noteheadNames.put(252, "none");    
            noteheadNames.put(253, "none");    
            noteheadNames.put(254, "none");    
            noteheadNames.put(255, "none");
		// Runs as the last step inside the try, after every table is filled. New entries belong
		// above this call so they are in place when it runs.
		lockFontSpecificMaps();
        } catch (Exception ex) {
            // Any exception from the puts or helpers is wrapped with the constructor label and
            // rethrown unchecked. Because the instance is built in a static initializer, it
            // reaches callers during class initialization.
            throw new FinaleFontRuntimeException(ex, "Tamburo constructor");
        }
    }
    
    
}
