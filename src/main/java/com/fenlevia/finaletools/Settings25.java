package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_25: the defaults for new multimeasure rests before Finale 26.2
 * (MultimeasureRestPrefs holds them from then on). MultimeasureRest.copyFrom reads them. Each datum
 * owns one fixed slot of the inherited value array: measSpace 0, shapeID 1, symbolSpace 2,
 * numberVertOff 3, startNumbering 4, symbolMeasures 5, useSymbols 6. A boolean is stored as 1 or 0.
 */
final class Settings25 extends Settings {

    Settings25(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_25);
    }

    short getMeasSpace() {
        return getValues(0);
    }

    short getShapeID() {
        return getValues(1);
    }

    short getSymbolSpace() {
        return getValues(2);
    }

    short getNumberVertOff() {
        return getValues(3);
    }

    short getStartNumbering() {
        return getValues(4);
    }

    short getSymbolMeasures() {
        return getValues(5);
    }

    boolean isUseSymbols() {
        return getValues(6) != 0;
    }
}
