/*
 * Chorus lyrics baseline adjustment, a BaselineLyrics fixed to the 2007 adjust tag.
 */
package com.fenlevia.finaletools;

/**
 * Chorus baseline adjust.
 */
final class ChorusBaselineAdjust extends BaselineLyrics {
    ChorusBaselineAdjust(Pdk fx, Version version) {
        super(fx, Extag.XDT_CHORUS_BASELINE_ADJUST_2007, version);
    }
}
