package com.fenlevia.finaletools;

/**
 * Holds the Finale note and rest preferences.
 * Provides get and set methods for each option.
 */
final class NoteRestPrefs extends Prefs {
	/**
	 * There is one slot per semitone; the color arrays below use this length.
	 */
	private static final short NOTE_REST_NUM_SEMITONES = 12;
    
    private boolean doShapeNotes = false;           // Class name and style used for shape note heads?
    private boolean doCrossStaff = false;	        // Export cross-staff notes and beams?
    private boolean scaleManualPositioning = false;	// Treat manual offsets as relative to scaling?
    /**
     * These default to 0, which lowers no rest.
     */
    private short drop8thRest = 0;                   // EDUs to lower 8th rest
    private short drop16thRest = 0;                  // EDUs to lower 16th rest
    private short drop32ndRest = 0;                  // EDUs to lower 32nd rest
    private short drop64thRest = 0;                  // EDUs to lower 64th rest
    private short drop128thRest = 0;                 // EDUs to lower 128th rest
    private boolean drawOutline = false;            // Draw note colors as outlines?
    
    /**
     * Note colors are set per semitone.
     */
    private short[] noteColorsRed = new short[NOTE_REST_NUM_SEMITONES];
    /**
     * The red, green and blue arrays are read together by semitone index. Setters store the array
     * given without a length check. Getters hand back the live array, so caller edits change these
     * prefs.
     */
    private short[] noteColorsGreen = new short [NOTE_REST_NUM_SEMITONES];
    private short[] noteColorsBlue = new short [NOTE_REST_NUM_SEMITONES];
    
    /**
     * Read the document NoteRestPrefs structure into class members.
     * 
     * @param fx PDK interface object.
     * @param version Reference to Version object to use
     */
	NoteRestPrefs(Pdk fx, Version version) {
        // The tag passed up selects which Finale preference record Prefs works with.
        super(fx, Extag.PF_NOTE_REST_PREFS_26_2, version);
    }

	//Hard-wired number of semitones
	static short getNoteRestNumSemitones() {
		return NOTE_REST_NUM_SEMITONES;
	}

	boolean isDoShapeNotes() {
        return doShapeNotes;
    }

    void setDoShapeNotes(boolean doShapeNotes) {
        this.doShapeNotes = doShapeNotes;
    }

    boolean isDoCrossStaff() {
        return doCrossStaff;
    }

    void setDoCrossStaff(boolean doCrossStaff) {
        this.doCrossStaff = doCrossStaff;
    }

    boolean isScaleManualPositioning() {
        return scaleManualPositioning;
    }

    void setScaleManualPositioning(boolean scaleManualPositioning) {
        this.scaleManualPositioning = scaleManualPositioning;
    }

    short getDrop8thRest() {
        return drop8thRest;
    }

    void setDrop8thRest(short drop8thRest) {
        this.drop8thRest = drop8thRest;
    }

    short getDrop16thRest() {
        return drop16thRest;
    }

    void setDrop16thRest(short drop16thRest) {
        this.drop16thRest = drop16thRest;
    }

    short getDrop32ndRest() {
        return drop32ndRest;
    }

    void setDrop32ndRest(short drop32ndRest) {
        this.drop32ndRest = drop32ndRest;
    }

    short getDrop64thRest() {
        return drop64thRest;
    }

    void setDrop64thRest(short drop64thRest) {
        this.drop64thRest = drop64thRest;
    }

    short getDrop128thRest() {
        return drop128thRest;
    }

    void setDrop128thRest(short drop128thRest) {
        this.drop128thRest = drop128thRest;
    }

    boolean isDrawOutline() {
        return drawOutline;
    }

    void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    short[] getNoteColorsRed() {
        return noteColorsRed;
    }

    void setNoteColorsRed(short[] noteColorsRed) {
        this.noteColorsRed = noteColorsRed;
    }

    short[] getNoteColorsGreen() {
        return noteColorsGreen;
    }

    void setNoteColorsGreen(short[] noteColorsGreen) {
        this.noteColorsGreen = noteColorsGreen;
    }

    short[] getNoteColorsBlue() {
        return noteColorsBlue;
    }

    void setNoteColorsBlue(short[] noteColorsBlue) {
        this.noteColorsBlue = noteColorsBlue;
    }    
}
