/*
 * A Lyric with a caller-chosen tag; any returns RawText.any() for a TX_VERSE_LYRIC RawText built
 * from fx and version.
 */
package com.fenlevia.finaletools;

final class VerseLyric extends Lyric {
  VerseLyric(Pdk fx, Extag tag, Version version) {
    super(fx, tag, version);
  }
  
  static boolean any(Pdk fx, Version version) {
    RawText verse = new RawText(fx, version, Extag.TX_VERSE_LYRIC);
    return verse.any();
  }
}
