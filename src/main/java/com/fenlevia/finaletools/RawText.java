package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;

import java.io.File;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static java.util.Map.entry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Finale's raw text prepared, as stored in the Finale score.
 */
final class RawText {

    private short rawTextNumber = 0;
    private String text = "";
    /**
     * Shared by all instances. At 40 or above, display-text containing whitespace gets
     * xml:space="preserve".
     */
    private static int saveVersion = 40;
    private final HashSet<String> creditTypes = new HashSet<>();
    private String url = "";
    private String encoding = "ISO8859_1";
    private short font = 0;
    private short size = 0;
    private short efx = 0;
    private int red = 0;
    private int green = 0;
    private int blue = 0;
    private int tracking = 0;
    private int baselineShift = 0;
    private int superscript = 0;
    private boolean expressionAssignDependent = false;
    private boolean forUrl = false;
    private boolean accidentalInsert = false;
    private boolean noEncodingReload = false;
    /**
     * Score-wide values are shared by all instances. They must be set before parsing so inserts
     * like ^title() resolve; until then they expand to "".
     */
    private static String titleText = "";
    private static String composerText = "";
    private static String copyrightText = "";
    private static String descriptionText = "";
    private static String partnameText = "";
    private static String lyricistText = "";
    private static String arrangerText = "";
    private static String subtitleText = "";
    private static short pageCount = 0;
    private static String headerEncoding = "";

    /** Non-breaking space character */
    static final char HARD_SPACE = '\u00A0';
    /** Undertie character */
    static final char UNDERTIE = '\u203f';
    /** Soft hyphen character */
    static final char SOFT_HYPHEN = '\u00AD';
    /** En dash character */
    static final char EN_DASH = '\u2013';

    static final String VALUE_INSERT = "^value()";
    static final String PASS_INSERT = "^pass()";
    static final String CONTROL_INSERT = "^control()";
    static final String TITLE_INSERT = "^title()";
    static final String COMPOSER_INSERT = "^composer()";
    static final String COPYRIGHT_INSERT = "^copyright()";
    static final String DESCRIPTION_INSERT = "^description()";
    static final String TOTPAGES_INSERT = "^totpages()";
    static final String PARTNAME_INSERT = "^partname()";
    static final String LYRICIST_INSERT = "^lyricist()";
    static final String ARRANGER_INSERT = "^arranger()";
    static final String SUBTITLE_INSERT = "^subtitle()";
    static final String FILENAME_INSERT = "^filename()";
    static final String REHEARSAL_INSERT = "^rehearsal()";
    private static final String DATE_INSERT_START = "^date(";
    private static final String FDATE_INSERT_START = "^fdate(";
    private static final String PAGE_INSERT_START = "^page(";
    private static final String PERFTIME_INSERT_START = "^perftime(";
    private static final String TIME_INSERT_START = "^time(";

    // Results from insertValue():
    private boolean singleCaret = false;
    /**
     * insertLength and singleCaret are overwritten by each accidentalValue, insertValue or parse
     * call and read straight after it. One instance therefore cannot run two parses at once.
     */
    private int insertLength = 0;

    private final Extag tag;

    private final Pdk fx;

    private final Version version;
    private final int tagValue; // numeric value of the tag
    private final int versionValue; // numeric value of the version

    private static Layout layout = null;

    /**
     * Keys are complete commands including "()". Entries that map to themselves are placeholders
     * expanded by insertValue; the rest map to literal text. stripInitialFormatCarets keeps any
     * leading command found here.
     */
    private static final Map<String, String> caretCommands = Map.ofEntries(
            entry("^flat()", "b"),
            entry("^sharp()", "#"),
            entry("^natural()", "-natural"),
            entry("^dbflat()", "bb"),
            entry("^dbsharp()", "x"),
            entry("^cprsym()", "\u00A9"),
            entry(VALUE_INSERT, VALUE_INSERT),
            entry(CONTROL_INSERT, CONTROL_INSERT),
            entry(TITLE_INSERT, TITLE_INSERT),
            entry(COMPOSER_INSERT, COMPOSER_INSERT),
            entry(COPYRIGHT_INSERT, COPYRIGHT_INSERT),
            entry(DESCRIPTION_INSERT, DESCRIPTION_INSERT),
            entry(PARTNAME_INSERT, PARTNAME_INSERT),
            entry(LYRICIST_INSERT, LYRICIST_INSERT),
            entry(ARRANGER_INSERT, ARRANGER_INSERT),
            entry(SUBTITLE_INSERT, SUBTITLE_INSERT),
            entry(REHEARSAL_INSERT, REHEARSAL_INSERT),
            entry(TOTPAGES_INSERT, TOTPAGES_INSERT),
            entry(FILENAME_INSERT, FILENAME_INSERT),
            entry(PASS_INSERT, PASS_INSERT)
            );

    /**
     * These keys match the five accidental entries in caretCommands and caretAccidentalSmufls.
     * accidentalValue reads this map and insertValue reads the other two, so a new accidental must
     * go into all three.
     */
    private static final Map<String, String> caretAccidentalTexts = Map.ofEntries(
            entry("^flat()", "flat"),
            entry("^sharp()", "sharp"),
            entry("^natural()", "natural"),
            entry("^dbflat()", "flat-flat"),
            entry("^dbsharp()", "double-sharp"));

    private static final Map<String, String> caretAccidentalSmufls = Map.ofEntries(
            entry("^flat()", "accidentalFlat"),
            entry("^sharp()", "accidentalSharp"),
            entry("^natural()", "accidentalNatural"),
            entry("^dbflat()", "accidentalDoubleFlat"),
            entry("^dbsharp()", "accidentalDoubleSharp"));

    /**
     * This map turns a numeric tag value into its Extag for the constructor that takes a text
     * type. Only these seven kinds are recognised.
     */
    private static final Map<Integer, Extag> tags = Map.ofEntries(
            entry(Extag.TX_TEXT_BLOCK.getValue(), Extag.TX_TEXT_BLOCK),
            entry(Extag.TX_TEXT_EXPRESSION.getValue(), Extag.TX_TEXT_EXPRESSION),
            entry(Extag.TX_SMART_SHAPE.getValue(), Extag.TX_SMART_SHAPE),
            entry(Extag.TX_FILE_INFO.getValue(), Extag.TX_FILE_INFO),
            entry(Extag.TX_VERSE_LYRIC.getValue(), Extag.TX_VERSE_LYRIC),
            entry(Extag.TX_SECTION_LYRIC.getValue(), Extag.TX_SECTION_LYRIC),
            entry(Extag.TX_CHORUS_LYRIC.getValue(), Extag.TX_CHORUS_LYRIC));

    /**
     * Constructor.
     *
     * @param fx      Plugin use
     * @param version Plugin use
     * @param tag     Rawtext use
     */
    RawText(Pdk fx, Version version, Extag tag) {

        this.fx = fx;
        this.version = version;
        this.versionValue = version.getValue();
        this.tag = tag;
        this.tagValue = tag.getValue();
        // The ISO8859_1 default is replaced by the plugin's Unicode encoding at construction.
        this.encoding = fx.getUnicodeEncoding();
    }

    /**
     * Constructor.
     *
     * @param fx       Plugin use
     * @param version  Plugin use
     * @param textType Rawtext use
     */
    RawText(Pdk fx, Version version, short textType) {
        this.fx = fx;
        this.version = version;
        this.versionValue = version.getValue();
        // The low 16 bits carry textType and the high bits the TEXT tag, e.g. textType 3 gives
        // (TEXT << 16) | 3. A short is sign-extended before the OR, so a negative textType fills
        // the high half and misses the map.
        Integer newTagValue = (Etag.TEXT.getValue() << 16) | textType;
        // Types not among the seven in tags fall back to TX_TEXT_BLOCK.
        this.tag = tags.getOrDefault(newTagValue, Extag.TX_TEXT_BLOCK);
        this.tagValue = tag.getValue();
        this.encoding = fx.getUnicodeEncoding();
    }

    /**
     * @return the rawTextNumber
     */
    short getRawTextNumber() {
        return this.rawTextNumber;
    }

    /**
     * @return the text
     */
    String getText() {
        return this.text;
    }

    /**
     * @param text the text to set
     */
    void setText(String text) {
        this.text = text;
    }

    /**
     * @return the encoding
     */
    String getEncoding() {
        return this.encoding;
    }

    /**
     * @param encoding the encoding to set
     */
    void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * @return the font
     */
    short getFont() {
        return this.font;
    }

    /**
     * @return the size
     */
    short getSize() {
        return this.size;
    }

    /**
     * @return the efx
     */
    short getEfx() {
        return this.efx;
    }

    /**
     * @return the red
     */
    int getRed() {
        return this.red;
    }

    /**
     * @return the green
     */
    int getGreen() {
        return this.green;
    }

    /**
     * @return the blue
     */
    int getBlue() {
        return this.blue;
    }

    /**
     * @return the tracking
     */
    int getTracking() {
        return this.tracking;
    }

    /**
     * @return the baseline shift
     */
    int getBaselineShift() {
        return this.baselineShift;
    }

    /**
     * @return the superscript
     */
    int getSuperscript() {
        return this.superscript;
    }

    /**
     * @return the single caret flag
     */
    boolean isSingleCaret() {
        return this.singleCaret;
    }

    /**
     * @return the length of the inserted caret command
     */
    int getInsertLength() {
        return this.insertLength;
    }

    /**
     *
     * @return true if found ^rehearsal command with valid rehearsal mark
     */
    boolean isExpressionAssignDependent() {
        return this.expressionAssignDependent;
    }

    /**
     * @return true if an accidental is specified in the text
     */
    boolean isAccidentalInsert() {
        return this.accidentalInsert;
    }

    /**
     * @return the titleText
     */
    static String getTitleText() {
        return RawText.titleText;
    }

    /**
     * @param titleText the titleText to set
     */
    static void setTitleText(String titleText) {
        RawText.titleText = titleText;
    }

    /**
     * @return the composerText
     */
    static String getComposerText() {
        return RawText.composerText;
    }

    /**
     * @param composerText the composerText to set
     */
    static void setComposerText(String composerText) {
        RawText.composerText = composerText;
    }

    /**
     * @return the copyrightText
     */
    static String getCopyrightText() {
        return RawText.copyrightText;
    }

    /**
     * @param copyrightText the copyrightText to set
     */
    static void setCopyrightText(String copyrightText) {
        RawText.copyrightText = copyrightText;
    }

    /**
     * @return the descriptionText
     */
    static String getDescriptionText() {
        return RawText.descriptionText;
    }

    /**
     * @param descriptionText the descriptionText to set
     */
    static void setDescriptionText(String descriptionText) {
        RawText.descriptionText = descriptionText;
    }

    /**
     * @return the partnameText
     */
    static String getPartnameText() {
        return RawText.partnameText;
    }

    /**
     * @param partnameText the partnameText to set
     */
    static void setPartnameText(String partnameText) {
        RawText.partnameText = partnameText;
    }

    /**
     * @return the lyricistText
     */
    static String getLyricistText() {
        return RawText.lyricistText;
    }

    /**
     * @param lyricistText the lyricistText to set
     */
    static void setLyricistText(String lyricistText) {
        RawText.lyricistText = lyricistText;
    }

    /**
     * @return the arrangerText
     */
    static String getArrangerText() {
        return RawText.arrangerText;
    }

    /**
     * @param arrangerText the arrangerText to set
     */
    static void setArrangerText(String arrangerText) {
        RawText.arrangerText = arrangerText;
    }

    /**
     * @return the subtitleText
     */
    static String getSubtitleText() {
        return RawText.subtitleText;
    }

    /**
     * @param subtitleText the subtitleText to set
     */
    static void setSubtitleText(String subtitleText) {
        RawText.subtitleText = subtitleText;
    }

    /**
     * @return the header encoding
     */
    static String getHeaderEncoding() {
        return RawText.headerEncoding;
    }

    /**
     * @param headerEncoding the header encoding
     */
    static void setHeaderEncoding(String headerEncoding) {
        RawText.headerEncoding = headerEncoding;
    }

    /**
     * @return the pageCount
     */
    static short getPageCount() {
        return RawText.pageCount;
    }

    /**
     * @param pageCount the pageCount to set
     */
    static void setPageCount(short pageCount) {
        RawText.pageCount = pageCount;
    }

    /**
     * @return the saveVersion
     */
    static int getSaveVersion() {
        return RawText.saveVersion;
    }

    /**
     * @param saveVersion the saveVersion to set
     */
    static void setSaveVersion(int saveVersion) {
        RawText.saveVersion = saveVersion;
    }

    /**
     *
     * @return the types of credits that are included in the text
     */
    Set<String> getCreditTypes() {
        // This is a read-only view that follows later parsing. It is emptied by load, previous and
        // next.
        return Collections.unmodifiableSet(creditTypes);
    }

    /**
     *
     * @return the parsed URL text
     */
    String getUrl() {
        return url;
    }

    /**
     *
     * @param layout current layout
     */
    static void setLayout(Layout layout) {
        RawText.layout = layout;
    }

    /**
     * Create new block of raw text with matching descriptor.
     *
     * @param newRawTextNumber raw text block #
     * @return success
     */
    boolean create(short newRawTextNumber) {
        return fx.createRawText(this, newRawTextNumber);
    }

    /**
     * Load raw text with matching descriptor.
     *
     * @param newRawTextNumber raw text block #
     * @return success
     */
    boolean load(short newRawTextNumber) {
        // Reloading the same block number keeps the rehearsal flag. creditTypes is always cleared
        // because parsing refills it.
        if (this.rawTextNumber != newRawTextNumber) {
            this.expressionAssignDependent = false;
        }
        this.creditTypes.clear();
        return fx.loadRawText(this, newRawTextNumber, 0);
    };

    /**
     * Save raw text from matching descriptor.
     *
     * @return success
     */
    boolean save() {
        return fx.saveRawText(this);
    };

    /**
     * Delete raw text from matching descriptor.
     *
     * @return success
     */
    boolean delete() {
        return fx.deleteRawText(this);
    };

    /**
     * Load (go back) to previous block of raw text.
     *
     * @param newRawTextNumber Rawtext block number.
     * @return success
     */
    boolean previous(short newRawTextNumber) {
        this.expressionAssignDependent = false;
        this.creditTypes.clear();
        return fx.loadRawText(this, newRawTextNumber, -1);
    };

    /**
     * Load (step foward) to next block of raw text.
     *
     * @param newRawTextNumber Rawtext block number.
     * @return success
     */
    boolean next(short newRawTextNumber) {
        this.expressionAssignDependent = false;
        this.creditTypes.clear();
        return fx.loadRawText(this, newRawTextNumber, 1);
    };

    /**
     * Returns the accidental-text word for one of the five accidental commands at the start of
     * input and sets insertLength to the command length. For example, "^dbflat()x" gives
     * "flat-flat" with length 9. Any other input returns "" with insertLength 0.
     */
    private String accidentalValue(String input) {
        try {
            this.insertLength = 0;
            if (input.isEmpty()) {
                return "";
            }
            if (input.charAt(0) != '^') {
                return "";
            }

            /* Find end of command */
            int rightParen = input.indexOf(")"); // return index if found
            if (rightParen < 0) {
                return "";
            }
            String command = input.substring(0, rightParen + 1);

            // Find commands in dictionary
            String result = caretAccidentalTexts.getOrDefault(command, "");
            if (result.isEmpty()) {
                return "";
            }
            this.insertLength = command.length();
            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText accidentalValue");
        }
    }

    private void checkFileInfoEncoding(short fileInfoID) {

        switch (fileInfoID) {

            default -> {
               // no need to report
            }
        }
    }

    /**
     * Convert raw Finale underties to Unicode underties: 'I' in Engraver font sets,
     * '_' in Broadway Copyist Text Ext on Windows. Other text is left alone.
     *
     * @param fx       Finale plugin access
     * @param input    mixed Underties raw text
     * @param fontName current font name
     * @return converted string
     */
    private static String convertUnderties(Pdk fx, String input, String fontName) {
        try {
            // Every 'I' is converted in Engraver sets, and every '_' in Broadway Copyist Text Ext
            // on Windows, e.g. "aIb" becomes "a‿b" in an Engraver font.
            if (MusicFont.isEngraverFontSet(fontName)) { // Engraver font set
                return input.replace('I', UNDERTIE);
            } else if (fx.finalePlatform().equals("Windows") && fontName.equals("Broadway Copyist Text Ext")) {
                return input.replace('_', UNDERTIE);
            }

            return input;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText convertUnderties");
        }
    }

    /**
     * Convert the raw text to a DOM element in MusicXML format.
     * <p>
     * Plain text and text inserts go into display-text elements, accidental commands into
     * accidental-text elements. A font-family attribute is added when all text uses one font
     * that differs from the layout's word font.
     * </p>
     *
     * @param doc         XML DOM document
     * @param elementName name-display or lyric-display
     * @return XML DOM element
     */
    private Element toNameDisplay(Document doc, String elementName) {

        try {

            /*
             * Initialize
             */
            if (text == null || text.isEmpty()) {
                return null;
            }
            String input = text; // remaining raw text to parse
            var output = new StringBuffer(text.length()); // text results from each parse (rest is command and ignored)
            int newIndex = 0; // found ^ index
            String insert; // commands text results
            boolean done = false;
            boolean encodingReset = false;

            Element nameDisplay = doc.createElement(elementName);
            short allFont = -1;
            boolean multipleFonts = false;

            /*
             * Parse text before translating to final display
             */
            while (!done) {

                String startInput = input;

                newIndex = input.indexOf(0x5e); // return index if found

                if (newIndex < 0) { // not found, so this is all there is
                    String newOutput = input;
                    final String fontName = this.fx.fontNumToName(this.font);
                    if (MusicTextFont.isAsciiOnlyFont(fontName)) { // stream needs translation
                        newOutput = MusicText.convertMusicTextToText(newOutput, fontName);
                    } else { // Unicode
                        newOutput = convertUnderties(fx, newOutput, fontName);
                    }
                    output.append(newOutput);
                    // The font is read once per segment, so a change of this.font between segments
                    // marks the text as multi-font. Empty segments do not count.
                    if (!newOutput.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = font;
                        } else if (this.font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    done = true;
                    continue;
                }
                if (newIndex > 0) { // append text up to command
                    String newOutput = input.substring(0, newIndex);
                    final String fontName = this.fx.fontNumToName(this.font);
                    if (MusicTextFont.isAsciiOnlyFont(fontName)) { // stream needs translation
                        newOutput = MusicText.convertMusicTextToText(newOutput, fontName);
                    }
                    output.append(newOutput);
                    if (!newOutput.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = font;
                        } else if (this.font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    input = input.substring(newIndex); // command is now at the left
                }

                // Check for accidental command
                insert = accidentalValue(input);
                // accidentalValue resets insertLength to 0 first. A positive value therefore means
                // an accidental command sits at index 0, and insertLength is exactly its length,
                // which the substring below relies on.
                if (this.insertLength > 0) {
                    // Pending plain text is flushed as its own display-text before the
                    // accidental-text, so element order follows text order. The buffer is then
                    // started fresh.
                    if (output.length() > 0) { // have accidental-text element text pending
                        // Output display-text element
                        final String outputContent = output.toString();
                        var displayText = DomTools.createTextElement(doc, "display-text", outputContent, true);
                        if (saveVersion >= 40 && MusicText.hasWhitespace(outputContent)) {
                            displayText.setAttribute("xml:space", "preserve");
                        }
                        // allFont and multipleFonts are never reset between flushes. A
                        // display-text gets font-family only if every non-empty segment seen so
                        // far used one font, not just the segments in this element.
                        if (!multipleFonts && allFont >= 0) {
                            final String fontFamily = fx.fontNumToName(allFont);
                            // layout is static and must have been set through setLayout before
                            // text reaches this point. A null layout throws here, and the
                            // exception is wrapped in DoletRuntimeException.
                            if (!layout.getWordFont().getFontName().equals(fontFamily)) {
                                DomTools.setTextAttribute(displayText, "font-family", fontFamily, false);
                            }
                        }
                        nameDisplay.appendChild(displayText);
                    }
                    output = new StringBuffer(input.length());

                    // Output accidental-text element
                    var accidentalText = DomTools.createTextElement(doc, "accidental-text", insert);
                    nameDisplay.appendChild(accidentalText);
                    input = input.substring(this.insertLength);
                    continue;
                }

                // Check for text insertion from command
                insert = insertValue(input);
                if (this.insertLength > 0) {
                    output.append(insert);
                    if (!insert.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = font;
                        } else if (this.font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    input = input.substring(this.insertLength);
                    continue;
                }
                // Either parse other command or remove illegal command
                final String oldInput = input;
                input = this.fx.parseCaretCommand(this, oldInput);
                // parseCaretCommand must hand back a different string for a command it recognises.
                // If the result equals the text at the start of this pass, or the text with the
                // command at the left, nothing was consumed. The rest of the text is then dropped
                // and the loop ends, so an unknown command cannot make the loop spin.
                if (input.equals(startInput) || input.equals(oldInput)) { // should have new string unless illegal command
                    input = "";
                    done = true;
                }
                // Single caret not a command
                if (this.singleCaret) {
                    output.append('^');
                }
                // Replace initial I with undertie in certain music text font sets
                else if (MusicFont.isEngraverFontSet(this.fx.fontNumToName(this.font))) {
                    // In Engraver font sets, an 'I' right after a command stands for an undertie.
                    // Only that one character is converted here.
                    if (!input.isEmpty() && input.charAt(0) == 'I') {
                        output.append(UNDERTIE);
                        if (input.length() > 1) {
                            input = input.substring(1);
                        } else {
                            input = "";
                        }
                    }
                }
            }

            // Output final display-text element
            if (output.length() > 0) {
                // Output display-text element
                final String outputContent = output.toString();
                var displayText = DomTools.createTextElement(doc, "display-text", outputContent, true);
                if (saveVersion >= 40 && MusicText.hasWhitespace(outputContent)) {
                    displayText.setAttribute("xml:space", "preserve");
                }
                if (!multipleFonts && allFont >= 0) {
                    final String fontFamily = fx.fontNumToName(allFont);
                    if (!layout.getWordFont().getFontName().equals(fontFamily)) {
                        DomTools.setTextAttribute(displayText, "font-family", fontFamily, false);
                    }
                }
                nameDisplay.appendChild(displayText);
            }
            return nameDisplay;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText toNameDisplay");
        }
    }

    /**
     * Parse caret sequence.
     *
     * @param input start parsing here
     * @return entire string with caret sequence removed per documentation.
     */
    String parseCaretCommand(String input) {
        return fx.parseCaretCommand(this, input);
    }

    /**
     * Return true only if any raw text exists.
     *
     * @return true if we find raw text
     */
    boolean any() {
        return fx.anyRawText(this);
    }

    /**
     * Parse the text once, discarding the result.
     */
    void checkEncoding() {
        // Parsing runs only for its effects on this instance, such as creditTypes, insertLength
        // and whatever parseCaretCommand sets. The string is discarded.
        toString();
    }

    /**
     * Parse text only if it has one font.
     *
     * @param fx        Finale plugin access
     * @param version   Finale plugin version
     * @param textType  Rawtext block type
     * @param textID    Rawtext block ID: file info ID, number from textBlock or expression
     * @return Finale font name or empty string if more than one font
     */
     static String singleFontName(Pdk fx, Version version, short textType, short textID) {
        try {
            /*
             * Initialize
             */
            final var rt = new RawText(fx, version, textType);
            rt.encoding = fx.getUnicodeEncoding();
            boolean rtOK = rt.load(textID);
            if (!rtOK || rt.text == null || rt.text.isEmpty()) {
                return "";
            }

            String input = rt.text; // remaining raw text to parse
            boolean done = false;
            short allFont = -1;
            boolean multipleFonts = false;

            /*
             * Parse text before translating to final display
             */
            while (!done) {
                final String startInput = input;
                final int newIndex = input.indexOf(0x5e); // ^ $5e - return index if found

                if (newIndex < 0) { // not found, so this is all there is to evaluate
                    // As in toNameDisplay, an empty remainder after the last command does not
                    // count.
                    if (!input.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = rt.font;
                        } else if (rt.font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    done = true;
                    continue;
                }
                if (newIndex > 0) { // evaluate text up to command before parsing
                    if (!multipleFonts) {
                        if (allFont < 0) {
                            allFont = rt.font;
                        } else if (rt.font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    input = input.substring(newIndex); // command at the left
                }
                // Parse other command or remove illegal command
                final String oldInput = input;
                input = fx.parseCaretCommand(rt, oldInput);
                // The same progress rule as in toNameDisplay applies: an unchanged result drops
                // the remainder and ends the loop.
                if (input.equals(startInput) || input.equals(oldInput)) { // should have new string unless illegal command
                    input = "";
                    done = true;
                }
            }
            // Returns empty when the fonts differ or no segment was seen.
            if (multipleFonts || allFont < 0) {
                return "";
            } else {
                return fx.fontNumToName(allFont);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText singleFontName");
        }
    }

    /**
     * Parse word text URL command.
     *
     * @param input Raw text to parse
     * @return true if string starts with valid ^url() command
     */
    boolean parseUrl(String input) {
        try {
            // "^url(1)" is the shortest accepted form, at 7 characters.
            final int shortestUrlStringLength = 7; // minimum ^url(1)
            if (input.length() < shortestUrlStringLength) {
                return false;
            }
            // Parse for Finale commands
            if (input.startsWith("^url(")) {
                final int rightParen = input.indexOf(")"); // return index if found
                final int startOfUrlLength = 5; // ^url(
                // A ')' at index 5 means an empty number, as in "^url()x".
                if (rightParen < startOfUrlLength + 1) {
                    return false;
                }
                final String urlTextBlockNum = input.substring(startOfUrlLength, rightParen);
                short urlTextBlock = 0;
                try {
                    // Text outside the short range, such as 40000, or non-numeric text rejects the
                    // command.
                    urlTextBlock = Short.parseShort(urlTextBlockNum);
                } catch (NumberFormatException e) {
                    return false;
                }
                // The target block is parsed with forUrl set, so its text is not translated to
                // Unicode per font.
                this.url = getUrlParsedText(fx, version, Extag.TX_TEXT_BLOCK, urlTextBlock);
                return true;
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText parseUrl");
        }
    }

    /**
     * Insert a special sequence of text such as ^value().
     *
     * @param input      string starting with assumed caret command
     * @param exp        Expression whose value is assumed
     * @param dy         expression assignment (position) object
     * @param pageNumber current page number
     * @return insert value or empty if none
     */
    String insertValue(String input, Expression exp, ExpressionAssign dy, int pageNumber) {

        try {
            this.insertLength = 0;
            this.accidentalInsert = false;
            if (input.isEmpty()) {
                return "";
            }
            if (input.charAt(0) != '^') {
                return "";
            }

            /* Find end of command */
            final int rightParen = input.indexOf(")"); // return index if found
            // Without a ')' there is no complete command, and the caller falls back to
            // parseCaretCommand.
            if (rightParen < 0) {
                /* Statement this.singleCaret will be used outside this method to output ^, but
                 * here we really don't have Finale command */
                return "";
            }
            // The command runs from the caret to the first ')', e.g. "^date(2)xyz" gives
            // "^date(2)".
            final String command = input.substring(0, rightParen + 1);

            /* Check for argument commands */
            boolean argumentInsert = false;
            String whichInsertStart = "";
            if (command.startsWith(PAGE_INSERT_START)) {
                argumentInsert = true;
                whichInsertStart = PAGE_INSERT_START;
            } else if (command.startsWith(DATE_INSERT_START)) {
                argumentInsert = true;
                whichInsertStart = DATE_INSERT_START;
            } else if (command.startsWith(FDATE_INSERT_START)) {
                argumentInsert = true;
                whichInsertStart = FDATE_INSERT_START;
            } else if (command.startsWith(TIME_INSERT_START)) {
                argumentInsert = true;
                whichInsertStart = TIME_INSERT_START;
            } else if (command.startsWith(PERFTIME_INSERT_START)) {
                    argumentInsert = true;
                    whichInsertStart = PERFTIME_INSERT_START;
            }
            if (argumentInsert) {
                int argument = 0;
                // The argument is the text between '(' and ')', e.g. "-1" from "^page(-1)". A
                // parse failure leaves argument at 0 and hasArgument false.
                final String argumentText = input.substring(whichInsertStart.length(), rightParen);
                boolean hasArgument = true;
                try {
                    argument = Integer.parseInt(argumentText);
                } catch (NumberFormatException e) {
                    hasArgument = false;
                }

                // Process commands with arguments
                switch (whichInsertStart) {

                    case DATE_INSERT_START -> {
                        // Argument 0 or 3 gives SHORT, 1 gives FULL and 2 gives MEDIUM. Anything
                        // else, including a non-numeric argument left at 0, gives SHORT. The date
                        // is today's, formatted in the default format locale.
                        final FormatStyle dateStyle = switch (argument) {
                            case 0, 3 -> FormatStyle.SHORT;
                            case 1 -> FormatStyle.FULL;
                            case 2 -> FormatStyle.MEDIUM;
                            default -> FormatStyle.SHORT;
                        };
                        this.insertLength = command.length();
                        return DateTimeFormatter.ofLocalizedDate(dateStyle).format(LocalDate.now());
                    }

                    case PAGE_INSERT_START -> {
                        // Page 0 means no page is known. The break leaves the switch and falls
                        // through to the dictionary, which has no ^page entry, so insertLength
                        // stays 0. For example, "^page(1)" on page 3 gives "4", while "^page()"
                        // has no argument and yields nothing.
                        if (pageNumber == 0) {
                            break;
                        }
                        if (hasArgument) {
                            this.insertLength = command.length();
                            creditTypes.add("page number");
                            return Integer.toString(pageNumber + argument);
                        }
                        break;
                    }

                    case TIME_INSERT_START -> {
                        this.insertLength = command.length();
                        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(LocalTime.now());
                    }

                    case FDATE_INSERT_START -> {
                        final FormatStyle fdateStyle = switch (argument) {
                            case 0, 3 -> FormatStyle.SHORT;
                            case 1 -> FormatStyle.FULL;
                            case 2 -> FormatStyle.MEDIUM;
                            default -> FormatStyle.SHORT;
                        };
                        // The header is loaded again for every ^fdate command.
                        final var header = new Header(fx, version);
                        final boolean headerOK = header.load();
                        if (headerOK) {
                            final Header.FileVersionInfo modified = header.getModified();
                            LocalDate headerDate;
                            try {
                                // An impossible stored date, such as month 0, throws
                                // DateTimeException. The command then yields "" with insertLength
                                // 0.
                                headerDate = LocalDate.of(modified.getYear(), modified.getMonth(), modified.getDay());
                            } catch (DateTimeException e) {
                                return "";
                            }
                            this.insertLength = command.length();
                            return DateTimeFormatter.ofLocalizedDate(fdateStyle).format(headerDate);
                        } else {
                            return "";
                        }
                    }

                    case PERFTIME_INSERT_START -> {
                        // Before FIN_27_3 the command is not expanded: the result is empty and
                        // insertLength stays 0.
                        if (version.LT(Version.FIN_27_3)) {
                            return "";
                        }
                        final int timeInRtu32 = fx.elapsedTime();
                        // Rounds to whole seconds with halves going up, e.g. 125600 becomes 125.6,
                        // then 126, printed as 2'06". Seconds under 10 get a leading zero below.
                        final int timeInSeconds = (int)Math.round((double)timeInRtu32 / 1000.0);
                        final int minutes = timeInSeconds / 60;
                        final int seconds = timeInSeconds % 60;
                        StringBuilder perftime = new StringBuilder(10);
                        perftime.append(minutes);
                        perftime.append("'");
                        if (seconds < 10) {
                            perftime.append("0");
                        }
                        perftime.append(seconds);
                        perftime.append("\"");
                        this.insertLength = command.length();
                        return perftime.toString();
                    }
                }
            }

            // Find commands in dictionary
            final String result = caretCommands.getOrDefault(command, "");
            if (result.isEmpty()) {
                return "";
            }

            // Commands that result in themselves are for internal use only
            if (result.equals(command)) {
                // Self-mapped entries are placeholders resolved here from the static score fields
                // or the document. Each credit-bearing one records its credit type;
                // ^description(), ^filename() and ^totpages() record none.
                if (result.equals(TITLE_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("title");
                    return titleText;
                } else if (result.equals(COMPOSER_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("composer");
                    return composerText;
                } else if (result.equals(COPYRIGHT_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("rights");
                    return copyrightText;
                } else if (result.equals(DESCRIPTION_INSERT)) {
                    this.insertLength = command.length();
                    return descriptionText;
                } else if (result.equals(LYRICIST_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("lyricist");
                    return lyricistText;
                } else if (result.equals(ARRANGER_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("arranger");
                    return arrangerText;
                } else if (result.equals(SUBTITLE_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("subtitle");
                    return subtitleText;
                } else if (result.equals(PARTNAME_INSERT)) {
                    this.insertLength = command.length();
                    creditTypes.add("part name");
                    return partnameText;
                } else if (result.equals(FILENAME_INSERT)) {
                    final String fullPath = fx.getDocumentPath(fx.getCurrentEnigmaDocument());
                    File documentFile = new File(fullPath);
                    String filename = documentFile.getName();
                    // With an empty file name, insertLength stays 0, so the caller treats
                    // ^filename() as not handled.
                    if (!filename.isEmpty()) {
                        this.insertLength = command.length();
                    }
                    return filename;
                } else if (result.equals(TOTPAGES_INSERT)) {
                    this.insertLength = command.length();
                    return Short.toString(pageCount);
                }

                // Remaining commands need an expression
                if (exp == null) {
                    return "";
                }
                if (result.equals(VALUE_INSERT)) {
                    this.insertLength = command.length();
                    return Short.toString(exp.getValue());
                } else if (result.equals(PASS_INSERT)) {
                    this.insertLength = command.length();
                    return Short.toString(exp.getPlayPass());
                } else if (result.equals(REHEARSAL_INSERT)) {
                    this.insertLength = command.length();
                    // insertLength is set before the null check, so ^rehearsal() is consumed even
                    // when there is no assignment or no mark.
                    if (dy == null) {
                        return "";
                    }
                    String autoRehearsal = fx.autoRehearsalInsert(exp.getCmper(), dy.getCmper(), dy.getRehearsalMarkOffset());
                    if (autoRehearsal == null) {
                        return "";
                    }
                    // This flag is set only when a mark was produced. load clears it only when a
                    // different block number is loaded; previous and next always clear it.
                    this.expressionAssignDependent = true;
                    return autoRehearsal;
                } else if (result.equals(CONTROL_INSERT)) {
                    this.insertLength = command.length();
                    return Short.toString(exp.getAuxdata1());
                } else {
                    return "";
                }

            } else if (caretAccidentalSmufls.containsKey(command)) {
                this.insertLength = command.length();
                this.accidentalInsert = true;
                // return SMuFL symbol from current font
                final String fontName = this.fx.fontNumToName(this.font);
                final FinaleFont currentFont = FinaleFont.findFont(fontName, true, false);
                if (currentFont != null) {
                    final int smuflSymbol = currentFont.getSmuflSymbol(caretAccidentalSmufls.get(command));
                    if (smuflSymbol > 0) {
                        return new String(Character.toChars(smuflSymbol));
                    } else { // this font does not support expected SMuFL symbol, so return text
                        return result;
                    }
                } else {
                    return result;
                }
            } else {
                this.insertLength = command.length(); // We got a result command that is not the same as input
                return result;
            }

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText insertValue");
        }
    }

    /**
     * This form passes no expression, no assignment and page 0. From toString and toNameDisplay,
     * ^page(n), ^value(), ^pass(), ^control() and ^rehearsal() therefore never expand, leave
     * insertLength at 0 and go on to parseCaretCommand.
     */
    private String insertValue(String input) {
        return insertValue(input, null, null, 0);
    }

    /**
     * Strip initial format carets that are not insert commands.
     * If the text is hidden and no caret remains afterwards, everything is removed.
     *
     * @return string with parts nulled out
     */
    String stripInitialFormatCarets() {
        try {
            if (text.isEmpty()) {
                return "";
            }

            String parsed = text;

            // Remove initial format carets until something else or frame command
            while (parsed.indexOf('^') == 0) {

                int rightParen = parsed.indexOf(')'); // return index if found
                if (rightParen < 0) {
                    break; // don't remove that has no end yet
                }
                String command = parsed.substring(0, rightParen + 1);
                if (!caretCommands.getOrDefault(command, "").isEmpty()) {
                    break; // don't remove
                }
                if (parsed.length() > 1 && parsed.charAt(1) == '^') {
                    break; // don't remove
                }

                final String oldParsed = parsed;
                parsed = fx.parseCaretCommand(this, oldParsed);
                if (oldParsed.equals(parsed)) {
                    break; // avoid major error if no parsing
                }
            }

            // Hidden text with no caret left is dropped entirely; hidden text still holding a
            // caret is kept.
            if (Efx.isHidden(this.efx)) {
                int newCaret = parsed.indexOf('^');
                if (newCaret < 0) {
                    parsed = ""; // remove what remains
                }
            }
            return parsed;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText stripInitialFormatCarets");
        }
    }

    /**
     * Convert input text to output Unicode text.
     * See also toNameDisplay(Document, String).
     *
     * @return output string
     */
    @Override
    public String toString() {

        try {

            /*
             * Initialize
             */
            if (text.isEmpty()) {
                return "";
            }
            String input = text; // remaining raw text to parse
            StringBuilder output = new StringBuilder(text.length()); // text results from each parse (rest is command and ignored)
            int newIndex = 0; // found ^ index
            String insert; // commands text results
            boolean done = false;
            boolean encodingReset = false;

            /*
             * Parse text before translating to final display
             */
            while (!done) {
                final String startInput = input;
                newIndex = input.indexOf(0x5e); // return index if found
                if (newIndex < 0) { // not found, so this is all there is
                    String newOutput = input;
                    // Translate only if needed to have Unicode
                    if (!this.forUrl) {
                        final String fontName = this.fx.fontNumToName(this.font);
                        if (MusicTextFont.isAsciiOnlyFont(fontName)) { // stream needs translation
                            newOutput = MusicText.convertMusicTextToText(input, fontName);
                        } else { // Unicode
                            newOutput = convertUnderties(this.fx, input, fontName);
                        }
                    }
                    output.append(newOutput);
                    done = true;
                    continue;
                }
                if (newIndex > 0) { // append text up to command
                    String newOutput = input.substring(0, newIndex);
                    // Translate only if needed to have Unicode
                    if (!this.forUrl) {
                        final String fontName = this.fx.fontNumToName(this.font);
                        if (MusicTextFont.isAsciiOnlyFont(fontName)) { // stream needs translation
                            newOutput = MusicText.convertMusicTextToText(newOutput, fontName);
                        }
                    }
                    output.append(newOutput);
                    input = input.substring(newIndex); // command is now at the left
                }

                // Check for text insertion from command
                insert = insertValue(input);
                if (this.insertLength > 0) {
                    output.append(insert);
                    input = input.substring(this.insertLength);
                    continue;
                }
                // Either parse other command or remove illegal command
                final String oldInput = input;
                input = this.fx.parseCaretCommand(this, oldInput);
                // An unchanged result means nothing was consumed, so the remainder is dropped and
                // the loop ends instead of repeating.
                if (input.equals(startInput) || input.equals(oldInput)) { // should have new string unless illegal command
                    input = "";
                    done = true;
                }
                // Single caret not a command
                if (this.singleCaret) {
                    output.append('^');
                }
                // Replace initial I with undertie in certain music text font sets
                else {
                    final String thisFontName = this.fx.fontNumToName(this.font);
                    if (MusicFont.isEngraverFontSet(thisFontName)) {
                        // Only the first character after the command is checked. A following 'I'
                        // elsewhere is left to the segment handling above.
                        if (!input.isEmpty() && input.charAt(0) == 'I') {
                            output.append(UNDERTIE);
                            if (input.length() > 1) {
                                input = input.substring(1);
                            } else {
                                input = "";
                            }
                        }
                    }
                }
            }

            return output.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText toString");
        }
    }

    /**
     * Get URL parsed text only, ignoring any other caret commands.
     *
     * @param fx        Finale plugin access
     * @param version   Plugin use
     * @param tag       Rawtext object type
     * @param textID    Rawtext block ID, fileinfo ID, number from textBlock or expression
     * @return output string
     */
    private static String getUrlParsedText(Pdk fx, Version version, Extag tag, short textID) {
        try {
            final var rt = new RawText(fx, version, tag);
            rt.forUrl = true; // we do not want font handling for MusicText to Unicode, for example
            rt.encoding = fx.getUnicodeEncoding();
            rt.load(textID);
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getUrlParsedText");
        }
    }

    /**
     * Get parsed text from an Finale raw text definition record and return suuitable string.
     *
     * @param fx        Finale plugin access
     * @param version   Rawtext use
     * @param tag       Rawtext object type
     * @param textID    Rawtext block ID, fileinfo ID, number from textBlock or expression
     * @return output string
     */
    static String getParsedText(Pdk fx, Version version, Extag tag, short textID) {
        try {
            final var rt = new RawText(fx, version, tag);
            rt.encoding = fx.getUnicodeEncoding();
            rt.load(textID);
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getParsedText");
        }
    }

    /**
     * Get parsed string from a Finale text block.
     *
     * @param fx        Finale plugin access
     * @param version   Plugin use
     * @param textType  Rawt object type
     * @param textID    Expression handle, text block ID, etc.
     * @return output string
     */
    static String getParsedText(Pdk fx, Version version, short textType, short textID) {
        try {
            /*
             * Initialize
             */
            final var rt = new RawText(fx, version, textType);
            rt.encoding = fx.getUnicodeEncoding();
            rt.load(textID);
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getParsedText");
        }
    }

    /**
     * Get raw text as DOM name-display element.
     *
     * @param doc         XML document
     * @param elementName name-display, lyric-display, etc.
     * @param textType    Rawt object type
     * @param textID      Expression handle, text block ID, etc.
     * @return DOM element
     */
    static Element getNameDisplay(Pdk fx, Version version, Document doc, String elementName, short textType, short textID) {
        try {
            if (doc == null) {
                return null;
            }

            /*
             * Initialize
             */
            final var rt = new RawText(fx, version, textType);
            rt.encoding = fx.getUnicodeEncoding();
            boolean rtOK = rt.load(textID);
            // A failed load gives null, the same as empty text.
            if (!rtOK) {
                return null;
            }
            return rt.toNameDisplay(doc, elementName);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getNameDisplay");
        }
    }

    /**
     * Get raw text as DOM name-display element.
     *
     * @param doc Document
     * @param elementName name-display, lyric-display, etc.
     * @param textType Rawt object type
     * @param rawTextID Rawt record ID
     * @param textBlockID Text handle
     * @param staffNumber InstrList number
     * @return DOM element
     */
    static Element getNameDisplay(Pdk fx, Version version, Document doc, String elementName, short textType,
                                              short rawTextID, short textBlockID, short staffNumber) {
        try {
            if (doc == null) {
                return null;
            }

            /*
             * Initialize
             */
            final var rt = new RawText(fx, version, textType);
            // The text comes from autoNumberedName rather than a load. font keeps its default 0,
            // and nothing else of the record is read.
            rt.text = fx.autoNumberedName(textBlockID, staffNumber, true);
            if (rt.text.isEmpty()) {
                return null;
            }
            rt.rawTextNumber = rawTextID;
            rt.encoding = fx.getUnicodeEncoding();
            return rt.toNameDisplay(doc, elementName);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getNameDisplay staffNumber");
        }
    }

    /**
     * Get parsed text from input raw Text string with input encoding.
     *
     * @param fx        Finale plugin access
     * @param version   Plugin use
     * @param tag       Rawt object type
     * @param text      Raw text to parse
     * @param rawTextID RawText record ID
     * @param font      Finale font number
     * @param encoding  Java encoding to use
     * @return output string
     */
    static String getParsedText(Pdk fx, Version version, Extag tag, String text, short rawTextID, short font, String encoding) {
        try {
            /*
             * Initialize
             */
            final var rt = new RawText(fx, version, tag);
            rt.encoding = fx.getUnicodeEncoding();
            // The given string is parsed directly without loading a record. rawTextNumber and font
            // come from the arguments.
            rt.text = text;
            rt.rawTextNumber = rawTextID;
            rt.font = font;
            rt.noEncodingReload = true;
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getParsedText");
        }
    }

    /**
     * Delete all blocks of raw text of a particular type.
     *
     * @param fx      Finale plugin access
     * @param version Rawtext use
     * @param tag     Rawtext object type.
     */
    static void deleteAll(Pdk fx, Version version, Extag tag) {
        try {
            final var rt = new RawText(fx, version, tag);

            short number = 0;
            // next searches from the given number. After each hit the loaded number is kept, so
            // the following search starts from the block just deleted. The loop ends when next
            // fails.
            while (rt.next(number)) {
                number = rt.getRawTextNumber();
                rt.delete();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText deleteAll");
        }
    }

    /**
     * Create text block from fileinfo ID and text.
     *
     * @param fx Finale plugin access
     * @param version Rawtext use
     * @param fileInfoID e.g., RawText.FileInfoID.TITLE
     * @param text Text to create
     * @return created object, or null on failure.
     */
    static RawText createFileInfo(Pdk fx, Version version, short fileInfoID, String text) {
        try {
            final var rt = new RawText(fx, version, Extag.TX_FILE_INFO);
            rt.setText(text);
            final boolean ok = rt.create(fileInfoID);
            return ok ? rt : null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText createFileInfo");
        }
    }

    /**
     * Get text from fileinfo ID.
     *
     * @param fx        Finale plugin access
     * @param version   Rawtext use
     * @param fileInfoID e.g., RawText.FileInfoID.TITLE
     * @return parsed text
     */
    static String getFileInfo(Pdk fx, Version version, short fileInfoID) {
        try {
            final var rt = new RawText(fx, version, Extag.TX_FILE_INFO);
            final boolean ok = rt.load(fileInfoID);
            if (!ok) {
                return "";
            }

            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getFileInfo");
        }
    }

    /**
     * Finale text block IDs found in fileinfo records
     */
    interface FileInfoID {

        short TITLE = 1;
        short COMPOSER = 2;
        short COPYRIGHT = 3;
        short DESCRIPTION = 4;
        short LYRICIST = 5;
        short ARRANGER = 6;
        short SUBTITLE = 7;
    }
}
