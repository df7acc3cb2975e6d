/*
 * A BaselineLyrics whose tag is chosen by the caller rather than fixed here.
 */
package com.fenlevia.finaletools;

final class VerseBaseline extends BaselineLyrics {
  VerseBaseline(Pdk fx, Extag tag, Version version) {
    super(fx, tag, version);
  }
}
