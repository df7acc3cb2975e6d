/*
 * Describes one positioned item of a measure, identified by a type string plus cmper and inci,
 * with a raw edu position, an optional quantized targetEdu and several placement switches. The
 * full constructor snaps targetEdu to the exporter's beat chart and shifts both positions back by
 * the pickup offset in measure 1. createForCenterText builds a centered text item from a smart
 * shape spanning at most two measures on one system. compareTo, equals and hashCode all use the
 * same fields and leave out fx and version, so sorting by measure, then targetEdu, then edu stays
 * consistent with equality.
 */
package com.fenlevia.finaletools;

import java.util.Objects;

final class MeasureItem implements Comparable<MeasureItem>
    {
    private short cmper;
    private short inci;
    private String type;
    private short measure;
    private int edu;
    private int evpu;
    /**
     * This is the position used first when sorting within a measure. It equals edu unless the
     * constructor quantized it to the nearest beat-chart point.
     */
    private int targetEdu;
    private boolean atStart;
    private boolean playAtOffset;
    private boolean playbackOnly;
    private boolean forced;
    private DirectionSystem system;

    private final Pdk fx;
    private final Version version;

    MeasureItem(Pdk fx, Version version)
        {
        this.fx = fx;
        this.version = version;

        cmper = 0;
        inci = 0;
        type = "";
        measure = 0;
        edu = 0;
        evpu = 0;
        targetEdu = 0;
        atStart = false;
        playAtOffset = false;
        playbackOnly = false;
        forced = false;
        system = DirectionSystem.NONE;
        }

    /**
     * Defaults are assigned before the try. Any exception inside the try, such as one from the
     * exporter calls, is rethrown wrapped in DoletRuntimeException with the constructor's name.
     */
    MeasureItem(Pdk fx, Version version, String type, short cmper, short inci, short measure, int edu, boolean quantize, FinaleToXml exporter)
        {
        this.fx = fx;
        this.version = version;

        this.cmper = 0;
        this.inci = 0;
        this.type = "";
        this.measure = 0;
        this.edu = 0;
        evpu = 0;
        targetEdu = 0;
        atStart = false;
        playAtOffset = false;
        playbackOnly = false;
        forced = false;
        system = DirectionSystem.NONE;

        try {
            this.type = type;
            this.cmper = cmper;
            this.inci = inci;
            this.measure = measure;
            this.edu = edu;
            // Quantizing happens only for measures 1 through getMeasureCount(), because
            // getBeatChart is looked up by measure number. Otherwise, or when quantize is false,
            // targetEdu simply copies edu.
            if (quantize && (measure >= 1) && (measure <= exporter.getMeasureCount()))
                this.targetEdu = exporter.getBeatChart(measure).closestEdu(edu);
            else
                this.targetEdu = edu;
            // In measure 1 a positive pickup offset is subtracted from positive positions only. An
            // item at edu 0 stays at 0, while with a pickup of 240, edu 480 becomes 240 and edu
            // 100 becomes -140.
            if (measure == 1)
                {
                int pickupEdu = exporter.getPickupOffset();
                if (pickupEdu > 0)
                    {
                    if (this.edu > 0)
                        this.edu -= pickupEdu;
                    if (this.targetEdu > 0)
                        this.targetEdu -= pickupEdu;
                    }
                }
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItem constructor");
            }
        }

    boolean isAtStart() { return atStart; }
    void setAtStart(boolean atStart) { this.atStart = atStart; }

    boolean isPlayAtOffset() { return playAtOffset; }
    void setPlayAtOffset(boolean playAtOffset) { this.playAtOffset = playAtOffset; }

    short getCmper() { return cmper; }
    void setCmper(short cmper) { this.cmper = cmper; }

    int getEdu() { return edu; }
    void setEdu(int edu) { this.edu = edu; }

    boolean isForced() { return forced; }
    void setForced(boolean forced) { this.forced = forced; }

    short getInci() { return inci; }
    void setInci(short inci) { this.inci = inci; }

    String getType() { return type; }
    void setType(String type) { this.type = type; }

    short getMeasure() { return measure; }
    void setMeasure(short measure) { this.measure = measure; }

    int getEvpu() { return evpu; }
    void setEvpu(int evpu) { this.evpu = evpu; }

    int getTargetEdu() { return targetEdu; }
    void setTargetEdu(int targetEdu) { this.targetEdu = targetEdu; }

    boolean isPlaybackOnly() { return playbackOnly; }
    void setPlaybackOnly(boolean playbackOnly) { this.playbackOnly = playbackOnly; }

    DirectionSystem getSystem() { return system; }
    void setSystem(DirectionSystem system) { this.system = system; }

    Version getVersion() { return version; }

    @Override
    public String toString()
        {
        StringBuilder buf = new StringBuilder(type);
        buf.append(" cmper ");
        buf.append(cmper);
        buf.append(", inci ");
        buf.append(inci);
        buf.append(", measure ");
        buf.append(measure);
        buf.append(", edu ");
        buf.append(edu);
        return buf.toString();
        }

    @Override
    public boolean equals(Object o)
        {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        MeasureItem that = (MeasureItem) o;

        if (cmper != that.cmper) return false;
        if (inci != that.inci) return false;
        if (measure != that.measure) return false;
        if (edu != that.edu) return false;
        if (evpu != that.evpu) return false;
        if (targetEdu != that.targetEdu) return false;
        if (atStart != that.atStart) return false;
        if (playAtOffset != that.playAtOffset) return false;
        if (playbackOnly != that.playbackOnly) return false;
        if (forced != that.forced) return false;
        if (system != that.system) return false;
        return Objects.equals(type, that.type);
        }

    @Override
    public int hashCode()
        {
        int result = Short.hashCode(cmper);
        result = 31 * result + Short.hashCode(inci);
        result = 31 * result + ((type != null) ? type.hashCode() : 0);
        result = 31 * result + Short.hashCode(measure);
        result = 31 * result + Integer.hashCode(edu);
        result = 31 * result + Integer.hashCode(evpu);
        result = 31 * result + Integer.hashCode(targetEdu);
        result = 31 * result + Boolean.hashCode(atStart);
        result = 31 * result + Boolean.hashCode(playAtOffset);
        result = 31 * result + Boolean.hashCode(playbackOnly);
        result = 31 * result + Boolean.hashCode(forced);
        result = 31 * result + system.hashCode();
        return result;
        }

    /**
     * Orders by measure, targetEdu, edu, evpu, type, cmper and inci. For each boolean, the item
     * with false sorts before the one with true, and system falls back to the enum order NONE,
     * ONLY_TOP, ALSO_TOP. type must be non-null here.
     */
    @Override
    public int compareTo(MeasureItem item)
        {
        if (measure < item.measure)
            return -1;
        if (measure > item.measure)
            return 1;
        if (targetEdu < item.targetEdu)
            return -1;
        if (targetEdu > item.targetEdu)
            return 1;
        if (edu < item.edu)
            return -1;
        if (edu > item.edu)
            return 1;
        if (evpu < item.evpu)
            return -1;
        if (evpu > item.evpu)
            return 1;
        int comparison = type.compareTo(item.type);
        if (comparison != 0)
            return comparison;
        if (cmper < item.cmper)
            return -1;
        if (cmper > item.cmper)
            return 1;
        if (inci < item.inci)
            return -1;
        if (inci > item.inci)
            return 1;
        if (item.atStart && !atStart)
            return -1;
        if (atStart && !item.atStart)
            return 1;
        if (item.playAtOffset && !playAtOffset)
            return -1;
        if (playAtOffset && !item.playAtOffset)
            return 1;
        if (item.playbackOnly && !playbackOnly)
            return -1;
        if (playbackOnly && !item.playbackOnly)
            return 1;
        if (item.forced && !forced)
            return -1;
        if (forced && !item.forced)
            return 1;
        return system.compareTo(item.system);
        }

    /**
     * Returns null unless the shape starts and ends on the same instrument, ends in its start
     * measure or the next one, and both measures lie on the same system as reported by
     * getWhichSystem.
     */
    static MeasureItem createForCenterText(Pdk fx, Version version, SmartShape sx, FinaleToXml exporter)
        {
        try {
            if (sx.getStartInst() != sx.getEndInst())
                return null;
            int measDiff = sx.getEndMeas() - sx.getStartMeas();
            if ((measDiff < 0) || (measDiff > 1))
                return null;
            if (exporter.getWhichSystem(sx.getStartMeas()) != exporter.getWhichSystem(sx.getEndMeas()))
                return null;
            short centerMeas = sx.getStartMeas();
            int centerEdu = 0;
            int endEdu = sx.getEndEduEntry();
            // When the shape crosses a barline, the start measure's duration, taken for the start
            // instrument, converts the end position to edus counted from the start of the start
            // measure.
            int startMeasDuration = fx.getMeasureDuration(sx.getStartInst(), sx.getStartMeas());
            if (measDiff > 0)
                endEdu += startMeasDuration;
            // The midpoint is rounded to the nearest edu. For example, start 900 in measure 5, end
            // 512 in measure 6 and a 1024-edu measure give endEdu 1536 and a center of 900 + 318 =
            // 1218.
            centerEdu = sx.getStartEduEntry() + (int)Math.round((endEdu - sx.getStartEduEntry()) / 2.0);
            // A center past the end of the start measure moves into the end measure. Continuing
            // the example, 1218 becomes 194 in measure 6, while exactly 1024 would stay in measure
            // 5.
            if ((measDiff > 0) && (centerEdu > startMeasDuration))
                {
                centerMeas = sx.getEndMeas();
                centerEdu -= startMeasDuration;
                }

            // The item is typed SxText with inci 0 and is quantized, so the full constructor's
            // beat-chart and pickup adjustments apply to the center too.
            return new MeasureItem(fx, version, "SxText", sx.getCmper(), (short)0, centerMeas, centerEdu, true, exporter);
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItem createForCenterText");
            }
        }

    /**
     * These values are written to the system attribute of direction elements, and MeasureItems
     * writes the attribute only when the value is not NONE.
     */
    enum DirectionSystem
        {
        NONE("none"),
        ONLY_TOP("only-top"),
        ALSO_TOP("also-top");

        DirectionSystem(String xmlValue)
            {
            this.xmlValue = xmlValue;
            }
        String getXmlValue() { return xmlValue; }
        private final String xmlValue;
        }
    }
