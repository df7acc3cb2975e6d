/*
 * Names slots 0 through 5 of the Settings base class's values with short accessors, and loads or
 * saves the whole record through the Pdk given at construction.
 */
package com.fenlevia.finaletools;

/**
 * Extra tag for Settings (Default Placement Info )
 * @exclude
 */
class SmartShapePlacementPrefs extends Settings {

    /**
     * Kept because load and save call it directly; the constructor also hands the same Pdk to
     * Settings.
     */
    private final Pdk fx;

    protected SmartShapePlacementPrefs(Pdk fx, Extag tag) {
        super(fx, tag);
         this.fx = fx;
    }

    boolean load(short inci) {
        // Passes this object and inci to the Pdk and returns its boolean as is.
        return fx.loadSettings(this, inci);
    }

    boolean save(short inci) {
        return fx.saveSettings(this, inci);
    }

    // accessors

    short getConnectionStart() {
        // Slots 0 to 2 belong to the start accessors and slots 3 to 5 to the end ones.
        return getValues(0);
    }

    void setConnectionStart(short value) {
        setValues(0, value);
    }

    short getStartH() {
        return getValues(1);
    }

    void setStartH(short value) {
        setValues(1, value);
    }

    short getStartV() {
        return getValues(2);
    }

    void setStartV(short value) {
        setValues(2, value);
    }

    short getConnectionEnd() {
        return getValues(3);
    }

    void setConnectionEnd(short value) {
        setValues(3, value);
    }

    short getEndH() {
        return getValues(4);
    }

    void setEndH(short value) {
        setValues(4, value);
    }

    short getEndV() {
        return getValues(5);
    }

    void setEndV(short value) {
        setValues(5, value);
    }
}
