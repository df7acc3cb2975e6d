package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry (note, chord or rest) of a {@link Tgf}. The host fills the fields by name in
 * getEntry and reads them in setEntry; the notes go through getNote/setNote one by one and are
 * kept in a list the host does not copy. The boolean properties are bits of {@link #ef} and
 * {@link #xef}, so copying ef or xef copies them.
 */
final class Entry {

    /** Bits of ef. */
    interface Flags {
        int VALID = 0x00000001;
        int NOTE = 0x00000002;
        int V2 = 0x00000004;
        int V1_CONTROLLER = 0x00000008;
        int BEAM_BIT = 0x00000010;
        int UPSTEM_BIT = 0x00000020;
        int FREEZE_STEM = 0x00000040;
        int DOUBLE_STEM = 0x00000080;
        int SPLIT_STEM = 0x00000100;
        int REVERSE_UPSTEM = 0x00000200;
        int REVERSE_DOWNSTEM = 0x00000400;
        int GRACE_NOTE = 0x00000800;
        int SLASH_GRACE = 0x00001000;
        int FLOAT_REST = 0x00002000;
        int IGNORED = 0x00004000;
        int NO_LEGER = 0x00008000;
        int NO_PLAYBACK = 0x00010000;
        int NO_SPACING = 0x00020000;
        int IN_TUPLET = 0x00040000;
        int TUPLET_START = 0x00080000;
        int ENTRY_SORTED = 0x00100000;
    }

    /** Bits of xef: which kinds of detail records the entry has. */
    interface DetailFlags {
        short ARTICULATION = 0x0001;
        short NOTE_DETAIL = 0x0002;
        short LYRIC_DETAIL = 0x0004;
        short SMART_SHAPE_DETAIL = 0x0008;
        short STEM_DETAIL = 0x0010;
        short PERFORMANCE_DATA = 0x0020;
        short BEAM_EXTEND_DETAIL = 0x0040;
        short DOT_TIE_ALTS = 0x0080;
        short CROSS_STAFF = 0x0100;
        short SECONDARY_BEAM = 0x0200;
    }

    private final Pdk fx;
    /** Notes 0..n; may hold more objects than numNotes (see getNote). */
    private final List<Note> notes = new ArrayList<>();

    /** Native handle of the entry in its frame. */
    private long ptr = 0;
    private int entnum = 0;
    private short dura = 0;
    private short actdur = 0;
    private int elldur = 0;
    private short orgposi = 0;
    private short numNotes = 0;
    private int ef = 0;
    private short xef = 0;

    Entry(Pdk fx) {
        this.fx = fx;
    }

    /**
     * Load entry index of the frame with its notes.
     *
     * @return success
     */
    boolean load(Tgf tgf, short index) {
        try {
            ptr = fx.getExentry(tgf, index);
            final boolean ok = fx.getEntry(this, tgf, index);
            if (ok) {
                for (short i = 0; i < numNotes; i++) {
                    fx.getNote(getNote(i), this, i);
                }
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Entry load");
        }
    }

    /**
     * Point the entry at index of the frame again after entries were inserted or deleted.
     */
    void loadPtr(Tgf tgf, short index) {
        ptr = fx.getExentry(tgf, index);
    }

    /**
     * Write the entry and its first numNotes notes back.
     *
     * @return success
     */
    boolean save() {
        try {
            boolean ok = fx.setEntry(this);
            for (short i = 0; ok && i < numNotes; i++) {
                ok = fx.setNote(getNote(i), this, i);
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Entry save");
        }
    }

    /**
     * @return note i; a new note when the entry holds none there yet (used before numNotes is raised)
     */
    Note getNote(int i) {
        while (notes.size() <= i) {
            notes.add(new Note());
        }
        return notes.get(i);
    }

    /**
     * @return the note among the first numNotes with this ID, or null
     */
    Note getNoteWithID(short noteID) {
        for (int i = 0; i < numNotes && i < notes.size(); i++) {
            if (notes.get(i).getNoteID() == noteID) {
                return notes.get(i);
            }
        }
        return null;
    }

    /**
     * @return the frozen stem as a MusicXML stem value: "double", "up" or "down"
     */
    String getFrozenStem() {
        if (isFlag(Flags.DOUBLE_STEM)) {
            return "double";
        }
        return isFlag(Flags.UPSTEM_BIT) ? "up" : "down";
    }

    private boolean isFlag(int bit) {
        return (ef & bit) != 0;
    }

    private void setFlag(int bit, boolean on) {
        ef = on ? ef | bit : ef & ~bit;
    }

    private void setDetailFlag(short bit, boolean on) {
        xef = (short) (on ? xef | bit : xef & ~bit);
    }

    int getEntnum() {
        return entnum;
    }

    short getDura() {
        return dura;
    }

    void setDura(short dura) {
        this.dura = dura;
    }

    short getActdur() {
        return actdur;
    }

    int getElldur() {
        return elldur;
    }

    void setOrgposi(short orgposi) {
        this.orgposi = orgposi;
    }

    short getNumNotes() {
        return numNotes;
    }

    void setNumNotes(short numNotes) {
        this.numNotes = numNotes;
    }

    int getEf() {
        return ef;
    }

    void setEf(int ef) {
        this.ef = ef;
    }

    short getXef() {
        return xef;
    }

    void setXef(short xef) {
        this.xef = xef;
    }

    void setValid(boolean on) {
        setFlag(Flags.VALID, on);
    }

    boolean isNote() {
        return isFlag(Flags.NOTE);
    }

    void setNote(boolean on) {
        setFlag(Flags.NOTE, on);
    }

    boolean isV2() {
        return isFlag(Flags.V2);
    }

    void setV2(boolean on) {
        setFlag(Flags.V2, on);
    }

    void setV1Controller(boolean on) {
        setFlag(Flags.V1_CONTROLLER, on);
    }

    boolean isBeamBit() {
        return isFlag(Flags.BEAM_BIT);
    }

    void setBeamBit(boolean on) {
        setFlag(Flags.BEAM_BIT, on);
    }

    void setUpstemBit(boolean on) {
        setFlag(Flags.UPSTEM_BIT, on);
    }

    boolean isFreezeStem() {
        return isFlag(Flags.FREEZE_STEM);
    }

    void setFreezeStem(boolean on) {
        setFlag(Flags.FREEZE_STEM, on);
    }

    void setDoubleStem(boolean on) {
        setFlag(Flags.DOUBLE_STEM, on);
    }

    void setSplitStem(boolean on) {
        setFlag(Flags.SPLIT_STEM, on);
    }

    void setReverseUpstem(boolean on) {
        setFlag(Flags.REVERSE_UPSTEM, on);
    }

    void setReverseDownstem(boolean on) {
        setFlag(Flags.REVERSE_DOWNSTEM, on);
    }

    boolean isGraceNote() {
        return isFlag(Flags.GRACE_NOTE);
    }

    void setGraceNote(boolean on) {
        setFlag(Flags.GRACE_NOTE, on);
    }

    void setSlashGrace(boolean on) {
        setFlag(Flags.SLASH_GRACE, on);
    }

    boolean isFloatRest() {
        return isFlag(Flags.FLOAT_REST);
    }

    void setFloatRest(boolean on) {
        setFlag(Flags.FLOAT_REST, on);
    }

    boolean isIgnored() {
        return isFlag(Flags.IGNORED);
    }

    void setIgnored(boolean on) {
        setFlag(Flags.IGNORED, on);
    }

    void setNoLeger(boolean on) {
        setFlag(Flags.NO_LEGER, on);
    }

    boolean isNoPlayback() {
        return isFlag(Flags.NO_PLAYBACK);
    }

    void setNoPlayback(boolean on) {
        setFlag(Flags.NO_PLAYBACK, on);
    }

    boolean isNoSpacing() {
        return isFlag(Flags.NO_SPACING);
    }

    void setNoSpacing(boolean on) {
        setFlag(Flags.NO_SPACING, on);
    }

    void setInTuplet(boolean on) {
        setFlag(Flags.IN_TUPLET, on);
    }

    void setTupletStart(boolean on) {
        setFlag(Flags.TUPLET_START, on);
    }

    void setEntrySorted(boolean on) {
        setFlag(Flags.ENTRY_SORTED, on);
    }

    void setArticulation(boolean on) {
        setDetailFlag(DetailFlags.ARTICULATION, on);
    }

    boolean isNoteDetail() {
        return (xef & DetailFlags.NOTE_DETAIL) != 0;
    }

    void setNoteDetail(boolean on) {
        setDetailFlag(DetailFlags.NOTE_DETAIL, on);
    }

    void setLyricDetail(boolean on) {
        setDetailFlag(DetailFlags.LYRIC_DETAIL, on);
    }

    void setSmartShapeDetail(boolean on) {
        setDetailFlag(DetailFlags.SMART_SHAPE_DETAIL, on);
    }

    void setStemDetail(boolean on) {
        setDetailFlag(DetailFlags.STEM_DETAIL, on);
    }

    void setPerformanceData(boolean on) {
        setDetailFlag(DetailFlags.PERFORMANCE_DATA, on);
    }

    void setBeamExtendDetail(boolean on) {
        setDetailFlag(DetailFlags.BEAM_EXTEND_DETAIL, on);
    }

    void setDotTieAlts(boolean on) {
        setDetailFlag(DetailFlags.DOT_TIE_ALTS, on);
    }

    void setCrossStaff(boolean on) {
        setDetailFlag(DetailFlags.CROSS_STAFF, on);
    }

    void setSecondaryBeam(boolean on) {
        setDetailFlag(DetailFlags.SECONDARY_BEAM, on);
    }
}
