package com.fenlevia.fonttools;

/**
 * Glyph tables for the Broadway Copyist Text Ext font. Unlike the other text fonts it does not
 * take the generic text tables; no caller looks up a glyph in it by name. (RawText turns its '_'
 * into an undertie on Windows.)
 */
final class BroadwayCopyistTextExt extends TextFont {
    private static final BroadwayCopyistTextExt INSTANCE = new BroadwayCopyistTextExt();

    public static BroadwayCopyistTextExt getInstance() {
        return INSTANCE;
    }

    private BroadwayCopyistTextExt() {
        try {
            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "BroadwayCopyistTextExt constructor");
        }
    }
}
