package com.fenlevia.finaletools;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds the state for one part while writing its score-part instruments and its tempo and
 * text-repeat directions. The instrument tables and the last-tempo position carry over between
 * calls.
 */
final class PartToXml {
    
    /** Program and library version */
    private final Version version;
    
    /** Number of staves in the part */
    private final short staves;
    
    /** External parent */
    private final FinaleToXml parent;
    
    /** Number of layers; the index after the last layer holds the expression entry */
    private final int MAX_LAYERS;
        
    /** First slot of the part */
    private short startSlot = 0;
    
    /** Total number of instruments found in the part */
    private short instrumentCount = 1;
    
    /**
     * Must be set before loadTextRepeat reaches its error path, which reads the measure number
     * from it.
     */
    private MeasureToXml measureToXml = null;
    
    /** pre-2003 tablature: no default-y and no relative-y positioning */
    private boolean pre2003Tab = false;

    /** Some kind of instrument sound reference found in this part */
    private boolean instrumentSoundFound = false;
    
    /** Part holds a percussion staff */
    private boolean percussionStaff = false;
    
    /** Document holding part data */
    private Document doc = null;
    
    /** Part element */
    private Element scorePart = null;
    
    /** Percussion instruments by type for percussion parts */
    private Map<Integer, Percussion> percussionByType = null;
    
    /** MIDI info from first instrument for percussion parts */
    private int percMidiChannel = 0;
    private int percMidiXmlBank = 0;
    private int percMidiXmlPatch = 0;
    /**
     * A negative value means the percussion instruments get no midi-instrument elements.
     */
    private short percMidiVirtChannel = 0;
    
    /** Instrument definition of the first instrument for percussion parts */
    private InstDefinition percOc = null;
   
    /** Last tempo assigned to avoid duplicates */
    private String lastTempo = "";
    /**
     * Position of lastTempo. Duplicates are only suppressed at this position or later.
     */
    private short lastTempoMeasure = 0;
    private int lastTempoEdu = 0;
    
    /** Shared copies of staff definitions and instruments */
    private final StaffSpec[] staffSpecs;
    /**
     * Instrument ids indexed [layer][staff]. Several slots may share one id when they use the same
     * definition.
     */
    private final String[][] layerInstruments;
    /**
     * Expression instrument id per staff, filled by the same reuse rules as layerInstruments.
     */
    private final String[] expressionInstruments;
    
    /** Per staff: whether text repeats are shown */
    private final boolean[] showTextRepeats;
    
    /** Pdk table object */
    private final Pdk fx; 
    
    /**
     * Create a playback tempo element unless it repeats the last tempo at the same
     * or a later position, and mark the item to play at its offset.
     * @param tempo
     * @param item
     * @param displayStaff
     * @param oldTempo
     * @return the tempo element, or null if none is needed
     */
    private Element loadTempo(Tempo tempo, MeasureItem item, int displayStaff, int oldTempo) {
    	try {
	        int thisStaff = 0; // playback only
	        if (displayStaff > 0) {
	            thisStaff = displayStaff - 1;
	        }
            // Only displayStaff 0 or 1 produces a tempo. Staff 2 and up return null, so a
            // multi-staff part writes each tempo once.
            if (thisStaff > 0) {
                return null;
            }
            
            Element newTempo = tempo.createPlayback(doc, oldTempo);
            if (newTempo == null) {
                return null;
            }
            
            // Set before the duplicate checks, so the initial-tempo flag is raised even when this
            // tempo is then dropped as a duplicate.
            if (item.getMeasure() == 1 && item.getEdu() == 0) {
                parent.setAnyInitialTempo(true);
            }
            
            // An item before the last recorded position skips the duplicate checks. It is returned
            // without changing lastTempo or its position.
            if (item.getMeasure() > lastTempoMeasure
                || (item.getMeasure() == lastTempoMeasure && item.getEdu() >= lastTempoEdu)) {
                if (item.getMeasure() == lastTempoMeasure && item.getEdu() == lastTempoEdu) {
                    return null; // already a tempo at this position
                } else {
                    // Duplicates are judged by the tempo attribute string only. A different value
                    // at a later position replaces the recorded one.
                    String newTempoValue = newTempo.getAttribute("tempo");
                    if (lastTempo.equals(newTempoValue)) {
                        return null; // same tempo value
                    } else {
                        lastTempo = newTempoValue;
                        lastTempoMeasure = item.getMeasure();
                        lastTempoEdu = item.getEdu();
                    }
                }
            }
            // Only tempos that are actually returned are marked to play at their offset.
            item.setPlayAtOffset(true);
            return newTempo;
    	} catch(Exception exc) {
    		// Any failure is rethrown unchecked, tagged with this method's name.
    		throw new DoletRuntimeException(exc, "PartToXml loadTempo");
    	}
    }
    
    /**
     * Create text repeats, including Coda and Segno signs, with their
     * position and playback sound.
     * @param textRepeat
     * @param item
     * @param slot
     * @param displayStaff
     * @param measureMetrics
     * @return the direction or notations element, or null
     */
    
    private Element loadTextRepeat(TextRepeat textRepeat, MeasureItem item, short slot,
                                   int displayStaff, MeasureMetrics measureMetrics) {
    	try {
	        Element dirNot;
	        boolean isDirection;
	        int thisStaff = 0;
	        if (displayStaff > 0) {
	            thisStaff = displayStaff - 1;
	        }
	        // displayStaff 0 and 1 both read showTextRepeats[0]. A forced item is kept even where
	        // text repeats are hidden.
	        if (!showTextRepeats[thisStaff] && !item.isForced()) {
	            // Hidden on this staff unless forced
	            return null;
	        }
	        
	        TextRepeatStyle textRepeatStyle = new TextRepeatStyle(fx, version);
	        textRepeatStyle.load(textRepeat.getRepnum());
	        
	        MusicText mtext = new MusicText(fx, version);
	        mtext.createXml(doc,
	                textRepeat,
	                textRepeatStyle,
	                parent);
	        
	        dirNot = mtext.getDirection();
	        isDirection = false;
	        if (dirNot != null) {
	            // A deep copy, so the staff, position, justify and sound changes below never touch
	            // the element held by mtext.
	            dirNot = (Element) dirNot.cloneNode(true);
	            isDirection = true;
	            // The staff child is only written for an explicit displayStaff.
	            if (displayStaff > 0) {
	                DomTools.appendStaff(dirNot, displayStaff);
	            }
	        } else {
	            dirNot = mtext.getNotations();
	            if (dirNot != null) {
	                dirNot = (Element) dirNot.cloneNode(true);
	            }
	        }
	        
	        int posadd = textRepeat.getHorzPos();
	        int lineadd = textRepeat.getVertPos(); // logical system
	        // Placement entries are read by increasing index until a load fails. Only the first
	        // one matching both the measure and this slot adds its offsets.
	        if (textRepeat.isIndivPlac()) {
	            // Look for an individual placement for this measure and staff
	            short entryIndex = 0;
	            TextRepeatPlacement placementEntry = new TextRepeatPlacement(fx);
	            while (true) {
	                boolean entryLoaded = placementEntry.load(textRepeat.getRepnum(), entryIndex);
	                if (!entryLoaded) {
	                    break;
	                }
	                if ((textRepeat.getCmper() == placementEntry.getMeasure()) && (slot == fx.instToSlot(placementEntry.getInstno()))) {
	                    posadd += placementEntry.getX1add();
	                    lineadd += placementEntry.getY1add();
	                    break;
	                }
	                entryIndex++;
	            }
	        }
	        boolean coda = false;
	        boolean segno = false;
	        String justify = "";
	        short justiBits = textRepeatStyle.getJustiBits();
	        if (isDirection) {
	            coda = mtext.getName().startsWith("coda");
	            segno = mtext.getName().startsWith("segno");
	            switch (justiBits) {
	                case 1:
	                    justify = "right";
	                    break;
	                case 2:
	                    justify = "center";
	                    break;
	                default:
	                    // OK: no justify
	            }
	        }
	        // Decided before the adjustY scaling below. A vertical offset of zero counts as above.
	        String placement = lineadd >= 0 ? "above" : "below";
	        boolean useDefaultX = false;
	        boolean useDefaultY = false;
	        int tDefaultX = 0;
	        int tDefaultY = 0;	
	        int tRelativeY = 0;
	        boolean hasMetrics = (measureMetrics != null) && measureMetrics.isNonZero();
	        if (isDirection) {

	            // Pre-2003 tablature gets no default-y. Such a direction falls through to a
	            // relative-y of 0.
	            useDefaultY = !pre2003Tab;
	            boolean doubleSignRightJust = false;

	            if (hasMetrics) {
	                double epLeftBarline = parent.getMeasureLeft(textRepeat.getCmper());
	                // Default-x is only computed when the left barline of the measure is known and
	                // positive.
	                if (epLeftBarline > 0) {
	                    // The barline is divided by the x reduction to bring it into the same
	                    // units as the fip points.
	                    double eLeftBarline = epLeftBarline / measureMetrics.getXReduction();
	                    double eFipLeft = measureMetrics.getFipLeft();
	                    double eFipRight = measureMetrics.getFipRight();
	                    double eFipCenter = (eFipLeft + eFipRight) / 2;
	                    useDefaultX = true;
	                    double eFipOffset = 0;
	                    switch (justiBits) {
	                        case 0:
	                            // left justified: offset of the left point from the left barline
	                            eFipOffset = eFipLeft - eLeftBarline;
	                            break;
	                        case 1:
	                            // right justified: offset of the right point from the left barline
	                            eFipOffset = eFipRight - eLeftBarline;
	                            break;
	                        case 2:
	                        // Case 3 is positioned as centered but gets no justify attribute,
	                        // which is only set for 2.
	                        case 3:
	                            // centered: offset of the center point from the left barline
	                            eFipOffset = eFipCenter - eLeftBarline;
	                            break;
	                        default:
	                            useDefaultX = false;
	                            break;
	                    }
	                    double eDefaultX = eFipOffset + (posadd * measureMetrics.getHorzStretch());
	                    double etDefaultX = eDefaultX * measureMetrics.getAdjustX();
	                    // Example: etDefaultX 48 gives a default-x of 20.
	                    tDefaultX = (int) Math.round(etDefaultX / 2.4);
	                    // Right-justified coda or segno signs move 10 left. Doubled signs move 20
	                    // in all.
	                    if (justiBits == 1 && (coda || segno)) {
	                        // Shift right justified coda/segno signs to the left
	                        tDefaultX -= 10;
	                        if (mtext.getName().startsWith("codacoda")
	                                || mtext.getName().startsWith("segnosegno")) {
	                            doubleSignRightJust = true;
	                            tDefaultX -= 10;
	                        }
	                    }
	                }
	                // Only expecting a single word
	                if (justiBits != 0 && DomTools.getDirectionTypeChildCount(dirNot) != 1
	                        && !doubleSignRightJust) {
	                    useDefaultX = false;
	                }                

	                // The cast truncates toward zero. Example: 25 scaled by 0.9 gives 22.
	                lineadd = (int) (lineadd * measureMetrics.getAdjustY());
	            }

	            // Example: lineadd 60 gives default-y 25.
	            tDefaultY = (int) Math.round(lineadd / 2.4);
	        } else {
	            // notations => relative
	            int defaultY = Position.defaultY(dirNot, placement);
	            // Offset from the default y of the element, converted by the EVPU factor. It is
	            // forced to 0 for pre-2003 tablature.
	            tRelativeY = (int) Math.round((lineadd - defaultY) / Position.getEvpuFactor());
                if (pre2003Tab) {
	                tRelativeY = 0;
	            }
	        }

	        // Fonts are scaled only with metrics, the adjustY flag, and text without a fixed
	        // portion.
	        if (hasMetrics && measureMetrics.isUseAdjustY() && !mtext.isIncludesFixedPortion()) {
	            DomTools.scaleFontSize(dirNot, measureMetrics.getAdjustY());
	        }
	        if (isDirection) {
	            dirNot.setAttribute("placement", placement);
	            // Full position needs both default values. With only default-y, x is written as 0
	            // with the flag off. Otherwise a relative y is written, which is 0 for directions.
	            if (useDefaultX && useDefaultY) {
	                DomTools.addDirectionPosition(dirNot, tDefaultX, tDefaultY, true);
	            } else if (useDefaultY) {
	                DomTools.addDirectionPosition(dirNot, 0, tDefaultY, false);
	            } else {
	                DomTools.addDirectionYPosition(dirNot, tRelativeY);
	            }
	            // Only the first words element gets the justify attribute.
	            if (!justify.isEmpty()) {
	                Element words = DomTools.getFirstOfAll(dirNot, "words");
	                if (words != null) {
	                    words.setAttribute("justify", justify);
	                }
	            }
	        }

	        // Playback sound for jumps, segno, coda and fine
	        if (isDirection) {
	            Element sound = null;
	            // Markers and repeats without a target never jump. They can only produce segno,
	            // coda or fine sounds.
	            if (!textRepeat.isMarker() && (textRepeat.getTarget() != 0)) {
	                // Jumps: markers never generate them
	                if (textRepeat.isStopOnActu()) {
	                    // Fine sounds only from the second pass on (actuate 2 or more).
	                    if (textRepeat.getActuate() >= 2) {
	                        sound = doc.createElement("sound");
	                        sound.setAttribute("fine", "yes");
	                    }				
	                } else {
	                    if ((textRepeat.getTarget() != 0) 
	                            && (textRepeat.isJumpAlways() || (textRepeat.isJumpOnActu() && !textRepeat.isMultActuate()))) {
	                        short targetMeasure = textRepeat.getTargetMeasure(parent);
	                        // A target of measure 1 is always da capo. A target below 1 gives no
	                        // sound.
	                        if (targetMeasure == 1) {
	                            sound = doc.createElement("sound");
	                            sound.setAttribute("dacapo", "yes");
	                        } else if (targetMeasure > 1) {
	                            // First-pass or always-jumping repeats give a plain dal segno with
	                            // no time-only.
	                            if ((textRepeat.getActuate() == 1) || textRepeat.isJumpAlways()) {
	                                sound = doc.createElement("sound");
	                                sound.setAttribute("dalsegno", Integer.toString(targetMeasure));
	                            } else if (textRepeat.getActuate() >= 2) {
	                                sound = doc.createElement("sound");
	                                // Forward targets become tocoda. time-only is written only
	                                // above 2, for example actuate 3 gives time-only="3".
	                                if (targetMeasure > textRepeat.getCmper()) {
	                                    // forward jump
	                                    sound.setAttribute("tocoda", Integer.toString(targetMeasure));
	                                    if (textRepeat.getActuate() > 2) {
	                                        sound.setAttribute("time-only", Short.toString(textRepeat.getActuate()));
	                                    }
	                                } else {
	                                    // backward jump
	                                    sound.setAttribute("dalsegno", Integer.toString(targetMeasure));
	                                    // Always true here, since this branch needs actuate 2 or
	                                    // more.
	                                    if (textRepeat.getActuate() > 1) {
	                                        sound.setAttribute("time-only", Short.toString(textRepeat.getActuate()));
	                                    }
	                                }
	                            }
	                        }
	                    }
	                }
	            } else {				
	                if (segno) {
	                    sound = doc.createElement("sound");
	                    sound.setAttribute("segno", Short.toString(textRepeat.getCmper()));
	                    // segno and coda sounds name their own measure.
	                    sound.setAttribute("divisions", "1024");
	                } else if (coda) {
	                    sound = doc.createElement("sound");
	                    sound.setAttribute("coda", Short.toString(textRepeat.getCmper()));
	                    sound.setAttribute("divisions", "1024");
	                } else {
	                    if (textRepeat.isStopOnActu() && (textRepeat.getActuate() >= 2)) {
	                        sound = doc.createElement("sound");
	                        sound.setAttribute("fine", "yes");
	                        if (textRepeat.getActuate() > 2) {
	                            sound.setAttribute("time-only", Short.toString(textRepeat.getActuate()));
	                        }
	                    }
	                }
	            }
	            if (sound != null) {
	                dirNot.appendChild(sound);
	            }
	        }
	        // An unrecognised repeat is logged against the zero-based measure and null is
	        // returned.
	        if (dirNot == null) {
	            Element thisMeasure = getMeasure(textRepeat.getCmper()-1);
	            DomTools.logError(thisMeasure, "Unknown text repeat " + textRepeat.getRepnum() + " at part " + getPartID()
	                    + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu());
	        }
	        return dirNot;
    	} catch(Exception exc) {
    		// Any failure is rethrown unchecked, tagged with this method's name.
    		throw new DoletRuntimeException(exc, "PartToXml loadTextRepeat");
    	}
    }
    
    /**
     * Adds a score-instrument element for one percussion instrument and,
     * if the percussion MIDI channel is known, its midi-instrument element.
     */
    private void loadPercScoreInstrument(Percussion perc) {
    	try {
	        // Insert before any midi-device or midi-instrument element
	        Element percInsert = DomTools.getFirstOfAll(scorePart, "midi-device");
	        if (percInsert == null) {
	            percInsert = DomTools.getFirstOfAll(scorePart, "midi-instrument");
	        }
	        
	        Element percInst = doc.createElement("score-instrument");
	        DomTools.setTextAttribute(percInst, "id", perc.getInstrumentID(), true);
	        Element percName = DomTools.createTextElement(doc, "instrument-name", perc.getInstrumentName(), true);
	        percInst.appendChild(percName);
	        scorePart.insertBefore(percInst, percInsert);
	        
	        // Add midi-instrument
	        if (percMidiVirtChannel >= 0) {
	            Element percMidi = loadMidiInstrument(perc.getInstrumentID(), percMidiChannel, percMidiXmlBank, percMidiXmlPatch, perc.getMidiNote(), percMidiVirtChannel);
	            scorePart.appendChild(percMidi);
	        }
    	} catch(Exception e) {
    		throw new DoletRuntimeException(e, "PartToXml loadPercScoreInstrument");
    	}
    }
    
    /**
     * Adds a score-instrument element and, where a MIDI channel is known, a midi-instrument
     * element for each instrument definition used by the layers and expressions of the part's staves.
     * A definition already used by an earlier staff or layer is reused.
     * With virtual instrument playback a virtual-instrument element is added too.
     * For a percussion staff, one score-instrument is added per percussion instrument.
     * <score-instrument id="P1-I1">
     *   <instrument-name>MusicXML Instrument</instrument-name>
     * </score-instrument>
     * <midi-instrument id="P1-I1">
     *   <midi-channel>3</midi-channel>
     *   <midi-program>125</midi-program>
     *   <midi-bank>1</midi-bank>
     * </midi-instrument>
     */
    private void loadScoreInstruments() {
    	try {

	        // A part with no staves gets no instrument elements at all.
	        if (staves == 0) {
	            return; // sanity as always
	        }

	        PlayInst playInst = new PlayInst(fx, version);
	        InstDefinition instDef = new InstDefinition(fx, parent.getErrorReport(), version);
	        InstDefinitionName instDefText = new InstDefinitionName(fx, version);
	        new FinPatch(fx); 
	        // From save version 30 a missing play instrument or definition stops the scan but
	        // still allows the dummy instrument. Before that it returns with no dummy.
	        boolean useDummyInstName = (parent.getSaveVersion() >= 30);
	        
	        percOc = null;
	        // max layers plus expression entry
	        // not every staff has every layer: keep empties at 0
	        short [][] ocCmpers = new short[MAX_LAYERS+1][staves];
	        // Counts only newly created instruments, not reused ones.
	        instrumentCount = 0;
	        short slot = startSlot;
	        for (int i = 0; i < staves; i++) {
	            short inst = fx.slotToInst(slot);
	            boolean playInstOK = playInst.load(inst);
	            if (!playInstOK) {
	                if (useDummyInstName) {
	                    break;
	                } else {
	                    return;
	                }
	            }
	            // Layers first, then expressions
	            for (int j = 0; (j <= MAX_LAYERS) && playInstOK; j++) {
	                short ocCmper = 0;
	                if (j == MAX_LAYERS) {
	                    ocCmper = playInst.getOutputRouteExpressions();
	                } else {
	                    ocCmper = playInst.getOutputRouteLayer(j);
	                }
	                ocCmper++; // 1-based CMPER
	                
	                int ocFound = -1; // NOTFOUND
	                int staffFound = -1; // NOTFOUND
	                // Searches every earlier staff and the earlier rows of this staff. The first
	                // match in staff order, then row order, wins.
	                for (int k = 0; k <= i; k++) {
	                    for (int m = 0; m <= MAX_LAYERS; m++) {
	                        if (ocCmper == ocCmpers[m][k]) {
	                            ocFound = m;
	                            staffFound = k;
	                            break;
	                        }
	                    }
	                    if (ocFound >= 0) {
	                        break;
	                    }
	                }
	                // Saved even when reused, so later staves can still match this definition.
	                ocCmpers[j][i] = ocCmper; // always save, used in comps
	                
	                // A reused definition copies the existing id. It adds no element and is not
	                // counted.
	                if (ocFound >= 0) {
	                    // Reuse the instrument already created for this definition
	                    if (j == MAX_LAYERS) {
	                        // expressions
	                        if (ocFound == MAX_LAYERS) {
	                            expressionInstruments[i] = expressionInstruments[staffFound];
	                        } else {
	                            expressionInstruments[i] = layerInstruments[ocFound][staffFound];
	                        }
	                    } else {
	                        // normal layers
	                        if (ocFound == MAX_LAYERS) {
	                            layerInstruments[j][i] = expressionInstruments[staffFound];
	                        } else {
	                            layerInstruments[j][i] = layerInstruments[ocFound][staffFound];
	                        }
	                    }
	                } else {
	                    boolean ocOk = instDef.load(ocCmper);
	                    if (ocOk) {
	                        // Must have definition
	                        String ocTextName = "";
	                        ocOk = instDefText.load(ocCmper);
	                        if (ocOk) {
	                            ocTextName = instDefText.getText();
	                        }
	                        if (ocTextName.isEmpty()) {
	                            // Fallback name, for example "Instrument 5" for definition 5.
	                            ocTextName = "Instrument " + ocCmper;
	                        }
	                        int xmlBank = 0;
	                        int xmlPatch = 0;
	                        short virtChannel = instDef.getVirtChannel();
	                        boolean hasVirtChannel = (virtChannel >= 0);
	                        
	                        instDef.createXmlValues();
	                        xmlBank = instDef.getXmlBank();
	                        xmlPatch = instDef.getXmlPatch();
	                        
	                        int channel = -1; // NOTFOUND;
	                        if (hasVirtChannel) {
		                        channel = parent.getFinaleChannels().getChannel(virtChannel);
	                        }

	                        // Example: part "P1" with definition 3 gives "P1-I3". Reuse keeps one
	                        // element per definition within a part.
	                        String instID = scorePart.getAttribute("id") + "-I" + ocCmper;

                            Element scoreInst = doc.createElement("score-instrument");
	                        DomTools.setTextAttribute(scoreInst, "id", instID, true);
	                        Element instName = DomTools.createTextElement(doc, "instrument-name", ocTextName);
	                        scoreInst.appendChild(instName);

                            String uuid = InstUUID.uuidToString(staffSpecs[i].getInstUuid());

                            boolean instrumentSoundOK = loadInstrumentSound(scoreInst, uuid);
                            if (instrumentSoundOK) {
                                instrumentSoundFound = true;
                            }
	                        // Optional ARIA/K2 data:
	                        if (parent.isVirtInstPlayback() && hasVirtChannel) {
	                            Element virtualInstrument = doc.createElement("virtual-instrument");
	                            // 16 channels per bank, banks 1-based. Example: virtChannel 35
	                            // gives bank 3, slot 3.
	                            int viBank = (virtChannel / 16) + 1;
	                            int viSlot = virtChannel % 16;
	                            AriaSlot ariaSlot = new AriaSlot(fx, version);
	                            boolean ariaOK = ariaSlot.query(viBank, viSlot);
	                            if (ariaOK) {
	                                String virtualLibraryVal = ariaSlot.getVendorName() + " " + ariaSlot.getProductName();
	                                String virtualNameVal = ariaSlot.getProgramName();
	                                // The joined string always holds the space, so a length over 1
	                                // needs a non-empty vendor or product.
	                                if ((virtualLibraryVal.length() > 1) && !virtualNameVal.isEmpty()) {
		                                Element virtualLibrary = DomTools.createTextElement(doc, "virtual-library", virtualLibraryVal);
		                                Element virtualName = DomTools.createTextElement(doc, "virtual-name", virtualNameVal);
	                                    virtualInstrument.appendChild(virtualLibrary);
	                                    virtualInstrument.appendChild(virtualName);
	                                }
	                            } else {
	                                K2Slot k2Slot = new K2Slot(fx, version);
	                                boolean k2OK = k2Slot.query(viBank, viSlot);
	                                if (k2OK) {
	                                    String virtualNameVal = ariaSlot.getProgramName();
	                                    if (!virtualNameVal.isEmpty()) {
		                                    Element virtualName = DomTools.createTextElement(doc, "virtual-name", virtualNameVal);
	                                    	virtualInstrument.appendChild(virtualName);
	                                    }
	                                }
	                            }
	                            // Appended even when no library or name was found.
	                            scoreInst.appendChild(virtualInstrument);
	                        }	                            
	                            
	                        // Score instruments go before any midi-device or midi-instrument element
	                        Element insertPoint = DomTools.getFirstOfAll(scorePart, "midi-device");
                            if (insertPoint == null) {
                            	insertPoint = DomTools.getFirstOfAll(scorePart, "midi-instrument");
	                        }
	                        scorePart.insertBefore(scoreInst, insertPoint);
	                        
	                        // midi-device element for multiple devices or virtual instruments
	                        if (parent.getFinaleChannels().isMultiDevice() || parent.isVirtInstPlayback()) {
	                            Element midiDevice = DomTools.getFirstChild(scorePart, "midi-device");
	                            // From save version 30 every instrument with a virtual channel
	                            // gets its own midi-device. Older versions add one only if the
	                            // part has none yet.
	                            if (parent.getSaveVersion() >= 30) {	                                
		                            if (hasVirtChannel) {
		                                String deviceName = parent.getFinaleChannels().getDeviceName(virtChannel);
		                                // Ports are written 1-based, and only for multiple
		                                // devices.
		                                int port = parent.getFinaleChannels().getPort(virtChannel) + 1;
		                                midiDevice = DomTools.createTextElement(doc, "midi-device", deviceName);
		                                if (parent.getFinaleChannels().isMultiDevice()) {
		                                    midiDevice.setAttribute("port", Integer.toString(port));
		                                }
		                                scorePart.appendChild(midiDevice);
		                            }
	                            } else {
                                	if (midiDevice == null) {
                                		if (hasVirtChannel) {
		                                    String deviceName = parent.getFinaleChannels().getDeviceName(virtChannel);
		                                    int port = parent.getFinaleChannels().getPort(virtChannel) + 1;
		                                    midiDevice = DomTools.createTextElement(doc, "midi-device", deviceName);
		                                    if (parent.getFinaleChannels().isMultiDevice()) {
		                                        midiDevice.setAttribute("port", Integer.toString(port));
		                                    }
		                                    scorePart.appendChild(midiDevice);
                                		}
		                            }
	                            }
	                        }
	                        // A midi-instrument is written only with a virtual channel, which is
	                        // also when channel was looked up.
	                        if (virtChannel >= 0) {
	                            Element midiInst = loadMidiInstrument(instID, channel, xmlBank, xmlPatch, 0, virtChannel);
		                        scorePart.appendChild(midiInst);
	                        }	                            
	                        
	                        if (j == MAX_LAYERS) {
	                            expressionInstruments[i] = instID;
	                        } else {
	                            layerInstruments[j][i] = instID;
	                        }
	                        instrumentCount++;
	                        
	                        // Percussion is set up once, from layer 0 of a newly created
	                        // definition. percOc is copied only when its map is valid.
	                        if (percussionStaff && (j == 0)) {
	                            if (instDef.isPercMapValid()) {
	                                percOc = new InstDefinition(instDef);
	                            }
	                            // First percussion instrument: copy appropriate data
	                            initializePercussion();
	                            
	                            // One score-instrument per percussion instrument
	                            Iterator<Map.Entry<Integer, Percussion>> iter = percussionByType.entrySet().iterator();
	                            // Found once, so every percussion score-instrument lands in map
	                            // order before the same element.
	                            Element percInsert = DomTools.getFirstOfAll(scorePart, "midi-device");
	                            if (percInsert == null) {
		                            percInsert = DomTools.getFirstOfAll(scorePart, "midi-instrument");
		                        }
	                            while (iter.hasNext()) {
	                                Map.Entry<Integer, Percussion> percEntry = iter.next();
	                                Percussion perc = percEntry.getValue();

	                                Element percInst = doc.createElement("score-instrument");
	                                DomTools.setTextAttribute(percInst, "id", perc.getInstrumentID(), true);
	                                Element percName = DomTools.createTextElement(doc, "instrument-name", perc.getInstrumentName(), true);
	                                percInst.appendChild(percName);
	                                
	                                scorePart.insertBefore(percInst, percInsert);
	                            }
	                            
	                            // Keep midi info for percussion instruments
	                            percMidiChannel = channel;
                                percMidiXmlBank = xmlBank;
                                percMidiXmlPatch = xmlPatch;	
                                percMidiVirtChannel = virtChannel;
                                
                                // Add midi-instrument elements after the score-instrument elements
                                if (percMidiVirtChannel >= 0) {
                                	iter = percussionByType.entrySet().iterator();
		                            while (iter.hasNext()) {
		                                Map.Entry<Integer, Percussion> percEntry = iter.next();
		                                Percussion perc = percEntry.getValue();
		                                Element percMidi = loadMidiInstrument(perc.getInstrumentID(), percMidiChannel, percMidiXmlBank, percMidiXmlPatch,
	                                                perc.getMidiNote(), percMidiVirtChannel);
		                                scorePart.appendChild(percMidi);
	                                }
	                            }
	                        }
	                    } else if (useDummyInstName) {
	                        break;
	                    } else {
	                        return;
	                    }
	                }
	            }
	            slot++;
	        }

	        // Dummy instrument if none was found
	        if ((instrumentCount == 0) && useDummyInstName) {
	            Element scoreInst = doc.createElement("score-instrument");

                String instID = scorePart.getAttribute("id") + "-I0";
	            DomTools.setTextAttribute(scoreInst, "id", instID, true);

	            Element instName = DomTools.createTextElement(doc, "instrument-name", "Unknown");
	            scoreInst.appendChild(instName);

                String uuid = InstUUID.uuidToString(staffSpecs[0].getInstUuid());
                boolean dummyOk = loadInstrumentSound(scoreInst, uuid);
                if (dummyOk) {
                    scorePart.appendChild(scoreInst);
                    instrumentSoundFound = true;
                }

            }
    	} catch(Exception e) {
    		// Any failure is rethrown unchecked, tagged with this method's name.
    		throw new DoletRuntimeException(e, "PartToXml loadScoreInstruments");
    	}
    }
    

}
