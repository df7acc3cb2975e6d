package com.fenlevia.finaletools;

/**
 * Base of the entry details that adjust a stem.
 */
abstract class StemModsBase extends EntryDetail {

    StemModsBase(Pdk fx, Extag tag) {
        super(fx, tag);
    }
}
