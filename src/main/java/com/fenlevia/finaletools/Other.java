package com.fenlevia.finaletools;

/**
 * Base of the records keyed by cmper and inci. The host fills and reads the subclass fields by
 * name; the key is held in {@link #cmper} and {@link #inci}, which the host writes on every load
 * or create.
 */
abstract class Other {

    protected final Pdk fx;
    protected final Version version;
    private final int tagValue;

    private short cmper = 0;
    private short inci = 0;

    Other(Pdk fx, Extag tag) {
        this(fx, tag, null);
    }

    Other(Pdk fx, Extag tag, Version version) {
        this.fx = fx;
        this.version = version;
        this.tagValue = tag.getValue();
    }

    /**
     * Create the record at the key; Pdk.NEW_CMPER / Pdk.NEW_INCI ask for the next free number.
     *
     * @return success
     */
    boolean create(short newCmper, short newInci) {
        return fx.createOther(this, newCmper, newInci);
    }

    /**
     * Load the record with exactly this key.
     *
     * @return success
     */
    boolean load(short newCmper, short newInci) {
        return fx.loadOther(this, newCmper, newInci, Pdk.EDATA_THIS);
    }

    /**
     * Load the first record before the key.
     *
     * @return success; false when there is none
     */
    boolean previous(short newCmper, short newInci) {
        return fx.loadOther(this, newCmper, newInci, Pdk.EDATA_PREVIOUS);
    }

    /**
     * Load the first record after the key.
     *
     * @return success; false when there is none
     */
    boolean next(short newCmper, short newInci) {
        return fx.loadOther(this, newCmper, newInci, Pdk.EDATA_NEXT);
    }

    /**
     * Save the record under the key it holds.
     *
     * @return success
     */
    boolean save() {
        return fx.saveOther(this);
    }

    /**
     * Delete the record with the key it holds.
     *
     * @return success
     */
    boolean delete() {
        return fx.deleteOther(this);
    }

    short getCmper() {
        return cmper;
    }

    short getInci() {
        return inci;
    }

    Version getVersion() {
        return version;
    }
}
