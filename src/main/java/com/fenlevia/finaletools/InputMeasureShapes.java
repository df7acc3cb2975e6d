package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Information for measure-attached smart shapes (brackets, dashes, octave shifts, pedals, wavy
 * lines, wedges) collected while importing directions, created once both ends of a shape are
 * known. Positions are EDUs in a measure, offsets are EVPUs.
 */
final class InputMeasureShapes {

    /**
     * Parallel arrays of length size, indexed by row. A row holds one pending shape until load
     * creates it and clears the row.
     */
    private final short[] shapeType;
    private final short[] startMeas;
    private final short[] startInst;
    private final int[] startEdu;
    private final short[] startEvpuX;
    private final short[] startEvpuY;
    private final short[] endMeas;
    private final short[] endInst;
    private final int[] endEdu;
    private final short[] endEvpuX;
    private final short[] endEvpuY;
    private final short[] height1;
    private final String[] lineName;
    private final short[] lineStyleID;
    private final boolean[] makeHorz;

    private final Pdk fx;
    private final Version version;
    private final FinaleFromXml importer;
    private final int size;

    /**
     * Constructor, no data.
     *
     * @param fx       access to framework
     * @param size     number of rows
     * @param version  Finale version
     * @param importer the import, which knows the number of measures
     */
    InputMeasureShapes(Pdk fx, int size, Version version, FinaleFromXml importer) {
        this.fx = fx;
        this.size = size;
        this.version = version;
        this.importer = importer;
        shapeType = new short[size];
        startMeas = new short[size];
        startInst = new short[size];
        startEdu = new int[size];
        startEvpuX = new short[size];
        startEvpuY = new short[size];
        endMeas = new short[size];
        endInst = new short[size];
        endEdu = new int[size];
        endEvpuX = new short[size];
        endEvpuY = new short[size];
        height1 = new short[size];
        lineName = new String[size];
        lineStyleID = new short[size];
        makeHorz = new boolean[size];
        Arrays.fill(shapeType, (short) -1);
        Arrays.fill(lineName, "");
    }

    /**
     * Accessors do no bounds check; a row outside 0..size-1 throws ArrayIndexOutOfBoundsException.
     */
    short getShapeType(int i) {
        return shapeType[i];
    }

    void setShapeType(int i, short shapeType) {
        this.shapeType[i] = shapeType;
    }

    short getStartMeas(int i) {
        return startMeas[i];
    }

    void setStartMeas(int i, short startMeas) {
        this.startMeas[i] = startMeas;
    }

    short getStartInst(int i) {
        return startInst[i];
    }

    void setStartInst(int i, short startInst) {
        this.startInst[i] = startInst;
    }

    int getStartEdu(int i) {
        return startEdu[i];
    }

    void setStartEdu(int i, int startEdu) {
        this.startEdu[i] = startEdu;
    }

    void setStartEvpuX(int i, short startEvpuX) {
        this.startEvpuX[i] = startEvpuX;
    }

    short getStartEvpuY(int i) {
        return startEvpuY[i];
    }

    void setStartEvpuY(int i, short startEvpuY) {
        this.startEvpuY[i] = startEvpuY;
    }

    short getEndMeas(int i) {
        return endMeas[i];
    }

    void setEndMeas(int i, short endMeas) {
        this.endMeas[i] = endMeas;
    }

    void setEndInst(int i, short endInst) {
        this.endInst[i] = endInst;
    }

    int getEndEdu(int i) {
        return endEdu[i];
    }

    void setEndEdu(int i, int endEdu) {
        this.endEdu[i] = endEdu;
    }

    void setEndEvpuX(int i, short endEvpuX) {
        this.endEvpuX[i] = endEvpuX;
    }

    short getEndEvpuY(int i) {
        return endEvpuY[i];
    }

    void setEndEvpuY(int i, short endEvpuY) {
        this.endEvpuY[i] = endEvpuY;
    }

    /**
     * @param height1 opening of a wedge in EVPUs; 0 keeps the default
     */
    void setHeight1(int i, short height1) {
        this.height1[i] = height1;
    }

    String getLineName(int i) {
        return lineName[i];
    }

    void setLineName(int i, String lineName) {
        this.lineName[i] = lineName;
    }

    short getLineStyleID(int i) {
        return lineStyleID[i];
    }

    void setLineStyleID(int i, short lineStyleID) {
        this.lineStyleID[i] = lineStyleID;
    }

    void setMakeHorz(int i, boolean makeHorz) {
        this.makeHorz[i] = makeHorz;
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
            startMeas[i] = 0;
            startInst[i] = 0;
            startEdu[i] = 0;
            startEvpuX[i] = 0;
            startEvpuY[i] = 0;
            endMeas[i] = 0;
            endInst[i] = 0;
            endEdu[i] = 0;
            endEvpuX[i] = 0;
            endEvpuY[i] = 0;
            height1[i] = 0;
            lineName[i] = "";
            lineStyleID[i] = 0;
            makeHorz[i] = false;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputMeasureShapes clear");
        }
    }

    /**
     * Moves a position that lies outside its measure into the measure it falls in, counting the
     * measure durations of the staff, and keeps it within the piece: a position past the last
     * measure becomes the end of the last measure, one before the first the start of the first.
     *
     * @return {measure, edu}
     */
    private int[] place(short inst, int meas, int edu) {
        int measures = importer.getMeasures();
        if (meas < 1) {
            return new int[] {1, 0};
        }
        if (measures > 0 && meas > measures) {
            return new int[] {measures, fx.getMeasureDuration(inst, (short) measures)};
        }
        while (edu < 0 && meas > 1) {
            meas--;
            edu += fx.getMeasureDuration(inst, (short) meas);
        }
        if (edu < 0) {
            edu = 0;
        }
        int duration = fx.getMeasureDuration(inst, (short) meas);
        while (duration > 0 && edu > duration && meas < measures) {
            edu -= duration;
            meas++;
            duration = fx.getMeasureDuration(inst, (short) meas);
        }
        if (duration > 0 && edu > duration) {
            edu = duration;
        }
        return new int[] {meas, edu};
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
        if (startMeas[shape] <= 0 || endMeas[shape] <= 0) {
            return false;   //an end is missing
        }
        try {
            int[] start = place(startInst[shape], startMeas[shape], startEdu[shape]);
            short endStaff = endInst[shape] > 0 ? endInst[shape] : startInst[shape];
            int[] end = place(endStaff, endMeas[shape], endEdu[shape]);
            // A stop read before its start in the piece ends the shape where it starts.
            if (end[0] < start[0] || (end[0] == start[0] && end[1] < start[1])) {
                end = start;
            }
            short firstMeas = (short) start[0];
            short lastMeas = (short) end[0];

            SmartShape sx = new SmartShape(fx, version);
            sx.setShapeType(shapeType[shape]);
            if (lineStyleID[shape] > 0) {
                sx.setSsLineStyleID(lineStyleID[shape]);
            }
            //
            // Set shape options
            //
            sx.setPresetShape(true);
            sx.setEntryBased(false);
            sx.setMakeHorz(makeHorz[shape]);
            //
            // Set start and end anchors, with their offsets
            //
            sx.setStartMeas(firstMeas);
            sx.setStartInst(startInst[shape]);
            sx.setStartEduEntry(start[1]);
            sx.setEndMeas(lastMeas);
            sx.setEndInst(endStaff);
            sx.setEndEduEntry(end[1]);
            SsEndPtAdj startAdj = sx.getStartTermSeg().getEndPtAdj();
            startAdj.setXoffset(startEvpuX[shape]);
            startAdj.setYoffset(startEvpuY[shape]);
            startAdj.setOn(true);
            SsEndPtAdj endAdj = sx.getEndTermSeg().getEndPtAdj();
            endAdj.setXoffset(endEvpuX[shape]);
            endAdj.setYoffset(endEvpuY[shape]);
            endAdj.setOn(true);
            //
            // A wedge opening other than the default
            //
            if (height1[shape] != 0) {
                sx.getFullCtlPtAdj().setY1offset(height1[shape]);
                sx.setFullCtlPtAdjOn(true);
            }
            boolean ok = sx.create((short) -1);
            if (!ok) {
                return false;
            }
            short shapeNum = sx.getCmper();
            //
            // Create measure marks
            //
            ok = InputEntryShapes.createMeasureMarks(fx, version, shapeNum, firstMeas, lastMeas);
            if (!ok) {
                return false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputMeasureShapes load");
        }
        //
        // Clear shape definition to let it be reused for a new shape
        //
        clear(shape);
        return true;
    }
}
