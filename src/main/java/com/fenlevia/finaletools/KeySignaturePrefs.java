package com.fenlevia.finaletools;

/**
 * Key signature preferences (from Finale 26.2; Settings12 holds them before): whether the outgoing
 * key is cancelled, and whether it is also cancelled on a change between sharps and flats.
 */
final class KeySignaturePrefs extends Prefs {

    private boolean doKeyCancel = false;
    private boolean doKeyCancelBetweenSharpsFlats = false;

    KeySignaturePrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_KEY_SIGNATURE_PREFS_26_2, version);
    }

    boolean isDoKeyCancel() {
        return doKeyCancel;
    }

    void setDoKeyCancel(boolean doKeyCancel) {
        this.doKeyCancel = doKeyCancel;
    }

    void setDoKeyCancelBetweenSharpsFlats(boolean doKeyCancelBetweenSharpsFlats) {
        this.doKeyCancelBetweenSharpsFlats = doKeyCancelBetweenSharpsFlats;
    }
}
