package com.fenlevia.finaletools;

/**
 * A lyric syllable that the MusicXML shows without a hyphen or extension. With smart word
 * extensions on, Finale may still attach a word extension to it; deleteExtension takes that
 * extension away once the import has placed all lyrics.
 */
final class LyricNoExtend {
    private final int entnum;
    /**
     * One-based lyric number, as the word extension's start lyric number holds it.
     */
    private final short lyricNumber;
    /**
     * Lyric text tag (verse, chorus or section).
     */
    private final short lyricTag;

    LyricNoExtend(int entnum, short lyricNumber, short lyricTag) {
        this.entnum = entnum;
        this.lyricNumber = lyricNumber;
        this.lyricTag = lyricTag;
    }

    /**
     * Marks the smart word extension of this syllable as deleted, the way Finale keeps a word
     * extension the user removed: the end lyric number becomes WORD_EXT_DELETED_ATTACH, so the
     * shape no longer counts as an extension (see Lyric.hasWordExtension).
     * @param fx the interface to Finale.
     * @param version the Finale version.
     */
    void deleteExtension(Pdk fx, Version version) {
        try {
            final SmartShapeEntMark entMark = new SmartShapeEntMark(fx);
            final SmartShape shape = new SmartShape(fx, version);
            final String lyricType = Lyric.lyricType(lyricTag);
            short inci = 0;
            // The shapes attached to the entry are read by instance number until load fails.
            while (entMark.load(entnum, inci)) {
                if (shape.load(entMark.getShapeNum()) && shape.getShapeType() == SmartShape.Preset.WORD_EXT
                        && shape.getStartLyricNum() == lyricNumber && shape.getEndLyricNum() >= 0
                        && Lyric.lyricType(shape.getStartLyricTag()).equals(lyricType)) {
                    shape.setEndLyricNum(SmartShape.EndLyricNum.WORD_EXT_DELETED_ATTACH);
                    shape.save();
                    return;
                }
                inci++;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "LyricNoExtend deleteExtension");
        }
    }
}
