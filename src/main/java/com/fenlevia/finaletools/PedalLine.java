/*
 * Decides whether a custom line definition describes a pedal line and, if so, classifies each end
 * as a start or stop hook, a change arrow, a resume or a discontinue. It can also build and store
 * a new custom line for a given pair of end types. The first constructor call builds three
 * template variants of a change arrow for each end into static Shape fields, and every instance
 * shares them. evaluate loads the line's end shapes and compares them against these templates,
 * while createNewLine stores the third variant of each arrow and caches the resulting shape CMPERs
 * in static fields that reset clears. The getters report what the latest evaluate or createNewLine
 * call set on that instance.
 */
package com.fenlevia.finaletools;

/**
 * Stores the result of evaluating a custom line as a pedal line
 * and exposes the properties associated with Finale pedal lines.
 */
final class PedalLine {

    /**
     * Enumeration used to describe the start and end points of pedal lines
     */
    enum PedalType {
        /**
         * Each constant carries the string that getXmlValue returns; NONE is the default for both
         * ends and remains in place for any end that matches no rule in evaluate.
         */
        NONE(""),
        START("start"),
        CHANGE("change"),
        STOP("stop"),
        DISCONTINUE("discontinue"),
        RESUME("resume");

        private final String xmlValue;

        PedalType(final String xmlIdentifier) {
            this.xmlValue = xmlIdentifier;
        }

        String getXmlValue() {
            return xmlValue;
        }
    }

    /**
     * Handed to every Shape, RawText lookup and CustomLineDefinition made here; the static arrow
     * templates are built with the value held by whichever instance is constructed first.
     */
    private final Pdk fx;
    /**
     * Both end types start as NONE, are cleared again at the top of each evaluate call, and are
     * overwritten directly by createNewLine.
     */
    private PedalLine.PedalType lineStartType = PedalType.NONE;
    private PedalLine.PedalType lineEndType = PedalType.NONE;
    /**
     * Copied from the evaluated line even when it is not a pedal; in a createNewLine result it
     * stays 0 unless the custom line is actually created.
     */
    private short customLineCmper = 0;
    /**
     * Static templates shared by all instances and null until the first constructor runs; the
     * three variants per end are the shapes that an EveryShape end point must match to count as a
     * pedal change.
     */
    private static Shape pedalChangeStartArrow1 = null;
    private static Shape pedalChangeEndArrow1 = null;
    private static Shape pedalChangeStartArrow2 = null;
    private static Shape pedalChangeEndArrow2 = null;
    private static Shape pedalChangeStartArrow3 = null;
    private static Shape pedalChangeEndArrow3 = null;
    /**
     * CMPERs of the variant-3 arrow shapes that createNewLine has written, with 0 meaning none
     * yet; later CHANGE requests reuse a cached value, and only reset sets them back to 0.
     */
    private static short pedalChangeStartShapeCmper = 0;
    private static short pedalChangeEndShapeCmper = 0;

    /**
     * Point data written for START and STOP hook ends by createNewLine; evaluate only requires
     * such data to be above 0.
     */
    static final private int defaultHookLength = 1536;
    /**
     * Widths stored in template variants 1, 2 and 3; variant 3's 115 is also the line width of
     * every line createNewLine builds.
     */
    static final private short defaultThickness1 = 224;
    static final private short defaultThickness2 = 147;
    static final private short defaultThickness3 = 115;
    /**
     * Bounds passed to equalsWithinLineWidthRange with every template, so a loaded shape is
     * compared with this width range instead of the exact template width; all three defaults (224,
     * 147, 115) lie within 95..225.
     */
    static final private short minThickness = 95;
    static final private short maxThickness = 225;

    /**
     * Allows external code to determine if a custom line is a pedal line or not
     *
     * @return true if line is a pedal line
     */
    boolean isPedal() {
        return pedal;
    }

    /**
     * Set only by evaluate and false after any failed check; createNewLine never sets it, so
     * isPedal on a created line returns false.
     */
    private boolean pedal = false;


    /**
     * Retrieves the type of mark at the start of the custom line
     *
     * @return a enumerator describing the type of pedal start point
     */
    PedalType getLineStartType() {
        return lineStartType;
    }

    /**
     * Retrieves the type of mark at the end of the custom line
     *
     * @return a enumerator describing the type of pedal end point
     */
    PedalType getLineEndType() {
        return lineEndType;
    }

    /**
     * Retrieves the CMPER ID of the custom line used in the pedal
     *
     * @return the CMPER of the custom line used to define the pedal
     */
    short getCustomLineCmper() {
        return customLineCmper;
    }

    /**
     * Template building is lazy and shared: arrow1 of each end acts as the marker because each
     * initializer assigns all three of its variants in a single call.
     */
    PedalLine(Pdk fx) {
        this.fx = fx;
        if ( pedalChangeStartArrow1 == null ) {
            initializePedalChangeStartArrow();
        }

        if ( pedalChangeEndArrow1 == null ) {
            initializePedalChangeEndArrow();
        }
    }

    /**
     * Each template has 9 instructions over 22 data slots, and for every instruction the second
     * and third PathInst arguments equal the count and first index of the data slots filled right
     * after it; variants 1 and 2 differ only in whether the line width or the relative move comes
     * first.
     */
    private void initializePedalChangeStartArrow() {
        try {
            // three recognised variants of the start-change arrow shape, differing in line width and instruction order

            pedalChangeStartArrow1 = new Shape(fx, 9, 22);

            // The start-object instruction owns slots 0..10; these values are compared as stored
            // and must match a loaded shape for it to be recognised.
            pedalChangeStartArrow1.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            pedalChangeStartArrow1.setPathData(0, new PathData(-12));
            pedalChangeStartArrow1.setPathData(1, new PathData(0));
            pedalChangeStartArrow1.setPathData(2, new PathData(-12));
            pedalChangeStartArrow1.setPathData(3, new PathData(0));
            pedalChangeStartArrow1.setPathData(4, new PathData(12));
            pedalChangeStartArrow1.setPathData(5, new PathData(-24));
            pedalChangeStartArrow1.setPathData(6, new PathData(1000));
            pedalChangeStartArrow1.setPathData(7, new PathData(1000));
            pedalChangeStartArrow1.setPathData(8, new PathData(0));
            pedalChangeStartArrow1.setPathData(9, new PathData(0));
            pedalChangeStartArrow1.setPathData(10, new PathData(0));

            // The width in slot 11 is the value that equalsWithinLineWidthRange is given
            // minThickness and maxThickness for, so shapes drawn at other widths inside that range
            // can still match.
            pedalChangeStartArrow1.setPathInst(1, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 11));
            pedalChangeStartArrow1.setPathData(11, new PathData(defaultThickness1)); // thickness

            pedalChangeStartArrow1.setPathInst(2, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 12));
            pedalChangeStartArrow1.setPathData(12, new PathData(0));
            pedalChangeStartArrow1.setPathData(13, new PathData(0));

            // Dash data 18 and 0 sit in slots 14 and 15 for every variant at both ends.
            pedalChangeStartArrow1.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            pedalChangeStartArrow1.setPathData(14, new PathData(18));
            pedalChangeStartArrow1.setPathData(15, new PathData(0));

            pedalChangeStartArrow1.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            pedalChangeStartArrow1.setPathData(16, new PathData(0));
            pedalChangeStartArrow1.setPathData(17, new PathData(0));

            // The arrow is two relative segments after a zero-length one: 12 across and -24
            // vertically, then 12 across and +24, for 24 units across in all.
            pedalChangeStartArrow1.setPathInst(5, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 18));
            pedalChangeStartArrow1.setPathData(18, new PathData(12));
            pedalChangeStartArrow1.setPathData(19, new PathData(-24));
            pedalChangeStartArrow1.setPathInst(6, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 20));
            pedalChangeStartArrow1.setPathData(20, new PathData(12));
            pedalChangeStartArrow1.setPathData(21, new PathData(24));

            // The stroke and the closing ZERO instruction use no data, so both point at index 22,
            // one past the last slot 21.
            pedalChangeStartArrow1.setPathInst(7, new PathInst(Etag.ST_STROKE.getValue(), 0, 22));
            pedalChangeStartArrow1.setPathInst(8, new PathInst(Etag.ZERO.getValue(), 0, 22));

            // Same data as variant 1, but the relative move takes slots 11..12 and the width moves
            // to slot 13 with value 147.
            pedalChangeStartArrow2 = new Shape(fx, 9, 22);

            pedalChangeStartArrow2.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            pedalChangeStartArrow2.setPathData(0, new PathData(-12));
            pedalChangeStartArrow2.setPathData(1, new PathData(0));
            pedalChangeStartArrow2.setPathData(2, new PathData(-12));
            pedalChangeStartArrow2.setPathData(3, new PathData(0));
            pedalChangeStartArrow2.setPathData(4, new PathData(12));
            pedalChangeStartArrow2.setPathData(5, new PathData(-24));
            pedalChangeStartArrow2.setPathData(6, new PathData(1000));
            pedalChangeStartArrow2.setPathData(7, new PathData(1000));
            pedalChangeStartArrow2.setPathData(8, new PathData(0));
            pedalChangeStartArrow2.setPathData(9, new PathData(0));
            pedalChangeStartArrow2.setPathData(10, new PathData(0));

            pedalChangeStartArrow2.setPathInst(1, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 11));
            pedalChangeStartArrow2.setPathData(11, new PathData(0));
            pedalChangeStartArrow2.setPathData(12, new PathData(0));

            pedalChangeStartArrow2.setPathInst(2, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 13));
            pedalChangeStartArrow2.setPathData(13, new PathData(defaultThickness2)); // thickness

            pedalChangeStartArrow2.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            pedalChangeStartArrow2.setPathData(14, new PathData(18));
            pedalChangeStartArrow2.setPathData(15, new PathData(0));

            pedalChangeStartArrow2.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            pedalChangeStartArrow2.setPathData(16, new PathData(0));
            pedalChangeStartArrow2.setPathData(17, new PathData(0));

            pedalChangeStartArrow2.setPathInst(5, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 18));
            pedalChangeStartArrow2.setPathData(18, new PathData(12));
            pedalChangeStartArrow2.setPathData(19, new PathData(-24));
            pedalChangeStartArrow2.setPathInst(6, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 20));
            pedalChangeStartArrow2.setPathData(20, new PathData(12));
            pedalChangeStartArrow2.setPathData(21, new PathData(24));

            pedalChangeStartArrow2.setPathInst(7, new PathInst(Etag.ST_STROKE.getValue(), 0, 22));
            pedalChangeStartArrow2.setPathInst(8, new PathInst(Etag.ZERO.getValue(), 0, 22));

            // Variant 3 widens the start-object values by 2 (-14, 2, 14, -26 instead of -12, 0,
            // 12, -24) and uses width 115; createNewLine writes this variant.
            pedalChangeStartArrow3 = new Shape(fx, 9, 22);

            pedalChangeStartArrow3.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            pedalChangeStartArrow3.setPathData(0, new PathData(-12));
            pedalChangeStartArrow3.setPathData(1, new PathData(0));
            pedalChangeStartArrow3.setPathData(2, new PathData(-14));
            pedalChangeStartArrow3.setPathData(3, new PathData(2));
            pedalChangeStartArrow3.setPathData(4, new PathData(14));
            pedalChangeStartArrow3.setPathData(5, new PathData(-26));
            pedalChangeStartArrow3.setPathData(6, new PathData(1000));
            pedalChangeStartArrow3.setPathData(7, new PathData(1000));
            pedalChangeStartArrow3.setPathData(8, new PathData(0));
            pedalChangeStartArrow3.setPathData(9, new PathData(0));
            pedalChangeStartArrow3.setPathData(10, new PathData(0));

            pedalChangeStartArrow3.setPathInst(1, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 11));
            pedalChangeStartArrow3.setPathData(11, new PathData(defaultThickness3)); // thickness

            pedalChangeStartArrow3.setPathInst(2, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 12));
            pedalChangeStartArrow3.setPathData(12, new PathData(0));
            pedalChangeStartArrow3.setPathData(13, new PathData(0));

            pedalChangeStartArrow3.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            pedalChangeStartArrow3.setPathData(14, new PathData(18));
            pedalChangeStartArrow3.setPathData(15, new PathData(0));

            pedalChangeStartArrow3.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            pedalChangeStartArrow3.setPathData(16, new PathData(0));
            pedalChangeStartArrow3.setPathData(17, new PathData(0));

            pedalChangeStartArrow3.setPathInst(5, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 18));
            pedalChangeStartArrow3.setPathData(18, new PathData(12));
            pedalChangeStartArrow3.setPathData(19, new PathData(-24));
            pedalChangeStartArrow3.setPathInst(6, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 20));
            pedalChangeStartArrow3.setPathData(20, new PathData(12));
            pedalChangeStartArrow3.setPathData(21, new PathData(24));

            pedalChangeStartArrow3.setPathInst(7, new PathInst(Etag.ST_STROKE.getValue(), 0, 22));
            pedalChangeStartArrow3.setPathInst(8, new PathInst(Etag.ZERO.getValue(), 0, 22));

        } catch ( Exception e ) {
            // Any failure while building a template is wrapped with a label naming this method, so
            // construction fails instead of leaving templates half set.
            throw new DoletRuntimeException(e, "PedalLine initializePedalChangeStartArrow");
        }
    }

    /**
     * Mirrors the start templates with the vertical signs flipped: start-object slots 3 and 5
     * become 24 and 0 (26 and -2 in variant 3), and the segments run +24 then -24.
     */
    private void initializePedalChangeEndArrow() {
        try {
            // three recognised variants of the end-change arrow shape, differing in line width and instruction order

            pedalChangeEndArrow1 = new Shape(fx, 9, 22);

            pedalChangeEndArrow1.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            pedalChangeEndArrow1.setPathData(0, new PathData(-12));
            pedalChangeEndArrow1.setPathData(1, new PathData(0));
            pedalChangeEndArrow1.setPathData(2, new PathData(-12));
            pedalChangeEndArrow1.setPathData(3, new PathData(24));
            pedalChangeEndArrow1.setPathData(4, new PathData(12));
            pedalChangeEndArrow1.setPathData(5, new PathData(0));
            pedalChangeEndArrow1.setPathData(6, new PathData(1000));
            pedalChangeEndArrow1.setPathData(7, new PathData(1000));
            pedalChangeEndArrow1.setPathData(8, new PathData(0));
            pedalChangeEndArrow1.setPathData(9, new PathData(0));
            pedalChangeEndArrow1.setPathData(10, new PathData(0));

            pedalChangeEndArrow1.setPathInst(1, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 11));
            pedalChangeEndArrow1.setPathData(11, new PathData(defaultThickness1)); // thickness

            pedalChangeEndArrow1.setPathInst(2, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 12));
            pedalChangeEndArrow1.setPathData(12, new PathData(0));
            pedalChangeEndArrow1.setPathData(13, new PathData(0));

            pedalChangeEndArrow1.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            pedalChangeEndArrow1.setPathData(14, new PathData(18));
            pedalChangeEndArrow1.setPathData(15, new PathData(0));

            pedalChangeEndArrow1.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            pedalChangeEndArrow1.setPathData(16, new PathData(0));
            pedalChangeEndArrow1.setPathData(17, new PathData(0));

            pedalChangeEndArrow1.setPathInst(5, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 18));
            pedalChangeEndArrow1.setPathData(18, new PathData(12));
            pedalChangeEndArrow1.setPathData(19, new PathData(24));
            pedalChangeEndArrow1.setPathInst(6, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 20));
            pedalChangeEndArrow1.setPathData(20, new PathData(12));
            pedalChangeEndArrow1.setPathData(21, new PathData(-24));

            pedalChangeEndArrow1.setPathInst(7, new PathInst(Etag.ST_STROKE.getValue(), 0, 22));
            pedalChangeEndArrow1.setPathInst(8, new PathInst(Etag.ZERO.getValue(), 0, 22));

            pedalChangeEndArrow2 = new Shape(fx, 9, 22);

            pedalChangeEndArrow2.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            pedalChangeEndArrow2.setPathData(0, new PathData(-12));
            pedalChangeEndArrow2.setPathData(1, new PathData(0));
            pedalChangeEndArrow2.setPathData(2, new PathData(-12));
            pedalChangeEndArrow2.setPathData(3, new PathData(24));
            pedalChangeEndArrow2.setPathData(4, new PathData(12));
            pedalChangeEndArrow2.setPathData(5, new PathData(0));
            pedalChangeEndArrow2.setPathData(6, new PathData(1000));
            pedalChangeEndArrow2.setPathData(7, new PathData(1000));
            pedalChangeEndArrow2.setPathData(8, new PathData(0));
            pedalChangeEndArrow2.setPathData(9, new PathData(0));
            pedalChangeEndArrow2.setPathData(10, new PathData(0));

            pedalChangeEndArrow2.setPathInst(1, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 11));
            pedalChangeEndArrow2.setPathData(11, new PathData(0));
            pedalChangeEndArrow2.setPathData(12, new PathData(0));

            pedalChangeEndArrow2.setPathInst(2, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 13));
            pedalChangeEndArrow2.setPathData(13, new PathData(defaultThickness2)); // thickness

            pedalChangeEndArrow2.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            pedalChangeEndArrow2.setPathData(14, new PathData(18));
            pedalChangeEndArrow2.setPathData(15, new PathData(0));

            pedalChangeEndArrow2.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            pedalChangeEndArrow2.setPathData(16, new PathData(0));
            pedalChangeEndArrow2.setPathData(17, new PathData(0));

            pedalChangeEndArrow2.setPathInst(5, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 18));
            pedalChangeEndArrow2.setPathData(18, new PathData(12));
            pedalChangeEndArrow2.setPathData(19, new PathData(24));
            pedalChangeEndArrow2.setPathInst(6, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 20));
            pedalChangeEndArrow2.setPathData(20, new PathData(12));
            pedalChangeEndArrow2.setPathData(21, new PathData(-24));

            pedalChangeEndArrow2.setPathInst(7, new PathInst(Etag.ST_STROKE.getValue(), 0, 22));
            pedalChangeEndArrow2.setPathInst(8, new PathInst(Etag.ZERO.getValue(), 0, 22));

            // Variant 3 of the end arrow, again widened by 2 in slots 2..5 with width 115; it is
            // the shape createNewLine writes for a CHANGE end.
            pedalChangeEndArrow3 = new Shape(fx, 9, 22);

            pedalChangeEndArrow3.setPathInst(0, new PathInst(Etag.ST_START_OBJECT.getValue(), 11, 0));
            pedalChangeEndArrow3.setPathData(0, new PathData(-12));
            pedalChangeEndArrow3.setPathData(1, new PathData(0));
            pedalChangeEndArrow3.setPathData(2, new PathData(-14));
            pedalChangeEndArrow3.setPathData(3, new PathData(26));
            pedalChangeEndArrow3.setPathData(4, new PathData(14));
            pedalChangeEndArrow3.setPathData(5, new PathData(-2));
            pedalChangeEndArrow3.setPathData(6, new PathData(1000));
            pedalChangeEndArrow3.setPathData(7, new PathData(1000));
            pedalChangeEndArrow3.setPathData(8, new PathData(0));
            pedalChangeEndArrow3.setPathData(9, new PathData(0));
            pedalChangeEndArrow3.setPathData(10, new PathData(0));

            pedalChangeEndArrow3.setPathInst(1, new PathInst(Etag.ST_LINE_WIDTH.getValue(), 1, 11));
            pedalChangeEndArrow3.setPathData(11, new PathData(defaultThickness3)); // thickness

            pedalChangeEndArrow3.setPathInst(2, new PathInst(Etag.ST_RMOVE_TO.getValue(), 2, 12));
            pedalChangeEndArrow3.setPathData(12, new PathData(0));
            pedalChangeEndArrow3.setPathData(13, new PathData(0));

            pedalChangeEndArrow3.setPathInst(3, new PathInst(Etag.ST_SET_DASH.getValue(), 2, 14));
            pedalChangeEndArrow3.setPathData(14, new PathData(18));
            pedalChangeEndArrow3.setPathData(15, new PathData(0));

            pedalChangeEndArrow3.setPathInst(4, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 16));
            pedalChangeEndArrow3.setPathData(16, new PathData(0));
            pedalChangeEndArrow3.setPathData(17, new PathData(0));

            pedalChangeEndArrow3.setPathInst(5, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 18));
            pedalChangeEndArrow3.setPathData(18, new PathData(12));
            pedalChangeEndArrow3.setPathData(19, new PathData(24));
            pedalChangeEndArrow3.setPathInst(6, new PathInst(Etag.ST_RLINE_TO.getValue(), 2, 20));
            pedalChangeEndArrow3.setPathData(20, new PathData(12));
            pedalChangeEndArrow3.setPathData(21, new PathData(-24));

            pedalChangeEndArrow3.setPathInst(7, new PathInst(Etag.ST_STROKE.getValue(), 0, 22));
            pedalChangeEndArrow3.setPathInst(8, new PathInst(Etag.ZERO.getValue(), 0, 22));

        } catch ( Exception e ) {
            throw new DoletRuntimeException(e, "PedalLine initializePedalChangeEndArrow");
        }
    }

    /**
     * A start counts as a change in two ways: style 2 with no left start text, where the start
     * point data is loaded as a shape CMPER and matched against the three templates; or style 0
     * with left start text that parses to exactly one glyph. Every other combination returns
     * false.
     */
    private boolean isPedalChangeStart(CustomLineDefinition ls) {
        try {
            final short leftStartTextID = ls.getLeftStartTextID();

            if ( ls.getEndPointStyleStart() == 2 && leftStartTextID == 0 ) { //EveryShape
                Shape sd = new Shape(fx);

                // The point data is narrowed to short for loading; for example, style 2 with data
                // 57 loads shape 57 and returns true if it matches any template within 95..225,
                // and false if the load fails.
                final short sdCmper = (short)ls.getStartPointData();
                final boolean sdOK = sd.load(sdCmper);
                if ( sdOK ) {
                    return sd.equalsWithinLineWidthRange(pedalChangeStartArrow1, minThickness, maxThickness) ||
                            sd.equalsWithinLineWidthRange(pedalChangeStartArrow2, minThickness, maxThickness) ||
                            sd.equalsWithinLineWidthRange(pedalChangeStartArrow3, minThickness, maxThickness);
                }
                return false;
            } else if ( ls.getEndPointStyleStart() == 0 && leftStartTextID > 0 ) { //None
                // Parsed with the file's version under the smart-shape text tag, so a text of any
                // other length than one character returns false.
                String leftStartText = RawText.getParsedText(fx, fx.getVersion(), Extag.TX_SMART_SHAPE, leftStartTextID);
                return (leftStartText.length() == 1) && (leftStartText.charAt(0) == 0xe657); // single pedal change glyph
            }
            return false;
        } catch ( Exception e ) {
            throw new DoletRuntimeException(e, "PedalLine isPedalChangeStart");
        }
    }

    /**
     * Mirrors isPedalChangeStart for the right end, using the end style, end point data, right end
     * text and the end-arrow templates.
     */
    private boolean isPedalChangeEnd(CustomLineDefinition ls) {
        try {
            final short rightEndTextID = ls.getRightEndTextID();

            if ( ls.getEndPointStyleEnd() == 2 && rightEndTextID == 0 ) { //EveryShape
                Shape sd = new Shape(fx);

                final short sdCmper = (short)ls.getEndPointData();
                final boolean sdOK = sd.load(sdCmper);
                if ( sdOK ) {
                    return sd.equalsWithinLineWidthRange(pedalChangeEndArrow1, minThickness, maxThickness) ||
                            sd.equalsWithinLineWidthRange(pedalChangeEndArrow2, minThickness, maxThickness) ||
                            sd.equalsWithinLineWidthRange(pedalChangeEndArrow3, minThickness, maxThickness);
                }
                return false;
            } else if ( ls.getEndPointStyleEnd() == 0 && rightEndTextID > 0 ) { //None
                String rightEndText = RawText.getParsedText(fx, fx.getVersion(), Extag.TX_SMART_SHAPE, rightEndTextID);
                return (rightEndText.length() == 1) && (rightEndText.charAt(0) == 0xe657); // single pedal change glyph
            }
            return false;
        } catch ( Exception e ) {
            throw new DoletRuntimeException(e, "PedalLine isPedalChangeEnd");
        }
    }

    /**
     * Examines the supplied custom line and determines if it is a pedal line
     *
     * @param customLine a custom line from the document that may be a pedal line
     * @return true if the custom line is a pedal line
     */
    boolean evaluate(CustomLineDefinition customLine) {
        try {
            // State is cleared first so that a non-pedal or rejected line leaves pedal false and
            // both ends NONE, rather than values from an earlier call.
            pedal = false;
            this.lineStartType = PedalType.NONE;
            this.lineEndType = PedalType.NONE;
            this.customLineCmper = customLine.getCmper();

            // pedal lines do not have line text (middle center)
            if ( customLine.getLineType() == 0 && customLine.getCenterFullTextID() == 0 ) {
                // Both checks run only for line type 0 with no centre text; any other line is
                // rejected without examining its ends.
                final boolean pedalChangeStart = isPedalChangeStart(customLine);
                final boolean pedalChangeEnd = isPedalChangeEnd(customLine);

                // a change mark at only one end requires the opposite end to have no text
                boolean hasPedalChangeStart = pedalChangeStart;
                boolean hasPedalChangeEnd = pedalChangeEnd;
                // When exactly one end is a change, the other end must carry no text; for example,
                // a start arrow with right end text 5 sets hasPedalChangeStart to false and the
                // line falls through to the hook checks.
                if ( pedalChangeStart != pedalChangeEnd ) {
                    hasPedalChangeStart = pedalChangeStart && customLine.getRightEndTextID() == 0;
                    hasPedalChangeEnd = pedalChangeEnd && customLine.getLeftStartTextID() == 0;
                }

                // One accepted change arrow is enough to make the line a pedal whatever the other
                // end is, apart from the text rule above.
                if ( hasPedalChangeStart || hasPedalChangeEnd ) {
                    pedal = true;
                } else if ( customLine.getLeftStartTextID() == 0 && customLine.getRightEndTextID() == 0 ) {
                    // hook at one end and none at the other, or hooks at both ends
                    if ( customLine.getEndPointStyleStart() == 3 && customLine.getEndPointStyleEnd() == 0 ) {
                        // Style 3 at one end with style 0 at the other is a pedal only if the hook
                        // data is above 0; for example, start style 3 with data 1536 and end style
                        // 0 gives true, while data 0 gives false.
                        pedal = customLine.getStartPointData() > 0;
                    } else if ( customLine.getEndPointStyleStart() == 0 && customLine.getEndPointStyleEnd() == 3 ) {
                        pedal = customLine.getEndPointData() > 0;
                    } else if ( customLine.getEndPointStyleStart() == 3 && customLine.getEndPointStyleEnd() == 3 ) {
                        // Hooks at both ends need positive data at both ends; any other style
                        // pairing without a change arrow leaves pedal false.
                        pedal = customLine.getStartPointData() > 0 && customLine.getEndPointData() > 0;
                    }
                }

                if ( pedal ) { // determine start and end of pedal line
                    // Start types are chosen in priority order: a change arrow, then a positive
                    // hook (START), then RESUME when only the end is a change and the start is
                    // style 0 or a zero-length style 3 hook; otherwise the start stays NONE.
                    if ( hasPedalChangeStart ) {
                        this.lineStartType = PedalType.CHANGE;
                    } else if ( customLine.getEndPointStyleStart() == 3 && customLine.getStartPointData() > 0 ) {
                        this.lineStartType = PedalType.START;
                    } else if ( hasPedalChangeEnd && (customLine.getEndPointStyleStart() == 0 ||
                            (customLine.getEndPointStyleStart() == 3 && customLine.getStartPointData() == 0)) ) {
                        // For example, start style 0 with no left text and an end change arrow
                        // gives start RESUME and end CHANGE.
                        this.lineStartType = PedalType.RESUME;
                    }

                    // The end mirrors the start: a change arrow, then a positive hook (STOP), then
                    // DISCONTINUE when only the start is a change; for example, hooks at both ends
                    // give START and STOP.
                    if ( hasPedalChangeEnd ) {
                        this.lineEndType = PedalType.CHANGE;
                    } else if ( customLine.getEndPointStyleEnd() == 3 && customLine.getEndPointData() > 0 ) {
                        this.lineEndType = PedalType.STOP;
                    } else if ( hasPedalChangeStart && (customLine.getEndPointStyleEnd() == 0 ||
                            (customLine.getEndPointStyleEnd() == 3 && customLine.getEndPointData() == 0)) ) {
                        this.lineEndType = PedalType.DISCONTINUE;
                    }
                }
            }
        } catch ( Exception e ) {
            // Exceptions from lookups or parsing are rethrown wrapped, so callers never see a
            // partly evaluated result returned as if it were complete.
            throw new DoletRuntimeException(e, "PedalLine evaluate");
        }
        return pedal;
    }

    /**
     * Create a new custom line with the given pedal line endpoint styles
     *
     * @param fx            the PDK context.
     * @param version       the Finale feature level of the file to write
     * @param lineStartType the type of mark at the start of the custom line
     * @param lineEndType   the type of mark at the end of the custom line
     * @return the representation of the created Finale object
     */
    static PedalLine createNewLine(final Pdk fx, final Version version,
                                                final PedalLine.PedalType lineStartType, final PedalLine.PedalType lineEndType) {
        try {
            // Constructing the instance first ensures the static templates exist before variant 3
            // is written below.
            PedalLine pedalLine = new PedalLine(fx);

            // The first CHANGE request writes variant 3 into the document with create(-1) and
            // caches its CMPER; if create fails, the cache stays 0, so this line gets no start
            // arrow and the next call tries again.
            if ( lineStartType == PedalType.CHANGE && pedalChangeStartShapeCmper == 0 ) {
                final boolean shapeOK = pedalChangeStartArrow3.create((short)-1);
                if ( shapeOK ) {
                    pedalChangeStartShapeCmper = pedalChangeStartArrow3.getCmper();
                }
            }
            if ( lineEndType == PedalType.CHANGE && pedalChangeEndShapeCmper == 0 ) {
                final boolean shapeOK = pedalChangeEndArrow3.create((short)-1);
                if ( shapeOK ) {
                    pedalChangeEndShapeCmper = pedalChangeEndArrow3.getCmper();
                }
            }

            // The requested types are stored on the result even when the custom line is never
            // created.
            pedalLine.lineStartType = lineStartType;
            pedalLine.lineEndType = lineEndType;
            CustomLineDefinition ls = new CustomLineDefinition(fx, version);
            boolean okToCreate = true;
            // Line type 0 and an unset centre text match the conditions evaluate checks first; the
            // width is the variant-3 default of 115.
            ls.setLineType((short)0);
            ls.setLineWidth(defaultThickness3); // thickness
            ls.setHorizontal(true);

            // Only NONE, START and CHANGE are accepted at the start; for example, a start of STOP,
            // DISCONTINUE or RESUME sets okToCreate to false, and nothing is created.
            switch ( lineStartType ) {
                case NONE:
                    ls.setEndPointStyleStart((short)0); // None
                    ls.setStartPointData(0);
                    break;
                case START:
                    ls.setEndPointStyleStart((short)3);
                    ls.setStartPointData(defaultHookLength);
                    break;
                case CHANGE:
                    ls.setEndPointStyleStart((short)2); // EveryShape
                    ls.setStartPointData(pedalChangeStartShapeCmper);
                    // A CHANGE start whose shape could not be written would point at CMPER 0, so
                    // the line is refused instead.
                    if ( pedalChangeStartShapeCmper == 0 ) {
                        okToCreate = false;
                    }
                    break;
                default:
                    okToCreate = false;
            }

            // Only NONE, CHANGE and STOP are accepted at the end; START, RESUME and DISCONTINUE
            // refuse creation in the same way.
            switch ( lineEndType ) {
                case NONE:
                    ls.setEndPointStyleEnd((short)0); // None
                    ls.setEndPointData(0);
                    break;
                case CHANGE:
                    ls.setEndPointStyleEnd((short)2); // EveryShape
                    ls.setEndPointData(pedalChangeEndShapeCmper);
                    if ( pedalChangeEndShapeCmper == 0 ) {
                        okToCreate = false;
                    }
                    break;
                case STOP:
                    ls.setEndPointStyleEnd((short)3);
                    ls.setEndPointData(defaultHookLength);
                    break;
                default:
                    okToCreate = false;
            }

            // The definition is stored only when both ends were accepted; otherwise
            // customLineCmper keeps its initial 0.
            if ( okToCreate ) {
                final boolean lsOK = ls.create((short)-1);
                if ( lsOK ) {
                    pedalLine.customLineCmper = ls.getCmper();
                }
            }
            // The instance is returned in every non-exception case, so callers must check
            // getCustomLineCmper to know whether a line was written.
            return pedalLine;
        } catch ( Exception e ) {
            throw new DoletRuntimeException(e, "PedalLine createNewLine");
        }
    }

    /**
     * Clears only the cached shape CMPERs, so the next CHANGE request writes fresh arrow shapes;
     * the templates themselves are kept and not rebuilt.
     */
    static void reset() {
        pedalChangeStartShapeCmper = 0;
        pedalChangeEndShapeCmper = 0;
    }
}
