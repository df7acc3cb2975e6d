package com.fenlevia.finaletools;

import org.w3c.dom.Element;

/**
 * One MusicXML harmony degree: its value (3, 5, 7, 9 ...), alteration in semitones and type
 * (add, alter or subtract), read from a degree element. Harmony builds chord suffix text from it,
 * and HarmonyPlayback the played notes.
 */
final class Degree {

    private final int value;
    private final int alter;
    private final String type;
    private final String valueText;
    private final boolean hasValueText;
    private final String valueSymbol;
    private final boolean plusMinus;
    private final String typeText;
    private final boolean hasTypeText;
    private final boolean printObject;

    /**
     * Reads the degree-value, degree-alter and degree-type children. A missing or unreadable
     * value gives 0, a missing alteration 0 and a missing type "add".
     */
    Degree(Element degree) {
        try {
            Element degreeValue = DomTools.getFirstChild(degree, "degree-value");
            Element degreeAlter = DomTools.getFirstChild(degree, "degree-alter");
            Element degreeType = DomTools.getFirstChild(degree, "degree-type");
            this.value = degreeValue == null ? 0 : DomTools.getIntText(degreeValue, 0);
            this.hasValueText = degreeValue != null && degreeValue.hasAttribute("text");
            this.valueText = hasValueText ? degreeValue.getAttribute("text") : "";
            this.valueSymbol = degreeValue == null ? "" : degreeValue.getAttribute("symbol");
            // Alterations are whole semitones here; a fractional one is rounded.
            this.alter = degreeAlter == null ? 0 : (int) Math.round(DomTools.getDoubleText(degreeAlter, 0.0));
            this.plusMinus = degreeAlter != null && degreeAlter.getAttribute("plus-minus").equals("yes");
            String typeValue = degreeType == null ? "" : DomTools.getText(degreeType).trim();
            this.type = typeValue.isEmpty() ? "add" : typeValue;
            this.hasTypeText = degreeType != null && degreeType.hasAttribute("text");
            this.typeText = hasTypeText ? degreeType.getAttribute("text") : "";
            this.printObject = !degree.getAttribute("print-object").equals("no");
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Degree constructor");
        }
    }

    /**
     * @return false when the degree has print-object="no"
     */
    boolean isPrintObject() {
        return printObject;
    }

    /**
     * @return the degree number, e.g. 9 for an added ninth
     */
    int getValue() {
        return value;
    }

    /**
     * @return the alteration in semitones, -1 for a flat
     */
    int getAlter() {
        return alter;
    }

    /**
     * @return "add", "alter" or "subtract"
     */
    String getType() {
        return type;
    }

    /**
     * The text this degree adds to a chord suffix: the type text, the alteration and the value.
     * Text attributes win over the defaults: an add is written "add" only when it is unaltered
     * ("add9", but "b9"), a subtract "no" ("no5"), an alter has no type text ("#5"). The
     * alteration is "#" / "b" per semitone, or "+" / "-" with plus-minus="yes". A value symbol
     * uses the suffix symbol characters ("^" major, "-" minor, "+" augmented, "\u00B0"
     * diminished, "\u00F8" half-diminished) before the value.
     */
    String toSuffixString() {
        try {
            StringBuilder buf = new StringBuilder();
            if (hasTypeText) {
                buf.append(typeText);
            } else if (type.equals("subtract")) {
                buf.append("no");
            } else if (type.equals("add") && alter == 0) {
                buf.append("add");
            }
            for (int i = 0; i < Math.abs(alter); i++) {
                if (alter > 0) {
                    buf.append(plusMinus ? '+' : '#');
                } else {
                    buf.append(plusMinus ? '-' : 'b');
                }
            }
            switch (valueSymbol) {
                case "major":
                    buf.append('^');
                    break;
                case "minor":
                    buf.append('-');
                    break;
                case "augmented":
                    buf.append('+');
                    break;
                case "diminished":
                    buf.append('\u00B0');
                    break;
                case "half-diminished":
                    buf.append('\u00F8');
                    break;
                default:
                    break;
            }
            if (hasValueText) {
                buf.append(valueText);
            } else if (value > 0) {
                buf.append(value);
            }
            return buf.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Degree toSuffixString");
        }
    }
}
