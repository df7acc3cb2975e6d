package com.fenlevia.fonttools;

/**
 * BroadwayCopyistText
 *    Broadway Copyist Text font maps; its SMuFL counterpart is Finale Broadway Legacy Text.
 * No default constructor.
 */
final class BroadwayCopyistText extends MusicTextFont {
    private static final BroadwayCopyistText INSTANCE = new BroadwayCopyistText();

    public static BroadwayCopyistText getInstance() { return INSTANCE; }

    private BroadwayCopyistText() {
        try {
            // ASCII text below 0x80, with the text characters every music text font names.
            initializeAsciiTextMatches();
            initializeUnicodeText(true);

            textFor8BitChars.lock(); textForUnicodeChars.lock();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "BroadwayCopyistText constructor");
        }
    } // private constructor
} // BroadwayCopyistText class
