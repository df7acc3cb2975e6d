package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;
import com.fenlevia.fonttools.SmuflFont;
import com.fenlevia.fonttools.SpecialFont;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import static java.util.Map.entry;

/**
 * Music XML text
 */
final class InputText {
    
    /* constructor variables */
    private final Element input;
    private final Pdk fx;
    private final Version version;
    private final FinaleFromXml importer;
    private final Layout layout;
    private final boolean singleElement;
    private final boolean isCredit;
    private final NodeList nodeList;
    private final int nodeListLength;
    private final InputPlayback playback;
    private final boolean useCarets;
    private final int staff;
    private final FontInfo fn;
    
    /* variables for each text */
    private short finaleMeasure = 0;
    private int  edus = 0;
    private PartFromXml part = null;
    private Entry entry = null;
    private short fontNumber = 0;
    private short fontSize = 0;
    private short fontEfx = 0;
    private String defaultFontName = "";
    private short dynamicsFontNumber = 0;
    private short fromSmuflFontNumber = 0;
    private String justify = "";
    private String valign = "";
    private String halign = "";
    private String directive = "";
    private short categoryID = 0;
    private double defaultX = 0.0;
    private double defaultY = 0.0;
    private boolean hasDefaultX = false;
    private boolean hasDefaultY = false;
    private double relativeX = 0.0;
    private double relativeY = 0.0;
    private boolean hasRelativeX = false;
    private boolean hasRelativeY = false;
    private boolean leftBarlineAlign = false;
    private short page = 0;
    private String encoding = "";
    private String output = "";
    private String enclosure = "none";
    private String partNameText = "";
    private int thisNodeIndex = 0;
    private int outputIndex = 0;
    private int inputIndex = 0;
    private boolean useSound = false;
    private String placement = "";
    private boolean onlyTop = false;
    private boolean alsoTop = false;
    private boolean noMatchForAlsoTop = false;
    private boolean systemNone = false;
    private String percussionFont = "";
    private String harpPedalsFont = "";
    private int offset = 0;
    
    /* static "per document" variables */
    private static Map<CreditScoreIdentifier,CreditScorePosition> creditScoreMap = new HashMap<>();
    private static Set<TextUsage> textUsages = new HashSet<>();
    private static short categoryDynamics = -1;
    private static short categoryTempoMarks = -1;
    private static short staffListTempoMarks = 0;
    private static short categoryTempoAlterations = -1;
    private static short staffListTempoAlterations = 0;
    private static short categoryExpressiveText = -1;
    private static short categoryTechniqueText = -1;
    private static short categoryRehearsalMarks = -1;
    private static short staffListRehearsalMarks = 0;
    
    /* constants */
    
    // dynamics up to six characters long
    private static final char[] pppppp = {'\u00b8', '\u00b8'};          // 184, 184
    private static final char[] ppppp = {'\u00b8', '\u00b9'};           // 184, 185
    private static final char[] ffffff = {'\u00ec', '\u00ec'};          // 236, 236
    private static final char[] fffff = {'\u00ec', '\u00c4'};           // 236, 196
    
    // compound dynamics
    private static final char [] rfz = {'\u008e', 'Z'};                 // 142, 90
    private static final char [] rf = {'\u008e', 'f'};                  // 142, 102
    private static final char [] sff = {'S', 'f'};                      // 83, 102
    private static final char [] ffz = {'f', 'Z'};                      // 102, 90
    private static final char [] sfff = {'S', '\u00c4'};                // 83, 196
    private static final char [] fffz = {'\u00c4', 'Z'};                // 196, 90
    private static final char [] sfffz = {};                            // no glyph
    private static final char [] pf = {'p', 'f'};                       // 112, 102
    private static final char [] sfzp = {'\u00a7', 'p'};                // 167=§ p
    private static final char [] mfp = {'F', 'p'};                      // 70, 112
    private static final char [] smfz = {};                             // no glyph
    private static final char [] sffzpp = {'\u008d', '\u00b9'};         // 141, 185
    
    // SMuFL dynamics
    private static final char [] smuflSff =                 // E536 E522
            {'\ue536', '\ue522'};
    private static final char [] smuflFfz =                 // E522 E535
            {'\ue522', '\ue535'};
    private static final char [] smuflSfff =                // E536 E52F
            {'\ue536', '\ue52f'};
    private static final char [] smuflFffz =                // E52F E535
            {'\ue52f', '\ue535'};
    private static final char [] smuflSfffz = {};           // no glyph
    private static final char [] smuflMfp =                 // E52D E520
            {'\ue52d', '\ue520'};
    private static final char [] smuflSmfz = {};            // no glyph
    private static final char [] smuflSffzpp =              // E53B E52B
            {'\ue53b', '\ue52b'};
    private static final char [] smuflM =                   // E521
            {'\ue521'};
    private static final char [] smuflR =                   // E523
            {'\ue523'};
    private static final char [] smuflS =                   // E524
            {'\ue524'};
    
    // HARP PEDALS
    private static final Map<String,Integer> harpPedalStepIndex = mapOfGivenEntries(
            entry("", 0),
            entry("", 1),
            entry("", 2),
            entry("", 4),
            entry("", 5),
            entry("", 6),
            entry("", 7));

    // Map to convert music XML compound text dynamics to their Finale equivalent.
    private static final Map<String,String> compoundDynamics = mapOfGivenEntries(
            entry("ffffff", new String(ffffff)),        // 236 236
            entry("fffff", new String(fffff)),          // 236 196
            entry("pppppp", new String(pppppp)),        // 184 184
            entry("ppppp", new String(ppppp)),          // 184 185
            entry("", new String(rfz)),                 // 142 90
            entry("", new String(rf)),                  // 142 102
            entry("", new String(sff)),                 // 83 102
            entry("", new String(ffz)),                 // 102 90
            entry("", new String(sfff)),                // 83 196
            entry("", new String(fffz)),                // 196 90
            entry("", new String(sfffz)),               // no glyph
            entry("", new String(pf)),                  // 112 102
            entry("", new String(sfzp)),                // 167 112
            entry("", new String(mfp)),                 // 70 112
            entry("", new String(smfz)),                // no glyph
            entry("", new String(sffzpp))               // 141 185
                    );
    
    // Map to convert compound dynamics to their SMuFL equivalent.
    private static final Map<String,String> compoundSmuflDynamics = mapOfGivenEntries(
            entry("", new String(smuflSff)),           // E536 E522
            entry("", new String(smuflFfz)),           // E522 E535
            entry("", new String(smuflSfff)),          // E536 E52F
            entry("", new String(smuflFffz)),          // E52F E535
            entry("", new String(smuflSfffz)),         // no glyph
            entry("", new String(smuflMfp)),           // E52D E520
            entry("", new String(smuflSmfz)),          // no glyph
            entry("", new String(smuflSffzpp)),        // E53B E52B
            entry("", new String(smuflM)),             // E521
            entry("", new String(smuflR)),             // E523
            entry("", new String(smuflS))              // E524
            );
    
    // Map to convert tags to category IDs.
    private static final Map<String,Short> tagToCategoryID = Map.ofEntries(
            entry("accordion-registration", (short) 5),
            entry("damp", (short) 5),
            entry("damp-all", (short) 5),
            entry("directive", (short) 2),
            entry("dynamics", (short) 1),
            entry("eyeglasses", (short) 4),
            entry("fermata", (short) 4),
            entry("harp-pedals", (short) 5),
            entry("metronome", (short) 2),
            entry("principal-voice", (short) 5),
            entry("rehearsal", (short) 6),
            entry("pedal", (short) 5),
            entry("staff-divide", (short) 5),
            entry("string", (short) 5),
            entry("string-mute", (short) 5)
            );

    // Map to convert words to category IDs.
    private static final Map<String,Short> wordsToCategoryID = mapOfGivenEntries(
            entry("accel", (short) 3),
            entry("accel.", (short) 3),
            entry("accelerando", (short) 3),
            entry("cantabile", (short) 4),
            entry("cresc", (short) 4),
            entry("cresc.", (short) 4),
            entry("crescendo", (short) 4),
            entry("", (short) 4),
            entry("", (short) 4),
            entry("diminuendo", (short) 4),
            entry("dolce", (short) 4),
            entry("espressivo", (short) 4),
            entry("", (short) 3),
            entry("", (short) 3),
            entry("ritard", (short) 3),
            entry("ritard.", (short) 3),
            entry("ritardando", (short) 3)
            );
    
    /**
     * Builds an unmodifiable map as Map.ofEntries does, but skips the entries whose key is left
     * empty in these tables, which Map.ofEntries would refuse as duplicates.
     */
    @SafeVarargs
    private static <V> Map<String,V> mapOfGivenEntries(final Map.Entry<String,V>... entries) {
        final Map<String,V> map = new HashMap<>();
        for (final Map.Entry<String,V> e : entries) {
            if (!e.getKey().isEmpty()) {
                map.put(e.getKey(), e.getValue());
            }
        }
        return Map.copyOf(map);
    }

     // constructor, has access to all XML text elements
    InputText(Element input, FinaleFromXml importer, boolean notAlsoTop,
            Pdk fx, Version version) {
        try {
            /* set constructor variables */
            this.input = input;
            this.importer = importer;
            this.fx = fx;
            this.version = version;
            this.singleElement = false;
            this.encoding = fx.getUnicodeEncoding();
            if (importer != null)
                layout = importer.getLayout();
            else
                layout = null;
            fn = new FontInfo(fx, version);
            if (layout != null && layout.getWordFont() != null) {
                this.fontNumber = layout.getWordFont().getFont();
                this.fontSize = layout.getWordFont().getSize();
                this.fontEfx = layout.getWordFont().getEfx();
                this.defaultFontName = layout.getWordFont().getFontName();
            }
            if (input != null) {
                this.isCredit = input.getTagName().equals("credit");
                this.useCarets = true;
                if (isCredit) {
                    page = DomTools.getShortAttribute(input, "page", (short) 1);
                }
                else if (input.getTagName().equals("direction")) {
                    placement = input.getAttribute("placement");
                    switch (input.getAttribute("system")) {
                        case "only-top":
                            onlyTop = true;
                            break;
                        case "also-top":
                            if (!notAlsoTop)
                                alsoTop = true;
                            break;
                        case "none":
                            systemNone = true;
                            break;
                        default:
                            break;
                    }
                }
                nodeList = input.getElementsByTagName("*");
                nodeListLength = nodeList.getLength();
                Element playbackElement = DomTools.getFirstChild(input, "sound");
                if (playbackElement == null)
                    playbackElement = DomTools.getFirstChild(input, "listening");
                playback = new InputPlayback(playbackElement, fx, version);
                Element xmlStaff = DomTools.getFirstChild(input, "staff");
                if (xmlStaff != null)
                    staff = DomTools.getIntText(xmlStaff) - 1;
                else
                    staff = 0;
            }
            else {
                nodeList = null;
                nodeListLength = 0;
                playback = new InputPlayback(null, fx, version);
                useCarets = false;
                isCredit = false;
                staff = 0;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText constructor");
        }
    }

    // constructor for a single XML element
    InputText(Element input, String placement, int offset, int staff,
            FinaleFromXml importer, Pdk fx, Version version) {
        try {
            /* set constructor variables */
            this.input = input;
            this.importer = importer;
            this.fx = fx;
            this.version = version;
            this.singleElement = true;
            this.encoding = fx.getUnicodeEncoding();
            this.placement = placement;
            this.offset = offset;
            this.staff = staff;
            if (importer != null)
                layout = importer.getLayout();
            else
                layout = null;
            fn = new FontInfo(fx, version);
            if (layout != null && layout.getWordFont() != null) {
                this.fontNumber = layout.getWordFont().getFont();
                this.fontSize = layout.getWordFont().getSize();
                this.fontEfx = layout.getWordFont().getEfx();
                this.defaultFontName = layout.getWordFont().getFontName();
            }
            if (input != null) {
                this.isCredit = input.getTagName().equals("credit");
                this.useCarets = true;
                if (isCredit && input.hasAttribute("page"))
                    page = DomTools.getShortAttribute(input, "page", (short) 1);
                if (input.getTagName().equals("sound")) {
                    this.nodeList = null;
                    this.nodeListLength = 0;
                    this.playback = new InputPlayback(input, fx, version);
                }
                else {
                    this.nodeList = null;
                    this.nodeListLength = 1;
                    this.playback = null;
                }
            }
            else {
                this.nodeList = null;
                this.nodeListLength = 0;
                this.playback = new InputPlayback(null, fx, version);
                this.useCarets = false;
                this.isCredit = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText constructor");
        }
    }
    
     // constructor for text elements in a node list
    InputText(NodeList nodeList, FinaleFromXml importer, Pdk fx, Version version) {
        try {
            /* set constructor variables */
            this.input = null;
            this.importer = importer;
            this.fx = fx;
            this.version = version;
            this.singleElement = false;
            this.staff = 0;
            this.encoding = fx.getUnicodeEncoding();
            if (importer != null)
                layout = importer.getLayout();
            else
                layout = null;
            fn = new FontInfo(fx, version);
            if (layout != null && layout.getWordFont() != null) {
                this.fontNumber = layout.getWordFont().getFont();
                this.fontSize = layout.getWordFont().getSize();
                this.fontEfx = layout.getWordFont().getEfx();
                this.defaultFontName = layout.getWordFont().getFontName();
            }
            this.nodeList = nodeList;
            nodeListLength = nodeList.getLength();
            playback = new InputPlayback(null, fx, version);
            useCarets = true;
            isCredit = false;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText constructor");
        }
    }

    // Identify a credit created in the Finale PageText table
    private static final class CreditScoreIdentifier {
        
        private final short page;
        private final String output;
        private final String encoding;
        private final String justify;
        private final String halign;
        private final String valign;
        private final String enclosure;
    
        /* constructor */
        CreditScoreIdentifier (short page, String output, String encoding, String justify, String halign,
                String valign, String enclosure) {
            this.page = page;
            this.output = output;
            this.encoding = encoding;
            this.justify = justify;
            this.halign = halign;
            this.valign = valign;
            this.enclosure = enclosure;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CreditScoreIdentifier that = (CreditScoreIdentifier) o;
            if (page != that.page) return false;
            if (!Objects.equals(output, that.output)) return false;
            if (!Objects.equals(encoding, that.encoding)) return false;
            if (!Objects.equals(justify, that.justify)) return false;
            if (!Objects.equals(halign, that.halign)) return false;
            if (!Objects.equals(valign, that.valign)) return false;
            return Objects.equals(enclosure, that.enclosure);
        }
        @Override
        public int hashCode() {
            int result = Short.hashCode(page);
            result = 31 * result + (output != null ? output.hashCode() : 0);
            result = 31 * result + (encoding != null ? encoding.hashCode() : 0);
            result = 31 * result + (justify != null ? justify.hashCode() : 0);
            result = 31 * result + (halign != null ? halign.hashCode() : 0);
            result = 31 * result + (valign != null ? valign.hashCode() : 0);
            result = 31 * result + (enclosure != null ? enclosure.hashCode() : 0);
            return result;
        }
    }
    
    // Store positions of a credit so that they can be applied to a corresponding
    // credit in a later-imported part.
    private static final class CreditScorePosition {
        
        private final short page;
        private final short inci;
        private final short xdisp;
        private final short ydisp;
        
        CreditScorePosition(short page, short inci, short xdisp, short ydisp) {
            this.page = page;
            this.inci = inci;
            this.xdisp = xdisp;
            this.ydisp = ydisp;
        }
        
        short getPage() {
            return page;
        }
        
        short getInci() {
            return inci;
        }
        
        short getXdisp() {
            return xdisp;
        }
        
        short getYdisp() {
            return ydisp;
        }
    }
    
    /**
     * isDone - returns true after the last text in XML is processed
     *
     * @return true after the last text in XML is processed
     */
    boolean isDone() {
        return thisNodeIndex >= nodeListLength;
    }

    private short getSlot() {
        if (part == null)
            return 0;
        else
            return (short) (part.getStartSlot() + staff);
    }
    
    static short getCategoryTempoMarks() {
        return categoryTempoMarks;
    }

    static short getCategoryTempoAlterations() {
        return categoryTempoAlterations;
    }

    static short getCategoryRehearsalMarks() {
        return categoryRehearsalMarks;
    }

    static short getStaffListRehearsalMarks() {
        return staffListRehearsalMarks;
    }

    static short getStaffListTempoAlterations() {
        return staffListTempoAlterations;
    }

    static short getStaffListTempoMarks() {
        return staffListTempoMarks;
    }
    
    /**
     * isNoMatchForAlsoTop - returns true if no matching usage was found for also-top text
     *
     * @return true if no matching usage was found for also-top text
     */
    boolean isNoMatchForAlsoTop() {
        return noMatchForAlsoTop;
    }
    
    private static short checkMarkingCategoryAndStaffList(short originalCategory,
            boolean useTopStaff, Pdk fx, Version version) {
        try {
            switch (originalCategory) {
                case 1:
                    if (categoryDynamics <= 0) {
                        MarkingCategory newMC = MarkingCategory.useOrCopyForSingleStaffImport(originalCategory,
                            fx, version);
                        if (newMC != null)
                            categoryDynamics = newMC.getCmper();
                        else
                            categoryDynamics = originalCategory;
                    }
                    return categoryDynamics;
                case 2:
                    if (!useTopStaff )
                        return 0;
                    if (categoryTempoMarks <= 0) {
                        categoryTempoMarks = originalCategory;
                        MarkingCategory newMC = new MarkingCategory(fx, version);
                        boolean ok = newMC.load(categoryTempoMarks);
                        if (ok)
                            staffListTempoMarks = newMC.getStaffList();
                    }
                    return categoryTempoMarks;
                case 3:
                    if (!useTopStaff )
                        return 0;
                    if (categoryTempoAlterations <= 0){
                        categoryTempoAlterations = originalCategory;
                        MarkingCategory newMC = new MarkingCategory(fx, version);
                        boolean ok = newMC.load(categoryTempoAlterations);
                        if (ok)
                            staffListTempoAlterations = newMC.getStaffList();
                    }
                    return categoryTempoAlterations;
                case 4:
                    if (categoryExpressiveText <= 0) {
                        MarkingCategory newMC = MarkingCategory.useOrCopyForSingleStaffImport(originalCategory,
                            fx, version);
                        if (newMC != null)
                            categoryExpressiveText = newMC.getCmper();
                        else
                            categoryExpressiveText = originalCategory;
                    }
                    return categoryExpressiveText;
                case 5:
                    if (categoryTechniqueText <= 0){
                        MarkingCategory newMC = MarkingCategory.useOrCopyForSingleStaffImport(originalCategory,
                            fx, version);
                        if (newMC != null)
                            categoryTechniqueText = newMC.getCmper();
                        else
                            categoryTechniqueText = originalCategory;
                    }
                    return categoryTechniqueText;
                case 6:
                    if (!useTopStaff )
                        return 0;
                    if (categoryRehearsalMarks <= 0) {
                        categoryRehearsalMarks = originalCategory;
                        MarkingCategory newMC = new MarkingCategory(fx, version);
                        boolean ok = newMC.load(categoryRehearsalMarks);
                        if (ok)
                            staffListRehearsalMarks = newMC.getStaffList();
                    }
                    return categoryRehearsalMarks;
            }
            return originalCategory;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText checkMarkingCategoryAndStaffList");
        }
    }
    
    private short getImportMarkingCategory(short originalCategory) {
        try {
            boolean useTopStaff = false;
            switch (originalCategory) {
                case 2:
                case 3:
                case 6:
                    useTopStaff = layout.isTopSlot(part, getSlot()) || alsoTop;
                    break;
            }
            return checkMarkingCategoryAndStaffList(originalCategory, useTopStaff, fx, version);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText getImportMarkingCategory");
        }
    }
    
    private short findMarkingCategory(Element element) {
        try {
            if (element == null)
                return 0;

            short newCategory = 0;
            String tag = element.getTagName();
            String words = "";
            if (tag.equals("words")) {
                words = DomTools.getText(element);
                newCategory = wordsToCategoryID.getOrDefault(words, (short) 0);
                if (newCategory == 0) { // look for tempo
                    Element directionType = (Element) element.getParentNode();
                    if (directionType != null) {
                        Element direction = (Element) directionType.getParentNode();
                        if (direction != null) {
                            Element sound = DomTools.getFirstWithAttr(direction, "sound", "tempo");
                            if (sound == null)
                                sound = DomTools.getFirstOfAll(direction, "swing");
                            if (sound != null) {
                                // is it a "per minute" or an absolute change (bold), or a relative change?
                                if (element.getAttribute("font-weight").equals("bold"))
                                    newCategory = 2;
                                else
                                    newCategory = 3;
                            }
                        }
                    }
                }
            }
            else {
                newCategory = tagToCategoryID.getOrDefault(tag, (short) 0);
            }
            if (systemNone) {
                switch (newCategory) {
                    case 2:
                    case 3:
                    case 6:
                        newCategory = 0;
                        break;
                }
            }
            if (newCategory == 0) {
                if (onlyTop || alsoTop)
                    newCategory = 3;
                else if (element.getAttribute("font-style").equals("italic"))
                    newCategory = 4;
                else
                    newCategory = 5;
            }
            return getImportMarkingCategory(newCategory);

        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText findMarkingCategory");
        }
    }
    
    // gather and create the next text contiguous with this one
    private boolean nextText() {
        try {
            /* variables for this text */
            output = "";
            if (input == null || thisNodeIndex >= nodeListLength)
                return false;
            boolean ok = fn.load(fontNumber);
            if (!ok)
                return false;
            StringBuilder buf = new StringBuilder();
            fx.getUnicodeEncoding();
            int firstNodeIndex = thisNodeIndex;
            String previousTag = ""; // tag in last element
            boolean hasDirective = false;
            boolean firstTextNode = (firstNodeIndex == 0);
            boolean anyTextAppended = false;
            short origFontNumber = fontNumber;
            short origFontSize = fontSize;
            short origFontEfx = fontEfx;
            boolean hasUrl = false;
            short urlTextBlock = 0;
            boolean isPartName = false;
            short previousTextFontSize = fontSize;
            boolean wasUsingTextFont = true;
            for (int i = firstNodeIndex; i < nodeListLength; i++) {

                // check this node
                Element element = null;
                if (singleElement)
                    element = input;
                else
                    element = (Element) nodeList.item(i);
                String tag = element.getTagName();

                /* skip nodes that are not direct children of direction-type or credit */
                String parentTag = ((Element) element.getParentNode()).getTagName();
                if (!parentTag.equals("direction-type") && !parentTag.equals("credit")
                        && !tag.equals("directive") && !singleElement) {
                    thisNodeIndex = i + 1;
                    continue;
                }
                
                // skip non-text subelements
                if (tag.equals("credit-type")) {
                    if (DomTools.getText(element).equals("part name")
                            && importer.getInstruments() > 1)
                        isPartName = true;
                    thisNodeIndex = i + 1;
                    continue;
                }
                if (tag.equals("bookmark")) {
                    thisNodeIndex = i + 1;
                    continue;
                }
                if (tag.equals("link")) {
                    
                    // create a TextBlock with the URL
                    if (isCredit) {
                        String urlText = fn.carets(false) + element.getAttribute("xlink:href");
                        RawText rtUrl = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
                        rtUrl.setText(urlText);
                        hasUrl = rtUrl.create((short) -1);
                        if (hasUrl) {
                            urlTextBlock = rtUrl.getRawTextNumber();
                            if (urlTextBlock == 0)
                                hasUrl = false;
                        }
                    }
                    thisNodeIndex = i + 1;
                    continue;
                }
                
                // determine if a new text should be created
                boolean needNewText = false;
                boolean hasNewDefaultX = false;
                boolean hasNewDefaultY = false;
                boolean hasNewRelativeX = false;
                boolean hasNewRelativeY = false;
                boolean hasNewJustify = false;
                boolean hasNewHalign = false;
                boolean hasNewValign = false;
                double newDefaultX = 0.0;
                double newDefaultY = 0.0;
                double newRelativeX = 0.0;
                double newRelativeY = 0.0;
                String newJustify = "";
                String newHalign = "";
                String newValign = "";
                short newSize = fontSize;
                short newEfx = fontEfx;
                short newFontNumber = fontNumber;
                boolean newFontNumberSet = false;
                String newEnclosure = "none";
                boolean hasNewEnclosure = false;
                
                // get the text font
                String fontFamily = FontInfo.newFontName(element.getAttribute("font-family"), false);
                if (FinaleFont.isSibeliusFont(fontFamily))
                    fontFamily = "";
                boolean newTextElement = (tag.equals("words") || tag.equals("credit-words")
                        || tag.equals("rehearsal") || tag.equals("directive") || tag.equals("string"));
                String thisText = "";
                if (newTextElement) {
                    
                    // get new text
                    thisText = DomTools.getText(element);
                    if (isPartName && !anyTextAppended) {
                        partNameText = thisText;
                        thisText = "^partname()";
                    }
                    
                    // get enclosure
                    if (tag.equals("rehearsal")) {
                        if (element.hasAttribute("enclosure"))
                            newEnclosure = element.getAttribute("enclosure");
                        else
                            newEnclosure = "square";
                        hasNewEnclosure = true;
                        if (newEnclosure.equals("square")) {
                            String rehearsalFontFamily = (fontFamily.isEmpty() ? defaultFontName : fontFamily);
                            // special handling for Rentaro
                            if (rehearsalFontFamily.equals("Rentaro")) {
                                // base point or modifier?
                                boolean prime = false;
                                if ((thisText.length() > 1) && (thisText.charAt(1) == '\''))
                                    prime = true;
                                // is tempo marker or base point?
                                if (prime)
                                    thisText = thisText.substring(0, 1);
                                else
                                    thisText = thisText.substring(0, 1).toLowerCase();
                                // use "no enclosure"
                                newEnclosure = "none";
                                hasNewEnclosure = true;
                            }                        
                            // special handling for JazzText tempo markers
                            else if (rehearsalFontFamily.equals("JazzText")) {
                                if (thisText.length() == 1) {
                                    char c = thisText.charAt(0);
                                    if ((c >= 'A') && (c <= 'Z')) {
                                        c = (char) (c + 151);
                                        // use "no enclosure" and the shifted character
                                        thisText = String.valueOf(c);
                                        newEnclosure = "none";
                                        hasNewEnclosure = true;
                                    }
                                }
                            }                        
                        }
                    }
                    
                    // special handling for "string"
                    else if (tag.equals("string")) {
                        boolean notGuitarStringGlyph = true;
                        String newFontFamily = "";
                        // for SMuFL, create string glyphs
                        if (importer.isSmuflMusicFont()) {
                            char newGlyph = createSmuflGuitarString(thisText);
                            if (newGlyph > '\u0000') {
                                // higher string glyphs need Bravura
                                if (newGlyph >= '\ue84a') {
                                    if (FinaleFont.isFontFoundOnSystem("Bravura"))
                                        newFontFamily = "Bravura";
                                }
                                else {
                                    newFontFamily = MusicFont.getFullSmuflFont();
                                }
                                if (!newFontFamily.isEmpty()) {
                                    thisText = Character.toString(newGlyph);
                                    notGuitarStringGlyph = false;
                                    fontFamily = newFontFamily;
                                    newTextElement = false;
                                }
                            }
                        }
                        // not a SMuFL guitar string glyph, so use circle enclosure
                        if (notGuitarStringGlyph) {
                            newEnclosure = "circle";
                            hasNewEnclosure = true;
                        }
                    }
                    
                    // forget incipient enclosure
                    else {
                        newEnclosure = "none";
                    }
                }

                // use carets to delimit fonts?
                if (!useCarets) {
                    needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new default-x
                if (element.hasAttribute("default-x")) {
                    hasNewDefaultX = true;
                    newDefaultX = DomTools.getDoubleAttribute(element, "default-x");
                    needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new default-y
                if (element.hasAttribute("default-y")) {
                    hasNewDefaultY = true;
                    newDefaultY = DomTools.getDoubleAttribute(element, "default-y");
                    needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new relative-x
                if (element.hasAttribute("relative-x")) {
                    hasNewRelativeX = true;
                    newRelativeX = DomTools.getDoubleAttribute(element, "relative-x");
                    needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new relative-y
                if (element.hasAttribute("relative-y")) {
                    hasNewRelativeY = true;
                    newRelativeY = DomTools.getDoubleAttribute(element, "relative-y");
                    needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new justify
                if (element.hasAttribute("justify")) {
                    hasNewJustify = true;
                    newJustify = element.getAttribute("justify");
                    if (!justify.equals(newJustify))
                        needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new halign
                if (element.hasAttribute("halign")) {
                    hasNewHalign = true;
                    newHalign = element.getAttribute("halign");
                    if (!halign.equals(newHalign))
                        needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }
                else if (element.hasAttribute("justify") && !halign.equals(newJustify)) {
                    hasNewHalign = true;
                    newHalign = newJustify;
                    needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new valign
                if (element.hasAttribute("valign")) {
                    hasNewValign = true;
                    newValign = element.getAttribute("valign");
                    if (!valign.equals(newValign))
                        needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                }

                // set new enclosure
                if (element.hasAttribute("enclosure") || hasNewEnclosure) {
                    if (!hasNewEnclosure)
                        newEnclosure = element.getAttribute("enclosure");
                    if (!enclosure.equals(newEnclosure)) {
                        needNewText |= ((inputIndex > 0) && (i > firstNodeIndex));
                        hasNewEnclosure = true;
                    }
                    else {
                        hasNewEnclosure = false;
                    }
                }
                
                // parse directive
                hasDirective = input.getAttribute("directive").equals("yes");
                
                // check for leftBarlineAlign
                leftBarlineAlign = (!hasDirective && tag.equals("rehearsal")
                        && hasNewDefaultX && Math.abs(newDefaultX + newRelativeX) < 6);
                
                // determine music font or text font
                boolean usingTextFont = newTextElement;
                boolean useFromSmuflFont = false;
                if (!usingTextFont) {
                    String whichMusicText = (importer.isSmuflMusicFont() ?
                            "Finale Maestro Text" : "MaestroTimes");
                    newFontNumber = layout.getMusicFont().getFont();
                    newSize = layout.getMusicFont().getSize();
                    if (tag.equals("dynamics")) {
                        String name = createSymbolName(element);
                        dynamicsFontNumber = newFontNumber;     // keep track of dynamics font for multiple dynamics
                        thisText = createFinaleDynamics(name);
                        if (thisText.isEmpty()) {
                            usingTextFont = true;
                            thisText = name.substring(9);
                        }
                    }
                    else if (tag.equals("metronome")) {
                        MusicTextFont mtFont = MusicTextFont.getFont(whichMusicText);
                        thisText = createFinaleMetronome(element, mtFont);
                    }
                    else if (tag.equals("harp-pedals")) {
                        thisText = createFinaleHarpPedals(element);
                    }
                    else if (tag.equals("percussion")) {
                        thisText = createFinalePercussion(element);
                    }
                    else if (tag.equals("string")) {
                        // special handling for SMuFL strings -- they have already been handled; do nothing
                    }
                    else if (tag.startsWith("other-") || tag.equals("symbol") || tag.equals("credit-symbol")) {
                        String otherText = DomTools.getText(element);
                        if (tag.equals("other-direction") && (otherText.endsWith("note") || otherText.endsWith("rest")
                                || otherText.endsWith("equals"))) {
                            FinaleFont ff = FinaleFont.findFont(layout.getMusicFont().getFontName(), true, false);
                            if (ff != null) {
                                int symbol = ff.getSymbol(otherText);
                                if (symbol > 0)
                                    thisText = new String(Character.toChars(symbol));
                            }
                        }
                        if (!tag.startsWith("other-")) {
                            switch (otherText) {
                                case "accidentalFlat":
                                    thisText = "^flat()";
                                    break;
                                case "accidentalNatural":
                                    thisText = "^natural()";
                                    break;
                                case "accidentalSharp":
                                    thisText = "^sharp()";
                                    break;
                                case "accidentalDoubleFlat":
                                    thisText = "^doubleflat()";
                                    break;
                                case "accidentalDoubleSharp":
                                    thisText = "^doublesharp()";
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (thisText.isEmpty()) {
                            String smuflGlyph = "";
                            if (tag.equals("symbol") || tag.equals("credit-symbol"))
                                smuflGlyph = otherText;
                            else if (element.hasAttribute("smufl"))
                                smuflGlyph = element.getAttribute("smufl");
                            if (!smuflGlyph.isEmpty()) {
                                fromSmuflFontNumber = newFontNumber;
                                thisText = createFromSmufl(smuflGlyph);
                                useFromSmuflFont = !thisText.isEmpty();
                            }
                        }
                        if (thisText.isEmpty()) {
                            usingTextFont = true;
                            thisText = otherText;
                            if (tag.equals("other-notation"))
                                thisText = element.getAttribute("type") + " " + thisText;
                        }
                    }
                    else {
                        String name = createSymbolName(element);
                        String defaultMusicFontName = layout.getMusicFont().getFontName();
                        if (element.hasAttribute("smufl") && version.GE(Version.FIN_27)) {
                            fromSmuflFontNumber = newFontNumber;
                            thisText = createFromSmufl(element.getAttribute("smufl"));
                            useFromSmuflFont = !thisText.isEmpty();
                        }
                        if (!useFromSmuflFont) {
                            String foundFontName = FinaleFont.findFontForSymbol(name, defaultMusicFontName);
                            if (!foundFontName.isEmpty()) {
                                FinaleFont foundFont = FinaleFont.findFont(foundFontName, false, true);
                                int foundSymbol = foundFont.getSymbol(name);
                                boolean loadOk = true;
                                if (foundSymbol > 0) {
                                    if (!foundFontName.equals(defaultMusicFontName)) {
                                        FontInfo foundFn = new FontInfo(fx, version);
                                        loadOk = foundFn.loadFont(foundFontName, true);
                                        if (loadOk) {
                                            newFontNumber = foundFn.getCmper();
                                            newFontNumberSet = true;
                                        }
                                    }
                                    if (loadOk)
                                        thisText = new String(Character.toChars(foundSymbol));
                                }
                            }
                        }
                    }

                    // use the music text font for metronome marks
                    if (tag.equals("metronome")) {
                        FontInfo newFn = new FontInfo(fx, version);
                        ok = newFn.loadFont(whichMusicText, true);
                        if (ok) {
                            newFontNumber = newFn.getCmper();
                            newFontNumberSet = true;
                            newSize = layout.getWordFont().getSize();
                        }
                    }

                    // use appropriate non-text font for dynamics or "percussion" or "from SMuFL" text, for multi-dynamics
                    else if (useFromSmuflFont) {
                        if (fromSmuflFontNumber != newFontNumber) {
                            newFontNumber = fromSmuflFontNumber;
                            newFontNumberSet = true;
                        }
                    }
                    else if (tag.equals("dynamics") && !usingTextFont) {
                        if (dynamicsFontNumber != newFontNumber) {
                            newFontNumber = dynamicsFontNumber;
                            newFontNumberSet = true;
                        }
                    }
                    else if (tag.equals("percussion")) {
                        boolean percFontFound = fn.loadFont(percussionFont, true);
                        if (percFontFound) {
                            newFontNumber = fn.getCmper();
                            newFontNumberSet = true;
                        }
                    }
                    else if (tag.equals("harp-pedals")) {
                        boolean harpPedalsFontFound = fn.loadFont(harpPedalsFont, true);
                        if (harpPedalsFontFound) {
                            newFontNumber = fn.getCmper();
                            newFontNumberSet = true;
                        }
                    }
                    else if (tag.equals("string")) {
                        FontInfo foundFn = new FontInfo(fx, version);
                        boolean stringFontFound = foundFn.loadFont(fontFamily, true);
                        if (stringFontFound) {
                            newFontNumber = foundFn.getCmper();
                            newFontNumberSet = true;
                        }
                    }

                    // otherwise use regular words font
                    else if (usingTextFont) {
                        newFontNumber = layout.getWordFont().getFont();
                        newSize = layout.getWordFont().getSize();
                    }
                }


                // look for new text
                if (needNewText) {
                    thisNodeIndex = i;
                    fontNumber = origFontNumber;
                    fontSize = origFontSize;
                    fontEfx = origFontEfx;
                    break;
                }

                // use new defaults
                if (hasNewDefaultX) {
                    hasDefaultX = true;
                    defaultX = newDefaultX;
                }
                if (hasNewDefaultY) {
                    hasDefaultY = true;
                    defaultY = newDefaultY;
                }
                if (hasNewRelativeX) {
                    hasRelativeX = true;
                    relativeX = newRelativeX;
                }
                if (hasNewRelativeY) {
                    hasRelativeY = true;
                    relativeY = newRelativeY;
                }
                if (hasNewJustify)
                    justify = newJustify;
                if (hasNewHalign)
                    halign = newHalign;
                if (hasNewValign)
                    valign = newValign;
                if (hasNewEnclosure)
                    enclosure = newEnclosure;
                
                // determine category of mark (for directions)
                boolean categoryFound = false;
                if (hasDirective) {
                    directive = "yes";                              // directive
                    categoryID = getImportMarkingCategory((short) 2);
                    categoryFound = true;
                }
                else {
                    directive = "";
                }
                if (!categoryFound) {
                    categoryID = findMarkingCategory(element);       // expressive or technique or tempo
                    categoryFound = true;
                }

                // update font number
                if (usingTextFont) {
                    if ((!fontFamily.isEmpty()) || (!encoding.isEmpty()) || previousTag.equals("metronome")) {
                        if (fontFamily.isEmpty())
                            fontFamily = defaultFontName;
                        boolean fontOK = fn.loadFontNameEncoding(fontFamily, encoding);
                        if (fontOK)
                            newFontNumber = fn.getCmper();
                    }
                    
                    // default positioning for credits
                    if (isCredit && (!hasDefaultX || !hasDefaultY)) {
                        if (!hasDefaultX) {
                            defaultX = layout.getPageWidth()
                                    / (Position.getEvpuFactor() * Position.getPageScalingFactor() * 2);
                            if (!hasNewJustify && !hasNewHalign) {
                                justify = "center";
                                halign = "center";
                            }
                        }
                        if (!hasDefaultY) {
                            defaultY = layout.getPageHeight()
                                    / (Position.getEvpuFactor() * Position.getPageScalingFactor() * 2);
                            if (!hasNewValign)
                                valign = "middle";
                            if (hasRelativeY) {
                                if (relativeY > defaultY * 0.6)
                                    relativeY = defaultY * 0.6;
                                else if (relativeY < defaultY * -0.6)
                                    relativeY = defaultY * -0.6;
                            }
                        }
                    }
                }
                
                // when using music (not text) font, set fn, because it is used below
                else {
                    fn.load(newFontNumber);
                }

                // set new size and efx
                if (element.hasAttribute("font-size")) {
                    double xmlFontSize = DomTools.getDoubleAttribute(element, "font-size");
                    double pageScaledFontSize = xmlFontSize / Position.getPageScalingFactor();
                    short finaleRegularSize = (short) (int) Math.round(pageScaledFontSize);
                    short finaleAbsoluteSize = (short) (int) Math.round(xmlFontSize);
                    double absoluteRemainder = Math.abs(xmlFontSize - finaleAbsoluteSize);
                    double pageScaledRemainder = Math.abs(pageScaledFontSize - finaleRegularSize);
                    if (absoluteRemainder < pageScaledRemainder) {
                        newSize = finaleAbsoluteSize;
                        newEfx = Efx.setAbsolute(newEfx, true);
                    }
                    else {
                        newSize = finaleRegularSize;
                        newEfx = Efx.setAbsolute(newEfx, false);
                    }
                }
                else if (!wasUsingTextFont)
                    newSize = previousTextFontSize;
                if (element.hasAttribute("font-style")) {
                    if (element.getAttribute("font-style").equals("italic"))
                        newEfx = Efx.setItalic(newEfx, true);
                    else
                        newEfx = Efx.setItalic(newEfx, false);
                }
                if (element.hasAttribute("font-weight")) {
                    if (element.getAttribute("font-weight").equals("bold"))
                        newEfx = Efx.setBold(newEfx, true);
                    else
                        newEfx = Efx.setBold(newEfx, false);
                }
                if (element.hasAttribute("underline")) {
                    if (DomTools.getIntAttribute(element, "underline") > 0)
                        newEfx = Efx.setUnderline(newEfx, true);
                    else
                        newEfx = Efx.setUnderline(newEfx, false);
                }
                if (element.hasAttribute("line-through")) {
                    if (DomTools.getIntAttribute(element, "line-through") > 0)
                        newEfx = Efx.setStrikeout(newEfx, true);
                    else
                        newEfx = Efx.setStrikeout(newEfx, false);
                }
                
                // letter-spacing
                String letterSpacingCarets = "";
                if (useCarets && element.hasAttribute("letter-spacing")) {
                    int tracking = (int) Math.round(DomTools.getDoubleAttribute(
                            element, "letter-spacing") * 1000);
                    letterSpacingCarets = "^tracking(" + tracking + ")";
                }
                
                // hidden text
                if (element.getAttribute("print-object").equals("")) {
                    newEfx = Efx.setHidden(newEfx, true);
                }
                
                // use carets?
                if (useCarets) {
                    if (firstTextNode) {
                        buf.append(fn.carets(!isCredit, newSize, newEfx));
                    }
                    else {
                        if (newFontNumber != fontNumber)
                            buf.append(fn.carets(!isCredit));
                        if (newSize != fontSize)
                            buf.append(SizeFont.sizeCarets(newSize));
                        if (newEfx != fontEfx)
                            buf.append(Efx.carets(newEfx));
                    }
                    if (!letterSpacingCarets.isEmpty())
                        buf.append(letterSpacingCarets);
                }
                if (hasUrl) {
                    if (isCredit && firstTextNode) {
                        buf.append("^url(").append(urlTextBlock).append(")");
                    }
                    hasUrl = false;
                    urlTextBlock = 0;
                }

                // append this text
                if (!thisText.isEmpty()) {
                    buf.append(thisText);
                    anyTextAppended = true;
                }
                previousTag = tag;
                fontSize = newSize;
                if (usingTextFont)
                    previousTextFontSize = newSize;
                wasUsingTextFont = usingTextFont;
                fontEfx = newEfx;
                fontNumber = newFontNumber;
                thisNodeIndex = i + 1;
                inputIndex++;
                firstTextNode = false;
            }
            if (anyTextAppended) {
                output = buf.toString();
                outputIndex++;
                return true;
            }
            return false;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText nextText");
        }
    }

    private String createFinaleSmuflDynamics(String dynName) {
        try {
            StringBuilder text = new StringBuilder();

            /* get the music symbol font name */
            String musicFontName = layout.getMusicFont().getFontName();
            MusicFont mf = MusicFont.getFont(musicFontName);

            /* convert name to smufl dynamics */
            String delimiters = "- :/";                 // divider characters
            StringTokenizer tokenizer = new StringTokenizer(dynName, delimiters, true);
            while (tokenizer.hasMoreTokens()) {
                String thisDynamic = tokenizer.nextToken();
                // handle delimiters directly
                if (delimiters.contains(thisDynamic)) {
                    switch (thisDynamic) {
                        case "-":
                            text.append(Character.toChars(0xE547));
                            break;
                        case " ":
                            text.append(Character.toChars(0xE548));
                            break;
                        case ":":
                            text.append(Character.toChars(0xE546));
                            break;
                        case "/":
                            text.append(Character.toChars(0xE549));
                            break;
                    }
                    // use dynamics font
                    String dynamicsFontName = SmuflFont.getFullSmuflFont();
                    if (!dynamicsFontName.isEmpty()) {
                        MusicFont dynamicFont = MusicFont.getFont(dynamicsFontName);
                        // if the font is valid
                        if (dynamicFont != null) {
                            // load the font
                            FontInfo foundFn = new FontInfo(fx, version);
                            boolean loadOk = foundFn.loadFont(dynamicsFontName, true);
                            if (loadOk)
                                dynamicsFontNumber = foundFn.getCmper();
                        }
                    }
                }
                else {
                    int dynChar = mf.getSymbol(thisDynamic);
                    if (dynChar > 0) {
                        text.append(new String(Character.toChars(dynChar)));
                    }
                    else {
                        text.append(compoundSmuflDynamics.getOrDefault(thisDynamic, ""));
                    }
                }
            }
            return text.toString();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinaleSmuflDynamics");
        }
    }
    
    private String createFinaleLegacyDynamics(String dynName) {
        try {
            StringBuilder text = new StringBuilder();
            
            /* get the music symbol font name, associate with specific dynamics font if available */
            String musicFontName = layout.getMusicFont().getFontName();
            MusicFont mf = MusicFont.getGeneric();

            /* convert name to dynamics */
            String delimiters = "- ";                 // take into account any separated dynamics ("p - ff")
            StringTokenizer tokenizer = new StringTokenizer(dynName, delimiters, true);
            while (tokenizer.hasMoreTokens()) {
                String thisDynamic = tokenizer.nextToken();
                // handle delimiters directly
                if (delimiters.contains(thisDynamic)) {
                    text.append(thisDynamic);
                    continue;
                }
                int dynChar = mf.getSymbol(thisDynamic);
                if (dynChar == 0) {
                    String dynamicsFontName = FinaleFont.findFontForSymbol(thisDynamic, musicFontName);
                    // use dynamics font
                    if (!dynamicsFontName.isEmpty()) {
                        MusicFont dynamicFont = MusicFont.getFont(dynamicsFontName);
                        // if the font is valid
                        if (dynamicFont != null) {
                            dynChar = dynamicFont.getSymbol(thisDynamic);
                            // load the font
                            FontInfo foundFn = new FontInfo(fx, version);
                            boolean loadOk = foundFn.loadFont(dynamicsFontName, true);
                            if (loadOk)
                                dynamicsFontNumber = foundFn.getCmper();
                        }
                    }
                }
                if (dynChar > 0) {
                    text.append(new String(Character.toChars(dynChar)));
                    continue;
                }
                text.append(compoundDynamics.getOrDefault(thisDynamic, ""));
            }
            return text.toString();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinaleLegacyDynamics");
        }
    }
    
    private String createFinaleDynamics(String name) {
        try {
            // check dynamics string
            String dynName = name.substring(9);
            if (dynName.isEmpty())
                return "";
            if (importer.isSmuflMusicFont())
                return createFinaleSmuflDynamics(dynName);
            return createFinaleLegacyDynamics(dynName);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinaleDynamics");
        }
    }
    
    private String createFinalePercussion(Element percussion) {
        try {
            // find the symbol and font for the percussion element
            percussionFont = "";
            String lookupName = createSymbolName(percussion);
            int symbol = 0;
            if (importer.isSmuflMusicFont()) {
                String fullSmuflFont = MusicFont.getFullSmuflFont();
                if (!fullSmuflFont.isEmpty()) {
                    String smuflName = "";
                    Element firstChild = DomTools.getFirstChild(percussion);
                    if (firstChild != null)
                        smuflName = firstChild.getAttribute("smufl");
                    FinaleFont ff = MusicFont.getSmuflFont();
                    if (!smuflName.isEmpty())
                        symbol = ff.getSmuflSymbol(smuflName);
                    if (symbol == 0)
                        symbol = ff.getSymbol(lookupName);
                    if (symbol > 0)
                        percussionFont = fullSmuflFont;
                }
            }
            else {
                SpecialFont sf = SpecialFont.getFont("Finale Percussion");
                if (sf != null)
                    symbol = sf.getSymbol(lookupName);
                if (symbol > 0)
                    percussionFont = "Finale Percussion";
                else {
                    sf = SpecialFont.getFont("Finale Mallets");
                    if (sf != null)
                        symbol = sf.getSymbol(lookupName);
                    if (symbol > 0)
                        percussionFont = "Finale Mallets";
                }
            }
            if (symbol <= 0)
                return "";

            // return encoded text
            return new String(Character.toChars(symbol));
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinalePercussion");
        }
    }
    
    private String createFinaleHarpPedals(Element harpPedals) {
        try {
            harpPedalsFont = "EngraverTextT";
            
            // initialize character codes and ordered pedals
            char pedalNatural = 'O';
            char pedalDivider = 'P';
            char pedalFlat = 'o';
            char pedalSharp = 'p';
            String harpPedalsFontUsed = harpPedalsFont;
            if (importer.isSmuflMusicFont()) {
                pedalNatural = '\ue681';  // U+E681
                pedalDivider = '\ue683';  // U+E683
                pedalFlat = '\ue680';     // U+E680
                pedalSharp = '\ue682';    // U+E682
                harpPedalsFontUsed = MusicFont.getFullSmuflFont();
            }
            char[] pedalChars = {pedalNatural, pedalNatural, pedalNatural, pedalDivider,
                    pedalNatural, pedalNatural, pedalNatural, pedalNatural};
            boolean[] pedalSet = {false, false, false, true, false, false, false, false};

            // parse pedal tuning
            NodeList pedalTunings = harpPedals.getChildNodes();
            int len = pedalTunings.getLength();
            for (int i = 0; i < len; i++) {
                Node child = pedalTunings.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    Element pedalTuning = (Element) child;
                    Element pedalStep = DomTools.getFirstOfAll(pedalTuning, "pedal-step");
                    Element pedalAlter = DomTools.getFirstOfAll(pedalTuning, "pedal-alter");
                    String step = DomTools.getText(pedalStep);
                    int alter = DomTools.getIntText(pedalAlter, -2);
                    int stepIndex = harpPedalStepIndex.getOrDefault(step, -1);
                    if ((stepIndex >= 0) && (stepIndex < 8)) {
                        if (alter == -1)
                            pedalChars[stepIndex] = pedalFlat;
                        else if (alter == 1)
                            pedalChars[stepIndex] = pedalSharp;
                        else if (alter == 0)
                            ;
                        else
                            return "";
                        pedalSet[stepIndex] = true;
                    }
                }
            }
            
            // verify all pedals are set
            for (int i = 0; i < 8; i++) {
                if (!pedalSet[i])
                    return "";
            }
            
            // return the result
            harpPedalsFont = harpPedalsFontUsed;
            return new String(pedalChars);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinaleHarpPedals");
        }
    }

    private String createFinaleMetronome(Element metronome, MusicTextFont mtFont) {
        try {
            // check for "metronome-note"
            Element metronomeNote = DomTools.getFirstChild(metronome, "metronome-note");
            if (metronomeNote != null)
                return SwingTempo.createFromMusicText(metronome, mtFont);
            NodeList list = metronome.getElementsByTagName("*");
            Element perMinute = DomTools.getFirstChild(metronome, "per-minute");
            String perMinuteText = "";
            if (perMinute != null)
                perMinuteText = DomTools.getText(perMinute).trim();
            int listLength = list.getLength();
            int perMinuteLength = perMinuteText.length();
            int charLength = listLength + perMinuteLength + 5;
            int[] data = new int[charLength];
            int index = 0;
            boolean paren = metronome.getAttribute("parentheses").equals("yes");
            if (paren) {
                data[index] = mtFont.getSymbol("left paren");
                if (data[index] > 0) {
                    index++;
                }
            }
            // put " = " between beat units
            boolean firstBeatUnitFound = false;
            for (int i = 0; i < listLength; i++) {
                Element e = (Element) list.item(i);
                String tag = e.getTagName();
                switch (tag) {
                    case "beat-unit":
                        if (firstBeatUnitFound) {
                            data[index] = 32; index++;
                            data[index] = 61; index++;
                            data[index] = 32; index++;
                        }
                        data[index] = mtFont.getSymbol(DomTools.getText(e));
                        if (data[index] > 0) {
                            index++;
                        }
                        firstBeatUnitFound = true;
                        break;
                    case "beat-unit-dot":
                        data[index] = mtFont.getSymbol(tag);
                        if (data[index] > 0) {
                            index++;
                        }
                        break;
                    case "per-minute":
                        data[index] = 32; index++;
                        data[index] = 61; index++;
                        data[index] = 32; index++;
                        for (int j = 0; j < perMinuteLength; j++) {
                            data[index] = perMinuteText.charAt(j); index++;
                        }
                        break;
                }
            }
            if (paren) {
                data[index] = mtFont.getSymbol("right paren");
                if (data[index] > 0) {
                    index++;
                }
            }
            return new String(data, 0, index);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinaleMetronome");
        }
    }
    
    private char createSmuflGuitarString(String text) {
        try {
            int textValue = 0;
            char glyphValue = '\u0000';
            try {
                textValue = Integer.parseInt(text);
                if (textValue >= 0 && textValue <= 9)
                    glyphValue = (char) (0xE833 + textValue);
                else if (textValue >= 10 && textValue <= 13)
                    glyphValue = (char) (0xE84A + (textValue - 10));

            }
            catch (NumberFormatException ignored) {
            }
            return glyphValue;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createSmuflGuitarString");
        }
    }
    
    private String createFromSmufl(String smuflGlyph) {
        try {
            int fromSmuflChar = 0;
            String text = "";
            String fromSmuflFontName = "";

            // first check desired music font
            boolean currentFontIsMusicFont = false;
            FontInfo currentFn = new FontInfo(fx, version);
            currentFn.load(fromSmuflFontNumber);
            currentFontIsMusicFont = MusicFont.contains(currentFn.getFontName());
            if (!currentFontIsMusicFont) {
                FinaleFont currentFont = FinaleFont.findFont(currentFn.getFontName(), true, false);
                if (currentFont != null)
                    fromSmuflChar = currentFont.getSmuflSymbol(smuflGlyph);
            }
            if (fromSmuflChar > 0) {
                text = new String(Character.toChars(fromSmuflChar));
            }
            else {
                
                // next check music font
                String musicFontName = "";
                if (currentFontIsMusicFont)
                    musicFontName = currentFn.getFontName();
                else
                    musicFontName = layout.getMusicFont().getFontName();
                
                // next check for associated text font
                String musicTextFontName = "MaestroTimes";
                if (MusicFont.isHandwritten(musicFontName))
                    musicTextFontName = "JazzText";
                FinaleFont musicTextFont = FinaleFont.findFont(musicTextFontName, true, false);
                if (musicTextFont != null) {
                    fromSmuflChar = musicTextFont.getSmuflSymbol(smuflGlyph);
                    // if not found in Jazz Text, try Maestro Times
                    if (fromSmuflChar == 0) {
                        musicTextFontName = "MaestroTimes";
                        musicTextFont = FinaleFont.findFont(musicTextFontName, true, false);
                        if (musicTextFont != null)
                            fromSmuflChar = musicTextFont.getSmuflSymbol(smuflGlyph);
                    }
                }
                if (fromSmuflChar > 0) {
                    fromSmuflFontName = musicTextFontName;
                }
                
                // next search for any font
                else {
                    fromSmuflFontName = FinaleFont.findFontForSmuflSymbol(smuflGlyph, musicFontName);
                    if (!fromSmuflFontName.isEmpty()) {
                        FinaleFont fromSmuflFont = FinaleFont.findFont(fromSmuflFontName, true, false);
                        if (fromSmuflFont != null)
                            fromSmuflChar = fromSmuflFont.getSmuflSymbol(smuflGlyph);
                    }
                }
                
                // load the font
                if ((fromSmuflChar > 0) && (!fromSmuflFontName.isEmpty())) {
                    FontInfo foundFn = new FontInfo(fx, version);
                    boolean loadOk = foundFn.loadFont(fromSmuflFontName, true);
                    if (loadOk) {
                        fromSmuflFontNumber = foundFn.getCmper();
                        text = new String(Character.toChars(fromSmuflChar));
                    }
                }
            }
            return text;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFromSmufl");
        }
    }
    
    private String createSymbolName(Element e) {
        try {
            String tagName = "";

            /* initialize variables */
            StringBuilder mtName = new StringBuilder();
            if (e == null)
                return "";
            tagName = e.getTagName();

            /* create symbol name from element information */
            switch (tagName) {
            
                // handle dynamics
                case "dynamics":
                    {   mtName.append("dynamics-");
                        NodeList children = e.getChildNodes();
                        int len = children.getLength();
                        // check children
                        for (int i = 0; i < len; i++) {
                            Node n = children.item(i);
                            // process element
                            if (n.getNodeType() == Node.ELEMENT_NODE) {
                                Element dyn = (Element)n;
                                if (dyn.getTagName().equals("other-dynamics"))
                                    mtName.append(DomTools.getText(dyn));
                                else
                                    mtName.append(dyn.getTagName());
                            }
                        }
                    }
                    break;

                case "pedal":
                    {   mtName.append("pedal ");
                        mtName.append(e.getAttribute("type"));
                        if (e.getAttribute("abbreviated").equals("yes"))
                            mtName.append(" abbreviated");
                    }
                    break;

                // handle fermata
                case "fermata":
                    {   mtName.append("fermata ");
                        String fermataText = DomTools.getText(e);
                        if (!fermataText.isEmpty()) {
                            mtName.append(fermataText);
                            mtName.append(' ');
                        }
                        Attr type = e.getAttributeNode("type");
                        if (type == null)
                            mtName.append("upright");
                        else
                            mtName.append(e.getAttribute("type"));
                    }
                    break;

                // mark type only
                case "coda":
                case "segno":
                    {   mtName.append(tagName);
                    }
                    break;

                // tag name only
                case "eyeglasses":
                case "damp":
                case "damp-all":
                    {   mtName.append(tagName);
                    }
                    break;

                // child tag and text
                case "percussion":
                    {   Element percChild = DomTools.getFirstChild(e);
                        if (percChild != null) {
                            String percChildTag = percChild.getTagName();
                            mtName.append(percChildTag);
                            if (!percChildTag.equals("timpani"))
                                mtName.append(' ');
                            if (percChildTag.equals("stick")) {
                                Element stickType = DomTools.getFirstChild(percChild, "stick-type");
                                Element stickMaterial = DomTools.getFirstChild(percChild, "stick-material");
                                mtName.append(DomTools.getText(stickType));
                                mtName.append(' ');
                                mtName.append(DomTools.getText(stickMaterial));
                            }
                            else {
                                mtName.append(DomTools.getText(percChild));
                            }
                            if (percChild.hasAttribute("")) {
                                mtName.append(' ');
                                mtName.append(percChild.getAttribute(""));
                            }
                        }
                    }
                    break;

                // symbol and type attributes
                case "principal-voice":
                    {   mtName.append("principal-voice ");
                        mtName.append(e.getAttribute("type"));
                        mtName.append(' ');
                        mtName.append(e.getAttribute("symbol"));
                    }
                    break;
                    
                // accordion-registration
                case "accordion-registration":
                    {   mtName.append("accordion-registration ");
                        Element accordionHigh = DomTools.getFirstChild(e, "accordion-high");
                        Element accordionMiddle = DomTools.getFirstChild(e, "accordion-middle");
                        Element accordionLow = DomTools.getFirstChild(e, "accordion-low");
                        mtName.append((accordionHigh == null ? '0' : '1'));
                        mtName.append((accordionMiddle == null ? "0" : DomTools.getText(accordionMiddle)));
                        mtName.append((accordionLow == null ? '0' : '1'));
                    }
                    break;

                // type attribute
                case "staff-divide":
                case "string-mute":
                    {   mtName.append(tagName);
                        mtName.append(' ');
                        mtName.append(e.getAttribute("type"));
                    }
                    break;
            }

            // return the name
            return mtName.toString();
        }
        catch (Exception e1) {
            throw new DoletRuntimeException(e1, "InputText createSymbolName");
        }
    }

    private boolean isTopStaffOnlyExpression(Expression doOrDt) {
        try {
            short expCategoryID = doOrDt.getCategoryID();
            return (expCategoryID > 0)
                    && ((expCategoryID == categoryRehearsalMarks)
                    || (expCategoryID == categoryTempoAlterations)
                    || (expCategoryID == categoryTempoMarks));
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText isTopStaffOnlyExpression");
        }
    }
    
    // assign the Finale text to the staff and position
    private boolean createExpressionAssign(TextExpression dt) {
        try {
            // don't create if we have no data
            if (dt.getCmper() == 0)
                return false;
            
            // handle offset
            int playbackOffset = 0;
            if (!singleElement) {
                Element xmlOffset = DomTools.getFirstChild(input, "offset");
                offset = 0;
                if (xmlOffset != null) {
                    offset = DomTools.getIntText(xmlOffset);
                    if (xmlOffset.getAttribute("sound").equals("yes"))
                        playbackOffset = offset;
                }
            }

            // create assignment
            ExpressionAssign dy = new ExpressionAssign(fx, version);
            dy.setDynumber(dt.getCmper());
            dy.setShapeObject(false);
            
            // special handling for top-staff-only expressions
            short staffListNum = fx.slotToInst(getSlot());
            short expCategoryID = 0;
            if (isTopStaffOnlyExpression(dt)) {
                if (alsoTop) {
                    dy.setStaffAssign(staffListNum);
                    dy.setStaffGroup((short) 1);
                }
                else {
                    dy.setStaffAssign((short) -1);
                    if (onlyTop)
                        dy.setStaffGroup((short) 1);
                }
                expCategoryID = dt.getCategoryID();
                if (expCategoryID == categoryRehearsalMarks)
                    dy.setStaffList(staffListRehearsalMarks);
                else if (expCategoryID == categoryTempoAlterations)
                    dy.setStaffList(staffListTempoAlterations);
                else if (expCategoryID == categoryTempoMarks)
                    dy.setStaffList(staffListTempoMarks);
            }
            // otherwise simply apply to slot
            else {
                dy.setStaffAssign(staffListNum);
            }
            
            // set playback immediate or delayed
            if (edus >= 48) {
                if (playbackOffset != 0) {
                    dy.setPlaybackAtMeaspos(true);
                }
                else {
                    dy.setPlaybackAtAttach(true);
                }
            }
            
            // calculate and set vertical position and horizontal offsets
            int staffPercent = part.getInstStaffPercent(staffListNum);
            short lineadd = Position.getFinaleY(hasDefaultY, defaultY, relativeY,placement, staffPercent,
                            part.getStaffLines(staff));
            int eduOff = Position.getFinaleHorzEduOff(edus, offset, part.getDivisions());
            dy.setHorzEduOff(eduOff);
            if (hasRelativeX && !hasDefaultX) {
                short evpuOff = Position.getFinaleHorzEvpuOff(0.0, relativeX);
                dy.setHorzEvpuOff(evpuOff);
            }
            dy.setVertOff(lineadd);

            // create the ExpressionAssign
            boolean ok = dy.create(finaleMeasure, (short) -1);
            
            // mark the measure as having expressions
            if (ok) {
                MeasureSpec ms = new MeasureSpec(fx, version);
                ms.load(finaleMeasure);
                ms.setDynam(true);
                ms.save();
            }

            // create record of this TextExpression usage
            TextUsage textUsage = new TextUsage(dt.getCmper(), finaleMeasure, edus);
            if (onlyTop) {
                textUsages.add(textUsage);
                TextExpressionStaffListMap.updateStaffList(expCategoryID, dt.getCmper(), dy.getStaffAssign());
                TextExpressionUsageMap.updateUsage(expCategoryID, dt.getCmper(), dy.getCmper(), dy.getInci());
            }
            else if (alsoTop) {
                TextExpressionStaffListMap.updateStaffList(expCategoryID, dt.getCmper(), dy.getStaffAssign());
                TextExpressionUsageMap.updateUsage(expCategoryID, dt.getCmper(), dy.getCmper(), dy.getInci());                
            }
            return ok;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createExpressionAssign");
        }
    }
    
    // create the Finale text for the current output
    private boolean createFinaleText() {
        try {
            /* handle Credit text */
            if (isCredit) {
                if (output.isEmpty())
                    return false;
                PageText pt = new PageText(fx, version);
                boolean ptOK = pt.addCredit(output, defaultX + relativeX, defaultY + relativeY,
                        justify, halign, valign, enclosure, page);
                // keep track of credits created in score for credits in future-imported parts
                if (ptOK && version.GE(Version.FIN_26_1)) {
                    CreditScoreIdentifier mapID = new CreditScoreIdentifier(page, output, encoding,
                            justify, halign, valign, enclosure);
                    CreditScorePosition mapData = new CreditScorePosition(
                            pt.getCmper(), pt.getInci(), pt.getXdisp(), pt.getYdisp());
                    if (!creditScoreMap.containsKey(mapID))
                        creditScoreMap.put(mapID, mapData);
                }
                return ptOK;
            }

            /* don't create if we have no data */
            if (output.isEmpty() && ((outputIndex > 1) || !useSound))
                return false;

            /* create direction if new */
            TextExpression dt = new TextExpression(fx, version);
            String name = toString();
            short cmper = importer.getTextExpressions().getOrDefault(name, (short) 0);
            boolean ok = false;
            if (cmper > 0) {
                if (alsoTop) {
                    TextUsage textUsage = new TextUsage(cmper, finaleMeasure, edus);
                    if (!textUsages.contains(textUsage)) {
                        noMatchForAlsoTop = true;
                        return ok;
                    }
                }
                ok = dt.load(cmper);
            }
            else {
                if (alsoTop) {
                    noMatchForAlsoTop = true;
                    return ok;
                }
                dt.setText(output);
                if (outputIndex == 1)
                    ok = dt.addDirection(encoding, playback, enclosure, justify, halign,
                        directive, leftBarlineAlign, categoryID, importer);
                else
                    ok = dt.addDirection(encoding, null, enclosure, justify, halign,
                     directive, leftBarlineAlign, categoryID, importer);
                if (ok)
                    importer.getTextExpressions().put(name, dt.getCmper());
            }
            
            /* create assignment */
            if (ok)
                ok = createExpressionAssign(dt);
            return ok;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createFinaleText");
        }
    }
    
    // create all Finale text
    private boolean createAllFinaleText() {
        try {
            
            /* create all text from the XML nodes */
            useSound = true;
            if (playback == null)
                useSound = false;
            else
                useSound = playback.parse();
            this.inputIndex = 0;
            this.outputIndex = 0;
            this.thisNodeIndex = 0;
            boolean oneCreated = false;
            while (!this.isDone() && this.nextText()) {
                boolean createOK = createFinaleText();
                if (createOK)
                    oneCreated = true;
            }
            return oneCreated;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createAllFinaleText");
        }
    }
    
    /**
     * createAllText - create all Finale dynamics and text for this page
     */
    void createAllText() {
        try {
            this.entry = null;
            this.finaleMeasure = 0;
            this.edus = 0;
            this.part = null;
            this.createAllFinaleText();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createAllText page");
        }
    }
    
    /**
     * createAllText - create all Finale dynamics and text for this measure
     * 
     * @param finaleMeasure measure number to add dynamics and text
     * @param edus where all this text is positioned 
     * @param part part where the text is placed
     * @return true if at least one text was created
     */
    boolean createAllText(short finaleMeasure, int edus, PartFromXml part) {
        try {
            this.entry = null;
            this.finaleMeasure = finaleMeasure;
            this.edus = edus;
            this.part = part;
            if (alsoTop && !TextUsage.anyUsages(textUsages, finaleMeasure, edus))
                alsoTop = false;
            return this.createAllFinaleText();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createAllText measure");
        }
    }
    
    /**
     * createAllText - create all Finale dynamics and text for this entry
     * 
     * @param entry Finale notehead
     * @param part part where the notehead exists
     */
    void createAllText(Entry entry, PartFromXml part) {
        try {
            this.entry = entry;
            this.finaleMeasure = part.getFinaleMeasure();
            this.edus = entry.getElldur();
            this.part = part;
            this.createAllFinaleText();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText createAllText entry");
        }
    }
    
     /**
     * adjustCreditForPart - adjust credit positioning for this part
     */
    void adjustCreditForPart() {
        try {
            this.entry = null;
            this.finaleMeasure = 0;
            this.edus = 0;
            this.part = null;
            useSound = true;
            if (playback == null)
                useSound = false;
            else
                useSound = playback.parse();
            this.inputIndex = 0;
            this.outputIndex = 0;
            this.thisNodeIndex = 0;
            while (!this.isDone()) {
                boolean ok = nextText();
                if (!ok)
                    break;
                // move matching credits already created in the score to this part's position
                if (isCredit) {
                    CreditScoreIdentifier mapID = new CreditScoreIdentifier(page, output, encoding,
                            justify, halign, valign, enclosure);
                    CreditScorePosition mapData = creditScoreMap.get(mapID);
                    if (mapData != null) {
                        PageText dataPt = new PageText(fx, version);
                        dataPt.fillPositionData(page, defaultX + relativeX, defaultY + relativeY, halign, valign);
                        if ((mapData.getXdisp() != dataPt.getXdisp()) || (mapData.getYdisp() != dataPt.getYdisp())) {
                            PageText pt = new PageText(fx, version);
                            boolean ptOK = pt.load(mapData.getPage(), mapData.getInci());
                            if (ptOK) {
                                pt.setXdisp(dataPt.getXdisp());
                                pt.setYdisp(dataPt.getYdisp());
                                pt.save();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText adjustCreditForPart");
        }
    }

    /**
     * toString - convert to text
     *
     * @return text description of all INPUT_TEXT data
     */
    @Override
    public String toString() {
        try {
            StringBuilder buf = new StringBuilder();
            buf.append("Output = \"");
            buf.append(output);
            buf.append("\"");
            buf.append("\", sound = \"");
            if (playback != null)
                buf.append(playback.toString());
            buf.append("\", encoding = \"");
            buf.append(encoding);
            buf.append("\", enclosure = \"");
            buf.append(enclosure);
            buf.append("\", justify = \"");
            buf.append(justify);
            buf.append("\", halign = \"");
            buf.append(halign);
            buf.append("\", directive = \"");
            buf.append(directive);
            buf.append("\", category = \"");
            buf.append(categoryID);
            buf.append("\"");
            return buf.toString();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText toString");
        }
    }
    
    /**
     * toString - convert TextExpression to text
     *
     * @param fx PDK instance
     * @param version application version
     * @param dt finale data
     * @return text description of all INPUT_TEXT data for this TextExpression
     */
    static String toString(Pdk fx, Version version, TextExpression dt) {
        try {
            StringBuilder buf = new StringBuilder();
            String thisEncoding = "";
            buf.append("Output = \"");
            String output = "";
            TextBlock tx = new TextBlock(fx, dt.getVersion());
            boolean ok = tx.load(dt.getTextIDKey());
            if (ok) {
                RawText rawText = new RawText(fx, dt.getVersion(), tx.getTextTag());
                ok = rawText.load(tx.getTextID());
                if (ok) {
                    output = rawText.getText();
                    thisEncoding = rawText.getEncoding();
                }
            }
            buf.append(output);
            buf.append("\"");
            buf.append(", sound = \"");
            buf.append(InputPlayback.toString(fx, dt));
            buf.append("\", encoding = \"");
            buf.append(thisEncoding);
            String enclosure = "none";
            if (dt.isNewEnclosure()) {
                TextExpEnclosure de = new TextExpEnclosure(fx, version);
                boolean deOk = de.load(dt.getCmper());
                if (deOk) {
                    Enclosure enc = de.getEnclosure();
                    switch (enc.getSides()) {
                        case 1:
                            enclosure = (enc.isEqualAspect() ? "square" : "rectangle");
                            break;
                        case 2:
                            enclosure = (enc.isEqualAspect() ? "circle" : "oval");
                            break;
                        case 3:
                            enclosure = "triangle";
                            break;
                        case 4:
                            enclosure = "diamond";
                            break;
                        case 5:
                            enclosure = "pentagon";
                            break;
                        case 6:
                            enclosure = "hexagon";
                            break;
                        case 7:
                            enclosure = "heptagon";
                            break;
                        case 8:
                            enclosure = "octagon";
                            break;
                        case 9:
                            enclosure = "nonagon";
                            break;
                        case 10:
                            enclosure = "decagon";
                            break;
                        default:
                            enclosure = "unknown";
                            break;
                    }
                }
            }
            buf.append("\", enclosure = \"");
            buf.append(enclosure);
            String justify = "unknown";
            String halign = "unknown";
            if (dt.getHorzExprAlign() == 0) {
                justify = "left";
                halign = "left";
            }
            else if (dt.getHorzExprAlign() == 1) {
                justify = "center";
                halign = "center";
            }
            else if (dt.getHorzExprAlign() == 2) {
                justify = "right";
                halign = "right";
            }
            buf.append("\", justify = \"");
            buf.append(justify);
            buf.append("\", halign = \"");
            buf.append(halign);
            String directive = dt.isDirective() ? "yes" : "";
            buf.append("\", directive = \"");
            buf.append(directive);
            buf.append("\", category = ");
            buf.append(dt.getCategoryID());
            buf.append("\"");
            return buf.toString();
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputText toString TextExpression");
        }
    }
    
    static void clear() {
        
        /* clear static variables */
        categoryDynamics = -1;
        categoryTempoMarks = -1;
        staffListTempoMarks = 0;
        categoryTempoAlterations = -1;
        staffListTempoAlterations = 0;
        categoryExpressiveText = -1;
        categoryTechniqueText = -1;
        categoryRehearsalMarks = -1;
        staffListRehearsalMarks = 0;
        creditScoreMap.clear();
        textUsages.clear();
        TextExpressionStaffListMap.clearAll();
        TextExpressionUsageMap.clearAll();
    }
}
