/*
 * Works out the measure number of each exported measure and writes measure numbering settings back
 * on import. initialize must run first: it walks every MeasNumberRegion through next(cmper, inci),
 * keeps those starting at or before measureCount sorted by start measure, and derives flags such
 * as oneToOne, the shared multi-measure-rest settings and the numbering texts of the opening
 * regions. nextMeasure is then called once per measure, in order; it advances the running counters
 * and sets number, implicit and textAttributeValue for that measure. updateImportRegions is static
 * and stands apart: it rewrites every region from the importer's choices and saves it.
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;

/** Handles finale measure numbers and the magic leading up to them. */
final class MeasureNumbering {
    private String number = "";
    private String textAttributeValue = "";
    private boolean implicit = false;
    private short regionCount = 0;
    private short displayedRegionCount = 0;

    /**
     * Set by initialize from the displayed regions starting at measure 1 or 2; "none" when there
     * are no displayed regions or when every region examined excludes others.
     */
    private String measureNumberingText = "";
    private String topMeasureNumberingText = "";
    private String bottomMeasureNumberingText = "";
    private boolean hasTopOverride = false;
    private boolean hasBottomOverride = false;
    private boolean allRegionsSameMmrNumber = false;
    private boolean firstMmrNumber = false;
    private boolean allRegionsSameMmrRange = false;
    private boolean firstMmrRange = false;
    private boolean oneToOne = false;
    private boolean inRegion = false;
    private final Pdk fx;
    private final Version version;

    /**
     * Reset by initialize and advanced by nextMeasure: lastFinaleMeasure counts measures seen,
     * lastXmlMeasure holds the last numeric number handed out, and lastImplicitMeasure supplies
     * the suffix of "X" numbers.
     */
    private int lastXmlMeasure = 0;
    private int lastImplicitMeasure = 0;
    private int lastFinaleMeasure = 0;
    private boolean usingScore = true;
    /**
     * Index into regions of the region in effect; -1 until a measure reaches the first region's
     * start measure.
     */
    private short lastRegion = -1;
    private int measureCount = 0;

    /**
     * Both lists are kept sorted by start measure; displayedRegions holds the subset that
     * rangeNeverUsed did not rule out.
     */
    private final ArrayList<MeasNumberRegion> regions = new ArrayList<MeasNumberRegion>();
    private final ArrayList<MeasNumberRegion> displayedRegions = new ArrayList<MeasNumberRegion>();

    /** Creates new MeasureNumbering */
    MeasureNumbering(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
    }

    String getMeasureNumberingText() {
        return measureNumberingText;
    }

    String getTopMeasureNumberingText() {
        return topMeasureNumberingText;
    }

    String getBottomMeasureNumberingText() {
        return bottomMeasureNumberingText;
    }

    boolean isHasTopOverride() {
        return hasTopOverride;
    }

    boolean isHasBottomOverride() {
        return hasBottomOverride;
    }

    String getNumber() {
        return number;
    }

    String getTextAttributeValue() {
        return textAttributeValue;
    }

    boolean isImplicit() {
        return implicit;
    }

    short getRegionCount() {
        return regionCount;
    }

    boolean isAllRegionsSameMmrNumber() {
        return allRegionsSameMmrNumber;
    }

    boolean isFirstMmrNumber() {
        return firstMmrNumber;
    }

    boolean isAllRegionsSameMmrRange() {
        return allRegionsSameMmrRange;
    }

    boolean isFirstMmrRange() {
        return firstMmrRange;
    }

    /**
     * These accessors index the full sorted regions list, not displayedRegions; an index outside
     * its size throws from ArrayList.
     */
    short getBase(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getBase();
    }

    short getOffset(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getOffset();
    }

    short getEndMeas(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getEndMeas();
    }

    short getStartMeas(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getStartMeas();
    }

    void initialize(int measureCount, boolean needsOverride) {
        try {
            regionCount = 0;
            displayedRegionCount = 0;
            regions.clear();
            displayedRegions.clear();
            lastXmlMeasure = 0;
            lastImplicitMeasure = 0;
            lastFinaleMeasure = 0;
            lastRegion = -1;
            inRegion = false;
            this.measureCount = measureCount;
            oneToOne = true;
            allRegionsSameMmrNumber = true;
            allRegionsSameMmrRange = true;
            firstMmrNumber = false;
            firstMmrRange = false;
            boolean firstMmrRegionSet = false;
            // Part ID 0 means the score; a region in a part still uses score settings when its
            // useScoreInfoForPart flag is set.
            usingScore = fx.getCurrentPartID() == 0;
            short cmper = 0;
            short inci = 0;
            boolean mnDone = false;
            boolean nonNumeric = false;
            while (!mnDone) {
                MeasNumberRegion mn = new MeasNumberRegion(fx, version);
                // Each call is given the keys of the previous region, starting from 0 and 0, and a
                // false result ends the walk.
                boolean ok = mn.next(cmper, inci);
                if (ok) {
                    cmper = mn.getCmper();
                    inci = mn.getInci();
                    boolean regionUsingScore = usingScore || mn.isUseScoreInfoForPart();
                    // Regions starting after the last measure are skipped entirely: they are not
                    // counted, not stored and do not affect any flag.
                    if (mn.getStartMeas() <= measureCount) {
                        regionCount += 1;
                        boolean regionDisplayed
                                = !(mn.rangeNeverUsed(regionUsingScore, measureCount, needsOverride));
                        if (regionDisplayed) {
                            displayedRegionCount += 1;
                        }
                        // Any base other than 10 makes oneToOne true again after the loop,
                        // whatever the regions' own one-to-one flags say.
                        if (mn.getBase() != 10) {
                            nonNumeric = true;
                        }
                        if (!mn.isOneToOne()) {
                            oneToOne = false;
                        }
                        if (regionDisplayed) {
                            boolean thisMmrNumber = regionUsingScore ?
                                    mn.isScoreMmrNumberingForce() :
                                    mn.isPartMmrNumberingForce();
                            boolean thisMmrRange = regionUsingScore ?
                                    mn.isScoreMmrRange() :
                                    mn.isPartMmrRange();
                            // The first displayed region sets the reference values; each later
                            // displayed one that differs clears the matching all-same flag.
                            // Example: mmr-number force true, then false, gives
                            // allRegionsSameMmrNumber false.
                            if (firstMmrRegionSet) {
                                if (thisMmrNumber != firstMmrNumber) {
                                    allRegionsSameMmrNumber = false;
                                }
                                if (thisMmrRange != firstMmrRange) {
                                    allRegionsSameMmrRange = false;
                                }
                            } else {
                                firstMmrNumber = thisMmrNumber;
                                firstMmrRange = thisMmrRange;
                                firstMmrRegionSet = true;
                            }
                        }
                        boolean regionAdded = false;
                        // Insertion before the first region with a strictly larger start: existing
                        // starts 1 and 9 plus a new start 5 give 1, 5, 9, and an equal start goes
                        // after the ones already stored.
                        for (int thisRegion = 0; thisRegion < regions.size(); thisRegion++) {
                            if (mn.getStartMeas() < regions.get(thisRegion).getStartMeas()) {
                                regions.add(thisRegion, mn);
                                regionAdded = true;
                                break;
                            }
                        }
                        if (!regionAdded) {
                            regions.add(mn);
                        }
                        if (regionDisplayed) {
                            boolean displayedRegionAdded = false;
                            for (int thisRegion = 0; thisRegion < displayedRegions.size(); thisRegion++) {
                                if (mn.getStartMeas() < displayedRegions.get(thisRegion).getStartMeas()) {
                                    displayedRegions.add(thisRegion, mn);
                                    displayedRegionAdded = true;
                                    break;
                                }
                            }
                            if (!displayedRegionAdded) {
                                displayedRegions.add(mn);
                            }
                        }
                    }
                } else {
                    mnDone = true;
                }
            }
            // With no displayed region, the all-same flags would still hold true from their reset
            // above, so they are cleared.
            if (displayedRegionCount == 0) {
                allRegionsSameMmrNumber = false;
                allRegionsSameMmrRange = false;
            }
            if (nonNumeric) {
                oneToOne = true;
            }
            hasTopOverride = false;
            topMeasureNumberingText = "";
            hasBottomOverride = false;
            bottomMeasureNumberingText = "";
            if (displayedRegionCount > 0) {
                boolean onlyExcludes = true;
                measureNumberingText = "";
                // The list is sorted, so the loop stops at the first displayed region starting
                // after measure 2. If that is the very first one, onlyExcludes is cleared and
                // measureNumberingText stays empty.
                for (int thisRegion = 0; thisRegion < displayedRegionCount; thisRegion++) {
                    MeasNumberRegion mn = displayedRegions.get(thisRegion);
                    if (mn.getStartMeas() <= 2) {
                        boolean regionUsingScore = usingScore || mn.isUseScoreInfoForPart();
                        String numberingText = mn.measureNumberingText(regionUsingScore, measureCount);
                        if (regionUsingScore) {
                            // The first region that does not exclude others supplies the main
                            // text; the first with show-on-top or show-on-bottom supplies those
                            // texts, and later regions never replace them.
                            if (measureNumberingText.isEmpty() && !mn.isScoreExcludeOthers()) {
                                measureNumberingText = numberingText;
                            }
                            if (mn.isScoreShowOnTop() && !hasTopOverride) {
                                hasTopOverride = true;
                                topMeasureNumberingText = numberingText;
                            }
                            if (mn.isScoreShowOnBottom() && !hasBottomOverride) {
                                hasBottomOverride = true;
                                bottomMeasureNumberingText = numberingText;
                            }
                            if (!mn.isScoreExcludeOthers()) {
                                onlyExcludes = false;
                            }
                        } else {
                            if (measureNumberingText.isEmpty() && !mn.isPartExcludeOthers()) {
                                measureNumberingText = numberingText;
                            }
                            if (mn.isPartShowOnTop() && !hasTopOverride) {
                                hasTopOverride = true;
                                topMeasureNumberingText = numberingText;
                            }
                            if (mn.isPartShowOnBottom() && !hasBottomOverride) {
                                hasBottomOverride = true;
                                bottomMeasureNumberingText = numberingText;
                            }
                            if (!mn.isPartExcludeOthers()) {
                                onlyExcludes = false;
                            }
                        }
                    } else {
                        if (thisRegion == 0) {
                            onlyExcludes = false;
                        }
                        break;
                    }
                }
                // Example: a single region at measure 1 that excludes others leaves onlyExcludes
                // true, so the text becomes "none".
                if (onlyExcludes) {
                    measureNumberingText = "none";
                }
            } else {
                measureNumberingText = "none";
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasNumberRegion initialize");
        }
    }

    void nextMeasure(boolean ignoreMeasureNumber, int saveVersion, boolean hasPickup) {
        try {
            // True only on the first call after initialize, because initialize resets
            // lastFinaleMeasure to 0.
            boolean firstMeasure = lastFinaleMeasure == 0;
            // Measure text can be exported only for a saveVersion of 31 or more; below that, every
            // "X" number is marked implicit.
            boolean canExportMeasureText = (saveVersion >= 31);
            boolean couldBeImplicit = false;
            lastFinaleMeasure += 1;
            // Ignored numbering gives "0" for the first measure and "X1", "X2" and so on
            // afterwards, always implicit.
            if (ignoreMeasureNumber) {
                if (firstMeasure) {
                    number = "0";
                } else {
                    lastImplicitMeasure += 1;
                    number = "X" + lastImplicitMeasure;
                }
                implicit = true;
            } else if (oneToOne) {
                lastXmlMeasure += 1;
                number = Integer.toString(lastXmlMeasure);
                implicit = false;
            } else if (lastRegion < 0) {
                // Needs at least one stored region; with none, the ArrayList exception is wrapped
                // below. Measures before the first region's start become "0" only on the first
                // measure with a pickup or a region starting at 2, and "X" numbers otherwise.
                MeasNumberRegion mn = regions.get(0);
                if (lastFinaleMeasure < mn.getStartMeas()) {
                    if (firstMeasure && (hasPickup || mn.getStartMeas() == 2)) {
                        number = "0";
                        implicit = true;
                    } else {
                        lastImplicitMeasure += 1;
                        number = "X" + lastImplicitMeasure;
                        implicit = !canExportMeasureText;
                        couldBeImplicit = true;
                    }
                } else {
                    lastRegion = 0;
                    // Example: a region starting at measure 3 with offset 0 numbers measure 3 as 3
                    // + 1 - 3 = 1; with offset 10 it would be 11.
                    int measure = lastFinaleMeasure + (mn.getOffset() + 1) - mn.getStartMeas();
                    lastXmlMeasure = measure;
                    number = Integer.toString(lastXmlMeasure);
                    implicit = false;
                }
            } else {
                MeasNumberRegion mnOld = regions.get(lastRegion);
                // Moves on only after the current region's end measure is reached and only if a
                // later region exists; the last region just keeps counting.
                if (lastFinaleMeasure >= mnOld.getEndMeas() && lastRegion != regionCount - 1) {
                    MeasNumberRegion mnNew = regions.get(lastRegion + 1);
                    boolean regionUsingScore = usingScore || mnNew.isUseScoreInfoForPart();
                    if (lastFinaleMeasure >= mnNew.getStartMeas()) {
                        boolean exceptFirst = false;
                        if (lastFinaleMeasure == mnNew.getStartMeas()) {
                            exceptFirst = regionUsingScore ?
                                    mnNew.isScoreExceptFirstMeas() :
                                    mnNew.isPartExceptFirstMeas();
                        }
                        lastRegion += 1;
                        int measure = lastFinaleMeasure + mnNew.getOffset() + 1 - mnNew.getStartMeas();
                        // A number that does not go past lastXmlMeasure is not reused. Example:
                        // lastXmlMeasure 12, new region starting at 13 with offset 4 gives 13 + 4
                        // + 1 - 13 = 5, so an "X" number is used instead.
                        if (measure > lastXmlMeasure) {
                            lastXmlMeasure = measure;
                            number = Integer.toString(lastXmlMeasure);
                            implicit = exceptFirst;
                        } else {
                            lastImplicitMeasure += 1;
                            number = "X" + lastImplicitMeasure;
                            implicit = exceptFirst || !canExportMeasureText;
                            couldBeImplicit = true;
                        }
                    } else {
                        // A measure past the current region's end but before the next region's
                        // start gets an "X" number.
                        lastImplicitMeasure += 1;
                        number = "X" + lastImplicitMeasure;
                        implicit = !canExportMeasureText;
                        couldBeImplicit = true;
                    }
                } else {
                    // Inside the current region, numbers just increase by one from the last
                    // numeric number.
                    lastXmlMeasure += 1;
                    number = Integer.toString(lastXmlMeasure);
                    implicit = false;
                }
            }
            if (implicit) {
                textAttributeValue = "";
            } else if (canExportMeasureText) {
                // Looked up by the running measure count lastFinaleMeasure, not by the exported
                // number.
                textAttributeValue = fx.getMeasureNumberString(lastFinaleMeasure, false, true);
                // Non-empty text keeps the measure explicit; empty text falls back to
                // couldBeImplicit, so "X"-numbered measures without text become implicit while
                // ordinary numbered ones stay explicit.
                if (textAttributeValue != null && !textAttributeValue.isEmpty()) {
                    implicit = false;
                } else {
                    textAttributeValue = "";
                    implicit = couldBeImplicit;
                }
            } else {
                textAttributeValue = "";
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureNumbering nextMeasure");
        }
    }

    /** Helper for FinaleFromXml to package up measure numbering */
    static void updateImportRegions(Pdk fx, Version version, FinaleFromXml importer) {
        // Rewrites every stored region in place from the importer's choices and saves each one;
        // nothing is returned.
        try {
            String measureNumbering = importer.getMeasureNumbering();
            boolean onTop = importer.isMeasureNumberingOnTop();
            boolean onBottom = importer.isMeasureNumberingOnBottom();
            // Only "system" and "measure" change how often numbers appear; any other value leaves
            // those settings as stored.
            boolean startOfLine = measureNumbering.equals("system");
            boolean everyMeasure = measureNumbering.equals("measure");
            boolean mnDone = false;
            short cmper = 0;
            short inci = 0;
            while (!mnDone) {
                MeasNumberRegion mn = new MeasNumberRegion(fx, version);
                boolean ok = mn.next(cmper, inci);
                if (ok) {
                    cmper = mn.getCmper();
                    inci = mn.getInci();
                    if (everyMeasure) {
                        mn.setScoreStartOfLine(false);
                        mn.setScoreMultipleOf(true);
                        mn.setScoreIncidence((short) 1);
                        mn.setScoreStartWith((short) 0);
                        mn.setScoreExceptFirstMeas(false);
                        mn.setPartStartOfLine(false);
                        mn.setPartMultipleOf(true);
                        mn.setPartIncidence((short) 1);
                        mn.setPartStartWith((short) 0);
                        mn.setPartExceptFirstMeas(false);
                    } else if (startOfLine) {
                        mn.setScoreMultipleOf(false);
                        mn.setScoreStartOfLine(true);
                        mn.setScoreExceptFirstMeas(true);
                        mn.setPartMultipleOf(false);
                        mn.setPartStartOfLine(true);
                        mn.setPartExceptFirstMeas(true);
                    }
                    // Top, bottom and exclude-others settings are applied to every region in both
                    // score and part form, whatever the numbering frequency.
                    mn.setScoreShowOnTop(onTop);
                    mn.setScoreShowOnBottom(onBottom);
                    mn.setScoreExcludeOthers(false);
                    mn.setPartShowOnTop(onTop);
                    mn.setPartShowOnBottom(onBottom);
                    mn.setPartExcludeOthers(false);
                    // The multi-measure-rest settings are written only when the importer reports
                    // them as consistent; otherwise the stored values stay as they were.
                    if (importer.isMeasureNumberingMultipleRestAlwaysConsistent()) {
                        mn.setScoreMmrNumberingForce(importer.isMeasureNumberingMultipleRestAlways());
                        mn.setPartMmrNumberingForce(importer.isMeasureNumberingMultipleRestAlways());
                    }
                    if (importer.isMeasureNumberingMultipleRestRangeConsistent()) {
                        mn.setScoreMmrRange(importer.isMeasureNumberingMultipleRestRange());
                        mn.setPartMmrRange(importer.isMeasureNumberingMultipleRestRange());
                    }
                    // Setting this makes parts follow the score settings, matching how initialize
                    // picks score or part values.
                    mn.setUseScoreInfoForPart(true);
                    mn.save();
                } else {
                    mnDone = true;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureNumbering updateImportRegions");
        }
    }
}
