package com.fenlevia.finaletools;

/**
 * Works out the stem direction Finale gives an entry of a part ("up", "down", or "double" for a
 * frozen double stem), for the import (PartFromXml) or the export (PartToXml).
 * <p>
 * A layer whose stems are frozen while other layers hold notes gives its direction. Grace notes
 * stem up. Otherwise the notes of the entry decide, or of its whole beam group: the note farthest
 * from the middle line of the staff, counted in diatonic steps from the clef's split point, wins,
 * and a group as far above as below stems down. Positions come from the part's key and clef, or,
 * on a percussion staff, from its staff line pitch; a mid-measure clef comes from the Gfhold of the
 * measure. With nothing to go by (a rest, or a note not yet filled in), the stem is up.
 */
final class Stemming {

    private static final String UP = "up";
    private static final String DOWN = "down";

    private final PartFromXml importPart;
    private final PartToXml exportPart;

    /**
     * MusicXML instrument id of the note; on a percussion staff its sound's staff step places an
     * entry that has no notes yet.
     */
    private String instrument = "";

    /**
     * Whether the direction Finale has laid out, kept in the entry's stem bits, is taken as it is.
     */
    private boolean useMetrics = false;

    private String finaleStem = "";

    /**
     * @param fx      access to framework
     * @param part    the part being imported
     * @param version Finale version
     */
    Stemming(Pdk fx, PartFromXml part, Version version) {
        this.importPart = part;
        this.exportPart = null;
    }

    /**
     * @param fx      access to framework
     * @param part    the part being exported
     * @param version Finale version
     */
    Stemming(Pdk fx, PartToXml part, Version version) {
        this.importPart = null;
        this.exportPart = part;
    }

    void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    void setUseMetrics(boolean useMetrics) {
        this.useMetrics = useMetrics;
    }

    /**
     * @return the direction found by the last entryStem or defaultStem
     */
    String getFinaleStem() {
        return finaleStem;
    }

    /**
     * The direction Finale gives the entry by itself, whatever is frozen on it and whatever the
     * layer settings.
     *
     * @param tgf        frame holding the entry
     * @param gf         the measure's clefs, or null to use the part's clef for the staff
     * @param entryIndex index of the entry in the frame
     * @param staff      zero-based staff of the part
     * @return "up" or "down"
     */
    String defaultStem(Tgf tgf, Gfhold gf, short entryIndex, short staff) {
        entryStem(tgf, gf, entryIndex, staff, "", true, false);
        return finaleStem;
    }

    /**
     * Works out the direction of an entry; getFinaleStem returns it.
     *
     * @param tgf        frame holding the entry
     * @param gf         the measure's clefs, or null to use the part's clef for the staff
     * @param entryIndex index of the entry in the frame
     * @param staff      zero-based staff of the part
     * @param layerStem  the layer's stem while other layers hold notes: "up", "down", or "" for
     *                   stems that are free
     * @param beamGroup  whether a beamed entry follows the notes of its whole beam group
     * @param keepFrozen whether an entry with a frozen stem keeps its frozen direction
     */
    void entryStem(Tgf tgf, Gfhold gf, short entryIndex, int staff, String layerStem,
            boolean beamGroup, boolean keepFrozen) {
        try {
            Entry entry = tgf.getEntry(entryIndex);
            if ((keepFrozen && entry.isFreezeStem()) || useMetrics) {
                finaleStem = entry.getFrozenStem();
                return;
            }
            if (UP.equals(layerStem) || DOWN.equals(layerStem)) {
                finaleStem = layerStem;
                return;
            }
            if (entry.isGraceNote()) {
                finaleStem = UP;
                return;
            }

            int first = entryIndex;
            int last = entryIndex;
            if (beamGroup && entry.getDura() < 1024) {
                first = groupStart(tgf, entryIndex);
                last = groupEnd(tgf, entryIndex);
            }
            short clef = clefAt(tgf, gf, entryIndex, staff);
            boolean any = false;
            int highest = Integer.MIN_VALUE;
            int lowest = Integer.MAX_VALUE;
            for (int i = first; i <= last; i++) {
                Entry e = tgf.getEntry(i);
                if (e.isV2() != entry.isV2() || !e.isNote()) {
                    continue;
                }
                for (int n = 0; n < e.getNumNotes(); n++) {
                    int steps = stepsFromCenter(e.getNote(n).getTcd(), clef, staff);
                    highest = Math.max(highest, steps);
                    lowest = Math.min(lowest, steps);
                    any = true;
                }
            }
            if (!any && importPart != null && importPart.isPercussionStaff() && !instrument.isEmpty()) {
                Percussion perc = importPart.getPercussion(instrument);
                if (perc != null && perc.isActive()) {
                    highest = lowest = stepsFromCenter(perc.getStaffStep(), clef, staff);
                    any = true;
                }
            }
            if (!any) {
                finaleStem = UP;
            } else {
                finaleStem = (highest + lowest >= 0) ? DOWN : UP;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Stemming entryStem");
        }
    }

    /**
     * First entry of the beam group: back over entries of the same voice shorter than a quarter
     * until one that starts a group.
     */
    private static int groupStart(Tgf tgf, int index) {
        boolean v2 = tgf.getEntry(index).isV2();
        int start = index;
        for (int i = index; i >= 0; i--) {
            Entry e = tgf.getEntry(i);
            if (e.isV2() != v2) {
                continue;
            }
            if (e.getDura() >= 1024) {
                break;
            }
            start = i;
            if (e.isBeamBit()) {
                break;
            }
        }
        return start;
    }

    /**
     * Last entry of the beam group: on over entries of the same voice shorter than a quarter
     * until one that starts the next group.
     */
    private static int groupEnd(Tgf tgf, int index) {
        boolean v2 = tgf.getEntry(index).isV2();
        int end = index;
        for (int i = index + 1; i < tgf.getNumEntries(); i++) {
            Entry e = tgf.getEntry(i);
            if (e.isV2() != v2) {
                continue;
            }
            if (e.getDura() >= 1024 || e.isBeamBit()) {
                break;
            }
            end = i;
        }
        return end;
    }

    /**
     * The clef in force at the entry: the last of the measure's clef list at or before the
     * entry's position, else the part's clef of the staff.
     */
    private short clefAt(Tgf tgf, Gfhold gf, int index, int staff) {
        if (gf != null && gf.isClefList() && gf.getClefMax() > 0) {
            boolean v2 = tgf.getEntry(index).isV2();
            int edu = 0;
            for (int i = 0; i < index; i++) {
                Entry e = tgf.getEntry(i);
                if (e.isV2() == v2) {
                    edu += e.getActdur();
                }
            }
            Clef clef = gf.getClefs(0);
            for (int i = 1; i < gf.getClefMax(); i++) {
                if (gf.getClefEdus(i) <= edu) {
                    clef = gf.getClefs(i);
                }
            }
            return clef.getFinaleValue();
        }
        Clef clef = importPart != null ? importPart.getClef(staff) : exportPart.getClef(staff);
        return clef.getFinaleValue();
    }

    /**
     * Diatonic steps of a note above the middle line (negative below). Pitched staves count the
     * note's tcd from the key's tonic in the part's octave; percussion staves from the staff line
     * pitch on import and from C4 on export, as Pitch does.
     */
    private int stepsFromCenter(short tcd, short clef, int staff) {
        if (importPart != null) {
            if (importPart.isPercussionStaff()) {
                Pitch line = importPart.getStaffLinePitch(staff);
                return Pitch.stepsFromCenter(tcd, clef, line.getStep(), line.getOctave());
            }
            return Pitch.stepsFromCenter(tcd, clef, importPart.getTonic(), importPart.getOctave());
        }
        if (exportPart.isPercussionStaff()) {
            return Pitch.stepsFromCenter(tcd, clef, "C", 4);
        }
        return Pitch.stepsFromCenter(tcd, clef, exportPart.getTonic(), exportPart.getOctave());
    }
}
