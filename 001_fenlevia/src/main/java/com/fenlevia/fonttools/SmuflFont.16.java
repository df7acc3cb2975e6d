package com.fenlevia.fonttools;

/**
 * The shown initializers fill code point → name (names), code point → parent element (parents) and
 * name → code point (symbols) for the non-chord groups, and chordNames/chordSymbols for chord
 * symbols; each code point also gets an addSmuflData entry with its glyph name and category.
 */
public abstract class SmuflFont extends MusicFont
{
    /**
     * Only the stick-location glyphs get names and parents here. The other pictograms are
     * registered through addSmuflData alone, so they have no entry in names, parents or symbols
     * from this method.
     */
    private void initializePercussionPlayingTechniquesPictograms()
    {
        // Any failure is rethrown as FinaleFontRuntimeException tagged with this method name.
        // Entries put before the failing line stay in the maps, since nothing is rolled back.
        try {
        	
            addSmuflData(0xe7f0, "pictStickShot", "other-notation");
            addSmuflData(0xe7f1, "pictScrapeCenterToEdge", "other-notation");
            addSmuflData(0xe7f2, "pictScrapeEdgeToCenter", "other-notation");
            addSmuflData(0xe7f3, "pictScrapeAroundRim", "other-notation");
            addSmuflData(0xe7f4, "pictOnRim", "other-notation");
            addSmuflData(0xe7f5, "pictOpenRimShot", "other-notation");
            addSmuflData(0xe7f6, "pictHalfOpen1", "other-notation");
            addSmuflData(0xe7f7, "pictHalfOpen2", "other-notation");
            addSmuflData(0xe7f8, "pictOpen", "other-notation");
            addSmuflData(0xe7f9, "pictDamp1", "other-notation");
            addSmuflData(0xe7fa, "pictDamp2", "other-notation");
            addSmuflData(0xe7fb, "pictDamp3", "other-notation");
            addSmuflData(0xe7fc, "pictDamp4", "other-notation");
            addSmuflData(0xe7fd, "pictRimShotOnStem", "other-notation");
            
            // Three code points share "stick-location center", but symbols maps the name to the
            // middle one, 0xe7ff. Putting a symbols entry here as well would be overwritten by the
            // later put, or would override it if added after.
            names.put(0xe7fe, "stick-location center");
            parents.put(0xe7fe, "percussion");
            addSmuflData(0xe7fe, "pictCenter1", "other-notation");

            names.put(0xe7ff, "stick-location center");
            parents.put(0xe7ff, "percussion");
            symbols.put("stick-location center", 0xe7ff);
            addSmuflData(0xe7ff, "pictCenter2", "other-notation");

            names.put(0xe800, "stick-location center");
            parents.put(0xe800, "percussion");
            addSmuflData(0xe800, "pictCenter3", "other-notation");

            // Same pattern as center: three rim glyphs share one name, and only 0xe802, the middle
            // one, is the target of the name lookup.
            names.put(0xe801, "stick-location rim");
            parents.put(0xe801, "percussion");
            addSmuflData(0xe801, "pictRim1", "other-notation");

            names.put(0xe802, "stick-location rim");
            parents.put(0xe802, "percussion");
            symbols.put("stick-location rim", 0xe802);
            addSmuflData(0xe802, "pictRim2", "other-notation");

            names.put(0xe803, "stick-location rim");
            parents.put(0xe803, "percussion");
            addSmuflData(0xe803, "pictRim3", "other-notation");

            addSmuflData(0xe804, "pictNormalPosition", "other-notation");
            addSmuflData(0xe805, "pictChokeCymbal", "other-notation");
            addSmuflData(0xe806, "pictRightHandSquare", "other-notation");
            addSmuflData(0xe807, "pictLeftHandCircle", "other-notation");
            addSmuflData(0xe808, "pictSwishStem", "other-notation");
            addSmuflData(0xe809, "pictTurnRightStem", "other-notation");
            addSmuflData(0xe80a, "pictTurnLeftStem", "other-notation");
            addSmuflData(0xe80b, "pictTurnRightLeftStem", "other-notation");
            addSmuflData(0xe80c, "pictCrushStem", "other-notation");
            addSmuflData(0xe80d, "pictDeadNoteStem", "other-notation");
            addSmuflData(0xe80e, "pictScrapeAroundRimClockwise", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePercussionPlayingTechniquesPictograms");
        }
    }

    /**
     * Every handbell glyph gets the parent "technical". Names that other glyphs also use get no
     * symbols entry, so name lookup keeps resolving to whichever code point is registered
     * elsewhere.
     */
    private void initializeHandbells()
    {
        try {
            names.put(0xe810, "handbell martellato");
            parents.put(0xe810, "technical");
            symbols.put("handbell martellato", 0xe810);
            addSmuflData(0xe810, "handbellsMartellato", "other-technical");

            names.put(0xe811, "handbell martellato lift");
            parents.put(0xe811, "technical");
            symbols.put("handbell martellato lift", 0xe811);
            addSmuflData(0xe811, "handbellsMartellatoLift", "other-technical");

            names.put(0xe812, "handbell hand martellato");
            parents.put(0xe812, "technical");
            symbols.put("handbell hand martellato", 0xe812);
            addSmuflData(0xe812, "handbellsHandMartellato", "other-technical");

            names.put(0xe813, "handbell muted martellato");
            parents.put(0xe813, "technical");
            symbols.put("handbell muted martellato", 0xe813);
            addSmuflData(0xe813, "handbellsMutedMartellato", "other-technical");

            // "stopped" is also the name of 0xe83f in initializeGuitar. Neither put adds a symbols
            // entry, so this method leaves the name-to-code-point direction for "stopped"
            // untouched.
            names.put(0xe814, "stopped");
            parents.put(0xe814, "technical");
            addSmuflData(0xe814, "handbellsMalletBellSuspended", "other-technical");

            names.put(0xe815, "handbell mallet table");
            parents.put(0xe815, "technical");
            symbols.put("handbell mallet table", 0xe815);
            addSmuflData(0xe815, "handbellsMalletBellOnTable", "other-technical");

            names.put(0xe816, "handbell mallet lift");
            parents.put(0xe816, "technical");
            symbols.put("handbell mallet lift", 0xe816);
            addSmuflData(0xe816, "handbellsMalletLft", "other-technical");

            names.put(0xe817, "handbell pluck lift");
            parents.put(0xe817, "technical");
            symbols.put("handbell pluck lift", 0xe817);
            addSmuflData(0xe817, "handbellsPluckLift", "other-technical");

            // The arrow names here get no symbols entry, unlike the handbell-specific names.
            // Looking up "arrow up single" or "arrow down single" by name does not return these
            // code points through anything done in this method.
            names.put(0xe818, "arrow up single");
            parents.put(0xe818, "technical");
            addSmuflData(0xe818, "handbellsSwingUp", "other-technical");

            names.put(0xe819, "arrow down single");
            parents.put(0xe819, "technical");
            addSmuflData(0xe819, "handbellsSwingDown", "other-technical");

            names.put(0xe81a, "handbell swing");
            parents.put(0xe81a, "technical");
            symbols.put("handbell swing", 0xe81a);
            addSmuflData(0xe81a, "handbellsSwing", "other-technical");

            names.put(0xe81b, "handbell echo");  // shared with handbellsEcho2; the symbol maps to this one
            parents.put(0xe81b, "technical");
            symbols.put("handbell echo", 0xe81b);
            addSmuflData(0xe81b, "handbellsEcho1", "other-technical");

            names.put(0xe81c, "handbell echo");
            parents.put(0xe81c, "technical");
            addSmuflData(0xe81c, "handbellsEcho2", "other-technical");

            names.put(0xe81d, "handbell gyro");
            parents.put(0xe81d, "technical");
            symbols.put("handbell gyro", 0xe81d);
            addSmuflData(0xe81d, "handbellsGyro", "other-technical");

            names.put(0xe81e, "handbell damp");
            parents.put(0xe81e, "technical");
            symbols.put("handbell damp", 0xe81e);
            addSmuflData(0xe81e, "handbellsDamp3", "other-technical");

            names.put(0xe81f, "handbell belltree");
            parents.put(0xe81f, "technical");
            symbols.put("handbell belltree", 0xe81f);
            addSmuflData(0xe81f, "handbellsBelltree", "other-technical");

            // Both table glyphs carry generic arrow names without a symbols entry, the same as the
            // swing arrows above.
            names.put(0xe820, "arrow southeast single");
            parents.put(0xe820, "technical");
            addSmuflData(0xe820, "handbellsTableSingleBell", "other-technical");

            names.put(0xe821, "arrow southeast double");
            parents.put(0xe821, "technical");
            addSmuflData(0xe821, "handbellsTablePairBells", "other-technical");
            
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeHandbells");
        }
    }

    /**
     * The string numbers are not contiguous. Strings 0–9 are 0xe833–0xe83c, and strings 10–13
     * continue at 0xe84a–0xe84d after the barre glyphs.
     */
    private void initializeGuitar()
    {
        try {
            addSmuflData(0xe830, "guitarVibratoBarScoop", "other-technical");
            addSmuflData(0xe831, "guitarVibratoBarDip", "other-technical");
            addSmuflData(0xe832, "guitarShake", "other-technical");

            names.put(0xe833, "string 0");
            parents.put(0xe833, "technical");
            symbols.put("string 0", 0xe833);
            addSmuflData(0xe833, "guitarString0", "other-technical");

            names.put(0xe834, "string 1");
            parents.put(0xe834, "technical");
            symbols.put("string 1", 0xe834);
            addSmuflData(0xe834, "guitarString1", "other-technical");

            names.put(0xe835, "string 2");
            parents.put(0xe835, "technical");
            symbols.put("string 2", 0xe835);
            addSmuflData(0xe835, "guitarString2", "other-technical");

            names.put(0xe836, "string 3");
            parents.put(0xe836, "technical");
            symbols.put("string 3", 0xe836);
            addSmuflData(0xe836, "guitarString3", "other-technical");

            names.put(0xe837, "string 4");
            parents.put(0xe837, "technical");
            symbols.put("string 4", 0xe837);
            addSmuflData(0xe837, "guitarString4", "other-technical");

            names.put(0xe838, "string 5");
            parents.put(0xe838, "technical");
            symbols.put("string 5", 0xe838);
            addSmuflData(0xe838, "guitarString5", "other-technical");

            names.put(0xe839, "string 6");
            parents.put(0xe839, "technical");
            symbols.put("string 6", 0xe839);
            addSmuflData(0xe839, "guitarString6", "other-technical");

            names.put(0xe83a, "string 7");
            parents.put(0xe83a, "technical");
            symbols.put("string 7", 0xe83a);
            addSmuflData(0xe83a, "guitarString7", "other-technical");

            names.put(0xe83b, "string 8");
            parents.put(0xe83b, "technical");
            symbols.put("string 8", 0xe83b);
            addSmuflData(0xe83b, "guitarString8", "other-technical");

            names.put(0xe83c, "string 9");
            parents.put(0xe83c, "technical");
            symbols.put("string 9", 0xe83c);
            addSmuflData(0xe83c, "guitarString9", "other-technical");

            // "open", "half-muted" and "stopped" are shared names, so these pedal glyphs are
            // registered by code point only, with no symbols entry.
            names.put(0xe83d, "open");
            parents.put(0xe83d, "technical");
            addSmuflData(0xe83d, "guitarOpenPedal", "other-technical");

            names.put(0xe83e, "half-muted");
            parents.put(0xe83e, "technical");
            addSmuflData(0xe83e, "guitarHalfOpenPedal", "other-technical");

            names.put(0xe83f, "stopped");
            parents.put(0xe83f, "technical");
            addSmuflData(0xe83f, "guitarClosePedal", "other-technical");

            names.put(0xe840, "tap left");
            parents.put(0xe840, "technical");
            symbols.put("tap left", 0xe840);
            addSmuflData(0xe840, "guitarLeftHandTapping", "other-technical");

            // Two keys resolve to the right-hand tap. "tap" without a side means 0xe841, while
            // "tap left" stays on 0xe840.
            names.put(0xe841, "tap right");
            parents.put(0xe841, "technical");
            symbols.put("tap", 0xe841);
            symbols.put("tap right", 0xe841);
            addSmuflData(0xe841, "guitarRightHandTapping", "other-technical");

            names.put(0xe842, "golpe");
            parents.put(0xe842, "technical");
            symbols.put("golpe", 0xe842);
            addSmuflData(0xe842, "guitarGolpe", "other-technical");

            addSmuflData(0xe843, "guitarFadeIn", "other-technical");
            addSmuflData(0xe844, "guitarFadeOut", "other-technical");
            addSmuflData(0xe845, "guitarVolumeSwell", "other-technical");
            addSmuflData(0xe846, "guitarStrumUp", "other-technical");
            addSmuflData(0xe847, "guitarStrumDown", "other-technical");
            addSmuflData(0xe848, "guitarBarreFull", "other-technical");
            addSmuflData(0xe849, "guitarBarreHalf", "other-technical");

            names.put(0xe84a, "string 10");
            parents.put(0xe84a, "technical");
            symbols.put("string 10", 0xe84a);
            addSmuflData(0xe84a, "guitarString10", "other-technical");

            names.put(0xe84b, "string 11");
            parents.put(0xe84b, "technical");
            symbols.put("string 11", 0xe84b);
            addSmuflData(0xe84b, "guitarString11", "other-technical");

            names.put(0xe84c, "string 12");
            parents.put(0xe84c, "technical");
            symbols.put("string 12", 0xe84c);
            addSmuflData(0xe84c, "guitarString12", "other-technical");

            names.put(0xe84d, "string 13");
            parents.put(0xe84d, "technical");
            symbols.put("string 13", 0xe84d);
            addSmuflData(0xe84d, "guitarString13", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGuitar");
        }
    }

    /**
     * Two entries reuse a glyph name at a second code point. 0x1d11d and 0x1d11c are in the
     * Unicode Musical Symbols block, alongside the SMuFL code points 0xe852 and 0xe856.
     */
    private void initializeChordDiagrams()
    {
        try {
            addSmuflData(0xe850, "fretboard3String", "other-notation");
            addSmuflData(0xe851, "fretboard3StringNut", "other-notation");
            addSmuflData(0xe852, "fretboard4String", "other-notation");
            addSmuflData(0x1d11d, "fretboard4String", "other-notation");
            addSmuflData(0xe853, "fretboard4StringNut", "other-notation");
            addSmuflData(0xe854, "fretboard5String", "other-notation");
            addSmuflData(0xe855, "fretboard5StringNut", "other-notation");
            addSmuflData(0xe856, "fretboard6String", "other-notation");
            addSmuflData(0x1d11c, "fretboard6String", "other-notation");
            addSmuflData(0xe857, "fretboard6StringNut", "other-notation");
            addSmuflData(0xe858, "fretboardFilledCircle", "other-notation");
            addSmuflData(0xe859, "fretboardX", "other-notation");
            addSmuflData(0xe85a, "fretboardO", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeChordDiagrams");
        }
    }

    /**
     * Hauptstimme, Nebenstimme and the stop mark are each registered twice, at a SMuFL code point
     * and a Unicode Musical Symbols code point (0x1d1a6–0x1d1a8). Only the SMuFL code point is put
     * in symbols, so name lookup returns 0xe860/0xe861/0xe863.
     */
    private void initializeAnalytics()
    {
        try {
            names.put(0xe860, "principal-voice start Hauptstimme");
            parents.put(0xe860, "direction-type");
            symbols.put("principal-voice start Hauptstimme", 0xe860);
            addSmuflData(0xe860, "analyticsHauptstimme", "other-direction");
            names.put(0x1d1a6, "principal-voice start Hauptstimme");
            parents.put(0x1d1a6, "direction-type");
            addSmuflData(0x1d1a6, "analyticsHauptstimme", "other-direction");

            names.put(0xe861, "principal-voice start Nebenstimme");
            parents.put(0xe861, "direction-type");
            symbols.put("principal-voice start Nebenstimme", 0xe861);
            addSmuflData(0xe861, "analyticsNebenstimme", "other-direction");
            names.put(0x1d1a7, "principal-voice start Nebenstimme");
            parents.put(0x1d1a7, "direction-type");
            addSmuflData(0x1d1a7, "analyticsNebenstimme", "other-direction");

            names.put(0xe862, "principal-voice start plain");
            parents.put(0xe862, "direction-type");
            symbols.put("principal-voice start plain", 0xe862);
            addSmuflData(0xe862, "analyticsStartStimme", "other-direction");

            // Here addSmuflData runs before symbols.put, which is the reverse of the neighbouring
            // entries. The three maps written here are independent puts, so that reordering alone
            // does not change their contents.
            names.put(0xe863, "principal-voice stop plain");
            parents.put(0xe863, "direction-type");
            addSmuflData(0xe863, "analyticsEndStimme", "other-direction");
            symbols.put("principal-voice stop plain", 0xe863);
            names.put(0x1d1a8, "principal-voice stop plain");
            parents.put(0x1d1a8, "direction-type");
            addSmuflData(0x1d1a8, "analyticsEndStimme", "other-direction");

            // The theme glyphs have no names, parents or symbols entries, so they are reachable
            // only through whatever addSmuflData records.
            addSmuflData(0xe864, "analyticsTheme", "other-direction");
            addSmuflData(0xe865, "analyticsThemeRetrograde", "other-direction");
            addSmuflData(0xe866, "analyticsThemeRetrogradeInversion", "other-direction");
            addSmuflData(0xe867, "analyticsThemeInversion", "other-direction");
            addSmuflData(0xe868, "analyticsTheme1", "other-direction");
            addSmuflData(0xe869, "analyticsInversion1", "other-direction");
            addSmuflData(0xe86a, "analyticsChoralmelodie", "other-direction");
            addSmuflData(0xe86b, "analyticsHauptrhythmus", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeAnalytics");
        }
    }

    /**
     * Chord glyphs use chordNames/chordSymbols rather than names/symbols. That way the short keys
     * "+", "-", "(", ")" and "/" live in their own map and are not mixed into the symbols keys
     * used by other groups, such as the tuplet digits and ":".
     */
    private void initializeChordSymbols()
    {
        try {
            chordNames.put(0xe870, "°");
            chordSymbols.put("°", 0xe870);
            addSmuflData(0xe870, "csymDiminished", "other-notation");
            
            // This is the Unicode Musical Symbols counterpart of csymDiminished. It is named "°"
            // but not put in chordSymbols, so "°" still resolves to 0xe870.
            chordNames.put(0x1d1a9, "°");
            addSmuflData(0x1d1a9, "csymDiminished", "other-notation");

            chordNames.put(0xe871, "ø");
            chordSymbols.put("ø", 0xe871);
            addSmuflData(0xe871, "csymHalfDiminished", "other-notation");
            
            chordNames.put(0xe872, "+");
            chordSymbols.put("+", 0xe872);
            addSmuflData(0xe872, "csymAugmented", "other-notation");
            
            chordNames.put(0xe873, "^");
            chordSymbols.put("^", 0xe873);
            addSmuflData(0xe873, "csymMajorSeventh", "other-notation");
            
            chordNames.put(0xe874, "-");
            chordSymbols.put("-", 0xe874);
            addSmuflData(0xe874, "csymMinor", "other-notation");
            
            chordNames.put(0xe875, "(");
            chordSymbols.put("(", 0xe875);
            addSmuflData(0xe875, "csymParensLeftTall", "other-notation");
            
            chordNames.put(0xe876, ")");
            chordSymbols.put(")", 0xe876);
            addSmuflData(0xe876, "csymParensRightTall", "other-notation");
            
            chordNames.put(0xe877, "[");
            chordSymbols.put("[", 0xe877);
            addSmuflData(0xe877, "csymBracketLeftTall", "other-notation");
            
            chordNames.put(0xe878, "]");
            chordSymbols.put("]", 0xe878);
            addSmuflData(0xe878, "csymBracketRightTall", "other-notation");
            
            // The very tall parentheses share "(" and ")" with the tall ones. chordSymbols keeps
            // the tall versions at 0xe875/0xe876, so name lookup never picks 0xe879/0xe87a.
            chordNames.put(0xe879, "(");
            addSmuflData(0xe879, "csymParensLeftVeryTall", "other-notation");
            
            chordNames.put(0xe87a, ")");
            addSmuflData(0xe87a, "csymParensRightVeryTall", "other-notation");

            // Both slashes are named "/". chordSymbols points "/" at the diagonal arrangement
            // slash 0xe87c, not this altered-bass slash.
            chordNames.put(0xe87b, "/");
            addSmuflData(0xe87b, "csymAlteredBassSlash", "other-notation");

            chordNames.put(0xe87c, "/");
            chordSymbols.put("/", 0xe87c);
            addSmuflData(0xe87c, "csymDiagonalArrangementSlash", "other-notation");  
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeChordSymbols");
        }
    }

    /**
     * The tuplet digits and colon go into the shared symbols map under plain keys "0"–"9" and ":"
     * with the parent "metronome". Any other put of the same key into symbols replaces the code
     * point, and the last put wins.
     */
    private void initializeTuplets()
    {
        try {
            names.put(0xe880, "0");
            parents.put(0xe880, "metronome");
            symbols.put("0", 0xe880);
            addSmuflData(0xe880, "tuplet0", "other-notation");

            names.put(0xe881, "1");
            parents.put(0xe881, "metronome");
            symbols.put("1", 0xe881);
            addSmuflData(0xe881, "tuplet1", "other-notation");

            names.put(0xe882, "2");
            parents.put(0xe882, "metronome");
            symbols.put("2", 0xe882);
            addSmuflData(0xe882, "tuplet2", "other-notation");

            names.put(0xe883, "3");
            parents.put(0xe883, "metronome");
            symbols.put("3", 0xe883);
            addSmuflData(0xe883, "tuplet3", "other-notation");

            names.put(0xe884, "4");
            parents.put(0xe884, "metronome");
            symbols.put("4", 0xe884);
            addSmuflData(0xe884, "tuplet4", "other-notation");

            names.put(0xe885, "5");
            parents.put(0xe885, "metronome");
            symbols.put("5", 0xe885);
            addSmuflData(0xe885, "tuplet5", "other-notation");

            names.put(0xe886, "6");
            parents.put(0xe886, "metronome");
            symbols.put("6", 0xe886);
            addSmuflData(0xe886, "tuplet6", "other-notation");

            names.put(0xe887, "7");
            parents.put(0xe887, "metronome");
            symbols.put("7", 0xe887);
            addSmuflData(0xe887, "tuplet7", "other-notation");

            names.put(0xe888, "8");
            parents.put(0xe888, "metronome");
            symbols.put("8", 0xe888);
            addSmuflData(0xe888, "tuplet8", "other-notation");

            names.put(0xe889, "9");
            parents.put(0xe889, "metronome");
            symbols.put("9", 0xe889);
            addSmuflData(0xe889, "tuplet9", "other-notation");

            names.put(0xe88a, ":");
            parents.put(0xe88a, "metronome");
            symbols.put(":", 0xe88a);
            addSmuflData(0xe88a, "tupletColon", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTuplets");
        }
    }

    /**
     * Conductor glyphs are registered through addSmuflData only, with no names, parents or symbols
     * entries.
     */
    private void initializeConductorSymbols()
    {
        try {
            addSmuflData(0xe890, "conductorStrongBeat", "other-direction");
            addSmuflData(0xe891, "conductorLeftBeat", "other-direction");
            addSmuflData(0xe892, "conductorRightBeat", "other-direction");
            addSmuflData(0xe893, "conductorWeakBeat", "other-direction");
            addSmuflData(0xe894, "conductorBeat2Simple", "other-direction");
            addSmuflData(0xe895, "conductorBeat3Simple", "other-direction");
            addSmuflData(0xe896, "conductorBeat4Simple", "other-direction");
            addSmuflData(0xe897, "conductorBeat2Compound", "other-direction");
            addSmuflData(0xe898, "conductorBeat3Compound", "other-direction");
            addSmuflData(0xe899, "conductorBeat4Compound", "other-direction");
            addSmuflData(0xe89a, "conductorUnconducted", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeConductorSymbols");
        }
    }
}
