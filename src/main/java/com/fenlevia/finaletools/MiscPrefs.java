package com.fenlevia.finaletools;

/**
 * Miscellaneous document preferences (from Finale 26.2; Settings16 and Settings17 hold them
 * before): the pickup length in EDUs, whether repeats show in parts and whether octave transpositions
 * stay when the score shows concert pitch.
 */
final class MiscPrefs extends Prefs {

    private int pickupValue = 0;
    private boolean showRepeatsForParts = false;
    private boolean retainOctaveTransInConcertPitch = false;

    MiscPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_MISC_PREFS_26_2, version);
    }

    int getPickupValue() {
        return pickupValue;
    }

    void setPickupValue(int pickupValue) {
        this.pickupValue = pickupValue;
    }

    boolean isShowRepeatsForParts() {
        return showRepeatsForParts;
    }

    void setShowRepeatsForParts(boolean showRepeatsForParts) {
        this.showRepeatsForParts = showRepeatsForParts;
    }

    void setRetainOctaveTransInConcertPitch(boolean retainOctaveTransInConcertPitch) {
        this.retainOctaveTransInConcertPitch = retainOctaveTransInConcertPitch;
    }
}
