/*
 * Converts one Finale lyric syllable (verse, chorus or section, depending on the concrete
 * subclass) into a MusicXML lyric element, and through loadAll attaches every lyric of an entry to
 * a note in sorted order. Each instance is filled by load, previous or next through the Pdk
 * reader. createXml then splits the syllable text at hard spaces and underties into text and
 * elision pairs, picks syllabic values from hyphen state kept on the part, and adds word
 * extensions, justification, offsets and fonts. The static onlyLyricType and Layout are shared by
 * all instances and should be set before export. Per-part maps carry verse numbering and hyphen
 * state between notes, so a note's output depends on the notes exported before it.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.PercussionFont;
import com.fenlevia.fonttools.SpecialFont;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract class for reading the lyric entry detail definitions.
 */
abstract class Lyric extends EntryDetail {
    /**
     * Lyric number within its type; it becomes the MusicXML number attribute and the printed verse
     * number, and it is matched against the start lyric number of smart shapes.
     */
    private short rawTextNum = 0;
    /**
     * Syllable position within the word; the value 1 marks a first syllable for the first-syllable
     * justification rule in getJustify.
     */
    private short syll = 0;
    private short horzOff = 0;
    private short vertOff = 0;
    /**
     * Word extension length used when smart word extensions are off: any value above zero counts
     * as an extension.
     */
    private short wext = 0;
    private short floatingHorzOff = 0;
    /**
     * Bit set tested through LyrFlags; only the top bit has a named meaning here.
     */
    private short lyrFlags = 0;
    /**
     * Raw syllable text as loaded; createXml trims it before parsing, and loadAll skips any
     * instance whose string is empty.
     */
    private String syllStr = "";

    private short syllLen = 0;
    private short font = 0;
    private short size = 0;
    /**
     * Effect bits read through Efx for bold, italic, underline, strikeout, hidden and absolute
     * sizing.
     */
    private short efx = 0;
    private int red = 0;
    private int green = 0;
    private int blue = 0;
    private int tracking = 0;
    private int baselineShift = 0;
    private int superscript = 0;
    /**
     * When true, the last text piece of this syllable is exported as continuing into the next
     * syllable (begin or middle).
     */
    private boolean hyphen = false;
    private int width = 0;
    /**
     * Encoding that the loaders keep in step with the lyric font; it starts from the reader's
     * Unicode encoding and is passed to RawText when text is parsed.
     */
    private String encoding = "";

    /**
     * Name of the only lyric type in the file, or empty when none or several types exist; set by
     * findOnlyLyricType and read by createXml, anyWordExtension and loadAll.
     */
    private static String onlyLyricType = "";

    private static final String CHORUS = "chorus";
    private static final String VERSE = "verse";
    private static final String SECTION = "section";

    /**
     * Shared page layout that supplies the default verse, chorus and section fonts; while it is
     * null no font defaults are compared and no font attributes are written.
     */
    private static Layout layout = null;
    /**
     * Shape found by the last successful smart search in hasWordExtension; createXml reads its end
     * entry to decide whether an extend start can be written.
     */
    private SmartShape smartWordExtension = null;
    /**
     * Extra lyric holding only the verse number, placed on the first lyric note of the staff;
     * createXml rebuilds it on each call and loadAll then gives it a default-y.
     */
    private Element autoNumberLyric = null;

    private final Pdk fx;
    private final Version version;

    interface LyrFlags {
        /**
         * Only the sign bit of the short flag word, so setting it on a flag word of 0x0001 yields
         * 0x8001.
         */
        short DISPLAY_VERSE_NUM = -32768;
    }

    /**
     * Constructs a new Lyric.
     * @param fx the file xml.
     * @param tag the extended tag.
     * @param version the version of the file.
     */
    Lyric(final Pdk fx, final Extag tag, final Version version) {
        // The encoding is taken from the reader once here and later replaced by the loaders
        // whenever the lyric font implies a different one.
        super(fx, tag, version);
        this.fx = fx;
        this.version = version;
        this.encoding = fx.getUnicodeEncoding();
    }

    /**
     * Compound assignments narrow back to short, so using the sign bit as the mask works without a
     * cast.
     */
    private void setLyrFlagsBit(final short bit, final boolean value) {
        if (value) {
            this.lyrFlags |= bit;
        } else {
            this.lyrFlags &= ~bit;
        }
    }

    /**
     * Returns the raw text number.
     * @return the raw text number.
     */
    final short getRawTextNum() {
        return this.rawTextNum;
    }

    /**
     * Sets the raw text number.
     * @param rawTextNum the raw text number.
     */
    final void setRawTextNum(final short rawTextNum) {
        this.rawTextNum = rawTextNum;
    }

    /**
     * Returns the syllable number.
     * @return the syllable number.
     */
    final short getSyll() {
        return this.syll;
    }

    /**
     * Sets the syllable number.
     * @param syll the syllable number.
     */
    final void setSyll(final short syll) {
        this.syll = syll;
    }

    /**
     * Returns the horizontal offset.
     * @return the horizontal offset.
     */
    final short getHorzOff() {
        return this.horzOff;
    }

    /**
     * Sets the horizontal offset.
     * @param horzOff the horizontal offset.
     */
    final void setHorzOff(final short horzOff) {
        this.horzOff = horzOff;
    }

    /**
     * Returns the vertical offset.
     * @return the vertical offset.
     */
    final short getVertOff() {
        return this.vertOff;
    }

    /**
     * Sets the vertical offset.
     * @param vertOff the vertical offset.
     */
    final void setVertOff(final short vertOff) {
        this.vertOff = vertOff;
    }

    /**
     * Returns the floating horizontal offset.
     * @return the floating horizontal offset.
     */
    final short getFloatingHorzOff() {
        return this.floatingHorzOff;
    }

    /**
     * Sets the floating horizontal offset.
     * @param floatingHorzOff the floating horizontal offset.
     */
    final void setFloatingHorzOff(final short floatingHorzOff) {
        this.floatingHorzOff = floatingHorzOff;
    }

    /**
     * Returns the lyric flags.
     * @return the lyric flags.
     */
    final short getLyrFlags() {
        return this.lyrFlags;
    }

    /**
     * Set the lyric flags.
     * @param lyrFlags the lyric flags.
     */
    final void setLyrFlags(final short lyrFlags) {
        this.lyrFlags = lyrFlags;
    }

    /**
     * Returns the length of the word extension.
     * @return the length of the word extension.
     */
    final short getWext() {
        return this.wext;
    }

    /**
     * Sets the length of the word extension.
     * @param wext the length of the word extension.
     */
    final void setWext(final short wext) {
        this.wext = wext;
    }

    /**
     * Returns the syllable string.
     * @return the syllable string.
     */
    final String getSyllStr() {
        return this.syllStr;
    }

    /**
     * Returns true if displaying the verse number.
     * @return true if displaying the verse number.
     */
    final boolean isDisplayVerseNum() {
        // Non-zero here simply means the sign bit is set, so a negative flag word reports true.
        return (this.lyrFlags & LyrFlags.DISPLAY_VERSE_NUM) != 0;
    }

    final void setDisplayVerseNum(final boolean value) {
        setLyrFlagsBit(LyrFlags.DISPLAY_VERSE_NUM, value);
    }

    /**
     * Null unless the most recent createXml call created a separate auto-number lyric.
     */
    Element getAutoNumberLyric() {
        return autoNumberLyric;
    }

    static Layout getLayout() {
        return layout;
    }

    /**
     * Static, so one layout applies to every lyric instance and type until it is replaced.
     */
    static void setLayout(final Layout value) {
        layout = value;
    }

    /**
     * Maps the subclass to the raw text tag that RawText parses; any other subclass gets null.
     */
    private Extag lyricTextTag() {
        try {
            if (this instanceof VerseLyric) {
                return Extag.TX_VERSE_LYRIC;
            }
            if (this instanceof ChorusLyric) {
                return Extag.TX_CHORUS_LYRIC;
            }
            if (!(this instanceof SectionLyric)) {
                return null;
            }
            return Extag.TX_SECTION_LYRIC;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric lyricType");
        }
    }

    /**
     * Builds a fresh baseline reader matching the subclass, used only when a single-character
     * lyric is exported as a notation; any other subclass gets null.
     */
    private BaselineLyrics lyricBaseline() {
        try {
            if (this instanceof VerseLyric) {
                return new VerseBaseline(fx, Extag.XDT_VERSE_BASELINE_2006, version);
            }
            if (this instanceof ChorusLyric) {
                return new ChorusBaseline(fx, Extag.XDT_CHORUS_BASELINE_2006, version);
            }
            if (!(this instanceof SectionLyric)) {
                return null;
            }
            return new BaselineLyricsSection(fx, Extag.XDT_SECTION_BASELINE_2006, version);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric lyricBaseline");
        }
    }

    /**
     * Returns true there is a word extension.
     * @param useSmartWordExt true if using smart word extensions.
     * @param finaleMeasure the associated Finale measure.
     * @return true there is a word extension.
     */
    protected boolean hasWordExtension(final boolean useSmartWordExt, final short finaleMeasure) {
        // With smart extensions, the result depends on a shape of type 39 that starts at this
        // lyric number and has a non-negative end lyric number; without them, only wext decides.
        try {
            if (useSmartWordExt) {
                final SmartShapeEntMark entMark = new SmartShapeEntMark(fx);
                final SmartShape shape = new SmartShape(fx, version);
                boolean notDone = true;
                short inci = 0;
                short lastInci = -1;
                while (notDone) {
                    short shapeNum = 0;
                    // Entry marks are read by increasing instance number until load fails, so the
                    // first gap ends the scan.
                    notDone = entMark.load(getEntryNumber(), inci);
                    shapeNum = entMark.getShapeNum();
                    // The shape number is read even on a failed load, but it is used only when the
                    // load succeeded.
                    if (notDone) {
                        lastInci = inci;
                        final boolean sxOk = shape.load(shapeNum);
                        // The first matching shape is kept in smartWordExtension, and the method
                        // returns at once without checking later marks.
                        if (sxOk && shape.getStartLyricNum() == rawTextNum) {
                            if (shape.getShapeType() == 39 && shape.getEndLyricNum() >= 0) {
                                smartWordExtension = shape;
                                return true;
                            }
                        }
                    }
                    inci++;
                }

                // Measure marks are searched only when this entry has no entry marks at all; if
                // entry marks exist but none matches, the result is false.
                if (lastInci < 0) {
                    // no entries on this entry. check for measure entry
                    notDone = true;
                    final SmartShapeMeasMark measMark = new SmartShapeMeasMark(fx);
                    short mxInci = 0;
                    while (notDone) {
                        notDone = measMark.load(finaleMeasure, mxInci);
                        if (notDone) {
                            final boolean sxOk = shape.load(measMark.getShapeNum());
                            if (sxOk) {
                                // A measure mark also has to start on this very entry, because one
                                // measure holds marks for many entries.
                                if (shape.getShapeType() == 39 && shape.getStartEduEntry() == getEntryNumber()
                                    && shape.getStartLyricNum() == rawTextNum && shape.getEndLyricNum() >= 0) {
                                        smartWordExtension = shape;
                                        return true;
                                }
                            }
                        }
                        mxInci++;
                    }
                }
                return false;
            }
            // A negative or zero wext means no extension, with no search for shapes.
            return wext > 0;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric hasWordExtension");
        }
    }

    private String getJustify(final LyricSyllPosStyle lyricSyllPosStyle,
                       final boolean anyWordExtension, final boolean startOfSystem) {
        try {
            // Entry-specific alignment wins when it is non-zero; otherwise the style rules are
            // tried in fixed priority order: word extension, first syllable, start of system, then
            // all other syllables.
            short align = 2;
            boolean alignFound = false;

            final LyricEntryInfo entryInfo = new LyricEntryInfo(fx);
            final boolean ok = entryInfo.load(getEntryNumber());
            if (ok) {
                // A zero align value in the entry info means no override, so the style rules still
                // decide.
                if (entryInfo.getAlign() != 0) {
                    align = entryInfo.getAlign();
                    alignFound = true;
                }
            }

            // This rule uses whether any lyric on the entry has an extension, not only this one,
            // so every lyric on such an entry gets the same word-extension alignment.
            if (!alignFound && lyricSyllPosStyle.isWordExtensionUseAlignJusti()) {
                alignFound = anyWordExtension;
                if (alignFound) {
                    align = lyricSyllPosStyle.getWordExtensionSyllAlign();
                }
            }

            // Applies only to a syllable whose syll value is exactly 1.
            if (!alignFound && lyricSyllPosStyle.isFirstSyllUseAlignJusti()) {
                if (this.syll == 1) {
                    align = lyricSyllPosStyle.getFirstSyllAlign();
                    alignFound = true;
                }
            }

            if (!alignFound && lyricSyllPosStyle.isStartSysUseAlignJusti()) {
                if (startOfSystem) {
                    align = lyricSyllPosStyle.getStartSysSyllAlign();
                    alignFound = true;
                }
            }

            // The final branch always sets align, so the initial value of 2 is replaced whenever
            // no earlier rule matched.
            if (!alignFound) {
                align = lyricSyllPosStyle.getOthersSyllAlign();
                alignFound = true;
            }
            return LyricEntryInfo.positionString(align);

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric getJustify");
        }
    }

    /**
     * Add the default y for the lyric.
     * @param e the MusicXML element.
     * @param baseline the lyric baseline.
     * @param systemCmper the Finale system number.
     * @param inst the associated instrument (staff) number.
     * @param measureMetrics the associated measure metrics.
     * @param useOffset set to true to add vertical offset.
     */
    protected void addDefaultY(final Element e, final BaselineLyrics baseline, final short systemCmper,
                                   final short inst, final MeasureMetrics measureMetrics, final boolean useOffset) {
        try {
            if (e != null) {
                // The baseline gives the total offset for this lyric number on this system and
                // staff; useOffset adds the lyric's own vertical offset.
                final int totalOffset = baseline.getTotalOffset(getRawTextNum(), systemCmper, inst);
                double etDefaultY = totalOffset;
                if (useOffset) {
                    etDefaultY += getVertOff();
                }
                // A positive sum marks the lyric as above the staff; for example, a baseline of 24
                // with a vertical offset of 0 gives placement above.
                if (etDefaultY > 0) {
                    e.setAttribute("placement", "above");
                }
                // Default-y is written only when measure metrics exist and are non-zero, so the
                // placement attribute can be present without a default-y.
                if (measureMetrics != null && measureMetrics.isNonZero()) {
                    etDefaultY = Position.adjustDefaultY(etDefaultY, measureMetrics, true);
                    DomTools.addDefaultY(e, etDefaultY);
                }
            }
        } catch (Exception ex) {
            throw new DoletRuntimeException(ex, "Lyric addDefaultY");
        }
    }

    /**
     * Create the MusicXML representation of the lyric.
     * @param doc the document.
     * @param part the part.
     * @param staff the staff number.
     * @param inst the Finale instrument number.
     * @param note the associated note element.
     * @param startOfSystem true if the lyric is at the start of the system.
     * @param anyWordExt true if there are any word extensions.
     * @param measureMetrics the associated measure metrics.
     * @return the MusicXML lyric element.
     */
    protected Element createXml(final Document doc, final PartToXml part, final short staff, final short inst, final Element note, final boolean startOfSystem, final boolean anyWordExt, final MeasureMetrics measureMetrics) {
        try {
            // Leading and trailing blanks are removed before parsing, so a syllable made only of
            // spaces gives an empty result.
            String trimmedSyllStr = this.syllStr.trim();
            String text = RawText.getParsedText(fx, version, lyricTextTag(), trimmedSyllStr, this.rawTextNum, this.font, this.encoding);
            Element lyric = null;

            // An instance that is not one of the three lyric subclasses yields no element at all.
            final String thisType = lyricType();
            if (thisType.isEmpty()) {
                return null;
            }

            DefaultFontPrefs lyricDefault = null;
            // Without a layout, lyricDefault stays null, so lyricFontName is always looked up and
            // font size and family attributes are skipped later.
            if (layout != null) {
                switch (thisType) {
                    case VERSE:
                        lyricDefault = layout.getVerseFont();
                        break;

                    case CHORUS:
                    lyricDefault = layout.getChorusFont();
                    break;

                    case SECTION:
                    lyricDefault = layout.getSectionFont();
                    break;


                    default:
                        break;
                } // end switch
            }

            String lyricFontName = "";
            // The font name is written only when it differs from the type default, either by font
            // number or, when the numbers differ, by name; for example, font 3 with default font 5
            // but the same name gives an empty name.
            if (lyricDefault == null || lyricDefault.getFont() != this.font) {
                lyricFontName = fx.fontNumToName(this.font);
                if (lyricDefault != null && lyricFontName.equals(lyricDefault.getFontName())) {
                    lyricFontName = ""; // no need to write
                }
            }

            // A single character set in a music, percussion or special font can stand for a
            // notation mark instead of text.
            if (text.length() == 1) {
                if (!lyricFontName.isEmpty()) {
                    if (MusicFont.contains(lyricFontName) || PercussionFont.contains(lyricFontName) ||
                            SpecialFont.contains(lyricFontName)) {
                        // If the character maps to a notation, the method returns a notations
                        // element in place of a lyric and does no hyphen, numbering or extension
                        // bookkeeping.
                        final MusicChar musicChar = MusicChar.create(fx, doc, text.codePointAt(0), lyricFontName, "");
                        if (musicChar.getXmlParent() != null) {
                            String parentTag = musicChar.getXmlParent().getTagName();
                            Element notations = null;
                            // A parent that is already notations is used as is; articulations,
                            // dynamics, ornaments and technical parents are wrapped in a new
                            // notations element; any other parent falls through to normal lyric
                            // handling.
                            if (parentTag.equals("notations")) {
                                notations = musicChar.getXmlParent();
                            } else if (parentTag.equals("articulations") || parentTag.equals("dynamics") ||
                                       parentTag.equals("ornaments") || parentTag.equals("technical")) {
                                notations = doc.createElement("notations");
                                notations.appendChild(musicChar.getXmlParent());
                            }
                            if (notations != null) {
                                short systemCmper = part.getParent().getSystemNumber();
                                addDefaultY(musicChar.getElement(), lyricBaseline(), systemCmper, inst,
                                            measureMetrics, true);
                                return notations;
                            }
                        }
                    }
                }
                // Code points 160 and 8255 are the no-break space and undertie used as separators
                // below, so a syllable made only of one of them carries no text.
                if (text.codePointAt(0) == 160 || text.codePointAt(0) == 8255) {
                    // a lone hard space or undertie is not exported as lyric text
                    text = "";
                }
            }


            FinaleToXml exporter = part.getParent();
            boolean hyphenate;
            boolean useSmartWordExt = exporter.isSmartWordExtensions();
            // Also fills smartWordExtension when a smart shape is found; the extend element below
            // depends on this call.
            final boolean hasWordExt = hasWordExtension(useSmartWordExt, part.getFinaleMeasure());
            // Cleared on every call, so a stale auto-number lyric from an earlier note is never
            // returned by getAutoNumberLyric.
            autoNumberLyric = null;

            // A syllable with no text still produces a lyric if it has a word extension; that
            // lyric gets an extend element but no text.
            if (text.isEmpty() && !hasWordExt) {
                return null; // no lyric created.
            }

            String left = "";
            // Key such as "verse1" that identifies this lyric line both in the per-staff numbering
            // set and in the part's hyphen map.
            final String index = thisType + this.rawTextNum;
            lyric = doc.createElement("lyric");
            lyric.setAttribute("number", Short.toString(this.rawTextNum));

            // The name attribute is left out when this is the only lyric type in the file, because
            // the number alone is then unambiguous.
            if (!thisType.equals(onlyLyricType)) {
                lyric.setAttribute("name", thisType);
            }

            boolean displayVerseNumber = false;
            boolean addNumberToFirstNote = false;
            Element firstWithLyrics = null;
            // Shared per staff across all lyric types; keys differ by type prefix, so verse 1 and
            // chorus 1 are numbered independently.
            final Set<String> lyricsUsed = part.getLyricsUsed(staff);
            boolean firstLyric;

            switch (thisType) {
            case VERSE:
                firstWithLyrics = part.getFirstVerseNote(staff);
                // The first note that carries this lyric type on the staff is remembered once;
                // later notes see it as non-null.
                firstLyric = (firstWithLyrics == null);
                if (exporter.isAutoNumberVerses()) {
                    if (!lyricsUsed.contains(index)) {
                        // With aligned numbering, the number is printed inline only on that first
                        // note; on any later note it goes into a separate lyric attached to the
                        // first note.
                        if (exporter.isAutoNumberAlign()) {
                            if (firstLyric || firstWithLyrics == note) {
                                displayVerseNumber = true;
                            } else {
                                addNumberToFirstNote = true;
                            }
                        } else {
                            displayVerseNumber = true;
                        }
                        // Marking the line as used makes each verse number appear once per staff,
                        // on the first syllable that reaches this point.
                        lyricsUsed.add(index);
                    }
                }
                // The first note is recorded after the numbering decision so that the check above
                // sees null for the very first lyric.
                if (firstLyric) {
                    part.setFirstVerseNote(staff, note);
                }
                break;

            case CHORUS:
                // Same numbering logic as for verses, using the chorus first-note slot and the
                // chorus auto-number setting.
                firstWithLyrics = part.getFirstChorusNote(staff);
                firstLyric = (firstWithLyrics == null);
                if (exporter.isAutoNumberChoruses()) {
                    if (!lyricsUsed.contains(index)) {
                        if (exporter.isAutoNumberAlign()) {
                            if (firstLyric || firstWithLyrics == note) {
                                displayVerseNumber = true;
                            } else {
                                addNumberToFirstNote = true;
                            }
                        } else {
                            displayVerseNumber = true;
                        }
                        lyricsUsed.add(index);
                    }
                }
                if (firstLyric) {
                    part.setFirstChorusNote(staff, note);
                }
                break;

            case SECTION:
                // Same numbering logic as for verses, using the section first-note slot and the
                // section auto-number setting.
                firstWithLyrics = part.getFirstSectionNote(staff);
                firstLyric = (firstWithLyrics == null);
                if (exporter.isAutoNumberSections()) {
                    if (!lyricsUsed.contains(index)) {
                        if (exporter.isAutoNumberAlign()) {
                            if (firstLyric || firstWithLyrics == note) {
                                displayVerseNumber = true;
                            } else {
                                addNumberToFirstNote = true;
                            }
                        } else {
                            displayVerseNumber = true;
                        }
                        lyricsUsed.add(index);
                    }
                }
                if (firstLyric) {
                    part.setFirstSectionNote(staff, note);
                }
                break;


            default:
                break;
            }

            // The Finale display flag can turn the number on even when automatic numbering did
            // not.
            if (!displayVerseNumber) {
                displayVerseNumber = isDisplayVerseNum(); // check the finale flag
            }

            String elisionText = "";
            Element autoNumberText = null;

            while (!text.isEmpty()) {
                elisionText = "";
                int hardSpace = text.indexOf('\u00A0');
                int undertie = text.indexOf('\u203F');

                int elision = -1;

                // The verse number is emitted as its own text piece followed by a hard-space
                // elision, without consuming any of the syllable text.
                if (displayVerseNumber) {
                    elisionText = Character.toString('\u00A0');
                    left = this.rawTextNum + ".";
                    displayVerseNumber = false; // only do this once
                } else if (hardSpace < 0 && undertie < 0) {
                    left = text;
                    text = "";
                } else {
                    boolean useUndertie;
                    if (hardSpace < 0) {
                        useUndertie = true;
                    } else if (undertie < 0) {
                        useUndertie = false;
                    } else {
                        useUndertie = ( undertie < hardSpace);
                    }

                    if (useUndertie) {
                        elision = undertie;
                        elisionText = Character.toString('\u203F');
                    } else {
                        elision = hardSpace;
                        elisionText = Character.toString('\u00A0');
                    }
                    // The separator character is dropped from the text and kept only as the
                    // elision content.
                    left = text.substring(0, elision);
                    text = text.substring(elision + 1);
                }

                // True only on the first pass that needs a detached number, so at most one
                // auto-number lyric is built per call.
                final boolean creatingAutoNumberLyric = addNumberToFirstNote && autoNumberText == null;
                final Element lyricText = DomTools.createTextElement(doc, "text", left, true);
                if (creatingAutoNumberLyric) {
                    autoNumberText = DomTools.createTextElement(doc, "text", this.rawTextNum + ".", true);
                }
                // Only the final piece can carry the syllable's hyphen; earlier pieces are joined
                // by elisions instead.
                hyphenate = text.isEmpty() && this.hyphen;
                if (Efx.isBold(efx)) {
                    lyricText.setAttribute("font-weight", "bold");
                }
                if (Efx.isItalic(efx)) {
                    lyricText.setAttribute("font-style", "italic");
                }
                if (Efx.isUnderline(efx)) {
                    lyricText.setAttribute("underline", "1");
                }
                if (Efx.isStrikeout(efx)) {
                    lyricText.setAttribute("line-through", "1");
                }

                // Font size and family attributes are not written at all when saving to version
                // 10.
                if (!part.getParent().isSaveToVersion10()) {
                    if (lyricDefault != null) {
                        // see if font info matches defaults or needs scaling. If so, export it.
                        final boolean scalingNeeded = measureMetrics != null && measureMetrics.isUseAdjustY()
                                && !Efx.isAbsolute(efx);
                        // Size is written when it differs from the default or when scaling
                        // applies; scaling without a size mismatch still writes the size so that
                        // it can be scaled.
                        if (!lyricDefault.sizeMatches(size, efx, false) || scalingNeeded) {
                            DomTools.addFontSize(lyricText, size, efx, true);
                            if (scalingNeeded) {
                                DomTools.scaleFontSize(lyricText, measureMetrics.getAdjustY());
                            }
                        }

                        if (!lyricFontName.isEmpty()) {
                            DomTools.setTextAttribute(lyricText, "font-family", lyricFontName, false);
                        }

                        // Votes are collected only when the file has a single lyric type; each
                        // vote uses the explicit value if written, otherwise the layout default.
                        if (!onlyLyricType.isEmpty()) {
                            // see if size and font need to be recorded.
                            String fontFamilyVote = lyricFontName.isEmpty() ? lyricDefault.getFontName() : lyricFontName;
                            String fontSizeVote = lyricText.getAttribute("font-size");
                            if (fontSizeVote.isEmpty()) {
                                fontSizeVote = lyricDefault.getXmlFontSize();
                            }
                            exporter.addLyricFontPollVotes(fontFamilyVote, fontSizeVote);
                        }
                    }
                }

                String syllabic = "";
                // Syllabic comes from whether the previous piece of the same lyric line ended
                // hyphenated: previous true gives middle or end, and previous false or missing
                // gives begin or single.
                if (part.getLastHyphen().getOrDefault(index, false)) {
                    syllabic = hyphenate ? "middle" : "end";
                } else {
                    syllabic = hyphenate ? "begin" : "single";
                }
                part.getLastHyphen().put(index, hyphenate);

                Element xmlSyll = DomTools.createTextElement(doc, "syllabic", syllabic);
                lyric.appendChild(xmlSyll);
                lyric.appendChild(lyricText);

                // An elision follows the text only when more text is left to emit, so the last
                // piece never ends with an elision.
                if (!text.isEmpty()) {
                    Element thisElision = null;
                    if (elisionText.isEmpty()) {
                        thisElision = doc.createElement("elision");
                    } else {
                        thisElision = DomTools.createTextElement(doc, "elision", elisionText);
                    }
                    lyric.appendChild(thisElision);
                }

                // The detached number lyric is single and unhyphenated, and it is appended
                // straight to the earlier first note, not to the current note.
                if (creatingAutoNumberLyric) {
                    autoNumberLyric = doc.createElement("lyric");
                    autoNumberLyric.setAttribute("number", Short.toString(this.rawTextNum));

                    if (!thisType.equals(onlyLyricType)) {
                        autoNumberLyric.setAttribute("name", thisType);
                    }

                    Element autoSyll = DomTools.createTextElement(doc, "syllabic", "single");
                    autoNumberLyric.appendChild(autoSyll);
                    autoNumberLyric.appendChild(autoNumberText);
                    firstWithLyrics.appendChild(autoNumberLyric);
                }
            }

            // When the extension is found, the extend element is always added; its type is set
            // only in the case below.
            if (hasWordExt) {
                final Element extend = doc.createElement("extend");
                // Save versions from 30 on receive a start type, and only when the smart shape has
                // a positive end entry, which is then registered on the part.
                if (exporter.getSaveVersion() >= 30) {
                    if (smartWordExtension != null) {
                        int endEduEntry = smartWordExtension.getEndEduEntry();
                        if (endEduEntry > 0) {
                            // only export start if we can also export stop
                            extend.setAttribute("type", "start");
                            part.addEndExtendEntry(smartWordExtension.getEndEduEntry());
                        }
                    }
                }
                lyric.appendChild(extend);
            }

            final LyricSyllPosStyle lyricSyllPosStyle = exporter.getLyricSyllPosStyle();
            String justify = getJustify(lyricSyllPosStyle, anyWordExt, startOfSystem);
            // Center is left out, as is an empty position string; any other position is written as
            // the justify attribute.
            if (!(justify.isEmpty() || justify.equals("center"))) {
                lyric.setAttribute("justify", justify);
            }

            final int horzDir = 6;
            // The relative x is based on the sum of the fixed and floating horizontal offsets.
            DomTools.addRelativeX(lyric, horzOff + floatingHorzOff, horzDir);

            // a hidden lyric suppresses printing of the note's lyrics
            if (Efx.isHidden(efx)) {
                // The attribute is set on the whole note, so one hidden lyric hides the note's
                // other lyrics as well.
                note.setAttribute("print-lyric", "no");
            }

            return lyric;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric createXml");
        }
    }

    /**
     * Returns the name of the lyric type (verse, chorus, section).
     * @return the name of the lyric type.
     */
    final String lyricType() {
        try {
            if (this instanceof VerseLyric) {
                return VERSE;
            }
            if (this instanceof ChorusLyric) {
                return CHORUS;
            }
            if (!(this instanceof SectionLyric)) {
                return "";
            }
            return SECTION;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric lyricType");
        }
    }

    /**
     * Returns the name of the lyric type (verse, chorus, section) from the tag number.
     * @param lyricTag the tag number.
     * @return the name of the lyric type (verse, chorus, section).
     */
    static String lyricType(final int lyricTag) {
        try {
            // Both tag variants of each type map to the same name, and an unknown tag gives an
            // empty string.
            if (lyricTag == Etag.TTP_VERSE_LYRIC.getValue() || lyricTag == Etag.TTP_VERSE_LYRIC_2011.getValue()) {
                return VERSE;
            }
            if (lyricTag == Etag.TTP_CHORUS_LYRIC.getValue() || lyricTag == Etag.TTP_CHORUS_LYRIC_2011.getValue()) {
                return CHORUS;
            }
            if (lyricTag == Etag.TTP_SECTION_LYRIC.getValue() || lyricTag == Etag.TTP_SECTION_LYRIC_2011.getValue()) {
                return SECTION;
            }
            return "";
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric lyricType value");
        }
    }

    static String getOnlyLyricType() {
        return onlyLyricType;
    }

    /**
     * Sets the onlyLyricType value to the single lyric type present (if any).
     * @param fx the file xml.
     * @param version the file version.
     */
    static void findOnlyLyricType(final Pdk fx, final Version version) {
        try {
            // Counts how many of the three lyric types have any raw text; lyricType keeps the last
            // one found, which matters only when the count is one.
            int lyricTypes = 0;
            String lyricType = "";

            final RawText chorus = new RawText(fx, version, Extag.TX_CHORUS_LYRIC);
            boolean ok = chorus.any();
            if (ok) {
                ++lyricTypes;
                lyricType = CHORUS;
            }

            final RawText section = new RawText(fx, version, Extag.TX_SECTION_LYRIC);
            ok = section.any();
            if (ok) {
                ++lyricTypes;
                lyricType = SECTION;
            }

            final RawText verse = new RawText(fx, version, Extag.TX_VERSE_LYRIC);
            ok = verse.any();
            if (ok) {
                ++lyricTypes;
                lyricType = VERSE;
            }

            // Zero types or more than one both clear the value, which makes every reader process
            // all three types.
            if (lyricTypes == 1) {
                onlyLyricType = lyricType;
            } else {
                onlyLyricType = "";
            }

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric findOnlyLyricType");
        }
    }

    @Override
    public boolean load(final int entryNumber, final short instanceNumber) {
        try {
            // The final argument selects the current, previous (-1) or next (1) detail; here 0
            // loads the requested instance itself.
            boolean ok = fx.loadEntryDetail(this, entryNumber, instanceNumber, 0);
            if (ok) {
                String newEncoding = FontInfo.findEncoding(fx, version, this.font);
                // ISO8859_1 is stored as an empty encoding, so the two compare as equal below.
                if (newEncoding.equals(("ISO8859_1"))) {
                    newEncoding = "";
                }
                // For a font with unknown encoding, the previous encoding is kept, which also
                // skips the reload.
                if (FontInfo.isUnknownEncoding(this.font)) {
                    // cannot find a valid encoding. try to use the last one
                    newEncoding = this.encoding;
                }
                // The detail is read a second time only when the encoding changed, so an entry
                // that keeps the current encoding is loaded once.
                if (!newEncoding.equals(this.encoding)) {
                    this.encoding = newEncoding;
                    fx.loadEntryDetail(this, entryNumber, instanceNumber, 0);
                }
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric load");
        }
    }

    @Override
    public boolean previous(final int entryNumber, final short instanceNumber)
    {
        try {
            // Steps to the previous detail; on success, the current entry and instance are used if
            // a reload is needed.
            boolean ok = fx.loadEntryDetail(this, entryNumber, instanceNumber, -1);
            if (ok) {
                String newEncoding = FontInfo.findEncoding(fx, version, this.font);
                if (newEncoding.equals(("ISO8859_1"))) {
                    newEncoding = "";
                }
                if (FontInfo.isUnknownEncoding(this.font)) {
                    // cannot find a valid encoding. try to use the last one
                    newEncoding = this.encoding;
                }
                if (!newEncoding.equals(this.encoding)) {
                    this.encoding = newEncoding;
                    fx.loadEntryDetail(this, getEntryNumber(), getInci(), 0);
                }
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric previous");
        }
    }

    @Override
    public boolean next(final int entryNumber, final short instanceNumber)
    {
        try {
            // Steps to the next detail; the encoding handling is the same as in load and previous.
            boolean ok = fx.loadEntryDetail(this, entryNumber, instanceNumber, 1);
            if (ok) {
                String newEncoding = FontInfo.findEncoding(fx, version, this.font);
                if (newEncoding.equals(("ISO8859_1"))) {
                    newEncoding = "";
                }
                if (FontInfo.isUnknownEncoding(this.font)) {
                    // cannot find a valid encoding. try to use the last one
                    newEncoding = this.encoding;
                }
                if (!newEncoding.equals(this.encoding)) {
                    this.encoding = newEncoding;
                    fx.loadEntryDetail(this, getEntryNumber(), getInci(), 0);
                }
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric previous");
        }
    }

    private static boolean anyWordExtension(final Pdk fx, final Version version, final int entryNum, final short finaleMeasure, final boolean useSmartWordExt) {
        try {
            // Scans every instance of each allowed lyric type on the entry and stops at the first
            // one with an extension; the result feeds the word-extension justification rule.
            final boolean allLyrics = onlyLyricType.isEmpty();
            if (allLyrics || onlyLyricType.equals(VERSE)) {
                final VerseLyric verse = new VerseLyric(fx, Extag.ED_VERSE_LYRIC_2011, version);
                short inci = 0;
                boolean ok = true;
                // Instances are read with increasing numbers until the first failed load.
                while (ok) {
                    ok = verse.load(entryNum, inci);
                    if (ok) {
                        if (verse.hasWordExtension(useSmartWordExt, finaleMeasure)) {
                            return true;
                        }
                    }
                    inci += 1;
                }
            }
            if (allLyrics || onlyLyricType.equals(CHORUS)) {
                final ChorusLyric chorus = new ChorusLyric(fx, Extag.ED_CHORUS_LYRIC_2011, version);
                short inci = 0;
                boolean ok = true;
                while (ok) {
                    ok = chorus.load(entryNum, inci);
                    if (ok) {
                        if (chorus.hasWordExtension(useSmartWordExt, finaleMeasure)) {
                            return true;
                        }
                    }
                    inci += 1;
                }
            }
            if (allLyrics || onlyLyricType.equals(SECTION)) {
                final SectionLyric section = new SectionLyric(fx, Extag.ED_SECTION_LYRIC_2011, version);
                short inci = 0;
                boolean ok = true;
                while (ok) {
                    ok = section.load(entryNum, inci);
                    if (ok) {
                        if (section.hasWordExtension(useSmartWordExt, finaleMeasure)) {
                            return true;
                        }
                    }
                    inci += 1;
                }
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric anyWordExtension");
        }
    }

    /**
     * Loads all lyric information (verses, choruses and sections) and adds the lyrics to a note element.
     * @param fx the file xml.
     * @param version the file version.
     * @param note the MusicXML note element.
     * @param entry the current Finale entry.
     * @param part the part mapper for the current note.
     * @param staff the MusicXML staff number for the note.
     * @param inst the Finale instrument number for the note.
     * @param startOfSystem true if the note is the first note of the system.
     * @param measureMetrics the metrics for the measure.
     * @return true if any lyrics were exported.
     */
    static boolean loadAll(final Pdk fx, final Version version, final Element note, final Entry entry, final PartToXml part, final short staff, final short inst, final boolean startOfSystem, final MeasureMetrics measureMetrics) {
        try {
            // Reads verses, then choruses, then sections on this entry, collects the non-notation
            // lyrics in a sorted map, and appends them to the note only at the end.
            final boolean allLyrics = onlyLyricType.isEmpty();
            final Document doc = note.getOwnerDocument();
            // default Java ordering is natural ordering of keys
            final Map<String, Element> map = new TreeMap<String, Element>();

            // System number and smart extension setting are read once and shared by every lyric
            // type on this note.
            short systemCmper = part.getParent().getSystemNumber();
            boolean useSmartWordExt = part.getParent().isSmartWordExtensions();
            // Computed before any lyric is built, so each lyric on the entry sees the same answer.
            final boolean anyWordExt = anyWordExtension(fx, version, entry.getEntnum(), part.getFinaleMeasure(), useSmartWordExt);

            if (allLyrics || onlyLyricType.equals(VERSE)) {
                final VerseLyric verse = new VerseLyric(fx, Extag.ED_VERSE_LYRIC_2011, version);
                final VerseBaseline verseBaseline = new VerseBaseline(fx, Extag.XDT_VERSE_BASELINE_2006, version);

                short i = 0;
                boolean ok = true;
                while (ok) {
                    ok = verse.load(entry.getEntnum(), i);
                    // Empty syllable strings are skipped before createXml, but the instance
                    // counter still advances.
                    if (ok && !verse.getSyllStr().isEmpty()) {
                        Element e = verse.createXml(doc, part, staff, inst, note, startOfSystem, anyWordExt, measureMetrics);
                        if (e != null) {
                            // A notations element from a single music-font character is merged
                            // into the note rather than sorted with the lyrics.
                            if (e.getTagName().equals("notations")) {
                                DomTools.addNotations(note, e);
                            } else {
                                // The default-y is added here rather than inside createXml so that
                                // the sort key below can read it.
                                verse.addDefaultY(e, verseBaseline, systemCmper, inst, measureMetrics, true);
                                // The key sorts by type name, then number, then inverted
                                // default-y, then instance; for number 1 and default-y -80 the key
                                // is "verse15080 0", so higher lyrics sort first within a number.
                                final int sortDefaultY = 5000 - DomTools.getIntAttribute(e, "default-y");
                                final String index = VERSE + e.getAttribute("number") + sortDefaultY + " " + i;
                                map.put(index, e);
                            }
                        }

                        // The detached number lyric already sits on an earlier note and gets a
                        // default-y without the vertical offset.
                        if (verse.getAutoNumberLyric() != null) {
                            verse.addDefaultY(verse.getAutoNumberLyric(), verseBaseline, systemCmper, inst, measureMetrics, false);
                        }
                    }

                    i += 1;
                }
            }
            // Choruses are read like verses; since the keys begin with the type name, chorus keys
            // sort before section and verse keys.
            if (allLyrics || onlyLyricType.equals(CHORUS)) {
                final ChorusLyric chorus = new ChorusLyric(fx, Extag.ED_CHORUS_LYRIC_2011, version);
                final ChorusBaseline chorusBaseline = new ChorusBaseline(fx, Extag.XDT_CHORUS_BASELINE_2006, version);

                short i = 0;
                boolean ok = true;
                while (ok) {
                    ok = chorus.load(entry.getEntnum(), i);
                    if (ok && !chorus.getSyllStr().isEmpty()) {
                        Element e = chorus.createXml(doc, part, staff, inst, note, startOfSystem, anyWordExt, measureMetrics);
                        if (e != null) {
                            if (e.getTagName().equals("notations")) {
                                DomTools.addNotations(note, e);
                            } else {
                                chorus.addDefaultY(e, chorusBaseline, systemCmper, inst, measureMetrics, true);
                                int sortDefaultY = 5000 - DomTools.getIntAttribute(e, "default-y");
                                final String index = CHORUS + e.getAttribute("number") + sortDefaultY + " " + i;
                                map.put(index, e);
                            }
                        }

                        if (chorus.getAutoNumberLyric() != null) {
                            chorus.addDefaultY(chorus.getAutoNumberLyric(), chorusBaseline, systemCmper, inst, measureMetrics, false);
                        }
                    }

                    i += 1;
                }
            }
            // Sections are read the same way as verses and choruses.
            if (allLyrics || onlyLyricType.equals(SECTION)) {
                final SectionLyric section = new SectionLyric(fx, Extag.ED_SECTION_LYRIC_2011, version);
                final BaselineLyricsSection sectionBaseline = new BaselineLyricsSection(fx, Extag.XDT_SECTION_BASELINE_2006, version);

                short i = 0;
                boolean ok = true;
                while (ok) {
                    ok = section.load(entry.getEntnum(), i);
                    if (ok && !section.getSyllStr().isEmpty()) {
                        Element e = section.createXml(doc, part, staff, inst, note, startOfSystem, anyWordExt, measureMetrics);
                        if (e != null) {
                            if (e.getTagName().equals("notations")) {
                                DomTools.addNotations(note, e);
                            } else {
                                section.addDefaultY(e, sectionBaseline, systemCmper, inst, measureMetrics, true);
                                int sortDefaultY = 5000 - DomTools.getIntAttribute(e, "default-y");
                                final String index = SECTION + e.getAttribute("number") + sortDefaultY + " " + i;
                                map.put(index, e);
                            }
                        }

                        if (section.getAutoNumberLyric() != null) {
                            section.addDefaultY(section.getAutoNumberLyric(), sectionBaseline, systemCmper, inst, measureMetrics, false);
                        }
                    }

                    i += 1;
                }
            }

            // The TreeMap iterates in ascending key order, so the lyric elements are appended in
            // the sort order built above.
            final Iterator<Map.Entry<String, Element>> iter = map.entrySet().iterator();
            Element lyricXml;
            boolean result = false;
            while (iter.hasNext()) {
                final Map.Entry<String, Element> lyricEntry = iter.next();
                lyricXml = lyricEntry.getValue();
                note.appendChild(lyricXml);
                result = true;
            }
            // Notation elements and detached number lyrics do not count; only lyric elements
            // appended here make the result true.
            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Lyric loadAll");
        }
    }
}
