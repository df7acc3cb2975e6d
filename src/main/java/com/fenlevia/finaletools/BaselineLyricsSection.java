/*
 * Section lyric baseline whose tag is supplied by the caller.
 */
package com.fenlevia.finaletools;

final class BaselineLyricsSection extends BaselineLyrics {

    BaselineLyricsSection(final Pdk fx, final Extag tag, final Version version) {
        super(fx, tag, version);
    }
}
