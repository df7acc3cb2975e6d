/*
 * Builds the single, eagerly created mapping table for an 8-bit Engraver text font. The
 * constructor fills the inherited match sets and locks them first. It then fills the per-glyph
 * maps: code point to name and parent, name to code point, SMuFL names, and substitute text. Last
 * it locks textFor8BitChars, textForUnicodeChars and the font-specific maps. Callers reach the
 * finished tables only through getInstance, and any exception during construction is rethrown as a
 * FinaleFontRuntimeException labelled with the constructor.
 */
package com.fenlevia.fonttools;

import java.util.Arrays;

/**
 * EngraverText
 *    Finale Engraver font maps for characters with single-byte values.
 * No default constructor.
 */
final class EngraverText extends MusicTextFont {
    /**
     * Private so that INSTANCE is the only object built; it runs once during class initialization,
     * so a FinaleFontRuntimeException thrown here reaches the first caller as an
     * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
     */
    private EngraverText() {
        // One try block covers every put and lock, so the first failure aborts construction
        // instead of leaving a partly filled instance.
        try {
        // Character value matching for the 8-bit text encoding:
            final Character ascii8bitMatches [] = { 0x0009, 0x000D, 0x000A,
               0x0020, 0x0028, 0x0029, 0x002B, 0x002C,
               0x002D, 0x002E, 0x0030, 0x0031, 0x0032, 0x0033, 0x0034,
               0x0035, 0x0036, 0x0037, 0x0038, 0x0039, 0x003D, //=
               0x0041, 0x0042, 0x0043, 0x0044, 0x0045, 0x0046, 0x0047,
               0x005B, 0x005D
            };

            // Its single value, the no-break space 0x00A0, is added below to both text8BitMatches
            // and unicodeTextMatches, and it also appears in eitherMathes.
            final Character iso8bitMatches [] = { 0x00A0 };
            
            // Characters that match in either encoding.
            final Character eitherMathes [] = { 0x0020, 0x0028, 0x0029, 0x002B,
               0x002D, 0x002E, 0x0030, 0x0031, 0x0032, 0x0033, 0x0034,
               0x0035, 0x0036, 0x0037, 0x0038, 0x0039, 0x003D, 0x007B, 0x007D,
               0x00A0
            };
            
            // text8BitMatches becomes the union of the two arrays: the 30 ASCII values, including
            // tab, carriage return, line feed, comma, the capitals A to G and the square brackets,
            // plus 0x00A0.
            text8BitMatches.addAll( Arrays.asList(ascii8bitMatches) );
            text8BitMatches.addAll( Arrays.asList(iso8bitMatches) );

            // eitherMatches differs from text8BitMatches: it leaves out the control characters,
            // comma, letters and square brackets, and adds the curly braces 0x007B and 0x007D,
            // which are given the text "(" and ")" below.
            eitherMatches.addAll( Arrays.asList(eitherMathes) );

            // unicodeTextMatches receives only 0x00A0, reused from iso8bitMatches rather than from
            // a list of its own.
            unicodeTextMatches.addAll( Arrays.asList(iso8bitMatches) );

            // Lock the match Set objects.
            text8BitMatches.lock(); eitherMatches.lock(); unicodeTextMatches.lock();

            // Each glyph gets a display name in names and a category in parents, both keyed by
            // code point. symbols is the reverse map from a name to one code point, so only glyphs
            // that add themselves there can be found by name; 0x0020 "space" has a name and parent
            // but no symbols entry.
            names.put( 0x0020, "space"); parents.put( 0x0020, "metronome");
            names.put( 0x0028, "left paren"); parents.put( 0x0028, "metronome");
            names.put( 0x0029, "right paren"); parents.put( 0x0029, "metronome");
            names.put( 0x002B, "plus"); parents.put( 0x002B, "");
            names.put( 0x002C, "comma"); parents.put( 0x002C, "");

            // Above and below forms share one glyph: addSmuflData is given the above name, and
            // smuflSymbols additionally maps articTenutoBelow to 0x002D, so the below name also
            // resolves to this code point; staccato and accent repeat the pattern.
            names.put( 0x002D, "tenuto"); parents.put( 0x002D, "articulations" );
            symbols.put("tenuto", 0x002D);
            addSmuflData( 0x002D, "articTenutoAbove", "other-articulation" );
            smuflSymbols.put("articTenutoBelow", 0x002D);

            names.put( 0x002E, "staccato"); parents.put( 0x002E, "articulations" );
            symbols.put("staccato", 0x002E);
            addSmuflData( 0x002E, "articStaccatoAbove", "other-articulation" );
            smuflSymbols.put("articStaccatoBelow", 0x002E);

            // The digits 0 to 9 keep their ASCII code points and use their own character as both
            // name and symbol key, so symbols.get("7") gives 0x0037.
            names.put( 0x0030, "0"); parents.put( 0x0030, "metronome");
            symbols.put("0", 0x0030);
            names.put( 0x0031, "1"); parents.put( 0x0031, "metronome");
            symbols.put("1", 0x0031);
            names.put( 0x0032, "2"); parents.put( 0x0032, "metronome");
            symbols.put("2", 0x0032);
            names.put( 0x0033, "3"); parents.put( 0x0033, "metronome");
            symbols.put("3", 0x0033);
            names.put( 0x0034, "4"); parents.put( 0x0034, "metronome");
            symbols.put("4", 0x0034);
            names.put( 0x0035, "5"); parents.put( 0x0035, "metronome");
            symbols.put("5", 0x0035);
            names.put( 0x0036, "6"); parents.put( 0x0036, "metronome");
            symbols.put("6", 0x0036);
            names.put( 0x0037, "7"); parents.put( 0x0037, "metronome");
            symbols.put("7", 0x0037);
            names.put( 0x0038, "8"); parents.put( 0x0038, "metronome");
            symbols.put("8", 0x0038);
            names.put( 0x0039, "9"); parents.put( 0x0039, "metronome");
            symbols.put("9", 0x0039);
            
            // 0x003A and 0x003B set smuflNames and smuflParents directly instead of calling
            // addSmuflData, and add no symbols entry, so looking up "arrow right single" or "arrow
            // left single" in symbols yields 0x007C or 0x005C, not these.
            names.put( 0x003A, "arrow right single"); parents.put( 0x003A, "technical" );
            smuflNames.put( 0x003A, "metricModulationArrowRight" );
            smuflParents.put( 0x003A, "other-notation");
            names.put( 0x003B, "arrow left single"); parents.put( 0x003B, "technical" );
            smuflNames.put( 0x003B, "metricModulationArrowLeft" );
            smuflParents.put( 0x003B, "other-notation");
            names.put( 0x003D, "equals"); parents.put( 0x003D, "metronome");
            symbols.put("equals", 0x003D);

            names.put( 0x003E, "accent"); parents.put( 0x003E, "articulations" );
            symbols.put("accent", 0x003E);
            addSmuflData( 0x003E, "articAccentAbove", "other-articulation" );
            smuflSymbols.put("articAccentBelow", 0x003E);
            
            // The capitals A to G appear only in names and parents, with no symbol or SMuFL entry;
            // they are also the letters included in text8BitMatches.
            names.put( 0x0041, "words A"); parents.put( 0x0041, "direction-type");
            names.put( 0x0042, "words B"); parents.put( 0x0042, "direction-type");
            names.put( 0x0043, "words C"); parents.put( 0x0043, "direction-type");
            names.put( 0x0044, "words D"); parents.put( 0x0044, "direction-type");
            names.put( 0x0045, "words E"); parents.put( 0x0045, "direction-type");
            names.put( 0x0046, "words F"); parents.put( 0x0046, "direction-type");
            names.put( 0x0047, "words G"); parents.put( 0x0047, "direction-type");
            
            // Three code points, 0x0048 to 0x004A, share the name "arpeggiate up", but only 0x0048
            // is put in symbols and passed to addSmuflData. The other two set the SMuFL maps
            // directly, so a reverse lookup by name returns 0x0048; the down arrows 0x004B to
            // 0x004D follow the same pattern.
            names.put( 0x0048, "arpeggiate up"); parents.put( 0x0048, "notations" );
            symbols.put("arpeggiate up", 0x0048);
            addSmuflData( 0x0048, "arpeggiatoUp", "other-notation" );

            names.put( 0x0049, "arpeggiate up"); parents.put( 0x0049, "notations" );
            smuflNames.put( 0x0049, "arpeggiatoUp" );
            smuflParents.put( 0x0049, "other-notation");

            names.put( 0x004A, "arpeggiate up"); parents.put( 0x004A, "notations" );
            smuflNames.put( 0x004A, "arpeggiatoUp" );
            smuflParents.put( 0x004A, "other-notation");

            names.put( 0x004B, "arpeggiate down"); parents.put( 0x004B, "notations" );
            symbols.put("arpeggiate down", 0x004B);
            addSmuflData( 0x004B, "arpeggiatoDown", "other-notation" );

            names.put( 0x004C, "arpeggiate down"); parents.put( 0x004C, "notations" );
            smuflNames.put( 0x004C, "arpeggiatoDown" );
            smuflParents.put( 0x004C, "other-notation");

            names.put( 0x004D, "arpeggiate down"); parents.put( 0x004D, "notations" );
            smuflNames.put( 0x004D, "arpeggiatoDown" );
            smuflParents.put( 0x004D, "other-notation");
            
            // This natural at 0x004E, like the sharp at 0x0053 and the flat at 0x0067, has no
            // symbols entry, so the names "natural", "sharp" and "flat" resolve to 0x006E, 0x0073
            // and 0x0066.
            names.put( 0x004E, "natural"); parents.put( 0x004E, "accidental-mark" );
            smuflNames.put( 0x004E, "accidentalNatural" );
            smuflParents.put( 0x004E, "other-notation");

            names.put( 0x004F, "harp-pedals centered"); parents.put( 0x004F, "direction-type");
            symbols.put("harp-pedals centered", 0x004F);
            addSmuflData( 0x004F, "harpPedalCentered", "other-notation" );

            names.put( 0x0050, "harp-pedals divider"); parents.put( 0x0050, "direction-type");
            symbols.put("harp-pedals divider", 0x0050);
            addSmuflData( 0x0050, "harpPedalDivider", "other-notation" );

            // The name "non-arpeggiate" is shared by 0x0052, 0x006B and 0x0072, each with a
            // different SMuFL name, but symbols maps it only to 0x006B.
            names.put( 0x0052, "non-arpeggiate"); parents.put( 0x0052, "notations" );
            addSmuflData( 0x0052, "csymBracketRightTall", "other-notation" );

            names.put( 0x0053, "sharp"); parents.put( 0x0053, "accidental-mark" );
            smuflNames.put( 0x0053, "accidentalSharp" );
            smuflParents.put( 0x0053, "other-notation");

            // Two symbol keys, the short "arrowhead down" and the full name, point at the same
            // code point, so either spelling finds it; the single arrows and the up arrowhead
            // below do the same.
            names.put( 0x0054, "arrowhead down filled"); parents.put( 0x0054, "technical" );
            symbols.put("arrowhead down", 0x0054);
            symbols.put("arrowhead down filled", 0x0054);
            addSmuflData( 0x0054, "arrowheadBlackDown", "other-technical" );

            names.put( 0x0055, "arrow up single"); parents.put( 0x0055, "technical" );
            symbols.put("arrow up", 0x0055);
            symbols.put("arrow up single", 0x0055);
            addSmuflData( 0x0055, "arrowBlackUp", "other-technical" );

            // 0x0056 and 0x0057 repeat the name and SMuFL name of 0x0055 without a symbols entry,
            // so symbols.get("arrow up single") still gives 0x0055.
            names.put( 0x0056, "arrow up single"); parents.put( 0x0056, "technical" );
            smuflNames.put( 0x0056, "arrowBlackUp" );
            smuflParents.put( 0x0056, "other-technical");

            names.put( 0x0057, "arrow up single"); parents.put( 0x0057, "technical" );
            smuflNames.put( 0x0057, "arrowBlackUp" );
            smuflParents.put( 0x0057, "other-technical");

            names.put( 0x0058, "arrow down single"); parents.put( 0x0058, "technical" );
            symbols.put("arrow down", 0x0058);
            symbols.put("arrow down single", 0x0058);
            addSmuflData( 0x0058, "arrowBlackDown", "other-technical" );

            names.put( 0x0059, "arrow down single"); parents.put( 0x0059, "technical" );
            smuflNames.put( 0x0059, "arrowBlackDown" );
            smuflParents.put( 0x0059, "other-technical");

            names.put( 0x005A, "arrow down single"); parents.put( 0x005A, "technical" );
            smuflNames.put( 0x005A, "arrowBlackDown" );
            smuflParents.put( 0x005A, "other-technical");

            names.put( 0x005B, "left bracket"); parents.put( 0x005B, "metronome");
            // 0x005C passes the metric modulation name to addSmuflData and also puts
            // arrowBlackLeft in smuflSymbols, so that second SMuFL name resolves to 0x005C too;
            // 0x007C below does the same for the right arrow.
            names.put( 0x005C, "arrow left single"); parents.put( 0x005C, "technical" );
            symbols.put("arrow left", 0x005C);
            symbols.put("arrow left single", 0x005C);
            addSmuflData( 0x005C, "metricModulationArrowLeft", "other-notation" );
            smuflSymbols.put("arrowBlackLeft", 0x005C);
            
            names.put( 0x005D, "right bracket"); parents.put( 0x005D, "metronome");
            
            // From here on most code points are lowercase letters or values above 0x7F whose names
            // do not match the character at that position; for example 0x0071, the letter q, is
            // "quarter".
            names.put( 0x0060, "words 15mb"); parents.put( 0x0060, "direction-type" );
            addSmuflData( 0x0060, "quindicesimaBassaMb", "other-notation" );

            names.put( 0x0062, "breve"); parents.put( 0x0062, "metronome");
            addSmuflData( 0x0062, "noteDoubleWholeSquare", "other-notation" );
            
            // textFor8BitChars pairs a code point with a text string, and only 0x0063, 0x006D,
            // 0x007B, 0x007D and 0x0082 get one; for example 0x006D becomes "M.M." and 0x007B
            // becomes "(".
            names.put( 0x0063, "c."); textFor8BitChars.put( 0x0063, "c." ); parents.put( 0x0063, "metronome");
            symbols.put("c.", 0x0063);
            
            // beat-unit-dot appears again at 0x00EB with the same SMuFL name set directly, but
            // symbols and smuflSymbols send both "beat-unit-dot" and augmentationDot to 0x0064.
            names.put( 0x0064, "beat-unit-dot"); parents.put( 0x0064, "metronome");
            symbols.put("beat-unit-dot", 0x0064);
            addSmuflData( 0x0064, "metAugmentationDot", "other-notation" );
            smuflSymbols.put("augmentationDot", 0x0064);
            
            names.put( 0x0065, "eighth"); parents.put( 0x0065, "metronome");
            symbols.put("eighth", 0x0065);
            addSmuflData( 0x0065, "metNote8thUp", "other-notation" );
            smuflSymbols.put("note8thUp", 0x0065);
            
            names.put( 0x0066, "flat"); parents.put( 0x0066, "accidental-mark" );
            symbols.put("flat", 0x0066);
            addSmuflData( 0x0066, "accidentalFlat", "other-notation" );
            
            names.put( 0x0067, "flat"); parents.put( 0x0067, "accidental-mark" );
            smuflNames.put( 0x0067, "accidentalFlat" );
            smuflParents.put( 0x0067, "other-notation");
            
            names.put( 0x0068, "half"); parents.put( 0x0068, "metronome");
            symbols.put("half", 0x0068);
            addSmuflData( 0x0068, "metNoteHalfUp", "other-notation" );
            smuflSymbols.put("noteHalfUp", 0x0068);
            
            names.put( 0x006B, "non-arpeggiate"); parents.put( 0x006B, "notations" );
            symbols.put("non-arpeggiate", 0x006B);
            addSmuflData( 0x006B, "functionBracketLeft", "other-notation" );
            
            names.put( 0x006D, "M.M."); textFor8BitChars.put( 0x006D, "M.M." ); parents.put( 0x006D, "metronome");
            symbols.put("M.M.", 0x006D);
            
            names.put( 0x006E, "natural"); parents.put( 0x006E, "accidental-mark" );
            symbols.put("natural", 0x006E);
            addSmuflData( 0x006E, "accidentalNatural", "other-notation" );
            
            names.put( 0x006F, "harp-pedals raised"); parents.put( 0x006F, "direction-type");
            symbols.put("harp-pedals raised", 0x006F);
            addSmuflData( 0x006F, "harpPedalRaised", "other-notation" );
            
            names.put( 0x0070, "harp-pedals lowered"); parents.put( 0x0070, "direction-type");
            symbols.put("harp-pedals lowered", 0x0070);
            addSmuflData( 0x0070, "harpPedalLowered", "other-notation" );
            
            names.put( 0x0071, "quarter"); parents.put( 0x0071, "metronome");
            symbols.put("quarter", 0x0071);
            addSmuflData( 0x0071, "metNoteQuarterUp", "other-notation" );
            smuflSymbols.put("noteQuarterUp", 0x0071);
            
            names.put( 0x0072, "non-arpeggiate"); parents.put( 0x0072, "notations" );
            addSmuflData( 0x0072, "csymBracketLeftTall", "other-notation" );
            
            names.put( 0x0073, "sharp"); parents.put( 0x0073, "accidental-mark" );
            symbols.put("sharp", 0x0073);
            addSmuflData( 0x0073, "accidentalSharp", "other-notation" );
            
            names.put( 0x0074, "arrowhead up filled"); parents.put( 0x0074, "technical" );
            symbols.put("arrowhead up", 0x0074);
            symbols.put("arrowhead up filled", 0x0074);
            addSmuflData( 0x0074, "arrowheadBlackUp", "other-technical" );
            
            // Of the three breves 0x0062, 0x0075 and 0x0076, only 0x0076 is in symbols and adds
            // noteDoubleWhole to smuflSymbols; the other two differ only in their SMuFL names.
            names.put( 0x0075, "breve"); parents.put( 0x0075, "metronome");
            addSmuflData( 0x0075, "noteDoubleWholeAlt", "other-notation" );
            
            names.put( 0x0076, "breve"); parents.put( 0x0076, "metronome");
            symbols.put("breve", 0x0076);
            addSmuflData( 0x0076, "metNoteDoubleWhole", "other-notation" );
            smuflSymbols.put("noteDoubleWhole", 0x0076);
            
            names.put( 0x0077, "whole"); parents.put( 0x0077, "metronome");
            symbols.put("whole", 0x0077);
            addSmuflData( 0x0077, "metNoteWhole", "other-notation" );
            smuflSymbols.put("noteWhole", 0x0077);
            
            names.put( 0x0078, "16th"); parents.put( 0x0078, "metronome");
            symbols.put("16th", 0x0078);
            addSmuflData( 0x0078, "metNote16thUp", "other-notation" );
            smuflSymbols.put("note16thUp", 0x0078);
            
            // 0x007B is named "left paren" like 0x0028, but only 0x007B goes into symbols, so
            // symbols.get("left paren") returns 0x007B, while 0x0028 is reached only by code point
            // and through the match sets.
            names.put( 0x007B, "left paren"); textFor8BitChars.put( 0x007B, "(" ); parents.put( 0x007B, "metronome");
            symbols.put("left paren", 0x007B);
            
            names.put( 0x007C, "arrow right single"); parents.put( 0x007C, "technical" );
            symbols.put("arrow right", 0x007C);
            symbols.put("arrow right single", 0x007C);
            addSmuflData( 0x007C, "metricModulationArrowRight", "other-notation" );
            smuflSymbols.put("arrowBlackRight", 0x007C);
            
            names.put( 0x007D, "right paren"); textFor8BitChars.put( 0x007D, ")" ); parents.put( 0x007D, "metronome");
            symbols.put("right paren", 0x007D);
            
            // 0x0082 is the only code point above 0x7F given a text string; the octave glyphs and
            // 0x00EB that follow get names, parents and SMuFL data only.
            names.put( 0x0082, "ca."); textFor8BitChars.put( 0x0082, "ca." ); parents.put( 0x0082, "metronome");
            symbols.put("ca.", 0x0082);
            
            names.put( 0x00C3, "words 8va"); parents.put( 0x00C3, "direction-type" );
            addSmuflData( 0x00C3, "ottavaBassa", "other-notation" );
            
            names.put( 0x00D7, "words 8vb"); parents.put( 0x00D7, "direction-type" );
            addSmuflData( 0x00D7, "ottavaBassaVb", "other-notation" );
            
            names.put( 0x00DB, "words 15ma"); parents.put( 0x00DB, "direction-type" );
            addSmuflData( 0x00DB, "quindicesimaBassa", "other-notation" );
            
            names.put( 0x00E3, "words 8ba"); parents.put( 0x00E3, "direction-type" );
            addSmuflData( 0x00E3, "ottavaBassaBa", "other-notation" );
            
            names.put( 0x00EB, "beat-unit-dot"); parents.put( 0x00EB, "metronome");
            smuflNames.put( 0x00EB, "metAugmentationDot" );
            smuflParents.put( 0x00EB, "other-notation");
            
            // Locked after the last textFor8BitChars put at 0x0082; nothing is added to
            // textForUnicodeChars in this constructor before it is locked.
            textFor8BitChars.lock(); textForUnicodeChars.lock();
            
            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            // Wraps any checked or unchecked exception from the puts and locks, with the
            // constructor named as context.
            throw new FinaleFontRuntimeException(e, "EngraverText constructor");
        }
    } // private constructor

    /**
     * Built eagerly during class initialization, so the full table exists before the first
     * getInstance call and is never rebuilt.
     */
    private static final EngraverText INSTANCE = new EngraverText();
    
    /**
     * Returns the same instance on every call, and there is no other way to obtain one.
     */
    public static EngraverText getInstance() { return INSTANCE; }
} // EngraverText class
