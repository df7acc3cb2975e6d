package com.fenlevia.finaletools;

/**
 * Base of the global records, one per cmper. The host fills and reads the subclass fields by
 * name; the record saved is the one last loaded, whose cmper is kept in {@link #cmper}.
 */
abstract class Globals {

    protected final Pdk fx;
    private final int tagValue;

    private short cmper = 0;

    Globals(Pdk fx, Extag tag, Version version) {
        this.fx = fx;
        this.tagValue = tag.getValue();
    }

    /**
     * Load the record with this cmper.
     *
     * @return success
     */
    boolean load(short newCmper) {
        this.cmper = newCmper;
        return fx.loadGlobals(this, newCmper);
    }

    /**
     * Save the record under the cmper last loaded.
     *
     * @return success
     */
    boolean save() {
        return fx.saveGlobals(this);
    }
}
