/*
 * Builds one fully populated character table for a music text font. Each character code gets a
 * display name and a parent category such as "metronome" or "direction-type", and many codes also
 * get a reverse symbol-name entry and SMuFL glyph data. All of this happens once in the private
 * constructor, which fills the inherited match sets and maps and then locks them, so callers only
 * read the table through the shared instance from getInstance. Any exception raised while filling
 * is rethrown as a FinaleFontRuntimeException labelled with the constructor. Because the instance
 * is built in a static field initializer, such a failure happens when the class is first
 * initialized.
 */
package com.fenlevia.fonttools;

import java.util.Arrays;

/**
 * The class is final and its constructor is private, so the instance held in INSTANCE is the only
 * Rentaro that can exist.
 */
final class Rentaro extends MusicTextFont {
    /**
     * Created eagerly during class initialization; getInstance never builds a second table, so
     * every caller shares the same maps.
     */
    private static final Rentaro INSTANCE = new Rentaro();
    public static Rentaro getInstance() {
        return INSTANCE;
    }

    /**
     * The filling order matters: each match set is filled before its lock call, and
     * lockFontSpecificMaps runs only after the last names, parents, symbols and SMuFL entry has
     * been added.
     */
    private Rentaro() {
        try {
            // Codes accepted as 8-bit text are tab, carriage return and line feed, then every code
            // from 0x0028 through 0x003E, then 0x0040. 0x003F, which is named below as a quarter
            // rest, is left out. Several listed codes, such as the parentheses, the digits and the
            // equals sign, also get names below.
            final Character[] asciiValues = {
                    0x0009, 0x000D, 0x000A, 0x0028, 0x0029, 0x002A, 0x002B, 0x002C,
                    0x002D, 0x002E, 0x002F, 0x0030, 0x0031, 0x0032, 0x0033, 0x0034,
                    0x0035, 0x0036, 0x0037, 0x0038, 0x0039, 0x003A, 0x003B, 0x003C,
                    0x003D, 0x003E, 0x0040
            };
            text8BitMatches.addAll(Arrays.asList(asciiValues));
            // eitherValues is not declared in this class, so its contents come from a superclass;
            // only the list above is specific to this font.
            eitherMatches.addAll(Arrays.asList(eitherValues));
            text8BitMatches.lock();
            eitherMatches.lock();
            // unicodeTextMatches gets no entries here and is locked as it is.
            unicodeTextMatches.lock();

            // The space character gets a name and a "metronome" parent but no symbols entry,
            // unlike the note values that follow.
            names.put(0x0020, "space");
            parents.put(0x0020, "metronome");
            // Each metronome note value from 0x0022 (32nd) to 0x0027 (whole) follows the same
            // pattern. It gets a name and a "metronome" parent, symbols maps that name back to the
            // code, and addSmuflData records the SMuFL glyph with category "other-notation".
            // smuflSymbols then maps a second key to the same code: for example "note32ndUp",
            // which lacks the "met" prefix of the glyph name "metNote32ndUp", leads to 0x0022.
            names.put(0x0022, "32nd");
            parents.put(0x0022, "metronome");
            symbols.put("32nd", 0x0022);
            addSmuflData(0x0022, "metNote32ndUp", "other-notation");
            smuflSymbols.put("note32ndUp", 0x0022);
            names.put(0x0023, "16th");
            parents.put(0x0023, "metronome");
            symbols.put("16th", 0x0023);
            addSmuflData(0x0023, "metNote16thUp", "other-notation");
            smuflSymbols.put("note16thUp", 0x0023);
            names.put(0x0024, "eighth");
            parents.put(0x0024, "metronome");
            symbols.put("eighth", 0x0024);
            addSmuflData(0x0024, "metNote8thUp", "other-notation");
            smuflSymbols.put("note8thUp", 0x0024);
            names.put(0x0025, "quarter");
            parents.put(0x0025, "metronome");
            symbols.put("quarter", 0x0025);
            addSmuflData(0x0025, "metNoteQuarterUp", "other-notation");
            smuflSymbols.put("noteQuarterUp", 0x0025);
            names.put(0x0026, "half");
            parents.put(0x0026, "metronome");
            symbols.put("half", 0x0026);
            addSmuflData(0x0026, "metNoteHalfUp", "other-notation");
            smuflSymbols.put("noteHalfUp", 0x0026);
            names.put(0x0027, "whole");
            parents.put(0x0027, "metronome");
            symbols.put("whole", 0x0027);
            addSmuflData(0x0027, "metNoteWhole", "other-notation");
            smuflSymbols.put("noteWhole", 0x0027);
            // The two parentheses get SMuFL glyph data but, unlike the note values, no
            // smuflSymbols entry.
            names.put(0x0028, "left paren");
            parents.put(0x0028, "metronome");
            symbols.put("left paren", 0x0028);
            addSmuflData(0x0028, "noteheadParenthesisLeft", "other-notation");
            names.put(0x0029, "right paren");
            parents.put(0x0029, "metronome");
            symbols.put("right paren", 0x0029);
            addSmuflData(0x0029, "noteheadParenthesisRight", "other-notation");
            // Digits 0x0030 to 0x0039 are each named by their own digit, so the symbol name "7"
            // maps to 0x0037; none of them carries SMuFL data.
            names.put(0x0030, "0");
            parents.put(0x0030, "metronome");
            symbols.put("0", 0x0030);
            names.put(0x0031, "1");
            parents.put(0x0031, "metronome");
            symbols.put("1", 0x0031);
            names.put(0x0032, "2");
            parents.put(0x0032, "metronome");
            symbols.put("2", 0x0032);
            names.put(0x0033, "3");
            parents.put(0x0033, "metronome");
            symbols.put("3", 0x0033);
            names.put(0x0034, "4");
            parents.put(0x0034, "metronome");
            symbols.put("4", 0x0034);
            names.put(0x0035, "5");
            parents.put(0x0035, "metronome");
            symbols.put("5", 0x0035);
            names.put(0x0036, "6");
            parents.put(0x0036, "metronome");
            symbols.put("6", 0x0036);
            names.put(0x0037, "7");
            parents.put(0x0037, "metronome");
            symbols.put("7", 0x0037);
            names.put(0x0038, "8");
            parents.put(0x0038, "metronome");
            symbols.put("8", 0x0038);
            names.put(0x0039, "9");
            parents.put(0x0039, "metronome");
            symbols.put("9", 0x0039);
            // The equals sign joins the digits, note values and parentheses under "metronome";
            // "ca." at 0x005C is added to the same group further down.
            names.put(0x003D, "equals");
            parents.put(0x003D, "metronome");
            symbols.put("equals", 0x003D);
            // The quarter rest's parent is "other-direction" while its SMuFL category is
            // "other-notation". Parents and addSmuflData categories are set independently, and the
            // eighth rest at 0x00F7 has the same split.
            names.put(0x003F, "quarter rest");
            parents.put(0x003F, "other-direction");
            symbols.put("quarter rest", 0x003F);
            addSmuflData(0x003F, "restQuarter", "other-notation");
            // Codes 0x0041 to 0x005A hold the primed rehearsal letters A' to Z', and 0x0061 to
            // 0x007A below hold the plain letters A to Z. Every letter in both ranges has its own
            // name string, so each symbols key is distinct across the two ranges.
            names.put(0x0041, "rehearsal A'");
            parents.put(0x0041, "direction-type");
            symbols.put("rehearsal A'", 0x0041);
            names.put(0x0042, "rehearsal B'");
            parents.put(0x0042, "direction-type");
            symbols.put("rehearsal B'", 0x0042);
            names.put(0x0043, "rehearsal C'");
            parents.put(0x0043, "direction-type");
            symbols.put("rehearsal C'", 0x0043);
            names.put(0x0044, "rehearsal D'");
            parents.put(0x0044, "direction-type");
            symbols.put("rehearsal D'", 0x0044);
            names.put(0x0045, "rehearsal E'");
            parents.put(0x0045, "direction-type");
            symbols.put("rehearsal E'", 0x0045);
            names.put(0x0046, "rehearsal F'");
            parents.put(0x0046, "direction-type");
            symbols.put("rehearsal F'", 0x0046);
            names.put(0x0047, "rehearsal G'");
            parents.put(0x0047, "direction-type");
            symbols.put("rehearsal G'", 0x0047);
            names.put(0x0048, "rehearsal H'");
            parents.put(0x0048, "direction-type");
            symbols.put("rehearsal H'", 0x0048);
            names.put(0x0049, "rehearsal I'");
            parents.put(0x0049, "direction-type");
            symbols.put("rehearsal I'", 0x0049);
            names.put(0x004A, "rehearsal J'");
            parents.put(0x004A, "direction-type");
            symbols.put("rehearsal J'", 0x004A);
            names.put(0x004B, "rehearsal K'");
            parents.put(0x004B, "direction-type");
            symbols.put("rehearsal K'", 0x004B);
            names.put(0x004C, "rehearsal L'");
            parents.put(0x004C, "direction-type");
            symbols.put("rehearsal L'", 0x004C);
            names.put(0x004D, "rehearsal M'");
            parents.put(0x004D, "direction-type");
            symbols.put("rehearsal M'", 0x004D);
            names.put(0x004E, "rehearsal N'");
            parents.put(0x004E, "direction-type");
            symbols.put("rehearsal N'", 0x004E);
            names.put(0x004F, "rehearsal O'");
            parents.put(0x004F, "direction-type");
            symbols.put("rehearsal O'", 0x004F);
            names.put(0x0050, "rehearsal P'");
            parents.put(0x0050, "direction-type");
            symbols.put("rehearsal P'", 0x0050);
            names.put(0x0051, "rehearsal Q'");
            parents.put(0x0051, "direction-type");
            symbols.put("rehearsal Q'", 0x0051);
            names.put(0x0052, "rehearsal R'");
            parents.put(0x0052, "direction-type");
            symbols.put("rehearsal R'", 0x0052);
            names.put(0x0053, "rehearsal S'");
            parents.put(0x0053, "direction-type");
            symbols.put("rehearsal S'", 0x0053);
            names.put(0x0054, "rehearsal T'");
            parents.put(0x0054, "direction-type");
            symbols.put("rehearsal T'", 0x0054);
            names.put(0x0055, "rehearsal U'");
            parents.put(0x0055, "direction-type");
            symbols.put("rehearsal U'", 0x0055);
            names.put(0x0056, "rehearsal V'");
            parents.put(0x0056, "direction-type");
            symbols.put("rehearsal V'", 0x0056);
            names.put(0x0057, "rehearsal W'");
            parents.put(0x0057, "direction-type");
            symbols.put("rehearsal W'", 0x0057);
            names.put(0x0058, "rehearsal X'");
            parents.put(0x0058, "direction-type");
            symbols.put("rehearsal X'", 0x0058);
            names.put(0x0059, "rehearsal Y'");
            parents.put(0x0059, "direction-type");
            symbols.put("rehearsal Y'", 0x0059);
            names.put(0x005A, "rehearsal Z'");
            parents.put(0x005A, "direction-type");
            symbols.put("rehearsal Z'", 0x005A);
            // "ca." sits between the two rehearsal ranges but belongs to the "metronome" group.
            names.put(0x005C, "ca.");
            parents.put(0x005C, "metronome");
            symbols.put("ca.", 0x005C);
            // The plain rehearsal letters follow the same three-map pattern as the primed set: 26
            // codes with parent "direction-type" and no SMuFL data.
            names.put(0x0061, "rehearsal A");
            parents.put(0x0061, "direction-type");
            symbols.put("rehearsal A", 0x0061);
            names.put(0x0062, "rehearsal B");
            parents.put(0x0062, "direction-type");
            symbols.put("rehearsal B", 0x0062);
            names.put(0x0063, "rehearsal C");
            parents.put(0x0063, "direction-type");
            symbols.put("rehearsal C", 0x0063);
            names.put(0x0064, "rehearsal D");
            parents.put(0x0064, "direction-type");
            symbols.put("rehearsal D", 0x0064);
            names.put(0x0065, "rehearsal E");
            parents.put(0x0065, "direction-type");
            symbols.put("rehearsal E", 0x0065);
            names.put(0x0066, "rehearsal F");
            parents.put(0x0066, "direction-type");
            symbols.put("rehearsal F", 0x0066);
            names.put(0x0067, "rehearsal G");
            parents.put(0x0067, "direction-type");
            symbols.put("rehearsal G", 0x0067);
            names.put(0x0068, "rehearsal H");
            parents.put(0x0068, "direction-type");
            symbols.put("rehearsal H", 0x0068);
            names.put(0x0069, "rehearsal I");
            parents.put(0x0069, "direction-type");
            symbols.put("rehearsal I", 0x0069);
            names.put(0x006A, "rehearsal J");
            parents.put(0x006A, "direction-type");
            symbols.put("rehearsal J", 0x006A);
            names.put(0x006B, "rehearsal K");
            parents.put(0x006B, "direction-type");
            symbols.put("rehearsal K", 0x006B);
            names.put(0x006C, "rehearsal L");
            parents.put(0x006C, "direction-type");
            symbols.put("rehearsal L", 0x006C);
            names.put(0x006D, "rehearsal M");
            parents.put(0x006D, "direction-type");
            symbols.put("rehearsal M", 0x006D);
            names.put(0x006E, "rehearsal N");
            parents.put(0x006E, "direction-type");
            symbols.put("rehearsal N", 0x006E);
            names.put(0x006F, "rehearsal O");
            parents.put(0x006F, "direction-type");
            symbols.put("rehearsal O", 0x006F);
            names.put(0x0070, "rehearsal P");
            parents.put(0x0070, "direction-type");
            symbols.put("rehearsal P", 0x0070);
            names.put(0x0071, "rehearsal Q");
            parents.put(0x0071, "direction-type");
            symbols.put("rehearsal Q", 0x0071);
            names.put(0x0072, "rehearsal R");
            parents.put(0x0072, "direction-type");
            symbols.put("rehearsal R", 0x0072);
            names.put(0x0073, "rehearsal S");
            parents.put(0x0073, "direction-type");
            symbols.put("rehearsal S", 0x0073);
            names.put(0x0074, "rehearsal T");
            parents.put(0x0074, "direction-type");
            symbols.put("rehearsal T", 0x0074);
            names.put(0x0075, "rehearsal U");
            parents.put(0x0075, "direction-type");
            symbols.put("rehearsal U", 0x0075);
            names.put(0x0076, "rehearsal V");
            parents.put(0x0076, "direction-type");
            symbols.put("rehearsal V", 0x0076);
            names.put(0x0077, "rehearsal W");
            parents.put(0x0077, "direction-type");
            symbols.put("rehearsal W", 0x0077);
            names.put(0x0078, "rehearsal X");
            parents.put(0x0078, "direction-type");
            symbols.put("rehearsal X", 0x0078);
            names.put(0x0079, "rehearsal Y");
            parents.put(0x0079, "direction-type");
            symbols.put("rehearsal Y", 0x0079);
            names.put(0x007A, "rehearsal Z");
            parents.put(0x007A, "direction-type");
            symbols.put("rehearsal Z", 0x007A);
            // The word labels at 0x007B, 0x007D, 0x00AB and 0x00BB are each named "words "
            // followed by the label, with parent "direction-type", and each has a symbols entry.
            names.put(0x007B, "words Intro.");
            parents.put(0x007B, "direction-type");
            symbols.put("words Intro.", 0x007B);
            names.put(0x007D, "words Fill-in");
            parents.put(0x007D, "direction-type");
            symbols.put("words Fill-in", 0x007D);
            names.put(0x00AB, "words Bridge");
            parents.put(0x00AB, "direction-type");
            symbols.put("words Bridge", 0x00AB);
            names.put(0x00BB, "words Chorus");
            parents.put(0x00BB, "direction-type");
            symbols.put("words Chorus", 0x00BB);
            // The repeat and barline codes from 0x00C4 to 0x00F6 get only SMuFL data, with no
            // names, parents or symbols entries.
            addSmuflData(0x00C4, "repeatLeft", "other-notation");
            addSmuflData(0x00CB, "repeatRight", "other-notation");
            addSmuflData(0x00D6, "repeatRightLeftThick", "other-notation");
            addSmuflData(0x00E4, "barlineSingle", "other-notation");
            addSmuflData(0x00EB, "barlineFinal", "other-notation");
            addSmuflData(0x00EF, "barlineDouble", "other-notation");
            addSmuflData(0x00F6, "barlineDashed", "other-notation");
            // 0x00F7 gets a name, an "other-direction" parent, a symbols entry and a SMuFL glyph,
            // the same combination as the quarter rest at 0x003F.
            names.put(0x00F7, "eighth rest");
            parents.put(0x00F7, "other-direction");
            symbols.put("eighth rest", 0x00F7);
            addSmuflData(0x00F7, "rest8th", "other-notation");

            // textFor8BitChars gets no entries in this constructor before it is locked.
            textFor8BitChars.lock();
            // Runs last, after every per-code entry above has been made.
            lockFontSpecificMaps();
        } catch (final Exception e) {
            // Wraps whatever was thrown while filling, labelled with this constructor. The
            // constructor declares no checked exceptions, so this type is unchecked and surfaces
            // from class initialization.
            throw new FinaleFontRuntimeException(e, "Rentaro constructor");
        }
    }
}
