package com.fenlevia.finaletools;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class PartToXml {

    private final Version version;
    private short startSlot = 0;
    private short startStaff = 0;
    private final short staves;
    private final FinaleToXml parent;
    private final int MAX_LAYERS;
    private short finaleMeasure = 0;
    private int voices = 0;
    private boolean floatKeys = false;
    private boolean floatTime = false;
    private boolean clefCanChange = true;
    private boolean pre2003Tab = false;
    private Clef lastClefLoaded = null;
    private MeasureItems[] measureItems = null;
    private MeasureItems[][] layerMeasureItems = null;
    private final boolean showAllFretboards;
    private Document doc = null;
    private Element part = null;
    private Element scorePart = null;
    private NodeList measures = null;
    private final KeyTime keyTime;
    private Transpose transpose = null;
    private Element instruments = null;
    private short strings = 0;
    private Map<Integer, Percussion> percussionByMidi = null;
    private Map<Integer, Percussion> percussionByType = null;
    private int lastPercInstrumentNumber = 0;
    private InstDefinition percOc = null;
    private int smallestDuration = 512;
    private int multiplier = 1;
    private boolean anyOffset = false;
    private int smallestTempoOffset = 1024;

    private final StaffSpec[] staffSpecs;
    private final VoicingDef[] voicingDefs;
    private final Clef[] clefs;
    private final boolean[] voicesUsed;
    private final Pitch[] staffStepPitch;
    private final Pitch[] staffLinePitch;
    private final double[] tenthsScale;
    private final double[] topExtra;
    private final double[] bottomExtra;
    private final boolean[] showStems;
    private final boolean[] showBeams;
    private final boolean[] showDots;
    private final boolean[] showRests;
    private final boolean[] showTies;
    private final boolean[] showTuplets;
    private final boolean[] blankMeasure;
    private final boolean[] stemsAlwaysUp;
    private final boolean[] stemsAlwaysDown;
    private final boolean[] showMeasureExpressions;
    private final boolean[] showTextRepeats;
    private final boolean[] showChords;
    private final boolean[] showFretboards;
    private final boolean[] showLyrics;
    private final boolean[] showClefs;
    private final boolean[] colorNoteheads;
    private final short[] staffLines;
    private final short[] lineOffset;
    private final ShapeNotesData[] shapeNotes;
    private final boolean[] shapeNotesLoaded;
    private final SlurOutputShapes slurs;
    private final Pdk fx;

    void setFinaleClef(int index, short clef, boolean transposeClef) {
        try {
            clefs[index].setFromFinale(clef, transposeClef);
            // staffLinePitch depends on the new step reference and on lineOffset, so it is rebuilt
            // after every clef change. lineOffset must already hold this staff's value.
            staffStepPitch[index] = clefs[index].staffStepReference();
            staffLinePitch[index] = new Pitch(staffStepPitch[index], lineOffset[index]);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setFinaleClef");
        }

    }

    Clef getLastClefLoaded() {
        return lastClefLoaded;
    }

    StaffSpec getStaffSpec(int index) {
        return staffSpecs[index];
    }

    void setStaffSpec(int index, StaffSpec staffSpec) {
        try {
            staffSpecs[index] = staffSpec;
            // staffSpecs[index] is stored first because setClefFromStaff reads it.
            setClefFromStaff(index, true);
            // Only the first staff decides floating keys and time for the whole part.
            if (index == 0) {
                floatKeys = staffSpec.isFloatKeys();
                floatTime = staffSpec.isFloatTime();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setStaffSpec");
        }
    }

    boolean hasVoicingDef(int index) {
        return voicingDefs[index] != null;
    }

    VoicingDef getVoicingDef(int index) {
        return voicingDefs[index];
    }

    Percussion getPercussionByMidi(int midiIndex) {
        return percussionByMidi.get(midiIndex);
    }

    Percussion getPercussionByType(int percNoteType) {
        return percussionByType.get(percNoteType);
    }

    int getShapeNoteNoteheadChar(int index, short dura, short tcd, int fifths, boolean minorMode) {
        return shapeNotes[index].getNoteheadChar(dura, tcd, fifths, minorMode);
    }

    int getMultiplier() {
        return multiplier;
    }

    int getSmallestDuration() {
        return smallestDuration;
    }

    boolean isAnyOffset() {
        return anyOffset;
    }

    void setAnyOffset(boolean anyOffset) {
        this.anyOffset = anyOffset;
    }

    int getSmallestTempoOffset() {
        return smallestTempoOffset;
    }

    void setSmallestTempoOffset(int smallestTempoOffset) {
        this.smallestTempoOffset = smallestTempoOffset;
    }

    Document getDocument() {
        return doc;
    }

    void setDocument(Document document) {
        this.doc = document;
    }

    Element getMeasure(int i) {
        return (Element)measures.item(i);
    }

    Element getPart() {
        return part;
    }

    void setPart(Element part) {
        this.part = part;
        // getElementsByTagName returns a live list of all descendant measure elements in document
        // order. Measures added later show up in getMeasure.
        this.measures = this.part.getElementsByTagName("measure");
    }

    Element getScorePart() {
        return scorePart;
    }

    void setScorePart(Element scorePart) {
        this.scorePart = scorePart;
    }

    Element getInstruments() {
        return instruments;
    }

    void setInstruments(Element instruments) {
        this.instruments = instruments;
    }

    boolean isTransposeChromatic() {
        return transpose.isChromatic();
    }

    short getTransposeChromaticAlter() {
        return transpose.getChromaticAlter();
    }

    short getTransposeChromaticInterval() {
        return transpose.getChromaticInterval();
    }

    int getTransposeChromaticSteps() {
        return transpose.getChromaticSteps();
    }

    short getTransposeInterval() {
        return transpose.getInterval();
    }

    boolean isTransposeKeyOpt() {
        return transpose.isKeyOpt();
    }

    short getTransposeKeyOptInterval() {
        return transpose.getKeyOptInterval();
    }

    short getTransposeKeySig() {
        return transpose.getKeySig();
    }

    boolean isDisplayedTransposeChromatic() {
        return transpose.isDisplayedChromatic();
    }

    short getDisplayedTransposeChromaticAlter() {
        return transpose.getDisplayedChromaticAlter();
    }

    short getDisplayedTransposeChromaticInterval() {
        return transpose.getDisplayedChromaticInterval();
    }

    int getDisplayedTransposeChromaticSteps() {
        return transpose.getDisplayedChromaticSteps();
    }

    short getDisplayedTransposeInterval() {
        return transpose.getDisplayedInterval();
    }

    boolean isDisplayedTransposeKeyOpt() {
        return transpose.isDisplayedKeyOpt();
    }

    short getDisplayedTransposeKeyOptInterval() {
        return transpose.getDisplayedKeyOptInterval();
    }

    short getDisplayedTransposeKeySig() {
        return transpose.getDisplayedKeySig();
    }

    int getVoices() {
        return voices;
    }

    void setVoices(int voices) {
        this.voices = voices;
    }

    boolean isVoicesUsed(int index) {
        return voicesUsed[index];
    }

    void setVoicesUsed(int index, boolean voicesUsed) {
        this.voicesUsed[index] = voicesUsed;
    }

    boolean isShowBeams(int index) {
        return showBeams[index];
    }

    boolean isShowChords(int index) {
        return showChords[index];
    }

    boolean isShowDots(int index) {
        return showDots[index];
    }

    boolean isShowFretboards(int index) {
        // Fretboards show only when the global switch and the staff's own flag are both on.
        return showAllFretboards && showFretboards[index];
    }

    boolean isShowLyrics(int index) {
        return showLyrics[index];
    }

    boolean isShowClefs(int index) {
        return showClefs[index];
    }

    boolean isShowMeasureExpressions(int index) {
        return showMeasureExpressions[index];
    }

    boolean isShowTextRepeats(int index) {
        return showTextRepeats[index];
    }

    boolean isShowRests(int index) {
        return showRests[index];
    }

    boolean isShowStems(int index) {
        return showStems[index];
    }

    boolean isShowTies(int index) {
        return showTies[index];
    }

    boolean isShowTuplets(int index) {
        return showTuplets[index];
    }

    boolean isBlankMeasure(int index) {
        return blankMeasure[index];
    }

    boolean isColorNoteheads(int index) {
        return colorNoteheads[index];
    }

    boolean isStemsAlwaysDown(int index) {
        return stemsAlwaysDown[index];
    }

    boolean isStemsAlwaysUp(int index) {
        return stemsAlwaysUp[index];
    }

    boolean isShapeNotesLoaded(int index) {
        return shapeNotesLoaded[index];
    }

    short getStaffLines(int index) {
        return staffLines[index];
    }

    SlurOutputShapes getSlurs() {
        return slurs;
    }

    int getInstStaffIndex(short inst) {
        try {
            // The start staff maps to index 0 before any spec is scanned. -1 means no staff of
            // this part matches.
            if (inst == startStaff) return 0;

            for (int i = 0; i < staves; i++) {
                if (inst == staffSpecs[i].getCmper()) return i;
            }

            return -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml getInstStaffIndex");
        }
    }

    private void computeStaffLinesAndOffsets(int index) {
        try {
            short firstLine = 0;
            short secondLine = 0;
            // line space is in EFIX; 1536 is the default spacing between staff lines
            double lineSpace = (double) staffSpecs[index].getLineSpace();
            // lineSpace 1152 gives 75; the default 1536 gives 100.
            tenthsScale[index] = (lineSpace * 100.0) / 1536.0;
            // This is the EFIX height of a default five-line staff, four gaps of 1536.
            int efixStaffHeight = 6144;
            int efixScaledStaffHeight = Position.getEvpuScaledStaffHeight() * 64;

            if (staffSpecs[index].getTopLines() == 0) {
                // all the lines are in the "bottom" piece
                staffLines[index] = staffSpecs[index].getBotLines();
                // For n lines the second line from the bottom sits at 2 - n. Five lines give -3,
                // the same as the plain staff.
                secondLine = (short)(2 - staffLines[index]);
                topExtra[index] = 0.0;
                // The height spans n - 1 gaps, and zero lines would make it negative, hence the
                // clamp. bottomExtra is the difference from a default staff in units of 64 EFIX:
                // one line gives (0 - 6144) / 64 = -96.
                double newEfixStaffHeight = (staffLines[index] - 1) * (double)lineSpace;
                if (newEfixStaffHeight < 0.0) newEfixStaffHeight = 0.0;
                // a default 5 line staff needs no offset; anything else is measured against a 5 line staff
                if ( staffLines[index] == 5 && (Pdk.almostEquals(lineSpace, 1536.0)) )
                    bottomExtra[index] = 0.0;
                else
                    bottomExtra[index] = (newEfixStaffHeight - efixStaffHeight) / 64.0;
                // 1 and 0 line staves are not scaled
                if( staffLines[index] <= 1 ) tenthsScale[index] = 100.0;
            } else {	 if( staffSpecs[index].isBitMaskLines() ) {
                // each set bit in the bottom and top masks marks a staff line
                short flag = (short)0x8000;
                short ref = -15;
                short lines = 0;
                short highestLine = -16;
                short test = staffSpecs[index].getBotLines();
                int firstGap = 0; // gap between first and second staff lines starting from bottom of the staff
                boolean allSameGap = true;
                short lastLine = 0;

                // In the bottom mask, bit 0x8000 is ref -15 and bit 0x0001 is ref 0, sixteen
                // positions in all. Refs count line spaces with 0 as the top line of a default
                // staff, so a normal five-line staff has lines at -4 through 0.
                for (ref = (short)(-15); ref <= (short)(0); ref++) {
                    if ((test & flag) != 0) {	// !0 means this line is there
                        highestLine = ref;
                        lines++;
                        if ( lines == 1 ) {
                            firstLine = ref;
                        } else { if ( lines == 2 )	{
                            secondLine = ref;
                            // firstGap is measured between the two lowest lines. Any later gap
                            // that differs from it clears allSameGap.
                            firstGap = (int)ref - (int)lastLine;
                        } else { if ((int)ref - (int)lastLine != firstGap)
                            allSameGap = false;
                        }}
                        lastLine = ref;
                    }
                    // (short)0x8000 is negative, so >>> on the promoted int would keep the sign
                    // bits set. Resetting the flag to 0x4000 after ref -15 gives one bit per ref,
                    // down to 0x0001 at ref 0.
                    if (ref == (short)(-15)) flag = (short)(0x4000); else flag >>>= 1;
                }

                flag = (short)0x8000;
                test = staffSpecs[index].getTopLines();
                for (ref = (short)1; ref <= 10; ref++) {
                    if ((test & flag) != 0) {	// !0 means this line is there
                        lines++;
                        highestLine = ref;
                        if ( lines == 1 ) {
                            firstLine = ref;
                        } else { if ( lines == 2 )	{
                            secondLine = ref;
                            firstGap = (int)ref - (int)lastLine;
                        } else { if ((int)ref - (int)lastLine != firstGap)
                            allSameGap = false;
                        }}
                        lastLine = ref;
                    }
                    // This is the same reset as the bottom mask. Refs 1 to 10 read bits 0x8000
                    // down to 0x0040, so the low six bits of the top mask are never tested.
                    if (ref == (short)(1)) flag = (short)(0x4000); else flag >>>= 1;
                }

                // NOTE: lines can be 0, 1 or >= 2 here
                staffLines[index] = lines;
                // A single line gets a second line one space above it, so lineOffset is still
                // defined. Two or more evenly spaced lines scale by their gap: a gap of 2 at 1536
                // gives a tenths scale of 200. Uneven lines keep the lineSpace scale.
                if (lines == 1) {
                    secondLine = (short)(firstLine + 1);
                    tenthsScale[index] = 100.0;
                } else {
                    if (lines == 0) {
                        tenthsScale[index] = 100.0;
                        highestLine = 0;
                    } else {
                        //i.e. 2 or more
                        if (allSameGap) tenthsScale[index] = firstGap * (double)lineSpace * 100.0 / 1536.0;
                    }
                }
                // highestLine starts at -16 so any line found replaces it. With no lines it is
                // forced to 0 above, so topExtra is 0.
                topExtra[index] = ((double)highestLine * (double)lineSpace) / 64.0;
                double efixBottom;
                efixBottom = (double)firstLine * (double)lineSpace;
                // Lines at -4..0 with spacing 1536 give firstLine * lineSpace = -6144, so
                // bottomExtra is 0. An empty mask leaves firstLine at 0 and gives -96.
                bottomExtra[index] = (efixBottom + efixStaffHeight) / -64.0;
            } else { // plain 5 line staff
                staffLines[index] = 5;
                secondLine = -3;
                topExtra[index] = 0;
                if (Pdk.almostEquals(lineSpace, 1536.0) )
                    bottomExtra[index] = 0;
                else
                {
                    double newEfixStaffHeight = 4 * (double)lineSpace;
                    bottomExtra[index] = (newEfixStaffHeight - efixStaffHeight) / 64.0;
                }
            } }

            // Each line space the second line moves shifts the offset by two staff steps.
            // secondLine -3 gives 0, -2 gives -2, and a lone line at 0 (secondLine 1) gives -8.
            lineOffset[index] = (short)((secondLine + 3) * -2);
            staffLinePitch[index] = new Pitch( staffStepPitch[index], lineOffset[index] );
            // legacy TAB: the first staff takes its line spacing from the separation of the string staves
            if (pre2003Tab) {
                // Every other staff of legacy TAB gets a scale of 0.
                if( index == 0 ) {
                    // The legacy string staves occupy slots startSlot - 1 through startSlot +
                    // staves - 2.
                    short firstIuInci = (short)(startSlot - 1);
                    short lastIuInci = (short)(startSlot + staves - 2);
                    // With one staff both slots are equal, which also keeps the division by staves
                    // - 1 below from being by zero.
                    if (firstIuInci != lastIuInci) {
                        InstrumentUsed firstIu = new InstrumentUsed(fx);
                        InstrumentUsed lastIu = new InstrumentUsed(fx);
                        // If either entry fails to load, the scale taken from the staff spec
                        // stands.
                        boolean iuOk = firstIu.load((short)0, firstIuInci);
                        if (iuOk) {
                            iuOk = lastIu.load((short)0, lastIuInci);
                            if (iuOk) {
                                // The spacing is the separation between the first and last string
                                // staves divided over the gaps between them. Scaling by 64 puts it
                                // in the same base-1536 terms as the tenths formula.
                                lineSpace = 64.0 * (firstIu.getSepar() - lastIu.getSepar()) / (staves - 1.0);
                                tenthsScale[index] = (lineSpace * 100.0) / 1536.0;
                            }
                        }
                    }
                } else
                    tenthsScale[index] = 0.0;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml computeStaffLinesAndOffset");
        }
    }

    private void setClefFromStaff(int index, boolean isStaffSpec) {
        try {
            boolean setToClef = staffSpecs[index].isSetToClef();

            if ( setToClef ) {
                Transpose clefTranspose = new Transpose(fx, parent.isDisplayTransposed(), parent.isRetainOctaveTranspositions());
                clefTranspose.createFromFinale(staffSpecs[index].getTransposition(), staffSpecs[index].getClefs());
                if ( !clefTranspose.isTranspositionDisplayed() ) setToClef = false; // set to another clef and there is no transposition so forget it
            }

            // A kept set-to-clef clears clefCanChange; otherwise clef changes are allowed again.
            // When isStaffSpec is false the clef itself is left unchanged.
            if ( setToClef ) { // this 'set to clef' should stay in force
                setFinaleClef(index, staffSpecs[index].getClefs(), true);
                clefCanChange = false;
            } else {
                if (isStaffSpec) setFinaleClef(index, staffSpecs[index].getClefs(), false);
                clefCanChange = true;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setClefFromStaff");
        }
    }

    void consolidateItems() {
        try {
            // Legacy TAB is written as one staff. Every staff's items and every layer's items are
            // moved into staff 0 and the sources emptied. The merged list is sorted because it was
            // appended staff by staff.
            if (pre2003Tab) {
                for (int i=0; i<this.staves; i++) {
                    // Staff 0's own items are already in the target, so they are not copied onto
                    // themselves.
                    if (i > 0) {
                        measureItems[0].copyFrom(measureItems[i]);
                        measureItems[i].clear();
                    }
                    for (int j=0; j<MAX_LAYERS; j++) {
                        measureItems[0].copyFrom(layerMeasureItems[i][j]);
                        layerMeasureItems[i][j].clear();
                    }
                }
                measureItems[0].sort();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml consolidateItems");
        }
    }

    Node createClef(int index) {
        // legacy TAB: only the first staff gets a TAB clef
        try {
            Node clef = null;
            if (pre2003Tab) {
                if (index != 0) return null;

                clef = doc.createElement("clef");
                Element sign = DomTools.createTextElement(doc, "sign", "TAB");
                // The TAB clef line is the string count capped at 5: six strings give line 5, four
                // strings give line 4.
                int lineVal = strings < 5 ? (int)strings : 5;
                Element line = DomTools.createTextElement(doc, "line", (int)((lineVal < 5) ? lineVal : 5));
                clef.appendChild(sign);
                clef.appendChild(line);
            } else {
                clef = clefs[index].createXml(doc);
                // A hidden clef is still written, marked print-object="no". The attribute can only
                // be set when the node is an element.
                if (clef.getNodeType() == Node.ELEMENT_NODE && !showClefs[index])
                    ((Element) clef).setAttribute("print-object", "no");
            }
            return clef;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml createClef");
        }
    }

    Element createPercInstrumentFromMidi(short midiIndex) {
        try {
            // Each MIDI index creates its Percussion and loads its score instrument only once;
            // later notes reuse the cached entry.
            Percussion perc = percussionByMidi.get((int)midiIndex);
            if ( perc == null ) {
                perc = new Percussion(fx, version, parent.isSmuflPercussionFont());
                perc.createNoMap(midiIndex, scorePart.getAttribute("id"));
                percussionByMidi.put((int)perc.getMidiIndex(), perc);
                loadPercScoreInstrument(perc);
            }
            // an empty instrument ID means no instrument element
            if (perc.getInstrumentID().isEmpty())
                return null;

            Element inst = doc.createElement("instrument");
            DomTools.setTextAttribute(inst, "id", perc.getInstrumentID(), true);
            addXmlInstrument( perc.getInstrumentID() );
            return inst;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml createPercInstrumentFromMidi");
        }
    }

    Element createPercInstrumentFromType(short percNoteType, short midiValue)
    {
        try {
            Percussion perc = percussionByType.get((int) percNoteType);
            if (perc == null) {
                perc = new Percussion(fx, version, parent.isSmuflPercussionFont());
                // Instrument numbers count up from 1 and advance only when a new note type is
                // seen.
                lastPercInstrumentNumber++;
                perc.createNoLayoutMap(percNoteType, midiValue, scorePart.getAttribute("id"), lastPercInstrumentNumber,
                        percOc);
                percussionByType.put((int) perc.getPercNoteType(), perc);
                loadPercScoreInstrument(perc);
            }
            // an empty instrument ID means no instrument element
            if (perc.getInstrumentID().isEmpty())
                return null;

            Element inst = doc.createElement("instrument");
            DomTools.setTextAttribute(inst, "id", perc.getInstrumentID(), true);
            addXmlInstrument(perc.getInstrumentID());
            return inst;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml createPercInstrumentFromType");
        }
    }

    Element createTranspose(boolean noEmpty, boolean wasOctaveTranspose) {
        return transpose.createXml(doc, noEmpty, wasOctaveTranspose);
    }

    boolean isOctaveTransposition() {
        return transpose.isOctaveTransposition();
    }

    boolean isChromaticTranposition() {
        return transpose.isChromatic();
    }

    void setKey(Element xmlKey, short fifths, short tonicFifths, String mode) {
        // keyTime must be set before computeKeyOpt reads the tonic fifths. setOctave runs last in
        // every key or transpose update.
        keyTime.createFinaleKey(xmlKey, fifths, tonicFifths, mode);
        transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
        setOctave();
    }

    void setKey(Element xmlKey) {
        keyTime.createFinaleKey(xmlKey);
        transpose.computeKeyOptFromFinaleKey(startStaff, finaleMeasure, floatKeys);
        setOctave();
    }

    void setTranspose(Element xmlTranspose) {
        transpose.computeKeyOptInterval(xmlTranspose, startStaff, finaleMeasure, floatKeys);
        setOctave();
    }

    String getTonic() {
        return keyTime.getTonic();
    }

    int keySignatureAlter(String step) {
        return keyTime.keySignatureAlter(step);
    }

    int getXmlFifths() {
        return keyTime.getXmlFifths();
    }

    String getXmlMode()  {
        return keyTime.getXmlMode();
    }

    boolean isNonLinearKey() {
        return keyTime.isNonLinearKey();
    }

    void initializeVoicingDefs() {
        try {
            for (short i = 0; i < this.staves; i++) {
                // Part ID 0 gets no voicing definitions. Otherwise a staff without a stored
                // definition stays null, which hasVoicingDef reports.
                if (fx.getCurrentPartID() == 0) {
                    voicingDefs[i] = null;
                } else {
                    voicingDefs[i] = new VoicingDef(fx);
                    boolean hasVoicingDef = voicingDefs[i].load(staffSpecs[i].getCmper());
                    if (!hasVoicingDef) voicingDefs[i] = null;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml initializeVoicingDefs");
        }

    }

    private void addDashFormatting(Element element) {
        try {
            // Dash formatting is added only for save versions 30 and above.
            if (parent.getSaveVersion() >= 30) {
                DomTools.addDashFormatting(element, parent.getDashLengthTenths(), parent.getSpaceLengthTenths());
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml addDashFormatting");
        }
    }

    private boolean checkDisplayChange(short oldCmper, short newCmper, Element oldDisplay, Element newDisplay) {
        try {
            // Only single-staff parts report a change, and only when the cmper differs and the new
            // display is present, different and printed.
            if ( staves > 1 || newDisplay == null || oldCmper == newCmper ) return false;
            if ( (oldDisplay != null) && (oldDisplay.equals(newDisplay)) ) return false;
            if ( newDisplay.getAttribute("print-object").equals("no") ) return false; // if not showing it, don't do anything
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml checkDisplayChange");
        }
    }


}
