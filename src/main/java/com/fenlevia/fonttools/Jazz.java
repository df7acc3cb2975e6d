/*
 * Builds the single glyph table for the Jazz music font, linking each character code to a name, a
 * category and reverse lookups by name. The private constructor runs once, during class
 * initialization, and fills the inherited maps in mostly ascending code order. names, parents,
 * acciNames, chordNames and noteheadNames go from a code to text. symbols, acciSymbols,
 * chordSymbols, noteheadOpen and noteheadClosed go from text back to a code. addSmuflData pairs a
 * code with a SMuFL glyph name. Many glyphs appear at more than one code, and each reverse map
 * points at only one of them, so a lookup by code and a lookup by name are often not inverses.
 * lockFontSpecificMaps ends the fill, and other code gets the instance through getInstance.
 */
package com.fenlevia.fonttools;

/** Jazz  font definitions.
*/

final class Jazz extends MusicFont
{
	/**
	 * Built eagerly while Jazz is initialized. If the constructor throws, class initialization
	 * fails, and every later use of Jazz fails with NoClassDefFoundError instead of retrying.
	 */
	private static final Jazz INSTANCE = new Jazz();

	/**
	 * Returns the single shared instance, so every caller reads the same maps.
	 */
	public static Jazz getInstance()
	{
		// No null check or lazy creation is needed here: the JVM finishes class initialization,
		// and with it the constructor, before any thread can run this method.
		return INSTANCE;
	}

	/** Initialize attribute maps.
	*/
	private Jazz()
	{
		// Each SMuFL name goes through addSmuflData exactly once in this constructor. Any other
		// code drawn with the same glyph sets only smuflNames and smuflParents, so whatever else
		// addSmuflData records points at one code per name. For example, accidentalSharp is added
		// at 35, while 73 only names it. Keep that split when adding a code for a glyph already
		// listed.
		try {
			// Code 32 is the "none" notehead: both noteheadOpen and noteheadClosed resolve "none"
			// here. Code 127 also carries that notehead name but has no reverse entry.
			names.put(32, "space");
			// The space glyph is filed under metronome. That parent also holds the parens, the
			// note values, the tuplet digits and equals, so a parent lookup alone does not tell
			// spacing apart from tempo marks.
			parents.put(32, "metronome");
			noteheadNames.put(32, "none");
			noteheadOpen.put("none", 32);
			noteheadClosed.put("none", 32);

			names.put(33, "tremolo 1");
			parents.put(33, "ornaments");
			// Tremolo strokes take a symbols key per count: 1 here, 2 at 64 and 3 at 190, all
			// under ornaments with an other-ornament SMuFL parent. The 0 count resolves to the z
			// dynamic at 122 instead.
			symbols.put("tremolo 1", 33);
			noteheadNames.put(33, "slash");
			noteheadFilled.put(33, "yes");
			addSmuflData(33, "tremolo1", "other-ornament");

			names.put(34, "caesura");
			parents.put(34, "articulations");
			symbols.put("caesura", 34);
			// Both the bare word and the form with the "normal" qualifier reach 34, so either
			// spelling a caller builds finds the same glyph.
			symbols.put("caesura normal", 34);
			addSmuflData(34, "caesura", "other-articulation");

			// Sharp is split across two codes. Code 35 owns acciSymbols "sharp", the chord "#" and
			// the SMuFL entry, while 73 owns symbols "sharp". Which code a caller gets for "sharp"
			// depends on the map it asks. Flat (98/105), natural (110/233) and the paren forms
			// follow the same split.
			names.put(35, "sharp");
			parents.put(35, "accidental-mark");
			acciNames.put(35, "sharp");
			acciSymbols.put("sharp", 35);
			// Chord text maps both ways for the one-character keys "#", "b" and "n" at 35, 98 and
			// 110. These are the same codes that own the acciSymbols keys for sharp, flat and
			// natural.
			chordNames.put(35, "#");
			chordSymbols.put("#", 35);
			addSmuflData(35, "accidentalSharp", "other-notation");

			names.put(36, "right paren");
			// Code 36 repeats the "right paren" name, but only 41 owns symbols "right paren".
			parents.put(36, "metronome");
			// Codes 36 and 41 are both named "right paren" but carry different SMuFL names. Each
			// therefore keeps its own addSmuflData call, unlike pairs that repeat one SMuFL name.
			addSmuflData(36, "timeSigParensRight", "other-notation");

			names.put(37, "segno");
			parents.put(37, "direction-type");
			symbols.put("segno", 37);
			addSmuflData(37, "segno", "other-direction");

			// Clefs and other glyphs with no MusicXML-style name go straight to addSmuflData, with
			// no names, parents or symbols entry. Only SMuFL lookups can reach them. Other bare
			// calls of this kind include 47, 61, 63 and 66, and more appear below.
			addSmuflData(38, "gClef", "other-notation");

			names.put(39, "detached-legato");
			parents.put(39, "articulations");
			smuflNames.put(39, "articTenutoStaccatoBelow");
			smuflParents.put(39, "other-articulation");

			names.put(40, "left paren");
			parents.put(40, "metronome");
			symbols.put("left paren", 40);
			// The parens are the only chord characters that come as a pair. chordSymbols "(" and
			// ")" return 40 and 41, the same codes that own the symbols keys "left paren" and
			// "right paren".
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
			// The pedal stop here and the pedal start at 161 both sit under direction-type with an
			// other-direction SMuFL parent, and each is reachable by its own two-word symbols key.
			parents.put(42, "direction-type");
			symbols.put("pedal stop", 42);
			addSmuflData(42, "keyboardPedalUp", "other-direction");

			names.put(43, "stopped");
			parents.put(43, "technical");
			symbols.put("stopped", 43);
			// One glyph serves three roles: the stopped technical mark, the "cross" notehead for
			// both open and closed lookups, and the "+" chord symbol. Changing this code or its
			// SMuFL name changes all three lookups together.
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
			// chordSymbols "-" goes only to 45. Code 107 also gives "-" from chordNames but adds
			// no reverse entry. Trace: 107 → chordNames "-" → chordSymbols → 45, so a round trip
			// from 107 ends on a different code.
			chordNames.put(45, "-");
			chordSymbols.put("-", 45);
			addSmuflData(45, "articTenutoAbove", "other-articulation");
			// The below-staff SMuFL name also maps to 45, so the above and below forms share one
			// code. The same holds for staccato at 46 and accent at 62.
			smuflSymbols.put("articTenutoBelow", 45);

			names.put(46, "staccato");
			parents.put(46, "articulations");
			symbols.put("staccato", 46);
			addSmuflData(46, "articStaccatoAbove", "other-articulation");
			smuflSymbols.put("articStaccatoBelow", 46);

			addSmuflData(47, "unpitchedPercussionClef1", "other-notation");

			// Fingering digits 0–9 sit on codes 48–57 and share their SMuFL entries with the
			// time-signature digits. Tuplet digits use separate codes.
			names.put(48, "fingering 0");
			parents.put(48, "technical");
			// Fingering codes run 48 plus the digit. For example, "fingering 7" resolves to 48 + 7
			// = 55, and any new digit entry has to keep that offset for the pattern to hold.
			symbols.put("fingering 0", 48);
			// The glyph's own parent is technical while its SMuFL parent is other-notation. The
			// two parent maps are filled separately for each code and need not agree.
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

			addSmuflData(58, "graceNoteAppoggiaturaStemDown", "other-notation");

			// "eighth" is named here, but symbols "eighth" resolves to 101.
			names.put(59, "eighth");
			parents.put(59, "metronome");
			addSmuflData(59, "graceNoteAppoggiaturaStemUp", "other-notation");

			// Symbols "detached-legato" resolves to 248. This code and 39 share
			// articTenutoStaccatoBelow, and only this one passes it to addSmuflData.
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
			// acciSymbols "flat paren" returns 65, while symbols "flat paren" returns 123. This
			// matches the split of "sharp paren" between 97 and 91.
			acciSymbols.put("flat paren", 65);
			addSmuflData(65, "accidentalFlatParens", "other-notation");

			addSmuflData(66, "cClef", "other-notation");

			// Codes 67 and 68 carry the same glyph name; only 68 goes through addSmuflData. Codes
			// 99 and 100 follow the same pattern.
			smuflNames.put(67, "timeSigCutCommon");
			smuflParents.put(67, "other-notation");
			addSmuflData(68, "timeSigCutCommon", "other-notation");

			addSmuflData(69, "note8thDown", "other-notation");
			// Metronome SMuFL names map to the same code as the plain note glyph, here 69.
			smuflSymbols.put("metNote8thDown", 69);

			names.put(70, "mf");
			parents.put(70, "dynamics");
			// Dynamic names double verbatim as symbols keys, so "mf" finds 70. Parent "dynamics"
			// marks the standard marks here; only 115, 122 and 189 use "other-dynamics".
			symbols.put("mf", 70);
			addSmuflData(70, "dynamicMF", "other-dynamics");

			// Hairpins have no names or symbols entry. Crescendo goes through addSmuflData here
			// and diminuendo at 76. Codes 128, 131, 132, 133 and 135 repeat one of these two SMuFL
			// names through smuflNames only.
			addSmuflData(71, "dynamicCrescendoHairpin", "other-direction");

			addSmuflData(72, "noteHalfDown", "other-notation");
			smuflSymbols.put("metNoteHalfDown", 72);

			names.put(73, "sharp");
			parents.put(73, "accidental-mark");
			// This is the symbols key that returns 73. acciNames names both 35 and 73 "sharp", so
			// going from either code to its accidental name and back through acciSymbols lands on
			// 35.
			symbols.put("sharp", 73);
			acciNames.put(73, "sharp");
			smuflNames.put(73, "accidentalSharp");
			smuflParents.put(73, "other-notation");

			// Flags go to addSmuflData alone. Code 240 repeats flag8thDown and 251 repeats
			// flagInternalUp, both through smuflNames only, so the reverse SMuFL entries stay at
			// 74 and 75.
			addSmuflData(74, "flag8thDown", "other-notation");

			addSmuflData(75, "flagInternalUp", "other-notation");

			addSmuflData(76, "dynamicDiminuendoHairpin", "other-direction");

			names.put(77, "mordent");
			parents.put(77, "ornaments");
			symbols.put("mordent", 77);
			// The plain "mordent" key pairs with the SMuFL ornamentMordentInverted glyph.
			// Meanwhile "inverted-mordent" resolves to 126, which also takes the SMuFL name
			// ornamentMordent, so the MusicXML-style and SMuFL names cross over between these
			// codes.
			addSmuflData(77, "ornamentMordentInverted", "other-ornament");

			names.put(78, "natural paren");
			parents.put(78, "accidental-mark");
			acciNames.put(78, "natural paren");
			acciSymbols.put("natural paren", 78);
			addSmuflData(78, "accidentalNaturalParens", "other-notation");

			// Five codes carry the "diamond" notehead name (79, 124, 180, 225 and 253), all with
			// filled "no". Only 225 gets the noteheadOpen key "diamond", and this constructor adds
			// no noteheadClosed key "diamond" at all. Code 253 repeats the SMuFL name of 225
			// through smuflNames only.
			noteheadNames.put(79, "diamond");
			noteheadFilled.put(79, "no");
			addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");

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
			// "sf" pairs with the SMuFL name ending in 1. The plain dynamicSforzando name belongs
			// to 115, whose name is the single letter "s".
			addSmuflData(83, "dynamicSforzando1", "other-dynamics");

			names.put(84, "flip");
			parents.put(84, "technical");
			symbols.put("flip", 84);
			addSmuflData(84, "brassFlip", "other-technical");

			names.put(85, "fermata upright");
			parents.put(85, "notations");
			// Bare "fermata" resolves to the upright form. The inverted form at 117 needs the full
			// "fermata inverted".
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

			// Every spelling with or without the optional words "solid" and "straight" resolves
			// here. That gives 2 × 2 = 4 doit keys plus 4 scoop keys, 8 in all.
			names.put(89, "doit solid straight long");
			parents.put(89, "articulations");
			symbols.put("doit long", 89);
			symbols.put("doit solid long", 89);
			symbols.put("doit straight long", 89);
			symbols.put("doit solid straight long", 89);
			symbols.put("scoop long", 89);
			symbols.put("scoop solid long", 89);
			symbols.put("scoop straight long", 89);
			symbols.put("scoop solid straight long", 89);
			addSmuflData(89, "brassLiftSmoothLong", "other-articulation");

			names.put(90, "fz");
			parents.put(90, "dynamics");
			symbols.put("fz", 90);
			addSmuflData(90, "dynamicForzando", "other-dynamics");

			names.put(91, "sharp paren");
			parents.put(91, "accidental-mark");
			symbols.put("sharp paren", 91);
			acciNames.put(91, "sharp paren");
			smuflNames.put(91, "accidentalSharpParens");
			smuflParents.put(91, "other-notation");

			names.put(92, "falloff solid straight long");
			parents.put(92, "articulations");
			symbols.put("falloff long", 92);
			symbols.put("falloff solid long", 92);
			symbols.put("falloff straight long", 92);
			symbols.put("falloff solid straight long", 92);
			symbols.put("plop long", 92);
			symbols.put("plop solid long", 92);
			symbols.put("plop straight long", 92);
			symbols.put("plop solid straight long", 92);
			addSmuflData(92, "brassFallSmoothLong", "other-articulation");

			names.put(93, "double-sharp paren");
			parents.put(93, "accidental-mark");
			symbols.put("double-sharp paren", 93);
			acciNames.put(93, "double-sharp paren");
			noteheadNames.put(93, "x paren");
			// The notehead "x paren" resolves to 93 for both open and closed lookups. Code 129
			// shares that notehead name and instead owns acciSymbols "double-sharp paren", so the
			// notehead lookup and the accidental lookup for this glyph land on different codes.
			noteheadOpen.put("x paren", 93);
			noteheadClosed.put("x paren", 93);
			smuflNames.put(93, "accidentalDoubleSharpParens");
			smuflParents.put(93, "other-notation");

			names.put(94, "strong-accent up");
			parents.put(94, "articulations");
			// Bare "strong-accent" resolves to the up form. The down form at 118 needs
			// "strong-accent down".
			symbols.put("strong-accent", 94);
			symbols.put("strong-accent up", 94);
			addSmuflData(94, "articMarcatoAbove", "other-articulation");

			addSmuflData(95, "legerLine", "other-notation");

			// The octave marks at 96, 195, 215 and 219 have a "words ..." name under
			// direction-type but no symbols key. A symbols lookup by that text therefore never
			// returns them.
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

			smuflNames.put(99, "timeSigCommon");
			smuflParents.put(99, "other-notation");
			addSmuflData(100, "timeSigCommon", "other-notation");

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
			// Only the stem-up note glyphs carry names and symbols keys ("whole", "half",
			// "quarter", "eighth" and "16th"). The stem-down forms at 69, 72, 81 and 88 have no
			// names entry and reach only the SMuFL maps.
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

			names.put(107, "tenuto");
			parents.put(107, "articulations");
			chordNames.put(107, "-");
			smuflNames.put(107, "articTenutoAbove");
			smuflParents.put(107, "other-articulation");

			smuflNames.put(108, "restHBar");
			smuflParents.put(108, "other-notation");

			names.put(109, "wavy-line");
			parents.put(109, "ornaments");
			symbols.put("wavy-line", 109);
			// wavy-line and trill-mark are separate keys. 109 carries wiggleTrill with an
			// other-notation SMuFL parent, while 217 carries ornamentTrill under other-ornament.
			addSmuflData(109, "wiggleTrill", "other-notation");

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
			// The "°" key here and the "ø" key at 191 are non-ASCII literals. They match callers'
			// strings only if javac reads this file in the encoding it is saved in, for example
			// with -encoding UTF-8.
			chordNames.put(111, "°");
			chordSymbols.put("°", 111);
			addSmuflData(111, "csymDiminished", "other-notation");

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
			// Codes 115 "s" and 189 "m" use parent "other-dynamics" and have no symbols entry, so
			// symbols lookup never reaches them.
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
			// Code 119 also carries the "normal" notehead name. The open "normal" key goes to 250
			// and the closed one to 207, so no notehead lookup by name returns 119.
			noteheadNames.put(119, "normal");
			noteheadFilled.put(119, "no");
			addSmuflData(119, "noteheadWhole", "other-notation");
			smuflSymbols.put("metNoteWhole", 119);

			names.put(120, "16th");
			parents.put(120, "metronome");
			symbols.put("16th", 120);
			addSmuflData(120, "note16thUp", "other-notation");
			smuflSymbols.put("metNote16thUp", 120);

			// Open "triangle", "arrow up" and "do" all resolve to 121. chordNames gives "^" for
			// 121, but chordSymbols "^" points at 177.
			noteheadNames.put(121, "triangle");
			noteheadFilled.put(121, "no");
			noteheadOpen.put("triangle", 121);
			noteheadOpen.put("arrow up", 121);
			noteheadOpen.put("do", 121);
			chordNames.put(121, "^");
			addSmuflData(121, "noteheadTriangleUpWhite", "other-notation");
			// The shape-note SMuFL name is pointed straight at 121 in smuflSymbols. It is a
			// reverse key only, and no smuflNames entry is set for it.
			smuflSymbols.put("noteShapeTriangleUpWhite", 121);

			names.put(122, "z");
			parents.put(122, "other-dynamics");
			symbols.put("z", 122);
			// "tremolo 0" resolves to the z dynamic glyph at 122.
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

			names.put(126, "shake");
			parents.put(126, "ornaments");
			symbols.put("shake", 126);
			// "inverted-mordent" and the SMuFL name ornamentMordent both resolve to the shake at
			// 126. Codes 134, 148 and 149 share the name and glyph but have no reverse entry.
			symbols.put("inverted-mordent", 126);
			addSmuflData(126, "brassJazzTurn", "other-ornament");
			smuflSymbols.put("ornamentMordent", 126);

			noteheadNames.put(127, "none");

			smuflNames.put(128, "dynamicDiminuendoHairpin");
			smuflParents.put(128, "other-direction");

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

			smuflNames.put(131, "dynamicCrescendoHairpin");
			smuflParents.put(131, "other-direction");

			smuflNames.put(132, "dynamicDiminuendoHairpin");
			smuflParents.put(132, "other-direction");

			smuflNames.put(133, "dynamicCrescendoHairpin");
			smuflParents.put(133, "other-direction");

			names.put(134, "shake");
			parents.put(134, "ornaments");
			smuflNames.put(134, "brassJazzTurn");
			smuflParents.put(134, "other-ornament");

			smuflNames.put(135, "dynamicDiminuendoHairpin");
			smuflParents.put(135, "other-direction");

			// Bare "plop straight" and "plop solid straight" resolve to this short form. "falloff
			// straight" has no alias here and goes to the medium form at 171.
			names.put(136, "plop solid straight short");
			parents.put(136, "articulations");
			symbols.put("plop straight", 136);
			symbols.put("plop straight short", 136);
			symbols.put("plop solid straight", 136);
			symbols.put("plop solid straight short", 136);
			// Only forms that include "short" bring falloff here. Both "falloff solid straight
			// short" and "plop solid straight short" give 136, while "falloff straight" alone
			// gives 171.
			symbols.put("falloff straight short", 136);
			symbols.put("falloff solid straight short", 136);
			addSmuflData(136, "brassFallSmoothShort", "other-articulation");

			names.put(137, "scoop solid straight short");
			parents.put(137, "articulations");
			symbols.put("scoop straight", 137);
			symbols.put("scoop straight short", 137);
			symbols.put("scoop solid straight", 137);
			symbols.put("scoop solid straight short", 137);
			// "doit short" comes to this straight glyph. However, "doit straight" without "short"
			// goes to 147 and bare "doit" goes to 144, so dropping a word can change the glyph.
			symbols.put("doit short", 137);
			symbols.put("doit straight short", 137);
			symbols.put("doit solid straight short", 137);
			addSmuflData(137, "brassLiftSmoothShort", "other-articulation");

			names.put(138, "plop solid straight medium");
			parents.put(138, "articulations");
			// Only the full key reaches 138: "plop straight" resolves to 136. The SMuFL name
			// brassFallSmoothMedium is added at 171, the falloff form, and merely repeated here.
			symbols.put("plop solid straight medium", 138);
			smuflNames.put(138, "brassFallSmoothMedium");
			smuflParents.put(138, "other-articulation");

			names.put(139, "scoop solid straight medium");
			parents.put(139, "articulations");
			symbols.put("scoop solid straight medium", 139);
			smuflNames.put(139, "brassLiftSmoothMedium");
			smuflParents.put(139, "other-articulation");

			names.put(140, "flat-flat paren");
			parents.put(140, "accidental-mark");
			acciNames.put(140, "flat-flat paren");
			acciSymbols.put("flat-flat paren", 140);
			addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");

			names.put(141, "sffz");
			parents.put(141, "dynamics");
			symbols.put("sffz", 141);
			addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");

			names.put(142, "falloff solid curved short");
			parents.put(142, "articulations");
			smuflNames.put(142, "brassFallLipShort");
			smuflParents.put(142, "other-articulation");

			names.put(143, "falloff solid curved short");
			parents.put(143, "articulations");
			// "falloff short" lands on the curved glyph at 143, whereas "falloff straight short"
			// goes to 136. Code 142 has the same name and SMuFL name as 143 but no symbols keys.
			symbols.put("falloff short", 143);
			symbols.put("falloff solid short", 143);
			symbols.put("falloff curved short", 143);
			symbols.put("falloff solid curved short", 143);
			symbols.put("plop short", 143);
			symbols.put("plop solid short", 143);
			symbols.put("plop curved short", 143);
			symbols.put("plop solid curved short", 143);
			addSmuflData(143, "brassFallLipShort", "other-articulation");
			// An extra SMuFL name is pointed at 143 through smuflSymbols alone, so both
			// brassFallLipShort and brassPlop resolve to this code.
			smuflSymbols.put("brassPlop", 143);

			// Doit takes all 8 spellings of "solid", "curved" and "medium". Scoop takes only the 4
			// that include "medium"; bare "scoop" and "scoop solid" resolve to 218.
			names.put(144, "doit solid curved medium");
			parents.put(144, "articulations");
			symbols.put("doit", 144);
			symbols.put("doit medium", 144);
			symbols.put("doit solid", 144);
			symbols.put("doit solid medium", 144);
			symbols.put("doit curved", 144);
			symbols.put("doit curved medium", 144);
			symbols.put("doit solid curved", 144);
			symbols.put("doit solid curved medium", 144);
			symbols.put("scoop medium", 144);
			symbols.put("scoop solid medium", 144);
			symbols.put("scoop curved medium", 144);
			symbols.put("scoop solid curved medium", 144);
			addSmuflData(144, "brassDoitMedium", "other-articulation");

			// Bare "falloff" and "plop" land here. Each has 2 × 2 × 2 = 8 spellings from the
			// optional "solid", "curved" and "medium", 16 keys in all. More specific forms go
			// elsewhere, such as "falloff straight" to 171 and "falloff short" to 143.
			names.put(145, "falloff solid curved medium");
			parents.put(145, "articulations");
			symbols.put("falloff", 145);
			symbols.put("falloff medium", 145);
			symbols.put("falloff solid", 145);
			symbols.put("falloff solid medium", 145);
			symbols.put("falloff curved", 145);
			symbols.put("falloff curved medium", 145);
			symbols.put("falloff solid curved", 145);
			symbols.put("falloff solid curved medium", 145);
			symbols.put("plop", 145);
			symbols.put("plop medium", 145);
			symbols.put("plop solid", 145);
			symbols.put("plop solid medium", 145);
			symbols.put("plop curved", 145);
			symbols.put("plop curved medium", 145);
			symbols.put("plop solid curved", 145);
			symbols.put("plop solid curved medium", 145);
			addSmuflData(145, "brassFallLipMedium", "other-articulation");

			names.put(146, "accent tenuto");
			parents.put(146, "articulations");
			symbols.put("accent tenuto", 146);
			addSmuflData(146, "articTenutoAccentAbove", "other-articulation");

			names.put(147, "doit solid straight medium");
			parents.put(147, "articulations");
			symbols.put("doit straight", 147);
			symbols.put("doit straight medium", 147);
			symbols.put("doit solid straight", 147);
			symbols.put("doit solid straight medium", 147);
			addSmuflData(147, "brassLiftSmoothMedium", "other-articulation");

			names.put(148, "shake");
			parents.put(148, "ornaments");
			smuflNames.put(148, "brassJazzTurn");
			smuflParents.put(148, "other-ornament");

			names.put(149, "shake");
			parents.put(149, "ornaments");
			smuflNames.put(149, "brassJazzTurn");
			smuflParents.put(149, "other-ornament");

			names.put(150, "doit wavy straight short");
			parents.put(150, "articulations");
			smuflNames.put(150, "brassLiftShort");
			smuflParents.put(150, "other-articulation");

			names.put(151, "falloff wavy straight short");
			parents.put(151, "articulations");
			smuflNames.put(151, "brassFallRoughShort");
			smuflParents.put(151, "other-articulation");

			names.put(152, "doit wavy straight short");
			parents.put(152, "articulations");
			// 152 owns the doit wavy short keys but has no SMuFL data. 154, although named the
			// same, owns the scoop wavy short keys and the brassLiftShort entry, and 150 repeats
			// that SMuFL name through smuflNames only.
			symbols.put("doit wavy short", 152);
			symbols.put("doit wavy straight short", 152);

			names.put(153, "falloff wavy straight short");
			parents.put(153, "articulations");
			symbols.put("falloff wavy short", 153);
			symbols.put("falloff wavy straight short", 153);
			addSmuflData(153, "brassFallRoughShort", "other-articulation");

			names.put(154, "doit wavy straight short");
			parents.put(154, "articulations");
			symbols.put("scoop wavy short", 154);
			symbols.put("scoop wavy straight short", 154);
			addSmuflData(154, "brassLiftShort", "other-articulation");

			names.put(155, "falloff wavy straight short");
			parents.put(155, "articulations");
			// Although named as a falloff, 155 holds the plop wavy short keys and has no SMuFL
			// data. The falloff keys and brassFallRoughShort belong to 153.
			symbols.put("plop wavy short", 155);
			symbols.put("plop wavy straight short", 155);

			// 156 to 159 have names, parents and SMuFL names but no symbols keys and no
			// addSmuflData call. The medium wavy keys go to 173, 178, 194 and 198 instead.
			names.put(156, "doit wavy straight medium");
			parents.put(156, "articulations");
			smuflNames.put(156, "brassLiftMedium");
			smuflParents.put(156, "other-articulation");

			names.put(157, "falloff wavy straight medium");
			parents.put(157, "articulations");
			smuflNames.put(157, "brassFallRoughMedium");
			smuflParents.put(157, "other-articulation");

			names.put(158, "doit wavy straight medium");
			parents.put(158, "articulations");
			smuflNames.put(158, "brassLiftMedium");
			smuflParents.put(158, "other-articulation");

			names.put(159, "falloff wavy straight medium");
			parents.put(159, "articulations");
			smuflNames.put(159, "brassFallRoughMedium");
			smuflParents.put(159, "other-articulation");

			addSmuflData(160, "gClef8va", "other-notation");

			names.put(161, "pedal start");
			parents.put(161, "direction-type");
			symbols.put("pedal start", 161);
			addSmuflData(161, "keyboardPedalPed", "other-direction");

			// Tuplet digits are not in code order: 0 is 188, 1 is 193, 2 is 170, 3 is 163, 4 is
			// 162, 5 is 176, 6 is 164, 7 is 166, 8 is 165 and 9 is 187.
			names.put(162, "4");
			// Tuplet digits sit under metronome, and their symbols keys are the bare digit
			// strings. So "4" finds 162 while "fingering 4" finds 52.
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

			names.put(168, "32nd-rest");
			parents.put(168, "other-direction");
			// This rest key is spelled with a hyphen, "32nd-rest". The other rest keys use a
			// space, as in "16th rest", "quarter rest" and "whole rest", so a lookup with the
			// other spelling matches none of these keys.
			symbols.put("32nd-rest", 168);
			addSmuflData(168, "rest32nd", "other-notation");

			// 169 repeats the quarter from 113 by name and SMuFL name, with no symbols key, so
			// "quarter" returns 113. In the same way, 237 repeats noteQuarterDown from 81 with no
			// names entry.
			names.put(169, "quarter");
			parents.put(169, "metronome");
			smuflNames.put(169, "noteQuarterUp");
			smuflParents.put(169, "other-notation");

			names.put(170, "2");
			parents.put(170, "metronome");
			symbols.put("2", 170);
			addSmuflData(170, "tuplet2", "other-notation");

			names.put(171, "falloff solid straight medium");
			parents.put(171, "articulations");
			symbols.put("falloff straight", 171);
			symbols.put("falloff straight medium", 171);
			symbols.put("falloff solid straight", 171);
			symbols.put("falloff solid straight medium", 171);
			addSmuflData(171, "brassFallSmoothMedium", "other-articulation");

			names.put(172, "strong-accent up staccato");
			parents.put(172, "articulations");
			// "strong-accent staccato" without a direction resolves to this up form, matching bare
			// "strong-accent" at 94. The down form at 232 needs the word "down".
			symbols.put("strong-accent staccato", 172);
			symbols.put("strong-accent up staccato", 172);
			addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");

			names.put(173, "doit wavy straight medium");
			parents.put(173, "articulations");
			symbols.put("doit wavy", 173);
			symbols.put("doit wavy medium", 173);
			symbols.put("doit wavy straight", 173);
			symbols.put("doit wavy straight medium", 173);
			addSmuflData(173, "brassLiftMedium", "other-articulation");

			names.put(174, "eyeglasses");
			parents.put(174, "direction-type");
			symbols.put("eyeglasses", 174);
			addSmuflData(174, "miscEyeglasses", "other-direction");

			names.put(175, "pppp");
			parents.put(175, "dynamics");
			symbols.put("pppp", 175);
			addSmuflData(175, "dynamicPPPP", "other-dynamics");

			names.put(176, "5");
			parents.put(176, "metronome");
			symbols.put("5", 176);
			addSmuflData(176, "tuplet5", "other-notation");

			// 177 also carries the "triangle" notehead name but has no noteheadOpen key, so open
			// "triangle" goes to 121. This constructor puts no closed "triangle" key.
			noteheadNames.put(177, "triangle");
			noteheadFilled.put(177, "no");
			chordNames.put(177, "^");
			chordSymbols.put("^", 177);
			addSmuflData(177, "csymMajorSeventh", "other-notation");

			names.put(178, "falloff wavy straight medium");
			parents.put(178, "articulations");
			symbols.put("falloff wavy", 178);
			symbols.put("falloff wavy medium", 178);
			symbols.put("falloff wavy straight", 178);
			symbols.put("falloff wavy straight medium", 178);
			addSmuflData(178, "brassFallRoughMedium", "other-articulation");

			names.put(179, "down-bow");
			parents.put(179, "technical");
			symbols.put("down-bow", 179);
			addSmuflData(179, "stringsDownBow", "other-technical");

			noteheadNames.put(180, "diamond");
			noteheadFilled.put(180, "no");
			addSmuflData(180, "noteheadDiamondWhole", "other-notation");

			names.put(181, "inverted-mordent long");
			parents.put(181, "ornaments");
			// The long form has its own key and SMuFL glyph. Bare "inverted-mordent" goes to the
			// shake at 126, not here.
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

			// Unlike the split sharp, flat and natural pairs, flat-flat puts both symbols and
			// acciSymbols on the one code 186.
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

			// "x" resolves to 192 for both open and closed noteheads. Code 220 also names its
			// notehead "x" but adds no reverse entry.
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

			names.put(194, "scoop wavy straight medium");
			parents.put(194, "articulations");
			symbols.put("scoop wavy", 194);
			symbols.put("scoop wavy medium", 194);
			symbols.put("scoop wavy straight", 194);
			symbols.put("scoop wavy straight medium", 194);
			smuflNames.put(194, "brassLiftMedium");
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

			names.put(198, "plop wavy straight medium");
			parents.put(198, "articulations");
			symbols.put("plop wavy", 198);
			symbols.put("plop wavy medium", 198);
			symbols.put("plop wavy straight", 198);
			symbols.put("plop wavy straight medium", 198);
			smuflNames.put(198, "brassFallRoughMedium");
			smuflParents.put(198, "other-articulation");

			// Bar-repeat signs are SMuFL-only: two bars here, one bar at 212 and four bars at 247.
			addSmuflData(199, "repeat2Bars", "other-notation");

			names.put(200, "equals");
			parents.put(200, "metronome");
			symbols.put("equals", 200);
			addSmuflData(200, "timeSigEquals", "other-notation");

			addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");

			names.put(202, "scoop solid curved short");
			parents.put(202, "articulations");
			smuflNames.put(202, "brassScoop");
			smuflParents.put(202, "other-articulation");

			// Codes 203 and 204 are named only. With no noteheadOpen or noteheadClosed entry,
			// notehead lookup by these names never returns them.
			noteheadNames.put(203, "x tied over");

			noteheadNames.put(204, "circle-x tied over");

			noteheadNames.put(205, "circle-x");
			noteheadOpen.put("circle-x", 205);
			noteheadClosed.put("circle-x", 205);
			addSmuflData(205, "noteheadCircleX", "other-notation");

			names.put(206, "quarter rest");
			parents.put(206, "other-direction");
			symbols.put("quarter rest", 206);
			addSmuflData(206, "restQuarter", "other-notation");

			// "normal" and "so" resolve to 207 only through noteheadClosed. The open lookup of the
			// same keys gives 250, whose filled flag is "no".
			noteheadNames.put(207, "normal");
			noteheadFilled.put(207, "yes");
			noteheadClosed.put("normal", 207);
			noteheadClosed.put("so", 207);
			addSmuflData(207, "noteheadBlack", "other-notation");
			smuflSymbols.put("noteShapeRoundBlack", 207);

			noteheadNames.put(208, "slash");
			noteheadFilled.put(208, "yes");
			smuflNames.put(208, "noteheadSlashHorizontalEnds");
			smuflParents.put(208, "other-notation");

			noteheadNames.put(209, "slash");
			noteheadFilled.put(209, "yes");
			smuflNames.put(209, "noteheadSlashHorizontalEnds");
			smuflParents.put(209, "other-notation");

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
			addSmuflData(213, "noteheadSlashHorizontalEnds", "other-notation");

			addSmuflData(214, "unpitchedPercussionClef2", "other-notation");

			names.put(215, "words 8vb");
			parents.put(215, "direction-type");
			addSmuflData(215, "ottavaBassaVb", "other-notation");

			names.put(216, "unstress");
			parents.put(216, "articulations");
			symbols.put("unstress", 216);
			addSmuflData(216, "articUnstressAbove", "other-articulation");

			names.put(217, "trill-mark");
			parents.put(217, "ornaments");
			symbols.put("trill-mark", 217);
			addSmuflData(217, "ornamentTrill", "other-ornament");

			names.put(218, "scoop solid curved short");
			parents.put(218, "articulations");
			// Bare "scoop" lands on this curved short glyph. Bare "doit" goes to 144, and bare
			// "falloff" and "plop" go to 145, both medium forms. 202 repeats brassScoop through
			// smuflNames only.
			symbols.put("scoop", 218);
			symbols.put("scoop short", 218);
			symbols.put("scoop solid", 218);
			symbols.put("scoop solid short", 218);
			symbols.put("scoop curved", 218);
			symbols.put("scoop curved short", 218);
			symbols.put("scoop solid curved", 218);
			symbols.put("scoop solid curved short", 218);
			addSmuflData(218, "brassScoop", "other-articulation");

			names.put(219, "words 15ma");
			parents.put(219, "direction-type");
			addSmuflData(219, "quindicesimaAlta", "other-notation");

			names.put(220, "double-sharp");
			parents.put(220, "accidental-mark");
			symbols.put("double-sharp", 220);
			acciNames.put(220, "double-sharp");
			// acciSymbols received "double-sharp paren" at 129, and that key stays there. This
			// block adds only the plain "double-sharp" key.
			acciSymbols.put("double-sharp", 220);
			noteheadNames.put(220, "x");
			addSmuflData(220, "accidentalDoubleSharp", "other-notation");

			addSmuflData(221, "noteheadDoubleWholeSquare", "other-notation");

			names.put(222, "coda");
			parents.put(222, "direction-type");
			symbols.put("coda", 222);
			addSmuflData(222, "coda", "other-direction");

			// Codes 0xfb01 and 0xfb02 are the only codes above 255. They repeat coda at 222 and
			// accent staccato at 223 and set only smuflNames and smuflParents, so the SMuFL entry
			// stays with 222 and 223.
			names.put(0xfb01, "coda");
			parents.put(0xfb01, "direction-type");
			smuflNames.put(0xfb01, "coda");
			smuflParents.put(0xfb01, "other-direction");

			// 223 is the below form and gets no symbols key. "accent staccato" resolves to the
			// above form at 249.
			names.put(223, "accent staccato");
			parents.put(223, "articulations");
			addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");

			names.put(0xfb02, "accent staccato");
			parents.put(0xfb02, "articulations");
			smuflNames.put(0xfb02, "articAccentStaccatoBelow");
			smuflParents.put(0xfb02, "other-articulation");

			// 224 and 254 repeat the SMuFL name of 137, and 226 and 255 repeat that of 136. All
			// four are set through smuflNames only and have no symbols keys.
			names.put(224, "scoop solid straight short");
			parents.put(224, "articulations");
			smuflNames.put(224, "brassLiftSmoothShort");
			smuflParents.put(224, "other-articulation");

			noteheadNames.put(225, "diamond");
			noteheadFilled.put(225, "no");
			// Shape-note syllables share codes with their shapes: "mi" with the open diamond here,
			// "do" with the open triangle at 121, and "so" with normal at 250 (open) and 207
			// (closed).
			noteheadOpen.put("diamond", 225);
			noteheadOpen.put("mi", 225);
			addSmuflData(225, "noteheadDiamondWhite", "other-notation");

			names.put(226, "falloff solid straight short");
			parents.put(226, "articulations");
			smuflNames.put(226, "brassFallSmoothShort");
			smuflParents.put(226, "other-articulation");

			names.put(227, "breve rest");
			parents.put(227, "other-direction");
			symbols.put("breve rest", 227);
			// The breve rest glyph also serves as the filled "square" notehead.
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

			// 231 has a name and SMuFL data but no symbols key. Every bare doit spelling with
			// "solid" or "curved" goes to 144, and "doit short" goes to 137.
			names.put(231, "doit solid curved short");
			parents.put(231, "articulations");
			addSmuflData(231, "brassDoitShort", "other-articulation");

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

			smuflNames.put(240, "flag8thDown");
			smuflParents.put(240, "other-notation");

			addSmuflData(241, "barlineDashed", "other-notation");

			addSmuflData(242, "repeatLeft", "other-notation");

			// "slash" resolves to 243 for both open and closed noteheads. Codes 33, 208, 209 and
			// 213 carry the same notehead name without reverse entries.
			noteheadNames.put(243, "slash");
			noteheadFilled.put(243, "yes");
			noteheadClosed.put("slash", 243);
			noteheadOpen.put("slash", 243);
			addSmuflData(243, "noteheadSlashVerticalEnds", "other-notation");

			names.put(244, "64th rest");
			parents.put(244, "other-direction");
			symbols.put("64th rest", 244);
			addSmuflData(244, "rest64th", "other-notation");

			// restHBar is added here. 108 and 246 name the same glyph through smuflNames only.
			addSmuflData(245, "restHBar", "other-notation");

			smuflNames.put(246, "restHBar");
			smuflParents.put(246, "other-notation");

			addSmuflData(247, "repeat4Bars", "other-notation");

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

			// 252 is the below form and gets no symbols key. "accent tenuto" returns 146, the
			// above form.
			names.put(252, "accent tenuto");
			parents.put(252, "articulations");
			addSmuflData(252, "articTenutoAccentBelow", "other-articulation");

			noteheadNames.put(253, "diamond");
			noteheadFilled.put(253, "no");
			smuflNames.put(253, "noteheadDiamondWhite");
			smuflParents.put(253, "other-notation");

			names.put(254, "scoop solid straight short");
			parents.put(254, "articulations");
			smuflNames.put(254, "brassLiftSmoothShort");
			smuflParents.put(254, "other-articulation");

			names.put(255, "falloff solid straight short");
			parents.put(255, "articulations");
			smuflNames.put(255, "brassFallSmoothShort");
			smuflParents.put(255, "other-articulation");

			// Must stay the last step: every entry above has to be in place before this call, so
			// new entries go above it.
			lockFontSpecificMaps();

		} catch (Exception e) {
			// Wraps any Exception from the puts or addSmuflData, naming the constructor as
			// context. Errors are not caught and pass through unwrapped.
			throw new FinaleFontRuntimeException(e, "Jazz constructor");
		}
	}
}
