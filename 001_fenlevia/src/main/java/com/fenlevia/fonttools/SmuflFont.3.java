package com.fenlevia.fonttools;

/*
 * Fills in the notehead tables for slash, round and square, and cluster
 * noteheads, and registers each glyph's SMuFL data.
 */
public abstract class SmuflFont extends MusicFont{

    /**
     * Registers U+E100 to U+E10A, plus U+1D10D, which shares a SMuFL name with U+E101. Each glyph
     * gets a name, usually a fill flag, and SMuFL data in the "other-notation" class.
     */
    private void initializeSlashNoteheads()
    {
        // Any exception from a put or from addSmuflData is rethrown as FinaleFontRuntimeException
        // tagged with this method. Entries put before the failure are not undone.
        try {
			// U+E100 NoteheadSlashVerticalEnds
			noteheadNames.put(0xe100, "slash");
			// Fill flags are the strings "yes" and "no", not booleans. Black shapes get "yes" and
			// white shapes get "no".
			noteheadFilled.put(0xe100, "yes");
			// noteheadClosed and noteheadOpen are keyed by name, not by code point. This class
			// puts one glyph per name in each table: for "slash", closed is 0xe100 and open is
			// 0xe103. Only these puts pick which glyph a name resolves to.
			noteheadClosed.put("slash", 0xe100);
			addSmuflData(0xe100, "noteheadSlashVerticalEnds", "other-notation");

			// U+E101 NoteheadSlashHorizontalEnds
			noteheadNames.put(0xe101, "slash");
			noteheadFilled.put(0xe101, "yes");
			addSmuflData(0xe101, "noteheadSlashHorizontalEnds", "other-notation");

			// U+1D10D NoteheadSlashHorizontalEnds
			noteheadNames.put(0x1d10d, "slash");
			// 0x1d10d lies above 0xFFFF, so it is kept as an int code point; as Java chars it
			// would need a surrogate pair. It passes the same SMuFL name as 0xe101 to
			// addSmuflData, and no filled entry is put for it.
			addSmuflData(0x1d10d, "noteheadSlashHorizontalEnds", "other-notation");

			// U+E102 NoteheadSlashWhiteWhole
			noteheadNames.put(0xe102, "slash");
			noteheadFilled.put(0xe102, "no");
			addSmuflData(0xe102, "noteheadSlashWhiteWhole", "other-notation");

			// U+E103 NoteheadSlashWhiteHalf
			noteheadNames.put(0xe103, "slash");
			noteheadFilled.put(0xe103, "no");
			noteheadOpen.put("slash", 0xe103);
			addSmuflData(0xe103, "noteheadSlashWhiteHalf", "other-notation");

			// U+E104 NoteheadSlashDiamondWhite
			noteheadNames.put(0xe104, "diamond");
			noteheadFilled.put(0xe104, "no");
			// 0xe104 is recorded as "diamond", so by name it groups with diamond noteheads and not
			// with the slashes around it.
			addSmuflData(0xe104, "noteheadSlashDiamondWhite", "other-notation");

			// U+E105 NoteheadSlashVerticalEndsSmall
			noteheadNames.put(0xe105, "slash");
			noteheadFilled.put(0xe105, "yes");
			addSmuflData(0xe105, "noteheadSlashVerticalEndsSmall", "other-notation");

			// U+E106 NoteheadSlashX
			noteheadNames.put(0xe106, "x");
			// 0xe106 to 0xe108 are recorded under "x" rather than "slash", so a lookup by name
			// groups them with x noteheads. None of the three gets a filled entry.
			addSmuflData(0xe106, "noteheadSlashX", "other-notation");

			// U+E107 NoteheadSlashVerticalEndsMuted
			noteheadNames.put(0xe107, "x");
			addSmuflData(0xe107, "noteheadSlashVerticalEndsMuted", "other-notation");

			// U+E108 NoteheadSlashHorizontalEndsMuted
			noteheadNames.put(0xe108, "x");
			addSmuflData(0xe108, "noteheadSlashHorizontalEndsMuted", "other-notation");

			// U+E109 NoteheadSlashWhiteMuted
			noteheadNames.put(0xe109, "slash");
			noteheadFilled.put(0xe109, "no");
			addSmuflData(0xe109, "noteheadSlashWhiteMuted", "other-notation");

			// U+E10A NoteheadSlashWhiteDoubleWhole
			noteheadNames.put(0xe10a, "slash");
			noteheadFilled.put(0xe10a, "no");
			addSmuflData(0xe10a, "noteheadSlashWhiteDoubleWhole", "other-notation");
        } catch (Exception te) {
			// The string passed here is the only context the wrapper carries, so it should keep
			// matching the method name.
			throw new FinaleFontRuntimeException(te, "SmuflFont initializeSlashNoteheads");
		}
    }

    /**
     * Registers U+E110 to U+E11D under the names "other", "circle dot", "slashed" and "square".
     * Large and normal sizes share a name and differ only by code point.
     */
    private void initializeRoundAndSquareNoteheads()
    {
        try {
			// U+E110 NoteheadRoundBlackLarge
			noteheadNames.put(0xe110, "other");
			noteheadFilled.put(0xe110, "yes");
			addSmuflData(0xe110, "noteheadRoundBlackLarge", "other-notation");

			// U+E111 NoteheadRoundWhiteLarge
			noteheadNames.put(0xe111, "other");
			noteheadFilled.put(0xe111, "no");
			addSmuflData(0xe111, "noteheadRoundWhiteLarge", "other-notation");

			// U+E112 NoteheadRoundWhiteWithDotLarge
			noteheadNames.put(0xe112, "circle dot");
			// 0xe112 gets neither a filled entry nor an open or closed entry. Lookups for "circle
			// dot" by name resolve only to 0xe115.
			addSmuflData(0xe112, "noteheadRoundWhiteWithDotLarge", "other-notation");

			// U+E113 NoteheadRoundBlack
			noteheadNames.put(0xe113, "other");
			noteheadFilled.put(0xe113, "yes");
			addSmuflData(0xe113, "noteheadRoundBlack", "other-notation");

			// U+E114 NoteheadRoundWhite
			noteheadNames.put(0xe114, "other");
			noteheadFilled.put(0xe114, "no");
			addSmuflData(0xe114, "noteheadRoundWhite", "other-notation");

			// U+E115 NoteheadRoundWhiteWithDot
			noteheadNames.put(0xe115, "circle dot");
			// "circle dot" has one glyph here, so 0xe115 goes into both the open and the closed
			// table. A lookup by name gives the same code point whether the note is filled or not.
			noteheadOpen.put("circle dot", 0xe115);
			noteheadClosed.put("circle dot", 0xe115);
			addSmuflData(0xe115, "noteheadRoundWhiteWithDot", "other-notation");

			// U+E116 NoteheadRoundBlackSlashedLarge
			noteheadNames.put(0xe116, "slashed");
			noteheadFilled.put(0xe116, "yes");
			addSmuflData(0xe116, "noteheadRoundBlackSlashedLarge", "other-notation");

			// U+E117 NoteheadRoundWhiteSlashedLarge
			noteheadNames.put(0xe117, "slashed");
			noteheadFilled.put(0xe117, "no");
			addSmuflData(0xe117, "noteheadRoundWhiteSlashedLarge", "other-notation");

			// U+E118 NoteheadRoundBlackSlashed
			noteheadNames.put(0xe118, "slashed");
			noteheadFilled.put(0xe118, "yes");
			addSmuflData(0xe118, "noteheadRoundBlackSlashed", "other-notation");

			// U+E119 NoteheadRoundWhiteSlashed
			noteheadNames.put(0xe119, "slashed");
			noteheadFilled.put(0xe119, "no");
			addSmuflData(0xe119, "noteheadRoundWhiteSlashed", "other-notation");

			// U+E11A NoteheadSquareBlackLarge
			noteheadNames.put(0xe11a, "square");
			noteheadFilled.put(0xe11a, "yes");
			addSmuflData(0xe11a, "noteheadSquareBlackLarge", "other-notation");

			// U+E11B NoteheadSquareBlackWhite
			noteheadNames.put(0xe11b, "square");
			noteheadFilled.put(0xe11b, "no");
			addSmuflData(0xe11b, "noteheadSquareBlackWhite", "other-notation");

			// U+E11C NoteheadRoundBlackDoubleSlashed
			noteheadNames.put(0xe11c, "other");
			noteheadFilled.put(0xe11c, "yes");
			// 0xe11c and 0xe11d are recorded as "other", not "slashed", unlike 0xe116 to 0xe119.
			addSmuflData(0xe11c, "noteheadRoundBlackDoubleSlashed", "other-notation");

			// U+E11D NoteheadRoundWhiteDoubleSlashed
			noteheadNames.put(0xe11d, "other");
			noteheadFilled.put(0xe11d, "no");
			addSmuflData(0xe11d, "noteheadRoundWhiteDoubleSlashed", "other-notation");
        } catch (Exception te) {
			// Any failure while registering is rethrown with this method name as its only context.
			throw new FinaleFontRuntimeException(te, "SmuflFont initializeRoundAndSquareNoteheads");
		}
    }

    /**
     * Registers U+E120 to U+E147, plus U+1D15A and U+1D15B, all named "cluster". Quarter, black
     * diamond and black rectangular glyphs are filled. Half, whole, double-whole and white glyphs
     * are not.
     */
    private void initializeNoteClusters()
    {
        try {
			// U+E120 NoteheadClusterSquareWhite
			noteheadNames.put(0xe120, "cluster");
			noteheadFilled.put(0xe120, "no");
			// For "cluster", the open glyph is 0xe120 and the closed glyph is 0xe121. The other
			// cluster glyphs are reachable only by code point.
			noteheadOpen.put("cluster", 0xe120);
			addSmuflData(0xe120, "noteheadClusterSquareWhite", "other-notation");

			// U+1D15A NoteheadClusterSquareWhite
			noteheadNames.put(0x1d15a, "cluster");
			// 0x1d15a lies above 0xFFFF and passes the same SMuFL name as 0xe120, so two code
			// points carry one name.
			noteheadFilled.put(0x1d15a, "no");
			addSmuflData(0x1d15a, "noteheadClusterSquareWhite", "other-notation");

			// U+E121 NoteheadClusterSquareBlack
			noteheadNames.put(0xe121, "cluster");
			noteheadFilled.put(0xe121, "yes");
			noteheadClosed.put("cluster", 0xe121);
			addSmuflData(0xe121, "noteheadClusterSquareBlack", "other-notation");

			// U+1D15B NoteheadClusterSquareBlack
			noteheadNames.put(0x1d15b, "cluster");
			// 0x1d15b lies above 0xFFFF and passes the same SMuFL name as 0xe121.
			noteheadFilled.put(0x1d15b, "yes");
			addSmuflData(0x1d15b, "noteheadClusterSquareBlack", "other-notation");

			// U+E122 NoteheadClusterRoundWhite
			noteheadNames.put(0xe122, "cluster");
			noteheadFilled.put(0xe122, "no");
			addSmuflData(0xe122, "noteheadClusterRoundWhite", "other-notation");

			// U+E123 NoteheadClusterRoundBlack
			noteheadNames.put(0xe123, "cluster");
			noteheadFilled.put(0xe123, "yes");
			addSmuflData(0xe123, "noteheadClusterRoundBlack", "other-notation");

			// U+E124 NoteheadClusterDoubleWhole2nd
			noteheadNames.put(0xe124, "cluster");
			noteheadFilled.put(0xe124, "no");
			addSmuflData(0xe124, "noteheadClusterDoubleWhole2nd", "other-notation");

			// U+E125 NoteheadClusterWhole2nd
			noteheadNames.put(0xe125, "cluster");
			noteheadFilled.put(0xe125, "no");
			addSmuflData(0xe125, "noteheadClusterWhole2nd", "other-notation");

			// U+E126 NoteheadClusterHalf2nd
			noteheadNames.put(0xe126, "cluster");
			noteheadFilled.put(0xe126, "no");
			addSmuflData(0xe126, "noteheadClusterHalf2nd", "other-notation");

			// U+E127 NoteheadClusterQuarter2nd
			noteheadNames.put(0xe127, "cluster");
			noteheadFilled.put(0xe127, "yes");
			addSmuflData(0xe127, "noteheadClusterQuarter2nd", "other-notation");

			// U+E128 NoteheadClusterDoubleWhole3rd
			noteheadNames.put(0xe128, "cluster");
			noteheadFilled.put(0xe128, "no");
			addSmuflData(0xe128, "noteheadClusterDoubleWhole3rd", "other-notation");

			// U+E129 NoteheadClusterWhole3rd
			noteheadNames.put(0xe129, "cluster");
			noteheadFilled.put(0xe129, "no");
			addSmuflData(0xe129, "noteheadClusterWhole3rd", "other-notation");

			// U+E12A NoteheadClusterHalf3rd
			noteheadNames.put(0xe12a, "cluster");
			noteheadFilled.put(0xe12a, "no");
			addSmuflData(0xe12a, "noteheadClusterHalf3rd", "other-notation");

			// U+E12B NoteheadClusterQuarter3rd
			noteheadNames.put(0xe12b, "cluster");
			noteheadFilled.put(0xe12b, "yes");
			addSmuflData(0xe12b, "noteheadClusterQuarter3rd", "other-notation");

			// U+E12C NoteheadClusterDoubleWholeTop
			noteheadNames.put(0xe12c, "cluster");
			noteheadFilled.put(0xe12c, "no");
			addSmuflData(0xe12c, "noteheadClusterDoubleWholeTop", "other-notation");

			// U+E12D NoteheadClusterDoubleWholeMiddle
			noteheadNames.put(0xe12d, "cluster");
			noteheadFilled.put(0xe12d, "no");
			addSmuflData(0xe12d, "noteheadClusterDoubleWholeMiddle", "other-notation");

			// U+E12E NoteheadClusterDoubleWholeBottom
			noteheadNames.put(0xe12e, "cluster");
			noteheadFilled.put(0xe12e, "no");
			addSmuflData(0xe12e, "noteheadClusterDoubleWholeBottom", "other-notation");

			// U+E12F NoteheadClusterWholeTop
			noteheadNames.put(0xe12f, "cluster");
			noteheadFilled.put(0xe12f, "no");
			addSmuflData(0xe12f, "noteheadClusterWholeTop", "other-notation");

			// U+E130 NoteheadClusterWholeMiddle
			noteheadNames.put(0xe130, "cluster");
			noteheadFilled.put(0xe130, "no");
			addSmuflData(0xe130, "noteheadClusterWholeMiddle", "other-notation");

			// U+E131 NoteheadClusterWholeBottom
			noteheadNames.put(0xe131, "cluster");
			noteheadFilled.put(0xe131, "no");
			addSmuflData(0xe131, "noteheadClusterWholeBottom", "other-notation");

			// U+E132 NoteheadClusterHalfTop
			noteheadNames.put(0xe132, "cluster");
			noteheadFilled.put(0xe132, "no");
			addSmuflData(0xe132, "noteheadClusterHalfTop", "other-notation");

			// U+E133 NoteheadClusterHalfMiddle
			noteheadNames.put(0xe133, "cluster");
			noteheadFilled.put(0xe133, "no");
			addSmuflData(0xe133, "noteheadClusterHalfMiddle", "other-notation");

			// U+E134 NoteheadClusterHalfBottom
			noteheadNames.put(0xe134, "cluster");
			noteheadFilled.put(0xe134, "no");
			addSmuflData(0xe134, "noteheadClusterHalfBottom", "other-notation");

			// U+E135 NoteheadClusterQuarterTop
			noteheadNames.put(0xe135, "cluster");
			noteheadFilled.put(0xe135, "yes");
			addSmuflData(0xe135, "noteheadClusterQuarterTop", "other-notation");

			// U+E136 NoteheadClusterQuarterMiddle
			noteheadNames.put(0xe136, "cluster");
			noteheadFilled.put(0xe136, "yes");
			addSmuflData(0xe136, "noteheadClusterQuarterMiddle", "other-notation");

			// U+E137 NoteheadClusterQuarterBottom
			noteheadNames.put(0xe137, "cluster");
			noteheadFilled.put(0xe137, "yes");
			addSmuflData(0xe137, "noteheadClusterQuarterBottom", "other-notation");

			// U+E138 NoteheadDiamondClusterWhite2nd
			noteheadNames.put(0xe138, "cluster");
			noteheadFilled.put(0xe138, "no");
			addSmuflData(0xe138, "noteheadDiamondClusterWhite2nd", "other-notation");

			// U+E139 NoteheadDiamondClusterBlack2nd
			noteheadNames.put(0xe139, "cluster");
			noteheadFilled.put(0xe139, "yes");
			addSmuflData(0xe139, "noteheadDiamondClusterBlack2nd", "other-notation");

			// U+E13A NoteheadDiamondClusterWhite3rd
			noteheadNames.put(0xe13a, "cluster");
			noteheadFilled.put(0xe13a, "no");
			addSmuflData(0xe13a, "noteheadDiamondClusterWhite3rd", "other-notation");

			// U+E13B NoteheadDiamondClusterBlack3rd
			noteheadNames.put(0xe13b, "cluster");
			noteheadFilled.put(0xe13b, "yes");
			addSmuflData(0xe13b, "noteheadDiamondClusterBlack3rd", "other-notation");

			// U+E13C NoteheadDiamondClusterWhiteTop
			noteheadNames.put(0xe13c, "cluster");
			noteheadFilled.put(0xe13c, "no");
			addSmuflData(0xe13c, "noteheadDiamondClusterWhiteTop", "other-notation");

			// U+E13D NoteheadDiamondClusterWhiteMiddle
			noteheadNames.put(0xe13d, "cluster");
			noteheadFilled.put(0xe13d, "no");
			addSmuflData(0xe13d, "noteheadDiamondClusterWhiteMiddle", "other-notation");

			// U+E13E NoteheadDiamondClusterWhiteBottom
			noteheadNames.put(0xe13e, "cluster");
			noteheadFilled.put(0xe13e, "no");
			addSmuflData(0xe13e, "noteheadDiamondClusterWhiteBottom", "other-notation");

			// U+E13F NoteheadDiamondClusterBlackTop
			noteheadNames.put(0xe13f, "cluster");
			noteheadFilled.put(0xe13f, "yes");
			addSmuflData(0xe13f, "noteheadDiamondClusterBlackTop", "other-notation");

			// U+E140 NoteheadDiamondClusterBlackMiddle
			noteheadNames.put(0xe140, "cluster");
			noteheadFilled.put(0xe140, "yes");
			addSmuflData(0xe140, "noteheadDiamondClusterBlackMiddle", "other-notation");

			// U+E141 NoteheadDiamondClusterBlackBottom
			noteheadNames.put(0xe141, "cluster");
			noteheadFilled.put(0xe141, "yes");
			addSmuflData(0xe141, "noteheadDiamondClusterBlackBottom", "other-notation");

			// U+E142 NoteheadRectangularClusterBlackTop
			noteheadNames.put(0xe142, "cluster");
			noteheadFilled.put(0xe142, "yes");
			addSmuflData(0xe142, "noteheadRectangularClusterBlackTop", "other-notation");

			// U+E143 NoteheadRectangularClusterBlackMiddle
			noteheadNames.put(0xe143, "cluster");
			noteheadFilled.put(0xe143, "yes");
			addSmuflData(0xe143, "noteheadRectangularClusterBlackMiddle", "other-notation");

			// U+E144 NoteheadRectangularClusterBlackBottom
			noteheadNames.put(0xe144, "cluster");
			noteheadFilled.put(0xe144, "yes");
			addSmuflData(0xe144, "noteheadRectangularClusterBlackBottom", "other-notation");

			// U+E145 NoteheadRectangularClusterWhiteTop
			noteheadNames.put(0xe145, "cluster");
			noteheadFilled.put(0xe145, "no");
			addSmuflData(0xe145, "noteheadRectangularClusterWhiteTop", "other-notation");

			// U+E146 NoteheadRectangularClusterWhiteMiddle
			noteheadNames.put(0xe146, "cluster");
			noteheadFilled.put(0xe146, "no");
			addSmuflData(0xe146, "noteheadRectangularClusterWhiteMiddle", "other-notation");

			// U+E147 NoteheadRectangularClusterWhiteBottom
			noteheadNames.put(0xe147, "cluster");
			noteheadFilled.put(0xe147, "no");
			addSmuflData(0xe147, "noteheadRectangularClusterWhiteBottom", "other-notation");
        } catch (Exception te) {
			// Any failure while registering is rethrown with this method name as its only context.
			throw new FinaleFontRuntimeException(te, "SmuflFont initializeNoteClusters");
		}
    }

}
