/*
 * Holds a fixed table that links single character codes of a music font to symbol names, and
 * shares it through one object. The private constructor fills maps inherited from MusicFont. names
 * and parents give each code a name and a category, and symbols maps names back to codes. Other
 * maps cover noteheads (by name, filled flag, and open and closed lookups), accidentals,
 * chord-symbol text and SMuFL glyph names. Blocks run in order, so when two codes put the same
 * string key into a reverse map, the later code wins. The table is finished only when
 * lockFontSpecificMaps runs at the end of the constructor, and getInstance always hands back that
 * one object.
 */
package com.fenlevia.fonttools;

/**
 * The class is package-private and final, and its constructor is private, so INSTANCE is the only
 * object of this type that can exist.
 */
final class GenericMusicFont extends MusicFont {
    /**
     * INSTANCE is built during class initialization, so the constructor runs once before any
     * getInstance call can return. If the constructor throws, class initialization fails with
     * ExceptionInInitializerError, and any later use of the class fails with NoClassDefFoundError.
     */
    private static final GenericMusicFont INSTANCE = new GenericMusicFont();
    /**
     * Returns the same object on every call. No lazy creation or locking is needed, because class
     * initialization publishes INSTANCE fully built before any caller can reach it.
     */
    public static GenericMusicFont getInstance() {
        return INSTANCE;
    }

    /**
     * Each block registers one code. names, parents, noteheadNames, noteheadFilled, acciNames,
     * chordNames, smuflNames and smuflParents are keyed by code. symbols, noteheadOpen,
     * noteheadClosed, acciSymbols, chordSymbols and smuflSymbols are keyed by string and give back
     * a code. A repeated string key keeps the code of its last put, so moving a block can change
     * which glyph a name resolves to.
     */
    private GenericMusicFont() {
        try {
            // The notehead name none resolves to this blank code in both the open and the closed
            // lookup, so asking for a none notehead yields a space. This code gets no SMuFL name
            // here.
            names.put(0x20, "space");
            parents.put(0x20, "metronome");
            noteheadNames.put(0x20, "none");
            noteheadOpen.put("none", 0x20);
            noteheadClosed.put("none", 0x20);

            // 0x21 is also named slash as a filled notehead. The open and closed slash lookups are
            // set later to 0xf3, though, so this code is reached as a slash only by its code.
            names.put(0x21, "tremolo 1");
            parents.put(0x21, "ornaments");
            symbols.put("tremolo 1", 0x21);
            noteheadNames.put(0x21, "slash");
            noteheadFilled.put(0x21, "yes");
            addSmuflData(0x21, "tremolo1", "other-ornament");

            // Two symbol keys, caesura and caesura normal, both resolve to 0x22, so either
            // spelling finds the same glyph.
            names.put(0x22, "caesura");
            parents.put(0x22, "articulations");
            symbols.put("caesura", 0x22);
            symbols.put("caesura normal", 0x22);
            addSmuflData(0x22, "caesura", "other-articulation");

            // This plain sharp fills the accidental and chord maps but puts nothing in symbols.
            // The symbols key sharp is set later by 0x49, so symbols gives 0x49 for sharp while
            // acciSymbols gives 0x23.
            names.put(0x23, "sharp");
            parents.put(0x23, "accidental-mark");
            acciNames.put(0x23, "sharp");
            acciSymbols.put("sharp", 0x23);
            chordNames.put(0x23, "#");
            chordSymbols.put("#", 0x23);
            addSmuflData(0x23, "accidentalSharp", "other-notation");

            names.put(0x25, "segno");
            parents.put(0x25, "direction-type");
            symbols.put("segno", 0x25);
            addSmuflData(0x25, "segno", "other-direction");

            // 0x27 gets a name and SMuFL data but no symbols key. The symbols key spiccato belongs
            // to 0xae, the above form, so this below form is reached by code or by its SMuFL name.
            names.put(0x27, "spiccato");
            parents.put(0x27, "articulations");
            addSmuflData(0x27, "articStaccatissimoBelow", "other-articulation");

            // The parentheses double as chord-symbol text: chordSymbols maps ( and ) to 0x28 and
            // 0x29, while symbols uses the spelled-out left paren and right paren.
            names.put(0x28, "left paren");
            parents.put(0x28, "metronome");
            symbols.put("left paren", 0x28);
            chordNames.put(0x28, "(");
            chordSymbols.put("(", 0x28);
            addSmuflData(0x28, "noteheadParenthesisLeft", "other-notation");

            names.put(0x29, "right paren");
            parents.put(0x29, "metronome");
            symbols.put("right paren", 0x29);
            chordNames.put(0x29, ")");
            chordSymbols.put(")", 0x29);
            addSmuflData(0x29, "noteheadParenthesisRight", "other-notation");

            names.put(0x2a, "pedal stop");
            parents.put(0x2a, "direction-type");
            symbols.put("pedal stop", 0x2a);
            addSmuflData(0x2a, "keyboardPedalUp", "other-direction");

            // This one shape is registered three ways: as the technical mark stopped, as the cross
            // notehead in both open and closed lookups, and as + in chord text. 0xf6 later reuses
            // the names stopped, cross and + without any reverse puts, so lookups of these names
            // stay on 0x2b.
            names.put(0x2b, "stopped");
            parents.put(0x2b, "technical");
            symbols.put("stopped", 0x2b);
            noteheadNames.put(0x2b, "cross");
            noteheadOpen.put("cross", 0x2b);
            noteheadClosed.put("cross", 0x2b);
            chordNames.put(0x2b, "+");
            chordSymbols.put("+", 0x2b);
            addSmuflData(0x2b, "brassMuteClosed", "other-technical");

            names.put(0x2c, "breath-mark");
            parents.put(0x2c, "articulations");
            symbols.put("breath-mark", 0x2c);
            symbols.put("breath-mark comma", 0x2c);
            addSmuflData(0x2c, "breathMarkComma", "other-articulation");

            names.put(0x2d, "tenuto");
            parents.put(0x2d, "articulations");
            symbols.put("tenuto", 0x2d);
            chordNames.put(0x2d, "-");
            chordSymbols.put("-", 0x2d);
            addSmuflData(0x2d, "articTenutoAbove", "other-articulation");
            // Tenuto, staccato and accent each register their above SMuFL name through
            // addSmuflData and add the below name straight into smuflSymbols. Both SMuFL names
            // then lead to one code; for example, articTenutoAbove and articTenutoBelow both give
            // 0x2d.
            smuflSymbols.put("articTenutoBelow", 0x2d);

            names.put(0x2e, "staccato");
            parents.put(0x2e, "articulations");
            symbols.put("staccato", 0x2e);
            addSmuflData(0x2e, "articStaccatoAbove", "other-articulation");
            smuflSymbols.put("articStaccatoBelow", 0x2e);

            // Digits named as fingering numbers; SMuFL maps them to time signature digits.
            names.put(0x30, "fingering 0");
            parents.put(0x30, "technical");
            // Codes 0x30 to 0x39 hold the digits in order, so fingering n sits at 0x30 plus n; for
            // example, fingering 7 is 0x37 with SMuFL name timeSig7.
            symbols.put("fingering 0", 0x30);
            addSmuflData(0x30, "timeSig0", "other-notation");

            names.put(0x31, "fingering 1");
            parents.put(0x31, "technical");
            symbols.put("fingering 1", 0x31);
            addSmuflData(0x31, "timeSig1", "other-notation");

            names.put(0x32, "fingering 2");
            parents.put(0x32, "technical");
            symbols.put("fingering 2", 0x32);
            addSmuflData(0x32, "timeSig2", "other-notation");

            names.put(0x33, "fingering 3");
            parents.put(0x33, "technical");
            symbols.put("fingering 3", 0x33);
            addSmuflData(0x33, "timeSig3", "other-notation");

            names.put(0x34, "fingering 4");
            parents.put(0x34, "technical");
            symbols.put("fingering 4", 0x34);
            addSmuflData(0x34, "timeSig4", "other-notation");

            names.put(0x35, "fingering 5");
            parents.put(0x35, "technical");
            symbols.put("fingering 5", 0x35);
            addSmuflData(0x35, "timeSig5", "other-notation");

            names.put(0x36, "fingering 6");
            parents.put(0x36, "technical");
            symbols.put("fingering 6", 0x36);
            addSmuflData(0x36, "timeSig6", "other-notation");

            names.put(0x37, "fingering 7");
            parents.put(0x37, "technical");
            symbols.put("fingering 7", 0x37);
            addSmuflData(0x37, "timeSig7", "other-notation");

            names.put(0x38, "fingering 8");
            parents.put(0x38, "technical");
            symbols.put("fingering 8", 0x38);
            addSmuflData(0x38, "timeSig8", "other-notation");

            names.put(0x39, "fingering 9");
            parents.put(0x39, "technical");
            symbols.put("fingering 9", 0x39);
            addSmuflData(0x39, "timeSig9", "other-notation");

            // 0x3b shares the name eighth with 0x65, but only 0x65 puts the symbols key eighth.
            // This grace-note glyph is therefore reached only by its code or its SMuFL name.
            names.put(0x3b, "eighth");
            parents.put(0x3b, "metronome");
            addSmuflData(0x3b, "graceNoteAppoggiaturaStemUp", "other-notation");

            // The symbols key detached-legato is given later to 0xf8, the above form. This below
            // form has only its name and its SMuFL data.
            names.put(0x3c, "detached-legato");
            parents.put(0x3c, "articulations");
            addSmuflData(0x3c, "articTenutoStaccatoBelow", "other-articulation");

            names.put(0x3e, "accent");
            parents.put(0x3e, "articulations");
            symbols.put("accent", 0x3e);
            addSmuflData(0x3e, "articAccentAbove", "other-articulation");
            smuflSymbols.put("articAccentBelow", 0x3e);

            // tremolo 1, 2 and 3 sit at 0x21, 0x40 and 0xbe, and tremolo 0 is added later as a
            // second symbols key on 0x7a. Tremolo strokes can therefore not be computed from a
            // base code and must be looked up by name.
            names.put(0x40, "tremolo 2");
            parents.put(0x40, "ornaments");
            symbols.put("tremolo 2", 0x40);
            addSmuflData(0x40, "tremolo2", "other-ornament");

            // Parenthesized accidentals (flat paren, natural paren, sharp paren, double-sharp
            // paren, flat-flat paren) each fill symbols and acciSymbols with the same key, so both
            // lookups agree on the code.
            names.put(0x41, "flat paren");
            parents.put(0x41, "accidental-mark");
            symbols.put("flat paren", 0x41);
            acciNames.put(0x41, "flat paren");
            acciSymbols.put("flat paren", 0x41);
            addSmuflData(0x41, "accidentalFlatParens", "other-notation");

            names.put(0x46, "mf");
            parents.put(0x46, "dynamics");
            symbols.put("mf", 0x46);
            addSmuflData(0x46, "dynamicMF", "other-dynamics");

            // This is a second sharp glyph. It sets smuflNames and smuflParents directly instead
            // of calling addSmuflData, so the SMuFL name accidentalSharp gets only the entries
            // made for 0x23 by addSmuflData. The symbols key sharp points here. acciSymbols is not
            // touched, so an accidental lookup of sharp still gives 0x23.
            names.put(0x49, "sharp");
            parents.put(0x49, "accidental-mark");
            symbols.put("sharp", 0x49);
            acciNames.put(0x49, "sharp");
            smuflNames.put(0x49, "accidentalSharp");
            smuflParents.put(0x49, "other-notation");

            // The code named mordent takes the SMuFL name ornamentMordentInverted. The code named
            // inverted-mordent, 0x6d, takes ornamentMordent, so the names and the SMuFL names
            // cross over.
            names.put(0x4d, "mordent");
            parents.put(0x4d, "ornaments");
            symbols.put("mordent", 0x4d);
            // strange that in Smufl the mordent is inverted vs normal:
            addSmuflData(0x4d, "ornamentMordentInverted", "other-ornament");

            names.put(0x4e, "natural paren");
            parents.put(0x4e, "accidental-mark");
            symbols.put("natural paren", 0x4e);
            acciNames.put(0x4e, "natural paren");
            acciSymbols.put("natural paren", 0x4e);
            addSmuflData(0x4e, "accidentalNaturalParens", "other-notation");

            // 0x4f has only notehead and SMuFL entries and no names key. The open diamond lookup
            // is given to 0xe1 later, so this half-wide diamond is reached by code only.
            noteheadNames.put(0x4f, "diamond");
            noteheadFilled.put(0x4f, "no");
            addSmuflData(0x4f, "noteheadDiamondHalfWide", "other-notation");

            names.put(0x50, "mp");
            parents.put(0x50, "dynamics");
            symbols.put("mp", 0x50);
            addSmuflData(0x50, "dynamicMP", "other-dynamics");

            names.put(0x53, "sf");
            parents.put(0x53, "dynamics");
            symbols.put("sf", 0x53);
            addSmuflData(0x53, "dynamicSforzando1", "other-dynamics");

            // Both turn and delayed-turn resolve to 0x55's neighbour 0x54, so the two
            // MusicXML-style names draw the same glyph.
            names.put(0x54, "turn");
            parents.put(0x54, "ornaments");
            symbols.put("turn", 0x54);
            symbols.put("delayed-turn", 0x54);
            addSmuflData(0x54, "ornamentTurn", "other-ornament");

            names.put(0x55, "fermata upright");
            parents.put(0x55, "notations");
            symbols.put("fermata", 0x55);   // usual finale fermata
            symbols.put("fermata upright", 0x55);   // usual smufl upright fermata
            addSmuflData(0x55, "fermataAbove", "other-notation");

            names.put(0x5a, "fz");
            parents.put(0x5a, "dynamics");
            symbols.put("fz", 0x5a);
            addSmuflData(0x5a, "dynamicForzando", "other-dynamics");

            names.put(0x5e, "strong-accent up");   // confusing name
            parents.put(0x5e, "articulations");
            symbols.put("strong-accent", 0x5e);
            symbols.put("strong-accent up", 0x5e);  // usual name
            addSmuflData(0x5e, "articMarcatoAbove", "other-articulation");

            names.put(0x61, "sharp paren");
            parents.put(0x61, "accidental-mark");
            symbols.put("sharp paren", 0x61);
            acciNames.put(0x61, "sharp paren");
            acciSymbols.put("sharp paren", 0x61);
            addSmuflData(0x61, "accidentalSharpParens", "other-notation");

            // The plain flat at 0x62 owns acciSymbols flat and chordSymbols b. The symbols key
            // flat is set later by 0x69, the same split as sharp between 0x23 and 0x49.
            names.put(0x62, "flat");
            parents.put(0x62, "accidental-mark");
            acciNames.put(0x62, "flat");
            acciSymbols.put("flat", 0x62);
            chordNames.put(0x62, "b");
            chordSymbols.put("b", 0x62);
            addSmuflData(0x62, "accidentalFlat", "other-notation");

            // symbols eighth resolves here and not to 0x3b, since 0x3b makes no symbols put. Both
            // note8thUp and metNote8thUp lead to this code, and the same double SMuFL entry is
            // made for half, quarter, whole and 16th.
            names.put(0x65, "eighth");
            parents.put(0x65, "metronome");
            symbols.put("eighth", 0x65);
            addSmuflData(0x65, "note8thUp", "other-notation");
            smuflSymbols.put("metNote8thUp", 0x65);

            names.put(0x66, "f");
            parents.put(0x66, "dynamics");
            symbols.put("f", 0x66);
            addSmuflData(0x66, "dynamicForte", "other-dynamics");

            names.put(0x67, "arpeggiate");
            parents.put(0x67, "notations");
            symbols.put("arpeggiate", 0x67);
            addSmuflData(0x67, "wiggleArpeggiatoUp", "other-notation");

            names.put(0x68, "half");
            parents.put(0x68, "metronome");
            symbols.put("half", 0x68);
            addSmuflData(0x68, "noteHalfUp", "other-notation");
            smuflSymbols.put("metNoteHalfUp", 0x68);

            // This is a second flat glyph, built the same way as 0x49: direct SMuFL puts, symbols
            // flat pointing here, and acciSymbols flat left on 0x62.
            names.put(0x69, "flat");
            parents.put(0x69, "accidental-mark");
            symbols.put("flat", 0x69);
            acciNames.put(0x69, "flat");
            smuflNames.put(0x69, "accidentalFlat");
            smuflParents.put(0x69, "other-notation");

            names.put(0x6b, "beat-unit-dot");
            parents.put(0x6b, "metronome");
            symbols.put("beat-unit-dot", 0x6b);
            addSmuflData(0x6b, "augmentationDot", "other-notation");

            // Two symbol keys, inverted-mordent and shake, both resolve to 0x6d.
            names.put(0x6d, "inverted-mordent");
            parents.put(0x6d, "ornaments");
            symbols.put("inverted-mordent", 0x6d);
            symbols.put("shake", 0x6d);
            addSmuflData(0x6d, "ornamentMordent", "other-ornament");

            names.put(0x6e, "natural");
            parents.put(0x6e, "accidental-mark");
            acciNames.put(0x6e, "natural");
            acciSymbols.put("natural", 0x6e);
            chordNames.put(0x6e, "n");
            chordSymbols.put("n", 0x6e);
            addSmuflData(0x6e, "accidentalNatural", "other-notation");

            // The harmonic circle doubles as the degree sign in chord text, so chordSymbols maps °
            // to 0x6f.
            names.put(0x6f, "harmonic");
            parents.put(0x6f, "technical");
            symbols.put("harmonic", 0x6f);
            chordNames.put(0x6f, "°");
            chordSymbols.put("°", 0x6f);
            addSmuflData(0x6f, "stringsHarmonic", "other-technical");

            names.put(0x70, "p");
            parents.put(0x70, "dynamics");
            symbols.put("p", 0x70);
            addSmuflData(0x70, "dynamicPiano", "other-dynamics");

            names.put(0x71, "quarter");
            parents.put(0x71, "metronome");
            symbols.put("quarter", 0x71);
            addSmuflData(0x71, "noteQuarterUp", "other-notation");
            smuflSymbols.put("metNoteQuarterUp", 0x71);

            // 0x73 has a name but no symbols key, so it is not found by name. Its parent is
            // other-dynamics rather than dynamics, as is 0x7a's.
            names.put(0x73, "s");
            parents.put(0x73, "other-dynamics");
            addSmuflData(0x73, "dynamicSforzando", "other-dynamics");

            names.put(0x75, "fermata inverted");
            parents.put(0x75, "notations");
            symbols.put("fermata inverted", 0x75);
            addSmuflData(0x75, "fermataBelow", "other-notation");

            names.put(0x76, "strong-accent down");   // confusing name
            parents.put(0x76, "articulations");
            symbols.put("strong-accent down", 0x76);
            addSmuflData(0x76, "articMarcatoBelow", "other-articulation");

            // 0x77 serves both as the whole note of a metronome mark and, by code, as an unfilled
            // normal notehead. The open lookup for normal is given to 0xfa at the end, so notehead
            // lookups by name never reach 0x77.
            names.put(0x77, "whole");
            parents.put(0x77, "metronome");
            symbols.put("whole", 0x77);
            noteheadNames.put(0x77, "normal");
            noteheadFilled.put(0x77, "no");
            addSmuflData(0x77, "noteheadWhole", "other-notation");
            smuflSymbols.put("metNoteWhole", 0x77);

            names.put(0x78, "16th");
            parents.put(0x78, "metronome");
            symbols.put("16th", 0x78);
            addSmuflData(0x78, "note16thUp", "other-notation");
            smuflSymbols.put("metNote16thUp", 0x78);

            // Two symbol keys, z and tremolo 0, both give 0x7a. tremolo 0 therefore draws the z
            // glyph.
            names.put(0x7a, "z");
            parents.put(0x7a, "other-dynamics");
            symbols.put("z", 0x7a);
            symbols.put("tremolo 0", 0x7a);
            addSmuflData(0x7a, "dynamicZ", "other-dynamics");

            // finale x is a diamond-ish shape
            noteheadNames.put(0x7c, "diamond");
            noteheadFilled.put(0x7c, "no");
            addSmuflData(0x7c, "noteheadSlashDiamondWhite", "other-notation");

            names.put(0x7e, "wavy-line");
            parents.put(0x7e, "ornaments");
            symbols.put("wavy-line", 0x7e);
            addSmuflData(0x7e, "wiggleTrill", "other-notation");

            // This one code carries three meanings: a parenthesized double-sharp accidental, and
            // an x paren notehead in both the open and the closed lookup.
            names.put(0x81, "double-sharp paren");
            parents.put(0x81, "accidental-mark");
            symbols.put("double-sharp paren", 0x81);
            acciNames.put(0x81, "double-sharp paren");
            acciSymbols.put("double-sharp paren", 0x81);
            noteheadNames.put(0x81, "x paren");
            noteheadOpen.put("x paren", 0x81);
            noteheadClosed.put("x paren", 0x81);
            addSmuflData(0x81, "accidentalDoubleSharpParens", "other-notation");

            names.put(0x82, "sfp");
            parents.put(0x82, "dynamics");
            symbols.put("sfp", 0x82);
            addSmuflData(0x82, "dynamicSforzandoPiano", "other-dynamics");

            names.put(0x8c, "flat-flat paren");
            parents.put(0x8c, "accidental-mark");
            symbols.put("flat-flat paren", 0x8c);
            acciNames.put(0x8c, "flat-flat paren");
            acciSymbols.put("flat-flat paren", 0x8c);
            addSmuflData(0x8c, "accidentalDoubleFlatParens", "other-notation");

            names.put(0x8d, "sffz");
            parents.put(0x8d, "dynamics");
            symbols.put("sffz", 0x8d);
            addSmuflData(0x8d, "dynamicSforzatoFF", "other-dynamics");

            // Pedal marks pair with 0x2a: pedal start gives 0xa1 and pedal stop gives 0x2a, both
            // under direction-type.
            names.put(0xa1, "pedal start");
            parents.put(0xa1, "direction-type");
            symbols.put("pedal start", 0xa1);
            addSmuflData(0xa1, "keyboardPedalPed", "other-direction");

            // Tuplet digits do not follow code order. 4, 3, 6, 8 and 7 sit at 0xa2 to 0xa6, while
            // 2, 5, 9, 0 and 1 sit at 0xaa, 0xb0, 0xbb, 0xbc and 0xc1. Find a digit through its
            // symbols key (for example, symbols 3 gives 0xa3) rather than computing its code.
            names.put(0xa2, "4");
            parents.put(0xa2, "metronome");
            symbols.put("4", 0xa2);
            addSmuflData(0xa2, "tuplet4", "other-notation");

            names.put(0xa3, "3");
            parents.put(0xa3, "metronome");
            symbols.put("3", 0xa3);
            addSmuflData(0xa3, "tuplet3", "other-notation");

            names.put(0xa4, "6");
            parents.put(0xa4, "metronome");
            symbols.put("6", 0xa4);
            addSmuflData(0xa4, "tuplet6", "other-notation");

            names.put(0xa5, "8");
            parents.put(0xa5, "metronome");
            symbols.put("8", 0xa5);
            addSmuflData(0xa5, "tuplet8", "other-notation");

            names.put(0xa6, "7");
            parents.put(0xa6, "metronome");
            symbols.put("7", 0xa6);
            addSmuflData(0xa6, "tuplet7", "other-notation");

            names.put(0xa7, "sfz");
            parents.put(0xa7, "dynamics");
            symbols.put("sfz", 0xa7);
            addSmuflData(0xa7, "dynamicSforzato", "other-dynamics");

            // Rests use other-direction as their parent but other-notation as their SMuFL parent.
            // The same holds for every rest block below.
            names.put(0xa8, "32nd-rest");
            parents.put(0xa8, "other-direction");
            symbols.put("32nd-rest", 0xa8);
            addSmuflData(0xa8, "rest32nd", "other-notation");

            // This is a second quarter-note glyph with direct SMuFL puts and no symbols put.
            // symbols quarter stays on 0x71, and 0xa9 is reached by code only.
            names.put(0xa9, "quarter");
            parents.put(0xa9, "metronome");
            smuflNames.put(0xa9, "noteQuarterUp");
            smuflParents.put(0xa9, "other-notation");

            names.put(0xaa, "2");
            parents.put(0xaa, "metronome");
            symbols.put("2", 0xaa);
            addSmuflData(0xaa, "tuplet2", "other-notation");

            // The strong-accent staccato pair follows the strong-accent pattern: the bare key
            // strong-accent staccato and the up key both give the above form 0xac, while only the
            // down key gives 0xe8.
            names.put(0xac, "strong-accent up staccato");   // confusing name
            parents.put(0xac, "articulations");
            symbols.put("strong-accent staccato", 0xac);
            symbols.put("strong-accent up staccato", 0xac);
            addSmuflData(0xac, "articMarcatoStaccatoAbove", "other-articulation");

            names.put(0xae, "spiccato");
            parents.put(0xae, "articulations");
            symbols.put("spiccato", 0xae);
            addSmuflData(0xae, "articStaccatissimoAbove", "other-articulation");

            names.put(0xaf, "pppp");
            parents.put(0xaf, "dynamics");
            symbols.put("pppp", 0xaf);
            addSmuflData(0xaf, "dynamicPPPP", "other-dynamics");

            names.put(0xb0, "5");
            parents.put(0xb0, "metronome");
            symbols.put("5", 0xb0);
            addSmuflData(0xb0, "tuplet5", "other-notation");

            // Open triangle: triangle, arrow up and do resolve to 0xb1 in noteheadOpen, while
            // their closed lookups resolve to 0xd1. The same code also stands for ^ in chord text,
            // and its SMuFL name is the chord-symbol major seventh.
            noteheadNames.put(0xb1, "triangle");
            noteheadFilled.put(0xb1, "no");
            noteheadOpen.put("triangle", 0xb1);
            noteheadOpen.put("arrow up", 0xb1);
            noteheadOpen.put("do", 0xb1);
            chordNames.put(0xb1, "^");
            chordSymbols.put("^", 0xb1);
            addSmuflData(0xb1, "csymMajorSeventh", "other-notation");

            names.put(0xb2, "up-bow");
            parents.put(0xb2, "technical");
            symbols.put("up-bow", 0xb2);
            addSmuflData(0xb2, "stringsUpBow", "other-technical");

            names.put(0xb3, "down-bow");
            parents.put(0xb3, "technical");
            symbols.put("down-bow", 0xb3);
            addSmuflData(0xb3, "stringsDownBow", "other-technical");

            names.put(0xb5, "inverted-mordent long");
            parents.put(0xb5, "ornaments");
            symbols.put("inverted-mordent long", 0xb5);
            addSmuflData(0xb5, "ornamentTremblement", "other-ornament");

            names.put(0xb6, "sfpp");
            parents.put(0xb6, "dynamics");
            symbols.put("sfpp", 0xb6);
            addSmuflData(0xb6, "dynamicSforzandoPianissimo", "other-dynamics");

            names.put(0xb7, "whole rest");
            parents.put(0xb7, "other-direction");
            symbols.put("whole rest", 0xb7);
            addSmuflData(0xb7, "restWhole", "other-notation");

            names.put(0xb8, "ppp");
            parents.put(0xb8, "dynamics");
            symbols.put("ppp", 0xb8);
            addSmuflData(0xb8, "dynamicPPP", "other-dynamics");

            names.put(0xb9, "pp");
            parents.put(0xb9, "dynamics");
            symbols.put("pp", 0xb9);
            addSmuflData(0xb9, "dynamicPP", "other-dynamics");

            names.put(0xba, "flat-flat");
            parents.put(0xba, "accidental-mark");
            symbols.put("flat-flat", 0xba);
            acciNames.put(0xba, "flat-flat");
            acciSymbols.put("flat-flat", 0xba);
            addSmuflData(0xba, "accidentalDoubleFlat", "other-notation");

            names.put(0xbb, "9");
            parents.put(0xbb, "metronome");
            symbols.put("9", 0xbb);
            addSmuflData(0xbb, "tuplet9", "other-notation");

            names.put(0xbc, "0");
            parents.put(0xbc, "metronome");
            symbols.put("0", 0xbc);
            addSmuflData(0xbc, "tuplet0", "other-notation");

            names.put(0xbe, "tremolo 3");
            parents.put(0xbe, "ornaments");
            symbols.put("tremolo 3", 0xbe);
            addSmuflData(0xbe, "tremolo3", "other-ornament");

            // 0xbf has only chord-text and SMuFL entries and no names key, so it is reached
            // through the chord symbol ø or by code.
            chordNames.put(0xbf, "ø");
            chordSymbols.put("ø", 0xbf);
            addSmuflData(0xbf, "csymHalfDiminished", "other-notation");

             // words x doubles as the x notehead, and both the open and the closed x lookups
             // resolve here. 0xdc later sets noteheadNames x without reverse puts, so x lookups
             // stay on 0xc0.
             names.put(0xc0, "words x");
            parents.put(0xc0, "direction-type");
            noteheadNames.put(0xc0, "x");
            noteheadOpen.put("x", 0xc0);
            noteheadClosed.put("x", 0xc0);
            addSmuflData(0xc0, "noteheadXBlack", "other-notation");

            names.put(0xc1, "1");
            parents.put(0xc1, "metronome");
            symbols.put("1", 0xc1);
            addSmuflData(0xc1, "tuplet1", "other-notation");

            // The ottava words at 0xc3, 0xd7 and 0xdb have names and SMuFL data but no symbols
            // keys, so they are reached by code only.
            names.put(0xc3, "words 8va");
            parents.put(0xc3, "direction-type");
            addSmuflData(0xc3, "ottavaAlta", "other-notation");

            names.put(0xc4, "ff");
            parents.put(0xc4, "dynamics");
            symbols.put("ff", 0xc4);
            addSmuflData(0xc4, "dynamicFF", "other-dynamics");

            names.put(0xc5, "16th rest");
            parents.put(0xc5, "other-direction");
            symbols.put("16th rest", 0xc5);
            addSmuflData(0xc5, "rest16th", "other-notation");

            // Open inverted triangle: inverted triangle and arrow down resolve here in
            // noteheadOpen, and their closed lookups resolve to 0xe0.
            noteheadNames.put(0xc6, "inverted triangle");
            noteheadFilled.put(0xc6, "no");
            noteheadOpen.put("inverted triangle", 0xc6);
            noteheadOpen.put("arrow down", 0xc6);
            addSmuflData(0xc6, "noteheadTriangleDownWhite", "other-notation");

            names.put(0xc8, "equals");
            parents.put(0xc8, "metronome");
            symbols.put("equals", 0xc8);
            addSmuflData(0xc8, "timeSigEquals", "other-notation");

            names.put(0xce, "quarter rest");
            parents.put(0xce, "other-direction");
            symbols.put("quarter rest", 0xce);
            addSmuflData(0xce, "restQuarter", "other-notation");

            // The closed lookups for normal and so resolve here. Their open lookups resolve to
            // 0xfa at the end of the table, and noteShapeRoundBlack is a second SMuFL key for this
            // code.
            noteheadNames.put(0xcf, "normal");  // normal filled notehead
            noteheadFilled.put(0xcf, "yes");
            noteheadClosed.put("normal", 0xcf);
            noteheadClosed.put("so", 0xcf);
            addSmuflData(0xcf, "noteheadBlack", "other-notation");
            smuflSymbols.put("noteShapeRoundBlack", 0xcf);

            // The closed lookups for square and la resolve here. There is no open square, so
            // noteheadOpen has no square or la key. 0xe3 is also named square by code but adds no
            // lookup.
            noteheadNames.put(0xd0, "square");
            noteheadFilled.put(0xd0, "yes");
            noteheadClosed.put("square", 0xd0);
            noteheadClosed.put("la", 0xd0);
            addSmuflData(0xd0, "noteheadSquareBlack", "other-notation");

            noteheadNames.put(0xd1, "triangle");
            noteheadFilled.put(0xd1, "yes");
            noteheadClosed.put("triangle", 0xd1);
            noteheadClosed.put("arrow up", 0xd1);
            noteheadClosed.put("do", 0xd1);
            addSmuflData(0xd1, "noteheadTriangleUpBlack", "other-notation");

            // 0xd5 is a filled slash notehead by code only, since the slash lookups point to 0xf3.
            noteheadNames.put(0xd5, "slash");
            noteheadFilled.put(0xd5, "yes");
            addSmuflData(0xd5, "repeatBarSlash", "other-notation");

            names.put(0xd7, "words 8vb");
            parents.put(0xd7, "direction-type");
            addSmuflData(0xd7, "ottavaBassaVb", "other-notation");

            names.put(0xd9, "trill-mark");
            parents.put(0xd9, "ornaments");
            symbols.put("trill-mark", 0xd9);
            addSmuflData(0xd9, "ornamentTrill", "other-ornament");

            names.put(0xdb, "words 15ma");
            parents.put(0xdb, "direction-type");
            addSmuflData(0xdb, "quindicesimaAlta", "other-notation");

            names.put(0xdc, "double-sharp");
            parents.put(0xdc, "accidental-mark");
            symbols.put("double-sharp", 0xdc);
            acciNames.put(0xdc, "double-sharp");
            acciSymbols.put("double-sharp", 0xdc);
            noteheadNames.put(0xdc, "x");
            addSmuflData(0xdc, "accidentalDoubleSharp", "other-notation");

            names.put(0xde, "coda");
            parents.put(0xde, "direction-type");
            symbols.put("coda", 0xde);
            addSmuflData(0xde, "coda", "other-direction");

            // 0xfb01 is above 0xff, as is 0xfb02, unlike every other code here. It repeats the
            // name and SMuFL name coda of 0xde through direct puts with no symbols put, so symbols
            // coda still gives 0xde.
            names.put(0xfb01, "coda");
            parents.put(0xfb01, "direction-type");
            smuflNames.put(0xfb01, "coda");
            smuflParents.put(0xfb01, "other-direction");

            // 0xdf and 0xfb02 both carry the below form accent staccato, with no symbols put. The
            // symbols key accent staccato belongs to 0xf9, the above form.
            names.put(0xdf, "accent staccato");
            parents.put(0xdf, "articulations");
            addSmuflData(0xdf, "articAccentStaccatoBelow", "other-articulation");
            names.put(0xfb02, "accent staccato");
            parents.put(0xfb02, "articulations");
            smuflNames.put(0xfb02, "articAccentStaccatoBelow");
            smuflParents.put(0xfb02, "other-articulation");

            noteheadNames.put(0xe0, "inverted triangle");
            noteheadFilled.put(0xe0, "yes");
            noteheadClosed.put("inverted triangle", 0xe0);
            noteheadClosed.put("arrow down", 0xe0);
            addSmuflData(0xe0, "noteheadTriangleDownBlack", "other-notation");

            // The shape-note names are spread over open and closed pairs: do is a triangle (0xb1
            // open, 0xd1 closed), mi is a diamond (0xe1, 0xe2), so is round (0xfa, 0xcf), and la
            // is square (closed only, 0xd0). noteShapeDiamondWhite is a second SMuFL key for this
            // code.
            noteheadNames.put(0xe1, "diamond");
            noteheadFilled.put(0xe1, "no");
            noteheadOpen.put("diamond", 0xe1);
            noteheadOpen.put("mi", 0xe1);
            addSmuflData(0xe1, "noteheadDiamondWhite", "other-notation");
            smuflSymbols.put("noteShapeDiamondWhite", 0xe1);

            noteheadNames.put(0xe2, "diamond");
            noteheadFilled.put(0xe2, "yes");
            noteheadClosed.put("diamond", 0xe2);
            noteheadClosed.put("mi", 0xe2);
            addSmuflData(0xe2, "noteheadDiamondBlack", "other-notation");

            // The breve rest is also named a filled square notehead by code. It adds no notehead
            // lookup, so closed square stays on 0xd0.
            names.put(0xe3, "breve rest");
            parents.put(0xe3, "other-direction");
            symbols.put("breve rest", 0xe3);
            noteheadNames.put(0xe3, "square");
            noteheadFilled.put(0xe3, "yes");
            addSmuflData(0xe3, "restDoubleWhole", "other-notation");

            names.put(0xe4, "eighth rest");
            parents.put(0xe4, "other-direction");
            symbols.put("eighth rest", 0xe4);
            addSmuflData(0xe4, "rest8th", "other-notation");

            names.put(0xe5, "128th rest");
            parents.put(0xe5, "other-direction");
            symbols.put("128th rest", 0xe5);
            addSmuflData(0xe5, "rest128th", "other-notation");

            names.put(0xe8, "strong-accent down staccato");   // confusing name
            parents.put(0xe8, "articulations");
            symbols.put("strong-accent down staccato", 0xe8);
            addSmuflData(0xe8, "articMarcatoStaccatoBelow", "other-articulation");

            // This is a second natural glyph, built like 0x49 and 0x69: symbols natural points
            // here, while acciSymbols natural and chordSymbols n stay on 0x6e.
            names.put(0xe9, "natural");
            parents.put(0xe9, "accidental-mark");
            symbols.put("natural", 0xe9);
            acciNames.put(0xe9, "natural");
            smuflNames.put(0xe9, "accidentalNatural");
            smuflParents.put(0xe9, "other-notation");

            names.put(0xea, "fp");
            parents.put(0xea, "dynamics");
            symbols.put("fp", 0xea);
            addSmuflData(0xea, "dynamicFortePiano", "other-dynamics");

            names.put(0xeb, "ffff");
            parents.put(0xeb, "dynamics");
            symbols.put("ffff", 0xeb);
            addSmuflData(0xeb, "dynamicFFFF", "other-dynamics");

            names.put(0xec, "fff");
            parents.put(0xec, "dynamics");
            symbols.put("fff", 0xec);
            addSmuflData(0xec, "dynamicFFF", "other-dynamics");

            names.put(0xee, "half rest");
            parents.put(0xee, "other-direction");
            symbols.put("half rest", 0xee);
            addSmuflData(0xee, "restHalf", "other-notation");

            // 0xf2 gets a name, a parent and a symbols key but no SMuFL entries, so it has no
            // SMuFL name.
            names.put(0xf2, "quarter note equals");
            parents.put(0xf2, "metronome");
            symbols.put("quarter note equals", 0xf2);

			// The open and the closed slash lookups both resolve to this code, so a slash notehead
			// draws the same glyph whatever its note value. The earlier slash codes 0x21 and 0xd5
			// stay reachable by code only.
			noteheadNames.put(0xf3, "slash");
			noteheadFilled.put(0xf3, "yes");	// default to yes to ensure slashes fill
			noteheadClosed.put("slash", 0xf3);
			noteheadOpen.put("slash", 0xf3);
            addSmuflData(0xf3, "noteheadSlashVerticalEnds", "other-notation");

            names.put(0xf4, "64th rest");
            parents.put(0xf4, "other-direction");
            symbols.put("64th rest", 0xf4);
            addSmuflData(0xf4, "rest64th", "other-notation");

            // 0xf6 reuses the names stopped, cross and + from 0x2b without reverse puts, so name
            // lookups never reach it. Its SMuFL name timeSigPlus differs from 0x2b's
            // brassMuteClosed.
            names.put(0xf6, "stopped");
            parents.put(0xf6, "technical");
            noteheadNames.put(0xf6, "cross");
            chordNames.put(0xf6, "+");
            addSmuflData(0xf6, "timeSigPlus", "other-notation");

            // The above form of detached-legato owns the symbols key. 0x3c, the below form, has
            // none.
            names.put(0xf8, "detached-legato");
            parents.put(0xf8, "articulations");
            symbols.put("detached-legato", 0xf8);
            addSmuflData(0xf8, "articTenutoStaccatoAbove", "other-articulation");

            names.put(0xf9, "accent staccato");
            parents.put(0xf9, "articulations");
            symbols.put("accent staccato", 0xf9);
            addSmuflData(0xf9, "articAccentStaccatoAbove", "other-articulation");

            // This completes the normal pair with 0xcf: the open lookups for normal and so resolve
            // here. noteShapeRoundWhite is added as a second SMuFL key for this code.
            noteheadNames.put(0xfa, "normal");  // normal open notehead
            noteheadFilled.put(0xfa, "no");
            noteheadOpen.put("normal", 0xfa);
            noteheadOpen.put("so", 0xfa);
            addSmuflData(0xfa, "noteheadHalf", "other-notation");
            smuflSymbols.put("noteShapeRoundWhite", 0xfa);

            // This call runs only after every put above. New entries belong before it, so that
            // they are in the maps when it runs.
            lockFontSpecificMaps();
        } catch (Exception e) {
            // Any exception raised while the table is built, including from addSmuflData or
            // lockFontSpecificMaps, is rethrown wrapped with the constructor label. The
            // constructor declares no throws clause, so the wrapper is unchecked. Because INSTANCE
            // is built during class initialization, the error appears as the cause of an
            // ExceptionInInitializerError.
            throw new FinaleFontRuntimeException(e, "GenericMusicFont constructor");
        }
    }
}
