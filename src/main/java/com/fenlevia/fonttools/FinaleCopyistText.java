package com.fenlevia.fonttools;

/**
 * FinaleCopyistText
 *    Finale Copyist Text font maps; its SMuFL counterpart is Finale Broadway Text.
 * No default constructor.
 */
final class FinaleCopyistText extends MusicTextFont {
    private static final FinaleCopyistText INSTANCE = new FinaleCopyistText();

    public static FinaleCopyistText getInstance() { return INSTANCE; }

    private FinaleCopyistText() {
        try {
            // ASCII text below 0x80, with the text characters every music text font names.
            initializeAsciiTextMatches();
            initializeUnicodeText(false);

            textFor8BitChars.lock(); textForUnicodeChars.lock();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleCopyistText constructor");
        }
    } // private constructor
} // FinaleCopyistText class
