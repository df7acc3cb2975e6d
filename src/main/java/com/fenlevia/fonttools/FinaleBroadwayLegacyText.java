package com.fenlevia.fonttools;

/**
 * FinaleBroadwayLegacyText
 *    Finale BroadwayL font family maps.
 * No default constructor.
 */
final class FinaleBroadwayLegacyText extends SmuflMusicTextFont {
    private FinaleBroadwayLegacyText() {
        try {
            // Same sequence as the Ash font. There are no SMuFL range entries, and the PUA step
            // only adds the full handwritten enclosures.
            initializeUnicodeText(true);

            // Take care of the PUA (Private Use Area) mappings.
            initializeFinalePUA();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleBroadwayLegacyText constructor");
        }
    } // private constructor

    private static final FinaleBroadwayLegacyText INSTANCE = new FinaleBroadwayLegacyText();
    
    public static FinaleBroadwayLegacyText getInstance() { return INSTANCE; }

    private void initializeFinalePUA() {
        initializeFullHandwrittenEnclosures();
    }
} // FinaleBroadwayLegacyText class
