/*
 * Converts pitches between MusicXML spelling (step letter, alter, octave) and a scale-step form:
 * tcd counted in diatonic steps from the part's tonic and octave, plus an alteration measured
 * against the key signature. On import, createFinalePitch reads a pitch, rest, unpitched, root,
 * bass or numeral element and fills tcd and finaleAlteration. On export, the createXml methods
 * rebuild step, octave and xmlAlter from a note or chord and write DOM elements. stepAndOctave
 * (walk N diatonic steps) and wholeSteps (count the steps between two pitches) are inverse
 * primitives used on most paths. Each call overwrites the shared fields, so an instance holds only
 * its latest conversion, and valid records whether it succeeded.
 */
package com.fenlevia.finaletools;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// Pitch: Class that manages a musical pitch for notes, rests, unpitched notes and chord symbols.
// Supports MusicXML to Finale and back conversions.

final class Pitch {

    
    // Class data members =======================================================================================
    
    // Set once a pitch, rest position or chord step has been computed successfully.
    private boolean valid = false;
    /**
     * True for rests and unpitched percussion; initFinaleValues and initFinaleValuesPercussion
     * reset it to false, so callers that need it true set it again afterwards.
     */
    private boolean unpitched = false;
    
    // MusicXML values.
    private String step = "";               // "C", "D", "E", "F", "G", "A", or "B"
    /**
     * Octave number as written in MusicXML; midiNote maps octave 4 with step C to 60, so octave 4
     * is the one starting at middle C.
     */
    private int octave = 0;            
    /**
     * Semitone offset from the natural letter: 1 is one sharp, -1 one flat, and 2 or -2 are
     * doubles; toString prints it as repeated "#" or "b".
     */
    private int xmlAlter = 0;               // sharps/flats suffix, in MusicXML "alter" format
    
    /**
     * Read by createFinalePitch only on a percussion staff and only when non-empty, so
     * setInstrumentID must be called before that method for the instrument lookup to happen.
     */
    private String instrumentID = "";       // only used for percussion notes
        
    // Finale values. The tcd is a scale step relative to the part's tonic (0 is the tonic).
    private short tcd = 0;
    /**
     * On import this is xmlAlter minus the part's key-signature alter for the step, or 0 on
     * percussion staves; for example, if the key reports 1 for F, a written F sharp stores 0 here
     * and an F natural stores -1.
     */
    private short finaleAlteration = 0;     // alteration relative to the key signature
    
    
    // Static data members. 

    private final static String[] stepToXml = { "C", "D", "E", "F", "G", "A", "B" }; 
    /**
     * Indexed by the 0-based scale degree; createXmlNumeral uses it for chord style 1, and its
     * lowercase form gives the minor-style numerals.
     */
    private final static String[] stepToRomanNumeral = { "I", "II", "III", "IV", "V", "VI", "VII" };
    /**
     * Both MIDI tables are indexed by pitch class (MIDI value mod 12) and spell every black key as
     * the sharp of the letter below: index 1 gives tcd 0 with alter 1 (C sharp), index 6 gives tcd
     * 3 with alter 1 (F sharp).
     */
    private final static short[] midiTcd   = { 0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6 };
    private final static short[] midiAlter = { 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0 };
    
    /**
     * The step and alter tables below are parallel arrays over the 12 pitch classes and must stay
     * aligned index by index. The sharp pair spells black keys as sharps, the flat pair as flats,
     * and the neutral pair mixes them as C sharp, E flat, F sharp, A flat and B flat.
     */
    private final static String[] chromaticToSharpStep   = { "C", "C", "D", "D", "E", "F", "F", "G", "G", "A", "A", "B" };
    private final static String[] chromaticToFlatStep    = { "C", "D", "D", "E", "E", "F", "G", "G", "A", "A", "B", "B" };
    private final static String[] chromaticToNeutralStep = { "C", "C", "D", "E", "E", "F", "F", "G", "A", "A", "B", "B" };
    private final static int[] chromaticToSharpAlter      = { 0,  1,  0,  1,  0,  0,  1,  0,  1,  0,  1,  0 };
    private final static int[] chromaticToFlatAlter       = { 0, -1,  0, -1,  0,  0, -1,  0, -1,  0, -1,  0 };
    private final static int[] chromaticToNeutralAlter    = { 0,  1,  0, -1,  0,  0,  1,  0, -1,  0, -1,  0 };

    /**
     * Letter to 0-based diatonic index with C as 0, so octave numbers change between B and C in
     * every step walk; lookups use getOrDefault and treat -1 as an unknown letter.
     */
    private final static Map<String, Integer> stepToFinale = Map.ofEntries(
        
            Map.entry("C", 0), Map.entry("D", 1), Map.entry("E", 2), 
            Map.entry("F", 3), Map.entry("G", 4), Map.entry("A", 5), Map.entry("B", 6) );
    
    /**
     * Semitones above C for each natural letter; adding an alter and 12 per octave gives a
     * chromatic position that can be compared across octaves.
     */
    private final static Map<String, Integer> stepToChromatic = Map.ofEntries(

            Map.entry("C", 0), Map.entry("D", 2), Map.entry("E", 4),
            Map.entry("F", 5), Map.entry("G", 7), Map.entry("A", 9), Map.entry("B", 11) );

    
    // Constructors =============================================================================================
    
    Pitch() {}
    /**
     * Field-by-field copy; every field is either a primitive or an immutable String, so the two
     * objects share no mutable state.
     */
    Pitch(Pitch source) {
        valid = source.valid;
        unpitched = source.unpitched;
        step = source.step;
        octave = source.octave;
        xmlAlter = source.xmlAlter;
        instrumentID = source.instrumentID;
        tcd = source.tcd;
        finaleAlteration = source.finaleAlteration;
    }
    /**
     * Moves the copy by a number of diatonic steps while keeping tcd, both alterations and
     * instrumentID from the source unchanged. For example, a B4 source with steps 2 yields D5.
     */
    Pitch(Pitch source, int steps) {
        valid = source.valid;
        unpitched = source.unpitched;
        xmlAlter = source.xmlAlter;
        instrumentID = source.instrumentID;
        tcd = source.tcd;
        finaleAlteration = source.finaleAlteration;
        
        // stepAndOctave writes step and octave only on success, so when the source letter is
        // unknown both are taken from the source unchanged.
        boolean ok = stepAndOctave(source.step, source.octave, steps);
        if (!ok) {
            step = source.step;
            octave = source.octave;
        }
    }
    /**
     * Leaves valid false and tcd and finaleAlteration at 0; only the letter and octave are set.
     */
    Pitch(String step, int octave) {
        this.step = step;
        this.octave = octave;
    }
    Pitch(String step, int alter, int octave) {
        this.step = step;
        this.xmlAlter = alter;
        this.octave = octave;
    }
    
    
    // Get methods ==============================================================================================
    
    int getXmlAlter() {
        return xmlAlter;
    }
    short getFinaleAlteration() {
        return finaleAlteration;
    }
    String getInstrumentID() {
        return instrumentID;
    }
    /**
     * Must be called before createFinalePitch for an unpitched percussion element to be matched
     * against the part's percussion map.
     */
    void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }
    int getOctave() {
        return octave;
    }
    String getStep() {
        return step;
    }
    short getTcd() {
        return tcd;
    }
    boolean isUnpitched() {
        return unpitched;
    }
    boolean isValid() {
        return valid;
    }
    
    
    // Utility methods ==========================================================================================
    
    private boolean stepAndOctave(String startStep, int startOctave, int steps) {
        try {
            int thisStep = stepToFinale.getOrDefault(startStep, -1);
            if (thisStep < 0)
                return false;
            int thisOctave = startOctave;
            
            // Bring the difference within -6 to 6.
            int difference = steps;
            while (difference > 6) {
                thisOctave++;
                difference -= 7;
            }
            while (difference < -6) {
                thisOctave--;
                difference += 7;
            }
            thisStep += difference;
            
            // Normalize the note number and reset the octave accordingly.
            while (thisStep > 6) {
                thisOctave++;
                thisStep -= 7;
            }
            while (thisStep < 0) {
                thisOctave--;
                thisStep += 7;
            }

            octave = thisOctave;
            step = stepFinaleToXml(thisStep);
            // After normalization the index is always in 0..6, so stepFinaleToXml returns a letter
            // and this is true on every path that reaches it.
            return (!step.isEmpty());
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch stepAndOctave"); }
    }
    /**
     * Shortcut that walks from the pitch this object currently holds; addDefaultRestOffset uses it
     * to shift a clef reference pitch in place.
     */
    private boolean stepAndOctave(int steps) {
        return stepAndOctave(step, octave, steps);
    }
    
    /**
     * Computes a rest's or unpitched note's vertical position from the note's tcd and appends
     * display-step and display-octave to parent. Returns false with nothing appended when the
     * position cannot be computed or the octave falls outside 0..9. A rest whose octave exceeds
     * 100 is marked with print-object no and counts as success without any display children. It
     * overwrites unpitched, tcd and finaleAlteration from the note.
     */
    private boolean appendDisplayStepAndOctave(Document doc, Element parent, Note note, PartToXml part, 
        int staff, int edu, boolean usingPercussionClef) {
        try {
            unpitched = true;
            tcd = note.getTcd();
            finaleAlteration = note.getAlteration();
                        
            // Display positions are based on the staff's nominal tonic, or C4 for percussion staves.
            boolean result = false;
            if (part.isPercussionStaff())
                result = stepAndOctave("C", 4, tcd);
            else
                result = stepAndOctave(part.getTonic(), part.getOctave(), tcd); 
            if (!result)
                return false;
            
            // Adds the part's octave offset for this staff, the current measure and the edu
            // position before any range check, so shifted positions are tested after the shift.
            octave += part.getOctaveAdd(staff, part.getFinaleMeasure(), edu);
            if ((octave > 100) && (parent.getTagName().equals("rest"))) {
                parent.setAttribute("print-object", "no");
                return true;
            }
            if (octave < 0 || octave > 9)
                return false;
            
            // On a percussion staff the position is re-based. The number of steps from C4 is
            // counted, then that many steps are walked from the staff line pitch, so E4 (2 steps)
            // lands on B4 when the line pitch is G4.
            if (usingPercussionClef) {
                
                // Convert to XML pitch
                if (part.isPercussionStaff()) {
                    int staffStep = wholeSteps("C", 4, step, octave);
                    Pitch staffLine = part.getStaffLinePitch(staff);
                    boolean ok = stepAndOctave(staffLine.getStep(), staffLine.getOctave(), staffStep);
                    if (!ok)
                        return false;
                }
                else { // little percussion
                    
                    // Start at step of interest
                    Pitch staffStepReference = part.getStaffStepPitch(staff);
                    // Little-percussion position: steps from the staff step reference to this
                    // pitch, plus the steps from that reference to the staff line pitch, walked
                    // from C4. With reference E4, pitch G4 and line pitch F4, that is 2 + 1 = 3
                    // steps, giving F4.
                    int staffStep = wholeSteps(staffStepReference, this);
                    
                    // Figure out number of steps from reference pitch to the staff line pitch
                    int lineOffset = wholeSteps(staffStepReference, part.getStaffLinePitch(staff));
                    boolean ok = stepAndOctave("C", 4, staffStep + lineOffset);
                    if (!ok)
                        return false;
                }
                
                // Runs after either re-basing, so the halving around G4 applies to the final staff
                // position.
                boolean ok = correctUnpitchedForDoubleSpacedStaff(part, staff);
                if (!ok)
                    return false;
            }
            Element element = DomTools.createTextElement(doc, "display-step", step);
            parent.appendChild(element);
            element = DomTools.createTextElement(doc, "display-octave", octave);
            parent.appendChild(element);
            return true;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch appendDisplayStepAndOctave"); }
    }
    
    /**
     * Splits a MIDI number into octave (value / 12 - 1) and pitch class, then stores tcd counted
     * from C4 and the sharp-spelled alteration. For example, 61 gives tcd 0 with alteration 1, and
     * 50 gives octave 3, class 2, tcd 1 - 7 = -6 (D3). Step, octave and xmlAlter are left as they
     * were.
     */
    private void fromMidi(short midiValue) {
        try {
            int octaveVal = (midiValue / 12) - 1;
            int stepVal = midiValue % 12;

            // The resulting tcd is relative to C4.
            tcd = (short) (midiTcd[stepVal] + ((octaveVal - 4) * 7));
            finaleAlteration = midiAlter[stepVal];
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch fromMidi"); }
    }
    
    /**
     * Used when the part transposes chromatically. It spells both the untransposed tcd and tcd
     * plus the transposition interval from the part's tonic, then adjusts xmlAlter so that old
     * minus new, in semitones, equals getTransposeChromaticSteps. Afterwards step and octave hold
     * the transposed spelling, tcd holds the transposed value and finaleAlteration is unchanged.
     */
    private boolean initFinaleValuesChromatic(PartToXml part) {
        try {
            // Compare the untransposed and transposed steps chromatically. 
            short oldTcd = tcd;
            short newTcd = (short) (oldTcd + part.getTransposeChromaticInterval());
            boolean ok = stepAndOctave(part.getTonic(), part.getOctave(), oldTcd);
            if (!ok)
                return false;
            String oldStep = step;
            int oldOctave = octave;
            // Each side's written alter is the stored alteration plus the key-signature alter of
            // that side's own letter, so the two sides can pick up different key accidentals.
            int oldAlter = finaleAlteration + part.keySignatureAlter(step);
            
            ok = stepAndOctave(part.getTonic(), part.getOctave(), newTcd);
            if (!ok)
                return false;
            String newStep = step;
            int newOctave = octave;
            int newAlter = finaleAlteration + part.keySignatureAlter(step);
            
            // Compute how many chromatic steps apart the two pitches are
            int oldChromatic = stepToChromatic.getOrDefault(oldStep, 0);
            oldChromatic += oldAlter;
            int newChromatic = stepToChromatic.getOrDefault(newStep, 0);
            newChromatic += newAlter;            
            // Adding 12 per octave makes the comparison work across octave boundaries. For
            // example, with a C tonic in octave 4, no key accidentals, tcd 0 and an interval of 1,
            // C4 is 48 and D4 is 50, so the change is -2. A transposition of -2 semitones leaves
            // xmlAlter 0, while -1 gives a correction of -1 and spells D flat 4.
            int chromaticChange = (oldChromatic + oldOctave * 12) - (newChromatic + newOctave * 12);
            
            int correction = chromaticChange - part.getTransposeChromaticSteps();

            // Use the transposed scale step
            tcd = newTcd;
            // Correct the alteration so the chromatic interval is right
            xmlAlter = newAlter + correction;
            return true;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch initFinaleValuesChromatic"); }
    }
    /**
     * Stores the note's scale step and alteration, then fills step, octave and xmlAlter. It
     * delegates to the chromatic routine when the part transposes chromatically; otherwise it
     * walks tcd steps from the part's tonic and octave and adds the key-signature alter of the
     * resulting letter. For example, with tonic G in octave 4, tcd 6 is F5, and if the part
     * reports 1 for F, an alteration of 0 is written as F sharp.
     */
    private boolean initFinaleValues(short tcd, short alter, PartToXml part) {
        try {
            // Set value passed in
            unpitched = false;
            this.tcd = tcd;
            finaleAlteration = alter;
            
            if (part.isDisplayedTransposeChromatic())
                return initFinaleValuesChromatic(part);
            else {
                boolean ok = stepAndOctave(part.getTonic(), part.getOctave(), this.tcd);
                if (!ok) {
                    valid = false;
                    return false;
                }    
                xmlAlter = finaleAlteration + part.keySignatureAlter(step);
            }
            return true;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch initFinaleValues"); }
    }
    /**
     * Percussion variant: counts tcd from C4 and ignores the key signature, so xmlAlter equals the
     * raw alteration. For example, tcd 4 with alteration 0 gives G4 natural.
     */
    private boolean initFinaleValuesPercussion(short tcd, short alter) {
        try {
            unpitched = false;
            this.tcd = tcd;
            finaleAlteration = alter;
            
            boolean ok = stepAndOctave("C", 4, this.tcd);
            if (!ok) {
                valid = false;
                return false;
            }  
            xmlAlter = finaleAlteration;

            return true;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch initFinaleValuesPercussion"); }
    }
    
    /**
     * Trimmed and uppercased, so " c " and "c" both match the uppercase keys of the step maps.
     */
    private String getXmlStep(Element pitch, String stepName) {
        Element thisStep = DomTools.getFirstChild(pitch, stepName); 
        return DomTools.getText(thisStep).trim().toUpperCase();
    }
    /**
     * A missing alter element means natural, so 0 is returned rather than reading text.
     */
    private int getXmlAlter(Element pitch, String alterName) {
        Element thisAlter = DomTools.getFirstChild(pitch, alterName); 
        if (null == thisAlter)
            return 0;
        return DomTools.getIntText(thisAlter);
    }
    private int getXmlOctave(Element pitch, String octaveName) {
        Element thisOctave = DomTools.getFirstChild(pitch, octaveName); 
        return DomTools.getIntText(thisOctave);
    }
    
    /**
     * Signed diatonic distance from the reference to the current pitch, positive when current is
     * higher; C4 to E5 is 1*7 + 2 = 9. An unknown letter on either side returns 0, the same as for
     * two identical pitches. Walking this many steps from the reference with stepAndOctave lands
     * back on the current pitch.
     */
    private static int wholeSteps(String referenceStep, int referenceOctave, String currentStep, int currentOctave) {
        int referencePitch = stepToFinale.getOrDefault(referenceStep, -1);
        if (referencePitch < 0)
            return 0;
        
        int currentPitch = stepToFinale.getOrDefault(currentStep, -1);
        if (currentPitch < 0)
            return 0;
        
        int stepDiff = currentPitch - referencePitch;
        int octaveDiff = currentOctave - referenceOctave;
        return (octaveDiff * 7) + stepDiff;
    }
    private static int wholeSteps(Pitch reference, Pitch current) {
        return wholeSteps(reference.step, reference.octave, current.step, current.octave);
    }
    
    /**
     * Respells the current step and xmlAlter after lowering the pitch by capoValue semitones, or
     * only respells when capo is 0 and simplifySpelling is set. The table family follows the key:
     * for example, A natural with capo 1 in a one-flat key becomes index 8 in the flat tables, A
     * flat. Only step and xmlAlter change; octave and tcd keep their values.
     */
    private void alterXmlForDisplay(short capoValue, int xmlFifths, boolean simplifySpelling) {
        try {
            // A negative capo does nothing, and a zero capo does something only when simplifying
            // spelling.
            if ((capoValue < 0 ) || (capoValue == 0 && !simplifySpelling))
                return;

            int chromatic = stepToChromatic.getOrDefault(step, 0) - capoValue;
            String originalStep = step;
            int originalXmlAlter = xmlAlter;
            // When alterFirst holds, the written alter is folded into the pitch class and replaced
            // by the table's single accidental. Otherwise the alter is kept and the table's alter
            // is added to it. For example, F sharp with alteration 1 and capo 1 in a key with no
            // sharps or flats gives class 4 in the sharp table, E with 0, so xmlAlter stays 1: E
            // sharp.
            boolean alterFirst = (simplifySpelling || (finaleAlteration == 0));
            if (alterFirst)
                chromatic += xmlAlter;
            // Wraps the pitch class into 0..11 so it can index the 12-entry tables; a capo larger
            // than the pitch class would otherwise go negative.
            while (chromatic < 0)
                chromatic += 12;
            while (chromatic >= 12)
                chromatic -= 12;
            
            // Use the sharp table for sharp keys and the flat table for flat keys. In a key without
            // sharps or flats, the note's own alteration decides, and the neutral table is the fallback.
            if ((xmlFifths > 0) || ((xmlFifths == 0) && (finaleAlteration > 0))) {
                step = chromaticToSharpStep[chromatic];
                if (alterFirst)
                    xmlAlter = chromaticToSharpAlter[chromatic];
                else
                    xmlAlter += chromaticToSharpAlter[chromatic];
            }
            else if ((xmlFifths < 0) || ((xmlFifths == 0) && (finaleAlteration < 0))) {    
                step = chromaticToFlatStep[chromatic];
                if (alterFirst)
                    xmlAlter = chromaticToFlatAlter[chromatic];
                else
                    xmlAlter += chromaticToFlatAlter[chromatic];
            }
            else {        
                step = chromaticToNeutralStep[chromatic];
                if (alterFirst)
                    xmlAlter = chromaticToNeutralAlter[chromatic];
                else
                    xmlAlter += chromaticToNeutralAlter[chromatic];
            }
            
            // A double accidental against the key: start over with simplified spelling. 
            if (!simplifySpelling) {
                // A double sharp outside a sharp key, or a double flat outside a flat key,
                // restores the starting spelling and runs again with simplifySpelling true. That
                // pass always takes a single accidental from the tables and skips this check, so
                // the recursion is at most one level deep.
                if ((xmlAlter > 1 && xmlFifths <= 0) || (xmlAlter < -1 && xmlFifths >= 0)) {
                    step = originalStep;
                    xmlAlter = originalXmlAlter;
                    alterXmlForDisplay(capoValue, xmlFifths, true);
                }
            }
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch alterXmlForDisplay"); }
    }
    
    /**
     * Shared by the pitched and the normal-notation unpitched export: spells the note from the
     * part, then applies the part's octave offset for staff, measure and edu.
     */
    private boolean computeXmlPitchValues(Note note, PartToXml part, int staff, int edu) {
        try {
            boolean ok = initFinaleValues(note.getTcd(), note.getAlteration(), part);
            if (!ok)
                return false;
            
            octave += part.getOctaveAdd(staff, part.getFinaleMeasure(), edu);
            
            // Subtract one octave for pre-2003 tab staves marked octave up. 
            if (part.isOctaveUp() && part.isPre2003Tab())
                octave--;
            return true;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch computeXmlPitchValues"); }
    }
    
    /**
     * Only when getTenthsScale reports exactly 200.0, the distance from G4 is halved with
     * Math.round. B4 (2 steps) becomes A4, C5 (1.5) rounds up to B4, and F4 (-0.5) rounds to 0 and
     * lands on G4. Other scales return true and leave the pitch as it is.
     */
    private boolean correctUnpitchedForDoubleSpacedStaff(PartToXml part, int staff) {
        try {
            boolean ok = true;
            if (part.getTenthsScale(staff) == 200.0) {
                int secondLineDiff = wholeSteps("G", 4, step, octave);
                if (secondLineDiff != 0 ) { // halve the distance from G4 on a double-spaced staff
                    ok = stepAndOctave("G", 4, (int)Math.round((double)secondLineDiff/2.0));
                }
            }
            return ok;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch correctUnpitchedForDoubleSpaceStaff"); }
    }
    
    /**
     * Decides whether the current spelling should be respelled. Double accidentals always are;
     * single sharps and flats are respelled on specific scale degrees that depend on major or
     * minor mode; and F flat, C flat, E sharp and B sharp are always respelled. For a single
     * accidental in a mode other than major or minor, only the letter checks can trigger it.
     * Respelling goes through alterXmlForDisplay with capo 0, which picks a key-appropriate
     * enharmonic; for example, E sharp in a key with no sharps or flats becomes F natural.
     */
    private void simplifyDisplaySpelling(int xmlFifths, String xmlMode) {
        try {
            boolean needSimplify = (xmlAlter < -1 || xmlAlter > 1);
            if (xmlAlter == 1) {
                // tcd is compared directly with the 0-based degree numbers, so in major a sharp on
                // tcd 2 or 6 and a flat on tcd 0 or 3 are simplified.
                if (xmlMode.equals("major"))
                    needSimplify = (tcd == 2 || tcd == 6);
                else if (xmlMode.equals("minor"))
                    needSimplify = (tcd == 1 || tcd == 5);
            }
            else if (xmlAlter == -1) {
                if (xmlMode.equals("major"))
                    needSimplify = (tcd == 0 || tcd == 3);
                else if (xmlMode.equals("minor"))
                    needSimplify = (tcd == 6 || tcd == 2);
            }
            if (!needSimplify) {
                if (xmlAlter == -1 && (step.equals("F") || step.equals("C")))
                    needSimplify = true;
                else if (xmlAlter == 1 && (step.equals("E") || step.equals("B")))
                    needSimplify = true;
            }
            if (needSimplify)
                alterXmlForDisplay((short)0, xmlFifths, true);
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch simplifyDisplaySpelling"); }
    }
    
    
    // Step conversion methods ==================================================================================
        
    static String stepFinaleToXml(int finaleStep) {
        try {
            return stepToXml[finaleStep];
        }
        catch (ArrayIndexOutOfBoundsException ae) {
            return "";
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch stepFinaleToXml"); }
    }
    
    /**
     * Case-sensitive lookup; anything other than the seven uppercase letters returns -1.
     */
    static int stepXmlToFinale(String xmlStep) {
        return stepToFinale.getOrDefault(xmlStep, -1);
    }
    
    int wholeStepsTo(String currentStep, int currentOctave) {
        return wholeSteps(step, octave, currentStep, currentOctave);
    }
    
    
    // MusicXML to Finale =======================================================================================

    // Part XML methods =========================================================================================

    void createFinalePitch(Element pitch, PartFromXml part, short staffIndex, int measure, int edu) {
        try {
            valid = false;
            tcd = 0;
            finaleAlteration = 0; 
            if (null == pitch)
                return;
            String tagName = pitch.getTagName();
            Percussion perc = null;
            unpitched = false;
            boolean chord = false;
            boolean treatAsPercussion = false;
            boolean useNumeral = false;
            switch (tagName) {
            case "pitch":
                step = getXmlStep(pitch, "step");
                xmlAlter = getXmlAlter(pitch, "alter");
                octave = getXmlOctave(pitch, "octave");
                break;            
            case "rest":
                unpitched = true;
                treatAsPercussion = part.canTreatAsPercussion(staffIndex);
                
                // No "step" in a rest, only "display-step"
                step = getXmlStep(pitch, "display-step");
                if (step.isEmpty()) {
                    // If no display step, this is to be considered an invalid note
                    return;
                }
                octave = getXmlOctave(pitch, "display-octave");
                break;
            case "unpitched":
                unpitched = true;
                treatAsPercussion = part.canTreatAsPercussion(staffIndex);
                step = getXmlStep(pitch, "display-step");
                xmlAlter = 0;
                octave = getXmlOctave(pitch, "display-octave");
                // An unpitched note without a display position on a percussion-treatable staff is
                // placed by line count: 1 line gives E4 and 5 lines give B4. Any other count
                // leaves the step empty, so the wholeSteps calls below contribute 0 for it.
                if (step.isEmpty() && treatAsPercussion) {
                    switch (part.getStaffLines(staffIndex)) {
                    case 1:
                        step = "E";
                        octave = 4;
                        break;
                    case 2:
                        step = "F";
                        octave = 4;
                        break;
                    case 3:
                        step = "G";
                        octave = 4;
                        break;
                    case 4:
                        step = "A";
                        octave = 4;
                        break;
                    case 5:
                        step = "B";
                        octave = 4;
                        break;
                    }
                }
                // A mapped percussion instrument takes its position from the instrument's MIDI
                // number through fromMidi, relative to C4. This skips the staff and key-signature
                // arithmetic below and returns at once as valid.
                if (part.isPercussionStaff() && !instrumentID.isEmpty()) {
                    perc = part.getPercussion(instrumentID);
                    if (perc != null) {
                        fromMidi(perc.getMidiIndex());
                        valid = true;
                        return;
                    }
                }
                break;

                // Root and bass are placed in the part's reference octave.
            case "root":
                // Root and bass carry no octave of their own; using the part's octave keeps their
                // tcd near the tonic before the wrap at the end.
                chord = true;
                step = getXmlStep(pitch, "root-step");
                xmlAlter = getXmlAlter(pitch, "root-alter");
                octave = part.getOctave();
                break;
            case "bass":
                chord = true;
                step = getXmlStep(pitch, "bass-step");
                xmlAlter = getXmlAlter(pitch, "bass-alter");
                octave = part.getOctave();
                break;
            case "numeral": {
                chord = true;
                Element numeralRoot = DomTools.getFirstChild(pitch, "numeral-root");
                
                // Convert back to Finale scale degree numbering that starts at 0 and
                // not one that works with Roman numerals 1-7. 
                tcd = DomTools.getShortText(numeralRoot);
                if (tcd > 0)
                    tcd--;
                
                Element numeralAlter = DomTools.getFirstChild(pitch, "numeral-alter");
                finaleAlteration = DomTools.getShortText(numeralAlter);
                
                // The following common processing does not apply.
                octave = part.getOctave();
                useNumeral = true;
                }
                break;
            }
            if (!useNumeral) { // exclude numeral from further processing
                int finaleOctave = octave;
                // The staff's octave offset applies only to notes, rests and unpitched notes;
                // chord symbols are not shifted.
                if (!chord)
                    finaleOctave += part.getOctaveAdd(staffIndex, measure, edu);
                
                // Now we can compute the scale step
                if (part.isPercussionStaff()) { // don't use key signature for percussion staves
                    Pitch staffLine = part.getStaffLinePitch(staffIndex);
                    // On a percussion staff tcd is the distance from the staff line pitch; for
                    // example, a note two letters above that pitch gets tcd 2.
                    tcd = (short) wholeSteps(staffLine.getStep(), staffLine.getOctave(), step, finaleOctave);
                }
                else if (treatAsPercussion) { // little percussion (neutral notation)
                    int stepOffset = 0;
                    // Five-line staves use the tonic distance alone. Other staves add the distance
                    // from the line pitch to the step pitch, and two-line staves also add the
                    // note's distance from F4.
                    if (part.getStaffLines(staffIndex) != 5) { // staff does not have five lines
                        // Steps from the staff line pitch to the staff step pitch
                        stepOffset = wholeSteps(part.getStaffLinePitch(staffIndex), part.getStaffStepPitch(staffIndex));
                        if (part.getStaffLines(staffIndex) == 2) { // staff has two lines
                            stepOffset += wholeSteps("F", 4, step, finaleOctave);
                        }
                    }
                    tcd = (short) (wholeSteps(part.getTonic(), part.getOctave(), step, finaleOctave) + 
                        + stepOffset);
                } 
                else { // pitched staff
                    // With tonic D in octave 4, F sharp 5 gives stepDiff 2 plus one octave, so tcd
                    // is 9; if the part reports 1 for F, the stored alteration is 1 - 1 = 0.
                    tcd = (short) wholeSteps(part.getTonic(), part.getOctave(), step, finaleOctave);
                }
                if (part.isPercussionStaff())
                    finaleAlteration = 0;
                else // using key signature for pitched staves
                    finaleAlteration = (short) (xmlAlter - part.getKeySignatureAlter(step));
            }
            // Chord degrees are kept within one octave, so -2 becomes 5 and 9 becomes 2.
            if (chord) {
                while (tcd < 0) 
                    tcd += 7;
                while (tcd > 6)  
                    tcd -= 7;
            }   
            valid = true;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch createFinalePitch"); }
    }
    
    // Note XML methods =========================================================================================
    
    Element createXmlPitch(Document doc, Note note, PartToXml part, int staff, int edu) { 
        try {
            boolean ok = computeXmlPitchValues(note, part, staff, edu);
            if (!ok)
                return null;

            // These elements are in this order in the MusicXML schema.
            Element pitch = doc.createElement("pitch");
            Element e = DomTools.createTextElement(doc, "step", step);
            pitch.appendChild(e);
            // alter is omitted for naturals, so an absent alter element reads back as 0 in
            // getXmlAlter.
            if (xmlAlter != 0) {
               e = DomTools.createTextElement(doc, "alter", xmlAlter);
               pitch.appendChild(e);
            }
            if (octave >= 0 && octave <= 9)
                e = DomTools.createTextElement(doc, "octave", octave);
            else {
                int clampedOctave = (octave < 0) ? 0 : 9;
                DomTools.logError(pitch, "Invalid octave value " + octave + " clamped to " + clampedOctave);
                e = DomTools.createTextElement(doc, "octave", clampedOctave);
            }
            pitch.appendChild(e);
            
            valid = true;
            return pitch;
        }
        catch (Exception exc) {
            throw new DoletRuntimeException(exc, "Pitch createXmlPitch");
        }
    }
    
    // Unpitched and rest XML methods ===========================================================================

    Element createXmlUnpitched(Document doc, Note note, PartToXml part, int staff, int edu) {
        try {
            unpitched = true;

            // Determine note step and octave
            boolean ok = computeXmlPitchValues(note, part, staff, edu);
            if (!ok)
                return null;
            // computeXmlPitchValues calls initFinaleValues, which sets unpitched back to false, so
            // the flag is set again here.
            unpitched = true;

            // Little percussion (neutral notation)
            Pitch staffStepReference = part.getStaffStepPitch(staff);
            
            // Start at step of interest
            int staffStep = wholeSteps(staffStepReference, this);
            
            // Figure out number of steps from reference pitch to the staff line pitch
            int lineOffset = wholeSteps(staffStepReference, part.getStaffLinePitch(staff));
            ok = stepAndOctave("C", 4, staffStep + lineOffset);
            if (!ok)
                return null;
            ok = correctUnpitchedForDoubleSpacedStaff(part, staff);
            if (!ok)
                return null;

            // Create unpitched
            Element unp = doc.createElement("unpitched");
            Element dispStep = DomTools.createTextElement(doc, "display-step", step);
            Element dispOctave = DomTools.createTextElement(doc, "display-octave", octave); 
            unp.appendChild(dispStep);
            unp.appendChild(dispOctave);
            return unp;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch createXmlUnpitched normal notation"); }
    }
    
    /**
     * Percussion-notation unpitched export. The index is looked up as a MIDI number or a type,
     * depending on indexIsMidi, to find the percussion sound; an active sound supplies its own
     * staff step. Otherwise the note's tcd is used as the staff step, since walking from C4 and
     * counting back from C4 returns the same value. The step is then walked from the staff line
     * pitch. For example, tcd 3 with no sound and a line pitch of E4 gives A4.
     */
    Element createXmlUnpitched(Document doc, Note note, PartToXml part, int staff, int index, boolean indexIsMidi) {
        try {
            unpitched = true;
            tcd = note.getTcd();
            finaleAlteration = note.getAlteration();
            
            // Get the staff step for the percussion sound
            Percussion perc = null;
            if (indexIsMidi)    
                perc = part.getPercussionByMidi(index);
            else
                perc = part.getPercussionByType(index);
            int staffStep = 0;
            if (perc == null || !perc.isActive()) { // not an active percussion sound
                boolean ok = stepAndOctave("C", 4, tcd);
                if (!ok)
                    return null;
                staffStep = wholeSteps("C", 4, step, octave);
            }
            else if (perc.isActive()) { // active percussion sound
                staffStep = perc.getStaffStep();
            }
            
            // Apply the staff step offset to the staff reference octave and step
            Pitch staffLine = part.getStaffLinePitch(staff);
            boolean ok = stepAndOctave(staffLine.getStep(), staffLine.getOctave(), staffStep);
            if (!ok)
                return null;
                
            // Adjust the step/octave wrt the staff spacing
            ok = correctUnpitchedForDoubleSpacedStaff(part, staff);
            if (!ok)
                return null;
            
            // Create the unpitched element
            Element unp = doc.createElement("unpitched");
            Element dispStep = DomTools.createTextElement(doc, "display-step", step);
            Element dispOctave = DomTools.createTextElement(doc, "display-octave", octave); 
            unp.appendChild(dispStep);
            unp.appendChild(dispOctave);
            return unp;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch createXmlUnpitched percussion notation"); }
    }

    // Chord XML methods ========================================================================================
    
    // Shared utility methods
    private void addChordStepAndAlter(Element rootOrBass, ChordDef chord, short chordStyle, int saveVersion) {
        try {
            boolean isBass = rootOrBass.getTagName().equals("bass");
            Document doc = rootOrBass.getOwnerDocument();
            String stepText = "";
            boolean useStepText = false;
            boolean noPrintAlter = false;
            boolean isDisplayed = isBass ? chord.isShowAltBass() : chord.isShowRoot();
            boolean lowercase = false;
            if (chord.isNoChord())
                isDisplayed = false;
            String location = "";
            
            switch (chordStyle) {
            case 0:
                if (lowercase) {
                    stepText = step;
                    useStepText = true;
                }
                break;
            case 2:
            case 7:
                // Bass shown as a scale degree, wrapped into 1-7.
                if (isBass && (saveVersion >= 40)) {
                    short numeralValue = chord.getAltBassScaleNum();
                    while (numeralValue > 6) 
                        numeralValue -= 7;
                    while (numeralValue < 0)
                        numeralValue += 7;
                    // The stored bass degree is wrapped before becoming 1-based text: 9 wraps to 2
                    // and is shown as "3", and -1 wraps to 6 and is shown as "7".
                    stepText = Integer.toString(numeralValue + 1);
                    useStepText = true;
                    if (isDisplayed)
                        location = (chordStyle == 2) ? "left" : "right";
                }
                break;
            case 3:
                // Style 3 writes B as H, except B flat, which is plain B, and adds "is" for a sharp
                // and "es" for a flat, or just "s" after A and E: F sharp is "Fis", E flat is "Es".
                // The alter element is then hidden because the text carries it.
                if (step.equals("B")) {
                    stepText = "H";
                    useStepText = true;
                } else if (lowercase) {
                    stepText = step;
                    useStepText = true;
                }
                // Only single accidentals get a suffix. B sharp becomes "His" because the suffix
                // is added to "H", while a double sharp or double flat gets no suffix and keeps a
                // printed alter element.
                if (xmlAlter != 0) {
                    if (xmlAlter == 1) {
                        if (stepText.isEmpty())
                            stepText = step + "is";
                        else 
                            stepText = stepText + "is";
                        useStepText = true;
                        noPrintAlter = true;
                    } 
                    else if (xmlAlter == -1) {
                        if (stepText.isEmpty())
                            stepText = step;
                        if (step.equals("B"))
                            stepText = step;
                        else if (step.equals("A") || step.equals("E"))
                            stepText = stepText + "s";
                        else
                            stepText = stepText + "es";
                        useStepText = true;
                        noPrintAlter = true;
                    }
                }
                break;
            case 4:
                // The solfeggio text already includes any accidental, so when it is non-empty the
                // separate alter element is hidden.
                stepText = Harmony.getSolfeggioText(chord, isBass);
                if (!stepText.isEmpty()) {
                    useStepText = true;
                    noPrintAlter = true;
                }
                break;
            case 5:
                if (lowercase) {
                    stepText = step;
                    useStepText = true;
                }
                break;
            case 6:
                // B natural and B sharp show as "H"; B flat keeps the plain letter with its
                // printed alter.
                if (step.equals("B") && xmlAlter >= 0) {
                    stepText = "H";
                    useStepText = true;
                }
                if (lowercase) {
                    stepText = step;
                    useStepText = true;
                }
                break;
            }

            if (lowercase && useStepText)
                stepText = stepText.toLowerCase();
            
            // The step is always written; a text attribute replaces or hides what is displayed.
            String stepTag = isBass ? "bass-step" : "root-step";
            // The element's content is always the real letter, so the pitch stays machine-readable
            // whatever the text attribute shows.
            Element stepElement = DomTools.createTextElement(doc, stepTag, step);
            if (!isDisplayed)
                // An empty text hides the step; the alter is hidden separately below.
                stepElement.setAttribute("text", "");
            else if (useStepText)
                stepElement.setAttribute("text", stepText);
            rootOrBass.appendChild(stepElement);
            
            String alterTag = isBass ? "bass-alter" : "root-alter";
            if (xmlAlter != 0) { 
                Element alterElement = DomTools.createTextElement(doc, alterTag, xmlAlter);
                if (noPrintAlter || !isDisplayed)
                    alterElement.setAttribute("print-object", "no");
                if (!location.isEmpty())
                    alterElement.setAttribute("location", location);
                rootOrBass.appendChild(alterElement);
            }
            else if (chordStyle == 5 && step.equals("B") && isDisplayed) {
                Element alterElement = DomTools.createTextElement(doc, alterTag, xmlAlter);
                alterElement.setAttribute("print-object", "yes");
                rootOrBass.appendChild(alterElement);
            }
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch addChordStepAndAlter"); }
    }
    
    /**
     * Spells the chord root from its scale number and alteration, on percussion staves counting
     * from C4 without a key, and writes a <root> element. With a local capo above 0, the
     * respelling is temporary: step and xmlAlter are put back after the element is built. Changes
     * made by simplifyDisplaySpelling are kept in the fields. Returns null and leaves valid
     * unchanged when spelling fails.
     */
    Element createXmlRoot(Document doc, ChordDef chord, PartToXml part, boolean simplifySpelling) {
        try {
            boolean ok = true;
            if (part.isPercussionStaff())
                ok = initFinaleValuesPercussion(chord.getRootScaleNum(), chord.getRootAlter());
            else
                ok = initFinaleValues(chord.getRootScaleNum(), chord.getRootAlter(), part);
            if (!ok)
                return null;
                  
            // capo swap - get from chord if local capo flag is true
            String oldStep = step;
            int oldXmlAlter = xmlAlter;
            boolean useCapo = (chord.isUseLocalCapo() && (chord.getCapoValue() > 0));
            if (useCapo)
                alterXmlForDisplay(chord.getCapoValue(), part.getXmlFifths(), false);
            // Simplification runs after the capo respelling, so it judges the spelling that is
            // actually displayed.
            if (simplifySpelling)
               simplifyDisplaySpelling(part.getXmlFifths(), part.getXmlMode());            
            Element root = doc.createElement("root");
            addChordStepAndAlter(root, chord, part.getParent().getChordStyle(), part.getParent().getSaveVersion());
            if (useCapo) {
                step = oldStep;
                xmlAlter = oldXmlAlter;            
            }
            valid = true;            
            return root;
        }
        catch (Exception exc) {
            throw new DoletRuntimeException(exc, "pitch CreateXmlRoot");
        }    
    }  
    
    /**
     * Same flow as createXmlRoot, using the alternate-bass scale number and alteration and writing
     * a <bass> element. A non-empty arrangement from the chord is copied to the element's
     * arrangement attribute.
     */
    Element createXmlBass(Document doc, ChordDef chord, PartToXml part, boolean simplifySpelling) {
        try {
            boolean ok = true;
            if (part.isPercussionStaff())
                ok = initFinaleValuesPercussion(chord.getAltBassScaleNum(), chord.getAltBassAlter());
            else
                ok = initFinaleValues(chord.getAltBassScaleNum(), chord.getAltBassAlter(), part);
            if (!ok)
                return null;
            
            // capo swap - get from chord if local capo flag is true
            String oldStep = step;
            int oldXmlAlter = xmlAlter;
            boolean useCapo = (chord.isUseLocalCapo() && (chord.getCapoValue() > 0));
            if (useCapo)
                alterXmlForDisplay(chord.getCapoValue(), part.getXmlFifths(), false);            
            if (simplifySpelling)
               simplifyDisplaySpelling(part.getXmlFifths(), part.getXmlMode());

            Element bass = doc.createElement("bass");
            addChordStepAndAlter(bass, chord, part.getParent().getChordStyle(), part.getParent().getSaveVersion());

            String arrangement = chord.getAltBassArrangement();
            if (!arrangement.isEmpty())
                bass.setAttribute("arrangement", arrangement);
                        
            if (useCapo) {
                step = oldStep;
                xmlAlter = oldXmlAlter;
            }
            valid = true;
            return bass;
        }
        catch (Exception exc) {
            throw new DoletRuntimeException(exc, "Pitch CreateXmlBass");
        }
    }
    
    /**
     * Builds a <numeral> element straight from the chord's root or bass degree and alteration,
     * without reading or changing any field. The degree is wrapped to 0..6 and written 1-based.
     * Style 1 adds a Roman-numeral text, lowercased when the chord marks that degree lowercase,
     * and styles 2 and 7 add an Arabic text. For example, degree -1 in style 1 becomes
     * numeral-root 7 with text "VII".
     */
    Element createXmlNumeral(Document doc, ChordDef chord, PartToXml part, boolean useBass) {
        try {
            short chordStyle = part.getParent().getChordStyle();
            Element numeral = doc.createElement("numeral");
            short numeralValue = 0;
            short alterValue = 0;
            boolean lowercase = false;
            if (useBass) {
                numeralValue = chord.getAltBassScaleNum();
                alterValue = chord.getAltBassAlter();
                if (chordStyle == 1) {
                    lowercase = chord.isLowercaseBass();
                }
            }
            else {
                numeralValue = chord.getRootScaleNum();
                alterValue = chord.getRootAlter();
                if (chordStyle == 1) {
                    lowercase = chord.isLowercaseRoot();
                }
            }
            while (numeralValue > 6) 
                numeralValue -= 7;
            while (numeralValue < 0)
                numeralValue += 7;
            Element numeralStep = DomTools.createTextElement(doc, "numeral-root", numeralValue + 1);            
            String numeralStepText = "";
            switch(chordStyle) {
            case 1:
                numeralStepText = stepToRomanNumeral[numeralValue];
                if (lowercase)
                    numeralStepText = numeralStepText.toLowerCase();
                break;
            case 2:
            case 7:
                numeralStepText = Integer.toString(numeralValue + 1);
                break;
            }
            if (!numeralStepText.isEmpty())
                numeralStep.setAttribute("text", numeralStepText);
            numeral.appendChild(numeralStep);
            
            // A natural degree gets no numeral-alter. Styles 1 and 2 place the accidental on the
            // left, style 7 on the right, and other styles set no location.
            if (alterValue != 0) {
                Element numeralAlter = DomTools.createTextElement(doc, "numeral-alter", alterValue);
                String location = "";
                switch(chordStyle) {
                case 1:
                case 2:
                    location = "left";
                    break;
                case 7:
                    location = "right";
                    break;
                }
                if (!location.isEmpty())
                    numeralAlter.setAttribute("location", location);
                numeral.appendChild(numeralAlter);
            }
            return numeral;
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch createXmlNumeral"); }
    }
    
    /**
     * Creates a <rest> element and fills its display position through appendDisplayStepAndOctave.
     * valid mirrors the outcome, and on failure the element is discarded and null returned. A rest
     * that comes back hidden still counts as success.
     */
    Element createXmlRest(Document doc, Note note, PartToXml part, int staff, int edu, boolean usingPercussionClef) {
        try {
            Element rest = doc.createElement("rest");
    
            boolean result = appendDisplayStepAndOctave(doc, rest, note, part, staff, edu, usingPercussionClef);
            if (result) {
                valid = true;
                return rest;
            }
            valid = false;
            return null;
            
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch createXmlRest"); }
    }
    
    /**
     * Adds a default display position to an existing rest. It starts at the clef's split-point
     * reference pitch, shifted by the staff's line offset when a percussion clef is in use, then
     * moves offset diatonic steps and applies the double-spaced staff halving for percussion
     * clefs. If the split point were B4 and the offset -2, the rest would show at G4. Nothing is
     * appended when a walk fails or the resulting octave is outside 0..9.
     */
    static void addDefaultRestOffset(Element rest, Clef clef, int offset, PartToXml part, int staff, boolean usingPercussionClef) {
        try {
            // Start with the reference pitch at the split point of the clef
            Pitch splitPointReference = clef.splitPointReference();
            if (usingPercussionClef) {
                // Off-set according to the difference between staffLinePitch 
                // and staffStepReference pitch.
                int lineOffset = wholeSteps(part.getStaffStepPitch(staff), part.getStaffLinePitch(staff));
                boolean ok = splitPointReference.stepAndOctave(lineOffset);
                if (!ok)
                    return;
            }
                    
            // Now run constructor which takes a pitch and applies a step offset
            Pitch p = new Pitch(splitPointReference, offset);
            if (usingPercussionClef) {
                // Correct for double-spaced staves
                boolean ok = p.correctUnpitchedForDoubleSpacedStaff(part, staff);
                if (!ok)
                    return;
            }
            // Must protect against default rests out of bounds
            if ((p.octave < 0) || (p.octave > 9))
                return;

            // Display values to XML elements
            Document doc = rest.getOwnerDocument();
            Element element = DomTools.createTextElement(doc, "display-step", p.step);
            rest.appendChild(element);
            element = DomTools.createTextElement(doc, "display-octave", p.octave);
            rest.appendChild(element);
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch addDefaultRestOffset"); }
    }

    // Midi methods =============================================================================================

    static short midiNote(Element element) {
        try {
            String tag = element.getTagName();
            String stepName = "step";
            String alterName = "alter";
            String octaveName = "octave";
            if (tag.equals("staff-tuning")) {
                stepName = "tuning-step";
                alterName = "tuning-alter";
                octaveName = "tuning-octave";
            }
            else if (tag.equals("unpitched")) {
                stepName = "display-step";
                alterName = "";
                octaveName = "display-octave";
            }

            Element e = DomTools.getFirstChild(element, stepName); 
            String step = DomTools.getText(e).toUpperCase();
            int alter = 0;
            if (!alterName.isEmpty()) {
                e = DomTools.getFirstChild(element, alterName); 
                alter = DomTools.getIntText(e);
            }
            e = DomTools.getFirstChild(element, octaveName); 
            int octave = DomTools.getIntText(e);
            int value = 12 * (octave + 1);
            value += stepToChromatic.getOrDefault(step, 0);
            value += alter;
            return (short)value;
        }
        catch (Exception exc) { throw new DoletRuntimeException(exc, "Pitch midiNote"); }
    }
    
    
    // Methods used by other classes ============================================================================

    static int stepsFromCenter(short tcd, short finaleClef, String tonic, int refOctave) {
        try {
            int step = stepToFinale.getOrDefault(tonic, -1);
            if (step < 0)
                return 0;
            int octave = refOctave;
            int difference = tcd;
            while (difference > 6) {
                octave++;
                difference -= 7;
            }
            while (difference < -6) {
                octave--;
                difference += 7;
            }
            step += difference;
            while (step > 6) {
                octave++;
                step -= 7;
            }
            while (step < 0) {
                octave--;
                step += 7;
            }
            Pitch splitPoint = Clef.splitPointReference(finaleClef);
            return ((octave - splitPoint.getOctave()) * 7) + (step - stepXmlToFinale(splitPoint.getStep()));
        }
        catch (Exception e) { throw new DoletRuntimeException(e, "Pitch stepsFromCenter"); }
    }
    
    
    // toString override ========================================================================================
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(step);
        if (xmlAlter < 0)
            builder.append("b".repeat(-xmlAlter));
        else if (xmlAlter > 0)
            builder.append("#".repeat(xmlAlter));
        builder.append(octave);
        return builder.toString();
    }
}
