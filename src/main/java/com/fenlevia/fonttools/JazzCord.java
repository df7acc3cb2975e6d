/*
 * Builds one shared set of lookup tables that tie each character code of this chord font to a text
 * name and, for some codes, to a SMuFL glyph name. The private constructor fills the maps
 * inherited from ChordFont in two directions, code to name and name to code, and calls
 * lockFontSpecificMaps as its last step. Three accidental codes also go into the accidental maps,
 * so they can be found by an accidental name as well as by their chord spelling. Callers reach the
 * tables through getInstance, and any failure while filling them surfaces as a
 * FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

/// Chord symbols for the Jazz text fonts.
final class JazzCord extends ChordFont
{
    /**
     * Created eagerly during class initialization, so the tables are filled before the first
     * getInstance call returns; if the constructor throws, the exception escapes class
     * initialization as an ExceptionInInitializerError, and later uses of the class fail.
     */
    private static final JazzCord INSTANCE = new JazzCord();

    /**
     * Returns the same object on every call; the constructor is private and is called only for
     * INSTANCE, so every caller shares one set of maps.
     */
    public static JazzCord getInstance()
    {
        return INSTANCE;
    }

    /**
     * Each entry is normally a pair of puts, one per direction, so a code found by its name gives
     * back that name; a code entered in chordNames alone still has a name, but searching
     * chordSymbols by that name finds a different code or nothing.
     */
    private JazzCord()
    {
        // The whole fill sits in one try block, so a failure partway stops filling at that entry
        // and is rethrown by the catch below.
        try
        {
            // The flat, natural and sharp codes each go into four maps: the accidental pair under
            // a spelled-out name such as "flat", and the chord pair under the short spelling used
            // inside chord suffixes, such as "b" in "7(b9)"; addSmuflData then links the code to a
            // SMuFL glyph name with the category "other-notation".
            acciNames.put(0x21, "flat");
            acciSymbols.put("flat", 0x21);
            chordNames.put(0x21, "b");
            chordSymbols.put("b", 0x21);
            addSmuflData(0x21, "accidentalFlat", "other-notation");

            acciNames.put(0x22, "natural");
            acciSymbols.put("natural", 0x22);
            chordNames.put(0x22, "n");
            chordSymbols.put("n", 0x22);
            addSmuflData(0x22, "accidentalNatural", "other-notation");

            acciNames.put(0x23, "sharp");
            acciSymbols.put("sharp", 0x23);
            chordNames.put(0x23, "#");
            chordSymbols.put("#", 0x23);
            addSmuflData(0x23, "accidentalSharp", "other-notation");

            // Plain round brackets at 0x28 and 0x29 are the codes that name lookups for "(" and
            // ")" return, because the tall brackets added at 0x3C and 0x3E are entered in
            // chordNames alone.
            chordNames.put(0x28, "(");
            chordSymbols.put("(", 0x28);

            chordNames.put(0x29, ")");
            chordSymbols.put(")", 0x29);

            // "+" and "-" carry SMuFL links to the augmented and minor chord-symbol glyphs, and
            // the same characters begin the augmented and minor suffixes further down, such as
            // "+7" at 0xAB and "-7" at 0x84.
            chordNames.put(0x2B, "+");
            chordSymbols.put("+", 0x2B);
            addSmuflData(0x2B, "csymAugmented", "other-notation");

            chordNames.put(0x2D, "-");
            chordSymbols.put("-", 0x2D);
            addSmuflData(0x2D, "csymMinor", "other-notation");

            // The slash has a name pair in both directions but no SMuFL link.
            chordNames.put(0x2F, "/");
            chordSymbols.put("/", 0x2F);

            // Each digit name sits at the code equal to its ASCII value, e.g. "7" at 0x37; the
            // letters A to G and a to z below follow the same rule.
            chordNames.put(0x30, "0");
            chordSymbols.put("0", 0x30);

            chordNames.put(0x31, "1");
            chordSymbols.put("1", 0x31);

            chordNames.put(0x32, "2");
            chordSymbols.put("2", 0x32);

            chordNames.put(0x33, "3");
            chordSymbols.put("3", 0x33);

            chordNames.put(0x34, "4");
            chordSymbols.put("4", 0x34);

            chordNames.put(0x35, "5");
            chordSymbols.put("5", 0x35);

            chordNames.put(0x36, "6");
            chordSymbols.put("6", 0x36);

            chordNames.put(0x37, "7");
            chordSymbols.put("7", 0x37);

            chordNames.put(0x38, "8");
            chordSymbols.put("8", 0x38);

            chordNames.put(0x39, "9");
            chordSymbols.put("9", 0x39);

            // Here one code stands for a two-character name, "11" or "13", unlike the
            // one-character digits above.
            chordNames.put(0x3A, "11");                        
            chordSymbols.put("11", 0x3A);

            chordNames.put(0x3B, "13");                        
            chordSymbols.put("13", 0x3B);

            // The tall brackets get a name and a SMuFL link but no chordSymbols entry; a search by
            // "(" keeps returning 0x28, so 0x3C is reachable from its code but not from its name.
            chordNames.put(0x3C, "(");
            addSmuflData(0x3C, "csymParensLeftTall", "other-notation");

            chordNames.put(0x3E, ")");
            addSmuflData(0x3E, "csymParensRightTall", "other-notation");

            // "^" is the spelling for a major seventh in this table, tied to the SMuFL
            // major-seventh glyph, and it begins every name from 0x49 to 0x56 except "69(#11)" at
            // 0x51.
            chordNames.put(0x40, "^");
            chordSymbols.put("^", 0x40);
            addSmuflData(0x40, "csymMajorSeventh", "other-notation");

            // The uppercase letters run from 0x41 to 0x47 only; from 0x48 on, a code carries a
            // whole suffix string, e.g. "69" at 0x48 rather than "6" and "9" at 0x36 and 0x39.
            chordNames.put(0x41, "A");
            chordSymbols.put("A", 0x41);


            chordNames.put(0x42, "B");
            chordSymbols.put("B", 0x42);

            chordNames.put(0x43, "C");
            chordSymbols.put("C", 0x43);

            chordNames.put(0x44, "D");
            chordSymbols.put("D", 0x44);

            chordNames.put(0x45, "E");
            chordSymbols.put("E", 0x45);

            chordNames.put(0x46, "F");
            chordSymbols.put("F", 0x46);

                chordNames.put(0x47, "G");
            chordSymbols.put("G", 0x47);
            chordNames.put(0x48, "69");
            chordSymbols.put("69", 0x48);
            chordNames.put(0x49, "^6");
            chordSymbols.put("^6", 0x49);
            chordNames.put(0x4A, "^7");
            chordSymbols.put("^7", 0x4A);
            chordNames.put(0x4B, "^9");
            chordSymbols.put("^9", 0x4B);
            chordNames.put(0x4C, "^13");
            chordSymbols.put("^13", 0x4C);
            chordNames.put(0x4D, "^69");
            chordSymbols.put("^69", 0x4D);
            chordNames.put(0x4E, "^7(#11)");
            chordSymbols.put("^7(#11)", 0x4E);
            chordNames.put(0x4F, "^9(#11)");
            chordSymbols.put("^9(#11)", 0x4F);
            chordNames.put(0x50, "^69(#11)");
            chordSymbols.put("^69(#11)", 0x50);
            chordNames.put(0x51, "69(#11)");
            chordSymbols.put("69(#11)", 0x51);
            chordNames.put(0x52, "^13(#11)");
            chordSymbols.put("^13(#11)", 0x52);
            chordNames.put(0x53, "^7(b5)");
            chordSymbols.put("^7(b5)", 0x53);
            chordNames.put(0x54, "^7(#5)");
            chordSymbols.put("^7(#5)", 0x54);
            chordNames.put(0x55, "^9(b5)");
            chordSymbols.put("^9(b5)", 0x55);
            chordNames.put(0x56, "^9(#5)");
            chordSymbols.put("^9(#5)", 0x56);

                // Suspended chords occupy 0x57 to 0x5F, with the longest suffix at 0x5E combining
                // the suspension, a flat nine and an added third.
                chordNames.put(0x57, "sus");
            chordSymbols.put("sus", 0x57);
            chordNames.put(0x58, "sus4");
            chordSymbols.put("sus4", 0x58);
            chordNames.put(0x59, "sus4(b9)");
            chordSymbols.put("sus4(b9)", 0x59);
            chordNames.put(0x5A, "7sus");
            chordSymbols.put("7sus", 0x5A);
            chordNames.put(0x5B, "9sus");
            chordSymbols.put("9sus", 0x5B);
            chordNames.put(0x5C, "7sus4");
            chordSymbols.put("7sus4", 0x5C);
            chordNames.put(0x5D, "7sus4(b9)");
            chordSymbols.put("7sus4(b9)", 0x5D);
            chordNames.put(0x5E, "7sus4(b9)(add3)");
            chordSymbols.put("7sus4(b9)(add3)", 0x5E);
            chordNames.put(0x5F, "sus2");
            chordSymbols.put("sus2", 0x5F);
            // "lydian" is a word name, like "sus" above and "aug", "dim" and "ped" below, so a
            // search must use the whole word, e.g. "lydian" gives 0x60.
            chordNames.put(0x60, "lydian");
            chordSymbols.put("lydian", 0x60);
            // Lowercase a to z sit at their ASCII codes, so "a" and "A" are separate names with
            // separate codes, 0x61 and 0x41.
            chordNames.put(0x61, "a");
            chordSymbols.put("a", 0x61);
            // "b" at 0x62 is named in chordNames only; chordSymbols already maps "b" to the flat
            // at 0x21, so searching by "b" yields the flat code.
            chordNames.put(0x62, "b");
            chordNames.put(0x63, "c");
            chordSymbols.put("c", 0x63);
            chordNames.put(0x64, "d");
            chordSymbols.put("d", 0x64);
            chordNames.put(0x65, "e");
            chordSymbols.put("e", 0x65);
            chordNames.put(0x66, "f");
            chordSymbols.put("f", 0x66);
            chordNames.put(0x67, "g");
            chordSymbols.put("g", 0x67);
            chordNames.put(0x68, "h");
            chordSymbols.put("h", 0x68);
            chordNames.put(0x69, "i");
            chordSymbols.put("i", 0x69);
            chordNames.put(0x6A, "j");
            chordSymbols.put("j", 0x6A);
            chordNames.put(0x6B, "k");
            chordSymbols.put("k", 0x6B);
            chordNames.put(0x6C, "l");
            chordSymbols.put("l", 0x6C);
            chordNames.put(0x6D, "m");
            chordSymbols.put("m", 0x6D);

            // Likewise "n" at 0x6E has no chordSymbols entry, and searching by "n" yields the
            // natural at 0x22.
            chordNames.put(0x6E, "n");

            chordNames.put(0x6F, "o");
            chordSymbols.put("o", 0x6F);
            chordNames.put(0x70, "p");
            chordSymbols.put("p", 0x70);
            chordNames.put(0x71, "q");
            chordSymbols.put("q", 0x71);
            chordNames.put(0x72, "r");
            chordSymbols.put("r", 0x72);
            chordNames.put(0x73, "s");
            chordSymbols.put("s", 0x73);
            chordNames.put(0x74, "t");
            chordSymbols.put("t", 0x74);
            chordNames.put(0x75, "u");
            chordSymbols.put("u", 0x75);
            chordNames.put(0x76, "v");
            chordSymbols.put("v", 0x76);
            chordNames.put(0x77, "w");
            chordSymbols.put("w", 0x77);
            chordNames.put(0x78, "x");
            chordSymbols.put("x", 0x78);
            chordNames.put(0x79, "y");
            chordSymbols.put("y", 0x79);
            chordNames.put(0x7A, "z");
            chordSymbols.put("z", 0x7A);

            // 0x82 to 0x93 spell minor chords with a leading "-", and 0xE7 to 0xF8 repeat many of
            // the same suffixes with "mi", e.g. "-7(b5)" at 0x88 and "mi7(b5)" at 0xED, so each
            // spelling maps to its own code.
            chordNames.put(0x82, "-6");
            chordSymbols.put("-6", 0x82);
            chordNames.put(0x83, "-69");
            chordSymbols.put("-69", 0x83);
            chordNames.put(0x84, "-7");
            chordSymbols.put("-7", 0x84);
            chordNames.put(0x85, "-9");
            chordSymbols.put("-9", 0x85);
            chordNames.put(0x86, "-11");
            chordSymbols.put("-11", 0x86);
            chordNames.put(0x87, "-13");
            chordSymbols.put("-13", 0x87);
            chordNames.put(0x88, "-7(b5)");
            chordSymbols.put("-7(b5)", 0x88);
            chordNames.put(0x89, "-9(b5)");
            chordSymbols.put("-9(b5)", 0x89);
            chordNames.put(0x8A, "-11(b5)");
            chordSymbols.put("-11(b5)", 0x8A);
            chordNames.put(0x8B, "-13(#11)");
            chordSymbols.put("-13(#11)", 0x8B);
            chordNames.put(0x8C, "-7(b9b5)");
            chordSymbols.put("-7(b9b5)", 0x8C);
            chordNames.put(0x8D, "-11(b9b5)");
            chordSymbols.put("-11(b9b5)", 0x8D);
            chordNames.put(0x8E, "-(^7)");
            chordSymbols.put("-(^7)", 0x8E);
            chordNames.put(0x8F, "-9(^7)");
            chordSymbols.put("-9(^7)", 0x8F);
            chordNames.put(0x90, "-11(^7)");
            chordSymbols.put("-11(^7)", 0x90);
            chordNames.put(0x91, "-9(^7#11)");
            chordSymbols.put("-9(^7#11)", 0x91);
            chordNames.put(0x92, "-69(#11)");
            chordSymbols.put("-69(#11)", 0x92);
            chordNames.put(0x93, "-(add2)");
            chordSymbols.put("-(add2)", 0x93);
            // 0x94 starts the dominant and altered suffixes that run to 0xB0, mixing "+" augmented
            // forms with plain "7", "9" and "13" alterations.
            chordNames.put(0x94, "+7(b9)");
            chordSymbols.put("+7(b9)", 0x94);

            chordNames.put(0x95, "7(b9)");                
            chordSymbols.put("7(b9)", 0x95);

                chordNames.put(0x96, "7(#9)");
            chordSymbols.put("7(#9)", 0x96);
            chordNames.put(0x97, "7(b9b13)");
            chordSymbols.put("7(b9b13)", 0x97);
            chordNames.put(0x98, "7(#9b13)");
            chordSymbols.put("7(#9b13)", 0x98);
            chordNames.put(0x99, "7(b5)");
            chordSymbols.put("7(b5)", 0x99);
            chordNames.put(0x9A, "7(#11)");
            chordSymbols.put("7(#11)", 0x9A);
            chordNames.put(0x9B, "7(#5)");
            chordSymbols.put("7(#5)", 0x9B);
            chordNames.put(0x9C, "7(b9b5)");
            chordSymbols.put("7(b9b5)", 0x9C);
            chordNames.put(0x9D, "7(#9b5)");
            chordSymbols.put("7(#9b5)", 0x9D);
            chordNames.put(0x9E, "7(#9b9)");
            chordSymbols.put("7(#9b9)", 0x9E);
            chordNames.put(0x9F, "7(#11b9)");
            chordSymbols.put("7(#11b9)", 0x9F);

            // 0xA0 gets the name "7(#11#9)" with no chordSymbols entry; the same name is written
            // again at 0xB0, so both codes give the same text while a search by that name yields
            // 0xB0.
            chordNames.put(0xA0, "7(#11#9)");                

            chordNames.put(0xA1, "9(b5)");
            chordSymbols.put("9(b5)", 0xA1);
            chordNames.put(0xA2, "9(#11)");
            chordSymbols.put("9(#11)", 0xA2);
            chordNames.put(0xA3, "9(#5)");
            chordSymbols.put("9(#5)", 0xA3);
            chordNames.put(0xA4, "13(b5)");
            chordSymbols.put("13(b5)", 0xA4);
            chordNames.put(0xA5, "13(b9)");
            chordSymbols.put("13(b9)", 0xA5);

                chordNames.put(0xA6, "13(#9)");
            chordSymbols.put("13(#9)", 0xA6);
            chordNames.put(0xA7, "13(b9b5)");
            chordSymbols.put("13(b9b5)", 0xA7);
            chordNames.put(0xA8, "13(#11)");
            chordSymbols.put("13(#11)", 0xA8);
            chordNames.put(0xA9, "7(#9#5)");
            chordSymbols.put("7(#9#5)", 0xA9);
            chordNames.put(0xAA, "+7(#9)");
            chordSymbols.put("+7(#9)", 0xAA);
            chordNames.put(0xAB, "+7");
            chordSymbols.put("+7", 0xAB);
            chordNames.put(0xAC, "+9");
            chordSymbols.put("+9", 0xAC);
            chordNames.put(0xAD, "+(^7)");
            chordSymbols.put("+(^7)", 0xAD);
            chordNames.put(0xAE, "+(^9)");
            chordSymbols.put("+(^9)", 0xAE);
            chordNames.put(0xAF, "aug");
            chordSymbols.put("aug", 0xAF);
            // The reverse lookup for "7(#11#9)" comes from the put below and gives 0xB0; moving it
            // relative to the 0xA0 entry does not change that, since 0xA0 is not entered in
            // chordSymbols.
            chordNames.put(0xB0, "7(#11#9)");
            chordSymbols.put("7(#11#9)", 0xB0);

                // Codes 0xB1, 0xB2 and 0xBD are skipped, as are 0xC4, 0xC6, 0xCA and 0xE4 below,
                // so those codes have no name in any map filled here.
                chordNames.put(0xB3, "dim");                
            chordSymbols.put("dim", 0xB3);

                chordNames.put(0xB4, "dim7");
            chordSymbols.put("dim7", 0xB4);

                chordNames.put(0xB5, "\u00b0");
            chordSymbols.put("\u00b0", 0xB5);
            addSmuflData(0xB5, "csymDiminished", "other-notation");

            chordNames.put(0xB6, "\u00b07");
            chordSymbols.put("\u00b07", 0xB6);
            chordNames.put(0xB7, "\u00b07(b9)");
            chordSymbols.put("\u00b07(b9)", 0xB7);
            chordNames.put(0xB8, "\u00b07(#9)");
            chordSymbols.put("\u00b07(#9)", 0xB8);
            chordNames.put(0xB9, "dim(^7)");
            chordSymbols.put("dim(^7)", 0xB9);
            chordNames.put(0xBA, "\u00b0(^7)");
            chordSymbols.put("\u00b0(^7)", 0xBA);

            chordNames.put(0xBB, "\u00f8");                
            chordSymbols.put("\u00f8", 0xBB);
            addSmuflData(0xBB, "csymHalfDiminished", "other-notation");

            chordNames.put(0xBC, "\u00f87");
            chordSymbols.put("\u00f87", 0xBC);

            // These names are words separated by a space, so a search must match "major triad"
            // including the space.
            chordNames.put(0xBE, "major triad");
            chordSymbols.put("major triad", 0xBE);
            chordNames.put(0xBF, "major triad(b5)");
            chordSymbols.put("major triad(b5)", 0xBF);

            // The bracketed suffixes from 0xC2 to 0xD4 stand alone without a chord quality in
            // front, so "(b9)" at 0xC5 is a separate code from "7(b9)" at 0x95.
            chordNames.put(0xC0, "ped");
            chordSymbols.put("ped", 0xC0);
            chordNames.put(0xC1, "7alt");
            chordSymbols.put("7alt", 0xC1);
            chordNames.put(0xC2, "(omit 5)");
            chordSymbols.put("(omit 5)", 0xC2);
            chordNames.put(0xC3, "(omit 3)");
            chordSymbols.put("(omit 3)", 0xC3);

            chordNames.put(0xC5, "(b9)");
            chordSymbols.put("(b9)", 0xC5);
            chordNames.put(0xC7, "(^7)");
            chordSymbols.put("(^7)", 0xC7);
            chordNames.put(0xC8, "(b5)");
            chordSymbols.put("(b5)", 0xC8);
            chordNames.put(0xC9, "(#5)");
            chordSymbols.put("(#5)", 0xC9);
            chordNames.put(0xCB, "(#9)");
            chordSymbols.put("(#9)", 0xCB);
            chordNames.put(0xCC, "(#11)");
            chordSymbols.put("(#11)", 0xCC);
            chordNames.put(0xCD, "(b9b5)");
            chordSymbols.put("(b9b5)", 0xCD);

                chordNames.put(0xCE, "(#9b5)");
            chordSymbols.put("(#9b5)", 0xCE);

                chordNames.put(0xCF, "(b9b13)");
            chordSymbols.put("(b9b13)", 0xCF);
            chordNames.put(0xD0, "(#9b13)");
            chordSymbols.put("(#9b13)", 0xD0);
            chordNames.put(0xD1, "(#9b9)");
            chordSymbols.put("(#9b9)", 0xD1);
            chordNames.put(0xD2, "(#11b9)");
            chordSymbols.put("(#11b9)", 0xD2);

            chordNames.put(0xD3, "(#11#9)");                
            chordSymbols.put("(#11#9)", 0xD3);

            chordNames.put(0xD4, "(^7#11)");
            chordSymbols.put("(^7#11)", 0xD4);

                // 0xD5 to 0xE3 spell major chords with "maj" or "ma", alongside the "^" names from
                // 0x49 to 0x56, e.g. "ma7(#11)" at 0xDC beside "^7(#11)" at 0x4E.
                chordNames.put(0xD5, "maj");
            chordSymbols.put("maj", 0xD5);

                chordNames.put(0xD6, "ma");
            chordSymbols.put("ma", 0xD6);

                chordNames.put(0xD7, "ma6");
            chordSymbols.put("ma6", 0xD7);
            chordNames.put(0xD8, "ma7");
            chordSymbols.put("ma7", 0xD8);
            chordNames.put(0xD9, "ma9");
            chordSymbols.put("ma9", 0xD9);
            chordNames.put(0xDA, "ma13");
            chordSymbols.put("ma13", 0xDA);
            chordNames.put(0xDB, "ma69");
            chordSymbols.put("ma69", 0xDB);
            chordNames.put(0xDC, "ma7(#11)");
            chordSymbols.put("ma7(#11)", 0xDC);
            chordNames.put(0xDD, "ma9(#11)");
            chordSymbols.put("ma9(#11)", 0xDD);
            chordNames.put(0xDE, "ma69(#11)");
            chordSymbols.put("ma69(#11)", 0xDE);
            chordNames.put(0xDF, "ma13(#11)");
            chordSymbols.put("ma13(#11)", 0xDF);
            chordNames.put(0xE0, "ma7(b5)");
            chordSymbols.put("ma7(b5)", 0xE0);
            chordNames.put(0xE1, "ma7(#5)");
            chordSymbols.put("ma7(#5)", 0xE1);
            chordNames.put(0xE2, "ma9(b5)");
            chordSymbols.put("ma9(b5)", 0xE2);
            chordNames.put(0xE3, "ma9(#5)");
            chordSymbols.put("ma9(#5)", 0xE3);

                // Minor names spelled with "min" or "mi" run from 0xE5 to 0xF8, one code for each
                // spelling.
                chordNames.put(0xE5, "min");
            chordSymbols.put("min", 0xE5);
            chordNames.put(0xE6, "mi");
            chordSymbols.put("mi", 0xE6);
            chordNames.put(0xE7, "mi6");
            chordSymbols.put("mi6", 0xE7);
            chordNames.put(0xE8, "mi69");
            chordSymbols.put("mi69", 0xE8);
            chordNames.put(0xE9, "mi7");
            chordSymbols.put("mi7", 0xE9);
            chordNames.put(0xEA, "mi9");
            chordSymbols.put("mi9", 0xEA);
            chordNames.put(0xEB, "mi11");
            chordSymbols.put("mi11", 0xEB);
            chordNames.put(0xEC, "mi13");
            chordSymbols.put("mi13", 0xEC);
            chordNames.put(0xED, "mi7(b5)");
            chordSymbols.put("mi7(b5)", 0xED);
            chordNames.put(0xEE, "mi9(b5)");
            chordSymbols.put("mi9(b5)", 0xEE);
            chordNames.put(0xEF, "mi11(b5)");
            chordSymbols.put("mi11(b5)", 0xEF);
            chordNames.put(0xF0, "mi13(#11)");
            chordSymbols.put("mi13(#11)", 0xF0);
            chordNames.put(0xF1, "mi7(b9b5)");
            chordSymbols.put("mi7(b9b5)", 0xF1);
            chordNames.put(0xF2, "mi11(b9b5)");
            chordSymbols.put("mi11(b9b5)", 0xF2);
            chordNames.put(0xF3, "mi(^7)");
            chordSymbols.put("mi(^7)", 0xF3);
            chordNames.put(0xF4, "mi9(^7)");
            chordSymbols.put("mi9(^7)", 0xF4);
            chordNames.put(0xF5, "mi11(^7)");
            chordSymbols.put("mi11(^7)", 0xF5);
            chordNames.put(0xF6, "mi9(^7#11)");
            chordSymbols.put("mi9(^7#11)", 0xF6);
            chordNames.put(0xF7, "mi69(#11)");
            chordSymbols.put("mi69(#11)", 0xF7);
            // The last codes, 0xF9 to 0xFE, hold added-tone and omission suffixes, and the table
            // ends at 0xFE.
            chordNames.put(0xF8, "mi(add2)");
            chordSymbols.put("mi(add2)", 0xF8);
            chordNames.put(0xF9, "add2");
            chordSymbols.put("add2", 0xF9);
            chordNames.put(0xFA, "add3");
            chordSymbols.put("add3", 0xFA);
            chordNames.put(0xFB, "add9");
            chordSymbols.put("add9", 0xFB);
            chordNames.put(0xFC, "add11");
            chordSymbols.put("add11", 0xFC);
            chordNames.put(0xFD, "(no 3rd)");
            chordSymbols.put("(no 3rd)", 0xFD);
            chordNames.put(0xFE, "(no 5th)");
            chordSymbols.put("(no 5th)", 0xFE);

            // Called after the last put so it sees every entry; new mappings belong above this
            // call, not after it.
            lockFontSpecificMaps();
        }
        catch( Exception e )
        {
            // Any exception from the puts, addSmuflData or lockFontSpecificMaps is wrapped with
            // the constructor's name as context; because construction runs from the static
            // INSTANCE initializer, it then escapes during class initialization.
            throw new FinaleFontRuntimeException(e, "JazzCord constructor");
        }
    }
}
