package com.fenlevia.finaletools;

import java.util.Arrays;

/**
 * Information for smart shapes collected while importing entries, created
 * once both ends of a shape are known.
 *
 */
final class InputEntryShapes {

    /**
     * Parallel arrays of length size, indexed by row. A row holds one pending shape until load
     * creates it and clears the row.
     */
    private short[] shapeType;
    private short[] startInst;
    private short[] startMeas;
    private int[] startEntry;
    private int[] startEdu;
    private String[] startStem;
    private short[] endInst;
    private short[] endMeas;
    private int[] endEntry;
    private int[] endEdu;
    private String[] endStem;
    private String[] placement;
    private String[] orientation;
    private boolean[] dashed;
    private boolean[] done;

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
    InputEntryShapes(Pdk fx, ErrorReport messages, int size, Version version) {

        shapeType = null;
        startInst = null;
        startMeas = null;
        startEntry = null;
        startEdu = null;
        startStem = null;
        endInst = null;
        endMeas = null;
        endEntry = null;
        endEdu = null;
        endStem = null;
        placement = null;
        orientation = null;
        dashed = null;
        done = null;

        this.fx = fx;
        this.messages = messages;
        this.size = size;
        this.version = version;
        //
        // allocate arrays and set defaults
        //
        shapeType = new short[size];
        startInst = new short[size];
        startMeas = new short[size];
        startEntry = new int[size];
        startEdu = new int[size];
        startStem = new String[size];
        endInst = new short[size];
        endMeas = new short[size];
        endEntry = new int[size];
        endEdu = new int[size];
        endStem = new String[size];
        placement = new String[size];
        orientation = new String[size];
        dashed = new boolean[size];
        done = new boolean[size];
        //
        // Non-zero defaults
        //
        Arrays.fill(shapeType, (short) -1);
        Arrays.fill(startStem, "");
        Arrays.fill(endStem, "");
        Arrays.fill(placement, "");
        Arrays.fill(orientation, "");
    }

    /**
     * Accessors do no bounds check; a row outside 0..size-1 throws ArrayIndexOutOfBoundsException.
     */
    boolean getDashed(int i) {
        return dashed[i];
    }

    void setDashed(int i, boolean dashed) {
        this.dashed[i] = dashed;
    }

    boolean isDone(int i) {
        return done[i];
    }

    void setDone(int i, boolean done) {
        this.done[i] = done;
    }

    int getEndEdu(int i) {
        return endEdu[i];
    }

    void setEndEdu(int i, int endEdu) {
        this.endEdu[i] = endEdu;
    }

    int getEndEntry(int i) {
        return endEntry[i];
    }

    void setEndEntry(int i, int endEntry) {
        this.endEntry[i] = endEntry;
    }

    short getEndInst(int i) {
        return endInst[i];
    }

    void setEndInst(int i, short endInst) {
        this.endInst[i] = endInst;
    }

    short getEndMeas(int i) {
        return endMeas[i];
    }

    void setEndMeas(int i, short endMeas) {
        this.endMeas[i] = endMeas;
    }

    String getEndStem(int i) {
        return endStem[i];
    }

    void setEndStem(int i, String endStem) {
        this.endStem[i] = endStem;
    }

    String getOrientation(int i) {
        return orientation[i];
    }

    void setOrientation(int i, String orientation) {
        this.orientation[i] = orientation;
    }

    String getPlacement(int i) {
        return placement[i];
    }

    void setPlacement(int i, String placement) {
        this.placement[i] = placement;
    }

    short getShapeType(int i) {
        return shapeType[i];
    }

    void setShapeType(int i, short shapeType) {
        this.shapeType[i] = shapeType;
    }

    int getStartEdu(int i) {
        return startEdu[i];
    }

    void setStartEdu(int i, int startEdu) {
        this.startEdu[i] = startEdu;
    }

    int getStartEntry(int i) {
        return startEntry[i];
    }

    void setStartEntry(int i, int startEntry) {
        this.startEntry[i] = startEntry;
    }

    short getStartInst(int i) {
        return startInst[i];
    }

    void setStartInst(int i, short startInst) {
        this.startInst[i] = startInst;
    }

    short getStartMeas(int i) {
        return startMeas[i];
    }

    void setStartMeas(int i, short startMeas) {
        this.startMeas[i] = startMeas;
    }

    String getStartStem(int i) {
        return startStem[i];
    }

    void setStartStem(int i, String startStem) {
        this.startStem[i] = startStem;
    }

    Version getVersion() {
        return version;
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
            startEdu[i] = 0;
            startStem[i] = "";
            endInst[i] = 0;
            endMeas[i] = 0;
            endEntry[i] = 0;
            endEdu[i] = 0;
            endStem[i] = "";
            placement[i] = "";
            orientation[i] = "";
            dashed[i] = false;
            done[i] = false;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputEntryShapes clear");
        }
    }

    /**
     * Report a mismatched slur start or stop once, if the other end is already recorded.
     *
     * @param part     zero-based row index
     * @param measure  one-based measure number
     * @param stopping true when checking at a shape stop, false at a shape start
     * @param importer access to {@link FinaleFromXml} class
     */
    void checkShapeMismatch(int part, int measure, boolean stopping, FinaleFromXml importer) {

        // At a stop, a nonzero end entry means an earlier stop on this row was never paired and
        // loaded. The importer flag limits this to one message per importer, covering both
        // directions.
        if (stopping) {
            if (endEntry[part] > 0 && !importer.isMismatchWarned()) {
                // Row numbers are reported one-based.
                Object[] arguments = {part + 1, (int) endMeas[part], (int) endInst[part], part + 1, measure};
                messages.logInformation(messages.formatMessage("MismatchSlurStart", arguments)
                        + " " + messages.formatMessage("MayOccurLater", null));
                importer.setMismatchWarned(true);
            }
        } else {
            if (startEntry[part] > 0 && !importer.isMismatchWarned()) {
                Object[] arguments = {part + 1, (int) startMeas[part], (int) startInst[part], part + 1, measure};
                messages.logInformation(messages.formatMessage("MismatchSlurStop", arguments)
                        + " " + messages.formatMessage("MayOccurLater", null));
                importer.setMismatchWarned(true);
            }
        }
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
        //
        // initialize shape and shape-measure definitions
        //
        try {
            SmartShape sx = new SmartShape(fx, version);
            boolean over = false;

            sx.setShapeType(shapeType[shape]);
            //
            // resolve shape type 15 from orientation, placement or stem directions
            //
            if (shapeType[shape] == 15) {
                if (!orientation[shape].isEmpty()) { // explicit orientation
                    if (orientation[shape].equals("over")) {
                        sx.setShapeType((short) 1);
                        over = true;
                    } else if (orientation[shape].equals("under")) {
                        sx.setShapeType((short) 0);
                    }
                } else if (!placement[shape].isEmpty()) { //explicit placement
                    if (placement[shape].equals("above")) {
                        sx.setShapeType((short) 1);
                        over = true;
                    } else if (placement[shape].equals("below")) {
                        sx.setShapeType((short) 0);
                    }
                } else if (!startStem[shape].isEmpty() && !endStem[shape].isEmpty()) { // from stem directions
                    // Only two up stems give type 0. Any other pair, including two down stems,
                    // gives type 1.
                    if (startStem[shape].equals("up") && endStem[shape].equals("up")) {
                        sx.setShapeType((short) 0);
                        over = true;
                    } else {
                        sx.setShapeType((short) 1);
                    }
                } else {
                    sx.setShapeType((short) 15);
                    over = true;
                }
                // Dashed is applied only when the row's type was 15: 0 becomes 40, 1 becomes 41,
                // 15 becomes 42.
                if (dashed[shape]) {
                    switch (sx.getShapeType()) {
                        case 0:
                            sx.setShapeType((short) 40);
                            break;
                        case 1:
                            sx.setShapeType((short) 41);
                            break;
                        case 15:
                            sx.setShapeType((short) 42);
                            break;
                        default:
                            break;
                    }
                }
            }
            //
            // Set shape options
            //
            sx.setPresetShape(true);
            sx.setPushEndStart(true);
            sx.setEntryBased(true);
            sx.setRotate(true);
            sx.setYbreak(1);

            //
            // Set start and end anchors
            //
            sx.setStartMeas(startMeas[shape]);
            sx.setStartInst(startInst[shape]);
            sx.setStartEduEntry(startEntry[shape]);
            sx.setEndMeas(endMeas[shape]);
            sx.setEndInst(endInst[shape]);
            sx.setEndEduEntry(endEntry[shape]);
            //
            // set shape defaults and do initial creation
            //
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
            // Both end marks use the shape number set once above.
            ex.create(startEntry[shape], (short) -1);
            ex.create(endEntry[shape], (short) -1);
            //
            // Create measure marks
            //
            ok = createMeasureMarks(fx, version, shapeNum, startMeas[shape], endMeas[shape]);
            if (!ok) {
                return false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputEntryShapes load");
        }
        //
        // Clear shape definition to let it be reused for a new shape
        //
        clear(shape);
        return true;
    }

    /**
     * Creates the measure marks of smart shape shapeNum, one per measure from firstMeas to lastMeas,
     * and flags each of those measures as holding a smart shape.
     *
     * @return false when a record fails to load, create or save
     */
    static boolean createMeasureMarks(Pdk fx, Version version, short shapeNum, short firstMeas, short lastMeas) {
        boolean ok;
        MeasureSpec ms = new MeasureSpec(fx, version);
        SmartShapeMeasMark mx = new SmartShapeMeasMark(fx);
        CenterShape cx = new CenterShape(fx);
        // Decided once for the whole range. When needed, each measure gets its own center
        // shape.
        boolean cxNeeded = CenterShape.isNeeded(firstMeas, lastMeas);
        // One mark per measure from start to end inclusive. If the end measure is before the
        // start, no measure marks are made.
        for (short j = firstMeas; j <= lastMeas; j++) {
            mx.setShapeNum(shapeNum);
            if (cxNeeded) {
                ok = cx.create(shapeNum, (short) -1);
                if (!ok) {
                    return false;
                }
                mx.setCenterShapeNum(cx.getCmper2());
            } else {
                mx.setCenterShapeNum((short) 0);
            }

            ok = mx.create(j, (short) -1);
            if (!ok) {
                return false;
            }
            // Each measure in the range is also flagged as holding a smart shape and then
            // saved.
            ok = ms.load(j);
            if (!ok) {
                return false;
            }
            ms.setSmartShape(true);
            ok = ms.save();
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
