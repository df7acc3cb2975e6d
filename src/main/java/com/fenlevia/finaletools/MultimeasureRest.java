package com.fenlevia.finaletools;

/**
 * A multimeasure rest, keyed by its first measure. Its look comes from the document defaults
 * (copyFrom); the importer then sets its length and symbol use.
 */
final class MultimeasureRest extends OtherNoInci {

    /**
     * The measure after the last measure of the rest; the rest starts at its cmper.
     */
    private short stopBefore = 0;
    /**
     * The width of the rest measure in EVPUs.
     */
    private short measSpace = 0;
    /**
     * The shape drawn for the rest.
     */
    private short shapeID = 0;
    /**
     * The space between rest symbols in EVPUs.
     */
    private short symbolSpace = 0;
    /**
     * The vertical offset of the measure count in EVPUs.
     */
    private short numberVertOff = 0;
    /**
     * The shortest rest whose measure count is shown.
     */
    private short startNumbering = 0;
    /**
     * Rests shorter than this many measures are drawn with rest symbols when useSymbols is on.
     */
    private short symbolMeasures = 0;
    /**
     * Draws short rests with rest symbols.
     */
    private boolean useSymbols = false;

    MultimeasureRest(Pdk fx) {
        super(fx, Extag.OT_MULTIMEASURE_REST);
    }

    short getStopBefore() {
        return stopBefore;
    }

    void setStopBefore(short stopBefore) {
        this.stopBefore = stopBefore;
    }

    short getStartNumbering() {
        return startNumbering;
    }

    void setStartNumbering(short startNumbering) {
        this.startNumbering = startNumbering;
    }

    void setSymbolMeasures(short symbolMeasures) {
        this.symbolMeasures = symbolMeasures;
    }

    void setUseSymbols(boolean useSymbols) {
        this.useSymbols = useSymbols;
    }

    /**
     * Takes every default from the document's multimeasure rest preferences (Finale 26.2 on).
     * stopBefore is kept.
     */
    void copyFrom(MultimeasureRestPrefs prefs) {
        try {
            measSpace = prefs.getMeasSpace();
            shapeID = prefs.getShapeID();
            symbolSpace = prefs.getSymbolSpace();
            numberVertOff = prefs.getNumberVertOff();
            startNumbering = prefs.getStartNumbering();
            symbolMeasures = prefs.getSymbolMeasures();
            useSymbols = prefs.isUseSymbols();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MultimeasureRest copyFrom prefs");
        }
    }

    /**
     * Takes every default from the document's multimeasure rest settings (before Finale 26.2).
     * stopBefore is kept.
     */
    void copyFrom(Settings25 prefs) {
        try {
            measSpace = prefs.getMeasSpace();
            shapeID = prefs.getShapeID();
            symbolSpace = prefs.getSymbolSpace();
            numberVertOff = prefs.getNumberVertOff();
            startNumbering = prefs.getStartNumbering();
            symbolMeasures = prefs.getSymbolMeasures();
            useSymbols = prefs.isUseSymbols();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MultimeasureRest copyFrom settings");
        }
    }

    /**
     * Deletes every multimeasure rest of the document.
     */
    static void deleteAll(Pdk fx) {
        try {
            MultimeasureRest rest = new MultimeasureRest(fx);
            short cmper = 0;
            // next from the last key walks the records in order; the key is taken before delete.
            while (rest.next(cmper)) {
                cmper = rest.getCmper();
                rest.delete();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MultimeasureRest deleteAll");
        }
    }
}
