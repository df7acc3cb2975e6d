package com.fenlevia.finaletools;

/**
 * Base of the entry details that have one record per entry: the one-key forms use inci 0.
 */
abstract class EntryDetailNoInci extends EntryDetail {

    EntryDetailNoInci(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    public boolean create(int entryNumber) {
        return create(entryNumber, (short) 0);
    }

    public boolean load(int entryNumber) {
        return load(entryNumber, (short) 0);
    }
}
