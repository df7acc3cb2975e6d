package com.fenlevia.fonttools;

/**
 * Each private initializer below registers one block of Sagittal accidentals. Every code point
 * goes into acciNames under the category "other", and into the SMuFL data with its glyph name and
 * the group "other-notation". All keys lie in the Unicode Private Use Area, where SMuFL places its
 * glyphs.
 */
public abstract class SmuflFont extends MusicFont {

	/**
	 * Covers 0xe370 through 0xe387, 24 code points with no gaps: 6 plain, 12 in the f1 group and 6
	 * in the f2 group.
	 */
	private void initializeTrojanSagittalExtensionAccidentals() {
		try {

			// Plain entries come in adjacent pairs, with Up on the even code point and Down on the
			// odd one, e.g. 0xe370 Up and 0xe371 Down.
			acciNames.put(0xe370, "other"); addSmuflData(0xe370, "accSagittal23CommaUp", "other-notation");
			acciNames.put(0xe371, "other"); addSmuflData(0xe371, "accSagittal23CommaDown", "other-notation");
			acciNames.put(0xe372, "other"); addSmuflData(0xe372, "accSagittal5v19CommaUp", "other-notation");
			acciNames.put(0xe373, "other"); addSmuflData(0xe373, "accSagittal5v19CommaDown", "other-notation");
			acciNames.put(0xe374, "other"); addSmuflData(0xe374, "accSagittal5v23SmallDiesisUp", "other-notation");
			acciNames.put(0xe375, "other"); addSmuflData(0xe375, "accSagittal5v23SmallDiesisDown", "other-notation");

			// 				f1
			acciNames.put(0xe376, "other"); addSmuflData(0xe376, "accSagittalSharp5v23SDown", "other-notation");
			// In the f1 and f2 groups, the even code point holds the sharp and the odd one holds
			// the flat with the arrow reversed. Here 0xe376 SharpDown pairs with 0xe377 FlatUp.
			acciNames.put(0xe377, "other"); addSmuflData(0xe377, "accSagittalFlat5v23SUp", "other-notation");
			acciNames.put(0xe378, "other"); addSmuflData(0xe378, "accSagittalSharp5v19CDown", "other-notation");
			acciNames.put(0xe379, "other"); addSmuflData(0xe379, "accSagittalFlat5v19CUp", "other-notation");
			acciNames.put(0xe37a, "other"); addSmuflData(0xe37a, "accSagittalSharp23CDown", "other-notation");
			acciNames.put(0xe37b, "other"); addSmuflData(0xe37b, "accSagittalFlat23CUp", "other-notation");
			acciNames.put(0xe37c, "other"); addSmuflData(0xe37c, "accSagittalSharp23CUp", "other-notation");
			acciNames.put(0xe37d, "other"); addSmuflData(0xe37d, "accSagittalFlat23CDown", "other-notation");
			acciNames.put(0xe37e, "other"); addSmuflData(0xe37e, "accSagittalSharp5v19CUp", "other-notation");
			acciNames.put(0xe37f, "other"); addSmuflData(0xe37f, "accSagittalFlat5v19CDown", "other-notation");
			acciNames.put(0xe380, "other"); addSmuflData(0xe380, "accSagittalSharp5v23SUp", "other-notation");
			acciNames.put(0xe381, "other"); addSmuflData(0xe381, "accSagittalFlat5v23SDown", "other-notation");

			// 				f2
			acciNames.put(0xe382, "other"); addSmuflData(0xe382, "accSagittalDoubleSharp5v23SDown", "other-notation");
			// The f2 group repeats only the first three f1 pairs as double sharps and flats,
			// 0xe382 through 0xe387.
			acciNames.put(0xe383, "other"); addSmuflData(0xe383, "accSagittalDoubleFlat5v23SUp", "other-notation");
			acciNames.put(0xe384, "other"); addSmuflData(0xe384, "accSagittalDoubleSharp5v19CDown", "other-notation");
			acciNames.put(0xe385, "other"); addSmuflData(0xe385, "accSagittalDoubleFlat5v19CUp", "other-notation");
			acciNames.put(0xe386, "other"); addSmuflData(0xe386, "accSagittalDoubleSharp23CDown", "other-notation");
			acciNames.put(0xe387, "other"); addSmuflData(0xe387, "accSagittalDoubleFlat23CUp", "other-notation");

		} catch (Exception ex) {
			// Any exception from either call, checked or unchecked, is rethrown as a
			// FinaleFontRuntimeException tagged with the method name. Entries added before the
			// failing line stay registered. Because put runs before addSmuflData on each line, a
			// failure in addSmuflData leaves that code point in acciNames without its SMuFL data.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeTrojanSagittalExtensionAccidentals");
		}
	}

	/**
	 * Covers 0xe390 through 0xe3ad, 30 code points in Up/Down pairs with Up on the even code
	 * point.
	 */
	private void initializePrometheanSagittalExtensionSingleShaftAccidentals() {
		try {

			acciNames.put(0xe390, "other"); addSmuflData(0xe390, "accSagittal19SchismaUp", "other-notation");
			acciNames.put(0xe391, "other"); addSmuflData(0xe391, "accSagittal19SchismaDown", "other-notation");
			acciNames.put(0xe392, "other"); addSmuflData(0xe392, "accSagittal17KleismaUp", "other-notation");
			acciNames.put(0xe393, "other"); addSmuflData(0xe393, "accSagittal17KleismaDown", "other-notation");
			acciNames.put(0xe394, "other"); addSmuflData(0xe394, "accSagittal143CommaUp", "other-notation");
			acciNames.put(0xe395, "other"); addSmuflData(0xe395, "accSagittal143CommaDown", "other-notation");
			acciNames.put(0xe396, "other"); addSmuflData(0xe396, "accSagittal11v49CommaUp", "other-notation");
			acciNames.put(0xe397, "other"); addSmuflData(0xe397, "accSagittal11v49CommaDown", "other-notation");
			acciNames.put(0xe398, "other"); addSmuflData(0xe398, "accSagittal19CommaUp", "other-notation");
			acciNames.put(0xe399, "other"); addSmuflData(0xe399, "accSagittal19CommaDown", "other-notation");
			acciNames.put(0xe39a, "other"); addSmuflData(0xe39a, "accSagittal7v19CommaUp", "other-notation");
			acciNames.put(0xe39b, "other"); addSmuflData(0xe39b, "accSagittal7v19CommaDown", "other-notation");
			acciNames.put(0xe39c, "other"); addSmuflData(0xe39c, "accSagittal49SmallDiesisUp", "other-notation");
			acciNames.put(0xe39d, "other"); addSmuflData(0xe39d, "accSagittal49SmallDiesisDown", "other-notation");
			acciNames.put(0xe39e, "other"); addSmuflData(0xe39e, "accSagittal23SmallDiesisUp", "other-notation");
			acciNames.put(0xe39f, "other"); addSmuflData(0xe39f, "accSagittal23SmallDiesisDown", "other-notation");
			acciNames.put(0xe3a0, "other"); addSmuflData(0xe3a0, "accSagittal5v13MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a1, "other"); addSmuflData(0xe3a1, "accSagittal5v13MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a2, "other"); addSmuflData(0xe3a2, "accSagittal11v19MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a3, "other"); addSmuflData(0xe3a3, "accSagittal11v19MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a4, "other"); addSmuflData(0xe3a4, "accSagittal49MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a5, "other"); addSmuflData(0xe3a5, "accSagittal49MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a6, "other"); addSmuflData(0xe3a6, "accSagittal5v49MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a7, "other"); addSmuflData(0xe3a7, "accSagittal5v49MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a8, "other"); addSmuflData(0xe3a8, "accSagittal49LargeDiesisUp", "other-notation");
			acciNames.put(0xe3a9, "other"); addSmuflData(0xe3a9, "accSagittal49LargeDiesisDown", "other-notation");
			acciNames.put(0xe3aa, "other"); addSmuflData(0xe3aa, "accSagittal11v19LargeDiesisUp", "other-notation");
			acciNames.put(0xe3ab, "other"); addSmuflData(0xe3ab, "accSagittal11v19LargeDiesisDown", "other-notation");
			acciNames.put(0xe3ac, "other"); addSmuflData(0xe3ac, "accSagittal5v13LargeDiesisUp", "other-notation");
			acciNames.put(0xe3ad, "other"); addSmuflData(0xe3ad, "accSagittal5v13LargeDiesisDown", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex,
					"SmuflFont initializePrometheanSagittalExtensionSingleShaftAccidentals");
		}
	}

	/**
	 * Two runs. f1 spans 0xe3b0 through 0xe3dd (46 code points) and f2 spans 0xe3e0 through 0xe3ef
	 * (16), so 0xe3de and 0xe3df receive no entry. Both runs keep the sharp on the even code point
	 * and the flat on the odd one.
	 */
	private void initializePrometheanSagittalExtensionMultiShaftAccidentals() {
		try {

			// 				f1
			acciNames.put(0xe3b0, "other"); addSmuflData(0xe3b0, "accSagittalSharp23SDown", "other-notation");
			acciNames.put(0xe3b1, "other"); addSmuflData(0xe3b1, "accSagittalFlat23Up", "other-notation");
			acciNames.put(0xe3b2, "other"); addSmuflData(0xe3b2, "accSagittalSharp49SDown", "other-notation");
			acciNames.put(0xe3b3, "other"); addSmuflData(0xe3b3, "accSagittalFlat49SUp", "other-notation");
			acciNames.put(0xe3b4, "other"); addSmuflData(0xe3b4, "accSagittalSharp7v19CDown", "other-notation");
			acciNames.put(0xe3b5, "other"); addSmuflData(0xe3b5, "accSagittalFlat7v19CUp", "other-notation");
			acciNames.put(0xe3b6, "other"); addSmuflData(0xe3b6, "accSagittalSharp19CDown", "other-notation");
			acciNames.put(0xe3b7, "other"); addSmuflData(0xe3b7, "accSagittalFlat19CUp", "other-notation");
			acciNames.put(0xe3b8, "other"); addSmuflData(0xe3b8, "accSagittalSharp11v49CDown", "other-notation");
			acciNames.put(0xe3b9, "other"); addSmuflData(0xe3b9, "accSagittalFlat11v49CUp", "other-notation");
			acciNames.put(0xe3ba, "other"); addSmuflData(0xe3ba, "accSagittalSharp143CDown", "other-notation");
			acciNames.put(0xe3bb, "other"); addSmuflData(0xe3bb, "accSagittalFlat143CUp", "other-notation");
			acciNames.put(0xe3bc, "other"); addSmuflData(0xe3bc, "accSagittalSharp17kDown", "other-notation");
			acciNames.put(0xe3bd, "other"); addSmuflData(0xe3bd, "accSagittalFlat17kUp", "other-notation");
			acciNames.put(0xe3be, "other"); addSmuflData(0xe3be, "accSagittalSharp19sDown", "other-notation");
			acciNames.put(0xe3bf, "other"); addSmuflData(0xe3bf, "accSagittalFlat19sUp", "other-notation");
			// From here the f1 run walks back through the earlier sizes with the arrow flipped.
			// For example, 0xe3c0 Sharp19sUp answers 0xe3be Sharp19sDown, and 0xe3c2 Sharp17kUp
			// answers 0xe3bc Sharp17kDown.
			acciNames.put(0xe3c0, "other"); addSmuflData(0xe3c0, "accSagittalSharp19sUp", "other-notation");
			acciNames.put(0xe3c1, "other"); addSmuflData(0xe3c1, "accSagittalFlat19sDown", "other-notation");
			acciNames.put(0xe3c2, "other"); addSmuflData(0xe3c2, "accSagittalSharp17kUp", "other-notation");
			acciNames.put(0xe3c3, "other"); addSmuflData(0xe3c3, "accSagittalFlat17kDown", "other-notation");
			acciNames.put(0xe3c4, "other"); addSmuflData(0xe3c4, "accSagittalSharp143CUp", "other-notation");
			acciNames.put(0xe3c5, "other"); addSmuflData(0xe3c5, "accSagittalFlat143CDown", "other-notation");
			acciNames.put(0xe3c6, "other"); addSmuflData(0xe3c6, "accSagittalSharp11v49CUp", "other-notation");
			acciNames.put(0xe3c7, "other"); addSmuflData(0xe3c7, "accSagittalFlat11v49CDown", "other-notation");
			acciNames.put(0xe3c8, "other"); addSmuflData(0xe3c8, "accSagittalSharp19CUp", "other-notation");
			acciNames.put(0xe3c9, "other"); addSmuflData(0xe3c9, "accSagittalFlat19CDown", "other-notation");
			acciNames.put(0xe3ca, "other"); addSmuflData(0xe3ca, "accSagittalSharp7v19CUp", "other-notation");
			acciNames.put(0xe3cb, "other"); addSmuflData(0xe3cb, "accSagittalFlat7v19CDown", "other-notation");
			acciNames.put(0xe3cc, "other"); addSmuflData(0xe3cc, "accSagittalSharp49SUp", "other-notation");
			acciNames.put(0xe3cd, "other"); addSmuflData(0xe3cd, "accSagittalFlat49SDown", "other-notation");
			acciNames.put(0xe3ce, "other"); addSmuflData(0xe3ce, "accSagittalSharp23SUp", "other-notation");
			acciNames.put(0xe3cf, "other"); addSmuflData(0xe3cf, "accSagittalFlat23SDown", "other-notation");
			// From 0xe3d0 the M and L sizes appear only in the Up-sharp and Down-flat forms, with
			// no Down-sharp counterpart in this run.
			acciNames.put(0xe3d0, "other"); addSmuflData(0xe3d0, "accSagittalSharp5v13MUp", "other-notation");
			acciNames.put(0xe3d1, "other"); addSmuflData(0xe3d1, "accSagittalFlat5v13MDown", "other-notation");
			acciNames.put(0xe3d2, "other"); addSmuflData(0xe3d2, "accSagittalSharp11v19MUp", "other-notation");
			acciNames.put(0xe3d3, "other"); addSmuflData(0xe3d3, "accSagittalFlat11v19MDown", "other-notation");
			acciNames.put(0xe3d4, "other"); addSmuflData(0xe3d4, "accSagittalSharp49MUp", "other-notation");
			acciNames.put(0xe3d5, "other"); addSmuflData(0xe3d5, "accSagittalFlat49MDown", "other-notation");
			acciNames.put(0xe3d6, "other"); addSmuflData(0xe3d6, "accSagittalSharp5v49MUp", "other-notation");
			acciNames.put(0xe3d7, "other"); addSmuflData(0xe3d7, "accSagittalFlat5v49MDown", "other-notation");
			acciNames.put(0xe3d8, "other"); addSmuflData(0xe3d8, "accSagittalSharp49LUp", "other-notation");
			acciNames.put(0xe3d9, "other"); addSmuflData(0xe3d9, "accSagittalFlat49LDown", "other-notation");
			acciNames.put(0xe3da, "other"); addSmuflData(0xe3da, "accSagittalSharp11v19LUp", "other-notation");
			acciNames.put(0xe3db, "other"); addSmuflData(0xe3db, "accSagittalFlat11v19LDown", "other-notation");
			acciNames.put(0xe3dc, "other"); addSmuflData(0xe3dc, "accSagittalSharp5v13LUp", "other-notation");
			acciNames.put(0xe3dd, "other"); addSmuflData(0xe3dd, "accSagittalFlat5v13LDown", "other-notation");

			// 				f2
			acciNames.put(0xe3e0, "other"); addSmuflData(0xe3e0, "accSagittalDoubleSharp23SDown", "other-notation");
			acciNames.put(0xe3e1, "other"); addSmuflData(0xe3e1, "accSagittalDoubleFlat23SUp", "other-notation");
			acciNames.put(0xe3e2, "other"); addSmuflData(0xe3e2, "accSagittalDoubleSharp49SDown", "other-notation");
			acciNames.put(0xe3e3, "other"); addSmuflData(0xe3e3, "accSagittalDoubleFlat49SUp", "other-notation");
			acciNames.put(0xe3e4, "other"); addSmuflData(0xe3e4, "accSagittalDoubleSharp7v19CDown", "other-notation");
			acciNames.put(0xe3e5, "other"); addSmuflData(0xe3e5, "accSagittalDoubleFlat7v19CUp", "other-notation");
			acciNames.put(0xe3e6, "other"); addSmuflData(0xe3e6, "accSagittalDoubleSharp19CDown", "other-notation");
			acciNames.put(0xe3e7, "other"); addSmuflData(0xe3e7, "accSagittalDoubleFlat19CUp", "other-notation");
			acciNames.put(0xe3e8, "other"); addSmuflData(0xe3e8, "accSagittalDoubleSharp11v49CDown", "other-notation");
			acciNames.put(0xe3e9, "other"); addSmuflData(0xe3e9, "accSagittalDoubleFlat11v49CUp", "other-notation");
			acciNames.put(0xe3ea, "other"); addSmuflData(0xe3ea, "accSagittalDoubleSharp143CDown", "other-notation");
			acciNames.put(0xe3eb, "other"); addSmuflData(0xe3eb, "accSagittalDoubleFlat143CUp", "other-notation");
			acciNames.put(0xe3ec, "other"); addSmuflData(0xe3ec, "accSagittalDoubleSharp17kDown", "other-notation");
			acciNames.put(0xe3ed, "other"); addSmuflData(0xe3ed, "accSagittalDoubleFlat17kUp", "other-notation");
			acciNames.put(0xe3ee, "other"); addSmuflData(0xe3ee, "accSagittalDoubleSharp19sDown", "other-notation");
			acciNames.put(0xe3ef, "other"); addSmuflData(0xe3ef, "accSagittalDoubleFlat19sUp", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex,
					"SmuflFont initializePrometheanSagittalExtensionMultiShaftAccidentals");
		}
	}

	/**
	 * Covers 0xe3f0 through 0xe3f3, two shafts and the acute and grave marks. Each pair keeps the
	 * even/odd order used above.
	 */
	private void initializeHerculeanSagittalExtensionAccidentals() {
		try {

			acciNames.put(0xe3f0, "other"); addSmuflData(0xe3f0, "accSagittalShaftUp", "other-notation");
			acciNames.put(0xe3f1, "other"); addSmuflData(0xe3f1, "accSagittalShaftDown", "other-notation");
			acciNames.put(0xe3f2, "other"); addSmuflData(0xe3f2, "accSagittalAcute", "other-notation");
			acciNames.put(0xe3f3, "other"); addSmuflData(0xe3f3, "accSagittalGrave", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeHerculeanSagittalExtensionAccidentals");
		}
	}

	/**
	 * Covers 0xe3f4 through 0xe3f7: one and two minas, each Up on the even code point and Down on
	 * the odd one.
	 */
	private void initializeOlympianSagittalExtensionAccidentals() {
		try {

			// olympian: mina

			acciNames.put(0xe3f4, "other"); addSmuflData(0xe3f4, "accSagittal1MinaUp", "other-notation");
			acciNames.put(0xe3f5, "other"); addSmuflData(0xe3f5, "accSagittal1MinaDown", "other-notation");
			acciNames.put(0xe3f6, "other"); addSmuflData(0xe3f6, "accSagittal2MinasUp", "other-notation");
			acciNames.put(0xe3f7, "other"); addSmuflData(0xe3f7, "accSagittal2MinasDown", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeOlympianSagittalExtensionAccidentals");
		}
	}

	/**
	 * Covers 0xe3f8 through 0xe40b, 20 code points: one to nine tinas plus a fractional tina, each
	 * as an Up/Down pair.
	 */
	private void initializeMagratheanSagittalExtensionAccidentals() {
		try {

			// magrathean: tina

			acciNames.put(0xe3f8, "other"); addSmuflData(0xe3f8, "accSagittal1TinaUp", "other-notation");
			acciNames.put(0xe3f9, "other"); addSmuflData(0xe3f9, "accSagittal1TinaDown", "other-notation");
			acciNames.put(0xe3fa, "other"); addSmuflData(0xe3fa, "accSagittal2TinasUp", "other-notation");
			acciNames.put(0xe3fb, "other"); addSmuflData(0xe3fb, "accSagittal2TinasDown", "other-notation");
			acciNames.put(0xe3fc, "other"); addSmuflData(0xe3fc, "accSagittal3TinasUp", "other-notation");
			acciNames.put(0xe3fd, "other"); addSmuflData(0xe3fd, "accSagittal3TinasDown", "other-notation");
			acciNames.put(0xe3fe, "other"); addSmuflData(0xe3fe, "accSagittal4TinasUp", "other-notation");
			acciNames.put(0xe3ff, "other"); addSmuflData(0xe3ff, "accSagittal4TinasDown", "other-notation");
			// 0xe400 follows 0xe3ff directly, so the block runs without a gap.
			acciNames.put(0xe400, "other"); addSmuflData(0xe400, "accSagittal5TinasUp", "other-notation");
			acciNames.put(0xe401, "other"); addSmuflData(0xe401, "accSagittal5TinasDown", "other-notation");
			acciNames.put(0xe402, "other"); addSmuflData(0xe402, "accSagittal6TinasUp", "other-notation");
			acciNames.put(0xe403, "other"); addSmuflData(0xe403, "accSagittal6TinasDown", "other-notation");
			acciNames.put(0xe404, "other"); addSmuflData(0xe404, "accSagittal7TinasUp", "other-notation");
			acciNames.put(0xe405, "other"); addSmuflData(0xe405, "accSagittal7TinasDown", "other-notation");
			acciNames.put(0xe406, "other"); addSmuflData(0xe406, "accSagittal8TinasUp", "other-notation");
			acciNames.put(0xe407, "other"); addSmuflData(0xe407, "accSagittal8TinasDown", "other-notation");
			acciNames.put(0xe408, "other"); addSmuflData(0xe408, "accSagittal9TinasUp", "other-notation");
			acciNames.put(0xe409, "other"); addSmuflData(0xe409, "accSagittal9TinasDown", "other-notation");
			// The fractional tina pair closes the block at 0xe40a and 0xe40b, after the nine whole
			// counts.
			acciNames.put(0xe40a, "other"); addSmuflData(0xe40a, "accSagittalFractionalTinaUp", "other-notation");
			acciNames.put(0xe40b, "other"); addSmuflData(0xe40b, "accSagittalFractionalTinaDown", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeOlympianSagittalExtensionAccidentals");
		}
	}
}
