package com.fenlevia.fonttools;

/**
 * Glyph tables for the LTP Symbols B font. No caller looks up a glyph in it, so the tables stay
 * empty and its codes have no names.
 */
final class LTPSymbolsB extends SpecialFont {
    private static final LTPSymbolsB INSTANCE = new LTPSymbolsB();

    public static LTPSymbolsB getInstance() {
        return INSTANCE;
    }

    private LTPSymbolsB() {
        try {
            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "LTPSymbolsB constructor");
        }
    }
}
