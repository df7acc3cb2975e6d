/*
 * Base for lyric baselines, which keep numbered records under each key pair, each carrying a lyric
 * number. getTotalOffset adds -48 to the offsets found for one lyric number at global, staff and
 * system level. getOffset finds each of them by scanning the numbered records.
 */
package com.fenlevia.finaletools;

abstract class BaselineLyrics extends Baseline {

    private short lyricNumber = 0;

    private final Pdk fx;
    private final Extag tag;
    private final Version version;

    BaselineLyrics(final Pdk fx, final Extag tag, final Version version) {
        super(fx, tag, version);
        this.fx = fx;
        this.tag = tag;
        this.version = version;
    }

    short getLyricNumber() {
        return lyricNumber;
    }

    void setLyricNumber(final short lyricNumber) {
        this.lyricNumber = lyricNumber;
    }

    /**
     * Returns 0 when no record for lyricNumber turns up before a load fails; otherwise returns the
     * basedisp of the first matching record.
     */
    private int getOffset(final short lyricNumber, final short system,
                          final short inst) {
        try {
            int newOffset = 0;
            setBasedisp(0);
            boolean ok = false;
            BaselineLyrics newBaseline = this;
            // Only a positive system and staff switch to the Sys record for the verse, chorus or
            // section tag; otherwise this object does the loading.
            if (system > 0 && inst > 0) {
                if (tag == Extag.DT_BASELINE_LYRICS_VERSE) {
                    newBaseline = new BaselineSysLyricsVerse(fx, version);
                } else if (tag == Extag.DT_BASELINE_LYRICS_CHORUS) {
                    newBaseline = new BaselineSysLyricsChorus(fx, version);
                } else if (tag == Extag.DT_BASELINE_LYRICS_SECTION) {
                    newBaseline = new BaselineSysLyricsSection(fx, version);
                }
            }
            short inci = 0;
            // Records are scanned from 0 upward, and the bound stops inci before it would pass the
            // short maximum.
            while (inci < 32767) {
                ok = newBaseline.load(system, inst, inci);
                if (!ok) {
                    return newOffset;
                }
                if (newBaseline.getLyricNumber() == lyricNumber) {
                    newOffset = newBaseline.getBasedisp();
                    return newOffset;
                }
                ++inci;
            }
            return newOffset;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "LyricBaseline getOffset");
        }
    }

    int getTotalOffset(final short lyricNumber, final short system,
                       final short inst) {
        try {
            // Example: level offsets 12, 0 and -6 give -48 + 12 + 0 - 6 = -42.
            int total = -48;
            this.setLyricNumber(lyricNumber);
            total += getOffset(lyricNumber, (short) 0, (short) 0);
            total += getOffset(lyricNumber, (short) 0, inst);
            total += getOffset(lyricNumber, system, inst);
            return total;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "LyricBaseline getTotalOffset");
        }
    }
}
