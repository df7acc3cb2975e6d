/*
 * Maps one character code from a named music or text font onto MusicXML markup, and can also
 * render some of those characters as plain text. A static factory picks the font table, and
 * createFromFont reads the character's name, parent and SMuFL data from it. createXml then builds
 * up to three sibling elements and, when a parent name is known, wraps them in a new container
 * element. Callers read the results through the package-level getters once the factory returns.
 * The static saveVersion is shared by every instance, so setSaveVersion must run before the
 * factories for its choice between older and newer element forms to take effect.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;
import com.fenlevia.fonttools.TextFont;

import java.util.Map;
import java.util.Set;

import static java.util.Map.entry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Instances are only built through the static factories, since the constructor is private; each
 * one holds the result of a single lookup, with its fields filled in by createFromFont and
 * createXml.
 */
final class MusicChar {

    /**
     * Container created by createXml for element, element2 and element3; stays null when no
     * element was built or parent is empty.
     */
    private Element xmlParent = null;
    /**
     * Main generated element, or null when the character maps to nothing; createTurn sets it
     * directly instead of returning it.
     */
    private Element element = null;
    /**
     * Optional second sibling, such as the accidental-mark beside a trill-mark, the stop half of
     * an older tied pair, or the style element after an accent.
     */
    private Element element2 = null;
    /**
     * Third sibling, set only by createTurn when both an above and a below accidental are found.
     */
    private Element element3 = null;
    /**
     * Container name read from the font, such as other-technical or metronome; the wrapping step
     * in createXml maps several of these names to a different wrapper element.
     */
    private String  parent = "";
    /**
     * Character name from the font; when non-empty it drives every element choice in createXml,
     * and multiword names carry their data after the first space.
     */
    private String  name = "";
    /**
     * Looked up only when name is empty; parseAsText turns a few of these into ASCII accidentals.
     */
    private String  acciName = "";
    /**
     * Looked up only when name and acciName are both empty, and its being empty is what triggers
     * the chordName lookup.
     */
    private String  noteheadName = "";
    /**
     * Last fallback name; createXml emits it as words or credit-words when neither a name nor a
     * SMuFL name exists.
     */
    private String  chordName = "";
    /**
     * SMuFL glyph name for the character, read on every lookup even when name was found, and
     * written as a smufl attribute in several branches.
     */
    private String  smuflName = "";
    /**
     * Element name used when only a SMuFL name is known and the caller supplied no unknownParent.
     */
    private String  smuflParent = "";

    private final Pdk fx;
    
    /**
     * True when the looked-up code lies in the private-use range of a SMuFL font; percussion
     * children get a smufl attribute only when this holds.
     */
    private boolean inSmuflPua = false;

    /**
     * Element name for each metronome character. A name must appear both here and in
     * metronomeDirectionTexts, or createMetronomeCharDirection returns null. Note values map to
     * other-direction, while digits, brackets and marks map to words.
     */
    private static final Map<String, String> metronomeDirectionNames = Map.ofEntries (
        entry("space",          "words"),
        entry("left paren",     "words"),
        entry("right paren",    "words"),
        entry("left bracket",   "words"),
        entry("right bracket",  "words"),
        entry("32nd",           "other-direction"),
        entry("16th",           "other-direction"),
        entry("eighth",         "other-direction"),
        entry("quarter",        "other-direction"),
        entry("half",           "other-direction"),
        entry("whole",          "other-direction"),
        entry("breve",          "other-direction"),
        entry("long",           "other-direction"),
        entry("1",              "words"),
        entry("2",              "words"),
        entry("3",              "words"),
        entry("4",              "words"),
        entry("5",              "words"),
        entry("6",              "words"),
        entry("7",              "words"),
        entry("8",              "words"),
        entry("9",              "words"),
        entry("0",              "words"),
        entry("beat-unit-dot",  "words"),
        entry("equals",         "words"),
        entry("quarter note equals", "other-direction"),
        entry("ca.",            "words"),
        entry("c.",             "words"),
        entry("M.M.",           "words")
        );
    /**
     * Display text for each metronome character. space maps to U+00A0, a no-break space, rather
     * than an ordinary space, and note values spell out their duration, so quarter gives quarter
     * note.
     */
    private static final Map<String, String> metronomeDirectionTexts = Map.ofEntries (
        entry("space",          Character.toString('\u00A0')),
        entry("left paren",     "("),
        entry("right paren",    ")"),
        entry("left bracket",   "["),
        entry("right bracket",  "]"),
        entry("32nd",           "32nd note"),
        entry("16th",           "16th note"),
        entry("eighth",         "eighth note"),
        entry("quarter",        "quarter note"),
        entry("half",           "half note"),
        entry("whole",          "whole note"),
        entry("breve",          "breve note"),
        entry("long",           "long note"),
        entry("1",              "1"),
        entry("2",              "2"),
        entry("3",              "3"),
        entry("4",              "4"),
        entry("5",              "5"),
        entry("6",              "6"),
        entry("7",              "7"),
        entry("8",              "8"),
        entry("9",              "9"),
        entry("0",              "0"),
        entry("beat-unit-dot",  "."),
        entry("equals",         "="),
        entry("quarter note equals", "quarter note equals"),
        entry("ca.",            "ca."),
        entry("c.",             "c."),
        entry("M.M.",           "M.M.")
        );

    /**
     * Note values allowed as a MusicXML beat-unit; createBeatUnit and isValidBeatUnit both test
     * against this set.
     */
    private static final Set<String> metronomeBeatUnits = Set.of("32nd", "16th", "eighth", "quarter", "half", "whole", "breve", "long");
    
    /**
     * Default SMuFL glyph for each accidental name, keyed by the full name including any paren
     * suffix. When an accidental-mark's smuflName equals its entry here, no smufl attribute is
     * written. The two paren entries with empty values can never equal a non-empty SMuFL name, so
     * those characters always get one.
     */
    private static final Map<String, String> standardAccidentals = Map.ofEntries (
        entry("flat",                       "accidentalFlat"),
        entry("natural",                    "accidentalNatural"),
        entry("sharp",                      "accidentalSharp"),
        entry("double-sharp",               "accidentalDoubleSharp"),
        entry("flat-flat",                  "accidentalDoubleFlat"),
        entry("flat paren",                 "accidentalFlatParens"),
        entry("natural paren",              "accidentalNaturalParens"),
        entry("sharp paren",                "accidentalSharpParens"),
        entry("double-sharp paren",         ""),
        entry("flat-flat paren",            ""),
        entry("triple-sharp",               "accidentalTripleSharp"),
        entry("triple-flat",                "accidentalTripleFlat"),
        entry("natural-flat",               "accidentalNaturalFlat"),
        entry("natural-sharp",              "accidentalNaturalSharp"),
        entry("sharp-sharp",                "accidentalSharpSharp"),
        entry("flat-up",                    "accidentalQuarterToneFlatArrowUp"),
        entry("flat-down",                  "accidentalThreeQuarterTonesFlatArrowDown"),
        entry("natural-up",                 "accidentalQuarterToneSharpNaturalArrowUp"),
        entry("natural-down",               "accidentalQuarterToneFlatNaturalArrowDown"),
        entry("sharp-up",                   "accidentalThreeQuarterTonesSharpArrowUp"),
        entry("sharp-down",                 "accidentalQuarterToneSharpArrowDown"),
        entry("double-sharp-up",            "accidentalFiveQuarterTonesSharpArrowUp"),
        entry("double-sharp-down",          "accidentalThreeQuarterTonesSharpArrowDown"),
        entry("flat-flat-up",               "accidentalThreeQuarterTonesFlatArrowUp"),
        entry("flat-flat-down",             "accidentalFiveQuarterTonesFlatArrowDown"),
        entry("arrow-up",                   "accidentalArrowUp"),
        entry("arrow-down",                 "accidentalArrowDown"),
        entry("quarter-flat",               "accidentalQuarterToneFlatStein"),
        entry("three-quarters-flat",        "accidentalThreeQuarterTonesFlatZimmermann"),
        entry("quarter-sharp",              "accidentalQuarterToneSharpStein"),
        entry("three-quarters-sharp",       "accidentalThreeQuarterTonesSharpStein"),
        entry("double-slash-flat",          "accidentalBuyukMucennebFlat"),
        entry("slash-flat",                 "accidentalBakiyeFlat"),
        entry("slash-quarter-sharp",        "accidentalKucukMucennebSharp"),
        entry("slash-sharp",                "accidentalBuyukMucennebSharp"),
        entry("sharp-1",                    "accidental1CommaSharp"),
        entry("sharp-2",                    "accidental2CommaSharp"),
        entry("sharp-3",                    "accidental3CommaSharp"),
        entry("sharp-5",                    "accidental5CommaSharp"),    
        entry("flat-1",                     "accidental1CommaFlat"),
        entry("flat-2",                     "accidental2CommaFlat"),    
        entry("flat-3",                     "accidental3CommaFlat"),
        entry("flat-4",                     "accidental4CommaFlat"),
        entry("koron",                      "accidentalKoron"),
        entry("sori",                       "accidentalSori")
    );
    
    /**
     * Tip directions that may end a beater or stick name; they are matched as suffixes in this
     * order, and the first hit wins.
     */
    private static final String [] tipDirections = { "up", "down", "left", "right", "northwest", "northeast", "southeast", "southwest" };
    
    /**
     * Arrow styles that may end an arrow name, matched as suffixes in array order.
     */
    private static final String [] arrowStyles = { "single", "double", "filled", "hollow", "paired", "combined", "other" };

    /**
     * Shared by all instances. At 31 or more, createXml emits symbol elements for other-direction
     * characters that have a SMuFL name, and let-ring ties. Lower values give other-direction text
     * and a start/stop tied pair.
     */
    private static int saveVersion = 40;

    /**
     * Only stores the argument; all lookup work happens in createFromFont.
     */
    private MusicChar(Pdk fx) {
        this.fx = fx;
    }

    /**
     * The three element getters return what the last createXml built. Any of them may be null, and
     * when xmlParent is non-null they are already its children.
     */
    Element getElement() {
        return element;
    }

    Element getElement2() {
        return element2;
    }

    Element getElement3() {
        return element3;
    }

    String getName() {
        return name;
    }

    String getParent() {
        return parent;
    }

    String getSmuflName() {
        return smuflName;
    }

    String getSmuflParent() {
        return smuflParent;
    }

    /**
     * Null unless createXml produced an element and parent was non-empty.
     */
    Element getXmlParent() {
        return xmlParent;
    }

    /**
     * Affects every later createXml call on any instance, not only on instances created
     * afterwards.
     */
    static void setSaveVersion(int version) {
        saveVersion = version;
    }

    /**
     * Builds one direction-type child for a metronome character: name 4 gives words with text 4,
     * and name quarter gives other-direction with text quarter note. swing is handed to SwingTempo
     * before any map lookup. A name missing from either map yields null, which leaves createXml
     * with no element and so no xmlParent.
     */
    private Element createMetronomeCharDirection(Document doc) {
        try {
            if (name.equals("swing")) {
                return SwingTempo.createXmlMetronome(doc);
            }

            String directionName = metronomeDirectionNames.getOrDefault(name, "");
            String directionText = metronomeDirectionTexts.getOrDefault(name, "");
            if ((directionName.isEmpty()) || (directionText.isEmpty())) {
                return null;
            }

            return DomTools.createTextElement(doc, directionName, directionText, true);
        }
        catch (Exception e) {
            // Each method here wraps any exception in DoletRuntimeException with the method name
            // as context; since no method declares throws, that type is unchecked.
            throw new DoletRuntimeException(e, "MusicChar createMetronomeCharDirection");
        }
    }

    /**
     * Returns the first arrowStyles entry that the input ends with, or an empty string. The match
     * is a plain suffix test, so up double returns double.
     */
    private String endingArrowStyle(String input) {
        try {
            for (String arrowStyle : arrowStyles) {
                if (input.endsWith(arrowStyle)) {
                    return arrowStyle;
                }
            }
            return "";
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar endingArrowStyle");
        }
    }

    /**
     * Reads a three-character code after the first space. accordion-registration 121 gives
     * accordion-high, accordion-middle with text 2, and accordion-low, while 020 gives only
     * accordion-middle 2. A code of any other length returns null.
     */
    private Element createAccordionRegistration(Document doc) {
        try {
            String[] splits = name.split(" ", 2);
            if ((splits.length < 2) || (splits[1].length() != 3)) {
                return null;
            }
            Element accordionRegistration = doc.createElement("accordion-registration");
            // Only the character 1 turns on the high and low flags; the middle character is copied
            // as text when it sorts above 0.
            if (splits[1].charAt(0) == '1') {
                Element accordionHigh = doc.createElement("accordion-high");
                accordionRegistration.appendChild(accordionHigh);
            }
            if (splits[1].charAt(1) > '0') {
                Element accordionMiddle = DomTools.createTextElement(doc, "accordion-middle", splits[1].substring(1, 2));
                accordionRegistration.appendChild(accordionMiddle);
            }
            if (splits[1].charAt(2) == '1') {
                Element accordionLow = doc.createElement("accordion-low");
                accordionRegistration.appendChild(accordionLow);
            }
            return accordionRegistration;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createAccordionRegistration");
        }
    }

    /**
     * Parses names like arrow up or arrowhead down double. The first word decides whether an
     * arrowhead child is added, a trailing style word is cut off, and the rest is the direction.
     * arrowhead down double gives arrow-direction down, arrow-style double and arrowhead. A
     * circular direction takes the other branch and keeps only circular-arrow, so no style or
     * arrowhead is written there.
     */
    private Element createArrowTechnical(Document doc) {
        try {
            Element arrow = doc.createElement("arrow");
            
            String[] splits = name.split(" ", 2);
            // A bare first word with no direction after it yields null.
            if (splits.length < 2) {
                return null;
            }

            boolean hasArrowhead = splits[0].equals("arrowhead");
            if (!hasArrowhead && !splits[0].equals("arrow")) {
                return null;
            }
            
            String arrowData = splits[1];
            String style = endingArrowStyle(arrowData);
            if (!style.isEmpty()) {
                // Removes the style and the one character before it. For up double (9 characters),
                // 9 minus 6+1 leaves up, so the style must follow a separator.
                arrowData = arrowData.substring(0, arrowData.length() - (style.length() + 1));
            }
            if (arrowData.startsWith("circular ")) {
                // 9 is the length of circular plus its trailing space.
                arrowData = arrowData.substring(9);
                Element circular = DomTools.createTextElement(doc, "circular-arrow", arrowData);
                arrow.appendChild(circular);
            } else {
                Element arrowDirection = DomTools.createTextElement(doc, "arrow-direction", arrowData);
                arrow.appendChild(arrowDirection);
                if (!style.isEmpty()) {
                    Element arrowStyle = DomTools.createTextElement(doc, "arrow-style", style);
                    arrow.appendChild(arrowStyle);
                }
                if (hasArrowhead) {
                    Element arrowhead = doc.createElement("arrowhead");
                    arrow.appendChild(arrowhead);
                }
            }
            return arrow;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createArrowTechnical");
        }
    }

    /**
     * Splits into at most three words. fermata normal upright gives text normal with type upright.
     * fermata inverted gives an empty fermata with type inverted, and a single word gives a bare
     * fermata.
     */
    private Element createFermata(Document doc) {
        try {
            Element fermata = null;
            String[] splits = name.split(" ", 3);
            if (splits.length == 3) {
                fermata = DomTools.createTextElement(doc, "fermata", splits[1]);
                fermata.setAttribute("type", splits[2]);
            }
            else if (splits.length == 2) {
                fermata = doc.createElement("fermata");
                fermata.setAttribute("type", splits[1]);
            }
            else {
                fermata = doc.createElement("fermata");
            }
            return fermata;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createFermata");
        }
    }

    /**
     * harmon-mute closed left gives harmon-mute holding harmon-closed with text closed and
     * location left. The limit of 3 keeps any further words in the location, and a lone first word
     * gives null.
     */
    private Element createHarmonMute(Document doc) {
        try {
            String[] splits = name.split(" ", 3);
            if (splits.length < 2) {
                return null;
            }

            Element harmonMute = doc.createElement("harmon-mute");
            Element harmonClosed = DomTools.createTextElement(doc, "harmon-closed", splits[1]);

            if ((splits.length > 2) && !splits[2].isEmpty()) {
                harmonClosed.setAttribute("location", splits[2]);
            }
            harmonMute.appendChild(harmonClosed);

            return harmonMute;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createHarmonMute");
        }
    }
    
    /**
     * Called only for names starting with pedal and a space, the six characters that substring(6)
     * skips. pedal start abbreviated gives type start, line no and abbreviated yes; without the
     * suffix the abbreviated attribute is left out.
     */
    private Element createPedal(Document doc) {
        try {
            Element pedal = doc.createElement("pedal");
            String typeAbbrv = name.substring(6);
            boolean abbreviated = false;
            if (typeAbbrv.endsWith(" abbreviated")) {
                abbreviated = true;
                typeAbbrv = typeAbbrv.substring(0,typeAbbrv.length() - " abbreviated".length());
            }
            pedal.setAttribute("type", typeAbbrv);
            pedal.setAttribute("line","no");
            if (abbreviated) {
                pedal.setAttribute("abbreviated", "yes");
            }
            return pedal;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createPedal");
        }
    }

    /**
     * Suffix test against tipDirections in array order, returning the first match or an empty
     * string, so snare stick up yields up.
     */
    private String endingTipDirection(String input) {
        try {
            for (String tipDirection : tipDirections) {
                if (input.endsWith(tipDirection)) {
                    return tipDirection;
                }
            }
            return "";
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar endingTipDirection");
        }
    }

    /**
     * Chooses mordent or inverted-mordent from the start of the name, then scans the whole name
     * for keywords. inverted-mordent long approach above departure below gives inverted-mordent
     * with long yes, approach above and departure below. Because contains is used, long anywhere
     * in the name sets that attribute.
     */
    private Element createMordent(Document doc) {
        try {
            Element mordent = null;
            if (name.startsWith("inverted-mordent")) {
                mordent = doc.createElement("inverted-mordent");
            }
            else {
                mordent = doc.createElement("mordent");
            }

            if (name.contains("long")) {
                mordent.setAttribute("long", "yes");
            }
            
            // The offsets 9 and 10 skip approach and departure plus their trailing space; any word
            // other than above or below after them sets no attribute.
            int approachStart = name.indexOf("approach ");
            if (approachStart >= 0) {
                String approach = name.substring(approachStart + 9);
                if (approach.startsWith("above")) {
                    mordent.setAttribute("approach", "above");
                }
                else if (approach.startsWith("below")) {
                    mordent.setAttribute("approach", "below");
                }
            }

            int departureStart = name.indexOf("departure ");
            if (departureStart >= 0) {
                String departure = name.substring(departureStart + 10);
                if (departure.startsWith("above")) {
                    mordent.setAttribute("departure", "above");
                }
                else if (departure.startsWith("below")) {
                    mordent.setAttribute("departure", "below");
                }
            }
            return mordent;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createMordent");
        }
    }

    /**
     * Unlike the other builders, this sets the instance fields directly. The first word of the
     * name becomes the element, so delayed-inverted-turn slash gives delayed-inverted-turn with
     * slash yes. Accidentals come from the SMuFL name: one containing FlatAbove adds
     * accidental-mark flat placed above as element2. A below accidental found as well becomes
     * element3, while a lone below accidental becomes element2.
     */
    private void createTurn(Document doc) {
        try {
            // Depends on the caller having checked that name contains a space; otherwise indexOf
            // returns -1 and substring fails.
            Element turn = doc.createElement(name.substring(0, name.indexOf(" ")));
            if (name.contains("slash")) {
                turn.setAttribute("slash", "yes");
            }
            this.element = turn;

            Element above = null;
            Element below = null;

            if (smuflName.contains("Above")) {
                if (smuflName.contains("FlatAbove")) {
                    above = DomTools.createTextElement(doc, "accidental-mark", "flat");
                }
                else if (smuflName.contains("SharpAbove")) {
                    above = DomTools.createTextElement(doc, "accidental-mark", "sharp");
                } 
                else if (smuflName.contains("NaturalAbove")) {
                    above = DomTools.createTextElement(doc, "accidental-mark", "natural");
                }
                if (above != null) {
                    above.setAttribute("placement", "above");
                }
            }
            if (smuflName.contains("Below")) {
                if (smuflName.contains("FlatBelow")) {
                    below = DomTools.createTextElement(doc, "accidental-mark", "flat");
                }
                else if (smuflName.contains("SharpBelow")) {
                    below = DomTools.createTextElement(doc, "accidental-mark", "sharp");
                } 
                else if (smuflName.contains("NaturalBelow")) {
                    below = DomTools.createTextElement(doc, "accidental-mark", "natural");
                }
                if (below != null) {
                    below.setAttribute("placement", "below");
                }
            }
            if (above != null) {
                this.element2 = above;
                if (below != null) {
                    this.element3 = below;
                }
            } else if (below != null) {
                this.element2 = below;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createTurn");
        }
    }
    
    /**
     * Builds a percussion element for one name. A single word is accepted only if it is timpani.
     * Otherwise the first word picks the child. metal, wood, pitched, membrane and effect copy the
     * rest as text and may add a smufl attribute. beater and stick handle a trailing tip
     * direction, and any other first word becomes an element of that name with the rest as text.
     */
    private Element createPercussionDirection(Document doc) {
        try {
            Element percussion = doc.createElement("percussion");
            String[] splits = name.split(" ", 2);
            if (splits.length < 1) {
                return null;
            }
            
            if (splits.length == 1) {
                if (splits[0].equals("timpani")) {
                    Element timpani = doc.createElement(splits[0]);
                    // The smufl attribute is written only for private-use glyphs in a SMuFL font,
                    // as decided in createFromFont.
                    if (inSmuflPua && !smuflName.isEmpty()) {
                        timpani.setAttribute("smufl", smuflName);
                    }
                    percussion.appendChild(timpani);
                } else {
                    return null;
                }
                return percussion;
            }

            switch (splits[0]) {
                case "metal":
                case "wood":
                case "pitched":
                case "membrane":
                case "effect":
                    Element child = DomTools.createTextElement(doc, splits[0], splits[1]);
                    if (inSmuflPua && !smuflName.isEmpty()) {
                        child.setAttribute("smufl", smuflName);
                    }
                    percussion.appendChild(child);
                    break;

                case "beater":
                    // beater snare stick up becomes beater with text snare stick and tip up; the
                    // subtraction drops the tip word and the space before it.
                    String beaterData = splits[1];
                    String beaterTipDirection = endingTipDirection(beaterData);
                    if (!beaterTipDirection.isEmpty()) {
                        beaterData = beaterData.substring(0, beaterData.length() - (beaterTipDirection.length() + 1));
                    }
                    Element beater = DomTools.createTextElement(doc, "beater", beaterData);
                    if (!beaterTipDirection.isEmpty()) {
                        beater.setAttribute("tip", beaterTipDirection);
                    }
                    percussion.appendChild(beater);
                    break;

                // stick timpani hard left gives stick with tip left, stick-type timpani and
                // stick-material hard. Each substring offset is the length of the type prefix with
                // its trailing space, for example 17 for double bass drum.
                case "stick":
                    Element stick = doc.createElement("stick");
                    Element stickType = null;
                    Element stickMaterial = null;

                    String stickData = splits[1];
                    String stickTipDirection = endingTipDirection(stickData);
                    if (!stickTipDirection.isEmpty()) {
                        stickData = stickData.substring(0, stickData.length() - (stickTipDirection.length() + 1));
                    }
                    
                    if (stickData.startsWith("xylophone ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "xylophone");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(10));
                    } else if (stickData.startsWith("timpani ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "timpani");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(8));
                    } else if (stickData.startsWith("yarn ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "yarn");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(5));
                    } else if (stickData.startsWith("bass drum ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "bass drum");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(10));
                    } else if (stickData.startsWith("double bass drum ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "double bass drum");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(17));
                    } else if (stickData.startsWith("glockenspiel ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "glockenspiel");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(13));
                    } else if (stickData.startsWith("superball ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "superball");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(10));
                    } else if (stickData.startsWith("wound ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "wound");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(6));
                    } else if (stickData.startsWith("gum ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "gum");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(4));
                    } else if (stickData.startsWith("hammer ")) {
                        stickType = DomTools.createTextElement(doc, "stick-type", "hammer");
                        stickMaterial = DomTools.createTextElement(doc, "stick-material", stickData.substring(7));
                    }
                    // An unrecognised stick type makes the whole result null rather than an empty
                    // percussion element.
                    if ((stickType != null) && (stickMaterial != null)) {
                        stick.appendChild(stickType);
                        stick.appendChild(stickMaterial);
                        if (!stickTipDirection.isEmpty()) {
                            stick.setAttribute("tip", stickTipDirection);
                        }
                        percussion.appendChild(stick);
                    } else {
                        percussion = null;
                    }
                    break;

                // Generic fallback: foo bar becomes percussion holding foo with text bar.
                default:
                    Element defaultChild = DomTools.createTextElement(doc, splits[0], splits[1]);
                    percussion.appendChild(defaultChild);
                    break;
            }
            return percussion;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createPercussionDirection");
        }
    }

    /**
     * Needs three words. principal-voice start plain gives type start and symbol plain. Anything
     * shorter yields null, and the limit keeps any extra words in the symbol.
     */
    private Element createPrincipalVoice(Document doc) {
        try {
            String[] splits = name.split(" ", 3);
            if (splits.length < 3) {
                return null;
            }

            Element principalVoice = doc.createElement("principal-voice");
            principalVoice.setAttribute("type", splits[1]);
            principalVoice.setAttribute("symbol", splits[2]);

            return principalVoice;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createPrincipalVoice");
        }
    }

    /**
     * Called only for names starting with tremolo and a space, which substring(8) skips. tremolo 3
     * gives text 3 with type single, while tremolo 0 gives type unmeasured and also carries the
     * SMuFL name, except for buzzRoll.
     */
    private Element createTremolo(Document doc) {
        try {
            String tremoloText = name.substring(8);
            Element tremolo = DomTools.createTextElement(doc, "tremolo", tremoloText);

            if (tremoloText.equals("0")) {  // tremolo 0 is an unmeasured tremolo
                tremolo.setAttribute("type", "unmeasured");
                if ((smuflName != null) && !smuflName.isEmpty() && !smuflName.equals("buzzRoll"))  {
                    tremolo.setAttribute("smufl", smuflName);
                }
            }
            else {
                tremolo.setAttribute("type", "single");
            }
            return tremolo;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createTremolo");
        }
    }

    /**
     * Central dispatcher, run from createFromFont. With an empty name it falls back to the chord
     * name as words or credit-words, or to the SMuFL name under smuflParent or under the caller's
     * unknownParent. With a name, the parent decides: the other- family, accidental-mark,
     * metronome and percussion each have a branch, and other parents choose by the words of the
     * name. The results are then wrapped in an xmlParent chosen from parent.
     */
    private void createXml(Document doc, String unknownParent) {
        try {
            // Results are cleared first, so a branch that builds nothing leaves them null.
            this.element = null;
            this.element2 = null;
            this.element3 = null;
            this.xmlParent = null;
            if (name.isEmpty()) {
                if (smuflName.isEmpty()) {
                    if (chordName.isEmpty()) {
                        return;
                    }
                    //  Store chordName directly as <words> or <credit-words>
                    String whichElement = unknownParent.startsWith("credit") ? "credit-words" : "words";
                    this.element = DomTools.createTextElement(doc, whichElement, chordName);
                    // Setting parent here makes the wrapping step below place the words inside a
                    // direction-type.
                    this.parent = "direction-type";
                }
                else {
                    if (unknownParent.isEmpty()) {
                        if (smuflParent.isEmpty()) {
                            return;
                        }
                        // With no caller hint, the element is named by smuflParent and carries the
                        // SMuFL name only as an attribute.
                        this.element = doc.createElement(smuflParent);
                        this.element.setAttribute("smufl", smuflName);
                        if (this.element.getTagName().equals("other-notation")) {
                            this.element.setAttribute("type", "single");
                        }
                        this.parent = smuflParent;
                    }
                    else {
                        // Use the caller's element name with the SMuFL name as its text
                        this.element = DomTools.createTextElement(doc, unknownParent, smuflName);
                        this.parent = "direction-type";
                    }
                }
            }
            else {
                // These six generic containers keep the character name as their text, so
                // other-technical with name xyz gives other-technical with text xyz.
                if (parent.equals("other-direction") || parent.equals("other-dynamics") || parent.equals("other-notation") || 
                    parent.equals("other-ornament") || parent.equals("other-technical") || parent.equals("other-articulation")) {
                    // From version 31, the text form is replaced by a symbol element whose text is
                    // the SMuFL name; other-direction characters without a SMuFL name still use
                    // the text form.
                    if ((saveVersion >= 31) && parent.equals("other-direction") && !smuflName.isEmpty()) {
                        this.element = DomTools.createTextElement(doc, "symbol", smuflName);  // new symbol direction for single symbol
                    }
                    else {
                        this.element = DomTools.createTextElement(doc, parent, name);
                        // other-dynamics never gets a smufl attribute, while the other generic
                        // elements get one whenever a SMuFL name exists.
                        if (!smuflName.isEmpty() && !parent.equals("other-dynamics")) {
                            this.element.setAttribute("smufl", smuflName);
                        }
                        if (this.element.getTagName().equals("other-notation")) {
                            this.element.setAttribute("type", "single");
                        }
                    }
                }
                else if (parent.equals("accidental-mark")) {
                    // flat paren becomes accidental-mark flat with parentheses yes; the 6 removed
                    // characters are the space and the word paren.
                    boolean addParen = false;
                    String acciName = name;
                    if (name.endsWith(" paren")) {
                        addParen = true;
                        acciName = name.substring(0, name.length() - 6);
                    }
                    this.element = DomTools.createTextElement(doc, parent, acciName);
                    if (addParen) {
                        this.element.setAttribute("parentheses", "yes");
                    }
                    if (!smuflName.isEmpty()) {  // only add the SMuFL name when it isn't the standard glyph for this accidental
                        // The lookup uses the full name, paren included, so flat paren with
                        // accidentalFlatParens writes no smufl attribute, while flat paren with
                        // accidentalFlat writes one.
                        if (!standardAccidentals.getOrDefault(name, "").equals(smuflName)) {
                            this.element.setAttribute("smufl", smuflName);
                        }
                    }
                }
                else if (parent.equals("metronome")) {
                    // Metronome and percussion characters are built by their own helpers, either
                    // of which may return null.
                    this.element = createMetronomeCharDirection(doc);
                }
                else if (parent.equals("percussion")) {
                    this.element = createPercussionDirection(doc);
                }
                else if (!parent.equals("system-layout") && !parent.isEmpty()) {
                    // A one-word name becomes an empty element of that name, such as staccato; a
                    // few names also get attributes below.
                    if (!name.contains(" ")) {
                        this.element = doc.createElement(name);
                        switch (name) {
                            
                            // These can have SMuFL names, so let's keep them
                            case "coda":
                            case "segno":
                                if (!name.equals(smuflName)) { // Only if the name changed add SMuFL
                                    this.element.setAttribute("smufl", smuflName);  
                                }
                                break;
                            
                            case "harmonic":
                                this.element.setAttribute("print-object", "yes");
                                break;
                            case "non-arpeggiate":
                                this.element.setAttribute("type", "bottom");
                                break;
                            case "wavy-line":   // The wavy line characters have name == "wavy-line", while
                                                // MusicXML implements it as wavy-line with a type attribute set on
                                                // the start or the stop of the line. We can't tell from here whether
                                                // we need to start or stop or something else, so this is the best we can do.
                                this.element.setAttribute("type", "start");
                                break;
                        }
                    }
                    else {
                        // Multiword names are matched by prefix in this order, and the first match
                        // wins. fingering 3 gives fingering with text 3. A name matching no prefix
                        // leaves element null, so no xmlParent is made.
                        if (name.startsWith("fingering ")) {
                            this.element = DomTools.createTextElement(doc, "fingering", name.substring(10));
                        }
                        else if (name.startsWith("fermata ")) {
                            this.element = createFermata(doc);
                        }
                        else if (name.startsWith("pedal ")) {
                            this.element = createPedal(doc);
                        } 
                        else if (name.startsWith("string-mute ")) {
                            this.element = doc.createElement("string-mute");
                            // 12 is the length of string-mute plus its space, so string-mute on
                            // gives type on.
                            this.element.setAttribute("type", name.substring(12));
                        }
                        else if (name.startsWith("principal-voice ")) {
                            this.element = createPrincipalVoice(doc);
                        }
                        else if (name.startsWith("accordion-registration ")) {
                            this.element = createAccordionRegistration(doc);
                        }
                        else if (name.startsWith("tremolo ")) {
                            this.element = createTremolo(doc);
                        }
                        else if (name.startsWith("breath-mark ")) {
                            // The offsets 12 and 8 here skip breath-mark and caesura with their
                            // spaces.
                            this.element = DomTools.createTextElement(doc, "breath-mark", name.substring(12));
                        }
                        else if (name.startsWith("caesura ")) {
                            this.element = DomTools.createTextElement(doc, "caesura", name.substring(8));
                        }
                        else if (name.startsWith("pluck ")) {
                            this.element = DomTools.createTextElement(doc, "pluck", name.substring("pluck ".length()));    
                        }
                        else if (name.startsWith("string ")) {
                            this.element = DomTools.createTextElement(doc, "string", name.substring("string ".length()));                    
                        }
                        else if (name.startsWith("handbell ")) {
                            this.element = DomTools.createTextElement(doc, "handbell", name.substring("handbell ".length()));
                        }
                        
                        else if (name.startsWith("arrow ") || name.startsWith("arrowhead ")) {
                            // Both arrow and arrowhead names go to createArrowTechnical, which
                            // reads the first word again to decide on the arrowhead child.
                            this.element = createArrowTechnical(doc);
                        } 

                        else if (name.startsWith("staff-divide ")) {
                            this.element = doc.createElement("staff-divide");
                            this.element.setAttribute("type", name.substring("staff-divide ".length()));
                        }
                        else if (name.startsWith("strong-accent ")) {
                            // strong-accent up normal gives strong-accent with type up, plus an
                            // empty normal element as element2. With only the direction word no
                            // element2 is made, and a direction other than up or down leaves
                            // element null.
                            String restOfName = "";
                            if (name.startsWith("strong-accent down")) {
                                this.element = doc.createElement("strong-accent");
                                this.element.setAttribute("type", "down");
                                if (name.length() > "strong-accent down".length()) {
                                    restOfName = name.substring("strong-accent down ".length()); // eg. "normal"
                                }
                            }
                            else if (name.startsWith("strong-accent up")) {
                                this.element = doc.createElement("strong-accent");
                                this.element.setAttribute("type", "up");
                                if (name.length() > "strong-accent up".length()) {
                                    restOfName = name.substring("strong-accent up ".length()); // eg. "normal"
                                }
                            }
                            if (!restOfName.isEmpty()) {
                                this.element2 = doc.createElement(restOfName);
                            }
                        }
                        else if (name.startsWith("accent ")) {
                            this.element = doc.createElement("accent");
                            // The word after accent names an empty sibling element, so accent
                            // normal adds normal as element2.
                            this.element2 = doc.createElement(name.substring("accent ".length())); // eg. "normal"
                        }
                        else if (name.startsWith("soft-accent ")) {
                            this.element = doc.createElement("soft-accent");
                            this.element2 = doc.createElement(name.substring("soft-accent ".length())); // eg. "normal"
                        }
                        else if (name.startsWith("trill-mark ")) {
                            this.element = doc.createElement("trill-mark");
                            // trill-mark sharp adds accidental-mark sharp beside the trill-mark.
                            this.element2 = DomTools.createTextElement(doc, "accidental-mark", name.substring("trill-mark ".length()));
                        }
                        else if (name.startsWith("arpeggiate ")) {
                            this.element = doc.createElement("arpeggiate");
                            // A direction word such as up becomes the direction attribute;
                            // arpeggiate followed only by its space adds none.
                            if (name.length() > "arpeggiate ".length()) {
                                this.element.setAttribute("direction", name.substring("arpeggiate ".length()));
                            }
                        }
                        else if (name.startsWith("inverted-mordent") || name.startsWith("mordent")) {
                            this.element = createMordent(doc);
                        }
                        else if (name.startsWith("turn") || name.startsWith("inverted-turn") ||
                                 name.startsWith("delayed-turn") || name.startsWith("delayed-inverted-turn")) {
                            // createTurn stores its results in the fields itself, so nothing is
                            // assigned here.
                            createTurn(doc);
                        }
                        else if (name.startsWith("tied ")) {
                            this.element = doc.createElement("tied");
                            // From version 31, a single let-ring tie carrying the orientation is
                            // made. Older versions get a start and stop pair, both numbered 3, as
                            // element and element2.
                            if (saveVersion >= 31) {
                                this.element.setAttribute("type", "let-ring");
                                this.element.setAttribute("orientation", name.substring("tied ".length())); // eg. over
                            }
                            else {
                                this.element.setAttribute("type", "start");
                                this.element.setAttribute("number", "3");
                                this.element.setAttribute("orientation", name.substring("tied ".length())); // eg. over
                                this.element2 = doc.createElement("tied");
                                this.element2.setAttribute("type", "stop");
                                this.element2.setAttribute("number", "3");
                                this.element2.setAttribute("orientation", name.substring("tied ".length())); // eg. over
                            }
                        }

                        // These are handled as lines. 
                        // Our returned MusicChar name will be multiple words separated by a space and may not have descriptors that MusicXML need.
                        // Solid or dashed may be omitted
                        // Straight or curved may be omitted too.
                        // We need to make sure to default to none.
                        else if (name.startsWith("doit ") || name.startsWith("falloff ") || name.startsWith("plop ") || name.startsWith("scoop ")) {
                            // The first word is the element name, and the whole name is searched
                            // for descriptors. In each group the first word found wins. doit
                            // dashed curved short gives doit with line-type dashed, line-shape
                            // curved and line-length short, and a group with no matching word
                            // leaves its attribute out.
                            this.element = doc.createElement(name.substring(0, name.indexOf(" ")));
                            if (name.contains("solid")) {
                                this.element.setAttribute("line-type", "solid");
                            }
                            else if (name.contains("dashed")) {
                                this.element.setAttribute("line-type", "dashed");
                            }
                            else if (name.contains("dotted")) {
                                this.element.setAttribute("line-type", "dotted");
                            }
                            else if (name.contains("wavy")) {
                                this.element.setAttribute("line-type", "wavy");
                            }
                            if (name.contains("curved")) {
                                this.element.setAttribute("line-shape", "curved");
                            }
                            else if (name.contains("straight")) {
                                this.element.setAttribute("line-shape", "straight");
                            }
                            if (name.contains("short")) {
                                this.element.setAttribute("line-length", "short");
                            }
                            else if (name.contains("medium")) {
                                this.element.setAttribute("line-length", "medium");
                            }
                            else if (name.contains("long")) {
                                this.element.setAttribute("line-length", "long");
                            }
                        }
                        
                        else if (name.startsWith("words ")) {
                            this.element = DomTools.createTextElement(doc, "words", name.substring(6));
                        }
                        else if (name.startsWith("rehearsal ")) {
                            this.element = DomTools.createTextElement(doc, "rehearsal", name.substring(10));
                        }
                        else if (name.startsWith("harmon-mute")) {
                            // Matched without a trailing space; createHarmonMute returns null when
                            // there is only one word.
                            this.element = createHarmonMute(doc);
                        }
                        
                        else if (name.startsWith("tap")) {
                            // substring(4) skips tap and the following space. tap left gives tap
                            // with hand left, and any other remainder becomes the tap text.
                            String restOfName = name.substring(4);
                            if (restOfName.equals("left") || restOfName.equals("right")) {
                                this.element = doc.createElement("tap");
                                this.element.setAttribute("hand", restOfName);
                            }
                            else {
                                this.element = DomTools.createTextElement(doc, "tap", restOfName);
                            }
                        }
                    }
                }
                else {
                    // Can't determine what element this would go in.
                    this.element = null;
                }
            }
            // Wraps the elements only when something was built and parent is known. Generic
            // containers map to their MusicXML group: other-technical to technical, and
            // other-notation or accidental-mark to notations. metronome, percussion and
            // other-direction go inside direction-type. Any other parent names the wrapper itself,
            // such as ornaments, and element2 and element3 follow element in that order.
            if ((this.element != null) && !this.parent.isEmpty()) {
                switch (parent) {
                    case "metronome":
                    case "percussion":
                    case "other-direction":
                        this.xmlParent = doc.createElement("direction-type");
                        break;
                    case "other-dynamics":
                        this.xmlParent = doc.createElement("dynamics");
                        break;
                    case "other-articulation":
                        this.xmlParent = doc.createElement("articulations");
                        break;
                    case "other-technical":
                        this.xmlParent = doc.createElement("technical");
                        break;
                    case "other-ornament":
                        this.xmlParent = doc.createElement("ornaments");
                        break;
                    case "accidental-mark":
                    case "other-notation":
                        this.xmlParent = doc.createElement("notations");
                        break;
                    default:
                        this.xmlParent = doc.createElement(this.parent);
                        break;
                }

                this.xmlParent.appendChild(this.element);
                if (this.element2 != null) {
                    this.xmlParent.appendChild(this.element2);
                }
                if (this.element3 != null) {
                    this.xmlParent.appendChild(this.element3);
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createXml");
        }
    }
    
    /**
     * Fills the name fields from the font and then runs createXml; a null font leaves every field
     * at its default, so the result has no element. Name and parent are read for the raw code and,
     * if the name is empty, again with the F000 offset removed. The accidental, notehead and chord
     * tables are each tried only when the one before gave nothing, using the last code tried.
     */
    private void createFromFont(FinaleFont font, Document doc, int symbol, String unknownParent) {
        try {
            if (font != null) {
                int testSymbol = symbol;
                this.name = font.getName(testSymbol);
                this.parent = font.getParent(testSymbol);

                if (name.isEmpty()) {
                    // Retry with the F000 offset stripped from the symbol.
                    testSymbol = font.stripF000(symbol);
                    
                    // The second lookup is skipped when stripping leaves the code unchanged.
                    if (testSymbol != symbol) {
                        this.name = font.getName(testSymbol);
                        this.parent = font.getParent(testSymbol);
                    }

                    if (name.isEmpty()) {
                        this.acciName = font.getAcciName(testSymbol);
                        if (this.acciName.isEmpty()) {
                            this.noteheadName = font.getNoteheadName(testSymbol);
                            if (this.noteheadName.isEmpty()) {
                                this.chordName = font.getChordName(testSymbol);
                            }
                        }
                    }
                }

                // SMuFL data is read with whichever code was used last, even when the name came
                // from the first lookup.
                this.smuflName = font.getSmuflName(testSymbol);
                this.smuflParent = font.getSmuflParent(testSymbol);
                
                if (font.isSmufl()) {
                    // U+F400 to U+F8FF of the private use area
                    this.inSmuflPua = ((testSymbol >= 62464) && (testSymbol <= 63743));
                } else {
                    this.inSmuflPua = false;
                }

                createXml(doc, unknownParent);
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createFromFont");
        }
    }

    /**
     * Gives a plain-text form for characters that can appear inside text, or an empty string.
     * Accidental names become ASCII, whether they come as name or as acciName under an empty name:
     * sharp gives # and flat-flat gives bb. Integer names and the text after fingering, words or
     * rehearsal are returned as they are, so fingering 3 gives 3. Anything else, including quarter
     * note equals, gives an empty string.
     */
    String parseAsText() {
        try {
            switch (this.name) {
                case "":
                    switch (this.acciName) {
                        // An empty name with an empty acciName falls through to the final empty
                        // return.
                        case "":
                            break;
                        case "sharp":
                            return "#";
                        case "flat":
                            return "b";
                        case "double-sharp":
                            return "x";
                        case "flat-flat":
                            return "bb";
                        case "sharp-sharp":
                            return "##";
                        default:
                            return "";
                    }
                    break;
                case "left paren":
                    return "(";
                case "right paren":
                    return ")";
                case "left bracket":
                    return "[";
                case "right bracket":
                    return "]";
                case "space":
                    return " ";
                case "en-dash":
                    return "-";
                case "ca.":
                    return "ca.";
                case "c.":
                    return "c.";
                case "staccato":
                case "beat-unit-dot":
                    return ".";
                case "tenuto":
                    return "-";
                case "plus":
                case "stopped":
                    return "+";
                case "equals":
                    return "=";
                case "quarter note equals":
                    return "";
                case "sharp":
                    return "#";
                case "flat":
                    return "b";
                case "double-sharp":
                    return "x";
                case "flat-flat":
                    return "bb";
                case "sharp-sharp":
                    return "##";
                default:
                    // Pdk.isStringAnInteger decides which names count as numbers here.
                    if (Pdk.isStringAnInteger(this.name)) {
                        return this.name;
                    } else if (this.name.startsWith("fingering ") && (this.name.length() > "fingering ".length())) {
                        return this.name.substring("fingering ".length());
                    } else if ((this.name.startsWith("words ") && (this.name.length() > "words ".length()))) {
                        return this.name.substring("words ".length());
                    } else if ((this.name.startsWith("rehearsal ") && (this.name.length() > "rehearsal ".length()))) {
                        return this.name.substring("rehearsal ".length());
                    }
                    break;
            }
            return "";
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar parseAsText");
        }
    }
    
    /**
     * Turns a metronome name into a beat-unit element, first stripping a trailing note equals.
     * quarter note equals gives beat-unit quarter and eighth gives beat-unit eighth, while a name
     * not in metronomeBeatUnits, such as 4, gives null.
     */
    static Element createBeatUnit(Document doc, String name) {
        try {
            String lookupName = name;
            if (name.endsWith(" note equals")) {
                lookupName = name.substring(0, name.length() - " note equals".length());
            }
            if (!metronomeBeatUnits.contains(lookupName)) {
                return null;
            }
            return DomTools.createTextElement(doc, "beat-unit", lookupName);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createBeatUnit");
        }
    }

    /**
     * An exact set test; unlike createBeatUnit it does not strip note equals, so quarter note
     * equals is rejected.
     */
    static boolean isValidBeatUnit(String name) {
        return metronomeBeatUnits.contains(name);
    }
    
    // Create MusicChar from a Finale font found by fontName
    static MusicChar create(Pdk fx, Document doc, int symbol, String fontName, String unknownParent) {
        try {
            MusicChar ch = new MusicChar(fx);
            // A null result from findFont passes to createFromFont, which then builds nothing.
            FinaleFont font = FinaleFont.findFont(fontName, false, true);
            ch.createFromFont(font, doc, symbol, unknownParent);
            return ch;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar create");
        }
    }

    // Create MusicChar from music font fontName.
    static MusicChar createFromMusic(Pdk fx, Document doc, int symbol, String fontName, String unknownParent) {
        try {
            MusicChar ch = new MusicChar(fx);
            // Names listed by MusicTextFont use the music-text table even when a music font was
            // requested; all others are looked up through MusicFont.
            if (MusicTextFont.contains(fontName)) {
                return createFromMusicText(fx, doc, symbol, fontName, unknownParent);
            } else {
                MusicFont font = MusicFont.getFont(fontName);
                ch.createFromFont(font, doc, symbol, unknownParent);
                return ch;    
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createFromMusic");
        }
    }
    
    // Create MusicChar from MusicText font fontName
    static MusicChar createFromMusicText(Pdk fx, Document doc, int symbol, String fontName, String unknownParent) {
        try {
            MusicChar ch = new MusicChar(fx);
            // Looks the font up only in MusicTextFont, with no membership check first.
            MusicTextFont font = MusicTextFont.getFont(fontName);
            ch.createFromFont(font, doc, symbol, unknownParent);
            return ch;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createFromMusicText");
        }
    }

    // Create MusicChar from text font
    static MusicChar createFromText(Pdk fx, Document doc, int symbol, String fontName, String unknownParent) {
        try {
            // Text fonts that are also music-text fonts go to the music-text table; only the rest
            // are looked up through TextFont.
            if (MusicTextFont.contains(fontName)) {
                return createFromMusicText(fx, doc, symbol, fontName, unknownParent);
            }
            MusicChar ch = new MusicChar(fx);
            TextFont font = TextFont.getFont(fontName);
            ch.createFromFont(font, doc, symbol, unknownParent);
            return ch;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicChar createFromText");
        }
    }

}
