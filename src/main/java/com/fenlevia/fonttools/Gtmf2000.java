/*
 * Fills one shared set of lookup tables for the accidental glyphs of a single music font, then
 * locks them. Every entry keys a character code to an accidental name in names and acciNames, to
 * the parent "accidental-mark", and to a SMuFL glyph name under the parent "other-notation". Where
 * several codes share a name, the reverse maps symbols and acciSymbols each receive that name at
 * most once, so a name-to-code lookup settles on one code. The maps come from SpecialFont, and the
 * single instance is built once, when the class initializes.
 */
package com.fenlevia.fonttools;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type and every caller
 * shares the tables it fills.
 */
final class Gtmf2000 extends SpecialFont {
    /**
     * Built eagerly in the static initializer. The JVM runs class initialization once and
     * thread-safely, so no locking is needed here. If the constructor throws, callers see an
     * ExceptionInInitializerError on first use of the class.
     */
    private static final Gtmf2000 INSTANCE = new Gtmf2000();

    /**
     * Returns the same object on every call and never builds a new one.
     */
    public static Gtmf2000 getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so nothing else can create a second set of tables.
     */
    private Gtmf2000() {
        // One try covers every put and the final lock. A failure in any entry aborts construction
        // as a whole, and INSTANCE is never assigned a half-filled font.
        try {
            // Symbols that map to Font Symbols
            names.put((int)'!', "flat-flat");
            parents.put((int)'!', "accidental-mark");
            symbols.put("flat-flat", (int)'!');
            // Keys are written sometimes as decimal codes and sometimes as char casts, but they
            // are the same ints. For example, '!' is 33 and '#' is 35, so both forms address the
            // same entry.
            acciNames.put(33, "flat-flat");
            acciSymbols.put("flat-flat", (int)'!');
            addSmuflData((int)'!', "accidentalDoubleFlat", "other-notation");
            names.put(35, "sharp");
            parents.put(35, "accidental-mark");
            symbols.put("sharp", (int)'#');
            acciNames.put((int)'#', "sharp");
            acciSymbols.put("sharp", (int)'#');
            addSmuflData((int)'#', "accidentalSharp", "other-notation");
            names.put(37, "flat-2");
            parents.put(37, "accidental-mark");
            symbols.put("flat-2", (int)'%');
            acciNames.put((int)'%', "flat-2");
            acciSymbols.put("flat-2", (int)'%');
            addSmuflData((int)'%', "accidental2CommaFlat", "other-notation");
            names.put(38, "flat-1");
            parents.put(38, "accidental-mark");
            symbols.put("flat-1", (int)'&');
            acciNames.put((int)'&', "flat-1");
            acciSymbols.put("flat-1", (int)'&');
            addSmuflData((int)'&', "accidental1CommaFlat", "other-notation");
            names.put(39, "flat");
            parents.put(39, "accidental-mark");
            symbols.put("flat", (int)'\'');
            acciNames.put((int)'\'', "flat");
            acciSymbols.put("flat", (int)'\'');
            addSmuflData((int)'\'', "accidentalFlat", "other-notation");
            names.put(40, "sharp-1");
            parents.put(40, "accidental-mark");
            symbols.put("sharp-1", (int)'(');
            acciNames.put((int)'(', "sharp-1");
            acciSymbols.put("sharp-1", (int)'(');
            addSmuflData((int)'(', "accidental1CommaSharp", "other-notation");
            names.put(41, "sharp-2");
            parents.put(41, "accidental-mark");
            symbols.put("sharp-2", (int)')');
            acciNames.put((int)')', "sharp-2");
            acciSymbols.put("sharp-2", (int)')');
            addSmuflData((int)')', "accidental2CommaSharp", "other-notation");
            names.put(42, "double-sharp");
            parents.put(42, "accidental-mark");
            symbols.put("double-sharp", (int)'*');
            acciNames.put((int)'*', "double-sharp");
            acciSymbols.put("double-sharp", (int)'*');
            addSmuflData((int)'*', "accidentalDoubleSharp", "other-notation");
            names.put(43, "flat-3");
            parents.put(43, "accidental-mark");
            symbols.put("flat-3", (int)'+');
            acciNames.put((int)'+', "flat-3");
            acciSymbols.put("flat-3", (int)'+');
            addSmuflData((int)'+', "accidental3CommaFlat", "other-notation");
            names.put(47, "natural");
            parents.put(47, "accidental-mark");
            symbols.put("natural", (int)'/');
            acciNames.put((int)'/', "natural");
            acciSymbols.put("natural", (int)'/');
            addSmuflData((int)'/', "accidentalNatural", "other-notation");
            names.put(48, "slash-sharp");
            parents.put(48, "accidental-mark");
            symbols.put("slash-sharp", (int)'0');
            acciNames.put((int)'0', "slash-sharp");
            acciSymbols.put("slash-sharp", (int)'0');
            addSmuflData((int)'0', "accidentalBuyukMucennebSharp", "other-notation");
            // Code 49 ('1') is a second glyph for "flat-flat". It gets no symbols or acciSymbols
            // entry, so looking up "flat-flat" by name still yields 33 ('!'). Its SMuFL data is
            // put straight into smuflNames and smuflParents rather than through addSmuflData.
            names.put(49, "flat-flat");
            parents.put(49, "accidental-mark");
            acciNames.put((int)'1', "flat-flat");
            smuflNames.put((int)'1', "accidentalDoubleFlat");
            smuflParents.put((int)'1', "other-notation");
            names.put(50, "double-slash-flat");
            parents.put(50, "accidental-mark");
            symbols.put("double-slash-flat", (int)'2');
            acciNames.put((int)'2', "double-slash-flat");
            acciSymbols.put("double-slash-flat", (int)'2');
            addSmuflData((int)'2', "accidentalBuyukMucennebFlat", "other-notation");
            // Code 51 ('3') reuses the name "flat" but carries a different SMuFL glyph than 39
            // ('\''), as do 98 ('b') and 105 ('i'). Only acciNames is set for them, so "flat" by
            // name still resolves to 39.
            names.put(51, "flat");
            parents.put(51, "accidental-mark");
            acciNames.put((int)'3', "flat");
            addSmuflData((int)'3', "accidentalKucukMucennebFlat", "other-notation");
            names.put(52, "slash-flat");
            parents.put(52, "accidental-mark");
            symbols.put("slash-flat", (int)'4');
            acciNames.put((int)'4', "slash-flat");
            acciSymbols.put("slash-flat", (int)'4');
            addSmuflData((int)'4', "accidentalBakiyeFlat", "other-notation");
            names.put(53, "quarter-flat");
            parents.put(53, "accidental-mark");
            symbols.put("quarter-flat", (int)'5');
            acciNames.put((int)'5', "quarter-flat");
            acciSymbols.put("quarter-flat", (int)'5');
            addSmuflData((int)'5', "accidentalKomaFlat", "other-notation");
            names.put(54, "natural");
            parents.put(54, "accidental-mark");
            acciNames.put((int)'6', "natural");
            smuflNames.put((int)'6', "accidentalNatural");
            smuflParents.put((int)'6', "other-notation");
            names.put(55, "quarter-sharp");
            parents.put(55, "accidental-mark");
            symbols.put("quarter-sharp", (int)'7');
            acciNames.put((int)'7', "quarter-sharp");
            acciSymbols.put("quarter-sharp", (int)'7');
            addSmuflData((int)'7', "accidentalKomaSharp", "other-notation");
            // Codes 56, 73 and 95 also carry "sharp". Only 35 ('#') holds reverse entries, so
            // "sharp" by name resolves to 35.
            names.put(56, "sharp");
            parents.put(56, "accidental-mark");
            acciNames.put((int)'8', "sharp");
            addSmuflData((int)'8', "accidentalBakiyeSharp", "other-notation");
            names.put(57, "slash-quarter-sharp");
            parents.put(57, "accidental-mark");
            symbols.put("slash-quarter-sharp", (int)'9');
            // 57 is the code of '9', so this keys the same entry as the char casts around it.
            acciNames.put(57, "slash-quarter-sharp");
            acciSymbols.put("slash-quarter-sharp", (int)'9');
            addSmuflData((int)'9', "accidentalKucukMucennebSharp", "other-notation");
            names.put(61, "sharp-3");
            parents.put(61, "accidental-mark");
            symbols.put("sharp-3", (int)'=');
            acciNames.put((int)'=', "sharp-3");
            acciSymbols.put("sharp-3", (int)'=');
            addSmuflData((int)'=', "accidental3CommaSharp", "other-notation");
            names.put(63, "sharp-5");
            parents.put(63, "accidental-mark");
            symbols.put("sharp-5", (int)'?');
            acciNames.put((int)'?', "sharp-5");
            acciSymbols.put("sharp-5", (int)'?');
            addSmuflData((int)'?', "accidental5CommaSharp", "other-notation");
            // Code 65 ('A') sets acciSymbols for "flat paren" but not symbols. Code 123 ('{')
            // further down does the opposite, so symbols maps "flat paren" to 123 while
            // acciSymbols maps it to 65.
            names.put(65, "flat paren");
            parents.put(65, "accidental-mark");
            acciNames.put((int)'A', "flat paren");
            acciSymbols.put("flat paren", (int)'A');
            addSmuflData((int)'A', "accidentalFlatParens", "other-notation");
            names.put(68, "double-sharp");
            parents.put(68, "accidental-mark");
            acciNames.put((int)'D', "double-sharp");
            smuflNames.put((int)'D', "accidentalDoubleSharp");
            smuflParents.put((int)'D', "other-notation");
            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            acciNames.put((int)'I', "sharp");
            smuflNames.put((int)'I', "accidentalSharp");
            smuflParents.put((int)'I', "other-notation");
            names.put(78, "natural paren");
            parents.put(78, "accidental-mark");
            symbols.put("natural paren", (int)'N');
            acciNames.put((int)'N', "natural paren");
            acciSymbols.put("natural paren", (int)'N');
            addSmuflData((int)'N', "accidentalNaturalParens", "other-notation");
            names.put(91, "sharp paren");
            parents.put(91, "accidental-mark");
            symbols.put("sharp paren", (int)'[');
            acciNames.put((int)'[', "sharp paren");
            acciSymbols.put("sharp paren", (int)'[');
            addSmuflData((int)'[', "accidentalSharpParens", "other-notation");
            // "double-sharp paren" is split the same way: ']' (93) is put only in symbols, and 'Å'
            // (197) only in acciSymbols.
            names.put(93, "double-sharp paren");
            parents.put(93, "accidental-mark");
            symbols.put("double-sharp paren", (int)']');
            acciNames.put((int)']', "double-sharp paren");
            smuflNames.put((int)']', "accidentalDoubleSharpParens");
            smuflParents.put((int)']', "other-notation");
            names.put(94, "flat-4");
            parents.put(94, "accidental-mark");
            symbols.put("flat-4", (int)'^');
            acciNames.put((int)'^', "flat-4");
            acciSymbols.put("flat-4", (int)'^');
            addSmuflData((int)'^', "accidental4CommaFlat", "other-notation");
            names.put(95, "sharp");
            parents.put(95, "accidental-mark");
            acciNames.put((int)'_', "sharp");
            smuflNames.put((int)'_', "accidentalSharp");
            smuflParents.put((int)'_', "other-notation");
            names.put(98, "flat");
            parents.put(98, "accidental-mark");
            acciNames.put((int)'b', "flat");
            smuflNames.put((int)'b', "accidentalKucukMucennebFlat");
            smuflParents.put((int)'b', "other-notation");
            names.put(100, "double-sharp");
            parents.put(100, "accidental-mark");
            acciNames.put((int)'d', "double-sharp");
            smuflNames.put((int)'d', "accidentalDoubleSharp");
            smuflParents.put((int)'d', "other-notation");
            names.put(105, "flat");
            parents.put(105, "accidental-mark");
            acciNames.put((int)'i', "flat");
            smuflNames.put((int)'i', "accidentalKucukMucennebFlat");
            smuflParents.put((int)'i', "other-notation");
            // Codes 47, 54, 110 and 200 all carry "natural" with the same SMuFL name. Only 47
            // ('/') holds reverse entries, so "natural" by name resolves to 47.
            names.put(110, "natural");
            parents.put(110, "accidental-mark");
            acciNames.put((int)'n', "natural");
            smuflNames.put((int)'n', "accidentalNatural");
            smuflParents.put((int)'n', "other-notation");
            names.put(123, "flat paren");
            parents.put(123, "accidental-mark");
            symbols.put("flat paren", (int)'{');
            acciNames.put((int)'{', "flat paren");
            smuflNames.put((int)'{', "accidentalFlatParens");
            smuflParents.put((int)'{', "other-notation");
            // The decimal key 197 and the literal 'Å' name the same code only when the source is
            // compiled with the encoding it was saved in. The same holds for 'È' (200) and 'å'
            // (229) below.
            names.put(197, "double-sharp paren");
            parents.put(197, "accidental-mark");
            acciNames.put((int)'Å', "double-sharp paren");
            acciSymbols.put("double-sharp paren", (int)'Å');
            addSmuflData((int)'Å', "accidentalDoubleSharpParens", "other-notation");
            names.put(200, "natural");
            parents.put(200, "accidental-mark");
            acciNames.put((int)'È', "natural");
            smuflNames.put((int)'È', "accidentalNatural");
            smuflParents.put((int)'È', "other-notation");
            // This is the only entry for "flat-flat paren", so both reverse maps point to 229.
            names.put(229, "flat-flat paren");
            parents.put(229, "accidental-mark");
            symbols.put("flat-flat paren", (int)'å');
            acciNames.put((int)'å', "flat-flat paren");
            acciSymbols.put("flat-flat paren", (int)'å');
            addSmuflData((int)'å', "accidentalDoubleFlatParens", "other-notation");
            // Finish construction.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            // Any exception thrown by a put or by lockFontSpecificMaps is passed on inside a
            // FinaleFontRuntimeException together with a label string. Because this runs from the
            // INSTANCE initializer, it reaches callers wrapped again in the error described for
            // that field.
            throw new FinaleFontRuntimeException(e, "MicrotonalNotation constructor");
        }
    }

}
