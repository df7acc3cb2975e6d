/*
 * Groups the four parts of one termination segment: an endpoint, its adjustment, a control-point
 * adjustment and a break adjustment, each created up front. copyFrom copies into those existing
 * objects, while the setters swap in new references. equals, hashCode and toString each combine
 * all four parts.
 */
package com.fenlevia.finaletools;

import java.util.Objects;

/**
 * SMTerminationSeg
 */
class SsTermSeg {
    private SsEndPt endPt = new SsEndPt();
    private SsEndPtAdj endPtAdj = new SsEndPtAdj();
    private SsCtlPtAdj ctlPtAdj = new SsCtlPtAdj();
    private SsEndPtAdj breakAdj = new SsEndPtAdj();

    //region GETTERS & SETTERS
    SsEndPtAdj getBreakAdj() {
        return breakAdj;
    }
    void setBreakAdj(SsEndPtAdj breakAdj) {
        this.breakAdj = breakAdj;
    }

    SsCtlPtAdj getCtlPtAdj() {
        return ctlPtAdj;
    }
    void setCtlPtAdj(SsCtlPtAdj ctlPtAdj) {
        this.ctlPtAdj = ctlPtAdj;
    }

    SsEndPt getEndPt() {
        return endPt;
    }
    void setEndPt(SsEndPt endPt) {
        this.endPt = endPt;
    }

    SsEndPtAdj getEndPtAdj() {
        return endPtAdj;
    }
    void setEndPtAdj(SsEndPtAdj endPtAdj) {
        this.endPtAdj = endPtAdj;
    }

    /**
     * Delegates to each part's copyFrom, so this segment keeps its own four objects; an object
     * installed through a setter is overwritten in place.
     */
    void copyFrom(SsTermSeg src) {
        this.endPt.copyFrom(src.endPt);
        this.endPtAdj.copyFrom(src.endPtAdj);
        this.ctlPtAdj.copyFrom(src.ctlPtAdj);
        this.breakAdj.copyFrom(src.breakAdj);
    }
    //endregion

    static String dirContextToString(short direction) {
        switch (direction) {
            case 256:
                return "under";

            case 512:
                return "over";

            default:
                return "none";
        }
    }
    
    @Override
    public String toString() {
        // Joins the parts with CRLF line breaks, one part per line.
        return "endPt: " + endPt.toString() + "\r\n" +
                "endPtAdj: " + endPtAdj.toString() + "\r\n" +
                "ctlPtAdj: " + ctlPtAdj.toString() + "\r\n" +
                "breakAdj: " + breakAdj.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SsTermSeg ssTermSeg = (SsTermSeg) o;

        if (!Objects.equals(endPt, ssTermSeg.endPt)) return false;
        if (!Objects.equals(endPtAdj, ssTermSeg.endPtAdj)) return false;
        if (!Objects.equals(ctlPtAdj, ssTermSeg.ctlPtAdj)) return false;
        return Objects.equals(breakAdj, ssTermSeg.breakAdj);
    }

    @Override
    public int hashCode() {
        int result = endPt != null ? endPt.hashCode() : 0;
        result = 31 * result + (endPtAdj != null ? endPtAdj.hashCode() : 0);
        result = 31 * result + (ctlPtAdj != null ? ctlPtAdj.hashCode() : 0);
        result = 31 * result + (breakAdj != null ? breakAdj.hashCode() : 0);
        return result;
    }
}
