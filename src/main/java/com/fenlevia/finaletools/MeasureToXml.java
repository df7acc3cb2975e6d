package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes one measure of one part: its print and barline elements, the attributes that change
 * (divisions, key, time, staves, clefs, transposition and staff styles), the directions of the
 * measure items, and the notes of every staff and layer with their ties, tuplets, slurs and
 * lyrics. Durations are written in EDUs (1024 to the quarter); the part's convertDurations
 * reduces them afterwards.
 */
final class MeasureToXml {
    /**
     * Smart shape types that are slurs; entry-attached ones are written with their notes.
     */
    private static final Set<Short> SLUR_TYPES = Set.of((short) 0, (short) 1, (short) 8, (short) 9,
            (short) 15, (short) 16, (short) 40, (short) 41, (short) 42);

    /**
     * Divisions per quarter of the durations written here.
     */
    private static final int EDU_DIVISIONS = 1024;

    /**
     * An entry of one staff and layer, placed in the measure.
     */
    private static final class PlacedEntry {
        private final Entry entry;
        private final int staff;
        private final short layer;
        /** Start in EDUs from the measure start. */
        private final int edu;
        /** Actual duration in EDUs; 0 for grace notes. */
        private final int duration;
        /** Tuplet started by this entry, or null. */
        private Tuplet tupletStart = null;
        private boolean tupletStop = false;
        /** Time modification of a tuplet member; 0 outside tuplets. */
        private int actualNotes = 0;
        private int normalNotes = 0;

        private PlacedEntry(Entry entry, int staff, short layer, int edu, int duration) {
            this.entry = entry;
            this.staff = staff;
            this.layer = layer;
            this.edu = edu;
            this.duration = duration;
        }
    }

    /**
     * The tuplet an entry sequence is in, with the nominal length still to come.
     */
    private static final class TupletState {
        private Tuplet tuplet = null;
        private int total = 0;
        private int elapsed = 0;
        private int actualNotes = 0;
        private int normalNotes = 0;
    }

    private final Pdk fx;
    private final Version version;
    private final PartToXml part;
    private final FinaleToXml parent;
    private final short measure;
    private final String numberAttribute;
    /**
     * The slots of the part's staves in the current view, for loading frames.
     */
    private final short[] viewSlots;
    private final short[] insts;
    private final int staves;

    /**
     * Entries by staff and layer.
     */
    private final List<List<List<PlacedEntry>>> frames = new ArrayList<>();
    private final Map<Integer, Double> entryScaling = new HashMap<>();
    private final Map<Integer, List<Element>> unknownScaling = new HashMap<>();
    private final MeasureMetrics[] metrics;

    private Document doc = null;
    private Element measureElement = null;
    /**
     * Position of the output in EDUs from the measure start, moved by backup and forward.
     */
    private int position = 0;

    MeasureToXml(Pdk fx, Version version, PartToXml part, FinaleToXml parent, short measure,
            String numberAttribute, short[] viewSlots) {
        this.fx = fx;
        this.version = version;
        this.part = part;
        this.parent = parent;
        this.measure = measure;
        this.numberAttribute = numberAttribute;
        this.viewSlots = viewSlots;
        this.staves = part.getStaves();
        this.insts = new short[staves];
        this.metrics = new MeasureMetrics[staves];
        for (int s = 0; s < staves; s++) {
            insts[s] = fx.slotToInst((short) (part.getStartSlot() + s));
        }
    }

    // ---- members the part writer calls ----

    /**
     * @return the measure's MusicXML number
     */
    String getMeasureNumberAttribute() {
        return numberAttribute;
    }

    /**
     * Returns the vertical offset in EVPUs of a note-aligned expression (vertical alignment 4 to
     * 9): above or below the attached entry's top or bottom note, relative to the top staff line.
     * Without an entry it falls back to the expression's default above or below the staff.
     */
    double getNoteAlignedDefaultY(ExpressionAssign dy, Expression exp, int staffIdx, short inst) {
        try {
            double y = exp.getYAdjustEntry();
            short align = exp.getVertMeasExprAlign();
            boolean above = (align == Expression.VertMeasExprAlign.TOP_NOTE)
                    || (align == Expression.VertMeasExprAlign.ABOVE_ENTRY)
                    || (align == Expression.VertMeasExprAlign.ABOVE_STAFF_OR_ENTRY);
            PlacedEntry pe = findEntry(dy, staffIdx);
            if (pe == null || !pe.entry.isNote() || pe.entry.getNumNotes() <= 0) {
                return y + exp.getDefaultMeasY();
            }
            // Each step is half a space (12 EVPUs); the middle line lies 48 EVPUs below the top.
            int top = Integer.MIN_VALUE;
            int bottom = Integer.MAX_VALUE;
            for (int i = 0; i < pe.entry.getNumNotes(); i++) {
                int steps = Pitch.stepsFromCenter(pe.entry.getNote(i).getTcd(), part.getFinaleClef(staffIdx),
                        part.getTonic(), part.getOctave());
                int noteY = steps * 12 - 48;
                top = Math.max(top, noteY);
                bottom = Math.min(bottom, noteY);
            }
            if (above) {
                if (align == Expression.VertMeasExprAlign.ABOVE_STAFF_OR_ENTRY) {
                    top = Math.max(top, 0);
                }
                return y + top + 36;
            }
            if (align == Expression.VertMeasExprAlign.BELOW_STAFF_OR_ENTRY) {
                bottom = Math.min(bottom, -96);
            }
            return y + bottom - 84;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml getNoteAlignedDefaultY");
        }
    }

    /**
     * Returns the default-x in EVPUs of a measure-aligned expression (horizontal alignment 0, 2, 4,
     * 6 or 8) from the measure's metrics: the left barline, the start of the music, the middle or
     * the right barline.
     */
    double getMeasAlignedDefaultX(Expression exp, MeasureMetrics measureMetrics) {
        try {
            double reduction = measureMetrics.getXReduction() > 0 ? measureMetrics.getXReduction() : 1.0;
            double left = measureMetrics.getLeft() / reduction;
            double width = (measureMetrics.getRight() - measureMetrics.getLeft()) / reduction;
            switch (exp.getHorzMeasExprAlign()) {
                case Expression.HorzMeasExprAlign.AFTER_CLEF_KEY_TIME:
                case Expression.HorzMeasExprAlign.AFTER_CLEF_KEY_TIME2:
                    return measureMetrics.getFipLeft() - left;
                case Expression.HorzMeasExprAlign.CENTER_OVER_BARLINES:
                    return width / 2.0;
                case Expression.HorzMeasExprAlign.RIGHT_EDGE:
                    return width;
                default:
                    return 0.0;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml getMeasAlignedDefaultX");
        }
    }

    /**
     * Returns the default-x in EVPUs of a note-aligned expression (horizontal alignment 9 to 14):
     * the attached entry's place in the measure, from the beat chart, plus the notehead part the
     * alignment names. 0.0 when the entry or its place is unknown.
     */
    double getNoteAlignedDefaultX(ExpressionAssign dy, Expression exp, int staffIdx) {
        try {
            PlacedEntry pe = findEntry(dy, staffIdx);
            if (pe == null) {
                return 0.0;
            }
            int x = parent.getBeatChart(measure).closestEvpuFromEdu(pe.edu);
            if (x == 0) {
                return 0.0;
            }
            // A notehead is about one space (24 EVPUs) wide; stems stand at its right.
            switch (exp.getHorzMeasExprAlign()) {
                case Expression.HorzMeasExprAlign.CENTER_PRIMARY_NOTEHEAD:
                case Expression.HorzMeasExprAlign.CENTER_ALL_NOTEHEADS:
                    return x + 12.0;
                case Expression.HorzMeasExprAlign.STEM:
                case Expression.HorzMeasExprAlign.RIGHT_OF_ALL_NOTEHEADS:
                    return x + 24.0;
                default:
                    return x;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml getNoteAlignedDefaultX");
        }
    }

    /**
     * Finds the entry an expression assignment is attached to: in the assigned layer (or any
     * layer) of the staff, the entry closest to its position. Sets it as the attached entry.
     * @return true if an entry was found
     */
    boolean findAssignedEntry(ExpressionAssign dy, int staffIdx) {
        try {
            PlacedEntry pe = entryAt(staffIdx, dy.getLayerAssign(), dy.getHorzEduOff());
            if (pe == null) {
                return false;
            }
            dy.setAttachedEntry(pe.entry);
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml findAssignedEntry");
        }
    }

    /**
     * @return true if the entry is written and has a note size other than 100%
     */
    boolean containsEntryScaling(int entnum) {
        return entryScaling.containsKey(entnum);
    }

    double getEntryScaling(int entnum) {
        return entryScaling.getOrDefault(entnum, 1.0);
    }

    /**
     * Keeps a direction attached to an entry not yet written, to scale its font by the entry's
     * note size once the entry is written.
     */
    void putEntryAttachedUnknownScaling(int entnum, Element direction) {
        unknownScaling.computeIfAbsent(entnum, k -> new ArrayList<>()).add(direction);
    }

    // ---- entries ----

    private PlacedEntry findEntry(ExpressionAssign dy, int staffIdx) {
        Entry attached = dy.getAttachedEntry();
        if (attached != null) {
            for (List<PlacedEntry> layer : frames.get(staffIdx)) {
                for (PlacedEntry pe : layer) {
                    if (pe.entry.getEntnum() == attached.getEntnum()) {
                        return pe;
                    }
                }
            }
        }
        return entryAt(staffIdx, dy.getLayerAssign(), dy.getHorzEduOff());
    }

    /**
     * @param layerAssign 1-based layer, 0 for any layer
     * @return the entry (not a grace note) of the staff closest to edu, preferring notes; null if
     * the staff has none
     */
    private PlacedEntry entryAt(int staffIdx, int layerAssign, int edu) {
        if (staffIdx < 0 || staffIdx >= frames.size()) {
            return null;
        }
        PlacedEntry best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (List<PlacedEntry> layer : frames.get(staffIdx)) {
            for (PlacedEntry pe : layer) {
                if ((layerAssign > 0 && pe.layer != layerAssign - 1) || pe.entry.isGraceNote()) {
                    continue;
                }
                // A rest counts as one space further than a note at the same distance.
                int distance = Math.abs(pe.edu - edu) * 2 + (pe.entry.isNote() ? 0 : 1);
                if (distance < bestDistance) {
                    best = pe;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    /**
     * Loads the entries of every staff and layer and places them: voice 1 entries one after the
     * other, each voice 2 run from the start of the voice 1 entry before it. Tuplet members get
     * their actual durations, rounded so that each tuplet adds up exactly.
     */
    private void loadFrames() {
        try {
            int maxLayers = fx.getMaxLayers();
            for (int s = 0; s < staves; s++) {
                List<List<PlacedEntry>> layers = new ArrayList<>();
                for (short layer = 0; layer < maxLayers; layer++) {
                    List<PlacedEntry> placed = new ArrayList<>();
                    Tgf tgf = new Tgf(fx, version);
                    tgf.load((short) 0, viewSlots[s], measure, layer, true);
                    List<Entry> entries = new ArrayList<>();
                    for (short i = 0; i < tgf.getNumEntries(); i++) {
                        entries.add(tgf.getEntry(i));
                    }
                    tgf.free();

                    int v1Pos = 0;
                    int v1Start = 0;
                    int v2Pos = 0;
                    boolean inV2 = false;
                    TupletState v1Tuplet = new TupletState();
                    TupletState v2Tuplet = new TupletState();
                    for (Entry e : entries) {
                        boolean v2 = e.isV2();
                        int start;
                        if (v2) {
                            if (!inV2) {
                                v2Pos = v1Start;
                                inV2 = true;
                                v2Tuplet = new TupletState();
                            }
                            start = v2Pos;
                        } else {
                            inV2 = false;
                            start = v1Pos;
                            v1Start = start;
                        }
                        TupletState tupletState = v2 ? v2Tuplet : v1Tuplet;
                        Tuplet tuplet = null;
                        int duration = 0;
                        if (!e.isGraceNote()) {
                            Tuplet tp = new Tuplet(fx, version);
                            if (tp.load(e.getEntnum(), (short) 0) && tp.getTupNum() > 0 && tp.getTupSymDur() > 0
                                    && tp.getRefNum() > 0 && tp.getRefDur() > 0) {
                                tuplet = tp;
                                startTuplet(tupletState, tp);
                            }
                            duration = e.getDura();
                            if (tupletState.tuplet != null) {
                                int before = tupletState.elapsed;
                                tupletState.elapsed += e.getDura();
                                long ratioNum = (long) tupletState.tuplet.getRefNum() * tupletState.tuplet.getRefDur();
                                duration = (int) (Math.round((double) tupletState.elapsed * ratioNum / tupletState.total)
                                        - Math.round((double) before * ratioNum / tupletState.total));
                            } else if (e.getActdur() > 0) {
                                duration = e.getActdur();
                            }
                        }
                        PlacedEntry pe = new PlacedEntry(e, s, layer, start, duration);
                        pe.tupletStart = tuplet;
                        if (tupletState.tuplet != null && !e.isGraceNote()) {
                            pe.actualNotes = tupletState.actualNotes;
                            pe.normalNotes = tupletState.normalNotes;
                            if (tupletState.elapsed >= tupletState.total) {
                                pe.tupletStop = true;
                                tupletState.tuplet = null;
                            }
                        }
                        placed.add(pe);
                        if (v2) {
                            v2Pos += duration;
                        } else {
                            v1Pos += duration;
                        }
                    }
                    layers.add(placed);
                }
                frames.add(layers);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml loadFrames");
        }
    }

    /**
     * Starts a tuplet: tupNum notes of tupSymDur in the time of refNum of refDur. The time
     * modification counts in the tuplet's own note value where it divides evenly.
     */
    private static void startTuplet(TupletState state, Tuplet tp) {
        state.tuplet = tp;
        state.total = tp.getTupNum() * tp.getTupSymDur();
        state.elapsed = 0;
        int normal = tp.getRefNum() * tp.getRefDur();
        if (normal % tp.getTupSymDur() == 0) {
            state.actualNotes = tp.getTupNum();
            state.normalNotes = normal / tp.getTupSymDur();
        } else {
            int gcd = SwingTempo.gcd(state.total, normal);
            state.actualNotes = state.total / gcd;
            state.normalNotes = normal / gcd;
        }
    }

    // ---- measure items ----

    /**
     * Fills the staff's measure items for this measure: expressions, chords, measure text and
     * graphics, smart shapes (entry-attached slurs aside, which go with their notes) and, on the
     * part's first staff, text repeats and tempos.
     */
    private void collectItems(int s) {
        try {
            MeasureItems items = part.getMeasureItems(s);
            items.clear();
            List<MeasureItem> list = items.getItems();
            short inst = insts[s];
            boolean topStaff = viewSlots[s] == 1;

            ExpressionAssign dy = new ExpressionAssign(fx, version);
            for (short inci = 0; dy.load(measure, inci); inci++) {
                short assign = dy.getStaffAssign();
                // A negative assignment means the top staff only.
                if (assign != inst && !(assign < 0 && topStaff)) {
                    continue;
                }
                MeasureItem item = new MeasureItem(fx, version, "DY", measure, inci, measure, dy.getHorzEduOff(), true, parent);
                if (parent.getSaveVersion() >= 40 && dy.getStaffGroup() == 1) {
                    item.setSystem(assign < 0 ? MeasureItem.DirectionSystem.ONLY_TOP : MeasureItem.DirectionSystem.ALSO_TOP);
                }
                list.add(item);
            }

            Chord ch = new Chord(fx, version);
            for (short inci = 0; ch.load(inst, measure, inci); inci++) {
                list.add(new MeasureItem(fx, version, "Ch", inst, inci, measure, ch.getHorzEdu(), true, parent));
            }

            MeasureText mt = new MeasureText(fx);
            for (short inci = 0; mt.load(inst, measure, inci); inci++) {
                list.add(new MeasureItem(fx, version, "mt", inst, inci, measure, 0, false, parent));
            }

            MeasGraphic mg = new MeasGraphic(fx, version);
            for (short inci = 0; mg.load(inst, measure, inci); inci++) {
                list.add(new MeasureItem(fx, version, "mg", inst, inci, measure, 0, false, parent));
            }

            if (s == 0) {
                TextRepeat ru = new TextRepeat(fx, version);
                for (short inci = 0; ru.load(measure, inci); inci++) {
                    list.add(new MeasureItem(fx, version, "RU", measure, inci, measure, 0, false, parent));
                }
                Tempo ac = new Tempo(fx);
                for (short inci = 0; ac.load(measure, inci); inci++) {
                    list.add(new MeasureItem(fx, version, "AC", measure, inci, measure, ac.getEldur(), false, parent));
                }
            }

            // Measure-attached smart shapes, by their measure marks.
            Set<String> shapesAdded = new HashSet<>();
            SmartShapeMeasMark measMark = new SmartShapeMeasMark(fx);
            SmartShape sx = new SmartShape(fx, version);
            for (short inci = 0; measMark.load(measure, inci); inci++) {
                short shapeNum = measMark.getShapeNum();
                if (!sx.load(shapeNum) || sx.isEntryBased()) {
                    continue;
                }
                if (sx.getStartMeas() == measure && sx.getStartInst() == inst && shapesAdded.add(shapeNum + " start")) {
                    list.add(new MeasureItem(fx, version, "Sx", shapeNum, (short) 0, measure, sx.getStartEduEntry(), false, parent));
                }
                if (sx.getEndMeas() == measure && sx.getEndInst() == inst && shapesAdded.add(shapeNum + " stop")) {
                    list.add(new MeasureItem(fx, version, "Sx", shapeNum, (short) 1, measure, sx.getEndEduEntry(), false, parent));
                }
                if (sx.getStartInst() == inst && sx.hasCenterFullText() && shapesAdded.add(shapeNum + " text")) {
                    MeasureItem text = MeasureItem.createForCenterText(fx, version, sx, parent);
                    if (text != null && text.getMeasure() == measure) {
                        list.add(text);
                    }
                }
            }

            // Entry-attached smart shapes other than slurs, at their entries.
            SmartShapeEntMark entMark = new SmartShapeEntMark(fx);
            for (List<PlacedEntry> layer : frames.get(s)) {
                for (PlacedEntry pe : layer) {
                    int entnum = pe.entry.getEntnum();
                    for (short inci = 0; entMark.load(entnum, inci); inci++) {
                        short shapeNum = entMark.getShapeNum();
                        if (!sx.load(shapeNum) || !sx.isEntryBased() || SLUR_TYPES.contains(sx.getShapeType())) {
                            continue;
                        }
                        if (sx.getStartEduEntry() == entnum && shapesAdded.add(shapeNum + " start")) {
                            list.add(new MeasureItem(fx, version, "Sx", shapeNum, (short) 0, measure, pe.edu, false, parent));
                        }
                        if (sx.getEndEduEntry() == entnum && shapesAdded.add(shapeNum + " stop")) {
                            list.add(new MeasureItem(fx, version, "Sx", shapeNum, (short) 1, measure, pe.edu, false, parent));
                        }
                    }
                }
            }
            items.sort();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml collectItems");
        }
    }

    /**
     * Converts the staff's items due at edu (all remaining ones when all is set), appends their
     * directions at the current position and returns their notations.
     */
    private List<Element> loadItems(int s, int edu, boolean all) {
        MeasureItems items = part.getMeasureItems(s);
        items.load(measure, edu, s + 1, metrics[s], part.getSlurs(), all);
        for (Element e : items.getStartDirections()) {
            measureElement.appendChild(e);
        }
        for (Element e : items.getDirections()) {
            measureElement.appendChild(e);
        }
        return new ArrayList<>(items.getNotations());
    }

    // ---- writing ----

    /**
     * Moves the output position to edu with a backup or a forward.
     */
    private void moveTo(int edu, int voice, int staff) {
        if (edu < position) {
            DomTools.appendBackup(measureElement, position - edu);
            part.checkDuration(position - edu);
        } else if (edu > position) {
            DomTools.appendForward(measureElement, edu - position, voice);
            Element forward = DomTools.getLastChild(measureElement);
            if (staves > 1) {
                DomTools.appendStaff(forward, staff + 1);
            }
            part.checkDuration(edu - position);
        }
        position = edu;
    }

    /**
     * Writes the measure and appends it to the part.
     *
     * @param ms the measure's spec
     * @param oldKeyTime key and time of the part's previous measure, null for the first measure
     * @param barlines the barlines of the measure, already built for all instruments
     * @param implicit whether the measure number is implicit
     * @param textAttribute the measure's displayed number, if it differs from the number
     * @param newSystem whether the measure starts a new system
     * @param abbreviateCommon whether 4/4 shows as common time
     * @param abbreviateCut whether 2/2 shows as cut time
     * @return the key and time of this measure
     */
    KeyTime write(MeasureSpec ms, KeyTime oldKeyTime, Barlines barlines, boolean implicit, String textAttribute,
            boolean newSystem, boolean abbreviateCommon, boolean abbreviateCut) {
        try {
            boolean first = (oldKeyTime == null);
            doc = part.getDocument();
            part.setMeasureToXml(this);
            part.setFinaleMeasure(measure);

            measureElement = doc.createElement("measure");
            measureElement.setAttribute("number", numberAttribute);
            if (implicit) {
                measureElement.setAttribute("implicit", "yes");
            }
            if (parent.getSaveVersion() >= 31 && textAttribute != null && !textAttribute.isEmpty()) {
                measureElement.setAttribute("text", textAttribute);
            }
            part.getPart().appendChild(measureElement);

            if (newSystem || (measure > 1 && ms.isPageBreak())) {
                Element print = doc.createElement("print");
                if (ms.isPageBreak()) {
                    print.setAttribute("new-page", "yes");
                } else {
                    print.setAttribute("new-system", "yes");
                }
                measureElement.appendChild(print);
            }

            Element left = barlines.getClonedLeft(insts[0]);
            if (left != null) {
                measureElement.appendChild(left);
            }

            for (int s = 0; s < staves; s++) {
                MeasureMetrics mm = new MeasureMetrics(fx, version);
                if (mm.load(insts[s], measure)) {
                    mm.computeReductions();
                    metrics[s] = mm;
                }
            }
            loadFrames();

            // attributes
            KeyTime keyTime = new KeyTime(fx, version);
            keyTime.setAbbreviateCommon(abbreviateCommon);
            keyTime.setAbbreviateCut(abbreviateCut);
            keyTime.setFloatKeys(part.isFloatKeys());
            keyTime.setFloatTime(part.isFloatTime());
            keyTime.update(part.getStartStaff(), measure);
            KeyTime old = first ? new KeyTime(fx, version) : oldKeyTime;
            Element attributes = doc.createElement("attributes");
            if (first) {
                attributes.appendChild(DomTools.createTextElement(doc, "divisions", EDU_DIVISIONS));
            }
            if (first || !keyTime.equalsKey(old)) {
                Element key = keyTime.createXmlKey(doc, old, part, ms);
                if (key != null) {
                    if (!part.isShowKey()) {
                        key.setAttribute("print-object", "no");
                    }
                    attributes.appendChild(key);
                    part.setKey(key);
                }
            }
            if (first || !keyTime.equalsTime(old)) {
                Element time = keyTime.createXmlTime(doc);
                if (time != null) {
                    if (!part.isShowTime()) {
                        time.setAttribute("print-object", "no");
                    }
                    attributes.appendChild(time);
                }
            }
            if (first && staves > 1 && !part.isPre2003Tab()) {
                attributes.appendChild(DomTools.createTextElement(doc, "staves", staves));
            }
            if (first && part.getInstrumentCount() > 1) {
                Element instruments = DomTools.createTextElement(doc, "instruments", part.getInstrumentCount());
                attributes.appendChild(instruments);
                part.setInstruments(instruments);
            }
            Gfhold[] gfholds = new Gfhold[staves];
            for (short s = 0; s < staves; s++) {
                Gfhold gf = new Gfhold(fx, version);
                // A frame hold without clefs counts as none.
                gfholds[s] = (gf.load(insts[s], measure) && gf.getClefMax() > 0) ? gf : null;
                Node clef;
                if (first) {
                    // The first measure always shows its clef.
                    clef = gfholds[s] != null ? part.loadClef(gfholds[s], null, s, 0) : null;
                    if (clef == null) {
                        clef = part.createClef(s);
                        if (clef instanceof Element && staves > 1) {
                            ((Element) clef).setAttribute("number", Integer.toString(s + 1));
                        }
                    }
                } else {
                    clef = part.loadClef(gfholds[s], part.getClef(s), s, 0);
                }
                if (clef != null) {
                    attributes.appendChild(clef);
                }
            }
            if (first) {
                Element transpose = part.createTranspose(true, false);
                if (transpose != null) {
                    attributes.appendChild(transpose);
                    part.setTranspose(transpose);
                }
            }
            if (attributes.hasChildNodes()) {
                measureElement.appendChild(attributes);
            }
            for (short s = 0; s < staves; s++) {
                part.switchStaffStyle(measureElement, s, 0, first);
            }

            // The sound of the initial tempo and swing, filled in by the part's cleanupInitialTempo.
            if (first && measure == 1) {
                Element sound = doc.createElement("sound");
                sound.setAttribute("xtempo", "yes");
                measureElement.appendChild(sound);
            }

            int measureDuration = fx.getMeasureDuration(insts[0], measure);
            for (int s = 0; s < staves; s++) {
                collectItems(s);
            }
            part.consolidateItems();
            for (short s = 0; s < staves; s++) {
                writeStaff(s, gfholds[s], measureDuration);
            }

            Element right = barlines.getClonedRight(insts[0]);
            if (right != null) {
                measureElement.appendChild(right);
            }
            part.adjustEndings(measureElement, true, metrics[0]);
            part.adjustEndings(measureElement, false, metrics[0]);
            return keyTime;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml write");
        }
    }

    /**
     * Writes the notes of one staff, layer by layer, with the staff's directions placed while
     * the first layer with entries is written.
     */
    private void writeStaff(short s, Gfhold gf, int measureDuration) {
        try {
            boolean itemsLoaded = false;
            int maxLayers = frames.get(s).size();
            for (short layer = 0; layer < maxLayers; layer++) {
                List<PlacedEntry> entries = frames.get(s).get(layer);
                if (entries.isEmpty()) {
                    continue;
                }
                boolean withItems = !itemsLoaded;
                itemsLoaded = true;
                boolean onlyEntry = entries.size() == 1;
                // voice 1, then voice 2
                for (int pass = 0; pass < 2; pass++) {
                    boolean v2 = pass == 1;
                    int voice = s * fx.getMaxLayers() * 2 + layer + 1 + (v2 ? fx.getMaxLayers() : 0);
                    for (PlacedEntry pe : entries) {
                        // A hidden rest is a gap in its voice, written as the forward to the next entry.
                        if (pe.entry.isV2() != v2 || (pe.entry.isIgnored() && !pe.entry.isNote())) {
                            continue;
                        }
                        moveTo(pe.edu, voice, s);
                        List<Element> notations = new ArrayList<>();
                        if (withItems && !v2) {
                            // Clef changes within the measure come before the entry.
                            if (pe.edu > 0 && gf != null) {
                                Node clef;
                                while ((clef = part.loadClef(gf, part.getClef(s), s, pe.edu)) != null) {
                                    Element attributes = doc.createElement("attributes");
                                    attributes.appendChild(clef);
                                    measureElement.appendChild(attributes);
                                }
                            }
                            notations = loadItems(s, pe.edu, false);
                        }
                        writeEntry(pe, voice, notations, onlyEntry && pe.edu == 0 && pe.duration >= measureDuration);
                    }
                }
            }
            // A staff without entries gets a whole-measure rest.
            if (!itemsLoaded && measureDuration > 0) {
                int voice = s * fx.getMaxLayers() * 2 + 1;
                moveTo(0, voice, s);
                Element note = doc.createElement("note");
                Element rest = doc.createElement("rest");
                rest.setAttribute("measure", "yes");
                note.appendChild(rest);
                DomTools.appendDuration(note, measureDuration);
                DomTools.appendVoice(note, voice);
                if (staves > 1) {
                    DomTools.appendStaff(note, s + 1);
                }
                measureElement.appendChild(note);
                part.checkDuration(measureDuration);
                position += measureDuration;
                part.setVoicesUsed(voice, true);
                if (voice > part.getVoices()) {
                    part.setVoices(voice);
                }
            }
            // The items after the last entry, or all of them on a staff without entries.
            loadItems(s, position, true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureToXml writeStaff");
        }
    }

    /**
     * Writes the note elements of one entry: one per note, the later ones marked as chord notes.
     */
    private void writeEntry(PlacedEntry pe, int voice, List<Element> itemNotations, boolean wholeMeasureRest) {
        try {
            Entry e = pe.entry;
            int s = pe.staff;
            boolean isNote = e.isNote() && e.getNumNotes() > 0;
            int count = isNote ? e.getNumNotes() : 1;
            Duration type = new Duration();
            boolean typeValid = type.parse(e.getDura());
            String printObject = e.isIgnored() ? "no" : part.defaultPrintObject(pe.layer, s);
            boolean startOfSystem = pe.edu == 0
                    && parent.getWhichSystem(measure) != parent.getWhichSystem((short) (measure - 1));

            for (int i = 0; i < count; i++) {
                Element note = doc.createElement("note");
                if (!printObject.isEmpty()) {
                    note.setAttribute("print-object", printObject);
                }
                if (e.isGraceNote()) {
                    note.appendChild(doc.createElement("grace"));
                }
                if (i > 0) {
                    note.appendChild(doc.createElement("chord"));
                }
                Pitch pitch = new Pitch();
                Note n = isNote ? e.getNote(i) : null;
                Element pitchElement = null;
                if (isNote) {
                    pitchElement = part.isPercussionStaff()
                            ? pitch.createXmlUnpitched(doc, n, part, s, pe.edu)
                            : pitch.createXmlPitch(doc, n, part, s, pe.edu);
                } else if (e.getNumNotes() > 0 && !e.isFloatRest()) {
                    pitchElement = pitch.createXmlRest(doc, e.getNote(0), part, s, pe.edu, part.isPercussionStaff());
                }
                if (pitchElement == null) {
                    // A pitch out of range is written as a rest.
                    pitchElement = doc.createElement("rest");
                }
                if (wholeMeasureRest && pitchElement.getTagName().equals("rest")) {
                    pitchElement.setAttribute("measure", "yes");
                }
                note.appendChild(pitchElement);
                if (!e.isGraceNote()) {
                    DomTools.appendDuration(note, pe.duration);
                }
                boolean tieStart = n != null && n.isTieStart();
                boolean tieStop = n != null && n.isTieEnd();
                if (tieStop) {
                    Element tie = doc.createElement("tie");
                    tie.setAttribute("type", "stop");
                    note.appendChild(tie);
                }
                if (tieStart) {
                    Element tie = doc.createElement("tie");
                    tie.setAttribute("type", "start");
                    note.appendChild(tie);
                }
                DomTools.appendVoice(note, voice);
                if (typeValid) {
                    note.appendChild(DomTools.createTextElement(doc, "type", type.getType()));
                    for (int d = 0; d < type.getDots(); d++) {
                        note.appendChild(doc.createElement("dot"));
                    }
                }
                if (n != null && n.isAccidental() && pitchElement.getTagName().equals("pitch")) {
                    String accidental = Accidental.fromAlter(pitch.getXmlAlter());
                    if (!accidental.isEmpty()) {
                        Element acc = DomTools.createTextElement(doc, "accidental", accidental);
                        if (n.isParenAccidental()) {
                            acc.setAttribute("parentheses", "yes");
                        }
                        note.appendChild(acc);
                    }
                }
                if (pe.actualNotes > 0 && pe.normalNotes > 0) {
                    Element timeModification = doc.createElement("time-modification");
                    timeModification.appendChild(DomTools.createTextElement(doc, "actual-notes", pe.actualNotes));
                    timeModification.appendChild(DomTools.createTextElement(doc, "normal-notes", pe.normalNotes));
                    note.appendChild(timeModification);
                }
                if (e.isNote()) {
                    if (!part.isShowStems(s)) {
                        note.appendChild(DomTools.createTextElement(doc, "stem", "none"));
                    } else if (e.isFreezeStem()) {
                        note.appendChild(DomTools.createTextElement(doc, "stem", e.getFrozenStem()));
                    }
                }
                if (staves > 1) {
                    DomTools.appendStaff(note, s + 1);
                }

                // notations
                Element notations = doc.createElement("notations");
                if (tieStop) {
                    Element tied = doc.createElement("tied");
                    tied.setAttribute("type", "stop");
                    notations.appendChild(tied);
                }
                if (tieStart) {
                    Element tied = doc.createElement("tied");
                    tied.setAttribute("type", "start");
                    notations.appendChild(tied);
                }
                if (i == 0) {
                    if (isNote) {
                        addSlurs(notations, pe);
                    }
                    if (pe.tupletStart != null) {
                        Element tuplet = doc.createElement("tuplet");
                        tuplet.setAttribute("type", "start");
                        tuplet.setAttribute("bracket", pe.tupletStart.getBrackStyle() == Tuplet.Flags.BRACK_NONE ? "no" : "yes");
                        if (parent.getSaveVersion() >= 20) {
                            pe.tupletStart.fillXml(tuplet);
                        }
                        notations.appendChild(tuplet);
                    }
                    if (pe.tupletStop) {
                        Element tuplet = doc.createElement("tuplet");
                        tuplet.setAttribute("type", "stop");
                        notations.appendChild(tuplet);
                    }
                }
                if (notations.hasChildNodes()) {
                    DomTools.addNotations(note, notations);
                }
                if (i == 0) {
                    for (Element itemNotation : itemNotations) {
                        DomTools.addNotations(note, itemNotation);
                    }
                    if (e.isNote() && part.isShowLyrics(s)) {
                        Lyric.loadAll(fx, version, note, e, part, (short) s, insts[s], startOfSystem, metrics[s]);
                    }
                }
                measureElement.appendChild(note);
            }

            if (!e.isGraceNote()) {
                if (pe.actualNotes > 0) {
                    part.checkDuration(e.getDura(), pe.actualNotes, pe.normalNotes);
                } else {
                    part.checkDuration(pe.duration);
                }
                position += pe.duration;
            }
            part.setVoicesUsed(voice, true);
            if (voice > part.getVoices()) {
                part.setVoices(voice);
            }
            recordScaling(e);
        } catch (Exception exc) {
            throw new DoletRuntimeException(exc, "MeasureToXml writeEntry");
        }
    }

    /**
     * Writes the starts and stops of the entry-attached slurs of an entry, stops first.
     */
    private void addSlurs(Element notations, PlacedEntry pe) {
        int entnum = pe.entry.getEntnum();
        SmartShapeEntMark mark = new SmartShapeEntMark(fx);
        List<SmartShape> starts = new ArrayList<>();
        List<SmartShape> stops = new ArrayList<>();
        for (short inci = 0; mark.load(entnum, inci); inci++) {
            SmartShape sx = new SmartShape(fx, version);
            if (!sx.load(mark.getShapeNum()) || !sx.isEntryBased() || !SLUR_TYPES.contains(sx.getShapeType())) {
                continue;
            }
            boolean start = sx.getStartEduEntry() == entnum;
            boolean stop = sx.getEndEduEntry() == entnum;
            if (start && stop) {
                continue;
            }
            if (stop) {
                stops.add(sx);
            } else if (start) {
                starts.add(sx);
            }
        }
        SlurOutputShapes slurs = part.getSlurs();
        for (SmartShape sx : stops) {
            int index = slurs.getShapeIndex(sx.getCmper(), pe.staff + 1, part.isPre2003Tab());
            part.loadSlur(notations, sx, true, index);
        }
        for (SmartShape sx : starts) {
            int index = slurs.getShapeIndex(sx.getCmper(), pe.staff + 1, part.isPre2003Tab());
            part.loadSlur(notations, sx, false, index);
        }
    }

    /**
     * Records the note size of a written entry and scales the directions waiting for it.
     */
    private void recordScaling(Entry e) {
        Alter alter = new Alter(fx);
        if (alter.load(e.getEntnum()) && alter.getPercent() > 0 && alter.getPercent() != 100) {
            double scaling = alter.getPercent() / 100.0;
            entryScaling.put(e.getEntnum(), scaling);
            List<Element> waiting = unknownScaling.remove(e.getEntnum());
            if (waiting != null) {
                for (Element direction : waiting) {
                    DomTools.addDirectionDefaultFontSize(direction);
                    DomTools.scaleFontSize(direction, scaling);
                }
            }
        }
    }
}
