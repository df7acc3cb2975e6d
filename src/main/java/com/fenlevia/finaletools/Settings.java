package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Base of the settings records: a row of short values keyed by tag and inci. The host fills
 * {@link #values} on load (its length is the stored count) and reads it on save.
 */
abstract class Settings {

    protected final Pdk fx;
    private final int tagValue;

    private short[] values = new short[0];

    Settings(Pdk fx, Extag tag) {
        this.fx = fx;
        this.tagValue = tag.getValue();
    }

    /**
     * Load the settings with inci 0.
     *
     * @return success
     */
    boolean load() {
        return fx.loadSettings(this, (short) 0);
    }

    /**
     * Save the settings with inci 0.
     *
     * @return success
     */
    boolean save() {
        return fx.saveSettings(this, (short) 0);
    }

    /**
     * @return value i; 0 for a value the record does not hold
     */
    short getValues(int i) {
        return i < values.length ? values[i] : 0;
    }

    /**
     * Set value i; the row grows to hold it.
     */
    void setValues(int i, short value) {
        if (i >= values.length) {
            values = Arrays.copyOf(values, i + 1);
        }
        values[i] = value;
    }
}
