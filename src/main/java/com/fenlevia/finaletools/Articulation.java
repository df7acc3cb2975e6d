/*
 * Holds one articulation definition together with the XML elements for its main and flipped forms,
 * and converts it in both directions between the definitions reached through Pdk and MusicXML. The
 * public loadFromFinale resets all per-form state and loads an ArticulationDefinition by number.
 * It then builds each form either from a shape through MusicText or from a font character through
 * the private overload. Callers then set the orientation and position fields, and loadXml writes
 * the selected form into a notations element or its measure. In the other direction,
 * createDefinition builds and saves a new definition for a named symbol, and createDetail attaches
 * the loaded or created definition to an entry with computed offsets.
 */
package com.fenlevia.finaletools;

import static java.util.Map.entry;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;
import com.fenlevia.fonttools.TextFont;

import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Instances are reused: each public loadFromFinale call clears the main and flipped element, name,
 * parent, posadd and shape fields. The position fields, the flipped flag and accidentalMark are
 * not reset there and keep their values from earlier use.
 */
final class Articulation {

    /**
     * Definition number: set by the public loadFromFinale or taken from the created definition's
     * cmper in createDefinition, and written as imrkdef by createDetail.
     */
    private short number = 0;
    /**
     * Starts as an unloaded definition from the constructor and becomes null after a failed load;
     * getArticChar, getFlippedArticChar, getArticFont and isCopyHorizontal test for that null.
     */
    private ArticulationDefinition definition = null;
    /**
     * First, second and third XML elements for the main glyph; the second and third are written
     * after the first in loadXml, e.g. the stop element generated for a wavy line.
     */
    private Element mainElement = null;
    private Element mainElement2 = null;
    private Element mainElement3 = null;
    /**
     * Name of the container loadXml switches on; the public load resets it to an empty string,
     * unlike flippedParent which it resets to null.
     */
    private String mainParent = null;
    private String mainName = null;
    /**
     * Horizontal adjustment for the main glyph from the posadds table or a font-specific case;
     * createDetail adds it into the detail's posadd.
     */
    private short mainPosadd = 0;
    /**
     * Flipped counterparts of the main fields; after a public load they stay null when the flipped
     * form is a shape, has character zero, or its font fails to load.
     */
    private Element flippedElement = null;
    private Element flippedElement2 = null;
    private Element flippedElement3 = null;
    private String flippedParent = null;
    private String flippedName = null;
    private short flippedPosadd = 0;
    /**
     * Accidental-mark element held back by loadXml when notations has no ornaments container yet;
     * the next default-branch call that creates ornaments appends it and clears this field.
     */
    private Element accidentalMark = null;
    /**
     * Copied from MusicText after a shape form is built; isWouldExportSvgIfCompressed returns the
     * flag for the current orientation.
     */
    private boolean mainWouldExportSvgIfCompressed = false;
    private boolean flippedWouldExportSvgIfCompressed = false;
    /**
     * Passed to every helper object this class creates and compared through version.GE to choose
     * FIN_26-specific settings.
     */
    private final Version version;

    /**
     * Horizontal offsets in evpus set by the caller before loadXml; relXevpus2 is read only for
     * the second element of a wavy line.
     */
    private int relXevpus = 0;
    private int relXevpus2 = 0;
    /**
     * Absolute positions in evpus; loadXml writes them only when the matching useDefault flag is
     * true, and otherwise uses relXevpus or omits the position.
     */
    private int defaultXevpus = 0;
    private int defaultYevpus = 0;
    private boolean useDefaultY = false;
    private boolean useDefaultX = false;
    /**
     * Selects which of the main and flipped fields the unprefixed getters return and loadXml
     * writes.
     */
    private boolean flipped = false;

    /**
     * Passed to each helper object and used by getArticFont to turn a font number into a name.
     */
    private final Pdk pdk;

    /**
     * Horizontal adjustments keyed by symbol number. Loading reads them for text and music fonts
     * by the glyph's own symbol, while createDefinition looks them up by the reference symbol. A
     * symbol missing from the table gets 0 from getOrDefault, or a font-specific value in the
     * private loadFromFinale.
     */
    private static final Map<Integer, Short> posadds = Map.ofEntries(
            entry(33, (short) 2),
            entry(34, (short) 11),
            entry(35, (short) 4),
            entry(39, (short) 11),
            entry(42, (short) -5),
            entry(43, (short) 0),
            entry(44, (short) 20),
            entry(45, (short) 1),
            entry(46, (short) 7),
            entry(48, (short) 4),
            entry(49, (short) 6),
            entry(50, (short) 4),
            entry(51, (short) 4),
            entry(52, (short) 3),
            entry(53, (short) 5),
            entry(60, (short) 1),
            entry(62, (short) -3),
            entry(64, (short) 2),
            entry(70, (short) 0),
            entry(73, (short) 4),
            entry(77, (short) -15),
            entry(79, (short) 1),
            entry(80, (short) 0),
            entry(83, (short) 0),
            entry(84, (short) -14),
            entry(85, (short) -17),
            entry(90, (short) 0),
            entry(94, (short) -3),
            entry(98, (short) 5),
            entry(102, (short) 0),
            entry(103, (short) -12),
            entry(105, (short) 5),
            entry(109, (short) -10),
            entry(110, (short) 5),
            entry(111, (short) 7),
            entry(112, (short) 0),
            entry(117, (short) -17),
            entry(118, (short) -3),
            entry(126, (short) -1),
            entry(130, (short) 0),
            entry(141, (short) 0),
            entry(161, (short) -22),
            entry(167, (short) 0),
            entry(172, (short) 1),
            entry(174, (short) 11),
            entry(175, (short) 0),
            entry(178, (short) 4),
            entry(179, (short) -1),
            entry(181, (short) -22),
            entry(182, (short) 0),
            entry(184, (short) 0),
            entry(185, (short) 0),
            entry(190, (short) 2),
            entry(196, (short) 0),
            entry(217, (short) 20),
            entry(232, (short) 1),
            entry(223, (short) 3),
            entry(233, (short) 5),
            entry(234, (short) 0),
            entry(235, (short) 0),
            entry(236, (short) 0),
            entry(248, (short) 1),
            entry(249, (short) 3));

    /**
     * Tag names that checkPositionArtics swaps for one another by the sign of the horizontal
     * offset; hasVariantNames tests mainName against this set.
     */
    private static final Set<String> variantNames = Set.of("doit", "falloff", "plop", "scoop");

    /**
     * Shape results for each form: the direction and notations elements built by MusicText, plus
     * whether either of them was non-null.
     */
    private boolean mainIsShapeXml = false;
    private Element mainShapeDirection = null;
    private Element mainShapeNotations = null;
    private boolean flippedIsShapeXml = false;
    private Element flippedShapeDirection = null;
    private Element flippedShapeNotations = null;
    /**
     * Set when the definition cannot be loaded; getArticFont then returns an empty string instead
     * of consulting pdk.
     */
    private boolean loadFailed = false;
    /**
     * Set when the definition is marked no-print, or when both forms are glyphs whose characters
     * are zero.
     */
    private boolean noPrint = false;
    /**
     * Whether each form is drawn from a shape rather than from a font character, copied from the
     * definition during the public load.
     */
    private boolean mainIsShape = false;
    private boolean flippedIsShape = false;

    /**
     * Gives definition a non-null starting value, so it is null only after a failed load; number
     * stays 0 until a load or a create.
     */
    Articulation(Pdk pdk, Version version) {
        this.pdk = pdk;
        this.version = version;
        this.definition = new ArticulationDefinition(pdk, version);
    }

    /**
     * Returns null after a failed load, because the public loadFromFinale clears the field in that
     * case.
     */
    ArticulationDefinition getDefinition() {
        return this.definition;
    }

    short getNumber() {
        return this.number;
    }

    Element getMainElement() {
        return this.mainElement;
    }

    Element getMainElement2() {
        return this.mainElement2;
    }

    String getMainName() {
        return this.mainName;
    }

    String getMainParent() {
        return this.mainParent;
    }

    short getMainPosadd() {
        return this.mainPosadd;
    }

    Element getFlippedElement() {
        return this.flippedElement;
    }

    Element getFlippedElement2() {
        return this.flippedElement2;
    }

    String getFlippedName() {
        return this.flippedName;
    }

    String getFlippedParent() {
        return this.flippedParent;
    }

    short getFlippedPosadd() {
        return this.flippedPosadd;
    }

    /**
     * This getter and the five after it read the flipped or the main field according to the flag
     * set by setFlipped.
     */
    Element getElement() {
        return this.flipped ? this.flippedElement : this.mainElement;
    }

    Element getElement2() {
        return this.flipped ? this.flippedElement2 : this.mainElement2;
    }

    Element getElement3() {
        return this.flipped ? this.flippedElement3 : this.mainElement3;
    }

    String getName() {
        return this.flipped ? this.flippedName : this.mainName;
    }

    String getParent() {
        return this.flipped ? this.flippedParent : this.mainParent;
    }

    short getPosadd() {
        return this.flipped ? this.flippedPosadd : this.mainPosadd;
    }

    /**
     * True whenever both forms produced shape XML; otherwise the result follows the current
     * orientation's flag. loadXml uses it to choose between the shape path and the glyph path.
     */
    boolean isShapeXml() {
        if (this.flippedIsShapeXml && this.mainIsShapeXml) {
            return true;
        }
        return this.flipped ? this.flippedIsShapeXml : this.mainIsShapeXml;
    }

    /**
     * Unlike isShapeXml, ignores the flipped flag and reports whether either form produced shape
     * XML.
     */
    boolean hasShapeXml() {
        return this.flippedIsShapeXml || this.mainIsShapeXml;
    }

    /**
     * Tests only mainName, even while the flipped form is selected.
     */
    boolean hasVariantNames() {
        return Articulation.variantNames.contains(this.mainName);
    }

    Element getAccidentalMark() {
        return this.accidentalMark;
    }

    /**
     * Lets a caller hand over or clear the held accidental mark between entries, since
     * loadFromFinale leaves it alone.
     */
    void setAccidentalMark(Element accidentalMark) {
        this.accidentalMark = accidentalMark;
    }

    Version getVersion() {
        return this.version;
    }

    int getRelXevpus() {
        return this.relXevpus;
    }

    /**
     * Position setters must be called before loadXml, which reads these fields, and loadFromFinale
     * does not reset them.
     */
    void setRelXevpus(int relXevpus) {
        this.relXevpus = relXevpus;
    }

    int getRelXevpus2() {
        return this.relXevpus2;
    }

    void setRelXevpus2(int relXevpus2) {
        this.relXevpus2 = relXevpus2;
    }

    int getDefaultXevpus() {
        return this.defaultXevpus;
    }

    void setDefaultXevpus(int defaultXevpus) {
        this.defaultXevpus = defaultXevpus;
    }

    int getDefaultYevpus() {
        return this.defaultYevpus;
    }

    void setDefaultYevpus(int defaultYevpus) {
        this.defaultYevpus = defaultYevpus;
    }

    boolean isUseDefaultX() {
        return this.useDefaultX;
    }

    void setUseDefaultX(boolean useDefaultX) {
        this.useDefaultX = useDefaultX;
    }

    boolean isUseDefaultY() {
        return this.useDefaultY;
    }

    void setUseDefaultY(boolean useDefaultY) {
        this.useDefaultY = useDefaultY;
    }

    boolean isFlipped() {
        return this.flipped;
    }

    /**
     * Must be set before loadXml or the orientation getters are used; createDetail ignores the
     * flag and always works from the main fields.
     */
    void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    boolean isLoadFailed() {
        return this.loadFailed;
    }

    boolean isNoPrint() {
        return this.noPrint;
    }

    /**
     * Reads the shape flags copied from the definition, not whether shape XML was actually
     * produced.
     */
    boolean isShapeArtic() {
        return this.isFlipped() ? this.flippedIsShape : this.mainIsShape;
    }

    boolean isWouldExportSvgIfCompressed() {
        return this.isFlipped()
                ? this.flippedWouldExportSvgIfCompressed
                : this.mainWouldExportSvgIfCompressed;
    }

    /**
     * Returns the current orientation's character, or 0 when a failed load left definition null.
     */
    int getArticChar() {
        if (this.definition == null) {
            return 0;
        }
        return this.flipped ? this.definition.getCharAlt() : this.definition.getCharMain();
    }

    /**
     * Ignores the flipped flag and always reads the alternate character.
     */
    int getFlippedArticChar() {
        if (this.definition == null) {
            return 0;
        }
        return this.definition.getCharAlt();
    }

    /**
     * Turns the current orientation's font number into a name through pdk; loadXml checks this
     * name against the text and music-text font lists before logging unknown characters.
     */
    String getArticFont() {
        if ((this.definition == null) || this.loadFailed) {
            return "";
        }
        return this.pdk.fontNumToName(this.flipped ? this.definition.getFontAlt() : this.definition.getFontMain());
    }

    /**
     * Swaps doit with scoop and falloff with plop by the sign of xevpus. doit or falloff with a
     * negative offset becomes scoop or plop, and scoop or plop with a positive offset becomes doit
     * or falloff. The replacement is a new element in the same document carrying only line-type,
     * line-shape and line-length. Other tags, or an offset of 0, return the input unchanged.
     * Example: tagName doit with xevpus -12 yields a new scoop element.
     */
    private Element checkPositionArtics(Element artic, String tagName, int xevpus) {
        try {
            var doc = artic.getOwnerDocument();
            var newXml = artic;

            // Handle scoop / doit conversion
            if (tagName.equals("doit") && xevpus < 0) {
                newXml = doc.createElement("scoop");
                if (artic.hasAttribute("line-type")) {
                    newXml.setAttribute("line-type", artic.getAttribute("line-type"));
                }
                if (artic.hasAttribute("line-shape")) {
                    newXml.setAttribute("line-shape", artic.getAttribute("line-shape"));
                }
                if (artic.hasAttribute("line-length")) {
                    newXml.setAttribute("line-length", artic.getAttribute("line-length"));
                }
            }

            // Handle plop / falloff conversion
            if (tagName.equals("falloff") && xevpus < 0) {
                newXml = doc.createElement("plop");
                if (artic.hasAttribute("line-type")) {
                    newXml.setAttribute("line-type", artic.getAttribute("line-type"));
                }
                if (artic.hasAttribute("line-shape")) {
                    newXml.setAttribute("line-shape", artic.getAttribute("line-shape"));
                }
                if (artic.hasAttribute("line-length")) {
                    newXml.setAttribute("line-length", artic.getAttribute("line-length"));
                }
            }

            // Handle scoop / doit conversion (positive xevpus)
            if (tagName.equals("scoop") && xevpus > 0) {
                newXml = doc.createElement("doit");
                if (artic.hasAttribute("line-type")) {
                    newXml.setAttribute("line-type", artic.getAttribute("line-type"));
                }
                if (artic.hasAttribute("line-shape")) {
                    newXml.setAttribute("line-shape", artic.getAttribute("line-shape"));
                }
                if (artic.hasAttribute("line-length")) {
                    newXml.setAttribute("line-length", artic.getAttribute("line-length"));
                }
            }

            // Handle plop / falloff conversion (positive xevpus)
            if (tagName.equals("plop") && xevpus > 0) {
                newXml = doc.createElement("falloff");
                if (artic.hasAttribute("line-type")) {
                    newXml.setAttribute("line-type", artic.getAttribute("line-type"));
                }
                if (artic.hasAttribute("line-shape")) {
                    newXml.setAttribute("line-shape", artic.getAttribute("line-shape"));
                }
                if (artic.hasAttribute("line-length")) {
                    newXml.setAttribute("line-length", artic.getAttribute("line-length"));
                }
            }

            return newXml;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation checkPositionArtics");
        }
    }

    /**
     * Decides whether the placement found in the XML is opposite to the definition's default,
     * which makes createDetail mirror the vertical offsets. STEM and NOTE compare against the
     * default computed from the stem; ABOVE is reversed by below and BELOW by above. Any other
     * placement uses the default vertical position: 0 or more is reversed by below, a negative
     * value by above.
     */
    private boolean isReversed(String xmlPlacement, String stem) {
        try {
            // Automatic note/stem placement is never reported as reversed.
            if (this.definition.isAutoNoteStem()) {
                return false;
            }
            // An empty stem or placement gives no basis for comparison, so the result is false.
            if (stem.isEmpty() || xmlPlacement.isEmpty()) {
                return false;
            }
            // Computed before the branches but used only for STEM and NOTE placement; an empty
            // default there also gives false.
            var defaultPlacement = this.definition.getPlacement().convertToXml(false, stem);
            if (this.definition.getPlacement().equals(Placement.STEM)
                    || this.definition.getPlacement().equals(Placement.NOTE)) {
                if (!defaultPlacement.isEmpty() && !defaultPlacement.equals(xmlPlacement)) {
                    return true;
                }
                return false;
            } else if (this.definition.getPlacement().equals(Placement.ABOVE)) {
                if (xmlPlacement.equals("below")) {
                    return true;
                }
                return false;
            } else if (this.definition.getPlacement().equals(Placement.BELOW)) {
                if (xmlPlacement.equals("above")) {
                    return true;
                }
                return false;
            } else if (this.definition.getDefVertPos() >= 0) {
                if (xmlPlacement.equals("below")) {
                    return true;
                }
                return false;
            } else if (!xmlPlacement.equals("above")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation isReversed");
        }
    }

    /**
     * Fills the main or flipped element fields for one glyph. The element comes from MusicChar's
     * named mapping, else from an unnamed element MusicChar produced, else, for text and
     * music-text fonts, an other-articulation element holding the character's text. Then posadd is
     * chosen by font kind, and everything is stored on the side selected by isFlipped. If the font
     * does not load, nothing is stored and the side keeps the values the public overload reset.
     */
    private void loadFromFinale(Document doc, int symbol, short fontNumber, short efx, short size, boolean isFlipped) {
        try {
            var fontInfo = new FontInfo(this.pdk, this.version);
            var fontLoaded = fontInfo.load(fontNumber);
            if (!fontLoaded) {
                return;
            }
            // Starts empty rather than null, so the name comparisons below do not throw when no
            // element is found.
            var name = "";
            String parent = null;
            Element element = null;
            Element element2 = null;
            Element element3 = null;
            short posadd = 0;
            var musicChar = MusicChar.create(this.pdk, doc, symbol, fontInfo.getFontName(), "");
            if (!musicChar.getName().isEmpty()) {
                name = musicChar.getName();
                parent = musicChar.getParent();
                element = musicChar.getElement();
                element2 = musicChar.getElement2();
                element3 = musicChar.getElement3();
            } else if (musicChar.getElement() != null) {
                element = musicChar.getElement();
                element2 = musicChar.getElement2();
                element3 = musicChar.getElement3();
                name = element.getTagName();
                parent = musicChar.getXmlParent().getTagName();
            } else if (!fontInfo.isMusicFont()) {
                var otherArticulationText = "";

                if (fontInfo.isTextFont()) {
                    // Text fonts treat the symbol as a code point; Character.toChars yields two
                    // chars for values above 0xFFFF and throws for invalid ones, which the catch
                    // below wraps.
                    otherArticulationText = new String(Character.toChars(symbol));
                } else if (fontInfo.isMusicTextFont()) {
                    var musicTextFont = MusicTextFont.getFont(fontInfo.getFontName());
                    otherArticulationText = musicTextFont.getTextForCharacter(symbol);
                }

                // An empty text leaves element null, so posadd stays 0 and the side is stored with
                // null elements and an empty name.
                if (!otherArticulationText.isEmpty()) {
                    name = "other-articulation";
                    parent = "articulations";
                    element = DomTools.createTextElement(doc, name, otherArticulationText);
                    element2 = null;
                }
            }

            if (element != null) {
                // Music-text fonts cancel the main x offset on a base of -36; e.g. an xOffsetMain
                // of 12 gives -36 - 12 = -48.
                if (fontInfo.isMusicTextFont()) {
                    posadd = (short) (-36 - this.definition.getXOffsetMain());
                } else if (fontInfo.isTextFont()) {
                    // Text fonts use only the table, with 0 for symbols not listed.
                    posadd = Articulation.posadds.getOrDefault(symbol, (short) 0);
                } else if (fontInfo.isMusicFont()) {
                    // Various fixes for wavy lines
                    if (name.equals("wavy-line")
                            && (element2 == null)) {
                        element2 = doc.createElement("wavy-line");
                        element2.setAttribute("type", "stop");
                    }
                    FinaleFont.findFont(fontInfo.getFontName(), false, true);
                    // A table entry takes precedence, so the switches below run only for symbols
                    // missing from the table whose name is non-empty; posadd otherwise stays 0.
                    if (Articulation.posadds.containsKey(symbol)) {
                        posadd = Articulation.posadds.get(symbol);
                    } else if (!name.isEmpty()) {
                        switch (symbol) {
                            case 84:
                                if (fontInfo.getFontName().equals("Jazz")) {
                                    posadd = 0;
                                }
                            break;
                            case 103:
                            posadd -= this.definition.getXOffsetMain();
                            break;
                            default:
                            break;
                        }
                        // Font families are tested in this order and only the first matching
                        // family can set posadd; symbols not listed for that family keep the
                        // earlier value.
                        if (MusicFont.isMaestroCompatible(fontInfo.getFontName())) {
                            switch (symbol) {
                                case 137 -> posadd = -3;
                                case 138 -> posadd = -3;
                                case 171 -> posadd = 9;
                                case 216 -> posadd = 9;
                                default -> {
                                }
                            }
                        } else if (fontInfo.getFontName().equals("GoldenAgeMusic")) {
                            switch (symbol) {
                                case 68 -> posadd = -3;
                                case 100 -> posadd = -3;
                                case 218 -> posadd = 0;
                                default -> {
                                }
                            }
                        } else if (fontInfo.getFontName().equals("Jazz")) {
                            switch (symbol) {
                                case 107:
                                posadd = -3;
                                break;
                                case 146:
                                posadd = -3;
                                break;
                                case 252:
                                posadd = -3;
                                break;
                                case 161:
                                posadd = -1;
                                break;
                                case 174:
                                posadd = 0;
                                break;
                                default:
                                break;
                            }
                        } else if (MusicFont.isEngraverFontSet(fontInfo.getFontName())) {
                            switch (symbol) {
                                case 94 -> posadd = 0;
                                case 118 -> posadd = 0;
                                case 169 -> posadd = 0;
                                case 240 -> posadd = -3;
                                case 251 -> posadd = -3;
                                case 253 -> posadd = 0;
                                default -> {
                                }
                            }
                        }
                    }
                }
            }

            // other-dynamics is stored as dynamics, so loadXml's dynamics branch wraps the element
            // in a new dynamics container.
            if (parent != null) {
                if (parent.equals("other-dynamics")) {
                    parent = "dynamics";
                }
            }

            // Only the selected side is written; the other side keeps whatever the public overload
            // reset or an earlier call stored.
            if (isFlipped) {
                this.flippedElement = element;
                this.flippedElement2 = element2;
                this.flippedElement3 = element3;
                this.flippedParent = parent;
                this.flippedName = name;
                this.flippedPosadd = posadd;
            } else {
                this.mainElement = element;
                this.mainElement2 = element2;
                this.mainElement3 = element3;
                this.mainParent = parent;
                this.mainName = name;
                this.mainPosadd = posadd;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation loadFromFinale private");
        }
    }

    /**
     * True only when both the iterant flags are set; false when no definition is loaded.
     */
    boolean isCopyHorizontal() {
        if (this.definition == null) {
            return false;
        }
        return this.definition.isImrkIterant() && this.definition.isHorzIterant();
    }

    /**
     * Returns true to keep this (old) definition rather than newArtic's. New auto-vertical against
     * old non-auto gives true unless the new mode is 4. Both auto-vertical with different modes
     * gives true if the old mode is 4 and false if the new one is. Old auto-vertical against new
     * non-auto gives true only for old mode 4. Remaining cases compare auto-horizontal: true only
     * if old has it and new does not. Example: old non-auto, new auto mode 2 gives true.
     */
    boolean isPreferredForImportOver(Articulation newArtic) {
        try {
            var oldDefinition = this.definition;
            var newDefinition = newArtic.definition;
            if (newDefinition.isAutoVert()) {
                if (!oldDefinition.isAutoVert()) {
                    return (newDefinition.getAutoVertMode() != 4);
                }
                var oldIxMode = oldDefinition.getAutoVertMode();
                var newIxMode = newDefinition.getAutoVertMode();
                if (oldIxMode != newIxMode) {
                    if (oldIxMode == 4) {
                        return true;
                    }
                    if (newIxMode == 4) {
                        return false;
                    }
                }
            } else if (oldDefinition.isAutoVert()) {
                return oldDefinition.getAutoVertMode() == 4;
            }
            if (oldDefinition.isAutoHorz() == newDefinition.isAutoHorz()) {
                return false;
            }
            return oldDefinition.isAutoHorz();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation isPreferredForImportOver");
        }
    }

    /**
     * Loads definition number `number` and rebuilds both forms; it must run before loadXml or
     * createDetail read the element and name fields. A failed load sets loadFailed and nulls
     * definition, and a no-print definition returns before any element is built. Each form is then
     * built from its shape through MusicText or from its font character through the private
     * overload, skipping a zero character.
     */
    void loadFromFinale(Document doc, short number, FinaleToXml exporter) {
        try {
            // Every per-form field is cleared first so nothing from a previous load survives a
            // branch that skips building that form.
            this.mainElement = null;
            this.mainElement2 = null;
            this.mainElement3 = null;
            this.mainParent = "";
            this.mainName = "";
            this.mainPosadd = 0;
            this.mainIsShapeXml = false;
            this.mainShapeDirection = null;
            this.mainShapeNotations = null;
            this.mainWouldExportSvgIfCompressed = false;
            this.flippedElement = null;
            this.flippedElement2 = null;
            this.flippedElement3 = null;
            this.flippedParent = null;
            this.flippedName = null;
            this.flippedPosadd = 0;
            this.flippedIsShapeXml = false;
            this.flippedShapeDirection = null;
            this.flippedShapeNotations = null;
            this.flippedWouldExportSvgIfCompressed = false;

            this.number = number;
            this.loadFailed = false;
            this.noPrint = false;
            this.mainIsShape = false;
            this.flippedIsShape = false;

            // read definition
            this.definition = new ArticulationDefinition(this.pdk, this.version);
            var result = this.definition.load(number);
            // On failure the method returns with both forms empty and noPrint false; callers tell
            // the two cases apart with isLoadFailed and isNoPrint.
            if (!result) {
                this.definition = null;
                this.loadFailed = true;
                return;
            }
            if (this.definition.isNoPrint()) {
                this.noPrint = true;
                return;
            }

            this.mainIsShape = this.definition.isMainIsShape();
            this.flippedIsShape = this.definition.isFlippedIsShape();
            var symbol = 0;
            short fontNumber = 0;
            var size = (short) 0;
            var efx = (short) 0;
            var mainSymbolZero = false;
            var flippedSymbolZero = false;

            // Glyph path for the main form: the font, size, effects and character are read from
            // the definition, and a zero character leaves the main elements null.
            if (!this.mainIsShape) {
                fontNumber = this.definition.getFontMain();
                size = this.definition.getSizeMain();
                efx = this.definition.getEfxMain();
                symbol = this.definition.getCharMain();
                mainSymbolZero = (symbol == 0);
                if (!mainSymbolZero) {
                    loadFromFinale(doc, symbol, fontNumber, efx, size, false);
                }
            } else {
                var musicText = new MusicText(this.pdk, this.version);
                // MusicText builds the shape as a direction element, a notations element, or both;
                // either being non-null marks the form as shape XML.
                musicText.createShapeXml(doc, this.definition.getMainShape(), exporter);

                this.mainShapeDirection = musicText.getDirection();
                this.mainShapeNotations = musicText.getNotations();
                this.mainIsShapeXml = ((this.mainShapeDirection != null) || (this.mainShapeNotations != null));
                this.mainWouldExportSvgIfCompressed = musicText.isWouldExportSvgIfCompressed();
            }

            // Same steps for the flipped form, using the alternate font, size, effects and
            // character.
            if (!this.flippedIsShape) {
                fontNumber = this.definition.getFontAlt();
                size = this.definition.getSizeAlt();
                efx = this.definition.getEfxAlt();
                symbol = this.definition.getCharAlt();
                flippedSymbolZero = (symbol == 0);
                if (!flippedSymbolZero) {
                    loadFromFinale(doc, symbol, fontNumber, efx, size, true);
                }
            } else {
                var musicText = new MusicText(this.pdk, this.version);
                musicText.createShapeXml(doc, this.definition.getFlipShape(), exporter);

                this.flippedShapeDirection = musicText.getDirection();
                this.flippedShapeNotations = musicText.getNotations();
                this.flippedIsShapeXml = ((this.flippedShapeDirection != null) || (this.flippedShapeNotations != null));
                this.flippedWouldExportSvgIfCompressed = musicText.isWouldExportSvgIfCompressed();
            }

            // Shape forms leave their zero flags false, so noPrint here comes only from two glyph
            // forms that both have character zero.
            if (mainSymbolZero && flippedSymbolZero) {
                this.noPrint = true;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation loadFromFinale public");
        }
    }

    /**
     * Writes the current form into notations, or into its measure for direction content, and
     * returns whether anything was written. Shape forms copy their direction with staff and
     * position, then clone each element child of their notations. Glyph forms clone the element
     * and place it by parent: under notations, in a new dynamics, held as accidentalMark, under
     * articulations, in a direction, or in a found or new container. notations must sit two levels
     * below the measure element.
     */
    boolean loadXml(Element notations, int displayStaff, int staves, String placement, int entnum) {
        try {
            var anyLoad = false;
            // On the shape path the result reports whether anything was copied; the glyph path
            // below returns true.
            if (isShapeXml()) {
                var shapeDirection = this.flipped ? this.flippedShapeDirection : this.mainShapeDirection;
                var shapeNotations = this.flipped ? this.flippedShapeNotations : this.mainShapeNotations;
                if (shapeDirection != null) {
                    // The stored shape is cloned, so the same template serves later entries
                    // unchanged.
                    var newShapeDirection = (Element) shapeDirection.cloneNode(true);
                    DomTools.appendStaff(newShapeDirection, displayStaff);
                    // Offsets are divided by 2.4 and rounded; e.g. relXevpus 60 gives 25, and
                    // defaultYevpus -100 gives -41.67, rounded to -42.
                    var tRelativeX = (int) Math.round(this.relXevpus / 2.4);
                    var tDefaultX = (int) Math.round(this.defaultXevpus / 2.4);
                    var tDefaultY = (int) Math.round(this.defaultYevpus / 2.4);
                    var tX = this.useDefaultX ? tDefaultX : tRelativeX;
                    if (this.useDefaultY) {
                        DomTools.addDirectionPosition(newShapeDirection, tX, tDefaultY, false);
                        // Placement follows the rounded y: 0 or more sets above, -40 or less sets
                        // below, and values between leave the placement unchanged.
                        if (tDefaultY >= 0) {
                            DomTools.setPlacement(newShapeDirection, "above");
                        } else if (tDefaultY <= -40) {
                            DomTools.setPlacement(newShapeDirection, "below");
                        }
                    } else {
                        DomTools.addDirectionXPosition(newShapeDirection, tX, false);
                    }
                    // The direction is inserted before the measure's last child rather than
                    // appended at the end.
                    var measure = (Element) notations.getParentNode().getParentNode();
                    measure.insertBefore(newShapeDirection, measure.getLastChild());
                    anyLoad = true;
                }
                if (shapeNotations != null) {
                    // Only element children are copied; text and other node kinds in the shape's
                    // notations are skipped.
                    var shapeList = shapeNotations.getChildNodes();
                    var len = shapeList.getLength();
                    for (var i = 0; i < len; i++) {
                        var node = shapeList.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            var notation = (Element) node;
                            notations.appendChild(notation.cloneNode(true));
                            anyLoad = true;
                        }
                    }
                }
                return anyLoad;
            }
            anyLoad = true;
            var element = getElement();
            var element2 = getElement2();
            var element3 = getElement3();
            var parent = getParent();
            var name = getName();
            var doc = notations.getOwnerDocument();
            // Working on a clone keeps the stored element reusable for later entries.
            var newXml = (Element) element.cloneNode(true);
            var ornaments = DomTools.getFirstChild(notations, "ornaments");
            var technical = DomTools.getFirstChild(notations, "technical");
            var firstOrnament = false;
            var firstTechnical = false;
            var noRelativeX = false;
            var tagName = newXml.getTagName();

            // Apply kludges before processing
            if (tagName.equals("other-dynamics") && DomTools.getText(newXml).equals("z")) {
                newXml = DomTools.createTextElement(doc, "tremolo", "0");
                newXml.setAttribute("type", "unmeasured");
                tagName = "tremolo";
                name = "tremolo 0";
                parent = "ornaments";
            }
            // A turn whose offset, default or relative per useDefaultX, is 72 evpus or more
            // becomes a bare delayed-turn element with no relative x; e.g. relXevpus 80 gives
            // delayed-turn, 60 leaves the turn unchanged.
            if (tagName.equals("turn")) {
                var delayedTurnEvpu = false;
                if (this.useDefaultX) {
                    delayedTurnEvpu = (this.defaultXevpus >= 72);
                } else {
                    delayedTurnEvpu = (this.relXevpus >= 72);
                }
                if (delayedTurnEvpu) {
                    newXml = doc.createElement("delayed-turn");
                    noRelativeX = true;
                }
            } else if (tagName.equals("tremolo")) {
                noRelativeX = true;
            } else if (name.equals("beat-unit-dot")) {
                newXml = doc.createElement("staccato");
                parent = "articulations";
                tagName = "staccato";
            }

            switch (parent) {
                // Positions go on the first element only when there is no second one; a second
                // element is cloned and appended after it with placement only. Arpeggiate tags get
                // a number attribute equal to displayStaff when it is positive.
                case "notations" -> {
                    DomTools.setPlacement(newXml, placement);
                    if (tagName.endsWith("arpeggiate") && (displayStaff > 0)) {
                        newXml.setAttribute("number", Integer.toString(displayStaff));
                    }
                    notations.appendChild(newXml);
                    if (element2 == null) {
                        if (this.useDefaultX) {
                            DomTools.addDefaultX(newXml, this.defaultXevpus);
                        } else if (!noRelativeX) {
                            DomTools.addRelativeX(newXml, this.relXevpus, 24);
                        }
                        if (this.useDefaultY) {
                            DomTools.addDefaultY(newXml, this.defaultYevpus);
                        }
                    }
                    if (element2 != null) {
                        newXml = (Element) element2.cloneNode(true);
                        DomTools.setPlacement(newXml, placement);
                        notations.appendChild(newXml);
                    }
                }
                // Positions go on the new dynamics wrapper rather than on the glyph, and relative
                // x passes 12 here instead of 24.
                case "dynamics" -> {
                    var dynamics = doc.createElement("dynamics");
                    DomTools.setPlacement(dynamics, placement);
                    if (this.useDefaultX) {
                        DomTools.addDefaultX(dynamics, this.defaultXevpus);
                    } else if (!noRelativeX) {
                        DomTools.addRelativeX(dynamics, this.relXevpus, 12);
                    }
                    if (this.useDefaultY) {
                        DomTools.addDefaultY(dynamics, this.defaultYevpus);
                    }
                    dynamics.appendChild(newXml);
                    notations.appendChild(dynamics);
                }
                // If notations has no ornaments yet, a copy is held in accidentalMark until a
                // later call creates one; otherwise it goes straight into the existing ornaments.
                // ornaments was looked up before anything was appended in this call.
                case "accidental-mark" -> {
                    if (this.useDefaultX) {
                        DomTools.addDefaultX(newXml, this.defaultXevpus);
                    } else if (!noRelativeX) {
                        DomTools.addRelativeX(newXml, this.relXevpus, 24);
                    }
                    if (this.useDefaultY) {
                        DomTools.addDefaultY(newXml, this.defaultYevpus);
                    }
                    if (ornaments == null) {
                        this.accidentalMark = (Element) newXml.cloneNode(true);
                    } else {
                        ornaments.appendChild(newXml);
                    }
                }
                // Reuses the first articulations child of notations or makes a new one; a new
                // container is attached only if it ends up with children.
                case "articulations" -> {
                    var xmlArticParent = DomTools.getFirstChild(notations, parent);
                    if (xmlArticParent == null) {
                        xmlArticParent = doc.createElement(parent);
                    }
                    // The sign of the offset actually in use, default or relative, picks the
                    // doit/scoop or falloff/plop variant.
                    newXml = checkPositionArtics(newXml, tagName, this.useDefaultX ? this.defaultXevpus : this.relXevpus);
                    // A caesura gets no placement attribute; every other articulation does.
                    if (!tagName.equals("caesura")) {
                        DomTools.setPlacement(newXml, placement);
                    }
                    if (element2 == null) {
                        if (this.useDefaultX) {
                            DomTools.addDefaultX(newXml, this.defaultXevpus);
                        } else if (!noRelativeX) {
                            DomTools.addRelativeX(newXml, this.relXevpus, 24);
                        }
                        if (this.useDefaultY) {
                            DomTools.addDefaultY(newXml, this.defaultYevpus);
                        }
                    }
                    // Insures that no other-*  element in proxima has a 0 charcter
                    int articChar = getArticChar();

                    if (articChar > 0) {
                        // An other-articulation from a font that is neither a text nor a
                        // music-text font is logged as unknown. Characters below 256 print in
                        // decimal, larger ones as U+ with uppercase hex; e.g. 300 prints as U+12C.
                        if ((newXml != null) && newXml.getTagName().equals("other-articulation")
                                && (!TextFont.contains(getArticFont()))
                                && (!MusicTextFont.contains(getArticFont()))) {
                            var whichArtic = this.flipped ? " for flipped articulation " : " for main articulation ";
                            var articCharNumber = (articChar < 256) ? Integer.toString(articChar) : ("U+" + Integer.toHexString(articChar).toUpperCase());
                            DomTools.logError(xmlArticParent, "Unknown character " + articCharNumber + " in font " + getArticFont() + whichArtic + Integer.toString(this.number) + " exported as other-articulation at entry " + entnum);
                        }
                        xmlArticParent.appendChild(newXml);
                        // The second element goes into the same container with placement but no
                        // position, and gets the same unknown-character check.
                        if (element2 != null) {
                            newXml = (Element) element2.cloneNode(true);
                            DomTools.setPlacement(newXml, placement);
                            // Insures that no other-* element in proxima has a 0 charcter
                            if (newXml.getTagName().equals("other-articulation")
                                    && (!TextFont.contains(getArticFont()))
                                    && (!MusicTextFont.contains(getArticFont()))) {
                                var whichArtic = this.flipped ? " for flipped articulation " : " for main articulation ";
                                var articCharNumber = (articChar < 256) ? Integer.toString(articChar) : ("U+" + Integer.toHexString(articChar).toUpperCase());
                                DomTools.logError(xmlArticParent, "Unknown character " + articCharNumber + " in font " + getArticFont() + whichArtic + Integer.toString(this.number) + " exported as combined other-articulation at entry " + entnum);
                            }
                            xmlArticParent.appendChild(newXml);
                        }
                    }
                    // An existing container is moved to the end of notations by appendChild; an
                    // empty new one is dropped.
                    if (xmlArticParent.hasChildNodes()) {
                        notations.appendChild(xmlArticParent);
                    }
                }
                // Builds a direction holding one direction-type per element, an optional staff and
                // a position, then inserts it before the measure's last child.
                case "direction-type", "metronome", "percussion", "other-direction" -> {
                    var measure = (Element) notations.getParentNode().getParentNode();
                    var direction = doc.createElement("direction");
                    DomTools.setPlacement(direction, placement);
                    var directionType = doc.createElement("direction-type");
                    directionType.appendChild(newXml);
                    direction.appendChild(directionType);
                    if (element2 != null) {
                        newXml = (Element) element2.cloneNode(true);
                        directionType = doc.createElement("direction-type");
                        directionType.appendChild(newXml);
                        direction.appendChild(directionType);
                    }
                    var staffChanged = false;
                    if (displayStaff > 0) {
                        Element staff = null;
                        // A single-element pedal on a two-staff part is forced onto staff 2; when
                        // displayStaff is a different staff, staffChanged stops the default y from
                        // being applied below.
                        if (tagName.equals("pedal") && (element2 == null) && (staves == 2)) {
                            // Kludge for pedals on 2-staff systems that don't have symmetric pedal definitions
                            staff = DomTools.createTextElement(doc, "staff", 2);
                            if (displayStaff != 2) {
                                staffChanged = true;
                            }
                        } else {
                            // With displayStaff 0 or less, no staff element is added.
                            staff = DomTools.createTextElement(doc, "staff", displayStaff);
                        }
                        direction.appendChild(staff);
                    }
                    // Directions use relative x only, whatever useDefaultX says; e.g. relXevpus 24
                    // gives 10, and noRelativeX forces 0.
                    var tRelativeX = noRelativeX ? 0 : (int) Math.round(this.relXevpus / 2.4);
                    var tDefaultY = (int) Math.round(this.defaultYevpus / 2.4);
                    // If default y is skipped and noRelativeX is set, no position is added at all.
                    if (this.useDefaultY && !staffChanged) {
                        DomTools.addDirectionPosition(direction, tRelativeX, tDefaultY, false);
                    } else if (!noRelativeX) {
                        DomTools.addDirectionXPosition(direction, tRelativeX, false);
                    }
                    measure.insertBefore(direction, measure.getLastChild());
                }
                // Looks for the first element named parent anywhere under notations, or creates
                // one; a newly created ornaments container sets firstOrnament so any held
                // accidentalMark is added to it.
                default -> {
                    var xmlParent = DomTools.getFirstOfAll(notations, parent);
                    if (xmlParent == null) {
                        xmlParent = doc.createElement(parent);
                        if (parent.equals("ornaments")) {
                            firstOrnament = true;
                        }
                    }
                    // A tremolo gets no placement attribute; other elements here do.
                    if (!tagName.equals("tremolo")) {
                        DomTools.setPlacement(newXml, placement);
                    }
                    if (this.useDefaultX) {
                        DomTools.addDefaultX(newXml, this.defaultXevpus);
                    } else if (name.equals("wavy-line")) {
                        DomTools.addRelativeX(newXml, this.relXevpus, 12);
                    } else if (!noRelativeX) {
                        DomTools.addRelativeX(newXml, this.relXevpus, 24);
                    }
                    if (this.useDefaultY) {
                        DomTools.addDefaultY(newXml, this.defaultYevpus);
                    }
                    xmlParent.appendChild(newXml);
                    if (element2 != null) {
                        newXml = (Element) element2.cloneNode(true);
                        // Second and third elements keep a placement they already carry and get
                        // the caller's placement only when they have none.
                        if (!newXml.hasAttribute("placement")) {
                            DomTools.setPlacement(newXml, placement);
                        }
                        // Only a wavy line's second element gets a position, taken from
                        // relXevpus2.
                        if (name.equals("wavy-line")) {
                            DomTools.addRelativeX(newXml, this.relXevpus2, 12);
                        }
                        xmlParent.appendChild(newXml);
                        if (element3 != null) {
                            newXml = (Element) element3.cloneNode(true);
                            if (!newXml.hasAttribute("placement")) {
                                DomTools.setPlacement(newXml, placement);
                            }
                            xmlParent.appendChild(newXml);
                        }
                    }
                    // The held mark is appended after this call's own elements, and the field is
                    // cleared so a later call does not add it twice.
                    if (firstOrnament) {
                        if (this.accidentalMark != null) {
                            xmlParent.appendChild(this.accidentalMark);
                            this.accidentalMark = null;
                        }
                        firstOrnament = false;
                    }
                    // Appending an existing container moves it to the end of notations; for
                    // ornaments the local reference is also updated.
                    if (parent.equals("ornaments")) {
                        ornaments = (Element) notations.appendChild(xmlParent);
                    } else {
                        notations.appendChild(xmlParent);
                    }
                }
            }
            return anyLoad;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation loadXml");
        }
    }

    /**
     * Creates and saves an assignment of this definition to entry entryNumber and returns it, or
     * null when saving fails. posadd starts from mainPosadd whatever the flipped flag. noteadd
     * starts from the definition's default vertical position. Arpeggiate and wavy-line names
     * replace the vertical values, and a reversed placement mirrors them outward. Needs a loaded
     * or created definition and a non-null mainName.
     */
    ArticulationDetail createDetail(int entryNumber, String xmlPlacement, String stem, int xevpus, int yevpus) {
        try {
            var name = this.mainName;
            var posadd = this.mainPosadd;
            var noteadd = (short) 0;
            var lonoadd = (short) 0;
            var autoNoteStem = this.definition.isAutoNoteStem();
            var reversed = isReversed(xmlPlacement, stem);

            // create articulation assignment
            var detail = new ArticulationDetail(this.pdk, this.version);
            detail.setImrkdef(this.number);
            // In the FIN_26 branch slur avoidance is derived from slur mode 1024, the value
            // createDefinition sets, and the avoided-slur count is set to -1.
            if (this.version.GE(Version.FIN_26)) {
                detail.setAvoidSlur(this.definition.getSlurMode() == 1024);
                detail.setNumSlursAvoided((short) -1);
            }

            // BELOW without automatic note/stem placement stores the default vertical position
            // negated, e.g. 16 becomes -16.
            if (this.definition.getPlacement().equals(Placement.BELOW) && !autoNoteStem) {
                noteadd = (short) -this.definition.getDefVertPos();
            } else {
                noteadd = this.definition.getDefVertPos();
            }
            // With no x offset, posadd is written only when version.GE(Version.FIN_26) fails or
            // auto horizontal is off. With an offset it is posadd + xevpus - xOffsetMain; e.g. 4 +
            // 30 - 12 = 22.
            if (xevpus == 0) {
                if (!this.version.GE(Version.FIN_26) || !this.definition.isAutoHorz()) {
                    detail.setPosadd(posadd);
                }
            } else {
                detail.setPosadd((short) (posadd + xevpus - this.definition.getXOffsetMain()));
            }

            // Fixed vertical values replace the computed ones: arpeggiate uses -7 and -31, and
            // wavy-line uses 48 for both plus a posadder of 41.
            if (name.equals("arpeggiate")) {
                noteadd = -7;
                lonoadd = -31;
            } else if (name.equals("wavy-line")) {
                detail.setPosadder((short) 41);
                noteadd = 48;
                lonoadd = 48;
            }

            // Calculate reversed vertical position
            final var STEM_DEFAULT = 100;
            // Mirrors to the other side and pushes away by 100: e.g. noteadd 16 becomes -116, -20
            // becomes 120, and 0 stays 0. Arpeggiate keeps its fixed values.
            if (reversed && !name.equals("arpeggiate")) {  // avoid arpeggio kludge
                noteadd = (short) (-noteadd);
                if (noteadd < 0) {
                    noteadd -= STEM_DEFAULT;
                } else if (noteadd > 0) {
                    noteadd += STEM_DEFAULT;
                }

                lonoadd = (short) (-lonoadd);
                if (lonoadd < 0) {
                    lonoadd -= STEM_DEFAULT;
                } else if (lonoadd > 0) {
                    lonoadd += STEM_DEFAULT;
                }
            }

            // From Finale 26 on, no vertical offset is stored when the vertical position is set by stem length
            var noVertPos = this.version.GE(Version.FIN_26) && autoNoteStem && this.definition.isAutoHorz() && (lonoadd == 0);

            if (!noVertPos) {
                // A y offset replaces the default only without automatic note/stem placement:
                // noteadd + yevpus - yOffsetMain, e.g. 16 + 10 - (-4) = 30.
                if ((yevpus != 0) && !autoNoteStem) {
                    detail.setNoteadd((short) (noteadd + yevpus - this.definition.getYOffsetMain()));
                } else {
                    detail.setNoteadd(noteadd);
                }
                detail.setLonoadd(lonoadd);
            }

            // save articulation assignment
            var result = detail.create(entryNumber, (short) -1);
            // A false result from create makes the method return null and the detail is not handed
            // back.
            if (!result) {
                return null;
            }
            return detail;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation createDetail");
        }
    }

    /**
     * Builds, creates and saves a new definition for newName, using the preferred font from
     * fontPrefs when it has the symbol or another font FinaleFont finds. refSymbol, the same name
     * looked up in a fixed reference font, picks the per-symbol settings in the switch, so a glyph
     * is tuned by its reference number whatever font supplies it. Returns false only when no font
     * has the symbol. On success it sets number, mainParent, mainPosadd and mainName, the last
     * with a smufl- prefix for SMuFL lookups.
     */
    boolean createDefinition(String newName, DefaultFontPrefs fontPrefs, boolean smuflName) {
        try {
            var origFontName = fontPrefs.getFontName();
            var foundFontName = "";
            if (smuflName) {
                foundFontName = FinaleFont.findFontForSmuflSymbol(newName, origFontName);
            } else {
                foundFontName = FinaleFont.findFontForSymbol(newName, origFontName);
            }
            if (foundFontName.isEmpty()) {
                return false;
            }

            // thisFont supplies the glyph that is stored; the second lookup only yields the
            // reference number used for settings.
            var thisFont = FinaleFont.findFont(foundFontName, false, true);
            var maestroFont = FinaleFont.findFont("Maestro", false, true);
            var lookupSymbol = smuflName ? thisFont.getSmuflSymbol(newName) : thisFont.getSymbol(newName);
            var newSymbol = lookupSymbol;
            var refSymbol = smuflName ? maestroFont.getSmuflSymbol(newName) : maestroFont.getSymbol(newName);

            this.definition = new ArticulationDefinition(this.pdk, this.version);
            this.definition.setCharMain(newSymbol);
            // The alternate character starts equal to the main; cases below replace it where a
            // separate below form exists.
            this.definition.setCharAlt(this.definition.getCharMain());

            // Keeps the preference's own font number when the symbol was found in the preferred
            // font; otherwise converts the found font's name to a number.
            if (origFontName.equals(foundFontName)) {
                this.definition.setFontMain(fontPrefs.getFont());
            } else {
                this.definition.setFontMain(FontInfo.fontNameToNum(this.pdk, this.version, foundFontName));
            }

            var fontSize = fontPrefs.getSize();
            // The size is halved when an isEngraverText font replaces a music font, except for
            // arrowhead and arpeggiate names; e.g. 24 becomes 12, and 25 becomes 13 because
            // Math.round rounds 12.5 up.
            if (MusicTextFont.isEngraverText(foundFontName) && MusicFont.contains(origFontName) && !newName.startsWith("arrowhead") && !newName.startsWith("arpeggiate")) {
                fontSize = (short) Math.round(fontSize / 2.0);
            }
            this.definition.setSizeMain(fontSize);
            this.definition.setEfxMain(fontPrefs.getEfx());

            // The alternate font, size and effects copy the main ones after the size change, so
            // both forms share the adjusted size.
            this.definition.setFontAlt(this.definition.getFontMain());
            this.definition.setSizeAlt(this.definition.getSizeMain());
            this.definition.setEfxAlt(this.definition.getEfxMain());

            // Defaults for every new definition; the switch below overrides some of them for
            // particular reference symbols.
            this.definition.setAutoHorz(true);
            this.definition.setAutoVertMode((short) 4);
            this.definition.setOutsideStaff(true);
            // The FIN_26 branch also enables stacking and slur mode 1024, which createDetail later
            // reads as slur avoidance.
            if (this.version.GE(Version.FIN_26)) {
                this.definition.setStack(true);
                this.definition.setSlurMode((short) 1024);
            }
            // Looked up by the reference symbol rather than the found one; some cases below
            // overwrite it.
            this.mainPosadd = posadds.getOrDefault(refSymbol, (short) 0);

            // Parent comes from the found font for the found symbol and later drives loadXml's
            // switch.
            this.mainParent = thisFont.getParent(lookupSymbol);

            // create runs before the per-symbol settings below, and cmper is read right after it;
            // those settings are stored by the save call at the end.
            this.definition.create((short) -1);
            this.number = this.definition.getCmper();

            var isSmufl = MusicFont.isSmufl(foundFontName);
            // Any refSymbol without a case keeps the defaults set above; case 0 handles a
            // reference symbol of 0 by branching on the name prefix instead.
            switch (refSymbol) {
                case 33:
                case 64:
                case 122:
                case 190:
                // In the FIN_26 branch these four symbols use mode 5 with a stem-end distance;
                // otherwise mode 1 with explicit x and y offsets. All four then turn off stacking,
                // slur mode and outside-staff placement, overriding the defaults.
                if (this.version.GE(Version.FIN_26)) {
                    this.definition.setAutoVertMode((short) 5);
                    if (refSymbol == 33) {
                        this.definition.setDefVertPos((short) 21);
                        this.definition.setDistanceFromStemEnd((short) 12);
                    } else if (refSymbol == 64) {
                        this.definition.setDefVertPos((short) 12);
                        this.definition.setDistanceFromStemEnd((short) 7);
                    } else if (refSymbol == 122) {
                        this.definition.setDefVertPos((short) 10);
                        this.definition.setDistanceFromStemEnd((short) 20);
                    } else {
                        this.definition.setDefVertPos((short) 11);
                        this.definition.setDistanceFromStemEnd((short) 7);
                    }
                } else {
                    this.definition.setAutoVertMode((short) 1);
                    // Symbol 122 gets 24 and the other three -48.
                    this.definition.setDefVertPos((short) ((refSymbol == 122) ? 24 : -48));
                    this.definition.setXOffsetMain((short) 12);
                    this.definition.setXOffsetAlt((short) -12);
                    if (refSymbol == 33) {
                        this.definition.setYOffsetMain((short) -12);
                        this.definition.setYOffsetAlt((short) -16);
                    } else if (refSymbol == 64) {
                        this.definition.setYOffsetMain((short) -16);
                        this.definition.setYOffsetAlt((short) -20);
                    } else if (refSymbol == 122) {
                        this.definition.setYOffsetMain((short) -54);
                        this.definition.setYOffsetAlt((short) 24);
                    } else {
                        this.definition.setYOffsetMain((short) -24);
                        this.definition.setYOffsetAlt((short) -32);
                    }
                }
                this.definition.setStack(false);
                this.definition.setSlurMode((short) 0);
                this.definition.setOutsideStaff(false);
                break;
                // Symbols 34 and 44 get the same settings as the caesura and breath-mark names in
                // case 0: auto horizontal and stacking off, mode 2, and fixed x and y offsets.
                case 34:
                this.definition.setAutoHorz(false);
                this.definition.setStack(false);
                this.definition.setAutoVertMode((short) 2);
                this.definition.setDefVertPos((short) 12);
                this.definition.setXOffsetMain((short) 36);
                this.definition.setYOffsetMain((short) -36);
                break;
                case 43:
                this.definition.setAvoidStaffLines(true);
                this.definition.setOutsideStaff(false);
                this.definition.setDefVertPos((short) 23);
                break;
                case 44:
                this.definition.setAutoHorz(false);
                this.definition.setStack(false);
                this.definition.setAutoVertMode((short) 2);
                this.definition.setDefVertPos((short) 36);
                this.definition.setXOffsetMain((short) 24);
                this.definition.setYOffsetMain((short) 8);
                break;
                case 45:
                // Under SMuFL fonts the below form is a separate character with mirrored y offsets
                // and belowSymbol set; other fonts keep one character with equal offsets.
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4A5);
                    this.definition.setBelowSymbol(true);
                    this.definition.setYOffsetMain((short) -2);
                    this.definition.setYOffsetAlt((short) 2);
                } else {
                    this.definition.setYOffsetMain((short) -3);
                    this.definition.setYOffsetAlt((short) -3);
                }
                this.definition.setSlurMode((short) 512);
                this.definition.setAvoidStaffLines(true);
                this.definition.setOutsideStaff(false);
                this.definition.setDefVertPos((short) 13);
                this.definition.setPlay(true);
                this.definition.setDurPercent(true);
                this.definition.setDurBotNote((short) 105);
                this.definition.setDurTopNote((short) 105);
                break;
                case 46:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4A3);
                    this.definition.setBelowSymbol(true);
                    this.definition.setYOffsetMain((short) -4);
                    this.definition.setYOffsetAlt((short) 4);
                } else {
                    this.definition.setYOffsetMain((short) -3);
                    this.definition.setYOffsetAlt((short) -3);
                }
                this.definition.setSlurMode((short) 512);
                this.definition.setAvoidStaffLines(true);
                this.definition.setOutsideStaff(false);
                if (this.version.GE(Version.FIN_26)) {
                    this.definition.setCenterOnStemWhenStemSide(true);
                }
                this.definition.setDefVertPos((short) 16);
                this.definition.setPlay(true);
                this.definition.setDurPercent(true);
                this.definition.setDurBotNote((short) 40);
                this.definition.setDurTopNote((short) 40);
                break;
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                this.definition.setAvoidStaffLines(true);
                this.definition.setOutsideStaff(false);
                this.definition.setDefVertPos((short) 16);
                break;
                case 62:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4A1);
                    this.definition.setBelowSymbol(true);
                } else {
                    this.definition.setYOffsetMain((short) -4);
                    this.definition.setYOffsetAlt((short) -25);
                }
                this.definition.setDefVertPos((short) 14);
                this.definition.setPlay(true);
                this.definition.setAmpPercent(true);
                this.definition.setAmpBotNote((short) 125);
                this.definition.setAmpTopNote((short) 125);
                break;
                // These reference symbols share one placement: mode 2, default vertical position
                // 48 and y offset 10 on both forms, the same values the non-SMuFL accidental names
                // get in case 0.
                case 73:
                case 91:
                case 93:
                case 105:
                case 123:
                case 186:
                case 210:
                case 211:
                case 220:
                case 233:
                this.definition.setAutoVertMode((short) 2);
                this.definition.setDefVertPos((short) 48);
                this.definition.setYOffsetMain((short) 10);
                this.definition.setYOffsetAlt((short) 10);
                break;
                case 77:
                case 109:
                case 181:
                this.definition.setDefVertPos((short) 36);
                this.definition.setYOffsetMain((short) -13);
                this.definition.setYOffsetAlt((short) -13);
                break;
                // When the found font is the one named here, both forms switch to the reference
                // font, keeping the character.
                case 84:
                if (foundFontName.equals("Jazz")) {
                    this.definition.setFontMain(FontInfo.fontNameToNum(this.pdk, this.version, "Maestro"));
                    this.definition.setFontAlt(this.definition.getFontMain());
                }
                this.definition.setAutoVertMode((short) 2);
                this.definition.setAvoidStaffLines(true);
                this.definition.setDefVertPos((short) 12);
                break;
                case 85:
                // The below form is one fixed character, chosen by whether the font is SMuFL.
                this.definition.setCharAlt(isSmufl ? 0xE4C1 : 117);
                this.definition.setBelowSymbol(true);
                this.definition.setDefVertPos((short) 14);
                break;
                case 94:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4AD);
                } else {
                    this.definition.setCharAlt(118);
                    this.definition.setYOffsetMain((short) -4);
                    this.definition.setYOffsetAlt((short) -18);
                }
                this.definition.setBelowSymbol(true);
                this.definition.setDefVertPos((short) 16);
                break;
                case 103:
                this.definition.setAutoHorz(false);
                this.definition.setAutoVert(false);
                this.definition.setStack(false);
                this.definition.setImrkIterant(true);
                this.definition.setSlurMode((short) 0);
                this.definition.setXOffsetMain((short) -30);
                this.definition.setXOffsetAlt((short) -30);
                this.definition.setPlay(true);
                this.definition.setStartBotNote((short) -256);
                // Overrides the table value, so this symbol gets no horizontal adjustment.
                this.mainPosadd = 0;
                break;
                case 111:
                this.definition.setAvoidStaffLines(true);
                this.definition.setOutsideStaff(false);
                this.definition.setDefVertPos((short) 14);
                break;
                case 138:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4B5);
                } else {
                    // Outside SMuFL each listed font gets its own main and alternate characters;
                    // any other font moves both forms to the reference font with its alternate
                    // character.
                    if (foundFontName.equals("Maestro") || foundFontName.equals("Maestro Wide")) {
                        this.definition.setCharAlt(137);
                    } else if (foundFontName.equals("Jazz")) {
                        this.definition.setCharMain(146);
                        this.definition.setCharAlt(252);
                    } else if (MusicFont.isEngraverFontSet(foundFontName)) {
                        this.definition.setCharMain(251);
                        this.definition.setCharAlt(240);
                    } else if (foundFontName.equals("GoldenAgeMusic")) {
                        this.definition.setCharMain(68);
                        this.definition.setCharAlt(100);
                    } else {
                        this.definition.setFontMain(FontInfo.fontNameToNum(this.pdk, this.version, "Maestro"));
                        this.definition.setFontAlt(this.definition.getFontMain());
                        this.definition.setCharAlt(137);
                    }
                    this.definition.setYOffsetAlt((short) -30);
                }
                this.definition.setBelowSymbol(true);
                this.definition.setDefVertPos((short) 12);
                this.definition.setPlay(true);
                this.definition.setAmpPercent(true);
                this.definition.setAmpBotNote((short) 125);
                this.definition.setAmpTopNote((short) 125);
                // Overrides the table value with -1; case 171 below does the same.
                this.mainPosadd = -1;
                break;
                case 171:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4A9);
                } else {
                    if (foundFontName.equals("Maestro") || foundFontName.equals("Maestro Wide")) {
                        this.definition.setCharAlt(216);
                    } else if (foundFontName.equals("Kousaku")) {
                        // For this one font only the main character changes; the alternate stays
                        // equal to the found symbol.
                        this.definition.setCharMain(100);
                    } else {
                        this.definition.setFontMain(FontInfo.fontNameToNum(this.pdk, this.version, "Maestro"));
                        this.definition.setFontAlt(this.definition.getFontMain());
                        this.definition.setCharAlt(216);
                    }
                    // The y offsets depend on version.GE(Version.FIN_26), as do the stem centering
                    // and default vertical position further down.
                    if (this.version.GE(Version.FIN_26)) {
                        this.definition.setYOffsetMain((short) 12);
                        this.definition.setYOffsetAlt((short) -22);
                    } else {
                        this.definition.setYOffsetMain((short) -8);
                        this.definition.setYOffsetAlt((short) -32);
                    }
                }
                this.definition.setBelowSymbol(true);
                this.definition.setAvoidStaffLines(true);
                if (this.version.GE(Version.FIN_26)) {
                    this.definition.setCenterOnStemWhenStemSide(true);
                    this.definition.setDefVertPos((short) 12);
                } else {
                    this.definition.setDefVertPos((short) 16);
                }
                this.definition.setPlay(true);
                this.definition.setDurPercent(true);
                this.definition.setDurBotNote((short) 30);
                this.definition.setDurTopNote((short) 30);
                this.mainPosadd = -1;
                break;
                case 172:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4AF);
                } else {
                    this.definition.setCharAlt(232);
                    this.definition.setYOffsetMain((short) -4);
                    this.definition.setYOffsetAlt((short) -18);
                }
                this.definition.setBelowSymbol(true);
                this.definition.setDefVertPos((short) 16);
                break;
                case 174:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4A7);
                } else {
                    // For the two fonts named here both forms move to the reference font with a
                    // fixed alternate character; other fonts keep their own.
                    if (foundFontName.equals("Jazz") || foundFontName.equals("Kousaku")) {
                        this.definition.setFontMain(FontInfo.fontNameToNum(this.pdk, this.version, "Maestro"));
                        this.definition.setFontAlt(this.definition.getFontMain());
                        this.definition.setCharAlt(39);
                    }
                    if (this.version.GE(Version.FIN_26)) {
                        this.definition.setYOffsetMain((short) 12);
                        this.definition.setYOffsetAlt((short) -22);
                    } else {
                        this.definition.setYOffsetMain((short) -8);
                        this.definition.setYOffsetAlt((short) -32);
                    }
                }
                this.definition.setBelowSymbol(true);
                this.definition.setAvoidStaffLines(true);
                if (this.version.GE(Version.FIN_26)) {
                    this.definition.setCenterOnStemWhenStemSide(true);
                    this.definition.setDefVertPos((short) 12);
                } else {
                    this.definition.setDefVertPos((short) 16);
                }
                break;
                // Both symbols use mode 2 with default vertical position 12 and keep all other
                // defaults.
                case 178:
                case 179:
                this.definition.setAutoVertMode((short) 2);
                this.definition.setDefVertPos((short) 12);
                break;
                case 217:
                this.definition.setAutoVertMode((short) 2);
                this.definition.setAvoidStaffLines(true);
                this.definition.setDefVertPos((short) 14);
                this.definition.setYOffsetMain((short) 3);
                this.definition.setYOffsetAlt((short) -3);
                break;
                case 248:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4B3);
                } else {
                    this.definition.setCharAlt(60);
                    this.definition.setYOffsetMain((short) -2);
                    this.definition.setYOffsetAlt((short) -21);
                }
                this.definition.setBelowSymbol(true);
                this.definition.setSlurMode((short) 512);
                this.definition.setOutsideStaff(false);
                this.definition.setAvoidStaffLines(true);
                this.definition.setDefVertPos((short) 16);
                this.definition.setPlay(true);
                this.definition.setDurPercent(true);
                this.definition.setDurBotNote((short) 75);
                this.definition.setDurTopNote((short) 75);
                break;
                case 249:
                if (isSmufl) {
                    this.definition.setCharAlt(0xE4B1);
                } else {
                    this.definition.setCharAlt(223);
                    this.definition.setYOffsetAlt((short) -35);
                }
                this.definition.setBelowSymbol(true);
                this.definition.setDefVertPos((short) 19);
                this.definition.setYOffsetAlt((short) -35);
                break;
                case 0:
                {
                    // mainPosadd is reset because no reference symbol exists to key the table.
                    // halfSize comes from the size already set, e.g. 24 gives 12, and is applied
                    // only for the one named font in the doit, falloff, plop and scoop cases.
                    this.mainPosadd = 0;
                    var halfSize = (short) Math.round(this.definition.getSizeMain() / 2.0);
                    // These four line styles share mode 0, auto horizontal, stacking and
                    // outside-staff off, and differ only in their x and y offsets.
                    if (newName.startsWith("doit")) {
                        this.definition.setAutoVertMode((short) 0);
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setOutsideStaff(false);
                        this.definition.setXOffsetMain((short) 12);
                        this.definition.setXOffsetAlt((short) 12);
                        this.definition.setYOffsetMain((short) -12);
                        this.definition.setYOffsetAlt((short) -36);
                        if (foundFontName.equals("Jazz")) {
                            this.definition.setSizeMain(halfSize);
                            this.definition.setSizeAlt(halfSize);
                        }
                    } else if (newName.startsWith("falloff")) {
                        this.definition.setAutoVertMode((short) 0);
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setOutsideStaff(false);
                        this.definition.setXOffsetMain((short) 12);
                        this.definition.setXOffsetAlt((short) 12);
                        this.definition.setYOffsetMain((short) 0);
                        this.definition.setYOffsetAlt((short) 0);
                        if (foundFontName.equals("Jazz")) {
                            this.definition.setSizeMain(halfSize);
                            this.definition.setSizeAlt(halfSize);
                        }
                    } else if (newName.startsWith("plop")) {
                        this.definition.setAutoVertMode((short) 0);
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setOutsideStaff(false);
                        this.definition.setXOffsetMain((short) -48);
                        this.definition.setXOffsetAlt((short) -48);
                        this.definition.setYOffsetMain((short) 36);
                        this.definition.setYOffsetAlt((short) 60);
                        if (foundFontName.equals("Jazz")) {
                            this.definition.setSizeMain(halfSize);
                            this.definition.setSizeAlt(halfSize);
                        }
                    } else if (newName.startsWith("scoop")) {
                        this.definition.setAutoVertMode((short) 0);
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setOutsideStaff(false);
                        this.definition.setXOffsetMain((short) -54);
                        this.definition.setXOffsetAlt((short) -54);
                        this.definition.setYOffsetMain((short) -24);
                        this.definition.setYOffsetAlt((short) -12);
                        if (foundFontName.equals("Jazz")) {
                            this.definition.setSizeMain(halfSize);
                            this.definition.setSizeAlt(halfSize);
                        }
                    } else if (newName.startsWith("arpeggiate")) {
                        this.definition.setAutoVert(false);
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setOutsideStaff(false);
                        this.definition.setSlurMode((short) 0);
                        this.definition.setXOffsetMain((short) -36);
                        this.definition.setXOffsetAlt((short) -36);
                        this.definition.setYOffsetMain((short) 36);
                        this.definition.setYOffsetAlt((short) 36);
                        this.definition.setPlay(true);
                        // Only the exact name arpeggiate down starts on the top note; every other
                        // arpeggiate name starts on the bottom note.
                        if (newName.equals("arpeggiate down")) {
                            this.definition.setStartTopNote((short) -256);
                        } else {
                            this.definition.setStartBotNote((short) -256);
                        }
                    } else if (newName.startsWith("non-arpeggiate")) {
                        this.definition.setAutoVert(false);
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setOutsideStaff(false);
                        this.definition.setSlurMode((short) 0);
                        this.definition.setXOffsetMain((short) -36);
                        this.definition.setXOffsetAlt((short) -36);
                        this.definition.setYOffsetMain((short) 84);
                        this.definition.setYOffsetAlt((short) 84);
                    } else if (newName.startsWith("snap-pizzicato")) {
                        // Stem-side placement for multiple layers is set only when
                        // version.GE(Version.FIN_26_1) holds; the other settings apply to every
                        // version.
                        this.definition.setAutoVertMode((short) 2);
                        if (this.version.GE(Version.FIN_26_1)) {
                            this.definition.setStemSideWhenMultipleLayers(true);
                        }
                        this.definition.setDefVertPos((short) 16);
                        this.definition.setXOffsetMain((short) 8);
                        this.definition.setXOffsetAlt((short) 8);
                    } else if (newName.startsWith("arrow")) {
                        // Other names starting with arrow keep the defaults and the reset
                        // mainPosadd of 0.
                        if (newName.startsWith("arrow up") || newName.startsWith("arrow down") || newName.startsWith("arrowhead")) {
                            this.definition.setAutoVertMode((short) 2);
                            if (this.version.GE(Version.FIN_26_1)) {
                                this.definition.setStemSideWhenMultipleLayers(true);
                            }
                            this.definition.setAvoidStaffLines(true);
                            this.definition.setDefVertPos((short) 24);

                            this.definition.setYOffsetMain((short) 24);
                            this.mainPosadd = 6;
                        }
                    } else if (newName.startsWith("accidental")) {
                        this.definition.setAutoVertMode((short) 2);
                        // SMuFL fonts use a lower default position with no y offsets; other fonts
                        // use 48 with y offset 10 on both forms.
                        if (isSmufl) {
                            this.definition.setDefVertPos((short) 24);
                        } else {
                            this.definition.setDefVertPos((short) 48);
                            this.definition.setYOffsetMain((short) 10);
                            this.definition.setYOffsetAlt((short) 10);
                        }
                    } else if (newName.startsWith("handbell")) {
                        this.definition.setAutoVertMode((short) 0);
                        this.definition.setDefVertPos((short) 16);
                        this.definition.setXOffsetMain((short) 8);
                        this.definition.setXOffsetAlt((short) 8);
                        this.definition.setYOffsetMain((short) -4);
                        this.definition.setYOffsetAlt((short) -34);
                    } else if (newName.startsWith("fermata")) {
                        // For even symbols from 58560 to 58573 the next symbol becomes the below
                        // form; e.g. 58562 gives alternate 58563, while an odd symbol leaves the
                        // alternate unchanged.
                        if ((newSymbol >= 58560) && (newSymbol <= 58573) && ((newSymbol % 2) == 0)) {
                            this.definition.setCharAlt(newSymbol + 1);
                            this.definition.setBelowSymbol(true);
                        }
                        this.definition.setDefVertPos((short) 23);
                    } else if (newName.startsWith("caesura")) {
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setAutoVertMode((short) 2);
                        this.definition.setDefVertPos((short) 12);
                        this.definition.setXOffsetMain((short) 36);
                        this.definition.setYOffsetMain((short) -36);
                    } else if (newName.startsWith("breath-mark") || newName.startsWith("breathMark")) {
                        this.definition.setAutoHorz(false);
                        this.definition.setStack(false);
                        this.definition.setAutoVertMode((short) 2);
                        this.definition.setDefVertPos((short) 36);
                        this.definition.setXOffsetMain((short) 24);
                        this.definition.setYOffsetMain((short) 8);
                    } else if (newName.startsWith("tremolo") && !newName.startsWith("tremoloDivisi")) {
                        if (this.version.GE(Version.FIN_26)) {
                            this.definition.setAutoVertMode((short) 5);
                            this.definition.setDefVertPos((short) 10);
                            this.definition.setDistanceFromStemEnd((short) 20);
                        } else {
                            this.definition.setAutoVertMode((short) 1);
                            this.definition.setDefVertPos((short) 24);
                            this.definition.setXOffsetMain((short) 13);
                            this.definition.setXOffsetAlt((short) -14);
                            this.definition.setYOffsetMain((short) -54);
                            this.definition.setYOffsetAlt((short) 24);
                            this.mainPosadd = 6;
                        }
                        this.definition.setStack(false);
                        this.definition.setSlurMode((short) 0);
                        this.definition.setOutsideStaff(false);
                    } else if (newName.startsWith("trill-mark") || newName.startsWith("ornamentTrill")) {
                        this.definition.setAutoVertMode((short) 2);
                        this.definition.setAvoidStaffLines(true);
                        this.definition.setDefVertPos((short) 14);
                        this.definition.setYOffsetMain((short) 3);
                        this.definition.setYOffsetAlt((short) -3);
                    } else if (newName.startsWith("turn") || newName.startsWith("ornamentTurn")) {
                        this.definition.setAvoidStaffLines(true);
                        this.definition.setAutoVertMode((short) 2);

                        this.definition.setDefVertPos((short) 12);
                    }
                }
                break;
                default:
                break;
            }

            // save stores every setting made after create; mainName is assigned only once save has
            // returned, while number and mainParent were already set before it.
            this.definition.save();
            this.mainName = smuflName ? "smufl-" + newName : newName;
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Articulation createDefinition");
        }
    }
}
