package com.fenlevia.fonttools;

/**
 * Registers SMuFL code points for notation families such as lute tablature, Kievan square notation,
 * metronome marks and figured bass.
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Raise 1..8 occupy offsets 0x0..0x7 and lower 1..8 occupy 0x8..0xF. For example,
     * staffPosLower3 is 0xEB90 + 0xA = 0xEB9A, and the block ends at 0xEB9F, just below the lute
     * block at 0xEBA0.
     */
    private void initializeCombiningStaffPositions() {
        try {
            int table;
            table = 0xeb90;
            addSmuflData(table+0, "staffPosRaise1", "other-notation");
            addSmuflData(table+1, "staffPosRaise2", "other-notation");
            addSmuflData(table+2, "staffPosRaise3", "other-notation");
            addSmuflData(table+3, "staffPosRaise4", "other-notation");
            addSmuflData(table+4, "staffPosRaise5", "other-notation");
            addSmuflData(table+5, "staffPosRaise6", "other-notation");
            addSmuflData(table+6, "staffPosRaise7", "other-notation");
            addSmuflData(table+7, "staffPosRaise8", "other-notation");
            addSmuflData(table+0x8, "staffPosLower1", "other-notation");
            addSmuflData(table+0x9, "staffPosLower2", "other-notation");
            addSmuflData(table+0xa, "staffPosLower3", "other-notation");
            addSmuflData(table+0xb, "staffPosLower4", "other-notation");
            addSmuflData(table+0xc, "staffPosLower5", "other-notation");
            addSmuflData(table+0xd, "staffPosLower6", "other-notation");
            addSmuflData(table+0xe, "staffPosLower7", "other-notation");
            addSmuflData(table+0xf, "staffPosLower8", "other-notation");
        } catch (Exception e) {
            // The method name is passed along with the cause, so a failure in any single
            // registration aborts the whole block and reports which block it was. Each initializer
            // below follows the same pattern.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeCombiningStaffPositions");
        }
    }

    /**
     * The seventeen entries run from 0xEBA0 to 0xEBB0, below the French block at 0xEBC0.
     */
    private void initializeRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEBA0;
            addSmuflData(table+0, "luteStaff6Lines", "other-notation");
            addSmuflData(table+0x1, "luteStaff6LinesWide", "other-notation");
            addSmuflData(table+0x2, "luteStaff6LinesNarrow", "other-notation");
            addSmuflData(table+0x3, "luteBarlineStartRepeat", "other-notation");
            addSmuflData(table+0x4, "luteBarlineEndRepeat", "other-notation");
            addSmuflData(table+0x5, "luteBarlineFinal", "other-notation");
            addSmuflData(table+0x6, "luteDurationDoubleWhole", "other-notation");
            addSmuflData(table+0x7, "luteDurationWhole", "other-notation");
            addSmuflData(table+0x8, "luteDurationHalf", "other-notation");
            addSmuflData(table+0x9, "luteDurationQuarter", "other-notation");
            addSmuflData(table+0xa, "luteDuration8th", "other-notation");
            addSmuflData(table+0xb, "luteDuration16th", "other-notation");
            addSmuflData(table+0xc, "luteDuration32nd", "other-notation");
            addSmuflData(table+0xd, "luteFingeringRHThumb", "other-notation");
            addSmuflData(table+0xe, "luteFingeringRHFirst", "other-notation");
            addSmuflData(table+0xf, "luteFingeringRHSecond", "other-notation");
            addSmuflData(table+0x10, "luteFingeringRHThird", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeRenaissanceLuteTablature");
        }
    }

    /**
     * Fret letters A..N skip J, so luteFrenchFretK sits at offset 0x9, not 0xA. The added courses
     * and ornaments follow from 0xEBCD to 0xEBD5.
     */
    private void initializeFrenchAndEnglishRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEBC0;
            addSmuflData(table+0, "luteFrenchFretA", "other-notation");
            addSmuflData(table+0x1, "luteFrenchFretB", "other-notation");
            addSmuflData(table+0x2, "luteFrenchFretC", "other-notation");
            addSmuflData(table+0x3, "luteFrenchFretD", "other-notation");
            addSmuflData(table+0x4, "luteFrenchFretE", "other-notation");
            addSmuflData(table+0x5, "luteFrenchFretF", "other-notation");
            addSmuflData(table+0x6, "luteFrenchFretG", "other-notation");
            addSmuflData(table+0x7, "luteFrenchFretH", "other-notation");
            addSmuflData(table+0x8, "luteFrenchFretI", "other-notation");
            addSmuflData(table+0x9, "luteFrenchFretK", "other-notation");
            addSmuflData(table+0xa, "luteFrenchFretL", "other-notation");
            addSmuflData(table+0xb, "luteFrenchFretM", "other-notation");
            addSmuflData(table+0xc, "luteFrenchFretN", "other-notation");
            addSmuflData(table+0xd, "luteFrench7thCourse", "other-notation");
            addSmuflData(table+0xe, "luteFrench8thCourse", "other-notation");
            addSmuflData(table+0xf, "luteFrench9thCourse", "other-notation");
            addSmuflData(table+0x10, "luteFrench10thCourse", "other-notation");
            addSmuflData(table+0x11, "luteFrenchMordentUpper", "other-notation");
            addSmuflData(table+0x12, "luteFrenchMordentLower", "other-notation");
            addSmuflData(table+0x13, "luteFrenchMordentInverted", "other-notation");
            addSmuflData(table+0x14, "luteFrenchAppoggiaturaBelow", "other-notation");
            addSmuflData(table+0x15, "luteFrenchAppoggiaturaAbove", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFrenchAndEnglishRenaissanceLuteTablature");
        }
    }

    /**
     * Fret digits 0..9 sit at offsets equal to their value, so luteItalianFret7 is 0xEBE7. The
     * block ends at 0xEBF6, below the German block at 0xEC00.
     */
    private void initializeItalianAndSpanishRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEBE0;
            addSmuflData(table+0x0, "luteItalianFret0", "other-notation");
            addSmuflData(table+0x1, "luteItalianFret1", "other-notation");
            addSmuflData(table+0x2, "luteItalianFret2", "other-notation");
            addSmuflData(table+0x3, "luteItalianFret3", "other-notation");
            addSmuflData(table+0x4, "luteItalianFret4", "other-notation");
            addSmuflData(table+0x5, "luteItalianFret5", "other-notation");
            addSmuflData(table+0x6, "luteItalianFret6", "other-notation");
            addSmuflData(table+0x7, "luteItalianFret7", "other-notation");
            addSmuflData(table+0x8, "luteItalianFret8", "other-notation");
            addSmuflData(table+0x9, "luteItalianFret9", "other-notation");
            addSmuflData(table+0xa, "luteItalianTempoFast", "other-notation");
            addSmuflData(table+0xb, "luteItalianTempoSomewhatFast", "other-notation");
            addSmuflData(table+0xc, "luteItalianTempoNeitherFastNorSlow", "other-notation");
            addSmuflData(table+0xd, "luteItalianTempoSlow", "other-notation");
            addSmuflData(table+0xe, "luteItalianTempoVerySlow", "other-notation");
            addSmuflData(table+0xf, "luteItalianTimeTriple", "other-notation");
            addSmuflData(table+0x10, "luteItalianClefFFaUt", "other-notation");
            addSmuflData(table+0x11, "luteItalianClefCSolFaUt", "other-notation");
            addSmuflData(table+0x12, "luteItalianTremolo", "other-notation");
            addSmuflData(table+0x13, "luteItalianHoldNote", "other-notation");
            addSmuflData(table+0x14, "luteItalianHoldFinger", "other-notation");
            addSmuflData(table+0x15, "luteItalianReleaseFinger", "other-notation");
            addSmuflData(table+0x16, "luteItalianVibrato", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeItalianAndSpanishRenaissanceLuteTablature");
        }
    }

    /**
     * Offsets are contiguous while the letters are not. Lowercase runs a..z over 0x00..0x16
     * without J, U and W, and uppercase runs A..N over 0x17..0x23 without J. So an offset cannot
     * be derived from a letter's alphabet position.
     */
    private void initializeGermanRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEC00;
            // For example, luteGermanVLower is at 0xEC00 + 0x13 = 0xEC13 even though V is the 22nd
            // letter.
            addSmuflData(table+0x0, "luteGermanALower", "other-notation");
            addSmuflData(table+0x1, "luteGermanBLower", "other-notation");
            addSmuflData(table+0x2, "luteGermanCLower", "other-notation");
            addSmuflData(table+0x3, "luteGermanDLower", "other-notation");
            addSmuflData(table+0x4, "luteGermanELower", "other-notation");
            addSmuflData(table+0x5, "luteGermanFLower", "other-notation");
            addSmuflData(table+0x6, "luteGermanGLower", "other-notation");
            addSmuflData(table+0x7, "luteGermanHLower", "other-notation");
            addSmuflData(table+0x8, "luteGermanILower", "other-notation");
            addSmuflData(table+0x9, "luteGermanKLower", "other-notation");
            addSmuflData(table+0xa, "luteGermanLLower", "other-notation");
            addSmuflData(table+0xb, "luteGermanMLower", "other-notation");
            addSmuflData(table+0xc, "luteGermanNLower", "other-notation");
            addSmuflData(table+0xd, "luteGermanOLower", "other-notation");
            addSmuflData(table+0xe, "luteGermanPLower", "other-notation");
            addSmuflData(table+0xf, "luteGermanQLower", "other-notation");
            addSmuflData(table+0x10, "luteGermanRLower", "other-notation");
            addSmuflData(table+0x11, "luteGermanSLower", "other-notation");
            addSmuflData(table+0x12, "luteGermanTLower", "other-notation");
            addSmuflData(table+0x13, "luteGermanVLower", "other-notation");
            addSmuflData(table+0x14, "luteGermanXLower", "other-notation");
            addSmuflData(table+0x15, "luteGermanYLower", "other-notation");
            addSmuflData(table+0x16, "luteGermanZLower", "other-notation");
            addSmuflData(table+0x17, "luteGermanAUpper", "other-notation");
            addSmuflData(table+0x18, "luteGermanBUpper", "other-notation");
            addSmuflData(table+0x19, "luteGermanCUpper", "other-notation");
            addSmuflData(table+0x1a, "luteGermanDUpper", "other-notation");
            addSmuflData(table+0x1b, "luteGermanEUpper", "other-notation");
            addSmuflData(table+0x1c, "luteGermanFUpper", "other-notation");
            addSmuflData(table+0x1d, "luteGermanGUpper", "other-notation");
            addSmuflData(table+0x1e, "luteGermanHUpper", "other-notation");
            addSmuflData(table+0x1f, "luteGermanIUpper", "other-notation");
            addSmuflData(table+0x20, "luteGermanKUpper", "other-notation");
            addSmuflData(table+0x21, "luteGermanLUpper", "other-notation");
            addSmuflData(table+0x22, "luteGermanMUpper", "other-notation");
            addSmuflData(table+0x23, "luteGermanNUpper", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGermanRenaissanceLuteTablature");
        }
    }

    /**
     * Registers the Kievan glyphs at 0xEC30..0xEC3E, and most of them again at their 1D1xx
     * alternates. The flat is also recorded as an accidental at both of its code points.
     */
    private void initializeKievanSquareNotation() {
        try {
            int table;
            table = 0xEC30;
            // most Kievan glyphs are also registered at an alternate code point in the 1D1xx range
            addSmuflData(table+0x0, "kievanCClef", "other-notation");
            // Each 1D1xx alternate is a supplementary code point above 0xFFFF, so it must stay an
            // int and cannot be held in a single Java char. The alternates do not follow the EC3x
            // order; for example kievanNoteWholeFinal is 0x1d1e0 while kievanNoteWhole is 0x1d1e2,
            // so each pair has to be written out rather than computed from the offset.
            addSmuflData(0x1d1de, "kievanCClef", "other-notation");
            addSmuflData(table+0x1, "kievanEndingSymbol", "other-notation");
            addSmuflData(0x1d1df, "kievanEndingSymbol", "other-notation");
            addSmuflData(table+0x2, "kievanNoteReciting", "other-notation");
            addSmuflData(0x1d1e1, "kievanNoteReciting", "other-notation");
            addSmuflData(table+0x3, "kievanNoteWhole", "other-notation");
            addSmuflData(0x1d1e2, "kievanNoteWhole", "other-notation");
            addSmuflData(table+0x4, "kievanNoteWholeFinal", "other-notation");
            // The alternate here sits below the one for kievanNoteWhole, reversing the EC3x order
            // of the two glyphs.
            addSmuflData(0x1d1e0, "kievanNoteWholeFinal", "other-notation");
            addSmuflData(table+0x5, "kievanNoteHalfStaffLine", "other-notation");
            addSmuflData(0x1d1e3, "kievanNoteHalfStaffLine", "other-notation");
            addSmuflData(table+0x6, "kievanNoteHalfStaffSpace", "other-notation");
            // kievanNoteHalfStaffSpace has no 1D1xx alternate
            addSmuflData(table+0x7, "kievanNoteQuarterStemUp", "other-notation");
            addSmuflData(0x1d1e5, "kievanNoteQuarterStemUp", "other-notation");
            addSmuflData(table+0x8, "kievanNoteQuarterStemDown", "other-notation");
            // Stem-down maps to the lower alternate (0x1d1e4) and stem-up to the higher one
            // (0x1d1e5), the reverse of their EC3x order.
            addSmuflData(0x1d1e4, "kievanNoteQuarterStemDown", "other-notation");
            addSmuflData(table+0x9, "kievanNote8thStemUp", "other-notation");
            addSmuflData(0x1d1e7, "kievanNote8thStemUp", "other-notation");
            addSmuflData(table+0xa, "kievanNote8thStemDown", "other-notation");
            addSmuflData(0x1d1e6, "kievanNote8thStemDown", "other-notation");
            addSmuflData(table+0xb, "kievanNoteBeam", "other-notation");
            // kievanNoteBeam has no 1D1xx alternate
            addSmuflData(table+0xc, "kievanAugmentationDot", "other-notation");
            // kievanAugmentationDot has no 1D1xx alternate

            acciNames.put(table+0xd, "sharp");
            addSmuflData(table+0xd, "kievanAccidentalSharp", "other-notation");
            // kievanAccidentalSharp has no 1D1xx alternate
            acciNames.put(table+0xe, "flat");
            addSmuflData(table+0xe, "kievanAccidentalFlat", "other-notation");
            // The flat is the only Kievan accidental whose alternate also gets an accidental name.
            // Both 0xEC3E and 0x1d1e8 are recorded as "flat", while the sharp has only 0xEC3D.
            acciNames.put(0x1d1e8, "flat");
            addSmuflData(0x1d1e8, "kievanAccidentalFlat", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeKievanSquareNotation");
        }
    }

    /**
     * The hand signs are filed as "other-direction", unlike most glyphs in this class, which are
     * "other-notation".
     */
    private void initializeKodalyHandSigns() {
        try {
            int table;
            table = 0xEC40;
            addSmuflData(table+0x0, "kodalyHandDo", "other-direction");
            addSmuflData(table+0x1, "kodalyHandRe", "other-direction");
            addSmuflData(table+0x2, "kodalyHandMi", "other-direction");
            addSmuflData(table+0x3, "kodalyHandFa", "other-direction");
            addSmuflData(table+0x4, "kodalyHandSo", "other-direction");
            addSmuflData(table+0x5, "kodalyHandLa", "other-direction");
            addSmuflData(table+0x6, "kodalyHandTi", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeKodalyHandSigns");
        }
    }

    /**
     * Eleven glyphs from 0xEC50 to 0xEC5A; none of them is recorded in acciNames here.
     */
    private void initializeSimplifiedMusicNotation() {
        try {
            int table;
            table = 0xEC50;
            addSmuflData(table+0x0, "smnSharp", "other-notation");
            addSmuflData(table+0x1, "smnSharpWhite", "other-notation");
            addSmuflData(table+0x2, "smnFlat", "other-notation");
            addSmuflData(table+0x3, "smnFlatWhite", "other-notation");
            addSmuflData(table+0x4, "smnHistorySharp", "other-notation");
            addSmuflData(table+0x5, "smnHistoryDoubleSharp", "other-notation");
            addSmuflData(table+0x6, "smnHistoryFlat", "other-notation");
            addSmuflData(table+0x7, "smnHistoryDoubleFlat", "other-notation");
            addSmuflData(table+0x8, "smnNatural", "other-notation");
            addSmuflData(table+0x9, "smnSharpDown", "other-notation");
            addSmuflData(table+0xa, "smnSharpWhiteDown", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeSimplifiedMusicNotation");
        }
    }

    /**
     * Offsets 0x2..0x4 also receive names and parents before the addSmuflData call, the same
     * pattern the octave and metronome blocks use.
     */
    private void initializeMiscellaneousSymbols() {
        try {
            int table;
            table = 0xEC60;
            addSmuflData(table+0x0, "miscDoNotPhotocopy", "other-notation");
            addSmuflData(table+0x1, "miscDoNotCopy", "other-notation");
            // Of the glyphs in this block, only the eyeglasses also get a reverse entry in
            // symbols, from name to code point. The two arrows get names and parents but no
            // symbols entry.
            names.put(table+0x2, "eyeglasses");
            parents.put(table+0x2, "direction-type");
            symbols.put("eyeglasses", table+0x2);
            addSmuflData(table+0x2, "miscEyeglasses", "other-direction");
            names.put(table+0x3, "arrow left single");
            parents.put(table+0x3, "technical");
            // The arrows use the parent "technical" but the category "other-notation". Here the
            // parent and the category are set independently.
            addSmuflData(table+0x3, "metricModulationArrowLeft", "other-notation");
            names.put(table+0x4, "arrow right single");
            parents.put(table+0x4, "technical");
            addSmuflData(table+0x4, "metricModulationArrowRight", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMiscellaneousSymbols");
        }
    }

    /**
     * Seven glyphs from 0xEC80 to 0xEC86; none of them gets a names or parents entry.
     */
    private void initializeTimeSignaturesSupplement() {
        try {
            int table;
            table = 0xEC80;
            addSmuflData(table+0x0, "timeSigBracketLeft", "other-notation");
            addSmuflData(table+0x1, "timeSigBracketRight", "other-notation");
            addSmuflData(table+0x2, "timeSigBracketLeftSmall", "other-notation");
            addSmuflData(table+0x3, "timeSigBracketRightSmall", "other-notation");
            addSmuflData(table+0x4, "timeSigSlash", "other-notation");
            addSmuflData(table+0x5, "timeSigCut2", "other-notation");
            addSmuflData(table+0x6, "timeSigCut3", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTimeSignaturesSupplement");
        }
    }

    /**
     * Every entry here gets a "words ..." name with the "direction-type" parent and the
     * "other-direction" category.
     */
    private void initializeOctavesSupplement() {
        try {
            int table;
            table = 0xec90;
            // Each baseline/superscript pair shares one names value, such as "words a" for both
            // 0xEC91 and 0xEC92. A name therefore does not identify a single code point, and no
            // symbols entry is made here.
            names.put(table+0x0, "words loco");
            parents.put(table+0x0, "direction-type");
            addSmuflData(table+0x0, "octaveLoco", "other-direction");
            names.put(table+0x1, "words a");
            parents.put(table+0x1, "direction-type");
            addSmuflData(table+0x1, "octaveBaselineA", "other-direction");
            names.put(table+0x2, "words a");
            parents.put(table+0x2, "direction-type");
            addSmuflData(table+0x2, "octaveSuperscriptA", "other-direction");
            names.put(table+0x3, "words b");
            parents.put(table+0x3, "direction-type");
            addSmuflData(table+0x3, "octaveBaselineB", "other-direction");
            names.put(table+0x4, "words b");
            parents.put(table+0x4, "direction-type");
            addSmuflData(table+0x4, "octaveSuperscriptB", "other-direction");
            names.put(table+0x5, "words m");
            parents.put(table+0x5, "direction-type");
            addSmuflData(table+0x5, "octaveBaselineM", "other-direction");
            names.put(table+0x6, "words m");
            parents.put(table+0x6, "direction-type");
            addSmuflData(table+0x6, "octaveSuperscriptM", "other-direction");
            names.put(table+0x7, "words v");
            parents.put(table+0x7, "direction-type");
            addSmuflData(table+0x7, "octaveBaselineV", "other-direction");
            names.put(table+0x8, "words v");
            parents.put(table+0x8, "direction-type");
            addSmuflData(table+0x8, "octaveSuperscriptV", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeOctavesSupplement");
        }
    }

    /**
     * Registers metronome note glyphs at 0xECA0..0xECB7. Up- and down-stem variants share one
     * names value, such as "quarter" for 0xECA5 and 0xECA6, and the breve name covers both the
     * round and the square form.
     */
    private void initializeMetronomeMarks() {
        try {
            int table;
            table = 0xeca0;
            names.put(table+0x0, "breve");
            parents.put(table+0x0, "metronome");
            addSmuflData(table+0x0, "metNoteDoubleWhole", "other-notation");
            names.put(table+0x1, "breve");
            parents.put(table+0x1, "metronome");
            addSmuflData(table+0x1, "metNoteDoubleWholeSquare", "other-notation");
            names.put(table+0x2, "whole");
            parents.put(table+0x2, "metronome");
            addSmuflData(table+0x2, "metNoteWhole", "other-notation");
            names.put(table+0x3, "half");
            parents.put(table+0x3, "metronome");
            addSmuflData(table+0x3, "metNoteHalfUp", "other-notation");
            names.put(table+0x4, "half");
            parents.put(table+0x4, "metronome");
            addSmuflData(table+0x4, "metNoteHalfDown", "other-notation");
            names.put(table+0x5, "quarter");
            parents.put(table+0x5, "metronome");
            addSmuflData(table+0x5, "metNoteQuarterUp", "other-notation");
            names.put(table+0x6, "quarter");
            parents.put(table+0x6, "metronome");
            addSmuflData(table+0x6, "metNoteQuarterDown", "other-notation");
            names.put(table+0x7, "eighth");
            parents.put(table+0x7, "metronome");
            addSmuflData(table+0x7, "metNote8thUp", "other-notation");
            names.put(table+0x8, "eighth");
            parents.put(table+0x8, "metronome");
            addSmuflData(table+0x8, "metNote8thDown", "other-notation");
            names.put(table+0x9, "16th");
            parents.put(table+0x9, "metronome");
            addSmuflData(table+0x9, "metNote16thUp", "other-notation");
            names.put(table+0xa, "16th");
            parents.put(table+0xa, "metronome");
            addSmuflData(table+0xa, "metNote16thDown", "other-notation");
            names.put(table+0xb, "32nd");
            parents.put(table+0xb, "metronome");
            addSmuflData(table+0xb, "metNote32ndUp", "other-notation");
            names.put(table+0xc, "32nd");
            parents.put(table+0xc, "metronome");
            addSmuflData(table+0xc, "metNote32ndDown", "other-notation");
            names.put(table+0xd, "64th");
            parents.put(table+0xd, "metronome");
            addSmuflData(table+0xd, "metNote64thUp", "other-notation");
            names.put(table+0xe, "64th");
            parents.put(table+0xe, "metronome");
            addSmuflData(table+0xe, "metNote64thDown", "other-notation");
            names.put(table+0xf, "128th");
            parents.put(table+0xf, "metronome");
            addSmuflData(table+0xf, "metNote128thUp", "other-notation");
            names.put(table+0x10, "128th");
            parents.put(table+0x10, "metronome");
            addSmuflData(table+0x10, "metNote128thDown", "other-notation");
            names.put(table+0x11, "256th");
            parents.put(table+0x11, "metronome");
            addSmuflData(table+0x11, "metNote256thUp", "other-notation");
            names.put(table+0x12, "256th");
            parents.put(table+0x12, "metronome");
            addSmuflData(table+0x12, "metNote256thDown", "other-notation");
            names.put(table+0x13, "512th");
            parents.put(table+0x13, "metronome");
            addSmuflData(table+0x13, "metNote512thUp", "other-notation");
            names.put(table+0x14, "512th");
            parents.put(table+0x14, "metronome");
            addSmuflData(table+0x14, "metNote512thDown", "other-notation");
            names.put(table+0x15, "1024th");
            parents.put(table+0x15, "metronome");
            addSmuflData(table+0x15, "metNote1024thUp", "other-notation");
            names.put(table+0x16, "1024th");
            parents.put(table+0x16, "metronome");
            addSmuflData(table+0x16, "metNote1024thDown", "other-notation");
            // The augmentation dot is the last entry, at 0xECA0 + 0x17 = 0xECB7, and it also
            // carries the "metronome" parent.
            names.put(table+0x17, "beat-unit-dot");
            parents.put(table+0x17, "metronome");
            addSmuflData(table+0x17, "metAugmentationDot", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMetronomeMarks");
        }
    }

    /**
     * Registers three glyphs from 0xECC0 to 0xECC2.
     */
    private void initializeFiguredBassSupplement() {
        try {
            int table;
            table = 0xecc0;
            addSmuflData(table+0x0, "figbass7Diminished", "other-notation");
            // Only the triple flat and triple sharp are recorded as accidentals;
            // figbass7Diminished is registered without an accidental name.
            acciNames.put(table+0x1, "triple-flat");
            addSmuflData(table+0x1, "figbassTripleFlat", "other-notation");
            acciNames.put(table+0x2, "triple-sharp");
            addSmuflData(table+0x2, "figbassTripleSharp", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFiguredBassSupplement");
        }
    }
}
