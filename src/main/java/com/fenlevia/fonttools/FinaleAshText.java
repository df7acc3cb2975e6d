package com.fenlevia.fonttools;

/**
 * FinaleAshText
 *    Finale Ash font maps.
 * No default constructor.
 */
final class FinaleAshText extends SmuflMusicTextFont {
    private FinaleAshText() {
        try {
            // Unicode text setup runs before the PUA entries so both are in place when the maps
            // are locked.
            initializeUnicodeText(true);

            // Take care of the PUA (Private Use Area) mappings.
            initializeFinalePUA();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleAshText constructor");
        }
    } // private constructor

    private static final FinaleAshText INSTANCE = new FinaleAshText();
    
    public static FinaleAshText getInstance() { return INSTANCE; }

    /**
     * Only these two codes start enclosures for this font.
     */
    private void initializeEnclosures() {
        try {
            textEnclosureStart.put(0xF723, "bracket");
            textEnclosureStart.put(0xF735, "inverted-bracket");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleAshText initializeEnclosures");
        }
    }
    
    private void initializeFinalePUA() {
        initializeEnclosures();
    }
} // FinaleAshText class
