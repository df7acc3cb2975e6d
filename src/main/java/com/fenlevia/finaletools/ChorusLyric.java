package com.fenlevia.finaletools;

/**
 * Extracts chorus lyrics text.
 */
final class ChorusLyric extends Lyric {

    ChorusLyric(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }

    /**
     * Does this document have any chorus lyrics?
     *
     * @param fx pdk object
     * @param version API version number
     * @return true if found any chorus lyrics
     */

    static boolean any(Pdk fx, Version version) {
        // Only probes for chorus raw text and builds no ChorusLyric, so callers can test before
        // extracting.
        RawText chorus = new RawText(fx, version, Extag.TX_CHORUS_LYRIC);
        return chorus.any();
    }
}
