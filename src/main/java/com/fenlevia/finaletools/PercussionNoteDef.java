package com.fenlevia.finaletools;

/**
 * One note of a percussion map (cmper the map, whose name is the PercussionMapTitle of that cmper;
 * one note per inci): the percussion note type it stands for, the MIDI key the map files it under,
 * the MIDI note it plays, the staff step it is drawn on and its notehead characters by duration.
 */
final class PercussionNoteDef extends Other {

    private short percNoteType = 0;
    private short midiIndex = 0;
    private short midiNote = 0;
    private short staffStep = 0;
    private int closedNotehead = 0;
    private int halfNotehead = 0;
    private int wholeNotehead = 0;
    private int dWholeNotehead = 0;

    PercussionNoteDef(Pdk fx, Version version) {
        super(fx, Extag.OT_PERCUSSION_NOTE_DEF, version);
    }

    /**
     * Takes every value from an imported percussion instrument.
     */
    void initFromPercussion(Percussion percussion) {
        try {
            percNoteType = percussion.getPercNoteType();
            midiIndex = percussion.getMidiIndex();
            midiNote = percussion.getMidiNote();
            staffStep = percussion.getStaffStep();
            closedNotehead = percussion.getClosedNotehead();
            halfNotehead = percussion.getHalfNotehead();
            wholeNotehead = percussion.getWholeNotehead();
            dWholeNotehead = percussion.getDWholeNotehead();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PercussionNoteDef initFromPercussion");
        }
    }

    short getPercNoteType() {
        return percNoteType;
    }

    short getMidiIndex() {
        return midiIndex;
    }

    short getMidiNote() {
        return midiNote;
    }

    short getStaffStep() {
        return staffStep;
    }

    int getClosedNotehead() {
        return closedNotehead;
    }

    int getHalfNotehead() {
        return halfNotehead;
    }

    int getWholeNotehead() {
        return wholeNotehead;
    }

    int getDWholeNotehead() {
        return dWholeNotehead;
    }
}
