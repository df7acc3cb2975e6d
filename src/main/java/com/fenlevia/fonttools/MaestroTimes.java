package com.fenlevia.fonttools;

/**
 * MaestroTimes
 *    MaestroTimes font maps; its SMuFL counterpart is Finale Maestro Text. The import writes
 *    metronome marks in it, and MusicFont prefers it for the metronome notes, the leger-line rests
 *    and the long-stem beamed-note pieces.
 * No default constructor.
 */
final class MaestroTimes extends MusicTextFont {
    private static final MaestroTimes INSTANCE = new MaestroTimes();

    public static MaestroTimes getInstance() { return INSTANCE; }

    private MaestroTimes() {
        try {
            // ASCII text below 0x80, with the text characters every music text font names.
            initializeAsciiTextMatches();
            initializeUnicodeText(false);

            // Music glyphs sit in the upper half, which this ASCII-only font leaves to them. No
            // other file states their codes in this font.
            names.put( 0x00C0, "breve"); parents.put( 0x00C0, "metronome");
            symbols.put("breve", 0x00C0);
            addSmuflData( 0x00C0, "metNoteDoubleWhole", "other-notation" );

            names.put( 0x00C1, "breve"); parents.put( 0x00C1, "metronome");
            addSmuflData( 0x00C1, "metNoteDoubleWholeSquare", "other-notation" );

            names.put( 0x00C2, "whole"); parents.put( 0x00C2, "metronome");
            symbols.put("whole", 0x00C2);
            addSmuflData( 0x00C2, "metNoteWhole", "other-notation" );
            smuflSymbols.put("noteheadWhole", 0x00C2);

            names.put( 0x00C3, "half"); parents.put( 0x00C3, "metronome");
            symbols.put("half", 0x00C3);
            addSmuflData( 0x00C3, "metNoteHalfUp", "other-notation" );

            // The quarter also starts a beamed group, so the long-stem black note resolves here.
            names.put( 0x00C4, "quarter"); parents.put( 0x00C4, "metronome");
            symbols.put("quarter", 0x00C4);
            addSmuflData( 0x00C4, "metNoteQuarterUp", "other-notation" );
            smuflSymbols.put("textBlackNoteLongStem", 0x00C4);

            names.put( 0x00C5, "eighth"); parents.put( 0x00C5, "metronome");
            symbols.put("eighth", 0x00C5);
            addSmuflData( 0x00C5, "metNote8thUp", "other-notation" );

            names.put( 0x00C6, "16th"); parents.put( 0x00C6, "metronome");
            symbols.put("16th", 0x00C6);
            addSmuflData( 0x00C6, "metNote16thUp", "other-notation" );

            names.put( 0x00C7, "32nd"); parents.put( 0x00C7, "metronome");
            symbols.put("32nd", 0x00C7);
            addSmuflData( 0x00C7, "metNote32ndUp", "other-notation" );

            names.put( 0x00C8, "beat-unit-dot"); parents.put( 0x00C8, "metronome");
            symbols.put("beat-unit-dot", 0x00C8);
            addSmuflData( 0x00C8, "metAugmentationDot", "other-notation" );

            names.put( 0x00CC, "64th"); parents.put( 0x00CC, "metronome");
            symbols.put("64th", 0x00CC);
            addSmuflData( 0x00CC, "metNote64thUp", "other-notation" );

            addSmuflData( 0x00D0, "restWholeLegerLine", "other-notation" );
            addSmuflData( 0x00D1, "restHalfLegerLine", "other-notation" );

            // The swing tempo is written as quarter, eighth end, " = ", quarter, triplet, eighth.
            names.put( 0x00D2, "triplet"); parents.put( 0x00D2, "metronome");
            symbols.put("triplet", 0x00D2);

            names.put( 0x00D3, "eighth end"); parents.put( 0x00D3, "metronome");
            symbols.put("eighth end", 0x00D3);
            addSmuflData( 0x00D3, "textBlackNoteFrac8thLongStem", "other-notation" );

            names.put( 0x00D4, "16th end"); parents.put( 0x00D4, "metronome");
            symbols.put("16th end", 0x00D4);
            addSmuflData( 0x00D4, "textBlackNoteFrac16thLongStem", "other-notation" );

            names.put( 0x00D5, "32nd end"); parents.put( 0x00D5, "metronome");
            symbols.put("32nd end", 0x00D5);
            addSmuflData( 0x00D5, "textBlackNoteFrac32ndLongStem", "other-notation" );

            textFor8BitChars.lock(); textForUnicodeChars.lock();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MaestroTimes constructor");
        }
    } // private constructor
} // MaestroTimes class
