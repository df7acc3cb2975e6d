/*
 * Converts one MusicXML measure element into notation data through fx. Entries and notes go into
 * one Tgf per staff and layer that receives events, with articulations, ornaments, lyrics,
 * tuplets, tremolos, clefs, chord symbols, performance data and layout changes attached. The
 * constructor captures the part, the measure and its index, and load() does the work: it orders
 * the measure's children into XmlEvents and walks them once, acting on each event's tag. During
 * the walk, shared fields carry the current event, frame, entry, note and indexes, plus beam,
 * cross-staff, tuplet and appoggiatura state that later events read, so the private helpers depend
 * on the call order load() and loadEntry() use. After the walk it settles key and time changes,
 * saves the frames, releases frozen stems that match the layer default, checks repeats and
 * shortens half-filled tuplets.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.SmuflFont;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

/**
 * Loads one MusicXML measure into Finale.
 *
 */
final class MeasureFromXml {

    // Constructor parameters
    private final Version version;
    /**
     * Number of staves in the part. Every per-staff array here (layerCount, visibleLayerCount, the
     * gfholds and tgfs grids in load, the tuplet status) is sized by it and indexed by the event's
     * zero-based staff.
     */
    private final short staves;
    private final PartFromXml part;
    private final FinaleFromXml importer;
    private final short measureIndex;
    private final Element measure;
    private final Pdk fx;
    /**
     * Layer limit reported by fx. Events whose layer is at or above it get no frame: tgf is null
     * for them, and load() skips entry creation.
     */
    private final int MAX_LAYERS;

    // Current status
    private boolean hasAccidental = false;
    private boolean hasParenAcci = false;
    /**
     * True once a chord note's own stem points the opposite way from the entry's stem.
     * checkEntryStem resets it for each new entry, and after that later chord notes only mark
     * themselves up-split instead of testing again.
     */
    private boolean entrySplitStem = false;
    /**
     * Stem text from the entry's first note element, or empty when that note has no stem element.
     * An empty value marks a computed direction; checkStems, loadNote, loadTuplet and
     * loadEntryDetails all test for it.
     */
    private String entryStemXml = "";
    /**
     * Stem direction handed to the notation loaders: the XML stem when given, otherwise the
     * default that Stemming computes in checkEntryStem.
     */
    private String entryStemFinale = "";
    /**
     * Frame for the current event's staff and layer, taken from the tgfs grid in load(); null for
     * events on a layer at or above MAX_LAYERS.
     */
    private Tgf tgf = null;
    private Entry entry = null;
    /**
     * Index of the current entry inside tgf. It equals the number of entries already inserted for
     * that staff and layer, so entries are appended in event order.
     */
    private short entryIndex = -1;
    private Note note = null;
    /**
     * Zero-based index of the current note within the entry, -1 before the first note. Note IDs
     * are this index plus one, except the positioned rest note, which uses ID 31.
     */
    private short noteIndex = -1;
    /**
     * Event being processed. Most helpers read its element, staff, layer, display staff and start
     * position from here instead of taking parameters.
     */
    private XmlEvent event = null;
    private Pitch pitch = null;
    /**
     * Number of beam elements on the previous beamed entry. checkBeams compares a new beam level
     * against it to detect a secondary beam break; backups and no-beam mode reset it to 0.
     */
    private int beamsLastEntry = 0;
    /**
     * Beam level where a secondary beam break starts on the current entry, or 0 for none.
     * checkBeams sets it during loadEntry, and load() reads it after the details are loaded to add
     * SecondaryBeamBreakMods.
     */
    private int secBeamBreakLevel = 0;
    /**
     * Arpeggiate marks already attached to the current entry. Only loadEntry resets this and the
     * non-arpeggiate counter, so chord notes that repeat loadEntryDetails add no second mark of
     * either kind.
     */
    private int arpeggiateCount = 0;
    private int nonArpeggiateCount = 0;
    /**
     * Tracks the beam group being built (start index, staff, reference stem, base stem) and
     * whether it has become a cross-staff group; checkBeams, checkStems and load() share it.
     */
    private InputCrossStem crossStem = null;
    /**
     * EDUs that a grace note with steal-time-following takes from the next note. It is set while
     * the grace note's details load, is added as a start offset to the following entry's notes,
     * and is cleared when load() starts the entry after that.
     */
    private short appoggiaturaEdu = 0;
    /**
     * False only between the grace note that set appoggiaturaEdu and the next new entry. load()
     * turns it true on that entry, then clears appoggiaturaEdu on the entry after.
     */
    private boolean appoggiaturaDone = false;
    /**
     * Per-staff counts of all layers and of visible layers. load() fills them from the events
     * before the loop, and LayerPrefs.defaultStem uses them to pick a layer's default stem
     * direction.
     */
    private int[] layerCount = null;
    private int[] visibleLayerCount = null;
    /**
     * Per staff and layer tuplet bookkeeping: the tuplet's entry number, its expected length
     * (tupNum times tupSymDur), the duration gathered so far, whether it started on a grace note,
     * and which numbered tuplets (1 to 6) are open.
     */
    private TupletFromXml tupletStatus = null;

    /**
     * Captures the part's version and staff count and sizes the per-staff state. Nothing is read
     * from the measure until load() runs.
     */
    MeasureFromXml(Pdk fx, PartFromXml part, Element measure, short index) {
        this.fx = fx;
        this.MAX_LAYERS = fx.getMaxLayers();
        this.part = part;
        this.importer = part.getParent();
        this.measure = measure;
        this.measureIndex = index;
        this.version = part.getVersion();
        this.staves = part.getStaves();
        pitch = new Pitch();
        crossStem = new InputCrossStem();
        layerCount = new int[staves];
        visibleLayerCount = new int[staves];
        tupletStatus = new TupletFromXml(staves, MAX_LAYERS);
    }

    Version getVersion() {
        return version;
    }

    /**
     * Returns how many EDUs a grace note with a nonzero steal-time-following takes from the next
     * note. It returns 0 when the attribute is missing, when there is no following sibling, or
     * when that sibling is itself grace, rest, chord or cue. The percentage applies to the
     * sibling's duration converted with the part's divisions, and 33 and 66 are read as exact
     * thirds: for a 768-EDU sibling, 33 gives round(768/3) = 256 rather than 253, and 50 gives
     * 384.
     */
    private short checkAppoggiatura(Element data) {
        try {
            Element grace = DomTools.getFirstChildWithAttr(data, "grace",
                    "steal-time-following");
            if (grace == null) {
                return 0;
            }
            int stealTime = DomTools.getIntAttribute(grace, "steal-time-following");
            if (stealTime == 0) {
                return 0;
            }
            // The principal note is taken to be the very next element sibling, so the grace note
            // must sit directly before it in the measure.
            Element next = DomTools.nextElementSibling(data);
            if (next == null) {
                return 0;
            }
            // Check for following note element that does not belong to this chord
            NodeList list = next.getChildNodes();
            int len = list.getLength();
            // A chord child marks the sibling as another note of an existing chord, and grace,
            // rest or cue mark a note that cannot carry the stolen time. Any one of these cancels
            // the appoggiatura.
            for (int i = 0; i < len; i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    String tagName = ((Element) node).getTagName();
                    if (tagName.equals("grace") || tagName.equals("rest")
                            || tagName.equals("chord") || tagName.equals("cue")) {
                        return 0;
                    }
                }
            }
            int durVal = DomTools.getDuration(next);
            int edu = Duration.getEdus(durVal, part.getDivisions());
            if (stealTime == 33) {
                return (short) (int) Math.round((double) edu / (double) 3);
            } else if (stealTime == 66) {
                return (short) (int) Math.round(((double) (edu * 2)) / (double) 3);
            } else {
                return (short) (int) Math.round(((double) (edu * stealTime)) / (double) 100);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml checkAppoggiatura");
        }
    }

    /**
     * Decides whether the current entry starts a beam group (the returned beam bit) and keeps
     * crossStem and the secondary-break level in step. It reads entry.getDura(), so loadEntry must
     * set the duration first. Grace entries always get false, because the bit is only ever raised
     * for non-grace entries.
     */
    private boolean checkBeams(Element data, boolean isGrace, boolean isRest) {
        try {
            boolean beamBit = false;

            // Without beam data, a new beam group starts on each beat
            if (part.isNoBeams()) {
                if (!isGrace) {
                    // Example: with getDivBeat() at 1024, entries starting at 0 or 2048 begin
                    // groups, while one starting at 1536 joins the group before it.
                    beamBit = event.getStart() % part.getDivBeat() == 0;
                }
                // No beam data means no group is tracked for cross-staff stems, and the
                // secondary-break comparison starts fresh for the next entry.
                crossStem.setBeamIndex((short) 0);
                crossStem.setCrossed(false);
                beamsLastEntry = 0;
            } else {
                // With beam data, a non-grace entry starts a group unless one of its beam elements
                // says otherwise. An entry without beam elements keeps this value, apart from the
                // short-rest case below.
                if (!isGrace) {
                    beamBit = true;
                }
                NodeList list = data.getElementsByTagName("beam");
                int len = list.getLength();
                if (len != 0) {
                    boolean continuingPrimaryBeam = false;
                    for (int i = 0; i < len; i++) {
                        // Beam types are compared after trimming and lowercasing, so padded or
                        // capitalised text still matches.
                        String beamType = DomTools.getText(list.item(i)).trim().toLowerCase();
                        if (beamType.equals("continue") || beamType.equals("end")
                                || beamType.equals("backward hook")) {
                            // A continue on the first beam element means the primary beam runs
                            // through this entry, which a later begin needs in order to count as a
                            // secondary break.
                            if (i == 0 && beamType.equals("continue")) {
                                continuingPrimaryBeam = true;
                            }
                            beamBit = false;
                        }
                        // Secondary break: the primary beam continues, a higher level begins, and
                        // the previous entry had more beams than this level. Example: the previous
                        // entry had 3 beams and this one has continue, begin, begin; at i = 1,
                        // level 1 is below 3, so secBeamBreakLevel becomes 1 and the scan stops.
                        if (continuingPrimaryBeam && beamType.equals("begin")
                                && secBeamBreakLevel == 0 && i < beamsLastEntry) {
                            secBeamBreakLevel = i;
                            break;
                        }
                        // As long as no continue, end or backward hook has been seen, the entry is
                        // recorded as a group start. Its index and display staff become the
                        // reference for the cross-staff test in checkStems.
                        if (beamBit) {
                            crossStem.setBeamIndex(entryIndex);
                            crossStem.setBeamStaff(event.getDisplayStaff());
                            crossStem.setCrossed(false);
                            if (crossStem.getCrossStaffIndex() < crossStem.getBeamIndex()) {
                                crossStem.setBaseStem("down");
                            }
                        }
                    }
                    // Kept for the next entry's secondary-break test. It changes only when this
                    // entry has beam elements.
                    beamsLastEntry = len;
                    return beamBit;
                }
                // No beam elements: a rest shorter than 1024 EDUs does not start a group. Any
                // other entry clears the tracked group by setting its index to -1, which
                // checkStems reads as no group.
                if (isRest && entry.getDura() < 1024) {
                    beamBit = false;
                } else {
                    crossStem.setBeamIndex((short) -1);
                    crossStem.setCrossed(false);
                }
            }
            return beamBit;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml checkBeams");
        }
    }

    /**
     * Sets entryStemXml and entryStemFinale for the new entry from its first note's stem element.
     * Without one, it uses Stemming.defaultStem, given the note's instrument text when present. It
     * needs tgf, entryIndex and event, and must run before loadNote and checkStems, which compare
     * against these values.
     */
    private void checkEntryStem(Element data) {
        try {
            entrySplitStem = false;
            Element stem = DomTools.getFirstChild(data, "stem");
            if (stem == null) {
                // No stem given: use the default stem direction
                Stemming stemming = new Stemming(fx, part, version);
                Element instrument = DomTools.getFirstOfAll(data, "instrument");
                if (instrument != null) {
                    stemming.setInstrument(DomTools.getText(instrument));
                }
                // The empty XML stem is the marker the other methods use for a direction that was
                // computed rather than given.
                entryStemXml = "";
                entryStemFinale = stemming.defaultStem(tgf, null, entryIndex, event.getStaff());
            } else {
                entryStemXml = DomTools.getText(stem);
                entryStemFinale = entryStemXml;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml checkEntryStem");
        }
    }

    /**
     * Runs after a frame has been saved. For each entry whose stem was frozen while loading, it
     * asks Stemming which stem the layer default would give; when that equals the frozen value,
     * the entry is unfrozen and follows automatic stemming. Returns true if any entry changed,
     * which tells load() to save the frame again.
     */
    private boolean checkFrozenStems(Tgf tgf, Gfhold gf, int staff) {
        try {
            Stemming stemming = new Stemming(fx, part, version);
            LayerPrefs prefs = importer.getLayerPrefs(tgf.getLayer());
            // The layer default depends on how many layers and visible layers the staff has in
            // this measure; load() stored those counts before the event loop.
            String layerStem = prefs.defaultStem(layerCount[staff], visibleLayerCount[staff]);
            boolean changed = false;
            for (short i = 0; i < tgf.getNumEntries(); i++) {
                Entry checkEntry = tgf.getEntry(i);
                if (!checkEntry.isFreezeStem()) {
                    continue;
                }
                String freezeStemVal = checkEntry.getFrozenStem();
                stemming.entryStem(tgf, gf, i, staff, layerStem, true, false);
                String finaleStemVal = stemming.getFinaleStem();
                if (freezeStemVal.equals(finaleStemVal)) {
                    checkEntry.setFreezeStem(false);
                    changed = true;
                }
            }
            return changed;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml checkFrozenStems");
        }
    }

    /**
     * Applies the stem direction to the current entry after checkBeams. A beam group turns
     * cross-staff when a non-starting entry of an active group sits on another display staff with
     * a stem different from the group's first entry. From then on, stems are frozen relative to
     * the group's base stem instead of following the layer default.
     */
    private void checkStems(boolean beamBit) {
        try {
            // Reverse the stems of a cross-staff beam group when the stem direction changes
            if (beamBit) {
                // The first entry's XML stem becomes the group's reference stem.
                crossStem.setBeamStem(entryStemXml);
            }
            // All conditions must hold, and isCrossed stops this block from running twice for one
            // group. Backups, no-beam mode, new group starts and entries without beams clear the
            // crossed flag again.
            if (!beamBit && crossStem.getBeamIndex() >= 0
                    && !crossStem.getBeamStem().equals(entryStemXml)
                    && crossStem.getBeamStaff() != event.getDisplayStaff()
                    && !crossStem.isCrossed()) {
                // Entries from beamIndex up to but not including entryIndex are rewritten only
                // when the group stem differs from the base stem. An up base gives them reversed
                // up stems; any other base gives them reversed down stems.
                if (!crossStem.getBeamStem().equals(crossStem.getBaseStem())) {
                    if (crossStem.getBaseStem().equals("up")) {
                        for (short i = crossStem.getBeamIndex(); i < entryIndex; i++) {
                            Entry beamEntry = tgf.getEntry(i);
                            if (beamEntry != null) {
                                beamEntry.setUpstemBit(true);
                                beamEntry.setReverseUpstem(true);
                            }
                        }
                    } else {
                        for (short i = crossStem.getBeamIndex(); i < entryIndex; i++) {
                            Entry beamEntry = tgf.getEntry(i);
                            if (beamEntry != null) {
                                beamEntry.setUpstemBit(false);
                                beamEntry.setReverseDownstem(true);
                            }
                        }
                    }
                }
                crossStem.setCrossed(true);
            }
            // Crossed group, where every stem is frozen. With an up base, up keeps a plain up stem
            // and down becomes a reversed up stem. With any other base, up becomes a reversed down
            // stem and down stays a plain down stem. Double sets a double stem in both cases.
            if (crossStem.isCrossed()) {
                if (entryStemXml.equals("double")) {
                    entry.setFreezeStem(true);
                    entry.setDoubleStem(true);
                } else if (crossStem.getBaseStem().equals("up")) {
                    if (entryStemXml.equals("up")) {
                        entry.setFreezeStem(true);
                        entry.setUpstemBit(true);
                    } else if (entryStemXml.equals("down")) {
                        entry.setFreezeStem(true);
                        entry.setUpstemBit(true);
                        entry.setReverseUpstem(true);
                    }
                } else if (entryStemXml.equals("up")) {
                    entry.setFreezeStem(true);
                    entry.setUpstemBit(false);
                    entry.setReverseDownstem(true);
                } else if (entryStemXml.equals("down")) {
                    entry.setFreezeStem(true);
                    entry.setUpstemBit(false);
                }
            } else {
                // Not crossed: the XML direction is applied but frozen only when it disagrees with
                // the layer default and the entry starts a beam group. Example: with a layer
                // default of down, a group start with stem up gets a frozen up stem, while a later
                // up entry in that group stays unfrozen.
                LayerPrefs prefs = importer.getLayerPrefs(event.getLayer());
                String layerStem = prefs.defaultStem(layerCount[event.getStaff()],
                        visibleLayerCount[event.getStaff()]);
                if (entryStemXml.equals("up")) {
                    entry.setUpstemBit(true);
                    if (!entryStemXml.equals(layerStem) && beamBit) {
                        entry.setFreezeStem(true);
                    }
                } else if (entryStemXml.equals("down")) {
                    entry.setUpstemBit(false);
                    if (!entryStemXml.equals(layerStem) && beamBit) {
                        entry.setFreezeStem(true);
                    }
                } else if (entryStemXml.equals("double")) {
                    entry.setDoubleStem(true);
                } else if (entryStemXml.isEmpty() && entry.isGraceNote()) {
                    entry.setUpstemBit(true); // Override stem value
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml checkStems");
        }
    }

    /**
     * Finds or creates the articulation definition for a name and stores new definitions in the
     * importer's shared map under their main name. The first choice is tried from the map and then
     * by creating it; a non-empty second choice gets the same treatment; null means neither could
     * be defined. Glyph names are looked up with a 'smufl-' prefix. Example: ('accent staccato',
     * 'accent') tries the combined name before falling back to 'accent'.
     */
    private Articulation getArticulation(String firstChoice, String secondChoice
            , boolean smuflName) {
        try {
            Map<String, Articulation> articulations = importer.getArticulations();
            String firstSearchChoice = smuflName ? "smufl-" + firstChoice : firstChoice;
            if (articulations.containsKey(firstSearchChoice)) {
                return articulations.get(firstSearchChoice);
            }
            Articulation artic = new Articulation(fx, version);
            DefaultFontPrefs articFont = importer.getArticulationFont();
            // Fingering and pluck names use the importer's text font instead of the articulation
            // font. The font chosen here also serves the second choice.
            if (!smuflName && (firstChoice.startsWith("fingering")
                    || firstChoice.startsWith("pluck"))) {
                articFont = importer.getTextFont();
            }
            boolean ok = artic.createDefinition(firstChoice, articFont, smuflName);
            if (ok) {
                // Later lookups test the map with the search key, so a definition is found again
                // only under the main name it reports.
                articulations.put(artic.getMainName(), artic);
                return artic;
            }
            if (secondChoice.isEmpty()) {
                return null;
            }
            String secondSearchChoice = smuflName ? "smufl-" + secondChoice : secondChoice;
            if (articulations.containsKey(secondSearchChoice)) {
                return articulations.get(secondSearchChoice);
            }
            artic = new Articulation(fx, version);
            ok = artic.createDefinition(secondChoice, articFont, false);
            if (!ok) {
                return null;
            }
            articulations.put(artic.getMainName(), artic);
            return artic;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml getArticulation");
        }
    }

    /**
     * Single-choice form: with an empty second choice, a failed first choice returns null.
     */
    private Articulation getArticulation(String firstChoice, boolean smuflName) {
        return getArticulation(firstChoice, "", smuflName);
    }

    /**
     * Builds the combined SMuFL trill glyph name for a trill-mark followed by an accidental mark
     * shown above it; the text 'flat' gives 'ornamentTrillFlatAbove'. It returns an empty string
     * when the mark is null, has no text or is not above, and loadOrnaments then keeps trill and
     * accidental as separate articulations.
     */
    private String getTrillSmuflName(Element ornament, Element accidentalMark) {
        try {
            StringBuilder smuflName = new StringBuilder();
            if (accidentalMark != null) {
                String acci = DomTools.getText(accidentalMark);
                if (!acci.isEmpty()) {
                    boolean above = accidentalMark.getAttribute("placement").equals("above");
                    // Without a placement attribute, default-y decides: the accidental counts as
                    // above when its y is greater than the trill's. A placement other than above
                    // skips this test and yields the empty name.
                    if (!above && !accidentalMark.hasAttribute("placement")
                            && ornament.hasAttribute("default-y")
                            && accidentalMark.hasAttribute("default-y")) {
                        int ornamentY = DomTools.getIntAttribute(ornament, "default-y");
                        int accidentalY = DomTools.getIntAttribute(accidentalMark, "default-y");
                        above = accidentalY > ornamentY;
                    }
                    if (above) {
                        smuflName.append("ornamentTrill");
                        smuflName.append(acci.substring(0, 1).toUpperCase());
                        smuflName.append(acci.substring(1));
                        smuflName.append("Above");
                    }
                }
            }
            return smuflName.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml getTrillSmuflName");
        }
    }

    /**
     * Builds the combined SMuFL turn glyph name from up to two accidental marks after a turn. Each
     * mark goes above or below according to its placement attribute or, failing that, by comparing
     * its default-y with the turn's. Example: a sharp above and a natural below give
     * 'ornamentTurnSharpAboveNaturalBelow'. Any ambiguity returns an empty string: equal or
     * missing y values, an unknown placement on the first mark, or two marks on the same side.
     */
    private String getTurnSmuflName(Element ornament, Element accidentalMark1
            , Element accidentalMark2) {
        try {
            StringBuilder smuflName = new StringBuilder();
            String aboveAcci = "";
            String belowAcci = "";
            boolean missingPlacement = false;
            if (accidentalMark1 != null) {
                String acciText = DomTools.getText(accidentalMark1);
                if (accidentalMark1.hasAttribute("placement")) {
                    String placement = accidentalMark1.getAttribute("placement");
                    if (placement.equals("above")) {
                        aboveAcci = acciText;
                    } else if (placement.equals("below")) {
                        belowAcci = acciText;
                    } else {
                        missingPlacement = true;
                    }
                } else {
                    if (ornament.hasAttribute("default-y")
                            && accidentalMark1.hasAttribute("default-y")) {
                        int ornamentY = DomTools.getIntAttribute(ornament, "default-y");
                        int accidentalY = DomTools.getIntAttribute(accidentalMark1, "default-y");
                        if (ornamentY > accidentalY) {
                            belowAcci = acciText;
                        } else if (ornamentY < accidentalY) {
                            aboveAcci = acciText;
                        } else {
                            missingPlacement = true;
                        }
                    } else {
                        missingPlacement = true;
                    }
                }
            }
            // The second mark counts only when it carries a placement attribute. A placement value
            // other than above or below falls back to the default-y comparison.
            if (accidentalMark2 != null && accidentalMark2.hasAttribute("placement")) {
                String acciText = DomTools.getText(accidentalMark2);
                String placement = accidentalMark2.getAttribute("placement");
                if (placement.equals("above")) {
                    if (aboveAcci.isEmpty()) {
                        aboveAcci = DomTools.getText(accidentalMark2);
                    } else {
                        missingPlacement = true;
                    }
                } else if (placement.equals("below")) {
                    if (belowAcci.isEmpty()) {
                        belowAcci = DomTools.getText(accidentalMark2);
                    } else {
                        missingPlacement = true;
                    }
                } else {
                    if (ornament.hasAttribute("default-y")
                            && accidentalMark2.hasAttribute("default-y")) {
                        int ornamentY = DomTools.getIntAttribute(ornament, "default-y");
                        int accidentalY = DomTools.getIntAttribute(accidentalMark2, "default-y");
                        if (ornamentY > accidentalY) {
                            if (belowAcci.isEmpty()) {
                                belowAcci = acciText;
                            } else {
                                missingPlacement = true;
                            }
                        } else if (ornamentY < accidentalY) {
                            if (aboveAcci.isEmpty()) {
                                aboveAcci = acciText;
                            } else {
                                missingPlacement = true;
                            }
                        } else {
                            missingPlacement = true;
                        }
                    } else {
                        missingPlacement = true;
                    }
                }
            }
            // Without ambiguity, the name is 'ornamentTurn' plus the capitalised above accidental,
            // then the below one; either part may be absent.
            if (!missingPlacement) {
                smuflName.append("ornamentTurn");
                if (!aboveAcci.isEmpty()) {
                    smuflName.append(aboveAcci.substring(0, 1).toUpperCase());
                    smuflName.append(aboveAcci.substring(1));
                    smuflName.append("Above");
                }
                if (!belowAcci.isEmpty()) {
                    smuflName.append(belowAcci.substring(0, 1).toUpperCase());
                    smuflName.append(belowAcci.substring(1));
                    smuflName.append("Below");
                }
            }
            return smuflName.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml getTurnSmuflName");
        }
    }

    /**
     * Attaches an other-notation that names a SMuFL glyph as an articulation on the current entry.
     * Elements without the smufl attribute are ignored here; loadNotations sends those with
     * content to loadExpression instead.
     */
    private void loadOtherNotation(Element element, String stem) {
        try {
            String smuflName = element.getAttribute("smufl");
            if (smuflName.isEmpty()) {
                return;
            }
            String placement = element.getAttribute("placement");
            int relativeX = DomTools.getIntAttribute(element, "relative-x");
            relativeX *= Position.getEvpuFactor();
            int relativeY = DomTools.getIntAttribute(element, "relative-y");
            relativeY *= Position.getEvpuFactor();
            Articulation artic = getArticulation(smuflName, true);
            if (artic != null) {
                ArticulationDetail im = artic.createDetail(
                        entry.getEntnum(), placement, stem, relativeX, relativeY);
                if (im != null) {
                    // The entry's articulation flag is set only when a detail was actually
                    // created.
                    entry.setArticulation(true);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadOtherNotation");
        }
    }

    /**
     * Attaches a notations-level accidental-mark as an articulation. The horizontal offset adds
     * default-x and relative-x before scaling, while the vertical offset uses relative-y alone. A
     * named glyph is tried first when version.GE(FIN_27) holds. Otherwise, or if that fails, the
     * accidental text is used, with ' paren' added for parenthesised marks and the bare text as
     * fallback: a parenthesised 'sharp' tries 'sharp paren', then 'sharp'.
     */
    private void loadAccidentalMark(Element element, String stem) {
        try {
            String thisName = DomTools.getText(element);
            String indexName = thisName;
            if (element.getAttribute("parentheses").equals("yes")) {
                indexName += " paren";
            }
            String placement = element.getAttribute("placement");
            int xOffset = DomTools.getIntAttribute(element, "default-x");
            xOffset += DomTools.getIntAttribute(element, "relative-x");
            xOffset *= Position.getEvpuFactor();
            int relativeY = DomTools.getIntAttribute(element, "relative-y");
            relativeY *= Position.getEvpuFactor();

            Articulation artic = null;
            if (element.hasAttribute("smufl") && version.GE(Version.FIN_27)) {
                artic = getArticulation(element.getAttribute("smufl"), true);
            }
            if (artic == null) {
                artic = getArticulation(indexName, thisName, false);
            }
            if (artic != null) {
                ArticulationDetail im = artic.createDetail(
                        entry.getEntnum(), placement, stem, xOffset, relativeY);
                if (im != null) {
                    entry.setArticulation(true);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadAccidentalMark");
        }
    }

    /**
     * Creates an accidental modification with a chosen font character for the current note. Triple
     * accidentals are skipped. Accidentals that Accidental.isMusicFontAccidental recognises are
     * skipped when no smufl glyph is named, and whenever the importer's music font is not SMuFL.
     * With a SMuFL music font only that font is searched. Otherwise the default music font is
     * tried, then the percussion accidental font, then a full SMuFL font when one is known.
     */
    private void loadAccidentalMods(Element element) {
        try {
            Element accidental = DomTools.getFirstOfAll(element, "accidental");
            if (accidental == null) {
                return;
            }
            String accText = DomTools.getText(accidental);
            boolean musicFontAccidental = Accidental.isMusicFontAccidental(accText);
            if (accText.startsWith("triple-")) {
                return; // triple accidentals are skipped
            }
            int symbol = 0;
            String smuflGlyph = accidental.getAttribute("smufl");
            if (smuflGlyph.isEmpty() && musicFontAccidental) {
                return;
            }
            if (importer.isSmuflMusicFont()) {
                symbol = importer.getSmuflAccidentalChar(accText, smuflGlyph);
                if (symbol > 0) {
                    AccidentalMods ah = new AccidentalMods(fx, version);
                    ah.setNoteID(note.getNoteID());
                    ah.setFontChar(symbol);
                    ah.create(entry.getEntnum(), (short) -1);
                }
            } else {
                if (musicFontAccidental) {
                    return;
                }
                symbol = importer.getDefaultFontAccidentalChar(accText, smuflGlyph);
                if (symbol > 0) {
                    AccidentalMods ah = new AccidentalMods(fx, version);
                    ah.setNoteID(note.getNoteID());
                    ah.setFontChar(symbol);
                    ah.create(entry.getEntnum(), (short) -1);
                } else {
                    symbol = importer.getPercussionAccidentalChar(accText);
                    if (symbol > 0) {
                        AccidentalMods ah = new AccidentalMods(fx, version);
                        ah.setNoteID(note.getNoteID());
                        ah.setFontChar(symbol);
                        DefaultFontPrefs acciFont = importer.getPercAcciFont();
                        // The percussion accidental font number is resolved from its name on first
                        // use and stored back into the shared prefs, so later notes reuse it.
                        if (acciFont.getFont() < 0) {
                            acciFont.setFont(FontInfo.fontNameToNum(fx, version, acciFont.getFontName()));
                        }
                        ah.setFontID(acciFont.getFont());
                        ah.setFontSize(acciFont.getSize());
                        ah.setEfx(acciFont.getEfx());
                        ah.setCustomFont(true);
                        ah.create(entry.getEntnum(), (short) -1);
                    } else {
                        symbol = importer.getSmuflAccidentalChar(accText, smuflGlyph);
                        if (symbol > 0) {
                            String fullSmuflFont = MusicFont.getFullSmuflFont();
                            if (!fullSmuflFont.isEmpty()) {
                                AccidentalMods ah = new AccidentalMods(fx, version);
                                ah.setNoteID(note.getNoteID());
                                ah.setFontChar(symbol);
                                short smuflFontID = FontInfo.fontNameToNum(fx, version, MusicFont.getFullSmuflFont());
                                ah.setFontID(smuflFontID);
                                DefaultFontPrefs acciFont = importer.getPercAcciFont();
                                ah.setFontSize(acciFont.getSize());
                                ah.setEfx(acciFont.getEfx());
                                ah.setCustomFont(true);
                                ah.create(entry.getEntnum(), (short) -1);
                            }
                        }
                    }
                }
            }
            // A found character flags note detail on the entry and an accidental on the note, so
            // the modification is shown.
            if (symbol > 0) {
                entry.setNoteDetail(true);
                note.setAccidental(true);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadAccidentalMods");
        }
    }

    /**
     * Attaches an arpeggio sign to the current entry, at most one per entry because only loadEntry
     * resets arpeggiateCount. A direction gives a name such as 'arpeggiate up', with plain
     * 'arpeggiate' as fallback.
     */
    private void loadArpeggiate(Element element) {
        try {
            if (arpeggiateCount > 0) {
                return;
            }
            String direction = element.getAttribute("direction");
            String tagName = element.getTagName();
            Articulation artic = null;
            if (direction.isEmpty()) {
                artic = getArticulation(tagName, false);
            } else {
                artic = getArticulation(tagName + " " + direction, tagName, false);
            }
            if (artic != null) {
                ArticulationDetail im = artic.createDetail(
                        entry.getEntnum(), "", "", 0, 0);
                if (im != null) {
                    entry.setArticulation(true);
                    arpeggiateCount++;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadArpeggiate");
        }
    }

    /**
     * Same one-per-entry rule as loadArpeggiate, with its own counter, for non-arpeggiate marks.
     */
    private void loadNonArpeggiate(Element element) {
        try {
            if (nonArpeggiateCount > 0) {
                return;
            }
            String tagName = element.getTagName();
            Articulation artic = null;
            artic = getArticulation(tagName, false);
            if (artic != null) {
                ArticulationDetail im = artic.createDetail(
                        entry.getEntnum(), "", "", 0, 0);
                if (im != null) {
                    entry.setArticulation(true);
                    nonArpeggiateCount++;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadNonArpeggiate");
        }
    }

    /**
     * Turns each child of an articulations element into an articulation on the current entry,
     * named from the tag plus qualifiers, with the bare tag as fallback. Adjacent pairs such as
     * accent then staccato are looked up as one combined definition, 'accent staccato'; staccato
     * then accent uses the same reordered name. When a pair is combined, the next element is
     * skipped. Other names add the stem direction, line attributes or text so each variant can map
     * to its own definition.
     */
    private void loadArticulations(Element element, String stem) {
        try {
            // Set when the current element was paired with its next sibling; the loop then skips
            // exactly one following element.
            boolean combination = false;
            NodeList list = element.getChildNodes();
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element xmlArtic = (Element) node;
                    if (combination) {
                        combination = false;
                        continue; // skip second of combination
                    }
                    String thisName = xmlArtic.getTagName();
                    boolean isAccidentalMark = false;
                    // For accidental-mark the accidental text, such as 'flat', becomes the name,
                    // and that text is also the fallback.
                    if (thisName.equals("accidental-mark")) {
                        thisName = DomTools.getText(xmlArtic);
                        isAccidentalMark = true;
                    }
                    String indexName = thisName;
                    Element next = null;
                    String nextName = "";
                    String placement = xmlArtic.getAttribute("placement");
                    int relativeX = DomTools.getIntAttribute(xmlArtic, "relative-x");
                    relativeX *= Position.getEvpuFactor();
                    int relativeY = DomTools.getIntAttribute(xmlArtic, "relative-y");
                    relativeY *= Position.getEvpuFactor();
                    boolean smuflName = false;
                    if (thisName.equals("accent") || thisName.equals("soft-accent")) {
                        next = DomTools.nextElementSibling(xmlArtic);
                        if (next != null) {
                            nextName = next.getTagName();
                            if (nextName.equals("staccato") || nextName.equals("tenuto")) {
                                indexName += " " + nextName;
                                combination = true;
                            }
                        }
                    } else if (thisName.equals("strong-accent")) {
                        next = DomTools.nextElementSibling(xmlArtic);
                        if (next != null) {
                            nextName = next.getTagName();
                            if (nextName.equals("staccato")) {
                                indexName += " " + nextName;
                                combination = true;
                            }
                        }
                    } else if (thisName.equals("staccato")) {
                        next = DomTools.nextElementSibling(xmlArtic);
                        if (next != null) {
                            nextName = next.getTagName();
                            if (nextName.equals("accent") || nextName.equals("strong-accent") || nextName.equals("soft-accent")) {
                                indexName = nextName + " " + indexName; // Backwards
                                combination = true;
                            }
                        }
                    } else if (thisName.equals("tenuto")) {
                        next = DomTools.nextElementSibling(xmlArtic);
                        if (next != null) {
                            nextName = next.getTagName();
                            if (nextName.equals("accent") || nextName.equals("soft-accent")) {
                                indexName = nextName + " " + indexName; // Backwards
                                combination = true;
                            }
                        }
                    } else if (thisName.equals("snap-pizzicato")) {
                        // Snap pizzicato is split by stem direction, as in 'snap-pizzicato up',
                        // using the stem passed in.
                        indexName += " " + stem;
                    } else if (thisName.equals("doit") || thisName.equals("falloff")
                            || thisName.equals("plop") || thisName.equals("scoop")) {
                        // Doit, falloff, plop and scoop add whichever of line-type, line-shape and
                        // line-length are present, in that order. A falloff with line-type 'wavy'
                        // and line-length 'long' is looked up as 'falloff wavy long', then
                        // 'falloff'.
                        String lineType = xmlArtic.getAttribute("line-type");
                        String lineShape = xmlArtic.getAttribute("line-shape");
                        String lineLength = xmlArtic.getAttribute("line-length");
                        if (!lineType.isEmpty()) {
                            indexName += " " + lineType;
                        }
                        if (!lineShape.isEmpty()) {
                            indexName += " " + lineShape;
                        }
                        if (!lineLength.isEmpty()) {
                            indexName += " " + lineLength;
                        }
                    } else if (thisName.equals("breath-mark") || thisName.equals("caesura")) {
                        // Breath marks and caesuras that carry text add it to the name.
                        String articText = DomTools.getText(xmlArtic);
                        if (!articText.isEmpty()) {
                            indexName += " " + articText;
                        }
                    } else if (isAccidentalMark) {
                        if (xmlArtic.getAttribute("parentheses").equals("yes")) {
                            indexName += " paren";
                        }
                    } else if (thisName.equals("other-articulation")) {
                        // An other-articulation naming a glyph is looked up by that glyph with no
                        // fallback, since thisName is cleared. One with content but no glyph
                        // becomes text through loadExpression. An empty one goes on under its tag
                        // name.
                        if (xmlArtic.hasAttribute("smufl")) {
                            indexName = xmlArtic.getAttribute("smufl");
                            thisName = "";
                            smuflName = true;
                        } else if (xmlArtic.hasChildNodes()) {
                            loadExpression(xmlArtic);
                            continue;
                        }
                    }
                    Articulation artic = getArticulation(indexName, thisName, smuflName);
                    if (artic != null) {
                        // When the definition found is the single fallback name, the combined one
                        // was unavailable. The flag is cleared so the partner element is loaded on
                        // its own in the next pass.
                        if (artic.getMainName().equals(thisName)) {
                            combination = false; // combined choice not found
                        }
                        ArticulationDetail im = artic.createDetail(
                                entry.getEntnum(), placement, stem, relativeX, relativeY);
                        if (im != null) {
                            entry.setArticulation(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadArticulations");
        }
    }

    /**
     * Gives the current entry the importer's blank stem shape for both up and down stems, as used
     * for an XML stem of 'none', and flags stem detail.
     */
    private void loadBlankStem() {
        try {
            short blankStemID = importer.getBlankStemID();
            CustomStemModsUp su = new CustomStemModsUp(fx);
            CustomStemModsDown sl = new CustomStemModsDown(fx);
            su.setShapeID(blankStemID);
            sl.setShapeID(blankStemID);
            su.create(entry.getEntnum());
            sl.create(entry.getEntnum());
            entry.setStemDetail(true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadBlankStem");
        }
    }

    /**
     * Loads a harmony element as a chord symbol on the staff's instrument; the part fills the
     * definition, and nothing is created if that fails. The horizontal position combines the
     * event's EDU position with the offset element, plus an EVPU shift from default-x and
     * relative-x. Once the chord is created, the measure's spec is loaded, flagged as holding
     * chords and saved.
     */
    private void loadChord(Element harmony, short staff, int edus) {
        try {
            Chord ch = new Chord(fx, version);
            boolean ok = part.loadChordDef(harmony, ch, staff, edus);
            if (!ok) {
                return;
            }
            Element xmlOffset = DomTools.getFirstChild(harmony, "offset");
            int offset = 0;
            if (xmlOffset != null) {
                offset = DomTools.getIntText(xmlOffset);
            }
            int eduOff = Position.getFinaleHorzEduOff(edus, offset, part.getDivisions());
            double defaultX = DomTools.getDoubleAttribute(harmony, "default-x");
            double relativeX = DomTools.getDoubleAttribute(harmony, "relative-x");
            short evpuOff = Position.getFinaleHorzEvpuOff(defaultX, relativeX);
            ch.setHorzEdu(eduOff);
            ch.setPosadd(evpuOff);
            // Slots are the part's first slot plus the zero-based staff; fx maps the slot to its
            // instrument.
            short inst = fx.slotToInst((short) (part.getStartSlot() + staff));
            ok = ch.create(inst, measureIndex, (short) -1);
            if (ok) {
                MeasureSpec ms = new MeasureSpec(fx, version);
                ms.load(measureIndex);
                ms.setChord(true);
                ms.save();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadChord2010");
        }
    }

    /**
     * Writes each clef element of an attributes event into the measure's frame hold, either as the
     * single clef or as an element of a clef list for mid-measure changes. Clef numbers start at 1
     * and default to 1; numbers outside 1..staves are ignored. A clef at or past the measure's
     * duration goes to the start of the next measure, unless this is the part's last measure. The
     * part's current clef is updated afterwards, and the duplicate test for later clefs reads it.
     */
    private void loadClefs(NodeList clefs) {
        try {
            Clef newClef = new Clef(fx, version);
            short clefPercent = importer.getClefPercent();
            short clefOffset = importer.getClefOffset();
            newClef.setPercussionDefault(importer.getPercussionClef());

            int len = clefs.getLength();
            for (int i = 0; i < len; i++) {
                Element clef = (Element) clefs.item(i);
                short listInci = 0;
                ClefElement oldClef = null;
                int clefStaff = DomTools.getIntAttribute(clef, "number", 1);
                if (clefStaff < 1 || clefStaff > staves) {
                    continue;
                }
                short clefInst = fx.slotToInst((short) (part.getStartSlot() + clefStaff - 1));
                int measureDuration = fx.getMeasureDuration(clefInst, measureIndex);
                boolean changeNextMeasure = event.getStart() >= measureDuration
                        && measureIndex < part.getMeasureCount();
                // The duplicate test needs the converted value: a clef equal to the staff's
                // current clef at or before the measure start is skipped.
                short newClefVal = newClef.createFinale(clef);
                if (part.getClef(clefStaff - 1) != null
                        && newClefVal == part.getClef(clefStaff - 1).getFinaleValue()
                        && event.getStart() <= 0) {
                    continue;
                }
                // The hold for this or the next measure is loaded, or created with the importer's
                // clef percent when it does not exist yet.
                Gfhold gf = new Gfhold(fx, version);
                if (changeNextMeasure) {
                    boolean ok = gf.load(clefInst, (short) (measureIndex + 1));
                    if (!ok) {
                        // Next measure may not exist yet, so create default values
                        gf.setClefPercent(clefPercent);
                        gf.create(clefInst, (short) (measureIndex + 1));
                    }
                } else {
                    // this-measure.
                    boolean ok = gf.load(clefInst, measureIndex);
                    if (!ok) {
                        // Create default values if the frame does not exist yet
                        gf.setClefPercent(clefPercent);
                        gf.create(clefInst, measureIndex);
                    }
                }
                // A clef at the very start, or moved to the next measure, applies from position 0.
                // In a clef list a new element at position 0 is added; otherwise the single clef
                // value is overwritten.
                if (event.getStart() == 0 || changeNextMeasure) {
                    if (gf.isClefList()) {
                        ClefElement ce = new ClefElement(fx);
                        oldClef = new ClefElement(fx);
                        listInci = 0;
                        short ceVal = gf.getClef();
                        ce.setClef(newClefVal);
                        ce.setXEduPos((short) 0);
                        ce.setPercent(clefPercent);
                        ce.setXEvpuOffset(clefOffset);
                        ce.create(ceVal, (short) -1);
                    } else {
                        gf.setClef(newClefVal);
                    }
                    // after-barline is honoured only for a clef at position 0 of this measure.
                    if (event.getStart() == 0
                            && clef.getAttribute("after-barline").equals("yes")) {
                        gf.setClefAfterBarline(true);
                    }
                } else {
                    // Mid-measure clef: the hold must become a clef list, or already be one, and
                    // the new clef is placed in position order.
                    ClefElement ce = new ClefElement(fx);
                    short ceVal = 0;
                    // Convert a simple clef to a clef list, or
                    // insert the mid-measure clef into the existing clef list.
                    if (gf.isClefList()) {
                        // An element is appended to the existing list. The backward scan then
                        // finds the index after the last element whose position is at or before
                        // the new clef, which is where the new clef belongs.
                        ce.create(gf.getClef(), (short) -1);
                        ceVal = gf.getClef();
                        oldClef = new ClefElement(fx);
                        for (short j = (short) (ce.getInci() - 1); j >= 0; j--) {
                            boolean ok = oldClef.load(ceVal, j);
                            if (ok && oldClef.getXEduPos() <= event.getStart()) {
                                listInci = (short) (j + 1);
                                break;
                            }
                        }
                    } else {
                        // A single clef becomes a list: the first create makes a new list holding
                        // the old clef at position 0, and the second appends the element that will
                        // hold the new clef.
                        ce.setClef(part.getClef(clefStaff - 1).getFinaleValue());
                        ce.setXEduPos((short) 0);
                        ce.setPercent(clefPercent);
                        ce.setXEvpuOffset(clefOffset);
                        ce.create((short) -1, (short) -1); // new list
                        ceVal = ce.getCmper();
                        ce.create(ceVal, (short) -1); // add new element
                    }
                    ce.setClef(newClefVal);
                    // The new clef is stored one EDU before the event start when the start is
                    // above 1; a clef at 1024 is stored at 1023.
                    if (event.getStart() > 1) {
                        ce.setXEduPos((short) (event.getStart() - 1));
                    } else {
                        ce.setXEduPos((short) event.getStart());
                    }
                    ce.setPercent(clefPercent);
                    ce.setXEvpuOffset(clefOffset);
                    ce.save();
                    // Only an existing list needs shifting; a freshly converted list already ends
                    // with the new clef. Example: with positions [0, 500] and a clef at 300, the
                    // appended element is index 2 and the scan stops at index 0, so listInci is 1.
                    // Index 2 then takes the old index 1 (500), and index 1 takes the new clef at
                    // 299.
                    if (oldClef != null && listInci < ce.getInci()) {
                        ClefElement ce2 = new ClefElement(fx);
                        for (short j = ce.getInci(); j >= listInci + 1; j--) {
                            boolean ok = ce2.load(gf.getClef(), j);
                            if (ok) {
                                ok = oldClef.load(gf.getClef(), (short) (j - 1));
                            }
                            if (ok) {
                                ce2.copyFrom(oldClef);
                                ce2.save();
                            }
                        }
                        boolean ok = ce2.load(gf.getClef(), listInci);
                        if (ok) {
                            ce2.copyFrom(ce);
                            ce2.save();
                        }
                    }
                    gf.setClef(ceVal);
                    gf.setClefList(true);
                }
                gf.save();
                // Keeps the part's running clef in step, so the duplicate test for later clef
                // events compares against this value.
                part.getClef(clefStaff - 1).setFromFinale(newClefVal, false);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadClefs");
        }
    }

    /**
     * print-spacing='no' marks the entry as not spacing, whether or not it is a cue. A cue child
     * marks the entry as not played and returns true. loadNote clears either entry flag again when
     * a note of the entry lacks it.
     */
    private boolean loadCue(Element data) {
        try {
            if (data.getAttribute("print-spacing").equals("no")) {
                entry.setNoSpacing(true);
            }
            Element cue = DomTools.getFirstChild(data, "cue");
            if (cue == null) {
                return false;
            }
            entry.setNoPlayback(true);
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadCue");
        }
    }

    /**
     * Adds a dot offset for the current note only when the dot element gives a nonzero relative x,
     * using the importer's dot spacing, and flags dot and tie detail.
     */
    private void loadDotMods(Element dot) {
        try {
            short dotX = Position.getEvpusRelativeX(dot);
            if (dotX != 0) {
                DotMods doDot = new DotMods(fx);
                doDot.setNoteID(note.getNoteID());
                doDot.setHorizPos(dotX);
                doDot.setInterspacing(importer.getSpaceBetweenDots());
                doDot.create(entry.getEntnum(), (short) -1);
                entry.setDotTieAlts(true);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadDotMods");
        }
    }

    /**
     * Fills the newly inserted entry from the event's first note, rest, grace or cue data, then
     * settles tuplet length, beaming and stems. load() calls it right after inserting the entry
     * and before saveAndReload. The order inside matters: the rest and grace checks feed the
     * duration, the duration feeds checkBeams, and checkEntryStem runs before both loadNote and
     * checkStems.
     */
    private void loadEntry() {
        try {
            // Per-entry state restarts here; chord notes that follow do not reset it.
            secBeamBreakLevel = 0;
            arpeggiateCount = 0;
            nonArpeggiateCount = 0;
            Element data = event.getElement();
            short staff = event.getStaff();
            short layer = event.getLayer();
            entry.setEf(0);
            entry.setXef((short) 0);
            boolean isRest = loadRest(data);
            Element beam = DomTools.getFirstChild(data, "beam");
            boolean hasBeam = beam != null;
            boolean isGrace = loadGrace(data, hasBeam);
            boolean isCue = loadCue(data);
            entry.setDura(event.getFinaleDuration());
            // A grace note whose event duration is 0 gets 512 EDUs instead.
            if (isGrace && entry.getDura() == 0) {
                entry.setDura((short) 512);
            }
            entry.setValid(true);
            entry.setEntrySorted(true);
            // A hidden first note hides the entry, and loadNote makes it visible again when a
            // later chord note is printed. Only a visible entry takes the relative-x offset.
            if (data.getAttribute("print-object").equals("no")) {
                entry.setIgnored(true);
            } else {
                short noteOffset = DomTools.getShortAttribute(data, "relative-x");
                if (noteOffset != 0) {
                    entry.setOrgposi((short) (int) Math.round(noteOffset * Position.getEvpuFactor()));
                }
            }
            checkEntryStem(data);
            // Check for note or rest inside entry
            if (!isRest) {
                // The first note fills slot 0 with ID 1. If the element has neither pitch nor
                // unpitched, the entry is left with no notes.
                note = entry.getNote(0);
                boolean ok = loadNote(data, staff);
                if (ok) {
                    entry.setNumNotes((short) 1);
                    note.setNoteID((short) 1);
                    entry.setNote(true);
                } else {
                    entry.setNumNotes((short) 0);
                }
            } else {
                // A rest with a display step was given one note by loadRest. That note gets the
                // rest's display pitch and ID 31, or the entry becomes a floating rest when the
                // pitch is not valid.
                if (entry.getNumNotes() == 1) {
                    note = entry.getNote(0);
                    boolean ok = loadRestNote(data, staff);
                    if (ok) {
                        note.setNoteID((short) 31);
                    } else {
                        entry.setFloatRest(true);
                    }
                }
            }
            // Handle tuplet duration
            boolean graceInNonGraceTuplet = isGrace && !tupletStatus.isGrace(staff, layer);
            // Tuplet length tracking: entries with time-modification add their duration to the
            // open tuplet of this staff and layer. Grace notes inside a tuplet that did not start
            // on a grace note are left out.
            Element timeMod = DomTools.getFirstChild(data, "time-modification");
            if (timeMod != null) {
                if (tupletStatus.getMax(staff, layer) > 0
                        && !graceInNonGraceTuplet) {
                    tupletStatus.addToDura(staff, layer, entry.getDura());
                }
            } else if (tupletStatus.getMax(staff, layer) > 0 && !graceInNonGraceTuplet) {
                // An entry without time-modification closes the open tuplet. If exactly half of
                // the expected length arrived, the tuplet's reference and symbol durations are
                // halved: an expected 3 × 512 = 1536 with 768 gathered becomes a tuplet over
                // 256-EDU symbols.
                if (tupletStatus.getDura(staff, layer) * 2 == tupletStatus.getMax(staff, layer)) {
                    Tuplet tuplet = new Tuplet(fx, version);
                    tuplet.load(tupletStatus.getEntnum(staff, layer), (short) 0);
                    tuplet.setRefDur((short) (tuplet.getRefDur() / 2));
                    tuplet.setTupSymDur((short) (tuplet.getTupSymDur() / 2));
                    tuplet.save();
                }
                tupletStatus.clear(staff, layer);
            }
            // Beams and stems come last, because they need the entry's duration and the stem
            // fields set above.
            boolean beamBit = checkBeams(data, isGrace, isRest);
            entry.setBeamBit(beamBit);
            checkStems(beamBit);
            // A rest, grace or cue entry cancels any pending appoggiatura, so stolen time only
            // carries over to a plain note.
            if (isRest || isGrace || isCue) {
                // Take out any unused appoggiatura
                appoggiaturaEdu = 0;
                appoggiaturaDone = true;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadEntry");
        }
    }

    /**
     * Attaches per-note and per-entry details for the current event. load() calls it for an
     * entry's first note and again for each added chord note, so tuplet and tremolo work, and the
     * old leger instruction, are guarded by noteIndex <= 0. It covers tie direction, cue sizing
     * and noteheads, percussion note types, dots, performance data including appoggiatura timing,
     * notations, blank stems, fanned beams and lyrics.
     */
    private void loadEntryDetails(boolean doubleNoteTremolo) {
        try {
            Element data = event.getElement();
            short staff = event.getStaff();
            short layer = event.getLayer();
            Element beam = DomTools.getFirstChild(data, "beam");
            boolean hasBeam = beam != null;
            Element tied = DomTools.getFirstWithEitherAttrValue(data, "tied", "type",
                    "start", "let-ring");
            // Tie modifications need a note, and apply only when the tied notation states an
            // orientation or placement.
            if (tied != null && note != null) {
                if (tied.hasAttribute("orientation") || tied.hasAttribute("placement")) {
                    loadTieMods(tied);
                }
            }
            Element xmlType = DomTools.getFirstChild(data, "type");
            // A double-note tremolo on an open note type needs an explicit open notehead, which
            // loadNoteheadMods draws from the type text.
            boolean needTremoloNotehead = doubleNoteTremolo && Notehead.isOpenNotehead(xmlType);
            if (noteIndex <= 0) {
                Element timeMod = DomTools.getFirstChild(data, "time-modification");
                Element tremoloStart = DomTools.getFirstWithAttr(data, "tremolo", "type", "start");
                Element tremoloStop = DomTools.getFirstWithAttr(data, "tremolo", "type", "stop");
                Element tremolo = tremoloStart == null ? tremoloStop : tremoloStart;
                if (timeMod != null) {
                    Element tuplet = DomTools.getFirstOfAll(data, "tuplet");
                    Element rest = DomTools.getFirstOfAll(data, "rest");
                    // A tremolo on a note with time-modification becomes the tremolo tuplet in
                    // loadTremolo. On a rest it is dropped, and the ordinary tuplet path handles
                    // the time-modification.
                    if (tremolo != null) {
                        if (rest == null) {
                            loadTremolo(timeMod, tremolo);
                        } else {
                            tremolo = null;
                        }
                    }
                    // When the tremolo was taken and no tuplet element is present, the
                    // time-modification belongs to the tremolo alone and no other tuplet is made.
                    if (tremolo != null && tuplet == null) {
                        // Intercepted by tremolo as tuplet
                    } else {
                        Element[] startTuplets = DomTools.getAllWithAttr(data, "tuplet", "type", "start");
                        if (startTuplets.length == 0) {
                            // No tuplet start on this note: an implicit, hidden tuplet is created
                            // only when no tuplet is being measured and no numbered tuplet is
                            // open. A set finished flag is cleared instead, along with its entry
                            // number.
                            if (tupletStatus.getMax(staff, layer) == 0) {
                                if (tupletStatus.isFinished(staff, layer)) {
                                    tupletStatus.setFinished(staff, layer, false);
                                    tupletStatus.setEntnum(staff, layer, 0);
                                } else {
                                    if (tupletStatus.getCurrentTupletsOn(staff, layer) == 0) {
                                        loadTuplet(timeMod, null, hasBeam);
                                    }
                                }
                            }
                        } else {
                            // Each tuplet start creates a tuplet. Numbers 1 to 6 are tracked as
                            // open, and while any is open, notes without a start create no
                            // implicit tuplet.
                            for (Element startTuplet : startTuplets) {
                                loadTuplet(timeMod, startTuplet, hasBeam);
                                int tupletNumber = DomTools.getIntAttribute(startTuplet, "number", 0);
                                if (tupletNumber >= 1 && tupletNumber <= 6) {
                                    tupletStatus.setTupletOn(staff, layer, tupletNumber, true);
                                }
                            }
                        }
                        // Stops close their numbers; numbers outside 1..6 are not tracked.
                        Element[] stopTuplets = DomTools.getAllWithAttr(data, "tuplet", "type", "stop");
                        for (Element stopTuplet : stopTuplets) {
                            int tupletNumber = DomTools.getIntAttribute(stopTuplet, "number", 0);
                            if (tupletNumber >= 1 && tupletNumber <= 6) {
                                tupletStatus.setTupletOn(staff, layer, tupletNumber, false);
                            }
                        }
                        if (startTuplets.length > 0 || stopTuplets.length > 0) {
                            if (tupletStatus.isFinished(staff, layer)) {
                                tupletStatus.setFinished(staff, layer, false);
                                tupletStatus.setEntnum(staff, layer, 0);
                            }
                        }
                    }
                }
            }
            Element cue = DomTools.getFirstChild(data, "cue");
            boolean cueSize = false;
            Element typeSize = DomTools.getFirstChildWithAttr(data, "type", "size");
            String typeSizeValue = typeSize != null ? typeSize.getAttribute("size") : "";
            // Cue size: a cue note is small unless its type says size='full'; a non-cue note is
            // small only when its type size contains 'cue'.
            if (cue == null) {
                cueSize = typeSizeValue.contains("cue");
            } else {
                cueSize = !typeSizeValue.equals("full");
            }
            Element instrument = DomTools.getFirstChild(data, "instrument");
            String instrumentID = "";
            if (instrument != null) {
                instrumentID = instrument.getAttribute("id");
            }
            Element notehead = DomTools.getFirstChild(data, "notehead");
            Element noteheadText = DomTools.getFirstChild(data, "notehead-text");
            String tremoloType = "";
            if (needTremoloNotehead) {
                tremoloType = DomTools.getText(xmlType);
            }
            if (cueSize || notehead != null || noteheadText != null || needTremoloNotehead) {
                if (noteheadText != null) {
                    loadNoteheadMods(cueSize, noteheadText, instrumentID, tremoloType);
                } else {
                    loadNoteheadMods(cueSize, notehead, instrumentID, tremoloType);
                }
            }
            // On a percussion staff with a known instrument, that instrument's note type is
            // attached to the note when it is above 0.
            if (part.isPercussionStaff() && note != null && !instrumentID.isEmpty()) {
                Percussion perc = part.getPercussion(instrumentID);
                if (perc != null && perc.getPercNoteType() > 0) {
                    PercNoteCode nc = new PercNoteCode(fx);
                    nc.setNoteID(note.getNoteID());
                    nc.setNoteType(perc.getPercNoteType());
                    boolean ncOK = nc.create(entry.getEntnum(), (short) -1);
                    if (ncOK) {
                        entry.setNoteDetail(true);
                    }
                }
            }
            Element dot = DomTools.getFirstChild(data, "dot");
            if (dot != null) {
                loadDotMods(dot);
            }
            // Hidden leger lines: print-leger attribute, or a Finale processing instruction in older versions
            if (importer.getImportVersion() >= 31) {
                // Import version 31 and later use the print-leger attribute. Older files carry the
                // same choice as a processing instruction with target 'Finale', read for the first
                // note only.
                if (data.getAttribute("print-leger").equals("no")) {
                    entry.setNoLeger(true);
                }
            } else {
                if (noteIndex <= 0) {
                    ProcessingInstruction pi = DomTools.getFirstProcessingInstruction(data);
                    if (pi != null && pi.getTarget().equals("Finale")
                            && pi.getData().equals("leger=\"no\"")) {
                        entry.setNoLeger(true);
                    }
                }
            }
            boolean hasDynamics = data.hasAttribute("dynamics");
            boolean hasAttack = data.hasAttribute("attack");
            boolean hasRelease = data.hasAttribute("release");
            short newVelocity = 0;
            short newStartAdd = 0;
            short newEndAdd = 0;
            if (hasDynamics) {
                // Velocity is stored relative to 64: dynamics='80' gives +16.
                newVelocity = (short) (DomTools.getShortAttribute(data, "dynamics", (short) 64) - 64);
            }
            if (hasAttack) {
                int attackVal = DomTools.getIntAttribute(data, "attack");
                // Attack and release are durations in divisions, converted to EDU start and end
                // adjustments.
                newStartAdd = (short) Duration.getEdus(attackVal, part.getDivisions());
            }
            if (hasRelease) {
                int releaseVal = DomTools.getIntAttribute(data, "release");
                newEndAdd = (short) Duration.getEdus(releaseVal, part.getDivisions());
            }
            // Ordinary performance data is written only when something differs from zero and no
            // appoggiatura record was made for this note.
            boolean hasPerformanceData = newVelocity != 0 || newStartAdd != 0 || newEndAdd != 0;
            boolean appoggiaturaPerformance = false;
            // A pending appoggiatura from the preceding grace entry delays this note's start by
            // the stolen EDUs and keeps any dynamics velocity.
            if (appoggiaturaEdu > 0) {
                PerformanceData ac = new PerformanceData(fx);
                ac.setNoteID(note.getNoteID());
                ac.setStartAdd(appoggiaturaEdu);
                if (hasDynamics) {
                    ac.setVelocity(newVelocity);
                }
                ac.create(entry.getEntnum(), (short) -1);
                entry.setPerformanceData(true);
                appoggiaturaPerformance = true;
            } else {
                // Otherwise this note may be a grace note that steals time. Its end adjustment
                // gets the stolen EDUs, and appoggiaturaDone is cleared so load() carries the
                // value on to the next entry.
                appoggiaturaEdu = checkAppoggiatura(data);
                if (appoggiaturaEdu > 0) {
                    PerformanceData ac = new PerformanceData(fx);
                    ac.setNoteID(note.getNoteID());
                    ac.setEndAdd(appoggiaturaEdu);
                    if (hasDynamics) {
                        ac.setVelocity(newVelocity);
                    }
                    ac.create(entry.getEntnum(), (short) -1);
                    entry.setPerformanceData(true);
                    appoggiaturaPerformance = true;
                    appoggiaturaDone = false;
                }
            }
            if (hasPerformanceData && !appoggiaturaPerformance) {
                PerformanceData ac = new PerformanceData(fx);
                ac.setNoteID(note.getNoteID());
                ac.setStartAdd(newStartAdd);
                ac.setEndAdd(newEndAdd);
                ac.setVelocity(newVelocity);
                ac.create(entry.getEntnum(), (short) -1);
                entry.setPerformanceData(true);
            }
            // getElementsByTagName finds notations anywhere below the note, in document order. All
            // of them are loaded with the entry's stem, given or computed.
            NodeList notationList = data.getElementsByTagName("notations");
            int len = notationList.getLength();
            for (int i = 0; i < len; i++) {
                Element notations = (Element) notationList.item(i);
                loadNotations(notations, entryStemFinale);
            }
            // A stem of 'none' is drawn with the importer's blank stem shape.
            if (entryStemXml.equals("none")) {
                loadBlankStem();
            }
            // Fanned beams
            if (hasBeam) {
                NodeList beamList = data.getElementsByTagName("beam");
                int len1 = beamList.getLength();
                for (int i = 0; i < len1; i++) {
                    Element beamTest = (Element) beamList.item(i);
                    // Fanned beams: 'rit' and 'accel' map to the two fan directions of
                    // BeamMods.createFan for the given beam number; other fan values are ignored.
                    if (beamTest.hasAttribute("fan")) {
                        String fan = beamTest.getAttribute("fan");
                        int beamNumber = DomTools.getIntAttribute(beamTest, "number");
                        boolean fanOk = false;
                        if (fan.equals("rit")) {
                            fanOk = BeamMods.createFan(fx, entry.getEntnum(), beamNumber, false);
                        } else if (fan.equals("accel")) {
                            fanOk = BeamMods.createFan(fx, entry.getEntnum(), beamNumber, true);
                        }
                        if (fanOk) {
                            entry.setStemDetail(true);
                        }
                    }
                }
            }
            // Notation lyrics
            NodeList lyricList = data.getElementsByTagName("lyric");
            int len1 = lyricList.getLength();
            // Each lyric element of this note creates its own syllable on the current entry.
            for (int i = 0; i < len1; i++) {
                Element lyric = (Element) lyricList.item(i);
                loadLyric(lyric, staff);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadEntryDetails");
        }
    }

    /**
     * Places a fermata above, or below when its type is 'inverted'. The name includes the shape
     * text when there is any, as in 'fermata angled', with plain 'fermata' as fallback.
     */
    private void loadFermata(Element element, String stem) {
        try {
            String placement = "above";
            if (element.getAttribute("type").equals("inverted")) {
                placement = "below";
            }
            int relativeX = DomTools.getIntAttribute(element, "relative-x");
            relativeX *= Position.getEvpuFactor();
            int relativeY = DomTools.getIntAttribute(element, "relative-y");
            relativeY *= Position.getEvpuFactor();
            String thisName = element.getTagName();
            String indexName = thisName;
            String fermataText = DomTools.getText(element);
            if (!fermataText.isEmpty()) {
                indexName += " " + fermataText;
            }
            Articulation artic = getArticulation(indexName, thisName, false);
            if (artic != null) {
                ArticulationDetail im = artic.createDetail(
                        entry.getEntnum(), placement, stem, relativeX, relativeY);
                if (im != null) {
                    entry.setArticulation(true);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadFermata");
        }
    }

    /**
     * Marks the entry as a grace note and applies the slash attribute; without that attribute the
     * slash setting is left unchanged. An unslashed grace note without beams is reported to the
     * importer.
     */
    private boolean loadGrace(Element data, boolean hasBeam) {
        try {
            Element grace = DomTools.getFirstChild(data, "grace");
            if (grace == null) {
                return false;
            }
            entry.setGraceNote(true);
            String slashValue = grace.getAttribute("slash");
            if (slashValue.equals("yes")) {
                entry.setSlashGrace(true);
            } else if (slashValue.equals("no")) {
                entry.setSlashGrace(false);
                if (!hasBeam) {
                    importer.setUnslashedFlaggedGraceNotePresent(true);
                }
            }
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadGrace");
        }
    }

    /**
     * Creates one verse, chorus or section syllable on the current entry. The lyric's name picks
     * the kind, with verse for an absent or unknown name, and its number picks the line, shifted
     * to zero-based for the part's per-line raw text and syllable counters. Offsets come from
     * default-y, placement, default-x and relative-x, the word extension from extend, and
     * justification from justify. Lyrics with no text are skipped.
     */
    private void loadLyric(Element lyric, short staff) {
        try {
            if (PartLyrics.getLyricText(fx, version, lyric, null, null).isEmpty()) {
                return;
            }
            String lyricType = lyric.getAttribute("name").toLowerCase();
            if (lyricType.isEmpty()) {
                lyricType = "verse";
            }
            // Verse, chorus, or section number in Finale
            short lyricNum = DomTools.getShortAttribute(lyric, "number", (short) 1);
            // Numbers below 1, like a missing number, map to the first line; number 2 becomes
            // index 1.
            if (lyricNum < 1) {
                lyricNum = 1;
            }
            lyricNum--;
            int lyricTag = 0;
            boolean useLineadd = false;
            boolean forceAbove = false;
            int lyricEvpu = 0;
            short inst = fx.slotToInst(event.getSlot());
            // default-y gives an absolute position, converted with the staff's percent and line
            // count; below it is made relative to the line's baseline.
            if (lyric.hasAttribute("default-y")) {
                useLineadd = true;
                int staffPercent = part.getInstStaffPercent(inst);
                lyricEvpu = Position.getFinaleY(lyric, lyric.getAttribute("placement"),
                        staffPercent, part.getStaffLines(staff));
            } else if (lyric.getAttribute("placement").equals("above")) {
                forceAbove = true;
            }
            short posadd = 0;
            boolean usePosadd = false;
            boolean hasDefaultX = false;
            // default-x and relative-x are summed and then scaled once; either one alone turns on
            // the horizontal offset.
            if (lyric.hasAttribute("default-x")) {
                hasDefaultX = true;
                usePosadd = true;
                posadd = DomTools.getShortAttribute(lyric, "default-x");
            }
            if (lyric.hasAttribute("relative-x")) {
                usePosadd = true;
                posadd += DomTools.getShortAttribute(lyric, "relative-x");
            }
            posadd = (short) (int) Math.round(posadd * Position.getEvpuFactor());
            Lyric ve = null;
            if (lyricType.equals("chorus")) {
                lyricTag = Etag.TTP_CHORUS_LYRIC_2011.getValue();
                ve = new ChorusLyric(fx, Extag.ED_CHORUS_LYRIC_2011, version);
                ve.setRawTextNum(part.getChorusRawtext(lyricNum));
                // The line's syllable counter is incremented before use, so a line's first
                // syllable is numbered 1.
                part.setChorusSyllable(lyricNum, (short) (part.getChorusSyllable(lyricNum) + 1));
                ve.setSyll(part.getChorusSyllable(lyricNum));
                if (useLineadd || forceAbove) {
                    ChorusBaseline c1 = new ChorusBaseline(fx, Extag.XDT_CHORUS_BASELINE_2006,
                            version);
                    int baseline = c1.getTotalOffset((short) (lyricNum + 1),
                            part.getSystemNumber(), inst);
                    if (useLineadd) {
                        // The offset is the lyric's position minus the baseline for this line,
                        // system and instrument: a position of -150 with a baseline of -120 gives
                        // -30.
                        ve.setVertOff((short) (lyricEvpu - baseline));
                    } else if (baseline < 0) {
                        // Above placement without default-y: only a negative baseline changes the
                        // offset, to (baseline + 48) × -2, so a baseline of -100 gives 104.
                        ve.setVertOff((short) ((baseline + 48) * -2));
                    }
                }
                if (usePosadd) {
                    ve.setHorzOff(posadd);
                }
            } else if (lyricType.equals("section")) {
                lyricTag = Etag.TTP_SECTION_LYRIC_2011.getValue();
                ve = new SectionLyric(fx, Extag.ED_SECTION_LYRIC_2011, version);
                ve.setRawTextNum(part.getSectionRawtext(lyricNum));
                part.setSectionSyllable(lyricNum, (short) (part.getSectionSyllable(lyricNum) + 1));
                ve.setSyll(part.getSectionSyllable(lyricNum));
                if (useLineadd || forceAbove) {
                    Extag baselineTag = Extag.XDT_SECTION_BASELINE_2006;
                    BaselineLyricsSection s1 = new BaselineLyricsSection(fx, baselineTag, version);
                    int baseline = s1.getTotalOffset((short) (lyricNum + 1),
                            part.getSystemNumber(), inst);
                    if (useLineadd) {
                        ve.setVertOff((short) (lyricEvpu - baseline));
                    } else if (baseline < 0) {
                        ve.setVertOff((short) ((baseline + 48) * -2));
                    }
                }
                if (usePosadd) {
                    ve.setHorzOff(posadd);
                }
            } else {
                // Verse
                lyricTag = Etag.TTP_VERSE_LYRIC_2011.getValue();
                ve = new VerseLyric(fx, Extag.ED_VERSE_LYRIC_2011, version);
                ve.setRawTextNum(part.getVerseRawtext(lyricNum));
                part.setVerseSyllable(lyricNum, (short) (part.getVerseSyllable(lyricNum) + 1));
                ve.setSyll(part.getVerseSyllable(lyricNum));
                if (useLineadd || forceAbove) {
                    Extag baselineTag = Extag.XDT_VERSE_BASELINE_2006;
                    VerseBaseline v1 = new VerseBaseline(fx, baselineTag, version);
                    int baseline = v1.getTotalOffset((short) (lyricNum + 1),
                            part.getSystemNumber(), inst);
                    if (useLineadd) {
                        ve.setVertOff((short) (lyricEvpu - baseline));
                    } else if (baseline < 0) {
                        ve.setVertOff((short) ((baseline + 48) * -2));
                    }
                }
                if (usePosadd) {
                    ve.setHorzOff(posadd);
                }
            }
            boolean useExtend = false;
            Element extend = DomTools.getFirstChild(lyric, "extend");
            // An extend element without a type counts as a start. Only a start sets a word
            // extension, of length 40.
            if (extend != null) {
                if (extend.hasAttribute("type")) {
                    useExtend = extend.getAttribute("type").equals("start");
                } else {
                    useExtend = true;
                }
            }
            short extendLength = 40;
            if (useExtend) {
                ve.setWext((short) 40);
            } else {
                // With smart word extensions on, a syllable that neither hyphenates (its last
                // syllabic is begin or middle) nor extends is recorded with the importer by entry,
                // line number and lyric tag.
                if (importer.isSmartWordExtensions() && !importer.isNoExtend()) {
                    // Remember syllables without hyphen or extension
                    boolean hasHyphen = false;
                    NodeList syllabics = lyric.getElementsByTagName("syllabic");
                    if (syllabics.getLength() > 0) {
                        Element lastSyllabic = (Element) syllabics.item(syllabics.getLength() - 1);
                        String syllabicText = DomTools.getText(lastSyllabic);
                        if (syllabicText.equals("begin") || syllabicText.equals("middle")) {
                            hasHyphen = true;
                        }
                    }
                    if (!hasHyphen) {
                        LyricNoExtend lyricNoExtend = new LyricNoExtend(entry.getEntnum(),
                                (short) (lyricNum + 1), (short) lyricTag);
                        importer.addLyricNoExtend(lyricNoExtend);
                    }
                }
            }
            // The lyric detail flag is set only when the syllable was created.
            boolean ok = ve.create(entry.getEntnum(), (short) -1);
            if (ok) {
                entry.setLyricDetail(true);
            }
            // Syllable justification
            if (lyric.hasAttribute("justify") || hasDefaultX) {
                String justify = lyric.getAttribute("justify");
                // Justify codes: 1 for centre, which is also the default and the code for any
                // other value; 2 for left; 3 for right.
                short position = 1; // default is center
                if (justify.equals("left")) {
                    position = 2;
                } else if (justify.equals("right")) {
                    position = 3;
                }
                // A LyricEntryInfo is written only for left or right justify, or when default-x is
                // present. With default-x the alignment is forced to 2, while the justification
                // keeps the justify code.
                if (position != 1 || hasDefaultX) {
                    LyricEntryInfo le = new LyricEntryInfo(fx);
                    if (hasDefaultX) {
                        le.setAlign((short) 2);
                    } else {
                        le.setAlign(position);
                    }
                    le.setJustify(position);
                    le.create(entry.getEntnum(), ve.getInci());
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadLyric");
        }
    }

    /**
     * Sends each direct child of a notations element to its loader. Slurs, glissandos, slides and
     * notehead shapes go to the part; dynamics and text-only other-notation become text; other
     * tags are ignored.
     */
    private void loadNotations(Element notations, String stem) {
        try {
            NodeList list = notations.getChildNodes();
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    String tagName = element.getTagName();
                    switch (tagName) {
                        case "articulations":
                            loadArticulations(element, stem);
                            break;
                        case "slur":
                            part.loadSlur(element, entry, event.getStaff(), stem);
                            break;
                        case "ornaments":
                            loadOrnaments(element, stem);
                            break;
                        case "technical":
                            loadTechnical(element, stem, event.getStaff());
                            break;
                        case "fermata":
                            loadFermata(element, stem);
                            break;
                        case "arpeggiate":
                            loadArpeggiate(element);
                            break;
                        case "non-arpeggiate":
                            loadNonArpeggiate(element);
                            break;
                        case "glissando":
                        case "slide":
                            part.loadNoteheadShape(element, entry, note, event.getStaff());
                            break;
                        case "dynamics":
                            loadExpression(element);
                            break;
                        case "accidental-mark":
                            loadAccidentalMark(element, stem);
                            break;
                        case "other-notation":
                            if (element.hasAttribute("smufl")) {
                                loadOtherNotation(element, stem);
                            } else if (element.hasChildNodes()) {
                                loadExpression(element);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadNotations");
        }
    }

    /**
     * Sets pitch, ties, accidental display, split stem and visibility flags on the note slot the
     * caller chose. It returns false, leaving the note untouched, when the element has neither
     * pitch nor unpitched. Callers set note and noteIndex first and assign the note ID afterwards.
     */
    private boolean loadNote(Element data, short staffIndex) {
        try {
            Element xmlPitch = DomTools.getFirstOfAll(data, "pitch");
            if (xmlPitch == null) {
                xmlPitch = DomTools.getFirstOfAll(data, "unpitched");
                if (xmlPitch == null) {
                    return false;
                }
            }
            Element instrument = DomTools.getFirstChild(data, "instrument");
            if (instrument == null) {
                pitch.setInstrumentID("");
            } else {
                pitch.setInstrumentID(instrument.getAttribute("id"));
            }
            // Pitch conversion takes the part, the staff, the measure and the start position; one
            // Pitch object is reused for every note.
            pitch.createFinalePitch(xmlPitch, part, staffIndex, measureIndex, event.getStart());
            note.setTcd(pitch.getTcd());
            note.setAlteration(pitch.getFinaleAlteration());
            note.setFlag(0);
            note.setSetBit(true);
            // Tie to next note
            Element tieStart = DomTools.getFirstChildWithAttr(data, "tie", "type", "start");
            // A tie start comes from a tie element or from a tied notation of type start or
            // let-ring; a tie end comes from tie or tied of type stop.
            if (tieStart == null) {
                tieStart = DomTools.getFirstWithEitherAttrValue(data, "tied", "type",
                        "start", "let-ring");
            }
            if (tieStart != null) {
                note.setTieStart(true);
            }
            // Tie from prior note
            Element tieStop = DomTools.getFirstChildWithAttr(data, "tie", "type", "stop");
            if (tieStop == null) {
                tieStop = DomTools.getFirstWithAttr(data, "tied", "type", "stop");
            }
            if (tieStop != null) {
                note.setTieEnd(true);
            }
            // Accidentals
            Element accidental = DomTools.getFirstChild(data, "accidental");
            if (accidental != null) {
                hasAccidental = true;
                note.setAccidental(true);
                // With the importer's no-accidentals option, a shown accidental is frozen.
                if (importer.isNoAccidentals()) {
                    note.setFreezeAcci(true);
                }
                // Parenthesized or editorial accidentals
                if (accidental.getAttribute("parentheses").equals("yes")
                        || accidental.getAttribute("editorial").equals("yes")) {
                    note.setParenAccidental(true);
                }
            } else if (part.isNoAccidentals() && note.getAlteration() != 0
                    && !part.isPercussionStaff() && tieStop == null) {
                // With no accidental element, the part's no-accidentals mode still shows altered
                // notes, except on percussion staves and on notes tied from a previous note.
                note.setAccidental(true);
            }
            // Single notehead with differing stems (split stem)
            Element xmlStem = DomTools.getFirstChild(data, "stem");
            if (xmlStem != null) {
                String stem = DomTools.getText(xmlStem).trim();
                // Once the entry is split, later chord notes only mark themselves up-split. Before
                // that, the first note whose stem opposes the entry stem splits the entry.
                if (entrySplitStem) {
                    if (stem.equals("up")) {
                        note.setUpSplit(true);
                    }
                } else {
                    if ((stem.equals("up") && entryStemXml.equals("down"))
                            || (stem.equals("down") && entryStemXml.equals("up"))) {
                        entrySplitStem = true;
                        entry.setSplitStem(true);
                        if (stem.equals("up")) {
                            note.setUpSplit(true);
                        }
                    }
                }
            }
            // One printed chord note clears the ignore flag set from a hidden first note.
            if (entry.isIgnored()) {
                // A printed note makes the entry visible
                if (!data.getAttribute("print-object").equals("no")) {
                    entry.setIgnored(false);
                }
            }
            Element cue = DomTools.getFirstChild(data, "cue");
            if (cue != null) {
                note.setNoPlayback(true);
            } else {
                // Entry-level cue and no-spacing flags from loadCue are cleared as soon as a note
                // lacks them, so the entry keeps them only while every note so far has them.
                if (entry.isNoPlayback()) {
                    entry.setNoPlayback(false);
                }
            }
            if (data.getAttribute("print-spacing").equals("no")) {
                note.setNoSpacing(true);
            } else {
                if (entry.isNoSpacing()) {
                    entry.setNoSpacing(false);
                }
            }
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadNote");
        }
    }

    /**
     * Adds entry resizing and per-note notehead changes: a custom notehead character from notehead
     * or notehead-text, an open notehead for double-note tremolos, and cue sizing. The last
     * parameter holds the note type text for a tremolo notehead and is empty otherwise.
     */
    private void loadNoteheadMods(boolean cueSize, Element notehead
            , String instrumentID, String xmlType) {
        try {
            boolean newNotehead = false;
            boolean usingNoteheadText = false;
            boolean isSmufl = importer.isSmuflMusicFont();
            String noteheadTextFontName = isSmufl ? SmuflFont.getFullSmuflFont() : "Finale AlphaNotes";
            int noteheadChar = 0;
            DefaultFontPrefs musicFont = importer.getMusicFont();
            DefaultFontPrefs percFont = importer.getPercNoteFont();
            String musicFontName = musicFont.getFontName();
            String altFontName = percFont.getFontName();
            // On percussion staves the percussion font is searched first and the music font is the
            // alternative; on other staves it is the reverse.
            if (notehead != null) {
                if (part.isPercussionStaff()) {
                    musicFontName = percFont.getFontName();
                    altFontName = musicFont.getFontName();
                }
                if (notehead.getTagName().equals("notehead-text")) {
                    usingNoteheadText = true;
                    noteheadChar = Notehead.createFinaleText(notehead, noteheadTextFontName, entry.getDura(), isSmufl);
                } else {
                    noteheadChar = Notehead.createFinale(notehead, musicFontName, entry.getDura(), isSmufl);
                }
                // A notehead counts as new on percussion staves when its character differs from
                // the instrument's notehead for this duration, or when the instrument is unknown.
                // On other staves it counts as new when it is notehead-text, is not 'normal', or
                // has a filled attribute.
                if (part.isPercussionStaff() && !instrumentID.isEmpty()) {
                    Percussion perc = part.getPercussion(instrumentID);
                    if (perc == null) {
                        newNotehead = true; // notehead has changed
                    } else {
                        int percNoteheadChar = perc.getNotehead(entry.getDura());
                        newNotehead = noteheadChar != percNoteheadChar;
                    }
                } else {
                    String noteheadValue = DomTools.getText(notehead);
                    Attr filled = notehead.getAttributeNode("filled");
                    newNotehead = usingNoteheadText || !noteheadValue.equals("normal") || filled != null;
                }
            } else { // No notehead element: open notehead for a double-note tremolo
                // No notehead element, the double-note tremolo case: half, whole and breve map to
                // the preferences' notehead symbols, and other types find no character and change
                // nothing.
                if (!xmlType.isEmpty()) {
                    switch (xmlType) {
                        case "half":
                            noteheadChar = importer.getMusicCharsPrefs().getSymHalfHead();
                            break;
                        case "whole":
                            noteheadChar = importer.getMusicCharsPrefs().getSymWholeHead();
                            break;
                        case "breve":
                            noteheadChar = importer.getMusicCharsPrefs().getSymDwholeHead();
                            break;
                    }
                    newNotehead = noteheadChar > 0;
                }
            }
            if (newNotehead || cueSize) {
                short cuePercent = importer.getLayout().getNoteSizeCue();
                // Cue size applies to the whole entry through Alter only for the event that
                // started the entry and only when that event itself is cue size. Otherwise cue
                // size goes onto each note below.
                boolean useEntryCue = cueSize && event.isNewEntry() && event.isCueSize();
                if (useEntryCue) {
                    boolean addAlter = true;
                    // For grace entries the resize is skipped when the cue and grace sizes match.
                    if (entry.isGraceNote()) {
                        short gracePercent = importer.getLayout().getNoteSizeGrace();
                        // Do not create Alter unless cue size differs from grace note size
                        addAlter = cuePercent != gracePercent;
                    }
                    if (addAlter) {
                        Alter as = new Alter(fx);
                        as.setPercent(cuePercent);
                        boolean ok = as.create(entry.getEntnum());
                        if (ok) {
                            entry.setNoteDetail(true);
                        }
                    }
                }
                // Per-note modification: resize to the cue percent or to 100, plus the notehead
                // character. A notehead-text character in a font other than the music font also
                // sets that font, at the music font's size and effects.
                if (newNotehead || (cueSize && !useEntryCue)) {
                    if (note != null) {
                        NoteheadMods cn = new NoteheadMods(fx, version);
                        cn.setNoteID(note.getNoteID());
                        if (cueSize && !useEntryCue) {
                            cn.setResizePercent(cuePercent);
                        } else {
                            cn.setResizePercent((short) 100);
                        }
                        if (newNotehead) {
                            if (noteheadChar > 0) {
                                cn.setFontChar(noteheadChar);
                                if (usingNoteheadText && !noteheadTextFontName.equals(musicFontName)) {
                                    cn.setFontID(FontInfo.fontNameToNum(fx, version, noteheadTextFontName));
                                    cn.setFontSize(musicFont.getSize());
                                    cn.setEfx(musicFont.getEfx());
                                    cn.setCustomFont(true);
                                }
                            } else {
                                // When the primary font gives no character and differs from the
                                // alternate font, the alternate is tried; a found character sets
                                // its font, size and effects as a custom font.
                                if (!musicFontName.equals(altFontName)) {
                                    noteheadChar = Notehead.createFinale(notehead, altFontName,
                                            entry.getDura(), isSmufl);
                                    if (noteheadChar > 0) {
                                        cn.setFontChar(noteheadChar);
                                        if (part.isPercussionStaff()) {
                                            cn.setFontID(musicFont.getFont());
                                            cn.setFontSize(musicFont.getSize());
                                            cn.setEfx(musicFont.getEfx());
                                        } else {
                                            cn.setFontID(FontInfo.fontNameToNum(fx, version, altFontName));
                                            cn.setFontSize(percFont.getSize());
                                            cn.setEfx(percFont.getEfx());
                                        }
                                        cn.setCustomFont(true);
                                    }
                                }
                            }
                        }
                        boolean ok = cn.create(entry.getEntnum(), (short) -1);
                        if (ok) {
                            entry.setNoteDetail(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml createNoteheadMods");
        }
    }

    /**
     * Turns each child of ornaments into an articulation or shape on the current entry. A
     * trill-mark followed by a wavy-line becomes one measure shape along with any accidental mark
     * between them, and those siblings are skipped. With a SMuFL music font, a trill or turn and
     * its accidental marks can merge into one glyph, and the marks it consumes are skipped.
     * Accidental marks loaded separately take the previous ornament's placement and stack 24 away
     * from it.
     */
    private void loadOrnaments(Element element, String stem) {
        try {
            boolean notArtic = false;
            boolean trillPlusWavy = false;
            Element accidentalMark = null;
            Element accidentalMark2 = null;
            // Placement and relative y of the previous ornament, used to place a following
            // accidental mark.
            String lastPlacement = "";
            int lastRelativeY = 0;
            // Number of following elements to skip because a combined trill or turn glyph already
            // includes them.
            int skipAccidentalMarks = 0;
            NodeList list = element.getChildNodes();
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    if (skipAccidentalMarks > 0) {
                        skipAccidentalMarks--;
                        continue;
                    }
                    boolean isAccidentalMark = false;
                    Element ornament = (Element) node;
                    String thisName = ornament.getTagName();
                    String indexName = thisName;
                    boolean delayedTurn = false;
                    boolean otherOrnamentNoSmufl = false;
                    boolean smuflName = false;
                    // After a trill with a wavy line, the wavy-line ends the skip; an accidental
                    // mark before it is skipped too, since it was passed to the shape.
                    if (trillPlusWavy) {
                        if (thisName.equals("wavy-line")) {
                            // Wavy line already loaded with the trill-mark
                            trillPlusWavy = false;
                            continue;
                        } else {
                            if (thisName.equals("accidental-mark")) {
                                // accidental already loaded with the trill-mark
                                continue;
                            }
                        }
                    }
                    switch (thisName) {
                        case "tremolo":
                            String ornamentText = DomTools.getText(ornament);
                            thisName += " " + ornamentText;
                            indexName = thisName;
                            // A single-note tremolo is named by its mark count, as in 'tremolo 3'.
                            // Count 0 adds the named glyph or 'buzzRoll', giving 'tremolo 0
                            // buzzRoll' with 'tremolo 0' as fallback. Start and stop tremolos
                            // belong to two-note tremolos, which loadTremolo handles.
                            if (ornamentText.equals("0")) {
                                if (ornament.hasAttribute("smufl")) {
                                    String smuflGlyph = ornament.getAttribute("smufl");
                                    indexName += " " + smuflGlyph;
                                } else {
                                    indexName += " buzzRoll";
                                }
                            }
                            // Two-note tremolos are not articulations
                            String ornamentType = ornament.getAttribute("type");
                            if (ornamentType.equals("start") || ornamentType.equals("stop")) {
                                continue;
                            }
                            break;
                        case "accidental-mark":
                            thisName = DomTools.getText(ornament);
                            indexName = thisName;
                            if (ornament.getAttribute("parentheses").equals("yes")) {
                                indexName += " paren";
                            }
                            isAccidentalMark = true;
                            break;
                        case "other-ornament":
                            // A named glyph is used directly. Without one the text is the name,
                            // and when no definition exists for that text, it becomes an
                            // expression below.
                            if (ornament.hasAttribute("smufl")) {
                                smuflName = true;
                                thisName = ornament.getAttribute("smufl");
                                indexName = thisName;
                            } else {
                                otherOrnamentNoSmufl = true;
                                thisName = DomTools.getText(ornament);
                                indexName = thisName;
                            }
                            break;
                    }
                    notArtic = false;
                    String placement = ornament.getAttribute("placement");
                    int relativeX = DomTools.getIntAttribute(ornament, "relative-x");
                    relativeX *= Position.getEvpuFactor();
                    int relativeY = DomTools.getIntAttribute(ornament, "relative-y");
                    relativeY *= Position.getEvpuFactor();
                    switch (thisName) {
                        case "wavy-line":
                            // A standalone wavy-line goes to the part as a measure shape with the
                            // entry's duration, and no articulation is made.
                            part.loadMeasureShape(ornament, null, event.getStaff(), entry.getElldur(),
                                    placement, 0, entry.getDura());
                            notArtic = true;
                            break;
                        case "trill-mark":
                            trillPlusWavy = false;
                            accidentalMark = null;
                            Element next = DomTools.nextElementSibling(ornament);
                            if (next != null) {
                                if (next.getTagName().equals("accidental-mark")) {
                                    accidentalMark = (Element) next.cloneNode(true);
                                    next = DomTools.nextElementSibling(next);
                                    if (next != null && next.getTagName().equals("wavy-line")) {
                                        trillPlusWavy = true;
                                    }
                                    // With a SMuFL font and no wavy line, a trill whose accidental
                                    // sits above uses one combined glyph and skips the accidental
                                    // mark; otherwise the mark is loaded on its own.
                                    if (accidentalMark != null && importer.isSmuflMusicFont()
                                            && !trillPlusWavy) {
                                        String trillSmuflName = getTrillSmuflName(ornament, accidentalMark);
                                        if (!trillSmuflName.isEmpty()) {
                                            indexName = trillSmuflName;
                                            thisName = "";
                                            smuflName = true;
                                            skipAccidentalMarks = 1;
                                        }
                                    }
                                } else {
                                    if (next.getTagName().equals("wavy-line")) {
                                        trillPlusWavy = true;
                                    }
                                }
                            }
                            // Trill with a wavy line: the part loads a measure shape, with the
                            // accidental mark when there is one, and no articulation is made.
                            if (trillPlusWavy) {
                                part.loadMeasureShape(ornament, accidentalMark, event.getStaff(),
                                        entry.getElldur(), placement, 0, entry.getDura());
                                notArtic = true;
                            }
                            break;
                        case "shake":
                            // shake is looked up under its own name first, with 'inverted-mordent'
                            // as fallback.
                            thisName = "inverted-mordent";
                            break;
                        case "inverted-mordent":
                            // A long inverted mordent tries 'inverted-mordent long' first.
                            if (ornament.getAttribute("long").equals("yes")) {
                                indexName += " long";
                            }
                            break;
                        // delayed-turn shares the turn handling and keeps the delay flag for
                        // positioning below.
                        case "delayed-turn":
                            thisName = "turn";
                            delayedTurn = true;
                            // fall through
                        case "turn":
                            accidentalMark = null;
                            accidentalMark2 = null;
                            Element nextTurn = DomTools.nextElementSibling(ornament);
                            if (nextTurn != null) {
                                if (nextTurn.getTagName().equals("accidental-mark")) {
                                    accidentalMark = (Element) nextTurn.cloneNode(true);
                                    nextTurn = DomTools.nextElementSibling(nextTurn);
                                    if (nextTurn != null && nextTurn.getTagName().equals("accidental-mark")) {
                                        accidentalMark2 = (Element) nextTurn.cloneNode(true);
                                    }
                                }
                                if (accidentalMark != null && importer.isSmuflMusicFont()) {
                                    String turnSmuflName = getTurnSmuflName(ornament, accidentalMark, accidentalMark2);
                                    if (!turnSmuflName.isEmpty()) {
                                        indexName = turnSmuflName;
                                        thisName = "";
                                        smuflName = true;
                                        // One or two following accidental marks are skipped,
                                        // matching how many went into the glyph name.
                                        skipAccidentalMarks = accidentalMark2 == null ? 1 : 2;
                                    }
                                }
                            }
                            break;
                    }
                    Articulation artic = null;
                    if (!notArtic) {
                        artic = getArticulation(indexName, thisName, smuflName);
                        if (artic != null) {
                            String articPlacement = placement;
                            int articRelativeY = relativeY;
                            // An accidental mark takes the previous ornament's placement. Without
                            // a relative-y of its own, it sits 24 above or below that ornament's
                            // offset, by its own placement: after a turn with relative-y 10, an
                            // above mark gets 34.
                            if (isAccidentalMark) {
                                articPlacement = lastPlacement;
                                if (relativeY == 0) {
                                    if (placement.equals("above")) {
                                        articRelativeY = lastRelativeY + 24;
                                    } else if (placement.equals("below")) {
                                        articRelativeY = lastRelativeY - 24;
                                    }
                                }
                            }
                            ArticulationDetail im = artic.createDetail(entry.getEntnum(),
                                    articPlacement, stem, relativeX, articRelativeY);
                            if (im != null) {
                                // A delayed turn gets a horizontal offset of one twentieth of the
                                // entry's actual duration: 1024 EDUs gives 51.
                                if (delayedTurn) {
                                    im.setPosadd((short) (entry.getActdur() / 20));
                                    im.save();
                                }
                                entry.setArticulation(true);
                            }
                        } else if (otherOrnamentNoSmufl) {
                            // A text-only other-ornament with no matching definition is loaded as
                            // text when it has content.
                            notArtic = true;
                            if (ornament.hasChildNodes()) {
                                loadExpression(ornament);
                            }
                        }
                    }
                    // Each processed element, articulation or shape, becomes the reference for the
                    // next accidental mark; elements skipped above do not.
                    lastPlacement = placement;
                    lastRelativeY = relativeY;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadOrnaments");
        }
    }

    /**
     * Tells whether the event is a rest and sets the entry's note count for it; a chord note is
     * never a rest. A rest with display-step gets one note slot, positioned later by loadRestNote;
     * one without it floats with no notes.
     */
    private boolean loadRest(Element data) {
        try {
            if (event.isNewNote()) {
                return false; // This event is a chord note, not a rest.
            }
            Element rest = DomTools.getFirstOfAll(data, "rest");
            if (rest == null) {
                return false; // This event is not a rest
            }
            // Does this rest carry a pitch?  In other words, is it a float note or a rest?
            Element displayStep = DomTools.getFirstOfAll(rest, "display-step");
            entry.setNumNotes(displayStep == null ? (short) 0 : (short) 1);
            entry.setFloatRest(displayStep == null);
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadRest");
        }
    }

    /**
     * Applies a print element's page and system breaks and its layout values to the importer's
     * Layout, keeping the part's page and system counters in step. Blank pages are inserted only
     * on the first page, or when the file marks every page and system break. Breaks and layout are
     * skipped entirely when formatting is restricted.
     */
    private void loadPrint(Element data, short staffIndex, int edus) {
        try {
            Layout layout = importer.getLayout();
            boolean newPage = false;
            boolean newSystem = false;
            int blankPages = DomTools.getIntAttribute(data, "blank-page", 0);
            if (blankPages > 0) {
                boolean loadBlankPages = part.getPageNumber() == 1
                        || (importer.isAllPageBreaksPresent() && importer.isAllSystemBreaksPresent());
                // Add each blank page
                if (loadBlankPages) {
                    for (int i = 0; i < blankPages; i++) {
                        layout.loadBlankPage(part.getPageNumber());
                        part.setPageNumber((short) (part.getPageNumber() + 1));
                    }
                }
            }
            if (!importer.isRestrictFormatting()) {
                // new-page is ignored for measure index 1 and below. A new page also counts as a
                // new system.
                if (data.getAttribute("new-page").equals("yes") && measureIndex > 1) {
                    part.setPageNumber((short) (part.getPageNumber() + 1));
                    // New page must be new system for Finale
                    part.setSystemNumber((short) (part.getSystemNumber() + 1));
                    newPage = true;
                    newSystem = true;
                } else if (data.getAttribute("new-system").equals("yes")) {
                    part.setSystemNumber((short) (part.getSystemNumber() + 1));
                    newSystem = true;
                }
                // The part's first system is treated as a new page rather than a new system.
                if (part.getSystemNumber() == 1) {
                    newPage = true;
                    newSystem = false;
                }
                if (newPage) {
                    layout.loadNewPage(part.getPageNumber(), part.getSystemNumber(), measureIndex);
                }
                // The previous system is loaded before any page, system or staff layout elements
                // below are applied.
                if (newSystem) {
                    layout.loadFromPreviousSystem(part);
                }
                Element pageLayout = DomTools.getFirstOfAll(data, "page-layout");
                Element systemLayout = DomTools.getFirstOfAll(data, "system-layout");
                NodeList staffLayouts = data.getElementsByTagName("staff-layout");
                int staffLayoutLength = staffLayouts.getLength();
                if (pageLayout != null || systemLayout != null || staffLayoutLength > 0) {
                    if (pageLayout != null) {
                        layout.loadFromPageLayout(pageLayout, part.getPageNumber(),
                                part.getSystemNumber(), measureIndex);
                    }
                    if (systemLayout != null) {
                        layout.loadFromSystemLayout(systemLayout, part.getSystemNumber(), false);
                    }
                    for (int i = 0; i < staffLayoutLength; i++) {
                        Element staffLayout = (Element) staffLayouts.item(i);
                        layout.loadFromStaffLayout(staffLayout, part);
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadPrint");
        }
    }

    /**
     * Positions a rest that has a display step by converting the rest element like a pitch. It
     * returns false when there is no rest child or the pitch is invalid, and loadEntry then floats
     * the rest.
     */
    private boolean loadRestNote(Element data, short staffIndex) {
        try {
            Element rest = DomTools.getFirstChild(data, "rest");
            if (rest == null) {
                return false;
            }
            note.setFlag(0);
            pitch.createFinalePitch(rest, part, staffIndex, measureIndex, event.getStart());
            if (!pitch.isValid()) {
                return false;
            }
            note.setTcd(pitch.getTcd());
            note.setSetBit(true);
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadRestNote");
        }

    }

    /**
     * Turns an element's text content into score text attached to the current entry, using the
     * element's placement and the event's staff.
     */
    private void loadExpression(Element element) {
        try {
            String placement = element.getAttribute("placement");
            InputText it = new InputText(element, placement, 0, event.getStaff(), importer, fx, version);
            it.createAllText(entry, part);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml loadExpression");
        }
    }

    /**
     * Loads each technical child for the current note. String numbers on the part's tablature
     * staff become tablature modifications and elsewhere text. Hammer-on and pull-off become
     * shapes, and bends without a with-bar go to the part. The rest become articulations named
     * from the tag plus its text or sub-elements, with a named glyph tried first when
     * version.GE(FIN_27) holds.
     */
    private void loadTechnical(Element element, String stem, short staffIndex) {
        try {
            NodeList list = element.getChildNodes();
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element technical = (Element) node;
                    String thisName = technical.getTagName();
                    // The part's tablature staff is compared with the zero-based staff index.
                    boolean inTab = part.getTabStaff() == staffIndex;
                    switch (thisName) {
                        // string instruction depends on tablature
                        case "string":
                            if (inTab) {
                                // Only a string number readable as a short, on an existing note,
                                // produces a tablature modification.
                                if (DomTools.isShort(node) && note != null) {
                                    TablatureMods gn = new TablatureMods(fx);
                                    gn.setNoteID(note.getNoteID());
                                    gn.setStringNumber(DomTools.getShortText(technical));
                                    boolean ok = gn.create(entry.getEntnum(), (short) -1);
                                    if (ok) {
                                        entry.setNoteDetail(true);
                                    }
                                }
                            } else {
                                // string instruction shown as text on non-tab staves
                                loadExpression(technical);
                            }
                            break;
                        case "hammer-on":
                        case "pull-off":
                            part.loadNoteheadShape(technical, entry, note, event.getStaff());
                            break;
                        case "bend":
                            Element withBar = DomTools.getFirstOfAll(technical, "with-bar");
                            if (withBar == null) {
                                // Bends are handed to the part with the slot, measure, layer,
                                // entry number, note ID and entry index.
                                InputBend inputBend = new InputBend((short) 0, event.getSlot(),
                                        measureIndex, event.getLayer(), entry.getEntnum(),
                                        note.getNoteID(), entryIndex, technical, inTab);
                                part.addBend(inputBend);
                            }
                            break;
                        default:
                            if (thisName.equals("other-technical") && !technical.hasAttribute("smufl")) {
                                if (technical.hasChildNodes()) {
                                    loadExpression(technical);
                                }
                                break;
                            }
                            String placement = technical.getAttribute("placement");
                            int relativeX = DomTools.getIntAttribute(technical, "relative-x");
                            relativeX *= Position.getEvpuFactor();
                            int relativeY = DomTools.getIntAttribute(technical, "relative-y");
                            relativeY *= Position.getEvpuFactor();

                            boolean smuflName = false;
                            String secondChoice = "";
                            switch (thisName) {
                                // Text-bearing marks add their text, so fingering 3 becomes
                                // 'fingering 3'. secondChoice stays empty, so there is no
                                // fallback.
                                case "fingering":
                                case "pluck":
                                case "string":
                                case "handbell":
                                    thisName += " " + DomTools.getText(technical);
                                    break;
                                // Arrow naming: a circular arrow uses its text. Otherwise an
                                // arrowhead replaces the tag name, and direction and style are
                                // appended, with the name without style as fallback: 'arrow up
                                // single', then 'arrow up'.
                                case "arrow":
                                    Element arrowhead = DomTools.getFirstChild(technical, "arrowhead");
                                    Element arrowDirection = DomTools.getFirstChild(technical, "arrow-direction");
                                    Element arrowStyle = DomTools.getFirstChild(technical, "arrow-style");
                                    Element circularArrow = DomTools.getFirstChild(technical, "circular-arrow");
                                    if (circularArrow != null) {
                                        thisName += " " + DomTools.getText(circularArrow);
                                    } else {
                                        if (arrowhead != null) {
                                            thisName = "arrowhead";
                                        }
                                        if (arrowDirection != null) {
                                            thisName += " " + DomTools.getText(arrowDirection);
                                            if (arrowStyle != null) {
                                                secondChoice = thisName;
                                                thisName += " " + DomTools.getText(arrowStyle);
                                            }
                                        }
                                    }
                                    break;
                                // Harmon mute: each part present lengthens the name, and the
                                // previous, shorter name becomes the fallback: 'harmon-mute open
                                // left', then 'harmon-mute open'.
                                case "harmon-mute":
                                    Element harmonClosed = DomTools.getFirstChild(technical, "harmon-closed");
                                    if (harmonClosed != null) {
                                        String harmonClosedValue = DomTools.getText(harmonClosed);
                                        if (!harmonClosedValue.isEmpty()) {
                                            secondChoice = thisName;
                                            thisName += " " + harmonClosedValue;
                                            String harmonLocationValue = harmonClosed.getAttribute("location");
                                            if (!harmonLocationValue.isEmpty()) {
                                                secondChoice = thisName;
                                                thisName += " " + harmonLocationValue;
                                            }
                                        }
                                    }
                                    break;
                                // Tap uses its text, or the hand attribute when there is no text,
                                // with 'tap' as fallback.
                                case "tap":
                                    String tapText = DomTools.getText(technical);
                                    if (tapText.isEmpty()) {
                                        String hand = technical.getAttribute("hand");
                                        if (!hand.isEmpty()) {
                                            secondChoice = thisName;
                                            thisName += " " + hand;
                                        }
                                    } else {
                                        secondChoice = thisName;
                                        thisName += " " + tapText;
                                    }
                                    break;
                                case "other-technical":
                                    thisName = technical.getAttribute("smufl");
                                    smuflName = true;
                                    break;
                            }
                            Articulation artic = null;
                            // A named glyph on a technical mark other than other-technical is
                            // tried first; the name built above is the fallback.
                            if (technical.hasAttribute("smufl") && !smuflName && version.GE(Version.FIN_27)) {
                                artic = getArticulation(technical.getAttribute("smufl"), true);
                            }
                            if (artic == null) {
                                artic = getArticulation(thisName, secondChoice, smuflName);
                            }
                            if (artic != null) {
                                ArticulationDetail im = artic.createDetail(entry.getEntnum(),
                                        placement, stem, relativeX, relativeY);
                                if (im != null) {
                                    entry.setArticulation(true);
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadTechnical");
        }
    }

    /**
     * Freezes the direction of the current note's starting tie. Orientation wins over placement:
     * under or below gives a downward tie, over or above an upward one. Nothing is created for
     * other values.
     */
    private void loadTieMods(Element tied) {
        try {
            String orientation = tied.getAttribute("orientation");
            String placement = tied.getAttribute("placement");
            if (!orientation.isEmpty() || !placement.isEmpty()) {
                TieModsStart ts = new TieModsStart(fx);
                ts.setNoteID(note.getNoteID());
                if (orientation.equals("under")) {
                    ts.setFreeze(true);
                    ts.setDown(true);
                } else if (orientation.equals("over")) {
                    ts.setFreeze(true);
                } else if (placement.equals("below")) {
                    ts.setFreeze(true);
                    ts.setDown(true);
                } else if (placement.equals("above")) {
                    ts.setFreeze(true);
                }
                if (ts.isFreeze()) {
                    ts.create(entry.getEntnum(), (short) -1);
                    entry.setDotTieAlts(true);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadTieMods");
        }
    }

    /**
     * Rewrites a note of a two-note tremolo that carries time-modification. The note takes the
     * shorter value implied by its beams plus the tremolo marks, and the start note carries a
     * hidden 2-note tuplet that restores the written length, plus a beam extension. For long notes
     * it also adjusts stems and beams. The frame is saved and reloaded, so entry and note are
     * fetched again before any detail is added.
     */
    private void loadTremolo(Element timeMod, Element tremolo) {
        try {
            Element data = event.getElement();
            // Count tremolo marks plus the beams of this note
            boolean starting = tremolo.getAttribute("type").equals("start");
            // Beams on the side facing the partner note are counted: begin or continue on the
            // start note, end or continue on the stop note.
            int markCount = DomTools.getIntText(tremolo);
            int beamCount = 0;
            NodeList beamList = data.getElementsByTagName("beam");
            int len = beamList.getLength();
            for (int i = 0; i < len; i++) {
                Element beam = (Element) beamList.item(i);
                String beamText = DomTools.getText(beam).trim();
                if (starting) {
                    if (beamText.equals("begin") || beamText.equals("continue")) {
                        beamCount++;
                    }
                } else {
                    if (beamText.equals("end") || beamText.equals("continue")) {
                        beamCount++;
                    }
                }
            }
            // Example: 1 counted beam and 2 marks make 3 beams. The type for 3 beams and the
            // written type are both converted to EDUs with the note's dots.
            int finaleBeams = beamCount + markCount;
            String finaleType = Duration.getTypeFromBeams(finaleBeams);
            String xmlType = DomTools.getText(DomTools.getFirstChild(data, "type"));
            int dots = data.getElementsByTagName("dot").getLength();
            short finaleEdu = (short) Duration.symbolicEdus(finaleType, dots);
            short xmlEdu = (short) Duration.symbolicEdus(xmlType, dots);
            // The written length is halved into the tuplet reference until it is at most 2048, and
            // the reference count doubles each time: 8192 becomes 4 × 2048.
            short tupRefEdu = xmlEdu;
            short tupRefNum = 1;
            while (tupRefEdu > 2048) {
                tupRefEdu /= 2;
                tupRefNum *= 2;
            }
            entry.setDura(finaleEdu);
            // The stop note must not start a beam group, so its beam bit is cleared.
            if (!starting) {
                entry.setBeamBit(false);
            }
            // The new duration is written to the frame, and entry and note are taken from the
            // reloaded frame.
            tgf.saveAndReload();
            entry = tgf.getEntry(entryIndex);
            note = entry.getNoteWithID((short) (noteIndex + 1));
            if (starting) {
                // Tremolo written as a tuplet of the shorter notes
                Tuplet tp = new Tuplet(fx, version);
                // Two tremolo notes of finaleEdu each stand for tupRefNum notes of tupRefEdu,
                // shown with no bracket and no number.
                tp.setTupNum((short) 2);
                tp.setTupSymDur(finaleEdu);
                tp.setRefNum(tupRefNum);
                tp.setRefDur(tupRefEdu);
                tp.setBrackStyle((short) 0); // no bracket for tremolo
                tp.setNumStyle((short) 0); // no tuplet number display
                tp.setAutoBrack(false);
                tp.setAutoBrack2(false);
                boolean tpOk = tp.create(entry.getEntnum(), (short) -1);
                if (tpOk) {
                    entry.setTupletStart(true);
                }
                // Adjust beam placement
                BeamExtAboveMods ue = new BeamExtAboveMods(fx);
                BeamExtBelowMods de = new BeamExtBelowMods(fx);
                // The beam mask starts at 2048 and ORs in the length of each beam level added by
                // the tremolo marks, from beamCount + 1 through finaleBeams.
                int beams = 2048;
                for (int b = beamCount + 1; b <= finaleBeams; b++) {
                    String beamType = Duration.getTypeFromBeams(b);
                    int beamEdu = Duration.symbolicEdus(beamType, 0);
                    beams |= beamEdu;
                }
                ue.setLeftAdjust(BeamExtAboveMods.getEduTremoloLeftAdjust(xmlEdu));
                ue.setRightAdjust(BeamExtAboveMods.getEduTremoloRightAdjust(xmlEdu));
                ue.setBeams((short) beams);
                de.setLeftAdjust(BeamExtBelowMods.getEduLeftAdjust(xmlEdu));
                de.setRightAdjust(BeamExtBelowMods.getEduRightAdjust(xmlEdu));
                de.setBeams((short) beams);
                boolean ueOk = ue.create(entry.getEntnum(), (short) -1);
                boolean deOk = de.create(entry.getEntnum(), (short) -1);
                if (ueOk || deOk) {
                    entry.setBeamExtendDetail(true);
                }
            }
            // Notes of 4096 EDUs or longer get stem shape 0 for both directions. The start note
            // also gets beams moved -90 above and 90 below, in mode 2 with beam width -1.
            if (xmlEdu >= 4096) {
                // Half notes and longer: custom stem shape 0 for both directions
                CustomStemModsUp su = new CustomStemModsUp(fx);
                CustomStemModsDown sl = new CustomStemModsDown(fx);
                su.setShapeID((short) 0);
                sl.setShapeID((short) 0);
                boolean suOk = su.create(entry.getEntnum(), (short) -1);
                boolean slOk = sl.create(entry.getEntnum(), (short) -1);
                if (suOk || slOk) {
                    entry.setStemDetail(true);
                }
                if (starting) {
                    BeamAboveMods bh = new BeamAboveMods(fx);
                    BeamBelowMods bl = new BeamBelowMods(fx);
                    short vertAbove = -90;
                    short vertBelow = 90;
                    // Relative vertical adjustment
                    short beamMode = 2;
                    short beamWidth = -1;
                    bh.setStartVertAdjust(vertAbove);
                    bh.setMode(beamMode);
                    bh.setBeamWidth(beamWidth);
                    bl.setStartVertAdjust(vertBelow);
                    bl.setMode(beamMode);
                    bl.setBeamWidth(beamWidth);
                    boolean bhOk = bh.create(entry.getEntnum(), (short) -1);
                    boolean blOk = bl.create(entry.getEntnum(), (short) -1);
                    if (bhOk || blOk) {
                        entry.setStemDetail(true);
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadTremolo");
        }
    }

    /**
     * Creates a tuplet on the current entry from time-modification and an optional tuplet element,
     * records it in tupletStatus for length tracking, and sets its placement, offset, number and
     * bracket. A null tuplet element gives a hidden tuplet.
     */
    private void loadTuplet(Element timeMod, Element xmlTuplet, boolean hasBeam) {
        try {
            boolean showTuplet = false;
            String placement = "";
            String bracket = "";
            String showNumber = "";
            int relativeY = 0;
            short staff = event.getStaff();
            short layer = event.getLayer();
            short duration = entry.getDura();
            if (xmlTuplet != null) {
                showTuplet = true;
                placement = xmlTuplet.getAttribute("placement");
                bracket = xmlTuplet.getAttribute("bracket");
                showNumber = xmlTuplet.getAttribute("show-number");
                relativeY = DomTools.getIntAttribute(xmlTuplet, "relative-y");
                // A relative y between -4 and 4 is treated as 0; anything larger is scaled.
                if (relativeY < 5 && relativeY > -5) {
                    relativeY = 0; // ignore noise
                } else {
                    relativeY *= Position.getEvpuFactor();
                }
            }
            Tuplet tuplet = new Tuplet(fx, version);
            TimeModification tm = new TimeModification(fx, false);
            boolean ok = tm.loadFromXml(timeMod, xmlTuplet, duration);
            if (ok) {
                tuplet.create(entry.getEntnum(), (short) -1);
                tuplet.setFromTimeMod(tm, 0);
                // The expected length is the tuplet count times the symbol duration. loadEntry
                // adds later durations and halves the tuplet if only half arrives.
                tupletStatus.setMax(staff, layer, tuplet.getTupNum() * tuplet.getTupSymDur());
                tupletStatus.setDura(staff, layer, duration);
                tupletStatus.setEntnum(staff, layer, tuplet.getEntryNumber());
                tupletStatus.setGrace(staff, layer, entry.isGraceNote());
                tuplet.setFromPrefs(part.getTupletPrefs());
                boolean beamSide = false;
                boolean reversed = false;
                boolean above = placement.equals("above");
                boolean below = placement.equals("below");
                // With a beam and a given stem, the tuplet sits on the beam side unless its
                // placement is on the far side of the stem, such as placement above with stem
                // down.
                if (hasBeam && !entryStemXml.isEmpty()) {
                    if (!placement.isEmpty()) {
                        if (above) {
                            reversed = entryStemXml.equals("down");
                        } else {
                            reversed = entryStemXml.equals("up");
                        }
                    }
                    if (!reversed) {
                        beamSide = true;
                    }
                }
                short defaultOffsetY = importer.getDefaultTupletOffsetY();
                // Away from the beam, the sign of the default offset decides reversal: above with
                // a negative default, or below with a positive default, reverses. No placement
                // does not reverse.
                if (!beamSide) {
                    if (!placement.isEmpty()) {
                        if (above) {
                            reversed = defaultOffsetY < 0;
                        } else {
                            reversed = defaultOffsetY > 0;
                        }
                    } else {
                        reversed = false;
                    }
                }
                // Position style: an explicit above or below wins over the beam side; with none of
                // these the preference value stays.
                if (above) {
                    tuplet.setPosStyle((short) 48);
                } else if (below) {
                    tuplet.setPosStyle((short) 64);
                } else if (beamSide) {
                    tuplet.setPosStyle((short) 16);
                }
                // Offsets are set only for non-engraver tuplets. A reversed tuplet moves by
                // -(default + 150 + relative y) when the stem was given, or +100 instead of +150
                // when it was not, and its hook lengths are negated: a default of 20, a given stem
                // and a relative y of 0 give -170.
                if (!tuplet.isEngraverTuplet()) {
                    int reverseOffset = entryStemXml.isEmpty() ? 100 : 150;
                    if (reversed) {
                        tuplet.setTupOffY((short) -(defaultOffsetY + reverseOffset + relativeY));
                        tuplet.setLeftHookLen((short) -tuplet.getLeftHookLen());
                        tuplet.setRightHookLen((short) -tuplet.getRightHookLen());
                    } else {
                        tuplet.setTupOffY((short) (defaultOffsetY + relativeY));
                    }
                }
                if (showTuplet) {
                    // show-number 'none' hides the number and 'both' uses style 2. Any other value
                    // keeps the preference style, or switches to style 1 when that style is 0.
                    if (showNumber.equals("none")) {
                        tuplet.setNumStyle((short) 0);
                    } else if (showNumber.equals("both")) {
                        tuplet.setNumStyle((short) 2);
                    } else {
                        if (tuplet.getNumStyle() == 0) {
                            tuplet.setNumStyle((short) 1);
                        }
                    }
                    // bracket='no' removes the bracket. 'yes' forces a manual bracket, switching
                    // to style 8192 unless the style is 4096. With no attribute, automatic
                    // brackets are turned on only when the preference style is 0.
                    if (bracket.equals("no")) {
                        tuplet.setAutoBrack(false);
                        tuplet.setAutoBrack2(false);
                        tuplet.setBrackStyle((short) 0);
                    } else if (bracket.equals("yes")) {
                        tuplet.setAutoBrack(false);
                        tuplet.setAutoBrack2(false);
                        if (tuplet.getBrackStyle() != 4096) {
                            tuplet.setBrackStyle((short) 8192); // solid line
                        }
                    } else {
                        if (tuplet.getBrackStyle() == 0) {
                            tuplet.setAutoBrack(true);
                            tuplet.setBrackStyle((short) 8192); // solid line
                        }
                    }
                } else {
                    tuplet.setNumStyle((short) 0);
                    tuplet.setBrackStyle((short) 0);
                    tuplet.setAutoBrack(false);
                    tuplet.setAutoBrack2(false);
                }
                tuplet.save();
                entry.setTupletStart(true);
                entry.setInTuplet(true);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureFromXml loadTuplet");
        }
    }

    /**
     * Loads the whole measure. It empties every frame that will receive events, walks the events
     * in order, and for each note or forward either inserts an entry or adds a chord note before
     * handling the tag itself. The step reached is named in any wrapped error. A failure while
     * ordering events is held and rethrown after the frames are saved, and frames still open after
     * an error are saved and freed in the finally block.
     */
    void load() throws DoletException {
        DoletException doletError = null;
        // Entries inserted so far per staff and layer, which is also the index for the next entry.
        short[][] entries = new short[staves][MAX_LAYERS];
        // Frame holds per staff, loaded by the staff's first note entry and passed to
        // checkFrozenStems.
        Gfhold[] gfholds = new Gfhold[staves];
        Tgf[][] tgfs = new Tgf[staves][MAX_LAYERS];
        // Last step reached, reported in the wrapped exception.
        int step = 0;
        try {
            step = 1;
            if (measure == null) {
                throw new DoletRuntimeException(new IllegalStateException(), "MeasureFromXml no measure to load");
            }
            if (part == null) {
                throw new DoletRuntimeException(new IllegalStateException(), "MeasureFromXml no part to load from");
            }
            // A measure without child nodes, or with an index beyond the importer's measure count,
            // is left untouched.
            if (measure.getChildNodes().getLength() == 0) {
                // Skip empty measures
                return;
            }
            if (measureIndex > importer.getMeasures()) {
                // Skip measures past the imported measure count
                return;
            }
            step = 2;
            // The part's layer counts are reset before events are assigned.
            for (short i = 0; i < staves; i++) {
                part.setLayers(i, (short) 0);
            }
            hasAccidental = false;
            hasParenAcci = false;
            XmlEvents events = new XmlEvents(fx, staves);
            try {
                events.assign(measure, part);
            } catch (DoletException e) {
                // A failure while ordering events is remembered rather than thrown, so the events
                // already assigned are still loaded; it is rethrown at the end.
                doletError = e;
            }
            step = 3;
            for (short i = 0; i < staves; i++) {
                layerCount[i] = events.getLayers(i);
                visibleLayerCount[i] = events.getVisibleLayers(i);
                short slot = (short) (part.getStartSlot() + i);
                for (short j = 0; j < MAX_LAYERS; j++) {
                    // Only staff and layer pairs that receive entries get a frame. Its existing
                    // entries are deleted so the measure is rebuilt from the XML.
                    if (events.getEntries(i, j) > 0) {
                        tgfs[i][j] = new Tgf(fx, version);
                        tgfs[i][j].load((short) 0, slot, measureIndex, j, false);
                        if (tgfs[i][j].getNumEntries() > 0) {
                            tgfs[i][j].deleteEntry((short) 0, tgfs[i][j].getNumEntries());
                        }
                    }
                }
            }
            boolean keyChanged = false;
            boolean timeChanged = false;
            boolean crossStaff = false;
            short crossInst = 0;
            // Notes in the current chord so far. At 12 a second-voice entry takes over, and from
            // 24 on extra notes are ignored.
            short xmlChordNotes = 0; // actual notes in the current chord
            boolean doubleNoteTremolo = false;
            boolean instrumentChangeData = false; // any kind of instrument change
            int instrumentChangeEdus = 0;
            // A pending instrument change comes from a transpose or for-part in attributes, or
            // from a print with a part name display. It is applied when the position moves, when a
            // new entry starts, or at the end of the measure.
            Element instrumentChangeTranspose = null; // alteration and octave shift
            Element instrumentChangePrint = null; // visibility and staff line adjust
            // Next event in measure data
            List<XmlEvent> eventList = events.getList();
            for (Iterator<XmlEvent> it = eventList.iterator(); it.hasNext();) {
                step = 4;
                event = it.next();
                Element data = event.getElement();
                // Events without an element are handled as forward.
                String tagName = data != null ? data.getTagName() : "forward";
                short staff = event.getStaff();
                short layer = event.getLayer();
                short xmlStaff = event.getDisplayStaff();
                short slot = event.getSlot();
                // Logical instrument corresponding to slot
                short inst = fx.slotToInst(slot);
                int edus = event.getStart();
                // Layers at or above MAX_LAYERS are non-voice events and get no entries.
                if (layer < MAX_LAYERS) {
                    tgf = tgfs[staff][layer];
                } else {
                    tgf = null; // Non-voice entry.
                }
                if (instrumentChangeData) {
                    // Apply a pending instrument change once the position moves on or a new entry starts.
                    if (edus != instrumentChangeEdus || event.isNewEntry()) {
                        StaffSpec is = new StaffSpec(fx, version);
                        is.loadCurrent(inst, measureIndex, instrumentChangeEdus);
                        part.loadInstrumentChange(instrumentChangeTranspose, instrumentChangePrint, is);
                        if (instrumentChangeTranspose != null) {
                            keyChanged = true;
                        }
                        instrumentChangeData = false;
                    }
                }
                step = 5;
                if (!event.isNoOutput()) {
                    step = 6;
                    if (tagName.equals("note") || tagName.equals("forward")) {
                        // A note or forward shown on a staff other than its own is cross-staff.
                        // The base stem points down when the display staff number is higher, and
                        // up otherwise.
                        if (xmlStaff != staff) {
                            // Handle cross staffing
                            crossStaff = true;
                            crossInst = fx.slotToInst((short) (part.getStartSlot() + xmlStaff), (short) 0);
                            crossStem.setBaseStem(xmlStaff > staff ? "down" : "up");
                        } else {
                            crossStaff = false;
                        }
                    } else {
                        crossStaff = false;
                    }
                    step = 7;
                    if (layer < MAX_LAYERS) {
                        // Add new note or chord note to Finale entry in Tgf
                        if (event.isNewEntry()) {
                            // New entry location
                            if (tgf.getStaffSlot() != slot) {
                                // A new entry whose frame belongs to another slot is tolerated
                                // only for backups, which are skipped.
                                if (tagName.equals("backup")) {
                                    // Backups ignored
                                    continue;
                                } else {
                                    // Should not happen
                                    throw new DoletRuntimeException(new IllegalStateException(),
                                            "TGF staff slot mismatch: " + tgf.getStaffSlot()
                                            + ", " + slot
                                            + " for staff " + staff
                                            + ", layer " + layer
                                            + " in measure " + measureIndex
                                            + ", " + tagName + " element, byVoice = " + events.isByVoice());
                                }
                            }
                            step = 8;
                            entryIndex = entries[staff][layer];
                            // Make room for new Finale entry
                            tgf.insertEntry(entryIndex, (short) 1);
                            // The new entry goes in at index entries[staff][layer], which then
                            // advances, so entries stay in event order.
                            entry = tgf.getEntry(entryIndex);
                            entries[staff][layer]++;
                            // Unset chord processing vars for new entry
                            noteIndex = -1;
                            xmlChordNotes = 0;
                            // Forward and backup events become hidden placeholder entries that
                            // carry only a duration.
                            if (tagName.equals("forward") || tagName.equals("backup")) {
                                step = 9;
                                entry.setDura(event.getFinaleDuration());
                                entry.setValid(true); // Force entry to be saved
                                entry.setIgnored(true);
                                entry.setEntrySorted(true);
                            } else {
                                step = 10;
                                // The index where cross-staff notes begin is recorded for
                                // checkBeams.
                                if (crossStaff) {
                                    // Set index for use in CrossStaff
                                    crossStem.setCrossStaffIndex(entryIndex);
                                }
                                loadEntry();
                                // Get note ID before tgf overwritten below
                                short entryNoteID = note == null ? (short) 0 : note.getNoteID();
                                // Set new entry and note with note ID
                                tgf.saveAndReload();
                                // The frame may not hold more entries
                                if (entryIndex >= tgf.getNumEntries()) {
                                    throw new DoletFrameLimitException();
                                }
                                // After saveAndReload the entry is fetched again and its note
                                // count read back. The last note is found by ID: 31 for a
                                // positioned rest, otherwise noteIndex + 1. A frame that did not
                                // keep the new entry raises the frame-limit exception just above.
                                entry = tgf.getEntry(entryIndex);
                                xmlChordNotes = entry.getNumNotes();
                                noteIndex = (short) (xmlChordNotes - 1);
                                if (noteIndex >= 0) {
                                    if (entryNoteID == 31) {
                                        note = entry.getNoteWithID((short) 31);
                                    } else {
                                        note = entry.getNoteWithID((short) (noteIndex + 1));
                                    }
                                } else {
                                    note = null;
                                }
                                step = 11;
                                // The staff's frame hold is loaded once, by the first note entry
                                // on that staff.
                                if (gfholds[staff] == null) {
                                    gfholds[staff] = new Gfhold(fx, version);
                                    gfholds[staff].load(inst, measureIndex);
                                }
                                // Appoggiatura hand-off: the entry after the grace note that set
                                // the value turns appoggiaturaDone true and receives the start
                                // delay in loadEntryDetails; the entry after that clears the
                                // value.
                                if (appoggiaturaEdu > 0) {
                                    if (appoggiaturaDone) {
                                        appoggiaturaEdu = 0;
                                    } else {
                                        appoggiaturaDone = true;
                                    }
                                }
                                Element tremoloStart = DomTools.getFirstWithAttr(data, "tremolo", "type", "start");
                                Element tremoloStop = DomTools.getFirstWithAttr(data, "tremolo", "type", "stop");
                                // A tremolo start or stop anywhere in the note marks a double-note
                                // tremolo for loadEntryDetails.
                                doubleNoteTremolo = tremoloStart != null || tremoloStop != null;
                                step = 12;
                                loadEntryDetails(doubleNoteTremolo);
                                loadAccidentalMods(data);
                                // A secondary beam break found by checkBeams during loadEntry is
                                // written only now, after the details.
                                if (secBeamBreakLevel > 0) {
                                    SecondaryBeamBreakMods.add(fx, entry, secBeamBreakLevel);
                                }
                                if (crossStaff) {
                                    CrossStaff.add(fx, entry, crossInst, note);
                                }
                            }
                        } else if (event.isNewNote()) {
                            step = 13;
                            if (entry == null) {
                                throw new DoletRuntimeException(new IllegalStateException(),
                                        "Chord note found before Finale entry initialized");
                            }
                            // Chord notes from the 24th onward get no slot, and note is null.
                            if (xmlChordNotes >= 24) {
                                // Ignore excess notes in MusicXML
                                note = null;
                            } else {
                                // At the 12th note a new entry is inserted after the current one,
                                // copying its duration and flag words. The first entry becomes the
                                // controller and the new one the second voice, and later notes go
                                // into it with noteIndex restarting at 0.
                                if (xmlChordNotes == 12) {
                                    step = 14;
                                    // Create a second voice for extra notes
                                    entry.setV1Controller(true);
                                    Entry oldEntry = entry;
                                    entryIndex = entries[staff][layer];
                                    // Make room for new Finale entry
                                    tgf.insertEntry(entryIndex, (short) 1);
                                    entry = tgf.getEntry(entryIndex);
                                    entries[staff][layer]++;
                                    // Unset chord processing vars for new entry
                                    noteIndex = -1;
                                    entry.setDura(oldEntry.getDura());
                                    entry.setEf(oldEntry.getEf());
                                    entry.setV1Controller(false);
                                    entry.setV2(true);
                                    entry.setXef(oldEntry.getXef());
                                    oldEntry = null;
                                    tgf.saveAndReload();
                                    entry = tgf.getEntry(entryIndex);
                                }
                                step = 15;
                                // Note slots fill upward. A note element without pitch does not
                                // count, and the index is taken back.
                                noteIndex++;
                                note = entry.getNote(noteIndex);
                                boolean isNote = loadNote(data, staff);
                                if (isNote) {
                                    step = 16;
                                    xmlChordNotes++;
                                    note.setNoteID((short) (noteIndex + 1));
                                    entry.setNumNotes((short) (noteIndex + 1));
                                    // The note count is saved and the frame reloaded before the
                                    // details, so the details work on the reloaded note found by
                                    // ID.
                                    tgf.saveAndReload();
                                    entry = tgf.getEntry(entryIndex);
                                    note = entry.getNoteWithID((short) (noteIndex + 1));
                                    // Allow detailing for chord
                                    loadEntryDetails(doubleNoteTremolo);
                                    loadAccidentalMods(data);
                                } else { // back up noteIndex
                                    noteIndex--;
                                }
                                if (crossStaff) {
                                    step = 17;
                                    CrossStaff.add(fx, entry, crossInst, note);
                                }
                            }
                        }
                    }
                    // tagName determines required action
                    step = 18;
                    switch (tagName) {
                        case "note":
                            // On a staff with a valid wavy-line shape, a note without its own
                            // wavy-line is passed to the part with a null element, unless the
                            // importer always stops wavy lines.
                            if (part.isValidWavyLineShape(staff)) {
                                step = 19;
                                Element wavy = DomTools.getFirstOfAll(data, "wavy-line");
                                if (wavy == null && !importer.isWavyLinesAlwaysStop()) {
                                    part.loadMeasureShape(wavy, null, staff, edus, "", 0, 0);
                                }
                            }
                            break;
                        case "attributes":
                            step = 20;
                            // New divisions apply to the part's later duration conversions.
                            Element divisions = DomTools.getFirstChild(data, "divisions");
                            if (divisions != null) {
                                part.setDivisions(DomTools.getIntText(divisions));
                            }
                            Element key = DomTools.getFirstChild(data, "key");
                            Element transpose = DomTools.getFirstChild(data, "transpose");
                            if (key != null) {
                                keyChanged = true;
                                boolean keyless = false;
                                // A keyless key element sets key 0 with the transposition's
                                // accidental count and mode 'none'.
                                if (KeyTime.isKeylessElement(key)) {
                                    keyless = true;
                                    short transposeAccis = Transpose.getTransposeAccis(fx, part, transpose);
                                    part.setKey(key, (short) 0, transposeAccis, "none");
                                } else {
                                    part.setKey(key);
                                }
                                // In measure 1 the part may hide the key signature and show
                                // accidentals instead, and then no key change is counted.
                                if (measureIndex == 1 && !keyless) {
                                    boolean hidden = part.hideKeySigAndShowAccisIfNeeded(key, transpose);
                                    if (hidden) {
                                        keyChanged = false;
                                    }
                                }
                                if (measureIndex > 0) {
                                    importer.setKeyChanged(true);
                                }
                                // A cancel with a nonzero new key is reported, together with
                                // whether it switches between sharps and flats: cancel -3 with
                                // fifths 2 counts as a switch.
                                Element cancel = DomTools.getFirstChild(key, "cancel");
                                if (cancel != null) {
                                    Element fifths = DomTools.getFirstChild(key, "fifths");
                                    if (!DomTools.getText(fifths).trim().equals("0")) {
                                        importer.setKeyCancelled(true);
                                        int cancelFifths = DomTools.getIntText(cancel);
                                        int newFifths = DomTools.getIntText(fifths);
                                        if ((cancelFifths < 0 && newFifths > 0)
                                                || (cancelFifths > 0 && newFifths < 0)) {
                                            importer.setKeyCancelledBetweenSharpsAndFlats(true);
                                        }
                                    }
                                }
                            } else {
                                // A transposition without a key element updates the key only for
                                // parts in key mode 'none'.
                                if (transpose != null && part.getKeyXmlMode().equals("none")) {
                                    short transposeAccis = Transpose.getTransposeAccis(fx, part, transpose);
                                    part.updateKey(transposeAccis);
                                }
                            }
                            Element time = DomTools.getFirstChild(data, "time");
                            if (time != null) {
                                part.setTime(time);
                                timeChanged = true;
                            }
                            // for-part stands in for transpose when there is no transpose element,
                            // and either one makes an instrument change pending at this position.
                            if (transpose == null) {
                                transpose = DomTools.getFirstOfAll(data, "for-part");
                            }
                            // Handle alteration and octave shift for instrument
                            if (transpose != null) {
                                instrumentChangeData = true;
                                instrumentChangeEdus = edus;
                                instrumentChangeTranspose = transpose;
                            }
                            step = 21;
                            NodeList list = data.getElementsByTagName("clef");
                            if (list.getLength() > 0) {
                                loadClefs(list);
                            }
                            // Directives become measure text at this position; measure-styles and
                            // staff-details go to the part and the layout.
                            list = data.getElementsByTagName("directive");
                            InputText inputText = new InputText(list, importer, fx, version);
                            inputText.createAllText(measureIndex, edus, part);
                            list = data.getElementsByTagName("measure-style");
                            int len = list.getLength();
                            for (int i = 0; i < len; i++) {
                                Element e = (Element) list.item(i);
                                part.loadMeasureStyle(e, edus);
                            }
                            list = data.getElementsByTagName("staff-details");
                            int len1 = list.getLength();
                            for (int i = 0; i < len1; i++) {
                                Element e = (Element) list.item(i);
                                importer.getLayout().loadFromStaffDetails(e, edus, part);
                            }
                            break;
                        case "backup":
                            step = 22;
                            // A backup ends cross-staff and beam tracking, so the next entry
                            // starts with a fresh beam count.
                            crossStaff = false;
                            crossStem.setCrossed(false);
                            beamsLastEntry = 0;
                            break;
                        case "direction":
                            step = 24;
                            part.loadDirection(data, staff, edus);
                            break;
                        case "barline":
                            step = 25;
                            part.loadBarline(data, edus, fx.getMeasureDuration(inst, measureIndex));
                            break;
                        case "harmony":
                            step = 26;
                            loadChord(data, staff, edus);
                            break;
                        case "sound":
                            step = 27;
                            Element xmlOffset = DomTools.getFirstChild(data, "offset");
                            int offset = 0;
                            if (xmlOffset != null) {
                                offset = DomTools.getIntText(xmlOffset);
                            }
                            boolean onlyInitialTempoOrSwing = false;
                            // Only a sound at the very start of measure 1 with no offset can set
                            // the default tempo and swing. When that is all it holds, no text is
                            // created.
                            if (measureIndex == 1 && edus == 0 && offset == 0) {
                                InputPlayback inputSound = new InputPlayback(data, fx, version);
                                if (inputSound.parse()) {
                                    onlyInitialTempoOrSwing = inputSound.setDefaultTempoAndSwing();
                                }
                            }
                            if (!onlyInitialTempoOrSwing) {
                                InputText inputSoundText = new InputText(data, "", offset,
                                        event.getStaff(), importer, fx, version);
                                inputSoundText.createAllText(measureIndex, edus, part);
                            }
                            break;
                        case "print":
                            step = 28;
                            Element display = DomTools.getFirstChild(data, "part-name-display");
                            if (display == null) {
                                display = DomTools.getFirstChild(data, "part-abbreviation-display");
                            }
                            // A part name or abbreviation display makes this print part of a
                            // pending instrument change.
                            if (display != null) {
                                instrumentChangeData = true;
                                instrumentChangeEdus = edus;
                                instrumentChangePrint = data;
                            }
                            loadPrint(data, staff, edus);
                            break;
                    }
                }
                // A change still pending after the last event is applied at its own position
                // before the loop ends.
                if (instrumentChangeData && !it.hasNext()) {
                    // Instrument change not immediately followed by data element with same time.
                    // Apply instrument change alone at end of measure.
                    StaffSpec is = new StaffSpec(fx, version);
                    is.loadCurrent(inst, measureIndex, instrumentChangeEdus);
                    part.loadInstrumentChange(instrumentChangeTranspose, instrumentChangePrint, is);
                    if (instrumentChangeTranspose != null) {
                        keyChanged = true;
                    }
                    instrumentChangeData = false;
                }
            }
            // Wait until Measure data is completely loaded to determine effects of
            // key or time or both changing.
            step = 29;
            boolean partTimeSigChecked = part.getTimeSigChecked(measureIndex - 1);
            // Key and time checks also run when the part records a change at index measureIndex -
            // 1, or when the part floats keys or time.
            boolean checkKey = keyChanged || part.isKeyChange(measureIndex - 1) || part.isFloatKeys();
            boolean checkTime = timeChanged || part.isTimeChange(measureIndex - 1) || part.isFloatTime();
            if (checkKey || checkTime) {
                part.checkFloat(checkKey, checkTime);
            }
            // The time signature is checked once, using the largest divisions value seen in the
            // events.
            if (!partTimeSigChecked) {
                part.checkTimeSig(events.getMaxDivisions());
            }
            step = 30;
            // Frames are saved first. For non-percussion parts, frozen stems that match the layer
            // default are then released, and the frame is saved again.
            for (short i = 0; i < staves; i++) {
                for (short j = 0; j < MAX_LAYERS; j++) {
                    if (tgfs[i][j] != null) {
                        tgfs[i][j].saveAndReload();
                        if (!part.isPercussionStaff()) {
                            boolean changed = checkFrozenStems(tgfs[i][j], gfholds[i], i);
                            if (changed) {
                                tgfs[i][j].save();
                            }
                        }
                    }
                }
            }
            importer.getRepeats().checkRepeats(measure, measureIndex, part.getStartStaff());
            for (short i = 0; i < staves; i++) {
                for (short j = 0; j < MAX_LAYERS; j++) {
                    step = 31;
                    if (tgfs[i][j] != null) {
                        tgfs[i][j].free();
                        tgfs[i][j] = null;
                    }
                    // A tuplet still open at the end of the measure with exactly half its length
                    // filled is halved, the same way loadEntry does on closing one.
                    if (tupletStatus.getMax(i, j) > 0
                            && tupletStatus.getDura(i, j) * 2 == tupletStatus.getMax(i, j)) {
                        step = 32;
                        Tuplet tp = new Tuplet(fx, version);
                        tp.load(tupletStatus.getEntnum(i, j), (short) 0);
                        tp.setRefDur((short) (tp.getRefDur() / 2));
                        tp.setTupSymDur((short) (tp.getTupSymDur() / 2));
                        tp.save();
                    }
                }
            }

            // Reset octave adds for this measure
            part.clearOctaveAdds(measureIndex);
        } catch (Exception e) {
            // Any failure is wrapped together with the step reached.
            throw new DoletRuntimeException(e, "MeasureFromXml load at step " + step);
        } finally {
            // Save and free any remaining frames
            for (short i = 0; i < staves; i++) {
                // Frames not freed by a normal finish are saved and freed here, even after an
                // error.
                for (short j = 0; j < MAX_LAYERS; j++) {
                    if (tgfs[i][j] != null) {
                        tgfs[i][j].save();
                        tgfs[i][j].free();
                        tgfs[i][j] = null;
                    }
                }
            }
        }
        // An event-ordering failure is reported only after the measure has been loaded and its
        // frames saved.
        if (doletError != null) {
            throw doletError;
        }
    }
    // void load()
}
// class MeasureFromXml
