/*
 * Builds a fixed lookup table for one music font and hands out a single shared instance of it. The
 * private constructor fills maps inherited from MusicFont in one long sequence. Maps keyed by
 * integer code (names, parents, acciNames, chordNames, noteheadNames, noteheadFilled, smuflNames,
 * smuflParents) give each glyph its labels. Maps keyed by a name string (symbols, acciSymbols,
 * chordSymbols, noteheadOpen, noteheadClosed, smuflSymbols) turn a requested name back into one
 * code, and addSmuflData is called with a code, a SMuFL glyph name and a category. Several codes
 * can share a label, but each reverse key written here points at exactly one code.
 * lockFontSpecificMaps runs only after the last entry, and any exception is rethrown wrapped.
 */
package com.fenlevia.fonttools;

/**
 * Final and package-private, so no subclass constructor can run after this one to add entries once
 * the lock call at the end of construction has happened.
 */
final class GoldenAgeMusic extends MusicFont
{
    /**
     * Created eagerly during class initialization, which the JVM runs once under its own lock, so
     * every caller of getInstance sees the same fully populated object without extra
     * synchronization. If the constructor throws, class initialization fails and the class cannot
     * be used afterwards.
     */
    private static final GoldenAgeMusic instance = new GoldenAgeMusic();

    /**
     * Never creates an object; it returns the one built by the static initializer, so all callers
     * share the same maps.
     */
    public static GoldenAgeMusic getInstance()
    {
        return instance;
    }

    /**
     * Private, so the static field holds the only instance. Codes run from 32 up to 255 with gaps.
     * Many codes appear in only some maps. For example, code 38 gets SMuFL data but no names
     * entry, so a lookup of 38 in names finds nothing from this table.
     */
    private GoldenAgeMusic()
    {
        // Population and locking sit in one try block, so a failure at any entry ends construction
        // instead of leaving a partly filled table in use.
        try
        {
            // Code 32 is the only target of the none key in noteheadOpen and noteheadClosed. Many
            // later codes are tagged none in noteheadNames alone, so resolving a none notehead by
            // name always lands here.
            names.put ( (int) 32, new String("space") );
    parents.put ( (int) 32, new String("metronome") );
    noteheadNames.put ( (int) 32, new String("none") );
    noteheadOpen.put ( "none", (int) 32 );
    noteheadClosed.put ( "none", (int) 32 );
    // Code 33 is a filled slash in noteheadNames but gets no noteheadOpen or noteheadClosed key;
    // requests for a slash notehead by name resolve to 243 instead.
    names.put ( (int) 33, new String("tremolo 1") );
    parents.put ( (int) 33, new String("ornaments") );
    symbols.put ( "tremolo 1", (int) 33 );
    noteheadNames.put ( (int) 33, new String("slash") );
    noteheadFilled.put ( (int) 33, new String("yes") );
    addSmuflData ( (int) 33, "tremolo1", "other-ornament" );
    // Two symbols keys, the plain name and the one with the normal qualifier, both resolve to code
    // 34.
    names.put ( (int) 34, new String("caesura") );
    parents.put ( (int) 34, new String("articulations") );
    symbols.put ( "caesura", (int) 34 );
    symbols.put ( "caesura normal", (int) 34 );
    addSmuflData ( (int) 34, "caesura", "other-articulation" );
    // Code 35 serves as general symbol, accidental and chord character. acciSymbols maps sharp
    // here, but the symbols key sharp is written for code 73 below. So the same word resolves to
    // 35 or 73 depending on which reverse map is asked.
    names.put ( (int) 35, new String("sharp") );
    parents.put ( (int) 35, new String("accidental-mark") );
    acciNames.put ( (int) 35, new String("sharp") );
    acciSymbols.put ( "sharp", (int) 35 );
    chordNames.put ( (int) 35, new String("#") );
    chordSymbols.put ( "#", (int) 35 );
    addSmuflData ( (int) 35, "accidentalSharp", "other-notation" );
    // The accidental name is the generic other and no acciSymbols key is written, so this
    // quarter-tone glyph can be reached only by code or by its SMuFL name. Code 245 follows the
    // same pattern.
    names.put ( (int) 36, new String("quarter-sharp") );
    parents.put ( (int) 36, new String("accidental-mark") );
    acciNames.put ( (int) 36, new String("other") );
    addSmuflData ( (int) 36, "accidentalQuarterToneSharp4", "other-notation" );
    names.put ( (int) 37, new String("segno") );
    parents.put ( (int) 37, new String("direction-type") );
    symbols.put ( "segno", (int) 37 );
    addSmuflData ( (int) 37, "segno", "other-direction" );
    addSmuflData ( (int) 38, "gClef", "other-notation" );
    // This below-staff spiccato has no symbols key; the key spiccato resolves to the above-staff
    // glyph at 174.
    names.put ( (int) 39, new String("spiccato") );
    parents.put ( (int) 39, new String("articulations") );
    addSmuflData ( (int) 39, "articStaccatissimoBelow", "other-articulation" );
    // The parentheses are registered both as metronome symbols and as chord characters, so (
    // resolves to 40 and ) to 41 in both symbols and chordSymbols.
    names.put ( (int) 40, new String("left paren") );
    parents.put ( (int) 40, new String("metronome") );
    symbols.put ( "left paren", (int) 40 );
    chordNames.put ( (int) 40, new String("(") );
    chordSymbols.put ( "(", (int) 40 );
    addSmuflData ( (int) 40, "noteheadParenthesisLeft", "other-notation" );
    names.put ( (int) 41, new String("right paren") );
    parents.put ( (int) 41, new String("metronome") );
    symbols.put ( "right paren", (int) 41 );
    chordNames.put ( (int) 41, new String(")") );
    chordSymbols.put ( ")", (int) 41 );
    addSmuflData ( (int) 41, "noteheadParenthesisRight", "other-notation" );
    names.put ( (int) 42, new String("pedal stop") );
    parents.put ( (int) 42, new String("direction-type") );
    symbols.put ( "pedal stop", (int) 42 );
    addSmuflData ( (int) 42, "keyboardPedalUp", "other-direction" );
    // Code 43 is the reverse-map target for stopped, for the cross notehead (open and closed) and
    // for the chord character +. Code 246 carries the same three forward labels but no reverse
    // keys, so name lookups never return 246.
    names.put ( (int) 43, new String("stopped") );
    parents.put ( (int) 43, new String("technical") );
    symbols.put ( "stopped", (int) 43 );
    noteheadNames.put ( (int) 43, new String("cross") );
    noteheadOpen.put ( "cross", (int) 43 );
    noteheadClosed.put ( "cross", (int) 43 );
    chordNames.put ( (int) 43, new String("+") );
    chordSymbols.put ( "+", (int) 43 );
    addSmuflData ( (int) 43, "brassMuteClosed", "other-technical" );
    // The plain and the comma-qualified breath-mark keys both resolve to 44.
    names.put ( (int) 44, new String("breath-mark") );
    parents.put ( (int) 44, new String("articulations") );
    symbols.put ( "breath-mark", (int) 44 );
    symbols.put ( "breath-mark comma", (int) 44 );
    addSmuflData ( (int) 44, "breathMarkComma", "other-articulation" );
    // The above-staff SMuFL name goes through addSmuflData, and the below-staff SMuFL name is then
    // put straight into smuflSymbols. Both glyph names therefore resolve to code 45; staccato at
    // 46 and accent at 62 use the same two-step pattern.
    names.put ( (int) 45, new String("tenuto") );
    parents.put ( (int) 45, new String("articulations") );
    symbols.put ( "tenuto", (int) 45 );
    chordNames.put ( (int) 45, new String("-") );
    chordSymbols.put ( "-", (int) 45 );
    addSmuflData ( (int) 45, "articTenutoAbove", "other-articulation" );
    smuflSymbols.put ( "articTenutoBelow", (int) 45 );
    names.put ( (int) 46, new String("staccato") );
    parents.put ( (int) 46, new String("articulations") );
    symbols.put ( "staccato", (int) 46 );
    addSmuflData ( (int) 46, "articStaccatoAbove", "other-articulation" );
    smuflSymbols.put ( "articStaccatoBelow", (int) 46 );
    addSmuflData ( (int) 47, "unpitchedPercussionClef1", "other-notation" );
    // Codes 48 to 57 hold the fingering digits in order and reuse the time-signature digit glyphs.
    // For example, the key fingering 3 resolves to 51, whose SMuFL name is timeSig3. Each digit
    // gets the same four entries.
    names.put ( (int) 48, new String("fingering 0") );
    parents.put ( (int) 48, new String("technical") );
    symbols.put ( "fingering 0", (int) 48 );
    addSmuflData ( (int) 48, "timeSig0", "other-notation" );
    names.put ( (int) 49, new String("fingering 1") );
    parents.put ( (int) 49, new String("technical") );
    symbols.put ( "fingering 1", (int) 49 );
    addSmuflData ( (int) 49, "timeSig1", "other-notation" );
    names.put ( (int) 50, new String("fingering 2") );
    parents.put ( (int) 50, new String("technical") );
    symbols.put ( "fingering 2", (int) 50 );
    addSmuflData ( (int) 50, "timeSig2", "other-notation" );
    names.put ( (int) 51, new String("fingering 3") );
    parents.put ( (int) 51, new String("technical") );
    symbols.put ( "fingering 3", (int) 51 );
    addSmuflData ( (int) 51, "timeSig3", "other-notation" );
    names.put ( (int) 52, new String("fingering 4") );
    parents.put ( (int) 52, new String("technical") );
    symbols.put ( "fingering 4", (int) 52 );
    addSmuflData ( (int) 52, "timeSig4", "other-notation" );
    names.put ( (int) 53, new String("fingering 5") );
    parents.put ( (int) 53, new String("technical") );
    symbols.put ( "fingering 5", (int) 53 );
    addSmuflData ( (int) 53, "timeSig5", "other-notation" );
    names.put ( (int) 54, new String("fingering 6") );
    parents.put ( (int) 54, new String("technical") );
    symbols.put ( "fingering 6", (int) 54 );
    addSmuflData ( (int) 54, "timeSig6", "other-notation" );
    names.put ( (int) 55, new String("fingering 7") );
    parents.put ( (int) 55, new String("technical") );
    symbols.put ( "fingering 7", (int) 55 );
    addSmuflData ( (int) 55, "timeSig7", "other-notation" );
    names.put ( (int) 56, new String("fingering 8") );
    parents.put ( (int) 56, new String("technical") );
    symbols.put ( "fingering 8", (int) 56 );
    addSmuflData ( (int) 56, "timeSig8", "other-notation" );
    names.put ( (int) 57, new String("fingering 9") );
    parents.put ( (int) 57, new String("technical") );
    symbols.put ( "fingering 9", (int) 57 );
    addSmuflData ( (int) 57, "timeSig9", "other-notation" );
    // Below-staff detached-legato gets no symbols key; the key resolves to the above-staff code
    // 248.
    names.put ( (int) 60, new String("detached-legato") );
    parents.put ( (int) 60, new String("articulations") );
    addSmuflData ( (int) 60, "articTenutoStaccatoBelow", "other-articulation" );
    // Code 61 has no names or parents entry and exists only as a notehead. The circle-x key in
    // both notehead reverse maps points here, while 227 carries the same label without reverse
    // keys.
    noteheadNames.put ( (int) 61, new String("circle-x") );
    noteheadOpen.put ( "circle-x", (int) 61 );
    noteheadClosed.put ( "circle-x", (int) 61 );
    addSmuflData ( (int) 61, "noteheadCircleX", "other-notation" );
    names.put ( (int) 62, new String("accent") );
    parents.put ( (int) 62, new String("articulations") );
    symbols.put ( "accent", (int) 62 );
    addSmuflData ( (int) 62, "articAccentAbove", "other-articulation" );
    smuflSymbols.put ( "articAccentBelow", (int) 62 );
    addSmuflData ( (int) 63, "fClef", "other-notation" );
    names.put ( (int) 64, new String("tremolo 2") );
    parents.put ( (int) 64, new String("ornaments") );
    symbols.put ( "tremolo 2", (int) 64 );
    addSmuflData ( (int) 64, "tremolo2", "other-ornament" );
    names.put ( (int) 65, new String("flat paren") );
    parents.put ( (int) 65, new String("accidental-mark") );
    symbols.put ( "flat paren", (int) 65 );
    acciNames.put ( (int) 65, new String("flat paren") );
    acciSymbols.put ( "flat paren", (int) 65 );
    addSmuflData ( (int) 65, "accidentalFlatParens", "other-notation" );
    addSmuflData ( (int) 66, "cClef", "other-notation" );
    addSmuflData ( (int) 67, "timeSigCutCommon", "other-notation" );
    // The key accent tenuto resolves to this above-staff code 68; the below-staff glyph at 100 has
    // a names entry but no key.
    names.put ( (int) 68, new String("accent tenuto") );
    parents.put ( (int) 68, new String("articulations") );
    symbols.put ( "accent tenuto", (int) 68 );
    addSmuflData ( (int) 68, "articTenutoAccentAbove", "other-articulation" );
    // Codes tagged none with nothing else, like 69, have only a noteheadNames entry and appear in
    // no reverse map.
    noteheadNames.put ( (int) 69, new String("none") );
    names.put ( (int) 70, new String("mf") );
    parents.put ( (int) 70, new String("dynamics") );
    symbols.put ( "mf", (int) 70 );
    addSmuflData ( (int) 70, "dynamicMF", "other-dynamics" );
    noteheadNames.put ( (int) 71, new String("none") );
    noteheadNames.put ( (int) 72, new String("none") );
    // Code 73 takes the symbols key sharp but writes no acciSymbols key, so acciSymbols still
    // resolves sharp to 35. Its SMuFL name and category are put directly into smuflNames and
    // smuflParents rather than through addSmuflData; the same name, accidentalSharp, is also given
    // to 35 through the helper.
    names.put ( (int) 73, new String("sharp") );
    parents.put ( (int) 73, new String("accidental-mark") );
    symbols.put ( "sharp", (int) 73 );
    acciNames.put ( (int) 73, new String("sharp") );
    smuflNames.put ( (int) 73, new String("accidentalSharp") );
    smuflParents.put ( (int) 73, new String("other-notation") );
    // Flag glyphs at 74, 75, 82, 106 and 114 carry only SMuFL data, with no names, parents or
    // symbols entries.
    addSmuflData ( (int) 74, "flag8thDown", "other-notation" );
    addSmuflData ( (int) 75, "flagInternalUp", "other-notation" );
    // Harp pedal positions use the direction-type category with a qualifier in the key. Lowered,
    // raised, centered and divider sit at 76, 108, 194 and 241.
    names.put ( (int) 76, new String("harp-pedals lowered") );
    parents.put ( (int) 76, new String("direction-type") );
    symbols.put ( "harp-pedals lowered", (int) 76 );
    addSmuflData ( (int) 76, "harpPedalLowered", "other-notation" );
    names.put ( (int) 77, new String("mordent") );
    parents.put ( (int) 77, new String("ornaments") );
    symbols.put ( "mordent", (int) 77 );
    addSmuflData ( (int) 77, "ornamentMordentInverted", "other-ornament" );
    // Parenthesized accidentals register the same string as both symbols key and acciSymbols key,
    // so either reverse map resolves natural paren to 78.
    names.put ( (int) 78, new String("natural paren") );
    parents.put ( (int) 78, new String("accidental-mark") );
    symbols.put ( "natural paren", (int) 78 );
    acciNames.put ( (int) 78, new String("natural paren") );
    acciSymbols.put ( "natural paren", (int) 78 );
    addSmuflData ( (int) 78, "accidentalNaturalParens", "other-notation" );
    names.put ( (int) 79, new String("unstress") );
    parents.put ( (int) 79, new String("articulations") );
    symbols.put ( "unstress", (int) 79 );
    addSmuflData ( (int) 79, "articUnstressAbove", "other-articulation" );
    names.put ( (int) 80, new String("mp") );
    parents.put ( (int) 80, new String("dynamics") );
    symbols.put ( "mp", (int) 80 );
    addSmuflData ( (int) 80, "dynamicMP", "other-dynamics" );
    noteheadNames.put ( (int) 81, new String("none") );
    addSmuflData ( (int) 82, "flag16thDown", "other-notation" );
    // sf at 83 has a symbols key; the lone s at 115 and m at 189 are in other-dynamics with no
    // key, so they are reachable only by code or SMuFL name.
    names.put ( (int) 83, new String("sf") );
    parents.put ( (int) 83, new String("dynamics") );
    symbols.put ( "sf", (int) 83 );
    addSmuflData ( (int) 83, "dynamicSforzando1", "other-dynamics" );
    // Both turn and delayed-turn resolve to code 84.
    names.put ( (int) 84, new String("turn") );
    parents.put ( (int) 84, new String("ornaments") );
    symbols.put ( "turn", (int) 84 );
    symbols.put ( "delayed-turn", (int) 84 );
    addSmuflData ( (int) 84, "ornamentTurn", "other-ornament" );
    // The bare key fermata resolves to the upright glyph at 85; the inverted one at 117 is
    // reachable only through its qualified key.
    names.put ( (int) 85, new String("fermata upright") );
    parents.put ( (int) 85, new String("notations") );
    symbols.put ( "fermata", (int) 85 );
    symbols.put ( "fermata upright", (int) 85 );
    addSmuflData ( (int) 85, "fermataAbove", "other-notation" );
    addSmuflData ( (int) 86, "gClef8vb", "other-notation" );
    names.put ( (int) 87, new String("breve") );
    parents.put ( (int) 87, new String("metronome") );
    symbols.put ( "breve", (int) 87 );
    addSmuflData ( (int) 87, "noteheadDoubleWhole", "other-notation" );
    noteheadNames.put ( (int) 88, new String("none") );
    // Eight symbols keys cover every subset of the optional words solid, curved and short in fixed
    // order, which gives 2 × 2 × 2 = 8 spellings that all resolve to 89. Doit, plop and scoop
    // below use the same eight-key scheme. This code writes smuflNames and smuflParents directly
    // instead of calling addSmuflData.
    names.put ( (int) 89, new String("falloff solid curved short") );
    parents.put ( (int) 89, new String("articulations") );
    symbols.put ( "falloff", (int) 89 );
    symbols.put ( "falloff short", (int) 89 );
    symbols.put ( "falloff solid", (int) 89 );
    symbols.put ( "falloff solid short", (int) 89 );
    symbols.put ( "falloff curved", (int) 89 );
    symbols.put ( "falloff curved short", (int) 89 );
    symbols.put ( "falloff solid curved", (int) 89 );
    symbols.put ( "falloff solid curved short", (int) 89 );
    smuflNames.put ( (int) 89, new String("brassFallLipShort") );
    smuflParents.put ( (int) 89, new String("other-articulation") );
    names.put ( (int) 90, new String("fz") );
    parents.put ( (int) 90, new String("dynamics") );
    symbols.put ( "fz", (int) 90 );
    addSmuflData ( (int) 90, "dynamicForzando", "other-dynamics" );
    addSmuflData ( (int) 92, "keyboardPedalHalf", "other-notation" );
    // The bare strong-accent key resolves to the up form at 94, so callers that omit the direction
    // get the above-staff glyph.
    names.put ( (int) 94, new String("strong-accent up") );
    parents.put ( (int) 94, new String("articulations") );
    symbols.put ( "strong-accent", (int) 94 );
    symbols.put ( "strong-accent up", (int) 94 );
    addSmuflData ( (int) 94, "articMarcatoAbove", "other-articulation" );
    addSmuflData ( (int) 95, "legerLine", "other-notation" );
    noteheadNames.put ( (int) 96, new String("none") );
    names.put ( (int) 97, new String("sharp paren") );
    parents.put ( (int) 97, new String("accidental-mark") );
    symbols.put ( "sharp paren", (int) 97 );
    acciNames.put ( (int) 97, new String("sharp paren") );
    acciSymbols.put ( "sharp paren", (int) 97 );
    addSmuflData ( (int) 97, "accidentalSharpParens", "other-notation" );
    // Code 98 is the acciSymbols target for flat and the chordSymbols target for b. The symbols
    // key flat is written for 105, so, as with sharp, the answer depends on which reverse map is
    // consulted.
    names.put ( (int) 98, new String("flat") );
    parents.put ( (int) 98, new String("accidental-mark") );
    acciNames.put ( (int) 98, new String("flat") );
    acciSymbols.put ( "flat", (int) 98 );
    chordNames.put ( (int) 98, new String("b") );
    chordSymbols.put ( "b", (int) 98 );
    addSmuflData ( (int) 98, "accidentalFlat", "other-notation" );
    addSmuflData ( (int) 99, "timeSigCommon", "other-notation" );
    // Below-staff accent tenuto, with no reverse key; the shared key stays on 68.
    names.put ( (int) 100, new String("accent tenuto") );
    parents.put ( (int) 100, new String("articulations") );
    addSmuflData ( (int) 100, "articTenutoAccentBelow", "other-articulation" );
    // Metronome note values pair an addSmuflData call with a second SMuFL name in smuflSymbols.
    // For example, both note8thUp and metNote8thUp lead to 101; half, quarter, whole and 16th
    // follow suit.
    names.put ( (int) 101, new String("eighth") );
    parents.put ( (int) 101, new String("metronome") );
    symbols.put ( "eighth", (int) 101 );
    addSmuflData ( (int) 101, "note8thUp", "other-notation" );
    smuflSymbols.put ( "metNote8thUp", (int) 101 );
    names.put ( (int) 102, new String("f") );
    parents.put ( (int) 102, new String("dynamics") );
    symbols.put ( "f", (int) 102 );
    addSmuflData ( (int) 102, "dynamicForte", "other-dynamics" );
    names.put ( (int) 103, new String("arpeggiate") );
    parents.put ( (int) 103, new String("notations") );
    symbols.put ( "arpeggiate", (int) 103 );
    addSmuflData ( (int) 103, "wiggleArpeggiatoUp", "other-notation" );
    names.put ( (int) 104, new String("half") );
    parents.put ( (int) 104, new String("metronome") );
    symbols.put ( "half", (int) 104 );
    addSmuflData ( (int) 104, "noteHalfUp", "other-notation" );
    smuflSymbols.put ( "metNoteHalfUp", (int) 104 );
    // Code 105 takes the symbols key flat, but its SMuFL data is written directly to smuflNames
    // and smuflParents, matching the name given to 98 through the helper.
    names.put ( (int) 105, new String("flat") );
    parents.put ( (int) 105, new String("accidental-mark") );
    symbols.put ( "flat", (int) 105 );
    acciNames.put ( (int) 105, new String("flat") );
    smuflNames.put ( (int) 105, new String("accidentalFlat") );
    smuflParents.put ( (int) 105, new String("other-notation") );
    addSmuflData ( (int) 106, "flag8thUp", "other-notation" );
    names.put ( (int) 107, new String("beat-unit-dot") );
    parents.put ( (int) 107, new String("metronome") );
    symbols.put ( "beat-unit-dot", (int) 107 );
    addSmuflData ( (int) 107, "augmentationDot", "other-notation" );
    names.put ( (int) 108, new String("harp-pedals raised") );
    parents.put ( (int) 108, new String("direction-type") );
    symbols.put ( "harp-pedals raised", (int) 108 );
    addSmuflData ( (int) 108, "harpPedalRaised", "other-notation" );
    // Code 109 takes two symbols keys, shake and inverted-mordent, plus an extra smuflSymbols
    // entry, so three different names lead to the same code.
    names.put ( (int) 109, new String("shake") );
    parents.put ( (int) 109, new String("ornaments") );
    symbols.put ( "shake", (int) 109 );
    symbols.put ( "inverted-mordent", (int) 109 );
    addSmuflData ( (int) 109, "brassJazzTurn", "other-ornament" );
    smuflSymbols.put ( "ornamentMordent", (int) 109 );
    // natural is keyed in acciSymbols and chordSymbols (as n) for 110, while the symbols key
    // natural goes to 233 further down.
    names.put ( (int) 110, new String("natural") );
    parents.put ( (int) 110, new String("accidental-mark") );
    acciNames.put ( (int) 110, new String("natural") );
    acciSymbols.put ( "natural", (int) 110 );
    chordNames.put ( (int) 110, new String("n") );
    chordSymbols.put ( "n", (int) 110 );
    addSmuflData ( (int) 110, "accidentalNatural", "other-notation" );
    // The chord character for harmonic is the degree sign, written as a Unicode escape; the same
    // escaped string is the chordSymbols key.
    names.put ( (int) 111, new String("harmonic") );
    parents.put ( (int) 111, new String("technical") );
    symbols.put ( "harmonic", (int) 111 );
    chordNames.put ( (int) 111, new String("\u00b0") );
    chordSymbols.put ( "\u00b0", (int) 111 );
    addSmuflData ( (int) 111, "stringsHarmonic", "other-technical" );
    names.put ( (int) 112, new String("p") );
    parents.put ( (int) 112, new String("dynamics") );
    symbols.put ( "p", (int) 112 );
    addSmuflData ( (int) 112, "dynamicPiano", "other-dynamics" );
    names.put ( (int) 113, new String("quarter") );
    parents.put ( (int) 113, new String("metronome") );
    symbols.put ( "quarter", (int) 113 );
    addSmuflData ( (int) 113, "noteQuarterUp", "other-notation" );
    smuflSymbols.put ( "metNoteQuarterUp", (int) 113 );
    addSmuflData ( (int) 114, "flag16thUp", "other-notation" );
    names.put ( (int) 115, new String("s") );
    parents.put ( (int) 115, new String("other-dynamics") );
    addSmuflData ( (int) 115, "dynamicSforzando", "other-dynamics" );
    addSmuflData ( (int) 116, "fClef8vb", "other-notation" );
    names.put ( (int) 117, new String("fermata inverted") );
    parents.put ( (int) 117, new String("notations") );
    symbols.put ( "fermata inverted", (int) 117 );
    addSmuflData ( (int) 117, "fermataBelow", "other-notation" );
    names.put ( (int) 118, new String("strong-accent down") );
    parents.put ( (int) 118, new String("articulations") );
    symbols.put ( "strong-accent down", (int) 118 );
    addSmuflData ( (int) 118, "articMarcatoBelow", "other-articulation" );
    // Code 119 is labelled as a normal unfilled notehead but gets no noteheadOpen key; an open
    // normal notehead requested by name resolves to 250.
    names.put ( (int) 119, new String("whole") );
    parents.put ( (int) 119, new String("metronome") );
    symbols.put ( "whole", (int) 119 );
    noteheadNames.put ( (int) 119, new String("normal") );
    noteheadFilled.put ( (int) 119, new String("no") );
    addSmuflData ( (int) 119, "noteheadWhole", "other-notation" );
    smuflSymbols.put ( "metNoteWhole", (int) 119 );
    names.put ( (int) 120, new String("16th") );
    parents.put ( (int) 120, new String("metronome") );
    symbols.put ( "16th", (int) 120 );
    addSmuflData ( (int) 120, "note16thUp", "other-notation" );
    smuflSymbols.put ( "metNote16thUp", (int) 120 );
    names.put ( (int) 121, new String("doit solid curved short") );
    parents.put ( (int) 121, new String("articulations") );
    symbols.put ( "doit", (int) 121 );
    symbols.put ( "doit short", (int) 121 );
    symbols.put ( "doit solid", (int) 121 );
    symbols.put ( "doit solid short", (int) 121 );
    symbols.put ( "doit curved", (int) 121 );
    symbols.put ( "doit curved short", (int) 121 );
    symbols.put ( "doit solid curved", (int) 121 );
    symbols.put ( "doit solid curved short", (int) 121 );
    addSmuflData ( (int) 121, "brassDoitShort", "other-articulation" );
    // Code 122 also takes the key tremolo 0. Together with tremolo 1, 2 and 3 at 33, 64 and 190,
    // every tremolo count from 0 to 3 has a key.
    names.put ( (int) 122, new String("z") );
    parents.put ( (int) 122, new String("other-dynamics") );
    symbols.put ( "z", (int) 122 );
    symbols.put ( "tremolo 0", (int) 122 );
    addSmuflData ( (int) 122, "dynamicZ", "other-dynamics" );
    noteheadNames.put ( (int) 123, new String("none") );
    // This unfilled diamond has no reverse key; noteheadOpen resolves diamond to 225 and
    // noteheadClosed resolves it to 226.
    noteheadNames.put ( (int) 124, new String("diamond") );
    noteheadFilled.put ( (int) 124, new String("no") );
    addSmuflData ( (int) 124, "noteheadSlashDiamondWhite", "other-notation" );
    // Word-style entries use the direction-type category. Only some of them, such as this one, get
    // a symbols key; the ottava words at 195, 215 and 219 do not.
    names.put ( (int) 125, new String("words ( )") );
    parents.put ( (int) 125, new String("direction-type") );
    symbols.put ( "words ( )", (int) 125 );
    addSmuflData ( (int) 125, "noteheadParenthesis", "other-notation" );
    names.put ( (int) 126, new String("wavy-line") );
    parents.put ( (int) 126, new String("ornaments") );
    symbols.put ( "wavy-line", (int) 126 );
    addSmuflData ( (int) 126, "wiggleTrill", "other-notation" );
    noteheadNames.put ( (int) 127, new String("none") );
    noteheadNames.put ( (int) 128, new String("none") );
    noteheadNames.put ( (int) 129, new String("none") );
    names.put ( (int) 130, new String("sfp") );
    parents.put ( (int) 130, new String("dynamics") );
    symbols.put ( "sfp", (int) 130 );
    addSmuflData ( (int) 130, "dynamicSforzandoPiano", "other-dynamics" );
    // Code 131 is a double-sharp and an x notehead in the forward maps only. Its SMuFL data is
    // written directly, and both symbols and acciSymbols resolve double-sharp to 220.
    names.put ( (int) 131, new String("double-sharp") );
    parents.put ( (int) 131, new String("accidental-mark") );
    acciNames.put ( (int) 131, new String("double-sharp") );
    noteheadNames.put ( (int) 131, new String("x") );
    smuflNames.put ( (int) 131, new String("accidentalDoubleSharp") );
    smuflParents.put ( (int) 131, new String("other-notation") );
    // Codes 132 to 134 repeat flat, sharp and natural with forward labels only, including chord
    // names for the first two. chordSymbols keeps b at 98 and # at 35, so these codes are found
    // only by code.
    names.put ( (int) 132, new String("flat") );
    parents.put ( (int) 132, new String("accidental-mark") );
    acciNames.put ( (int) 132, new String("flat") );
    chordNames.put ( (int) 132, new String("b") );
    smuflNames.put ( (int) 132, new String("accidentalFlat") );
    smuflParents.put ( (int) 132, new String("other-notation") );
    names.put ( (int) 133, new String("sharp") );
    parents.put ( (int) 133, new String("accidental-mark") );
    acciNames.put ( (int) 133, new String("sharp") );
    chordNames.put ( (int) 133, new String("#") );
    smuflNames.put ( (int) 133, new String("accidentalSharp") );
    smuflParents.put ( (int) 133, new String("other-notation") );
    names.put ( (int) 134, new String("natural") );
    parents.put ( (int) 134, new String("accidental-mark") );
    acciNames.put ( (int) 134, new String("natural") );
    smuflNames.put ( (int) 134, new String("accidentalNatural") );
    smuflParents.put ( (int) 134, new String("other-notation") );
    // Runs of codes tagged only as none noteheads, here 135 to 138 and later 141 to 149, add
    // nothing to any reverse map.
    noteheadNames.put ( (int) 135, new String("none") );
    noteheadNames.put ( (int) 136, new String("none") );
    noteheadNames.put ( (int) 137, new String("none") );
    noteheadNames.put ( (int) 138, new String("none") );
    // Code 139 is labelled a filled normal notehead without a noteheadClosed key, so closed normal
    // resolves to 207. Its SMuFL name noteheadBlack is written directly, while 207 gets the same
    // name through addSmuflData.
    noteheadNames.put ( (int) 139, new String("normal") );
    noteheadFilled.put ( (int) 139, new String("yes") );
    smuflNames.put ( (int) 139, new String("noteheadBlack") );
    smuflParents.put ( (int) 139, new String("other-notation") );
    // Parenthesized double flat, keyed identically in symbols and acciSymbols.
    names.put ( (int) 140, new String("flat-flat paren") );
    parents.put ( (int) 140, new String("accidental-mark") );
    symbols.put ( "flat-flat paren", (int) 140 );
    acciNames.put ( (int) 140, new String("flat-flat paren") );
    acciSymbols.put ( "flat-flat paren", (int) 140 );
    addSmuflData ( (int) 140, "accidentalDoubleFlatParens", "other-notation" );
    noteheadNames.put ( (int) 141, new String("none") );
    noteheadNames.put ( (int) 142, new String("none") );
    noteheadNames.put ( (int) 143, new String("none") );
    noteheadNames.put ( (int) 144, new String("none") );
    noteheadNames.put ( (int) 145, new String("none") );
    noteheadNames.put ( (int) 146, new String("none") );
    noteheadNames.put ( (int) 147, new String("none") );
    noteheadNames.put ( (int) 148, new String("none") );
    noteheadNames.put ( (int) 149, new String("none") );
    names.put ( (int) 150, new String("smear") );
    parents.put ( (int) 150, new String("technical") );
    symbols.put ( "smear", (int) 150 );
    addSmuflData ( (int) 150, "brassSmear", "other-technical" );
    noteheadNames.put ( (int) 151, new String("none") );
    noteheadNames.put ( (int) 152, new String("none") );
    noteheadNames.put ( (int) 153, new String("none") );
    noteheadNames.put ( (int) 154, new String("none") );
    // Code 155 is both a parenthesized double-sharp accidental and the x paren notehead. It is
    // keyed in symbols, acciSymbols and both notehead reverse maps.
    names.put ( (int) 155, new String("double-sharp paren") );
    parents.put ( (int) 155, new String("accidental-mark") );
    symbols.put ( "double-sharp paren", (int) 155 );
    acciNames.put ( (int) 155, new String("double-sharp paren") );
    acciSymbols.put ( "double-sharp paren", (int) 155 );
    noteheadNames.put ( (int) 155, new String("x paren") );
    noteheadOpen.put ( "x paren", (int) 155 );
    noteheadClosed.put ( "x paren", (int) 155 );
    addSmuflData ( (int) 155, "accidentalDoubleSharpParens", "other-notation" );
    names.put ( (int) 156, new String("sffz") );
    parents.put ( (int) 156, new String("dynamics") );
    symbols.put ( "sffz", (int) 156 );
    addSmuflData ( (int) 156, "dynamicSforzatoFF", "other-dynamics" );
    noteheadNames.put ( (int) 157, new String("none") );
    noteheadNames.put ( (int) 158, new String("none") );
    noteheadNames.put ( (int) 159, new String("none") );
    addSmuflData ( (int) 160, "gClef8va", "other-notation" );
    // Pedal start here and pedal stop at 42 are separate codes with their own keys.
    names.put ( (int) 161, new String("pedal start") );
    parents.put ( (int) 161, new String("direction-type") );
    symbols.put ( "pedal start", (int) 161 );
    addSmuflData ( (int) 161, "keyboardPedalPed", "other-direction" );
    // The ten digit keys 0 to 9 are spread over codes 162 to 193 in no numeric order; for example,
    // 3 maps to 163 but 0 maps to 188. Callers must look digits up in symbols rather than derive a
    // code from the digit value.
    names.put ( (int) 162, new String("4") );
    parents.put ( (int) 162, new String("metronome") );
    symbols.put ( "4", (int) 162 );
    addSmuflData ( (int) 162, "tuplet4", "other-notation" );
    names.put ( (int) 163, new String("3") );
    parents.put ( (int) 163, new String("metronome") );
    symbols.put ( "3", (int) 163 );
    addSmuflData ( (int) 163, "tuplet3", "other-notation" );
    names.put ( (int) 164, new String("6") );
    parents.put ( (int) 164, new String("metronome") );
    symbols.put ( "6", (int) 164 );
    addSmuflData ( (int) 164, "tuplet6", "other-notation" );
    names.put ( (int) 165, new String("8") );
    parents.put ( (int) 165, new String("metronome") );
    symbols.put ( "8", (int) 165 );
    addSmuflData ( (int) 165, "tuplet8", "other-notation" );
    names.put ( (int) 166, new String("7") );
    parents.put ( (int) 166, new String("metronome") );
    symbols.put ( "7", (int) 166 );
    addSmuflData ( (int) 166, "tuplet7", "other-notation" );
    names.put ( (int) 167, new String("sfz") );
    parents.put ( (int) 167, new String("dynamics") );
    symbols.put ( "sfz", (int) 167 );
    addSmuflData ( (int) 167, "dynamicSforzato", "other-dynamics" );
    // Rests use the other-direction category in parents but other-notation as the SMuFL category,
    // so the two category maps can disagree for one code.
    names.put ( (int) 168, new String("32nd-rest") );
    parents.put ( (int) 168, new String("other-direction") );
    symbols.put ( "32nd-rest", (int) 168 );
    addSmuflData ( (int) 168, "rest32nd", "other-notation" );
    // Code 169 repeats the quarter label without a symbols key, and writes noteQuarterUp directly;
    // the quarter key and the helper call stay with 113.
    names.put ( (int) 169, new String("quarter") );
    parents.put ( (int) 169, new String("metronome") );
    smuflNames.put ( (int) 169, new String("noteQuarterUp") );
    smuflParents.put ( (int) 169, new String("other-notation") );
    names.put ( (int) 170, new String("2") );
    parents.put ( (int) 170, new String("metronome") );
    symbols.put ( "2", (int) 170 );
    addSmuflData ( (int) 170, "tuplet2", "other-notation" );
    names.put ( (int) 172, new String("strong-accent up staccato") );
    parents.put ( (int) 172, new String("articulations") );
    symbols.put ( "strong-accent staccato", (int) 172 );
    symbols.put ( "strong-accent up staccato", (int) 172 );
    addSmuflData ( (int) 172, "articMarcatoStaccatoAbove", "other-articulation" );
    // Notehead shapes also register solmization syllables as keys. For example, noteheadOpen
    // resolves la to 173 and noteheadClosed resolves it to 208. Open/closed pairs are do at
    // 177/209, mi at 225/226, so at 250/207 and la at 173/208.
    noteheadNames.put ( (int) 173, new String("square") );
    noteheadFilled.put ( (int) 173, new String("no") );
    noteheadOpen.put ( "square", (int) 173 );
    noteheadOpen.put ( "la", (int) 173 );
    addSmuflData ( (int) 173, "noteheadSquareWhite", "other-notation" );
    names.put ( (int) 174, new String("spiccato") );
    parents.put ( (int) 174, new String("articulations") );
    symbols.put ( "spiccato", (int) 174 );
    addSmuflData ( (int) 174, "articStaccatissimoAbove", "other-articulation" );
    names.put ( (int) 175, new String("pppp") );
    parents.put ( (int) 175, new String("dynamics") );
    symbols.put ( "pppp", (int) 175 );
    addSmuflData ( (int) 175, "dynamicPPPP", "other-dynamics" );
    names.put ( (int) 176, new String("5") );
    parents.put ( (int) 176, new String("metronome") );
    symbols.put ( "5", (int) 176 );
    addSmuflData ( (int) 176, "tuplet5", "other-notation" );
    // Code 177 is an open triangle notehead keyed by triangle, arrow up and do, and is also the
    // chord character ^. Its helper glyph name is a chord symbol, and two notehead glyph names are
    // added to smuflSymbols, so three SMuFL names reach this one code.
    noteheadNames.put ( (int) 177, new String("triangle") );
    noteheadFilled.put ( (int) 177, new String("no") );
    noteheadOpen.put ( "triangle", (int) 177 );
    noteheadOpen.put ( "arrow up", (int) 177 );
    noteheadOpen.put ( "do", (int) 177 );
    chordNames.put ( (int) 177, new String("^") );
    chordSymbols.put ( "^", (int) 177 );
    addSmuflData ( (int) 177, "csymMajorSeventh", "other-notation" );
    smuflSymbols.put ( "noteheadTriangleUpWhite", (int) 177 );
    smuflSymbols.put ( "noteShapeTriangleUpWhite", (int) 177 );
    // Bowing marks use the technical category with matching SMuFL technical categories; up-bow is
    // 178 and down-bow is 179.
    names.put ( (int) 178, new String("up-bow") );
    parents.put ( (int) 178, new String("technical") );
    symbols.put ( "up-bow", (int) 178 );
    addSmuflData ( (int) 178, "stringsUpBow", "other-technical" );
    names.put ( (int) 179, new String("down-bow") );
    parents.put ( (int) 179, new String("technical") );
    symbols.put ( "down-bow", (int) 179 );
    addSmuflData ( (int) 179, "stringsDownBow", "other-technical" );
    // The eight plop spellings resolve to 180, and brassPlop is added to smuflSymbols alongside
    // the helper call.
    names.put ( (int) 180, new String("plop solid curved short") );
    parents.put ( (int) 180, new String("articulations") );
    symbols.put ( "plop", (int) 180 );
    symbols.put ( "plop short", (int) 180 );
    symbols.put ( "plop solid", (int) 180 );
    symbols.put ( "plop solid short", (int) 180 );
    symbols.put ( "plop curved", (int) 180 );
    symbols.put ( "plop curved short", (int) 180 );
    symbols.put ( "plop solid curved", (int) 180 );
    symbols.put ( "plop solid curved short", (int) 180 );
    addSmuflData ( (int) 180, "brassFallLipShort", "other-articulation" );
    smuflSymbols.put ( "brassPlop", (int) 180 );
    // Code 181 labels an eighth rest with directly written SMuFL data and no key; the eighth rest
    // key resolves to 228.
    names.put ( (int) 181, new String("eighth rest") );
    parents.put ( (int) 181, new String("other-direction") );
    smuflNames.put ( (int) 181, new String("rest8th") );
    smuflParents.put ( (int) 181, new String("other-notation") );
    names.put ( (int) 182, new String("sfpp") );
    parents.put ( (int) 182, new String("dynamics") );
    symbols.put ( "sfpp", (int) 182 );
    addSmuflData ( (int) 182, "dynamicSforzandoPianissimo", "other-dynamics" );
    names.put ( (int) 183, new String("whole rest") );
    parents.put ( (int) 183, new String("other-direction") );
    symbols.put ( "whole rest", (int) 183 );
    addSmuflData ( (int) 183, "restWhole", "other-notation" );
    names.put ( (int) 184, new String("ppp") );
    parents.put ( (int) 184, new String("dynamics") );
    symbols.put ( "ppp", (int) 184 );
    addSmuflData ( (int) 184, "dynamicPPP", "other-dynamics" );
    names.put ( (int) 185, new String("pp") );
    parents.put ( (int) 185, new String("dynamics") );
    symbols.put ( "pp", (int) 185 );
    addSmuflData ( (int) 185, "dynamicPP", "other-dynamics" );
    // The unparenthesized double flat is keyed in both symbols and acciSymbols.
    names.put ( (int) 186, new String("flat-flat") );
    parents.put ( (int) 186, new String("accidental-mark") );
    symbols.put ( "flat-flat", (int) 186 );
    acciNames.put ( (int) 186, new String("flat-flat") );
    acciSymbols.put ( "flat-flat", (int) 186 );
    addSmuflData ( (int) 186, "accidentalDoubleFlat", "other-notation" );
    names.put ( (int) 187, new String("9") );
    parents.put ( (int) 187, new String("metronome") );
    symbols.put ( "9", (int) 187 );
    addSmuflData ( (int) 187, "tuplet9", "other-notation" );
    names.put ( (int) 188, new String("0") );
    parents.put ( (int) 188, new String("metronome") );
    symbols.put ( "0", (int) 188 );
    addSmuflData ( (int) 188, "tuplet0", "other-notation" );
    names.put ( (int) 189, new String("m") );
    parents.put ( (int) 189, new String("other-dynamics") );
    addSmuflData ( (int) 189, "dynamicMezzo", "other-dynamics" );
    names.put ( (int) 190, new String("tremolo 3") );
    parents.put ( (int) 190, new String("ornaments") );
    symbols.put ( "tremolo 3", (int) 190 );
    addSmuflData ( (int) 190, "tremolo3", "other-ornament" );
    // Code 191 exists only as a chord character, the o with stroke written as a Unicode escape,
    // with no names or parents entry.
    chordNames.put ( (int) 191, new String("\u00f8") );
    chordSymbols.put ( "\u00f8", (int) 191 );
    addSmuflData ( (int) 191, "csymHalfDiminished", "other-notation" );
    // Code 192 is both a word-style direction and the x notehead for open and closed lookups.
    // Codes 131 and 220, though labelled x, are never returned by those reverse maps.
    names.put ( (int) 192, new String("words x") );
    parents.put ( (int) 192, new String("direction-type") );
    noteheadNames.put ( (int) 192, new String("x") );
    noteheadOpen.put ( "x", (int) 192 );
    noteheadClosed.put ( "x", (int) 192 );
    addSmuflData ( (int) 192, "noteheadXBlack", "other-notation" );
    names.put ( (int) 193, new String("1") );
    parents.put ( (int) 193, new String("metronome") );
    symbols.put ( "1", (int) 193 );
    addSmuflData ( (int) 193, "tuplet1", "other-notation" );
    names.put ( (int) 194, new String("harp-pedals centered") );
    parents.put ( (int) 194, new String("direction-type") );
    symbols.put ( "harp-pedals centered", (int) 194 );
    addSmuflData ( (int) 194, "harpPedalCentered", "other-notation" );
    // The ottava words at 195, 215 and 219 carry names, parents and SMuFL data but no symbols key.
    names.put ( (int) 195, new String("words 8va") );
    parents.put ( (int) 195, new String("direction-type") );
    addSmuflData ( (int) 195, "ottavaAlta", "other-notation" );
    names.put ( (int) 196, new String("ff") );
    parents.put ( (int) 196, new String("dynamics") );
    symbols.put ( "ff", (int) 196 );
    addSmuflData ( (int) 196, "dynamicFF", "other-dynamics" );
    names.put ( (int) 197, new String("16th rest") );
    parents.put ( (int) 197, new String("other-direction") );
    symbols.put ( "16th rest", (int) 197 );
    addSmuflData ( (int) 197, "rest16th", "other-notation" );
    noteheadNames.put ( (int) 198, new String("none") );
    addSmuflData ( (int) 199, "repeat2Bars", "other-notation" );
    names.put ( (int) 200, new String("equals") );
    parents.put ( (int) 200, new String("metronome") );
    symbols.put ( "equals", (int) 200 );
    addSmuflData ( (int) 200, "timeSigEquals", "other-notation" );
    // String mute on and off are separate codes, 201 and 242, each with its own key.
    names.put ( (int) 201, new String("string-mute on") );
    parents.put ( (int) 201, new String("direction-type") );
    symbols.put ( "string-mute on", (int) 201 );
    addSmuflData ( (int) 201, "stringsMuteOn", "other-direction" );
    noteheadNames.put ( (int) 202, new String("none") );
    noteheadNames.put ( (int) 203, new String("none") );
    noteheadNames.put ( (int) 204, new String("none") );
    noteheadNames.put ( (int) 205, new String("none") );
    names.put ( (int) 206, new String("quarter rest") );
    parents.put ( (int) 206, new String("other-direction") );
    symbols.put ( "quarter rest", (int) 206 );
    addSmuflData ( (int) 206, "restQuarter", "other-notation" );
    // Code 207 is the closed target for normal and so, and noteShapeRoundBlack is added as a
    // further SMuFL name for it.
    noteheadNames.put ( (int) 207, new String("normal") );
    noteheadFilled.put ( (int) 207, new String("yes") );
    noteheadClosed.put ( "normal", (int) 207 );
    noteheadClosed.put ( "so", (int) 207 );
    addSmuflData ( (int) 207, "noteheadBlack", "other-notation" );
    smuflSymbols.put ( "noteShapeRoundBlack", (int) 207 );
    noteheadNames.put ( (int) 208, new String("square") );
    noteheadFilled.put ( (int) 208, new String("yes") );
    noteheadClosed.put ( "square", (int) 208 );
    noteheadClosed.put ( "la", (int) 208 );
    addSmuflData ( (int) 208, "noteheadSquareBlack", "other-notation" );
    noteheadNames.put ( (int) 209, new String("triangle") );
    noteheadFilled.put ( (int) 209, new String("yes") );
    noteheadClosed.put ( "triangle", (int) 209 );
    noteheadClosed.put ( "arrow up", (int) 209 );
    noteheadClosed.put ( "do", (int) 209 );
    addSmuflData ( (int) 209, "noteheadTriangleUpBlack", "other-notation" );
    noteheadNames.put ( (int) 210, new String("none") );
    noteheadNames.put ( (int) 211, new String("none") );
    addSmuflData ( (int) 212, "repeat1Bar", "other-notation" );
    // Code 213 is a filled slash with no notehead reverse key; its extra smuflSymbols name points
    // here while the slash key resolves to 243.
    noteheadNames.put ( (int) 213, new String("slash") );
    noteheadFilled.put ( (int) 213, new String("yes") );
    addSmuflData ( (int) 213, "repeatBarSlash", "other-notation" );
    smuflSymbols.put ( "noteheadSlashHorizontalEnds", (int) 213 );
    addSmuflData ( (int) 214, "unpitchedPercussionClef2", "other-notation" );
    names.put ( (int) 215, new String("words 8vb") );
    parents.put ( (int) 215, new String("direction-type") );
    addSmuflData ( (int) 215, "ottavaBassaVb", "other-notation" );
    noteheadNames.put ( (int) 216, new String("none") );
    names.put ( (int) 217, new String("trill-mark") );
    parents.put ( (int) 217, new String("ornaments") );
    symbols.put ( "trill-mark", (int) 217 );
    addSmuflData ( (int) 217, "ornamentTrill", "other-ornament" );
    names.put ( (int) 218, new String("eyeglasses") );
    parents.put ( (int) 218, new String("direction-type") );
    symbols.put ( "eyeglasses", (int) 218 );
    addSmuflData ( (int) 218, "miscEyeglasses", "other-direction" );
    names.put ( (int) 219, new String("words 15ma") );
    parents.put ( (int) 219, new String("direction-type") );
    addSmuflData ( (int) 219, "quindicesimaAlta", "other-notation" );
    // Code 220 is the symbols and acciSymbols target for double-sharp and is labelled as an x
    // notehead, but the x key in the notehead maps resolves to 192.
    names.put ( (int) 220, new String("double-sharp") );
    parents.put ( (int) 220, new String("accidental-mark") );
    symbols.put ( "double-sharp", (int) 220 );
    acciNames.put ( (int) 220, new String("double-sharp") );
    acciSymbols.put ( "double-sharp", (int) 220 );
    noteheadNames.put ( (int) 220, new String("x") );
    addSmuflData ( (int) 220, "accidentalDoubleSharp", "other-notation" );
    noteheadNames.put ( (int) 221, new String("none") );
    names.put ( (int) 222, new String("coda") );
    parents.put ( (int) 222, new String("direction-type") );
    symbols.put ( "coda", (int) 222 );
    addSmuflData ( (int) 222, "coda", "other-direction" );
    // Below-staff accent staccato without a key; the key resolves to 249.
    names.put ( (int) 223, new String("accent staccato") );
    parents.put ( (int) 223, new String("articulations") );
    addSmuflData ( (int) 223, "articAccentStaccatoBelow", "other-articulation" );
    // The inverted triangle and arrow down keys exist only in noteheadClosed, so an open lookup
    // for either finds nothing in this table.
    noteheadNames.put ( (int) 224, new String("inverted triangle") );
    noteheadFilled.put ( (int) 224, new String("yes") );
    noteheadClosed.put ( "inverted triangle", (int) 224 );
    noteheadClosed.put ( "arrow down", (int) 224 );
    addSmuflData ( (int) 224, "noteheadTriangleDownBlack", "other-notation" );
    noteheadNames.put ( (int) 225, new String("diamond") );
    noteheadFilled.put ( (int) 225, new String("no") );
    noteheadOpen.put ( "diamond", (int) 225 );
    noteheadOpen.put ( "mi", (int) 225 );
    addSmuflData ( (int) 225, "noteheadDiamondWhite", "other-notation" );
    smuflSymbols.put ( "noteShapeDiamondWhite", (int) 225 );
    noteheadNames.put ( (int) 226, new String("diamond") );
    noteheadFilled.put ( (int) 226, new String("yes") );
    noteheadClosed.put ( "diamond", (int) 226 );
    noteheadClosed.put ( "mi", (int) 226 );
    addSmuflData ( (int) 226, "noteheadDiamondBlack", "other-notation" );
    // Code 227 repeats the circle-x label with its own SMuFL name but no reverse keys, leaving 61
    // as the lookup target.
    noteheadNames.put ( (int) 227, new String("circle-x") );
    addSmuflData ( (int) 227, "noteheadCircleXWhole", "other-notation" );
    names.put ( (int) 228, new String("eighth rest") );
    parents.put ( (int) 228, new String("other-direction") );
    symbols.put ( "eighth rest", (int) 228 );
    addSmuflData ( (int) 228, "rest8th", "other-notation" );
    names.put ( (int) 229, new String("128th rest") );
    parents.put ( (int) 229, new String("other-direction") );
    symbols.put ( "128th rest", (int) 229 );
    addSmuflData ( (int) 229, "rest128th", "other-notation" );
    noteheadNames.put ( (int) 230, new String("none") );
    names.put ( (int) 231, new String("scoop solid curved short") );
    parents.put ( (int) 231, new String("articulations") );
    symbols.put ( "scoop", (int) 231 );
    symbols.put ( "scoop short", (int) 231 );
    symbols.put ( "scoop solid", (int) 231 );
    symbols.put ( "scoop solid short", (int) 231 );
    symbols.put ( "scoop curved", (int) 231 );
    symbols.put ( "scoop curved short", (int) 231 );
    symbols.put ( "scoop solid curved", (int) 231 );
    symbols.put ( "scoop solid curved short", (int) 231 );
    addSmuflData ( (int) 231, "brassScoop", "other-articulation" );
    names.put ( (int) 232, new String("strong-accent down staccato") );
    parents.put ( (int) 232, new String("articulations") );
    symbols.put ( "strong-accent down staccato", (int) 232 );
    addSmuflData ( (int) 232, "articMarcatoStaccatoBelow", "other-articulation" );
    // Code 233 takes the symbols key natural and writes its SMuFL data directly; acciSymbols still
    // resolves natural to 110.
    names.put ( (int) 233, new String("natural") );
    parents.put ( (int) 233, new String("accidental-mark") );
    symbols.put ( "natural", (int) 233 );
    acciNames.put ( (int) 233, new String("natural") );
    smuflNames.put ( (int) 233, new String("accidentalNatural") );
    smuflParents.put ( (int) 233, new String("other-notation") );
    names.put ( (int) 234, new String("fp") );
    parents.put ( (int) 234, new String("dynamics") );
    symbols.put ( "fp", (int) 234 );
    addSmuflData ( (int) 234, "dynamicFortePiano", "other-dynamics" );
    names.put ( (int) 235, new String("ffff") );
    parents.put ( (int) 235, new String("dynamics") );
    symbols.put ( "ffff", (int) 235 );
    addSmuflData ( (int) 235, "dynamicFFFF", "other-dynamics" );
    names.put ( (int) 236, new String("fff") );
    parents.put ( (int) 236, new String("dynamics") );
    symbols.put ( "fff", (int) 236 );
    addSmuflData ( (int) 236, "dynamicFFF", "other-dynamics" );
    // Code 237 has only directly written SMuFL data. Its glyph name appears nowhere else in this
    // table and it has no names entry.
    smuflNames.put ( (int) 237, new String("noteQuarterDown") );
    smuflParents.put ( (int) 237, new String("other-notation") );
    names.put ( (int) 238, new String("half rest") );
    parents.put ( (int) 238, new String("other-direction") );
    symbols.put ( "half rest", (int) 238 );
    addSmuflData ( (int) 238, "restHalf", "other-notation" );
    addSmuflData ( (int) 239, "flagInternalDown", "other-notation" );
    names.put ( (int) 241, new String("harp-pedals divider") );
    parents.put ( (int) 241, new String("direction-type") );
    symbols.put ( "harp-pedals divider", (int) 241 );
    addSmuflData ( (int) 241, "harpPedalDivider", "other-notation" );
    names.put ( (int) 242, new String("string-mute off") );
    parents.put ( (int) 242, new String("direction-type") );
    symbols.put ( "string-mute off", (int) 242 );
    addSmuflData ( (int) 242, "stringsMuteOff", "other-direction" );
    // slash resolves to 243 in both noteheadOpen and noteheadClosed, so filled and hollow requests
    // return the same filled glyph.
    noteheadNames.put ( (int) 243, new String("slash") );
    noteheadFilled.put ( (int) 243, new String("yes") );
    noteheadClosed.put ( "slash", (int) 243 );
    noteheadOpen.put ( "slash", (int) 243 );
    addSmuflData ( (int) 243, "noteheadSlashVerticalEnds", "other-notation" );
    names.put ( (int) 244, new String("64th rest") );
    parents.put ( (int) 244, new String("other-direction") );
    symbols.put ( "64th rest", (int) 244 );
    addSmuflData ( (int) 244, "rest64th", "other-notation" );
    // Like 36, this quarter-tone accidental is labelled other and gets no acciSymbols key.
    names.put ( (int) 245, new String("quarter-flat") );
    parents.put ( (int) 245, new String("accidental-mark") );
    acciNames.put ( (int) 245, new String("other") );
    addSmuflData ( (int) 245, "accidentalQuarterToneFlat4", "other-notation" );
    // Code 246 repeats stopped, cross and + only in forward maps, with a time-signature plus as
    // its SMuFL name; reverse lookups for all three return 43.
    names.put ( (int) 246, new String("stopped") );
    parents.put ( (int) 246, new String("technical") );
    noteheadNames.put ( (int) 246, new String("cross") );
    chordNames.put ( (int) 246, new String("+") );
    addSmuflData ( (int) 246, "timeSigPlus", "other-notation" );
    noteheadNames.put ( (int) 247, new String("none") );
    // The above-staff detached-legato owns the key, unlike its below-staff partner at 60.
    names.put ( (int) 248, new String("detached-legato") );
    parents.put ( (int) 248, new String("articulations") );
    symbols.put ( "detached-legato", (int) 248 );
    addSmuflData ( (int) 248, "articTenutoStaccatoAbove", "other-articulation" );
    names.put ( (int) 249, new String("accent staccato") );
    parents.put ( (int) 249, new String("articulations") );
    symbols.put ( "accent staccato", (int) 249 );
    addSmuflData ( (int) 249, "articAccentStaccatoAbove", "other-articulation" );
    // Code 250 is the open target for normal and so, and the counterpart of 207 on the closed
    // side.
    noteheadNames.put ( (int) 250, new String("normal") );
    noteheadFilled.put ( (int) 250, new String("no") );
    noteheadOpen.put ( "normal", (int) 250 );
    noteheadOpen.put ( "so", (int) 250 );
    addSmuflData ( (int) 250, "noteheadHalf", "other-notation" );
    // Code 251 repeats flagInternalUp with directly written SMuFL data; 75 carries the same name
    // through the helper.
    smuflNames.put ( (int) 251, new String("flagInternalUp") );
    smuflParents.put ( (int) 251, new String("other-notation") );
    addSmuflData ( (int) 252, "bracket", "other-notation" );
    // This word-style entry has names and parents only, with no symbols key or SMuFL data, so a
    // forward lookup by code is the only way to reach it.
    names.put ( (int) 253, new String("words \u00a9 1996 A.B. Example (Music) v3.1") );
    parents.put ( (int) 253, new String("direction-type") );
    // Code 255 is the highest code this table fills.
    noteheadNames.put ( (int) 255, new String("none") );

            // Runs after the last entry, so whatever it does to the font-specific maps sees the
            // complete table. An entry moved below this call would be added only after it ran.
            lockFontSpecificMaps();
        }
        catch ( Exception e )
        {
            // The constructor declares no checked exceptions, so this wrapper must be unchecked.
            // It carries the original exception as cause plus a label naming the constructor, and
            // it propagates out of the static field initializer.
            throw new FinaleFontRuntimeException ( e, "GoldenAgeMusic constructor" );
        }
    }
}
