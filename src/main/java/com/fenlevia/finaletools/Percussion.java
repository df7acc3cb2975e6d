package com.fenlevia.finaletools;

/**
 * One percussion instrument (sound) of a percussion staff: its MusicXML score-instrument id and
 * name, the MIDI note it plays, the MIDI key under which the percussion map files it, the staff
 * step it is drawn on and its noteheads by duration.
 * <p>
 * On import, PartFromXml fills one per unpitched midi-instrument and a PercussionNoteDef is made
 * from each; the note type of an imported sound is its map key plus one, which is unique in the
 * map because the keys are. On export, one is made per MIDI key of a staff without a map
 * (createNoMap), per note type without a layout (createNoLayoutMap) or per note of the staff's
 * percussion map (createFromLayoutMap). Only an active sound has a staff step of its own; the
 * notes of an inactive one are drawn where their pitch puts them.
 */
final class Percussion {

    /**
     * General MIDI percussion names, for MIDI notes 35 to 81.
     */
    private static final int FIRST_GM_NOTE = 35;
    private static final String[] GM_NAMES = {
        "Acoustic Bass Drum", "Bass Drum 1", "Side Stick", "Acoustic Snare", "Hand Clap",
        "Electric Snare", "Low Floor Tom", "Closed Hi-Hat", "High Floor Tom", "Pedal Hi-Hat",
        "Low Tom", "Open Hi-Hat", "Low-Mid Tom", "Hi-Mid Tom", "Crash Cymbal 1", "High Tom",
        "Ride Cymbal 1", "Chinese Cymbal", "Ride Bell", "Tambourine", "Splash Cymbal", "Cowbell",
        "Crash Cymbal 2", "Vibraslap", "Ride Cymbal 2", "Hi Bongo", "Low Bongo", "Mute Hi Conga",
        "Open Hi Conga", "Low Conga", "High Timbale", "Low Timbale", "High Agogo", "Low Agogo",
        "Cabasa", "Maracas", "Short Whistle", "Long Whistle", "Short Guiro", "Long Guiro",
        "Claves", "Hi Wood Block", "Low Wood Block", "Mute Cuica", "Open Cuica", "Mute Triangle",
        "Open Triangle"};

    /**
     * Diatonic step (C = 0) of each pitch class, a black key on the step below.
     */
    private static final int[] STEP_OF_PITCH_CLASS = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};

    private final boolean smufl;

    private String instrumentID = "";
    private String instrumentName = "";
    /** MIDI note played, 0 to 127. */
    private short midiNote = 0;
    /** MIDI key of the map, 0 to 127; -1 until set, then the MIDI note stands for it. */
    private short midiIndex = -1;
    private short staffStep = 0;
    private boolean staffStepSet = false;
    private boolean active = false;
    /** Percussion note type; 0 until set, then derived from the MIDI key. */
    private short percNoteType = 0;
    /** Notehead characters; 0 until set, then the font's normal notehead stands for it. */
    private int closedNotehead = 0;
    private int halfNotehead = 0;
    private int wholeNotehead = 0;
    private int dWholeNotehead = 0;

    /**
     * @param fx      access to framework
     * @param version Finale version
     * @param smufl   whether the percussion font is a SMuFL font, for the normal noteheads
     */
    Percussion(Pdk fx, Version version, boolean smufl) {
        this.smufl = smufl;
    }

    /**
     * @return a General MIDI name for a percussion MIDI note, else "Percussion " and fallback
     */
    private static String percussionName(int midi, int fallback) {
        if (midi >= FIRST_GM_NOTE && midi < FIRST_GM_NOTE + GM_NAMES.length) {
            return GM_NAMES[midi - FIRST_GM_NOTE];
        }
        return "Percussion " + fallback;
    }

    /**
     * Export: a sound of a staff without a percussion map, filed under the MIDI key of its notes.
     *
     * @param midiIndex MIDI key of the notes, also the note played
     * @param partID    id of the MusicXML part, which prefixes the instrument id
     */
    void createNoMap(short midiIndex, String partID) {
        this.midiIndex = midiIndex;
        this.midiNote = midiIndex;
        this.instrumentID = partID + "-M" + (midiIndex + 1);
        this.instrumentName = percussionName(midiIndex, midiIndex + 1);
        this.active = false;
    }

    /**
     * Export: a sound of a note type for which the staff has no layout.
     *
     * @param percNoteType percussion note type of the notes
     * @param midiValue    MIDI note the notes play
     * @param partID       id of the MusicXML part, which prefixes the instrument id
     * @param instNumber   number of the percussion instrument in the part, from 1
     * @param percOc       instrument definition the staff plays through, or null
     */
    void createNoLayoutMap(short percNoteType, short midiValue, String partID, int instNumber,
            InstDefinition percOc) {
        this.percNoteType = percNoteType;
        this.midiIndex = midiValue;
        this.midiNote = midiValue;
        this.instrumentID = partID + "-P" + instNumber;
        this.instrumentName = percussionName(midiValue, instNumber);
        this.active = false;
    }

    /**
     * Export: a sound of a note of the staff's percussion map, which gives its staff step and
     * noteheads.
     *
     * @param noteDef    the map note
     * @param partID     id of the MusicXML part, which prefixes the instrument id
     * @param instNumber number of the percussion instrument in the part, from 1
     * @param percOc     instrument definition the staff plays through, or null
     */
    void createFromLayoutMap(PercussionNoteDef noteDef, String partID, int instNumber,
            InstDefinition percOc) {
        this.percNoteType = noteDef.getPercNoteType();
        this.midiIndex = noteDef.getMidiIndex();
        this.midiNote = noteDef.getMidiNote();
        setStaffStep(noteDef.getStaffStep());
        this.closedNotehead = noteDef.getClosedNotehead();
        this.halfNotehead = noteDef.getHalfNotehead();
        this.wholeNotehead = noteDef.getWholeNotehead();
        this.dWholeNotehead = noteDef.getDWholeNotehead();
        this.instrumentID = partID + "-P" + instNumber;
        this.instrumentName = percussionName(midiNote, instNumber);
        this.active = true;
    }

    String getInstrumentID() {
        return instrumentID;
    }

    void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    String getInstrumentName() {
        return instrumentName;
    }

    void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    /**
     * @return MIDI note played, 0 to 127
     */
    short getMidiNote() {
        return midiNote;
    }

    void setMidiNote(short midiNote) {
        this.midiNote = midiNote;
    }

    /**
     * @return MIDI key under which the map files the sound; the MIDI note until one is set
     */
    short getMidiIndex() {
        return midiIndex >= 0 ? midiIndex : midiNote;
    }

    void setMidiIndex(short midiIndex) {
        this.midiIndex = midiIndex;
    }

    /**
     * @return diatonic steps from the staff line pitch (C4 on a five-line staff) to where the
     *         sound is drawn; until one is set, the step of its MIDI key
     */
    short getStaffStep() {
        if (staffStepSet) {
            return staffStep;
        }
        int key = getMidiIndex();
        int octave = Math.floorDiv(key, 12) - 1;
        return (short) ((octave - 4) * 7 + STEP_OF_PITCH_CLASS[Math.floorMod(key, 12)]);
    }

    void setStaffStep(short staffStep) {
        this.staffStep = staffStep;
        this.staffStepSet = true;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the note type set, else the MIDI key plus one
     */
    short getPercNoteType() {
        return percNoteType != 0 ? percNoteType : (short) (getMidiIndex() + 1);
    }

    int getClosedNotehead() {
        return closedNotehead != 0 ? closedNotehead : Notehead.getNormalNotehead(1024, smufl);
    }

    void setClosedNotehead(int closedNotehead) {
        this.closedNotehead = closedNotehead;
    }

    int getHalfNotehead() {
        return halfNotehead != 0 ? halfNotehead : Notehead.getNormalNotehead(2048, smufl);
    }

    void setHalfNotehead(int halfNotehead) {
        this.halfNotehead = halfNotehead;
    }

    int getWholeNotehead() {
        return wholeNotehead != 0 ? wholeNotehead : Notehead.getNormalNotehead(4096, smufl);
    }

    void setWholeNotehead(int wholeNotehead) {
        this.wholeNotehead = wholeNotehead;
    }

    int getDWholeNotehead() {
        return dWholeNotehead != 0 ? dWholeNotehead : Notehead.getNormalNotehead(8192, smufl);
    }

    void setDWholeNotehead(int dWholeNotehead) {
        this.dWholeNotehead = dWholeNotehead;
    }

    /**
     * @param dura duration of the entry in EDUs
     * @return the notehead character the sound is drawn with at that duration
     */
    int getNotehead(int dura) {
        if (dura < 2048) {
            return getClosedNotehead();
        } else if (dura < 4096) {
            return getHalfNotehead();
        } else if (dura < 8192) {
            return getWholeNotehead();
        }
        return getDWholeNotehead();
    }
}
