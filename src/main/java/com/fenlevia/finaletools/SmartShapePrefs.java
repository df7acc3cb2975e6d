/*
 * Holds a flat record of smart shape, hairpin, slur, line style and guitar bend values for a Prefs
 * entry created with the PF_SMART_SHAPE_PREFS_26_2 tag and a caller-supplied Version. Each value
 * is a private field with one getter and one setter: the getter returns the stored value, and the
 * setter overwrites it with no range check, conversion or side effect. Every field starts at zero
 * or false until a setter runs. Because the fields are private and the class is final, these
 * accessors are the only code here that changes them.
 */
package com.fenlevia.finaletools;

/**
 * Extra tag for Prefs (Smart Shape Measurements )
 * @exclude
 */
final class SmartShapePrefs extends Prefs {

    /**
     * Short fields hold only -32768 to 32767, so a caller with an int must narrow it first; a Java
     * cast keeps the low 16 bits, so (short) 40000 becomes -25536 and is stored without complaint.
     */
    private short shortHairpinOpeningWidth = 0;
    private short longHairpinOpeningWidth = 0;
    private short maximumShortHairpinLength = 0;
    private short crescLineWidth = 0;
    private short hookLength= 0;
    private short smartLineWidth = 0;
    private boolean showOctavaAsText = false;
    /**
     * The dash pair is int rather than short, so values past 32767 fit; maxSlurStretch,
     * maxSlurLift and smartSlurTipWidth are also int, while the remaining numeric fields are
     * short.
     */
    private int smartDashOn = 0;
    private int smartDashOff = 0;
    private boolean crescHorizontal = false;
    private short direction = 0;
    /**
     * Each of the four slurThicknessCp coordinates is its own field with its own setter, so
     * changing one X leaves its Y and the other pair untouched.
     */
    private short slurThicknessCp1X = 0;
    private short slurThicknessCp1Y = 0;
    private short slurThicknessCp2X = 0;
    private short slurThicknessCp2Y = 0;
    private boolean slurAvoidAccidentals = false;
    private short slurAvoidStaffLinesAmt = 0;
    private int maxSlurStretch = 0;
    private int maxSlurLift = 0;
    private short slurSymmetry = 0;
    private boolean useEngraverSlurs = false;
    private short slurLeftBreakHorzAdj = 0;
    private short slurRightBreakHorzAdj = 0;
    private short slurBreakVertAdj = 0;
    /**
     * Stored apart from slurAvoidStaffLinesAmt; setting the amount does not turn this flag on, and
     * clearing the flag does not reset the amount.
     */
    private boolean slurAvoidStaffLines = false;
    private short slurPadding = 0;
    private short maxSlurAngle = 0;
    private short slurAcciPadding = 0;
    private boolean slurDoStretchFirst = false;
    /**
     * slurStretchByPercent, maxSlurStretch and maxSlurStretchPercent are independent fields;
     * nothing here checks that the flag agrees with whichever limit has been set.
     */
    private boolean slurStretchByPercent = false;
    private short maxSlurStretchPercent = 0;
    private short articAvoidSlurAmt = 0;
    /**
     * The ssLineStyleCmp fields are plain short values; this class keeps no link between them and
     * any other record and does not check them.
     */
    private short ssLineStyleCmpCustom = 0;
    private short ssLineStyleCmp_Glissando = 0;
    private short ssLineStyleCmp_TabSlide = 0;
    private short ssLineStyleCmp_TabBendCurve = 0;
    private int smartSlurTipWidth = 0;
    /**
     * The four guitarBend flags are independent of one another and all start false.
     */
    private boolean guitarBendUseParens = false;
    private boolean guitarBendHideBendTo = false;
    private boolean guitarBendGenText = false;
    private boolean guitarBendUseFull = false;

    // Constructor
     SmartShapePrefs(Pdk fx, Version version) {
        // Passes the fixed PF_SMART_SHAPE_PREFS_26_2 tag to Prefs, so every instance carries that
        // tag whichever Version is given; the version goes to the base class unchanged.
        super(fx, Extag.PF_SMART_SHAPE_PREFS_26_2, version);
    }

    // Accessors

    short getShortHairpinOpeningWidth() {
        // Returns the last value set, or 0 if setShortHairpinOpeningWidth has not been called.
        return shortHairpinOpeningWidth;
    }

    void setShortHairpinOpeningWidth(short shortHairpinOpeningWidth) {
        // Stores the value as given; zero and negative widths are accepted.
        this.shortHairpinOpeningWidth = shortHairpinOpeningWidth;
    }

    short getLongHairpinOpeningWidth() {
        return longHairpinOpeningWidth;
    }

    void setLongHairpinOpeningWidth(short longHairpinOpeningWidth) {
        this.longHairpinOpeningWidth = longHairpinOpeningWidth;
    }

    short getMaximumShortHairpinLength() {
        return maximumShortHairpinLength;
    }

    void setMaximumShortHairpinLength(short maximumShortHairpinLength) {
        this.maximumShortHairpinLength = maximumShortHairpinLength;
    }

    short getCrescLineWidth() {
        return crescLineWidth;
    }

    void setCrescLineWidth(short crescLineWidth) {
        this.crescLineWidth = crescLineWidth;
    }

    short getHookLength() {
        return hookLength;
    }

    void setHookLength(short hookLength) {
        this.hookLength = hookLength;
    }

    short getSmartLineWidth() {
        return smartLineWidth;
    }

    void setSmartLineWidth(short smartLineWidth) {
        this.smartLineWidth = smartLineWidth;
    }

    /**
     * Returns false until setShowOctavaAsText(true) runs.
     */
    boolean isShowOctavaAsText() {
        return showOctavaAsText;
    }

    void setShowOctavaAsText(boolean showOctavaAsText) {
        this.showOctavaAsText = showOctavaAsText;
    }

    int getSmartDashOn() {
        return smartDashOn;
    }

    /**
     * Any int is accepted, including zero and negatives; the smartDashOff value is left as it was.
     */
    void setSmartDashOn(int smartDashOn) {
        this.smartDashOn = smartDashOn;
    }

    int getSmartDashOff() {
        return smartDashOff;
    }

    void setSmartDashOff(int smartDashOff) {
        this.smartDashOff = smartDashOff;
    }

    boolean isCrescHorizontal() {
        return crescHorizontal;
    }

    void setCrescHorizontal(boolean crescHorizontal) {
        this.crescHorizontal = crescHorizontal;
    }

    short getDirection() {
        return direction;
    }

    /**
     * Any short is stored as given; no set of allowed direction values is enforced here.
     */
    void setDirection(short direction) {
        this.direction = direction;
    }

    short getSlurThicknessCp1X() {
        return slurThicknessCp1X;
    }

    void setSlurThicknessCp1X(short slurThicknessCp1X) {
        this.slurThicknessCp1X = slurThicknessCp1X;
    }

    short getSlurThicknessCp1Y() {
        return slurThicknessCp1Y;
    }

    void setSlurThicknessCp1Y(short slurThicknessCp1Y) {
        this.slurThicknessCp1Y = slurThicknessCp1Y;
    }

    short getSlurThicknessCp2X() {
        return slurThicknessCp2X;
    }

    void setSlurThicknessCp2X(short slurThicknessCp2X) {
        this.slurThicknessCp2X = slurThicknessCp2X;
    }

    short getSlurThicknessCp2Y() {
        return slurThicknessCp2Y;
    }

    void setSlurThicknessCp2Y(short slurThicknessCp2Y) {
        this.slurThicknessCp2Y = slurThicknessCp2Y;
    }

    boolean isSlurAvoidAccidentals() {
        return slurAvoidAccidentals;
    }

    void setSlurAvoidAccidentals(boolean slurAvoidAccidentals) {
        this.slurAvoidAccidentals = slurAvoidAccidentals;
    }

    short getSlurAvoidStaffLinesAmt() {
        return slurAvoidStaffLinesAmt;
    }

    void setSlurAvoidStaffLinesAmt(short slurAvoidStaffLinesAmt) {
        this.slurAvoidStaffLinesAmt = slurAvoidStaffLinesAmt;
    }

    int getMaxSlurStretch() {
        return maxSlurStretch;
    }

    void setMaxSlurStretch(int maxSlurStretch) {
        this.maxSlurStretch = maxSlurStretch;
    }

    int getMaxSlurLift() {
        return maxSlurLift;
    }

    void setMaxSlurLift(int maxSlurLift) {
        this.maxSlurLift = maxSlurLift;
    }

    /**
     * Stored as given; no range is imposed on slurSymmetry.
     */
    short getSlurSymmetry() {
        return slurSymmetry;
    }

    void setSlurSymmetry(short slurSymmetry) {
        this.slurSymmetry = slurSymmetry;
    }

    boolean isUseEngraverSlurs() {
        return useEngraverSlurs;
    }

    /**
     * Changes only this flag; the other slur values keep whatever they held.
     */
    void setUseEngraverSlurs(boolean useEngraverSlurs) {
        this.useEngraverSlurs = useEngraverSlurs;
    }

    short getSlurLeftBreakHorzAdj() {
        return slurLeftBreakHorzAdj;
    }

    /**
     * The left and right break adjustments are separate fields, so setting one leaves the other as
     * it was.
     */
    void setSlurLeftBreakHorzAdj(short slurLeftBreakHorzAdj) {
        this.slurLeftBreakHorzAdj = slurLeftBreakHorzAdj;
    }

    short getSlurRightBreakHorzAdj() {
        return slurRightBreakHorzAdj;
    }

    void setSlurRightBreakHorzAdj(short slurRightBreakHorzAdj) {
        this.slurRightBreakHorzAdj = slurRightBreakHorzAdj;
    }

    short getSlurBreakVertAdj() {
        return slurBreakVertAdj;
    }

    void setSlurBreakVertAdj(short slurBreakVertAdj) {
        this.slurBreakVertAdj = slurBreakVertAdj;
    }

    boolean isSlurAvoidStaffLines() {
        return slurAvoidStaffLines;
    }

    void setSlurAvoidStaffLines(boolean slurAvoidStaffLines) {
        this.slurAvoidStaffLines = slurAvoidStaffLines;
    }

    short getSlurPadding() {
        return slurPadding;
    }

    void setSlurPadding(short slurPadding) {
        this.slurPadding = slurPadding;
    }

    short getMaxSlurAngle() {
        return maxSlurAngle;
    }

    /**
     * Stored as given; nothing here limits the value to a range of angles, so 400 or -5 is kept.
     */
    void setMaxSlurAngle(short maxSlurAngle) {
        this.maxSlurAngle = maxSlurAngle;
    }

    short getSlurAcciPadding() {
        return slurAcciPadding;
    }

    void setSlurAcciPadding(short slurAcciPadding) {
        this.slurAcciPadding = slurAcciPadding;
    }

    boolean isSlurDoStretchFirst() {
        return slurDoStretchFirst;
    }

    void setSlurDoStretchFirst(boolean slurDoStretchFirst) {
        this.slurDoStretchFirst = slurDoStretchFirst;
    }

    boolean isSlurStretchByPercent() {
        return slurStretchByPercent;
    }

    void setSlurStretchByPercent(boolean slurStretchByPercent) {
        this.slurStretchByPercent = slurStretchByPercent;
    }

    short getMaxSlurStretchPercent() {
        return maxSlurStretchPercent;
    }

    /**
     * Any short is kept, so 150 or -1 is stored as is; the value is not tied to maxSlurStretch or
     * the percent flag.
     */
    void setMaxSlurStretchPercent(short maxSlurStretchPercent) {
        this.maxSlurStretchPercent = maxSlurStretchPercent;
    }

    short getArticAvoidSlurAmt() {
        return articAvoidSlurAmt;
    }

    void setArticAvoidSlurAmt(short articAvoidSlurAmt) {
        this.articAvoidSlurAmt = articAvoidSlurAmt;
    }

    short getSsLineStyleCmpCustom() {
        return ssLineStyleCmpCustom;
    }

    void setSsLineStyleCmpCustom(short ssLineStyleCmpCustom) {
        this.ssLineStyleCmpCustom = ssLineStyleCmpCustom;
    }

    short getSsLineStyleCmp_Glissando() {
        return ssLineStyleCmp_Glissando;
    }

    void setSsLineStyleCmp_Glissando(short ssLineStyleCmp_Glissando) {
        this.ssLineStyleCmp_Glissando = ssLineStyleCmp_Glissando;
    }

    short getSsLineStyleCmp_TabSlide() {
        return ssLineStyleCmp_TabSlide;
    }

    void setSsLineStyleCmp_TabSlide(short ssLineStyleCmp_TabSlide) {
        this.ssLineStyleCmp_TabSlide = ssLineStyleCmp_TabSlide;
    }

    short getSsLineStyleCmp_TabBendCurve() {
        return ssLineStyleCmp_TabBendCurve;
    }

    void setSsLineStyleCmp_TabBendCurve(short ssLineStyleCmp_TabBendCurve) {
        this.ssLineStyleCmp_TabBendCurve = ssLineStyleCmp_TabBendCurve;
    }

    int getSmartSlurTipWidth() {
        return smartSlurTipWidth;
    }

    /**
     * Takes an int, unlike setSmartLineWidth and the hairpin setters, which take short.
     */
    void setSmartSlurTipWidth(int smartSlurTipWidth) {
        this.smartSlurTipWidth = smartSlurTipWidth;
    }

    boolean isGuitarBendUseParens() {
        return guitarBendUseParens;
    }

    void setGuitarBendUseParens(boolean guitarBendUseParens) {
        this.guitarBendUseParens = guitarBendUseParens;
    }

    boolean isGuitarBendHideBendTo() {
        return guitarBendHideBendTo;
    }

    void setGuitarBendHideBendTo(boolean guitarBendHideBendTo) {
        this.guitarBendHideBendTo = guitarBendHideBendTo;
    }

    boolean isGuitarBendGenText() {
        return guitarBendGenText;
    }

    void setGuitarBendGenText(boolean guitarBendGenText) {
        this.guitarBendGenText = guitarBendGenText;
    }

    boolean isGuitarBendUseFull() {
        return guitarBendUseFull;
    }

    /**
     * Like every setter here, changes only its own field, guitarBendUseFull.
     */
    void setGuitarBendUseFull(boolean guitarBendUseFull) {
        this.guitarBendUseFull = guitarBendUseFull;
    }
}
