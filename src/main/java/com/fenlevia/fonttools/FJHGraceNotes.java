/*
 * Fills the lookup tables of one music font, once, in a private constructor, and exposes the
 * single result through getInstance. Forward maps from an integer slot to a name, parent category,
 * accidental, chord-symbol, notehead, fill flag or SMuFL name are written slot by slot in
 * ascending order. Each slot sets only the maps that apply to it. Reverse maps from a name back to
 * a slot get entries only for the names that should resolve to that slot. lockFontSpecificMaps is
 * called after the last entry, and any exception raised while filling is rethrown as a
 * FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * Lookup table for one music font. Each integer key is a character slot, mapped to a name and
 * parent category and, where present, to accidental, chord-symbol, notehead and SMuFL names. The
 * symbols-style maps run the other way, from a name to one slot. They keep the first put for a
 * key, so when several slots share a name only the first put for that key counts, and the other
 * slots are reachable only forward.
 */
final class FJHGraceNotes extends MusicFont {

	/**
	 * Private, so the eagerly built INSTANCE below is the only object of this class that code
	 * outside it can get.
	 */
	private FJHGraceNotes()
	{
		// One try covers every put and the final lockFontSpecificMaps call, so a failure anywhere
		// in the table surfaces as a single wrapped exception.
		try {
			// Slot 32 is the only slot here listed under both names and noteheadNames; putting
			// "none" in both noteheadOpen and noteheadClosed makes a request for no notehead
			// resolve to 32 whether a filled or an open head is asked for.
			names.put(32, "space");
			parents.put(32, "metronome");
			noteheadNames.put(32, "none");
			noteheadOpen.put("none", 32);
			noteheadClosed.put("none", 32);


			// Slot 33 carries the same name and SMuFL name as slot 94 but puts nothing in symbols,
			// so the name "strong-accent up" resolves to 94. Its SMuFL data goes straight into
			// smuflNames and smuflParents rather than through addSmuflData.
			names.put(33, "strong-accent up");
			parents.put(33, "articulations");
			smuflNames.put(33, "articMarcatoAbove");
			smuflParents.put(33, "other-articulation");

			names.put(34, "caesura");
			parents.put(34, "articulations");
			// Two reverse keys, "caesura" and "caesura normal", lead to the same slot 34; the
			// forward name is only the first of them.
			symbols.put("caesura", 34);

			symbols.put("caesura normal", 34);
			addSmuflData(34, "caesura", "other-articulation");

			names.put(35, "sharp");

			parents.put(35, "accidental-mark");

			// Slot 35 is the reverse target of the accidental map: acciSymbols gets "sharp" only
			// here. Slot 73 instead takes "sharp" in the plain symbols map, so which slot a lookup
			// returns depends on the map used.
			acciNames.put(35, "sharp");
			acciSymbols.put("sharp", 35);

			// For slots 35, 40, 41, 43, 45, 98 and 110 the chord name is the same character as the
			// slot's ASCII code, for example 35 and "#"; slots 76, 111, 177 and 191 break that
			// pattern.
			chordNames.put(35, "#");
			chordSymbols.put("#", 35);
			addSmuflData(35, "accidentalSharp", "other-notation");

			// Slots 36 and 37 are both named "segno", but only 37 is put in symbols, so a reverse
			// lookup of "segno" yields 37 and the serpent variant at 36 is reached only by its
			// slot.
			names.put(36, "segno");
			parents.put(36, "direction-type");
			addSmuflData(36, "segnoSerpent2", "other-direction");

			names.put(37, "segno");

			parents.put(37, "direction-type");
			symbols.put("segno", 37);
			addSmuflData(37, "segno", "other-direction");

			addSmuflData(38, "gClef", "other-notation"); // no entry in symbols map

			// Slot 39 is the below-staff staccatissimo with no symbols entry; "staccatissimo"
			// resolves to 174, the above-staff form.
			names.put(39, "staccatissimo");
			parents.put(39, "articulations");
			addSmuflData(39, "articStaccatissimoWedgeBelow", "other-articulation");

			// The parentheses are grouped under "metronome" and also serve as chord-symbol
			// characters, so each appears in names, symbols, chordNames and chordSymbols.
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
			// Slot 43 gets the notehead name "cross" but no noteheadOpen or noteheadClosed entry,
			// so "cross" cannot be resolved back to a slot through the notehead maps.
			noteheadNames.put(43, "cross");
			chordNames.put(43, "+");
			chordSymbols.put("+", 43);
			addSmuflData(43, "brassMuteClosed", "other-technical");

			names.put(44, "breath-mark");
			parents.put(44, "articulations");
			symbols.put("breath-mark", 44);
			// Both "breath-mark" and "breath-mark comma" lead to 44, so a caller asking for the
			// comma form explicitly and one asking for the default get the same glyph.
			symbols.put("breath-mark comma", 44);
			addSmuflData(44, "breathMarkComma", "other-articulation");

			names.put(45, "tenuto");
			parents.put(45, "articulations");
			symbols.put("tenuto", 45);
			chordNames.put(45, "-");
			chordSymbols.put("-", 45);
			addSmuflData(45, "articTenutoAbove", "other-articulation");
			// The extra smuflSymbols key sends the below-staff SMuFL name back to slot 45 as well,
			// while the forward smuflNames entry for 45 stays the above-staff name; the same
			// pattern follows for 46 and 62.
			smuflSymbols.put("articTenutoBelow", 45);

			names.put(46, "staccato");
			parents.put(46, "articulations");
			symbols.put("staccato", 46);
			addSmuflData(46, "articStaccatoAbove", "other-articulation");
			smuflSymbols.put("articStaccatoBelow", 46);

			// Slot 47 has no names or parents entry; it exists only as a filled slash notehead and
			// is registered in both the open and closed notehead maps, so "slash" resolves to 47
			// regardless of fill.
			noteheadNames.put(47, "slash");
			noteheadFilled.put(47, "yes");
			noteheadClosed.put("slash", 47);
			noteheadOpen.put("slash", 47);
			addSmuflData(47, "noteheadSlashHorizontalEnds", "other-notation");

			// Slots 48 to 57 are the ASCII codes of the digits 0 to 9. Each is named "fingering n"
			// and keyed that way in symbols, which keeps these keys apart from the bare digit keys
			// used for the tuplet numerals from slot 162 onward.
			names.put(48, "fingering 0");
			parents.put(48, "technical");
			symbols.put("fingering 0", 48);
			addSmuflData(48, "timeSig0", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(49, "fingering 1") ;
			parents.put(49, "technical");
			symbols.put("fingering 1", 49);

			addSmuflData(49, "timeSig1", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(50, "fingering 2") ;
			parents.put(50, "technical");
			symbols.put("fingering 2", 50);
			addSmuflData(50, "timeSig2", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(51, "fingering 3") ;
			parents.put(51, "technical");
			symbols.put("fingering 3", 51);
			addSmuflData(51, "timeSig3", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(52, "fingering 4") ;
			parents.put(52, "technical");
			symbols.put("fingering 4", 52);
			addSmuflData(52, "timeSig4", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(53, "fingering 5") ;
			parents.put(53, "technical");
			symbols.put("fingering 5", 53);
			addSmuflData(53, "timeSig5", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(54, "fingering 6") ;
			parents.put(54, "technical");
			symbols.put("fingering 6", 54);
			addSmuflData(54, "timeSig6", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(55, "fingering 7") ;
			parents.put(55, "technical");
			symbols.put("fingering 7", 55);
			addSmuflData(55, "timeSig7", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(56, "fingering 8") ;
			parents.put(56, "technical");
			symbols.put("fingering 8", 56);
			addSmuflData(56, "timeSig8", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			names.put(57, "fingering 9") ;
			parents.put(57, "technical");
			symbols.put("fingering 9", 57);
			addSmuflData(57, "timeSig9", "other-notation"); // SMuFL redundantly places this digit in the "Time Signature" range

			// Slot 60 is the below-staff detached-legato and gets no symbols entry;
			// "detached-legato" resolves to 248.
			names.put(60, "detached-legato");

			parents.put(60, "articulations");
			addSmuflData(60, "articTenutoStaccatoBelow", "other-articulation");

			addSmuflData(61, "staff5Lines", "other-notation"); // not in symbols map

			names.put(62, "accent");
			parents.put(62, "articulations");

			symbols.put("accent", 62);

			addSmuflData(62, "articAccentAbove", "other-articulation");
			smuflSymbols.put("articAccentBelow", 62);

			// Slots such as 63, 66, 67, 86 and 116 carry only SMuFL data, so they have no names,
			// parents or symbols entries and are found only by slot or by whatever addSmuflData
			// records.
			addSmuflData(63, "fClef", "other-notation");

			// "other" is the accidental name for both quarter-tone slots, 64 and 245, and neither
			// puts anything in acciSymbols, so that shared name has no reverse entry.
			names.put(64, "quarter-sharp");
			parents.put(64, "accidental-mark");
			acciNames.put(64, "other");
			addSmuflData(64, "accidentalQuarterToneSharp4", "other-notation");

			// Parenthesised accidentals appear in symbols and acciSymbols under the same string,
			// so either map returns 65 for "flat paren".
			names.put(65, "flat paren");

			parents.put(65, "accidental-mark");
			symbols.put("flat paren", 65);
			acciNames.put(65, "flat paren");
			acciSymbols.put("flat paren", 65);
			addSmuflData(65, "accidentalFlatParens", "other-notation");

			addSmuflData(66, "cClef", "other-notation");

			addSmuflData(67, "timeSigCutCommon", "other-notation");

			// The metronome-equation slots 68, 96 and 100 have names and symbols but no SMuFL
			// data.
			names.put(68, "half note equals");
			parents.put(68, "metronome");
			symbols.put("half note equals", 68);

			// Slot 69 has only SMuFL data, plus a reverse alias so that the metronome-note SMuFL
			// name "metNote8thDown" also lands on it.
			addSmuflData(69, "note8thDown", "other-notation");
			smuflSymbols.put("metNote8thDown", 69);

			names.put(70, "mf");
			parents.put(70, "dynamics");
			symbols.put("mf", 70);
			addSmuflData(70, "dynamicMF", "other-dynamics");

			addSmuflData(71, "articStressAbove", "other-articulation");

			addSmuflData(72, "noteHalfDown", "other-notation");
			smuflSymbols.put("metNoteHalfDown", 72);

			// Slot 73 repeats the name "sharp" from 35. Here symbols gets "sharp" -> 73, while
			// acciSymbols kept "sharp" -> 35 and chordSymbols kept "#" -> 35. The SMuFL name is
			// written directly rather than through addSmuflData.
			names.put(73, "sharp");

			parents.put(73, "accidental-mark");

			symbols.put("sharp", 73);

			acciNames.put(73, "sharp");

			smuflNames.put(73, "accidentalSharp");
			smuflParents.put(73, "other-notation");


			addSmuflData(74, "flag8thDown", "other-notation");

			addSmuflData(75, "cClefFrench20C", "other-notation");

			names.put(76, "harmonic");
			parents.put(76, "technical");
			// chordSymbols maps "°" only to 76. Slot 111 also has the chord name "°" but no
			// chordSymbols entry, so the reverse lookup of "°" returns 76.
			chordNames.put(76, "°");
			chordSymbols.put("°", 76);
			addSmuflData(76, "noteheadRoundWhite", "other-notation");

			names.put(77, "mordent");
			parents.put(77, "ornaments");
			symbols.put("mordent", 77);
			addSmuflData(77, "ornamentMordentInverted", "other-ornament");

			names.put(78, "natural paren");
			parents.put(78, "accidental-mark");
			symbols.put("natural paren", 78);
			acciNames.put(78, "natural paren");
			acciSymbols.put("natural paren", 78);
			addSmuflData(78, "accidentalNaturalParens", "other-notation");

			// Slot 79 is an open diamond but is not in noteheadOpen; "diamond" in noteheadOpen
			// points to 225.
			noteheadNames.put(79, "diamond");
			noteheadFilled.put(79, "no");
			addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");

			names.put(80, "mp");
			parents.put(80, "dynamics");
			symbols.put("mp", 80);
			addSmuflData(80, "dynamicMP", "other-dynamics");

			addSmuflData(81, "noteQuarterDown", "other-notation");
			smuflSymbols.put("metNoteQuarterDown", 81);

			names.put(82, "rf");
			parents.put(82, "dynamics");
			symbols.put("rf", 82);
			addSmuflData(82, "dynamicRinforzando1", "other-dynamics");

			names.put(83, "sf");
			parents.put(83, "dynamics");
			symbols.put("sf", 83);
			addSmuflData(83, "dynamicSforzando1", "other-dynamics");

			names.put(84, "turn");

			parents.put(84, "ornaments");

			symbols.put("turn", 84);
			symbols.put("delayed-turn", 84);
			addSmuflData(84, "ornamentTurn", "other-ornament");

			names.put(85, "fermata upright");
			parents.put(85, "notations");
			// The bare key "fermata" resolves to the upright form at 85; the inverted form must be
			// asked for by its full name and resolves to 117.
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

			// Many spellings share one glyph here: for example "falloff straight" and "plop wavy
			// short" both give 89, whose forward name is the longest form "falloff wavy straight
			// short". A spelling not listed, such as "plop", has no entry at this slot.
			names.put(89, "falloff wavy straight short");
			parents.put(89, "articulations");
			symbols.put("falloff", 89);
			symbols.put("falloff wavy", 89);
			symbols.put("falloff short", 89);
			symbols.put("falloff straight", 89);
			symbols.put("falloff wavy short", 89);
			symbols.put("falloff straight short", 89);
			symbols.put("falloff wavy straight", 89);
			symbols.put("falloff wavy straight short", 89);
			symbols.put("plop wavy", 89);
			symbols.put("plop straight", 89);
			symbols.put("plop wavy short", 89);
			symbols.put("plop straight short", 89);
			symbols.put("plop wavy straight", 89);
			symbols.put("plop wavy straight short", 89);
			addSmuflData(89, "brassFallRoughShort", "other-articulation");

			names.put(90, "fz");
			parents.put(90, "dynamics");
			symbols.put("fz", 90);
			addSmuflData(90, "dynamicForzando", "other-dynamics");

			// Slot 92 and the other barline, clef and repeat slots carry SMuFL data only and have
			// no parent category.
			addSmuflData(92, "barlineSingle", "other-notation");

			names.put(93, "arrow up single");
			parents.put(93, "technical");
			symbols.put("arrow up", 93);
			symbols.put("arrow up single", 93);
			addSmuflData(93, "arrowBlackUp", "other-technical");

			names.put(94, "strong-accent up");
			parents.put(94, "articulations");
			// The bare key "strong-accent" defaults to the upward form at 94; "strong-accent down"
			// resolves to 118.
			symbols.put("strong-accent", 94);
			symbols.put("strong-accent up", 94);
			addSmuflData(94, "articMarcatoAbove", "other-articulation");

			addSmuflData(95, "legerLine", "other-notation");

			names.put(96, "eighth note equals");
			parents.put(96, "metronome");
			symbols.put("eighth note equals", 96);

			names.put(97, "sharp paren");
			parents.put(97, "accidental-mark");
			symbols.put("sharp paren", 97);
			acciNames.put(97, "sharp paren");
			acciSymbols.put("sharp paren", 97);
			addSmuflData(97, "accidentalSharpParens", "other-notation");

			// Slot 98 is the reverse target of the accidental map for "flat" and of chordSymbols
			// for "b". The plain symbols key "flat" belongs to slot 105 instead.
			names.put(98, "flat");
			parents.put(98, "accidental-mark");
			acciNames.put(98, "flat");
			acciSymbols.put("flat", 98);
			chordNames.put(98, "b");
			chordSymbols.put("b", 98);
			addSmuflData(98, "accidentalFlat", "other-notation");

			addSmuflData(99, "timeSigCommon", "other-notation");

			names.put(100, "quarter note equals");
			parents.put(100, "metronome");
			symbols.put("quarter note equals", 100);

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

			// Slot 105 duplicates the flat of slot 98 for the symbols map only, writing its SMuFL
			// name directly instead of through addSmuflData.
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

			names.put(109, "inverted-mordent");
			parents.put(109, "ornaments");

			symbols.put("inverted-mordent", 109);
			// "shake" is an extra reverse key for the same glyph as "inverted-mordent", so both
			// resolve to 109.
			symbols.put("shake", 109);

			addSmuflData(109, "ornamentMordent", "other-ornament");

			names.put(110, "natural");
			parents.put(110, "accidental-mark");
			acciNames.put(110, "natural");
			acciSymbols.put("natural", 110);
			chordNames.put(110, "n");
			chordSymbols.put("n", 110);
			addSmuflData(110, "accidentalNatural", "other-notation");

			// Slot 111 is the reverse target of the plain symbols key "harmonic", while 76, also
			// named "harmonic", keeps the chord-symbol role.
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

			// The single dynamic letters r, s, z and m use the parent "other-dynamics" rather than
			// "dynamics". Of them, only z is put in symbols, so "r", "s" and "m" cannot be looked
			// up by name.
			names.put(114, "r");
			parents.put(114, "other-dynamics");
			addSmuflData(114, "dynamicRinforzando", "other-dynamics");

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

			// Slot 119 is an open "normal" notehead but is not in noteheadOpen; "normal" there
			// resolves to 250.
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

			// The doit and scoop spellings mirror the falloff and plop group at 89. For example
			// "doit" and "scoop wavy short" give 121, but the bare "scoop" and the "doit solid"
			// family belong to 194.
			names.put(121, "doit wavy straight short");

			parents.put(121, "articulations");
			symbols.put("doit", 121);
			symbols.put("doit wavy", 121);
			symbols.put("doit short", 121);
			symbols.put("doit straight", 121);
			symbols.put("doit wavy short", 121);
			symbols.put("doit straight short", 121);
			symbols.put("doit wavy straight", 121);
			symbols.put("doit wavy straight short", 121);
			symbols.put("scoop wavy", 121);
			symbols.put("scoop straight", 121);
			symbols.put("scoop wavy short", 121);
			symbols.put("scoop straight short", 121);
			symbols.put("scoop wavy straight", 121);
			symbols.put("scoop wavy straight short", 121);
			addSmuflData(121, "brassLiftShort", "other-articulation");

			names.put(122, "z");

			parents.put(122, "other-dynamics");

			symbols.put("z", 122);
			// "tremolo 0" is an extra key for the z glyph, so a zero-stroke tremolo lookup yields
			// 122, next to the tremolo 1 to 4 slots at 124, 199, 200 and 230.
			symbols.put("tremolo 0", 122);

			addSmuflData(122, "dynamicZ", "other-dynamics");

			names.put(124, "tremolo 1");
			parents.put(124, "ornaments");
			symbols.put("tremolo 1", 124);
			// Slot 124 is named as a filled slash notehead, but "slash" in noteheadOpen and
			// noteheadClosed points to 47, so this slot is reached only forward as a notehead.
			noteheadNames.put(124, "slash");
			noteheadFilled.put(124, "yes");
			addSmuflData(124, "tremolo1", "other-ornament");

			names.put(125, "arrow down single");
			parents.put(125, "technical");

			symbols.put("arrow down", 125);
			symbols.put("arrow down single", 125);

			addSmuflData(125, "arrowBlackDown", "other-technical");

			names.put(126, "wavy-line");

			parents.put(126, "ornaments");

			symbols.put("wavy-line", 126);

			addSmuflData(126, "wiggleTrill", "other-notation");

			// Slots whose only entry is the notehead name "none", such as 127, 128, 131 to 139 and
			// 142 to 153, are not put in the reverse notehead maps; "none" there resolves to 32.
			noteheadNames.put(127, "none");

			noteheadNames.put(128, "none");

			names.put(129, "double-sharp paren");
			parents.put(129, "accidental-mark");

			symbols.put("double-sharp paren", 129);

			acciNames.put(129, "double-sharp paren");
			acciSymbols.put("double-sharp paren", 129);

			// Slot 129 serves as both the parenthesised double-sharp accidental and the "x paren"
			// notehead, with "x paren" put in both the open and the closed notehead maps.
			noteheadNames.put(129, "x paren");
			noteheadOpen.put("x paren", 129);
			noteheadClosed.put("x paren", 129);
			addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");

			names.put(130, "sfp");

			parents.put(130, "dynamics");
			symbols.put("sfp", 130);

			addSmuflData(130, "dynamicSforzandoPiano", "other-dynamics");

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

			names.put(141, "sffz");
			parents.put(141, "dynamics");

			symbols.put("sffz", 141);

			addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");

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

			// Slot 154 holds a literal words string as its name, keyed by the identical string in
			// symbols, and has no SMuFL data.
			names.put(154, "words © 1990 ALEX SAMPLE");

			parents.put(154, "direction-type");
			symbols.put("words © 1990 ALEX SAMPLE", 154);

			noteheadNames.put(155, "none");

			noteheadNames.put(156, "none");
			noteheadNames.put(157, "none");
			noteheadNames.put(158, "none");
			noteheadNames.put(159, "none");

			addSmuflData(160, "unpitchedPercussionClef1", "other-notation");

			// Pedal start at 161 pairs with pedal stop at 42; both use the parent
			// "direction-type".
			names.put(161, "pedal start");

			parents.put(161, "direction-type");
			symbols.put("pedal start", 161);
			addSmuflData(161, "keyboardPedalPed", "other-direction");

			// The tuplet numerals use bare digit strings as keys, so "4" resolves to 162 while
			// "fingering 4" resolves to 52.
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

			// Rests use the parent "other-direction" while their SMuFL parent is "other-notation";
			// the same split holds for every rest slot below.
			names.put(168, "32nd-rest");

			parents.put(168, "other-direction");
			symbols.put("32nd-rest", 168);

			addSmuflData(168, "rest32nd", "other-notation");

			names.put(169, "inverted-mordent long");
			parents.put(169, "ornaments");

			symbols.put("inverted-mordent long", 169);

			addSmuflData(169, "ornamentTremblement", "other-ornament");

			names.put(170, "2");

			parents.put(170, "metronome");
			symbols.put("2", 170);
			addSmuflData(170, "tuplet2", "other-notation");

			// Slot 171 shares the name "words x" and the notehead name "x" with 192 but has no
			// reverse entries, so "x" in the notehead maps resolves to 192.
			names.put(171, "words x");

			parents.put(171, "direction-type");
			noteheadNames.put(171, "x");
			smuflNames.put(171, "noteheadXBlack");
			smuflParents.put(171, "other-notation");

			names.put(172, "strong-accent up staccato");
			parents.put(172, "articulations");
			symbols.put("strong-accent staccato", 172);
			symbols.put("strong-accent up staccato", 172);

			addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");

			names.put(173, "stick xylophone soft northeast");
			parents.put(173, "percussion");

			symbols.put("stick xylophone soft northeast", 173);

			addSmuflData(173, "pictBeaterSoftXylophoneRight", "other-notation");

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

			// Slot 177 is the open triangle head: "triangle", "arrow up" and "do" all lead here in
			// noteheadOpen, while the same three keys in noteheadClosed lead to 209. It also
			// doubles as the "^" chord symbol.
			noteheadNames.put(177, "triangle");
			noteheadFilled.put(177, "no");
			noteheadOpen.put("triangle", 177);
			noteheadOpen.put("arrow up", 177);
			noteheadOpen.put("do", 177);

			chordNames.put(177, "^");
			chordSymbols.put("^", 177);

			addSmuflData(177, "csymMajorSeventh", "other-notation");
			smuflSymbols.put("noteShapeTriangleUpWhite", 177);

			names.put(178, "up-bow");

			parents.put(178, "technical");
			symbols.put("up-bow", 178);

			addSmuflData(178, "stringsUpBow", "other-technical");

			names.put(179, "down-bow");

			parents.put(179, "technical");
			symbols.put("down-bow", 179);

			addSmuflData(179, "stringsDownBow", "other-technical");

			addSmuflData(180, "wiggleVibratoLargeSlowest", "other-ornament");

			names.put(181, "inverted-turn");

			parents.put(181, "ornaments");

			symbols.put("inverted-turn", 181);
			symbols.put("delayed-inverted-turn", 181);

			addSmuflData(181, "ornamentTurnInverted", "other-ornament");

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

			names.put(189, "m");

			parents.put(189, "other-dynamics");

			addSmuflData(189, "dynamicMezzo", "other-dynamics");

			// Slot 190, a slashed open diamond, is given the notehead name "diamond" without any
			// reverse entry.
			noteheadNames.put(190, "diamond");
			noteheadFilled.put(190, "no");

			addSmuflData(190, "noteheadSlashDiamondWhite", "other-notation");

			// Slot 191 exists only as a chord symbol plus its SMuFL data.
			chordNames.put(191, "ø");
			chordSymbols.put("ø", 191);

			addSmuflData(191, "csymHalfDiminished", "other-notation");

			names.put(192, "words x");

			parents.put(192, "direction-type");
			noteheadNames.put(192, "x");
			// Slot 192 is the reverse target for "x" in both notehead maps, and the only slot with
			// a forward "x" that gets SMuFL data through addSmuflData.
			noteheadOpen.put("x", 192);
			noteheadClosed.put("x", 192);

			addSmuflData(192, "noteheadXBlack", "other-notation");

			names.put(193, "1");

			parents.put(193, "metronome");

			symbols.put("1", 193);

			addSmuflData(193, "tuplet1", "other-notation");

			// The bare "scoop" and "doit solid ..." keys resolve here to 194, so for example
			// "scoop wavy" gives 121 but "scoop solid" gives 194.
			names.put(194, "scoop solid curved short");
			parents.put(194, "articulations");

			symbols.put("scoop", 194);
			symbols.put("scoop short", 194);
			symbols.put("scoop solid", 194);
			symbols.put("scoop solid short", 194);
			symbols.put("scoop curved", 194);
			symbols.put("scoop curved short", 194);
			symbols.put("scoop solid curved", 194);
			symbols.put("scoop solid curved short", 194);
			symbols.put("doit solid", 194);
			symbols.put("doit solid short", 194);
			symbols.put("doit curved", 194);
			symbols.put("doit curved short", 194);
			symbols.put("doit solid curved", 194);
			symbols.put("doit solid curved short", 194);

			addSmuflData(194, "brassScoop", "other-articulation");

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

			names.put(199, "tremolo 2");

			parents.put(199, "ornaments");

			symbols.put("tremolo 2", 199);

			addSmuflData(199, "tremolo2", "other-ornament");

			names.put(200, "tremolo 3");

			parents.put(200, "ornaments");

			symbols.put("tremolo 3", 200);

			addSmuflData(200, "tremolo3", "other-ornament");

			addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");

			noteheadNames.put(202, "none");

			noteheadNames.put(203, "none");

			noteheadNames.put(204, "none");

			noteheadNames.put(205, "none");

			names.put(206, "quarter rest");

			parents.put(206, "other-direction");

			symbols.put("quarter rest", 206);

			addSmuflData(206, "restQuarter", "other-notation");

			noteheadNames.put(207, "normal");
			noteheadFilled.put(207, "yes");
			// Slot 207 is the filled "normal" head; "normal" and "so" in noteheadClosed lead here,
			// while the open counterparts lead to 250. A SMuFL shape alias also maps here.
			noteheadClosed.put("normal", 207);
			noteheadClosed.put("so", 207);

			addSmuflData(207, "noteheadBlack", "other-notation");
			smuflSymbols.put("noteShapeRoundBlack", 207);

			names.put(208, "stick xylophone hard northeast");

			parents.put(208, "percussion");

			symbols.put("stick xylophone hard northeast", 208);

			addSmuflData(208, "pictBeaterHardXylophoneRight", "other-notation");

			noteheadNames.put(209, "triangle");
			noteheadFilled.put(209, "yes");

			noteheadClosed.put("triangle", 209);
			noteheadClosed.put("arrow up", 209);
			noteheadClosed.put("do", 209);

			addSmuflData(209, "noteheadTriangleUpBlack", "other-notation");

			names.put(210, "arrow up single");// shadow of 93

			parents.put(210, "technical");
			// The arrow duplicates write their SMuFL names directly and put nothing in symbols, so
			// "arrow up" and "arrow down" keep resolving to 93 and 125.
			smuflNames.put(210, "arrowBlackUp");
			smuflParents.put(210, "other-technical");

			names.put(211, "arrow down single"); // shadow of 125

			parents.put(211, "technical");
			smuflNames.put(211, "arrowBlackDown");
			smuflParents.put(211, "other-technical");

			addSmuflData(212, "repeat1Bar", "other-notation");

			addSmuflData(213, "repeat2Bars", "other-notation");

			addSmuflData(214, "unpitchedPercussionClef2", "other-notation");

			names.put(215, "words 8vb");

			parents.put(215, "direction-type");

			addSmuflData(215, "ottavaBassaVb", "other-notation");

			noteheadNames.put(216, "none");

			names.put(217, "trill-mark");

			parents.put(217, "ornaments");

			symbols.put("trill-mark", 217);

			addSmuflData(217, "ornamentTrill", "other-ornament");

			names.put(218, "unstress");

			parents.put(218, "articulations");

			symbols.put("unstress", 218);

			addSmuflData(218, "articUnstressAbove", "other-articulation");

			names.put(219, "words 15ma");

			parents.put(219, "direction-type");

			addSmuflData(219, "quindicesimaAlta", "other-notation");

			names.put(220, "double-sharp");

			parents.put(220, "accidental-mark");

			symbols.put("double-sharp", 220);

			acciNames.put(220, "double-sharp");
			acciSymbols.put("double-sharp", 220);
			// Slot 220 carries the notehead name "x" as well as the double-sharp accidental,
			// without being a notehead reverse target.
			noteheadNames.put(220, "x");

			addSmuflData(220, "accidentalDoubleSharp", "other-notation");

			addSmuflData(221, "noteheadDoubleWholeSquare", "other-notation");

			names.put(222, "coda");

			parents.put(222, "direction-type");

			symbols.put("coda", 222);

			addSmuflData(222, "coda", "other-direction");

			names.put(223, "accent staccato");

			parents.put(223, "articulations");

			addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");

			noteheadNames.put(224, "slash");
			noteheadFilled.put(224, "no");

			addSmuflData(224, "noteheadSlashWhiteWhole", "other-notation");

			noteheadNames.put(225, "diamond");
			noteheadFilled.put(225, "no");
			// Slot 225 is the open-diamond reverse target for "diamond" and "mi"; the closed
			// counterparts resolve to 226.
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

			// Slot 227 is also named as a filled "square" notehead, with no reverse notehead
			// entry.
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

			names.put(230, "tremolo 4");

			parents.put(230, "ornaments");

			symbols.put("tremolo 4", 230);

			addSmuflData(230, "tremolo4", "other-ornament");

			names.put(232, "strong-accent down staccato");

			parents.put(232, "articulations");
			symbols.put("strong-accent down staccato", 232);

			addSmuflData(232, "articMarcatoStaccatoBelow", "other-articulation");

			names.put(233, "natural");

			parents.put(233, "accidental-mark");

			// Slot 233 takes the plain symbols key "natural", while acciSymbols and chordSymbols
			// keep "natural" and "n" pointing at 110.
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

			names.put(237, "damp");

			parents.put(237, "direction-type");
			symbols.put("damp", 237);

			addSmuflData(237, "pluckedDamp", "other-direction");

			names.put(238, "half rest");

			parents.put(238, "other-direction");

			symbols.put("half rest", 238);

			addSmuflData(238, "restHalf", "other-notation");

			// Slots 240 and 251 have SMuFL data only, written directly instead of through
			// addSmuflData.
			smuflNames.put(240, "flagInternalDown");
			smuflParents.put(240, "other-notation");

			addSmuflData(241, "barlineDashed", "other-notation");

			addSmuflData(242, "graceNoteAcciaccaturaStemDown", "other-notation");

			names.put(243, "snap-pizzicato");

			parents.put(243, "technical");
			symbols.put("snap-pizzicato", 243);

			addSmuflData(243, "pluckedSnapPizzicatoAbove", "other-technical");

			names.put(244, "64th rest");

			parents.put(244, "other-direction");

			symbols.put("64th rest", 244);

			addSmuflData(244, "rest64th", "other-notation");

			names.put(245, "quarter-flat");

			parents.put(245, "accidental-mark");

			acciNames.put(245, "other");

			addSmuflData(245, "accidentalQuarterToneFlat4", "other-notation");

			// Slot 246 is a words glyph with a name, a parent and a symbols key, but no SMuFL
			// data.
			names.put(246, "words =");

			parents.put(246, "direction-type");

			symbols.put("words =", 246);

			names.put(247, "smear");

			parents.put(247, "technical");

			symbols.put("smear", 247);

			addSmuflData(247, "brassSmear", "other-technical");

			names.put(248, "detached-legato");

			parents.put(248, "articulations");

			// Slot 248 is the reverse target for "detached-legato", and 249 likewise for "accent
			// staccato"; their below-staff twins at 60 and 223 have no symbols entry.
			symbols.put("detached-legato", 248);

			addSmuflData(248, "articTenutoStaccatoAbove", "other-articulation");

			names.put(249, "accent staccato");

			parents.put(249, "articulations");

			symbols.put("accent staccato", 249);

			addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");

			noteheadNames.put(250, "normal");
			noteheadFilled.put(250, "no");
			// Slot 250 is the open "normal" head: "normal" and "so" in noteheadOpen lead here, and
			// the SMuFL round-white shape name is added as a reverse alias.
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

			// Called after every put, so new entries must go above this line to be part of the
			// table built before it.
			lockFontSpecificMaps();
		} catch (Exception ex) {
			// The label names the constructor. Because the constructor runs while the static
			// INSTANCE field is set up, the wrapped exception escapes during class initialization,
			// which the Java runtime reports as an ExceptionInInitializerError.
			throw new FinaleFontRuntimeException(ex, "FJHGraceNotes constructor");
	 	}
	}

	/**
	 * Returns the same eagerly built object on every call, with no locking or lazy creation.
	 */
	public static FJHGraceNotes getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Created during class initialization, so the whole table is filled the first time the class
	 * is used, before getInstance can return.
	 */
	private static final FJHGraceNotes INSTANCE = new FJHGraceNotes();

}
