package com.fenlevia.finaletools;

/**
 * The name of a percussion map; its notes are PercussionNoteDef records under the same cmper.
 */
final class PercussionMapTitle extends OtherString {

    PercussionMapTitle(Pdk fx, Version version) {
        super(fx, Extag.OT_PERCUSSION_MAP_TITLE, version);
    }
}
