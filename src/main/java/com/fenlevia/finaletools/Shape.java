/*
 * Holds one graphic shape as two parallel arrays: path instructions, and the path data they point
 * into through each instruction's data offset and data count. Constructors size the arrays from
 * instruction and data counts, or copy another shape element by element. Equality and hashing
 * cover the header numbers, both lengths, every instruction and every datum; looser comparisons
 * skip the header or let line-width data differ within a range. Analysis methods scan the
 * instruction tags to decide whether the shape is one lone rectangle, text only, or a "TAB" clef,
 * and the rectangle answer is cached on first query. Debug methods print the instructions to
 * standard output.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

import java.util.HashSet;
import java.util.Set;

// Shape (used for lines etc. that are not part of other entries like expressions).
// Graphical object whose instructions and numbers are described
// by PathInst and PathData. A shape consists of all of the OT_SHAPE
// objects having the same shape cmper1 and shape cmper2 values.
final class Shape extends OtherNoInci {
    /**
     * Codes for shapeType; this class stores, copies, compares, hashes and prints the number but
     * never branches on it.
     */
    interface ShapeType {
        short OTHER = 0;
        short ARTICULATION = 1;
        short BARLINE = 2;
        short EXECUTABLE = 3;
        short EXPRESSION = 4;
        short NOTE = 5;
        short FRAME = 6;
        short ARROWHEAD = 7;
        short FRETBOARD = 8;
        short CLEF = 9;
    }

    private short shapeType = 0;										// from ShapeType interface
    private double curpntObjX = (double) 0.0;								// end x
    private double curpntObjY = (double) 0.0;								// end y
    private double curpntX = (double) 0.0;									// end x
    private double curpntY = (double) 0.0;									// end y
    private double startPointX = (double) 0.0;								// designated starting x (if start object present)
    private double startPointY = (double) 0.0;								// designated starting y (if start object present)
    private double startGroupX = (double) 0.0;								// group starting x (if start group present)
    private double startGroupY = (double) 0.0;								// group starting y (if start group present)
    private double startObjectX = (double) 0.0;								// individual object starting x (if start object present)
    private double startObjectY = (double) 0.0;								// individual object starting y (if start object present)
    private int boundRectLeft = 0;											// scan top-left x
    private int boundRectTop = 0;											// scan top-left y
    private int boundRectRight = 0;											// scan bottom-right x
    private int boundRectBottom = 0;										// scan bottom-right y
    private double horzPerc = (double) 0.0;									// percentage of center distance from left (0.0 to 1.0)
    private double vertPerc = (double) 0.0;									// percentage of center distance from top (0.0 to 1.0)
    /**
     * Part of the header: compared in equalHeader, hashed and printed, but not used to read the
     * data here, since showAll asks each PathData for its own flag.
     */
    private boolean doubleData = false;
    /**
     * Neither offset is copied by the copy constructor, compared in equals or hashed.
     */
    private int instrucOff = 0;
    private int dataOff = 0;
    /**
     * Every loop in this class runs to instrucLen and dataLen rather than the array lengths, so
     * these counts must not exceed the sizes of pathInst and pathData.
     */
    private int instrucLen = 0;
    private int dataLen = 0;
    /**
     * Instruction i refers to pathData[getDataOff()] up to getDataOff() + getNumData() - 1, so the
     * two arrays must be kept consistent.
     */
    private PathInst pathInst[] = null;
    private PathData pathData[] = null;
    /**
     * Cached results of computeSingleRectangle, meaningful only once rectangleComputed is true;
     * setPathInst and setPathData do not reset the cache.
     */
    private boolean singleRectangle = false;
    private double rectangleWidth = (double) 0.0;
    private double rectangleHeight = (double) 0.0;
    private boolean rectangleComputed = false;
    /**
     * Only read by the getters and the two show methods in this class.
     */
    private short shapeCmper1 = 0;
    private short shapeCmper2 = 0;

    /**
     * Used by getTabClefSmuflName to turn a font number into a font name.
     */
    private final Pdk fx;

    /**
     * Leaves both arrays null and both counts zero, so isEmpty is true and every loop runs zero
     * times, but getPathInst or getPathData would throw.
     */
    Shape(final Pdk pdk) {
        super(pdk, Extag.OT_SHAPE, Version.DEFAULT);
        fx = pdk;
    }

    /**
     * Array slots start null and must all be filled through setPathInst and setPathData before
     * equality, hashing or analysis, which dereference every element up to the counts; a negative
     * count throws NegativeArraySizeException.
     */
    Shape(final Pdk pdk, final int numInstr, final int numData) {
        super(pdk, Extag.OT_SHAPE, Version.DEFAULT);
        fx = pdk;
        instrucLen = numInstr;
        dataLen = numData;
        pathInst = new PathInst[numInstr];
        pathData = new PathData[numData];
    }

    // Copy constructor.
    Shape(final Pdk pdk, final Shape that) {
        super(pdk, Extag.OT_SHAPE, Version.DEFAULT);
        fx = pdk;

        // Any failure, such as a null source shape or a null element inside it, is rethrown
        // wrapped in DoletRuntimeException; instrucOff, dataOff and the shape cmper values are not
        // carried over, and the rectangle cache of the copy starts uncomputed.
        try {
            instrucLen = that.instrucLen;
            dataLen = that.dataLen;
            pathInst = new PathInst[instrucLen];
            pathData = new PathData[dataLen];
            shapeType = that.shapeType;
            curpntObjX = that.curpntObjX;
            curpntObjY = that.curpntObjY;
            curpntX = that.curpntX;
            curpntY = that.curpntY;
            startPointX = that.startPointX;
            startPointY = that.startPointY;
            startGroupX = that.startGroupX;
            startGroupY = that.startGroupY;
            startObjectX = that.startObjectX;
            startObjectY = that.startObjectY;
            boundRectLeft = that.boundRectLeft;
            boundRectTop = that.boundRectTop;
            boundRectRight = that.boundRectRight;
            boundRectBottom = that.boundRectBottom;
            horzPerc = that.horzPerc;
            vertPerc = that.vertPerc;
            doubleData = that.doubleData;

            // these correspond to elements of pathInst and pathData
            for (int i = 0; i < instrucLen; ++i) {
                // Each slot gets a new element built by the element's copy constructor, so the two
                // shapes do not hold the same PathInst or PathData objects.
                pathInst[i] = new PathInst(that.pathInst[i]);
            }
            for (int i = 0; i < dataLen; ++i) {
                pathData[i] = new PathData(that.pathData[i]);
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape copy constructor");
        }
    }

    short getShapeType() {
        return shapeType;
    }

    void setShapeType(final short shapeType) {
        this.shapeType = shapeType;
    }

    double getCurpntObjX() {
        return curpntObjX;
    }

    void setCurpntObjX(final double curpntObjX) {
        this.curpntObjX = curpntObjX;
    }

    double getCurpntObjY() {
        return curpntObjY;
    }

    void setCurpntObjY(final double curpntObjY) {
        this.curpntObjY = curpntObjY;
    }

    double getCurpntX() {
        return curpntX;
    }

    void setCurpntX(final double curpntX) {
        this.curpntX = curpntX;
    }

    double getCurpntY() {
        return curpntY;
    }

    void setCurpntY(final double curpntY) {
        this.curpntY = curpntY;
    }

    double getStartPointX() {
        return startPointX;
    }

    void setStartPointX(final double startPointX) {
        this.startPointX = startPointX;
    }

    double getStartPointY() {
        return startPointY;
    }

    void setStartPointY(final double startPointY) {
        this.startPointY = startPointY;
    }

    double getStartGroupX() {
        return startGroupX;
    }

    void setStartGroupX(final double startGroupX) {
        this.startGroupX = startGroupX;
    }

    double getStartGroupY() {
        return startGroupY;
    }

    void setStartGroupY(final double startGroupY) {
        this.startGroupY = startGroupY;
    }

    double getStartObjectX() {
        return startObjectX;
    }

    void setStartObjectX(final double startObjectX) {
        this.startObjectX = startObjectX;
    }

    double getStartObjectY() {
        return startObjectY;
    }

    void setStartObjectY(final double startObjectY) {
        this.startObjectY = startObjectY;
    }

    int getBoundRectLeft() {
        return boundRectLeft;
    }

    void setBoundRectLeft(final int boundRectLeft) {
        this.boundRectLeft = boundRectLeft;
    }

    int getBoundRectTop() {
        return boundRectTop;
    }

    void setBoundRectTop(final int boundRectTop) {
        this.boundRectTop = boundRectTop;
    }

    int getBoundRectRight() {
        return boundRectRight;
    }

    void setBoundRectRight(final int boundRectRight) {
        this.boundRectRight = boundRectRight;
    }

    int getBoundRectBottom() {
        return boundRectBottom;
    }

    void setBoundRectBottom(final int boundRectBottom) {
        this.boundRectBottom = boundRectBottom;
    }

    double getHorzPerc() {
        return horzPerc;
    }

    void setHorzPerc(final double horzPerc) {
        this.horzPerc = horzPerc;
    }

    double getVertPerc() {
        return vertPerc;
    }

    void setVertPerc(final double vertPerc) {
        this.vertPerc = vertPerc;
    }

    boolean isDoubleData() {
        return doubleData;
    }

    void setDoubleData(final boolean doubleData) {
        this.doubleData = doubleData;
    }

    int getInstrucOff() {
        return instrucOff;
    }

    void setInstrucOff(final int instrucOff) {
        this.instrucOff = instrucOff;
    }

    int getDataOff() {
        return dataOff;
    }

    void setDataOff(final int dataOff) {
        this.dataOff = dataOff;
    }

    int getInstrucLen() {
        return instrucLen;
    }

    void setInstrucLen(final int instrucLen) {
        this.instrucLen = instrucLen;
    }

    int getDataLen() {
        return dataLen;
    }

    void setDataLen(final int dataLen) {
        this.dataLen = dataLen;
    }

    /**
     * The index is not checked against dataLen, so an index past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    PathData getPathData(final int index) {
        return pathData[index];
    }

    void setPathData(final int index, final PathData pathData) {
        this.pathData[index] = pathData;
    }

    PathInst getPathInst(final int index) {
        return pathInst[index];
    }

    void setPathInst(final int index, final PathInst pathInst) {
        this.pathInst[index] = pathInst;
    }

    short getShapeCmper1() {
        return shapeCmper1;
    }

    short getShapeCmper2() {
        return shapeCmper2;
    }

    /**
     * Depends only on the two counts; header values are ignored, so a shape with a position but no
     * instructions still counts as empty.
     */
    boolean isEmpty() {
        return instrucLen == 0 && dataLen == 0;
    }

    /**
     * The first call scans the instructions once; later calls return the stored answer.
     */
    boolean isSingleRectangle() {
        if (!rectangleComputed) {
            computeSingleRectangle();
        }
        return singleRectangle;
    }

    /**
     * Stays 0.0 when the shape is not a single rectangle or when its rectangle instruction does
     * not carry exactly two data values.
     */
    double getRectangleWidth() {
        if (!rectangleComputed) {
            computeSingleRectangle();
        }
        return rectangleWidth;
    }

    double getRectangleHeight() {
        if (!rectangleComputed) {
            computeSingleRectangle();
        }
        return rectangleHeight;
    }

    // Overridden equals function (must be overridden if hashcode() is).
    @Override
    public boolean equals(final Object obj) {
        // Runs from cheapest to most costly check: class, then header (which also checks both
        // lengths), then instructions, then data one by one; instrucOff, dataOff and the shape
        // cmper values take no part.
        try {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;

            final Shape that = (Shape) obj;

            if (!equalHeader(that ))
                return false;
            if (!equalInstructions(that))
                return false;

            // compare data
            for (int i = 0; i < dataLen; ++i) {
                // Safe to index that.pathData here because equalHeader has already confirmed equal
                // dataLen.
                if (!pathData[i].equals(that .pathData[i]))
                    return false;
            }

            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape equals");
        }
    }

    // Compare every field except headers.
    boolean equalsExceptHeader(final Shape that) {
        // Same element comparison as equals but with no header check, so two shapes drawn at
        // different positions or bounds can still match.
        try {
            if (this == that)
                return true;
            if (that == null)
                return false;

            if (!equalLengths(that))
                return false;
            if (!equalInstructions(that))
                return false;

            // compare data
            for (int i = 0; i < dataLen; ++i) {
                if (!pathData[i].equals(that.pathData[i]))
                    return false;
            }

            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape equalsExceptHeader");
        }
    }

    /**
     * Like equalsExceptHeader, except a datum used as a line width may differ as long as both
     * values pass PathData.withinRange(minLw, maxLw); a null shape fails in equalLengths.
     */
    boolean equalsWithinLineWidthRange(final Shape that, final int minLw, final int maxLw) {
        try {

            if (!equalLengths(that))
                return false;

            // compare instructions and locate line widths
            final Set<Integer> lineWidthData = new HashSet<Integer>();
            for (int i = 0; i < instrucLen; ++i) {
                // Instructions must still match exactly, so the line-width offsets recorded for
                // this shape also hold for the other shape.
                if (!pathInst[i].equals(that.pathInst[i]))
                    return false;
                final Etag thisInst = Etag.getShapeTag(pathInst[i].getTag());
                if (thisInst == Etag.ST_LINE_WIDTH) {
                    lineWidthData.add(new Integer((int) pathInst[i].getDataOff()));
                }
            }

            // compare data
            for (int i = 0; i < dataLen; ++i) {
                // Example: if a line-width instruction has data offset 3 and datum 3 is 64 in one
                // shape and 72 in the other, they match only if both pass withinRange; a differing
                // datum at any other index fails at once.
                if (!pathData[i].equals(that.pathData[i])) {
                    if (lineWidthData.contains(new Integer(i))) {
                        if (!pathData[i].withinRange(minLw, maxLw) ||
                                !that.pathData[i].withinRange(minLw, maxLw))
                        return false;
                    }
                    else {
                        return false;
                    }
                }
            }
            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape equalsWithinLineWidthRange");
        }
    }

    /**
     * Also checks both lengths, which lets equals skip equalLengths; doubles go through
     * Double.compare, so NaN matches NaN and 0.0 differs from -0.0, consistent with
     * Double.hashCode in hashCode.
     */
    boolean equalHeader(final Shape that) {
        try {
            if (that == null)
                return false;

            // compare lengths
            if (instrucLen != that.instrucLen)
                return false;
            if (dataLen != that.dataLen)
                return false;

            // compare headers
            if (shapeType != that.shapeType)
                return false;
            if (Double.compare(that.curpntObjX, curpntObjX) != 0)
                return false;
            if (Double.compare(that.curpntObjY, curpntObjY) != 0)
                return false;
            if (Double.compare(that.curpntX, curpntX) != 0)
                return false;
            if (Double.compare(that.curpntY, curpntY) != 0)
                return false;
            if (Double.compare(that.startPointX, startPointX) != 0)
                return false;
            if (Double.compare(that.startPointY, startPointY) != 0)
                return false;
            if (Double.compare(that.startGroupX, startGroupX) != 0)
                return false;
            if (Double.compare(that.startGroupY, startGroupY) != 0)
                return false;
            if (Double.compare(that.startObjectX, startObjectX) != 0)
                return false;
            if (Double.compare(that.startObjectY, startObjectY) != 0)
                return false;
            if (boundRectLeft != that.boundRectLeft)
                return false;
            if (boundRectTop != that.boundRectTop)
                return false;
            if (boundRectRight != that.boundRectRight)
                return false;
            if (boundRectBottom != that.boundRectBottom)
                return false;
            if (Double.compare(that.horzPerc, horzPerc) != 0)
                return false;
            if (Double.compare(that.vertPerc, vertPerc) != 0)
                return false;
            if (doubleData != that.doubleData)
                return false;
            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape equalHeader");
        }
    }

    boolean equalLengths(final Shape that) {
        try {
            if (that == null)
                return false;

            // compare lengths
            if (instrucLen != that.instrucLen)
                return false;
            if (dataLen != that.dataLen)
                return false;
            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape equalLengths");
        }
    }

    /**
     * Precondition: lengths already match, since only instrucLen is checked and a shorter other
     * array would throw, which is rethrown wrapped.
     */
    boolean equalInstructions(final Shape that) {
        try {
            if (that == null)
                return false;

            // compare instructions
            for (int i = 0; i < instrucLen; ++i) {
                if (!pathInst[i].equals(that.pathInst[i]))
                    return false;
            }
            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape equalInstructions");
        }
    }

    // If equals() is overridden then hashcode() must be as well.
    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, in a fixed order with multiplier 31, so
        // equal shapes give equal hashes; int overflow simply wraps, and a null element throws and
        // is rethrown wrapped.
        try {

            int result;

            // hash lengths
            result = Integer.hashCode(instrucLen);
            result = 31 * result + Integer.hashCode(dataLen);

            // hash headers
            result = 31 * result + Short.hashCode(shapeType);
            result = 31 * result + Double.hashCode(curpntObjX);
            result = 31 * result + Double.hashCode(curpntObjY);
            result = 31 * result + Double.hashCode(curpntX);
            result = 31 * result + Double.hashCode(curpntY);
            result = 31 * result + Double.hashCode(startPointX);
            result = 31 * result + Double.hashCode(startPointY);
            result = 31 * result + Double.hashCode(startGroupX);
            result = 31 * result + Double.hashCode(startGroupY);
            result = 31 * result + Double.hashCode(startObjectX);
            result = 31 * result + Double.hashCode(startObjectY);
            result = 31 * result + Integer.hashCode(boundRectLeft);
            result = 31 * result + Integer.hashCode(boundRectTop);
            result = 31 * result + Integer.hashCode(boundRectRight);
            result = 31 * result + Integer.hashCode(boundRectBottom);
            result = 31 * result + Double.hashCode(horzPerc);
            result = 31 * result + Double.hashCode(vertPerc);
            result = 31 * result + Boolean.hashCode(doubleData);

            // hash instructions
            for (int i = 0; i < instrucLen; ++i) {
                result = 31 * result + pathInst[i].hashCode();
            }

            // hash data
            for (int i = 0; i < dataLen; ++i) {
                result = 31 * result + pathData[i].hashCode();
            }

            return result;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape hashCode");
        }
    }

    /**
     * Scans every instruction: ST_RECTANGLE is counted, the listed tags are skipped, and any other
     * tag, including one getShapeTag does not map, ends the scan with singleRectangle false.
     */
    private void computeSingleRectangle() {
        try {
            final Set<Etag> allowedInst = new HashSet<Etag>();
            allowedInst.add(Etag.ST_START_OBJECT);
            allowedInst.add(Etag.ST_STROKE);
            allowedInst.add(Etag.ST_LINE_WIDTH);
            allowedInst.add(Etag.ST_SET_DASH);
            allowedInst.add(Etag.ST_START_GROUP);
            allowedInst.add(Etag.ST_END_GROUP);
            allowedInst.add(Etag.ZERO);

            // Outputs are reset first, so an early return leaves false and sizes of 0.0.
            rectangleComputed = false;
            singleRectangle = false;
            rectangleHeight = 0.0;
            rectangleWidth = 0.0;

            int rectangles = 0;
            double lastWidth = 0.0;
            double lastHeight = 0.0;
            for (int i = 0; i < instrucLen; ++i) {
                final Etag thisInst = Etag.getShapeTag(pathInst[i].getTag());
                if (thisInst == Etag.ST_RECTANGLE) {
                    ++rectangles;
                    // A rectangle without exactly two data values still counts toward the total
                    // but keeps the last size read, or 0.0.
                    if (pathInst[i].getNumData() == 2) {
                        // Example: START_GROUP, RECTANGLE with data 120 and 48, STROKE, END_GROUP
                        // gives a single rectangle of width 120 and height 48; two RECTANGLE tags
                        // give false and sizes 0.0.
                        lastWidth = pathData[pathInst[i].getDataOff()].getData();
                        lastHeight = pathData[pathInst[i].getDataOff() + 1].getData();
                    }
                }
                else if (allowedInst.contains(thisInst)) {
                    continue;
                }
                else {
                    // Marked computed even on early exit so the scan is not repeated.
                    rectangleComputed = true;
                    return;
                }
            }
            // An empty shape has zero rectangles and so is never a single rectangle.
            if (rectangles == 1) {
                singleRectangle = true;
                rectangleHeight = lastHeight;
                rectangleWidth = lastWidth;
            }

            rectangleComputed = true;
            return;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape isSingleRectangle");
        }
    }

    // indicates whether every instruction within the
    // object consists of text
    boolean isAllText() {
        // True only if at least one ST_DRAW_CHAR appears and every other tag is in the allowed
        // set; an empty shape returns false. Example: SET_FONT then three DRAW_CHAR is true, and
        // adding a STROKE keeps it true, but any RECTANGLE makes it false.
        try {
            final Set<Etag> allowedInst = new HashSet<Etag>();
            allowedInst.add(Etag.ST_SET_FONT);
            allowedInst.add(Etag.ST_START_OBJECT);
            allowedInst.add(Etag.ST_STROKE);
            allowedInst.add(Etag.ST_RMOVE_TO);
            allowedInst.add(Etag.ST_START_GROUP);
            allowedInst.add(Etag.ST_END_GROUP);
            allowedInst.add(Etag.ZERO);

            boolean anyDrawChar = false;
            for (int i = 0; i < instrucLen; ++i) {
                final Etag thisInst = Etag.getShapeTag(pathInst[i].getTag());
                if (thisInst == Etag.ST_DRAW_CHAR) {
                    anyDrawChar = true;
                }
                else if (allowedInst.contains(thisInst)) {
                    continue;
                }
                else {
                    return false;
                }
            }

            return anyDrawChar;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape isAllText");
        }
    }

    // Return the SMuFL name of the object if it is a tab clef, otherwise an empty string.
    String getTabClefSmuflName() {
        // Returns "6stringTabClef", the serif variant, or an empty string; only shapes that pass
        // isAllText are examined.
        try {
            String smuflName = new String();

            if (isAllText()) {
                // Stays false when no ST_SET_FONT appears, so the serif check is skipped; once a
                // second font number differs from the first it stays false.
                boolean allSameFont = false;
                // The value -1 means no font has been seen yet.
                short fontNumber = -1;

                final StringBuilder contents = new StringBuilder();
                for (int i = 0; i < instrucLen; ++i) {
                    final PathInst pi = getPathInst(i);
                    // Instructions without data are skipped, so the data lookups below always have
                    // a datum at the offset.
                    if (pi.getNumData() > 0) {
                        final Etag thisInst = Etag.getShapeTag(pi.getTag());

                        if (thisInst == Etag.ST_DRAW_CHAR) {
                            final PathData pd = getPathData(pi.getDataOff());
                            // Only the first datum of each draw instruction is used, and its
                            // integer value is taken as a character code.
                            final char thisChar = (char) pd.getL();

                            contents.append(thisChar);
                        }
                        else if (thisInst == Etag.ST_SET_FONT) {
                            final PathData pd = getPathData(pi.getDataOff());
                            if (fontNumber < 0) {
                                fontNumber = (short) pd.getL();
                                allSameFont = true;
                            }
                            else {
                                if (fontNumber != (short) pd.getL()) {
                                    allSameFont = false;
                                }
                            }
                        }
                    }
                }

                // Trimming lets surrounding spaces pass, so " TAB " matches; the comparison is
                // case-sensitive, so "Tab" does not.
                final String stringContents = contents.toString().trim();
                if (stringContents.equals("TAB")) {
                    smuflName = "6stringTabClef";

                    // now figure out if it is serif or not by looking at font name
                    if (allSameFont) {
                        final String fontName = fx.fontNumToName(fontNumber);
                        if (FinaleFont.isSerifTextFont(fontName)) {
                            smuflName = "6stringTabClefSerif";
                        }
                    }
                }
            }

            return smuflName;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape getTabClefSmuflName");
        }
    }

    /**
     * Prints the shape cmper values, the instruction count and up to 50 tag names separated by
     * spaces; a tag getShapeTag does not map is printed as its raw number. Example: 75
     * instructions print "instruction count = 75; first 50:".
     */
    void showInstructions() {
        try {
            final int MAX_INSTRUCT = 50;
            final StringBuilder buf = new StringBuilder();
            buf.append("Shape cmper 1 = ");
            buf.append(shapeCmper1);
            buf.append(", shape cmper 2 = ");
            buf.append(shapeCmper2);
            buf.append(", instruction count = ");
            buf.append(instrucLen);
            final int instructToPrint = Math.min(instrucLen, MAX_INSTRUCT);
            if (instrucLen > MAX_INSTRUCT) {
                buf.append("; first ");
                buf.append(MAX_INSTRUCT);
            }
            buf.append(":\r\n");

            for (int i = 0; i < instructToPrint; ++i) {
                final Etag thisInst = Etag.getShapeTag(pathInst[i].getTag());
                if (thisInst == null) {
                    buf.append(pathInst[i].getTag());
                }
                else {
                    buf.append(thisInst.toString());
                }
                if (i < instructToPrint - 1) {
                    buf.append(' ');
                }
            }
            System.out.println(buf.toString());
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape showInstructions");
        }
    }

    /**
     * Prints the full header, then each of the first 50 instructions with its data count, offset
     * and data values, one instruction per CRLF-ended line.
     */
    void showAll() {
        try {
            final int MAX_INSTRUCT = 50;
            final StringBuilder buf = new StringBuilder();
            buf.append("SD(");
            // getCmper comes from the inherited record, unlike the two shape cmper fields printed
            // below.
            buf.append(getCmper());
            buf.append("), shapeType = ");
            buf.append(shapeType);
            buf.append(", curpntObjX = ");
            buf.append(curpntObjX);
            buf.append(", curpntObjY = ");
            buf.append(curpntObjY);
            buf.append(", curpntX = ");
            buf.append(curpntX);
            buf.append(", curpntY = ");
            buf.append(curpntY);
            buf.append(", startPointX = ");
            buf.append(startPointX);
            buf.append(", startPointY = ");
            buf.append(startPointY);
            buf.append(", startGroupX = ");
            buf.append(startGroupX);
            buf.append(", startGroupY = ");
            buf.append(startGroupY);
            buf.append(", startObjectX = ");
            buf.append(startObjectX);
            buf.append(", startObjectY = ");
            buf.append(startObjectY);
            buf.append(", boundRectLeft = ");
            buf.append(boundRectLeft);
            buf.append(", boundRectTop = ");
            buf.append(boundRectTop);
            buf.append(", boundRectRight = ");
            buf.append(boundRectRight);
            buf.append(", boundRectBottom = ");
            buf.append(boundRectBottom);
            buf.append(", horzPerc = ");
            buf.append(horzPerc);
            buf.append(", vertPerc = ");
            buf.append(vertPerc);
            buf.append(", doubleData = ");
            buf.append(doubleData);
            buf.append("\r\n");
            buf.append("Shape cmper 1 = ");
            buf.append(shapeCmper1);
            buf.append(", shape cmper 2 = ");
            buf.append(shapeCmper2);
            buf.append(", instruction count = ");
            buf.append(instrucLen);
            buf.append(", data count = ");
            buf.append(dataLen);

            final int instructToPrint = Math.min(instrucLen, MAX_INSTRUCT);
            if (instrucLen > MAX_INSTRUCT) {
                buf.append("; first ");
                buf.append(MAX_INSTRUCT);
            }
            buf.append(":\r\n");

            for (int i = 0; i < instructToPrint; ++i) {
                final Etag thisInst = Etag.getShapeTag(pathInst[i].getTag());
                if (thisInst == null) {
                    buf.append(pathInst[i].getTag());
                }
                else {
                    buf.append(thisInst.toString());
                }
                buf.append(", numData = ");
                buf.append(pathInst[i].getNumData());
                buf.append(", data off = ");
                buf.append(pathInst[i].getDataOff());
                buf.append(':');
                for (int j = 0; j < pathInst[i].getNumData(); ++j) {
                    // Reads pathData[offset + j] with no check against dataLen, so an instruction
                    // pointing past the array throws and is rethrown wrapped.
                    final PathData pd = pathData[pathInst[i].getDataOff() + j];
                    buf.append(' ');
                    // Each datum decides on its own whether it prints as a double or an integer,
                    // independent of the shape's doubleData field.
                    if (pd.isDoubleData())
                        buf.append(pd.getD());
                    else
                        buf.append(pd.getL());
                }
                if (i < instructToPrint - 1) {
                    buf.append("\r\n");
                }
            }
            System.out.println(buf.toString());
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Shape showAll");
        }
    }
}
