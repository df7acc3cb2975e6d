package com.fenlevia.fonttools;

/**
 * Registers SMuFL glyphs by codepoint, with one private method per glyph range. Each method wraps
 * any failure in FinaleFontRuntimeException tagged with its own name. Entries added before the
 * failure stay registered, so a failed range can be left partly filled.
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Only the right-hand three-rank glyphs, 0xE8A0 to 0xE8B3, get a registration string in names
     * and a parent in parents. Each string is put into symbols from just one codepoint. The rest
     * of the range goes through addSmuflData alone.
     */
    private void initializeAccordionSymbols() {
        try {
            // accordion
            names.put(0xE8A0, "accordion-registration 100");
            parents.put(0xE8A0, "direction-type");
            symbols.put("accordion-registration 100", 0xE8A0);
            addSmuflData(0xE8A0, "accdnRH3RanksPiccolo", "other-direction");
            names.put(0xE8A1, "accordion-registration 010");
            parents.put(0xE8A1, "direction-type");
            symbols.put("accordion-registration 010", 0xE8A1);
            addSmuflData(0xE8A1, "accdnRH3RanksClarinet", "other-direction");
            // Shares "accordion-registration 010" with 0xE8A1, so it is kept out of symbols. A
            // lookup by that string stays on 0xE8A1.
            names.put(0xE8A2, "accordion-registration 010");
            parents.put(0xE8A2, "direction-type");
            addSmuflData(0xE8A2, "accdnRH3RanksUpperTremolo8", "other-direction");
            names.put(0xE8A3, "accordion-registration 010");
            parents.put(0xE8A3, "direction-type");
            addSmuflData(0xE8A3, "accdnRH3RanksLowerTremolo8", "other-direction");
            names.put(0xE8A4, "accordion-registration 001");
            parents.put(0xE8A4, "direction-type");
            symbols.put("accordion-registration 001", 0xE8A4);
            addSmuflData(0xE8A4, "accdnRH3RanksBassoon", "other-direction");
            names.put(0xE8A5, "accordion-registration 110");
            parents.put(0xE8A5, "direction-type");
            symbols.put("accordion-registration 110", 0xE8A5);
            addSmuflData(0xE8A5, "accdnRH3RanksOboe", "other-direction");
            // Shares "020" with 0xE8AE, which holds the symbols entry. Adding one here as well
            // would register the string from two codepoints.
            names.put(0xE8A6, "accordion-registration 020");
            parents.put(0xE8A6, "direction-type");
            addSmuflData(0xE8A6, "accdnRH3RanksViolin", "other-direction");
            // Shares "120" with 0xE8B0, which holds the symbols entry.
            names.put(0xE8A7, "accordion-registration 120");
            parents.put(0xE8A7, "direction-type");
            addSmuflData(0xE8A7, "accdnRH3RanksImitationMusette", "other-direction");
            names.put(0xE8A8, "accordion-registration 030");
            parents.put(0xE8A8, "direction-type");
            symbols.put("accordion-registration 030", 0xE8A8);
            addSmuflData(0xE8A8, "accdnRH3RanksAuthenticMusette", "other-direction");
            names.put(0xE8A9, "accordion-registration 101");
            parents.put(0xE8A9, "direction-type");
            symbols.put("accordion-registration 101", 0xE8A9);
            addSmuflData(0xE8A9, "accdnRH3RanksOrgan", "other-direction");
            names.put(0xE8AA, "accordion-registration 111");
            parents.put(0xE8AA, "direction-type");
            symbols.put("accordion-registration 111", 0xE8AA);
            addSmuflData(0xE8AA, "accdnRH3RanksHarmonium", "other-direction");
            names.put(0xE8AB, "accordion-registration 011");
            parents.put(0xE8AB, "direction-type");
            symbols.put("accordion-registration 011", 0xE8AB);
            addSmuflData(0xE8AB, "accdnRH3RanksBandoneon", "other-direction");
            // Shares "021" with 0xE8AF, which holds the symbols entry.
            names.put(0xE8AC, "accordion-registration 021");
            parents.put(0xE8AC, "direction-type");
            addSmuflData(0xE8AC, "accdnRH3RanksAccordion", "other-direction");
            names.put(0xE8AD, "accordion-registration 121");
            parents.put(0xE8AD, "direction-type");
            symbols.put("accordion-registration 121", 0xE8AD);
            addSmuflData(0xE8AD, "accdnRH3RanksMaster", "other-direction");
            // For "020", "021" and "120" the reverse entry sits on the later codepoint, unlike
            // "010". Moving a symbols.put to the earlier twin changes which glyph a lookup by name
            // yields.
            names.put(0xE8AE, "accordion-registration 020");
            parents.put(0xE8AE, "direction-type");
            symbols.put("accordion-registration 020", 0xE8AE);
            addSmuflData(0xE8AE, "accdnRH3RanksTwoChoirs", "other-direction");
            names.put(0xE8AF, "accordion-registration 021");
            parents.put(0xE8AF, "direction-type");
            symbols.put("accordion-registration 021", 0xE8AF);
            addSmuflData(0xE8AF, "accdnRH3RanksTremoloLower8ve", "other-direction");
            names.put(0xE8B0, "accordion-registration 120");
            parents.put(0xE8B0, "direction-type");
            symbols.put("accordion-registration 120", 0xE8B0);
            addSmuflData(0xE8B0, "accdnRH3RanksTremoloUpper8ve", "other-direction");
            names.put(0xE8B1, "accordion-registration 031");
            parents.put(0xE8B1, "direction-type");
            symbols.put("accordion-registration 031", 0xE8B1);
            addSmuflData(0xE8B1, "accdnRH3RanksDoubleTremoloLower8ve", "other-direction");
            names.put(0xE8B2, "accordion-registration 130");
            parents.put(0xE8B2, "direction-type");
            symbols.put("accordion-registration 130", 0xE8B2);
            addSmuflData(0xE8B2, "accdnRH3RanksDoubleTremoloUpper8ve", "other-direction");
            names.put(0xE8B3, "accordion-registration 131");
            parents.put(0xE8B3, "direction-type");
            symbols.put("accordion-registration 131", 0xE8B3);
            addSmuflData(0xE8B3, "accdnRH3RanksFullFactory", "other-direction");

            // From here on no registration string maps to these glyphs. They are registered only
            // through addSmuflData.
            addSmuflData(0xE8B4, "accdnRH4RanksSoprano", "other-direction");
            addSmuflData(0xE8B5, "accdnRH4RanksAlto", "other-direction");
            addSmuflData(0xE8B6, "accdnRH4RanksTenor", "other-direction");
            addSmuflData(0xE8B7, "accdnRH4RanksMaster", "other-direction");
            addSmuflData(0xE8B8, "accdnRH4RanksSoftBass", "other-direction");
            addSmuflData(0xE8B9, "accdnRH4RanksSoftTenor", "other-direction");
            addSmuflData(0xE8BA, "accdnRH4RanksBassAlto", "other-direction");

            addSmuflData(0xE8BB, "accdnLH2Ranks8Round", "other-direction");
            addSmuflData(0xE8BC, "accdnLH2Ranks16Round", "other-direction");
            addSmuflData(0xE8BD, "accdnLH2Ranks8Plus16Round", "other-direction");
            addSmuflData(0xE8BE, "accdnLH2RanksMasterRound", "other-direction");
            addSmuflData(0xE8BF, "accdnLH2RanksMasterPlus16Round", "other-direction");
            addSmuflData(0xE8C0, "accdnLH2RanksFullMasterRound", "other-direction");

            addSmuflData(0xE8C1, "accdnLH3Ranks8Square", "other-direction");
            addSmuflData(0xE8C2, "accdnLH3Ranks2Square", "other-direction");
            addSmuflData(0xE8C3, "accdnLH3RanksDouble8Square", "other-direction");
            addSmuflData(0xE8C4, "accdnLH3Ranks2Plus8Square", "other-direction");
            addSmuflData(0xE8C5, "accdnLH3RanksTuttiSquare", "other-direction");

            addSmuflData(0xE8C6, "accdnCombRH3RanksEmpty", "other-direction");
            addSmuflData(0xE8C7, "accdnCombRH4RanksEmpty", "other-direction");
            addSmuflData(0xE8C8, "accdnCombLH2RanksEmpty", "other-direction");
            addSmuflData(0xE8C9, "accdnCombLH3RanksEmptySquare", "other-direction");
            // The category switches from "other-direction" to "other-technical" for push, pull and
            // ricochet marks. The ricochet stems at 0xE8D2 go back to "other-notation".
            addSmuflData(0xE8CA, "accdnCombDot", "other-technical");
            addSmuflData(0xE8CB, "accdnPush", "other-technical");
            addSmuflData(0xE8CC, "accdnPull", "other-technical");
            addSmuflData(0xE8CD, "accdnRicochet2", "other-technical");
            addSmuflData(0xE8CE, "accdnRicochet3", "other-technical");
            addSmuflData(0xE8CF, "accdnRicochet4", "other-technical");
            addSmuflData(0xE8D0, "accdnRicochet5", "other-technical");
            addSmuflData(0xE8D1, "accdnRicochet6", "other-technical");

            addSmuflData(0xE8D2, "accdnRicochetStem2", "other-notation");
            addSmuflData(0xE8D3, "accdnRicochetStem3", "other-notation");
            addSmuflData(0xE8D4, "accdnRicochetStem4", "other-notation");
            addSmuflData(0xE8D5, "accdnRicochetStem5", "other-notation");
            addSmuflData(0xE8D6, "accdnRicochetStem6", "other-notation");

        }
        catch (Exception ex) {
            // The message names this method so the failing table can be found. Keep it in step if
            // the method is renamed.
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeAccordionSymbols");
        }
    }

    private void initializeBeamsAndSlurs() {
        try {
            // Each control glyph is added twice under one name: once at its SMuFL codepoint and
            // once at its counterpart in Unicode's Musical Symbols block. Both codepoints then
            // carry the same glyph name.
            addSmuflData(0xE8E0, "controlBeginBeam", "other-notation");
            // Within this table the offset is constant: 0x1D173 - 0xE8E0 = 0xE893, so 0xE8E7 pairs
            // with 0x1D17A. That offset does not hold in the mensural tables.
            addSmuflData(0x1d173, "controlBeginBeam", "other-notation");
            addSmuflData(0xE8E1, "controlEndBeam", "other-notation");
            // 0x1D174 and its neighbours lie above 0xFFFF, outside the Basic Multilingual Plane.
            // They take a surrogate pair as Java chars, so they must stay int codepoints here.
            addSmuflData(0x1d174, "controlEndBeam", "other-notation");
            addSmuflData(0xE8E2, "controlBeginTie", "other-notation");
            addSmuflData(0x1d175, "controlBeginTie", "other-notation");
            addSmuflData(0xE8E3, "controlEndTie", "other-notation");
            addSmuflData(0x1d176, "controlEndTie", "other-notation");
            addSmuflData(0xE8E4, "controlBeginSlur", "other-notation");
            addSmuflData(0x1d177, "controlBeginSlur", "other-notation");
            addSmuflData(0xE8E5, "controlEndSlur", "other-notation");
            addSmuflData(0x1d178, "controlEndSlur", "other-notation");
            addSmuflData(0xE8E6, "controlBeginPhrase", "other-notation");
            addSmuflData(0x1d179, "controlBeginPhrase", "other-notation");
            addSmuflData(0xE8E7, "controlEndPhrase", "other-notation");
            addSmuflData(0x1d17a, "controlEndPhrase", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeBeamsAndSlurs");
        }
    }

    /**
     * Staff glyphs have no Unicode twin, so each is registered once.
     */
    private void initializeMedievalAndRenaissanceStaves() {
        try {
            addSmuflData(0xE8F0, "chantStaff", "other-notation");
            addSmuflData(0xE8F1, "chantStaffWide", "other-notation");
            addSmuflData(0xE8F2, "chantStaffNarrow", "other-notation");
            addSmuflData(0xE8F3, "chantDivisioMinima", "other-notation");
            addSmuflData(0xE8F4, "chantDivisioMaior", "other-notation");
            addSmuflData(0xE8F5, "chantDivisioMaxima", "other-notation");
            addSmuflData(0xE8F6, "chantDivisioFinalis", "other-notation");
            addSmuflData(0xE8F7, "chantVirgula", "other-notation");
            addSmuflData(0xE8F8, "chantCaesura", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceStaves");
        }
    }

    private void initializeMedievalAndRenaissanceClefs() {
        try {
            // Only the chant F and C clefs get a second codepoint. The mensural clefs are
            // registered once.
            addSmuflData(0xE900, "mensuralGclef", "other-notation");
            addSmuflData(0xE901, "mensuralGclefPetrucci", "other-notation");
            addSmuflData(0xE902, "chantFclef", "other-notation");
            // The twins run backwards relative to the SMuFL order: chantFclef at 0xE902 pairs with
            // 0x1D1D1, and chantCclef at 0xE906 pairs with 0x1D1D0.
            addSmuflData(0x1D1D1, "chantFclef", "other-notation");
            addSmuflData(0xE903, "mensuralFclef", "other-notation");
            addSmuflData(0xE904, "mensuralFclefPetrucci", "other-notation");
            addSmuflData(0xE905, "mensuralCclef", "other-notation");
            addSmuflData(0xE906, "chantCclef", "other-notation");
            addSmuflData(0x1D1D0, "chantCclef", "other-notation");
            addSmuflData(0xE907, "mensuralCclefPetrucciPosLowest", "other-notation");
            addSmuflData(0xE908, "mensuralCclefPetrucciPosLow", "other-notation");
            addSmuflData(0xE909, "mensuralCclefPetrucciPosMiddle", "other-notation");
            addSmuflData(0xE90A, "mensuralCclefPetrucciPosHigh", "other-notation");
            addSmuflData(0xE90B, "mensuralCclefPetrucciPosHighest", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceClefs");
        }
    }

    private void initializeMedievalAndRenaissanceProlations() {
        try {
            // Up to prolation 3 the offset is 0x1D1C7 - 0xE910 = 0xE8B7.
            addSmuflData(0xE910, "mensuralProlation1", "other-notation");
            addSmuflData(0x1D1C7, "mensuralProlation1", "other-notation");
            addSmuflData(0xE911, "mensuralProlation2", "other-notation");
            addSmuflData(0x1D1C8, "mensuralProlation2", "other-notation");
            addSmuflData(0xE912, "mensuralProlation3", "other-notation");
            addSmuflData(0x1D1C9, "mensuralProlation3", "other-notation");
            addSmuflData(0xE913, "mensuralProlation4", "other-notation");
            // Prolation 4 has no twin, so the offset shifts by one. 0xE914 pairs with 0x1D1CA, not
            // 0x1D1CB.
            addSmuflData(0xE914, "mensuralProlation5", "other-notation");
            addSmuflData(0x1D1CA, "mensuralProlation5", "other-notation");
            addSmuflData(0xE915, "mensuralProlation6", "other-notation");
            addSmuflData(0x1D1CB, "mensuralProlation6", "other-notation");
            addSmuflData(0xE916, "mensuralProlation7", "other-notation");
            addSmuflData(0x1D1CC, "mensuralProlation7", "other-notation");
            // Prolation 8 has no twin either. 0xE918 pairs with 0x1D1CD.
            addSmuflData(0xE917, "mensuralProlation8", "other-notation");
            addSmuflData(0xE918, "mensuralProlation9", "other-notation");
            addSmuflData(0x1D1CD, "mensuralProlation9", "other-notation");
            addSmuflData(0xE919, "mensuralProlation10", "other-notation");
            addSmuflData(0x1D1CE, "mensuralProlation10", "other-notation");
            // Prolation 11, the proportion signs and the combining marks have no Unicode twin. A
            // second line is added only where a matching codepoint exists.
            addSmuflData(0xE91A, "mensuralProlation11", "other-notation");
            addSmuflData(0xE91B, "mensuralProportionTempusPerfectum", "other-notation");
            addSmuflData(0xE91C, "mensuralProportionProportioDupla1", "other-notation");
            addSmuflData(0xE91D, "mensuralProportionProportioDupla2", "other-notation");
            addSmuflData(0xE91E, "mensuralProportionProportioTripla", "other-notation");
            addSmuflData(0xE91F, "mensuralProportionProportioQuadrupla", "other-notation");
            addSmuflData(0xE920, "mensuralProlationCombiningDot", "other-notation");
            addSmuflData(0xE921, "mensuralProlationCombiningTwoDots", "other-notation");
            addSmuflData(0xE922, "mensuralProlationCombiningThreeDots", "other-notation");
            addSmuflData(0xE923, "mensuralProlationCombiningThreeDotsTri", "other-notation");
            addSmuflData(0xE924, "mensuralProlationCombiningDotVoid", "other-notation");
            addSmuflData(0xE925, "mensuralProlationCombiningStroke", "other-notation");
            addSmuflData(0xE926, "mensuralProportion1", "other-notation");
            addSmuflData(0xE927, "mensuralProportion2", "other-notation");
            addSmuflData(0xE928, "mensuralProportion3", "other-notation");
            addSmuflData(0xE929, "mensuralProportion4", "other-notation");
            addSmuflData(0xE92A, "mensuralProportionMinor", "other-notation");
            addSmuflData(0xE92B, "mensuralProportionMajor", "other-notation");
            addSmuflData(0xE92C, "mensuralModusPerfectumVert", "other-notation");
            addSmuflData(0xE92D, "mensuralModusImperfectumVert", "other-notation");
            addSmuflData(0xE92E, "mensuralTempusPerfectumHoriz", "other-notation");
            addSmuflData(0xE92F, "mensuralTempusImperfectumHoriz", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceProlations");
        }
    }

    /**
     * Noteheads and combining stems have no Unicode twin, so each is registered once.
     */
    private void initializeMedievalAndRenaissanceNoteheadsAndStems() {
        try {
            addSmuflData(0xE930, "mensuralNoteheadMaximaBlack", "other-notation");
            addSmuflData(0xE931, "mensuralNoteheadMaximaVoid", "other-notation");
            addSmuflData(0xE932, "mensuralNoteheadMaximaBlackVoid", "other-notation");
            addSmuflData(0xE933, "mensuralNoteheadMaximaWhite", "other-notation");
            addSmuflData(0xE934, "mensuralNoteheadLongaBlack", "other-notation");
            addSmuflData(0xE935, "mensuralNoteheadLongaVoid", "other-notation");
            addSmuflData(0xE936, "mensuralNoteheadLongaBlackVoid", "other-notation");
            addSmuflData(0xE937, "mensuralNoteheadLongaWhite", "other-notation");
            addSmuflData(0xE938, "mensuralNoteheadSemibrevisBlack", "other-notation");
            addSmuflData(0xE939, "mensuralNoteheadSemibrevisVoid", "other-notation");
            addSmuflData(0xE93A, "mensuralNoteheadSemibrevisBlackVoid", "other-notation");
            addSmuflData(0xE93B, "mensuralNoteheadSemibrevisBlackVoidTurned", "other-notation");
            addSmuflData(0xE93C, "mensuralNoteheadMinimaWhite", "other-notation");
            addSmuflData(0xE93D, "mensuralNoteheadSemiminimaWhite", "other-notation");
            addSmuflData(0xE93E, "mensuralCombStemUp", "other-notation");
            addSmuflData(0xE93F, "mensuralCombStemDown", "other-notation");
            addSmuflData(0xE940, "mensuralCombStemDiagonal", "other-notation");
            addSmuflData(0xE941, "mensuralCombStemUpFlagRight", "other-notation");
            addSmuflData(0xE942, "mensuralCombStemDownFlagRight", "other-notation");
            addSmuflData(0xE943, "mensuralCombStemUpFlagLeft", "other-notation");
            addSmuflData(0xE944, "mensuralCombStemDownFlagLeft", "other-notation");
            addSmuflData(0xE945, "mensuralCombStemUpFlagFlared", "other-notation");
            addSmuflData(0xE946, "mensuralCombStemDownFlagFlared", "other-notation");
            addSmuflData(0xE947, "mensuralCombStemUpFlagExtended", "other-notation");
            addSmuflData(0xE948, "mensuralCombStemDownFlagExtended", "other-notation");
            addSmuflData(0xE949, "mensuralCombStemUpFlagSemiminima", "other-notation");
            addSmuflData(0xE94A, "mensuralCombStemDownFlagSemiminima", "other-notation");
            addSmuflData(0xE94B, "mensuralCombStemUpFlagFusa", "other-notation");
            addSmuflData(0xE94C, "mensuralCombStemDownFlagFusa", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceNoteheadsAndStems");
        }
    }

    private void initializeMedievalAndRenaissanceIndividualNotes() {
        try {
            addSmuflData(0xE950, "mensuralBlackMaxima", "other-notation");
            addSmuflData(0xE951, "mensuralBlackLonga", "other-notation");
            addSmuflData(0xE952, "mensuralBlackBrevis", "other-notation");
            addSmuflData(0xE953, "mensuralBlackSemibrevis", "other-notation");
            // The Unicode twins here do not follow the SMuFL order. mensuralWhiteMaxima gets
            // 0x1D1B6, while mensuralBlackSemibrevis gets 0x1D1BA. Each pair must be copied as
            // written rather than computed from an offset.
            addSmuflData(0x1D1BA, "mensuralBlackSemibrevis", "other-notation");
            addSmuflData(0xE954, "mensuralBlackMinima", "other-notation");
            addSmuflData(0x1D1BC, "mensuralBlackMinima", "other-notation");
            addSmuflData(0xE955, "mensuralBlackSemiminima", "other-notation");
            // The brevis, semiminima, dragma and several void or oblique forms have no twin. Only
            // semibrevis, minima, minima void and the white maxima, longa, brevis, fusa and
            // semibrevis get a second codepoint.
            addSmuflData(0xE956, "mensuralBlackBrevisVoid", "other-notation");
            addSmuflData(0xE957, "mensuralBlackSemibrevisVoid", "other-notation");
            addSmuflData(0xE958, "mensuralBlackMinimaVoid", "other-notation");
            addSmuflData(0x1D1BB, "mensuralBlackMinimaVoid", "other-notation");
            addSmuflData(0xE959, "mensuralBlackSemibrevisCaudata", "other-notation");
            addSmuflData(0xE95A, "mensuralBlackDragma", "other-notation");
            addSmuflData(0xE95B, "mensuralBlackSemibrevisOblique", "other-notation");
            addSmuflData(0xE95C, "mensuralWhiteMaxima", "other-notation");
            addSmuflData(0x1D1B6, "mensuralWhiteMaxima", "other-notation");
            addSmuflData(0xE95D, "mensuralWhiteLonga", "other-notation");
            addSmuflData(0x1D1B7, "mensuralWhiteLonga", "other-notation");
            addSmuflData(0xE95E, "mensuralWhiteBrevis", "other-notation");
            addSmuflData(0x1D1B8, "mensuralWhiteBrevis", "other-notation");
            addSmuflData(0xE95F, "mensuralWhiteMinima", "other-notation");
            addSmuflData(0xE960, "mensuralWhiteSemiminima", "other-notation");
            addSmuflData(0xE961, "mensuralWhiteFusa", "other-notation");
            addSmuflData(0x1D1BE, "mensuralWhiteFusa", "other-notation");
            addSmuflData(0xE962, "mensuralWhiteSemibrevis", "other-notation");
            addSmuflData(0x1D1B9, "mensuralWhiteSemibrevis", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceIndividualNotes");
        }
    }

}
