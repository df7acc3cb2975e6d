package com.fenlevia.finaletools;

/**
 * How lyric syllables are aligned under their notes, by kind of syllable: the first syllable of a
 * lyric, a syllable at the start of a system, a syllable with a word extension, and all others.
 * The first three apply only when their use flag is on. Alignments are values of
 * LyricEntryInfo.Position.
 */
final class LyricSyllPosStyle extends Prefs {

    private boolean firstSyllUseAlignJusti = false;
    private short firstSyllAlign = 0;
    private boolean startSysUseAlignJusti = false;
    private short startSysSyllAlign = 0;
    private boolean wordExtensionUseAlignJusti = false;
    private short wordExtensionSyllAlign = 0;
    private short othersSyllAlign = 0;

    LyricSyllPosStyle(Pdk fx, Version version) {
        super(fx, Extag.PF_LYRIC_SYLL_POS_STYLE, version);
    }

    boolean isFirstSyllUseAlignJusti() {
        return firstSyllUseAlignJusti;
    }

    short getFirstSyllAlign() {
        return firstSyllAlign;
    }

    boolean isStartSysUseAlignJusti() {
        return startSysUseAlignJusti;
    }

    short getStartSysSyllAlign() {
        return startSysSyllAlign;
    }

    boolean isWordExtensionUseAlignJusti() {
        return wordExtensionUseAlignJusti;
    }

    short getWordExtensionSyllAlign() {
        return wordExtensionSyllAlign;
    }

    short getOthersSyllAlign() {
        return othersSyllAlign;
    }
}
