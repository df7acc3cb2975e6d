package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_17 (pickup settings). Each datum owns one fixed slot of the
 * inherited value array: pickup measure 0.
 */
final class Settings17 extends Settings {

    Settings17(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_17);
    }

    short getPickupMeasure() {
        return getValues(0);
    }

    void setPickupMeasure(short pickupMeasure) {
        setValues(0, pickupMeasure);
    }
}
