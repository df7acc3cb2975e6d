package com.fenlevia.finaletools;

/**
 * Playback preferences (from Finale 26.2; Settings13, 36 and 39 hold them before): the default
 * tempo as beats per minute of a beat of edusPerBeat EDUs, and the swing value.
 */
final class PlaybackPrefs extends Prefs {

    private short beatsPerMinute = 0;
    private int edusPerBeat = 0;
    private short swingValue = 0;

    PlaybackPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_PLAYBACK_PREFS_26_2, version);
    }

    short getBeatsPerMinute() {
        return beatsPerMinute;
    }

    void setBeatsPerMinute(short beatsPerMinute) {
        this.beatsPerMinute = beatsPerMinute;
    }

    int getEdusPerBeat() {
        return edusPerBeat;
    }

    void setEdusPerBeat(int edusPerBeat) {
        this.edusPerBeat = edusPerBeat;
    }

    short getSwingValue() {
        return swingValue;
    }

    void setSwingValue(short swingValue) {
        this.swingValue = swingValue;
    }
}
