/*
 * Builds the glyph tables for a microtonal accidental font once and hands out that single
 * instance. The private constructor writes one row per character code into maps inherited from
 * SpecialFont. names and parents hold an accidental name and the accidental-mark category.
 * acciNames maps a code to its accidental name, and acciSymbols maps a name back to a code. Each
 * row also gets a SMuFL name in the other-notation category, either through addSmuflData or by
 * writing smuflNames and smuflParents directly. The font-specific maps are locked after the last
 * row, and any failure is rethrown as a FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/**
 * Package-private and final, with a private constructor, so INSTANCE is the only object of this
 * class.
 */
final class MicrotonalNotation extends SpecialFont {
    /**
     * Created eagerly during class initialization, so the whole table is built once, before
     * getInstance can first return.
     */
    private static final MicrotonalNotation INSTANCE = new MicrotonalNotation();

    /**
     * Returns the same shared instance on every call, so all callers read the same maps.
     */
    public static MicrotonalNotation getInstance() {
        return INSTANCE;
    }

    private MicrotonalNotation() {
        // Every row gets SMuFL data. Codes with a standard accidental name also get names, parents
        // and acciNames. Only the code a name should resolve to gets an acciSymbols entry as well.
        try {
            // acciSymbols holds one code per name, so looking up sharp gives 0x21 and never 0xf2.
            // Code 0xf2 carries the same name but is left out of acciSymbols.
            names.put(0x21, "sharp"); parents.put(0x21, "accidental-mark"); acciNames.put(0x21, "sharp"); acciSymbols.put("sharp", 0x21); addSmuflData(0x21, "accidentalSharp", "other-notation");
            names.put(0x22, "flat"); parents.put(0x22, "accidental-mark"); acciNames.put(0x22, "flat"); acciSymbols.put("flat", 0x22); addSmuflData(0x22, "accidentalFlat", "other-notation");
            names.put(0x23, "double-sharp"); parents.put(0x23, "accidental-mark"); acciNames.put(0x23, "double-sharp"); acciSymbols.put("double-sharp", 0x23); addSmuflData(0x23, "accidentalDoubleSharp", "other-notation");
            names.put(0x24, "flat-flat"); parents.put(0x24, "accidental-mark"); acciNames.put(0x24, "flat-flat"); acciSymbols.put("flat-flat", 0x24); addSmuflData(0x24, "accidentalDoubleFlat", "other-notation");
            names.put(0x25, "triple-sharp"); parents.put(0x25, "accidental-mark"); acciNames.put(0x25, "triple-sharp"); acciSymbols.put("triple-sharp", 0x25); addSmuflData(0x25, "accidentalTripleSharp", "other-notation");
            names.put(0x26, "triple-flat"); parents.put(0x26, "accidental-mark"); acciNames.put(0x26, "triple-flat"); acciSymbols.put("triple-flat", 0x26); addSmuflData(0x26, "accidentalTripleFlat", "other-notation");
            names.put(0x27, "natural"); parents.put(0x27, "accidental-mark"); acciNames.put(0x27, "natural"); acciSymbols.put("natural", 0x27); addSmuflData(0x27, "accidentalNatural", "other-notation");
            // Codes 0x28 to 0x2f have no names, parents or acciSymbols entry. In this table they
            // appear only in acciNames, each marked other, and in the SMuFL data.
            acciNames.put(0x28, "other"); addSmuflData(0x28, "accidentalJohnstonPlus", "other-notation");
            acciNames.put(0x29, "other"); addSmuflData(0x29, "accidentalJohnstonMinus", "other-notation");
            acciNames.put(0x2a, "other"); addSmuflData(0x2a, "accidentalJohnstonEl", "other-notation");
            acciNames.put(0x2b, "other"); addSmuflData(0x2b, "accidentalJohnstonSeven", "other-notation");
            acciNames.put(0x2c, "other"); addSmuflData(0x2c, "accidentalJohnstonUp", "other-notation");
            acciNames.put(0x2d, "other"); addSmuflData(0x2d, "accidentalJohnstonDown", "other-notation");
            acciNames.put(0x2e, "other"); addSmuflData(0x2e, "accidentalJohnston13", "other-notation");
            acciNames.put(0x2f, "other"); addSmuflData(0x2f, "accidentalJohnston31", "other-notation");
            names.put(0x42, "sharp-up"); parents.put(0x42, "accidental-mark"); acciNames.put(0x42, "sharp-up"); acciSymbols.put("sharp-up", 0x42); addSmuflData(0x42, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
            names.put(0x43, "flat-down"); parents.put(0x43, "accidental-mark"); acciNames.put(0x43, "flat-down"); acciSymbols.put("flat-down", 0x43); addSmuflData(0x43, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
            names.put(0x44, "sharp-down"); parents.put(0x44, "accidental-mark"); acciNames.put(0x44, "sharp-down"); acciSymbols.put("sharp-down", 0x44); addSmuflData(0x44, "accidentalQuarterToneSharpArrowDown", "other-notation");
            names.put(0x45, "flat-up"); parents.put(0x45, "accidental-mark"); acciNames.put(0x45, "flat-up"); acciSymbols.put("flat-up", 0x45); addSmuflData(0x45, "accidentalQuarterToneFlatArrowUp", "other-notation");
            names.put(0x46, "double-sharp-up"); parents.put(0x46, "accidental-mark"); acciNames.put(0x46, "double-sharp-up"); acciSymbols.put("double-sharp-up", 0x46); addSmuflData(0x46, "accidentalFiveQuarterTonesSharpArrowUp", "other-notation");
            names.put(0x47, "flat-flat-down"); parents.put(0x47, "accidental-mark"); acciNames.put(0x47, "flat-flat-down"); acciSymbols.put("flat-flat-down", 0x47); addSmuflData(0x47, "accidentalFiveQuarterTonesFlatArrowDown", "other-notation");
            names.put(0x48, "double-sharp-down"); parents.put(0x48, "accidental-mark"); acciNames.put(0x48, "double-sharp-down"); acciSymbols.put("double-sharp-down", 0x48); addSmuflData(0x48, "accidentalThreeQuarterTonesSharpArrowDown", "other-notation");
            names.put(0x49, "flat-flat-up"); parents.put(0x49, "accidental-mark"); acciNames.put(0x49, "flat-flat-up"); acciSymbols.put("flat-flat-up", 0x49); addSmuflData(0x49, "accidentalThreeQuarterTonesFlatArrowUp", "other-notation");
            // 0xc4 and 0xc5 repeat the names of 0x42 and 0x43 but get no acciSymbols entry. They
            // also write smuflNames and smuflParents directly instead of calling addSmuflData. A
            // lookup of sharp-up by name therefore still resolves to 0x42.
            names.put(0xc4, "sharp-up"); parents.put(0xc4, "accidental-mark"); acciNames.put(0xc4, "sharp-up"); smuflNames.put(0xc4, "accidentalThreeQuarterTonesSharpArrowUp"); smuflParents.put(0xc4, "other-notation");
            names.put(0xc5, "flat-down"); parents.put(0xc5, "accidental-mark"); acciNames.put(0xc5, "flat-down"); smuflNames.put(0xc5, "accidentalThreeQuarterTonesFlatArrowDown"); smuflParents.put(0xc5, "other-notation");
            names.put(0xc8, "natural-up"); parents.put(0xc8, "accidental-mark"); acciNames.put(0xc8, "natural-up"); acciSymbols.put("natural-up", 0xc8); addSmuflData(0xc8, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
            names.put(0xc9, "natural-down"); parents.put(0xc9, "accidental-mark"); acciNames.put(0xc9, "natural-down"); acciSymbols.put("natural-down", 0xc9); addSmuflData(0xc9, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
            // 0xcc and 0xcd follow the same pattern, shadowing 0x44 and 0x45, which keep the
            // acciSymbols entries for sharp-down and flat-up.
            names.put(0xcc, "sharp-down"); parents.put(0xcc, "accidental-mark"); acciNames.put(0xcc, "sharp-down"); smuflNames.put(0xcc, "accidentalQuarterToneSharpArrowDown"); smuflParents.put(0xcc, "other-notation");
            names.put(0xcd, "flat-up"); parents.put(0xcd, "accidental-mark"); acciNames.put(0xcd, "flat-up"); smuflNames.put(0xcd, "accidentalQuarterToneFlatArrowUp"); smuflParents.put(0xcd, "other-notation");
            // 0xd4 and 0xd5 are accidentals of kind other, like 0x28 to 0x2f, with no names,
            // parents or acciSymbols entry.
            acciNames.put(0xd4, "other"); addSmuflData(0xd4, "accidentalRaiseOneUndecimalQuartertone", "other-notation");
            acciNames.put(0xd5, "other"); addSmuflData(0xd5, "accidentalRaiseOneTridecimalQuartertone", "other-notation");
            // Three codes carry quarter-flat: 0xd6, 0xd7 and 0xf1. Only 0xf1 is put in
            // acciSymbols, so the name resolves to 0xf1.
            names.put(0xd6, "quarter-flat"); parents.put(0xd6, "accidental-mark"); acciNames.put(0xd6, "quarter-flat"); addSmuflData(0xd6, "accidentalQuarterToneFlatPenderecki", "other-notation");
            names.put(0xd7, "quarter-flat"); parents.put(0xd7, "accidental-mark"); acciNames.put(0xd7, "quarter-flat"); addSmuflData(0xd7, "accidentalQuarterToneFlatFilledReversed", "other-notation");
            // 0xd8 shares both quarter-sharp and accidentalQuarterToneSharpStein with 0xf0. It
            // writes the SMuFL maps directly and leaves the reverse entry to 0xf0.
            names.put(0xd8, "quarter-sharp"); parents.put(0xd8, "accidental-mark"); acciNames.put(0xd8, "quarter-sharp"); smuflNames.put(0xd8, "accidentalQuarterToneSharpStein"); smuflParents.put(0xd8, "other-notation");
            names.put(0xdc, "three-quarters-sharp"); parents.put(0xdc, "accidental-mark"); acciNames.put(0xdc, "three-quarters-sharp"); acciSymbols.put("three-quarters-sharp", 0xdc); addSmuflData(0xdc, "accidentalThreeQuarterTonesSharpStein", "other-notation");
            // slash-flat and accidentalBakiyeFlat also belong to 0xf3, which holds the acciSymbols
            // entry.
            names.put(0xdd, "slash-flat"); parents.put(0xdd, "accidental-mark"); acciNames.put(0xdd, "slash-flat"); smuflNames.put(0xdd, "accidentalBakiyeFlat"); smuflParents.put(0xdd, "other-notation");
            // three-quarters-flat is repeated at 0xff, and only 0xff gets the acciSymbols entry.
            names.put(0xe9, "three-quarters-flat"); parents.put(0xe9, "accidental-mark"); acciNames.put(0xe9, "three-quarters-flat"); addSmuflData(0xe9, "accidentalThreeQuarterTonesFlatTartini", "other-notation");
            names.put(0xf0, "quarter-sharp"); parents.put(0xf0, "accidental-mark"); acciNames.put(0xf0, "quarter-sharp"); acciSymbols.put("quarter-sharp", 0xf0); addSmuflData(0xf0, "accidentalQuarterToneSharpStein", "other-notation");
            names.put(0xf1, "quarter-flat"); parents.put(0xf1, "accidental-mark"); acciNames.put(0xf1, "quarter-flat"); acciSymbols.put("quarter-flat", 0xf1); addSmuflData(0xf1, "accidentalQuarterToneFlatStein", "other-notation");
            // 0xf2 here and 0xf5 below reuse the names sharp and flat with different SMuFL glyphs.
            // They stay out of acciSymbols, so those names keep resolving to 0x21 and 0x22.
            names.put(0xf2, "sharp"); parents.put(0xf2, "accidental-mark"); acciNames.put(0xf2, "sharp"); addSmuflData(0xf2, "accidentalBakiyeSharp", "other-notation");
            names.put(0xf3, "slash-flat"); parents.put(0xf3, "accidental-mark"); acciNames.put(0xf3, "slash-flat"); acciSymbols.put("slash-flat", 0xf3); addSmuflData(0xf3, "accidentalBakiyeFlat", "other-notation");
            names.put(0xf4, "slash-quarter-sharp"); parents.put(0xf4, "accidental-mark"); acciNames.put(0xf4, "slash-quarter-sharp"); acciSymbols.put("slash-quarter-sharp", 0xf4); addSmuflData(0xf4, "accidentalKucukMucennebSharp", "other-notation");
            names.put(0xf5, "flat"); parents.put(0xf5, "accidental-mark"); acciNames.put(0xf5, "flat"); addSmuflData(0xf5, "accidentalKucukMucennebFlat", "other-notation");
            names.put(0xf8, "sori"); parents.put(0xf8, "accidental-mark"); acciNames.put(0xf8, "sori"); acciSymbols.put("sori", 0xf8); addSmuflData(0xf8, "accidentalSori", "other-notation");
            names.put(0xf9, "koron"); parents.put(0xf9, "accidental-mark"); acciNames.put(0xf9, "koron"); acciSymbols.put("koron", 0xf9); addSmuflData(0xf9, "accidentalKoron", "other-notation");
            // 0xfa to 0xfd are the last codes of kind other that have SMuFL data but no names or
            // acciSymbols entry.
            acciNames.put(0xfa, "other"); addSmuflData(0xfa, "accidentalTwoThirdTonesSharpFerneyhough", "other-notation");
            acciNames.put(0xfb, "other"); addSmuflData(0xfb, "accidentalTwoThirdTonesFlatFerneyhough", "other-notation");
            acciNames.put(0xfc, "other"); addSmuflData(0xfc, "accidentalOneThirdToneSharpFerneyhough", "other-notation");
            acciNames.put(0xfd, "other"); addSmuflData(0xfd, "accidentalOneThirdToneFlatFerneyhough", "other-notation");
            names.put(0xff, "three-quarters-flat"); parents.put(0xff, "accidental-mark"); acciNames.put(0xff, "three-quarters-flat"); acciSymbols.put("three-quarters-flat", 0xff); addSmuflData(0xff, "accidentalFilledReversedFlatAndFlat", "other-notation");
            // Runs after the last row so every entry is in place before the font-specific maps are
            // locked. New rows belong above this call.
            lockFontSpecificMaps();
        } catch (Exception e) {
            // Wraps any exception from a row, with the constructor as context. The constructor
            // runs from the static initializer of INSTANCE, so the exception reaches callers as an
            // ExceptionInInitializerError when the class is first initialized.
            throw new FinaleFontRuntimeException(e, "MicrotonalNotation constructor");
        }
    }

}
