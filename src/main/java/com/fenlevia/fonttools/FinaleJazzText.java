/*
 * Builds one shared instance of this text font: its private constructor loads Unicode text and
 * handwritten enclosure data, then locks the maps, wrapping any failure.
 */
package com.fenlevia.fonttools;

final class FinaleJazzText extends SmuflMusicTextFont {
    private static final FinaleJazzText INSTANCE = new FinaleJazzText();

    public static FinaleJazzText getInstance() { return INSTANCE; }

    private void initializeFinalePUA() {
        initializeFullHandwrittenEnclosures();
    }

    private FinaleJazzText() {
        try {
            initializeUnicodeText(true);
            initializeFinalePUA();
            // Must stay last, after both initializers have added their entries.
            lockFontSpecificMaps();
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleJazzText constructor");
        }
    }
}
