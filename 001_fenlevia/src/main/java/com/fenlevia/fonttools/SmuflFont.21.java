package com.fenlevia.fonttools;

/**
 * Registers SMuFL glyphs from the supplementary ranges from 0xECD0 upward into the shared lookup
 * maps. Every map but symbols is keyed by code point; symbols is keyed by display name and holds
 * one code point per name, so each group below decides which variant wins a name by which entry
 * gets a symbols put.
 */
public abstract class SmuflFont extends MusicFont {


    // Shape-note notes

    private void initializeShapeNoteNoteheadsSupplement() {
        // Every double-whole shape here is recorded as hollow ("no" in noteheadFilled). Syllables
        // repeat: "do" goes to 0xECD5, 0xECD8 and 0xECDB, and "re" and "ti" likewise each go to
        // three shapes, so noteheadNames cannot be inverted to a single code point.
        try {
            noteheadNames.put(0xECD0, "so");
            noteheadFilled.put(0xECD0, "no");
            addSmuflData(0xECD0, "noteShapeRoundDoubleWhole", "other-notation");
            noteheadNames.put(0xECD1, "la");
            noteheadFilled.put(0xECD1, "no");
            addSmuflData(0xECD1, "noteShapeSquareDoubleWhole", "other-notation");
            noteheadNames.put(0xECD2, "fa");
            noteheadFilled.put(0xECD2, "no");
            addSmuflData(0xECD2, "noteShapeTriangleRightDoubleWhole", "other-notation");
            noteheadNames.put(0xECD3, "fa up");
            noteheadFilled.put(0xECD3, "no");
            addSmuflData(0xECD3, "noteShapeTriangleLeftDoubleWhole", "other-notation");
            noteheadNames.put(0xECD4, "mi");
            noteheadFilled.put(0xECD4, "no");
            addSmuflData(0xECD4, "noteShapeDiamondDoubleWhole", "other-notation");
            noteheadNames.put(0xECD5, "do");
            noteheadFilled.put(0xECD5, "no");
            addSmuflData(0xECD5, "noteShapeTriangleUpDoubleWhole", "other-notation");
            noteheadNames.put(0xECD6, "re");
            noteheadFilled.put(0xECD6, "no");
            addSmuflData(0xECD6, "noteShapeMoonDoubleWhole", "other-notation");
            noteheadNames.put(0xECD7, "ti");
            noteheadFilled.put(0xECD7, "no");
            addSmuflData(0xECD7, "noteShapeTriangleRoundDoubleWhole", "other-notation");
            noteheadNames.put(0xECD8, "do");
            noteheadFilled.put(0xECD8, "no");
            addSmuflData(0xECD8, "noteShapeKeystoneDoubleWhole", "other-notation");
            noteheadNames.put(0xECD9, "re");
            noteheadFilled.put(0xECD9, "no");
            addSmuflData(0xECD9, "noteShapeQuarterMoonDoubleWhole", "other-notation");
            noteheadNames.put(0xECDA, "ti");
            noteheadFilled.put(0xECDA, "no");
            addSmuflData(0xECDA, "noteShapeIsoscelesTriangleDoubleWhole", "other-notation");
            noteheadNames.put(0xECDB, "do");
            noteheadFilled.put(0xECDB, "no");
            addSmuflData(0xECDB, "noteShapeMoonLeftDoubleWhole", "other-notation");
            noteheadNames.put(0xECDC, "re");
            noteheadFilled.put(0xECDC, "no");
            addSmuflData(0xECDC, "noteShapeArrowheadLeftDoubleWhole", "other-notation");
            noteheadNames.put(0xECDD, "ti");
            noteheadFilled.put(0xECDD, "no");
            addSmuflData(0xECDD, "noteShapeTriangleRoundLeftDoubleWhole", "other-notation");
        } catch (Exception e) {
            // Any exception abandons the rest of the group, and the same holds in every
            // initializer below. Puts made before the failure stay in the maps, so the tables can
            // be left half filled when this is thrown.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeShapeNoteNoteheadsSupplement");
        }
    }


    // Time signature turned, reversed

    private void initializeTurnedTimeSignatures() {
        // Time signature turned
        try {
            // Digits sit at 0xECE0 + n, with common and cut common following at +0xA and +0xB;
            // timeSig7Turned is 0xECE7. Only SMuFL data is registered, with no names, parents or
            // symbols entries.
            addSmuflData(0xECE0, "timeSig0Turned", "other-notation");
            addSmuflData(0xECE1, "timeSig1Turned", "other-notation");
            addSmuflData(0xECE2, "timeSig2Turned", "other-notation");
            addSmuflData(0xECE3, "timeSig3Turned", "other-notation");
            addSmuflData(0xECE4, "timeSig4Turned", "other-notation");
            addSmuflData(0xECE5, "timeSig5Turned", "other-notation");
            addSmuflData(0xECE6, "timeSig6Turned", "other-notation");
            addSmuflData(0xECE7, "timeSig7Turned", "other-notation");
            addSmuflData(0xECE8, "timeSig8Turned", "other-notation");
            addSmuflData(0xECE9, "timeSig9Turned", "other-notation");
            addSmuflData(0xECEA, "timeSigCommonTurned", "other-notation");
            addSmuflData(0xECEB, "timeSigCutCommonTurned", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTurnedTimeSignatures");
        }
    }

    private void initializeReversedTimeSignatures() {
        try {
            // Same layout as the turned set shifted by 0x10: 0xECF0 + n, so timeSig7Reversed is
            // 0xECF7 and cut common is 0xECFB.
            addSmuflData(0xECF0, "timeSig0Reversed", "other-notation");
            addSmuflData(0xECF1, "timeSig1Reversed", "other-notation");
            addSmuflData(0xECF2, "timeSig2Reversed", "other-notation");
            addSmuflData(0xECF3, "timeSig3Reversed", "other-notation");
            addSmuflData(0xECF4, "timeSig4Reversed", "other-notation");
            addSmuflData(0xECF5, "timeSig5Reversed", "other-notation");
            addSmuflData(0xECF6, "timeSig6Reversed", "other-notation");
            addSmuflData(0xECF7, "timeSig7Reversed", "other-notation");
            addSmuflData(0xECF8, "timeSig8Reversed", "other-notation");
            addSmuflData(0xECF9, "timeSig9Reversed", "other-notation");
            addSmuflData(0xECFA, "timeSigCommonReversed", "other-notation");
            addSmuflData(0xECFB, "timeSigCutCommonReversed", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeReversedTimeSignatures");
        }
    }


    // Function theory symbols - supplement

    private void initializeFunctionTheorySymbolsSupplement() {
        try {
            // Only SMuFL data is registered; these four glyphs get no names or symbols entries.
            addSmuflData(0xED00, "functionMUpper", "other-notation");
            addSmuflData(0xED01, "functionMLower", "other-notation");
            addSmuflData(0xED02, "functionNUpperSuperscript", "other-notation");
            addSmuflData(0xED03, "functionRLower", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFunctionTheorySymbolsSupplement");
        }
    }


    // Fingering

    private void initializeFingering() {
        try {
            // Digits 0 to 5 occupy 0xED10 + d, but 6 to 9 resume at 0xED24 after the substitution
            // marks. Fingering d for d of 6 or more is 0xED24 + (d - 6), so fingering 7 is 0xED25.
            // A code point computed from the single base 0xED10 is right only for 0 to 5.
            names.put(0xED10, "fingering 0");
            parents.put(0xED10, "technical");
            symbols.put("fingering 0", 0xED10);
            addSmuflData(0xED10, "fingering0", "other-technical");
            names.put(0xED11, "fingering 1");
            parents.put(0xED11, "technical");
            symbols.put("fingering 1", 0xED11);
            addSmuflData(0xED11, "fingering1", "other-technical");
            names.put(0xED12, "fingering 2");
            parents.put(0xED12, "technical");
            symbols.put("fingering 2", 0xED12);
            addSmuflData(0xED12, "fingering2", "other-technical");
            names.put(0xED13, "fingering 3");
            parents.put(0xED13, "technical");
            symbols.put("fingering 3", 0xED13);
            addSmuflData(0xED13, "fingering3", "other-technical");
            names.put(0xED14, "fingering 4");
            parents.put(0xED14, "technical");
            symbols.put("fingering 4", 0xED14);
            addSmuflData(0xED14, "fingering4", "other-technical");
            names.put(0xED15, "fingering 5");
            parents.put(0xED15, "technical");
            symbols.put("fingering 5", 0xED15);
            addSmuflData(0xED15, "fingering5", "other-technical");

            // Each display name in this group is distinct, so every put into symbols adds a new
            // key rather than replacing an earlier code point.
            names.put(0xED16, "fingering T");
            parents.put(0xED16, "technical");
            symbols.put("fingering T", 0xED16);
            addSmuflData(0xED16, "fingeringTUpper", "other-technical");
            names.put(0xED17, "pluck p");
            parents.put(0xED17, "technical");
            symbols.put("pluck p", 0xED17);
            addSmuflData(0xED17, "fingeringPLower", "other-technical");
            names.put(0xED18, "pluck t");
            parents.put(0xED18, "technical");
            symbols.put("pluck t", 0xED18);
            addSmuflData(0xED18, "fingeringTLower", "other-technical");
            names.put(0xED19, "pluck i");
            parents.put(0xED19, "technical");
            symbols.put("pluck i", 0xED19);
            addSmuflData(0xED19, "fingeringILower", "other-technical");
            names.put(0xED1A, "pluck m");
            parents.put(0xED1A, "technical");
            symbols.put("pluck m", 0xED1A);
            addSmuflData(0xED1A, "fingeringMLower", "other-technical");
            names.put(0xED1B, "pluck a");
            parents.put(0xED1B, "technical");
            symbols.put("pluck a", 0xED1B);
            addSmuflData(0xED1B, "fingeringALower", "other-technical");
            names.put(0xED1C, "pluck c");
            parents.put(0xED1C, "technical");
            symbols.put("pluck c", 0xED1C);
            addSmuflData(0xED1C, "fingeringCLower", "other-technical");
            names.put(0xED1D, "pluck x");
            parents.put(0xED1D, "technical");
            symbols.put("pluck x", 0xED1D);
            addSmuflData(0xED1D, "fingeringXLower", "other-technical");
            names.put(0xED1E, "pluck e");
            parents.put(0xED1E, "technical");
            symbols.put("pluck e", 0xED1E);
            addSmuflData(0xED1E, "fingeringELower", "other-technical");
            names.put(0xED1F, "pluck o");
            parents.put(0xED1F, "technical");
            symbols.put("pluck o", 0xED1F);
            addSmuflData(0xED1F, "fingeringOLower", "other-technical");
            // The substitution marks and the multiple-notes glyph get SMuFL data only, so a name
            // lookup through symbols cannot reach them.
            addSmuflData(0xED20, "fingeringSubstitutionAbove", "other-technical");
            addSmuflData(0xED21, "fingeringSubstitutionBelow", "other-technical");
            addSmuflData(0xED22, "fingeringSubstitutionDash", "other-technical");
            addSmuflData(0xED23, "fingeringMultipleNotes", "other-technical");

            names.put(0xED24, "fingering 6");
            parents.put(0xED24, "technical");
            symbols.put("fingering 6", 0xED24);
            addSmuflData(0xED24, "fingering6", "other-technical");
            names.put(0xED25, "fingering 7");
            parents.put(0xED25, "technical");
            symbols.put("fingering 7", 0xED25);
            addSmuflData(0xED25, "fingering7", "other-technical");
            names.put(0xED26, "fingering 8");
            parents.put(0xED26, "technical");
            symbols.put("fingering 8", 0xED26);
            addSmuflData(0xED26, "fingering8", "other-technical");
            names.put(0xED27, "fingering 9");
            parents.put(0xED27, "technical");
            symbols.put("fingering 9", 0xED27);
            addSmuflData(0xED27, "fingering9", "other-technical");
            // Parentheses, brackets and separators are registered only by SMuFL data, like the
            // substitution marks.
            addSmuflData(0xED28, "fingeringLeftParenthesis", "other-technical");
            addSmuflData(0xED29, "fingeringRightParenthesis", "other-technical");
            addSmuflData(0xED2A, "fingeringLeftBracket", "other-technical");
            addSmuflData(0xED2B, "fingeringRightBracket", "other-technical");
            addSmuflData(0xED2C, "fingeringSeparatorMiddleDot", "other-technical");
            addSmuflData(0xED2D, "fingeringSeparatorMiddleDotWhite", "other-technical");
            addSmuflData(0xED2E, "fingeringSeparatorSlash", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFingering");
        }
    }

    private void initializeFingeringSupplement() {
        try {
            // Italic digits reuse the exact names of the upright digits but never write symbols.
            // Looking up "fingering 3" by name still yields the upright 0xED13, and names maps two
            // code points to each digit name. The italic digits are contiguous at 0xED80 + d, so
            // italic 9 is 0xED89.
            names.put(0xED80, "fingering 0");
            parents.put(0xED80, "technical");
            addSmuflData(0xED80, "fingering0Italic", "other-technical");
            names.put(0xED81, "fingering 1");
            parents.put(0xED81, "technical");
            addSmuflData(0xED81, "fingering1Italic", "other-technical");
            names.put(0xED82, "fingering 2");
            parents.put(0xED82, "technical");
            addSmuflData(0xED82, "fingering2Italic", "other-technical");
            names.put(0xED83, "fingering 3");
            parents.put(0xED83, "technical");
            addSmuflData(0xED83, "fingering3Italic", "other-technical");
            names.put(0xED84, "fingering 4");
            parents.put(0xED84, "technical");
            addSmuflData(0xED84, "fingering4Italic", "other-technical");
            names.put(0xED85, "fingering 5");
            parents.put(0xED85, "technical");
            addSmuflData(0xED85, "fingering5Italic", "other-technical");

            names.put(0xED86, "fingering 6");
            parents.put(0xED86, "technical");
            addSmuflData(0xED86, "fingering6Italic", "other-technical");
            names.put(0xED87, "fingering 7");
            parents.put(0xED87, "technical");
            addSmuflData(0xED87, "fingering7Italic", "other-technical");
            names.put(0xED88, "fingering 8");
            parents.put(0xED88, "technical");
            addSmuflData(0xED88, "fingering8Italic", "other-technical");
            names.put(0xED89, "fingering 9");
            parents.put(0xED89, "technical");
            addSmuflData(0xED89, "fingering9Italic", "other-technical");

            addSmuflData(0xED8A, "fingeringLeftParenthesisItalic", "other-technical");
            addSmuflData(0xED8B, "fingeringRightParenthesisItalic", "other-technical");
            addSmuflData(0xED8C, "fingeringLeftBracketItalic", "other-technical");
            addSmuflData(0xED8D, "fingeringRightBracketItalic", "other-technical");

            // "pluck q" and "pluck s" do get symbols entries, because no earlier group uses these
            // names.
            names.put(0xED8E, "pluck q");
            parents.put(0xED8E, "technical");
            symbols.put("pluck q", 0xED8E);
            addSmuflData(0xED8E, "fingeringQLower", "other-technical");
            names.put(0xED8F, "pluck s");
            parents.put(0xED8F, "technical");
            symbols.put("pluck s", 0xED8F);
            addSmuflData(0xED8F, "fingeringSLower", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFingeringSupplement");
        }
    }


    // Accidentals - Arabic

    private void initializeArabicAccidentals() {
        try {
            // These names repeat the ones set for the chord-symbol accidentals, for example "flat"
            // at 0xED32 and at 0xED60. Both survive because names and acciNames are keyed by code
            // point. symbols is not written, so neither group claims the name for reverse lookup.
            names.put(0xED30, "flat-flat");
            parents.put(0xED30, "accidental-mark");
            acciNames.put(0xED30, "flat-flat");
            addSmuflData(0xED30, "accidentalDoubleFlatArabic", "other-notation");
            names.put(0xED31, "three-quarters-flat");
            parents.put(0xED31, "accidental-mark");
            acciNames.put(0xED31, "three-quarters-flat");
            addSmuflData(0xED31, "accidentalThreeQuarterTonesFlatArabic", "other-notation");
            names.put(0xED32, "flat");
            parents.put(0xED32, "accidental-mark");
            acciNames.put(0xED32, "flat");
            addSmuflData(0xED32, "accidentalFlatArabic", "other-notation");
            names.put(0xED33, "quarter-flat");
            parents.put(0xED33, "accidental-mark");
            acciNames.put(0xED33, "quarter-flat");
            addSmuflData(0xED33, "accidentalQuarterToneFlatArabic", "other-notation");
            names.put(0xED34, "natural");
            parents.put(0xED34, "accidental-mark");
            acciNames.put(0xED34, "natural");
            addSmuflData(0xED34, "accidentalNaturalArabic", "other-notation");
            names.put(0xED35, "quarter-sharp");
            parents.put(0xED35, "accidental-mark");
            acciNames.put(0xED35, "quarter-sharp");
            addSmuflData(0xED35, "accidentalQuarterToneSharpArabic", "other-notation");
            names.put(0xED36, "sharp");
            parents.put(0xED36, "accidental-mark");
            acciNames.put(0xED36, "sharp");
            addSmuflData(0xED36, "accidentalSharpArabic", "other-notation");
            names.put(0xED37, "three-quarters-sharp");
            parents.put(0xED37, "accidental-mark");
            acciNames.put(0xED37, "three-quarters-sharp");
            addSmuflData(0xED37, "accidentalThreeQuarterTonesSharpArabic", "other-notation");
            names.put(0xED38, "double-sharp");
            parents.put(0xED38, "accidental-mark");
            acciNames.put(0xED38, "double-sharp");
            addSmuflData(0xED38, "accidentalDoubleSharpArabic", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArabicAccidentals");
        }
    }


    // Articulation supplement

    private void initializeArticulationSupplement() {
        try {
            // Only the Above form of each pair is entered in symbols. The Below form shares the
            // name in names but is reached only by code point, so a lookup of "soft-accent" yields
            // 0xED40.
            names.put(0xED40, "soft-accent");
            parents.put(0xED40, "articulations");
            symbols.put("soft-accent", 0xED40);
            addSmuflData(0xED40, "articSoftAccentAbove", "other-articulation");
            names.put(0xED41, "soft-accent");
            parents.put(0xED41, "articulations");
            addSmuflData(0xED41, "articSoftAccentBelow", "other-articulation");

            names.put(0xED42, "soft-accent staccato");
            parents.put(0xED42, "articulations");
            symbols.put("soft-accent staccato", 0xED42);
            addSmuflData(0xED42, "articSoftAccentStaccatoAbove", "other-articulation");
            names.put(0xED43, "soft-accent staccato");
            parents.put(0xED43, "articulations");
            addSmuflData(0xED43, "articSoftAccentStaccatoBelow", "other-articulation");

            names.put(0xED44, "soft-accent tenuto");
            parents.put(0xED44, "articulations");
            symbols.put("soft-accent tenuto", 0xED44);
            addSmuflData(0xED44, "articSoftAccentTenutoAbove", "other-articulation");
            names.put(0xED45, "soft-accent tenuto");
            parents.put(0xED45, "articulations");
            addSmuflData(0xED45, "articSoftAccentTenutoBelow", "other-articulation");

            // The tenuto-staccato pair gets SMuFL data only and has no display name.
            addSmuflData(0xED46, "articSoftAccentTenutoStaccatoAbove", "other-articulation");
            addSmuflData(0xED47, "articSoftAccentTenutoStaccatoBelow", "other-articulation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArticulationSupplement");
        }
    }

    // Accidentals - Stockhausen

    private void initializeStockhausenAccidentals() {
        try {
            // Only acciNames is filled here, not names or parents. The seven code points 0xED58 to
            // 0xED5E all map to "other", so the acciNames value alone cannot tell them apart and
            // callers need the code point.
            acciNames.put(0xED50, "arrow-up");
            addSmuflData(0xED50, "accidentalRaisedStockhausen", "other-notation");
            acciNames.put(0xED51, "arrow-down");
            addSmuflData(0xED51, "accidentalLoweredStockhausen", "other-notation");
            acciNames.put(0xED52, "flat-up");
            addSmuflData(0xED52, "accidentalFlatRaisedStockhausen", "other-notation");
            acciNames.put(0xED53, "flat-down");
            addSmuflData(0xED53, "accidentalFlatLoweredStockhausen", "other-notation");
            acciNames.put(0xED54, "natural-up");
            addSmuflData(0xED54, "accidentalNaturalRaisedStockhausen", "other-notation");
            acciNames.put(0xED55, "natural-down");
            addSmuflData(0xED55, "accidentalNaturalLoweredStockhausen", "other-notation");
            acciNames.put(0xED56, "sharp-up");
            addSmuflData(0xED56, "accidentalSharpRaisedStockhausen", "other-notation");
            acciNames.put(0xED57, "sharp-down");
            addSmuflData(0xED57, "accidentalSharpLoweredStockhausen", "other-notation");
            acciNames.put(0xED58, "other");
            addSmuflData(0xED58, "accidentalOneQuarterToneSharpStockhausen", "other-notation");
            acciNames.put(0xED59, "other");
            addSmuflData(0xED59, "accidentalOneQuarterToneFlatStockhausen", "other-notation");
            acciNames.put(0xED5A, "other");
            addSmuflData(0xED5A, "accidentalThreeQuarterTonesSharpStockhausen", "other-notation");
            acciNames.put(0xED5B, "other");
            addSmuflData(0xED5B, "accidentalFlatRepeatedSpaceStockhausen", "other-notation");
            acciNames.put(0xED5C, "other");
            addSmuflData(0xED5C, "accidentalFlatRepeatedLineStockhausen", "other-notation");
            acciNames.put(0xED5D, "other");
            addSmuflData(0xED5D, "accidentalSharpRepeatedSpaceStockhausen", "other-notation");
            acciNames.put(0xED5E, "other");
            addSmuflData(0xED5E, "accidentalSharpRepeatedLineStockhausen", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStockhausenAccidentals");
        }
    }


    // Standard accidentals for Chord symbols

    private void initializeStandardAccidentalsForChordSymbols() {
        try {
            // This set adds triple-sharp and triple-flat and runs flat, natural, sharp,
            // double-sharp, flat-flat, so code-point order does not follow accidental size.
            names.put(0xED60, "flat");
            parents.put(0xED60, "accidental-mark");
            acciNames.put(0xED60, "flat");
            addSmuflData(0xED60, "csymAccidentalFlat", "other-notation");
            names.put(0xED61, "natural");
            parents.put(0xED61, "accidental-mark");
            acciNames.put(0xED61, "natural");
            addSmuflData(0xED61, "csymAccidentalNatural", "other-notation");
            names.put(0xED62, "sharp");
            parents.put(0xED62, "accidental-mark");
            acciNames.put(0xED62, "sharp");
            addSmuflData(0xED62, "csymAccidentalSharp", "other-notation");
            names.put(0xED63, "double-sharp");
            parents.put(0xED63, "accidental-mark");
            acciNames.put(0xED63, "double-sharp");
            addSmuflData(0xED63, "csymAccidentalDoubleSharp", "other-notation");
            names.put(0xED64, "flat-flat");
            parents.put(0xED64, "accidental-mark");
            acciNames.put(0xED64, "flat-flat");
            addSmuflData(0xED64, "csymAccidentalDoubleFlat", "other-notation");
            names.put(0xED65, "triple-sharp");
            parents.put(0xED65, "accidental-mark");
            acciNames.put(0xED65, "triple-sharp");
            addSmuflData(0xED65, "csymAccidentalTripleSharp", "other-notation");
            names.put(0xED66, "triple-flat");
            parents.put(0xED66, "accidental-mark");
            acciNames.put(0xED66, "triple-flat");
            addSmuflData(0xED66, "csymAccidentalTripleFlat", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStandardAccidentals");
        }
    }

    // Clefs - Supplement

    private void initializeClefsSupplement() {
        try {
            // A single glyph, registered by SMuFL data only.
            addSmuflData(0xED70, "indianDrumClef", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeClefsSupplement");
        }
    }


}
