package com.fenlevia.finaletools;

/**
 * Time signature preferences (from Finale 26.2; Settings18, 19 and 67 hold them before): common and
 * cut time abbreviation, and the vertical lift of the upper and lower numbers in score and parts.
 */
final class TimeSignaturePrefs extends Prefs {

    private boolean timeSigDoAbrvCommon = false;
    private boolean timeSigDoAbrvCut = false;
    private short timeUpperLift = 0;
    private short timeLowerLift = 0;
    private short timeUpperLiftParts = 0;
    private short timeLowerLiftParts = 0;

    TimeSignaturePrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_TIME_SIGNATURE_PREFS_26_2, version);
    }

    boolean isTimeSigDoAbrvCommon() {
        return timeSigDoAbrvCommon;
    }

    boolean isTimeSigDoAbrvCut() {
        return timeSigDoAbrvCut;
    }

    void setTimeUpperLift(short timeUpperLift) {
        this.timeUpperLift = timeUpperLift;
    }

    void setTimeLowerLift(short timeLowerLift) {
        this.timeLowerLift = timeLowerLift;
    }

    void setTimeUpperLiftParts(short timeUpperLiftParts) {
        this.timeUpperLiftParts = timeUpperLiftParts;
    }

    void setTimeLowerLiftParts(short timeLowerLiftParts) {
        this.timeLowerLiftParts = timeLowerLiftParts;
    }
}
