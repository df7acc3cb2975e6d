package com.fenlevia.fonttools;

/**
 * JazzTextExtended
 *    JazzTextExtended (also "JazzText Extended") font maps; its SMuFL counterpart is Finale Jazz Text.
 * No default constructor.
 */
final class JazzTextExtended extends MusicTextFont {
    private static final JazzTextExtended INSTANCE = new JazzTextExtended();

    public static JazzTextExtended getInstance() { return INSTANCE; }

    private JazzTextExtended() {
        try {
            // ASCII text below 0x80, with the text characters every music text font names.
            initializeAsciiTextMatches();
            initializeUnicodeText(true);

            textFor8BitChars.lock(); textForUnicodeChars.lock();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "JazzTextExtended constructor");
        }
    } // private constructor
} // JazzTextExtended class
