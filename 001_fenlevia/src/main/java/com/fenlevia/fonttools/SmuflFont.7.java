package com.fenlevia.fonttools;

/**
 * Holds the private initializers that register extended accidental glyphs
 * (Helmholtz-Ellis, Sagittal and Athenian variants) by filling the name, parent and
 * accidental-name maps and adding their SMuFL data.
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Registers U+E2C0 through U+E2FB in one unbroken run. Every glyph gets an acciNames entry and
     * SmuflData in the "other-notation" category. Only the first ten, the one-arrow accidentals,
     * also get names and parents entries.
     */
    private void initializeExtendedHelmholtzEllisAccidentals() {
        try {
            names.put(Character.codePointAt("\uE2C0", 0), "flat-flat-down");
            parents.put(Character.codePointAt("\uE2C0", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C0", 0), "flat-flat-down");
            addSmuflData(Character.codePointAt("\uE2C0", 0), "accidentalDoubleFlatOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C1", 0), "flat-down");
            parents.put(Character.codePointAt("\uE2C1", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C1", 0), "flat-down");
            addSmuflData(Character.codePointAt("\uE2C1", 0), "accidentalFlatOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C2", 0), "natural-down");
            parents.put(Character.codePointAt("\uE2C2", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C2", 0), "natural-down");
            addSmuflData(Character.codePointAt("\uE2C2", 0), "accidentalNaturalOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C3", 0), "sharp-down");
            parents.put(Character.codePointAt("\uE2C3", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C3", 0), "sharp-down");
            addSmuflData(Character.codePointAt("\uE2C3", 0), "accidentalSharpOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C4", 0), "double-sharp-down");
            parents.put(Character.codePointAt("\uE2C4", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C4", 0), "double-sharp-down");
            addSmuflData(Character.codePointAt("\uE2C4", 0), "accidentalDoubleSharpOneArrowDown", "other-notation");
            // This block repeats the five-step order of U+E2C0 to U+E2C4, now with one arrow up.
            // Each up glyph sits exactly 5 above its down partner: 0xE2C0 + 5 = 0xE2C5 pairs the
            // double-flat forms.
            names.put(Character.codePointAt("\uE2C5", 0), "flat-flat-up");
            parents.put(Character.codePointAt("\uE2C5", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C5", 0), "flat-flat-up");
            addSmuflData(Character.codePointAt("\uE2C5", 0), "accidentalDoubleFlatOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C6", 0), "flat-up");
            parents.put(Character.codePointAt("\uE2C6", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C6", 0), "flat-up");
            addSmuflData(Character.codePointAt("\uE2C6", 0), "accidentalFlatOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C7", 0), "natural-up");
            parents.put(Character.codePointAt("\uE2C7", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C7", 0), "natural-up");
            addSmuflData(Character.codePointAt("\uE2C7", 0), "accidentalNaturalOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C8", 0), "sharp-up");
            parents.put(Character.codePointAt("\uE2C8", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C8", 0), "sharp-up");
            addSmuflData(Character.codePointAt("\uE2C8", 0), "accidentalSharpOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C9", 0), "double-sharp-up");
            parents.put(Character.codePointAt("\uE2C9", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C9", 0), "double-sharp-up");
            addSmuflData(Character.codePointAt("\uE2C9", 0), "accidentalDoubleSharpOneArrowUp", "other-notation");
            // From here to the end of the method, glyphs get no names or parents entry. They all
            // share the catch-all acciNames value "other", so acciNames does not tell them apart;
            // only the glyph name passed to addSmuflData differs. The two-arrow forms at U+E2CA to
            // U+E2D3 and the three-arrow forms at U+E2D4 to U+E2DD repeat the five-step
            // down-then-up order of the one-arrow block.
            acciNames.put(Character.codePointAt("\uE2CA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CA", 0), "accidentalDoubleFlatTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CB", 0), "accidentalFlatTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CC", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CC", 0), "accidentalNaturalTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CD", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CD", 0), "accidentalSharpTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CE", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CE", 0), "accidentalDoubleSharpTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CF", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CF", 0), "accidentalDoubleFlatTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D0", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D0", 0), "accidentalFlatTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D1", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D1", 0), "accidentalNaturalTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D2", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D2", 0), "accidentalSharpTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D3", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D3", 0), "accidentalDoubleSharpTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D4", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D4", 0), "accidentalDoubleFlatThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D5", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D5", 0), "accidentalFlatThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D6", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D6", 0), "accidentalNaturalThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D7", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D7", 0), "accidentalSharpThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D8", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D8", 0), "accidentalDoubleSharpThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D9", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D9", 0), "accidentalDoubleFlatThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DA", 0), "accidentalFlatThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DB", 0), "accidentalNaturalThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DC", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DC", 0), "accidentalSharpThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DD", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DD", 0), "accidentalDoubleSharpThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DE", 0), "other");
            // From U+E2DE to U+E2ED the glyphs come in Lower/Raise pairs, with Lower on the even
            // code point and Raise on the following odd one.
            addSmuflData(Character.codePointAt("\uE2DE", 0), "accidentalLowerOneSeptimalComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DF", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DF", 0), "accidentalRaiseOneSeptimalComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E0", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E0", 0), "accidentalLowerTwoSeptimalCommas", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E1", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E1", 0), "accidentalRaiseTwoSeptimalCommas", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E2", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E2", 0), "accidentalLowerOneUndecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E3", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E3", 0), "accidentalRaiseOneUndecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E4", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E4", 0), "accidentalLowerOneTridecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E5", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E5", 0), "accidentalRaiseOneTridecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E6", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E6", 0), "accidentalCombiningLower17Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E7", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E7", 0), "accidentalCombiningRaise17Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E8", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E8", 0), "accidentalCombiningLower19Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E9", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E9", 0), "accidentalCombiningRaise19Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EA", 0), "accidentalCombiningLower23Limit29LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EB", 0), "accidentalCombiningRaise23Limit29LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EC", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EC", 0), "accidentalCombiningLower31Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2ED", 0), "other");
            addSmuflData(Character.codePointAt("\uE2ED", 0), "accidentalCombiningRaise31Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EE", 0), "other");
            // The brace pair at U+E2EE and U+E2EF is registered exactly like the accidentals
            // around it, with "other" and the same category.
            addSmuflData(Character.codePointAt("\uE2EE", 0), "accidentalCombiningOpenCurlyBrace", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EF", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EF", 0), "accidentalCombiningCloseCurlyBrace", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F0", 0), "other");
            // U+E2F0 to U+E2F4 follow the double flat, flat, natural, sharp, double sharp order.
            // The quarter-tone pair follows at U+E2F5 and U+E2F6, with flat before sharp.
            addSmuflData(Character.codePointAt("\uE2F0", 0), "accidentalDoubleFlatEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F1", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F1", 0), "accidentalFlatEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F2", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F2", 0), "accidentalNaturalEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F3", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F3", 0), "accidentalSharpEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F4", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F4", 0), "accidentalDoubleSharpEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F5", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F5", 0), "accidentalQuarterFlatEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F6", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F6", 0), "accidentalQuarterSharpEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F7", 0), "other");
            // This Lower/Raise pair puts the lower glyph on the odd code point, U+E2F7, and the
            // raise glyph on U+E2F8. The even-lower rule of the earlier comma and schisma run does
            // not carry over here.
            addSmuflData(Character.codePointAt("\uE2F7", 0), "accidentalCombiningLower53LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F8", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F8", 0), "accidentalCombiningRaise53LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F9", 0), "other");
            // The three enharmonic glyphs at U+E2F9 to U+E2FB end the run. U+E2FB is the last code
            // point this method registers.
            addSmuflData(Character.codePointAt("\uE2F9", 0), "accidentalEnharmonicTilde", "other-notation");
            acciNames.put(Character.codePointAt("\uE2FA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2FA", 0), "accidentalEnharmonicAlmostEqualTo", "other-notation");
            acciNames.put(Character.codePointAt("\uE2FB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2FB", 0), "accidentalEnharmonicEquals", "other-notation");
        } catch (Exception ex) {
            // Any exception from a put or from addSmuflData stops the method at that glyph and is
            // rethrown wrapped, with the method name as context. Entries already put for earlier
            // glyphs stay in the maps because nothing here removes them, so a failure leaves this
            // range partly registered.
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeExtendedHelmholtzEllisAccidentals");
        }
    }

    /**
     * Registers U+E300 to U+E30F as eight pairs, Up on the even code point and Down on the next
     * odd one. Every glyph gets only an acciNames "other" entry and SmuflData in "other-notation";
     * names and parents are left unchanged.
     */
    private void initializeSpartanSagittalSingleShaftAccidentals() {
        try {
            acciNames.put(Character.codePointAt("\uE300", 0), "other");
            addSmuflData(Character.codePointAt("\uE300", 0), "accSagittal5v7KleismaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE301", 0), "other");
            addSmuflData(Character.codePointAt("\uE301", 0), "accSagittal5v7KleismaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE302", 0), "other");
            addSmuflData(Character.codePointAt("\uE302", 0), "accSagittal5CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE303", 0), "other");
            addSmuflData(Character.codePointAt("\uE303", 0), "accSagittal5CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE304", 0), "other");
            addSmuflData(Character.codePointAt("\uE304", 0), "accSagittal7CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE305", 0), "other");
            addSmuflData(Character.codePointAt("\uE305", 0), "accSagittal7CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE306", 0), "other");
            addSmuflData(Character.codePointAt("\uE306", 0), "accSagittal25SmallDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE307", 0), "other");
            addSmuflData(Character.codePointAt("\uE307", 0), "accSagittal25SmallDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE308", 0), "other");
            addSmuflData(Character.codePointAt("\uE308", 0), "accSagittal35MediumDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE309", 0), "other");
            addSmuflData(Character.codePointAt("\uE309", 0), "accSagittal35MediumDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE30A", 0), "other");
            addSmuflData(Character.codePointAt("\uE30A", 0), "accSagittal11MediumDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE30B", 0), "other");
            addSmuflData(Character.codePointAt("\uE30B", 0), "accSagittal11MediumDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE30C", 0), "other");
            addSmuflData(Character.codePointAt("\uE30C", 0), "accSagittal11LargeDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE30D", 0), "other");
            addSmuflData(Character.codePointAt("\uE30D", 0), "accSagittal11LargeDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE30E", 0), "other");
            addSmuflData(Character.codePointAt("\uE30E", 0), "accSagittal35LargeDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE30F", 0), "other");
            addSmuflData(Character.codePointAt("\uE30F", 0), "accSagittal35LargeDiesisDown", "other-notation");
        } catch (Exception ex) {
            // As in the other initializers, the wrapped exception names this method, and glyphs
            // put before the failure stay registered.
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeSpartanSagittalSingleShaftAccidentals");
        }
    }

    /**
     * Registers U+E310 to U+E335, apart from the two code points skipped below. All go in as
     * "other" in acciNames with SmuflData in "other-notation". Throughout, a sharp form sits on an
     * even code point and its flat counterpart on the next odd one.
     */
    private void initializeSpartanSagittalMultiShaftAccidentals() {
        try {
            // Up to U+E317 each sharp carries Down and its flat partner carries Up. The plain
            // sharp and flat at U+E318 and U+E319 close this run without a direction suffix.
            acciNames.put(Character.codePointAt("\uE310", 0), "other");
            addSmuflData(Character.codePointAt("\uE310", 0), "accSagittalSharp25SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE311", 0), "other");
            addSmuflData(Character.codePointAt("\uE311", 0), "accSagittalFlat25SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE312", 0), "other");
            addSmuflData(Character.codePointAt("\uE312", 0), "accSagittalSharp7CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE313", 0), "other");
            addSmuflData(Character.codePointAt("\uE313", 0), "accSagittalFlat7CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE314", 0), "other");
            addSmuflData(Character.codePointAt("\uE314", 0), "accSagittalSharp5CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE315", 0), "other");
            addSmuflData(Character.codePointAt("\uE315", 0), "accSagittalFlat5CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE316", 0), "other");
            addSmuflData(Character.codePointAt("\uE316", 0), "accSagittalSharp5v7kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE317", 0), "other");
            addSmuflData(Character.codePointAt("\uE317", 0), "accSagittalFlat5v7kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE318", 0), "other");
            addSmuflData(Character.codePointAt("\uE318", 0), "accSagittalSharp", "other-notation");
            acciNames.put(Character.codePointAt("\uE319", 0), "other");
            addSmuflData(Character.codePointAt("\uE319", 0), "accSagittalFlat", "other-notation");
            // U+E31A and U+E31B are skipped. The run jumps from U+E319 straight to U+E31C, so
            // neither code point gets an acciNames entry or SmuflData from this method. From here
            // to U+E32B the direction suffixes swap: sharps carry Up and their flat partners carry
            // Down. The first four shaft types come back in reverse order of the Down run above.
            // For example, U+E31C uses 5v7k, which closed that run at U+E316 and U+E317, and
            // U+E322 uses 25S, which opened it at U+E310.
            acciNames.put(Character.codePointAt("\uE31C", 0), "other");
            addSmuflData(Character.codePointAt("\uE31C", 0), "accSagittalSharp5v7kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE31D", 0), "other");
            addSmuflData(Character.codePointAt("\uE31D", 0), "accSagittalFlat5v7kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE31E", 0), "other");
            addSmuflData(Character.codePointAt("\uE31E", 0), "accSagittalSharp5CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE31F", 0), "other");
            addSmuflData(Character.codePointAt("\uE31F", 0), "accSagittalFlat5CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE320", 0), "other");
            addSmuflData(Character.codePointAt("\uE320", 0), "accSagittalSharp7CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE321", 0), "other");
            addSmuflData(Character.codePointAt("\uE321", 0), "accSagittalFlat7CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE322", 0), "other");
            addSmuflData(Character.codePointAt("\uE322", 0), "accSagittalSharp25SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE323", 0), "other");
            addSmuflData(Character.codePointAt("\uE323", 0), "accSagittalFlat25SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE324", 0), "other");
            addSmuflData(Character.codePointAt("\uE324", 0), "accSagittalSharp35MUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE325", 0), "other");
            addSmuflData(Character.codePointAt("\uE325", 0), "accSagittalFlat35MDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE326", 0), "other");
            addSmuflData(Character.codePointAt("\uE326", 0), "accSagittalSharp11MUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE327", 0), "other");
            addSmuflData(Character.codePointAt("\uE327", 0), "accSagittalFlat11MDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE328", 0), "other");
            addSmuflData(Character.codePointAt("\uE328", 0), "accSagittalSharp11LUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE329", 0), "other");
            addSmuflData(Character.codePointAt("\uE329", 0), "accSagittalFlat11LDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE32A", 0), "other");
            addSmuflData(Character.codePointAt("\uE32A", 0), "accSagittalSharp35LUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE32B", 0), "other");
            addSmuflData(Character.codePointAt("\uE32B", 0), "accSagittalFlat35LDown", "other-notation");
            // The double forms at U+E32C to U+E335 return to sharp Down / flat Up and reuse the
            // shaft order of the first run. The plain double sharp and double flat come last.
            acciNames.put(Character.codePointAt("\uE32C", 0), "other");
            addSmuflData(Character.codePointAt("\uE32C", 0), "accSagittalDoubleSharp25SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE32D", 0), "other");
            addSmuflData(Character.codePointAt("\uE32D", 0), "accSagittalDoubleFlat25SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE32E", 0), "other");
            addSmuflData(Character.codePointAt("\uE32E", 0), "accSagittalDoubleSharp7CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE32F", 0), "other");
            addSmuflData(Character.codePointAt("\uE32F", 0), "accSagittalDoubleFlat7CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE330", 0), "other");
            addSmuflData(Character.codePointAt("\uE330", 0), "accSagittalDoubleSharp5CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE331", 0), "other");
            addSmuflData(Character.codePointAt("\uE331", 0), "accSagittalDoubleFlat5CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE332", 0), "other");
            addSmuflData(Character.codePointAt("\uE332", 0), "accSagittalDoubleSharp5v7kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE333", 0), "other");
            addSmuflData(Character.codePointAt("\uE333", 0), "accSagittalDoubleFlat5v7kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE334", 0), "other");
            addSmuflData(Character.codePointAt("\uE334", 0), "accSagittalDoubleSharp", "other-notation");
            acciNames.put(Character.codePointAt("\uE335", 0), "other");
            addSmuflData(Character.codePointAt("\uE335", 0), "accSagittalDoubleFlat", "other-notation");
        } catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeSpartanSagittalMultiShaftAccidentals");
        }
    }

    /**
     * Registers U+E340 to U+E367 with no gaps, all as "other" in acciNames with SmuflData in
     * "other-notation". names and parents are not touched. The range falls into four runs of ten:
     * Up/Down pairs with Up on the even code point, then sharp Down / flat Up, then sharp Up /
     * flat Down, then double sharp Down / double flat Up.
     */
    private void initializeAthenianSagittalExtensionAccidentals() {
        try {
            acciNames.put(Character.codePointAt("\uE340", 0), "other");
            addSmuflData(Character.codePointAt("\uE340", 0), "accSagittal7v11KleismaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE341", 0), "other");
            addSmuflData(Character.codePointAt("\uE341", 0), "accSagittal7v11KleismaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE342", 0), "other");
            addSmuflData(Character.codePointAt("\uE342", 0), "accSagittal17CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE343", 0), "other");
            addSmuflData(Character.codePointAt("\uE343", 0), "accSagittal17CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE344", 0), "other");
            addSmuflData(Character.codePointAt("\uE344", 0), "accSagittal55CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE345", 0), "other");
            addSmuflData(Character.codePointAt("\uE345", 0), "accSagittal55CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE346", 0), "other");
            addSmuflData(Character.codePointAt("\uE346", 0), "accSagittal7v11CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE347", 0), "other");
            addSmuflData(Character.codePointAt("\uE347", 0), "accSagittal7v11CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE348", 0), "other");
            addSmuflData(Character.codePointAt("\uE348", 0), "accSagittal5v11SmallDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE349", 0), "other");
            addSmuflData(Character.codePointAt("\uE349", 0), "accSagittal5v11SmallDiesisDown", "other-notation");
            // Every sharp in this run carries Down and the flat at the next odd code point carries
            // Up.
            acciNames.put(Character.codePointAt("\uE34A", 0), "other");
            addSmuflData(Character.codePointAt("\uE34A", 0), "accSagittalSharp5v11SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE34B", 0), "other");
            addSmuflData(Character.codePointAt("\uE34B", 0), "accSagittalFlat5v11SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE34C", 0), "other");
            addSmuflData(Character.codePointAt("\uE34C", 0), "accSagittalSharp7v11CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE34D", 0), "other");
            addSmuflData(Character.codePointAt("\uE34D", 0), "accSagittalFlat7v11CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE34E", 0), "other");
            addSmuflData(Character.codePointAt("\uE34E", 0), "accSagittalSharp55CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE34F", 0), "other");
            addSmuflData(Character.codePointAt("\uE34F", 0), "accSagittalFlat55CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE350", 0), "other");
            addSmuflData(Character.codePointAt("\uE350", 0), "accSagittalSharp17CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE351", 0), "other");
            addSmuflData(Character.codePointAt("\uE351", 0), "accSagittalFlat17CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE352", 0), "other");
            addSmuflData(Character.codePointAt("\uE352", 0), "accSagittalSharp7v11kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE353", 0), "other");
            addSmuflData(Character.codePointAt("\uE353", 0), "accSagittalFlat7v11kUp", "other-notation");
            // The second sharp/flat run lists the same five shaft types as the run from U+E34A, in
            // reverse order. For example, U+E34A (5v11S Down) is mirrored by U+E35C (5v11S Up),
            // and U+E352 (7v11k Down) by U+E354 (7v11k Up).
            acciNames.put(Character.codePointAt("\uE354", 0), "other");
            addSmuflData(Character.codePointAt("\uE354", 0), "accSagittalSharp7v11kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE355", 0), "other");
            addSmuflData(Character.codePointAt("\uE355", 0), "accSagittalFlat7v11kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE356", 0), "other");
            addSmuflData(Character.codePointAt("\uE356", 0), "accSagittalSharp17CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE357", 0), "other");
            addSmuflData(Character.codePointAt("\uE357", 0), "accSagittalFlat17CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE358", 0), "other");
            addSmuflData(Character.codePointAt("\uE358", 0), "accSagittalSharp55CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE359", 0), "other");
            addSmuflData(Character.codePointAt("\uE359", 0), "accSagittalFlat55CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE35A", 0), "other");
            addSmuflData(Character.codePointAt("\uE35A", 0), "accSagittalSharp7v11CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE35B", 0), "other");
            addSmuflData(Character.codePointAt("\uE35B", 0), "accSagittalFlat7v11CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE35C", 0), "other");
            addSmuflData(Character.codePointAt("\uE35C", 0), "accSagittalSharp5v11SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE35D", 0), "other");
            addSmuflData(Character.codePointAt("\uE35D", 0), "accSagittalFlat5v11SDown", "other-notation");
            // The double forms reuse the shaft order of the first sharp/flat run, starting with
            // 5v11S and ending with 7v11k.
            acciNames.put(Character.codePointAt("\uE35E", 0), "other");
            addSmuflData(Character.codePointAt("\uE35E", 0), "accSagittalDoubleSharp5v11SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE35F", 0), "other");
            addSmuflData(Character.codePointAt("\uE35F", 0), "accSagittalDoubleFlat5v11SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE360", 0), "other");
            addSmuflData(Character.codePointAt("\uE360", 0), "accSagittalDoubleSharp7v11CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE361", 0), "other");
            addSmuflData(Character.codePointAt("\uE361", 0), "accSagittalDoubleFlat7v11CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE362", 0), "other");
            addSmuflData(Character.codePointAt("\uE362", 0), "accSagittalDoubleSharp55CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE363", 0), "other");
            addSmuflData(Character.codePointAt("\uE363", 0), "accSagittalDoubleFlat55CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE364", 0), "other");
            addSmuflData(Character.codePointAt("\uE364", 0), "accSagittalDoubleSharp17CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE365", 0), "other");
            addSmuflData(Character.codePointAt("\uE365", 0), "accSagittalDoubleFlat17CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE366", 0), "other");
            addSmuflData(Character.codePointAt("\uE366", 0), "accSagittalDoubleSharp7v11kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE367", 0), "other");
            addSmuflData(Character.codePointAt("\uE367", 0), "accSagittalDoubleFlat7v11kUp", "other-notation");
        } catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeAthenianSagittalExtensionAccidentals");
        }
    }
}
