/*
 * Builds the glyph tables for one music font, keyed by character codes from 32 to 255, and shares
 * them through a single instance created when the class is initialized. The private constructor
 * fills inherited maps of two kinds. Code-keyed maps (names, parents, acciNames, chordNames,
 * noteheadNames, noteheadFilled, smuflNames, smuflParents) go from a code to a name or category.
 * Name-keyed maps (symbols, acciSymbols, chordSymbols, noteheadOpen, noteheadClosed, smuflSymbols)
 * go from a string back to a code. Most codes also get a SMuFL glyph name and category through
 * addSmuflData. Once every entry is in place the constructor calls lockFontSpecificMaps, and any
 * exception raised on the way is rethrown as FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * The class is final and its only constructor is private, so no subclass or outside code can make
 * a second set of tables; getInstance is the way in.
 */
final class LeonardoII extends MusicFont
{
	/**
	 * Built during class initialization, which the JVM runs once per class loader and under its
	 * own lock, so every caller of getInstance sees the same finished tables; if the constructor
	 * throws, the class fails to initialize and later uses of it fail too.
	 */
	private static final LeonardoII INSTANCE = new LeonardoII();

	/**
	 * Does no work of its own; the tables were already filled when INSTANCE was created.
	 */
	public static LeonardoII getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Fills the tables code by code: code-keyed maps get the code as key, name-keyed maps get a
	 * string pointing back at it. Where several codes share a display name, usually only one of
	 * them gets a name-keyed entry, and that choice decides what a reverse lookup returns. Codes
	 * with no put at all, such as 68, 69, 76, 100, 132, 180 and 241, appear in none of the tables.
	 */
	private LeonardoII()
	{
		// Wraps the whole build, so an exception from any put, addSmuflData or
		// lockFontSpecificMaps leaves the constructor only as a FinaleFontRuntimeException.
		try {
			// The space is keyed as notehead "none" in both noteheadOpen and noteheadClosed, so
			// asking for no notehead gives 32 whether the note is open or filled.
			names.put(32, "space");
			parents.put(32, "metronome");
			noteheadNames.put(32, "none");
			noteheadOpen.put("none", 32);
			noteheadClosed.put("none", 32);
			// Tremolo 1 is also a filled slash notehead, but it gets no noteheadOpen or
			// noteheadClosed key; a "slash" lookup by fill goes to 134 (open) or 243 (closed)
			// instead.
			names.put(33, "tremolo 1");
			parents.put(33, "ornaments");
			symbols.put("tremolo 1", 33);
			noteheadNames.put(33, "slash");
			noteheadFilled.put(33, "yes");
			addSmuflData(33, "tremolo1", "other-ornament");
			// Both "caesura" and "caesura normal" resolve to 34 in symbols.
			names.put(34, "caesura");
			parents.put(34, "articulations");
			symbols.put("caesura", 34);
			symbols.put("caesura normal", 34);
			addSmuflData(34, "caesura", "other-articulation");
			// The first of two sharp codes. This one is keyed in acciSymbols and chordSymbols,
			// while 73 holds the "sharp" key in symbols, so the code returned for "sharp" depends
			// on which map is asked.
			names.put(35, "sharp");
			parents.put(35, "accidental-mark");
			acciNames.put(35, "sharp");
			acciSymbols.put("sharp", 35);
			chordNames.put(35, "#");
			chordSymbols.put("#", 35);
			addSmuflData(35, "accidentalSharp", "other-notation");
			// Filed in acciNames as "other", with no name-keyed entry, so it is reached only by
			// its code.
			names.put(36, "quarter-sharp");
			parents.put(36, "accidental-mark");
			acciNames.put(36, "other");
			addSmuflData(36, "accidentalQuarterToneSharp4", "other-notation");
			names.put(37, "segno");
			parents.put(37, "direction-type");
			symbols.put("segno", 37);
			addSmuflData(37, "segno", "other-direction");
			// Code 38 has only SMuFL data and no name or parent entry. The clef, flag, staff-line,
			// barline and repeat codes added the same way below are handled likewise.
			addSmuflData(38, "gClef", "other-notation");
			// The first of two staccatissimo codes; "staccatissimo" in symbols goes to 174, so a
			// name lookup does not return 39.
			names.put(39, "staccatissimo");
			parents.put(39, "articulations");
			addSmuflData(39, "articStaccatissimoWedgeBelow", "other-articulation");
			// The parentheses double as chord-symbol characters: "(" maps to 40 and ")" to 41 in
			// chordSymbols.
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
			// Adds a second key for the same glyph, so the below-note SMuFL tenuto name also
			// resolves to 45. The staccato (46) and accent (62) codes repeat this pattern.
			smuflSymbols.put("articTenutoBelow", 45);
			names.put(46, "staccato");
			parents.put(46, "articulations");
			symbols.put("staccato", 46);
			addSmuflData(46, "articStaccatoAbove", "other-articulation");
			smuflSymbols.put("articStaccatoBelow", 46);
			// Code 47 gets its SMuFL name and category written directly, with no names or parents
			// entry and no smuflSymbols key.
			smuflNames.put(47, "unpitchedPercussionClef1");
			smuflParents.put(47, "other-notation");
			// Codes 48 to 57 hold the digits 0 to 9 as technical fingerings, and their SMuFL names
			// are the time-signature digits. Fingering N sits at code 48 + N: for example,
			// "fingering 3" is 51, with timeSig3.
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
			// Grace-note glyphs 58 and 201 carry SMuFL data only.
			addSmuflData(58, "graceNoteAppoggiaturaStemDown", "other-notation");
			// Shares the name "eighth" with 101, but only 101 is keyed in symbols, so "eighth"
			// resolves to 101.
			names.put(59, "eighth");
			parents.put(59, "metronome");
			addSmuflData(59, "graceNoteAppoggiaturaStemUp", "other-notation");
			names.put(60, "detached-legato");
			parents.put(60, "articulations");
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
			addSmuflData(64, "tremolo2", "other-ornament");
			names.put(65, "flat paren");
			parents.put(65, "accidental-mark");
			acciNames.put(65, "flat paren");
			acciSymbols.put("flat paren", 65);
			addSmuflData(65, "accidentalFlatParens", "other-notation");
			addSmuflData(66, "cClef", "other-notation");
			addSmuflData(67, "timeSigCutCommon", "other-notation");
			// Dynamics are keyed in symbols by their marking text, for example "mf" to 70 and "p"
			// to 112, with SMuFL category "other-dynamics".
			names.put(70, "mf");
			parents.put(70, "dynamics");
			symbols.put("mf", 70);
			addSmuflData(70, "dynamicMF", "other-dynamics");
			// Code 71 gets articStressAbove written directly; code 152 passes the same SMuFL name
			// through addSmuflData and is the only one of the two with a names entry.
			smuflNames.put(71, "articStressAbove");
			smuflParents.put(71, "other-articulation");
			addSmuflData(72, "noteHalfDown", "other-notation");
			// The metronome SMuFL name for a stem-down half note also resolves to 72.
			smuflSymbols.put("metNoteHalfDown", 72);
			// The second sharp code: it is keyed in symbols rather than acciSymbols, and it gets
			// the same SMuFL name as 35 written directly, without a smuflSymbols key.
			names.put(73, "sharp");
			parents.put(73, "accidental-mark");
			symbols.put("sharp", 73);
			acciNames.put(73, "sharp");
			smuflNames.put(73, "accidentalSharp");
			smuflParents.put(73, "other-notation");
			addSmuflData(74, "flag8thDown", "other-notation");
			// Shares "beat-unit-dot" with 107; only 107 is keyed in symbols, and 75 gets its SMuFL
			// name written directly.
			names.put(75, "beat-unit-dot");
			parents.put(75, "metronome");
			smuflNames.put(75, "augmentationDot");
			smuflParents.put(75, "other-notation");
			names.put(77, "mordent");
			parents.put(77, "ornaments");
			symbols.put("mordent", 77);
			addSmuflData(77, "ornamentMordentInverted", "other-ornament");
			names.put(78, "natural paren");
			parents.put(78, "accidental-mark");
			acciNames.put(78, "natural paren");
			acciSymbols.put("natural paren", 78);
			addSmuflData(78, "accidentalNaturalParens", "other-notation");
			// A diamond notehead marked unfilled, with no fill key. "diamond" lookups go to 225
			// (open) and 226 (closed).
			noteheadNames.put(79, "diamond");
			noteheadFilled.put(79, "no");
			addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");
			names.put(80, "mp");
			parents.put(80, "dynamics");
			symbols.put("mp", 80);
			addSmuflData(80, "dynamicMP", "other-dynamics");
			addSmuflData(82, "flag16thDown", "other-notation");
			names.put(83, "sf");
			parents.put(83, "dynamics");
			symbols.put("sf", 83);
			addSmuflData(83, "dynamicSforzando1", "other-dynamics");
			names.put(84, "turn");
			parents.put(84, "ornaments");
			symbols.put("turn", 84);
			symbols.put("delayed-turn", 84);
			addSmuflData(84, "ornamentTurn", "other-ornament");
			// Both "fermata" and "fermata upright" map to 85, so a plain fermata request gets the
			// upright glyph; the inverted one is 117.
			names.put(85, "fermata upright");
			parents.put(85, "notations");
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
			names.put(90, "fz");
			parents.put(90, "dynamics");
			symbols.put("fz", 90);
			addSmuflData(90, "dynamicForzando", "other-dynamics");
			// The first of two "sharp paren" codes: 91 holds the symbols key and 97 the
			// acciSymbols key.
			names.put(91, "sharp paren");
			parents.put(91, "accidental-mark");
			symbols.put("sharp paren", 91);
			acciNames.put(91, "sharp paren");
			smuflNames.put(91, "accidentalSharpParens");
			smuflParents.put(91, "other-notation");
			addSmuflData(92, "barlineSingle", "other-notation");
			// Serves both as a parenthesised double sharp and as the "x paren" notehead in both
			// fill maps. The acciSymbols key "double-sharp paren" goes to 129, which repeats the
			// "x paren" notehead name but has no fill key.
			names.put(93, "double-sharp paren");
			parents.put(93, "accidental-mark");
			symbols.put("double-sharp paren", 93);
			acciNames.put(93, "double-sharp paren");
			noteheadNames.put(93, "x paren");
			noteheadOpen.put("x paren", 93);
			noteheadClosed.put("x paren", 93);
			smuflNames.put(93, "accidentalDoubleSharpParens");
			smuflParents.put(93, "other-notation");
			// "strong-accent" and "strong-accent up" both map to 94, so the plain key gets the
			// above-note marcato; the below-note one is 118.
			names.put(94, "strong-accent up");
			parents.put(94, "articulations");
			symbols.put("strong-accent", 94);
			symbols.put("strong-accent up", 94);
			addSmuflData(94, "articMarcatoAbove", "other-articulation");
			addSmuflData(95, "legerLine", "other-notation");
			// The octave words (15mb, 8va, 8vb, 15ma) have names, parents and SMuFL data but no
			// symbols key, so they are found only by code.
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
			// The code that answers "eighth" in symbols; its stem-up metronome SMuFL name also
			// maps here.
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
			noteheadNames.put(108, "normal paren");
			noteheadFilled.put(108, "yes");
			addSmuflData(108, "noteheadBlackParens", "other-notation");
			names.put(109, "inverted-mordent");
			parents.put(109, "ornaments");
			symbols.put("inverted-mordent", 109);
			symbols.put("shake", 109);
			addSmuflData(109, "ornamentMordent", "other-ornament");
			names.put(110, "natural");
			parents.put(110, "accidental-mark");
			acciNames.put(110, "natural");
			acciSymbols.put("natural", 110);
			// The natural is keyed in chordSymbols as "n" and in acciSymbols as "natural"; the
			// symbols key "natural" goes to the second natural code, 233.
			chordNames.put(110, "n");
			chordSymbols.put("n", 110);
			addSmuflData(110, "accidentalNatural", "other-notation");
			// Both 111 and 247 carry "°" in chordNames, but only 247 is put into chordSymbols, so
			// "°" resolves to the diminished glyph at 247.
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
			// "s" is filed under "other-dynamics" rather than "dynamics" and has no symbols key.
			// Codes 189 ("sff") and 242 ("ffz") share that parent and also have no SMuFL data.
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
			noteheadNames.put(119, "normal");
			noteheadFilled.put(119, "no");
			addSmuflData(119, "noteheadWhole", "other-notation");
			smuflSymbols.put("metNoteWhole", 119);
			names.put(120, "16th");
			parents.put(120, "metronome");
			symbols.put("16th", 120);
			addSmuflData(120, "note16thUp", "other-notation");
			smuflSymbols.put("metNote16thUp", 120);
			noteheadNames.put(121, "normal paren");
			noteheadFilled.put(121, "yes");
			smuflNames.put(121, "noteheadBlackParens");
			smuflParents.put(121, "other-notation");
			// Code 122 answers to "z" and also to "tremolo 0" in symbols.
			names.put(122, "z");
			parents.put(122, "other-dynamics");
			symbols.put("z", 122);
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
			// Codes 127, 144 to 147, 202 to 205 and 252 to 255 get only the notehead name "none",
			// with no fill or reverse entry.
			noteheadNames.put(127, "none");
			names.put(128, "breve");
			parents.put(128, "metronome");
			addSmuflData(128, "noteheadDoubleWholeAlt", "other-notation");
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
			// Has a name, parent and symbols key but no SMuFL data.
			names.put(131, "words =");
			parents.put(131, "direction-type");
			symbols.put("words =", 131);
			// Among the slash noteheads, noteheadOpen "slash" goes to 134 and noteheadClosed
			// "slash" to 243; 135, 213 and 218 share the notehead name but get no fill key.
			noteheadNames.put(134, "slash");
			noteheadFilled.put(134, "no");
			noteheadOpen.put("slash", 134);
			addSmuflData(134, "noteheadSlashWhiteHalf", "other-notation");
			noteheadNames.put(135, "slash");
			noteheadFilled.put(135, "yes");
			addSmuflData(135, "noteheadSlashHorizontalEnds", "other-notation");
			// One glyph answers 15 keys: doit or scoop combined with wavy, straight and short.
			// Plain "scoop" maps here, but plain "doit" goes to 149.
			names.put(136, "doit wavy straight short");
			parents.put(136, "articulations");
			symbols.put("doit wavy", 136);
			symbols.put("doit short", 136);
			symbols.put("doit straight", 136);
			symbols.put("doit wavy short", 136);
			symbols.put("doit straight short", 136);
			symbols.put("doit wavy straight", 136);
			symbols.put("doit wavy straight short", 136);
			symbols.put("scoop", 136);
			symbols.put("scoop wavy", 136);
			symbols.put("scoop short", 136);
			symbols.put("scoop straight", 136);
			symbols.put("scoop wavy short", 136);
			symbols.put("scoop straight short", 136);
			symbols.put("scoop wavy straight", 136);
			symbols.put("scoop wavy straight short", 136);
			addSmuflData(136, "brassLiftShort", "other-articulation");
			// Another 15 keys: plain "falloff", falloff with wavy, straight and short, and the
			// seven plop combinations. Plain "plop" goes to 148.
			names.put(137, "falloff wavy straight short");
			parents.put(137, "articulations");
			symbols.put("falloff", 137);
			symbols.put("falloff wavy", 137);
			symbols.put("falloff short", 137);
			symbols.put("falloff straight", 137);
			symbols.put("falloff wavy short", 137);
			symbols.put("falloff straight short", 137);
			symbols.put("falloff wavy straight", 137);
			symbols.put("falloff wavy straight short", 137);
			symbols.put("plop wavy", 137);
			symbols.put("plop short", 137);
			symbols.put("plop straight", 137);
			symbols.put("plop wavy short", 137);
			symbols.put("plop straight short", 137);
			symbols.put("plop wavy straight", 137);
			symbols.put("plop wavy straight short", 137);
			addSmuflData(137, "brassFallRoughShort", "other-articulation");
			noteheadNames.put(138, "circle-x");
			noteheadOpen.put("circle-x", 138);
			noteheadClosed.put("circle-x", 138);
			addSmuflData(138, "noteheadCircleX", "other-notation");
			names.put(139, "flat-flat");
			parents.put(139, "accidental-mark");
			symbols.put("flat-flat", 139);
			acciNames.put(139, "flat-flat");
			smuflNames.put(139, "accidentalDoubleFlat");
			smuflParents.put(139, "other-notation");
			names.put(140, "flat-flat paren");
			parents.put(140, "accidental-mark");
			acciNames.put(140, "flat-flat paren");
			acciSymbols.put("flat-flat paren", 140);
			addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");
			names.put(141, "sffz");
			parents.put(141, "dynamics");
			symbols.put("sffz", 141);
			addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");
			names.put(142, "spiccato");
			parents.put(142, "articulations");
			addSmuflData(142, "articStaccatissimoBelow", "other-articulation");
			names.put(143, "spiccato");
			parents.put(143, "articulations");
			symbols.put("spiccato", 143);
			addSmuflData(143, "articStaccatissimoAbove", "other-articulation");
			noteheadNames.put(144, "none");
			noteheadNames.put(145, "none");
			noteheadNames.put(146, "none");
			noteheadNames.put(147, "none");
			// Holds plain "plop" and every plop or falloff combination with solid, curved and
			// medium, 15 keys in all; plain "falloff" stays on 137.
			names.put(148, "falloff solid curved medium");
			parents.put(148, "articulations");
			symbols.put("falloff medium", 148);
			symbols.put("falloff solid", 148);
			symbols.put("falloff solid medium", 148);
			symbols.put("falloff curved", 148);
			symbols.put("falloff curved medium", 148);
			symbols.put("falloff solid curved", 148);
			symbols.put("falloff solid curved medium", 148);
			symbols.put("plop", 148);
			symbols.put("plop medium", 148);
			symbols.put("plop solid", 148);
			symbols.put("plop solid medium", 148);
			symbols.put("plop curved", 148);
			symbols.put("plop curved medium", 148);
			symbols.put("plop solid curved", 148);
			symbols.put("plop solid curved medium", 148);
			addSmuflData(148, "brassFallLipMedium", "other-articulation");
			// Holds 12 keys: plain "doit" and doit with solid, curved and medium, plus the four
			// scoop keys that contain "medium".
			names.put(149, "doit solid curved medium");
			parents.put(149, "articulations");
			symbols.put("doit", 149);
			symbols.put("doit medium", 149);
			symbols.put("doit solid", 149);
			symbols.put("doit solid medium", 149);
			symbols.put("doit curved", 149);
			symbols.put("doit curved medium", 149);
			symbols.put("doit solid curved", 149);
			symbols.put("doit solid curved medium", 149);
			symbols.put("scoop medium", 149);
			symbols.put("scoop solid medium", 149);
			symbols.put("scoop curved medium", 149);
			symbols.put("scoop solid curved medium", 149);
			addSmuflData(149, "brassDoitMedium", "other-articulation");
			names.put(150, "coda");
			parents.put(150, "direction-type");
			symbols.put("coda", 150);
			addSmuflData(150, "coda", "other-direction");
			names.put(151, "double-sharp");
			parents.put(151, "accidental-mark");
			symbols.put("double-sharp", 151);
			acciNames.put(151, "double-sharp");
			acciSymbols.put("double-sharp", 151);
			noteheadNames.put(151, "x");
			addSmuflData(151, "accidentalDoubleSharp", "other-notation");
			names.put(152, "stress");
			parents.put(152, "articulations");
			symbols.put("stress", 152);
			addSmuflData(152, "articStressAbove", "other-articulation");
			names.put(153, "stress");
			parents.put(153, "articulations");
			addSmuflData(153, "articStressBelow", "other-articulation");
			names.put(154, "unstress");
			parents.put(154, "articulations");
			symbols.put("unstress", 154);
			addSmuflData(154, "articUnstressAbove", "other-articulation");
			names.put(155, "unstress");
			parents.put(155, "articulations");
			addSmuflData(155, "articUnstressBelow", "other-articulation");
			names.put(156, "thumb-position");
			parents.put(156, "technical");
			symbols.put("thumb-position", 156);
			addSmuflData(156, "stringsThumbPosition", "other-technical");
			names.put(157, "spiccato");
			parents.put(157, "articulations");
			addSmuflData(157, "articStaccatissimoStrokeAbove", "other-articulation");
			names.put(158, "spiccato");
			parents.put(158, "articulations");
			addSmuflData(158, "articStaccatissimoStrokeBelow", "other-articulation");
			names.put(159, "segno");
			parents.put(159, "direction-type");
			addSmuflData(159, "segnoSerpent1", "other-direction");
			addSmuflData(160, "gClef8va", "other-notation");
			names.put(161, "pedal start");
			parents.put(161, "direction-type");
			symbols.put("pedal start", 161);
			addSmuflData(161, "keyboardPedalPed", "other-direction");
			// Tuplet digits sit at scattered codes from 162 to 193, each named and keyed by its
			// digit: for example, "3" maps to 163 and "0" to 188.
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
			names.put(167, "sfz");
			parents.put(167, "dynamics");
			symbols.put("sfz", 167);
			addSmuflData(167, "dynamicSforzato", "other-dynamics");
			// Rests are filed under the parent "other-direction", while their SMuFL category is
			// "other-notation".
			names.put(168, "32nd-rest");
			parents.put(168, "other-direction");
			symbols.put("32nd-rest", 168);
			addSmuflData(168, "rest32nd", "other-notation");
			// The second "quarter" code: 113 holds the symbols key, and 169 gets its SMuFL name
			// written directly.
			names.put(169, "quarter");
			parents.put(169, "metronome");
			smuflNames.put(169, "noteQuarterUp");
			smuflParents.put(169, "other-notation");
			names.put(170, "2");
			parents.put(170, "metronome");
			symbols.put("2", 170);
			addSmuflData(170, "tuplet2", "other-notation");
			names.put(171, "trill-mark sharp");
			parents.put(171, "ornaments");
			symbols.put("trill-mark sharp", 171);
			addSmuflData(171, "ornamentTrillSharpAbove", "other-ornament");
			names.put(172, "strong-accent up staccato");
			parents.put(172, "articulations");
			symbols.put("strong-accent staccato", 172);
			symbols.put("strong-accent up staccato", 172);
			addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");
			names.put(173, "accent tenuto");
			parents.put(173, "articulations");
			addSmuflData(173, "articTenutoAccentBelow", "other-articulation");
			names.put(174, "staccatissimo");
			parents.put(174, "articulations");
			symbols.put("staccatissimo", 174);
			addSmuflData(174, "articStaccatissimoWedgeAbove", "other-articulation");
			names.put(175, "pppp");
			parents.put(175, "dynamics");
			symbols.put("pppp", 175);
			addSmuflData(175, "dynamicPPPP", "other-dynamics");
			names.put(176, "5");
			parents.put(176, "metronome");
			symbols.put("5", 176);
			addSmuflData(176, "tuplet5", "other-notation");
			names.put(177, "accent tenuto");
			parents.put(177, "articulations");
			symbols.put("accent tenuto", 177);
			addSmuflData(177, "articTenutoAccentAbove", "other-articulation");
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
			names.put(189, "sff");
			parents.put(189, "other-dynamics");
			names.put(190, "tremolo 3");
			parents.put(190, "ornaments");
			symbols.put("tremolo 3", 190);
			addSmuflData(190, "tremolo3", "other-ornament");
			// The half-diminished sign exists only as a chord symbol, with no names or parents
			// entry.
			chordNames.put(191, "ø");
			chordSymbols.put("ø", 191);
			addSmuflData(191, "csymHalfDiminished", "other-notation");
			// The "x" notehead key in both fill maps goes to 192; 151 and 220 also carry the
			// notehead name "x" but no fill key.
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
			names.put(198, "trill-mark natural");
			parents.put(198, "ornaments");
			symbols.put("trill-mark natural", 198);
			addSmuflData(198, "ornamentTrillNaturalAbove", "other-ornament");
			addSmuflData(199, "repeat2Bars", "other-notation");
			names.put(200, "equals");
			parents.put(200, "metronome");
			symbols.put("equals", 200);
			addSmuflData(200, "timeSigEquals", "other-notation");
			addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");
			noteheadNames.put(202, "none");
			noteheadNames.put(203, "none");
			noteheadNames.put(204, "none");
			noteheadNames.put(205, "none");
			names.put(206, "quarter rest");
			parents.put(206, "other-direction");
			symbols.put("quarter rest", 206);
			addSmuflData(206, "restQuarter", "other-notation");
			// Shape-note syllables ride on the fill maps: "so" goes to 207 closed and 250 open,
			// "la" to 208, "do" to 209, and "mi" to 225 open and 226 closed.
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
			addSmuflData(213, "repeatBarSlash", "other-notation");
			addSmuflData(214, "unpitchedPercussionClef2", "other-notation");
			names.put(215, "words 8vb");
			parents.put(215, "direction-type");
			addSmuflData(215, "ottavaBassaVb", "other-notation");
			names.put(216, "inverted-turn");
			parents.put(216, "ornaments");
			symbols.put("inverted-turn", 216);
			symbols.put("delayed-inverted-turn", 216);
			addSmuflData(216, "ornamentTurnInverted", "other-ornament");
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
			// The second double-sharp code. Its acciSymbols put uses the same "double-sharp" key
			// that 151 received earlier, and its SMuFL name is written directly.
			names.put(220, "double-sharp");
			parents.put(220, "accidental-mark");
			acciNames.put(220, "double-sharp");
			acciSymbols.put("double-sharp", 220);
			noteheadNames.put(220, "x");
			smuflNames.put(220, "accidentalDoubleSharp");
			smuflParents.put(220, "other-notation");
			addSmuflData(221, "noteheadDoubleWholeSquare", "other-notation");
			// Shares "coda" with 150, which alone holds the symbols key.
			names.put(222, "coda");
			parents.put(222, "direction-type");
			smuflNames.put(222, "coda");
			smuflParents.put(222, "other-direction");
			names.put(223, "accent staccato");
			parents.put(223, "articulations");
			addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");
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
			smuflNames.put(237, "noteQuarterDown");
			smuflParents.put(237, "other-notation");
			names.put(238, "half rest");
			parents.put(238, "other-direction");
			symbols.put("half rest", 238);
			addSmuflData(238, "restHalf", "other-notation");
			addSmuflData(239, "flagInternalDown", "other-notation");
			names.put(240, "long rest");
			parents.put(240, "other-direction");
			symbols.put("long rest", 240);
			addSmuflData(240, "restLonga", "other-notation");
			names.put(242, "ffz");
			parents.put(242, "other-dynamics");
			noteheadNames.put(243, "slash");
			noteheadFilled.put(243, "yes");
			noteheadClosed.put("slash", 243);
			addSmuflData(243, "noteheadSlashVerticalEnds", "other-notation");
			names.put(244, "64th rest");
			parents.put(244, "other-direction");
			symbols.put("64th rest", 244);
			addSmuflData(244, "rest64th", "other-notation");
			names.put(245, "trill-mark flat");
			parents.put(245, "ornaments");
			symbols.put("trill-mark flat", 245);
			addSmuflData(245, "ornamentTrillFlatAbove", "other-ornament");
			// Shares the name "stopped" and the chord character "+" with 43 but has no
			// chordSymbols entry, so "+" resolves to 43; its SMuFL data is the time-signature
			// plus.
			names.put(246, "stopped");
			parents.put(246, "technical");
			noteheadNames.put(246, "cross");
			chordNames.put(246, "+");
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
			symbols.put("accent staccato", 249);
			addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");
			// The open normal notehead; noteheadOpen "normal" goes here, and noteheadClosed
			// "normal" goes to 207.
			noteheadNames.put(250, "normal");
			noteheadFilled.put(250, "no");
			noteheadOpen.put("normal", 250);
			noteheadOpen.put("so", 250);
			addSmuflData(250, "noteheadHalf", "other-notation");
			smuflSymbols.put("noteShapeRoundWhite", 250);
			smuflNames.put(251, "flagInternalUp");
			smuflParents.put(251, "other-notation");
			noteheadNames.put(252, "none");
			noteheadNames.put(253, "none");
			noteheadNames.put(254, "none");
			noteheadNames.put(255, "none");
			// Runs after every entry above, so any new entry has to be added before this call.
			lockFontSpecificMaps();
		} catch (Exception e) {
			// Passes the cause and a label naming this constructor. This exception is unchecked,
			// since the constructor declares no throws clause.
			throw new FinaleFontRuntimeException(e, "LeonardoII constructor");
		}
	}

}
