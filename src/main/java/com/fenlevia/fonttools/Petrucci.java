/*
 * Builds one shared set of glyph lookup tables for a single music font. Most entries are keyed by
 * character codes from 0x20 to 0xff, plus two entries at 0xfb01 and 0xfb02. The private
 * constructor fills inherited maps in two directions: from a code to a descriptive name, category,
 * accidental, chord text, notehead shape and fill, and SMuFL glyph name; and from names back to
 * codes. All population happens in one pass inside the constructor and ends with
 * lockFontSpecificMaps, so every entry is placed before that call. Callers reach the tables only
 * through getInstance, which returns the object built when the class is initialized.
 */
package com.fenlevia.fonttools;

/**
 * Final, with only a private constructor, so INSTANCE is the only Petrucci object that can exist.
 * Because the class itself is package-private, code outside com.fenlevia.fonttools cannot name
 * Petrucci.getInstance directly.
 */
final class Petrucci extends MusicFont {

    /**
     * Created eagerly during class initialization, which runs the whole table-building constructor
     * exactly once. If that constructor throws, the failure surfaces when the class is first
     * initialized rather than at a later lookup.
     */
    private static final Petrucci INSTANCE = new Petrucci();

    /**
     * Returns the same prebuilt object on every call. No locking is needed, because the JVM
     * completes class initialization, and with it the constructor, before any thread can read
     * INSTANCE.
     */
    public static Petrucci getInstance() {
        return INSTANCE;
    }

    private Petrucci() {
        // Runs MusicFont's no-argument constructor first. The maps filled below are not declared
        // in this class, so they have to exist before the try block starts adding entries.
        super();
        // Every put, addSmuflData call and the final lockFontSpecificMaps call sit inside this
        // try. Any exception from population is therefore caught once at the end and rethrown in
        // wrapped form.
        try {
            // Code 0x20 is the only code reachable from both noteheadOpen and noteheadClosed under
            // the key "none". Codes 0x44, 0x64 and the later runs also get noteheadNames "none",
            // but none of them gets a reverse entry, so looking up "none" in either map yields
            // 0x20.
            names.put(0x20, "space"); // 32
            parents.put(0x20, "metronome"); // 32
            noteheadNames.put(0x20, "none"); // 32 - none
            noteheadOpen.put("none", 0x20); // 32
            noteheadClosed.put("none", 0x20); // 32
            // One code can serve two roles. Here "tremolo 1" resolves through symbols to 0x21,
            // while the same code is also described as a filled slash notehead. The reverse
            // notehead lookups for "slash" go to 0xf3, not to this code.
            names.put(0x21, "tremolo 1"); // 33
            parents.put(0x21, "ornaments"); // 33
            symbols.put("tremolo 1", 0x21); // 33
            noteheadNames.put(0x21, "slash"); // 33
            noteheadFilled.put(0x21, "yes"); // 33
            addSmuflData(0x21, "tremolo1", "other-ornament"); // 33
            // Two symbols keys, "caesura" and "caesura normal", both point at 0x22. The reverse
            // maps can therefore hold more keys than there are codes.
            names.put(0x22, "caesura"); // 34
            parents.put(0x22, "articulations"); // 34
            symbols.put("caesura", 0x22); // 34
            symbols.put("caesura normal", 0x22); // 34
            addSmuflData(0x22, "caesura", "other-articulation"); // 34
            // The name "sharp" resolves differently depending on the map: acciSymbols and
            // chordSymbols ("#") lead to 0x23, while symbols.get("sharp") leads to 0x49, which is
            // registered further down. Each symbols key is put only once in this constructor, so
            // no later entry replaces that mapping.
            names.put(0x23, "sharp"); // 35
            parents.put(0x23, "accidental-mark"); // 35
            acciNames.put(0x23, "sharp"); // 35
            acciSymbols.put("sharp", 0x23); // 35
            chordNames.put(0x23, "#"); // 35
            chordSymbols.put("#", 0x23); // 35
            addSmuflData(0x23, "accidentalSharp", "other-notation"); // 35
            // The accidental name "other" is given to 0x24 here and to 0xf5 later, but it is never
            // put into acciSymbols. Neither code can be found by accidental name.
            names.put(0x24, "quarter-sharp"); // 36
            parents.put(0x24, "accidental-mark"); // 36
            acciNames.put(0x24, "other"); // 36
            addSmuflData(0x24, "accidentalQuarterToneSharp4", "other-notation"); // 36
            names.put(0x25, "segno"); // 37
            parents.put(0x25, "direction-type"); // 37
            symbols.put("segno", 0x25); // 37
            addSmuflData(0x25, "segno", "other-direction"); // 37
            // Codes that get only addSmuflData, such as 0x26, receive no names, parents or symbols
            // entry from this constructor. They are reachable only through their SMuFL data.
            addSmuflData(0x26, "gClef", "other-notation"); // 38
            names.put(0x27, "staccatissimo"); // 39
            parents.put(0x27, "articulations"); // 39
            symbols.put("staccatissimo", 0x27); // 39
            addSmuflData(0x27, "articStaccatissimoWedgeAbove", "other-articulation"); // 39
            // The parentheses sit in the metronome category and also carry chord text.
            // chordSymbols maps "(" to 0x28 and ")" to 0x29, matching their symbols entries.
            names.put(0x28, "left paren"); // 40
            parents.put(0x28, "metronome"); // 40
            symbols.put("left paren", 0x28); // 40
            chordNames.put(0x28, "("); // 40
            chordSymbols.put("(", 0x28); // 40
            addSmuflData(0x28, "noteheadParenthesisLeft", "other-notation"); // 40
            names.put(0x29, "right paren"); // 41
            parents.put(0x29, "metronome"); // 41
            symbols.put("right paren", 0x29); // 41
            chordNames.put(0x29, ")"); // 41
            chordSymbols.put(")", 0x29); // 41
            addSmuflData(0x29, "noteheadParenthesisRight", "other-notation"); // 41
            names.put(0x2a, "pedal stop"); // 42
            parents.put(0x2a, "direction-type"); // 42
            symbols.put("pedal stop", 0x2a); // 42
            addSmuflData(0x2a, "keyboardPedalUp", "other-direction"); // 42
            // Code 0x2b is tied to three lookups: symbols "stopped", chordSymbols "+", and a
            // notehead named "cross". "cross" is never added to noteheadOpen or noteheadClosed, so
            // that shape cannot be found by name. Code 0xf6 repeats the same names without any
            // reverse entry.
            names.put(0x2b, "stopped"); // 43
            parents.put(0x2b, "technical"); // 43
            symbols.put("stopped", 0x2b); // 43
            noteheadNames.put(0x2b, "cross"); // 43
            chordNames.put(0x2b, "+"); // 43
            chordSymbols.put("+", 0x2b); // 43
            addSmuflData(0x2b, "brassMuteClosed", "other-technical"); // 43
            names.put(0x2c, "breath-mark"); // 44
            parents.put(0x2c, "articulations"); // 44
            symbols.put("breath-mark", 0x2c); // 44
            symbols.put("breath-mark comma", 0x2c); // 44
            addSmuflData(0x2c, "breathMarkComma", "other-articulation"); // 44
            // addSmuflData gives 0x2d the Above glyph name. The extra smuflSymbols put below lets
            // the Below name find the same code too, so both articTenutoAbove and articTenutoBelow
            // resolve to 0x2d. The same pairing is repeated for 0x2e and 0x3e.
            names.put(0x2d, "tenuto"); // 45
            parents.put(0x2d, "articulations"); // 45
            symbols.put("tenuto", 0x2d); // 45
            chordNames.put(0x2d, "-"); // 45
            chordSymbols.put("-", 0x2d); // 45
            addSmuflData(0x2d, "articTenutoAbove", "other-articulation"); // 45
            smuflSymbols.put("articTenutoBelow", 0x2d); // 45
            names.put(0x2e, "staccato"); // 46
            parents.put(0x2e, "articulations"); // 46
            symbols.put("staccato", 0x2e); // 46
            addSmuflData(0x2e, "articStaccatoAbove", "other-articulation"); // 46
            smuflSymbols.put("articStaccatoBelow", 0x2e); // 46
            addSmuflData(0x2f, "unpitchedPercussionClef1", "other-notation"); // 47
            // Codes 0x30 through 0x39 each carry a fingering digit under technical and a
            // time-signature digit as their SMuFL name. For example, symbols "fingering 4" gives
            // 0x34, whose SMuFL name is timeSig4. The bare key "4" instead resolves to 0xa2, a
            // tuplet digit, further down.
            names.put(0x30, "fingering 0"); // 48
            parents.put(0x30, "technical"); // 48
            symbols.put("fingering 0", 0x30); // 48
            addSmuflData(0x30, "timeSig0", "other-notation"); // 48
            names.put(0x31, "fingering 1"); // 49
            parents.put(0x31, "technical"); // 49
            symbols.put("fingering 1", 0x31); // 49
            addSmuflData(0x31, "timeSig1", "other-notation"); // 49
            names.put(0x32, "fingering 2"); // 50
            parents.put(0x32, "technical"); // 50
            symbols.put("fingering 2", 0x32); // 50
            addSmuflData(0x32, "timeSig2", "other-notation"); // 50
            names.put(0x33, "fingering 3"); // 51
            parents.put(0x33, "technical"); // 51
            symbols.put("fingering 3", 0x33); // 51
            addSmuflData(0x33, "timeSig3", "other-notation"); // 51
            names.put(0x34, "fingering 4"); // 52
            parents.put(0x34, "technical"); // 52
            symbols.put("fingering 4", 0x34); // 52
            addSmuflData(0x34, "timeSig4", "other-notation"); // 52
            names.put(0x35, "fingering 5"); // 53
            parents.put(0x35, "technical"); // 53
            symbols.put("fingering 5", 0x35); // 53
            addSmuflData(0x35, "timeSig5", "other-notation"); // 53
            names.put(0x36, "fingering 6"); // 54
            parents.put(0x36, "technical"); // 54
            symbols.put("fingering 6", 0x36); // 54
            addSmuflData(0x36, "timeSig6", "other-notation"); // 54
            names.put(0x37, "fingering 7"); // 55
            parents.put(0x37, "technical"); // 55
            symbols.put("fingering 7", 0x37); // 55
            addSmuflData(0x37, "timeSig7", "other-notation"); // 55
            names.put(0x38, "fingering 8"); // 56
            parents.put(0x38, "technical"); // 56
            symbols.put("fingering 8", 0x38); // 56
            addSmuflData(0x38, "timeSig8", "other-notation"); // 56
            names.put(0x39, "fingering 9"); // 57
            parents.put(0x39, "technical"); // 57
            symbols.put("fingering 9", 0x39); // 57
            addSmuflData(0x39, "timeSig9", "other-notation"); // 57
            // Code 0x3a and several neighbours are SMuFL-only entries that cover clefs, grace
            // notes, the staff, and time signatures. They get no descriptive name.
            addSmuflData(0x3a, "graceNoteAppoggiaturaStemDown", "other-notation"); // 58
            // The name "eighth" is given to 0x3b but not put into symbols here.
            // symbols.get("eighth") resolves to 0x65, which is registered later.
            names.put(0x3b, "eighth"); // 59
            parents.put(0x3b, "metronome"); // 59
            addSmuflData(0x3b, "graceNoteAppoggiaturaStemUp", "other-notation"); // 59
            // The descriptive name here matches 0xf8, but only 0xf8 gets the symbols key
            // "detached-legato". This code is reachable by its SMuFL Below name, and 0xf8 by the
            // Above name.
            names.put(0x3c, "detached-legato"); // 60
            parents.put(0x3c, "articulations"); // 60
            addSmuflData(0x3c, "articTenutoStaccatoBelow", "other-articulation"); // 60
            addSmuflData(0x3d, "staff5Lines", "other-notation"); // 61
            names.put(0x3e, "accent"); // 62
            parents.put(0x3e, "articulations"); // 62
            symbols.put("accent", 0x3e); // 62
            addSmuflData(0x3e, "articAccentAbove", "other-articulation"); // 62
            smuflSymbols.put("articAccentBelow", 0x3e); // 62
            addSmuflData(0x3f, "fClef", "other-notation"); // 63
            names.put(0x40, "tremolo 2"); // 64
            parents.put(0x40, "ornaments"); // 64
            symbols.put("tremolo 2", 0x40); // 64
            addSmuflData(0x40, "tremolo2", "other-ornament"); // 64
            // The accidental lookup acciSymbols "flat paren" resolves to 0x41. The general symbols
            // key "flat paren" is bound to 0x7b further down, so the two maps disagree by design
            // of these puts.
            names.put(0x41, "flat paren"); // 65
            parents.put(0x41, "accidental-mark"); // 65
            acciNames.put(0x41, "flat paren"); // 65
            acciSymbols.put("flat paren", 0x41); // 65
            addSmuflData(0x41, "accidentalFlatParens", "other-notation"); // 65
            addSmuflData(0x42, "cClef", "other-notation"); // 66
            addSmuflData(0x43, "timeSigCutCommon", "other-notation"); // 67
            // Codes such as 0x44 are marked only as a notehead named "none". They carry no other
            // entry, so their only role is to answer a notehead-name query.
            noteheadNames.put(0x44, "none"); // 68 - none
            // Each metNote* key added straight to smuflSymbols is a second SMuFL name for a code
            // that has just been given its own name through addSmuflData. For example,
            // metNote8thDown and note8thDown both resolve to 0x45.
            addSmuflData(0x45, "note8thDown", "other-notation"); // 69 - note8thDown
            smuflSymbols.put("metNote8thDown", 0x45); // 69
            names.put(0x46, "mf"); // 70
            parents.put(0x46, "dynamics"); // 70
            symbols.put("mf", 0x46); // 70
            addSmuflData(0x46, "dynamicMF", "other-dynamics"); // 70
            addSmuflData(0x47, "articStressAbove", "other-articulation"); // 71
            addSmuflData(0x48, "noteHalfDown", "other-notation"); // 72
            smuflSymbols.put("metNoteHalfDown", 0x48); // 72
            // Code 0x49 gets smuflNames and smuflParents directly instead of through addSmuflData.
            // The glyph name accidentalSharp was already passed to addSmuflData for 0x23. Every
            // direct smuflNames put in this constructor follows this rule: its glyph name is also
            // passed to addSmuflData for exactly one other code.
            names.put(0x49, "sharp"); // 73
            parents.put(0x49, "accidental-mark"); // 73
            symbols.put("sharp", 0x49); // 73
            acciNames.put(0x49, "sharp"); // 73
            smuflNames.put(0x49, "accidentalSharp"); // 73
            smuflParents.put(0x49, "other-notation"); // 73
            addSmuflData(0x4a, "flag8thDown", "other-notation"); // 74 - flag8thDown
            addSmuflData(0x4b, "flagInternalUp", "other-notation"); // 75 - flagInternalUp
            // Three codes carry the chord text "°": 0x4c, 0x6f and 0xf7. chordSymbols maps "°"
            // only to 0xf7, and symbols "harmonic" only to 0x6f, so this code is found only by
            // code or by its SMuFL name.
            names.put(0x4c, "harmonic"); // 76
            parents.put(0x4c, "technical"); // 76
            chordNames.put(0x4c, "°"); // 76
            addSmuflData(0x4c, "noteheadRoundWhite", "other-notation"); // 76
            names.put(0x4d, "mordent"); // 77
            parents.put(0x4d, "ornaments"); // 77
            symbols.put("mordent", 0x4d); // 77
            addSmuflData(0x4d, "ornamentMordentInverted", "other-ornament"); // 77
            names.put(0x4e, "natural paren"); // 78
            parents.put(0x4e, "accidental-mark"); // 78
            acciNames.put(0x4e, "natural paren"); // 78
            acciSymbols.put("natural paren", 0x4e); // 78
            addSmuflData(0x4e, "accidentalNaturalParens", "other-notation"); // 78
            // This code is an unfilled diamond by noteheadNames, as are 0x7c, 0xb4 and 0xe1. Only
            // 0xe1 is put into noteheadOpen under "diamond", so a name lookup always returns that
            // one.
            noteheadNames.put(0x4f, "diamond"); // 79
            noteheadFilled.put(0x4f, "no"); // 79
            addSmuflData(0x4f, "noteheadDiamondHalfWide", "other-notation"); // 79
            names.put(0x50, "mp"); // 80
            parents.put(0x50, "dynamics"); // 80
            symbols.put("mp", 0x50); // 80
            addSmuflData(0x50, "dynamicMP", "other-dynamics"); // 80
            addSmuflData(0x51, "noteQuarterDown", "other-notation"); // 81 - noteQuarterDown
            smuflSymbols.put("metNoteQuarterDown", 0x51); // 81
            addSmuflData(0x52, "flag16thDown", "other-notation"); // 82
            names.put(0x53, "sf"); // 83
            parents.put(0x53, "dynamics"); // 83
            symbols.put("sf", 0x53); // 83
            addSmuflData(0x53, "dynamicSforzando1", "other-dynamics"); // 83
            // Both "turn" and "delayed-turn" are bound to 0x54. Any request for a delayed turn
            // therefore draws the same glyph as a plain turn.
            names.put(0x54, "turn"); // 84
            parents.put(0x54, "ornaments"); // 84
            symbols.put("turn", 0x54); // 84
            symbols.put("delayed-turn", 0x54); // 84
            addSmuflData(0x54, "ornamentTurn", "other-ornament"); // 84
            // The bare key "fermata" resolves to the upright form at 0x55. The inverted form at
            // 0x75 is reachable only by "fermata inverted".
            names.put(0x55, "fermata upright"); // 85
            parents.put(0x55, "notations"); // 85
            symbols.put("fermata", 0x55); // 85
            symbols.put("fermata upright", 0x55); // 85
            addSmuflData(0x55, "fermataAbove", "other-notation"); // 85
            addSmuflData(0x56, "gClef8vb", "other-notation"); // 86
            names.put(0x57, "breve"); // 87
            parents.put(0x57, "metronome"); // 87
            symbols.put("breve", 0x57); // 87
            addSmuflData(0x57, "noteheadDoubleWhole", "other-notation"); // 87
            addSmuflData(0x58, "note16thDown", "other-notation"); // 88 - note16thDown
            smuflSymbols.put("metNote16thDown", 0x58); // 88
            // The key "re" exists only in noteheadOpen, mapping to 0x59. noteheadClosed has no
            // "re" entry at all. The other syllable keys (do, mi, so, la) appear in both maps.
            noteheadNames.put(0x59, "re"); // 89
            noteheadFilled.put(0x59, "no"); // 89
            noteheadOpen.put("re", 0x59); // 89
            addSmuflData(0x59, "noteheadMoonWhite", "other-notation"); // 89
            names.put(0x5a, "fz"); // 90
            parents.put(0x5a, "dynamics"); // 90
            symbols.put("fz", 0x5a); // 90
            addSmuflData(0x5a, "dynamicForzando", "other-dynamics"); // 90
            // symbols "sharp paren" resolves to 0x5b. Code 0x61 below carries the same descriptive
            // name and goes through addSmuflData with accidentalSharpParens, while 0x5b gets that
            // glyph name directly.
            names.put(0x5b, "sharp paren"); // 91
            parents.put(0x5b, "accidental-mark"); // 91
            symbols.put("sharp paren", 0x5b); // 91
            acciNames.put(0x5b, "sharp paren"); // 91
            smuflNames.put(0x5b, "accidentalSharpParens"); // 91
            smuflParents.put(0x5b, "other-notation"); // 91
            addSmuflData(0x5c, "barlineSingle", "other-notation"); // 92
            // Code 0x5d is both the general symbol for "double-sharp paren" and the notehead "x
            // paren", in both noteheadOpen and noteheadClosed. acciSymbols maps "double-sharp
            // paren" to 0x81 instead.
            names.put(0x5d, "double-sharp paren"); // 93
            parents.put(0x5d, "accidental-mark"); // 93
            symbols.put("double-sharp paren", 0x5d); // 93
            acciNames.put(0x5d, "double-sharp paren"); // 93
            noteheadNames.put(0x5d, "x paren"); // 93
            noteheadOpen.put("x paren", 0x5d); // 93
            noteheadClosed.put("x paren", 0x5d); // 93
            smuflNames.put(0x5d, "accidentalDoubleSharpParens"); // 93
            smuflParents.put(0x5d, "other-notation"); // 93
            // The unqualified key "strong-accent" resolves to the up form. The same holds for
            // "strong-accent staccato" at 0xac, while each down form has only its explicit "down"
            // key.
            names.put(0x5e, "strong-accent up"); // 94
            parents.put(0x5e, "articulations"); // 94
            symbols.put("strong-accent", 0x5e); // 94
            symbols.put("strong-accent up", 0x5e); // 94
            addSmuflData(0x5e, "articMarcatoAbove", "other-articulation"); // 94
            addSmuflData(0x5f, "legerLine", "other-notation"); // 95
            // The "words" octave markings (15mb, 8va, 8vb, 15ma) get names and the direction-type
            // category but no symbols key. They are reachable by code or SMuFL name only.
            names.put(0x60, "words 15mb"); // 96
            parents.put(0x60, "direction-type"); // 96
            addSmuflData(0x60, "quindicesimaBassaMb", "other-notation"); // 96
            names.put(0x61, "sharp paren"); // 97
            parents.put(0x61, "accidental-mark"); // 97
            addSmuflData(0x61, "accidentalSharpParens", "other-notation"); // 97
            // For "flat", acciSymbols and chordSymbols ("b") resolve to 0x62, while
            // symbols.get("flat") resolves to 0x69. This follows the same split used for sharp and
            // natural.
            names.put(0x62, "flat"); // 98
            parents.put(0x62, "accidental-mark"); // 98
            acciNames.put(0x62, "flat"); // 98
            acciSymbols.put("flat", 0x62); // 98
            chordNames.put(0x62, "b"); // 98
            chordSymbols.put("b", 0x62); // 98
            addSmuflData(0x62, "accidentalFlat", "other-notation"); // 98
            addSmuflData(0x63, "timeSigCommon", "other-notation"); // 99
            noteheadNames.put(0x64, "none"); // 100 - none
            // This is the code that symbols "eighth" returns. Its SMuFL alias metNote8thUp also
            // resolves here through the following smuflSymbols put.
            names.put(0x65, "eighth"); // 101
            parents.put(0x65, "metronome"); // 101
            symbols.put("eighth", 0x65); // 101
            addSmuflData(0x65, "note8thUp", "other-notation"); // 101 - note8thUp
            smuflSymbols.put("metNote8thUp", 0x65); // 101
            names.put(0x66, "f"); // 102
            parents.put(0x66, "dynamics"); // 102
            symbols.put("f", 0x66); // 102
            addSmuflData(0x66, "dynamicForte", "other-dynamics"); // 102
            names.put(0x67, "arpeggiate"); // 103
            parents.put(0x67, "notations"); // 103
            symbols.put("arpeggiate", 0x67); // 103
            addSmuflData(0x67, "wiggleArpeggiatoUp", "other-notation"); // 103
            names.put(0x68, "half"); // 104
            parents.put(0x68, "metronome"); // 104
            symbols.put("half", 0x68); // 104
            addSmuflData(0x68, "noteHalfUp", "other-notation"); // 104 - noteHalfUp
            smuflSymbols.put("metNoteHalfUp", 0x68); // 104
            names.put(0x69, "flat"); // 105
            parents.put(0x69, "accidental-mark"); // 105
            symbols.put("flat", 0x69); // 105
            acciNames.put(0x69, "flat"); // 105
            smuflNames.put(0x69, "accidentalFlat"); // 105
            smuflParents.put(0x69, "other-notation"); // 105
            addSmuflData(0x6a, "flag8thUp", "other-notation"); // 106 - flag8thUp
            names.put(0x6b, "beat-unit-dot"); // 107
            parents.put(0x6b, "metronome"); // 107
            symbols.put("beat-unit-dot", 0x6b); // 107
            addSmuflData(0x6b, "augmentationDot", "other-notation"); // 107 - augmentationDot
            // The key "left triangle" is open-only. It has no noteheadClosed counterpart, just
            // like "re" and "rectangle".
            noteheadNames.put(0x6c, "left triangle"); // 108
            noteheadFilled.put(0x6c, "no"); // 108
            noteheadOpen.put("left triangle", 0x6c); // 108
            addSmuflData(0x6c, "noteheadTriangleRightWhite", "other-notation"); // 108
            // The keys "inverted-mordent" and "shake" both resolve to 0x6d.
            names.put(0x6d, "inverted-mordent"); // 109
            parents.put(0x6d, "ornaments"); // 109
            symbols.put("inverted-mordent", 0x6d); // 109
            symbols.put("shake", 0x6d); // 109
            addSmuflData(0x6d, "ornamentMordent", "other-ornament"); // 109
            // For "natural", acciSymbols and chordSymbols ("n") resolve to 0x6e, while
            // symbols.get("natural") resolves to 0xe9, which is given its SMuFL name directly
            // further down.
            names.put(0x6e, "natural"); // 110
            parents.put(0x6e, "accidental-mark"); // 110
            acciNames.put(0x6e, "natural"); // 110
            acciSymbols.put("natural", 0x6e); // 110
            chordNames.put(0x6e, "n"); // 110
            chordSymbols.put("n", 0x6e); // 110
            addSmuflData(0x6e, "accidentalNatural", "other-notation"); // 110
            names.put(0x6f, "harmonic"); // 111
            parents.put(0x6f, "technical"); // 111
            symbols.put("harmonic", 0x6f); // 111
            chordNames.put(0x6f, "°"); // 111
            addSmuflData(0x6f, "stringsHarmonic", "other-technical"); // 111
            names.put(0x70, "p"); // 112
            parents.put(0x70, "dynamics"); // 112
            symbols.put("p", 0x70); // 112
            addSmuflData(0x70, "dynamicPiano", "other-dynamics"); // 112
            names.put(0x71, "quarter"); // 113
            parents.put(0x71, "metronome"); // 113
            symbols.put("quarter", 0x71); // 113
            addSmuflData(0x71, "noteQuarterUp", "other-notation"); // 113 - noteQuarterUp
            smuflSymbols.put("metNoteQuarterUp", 0x71); // 113
            addSmuflData(0x72, "flag16thUp", "other-notation"); // 114 - flag16thUp
            // Code 0x73 ("s") is in the other-dynamics category and gets no symbols key. Code 0x7a
            // ("z") gets two symbols keys, "z" and "tremolo 0", so requesting tremolo 0 returns
            // this same glyph.
            names.put(0x73, "s"); // 115
            parents.put(0x73, "other-dynamics"); // 115
            addSmuflData(0x73, "dynamicSforzando", "other-dynamics"); // 115
            addSmuflData(0x74, "fClef8vb", "other-notation"); // 116
            names.put(0x75, "fermata inverted"); // 117
            parents.put(0x75, "notations"); // 117
            symbols.put("fermata inverted", 0x75); // 117
            addSmuflData(0x75, "fermataBelow", "other-notation"); // 117
            names.put(0x76, "strong-accent down"); // 118
            parents.put(0x76, "articulations"); // 118
            symbols.put("strong-accent down", 0x76); // 118
            addSmuflData(0x76, "articMarcatoBelow", "other-articulation"); // 118
            // Code 0x77 is the metronome "whole" symbol and also an unfilled "normal" notehead.
            // noteheadOpen maps "normal" to 0xfa instead, so only code-based lookups reach 0x77 as
            // a notehead.
            names.put(0x77, "whole"); // 119
            parents.put(0x77, "metronome"); // 119
            symbols.put("whole", 0x77); // 119
            noteheadNames.put(0x77, "normal"); // 119
            noteheadFilled.put(0x77, "no"); // 119
            addSmuflData(0x77, "noteheadWhole", "other-notation"); // 119
            smuflSymbols.put("metNoteWhole", 0x77); // 119
            names.put(0x78, "16th"); // 120
            parents.put(0x78, "metronome"); // 120
            symbols.put("16th", 0x78); // 120
            addSmuflData(0x78, "note16thUp", "other-notation"); // 120 - note16thUp
            smuflSymbols.put("metNote16thUp", 0x78); // 120
            // The open keys "triangle", "arrow up" and "do" all resolve to 0x79, and their closed
            // counterparts resolve to 0xd1. The chord text "^" is set here, but chordSymbols maps
            // "^" to 0xb1.
            noteheadNames.put(0x79, "triangle"); // 121
            noteheadFilled.put(0x79, "no"); // 121
            noteheadOpen.put("triangle", 0x79); // 121
            noteheadOpen.put("arrow up", 0x79); // 121
            noteheadOpen.put("do", 0x79); // 121
            chordNames.put(0x79, "^"); // 121
            addSmuflData(0x79, "noteheadTriangleUpWhite", "other-notation"); // 121
            smuflSymbols.put("noteShapeTriangleUpWhite", 0x79); // 121
            names.put(0x7a, "z"); // 122
            parents.put(0x7a, "other-dynamics"); // 122
            symbols.put("z", 0x7a); // 122
            symbols.put("tremolo 0", 0x7a); // 122
            addSmuflData(0x7a, "dynamicZ", "other-dynamics"); // 122
            names.put(0x7b, "flat paren"); // 123
            parents.put(0x7b, "accidental-mark"); // 123
            symbols.put("flat paren", 0x7b); // 123
            acciNames.put(0x7b, "flat paren"); // 123
            smuflNames.put(0x7b, "accidentalFlatParens"); // 123
            smuflParents.put(0x7b, "other-notation"); // 123
            noteheadNames.put(0x7c, "diamond"); // 124
            noteheadFilled.put(0x7c, "no"); // 124
            addSmuflData(0x7c, "noteheadSlashDiamondWhite", "other-notation"); // 124
            names.put(0x7d, "words ( )"); // 125
            parents.put(0x7d, "direction-type"); // 125
            symbols.put("words ( )", 0x7d); // 125
            addSmuflData(0x7d, "noteheadParenthesis", "other-notation"); // 125
            names.put(0x7e, "wavy-line"); // 126
            parents.put(0x7e, "ornaments"); // 126
            symbols.put("wavy-line", 0x7e); // 126
            addSmuflData(0x7e, "wiggleTrill", "other-notation"); // 126
            // Long runs of codes (0x7f–0x80, 0x83–0x8b, 0x8e–0x9f, 0xca–0xcd and 0xfc–0xff) are
            // marked only with noteheadNames "none". They carry nothing else.
            noteheadNames.put(0x7f, "none"); // 127 - none
            noteheadNames.put(0x80, "none"); // 128 - none
            // This is the code that acciSymbols "double-sharp paren" returns, while symbols
            // returns 0x5d for the same key. The same name split applies to "flat-flat paren",
            // which is 0x8c for accidentals and 0xd3 for symbols.
            names.put(0x81, "double-sharp paren"); // 129
            parents.put(0x81, "accidental-mark"); // 129
            acciNames.put(0x81, "double-sharp paren"); // 129
            acciSymbols.put("double-sharp paren", 0x81); // 129
            noteheadNames.put(0x81, "x paren"); // 129
            addSmuflData(0x81, "accidentalDoubleSharpParens", "other-notation"); // 129
            names.put(0x82, "sfp"); // 130
            parents.put(0x82, "dynamics"); // 130
            symbols.put("sfp", 0x82); // 130
            addSmuflData(0x82, "dynamicSforzandoPiano", "other-dynamics"); // 130
            noteheadNames.put(0x83, "none"); // 131 - none
            noteheadNames.put(0x84, "none"); // 132 - none
            noteheadNames.put(0x85, "none"); // 133 - none
            noteheadNames.put(0x86, "none"); // 134 - none
            noteheadNames.put(0x87, "none"); // 135 - none
            noteheadNames.put(0x88, "none"); // 136 - none
            noteheadNames.put(0x89, "none"); // 137 - none
            noteheadNames.put(0x8a, "none"); // 138 - none
            noteheadNames.put(0x8b, "none"); // 139 - none
            names.put(0x8c, "flat-flat paren"); // 140
            parents.put(0x8c, "accidental-mark"); // 140
            acciNames.put(0x8c, "flat-flat paren"); // 140
            acciSymbols.put("flat-flat paren", 0x8c); // 140
            addSmuflData(0x8c, "accidentalDoubleFlatParens", "other-notation"); // 140
            names.put(0x8d, "sffz"); // 141
            parents.put(0x8d, "dynamics"); // 141
            symbols.put("sffz", 0x8d); // 141
            addSmuflData(0x8d, "dynamicSforzatoFF", "other-dynamics"); // 141
            noteheadNames.put(0x8e, "none"); // 142 - none
            noteheadNames.put(0x8f, "none"); // 143 - none
            noteheadNames.put(0x90, "none"); // 144 - none
            noteheadNames.put(0x91, "none"); // 145 - none
            noteheadNames.put(0x92, "none"); // 146 - none
            noteheadNames.put(0x93, "none"); // 147 - none
            noteheadNames.put(0x94, "none"); // 148 - none
            noteheadNames.put(0x95, "none"); // 149 - none
            noteheadNames.put(0x96, "none"); // 150 - none
            noteheadNames.put(0x97, "none"); // 151 - none
            noteheadNames.put(0x98, "none"); // 152 - none
            noteheadNames.put(0x99, "none"); // 153 - none
            noteheadNames.put(0x9a, "none"); // 154 - none
            noteheadNames.put(0x9b, "none"); // 155 - none
            noteheadNames.put(0x9c, "none"); // 156 - none
            noteheadNames.put(0x9d, "none"); // 157 - none
            noteheadNames.put(0x9e, "none"); // 158 - none
            noteheadNames.put(0x9f, "none"); // 159 - none
            addSmuflData(0xa0, "gClef8va", "other-notation"); // 160
            names.put(0xa1, "pedal start"); // 161
            parents.put(0xa1, "direction-type"); // 161
            symbols.put("pedal start", 0xa1); // 161
            addSmuflData(0xa1, "keyboardPedalPed", "other-direction"); // 161
            // Tuplet digits are placed at scattered codes rather than in order: "2" is 0xaa, "3"
            // is 0xa3, "4" is 0xa2, "5" is 0xb0, "6" is 0xa4, "7" is 0xa6, "8" is 0xa5, "9" is
            // 0xbb, "0" is 0xbc, and "1" is 0xc1. For example, symbols.get("3") returns 0xa3
            // (163), whose SMuFL name is tuplet3.
            names.put(0xa2, "4"); // 162
            parents.put(0xa2, "metronome"); // 162
            symbols.put("4", 0xa2); // 162
            addSmuflData(0xa2, "tuplet4", "other-notation"); // 162
            names.put(0xa3, "3"); // 163
            parents.put(0xa3, "metronome"); // 163
            symbols.put("3", 0xa3); // 163
            addSmuflData(0xa3, "tuplet3", "other-notation"); // 163
            names.put(0xa4, "6"); // 164
            parents.put(0xa4, "metronome"); // 164
            symbols.put("6", 0xa4); // 164
            addSmuflData(0xa4, "tuplet6", "other-notation"); // 164
            names.put(0xa5, "8"); // 165
            parents.put(0xa5, "metronome"); // 165
            symbols.put("8", 0xa5); // 165
            addSmuflData(0xa5, "tuplet8", "other-notation"); // 165
            names.put(0xa6, "7"); // 166
            parents.put(0xa6, "metronome"); // 166
            symbols.put("7", 0xa6); // 166
            addSmuflData(0xa6, "tuplet7", "other-notation"); // 166
            names.put(0xa7, "sfz"); // 167
            parents.put(0xa7, "dynamics"); // 167
            symbols.put("sfz", 0xa7); // 167
            addSmuflData(0xa7, "dynamicSforzato", "other-dynamics"); // 167
            names.put(0xa8, "32nd-rest"); // 168
            parents.put(0xa8, "other-direction"); // 168
            symbols.put("32nd-rest", 0xa8); // 168
            addSmuflData(0xa8, "rest32nd", "other-notation"); // 168
            // Code 0xa9 repeats the descriptive name "quarter" and the glyph name noteQuarterUp of
            // 0x71, but gets no symbols key. Lookups by "quarter" therefore return 0x71.
            names.put(0xa9, "quarter"); // 169
            parents.put(0xa9, "metronome"); // 169
            smuflNames.put(0xa9, "noteQuarterUp"); // 169
            smuflParents.put(0xa9, "other-notation"); // 169
            names.put(0xaa, "2"); // 170
            parents.put(0xaa, "metronome"); // 170
            symbols.put("2", 0xaa); // 170
            addSmuflData(0xaa, "tuplet2", "other-notation"); // 170
            noteheadNames.put(0xab, "none"); // 171 - none
            names.put(0xac, "strong-accent up staccato"); // 172
            parents.put(0xac, "articulations"); // 172
            symbols.put("strong-accent staccato", 0xac); // 172
            symbols.put("strong-accent up staccato", 0xac); // 172
            addSmuflData(0xac, "articMarcatoStaccatoAbove", "other-articulation"); // 172
            // "square" and "la" resolve to 0xad through noteheadOpen and to 0xd0 through
            // noteheadClosed. Code 0xe3 is also a filled square notehead but has no reverse entry.
            noteheadNames.put(0xad, "square"); // 173
            noteheadFilled.put(0xad, "no"); // 173
            noteheadOpen.put("square", 0xad); // 173
            noteheadOpen.put("la", 0xad); // 173
            addSmuflData(0xad, "noteheadSquareWhite", "other-notation"); // 173
            names.put(0xae, "staccatissimo"); // 174
            parents.put(0xae, "articulations"); // 174
            addSmuflData(0xae, "articStaccatissimoWedgeBelow", "other-articulation"); // 174
            names.put(0xaf, "pppp"); // 175
            parents.put(0xaf, "dynamics"); // 175
            symbols.put("pppp", 0xaf); // 175
            addSmuflData(0xaf, "dynamicPPPP", "other-dynamics"); // 175
            names.put(0xb0, "5"); // 176
            parents.put(0xb0, "metronome"); // 176
            symbols.put("5", 0xb0); // 176
            addSmuflData(0xb0, "tuplet5", "other-notation"); // 176
            // Code 0xb1 is an unfilled triangle notehead but is not in noteheadOpen. Its reverse
            // path is chordSymbols "^", which makes it the chord-symbol glyph for that text.
            noteheadNames.put(0xb1, "triangle"); // 177
            noteheadFilled.put(0xb1, "no"); // 177
            chordNames.put(0xb1, "^"); // 177
            chordSymbols.put("^", 0xb1); // 177
            addSmuflData(0xb1, "csymMajorSeventh", "other-notation"); // 177
            names.put(0xb2, "up-bow"); // 178
            parents.put(0xb2, "technical"); // 178
            symbols.put("up-bow", 0xb2); // 178
            addSmuflData(0xb2, "stringsUpBow", "other-technical"); // 178
            names.put(0xb3, "down-bow"); // 179
            parents.put(0xb3, "technical"); // 179
            symbols.put("down-bow", 0xb3); // 179
            addSmuflData(0xb3, "stringsDownBow", "other-technical"); // 179
            noteheadNames.put(0xb4, "diamond"); // 180
            noteheadFilled.put(0xb4, "no"); // 180
            addSmuflData(0xb4, "noteheadDiamondWhole", "other-notation"); // 180
            names.put(0xb5, "inverted-mordent long"); // 181
            parents.put(0xb5, "ornaments"); // 181
            symbols.put("inverted-mordent long", 0xb5); // 181
            addSmuflData(0xb5, "ornamentTremblement", "other-ornament"); // 181
            names.put(0xb6, "sfpp"); // 182
            parents.put(0xb6, "dynamics"); // 182
            symbols.put("sfpp", 0xb6); // 182
            addSmuflData(0xb6, "dynamicSforzandoPianissimo", "other-dynamics"); // 182
            names.put(0xb7, "whole rest"); // 183
            parents.put(0xb7, "other-direction"); // 183
            symbols.put("whole rest", 0xb7); // 183
            addSmuflData(0xb7, "restWhole", "other-notation"); // 183
            names.put(0xb8, "ppp"); // 184
            parents.put(0xb8, "dynamics"); // 184
            symbols.put("ppp", 0xb8); // 184
            addSmuflData(0xb8, "dynamicPPP", "other-dynamics"); // 184
            names.put(0xb9, "pp"); // 185
            parents.put(0xb9, "dynamics"); // 185
            symbols.put("pp", 0xb9); // 185
            addSmuflData(0xb9, "dynamicPP", "other-dynamics"); // 185
            names.put(0xba, "flat-flat"); // 186
            parents.put(0xba, "accidental-mark"); // 186
            symbols.put("flat-flat", 0xba); // 186
            acciNames.put(0xba, "flat-flat"); // 186
            acciSymbols.put("flat-flat", 0xba); // 186
            addSmuflData(0xba, "accidentalDoubleFlat", "other-notation"); // 186
            names.put(0xbb, "9"); // 187
            parents.put(0xbb, "metronome"); // 187
            symbols.put("9", 0xbb); // 187
            addSmuflData(0xbb, "tuplet9", "other-notation"); // 187
            names.put(0xbc, "0"); // 188
            parents.put(0xbc, "metronome"); // 188
            symbols.put("0", 0xbc); // 188
            addSmuflData(0xbc, "tuplet0", "other-notation"); // 188
            names.put(0xbd, "m"); // 189
            parents.put(0xbd, "other-dynamics"); // 189
            addSmuflData(0xbd, "dynamicMezzo", "other-dynamics"); // 189
            names.put(0xbe, "tremolo 3"); // 190
            parents.put(0xbe, "ornaments"); // 190
            symbols.put("tremolo 3", 0xbe); // 190
            addSmuflData(0xbe, "tremolo3", "other-ornament"); // 190
            // Code 0xbf carries only chord data and SMuFL data, so "ø" is found solely through
            // chordSymbols.
            chordNames.put(0xbf, "ø"); // 191
            chordSymbols.put("ø", 0xbf); // 191
            addSmuflData(0xbf, "csymHalfDiminished", "other-notation"); // 191
            // "x" resolves to 0xc0 in both notehead maps. Code 0xdc also has noteheadNames "x",
            // but that name is reachable only by code.
            names.put(0xc0, "words x"); // 192
            parents.put(0xc0, "direction-type"); // 192
            noteheadNames.put(0xc0, "x"); // 192
            noteheadOpen.put("x", 0xc0); // 192
            noteheadClosed.put("x", 0xc0); // 192
            addSmuflData(0xc0, "noteheadXBlack", "other-notation"); // 192
            names.put(0xc1, "1"); // 193
            parents.put(0xc1, "metronome"); // 193
            symbols.put("1", 0xc1); // 193
            addSmuflData(0xc1, "tuplet1", "other-notation"); // 193
            // The key "rectangle" is open-only. Its SMuFL glyph name is shared with 0xad, which
            // received that name through addSmuflData.
            noteheadNames.put(0xc2, "rectangle"); // 194
            noteheadFilled.put(0xc2, "no"); // 194
            noteheadOpen.put("rectangle", 0xc2); // 194
            smuflNames.put(0xc2, "noteheadSquareWhite"); // 194
            smuflParents.put(0xc2, "other-notation"); // 194
            names.put(0xc3, "words 8va"); // 195
            parents.put(0xc3, "direction-type"); // 195
            addSmuflData(0xc3, "ottavaAlta", "other-notation"); // 195
            names.put(0xc4, "ff"); // 196
            parents.put(0xc4, "dynamics"); // 196
            symbols.put("ff", 0xc4); // 196
            addSmuflData(0xc4, "dynamicFF", "other-dynamics"); // 196
            names.put(0xc5, "16th rest"); // 197
            parents.put(0xc5, "other-direction"); // 197
            symbols.put("16th rest", 0xc5); // 197
            addSmuflData(0xc5, "rest16th", "other-notation"); // 197
            noteheadNames.put(0xc6, "inverted triangle"); // 198
            noteheadFilled.put(0xc6, "no"); // 198
            noteheadOpen.put("inverted triangle", 0xc6); // 198
            noteheadOpen.put("arrow down", 0xc6); // 198
            addSmuflData(0xc6, "noteheadTriangleDownWhite", "other-notation"); // 198
            addSmuflData(0xc7, "repeat2Bars", "other-notation"); // 199
            names.put(0xc8, "equals"); // 200
            parents.put(0xc8, "metronome"); // 200
            symbols.put("equals", 0xc8); // 200
            addSmuflData(0xc8, "timeSigEquals", "other-notation"); // 200
            addSmuflData(0xc9, "graceNoteAcciaccaturaStemUp", "other-notation"); // 201
            noteheadNames.put(0xca, "none"); // 202 - none
            noteheadNames.put(0xcb, "none"); // 203 - none
            noteheadNames.put(0xcc, "none"); // 204 - none
            noteheadNames.put(0xcd, "none"); // 205 - none
            names.put(0xce, "quarter rest"); // 206
            parents.put(0xce, "other-direction"); // 206
            symbols.put("quarter rest", 0xce); // 206
            addSmuflData(0xce, "restQuarter", "other-notation"); // 206
            // The filled "normal" notehead has two keys, "normal" and "so", both resolving to 0xcf
            // through noteheadClosed. The open pair maps the same keys to 0xfa.
            noteheadNames.put(0xcf, "normal"); // 207
            noteheadFilled.put(0xcf, "yes"); // 207
            noteheadClosed.put("normal", 0xcf); // 207
            noteheadClosed.put("so", 0xcf); // 207
            addSmuflData(0xcf, "noteheadBlack", "other-notation"); // 207
            smuflSymbols.put("noteShapeRoundBlack", 0xcf); // 207
            noteheadNames.put(0xd0, "square"); // 208
            noteheadFilled.put(0xd0, "yes"); // 208
            noteheadClosed.put("square", 0xd0); // 208
            noteheadClosed.put("la", 0xd0); // 208
            addSmuflData(0xd0, "noteheadSquareBlack", "other-notation"); // 208
            noteheadNames.put(0xd1, "triangle"); // 209
            noteheadFilled.put(0xd1, "yes"); // 209
            noteheadClosed.put("triangle", 0xd1); // 209
            noteheadClosed.put("arrow up", 0xd1); // 209
            noteheadClosed.put("do", 0xd1); // 209
            addSmuflData(0xd1, "noteheadTriangleUpBlack", "other-notation"); // 209
            names.put(0xd2, "natural paren"); // 210
            parents.put(0xd2, "accidental-mark"); // 210
            symbols.put("natural paren", 0xd2); // 210
            acciNames.put(0xd2, "natural paren"); // 210
            smuflNames.put(0xd2, "accidentalNaturalParens"); // 210
            smuflParents.put(0xd2, "other-notation"); // 210
            names.put(0xd3, "flat-flat paren"); // 211
            parents.put(0xd3, "accidental-mark"); // 211
            symbols.put("flat-flat paren", 0xd3); // 211
            acciNames.put(0xd3, "flat-flat paren"); // 211
            smuflNames.put(0xd3, "accidentalDoubleFlatParens"); // 211
            smuflParents.put(0xd3, "other-notation"); // 211
            addSmuflData(0xd4, "repeat1Bar", "other-notation"); // 212 - repeat1Bar
            noteheadNames.put(0xd5, "slash"); // 213
            noteheadFilled.put(0xd5, "yes"); // 213
            addSmuflData(0xd5, "repeatBarSlash", "other-notation"); // 213
            addSmuflData(0xd6, "unpitchedPercussionClef2", "other-notation"); // 214
            names.put(0xd7, "words 8vb"); // 215
            parents.put(0xd7, "direction-type"); // 215
            addSmuflData(0xd7, "ottavaBassaVb", "other-notation"); // 215
            noteheadNames.put(0xd8, "none"); // 216 - none
            names.put(0xd9, "trill-mark"); // 217
            parents.put(0xd9, "ornaments"); // 217
            symbols.put("trill-mark", 0xd9); // 217
            addSmuflData(0xd9, "ornamentTrill", "other-ornament"); // 217
            noteheadNames.put(0xda, "slash"); // 218
            noteheadFilled.put(0xda, "no"); // 218
            addSmuflData(0xda, "noteheadSlashWhiteWhole", "other-notation"); // 218
            names.put(0xdb, "words 15ma"); // 219
            parents.put(0xdb, "direction-type"); // 219
            addSmuflData(0xdb, "quindicesimaAlta", "other-notation"); // 219
            names.put(0xdc, "double-sharp"); // 220
            parents.put(0xdc, "accidental-mark"); // 220
            symbols.put("double-sharp", 0xdc); // 220
            acciNames.put(0xdc, "double-sharp"); // 220
            acciSymbols.put("double-sharp", 0xdc); // 220
            noteheadNames.put(0xdc, "x"); // 220
            addSmuflData(0xdc, "accidentalDoubleSharp", "other-notation"); // 220
            addSmuflData(0xdd, "noteheadDoubleWholeSquare", "other-notation"); // 221
            names.put(0xde, "coda"); // 222
            parents.put(0xde, "direction-type"); // 222
            symbols.put("coda", 0xde); // 222
            addSmuflData(0xde, "coda", "other-direction"); // 222 - coda
            // Codes 0xfb01 (64257) and 0xfb02 (64258) are the only keys above 0xff. Each repeats
            // the descriptive name and glyph name of a single-byte code, 0xde and 0xdf, with the
            // glyph name set directly.
            names.put(0xfb01, "coda"); // 64257
            parents.put(0xfb01, "direction-type"); // 64257
            smuflNames.put(0xfb01, "coda"); // 64257
            smuflParents.put(0xfb01, "other-direction"); // 64257
            names.put(0xdf, "accent staccato"); // 223
            parents.put(0xdf, "articulations"); // 223
            addSmuflData(0xdf, "articAccentStaccatoBelow", "other-articulation"); // 223
            names.put(0xfb02, "accent staccato"); // 64258
            parents.put(0xfb02, "articulations"); // 64258
            smuflNames.put(0xfb02, "articAccentStaccatoBelow"); // 64258
            smuflParents.put(0xfb02, "other-articulation"); // 64258
            noteheadNames.put(0xe0, "inverted triangle"); // 224
            noteheadFilled.put(0xe0, "yes"); // 224
            noteheadClosed.put("inverted triangle", 0xe0); // 224
            noteheadClosed.put("arrow down", 0xe0); // 224
            addSmuflData(0xe0, "noteheadTriangleDownBlack", "other-notation"); // 224
            noteheadNames.put(0xe1, "diamond"); // 225
            noteheadFilled.put(0xe1, "no"); // 225
            noteheadOpen.put("diamond", 0xe1); // 225
            noteheadOpen.put("mi", 0xe1); // 225
            addSmuflData(0xe1, "noteheadDiamondWhite", "other-notation"); // 225
            smuflSymbols.put("noteShapeDiamondWhite", 0xe1); // 225
            noteheadNames.put(0xe2, "diamond"); // 226
            noteheadFilled.put(0xe2, "yes"); // 226
            noteheadClosed.put("diamond", 0xe2); // 226
            noteheadClosed.put("mi", 0xe2); // 226
            addSmuflData(0xe2, "noteheadDiamondBlack", "other-notation"); // 226
            names.put(0xe3, "breve rest"); // 227
            parents.put(0xe3, "other-direction"); // 227
            symbols.put("breve rest", 0xe3); // 227
            noteheadNames.put(0xe3, "square"); // 227
            noteheadFilled.put(0xe3, "yes"); // 227
            addSmuflData(0xe3, "restDoubleWhole", "other-notation"); // 227
            names.put(0xe4, "eighth rest"); // 228
            parents.put(0xe4, "other-direction"); // 228
            symbols.put("eighth rest", 0xe4); // 228
            addSmuflData(0xe4, "rest8th", "other-notation"); // 228
            names.put(0xe5, "128th rest"); // 229
            parents.put(0xe5, "other-direction"); // 229
            symbols.put("128th rest", 0xe5); // 229
            addSmuflData(0xe5, "rest128th", "other-notation"); // 229
            addSmuflData(0xe6, "fClef8va", "other-notation"); // 230
            addSmuflData(0xe7, "noteheadTriangleLeftWhite", "other-notation"); // 231
            names.put(0xe8, "strong-accent down staccato"); // 232
            parents.put(0xe8, "articulations"); // 232
            symbols.put("strong-accent down staccato", 0xe8); // 232
            addSmuflData(0xe8, "articMarcatoStaccatoBelow", "other-articulation"); // 232
            names.put(0xe9, "natural"); // 233
            parents.put(0xe9, "accidental-mark"); // 233
            symbols.put("natural", 0xe9); // 233
            acciNames.put(0xe9, "natural"); // 233
            smuflNames.put(0xe9, "accidentalNatural"); // 233
            smuflParents.put(0xe9, "other-notation"); // 233
            names.put(0xea, "fp"); // 234
            parents.put(0xea, "dynamics"); // 234
            symbols.put("fp", 0xea); // 234
            addSmuflData(0xea, "dynamicFortePiano", "other-dynamics"); // 234
            names.put(0xeb, "ffff"); // 235
            parents.put(0xeb, "dynamics"); // 235
            symbols.put("ffff", 0xeb); // 235
            addSmuflData(0xeb, "dynamicFFFF", "other-dynamics"); // 235
            names.put(0xec, "fff"); // 236
            parents.put(0xec, "dynamics"); // 236
            symbols.put("fff", 0xec); // 236
            addSmuflData(0xec, "dynamicFFF", "other-dynamics"); // 236
            // Codes 0xed, 0xf0 and 0xfb take glyph names already given through addSmuflData to
            // 0x51, 0x4a and 0x4b. They carry no descriptive name.
            smuflNames.put(0xed, "noteQuarterDown"); // 237
            smuflParents.put(0xed, "other-notation"); // 237
            names.put(0xee, "half rest"); // 238
            parents.put(0xee, "other-direction"); // 238
            symbols.put("half rest", 0xee); // 238
            addSmuflData(0xee, "restHalf", "other-notation"); // 238
            addSmuflData(0xef, "flagInternalDown", "other-notation"); // 239 - flagInternalDown
            smuflNames.put(0xf0, "flag8thDown"); // 240
            smuflParents.put(0xf0, "other-notation"); // 240
            addSmuflData(0xf1, "barlineDashed", "other-notation"); // 241
            names.put(0xf2, "quarter note equals"); // 242
            parents.put(0xf2, "metronome"); // 242
            symbols.put("quarter note equals", 0xf2); // 242
            // "slash" is the one notehead key that maps to the same filled code, 0xf3, in both
            // noteheadOpen and noteheadClosed.
            noteheadNames.put(0xf3, "slash"); // 243
            noteheadFilled.put(0xf3, "yes"); // 243
            noteheadClosed.put("slash", 0xf3); // 243
            noteheadOpen.put("slash", 0xf3); // 243
            addSmuflData(0xf3, "noteheadSlashVerticalEnds", "other-notation"); // 243
            names.put(0xf4, "64th rest"); // 244
            parents.put(0xf4, "other-direction"); // 244
            symbols.put("64th rest", 0xf4); // 244
            addSmuflData(0xf4, "rest64th", "other-notation"); // 244
            // The quarter-flat code gets the accidental name "other" and no acciSymbols entry.
            // This matches 0x24.
            names.put(0xf5, "quarter-flat"); // 245
            parents.put(0xf5, "accidental-mark"); // 245
            acciNames.put(0xf5, "other"); // 245
            addSmuflData(0xf5, "accidentalQuarterToneFlat4", "other-notation"); // 245
            // Code 0xf6 reuses the names "stopped", "cross" and "+" from 0x2b without any reverse
            // entry. Its SMuFL name is timeSigPlus.
            names.put(0xf6, "stopped"); // 246
            parents.put(0xf6, "technical"); // 246
            noteheadNames.put(0xf6, "cross"); // 246
            chordNames.put(0xf6, "+"); // 246
            addSmuflData(0xf6, "timeSigPlus", "other-notation"); // 246
            // This is the code that chordSymbols "°" returns, out of the three codes whose chord
            // text is "°".
            names.put(0xf7, "harmonic"); // 247
            parents.put(0xf7, "technical"); // 247
            chordNames.put(0xf7, "°"); // 247
            chordSymbols.put("°", 0xf7); // 247
            addSmuflData(0xf7, "csymDiminished", "other-notation"); // 247
            names.put(0xf8, "detached-legato"); // 248
            parents.put(0xf8, "articulations"); // 248
            symbols.put("detached-legato", 0xf8); // 248
            addSmuflData(0xf8, "articTenutoStaccatoAbove", "other-articulation"); // 248
            names.put(0xf9, "accent staccato"); // 249
            parents.put(0xf9, "articulations"); // 249
            symbols.put("accent staccato", 0xf9); // 249
            addSmuflData(0xf9, "articAccentStaccatoAbove", "other-articulation"); // 249
            // The unfilled "normal" notehead is the noteheadOpen target for both "normal" and
            // "so". Its extra SMuFL alias, noteShapeRoundWhite, resolves here through
            // smuflSymbols.
            noteheadNames.put(0xfa, "normal"); // 250
            noteheadFilled.put(0xfa, "no"); // 250
            noteheadOpen.put("normal", 0xfa); // 250
            noteheadOpen.put("so", 0xfa); // 250
            addSmuflData(0xfa, "noteheadHalf", "other-notation"); // 250
            smuflSymbols.put("noteShapeRoundWhite", 0xfa); // 250
            smuflNames.put(0xfb, "flagInternalUp"); // 251
            smuflParents.put(0xfb, "other-notation"); // 251
            noteheadNames.put(0xfc, "none"); // 252 - none
            noteheadNames.put(0xfd, "none"); // 253 - none
            noteheadNames.put(0xfe, "none"); // 254 - none
            noteheadNames.put(0xff, "none"); // 255 - none
            // Called once, as the last step after every entry above has been put. New entries
            // belong above this line so they are in place before it runs.
            lockFontSpecificMaps();
        } catch (Exception exception) {
            // The constructor declares no throws, so this wrapper is an unchecked exception.
            // Because the constructor runs while INSTANCE is initialized, the wrapped failure is
            // raised during class initialization, with the text "Petrucci constructor" identifying
            // its source.
            throw new FinaleFontRuntimeException(exception, "Petrucci constructor");
        }
    }
}
