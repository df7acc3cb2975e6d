package com.fenlevia.fonttools;

/**
 * Abstract font that fills its lookup tables with SMuFL glyphs keyed by code point. The tables map
 * code point to name, to parent element and to SMuFL data, plus reverse tables from name to code
 * point. Several code points can share one name, but each reverse table keeps a single code point
 * per name.
 */
public abstract class SmuflFont extends MusicFont
{
    /**
     * Each shape comes as a white and a black glyph on consecutive code points. noteheadFilled
     * records "no" for the white glyph and "yes" for the black one, as strings and not booleans.
     */
    private void initializeShapeNoteNoteheads()
    {
        // Any exception thrown while the tables are filled is rethrown as
        // FinaleFontRuntimeException labelled with this method. Entries added before the failing
        // line stay in the tables, and those after it are never added.
        try
        {
            // Shape-Note Noteheads

            noteheadNames.put(        0xe1b0, "so"        ); noteheadFilled.put(        0xe1b0, "no"  );
            // Open and closed notehead lookups exist only for so, la, mi and do. Fa, re and ti get
            // names and fill flags but no entry in noteheadOpen or noteheadClosed, so looking up
            // those syllables there finds nothing.
            noteheadOpen.put("so",        0xe1b0);
            addSmuflData(        0xe1b0, "noteShapeRoundWhite", "other-notation"        );
            noteheadNames.put(        0xe1b1, "so"        ); noteheadFilled.put(        0xe1b1, "yes" );
            noteheadClosed.put("so",        0xe1b1);
            addSmuflData(        0xe1b1, "noteShapeRoundBlack", "other-notation"        );
            noteheadNames.put(        0xe1b2, "la"        ); noteheadFilled.put(        0xe1b2, "no"  );
            noteheadOpen.put("la",        0xe1b2);
            addSmuflData(        0xe1b2, "noteShapeSquareWhite", "other-notation"       );
            noteheadNames.put(        0xe1b3, "la"        ); noteheadFilled.put(        0xe1b3, "yes" );
            noteheadClosed.put("la",        0xe1b3);
            addSmuflData(        0xe1b3, "noteShapeSquareBlack", "other-notation"       );
            noteheadNames.put(        0xe1b4, "fa"        ); noteheadFilled.put(        0xe1b4, "no"  );
            addSmuflData(        0xe1b4, "noteShapeTriangleRightWhite", "other-notation");
            noteheadNames.put(        0xe1b5, "fa"        ); noteheadFilled.put(        0xe1b5, "yes" );
            addSmuflData(        0xe1b5, "noteShapeTriangleRightBlack", "other-notation");
            // "fa up" names the left-pointing triangle, while plain "fa" is the right-pointing
            // one.
            noteheadNames.put(        0xe1b6, "fa up"     ); noteheadFilled.put(        0xe1b6, "no"  );
            addSmuflData(        0xe1b6, "noteShapeTriangleLeftWhite", "other-notation" );
            noteheadNames.put(        0xe1b7, "fa up"     ); noteheadFilled.put(        0xe1b7, "yes" );
            addSmuflData(        0xe1b7, "noteShapeTriangleLeftBlack", "other-notation" );
            noteheadNames.put(        0xe1b8, "mi"        ); noteheadFilled.put(        0xe1b8, "no"  );
            noteheadOpen.put("mi",        0xe1b8);
            addSmuflData(        0xe1b8, "noteShapeDiamondWhite", "other-notation"      );
            noteheadNames.put(        0xe1b9, "mi"        ); noteheadFilled.put(        0xe1b9, "yes" );
            noteheadClosed.put("mi",        0xe1b9);
            addSmuflData(        0xe1b9, "noteShapeDiamondBlack", "other-notation"      );
            noteheadNames.put(        0xe1ba, "do"        ); noteheadFilled.put(        0xe1ba, "no"  );
            // The triangle-up pair is the only "do" stored in noteheadOpen and noteheadClosed. The
            // keystone and left-moon "do" shapes further down can be found by code point only. A
            // further put for "do" in those tables would change which shape the syllable resolves
            // to.
            noteheadOpen.put("do",        0xe1ba);
            addSmuflData(        0xe1ba, "noteShapeTriangleUpWhite", "other-notation"   );
            noteheadNames.put(        0xe1bb, "do"        ); noteheadFilled.put(        0xe1bb, "yes" );
            noteheadClosed.put("do",        0xe1bb);
            addSmuflData(        0xe1bb, "noteShapeTriangleUpBlack", "other-notation"   );
            noteheadNames.put(        0xe1bc, "re"        ); noteheadFilled.put(        0xe1bc, "no"  );
            addSmuflData(        0xe1bc, "noteShapeMoonWhite", "other-notation"         );
            noteheadNames.put(        0xe1bd, "re"        ); noteheadFilled.put(        0xe1bd, "yes" );
            addSmuflData(        0xe1bd, "noteShapeMoonBlack", "other-notation"         );
            noteheadNames.put(        0xe1be, "ti"        ); noteheadFilled.put(        0xe1be, "no"  );
            addSmuflData(        0xe1be, "noteShapeTriangleRoundWhite", "other-notation");
            noteheadNames.put(        0xe1bf, "ti"        ); noteheadFilled.put(        0xe1bf, "yes" );
            addSmuflData(        0xe1bf, "noteShapeTriangleRoundBlack", "other-notation");
            noteheadNames.put(        0xe1c0, "do"        ); noteheadFilled.put(        0xe1c0, "no"  );
            addSmuflData(        0xe1c0, "noteShapeKeystoneWhite", "other-notation"     );
            noteheadNames.put(        0xe1c1, "do"        ); noteheadFilled.put(        0xe1c1, "yes" );
            addSmuflData(        0xe1c1, "noteShapeKeystoneBlack", "other-notation"     );
            noteheadNames.put(        0xe1c2, "re"        ); noteheadFilled.put(        0xe1c2, "no"  );
            addSmuflData(        0xe1c2, "noteShapeQuarterMoonWhite", "other-notation"  );
            noteheadNames.put(        0xe1c3, "re"        ); noteheadFilled.put(        0xe1c3, "yes" );
            addSmuflData(        0xe1c3, "noteShapeQuarterMoonBlack", "other-notation"  );
            noteheadNames.put(        0xe1c4, "ti"        ); noteheadFilled.put(        0xe1c4, "no"  );
            addSmuflData(        0xe1c4, "noteShapeIsoscelesTriangleWhite", "other-notation");
            noteheadNames.put(        0xe1c5, "ti"        ); noteheadFilled.put(        0xe1c5, "yes" );
            addSmuflData(        0xe1c5, "noteShapeIsoscelesTriangleBlack", "other-notation");
            noteheadNames.put(        0xe1c6, "do"        ); noteheadFilled.put(        0xe1c6, "no"  );
            addSmuflData(        0xe1c6, "noteShapeMoonLeftWhite", "other-notation"     );
            noteheadNames.put(        0xe1c7, "do"        ); noteheadFilled.put(        0xe1c7, "yes" );
            addSmuflData(        0xe1c7, "noteShapeMoonLeftBlack", "other-notation"     );
            noteheadNames.put(        0xe1c8, "re"        ); noteheadFilled.put(        0xe1c8, "no"  );
            addSmuflData(        0xe1c8, "noteShapeArrowheadLeftWhite", "other-notation");
            noteheadNames.put(        0xe1c9, "re"        ); noteheadFilled.put(        0xe1c9, "yes" );
            addSmuflData(        0xe1c9, "noteShapeArrowheadLeftBlack", "other-notation");
            noteheadNames.put(        0xe1ca, "ti"        ); noteheadFilled.put(        0xe1ca, "no"  );
            addSmuflData(        0xe1ca, "noteShapeTriangleRoundLeftWhite", "other-notation");
            noteheadNames.put(        0xe1cb, "ti"        ); noteheadFilled.put(        0xe1cb, "yes" );
            addSmuflData(        0xe1cb, "noteShapeTriangleRoundLeftBlack", "other-notation");
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeShapeNoteNoteheads");
        }
    }
    /**
     * Registers single-note durations and the augmentation dot for metronome marks.
     */
    private void initializeIndividualNotes()
    {
        try
        {
            // Individual notes
            
            names.put(0xe1d0, "breve"); parents.put(0xe1d0, "metronome");; symbols.put("breve", 0xe1d0);
            addSmuflData(        0xe1d0, "noteDoubleWhole", "other-notation"          );
            // 0x1d15c is above 0xFFFF and cannot fit in one Java char, so these tables have to be
            // keyed by int code points rather than chars.
            names.put(0x1d15c, "breve"); parents.put(0x1d15c, "metronome");;
            addSmuflData(        0x1d15c, "noteDoubleWhole", "other-notation"          );
            names.put(0xe1d1, "breve"); parents.put(0xe1d1, "metronome");;
            // The square breve shares the name "breve" but gets no symbols entry, so it can be
            // reached by code point only.
            addSmuflData(        0xe1d1, "noteDoubleWholeSquare", "other-notation"          );
            names.put(0xe1d2,  "whole"); parents.put(0xe1d2,   "metronome");; symbols.put("whole", 0xe1d2);
            addSmuflData(        0xe1d2, "noteWhole", "other-notation"                );
            names.put(0x1d15d,  "whole"); parents.put(0x1d15d,   "metronome");;
            addSmuflData(        0x1d15d, "noteWhole", "other-notation"                );
            names.put(0xe1d3,  "half"); parents.put(0xe1d3,    "metronome");; symbols.put("half", 0xe1d3);
            addSmuflData(        0xe1d3, "noteHalfUp", "other-notation"               );
            names.put(0x1d15e,  "half"); parents.put(0x1d15e,    "metronome");;
            addSmuflData(        0x1d15e, "noteHalfUp", "other-notation"               );
            // Down-stem notes get SMuFL data only, with no name or parent. The name-based tables
            // therefore know only the up-stem form of each duration.
            addSmuflData(        0xe1d4, "noteHalfDown", "other-notation"             );
            names.put(0xe1d5,  "quarter"); parents.put(0xe1d5, "metronome");; symbols.put("quarter", 0xe1d5);
            addSmuflData(        0xe1d5, "noteQuarterUp", "other-notation"            );
            names.put(0x1d15f,  "quarter"); parents.put(0x1d15f, "metronome");;
            addSmuflData(        0x1d15f, "noteQuarterUp", "other-notation"            );
            addSmuflData(        0xe1d6, "noteQuarterDown", "other-notation"          );
            names.put(0xe1d7,  "eighth"); parents.put(0xe1d7     ,  "metronome");;
            addSmuflData(        0xe1d7, "note8thUp", "other-notation"                );
            symbols.put("eighth", 0xe1d7);
            names.put(0x1d160,  "eighth"); parents.put(0x1d160     ,  "metronome");;
            addSmuflData(        0x1d160, "note8thUp", "other-notation"                );
            addSmuflData(        0xe1d8, "note8thDown", "other-notation"              );
            names.put(0xe1d9,  "16th"); parents.put(0xe1d9     ,  "metronome");; symbols.put("16th", 0xe1d9);
            addSmuflData(        0xe1d9, "note16thUp", "other-notation"               );
            names.put(0x1d161,  "16th"); parents.put(0x1d161     ,  "metronome");;
            addSmuflData(        0x1d161, "note16thUp", "other-notation"               );
            addSmuflData(        0xe1da, "note16thDown", "other-notation"             );
            names.put(0xe1db,  "32nd"); parents.put(0xe1db     ,  "metronome");; symbols.put("32nd", 0xe1db);
            addSmuflData(        0xe1db, "note32ndUp", "other-notation"               );
            names.put(0x1d162,  "32nd"); parents.put(0x1d162     ,  "metronome");;
            addSmuflData(        0x1d162, "note32ndUp", "other-notation"               );
            addSmuflData(        0xe1dc, "note32ndDown", "other-notation"             );
            names.put(0xe1dd,  "64th"); parents.put(0xe1dd     ,  "metronome");; symbols.put("64th", 0xe1dd);
            addSmuflData(        0xe1dd, "note64thUp", "other-notation"               );
            names.put(0x1d163,  "64th"); parents.put(0x1d163     ,  "metronome");;
            addSmuflData(        0x1d163, "note64thUp", "other-notation"               );
            addSmuflData(        0xe1de, "note64thDown", "other-notation"             );
            names.put(0xe1df,  "128th"); parents.put(0xe1df     ,  "metronome");; symbols.put("128th", 0xe1df);
            addSmuflData(        0xe1df, "note128thUp", "other-notation"             );
            names.put(0x1d164,  "128th"); parents.put(0x1d164     ,  "metronome");;
            addSmuflData(        0x1d164, "note128thUp", "other-notation"             );
            addSmuflData(        0xe1e0, "note128thDown", "other-notation"           );
            // From the 256th down there is no Unicode Musical Symbols counterpart, so only the
            // private-use code point is registered.
            names.put(0xe1e1,  "256th"); parents.put(0xe1e1     ,  "metronome");; symbols.put("256th", 0xe1e1);
            addSmuflData(        0xe1e1, "note256thUp", "other-notation"             );
            addSmuflData(        0xe1e2, "note256thDown", "other-notation"           );
            names.put(0xe1e3,  "512th"); parents.put(0xe1e3     ,  "metronome");; symbols.put("512th", 0xe1e3);
            addSmuflData(        0xe1e3, "note512thUp", "other-notation"             );
            addSmuflData(        0xe1e4, "note512thDown", "other-notation"           );
            names.put(0xe1e5,  "1024th"); parents.put(0xe1e5    ,  "metronome");; symbols.put("1024th",0xe1e5);
            addSmuflData(        0xe1e5, "note1024thUp", "other-notation"            );
            addSmuflData(        0xe1e6, "note1024thDown", "other-notation"          );
            // The augmentation dot is filed as "beat-unit-dot" under "metronome", like the
            // durations above. symbols maps it to 0xe1e7, not to 0x1d16d.
            names.put(0xe1e7,  "beat-unit-dot"); parents.put(0xe1e7     ,  "metronome");; symbols.put("beat-unit-dot", 0xe1e7);
            addSmuflData(        0xe1e7, "augmentationDot", "other-notation"         );
            names.put(0x1d16d,  "beat-unit-dot"); parents.put(0x1d16d     ,  "metronome");;
            addSmuflData(        0x1d16d, "augmentationDot", "other-notation"         );
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeIndividualNotes");
        }
    }
    /**
     * Registers text glyphs used to build beamed groups, ties and triplets in metronome text.
     */
    private void initializeBeamedGroupsOfNotes()
    {
        try
        {
            // Beamed groups of notes

            names.put(0xe1f0,   "quarter"); parents.put(0xe1f0    , "metronome");;
            addSmuflData(        0xe1f0, "textBlackNoteShortStem", "other-notation"     );
            names.put(0xe1f1,   "quarter"); parents.put(0xe1f1    , "metronome");;
            addSmuflData(        0xe1f1, "textBlackNoteLongStem", "other-notation"     );
            names.put(0xe1f2,   "eighth end"); parents.put(0xe1f2    , "metronome");;
            addSmuflData(        0xe1f2, "textBlackNoteFrac8thShortStem", "other-notation");
            names.put(0xe1f3,   "eighth end"); parents.put(0xe1f3    , "metronome");;
            addSmuflData(        0xe1f3, "textBlackNoteFrac8thLongStem", "other-notation");
            names.put(0xe1f4,   "16th end"); parents.put(0xe1f4    , "metronome");;
            addSmuflData(        0xe1f4, "textBlackNoteFrac16thShortStem", "other-notation");
            names.put(0xe1f5,   "16th end"); parents.put(0xe1f5    , "metronome");;
            addSmuflData(        0xe1f5, "textBlackNoteFrac16thLongStem", "other-notation");
            // "32nd end" and "32nd continue" exist only with a long stem, so a short-stem 32nd
            // group has no glyph in this set.
            names.put(0xe1f6,   "32nd end"); parents.put(0xe1f6    , "metronome");;
            addSmuflData(        0xe1f6, "textBlackNoteFrac32ndLongStem", "other-notation"        );
            names.put(0xe1f7,   "eighth continue"); parents.put(0xe1f7   , "metronome");;
            addSmuflData(        0xe1f7, "textCont8thBeamShortStem", "other-notation"   );
            names.put(0xe1f8,   "eighth continue"); parents.put(0xe1f8   , "metronome");;
            addSmuflData(        0xe1f8, "textCont8thBeamLongStem", "other-notation"    );
            names.put(0xe1f9,   "16th continue"); parents.put(0xe1f9   , "metronome");;
            addSmuflData(        0xe1f9, "textCont16thBeamShortStem", "other-notation"  );
            names.put(0xe1fa,   "16th continue"); parents.put(0xe1fa   , "metronome");;
            addSmuflData(        0xe1fa, "textCont16thBeamLongStem", "other-notation"   );
            names.put(0xe1fb,   "32nd continue"); parents.put(0xe1fb   , "metronome");;
            addSmuflData(        0xe1fb, "textCont32ndBeamLongStem", "other-notation"   );
            names.put(0xe1fc,   "beat-unit-dot"); parents.put(0xe1fc   , "metronome");;
            addSmuflData(        0xe1fc, "textAugmentationDot", "other-notation"        );
            // The tie is the only glyph in this group filed under the "notations" parent instead
            // of "metronome".
            names.put(0xe1fd,   "tied under"); parents.put(0xe1fd     , "notations");;
            addSmuflData(        0xe1fd, "textTie", "other-notation"                    );
            // Triplet glyphs come in a short-stem set (start, 3, end) and a long-stem set, with
            // the same three names in each set.
            names.put(0xe1fe,   "triplet start"); parents.put(0xe1fe    , "metronome");;
            addSmuflData(        0xe1fe, "textTupletBracketStartShortStem", "other-notation");
            names.put(0xe1ff,   "triplet 3"); parents.put(0xe1ff    , "metronome");;
            addSmuflData(        0xe1ff, "textTuplet3ShortStem", "other-notation"        );
            names.put(0xe200,   "triplet end"); parents.put(0xe200    , "metronome");;
            addSmuflData(        0xe200, "textTupletBracketEndShortStem", "other-notation");
            names.put(0xe201,   "triplet start"); parents.put(0xe201    , "metronome");;
            addSmuflData(        0xe201, "textTupletBracketStartLongStem", "other-notation");
            names.put(0xe202,   "triplet 3"); parents.put(0xe202    , "metronome");;
            addSmuflData(        0xe202, "textTuplet3LongStem", "other-notation"        );
            names.put(0xe203,   "triplet end"); parents.put(0xe203    , "metronome");;
            addSmuflData(        0xe203, "textTupletBracketEndLongStem", "other-notation");
            // The headless variants get SMuFL data only, with no name or parent.
            addSmuflData(        0xe204, "textHeadlessBlackNoteShortStem", "other-notation");
            addSmuflData(        0xe205, "textHeadlessBlackNoteLongStem", "other-notation");
            addSmuflData(        0xe206, "textHeadlessBlackNoteFrac8thShortStem", "other-notation");
            addSmuflData(        0xe207, "textHeadlessBlackNoteFrac8thLongStem", "other-notation");
            addSmuflData(        0xe208, "textHeadlessBlackNoteFrac16thShortStem", "other-notation");
            addSmuflData(        0xe209, "textHeadlessBlackNoteFrac16thLongStem", "other-notation");
            addSmuflData(        0xe20a, "textHeadlessBlackNoteFrac32ndLongStem", "other-notation");
            
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeBeamedGroupsOfNotes");
        }
    }
    /**
     * Registers stem glyphs, including the extended-technique stems.
     */
    private void initializeStems()
    {
        try
        {
            // Stems
            addSmuflData(        0xe210, "stem", "other-notation"                );
            addSmuflData(        0x1d165, "stem", "other-notation"                );
            addSmuflData(        0xe211, "stemSprechgesang", "other-notation"         );
            addSmuflData(        0x1d166, "stemSprechgesang", "other-notation"         );
            addSmuflData(        0xe212, "stemSwished", "other-notation"              );
            addSmuflData(        0xe213, "stemPendereckiTremolo", "other-notation"    );
            addSmuflData(        0xe214, "stemSulPonticello", "other-notation"        );
            addSmuflData(        0xe215, "stemBowOnBridge", "other-notation"          );
            addSmuflData(        0xe216, "stemBowOnTailpiece", "other-notation"       );
            addSmuflData(        0xe217, "stemBuzzRoll", "other-notation"             );
            addSmuflData(        0xe218, "stemDamp", "other-notation"                 );
            addSmuflData(        0xe219, "stemVibratoPulse", "other-notation"         );
            addSmuflData(        0xe21a, "stemMultiphonicsBlack", "other-notation"    );
            addSmuflData(        0xe21b, "stemMultiphonicsWhite", "other-notation"    );
            addSmuflData(        0xe21c, "stemMultiphonicsBlackWhite", "other-notation");
            addSmuflData(        0xe21d, "stemSussurando", "other-notation"           );
            addSmuflData(        0xe21e, "stemRimShot", "other-notation"              );
            addSmuflData(        0xe21f, "stemHarpStringNoise", "other-notation"      );
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStems");
        }
    }
    /**
     * Registers measured and unmeasured tremolos and the divisi dots.
     */
    private void initializeTremolos()
    {
        try
        {

            // Tremolos

            names.put(0xe220,   "tremolo 1"); parents.put(0xe220    , "ornaments");; symbols.put("tremolo 1", 0xe220);
            // Every glyph in this group, the divisi dots included, is classed "other-ornament"
            // rather than "other-notation".
            addSmuflData(        0xe220, "tremolo1", "other-ornament"             );
            names.put(0x1d167,  "tremolo 1"); parents.put(0x1d167    , "ornaments");;
            addSmuflData(        0x1d167, "tremolo1", "other-ornament"             );
            names.put(0xe221,   "tremolo 2"); parents.put(0xe221    , "ornaments");; symbols.put("tremolo 2", 0xe221);
            addSmuflData(        0xe221, "tremolo2", "other-ornament"             );
            names.put(0x1d168,  "tremolo 2"); parents.put(0x1d168    , "ornaments");;
            addSmuflData(        0x1d168, "tremolo2", "other-ornament"             );
            names.put(0xe222,   "tremolo 3"); parents.put(0xe222    , "ornaments");; symbols.put("tremolo 3", 0xe222);
            addSmuflData(        0xe222, "tremolo3", "other-ornament"             );
            names.put(0x1d169,   "tremolo 3"); parents.put(0x1d169    , "ornaments");;
            addSmuflData(        0x1d169, "tremolo3", "other-ornament"             );
            names.put(0xe223,   "tremolo 4"); parents.put(0xe223    , "ornaments");; symbols.put("tremolo 4", 0xe223);
            addSmuflData(        0xe223, "tremolo4", "other-ornament"             );
            names.put(0xe224,   "tremolo 5"); parents.put(0xe224    , "ornaments");; symbols.put("tremolo 5", 0xe224);
            addSmuflData(        0xe224, "tremolo5", "other-ornament"             );
            // The fingered tremolos reuse the names "tremolo 1" to "tremolo 5" but add no symbols
            // entries, so a lookup by name returns the single-note tremolo and not the fingered
            // one.
            names.put(0xe225,   "tremolo 1"); parents.put(0xe225    , "ornaments");;
            addSmuflData(        0xe225, "tremoloFingered1", "other-ornament"     );
            names.put(0x1d16a,   "tremolo 1"); parents.put(0x1d16a    , "ornaments");;
            addSmuflData(        0x1d16a, "tremoloFingered1", "other-ornament"     );
            names.put(0xe226,   "tremolo 2"); parents.put(0xe226    , "ornaments");;
            addSmuflData(        0xe226, "tremoloFingered2", "other-ornament"     );
            names.put(0x1d16b,   "tremolo 2"); parents.put(0x1d16b    , "ornaments");;
            addSmuflData(        0x1d16b, "tremoloFingered2", "other-ornament"     );
            names.put(0xe227,   "tremolo 3"); parents.put(0xe227    , "ornaments");;
            addSmuflData(        0xe227, "tremoloFingered3", "other-ornament"     );
            names.put(0x1d16c,   "tremolo 3"); parents.put(0x1d16c    , "ornaments");;
            addSmuflData(        0x1d16c, "tremoloFingered3", "other-ornament"     );
            names.put(0xe228,   "tremolo 4"); parents.put(0xe228    , "ornaments");;
            addSmuflData(        0xe228, "tremoloFingered4", "other-ornament"     );
            names.put(0xe229,   "tremolo 5"); parents.put(0xe229    , "ornaments");;
            addSmuflData(        0xe229, "tremoloFingered5", "other-ornament"     );
            // The bare key "tremolo 0" resolves to the buzz roll. The other unmeasured tremolos
            // below share the name "tremolo 0" and can be reached in symbols only through a key
            // that appends their glyph name, such as "tremolo 0 stockhausenTremolo".
            names.put(0xe22a,       "tremolo 0"); parents.put(0xe22a    , "ornaments");; symbols.put("tremolo 0", 0xe22a); symbols.put("tremolo 0 buzzRoll", 0xe22a);
            addSmuflData(        0xe22a, "buzzRoll", "other-ornament"               );
            names.put(0xe22b, "tremolo 0"); parents.put(0xe22b    , "ornaments");; symbols.put("tremolo 0 pendereckiTremolo", 0xe22b);
            addSmuflData(        0xe22b, "pendereckiTremolo", "other-ornament"      );
            names.put(0xe22c, "tremolo 0"); parents.put(0xe22c    , "ornaments");; symbols.put("tremolo 0 unmeasuredTremolo", 0xe22c);
            addSmuflData(        0xe22c, "unmeasuredTremolo", "other-ornament"      );
            names.put(0xe22d, "tremolo 0"); parents.put(0xe22d    , "ornaments");; symbols.put("tremolo 0 unmeasuredTremoloSimple", 0xe22d);
            addSmuflData(        0xe22d, "unmeasuredTremoloSimple", "other-ornament");
            // Two and three divisi dots double as the double-tongue and triple-tongue marks under
            // the "technical" parent. The four- and six-dot forms below get no name.
            names.put(0xe22e,        "double-tongue"); parents.put(0xe22e    , "technical");;
            addSmuflData(        0xe22e, "tremoloDivisiDots2", "other-ornament"         );
            names.put(0xe22f,        "triple-tongue"); parents.put(0xe22f    , "technical");;
            addSmuflData(        0xe22f, "tremoloDivisiDots3", "other-ornament"         );
            addSmuflData(        0xe230, "tremoloDivisiDots4", "other-ornament"         );
            addSmuflData(        0xe231, "tremoloDivisiDots6", "other-ornament"         );
            names.put(0xe232, "tremolo 0"); parents.put(0xe232    , "ornaments");; symbols.put("tremolo 0 stockhausenTremolo", 0xe232);
            addSmuflData(        0xe232, "stockhausenTremolo", "other-ornament"     );
            names.put(0xe233, "tremolo 0"); parents.put(0xe233    , "ornaments");; symbols.put("tremolo 0 oneHandedRollStevens", 0xe233);
            addSmuflData(        0xe233, "oneHandedRollStevens", "other-ornament");
            names.put(0xe234, "tremolo 0"); parents.put(0xe234    , "ornaments");; symbols.put("tremolo 0 doubleLateralRollStevens", 0xe234);
            addSmuflData(        0xe234, "doubleLateralRollStevens", "other-ornament");
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTremolos");
        }
    }
}
