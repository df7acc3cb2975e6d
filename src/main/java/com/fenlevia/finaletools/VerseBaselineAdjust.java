/*
 * A BaselineLyrics fixed to the XDT_VERSE_BASELINE_ADJUST_2007 tag, with no behaviour of its own.
 */
package com.fenlevia.finaletools;

final class VerseBaselineAdjust extends BaselineLyrics {
  VerseBaselineAdjust(Pdk fx, Version version) {
    super(fx, Extag.XDT_VERSE_BASELINE_ADJUST_2007, version);
  }
}
