package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a text item in the Finale PDK Framework, either a
 * <code>Pdk::FileInfoID</code>, a <code>DText</code>,
 * <code>TChordSuffixText</code>, or <code>TLyricSection</code>
 */
final class RawText {
    /**
     * These values are used as the raw text numbers of TX_FILE_INFO items.
     */
    interface FileInfoID {
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the title.
         */
        short TITLE = 1;
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the composer.
         */
        short COMPOSER = 2;
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the copyright.
         */
        short COPYRIGHT = 3;
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the description.
         */
        short DESCRIPTION = 4;
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the lyricist.
         */
        short LYRICIST = 5;
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the arranger.
         */
        short ARRANGER = 6;
        /**
         * Used by {@link #createFileInfo} and {@link #getFileInfo} to get and set the subtitle.
         */
        short SUBTITLE = 7;
    }

    private short rawTextNumber = 0;
    private String text = "";
    /**
     * This is shared by all instances. A value of 40 or more adds xml:space="preserve" to
     * display-text that contains whitespace.
     */
    private static int saveVersion = 40;
    /**
     * Filled by insertValue while parsing and cleared by load, previous and next. The getter
     * returns a read-only view of this live set.
     */
    private final HashSet<String> creditTypes = new HashSet<>();
    private String url = "";

    // These items are also in a DText:
    private String encoding = "ISO8859_1";
    private short font = 0;
    private short size = 0;
    private short efx = 0;
    private int red = 0;
    private int green = 0;
    private int blue = 0;
    // These items are also in a TChordSuffixText:
    private int tracking = 0;
    private int baselineShift = 0;
    private int superscript = 0;

    private boolean expressionAssignDependent = false;
    // These are used internally:
    private boolean forUrl = false;
    private boolean accidentalInsert = false;
    private boolean noEncodingReload = false;

    // These are used by insertValue:
    private static String titleText = "";
    private static String composerText = "";
    private static String copyrightText = "";
    private static String descriptionText = "";
    private static String partnameText = "";
    private static String lyricistText = "";
    private static String arrangerText = "";
    private static String subtitleText = "";
    /**
     * A short value, written out by Short.toString for ^totpages().
     */
    private static short pageCount = 0;
    private static String headerEncoding = "";
    static final char HARD_SPACE = '\u00a0';
    static final char UNDERTIE = '\u203f';
    static final char SOFT_HYPHEN = '\u00ad';
    static final char EN_DASH = '\u2013';
    static final String VALUE_INSERT = "^value()";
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
    static final String REHEARSAL_INSERT = "^rehearsal()";
    /**
     * This is only a prefix: the page offset follows it, up to the first ')'.
     */
    private static final String PAGE_INSERT_START = "^page(";
    private boolean singleCaret = false;
    private int insertLength = 0;

    private final Extag tag;
    private final Pdk fx;
    private final Version version;
    private final int tagValue;
    private final int versionValue;
    private static Layout layout = null;

    /**
     * Static map of text command strings to the text to insert.
     */
    private static final Map<String, String> caretCommands = Map.ofEntries(
            Map.entry("^flat()", "b"),
            Map.entry("^sharp()", "#"),
            Map.entry("^natural()", "-natural"),
            Map.entry("^doubleflat()", "bb"),
            Map.entry("^doublesharp()", "x"),
            Map.entry("^cprsym()", "\u00a9"),
            Map.entry(VALUE_INSERT, VALUE_INSERT),
            Map.entry(CONTROL_INSERT, CONTROL_INSERT),
            Map.entry(TITLE_INSERT, TITLE_INSERT),
            Map.entry(COMPOSER_INSERT, COMPOSER_INSERT),
            Map.entry(COPYRIGHT_INSERT, COPYRIGHT_INSERT),
            Map.entry(DESCRIPTION_INSERT, DESCRIPTION_INSERT),
            Map.entry(PAGE_INSERT_START, PAGE_INSERT_START),
            Map.entry(PARTNAME_INSERT, PARTNAME_INSERT),
            Map.entry(LYRICIST_INSERT, LYRICIST_INSERT),
            Map.entry(ARRANGER_INSERT, ARRANGER_INSERT),
            Map.entry(SUBTITLE_INSERT, SUBTITLE_INSERT),
            Map.entry(REHEARSAL_INSERT, REHEARSAL_INSERT),
            Map.entry(TOTPAGES_INSERT, TOTPAGES_INSERT),
            Map.entry("^pass()", ""),   // Repeat not simulated
            Map.entry("^perftime()", "") // Performance time not simulated
            );

    /**
     * Static map of the names to be used in a <code>display-text</code>
     * element corresponding to the Finale accidental caret commands.
     */
    private static final Map<String, String> caretAccidentalTexts = Map.ofEntries(
        Map.entry("^flat()", "flat"),
        Map.entry("^sharp()", "sharp"),
        Map.entry("^natural()", "natural"),
        Map.entry("^doubleflat()", "flat-flat"),
        Map.entry("^doublesharp()", "double-sharp"));

    /**
     * Static map of the SMuFL glyph names
     * corresponding to the Finale accidental caret commands.
     */
    private static final Map<String, String> caretAccidentalSmufls = Map.ofEntries(
        Map.entry("^flat()", "accidentalFlat"),
        Map.entry("^sharp()", "accidentalSharp"),
        Map.entry("^natural()", "accidentalNatural"),
        Map.entry("^doubleflat()", "accidentalDoubleFlat"),
        Map.entry("^doublesharp()", "accidentalDoubleSharp"));

    /**
     * Only these tags can be chosen by the short-textType constructor; every other key falls back
     * to TX_TEXT_BLOCK.
     */
    private static final Map<Integer, Extag> tags = Map.ofEntries(
            Map.entry(Extag.TX_TEXT_BLOCK.getValue(), Extag.TX_TEXT_BLOCK),
            Map.entry(Extag.TX_TEXT_EXPRESSION.getValue(), Extag.TX_TEXT_EXPRESSION),
            Map.entry(Extag.TX_SMART_SHAPE.getValue(), Extag.TX_SMART_SHAPE),
            Map.entry(Extag.TX_FILE_INFO.getValue(), Extag.TX_FILE_INFO),
            Map.entry(Extag.TX_VERSE_LYRIC.getValue(), Extag.TX_VERSE_LYRIC),
            Map.entry(Extag.TX_SECTION_LYRIC.getValue(), Extag.TX_SECTION_LYRIC),
            Map.entry(Extag.TX_CHORUS_LYRIC.getValue(), Extag.TX_CHORUS_LYRIC));

    /**
     * Constructor for an <code>Pdk::FileInfoID</code>.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param tag an extended PDK tag value:
     * <code>TX_FILE_INFO</code>
     */
    RawText(final Pdk fx,
            final Version version,
            final Extag tag) {
        this.fx = fx;
        this.version = version;
        this.versionValue = version.getValue();
        this.tag = tag;
        this.tagValue = tag.getValue();
        this.encoding = fx.getUnicodeEncoding();
    }

    /**
     * Constructor for a <code>DText</code> or a <code>TChordSuffixText</code>.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param textType a text type, combined with <code>Etag::TEXT</code>
     * to select the extended tag; unknown types fall back to
     * <code>TX_TEXT_BLOCK</code>
     */
    RawText(final Pdk fx,
            final Version version,
            final short textType) {
        this.fx = fx;
        this.version = version;
        this.versionValue = version.getValue();
        // The tag key is the Etag.TEXT value in the high 16 bits with textType in the low 16 bits,
        // so it only matches an entry in tags when that tag's value has exactly this layout. Any
        // other combination falls back to TX_TEXT_BLOCK rather than failing.
        Integer newTagValue = (Etag.TEXT.getValue() << 16) | textType;
        this.tag = tags.getOrDefault(newTagValue, Extag.TX_TEXT_BLOCK);
        this.tagValue = tag.getValue();
        this.encoding = fx.getUnicodeEncoding();
    }

    /**
     * Getter for the text block number.
     * @return the text block number
     */
    short getRawTextNumber() {
        return rawTextNumber;
    }

    /**
     * Getter for the original text string.
     * @return the text string
     */
    String getText() {
        return text;
    }

    /**
     * Setter for the original text string.
     * @param text the text string to save
     */
    void setText(final String text) {
        this.text = text;
    }

    /**
     * Getter for the text encoding.
     * @return the text encoding
     */
    String getEncoding() {
        return encoding;
    }

    /**
     * Setter for the text encoding.
     * @param encoding the text encoding
     */
    void setEncoding(final String encoding) {
        this.encoding = encoding;
    }

    /**
     * Getter for the text font ID.
     * @return the font ID
     */
    short getFont() {
        return font;
    }

    /**
     * Getter for the text size.
     * @return the text size
     */
    short getSize() {
        return size;
    }

    /**
     * Getter for the text style.
     * @return an Efx style bit mask
     */
    short getEfx() {
        return efx;
    }

    /**
     * Getter for the red color value.
     * @return the red color value
     */
    int getRed() {
        return red;
    }

    /**
     * Getter for the green color value.
     * @return the green color value
     */
    int getGreen() {
        return green;
    }

    /**
     * Getter for the blue color value.
     * @return the blue color value
     */
    int getBlue() {
        return blue;
    }

    /**
     * Getter for the text tracking value.
     * @return the text tracking value
     */
    int getTracking() {
        return tracking;
    }

    /**
     * Getter for the text baseline shift value.
     * @return the text baseline shift value
     */
    int getBaselineShift() {
        return baselineShift;
    }

    /**
     * Getter for the text superscript ID.
     * @return the text superscript ID
     */
    int getSuperscript() {
        return superscript;
    }

    /**
     * Getter for a flag to indicate that the last caret command was not terminated
     * by a right parenthesis.
     * @return true if only one caret was found, false otherwise
     */
    boolean isSingleCaret() {
        return singleCaret;
    }

    /**
     * Getter for the length of an inserted value.
     * @return the length of the inserted value
     */
    int getInsertLength() {
        return insertLength;
    }

    /**
     * Getter for a flag to indicate the text contains the value of a
     * text expression assignment.
     * @return the flag value
     */
    boolean isExpressionAssignDependent() {
        return expressionAssignDependent;
    }

    /**
     * Getter for a flag to indicate the text contains an accidental character
     * in a SMuFL font.
     * @return the flag value
     */
    boolean isAccidentalInsert() {
        return accidentalInsert;
    }

    /**
     * Getter for the document title, obtained from <code>File Info</code>.
     * @return the title string
     */
    static String getTitleText() {
        return titleText;
    }

    /**
     * Setter for the document title, obtained from <code>File Info</code>.
     * @param titleText the title string to save
     */
    static void setTitleText(String titleText) {
        RawText.titleText = titleText;
    }

    /**
     * Getter for document composer, obtained from <code>File Info</code>.
     * @return the composer string
     */
    static String getComposerText() {
        return composerText;
    }

    /**
     * Setter for document composer, obtained from <code>File Info</code>.
     * @param composerText the composer string to save
     */
    static void setComposerText(String composerText) {
        RawText.composerText = composerText;
    }

    /**
     * Getter for document copyright, obtained from <code>File Info</code>.
     * @return the copyright string
     */
    static String getCopyrightText() {
        return copyrightText;
    }

    /**
     * Setter for document copyright, obtained from <code>File Info</code>.
     * @param copyrightText the copyright text to save
     */
    static void setCopyrightText(String copyrightText) {
        RawText.copyrightText = copyrightText;
    }

    /**
     * Getter for document description, obtained from <code>File Info</code>.
     * @return the description text
     */
    static String getDescriptionText() {
        return descriptionText;
    }

    /**
     * Setter for document description, obtained from <code>File Info</code>.
     * @param descriptionText the description text to save
     */
    static void setDescriptionText(String descriptionText) {
        RawText.descriptionText = descriptionText;
    }

    /**
     * Getter for staff part-name of the parent staff (if any).
     * @return the part-name string
     */
    static String getPartnameText() {
        return partnameText;
    }

    /**
     * Setter for staff part-name of the parent staff (if any).
     * @param partNameText the part-name string to save
     */
    static void setPartnameText(String partNameText) {
        RawText.partnameText = partNameText;
    }

    /**
     * Getter for the credit lyricist text.
     * @return the lyricist string
     */
    static String getLyricistText() {
        return lyricistText;
    }

    /**
     * Setter for the credit lyricist text.
     * @param lyricistText the lyricist text to save
     */
    static void setLyricistText(final String lyricistText) {
        RawText.lyricistText = lyricistText;
    }

    /**
     * Getter for the credit arranger text.
     * @return the arranger string
     */
    static String getArrangerText() {
        return arrangerText;
    }

    /**
     * Setter for the credit arranger text.
     * @param arrangerText the arranger text to save
     */
    static void setArrangerText(final String arrangerText) {
        RawText.arrangerText = arrangerText;
    }

    /**
     * Getter for the credit subtitle text.
     * @return the subtitle string
     */
    static String getSubtitleText() {
        return subtitleText;
    }

    /**
     * Setter for the credit subtitle text.
     * @param subtitleText the subtitle text to save
     */
    static void setSubtitleText(final String subtitleText) {
        RawText.subtitleText = subtitleText;
    }

    /**
     * Getter for the header file encoding.
     * @return the encoding string
     */
    static String getHeaderEncoding() {
        return headerEncoding;
    }

    /**
     * Setter for the header file encoding.
     * @param headerEncoding the header file encoding string
     */
    static void setHeaderEncoding(final String headerEncoding) {
        RawText.headerEncoding = headerEncoding;
    }

    /**
     * Getter for the page count.
     * @return the page count
     */
    static short getPageCount() {
        return pageCount;
    }

    /**
     * Setter for the page count.
     * @param pageCount the page count to save
     */
    static void setPageCount(final short pageCount) {
        RawText.pageCount = pageCount;
    }

    /**
     * Getter for the save version number.
     * @return the save version number
     */
    static int getSaveVersion() {
        return saveVersion;
    }

    /**
     * Setter for the save version number.
     * @param saveVersion the version number to save
     */
    static void setSaveVersion(int saveVersion) {
        RawText.saveVersion = saveVersion;
    }

    /**
     * Getter for the set of credit types represented in the text.
     * @return the set of credit types
     */
    Set<String> getCreditTypes() {
        return Collections.unmodifiableSet(creditTypes);
    }

    /**
     * Getter for the credit url string.
     * @return the url
     */
    String getUrl() {
        return url;
    }

    /**
     * Setter for the document layout.
     * @param layout the layout to save
     */
    static void setLayout(final Layout layout) {
        RawText.layout = layout;
    }

    /**
     * Create a new text block of this object's type.
     * @param newRawTextNumber the number of the new text block
     * @return true if successful, false otherwise
     */
    boolean create(final short newRawTextNumber) {
        return fx.createRawText(this, newRawTextNumber);
    }

    /**
     * Load a particular text block of this object's type.
     * @param newRawTextNumber the number of the text block to load
     * @return true if successful, false otherwise
     */
    boolean load(final short newRawTextNumber) {
        // Reloading the same block number keeps the rehearsal dependency flag; loading a different
        // number clears it. The credit types are always cleared, because parsing fills them again.
        if (rawTextNumber != newRawTextNumber) {
            expressionAssignDependent = false;
        }
        creditTypes.clear();
        // The last argument selects the search direction: 0 loads this exact number, -1 the
        // previous block and 1 the next.
        return fx.loadRawText(this, newRawTextNumber, 0);
    }

    /**
     * Save this object's raw text field as a text block or file info.
     * @return true if successful, false otherwise
     */
    boolean save() {
        return fx.saveRawText(this);
    }

    /**
     * Delete an existing text block.
     * @return true if successful, false otherwise
     */
    boolean delete() {
        return fx.deleteRawText(this);
    }

    /**
     * Load the previous existing text block of this object's type.
     * @param newRawTextNumber the number of the highest numbered text block
     * to not have been loaded
     * @return true if such a text block was found, false otherwise
     */
    boolean previous(final short newRawTextNumber) {
        expressionAssignDependent = false;
        creditTypes.clear();
        return fx.loadRawText(this, newRawTextNumber, -1);
    }

    /**
     * Load the next existing text block of this object's type.
     * @param newRawTextNumber the number of the lowest numbered text block
     * to not have been loaded
     * @return true if such a text block was found, false otherwise
     */
    boolean next(final short newRawTextNumber) {
        expressionAssignDependent = false;
        creditTypes.clear();
        return fx.loadRawText(this, newRawTextNumber, 1);
    }

    /**
     * Get the value of an accidental insert, if present in input.
     * @param input the string to be parsed
     * @return the inserted value, or the empty string if no input is parsed
     */
    private String accidentalValue(String input) {
        try {
            // This is reset first so that the caller's insertLength > 0 test reflects only this
            // call. The command must start at index 0 and ends at the first ')'. For example,
            // "^flat()x" gives command "^flat()", insertLength 7 and the result "flat".
            insertLength = 0;
            if (input.isEmpty()) {
                return "";
            }
            if (input.charAt(0) != '^') {
                return "";
            }
            int rightParen = input.indexOf(")");
            if (rightParen < 0) {
                return "";
            }
            // Enclose input to find command.
            String command = input.substring(0, rightParen + 1);
            // Only the five accidental commands match here; every other command returns empty with
            // insertLength 0.
            String result = caretAccidentalTexts.getOrDefault(command, "");
            if (result.isEmpty()) {
                return "";
            }
            insertLength = command.length();
            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText accidentalValue");
        }
    }

    /**
     * Check an inserted file-info value for correct encoding.
     * <p>
     * <i>Not currently used; no check is performed.</i>
     * @param fileInfoID one of the <code>Pdk::FileInfoID</code> type values, or
     * <code>0</code>
     */
    private void checkFileInfoEncoding(final short fileInfoID) {
        switch (fileInfoID) {
            default:
                return;
        }
    }

    /**
     * If the selected font is an engraver font set,
     * convert all instances of "I" to the U+203F undertie symbol.
     * On Windows, for Broadway Copyist Text Ext, convert all instances of
     * "_" to the U+203F undertie symbol.
     * @param fx an object providing access to the Finale Object Model
     * @param input the input string
     * @param fontName the lyric font name
     * @return the output string
     */
    private static String convertUnderties(
            final Pdk fx,
            final String input,
            final String fontName) {
        try {
            // The engraver-font check applies on every platform and is done first. The '_'
            // replacement applies only to this one font name on Windows.
            if (MusicFont.isEngraverFontSet(fontName)) {
                return input.replace('I', UNDERTIE);
            }
            if (!fx.finalePlatform().equals("Windows")) {
                return input;
            }
            if (!fontName.equals("Broadway Copyist Text Ext")) {
                return input;
            }
            return input.replace('_', UNDERTIE);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText convertUnderties");
        }
    }

    /**
     * Parse raw text into a {@code name-display} subelement.
     * Returns null if there is no text.
     * NOTE: this code converts a single font used throughout the text into a
     * <code>font-family</code> attribute value.
     * @param doc the XML document for creation of elements and attributes
     * @param elementName the type of element to create
     * @return a {@code name-display} subelement
     */
    private Element toNameDisplay(
            final Document doc,
            final String elementName) {
        try {
            if (text == null || text.isEmpty()) {
                return null;
            }
            String input = text;
            StringBuffer output = new StringBuffer(text.length());
            int newIndex = 0;
            String insert = "";
            boolean done = false;
            boolean encodingReset = false;
            Element displayText;
            Element accidentalText;
            Element nameDisplay = doc.createElement(elementName);
            // test whether there may be more than one font in the text.
            short allFont = -1;
            boolean multipleFonts = false;
            while (!done) {
                String startInput = input;
                newIndex = input.indexOf('^');
                if (newIndex < 0) {
                    // No more carets - pop out of loop.
                    String newOutput = input;
                    String fontName = fx.fontNumToName(font);
                    if (MusicTextFont.isAsciiOnlyFont(fontName)) {
                        newOutput = MusicText.convertMusicTextToText(newOutput, fontName);
                    } else {
                        newOutput = convertUnderties(fx, newOutput, fontName);
                    }
                    output.append(newOutput);
                    // Only non-empty segments count. The first one fixes allFont, and any later
                    // segment in another font marks the text as multi-font, which suppresses
                    // font-family.
                    if (!newOutput.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = font;
                        } else if (font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    done = true;
                    continue;
                }
                if (newIndex > 0) {
                    // Do text before caret & advance to caret position.
                    String newOutput = input.substring(0, newIndex);
                    String fontName = fx.fontNumToName(font);
                    if (MusicTextFont.isAsciiOnlyFont(fontName)) {
                        newOutput = MusicText.convertMusicTextToText(newOutput, fontName);
                    }
                    output.append(newOutput);
                    if (!newOutput.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = font;
                        } else if (font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    input = input.substring(newIndex);
                }
                // Caret has been found.
                // Test for chromatic accidentals.
                insert = accidentalValue(input);
                // An accidental splits the output. The text gathered so far becomes its own
                // display-text element, followed by an accidental-text element, so the element
                // order follows the order in the source text.
                if (insertLength > 0) {
                    // An accidental caret command has been parsed.
                    // Save input text accumulated so far, if any.
                    if (output.length() > 0) {
                        String outputContent = output.toString();
                        displayText = DomTools.createTextElement(doc, "display-text", outputContent, true);
                        if (saveVersion >= 40
                            && MusicText.hasWhitespace(outputContent)) {
                            displayText.setAttribute("xml:space", "preserve");
                        }
                        // allFont and multipleFonts are not reset between elements, so this
                        // decision covers all text seen so far and not just this element.
                        if (!multipleFonts && allFont >= 0) {
                            String fontFamily = fx.fontNumToName(allFont);
                            // setLayout must have been called before this point. With a null
                            // layout this throws, and the exception is rethrown as a
                            // DoletRuntimeException. font-family is only written when it differs
                            // from the layout's word font.
                            if (!layout.getWordFont().getFontName().equals(fontFamily)) {
                                DomTools.setTextAttribute(displayText, "font-family", fontFamily, false);
                            }
                        }
                        nameDisplay.appendChild(displayText);
                    }
                    // Save the accidental command.
                    accidentalText = DomTools.createTextElement(doc, "accidental-text", insert);
                    nameDisplay.appendChild(accidentalText);
                    input = input.substring(insertLength);
                    // Reset accumulated input text.
                    output = new StringBuffer(input.length());
                    continue;
                }
                // Called with no expression, no assignment and page number 0, so ^page(),
                // ^value(), ^control() and ^rehearsal() give insertLength 0 here and are passed on
                // to the PDK below.
                insert = insertValue(input);
                if (insertLength > 0) {
                    // An insert has occurred and must be skipped over,
                    // so no parseCaretCommand processing is called for.
                    output.append(insert);
                    if (!insert.isEmpty() && !multipleFonts) {
                        if (allFont < 0) {
                            allFont = font;
                        } else if (font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    input = input.substring(insertLength);
                    continue;
                }
                String oldInput = input;
                // Other caret commands are handled by the PDK.
                input = fx.parseCaretCommand(this, oldInput);
                // The PDK signals an unhandled command by returning its input unchanged, compared
                // both with the text at the top of this pass and with the text positioned at the
                // caret. In that case the rest of the text is dropped and the loop ends, which
                // also keeps the loop from spinning forever on one command.
                if (input.equals(startInput) || input.equals(oldInput)) {
                    // No change implies not handled so pop out of loop.
                    input = "";
                    done = true;
                }
                // This flag is read right after parseCaretCommand, which is given this object, so
                // the check has to stay after that call. When it is set, the caret is kept as a
                // literal character in the output.
                if (singleCaret) {
                    output.append('^');
                    continue;
                }
                // In an engraver font, an 'I' right after a handled caret command becomes an
                // undertie; one elsewhere in the text is converted when the final segment is
                // processed.
                if (MusicFont.isEngraverFontSet(fx.fontNumToName(font))
                    && !input.isEmpty() && input.charAt(0) == 'I') {
                    // Special case to handle undertie conversion in engraver fonts.
                    output.append(UNDERTIE);
                    if (input.length() > 1) {
                        input = input.substring(1);
                    } else {
                        input = "";
                    }
                }
            }
            // Whatever text is left after the last accidental, or all of the text when there was
            // none, becomes the last display-text element. When nothing is left, the element may
            // have no children.
            if (output.length() > 0) {
                // Create a <display-text> element for the remaining text.
                String outputContent = output.toString();
                displayText = DomTools.createTextElement(doc, "display-text", outputContent, true);
                if (saveVersion >= 40
                    && MusicText.hasWhitespace(outputContent)) {
                    displayText.setAttribute("xml:space", "preserve");
                }
                if (!multipleFonts && allFont >= 0) {
                    String fontFamily = fx.fontNumToName(allFont);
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
     * Parse one Finale command in a string, known to start with '^',
     * through the PDK.
     * @param input the string to be parsed
     * @return the parsed value
     */
    String parseCaretCommand(final String input) {
        return fx.parseCaretCommand(this, input);
    }

    /**
     * Check through the PDK for any text of this object's type.
     * @return the result reported by the PDK
     */
    boolean any() {
        return fx.anyRawText(this);
    }

    /**
     * Parse the text only for the side effects of parsing.
     */
    void checkEncoding() {
        // The result is discarded. The call is made for what parsing sets: insertLength, the
        // credit types, the accidental and rehearsal flags, and whatever the PDK does with this
        // object.
        toString();
    }

    /**
     * Get the font name used in a text block (if only one).
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param textType an <code>Etag</code> item type
     * @param textID a text block number (or expression definition no.)
     * @return the empty string if more than one font is
     * used, otherwise the name of the font
     */
    static String singleFontName(Pdk fx, Version version, short textType, short textID) {
        try {
            RawText rt = new RawText(fx, version, textType);
            rt.encoding = fx.getUnicodeEncoding();
            boolean rtOK = rt.load(textID);
            if (!rtOK || rt.text == null || rt.text.isEmpty()) {
                return "";
            }
            String input = rt.text;
            // Note: returned output text is not needed in this special case.
            boolean done = false;
            short allFont = -1;
            boolean multipleFonts = false;
            // This follows the same font tracking as toNameDisplay but builds no output. It still
            // calls the PDK so that caret commands are applied to rt.
            while (!done) {
                String startInput = input;
                int newIndex = input.indexOf(94);// Caret.
                if (newIndex < 0) {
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
                if (newIndex > 0) {
                    if (!multipleFonts) {
                        if (allFont < 0) {
                            allFont = rt.font;
                        } else if (rt.font != allFont) {
                            multipleFonts = true;
                        }
                    }
                    input = input.substring(newIndex);
                }
                String oldInput = input;
                input = fx.parseCaretCommand(rt, oldInput);
                if (input.equals(startInput) || input.equals(oldInput)) {
                    // No change implies not handled,
                    // so pop out of loop
                    input = "";
                    done = true;
                }
            }
            // An empty string means either that more than one font was used, or that no segment of
            // plain text was found, for example when the text holds only caret commands.
            if (multipleFonts || allFont < 0) {
                return "";
            }
            return fx.fontNumToName(allFont);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText singleFontName");
        }
    }

    /**
     * Check raw text for a {@code ^url(#)} command & set the url value if present.
     * @param input the input text item
     * @return true if a {@code ^url()} command is found, false otherwise
     */
    boolean parseUrl(final String input) {
        try {
            // A command needs at least one digit between the parentheses. For example, "^url(12)"
            // has its ')' at index 7 and the digits "12" sit in indexes 5 to 6. A ')' before index
            // 6 means there is no number.
            int shortestUrlStringLength = 7; // => "^url(1)"
            if (input.length() < shortestUrlStringLength) {
                return false;
            }
            if (input.startsWith("^url(")) {
                int rightParen = input.indexOf(")");
                if (rightParen < 6) {
                    return false;
                }
                int startOfUrlLength = 5; // => length of "^url("
                String urlTextBlockNum = input.substring(startOfUrlLength, rightParen);
                short urlTextBlock = 0;
                try {
                    // Non-numeric text, or numbers outside the short range such as 40000, are
                    // treated as "no url" rather than as an error.
                    urlTextBlock = Short.parseShort(urlTextBlockNum);
                } catch (NumberFormatException e) {
                    return false;
                }
                // The url is read from a separate text block, parsed with forUrl set so that no
                // font conversion changes its characters.
                url = getUrlParsedText(fx, version, Extag.TX_TEXT_BLOCK, urlTextBlock);
                return true;
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText parseUrl");
        }
    }

    /**
     * Check whether input contains text to be automatically inserted,
     * and if so, return the text to be inserted.
     * The length field of the input to be replaced
     * is <code>insertLength</code>.
     * @param input the text to be parsed for insert text
     * @param exp an <code>Expression</code> object or null
     * @param dy an <code>ExpressionAssign</code> object or null
     * @param pageNumber a page number or zero
     * @return the parsed text
     */
    String insertValue(
            final String input,
            final Expression exp,
            final ExpressionAssign dy,
            final int pageNumber) {
        try {
            insertLength = 0;
            accidentalInsert = false;
            if (input.isEmpty()) {
                return "";
            }
            if (input.charAt(0) != '^') {
                return "";
            }
            int rightParen = input.indexOf(")");
            if (rightParen < 0) {
                return "";
            }
            // Enclose input to find command.
            String command = input.substring(0, rightParen + 1);
            // Check for a page reference.
            if (command.startsWith(PAGE_INSERT_START)) {
                // A page number of 0 turns page substitution off: insertLength stays 0 and the
                // command is left for the caller to handle.
                if (pageNumber == 0) {
                    // pageNumber is not being used, so no substitution.
                    return "";
                }
                int pageOffset = 0;
                // The offset is the text between "^page(" and the first ')'. For example,
                // "^page(-1)" with pageNumber 3 inserts "2", and "^page(0)" inserts "3". "^page()"
                // and other non-numeric offsets insert nothing and leave insertLength at 0.
                String pageOffsetText = input.substring(PAGE_INSERT_START.length(), rightParen);
                boolean hasPageOffset;
                try {
                    pageOffset = Integer.parseInt(pageOffsetText);
                    hasPageOffset = true;
                } catch (NumberFormatException e) {
                    hasPageOffset = false;
                }
                if (hasPageOffset) {
                    insertLength = command.length();
                    creditTypes.add("page number");
                    return Integer.toString(pageNumber + pageOffset);
                }
                return "";
            }
            String result = caretCommands.getOrDefault(command, "");
            // Commands with no entry take this exit with insertLength 0, and so do entries mapped
            // to the empty string such as ^pass() and ^perftime(). The caller then hands them to
            // the PDK instead of consuming them.
            if (result.isEmpty()) {
                return "";
            }
            // An entry that maps to itself is a placeholder whose text is only known at run time.
            // Every other entry is a fixed replacement string.
            if (result.equals(command)) {
                if (result.equals(TITLE_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("title");
                    return titleText;
                }
                if (result.equals(COMPOSER_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("composer");
                    return composerText;
                }
                if (result.equals(COPYRIGHT_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("rights");
                    return copyrightText;
                }
                if (result.equals(DESCRIPTION_INSERT)) {
                    insertLength = command.length();
                    return descriptionText;
                }
                if (result.equals(LYRICIST_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("lyricist");
                    return lyricistText;
                }
                if (result.equals(ARRANGER_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("arranger");
                    return arrangerText;
                }
                if (result.equals(SUBTITLE_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("subtitle");
                    return subtitleText;
                }
                if (result.equals(PARTNAME_INSERT)) {
                    insertLength = command.length();
                    creditTypes.add("part name");
                    return partnameText;
                }
                if (result.equals(TOTPAGES_INSERT)) {
                    insertLength = command.length();
                    return Short.toString(pageCount);
                }
                // All following inserts need an Expression object.
                if (exp == null) {
                    return "";
                }
                if (result.equals(VALUE_INSERT)) {
                    insertLength = command.length();
                    return Short.toString(exp.getValue());
                }
                if (result.equals(REHEARSAL_INSERT)) {
                    // insertLength is set before the null check, so without an assignment the
                    // command is still consumed and replaced by nothing.
                    insertLength = command.length();
                    if (dy == null) {
                        return "";
                    }
                    String autoRehearsal = fx.autoRehearsalInsert(
                            exp.getCmper(),
                            dy.getCmper(),
                            dy.getRehearsalMarkOffset());
                    if (autoRehearsal == null) {
                        return "";
                    }
                    // This is only set when the PDK returned rehearsal text, marking this text as
                    // depending on the particular assignment.
                    expressionAssignDependent = true;
                    return autoRehearsal;
                }
                if (result.equals(CONTROL_INSERT)) {
                    insertLength = command.length();
                    return Short.toString(exp.getAuxdata1());
                }
                return "";
            }
            // Special handling for accidental caret commands.
            if (caretAccidentalSmufls.containsKey(command)) {
                insertLength = command.length();
                // This is set even when the font has no SMuFL glyph and the plain replacement from
                // caretCommands, such as "b" for ^flat(), is returned.
                accidentalInsert = true;
                String fontName = fx.fontNumToName(font);
                FinaleFont currentFont = FinaleFont.findFont(fontName, true, false);
                if (currentFont != null) {
                    int smuflSymbol = currentFont.getSmuflSymbol(caretAccidentalSmufls.get(command));
                    // A positive code point is turned into a string with Character.toChars, so
                    // code points outside the Basic Multilingual Plane become two chars. Zero or a
                    // negative value falls back to the plain replacement.
                    if (smuflSymbol > 0) {
                        return new String(Character.toChars(smuflSymbol));
                    }
                    return result;
                }
                return result;
            }
            // Any other command is replaced by its mapped text.
            insertLength = command.length();
            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText insertValue");
        }
    }

    /**
     * Parses with no expression context, so page, value, control and rehearsal inserts are not
     * substituted here.
     */
    private String insertValue(final String input) {
        return insertValue(input, null, null, 0);
    }

    /**
     * Strip off leading format carets.
     * @return the parsed value
     */
    String stripInitialFormatCarets() {
        try {
            if (text.isEmpty()) {
                return "";
            }
            String parsed = text;
            // Leading commands are removed only while they are format commands. The loop stops at
            // the first insert command, at a doubled caret, at a command with no ')', or when the
            // PDK leaves the text unchanged.
            while (parsed.indexOf('^') == 0) {
                int rightParen = parsed.indexOf(')');
                if (rightParen < 0) {
                    break;
                }
                String command = parsed.substring(0, rightParen + 1);
                if (!caretCommands.getOrDefault(command, "").isEmpty()) {
                    break;
                }
                if (parsed.length() > 1 && parsed.charAt(1) == '^') {
                    break;
                }
                String oldParsed = parsed;
                parsed = fx.parseCaretCommand(this, oldParsed);
                if (oldParsed.equals(parsed)) {
                    break;
                }
            }
            // For hidden text, a result with no caret left is returned as the empty string; a
            // result that still has a caret is returned as it is.
            if (Efx.isHidden(efx)) {
                int newCaret = parsed.indexOf('^');
                if (newCaret < 0) {
                    parsed = "";
                    return parsed;
                }
            }
            return parsed;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText stripInitialFormatCarets");
        }
    }

    /**
     * Parse the contents into a string.
     * @return the parsed string
     */
    @Override
    public String toString() {
        try {
            if (text.isEmpty()) {
                return "";
            }
            String input = text;
            StringBuilder output = new StringBuilder(text.length());
            int newIndex = 0;
            String insert = "";
            boolean done = false;
            boolean encodingReset = false;
            while (!done) {
                String startInput = input;
                newIndex = input.indexOf('^');
                if (newIndex < 0) {
                    // No more carets - pop out of loop.
                    String newOutput = input;
                    // URL text skips all font conversion so that its characters stay as stored.
                    if (!forUrl) {
                        String fontName = fx.fontNumToName(font);
                        if (MusicTextFont.isAsciiOnlyFont(fontName)) {
                            newOutput = MusicText.convertMusicTextToText(input, fontName);
                        } else {
                            newOutput = convertUnderties(fx, input, fontName);
                        }
                    }
                    output.append(newOutput);
                    done = true;
                    continue;
                }
                if (newIndex > 0) {
                    // Do text before caret & advance to caret position.
                    String newOutput = input.substring(0, newIndex);
                    if (!forUrl) {
                        String fontName = fx.fontNumToName(font);
                        if (MusicTextFont.isAsciiOnlyFont(fontName)) {
                            newOutput = MusicText.convertMusicTextToText(newOutput, fontName);
                        }
                    }
                    output.append(newOutput);
                    input = input.substring(newIndex);
                }
                // Caret has been found.
                insert = insertValue(input);
                if (insertLength > 0) {
                    output.append(insert);
                    input = input.substring(insertLength);
                    continue;
                }
                String oldInput = input;
                // Function is called for additional carets
                input = fx.parseCaretCommand(this, oldInput);
                // As in toNameDisplay, an unchanged result from the PDK ends parsing and the rest
                // of the text is dropped.
                if (input.equals(startInput) || input.equals(oldInput)) {
                    // No change implies not handled, so pop out of loop
                    input = "";
                    done = true;
                }
                if (singleCaret) {
                    output.append('^');
                    continue;
                }
                String thisFontName = fx.fontNumToName(font);
                if (MusicFont.isEngraverFontSet(thisFontName)
                        && !input.isEmpty()
                        && input.charAt(0) == 'I') {
                    // Special case to handle undertie conversion in
                    // engraver fonts.
                    output.append(UNDERTIE);
                    if (input.length() > 1) {
                        input = input.substring(1);
                    } else {
                        input = "";
                    }
                }
            }
            return output.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText toString");
        }
    }

    /**
     * Parse the contents into a URL string, without font conversions.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param tag an extended PDK tag value
     * @param textID the text block number
     * @return the parsed value
     */
    private static String getUrlParsedText(
            final Pdk fx,
            final Version version,
            final Extag tag,
            short textID) {
        try {
            RawText rt = new RawText(fx, version, tag);
            rt.forUrl = true;
            rt.encoding = fx.getUnicodeEncoding();
            rt.load(textID);
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getUrlParsedText");
        }
    }

    /**
     * Parse the contents of a text item into a string.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param tag an extended PDK tag value
     * @param textID the text item number
     * @return the parsed value
     */
    static String getParsedText(
            final Pdk fx,
            final Version version,
            final Extag tag,
            final short textID) {
        try {
            RawText rt = new RawText(fx, version, tag);
            rt.encoding = fx.getUnicodeEncoding();
            rt.load(textID);
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getParsedText");
        }
    }

    /**
     * Parse the contents of a text item of the given type into a string.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param textType a text type, combined with <code>Etag::TEXT</code>
     * to select the extended tag
     * @param textID a text block number
     * @return the parsed value
     */
    static String getParsedText(
            final Pdk fx,
            final Version version,
            final short textType,
            final short textID) {
        try {
            RawText rt = new RawText(fx, version, textType);
            rt.encoding = fx.getUnicodeEncoding();
            rt.load(textID);
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getParsedText");
        }
    }

    /**
     * Parse the contents of a text item into
     * a {@code name-display} subelement.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param doc the XML document for creation of elements and attributes
     * @param elementName the type of element to create
     * @param textType an {@code Etag} item type
     * @param textID 0 or a text block number
     * @return a {@code name-display} subelement,
     * or null if there is none.
     */
    static Element getNameDisplay(
            final Pdk fx,
            final Version version,
            final Document doc,
            final String elementName,
            final short textType,
            final short textID) {
        try {
            if (doc == null) {
                return null;
            }
            RawText rt = new RawText(fx, version, textType);
            rt.encoding = fx.getUnicodeEncoding();
            boolean rtOK = rt.load(textID);
            // A failed load gives null; a loaded but empty text also gives null, from
            // toNameDisplay.
            if (!rtOK) {
                return null;
            }
            return rt.toNameDisplay(doc, elementName);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getNameDisplay");
        }
    }

    /**
     * Parse the contents of autonumbered objects into
     * a {@code name-display} subelement.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param doc the XML document for creation of elements and attributes
     * @param elementName the type of element to create
     * @param textType an {@code Etag} item type
     * @param rawTextID 0 or a text block number
     * @param textBlockID a text block identifier
     * @param staffNumber the associated staff number (or 0)
     * @return a {@code name-display} subelement,
     * or null if there is none.
     */
    static Element getNameDisplay(
            final Pdk fx,
            final Version version,
            final Document doc,
            final String elementName,
            final short textType,
            final short rawTextID,
            final short textBlockID,
            final short staffNumber) {
        try {
            if (doc == null) {
                return null;
            }
            RawText rt = new RawText(fx, version, textType);
            // The text comes from the PDK instead of being loaded. rawTextNumber is set by hand so
            // that caret parsing sees the right number. Empty text gives null, just as an empty
            // loaded text does in toNameDisplay.
            rt.text = fx.autoNumberedName(textBlockID, staffNumber, true);
            rt.rawTextNumber = rawTextID;
            rt.encoding = fx.getUnicodeEncoding();
            if (rt.text.isEmpty()) {
                return null;
            }
            return rt.toNameDisplay(doc, elementName);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getNameDisplay staffNumber");
        }
    }

    /**
     * Parse the given text into a string, without loading a text item.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param tag an extended PDK tag value
     * @param text the text to be parsed
     * @param rawTextID the text number
     * @param font the initial font ID
     * @param encoding the initial encoding string (unused)
     * @return the parsed value
     */
    static String getParsedText(final Pdk fx,
            final Version version,
            final Extag tag,
            final String text,
            final short rawTextID,
            final short font,
            final String encoding) {
        try {
            RawText rt = new RawText(fx, version, tag);
            rt.encoding = fx.getUnicodeEncoding();
            rt.text = text;
            rt.rawTextNumber = rawTextID;
            rt.font = font;
            // The text is parsed as given, starting in the given font; no text block is loaded.
            rt.noEncodingReload = true;
            return rt.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getParsedText");
        }
    }

    /**
     * Delete all text blocks of the given type.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param tag an extended PDK tag value
     */
    static void deleteAll(
            final Pdk fx,
            final Version version,
            final Extag tag) {
        try {
            RawText rt = new RawText(fx, version, tag);
            short number = 0;
            while (true) {
                // number follows the last block found, so each search carries on from there and
                // the loop ends once no further block is reported.
                boolean ok = rt.next(number);
                if (!ok) {
                    break;
                }
                number = rt.getRawTextNumber();
                rt.delete();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText deleteAll");
        }
    }

    /**
     * Create a file information item.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param fileInfoID a <code>Pdk::FileInfoID</code> type value
     * @param text the item text
     * @return an object representing the file info item, or null
     */
    static RawText createFileInfo(
            final Pdk fx,
            final Version version,
            final short fileInfoID,
            final String text) {
        try {
            RawText rt = new RawText(fx, version, Extag.TX_FILE_INFO);
            rt.setText(text);
            // The FileInfoID value is used as the raw text number of the item. A failed create
            // returns null, not a partly built object.
            boolean ok = rt.create(fileInfoID);
            return ok ? rt : null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText createFileInfo");
        }
    }

    /**
     * Load string for a document information item.
     * @param fx an object providing access to the Finale Object Model
     * @param version an object that stores version information
     * @param fileInfoID a <code>Pdk::FileInfoID</code> type value
     * @return the item text, or the empty string if no item exists
     */
    static String getFileInfo(
            final Pdk fx,
            final Version version,
            final short fileInfoID) {
        try {
            RawText rt = new RawText(fx, version, Extag.TX_FILE_INFO);
            boolean ok = rt.load(fileInfoID);
            if (!ok) {
                return "";
            }
            // The stored text is parsed, so any inserts inside it are expanded.
            String output = rt.toString();
            return output;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "RawText getFileInfo");
        }
    }
}
