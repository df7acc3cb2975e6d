/*
 * Converts barline, repeat and ending data in both directions between XML measure elements and
 * per-measure records. On import, createForFinale reads each measure's left and right barline
 * elements, writes repeat and ending records, and carries a pending backward-repeat target from
 * one call to the next, while polls tally the wing and back-to-back styles it sees. On export,
 * initializeSettings must first fill the static preferences. Then createXml runs once per measure,
 * building shared left and right barline templates and per-instrument placement maps, and
 * getClonedLeft and getClonedRight copy those templates for each instrument, hiding or adjusting
 * endings by staff list. The field nextEndingStop links measures, so createXml must be called in
 * measure order for a stop ending to land on a later measure.
 */
package com.fenlevia.finaletools;

import com.fenlevia.util.IntPoll;
import com.fenlevia.util.StringPoll;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Utilities for processing barline data
 * <p>
 * Single barlines
 * Repeat measures
 * Repeat measure endings
 * Backwards repeat
 */

final class Barlines {

    /**
     * Wing style codes; wingFinaleToXml and wingXmlToFinale translate them to and from the XML
     * winged attribute values.
     */
    interface WingStyles {
        short NONE = 0;
        short SINGLE = 1;
        short DOUBLE = 2;
        short CURVED = 3;
    }

    /**
     * Codes for how back-to-back repeats are drawn. createXml turns the stored setting into the
     * backward and forward bar styles, and getBackToBackPollWinner returns one of these codes from
     * the import votes.
     */
    interface BackToBackStyle {
        short THIN = 0;
        short MIXED = 1;
        short THICK = 2;
    }

    /**
     * Barline templates built by createXml for the current measure; each is null when the measure
     * needs none and is reset to null at the start of every createXml call.
     */
    private Element left = null;
    private Element right = null;
    /**
     * Read by computeRightBarWidth and createXml, so it must be set before createXml runs for the
     * measure.
     */
    private  boolean finalBarline = false;
    /**
     * Copied into each EndingRepeat record that createForFinale writes.
     */
    private  short textPos = 0;
    private  short textLine = 0;
    /**
     * Right bar style from the last createForFinale call: light-heavy for a backward repeat, the
     * bar-style text otherwise, and empty when the measure has no right barline.
     */
    private String rightBarStyle = "";
    /**
     * Right barline width from the last createXml call, as the efix value divided by 64.
     */
    private double rightBarWidth = 0.0;

    /**
     * Staff list data for the endings on the left and right barlines
     * These variables will be used to exclude / include endings per instrument
     */
    private boolean leftStaffList = false;
    private boolean rightStaffList = false;
    /**
     * Forced and regular instrument sets for the left and right endings. The cloning methods read
     * them only when the matching staff-list flag is true, and createXml replaces them each time
     * it sets that flag.
     */
    private Set<Short> leftForced = null;
    private Set<Short> rightForced = null;
    private Set<Short> leftRegular = null;
    private Set<Short> rightRegular = null;

    /**
     * Per-instrument ending placement values, keyed by instno
     * If an inst is present in a map, its value overrides the default
     */
    private Map<Short, Integer> endingDefaultY = new HashMap<>();
    private Map<Short, Integer> startEndLength = new HashMap<>();
    private Map<Short, Integer> stopEndLength = new HashMap<>();

    /**
     * Chooses between the older settings records and the newer prefs records in the width getters
     * and in initializeSettings.
     */
    private  final Version version;

    /**
     * Measure that a following backward repeat jumps back to
     */
    private short backRepeatTarget = 0;
    /**
     * Measure on which a pending ending stop is written
     */
    private short nextEndingStop = 0;
    /**
     * Ending text shared between start and stop repeat events
     */
    private String endingText = "";
    /**
     * Front hook length of the current ending, compared against the back hook length
     */
    private int endingLength = 0;

    /**
     * Top staff of the inst range when an ending is shown on the top staff
     */
    private short leftTopInst = 0;
    private short rightTopInst = 0;

    // utilities
    private  final Pdk fx;
    /**
     * Tally the wing styles and the back and forward repeat bar styles seen on import, so the
     * winner methods below can report a result.
     */
    private final IntPoll wingPoll = new IntPoll(0);
    private final StringPoll backRepeatPoll = new StringPoll("light-heavy");
    private final StringPoll forwardRepeatPoll = new StringPoll("heavy-light");

    /**
     * Font used for ending text
     */
    private static DefaultFontPrefs endingRepeatFont = null;

    /* Section: Settings
        These values are necessary to compute barline values
        Belongs to a set of static values all computed in initializeSettings

        Note those values are efix values, they are divided by 64
        when the barline width is computed.
    */

    private static Settings58 s58 = null;
    /**
     * Filled only for versions before FIN_26_2, while barlinePrefs is filled only for FIN_26_2 and
     * later. The width getters choose by the same test, so initializeSettings must run before
     * them.
     */
    private static Settings67 s67 = null;
    private static BarlinePrefs barlinePrefs = null;

    /**
     * These values are kept as efix values and output as such
     */
    private static int defaultBackHookLength = 0;
    private static int defaultFrontHookLength = 0;
    private static int defaultEndingBracketHeight = 0;
    /**
     * repeatWingXml holds the XML name of repeatWingStyle, or is empty when the style has no entry
     * in wingFinaleToXml.
     */
    private static short repeatWingStyle = 0;
    private static String repeatWingXml = "";
    private static short backToBackStyle = 0;

    /* End Section: Settings */

    private final static Map<Short, String> wingFinaleToXml = Map.ofEntries(
            Map.entry(WingStyles.NONE, "none"),
            Map.entry(WingStyles.SINGLE, "straight"),
            Map.entry(WingStyles.DOUBLE, "double-straight"),
            Map.entry(WingStyles.CURVED, "curved")
    );

    /**
     * Used on import; an unknown or missing winged value falls back to NONE at the call sites.
     */
    private final static Map<String, Short> wingXmlToFinale = Map.ofEntries(
            Map.entry("none", WingStyles.NONE),
            Map.entry("straight", WingStyles.SINGLE),
            // Finale has no double curved repeat wings
            Map.entry("curved", WingStyles.CURVED),
            Map.entry("double-straight", WingStyles.DOUBLE),
            Map.entry("double-curved", WingStyles.DOUBLE)
    );

    Barlines(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
        backRepeatTarget = 0;
    }

    boolean isFinalBarline() {
        return finalBarline;
    }

    void setFinalBarline(boolean finalBarline) {
        this.finalBarline = finalBarline;
    }

    Element getLeft() {
        return left;
    }

    Element getRight() {
        return right;
    }

    short getTextLine() {
        return textLine;
    }

    void setTextLine(short textLine) {
        this.textLine = textLine;
    }

    short getTextPos() {
        return textPos;
    }

    void setTextPos(short textPos) {
        this.textPos = textPos;
    }

    String getRightBarStyle() {
        return rightBarStyle;
    }

    double getRightBarWidth() {
        return rightBarWidth;
    }

    Version getVersion() {
        return version;
    }

    /**
     * Meaningful only when isWingPollUsed reports at least one vote.
     */
    short getWingPollWinner() {
        return (short) wingPoll.getWinner();
    }

    boolean isWingPollUsed() {
        return wingPoll.getEntries() > 0;
    }

    /**
     * Maps the import votes to a BackToBackStyle code. It returns THICK when heavy-heavy wins the
     * backward votes, and MIXED when light-heavy wins them and none wins the forward votes.
     * Otherwise it returns THIN; for example, backward light-heavy with forward heavy-light gives
     * 0.
     */
    short getBackToBackPollWinner(){
        if (backRepeatPoll.getWinner().equals("heavy-heavy"))
            return 2;
        if (backRepeatPoll.getWinner().equals("light-heavy") &&
            forwardRepeatPoll.getWinner().equals("none"))
            return 1;
        return 0;
    }
    /**
     * Needs at least one vote in each poll, because the winner test reads both of them.
     */
    boolean isBackToBackPollUsed() {
        return backRepeatPoll.getEntries() > 0 && forwardRepeatPoll.getEntries() > 0;
    }

    private boolean hasEndingDefaultY(short inst) {
        return endingDefaultY.containsKey(inst);
    }

    /**
     * The value getters return 0 for an instno with no entry, so callers test the matching has
     * method first wherever 0 must not be written.
     */
    private int getEndingDefaultY(short inst) {
        return endingDefaultY.getOrDefault(inst, 0);
    }

    private boolean hasStartEndLength(short inst) {
        return startEndLength.containsKey(inst);
    }

    private int getStartEndLength(short inst) {
        return startEndLength.getOrDefault(inst, 0);
    }

    private boolean hasStopEndLength(short inst) {
        return stopEndLength.containsKey(inst);
    }

    private int getStopEndLength(short inst) {
        return stopEndLength.getOrDefault(inst, 0);
    }

    /**
     * True if a stop end length is stored for the instno and it differs
     * from the start end length stored for it, if any
     */
    private boolean hasDifferentStopEndLength(short inst) {
        // For example, start 40 and stop 40 give false, while no start and stop 40 give true.
        if (!hasStopEndLength(inst))
            return false;
        if (hasStartEndLength(inst))
            return getStartEndLength(inst) != getStopEndLength(inst);
        return true;
    }

    /**
     * Creates the template only once per measure, so later steps of createXml append to the same
     * element.
     */
    private void initLeft(Document doc) {
        if (left == null) {
            left = doc.createElement("barline");
            left.setAttribute("location", "left");
        }
    }

    private void initRight(Document doc) {
        if (right == null) {
            right = doc.createElement("barline");
            right.setAttribute("location", "right");
        }
    }

    /**
     * Each width getter reads barlinePrefs for FIN_26_2 and later and a settings record otherwise;
     * initializeSettings sets these records, and they are null before it runs.
     */
    private short getBarlineWidth() {
        if (version.GE(Version.FIN_26_2))
            return barlinePrefs.getBarlineWidth();
        return s58.getBarlineThinThickness();
    }

    private short getThickBarlineWidth() {
        if (version.GE(Version.FIN_26_2))
            return barlinePrefs.getThickBarlineWidth();
        return s67.getBarlineHeavyThickness();
    }

    private short getDoubleBarlineSpace() {
        if (version.GE(Version.FIN_26_2))
            return barlinePrefs.getDoubleBarlineSpace();
        return s67.getBarlineDblSpace();
    }

    private short getFinalBarlineSpace() {
        if (version.GE(Version.FIN_26_2))
            return barlinePrefs.getFinalBarlineSpace();
        return s67.getBarlineFinalSpace();
    }

    /**
     * Cloned barline will have exclusions applied if necessary
     */
    Element getClonedLeft(short inst) {
        // Works on a deep copy so the template built by createXml stays unchanged for the next
        // instrument.
        try {
            if (left == null)
                return null;
            Element cloned = (Element) left.cloneNode(true);
            Element ending = DomTools.getFirstChildWithAttr(cloned, "ending", "type", "start");
            boolean noPrint = false;
            if (ending != null) {
                // With a staff list, an instrument in the forced set prints the ending, and one in
                // neither set gets print-object no. One found only in the regular set is left as
                // built.
                if (leftStaffList) {
                    if (leftForced.contains(inst)) {
                        ending.setAttribute("print-object", "yes");
                        if (leftTopInst > 0) {
                            // The top instrument gets only-top and every other forced instrument
                            // gets also-top; for example, with leftTopInst 3, instrument 3 gets
                            // only-top and instrument 5 gets also-top.
                            ending.setAttribute("system", inst == leftTopInst ? "only-top" : "also-top");
                        }
                    } else {
                        if (!leftRegular.contains(inst)) {
                            ending.setAttribute("print-object", "no");
                            noPrint = true;
                        }
                    }
                }
                // A hidden ending drops its placement and font attributes. A shown one gets the
                // per-instrument default-y and end-length overrides from the maps that createXml
                // fills.
                if (noPrint) {
                    ending.removeAttribute("default-y");
                    ending.removeAttribute("end-length");
                    ending.removeAttribute("font-size");
                    ending.removeAttribute("font-weight");
                } else {
                    if (hasEndingDefaultY(inst))
                        DomTools.addDefaultY(ending, getEndingDefaultY(inst));
                    if (hasStartEndLength(inst)) {
                        DomTools.addEndLength(ending, getStartEndLength(inst));
                    }
                }
            }
            return cloned;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Barlines getClonedLeft");
        }
    }

    Element getClonedRight(short inst) {
        try {
            if (right == null)
                return null;
            Element cloned = (Element) right.cloneNode(true);
            // Mirrors getClonedLeft for the stop ending; a discontinue ending is not matched and
            // is copied unchanged.
            Element ending = DomTools.getFirstChildWithAttr(cloned, "ending", "type", "stop");
            boolean noPrint = false;
            if (ending != null) {
                if (rightStaffList) {
                    if (rightForced.contains(inst)) {
                        ending.setAttribute("print-object", "yes");
                        if (rightTopInst > 0) {
                            ending.setAttribute("system", inst == rightTopInst ? "only-top" : "also-top");
                        }
                    } else {
                        if (!rightRegular.contains(inst)) {
                            ending.setAttribute("print-object", "no");
                            noPrint = true;
                        }
                    }
                }
                if (noPrint) {
                    ending.removeAttribute("end-length");
                } else {
                    // The stop end-length is written only when it differs from the start length
                    // stored for that instrument.
                    if (hasDifferentStopEndLength(inst))
                        DomTools.addEndLength(ending, getStopEndLength(inst));
                }
            }
            return cloned;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Barlines getClonedRight");
        }
    }

    /**
     * Scans the ending elements in document order and returns on the first one that decides. A
     * stop gives the MeasureSpec measure number plus one, a discontinue gives 0, a start gives the
     * measure number itself when lookForStart is set, and -1 means none decided. The number always
     * comes from ms, not from the measure element passed in.
     */
    private short endValue(Element measure, MeasureSpec ms, boolean lookForStart) {
        short cmper;
        try {
            cmper = ms.getCmper();
            NodeList endings = measure.getElementsByTagName("ending");
            for (int i = 0, len = endings.getLength(); i < len; i++) {
                Element e = (Element) endings.item(i);
                String etype = e.getAttribute("type");
                if (etype.equals("stop"))
                    return (short) (cmper + 1);
                if (etype.equals("discontinue"))
                    return 0;
                if (lookForStart && etype.equals("start"))
                    return cmper;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Barlines endValue");
        }
        return -1;
    }

    /**
     * Returns an offset from the current measure, or 0 when the ending is discontinued or no end
     * is found. For example, a stop in this measure gives 1, a stop two measures on gives 3, and a
     * start two measures on gives 2.
     */
    private short findNextEnd(Element measure, MeasureSpec ms) {
        try {
            short thisMeas = endValue(measure, ms, false);
            if (thisMeas > 0)
                return (short) (thisMeas - ms.getCmper());
            if (thisMeas == 0)
                return 0;
            // check the next 8 measures for an ending end point
            // if one appears, return it
            // anything else, return 0
            Element nextMeas = measure;
            // Stops early and returns 0 when the document ends or a sibling is not a measure.
            for (short i = 1; i <= 8; i++) {
                nextMeas = DomTools.nextElementSibling(nextMeas);
                if (nextMeas == null || !nextMeas.getTagName().equals("measure"))
                    return 0;
                thisMeas = endValue(nextMeas, ms, true);
                if (thisMeas > 0)
                    return (short) (thisMeas + i - ms.getCmper());
                if (thisMeas == 0)
                    return 0;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Barlines findNextEnd");
        }
        return 0;
    }

    /**
     * Reads one measure element's barlines, writes repeat and ending records for that measure and
     * updates the MeasureSpec flags. It returns true when the MeasureSpec changed and must be
     * saved. Calls must follow measure order, because backRepeatTarget carries a forward-repeat
     * position to a later backward repeat.
     */
    boolean createForFinale(Element measure, MeasureSpec ms, InputRepeats repeats) {
        try {
            short cmper = ms.getCmper();
            boolean saveMeasure = false;
            short nextBackRepeatTarget = 0;

            // Resets the barline bits to 16 and clears the repeat bits before the flags below are
            // set; computeRightBarWidth treats 16 as one thin barline.
            if (ms.getBarlineBits() != 16)
                ms.setBarlineBits((short) 16);
            if (ms.getReptBits() != 0)
                ms.setReptBits((short) 0);

            // A sound element with forward-repeat yes marks this measure as the target of the next
            // backward repeat.
            Element soundForwardRepeat = DomTools.getFirstChildWithAttr(measure, "sound", "forward-repeat", "yes");
            if (soundForwardRepeat != null)
                backRepeatTarget = cmper;

            Element leftBarline = DomTools.getFirstChildWithAttr(measure, "barline", "location", "left");
            if (leftBarline != null) {
                Element repeat = DomTools.getFirstChild(leftBarline, "repeat");
                if (repeat != null) {
                    if (repeat.getAttribute("direction").equals("forward")) {
                        ms.setForRepBar(true);
                        backRepeatTarget = 0; // to prevent a back repeat on this measure !
                        saveMeasure = true;
                        Element barStyle = DomTools.getFirstChild(leftBarline, "bar-style");
                        if (barStyle == null) {
                            // A forward repeat without bar-style votes none, which
                            // getBackToBackPollWinner reads as a sign of the MIXED style.
                            forwardRepeatPoll.addVote("none");
                        } else {
                            forwardRepeatPoll.addVote(DomTools.getText(barStyle).trim());
                        }
                    }
                    // Wings get a vote from forward and backward repeats alike, and from any other
                    // repeat direction.
                    wingPoll.addVote(wingXmlToFinale.getOrDefault(repeat.getAttribute("winged"), WingStyles.NONE));
                }
                Element ending = DomTools.getFirstChild(leftBarline, "ending");
                if (ending != null && ending.getAttribute("type").equals("start")) {

                    // Keeps the ending text in the field; a blank text falls back to the number
                    // attribute.
                    endingText = DomTools.getText(ending);
                    String endingNumberText = ending.getAttribute("number");
                    if (endingText.trim().isEmpty())
                        endingText = endingNumberText;

                    short endingCount = 0;
                    short[] endings = new short[256];
                    // Splits the number list on spaces, commas, semicolons and periods and keeps
                    // only numeric tokens. For example, number 1, 2 gives the tokens 1, an empty
                    // token and 2, so endings holds 1 and 2 and standardText becomes 1, 2 followed
                    // by a period.
                    String[] endingTokens = endingNumberText.split("[ ,;\\.]");
                    StringBuilder standardText = new StringBuilder();
                    for (String endingToken : endingTokens) {
                        if (!endingToken.isEmpty()) {
                            short thisEnding = 0;
                            boolean isNumeric = true;
                            try {
                                thisEnding = Short.parseShort(endingToken);
                            } catch (NumberFormatException e) {
                                // ok, not numeric, do nothing
                                isNumeric = false;
                            }
                            if (isNumeric) {
                                endings[endingCount] = thisEnding;
                                endingCount++;
                                if (endingCount > 1)
                                    standardText.append(", ");
                                standardText.append(endingToken);
                            }
                        }
                    }
                    standardText.append('.'); // standard text always ends with "."

                    ms.setBarEnding(true);
                    EndingRepeat es = new EndingRepeat(fx, version);
                    // With no numeric token, the record is written as ending 1.
                    if (endingCount < 1) { // if ending text with no numbers
                        endingCount = 1;
                        endings[0] = 1;
                    }
                    es.setNumTotalPasses(endingCount);
                    es.setMultActuate(endingCount > 1);
                    for (int i = 0; i < endingCount; i++) {
                        es.setMultiTotalPasses(i, endings[i]);
                    }
                    es.setJumpOnActu(true);
                    es.setTextPos(textPos);
                    es.setTextLine(textLine);
                    es.setIndivPlac(true);

                    // find the next ending event (stop or discontinue), if any
                    short nextEnd = findNextEnd(measure, ms);
                    es.setNextEnd(nextEnd);
                    // Repeat action is 0 when an end was found ahead or the first ending is 1; for
                    // example, ending 2 with no end found within eight measures gives action 1.
                    if (nextEnd > 0 || endings[0] == 1)
                        es.setRepeatAction((short) 0);
                    else // if you don't return to the forward repeat sign
                        es.setRepeatAction((short) 1);
                    boolean esOK = es.create(cmper);
                    // Only a successfully created record is registered with repeats as an ending
                    // start.
                    if (esOK)
                        repeats.addEndingData(cmper, true);
                    // A text record is written only when the text differs from the normalized
                    // number list. For example, the text 1, 2. matches and writes none, while the
                    // text First time writes one.
                    if (!endingText.equals(standardText.toString())) {
                        EndingRepeatText et = new EndingRepeatText(fx, version);
                        et.setText(endingText);
                        et.create(cmper);
                    }
                    saveMeasure = true;
                }
            }

            Element rightBarline = DomTools.getFirstChildWithAttr(measure, "barline", "location", "right");
            // Cleared on each call, so it reflects only this measure.
            rightBarStyle = "";
            short times = 0;
            if (rightBarline != null) {
                Element repeat = DomTools.getFirstChild(rightBarline, "repeat");
                Element barStyle = DomTools.getFirstChild(rightBarline, "bar-style");
                if (repeat != null) {
                    // Only a backward direction sets the back repeat flag and bar style, but any
                    // repeat element adds a wing vote and supplies its times value.
                    if (repeat.getAttribute("direction").equals("backward")) {
                        ms.setBackRepBar(true);
                        saveMeasure = true;
                        rightBarStyle = "light-heavy";
                        if (barStyle == null) {
                            backRepeatPoll.addVote("none");
                        } else {
                            backRepeatPoll.addVote(DomTools.getText(barStyle).trim());
                        }
                    }
                    wingPoll.addVote(wingXmlToFinale.getOrDefault(repeat.getAttribute("winged"), WingStyles.NONE));
                    times = DomTools.getShortAttribute(repeat, "times");
                }
                boolean breakRest = false;
                // An explicit bar-style is kept only when there is no backward repeat; light-light
                // also sets the break-rest flag on the measure.
                if (!ms.isBackRepBar() && barStyle != null) {
                    rightBarStyle = DomTools.getText(barStyle);
                    ms.setXmlBarline(rightBarStyle); // save for right barline on this measure
                    if (rightBarStyle.equals("light-light")) {
                        breakRest = true;
                    }
                    if (breakRest) {
                        ms.setBreakRest(breakRest);
                    }
                    saveMeasure = true;
                }

                Element ending = DomTools.getFirstChild(rightBarline, "ending");

                // The record is created below only for a stop ending or a backward repeat;
                // otherwise it is discarded.
                BackwardRepeat br = new BackwardRepeat(fx, version);
                br.setIndivPlac(true);
                if (backRepeatTarget > 0) {
                    // The target is stored relative to this measure; for example, target 5 on
                    // measure 12 gives -7. With no target, the repeat action is set to 0 instead.
                    br.setTarget((short) (backRepeatTarget - cmper));
                    br.setJumpRelative(true);
                } else {
                    br.setRepeatAction((short) 0);
                }

                // Always reset to zero here, so each forward-repeat target is used by at most one
                // right barline.
                backRepeatTarget = nextBackRepeatTarget;
                if (ending != null) {
                    // A stop ending makes the backward repeat record mark the end of the ending,
                    // and a successfully created record is registered with repeats.
                    if (ending.getAttribute("type").equals("stop")) {
                        ms.setBarEnding(true);
                        br.setActuate((short) 0); // 0 don’t repeat at all
                        br.setJumpAlways(true);
                        boolean brOK = br.create(cmper);
                        if (brOK)
                            repeats.addEndingData(cmper, false);
                    }
                } else if (ms.isBackRepBar()) {
                    // The actuate count is times but at least 2; for example, times 3 gives 3, and
                    // times 0 or 1 gives 2.
                    br.setActuate(times > 2 ? times : 2);
                    br.setRepUntilAct(true);
                    br.create(cmper);
                }
            }
            return saveMeasure;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Barlines createForFinale");
        }
    }

    /**
     * Builds the left and right barline elements of the measure,
     * including bar styles, repeats and endings.
     * They will be assigned to the measure when it is ready.
     * <p>
     * barline style is maintained for the length of the measure and then cleared
     */

    void createXml(Document doc, MeasureSpec ms, Layout layout, boolean displayPart, short firstInst, short lastInst) {
        // Resets the templates and staff-list state so nothing carries over from the previous
        // measure. It keeps nextEndingStop, endingText and the placement maps, which a later
        // measure may still need for a pending stop.
        try {
            left = null;
            right = null;
            leftStaffList = false;
            rightStaffList = false;
            leftTopInst = 0;
            rightTopInst = 0;
            short cmper = ms.getCmper();
            StringBuilder endingBuf = new StringBuilder();
            String rightStyle = ms.getXmlBarline();

            // Computed first, from finalBarline and the MeasureSpec barline bits.
            rightBarWidth = computeRightBarWidth(ms);
            String backwardStyle = "light-heavy";
            String forwardStyle = "heavy-light";
            // THIN keeps both default styles. MIXED drops the forward bar-style, and THICK uses
            // heavy-heavy backward and also drops the forward one; an empty forward style means no
            // bar-style element on the left.
            switch (backToBackStyle) {
                case BackToBackStyle.MIXED -> forwardStyle = "";
                case BackToBackStyle.THICK -> {
                    backwardStyle = "heavy-heavy";
                    forwardStyle = "";
                }
            }
            // A final barline takes precedence over a backward repeat or a saved style. The
            // bar-style is appended before endings and repeats, so it is the first child.
            if (finalBarline) {
                initRight(doc);
                Element style = DomTools.createTextElement(doc, "bar-style", "light-heavy");
                right.appendChild(style);
            } else if (ms.isBackRepBar()) {
                initRight(doc);
                Element style = DomTools.createTextElement(doc, "bar-style", backwardStyle);
                right.appendChild(style);
            } else if (!rightStyle.isEmpty()) {
                initRight(doc);
                Element style = DomTools.createTextElement(doc, "bar-style", rightStyle);
                right.appendChild(style);
            }
            if (ms.isForRepBar()) {
                initLeft(doc);
                if (!forwardStyle.isEmpty()) {
                    Element style = DomTools.createTextElement(doc, "bar-style", forwardStyle);
                    left.appendChild(style);
                }
            }
            if (ms.isBarEnding()) {
                EndingRepeat es = new EndingRepeat(fx, version);
                EndingRepeatText et = new EndingRepeatText(fx, version);
                BackwardRepeat br = new BackwardRepeat(fx, version);
                // Each load reports whether a record exists for this measure, and the three
                // results choose which endings are built.
                boolean hasEs = es.load(cmper);
                boolean hasEt = et.load(cmper);
                boolean hasBr = br.load(cmper);
                int endingStartHeight = 0;
                int endingFrontHookLength = 0;
                int endingBackHookLength = 0;
                // Starting a new ending measure drops any pending stop and the previous
                // per-instrument overrides.
                nextEndingStop = 0;
                endingDefaultY.clear();
                startEndLength.clear();
                stopEndLength.clear();

                String endingContent = "";
                if (hasEt) {
                    endingContent = et.getText(); // might end with a period
                }
                if (hasEs) {
                    // Builds the number list from the passes; for example, passes 1 and 2 give 1,
                    // 2. The list is stored in endingText so later stop endings repeat the same
                    // number.
                    int len = es.getNumTotalPasses();
                    for (int i = 0; i < len; i++) {
                        endingBuf.append(es.getMultiTotalPasses(i));
                        if (i < len - 1)
                            endingBuf.append(", ");
                    }
                    endingText = endingBuf.toString();

                    initLeft(doc);
                    Element ending = null;
                    if (hasEt) { // if there is a text element, use it in place of number
                        ending = DomTools.createTextElement(doc, "ending", endingContent);
                    } else {
                        ending = doc.createElement("ending");
                    }
                    ending.setAttribute("type", "start");
                    DomTools.setTextAttribute(ending, "number", endingText, true);

                    // Font attributes are added only after initializeSettings has loaded the font.
                    if (endingRepeatFont != null) {
                        double scaling = Position.getPageAndSystemScalingFactor();
                        layout.getWordFont().addFontAttributes(ending, scaling, endingRepeatFont);
                    }

                    endingStartHeight = defaultEndingBracketHeight + es.getLine2();
                    endingFrontHookLength = defaultFrontHookLength - es.getLine() + es.getLine2();
                    endingBackHookLength = defaultBackHookLength - es.getEndLine() + es.getLine2();

                    // construct a hook length that you can compare to detect a change
                    // in processing the data
                    endingLength = endingFrontHookLength;

                    if (es.isIndivPlac()) {
                        short eiInci = 0;
                        EndingRepeatPlacement ei = new EndingRepeatPlacement(fx);
                        while (true) {
                            boolean ok = ei.load(cmper, eiInci);
                            if (!ok)
                                break;
                            // Each placement record shifts one instrument; for example, y2add 8
                            // raises default-y from 130 to 138. Start values are stored only when
                            // they change, but a stop length is stored for every instrument seen.
                            int sepEndingStartHeight = endingStartHeight + ei.getY2add();
                            int sepEndingFrontHookLength = endingFrontHookLength - ei.getY1add() + ei.getY2add();
                            int sepEndingBackHookLength = endingBackHookLength + ei.getY2add();

                            if (sepEndingStartHeight != endingStartHeight)
                                endingDefaultY.put(ei.getInstno(), sepEndingStartHeight);
                            if (sepEndingFrontHookLength != endingFrontHookLength)
                                startEndLength.put(ei.getInstno(), sepEndingFrontHookLength);
                            stopEndLength.put(ei.getInstno(), sepEndingBackHookLength);

                            eiInci++; // now check to see if there any more in the loop
                        }
                        // text placement records adjust the stop end length per instrument
                        short liInci = 0;
                        EndingRepeatTextPlacement li = new EndingRepeatTextPlacement(fx);
                        while (true) {
                            boolean ok = li.load(cmper, liInci);
                            if (!ok)
                                break;
                            // Starts from the instrument's stop length, or 0 when none is stored,
                            // and subtracts the text record's y2add; for example, stop 70 and
                            // y2add 10 give 60. The result is kept only when it differs from the
                            // stored start length.
                            int sepEndingBackHookLength = getStopEndLength(li.getInstno()) - li.getY2add();
                            int sepEndingFrontHookLength = getStartEndLength(li.getInstno());
                            if (sepEndingBackHookLength != sepEndingFrontHookLength)
                                stopEndLength.put(li.getInstno(), sepEndingBackHookLength);
                            liInci++;
                        }
                    }
                    // always add the default values
                    DomTools.addDefaultY(ending, endingStartHeight);
                    DomTools.addEndLength(ending, endingFrontHookLength);
                    left.appendChild(ending);

                    /* setup the measure for which staff list if any should be applied
                    This is a bit complicated because there is a difference between the score and
                    part display of a staff list vs. the staff list that determines which staffs should use the list
                    TODO: use only the inst range in the staff list, can't just hack in the top staff(s)
                    */
                    if (es.isTopStaffOnly()) {
                        leftStaffList = true; // easy case, this staff only
                        leftForced = new HashSet<>();
                        leftRegular = new HashSet<>();
                        leftForced.add(firstInst);
                        leftTopInst = firstInst;
                    } else if (es.getStaffList() > 0) {
                        leftStaffList = true;
                        if (displayPart) {
                            StaffListParts dc = new StaffListParts(fx);
                            leftRegular = dc.getInstSet(es.getStaffList(), firstInst, lastInst); // this staff list for parts
                            StaffListForceParts io = new StaffListForceParts(fx);
                            leftForced = io.getInstSet(es.getStaffList(), firstInst, lastInst); // these staffs forced for parts, IO = include only
                            if (io.isIncludesTopStaff())
                                leftTopInst = firstInst;
                        } else {
                            StaffListScore dc = new StaffListScore(fx);
                            leftRegular = dc.getInstSet(es.getStaffList(), firstInst, lastInst); // this staff list for score
                            StaffListForceScore io = new StaffListForceScore(fx);
                            leftForced = io.getInstSet(es.getStaffList(), firstInst, lastInst); // these staffs forced for score
                            if (io.isIncludesTopStaff())
                                leftTopInst = firstInst;
                        }
                    }
                }
                // When a backward repeat record exists on an ending measure, the ending always
                // closes here with a stop carrying the same number.
                if (hasBr) {
                    initRight(doc);
                    Element ending = doc.createElement("ending");
                    ending.setAttribute("type", "stop");
                    DomTools.setTextAttribute(ending, "number", endingText, true);
                    right.appendChild(ending);

                    if (br.isTopStaffOnly()) {
                        rightStaffList = true; // easy case, this staff only
                        rightForced = new HashSet<>();
                        rightRegular = new HashSet<>();
                        rightForced.add(firstInst);
                        rightTopInst = firstInst;
                    } else if (br.getStaffList() > 0) {
                        rightStaffList = true;
                        if (displayPart) {
                            StaffListParts dc = new StaffListParts(fx);
                            rightRegular = dc.getInstSet(br.getStaffList(), firstInst, lastInst); // this staff list for parts
                            StaffListForceParts io = new StaffListForceParts(fx);
                            rightForced = io.getInstSet(br.getStaffList(), firstInst, lastInst); // these staffs forced for parts, IO = include only
                            if (io.isIncludesTopStaff())
                                rightTopInst = firstInst;
                        } else {
                            StaffListScore dc = new StaffListScore(fx);
                            rightRegular = dc.getInstSet(br.getStaffList(), firstInst, lastInst); // this staff list for score
                            StaffListForceScore io = new StaffListForceScore(fx);
                            rightForced = io.getInstSet(br.getStaffList(), firstInst, lastInst); // these staffs forced for score
                            if (io.isIncludesTopStaff())
                                rightTopInst = firstInst;
                        }
                    }

                } else if (hasEs) {
                    // Without a backward repeat record, the graphical next end decides where the
                    // ending closes.
                    short nextEnd = es.getGraphicalNextEnd();
                    if (nextEnd == 0) {
                        initRight(doc);
                        Element ending = doc.createElement("ending");
                        // default to discontinue for safety
                        String endingType = "discontinue";
                        // change to "stop" if sufficient space according to observation
                        if (es.getPos2() <= 24 && endingBackHookLength > 12) {
                            endingType = "stop";
                        }
                        ending.setAttribute("type", endingType);
                        // end-length is added only when the back hook differs from the front hook
                        // kept in endingLength.
                        if (endingType.equals("stop") && endingBackHookLength != endingLength) {
                            DomTools.addEndLength(ending, endingBackHookLength);
                        }

                        DomTools.setTextAttribute(ending, "number", endingText, true);
                        right.appendChild(ending);
                    } else if (nextEnd == cmper + 1) {
                        initRight(doc);
                        Element ending = doc.createElement("ending");
                        ending.setAttribute("type", "stop");
                        DomTools.setTextAttribute(ending, "number", endingText, true);
                        right.appendChild(ending);
                    } else if (nextEnd > cmper + 1) {
                        // A later end is deferred to the measure before it; for example, a next
                        // end of 14 from measure 12 gives a stop on measure 13.
                        nextEndingStop = (short) (nextEnd - 1);
                    }
                }
            } else {
                // A measure without its own ending writes the pending stop when it is the stored
                // measure, then clears it so the stop is written only once.
                if (nextEndingStop == cmper) {
                    initRight(doc);
                    Element ending = doc.createElement("ending");
                    ending.setAttribute("type", "stop");
                    DomTools.setTextAttribute(ending, "number", endingText, true);
                    right.appendChild(ending);
                    nextEndingStop = 0;

                }
            }

            // Repeat elements are appended after bar-style and ending, keeping that child order in
            // both barlines.
            if (ms.isForRepBar()) {
                initLeft(doc);
                Element repeat = doc.createElement("repeat");
                repeat.setAttribute("direction", "forward");
                if (!repeatWingXml.isEmpty())
                    repeat.setAttribute("winged", repeatWingXml);
                left.appendChild(repeat);
            }
            if (ms.isBackRepBar()) {
                initRight(doc);
                Element repeat = doc.createElement("repeat");
                repeat.setAttribute("direction", "backward");
                if (!repeatWingXml.isEmpty())
                    repeat.setAttribute("winged", repeatWingXml);
                if (!ms.isBarEnding()) {
                    // times can only appear on repeat with no ending
                    BackwardRepeat br = new BackwardRepeat(fx, version);
                    boolean hasBr = br.load(cmper);
                    // times is written only for a repeat-until record with more than 2 passes; for
                    // example, actuate 3 writes times 3 and actuate 2 writes nothing.
                    if (hasBr && br.isRepUntilAct() && br.getActuate() > 2) {
                        repeat.setAttribute("times", Short.toString(br.getActuate()));
                    }
                }
                right.appendChild(repeat);
            }
        } catch (Exception e) {
                throw new DoletRuntimeException(e, "Barlines createXml");
        }
    }

    /**
     * Returns the right barline width as the efix sum divided by 64; for example, thin 64, final
     * space 320 and thick 192 give 576 / 64 = 9.0.
     */
    private double computeRightBarWidth(MeasureSpec ms) {
        int efixWidth;
        try {
            efixWidth = 0;
            if (finalBarline) {
                efixWidth = getBarlineWidth() + getFinalBarlineSpace() + getThickBarlineWidth();
                return efixWidth / 64.0;
            }
            short barlineBits = ms.getBarlineBits();
            // Values 16, 48, 96 and any unlisted value use one thin barline, and 32 uses two thin
            // lines plus the double spacing. 64 uses the thick width, 80 matches the final barline
            // sum, and 0 gives no width.
            switch (barlineBits) {
                case 0 -> {
                    return 0.0;
                }
                case 16, 48, 96
                        -> efixWidth = getBarlineWidth();
                case 32 ->
                        efixWidth = getBarlineWidth() * 2 + getDoubleBarlineSpace();
                case 64 ->
                        efixWidth = getThickBarlineWidth();
                case 80 ->
                        efixWidth = getBarlineWidth() + getFinalBarlineSpace() + getThickBarlineWidth();
                default -> efixWidth = getBarlineWidth();
            }
        } catch (Exception e) {
                throw new DoletRuntimeException(e, "Barlines computeRightBarWidth");
        }
        return efixWidth / 64.0;
    }

    /**
     * Loads the preference values shared by all instances into static fields, reading newer prefs
     * records for FIN_26_2 and later and older settings records otherwise. It must run before
     * createXml or computeRightBarWidth, which read these fields.
     */
    static void initializeSettings(Pdk fx, Version version) {
        try {
            endingRepeatFont = new DefaultFontPrefs(fx, version);
            endingRepeatFont.load((short) 6);

            // The prefs record is loaded only for FIN_26_2 and later, and it is read only under
            // the same test below.
            RepeatPrefs repeatPrefs = new RepeatPrefs(fx, version);
            if (version.GE(Version.FIN_26_2))
                repeatPrefs.load();
            if (version.GE(Version.FIN_26_2))
                defaultEndingBracketHeight = repeatPrefs.getBracketHeight();
            else {
                Settings05 s05 = new Settings05(fx);
                s05.load();
                defaultEndingBracketHeight = s05.getEndingBracketHeight();
            }
            if (version.GE(Version.FIN_26_2)) {
                barlinePrefs = new BarlinePrefs(fx, version);
                barlinePrefs.load();
            } else {
                s58 = new Settings58(fx, version);
                s58.load();
                s67 = new Settings67(fx);
                s67.load();
            }
            if (version.GE(Version.FIN_26_2))
                backToBackStyle = repeatPrefs.getBackToBackStyle();
            else {
                Settings70 s70 = new Settings70(fx);
                s70.load();
                backToBackStyle = s70.getRepeatBackToBackStyle();
            }
            if (version.GE(Version.FIN_26_2)) {
                repeatWingStyle = repeatPrefs.getWingStyle();
            } else {
                Settings71 s71 = new Settings71(fx);
                s71.load();
                repeatWingStyle = s71.getRepeatWingStyle();
            }
            // An unmapped wing style leaves repeatWingXml empty, so createXml writes no winged
            // attribute.
            repeatWingXml = wingFinaleToXml.getOrDefault(repeatWingStyle, "");
            if (version.GE(Version.FIN_26_2)) {
                defaultFrontHookLength = repeatPrefs.getBracketHookLen();
            } else {
                Settings72 s72 = new Settings72(fx, version);
                s72.load();
                defaultFrontHookLength = s72.getFrontHookLength();
            }
            if (version.GE(Version.FIN_26_2)) {
                defaultBackHookLength = repeatPrefs.getBracketEndHookLen();
            } else {
                Settings76 s76 = new Settings76(fx);
                s76.load();
                defaultBackHookLength = s76.getBackHookLength();
            }
        } catch (Exception e) {
                throw new DoletRuntimeException(e, "Barlines initializeSettings");
        }
    }

}
