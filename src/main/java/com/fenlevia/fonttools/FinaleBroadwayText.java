/*
 * Builds the eagerly created singleton mapping table for a SMuFL-based Broadway text font. The
 * constructor first calls the inherited initializeUnicodeText, then fills the SMuFL ranges for
 * repeats, standard accidentals, chord symbols and metronome notes, then the Finale private-use
 * entries. It locks the font-specific maps last, so every put has to happen before that call. Each
 * helper wraps any exception in a FinaleFontRuntimeException naming itself, and the constructor
 * catches and wraps that again.
 */
package com.fenlevia.fonttools;

/**
 * FinaleBroadwayText
 *    Finale Broadway font maps.
 * No default constructor.
 */
final class FinaleBroadwayText extends SmuflMusicTextFont {
    private FinaleBroadwayText() {
        try {
            initializeUnicodeText(false);

            // Take care of all ranges with mappings directly available in SMuFL:
            initializeSmuflRanges();

            // Take care of the PUA (Private Use Area) mappings.
            initializeFinalePUA();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayText constructor");
        }
    } // private constructor

    /**
     * Created eagerly when the class initializes, so a failure in any helper surfaces as an
     * ExceptionInInitializerError on first use.
     */
    private static final FinaleBroadwayText INSTANCE = new FinaleBroadwayText();
    
    public static FinaleBroadwayText getInstance() { return INSTANCE; }

    private void initializeRepeats() {
        try {
            // SMUFL range for Repeats:
            names.put( 0xE047, "segno");  parents.put( 0xE047, "direction-type" );
            symbols.put("segno", 0xE047);
            // Each repeat sign is entered in names, parents and symbols under the same word and
            // passed to addSmuflData with the same SMuFL name; for example "coda" maps to 0xE048.
            addSmuflData( 0xE047, "segno", "other-direction" );

            names.put( 0xE048, "coda");  parents.put( 0xE048, "direction-type" );
            symbols.put("coda", 0xE048);
            addSmuflData( 0xE048, "coda", "other-direction" );
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayText initializeRepeats");
        }
    }
    
    private void initializeStandardAccidentals() {
        try {
            // SMUFL range for Standard accidentals:
            names.put( 0xE260, "flat");  parents.put( 0xE260, "accidental-mark" );
            symbols.put("flat", 0xE260);
            // Accidentals are also written to acciNames and acciSymbols with the same keys as
            // names and symbols, so an accidental-only lookup of "sharp" gives 0xE262, just as the
            // general one does.
            acciNames.put( 0xE260, "flat");
            acciSymbols.put("flat", 0xE260);
            addSmuflData( 0xE260, "accidentalFlat", "other-notation" );

            names.put( 0xE261, "natural");  parents.put( 0xE261, "accidental-mark" );
            symbols.put("natural", 0xE261);
            acciNames.put( 0xE261, "natural");
            acciSymbols.put("natural", 0xE261);
            addSmuflData( 0xE261, "accidentalNatural", "other-notation" );

            names.put( 0xE262, "sharp");  parents.put( 0xE262, "accidental-mark" );
            symbols.put("sharp", 0xE262);
            acciNames.put( 0xE262, "sharp");
            acciSymbols.put("sharp", 0xE262);
            addSmuflData( 0xE262, "accidentalSharp", "other-notation" );
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayText initializeStandardAccidentals");
        }
    }
    
    private void initializeChordSymbols() {
        try {
            // SMUFL range for Chord symbols:
            chordNames.put( 0xE870, "\u00B0");
            chordSymbols.put("\u00B0", 0xE870);
            addSmuflData( 0xE870, "csymDiminished", "other-notation" );

            chordNames.put( 0xE871, "\u00F8");
            chordSymbols.put("\u00F8", 0xE871);
            addSmuflData( 0xE871, "csymHalfDiminished", "other-notation" );

            chordNames.put( 0xE872, "+");
            chordSymbols.put("+", 0xE872);
            addSmuflData( 0xE872, "csymAugmented", "other-notation" );
            
            chordNames.put( 0xE874, "-");
            chordSymbols.put("-", 0xE874);
            addSmuflData( 0xE874, "csymMinor", "other-notation" );

            chordNames.put( 0xE875, "(");
            chordSymbols.put("(", 0xE875);
            addSmuflData( 0xE875, "csymParensLeftTall", "other-notation" );

            chordNames.put( 0xE876, ")");
            chordSymbols.put(")", 0xE876);
            addSmuflData( 0xE876, "csymParensRightTall", "other-notation" );
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayText initializeChordSymbols");
        }
    }
    
    private void initializeMetronomeMarks() {
        try {
            // SMUFL range for Metronome marks:
            names.put( 0xECA2, "whole");  parents.put( 0xECA2, "metronome");
            symbols.put("whole", 0xECA2);
            addSmuflData( 0xECA2, "metNoteWhole", "other-notation" );

            names.put( 0xECA3, "half");  parents.put( 0xECA3, "metronome");
            symbols.put("half", 0xECA3);
            addSmuflData( 0xECA3, "metNoteHalfUp", "other-notation" );

            names.put( 0xECA5, "quarter");  parents.put( 0xECA5, "metronome");
            symbols.put("quarter", 0xECA5);
            addSmuflData( 0xECA5, "metNoteQuarterUp", "other-notation" );

            names.put( 0xECA7, "eighth");  parents.put( 0xECA7, "metronome");
            symbols.put("eighth", 0xECA7);
            addSmuflData( 0xECA7, "metNote8thUp", "other-notation" );

            names.put( 0xECA9, "16th");  parents.put( 0xECA9, "metronome");
            symbols.put("16th", 0xECA9);
            addSmuflData( 0xECA9, "metNote16thUp", "other-notation" );
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayText initializeMetronomeMarks");
        }
    }
    
    /**
     * Adds nothing, so calling it from initializeFinalePUA changes no map.
     */
    private void initializeAdditionalEnclosures() {
        // Intentionally left empty.
    }

    /**
     * Only 0xF7C8 is added, with a name and parent but no symbols or SMuFL entry, so it has no
     * reverse lookup by name.
     */
    private void initializeLegacyAlternates() {
        try {
            // Legacy "fine" glyph, treated like other words directions.
            names.put( 0xF7C8, "words fine");  parents.put( 0xF7C8, "direction-type" );
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayText initializeLegacyAlternates");
        }
    }
    
    /**
     * The four helpers touch disjoint code points and symbol keys, so their relative order does
     * not change the result.
     */
    private void initializeSmuflRanges() {
        // SMUFL-defined ranges within the SMUFL Private Use Area:
        initializeRepeats();
        initializeStandardAccidentals();
        initializeChordSymbols();
        initializeMetronomeMarks();
    }

    /**
     * Runs after initializeSmuflRanges and before lockFontSpecificMaps; the inherited
     * initializeFullHandwrittenEnclosures runs before the legacy fine glyph is added.
     */
    private void initializeFinalePUA() {
        initializeFullHandwrittenEnclosures();
        initializeLegacyAlternates();
        initializeAdditionalEnclosures();
    }
} // FinaleBroadwayText class
