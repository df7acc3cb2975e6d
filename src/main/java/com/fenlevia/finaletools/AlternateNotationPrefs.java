/*
 * Holds seven short lift values for slashes, stemmed slashes and two-measure numbers in a Prefs
 * record tagged PF_ALTERNATE_NOTATION_PREFS_26_2. Each value starts at zero and has a plain getter
 * and setter.
 */
package com.fenlevia.finaletools;

/**
 * Alternate notation prefs
 */
final class AlternateNotationPrefs extends Prefs {
    /**
     * These fields are package-private, so other classes in this package can read or set them
     * directly as well as through the accessors.
     */
    short quartSlashLift = 0;
    short halfSlashLift = 0;
    short wholeSlashLift = 0;
    short dblWholeSlashLift = 0;
    /**
     * The half and quarter slash lifts for stemmed slashes are stored separately from the
     * unstemmed ones above.
     */
    short halfSlashStemLift = 0;
    short quartSlashStemLift = 0;
    short twoMeasNumLift = 0;

    /**
     * The Version is passed on to the Prefs superclass together with the fixed tag.
     */
    AlternateNotationPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_ALTERNATE_NOTATION_PREFS_26_2, version);
    }

    short getHalfSlashLift() {
        return halfSlashLift;
    }

    void setHalfSlashLift(short halfSlashLift) {
        this.halfSlashLift = halfSlashLift;
    }

    short getWholeSlashLift() {
        return wholeSlashLift;
    }

    void setWholeSlashLift(short wholeSlashLift) {
        this.wholeSlashLift = wholeSlashLift;
    }

    short getDblWholeSlashLift() {
        return dblWholeSlashLift;
    }

    void setDblWholeSlashLift(short dblWholeSlashLift) {
        this.dblWholeSlashLift = dblWholeSlashLift;
    }

    short getHalfSlashStemLift() {
        return halfSlashStemLift;
    }

    void setHalfSlashStemLift(short halfSlashStemLift) {
        this.halfSlashStemLift = halfSlashStemLift;
    }

    short getQuartSlashStemLift() {
        return quartSlashStemLift;
    }

    void setQuartSlashStemLift(short quartSlashStemLift) {
        this.quartSlashStemLift = quartSlashStemLift;
    }

    short getQuartSlashLift() {
        return quartSlashLift;
    }

    void setQuartSlashLift(short quartSlashLift) {
        this.quartSlashLift = quartSlashLift;
    }

    short getTwoMeasNumLift() {
        return twoMeasNumLift;
    }

    void setTwoMeasNumLift(short twoMeasNumLift) {
        this.twoMeasNumLift = twoMeasNumLift;
    }
}
