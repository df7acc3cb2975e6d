package com.fenlevia.fonttools;

/**
 * MetTimes
 *    MetTimes font maps; its SMuFL counterpart is Finale Maestro Text.
 * No default constructor.
 */
final class MetTimes extends MusicTextFont {
    private static final MetTimes INSTANCE = new MetTimes();

    public static MetTimes getInstance() { return INSTANCE; }

    private MetTimes() {
        try {
            // ASCII text below 0x80, with the text characters every music text font names.
            initializeAsciiTextMatches();
            initializeUnicodeText(false);

            textFor8BitChars.lock(); textForUnicodeChars.lock();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MetTimes constructor");
        }
    } // private constructor
} // MetTimes class
