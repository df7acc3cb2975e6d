package com.fenlevia.fonttools;

/**
 * Glyph tables for the LTP Symbols A font. No caller looks up a glyph in it, so the tables stay
 * empty and its codes have no names.
 */
final class LTPSymbolsA extends SpecialFont {
    private static final LTPSymbolsA INSTANCE = new LTPSymbolsA();

    public static LTPSymbolsA getInstance() {
        return INSTANCE;
    }

    private LTPSymbolsA() {
        try {
            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "LTPSymbolsA constructor");
        }
    }
}
