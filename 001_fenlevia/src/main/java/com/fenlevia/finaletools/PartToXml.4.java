package com.fenlevia.finaletools;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

/**
 * Converts one part to MusicXML.
 */
final class PartToXml {
    private final Version version;
    private final FinaleToXml parent;
    private MeasureToXml measureToXml = null;    // object to handle this part’s measures
    private boolean pre2003Tab = false;
    private boolean percussionStaff = false;                 // true for a percussion staff
    private Document doc = null;
    // fields for tracking tempo and swing markings
    private String lastTempo = "";                // last specified tempo
    private short lastTempoMeasure = 0;            // measure of last specified tempo
    /**
     * Set from item edus and never stored negative.
     */
    private int lastTempoEdu = 0;                // edu position of last specified tempo
    /**
     * Set once the first measure at the first edu has swing, and never cleared here.
     */
    private boolean anyInitialSwing = false;      // swing at first measure and first edu?
    /**
     * Indexed by displayStaff - 1, with index 0 also serving displayStaff 0.
     */
    private final String[] expressionInstruments;            // per staff: instrument ID for expression sounds, or null
    private final boolean[] showMeasureExpressions;          // per staff: show measure expressions
    private final Pdk fx;

    /**********************************************************************
     @param mt measure text to process
     @param edu EDU position, from staff measures or text expressions
     @param displayStaff display location or 0 for static location
     @return output direction <direction> element, or <notations>
     ************************************************************************/
    private Element loadMeasureText(MeasureText mt, int edu, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            TextBlock tx = new TextBlock(fx, version);
            boolean ok = tx.load(mt.getBlock());
            if (!ok) {
                return null;
            }
            MusicText portions = new MusicText(fx, version);
            portions.createXml(doc, tx);
            boolean isDirection = false;
            Element dirNot = portions.getDirection();                // get <direction> or null
            Element sound = null;
            if (dirNot != null) {
                isDirection = true;
                String placement = (mt.getYdisp() >= 0) ? "above" : "below";
                dirNot.setAttribute("placement", placement);
                DomTools.appendStaff(dirNot, displayStaff);
                sound = portions.getSound();
                if (sound != null) {
                    // Work on a copy so the element held by portions stays unchanged.
                    sound = (Element) sound.cloneNode(true);
                    // Only sound in measure 1, at or left of the measure start, counts as initial.
                    boolean initialSound = (mt.getCmper2() == 1) && (mt.getXdisp() <= 0);
                    if (initialSound) {
                        sound = OutputMetronome.checkAgainstDefaultTempo(sound);
                        // checkAgainstDefaultTempo returns null when the sound should be dropped.
                        if (sound != null) {            // if any tempo emitted at beginning:
                            parent.setAnyInitialTempo(true);
                        }
                    }
                }
            } else {
                dirNot = portions.getNotations();    // get <notations>
            }
            if (tx.isAutoFrame()) {
                double posadd = mt.getXdisp();
                double lineadd = mt.getYdisp();
                if (measureMetrics != null) {
                    if (measureMetrics.isUseAdjustX()) {
                        posadd = posadd * measureMetrics.getAdjustX();
                    }
                    if (measureMetrics.isUseAdjustY()) {
                        lineadd = lineadd * measureMetrics.getAdjustY();
                        // Fonts are not scaled when the text includes a fixed portion.
                        if (!portions.isIncludesFixedPortion()) {
                            DomTools.scaleFontSize(dirNot, measureMetrics.getAdjustY());
                        }
                    }
                }
                // For example, an xdisp of 30 gives 30 / 2.4 = 12.5, which Math.round turns into
                // 13.
                int tRelativeX = (int)Math.round(posadd / 2.4);
                int tDefaultY = (int)Math.round(lineadd / 2.4);
                // Relative x applies only at the measure start. Any edu above 0 gets 0.
                if (edu> 0) {                    // no relative x offset after the measure start
                    tRelativeX = 0;
                }
                if (isDirection) {
                    // default-y is written only if the valign was added. Otherwise only the x
                    // position is set.
                    boolean hasValign = DomTools.addDirectionValign(dirNot, "top");
                    String justify = tx.getXmlJustify();    // check for block-style justification other than left
                    // Justification other than left is written as justify, with halign left.
                    if (!justify.isEmpty() && !justify.equals("left")) {
                        DomTools.addDirectionJustify(dirNot, justify);
                        DomTools.addDirectionHalign(dirNot, "left");
                    }
                    if (hasValign) {
                        DomTools.addDirectionPosition(dirNot, tRelativeX, tDefaultY, false);
                    }
                    else {
                        DomTools.addDirectionXPosition(dirNot,tRelativeX,false);
                    }
                    if (sound != null) {
                        dirNot.appendChild(sound);
                    }
                }
            }
            if (dirNot == null) {
                // cmper2 counts measures from 1, and getMeasure takes a 0-based index.
                Element thisMeasure = getMeasure(mt.getCmper2() - 1);
                DomTools.logError(thisMeasure, "Unknown measure text at part " +  getPartID() +
                        ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + edu);
            }
            return dirNot;
        } catch (Exception exc) {
            // Every failure, including runtime ones, is rethrown as a DoletRuntimeException tagged
            // with this method.
            throw new DoletRuntimeException(exc, "PartToXml loadMeasureText");
        }
    }

    /**************************************************************************************************
     Load the MIDI instrument data, processing both fixed device settings and virtual channel play data.
     @param instID           the instrument ID
     @param channel          the MIDI channel to assign the instrument
     @param bank             the MIDI bank to assign the instrument
     @param program          the MIDI patch to assign the instrument
     @param unpitched        some number > 0 for unpitched instruments (drum kit, etc.), otherwise pitched
     @param virtChannel      the virtual channel to access
     @return a midi-instrument element
     ***************************************************************************************************/
    private Element loadMidiInstrument(String instID, int channel, int bank, int program, int unpitched, short virtChannel) {
        try {
            Element midiInst = doc.createElement("midi-instrument");
            DomTools.setTextAttribute(midiInst, "id", instID, true);
            if (channel > 0) {
                Element e = DomTools.createTextElement(doc, "midi-channel", channel);
                midiInst.appendChild(e);
            }
            if (bank > 0) {
                Element e = DomTools.createTextElement(doc, "midi-bank", bank);
                midiInst.appendChild(e);
            }
            // Programs outside 1 to 128, including 0, are left out.
            if ((program > 0) && (program <= 128)) {    // Musicxml uses 1-128
                Element e = DomTools.createTextElement(doc, "midi-program", program);
                midiInst.appendChild(e);
                }
            if(unpitched > 0) {                         // Finale uses 0-127, Musicxml uses 1-128
                // Add 1 when writing. For example, 35 is written as 36. A value of 0 is never
                // written.
                Element e = DomTools.createTextElement(doc, "midi-unpitched", unpitched+1);
                midiInst.appendChild(e);
            }
            // Volume and pan are written only when not saving to version 1. Each appears only if
            // its control is on.
            if (!parent.isSaveToVersion1()) {
                ChannelPlayData cp = new ChannelPlayData(fx);
                boolean cpOK = cp.load(virtChannel);
                if (cpOK) {
                    cp.createXmlValues();
                    if (cp.isVolControlOn()) {                // if volume control enabled
                        Element volume = DomTools.createTextElement(doc, "volume", cp.getXmlVolume());
                        midiInst.appendChild(volume);
                    }
                    if (cp.isPanControlOn()) {                // if pan control enabled
                        Element pan = DomTools.createTextElement(doc, "pan", cp.getXmlPan());
                        midiInst.appendChild(pan);
                    }
                }
            }
            return midiInst;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadMidiInstrument");
        }
    }

    /**********************************************************************
     @param dy ExpressionAssign object to process
     @param displayStaff display location or 0 for static location
     @param soundListenOnly true = process only playback data and discard notation
     @return output direction, etc. element
     @param measureMetrics A MeasureMetrics instance describing X and Y adjustments to apply to the expression, or null
     @param item MeasureItem that this expression is to be added to
     @param slot slot number from MeasureRegion containing expression
     ***************************************************************************/
    private Element loadExpressionAssign(ExpressionAssign dy, MeasureItem item, short slot, int displayStaff,
                                 boolean soundListenOnly, MeasureMetrics measureMetrics) {
        try {
            int thisStaff = (displayStaff > 0)? displayStaff - 1 : 0;
            // Index 0 stands for a static location (displayStaff 0). A forced item is shown even
            // on a staff that hides measure expressions.
            if (!showMeasureExpressions[thisStaff] && !item.isForced()) {
                return null;  // This staff is set NOT to show exprs from this region
            }
            Element dirNot = null;
            Element soundListen = null;
            boolean isDirection = false;
            MusicText mtext = null;
            Expression exp = null;
            TextExpression dt = null;
            boolean wouldExportSvgIfCompressed = false;
            boolean okToCreateSvg = parent.isSaveCompressed() && !parent.isSaveToVersion1();
            if (dy.isShapeObject()) {                    // if shape expression:
                ShapeExpression doShape = new ShapeExpression(fx, version);
                boolean shapeOK = doShape.load(dy.getDynumber());
                if (!shapeOK) {
                    return null;
                }
                if (!doShape.isNoPrint() && !(item.isPlaybackOnly()) && !soundListenOnly) {      // if not hidden or playback-only
                    Shape sd = new Shape(fx);
                    boolean sdOk = sd.load(doShape.getShapedef());
                    if (sdOk) {
                        if (sd.isAllText()) {            // if text shape:
                            mtext = new MusicText(fx, version);
                            mtext.createShapeXml(doc, doShape, parent);
                        }
                        else {                            // if any glyphs are involved
                            SwingTempo swing = new SwingTempo(fx, version);
                            TiedShape tied = new TiedShape(fx, version);
                            if (swing.matches(sd) && !parent.isSaveToVersion1()) {
                                mtext = new MusicText(fx, version);
                                mtext.createShapeXml(doc, doShape, parent);
                            }
                            else if (tied.matches(sd)) {
                                mtext = new MusicText(fx, version);
                                mtext.createShapeXml(doc, doShape, parent);
                            } else {    // other graphical shape-def expressions:
                                mtext = new MusicText(fx, version);
                                mtext.createShapeXml(doc, doShape, parent);
                            }
                        }
                        if (mtext != null) {            // note whether SVG would be created in compressed file
                            wouldExportSvgIfCompressed = mtext.isWouldExportSvgIfCompressed();
                        }
                    }
                }
                // A hidden, playback-only or listen-only shape produces no mtext but can still
                // give playback.
                if (mtext == null) {                    // if no direction for this shape:
                    soundListen = doShape.createPlayback(doc, parent.getSaveVersion());
                }
                exp = doShape;                            // save shape object as exp
            } else {                                    // or if text expression
                dt = new TextExpression(fx, version);
                boolean dtOK = dt.load(dy.getDynumber());
                if (!dtOK) {
                    return null;
                }
                // In listen-only mode mtext stays null, so no direction or notation is made.
                if (soundListenOnly) {
                    soundListen = dt.createPlayback(doc, parent.getSaveVersion());
                } else {
                    // see if this expression has already been stored
                    Map<String, MusicText>textExps = parent.getMeasureTextExpressions();
                    String dyNumber = Short.toString(dy.getDynumber());
                    mtext = textExps.get(dyNumber);
                    if (mtext == null) {                // if not, store/process it now
                        mtext = new MusicText(fx, version);
                        mtext.createXml(doc, dt, dy);
                        
                        // Don't cache text that depends on this assignment
                        if (!mtext.isExpressionAssignDependent()) {
                            textExps.put(dyNumber, mtext);    // store the object, even if notation is not used
                        }
                    }
                }
                exp = dt;
            }
            if (mtext != null) {                        // if direction generated:
                // A playback-only item gets no <direction>, but it keeps its sound.
                if (!(item.isPlaybackOnly())) {
                    dirNot = mtext.getDirection();            // get <direction>
                }
                soundListen = mtext.getSound();
                if (dirNot != null) {
                    // Clone before any change: mtext may be the cached object from
                    // getMeasureTextExpressions, and editing it in place would alter every later
                    // assignment of the same expression.
                    dirNot = (Element) dirNot.cloneNode(true);    // get a copy, for changes
                    isDirection = true;
                    DomTools.appendStaff(dirNot, displayStaff);
                } else if (!(item.isPlaybackOnly())) {
                    dirNot = mtext.getNotations();            // get <notations>
                    isDirection = false;
                    if (dirNot != null) {
                        dirNot = (Element) dirNot.cloneNode(true);    // get a copy, for changes
                    }
                }
            }
            if (soundListen != null) {
                soundListen = (Element) soundListen.cloneNode(true);    // get a copy, for changes
            }
            if (dirNot != null) {                        // if <direction> or <notations>:
                // The default-y is always off for the pre-2003 tab case, whatever the alignment.
                boolean useDefaultY = !pre2003Tab;
                double lineadd = (double) dy.getVertOff();
                short inst = fx.slotToInst(slot);
                boolean noteAligned = false;
                // Alignments 0 and 1 add the system baseline offsets for this instrument. 2 and 3
                // add only the expression's own baseline adjustment. 4 to 9 follow the note. Any
                // other value writes no default-y.
                switch (exp.getVertMeasExprAlign()) {    // apply default y settings
                    case 0:
                        BaselineExprAboveStaff xa = new BaselineExprAboveStaff(fx, version);
                        lineadd += (double) xa.getTotalOffset(parent.getSystemNumber(), inst);
                        lineadd += (double) exp.getYAdjustBaseline();
                        break;
                    case 1:
                        BaselineExprBelowStaff xb = new BaselineExprBelowStaff(fx, version);
                        lineadd += (double) xb.getTotalOffset(parent.getSystemNumber(), inst);
                        lineadd += (double) exp.getYAdjustBaseline();
                        break;
                    case 2:
                    case 3:
                        lineadd += (double) exp.getYAdjustBaseline();
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        lineadd += measureToXml.getNoteAlignedDefaultY(dy, exp, thisStaff, inst);
                        noteAligned = true;
                        break;
                    default:                // other alignments: no default-y
                        useDefaultY = false;
                            break;
                }
                // The staff-top correction is skipped for note-aligned expressions, whose offset
                // already comes from the note.
                if (measureMetrics != null && measureMetrics.isNonZero()) {
                    if (!noteAligned) {
                        lineadd += measureMetrics.getFipTop() - measureMetrics.getFipTopStaffLine();
                    }
                }
                boolean useDefaultX = false;                                        
                double posadd = (double) dy.getHorzEvpuOff();
                boolean noPosadd = false;
                // Even values 0 to 8 take a measure-aligned default-x only for a direction with
                // nonzero metrics, and 9 to 14 follow the note. Other values, including the odd
                // ones below 9, add the measure x adjustment.
                switch (exp.getHorzMeasExprAlign()) {
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                    case 8:
                        if (isDirection && measureMetrics != null && measureMetrics.isNonZero()) {
                            posadd += measureToXml.getMeasAlignedDefaultX(exp, measureMetrics);
                            useDefaultX = true;
                        } else {
                            // noPosadd stops the enclosure margin from being applied to an offset
                            // that is not used for positioning.
                            noPosadd = true;
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        if (isDirection) {
                            double noteAlignedDefaultX = measureToXml.getNoteAlignedDefaultX(dy, exp, thisStaff);
                            // A note-aligned x of exactly 0.0 leaves useDefaultX off.
                            if (noteAlignedDefaultX != 0.0) {
                                posadd += noteAlignedDefaultX;
                                useDefaultX = true;
                            }
                        } else {
                            noPosadd = true;
                        }
                        break;
                    default:
                        posadd += (double) exp.getMeasXAdjust();        // offset from horizontal alignment choice
                        break;
                } 
                // The enclosure margin is subtracted for alignment 0, added for 2, and ignored for
                // every other alignment.
                if (dt != null && dt.isEnclosed() && isDirection && !noPosadd) {
                    if (exp.getHorzExprAlign() == 0) {
                        posadd -= (double) dt.getEnclosureXMargin();
                    }
                    else if (exp.getHorzExprAlign() == 2) {
                        posadd += (double) dt.getEnclosureXMargin();
                    }
                }
                // mtext is never null here, because dirNot is only ever taken from mtext.
                if (!dy.isDontScaleWithEntry() && !mtext.isIncludesFixedPortion()) {
                    Entry attachedEntry = dy.getAttachedEntry();
                    // Read the entry again after the lookup, so the scaling check uses whatever
                    // entry dy holds after findAssignedEntry.
                    if (attachedEntry != null && measureToXml.findAssignedEntry(dy, thisStaff)) {
                        attachedEntry = dy.getAttachedEntry();
                    }
                    if (attachedEntry != null) {
                        int attachedEntryNum = attachedEntry.getEntnum();
                        // A note entry with no beam bit and a duration under 1024 applies its
                        // recorded scaling. If no scaling is recorded yet, the direction is handed
                        // to measureToXml to scale later. Any other attached object takes its
                        // scaling from Alter.
                        if (!attachedEntry.isBeamBit() &&
                                attachedEntry.getDura() < 1024 && attachedEntry.isNote()) {
                            if (measureToXml.containsEntryScaling(attachedEntryNum)) {
                                DomTools.addDirectionDefaultFontSize(dirNot);
                                DomTools.scaleFontSize(dirNot, measureToXml.getEntryScaling(attachedEntryNum));
                            } else {
                                measureToXml.putEntryAttachedUnknownScaling(attachedEntryNum, dirNot);
                            }
                        } else {
                            Alter as = new Alter(fx);
                            if (as.load(attachedEntryNum)) {    // if other attached object has scaling:
                                // A percent of 0 or less counts as 100, and 100 leaves the font
                                // untouched. For example, 75 scales the font by 0.75.
                                short asPercent = (as.getPercent() > 0) ? as.getPercent() : (short) 100;
                                if (asPercent != 100) {                // if not 100%, make and apply XML
                                    DomTools.addDirectionDefaultFontSize(dirNot);
                                    DomTools.scaleFontSize(dirNot, asPercent / 100.0);
                                }
                            }
                        }
                    }
                            
                }
                // The adjustments multiply the offset totals after every alignment term is added.
                // For example, posadd 24 with adjustX 1.5 gives 36, and 36 / 2.4 gives a
                // relative-x of 15.
                if (measureMetrics != null) {
                    if (measureMetrics.isUseAdjustX()) {
                        posadd = posadd * measureMetrics.getAdjustX();
                    }
                    if (measureMetrics.isUseAdjustY()) {
                        lineadd = lineadd * measureMetrics.getAdjustY();
                        if (!mtext.isIncludesFixedPortion()) {
                            DomTools.scaleFontSize(dirNot, measureMetrics.getAdjustY());
                        }
                    }
                }
                // The sign of the final, scaled lineadd picks the placement, and exactly 0 counts
                // as above.
                String placement = (lineadd >= 0.0) ? "above" : "below";
                int tRelativeX = (int)Math.round(posadd / 2.4);
                int tDefaultY = (int)Math.round(lineadd / 2.4);
                boolean alignMismatch = false;
                if (isDirection) {
                    dirNot.setAttribute("placement", placement);
                    if (exp.isDirective() && !parent.isSaveToVersion1()) {        // if directive, record on <direction>
                        dirNot.setAttribute("directive", "yes");
                    }
                    String halign = "";
                    // A shape that would export as SVG gets no halign.
                    if (!mtext.isWouldExportSvgIfCompressed()) {
                        if (exp.getHorzExprAlign() == 0) {
                            halign = "left";
                        } else if (exp.getHorzExprAlign() == 1) {
                            halign = "center";
                        } else if (exp.getHorzExprAlign() == 2) {
                            halign = "right";
                        }
                    }
                    // Only a requested halign that addDirectionHalign refused counts as a
                    // mismatch. An empty halign never does.
                    alignMismatch = (!halign.isEmpty() && !DomTools.addDirectionHalign(dirNot, halign));
                    if (alignMismatch) {
                        // halign could not be applied: estimate x offsets for single glyphs and dynamics
                        Element segno = DomTools.getFirstOfAll(dirNot, "segno");
                        Element coda = DomTools.getFirstOfAll(dirNot, "coda");
                        Element dynamics = DomTools.getFirstOfAll(dirNot, "dynamics");
                        int dirTypeCount = DomTools.getDirectionTypeChildCount(dirNot);
                        // The glyph and dynamics estimates apply only to a single direction-type
                        // child or to words with one symbol. Anything else loses its x offset
                        // below.
                        boolean xFormatOK = (dirTypeCount == 1);  // a single direction-type child
                        if (!xFormatOK) {
                            xFormatOK = DomTools.isAllWordsAndSymbol(dirNot);
                        }
                        if ((segno != null || coda != null) && xFormatOK){        // if a single glyph
                            if (halign.equals("center")) {
                                tRelativeX -= 18;
                            } else if (halign.equals("right")) {
                                tRelativeX -= 36;
                            }
                        } else if (dynamics != null && xFormatOK) {
                            // standalone dynamics: subtract estimated text length
                            Element otherDynamics = DomTools.getFirstChild(dynamics, "other-dynamics" );
                            if (otherDynamics == null){
                                // The estimate counts the characters of the dynamic tag names. For
                                // example, <m/><f/> gives a length of 2, so center subtracts
                                // round(12*2*0.75) = 18 and right subtracts 36.
                                int dynamicLength = 0;
                                NodeList dynamicChildren = dynamics.getElementsByTagName("*");
                                int dlen = dynamicChildren.getLength();
                                for (int di = 0; di < dlen; di++){
                                    Element thisDynamic = (Element)dynamicChildren.item(di);
                                    dynamicLength += thisDynamic.getTagName().length();
                                }
                                if (halign.equals("center")) {
                                    tRelativeX -= (int)Math.round(12 * dynamicLength * 0.75);
                                } else if (halign.equals("right")) {
                                    tRelativeX -= (int)Math.round(24 * dynamicLength * 0.75);
                                }
                            }
                        } else {                    // any other content
                            // With no estimate available, drop both default-x and relative-x
                            // rather than place the content by the wrong edge.
                            useDefaultX = false;
                            tRelativeX = 0;
                        }
                    }
                    if (useDefaultY) {
                        DomTools.addDirectionPosition(dirNot, tRelativeX, tDefaultY, useDefaultX);
                    } else {
                        DomTools.addDirectionXPosition(dirNot, tRelativeX, useDefaultX);                   
                    }
                } else {
                    Element singleNotation = DomTools.getNotationPositioningElement(dirNot);
                    if (singleNotation != null) {
                        if (useDefaultX) {
                            DomTools.addDefaultX(singleNotation, posadd);
                        } else {
                            DomTools.addRelativeX(singleNotation, posadd);
                        }
                        if (useDefaultY) {
                            DomTools.addDefaultY(singleNotation, lineadd);
                        }
                    }
                }
                
            }
            // record whether playback starts at the measure start or at the offset
            boolean playbackAtStart = false;
            boolean initialSound = false;
            if (soundListen != null) {
                // Playback counts as at the start unless it is tied to the measure position or to
                // the attachment point.
                playbackAtStart = !(dy.isPlaybackAtMeaspos() || dy.isPlaybackAtAttach());
                // Only measure 1 can give an initial sound, and then only at or before edu 0 or
                // with playback at the start.
                initialSound = (item.getMeasure() == 1) && (item.getEdu() <= 0 || playbackAtStart);
                if (initialSound) {
                    // With type bits of 1 and playback present, the sound is kept as is. Anything
                    // else is checked against the default tempo.
                    if (exp.getDyTypeBits() != 1 || !exp.hasPlayback(parent.getSaveVersion())) {
                        soundListen = OutputMetronome.checkAgainstDefaultTempo(soundListen);    // becomes null if it should be dropped
                    }
                }
            }
            if (soundListen != null) {
                item.setAtStart(playbackAtStart);
                item.setPlayAtOffset(dy.isPlaybackAtMeaspos());
                if (soundListen.hasAttribute("tempo")) {        // if tempo specified:
                    if (initialSound) {
                        parent.setAnyInitialTempo(true);
                    }
                    // Keep the latest tempo by measure and then by edu. At an equal position, the
                    // later call replaces the earlier one.
                    if ((item.getMeasure() > lastTempoMeasure) ||
                        ((item.getMeasure() == lastTempoMeasure) && (item.getEdu() >= lastTempoEdu)) ) {
                        lastTempo = soundListen.getAttribute("tempo");
                        lastTempoMeasure = item.getMeasure();
                        lastTempoEdu = item.getEdu();
                        // A negative edu is stored as 0, so lastTempoEdu is never negative.
                        if (lastTempoEdu < 0) {
                            lastTempoEdu = 0;
                        }
                    }
                }
                Element swingPlayback = DomTools.getFirstChild(soundListen, "swing");
                // This relies on item.setAtStart above, so it must stay after that call.
                if (swingPlayback != null && item.getMeasure() == 1 && (item.getEdu() <= 0 || item.isAtStart())) {
                    anyInitialSwing = true;    // flag for checking Finale swing defaults
                    parent.setAnyInitialSwing(true);
                    short newSwingValue = SwingTempo.createFinaleSwing(swingPlayback);
                    parent.setInitialSwingValue(newSwingValue);        // save information for applying Finale Default Part settings
                }
                Element midiInst = DomTools.getFirstChild(soundListen, "midi-instrument");
                if (midiInst != null) {        // if the expression element has an instrument ID reference:
                    boolean removeMidiInst = false;
                    // A percussion staff never keeps an expression instrument. Other staves either
                    // swap in their own instrument ID or drop the reference when there is none.
                    if (percussionStaff) {        // in a percussion staff?
                        removeMidiInst = true;
                    }
                    else {
                        int staffIndex = (displayStaff == 0)? 0 : displayStaff - 1;
                        if (expressionInstruments[staffIndex] == null) {        // if no instrument for this staff:
                            removeMidiInst = true;
                        }
                        else {            // if doc tracks instrument on this staff:
                            DomTools.setTextAttribute(midiInst, "id", expressionInstruments[staffIndex], true);
                        }
                    }
                    if (removeMidiInst) {
                        soundListen.removeChild(midiInst);
                        // If removing the instrument leaves the sound with no attributes and no
                        // children, return null instead of an empty element.
                        if (!soundListen.hasAttributes() && !(soundListen.hasChildNodes())) {
                            soundListen = null;                    // avoid an empty element
                        }
                    }
                }
            }
            if (dirNot == null) {
                Element thisMeasure = getMeasure(dy.getCmper() - 1);
                String expressionType = (dy.isShapeObject())? "shape" : "text";
                boolean isExpEmpty = false;
                // Empty text with type bits 0, or with playback, is treated as intentional, so no
                // error is logged.
                if (!dy.isShapeObject() && dt.isTextEmpty() && (dt.getDyTypeBits() == 0 || soundListen != null)) {
                    isExpEmpty = true;
                }
                if (!(isExpEmpty || soundListenOnly)) {
                    ProcessingInstruction missingShapePi = null;
                    if (wouldExportSvgIfCompressed) {
                        String piText = "Shape expression " + dy.getDynumber() + " not exported to uncompressed file at part " + getPartID()
                                + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu();
                        missingShapePi = doc.createProcessingInstruction("DoletFinale", piText);
                    }
                    if (soundListen == null) {
                        if (thisMeasure != null) {
                            if (wouldExportSvgIfCompressed) {
                                thisMeasure.appendChild(missingShapePi);
                                // For an SVG-only shape, the processing instruction replaces the
                                // error entry. soundListen is null here.
                                return soundListen;
                            }
                            DomTools.logError(thisMeasure, "Unknown " + expressionType + " expression " + dy.getDynumber() + " at part " +  getPartID()
                                    + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu());
                        }
                        return soundListen;
                    }
                    boolean warnAboutMissing = (!(item.isPlaybackOnly()));
                    if (warnAboutMissing) {
                        // When every portion is hidden, the missing notation is deliberate, so no
                        // warning is given.
                        if (mtext != null && mtext.isAllPortionsHidden()) {
                            warnAboutMissing = false;
                        }
                    }
                    if (warnAboutMissing) {
                        if (wouldExportSvgIfCompressed) {
                            soundListen.appendChild(missingShapePi);
                            return soundListen;
                        }
                        DomTools.logError(soundListen, "Unknown " + expressionType + " expression " + dy.getDynumber() + " associated with this " +
                                soundListen.getTagName() + " at part " +  getPartID()
                                + ", measure " + measureToXml.getMeasureNumberAttribute() + ", edu " + item.getEdu());
                    }
                }
                return soundListen;
            }
            // append the sound only to a <direction>, never a <listen>
            if (soundListen != null && isDirection && !soundListen.getTagName().equals("listen")) {
                dirNot.appendChild(soundListen);
            }
            return dirNot;
        } catch (Exception exc) {
            throw new DoletRuntimeException(exc, "PartToXml loadExpressionAssign");
        }
    }
}
