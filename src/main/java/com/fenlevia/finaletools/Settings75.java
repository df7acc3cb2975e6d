package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_75 (notehead characters, before Finale 26.2; MusicCharsPrefs holds
 * them from then on). Slot 0 holds the quarter notehead character.
 */
final class Settings75 extends Settings {

    Settings75(Pdk fx, Version version) {
        super(fx, Extag.PF_SETTINGS_75);
    }

    /**
     * The slot holds a 16-bit character code, read unsigned so that codes from 0x8000 up (such as
     * SMuFL's 0xE0A4) come back as themselves.
     */
    int getNoteheadQuarter() {
        return getValues(0) & 0xFFFF;
    }
}
