package com.fenlevia.finaletools;

/**
 * Playback changes for one note of an entry (noteID): start and end moved by EDUs, and a velocity
 * change.
 */
final class PerformanceData extends EntryDetail {

    private short noteID = 0;
    private short startAdd = 0;
    private short endAdd = 0;
    private short velocity = 0;

    PerformanceData(Pdk fx) {
        super(fx, Extag.ED_PERFORMANCE_DATA);
    }

    void setNoteID(short noteID) {
        this.noteID = noteID;
    }

    void setStartAdd(short startAdd) {
        this.startAdd = startAdd;
    }

    void setEndAdd(short endAdd) {
        this.endAdd = endAdd;
    }

    void setVelocity(short velocity) {
        this.velocity = velocity;
    }
}
