package com.fenlevia.fonttools;

/**
 * Registers glyph data for dynamics, lyrics and ornaments. A glyph can get up to three map entries
 * besides addSmuflData: names maps a code point to a short name, parents maps it to its group, and
 * symbols maps a name back to one code point. Glyphs without a name are known only through
 * addSmuflData.
 */
public abstract class SmuflFont extends MusicFont
{
	/**
	 * Every dynamic here is passed to addSmuflData with "other-direction". Any exception stops the
	 * method, so entries after the failing one are never registered.
	 */
	private void initializeDynamics()
	{
		try
		{
			// Main code points are in the Private Use Area (0xE5xx). symbols only ever points at
			// these, so a name lookup never returns the 0x1D1xx copy.
			names.put(0xE520, "p");
			parents.put(0xE520, "dynamics");
			symbols.put("p", 0xE520);
			//Dynamic piano
			addSmuflData(0xE520, "dynamicPiano", "other-direction");
			// Same glyph at its Unicode Musical Symbols code point. Values above 0xFFFF take a
			// surrogate pair in a Java String. It gets a name and parent but no symbols entry, so
			// symbols.get("p") stays 0xE520.
			names.put(0x1D18F, "p");
			parents.put(0x1D18F, "dynamics");
			addSmuflData(0x1D18F, "dynamicPiano", "other-direction");
			// m, r and s are grouped under "other-dynamics" and get no symbols entry, so they are
			// reached only from their code points.
			names.put(0xE521, "m");
			parents.put(0xE521, "other-dynamics");
			//Dynamic mezzo
			addSmuflData(0xE521, "dynamicMezzo", "other-direction");
			names.put(0x1D190, "m");
			parents.put(0x1D190, "other-dynamics");
			addSmuflData(0x1D190, "dynamicMezzo", "other-direction");
			names.put(0xE522, "f");
			parents.put(0xE522, "dynamics");
			symbols.put("f", 0xE522);
			//Dynamic forte
			addSmuflData(0xE522, "dynamicForte", "other-direction");
			names.put(0x1D191, "f");
			parents.put(0x1D191, "dynamics");
			addSmuflData(0x1D191, "dynamicForte", "other-direction");
			names.put(0xE523, "r");
			parents.put(0xE523, "other-dynamics");
			//Dynamic rinforzando
			addSmuflData(0xE523, "dynamicRinforzando", "other-direction");
			// The two code point ranges are not a fixed offset apart: 0xE520 pairs with 0x1D18F,
			// but 0xE523 pairs with 0x1D18C. Each pair has to be written out.
			names.put(0x1D18C, "r");
			parents.put(0x1D18C, "other-dynamics");
			addSmuflData(0x1D18C, "dynamicRinforzando", "other-direction");
			names.put(0xE524, "s");
			parents.put(0xE524, "other-dynamics");
			//Dynamic sforzando
			addSmuflData(0xE524, "dynamicSforzando", "other-direction");
			names.put(0x1D18D, "s");
			parents.put(0x1D18D, "other-dynamics");
			addSmuflData(0x1D18D, "dynamicSforzando", "other-direction");
			// z is grouped under "other-dynamics" like m, r and s, yet it still gets a symbols
			// entry and can be looked up by name.
			names.put(0xE525, "z");
			parents.put(0xE525, "other-dynamics");
			symbols.put("z", 0xE525);
			//Dynamic zeta
			addSmuflData(0xE525, "dynamicZ", "other-direction");
			names.put(0x1D18E, "z");
			parents.put(0x1D18E, "other-dynamics");
			addSmuflData(0x1D18E, "dynamicZ", "other-direction");
			// From niente through rfz each dynamic has only its 0xE5xx code point.
			names.put(0xE526, "n");
			parents.put(0xE526, "dynamics");
			symbols.put("n", 0xE526);
			//Dynamic niente
			addSmuflData(0xE526, "dynamicNiente", "other-direction");
			names.put(0xE527, "pppppp");
			parents.put(0xE527, "dynamics");
			symbols.put("pppppp", 0xE527);
			//Dynamic six "p"s
			addSmuflData(0xE527, "dynamicPPPPPP", "other-direction");
			names.put(0xE528, "ppppp");
			parents.put(0xE528, "dynamics");
			symbols.put("ppppp", 0xE528);
			//Dynamic five "p"s
			addSmuflData(0xE528, "dynamicPPPPP", "other-direction");
			names.put(0xE529, "pppp");
			parents.put(0xE529, "dynamics");
			symbols.put("pppp", 0xE529);
			//Dynamic four "p"s
			addSmuflData(0xE529, "dynamicPPPP", "other-direction");
			names.put(0xE52A, "ppp");
			parents.put(0xE52A, "dynamics");
			symbols.put("ppp", 0xE52A);
			//Dynamic three "p"s
			addSmuflData(0xE52A, "dynamicPPP", "other-direction");
			names.put(0xE52B, "pp");
			parents.put(0xE52B, "dynamics");
			symbols.put("pp", 0xE52B);
			//Dynamic two "p"s
			addSmuflData(0xE52B, "dynamicPP", "other-direction");
			names.put(0xE52C, "mp");
			parents.put(0xE52C, "dynamics");
			symbols.put("mp", 0xE52C);
			//Dynamic mezzo piano
			addSmuflData(0xE52C, "dynamicMP", "other-direction");
			names.put(0xE52D, "mf");
			parents.put(0xE52D, "dynamics");
			symbols.put("mf", 0xE52D);
			//Dynamic mezzo forte
			addSmuflData(0xE52D, "dynamicMF", "other-direction");
			// pf is named and grouped under "dynamics" but gets no symbols entry, so a lookup of
			// "pf" in symbols finds nothing.
			names.put(0xE52E, "pf");
			parents.put(0xE52E, "dynamics");
			//Dynamic piano-forte (soft then immediately loud)
			addSmuflData(0xE52E, "dynamicPF", "other-direction");
			names.put(0xE52F, "ff");
			parents.put(0xE52F, "dynamics");
			symbols.put("ff", 0xE52F);
			//Dynamic two "f"s
			addSmuflData(0xE52F, "dynamicFF", "other-direction");
			names.put(0xE530, "fff");
			parents.put(0xE530, "dynamics");
			symbols.put("fff", 0xE530);
			//Dynamic three "f"s
			addSmuflData(0xE530, "dynamicFFF", "other-direction");
			names.put(0xE531, "ffff");
			parents.put(0xE531, "dynamics");
			symbols.put("ffff", 0xE531);
			//Dynamic four "f"s
			addSmuflData(0xE531, "dynamicFFFF", "other-direction");
			names.put(0xE532, "fffff");
			parents.put(0xE532, "dynamics");
			symbols.put("fffff", 0xE532);
			//Dynamic five "f"s
			addSmuflData(0xE532, "dynamicFFFFF", "other-direction");
			names.put(0xE533, "ffffff");
			parents.put(0xE533, "dynamics");
			symbols.put("ffffff", 0xE533);
			//Dynamic six "f"s
			addSmuflData(0xE533, "dynamicFFFFFF", "other-direction");
			names.put(0xE534, "fp");
			parents.put(0xE534, "dynamics");
			symbols.put("fp", 0xE534);
			//Dynamic forte-piano (loud then immediately soft)
			addSmuflData(0xE534, "dynamicFortePiano", "other-direction");
			names.put(0xE535, "fz");
			parents.put(0xE535, "dynamics");
			symbols.put("fz", 0xE535);
			//Dynamic forzando
			addSmuflData(0xE535, "dynamicForzando", "other-direction");
			// 0xE536 "sf" and 0xE524 "s" are separate entries with separate glyph names,
			// dynamicSforzando1 and dynamicSforzando.
			names.put(0xE536, "sf");
			parents.put(0xE536, "dynamics");
			symbols.put("sf", 0xE536);
			//Dynamic sforzando 
			addSmuflData(0xE536, "dynamicSforzando1", "other-direction");
			names.put(0xE537, "sfp");
			parents.put(0xE537, "dynamics");
			symbols.put("sfp", 0xE537);
			//Dynamic sforzando-piano (loud then immediately soft)
			addSmuflData(0xE537, "dynamicSforzandoPiano", "other-direction");
			names.put(0xE538, "sfpp");
			parents.put(0xE538, "dynamics");
			symbols.put("sfpp", 0xE538);
			//Dynamic sforzando-pianissimo (loud then immediately very soft)
			addSmuflData(0xE538, "dynamicSforzandoPianissimo", "other-direction");
			names.put(0xE539, "sfz");
			parents.put(0xE539, "dynamics");
			symbols.put("sfz", 0xE539);
			//Dynamic sforzato
			addSmuflData(0xE539, "dynamicSforzato", "other-direction");
			names.put(0xE53A, "sfzp");
			parents.put(0xE53A, "dynamics");
			symbols.put("sfzp", 0xE53A);
			//Dynamic sforzato piano
			addSmuflData(0xE53A, "dynamicSforzatoPiano", "other-direction");
			names.put(0xE53B, "sffz");
			parents.put(0xE53B, "dynamics");
			symbols.put("sffz", 0xE53B);
			//Dynamic sforzato FF
			addSmuflData(0xE53B, "dynamicSforzatoFF", "other-direction");
			names.put(0xE53C, "rf");
			parents.put(0xE53C, "dynamics");
			symbols.put("rf", 0xE53C);
			//Dynamic rinforzando 1
			addSmuflData(0xE53C, "dynamicRinforzando1", "other-direction");
			names.put(0xE53D, "rfz");
			parents.put(0xE53D, "dynamics");
			symbols.put("rfz", 0xE53D);
			//Dynamic rinforzando 2
			addSmuflData(0xE53D, "dynamicRinforzando2", "other-direction");
			//Dynamic hairpin (crescendo)
			addSmuflData(0xE53E, "dynamicCrescendoHairpin", "other-direction");
			// Hairpins, messa di voce, niente and the separators get no names, parents or symbols
			// entries. Only the two hairpins also have a 0x1D1xx code point.
			addSmuflData(0x1D192, "dynamicCrescendoHairpin", "other-direction");
			//Dynamic hairpin (decrescendo/diminuendo)
			addSmuflData(0xE53F, "dynamicDiminuendoHairpin", "other-direction");
			addSmuflData(0x1D193, "dynamicDiminuendoHairpin", "other-direction");
			//Messa di voce
			addSmuflData(0xE540, "dynamicMessaDiVoce", "other-direction");
			//Niente for hairpin (o)
			addSmuflData(0xE541, "dynamicNienteForHairpin", "other-direction");
			//Begin hairpin parenthesis
			addSmuflData(0xE542, "dynamicHairpinParenthesisLeft", "other-direction");
			//End hairpin parenthesis
			addSmuflData(0xE543, "dynamicHairpinParenthesisRight", "other-direction");
			//Begin hairpin bracket
			addSmuflData(0xE544, "dynamicHairpinBracketLeft", "other-direction");
			//End hairpin bracket
			addSmuflData(0xE545, "dynamicHairpinBracketRight", "other-direction");
			//Dynamic grouping separator (:)
			addSmuflData(0xE546, "dynamicCombinedSeparatorColon", "other-direction");
			//Dynamic grouping separator (hyphen)
			addSmuflData(0xE547, "dynamicCombinedSeparatorHyphen", "other-direction");
			//Dynamic grouping separator (space)
			addSmuflData(0xE548, "dynamicCombinedSeparatorSpace", "other-direction");
			//Dynamic grouping separator (/)
			addSmuflData(0xE549, "dynamicCombinedSeparatorSlash", "other-direction");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeDynamics");
		}
	}

	/**
	 * Lyric glyphs are registered as "other-notation" and none gets a name, parent or symbols
	 * entry.
	 */
	private void initializeLyrics()
	{
		try
		{
			//Narrow lyric elision
			addSmuflData(0xE550, "lyricsElisionNarrow", "other-notation");
			//Lyric elision
			addSmuflData(0xE551, "lyricsElision", "other-notation");
			//Wide lyric elision
			addSmuflData(0xE552, "lyricsElisionWide", "other-notation");
			//Baseline lyric hyphen
			addSmuflData(0xE553, "lyricsHyphenBaseline", "other-notation");
			//Non-breaking baseline lyric hyphen
			addSmuflData(0xE554, "lyricsHyphenBaselineNonBreaking", "other-notation");
			//Lyric text repeat
			addSmuflData(0xE555, "lyricsTextRepeat", "other-notation");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeLyrics");
		}
	}


	/**
	 * The grace notes are registered only through addSmuflData as "other-ornament". Only the
	 * ornaments from 0xE566 onward can be found by name.
	 */
	private void initializeCommonOrnaments()
	{
		try
		{
			//Acciaccatura (stem up)
			addSmuflData(0xE560, "graceNoteAcciaccaturaStemUp", "other-ornament");
			addSmuflData(0x1D194, "graceNoteAcciaccaturaStemUp", "other-ornament");
			//Acciaccatura (stem down)
			addSmuflData(0xE561, "graceNoteAcciaccaturaStemDown", "other-ornament");
			//Appoggiatura (stem up)
			addSmuflData(0xE562, "graceNoteAppoggiaturaStemUp", "other-ornament");
			addSmuflData(0x1D195, "graceNoteAppoggiaturaStemUp", "other-ornament");
			//Appoggiatura (stem down)
			addSmuflData(0xE563, "graceNoteAppoggiaturaStemDown", "other-ornament");
			//Grace note slash (stem up)
			addSmuflData(0xE564, "graceNoteSlashStemUp", "other-ornament");
			//Grace note slash (stem down)
			addSmuflData(0xE565, "graceNoteSlashStemDown", "other-ornament");
			// The names are set here by hand and are not derived from the glyph name passed to
			// addSmuflData.
			names.put(0xE566, "trill-mark");
			parents.put(0xE566, "ornaments");
			symbols.put("trill-mark", 0xE566);
			//Trill
			addSmuflData(0xE566, "ornamentTrill", "other-ornament");
			names.put(0x1D196, "trill-mark");
			parents.put(0x1D196, "ornaments");
			addSmuflData(0x1D196, "ornamentTrill", "other-ornament");
			names.put(0xE567, "turn");
			parents.put(0xE567, "ornaments");
			symbols.put("turn", 0xE567);
			// Two names share 0xE567. symbols resolves both "turn" and "delayed-turn" to it, but
			// names maps 0xE567 back only to "turn", so looking up "delayed-turn" and then its
			// name yields "turn".
			symbols.put("delayed-turn", 0xE567);
			//Turn
			addSmuflData(0xE567, "ornamentTurn", "other-ornament");
			names.put(0x1D197, "turn");
			parents.put(0x1D197, "ornaments");
			addSmuflData(0x1D197, "ornamentTurn", "other-ornament");
			names.put(0xE568, "inverted-turn");
			parents.put(0xE568, "ornaments");
			symbols.put("inverted-turn", 0xE568);
			// Same sharing as for turn: "delayed-inverted-turn" resolves to 0xE568, whose name is
			// "inverted-turn".
			symbols.put("delayed-inverted-turn", 0xE568);
			//Inverted turn
			addSmuflData(0xE568, "ornamentTurnInverted", "other-ornament");
			names.put(0x1D198, "inverted-turn");
			parents.put(0x1D198, "ornaments");
			addSmuflData(0x1D198, "ornamentTurnInverted", "other-ornament");
			// The name contains a space and is used exactly as written, as a key in symbols and as
			// a value in names. The same holds for "inverted-mordent long".
			names.put(0xE569, "turn slash");
			parents.put(0xE569, "ornaments");
			symbols.put("turn slash", 0xE569);
			//Turn with slash
			addSmuflData(0xE569, "ornamentTurnSlash", "other-ornament");
			names.put(0x1D199, "turn slash");
			parents.put(0x1D199, "ornaments");
			addSmuflData(0x1D199, "ornamentTurnSlash", "other-ornament");
			names.put(0xE56A, "vertical-turn");
			parents.put(0xE56A, "ornaments");
			symbols.put("vertical-turn", 0xE56A);
			//Vertical turn
			addSmuflData(0xE56A, "ornamentTurnUp", "other-ornament");
			names.put(0x1D19A, "vertical-turn");
			parents.put(0x1D19A, "ornaments");
			addSmuflData(0x1D19A, "ornamentTurnUp", "other-ornament");
			// The alternate vertical turn has no 0x1D1xx copy, unlike the plain vertical turn
			// above.
			names.put(0xE56B, "inverted-vertical-turn");
			parents.put(0xE56B, "ornaments");
			symbols.put("inverted-vertical-turn", 0xE56B);
			//Vertical turn (alternate)
			addSmuflData(0xE56B, "ornamentTurnUpS", "other-ornament");
			names.put(0xE56C, "inverted-mordent");
			parents.put(0xE56C, "ornaments");
			symbols.put("inverted-mordent", 0xE56C);
			//Mordent
			addSmuflData(0xE56C, "ornamentMordent", "other-ornament");
			names.put(0xE56D, "mordent");
			parents.put(0xE56D, "ornaments");
			symbols.put("mordent", 0xE56D);
			//Inverted mordent
			addSmuflData(0xE56D, "ornamentMordentInverted", "other-ornament");
			names.put(0xE56E, "inverted-mordent long");
			parents.put(0xE56E, "ornaments");
			symbols.put("inverted-mordent long", 0xE56E);
			//Mordent with upper prefix
			addSmuflData(0xE56E, "ornamentTremblement", "other-ornament");
			names.put(0xE56F, "haydn");
			parents.put(0xE56F, "ornaments");
			symbols.put("haydn", 0xE56F);
			//Haydn ornament
			addSmuflData(0xE56F, "ornamentHaydn", "other-ornament");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeCommonOrnaments");
		}
	}

	/**
	 * In this group only the schleifer is registered by name. The rest, including both glissandos,
	 * go only to addSmuflData as "other-ornament".
	 */
	private void initializeOtherBaroqueOrnaments()
	{
		try
		{
			//Baroque ornament 
			addSmuflData(0xE570, "ornamentPortDeVoixV", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE571, "ornamentRightFacingHalfCircle", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE572, "ornamentLeftFacingHalfCircle", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE573, "ornamentRightFacingHook", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE574, "ornamentLeftFacingHook", "other-ornament");
			//Inversion hook (before note)
			addSmuflData(0xE575, "ornamentHookBeforeNote", "other-ornament");
			//Inversion hook (after note)
			addSmuflData(0xE576, "ornamentHookAfterNote", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE577, "ornamentUpCurve", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE578, "ornamentDownCurve", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE579, "ornamentShortObliqueLineBeforeNote", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE57A, "ornamentShortObliqueLineAfterNote", "other-ornament");
			//Ornament (low before note)
			addSmuflData(0xE57B, "ornamentObliqueLineBeforeNote", "other-ornament");
			//Ornament (high after note)
			addSmuflData(0xE57C, "ornamentObliqueLineAfterNote", "other-ornament");
			//Ornament (double low before note)
			addSmuflData(0xE57D, "ornamentDoubleObliqueLinesBeforeNote", "other-ornament");
			//Ornament (double high after note)
			addSmuflData(0xE57E, "ornamentDoubleObliqueLinesAfterNote", "other-ornament");
			//Ornament (horizontal before note)
			addSmuflData(0xE57F, "ornamentObliqueLineHorizBeforeNote", "other-ornament");
			//Ornament (horizontal after note)
			addSmuflData(0xE580, "ornamentObliqueLineHorizAfterNote", "other-ornament");
			//Comma
			addSmuflData(0xE581, "ornamentComma", "other-ornament");
			//Baroque ornament
			addSmuflData(0xE582, "ornamentShake3", "other-ornament");
			//Vertical line
			addSmuflData(0xE583, "ornamentVerticalLine", "other-ornament");
			//Baroque ornament
			addSmuflData(0xE584, "ornamentShakeMuffat1", "other-ornament");
			//Glissando (up)
			addSmuflData(0xE585, "glissandoUp", "other-ornament");
			// Glissando up also has a Unicode Musical Symbols code point, registered with the same
			// glyph name and category as 0xE585.
			addSmuflData(0x1D1B1, "glissandoUp", "other-ornament");
			//Glissando (down)
			addSmuflData(0xE586, "glissandoDown", "other-ornament");
			addSmuflData(0x1D1B2, "glissandoDown", "other-ornament");
			names.put(0xE587, "schleifer");
			parents.put(0xE587, "ornaments");
			symbols.put("schleifer", 0xE587);
			//Schleifer
			addSmuflData(0xE587, "ornamentSchleifer", "other-ornament");
			//Pincé 
			addSmuflData(0xE588, "ornamentPinceCouperin", "other-ornament");
			//Tremblement
			addSmuflData(0xE589, "ornamentTremblementCouperin", "other-ornament");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeOtherBaroqueOrnaments");
		}

	}

	/**
	 * None of the strokes gets a name, parent or symbols entry. Some have a second code point
	 * between 0x1D19B and 0x1D1A5, and the pairing does not follow code point order: 0xE594 pairs
	 * with 0x1D19B, while 0xE591 pairs with 0x1D1A5.
	 */
	private void initializeCombiningStrokesForTrillsAndMordents()
	{
		try
		{
			//Combining stroke (top left concave)
			addSmuflData(0xE590, "ornamentTopLeftConcaveStroke", "other-ornament");
			//Combining stroke (top left convex)
			addSmuflData(0xE591, "ornamentTopLeftConvexStroke", "other-ornament");
			// Code point order is broken here: 0xE591 pairs with 0x1D1A5, the highest of the
			// second code points, while the next stroke with a copy, 0xE593, pairs with the lower
			// 0x1D1A2.
			addSmuflData(0x1D1A5, "ornamentTopLeftConvexStroke", "other-ornament");
			//Combining stroke (high left concave)
			addSmuflData(0xE592, "ornamentHighLeftConcaveStroke", "other-ornament");
			//Combining stroke (high left convex)
			addSmuflData(0xE593, "ornamentHighLeftConvexStroke", "other-ornament");
			addSmuflData(0x1D1A2, "ornamentHighLeftConvexStroke", "other-ornament");
			//Combining stroke (left vertical)
			addSmuflData(0xE594, "ornamentLeftVerticalStroke", "other-ornament");
			addSmuflData(0x1D19B, "ornamentLeftVerticalStroke", "other-ornament");
			//Combining stroke (left vertical with cross)
			addSmuflData(0xE595, "ornamentLeftVerticalStrokeWithCross", "other-ornament");
			//Combining stroke (left shake-T)
			addSmuflData(0xE596, "ornamentLeftShakeT", "other-ornament");
			//Combining stroke (left plus)
			addSmuflData(0xE597, "ornamentLeftPlus", "other-ornament");
			//Combining stroke (low left concave)
			addSmuflData(0xE598, "ornamentLowLeftConcaveStroke", "other-ornament");
			//Combining stroke (low left convex)
			addSmuflData(0xE599, "ornamentLowLeftConvexStroke", "other-ornament");
			addSmuflData(0x1D1A4, "ornamentLowLeftConvexStroke", "other-ornament");
			//Combining stroke (bottom left concave)
			addSmuflData(0xE59A, "ornamentBottomLeftConcaveStroke", "other-ornament");
			//Combining stroke (large bottom left concave)
			addSmuflData(0xE59B, "ornamentBottomLeftConcaveStrokeLarge", "other-ornament");
			// 0xE59B has a second code point but 0xE59A and 0xE59C do not, so copies cannot be
			// assumed for neighbouring strokes.
			addSmuflData(0x1D1A1, "ornamentBottomLeftConcaveStrokeLarge", "other-ornament");
			//Combining stroke (bottom left convex)
			addSmuflData(0xE59C, "ornamentBottomLeftConvexStroke", "other-ornament");
			//Combining stroke (zig-zag line, no right end)
			addSmuflData(0xE59D, "ornamentZigZagLineNoRightEnd", "other-ornament");
			addSmuflData(0x1D19C, "ornamentZigZagLineNoRightEnd", "other-ornament");
			//Combining stroke (zig-zag line with right end)
			addSmuflData(0xE59E, "ornamentZigZagLineWithRightEnd", "other-ornament");
			addSmuflData(0x1D19D, "ornamentZigZagLineWithRightEnd", "other-ornament");
			//Combining stroke (middle vertical)
			addSmuflData(0xE59F, "ornamentMiddleVerticalStroke", "other-ornament");
			addSmuflData(0x1D1A0, "ornamentMiddleVerticalStroke", "other-ornament");
			//Combining stroke (top right concave)
			addSmuflData(0xE5A0, "ornamentTopRightConcaveStroke", "other-ornament");
			//Combining stroke (top right convex)
			addSmuflData(0xE5A1, "ornamentTopRightConvexStroke", "other-ornament");
			addSmuflData(0x1D19E, "ornamentTopRightConvexStroke", "other-ornament");
			//Combining stroke (high right concave)
			addSmuflData(0xE5A2, "ornamentHighRightConcaveStroke", "other-ornament");
			//Combining stroke (high right convex)
			addSmuflData(0xE5A3, "ornamentHighRightConvexStroke", "other-ornament");
			//Combining stroke (right vertical)
			addSmuflData(0xE5A4, "ornamentRightVerticalStroke", "other-ornament");
			//Combining stroke (low right concave)
			addSmuflData(0xE5A5, "ornamentLowRightConcaveStroke", "other-ornament");
			addSmuflData(0x1D1A3, "ornamentLowRightConcaveStroke", "other-ornament");
			//Combining stroke (low right convex)
			addSmuflData(0xE5A6, "ornamentLowRightConvexStroke", "other-ornament");
			//Combining stroke (bottom right concave)
			addSmuflData(0xE5A7, "ornamentBottomRightConcaveStroke", "other-ornament");
			addSmuflData(0x1D19F, "ornamentBottomRightConcaveStroke", "other-ornament");
			//Combining stroke (bottom right convex)
			addSmuflData(0xE5A8, "ornamentBottomRightConvexStroke", "other-ornament");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeCombiningStrokesForTrillsAndMordents");
		}
	}
}
