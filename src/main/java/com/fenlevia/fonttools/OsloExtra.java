/*
 * Describes the Oslo-Extra glyph table as one shared font object. Each single-byte code is entered
 * into inherited lookup tables, both forward from code to name and category, and reverse from name
 * to code. Codes can also get a SMuFL glyph name and category, either through addSmuflData or
 * through direct smuflNames/smuflParents puts. All entries are made in the private constructor,
 * which runs once when the static INSTANCE is created, and lockFontSpecificMaps runs after the
 * last entry. Several codes share a display name, so a name lookup returns only the code that was
 * put into the matching reverse table.
 */
package com.fenlevia.fonttools;

/**
 * Final with a private constructor, so INSTANCE is the only object. PercussionFont.getFont hands
 * it out for the font name "Oslo-Extra".
 */
final class OsloExtra extends PercussionFont {
    /**
     * Built eagerly during class initialization. An exception from the constructor therefore
     * surfaces as an ExceptionInInitializerError the first time the class is used, and later uses
     * fail with NoClassDefFoundError.
     */
    private static final OsloExtra INSTANCE = new OsloExtra();

    public static OsloExtra getInstance() {
        return INSTANCE;
    }

    private OsloExtra() {
        // The whole table fill sits inside one try, so a failure at any put aborts construction
        // rather than leaving a partly filled singleton in use.
        try {
//region oslo-extra
noteheadNames.put(0x20, "none");
// Code 0x20 is the "none" notehead, marked not filled and registered as both the open and the
// closed form. Code 0xca also carries the notehead name "none" but has no open or closed entry, so
// a lookup of "none" always gives 0x20.
noteheadFilled.put(0x20, "no");
noteheadOpen.put("none", 0x20);
noteheadClosed.put("none", 0x20);
names.put(0x21, "soft-accent");
parents.put(0x21, "articulations");
symbols.put("soft-accent", 0x21);
// The SMuFL entry uses the above-staff name. The next line points the below-staff name at the same
// code, so both placements resolve to 0x21.
addSmuflData(0x21, "articSoftAccentAbove", "other-articulation");
smuflSymbols.put("articSoftAccentBelow", 0x21);
names.put(0x22, "inverted-mordent long");
parents.put(0x22, "ornaments");
symbols.put("inverted-mordent long", 0x22);
addSmuflData(0x22, "ornamentTremblement", "other-ornament");
names.put(0x2b, "turn slash");
parents.put(0x2b, "ornaments");
symbols.put("turn slash", 0x2b);
addSmuflData(0x2b, "ornamentTurnSlash", "other-ornament");
names.put(0x2d, "arrowhead up filled");
parents.put(0x2d, "technical");
// Each filled arrowhead is reachable by a short key and by its full name. For example, "arrowhead
// up" and "arrowhead up filled" both give 0x2d.
symbols.put("arrowhead up", 0x2d);
symbols.put("arrowhead up filled", 0x2d);
addSmuflData(0x2d, "arrowheadBlackUp", "other-technical");
names.put(0x2f, "arrowhead down filled");
parents.put(0x2f, "technical");
symbols.put("arrowhead down", 0x2f);
symbols.put("arrowhead down filled", 0x2f);
addSmuflData(0x2f, "arrowheadBlackDown", "other-technical");
names.put(0x30, "arrowhead left filled");
parents.put(0x30, "technical");
symbols.put("arrowhead left", 0x30);
symbols.put("arrowhead left filled", 0x30);
addSmuflData(0x30, "arrowheadBlackLeft", "other-technical");
names.put(0x31, "arrowhead right filled");
parents.put(0x31, "technical");
symbols.put("arrowhead right", 0x31);
symbols.put("arrowhead right filled", 0x31);
addSmuflData(0x31, "arrowheadBlackRight", "other-technical");
names.put(0x33, "caesura");
parents.put(0x33, "articulations");
symbols.put("caesura", 0x33);
symbols.put("caesura normal", 0x33);
addSmuflData(0x33, "caesura", "other-articulation");
names.put(0x34, "caesura curved");
parents.put(0x34, "articulations");
symbols.put("caesura curved", 0x34);
addSmuflData(0x34, "caesuraCurved", "other-articulation");
names.put(0x35, "pedal stop");
parents.put(0x35, "direction-type");
symbols.put("pedal stop", 0x35);
addSmuflData(0x35, "keyboardPedalUp", "other-direction");
// Codes 0x36 to 0x38 get only SMuFL data and no names or parents entry, so they can be found
// through the SMuFL tables alone.
addSmuflData(0x36, "6stringTabClef", "other-notation");
addSmuflData(0x37, "unpitchedPercussionClef1", "other-notation");
addSmuflData(0x38, "4stringTabClef", "other-notation");
// Code 0x39 repeats the SMuFL name of 0x37 but is set with direct puts instead of addSmuflData,
// which 0x37 used.
smuflNames.put(0x39, "unpitchedPercussionClef1");
smuflParents.put(0x39, "other-notation");
names.put(0x3f, "coda");
parents.put(0x3f, "direction-type");
symbols.put("coda", 0x3f);
addSmuflData(0x3f, "coda", "other-direction");
// Code 0x40 shares the display name "coda" with 0x3f but has no symbols entry, so "coda" resolves
// to 0x3f. Only the SMuFL name, codaSquare, tells the two apart.
names.put(0x40, "coda");
parents.put(0x40, "direction-type");
addSmuflData(0x40, "codaSquare", "other-direction");
names.put(0x41, "flat paren");
parents.put(0x41, "accidental-mark");
symbols.put("flat paren", 0x41);
acciNames.put(0x41, "flat paren");
acciSymbols.put("flat paren", 0x41);
addSmuflData(0x41, "accidentalFlatParens", "other-notation");
names.put(0x42, "quarter-flat");
parents.put(0x42, "accidental-mark");
symbols.put("quarter-flat", 0x42);
acciNames.put(0x42, "quarter-flat");
acciSymbols.put("quarter-flat", 0x42);
addSmuflData(0x42, "accidentalQuarterToneFlatStein", "other-notation");
names.put(0x43, "fermata angled upright");
parents.put(0x43, "notations");
// Upright fermatas are reachable by the short key ("fermata angled") and by the full "upright"
// key. The inverted forms from 0x46 on get only their full key.
symbols.put("fermata angled", 0x43);
symbols.put("fermata angled upright", 0x43);
addSmuflData(0x43, "fermataShortAbove", "other-notation");
names.put(0x44, "fermata square upright");
parents.put(0x44, "notations");
symbols.put("fermata square", 0x44);
symbols.put("fermata square upright", 0x44);
addSmuflData(0x44, "fermataLongAbove", "other-notation");
names.put(0x45, "fermata double-square upright");
parents.put(0x45, "notations");
symbols.put("fermata double-square", 0x45);
symbols.put("fermata double-square upright", 0x45);
addSmuflData(0x45, "fermataVeryLongAbove", "other-notation");
names.put(0x46, "fermata angled inverted");
parents.put(0x46, "notations");
symbols.put("fermata angled inverted", 0x46);
addSmuflData(0x46, "fermataShortBelow", "other-notation");
names.put(0x47, "fermata square inverted");
parents.put(0x47, "notations");
symbols.put("fermata square inverted", 0x47);
addSmuflData(0x47, "fermataLongBelow", "other-notation");
names.put(0x48, "fermata double-square inverted");
parents.put(0x48, "notations");
symbols.put("fermata double-square inverted", 0x48);
addSmuflData(0x48, "fermataVeryLongBelow", "other-notation");
// Code 0x49 repeats the name and SMuFL name of 0x42 without any reverse entry, so "quarter-flat"
// in symbols or acciSymbols stays 0x42.
names.put(0x49, "quarter-flat");
parents.put(0x49, "accidental-mark");
acciNames.put(0x49, "quarter-flat");
smuflNames.put(0x49, "accidentalQuarterToneFlatStein");
smuflParents.put(0x49, "other-notation");
names.put(0x4a, "flat-down");
parents.put(0x4a, "accidental-mark");
symbols.put("flat-down", 0x4a);
acciNames.put(0x4a, "flat-down");
acciSymbols.put("flat-down", 0x4a);
addSmuflData(0x4a, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
names.put(0x4b, "natural-down");
parents.put(0x4b, "accidental-mark");
symbols.put("natural-down", 0x4b);
acciNames.put(0x4b, "natural-down");
acciSymbols.put("natural-down", 0x4b);
addSmuflData(0x4b, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
names.put(0x4c, "sharp-down");
parents.put(0x4c, "accidental-mark");
symbols.put("sharp-down", 0x4c);
acciNames.put(0x4c, "sharp-down");
acciSymbols.put("sharp-down", 0x4c);
addSmuflData(0x4c, "accidentalQuarterToneSharpArrowDown", "other-notation");
names.put(0x4d, "double-sharp");
parents.put(0x4d, "accidental-mark");
symbols.put("double-sharp", 0x4d);
acciNames.put(0x4d, "double-sharp");
acciSymbols.put("double-sharp", 0x4d);
// The double-sharp also carries the notehead name "x", but it is not put into noteheadOpen or
// noteheadClosed. A lookup of "x" by fill state therefore lands on 0xb0 or 0xb1, not here.
noteheadNames.put(0x4d, "x");
addSmuflData(0x4d, "accidentalDoubleSharp", "other-notation");
names.put(0x4e, "natural paren");
parents.put(0x4e, "accidental-mark");
symbols.put("natural paren", 0x4e);
acciNames.put(0x4e, "natural paren");
acciSymbols.put("natural paren", 0x4e);
addSmuflData(0x4e, "accidentalNaturalParens", "other-notation");
names.put(0x51, "slash-flat");
parents.put(0x51, "accidental-mark");
symbols.put("slash-flat", 0x51);
acciNames.put(0x51, "slash-flat");
acciSymbols.put("slash-flat", 0x51);
addSmuflData(0x51, "accidentalBakiyeFlat", "other-notation");
names.put(0x53, "double-slash-flat");
parents.put(0x53, "accidental-mark");
symbols.put("double-slash-flat", 0x53);
acciNames.put(0x53, "double-slash-flat");
acciSymbols.put("double-slash-flat", 0x53);
addSmuflData(0x53, "accidentalBuyukMucennebFlat", "other-notation");
names.put(0x54, "three-quarters-flat");
parents.put(0x54, "accidental-mark");
symbols.put("three-quarters-flat", 0x54);
acciNames.put(0x54, "three-quarters-flat");
acciSymbols.put("three-quarters-flat", 0x54);
addSmuflData(0x54, "accidentalThreeQuarterTonesFlatZimmermann", "other-notation");
names.put(0x56, "tenuto");
parents.put(0x56, "articulations");
symbols.put("tenuto", 0x56);
addSmuflData(0x56, "articTenutoAbove", "other-articulation");
smuflSymbols.put("articTenutoBelow", 0x56);
names.put(0x57, "pedal start abbreviated");
parents.put(0x57, "direction-type");
// "pedal start" is a short key for the same code as the full "pedal start abbreviated" name.
symbols.put("pedal start", 0x57);
symbols.put("pedal start abbreviated", 0x57);
addSmuflData(0x57, "keyboardPedalP", "other-direction");
// The pedal letters at 0x58 and 0x59 get only SMuFL entries and have no display name.
addSmuflData(0x58, "keyboardPedalD", "other-direction");
addSmuflData(0x59, "keyboardPedalE", "other-direction");
names.put(0x5a, "snap-pizzicato");
parents.put(0x5a, "technical");
symbols.put("snap-pizzicato", 0x5a);
addSmuflData(0x5a, "pluckedSnapPizzicatoAbove", "other-technical");
names.put(0x5f, "slash-sharp");
parents.put(0x5f, "accidental-mark");
symbols.put("slash-sharp", 0x5f);
acciNames.put(0x5f, "slash-sharp");
acciSymbols.put("slash-sharp", 0x5f);
addSmuflData(0x5f, "accidentalBuyukMucennebSharp", "other-notation");
names.put(0x61, "sharp paren");
parents.put(0x61, "accidental-mark");
symbols.put("sharp paren", 0x61);
acciNames.put(0x61, "sharp paren");
acciSymbols.put("sharp paren", 0x61);
addSmuflData(0x61, "accidentalSharpParens", "other-notation");
names.put(0x62, "flat");
parents.put(0x62, "accidental-mark");
symbols.put("flat", 0x62);
acciNames.put(0x62, "flat");
acciSymbols.put("flat", 0x62);
addSmuflData(0x62, "accidentalFlat", "other-notation");
names.put(0x63, "maxima rest");
// For rests, the parents category ("other-direction") differs from the SMuFL category passed to
// addSmuflData ("other-notation"). The two category tables can disagree for one code.
parents.put(0x63, "other-direction");
symbols.put("maxima rest", 0x63);
addSmuflData(0x63, "restMaxima", "other-notation");
names.put(0x64, "long rest");
parents.put(0x64, "other-direction");
symbols.put("long rest", 0x64);
addSmuflData(0x64, "restLonga", "other-notation");
names.put(0x65, "breve rest");
parents.put(0x65, "other-direction");
symbols.put("breve rest", 0x65);
addSmuflData(0x65, "restDoubleWhole", "other-notation");
names.put(0x66, "quarter rest");
parents.put(0x66, "other-direction");
symbols.put("quarter rest", 0x66);
addSmuflData(0x66, "restQuarterOld", "other-notation");
addSmuflData(0x67, "restHalfLegerLine", "other-notation");
addSmuflData(0x68, "restWholeLegerLine", "other-notation");
names.put(0x69, "slash-quarter-sharp");
parents.put(0x69, "accidental-mark");
symbols.put("slash-quarter-sharp", 0x69);
acciNames.put(0x69, "slash-quarter-sharp");
acciSymbols.put("slash-quarter-sharp", 0x69);
addSmuflData(0x69, "accidentalKucukMucennebSharp", "other-notation");
names.put(0x6a, "flat-up");
parents.put(0x6a, "accidental-mark");
symbols.put("flat-up", 0x6a);
acciNames.put(0x6a, "flat-up");
acciSymbols.put("flat-up", 0x6a);
addSmuflData(0x6a, "accidentalQuarterToneFlatArrowUp", "other-notation");
names.put(0x6b, "natural-up");
parents.put(0x6b, "accidental-mark");
symbols.put("natural-up", 0x6b);
acciNames.put(0x6b, "natural-up");
acciSymbols.put("natural-up", 0x6b);
addSmuflData(0x6b, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
names.put(0x6c, "sharp-up");
parents.put(0x6c, "accidental-mark");
symbols.put("sharp-up", 0x6c);
acciNames.put(0x6c, "sharp-up");
acciSymbols.put("sharp-up", 0x6c);
addSmuflData(0x6c, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
names.put(0x6d, "sharp");
parents.put(0x6d, "accidental-mark");
symbols.put("sharp", 0x6d);
acciNames.put(0x6d, "sharp");
acciSymbols.put("sharp", 0x6d);
addSmuflData(0x6d, "accidentalSharp", "other-notation");
names.put(0x6e, "natural");
parents.put(0x6e, "accidental-mark");
symbols.put("natural", 0x6e);
acciNames.put(0x6e, "natural");
acciSymbols.put("natural", 0x6e);
addSmuflData(0x6e, "accidentalNatural", "other-notation");
names.put(0x6f, "mordent long");
parents.put(0x6f, "ornaments");
symbols.put("mordent long", 0x6f);
addSmuflData(0x6f, "ornamentPrecompTrillWithMordent", "other-ornament");
names.put(0x70, "inverted-mordent long approach below");
parents.put(0x70, "ornaments");
symbols.put("inverted-mordent long approach below", 0x70);
addSmuflData(0x70, "ornamentPrecompSlideTrillDAnglebert", "other-ornament");
names.put(0x71, "mordent long approach below");
parents.put(0x71, "ornaments");
symbols.put("mordent long approach below", 0x71);
addSmuflData(0x71, "ornamentPrecompSlideTrillBach", "other-ornament");
names.put(0x72, "inverted-mordent long departure below");
parents.put(0x72, "ornaments");
symbols.put("inverted-mordent long departure below", 0x72);
addSmuflData(0x72, "ornamentPrecompTrillLowerSuffix", "other-ornament");
names.put(0x73, "inverted-mordent long approach above");
parents.put(0x73, "ornaments");
symbols.put("inverted-mordent long approach above", 0x73);
addSmuflData(0x73, "ornamentPrecompMordentUpperPrefix", "other-ornament");
names.put(0x74, "mordent long approach above");
parents.put(0x74, "ornaments");
symbols.put("mordent long approach above", 0x74);
addSmuflData(0x74, "ornamentPrecompInvertedMordentUpperPrefix", "other-ornament");
names.put(0x75, "inverted-mordent long departure above");
parents.put(0x75, "ornaments");
symbols.put("inverted-mordent long departure above", 0x75);
addSmuflData(0x75, "ornamentPrecompTrillSuffixDandrieu", "other-ornament");
// Code 0x76 has the same display name as 0x73 but no symbols entry, so that name resolves to 0x73.
// The two codes differ only in their SMuFL names.
names.put(0x76, "inverted-mordent long approach above");
parents.put(0x76, "ornaments");
addSmuflData(0x76, "ornamentPrecompAppoggTrill", "other-ornament");
// The black diamond is marked filled and is put only into noteheadClosed. This table holds no open
// diamond.
noteheadNames.put(0x77, "diamond");
noteheadFilled.put(0x77, "yes");
noteheadClosed.put("diamond", 0x77);
addSmuflData(0x77, "noteheadDiamondBlack", "other-notation");
names.put(0x78, "harmonic");
parents.put(0x78, "technical");
// The harmonic is registered in the chord tables under a degree sign rather than in symbols, so
// symbols has no "harmonic" key.
chordNames.put(0x78, "°");
chordSymbols.put("°", 0x78);
addSmuflData(0x78, "stringsHarmonic", "other-technical");
names.put(0x79, "thumb-position");
parents.put(0x79, "technical");
symbols.put("thumb-position", 0x79);
// Parent is "technical", but the SMuFL category given here is "other-notation".
addSmuflData(0x79, "stringsThumbPositionTurned", "other-notation");
// Code 0x7a duplicates 0x4d (same names and SMuFL name) without reverse entries, so every reverse
// lookup of "double-sharp" gives 0x4d.
names.put(0x7a, "double-sharp");
parents.put(0x7a, "accidental-mark");
acciNames.put(0x7a, "double-sharp");
noteheadNames.put(0x7a, "x");
smuflNames.put(0x7a, "accidentalDoubleSharp");
smuflParents.put(0x7a, "other-notation");
// Codes 0x7d and 0x7e repeat the maxima and long rests of 0x63 and 0x64 with no symbols entry.
// Those names keep resolving to the lower codes.
names.put(0x7d, "maxima rest");
parents.put(0x7d, "other-direction");
smuflNames.put(0x7d, "restMaxima");
smuflParents.put(0x7d, "other-notation");
names.put(0x7e, "long rest");
parents.put(0x7e, "other-direction");
smuflNames.put(0x7e, "restLonga");
smuflParents.put(0x7e, "other-notation");
names.put(0x81, "double-sharp paren");
parents.put(0x81, "accidental-mark");
symbols.put("double-sharp paren", 0x81);
acciNames.put(0x81, "double-sharp paren");
acciSymbols.put("double-sharp paren", 0x81);
// The parenthesised double sharp doubles as the "x paren" notehead and is both its open and its
// closed form.
noteheadNames.put(0x81, "x paren");
noteheadOpen.put("x paren", 0x81);
noteheadClosed.put("x paren", 0x81);
addSmuflData(0x81, "accidentalDoubleSharpParens", "other-notation");
names.put(0x83, "staccatissimo");
parents.put(0x83, "articulations");
// Code 0x83 is the below-staff wedge and has no symbols entry, so "staccatissimo" resolves to the
// above-staff code 0x84.
addSmuflData(0x83, "articStaccatissimoWedgeBelow", "other-articulation");
names.put(0x84, "staccatissimo");
parents.put(0x84, "articulations");
symbols.put("staccatissimo", 0x84);
addSmuflData(0x84, "articStaccatissimoWedgeAbove", "other-articulation");
names.put(0x85, "staccato");
parents.put(0x85, "articulations");
symbols.put("staccato", 0x85);
addSmuflData(0x85, "articStaccatoAbove", "other-articulation");
// As with the soft accent and tenuto, the below-staff SMuFL name is pointed at the above-staff
// code.
smuflSymbols.put("articStaccatoBelow", 0x85);
// Flags exist only as SMuFL entries, in down/up pairs. Code 0x92 later repeats flag16thDown from
// 0x88 through direct puts.
addSmuflData(0x86, "flag8thDown", "other-notation");
addSmuflData(0x87, "flag8thUp", "other-notation");
addSmuflData(0x88, "flag16thDown", "other-notation");
addSmuflData(0x89, "flag16thUp", "other-notation");
addSmuflData(0x8a, "flag32ndDown", "other-notation");
addSmuflData(0x8b, "flag32ndUp", "other-notation");
names.put(0x8c, "flat-flat paren");
parents.put(0x8c, "accidental-mark");
symbols.put("flat-flat paren", 0x8c);
acciNames.put(0x8c, "flat-flat paren");
acciSymbols.put("flat-flat paren", 0x8c);
addSmuflData(0x8c, "accidentalDoubleFlatParens", "other-notation");
addSmuflData(0x8d, "flag64thDown", "other-notation");
addSmuflData(0x8e, "flag64thUp", "other-notation");
addSmuflData(0x90, "flag128thDown", "other-notation");
addSmuflData(0x91, "flag128thUp", "other-notation");
smuflNames.put(0x92, "flag16thDown");
smuflParents.put(0x92, "other-notation");
names.put(0x93, "turn");
parents.put(0x93, "ornaments");
symbols.put("turn", 0x93);
addSmuflData(0x93, "ornamentTurn", "other-ornament");
// Code 0x96 duplicates the slashed turn at 0x2b without a symbols entry, so "turn slash" gives
// 0x2b.
names.put(0x96, "turn slash");
parents.put(0x96, "ornaments");
smuflNames.put(0x96, "ornamentTurnSlash");
smuflParents.put(0x96, "other-ornament");
names.put(0xa3, "heel");
parents.put(0xa3, "technical");
// Heel and toe each have two codes. The symbols key goes to the first heel (0xa3) but to the
// second toe (0xa6).
symbols.put("heel", 0xa3);
addSmuflData(0xa3, "keyboardPedalHeel1", "other-notation");
names.put(0xa4, "heel");
parents.put(0xa4, "technical");
addSmuflData(0xa4, "keyboardPedalHeel2", "other-notation");
names.put(0xa5, "toe");
parents.put(0xa5, "technical");
addSmuflData(0xa5, "keyboardPedalToe1", "other-notation");
names.put(0xa6, "toe");
parents.put(0xa6, "technical");
symbols.put("toe", 0xa6);
addSmuflData(0xa6, "keyboardPedalToe2", "other-notation");
// The x noteheads are split by duration. 0xaf (whole) has no open or closed entry, 0xb0 is the
// open form and 0xb1 is the closed form. For example, a lookup of "x" in noteheadOpen gives 0xb0.
noteheadNames.put(0xaf, "x");
addSmuflData(0xaf, "noteheadXWhole", "other-notation");
noteheadNames.put(0xb0, "x");
noteheadOpen.put("x", 0xb0);
addSmuflData(0xb0, "noteheadXHalf", "other-notation");
noteheadNames.put(0xb1, "x");
noteheadClosed.put("x", 0xb1);
addSmuflData(0xb1, "noteheadXBlack", "other-notation");
noteheadNames.put(0xb2, "circle-x");
noteheadOpen.put("circle-x", 0xb2);
noteheadClosed.put("circle-x", 0xb2);
addSmuflData(0xb2, "noteheadCircleX", "other-notation");
// For slash heads, 0xb3 is marked not filled with no fill-state entry, 0xb4 is the open form, and
// 0xb6 is marked filled and is the closed form.
noteheadNames.put(0xb3, "slash");
noteheadFilled.put(0xb3, "no");
addSmuflData(0xb3, "noteheadSlashWhiteWhole", "other-notation");
noteheadNames.put(0xb4, "slash");
noteheadFilled.put(0xb4, "no");
noteheadOpen.put("slash", 0xb4);
addSmuflData(0xb4, "noteheadSlashWhiteHalf", "other-notation");
names.put(0xb5, "quarter-sharp");
parents.put(0xb5, "accidental-mark");
symbols.put("quarter-sharp", 0xb5);
acciNames.put(0xb5, "quarter-sharp");
acciSymbols.put("quarter-sharp", 0xb5);
addSmuflData(0xb5, "accidentalQuarterToneSharpStein", "other-notation");
noteheadNames.put(0xb6, "slash");
noteheadFilled.put(0xb6, "yes");
noteheadClosed.put("slash", 0xb6);
addSmuflData(0xb6, "noteheadSlashHorizontalEnds", "other-notation");
names.put(0xba, "flat-flat");
parents.put(0xba, "accidental-mark");
symbols.put("flat-flat", 0xba);
acciNames.put(0xba, "flat-flat");
acciSymbols.put("flat-flat", 0xba);
addSmuflData(0xba, "accidentalDoubleFlat", "other-notation");
noteheadNames.put(0xca, "none");
// The accordion combination glyphs have only SMuFL entries.
addSmuflData(0xcf, "accdnCombRH3RanksEmpty", "other-notation");
addSmuflData(0xf5, "accdnCombLH2RanksEmpty", "other-notation");
names.put(0xf7, "three-quarters-sharp");
parents.put(0xf7, "accidental-mark");
symbols.put("three-quarters-sharp", 0xf7);
acciNames.put(0xf7, "three-quarters-sharp");
acciSymbols.put("three-quarters-sharp", 0xf7);
addSmuflData(0xf7, "accidentalThreeQuarterTonesSharpStein", "other-notation");
addSmuflData(0xfa, "accdnCombRH4RanksEmpty", "other-notation");
//endregion oslo-extra
lockFontSpecificMaps();
} catch (Exception e) {
            // Any failure while filling the tables is rethrown with the label "OsloExtra
            // constructor" so its origin can be identified.
            throw new FinaleFontRuntimeException(e, "OsloExtra constructor");
        }
    }
}
