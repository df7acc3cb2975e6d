/*
 * Builds one shared, fixed table describing the glyph codes of a numerics font used for figured
 * bass and chord symbols. The private constructor fills the chordNames, acciNames, smuflNames,
 * smuflParents and acciSymbols collections, which this class fills but does not declare. Each of
 * the first four is keyed by an integer character code: chordNames holds the text a glyph stands
 * for in a chord symbol, acciNames holds an accidental name, and smuflNames and smuflParents hold
 * a SMuFL glyph name and its group. acciSymbols instead maps five accidental names back to one
 * chosen code. Entries are added in ascending code order, lockFontSpecificMaps runs once as the
 * constructor's last step, and callers reach the result only through getInstance.
 */
package com.fenlevia.fonttools;

/**
 * Because the class is final and its constructor is private, the one object ever built here is the
 * one held in INSTANCE.
 */
final class FinaleNumerics extends SpecialFont  {

    /**
     * Created during class initialization, so the whole table is filled before getInstance can
     * first return. If the constructor throws, the FinaleFontRuntimeException escapes the static
     * initializer. The JVM then reports it as ExceptionInInitializerError on first use, and later
     * uses of the class fail with NoClassDefFoundError.
     */
    private static final FinaleNumerics INSTANCE = new FinaleNumerics();
    /**
     * Returns the same object on every call. No lazy creation or locking is needed, because the
     * JVM runs class initialization only once.
     */
    public static FinaleNumerics getInstance() { return INSTANCE; }
    
    /**
     * Each code gets whichever of the chord, accidental and SMuFL entries are written for it
     * below, so a code may sit in one table, in several, or in none.
     */
    private FinaleNumerics() 
    {
    	// The try wraps every insertion, including any exception thrown by addSmuflData or
    	// lockFontSpecificMaps, so a failure anywhere in the table stops construction as a whole.
    	try {
            // Codes are not unique per meaning: the text "1" with figbass1 is entered at 0x21,
            // 0x31, 0xA1 and 0x2044. A lookup by any of these codes gives the same answer, and
            // nothing in this constructor maps "1" back to a code.
            chordNames.put(0x21, "1");
            smuflNames.put(0x21, "figbass1");
            smuflParents.put(0x21, "other-notation");
            chordNames.put(0x23, "3");
            smuflNames.put(0x23, "figbass3");
            smuflParents.put(0x23, "other-notation");
            chordNames.put(0x24, "4");
            smuflNames.put(0x24, "figbass4");
            smuflParents.put(0x24, "other-notation");
            chordNames.put(0x25, "5");
            smuflNames.put(0x25, "figbass5");
            smuflParents.put(0x25, "other-notation");
            chordNames.put(0x26, "7");
            smuflNames.put(0x26, "figbass7");
            smuflParents.put(0x26, "other-notation");
            chordNames.put(0x28, "9");
            smuflNames.put(0x28, "figbass9");
            smuflParents.put(0x28, "other-notation");
            // Below 0x30 the digits are not in numeric order: 0x26 gives "7", 0x28 gives "9", 0x29
            // gives "0" and 0x2A gives "8", so no arithmetic on the code yields the digit here.
            chordNames.put(0x29, "0");
            smuflNames.put(0x29, "figbass0");
            smuflParents.put(0x29, "other-notation");
            chordNames.put(0x2A, "8");
            smuflNames.put(0x2A, "figbass8");
            smuflParents.put(0x2A, "other-notation");
            chordNames.put(0x2B, "+");
            // From this point both styles appear. Some codes use addSmuflData with a code, a SMuFL
            // name and a parent, while others put into smuflNames and smuflParents directly. In
            // both styles, every SMuFL entry in this constructor uses the parent "other-notation".
            addSmuflData(0x2B, "figbassPlus", "other-notation");
            chordNames.put(0x2D, "-");
            // The text "-" alone does not settle the SMuFL glyph: 0x2D pairs it with
            // functionMinus, while 0x3D, 0x4D, 0x6D and 0xB5 pair the same text with csymMinor.
            addSmuflData(0x2D, "functionMinus", "other-notation");
            chordNames.put(0x2F, "/");
            addSmuflData(0x2F, "csymAlteredBassSlash", "other-notation");
            // Only in the run 0x30 to 0x39 does the code follow the digit: code 0x30 + n gives
            // digit n, so 0x37 gives "7" and figbass7.
            chordNames.put(0x30, "0");
            addSmuflData(0x30, "figbass0", "other-notation");
            chordNames.put(0x31, "1");
            addSmuflData(0x31, "figbass1", "other-notation");
            chordNames.put(0x32, "2");
            addSmuflData(0x32, "figbass2", "other-notation");
            chordNames.put(0x33, "3");
            addSmuflData(0x33, "figbass3", "other-notation");
            chordNames.put(0x34, "4");
            addSmuflData(0x34, "figbass4", "other-notation");
            chordNames.put(0x35, "5");
            addSmuflData(0x35, "figbass5", "other-notation");
            chordNames.put(0x36, "6");
            addSmuflData(0x36, "figbass6", "other-notation");
            chordNames.put(0x37, "7");
            addSmuflData(0x37, "figbass7", "other-notation");
            chordNames.put(0x38, "8");
            addSmuflData(0x38, "figbass8", "other-notation");
            chordNames.put(0x39, "9");
            addSmuflData(0x39, "figbass9", "other-notation");
            // One code can feed both the accidental and the chord tables: 0x3C is "flat" in
            // acciNames and "b" in chordNames. The same pairing recurs at 0x5A, 0x7A and 0x3A9.
            acciNames.put(0x3C, "flat");
            chordNames.put(0x3C, "b");
            smuflNames.put(0x3C, "figbassFlat");
            smuflParents.put(0x3C, "other-notation");
            // 0x3D gives chord text and a SMuFL name but no accidental, so acciNames covers fewer
            // codes than chordNames.
            chordNames.put(0x3D, "-");
            smuflNames.put(0x3D, "csymMinor");
            smuflParents.put(0x3D, "other-notation");
            acciNames.put(0x3E, "sharp");
            chordNames.put(0x3E, "#");
            smuflNames.put(0x3E, "figbassSharp");
            smuflParents.put(0x3E, "other-notation");
            chordNames.put(0x40, "2");
            smuflNames.put(0x40, "figbass2");
            smuflParents.put(0x40, "other-notation");
            // 0x49 carries SMuFL data only, with no chordNames or acciNames entry. The same holds
            // for 0x4E, 0x50, 0x56 and several lower-case codes further on.
            addSmuflData(0x49, "functionIUpper", "other-notation");
            chordNames.put(0x4A, "\u00f8");
            smuflNames.put(0x4A, "csymHalfDiminished");
            smuflParents.put(0x4A, "other-notation");
            chordNames.put(0x4B, "\u00b0");
            smuflNames.put(0x4B, "csymDiminished");
            smuflParents.put(0x4B, "other-notation");
            chordNames.put(0x4C, "+");
            smuflNames.put(0x4C, "csymAugmented");
            smuflParents.put(0x4C, "other-notation");
            chordNames.put(0x4D, "-");
            smuflNames.put(0x4D, "csymMinor");
            smuflParents.put(0x4D, "other-notation");
            addSmuflData(0x4E, "functionNUpper", "other-notation");
            addSmuflData(0x50, "functionPUpper", "other-notation");
            // 0x51 appears in chordNames alone, with no SMuFL name. 0x71, 0xA5, 0xAC, 0x152,
            // 0x153, 0x221A and 0x25CA are the same kind of chord-only entry.
            chordNames.put(0x51, "-");
            smuflNames.put(0x53, "figbassCombiningRaising");
            smuflParents.put(0x53, "other-notation");
            // Double flat and double sharp codes get an accidental name and a SMuFL name but no
            // chord text. This holds at 0x55, 0x57, 0x75, 0x77, 0xA8, 0xD2, 0xD4 and 0x2211.
            acciNames.put(0x55, "flat-flat");
            smuflNames.put(0x55, "figbassDoubleFlat");
            smuflParents.put(0x55, "other-notation");
            addSmuflData(0x56, "functionVUpper", "other-notation");
            acciNames.put(0x57, "double-sharp");
            smuflNames.put(0x57, "figbassDoubleSharp");
            smuflParents.put(0x57, "other-notation");
            acciNames.put(0x58, "sharp");
            chordNames.put(0x58, "#");
            smuflNames.put(0x58, "figbassSharp");
            smuflParents.put(0x58, "other-notation");
            acciNames.put(0x59, "natural");
            chordNames.put(0x59, "n");
            smuflNames.put(0x59, "figbassNatural");
            smuflParents.put(0x59, "other-notation");
            acciNames.put(0x5A, "flat");
            chordNames.put(0x5A, "b");
            smuflNames.put(0x5A, "figbassFlat");
            smuflParents.put(0x5A, "other-notation");
            chordNames.put(0x5E, "6");
            smuflNames.put(0x5E, "figbass6");
            smuflParents.put(0x5E, "other-notation");
            addSmuflData(0x69, "functionILower", "other-notation");
            chordNames.put(0x6A, "\u00f8");
            addSmuflData(0x6A, "csymHalfDiminished", "other-notation");
            chordNames.put(0x6B, "\u00b0");
            addSmuflData(0x6B, "csymDiminished", "other-notation");
            chordNames.put(0x6C, "+");
            smuflNames.put(0x6C, "csymAugmented");
            smuflParents.put(0x6C, "other-notation");
            chordNames.put(0x6D, "-");
            smuflNames.put(0x6D, "csymMinor");
            smuflParents.put(0x6D, "other-notation");
            acciNames.put(0x6E, "natural");
            chordNames.put(0x6E, "n");
            smuflNames.put(0x6E, "figbassNatural");
            smuflParents.put(0x6E, "other-notation");
            chordNames.put(0x71, "-");
            addSmuflData(0x72, "functionRLower", "other-notation");
            addSmuflData(0x73, "figbassCombiningRaising", "other-notation");
            addSmuflData(0x74, "functionTLower", "other-notation");
            acciNames.put(0x75, "flat-flat");
            // acciSymbols runs in the reverse direction and is written only five times, all within
            // 0x75 to 0x7A, with each name used once. Looking up "flat" therefore yields 0x7A,
            // even though acciNames also names 0x3C, 0x5A and 0x3A9 "flat". Moving one of these
            // puts would change the single code returned for that name.
            acciSymbols.put("flat-flat", 0x75);
            addSmuflData(0x75, "figbassDoubleFlat", "other-notation");
            addSmuflData(0x76, "functionVLower", "other-notation");
            acciNames.put(0x77, "double-sharp");
            acciSymbols.put("double-sharp", 0x77);
            addSmuflData(0x77, "figbassDoubleSharp", "other-notation");
            acciNames.put(0x78, "sharp");
            acciSymbols.put("sharp", 0x78);
            chordNames.put(0x78, "#");
            addSmuflData(0x78, "figbassSharp", "other-notation");
            acciNames.put(0x79, "natural");
            acciSymbols.put("natural", 0x79);
            chordNames.put(0x79, "n");
            addSmuflData(0x79, "figbassNatural", "other-notation");
            acciNames.put(0x7A, "flat");
            acciSymbols.put("flat", 0x7A);
            chordNames.put(0x7A, "b");
            addSmuflData(0x7A, "figbassFlat", "other-notation");
            // Past 0x7F the codes are entered exactly as before, and their digits again ignore
            // code order: 0xA1 gives "1", 0xA2 gives "4" and 0xA3 gives "3".
            chordNames.put(0xA1, "1");
            smuflNames.put(0xA1, "figbass1");
            smuflParents.put(0xA1, "other-notation");
            chordNames.put(0xA2, "4");
            smuflNames.put(0xA2, "figbass4");
            smuflParents.put(0xA2, "other-notation");
            chordNames.put(0xA3, "3");
            smuflNames.put(0xA3, "figbass3");
            smuflParents.put(0xA3, "other-notation");
            chordNames.put(0xA5, "n");
            chordNames.put(0xA7, "6");
            smuflNames.put(0xA7, "figbass6");
            smuflParents.put(0xA7, "other-notation");
            acciNames.put(0xA8, "flat-flat");
            smuflNames.put(0xA8, "figbassDoubleFlat");
            smuflParents.put(0xA8, "other-notation");
            chordNames.put(0xA9, "[");
            smuflNames.put(0xA9, "figbassBracketLeft");
            smuflParents.put(0xA9, "other-notation");
            chordNames.put(0xAA, "9");
            smuflNames.put(0xAA, "figbass9");
            smuflParents.put(0xAA, "other-notation");
            chordNames.put(0xAC, "+");
            chordNames.put(0xAE, "(");
            // This very tall left parenthesis at 0xAE pairs with the very tall right parenthesis
            // at 0x2030. The tall left and right parentheses sit at 0xF8 and 0x2D9, and at 0xD3
            // and 0xD8.
            addSmuflData(0xAE, "csymParensLeftVeryTall", "other-notation");
            chordNames.put(0xB0, "8");
            smuflNames.put(0xB0, "figbass8");
            smuflParents.put(0xB0, "other-notation");
            chordNames.put(0xB1, "M");
            smuflNames.put(0xB1, "functionMUpper");
            smuflParents.put(0xB1, "other-notation");
            chordNames.put(0xB5, "-");
            smuflNames.put(0xB5, "csymMinor");
            smuflParents.put(0xB5, "other-notation");
            chordNames.put(0xB6, "7");
            smuflNames.put(0xB6, "figbass7");
            smuflParents.put(0xB6, "other-notation");
            chordNames.put(0xB7, "9");
            smuflNames.put(0xB7, "figbass9");
            smuflParents.put(0xB7, "other-notation");
            chordNames.put(0xBA, "0");
            smuflNames.put(0xBA, "figbass0");
            smuflParents.put(0xBA, "other-notation");
            // arrowheadOpenRight is entered here by direct puts, and again at 0xE6 through
            // addSmuflData. Neither code has chord text.
            smuflNames.put(0xC0, "arrowheadOpenRight");
            smuflParents.put(0xC0, "other-notation");
            chordNames.put(0xC1, "m");
            addSmuflData(0xC1, "functionMLower", "other-notation");
            chordNames.put(0xC5, ")");
            smuflNames.put(0xC5, "figbassParensRight");
            smuflParents.put(0xC5, "other-notation");
            chordNames.put(0xC7, ")");
            smuflNames.put(0xC7, "figbassParensRight");
            smuflParents.put(0xC7, "other-notation");
            chordNames.put(0xCA, "m");
            smuflNames.put(0xCA, "functionMLower");
            smuflParents.put(0xCA, "other-notation");
            chordNames.put(0xCB, "m");
            smuflNames.put(0xCB, "functionMLower");
            smuflParents.put(0xCB, "other-notation");
            chordNames.put(0xCD, "]");
            addSmuflData(0xCD, "csymBracketRightTall", "other-notation");
            chordNames.put(0xCE, "]");
            smuflNames.put(0xCE, "figbassBracketRight");
            smuflParents.put(0xCE, "other-notation");
            chordNames.put(0xCF, "]");
            addSmuflData(0xCF, "figbassBracketRight", "other-notation");
            // Each raised figure appears at three codes, all SMuFL-only. figbass2Raised is at
            // 0xD1, 0xE8 and 0xF2; figbass4Raised at 0xDC, 0xEB and 0xF6; figbass6Raised at 0xE0,
            // 0xEC and 0xFA. figbass5Raised1 is at 0xE1, 0xED and 0xF5; figbass7Raised1 at 0xE2,
            // 0xEE and 0xF9; figbass9Raised at 0xE3, 0xF1 and 0xFC.
            smuflNames.put(0xD1, "figbass2Raised");
            smuflParents.put(0xD1, "other-notation");
            acciNames.put(0xD2, "flat-flat");
            smuflNames.put(0xD2, "figbassDoubleFlat");
            smuflParents.put(0xD2, "other-notation");
            chordNames.put(0xD3, ")");
            smuflNames.put(0xD3, "csymParensRightTall");
            smuflParents.put(0xD3, "other-notation");
            acciNames.put(0xD4, "double-sharp");
            smuflNames.put(0xD4, "figbassDoubleSharp");
            smuflParents.put(0xD4, "other-notation");
            chordNames.put(0xD8, ")");
            addSmuflData(0xD8, "csymParensRightTall", "other-notation");
            smuflNames.put(0xDC, "figbass4Raised");
            smuflParents.put(0xDC, "other-notation");
            smuflNames.put(0xDF, "figbassCombiningRaising");
            smuflParents.put(0xDF, "other-notation");
            smuflNames.put(0xE0, "figbass6Raised");
            smuflParents.put(0xE0, "other-notation");
            smuflNames.put(0xE1, "figbass5Raised1");
            smuflParents.put(0xE1, "other-notation");
            smuflNames.put(0xE2, "figbass7Raised1");
            smuflParents.put(0xE2, "other-notation");
            smuflNames.put(0xE3, "figbass9Raised");
            smuflParents.put(0xE3, "other-notation");
            chordNames.put(0xE5, "(");
            smuflNames.put(0xE5, "figbassParensLeft");
            smuflParents.put(0xE5, "other-notation");
            addSmuflData(0xE6, "arrowheadOpenRight", "other-notation");
            chordNames.put(0xE7, "(");
            smuflNames.put(0xE7, "figbassParensLeft");
            smuflParents.put(0xE7, "other-notation");
            addSmuflData(0xE8, "figbass2Raised", "other-notation");
            addSmuflData(0xEB, "figbass4Raised", "other-notation");
            addSmuflData(0xEC, "figbass6Raised", "other-notation");
            addSmuflData(0xED, "figbass5Raised1", "other-notation");
            addSmuflData(0xEE, "figbass7Raised1", "other-notation");
            addSmuflData(0xF1, "figbass9Raised", "other-notation");
            smuflNames.put(0xF2, "figbass2Raised");
            smuflParents.put(0xF2, "other-notation");
            smuflNames.put(0xF5, "figbass5Raised1");
            smuflParents.put(0xF5, "other-notation");
            smuflNames.put(0xF6, "figbass4Raised");
            smuflParents.put(0xF6, "other-notation");
            chordNames.put(0xF8, "(");
            addSmuflData(0xF8, "csymParensLeftTall", "other-notation");
            smuflNames.put(0xF9, "figbass7Raised1");
            smuflParents.put(0xF9, "other-notation");
            smuflNames.put(0xFA, "figbass6Raised");
            smuflParents.put(0xFA, "other-notation");
            smuflNames.put(0xFC, "figbass9Raised");
            smuflParents.put(0xFC, "other-notation");
            // From 0x131 upward the keys no longer fit in one byte, but they are stored as plain
            // int keys the same way, up to 0xFB02 at the end of the list.
            chordNames.put(0x131, ")");
            addSmuflData(0x131, "figbassParensRight", "other-notation");
            chordNames.put(0x152, "-");
            chordNames.put(0x153, "-");
            chordNames.put(0x192, "[");
            addSmuflData(0x192, "figbassBracketLeft", "other-notation");
            chordNames.put(0x2D9, "(");
            smuflNames.put(0x2D9, "csymParensLeftTall");
            smuflParents.put(0x2D9, "other-notation");
            chordNames.put(0x2DA, "\u00b0");
            smuflNames.put(0x2DA, "csymDiminished");
            smuflParents.put(0x2DA, "other-notation");
            chordNames.put(0x2DD, "]");
            smuflNames.put(0x2DD, "figbassBracketRight");
            smuflParents.put(0x2DD, "other-notation");
            acciNames.put(0x3A9, "flat");
            chordNames.put(0x3A9, "b");
            smuflNames.put(0x3A9, "figbassFlat");
            smuflParents.put(0x3A9, "other-notation");
            chordNames.put(0x3C0, "[");
            addSmuflData(0x3C0, "csymBracketLeftTall", "other-notation");
            // Digits recur among the high codes too: 0x201A gives "0", 0x2021 gives "7" and 0x2022
            // gives "8". Each is paired with the same figbass name as its low-code counterpart.
            chordNames.put(0x201A, "0");
            smuflNames.put(0x201A, "figbass0");
            smuflParents.put(0x201A, "other-notation");
            chordNames.put(0x2020, "]");
            addSmuflData(0x2020, "csymBracketRightTall", "other-notation");
            chordNames.put(0x2021, "7");
            smuflNames.put(0x2021, "figbass7");
            smuflParents.put(0x2021, "other-notation");
            chordNames.put(0x2022, "8");
            smuflNames.put(0x2022, "figbass8");
            smuflParents.put(0x2022, "other-notation");
            chordNames.put(0x2030, ")");
            addSmuflData(0x2030, "csymParensRightVeryTall", "other-notation");
            chordNames.put(0x2039, "3");
            smuflNames.put(0x2039, "figbass3");
            smuflParents.put(0x2039, "other-notation");
            chordNames.put(0x203A, "4");
            smuflNames.put(0x203A, "figbass4");
            smuflParents.put(0x203A, "other-notation");
            chordNames.put(0x2044, "1");
            smuflNames.put(0x2044, "figbass1");
            smuflParents.put(0x2044, "other-notation");
            chordNames.put(0x20AC, "2");
            smuflNames.put(0x20AC, "figbass2");
            smuflParents.put(0x20AC, "other-notation");
            chordNames.put(0x2122, "2");
            smuflNames.put(0x2122, "figbass2");
            smuflParents.put(0x2122, "other-notation");
            chordNames.put(0x2202, "[");
            smuflNames.put(0x2202, "figbassBracketLeft");
            smuflParents.put(0x2202, "other-notation");
            chordNames.put(0x2206, "\u00f8");
            smuflNames.put(0x2206, "csymHalfDiminished");
            smuflParents.put(0x2206, "other-notation");
            chordNames.put(0x220F, "]");
            smuflNames.put(0x220F, "csymBracketRightTall");
            smuflParents.put(0x220F, "other-notation");
            acciNames.put(0x2211, "double-sharp");
            smuflNames.put(0x2211, "figbassDoubleSharp");
            smuflParents.put(0x2211, "other-notation");
            chordNames.put(0x221A, "[");
            chordNames.put(0x221E, "5");
            smuflNames.put(0x221E, "figbass5");
            smuflParents.put(0x221E, "other-notation");
            chordNames.put(0x222B, "(");
            addSmuflData(0x222B, "figbassParensLeft", "other-notation");
            // 0x2248 is a fourth code for "sharp", alongside 0x3E, 0x58 and 0x78. Of these, only
            // 0x78 is registered in acciSymbols.
            acciNames.put(0x2248, "sharp");
            chordNames.put(0x2248, "#");
            smuflNames.put(0x2248, "figbassSharp");
            smuflParents.put(0x2248, "other-notation");
            chordNames.put(0x2264, "M");
            addSmuflData(0x2264, "functionMUpper", "other-notation");
            chordNames.put(0x2265, "M");
            smuflNames.put(0x2265, "functionMUpper");
            smuflParents.put(0x2265, "other-notation");
            chordNames.put(0x25CA, "]");
            chordNames.put(0xFB01, "5");
            smuflNames.put(0xFB01, "figbass5");
            smuflParents.put(0xFB01, "other-notation");
            chordNames.put(0xFB02, "6");
            smuflNames.put(0xFB02, "figbass6");
            smuflParents.put(0xFB02, "other-notation");
            // Runs once, after the last entry is written, as the constructor's final step. Any new
            // entry therefore belongs above this call, not after it.
            lockFontSpecificMaps();
    	} catch (Exception ex) {
    		// The caught exception is passed on as the first argument, and the fixed label names
    		// the constructor as the place where construction failed.
    		throw new FinaleFontRuntimeException(ex, "FinaleNumerics constructor");
    	}    	
    }        
    
}
