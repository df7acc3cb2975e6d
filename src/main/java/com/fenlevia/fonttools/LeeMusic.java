/*
 * Fills one set of lookup tables for the LeeMusic font, once. Forward tables turn a character code
 * into a notation name, a parent category, accidental, chord-symbol and notehead names, and a
 * SMuFL glyph name. Reverse tables turn those names back into a code. All the work happens in the
 * private constructor, which runs when the static INSTANCE is created during class initialization;
 * getInstance only returns that object. Each code's entries sit together on one statement line,
 * and lockFontSpecificMaps is called after the last entry.
 */
package com.fenlevia.fonttools;

// Glyph tables of the LeeMusic font, keyed by character code.
final class LeeMusic extends MusicFont {
  /**
   * The constructor is private, so INSTANCE is the only object that ever runs this population.
   * Codes go in ascending order from 32 to 255, one statement line each, except code 92, which
   * spans six lines, and code 93, which spans three. Only codes 89 and 121 get no entry. Many
   * codes, such as 131 to 135, get only a notehead name of "none" and nothing else.
   */
  private LeeMusic() {
    // The try wraps every put and the final lock, so a failure at any code aborts the whole table
    // build rather than leaving a partly filled font.
    try {
      // Code 32 is the only target of the reverse notehead lookups for "none". Dozens of other
      // codes, such as 36, 47 and 61, also name "none" in the forward direction, but looking up
      // "none" in the open or closed table always yields 32.
      names.put(32, "space"); parents.put(32, "metronome"); noteheadNames.put(32, "none"); noteheadOpen.put("none", 32); noteheadClosed.put("none", 32);
      // A single code can belong to several tables at once. Code 33 is a named ornament ("tremolo
      // 1"), a filled slash notehead and a SMuFL glyph. A lookup by notation name, by notehead and
      // by SMuFL name can therefore all land on the same character.
      names.put(33, "tremolo 1"); parents.put(33, "ornaments"); symbols.put("tremolo 1", 33); noteheadNames.put(33, "slash"); noteheadFilled.put(33, "yes"); addSmuflData(33, "tremolo1", "other-ornament");
      names.put(34, "caesura"); parents.put(34, "articulations"); symbols.put("caesura", 34); symbols.put("caesura normal", 34); addSmuflData(34, "caesura", "other-articulation");
      names.put(35, "sharp"); parents.put(35, "accidental-mark"); acciNames.put(35, "sharp"); acciSymbols.put("sharp", 35); chordNames.put(35, "#"); chordSymbols.put("#", 35); addSmuflData(35, "accidentalSharp", "other-notation");
      // This code gets only a forward notehead name, so no reverse table leads to 36. It is
      // reachable only when the caller already holds the code.
      noteheadNames.put(36, "none");
      names.put(37, "segno"); parents.put(37, "direction-type"); symbols.put("segno", 37); addSmuflData(37, "segno", "other-direction");
      // Clef codes such as 38, 63 and 66 get SMuFL data only, with no names or parents entry. A
      // lookup by notation name finds nothing for them, while a lookup by SMuFL name can.
      addSmuflData(38, "gClef", "other-notation");
      names.put(39, "staccatissimo"); parents.put(39, "articulations"); addSmuflData(39, "articStaccatissimoWedgeBelow", "other-articulation");
      names.put(40, "left paren"); parents.put(40, "metronome"); symbols.put("left paren", 40); chordNames.put(40, "("); chordSymbols.put("(", 40); addSmuflData(40, "noteheadParenthesisLeft", "other-notation");
      names.put(41, "right paren"); parents.put(41, "metronome"); symbols.put("right paren", 41); chordNames.put(41, ")"); chordSymbols.put(")", 41); addSmuflData(41, "noteheadParenthesisRight", "other-notation");
      names.put(42, "pedal stop"); parents.put(42, "direction-type"); symbols.put("pedal stop", 42); addSmuflData(42, "keyboardPedalUp", "other-direction");
      // Code 43 and code 246 both have the name "stopped", the notehead "cross" and the chord
      // spelling "+". Only 43 gets the reverse entries, so "stopped" and "+" resolve to 43. The
      // second code is reached only through its SMuFL name, timeSigPlus.
      names.put(43, "stopped"); parents.put(43, "technical"); symbols.put("stopped", 43); noteheadNames.put(43, "cross"); chordNames.put(43, "+"); chordSymbols.put("+", 43); addSmuflData(43, "brassMuteClosed", "other-technical");
      names.put(44, "breath-mark"); parents.put(44, "articulations"); symbols.put("breath-mark", 44); symbols.put("breath-mark comma", 44); addSmuflData(44, "breathMarkComma", "other-articulation");
      names.put(45, "tenuto"); parents.put(45, "articulations"); symbols.put("tenuto", 45); chordNames.put(45, "-"); chordSymbols.put("-", 45); addSmuflData(45, "articTenutoAbove", "other-articulation"); smuflSymbols.put("articTenutoBelow", 45);
      names.put(46, "staccato"); parents.put(46, "articulations"); symbols.put("staccato", 46); addSmuflData(46, "articStaccatoAbove", "other-articulation"); smuflSymbols.put("articStaccatoBelow", 46);
      noteheadNames.put(47, "none");
      // Digits 48 to 57 are the ASCII codes for the characters "0" to "9". Each is a fingering
      // name and a time-signature SMuFL glyph, with the digit equal to the code minus 48; for
      // example, "fingering 7" is 48 + 7 = 55. The tuplet digits at 162 to 193 are a separate,
      // unordered set under the metronome parent.
      names.put(48, "fingering 0"); parents.put(48, "technical"); symbols.put("fingering 0", 48); addSmuflData(48, "timeSig0", "other-notation");
      names.put(49, "fingering 1"); parents.put(49, "technical"); symbols.put("fingering 1", 49); addSmuflData(49, "timeSig1", "other-notation");
      names.put(50, "fingering 2"); parents.put(50, "technical"); symbols.put("fingering 2", 50); addSmuflData(50, "timeSig2", "other-notation");
      names.put(51, "fingering 3"); parents.put(51, "technical"); symbols.put("fingering 3", 51); addSmuflData(51, "timeSig3", "other-notation");
      names.put(52, "fingering 4"); parents.put(52, "technical"); symbols.put("fingering 4", 52); addSmuflData(52, "timeSig4", "other-notation");
      names.put(53, "fingering 5"); parents.put(53, "technical"); symbols.put("fingering 5", 53); addSmuflData(53, "timeSig5", "other-notation");
      names.put(54, "fingering 6"); parents.put(54, "technical"); symbols.put("fingering 6", 54); addSmuflData(54, "timeSig6", "other-notation");
      names.put(55, "fingering 7"); parents.put(55, "technical"); symbols.put("fingering 7", 55); addSmuflData(55, "timeSig7", "other-notation");
      names.put(56, "fingering 8"); parents.put(56, "technical"); symbols.put("fingering 8", 56); addSmuflData(56, "timeSig8", "other-notation");
      names.put(57, "fingering 9"); parents.put(57, "technical"); symbols.put("fingering 9", 57); addSmuflData(57, "timeSig9", "other-notation");
      addSmuflData(58, "graceNoteAppoggiaturaStemDown", "other-notation");
      addSmuflData(59, "graceNoteAppoggiaturaStemUp", "other-notation");
      names.put(60, "detached-legato"); parents.put(60, "articulations"); addSmuflData(60, "articTenutoStaccatoBelow", "other-articulation");
      noteheadNames.put(61, "none");
      names.put(62, "accent"); parents.put(62, "articulations"); symbols.put("accent", 62); addSmuflData(62, "articAccentAbove", "other-articulation"); smuflSymbols.put("articAccentBelow", 62);
      addSmuflData(63, "fClef", "other-notation");
      names.put(64, "tremolo 2"); parents.put(64, "ornaments"); symbols.put("tremolo 2", 64); addSmuflData(64, "tremolo2", "other-ornament");
      names.put(65, "flat paren"); parents.put(65, "accidental-mark"); acciNames.put(65, "flat paren"); acciSymbols.put("flat paren", 65); addSmuflData(65, "accidentalFlatParens", "other-notation");
      addSmuflData(66, "cClef", "other-notation");
      addSmuflData(67, "timeSigCutCommon", "other-notation");
      noteheadNames.put(68, "none");
      addSmuflData(69, "note8thDown", "other-notation"); smuflSymbols.put("metNote8thDown", 69);
      names.put(70, "mf"); parents.put(70, "dynamics"); symbols.put("mf", 70); addSmuflData(70, "dynamicMF", "other-dynamics");
      noteheadNames.put(71, "none");
      addSmuflData(72, "noteHalfDown", "other-notation"); smuflSymbols.put("metNoteHalfDown", 72);
      // The SMuFL forward entries are written by hand here instead of through addSmuflData, and no
      // smuflSymbols entry is written on this line. This is the high-code half of the sharp pair
      // opened at 35.
      names.put(73, "sharp"); parents.put(73, "accidental-mark"); symbols.put("sharp", 73); acciNames.put(73, "sharp"); smuflNames.put(73, "accidentalSharp"); smuflParents.put(73, "other-notation");
      addSmuflData(74, "flag8thDown", "other-notation");
      addSmuflData(75, "flagInternalUp", "other-notation");
      // Three codes (76, 111 and 247) share the name "harmonic" and the chord spelling "°". Only
      // 111 gets symbols "harmonic", and only 247 gets chordSymbols "°". This code is therefore
      // reached by reverse lookup only through its SMuFL name.
      names.put(76, "harmonic"); parents.put(76, "technical"); chordNames.put(76, "°"); addSmuflData(76, "noteheadRoundWhite", "other-notation");
      names.put(77, "mordent"); parents.put(77, "ornaments"); symbols.put("mordent", 77); addSmuflData(77, "ornamentMordentInverted", "other-ornament");
      names.put(78, "natural paren"); parents.put(78, "accidental-mark"); acciNames.put(78, "natural paren"); acciSymbols.put("natural paren", 78); addSmuflData(78, "accidentalNaturalParens", "other-notation");
      noteheadNames.put(79, "diamond"); noteheadFilled.put(79, "no"); addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");
      names.put(80, "mp"); parents.put(80, "dynamics"); symbols.put("mp", 80); addSmuflData(80, "dynamicMP", "other-dynamics");
      addSmuflData(81, "noteQuarterDown", "other-notation"); smuflSymbols.put("metNoteQuarterDown", 81);
      addSmuflData(82, "flag16thDown", "other-notation");
      names.put(83, "sf"); parents.put(83, "dynamics"); symbols.put("sf", 83); addSmuflData(83, "dynamicSforzando1", "other-dynamics");
      names.put(84, "turn"); parents.put(84, "ornaments"); symbols.put("turn", 84); symbols.put("delayed-turn", 84); addSmuflData(84, "ornamentTurn", "other-ornament");
      names.put(85, "fermata upright"); parents.put(85, "notations"); symbols.put("fermata", 85); symbols.put("fermata upright", 85); addSmuflData(85, "fermataAbove", "other-notation");
      addSmuflData(86, "gClef8vb", "other-notation");
      names.put(87, "breve"); parents.put(87, "metronome"); symbols.put("breve", 87); addSmuflData(87, "noteheadDoubleWhole", "other-notation");
      addSmuflData(88, "note16thDown", "other-notation"); smuflSymbols.put("metNote16thDown", 88);
      names.put(90, "fz"); parents.put(90, "dynamics"); symbols.put("fz", 90); addSmuflData(90, "dynamicForzando", "other-dynamics");
      names.put(91, "sharp paren"); parents.put(91, "accidental-mark"); symbols.put("sharp paren", 91); acciNames.put(91, "sharp paren"); smuflNames.put(91, "accidentalSharpParens"); smuflParents.put(91, "other-notation");
      // One glyph serves every falloff and plop spelling. Each combination of the optional words
      // solid, curved and medium, in that fixed order, is put separately for both words. That
      // makes 16 symbol keys, all mapping to 92, so a lookup string must match one of these exact
      // word orders.
      names.put(92, "falloff solid curved medium"); parents.put(92, "articulations"); symbols.put("falloff", 92);
        symbols.put("falloff medium", 92); symbols.put("falloff solid", 92); symbols.put("falloff solid medium", 92);
        symbols.put("falloff curved", 92); symbols.put("falloff curved medium", 92); symbols.put("falloff solid curved", 92); symbols.put("falloff solid curved medium", 92);
        symbols.put("plop", 92); symbols.put("plop medium", 92); symbols.put("plop solid", 92); symbols.put("plop solid medium", 92);
        symbols.put("plop curved", 92); symbols.put("plop curved medium", 92); symbols.put("plop solid curved", 92); symbols.put("plop solid curved medium", 92);
        addSmuflData(92, "brassFallLipMedium", "other-articulation");
      // Code 93 is both an accidental and a notehead. It is the only reverse target for notehead
      // "x paren", in both the open and closed tables, even though code 129 also names "x paren"
      // in the forward direction.
      names.put(93, "double-sharp paren"); parents.put(93, "accidental-mark"); symbols.put("double-sharp paren", 93);
        acciNames.put(93, "double-sharp paren"); noteheadNames.put(93, "x paren"); noteheadOpen.put("x paren", 93); noteheadClosed.put("x paren", 93);
        smuflNames.put(93, "accidentalDoubleSharpParens"); smuflParents.put(93, "other-notation");
      names.put(94, "strong-accent up"); parents.put(94, "articulations"); symbols.put("strong-accent", 94); symbols.put("strong-accent up", 94); addSmuflData(94, "articMarcatoAbove", "other-articulation");
      addSmuflData(95, "legerLine", "other-notation");
      names.put(96, "words 15mb"); parents.put(96, "direction-type"); addSmuflData(96, "quindicesimaBassaMb", "other-notation");
      names.put(97, "sharp paren"); parents.put(97, "accidental-mark"); acciNames.put(97, "sharp paren"); acciSymbols.put("sharp paren", 97); addSmuflData(97, "accidentalSharpParens", "other-notation");
      names.put(98, "flat"); parents.put(98, "accidental-mark"); acciNames.put(98, "flat"); acciSymbols.put("flat", 98); chordNames.put(98, "b"); chordSymbols.put("b", 98); addSmuflData(98, "accidentalFlat", "other-notation");
      addSmuflData(99, "timeSigCommon", "other-notation");
      noteheadNames.put(100, "none");
      names.put(101, "eighth"); parents.put(101, "metronome"); symbols.put("eighth", 101); addSmuflData(101, "note8thUp", "other-notation"); smuflSymbols.put("metNote8thUp", 101);
      names.put(102, "f"); parents.put(102, "dynamics"); symbols.put("f", 102); addSmuflData(102, "dynamicForte", "other-dynamics");
      names.put(103, "arpeggiate"); parents.put(103, "notations"); symbols.put("arpeggiate", 103); addSmuflData(103, "wiggleArpeggiatoUp", "other-notation");
      names.put(104, "half"); parents.put(104, "metronome"); symbols.put("half", 104); addSmuflData(104, "noteHalfUp", "other-notation"); smuflSymbols.put("metNoteHalfUp", 104);
      names.put(105, "flat"); parents.put(105, "accidental-mark"); symbols.put("flat", 105); acciNames.put(105, "flat"); smuflNames.put(105, "accidentalFlat"); smuflParents.put(105, "other-notation");
      addSmuflData(106, "flag8thUp", "other-notation");
      names.put(107, "beat-unit-dot"); parents.put(107, "metronome"); symbols.put("beat-unit-dot", 107); addSmuflData(107, "augmentationDot", "other-notation");
      noteheadNames.put(108, "none");
      names.put(109, "inverted-mordent"); parents.put(109, "ornaments"); symbols.put("inverted-mordent", 109); symbols.put("shake", 109); addSmuflData(109, "ornamentMordent", "other-ornament");
      names.put(110, "natural"); parents.put(110, "accidental-mark"); acciNames.put(110, "natural"); acciSymbols.put("natural", 110); chordNames.put(110, "n"); chordSymbols.put("n", 110); addSmuflData(110, "accidentalNatural", "other-notation");
      names.put(111, "harmonic"); parents.put(111, "technical"); symbols.put("harmonic", 111); chordNames.put(111, "°"); addSmuflData(111, "stringsHarmonic", "other-technical");
      names.put(112, "p"); parents.put(112, "dynamics"); symbols.put("p", 112); addSmuflData(112, "dynamicPiano", "other-dynamics");
      names.put(113, "quarter"); parents.put(113, "metronome"); symbols.put("quarter", 113); addSmuflData(113, "noteQuarterUp", "other-notation"); smuflSymbols.put("metNoteQuarterUp", 113);
      addSmuflData(114, "flag16thUp", "other-notation");
      // Code 115 ("s") has a name and a parent but no symbols entry, so the name alone cannot be
      // turned back into 115. The same applies to 189 ("m").
      names.put(115, "s"); parents.put(115, "other-dynamics"); addSmuflData(115, "dynamicSforzando", "other-dynamics");
      addSmuflData(116, "fClef8vb", "other-notation");
      names.put(117, "fermata inverted"); parents.put(117, "notations"); symbols.put("fermata inverted", 117); addSmuflData(117, "fermataBelow", "other-notation");
      names.put(118, "strong-accent down"); parents.put(118, "articulations"); symbols.put("strong-accent down", 118); addSmuflData(118, "articMarcatoBelow", "other-articulation");
      names.put(119, "whole"); parents.put(119, "metronome"); symbols.put("whole", 119); noteheadNames.put(119, "normal"); noteheadFilled.put(119, "no"); addSmuflData(119, "noteheadWhole", "other-notation"); smuflSymbols.put("metNoteWhole", 119);
      names.put(120, "16th"); parents.put(120, "metronome"); symbols.put("16th", 120); addSmuflData(120, "note16thUp", "other-notation"); smuflSymbols.put("metNote16thUp", 120);
      // Code 122 answers both to "z" and to "tremolo 0". This completes the tremolo series: 0 is
      // 122, 1 is 33, 2 is 64 and 3 is 190.
      names.put(122, "z"); parents.put(122, "other-dynamics"); symbols.put("z", 122); symbols.put("tremolo 0", 122); addSmuflData(122, "dynamicZ", "other-dynamics");
      names.put(123, "flat paren"); parents.put(123, "accidental-mark"); symbols.put("flat paren", 123); acciNames.put(123, "flat paren"); smuflNames.put(123, "accidentalFlatParens"); smuflParents.put(123, "other-notation");
      noteheadNames.put(124, "diamond"); noteheadFilled.put(124, "no"); addSmuflData(124, "noteheadSlashDiamondWhite", "other-notation");
      names.put(125, "words ( )"); parents.put(125, "direction-type"); symbols.put("words ( )", 125); addSmuflData(125, "noteheadParenthesis", "other-notation");
      names.put(126, "wavy-line"); parents.put(126, "ornaments"); symbols.put("wavy-line", 126); addSmuflData(126, "wiggleTrill", "other-notation");
      noteheadNames.put(127, "none");
      names.put(128, "double-sharp"); parents.put(128, "accidental-mark"); acciNames.put(128, "double-sharp"); acciSymbols.put("double-sharp", 128); noteheadNames.put(128, "x"); addSmuflData(128, "accidentalDoubleSharp", "other-notation");
      names.put(129, "double-sharp paren"); parents.put(129, "accidental-mark"); acciNames.put(129, "double-sharp paren"); acciSymbols.put("double-sharp paren", 129); noteheadNames.put(129, "x paren"); addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");
      names.put(130, "sfp"); parents.put(130, "dynamics"); symbols.put("sfp", 130); addSmuflData(130, "dynamicSforzandoPiano", "other-dynamics");
      noteheadNames.put(131, "none");
      noteheadNames.put(132, "none");
      noteheadNames.put(133, "none");
      noteheadNames.put(134, "none");
      noteheadNames.put(135, "none");
      // Code 136 ("swing") has no SMuFL entry or reverse symbol, so only a forward lookup by code
      // finds it. Code 242 ("quarter note equals") has a reverse symbol but likewise no SMuFL
      // data.
      names.put(136, "swing"); parents.put(136, "metronome");
      noteheadNames.put(137, "none");
      noteheadNames.put(138, "none");
      noteheadNames.put(139, "none");
      names.put(140, "flat-flat paren"); parents.put(140, "accidental-mark"); acciNames.put(140, "flat-flat paren"); acciSymbols.put("flat-flat paren", 140); addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");
      names.put(141, "sffz"); parents.put(141, "dynamics"); symbols.put("sffz", 141); addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");
      noteheadNames.put(142, "none");
      noteheadNames.put(143, "none");
      noteheadNames.put(144, "none");
      noteheadNames.put(145, "none");
      noteheadNames.put(146, "none");
      noteheadNames.put(147, "none");
      // Codes 148, 237, 240 and 251 only repeat SMuFL names already given to lower codes: 74, 81,
      // 239 and 75. They write no names, parents or reverse entries. A forward lookup on either
      // code gives the same SMuFL name.
      smuflNames.put(148, "flag8thDown"); smuflParents.put(148, "other-notation");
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
      addSmuflData(160, "gClef8va", "other-notation");
      names.put(161, "pedal start"); parents.put(161, "direction-type"); symbols.put("pedal start", 161); addSmuflData(161, "keyboardPedalPed", "other-direction");
      names.put(162, "4"); parents.put(162, "metronome"); symbols.put("4", 162); addSmuflData(162, "tuplet4", "other-notation");
      names.put(163, "3"); parents.put(163, "metronome"); symbols.put("3", 163); addSmuflData(163, "tuplet3", "other-notation");
      names.put(164, "6"); parents.put(164, "metronome"); symbols.put("6", 164); addSmuflData(164, "tuplet6", "other-notation");
      names.put(165, "8"); parents.put(165, "metronome"); symbols.put("8", 165); addSmuflData(165, "tuplet8", "other-notation");
      names.put(166, "7"); parents.put(166, "metronome"); symbols.put("7", 166); addSmuflData(166, "tuplet7", "other-notation");
      names.put(167, "sfz"); parents.put(167, "dynamics"); symbols.put("sfz", 167); addSmuflData(167, "dynamicSforzato", "other-dynamics");
      names.put(168, "32nd-rest"); parents.put(168, "other-direction"); symbols.put("32nd-rest", 168); addSmuflData(168, "rest32nd", "other-notation");
      // Code 169 repeats the name "quarter" and the SMuFL name of code 113 but adds no symbols
      // entry. A lookup of "quarter" therefore resolves to 113, not 169.
      names.put(169, "quarter"); parents.put(169, "metronome"); smuflNames.put(169, "noteQuarterUp"); smuflParents.put(169, "other-notation");
      names.put(170, "2"); parents.put(170, "metronome"); symbols.put("2", 170); addSmuflData(170, "tuplet2", "other-notation");
      noteheadNames.put(171, "none");
      names.put(172, "strong-accent up staccato"); parents.put(172, "articulations"); symbols.put("strong-accent staccato", 172); symbols.put("strong-accent up staccato", 172); addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");
      noteheadNames.put(173, "none");
      noteheadNames.put(174, "none");
      names.put(175, "pppp"); parents.put(175, "dynamics"); symbols.put("pppp", 175); addSmuflData(175, "dynamicPPPP", "other-dynamics");
      names.put(176, "5"); parents.put(176, "metronome"); symbols.put("5", 176); addSmuflData(176, "tuplet5", "other-notation");
      noteheadNames.put(177, "none");
      names.put(178, "up-bow"); parents.put(178, "technical"); symbols.put("up-bow", 178); addSmuflData(178, "stringsUpBow", "other-technical");
      names.put(179, "down-bow"); parents.put(179, "technical"); symbols.put("down-bow", 179); addSmuflData(179, "stringsDownBow", "other-technical");
      noteheadNames.put(180, "none");
      names.put(181, "inverted-mordent long"); parents.put(181, "ornaments"); symbols.put("inverted-mordent long", 181); addSmuflData(181, "ornamentTremblement", "other-ornament");
      names.put(182, "sfpp"); parents.put(182, "dynamics"); symbols.put("sfpp", 182); addSmuflData(182, "dynamicSforzandoPianissimo", "other-dynamics");
      names.put(183, "whole rest"); parents.put(183, "other-direction"); symbols.put("whole rest", 183); addSmuflData(183, "restWhole", "other-notation");
      names.put(184, "ppp"); parents.put(184, "dynamics"); symbols.put("ppp", 184); addSmuflData(184, "dynamicPPP", "other-dynamics");
      names.put(185, "pp"); parents.put(185, "dynamics"); symbols.put("pp", 185); addSmuflData(185, "dynamicPP", "other-dynamics");
      names.put(186, "flat-flat"); parents.put(186, "accidental-mark"); symbols.put("flat-flat", 186); acciNames.put(186, "flat-flat"); acciSymbols.put("flat-flat", 186); addSmuflData(186, "accidentalDoubleFlat", "other-notation");
      names.put(187, "9"); parents.put(187, "metronome"); symbols.put("9", 187); addSmuflData(187, "tuplet9", "other-notation");
      names.put(188, "0"); parents.put(188, "metronome"); symbols.put("0", 188); addSmuflData(188, "tuplet0", "other-notation");
      names.put(189, "m"); parents.put(189, "other-dynamics"); addSmuflData(189, "dynamicMezzo", "other-dynamics");
      names.put(190, "tremolo 3"); parents.put(190, "ornaments"); symbols.put("tremolo 3", 190); addSmuflData(190, "tremolo3", "other-ornament");
      chordNames.put(191, "ø"); chordSymbols.put("ø", 191); addSmuflData(191, "csymHalfDiminished", "other-notation");
      // Code 192 is the only reverse target for notehead "x", in both the open and closed tables.
      // The double-sharp codes 128 and 220 also name "x" in the forward direction but are never
      // returned for it.
      names.put(192, "words x"); parents.put(192, "direction-type"); noteheadNames.put(192, "x"); noteheadOpen.put("x", 192); noteheadClosed.put("x", 192); addSmuflData(192, "noteheadXBlack", "other-notation");
      names.put(193, "1"); parents.put(193, "metronome"); symbols.put("1", 193); addSmuflData(193, "tuplet1", "other-notation");
      noteheadNames.put(194, "none");
      names.put(195, "words 8va"); parents.put(195, "direction-type"); addSmuflData(195, "ottavaAlta", "other-notation");
      names.put(196, "ff"); parents.put(196, "dynamics"); symbols.put("ff", 196); addSmuflData(196, "dynamicFF", "other-dynamics");
      names.put(197, "16th rest"); parents.put(197, "other-direction"); symbols.put("16th rest", 197); addSmuflData(197, "rest16th", "other-notation");
      noteheadNames.put(198, "none");
      addSmuflData(199, "repeat2Bars", "other-notation");
      names.put(200, "equals"); parents.put(200, "metronome"); symbols.put("equals", 200); addSmuflData(200, "timeSigEquals", "other-notation");
      addSmuflData(201, "graceNoteAcciaccaturaStemUp", "other-notation");
      noteheadNames.put(202, "none");
      noteheadNames.put(203, "none");
      noteheadNames.put(204, "none");
      noteheadNames.put(205, "none");
      names.put(206, "quarter rest"); parents.put(206, "other-direction"); symbols.put("quarter rest", 206); addSmuflData(206, "restQuarter", "other-notation");
      noteheadNames.put(207, "normal"); noteheadFilled.put(207, "yes"); noteheadClosed.put("normal", 207); noteheadClosed.put("so", 207); addSmuflData(207, "noteheadBlack", "other-notation"); smuflSymbols.put("noteShapeRoundBlack", 207);
      // Codes 208 and 209 share the name "accent tenuto". Only 208 gets the symbols entry, so the
      // name resolves to the above-variant. Each code keeps its own SMuFL reverse key, so
      // articTenutoAccentBelow still reaches 209.
      names.put(208, "accent tenuto"); parents.put(208, "articulations"); symbols.put("accent tenuto", 208); smuflNames.put(208, "articTenutoAccentAbove"); smuflParents.put(208, "other-articulation"); smuflSymbols.put("articTenutoAccentAbove", 208);
      names.put(209, "accent tenuto"); parents.put(209, "articulations"); smuflNames.put(209, "articTenutoAccentBelow"); smuflParents.put(209, "other-articulation"); smuflSymbols.put("articTenutoAccentBelow", 209);
      names.put(210, "natural paren"); parents.put(210, "accidental-mark"); symbols.put("natural paren", 210); acciNames.put(210, "natural paren"); smuflNames.put(210, "accidentalNaturalParens"); smuflParents.put(210, "other-notation");
      names.put(211, "flat-flat paren"); parents.put(211, "accidental-mark"); symbols.put("flat-flat paren", 211); acciNames.put(211, "flat-flat paren"); smuflNames.put(211, "accidentalDoubleFlatParens"); smuflParents.put(211, "other-notation");
      addSmuflData(212, "repeat1Bar", "other-notation");
      noteheadNames.put(213, "slash"); noteheadFilled.put(213, "yes"); addSmuflData(213, "repeatBarSlash", "other-notation"); smuflSymbols.put("noteheadSlashHorizontalEnds", 213);
      addSmuflData(214, "unpitchedPercussionClef1", "other-notation");
      names.put(215, "words 8vb"); parents.put(215, "direction-type"); addSmuflData(215, "ottavaBassaVb", "other-notation");
      noteheadNames.put(216, "none");
      names.put(217, "trill-mark"); parents.put(217, "ornaments"); symbols.put("trill-mark", 217); addSmuflData(217, "ornamentTrill", "other-ornament");
      noteheadNames.put(218, "slash"); noteheadFilled.put(218, "no"); addSmuflData(218, "noteheadSlashWhiteWhole", "other-notation");
      names.put(219, "words 15ma"); parents.put(219, "direction-type"); addSmuflData(219, "quindicesimaAlta", "other-notation");
      names.put(220, "double-sharp"); parents.put(220, "accidental-mark"); symbols.put("double-sharp", 220); acciNames.put(220, "double-sharp"); noteheadNames.put(220, "x"); smuflNames.put(220, "accidentalDoubleSharp"); smuflParents.put(220, "other-notation");
      noteheadNames.put(221, "none");
      names.put(222, "coda"); parents.put(222, "direction-type"); symbols.put("coda", 222); addSmuflData(222, "coda", "other-direction");
      names.put(223, "accent staccato"); parents.put(223, "articulations"); addSmuflData(223, "articAccentStaccatoBelow", "other-articulation");
      noteheadNames.put(224, "none");
      noteheadNames.put(225, "none");
      noteheadNames.put(226, "none");
      // Code 227 is a breve rest and also a filled "square" notehead. No reverse notehead entry is
      // written for "square", so it maps back to no code.
      names.put(227, "breve rest"); parents.put(227, "other-direction"); symbols.put("breve rest", 227); noteheadNames.put(227, "square"); noteheadFilled.put(227, "yes"); addSmuflData(227, "restDoubleWhole", "other-notation");
      names.put(228, "eighth rest"); parents.put(228, "other-direction"); symbols.put("eighth rest", 228); addSmuflData(228, "rest8th", "other-notation");
      noteheadNames.put(229, "none");
      addSmuflData(230, "fClef8va", "other-notation");
      noteheadNames.put(231, "none");
      names.put(232, "strong-accent down staccato"); parents.put(232, "articulations"); symbols.put("strong-accent down staccato", 232); addSmuflData(232, "articMarcatoStaccatoBelow", "other-articulation");
      names.put(233, "natural"); parents.put(233, "accidental-mark"); symbols.put("natural", 233); acciNames.put(233, "natural"); smuflNames.put(233, "accidentalNatural"); smuflParents.put(233, "other-notation");
      names.put(234, "fp"); parents.put(234, "dynamics"); symbols.put("fp", 234); addSmuflData(234, "dynamicFortePiano", "other-dynamics");
      names.put(235, "ffff"); parents.put(235, "dynamics"); symbols.put("ffff", 235); addSmuflData(235, "dynamicFFFF", "other-dynamics");
      names.put(236, "fff"); parents.put(236, "dynamics"); symbols.put("fff", 236); addSmuflData(236, "dynamicFFF", "other-dynamics");
      smuflNames.put(237, "noteQuarterDown");smuflParents.put(237, "other-notation");
      names.put(238, "half rest"); parents.put(238, "other-direction"); symbols.put("half rest", 238); addSmuflData(238, "restHalf", "other-notation");
      addSmuflData(239, "flagInternalDown", "other-notation");
      smuflNames.put(240, "flagInternalDown"); smuflParents.put(240, "other-notation");
      addSmuflData(241, "barlineDashed", "other-notation");
      names.put(242, "quarter note equals"); parents.put(242, "metronome"); symbols.put("quarter note equals", 242);
      // Slash noteheads exist at 33, 213, 218 and 243. Only 243 is written into both the open and
      // closed reverse tables, so any slash notehead request resolves to 243 whether filled or
      // not.
      noteheadNames.put(243, "slash"); noteheadFilled.put(243, "yes"); noteheadClosed.put("slash", 243); noteheadOpen.put("slash", 243); addSmuflData(243, "noteheadSlashVerticalEnds", "other-notation");
      names.put(244, "64th rest"); parents.put(244, "other-direction"); symbols.put("64th rest", 244); addSmuflData(244, "rest64th", "other-notation");
      noteheadNames.put(245, "none");
      // This is the second "stopped" and "+" code; its forward entries mirror code 43, with no
      // reverse ones. Its SMuFL name is timeSigPlus rather than the brassMuteClosed used at 43.
      names.put(246, "stopped"); parents.put(246, "technical"); noteheadNames.put(246, "cross"); chordNames.put(246, "+"); addSmuflData(246, "timeSigPlus", "other-notation");
      names.put(247, "harmonic"); parents.put(247, "technical"); chordNames.put(247, "°"); chordSymbols.put("°", 247); addSmuflData(247, "csymDiminished", "other-notation");
      names.put(248, "detached-legato"); parents.put(248, "articulations"); symbols.put("detached-legato", 248); addSmuflData(248, "articTenutoStaccatoAbove", "other-articulation");
      names.put(249, "accent staccato"); parents.put(249, "articulations"); symbols.put("accent staccato", 249); addSmuflData(249, "articAccentStaccatoAbove", "other-articulation");
      // This code is the open counterpart of 207, and its reverse keys mirror that code in the
      // open table. The noteShapeRoundWhite reverse key points here just as noteShapeRoundBlack
      // points to 207.
      noteheadNames.put(250, "normal"); noteheadFilled.put(250, "no"); noteheadOpen.put("normal", 250); noteheadOpen.put("so", 250); addSmuflData(250, "noteheadHalf", "other-notation"); smuflSymbols.put("noteShapeRoundWhite", 250);
      smuflNames.put(251, "flagInternalUp"); smuflParents.put(251, "other-notation");
      noteheadNames.put(252, "none");
      noteheadNames.put(253, "none");
      noteheadNames.put(254, "none");
      noteheadNames.put(255, "none");
      // This is called once, after the last put. New entries belong above it so they are written
      // before the call.
      lockFontSpecificMaps();
    } catch (Exception e) {
      // The constructor declares no checked exceptions, so FinaleFontRuntimeException must be
      // unchecked. It carries the cause and the context string. Because the constructor runs
      // during static initialization of INSTANCE, Java surfaces such a failure as
      // ExceptionInInitializerError on first use of the class.
      throw new FinaleFontRuntimeException(e, "LeeMusic constructor");
    }
  }

  /**
   * The same object is returned on every call. The JVM runs class initialization once, so the
   * tables are filled before the first caller sees the instance.
   */
  public static LeeMusic getInstance() { return INSTANCE; }

  //==========================================================================================
  // private implementation
  //==========================================================================================

  private static final LeeMusic INSTANCE = new LeeMusic();
}
