package com.fenlevia.finaletools;

import org.w3c.dom.Element;

/**
 * A fretted instrument for tablature and fretboard diagrams, keyed by its number: its strings and
 * their MIDI pitches (index 0 the highest string), its number of frets and the clef it uses. The
 * diatonic step words mark frets that sit on a diatonic scale (both 0 for a chromatic fretboard).
 */
final class FretInstrument extends OtherNoInci {

    private static final int MAX_STRINGS = 24;

    private String name = "";
    private short noOfStrings = 0;
    private short noOfFrets = 0;
    private short speedyClef = 0;
    private final short[] stringPitch = new short[MAX_STRINGS];
    private short diatonicStepsLo = 0;
    private short diatonicStepsHi = 0;

    FretInstrument(Pdk fx, Version version) {
        super(fx, Extag.OT_FRET_INSTRUMENT, version);
    }

    void setName(String name) {
        this.name = name;
    }

    short getNoOfStrings() {
        return noOfStrings;
    }

    void setNoOfStrings(short noOfStrings) {
        this.noOfStrings = noOfStrings;
    }

    short getNoOfFrets() {
        return noOfFrets;
    }

    void setNoOfFrets(short noOfFrets) {
        this.noOfFrets = noOfFrets;
    }

    void setSpeedyClef(short speedyClef) {
        this.speedyClef = speedyClef;
    }

    short getStringPitch(int index) {
        return stringPitch[index];
    }

    void setStringPitch(int index, short pitch) {
        stringPitch[index] = pitch;
    }

    short getDiatonicStepsLo() {
        return diatonicStepsLo;
    }

    short getDiatonicStepsHi() {
        return diatonicStepsHi;
    }

    /**
     * True when the instrument can play a MusicXML frame: it has the frame's number of strings and
     * frets up to the highest the frame shows or uses.
     */
    boolean matchesXmlFrame(Element frame) {
        try {
            final int strings = DomTools.getIntText(DomTools.getFirstChild(frame, "frame-strings"));
            if (strings != noOfStrings) {
                return false;
            }
            final int firstFret = DomTools.getIntText(DomTools.getFirstChild(frame, "first-fret"), 1);
            int highestFret = firstFret + DomTools.getIntText(DomTools.getFirstChild(frame, "frame-frets")) - 1;
            final Element[] notes = DomTools.getChildren(frame, "frame-note");
            if (notes != null) {
                for (Element note : notes) {
                    highestFret = Math.max(highestFret, DomTools.getIntText(DomTools.getFirstChild(note, "fret")));
                }
            }
            return highestFret <= noOfFrets;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FretInstrument matchesXmlFrame");
        }
    }

    /**
     * The first instrument tuned as tuning (index 0 the highest string), or 0 when there is none.
     */
    static short findMatch(Pdk fx, Version version, short[] tuning) {
        try {
            FretInstrument fi = new FretInstrument(fx, version);
            short cmper = 0;
            while (fi.next(cmper)) {
                cmper = fi.getCmper();
                if (fi.noOfStrings == tuning.length && fi.matchesTuning(tuning)) {
                    return cmper;
                }
            }
            return 0;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FretInstrument findMatch");
        }
    }

    /**
     * The first instrument that can play the MusicXML frame (matchesXmlFrame), or 0 when there is
     * none.
     */
    static short findXmlFrameMatch(Pdk fx, Version version, Element frame) {
        try {
            FretInstrument fi = new FretInstrument(fx, version);
            short cmper = 0;
            while (fi.next(cmper)) {
                cmper = fi.getCmper();
                if (fi.matchesXmlFrame(frame)) {
                    return cmper;
                }
            }
            return 0;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FretInstrument findXmlFrameMatch");
        }
    }

    private boolean matchesTuning(short[] tuning) {
        for (int i = 0; i < tuning.length; i++) {
            if (stringPitch[i] != tuning[i]) {
                return false;
            }
        }
        return true;
    }
}
