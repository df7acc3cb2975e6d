package com.fenlevia.fonttools;

/**
 * Abstract font base that registers SMuFL code points, range by range, in the lookup tables used
 * here: acciNames, names, parents, noteheadNames, noteheadFilled, noteheadClosed and noteheadOpen.
 * Every call to addSmuflData pairs a code point with a glyph name and a category string. All code
 * points used here fall in the Unicode Private Use Area, U+E000 to U+F8FF.
 */
public abstract class SmuflFont extends MusicFont {

	// ---- Kahnotation ----

	private void initializeKahnotation() {
		try {
			// Kahnotation covers 82 consecutive code points from 0xEDA0 to 0xEDF1. Every one is
			// registered only through addSmuflData with "other-notation", and none is put in the
			// accidental or notehead tables.
			addSmuflData(0xEDA0, "kahnStep", "other-notation");
			addSmuflData(0xEDA1, "kahnTap", "other-notation");
			addSmuflData(0xEDA2, "kahnHop", "other-notation");
			addSmuflData(0xEDA3, "kahnLeap", "other-notation");
			addSmuflData(0xEDA4, "kahnJumpTogether", "other-notation");
			addSmuflData(0xEDA5, "kahnJumpApart", "other-notation");
			addSmuflData(0xEDA6, "kahnBrushForward", "other-notation");
			addSmuflData(0xEDA7, "kahnBrushBackward", "other-notation");
			addSmuflData(0xEDA8, "kahnGraceTap", "other-notation");
			addSmuflData(0xEDA9, "kahnFlat", "other-notation");
			addSmuflData(0xEDAA, "kahnHeel", "other-notation");
			addSmuflData(0xEDAB, "kahnToe", "other-notation");
			addSmuflData(0xEDAC, "kahnKneeOutward", "other-notation");
			addSmuflData(0xEDAD, "kahnKneeInward", "other-notation");
			addSmuflData(0xEDAE, "kahnScrape", "other-notation");
			addSmuflData(0xEDAF, "kahnTrench", "other-notation");
			addSmuflData(0xEDB0, "kahnFleaHop", "other-notation");
			addSmuflData(0xEDB1, "kahnFleaTap", "other-notation");
			addSmuflData(0xEDB2, "kahnDrawStep", "other-notation");
			addSmuflData(0xEDB3, "kahnDrawTap", "other-notation");
			addSmuflData(0xEDB4, "kahnSlideStep", "other-notation");
			addSmuflData(0xEDB5, "kahnSlideTap", "other-notation");
			addSmuflData(0xEDB6, "kahnHeelDrop", "other-notation");
			addSmuflData(0xEDB7, "kahnToeDrop", "other-notation");
			addSmuflData(0xEDB8, "kahnClap", "other-notation");
			addSmuflData(0xEDB9, "kahnSnap", "other-notation");
			addSmuflData(0xEDBA, "kahnDoubleSnap", "other-notation");
			addSmuflData(0xEDBB, "kahnHeelClick", "other-notation");
			addSmuflData(0xEDBC, "kahnToeClick", "other-notation");
			addSmuflData(0xEDBD, "kahnLeftCross", "other-notation");
			addSmuflData(0xEDBE, "kahnRightCross", "other-notation");
			addSmuflData(0xEDBF, "kahnLeftCatch", "other-notation");
			addSmuflData(0xEDC0, "kahnRightCatch", "other-notation");
			addSmuflData(0xEDC1, "kahnLeftToeStrike", "other-notation");
			addSmuflData(0xEDC2, "kahnRightToeStrike", "other-notation");
			addSmuflData(0xEDC3, "kahnStamp", "other-notation");
			addSmuflData(0xEDC4, "kahnHeelStep", "other-notation");
			addSmuflData(0xEDC5, "kahnToeStep", "other-notation");
			addSmuflData(0xEDC6, "kahnBallChange", "other-notation");
			addSmuflData(0xEDC7, "kahnStepStamp", "other-notation");
			addSmuflData(0xEDC8, "kahnStampStamp", "other-notation");
			addSmuflData(0xEDC9, "kahnHeelChange", "other-notation");
			addSmuflData(0xEDCA, "kahnStomp", "other-notation");
			addSmuflData(0xEDCB, "kahnHeelTap", "other-notation");
			addSmuflData(0xEDCC, "kahnToeTap", "other-notation");
			addSmuflData(0xEDCD, "kahnBallDig", "other-notation");
			addSmuflData(0xEDCE, "kahnSlam", "other-notation");
			addSmuflData(0xEDCF, "kahnFlam", "other-notation");
			addSmuflData(0xEDD0, "kahnGraceTapHop", "other-notation");
			addSmuflData(0xEDD1, "kahnGraceTapChange", "other-notation");
			addSmuflData(0xEDD2, "kahnLeapFlatFoot", "other-notation");
			addSmuflData(0xEDD3, "kahnGraceTapStamp", "other-notation");
			addSmuflData(0xEDD4, "kahnLeapHeelClick", "other-notation");
			addSmuflData(0xEDD5, "kahnFlap", "other-notation");
			addSmuflData(0xEDD6, "kahnRip", "other-notation");
			addSmuflData(0xEDD7, "kahnFlapStep", "other-notation");
			addSmuflData(0xEDD8, "kahnBackFlap", "other-notation");
			addSmuflData(0xEDD9, "kahnSlap", "other-notation");
			addSmuflData(0xEDDA, "kahnBackRip", "other-notation");
			addSmuflData(0xEDDB, "kahnStompBrush", "other-notation");
			addSmuflData(0xEDDC, "kahnScuff", "other-notation");
			addSmuflData(0xEDDD, "kahnChug", "other-notation");
			addSmuflData(0xEDDE, "kahnPush", "other-notation");
			addSmuflData(0xEDDF, "kahnZink", "other-notation");
			addSmuflData(0xEDE0, "kahnRiff", "other-notation");
			addSmuflData(0xEDE1, "kahnBackRiff", "other-notation");
			addSmuflData(0xEDE2, "kahnBackChug", "other-notation");
			addSmuflData(0xEDE3, "kahnPull", "other-notation");
			addSmuflData(0xEDE4, "kahnZank", "other-notation");
			addSmuflData(0xEDE5, "kahnShuffle", "other-notation");
			addSmuflData(0xEDE6, "kahnScuffle", "other-notation");
			addSmuflData(0xEDE7, "kahnRiffle", "other-notation");
			addSmuflData(0xEDE8, "kahnRipple", "other-notation");
			addSmuflData(0xEDE9, "kahnWing", "other-notation");
			addSmuflData(0xEDEA, "kahnWingChange", "other-notation");
			addSmuflData(0xEDEB, "kahnDoubleWing", "other-notation");
			addSmuflData(0xEDEC, "kahnOverTheTop", "other-notation");
			addSmuflData(0xEDED, "kahnOverTheTopTap", "other-notation");
			addSmuflData(0xEDEE, "kahnLeftFoot", "other-notation");
			addSmuflData(0xEDEF, "kahnRightFoot", "other-notation");
			addSmuflData(0xEDF0, "kahnLeftTurn", "other-notation");
			addSmuflData(0xEDF1, "kahnRightTurn", "other-notation");
	   } catch(Exception e) {
			// Any exception from one registration stops the rest of this range, and entries added
			// before it stay in place. The wrapper carries the method name, so the failing range
			// can be identified. Every method in this class follows the same pattern with its own
			// label.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeKahnotation");
		}
	}

	// ---- German organ tablature ----

	private void initializeGermanOrganTablature() {
		try {
			// Upper-manual pitches run from 0xEE00 to 0xEE0B. The lower-manual pitches repeat the
			// same C-to-H order twelve places on, so lower = upper + 0x0C. For example, D lower is
			// 0xEE02 + 0x0C = 0xEE0E.
			addSmuflData(0xEE00, "organGermanCUpper", "other-notation"); // C in German organ tablature for upper manuals
			addSmuflData(0xEE01, "organGermanCisUpper", "other-notation"); // C-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE02, "organGermanDUpper", "other-notation"); // D in German organ tablature for upper manuals
			addSmuflData(0xEE03, "organGermanDisUpper", "other-notation"); // D-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE04, "organGermanEUpper", "other-notation"); // E in German organ tablature for upper manuals
			addSmuflData(0xEE05, "organGermanFUpper", "other-notation"); // F in German organ tablature for upper manuals
			addSmuflData(0xEE06, "organGermanFisUpper", "other-notation"); // F-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE07, "organGermanGUpper", "other-notation"); // G in German organ tablature for upper manuals
			addSmuflData(0xEE08, "organGermanGisUpper", "other-notation"); // G-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE09, "organGermanAUpper", "other-notation"); // A in German organ tablature for upper manuals
			addSmuflData(0xEE0A, "organGermanBUpper", "other-notation"); // B-flat in German organ tablature for upper manuals
			addSmuflData(0xEE0B, "organGermanHUpper", "other-notation"); // B in German organ tablature for upper manuals
			addSmuflData(0xEE0C, "organGermanCLower", "other-notation"); // C in German organ tablature for lower manuals
			addSmuflData(0xEE0D, "organGermanCisLower", "other-notation"); // C-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE0E, "organGermanDLower", "other-notation"); // D in German organ tablature for lower manuals
			addSmuflData(0xEE0F, "organGermanDisLower", "other-notation"); // D-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE10, "organGermanELower", "other-notation"); // E in German organ tablature for lower manuals
			addSmuflData(0xEE11, "organGermanFLower", "other-notation"); // F in German organ tablature for lower manuals
			addSmuflData(0xEE12, "organGermanFisLower", "other-notation"); // F-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE13, "organGermanGLower", "other-notation"); // G in German organ tablature for lower manuals
			addSmuflData(0xEE14, "organGermanGisLower", "other-notation"); // G-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE15, "organGermanALower", "other-notation"); // A in German organ tablature for lower manuals
			addSmuflData(0xEE16, "organGermanBLower", "other-notation"); // B-flat in German organ tablature for lower manuals
			addSmuflData(0xEE17, "organGermanHLower", "other-notation"); // B in German organ tablature for lower manuals
			// Octave and tie marks follow right after the 24 pitch letters. After them come the
			// rests from 0xEE1D to 0xEE23, then the single note values from 0xEE24 to 0xEE2B.
			addSmuflData(0xEE18, "organGermanOctaveUp", "other-notation"); // Octave up, German organ tablature.
			addSmuflData(0xEE19, "organGerman2OctaveUp", "other-notation"); // Two octaves up, German organ tablature.
			addSmuflData(0xEE1A, "organGermanOctaveDown", "other-notation"); // Octave down, German organ tablature.
			addSmuflData(0xEE1B, "organGermanTie", "other-notation"); // Tie, German organ tablature.
			addSmuflData(0xEE1C, "organGermanAugmentationDot", "other-notation"); // Augmentation dot, German organ tablature.
			addSmuflData(0xEE1D, "organGermanBuxheimerSemibrevisRest", "other-notation"); // Buxheimer semibrevis rest, German organ tablature.
			addSmuflData(0xEE1E, "organGermanBuxheimerMinimaRest", "other-notation"); // Buxheimer minima rest, German organ tablature.
			addSmuflData(0xEE1F, "organGermanSemibrevisRest", "other-notation"); // Semibrevis rest, German organ tablature.
			addSmuflData(0xEE20, "organGermanMinimaRest", "other-notation"); // Minima rest, German organ tablature.
			addSmuflData(0xEE21, "organGermanSemiminimaRest", "other-notation"); // Semiminima rest, German organ tablature.
			addSmuflData(0xEE22, "organGermanFusaRest", "other-notation"); // Fusa rest, German organ tablature.
			addSmuflData(0xEE23, "organGermanSemifusaRest", "other-notation"); // Semifusa rest, German organ tablature.
			addSmuflData(0xEE24, "organGermanBuxheimerBrevis3", "other-notation"); // 3 Buxheimer brevis, German organ tablature.
			addSmuflData(0xEE25, "organGermanBuxheimerBrevis2", "other-notation"); // 2 Buxheimer brevis, German organ tablature.
			addSmuflData(0xEE26, "organGermanBuxheimerSemibrevis", "other-notation"); // Buxheimer semibrevis, German organ tablature.
			addSmuflData(0xEE27, "organGermanSemibrevis", "other-notation"); // Semibrevis, German organ tablature.
			addSmuflData(0xEE28, "organGermanMinima", "other-notation"); // Minima, German organ tablature.
			addSmuflData(0xEE29, "organGermanSemiminima", "other-notation"); // Semiminima, German organ tablature.
			addSmuflData(0xEE2A, "organGermanFusa", "other-notation"); // Fusa, German organ tablature.
			addSmuflData(0xEE2B, "organGermanSemifusa", "other-notation"); // Semifusa, German organ tablature.
			// Grouped values cover counts 2 to 6, with four glyphs per count in the order minimae,
			// semiminimae, fusae, semifusae. The code point is 0xEE2C + (count − 2) × 4 + index.
			// For example, 5 fusae is 0xEE2C + 3 × 4 + 2 = 0xEE3A.
			addSmuflData(0xEE2C, "organGerman2Minimae", "other-notation"); // 2 minimae, German organ tablature.
			addSmuflData(0xEE2D, "organGerman2Semiminimae", "other-notation"); // 2 semiminimae, German organ tablature.
			addSmuflData(0xEE2E, "organGerman2Fusae", "other-notation"); // 2 fusae, German organ tablature.
			addSmuflData(0xEE2F, "organGerman2Semifusae", "other-notation"); // 2 semifusae, German organ tablature.
			addSmuflData(0xEE30, "organGerman3Minimae", "other-notation"); // 3 minimae, German organ tablature.
			addSmuflData(0xEE31, "organGerman3Semiminimae", "other-notation"); // 3 semiminimae, German organ tablature.
			addSmuflData(0xEE32, "organGerman3Fusae", "other-notation"); // 3 fusae, German organ tablature.
			addSmuflData(0xEE33, "organGerman3Semifusae", "other-notation"); // 3 semifusae, German organ tablature.
			addSmuflData(0xEE34, "organGerman4Minimae", "other-notation"); // 4 minimae, German organ tablature.
			addSmuflData(0xEE35, "organGerman4Semiminimae", "other-notation"); // 4 semiminimae, German organ tablature.
			addSmuflData(0xEE36, "organGerman4Fusae", "other-notation"); // 4 fusae, German organ tablature.
			addSmuflData(0xEE37, "organGerman4Semifusae", "other-notation"); // 4 semifusae, German organ tablature.
			addSmuflData(0xEE38, "organGerman5Minimae", "other-notation"); // 5 minimae, German organ tablature.
			addSmuflData(0xEE39, "organGerman5Semiminimae", "other-notation"); // 5 semiminimae, German organ tablature.
			addSmuflData(0xEE3A, "organGerman5Fusae", "other-notation"); // 5 fusae, German organ tablature.
			addSmuflData(0xEE3B, "organGerman5Semifusae", "other-notation"); // 5 semifusae, German organ tablature.
			addSmuflData(0xEE3C, "organGerman6Minimae", "other-notation"); // 6 minimae, German organ tablature.
			addSmuflData(0xEE3D, "organGerman6Semiminimae", "other-notation"); // 6 semiminimae, German organ tablature.
			addSmuflData(0xEE3E, "organGerman6Fusae", "other-notation"); // 6 fusae, German organ tablature.
			addSmuflData(0xEE3F, "organGerman6Semifusae", "other-notation"); // 6 semifusae, German organ tablature.
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeGermanOrganTablature");
		}
	}

	// ---- Extended Helmholtz-Ellis accidentals (supplement) ----

	private void initializeExtendedHelmholtzEllisAccidentalsSupplement() {
		try {
			// Each accidental code point gets its acciNames entry directly before its addSmuflData
			// call, one pair per code point, and all ten get "other". Lower and Raise alternate
			// for each limit: the even code point lowers and the next odd one raises. For example,
			// 0xEE56 is Lower43Comma and 0xEE57 is Raise43Comma.
			acciNames.put(0xEE50, "other");
			addSmuflData(0xEE50, "accidentalCombiningLower29LimitComma", "other-notation");
			acciNames.put(0xEE51, "other");
			addSmuflData(0xEE51, "accidentalCombiningRaise29LimitComma", "other-notation");
			acciNames.put(0xEE52, "other");
			addSmuflData(0xEE52, "accidentalCombiningLower37Quartertone", "other-notation");
			acciNames.put(0xEE53, "other");
			addSmuflData(0xEE53, "accidentalCombiningRaise37Quartertone", "other-notation");
			acciNames.put(0xEE54, "other");
			addSmuflData(0xEE54, "accidentalCombiningLower41Comma", "other-notation");
			acciNames.put(0xEE55, "other");
			addSmuflData(0xEE55, "accidentalCombiningRaise41Comma", "other-notation");
			acciNames.put(0xEE56, "other");
			addSmuflData(0xEE56, "accidentalCombiningLower43Comma", "other-notation");
			acciNames.put(0xEE57, "other");
			addSmuflData(0xEE57, "accidentalCombiningRaise43Comma", "other-notation");
			acciNames.put(0xEE58, "other");
			addSmuflData(0xEE58, "accidentalCombiningLower47Quartertone", "other-notation");
			acciNames.put(0xEE59, "other");
			addSmuflData(0xEE59, "accidentalCombiningRaise47Quartertone", "other-notation");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeExtendedHelmholtzEllisAccidentalsSupplement");
		}
	}

	// ---- Other accidentals supplement ----

	private void initializeOtherAccidentalsSupplement() {
		try {
			// Ups-and-downs accidentals get only the generic "other" accidental name, with no
			// names or parents entry. This differs from the Haba glyphs that follow.
			acciNames.put(0xEE60, "other");
			addSmuflData(0xEE60, "accidentalUpsAndDownsUp", "other-notation");
			acciNames.put(0xEE61, "other");
			addSmuflData(0xEE61, "accidentalUpsAndDownsDown", "other-notation");
			acciNames.put(0xEE62, "other");
			addSmuflData(0xEE62, "accidentalUpsAndDownsMore", "other-notation");
			acciNames.put(0xEE63, "other");
			addSmuflData(0xEE63, "accidentalUpsAndDownsLess", "other-notation");
			
			// Haba quarter-tone accidentals are also registered as accidental marks
			names.put(0xEE64, "quarter-sharp");
			// Together with the names entry above, each of the six Haba glyphs gets the same value
			// in names and acciNames and "accidental-mark" in parents, so the three tables stay in
			// step. Names are not unique per glyph: 0xEE64 and 0xEE65 both map to "quarter-sharp",
			// and 0xEE67 and 0xEE68 both map to "quarter-flat". Only the code point identifies a
			// single glyph.
			parents.put(0xEE64, "accidental-mark");
			acciNames.put(0xEE64, "quarter-sharp");
			addSmuflData(0xEE64, "accidentalHabaQuarterToneHigher", "other-notation");
			
			names.put(0xEE65, "quarter-sharp");
			parents.put(0xEE65, "accidental-mark");
			acciNames.put(0xEE65, "quarter-sharp");
			addSmuflData(0xEE65, "accidentalHabaFlatQuarterToneHigher", "other-notation");
			
			names.put(0xEE66, "three-quarters-sharp");
			parents.put(0xEE66, "accidental-mark");
			acciNames.put(0xEE66, "three-quarters-sharp");
			addSmuflData(0xEE66, "accidentalHabaSharpThreeQuarterTonesHigher", "other-notation");
			
			names.put(0xEE67, "quarter-flat");
			parents.put(0xEE67, "accidental-mark");
			acciNames.put(0xEE67, "quarter-flat");
			addSmuflData(0xEE67, "accidentalHabaQuarterToneLower", "other-notation");
			
			names.put(0xEE68, "quarter-flat");
			parents.put(0xEE68, "accidental-mark");
			acciNames.put(0xEE68, "quarter-flat");
			addSmuflData(0xEE68, "accidentalHabaSharpQuarterToneLower", "other-notation");
			
			names.put(0xEE69, "three-quarters-flat");
			parents.put(0xEE69, "accidental-mark");
			acciNames.put(0xEE69, "three-quarters-flat");
			addSmuflData(0xEE69, "accidentalHabaFlatThreeQuarterTonesLower", "other-notation");
			
		} catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeOtherAccidentalsSupplement");
		}
	}

	// ---- Techniques noteheads (Swiss rudiments) ----
	
	private void initializeTechniquesNoteheads() {
		try {
			// All four rudiment noteheads use the shape name "other", so only the filled flag
			// separates them here. Black glyphs are "yes" and Half glyphs are "no", alternating
			// from 0xEE70 to 0xEE73.
			noteheadNames.put(0xEE70, "other");
			noteheadFilled.put(0xEE70, "yes");
			addSmuflData(0xEE70, "swissRudimentsNoteheadBlackFlam", "other-notation");
			noteheadNames.put(0xEE71, "other");
			noteheadFilled.put(0xEE71, "no");
			addSmuflData(0xEE71, "swissRudimentsNoteheadHalfFlam", "other-notation");
			
			noteheadNames.put(0xEE72, "other");
			noteheadFilled.put(0xEE72, "yes");
			addSmuflData(0xEE72, "swissRudimentsNoteheadBlackDouble", "other-notation");
			noteheadNames.put(0xEE73, "other");
			noteheadFilled.put(0xEE73, "no");
			addSmuflData(0xEE73, "swissRudimentsNoteheadHalfDouble", "other-notation");
		} catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeTechniquesNoteheads");
		}
	}

	// ---- Chop notation ----

	private void initializeChopNotation() {
		try {
			// This is the only range here registered as "other-technical" instead of
			// "other-notation". From 0xEE80 to 0xEE85, down and up alternate: the even code point
			// is the down bow and the next odd one is the matching up bow.
			addSmuflData(0xEE80, "stringsDownBowTowardsBody", "other-technical");
			addSmuflData(0xEE81, "stringsUpBowTowardsBody", "other-technical");
			addSmuflData(0xEE82, "stringsDownBowAwayFromBody", "other-technical");
			addSmuflData(0xEE83, "stringsUpBowAwayFromBody", "other-technical");
			addSmuflData(0xEE84, "stringsDownBowBeyondBridge", "other-technical");
			addSmuflData(0xEE85, "stringsUpBowBeyondBridge", "other-technical");
			addSmuflData(0xEE86, "stringsScrapeParallelInward", "other-technical");
			addSmuflData(0xEE87, "stringsScrapeParallelOutward", "other-technical");
			addSmuflData(0xEE88, "stringsScrapeCircularClockwise", "other-technical");
			addSmuflData(0xEE89, "stringsScrapeCircularCounterclockwise", "other-technical");
			addSmuflData(0xEE8A, "stringsTripleChopInward", "other-technical");
			addSmuflData(0xEE8B, "stringsTripleChopOutward", "other-technical");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeChopNotation");
		}
	}

	// ---- Medieval and renaissance prolations supplement ----

	private void initializeMedievalAndRenaissanceProlationsSupplement() {
		try {
			// The proportion digit n maps to 0xEE90 + (n − 5) for n from 5 to 9. For example,
			// proportion 7 is 0xEE92.
			addSmuflData(0xEE90, "mensuralProportion5", "other-notation");
			addSmuflData(0xEE91, "mensuralProportion6", "other-notation");
			addSmuflData(0xEE92, "mensuralProportion7", "other-notation");
			addSmuflData(0xEE93, "mensuralProportion8", "other-notation");
			addSmuflData(0xEE94, "mensuralProportion9", "other-notation");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceProlationsSupplement");
		}
	}

	// ---- Noteheads supplement ----

	private void initializeNoteheadsSupplement() {
		try {
			// Each Cowell series takes three consecutive code points in the order Whole, Half,
			// Black. Whole and Half are filled "no" and Black is filled "yes". The shape name
			// depends on the series: third is triangle, fifth is square, seventh is diamond, ninth
			// is rectangle, eleventh is back slashed, and thirteenth and fifteenth are "other".
			noteheadNames.put(0xEEA0, "other");
			addSmuflData(0xEEA0, "noteheadNancarrowSine", "other-notation");
			noteheadNames.put(0xEEA1, "triangle");
			noteheadFilled.put(0xEEA1, "no");
			addSmuflData(0xEEA1, "noteheadCowellThirdNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEA2, "triangle");
			noteheadFilled.put(0xEEA2, "no");
			addSmuflData(0xEEA2, "noteheadCowellThirdNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEA3, "triangle");
			noteheadFilled.put(0xEEA3, "yes");
			addSmuflData(0xEEA3, "noteheadCowellThirdNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEA4, "square");
			noteheadFilled.put(0xEEA4, "no");
			addSmuflData(0xEEA4, "noteheadCowellFifthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEA5, "square");
			noteheadFilled.put(0xEEA5, "no");
			addSmuflData(0xEEA5, "noteheadCowellFifthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEA6, "square");
			noteheadFilled.put(0xEEA6, "yes");
			addSmuflData(0xEEA6, "noteheadCowellFifthNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEA7, "diamond");
			noteheadFilled.put(0xEEA7, "no");
			addSmuflData(0xEEA7, "noteheadCowellSeventhNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEA8, "diamond");
			noteheadFilled.put(0xEEA8, "no");
			addSmuflData(0xEEA8, "noteheadCowellSeventhNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEA9, "diamond");
			noteheadFilled.put(0xEEA9, "yes");
			addSmuflData(0xEEA9, "noteheadCowellSeventhNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEAA, "rectangle");
			noteheadFilled.put(0xEEAA, "no");
			// Unlike the per-code-point tables, noteheadClosed and noteheadOpen take the shape
			// name as the key and a code point as the value. For "rectangle", the closed entry is
			// the Whole glyph 0xEEAA and the open entry is the Half glyph 0xEEAB. The Black glyph
			// 0xEEAC is recorded in neither. Whole and Half both carry filled "no", so the filled
			// flag alone cannot tell them apart; only these two entries do.
			noteheadClosed.put("rectangle", 0xEEAA);
			addSmuflData(0xEEAA, "noteheadCowellNinthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEAB, "rectangle");
			noteheadFilled.put(0xEEAB, "no");
			noteheadOpen.put("rectangle", 0xEEAB);
			addSmuflData(0xEEAB, "noteheadCowellNinthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEAC, "rectangle");
			noteheadFilled.put(0xEEAC, "yes");
			addSmuflData(0xEEAC, "noteheadCowellNinthNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEAD, "back slashed");
			noteheadFilled.put(0xEEAD, "no");
			addSmuflData(0xEEAD, "noteheadCowellEleventhNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEAE, "back slashed");
			noteheadFilled.put(0xEEAE, "no");
			addSmuflData(0xEEAE, "noteheadCowellEleventhNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEAF, "back slashed");
			noteheadFilled.put(0xEEAF, "yes");
			addSmuflData(0xEEAF, "noteheadCowellEleventhSeriesBlack", "other-notation");
			noteheadNames.put(0xEEB0, "other");
			noteheadFilled.put(0xEEB0, "no");
			addSmuflData(0xEEB0, "noteheadCowellThirteenthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEB1, "other");
			noteheadFilled.put(0xEEB1, "no");
			addSmuflData(0xEEB1, "noteheadCowellThirteenthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEB2, "other");
			noteheadFilled.put(0xEEB2, "yes");
			addSmuflData(0xEEB2, "noteheadCowellThirteenthNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEB3, "other");
			noteheadFilled.put(0xEEB3, "no");
			addSmuflData(0xEEB3, "noteheadCowellFifteenthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEB4, "other");
			noteheadFilled.put(0xEEB4, "no");
			addSmuflData(0xEEB4, "noteheadCowellFifteenthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEB5, "other");
			noteheadFilled.put(0xEEB5, "yes");
			addSmuflData(0xEEB5, "noteheadCowellFifteenthNoteSeriesBlack", "other-notation");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeNoteheadsSupplement");
		}
	}

}
