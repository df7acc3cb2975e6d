/*
 * System-level verse lyric baseline, used by BaselineLyrics.getOffset when system and staff are
 * positive.
 */
package com.fenlevia.finaletools;

final class BaselineSysLyricsVerse extends BaselineLyrics {

    BaselineSysLyricsVerse(final Pdk fx, final Version version) {
        super(fx, Extag.DT_BASELINE_SYS_LYRICS_VERSE, version);
    }
}
