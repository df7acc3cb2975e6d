package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Information for smart shapes that join two noteheads (glissandos, tab slides, hammer-ons,
 * pull-offs, bend curves) collected while importing notes, created once both ends of a shape are
 * known. Each end is an entry and a note ID within it, with an offset in EVPUs.
 */
final class InputNoteheadShapes {

    /**
     * Parallel arrays of length size, indexed by row. A row holds one pending shape until load
     * creates it and clears the row.
     */
    private final short[] shapeType;
    private final short[] startInst;
    private final short[] startMeas;
    private final int[] startEntry;
    private final short[] startNoteID;
    private final short[] startEvpuX;
    private final short[] startEvpuY;
    private final short[] endInst;
    private final short[] endMeas;
    private final int[] endEntry;
    private final short[] endNoteID;
    private final short[] endEvpuX;
    private final short[] endEvpuY;
    private final short[] lineStyleID;
    private final boolean[] done;

    /**
     * MusicXML name of the shape kind, such as "glissando", for messages.
     */
    private String name = "";

    private final Version version;
    private final Pdk fx;
    private final ErrorReport messages;
    private final int size;

    /**
     * Constructor, no data.
     *
     * @param fx       access to framework
     * @param messages access to reporting and error logging
     * @param size     number of rows
     * @param version  Finale version
     */
    InputNoteheadShapes(Pdk fx, ErrorReport messages, int size, Version version) {
        this.fx = fx;
        this.messages = messages;
        this.size = size;
        this.version = version;
        shapeType = new short[size];
        startInst = new short[size];
        startMeas = new short[size];
        startEntry = new int[size];
        startNoteID = new short[size];
        startEvpuX = new short[size];
        startEvpuY = new short[size];
        endInst = new short[size];
        endMeas = new short[size];
        endEntry = new int[size];
        endNoteID = new short[size];
        endEvpuX = new short[size];
        endEvpuY = new short[size];
        lineStyleID = new short[size];
        done = new boolean[size];
        Arrays.fill(shapeType, (short) -1);
    }

    /**
     * @param name MusicXML name of the shape kind, used in messages
     */
    void setName(String name) {
        this.name = name;
    }

    /**
     * Accessors do no bounds check; a row outside 0..size-1 throws ArrayIndexOutOfBoundsException.
     */
    void setShapeType(int i, short shapeType) {
        this.shapeType[i] = shapeType;
    }

    void setStartInst(int i, short startInst) {
        this.startInst[i] = startInst;
    }

    void setStartMeas(int i, short startMeas) {
        this.startMeas[i] = startMeas;
    }

    int getStartEntry(int i) {
        return startEntry[i];
    }

    void setStartEntry(int i, int startEntry) {
        this.startEntry[i] = startEntry;
    }

    void setStartNoteID(int i, short startNoteID) {
        this.startNoteID[i] = startNoteID;
    }

    void setStartEvpuX(int i, short startEvpuX) {
        this.startEvpuX[i] = startEvpuX;
    }

    void setStartEvpuY(int i, short startEvpuY) {
        this.startEvpuY[i] = startEvpuY;
    }

    void setEndInst(int i, short endInst) {
        this.endInst[i] = endInst;
    }

    void setEndMeas(int i, short endMeas) {
        this.endMeas[i] = endMeas;
    }

    int getEndEntry(int i) {
        return endEntry[i];
    }

    void setEndEntry(int i, int endEntry) {
        this.endEntry[i] = endEntry;
    }

    void setEndNoteID(int i, short endNoteID) {
        this.endNoteID[i] = endNoteID;
    }

    void setEndEvpuX(int i, short endEvpuX) {
        this.endEvpuX[i] = endEvpuX;
    }

    void setEndEvpuY(int i, short endEvpuY) {
        this.endEvpuY[i] = endEvpuY;
    }

    void setLineStyleID(int i, short lineStyleID) {
        this.lineStyleID[i] = lineStyleID;
    }

    boolean isDone(int i) {
        return done[i];
    }

    void setDone(int i, boolean done) {
        this.done[i] = done;
    }

    /**
     * Clear all fields of the specified row.
     *
     * @param i zero-based index of row to clear
     */
    private void clear(int i) {
        // Restores the constructor defaults, so the row reads as empty again.
        try {
            shapeType[i] = -1;
            startInst[i] = 0;
            startMeas[i] = 0;
            startEntry[i] = 0;
            startNoteID[i] = 0;
            startEvpuX[i] = 0;
            startEvpuY[i] = 0;
            endInst[i] = 0;
            endMeas[i] = 0;
            endEntry[i] = 0;
            endNoteID[i] = 0;
            endEvpuX[i] = 0;
            endEvpuY[i] = 0;
            lineStyleID[i] = 0;
            done[i] = false;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputNoteheadShapes clear");
        }
    }

    /**
     * Report a mismatched start or stop once, if the other end is already recorded.
     *
     * @param part     zero-based row index
     * @param measure  one-based measure number
     * @param stopping true when checking at a shape stop, false at a shape start
     * @param importer access to {@link FinaleFromXml} class
     */
    void checkShapeMismatch(int part, int measure, boolean stopping, FinaleFromXml importer) {

        // At a stop, a nonzero end entry means an earlier stop on this row was never paired and
        // loaded. The importer flag limits this to one message per importer.
        if (stopping) {
            if (endEntry[part] > 0 && !importer.isMismatchWarned()) {
                // Row numbers are reported one-based.
                Object[] arguments = {name, part + 1, (int) endMeas[part], (int) endInst[part], part + 1, measure};
                messages.logInformation(messages.formatMessage("MismatchShapeStart", arguments)
                        + " " + messages.formatMessage("MayOccurLater", null));
                importer.setMismatchWarned(true);
            }
        } else {
            if (startEntry[part] > 0 && !importer.isMismatchWarned()) {
                Object[] arguments = {name, part + 1, (int) startMeas[part], (int) startInst[part], part + 1, measure};
                messages.logInformation(messages.formatMessage("MismatchShapeStop", arguments)
                        + " " + messages.formatMessage("MayOccurLater", null));
                importer.setMismatchWarned(true);
            }
        }
    }

    /**
     * Sets an end offset, switching the adjustment on only when there is an offset.
     */
    private static void setOffset(SsEndPtAdj adj, short x, short y) {
        adj.setXoffset(x);
        adj.setYoffset(y);
        adj.setOn(x != 0 || y != 0);
    }

    /**
     * Create the smart shape and related objects for the specified row.
     *
     * @param shape index of row holding the shape to draw
     * @return true if creation succeeded, otherwise false
     */
    boolean load(int shape) {

        // Out-of-range rows return false rather than throw.
        if (shape < 0 || shape >= size) {
            return false;
        }
        if (shapeType[shape] < 0) {
            return false;   //no shape defined, or already created and cleared
        }
        try {
            SmartShape sx = new SmartShape(fx, version);
            sx.setShapeType(shapeType[shape]);
            if (lineStyleID[shape] > 0) {
                sx.setSsLineStyleID(lineStyleID[shape]);
            }
            //
            // Set shape options
            //
            sx.setPresetShape(true);
            sx.setEntryBased(true);
            sx.setRotate(true);
            //
            // Set start and end anchors: entries and their notes
            //
            sx.setStartMeas(startMeas[shape]);
            sx.setStartInst(startInst[shape]);
            sx.setStartEduEntry(startEntry[shape]);
            sx.setStartNoteID(startNoteID[shape]);
            sx.setEndMeas(endMeas[shape]);
            sx.setEndInst(endInst[shape]);
            sx.setEndEduEntry(endEntry[shape]);
            sx.setEndNoteID(endNoteID[shape]);
            setOffset(sx.getStartTermSeg().getEndPtAdj(), startEvpuX[shape], startEvpuY[shape]);
            setOffset(sx.getEndTermSeg().getEndPtAdj(), endEvpuX[shape], endEvpuY[shape]);
            boolean ok = sx.create((short) -1);
            if (!ok) {
                return false;
            }
            short shapeNum = sx.getCmper();
            //
            // Create start and end marks
            //
            SmartShapeEntMark ex = new SmartShapeEntMark(fx);
            ex.setShapeNum(shapeNum);
            ex.create(startEntry[shape], (short) -1);
            ex.create(endEntry[shape], (short) -1);
            //
            // Create measure marks
            //
            ok = InputEntryShapes.createMeasureMarks(fx, version, shapeNum, startMeas[shape], endMeas[shape]);
            if (!ok) {
                return false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputNoteheadShapes load");
        }
        //
        // Clear shape definition to let it be reused for a new shape
        //
        clear(shape);
        return true;
    }
}
