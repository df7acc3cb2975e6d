package com.fenlevia.finaletools;

import org.w3c.dom.Element;

/**
 * Conversions between MusicXML positions (tenths of a staff space, y up from the top staff line)
 * and Finale positions (EVPUs, EDUs), and the scaling that relates them. One staff space is
 * 10 tenths and, at the evpuFactor of 2.4, 24 EVPUs. Page scaling is the ratio of the score's
 * staff size to Finale's 100% staff; system scaling is the staff-system reduction on top of it.
 * Layout sets the scaling from the MusicXML scaling on import and from the document otherwise.
 */
final class Position {

    /**
     * EDUs in a quarter note.
     */
    private static final int EDUS_PER_QUARTER = 1024;

    /**
     * Tenths in a staff space.
     */
    private static final int TENTHS_PER_SPACE = 10;

    /**
     * Default distance in tenths of a direction from the staff: above the top line, or below the
     * bottom line.
     */
    private static final double DEFAULT_TENTHS_FROM_STAFF = 20.0;

    private static double evpuFactor = 2.4;
    private static double pageScalingFactor = 1.0;
    private static double systemScalingFactor = 1.0;

    private Position() {
    }

    static void setEvpuFactor(double factor) {
        evpuFactor = factor;
    }

    /**
     * @return EVPUs per tenth
     */
    static double getEvpuFactor() {
        return evpuFactor;
    }

    /**
     * @param factor the page scaling; 0 or less means 1.0
     */
    static void setPageScalingFactor(double factor) {
        pageScalingFactor = factor > 0.0 ? factor : 1.0;
    }

    static double getPageScalingFactor() {
        return pageScalingFactor;
    }

    static double getSystemScalingFactor() {
        return systemScalingFactor;
    }

    static double getPageAndSystemScalingFactor() {
        return pageScalingFactor * systemScalingFactor;
    }

    /**
     * The overall scaling in the units of MeasureMetrics, 10000 for 100%.
     */
    static int getScalingPercent() {
        return (int) Math.round(pageScalingFactor * systemScalingFactor * 10000.0);
    }

    /**
     * @return EVPUs in half a staff space (12 at the standard factor)
     */
    static int getEvpuHalfSpace() {
        return (int) Math.round(TENTHS_PER_SPACE * evpuFactor / 2.0);
    }

    /**
     * @return EVPUs in a quarter of a staff space (6 at the standard factor)
     */
    static int getEvpuQuarterSpace() {
        return (int) Math.round(TENTHS_PER_SPACE * evpuFactor / 4.0);
    }

    /**
     * The height of a five-line staff in EVPUs after system scaling (96 at 100%).
     */
    static int getEvpuScaledStaffHeight() {
        return (int) Math.round(4 * TENTHS_PER_SPACE * evpuFactor * systemScalingFactor);
    }

    /**
     * Tenths converted to EVPUs and rounded.
     */
    static short toEvpus(double tenths) {
        return (short) Math.round(tenths * evpuFactor);
    }

    /**
     * The relative-x of an element in EVPUs; 0 without one.
     */
    static short getEvpusRelativeX(Element element) {
        try {
            return toEvpus(DomTools.getDoubleAttribute(element, "relative-x", 0.0));
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Position getEvpusRelativeX");
        }
    }

    /**
     * The EDU position of an item at edus in the measure moved by offset divisions, e.g. edus 1024,
     * offset 2 with 4 divisions gives 1536. Without divisions the offset is ignored.
     */
    static int getFinaleHorzEduOff(int edus, int offset, int divisions) {
        if (divisions <= 0 || offset == 0) {
            return edus;
        }
        return edus + (int) Math.round((double) offset * EDUS_PER_QUARTER / divisions);
    }

    /**
     * The horizontal EVPU offset of default-x plus relative-x, both in tenths.
     */
    static short getFinaleHorzEvpuOff(double defaultX, double relativeX) {
        return toEvpus(defaultX + relativeX);
    }

    /**
     * The EDU position of a shape end given by element at edus moved by offset divisions. Its
     * horizontal EVPU offset, if any, is read separately with getEvpusRelativeX.
     */
    static int getFinaleX(Element element, int edus, int offset, int divisions) {
        return getFinaleHorzEduOff(edus, offset, divisions);
    }

    /**
     * The horizontal EVPU offset of a measure-attached item from the left of its measure: its
     * default-x and relative-x. An offset of the item in time is kept by the EDU position, not
     * here.
     */
    static short getFinalePosaddEvpu(Element element, int edus, int offset, int divisions) {
        try {
            return getFinaleHorzEvpuOff(DomTools.getDoubleAttribute(element, "default-x", 0.0),
                    DomTools.getDoubleAttribute(element, "relative-x", 0.0));
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Position getFinalePosaddEvpu");
        }
    }

    /**
     * Whether the element gives its own vertical position.
     */
    static boolean hasFinaleY(Element element) {
        return element.hasAttribute("default-y") || element.hasAttribute("relative-y");
    }

    /**
     * The vertical EVPU position (from the top staff line, up positive) of an element from its
     * default-y and relative-y; see the other form.
     */
    static short getFinaleY(Element element, String placement, int staffPercent, short staffLines) {
        try {
            String thisPlacement = placement.isEmpty() ? element.getAttribute("placement") : placement;
            return getFinaleY(element.hasAttribute("default-y"),
                    DomTools.getDoubleAttribute(element, "default-y", 0.0),
                    DomTools.getDoubleAttribute(element, "relative-y", 0.0),
                    thisPlacement, staffPercent, staffLines);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Position getFinaleY element");
        }
    }

    /**
     * The vertical EVPU position from the top staff line of an item at default-y (if given) plus
     * relative-y, in tenths. Without default-y the item starts at the default distance from a staff
     * of staffLines lines: above the top line, or below the bottom line for placement "below".
     * Tenths are the score's; a staff reduced to staffPercent has smaller spaces, so its EVPU
     * offset is larger by 100 / staffPercent.
     */
    static short getFinaleY(boolean hasDefaultY, double defaultY, double relativeY, String placement,
                            int staffPercent, short staffLines) {
        try {
            double tenths = hasDefaultY ? defaultY : defaultTenths(placement, staffLines);
            tenths += relativeY;
            if (staffPercent > 0 && staffPercent != 100) {
                tenths = tenths * 100.0 / staffPercent;
            }
            return toEvpus(tenths);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Position getFinaleY");
        }
    }

    /**
     * Default position in tenths for a placement next to a staff of staffLines lines.
     */
    private static double defaultTenths(String placement, int staffLines) {
        if (placement.equals("below")) {
            int lines = staffLines > 0 ? staffLines : 5;
            return -((lines - 1) * TENTHS_PER_SPACE + DEFAULT_TENTHS_FROM_STAFF);
        }
        return DEFAULT_TENTHS_FROM_STAFF;
    }

    /**
     * The EVPU position a MusicXML reader puts an element at without default-y: the default
     * distance above or below a five-line staff, for placement or, if empty, the element's own
     * placement. Relative-y is written against it.
     */
    static int defaultY(Element element, String placement) {
        try {
            String thisPlacement = placement;
            if (thisPlacement.isEmpty() && element != null) {
                thisPlacement = element.getAttribute("placement");
            }
            return (int) Math.round(defaultTenths(thisPlacement, 5) * evpuFactor);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Position defaultY");
        }
    }

    /**
     * Makes a vertical EVPU offset of a measure ready for default-y. fromReference adds the
     * distance from the measure's reference line to its top staff line, for offsets measured
     * from the reference line (baselines). The measure's own scaling relative to the score is
     * then applied.
     */
    static double adjustDefaultY(double evpus, MeasureMetrics measureMetrics, boolean fromReference) {
        try {
            double result = evpus;
            if (measureMetrics == null) {
                return result;
            }
            if (fromReference && measureMetrics.isNonZero()) {
                result += measureMetrics.getFipTop() - measureMetrics.getFipTopStaffLine();
            }
            if (measureMetrics.isUseAdjustY()) {
                result *= measureMetrics.getAdjustY();
            }
            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Position adjustDefaultY");
        }
    }

    /**
     * The horizontal EVPU offset of the start of a smart shape from its attachment.
     */
    static double startRelativeX(SmartShape sx, MeasureMetrics measureMetrics) {
        return scaleX(sx.getStartTermSeg().getEndPtAdj().getXoffset(), measureMetrics);
    }

    /**
     * The horizontal EVPU offset of the end of a smart shape from its attachment.
     */
    static double endRelativeX(SmartShape sx, MeasureMetrics measureMetrics) {
        return scaleX(sx.getEndTermSeg().getEndPtAdj().getXoffset(), measureMetrics);
    }

    /**
     * The vertical EVPU offset of the start of a note-attached smart shape from its note.
     */
    static double startRelativeY(SmartShape sx, MeasureMetrics measureMetrics) {
        return scaleY(sx.getStartTermSeg().getEndPtAdj().getYoffset(), measureMetrics);
    }

    /**
     * The vertical EVPU offset of the end of a note-attached smart shape from its note.
     */
    static double endRelativeY(SmartShape sx, MeasureMetrics measureMetrics) {
        return scaleY(sx.getEndTermSeg().getEndPtAdj().getYoffset(), measureMetrics);
    }

    /**
     * The vertical EVPU position of the start of a smart shape against the default position of
     * shape for placement (see defaultY), for relative-y.
     */
    static int startRelativeY(Element shape, SmartShape sx, String placement) {
        return sx.getStartTermSeg().getEndPtAdj().getYoffset() - defaultY(shape, placement);
    }

    /**
     * The vertical EVPU position of the end of a smart shape against the default position of
     * shape for placement, for relative-y.
     */
    static int endRelativeY(Element shape, SmartShape sx, String placement) {
        return sx.getEndTermSeg().getEndPtAdj().getYoffset() - defaultY(shape, placement);
    }

    /**
     * The vertical EVPU position of the start of a measure-attached smart shape, for default-y.
     */
    static double startDefaultY(SmartShape sx, MeasureMetrics measureMetrics) {
        return startDefaultY(sx, 0, measureMetrics);
    }

    /**
     * The vertical EVPU position of the start of a measure-attached smart shape moved by
     * vertAdjust EVPUs (a line's start adjustment or text offset), for default-y.
     */
    static double startDefaultY(SmartShape sx, int vertAdjust, MeasureMetrics measureMetrics) {
        return adjustDefaultY(sx.getStartTermSeg().getEndPtAdj().getYoffset() + vertAdjust, measureMetrics, false);
    }

    /**
     * The vertical EVPU position of the end of a measure-attached smart shape, for default-y.
     */
    static double endDefaultY(SmartShape sx, MeasureMetrics measureMetrics) {
        return endDefaultY(sx, 0, measureMetrics);
    }

    /**
     * The vertical EVPU position of the end of a measure-attached smart shape moved by vertAdjust
     * EVPUs, for default-y.
     */
    static double endDefaultY(SmartShape sx, int vertAdjust, MeasureMetrics measureMetrics) {
        return adjustDefaultY(sx.getEndTermSeg().getEndPtAdj().getYoffset() + vertAdjust, measureMetrics, false);
    }

    /**
     * The vertical EVPU position of the centre text of a line: halfway between its ends, moved by
     * the line's centre text offset, for default-y.
     */
    static double centerDefaultY(SmartShape sx, CustomLineDefinition ls, MeasureMetrics measureMetrics) {
        double middle = (sx.getStartTermSeg().getEndPtAdj().getYoffset()
                + sx.getEndTermSeg().getEndPtAdj().getYoffset()) / 2.0;
        return adjustDefaultY(middle + ls.getCenterFullTextVert(), measureMetrics, false);
    }

    private static double scaleX(double evpus, MeasureMetrics measureMetrics) {
        if (measureMetrics != null && measureMetrics.isUseAdjustX()) {
            return evpus * measureMetrics.getAdjustX();
        }
        return evpus;
    }

    private static double scaleY(double evpus, MeasureMetrics measureMetrics) {
        if (measureMetrics != null && measureMetrics.isUseAdjustY()) {
            return evpus * measureMetrics.getAdjustY();
        }
        return evpus;
    }
}
