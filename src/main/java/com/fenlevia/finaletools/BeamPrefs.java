/*
 * Holds beam layout preferences for a Prefs record. Most fields are plain numeric values that are
 * stored as given. The on/off options share one short, and every single-option setter changes it
 * through one private masking helper. Because setBeamSettings writes the same field, the order of
 * calls decides the result.
 */
package com.fenlevia.finaletools;

/**
 * Beam preferences. The boolean options are packed as bits in beamSettings and are read and
 * written only through the is/set pairs below.
 */
final class BeamPrefs extends Prefs {

    /**
     * Values for beamingStyle; no setter checks that a stored value is one of these.
     */
    interface BeamStyle {

        /**
         * beamingStyle holds exactly one of these as a whole value; unlike BeamOptions they are
         * not bits and are not meant to be combined.
         */
        static final short END_NOTES = 0;
        static final short FLATTEN_ALL = 1;
        static final short FLATTEN_STANDARD = 2;
        static final short FLATTEN_EXTREME = 3;
    }

    /**
     * Each constant is a distinct bit, so options combine freely in beamSettings; the highest,
     * 0x100, fits in a short.
     */
    interface BeamOptions {

        static final short SEC_OVER_RESTS = 0x100;
        static final short PRIMARY_SPACE = 0x080;
        static final short HALF_STEMS = 0x040;
        static final short NO_FLOAT_RESTS = 0x020;
        static final short THREE_EIGHTHS = 0x010;
        static final short FOUR_EIGHTHS = 0x008;
        static final short NO_REVERSE_STEM = 0x004;
        static final short RESTS_IN_FOUR = 0x002;
        static final short OVER_RESTS = 0x001;
    }
    /**
     * Every field starts at zero, so a fresh instance reports all nine options false and a
     * beamingStyle equal to END_NOTES.
     */
    private short beamStubLength = 0;
    private short beamMaxSlope = 0;
    private short beamSeparation = 0;
    private short hmBeamTip = 0;
    private short beamingStyle = 0;
    private short beamSettings = 0;
    /**
     * beamWidth is the only int field; every other value, including the option bits, is a short.
     */
    private int beamWidth = 0;

    BeamPrefs(Pdk fx, Version version) {
        // The tag given to the superclass is fixed here, so callers supply only the Pdk and the
        // Version.
        super(fx, Extag.PF_BEAM_PREFS_26_2, version);
    }

    short getBeamStubLength() {
        return beamStubLength;
    }

    void setBeamStubLength(short beamStubLength) {
        this.beamStubLength = beamStubLength;
    }

    short getBeamMaxSlope() {
        return beamMaxSlope;
    }

    void setBeamMaxSlope(short maxSlope) {
        this.beamMaxSlope = maxSlope;
    }

    short getBeamSeparation() {
        return beamSeparation;
    }

    void setBeamSeparation(short beamSeparation) {
        this.beamSeparation = beamSeparation;
    }

    short getHmBeamTip() {
        return hmBeamTip;
    }

    void setHmBeamTip(short hmBeamTip) {
        this.hmBeamTip = hmBeamTip;
    }

    short getBeamingStyle() {
        return beamingStyle;
    }

    void setBeamingStyle(short beamingStyle) {
        this.beamingStyle = beamingStyle;
    }

    short getBeamSettings() {
        return beamSettings;
    }

    /**
     * Replaces every option bit at once, unlike the single-option setters.
     */
    void setBeamSettings(short beamSettings) {
        // Any later single-option setter changes only its own bit. An earlier one is lost: after
        // setNoReverseStem(true), calling this with 0x001 leaves NO_REVERSE_STEM off.
        this.beamSettings = beamSettings;
    }

    int getBeamWidth() {
        return beamWidth;
    }

    void setBeamWidth(int beamWidth) {
        this.beamWidth = beamWidth;
    }

    /**
     * Sets or clears only the given bits and leaves the others unchanged. Example: settings 0x005,
     * clearing NO_REVERSE_STEM (0x004) leaves 0x001.
     */
    private void setBeamOption(short beamOption, boolean value) {
        if (value) {
            // The operands are promoted to int, and the compound assignment narrows the result
            // back to short without a cast. Setting 0x100 on 0x001 gives 0x101.
            beamSettings |= beamOption;
        } else {
            // The complement is taken as an int. For 0x004 it is 0xFFFFFFFB. ANDing keeps every
            // other bit, and the result still fits the short.
            beamSettings &= ~beamOption;
        }
    }

    boolean isSecondaryBeamsOverRests() {
        // Tests only its own bit against zero, so other set bits do not affect it. With settings
        // 0x180, both this and isPrimarySpace return true.
        return (beamSettings & BeamOptions.SEC_OVER_RESTS) != 0;
    }

    void setSecondaryBeamsOverRests(boolean value) {
        setBeamOption(BeamOptions.SEC_OVER_RESTS, value);
    }

    boolean isPrimarySpace() {
        return (beamSettings & BeamOptions.PRIMARY_SPACE) != 0;
    }

    void setPrimarySpace(boolean value) {
        setBeamOption(BeamOptions.PRIMARY_SPACE, value);
    }

    /**
     * Each getter and setter pair names the same BeamOptions constant, so a read always sees the
     * bit its matching setter wrote.
     */
    boolean isHalfStemsOverRests() {
        return (beamSettings & BeamOptions.HALF_STEMS) != 0;
    }

    void setHalfStemsOverRests(boolean value) {
        setBeamOption(BeamOptions.HALF_STEMS, value);
    }

    boolean isNoFloatRests() {
        return (beamSettings & BeamOptions.NO_FLOAT_RESTS) != 0;
    }

    void setNoFloatRests(boolean value) {
        setBeamOption(BeamOptions.NO_FLOAT_RESTS, value);
    }

    boolean isBeamThreeEighths() {
        return (beamSettings & BeamOptions.THREE_EIGHTHS) != 0;
    }

    void setBeamThreeEighths(boolean value) {
        setBeamOption(BeamOptions.THREE_EIGHTHS, value);
    }

    boolean isBeamFourEighths() {
        return (beamSettings & BeamOptions.FOUR_EIGHTHS) != 0;
    }

    void setBeamFourEighths(boolean value) {
        setBeamOption(BeamOptions.FOUR_EIGHTHS, value);
    }

    boolean isNoReverseStem() {
        return (beamSettings & BeamOptions.NO_REVERSE_STEM) != 0;
    }

    void setNoReverseStem(boolean value) {
        setBeamOption(BeamOptions.NO_REVERSE_STEM, value);
    }

    boolean isRestsInFour() {
        return (beamSettings & BeamOptions.RESTS_IN_FOUR) != 0;
    }

    void setRestsInFour(boolean value) {
        setBeamOption(BeamOptions.RESTS_IN_FOUR, value);
    }

    boolean isBeamsOverRests() {
        // OVER_RESTS is the lowest bit. With settings 0x001, this is the only getter that returns
        // true.
        return (beamSettings & BeamOptions.OVER_RESTS) != 0;
    }

    void setBeamsOverRests(boolean value) {
        setBeamOption(BeamOptions.OVER_RESTS, value);
    }
}
