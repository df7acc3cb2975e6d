/*
 * System-level chorus lyric baseline, used by BaselineLyrics.getOffset when system and staff are
 * positive.
 */
package com.fenlevia.finaletools;

final class BaselineSysLyricsChorus extends BaselineLyrics {

    BaselineSysLyricsChorus(final Pdk fx, final Version version) {
        super(fx, Extag.DT_BASELINE_SYS_LYRICS_CHORUS, version);
    }
}
