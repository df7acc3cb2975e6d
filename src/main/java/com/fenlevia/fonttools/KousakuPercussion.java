/*
 * Builds, once, the lookup tables that describe each character code of the Kousaku percussion
 * font, by filling inherited map fields. The private constructor runs one long sequence of puts.
 * Maps keyed by code give a code's name or trait: names, parents, noteheadNames, noteheadFilled,
 * chordNames, acciNames, smuflNames and smuflParents. Maps keyed by name point back to a code:
 * symbols, noteheadOpen, noteheadClosed, chordSymbols, acciSymbols and smuflSymbols. addSmuflData
 * calls attach a SMuFL glyph name and category to a code, and lockFontSpecificMaps runs after the
 * last entry. The single instance is built eagerly in a static field and handed out by
 * getInstance, and any exception while filling is rethrown as a FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * A class containing information about the Kousaku Percussion Font.
 * Used by Finale to create the data structure for a Font.
 */
final class KousakuPercussion extends PercussionFont {
	/**
	 * Built during class initialization, so the whole table is filled once per class loader. The
	 * JVM's class-initialization locking means concurrent first callers of getInstance all get
	 * this same, fully built object.
	 */
	private static final KousakuPercussion INSTANCE = new KousakuPercussion();
	/**
	 * Returns the shared instance; no tables are rebuilt per call.
	 */
	public static KousakuPercussion getInstance() { return INSTANCE; }
	
	/**
	 * Private, so INSTANCE is the only object. Each block below is one code: code-keyed puts
	 * describe it, and name-keyed puts let a name resolve back to it. When the same name is put
	 * again in a name-keyed map further down, the later put decides which code that name returns.
	 */
	private KousakuPercussion() {
		// Every put, every addSmuflData call and the closing lock run inside this try, so a
		// failure at any code is reported with the same constructor context.
		try {
			// 0x20 is both a general symbol under "metronome" and the notehead "none".
			names.put(0x20,       "space");
			 parents.put(0x20,     "metronome");
			 noteheadNames.put(0x20, "none");
			 // Only 0x20 is put into noteheadOpen and noteheadClosed under "none". The many other
			 // codes named "none" add no name-keyed entry, so asking for "none" with either fill
			 // returns 0x20.
			 noteheadOpen.put("none", 0x20);
			 noteheadClosed.put("none", 0x20);
			// end "space"

			 noteheadNames.put(0x21, "triangle");
			 // Hollow triangle. Its solid twin 0x31 is put in noteheadClosed under the same
			 // "triangle", "arrow up" and "do" keys. So "triangle" resolves to 0x21 through
			 // noteheadOpen and to 0x31 through noteheadClosed.
			 noteheadFilled.put(0x21, "no");
			 noteheadOpen.put("triangle", 0x21);
			 noteheadOpen.put("arrow up", 0x21);
			 // "do" here and "re", "mi", "fa", "so", "la" and "ti" elsewhere are extra keys beside
			 // the shape name, so a shape-note name resolves to the same code as its shape.
			 noteheadOpen.put("do", 0x21);
			 // Chord marks are stored both ways: chordNames maps 0x21 to "^" and chordSymbols maps
			 // "^" back to 0x21. "+" at 0x2B, "ø" at 0x4F and "°" at 0x6F follow the same pattern.
			 chordNames.put(0x21, "^");
			 chordSymbols.put("^", 0x21);
			 addSmuflData(0x21, "noteheadTriangleUpWhite", "other-notation");
			 // A second SMuFL name for the same code; smuflSymbols is keyed by name, so both glyph
			 // names can look up 0x21.
			 smuflSymbols.put("noteShapeTriangleUpWhite", 0x21);
			// end "triangle"

			 noteheadNames.put(0x22, "none");
			// end PC-ASCII char 0x22 "

			noteheadNames.put(0x23,       "diamond");
			 // Hollow diamond; "diamond" and "mi" on the solid side resolve to 0x33 instead.
			 noteheadFilled.put(0x23, "no");
			 noteheadOpen.put("diamond", 0x23);
			 noteheadOpen.put("mi", 0x23);
			 addSmuflData(0x23, "noteheadDiamondWhite", "other-notation");
			 smuflSymbols.put("noteShapeDiamondWhite", 0x23);
			// end "diamond"

			noteheadNames.put(0x24,       "fa up");
			 // Hollow "fa up"; the solid "fa up" is 0x34.
			 noteheadFilled.put(0x24, "no");
			 noteheadOpen.put("fa up", 0x24);
			 addSmuflData(0x24, "noteheadTriangleUpRightWhite", "other-notation");
			 // Both the glyph name given to addSmuflData and this extra SMuFL key resolve to 0x24.
			 smuflSymbols.put("noteShapeTriangleLeftWhite", 0x24);
			// end "fa up"

			noteheadNames.put(0x25,       "normal");
			 // 0x25 gets SMuFL data through smuflNames and smuflParents directly and has no
			 // noteheadOpen entry. A hollow "normal" lookup therefore returns 0xFA, which carries
			 // the same noteheadHalf name through addSmuflData.
			 noteheadFilled.put(0x25, "no");
			 smuflNames.put(0x25, "noteheadHalf");
			 smuflParents.put(0x25, "other-notation");
			// end "normal"

			noteheadNames.put(0x26,       "ti");
			 // Hollow "ti"; the solid "ti" is 0x37.
			 noteheadFilled.put(0x26, "no");
			 noteheadOpen.put("ti", 0x26);
			 addSmuflData(0x26, "noteheadTriangleRoundDownWhite", "other-notation");
			 smuflSymbols.put("noteShapeTriangleRoundWhite", 0x26);
			// end "ti"

			noteheadNames.put(0x27,       "none");
			// end PC-ASCII char 0x27 '

			 noteheadNames.put(0x28, "left triangle");
			 noteheadFilled.put(0x28, "no");
			 noteheadOpen.put("left triangle", 0x28);
			 addSmuflData(0x28, "noteheadTriangleRightWhite", "other-notation");
			// end PC-ASCII char 0x28 "("

			noteheadNames.put(0x29,       "square");
			 // Hollow square; "square" and "la" in noteheadClosed resolve to 0x30.
			 noteheadFilled.put(0x29, "no");
			 noteheadOpen.put("square", 0x29);
			 noteheadOpen.put("la", 0x29);
			 addSmuflData(0x29, "noteheadSquareWhite", "other-notation");
			 smuflSymbols.put("noteShapeSquareWhite", 0x29);
			// end "square"

			noteheadNames.put(0x2A,       "fa");
			 // Hollow "fa"; the solid "fa" is 0x38.
			 noteheadFilled.put(0x2A, "no");
			 noteheadOpen.put("fa", 0x2A);
			 addSmuflData(0x2A, "noteheadTriangleLeftWhite", "other-notation");
			 smuflSymbols.put("noteShapeTriangleRightWhite", 0x2A);
			// end "fa"

			names.put(0x2B,       "stopped");
			 // 0x2B is both the technical mark "stopped" and the notehead "cross".
			 parents.put(0x2B,     "technical");
			 symbols.put("stopped", 0x2B);
			 noteheadNames.put(0x2B, "cross");
			 // 0x2B has no noteheadFilled entry and is put in both notehead maps, so "cross"
			 // returns 0x2B whatever fill is asked for.
			 noteheadOpen.put("cross", 0x2B);
			 noteheadClosed.put("cross", 0x2B);
			 chordNames.put(0x2B, "+");
			 chordSymbols.put("+", 0x2B); // abbreviation of "plus"
			 addSmuflData(0x2B, "noteheadPlusBlack", "other-notation");
			// end "stopped"

			 noteheadNames.put(0x2C, "none");
			// end PC-ASCII char 0x2C COMMA ,

			 noteheadNames.put(0x2D, "inverted triangle");
			 // Solid inverted triangle. The hollow one under the same two keys is 0x5F.
			 noteheadFilled.put(0x2D, "yes");
			 noteheadClosed.put("inverted triangle", 0x2D);
			 noteheadClosed.put("arrow down", 0x2D);
			 addSmuflData(0x2D, "noteheadTriangleDownBlack", "other-notation");
			// end PC-ASCII char 0x2D - (hyphen)

			 noteheadNames.put(0x2F, "slash");
			 // Although marked filled, 0x2F is put in both noteheadOpen and noteheadClosed, so
			 // "slash" returns 0x2F for either fill. The other "slash" codes 0x3F, 0x53 and 0x55
			 // carry only a notehead name and SMuFL data.
			 noteheadFilled.put(0x2F, "yes");
			 noteheadOpen.put("slash", 0x2F);
			 noteheadClosed.put("slash", 0x2F);
			 addSmuflData(0x2F, "noteheadSlashVerticalEnds", "other-notation");
			// end PC-ASCII char 0x2F "/"

			 noteheadNames.put(0x30, "square");
			 // Solid square; this is the code noteheadClosed returns for "square" and "la".
			 noteheadFilled.put(0x30, "yes");
			 noteheadClosed.put("square", 0x30);
			 noteheadClosed.put("la", 0x30);
			 addSmuflData(0x30, "noteheadSquareBlack", "other-notation");
			 smuflSymbols.put("noteShapeSquareBlack", 0x30);
			// end "square"

			 noteheadNames.put(0x31, "triangle");
			 // Solid triangle, the closed-side partner of 0x21 under "triangle", "arrow up" and
			 // "do".
			 noteheadFilled.put(0x31, "yes");
			 noteheadClosed.put("triangle", 0x31);
			 noteheadClosed.put("arrow up", 0x31);
			 noteheadClosed.put("do", 0x31);
			 addSmuflData(0x31, "noteheadTriangleUpBlack", "other-notation");
			 smuflSymbols.put("noteShapeTriangleUpBlack", 0x31);
			// end "triangle"

			 noteheadNames.put(0x32, "re");
			 // Solid "re"; the hollow "re" is 0x40.
			 noteheadFilled.put(0x32, "yes");
			 noteheadClosed.put("re", 0x32);
			 addSmuflData(0x32, "noteheadMoonBlack", "other-notation");
			 smuflSymbols.put("noteShapeMoonBlack", 0x32);
			// end "re"

			 noteheadNames.put(0x33, "diamond");
			 // Solid diamond; 0x74 is also a filled "diamond" but adds no noteheadClosed entry, so
			 // lookups by name land here.
			 noteheadFilled.put(0x33, "yes");
			 noteheadClosed.put("diamond", 0x33);
			 noteheadClosed.put("mi", 0x33);
			 addSmuflData(0x33, "noteheadDiamondBlack", "other-notation");
			 smuflSymbols.put("noteShapeDiamondBlack", 0x33);
			// end "diamond"

			 noteheadNames.put(0x34, "fa up");
			 // Solid "fa up", closed-side partner of 0x24.
			 noteheadFilled.put(0x34, "yes");
			 noteheadClosed.put("fa up", 0x34);
			 addSmuflData(0x34, "noteheadTriangleUpRightBlack", "other-notation");
			 smuflSymbols.put("noteShapeTriangleLeftBlack", 0x34);
			// end "fa up"

			 noteheadNames.put(0x35, "normal");
			 // Like 0x25, this filled "normal" sets SMuFL data directly and has no closed entry;
			 // "normal" and "so" in noteheadClosed point to 0xCF.
			 noteheadFilled.put(0x35, "yes");
			 smuflNames.put(0x35, "noteheadBlack");
			 smuflParents.put(0x35, "other-notation");
			// end "normal"

			 noteheadNames.put(0x36, "rectangle");
			 // "rectangle" has its own noteheadClosed key here, while its SMuFL name matches the
			 // one 0x30 gets through addSmuflData.
			 noteheadFilled.put(0x36, "yes");
			 noteheadClosed.put("rectangle", 0x36);
			 smuflNames.put(0x36, "noteheadSquareBlack");
			 smuflParents.put(0x36, "other-notation");
			// end "rectangle"

			 noteheadNames.put(0x37, "ti");
			 // Solid "ti", closed-side partner of 0x26.
			 noteheadFilled.put(0x37, "yes");
			 noteheadClosed.put("ti", 0x37);
			 addSmuflData(0x37, "noteheadTriangleRoundDownBlack", "other-notation");
			 smuflSymbols.put("noteShapeTriangleRoundBlack", 0x37);
			// end "ti"

			 noteheadNames.put(0x38, "fa");
			 // Solid "fa", closed-side partner of 0x2A.
			 noteheadFilled.put(0x38, "yes");
			 noteheadClosed.put("fa", 0x38);
			 addSmuflData(0x38, "noteheadTriangleLeftBlack", "other-notation");
			 smuflSymbols.put("noteShapeTriangleRightBlack", 0x38);
			// end "fa"

			 noteheadNames.put(0x39, "left triangle");
			 // Solid left triangle; the hollow one is 0x28.
			 noteheadFilled.put(0x39, "yes");
			 noteheadClosed.put("left triangle", 0x39);
			 addSmuflData(0x39, "noteheadTriangleRightBlack", "other-notation");
			// end PC-ASCII char 0x39 9

			 noteheadNames.put(0x3A, "none");
			// end PC-ASCII char 0x3A :

			 noteheadNames.put(0x3B, "none");
			// end PC-ASCII char 0x3B ;

			 noteheadNames.put(0x3C, "none");
			// end PC-ASCII char 0x3C <

			 noteheadNames.put(0x3D, "none");
			// end PC-ASCII char 0x3D =

			 noteheadNames.put(0x3E, "none");
			// end PC-ASCII char 0x3E >

			 noteheadNames.put(0x3F, "slash");
			 // A second filled "slash" glyph with no reverse entry; name lookups for "slash" go to
			 // 0x2F.
			 noteheadFilled.put(0x3F, "yes");
			 addSmuflData(0x3F, "noteheadSlashHorizontalEnds", "other-notation");
			// end PC-ASCII char 0x3F ?

			 noteheadNames.put(0x40, "re");
			 // Hollow "re", open-side partner of 0x32.
			 noteheadFilled.put(0x40, "no");
			 noteheadOpen.put("re", 0x40);
			 addSmuflData(0x40, "noteheadMoonWhite", "other-notation");
			 smuflSymbols.put("noteShapeMoonWhite", 0x40);
			// end PC-ASCII char 0x40 @

			names.put(0x41,       "flat paren");
			 // Accidentals are stored both as general symbols (names, parents, symbols) and as
			 // accidentals (acciNames, acciSymbols). So "flat paren" resolves to 0x41 through
			 // either name-keyed map.
			 parents.put(0x41,     "accidental-mark");
			 symbols.put("flat paren", 0x41);
			 acciNames.put(0x41, "flat paren");
			 acciSymbols.put("flat paren", 0x41);
			 addSmuflData(0x41, "accidentalFlatParens", "other-notation");
			// end "flat paren"

			names.put(0x42,       "quarter-flat");
			 // Of the three codes named "quarter-flat" (0x42, 0x69, 0xF5), only this one is put
			 // into symbols and acciSymbols. A lookup by "quarter-flat" therefore returns 0x42,
			 // and the other two carry acciNames "other".
			 parents.put(0x42,     "accidental-mark");
			 symbols.put("quarter-flat", 0x42);
			 acciNames.put(0x42, "quarter-flat");
			 acciSymbols.put("quarter-flat", 0x42);
			 addSmuflData(0x42, "accidentalQuarterToneFlatStein", "other-notation");
			// end "quarter-flat"

			 addSmuflData(0x43, "fretboard3String", "other-notation");
			// end PC-ASCII char 0x43 C

			 addSmuflData(0x44, "fretboard4String", "other-notation");
			// end PC-ASCII char 0x44 D
			
			 noteheadNames.put(0x45, "normal paren");
			 // Hollow parenthesized notehead; the filled one under the same key is 0x65.
			 noteheadFilled.put(0x45, "no");
			 noteheadOpen.put("normal paren", 0x45);
			 addSmuflData(0x45, "noteheadHalfParens", "other-notation");
			// end PC-ASCII char 0x45 E

			 noteheadNames.put(0x46, "circled");
			 // Hollow circled notehead. Its extra smuflSymbols key lets the shorter SMuFL name
			 // reach 0x46 as well; 0x66 does the same on the filled side.
			 noteheadFilled.put(0x46, "no");
			 noteheadOpen.put("circled", 0x46);
			 addSmuflData(0x46, "noteheadCircledHalfLarge", "other-notation");
			 smuflSymbols.put("noteheadCircledHalf", 0x46);
			// end PC-ASCII char 0x46 F

			 noteheadNames.put(0x47, "slashed");
			 // Hollow "slashed". 0x4F also carries the notehead name "slashed" but no noteheadOpen
			 // entry, so "slashed" resolves here.
			 noteheadFilled.put(0x47, "no");
			 noteheadOpen.put("slashed", 0x47);
			 addSmuflData(0x47, "noteheadSlashedHalf1", "other-notation");
			// note that it's a one-half note head
			// end PC-ASCII char 0x47 G

			 noteheadNames.put(0x48, "back slashed");
			 // Hollow "back slashed"; the filled one is 0x68.
			 noteheadFilled.put(0x48, "no");
			 noteheadOpen.put("back slashed", 0x48);
			 addSmuflData(0x48, "noteheadSlashedHalf2", "other-notation");
			// note that it's a one-half note head
			// end PC-ASCII char 0x48 H

			 names.put(0x49,       "three-quarters-flat");
			 // Two-way accidental entry like the others; its general symbol name and accidental
			 // name are the same string.
			 parents.put(0x49,     "accidental-mark");
			 symbols.put("three-quarters-flat", 0x49);
			 acciNames.put(0x49, "three-quarters-flat");
			 acciSymbols.put("three-quarters-flat", 0x49);
			 addSmuflData(0x49, "accidentalFilledReversedFlatAndFlat", "other-notation");
			// end "three-quarters-flat"

			 names.put(0x4A, "flat-down");
			 // First of three downward-arrow accidentals at 0x4A to 0x4C, each registered the same
			 // two-way way. Their upward counterparts sit at 0x6A to 0x6C.
			 parents.put(0x4A,     "accidental-mark");
			 symbols.put("flat-down", 0x4A);
			 acciNames.put(0x4A, "flat-down");
			 acciSymbols.put("flat-down", 0x4A);
			 addSmuflData(0x4A, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
			// end PC-ASCII char 0x4A J

			names.put(0x4B, "natural-down");
			 parents.put(0x4B,     "accidental-mark");
			 symbols.put("natural-down", 0x4B);
			 acciNames.put(0x4B, "natural-down");
			 acciSymbols.put("natural-down", 0x4B);
			 addSmuflData(0x4B, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
			// end PC-ASCII char 0x4B K

			names.put(0x4C, "sharp-down");
			 parents.put(0x4C,     "accidental-mark");
			 symbols.put("sharp-down", 0x4C);
			 acciNames.put(0x4C, "sharp-down");
			 acciSymbols.put("sharp-down", 0x4C);
			 addSmuflData(0x4C, "accidentalQuarterToneSharpArrowDown", "other-notation");
			// end PC-ASCII char 0x4C L

			names.put(0x4D,       "double-sharp");
			 // Registered as an accidental and also given the notehead name "x".
			 parents.put(0x4D,     "accidental-mark");
			 symbols.put("double-sharp", 0x4D);
			 acciNames.put(0x4D, "double-sharp");
			 acciSymbols.put("double-sharp", 0x4D);
			 // No noteheadOpen or noteheadClosed entry is made for this code, so an "x" notehead
			 // lookup returns 0x78, not 0x4D.
			 noteheadNames.put(0x4D, "x");
			 addSmuflData(0x4D, "accidentalDoubleSharp", "other-notation");
			// end "double-sharp"

			names.put(0x4E,       "natural paren");
			 // Parenthesized natural; the plain natural is 0x6E.
			 parents.put(0x4E,     "accidental-mark");
			 symbols.put("natural paren", 0x4E);
			 acciNames.put(0x4E, "natural paren");
			 acciSymbols.put("natural paren", 0x4E);
			 addSmuflData(0x4E, "accidentalNaturalParens", "other-notation");
			// end "natural paren"

			 noteheadNames.put(0x4F, "slashed");
			 // 0x4F is used for a chord symbol. Its notehead name "slashed" has no reverse entry,
			 // so it never answers a notehead lookup.
			 noteheadFilled.put(0x4F, "no");
			 chordNames.put(0x4F, "ø");
			 chordSymbols.put("ø", 0x4F);
			 addSmuflData(0x4F, "csymHalfDiminished", "other-notation");
			// end PC-ASCII char 0x4F O

			names.put(0x50, "harmon-mute no");
			 // Two symbol keys, "harmon-mute" and "harmon-mute no", both resolve to 0x50.
			 // Harmon-mute and harmonic codes use the "other-technical" SMuFL category instead of
			 // "other-notation".
			 parents.put(0x50,     "technical");
			 symbols.put("harmon-mute", 0x50);
			 symbols.put("harmon-mute no", 0x50);
			 addSmuflData(0x50, "brassHarmonMuteStemOpen", "other-technical");
			// end "harmon-mute"

			names.put(0x51, "harmon-mute half right");
			 // Only the full name "harmon-mute half right" maps here; the bare "harmon-mute half"
			 // key is given to 0x71.
			 parents.put(0x51,     "technical");
			 symbols.put("harmon-mute half right", 0x51);
			 addSmuflData(0x51, "brassHarmonMuteStemHalfRight", "other-technical");
			// end PC-ASCII char 0x51 Q

			 noteheadNames.put(0x52, "none");
			// end PC-ASCII char 0x52 R

			 noteheadNames.put(0x53, "slash");
			 // Filled slash whose SMuFL name repeats the one 0x2F gets through addSmuflData; no
			 // name-keyed notehead entry points here.
			 noteheadFilled.put(0x53, "yes");
			 smuflNames.put(0x53, "noteheadSlashVerticalEnds");
			 smuflParents.put(0x53, "other-notation");
			// end PC-ASCII char 0x53 S

			 noteheadNames.put(0x54, "diamond");
			 // Hollow diamond sharing the SMuFL name of 0x23; "diamond" in noteheadOpen stays at
			 // 0x23.
			 noteheadFilled.put(0x54, "no");
			 smuflNames.put(0x54, "noteheadDiamondWhite");
			 smuflParents.put(0x54, "other-notation");
			// end PC-ASCII char 0x54 T

			 noteheadNames.put(0x55, "slash");
			 // Hollow slash; only the noteheadNames, noteheadFilled and SMuFL entries point at
			 // this code, and no notehead lookup by name returns it.
			 noteheadFilled.put(0x55, "no");
			 addSmuflData(0x55, "noteheadSlashWhiteWhole", "other-notation");
			// end PC-ASCII char 0x55 U

			 addSmuflData(0x56, "noteheadDoubleWholeSquare", "other-notation");
			// end PC-ASCII char 0x56 V

			names.put(0x57, "breve");
			 // Filed under "metronome", the same parent as 0x20.
			 parents.put(0x57,     "metronome");
			 symbols.put("breve", 0x57);
			 addSmuflData(0x57, "noteheadDoubleWhole", "other-notation");
			// end "breve"

			 noteheadNames.put(0x58, "circle-x");
			 // Like 0x2B, no fill is recorded and the code is put in both notehead maps.
			 // "circle-x" therefore returns 0x58 for either fill; 0x59 and 0x5A share the name but
			 // add no reverse entry.
			 noteheadOpen.put("circle-x", 0x58);
			 noteheadClosed.put("circle-x", 0x58);
			 addSmuflData(0x58, "noteheadCircleX", "other-notation");
			// end PC-ASCII char 0x58 X

			 noteheadNames.put(0x59, "circle-x");
			 // Reuses the SMuFL name of 0x58, set directly rather than through addSmuflData.
			 smuflNames.put(0x59, "noteheadCircleX");
			 smuflParents.put(0x59, "other-notation");
			// end PC-ASCII char 0x59 Y

			 noteheadNames.put(0x5A, "circle-x");
			 addSmuflData(0x5A, "noteheadXOrnateEllipse", "other-notation");
			// end PC-ASCII char 0x5A Z

			 noteheadNames.put(0x5B, "none");
			// end PC-ASCII char 0x5B [ "bracket-left"

			 noteheadNames.put(0x5C, "none");
			// end PC-ASCII char 0x5C backslash

			 noteheadNames.put(0x5D, "none");
			// end PC-ASCII char 0x5D ] "bracket-right"

			 noteheadNames.put(0x5E, "rectangle");
			 // Hollow rectangle; "rectangle" in noteheadOpen returns 0x5E and in noteheadClosed
			 // returns 0x36.
			 noteheadFilled.put(0x5E, "no");
			 noteheadOpen.put("rectangle", 0x5E);
			 smuflNames.put(0x5E, "noteheadSquareWhite");
			 smuflParents.put(0x5E, "other-notation");
			// end "rectangle"

			 noteheadNames.put(0x5F, "inverted triangle");
			 // Hollow inverted triangle, the open-side partner of 0x2D under "inverted triangle"
			 // and "arrow down".
			 noteheadFilled.put(0x5F, "no");
			 noteheadOpen.put("inverted triangle", 0x5F);
			 noteheadOpen.put("arrow down", 0x5F);
			 addSmuflData(0x5F, "noteheadTriangleDownWhite", "other-notation");
			// end PC-ASCII char 0x5F _ "underscore"

			 noteheadNames.put(0x60, "none");
			// end PC-ASCII char 0x60 `

			names.put(0x61, "sharp paren");
			 // Parenthesized sharp; the plain sharp is 0x6D.
			 parents.put(0x61,     "accidental-mark");
			 symbols.put("sharp paren", 0x61);
			 acciNames.put(0x61, "sharp paren");
			 acciSymbols.put("sharp paren", 0x61);
			 addSmuflData(0x61, "accidentalSharpParens", "other-notation");
			// end PC-ASCII char 0x61 a

			names.put(0x62, "flat");
			 // Plain flat, reachable by "flat" through symbols and acciSymbols.
			 parents.put(0x62,     "accidental-mark");
			 symbols.put("flat", 0x62);
			 acciNames.put(0x62, "flat");
			 acciSymbols.put("flat", 0x62);
			 addSmuflData(0x62, "accidentalFlat", "other-notation");
			// end "flat"

			 addSmuflData(0x63, "fretboard3StringNut", "other-notation");
			// end PC-ASCII char 0x63 c

			 addSmuflData(0x64, "fretboard4StringNut", "other-notation");
			// end PC-ASCII char 0x64 d

			 noteheadNames.put(0x65, "normal paren");
			 // Filled parenthesized notehead, closed-side partner of 0x45.
			 noteheadFilled.put(0x65, "yes");
			 noteheadClosed.put("normal paren", 0x65);
			 addSmuflData(0x65, "noteheadBlackParens", "other-notation");
			// end PC-ASCII char 0x65 e

			 noteheadNames.put(0x66, "circled");
			 // Filled circled notehead, closed-side partner of 0x46, with a second SMuFL key.
			 noteheadFilled.put(0x66, "yes");
			 noteheadClosed.put("circled", 0x66);
			 addSmuflData(0x66, "noteheadCircledBlackLarge", "other-notation");
			 smuflSymbols.put("noteheadCircledBlack", 0x66);
			// end PC-ASCII char 0x66 f

			 noteheadNames.put(0x67, "slashed");
			 noteheadFilled.put(0x67, "yes");
			 // Filled "slashed", closed-side partner of 0x47.
			 noteheadClosed.put("slashed", 0x67);
			 addSmuflData(0x67, "noteheadSlashedBlack1", "other-notation");
			// a quarter notehead
			// end PC-ASCII char 0x67 g

			 noteheadNames.put(0x68, "back slashed");
			 noteheadFilled.put(0x68, "yes");
			 // Filled "back slashed", closed-side partner of 0x48.
			 noteheadClosed.put("back slashed", 0x68);
			 addSmuflData(0x68, "noteheadSlashedBlack2", "other-notation");
			// a quarter notehead
			// end PC-ASCII char 0x68 h

			names.put(0x69,       "quarter-flat");
			 parents.put(0x69,     "accidental-mark");
			 // acciNames "other" and no name-keyed entry, so this code is reached only by its
			 // number.
			 acciNames.put(0x69, "other");
			 addSmuflData(0x69, "accidentalQuarterToneFlatFilledReversed", "other-notation");
			// end PC-ASCII char 0x69 i

			names.put(0x6A, "flat-up");
			 parents.put(0x6A,     "accidental-mark");
			 // First of the upward-arrow accidentals at 0x6A to 0x6C.
			 symbols.put("flat-up", 0x6A);
			 acciNames.put(0x6A, "flat-up");
			 acciSymbols.put("flat-up", 0x6A);
			 addSmuflData(0x6A, "accidentalQuarterToneFlatArrowUp", "other-notation");
			// end PC-ASCII char 0x6A j

			names.put(0x6B, "natural-up");
			 parents.put(0x6B,     "accidental-mark");
			 symbols.put("natural-up", 0x6B);
			 acciNames.put(0x6B, "natural-up");
			 acciSymbols.put("natural-up", 0x6B);
			 addSmuflData(0x6B, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
			// end PC-ASCII char 0x6B k

			names.put(0x6C, "sharp-up");
			 parents.put(0x6C,     "accidental-mark");
			 symbols.put("sharp-up", 0x6C);
			 acciNames.put(0x6C, "sharp-up");
			 acciSymbols.put("sharp-up", 0x6C);
			 addSmuflData(0x6C, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
			// end PC-ASCII char 0x6C l

			names.put(0x6D, "sharp");
			 parents.put(0x6D,     "accidental-mark");
			 // Plain sharp; "sharp" resolves here through both symbols and acciSymbols.
			 symbols.put("sharp", 0x6D);
			 acciNames.put(0x6D, "sharp");
			 acciSymbols.put("sharp", 0x6D);
			 addSmuflData(0x6D, "accidentalSharp", "other-notation");
			// end PC-ASCII char 0x6D m

			names.put(0x6E, "natural");
			 parents.put(0x6E,     "accidental-mark");
			 // Plain natural; the parenthesized form is 0x4E.
			 symbols.put("natural", 0x6E);
			 acciNames.put(0x6E, "natural");
			 acciSymbols.put("natural", 0x6E);
			 addSmuflData(0x6E, "accidentalNatural", "other-notation");
			// end "natural"

			names.put(0x6F, "harmonic");
			 parents.put(0x6F,     "technical");
			 symbols.put("harmonic", 0x6F);
			 // A technical symbol that also serves as a chord mark, stored both ways in the chord
			 // maps.
			 chordNames.put(0x6F, "°");  // ring or circle above
			 chordSymbols.put("°", 0x6F);
			 addSmuflData(0x6F, "stringsHarmonic", "other-technical");
			// end "harmonic"

			 addSmuflData(0x70, "pictHalfOpen2", "other-technical");
			// end PC-ASCII char 0x70 p

			names.put(0x71, "harmon-mute half left");
			 // Two symbol keys resolve here, the short "harmon-mute half" and the full
			 // "harmon-mute half left".
			 parents.put(0x71,     "technical");
			 symbols.put("harmon-mute half", 0x71);
			 symbols.put("harmon-mute half left", 0x71);
			 addSmuflData(0x71, "brassHarmonMuteStemHalfLeft", "other-technical");
			// end PC-ASCII char 0x71 q "harmon-mute half"

			names.put(0x72, "half rest");
			 // The rest is filed under "other-direction", unlike the accidental and technical
			 // entries.
			 parents.put(0x72,     "other-direction");
			 symbols.put("half rest", 0x72);
			 addSmuflData(0x72, "restHalf", "other-notation");
			// end PC-ASCII char 0x72 r

			 noteheadNames.put(0x74, "diamond");
			 // Filled diamond using SMuFL data set directly, like 0x33's name but without a closed
			 // entry.
			 noteheadFilled.put(0x74, "yes");
			 smuflNames.put(0x74, "noteheadDiamondBlack");
			 smuflParents.put(0x74, "other-notation");
			// end "diamond"
			// PC-ASCII char 0x74 t

			 noteheadNames.put(0x75, "diamond");
			 // Besides setting its SMuFL data directly, 0x75 adds a smuflSymbols entry for that
			 // glyph name, so the name resolves back to this code.
			 noteheadFilled.put(0x75, "no");
			 smuflNames.put(0x75, "noteheadDiamondWhole");
			 smuflParents.put(0x75, "other-notation");
			 smuflSymbols.put("noteheadDiamondWhole", 0x75);
			// end "diamond"
			// PC-ASCII char 0x75 u

			 noteheadNames.put(0x76, "normal");
			 // 0x76 and 0x77 are also hollow "normal" glyphs but add no noteheadOpen entry;
			 // "normal" with open fill returns 0xFA.
			 noteheadFilled.put(0x76, "no");
			 addSmuflData(0x76, "noteheadDoubleWholeAlt", "other-notation");
			// end "normal"
			// PC-ASCII char 0x76 v

			 noteheadNames.put(0x77, "normal");
			 noteheadFilled.put(0x77, "no");
			 addSmuflData(0x77, "noteheadWhole", "other-notation");
			// end "normal"
			// PC-ASCII char 0x77 w

			 noteheadNames.put(0x78, "x");
			 // Plain "x" notehead with no fill recorded, put in both notehead maps; 0x79 and 0x7A
			 // share the name without reverse entries.
			 noteheadOpen.put("x", 0x78);
			 noteheadClosed.put("x", 0x78);
			 addSmuflData(0x78, "noteheadXBlack", "other-notation");
			// end "x"

			 noteheadNames.put(0x79, "x");
			 // Same SMuFL name as 0x78, set directly.
			 smuflNames.put(0x79, "noteheadXBlack");
			 smuflParents.put(0x79, "other-notation");
			// end "x"

			 noteheadNames.put(0x7A, "x");
			 addSmuflData(0x7A, "noteheadXOrnate", "other-notation");
			// end PC-ASCII char 0x7A z

			 noteheadNames.put(0x7B, "none");
			// end PC-ASCII char 0x7B {

			 noteheadNames.put(0x7C, "none");
			// end PC-ASCII char 0x7C |

			 noteheadNames.put(0x7D, "none");
			// end PC-ASCII char 0x7D }

			 noteheadNames.put(0x7E, "none");
			// end PC-ASCII char 0x7E ~

			 noteheadNames.put(0x7F, "none");
			// end PC-ASCII char 0x7F

			 noteheadNames.put(0x80, "none");

			names.put(0x81,       "double-sharp paren");
			 // 0x81 is both the parenthesized double-sharp accidental and the notehead "x paren".
			 // It is put in both notehead maps, so "x paren" returns 0x81 for either fill.
			 parents.put(0x81,     "accidental-mark");
			 symbols.put("double-sharp paren", 0x81);
			 acciNames.put(0x81, "double-sharp paren");
			 acciSymbols.put("double-sharp paren", 0x81);
			 noteheadNames.put(0x81, "x paren");
			 noteheadOpen.put("x paren", 0x81);
			 noteheadClosed.put("x paren", 0x81);
			 addSmuflData(0x81, "accidentalDoubleSharpParens", "other-notation");
			// end "double-sharp paren"

			 noteheadNames.put(0x82, "none");
			 // Codes named only "none" get a noteheadNames entry and nothing else, so they never
			 // answer a name lookup.
			 noteheadNames.put(0x83, "none");
			 noteheadNames.put(0x84, "none");
			 noteheadNames.put(0x85, "none");
			 noteheadNames.put(0x86, "none");
			 noteheadNames.put(0x87, "none");
			 noteheadNames.put(0x88, "none");
			 noteheadNames.put(0x89, "none");
			 noteheadNames.put(0x8A, "none");
			 noteheadNames.put(0x8B, "none");

			names.put(0x8C,       "flat-flat paren");
			 // Parenthesized double flat; the plain double flat is 0xBA.
			 parents.put(0x8C,     "accidental-mark");
			 symbols.put("flat-flat paren", 0x8C);
			 acciNames.put(0x8C, "flat-flat paren");
			 acciSymbols.put("flat-flat paren", 0x8C);
			 addSmuflData(0x8C, "accidentalDoubleFlatParens", "other-notation");
			// end "flat-flat paren"

			 noteheadNames.put(0x8D, "none");
			 noteheadNames.put(0x8E, "none");
			 noteheadNames.put(0x8F, "none");
			 noteheadNames.put(0x90, "none");
			 noteheadNames.put(0x91, "none");
			 noteheadNames.put(0x92, "none");
			 noteheadNames.put(0x93, "none");
			 noteheadNames.put(0x94, "none");
			 noteheadNames.put(0x95, "none");
			 noteheadNames.put(0x96, "none");
			 noteheadNames.put(0x97, "none");
			 noteheadNames.put(0x98, "none");
			 noteheadNames.put(0x99, "none");
			 noteheadNames.put(0x9A, "none");
			 noteheadNames.put(0x9B, "none");
			 noteheadNames.put(0x9C, "none");
			 noteheadNames.put(0x9D, "none");
			 noteheadNames.put(0x9E, "none");
			 noteheadNames.put(0x9F, "none");
			 noteheadNames.put(0xA0, "none");
			// end PC-ASCII char 0xA0 ("hard space" character)
			 noteheadNames.put(0xA1, "none");
			 noteheadNames.put(0xA2, "none");
			 noteheadNames.put(0xA3, "none");
			 noteheadNames.put(0xA4, "none");
			 noteheadNames.put(0xA5, "none");
			 noteheadNames.put(0xA6, "none");
			 noteheadNames.put(0xA7, "none");
			 noteheadNames.put(0xA8, "none");
			 noteheadNames.put(0xA9, "none");
			 noteheadNames.put(0xAA, "none");
			 noteheadNames.put(0xAB, "none");
			 noteheadNames.put(0xAC, "none");
			 noteheadNames.put(0xAD, "none");
			 noteheadNames.put(0xAE, "none");
			 noteheadNames.put(0xAF, "none");
			 noteheadNames.put(0xB0, "none");
			 noteheadNames.put(0xB1, "none");
			 noteheadNames.put(0xB2, "none");
			 noteheadNames.put(0xB3, "none");
			 noteheadNames.put(0xB4, "none");

			names.put(0xB5,       "quarter-sharp");
			 // Only this "quarter-sharp" code is registered in symbols and acciSymbols; 0xC2
			 // shares the general name but carries acciNames "other".
			 parents.put(0xB5,     "accidental-mark");
			 symbols.put("quarter-sharp", 0xB5);
			 acciNames.put(0xB5, "quarter-sharp");
			 acciSymbols.put("quarter-sharp", 0xB5);
			 addSmuflData(0xB5, "accidentalQuarterToneSharpStein", "other-notation");
			// end "quarter-sharp"
			
			 noteheadNames.put(0xB6, "none");
			 noteheadNames.put(0xB7, "none");
			 noteheadNames.put(0xB8, "none");
			 noteheadNames.put(0xB9, "none");

			names.put(0xBA,       "flat-flat");
			 // Plain double flat, two-way like the other accidentals.
			 parents.put(0xBA,     "accidental-mark");
			 symbols.put("flat-flat", 0xBA);
			 acciNames.put(0xBA, "flat-flat");
			 acciSymbols.put("flat-flat", 0xBA);
			 addSmuflData(0xBA, "accidentalDoubleFlat", "other-notation");
			// end "flat-flat"

			 noteheadNames.put(0xBB, "none");
			 noteheadNames.put(0xBC, "none");
			 noteheadNames.put(0xBD, "none");
			 noteheadNames.put(0xBE, "none");
			 noteheadNames.put(0xBF, "none");
			 noteheadNames.put(0xC0, "none");
			 noteheadNames.put(0xC1, "none");

			names.put(0xC2,       "quarter-sharp");
			 parents.put(0xC2,     "accidental-mark");
			 // Reachable only by code, like 0x69 and 0xF5.
			 acciNames.put(0xC2, "other");
			 addSmuflData(0xC2, "accidentalQuarterToneSharp4", "other-notation");
			// end "quarter-sharp"

			 noteheadNames.put(0xC3, "none");
			 noteheadNames.put(0xC4, "none");
			 noteheadNames.put(0xC5, "none");
			 noteheadNames.put(0xC6, "none");
			 noteheadNames.put(0xC7, "none");
			 noteheadNames.put(0xC8, "none");
			 noteheadNames.put(0xC9, "none");
			 noteheadNames.put(0xCA, "none");
			 noteheadNames.put(0xCB, "none");
			 noteheadNames.put(0xCC, "none");
			 noteheadNames.put(0xCD, "none");
			 noteheadNames.put(0xCE, "none");

			noteheadNames.put(0xCF, "normal");
			 // Filled "normal" that noteheadClosed returns for "normal" and "so", with the round
			 // shape-note SMuFL name as a second key.
			 noteheadFilled.put(0xCF, "yes");
			 noteheadClosed.put("normal", 0xCF);
			 noteheadClosed.put("so", 0xCF);
			 addSmuflData(0xCF, "noteheadBlack", "other-notation");
			 smuflSymbols.put("noteShapeRoundBlack", 0xCF);
			// end "normal"

			 noteheadNames.put(0xD0, "none");
			 noteheadNames.put(0xD1, "none");
			 noteheadNames.put(0xD2, "none");
			 noteheadNames.put(0xD3, "none");
			 noteheadNames.put(0xD4, "none");
			 noteheadNames.put(0xD5, "none");
			 noteheadNames.put(0xD6, "none");
			 noteheadNames.put(0xD7, "none");
			 noteheadNames.put(0xD8, "none");
			 noteheadNames.put(0xD9, "none");
			 noteheadNames.put(0xDA, "none");
			 noteheadNames.put(0xDB, "none");
			 noteheadNames.put(0xDC, "none");
			 noteheadNames.put(0xDD, "none");
			 noteheadNames.put(0xDE, "none");
			 noteheadNames.put(0xDF, "none");
			 noteheadNames.put(0xE0, "none");
			 noteheadNames.put(0xE1, "none");
			 noteheadNames.put(0xE2, "none");
			 noteheadNames.put(0xE3, "none");
			 noteheadNames.put(0xE4, "none");
			 noteheadNames.put(0xE5, "none");
			 noteheadNames.put(0xE6, "none");
			 noteheadNames.put(0xE7, "none");
			 noteheadNames.put(0xE8, "none");
			 noteheadNames.put(0xE9, "none");
			 noteheadNames.put(0xEA, "none");
			 noteheadNames.put(0xEB, "none");
			 noteheadNames.put(0xEC, "none");
			 noteheadNames.put(0xED, "none");
			 noteheadNames.put(0xEE, "none");
			 noteheadNames.put(0xEF, "none");
			 noteheadNames.put(0xF0, "none");
			 noteheadNames.put(0xF1, "none");
			 noteheadNames.put(0xF2, "none");
			 noteheadNames.put(0xF3, "none");
			 noteheadNames.put(0xF4, "none");

			 names.put(0xF5,       "quarter-flat");
			 parents.put(0xF5,     "accidental-mark");
			 // Third "quarter-flat" code, with acciNames "other" and no name-keyed entry.
			 acciNames.put(0xF5, "other");
			 addSmuflData(0xF5, "accidentalQuarterToneFlat4", "other-notation");
			// end "quarter-flat"

			 noteheadNames.put(0xF6, "none");

			names.put(0xF7,       "three-quarters-sharp");
			 // Three-quarter-tone sharp, two-way like the other accidentals.
			 parents.put(0xF7,     "accidental-mark");
			 symbols.put("three-quarters-sharp", 0xF7);
			 acciNames.put(0xF7, "three-quarters-sharp");
			 acciSymbols.put("three-quarters-sharp", 0xF7);
			 addSmuflData(0xF7, "accidentalThreeQuarterTonesSharpStein", "other-notation");
			// end "three-quarters-sharp"

			 noteheadNames.put(0xF8, "none");
			 noteheadNames.put(0xF9, "none");

			 noteheadNames.put(0xFA, "normal");
			 // Hollow "normal" that noteheadOpen returns for "normal" and "so". 0x25, 0x76 and
			 // 0x77 share the notehead name but not these keys.
			 noteheadFilled.put(0xFA, "no");
			 noteheadOpen.put("normal", 0xFA);
			 noteheadOpen.put("so", 0xFA);
			 addSmuflData(0xFA, "noteheadHalf", "other-notation");
			 smuflSymbols.put("noteShapeRoundWhite", 0xFA);
			// end "normal"

			 noteheadNames.put(0xFB, "none");
			 noteheadNames.put(0xFC, "none");
			 noteheadNames.put(0xFD, "none");
			 noteheadNames.put(0xFE, "none");
			 // Last notehead entry. Any new entry must be added above the lock call that follows,
			 // which closes the font-specific maps.
			 noteheadNames.put(0xFF, "none");

			// end of glyphs specific to this font
			lockFontSpecificMaps(); // This tells the superclass that the map is done
		} catch (Exception e) {
			// Wraps any exception from the puts or the lock, with the constructor's name as
			// context. Since the constructor runs from the INSTANCE initializer, the failure comes
			// out of class initialization on first use of the class, not from a later lookup.
			throw new FinaleFontRuntimeException(e, "KousakuPercussion constructor");
		}
	}
	

}
