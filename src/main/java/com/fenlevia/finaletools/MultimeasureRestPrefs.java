/*
 * Read-only defaults for multimeasure rests; MultimeasureRest.copyFrom copies each of the seven
 * getters into the rest's matching field and leaves its stopBefore alone.
 */
package com.fenlevia.finaletools;

/**
 * Defaults for new multimeasure rests (from Finale 26.2; Settings25 holds them before).
 * MultimeasureRest.copyFrom reads them.
 */
final class MultimeasureRestPrefs extends Prefs {

    /**
     * Copied into the rest's measure width, in EVPUs.
     */
    private short measSpace = 0;
    private short shapeID = 0;
    private short symbolSpace = 0;
    private short numberVertOff = 0;
    private short startNumbering = 0;
    /**
     * Copied into the rest; rests shorter than this many measures are drawn with rest symbols when
     * useSymbols is on.
     */
    private short symbolMeasures = 0;
    private boolean useSymbols = false;

    MultimeasureRestPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_MULTIMEASURE_REST_PREFS_26_2, version);
    }

    short getMeasSpace() {
        return measSpace;
    }

    short getShapeID() {
        return shapeID;
    }

    short getSymbolSpace() {
        return symbolSpace;
    }

    short getNumberVertOff() {
        return numberVertOff;
    }

    short getStartNumbering() {
        return startNumbering;
    }

    short getSymbolMeasures() {
        return symbolMeasures;
    }

    boolean isUseSymbols() {
        return useSymbols;
    }
}
