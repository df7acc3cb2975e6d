/*
 * System-level section lyric baseline, used by BaselineLyrics.getOffset when system and staff are
 * positive.
 */
package com.fenlevia.finaletools;

final class BaselineSysLyricsSection extends BaselineLyrics {

    BaselineSysLyricsSection(final Pdk fx, final Version version) {
        super(fx, Extag.DT_BASELINE_SYS_LYRICS_SECTION, version);
    }
}
