package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.SmuflFont;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the direction, harmony and notations elements for one part's smart shapes and chords into
 * doc. Every element-creating call assumes doc is already set.
 */
final class PartToXml {

    private final Version version;
    private final short staves;
    private final FinaleToXml parent;
    
    /**
     * When set, shapes on display staves above 1 are always placed below and shifted down by staff
     * number instead of getting a default-y.
     */
    private boolean pre2003Tab = false;
    
    private Document doc = null;
    /**
     * These tables hand out a number for each shape per cmper and display staff, so a start and
     * its stop get the same number attribute.
     */
    private final NoteOutputShapes hammerOns;
    private final NoteOutputShapes pullOffs;
    private final OutputShapes brackets;
    private final OutputShapes dashes;
    private final OutputShapes wavyLines;
    private final Pdk fx;

    
    /**
     * Returns a direction holding a start or stop bracket for sx. Returns null when the brackets
     * table has no index for this shape and staff. The table's IDs are cleared after every element
     * built here.
     */
    private Element loadBracket(SmartShape sx, boolean stopping, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            Element direction = doc.createElement("direction");
            Element directionType = doc.createElement("direction-type");
            direction.appendChild(directionType);
            Element shape = doc.createElement("bracket");

            String placement = "";
            double relativeX = 0;
            int relativeY = 0;
            double defaultY = 0;
            boolean useDefaultY = false;
            String lineType = "";
            String startLineEnd = "none";
            String endLineEnd = "none";

            // Shape types not listed leave line-type empty and both line ends "none".
            switch (sx.getShapeType()) {
                case 6:
                    lineType = "dashed";
                    endLineEnd = "up";
                break;
                case 7:
                    lineType = "dashed";
                    endLineEnd = "down";
                break;
                case 11:
                    lineType = "solid";
                break;
                case 12:
                    lineType = "solid";
                    endLineEnd = "down";
                break;
                case 13:
                    lineType = "solid";
                    endLineEnd = "up";
                break;
                case 18:
                    lineType = "solid";
                    endLineEnd = "down";
                    startLineEnd = "down";
                break;
                case 19:
                    lineType = "solid";
                    endLineEnd = "up";
                    startLineEnd = "up";
                break;
                case 22:
                    lineType = "dashed";
                    endLineEnd = "down";
                    startLineEnd = "down";
                break;
                case 23:
                    lineType = "dashed";
                    endLineEnd = "up";
                    startLineEnd = "up";
                break;
                default:
                break;
            }

            // A negative index means no number could be assigned, so nothing is emitted for this
            // end of the bracket.
            int level = brackets.getShapeIndex(sx.getCmper(), displayStaff);
            if (level < 0) {
                return null;
            }
            brackets.loadShapeNumber(shape, level, true);

            if (stopping) {
                shape.setAttribute("type", "stop");
                shape.setAttribute("line-end", endLineEnd);
                // Tab staves are offset by staff number, e.g. displayStaff 3 lowers relative-y by
                // 30.
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);
                    // tab cursor
                    relativeY = Position.endRelativeY(shape, sx, placement);
                    int down = (displayStaff * 10);
                    relativeY -= down;
                } else {
                    defaultY = Position.endDefaultY(sx, measureMetrics);
                    double startDefaultY = Position.startDefaultY(sx, measureMetrics);
                    // Default-y is used only with non-zero metrics. On a stop it is also used only
                    // when the rounded start and end heights differ. For example, 12.4 and 11.6
                    // both round to 12, so the stop falls back to relative-y.
                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                    useDefaultY = useDefaultY && (Math.round(defaultY) != Math.round(startDefaultY));
                    // A default-y of exactly 0 counts as above.
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }
                relativeX = Position.endRelativeX(sx, measureMetrics);
            } else {
                shape.setAttribute("type", "start");
                shape.setAttribute("line-type", lineType);
                shape.setAttribute("line-end", startLineEnd);
                if (pre2003Tab && displayStaff > 1) {
                    placement = "below";
                    direction.setAttribute("placement", placement);
                    relativeY = Position.startRelativeY(shape, sx, placement);
                    int down = (displayStaff * 10);
                    relativeY -= down;
                } else {
                    defaultY = Position.startDefaultY(sx, measureMetrics);
                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                    placement = defaultY >= 0 ? "above" : "below";
                    direction.setAttribute("placement", placement);
                }
                relativeX = Position.startRelativeX(sx, measureMetrics);
                // Dash formatting goes on the start element only, and only for dashed types.
                if (lineType.equals("dashed")) {
                    addDashFormatting(shape);
                }
            }
            // Exactly one vertical position is written: default-y or relative-y, never both.
            if (useDefaultY) {
                DomTools.addDefaultY(shape, defaultY);
            } else {
                DomTools.addRelativeY(shape, relativeY);
            }
            DomTools.addRelativeX(shape, relativeX);
            directionType.appendChild(shape);
            DomTools.appendStaff(direction, displayStaff);
            // Clearing after each element keeps IDs from one call out of the next lookup.
            brackets.clearIDs();
            return direction;
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e,"PartToXml loadBracket");
        }
    }

    // chords
    private Element loadChord(Chord ch, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            // Capo italics are never requested when saving as version 1.
            boolean italicize = parent.isChordItalicizeCapo() && !parent.isSaveToVersion1();
            boolean simplify = parent.isChordSimplifySpelling();
            // A save version of 30 or higher allows unplayed chord data to be written.
            boolean saveUnplayed = parent.getSaveVersion() >= 30;
            Element harmony = Chord.createXml(ch, doc, this, ch.getCmper1(), displayStaff, saveUnplayed, measureMetrics, simplify, italicize, version);
            return harmony;
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e,"PartToXml loadChord");
        }
    }

    // shapes

    private Element loadCustomLine(SmartShape sx, boolean stopping, int edu, int displayStaff, MeasureMetrics measureMetrics) {
        try {
            CustomLineDefinition ls = new CustomLineDefinition(fx,version);
            boolean ok = ls.load(sx.getSsLineStyleID());
            if (!ok) {
                return null;
            }

            Element shape = null;
            Element direction = doc.createElement("direction");
            Element directionType = doc.createElement("direction-type");
            direction.appendChild(directionType);

            boolean solid = false;
            boolean bracket = false;
            String placement = "";
            double relativeX = 0;
            int relativeY = 0;
            double defaultY = 0;
            int tRelativeX=0;
            int tDefaultY=0;
            boolean useDefaultY = false;
            String lineEnd = "";
            boolean pedal = false;
            boolean emptyLine = false;
            boolean hasText = false;

            switch (ls.getLineType()) {
                case 0:
                    solid = true;
                    // check for pedal
                    if (!pre2003Tab && (displayStaff==0 || displayStaff==2 || displayStaff==staves)) {
                        PedalLine pedalLine = new PedalLine(fx);
                        pedal = pedalLine.evaluate(ls);

                        if (pedal) {
                            if (stopping) {
                                switch (pedalLine.getLineEndType()) {
                                    case STOP:
                                    case CHANGE:
                                    case DISCONTINUE:
                                        shape = doc.createElement("pedal");
                                        shape.setAttribute("line", "yes");
                                        shape.setAttribute("type", pedalLine.getLineEndType().getXmlValue());
                                    break;
                                    default:
                                    break;
                                }
                            }
                            else  {
                                switch (pedalLine.getLineStartType()) {
                                    case CHANGE:
                                    case START:
                                    case RESUME:
                                        shape = doc.createElement("pedal");
                                        shape.setAttribute("line", "yes");
                                        shape.setAttribute("type", pedalLine.getLineStartType().getXmlValue());
                                    break;
                                    default:
                                    break;
                                }
                            }
                            // A pedal end whose type has no XML form here produces no element at
                            // all.
                            if (shape == null) {
                                return null;
                            }
                        }
                    }
                    // A solid non-pedal line always becomes a bracket. There is no break below, so
                    // solid lines continue into the case 1 handling.
                    bracket = !pedal;
                case 1:
                    String leftStartText = "";
                    String rightEndText = "";

                    if (!bracket && !pedal) {
                        // Endpoint styles 1 and 3 turn a non-solid line into a bracket, and so
                        // does a "|" as start or end text.
                        if (ls.getEndPointStyleStart() == 1
                            || ls.getEndPointStyleStart() == 3
                            || ls.getEndPointStyleEnd() == 1
                            || ls.getEndPointStyleEnd() == 3) {
                            bracket = true;
                        } else {
                            leftStartText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, ls.getLeftStartTextID());// optional
                            rightEndText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, ls.getRightEndTextID());// optional
                            if (leftStartText.equals("|") || rightEndText.equals("|")) {
                                bracket = true;
                            }
                        }
                    }

                    // A zero-width line draws nothing. It is never a bracket, gets no dashes
                    // element, and only its text or hammer-on/pull-off data can be output.
                    if (ls.getLineWidth() == 0) {
                        emptyLine = true;
                        bracket = false;
                    }

                    if (bracket) {
                         shape = doc.createElement("bracket");
                    } else if (!pedal && !emptyLine) {
                        shape = doc.createElement("dashes");
                    }
                    // Only a sloped line needs vertical data on its stop. A horizontal line takes
                    // its height from the start.
                    boolean notHorizontal = !sx.isMakeHorz();
                    int level = -1;
                    if (bracket){
                        level = brackets.getShapeIndex(sx.getCmper(), displayStaff);
                        if (level < 0) {
                            return null;
                        }
                        brackets.loadShapeNumber(shape, level, true);
                    } else if (!pedal && !emptyLine) {
                        level = dashes.getShapeIndex(sx.getCmper(), displayStaff);
                        if (level < 0) {
                            return null;
                        }
                        dashes.loadShapeNumber(shape, level, true);
                    }

                    if (stopping) {
                        if (!pedal && !emptyLine) {
                            shape.setAttribute("type", "stop");
                            if (bracket) {
                                lineEnd = ls.getXmlLineEnd(stopping,rightEndText);
                                shape.setAttribute("line-end", lineEnd);
                            }
                        }
                        if (notHorizontal) {
                            if (pre2003Tab && displayStaff > 1) {
                                placement = "below";
                                if (!pedal) {
                                    direction.setAttribute("placement", placement);
                                }
                                relativeY = Position.endRelativeY(shape, sx, placement);
                                int down = (displayStaff * 10);
                                relativeY -= down;
                            } else {
                                defaultY = Position.endDefaultY(sx, ls.getLineAdjustEndVert(), measureMetrics);
                                double startDefaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                                useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                useDefaultY = useDefaultY && (Math.round(defaultY) != Math.round(startDefaultY));
                                // Without a usable default-y the stop is treated as horizontal, so
                                // no relative-y is added at the bottom of this case.
                                if (!useDefaultY){
                                    notHorizontal = false;
                                }
                                placement = defaultY >= 0 ? "above" : "below";
                                if (!pedal) {
                                    direction.setAttribute("placement", placement);
                                }
                            }
                            relativeX = Position.endRelativeX(sx, measureMetrics);
                        }
                    } else { // start
                        if (!pedal && !emptyLine) {
                            shape.setAttribute("type", "start");
                            if (bracket) {
                                if (!solid) {
                                    shape.setAttribute("line-type", "dashed");
                                }
                                lineEnd = ls.getXmlLineEnd(stopping,leftStartText);
                                shape.setAttribute("line-end", lineEnd);
                            }
                            if (parent.getSaveVersion() >= 30) {
                                ls.addDashFormatting(shape);
                            }
                        }
                        if (pre2003Tab && displayStaff > 1) {
                            placement = "below";
                            if (!pedal) {
                                direction.setAttribute("placement", placement);
                            }
                            // tab cursor
                            relativeY = Position.startRelativeY(shape, sx, placement);
                            int down = (displayStaff * 10);
                            relativeY -= down;
                        } else {
                            defaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                            useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                            placement = defaultY >= 0 ? "above" : "below";
                            if (!pedal) {
                                direction.setAttribute("placement", placement);
                            }
                        }
                        relativeX = Position.startRelativeX(sx, measureMetrics);
                    }

                    if (!useDefaultY && notHorizontal) {
                        DomTools.addRelativeY(shape, relativeY);
                    }
                    
                    // Shape is null for zero-width lines and for pedals whose element was not
                    // created.
                    if (shape != null) {
                        directionType.appendChild(shape);
                    }

                    // lineEnd stays empty unless this is a bracket. End text is therefore skipped
                    // only for "both" brackets and for pedals.
                    if (!lineEnd.equals("both") && !pedal) {
                        MusicText portions = new MusicText(fx,version);
                        portions.createXml(doc,ls,stopping? 2 : 0);
                        Element textDirection = portions.getDirection();
                        if (textDirection != null) {
                            if (useDefaultY) {
                                double eTextDefaultY = 0;
                                if (stopping) {
                                    eTextDefaultY = Position.endDefaultY(sx, ls.getRightEndTextVert(), measureMetrics);
                                } else {
                                    eTextDefaultY = Position.startDefaultY(sx, ls.getLeftStartTextVert(), measureMetrics);
                                }
                                // The text height is scaled by 2.4 and rounded, e.g. 24 becomes 10
                                // and -7 becomes -3.
                                int tTextDefaultY = (int) Math.round(eTextDefaultY / 2.4);
                                DomTools.addDirectionPosition(textDirection,0,tTextDefaultY,false);
                            }

                            NodeList children = textDirection.getChildNodes();

                            Node n;
                            // start text goes before the line, end text after it
                            Node insertPoint = stopping ? null : directionType;
                            int len=children.getLength();
                            // The length is read once and each child is cloned rather than moved.
                            // The source list never changes size, so the index loop is stable.
                            for (int i = 0; i < len; i++) {
                                n = children.item(i);
                                direction.insertBefore(n.cloneNode(true), insertPoint);
                                hasText = true;
                            }
                        }
                    }
                    // Same scaling as the text, e.g. a relative-x of 12 gives 5.
                    tRelativeX = (int) Math.round(relativeX / 2.4);
                    tDefaultY = (int) Math.round(defaultY / 2.4);
                    if (useDefaultY) {
                        DomTools.addDirectionPosition(direction,tRelativeX,tDefaultY,false);
                    } else {
                        DomTools.addDirectionXPosition(direction,tRelativeX,false);
                    }
                    DomTools.appendStaff(direction, displayStaff);
                    if (bracket) {
                        brackets.clearIDs();
                    } else if (!pedal && !emptyLine) {
                        dashes.clearIDs();
                    }
                    // A direction with no line element is still returned if it carries text.
                    // Otherwise control leaves the switch and reaches the empty-line check below.
                    if (directionType.hasChildNodes()) {
                        return  direction;
                    } else {
                        direction.removeChild(directionType);
                        if (hasText) {
                            return  direction;
                        } else {
                            break;
                        }
                    }

                // Case 1 always returns or breaks, so this case is only entered for line type 2.
                case 2:
                    int lineChar = ls.getLineChar();
                    // A line drawn with the space character has no visible line and is output as
                    // its text alone. If there is no text, it goes on to the hammer-on/pull-off
                    // check.
                    if (lineChar == 32) {
                        emptyLine = true;
                        MusicText portions = new MusicText(fx, version);
                        portions.createXml(doc, ls, stopping ? 2 : 0);
                        direction = portions.getDirection();
                        if (direction != null) {
                            if (stopping) {
                                // On tab staves above 1 no default-y is computed, so the text gets
                                // only placement from the defaults and no position.
                                if (!pre2003Tab || displayStaff <= 1) {
                                    defaultY = Position.endDefaultY(sx, ls.getRightEndTextVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                }
                                relativeX = Position.endRelativeX(sx, measureMetrics);
                            } else {
                                if (!pre2003Tab || displayStaff <= 1) {
                                    defaultY = Position.startDefaultY(sx, ls.getLeftStartTextVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                }
                                relativeX = Position.startRelativeX(sx, measureMetrics);
                            }
                            if (useDefaultY){
                                placement = defaultY >= 0 ? "above" : "below";
                                direction.setAttribute("placement", placement);
                                tRelativeX = (int) Math.round(relativeX / 2.4);
                                tDefaultY = (int) Math.round(defaultY / 2.4);
                                DomTools.addDirectionPosition(direction, tRelativeX, tDefaultY, false);
                            }
                            DomTools.appendStaff(direction, displayStaff);
                            return direction;
                        }
                    } else {
                        // A wavy line becomes a wavy-line inside notations/ornaments. The caller
                        // gets notations here, not a direction.
                        if (lineChar == '~' || SmuflFont.isWavyLineGlyph(lineChar)) {
                            Element notations = doc.createElement("notations");
                            Element ornaments = doc.createElement("ornaments");
                            shape = doc.createElement("wavy-line");
                            boolean trillStart = false;
                            if (stopping) {
                                shape.setAttribute("type", "stop");
                                level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                                if (level < 0) {
                                    return null;
                                }
                                wavyLines.loadShapeNumber(shape, level, true);
                                if (!pre2003Tab || displayStaff <= 1) {
                                    defaultY = Position.endDefaultY(sx, ls.getLineAdjustEndVert(), measureMetrics);
                                    double startDefaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                    useDefaultY = useDefaultY && (Math.round(defaultY) != Math.round(startDefaultY));
                                }
                                relativeX = Position.endRelativeX(sx, measureMetrics);
                                // A stop carries an ornaments element holding only the wavy-line.
                                notations.appendChild(ornaments);
                            } else {  // start
                                // For any other character a SMuFL glyph name is looked up through
                                // the line's font. An empty name adds no attribute.
                                if (lineChar != '~' && lineChar != 0xeaa4) {
                                    String lineFont = fx.fontNumToName(ls.getFont());
                                    FinaleFont thisFont = FinaleFont.findFont(lineFont, true, false);
                                    if (thisFont != null) {
                                        String smuflName = thisFont.getSmuflName(lineChar);
                                        if (!smuflName.isEmpty()) {
                                            shape.setAttribute("smufl", smuflName);
                                        }
                                    }
                                }
                                if (pre2003Tab && displayStaff > 1) {
                                    placement = "below";
                                    // tab cursor
                                    relativeY = Position.startRelativeY(shape, sx, placement);
                                    int down = (displayStaff * 10);
                                    relativeY -= down;
                                } else {
                                    defaultY = Position.startDefaultY(sx, ls.getLineAdjustStartVert(), measureMetrics);
                                    useDefaultY = (measureMetrics != null) && measureMetrics.isNonZero();
                                    placement = defaultY >= 0 ? "above" : "below";
                                }
                                relativeX = Position.startRelativeX(sx, measureMetrics);
                                MusicText portions = new MusicText(fx, version);
                                portions.createXml(doc, ls, stopping ? 2 : 0);
                                if (portions.getNotations() != null) {
                                    // The text's notations are cloned so a trill-mark can sit
                                    // beside the wavy-line. When there is a trill-mark, the
                                    // position goes on it and the wavy-line skips its relative-x.
                                    notations = (Element) portions.getNotations().cloneNode(true);
                                    ornaments = DomTools.getFirstChild(notations, "ornaments");
                                    if (ornaments == null) {
                                        ornaments = doc.createElement("ornaments");
                                        notations.appendChild(ornaments);
                                    } else {
                                        Element trill = DomTools.getFirstOfAll(ornaments, "trill-mark");
                                        if (useDefaultY) {
                                            DomTools.addDefaultY(trill, defaultY);
                                        } else {
                                            // otherwise relative adjustment from the text
                                            DomTools.addRelativeY(trill, relativeY);
                                        }
                                        // Horizontal offsets are only written when the shape
                                        // starts at edu 0.
                                        if (edu == 0) {
                                            DomTools.addRelativeX(trill, relativeX);
                                        }
                                        trillStart = true;
                                    }
                                } else {
                                    notations.appendChild(ornaments);
                                }
                                shape.setAttribute("type", "start");
                                level = wavyLines.getShapeIndex(sx.getCmper(), displayStaff);
                                if (level < 0) {
                                    return null;
                                }
                                wavyLines.loadShapeNumber(shape, level, true);
                            }
                            if (useDefaultY) {
                                DomTools.addDefaultY(shape, defaultY);
                            } else {
                                DomTools.addRelativeY(shape, relativeY);
                            }
                            // Only a leftward offset at edu 0 is kept on the wavy-line, and only
                            // when no trill-mark already took it.
                            if (edu == 0 && relativeX < 0 && !trillStart) {
                                DomTools.addRelativeX(shape, relativeX);
                            }
                            ornaments.appendChild(shape);
                            return notations;
                        }
                    }
                // Non-wavy characters, and space lines without text, reach the empty-line check.
                break;
                default:
                    return null;
            }

            // Past this point only zero-width or space-character lines remain. They may still be
            // hammer-ons or pull-offs.
            if (!emptyLine) {
                return null;
            }

            OutputShapes shapeTable = null;

            // check EHPO flag
            String hammerOnOrPullOff = ls.getTextHammerOnOrPullOff();
            if (!hammerOnOrPullOff.isEmpty()) {
                if (hammerOnOrPullOff.equals("hammer-on")) {
                    shapeTable = hammerOns;
                } else if (hammerOnOrPullOff.equals("pull-off")) {
                    shapeTable = pullOffs;
                }
                if (stopping) {
                    shape = doc.createElement(hammerOnOrPullOff);
                    shape.setAttribute("type", "stop");
                } else {
                    // The start element carries the centre text. Outside tab staves above 1 it is
                    // also given a default-y.
                    String elementText = RawText.getParsedText(fx, version, Extag.TX_SMART_SHAPE, ls.getCenterFullTextID());// optional
                    shape = DomTools.createTextElement(doc,hammerOnOrPullOff,elementText);
                    shape.setAttribute("type", "start");
                    if (shape!=null) {
                        if (!pre2003Tab || displayStaff <= 1) {
                            defaultY = Position.centerDefaultY(sx, ls, measureMetrics);
                            DomTools.addDefaultY(shape, defaultY);
                        }
                    }
                }
             }

            if (shape!=null) {
                // The numbered shape goes inside notations/technical, and the table's IDs are
                // cleared afterwards as with the other shapes.
                int shapeLevel = shapeTable.getShapeIndex(sx.getCmper(), displayStaff);
                if (shapeLevel < 0) {
                    return null;
                }
                shapeTable.loadShapeNumber(shape, shapeLevel, true);
                Element notations = doc.createElement("notations");
                Element technical = doc.createElement("technical");
                technical.appendChild(shape);
                notations.appendChild(technical);
                shapeTable.clearIDs();
                return notations;
            }
            return null;
        }
        catch (Exception e) {
        	throw new DoletRuntimeException(e,"PartToXml loadCustomLine");
        }
    }


} // class
