package com.fenlevia.finaletools;

/**
 * A section lyric syllable on an entry.
 */
final class SectionLyric extends Lyric {

    SectionLyric(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }
}
