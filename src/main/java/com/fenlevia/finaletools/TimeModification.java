package com.fenlevia.finaletools;

import org.w3c.dom.Element;

/**
 * The ratio of a tuplet read from a MusicXML &lt;time-modification&gt; and, if given, the
 * &lt;tuplet&gt; element that starts it, in the terms of a Finale tuplet: tupNum notes of
 * tupSymDur EDUs in the time of refNum notes of refDur EDUs. A triplet of eighths is 3 x 512 in
 * the time of 2 x 512.
 * Values are kept by position; loadFromXml fills position 0, the tuplet the element describes.
 */
final class TimeModification {

    private static final int POSITIONS = 1;

    /**
     * Whether the numbers of &lt;time-modification&gt; win over the &lt;tuplet-actual&gt; and
     * &lt;tuplet-normal&gt; numbers of the tuplet element. MusicXML gives the tuplet element the
     * last word, since time-modification holds the product of nested tuplets.
     */
    private final boolean timeModificationFirst;

    private final short[] tupNum = new short[POSITIONS];
    private final short[] tupSymDur = new short[POSITIONS];
    private final short[] refNum = new short[POSITIONS];
    private final short[] refDur = new short[POSITIONS];

    /**
     * @param fx                    access to framework
     * @param timeModificationFirst true to take the tuplet numbers from time-modification even
     *                              when the tuplet element gives its own
     */
    TimeModification(Pdk fx, boolean timeModificationFirst) {
        this.timeModificationFirst = timeModificationFirst;
    }

    short getTupNum(int position) {
        return tupNum[position];
    }

    short getTupSymDur(int position) {
        return tupSymDur[position];
    }

    short getRefNum(int position) {
        return refNum[position];
    }

    short getRefDur(int position) {
        return refDur[position];
    }

    /**
     * Reads the ratio. Missing tuplet-actual or tuplet-normal values come from time-modification,
     * a missing normal-type from the note's own duration.
     *
     * @param timeMod  the note's &lt;time-modification&gt; element
     * @param xmlTuplet the &lt;tuplet type="start"&gt; element, or null
     * @param duration notated duration of the note in EDUs
     * @return false when the element is missing or the ratio is not positive and representable
     */
    boolean loadFromXml(Element timeMod, Element xmlTuplet, short duration) {
        try {
            if (timeMod == null) {
                return false;
            }
            int actualNotes = DomTools.getIntText(DomTools.getFirstChild(timeMod, "actual-notes"));
            int normalNotes = DomTools.getIntText(DomTools.getFirstChild(timeMod, "normal-notes"));
            int normalEdus = duration;
            Element normalType = DomTools.getFirstChild(timeMod, "normal-type");
            if (normalType != null) {
                int dots = countChildren(timeMod, "normal-dot");
                int edus = Duration.symbolicEdus(DomTools.getText(normalType).trim(), dots);
                if (edus > 0) {
                    normalEdus = edus;
                }
            }

            int actualNumber = actualNotes;
            int actualEdus = normalEdus;
            int normalNumber = normalNotes;
            int referenceEdus = normalEdus;
            if (xmlTuplet != null) {
                Element tupletActual = DomTools.getFirstChild(xmlTuplet, "tuplet-actual");
                Element tupletNormal = DomTools.getFirstChild(xmlTuplet, "tuplet-normal");
                if (tupletActual != null) {
                    int number = DomTools.getIntText(DomTools.getFirstChild(tupletActual, "tuplet-number"));
                    if (number > 0 && (!timeModificationFirst || actualNotes <= 0)) {
                        actualNumber = number;
                    }
                    int edus = tupletEdus(tupletActual);
                    if (edus > 0) {
                        actualEdus = edus;
                    }
                }
                if (tupletNormal != null) {
                    int number = DomTools.getIntText(DomTools.getFirstChild(tupletNormal, "tuplet-number"));
                    if (number > 0 && (!timeModificationFirst || normalNotes <= 0)) {
                        normalNumber = number;
                    }
                    int edus = tupletEdus(tupletNormal);
                    if (edus > 0) {
                        referenceEdus = edus;
                    }
                }
            }

            if (actualNumber <= 0 || normalNumber <= 0 || actualEdus <= 0 || referenceEdus <= 0
                    || actualNumber > Short.MAX_VALUE || normalNumber > Short.MAX_VALUE
                    || actualEdus > Short.MAX_VALUE || referenceEdus > Short.MAX_VALUE) {
                return false;
            }
            tupNum[0] = (short) actualNumber;
            tupSymDur[0] = (short) actualEdus;
            refNum[0] = (short) normalNumber;
            refDur[0] = (short) referenceEdus;
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TimeModification loadFromXml");
        }
    }

    /**
     * @return EDUs of the tuplet-type and tuplet-dot children, 0 without a known type
     */
    private static int tupletEdus(Element tupletPortion) {
        Element type = DomTools.getFirstChild(tupletPortion, "tuplet-type");
        if (type == null) {
            return 0;
        }
        return Duration.symbolicEdus(DomTools.getText(type).trim(),
                countChildren(tupletPortion, "tuplet-dot"));
    }

    private static int countChildren(Element element, String tagName) {
        int count = 0;
        for (Element e = DomTools.getFirstChild(element); e != null; e = DomTools.nextElementSibling(e)) {
            if (e.getTagName().equals(tagName)) {
                count++;
            }
        }
        return count;
    }
}
