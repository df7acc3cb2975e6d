package com.fenlevia.finaletools;

/**
 * Base of the records keyed by cmper1, cmper2 and inci (e.g. staff and measure). The host fills
 * and reads the subclass fields by name and writes the key on every load or create.
 */
abstract class Detail {

    protected final Pdk fx;
    protected final Version version;
    private final int tagValue;

    private short cmper1 = 0;
    private short cmper2 = 0;
    private short inci = 0;

    Detail(Pdk fx, Extag tag) {
        this(fx, tag, null);
    }

    Detail(Pdk fx, Extag tag, Version version) {
        this.fx = fx;
        this.version = version;
        this.tagValue = tag.getValue();
    }

    /**
     * Copy the tag and key of another record.
     */
    Detail(Detail source) {
        this.fx = source.fx;
        this.version = source.version;
        this.tagValue = source.tagValue;
        this.cmper1 = source.cmper1;
        this.cmper2 = source.cmper2;
        this.inci = source.inci;
    }

    /**
     * Create the record at the key; Pdk.NEW_INCI asks for the next free inci.
     *
     * @return success
     */
    boolean create(short newCmper1, short newCmper2, short newInci) {
        return fx.createDetail(this, newCmper1, newCmper2, newInci);
    }

    /**
     * Load the record with exactly this key.
     *
     * @return success
     */
    boolean load(short newCmper1, short newCmper2, short newInci) {
        return fx.loadDetail(this, newCmper1, newCmper2, newInci, Pdk.EDATA_THIS);
    }

    /**
     * Load the first record before the key.
     *
     * @return success; false when there is none
     */
    boolean previous(short newCmper1, short newCmper2, short newInci) {
        return fx.loadDetail(this, newCmper1, newCmper2, newInci, Pdk.EDATA_PREVIOUS);
    }

    /**
     * Load the first record after the key.
     *
     * @return success; false when there is none
     */
    boolean next(short newCmper1, short newCmper2, short newInci) {
        return fx.loadDetail(this, newCmper1, newCmper2, newInci, Pdk.EDATA_NEXT);
    }

    /**
     * Save the record under the key it holds.
     *
     * @return success
     */
    boolean save() {
        return fx.saveDetail(this);
    }

    /**
     * Delete the record with the key it holds.
     *
     * @return success
     */
    boolean delete() {
        return fx.deleteDetail(this);
    }

    short getCmper1() {
        return cmper1;
    }

    short getCmper2() {
        return cmper2;
    }

    short getInci() {
        return inci;
    }

    Version getVersion() {
        return version;
    }
}
