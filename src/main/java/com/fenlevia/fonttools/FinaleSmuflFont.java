/*
 * Fills the inherited lookup maps with one fixed table of private-use code points, from 0xf400 up
 * to 0xf8f5, and exposes the result as a single shared instance. The private constructor runs
 * initializeSmuflRanges, then initializeFinalePUA, which calls fourteen block methods in a fixed
 * order, then lockFontSpecificMaps. Each block method writes entries keyed by code point, such as
 * names, parents, noteheadNames, acciNames, chordNames and smuflNames, and for some entries also a
 * reverse entry keyed by the text name. An exception inside a block is rethrown as
 * FinaleFontRuntimeException labelled with that block's method name.
 */
package com.fenlevia.fonttools;

/**
 * Defines the characters in the Finale Private Use Area
 */
final class FinaleSmuflFont extends SmuflFont {
	/**
	 * Built eagerly when the class is initialized, so the whole table is filled once, before
	 * getInstance can return anything. If the constructor throws, class initialization fails: the
	 * JVM reports ExceptionInInitializerError on first use and NoClassDefFoundError on later uses
	 * of the class.
	 */
	private static final FinaleSmuflFont INSTANCE = new FinaleSmuflFont();
	
	/**
	 * Returns the same object on every call; there is no lazy path, and the private constructor
	 * rules out a second instance. The class itself has package access, so only code in this
	 * package can name it.
	 */
	public static FinaleSmuflFont getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Registers stylistic-alternate glyphs between 0xf400 and 0xf4b9. Most entries go through
	 * addSmuflData with a glyph name and a category; entries that also have a plain symbol name
	 * first get names and parents, and noteheads or accidentals first get their notehead or
	 * accidental maps. Gaps in the span, such as 0xf427 to 0xf42c, get no entry here.
	 */
	private void initializeSmuflStylisticAlternates() {
		// Every call here that passes Stylistic passes the text other-notation; later methods
		// declare the same text under other local names (Ligatures, LEGACY_NOTATION), so renaming
		// a local changes nothing that is stored.
		final String Stylistic = "other-notation";
        // The try covers every put in the method, so a failure at any entry skips the rest of this
        // block and leaves through the catch below; because the constructor rethrows as well, no
        // partly filled instance is ever handed out.
        try {
            // The four brace alternates take consecutive code points 0xf400 to 0xf403 and carry
            // glyph data only, with no names or parents entry.
            addSmuflData(0xf400, "braceSmall", Stylistic);
            addSmuflData(0xf401, "braceLarge", Stylistic);
            addSmuflData(0xf402, "braceLarger", Stylistic);
            addSmuflData(0xf403, "braceFlat", Stylistic);
            // 0xf404 gets two categorisations: names and parents hold the symbol name segno under
            // direction-type, and addSmuflData then adds the glyph name under other-direction.
            // 0xf405 just below repeats the same three-step pattern for coda.
            names.put(0xf404, "segno" );
            parents.put(0xf404, "direction-type" );
            addSmuflData(0xf404, "segnoJapanese", "other-direction");
            names.put(0xf405, "coda" );
            parents.put(0xf405, "direction-type" );
            addSmuflData(0xf405, "codaJapanese", "other-direction");

            // Clef alternates 0xf406 to 0xf40d carry glyph data only; the tablature entries
            // alternate tall and serif forms, six-string at 0xf40a and 0xf40b and four-string at
            // 0xf40c and 0xf40d.
            addSmuflData(0xf406, "fClefFrench", Stylistic);
            addSmuflData(0xf407, "fClef19thCentury", Stylistic);
            addSmuflData(0xf408, "cClefFrench", Stylistic);
            addSmuflData(0xf409, "unpitchedPercussionClef1Alt", Stylistic);
            addSmuflData(0xf40a, "6stringTabClefTall", Stylistic);
            addSmuflData(0xf40b, "6stringTabClefSerif", Stylistic);
            addSmuflData(0xf40c, "4stringTabClefTall", Stylistic);
            addSmuflData(0xf40d, "4stringTabClefSerif", Stylistic);

            // Notehead entries set noteheadNames and noteheadFilled for the same code point before
            // the glyph data; here the name is normal and the filled flag is no. This method
            // writes no noteheadOpen or noteheadClosed entry for it, so the name does not lead
            // back to 0xf40e through a reverse map.
            noteheadNames.put(0xf40e, "normal");
            noteheadFilled.put(0xf40e, "no");
            addSmuflData(0xf40e, "noteheadDoubleWholeAlt", Stylistic);

            // Straight flags follow a three-code stride: for k from 0 to 7 the up flag is at
            // 0xf40f + 3k and the down flag at 0xf411 + 3k, and the code between them gets no
            // entry. For k = 3 that gives up at 0xf418, down at 0xf41a and nothing at 0xf419. The
            // duration doubles with each step of k, from 8th at k = 0 to 1024th at k = 7.
            addSmuflData(0xf40f, "flag8thUpStraight", Stylistic);
            addSmuflData(0xf411, "flag8thDownStraight", Stylistic);
            addSmuflData(0xf412, "flag16thUpStraight", Stylistic);
            addSmuflData(0xf414, "flag16thDownStraight", Stylistic);
            addSmuflData(0xf415, "flag32ndUpStraight", Stylistic);
            addSmuflData(0xf417, "flag32ndDownStraight", Stylistic);
            addSmuflData(0xf418, "flag64thUpStraight", Stylistic);
            addSmuflData(0xf41a, "flag64thDownStraight", Stylistic);
            addSmuflData(0xf41b, "flag128thUpStraight", Stylistic);
            addSmuflData(0xf41d, "flag128thDownStraight", Stylistic);
            addSmuflData(0xf41e, "flag256thUpStraight", Stylistic);
            addSmuflData(0xf420, "flag256thDownStraight", Stylistic);
            addSmuflData(0xf421, "flag512thUpStraight", Stylistic);
            addSmuflData(0xf423, "flag512thDownStraight", Stylistic);
            addSmuflData(0xf424, "flag1024thUpStraight", Stylistic);
            addSmuflData(0xf426, "flag1024thDownStraight", Stylistic);

            // Above and below forms of one mark share a single names value, so double-tongue is
            // stored under both 0xf42d and 0xf42e; names is keyed by code point, so the two
            // entries do not collide. Triple-tongue and snap-pizzicato below work the same way,
            // and none of them writes a symbols entry, so no reverse lookup by these names is set
            // up here.
            names.put(0xf42d, "double-tongue" );
            parents.put(0xf42d, "technical" );
            addSmuflData(0xf42d, "doubleTongueAboveNoSlur", "other-technical");
            names.put(0xf42e, "double-tongue" );
            parents.put(0xf42e, "technical" );
            addSmuflData(0xf42e, "doubleTongueBelowNoSlur", "other-technical");
            names.put(0xf42f, "triple-tongue" );
            parents.put(0xf42f, "technical" );
            addSmuflData(0xf42f, "tripleTongueAboveNoSlur", "other-technical");
            names.put(0xf430, "triple-tongue" );
            parents.put(0xf430, "technical" );
            addSmuflData(0xf430, "tripleTongueBelowNoSlur", "other-technical");
            // 0xf431 has no names or parents entry, only glyph data under other-technical, unlike
            // the tongue and pizzicato entries around it.
            addSmuflData(0xf431, "stringsChangeBowDirectionLiga", "other-technical");
            names.put(0xf432, "snap-pizzicato" );
            parents.put(0xf432, "technical" );
            addSmuflData(0xf432, "pluckedSnapPizzicatoBelowGerman", "other-technical");
            names.put(0xf433, "snap-pizzicato" );
            parents.put(0xf433, "technical" );
            addSmuflData(0xf433, "pluckedSnapPizzicatoAboveGerman", "other-technical");
            // The pedal entries store two-word names under the parent direction-type while their
            // glyph data goes under other-direction, the same split used for segno and coda.
            names.put(0xf434, "pedal start" );
            parents.put(0xf434, "direction-type" );
            addSmuflData(0xf434, "keyboardPedalPedNoDot", "other-direction");
            names.put(0xf435, "pedal sostenuto" );
            parents.put(0xf435, "direction-type" );
            addSmuflData(0xf435, "keyboardPedalSostNoDot", "other-direction");

            // The two harp alternates carry glyph data only, under other-technical rather than the
            // Stylistic category used by most of this method.
            addSmuflData(0xf436, "harpMetalRodAlt", "other-technical");
            addSmuflData(0xf437, "harpTuningKeyAlt", "other-technical");

            // Percussion pictograms with a names entry are filed under the parent percussion, and
            // their names start with a group word such as membrane, wood, metal, pitched or
            // effect, then the instrument; timpani at 0xf4ae is the one percussion name in this
            // method without such a word. Pictograms without a names entry, such as 0xf43b and
            // 0xf43c, carry glyph data only.
            names.put(0xf438, "membrane tambourine" );
            parents.put(0xf438, "percussion" );
            addSmuflData(0xf438, "pictTambourineStockhausen", Stylistic);
            names.put(0xf439, "wood castanets" );
            parents.put(0xf439, "percussion" );
            addSmuflData(0xf439, "pictCastanetsSmithBrindle", Stylistic);
            names.put(0xf43a, "metal sleigh bells" );
            parents.put(0xf43a, "percussion" );
            addSmuflData(0xf43a, "pictSleighBellSmithBrindle", Stylistic);
            addSmuflData(0xf43b, "pictCowBellBerio", Stylistic);
            addSmuflData(0xf43c, "pictMaracaSmithBrindle", Stylistic);

            addSmuflData(0xf43d, "mensuralProportion4Old", Stylistic);

            addSmuflData(0xf43e, "stringsChangeBowDirectionImposed", Stylistic);

            // 0xf43f writes smuflNames and smuflParents directly instead of calling addSmuflData,
            // and reuses the glyph name already given to 0xf40e, so two code points resolve to one
            // glyph name. Its notehead entries match those of 0xf40e as well.
            noteheadNames.put(0xf43f, "normal");
            noteheadFilled.put(0xf43f, "no");
            smuflNames.put(0xf43f, "noteheadDoubleWholeAlt");
            smuflParents.put(0xf43f, Stylistic);

            // Large time-signature digits sit at 0xf440 plus the digit, so 7 is at 0xf447 and 9 at
            // 0xf449; the common, cut and plus glyphs follow at 0xf44a to 0xf44c.
            addSmuflData(0xf440, "timeSig0Large", Stylistic);
            addSmuflData(0xf441, "timeSig1Large", Stylistic);
            addSmuflData(0xf442, "timeSig2Large", Stylistic);
            addSmuflData(0xf443, "timeSig3Large", Stylistic);
            addSmuflData(0xf444, "timeSig4Large", Stylistic);
            addSmuflData(0xf445, "timeSig5Large", Stylistic);
            addSmuflData(0xf446, "timeSig6Large", Stylistic);
            addSmuflData(0xf447, "timeSig7Large", Stylistic);
            addSmuflData(0xf448, "timeSig8Large", Stylistic);
            addSmuflData(0xf449, "timeSig9Large", Stylistic);
            addSmuflData(0xf44a, "timeSigCommonLarge", Stylistic);
            addSmuflData(0xf44b, "timeSigCutLarge", Stylistic);
            addSmuflData(0xf44c, "timeSigPlusLarge", Stylistic);

            // The remaining glyph-only alternates are scattered: 0xf45c, then the three small
            // clefs at 0xf472 to 0xf474; the codes in between get no entry in this method.
            addSmuflData(0xf45c, "repeatRightLeftThick", Stylistic);
            addSmuflData(0xf472, "gClefSmall", Stylistic);
            addSmuflData(0xf473, "cClefSmall", Stylistic);
            addSmuflData(0xf474, "fClefSmall", Stylistic);

            // The joined-stem accidentals are written to names, parents and acciNames, all keyed
            // by code point, but get no symbols or acciSymbols entry, so flat-flat and triple-flat
            // do not resolve to these code points through a reverse map written here.
            names.put(0xf4a1, "flat-flat" );
            parents.put(0xf4a1, "accidental-mark" );
            acciNames.put(0xf4a1, "flat-flat" );
            addSmuflData(0xf4a1, "accidentalDoubleFlatJoinedStems", Stylistic);
            names.put(0xf4a2, "triple-flat" );
            parents.put(0xf4a2, "accidental-mark" );
            acciNames.put(0xf4a2, "triple-flat" );
            addSmuflData(0xf4a2, "accidentalTripleFlatJoinedStems", Stylistic);

            // From 0xf4a3 to 0xf4b7 the pictograms run one per code point; 0xf4a3, 0xf4a4 and
            // 0xf4a6 carry glyph data only, while the rest also get a percussion name.
            addSmuflData(0xf4a3, "pictXylBassPeinkofer", Stylistic);
            addSmuflData(0xf4a4, "pictXylTenorPeinkofer", Stylistic);
            names.put(0xf4a5, "pitched vibraphone" );
            parents.put(0xf4a5, "percussion" );
            addSmuflData(0xf4a5, "pictVibPeinkofer", Stylistic);
            addSmuflData(0xf4a6, "pictVibMotorOffPeinkofer", Stylistic);
            names.put(0xf4a7, "pitched lithophone" );
            parents.put(0xf4a7, "percussion" );
            addSmuflData(0xf4a7, "pictLithophonePeinkofer", Stylistic);
            names.put(0xf4a8, "pitched tubaphone" );
            parents.put(0xf4a8, "percussion" );
            addSmuflData(0xf4a8, "pictTubaphonePeinkofer", Stylistic);
            names.put(0xf4a9, "pitched xylophone" );
            parents.put(0xf4a9, "percussion" );
            addSmuflData(0xf4a9, "pictXylPeinkofer", Stylistic);
            names.put(0xf4aa, "pitched glockenspiel" );
            parents.put(0xf4aa, "percussion" );
            addSmuflData(0xf4aa, "pictGlspPeinkofer", Stylistic);
            names.put(0xf4ab, "pitched marimba" );
            parents.put(0xf4ab, "percussion" );
            addSmuflData(0xf4ab, "pictMarPeinkofer", Stylistic);
            names.put(0xf4ac, "effect lotus flute" );
            parents.put(0xf4ac, "percussion" );
            addSmuflData(0xf4ac, "pictLotusFlutePeinkofer", Stylistic);
            names.put(0xf4ad, "membrane Chinese tomtom" );
            parents.put(0xf4ad, "percussion" );
            addSmuflData(0xf4ad, "pictTomTomChinesePeinkofer", Stylistic);
            names.put(0xf4ae, "timpani" );
            parents.put(0xf4ae, "percussion" );
            addSmuflData(0xf4ae, "pictTimpaniPeinkofer", Stylistic);
            names.put(0xf4af, "membrane bass drum" );
            parents.put(0xf4af, "percussion" );
            addSmuflData(0xf4af, "pictBassDrumPeinkofer", Stylistic);
            names.put(0xf4b0, "membrane bongos" );
            parents.put(0xf4b0, "percussion" );
            addSmuflData(0xf4b0, "pictBongosPeinkofer", Stylistic);
            names.put(0xf4b1, "membrane conga drum" );
            parents.put(0xf4b1, "percussion" );
            addSmuflData(0xf4b1, "pictCongaPeinkofer", Stylistic);
            names.put(0xf4b2, "membrane tomtom" );
            parents.put(0xf4b2, "percussion" );
            addSmuflData(0xf4b2, "pictTomTomPeinkofer", Stylistic);
            names.put(0xf4b3, "membrane timbales" );
            parents.put(0xf4b3, "percussion" );
            addSmuflData(0xf4b3, "pictTimbalesPeinkofer", Stylistic);
            names.put(0xf4b4, "wood guiro" );
            parents.put(0xf4b4, "percussion" );
            addSmuflData(0xf4b4, "pictGuiroSevsay", Stylistic);
            // 0xf4b4 and 0xf4b5 store the same names value, wood guiro, with different glyph
            // names, so a lookup by code point tells them apart but the names text alone does not.
            names.put(0xf4b5, "wood guiro" );
            parents.put(0xf4b5, "percussion" );
            addSmuflData(0xf4b5, "pictGuiroPeinkofer", Stylistic);
            names.put(0xf4b6, "metal flexatone" );
            parents.put(0xf4b6, "percussion" );
            addSmuflData(0xf4b6, "pictFlexatonePeinkofer", Stylistic);
            names.put(0xf4b7, "metal musical saw" );
            parents.put(0xf4b7, "percussion" );
            addSmuflData(0xf4b7, "pictMusicalSawPeinkofer", Stylistic);

            // The golpe entry is the only one in this method whose parent is technical while its
            // glyph category is the Stylistic value other-notation rather than other-technical.
            names.put(0xf4b8, "golpe" );
            parents.put(0xf4b8, "technical" );
            addSmuflData(0xf4b8, "guitarGolpeFlamenco", Stylistic);

            // 0xf4b9 is the last code point this method registers; it has glyph data only, under
            // other-direction.
            addSmuflData(0xf4b9, "analyticsHauptrhythmusR", "other-direction");


        } catch (Exception e) {
            // The message carries the method name, so a failure during construction identifies
            // which block stopped.
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeSmuflStylisticAlternates");
        }
	}
		
	/**
	 * Registers ligature glyphs: a long run of clef variants from 0xf532 to 0xf56f, trill and turn
	 * ornaments at 0xf5b2 to 0xf5bc, and parenthesised noteheads and accidentals plus further
	 * accidentals from 0xf5d1 to 0xf5ed. Unlike the stylistic block, several entries here also
	 * write reverse maps keyed by name: symbols, acciSymbols, noteheadOpen and noteheadClosed.
	 */
	private void initializeSmuflLigatures() {
		// Ligatures holds the same text as the Stylistic constant of the previous method,
		// other-notation, so these glyphs share one category with the stylistic alternates; only
		// Ornaments differs.
		final String Ligatures = "other-notation";
		final String Ornaments = "other-ornament";
        try {
            // The clef variants fill every code from 0xf532 to 0xf56f with no gap, one glyph-data
            // entry each and no names entry. Within a group the glyph names are listed in text
            // order, so 0Below at 0xf533 is followed by 10Below through 17Below before 2Above at
            // 0xf53c.
            addSmuflData(0xf532, "fClef5Below", Ligatures);
            addSmuflData(0xf533, "gClef0Below", Ligatures);
            addSmuflData(0xf534, "gClef10Below", Ligatures);
            addSmuflData(0xf535, "gClef11Below", Ligatures);
            addSmuflData(0xf536, "gClef12Below", Ligatures);
            addSmuflData(0xf537, "gClef13Below", Ligatures);
            addSmuflData(0xf538, "gClef14Below", Ligatures);
            addSmuflData(0xf539, "gClef15Below", Ligatures);
            addSmuflData(0xf53a, "gClef16Below", Ligatures);
            addSmuflData(0xf53b, "gClef17Below", Ligatures);

            // Here Above and Below forms alternate for each number from 2 to 9, Above first, on
            // the sixteen consecutive codes 0xf53c to 0xf54b.
            addSmuflData(0xf53c, "gClef2Above", Ligatures);
            addSmuflData(0xf53d, "gClef2Below", Ligatures);
            addSmuflData(0xf53e, "gClef3Above", Ligatures);
            addSmuflData(0xf53f, "gClef3Below", Ligatures);
            addSmuflData(0xf540, "gClef4Above", Ligatures);
            addSmuflData(0xf541, "gClef4Below", Ligatures);
            addSmuflData(0xf542, "gClef5Above", Ligatures);
            addSmuflData(0xf543, "gClef5Below", Ligatures);
            addSmuflData(0xf544, "gClef6Above", Ligatures);
            addSmuflData(0xf545, "gClef6Below", Ligatures);
            addSmuflData(0xf546, "gClef7Above", Ligatures);
            addSmuflData(0xf547, "gClef7Below", Ligatures);
            addSmuflData(0xf548, "gClef8Above", Ligatures);
            addSmuflData(0xf549, "gClef8Below", Ligatures);
            addSmuflData(0xf54a, "gClef9Above", Ligatures);
            addSmuflData(0xf54b, "gClef9Below", Ligatures);

            // The flat group 0xf54c to 0xf55f lists only the number-and-direction variants shown,
            // again in text order, so 1Below at 0xf552 comes after 16Below at 0xf551.
            addSmuflData(0xf54c, "gClefFlat10Below", Ligatures);
            addSmuflData(0xf54d, "gClefFlat11Below", Ligatures);
            addSmuflData(0xf54e, "gClefFlat13Below", Ligatures);
            addSmuflData(0xf54f, "gClefFlat14Below", Ligatures);
            addSmuflData(0xf550, "gClefFlat15Below", Ligatures);
            addSmuflData(0xf551, "gClefFlat16Below", Ligatures);
            addSmuflData(0xf552, "gClefFlat1Below", Ligatures);
            addSmuflData(0xf553, "gClefFlat2Above", Ligatures);
            addSmuflData(0xf554, "gClefFlat2Below", Ligatures);
            addSmuflData(0xf555, "gClefFlat3Above", Ligatures);
            addSmuflData(0xf556, "gClefFlat3Below", Ligatures);
            addSmuflData(0xf557, "gClefFlat4Below", Ligatures);
            addSmuflData(0xf558, "gClefFlat5Above", Ligatures);
            addSmuflData(0xf559, "gClefFlat6Above", Ligatures);
            addSmuflData(0xf55a, "gClefFlat6Below", Ligatures);
            addSmuflData(0xf55b, "gClefFlat7Above", Ligatures);
            addSmuflData(0xf55c, "gClefFlat7Below", Ligatures);
            addSmuflData(0xf55d, "gClefFlat8Above", Ligatures);
            addSmuflData(0xf55e, "gClefFlat9Above", Ligatures);
            addSmuflData(0xf55f, "gClefFlat9Below", Ligatures);

            // Natural variants and then sharp variants fill 0xf560 to 0xf56f, ending the clef run;
            // only the listed combinations get a code point.
            addSmuflData(0xf560, "gClefNat2Below", Ligatures);
            addSmuflData(0xf561, "gClefNatural10Below", Ligatures);
            addSmuflData(0xf562, "gClefNatural13Below", Ligatures);
            addSmuflData(0xf563, "gClefNatural17Below", Ligatures);
            addSmuflData(0xf564, "gClefNatural2Above", Ligatures);
            addSmuflData(0xf565, "gClefNatural3Above", Ligatures);
            addSmuflData(0xf566, "gClefNatural3Below", Ligatures);
            addSmuflData(0xf567, "gClefNatural6Above", Ligatures);
            addSmuflData(0xf568, "gClefNatural6Below", Ligatures);
            addSmuflData(0xf569, "gClefNatural7Above", Ligatures);
            addSmuflData(0xf56a, "gClefNatural9Above", Ligatures);
            addSmuflData(0xf56b, "gClefNatural9Below", Ligatures);

            addSmuflData(0xf56c, "gClefSharp12Below", Ligatures);
            addSmuflData(0xf56d, "gClefSharp1Above", Ligatures);
            addSmuflData(0xf56e, "gClefSharp4Above", Ligatures);
            addSmuflData(0xf56f, "gClefSharp5Below", Ligatures);

            // The three trill marks are the only ornaments in this method that also write symbols,
            // so a reverse lookup by trill-mark flat, natural or sharp gives 0xf5b2, 0xf5b3 or
            // 0xf5b4. Each put targets a different map, so their order within an entry does not
            // matter.
            names.put(0xf5b2, "trill-mark flat" );
            parents.put(0xf5b2, "ornaments" );
            symbols.put("trill-mark flat", 0xf5b2);
            addSmuflData(0xf5b2, "ornamentTrillFlatAbove", Ornaments);
            names.put(0xf5b3, "trill-mark natural" );
            parents.put(0xf5b3, "ornaments" );
            symbols.put("trill-mark natural", 0xf5b3);
            addSmuflData(0xf5b3, "ornamentTrillNaturalAbove", Ornaments);
            names.put(0xf5b4, "trill-mark sharp" );
            parents.put(0xf5b4, "ornaments" );
            symbols.put("trill-mark sharp", 0xf5b4);
            addSmuflData(0xf5b4, "ornamentTrillSharpAbove", Ornaments);
            // The eight turn ornaments get names and parents but no symbols entry, so they resolve
            // only from code point to name. Their names combine an accidental with its place,
            // above or below, or both, as in turn flat above sharp below at 0xf5b6.
            names.put(0xf5b5, "turn flat above" );
            parents.put(0xf5b5, "ornaments" );
            addSmuflData(0xf5b5, "ornamentTurnFlatAbove", Ornaments);
            names.put(0xf5b6, "turn flat above sharp below" );
            parents.put(0xf5b6, "ornaments" );
            addSmuflData(0xf5b6, "ornamentTurnFlatAboveSharpBelow", Ornaments);
            names.put(0xf5b7, "turn flat below" );
            parents.put(0xf5b7, "ornaments" );
            addSmuflData(0xf5b7, "ornamentTurnFlatBelow", Ornaments);
            names.put(0xf5b8, "turn natural above" );
            parents.put(0xf5b8, "ornaments" );
            addSmuflData(0xf5b8, "ornamentTurnNaturalAbove", Ornaments);
            names.put(0xf5b9, "turn natural below" );
            parents.put(0xf5b9, "ornaments" );
            addSmuflData(0xf5b9, "ornamentTurnNaturalBelow", Ornaments);
            names.put(0xf5ba, "turn sharp above" );
            parents.put(0xf5ba, "ornaments" );
            addSmuflData(0xf5ba, "ornamentTurnSharpAbove", Ornaments);
            names.put(0xf5bb, "turn sharp above flat below" );
            parents.put(0xf5bb, "ornaments" );
            addSmuflData(0xf5bb, "ornamentTurnSharpAboveFlatBelow", Ornaments);
            names.put(0xf5bc, "turn sharp below" );
            parents.put(0xf5bc, "ornaments" );
            addSmuflData(0xf5bc, "ornamentTurnSharpBelow", Ornaments);

            // For parenthesised noteheads the filled flag goes with the reverse map that is
            // written: 0xf5d1 is filled and goes into noteheadClosed, 0xf5d2 is not filled and
            // goes into noteheadOpen, both under the one name normal paren. The same name
            // therefore leads to a different code point depending on which map is consulted.
            noteheadNames.put(0xf5d1, "normal paren");
            noteheadFilled.put(0xf5d1, "yes");
            noteheadClosed.put("normal paren", 0xf5d1);
            addSmuflData(0xf5d1, "noteheadBlackParens", Ligatures);

            noteheadNames.put(0xf5d2, "normal paren");
            noteheadFilled.put(0xf5d2, "no");
            noteheadOpen.put("normal paren", 0xf5d2);
            addSmuflData(0xf5d2, "noteheadHalfParens", Ligatures);

            // 0xf5d3 and 0xf5d4 share the name normal paren and the filled value no with 0xf5d2
            // but write no reverse entry; in this class the only noteheadOpen entry for that name
            // is 0xf5d2.
            noteheadNames.put(0xf5d3, "normal paren");
            noteheadFilled.put(0xf5d3, "no");
            addSmuflData(0xf5d3, "noteheadWholeParens", Ligatures);

            noteheadNames.put(0xf5d4, "normal paren");
            noteheadFilled.put(0xf5d4, "no");
            addSmuflData(0xf5d4, "noteheadDoubleWholeParens", Ligatures);

            // Each parenthesised accidental writes five maps: names, parents and acciNames by code
            // point, and symbols and acciSymbols from name back to code point. 0xf5d5 to 0xf5d9
            // follow this pattern in full, so forward and reverse lookups agree for these five
            // names.
            names.put(0xf5d5, "flat paren" );
            parents.put(0xf5d5, "accidental-mark" );
            symbols.put("flat paren", 0xf5d5);
            acciNames.put(0xf5d5, "flat paren" );
            acciSymbols.put("flat paren", 0xf5d5);
            addSmuflData(0xf5d5, "accidentalFlatParens", Ligatures);

            names.put(0xf5d6, "natural paren" );
            parents.put(0xf5d6, "accidental-mark" );
            symbols.put("natural paren", 0xf5d6);
            acciNames.put(0xf5d6, "natural paren" );
            acciSymbols.put("natural paren", 0xf5d6);
            addSmuflData(0xf5d6, "accidentalNaturalParens", Ligatures);

            names.put(0xf5d7, "sharp paren" );
            parents.put(0xf5d7, "accidental-mark" );
            symbols.put("sharp paren", 0xf5d7);
            acciNames.put(0xf5d7, "sharp paren" );
            acciSymbols.put("sharp paren", 0xf5d7);
            addSmuflData(0xf5d7, "accidentalSharpParens", Ligatures);

            names.put(0xf5d8, "double-sharp paren" );
            parents.put(0xf5d8, "accidental-mark" );
            symbols.put("double-sharp paren", 0xf5d8);
            acciNames.put(0xf5d8, "double-sharp paren" );
            acciSymbols.put("double-sharp paren", 0xf5d8);
            addSmuflData(0xf5d8, "accidentalDoubleSharpParens", Ligatures);

            names.put(0xf5d9, "flat-flat paren" );
            parents.put(0xf5d9, "accidental-mark" );
            symbols.put("flat-flat paren", 0xf5d9);
            acciNames.put(0xf5d9, "flat-flat paren" );
            acciSymbols.put("flat-flat paren", 0xf5d9);
            addSmuflData(0xf5d9, "accidentalDoubleFlatParens", Ligatures);

            // The twenty accidentals from 0xf5da to 0xf5ed all get the acciNames value other and
            // nothing in names, parents or the reverse maps, so they are told apart only by code
            // point and glyph name.
            acciNames.put(0xf5da, "other" );
            addSmuflData(0xf5da, "accidentalSharpJohnstonEl", Ligatures);
            acciNames.put(0xf5db, "other" );
            addSmuflData(0xf5db, "accidentalSharpJohnstonUp", Ligatures);
            acciNames.put(0xf5dc, "other" );
            addSmuflData(0xf5dc, "accidentalSharpJohnstonDown", Ligatures);
            acciNames.put(0xf5dd, "other" );
            addSmuflData(0xf5dd, "accidentalFlatJohnstonEl", Ligatures);
            acciNames.put(0xf5de, "other" );
            addSmuflData(0xf5de, "accidentalFlatJohnstonUp", Ligatures);
            acciNames.put(0xf5df, "other" );
            addSmuflData(0xf5df, "accidentalFlatJohnstonDown", Ligatures);
            acciNames.put(0xf5e0, "other" );
            addSmuflData(0xf5e0, "accidentalJohnstonSevenSharp", Ligatures);
            acciNames.put(0xf5e1, "other" );
            addSmuflData(0xf5e1, "accidentalJohnstonSevenFlat", Ligatures);
            acciNames.put(0xf5e2, "other" );
            addSmuflData(0xf5e2, "accidentalJohnstonSevenUp", Ligatures);
            acciNames.put(0xf5e3, "other" );
            addSmuflData(0xf5e3, "accidentalJohnstonSevenDown", Ligatures);
            acciNames.put(0xf5e4, "other" );
            addSmuflData(0xf5e4, "accidentalJohnstonUpEl", Ligatures);
            acciNames.put(0xf5e5, "other" );
            addSmuflData(0xf5e5, "accidentalJohnstonDownEl", Ligatures);
            acciNames.put(0xf5e6, "other" );
            addSmuflData(0xf5e6, "accidentalSharpJohnstonUpEl", Ligatures);
            acciNames.put(0xf5e7, "other" );
            addSmuflData(0xf5e7, "accidentalSharpJohnstonDownEl", Ligatures);
            acciNames.put(0xf5e8, "other" );
            addSmuflData(0xf5e8, "accidentalJohnstonSevenSharpUp", Ligatures);
            acciNames.put(0xf5e9, "other" );
            addSmuflData(0xf5e9, "accidentalJohnstonSevenSharpDown", Ligatures);
            acciNames.put(0xf5ea, "other" );
            addSmuflData(0xf5ea, "accidentalFlatJohnstonUpEl", Ligatures);
            acciNames.put(0xf5eb, "other" );
            addSmuflData(0xf5eb, "accidentalFlatJohnstonElDown", Ligatures);
            acciNames.put(0xf5ec, "other" );
            addSmuflData(0xf5ec, "accidentalJohnstonSevenFlatUp", Ligatures);
            acciNames.put(0xf5ed, "other" );
            addSmuflData(0xf5ed, "accidentalJohnstonSevenFlatDown", Ligatures);

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeSmuflLigatures");
        }
	}
	
	/**
	 * Registers wide notehead and note glyphs at 0xf600 to 0xf60c with direct smuflNames and
	 * smuflParents puts, all under other-notation; none of them goes through addSmuflData.
	 */
	private void initializeMaestroWide() {
		final String Stylistic = "other-notation";
        try {
            // The five notehead codes 0xf600 to 0xf604 also carry notehead entries, all named
            // normal; only 0xf604 is filled, matching its black glyph, and none writes a reverse
            // notehead map.
            noteheadNames.put(0xf600, "normal");
            noteheadFilled.put(0xf600, "no");
            smuflNames.put(0xf600, "noteheadDoubleWhole");
            smuflParents.put(0xf600, Stylistic);

            noteheadNames.put(0xf601, "normal");
            noteheadFilled.put(0xf601, "no");
            smuflNames.put(0xf601, "noteheadDoubleWholeAlt");
            smuflParents.put(0xf601, Stylistic);

            noteheadNames.put(0xf602, "normal");
            noteheadFilled.put(0xf602, "no");
            smuflNames.put(0xf602, "noteheadWhole");
            smuflParents.put(0xf602, Stylistic);

            noteheadNames.put(0xf603, "normal");
            noteheadFilled.put(0xf603, "no");
            smuflNames.put(0xf603, "noteheadHalf");
            smuflParents.put(0xf603, Stylistic);

            noteheadNames.put(0xf604, "normal");
            noteheadFilled.put(0xf604, "yes");
            smuflNames.put(0xf604, "noteheadBlack");
            smuflParents.put(0xf604, Stylistic);

            // 0xf605 to 0xf60c are note glyphs with stems rather than bare noteheads, alternating
            // up and down for each duration from half to 16th; they get glyph data only, no
            // notehead entry.
            smuflNames.put(0xf605, "noteHalfUp");
            smuflParents.put(0xf605, Stylistic);

            smuflNames.put(0xf606, "noteHalfDown");
            smuflParents.put(0xf606, Stylistic);

            smuflNames.put(0xf607, "noteQuarterUp");
            smuflParents.put(0xf607, Stylistic);

            smuflNames.put(0xf608, "noteQuarterDown");
            smuflParents.put(0xf608, Stylistic);

            smuflNames.put(0xf609, "note8thUp");
            smuflParents.put(0xf609, Stylistic);

            smuflNames.put(0xf60a, "note8thDown");
            smuflParents.put(0xf60a, Stylistic);

            smuflNames.put(0xf60b, "note16thUp");
            smuflParents.put(0xf60b, Stylistic);

            smuflNames.put(0xf60c, "note16thDown");
            smuflParents.put(0xf60c, Stylistic);
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeMaestroWide");
        }
		
	}
	/**
	 * Registers single legacy glyphs from 0xf610 to 0xf68e: a dynamic, a run of noteheads,
	 * articulations, bowings, a rest, repeat signs, octave words, tremolos, handbell marks and
	 * trills. Every entry here writes smuflNames and smuflParents directly; noteheads also set
	 * noteheadNames, and most other entries pair names with parents.
	 */
	private void initializeLegacyChars() {
		// These constants hold glyph categories for smuflParents; the parents map uses a separate
		// vocabulary (articulations, ornaments, technical, direction-type), and some entries below
		// pass one of these constants to parents as well.
		final String LEGACY_DIRECTION = "other-direction";
		final String LEGACY_ARTICULATION = "other-articulation";
		final String LEGACY_NOTATION = "other-notation";
		final String Ornaments = "other-ornament";
        try {
            // 0xf610 stores the one-letter name s; it is the only entry in this class whose parent
            // is other-dynamics.
            names.put(0xf610, "s" );
            parents.put(0xf610, "other-dynamics" );
            smuflNames.put(0xf610, "dynamicSforzando");
            smuflParents.put(0xf610, "other-dynamics");

            // Noteheads 0xf611 to 0xf61c get a notehead name, usually a filled flag, and a glyph
            // name, but no reverse notehead entry, so these names are reached only by code point.
            noteheadNames.put(0xf611, "x");
            noteheadFilled.put(0xf611, "yes");
            smuflNames.put(0xf611, "noteheadXBlack");
            smuflParents.put(0xf611, LEGACY_NOTATION);

            noteheadNames.put(0xf612, "circle-x");
            smuflNames.put(0xf612, "noteheadCircledXLarge");
            smuflParents.put(0xf612, LEGACY_NOTATION);

            noteheadNames.put(0xf613, "square");
            noteheadFilled.put(0xf613, "no");
            smuflNames.put(0xf613, "noteheadSquareWhite");
            smuflParents.put(0xf613, LEGACY_NOTATION);

            // 0xf613 and 0xf614 store identical notehead and glyph entries, and 0xf624 below
            // repeats them a third time, so three code points map to the same square white
            // notehead.
            noteheadNames.put(0xf614, "square");
            noteheadFilled.put(0xf614, "no");
            smuflNames.put(0xf614, "noteheadSquareWhite");
            smuflParents.put(0xf614, LEGACY_NOTATION);

            noteheadNames.put(0xf615, "square");
            noteheadFilled.put(0xf615, "yes");
            smuflNames.put(0xf615, "noteheadSquareBlack");
            smuflParents.put(0xf615, LEGACY_NOTATION);

            noteheadNames.put(0xf616, "triangle");
            noteheadFilled.put(0xf616, "no");
            smuflNames.put(0xf616, "noteheadTriangleUpWhite");
            smuflParents.put(0xf616, LEGACY_NOTATION);

            noteheadNames.put(0xf617, "inverted triangle");
            noteheadFilled.put(0xf617, "no");
            smuflNames.put(0xf617, "noteheadTriangleDownWhite");
            smuflParents.put(0xf617, LEGACY_NOTATION);

            noteheadNames.put(0xf618, "fa");
            noteheadFilled.put(0xf618, "no");
            smuflNames.put(0xf618, "noteheadTriangleLeftWhite");
            smuflParents.put(0xf618, LEGACY_NOTATION);

            noteheadNames.put(0xf619, "left triangle");
            noteheadFilled.put(0xf619, "no");
            smuflNames.put(0xf619, "noteheadTriangleRightWhite");
            smuflParents.put(0xf619, LEGACY_NOTATION);

            noteheadNames.put(0xf61a, "fa up");
            noteheadFilled.put(0xf61a, "no");
            smuflNames.put(0xf61a, "noteheadTriangleUpRightWhite");
            smuflParents.put(0xf61a, LEGACY_NOTATION);

            noteheadNames.put(0xf61b, "re");
            noteheadFilled.put(0xf61b, "no");
            smuflNames.put(0xf61b, "noteheadMoonWhite");
            smuflParents.put(0xf61b, LEGACY_NOTATION);

            noteheadNames.put(0xf61c, "ti");
            noteheadFilled.put(0xf61c, "no");
            smuflNames.put(0xf61c, "noteheadTriangleRoundDownWhite");
            smuflParents.put(0xf61c, LEGACY_NOTATION);

            // After a gap at 0xf61d to 0xf623 the notehead run resumes at 0xf624 and ends at
            // 0xf629, whose notehead name is other.
            noteheadNames.put(0xf624, "square");
            noteheadFilled.put(0xf624, "no");
            smuflNames.put(0xf624, "noteheadSquareWhite");
            smuflParents.put(0xf624, LEGACY_NOTATION);

            noteheadNames.put(0xf625, "diamond");
            noteheadFilled.put(0xf625, "no");
            smuflNames.put(0xf625, "noteheadDiamondWhite");
            smuflParents.put(0xf625, LEGACY_NOTATION);

            noteheadNames.put(0xf626, "diamond");
            noteheadFilled.put(0xf626, "no");
            smuflNames.put(0xf626, "noteheadDiamondWhiteWide");
            smuflParents.put(0xf626, LEGACY_NOTATION);

            noteheadNames.put(0xf627, "cross");
            noteheadFilled.put(0xf627, "yes");
            smuflNames.put(0xf627, "noteheadPlusBlack");
            smuflParents.put(0xf627, LEGACY_NOTATION);

            noteheadNames.put(0xf628, "slash");
            noteheadFilled.put(0xf628, "yes");
            smuflNames.put(0xf628, "noteheadSlashVerticalEnds");
            smuflParents.put(0xf628, LEGACY_NOTATION);

            noteheadNames.put(0xf629, "other");
            noteheadFilled.put(0xf629, "no");
            smuflNames.put(0xf629, "noteheadRoundWhite");
            smuflParents.put(0xf629, LEGACY_NOTATION);

            // 0xf62a has glyph data only and no notehead entry, though it shares the
            // other-notation category with the noteheads.
            smuflNames.put(0xf62a, "pictHalfOpen2");
            smuflParents.put(0xf62a, LEGACY_NOTATION);

            // Articulations keep the parent articulations while their glyph category is
            // other-articulation; above and below forms share one names value, as accent staccato
            // at 0xf62b and 0xf62c, and the second detached-legato form sits apart at 0xf636 after
            // the bowings and breath mark.
            names.put(0xf62b, "accent staccato" );
            parents.put(0xf62b, "articulations" );
            smuflNames.put(0xf62b, "articAccentStaccatoAbove");
            smuflParents.put(0xf62b, LEGACY_ARTICULATION);

            names.put(0xf62c, "accent staccato" );
            parents.put(0xf62c, "articulations" );
            smuflNames.put(0xf62c, "articAccentStaccatoBelow");
            smuflParents.put(0xf62c, LEGACY_ARTICULATION);

            names.put(0xf62d, "strong-accent up staccato" );
            parents.put(0xf62d, "articulations" );
            smuflNames.put(0xf62d, "articMarcatoStaccatoAbove");
            smuflParents.put(0xf62d, LEGACY_ARTICULATION);

            names.put(0xf62e, "strong-accent down staccato" );
            parents.put(0xf62e, "articulations" );
            smuflNames.put(0xf62e, "articMarcatoStaccatoBelow");
            smuflParents.put(0xf62e, LEGACY_ARTICULATION);

            names.put(0xf62f, "detached-legato" );
            parents.put(0xf62f, "articulations" );
            smuflNames.put(0xf62f, "articTenutoStaccatoAbove");
            smuflParents.put(0xf62f, LEGACY_ARTICULATION);

            names.put(0xf630, "accent tenuto" );
            parents.put(0xf630, "articulations" );
            smuflNames.put(0xf630, "articTenutoAccentAbove");
            smuflParents.put(0xf630, LEGACY_ARTICULATION);

            names.put(0xf631, "accent tenuto" );
            parents.put(0xf631, "articulations" );
            smuflNames.put(0xf631, "articTenutoAccentBelow");
            smuflParents.put(0xf631, LEGACY_ARTICULATION);

            names.put(0xf632, "accent" );
            parents.put(0xf632, "articulations" );
            smuflNames.put(0xf632, "articAccentAbove");
            smuflParents.put(0xf632, LEGACY_ARTICULATION);

            // Bowings use the parent technical with glyph category other-technical, the same split
            // the stylistic block uses for tongue and pizzicato marks.
            names.put(0xf633, "up-bow" );
            parents.put(0xf633, "technical" );
            smuflNames.put(0xf633, "stringsUpBow");
            smuflParents.put(0xf633, "other-technical");

            names.put(0xf634, "down-bow" );
            parents.put(0xf634, "technical" );
            smuflNames.put(0xf634, "stringsDownBow");
            smuflParents.put(0xf634, "other-technical");

            names.put(0xf635, "breath-mark comma" );
            parents.put(0xf635, "articulations" );
            smuflNames.put(0xf635, "breathMarkComma");
            smuflParents.put(0xf635, LEGACY_ARTICULATION);

            names.put(0xf636, "detached-legato" );
            parents.put(0xf636, "articulations" );
            smuflNames.put(0xf636, "articTenutoStaccatoBelow");
            smuflParents.put(0xf636, LEGACY_ARTICULATION);

            // The whole rest at 0xf670 is filed under other-direction in parents but under
            // other-notation as a glyph, unlike the octave words below, where both values are
            // other-direction.
            names.put(0xf670, "whole rest" );
            parents.put(0xf670, LEGACY_DIRECTION );
            smuflNames.put(0xf670, "restWhole");
            smuflParents.put(0xf670, "other-notation");

            // 0xf673 is a second slash notehead; it differs from 0xf628 only in its glyph name.
            noteheadNames.put(0xf673, "slash");
            noteheadFilled.put(0xf673, "yes");
            smuflNames.put(0xf673, "noteheadSlashHorizontalEnds");
            smuflParents.put(0xf673, LEGACY_NOTATION);

            smuflNames.put(0xf674, "repeat1Bar");
            smuflParents.put(0xf674, LEGACY_NOTATION);

            smuflNames.put(0xf675, "repeat2Bars");
            smuflParents.put(0xf675, LEGACY_NOTATION);

            // The octave marks 0xf676 to 0xf67f store names that start with words followed by the
            // printed text, such as words 8va, and use other-direction for both parents and glyph
            // category. They run in three sets, 8, 15 and 22, each plain, then above, then below,
            // with one extra below form for 8 at 0xf679.
            names.put(0xf676, "words 8" );
            parents.put(0xf676, LEGACY_DIRECTION );
            smuflNames.put(0xf676, "ottava");
            smuflParents.put(0xf676, LEGACY_DIRECTION);

            names.put(0xf677, "words 8va" );
            parents.put(0xf677, LEGACY_DIRECTION );
            smuflNames.put(0xf677, "ottavaAlta");
            smuflParents.put(0xf677, LEGACY_DIRECTION);

            names.put(0xf678, "words 8vb" );
            parents.put(0xf678, LEGACY_DIRECTION );
            smuflNames.put(0xf678, "ottavaBassaVb");
            smuflParents.put(0xf678, LEGACY_DIRECTION);

            names.put(0xf679, "words 8ba" );
            parents.put(0xf679, LEGACY_DIRECTION );
            smuflNames.put(0xf679, "ottavaBassaBa");
            smuflParents.put(0xf679, LEGACY_DIRECTION);

            names.put(0xf67a, "words 15" );
            parents.put(0xf67a, LEGACY_DIRECTION );
            smuflNames.put(0xf67a, "quindicesima");
            smuflParents.put(0xf67a, LEGACY_DIRECTION);

            names.put(0xf67b, "words 15ma" );
            parents.put(0xf67b, LEGACY_DIRECTION );
            smuflNames.put(0xf67b, "quindicesimaAlta");
            smuflParents.put(0xf67b, LEGACY_DIRECTION);

            names.put(0xf67c, "words 15mb" );
            parents.put(0xf67c, LEGACY_DIRECTION );
            smuflNames.put(0xf67c, "quindicesimaBassaMb");
            smuflParents.put(0xf67c, LEGACY_DIRECTION);

            names.put(0xf67d, "words 22" );
            parents.put(0xf67d, LEGACY_DIRECTION );
            smuflNames.put(0xf67d, "ventiduesima");
            smuflParents.put(0xf67d, LEGACY_DIRECTION);

            names.put(0xf67e, "words 22ma" );
            parents.put(0xf67e, LEGACY_DIRECTION );
            smuflNames.put(0xf67e, "ventiduesimaAlta");
            smuflParents.put(0xf67e, LEGACY_DIRECTION);

            names.put(0xf67f, "words 22mb" );
            parents.put(0xf67f, LEGACY_DIRECTION );
            smuflNames.put(0xf67f, "ventiduesimaBassaMb");
            smuflParents.put(0xf67f, LEGACY_DIRECTION);

            // Tremolos place n strokes at 0xf67f + n, so tremolo 3 is at 0xf682 and tremolo 5 at
            // 0xf684; the names value puts a space before the digit while the glyph name does not.
            names.put(0xf680, "tremolo 1" );
            parents.put(0xf680, "ornaments" );
            smuflNames.put(0xf680, "tremolo1");
            smuflParents.put(0xf680, Ornaments);

            names.put(0xf681, "tremolo 2" );
            parents.put(0xf681, "ornaments" );
            smuflNames.put(0xf681, "tremolo2");
            smuflParents.put(0xf681, Ornaments);

            names.put(0xf682, "tremolo 3" );
            parents.put(0xf682, "ornaments" );
            smuflNames.put(0xf682, "tremolo3");
            smuflParents.put(0xf682, Ornaments);

            names.put(0xf683, "tremolo 4" );
            parents.put(0xf683, "ornaments" );
            smuflNames.put(0xf683, "tremolo4");
            smuflParents.put(0xf683, Ornaments);

            names.put(0xf684, "tremolo 5" );
            parents.put(0xf684, "ornaments" );
            smuflNames.put(0xf684, "tremolo5");
            smuflParents.put(0xf684, Ornaments);

            // 0xf685 and 0xf686 carry identical names and glyph entries for the eyeglasses symbol,
            // so nothing stored tells them apart.
            names.put(0xf685, "eyeglasses" );
            parents.put(0xf685, "direction-type" );
            smuflNames.put(0xf685, "miscEyeglasses");
            smuflParents.put(0xf685, LEGACY_DIRECTION);

            names.put(0xf686, "eyeglasses" );
            parents.put(0xf686, "direction-type" );
            smuflNames.put(0xf686, "miscEyeglasses");
            smuflParents.put(0xf686, LEGACY_DIRECTION);

            // The handbell glyphs use the parent technical and glyph category other-technical,
            // like the bowings above.
            names.put(0xf687, "handbell echo" );
            parents.put(0xf687, "technical" );
            smuflNames.put(0xf687, "handbellsEcho1");
            smuflParents.put(0xf687, "other-technical");

            names.put(0xf688, "handbell gyro" );
            parents.put(0xf688, "technical" );
            smuflNames.put(0xf688, "handbellsGyro");
            smuflParents.put(0xf688, "other-technical");

            // 0xf689 and 0xf68a reuse the glyph names given to 0xf600 and 0xf601, under
            // LEGACY_NOTATION, whose text equals the category used there.
            noteheadNames.put(0xf689, "normal");
            noteheadFilled.put(0xf689, "no");
            smuflNames.put(0xf689, "noteheadDoubleWhole");
            smuflParents.put(0xf689, LEGACY_NOTATION);

            noteheadNames.put(0xf68a, "normal");
            noteheadFilled.put(0xf68a, "no");
            smuflNames.put(0xf68a, "noteheadDoubleWholeAlt");
            smuflParents.put(0xf68a, LEGACY_NOTATION);

            // Looked up by code point, each of 0xf68c to 0xf68e gives the same names and glyph
            // names as its counterpart at 0xf5b2 to 0xf5b4; 0xf68b just before them gets no entry.
            names.put(0xf68c, "trill-mark flat" );
            parents.put(0xf68c, "ornaments" );
            smuflNames.put(0xf68c, "ornamentTrillFlatAbove");
            smuflParents.put(0xf68c, Ornaments);

            names.put(0xf68d, "trill-mark natural" );
            parents.put(0xf68d, "ornaments" );
            smuflNames.put(0xf68d, "ornamentTrillNaturalAbove");
            smuflParents.put(0xf68d, Ornaments);

            names.put(0xf68e, "trill-mark sharp" );
            parents.put(0xf68e, "ornaments" );
            smuflNames.put(0xf68e, "ornamentTrillSharpAbove");
            smuflParents.put(0xf68e, Ornaments);

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeLegacyChars");
        }
		
	}
	/**
	 * Registers emoji noteheads at 0xf690 to 0xf6aa in three sets of nine, each name being text-
	 * followed by a surrogate-pair escape. Only noteheadNames, noteheadFilled and the open or
	 * closed reverse maps are written; there is no glyph data.
	 */
	private void initializeNoteheadEmoji() {
        try {
            // The first set, 0xf690 to 0xf698, is filled and writes noteheadClosed, so each of its
            // nine names leads back to its code point in this set.
            noteheadNames.put(0xf690, "text-\uD83D\uDE0A");
            noteheadFilled.put(0xf690, "yes");
            noteheadClosed.put("text-\uD83D\uDE0A", 0xf690);

            noteheadNames.put(0xf691, "text-\uD83D\uDE41");
            noteheadFilled.put(0xf691, "yes");
            noteheadClosed.put("text-\uD83D\uDE41", 0xf691);

            noteheadNames.put(0xf692, "text-\uD83D\uDE42");
            noteheadFilled.put(0xf692, "yes");
            noteheadClosed.put("text-\uD83D\uDE42", 0xf692);

            noteheadNames.put(0xf693, "text-\uD83D\uDE09");
            noteheadFilled.put(0xf693, "yes");
            noteheadClosed.put("text-\uD83D\uDE09", 0xf693);

            noteheadNames.put(0xf694, "text-\uD83D\uDE0F");
            noteheadFilled.put(0xf694, "yes");
            noteheadClosed.put("text-\uD83D\uDE0F", 0xf694);

            noteheadNames.put(0xf695, "text-\uD83D\uDE15");
            noteheadFilled.put(0xf695, "yes");
            noteheadClosed.put("text-\uD83D\uDE15", 0xf695);

            noteheadNames.put(0xf696, "text-\uD83D\uDE20");
            noteheadFilled.put(0xf696, "yes");
            noteheadClosed.put("text-\uD83D\uDE20", 0xf696);

            noteheadNames.put(0xf697, "text-\uD83D\uDE2E");
            noteheadFilled.put(0xf697, "yes");
            noteheadClosed.put("text-\uD83D\uDE2E", 0xf697);

            noteheadNames.put(0xf698, "text-\uD83D\uDE10");
            noteheadFilled.put(0xf698, "yes");
            noteheadClosed.put("text-\uD83D\uDE10", 0xf698);

            // The second set, 0xf699 to 0xf6a1, is unfilled and writes noteheadOpen with the same
            // nine names in a different order: 0xf699 reuses the name of 0xf690, but 0xf69a reuses
            // the name of 0xf697. A given name therefore maps to one code in noteheadClosed and
            // another in noteheadOpen.
            noteheadNames.put(0xf699, "text-\uD83D\uDE0A");
            noteheadFilled.put(0xf699, "no");
            noteheadOpen.put("text-\uD83D\uDE0A", 0xf699);

            noteheadNames.put(0xf69a, "text-\uD83D\uDE2E");
            noteheadFilled.put(0xf69a, "no");
            noteheadOpen.put("text-\uD83D\uDE2E", 0xf69a);

            noteheadNames.put(0xf69b, "text-\uD83D\uDE41");
            noteheadFilled.put(0xf69b, "no");
            noteheadOpen.put("text-\uD83D\uDE41", 0xf69b);

            noteheadNames.put(0xf69c, "text-\uD83D\uDE42");
            noteheadFilled.put(0xf69c, "no");
            noteheadOpen.put("text-\uD83D\uDE42", 0xf69c);

            noteheadNames.put(0xf69d, "text-\uD83D\uDE09");
            noteheadFilled.put(0xf69d, "no");
            noteheadOpen.put("text-\uD83D\uDE09", 0xf69d);

            noteheadNames.put(0xf69e, "text-\uD83D\uDE0F");
            noteheadFilled.put(0xf69e, "no");
            noteheadOpen.put("text-\uD83D\uDE0F", 0xf69e);

            noteheadNames.put(0xf69f, "text-\uD83D\uDE15");
            noteheadFilled.put(0xf69f, "no");
            noteheadOpen.put("text-\uD83D\uDE15", 0xf69f);

            noteheadNames.put(0xf6a0, "text-\uD83D\uDE20");
            noteheadFilled.put(0xf6a0, "no");
            noteheadOpen.put("text-\uD83D\uDE20", 0xf6a0);

            noteheadNames.put(0xf6a1, "text-\uD83D\uDE10");
            noteheadFilled.put(0xf6a1, "no");
            noteheadOpen.put("text-\uD83D\uDE10", 0xf6a1);

            // The third set, 0xf6a2 to 0xf6aa, repeats the second set's names in the same order,
            // so each code equals its second-set partner plus 9; for example 0xf69b and 0xf6a4
            // share a name. It is also unfilled but writes no reverse entry, so a lookup by name
            // in noteheadOpen lands in the second set.
            noteheadNames.put(0xf6a2, "text-\uD83D\uDE0A");
            noteheadFilled.put(0xf6a2, "no");

            noteheadNames.put(0xf6a3, "text-\uD83D\uDE2E");
            noteheadFilled.put(0xf6a3, "no");

            noteheadNames.put(0xf6a4, "text-\uD83D\uDE41");
            noteheadFilled.put(0xf6a4, "no");

            noteheadNames.put(0xf6a5, "text-\uD83D\uDE42");
            noteheadFilled.put(0xf6a5, "no");

            noteheadNames.put(0xf6a6, "text-\uD83D\uDE09");
            noteheadFilled.put(0xf6a6, "no");

            noteheadNames.put(0xf6a7, "text-\uD83D\uDE0F");
            noteheadFilled.put(0xf6a7, "no");

            noteheadNames.put(0xf6a8, "text-\uD83D\uDE15");
            noteheadFilled.put(0xf6a8, "no");

            noteheadNames.put(0xf6a9, "text-\uD83D\uDE20");
            noteheadFilled.put(0xf6a9, "no");

            noteheadNames.put(0xf6aa, "text-\uD83D\uDE10");
            noteheadFilled.put(0xf6aa, "no");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeNoteheadEmoji");
        }
	}
	/**
	 * Registers legacy extras from 0xf700 to 0xf719: an arpeggio name, flag glyphs, two metronome
	 * quarter notes and a run of accidentals. Every glyph entry here uses the other-notation
	 * category.
	 */
	private void initializeLegacyExtras() {
		final String LEGACY_NOTATION = "other-notation";
        try {
            // 0xf700 gets only names and parents and no glyph data, unlike the arpeggio entries at
            // 0xf770 to 0xf775, which also name a glyph.
            names.put(0xf700, "arpeggiate" );
            parents.put(0xf700, "notations" );

            // The flag glyphs 0xf701 to 0xf705 carry glyph data only; 0xf701 and 0xf702 both name
            // the same 8th-up flag.
            smuflNames.put(0xf701, "flag8thUp");
            smuflParents.put(0xf701, LEGACY_NOTATION);

            smuflNames.put(0xf702, "flag8thUp");
            smuflParents.put(0xf702, LEGACY_NOTATION);

            smuflNames.put(0xf703, "flag16thUp");
            smuflParents.put(0xf703, LEGACY_NOTATION);

            smuflNames.put(0xf704, "flag8thDown");
            smuflParents.put(0xf704, LEGACY_NOTATION);

            smuflNames.put(0xf705, "flag16thDown");
            smuflParents.put(0xf705, LEGACY_NOTATION);

            // The two quarter notes share the names value quarter under the parent metronome and
            // differ only in stem direction in their glyph names.
            names.put(0xf706, "quarter" );
            parents.put(0xf706, "metronome" );
            smuflNames.put(0xf706, "noteQuarterUp");
            smuflParents.put(0xf706, LEGACY_NOTATION);

            names.put(0xf707, "quarter" );
            parents.put(0xf707, "metronome" );
            smuflNames.put(0xf707, "noteQuarterDown");
            smuflParents.put(0xf707, LEGACY_NOTATION);

            // Accidentals 0xf710 to 0xf719 write names, parents, acciNames and glyph data, all by
            // code point. Plain forms come first (0xf710 to 0xf714), then parenthesised forms
            // (0xf715 to 0xf719), whose names match those at 0xf5d5 to 0xf5d9 but in a different
            // order.
            names.put(0xf710, "double-sharp" );
            parents.put(0xf710, "accidental-mark" );
            acciNames.put(0xf710, "double-sharp" );
            smuflNames.put(0xf710, "accidentalDoubleSharp");
            smuflParents.put(0xf710, LEGACY_NOTATION);

            names.put(0xf711, "sharp" );
            parents.put(0xf711, "accidental-mark" );
            acciNames.put(0xf711, "sharp" );
            smuflNames.put(0xf711, "accidentalSharp");
            smuflParents.put(0xf711, LEGACY_NOTATION);

            names.put(0xf712, "natural" );
            parents.put(0xf712, "accidental-mark" );
            acciNames.put(0xf712, "natural" );
            smuflNames.put(0xf712, "accidentalNatural");
            smuflParents.put(0xf712, LEGACY_NOTATION);

            names.put(0xf713, "flat" );
            parents.put(0xf713, "accidental-mark" );
            acciNames.put(0xf713, "flat" );
            smuflNames.put(0xf713, "accidentalFlat");
            smuflParents.put(0xf713, LEGACY_NOTATION);

            names.put(0xf714, "flat-flat" );
            parents.put(0xf714, "accidental-mark" );
            acciNames.put(0xf714, "flat-flat" );
            smuflNames.put(0xf714, "accidentalDoubleFlat");
            smuflParents.put(0xf714, LEGACY_NOTATION);

            names.put(0xf715, "double-sharp paren" );
            parents.put(0xf715, "accidental-mark" );
            acciNames.put(0xf715, "double-sharp paren" );
            smuflNames.put(0xf715, "accidentalDoubleSharpParens");
            smuflParents.put(0xf715, LEGACY_NOTATION);

            names.put(0xf716, "sharp paren" );
            parents.put(0xf716, "accidental-mark" );
            acciNames.put(0xf716, "sharp paren" );
            smuflNames.put(0xf716, "accidentalSharpParens");
            smuflParents.put(0xf716, LEGACY_NOTATION);

            names.put(0xf717, "natural paren" );
            parents.put(0xf717, "accidental-mark" );
            acciNames.put(0xf717, "natural paren" );
            smuflNames.put(0xf717, "accidentalNaturalParens");
            smuflParents.put(0xf717, LEGACY_NOTATION);

            names.put(0xf718, "flat paren" );
            parents.put(0xf718, "accidental-mark" );
            acciNames.put(0xf718, "flat paren" );
            smuflNames.put(0xf718, "accidentalFlatParens");
            smuflParents.put(0xf718, LEGACY_NOTATION);

            names.put(0xf719, "flat-flat paren" );
            parents.put(0xf719, "accidental-mark" );
            acciNames.put(0xf719, "flat-flat paren" );
            smuflNames.put(0xf719, "accidentalDoubleFlatParens");
            smuflParents.put(0xf719, LEGACY_NOTATION);

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeLegacyExtras");
        }
	}
	/**
	 * Registers text-enclosure pieces from 0xf720 to 0xf749: textEnclosureStart and
	 * textEnclosureEnd hold a shape name, textEnclosureContinue holds a side name. Every code
	 * point in the span goes into exactly one of the three maps, and no names, parents or glyph
	 * data are written.
	 */
	private void initializeEnclosures() {
        try {
            // Most pieces come in consecutive start, continue, end triples, such as 0xf720, 0xf721
            // and 0xf722. In every full triple the start and end share a shape, and the continue
            // value follows the shape: square and rectangle pair with both, bracket with above,
            // inverted-bracket with under.
            textEnclosureStart.put(0xf720, "square");
            textEnclosureContinue.put(0xf721, "both");
            textEnclosureEnd.put(0xf722, "square");

            textEnclosureStart.put(0xf723, "bracket");
            textEnclosureContinue.put(0xf724, "above");
            textEnclosureEnd.put(0xf725, "bracket");

            // 0xf726 to 0xf729 break the triple pattern: two continue pieces, then two start
            // pieces, so the rectangle triple is 0xf729, 0xf72a and 0xf72b, and the square start
            // at 0xf728 has no end directly after it.
            textEnclosureContinue.put(0xf726, "above");
            textEnclosureContinue.put(0xf727, "both");

            textEnclosureStart.put(0xf728, "square");
            textEnclosureStart.put(0xf729, "rectangle");

            textEnclosureContinue.put(0xf72a, "both");
            textEnclosureEnd.put(0xf72b, "rectangle");

            textEnclosureStart.put(0xf72c, "bracket");
            textEnclosureContinue.put(0xf72d, "above");
            textEnclosureEnd.put(0xf72e, "bracket");

            // Four inverted-bracket triples in a row, from 0xf72f to 0xf73a, hold identical values
            // and differ only by code point.
            textEnclosureStart.put(0xf72f, "inverted-bracket");
            textEnclosureContinue.put(0xf730, "under");
            textEnclosureEnd.put(0xf731, "inverted-bracket");

            textEnclosureStart.put(0xf732, "inverted-bracket");
            textEnclosureContinue.put(0xf733, "under");
            textEnclosureEnd.put(0xf734, "inverted-bracket");

            textEnclosureStart.put(0xf735, "inverted-bracket");
            textEnclosureContinue.put(0xf736, "under");
            textEnclosureEnd.put(0xf737, "inverted-bracket");

            textEnclosureStart.put(0xf738, "inverted-bracket");
            textEnclosureContinue.put(0xf739, "under");
            textEnclosureEnd.put(0xf73a, "inverted-bracket");

            textEnclosureStart.put(0xf73b, "square");
            textEnclosureContinue.put(0xf73c, "both");
            textEnclosureEnd.put(0xf73d, "square");

            textEnclosureStart.put(0xf73e, "rectangle");
            textEnclosureContinue.put(0xf73f, "both");
            textEnclosureEnd.put(0xf740, "rectangle");

            textEnclosureStart.put(0xf741, "bracket");
            textEnclosureContinue.put(0xf742, "above");
            textEnclosureEnd.put(0xf743, "bracket");

            textEnclosureStart.put(0xf744, "bracket");
            textEnclosureContinue.put(0xf745, "above");
            textEnclosureEnd.put(0xf746, "bracket");

            textEnclosureStart.put(0xf747, "inverted-bracket");
            textEnclosureContinue.put(0xf748, "under");
            textEnclosureEnd.put(0xf749, "inverted-bracket");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeEnclosures");
        }
	}

	/**
	 * Registers handwritten-style glyphs from 0xf74c to 0xf769: a parenthesis, a swing mark,
	 * hairpins, ornaments, brass lifts and falls, a rest and a flag. Several of these store one
	 * names and glyph pair on two code points.
	 */
	private void initializeHandwritten() {
		final String LEGACY_ARTICULATION = "other-articulation";
		final String LEGACY_DIRECTION = "other-direction";
        try {
            // 0xf74c is the only entry in this method that writes symbols, so words ( ) maps back
            // to it; its glyph category is other-direction while its names parent is
            // direction-type.
            names.put(0xf74c, "words ( )" );
            parents.put(0xf74c, "direction-type" );
            symbols.put("words ( )", 0xf74c);
            smuflNames.put(0xf74c, "noteheadParenthesis");
            smuflParents.put(0xf74c, LEGACY_DIRECTION);

            // The swing mark has names and parents only, under metronome, and no glyph data.
            names.put(0xf74f, "swing" );
            parents.put(0xf74f, "metronome" );

            // Two hairpin pairs, 0xf750 with 0xf751 and 0xf752 with 0xf753, name the same
            // crescendo and diminuendo glyphs and have no names entry, so the pairs are told apart
            // only by code point.
            smuflNames.put(0xf750, "dynamicCrescendoHairpin");
            smuflParents.put(0xf750, LEGACY_DIRECTION);

            smuflNames.put(0xf751, "dynamicDiminuendoHairpin");
            smuflParents.put(0xf751, LEGACY_DIRECTION);

            smuflNames.put(0xf752, "dynamicCrescendoHairpin");
            smuflParents.put(0xf752, LEGACY_DIRECTION);

            smuflNames.put(0xf753, "dynamicDiminuendoHairpin");
            smuflParents.put(0xf753, LEGACY_DIRECTION);

            // Ornaments here use the parent ornaments and the literal category other-ornament
            // rather than a local constant; the shake entries at 0xf759 and 0xf75a are identical.
            names.put(0xf756, "inverted-mordent long" );
            parents.put(0xf756, "ornaments" );
            smuflNames.put(0xf756, "ornamentTremblement");
            smuflParents.put(0xf756, "other-ornament");

            // Brass entries store a four-word names value under articulations with glyph category
            // other-articulation. 0xf75b and 0xf75c are repeated exactly at 0xf75f and 0xf760, and
            // 0xf761 and 0xf762 again at 0xf763 and 0xf764; 0xf75d and 0xf75e get no entry.
            names.put(0xf757, "doit solid straight long" );
            parents.put(0xf757, "articulations" );
            smuflNames.put(0xf757, "brassLiftSmoothLong");
            smuflParents.put(0xf757, LEGACY_ARTICULATION);

            names.put(0xf758, "falloff solid straight long" );
            parents.put(0xf758, "articulations" );
            smuflNames.put(0xf758, "brassFallSmoothLong");
            smuflParents.put(0xf758, LEGACY_ARTICULATION);

            names.put(0xf759, "shake" );
            parents.put(0xf759, "ornaments" );
            smuflNames.put(0xf759, "brassJazzTurn");
            smuflParents.put(0xf759, "other-ornament");

            names.put(0xf75a, "shake" );
            parents.put(0xf75a, "ornaments" );
            smuflNames.put(0xf75a, "brassJazzTurn");
            smuflParents.put(0xf75a, "other-ornament");

            names.put(0xf75b, "doit wavy straight short" );
            parents.put(0xf75b, "articulations" );
            smuflNames.put(0xf75b, "brassLiftShort");
            smuflParents.put(0xf75b, LEGACY_ARTICULATION);

            names.put(0xf75c, "falloff wavy straight short" );
            parents.put(0xf75c, "articulations" );
            smuflNames.put(0xf75c, "brassFallRoughShort");
            smuflParents.put(0xf75c, LEGACY_ARTICULATION);

            names.put(0xf75f, "doit wavy straight short" );
            parents.put(0xf75f, "articulations" );
            smuflNames.put(0xf75f, "brassLiftShort");
            smuflParents.put(0xf75f, LEGACY_ARTICULATION);

            names.put(0xf760, "falloff wavy straight short" );
            parents.put(0xf760, "articulations" );
            smuflNames.put(0xf760, "brassFallRoughShort");
            smuflParents.put(0xf760, LEGACY_ARTICULATION);

            names.put(0xf761, "doit wavy straight medium" );
            parents.put(0xf761, "articulations" );
            smuflNames.put(0xf761, "brassLiftMedium");
            smuflParents.put(0xf761, LEGACY_ARTICULATION);

            names.put(0xf762, "falloff wavy straight medium" );
            parents.put(0xf762, "articulations" );
            smuflNames.put(0xf762, "brassFallRoughMedium");
            smuflParents.put(0xf762, LEGACY_ARTICULATION);

            names.put(0xf763, "doit wavy straight medium" );
            parents.put(0xf763, "articulations" );
            smuflNames.put(0xf763, "brassLiftMedium");
            smuflParents.put(0xf763, LEGACY_ARTICULATION);

            names.put(0xf764, "falloff wavy straight medium" );
            parents.put(0xf764, "articulations" );
            smuflNames.put(0xf764, "brassFallRoughMedium");
            smuflParents.put(0xf764, LEGACY_ARTICULATION);

            names.put(0xf765, "doit solid curved medium" );
            parents.put(0xf765, "articulations" );
            smuflNames.put(0xf765, "brassDoitMedium");
            smuflParents.put(0xf765, LEGACY_ARTICULATION);

            // 0xf766 is a rest glyph with no names entry, placed inside the brass run, under
            // other-notation.
            smuflNames.put(0xf766, "restHBar");
            smuflParents.put(0xf766, "other-notation");

            names.put(0xf767, "scoop solid straight short" );
            parents.put(0xf767, "articulations" );
            smuflNames.put(0xf767, "brassLiftSmoothShort");
            smuflParents.put(0xf767, LEGACY_ARTICULATION);

            names.put(0xf768, "falloff solid straight short" );
            parents.put(0xf768, "articulations" );
            smuflNames.put(0xf768, "brassFallSmoothShort");
            smuflParents.put(0xf768, LEGACY_ARTICULATION);

            // The last entry, 0xf769, is a flag with glyph data only, reusing the glyph name given
            // to 0xf704.
            smuflNames.put(0xf769, "flag8thDown");
            smuflParents.put(0xf769, "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeHandwritten");
        }
	}
	/**
	 * Registers arpeggio and arrow glyphs from 0xf770 to 0xf77b in four sets of three identical
	 * entries: arpeggio up, arpeggio down, arrow up, arrow down. Within a set the three code
	 * points differ in nothing stored here.
	 */
	private void initializeEngraverArrows() {
		final String LEGACY_NOTATION = "other-notation";
		final String LEGACY_TECHNICAL = "other-technical";
        try {
            // Arpeggios use the parent notations with glyph category other-notation; the arrows
            // below use technical with other-technical, each category kept in one local constant.
            names.put(0xf770, "arpeggiate up" );
            parents.put(0xf770, "notations" );
            smuflNames.put(0xf770, "arpeggiatoUp");
            smuflParents.put(0xf770, LEGACY_NOTATION);

            names.put(0xf771, "arpeggiate up" );
            parents.put(0xf771, "notations" );
            smuflNames.put(0xf771, "arpeggiatoUp");
            smuflParents.put(0xf771, LEGACY_NOTATION);

            names.put(0xf772, "arpeggiate up" );
            parents.put(0xf772, "notations" );
            smuflNames.put(0xf772, "arpeggiatoUp");
            smuflParents.put(0xf772, LEGACY_NOTATION);

            names.put(0xf773, "arpeggiate down" );
            parents.put(0xf773, "notations" );
            smuflNames.put(0xf773, "arpeggiatoDown");
            smuflParents.put(0xf773, LEGACY_NOTATION);

            names.put(0xf774, "arpeggiate down" );
            parents.put(0xf774, "notations" );
            smuflNames.put(0xf774, "arpeggiatoDown");
            smuflParents.put(0xf774, LEGACY_NOTATION);

            names.put(0xf775, "arpeggiate down" );
            parents.put(0xf775, "notations" );
            smuflNames.put(0xf775, "arpeggiatoDown");
            smuflParents.put(0xf775, LEGACY_NOTATION);

            names.put(0xf776, "arrow up single" );
            parents.put(0xf776, "technical" );
            smuflNames.put(0xf776, "arrowBlackUp");
            smuflParents.put(0xf776, LEGACY_TECHNICAL);

            names.put(0xf777, "arrow up single" );
            parents.put(0xf777, "technical" );
            smuflNames.put(0xf777, "arrowBlackUp");
            smuflParents.put(0xf777, LEGACY_TECHNICAL);

            names.put(0xf778, "arrow up single" );
            parents.put(0xf778, "technical" );
            smuflNames.put(0xf778, "arrowBlackUp");
            smuflParents.put(0xf778, LEGACY_TECHNICAL);

            names.put(0xf779, "arrow down single" );
            parents.put(0xf779, "technical" );
            smuflNames.put(0xf779, "arrowBlackDown");
            smuflParents.put(0xf779, LEGACY_TECHNICAL);

            names.put(0xf77a, "arrow down single" );
            parents.put(0xf77a, "technical" );
            smuflNames.put(0xf77a, "arrowBlackDown");
            smuflParents.put(0xf77a, LEGACY_TECHNICAL);

            names.put(0xf77b, "arrow down single" );
            parents.put(0xf77b, "technical" );
            smuflNames.put(0xf77b, "arrowBlackDown");
            smuflParents.put(0xf77b, LEGACY_TECHNICAL);
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeEngraverArrows");
        }
	}
	/**
	 * Registers tied notehead variants from 0xf783 to 0xf7b3 in noteheadNames and, for the normal
	 * shapes and the slash, noteheadFilled. Only the slash at 0xf7aa gets glyph data, and no
	 * reverse notehead map is written.
	 */
	private void initializeEngraverNoteheads() {
        try {
            // Names mostly alternate tied over and tied under on consecutive codes, starting with
            // over at 0xf783; the unfilled normal run ends at 0xf794, and the filled run starts at
            // 0xf795.
            noteheadNames.put(0xf783, "normal tied over");
            noteheadFilled.put(0xf783, "no");

            noteheadNames.put(0xf784, "normal tied under");
            noteheadFilled.put(0xf784, "no");

            noteheadNames.put(0xf785, "normal tied over");
            noteheadFilled.put(0xf785, "no");

            noteheadNames.put(0xf786, "normal tied under");
            noteheadFilled.put(0xf786, "no");

            noteheadNames.put(0xf787, "normal tied over");
            noteheadFilled.put(0xf787, "no");

            noteheadNames.put(0xf788, "normal tied under");
            noteheadFilled.put(0xf788, "no");

            noteheadNames.put(0xf789, "normal tied over");
            noteheadFilled.put(0xf789, "no");

            noteheadNames.put(0xf78a, "normal tied under");
            noteheadFilled.put(0xf78a, "no");

            // The alternation slips where two under names meet: 0xf78a and 0xf78b are both tied
            // under, as are 0xf793 and 0xf794 and also 0xf79c and 0xf79d, so the parity of a code
            // point does not tell over from under.
            noteheadNames.put(0xf78b, "normal tied under");
            noteheadFilled.put(0xf78b, "no");

            noteheadNames.put(0xf78c, "normal tied over");
            noteheadFilled.put(0xf78c, "no");

            noteheadNames.put(0xf78d, "normal tied under");
            noteheadFilled.put(0xf78d, "no");

            noteheadNames.put(0xf78e, "normal tied over");
            noteheadFilled.put(0xf78e, "no");

            noteheadNames.put(0xf78f, "normal tied under");
            noteheadFilled.put(0xf78f, "no");

            noteheadNames.put(0xf790, "normal tied over");
            noteheadFilled.put(0xf790, "no");

            noteheadNames.put(0xf791, "normal tied under");
            noteheadFilled.put(0xf791, "no");

            noteheadNames.put(0xf792, "normal tied over");
            noteheadFilled.put(0xf792, "no");

            noteheadNames.put(0xf793, "normal tied under");
            noteheadFilled.put(0xf793, "no");

            noteheadNames.put(0xf794, "normal tied under");
            noteheadFilled.put(0xf794, "no");

            // From here to 0xf79d the normal tied noteheads are filled, mirroring the unfilled run
            // above with the same over and under naming.
            noteheadNames.put(0xf795, "normal tied over");
            noteheadFilled.put(0xf795, "yes");

            noteheadNames.put(0xf796, "normal tied under");
            noteheadFilled.put(0xf796, "yes");

            noteheadNames.put(0xf797, "normal tied over");
            noteheadFilled.put(0xf797, "yes");

            noteheadNames.put(0xf798, "normal tied under");
            noteheadFilled.put(0xf798, "yes");

            noteheadNames.put(0xf799, "normal tied over");
            noteheadFilled.put(0xf799, "yes");

            noteheadNames.put(0xf79a, "normal tied under");
            noteheadFilled.put(0xf79a, "yes");

            noteheadNames.put(0xf79b, "normal tied over");
            noteheadFilled.put(0xf79b, "yes");

            noteheadNames.put(0xf79c, "normal tied under");
            noteheadFilled.put(0xf79c, "yes");

            noteheadNames.put(0xf79d, "normal tied under");
            noteheadFilled.put(0xf79d, "yes");

            // Circle-x tied pairs from 0xf79e to 0xf7a9 alternate over then under strictly, six
            // pairs, and get no noteheadFilled entry.
            noteheadNames.put(0xf79e, "circle-x tied over");
            noteheadNames.put(0xf79f, "circle-x tied under");

            noteheadNames.put(0xf7a0, "circle-x tied over");
            noteheadNames.put(0xf7a1, "circle-x tied under");

            noteheadNames.put(0xf7a2, "circle-x tied over");
            noteheadNames.put(0xf7a3, "circle-x tied under");

            noteheadNames.put(0xf7a4, "circle-x tied over");
            noteheadNames.put(0xf7a5, "circle-x tied under");

            noteheadNames.put(0xf7a6, "circle-x tied over");
            noteheadNames.put(0xf7a7, "circle-x tied under");

            noteheadNames.put(0xf7a8, "circle-x tied over");
            noteheadNames.put(0xf7a9, "circle-x tied under");

            // 0xf7aa is the one entry in this method with glyph data; 0xf7ab gets no entry and the
            // x tied pairs resume at 0xf7ac.
            noteheadNames.put(0xf7aa, "slash");
            noteheadFilled.put(0xf7aa, "no");
            smuflNames.put(0xf7aa, "noteheadSlashWhiteWhole");
            smuflParents.put(0xf7aa, "other-notation");

            // Four x tied pairs, 0xf7ac to 0xf7b3, follow the same strict over-then-under order
            // with no filled flag.
            noteheadNames.put(0xf7ac, "x tied over");
            noteheadNames.put(0xf7ad, "x tied under");

            noteheadNames.put(0xf7ae, "x tied over");
            noteheadNames.put(0xf7af, "x tied under");

            noteheadNames.put(0xf7b0, "x tied over");
            noteheadNames.put(0xf7b1, "x tied under");

            noteheadNames.put(0xf7b2, "x tied over");
            noteheadNames.put(0xf7b3, "x tied under");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeEngraverNoteheads");
        }
	}
	/**
	 * Registers more legacy alternates from 0xf7b6 to 0xf7dc: tremolos, conductor beats, chorus
	 * and fine words, metronome pieces, tenuto marks, clefs and a quarter rest. Many entries have
	 * names and parents but no glyph data, and none writes a reverse map.
	 */
	private void initializeLegacyAlternates() {
		final String LEGACY_DIRECTION = "other-direction";
		final String LEGACY_NOTATION = "other-notation";
        try {
            // Five code points, 0xf7b6 to 0xf7ba, carry the same tremolo 3 names and glyph name as
            // 0xf682, under the literal other-ornament.
            names.put(0xf7b6, "tremolo 3" );
            parents.put(0xf7b6, "ornaments" );
            smuflNames.put(0xf7b6, "tremolo3");
            smuflParents.put(0xf7b6, "other-ornament");

            names.put(0xf7b7, "tremolo 3" );
            parents.put(0xf7b7, "ornaments" );
            smuflNames.put(0xf7b7, "tremolo3");
            smuflParents.put(0xf7b7, "other-ornament");

            names.put(0xf7b8, "tremolo 3" );
            parents.put(0xf7b8, "ornaments" );
            smuflNames.put(0xf7b8, "tremolo3");
            smuflParents.put(0xf7b8, "other-ornament");

            names.put(0xf7b9, "tremolo 3" );
            parents.put(0xf7b9, "ornaments" );
            smuflNames.put(0xf7b9, "tremolo3");
            smuflParents.put(0xf7b9, "other-ornament");

            names.put(0xf7ba, "tremolo 3" );
            parents.put(0xf7ba, "ornaments" );
            smuflNames.put(0xf7ba, "tremolo3");
            smuflParents.put(0xf7ba, "other-ornament");

            // The conductor beats have glyph data only; 0xf7bb and 0xf7bc name the same glyph, and
            // 0xf7be to 0xf7c3 get no entry.
            smuflNames.put(0xf7bb, "conductorBeat2Simple");
            smuflParents.put(0xf7bb, LEGACY_DIRECTION);

            smuflNames.put(0xf7bc, "conductorBeat2Simple");
            smuflParents.put(0xf7bc, LEGACY_DIRECTION);

            smuflNames.put(0xf7bd, "conductorBeat3Simple");
            smuflParents.put(0xf7bd, LEGACY_DIRECTION);

            // 0xf7c4 to 0xf7c8 are word marks with names and parents only; their names start with
            // words followed by the text, like the octave words earlier.
            names.put(0xf7c4, "words 1st Chorus" );
            parents.put(0xf7c4, "direction-type" );

            names.put(0xf7c5, "words 2nd Chorus" );
            parents.put(0xf7c5, "direction-type" );

            names.put(0xf7c6, "words 3rd Chorus" );
            parents.put(0xf7c6, "direction-type" );

            names.put(0xf7c7, "words 4th Chorus" );
            parents.put(0xf7c7, "direction-type" );

            names.put(0xf7c8, "words fine" );
            parents.put(0xf7c8, "direction-type" );

            // Metronome pieces use the parent metronome; 0xf7ca, 0xf7cb, 0xf7d2 and 0xf7d6 have
            // names only, while 0xf7cc and 0xf7d3 to 0xf7d5 also name a glyph.
            names.put(0xf7ca, "16th forward hook" );
            parents.put(0xf7ca, "metronome" );

            names.put(0xf7cb, "triplet eighth end" );
            parents.put(0xf7cb, "metronome" );

            names.put(0xf7cc, "64th" );
            parents.put(0xf7cc, "metronome" );
            smuflNames.put(0xf7cc, "metNote64thUp");
            smuflParents.put(0xf7cc, LEGACY_NOTATION);

            // The tenuto entries 0xf7cd and 0xf7ce have names and parents only; 0xf7cf to 0xf7d1
            // get no entry.
            names.put(0xf7cd, "tenuto" );
            parents.put(0xf7cd, "articulations" );

            names.put(0xf7ce, "tenuto" );
            parents.put(0xf7ce, "articulations" );

            names.put(0xf7d2, "triplet" );
            parents.put(0xf7d2, "metronome" );

            names.put(0xf7d3, "eighth end" );
            parents.put(0xf7d3, "metronome" );
            smuflNames.put(0xf7d3, "textBlackNoteFrac8thLongStem");
            smuflParents.put(0xf7d3, LEGACY_NOTATION);

            names.put(0xf7d4, "16th end" );
            parents.put(0xf7d4, "metronome" );
            smuflNames.put(0xf7d4, "textBlackNoteFrac16thLongStem");
            smuflParents.put(0xf7d4, LEGACY_NOTATION);

            names.put(0xf7d5, "32nd end" );
            parents.put(0xf7d5, "metronome" );
            smuflNames.put(0xf7d5, "textBlackNoteFrac32ndLongStem");
            smuflParents.put(0xf7d5, LEGACY_NOTATION);

            names.put(0xf7d6, "16th backward hook" );
            parents.put(0xf7d6, "metronome" );

            // Clef glyphs 0xf7d7 to 0xf7db have glyph data only; 0xf7d7 and 0xf7d9 name the same
            // gClef glyph.
            smuflNames.put(0xf7d7, "gClef");
            smuflParents.put(0xf7d7, LEGACY_NOTATION);

            smuflNames.put(0xf7d8, "fClef");
            smuflParents.put(0xf7d8, LEGACY_NOTATION);

            smuflNames.put(0xf7d9, "gClef");
            smuflParents.put(0xf7d9, LEGACY_NOTATION);

            smuflNames.put(0xf7da, "gClef8va");
            smuflParents.put(0xf7da, LEGACY_NOTATION);

            smuflNames.put(0xf7db, "gClef8vb");
            smuflParents.put(0xf7db, LEGACY_NOTATION);

            // The quarter rest follows the whole rest at 0xf670: parents other-direction, glyph
            // category other-notation.
            names.put(0xf7dc, "quarter rest" );
            parents.put(0xf7dc, "other-direction" );
            smuflNames.put(0xf7dc, "restQuarter");
            smuflParents.put(0xf7dc, LEGACY_NOTATION);

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeLegacyAlternates");
        }
	}
	/**
	 * Registers one x notehead at 0xf820 and rehearsal letters A to Z at 0xf821 to 0xf83a. Each
	 * letter writes names, parents and symbols, so rehearsal letters resolve in both directions.
	 */
	private void initializeRehearsalMarks() {
		final String DIRECTION_TYPE = "direction-type";
        try {

            // 0xf820 is not a rehearsal letter: it repeats the notehead and glyph entries of
            // 0xf611 on a second code point.
            noteheadNames.put(0xf820, "x");
            noteheadFilled.put(0xf820, "yes");
            smuflNames.put(0xf820, "noteheadXBlack");
            smuflParents.put(0xf820, "other-notation");

            // A letter's code is 0xf821 plus its offset from A, so M (offset 12) is at 0xf82d and
            // Z (offset 25) at 0xf83a; each rehearsal name is written to symbols once.
            names.put(0xf821, "rehearsal A" );
            parents.put(0xf821, DIRECTION_TYPE );
            symbols.put("rehearsal A", 0xf821);

            names.put(0xf822, "rehearsal B" );
            parents.put(0xf822, DIRECTION_TYPE );
            symbols.put("rehearsal B", 0xf822);

            names.put(0xf823, "rehearsal C" );
            parents.put(0xf823, DIRECTION_TYPE );
            symbols.put("rehearsal C", 0xf823);

            names.put(0xf824, "rehearsal D" );
            parents.put(0xf824, DIRECTION_TYPE );
            symbols.put("rehearsal D", 0xf824);

            names.put(0xf825, "rehearsal E" );
            parents.put(0xf825, DIRECTION_TYPE );
            symbols.put("rehearsal E", 0xf825);

            names.put(0xf826, "rehearsal F" );
            parents.put(0xf826, DIRECTION_TYPE );
            symbols.put("rehearsal F", 0xf826);

            names.put(0xf827, "rehearsal G" );
            parents.put(0xf827, DIRECTION_TYPE );
            symbols.put("rehearsal G", 0xf827);

            names.put(0xf828, "rehearsal H" );
            parents.put(0xf828, DIRECTION_TYPE );
            symbols.put("rehearsal H", 0xf828);

            names.put(0xf829, "rehearsal I" );
            parents.put(0xf829, DIRECTION_TYPE );
            symbols.put("rehearsal I", 0xf829);

            names.put(0xf82a, "rehearsal J" );
            parents.put(0xf82a, DIRECTION_TYPE );
            symbols.put("rehearsal J", 0xf82a);

            names.put(0xf82b, "rehearsal K" );
            parents.put(0xf82b, DIRECTION_TYPE );
            symbols.put("rehearsal K", 0xf82b);

            names.put(0xf82c, "rehearsal L" );
            parents.put(0xf82c, DIRECTION_TYPE );
            symbols.put("rehearsal L", 0xf82c);

            names.put(0xf82d, "rehearsal M" );
            parents.put(0xf82d, DIRECTION_TYPE );
            symbols.put("rehearsal M", 0xf82d);

            names.put(0xf82e, "rehearsal N" );
            parents.put(0xf82e, DIRECTION_TYPE );
            symbols.put("rehearsal N", 0xf82e);

            names.put(0xf82f, "rehearsal O" );
            parents.put(0xf82f, DIRECTION_TYPE );
            symbols.put("rehearsal O", 0xf82f);

            names.put(0xf830, "rehearsal P" );
            parents.put(0xf830, DIRECTION_TYPE );
            symbols.put("rehearsal P", 0xf830);

            names.put(0xf831, "rehearsal Q" );
            parents.put(0xf831, DIRECTION_TYPE );
            symbols.put("rehearsal Q", 0xf831);

            names.put(0xf832, "rehearsal R" );
            parents.put(0xf832, DIRECTION_TYPE );
            symbols.put("rehearsal R", 0xf832);

            names.put(0xf833, "rehearsal S" );
            parents.put(0xf833, DIRECTION_TYPE );
            symbols.put("rehearsal S", 0xf833);

            names.put(0xf834, "rehearsal T" );
            parents.put(0xf834, DIRECTION_TYPE );
            symbols.put("rehearsal T", 0xf834);

            names.put(0xf835, "rehearsal U" );
            parents.put(0xf835, DIRECTION_TYPE );
            symbols.put("rehearsal U", 0xf835);

            names.put(0xf836, "rehearsal V" );
            parents.put(0xf836, DIRECTION_TYPE );
            symbols.put("rehearsal V", 0xf836);

            names.put(0xf837, "rehearsal W" );
            parents.put(0xf837, DIRECTION_TYPE );
            symbols.put("rehearsal W", 0xf837);

            names.put(0xf838, "rehearsal X" );
            parents.put(0xf838, DIRECTION_TYPE );
            symbols.put("rehearsal X", 0xf838);

            names.put(0xf839, "rehearsal Y" );
            parents.put(0xf839, DIRECTION_TYPE );
            symbols.put("rehearsal Y", 0xf839);

            names.put(0xf83a, "rehearsal Z" );
            parents.put(0xf83a, DIRECTION_TYPE );
            symbols.put("rehearsal Z", 0xf83a);

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeRehearsalMarks");
        }
	}
	/**
	 * Registers chord-suffix glyphs from 0xf83b to 0xf8ca in chordNames by code point and, for
	 * most of them, in chordSymbols by suffix text. Suffixes appear in more than one spelling, for
	 * example ^7 and ma7, and each spelling is a separate key.
	 */
	private void initializeJazzCord() {
        try {

            // Each entry writes chordNames then chordSymbols with the same text, so the forward
            // and reverse maps hold the same pair of values.
            chordNames.put(0xf83b, "69");
            chordSymbols.put("69", 0xf83b);

            chordNames.put(0xf83c, "^6");
            chordSymbols.put("^6", 0xf83c);

            chordNames.put(0xf83d, "^7");
            chordSymbols.put("^7", 0xf83d);

            chordNames.put(0xf83e, "^9");
            chordSymbols.put("^9", 0xf83e);

            chordNames.put(0xf83f, "^13");
            chordSymbols.put("^13", 0xf83f);

            chordNames.put(0xf840, "^69");
            chordSymbols.put("^69", 0xf840);

            chordNames.put(0xf841, "^7(#11)");
            chordSymbols.put("^7(#11)", 0xf841);

            chordNames.put(0xf842, "^9(#11)");
            chordSymbols.put("^9(#11)", 0xf842);

            chordNames.put(0xf843, "^69(#11)");
            chordSymbols.put("^69(#11)", 0xf843);

            chordNames.put(0xf844, "69(#11)");
            chordSymbols.put("69(#11)", 0xf844);

            chordNames.put(0xf845, "^13(#11)");
            chordSymbols.put("^13(#11)", 0xf845);

            chordNames.put(0xf846, "^7(b5)");
            chordSymbols.put("^7(b5)", 0xf846);

            chordNames.put(0xf847, "^7(#5)");
            chordSymbols.put("^7(#5)", 0xf847);

            chordNames.put(0xf848, "^9(b5)");
            chordSymbols.put("^9(b5)", 0xf848);

            chordNames.put(0xf849, "^9(#5)");
            chordSymbols.put("^9(#5)", 0xf849);

            chordNames.put(0xf84a, "sus");
            chordSymbols.put("sus", 0xf84a);

            chordNames.put(0xf84b, "sus4");
            chordSymbols.put("sus4", 0xf84b);

            chordNames.put(0xf84c, "sus4(b9)");
            chordSymbols.put("sus4(b9)", 0xf84c);

            chordNames.put(0xf84d, "7sus");
            chordSymbols.put("7sus", 0xf84d);

            chordNames.put(0xf84e, "9sus");
            chordSymbols.put("9sus", 0xf84e);

            chordNames.put(0xf84f, "7sus4");
            chordSymbols.put("7sus4", 0xf84f);

            chordNames.put(0xf850, "7sus4(b9)");
            chordSymbols.put("7sus4(b9)", 0xf850);

            chordNames.put(0xf851, "7sus4(b9)(add3)");
            chordSymbols.put("7sus4(b9)(add3)", 0xf851);

            chordNames.put(0xf852, "sus2");
            chordSymbols.put("sus2", 0xf852);

            chordNames.put(0xf853, "lydian");
            chordSymbols.put("lydian", 0xf853);

            // Suffixes that begin with a minus sign run from 0xf854 to 0xf865; suffixes beginning
            // with mi appear later from 0xf8af, and since chordSymbols is keyed by text, -13(#11)
            // at 0xf85d and mi13(#11) at 0xf8af are separate entries.
            chordNames.put(0xf854, "-6");
            chordSymbols.put("-6", 0xf854);

            chordNames.put(0xf855, "-69");
            chordSymbols.put("-69", 0xf855);

            chordNames.put(0xf856, "-7");
            chordSymbols.put("-7", 0xf856);

            chordNames.put(0xf857, "-9");
            chordSymbols.put("-9", 0xf857);

            chordNames.put(0xf858, "-11");
            chordSymbols.put("-11", 0xf858);

            chordNames.put(0xf859, "-13");
            chordSymbols.put("-13", 0xf859);

            chordNames.put(0xf85a, "-7(b5)");
            chordSymbols.put("-7(b5)", 0xf85a);

            chordNames.put(0xf85b, "-9(b5)");
            chordSymbols.put("-9(b5)", 0xf85b);

            chordNames.put(0xf85c, "-11(b5)");
            chordSymbols.put("-11(b5)", 0xf85c);

            chordNames.put(0xf85d, "-13(#11)");
            chordSymbols.put("-13(#11)", 0xf85d);

            chordNames.put(0xf85e, "-7(b9b5)");
            chordSymbols.put("-7(b9b5)", 0xf85e);

            chordNames.put(0xf85f, "-11(b9b5)");
            chordSymbols.put("-11(b9b5)", 0xf85f);

            chordNames.put(0xf860, "-(^7)");
            chordSymbols.put("-(^7)", 0xf860);

            chordNames.put(0xf861, "-9(^7)");
            chordSymbols.put("-9(^7)", 0xf861);

            chordNames.put(0xf862, "-11(^7)");
            chordSymbols.put("-11(^7)", 0xf862);

            chordNames.put(0xf863, "-9(^7#11)");
            chordSymbols.put("-9(^7#11)", 0xf863);

            chordNames.put(0xf864, "-69(#11)");
            chordSymbols.put("-69(#11)", 0xf864);

            chordNames.put(0xf865, "-(add2)");
            chordSymbols.put("-(add2)", 0xf865);

            chordNames.put(0xf866, "+7(b9)");
            chordSymbols.put("+7(b9)", 0xf866);

            chordNames.put(0xf867, "7(b9)");
            chordSymbols.put("7(b9)", 0xf867);

            chordNames.put(0xf868, "7(#9)");
            chordSymbols.put("7(#9)", 0xf868);

            chordNames.put(0xf869, "7(b9b13)");
            chordSymbols.put("7(b9b13)", 0xf869);

            chordNames.put(0xf86a, "7(#9b13)");
            chordSymbols.put("7(#9b13)", 0xf86a);

            chordNames.put(0xf86b, "7(b5)");
            chordSymbols.put("7(b5)", 0xf86b);

            chordNames.put(0xf86c, "7(#11)");
            chordSymbols.put("7(#11)", 0xf86c);

            chordNames.put(0xf86d, "7(#5)");
            chordSymbols.put("7(#5)", 0xf86d);

            chordNames.put(0xf86e, "7(b9b5)");
            chordSymbols.put("7(b9b5)", 0xf86e);

            chordNames.put(0xf86f, "7(#9b5)");
            chordSymbols.put("7(#9b5)", 0xf86f);

            chordNames.put(0xf870, "7(#9b9)");
            chordSymbols.put("7(#9b9)", 0xf870);

            chordNames.put(0xf871, "7(#11b9)");
            chordSymbols.put("7(#11b9)", 0xf871);

            chordNames.put(0xf872, "7(#11#9)");

            chordNames.put(0xf873, "9(b5)");
            chordSymbols.put("9(b5)", 0xf873);

            chordNames.put(0xf874, "9(#11)");
            chordSymbols.put("9(#11)", 0xf874);

            chordNames.put(0xf875, "9(#5)");
            chordSymbols.put("9(#5)", 0xf875);

            chordNames.put(0xf876, "13(b5)");
            chordSymbols.put("13(b5)", 0xf876);

            chordNames.put(0xf877, "13(b9)");
            chordSymbols.put("13(b9)", 0xf877);

            chordNames.put(0xf878, "13(#9)");
            chordSymbols.put("13(#9)", 0xf878);

            chordNames.put(0xf879, "13(b9b5)");
            chordSymbols.put("13(b9b5)", 0xf879);

            chordNames.put(0xf87a, "13(#11)");
            chordSymbols.put("13(#11)", 0xf87a);

            chordNames.put(0xf87b, "7(#9#5)");
            chordSymbols.put("7(#9#5)", 0xf87b);

            chordNames.put(0xf87c, "+7(#9)");
            chordSymbols.put("+7(#9)", 0xf87c);

            chordNames.put(0xf87d, "+7");
            chordSymbols.put("+7", 0xf87d);

            chordNames.put(0xf87e, "+9");
            chordSymbols.put("+9", 0xf87e);

            chordNames.put(0xf87f, "+(^7)");
            chordSymbols.put("+(^7)", 0xf87f);

            chordNames.put(0xf880, "+(^9)");
            chordSymbols.put("+(^9)", 0xf880);

            chordNames.put(0xf881, "aug");
            chordSymbols.put("aug", 0xf881);

            // chordSymbols gets the text 7(#11#9) only here, so a lookup by that text yields
            // 0xf882 even though 0xf872 stores the same chordNames text.
            chordNames.put(0xf882, "7(#11#9)");
            chordSymbols.put("7(#11#9)", 0xf882);

            chordNames.put(0xf883, "7(b9#5)");
            chordSymbols.put("7(b9#5)", 0xf883);

            chordNames.put(0xf884, "dim");
            chordSymbols.put("dim", 0xf884);

            chordNames.put(0xf885, "dim7");
            chordSymbols.put("dim7", 0xf885);

            // 0xf886 and 0xf88c below write chordNames and glyph data but no chordSymbols, so
            // their one-character texts resolve only from code point; the longer texts that start
            // with the same character, such as the one at 0xf887, do have reverse entries.
            chordNames.put(0xf886, "\u00b0");
            smuflNames.put(0xf886, "csymDiminished");
            smuflParents.put(0xf886, "other-notation");

            chordNames.put(0xf887, "\u00b07");
            chordSymbols.put("\u00b07", 0xf887);

            chordNames.put(0xf888, "\u00b07(b9)");
            chordSymbols.put("\u00b07(b9)", 0xf888);

            chordNames.put(0xf889, "\u00b07(#9)");
            chordSymbols.put("\u00b07(#9)", 0xf889);

            chordNames.put(0xf88a, "dim(^7)");
            chordSymbols.put("dim(^7)", 0xf88a);

            chordNames.put(0xf88b, "\u00b0(^7)");
            chordSymbols.put("\u00b0(^7)", 0xf88b);

            chordNames.put(0xf88c, "\u00f8");
            smuflNames.put(0xf88c, "csymHalfDiminished");
            smuflParents.put(0xf88c, "other-notation");

            chordNames.put(0xf88d, "\u00f87");
            chordSymbols.put("\u00f87", 0xf88d);

            // Every suffix from 0xf88e to 0xf8ca writes a matching chordSymbols entry; they cover
            // bracketed alterations, spelled-out qualities (maj, ma, mi) and add or no forms.
            chordNames.put(0xf88e, "major triad");
            chordSymbols.put("major triad", 0xf88e);

            chordNames.put(0xf88f, "major triad(b5)");
            chordSymbols.put("major triad(b5)", 0xf88f);

            chordNames.put(0xf890, "7alt");
            chordSymbols.put("7alt", 0xf890);

            chordNames.put(0xf891, "(omit 5)");
            chordSymbols.put("(omit 5)", 0xf891);

            chordNames.put(0xf892, "(omit 3)");
            chordSymbols.put("(omit 3)", 0xf892);

            chordNames.put(0xf893, "(b9)");
            chordSymbols.put("(b9)", 0xf893);

            chordNames.put(0xf894, "(^7)");
            chordSymbols.put("(^7)", 0xf894);

            chordNames.put(0xf895, "(b5)");
            chordSymbols.put("(b5)", 0xf895);

            chordNames.put(0xf896, "(#5)");
            chordSymbols.put("(#5)", 0xf896);

            chordNames.put(0xf897, "(#9)");
            chordSymbols.put("(#9)", 0xf897);

            chordNames.put(0xf898, "(#11)");
            chordSymbols.put("(#11)", 0xf898);

            chordNames.put(0xf899, "(b9b5)");
            chordSymbols.put("(b9b5)", 0xf899);

            chordNames.put(0xf89a, "(#9b5)");
            chordSymbols.put("(#9b5)", 0xf89a);

            chordNames.put(0xf89b, "(b9b13)");
            chordSymbols.put("(b9b13)", 0xf89b);

            chordNames.put(0xf89c, "(#9b13)");
            chordSymbols.put("(#9b13)", 0xf89c);

            chordNames.put(0xf89d, "(#9b9)");
            chordSymbols.put("(#9b9)", 0xf89d);

            chordNames.put(0xf89e, "(#11b9)");
            chordSymbols.put("(#11b9)", 0xf89e);

            chordNames.put(0xf89f, "(#11#9)");
            chordSymbols.put("(#11#9)", 0xf89f);

            chordNames.put(0xf8a0, "(^7#11)");
            chordSymbols.put("(^7#11)", 0xf8a0);

            chordNames.put(0xf8a1, "maj");
            chordSymbols.put("maj", 0xf8a1);

            chordNames.put(0xf8a2, "ma");
            chordSymbols.put("ma", 0xf8a2);

            chordNames.put(0xf8a3, "ma6");
            chordSymbols.put("ma6", 0xf8a3);

            chordNames.put(0xf8a4, "ma7");
            chordSymbols.put("ma7", 0xf8a4);

            chordNames.put(0xf8a5, "ma9");
            chordSymbols.put("ma9", 0xf8a5);

            chordNames.put(0xf8a6, "ma13");
            chordSymbols.put("ma13", 0xf8a6);

            chordNames.put(0xf8a7, "ma7(#11)");
            chordSymbols.put("ma7(#11)", 0xf8a7);

            chordNames.put(0xf8a8, "ma9(#11)");
            chordSymbols.put("ma9(#11)", 0xf8a8);

            chordNames.put(0xf8a9, "ma69(#11)");
            chordSymbols.put("ma69(#11)", 0xf8a9);

            chordNames.put(0xf8aa, "ma13(#11)");
            chordSymbols.put("ma13(#11)", 0xf8aa);

            chordNames.put(0xf8ab, "ma7(b5)");
            chordSymbols.put("ma7(b5)", 0xf8ab);

            chordNames.put(0xf8ac, "ma7(#5)");
            chordSymbols.put("ma7(#5)", 0xf8ac);

            chordNames.put(0xf8ad, "ma9(b5)");
            chordSymbols.put("ma9(b5)", 0xf8ad);

            chordNames.put(0xf8ae, "ma9(#5)");
            chordSymbols.put("ma9(#5)", 0xf8ae);

            chordNames.put(0xf8af, "mi13(#11)");
            chordSymbols.put("mi13(#11)", 0xf8af);

            chordNames.put(0xf8b0, "mi7(b9b5)");
            chordSymbols.put("mi7(b9b5)", 0xf8b0);

            chordNames.put(0xf8b1, "mi11(b9b5)");
            chordSymbols.put("mi11(b9b5)", 0xf8b1);

            chordNames.put(0xf8b2, "mi(^7)");
            chordSymbols.put("mi(^7)", 0xf8b2);

            chordNames.put(0xf8b3, "mi9(^7)");
            chordSymbols.put("mi9(^7)", 0xf8b3);

            chordNames.put(0xf8b4, "mi11(^7)");
            chordSymbols.put("mi11(^7)", 0xf8b4);

            chordNames.put(0xf8b5, "mi9(^7#11)");
            chordSymbols.put("mi9(^7#11)", 0xf8b5);

            chordNames.put(0xf8b6, "mi69(#11)");
            chordSymbols.put("mi69(#11)", 0xf8b6);

            chordNames.put(0xf8b7, "mi(add2)");
            chordSymbols.put("mi(add2)", 0xf8b7);

            chordNames.put(0xf8b8, "add2");
            chordSymbols.put("add2", 0xf8b8);

            chordNames.put(0xf8b9, "add3");
            chordSymbols.put("add3", 0xf8b9);

            chordNames.put(0xf8ba, "add9");
            chordSymbols.put("add9", 0xf8ba);

            chordNames.put(0xf8bb, "add11");
            chordSymbols.put("add11", 0xf8bb);

            chordNames.put(0xf8bc, "(no 3rd)");
            chordSymbols.put("(no 3rd)", 0xf8bc);

            chordNames.put(0xf8bd, "(no 5th)");
            chordSymbols.put("(no 5th)", 0xf8bd);

            chordNames.put(0xf8be, "ma69");
            chordSymbols.put("ma69", 0xf8be);

            // Single digits 0 to 9 sit at 0xf8bf plus the digit, so 7 is at 0xf8c6; 11 and 13
            // follow at 0xf8c9 and 0xf8ca, so the text 1 and the text 11 are different keys with
            // unrelated codes.
            chordNames.put(0xf8bf, "0");
            chordSymbols.put("0", 0xf8bf);

            chordNames.put(0xf8c0, "1");
            chordSymbols.put("1", 0xf8c0);

            chordNames.put(0xf8c1, "2");
            chordSymbols.put("2", 0xf8c1);

            chordNames.put(0xf8c2, "3");
            chordSymbols.put("3", 0xf8c2);

            chordNames.put(0xf8c3, "4");
            chordSymbols.put("4", 0xf8c3);

            chordNames.put(0xf8c4, "5");
            chordSymbols.put("5", 0xf8c4);

            chordNames.put(0xf8c5, "6");
            chordSymbols.put("6", 0xf8c5);

            chordNames.put(0xf8c6, "7");
            chordSymbols.put("7", 0xf8c6);

            chordNames.put(0xf8c7, "8");
            chordSymbols.put("8", 0xf8c7);

            chordNames.put(0xf8c8, "9");
            chordSymbols.put("9", 0xf8c8);

            chordNames.put(0xf8c9, "11");
            chordSymbols.put("11", 0xf8c9);

            chordNames.put(0xf8ca, "13");
            chordSymbols.put("13", 0xf8ca);

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeJazzCord");
        }
	}

	/**
	 * Registers tied-over notehead variants from 0xf8d0 to 0xf8f5 in noteheadNames and, for most
	 * shapes, noteheadFilled; every name here ends in tied over, and no glyph data or reverse map
	 * is written. Codes 0xf8e3 and 0xf8ef get no entry.
	 */
	private void initializeLvNoteheads() {
        try {
            // Several entries share one line; each line still writes the name first and the filled
            // flag second, for the same code point.
            noteheadNames.put(0xf8d0, "normal tied over"   ); noteheadFilled.put(0xf8d0, "no");
            noteheadNames.put(0xf8d1, "normal tied over"   ); noteheadFilled.put(0xf8d1, "no");
            noteheadNames.put(0xf8d2, "normal tied over"   ); noteheadFilled.put(0xf8d2, "yes");
            // The circle-x and x variants at 0xf8d3 to 0xf8d8, and the cross at 0xf8e6, get no
            // filled flag, like the circle-x and x tied entries of the engraver block.
            noteheadNames.put(0xf8d3, "circle-x tied over" );
            noteheadNames.put(0xf8d4, "circle-x tied over" );
            noteheadNames.put(0xf8d5, "circle-x tied over" );
            noteheadNames.put(0xf8d6, "x tied over"        );
            noteheadNames.put(0xf8d7, "x tied over"        );
            noteheadNames.put(0xf8d8, "x tied over"        );
            // From 0xf8d9 to 0xf8e5 the shaped noteheads are filled; from 0xf8e7 to 0xf8f5 the
            // same shapes return unfilled in a different order. Some shapes repeat within one run,
            // such as filled diamond tied over at both 0xf8dc and 0xf8e5, and unfilled at 0xf8e9,
            // 0xf8f1 and 0xf8f5.
            noteheadNames.put(0xf8d9, "square tied over"   ); noteheadFilled.put(0xf8d9, "yes");
            noteheadNames.put(0xf8da, "triangle tied over" ); noteheadFilled.put(0xf8da, "yes");
            noteheadNames.put(0xf8db, "re tied over"       ); noteheadFilled.put(0xf8db, "yes");
            noteheadNames.put(0xf8dc, "diamond tied over"  ); noteheadFilled.put(0xf8dc, "yes");
            noteheadNames.put(0xf8dd, "fa up tied over"    ); noteheadFilled.put(0xf8dd, "yes");
            noteheadNames.put(0xf8de, "rectangle tied over"); noteheadFilled.put(0xf8de, "yes");
            noteheadNames.put(0xf8df, "ti tied over"       ); noteheadFilled.put(0xf8df, "yes");
            noteheadNames.put(0xf8e0, "fa tied over"       ); noteheadFilled.put(0xf8e0, "yes");
            noteheadNames.put(0xf8e1, "left triangle tied over"       ); noteheadFilled.put(0xf8e1, "yes");
            noteheadNames.put(0xf8e2, "inverted triangle tied over"       ); noteheadFilled.put(0xf8e2, "yes");
            noteheadNames.put(0xf8e4, "circled tied over"  ); noteheadFilled.put(0xf8e4, "yes");
            noteheadNames.put(0xf8e5, "diamond tied over"  ); noteheadFilled.put(0xf8e5, "yes");
            noteheadNames.put(0xf8e6, "cross tied over");
            noteheadNames.put(0xf8e7, "re tied over"       ); noteheadFilled.put(0xf8e7, "no");
            noteheadNames.put(0xf8e8, "triangle tied over" ); noteheadFilled.put(0xf8e8, "no");
            noteheadNames.put(0xf8e9, "diamond tied over"  ); noteheadFilled.put(0xf8e9, "no");
            noteheadNames.put(0xf8ea, "fa up tied over"    ); noteheadFilled.put(0xf8ea, "no");
            noteheadNames.put(0xf8eb, "ti tied over"       ); noteheadFilled.put(0xf8eb, "no");
            noteheadNames.put(0xf8ec, "left triangle tied over"       ); noteheadFilled.put(0xf8ec, "no");
            noteheadNames.put(0xf8ed, "square tied over"   ); noteheadFilled.put(0xf8ed, "no");
            noteheadNames.put(0xf8ee, "fa tied over"       ); noteheadFilled.put(0xf8ee, "no");
            noteheadNames.put(0xf8f0, "circled tied over"  ); noteheadFilled.put(0xf8f0, "no");
            noteheadNames.put(0xf8f1, "diamond tied over"  ); noteheadFilled.put(0xf8f1, "no");
            noteheadNames.put(0xf8f2, "rectangle tied over"); noteheadFilled.put(0xf8f2, "no");
            noteheadNames.put(0xf8f3, "inverted triangle tied over"       ); noteheadFilled.put(0xf8f3, "no");
            noteheadNames.put(0xf8f4, "normal tied over"   ); noteheadFilled.put(0xf8f4, "no");
            noteheadNames.put(0xf8f5, "diamond tied over"  ); noteheadFilled.put(0xf8f5, "no");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont initializeLvNoteheads");
        }
	}
	
	/**
	 * Order matters only where two blocks write the same key into the same map. In the code shown,
	 * each reverse map (symbols, acciSymbols, chordSymbols, noteheadOpen, noteheadClosed) gets
	 * each name from one place only. So the legacy duplicates added by later blocks, such as
	 * "trill-mark flat" at 0xf68c or "sharp paren" at 0xf716, do not replace the reverse entries
	 * made in initializeSmuflLigatures. If a later block ever adds a symbols put under an existing
	 * name, the map keeps the earlier value, and the reverse lookup would still return the
	 * earlier code point.
	 */
	private void initializeFinalePUA() {
		// The calls run in ascending order of the code ranges they fill: 0xf400, 0xf532, 0xf600,
		// 0xf610, 0xf690, 0xf700, 0xf720, 0xf74c, 0xf770, 0xf783, 0xf7b6, 0xf820, 0xf83b, 0xf8d0.
		// The ranges do not overlap, so every key written by code point comes from exactly one
		// call.
		initializeSmuflStylisticAlternates();
		initializeSmuflLigatures();
		initializeMaestroWide();
		initializeLegacyChars();
		initializeNoteheadEmoji();
		initializeLegacyExtras();
		initializeEnclosures();
		initializeHandwritten();
		initializeEngraverArrows();
		initializeEngraverNoteheads();
		initializeLegacyAlternates();
		initializeRehearsalMarks();
		initializeJazzCord();
		initializeLvNoteheads();
	}
	
	/**
	 * Runs the three set-up steps in a fixed order inside one try; it is called once, from the
	 * INSTANCE initializer.
	 */
	private FinaleSmuflFont() {
        try {
            initializeSmuflRanges();  // initialize the ranges for our PUA use
            initializeFinalePUA();
            // Locking comes after every put made by initializeFinalePUA, so any new entry must be
            // added inside one of the block methods rather than after this call.
            lockFontSpecificMaps();  // lock all the font-specific maps
        } catch (Exception e) {
            // Catches Exception from the three steps and rethrows it wrapped with the label
            // FinaleSmuflFont constructor; because this runs inside the INSTANCE initializer, the
            // throw ends class initialization.
            throw new FinaleFontRuntimeException(e, "FinaleSmuflFont constructor");
        }
	}

}
