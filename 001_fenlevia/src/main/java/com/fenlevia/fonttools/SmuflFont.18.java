package com.fenlevia.fonttools;

/*
 * Private setup methods that register medieval, renaissance, plainchant, Daseian, figured bass
 * and function theory glyph data through addSmuflData.
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Oblique forms come in two directions, four intervals and four fills, giving 2*4*4 = 32 code
     * points with no gaps.
     */
    private void initializeMedievalAndRenaissanceObliqueForms() {
        try {
            // Code points run from 0xe970 to 0xe98f. Ascending forms fill 0xe970..0xe97f and
            // descending forms fill 0xe980..0xe98f, with four fills per interval from 2nd to 5th.
            // Example: Desc4thVoid = 0xe980 + 2*4 + 1 = 0xe989.
            addSmuflData(0xe970, "mensuralObliqueAsc2ndBlack", "other-notation");
            addSmuflData(0xe971, "mensuralObliqueAsc2ndVoid", "other-notation");
            addSmuflData(0xe972, "mensuralObliqueAsc2ndBlackVoid", "other-notation");
            addSmuflData(0xe973, "mensuralObliqueAsc2ndWhite", "other-notation");
            addSmuflData(0xe974, "mensuralObliqueAsc3rdBlack", "other-notation");
            addSmuflData(0xe975, "mensuralObliqueAsc3rdVoid", "other-notation");
            addSmuflData(0xe976, "mensuralObliqueAsc3rdBlackVoid", "other-notation");
            addSmuflData(0xe977, "mensuralObliqueAsc3rdWhite", "other-notation");
            addSmuflData(0xe978, "mensuralObliqueAsc4thBlack", "other-notation");
            addSmuflData(0xe979, "mensuralObliqueAsc4thVoid", "other-notation");
            addSmuflData(0xe97a, "mensuralObliqueAsc4thBlackVoid", "other-notation");
            addSmuflData(0xe97b, "mensuralObliqueAsc4thWhite", "other-notation");
            addSmuflData(0xe97c, "mensuralObliqueAsc5thBlack", "other-notation");
            addSmuflData(0xe97d, "mensuralObliqueAsc5thVoid", "other-notation");
            addSmuflData(0xe97e, "mensuralObliqueAsc5thBlackVoid", "other-notation");
            addSmuflData(0xe97f, "mensuralObliqueAsc5thWhite", "other-notation");
            addSmuflData(0xe980, "mensuralObliqueDesc2ndBlack", "other-notation");
            addSmuflData(0xe981, "mensuralObliqueDesc2ndVoid", "other-notation");
            addSmuflData(0xe982, "mensuralObliqueDesc2ndBlackVoid", "other-notation");
            addSmuflData(0xe983, "mensuralObliqueDesc2ndWhite", "other-notation");
            addSmuflData(0xe984, "mensuralObliqueDesc3rdBlack", "other-notation");
            addSmuflData(0xe985, "mensuralObliqueDesc3rdVoid", "other-notation");
            addSmuflData(0xe986, "mensuralObliqueDesc3rdBlackVoid", "other-notation");
            addSmuflData(0xe987, "mensuralObliqueDesc3rdWhite", "other-notation");
            addSmuflData(0xe988, "mensuralObliqueDesc4thBlack", "other-notation");
            addSmuflData(0xe989, "mensuralObliqueDesc4thVoid", "other-notation");
            addSmuflData(0xe98a, "mensuralObliqueDesc4thBlackVoid", "other-notation");
            addSmuflData(0xe98b, "mensuralObliqueDesc4thWhite", "other-notation");
            addSmuflData(0xe98c, "mensuralObliqueDesc5thBlack", "other-notation");
            addSmuflData(0xe98d, "mensuralObliqueDesc5thVoid", "other-notation");
            addSmuflData(0xe98e, "mensuralObliqueDesc5thBlackVoid", "other-notation");
            addSmuflData(0xe98f, "mensuralObliqueDesc5thWhite", "other-notation");
        } catch (Exception e) {
            // Any exception from a registration call stops this method at that entry. It is
            // rethrown wrapped with the method name, so entries before the failure stay registered
            // and those after it are skipped.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceObliqueForms");
        }
    }

    /**
     * Single-note chant forms run from 0xe990 to 0xe9a1. chantPunctumVirga is the only one given a
     * second code point.
     */
    private void initializeMedievalAndRenaissancePlainchantSingleNoteForms() {
        try {
            addSmuflData(0xe990, "chantPunctum", "other-notation");
            addSmuflData(0xe991, "chantPunctumInclinatum", "other-notation");
            addSmuflData(0xe992, "chantPunctumInclinatumAuctum", "other-notation");
            addSmuflData(0xe993, "chantPunctumInclinatumDeminutum", "other-notation");
            addSmuflData(0xe994, "chantAuctumAsc", "other-notation");
            addSmuflData(0xe995, "chantAuctumDesc", "other-notation");
            addSmuflData(0xe996, "chantPunctumVirga", "other-notation");
            // 0x1d1d3 lies above 0xFFFF, in the Unicode Musical Symbols block, so it cannot be
            // held in a Java char and takes a surrogate pair in a String. The same glyph name is
            // registered a second time here so that this code point also maps to
            // chantPunctumVirga.
            addSmuflData(0x1d1d3, "chantPunctumVirga", "other-notation");
            addSmuflData(0xe997, "chantPunctumVirgaReversed", "other-notation");
            addSmuflData(0xe998, "chantPunctumCavum", "other-notation");
            addSmuflData(0xe999, "chantPunctumLinea", "other-notation");
            addSmuflData(0xe99a, "chantPunctumLineaCavum", "other-notation");
            addSmuflData(0xe99b, "chantQuilisma", "other-notation");
            addSmuflData(0xe99c, "chantOriscusAscending", "other-notation");
            addSmuflData(0xe99d, "chantOriscusDescending", "other-notation");
            addSmuflData(0xe99e, "chantOriscusLiquescens", "other-notation");
            addSmuflData(0xe99f, "chantStrophicus", "other-notation");
            addSmuflData(0xe9a0, "chantStrophicusAuctus", "other-notation");
            addSmuflData(0xe9a1, "chantPunctumDeminutum", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e,
                    "SmuflFont initializeMedievalAndRenaissancePlainchantSingleNoteForms");
        }
    }

    private void initializeMedievalAndRenaissancePlainchantMultipleNoteForms() {
        try {
            addSmuflData(0xe9b0, "chantPodatusLower", "other-notation");
            addSmuflData(0xe9b1, "chantPodatusUpper", "other-notation");
            // 0x1d1d4 is a second code point, above 0xFFFF, for chantPodatusUpper. It is the only
            // alias in this group.
            addSmuflData(0x1d1d4, "chantPodatusUpper", "other-notation");
            addSmuflData(0xe9b2, "chantDeminutumUpper", "other-notation");
            addSmuflData(0xe9b3, "chantDeminutumLower", "other-notation");
            addSmuflData(0xe9b4, "chantEntryLineAsc2nd", "other-notation");
            addSmuflData(0xe9b5, "chantEntryLineAsc3rd", "other-notation");
            addSmuflData(0xe9b6, "chantEntryLineAsc4th", "other-notation");
            addSmuflData(0xe9b7, "chantEntryLineAsc5th", "other-notation");
            addSmuflData(0xe9b8, "chantEntryLineAsc6th", "other-notation");
            addSmuflData(0xe9b9, "chantLigaturaDesc2nd", "other-notation");
            addSmuflData(0xe9ba, "chantLigaturaDesc3rd", "other-notation");
            addSmuflData(0xe9bb, "chantLigaturaDesc4th", "other-notation");
            addSmuflData(0xe9bc, "chantLigaturaDesc5th", "other-notation");
            addSmuflData(0xe9bd, "chantConnectingLineAsc2nd", "other-notation");
            addSmuflData(0xe9be, "chantConnectingLineAsc3rd", "other-notation");
            addSmuflData(0xe9bf, "chantConnectingLineAsc4th", "other-notation");
            addSmuflData(0xe9c0, "chantConnectingLineAsc5th", "other-notation");
            addSmuflData(0xe9c1, "chantConnectingLineAsc6th", "other-notation");
            addSmuflData(0xe9c2, "chantStrophicusLiquescens2nd", "other-notation");
            addSmuflData(0xe9c3, "chantStrophicusLiquescens3rd", "other-notation");
            addSmuflData(0xe9c4, "chantStrophicusLiquescens4th", "other-notation");
            addSmuflData(0xe9c5, "chantStrophicusLiquescens5th", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e,
                    "SmuflFont initializeMedievalAndRenaissancePlainchantMultipleNoteForms");
        }
    }

    private void initializeMedievalAndRenaissancePlainchantArticulations() {
        try {
            // Unlike the other plainchant groups, these are filed under "other-articulation".
            addSmuflData(0xe9d0, "chantIctusAbove", "other-articulation");
            addSmuflData(0xe9d1, "chantIctusBelow", "other-articulation");
            addSmuflData(0xe9d2, "chantCirculusAbove", "other-articulation");
            addSmuflData(0xe9d3, "chantCirculusBelow", "other-articulation");
            addSmuflData(0xe9d4, "chantSemicirculusAbove", "other-articulation");
            addSmuflData(0xe9d5, "chantSemicirculusBelow", "other-articulation");
            addSmuflData(0xe9d6, "chantAccentusAbove", "other-articulation");
            addSmuflData(0xe9d7, "chantAccentusBelow", "other-articulation");
            addSmuflData(0xe9d8, "chantEpisema", "other-articulation");
            addSmuflData(0xe9d9, "chantAugmentum", "other-articulation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissancePlainchantArticulations");
        }
    }

    /**
     * This method registers the medieval and renaissance accidentals. Each one, including the two
     * aliases above 0xFFFF, also gets an acciNames entry with its plain accidental name.
     */
    private void initializeMedievalAndRenaissanceAccidentals() {
        try {
            // Each accidental code point gets an acciNames entry next to its addSmuflData call.
            // Several code points share one name; soft B, hard B and the dotted form all map to
            // "flat". This does not clash, because acciNames is keyed by code point.
            acciNames.put(0xe9e0, "flat");
            addSmuflData(0xe9e0, "medRenFlatSoftB", "other-notation");
            // The 0x1d1d2 alias gets its own acciNames entry as well as its own addSmuflData call.
            // Dropping either call leaves that code point without an accidental name or without
            // glyph data.
            acciNames.put(0x1d1d2, "flat");
            addSmuflData(0x1d1d2, "medRenFlatSoftB", "other-notation");
            acciNames.put(0xe9e1, "flat");
            addSmuflData(0xe9e1, "medRenFlatHardB", "other-notation");
            acciNames.put(0xe9e2, "natural");
            addSmuflData(0xe9e2, "medRenNatural", "other-notation");
            acciNames.put(0xe9e3, "sharp");
            addSmuflData(0xe9e3, "medRenSharpCroix", "other-notation");
            acciNames.put(0x1d1cf, "sharp");
            addSmuflData(0x1d1cf, "medRenSharpCroix", "other-notation");
            acciNames.put(0xe9e4, "flat");
            addSmuflData(0xe9e4, "medRenFlatWithDot", "other-notation");
            acciNames.put(0xe9e5, "natural");
            addSmuflData(0xe9e5, "medRenNaturalWithCross", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceAccidentals");
        }
    }

    /**
     * Mensural rests fill 0xe9f0..0xe9f8 in order of decreasing duration, from Maxima to Semifusa.
     */
    private void initializeMedievalAndRenaissanceRests() {
        try {
            addSmuflData(0xe9f0, "mensuralRestMaxima", "other-notation");
            addSmuflData(0xe9f1, "mensuralRestLongaPerfecta", "other-notation");
            // Six of these rests, from LongaPerfecta to Semiminima, are also registered under
            // 0x1d1c1..0x1d1c6. Maxima, Fusa and Semifusa have only their 0xe9xx code point.
            addSmuflData(0x1d1c1, "mensuralRestLongaPerfecta", "other-notation");
            addSmuflData(0xe9f2, "mensuralRestLongaImperfecta", "other-notation");
            addSmuflData(0x1d1c2, "mensuralRestLongaImperfecta", "other-notation");
            addSmuflData(0xe9f3, "mensuralRestBrevis", "other-notation");
            addSmuflData(0x1d1c3, "mensuralRestBrevis", "other-notation");
            addSmuflData(0xe9f4, "mensuralRestSemibrevis", "other-notation");
            addSmuflData(0x1d1c4, "mensuralRestSemibrevis", "other-notation");
            addSmuflData(0xe9f5, "mensuralRestMinima", "other-notation");
            addSmuflData(0x1d1c5, "mensuralRestMinima", "other-notation");
            addSmuflData(0xe9f6, "mensuralRestSemiminima", "other-notation");
            addSmuflData(0x1d1c6, "mensuralRestSemiminima", "other-notation");
            addSmuflData(0xe9f7, "mensuralRestFusa", "other-notation");
            addSmuflData(0xe9f8, "mensuralRestSemifusa", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceRests");
        }
    }

    /**
     * Signum, custos, coloration and alteration signs fill 0xea00..0xea10 without gaps. The six
     * chant custos positions sit between the mensural custos pairs and the checkmark and turn
     * forms.
     */
    private void initializeMedievalAndRenaissanceMiscellany() {
        try {
            addSmuflData(0xea00, "mensuralSignumUp", "other-notation");
            addSmuflData(0xea01, "mensuralSignumDown", "other-notation");
            addSmuflData(0xea02, "mensuralCustosUp", "other-notation");
            addSmuflData(0xea03, "mensuralCustosDown", "other-notation");
            addSmuflData(0xea04, "chantCustosStemUpPosLowest", "other-notation");
            addSmuflData(0xea05, "chantCustosStemUpPosLow", "other-notation");
            addSmuflData(0xea06, "chantCustosStemUpPosMiddle", "other-notation");
            addSmuflData(0xea07, "chantCustosStemDownPosMiddle", "other-notation");
            addSmuflData(0xea08, "chantCustosStemDownPosHigh", "other-notation");
            addSmuflData(0xea09, "chantCustosStemDownPosHighest", "other-notation");
            addSmuflData(0xea0a, "mensuralCustosCheckmark", "other-notation");
            addSmuflData(0xea0b, "mensuralCustosTurn", "other-notation");
            addSmuflData(0xea0c, "mensuralColorationStartSquare", "other-notation");
            addSmuflData(0xea0d, "mensuralColorationEndSquare", "other-notation");
            addSmuflData(0xea0e, "mensuralColorationStartRound", "other-notation");
            addSmuflData(0xea0f, "mensuralColorationEndRound", "other-notation");
            addSmuflData(0xea10, "mensuralAlterationSign", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceMiscellany");
        }
    }

    private void initializeMedievalAndRenaissanceSymbolsInCMN() {
        try {
            // These two ornaments are filed under "other-ornament", while the medRen entries that
            // follow stay under "other-notation".
            addSmuflData(0xea20, "ornamentQuilisma", "other-ornament");
            addSmuflData(0xea21, "ornamentOriscus", "other-ornament");
            addSmuflData(0xea22, "medRenLiquescenceCMN", "other-notation");
            addSmuflData(0xea23, "medRenPlicaCMN", "other-notation");
            addSmuflData(0xea24, "medRenGClefCMN", "other-notation");
            addSmuflData(0xea25, "medRenPunctumCMN", "other-notation");
            addSmuflData(0xea26, "medRenLiquescentAscCMN", "other-notation");
            addSmuflData(0xea27, "medRenLiquescentDescCMN", "other-notation");
            addSmuflData(0xea28, "medRenQuilismaCMN", "other-notation");
            addSmuflData(0xea29, "medRenStrophicusCMN", "other-notation");
            addSmuflData(0xea2a, "medRenOriscusCMN", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceSymbolsInCMN");
        }
    }

    private void initializeDaseianNotation() {
        try {
            // Four ranks of four fill 0xea30..0xea3f, and the two Residua signs follow at 0xea40
            // and 0xea41, making 18 code points in all.
            addSmuflData(0xea30, "daseianGraves1", "other-notation");
            addSmuflData(0xea31, "daseianGraves2", "other-notation");
            addSmuflData(0xea32, "daseianGraves3", "other-notation");
            addSmuflData(0xea33, "daseianGraves4", "other-notation");
            addSmuflData(0xea34, "daseianFinales1", "other-notation");
            addSmuflData(0xea35, "daseianFinales2", "other-notation");
            addSmuflData(0xea36, "daseianFinales3", "other-notation");
            addSmuflData(0xea37, "daseianFinales4", "other-notation");
            addSmuflData(0xea38, "daseianSuperiores1", "other-notation");
            addSmuflData(0xea39, "daseianSuperiores2", "other-notation");
            addSmuflData(0xea3a, "daseianSuperiores3", "other-notation");
            addSmuflData(0xea3b, "daseianSuperiores4", "other-notation");
            addSmuflData(0xea3c, "daseianExcellentes1", "other-notation");
            addSmuflData(0xea3d, "daseianExcellentes2", "other-notation");
            addSmuflData(0xea3e, "daseianExcellentes3", "other-notation");
            addSmuflData(0xea3f, "daseianExcellentes4", "other-notation");
            addSmuflData(0xea40, "daseianResidua1", "other-notation");
            addSmuflData(0xea41, "daseianResidua2", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeDaseianNotation");
        }
    }

    /**
     * Figured-bass digits, accidentals, brackets and combining signs fill 0xea50..0xea6f without
     * gaps. Only the five accidentals get acciNames entries.
     */
    private void initializeFiguredBass() {
        try {
            // The digits are not contiguous, because raised variants sit between them. figbass2 is
            // 0xea52 but figbass3 is 0xea54, so a digit's code point cannot be computed as 0xea50
            // + digit.
            addSmuflData(0xea50, "figbass0", "other-notation");
            addSmuflData(0xea51, "figbass1", "other-notation");
            addSmuflData(0xea52, "figbass2", "other-notation");
            addSmuflData(0xea53, "figbass2Raised", "other-notation");
            addSmuflData(0xea54, "figbass3", "other-notation");
            addSmuflData(0xea55, "figbass4", "other-notation");
            addSmuflData(0xea56, "figbass4Raised", "other-notation");
            addSmuflData(0xea57, "figbass5", "other-notation");
            addSmuflData(0xea58, "figbass5Raised1", "other-notation");
            addSmuflData(0xea59, "figbass5Raised2", "other-notation");
            addSmuflData(0xea5a, "figbass5Raised3", "other-notation");
            addSmuflData(0xea5b, "figbass6", "other-notation");
            addSmuflData(0xea5c, "figbass6Raised", "other-notation");
            addSmuflData(0xea5d, "figbass7", "other-notation");
            addSmuflData(0xea5e, "figbass7Raised1", "other-notation");
            addSmuflData(0xea5f, "figbass7Raised2", "other-notation");
            addSmuflData(0xea60, "figbass8", "other-notation");
            addSmuflData(0xea61, "figbass9", "other-notation");
            addSmuflData(0xea62, "figbass9Raised", "other-notation");
            // From here to 0xea67, each figured-bass accidental also gets an acciNames entry. The
            // brackets, parentheses, plus and combining signs that follow get none.
            acciNames.put(0xea63, "flat-flat");
            addSmuflData(0xea63, "figbassDoubleFlat", "other-notation");
            acciNames.put(0xea64, "flat");
            addSmuflData(0xea64, "figbassFlat", "other-notation");
            acciNames.put(0xea65, "natural");
            addSmuflData(0xea65, "figbassNatural", "other-notation");
            acciNames.put(0xea66, "sharp");
            addSmuflData(0xea66, "figbassSharp", "other-notation");
            acciNames.put(0xea67, "double-sharp");
            addSmuflData(0xea67, "figbassDoubleSharp", "other-notation");
            addSmuflData(0xea68, "figbassBracketLeft", "other-notation");
            addSmuflData(0xea69, "figbassBracketRight", "other-notation");
            addSmuflData(0xea6a, "figbassParensLeft", "other-notation");
            addSmuflData(0xea6b, "figbassParensRight", "other-notation");
            addSmuflData(0xea6c, "figbassPlus", "other-notation");
            addSmuflData(0xea6d, "figbassCombiningRaising", "other-notation");
            addSmuflData(0xea6e, "figbassCombiningLowering", "other-notation");
            // figbass6Raised2 is listed last because its code point 0xea6f closes the range. It is
            // not placed next to figbass6Raised at 0xea5c, since the calls follow code point
            // order.
            addSmuflData(0xea6f, "figbass6Raised2", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFiguredBass");
        }
    }

    private void initializeFunctionTheorySymbols() {
        try {
            // The digits 0 to 9 are contiguous here, so functionN sits at 0xea70 + N. For example,
            // functionSeven is 0xea70 + 7 = 0xea77.
            addSmuflData(0xea70, "functionZero", "other-notation");
            addSmuflData(0xea71, "functionOne", "other-notation");
            addSmuflData(0xea72, "functionTwo", "other-notation");
            addSmuflData(0xea73, "functionThree", "other-notation");
            addSmuflData(0xea74, "functionFour", "other-notation");
            addSmuflData(0xea75, "functionFive", "other-notation");
            addSmuflData(0xea76, "functionSix", "other-notation");
            addSmuflData(0xea77, "functionSeven", "other-notation");
            addSmuflData(0xea78, "functionEight", "other-notation");
            addSmuflData(0xea79, "functionNine", "other-notation");
            addSmuflData(0xea7a, "functionLessThan", "other-notation");
            addSmuflData(0xea7b, "functionMinus", "other-notation");
            addSmuflData(0xea7c, "functionGreaterThan", "other-notation");
            addSmuflData(0xea7d, "functionSSUpper", "other-notation");
            addSmuflData(0xea7e, "functionSSLower", "other-notation");
            addSmuflData(0xea7f, "functionDUpper", "other-notation");
            addSmuflData(0xea80, "functionDLower", "other-notation");
            addSmuflData(0xea81, "functionDD", "other-notation");
            addSmuflData(0xea82, "functionSlashedDD", "other-notation");
            addSmuflData(0xea83, "functionGUpper", "other-notation");
            addSmuflData(0xea84, "functionGLower", "other-notation");
            addSmuflData(0xea85, "functionNUpper", "other-notation");
            addSmuflData(0xea86, "functionNLower", "other-notation");
            addSmuflData(0xea87, "functionPUpper", "other-notation");
            addSmuflData(0xea88, "functionPLower", "other-notation");
            addSmuflData(0xea89, "functionSUpper", "other-notation");
            addSmuflData(0xea8a, "functionSLower", "other-notation");
            addSmuflData(0xea8b, "functionTUpper", "other-notation");
            addSmuflData(0xea8c, "functionTLower", "other-notation");
            addSmuflData(0xea8d, "functionVUpper", "other-notation");
            addSmuflData(0xea8e, "functionVLower", "other-notation");
            addSmuflData(0xea8f, "functionBracketLeft", "other-notation");
            addSmuflData(0xea90, "functionBracketRight", "other-notation");
            addSmuflData(0xea91, "functionParensLeft", "other-notation");
            addSmuflData(0xea92, "functionParensRight", "other-notation");
            addSmuflData(0xea93, "functionAngleLeft", "other-notation");
            addSmuflData(0xea94, "functionAngleRight", "other-notation");
            addSmuflData(0xea95, "functionRepetition1", "other-notation");
            addSmuflData(0xea96, "functionRepetition2", "other-notation");
            addSmuflData(0xea97, "functionRing", "other-notation");
            addSmuflData(0xea98, "functionPlus", "other-notation");
            addSmuflData(0xea99, "functionFUpper", "other-notation");
            addSmuflData(0xea9a, "functionIUpper", "other-notation");
            addSmuflData(0xea9b, "functionILower", "other-notation");
            addSmuflData(0xea9c, "functionKUpper", "other-notation");
            addSmuflData(0xea9d, "functionKLower", "other-notation");
            addSmuflData(0xea9e, "functionLUpper", "other-notation");
            addSmuflData(0xea9f, "functionLLower", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFunctionTheorySymbols");
        }
    }
}
