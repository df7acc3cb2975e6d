/*
 * Detail record holding two break end-point adjustments and one control-point adjustment, each
 * starting as a fresh object.
 */
package com.fenlevia.finaletools;

final class CenterShape extends DetailNoInci {

    private SsEndPtAdj breakAdj1 = new SsEndPtAdj();
    private SsEndPtAdj breakAdj2 = new SsEndPtAdj();
    private SsCtlPtAdj ctlPtAdj = new SsCtlPtAdj();

    CenterShape(Pdk fx) {
        super(fx, Extag.DT_CENTER_SHAPE);
    }

    SsEndPtAdj getBreakAdj1() {
        return breakAdj1;
    }

    void setBreakAdj1(SsEndPtAdj breakAdj1) {
        this.breakAdj1 = breakAdj1;
    }

    SsEndPtAdj getBreakAdj2() {
        return breakAdj2;
    }

    void setBreakAdj2(SsEndPtAdj breakAdj2) {
        this.breakAdj2 = breakAdj2;
    }

    SsCtlPtAdj getCtlPtAdj() {
        return ctlPtAdj;
    }

    void setCtlPtAdj(SsCtlPtAdj ctlPtAdj) {
        this.ctlPtAdj = ctlPtAdj;
    }


    /**
     * True only when at least one whole measure lies between start and end: measures 3 and 5 give
     * true, while 3 and 4 give false.
     */
    static boolean isNeeded(final short startMeas, final short endMeas) {
        return endMeas > startMeas + 1;
    }
}
