package com.fenlevia.fonttools;

/**
 * Glyph tables for the EngraverFontExtras font ("Engraver Font Extras"), the percussion font
 * matched to EngraverFontSet and GoldenAgeMusic. MusicFont prefers it for "damp-all".
 */
final class EngraverFontExtras extends PercussionFont {
    private static final EngraverFontExtras INSTANCE = new EngraverFontExtras();

    public static EngraverFontExtras getInstance() {
        return INSTANCE;
    }

    private EngraverFontExtras() {
        try {
            // No other file states the code of this glyph in this font.
            names.put(0x21, "damp-all");
            parents.put(0x21, "direction-type");
            symbols.put("damp-all", 0x21);
            addSmuflData(0x21, "pluckedDampAll", "other-technical");

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "EngraverFontExtras constructor");
        }
    }
}
