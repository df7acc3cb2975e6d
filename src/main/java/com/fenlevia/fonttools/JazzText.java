package com.fenlevia.fonttools;

/**
 * JazzText
 *    JazzText font maps; its SMuFL counterpart is Finale Jazz Text.
 * No default constructor.
 */
final class JazzText extends MusicTextFont {
    private static final JazzText INSTANCE = new JazzText();

    public static JazzText getInstance() { return INSTANCE; }

    private JazzText() {
        try {
            // ASCII text below 0x80, with the text characters every music text font names.
            initializeAsciiTextMatches();
            initializeUnicodeText(true);

            // Rehearsal letters: the import writes a square rehearsal A to Z in this font as the
            // letter plus 151, so A is 0xD8 and Z is 0xF1.
            for (char letter = 'A'; letter <= 'Z'; letter++) {
                int code = letter + 151;
                names.put(code, "rehearsal " + letter); parents.put(code, "direction-type");
                symbols.put("rehearsal " + letter, code);
            }

            textFor8BitChars.lock(); textForUnicodeChars.lock();

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "JazzText constructor");
        }
    } // private constructor
} // JazzText class
