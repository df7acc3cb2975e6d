package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * The layout of the score: the MusicXML defaults and print layout (scaling, page, system and staff
 * layout, fonts, appearance) read into Finale's preferences and records, and the document's own
 * layout where the MusicXML gives none. It keeps the default word, music and lyric fonts, one
 * StaffSet per system (index 0 global) and one InputPage per page for the end of the import.
 * Distances in the MusicXML are tenths; Position converts them.
 */
final class Layout {

    /**
     * Font preferences: text blocks (the word font), music, and the three lyric types.
     */
    private static final short FONT_PREF_MUSIC = 0;
    private static final short FONT_PREF_TEXT = 8;
    private static final short FONT_PREF_VERSE = 9;
    private static final short FONT_PREF_CHORUS = 10;
    private static final short FONT_PREF_SECTION = 11;

    /**
     * Finale's size in percent of the staff when the MusicXML gives no note-size.
     */
    private static final short DEFAULT_CUE_PERCENT = 75;
    private static final short DEFAULT_GRACE_PERCENT = 66;

    /**
     * Millimetres of a staff space at 100%: 24 EVPUs of 1/288 inch.
     */
    private static final double MM_PER_FINALE_SPACE = 24 * 25.4 / 288.0;

    /**
     * The Letter page in EVPUs, when nothing gives a page size.
     */
    private static final double DEFAULT_PAGE_WIDTH = 2448.0;
    private static final double DEFAULT_PAGE_HEIGHT = 3168.0;

    private final Pdk fx;
    private final Version version;

    private final DefaultFontPrefs wordFont;
    private final DefaultFontPrefs musicFont;
    private final DefaultFontPrefs verseFont;
    private final DefaultFontPrefs chorusFont;
    private final DefaultFontPrefs sectionFont;
    private boolean wordFontNumChanged = false;
    private boolean wordFontSizeChanged = false;
    private boolean wordFontEfxChanged = false;
    private boolean musicFontNumChanged = false;

    private double pageWidth = DEFAULT_PAGE_WIDTH;
    private double pageHeight = DEFAULT_PAGE_HEIGHT;
    /**
     * Page margins in tenths from the defaults, [0] odd (or both) pages, [1] even pages, each
     * left, right, top, bottom.
     */
    private final double[][] defaultMargins = {
        {StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN},
        {StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN}};
    private double defaultPageHeight = StaffSet.NOT_GIVEN;
    private double defaultPageWidth = StaffSet.NOT_GIVEN;
    /**
     * Staff distances of the defaults by staff number in the part, 0 for a staff-layout without a
     * number.
     */
    private final Map<Integer, Double> defaultStaffDistances = new HashMap<>();

    private short percussionClef = 12;
    private short noteSizeCue = DEFAULT_CUE_PERCENT;
    private short noteSizeGrace = DEFAULT_GRACE_PERCENT;
    private boolean multipleRestNumberPresent = false;
    private boolean multipleRestNumberValue = false;
    private boolean multipleRestRangePresent = false;
    private boolean multipleRestRangeValue = false;
    /**
     * True for the layout of a linked part, whose page and system layout goes straight into the
     * part in view.
     */
    private boolean partLayout = false;
    /**
     * The page reduction in percent the scaling of the defaults gives, 0 without one.
     */
    private short scalingPercent = 0;

    private final ArrayList<StaffSet> staffSets = new ArrayList<>();
    private final ArrayList<InputPage> inputPages = new ArrayList<>();
    /**
     * The systems that start a page.
     */
    private final Set<Short> firstSystemsOnPage = new HashSet<>();

    /**
     * A layout holding the document's prevailing fonts and scaling.
     */
    Layout(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
        this.wordFont = new DefaultFontPrefs(fx, version);
        this.musicFont = new DefaultFontPrefs(fx, version);
        this.verseFont = new DefaultFontPrefs(fx, version);
        this.chorusFont = new DefaultFontPrefs(fx, version);
        this.sectionFont = new DefaultFontPrefs(fx, version);
        loadFontSettings();
    }

    DefaultFontPrefs getWordFont() {
        return wordFont;
    }

    DefaultFontPrefs getMusicFont() {
        return musicFont;
    }

    DefaultFontPrefs getVerseFont() {
        return verseFont;
    }

    DefaultFontPrefs getChorusFont() {
        return chorusFont;
    }

    DefaultFontPrefs getSectionFont() {
        return sectionFont;
    }

    boolean isWordFontNumChanged() {
        return wordFontNumChanged;
    }

    boolean isWordFontSizeChanged() {
        return wordFontSizeChanged;
    }

    boolean isWordFontEfxChanged() {
        return wordFontEfxChanged;
    }

    boolean isMusicFontNumChanged() {
        return musicFontNumChanged;
    }

    /**
     * @return the page width in EVPUs
     */
    double getPageWidth() {
        return pageWidth;
    }

    /**
     * @return the page height in EVPUs
     */
    double getPageHeight() {
        return pageHeight;
    }

    /**
     * @return the Finale clef for a percussion clef: 12 (two bars) unless the appearance asks for
     *     the box glyph, 4
     */
    short getPercussionClef() {
        return percussionClef;
    }

    /**
     * @return the size of cue notes in percent
     */
    short getNoteSizeCue() {
        return noteSizeCue;
    }

    /**
     * @return the size of grace notes in percent
     */
    short getNoteSizeGrace() {
        return noteSizeGrace;
    }

    boolean isMultipleRestNumberPresent() {
        return multipleRestNumberPresent;
    }

    boolean isMultipleRestNumberValue() {
        return multipleRestNumberValue;
    }

    boolean isMultipleRestRangePresent() {
        return multipleRestRangePresent;
    }

    boolean isMultipleRestRangeValue() {
        return multipleRestRangeValue;
    }

    /**
     * Sets the document option that keeps octave transpositions when the score shows concert
     * pitch (a miscellaneous preference from Finale 26.2).
     */
    void setRetainOctaveTransInConcertPitch(boolean retain) {
        try {
            if (!version.GE(Version.FIN_26_2)) {
                return;
            }
            MiscPrefs miscPrefs = new MiscPrefs(fx, version);
            if (miscPrefs.load()) {
                miscPrefs.setRetainOctaveTransInConcertPitch(retain);
                miscPrefs.save();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout setRetainOctaveTransInConcertPitch");
        }
    }

    ArrayList<StaffSet> getStaffSets() {
        return staffSets;
    }

    ArrayList<InputPage> getInputPages() {
        return inputPages;
    }

    /**
     * Loads the document's fonts (text block font as word font, music font, lyric fonts) and its
     * page scaling (the percent of page 1), and clears the changed flags.
     */
    void loadFontSettings() {
        try {
            wordFont.load(FONT_PREF_TEXT);
            musicFont.load(FONT_PREF_MUSIC);
            verseFont.load(FONT_PREF_VERSE);
            chorusFont.load(FONT_PREF_CHORUS);
            sectionFont.load(FONT_PREF_SECTION);
            wordFontNumChanged = false;
            wordFontSizeChanged = false;
            wordFontEfxChanged = false;
            musicFontNumChanged = false;
            PageSpec ps = new PageSpec(fx);
            if (ps.load((short) 1) && ps.getPercent() > 0) {
                Position.setPageScalingFactor(ps.getPercent() / 100.0);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFontSettings");
        }
    }

    /**
     * Reads the defaults of the score. With restrict, only what is not formatting is taken: the
     * note sizes, the percussion clef, the multiple rest numbering and a concert score. Otherwise
     * the scaling becomes the page reduction, the page layout goes into the document's pages, the
     * system and staff layout into the global staff set, and the fonts into the font preferences
     * (the music font and the lyric fonts here; the word font is taken by the caller through the
     * changed flags).
     */
    void loadFromScoreDefaults(Element defaults, boolean restrict, FinaleFromXml importer) {
        try {
            loadAppearance(defaults);
            if (DomTools.getFirstChild(defaults, "concert-score") != null) {
                importer.setDisplayTransposed(false);
                PartPrefs partPrefs = new PartPrefs(fx, version);
                if (partPrefs.load() && partPrefs.isShowTransposed()) {
                    partPrefs.setShowTransposed(false);
                    partPrefs.save();
                }
            }
            if (restrict) {
                return;
            }
            loadScaling(defaults, true);
            Element pageLayout = DomTools.getFirstChild(defaults, "page-layout");
            if (pageLayout != null) {
                readDefaultPageLayout(pageLayout);
                applyDefaultPageLayout();
            }
            Element systemLayout = DomTools.getFirstChild(defaults, "system-layout");
            if (systemLayout != null) {
                readSystemLayout(systemLayout, getStaffSet((short) 0));
            }
            readDefaultStaffLayouts(defaults);
            loadFonts(defaults, true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromScoreDefaults");
        }
    }

    /**
     * Reads the defaults of a linked part file. Its page and system layout is applied as the
     * part's print layout comes in; its fonts are read but not saved.
     */
    void loadFromPartDefaults(Element defaults, boolean restrict) {
        try {
            partLayout = true;
            loadAppearance(defaults);
            if (restrict) {
                return;
            }
            loadScaling(defaults, false);
            Element pageLayout = DomTools.getFirstChild(defaults, "page-layout");
            if (pageLayout != null) {
                readDefaultPageLayout(pageLayout);
            }
            Element systemLayout = DomTools.getFirstChild(defaults, "system-layout");
            if (systemLayout != null) {
                readSystemLayout(systemLayout, getStaffSet((short) 0));
            }
            readDefaultStaffLayouts(defaults);
            loadFonts(defaults, false);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromPartDefaults");
        }
    }

    /**
     * Positions the staves of the score's staff list (list 0): each staff below the one above by
     * its distance. Distances come from the staff layout of the defaults (by staff number within
     * the part; a multi-staff instrument's second and third staves are numbers 2 and 3), else from
     * the document's default staff separation.
     */
    void loadGlobalInstrumentList(Element defaults) {
        try {
            StaffSet global = getStaffSet((short) 0);
            if (version.GE(Version.FIN_26_2)) {
                StaffPrefs staffPrefs = new StaffPrefs(fx, version);
                if (staffPrefs.load() && staffPrefs.getStaffSepar() != 0) {
                    // the separation runs from top line to top line; the gap is below a staff
                    global.setDefaultGap(Math.abs(staffPrefs.getStaffSepar()) - 40 * Position.getEvpuFactor());
                }
            }
            if (defaults != null && !defaultStaffDistances.isEmpty()) {
                Map<Short, Integer> staffNumbers = getStaffNumbersInParts();
                InstrumentUsed iu = new InstrumentUsed(fx);
                for (short inci = 0; iu.load((short) 0, inci); inci++) {
                    short inst = iu.getInst();
                    if (inst <= 0) {
                        continue;
                    }
                    Double distance = defaultStaffDistances.get(staffNumbers.getOrDefault(inst, 1));
                    if (distance == null) {
                        distance = defaultStaffDistances.get(0);
                    }
                    if (distance != null) {
                        global.setStaffDistance(inst - 1, distance);
                    }
                }
            }
            global.writePositions((short) 0, Short.MAX_VALUE);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadGlobalInstrumentList");
        }
    }

    /**
     * Starts page at system and measure (a new-page print, or the first one). A score whose first
     * print is on a later page starts its first page at system 1, measure 1.
     */
    void loadNewPage(short page, short system, short measure) {
        try {
            StaffSet set = getStaffSet(system);
            set.setFirstOnPage(true);
            firstSystemsOnPage.add(system);
            if (findPage(page) != null) {
                return;
            }
            short finalePage = 1;
            short blankPages = 0;
            for (InputPage inputPage : inputPages) {
                if (inputPage.isBlankPage()) {
                    blankPages++;
                } else {
                    finalePage++;
                }
            }
            if (finalePage == 1 && measure > 1) {
                short firstPage = (short) (blankPages + 1);
                if (firstPage < page && findPage(firstPage) == null) {
                    inputPages.add(new InputPage(fx, version, firstPage, finalePage, false, (short) 1));
                    getStaffSet((short) 1).setFirstOnPage(true);
                    finalePage++;
                }
            }
            inputPages.add(new InputPage(fx, version, page, finalePage, false, measure));
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadNewPage");
        }
    }

    /**
     * Records page as a blank page of the input.
     */
    void loadBlankPage(short page) {
        try {
            if (findPage(page) == null) {
                inputPages.add(new InputPage(fx, version, page, (short) 0, true, (short) 0));
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadBlankPage");
        }
    }

    /**
     * Starts the system the part has moved to, with the staff layout of the system before it.
     */
    void loadFromPreviousSystem(PartFromXml part) {
        try {
            getStaffSet(part.getSystemNumber());
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromPreviousSystem");
        }
    }

    /**
     * Reads the page layout of a print on page (starting at system and measure): the page size
     * and the margins for the page's side. In a linked part it comes over the defaults of the
     * part, with the part's scaling.
     */
    void loadFromPageLayout(Element pageLayout, short page, short system, short measure) {
        try {
            InputPage inputPage = findPage(page);
            if (inputPage == null) {
                loadNewPage(page, system, measure);
                inputPage = findPage(page);
            }
            if (partLayout) {
                double[] defaults = defaultMargins[(page % 2 == 0) ? 1 : 0];
                inputPage.setLayout(defaultPageHeight, defaultPageWidth, defaults[0], defaults[1], defaults[2],
                        defaults[3]);
            }
            double[] margins = readMargins(pageLayout, page % 2 == 0 ? "even" : "odd");
            inputPage.setLayout(DomTools.getDoubleText(DomTools.getFirstChild(pageLayout, "page-height"), StaffSet.NOT_GIVEN),
                    DomTools.getDoubleText(DomTools.getFirstChild(pageLayout, "page-width"), StaffSet.NOT_GIVEN),
                    margins[0], margins[1], margins[2], margins[3]);
            // A page the document has already gets its layout now; the others when the import
            // adjusts the pages.
            inputPage.applyLayout();
            if (partLayout) {
                PageSpec ps = new PageSpec(fx);
                if (scalingPercent > 0 && ps.load(page) && ps.getPercent() != scalingPercent) {
                    ps.setPercent(scalingPercent);
                    ps.save();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromPageLayout");
        }
    }

    /**
     * Reads the system layout of a print for system: its margins and distance above. With
     * immediate (a linked part) it goes straight into the system; otherwise into the system's
     * staff set, which createStaffSets applies.
     */
    void loadFromSystemLayout(Element systemLayout, short system, boolean immediate) {
        try {
            StaffSet set = getStaffSet(system);
            readSystemLayout(systemLayout, set);
            if (immediate) {
                StaffSystemSpec ss = new StaffSystemSpec(fx, version);
                if (ss.load(system)) {
                    if (!Double.isNaN(set.getLeftMargin())) {
                        ss.setLeftMargin(Position.toEvpus(set.getLeftMargin()));
                    }
                    if (!Double.isNaN(set.getRightMargin())) {
                        ss.setRightMargin(Position.toEvpus(set.getRightMargin()));
                    }
                    double distance = system == 1 || firstSystemsOnPage.contains(system)
                            ? set.getTopSystemDistance() : set.getSystemDistance();
                    if (!Double.isNaN(distance)) {
                        ss.setTopMargin(Position.toEvpus(distance));
                    }
                    ss.save();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromSystemLayout");
        }
    }

    /**
     * Reads a staff-layout of a print: the distance above the part's staff of that number, or
     * above all its staves without a number, in the part's current system.
     */
    void loadFromStaffLayout(Element staffLayout, PartFromXml part) {
        try {
            Element staffDistance = DomTools.getFirstChild(staffLayout, "staff-distance");
            if (staffDistance == null) {
                return;
            }
            double tenths = DomTools.getDoubleText(staffDistance, StaffSet.NOT_GIVEN);
            if (Double.isNaN(tenths)) {
                return;
            }
            StaffSet set = getStaffSet(part.getSystemNumber());
            for (short inst : getPartStaves(part, staffLayout)) {
                set.setStaffDistance(inst - 1, tenths);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromStaffLayout");
        }
    }

    /**
     * Reads the staff size and visibility of a staff-details in the part's current system; the
     * systems after it keep them. A staff has one size in a system, so a change at edus in the
     * measure holds for the whole system.
     */
    void loadFromStaffDetails(Element staffDetails, int edus, PartFromXml part) {
        try {
            Element staffSize = DomTools.getFirstChild(staffDetails, "staff-size");
            boolean hasPrintObject = staffDetails.hasAttribute("print-object");
            if (staffSize == null && !hasPrintObject) {
                return;
            }
            StaffSet set = getStaffSet(part.getSystemNumber());
            for (short inst : getPartStaves(part, staffDetails)) {
                if (staffSize != null) {
                    double percent = DomTools.getDoubleText(staffSize, 100.0);
                    if (percent > 0.0) {
                        set.setStaffPercent(inst - 1, (short) Math.round(percent));
                    }
                }
                if (hasPrintObject) {
                    set.setStaffHidden(inst - 1, staffDetails.getAttribute("print-object").equals("no"));
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout loadFromStaffDetails");
        }
    }

    /**
     * Whether slot is the top staff of the part's current system: no staff above it shows there.
     */
    boolean isTopSlot(PartFromXml part, short slot) {
        try {
            StaffSet set = getStaffSet(part.getSystemNumber());
            for (short above = 1; above < slot; above++) {
                short inst = fx.slotToInst(above);
                if (inst > 0 && !set.isStaffHidden(inst - 1)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout isTopSlot");
        }
    }

    /**
     * Exchanges the margins of odd and even pages, for a score whose first page is an even page,
     * and puts them into the document's pages.
     */
    void swapOddEvenFacingPages() {
        try {
            double[] odd = defaultMargins[0];
            defaultMargins[0] = defaultMargins[1];
            defaultMargins[1] = odd;
            applyDefaultPageLayout();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Layout swapOddEvenFacingPages");
        }
    }

    /**
     * The staff set of system, made from the system before it (the global set for system 1) when
     * there is none yet. The global set (0) is made empty when missing, also after the import's
     * cleanup cleared the list.
     */
    private StaffSet getStaffSet(short system) {
        int index = Math.max(system, 0);
        if (staffSets.isEmpty()) {
            staffSets.add(new StaffSet(fx, version, (short) 0, null, null));
        }
        while (staffSets.size() <= index) {
            short newSystem = (short) staffSets.size();
            StaffSet previous = staffSets.get(staffSets.size() - 1);
            staffSets.add(new StaffSet(fx, version, newSystem, previous, staffSets.get(0)));
        }
        return staffSets.get(index);
    }

    private InputPage findPage(short page) {
        for (InputPage inputPage : inputPages) {
            if (inputPage.getPageNumber() == page) {
                return inputPage;
            }
        }
        return null;
    }

    /**
     * The Finale staves of the part an element's number attribute names (1-based within the
     * part), or all of the part's staves without one.
     */
    private short[] getPartStaves(PartFromXml part, Element element) {
        int number = DomTools.getIntAttribute(element, "number", 0);
        if (number > 0) {
            if (number > part.getStaves()) {
                return new short[0];
            }
            return new short[] {fx.slotToInst((short) (part.getStartSlot() + number - 1))};
        }
        short[] staves = new short[part.getStaves()];
        for (int i = 0; i < staves.length; i++) {
            staves[i] = fx.slotToInst((short) (part.getStartSlot() + i));
        }
        return staves;
    }

    /**
     * The staff number within its instrument (2 or 3) of the lower staves of multi-staff
     * instruments.
     */
    private Map<Short, Integer> getStaffNumbersInParts() {
        Map<Short, Integer> numbers = new HashMap<>();
        MultiStaffInstGroup group = new MultiStaffInstGroup(fx);
        short cmper = 0;
        while (group.next(cmper)) {
            cmper = group.getCmper();
            if (group.getStaffNum2() > 0) {
                numbers.put(group.getStaffNum2(), 2);
            }
            if (group.getStaffNum3() > 0) {
                numbers.put(group.getStaffNum3(), 3);
            }
        }
        return numbers;
    }

    /**
     * Note sizes, the percussion clef glyph and the multiple rest numbering of the appearance.
     * Multiple rest numbering is an other-appearance of type multiple-rest-number or
     * multiple-rest-range with the text yes or no.
     */
    private void loadAppearance(Element defaults) {
        Element appearance = DomTools.getFirstChild(defaults, "appearance");
        if (appearance == null) {
            return;
        }
        for (Element noteSize : children(appearance, "note-size")) {
            double percent = DomTools.getDoubleText(noteSize, 0.0);
            if (percent <= 0.0) {
                continue;
            }
            String type = noteSize.getAttribute("type");
            if (type.equals("cue")) {
                noteSizeCue = (short) Math.round(percent);
            } else if (type.equals("grace")) {
                noteSizeGrace = (short) Math.round(percent);
            }
        }
        for (Element glyph : children(appearance, "glyph")) {
            if (glyph.getAttribute("type").equals("percussion-clef")) {
                String smuflName = DomTools.getText(glyph).trim();
                if (smuflName.equals("unpitchedPercussionClef2")) {
                    percussionClef = 4;
                } else if (smuflName.equals("unpitchedPercussionClef1")) {
                    percussionClef = 12;
                }
            }
        }
        for (Element other : children(appearance, "other-appearance")) {
            String type = other.getAttribute("type");
            boolean value = DomTools.getText(other).trim().equals("yes");
            if (type.equals("multiple-rest-number")) {
                multipleRestNumberPresent = true;
                multipleRestNumberValue = value;
            } else if (type.equals("multiple-rest-range")) {
                multipleRestRangePresent = true;
                multipleRestRangeValue = value;
            }
        }
    }

    /**
     * The scaling (millimetres per tenths) as page scaling: the score's staff space against
     * Finale's. For the score it becomes the reduction of every page of the document.
     */
    private void loadScaling(Element defaults, boolean save) {
        Element scaling = DomTools.getFirstChild(defaults, "scaling");
        if (scaling == null) {
            return;
        }
        double millimeters = DomTools.getDoubleText(DomTools.getFirstChild(scaling, "millimeters"), 0.0);
        double tenths = DomTools.getDoubleText(DomTools.getFirstChild(scaling, "tenths"), 0.0);
        if (millimeters <= 0.0 || tenths <= 0.0) {
            return;
        }
        double factor = (millimeters / tenths * 10.0) / MM_PER_FINALE_SPACE;
        short percent = (short) Math.round(factor * 100.0);
        if (percent <= 0) {
            return;
        }
        scalingPercent = percent;
        Position.setPageScalingFactor(percent / 100.0);
        if (save) {
            PageSpec ps = new PageSpec(fx);
            for (short page = 1; ps.load(page); page++) {
                if (ps.getPercent() != percent) {
                    ps.setPercent(percent);
                    ps.save();
                }
            }
        }
    }

    /**
     * Page size and the odd/even margins of the defaults' page layout.
     */
    private void readDefaultPageLayout(Element pageLayout) {
        defaultPageHeight = DomTools.getDoubleText(DomTools.getFirstChild(pageLayout, "page-height"), StaffSet.NOT_GIVEN);
        defaultPageWidth = DomTools.getDoubleText(DomTools.getFirstChild(pageLayout, "page-width"), StaffSet.NOT_GIVEN);
        double pageFactor = Position.getEvpuFactor() * Position.getPageScalingFactor();
        if (!Double.isNaN(defaultPageHeight)) {
            pageHeight = defaultPageHeight * pageFactor;
        }
        if (!Double.isNaN(defaultPageWidth)) {
            pageWidth = defaultPageWidth * pageFactor;
        }
        defaultMargins[0] = readMargins(pageLayout, "odd");
        defaultMargins[1] = readMargins(pageLayout, "even");
    }

    /**
     * The margins (left, right, top, bottom in tenths) of the page-margins of type side ("odd" or
     * "even"), or of type "both" / no type.
     */
    private static double[] readMargins(Element pageLayout, String side) {
        double[] margins = {StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN, StaffSet.NOT_GIVEN};
        for (Element pageMargins : children(pageLayout, "page-margins")) {
            String type = pageMargins.getAttribute("type");
            if (!type.isEmpty() && !type.equals("both") && !type.equals(side)) {
                continue;
            }
            margins[0] = DomTools.getDoubleText(DomTools.getFirstChild(pageMargins, "left-margin"), margins[0]);
            margins[1] = DomTools.getDoubleText(DomTools.getFirstChild(pageMargins, "right-margin"), margins[1]);
            margins[2] = DomTools.getDoubleText(DomTools.getFirstChild(pageMargins, "top-margin"), margins[2]);
            margins[3] = DomTools.getDoubleText(DomTools.getFirstChild(pageMargins, "bottom-margin"), margins[3]);
        }
        return margins;
    }

    /**
     * Puts the defaults' page size and margins into every page of the document.
     */
    private void applyDefaultPageLayout() {
        for (short page = 1; ; page++) {
            PageSpec ps = new PageSpec(fx);
            if (!ps.load(page)) {
                break;
            }
            InputPage defaultPage = new InputPage(fx, version, page, page, false, (short) 0);
            double[] margins = defaultMargins[(page % 2 == 0) ? 1 : 0];
            defaultPage.setLayout(defaultPageHeight, defaultPageWidth, margins[0], margins[1], margins[2], margins[3]);
            defaultPage.applyLayout();
        }
    }

    /**
     * System margins and distances of a system-layout into set.
     */
    private static void readSystemLayout(Element systemLayout, StaffSet set) {
        Element systemMargins = DomTools.getFirstChild(systemLayout, "system-margins");
        if (systemMargins != null) {
            Element left = DomTools.getFirstChild(systemMargins, "left-margin");
            Element right = DomTools.getFirstChild(systemMargins, "right-margin");
            if (left != null) {
                set.setLeftMargin(DomTools.getDoubleText(left, 0.0));
            }
            if (right != null) {
                set.setRightMargin(DomTools.getDoubleText(right, 0.0));
            }
        }
        Element systemDistance = DomTools.getFirstChild(systemLayout, "system-distance");
        if (systemDistance != null) {
            set.setSystemDistance(DomTools.getDoubleText(systemDistance, 0.0));
        }
        Element topSystemDistance = DomTools.getFirstChild(systemLayout, "top-system-distance");
        if (topSystemDistance != null) {
            set.setTopSystemDistance(DomTools.getDoubleText(topSystemDistance, 0.0));
        }
    }

    /**
     * The staff distances of the defaults' staff-layout elements by staff number.
     */
    private void readDefaultStaffLayouts(Element defaults) {
        for (Element staffLayout : children(defaults, "staff-layout")) {
            Element staffDistance = DomTools.getFirstChild(staffLayout, "staff-distance");
            if (staffDistance == null) {
                continue;
            }
            double tenths = DomTools.getDoubleText(staffDistance, StaffSet.NOT_GIVEN);
            if (!Double.isNaN(tenths)) {
                defaultStaffDistances.put(DomTools.getIntAttribute(staffLayout, "number", 0), tenths);
            }
        }
    }

    /**
     * The music, word and lyric fonts of the defaults. Font sizes are points; a Finale size is
     * relative to the page reduction. A changed music font becomes the document's default music
     * font and the lyric fonts are saved, when save is set; the word font is kept here.
     */
    private void loadFonts(Element defaults, boolean save) {
        Element musicFontElement = DomTools.getFirstChild(defaults, "music-font");
        if (musicFontElement != null) {
            boolean useSmufl = MusicFont.isSmufl(musicFont.getFontName()) || fx.isSmuflDefaultMusicFont();
            String name = FontInfo.newMusicFontName(musicFontElement.getAttribute("font-family"), version, useSmufl);
            short number = musicFont.getFont();
            if (!name.isEmpty() && !name.equals(musicFont.getFontName())) {
                number = FontInfo.fontNameToNum(fx, version, name);
            }
            short size = getFinaleSize(musicFontElement, musicFont.getSize());
            if (number >= 0 && (number != musicFont.getFont() || size != musicFont.getSize())) {
                boolean numberChanged = number != musicFont.getFont();
                if (save) {
                    // The document's default music font changes all music font preferences;
                    // without it the music font preference alone is saved.
                    boolean ok = fx.setDefaultMusicFont(number, musicFont.getEfx(), size);
                    if (!ok) {
                        musicFont.setFont(number);
                        musicFont.setFontName(name);
                        musicFont.setSize(size);
                        ok = musicFont.save();
                    }
                    musicFontNumChanged = ok && numberChanged;
                    musicFont.load(FONT_PREF_MUSIC);
                } else {
                    musicFont.setFont(number);
                    musicFont.setFontName(name);
                    musicFont.setSize(size);
                }
            }
        }
        Element wordFontElement = DomTools.getFirstChild(defaults, "word-font");
        if (wordFontElement != null) {
            wordFontNumChanged = setFont(wordFont, wordFontElement);
            short size = getFinaleSize(wordFontElement, wordFont.getSize());
            wordFontSizeChanged = size != wordFont.getSize();
            wordFont.setSize(size);
            short efx = getFinaleEfx(wordFontElement, wordFont.getEfx());
            wordFontEfxChanged = efx != wordFont.getEfx();
            wordFont.setEfx(efx);
        }
        for (Element lyricFont : children(defaults, "lyric-font")) {
            String name = lyricFont.getAttribute("name").toLowerCase();
            DefaultFontPrefs[] fonts;
            if (name.startsWith("chorus")) {
                fonts = new DefaultFontPrefs[] {chorusFont};
            } else if (name.startsWith("section")) {
                fonts = new DefaultFontPrefs[] {sectionFont};
            } else if (name.startsWith("verse") || lyricFont.hasAttribute("number")) {
                fonts = new DefaultFontPrefs[] {verseFont};
            } else {
                fonts = new DefaultFontPrefs[] {verseFont, chorusFont, sectionFont};
            }
            for (DefaultFontPrefs font : fonts) {
                setFont(font, lyricFont);
                font.setSize(getFinaleSize(lyricFont, font.getSize()));
                font.setEfx(getFinaleEfx(lyricFont, font.getEfx()));
                if (save) {
                    font.save();
                }
            }
        }
    }

    /**
     * Sets the font of prefs from the font-family of element.
     *
     * @return true when the font changed
     */
    private boolean setFont(DefaultFontPrefs prefs, Element element) {
        String family = element.getAttribute("font-family");
        if (family.isEmpty()) {
            return false;
        }
        String name = FontInfo.newTextFontName(fx, version, family, true);
        if (name.isEmpty() || name.equals(prefs.getFontName())) {
            return false;
        }
        short number = FontInfo.fontNameToNum(fx, version, name);
        if (number < 0 || number == prefs.getFont()) {
            return false;
        }
        prefs.setFont(number);
        prefs.setFontName(name);
        return true;
    }

    /**
     * The Finale size of the font-size (points) of element, or size without one.
     */
    private static short getFinaleSize(Element element, short size) {
        String fontSize = element.getAttribute("font-size");
        if (fontSize.isEmpty()) {
            return size;
        }
        try {
            double points = Double.parseDouble(fontSize);
            short newSize = (short) Math.round(points / Position.getPageScalingFactor());
            return newSize > 0 ? newSize : size;
        } catch (NumberFormatException e) {
            // a CSS size name such as "medium" keeps the size
            return size;
        }
    }

    /**
     * efx with the bold and italic of element's font-weight and font-style, where given.
     */
    private static short getFinaleEfx(Element element, short efx) {
        short newEfx = efx;
        if (element.hasAttribute("font-weight")) {
            newEfx = Efx.setBold(newEfx, element.getAttribute("font-weight").equals("bold"));
        }
        if (element.hasAttribute("font-style")) {
            newEfx = Efx.setItalic(newEfx, element.getAttribute("font-style").equals("italic"));
        }
        return newEfx;
    }

    /**
     * The children of element named tagName; none gives an empty array.
     */
    private static Element[] children(Element element, String tagName) {
        Element[] found = DomTools.getChildren(element, tagName);
        return found == null ? new Element[0] : found;
    }
}
