package com.fenlevia.finaletools;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Used by the finale to xml conversion
 */

final class PartToXml {
    private final Version version;

    private final FinaleToXml parent;

    private short finaleMeasure = 0;
    
    /**
     * Default octave, restored by setOctave before any transposition adjustment.
     */
    private int octave = 4;

    private boolean floatTime = false;

    /**
     * When set, shape ends on display staves above 1 use a relative-y shifted 10 per staff instead
     * of default-y.
     */
    private boolean pre2003Tab = false;

    private boolean instrumentSoundFound = false;

    private Document doc = null;

    private Element scorePart = null;

    private final KeyTime keyTime;

    private Transpose transpose = null;

    private final Set<String> xmlInstruments = new HashSet<String>();

    private final StaffSpec[] staffSpecs;

    private final OctaveAdd octaveAdd;

    private final Map<Integer, Integer> endExtendEntries;

    private final OutputShapes wedges;

    private final OutputShapes dashes;

    private final OutputShapes octaveShifts;

    private final OutputShapes wavyLines;

    private final Pdk fx;


    
    /**
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;direction&gt; element, or null if the shape has no index
     */

    private Element loadDashes(
        SmartShape sx,
        boolean stopping,
        final int displayStaff,
        final MeasureMetrics measureMetrics)
    {
        try {

            final Element direction = doc.createElement("direction");
            final Element directionType =
                doc.createElement("direction-type");
            direction.appendChild(directionType);

            final Element shape = doc.createElement("dashes");

            String placement = "";
            double relativeX = 0.0;
            int relativeY = 0;
            double defaultY = 0.0;
            boolean useDefaultY = false;

            boolean notHorizontal = !sx.isMakeHorz();
            final int level = dashes.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            dashes.loadShapeNumber(shape, level, true);

            if (stopping) {
                shape.setAttribute("type", "stop");

                // For pre-2003 tablature on a lower staff, the direction is forced below and
                // shifted down 10 per display staff. For example, staff 2 subtracts 20 from the
                // computed relative-y.
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);

                    relativeY = Position.endRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    // A stop gets its own default-y only when metrics are usable and its rounded
                    // height differs from the start's. Otherwise notHorizontal is cleared, so the
                    // stop carries no vertical offset at all.
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                    if (!useDefaultY) {
                        notHorizontal = false;
                    }
                    // Placement follows the sign of default-y: zero or positive is above, negative
                    // is below.
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);
            }
            else {
                shape.setAttribute("type", "start");

                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);

                    relativeY = Position.startRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);

                    useDefaultY =
                        measureMetrics != null && measureMetrics.isNonZero();

                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }

                relativeX = Position.startRelativeX(sx, measureMetrics);
                addDashFormatting(shape);
            }

            // Default-y takes precedence. Relative-y is written only for shapes not marked
            // horizontal, so a horizontal line without default-y carries no vertical offset.
            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else if (notHorizontal) {
                DomTools.addRelativeY(shape, relativeY);
            }
            DomTools.addRelativeX(shape, relativeX);

            directionType.appendChild(shape);

            DomTools.appendStaff(direction, displayStaff);

            // The early null return above leaves the IDs untouched; they are cleared only once the
            // element is complete.
            dashes.clearIDs();
            
            return direction;
        }
        catch (Exception e) {
            // Any failure is rethrown wrapped with the method name, so callers only see a runtime
            // exception.
            throw new DoletRuntimeException(e, "PartToXml loadDashes");
        }
    }

    
    /**
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;direction&gt; element, or null if the shape has no index
     */
    
    private Element loadOctaveShift(
        SmartShape sx, 
        boolean stopping, 
        final int displayStaff, 
        final MeasureMetrics measureMetrics)
    {
        try {

            final Element direction = doc.createElement("direction");
            final Element directionType =
                doc.createElement("direction-type");
            direction.appendChild(directionType);

            // Shape types 4 and 20 map to "up" shifts and 5 and 21 to "down" shifts, of size 8 and
            // 15. thisOctaveAdd is the offset passed to octaveAdd at the start. Any other type
            // leaves an empty type, size 0 and no offset.
            int shiftSize = 0;
            String shiftType = "";
            int thisOctaveAdd = 0;
            switch (sx.getShapeType()) {

            case 4:
                shiftSize = 8;
                shiftType = "up";
                thisOctaveAdd = -1;
                break;

            case 5:
                shiftSize = 8;
                shiftType = "down";
                thisOctaveAdd = 1;
                break;

            case 20:
                shiftSize = 15;
                shiftType = "up";
                thisOctaveAdd = -2;
                break;

            case 21:
                shiftSize = 15;
                shiftType = "down";
                thisOctaveAdd = 2;
                break;
            }

            // An "up" shift is placed below the staff. Everything else, including an unmatched
            // shape type, is placed above.
            final String placement = shiftType.equals("up") ? "below" : "above";

            // octaveAdd state is indexed from 0 while displayStaff counts from 1. Zero or negative
            // staff numbers map to index 0.
            final int stateStaff = displayStaff <= 0 ? 0 : displayStaff - 1;

            final Element shape = doc.createElement("octave-shift");

            double relativeX = 0.0;
            int relativeY = 0;
            double defaultY = 0.0;
            boolean useDefaultY = false;

            final int level = octaveShifts.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            octaveShifts.loadShapeNumber(shape, level, false);

            if (stopping) {
                shape.setAttribute("type", "stop");

                // important that this is done now (before we reset octaveAdd,
                // below)
                final int oldOctaveAdd = octaveAdd.getAdd(
                    stateStaff,
                    sx.getStartMeas(),
                    sx.getStartEduEntry());

                // The stop size comes from the offset active at the shape's start, not from this
                // shape's type, so it matches the size written at the start. An offset of 2 or -2
                // means 15; anything else means 8. This lookup must run before bound() below
                // changes the state.
                if (oldOctaveAdd == 2 || oldOctaveAdd == -2) {
                    shape.setAttribute("size", "15");
                }
                else {
                    shape.setAttribute("size", "8");
                }

                if (!pre2003Tab || displayStaff <= 1) {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);

                // Closes the offset range from the shape's start to its end on this staff. It must
                // come after the size lookup above.
                octaveAdd.bound(
                    stateStaff,
                    sx.getStartMeas(),
                    sx.getStartEduEntry(),
                    sx.getEndMeas(),
                    sx.getEndEduEntry());
            }
            else {
                shape.setAttribute("type", shiftType);
                shape.setAttribute("size", Integer.toString(shiftSize));

                // Relative-y is computed before the tab branch so that both branches keep it. The
                // tab case only shifts it down by 10 per display staff.
                relativeY = Position.startRelativeY(shape, sx, placement);

                if (pre2003Tab && displayStaff > 1) {
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);

                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero();
                }

                relativeX = Position.startRelativeX(sx, measureMetrics);
                addDashFormatting(shape);

                // Registers the offset at the shape's start so the matching stop can read it back.
                octaveAdd.activate(
                    thisOctaveAdd,
                    stateStaff,
                    sx.getStartMeas(),
                    sx.getStartEduEntry());
            }

            // Unlike with dashes, a relative-y is always written when default-y is not used. This
            // includes 0 at a stop.
            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else {
                DomTools.addRelativeY(shape, relativeY);
            }

            DomTools.addRelativeX(shape, relativeX);

            directionType.appendChild(shape);

            DomTools.appendStaff(direction, displayStaff);

            octaveShifts.clearIDs();
            
            return direction;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadOctaveShift");
        }
    }

    
    /**
     * Works for both trills and wavy lines
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param edu time of this end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;notations&gt; element, or null if the shape has no index
     */

    private Element loadTrill(
        SmartShape sx,
        boolean stopping,
        final int edu,
        final int displayStaff,
        final MeasureMetrics measureMetrics)
    {
        try {
            final Element notations = doc.createElement("notations");
            final Element ornaments = doc.createElement("ornaments");

            final Element shape = doc.createElement("wavy-line");

            String placement = "";
            double relativeX = 0.0;
            int relativeY = 0;
            double defaultY = 0.0;
            boolean useDefaultY = false;
            boolean trillStart = false;

            // Here the index lookup happens inside each branch. A start without an index therefore
            // returns null after its trill-mark has already been built.
            if (stopping) {
                shape.setAttribute("type", "stop");

                final int level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                if (level < 0) {
                    return null;
                }
                wavyLines.loadShapeNumber(shape, level, true);

                if (!pre2003Tab || displayStaff <= 1) {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);
            }
            else {
                // In this branch, placement only feeds the relative-y calculation; no placement
                // attribute is written on the notations.
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    relativeY = Position.startRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY =
                        measureMetrics != null && measureMetrics.isNonZero();
                    placement = defaultY >= 0 ? "above" : "below";
                }
                relativeX = Position.startRelativeX(sx, measureMetrics);

                // add a <trill-mark/> element for trill shapes only
                if (sx.getShapeType() == 14) {
                    // Only shape type 14 gets a trill-mark, which takes the same vertical position
                    // as the wavy line.
                    final Element trill = doc.createElement("trill-mark");

                    if (useDefaultY) {
                        DomTools.addDefaultY(trill, defaultY);
                    }
                    else {
                        DomTools.addRelativeY(trill, relativeY);
                    }

                    // A negative relative-x is written only when this end falls on edu 0. It goes
                    // on the trill-mark if one exists, otherwise on the wavy line, so the offset
                    // appears once.
                    if (edu == 0 && relativeX < 0) {
                        DomTools.addRelativeX(trill, relativeX);
                    }
                    ornaments.appendChild(trill);
                    trillStart = true;
                }

                shape.setAttribute("type", "start");

                final int level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                if (level < 0) {
                    return null;
                }
                wavyLines.loadShapeNumber(shape, level, true);

                // IDs are cleared only at a start; a stop leaves them as they are.
                wavyLines.clearIDs();
            }

            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else {
                DomTools.addRelativeY(shape, relativeY);
            }

            if (edu == 0 && relativeX < 0 && !trillStart) {
                DomTools.addRelativeX(shape, relativeX);
            }

            ornaments.appendChild(shape);

            notations.appendChild(ornaments);
            return notations;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadTrill");
        }
    }

    
    /**
     * @param sx has correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     */

    private double getDefaultWedgeSpread(
        SmartShape sx,
        boolean stopping,
        final MeasureMetrics measureMetrics)
    {
        // Picks the wedge spread used when no control-point adjustment is set. The long default
        // applies unless metrics are given, the short default differs from it, and a measured
        // length of the wedge falls below the cutoff. Any failed metrics load or missing
        // attachment also falls back to the long default.
        try {
            short defaultWedgeSpread = parent.getDefaultWedgeSpread();
            if (measureMetrics != null) {
                final short defaultShortWedgeSpread = parent.getDefaultShortWedgeSpread();
                if (defaultWedgeSpread != defaultShortWedgeSpread) {

                    final short cutoff = parent.getDefaultWedgeSpreadCutoff();

                    // The given metrics belong to the end being processed. The other end gets
                    // fresh metrics loaded from its own instrument and measure, so only one load
                    // is needed here.
                    MeasureMetrics startMeasureMetrics;
                    {
                        startMeasureMetrics =
                            stopping
                                ? new MeasureMetrics(fx, version)
                                : measureMetrics;
                    }
                    MeasureMetrics endMeasureMetrics;
                    {
                        endMeasureMetrics =
                            stopping
                                ? measureMetrics
                                : new MeasureMetrics(fx, version);
                    }

                    boolean metricsOK = false;
                    if (stopping) {
                        metricsOK =
                            startMeasureMetrics.load(
                                sx.getStartInst(),
                                sx.getStartMeas());
                    }
                    else {
                        metricsOK =
                            endMeasureMetrics.load(
                                sx.getEndInst(),
                                sx.getEndMeas());
                    }
                    if (metricsOK) {
                        Attachment startAttach =
                            startMeasureMetrics.getAttachment(sx, false);

                        Attachment endAttach =
                            endMeasureMetrics.getAttachment(sx, true);

                        int startSystem = parent.getWhichSystem(sx.getStartMeas());
                        int endSystem = parent.getWhichSystem(sx.getEndMeas());

                        int length;
                        // A wedge broken across systems is measured only on the system holding its
                        // open end. That is the start system for shape type 2, which loadWedge
                        // emits as a diminuendo, and the end system otherwise.
                        if (startSystem != endSystem) {
                            if (sx.getShapeType() == 2) {
                                if (startAttach == null) {
                                    return defaultWedgeSpread;
                                }

                                // Walks forward from the start measure to the last measure still
                                // on the start system, never past the end measure. For example,
                                // with measures 10 to 12 on one system and an end measure of 20,
                                // the loop stops at 13 and the decrement leaves 12.
                                short lastMeasOnFirstSystem = sx.getStartMeas();
                                do {
                                    lastMeasOnFirstSystem++;
                                }
                                while (parent.getWhichSystem(lastMeasOnFirstSystem) == startSystem &&
                                    lastMeasOnFirstSystem <= sx.getEndMeas());
                                lastMeasOnFirstSystem--;

                                MeasureMetrics endOfSystemMetrics =
                                    new MeasureMetrics(fx, version);
                                metricsOK =
                                    endOfSystemMetrics.load(
                                        sx.getStartInst(),
                                        lastMeasOnFirstSystem);

                                if (!metricsOK) {
                                    return defaultWedgeSpread;
                                }
                                // Right edge of that measure: position adjustment plus width,
                                // divided by the x reduction and rounded.
                                int endOfSystemX =
                                    (int)Math.round(
                                        (endOfSystemMetrics.getMePosAdj() 
                                            + endOfSystemMetrics.getMeWidth()) / 
                                            endOfSystemMetrics.getXReduction());
                                length = endOfSystemX - startAttach.getX();
                            }
                            else {
                                if (endAttach == null) {
                                    return defaultWedgeSpread;
                                }

                                // Mirror of the forward walk: steps back from the end measure to
                                // the first measure on the end system, never before the start
                                // measure.
                                short firstMeasOnLastSystem = sx.getEndMeas();
                                do {
                                    firstMeasOnLastSystem--;
                                }
                                while (parent.getWhichSystem(firstMeasOnLastSystem) == endSystem &&
                                    firstMeasOnLastSystem >= sx.getStartMeas());
                                firstMeasOnLastSystem++;

                                MeasureMetrics startOfSystemMetrics =
                                    new MeasureMetrics(fx, version);
                                metricsOK =
                                    startOfSystemMetrics.load(
                                        sx.getEndInst(),
                                        firstMeasOnLastSystem);

                                if (!metricsOK) {
                                    return defaultWedgeSpread;
                                }
                                // Left edge of that measure, scaled by the same x reduction as the
                                // end-of-system edge.
                                int startOfSystemX =
                                    (int)Math.round(
                                        startOfSystemMetrics.getMePosAdj() / 
                                        startOfSystemMetrics.getXReduction());
                                length = endAttach.getX() - startOfSystemX;
                            }

                            return
                                length < cutoff 
                                    ? defaultShortWedgeSpread 
                                    : defaultWedgeSpread;
                        }

                        if (startAttach == null ||  endAttach == null) {
                            return defaultWedgeSpread;
                        }

                        // Both ends share a system, so the length is the distance between the two
                        // attachment points.
                        length = endAttach.getX() - startAttach.getX();

                        return
                            length < cutoff 
                                ? defaultShortWedgeSpread 
                                : defaultWedgeSpread;
                    }
                }
            }
            return defaultWedgeSpread;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml getDefaultWedgeSpread");
        }
    }

    /**
     * @param sx must have a correct shape type
     * @param stopping true if this is the stopping end of the shape
     * @param displayStaff staff number stopping end is displayed in
     * @param measureMetrics may be null; note that this may have changed
     *            width-adjust values
     * @return a &lt;direction&gt; element, or null if the shape has no index
     */
    
    private Element loadWedge(
        SmartShape sx,
        boolean stopping,
        final int displayStaff,
        final MeasureMetrics measureMetrics)
    {
        try {

            final Element direction = doc.createElement("direction");
            final Element directionType =
                doc.createElement("direction-type");
            direction.appendChild(directionType);

            // Spread is computed only for the open end of the wedge: the start of type 2, which is
            // emitted as a diminuendo, and the stop of type 3. All other ends keep spread 0, which
            // is never written.
            boolean computeSpread =
                stopping
                    ? sx.getShapeType() == 3
                    : sx.getShapeType() == 2;

            int tWedgeSpread = 0;
            if (computeSpread) {
                double etWedgeSpread = 0;
                // A full-shape control-point adjustment outranks an adjustment on the matching end
                // segment. The default spread is worked out only when neither is on.
                if (sx.isFullCtlPtAdjOn()) {
                    etWedgeSpread = sx.getFullCtlPtAdj().getY1offset();
                }
                else if (stopping && sx.isEndCtlPtAdjOn()) {
                    etWedgeSpread =
                        sx.getEndTermSeg().getCtlPtAdj().getY1offset();
                }
                else if (!stopping && sx.isStartCtlPtAdjOn()) {
                    etWedgeSpread =
                        sx.getStartTermSeg().getCtlPtAdj().getY1offset();
                }
                else {
                    etWedgeSpread =
                        getDefaultWedgeSpread(sx, stopping, measureMetrics);
                }

                // The vertical adjustment is applied before scaling, so it changes the written
                // spread.
                if (measureMetrics != null && measureMetrics.isUseAdjustY()) {
                    etWedgeSpread *= measureMetrics.getAdjustY();
                }

                // For example, an offset of 24 with no adjustment gives a spread of 10. Results
                // that round to 0 or below are not written.
                tWedgeSpread = (int)Math.round(etWedgeSpread / 2.4);
            }

            final Element shape = doc.createElement("wedge");

            String placement = "";
            double relativeX = 0.0;
            int relativeY = 0;
            double defaultX = 0;
            double defaultY = 0.0;
            boolean useDefaultX = false;
            boolean useDefaultY = false;

            final int level = wedges.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            wedges.loadShapeNumber(shape, level, false);

            if (stopping) {
                shape.setAttribute("type", "stop");
                if (tWedgeSpread > 0) {
                    shape.setAttribute("spread", Integer.toString(tWedgeSpread));
                }

                if (!pre2003Tab || displayStaff <= 1) {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    final double startDefaultY =
                        Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = measureMetrics != null
                        && measureMetrics.isNonZero()
                        && Math.round(defaultY) != Math.round(startDefaultY);
                }

                relativeX = Position.endRelativeX(sx, measureMetrics);
            }
            else {
                // Every start that does not compute a spread, meaning every type except 2, is
                // emitted as a crescendo.
                shape.setAttribute(
                    "type",
                    computeSpread
                        ? "diminuendo"
                        : "crescendo");
                if (tWedgeSpread > 0) {
                    shape.setAttribute("spread", Integer.toString(tWedgeSpread));
                }

                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);
                    relativeY = Position.startRelativeY(shape, sx, placement);
                    relativeY -= displayStaff * 10;
                }
                else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY =
                        measureMetrics != null && measureMetrics.isNonZero();
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }

                relativeX = Position.startRelativeX(sx, measureMetrics);
            }

            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            }
            else {
                DomTools.addRelativeY(shape, relativeY);
            }

            if (useDefaultX) {
                DomTools.addDefaultX(shape, defaultX);
            }
            else {
                DomTools.addRelativeX(shape, relativeX);
            }

            directionType.appendChild(shape);

            DomTools.appendStaff(direction, displayStaff);

            wedges.clearIDs();
            
            return direction;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml loadWedge");
        }
    }

    
    /**
     * Checks whether the time signature used for playback differs from the
     * displayed one in the current measure.
     * @param index index into the staff specs
     * @return a non-null Duration if the playback time signature is not
     *         composite and differs from the displayed one, otherwise null
     */
    
    private Duration nonDisplayTimeSigDuration(final short index) {
        try {

            final MeasureSpec ms = new MeasureSpec(fx);
            boolean result = ms.load(finaleMeasure);
            if (!result) {
                return null;
            }

            // Playback and display values both start from the measure spec. The display values are
            // replaced only when the measure uses a separate display time signature.
            short durDivBeat = ms.getDivBeat();
            short dispDivBeat = ms.getDivBeat();
            boolean composite = ms.isAltDenTimeSig();
            boolean dispComposite = ms.isAltDenTimeSig();

            if (ms.isUseDisplayTimeSig()) {
                dispDivBeat = ms.getDispDivBeat();
                dispComposite = ms.isDisplayAltDenTimeSig();
            }

            // With floating time, a per-staff setting for this measure overrides the measure spec
            // values. If that setting fails to load, the measure spec values stay.
            if (floatTime) {
                final MeasureFloat fl = new MeasureFloat(fx);
                result = fl.load(staffSpecs[index].getCmper(), finaleMeasure);
                if (result) {
                    durDivBeat = fl.getDivBeat();
                    dispDivBeat = fl.getDivBeat();
                    composite = fl.isAltDenTimeSig();
                    dispComposite = fl.isAltDenTimeSig();
                    if (fl.isUseDisplayTimeSig()) {
                        dispDivBeat = fl.getDispDivBeat();
                        dispComposite = fl.isDisplayAltDenTimeSig();
                    }
                }
            }

            // A composite playback time signature always yields null, even when the display
            // differs.
            if (composite) {
                return null;
            }

            // Composite is false here, so the second test is true only when the display signature
            // is composite. The returned duration is parsed from the playback beat division.
            if (durDivBeat != dispDivBeat || composite != dispComposite) {
                final Duration dur = new Duration();
                dur.parse(durDivBeat);
                return dur;
            }

            return null;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml nonDisplayTimeSigDuration");
        }
    }

    
    /**
     * Sets the octave to 4, unless the part transposes non-chromatically by a
     * nonzero key interval, in which case the octave is derived from the tonic
     * and that interval.
     */
    
    private void setOctave() {
        try {
            // Reset first so that a chromatic or zero-interval transposition leaves 4 rather than
            // a value from an earlier call.
            octave = 4;

            if (transpose.isChromatic()) {
                return;
            }

            if (transpose.getDisplayedKeyOptInterval() == 0) {
                return;
            }

            // A negative step is treated as step 0 so the wrap below starts from a defined value.
            int tonicStep = Pitch.stepXmlToFinale(keyTime.getTonic());
            if (tonicStep < 0) {
                tonicStep = 0;
            }

            // Subtract the key interval and wrap into 0..6, with each wrap moving the octave one
            // the opposite way. For example, step 1 with interval 3 gives -2, which becomes step 5
            // in octave 5. Step 1 with interval -8 gives 9, which becomes step 2 in octave 3.
            tonicStep -= transpose.getKeyOptInterval();

            // bring the step back into [0..6], adjusting the octave
            while (tonicStep < 0) {
                octave++;
                tonicStep += 7;
            }

            while (tonicStep > 6) {
                octave--;
                tonicStep -= 7;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml setOctave");
        }
    }

    
    /**
     * @param entryNumber entry number associated with end extension.
     */

    void addEndExtendEntry(final int entryNumber) {
        // Counts how many times each entry number is added. The first call stores 1 and each later
        // call adds one.
        int count = 1;
        if (endExtendEntries.containsKey(entryNumber)) {
            count = endExtendEntries.get(entryNumber);
            count++;
        }
        endExtendEntries.put(entryNumber, count);
    }

    
    /**
     * @param xmlInstrumentID id referring to a global instrument id
     */
    
    void addXmlInstrument(final String xmlInstrumentID) {
        // The set keeps each ID once, so repeated adds have no effect.
        xmlInstruments.add(xmlInstrumentID);
    }

    
    /**
     * Adds an &lt;instrument-sound&gt; to this part's &lt;score-instrument&gt;,
     * if there is exactly one and the part has no instrument sound yet.
     * The new element will be placed somewhere in the middle of the element's
     * tags, as allowed by the schema.
     * @param instrumentSoundValue value of the new element
     */

    void addInstrumentSound(final String instrumentSoundValue) {
        try {
            final NodeList soundList = scorePart.getElementsByTagName("instrument-sound");
            // At most one instrument-sound is added per part. An existing one anywhere under the
            // score-part stops this.
            if (soundList.getLength() != 0) {
                return;
            }

            final NodeList scoreInstrumentList = scorePart.getElementsByTagName("score-instrument");
            // With no score-instrument, or with more than one, nothing is added.
            if (scoreInstrumentList.getLength() != 1) {
                return;
            }

            final Element scoreInstrument = (Element)scoreInstrumentList.item(0);
            final Element instrumentSound = 
                DomTools.createTextElement(doc, "instrument-sound", instrumentSoundValue);

            // element order is important to xml schema validation:
            // instrument-name ?
            // instrument-abbreviation ?
            // instrument-sound ?
            // solo ?
            // ensemble ?
            // virtual-instrument ?

            Element insertPoint = DomTools.getFirstChild(scoreInstrument, "solo");
            // Insert before the first of solo, ensemble or virtual-instrument that is present. If
            // none is present, insertPoint stays null and the element is appended.
            if (insertPoint == null) {
                insertPoint = DomTools.getFirstChild(scoreInstrument, "ensemble");
                if (insertPoint == null) {
                    insertPoint = DomTools.getFirstChild(scoreInstrument, "virtual-instrument");
                }
            }
            // insertBefore with null reference gives expected behavior (i.e. append)
            scoreInstrument.insertBefore(instrumentSound, insertPoint);

            // Set only after an actual insert; the early returns leave it unchanged.
            instrumentSoundFound = true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "PartToXml addInstrumentSound");
        }
    }

    
    /**
     * Create the file name to use for linked parts.
     * @param partID will be appended to file name
     * @param saveSmz the current save/save as dialog setting (true is smz;
     *            false is musicxml)
     * @return dat if saving to smz file; musicxml otherwise
     */

    static String getLinkedPartFileName(final short partID, final boolean saveSmz) {
        // For example, part 3 gives "p3.dat" when saving smz and "p3.musicxml" otherwise.
        return "p" + partID + (saveSmz ? ".dat" : ".musicxml");
    }
}
