package com.fenlevia.fonttools;

/**
* SmuflFont provides SMuFL values and an interface for resolving them.
*/
public abstract class SmuflFont extends MusicFont {
    /**
     * Registers the flag glyphs through addSmuflData only. Unlike the accidentals, they get no
     * entries in names, parents, symbols or acciSymbols, so a name-based accidental lookup never
     * returns a flag.
     */
    private void initializeFlags() {
        try {
            // duration flags
            addSmuflData(0xE240, "flag8thUp", "other-notation");
            // The up flags from 8th to 128th also register a second code point from the Unicode
            // Musical Symbols block under the same SMuFL name. The down flags, and the up flags
            // from 256th on, have only their private-use code point.
            addSmuflData(0x1D16E, "flag8thUp", "other-notation");

            addSmuflData(0xE241, "flag8thDown", "other-notation");

            addSmuflData(0xE242, "flag16thUp", "other-notation");
            addSmuflData(0x1D16F, "flag16thUp", "other-notation");

            addSmuflData(0xE243, "flag16thDown", "other-notation");

            addSmuflData(0xE244, "flag32ndUp", "other-notation");
            addSmuflData(0x1D170, "flag32ndUp", "other-notation");

            addSmuflData(0xE245, "flag32ndDown", "other-notation");

            addSmuflData(0xE246, "flag64thUp", "other-notation");
            addSmuflData(0x1D171, "flag64thUp", "other-notation");

            addSmuflData(0xE247, "flag64thDown", "other-notation");

            addSmuflData(0xE248, "flag128thUp", "other-notation");
            addSmuflData(0x1D172, "flag128thUp", "other-notation");

            addSmuflData(0xE249, "flag128thDown", "other-notation");

            addSmuflData(0xE24A, "flag256thUp", "other-notation");

            addSmuflData(0xE24B, "flag256thDown", "other-notation");

            addSmuflData(0xE24C, "flag512thUp", "other-notation");

            addSmuflData(0xE24D, "flag512thDown", "other-notation");

            addSmuflData(0xE24E, "flag1024thUp", "other-notation");

            addSmuflData(0xE24F, "flag1024thDown", "other-notation");

            // internal flags
            addSmuflData(0xE250, "flagInternalUp", "other-notation");

            addSmuflData(0xE251, "flagInternalDown", "other-notation");
        } catch (Exception e) {
            // The method name is passed as context. Because the exception escapes, every
            // registration after the failing call in this method is skipped, and the tables are
            // left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFlags");
        }
    }

    /**
     * Each accidental here is registered in up to five places. names and acciNames map code point
     * to name, parents maps code point to its group string, symbols and acciSymbols map name back
     * to code point, and addSmuflData records the SMuFL glyph name.
     */
    private void initializeStandardAccidentals() {
        try {
            // standard accidentals
            names.put(0xE260, "flat");
            parents.put(0xE260, "accidental-mark");
            symbols.put("flat", 0xE260);
            acciNames.put(0xE260, "flat");
            acciSymbols.put("flat", 0xE260);
            // addSmuflData comes last in each block. If it throws, the map entries for that code
            // point are already in place.
            addSmuflData(0xE260, "accidentalFlat", "other-notation");

            // This Unicode flat-sign alias goes into the forward maps only. A name key holds one
            // code point, so putting it into symbols or acciSymbols would replace the 0xE260 entry
            // for "flat".
            names.put(0x266D, "flat");
            parents.put(0x266D, "accidental-mark");
            acciNames.put(0x266D, "flat");
            addSmuflData(0x266D, "accidentalFlat", "other-notation");

            names.put(0xE261, "natural");
            parents.put(0xE261, "accidental-mark");
            symbols.put("natural", 0xE261);
            acciNames.put(0xE261, "natural");
            acciSymbols.put("natural", 0xE261);
            addSmuflData(0xE261, "accidentalNatural", "other-notation");

            names.put(0x266E, "natural");
            parents.put(0x266E, "accidental-mark");
            acciNames.put(0x266E, "natural");
            addSmuflData(0x266E, "accidentalNatural", "other-notation");

            names.put(0xE262, "sharp");
            parents.put(0xE262, "accidental-mark");
            symbols.put("sharp", 0xE262);
            acciNames.put(0xE262, "sharp");
            acciSymbols.put("sharp", 0xE262);
            addSmuflData(0xE262, "accidentalSharp", "other-notation");

            names.put(0x266F, "sharp");
            parents.put(0x266F, "accidental-mark");
            acciNames.put(0x266F, "sharp");
            addSmuflData(0x266F, "accidentalSharp", "other-notation");

            names.put(0xE263, "double-sharp");
            parents.put(0xE263, "accidental-mark");
            symbols.put("double-sharp", 0xE263);
            acciNames.put(0xE263, "double-sharp");
            acciSymbols.put("double-sharp", 0xE263);
            addSmuflData(0xE263, "accidentalDoubleSharp", "other-notation");

            // The double sharp and double flat aliases come from the Unicode Musical Symbols block
            // and follow the same rule: forward maps only, so the reverse lookups keep the 0xE263
            // and 0xE264 entries.
            names.put(0x1D12A, "double-sharp");
            parents.put(0x1D12A, "accidental-mark");
            acciNames.put(0x1D12A, "double-sharp");
            addSmuflData(0x1D12A, "accidentalDoubleSharp", "other-notation");

            names.put(0xE264, "flat-flat");
            parents.put(0xE264, "accidental-mark");
            symbols.put("flat-flat", 0xE264);
            acciNames.put(0xE264, "flat-flat");
            acciSymbols.put("flat-flat", 0xE264);
            addSmuflData(0xE264, "accidentalDoubleFlat", "other-notation");

            names.put(0x1D12B, "flat-flat");
            parents.put(0x1D12B, "accidental-mark");
            acciNames.put(0x1D12B, "flat-flat");
            addSmuflData(0x1D12B, "accidentalDoubleFlat", "other-notation");

            names.put(0xE265, "triple-sharp");
            parents.put(0xE265, "accidental-mark");
            symbols.put("triple-sharp", 0xE265);
            acciNames.put(0xE265, "triple-sharp");
            acciSymbols.put("triple-sharp", 0xE265);
            addSmuflData(0xE265, "accidentalTripleSharp", "other-notation");

            names.put(0xE266, "triple-flat");
            parents.put(0xE266, "accidental-mark");
            symbols.put("triple-flat", 0xE266);
            acciNames.put(0xE266, "triple-flat");
            acciSymbols.put("triple-flat", 0xE266);
            addSmuflData(0xE266, "accidentalTripleFlat", "other-notation");

            names.put(0xE267, "natural-flat");
            parents.put(0xE267, "accidental-mark");
            symbols.put("natural-flat", 0xE267);
            acciNames.put(0xE267, "natural-flat");
            acciSymbols.put("natural-flat", 0xE267);
            addSmuflData(0xE267, "accidentalNaturalFlat", "other-notation");

            names.put(0xE268, "natural-sharp");
            parents.put(0xE268, "accidental-mark");
            symbols.put("natural-sharp", 0xE268);
            acciNames.put(0xE268, "natural-sharp");
            acciSymbols.put("natural-sharp", 0xE268);
            addSmuflData(0xE268, "accidentalNaturalSharp", "other-notation");

            // "sharp-sharp" is a separate glyph from "double-sharp" at 0xE263. The two name
            // strings must stay distinct, or one would overwrite the other in symbols and
            // acciSymbols.
            names.put(0xE269, "sharp-sharp");
            parents.put(0xE269, "accidental-mark");
            symbols.put("sharp-sharp", 0xE269);
            acciNames.put(0xE269, "sharp-sharp");
            acciSymbols.put("sharp-sharp", 0xE269);
            addSmuflData(0xE269, "accidentalSharpSharp", "other-notation");

            // Parentheses and brackets get names and parents but no acciNames or acciSymbols
            // entry, so accidental lookups do not find them.
            names.put(0xE26A, "left paren");
            parents.put(0xE26A, "metronome");
            addSmuflData(0xE26A, "accidentalParensLeft", "other-notation");

            names.put(0xE26B, "right paren");
            parents.put(0xE26B, "metronome");
            addSmuflData(0xE26B, "accidentalParensRight", "other-notation");

            names.put(0xE26C, "left bracket");
            parents.put(0xE26C, "metronome");
            addSmuflData(0xE26C, "accidentalBracketLeft", "other-notation");

            names.put(0xE26D, "right bracket");
            parents.put(0xE26D, "metronome");
            addSmuflData(0xE26D, "accidentalBracketRight", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStandardAccidentals");
        }
    }

    /**
     * This method follows the pattern of the standard accidentals. The arrow glyphs 0xE270 to
     * 0xE275 each have a Musical Symbols alias (0x1D12C to 0x1D131) that goes into the forward
     * maps only.
     */
    private void initializeGouldArrowQuartertoneAccidentals() {
        try {
            // Gould-arrow quartertone accidentals
            names.put(0xE270, "flat-up");
            parents.put(0xE270, "accidental-mark");
            symbols.put("flat-up", 0xE270);
            acciNames.put(0xE270, "flat-up");
            acciSymbols.put("flat-up", 0xE270);
            addSmuflData(0xE270, "accidentalQuarterToneFlatArrowUp", "other-notation");

            names.put(0x1D12C, "flat-up");
            acciNames.put(0x1D12C, "flat-up");
            parents.put(0x1D12C, "accidental-mark");
            addSmuflData(0x1D12C, "accidentalQuarterToneFlatArrowUp", "other-notation");

            names.put(0xE271, "flat-down");
            parents.put(0xE271, "accidental-mark");
            symbols.put("flat-down", 0xE271);
            acciNames.put(0xE271, "flat-down");
            acciSymbols.put("flat-down", 0xE271);
            addSmuflData(0xE271, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");

            names.put(0x1D12D, "flat-down");
            parents.put(0x1D12D, "accidental-mark");
            acciNames.put(0x1D12D, "flat-down");
            addSmuflData(0x1D12D, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");

            names.put(0xE272, "natural-up");
            parents.put(0xE272, "accidental-mark");
            symbols.put("natural-up", 0xE272);
            acciNames.put(0xE272, "natural-up");
            acciSymbols.put("natural-up", 0xE272);
            addSmuflData(0xE272, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");

            names.put(0x1D12E, "natural-up");
            parents.put(0x1D12E, "accidental-mark");
            acciNames.put(0x1D12E, "natural-up");
            addSmuflData(0x1D12E, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");

            names.put(0xE273, "natural-down");
            parents.put(0xE273, "accidental-mark");
            symbols.put("natural-down", 0xE273);
            acciNames.put(0xE273, "natural-down");
            acciSymbols.put("natural-down", 0xE273);
            addSmuflData(0xE273, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");

            names.put(0x1D12F, "natural-down");
            parents.put(0x1D12F, "accidental-mark");
            acciNames.put(0x1D12F, "natural-down");
            addSmuflData(0x1D12F, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");

            names.put(0xE274, "sharp-up");
            parents.put(0xE274, "accidental-mark");
            symbols.put("sharp-up", 0xE274);
            acciNames.put(0xE274, "sharp-up");
            acciSymbols.put("sharp-up", 0xE274);
            addSmuflData(0xE274, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");

            names.put(0x1D130, "sharp-up");
            parents.put(0x1D130, "accidental-mark");
            acciNames.put(0x1D130, "sharp-up");
            addSmuflData(0x1D130, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");

            names.put(0xE275, "sharp-down");
            parents.put(0xE275, "accidental-mark");
            symbols.put("sharp-down", 0xE275);
            acciNames.put(0xE275, "sharp-down");
            acciSymbols.put("sharp-down", 0xE275);
            addSmuflData(0xE275, "accidentalQuarterToneSharpArrowDown", "other-notation");

            names.put(0x1D131, "sharp-down");
            parents.put(0x1D131, "accidental-mark");
            acciNames.put(0x1D131, "sharp-down");
            addSmuflData(0x1D131, "accidentalQuarterToneSharpArrowDown", "other-notation");

            // From here on there is no Unicode alias, so each of these names maps to exactly one
            // code point in every table.
            names.put(0xE276, "double-sharp-up");
            parents.put(0xE276, "accidental-mark");
            symbols.put("double-sharp-up", 0xE276);
            acciNames.put(0xE276, "double-sharp-up");
            acciSymbols.put("double-sharp-up", 0xE276);
            addSmuflData(0xE276, "accidentalFiveQuarterTonesSharpArrowUp", "other-notation");

            names.put(0xE277, "double-sharp-down");
            parents.put(0xE277, "accidental-mark");
            symbols.put("double-sharp-down", 0xE277);
            acciNames.put(0xE277, "double-sharp-down");
            acciSymbols.put("double-sharp-down", 0xE277);
            addSmuflData(0xE277, "accidentalThreeQuarterTonesSharpArrowDown", "other-notation");

            names.put(0xE278, "flat-flat-up");
            parents.put(0xE278, "accidental-mark");
            symbols.put("flat-flat-up", 0xE278);
            acciNames.put(0xE278, "flat-flat-up");
            acciSymbols.put("flat-flat-up", 0xE278);
            addSmuflData(0xE278, "accidentalThreeQuarterTonesFlatArrowUp", "other-notation");

            names.put(0xE279, "flat-flat-down");
            parents.put(0xE279, "accidental-mark");
            symbols.put("flat-flat-down", 0xE279);
            acciNames.put(0xE279, "flat-flat-down");
            acciSymbols.put("flat-flat-down", 0xE279);
            addSmuflData(0xE279, "accidentalFiveQuarterTonesFlatArrowDown", "other-notation");

            names.put(0xE27A, "arrow-up");
            parents.put(0xE27A, "accidental-mark");
            symbols.put("arrow-up", 0xE27A);
            acciNames.put(0xE27A, "arrow-up");
            acciSymbols.put("arrow-up", 0xE27A);
            addSmuflData(0xE27A, "accidentalArrowUp", "other-notation");

            names.put(0xE27B, "arrow-down");
            parents.put(0xE27B, "accidental-mark");
            symbols.put("arrow-down", 0xE27B);
            acciNames.put(0xE27B, "arrow-down");
            acciSymbols.put("arrow-down", 0xE27B);
            addSmuflData(0xE27B, "accidentalArrowDown", "other-notation");

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGouldArrowQuartertoneAccidentals");
        }
    }

    /**
     * These are all private-use code points, but two of the glyphs reuse the names of earlier
     * ones. See the entries at 0xE284 and 0xE285.
     */
    private void initializeSteinZimmermanAccidentals() {
        try {
            // Stein-Zimmerman and related quartertone accidentals
            names.put(0xE280, "quarter-flat");
            parents.put(0xE280, "accidental-mark");
            symbols.put("quarter-flat", 0xE280);
            acciNames.put(0xE280, "quarter-flat");
            acciSymbols.put("quarter-flat", 0xE280);
            addSmuflData(0xE280, "accidentalQuarterToneFlatStein", "other-notation");

            names.put(0xE281, "three-quarters-flat");
            parents.put(0xE281, "accidental-mark");
            symbols.put("three-quarters-flat", 0xE281);
            acciNames.put(0xE281, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 0xE281);
            addSmuflData(0xE281, "accidentalThreeQuarterTonesFlatZimmermann", "other-notation");

            names.put(0xE282, "quarter-sharp");
            parents.put(0xE282, "accidental-mark");
            symbols.put("quarter-sharp", 0xE282);
            acciNames.put(0xE282, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xE282);
            addSmuflData(0xE282, "accidentalQuarterToneSharpStein", "other-notation");

            names.put(0xE283, "three-quarters-sharp");
            parents.put(0xE283, "accidental-mark");
            symbols.put("three-quarters-sharp", 0xE283);
            acciNames.put(0xE283, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0xE283);
            addSmuflData(0xE283, "accidentalThreeQuarterTonesSharpStein", "other-notation");

            // 0xE284 and 0xE285 reuse the names of 0xE280 and 0xE281 but stay out of symbols and
            // acciSymbols. Resolving "quarter-flat" or "three-quarters-flat" still gives the Stein
            // glyphs; adding a put here would redirect those lookups to these glyphs.
            names.put(0xE284, "quarter-flat");
            parents.put(0xE284, "accidental-mark");
            acciNames.put(0xE284, "quarter-flat");
            addSmuflData(0xE284, "accidentalNarrowReversedFlat", "other-notation");

            names.put(0xE285, "three-quarters-flat");
            parents.put(0xE285, "accidental-mark");
            acciNames.put(0xE285, "three-quarters-flat");
            addSmuflData(0xE285, "accidentalNarrowReversedFlatAndFlat", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeSteinZimmermanAccidentals");
        }
    }

    /**
     * Every glyph here shares the generic name "other" in acciNames and is kept out of names,
     * parents, symbols and acciSymbols. A reverse entry keyed on "other" could hold only one code
     * point, so each later put would replace the previous one.
     */
    private void initializeExtendedSteinZimmermanAccidentals() {
        try {
            // Extended Stein-Zimmerman accidentals
            acciNames.put(0xE290, "other");
            addSmuflData(0xE290, "accidentalReversedFlatArrowUp", "other-notation");

            acciNames.put(0xE291, "other");
            addSmuflData(0xE291, "accidentalReversedFlatArrowDown", "other-notation");

            acciNames.put(0xE292, "other");
            addSmuflData(0xE292, "accidentalFilledReversedFlatArrowUp", "other-notation");

            acciNames.put(0xE293, "other");
            addSmuflData(0xE293, "accidentalFilledReversedFlatArrowDown", "other-notation");

            acciNames.put(0xE294, "other");
            addSmuflData(0xE294, "accidentalReversedFlatAndFlatArrowUp", "other-notation");

            acciNames.put(0xE295, "other");
            addSmuflData(0xE295, "accidentalReversedFlatAndFlatArrowDown", "other-notation");

            acciNames.put(0xE296, "other");
            addSmuflData(0xE296, "accidentalFilledReversedFlatAndFlat", "other-notation");

            acciNames.put(0xE297, "other");
            addSmuflData(0xE297, "accidentalFilledReversedFlatAndFlatArrowUp", "other-notation");

            acciNames.put(0xE298, "other");
            addSmuflData(0xE298, "accidentalFilledReversedFlatAndFlatArrowDown", "other-notation");

            acciNames.put(0xE299, "other");
            addSmuflData(0xE299, "accidentalHalfSharpArrowUp", "other-notation");

            acciNames.put(0xE29A, "other");
            addSmuflData(0xE29A, "accidentalHalfSharpArrowDown", "other-notation");

            acciNames.put(0xE29B, "other");
            addSmuflData(0xE29B, "accidentalOneAndAHalfSharpsArrowUp", "other-notation");

            acciNames.put(0xE29C, "other");
            addSmuflData(0xE29C, "accidentalOneAndAHalfSharpsArrowDown", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeExtendedSteinZimmermanAccidentals");
        }
    }

    /**
     * Registered the same way as the extended Stein-Zimmerman set: acciNames as "other" plus the
     * SMuFL name, with no reverse entry.
     */
    private void initializeSimsAccidentals() {
        try {
            // Sims accidentals
            acciNames.put(0xE2A0, "other");
            addSmuflData(0xE2A0, "accidentalSims12Down", "other-notation");

            acciNames.put(0xE2A1, "other");
            addSmuflData(0xE2A1, "accidentalSims6Down", "other-notation");

            acciNames.put(0xE2A2, "other");
            addSmuflData(0xE2A2, "accidentalSims4Down", "other-notation");

            acciNames.put(0xE2A3, "other");
            addSmuflData(0xE2A3, "accidentalSims12Up", "other-notation");

            acciNames.put(0xE2A4, "other");
            addSmuflData(0xE2A4, "accidentalSims6Up", "other-notation");

            acciNames.put(0xE2A5, "other");
            addSmuflData(0xE2A5, "accidentalSims4Up", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeSimsAccidentals");
        }
    }

    /**
     * Registered the same way as the extended Stein-Zimmerman set: acciNames as "other" plus the
     * SMuFL name, with no reverse entry. A lookup from "other" back to one of these code points is
     * therefore not available.
     */
    private void initializeJohnstonAccidentals() {
        try {
            // Johnston accidentals
            acciNames.put(0xE2B0, "other");
            addSmuflData(0xE2B0, "accidentalJohnstonPlus", "other-notation");

            acciNames.put(0xE2B1, "other");
            addSmuflData(0xE2B1, "accidentalJohnstonMinus", "other-notation");

            acciNames.put(0xE2B2, "other");
            addSmuflData(0xE2B2, "accidentalJohnstonEl", "other-notation");

            acciNames.put(0xE2B3, "other");
            addSmuflData(0xE2B3, "accidentalJohnstonSeven", "other-notation");

            acciNames.put(0xE2B4, "other");
            addSmuflData(0xE2B4, "accidentalJohnstonUp", "other-notation");

            acciNames.put(0xE2B5, "other");
            addSmuflData(0xE2B5, "accidentalJohnstonDown", "other-notation");

            acciNames.put(0xE2B6, "other");
            addSmuflData(0xE2B6, "accidentalJohnston13", "other-notation");

            acciNames.put(0xE2B7, "other");
            addSmuflData(0xE2B7, "accidentalJohnston31", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeJohnstonAccidentals");
        }
    }
}
