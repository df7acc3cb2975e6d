package com.fenlevia.finaletools;

/**
 * Base of the preference records. The host fills and reads the subclass fields by name; the
 * record saved is the one last loaded, whose cmper is kept in {@link #cmper}.
 */
abstract class Prefs {

    protected final Pdk fx;
    protected final Version version;
    private final int tagValue;

    private short cmper = 0;

    Prefs(Pdk fx, Extag tag, Version version) {
        this.fx = fx;
        this.version = version;
        this.tagValue = tag.getValue();
    }

    /**
     * Load the preferences with cmper 0.
     *
     * @return success
     */
    boolean load() {
        return load((short) 0);
    }

    /**
     * Load the preferences with this cmper.
     *
     * @return success
     */
    boolean load(short newCmper) {
        this.cmper = newCmper;
        return fx.loadPrefs(this, newCmper);
    }

    /**
     * Save the preferences under the cmper last loaded.
     *
     * @return success
     */
    boolean save() {
        return fx.savePrefs(this);
    }
}
