package com.fenlevia.finaletools;

import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Direction wraps the DOM for a MusicXML direction. It performs some analysis to see how it will be exported.
 */
final class Direction {

    /**
     * The tallies below are filled only by analyze; shapeCount is never changed in this class.
     */
    private final Element direction;
    private final Version version;
    private int textCount = 0;
    private int shapeCount = 0;
    private int smartShapeCount = 0;
    private int graphicCount = 0;

    /**
     * Tags counted as text. A tag found in none of the three sets is still recorded in the type
     * list but adds to no tally.
     */
    static private final Set<String> textTags = Set.of(
            "rehearsal",
            "segno", "coda", "words", "symbol", "dynamics",
            "metronome", "harp-pedals", "damp", "damp-all",
            "eyeglasses", "string-mute", "principal-voice", "percussion",
            "accordion-registration", "staff-divide", "other-direction");

    static private final Set<String> smartShapeTags = Set.of(
            "wedge", "dashes", "bracket", "octave-shift");

    static private final Set<String> graphicTags = Set.of(
            "image");

    static boolean isGraphicTag(String tag) {
        return graphicTags.contains(tag);
    }

    static boolean isSmartShapeTag(String tag) {
        return smartShapeTags.contains(tag);
    }

    static boolean isTextTag(String tag) {
        return textTags.contains(tag);
    }

    /**
     * Both stay null until analyze runs, so before then getTypeCount reports 0 and getChildren
     * returns null.
     */
    private String[] directionTypes = null;
    private NodeList children = null;

    /**
     * This constructor captures the document, but it doesn't do any analysis of it.
     * @param direction The MusicXML direction node.
     * @param version The version of the DOM.
     */
    Direction(Element direction, Version version) {
        this.direction = direction;
        this.version = version;
    }

    int getGraphicCount() {
        return graphicCount;
    }

    int getShapeCount() {
        return shapeCount;
    }

    int getSmartShapeCount() {
        return smartShapeCount;
    }

    int getTextCount() {
        return textCount;
    }

    int getTypeCount() {
        return directionTypes == null ? 0 : directionTypes.length;
    }

    NodeList getChildren() {
        return children;
    }

 /**
     * Mark this direction to indicate if it should ultimately be imported as a Shape, Text, or SmartShape.
     * Investigate the direction-types, if any, and increment the appropriate tallies.
     */
    void analyze() {
        try {
            if(direction == null) {
                directionTypes = new String[0];
                children = null;
                return;
            }

            //Enumerate the direction-type children of the direction:
            children = direction.getElementsByTagName("direction-type");
            // getElementsByTagName matches direction-type descendants at any depth, not only
            // direct children, and returns a live list.
            int typeCount = children.getLength(); //Number of direction-type elements
            directionTypes = new String[typeCount];
            smartShapeCount = 0;
            textCount = 0;
            graphicCount = 0;

            for (int i = 0; i < typeCount; i++) {

                //We are interested only in the first node of each direction-type
                final Element element = (Element) children.item(i);
                final Element child = DomTools.getFirstChild(element);
                if (child == null) {
                    // An empty direction-type records an empty tag, which keeps each index aligned
                    // with the matching entry in children.
                    directionTypes[i] = "";
                } else {
                    final String tag = child.getTagName();
                    directionTypes[i] = tag;
                    // pedal depends on its line attribute. Only line="yes" counts as a smart
                    // shape. A missing attribute reads as an empty string and counts as text.
                    if (tag.equals("pedal")){
                        if (child.getAttribute("line").equals("yes"))
                            smartShapeCount++;
                        else
                            textCount++;
                    } else {
                        if (textTags.contains(tag))
                            textCount++;
                        else if (smartShapeTags.contains(tag))
                            smartShapeCount++;
                        else if (graphicTags.contains(tag))
                            graphicCount++;
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception is rethrown unchecked, with "Direction analyze" as its source.
            throw new DoletRuntimeException(e, "Direction analyze");
        }
    }
}
