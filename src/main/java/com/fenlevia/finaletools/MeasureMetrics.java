/*
 * Holds one measure's layout values as plain fields read through getters, and derives scale
 * factors from them. load passes this object, with the inst and meas values, to the Pdk call and
 * returns that call's success flag. computeReductions must run after percent, lperc and
 * horzPercent hold their values; it turns them into x/y reductions, a horizontal stretch and
 * adjustments relative to the global scaling percent. The two getAttachment overloads scan the
 * attach array up to attachCount for an expression or smart shape Attachment.
 */
package com.fenlevia.finaletools;

/** Wrapper for the *MeasMetrics series of functions. */
final class MeasureMetrics {
    // measure metrics
    private short ssys = 0;
    private short iu = 0;
    private short slot = 0;
    private int horzPercent = 0;
    private short meWidth = 0;
    private short scaleWidth = 0;
    private int percent = 0;
    private int lperc = 0;
    private int ssysTop = 0;
    private final Version version;
    private int fipTop = 0;
    private int fipBottom = 0;
    private int fipTopStaffLine = 0;
    private int mePosAdj = 0;
    private short frontRepWidth = 0;
    private short backRepWidth = 0;
    private short barWidth = 0;
    private int leftEdge = 0;
    private int top = 0;
    private int left = 0;
    private int bottom = 0;
    private int right = 0;
    private int topStaffLine = 0;
    private Attachment[] attach = null;
    private int attachCount = 0;
    private double xReduction = 1.0;
    private double yReduction = 1.0;
    private double horzStretch = 1.0;
    private double adjustX = 1.0;
    private double adjustY = 1.0;
    private boolean useAdjustX = false;
    private boolean useAdjustY = false;
    private final int versionValue;
    
    private final Pdk fx;

    /** Creates new MeasureMetrics */
    MeasureMetrics(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
        this.versionValue = version.getValue();
    }

    short getBackRepWidth() {
        return backRepWidth;
    }

    short getBarWidth() {
        return barWidth;
    }

    int getBottom() {
        return bottom;
    }

    int getFipBottom() {
        return fipBottom;
    }

    int getFipTop() {
        return fipTop;
    }

    int getFipTopStaffLine() {
        return fipTopStaffLine;
    }

    int getFipLeft() {
        return mePosAdj;
    }

    /**
     * The right edge is derived rather than stored: mePosAdj 200 plus meWidth 150 gives 350, while
     * getFipLeft returns mePosAdj alone.
     */
    int getFipRight() {
        return mePosAdj + meWidth;
    }

    short getFrontRepWidth() {
        return frontRepWidth;
    }

    int getHorzPercent() {
        return horzPercent;
    }

    short getIu() {
        return iu;
    }

    int getLeft() {
        return left;
    }

    int getLeftEdge() {
        return leftEdge;
    }

    int getLperc() {
        return lperc;
    }

    int getMePosAdj() {
        return mePosAdj;
    }

    short getMeWidth() {
        return meWidth;
    }

    int getPercent() {
        return percent;
    }

    int getRight() {
        return right;
    }

    short getScaleWidth() {
        return scaleWidth;
    }

    short getSlot() {
        return slot;
    }

    short getSsys() {
        return ssys;
    }

    int getSsysTop() {
        return ssysTop;
    }

    int getTop() {
        return top;
    }

    int getTopStaffLine() {
        return topStaffLine;
    }

    /**
     * Hands this whole object to fx.getMeasureMetrics, with false as the last argument, and
     * returns its boolean unchanged.
     */
    boolean load(short inst, short meas) {
        return fx.getMeasureMetrics(inst, meas, this, false);
    }

    // reductions for measures
    void computeReductions() {
        try {
            // Values are divided by 10000, so percent 7500 gives 0.75; zero or negative values
            // fall back to 1.0 rather than collapsing the scale.
            this.xReduction = percent > 0 ? (double) percent / 10000.0 : 1.0;
            this.yReduction = lperc > 0 ? (double) lperc / 10000.0 : 1.0;
            // Unlike the reductions, horzStretch has no fallback: horzPercent 0 gives 0.0.
            this.horzStretch = (double) horzPercent / 10000.0;
            int globalPercent = Position.getScalingPercent();
            // An adjustment applies only when this measure has its own positive percent that
            // differs from the global one. Example: percent 7500 against global 10000 gives
            // adjustX 0.75, while percent 10000 equal to global leaves useAdjustX false and
            // adjustX 1.0.
            this.useAdjustX = (percent != globalPercent && percent > 0);
            this.useAdjustY = (lperc != globalPercent && lperc > 0);
            if (useAdjustX) {
                adjustX = globalPercent == 0 ? 0 : percent / (double) globalPercent;
                // A zero global percent yields 0 above, and a negative one a negative ratio;
                // either case clears the flag here.
                if (adjustX <= 0) {
                    useAdjustX = false;
                }
            } else {
                adjustX = 1.0;
            }
            if (useAdjustY) {
                adjustY = globalPercent == 0 ? 0 : lperc / (double) globalPercent;
                if (adjustY <= 0) {
                    useAdjustY = false;
                }
            } else {
                adjustY = 1.0;
            }
        } catch (Exception e) {
            // Any exception, including one from Position.getScalingPercent, is rethrown wrapped
            // with this method's name.
            throw new DoletRuntimeException(e, "MeasureMetrics computeReductions");
        }
    }

    double getXReduction() {
        return xReduction;
    }

    double getYReduction() {
        return yReduction;
    }

    double getAdjustX() {
        return adjustX;
    }

    double getAdjustY() {
        return adjustY;
    }

    boolean isUseAdjustX() {
        return useAdjustX;
    }

    boolean isUseAdjustY() {
        return useAdjustY;
    }

    double getHorzStretch() {
        return horzStretch;
    }

    /**
     * Only these four values are tested; all other fields are ignored, so a measure with just top
     * or left set still counts as zero.
     */
    boolean isNonZero() {
        return fipTop != 0 || fipBottom != 0 || mePosAdj != 0 || meWidth != 0;
    }

    /**
     * Linear scan over the first attachCount entries, skipping nulls, returning the first
     * EXPRESSION attachment whose id equals dy.getInci(), or null when none matches. With
     * attachCount 0 the loop never touches attach, so a null array is fine then.
     */
    Attachment getAttachment(ExpressionAssign dy) {
        try {
            for (int i = 0; i < attachCount; i++) {
                if (attach[i] != null
                        && attach[i].getTagValue() == Attachment.Tags.EXPRESSION
                        && attach[i].getId() == dy.getInci()) {
                    return attach[i];
                }
            }
            return null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureMetrics getAttachment Expression");
        }
    }

    /**
     * Matches SMART_SHAPE entries on sx.getCmper() and on the start/stop flag, so the same shape
     * id can yield separate start and stop attachments.
     */
    Attachment getAttachment(SmartShape sx, boolean stopShape) {
        try {
            Attachment toReturn = null;
            for (int i = 0; i < attachCount; i++) {
                if (attach[i] != null
                        && attach[i].getTagValue() == Attachment.Tags.SMART_SHAPE
                        && attach[i].getId() == sx.getCmper()
                        && attach[i].isStopShape() == stopShape) {
                    // start shapes return the first match, stop shapes the last one
                    if (!stopShape) {
                        return attach[i];
                    } else {
                        toReturn = attach[i];
                    }
                }
            }
            return toReturn;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureMetrics getAttachment SmartShape");
        }
    }
}
