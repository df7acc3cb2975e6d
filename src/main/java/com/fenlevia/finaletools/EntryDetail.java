package com.fenlevia.finaletools;

/**
 * Base of the records attached to an entry, keyed by the entry number and inci. The host fills
 * and reads the subclass fields by name and writes the key on every load or create.
 */
abstract class EntryDetail {

    protected final Pdk fx;
    private final int tagValue;

    private int entnum = 0;
    private short inci = 0;

    EntryDetail(Pdk fx, Extag tag) {
        this.fx = fx;
        this.tagValue = tag.getValue();
    }

    EntryDetail(Pdk fx, Extag tag, Version version) {
        this(fx, tag);
    }

    /**
     * Create the record at the key; Pdk.NEW_INCI asks for the next free inci.
     *
     * @return success
     */
    public boolean create(int entryNumber, short newInci) {
        return fx.createEntryDetail(this, entryNumber, newInci);
    }

    /**
     * Load the record with exactly this key.
     *
     * @return success
     */
    public boolean load(int entryNumber, short newInci) {
        return fx.loadEntryDetail(this, entryNumber, newInci, Pdk.EDATA_THIS);
    }

    /**
     * Load the first record before the key.
     *
     * @return success; false when there is none
     */
    public boolean previous(int entryNumber, short newInci) {
        return fx.loadEntryDetail(this, entryNumber, newInci, Pdk.EDATA_PREVIOUS);
    }

    /**
     * Load the first record after the key.
     *
     * @return success; false when there is none
     */
    public boolean next(int entryNumber, short newInci) {
        return fx.loadEntryDetail(this, entryNumber, newInci, Pdk.EDATA_NEXT);
    }

    /**
     * Save the record under the key it holds.
     *
     * @return success
     */
    public boolean save() {
        return fx.saveEntryDetail(this);
    }

    public int getEntryNumber() {
        return entnum;
    }

    public short getInci() {
        return inci;
    }
}
