package com.fenlevia.finaletools;

/**
 * Caret commands for font sizes in Finale text, the companion of Efx.carets and FontInfo.carets.
 */
final class SizeFont {

    private SizeFont() {
    }

    /**
     * The size command for text, e.g. 14 gives "^size(14)".
     */
    static String sizeCarets(short size) {
        return "^size(" + size + ")";
    }
}
