package com.fenlevia.finaletools;

/**
 * Line and curve preferences (from Finale 26.2; Settings27 and Settings34 hold them before): the
 * enclosure line width and corner rounding.
 */
final class LineCurvePrefs extends Prefs {

    private short enclosureWidth = 0;
    private boolean roundEnclosureCorners = false;
    private int enclosureCornerRadius = 0;

    LineCurvePrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_LINE_CURVE_PREFS_26_2, version);
    }

    short getEnclosureWidth() {
        return enclosureWidth;
    }

    boolean isRoundEnclosureCorners() {
        return roundEnclosureCorners;
    }

    int getEnclosureCornerRadius() {
        return enclosureCornerRadius;
    }
}
