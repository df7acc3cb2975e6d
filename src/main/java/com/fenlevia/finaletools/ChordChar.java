package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

/**
 Helper functions that map chord symbols in a given font to chord names.
 */
final class ChordChar {

    /** Prevent instantiation. */
    private ChordChar() {}


    /** Look up the chord name of a symbol in the named font. If nothing is
     * found, the lookup is retried with the symbol stripped of its F000 offset.
     *
     * @param fx Pdk object
     * @param symbol chord symbol char
     * @param fontName name of the font the symbol belongs to
     * @return string, empty string if not found
     * @throws DoletRuntimeException
     */
    static String fromFont(Pdk fx, int symbol, String fontName) {
        // A font that cannot be found yields "" rather than an exception.
        try {
            FinaleFont thisFont = FinaleFont.findFont(fontName, true, true);
            if (thisFont == null) {
                return "";
            }
            String chordName = thisFont.getChordName(symbol);
            // Retries with the F000-stripped symbol only when the direct lookup gives an empty
            // name.
            if (chordName.isEmpty()) {
                int strippedSymbol = thisFont.stripF000(symbol);
                chordName = thisFont.getChordName(strippedSymbol);
            }
            return chordName;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChordChar fromFont char");
        }
    }

    /**
     * Walks by code point so a surrogate pair is looked up as one symbol. Unlike the int overload,
     * there is no stripped-symbol retry.
     */
    static String fromFont(Pdk fx, String data, String fontName) {
        try {
            StringBuilder buf = new StringBuilder();

            FinaleFont thisFont = FinaleFont.findFont(fontName, true, true);
            if (thisFont == null) {
                return "";
            }
            int length = data.length();
            for (int offset = 0; offset < length; ) {
                int codePoint = data.codePointAt(offset);
                buf.append(thisFont.getChordName(codePoint));
                offset += Character.charCount(codePoint);
            }
            return buf.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChordChar fromFont string");
        }
    }

}
