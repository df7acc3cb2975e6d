package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implements the rules for creating `<accidental>` xml elements.
 */
final class Accidental {

    /**
     * Indexed by alter + 3, so -3 maps to slot 0 and 3 to slot 6. Order must stay ascending from
     * triple flat, or fromAlter returns the wrong name.
     */
    private static final String[] alterToAccidental = {
            "triple-flat",
            "flat-flat",
            "flat",
            "natural",
            "sharp",
            "double-sharp",
            "triple-sharp"
    };

    /**
     * The same seven names as alterToAccidental; anything else, including quarter tones, counts as
     * having no basic music font glyph.
     */
    private static final Set<String> musicFontAccidentals = Set.of(
            "natural",
            "sharp",
            "flat",
            "double-sharp",
            "flat-flat",
            "triple-sharp",
            "triple-flat"
    );

    /**
     * Values are semitone alters kept as strings so they can be written as XML text directly.
     * Unknown names fall back to an empty string.
     */
    private static final Map<String, String> quarterToneAlter = Map.ofEntries(
            Map.entry("quarter-flat", "-0.5"),
            Map.entry("quarter-sharp", "0.5"),
            Map.entry("three-quarters-flat", "-1.5"),
            Map.entry("three-quarters-sharp", "1.5"),
            Map.entry("sharp-up", "1.5"),
            Map.entry("sharp-down", "0.5"),
            Map.entry("natural-up", "0.5"),
            Map.entry("natural-down", "-0.5"),
            Map.entry("flat-up", "-0.5"),
            Map.entry("flat-down", "-1.5"),
            Map.entry("koron", "-0.5"),
            Map.entry("sori", "0.5")
    );

    /**
     * Each Wyschnegradsky twelfth adds 1/6 semitone, rounded to five decimals. For example, 7
     * twelfths gives 7/6 ≈ 1.16667 and 6 twelfths gives 1.0.
     */
    private static final Map<String, String> smuflAcciAlter = Map.ofEntries(
            Map.entry("accidentalDoubleFlatJoinedStems", "-2"),
            Map.entry("accidentalTripleFlatJoinedStems", "-3"),
            Map.entry("accidentalQuarterToneSharp4", "0.5"),
            Map.entry("accidentalQuarterToneFlat4", "-0.5"),
            Map.entry("accidentalWyschnegradsky1TwelfthsSharp", "0.16667"),
            Map.entry("accidentalWyschnegradsky2TwelfthsSharp", "0.33333"),
            Map.entry("accidentalWyschnegradsky3TwelfthsSharp", "0.5"),
            Map.entry("accidentalWyschnegradsky4TwelfthsSharp", "0.66667"),
            Map.entry("accidentalWyschnegradsky5TwelfthsSharp", "0.83333"),
            Map.entry("accidentalWyschnegradsky6TwelfthsSharp", "1.0"),
            Map.entry("accidentalWyschnegradsky7TwelfthsSharp", "1.16667"),
            Map.entry("accidentalWyschnegradsky8TwelfthsSharp", "1.33333"),
            Map.entry("accidentalWyschnegradsky9TwelfthsSharp", "1.5"),
            Map.entry("accidentalWyschnegradsky10TwelfthsSharp", "1.66667"),
            Map.entry("accidentalWyschnegradsky11TwelfthsSharp", "1.83333"),
            Map.entry("accidentalWyschnegradsky1TwelfthsFlat", "-0.16667"),
            Map.entry("accidentalWyschnegradsky2TwelfthsFlat", "-0.33333"),
            Map.entry("accidentalWyschnegradsky3TwelfthsFlat", "-0.5"),
            Map.entry("accidentalWyschnegradsky4TwelfthsFlat", "-0.66667"),
            Map.entry("accidentalWyschnegradsky5TwelfthsFlat", "-0.83333"),
            Map.entry("accidentalWyschnegradsky6TwelfthsFlat", "-1.0"),
            Map.entry("accidentalWyschnegradsky7TwelfthsFlat", "-1.16667"),
            Map.entry("accidentalWyschnegradsky8TwelfthsFlat", "-1.33333"),
            Map.entry("accidentalWyschnegradsky9TwelfthsFlat", "-1.5"),
            Map.entry("accidentalWyschnegradsky10TwelfthsFlat", "-1.66667"),
            Map.entry("accidentalWyschnegradsky11TwelfthsFlat", "-1.83333")
    );

    private Accidental() { }

    /**
     * Returns the `<accidental>` content string for a character and font.
     * If the character is not an accidental character for the given font, returns an empty string.
     *
     * @param noteChar The accidental character value
     * @param font Font to use
     * @return The accidental string or an empty string
     */
    static String getXmlValue(int noteChar, String font) {
        try {
            String acciName = "";
            // If no font is found, the result stays the empty string.
            FinaleFont thisFont = FinaleFont.findFont(font, true, true);
            if (thisFont != null) {
                acciName = thisFont.getAcciName(noteChar);
                // " paren" is 6 characters long, so "sharp paren" becomes "sharp". The parentheses
                // are dropped here, unlike in getXml.
                if (acciName.endsWith(" paren")) {
                    acciName = acciName.substring(0, acciName.length() - 6);
                }
            }
            return acciName;
        } catch (Exception e) {
            // Any failure, including during font lookup, surfaces as a single unchecked
            // DoletRuntimeException.
            throw new DoletRuntimeException(e, "Accidental getXmlValue");
        }
    }

    /**
     * Returns an `<accidental>` element for a character and font.
     * If the character is not an accidental character for the given font, returns null.
     *
     * @param doc Document for which the new element is being created
     * @param noteChar The accidental character value
     * @param font Font to use
     * @return An `<accidental>` element or null
     */
    static Element getXml(Document doc, int noteChar, String font) {
        try {
            FinaleFont thisFont = FinaleFont.findFont(font, true, true);
            Element accidental = null;
            if (thisFont != null) {
                String xmlValue = thisFont.getAcciName(noteChar);
                boolean useParen = false;
                // The same suffix strip as in getXmlValue, but it is remembered so that the
                // parentheses attribute can be set later.
                if (xmlValue.endsWith(" paren")) {
                    useParen = true;
                    xmlValue = xmlValue.substring(0, xmlValue.length() - 6);
                }

                // An empty name means the character is not an accidental in this font, so null is
                // returned.
                if (!xmlValue.isEmpty()) {
                    accidental = DomTools.createTextElement(doc, "accidental", xmlValue);
                    String smuflValue = thisFont.getSmuflName(noteChar);
                    // export the SMuFL name for an "other" accidental, for names not starting with "a",
                    // or for characters in the 62464-63743 range
                    if (!smuflValue.isEmpty()) {
                        // "other" carries no glyph identity of its own, so the SMuFL name is
                        // always attached to it.
                        boolean exportSmufl = xmlValue.equals("other");
                        if (!exportSmufl) {
                            if (!smuflValue.startsWith("a")) {
                                exportSmufl = true;
                            }
                            // 62464 to 63743 is U+F400 to U+F8FF, which lies inside the Unicode
                            // Private Use Area.
                            if (noteChar >= 62464 && noteChar <= 63743) {
                                exportSmufl = true;
                            }
                        }
                        if (exportSmufl) {
                            accidental.setAttribute("smufl", smuflValue);
                        }
                    }
                }

                // The null check skips parentheses when no element was built.
                if (useParen && accidental != null) {
                    accidental.setAttribute("parentheses", "yes");
                }
            }
            return accidental;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Accidental getXml");
        }
    }

    /**
     * Returns the MusicXML accidental string that corresponds to a particular alteration value. Uses only common
     * values and ignores `arrow-up` and `arrow-down`.
     *
     * @param alter The alter value, -3 (triple flat) to 3 (triple sharp)
     * @return The MusicXML accidental string or an empty string if not in the -3 to 3 range.
     */
    static String fromAlter(int alter) {
        // Out-of-range alters give an empty string rather than throwing. The bounds are inclusive,
        // so both -3 and 3 are valid.
        if (alter < -3 || alter > 3) {
            return "";
        }
        return alterToAccidental[alter + 3];
    }

    /**
     * Return true if the MusicXML accidental string is represented by a glyph in the basic music fonts.
     *
     * @param accidental The accidental string.
     * @return `true` if the music font includes a glyph, `false` otherwise.
     */
    static boolean isMusicFontAccidental(String accidental) {
        return musicFontAccidentals.contains(accidental);
    }

    /**
     * Returns the alter value that corresponds to a particular quarter-tone accidental. Returns an empty string for
     * accidentals that aren't quarter tones or are not recognized.
     *
     * @param accidental The quarter-tone accidental.
     * @return The alter value or an empty string.
     */
    static String getQuarterToneAlter(String accidental) {
        return quarterToneAlter.getOrDefault(accidental, "");
    }

    /**
     * Returns the alter value for SMuFL glyphs where it cannot be derived from the glyph name.
     *
     * @param smuflGlyph SMuFL glyph name for accidental.
     * @return Alter value or empty string.
     */
    static String getSmuflAcciAlter(String smuflGlyph) {
        return smuflAcciAlter.getOrDefault(smuflGlyph, "");
    }
}
