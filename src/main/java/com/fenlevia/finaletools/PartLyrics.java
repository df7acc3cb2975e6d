package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/**
 * Part Lyrics wrapper.
 */

final class PartLyrics {
    // Lyric data arrays
    private short[][] verseRawtext = null;
    /**
     * These arrays, like verseRawtext above, are indexed [part][lyric number - 1]. They stay null
     * until initialize finds at least one lyric, and the getters and setters need them built.
     */
    private short[][] verseSyllable = null;
    private short[][] sectionRawtext = null;
    private short[][] sectionSyllable = null;
    private short[][] chorusRawtext = null;
    private short[][] chorusSyllable = null;
    /**
     * Each holds the part passed to the most recent setter call, not the highest part. It is 0
     * until a setter runs.
     */
    private int lastVersePart = 0;
    private int lastSectionPart = 0;
    private int lastChorusPart = 0;
    private final Pdk fx;
    /**
     * The number of parts, which is the first array dimension. The per-part pass reads this many
     * part elements.
     */
    private final int size;
    /**
     * This is the longest text, in characters, given to one RawText. If a combined text is over
     * it, that kind is split per part and each part's text is cut to this length.
     */
    private static final int LYRIC_MAX = 32000;
    /**
     * These are scratch values written by loadAttributes for the lyric being processed.
     */
    private String lyricType = "";
    private int lyricNum = 0;
    /**
     * The highest lyric number seen for each kind, which is also the second array dimension.
     */
    private int verseMax = 0;
    private int sectionMax = 0;
    private int chorusMax = 0;
    private final Version version;

    /**
     * Lyric constructor.
     *
     * @param fx the PDK wrapper instance
     * @param size the number of parts
     * @param version the Finale version
     */
    PartLyrics(final Pdk fx, final int size, final Version version) {
        this.fx = fx;
        this.size = size;
        this.version = version;
    }

    /**
     * Get the verse lyric text number for the given MusicXML part index and verse index.
     *
     * @param part part index
     * @param index verse index
     * @return text number
     */
    short getVerseRawtext(final int part, final int index) {
        // part is 0-based; index is the lyric number minus 1.
        return verseRawtext[part][index];
    }

    /**
     * Get the verse lyric syllable specification for the given MusicXML part index and verse index.
     *
     * @param part part index
     * @param index verse index
     * @return syllable specification
     */
    short getVerseSyllable(final int part, final int index) {
        return verseSyllable[part][index];
    }

    /**
     * Set the verse lyric syllable specification for the given MusicXML part index and verse index.
     *
     * @param part part index
     * @param index verse index
     * @param value syllable specification
     */
    void setVerseSyllable(final int part, final int index, final short value) {
        verseSyllable[part][index] = value;
        lastVersePart = part;
    }

    /**
     * Get the section lyric text number for the given MusicXML part index and section index.
     *
     * @param part part index
     * @param index section index
     * @return text number
     */
    short getSectionRawtext(final int part, final int index) {
        return sectionRawtext[part][index];
    }

    /**
     * Get the section lyric syllable specification for the given MusicXML part index and section index.
     *
     * @param part part index
     * @param index section index
     * @return syllable specification
     */
    short getSectionSyllable(final int part, final int index) {
        return sectionSyllable[part][index];
    }

    /**
     * Set the section lyric syllable specification for the given MusicXML part index and section index.
     *
     * @param part part index
     * @param index section index
     * @param value syllable specification
     */
    void setSectionSyllable(final int part, final int index, final short value) {
        sectionSyllable[part][index] = value;
        lastSectionPart = part;
    }

    /**
     * Get the chorus lyric text number for the given MusicXML part index and chorus index.
     *
     * @param part part index
     * @param index chorus index
     * @return text number
     */
    short getChorusRawtext(final int part, final int index) {
        return chorusRawtext[part][index];
    }

    /**
     * Get the chorus lyric syllable specification for the given MusicXML part index and chorus index.
     *
     * @param part part index
     * @param index chorus index
     * @return syllable specification
     */
    short getChorusSyllable(final int part, final int index) {
        return chorusSyllable[part][index];
    }

    /**
     * Set the chorus lyric syllable specification for the given MusicXML part index and chorus index.
     *
     * @param part part index
     * @param index chorus index
     * @param value syllable specification
     */
    void setChorusSyllable(final int part, final int index, final short value) {
        chorusSyllable[part][index] = value;
        lastChorusPart = part;
    }

    /**
     * Get the last part index for which a verse syllable was set.
     *
     * @return the last part index for which a verse syllable was set.
     */
    int getLastVersePart() {
        return lastVersePart;
    }

    /**
     * Get the last part index for which a section syllable was set.
     *
     * @return the last part index for which a section syllable was set.
     */
    int getLastSectionPart() {
        return lastSectionPart;
    }

    /**
     * Get the last part index for which a chorus syllable was set.
     *
     * @return the last part index for which a chorus syllable was set.
     */
    int getLastChorusPart() {
        return lastChorusPart;
    }

    /**
     * Load lyric attributes.
     * 
     * @param element the MusicXML lyric element
     */
    private void loadAttributes(Element element) {
        // Any name other than chorus or section, including none, is treated by initialize as a
        // verse. The number is clamped to 1..32767, so lyricNum - 1 is never negative and the
        // value fits a short.
        try {
            lyricType = element.getAttribute("name").toLowerCase();
            if (lyricType.isEmpty())
                lyricType = "verse";
            lyricNum = DomTools.getIntAttribute(element, "number", 1);
            if (lyricNum < 1)
                lyricNum = 1;
            else if (lyricNum > Short.MAX_VALUE)
                lyricNum = Short.MAX_VALUE;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartLyrics loadAttributes");
        }
    }

    /**
     * Get lyric text with in-line basic formatting.
     * 
     * @param fx the PDK wrapper instance
     * @param version the Finale version
     * @param lyric the MusicXML lyric element
     * @param defaultFontPrefs the Finale default lyric font prefs
     * @param layout the parsed MusicXML layout
     * @return a string with the requested information
     */
    static String getLyricText(Pdk fx, Version version, Element lyric, DefaultFontPrefs defaultFontPrefs, Layout layout) {
        try {
            // This finds every text element beneath the lyric, so they are joined in document
            // order.
            NodeList texts = lyric.getElementsByTagName("text");
            int len = texts.getLength();
            boolean anyText = false;
            for (int i = 0; i < len; i++) {
                Node node = texts.item(i);
                Element xmlText;
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    xmlText = (Element) node;
                    String thisText = DomTools.getText(xmlText);
                    if (!thisText.trim().isEmpty()) {
                        anyText = true;
                        break;
                    }
                }
            }
            // Returning "" when every text element is blank lets initialize skip the lyric without
            // adding font carets or a separator.
            if (!anyText)
                return "";
            StringBuilder allText = new StringBuilder();
            String syllabic = "";
            boolean bold = false;
            boolean italic = false;
            boolean underline = false;
            boolean strikeout = false;
            boolean fontChanged = false;
            boolean sizeChanged = false;
            boolean sizeAbsolute = false;
            boolean hidden = false;
            String oldFontCarets = "";
            // This stays -1 when no default font prefs are given.
            short defaultFontNumber = -1;
            if (defaultFontPrefs != null)
                defaultFontNumber = defaultFontPrefs.getFont();

            // Look at note properties
            Element note = (Element) lyric.getParentNode();

            // Make sure lyric is not hidden
            // First check the print-lyric attribute
            String sPrintLyric = note.getAttribute("print-lyric");
            // print-lyric="no" always hides the lyric. print-object="no" hides it too, unless
            // print-lyric="yes" overrides it.
            hidden = sPrintLyric.equals("no") || 
                    (note.getAttribute("print-object").equals("no") && !sPrintLyric.equals("yes"));

            // Scan the text elements
            for (int i = 0; i < len; i++) {
                Node node = texts.item(i);
                Element xmlText;
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    xmlText = (Element) node;
                    String thisText = DomTools.getText(xmlText).trim();

                    String encoding = fx.getUnicodeEncoding();
                    bold = xmlText.getAttribute("font-weight").equals("bold");
                    italic = xmlText.getAttribute("font-style").equals("italic");
                    underline = DomTools.getIntAttribute(xmlText, "underline") > 0;
                    strikeout = DomTools.getIntAttribute(xmlText, "line-through") > 0;
                    fontChanged = false;
                    sizeChanged = false;
                    sizeAbsolute = false;
                    String newFontCarets = "";
                    oldFontCarets = "";
                    short newFontSize = 0;

                    // Process the font name attribute
                    if ((xmlText.hasAttribute("font-family") || !encoding.isEmpty()) && defaultFontPrefs != null) {
                        // Entered when a font-family is given or fx returns a non-empty encoding.
                        // With no font-family, the default family name is then looked up with that
                        // encoding.
                        FontInfo fn = new FontInfo(fx, version);
                        fn.load(defaultFontNumber);
                        String fontFamily = xmlText.getAttribute("font-family");
                        if (fontFamily.isEmpty())
                            fontFamily = defaultFontPrefs.getFontName();
                        else {
                            fontFamily = FontInfo.newFontName(fontFamily, true);
                            if (fontFamily.isEmpty())
                                fontFamily = defaultFontPrefs.getFontName();
                        }

                        // Load the font definition from the current font set
                        boolean fontOK = fn.loadFontNameEncoding(fontFamily, encoding);
                        // A font change is recorded only when the requested font differs from the
                        // default and the default can be reloaded to get the carets that switch
                        // back. Otherwise no font command is emitted.
                        if (fontOK) {
                            short newFontNumber = fn.getCmper();
                            if (defaultFontNumber != newFontNumber) {
                                newFontCarets = fn.carets(false);
                                fontOK = fn.load(defaultFontNumber);
                                if (fontOK) {
                                    oldFontCarets = fn.carets(false);
                                    fontChanged = true;
                                }
                            }
                        }
                    }

                    // Look for an explicit font size, first as an exact Finale point size, then
                    // as a scaled (regular) size, rounding each way, and choosing the most accurate
                    if (xmlText.hasAttribute("font-size") && layout != null) {
                        double xmlFontSize = DomTools.getDoubleAttribute(xmlText, "font-size");
                        // Worked example, if the scaling factor were 0.8: a font-size of 9.6
                        // scales to exactly 12.0 (remainder 0), while rounding it directly gives
                        // 10 (remainder 0.4). So ^size(12) is written without ^efx(absolute).
                        double pageSystemScaledFontSize = xmlFontSize / Position.getPageAndSystemScalingFactor();
                        short finaleRegularSize = (short) Math.round(pageSystemScaledFontSize);
                        short finaleAbsoluteSize = (short) Math.round(xmlFontSize);
                        double absoluteRemainder = Math.abs(xmlFontSize - finaleAbsoluteSize);
                        double pageSystemScaledRemainder = Math.abs(pageSystemScaledFontSize - finaleRegularSize);
                        // A tie goes to the scaled size. A rounded size of 0 or less emits no size
                        // command at all.
                        if (absoluteRemainder < pageSystemScaledRemainder) {
                            newFontSize = finaleAbsoluteSize;
                            sizeChanged = finaleAbsoluteSize > 0;
                            if (sizeChanged)
                                sizeAbsolute = true;
                        } else {
                            newFontSize = finaleRegularSize;
                            sizeChanged = finaleRegularSize > 0;
                        }
                    }

                    // Get the syllabic value, if present
                    syllabic = "";
                    // Only the syllabic element directly before this text counts, and it is reset
                    // for each text element. So the closing hyphen or space depends on the last
                    // text element alone.
                    Element xmlSyllabic = DomTools.previousElementSibling(xmlText);
                    if (xmlSyllabic != null && xmlSyllabic.getTagName().equals("syllabic")) {
                        syllabic = DomTools.getText(xmlSyllabic);
                    }
                    // Hyphens in the text never survive as plain hyphens. On Mac, they and soft
                    // hyphens become en dashes (U+2013); elsewhere they become soft hyphens
                    // (U+00AD).
                    if (fx.finalePlatform().equals("Mac")) {
                        thisText = thisText.replace('-', (char) 0x2013);
                        thisText = thisText.replace((char) 0x00ad, (char) 0x2013);
                    } else {
                        thisText = thisText.replace('-', (char) 0x00ad);
                    }
                    // Underscores and inner spaces become no-break spaces (U+00A0). This leaves
                    // the hyphen or space appended at the end as the only plain separator in the
                    // lyric characters.
                    thisText = thisText.replace('_', (char) 0x00a0);
                    thisText = thisText.replace(' ', (char) 0x00a0);
                    // Each literal caret is doubled because a single caret starts an inline
                    // command such as ^size( or ^efx(. For example, "a^b" becomes "a^^b".
                    int caret = thisText.indexOf('^');
                    if (caret >= 0) {
                        String left = "";
                        String right = thisText;
                        while (caret >= 0) {
                            left = left + right.substring(0, caret) + "^^";
                            right = right.substring(caret + 1);
                            caret = right.indexOf('^');
                        }
                        thisText = left + right;
                    }
                    // Commands precede the text in this order: font carets, size, then one effect
                    // per style. The matching resets come after an elision or at the end.
                    if (fontChanged)
                        allText.append(newFontCarets);
                    if (sizeChanged) {
                        allText.append("^size(");
                        allText.append(newFontSize);
                        allText.append(")");
                    }
                    if (italic)
                        allText.append("^efx(italic)");
                    if (bold)
                        allText.append("^efx(bold)");
                    if (sizeAbsolute)
                        allText.append("^efx(absolute)");
                    if (underline)
                        allText.append("^efx(underline)");
                    if (strikeout)
                        allText.append("^efx(strikeout)");
                    if (hidden)
                        allText.append("^efx(hidden)");
                    allText.append(thisText);

                    // Deal with <elision> if present
                    if (i < len - 1) {
                        Element elision = DomTools.nextElementSibling(xmlText);
                        if (elision != null && elision.getTagName().equals("elision")) {
                            String elisionText = DomTools.getText(elision);
                            char elisionChar = '\u00a0';
                            // Only a single undertie character (U+203F) becomes 'I' in
                            // EngraverFontSet. Any other elision text becomes a no-break space.
                            if (elisionText.length() == 1) {
                                char elisionCharRaw = elisionText.charAt(0);
                                if (elisionCharRaw == '\u203f') {
                                    elisionChar = 'I';
                                }
                            }
                            if (elisionChar == 'I') {
                                FontInfo engraverFn = new FontInfo(fx, version);
                                boolean fontOK = engraverFn.loadFont("EngraverFontSet", true);
                                // If the font is already switched, oldFontCarets already restores
                                // the default after the elision. Otherwise the default carets are
                                // fetched now, and if that fails the elision falls back to a
                                // no-break space.
                                if (fontOK && !fontChanged) {
                                    FontInfo defaultFn = new FontInfo(fx, version);
                                    fontOK = defaultFn.load(defaultFontNumber);
                                    if (fontOK) {
                                        oldFontCarets = defaultFn.carets(false);
                                        fontChanged = true;
                                    } else {
                                        elisionChar = '\u00a0';
                                    }
                                }
                                if (fontOK) {
                                    String engraverFontCarets = engraverFn.carets(false);
                                    allText.append(engraverFontCarets);
                                } else {
                                    elisionChar = '\u00a0';
                                }
                            }
                            allText.append(elisionChar);
                            // After the elision, font, size and styles return to the defaults, so
                            // the next text element starts plain and applies its own attributes
                            // again.
                            if (fontChanged)
                                allText.append(oldFontCarets);
                            if (sizeChanged) {
                                allText.append("^size(");
                                allText.append(defaultFontPrefs.getSize());
                                allText.append(")");
                            }
                            if (italic || bold || sizeAbsolute || underline || strikeout || hidden)
                                allText.append("^efx(plain)");
                        }
                    }
                }
            }

            // Deal with <syllabic> if present
            if (syllabic.equals("begin") || syllabic.equals("middle"))
                allText.append('-');
            else
                allText.append(' ');

            // Always reset user set font
            if (fontChanged)
                allText.append(oldFontCarets);

            // Always reset user set font size
            if (sizeChanged) {
                allText.append("^size(");
                allText.append(defaultFontPrefs.getSize());
                allText.append(")");
            }

            // Always reset formatted text
            if (italic || bold || sizeAbsolute || underline || strikeout || hidden)
                allText.append("^efx(plain)");
            // The result is never empty here. It ends with the hyphen or space plus any resets,
            // all taken from the last text element's flags.
            return allText.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartLyrics getLyricText");
        }
    }

    /**
     * Initialize lyric data arrays.
     * 
     * @param doc the parsed MusicXML document
     * @param layout the parsed MusicXML layout
     */
    void initialize(Document doc, Layout layout) {
        try {
            ArrayList<StringBuilder> verseText = new ArrayList<StringBuilder>();
            ArrayList<StringBuilder> sectionText = new ArrayList<StringBuilder>();
            ArrayList<StringBuilder> chorusText = new ArrayList<StringBuilder>();
            // Maxima restart on each call. With no lyric elements, the method returns before the
            // arrays are built, so the earlier arrays, or null, remain.
            verseMax = 0;
            sectionMax = 0;
            chorusMax = 0;

            NodeList lyrics = doc.getElementsByTagName("lyric");
            int len = lyrics.getLength();
            if (len == 0) {
                return;
            }
            // Every new buffer starts with its kind's default font carets, so each text opens in
            // that font before any inline changes. The layout must be non-null once any lyric
            // exists.
            String verseFont = layout.getVerseFont().carets();
            String chorusFont = layout.getChorusFont().carets();
            String sectionFont = layout.getSectionFont().carets();

            // Scan through all lyrics in the document
            for (int i = 0; i < len; i++) {
                Node node = lyrics.item(i);
                Element xmlLyric;
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    xmlLyric = (Element) node;
                    loadAttributes(xmlLyric);

                    // Get the default font from the layout font prefs
                    DefaultFontPrefs defaultFontPrefs = null;
                    if (lyricType.equals("chorus"))
                        defaultFontPrefs = layout.getChorusFont();
                    else if (lyricType.equals("section"))
                        defaultFontPrefs = layout.getSectionFont();
                    else
                        defaultFontPrefs = layout.getVerseFont();
                    // Lyrics from all parts go into one buffer per number, in document order.
                    String thisText = getLyricText(fx, version, xmlLyric, defaultFontPrefs, layout);
                    if (thisText.isEmpty()) {
                        continue;
                    }
                    // Lyric number n grows the list to n buffers. For example, a first chorus
                    // numbered 3 creates three buffers; numbers 1 and 2 hold only the font carets
                    // yet still get a RawText below.
                    if (lyricType.equals("chorus")) {
                        if (lyricNum > chorusMax) {
                            for (int j = chorusMax; j < lyricNum; j++) {
                                StringBuilder newChorusBuf = new StringBuilder(chorusFont);
                                chorusText.add(j, newChorusBuf);
                            }
                            chorusMax = lyricNum;
                        }
                        chorusText.get(lyricNum - 1).append(thisText);
                    } else if (lyricType.equals("section")) {
                        if (lyricNum > sectionMax) {
                            for (int j = sectionMax; j < lyricNum; j++) {
                                StringBuilder newSectionBuf = new StringBuilder(sectionFont);
                                sectionText.add(j, newSectionBuf);
                            }
                            sectionMax = lyricNum;
                        }
                        sectionText.get(lyricNum - 1).append(thisText);
                    } else {
                        if (lyricNum > verseMax) {
                            for (int j = verseMax; j < lyricNum; j++) {
                                StringBuilder newVerseBuf = new StringBuilder(verseFont);
                                verseText.add(j, newVerseBuf);
                            }
                            verseMax = lyricNum;
                        }
                        verseText.get(lyricNum - 1).append(thisText);
                    }
                }
            }

            // Find out if the verse text could be too long
            boolean versesOK = true;
            // A kind fails this check if any one of its numbers is longer than LYRIC_MAX. That
            // whole kind is then built per part, while kinds that pass keep one shared text per
            // number.
            Iterator<StringBuilder> iter = verseText.iterator();
            while (iter.hasNext()) {
                StringBuilder buf = iter.next();
                if (buf != null && buf.length() > LYRIC_MAX) {
                    versesOK = false;
                    break;
                }
            }

            // Find out if the chorus text could be too long
            boolean chorusesOK = true;
            iter = chorusText.iterator();
            while (iter.hasNext()) {
                StringBuilder buf = iter.next();
                if (buf != null && buf.length() > LYRIC_MAX) {
                    chorusesOK = false;
                    break;
                }
            }

            // Find out if any section text could be too long
            boolean sectionsOK = true;
            iter = sectionText.iterator();
            while (iter.hasNext()) {
                StringBuilder buf = iter.next();
                if (buf != null && buf.length() > LYRIC_MAX) {
                    sectionsOK = false;
                    break;
                }
            }

            // These are sized from the combined maxima. A part's own lyric numbers can never
            // exceed them, so the per-part pass below always fits, and slots a part lacks stay 0.
            verseRawtext = new short[size][verseMax];
            verseSyllable = new short[size][verseMax];
            chorusRawtext = new short[size][chorusMax];
            chorusSyllable = new short[size][chorusMax];
            sectionRawtext = new short[size][sectionMax];
            sectionSyllable = new short[size][sectionMax];

            // First try using the same text for all parts
            int verseRawTextMax = 0;
            int chorusRawTextMax = 0;
            int sectionRawTextMax = 0;
            // The check at the end reads these only when the per-part path ran for that kind, so
            // there they count per-part texts alone.
            int verseTexts = 0;
            int chorusTexts = 0;
            int sectionTexts = 0;
            if (versesOK) {
                for (int i = 0; i < verseMax; i++) {
                    StringBuilder buf = verseText.get(i);
                    if (buf != null) {
                        String thisLyric = buf.toString();
                        RawText rt = new RawText(fx, version, Extag.TX_VERSE_LYRIC);
                        rt.setText(thisLyric);
                        boolean ok = rt.create((short) -1);
                        // 0 marks a failed create. The same text number is stored for every part.
                        short textNum = ok ? rt.getRawTextNumber() : (short) 0;
                        for (int j = 0; j < size; j++) {
                            verseRawtext[j][i] = textNum;
                        }
                        verseTexts++;
                        if (textNum > verseRawTextMax) {
                            verseRawTextMax = textNum;
                        }
                    }
                }
            }
            if (chorusesOK) {
                for (int i = 0; i < chorusMax; i++) {
                    StringBuilder buf = chorusText.get(i);
                    if (buf != null) {
                        String thisLyric = buf.toString();
                        RawText rt = new RawText(fx, version, Extag.TX_CHORUS_LYRIC);
                        rt.setText(thisLyric);
                        boolean ok = rt.create((short) -1);
                        short textNum = ok ? rt.getRawTextNumber() : (short) 0;
                        for (int j = 0; j < size; j++) {
                            chorusRawtext[j][i] = textNum;
                        }
                        chorusTexts++;
                        if (textNum > chorusRawTextMax) {
                            chorusRawTextMax = textNum;
                        }
                    }
                }
            }
            if (sectionsOK) {
                for (int i = 0; i < sectionMax; i++) {
                    StringBuilder buf = sectionText.get(i);
                    if (buf != null) {
                        String thisLyric = buf.toString();
                        RawText rt = new RawText(fx, version, Extag.TX_SECTION_LYRIC);
                        rt.setText(thisLyric);
                        boolean ok = rt.create((short) -1);
                        short textNum = ok ? rt.getRawTextNumber() : (short) 0;
                        for (int j = 0; j < size; j++) {
                            sectionRawtext[j][i] = textNum;
                        }
                        sectionTexts++;
                        if (textNum > sectionRawTextMax) {
                            sectionRawTextMax = textNum;
                        }
                    }
                }
            }

            // If the text strings could be too long, repeat the last loop on a per-part basis
            if (!versesOK || !chorusesOK || !sectionsOK) {
                // Precondition: the document holds at least size part elements, in part index
                // order.
                NodeList parts = doc.getElementsByTagName("part");
                for (int j = 0; j < size; j++) {

                    // Always make sure we have clean arrays.
                    if (!versesOK) {
                        // Buffers and counts restart for each part, so no part inherits another
                        // part's lyrics.
                        verseText.clear();
                        verseMax = 0;
                    }
                    if (!chorusesOK) {
                        chorusText.clear();
                        chorusMax = 0;
                    }
                    if (!sectionsOK) {
                        sectionText.clear();
                        sectionMax = 0;
                    }

                    // Scan through the current part's lyrics
                    Element part = (Element) parts.item(j);
                    lyrics = part.getElementsByTagName("lyric");
                    int len2 = lyrics.getLength();

                    // Scan the lyric elements
                    for (int i = 0; i < len2; i++) {
                        Node node = lyrics.item(i);
                        Element xmlLyric;
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            xmlLyric = (Element) node;
                            loadAttributes(xmlLyric);

                            // Get the default font from the layout font prefs
                            DefaultFontPrefs defaultFontPrefs = null;
                            if (lyricType.equals("chorus"))
                                defaultFontPrefs = layout.getChorusFont();
                            else if (lyricType.equals("section"))
                                defaultFontPrefs = layout.getSectionFont();
                            else
                                defaultFontPrefs = layout.getVerseFont();

                            // Get lyric text
                            String thisText = getLyricText(fx, version, xmlLyric, defaultFontPrefs, layout);
                            if (thisText.isEmpty()) {
                                continue;
                            }

                            // Add lyric text
                            // Expand lyric text array as needed
                            if (lyricType.equals("chorus")) {
                                // Kinds that passed the length check are skipped here, because
                                // their shared text numbers are already stored for every part.
                                if (!chorusesOK) {
                                    if (lyricNum > chorusMax) {
                                        for (int k = chorusMax; k < lyricNum; k++) {
                                            StringBuilder newChorusBuf = new StringBuilder(chorusFont);
                                            chorusText.add(k, newChorusBuf);
                                        }
                                        chorusMax = lyricNum;
                                    }
                                    chorusText.get(lyricNum - 1).append(thisText);
                                }
                            } else if (lyricType.equals("section")) {
                                if (!sectionsOK) {
                                    if (lyricNum > sectionMax) {
                                        for (int k = sectionMax; k < lyricNum; k++) {
                                            StringBuilder newSectionBuf = new StringBuilder(sectionFont);
                                            sectionText.add(k, newSectionBuf);
                                        }
                                        sectionMax = lyricNum;
                                    }
                                    sectionText.get(lyricNum - 1).append(thisText);
                                }
                            } else {
                                if (!versesOK) {
                                    if (lyricNum > verseMax) {
                                        for (int k = verseMax; k < lyricNum; k++) {
                                            StringBuilder newVerseBuf = new StringBuilder(verseFont);
                                            verseText.add(k, newVerseBuf);
                                        }
                                        verseMax = lyricNum;
                                    }
                                    verseText.get(lyricNum - 1).append(thisText);
                                }
                            }
                        }
                    }

                    // Save the verse lyric text, if present, and get its RawText number
                    if (!versesOK) {
                        for (int i = 0; i < verseMax; i++) {
                            StringBuilder buf = verseText.get(i);
                            if (buf != null) {
                                String thisLyric = buf.toString();
                                // Even a single part's text is cut to LYRIC_MAX characters.
                                if (thisLyric.length() > LYRIC_MAX) {
                                    thisLyric = thisLyric.substring(0, LYRIC_MAX);
                                }
                                RawText rt = new RawText(fx, version, Extag.TX_VERSE_LYRIC);
                                rt.setText(thisLyric);
                                boolean ok = rt.create((short) -1);
                                short textNum = ok ? rt.getRawTextNumber() : (short) 0;
                                verseRawtext[j][i] = textNum;
                                verseTexts++;
                                if (textNum > verseRawTextMax) {
                                    verseRawTextMax = textNum;
                                }
                            } else {
                                verseRawtext[j][i] = 0;
                            }
                        }
                    }

                    // Save the chorus lyric text, if present, and get its RawText number
                    if (!chorusesOK) {
                        for (int i = 0; i < chorusMax; i++) {
                            StringBuilder buf = chorusText.get(i);
                            if (buf != null) {
                                String thisLyric = buf.toString();
                                if (thisLyric.length() > LYRIC_MAX) {
                                    thisLyric = thisLyric.substring(0, LYRIC_MAX);
                                }
                                RawText rt = new RawText(fx, version, Extag.TX_CHORUS_LYRIC);
                                rt.setText(thisLyric);
                                boolean ok = rt.create((short) -1);
                                short textNum = ok ? rt.getRawTextNumber() : (short) 0;
                                chorusRawtext[j][i] = textNum;
                                chorusTexts++;
                                if (textNum > chorusRawTextMax) {
                                    chorusRawTextMax = textNum;
                                }
                            } else {
                                chorusRawtext[j][i] = 0;
                            }
                        }
                    }

                    // Save the section lyric text, if present, and get its RawText number
                    if (!sectionsOK) {
                        for (int i = 0; i < sectionMax; i++) {
                            StringBuilder buf = sectionText.get(i);
                            if (buf != null) {
                                String thisLyric = buf.toString();
                                if (thisLyric.length() > LYRIC_MAX) {
                                    thisLyric = thisLyric.substring(0, LYRIC_MAX);
                                }
                                RawText rt = new RawText(fx, version, Extag.TX_SECTION_LYRIC);
                                rt.setText(thisLyric);
                                boolean ok = rt.create((short) -1);
                                short textNum = ok ? rt.getRawTextNumber() : (short) 0;
                                sectionRawtext[j][i] = textNum;
                                sectionTexts++;
                                if (textNum > sectionRawTextMax) {
                                    sectionRawTextMax = textNum;
                                }
                            } else {
                                sectionRawtext[j][i] = 0;
                            }
                        }
                    }
                }
            }
            
            // If only one text is present, adjust the baseline
            if (!versesOK && verseMax == 1 && verseTexts == verseRawTextMax) {
                VerseBaseline v1 = new VerseBaseline(fx, Extag.XDT_VERSE_BASELINE_2006, version);
                v1.adjust((short) verseTexts);
            }
            if (!chorusesOK && chorusMax == 1 && chorusTexts == chorusRawTextMax) {
                ChorusBaseline c1 = new ChorusBaseline(fx, Extag.XDT_CHORUS_BASELINE_2006, version);
                c1.adjust((short) chorusTexts);
            }
            if (!sectionsOK && sectionMax == 1 && sectionTexts == sectionRawTextMax) {
                BaselineLyricsSection s1 = new BaselineLyricsSection(fx, Extag.XDT_SECTION_BASELINE_2006, version);
                s1.adjust((short) sectionTexts);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartLyrics initialize");
        }
    }
}
