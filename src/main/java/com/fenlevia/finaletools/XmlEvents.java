/*
 * Turns the child elements of one MusicXML measure into a list of events, each tied to an internal
 * staff, layer, slot and start, with flags for new entries, new notes, cue size and suppressed
 * output. assign runs one pass per measure: a pass driven by <voice> elements when the part has
 * voices, and otherwise, or when that pass gives up, a pass that picks layers from each layer's
 * position at every <backup>. Both passes share the per-staff entry and layer counters,
 * maxDivisions and the three error flags, all reset at the start of a pass. The part's layer
 * settings are changed along the way. After a pass ends, checkForExceptions may throw. The getters
 * reflect only the most recent assign call.
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 *  Returns a list of <code>XmlEvent</code> objects constructed from a part in a MusicXML document.
 *
 */

final class XmlEvents {

    /**
     * Reused for every measure and cleared by assign, so a list returned earlier by getList, being
     * a view, shows the newest measure's events.
     */
    private ArrayList<XmlEvent> events = null;          //  list of XMLEvent objects
    /**
     * Sizes the counter arrays and bounds resetEntriesAndLayers; the staves of any part passed to
     * assign must not exceed it, or indexing a counter fails and surfaces as
     * DoletRuntimeException.
     */
    private final short staves;                         //  maximum staves

    /**
     * True only when the last assign call finished assignByVoice without falling back to
     * assignByNote.
     */
    private boolean byVoice = false;                    //  whether assigned by <voice> element
    /**
     * Counted in XML divisions of the current measure and reset by assign; the voice pass also
     * raises it from its running measure position on each <forward>.
     */
    private int maxDivisions = 0;                       //  maximum divisions found in all layers
    /**
     * Counts every entry, including hidden fillers made from backups, forwards and gaps; the first
     * count in a layer is what bumps layers for that staff.
     */
    private int[][] entries = null;                     //  number of entries by staff and layer
    private int[][] visibleEntries = null;              //  number of visible entries by staff and layer
    /**
     * A count of layers holding at least one entry, not the highest layer index: entries in layers
     * 0 and 2 of a staff give 2.
     */
    private short[] layers = null;                      //  actual number of layers by staff
    private short[] visibleLayers = null;               //  actual number of visible layers by staff

    private final Pdk fx;                                                      //  Pdk instance to handle resources
    /**
     * Read once from fx and used as the second array dimension; a layer index equal to it means
     * the staff has run out of layers.
     */
    private final short MAX_LAYERS;
    /**
     * This flag and the two below are cleared at the start of each pass and read only by
     * checkForExceptions after it.
     */
    private boolean layerOverflow = false;              //  whether too many layers
    private boolean midMeasureDivisionChange = false;   //  whether <divisions> change occurs after music starts
    /**
     * Set when a positive <backup> follows a <divisions> change that came after music had started
     * in the current layer.
     */
    private boolean backupOverMidMeasureDivisionChange = false;


    /**
     *  Creates an empty list of <code>XmlEvent</code> objects with entry and layer
     *  counters for each staff.
     * @param fx a <code>Pdk</code> object
     * @param staves the maximum staves from the MusicXML part
     */
    XmlEvents(Pdk fx, short staves) {
        this.fx = fx;
        MAX_LAYERS = fx.getMaxLayers();
        this.staves = staves;
        events = new ArrayList<XmlEvent>();
        // Java zero-fills these arrays; resetEntriesAndLayers clears them again before each pass
        // because the same arrays serve every measure.
        entries = new int[staves][MAX_LAYERS];
        visibleEntries = new int[staves][MAX_LAYERS];
        layers = new short[staves];
        visibleLayers = new short[staves];
    }


    /**
     *  Returns a read-only list of XmlEvent objects.
     * @return an unmodifiable list of XmlEvent objects
     */
    List<XmlEvent> getList() {
        return Collections.unmodifiableList(events);
    }


    /**
     *  Returns whether layers are assigned by <code>voice</code> elements.
     * @return whether layers are assigned by <code>voice</code> elements
     */
    boolean isByVoice() {
        return byVoice;
    }


    /**
     *  Returns the number of music entries for the given staff and layer.
     * @param staffIndex zero-based index of the staff to be queried
     * @param layerIndex zero-based index of the layer to be queried
     * @return the number of music entries for the staff and layer
     */
    int getEntries(int staffIndex, int layerIndex) {
        return entries[staffIndex][layerIndex];
    }


    /**
     *  Returns the number of layers actually used by the given staff.
     * @param staffIndex zero-based index of the staff to be queried
     * @return the number of layers actually used by the given staff
     */
    short getLayers(int staffIndex) {
        return layers[staffIndex];
    }


    /**
     *  Returns the maximum number of divisions in all layers and staves.
     * @return the maximum number of divisions in all layers and staves
     */
    int getMaxDivisions() {
        return maxDivisions;
    }


    /**
     *  Returns the maximum number of staves passed to the constructor.
     * @return the maximum staves passed to the constructor
     */
    short getStaves() {
        return staves;
    }


    /**
     *  Returns the number of visible music entries for the given staff and layer.
     * @param staffIndex zero-based index of the staff to be queried
     * @param layerIndex zero-based index of the layer to be queried
     * @return the number of visible music entries for the staff and layer
     */
    int getVisibleEntries(int staffIndex, int layerIndex) {
        return visibleEntries[staffIndex][layerIndex];
    }


    /**
     *  Returns the number of visible layers used by the given staff.
     * @param staffIndex zero-based index of the staff to be queried
     * @return the number of visible layers used by the given staff
     */
    short getVisibleLayers(int staffIndex) {
        return visibleLayers[staffIndex];
    }


    /**
     *  An implementation of <code>XmlEvent</code> that allows
     *  all fields to be set in this class.
     */
    private static final class ModifiableXmlEvent implements XmlEvent {

        /**
         * Null only for the hidden rest the voice pass inserts to fill a gap in a layer.
         */
        private Element element = null;
        /**
         * Can differ from displayStaff, because a note may inherit the staff of the previous event
         * or of its voice while its own <staff> says otherwise.
         */
        private short staff = 0;                        //  zero-based internal staff number
        /**
         * Always set to the part's start slot plus the internal staff, e.g. start slot 3 and staff
         * 1 give slot 4.
         */
        private short slot = 0;                         //  slot number
        private short displayStaff = 0;                 //  zero-based display staff number
        private short layer = 0;                        //  zero-based layer number
        /**
         * In EDUs, converted from the layer's (or, in the voice pass, the measure's) position in
         * XML divisions.
         */
        private int start = 0;
        private short finaleDuration = 0;               //  EDUs
        private int xmlDuration = 0;                    //  XML divisions
        /**
         * Set for events that begin an entry: non-chord notes, forwards, hidden gap rests and
         * backups turned into filler.
         */
        private boolean newEntry = false;
        /**
         * Set for pitched non-chord notes and for every chord note in range.
         */
        private boolean newNote = false;
        /**
         * Marks events kept in the list for their element but not meant to produce music.
         */
        private boolean noOutput = false;
        private boolean cueSize = false;


        @Override
        public short getDisplayStaff() {
            return displayStaff;
        }

        public void setDisplayStaff(short displayStaff) {
            this.displayStaff = displayStaff;
        }

        @Override
        public Element getElement() {
            return element;
        }

        public void setElement(Element element) {
            this.element = element;
        }

        @Override
        public short getFinaleDuration() {
            return finaleDuration;
        }

        public void setFinaleDuration(short finaleDuration) {
            this.finaleDuration = finaleDuration;
        }

        @Override
        public short getLayer() {
            return layer;
        }

        public void setLayer(short layer) {
            this.layer = layer;
        }

        @Override
        public boolean isNewEntry() {
            return newEntry;
        }

        public void setNewEntry(boolean newEntry) {
            this.newEntry = newEntry;
        }

        @Override
        public boolean isNewNote() {
            return newNote;
        }

        public void setNewNote(boolean newNote) {
            this.newNote = newNote;
        }

        @Override
        public boolean isNoOutput() {
            return noOutput;
        }

        public void setNoOutput(boolean noOutput) {
            this.noOutput = noOutput;
        }

        @Override
        public boolean isCueSize() {
            return cueSize;
        }

        public void setCueSize(boolean cueSize) {
            this.cueSize = cueSize;
        }

        @Override
        public short getSlot() {
            return slot;
        }

        public void setSlot(short slot) {
            this.slot = slot;
        }

        @Override
        public short getStaff() {
            return staff;
        }

        public void setStaff(short staff) {
            this.staff = staff;
        }

        @Override
        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public int getXmlDuration() {
            return xmlDuration;
        }

        public void setXmlDuration(int xmlDuration) {
            this.xmlDuration = xmlDuration;
        }
    }


    /**
     * Callers check that layer is below MAX_LAYERS first, since an overflow layer index would fail
     * here. A layer's first entry adds one to that staff's layer count, and visible entries are
     * tallied separately. Example: three visible notes in layer 1 of staff 0 leave entries 3,
     * visibleEntries 3, layers 1 and visibleLayers 1.
     */
    private void addEntryCount(short staff, short layer, boolean visible) {
        try {
            if (entries[staff][layer] == 0) {
                layers[staff]++;
            }
            entries[staff][layer]++;
            if (visible) {
                if (visibleEntries[staff][layer] == 0) {
                    visibleLayers[staff]++;
                }
                visibleEntries[staff][layer]++;
            }
        }
        catch (Exception e) {
            // Any out-of-range staff or layer index ends up here wrapped as an unchecked
            // exception.
            throw new DoletRuntimeException(e, "XmlEvents addEntryCount");
        }
    }


    //  assign staves and layers by each event's <staff> element and by the divisions reached
    //  in each layer when a <backup> occurs, without using <voice> elements
    private void assignByNote(Element measure, PartFromXml part) throws DoletException {
        try {
            short partStaves = part.getStaves();
            boolean[] staffStarted = new boolean[partStaves];               //  whether staff has been started yet
            // Divisions of hidden filler owed to each staff after a backup, paid into the most
            // recent backup event when the staff next gets a note or forward.
            int[] invisible = new int[partStaves];
            // Each layer's current position in the measure, in XML divisions; layer choice at a
            // backup compares these values.
            int[][] divisions = new int[partStaves][MAX_LAYERS];            //  by staff and layer
            layerOverflow = false;
            midMeasureDivisionChange = false;
            backupOverMidMeasureDivisionChange = false;

            //  clear entry and layer counters
            resetEntriesAndLayers(part);
            // Indexed by 0-based staff and tested below with both the internal and the display
            // staff.
            boolean[] haveNotes = checkForNotes(measure, partStaves);

            // Holds -1 until the first element is processed, which sends a non-note element
            // without a usable <staff> to staff 1.
            short lastStaff = -1;                           //  staff from the previous event
            short lastLayer = 0;
            short lastSlot = 0;
            boolean staffUsed = false;                      //  whether lastStaff has been set by a note or forward
            // Set only right after a backup event is added, so whenever invisible holds a positive
            // value this already points at a valid backup event.
            int backupEvent = -1;
            boolean skipPair = false;                  // turned on when an event should be skipped (matching forward for backup)

            // Lets a following chord note clear the cue size of the entry it joins.
            ModifiableXmlEvent lastEntryEvent = null;

            NodeList musicData = measure.getChildNodes();
            int len = musicData.getLength();
            // Text and comment nodes between elements are skipped without creating events.
            for (int i = 0; i < len; i++) {
                Node n = musicData.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element) n;                                                    //  E = music data element (not attribute element)
                    ModifiableXmlEvent event = new ModifiableXmlEvent();
                    
                    event.setElement(e);

                    String tagName = e.getTagName();
                    boolean noteOrForward = tagName.equals("note") || tagName.equals("forward");
                    //  find staff or determine by context => 1 based display staff number
                    Element staff = DomTools.getFirstChild(e, "staff");
                    short displayStaff = DomTools.getShortText(staff);
                    // A value of 0 is treated as no usable <staff>. Notes and forwards then go to
                    // staff 1, while other elements take the previous event's staff: lastStaff is
                    // 0-based, so adding 1 gives back its 1-based number, e.g. lastStaff 1 gives
                    // display staff 2.
                    if (displayStaff == 0) {
                        if (noteOrForward) {
                            displayStaff = 1;
                        }
                        else {
                            if (lastStaff > 0) {
                                displayStaff = (short) (lastStaff + 1);
                            }
                            else {
                                displayStaff = 1;
                            }
                        }
                    }
                    else if (displayStaff <= 0) {
                        displayStaff = 1;
                    }
                    else if (displayStaff > partStaves) {
                        displayStaff = partStaves;
                    }

                    //  put 0-based display staff in the event
                    event.setDisplayStaff((short) (displayStaff - 1));

                    //  once a note or forward has set the staff, following notes, forwards and backups
                    //  keep its staff, slot and layer until a backup resets it
                    if (staffUsed && (noteOrForward || tagName.equals("backup"))) {
                        event.setStaff(lastStaff);             //  0-based internal staff number
                        event.setSlot(lastSlot);
                        event.setLayer(lastLayer);
                    }
                    else {
                        event.setStaff(event.getDisplayStaff());    //  0-based internal staff number
                        event.setSlot((short) (part.getStartSlot() + event.getStaff()));
                        if (noteOrForward) {
                            staffUsed = true;
                        }
                        //  use the part's current layer for this staff; an overflow is reported after the measure
                        event.setLayer(part.getLayers(event.getStaff()));
                    }

                    short thisStaff = event.getStaff();
                    short thisLayer = event.getLayer();
                    short thisSlot = event.getSlot();
                    short thisDisplayStaff = event.getDisplayStaff();

                    //  calculate start from recorded divisions in the staff and layer, but only if there is
                    //  a legitimate <divisions> element
                    if (part.getDivisions() == 0 || thisLayer >= MAX_LAYERS) {
                        event.setStart(0);
                    }
                    else {
                        event.setStart(Duration.getEdus(divisions[thisStaff][thisLayer], part.getDivisions()));
                    }

                    int thisDuration = DomTools.getDuration(e);         //  XML divisions
                    event.setXmlDuration(thisDuration);

                    switch (tagName) {
                        case "note":                //  includes rests
                            //  skip notes on staves without notes
                            if (!haveNotes[thisStaff] && !haveNotes[thisDisplayStaff]) {
                                break;
                            }

                            //  if new staff, need to update backup event to assign it to the new staff and layer
                            if (!staffStarted[thisStaff] && thisLayer < MAX_LAYERS) {
                                staffStarted[thisStaff] = true;
                                if (invisible[thisStaff] > 0) {
                                    ModifiableXmlEvent oldBackupEvent = (ModifiableXmlEvent) events.get(backupEvent);
                                    oldBackupEvent.setStaff(thisStaff);
                                    oldBackupEvent.setLayer(thisLayer);
                                    oldBackupEvent.setSlot(thisSlot);
                                    int newFinaleDura = Duration.getEdus(invisible[thisStaff], part.getDivisions());
                                    // An EDU value too large for a short is replaced by the fixed
                                    // value 0x7C00 so that the cast cannot wrap.
                                    if (newFinaleDura > Short.MAX_VALUE) {
                                        oldBackupEvent.setFinaleDuration((short) 0x7C00);
                                    }
                                    else {
                                        oldBackupEvent.setFinaleDuration((short) newFinaleDura);
                                    }
                                    oldBackupEvent.setNewEntry(true);
                                    addEntryCount(thisStaff, thisLayer, false);
                                    divisions[thisStaff][thisLayer] += invisible[thisStaff];
                                    if (divisions[thisStaff][thisLayer] > maxDivisions) {
                                        maxDivisions = divisions[thisStaff][thisLayer];
                                    }
                                    invisible[thisStaff] = 0;
                                }
                            }

                            // A missing print-object attribute yields an empty string from DOM, so
                            // the note counts as visible.
                            boolean visible = !e.getAttribute("print-object").equals("no");
                            Element chord = DomTools.getFirstChild(e, "chord");
                            Element type = DomTools.getFirstChild(e, "type");
                            Element cue = DomTools.getFirstChild(e, "cue");

                            // Only non-chord notes begin an entry and advance the layer; chord
                            // notes share the position of the entry they join.
                            if (chord == null && thisLayer < MAX_LAYERS) {          //  no <chord> element found; <rest/> element is also in <note>
                                event.setNewEntry(true);
                                addEntryCount(thisStaff, thisLayer, visible);
                                // Without <type> the duration is proportional to the divisions,
                                // adjusted by <time-modification>; with <type> it is symbolic,
                                // counting every <dot> descendant of the note.
                                if (type == null) {
                                    //  try for proportional values
                                    Element timeMod = DomTools.getFirstChild(e, "time-modification");
                                    event.setFinaleDuration((short) Duration.getEdus(
                                            thisDuration, part.getDivisions(), timeMod));
                                }
                                else {
                                    String xmlType = DomTools.getText(type);
                                    int xmlDots = e.getElementsByTagName("dot").getLength();
                                    event.setFinaleDuration((short)
                                            Duration.symbolicEdus(xmlType, xmlDots));
                                }

                                // Only a direct <rest> child marks a rest here, and rests never
                                // get the new-note flag.
                                Element rest = DomTools.getFirstChild(e, "rest");
                                if (rest == null) {
                                    event.setNewNote(true);
                                }
                                // Example: a layer at 4 divisions gets a note of 2, so the next
                                // entry in that layer starts at 6, and maxDivisions rises to 6 if
                                // it was lower.
                                divisions[thisStaff][thisLayer] += thisDuration;
                                if (divisions[thisStaff][thisLayer] > maxDivisions) {
                                    maxDivisions = divisions[thisStaff][thisLayer];
                                }

                                //  a size attribute on <type> takes precedence over the <cue> element
                                if (type != null && type.hasAttribute("size")) {
                                    event.setCueSize(type.getAttribute("size").equals("cue"));
                                }
                                else {
                                    event.setCueSize(cue != null);
                                }

                                lastEntryEvent = event;
                            }
                            else if (thisLayer < MAX_LAYERS) {      //  note added to simultaneous entry
                                event.setNewNote(true);
                                // When the leading entry is not cue size, the chord note keeps the
                                // default false and the entry stays normal size.
                                if (lastEntryEvent != null && lastEntryEvent.isCueSize()) {
                                    //  the entry stays cue size only if all its notes are
                                    if (type != null && type.hasAttribute("size")) {
                                        boolean isCue = type.getAttribute("size").equals("cue");
                                        event.setCueSize(isCue);
                                        if (isCue == false) {
                                            lastEntryEvent.setCueSize(false);
                                        }
                                    }
                                    else {
                                        event.setCueSize(cue != null);
                                        if (cue == null) {
                                            lastEntryEvent.setCueSize(false);
                                        }
                                    }
                                }
                            }
                            else {
                                // The measure is still processed to the end; checkForExceptions
                                // then reports the overflow.
                                layerOverflow = true;
                            }
                            break;
                        // A <divisions> value of 0 is ignored. A new value is used for all later
                        // conversions in this measure, and assign restores the original on a
                        // normal return.
                        case "attributes":              //  top-level <attributes> element, other "attributes" elements are part of other elements
                            Element xmlDivisions = DomTools.getFirstChild(e, "divisions");
                            if (xmlDivisions != null) {
                                int newDivisions = DomTools.getIntText(xmlDivisions);
                                if (newDivisions != 0) {
                                    part.setDivisions(newDivisions);
                                    // The change is flagged only if the current layer already
                                    // holds music; it becomes an error only if a positive backup
                                    // follows.
                                    if (thisLayer < MAX_LAYERS && divisions[thisStaff][thisLayer] > 0) {
                                        midMeasureDivisionChange = true;
                                    }
                                }
                            }
                            break;
                        case "backup":
                            // A backup immediately followed by a staff-less <forward> no longer
                            // than it is shortened by that forward's length, and the forward is
                            // then skipped. Example: backup 8 then forward 3 act as a backup of 5;
                            // backup 3 then forward 3 leave 0, so the backup gets no output.
                            int next = matchingForward(e, thisDuration);
                            if (next > 0) {
                                thisDuration -= next;
                                event.setXmlDuration(thisDuration);
                                skipPair = true;
                            }
                            if (thisDuration > 0) {
                                // The target is the position the backup lands on in the current
                                // layer, floored at 0. Example: a layer at 12 with backup 4 gives
                                // 8; backup 12 or more gives 0.
                                int target = 0;
                                if (thisLayer < MAX_LAYERS && thisDuration < divisions[thisStaff][thisLayer]) {
                                    target = divisions[thisStaff][thisLayer] - thisDuration;
                                }

                                // find a layer matching divisions across all staves
                                for (int j = 0; j < partStaves; j++) {
                                    short firstEmptyLayer = -1;
                                    boolean layerFound = false;
                                    short closestLayer = -1;
                                    int closestDivisions = 0;

                                    // reset the started staff flags
                                    if (staffStarted[j] == true) {
                                        staffStarted[j] = false;
                                    }

                                    // skip staves already in overflow
                                    if (part.getLayers(j) >= MAX_LAYERS) {
                                        continue;
                                    }

                                    // current layer still empty: keep it and fill up to the target
                                    if (entries[j][part.getLayers(j)] <= 0) {
                                        invisible[j] = target;
                                        continue;
                                    }

                                    // find empty layer or layer with matching divisions
                                    for (short k = 0; k < MAX_LAYERS; k++) {

                                        // layer with matching divisions
                                        if (divisions[j][k] == target) {
                                            part.setLayers(j, k);
                                            invisible[j] = 0;
                                            layerFound = true;
                                            break;
                                        }

                                        // first empty layer found
                                        if (divisions[j][k] == 0) {
                                            if (firstEmptyLayer < 0) {
                                                firstEmptyLayer = k;
                                            }
                                            continue;
                                        }

                                        // closest layer on record
                                        if (divisions[j][k] < target && divisions[j][k] > closestDivisions) {
                                            closestDivisions = divisions[j][k];
                                            closestLayer = k;
                                        }
                                    }

                                    // still no layer? try for an empty layer, then fall back to closest
                                    // layer on record, or else create a new layer with an overflow
                                    if (!layerFound) {
                                        if (firstEmptyLayer >= 0) {
                                            part.setLayers(j, firstEmptyLayer);
                                            invisible[j] = target;
                                        }
                                        else if (closestLayer >= 0) {
                                            part.setLayers(j, closestLayer);
                                            invisible[j] = target - divisions[j][closestLayer];
                                        }
                                        else {
                                            part.setLayers(j, MAX_LAYERS);
                                        }
                                    }
                                }
                                // The backup's own staff may have moved to another layer, so
                                // lastLayer must reflect the new choice. Clearing staffUsed makes
                                // the next note pick up its staff and that layer afresh.
                                thisLayer = part.getLayers(thisStaff);
                                staffUsed = false;
                                if (midMeasureDivisionChange) {
                                    backupOverMidMeasureDivisionChange = true;
                                }
                            }
                            else {
                                event.setNoOutput(true);
                            }
                            break;
                        case "forward":
                            // This consumes the forward whose length matchingForward already
                            // subtracted from the preceding backup.
                            if (skipPair) {
                                event.setNoOutput(true);
                                skipPair = false;
                                break;
                            }
                            //  skip staves without notes, and layers in overflow
                            if (!haveNotes[thisStaff] && !haveNotes[thisDisplayStaff] || thisLayer >= MAX_LAYERS) {
                                break;
                            }
                            // Same owed-filler repayment as for a note starting a staff after a
                            // backup.
                            if (!staffStarted[thisStaff]) {
                                staffStarted[thisStaff] = true;
                                if (invisible[thisStaff] > 0) {
                                    ModifiableXmlEvent oldBackupEvent = (ModifiableXmlEvent) events.get(backupEvent);
                                    oldBackupEvent.setStaff(thisStaff);
                                    oldBackupEvent.setLayer(thisLayer);
                                    oldBackupEvent.setSlot(thisSlot);
                                    int newFinaleDura = Duration.getEdus(invisible[thisStaff], part.getDivisions());
                                    if (newFinaleDura > Short.MAX_VALUE) {
                                        oldBackupEvent.setFinaleDuration((short) 0x7C00);
                                    }
                                    else {
                                        oldBackupEvent.setFinaleDuration((short) newFinaleDura);
                                    }
                                    oldBackupEvent.setNewEntry(true);
                                    addEntryCount(thisStaff, thisLayer, false);
                                    divisions[thisStaff][thisLayer] += invisible[thisStaff];
                                    if (divisions[thisStaff][thisLayer] > maxDivisions) {
                                        maxDivisions = divisions[thisStaff][thisLayer];
                                    }
                                    invisible[thisStaff] = 0;
                                }
                            }
                            // The forward itself becomes a hidden entry that is never counted as
                            // visible, with a proportional duration and no tuplet adjustment.
                            event.setNewEntry(true);
                            addEntryCount(thisStaff, thisLayer, false);
                            event.setFinaleDuration((short) Duration.getEdus(thisDuration, part.getDivisions())); 
                            divisions[thisStaff][thisLayer] += thisDuration;
                            if (divisions[thisStaff][thisLayer] > maxDivisions) {
                                maxDivisions = divisions[thisStaff][thisLayer];
                            }
                            break;
                        case "direction":
                            if (DomTools.hasRepeatSound(e)) {
                                event.setNoOutput(true);
                            }
                            break;
                        case "harmony":
                        case "barline":
                        case "sound":
                        case "print":
                            // These elements always produce output, even when the default case
                            // would suppress it.
                            event.setNoOutput(false);
                            break;
                        default:            //  all other elements
                            event.setNoOutput(true);
                            break;
                    }
                    // Every element gets an event, including skipped notes, so the list follows
                    // the measure's element order.
                    events.add(event);
                    if (tagName.equals("backup")) {
                        // Records the index so a later note or forward can rewrite this backup
                        // into filler.
                        backupEvent = events.size() - 1;
                    }
                    // Updated after every element, including directions and attributes, which is
                    // what a following note inherits while staffUsed is true.
                    lastSlot = thisSlot;
                    lastStaff = thisStaff;
                    lastLayer = thisLayer;
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "XmlEvents assignByNote");
        }
        // Reached only when the loop completes, so errors are reported once per measure after all
        // events exist.
        checkForExceptions(part);
    }


    //  returns false if the caller should restart the measure in assign-by-note
    //  mode (which happens if we find a note without <voice> within the measure,
    //  a <voice> element outside the part's voices, or a layer that is already
    //  past the current position in the measure)
    private boolean assignByVoice(Element measure, PartFromXml part) throws DoletException {
        try {
            // In this pass the part's layer value per staff acts as a count of layers handed out,
            // so it is also the next free layer index.
            Voices voices = part.getVoices();
            int i;
            short maxVoices = voices.getMax();
            short partStaves = part.getStaves();
            fx.getMaxLayers();
            // Per 0-based voice, the internal staff and layer it was given; -1 in both means the
            // voice has no placement yet in this measure.
            short[] voiceLayer = new short[maxVoices];
            short[] voiceStaff = new short[maxVoices];
            int[][] divisions = new int[partStaves][MAX_LAYERS];

            layerOverflow = false;
            midMeasureDivisionChange = false;
            backupOverMidMeasureDivisionChange = false;

            //  clear entry and layer counters
            resetEntriesAndLayers(part);

            ModifiableXmlEvent lastEntryEvent = null;

            boolean[] haveNotes = checkForNotes(measure, partStaves);


            //  clear to -1 until a voice actually uses one of these, or use data if
            //  voices are already assigned
            if (voices.getAssigned()) {
                for (i = 0; i < voices.getMaxUsed(); i++) {                                     //  fill the arrays if voice used
                    if (voices.getUsed(i)) {
                        voiceLayer[i] = voices.getLayer(i);                                     //  0-based
                        voiceStaff[i] = voices.getStaff(i);                                     //  0-based display staff
                        //  the voice must be on a staff of this part
                        if (voiceStaff[i] >= partStaves || voiceStaff[i] < 0) {
                            throw new DoletRuntimeException(new IllegalStateException(), "Voice " + (i + 1) + " has staff " + (voiceStaff[i] + 1) + " when max staves = " + partStaves);
                        }
                        //  reserve the layers already used by assigned voices
                        if (part.getLayers(voiceStaff[i]) < (voiceLayer[i] + 1)) {
                            part.setLayers(voiceStaff[i], (short) (voiceLayer[i] + 1));
                        }
                    }
                }
            }
            else {
                Arrays.fill(voiceLayer, (short) -1);
                Arrays.fill(voiceStaff, (short) -1);
            }

            short lastStaff = -1;                           //  staff from the previous event
            short lastLayer = 0;
            // Chord notes reuse this as their start, since they sound with the previous event.
            int lastStart = 0;
            // The running measure position in XML divisions, moved by every note and forward and
            // moved back by backups, independent of any single layer.
            int counter = 0;

            NodeList musicData = measure.getChildNodes();
            int len = musicData.getLength();
            for (i = 0; i < len; i++) {
                Node n = musicData.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element) n;
                    ModifiableXmlEvent event = new ModifiableXmlEvent();
                    event.setElement(e);
                    boolean staffLayerSet = false;
                    boolean noChord = false;
                    boolean noteOrForward = false;
                    int thisVoice = 0;

                    String tagName = e.getTagName();
                    if (tagName.equals("note") || tagName.equals("forward")) {
                        Element chord = DomTools.getFirstChild(e, "chord");
                        noChord = chord == null;
                        Element voice = DomTools.getFirstChild(e, "voice");
                        // A note without <voice> makes the whole pass give up, while a forward
                        // without <voice> only advances the position.
                        if (voice == null) {
                            if (e.getTagName().equals("note")) {
                                return false;
                            }
                        }
                        else {
                            noteOrForward = true;
                        }

                        if (noteOrForward) {
                            thisVoice = DomTools.getIntText(voice) - 1;
                            // Voice numbers are 1-based in the XML, so the allowed range is 1 to
                            // maxVoices; e.g. voice 5 with maxVoices 4 gives index 4 and triggers
                            // the fallback.
                            if (thisVoice < 0 || thisVoice >= maxVoices) {
                                return false;
                            }
                            else {
                                // Chord notes never take the voice's placement; they fall through
                                // to the branches below and inherit the previous event's staff and
                                // layer.
                                if (noChord && voiceStaff[thisVoice] >= 0) {
                                    event.setStaff(voiceStaff[thisVoice]);
                                    event.setLayer(voiceLayer[thisVoice]);
                                    event.setSlot((short) (part.getStartSlot() + voiceStaff[thisVoice]));
                                    staffLayerSet = true;
                                }
                            }
                        }
                    }
                    else {
                        noChord = true;
                    }

                    //  XML <staff> element assignments take precedence over the last-seen layer for a voice
                    Element staff = DomTools.getFirstChild(e, "staff");
                    if (staff == null) {
                        if (staffLayerSet) {
                            event.setDisplayStaff(event.getStaff());
                        }
                        else {
                            // Without <staff>, an unplaced element takes the previous event's
                            // staff, or staff 0 at the start of the measure.
                            event.setStaff(lastStaff > 0 ? lastStaff : 0);         //  zero-based
                            event.setDisplayStaff(event.getStaff());
                            event.setSlot((short) (part.getStartSlot() + event.getStaff()));
                            // A new voice claims the next free layer on its staff. Example: a
                            // count of 1 gives the voice layer 1 and raises the count to 2.
                            if (noteOrForward && noChord) {
                                event.setLayer(part.getLayers(event.getStaff()));
                                voiceStaff[thisVoice] = event.getStaff();
                                voiceLayer[thisVoice] = event.getLayer();
                                part.setLayers(event.getStaff(), (short) (part.getLayers(event.getStaff()) + 1));
                            }
                            else {
                                event.setLayer(lastLayer);
                            }
                        }
                    }
                    else {
                        short displayStaff = DomTools.getShortText(staff);        //  1-based staff
                        if (displayStaff <= 0) {                                   //  clamp to the part's staves
                            displayStaff = 1;
                        }
                        else if (displayStaff > partStaves) {
                            displayStaff = partStaves;
                        }
                        event.setDisplayStaff((short) (displayStaff - 1));        //  1=>0
                        // A voice already placed keeps its internal staff even when <staff> names
                        // another, so only the display staff changes, as for cross-staff notes.
                        if (!staffLayerSet) {
                            event.setStaff(noChord ? event.getDisplayStaff() : lastStaff);
                            event.setSlot((short) (part.getStartSlot() + event.getStaff()));
                            if (noteOrForward && noChord) {
                                event.setLayer(part.getLayers(event.getStaff()));
                                voiceStaff[thisVoice] = event.getStaff();
                                voiceLayer[thisVoice] = part.getLayers(event.getStaff());
                                part.setLayers(event.getStaff(), (short) (voiceLayer[thisVoice] + 1));
                            }
                            else {
                                event.setLayer(lastLayer);
                            }
                        }
                    }

                    short thisStaff = event.getStaff();
                    short thisLayer = event.getLayer();
                    short thisSlot = event.getSlot();
                    short thisDisplayStaff = event.getDisplayStaff();

                    if (part.getDivisions() == 0 || thisLayer >= MAX_LAYERS) {
                        event.setStart(0);
                    }
                    else {
                        // Chord notes copy the previous event's start; other elements start at
                        // their layer's position.
                        if (noChord) {
                            event.setStart(Duration.getEdus(divisions[thisStaff][thisLayer], part.getDivisions()));          //  Edus
                        }
                        else {
                            event.setStart(lastStart);
                        }
                    }

                    //  insert a hidden rest when the layer is behind the current position in the measure
                    if ((noteOrForward && noChord)) {
                        if (thisLayer >= MAX_LAYERS) {
                            event.setNoOutput(true);
                        }
                        else {
                            int layerDivisions = divisions[thisStaff][thisLayer];
                            // A layer already past the current position cannot be filled
                            // backwards, so the caller restarts the measure in the by-note pass.
                            if (layerDivisions > counter) {
                                return false;
                            }
                            // When a layer is behind, a hidden rest with no element is added first
                            // to cover the gap, and the layer is moved up to the current position.
                            // A fresh event then carries the real element from that position.
                            // Example: position 8 with the layer at 4 inserts a 4-division rest.
                            if (layerDivisions < counter) {     //  add rest to fill the gap in the layer
                                event.setElement(null);
                                event.setFinaleDuration((short) Duration.getEdus(counter - layerDivisions, part.getDivisions()));
                                event.setNewEntry(true);
                                addEntryCount(thisStaff, thisLayer, false);
                                events.add(event);
                                divisions[thisStaff][thisLayer] = counter;
                                event = new ModifiableXmlEvent();
                                event.setElement(e);
                                event.setStaff(thisStaff);
                                event.setLayer(thisLayer);
                                event.setSlot(thisSlot);
                                event.setDisplayStaff(thisDisplayStaff);
                                event.setStart(Duration.getEdus(counter, part.getDivisions()));
                            }
                        }
                    }

                    int thisDuration = DomTools.getDuration(e);
                    event.setXmlDuration(thisDuration);
                    switch (tagName) {
                        case "note":
                            // A note on a staff without notes gets no entry, but a non-chord one
                            // still advances the measure position.
                            if (!haveNotes[thisStaff]
                                    && !haveNotes[thisDisplayStaff]) {
                                if (noChord) {
                                    counter += thisDuration;
                                }
                                break;
                            }
                            boolean visible = !e.getAttribute("print-object").equals("no");
                            Element type = DomTools.getFirstChild(e, "type");
                            Element cue = DomTools.getFirstChild(e, "cue");
                            if (noChord && thisLayer < MAX_LAYERS) {
                                event.setNewEntry(true);
                                addEntryCount(thisStaff, thisLayer, visible);
                                if (type == null) {
                                    //  try for proportional values
                                    Element timeMod = DomTools.getFirstChild(e, "time-modification");
                                    event.setFinaleDuration((short) Duration.getEdus(
                                            thisDuration, part.getDivisions(), timeMod));
                                }
                                else {
                                    String xmlType = DomTools.getText(type);
                                    int xmlDots = e.getElementsByTagName("dot").getLength();
                                    event.setFinaleDuration((short)
                                            Duration.symbolicEdus(xmlType, xmlDots));
                                }

                                Element rest = DomTools.getFirstOfAll(e, "rest");
                                if (rest == null) {
                                    event.setNewNote(true);
                                }
                                // Gap filling leaves the layer position equal to counter before
                                // this point, so both advance together and stay equal after the
                                // note.
                                divisions[thisStaff][thisLayer] += thisDuration;
                                if (divisions[thisStaff][thisLayer] > maxDivisions) {
                                    maxDivisions = divisions[thisStaff][thisLayer];
                                }
                                counter += thisDuration;
                                if (type != null && type.hasAttribute("size")) {
                                    event.setCueSize(type.getAttribute("size").equals("cue"));
                                }
                                else {
                                    event.setCueSize(cue != null);
                                }
                                lastEntryEvent = event;
                            }
                            else if (thisLayer < MAX_LAYERS) {      //  note added to simultaneous entry
                                event.setNewNote(true);
                                if (lastEntryEvent != null && lastEntryEvent.isCueSize()) {
                                    if (type != null && type.hasAttribute("size")) {
                                        boolean isCue = type.getAttribute("size").equals("cue");
                                        event.setCueSize(isCue);
                                        if (isCue == false) {
                                            lastEntryEvent.setCueSize(false);
                                        }
                                    }
                                    else {
                                        event.setCueSize(cue != null);
                                        if (cue == null) {
                                            lastEntryEvent.setCueSize(false);
                                        }
                                    }
                                }
                            }
                            else {
                                // Overflowing notes are not placed, but a non-chord one still
                                // advances the position so that later voices stay in time.
                                layerOverflow = true;
                                if (noChord) {
                                    counter += thisDuration;
                                }
                            }
                            break;
                        case "attributes":
                            Element xmlDivisions = DomTools.getFirstChild(e, "divisions");
                            if (xmlDivisions != null) {
                                int newDivisions = DomTools.getIntText(xmlDivisions);
                                if (newDivisions != 0) {
                                    part.setDivisions(newDivisions);
                                    if (thisLayer < MAX_LAYERS && divisions[thisStaff][thisLayer] > 0) {
                                        midMeasureDivisionChange = true;
                                    }
                                }
                            }
                            // Non-note elements take their start from the measure position, not
                            // from any layer.
                            event.setStart(Duration.getEdus(counter, part.getDivisions()));
                            break;

                        case "backup":
                            // Example: at position 6 a backup of 10 moves to 0, not -4. No layer
                            // is chosen here, because voices decide layers.
                            counter -= thisDuration;
                            if (counter < 0) {
                                counter = 0;
                            }
                            event.setNoOutput(true);
                            if (thisDuration > 0) {
                                if (midMeasureDivisionChange) {
                                    backupOverMidMeasureDivisionChange = true;
                                }
                            }
                            break;
                        case "forward":
                            if (!(noteOrForward)) {
                                //  a forward without <voice> only advances the counter
                                event.setNoOutput(true);
                            }
                            else {
                                // A forward with a voice on a staff that has notes and a free
                                // layer becomes a hidden rest entry in that layer.
                                if ((haveNotes[thisStaff] || haveNotes[thisDisplayStaff])
                                        && thisLayer < MAX_LAYERS) {
                                    //  add a hidden rest to the layer
                                    event.setNewEntry(true);
                                    addEntryCount(thisStaff, thisLayer, false);
                                    event.setFinaleDuration((short) Duration.getEdus(thisDuration, part.getDivisions()));
                                    divisions[thisStaff][thisLayer] += thisDuration;
                                    if (divisions[thisStaff][thisLayer] > maxDivisions) {
                                        maxDivisions = divisions[thisStaff][thisLayer];
                                    }
                                }
                            }
                            // Every forward moves the position, and maxDivisions follows the
                            // position here as well as layer totals.
                            counter += thisDuration;
                            if (counter > maxDivisions) {
                                maxDivisions = counter;
                            }
                            break;
                        case "direction":
                            if (DomTools.hasRepeatSound(e)) {
                                event.setNoOutput(true);         
                            }
                            event.setStart(Duration.getEdus(
                                    counter, part.getDivisions()));
                            break;
                        case "harmony":
                        case "barline":
                        case "sound":
                        case "print":
                            event.setStart(Duration.getEdus(
                                    counter, part.getDivisions()));
                            break;
                        default:            //  all other elements
                            event.setNoOutput(true);
                            event.setStart(Duration.getEdus(
                                    counter, part.getDivisions()));
                            break;
                    }
                    events.add(event);

                    lastStaff = thisStaff;
                    lastLayer = thisLayer;
                    lastStart = event.getStart();
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "XmlEvents assignByVoice");
        }
        // Reached only after the whole measure is processed; a return of true tells assign that no
        // fallback is needed.
        checkForExceptions(part);
        return true;
    }


    /**
     * Layer overflow is checked first, so a measure with both problems reports only the overflow.
     * Each message is two formatted messages joined by a space, with the measure and start slot as
     * arguments.
     */
    private void checkForExceptions(PartFromXml part) throws DoletException {
        if (layerOverflow) {
            Object[] arguments = {(int) MAX_LAYERS, (int) part.getFinaleMeasure(), (int) part.getStartSlot()};
            String message = fx.formatMessage("TooManyLayers", arguments)
                    + " " + fx.formatMessage("MayOccurLater", null);
            throw new DoletException(message);
        }

        if (backupOverMidMeasureDivisionChange) {
            Object[] arguments = {(int) part.getFinaleMeasure(), (int) part.getStartSlot()};
            String message = fx.formatMessage("DivisionChange", arguments)
                    + " " + fx.formatMessage("MayOccurLater", null);
            throw new DoletException(message);
        }
    }


    /**
     * Returns the length of the next sibling element when it is a <forward> without <staff> and is
     * no longer than the backup, and 0 otherwise. Example: backup 8 then forward 3 gives 3, while
     * forward 10 gives 0. Negative lengths also give 0.
     */
    private int matchingForward(Element element, int duration) {
        try {
            Element next = DomTools.nextElementSibling(element);
            int result = 0;
            if (next != null) {
                if (next.getTagName().equals("forward")) {
                    Element staff = DomTools.getFirstChild(next, "staff");
                    if (staff == null) {
                        int nextDuration = DomTools.getDuration(next);
                        if (duration >= nextDuration) {
                            result = nextDuration;
                            if (result < 0) {
                                result = 0;
                            }
                        }
                    }
                }
            }
            return result;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "XmlEvents matchingForward");
        }
    }


    //  Reset entry and layer counters
    private void resetEntriesAndLayers(PartFromXml part) {
        // Also sets each staff's layer value on the part to 0, which both passes rely on before
        // their first element; needed again when assign retries a measure by note.
        try {
            for (int i = 0; i < staves; i++) {
                part.setLayers(i, (short) 0);
                Arrays.fill(entries[i], 0);
                Arrays.fill(visibleEntries[i], 0);
            }
            Arrays.fill(layers, (short) 0);
            Arrays.fill(visibleLayers, (short) 0);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "XmlEvents resetEntriesAndLayers");
        }
    }


    /**
     *  Builds the list of XmlEvent objects for a measure of the part,
     *  by voice if possible and otherwise by note.
     * @param measure an <code>Element</code> representing an MusicXML measure
     * @param part a <code>PartFromXml</code> containing part data
     * @throws DoletException if the MusicXML document contains errors that prevent set-up and processing.
     */
    void assign(Element measure, PartFromXml part) throws DoletException {
        try {
            // Both passes can change the part's divisions through <attributes>. The saved value is
            // restored before the by-note retry and on a normal return, but not when a
            // DoletException is thrown.
            int originalPartDivisions = part.getDivisions();
            events.clear();
            maxDivisions = 0;
            // When the voice pass returns false, its events and maxDivisions are discarded. The
            // by-note pass then clears the counters and flags itself.
            if (part.getVoices().getCount() > 0) {
                byVoice = assignByVoice(measure, part);
                if (!byVoice) {
                    events.clear();
                    maxDivisions = 0;
                    part.setDivisions(originalPartDivisions);
                    assignByNote(measure,part);
                }
            }
            else {
                byVoice = false;
                assignByNote(measure, part);
            }
            part.setDivisions(originalPartDivisions);
        }
        catch (DoletException e) {
            // DoletException from checkForExceptions passes through unchanged; anything else is
            // wrapped.
            throw e;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "XmlEvents assign");
        }
    }


    /**
     * Answers, per 0-based staff, whether the filter counted any matching element under the
     * measure. The filter counts only while the iterator is walked, hence the empty loops. The
     * owner document must support DOM traversal, and a failed cast surfaces as
     * DoletRuntimeException.
     */
    static boolean[] checkForNotes(Element measure, int staves) {
        try {
            Document doc = measure.getOwnerDocument();
            DocumentTraversal traversal = (DocumentTraversal) doc;
            boolean[] haveNotes = new boolean[staves];
            NoteForwardFilter filter = new NoteForwardFilter((short) 0, true);
            NodeIterator ni;
            // A single staff is checked once with the filter's initial staff 0 and no-staff option
            // on.
            if (staves == 1) {
                ni = traversal.createNodeIterator(measure, NodeFilter.SHOW_ELEMENT, filter, true);
                while (ni.nextNode() != null) {  //  iterate so the filter counts matching elements
                }
                haveNotes[0] = filter.getCount() > 0;
            }
            else {
                for (int i = 0; i < staves; i++) {
                    // The filter takes 1-based staff numbers, and only the first staff's pass
                    // enables the no-staff option. Resetting the filter after each pass keeps one
                    // staff's count out of the next.
                    filter.setStaff((short) (i + 1));
                    filter.setNoStaff(i == 0);
                    ni = traversal.createNodeIterator(measure, NodeFilter.SHOW_ELEMENT, filter, true);
                    while (ni.nextNode() != null) {  //  iterate so the filter counts matching elements
                    }
                    haveNotes[i] = filter.getCount() > 0;
                    filter.reset();
                }
            }
            return haveNotes;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "XmlEvents checkForNotes");
        }
    }
}
