package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicTextFont;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Turns Finale text (raw text with caret commands, as held by text expressions, text blocks,
 * custom line texts, text repeats and text shapes) into MusicXML: a direction of direction types
 * (words, dynamics, segno, coda, metronome, symbols ...) or, for marks that belong to a note, a
 * notations element. The text is cut into portions of one font, size and effects; text fonts give
 * words, music fonts their characters' MusicXML, metronome marks come from OutputMetronome. Each
 * portion adds to a name that identifies the text (see getName), which custom lines and
 * articulations are matched by on import.
 */
final class MusicText {

    /**
     * Tags that go into a direction-type; every other mark of a music font goes into notations.
     */
    private static final Set<String> directionTypeTags = Set.of("rehearsal", "segno", "coda", "words",
            "symbol", "wedge", "dynamics", "dashes", "bracket", "pedal", "metronome", "octave-shift",
            "harp-pedals", "damp", "damp-all", "eyeglasses", "string-mute", "scordatura", "image",
            "principal-voice", "percussion", "accordion-registration", "staff-divide",
            "other-direction");

    /**
     * Groups of notations that gather the marks of their kind.
     */
    private static final Set<String> notationGroups = Set.of("articulations", "ornaments", "technical",
            "dynamics");

    private static Layout layout = null;
    private static int saveVersion = 40;

    private final Pdk fx;
    private final Version version;

    private Document doc = null;
    private Element direction = null;
    private Element notations = null;
    private Element sound = null;
    private String url = "";
    private boolean includesFixedPortion = false;
    private boolean wouldExportSvgIfCompressed = false;
    private boolean expressionAssignDependent = false;
    private boolean allPortionsHidden = false;

    /*
     * Working state of one conversion.
     */
    private final List<Element> directionTypes = new ArrayList<>();
    private Element notationsBuild = null;
    private StringBuilder name = new StringBuilder();
    private boolean nameKnown = true;
    private boolean anyPortion = false;
    private boolean anyVisiblePortion = false;
    private int metronomeTempo = 0;
    private final StringBuilder segment = new StringBuilder();
    private short segmentFont = 0;
    private short segmentSize = 0;
    private short segmentEfx = 0;
    private int segmentTracking = 0;

    MusicText(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
    }

    /**
     * Sets the layout whose word and music fonts text is measured against.
     */
    static void setLayout(Layout value) {
        layout = value;
    }

    static Layout getLayout() {
        return layout;
    }

    /**
     * Sets the MusicXML version (times 10) being written; some elements depend on it.
     */
    static void setSaveVersion(int value) {
        saveVersion = value;
    }

    /**
     * The direction made, or null when the text makes no direction.
     */
    Element getDirection() {
        return direction;
    }

    /**
     * The notations made when the text holds only marks of a note, or null.
     */
    Element getNotations() {
        return notations;
    }

    /**
     * The playback of the expression, or a tempo from a metronome mark, or null.
     */
    Element getSound() {
        return sound;
    }

    /**
     * The name of the text: the names of its portions in order ("words" with b, i, u, t for bold,
     * italic, underline and strikeout, "n" and the font number for a font other than the word
     * font, then "-", the text and "-endwords"; the character names of music symbols; the name of
     * a metronome mark). Empty when any portion could not be named.
     */
    String getName() {
        return nameKnown ? name.toString() : "";
    }

    /**
     * The URL the text links to with a url command, or "".
     */
    String getUrl() {
        return url;
    }

    /**
     * Whether some portion has an absolute size, which must not be scaled.
     */
    boolean isIncludesFixedPortion() {
        return includesFixedPortion;
    }

    /**
     * Whether a graphic shape would be written as an SVG image to a compressed file.
     */
    boolean isWouldExportSvgIfCompressed() {
        return wouldExportSvgIfCompressed;
    }

    /**
     * Whether the text depends on the assignment (a rehearsal mark insert), so it cannot be kept
     * for other assignments of the expression.
     */
    boolean isExpressionAssignDependent() {
        return expressionAssignDependent;
    }

    /**
     * Whether there is text but every portion of it is hidden.
     */
    boolean isAllPortionsHidden() {
        return allPortionsHidden;
    }

    /**
     * Converts text in a music text font to Unicode text: each character becomes its text in the
     * font, or stays as it is when the font has none. Text of any other font is returned as is.
     */
    static String convertMusicTextToText(String input, String fontName) {
        try {
            MusicTextFont font = MusicTextFont.getFont(fontName);
            if (font == null || input.isEmpty()) {
                return input;
            }
            StringBuilder buf = new StringBuilder(input.length());
            for (int i = 0; i < input.length(); ) {
                int codePoint = input.codePointAt(i);
                String text = font.getTextForCharacter(codePoint);
                if (text == null || text.isEmpty()) {
                    buf.appendCodePoint(codePoint);
                } else {
                    buf.append(text);
                }
                i += Character.charCount(codePoint);
            }
            return buf.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText convertMusicTextToText");
        }
    }

    /**
     * Whether the text has white space an XML reader would change: at its start or end, two in a
     * row, or any other than a plain space. Such text needs xml:space="preserve".
     */
    static boolean hasWhitespace(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        if (Character.isWhitespace(text.charAt(0)) || Character.isWhitespace(text.charAt(text.length() - 1))) {
            return true;
        }
        boolean previousSpace = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean space = Character.isWhitespace(c);
            if (space && (c != ' ' || previousSpace)) {
                return true;
            }
            previousSpace = space;
        }
        return false;
    }

    /**
     * Converts a text expression as assigned by dy: its text, enclosure and playback. A hidden
     * expression makes no direction.
     */
    void createXml(Document doc, TextExpression dt, ExpressionAssign dy) {
        try {
            start(doc);
            TextBlock tx = new TextBlock(fx, version);
            if (tx.load(dt.getTextIDKey())) {
                short textTag = tx.getTextTag() == 0 ? (short) Etag.TTP_TEXT_EXPRESSION.getValue() : tx.getTextTag();
                RawText rawText = new RawText(fx, version, textTag);
                if (rawText.load(tx.getTextID())) {
                    parse(rawText, rawText.getText(), dt, dy, dt.getXmlEnclosure());
                    expressionAssignDependent = rawText.isExpressionAssignDependent();
                }
            }
            if (dt.isNoPrint()) {
                anyVisiblePortion = false;
                directionTypes.clear();
                notationsBuild = null;
            }
            finish(dt.getXmlEnclosure());
            sound = dt.createPlayback(doc, saveVersion);
            if (sound == null && metronomeTempo > 0 && !OutputMetronome.isExportedTemposFound()) {
                sound = doc.createElement("sound");
                sound.setAttribute("tempo", Integer.toString(metronomeTempo));
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createXml expression");
        }
    }

    /**
     * Converts the text of a text block (measure text), with its enclosure and any url command.
     */
    void createXml(Document doc, TextBlock tx) {
        try {
            start(doc);
            RawText rawText = tx.getTextTag() == 0 ? new RawText(fx, version, Extag.TX_TEXT_BLOCK)
                    : new RawText(fx, version, tx.getTextTag());
            if (rawText.load(tx.getTextID())) {
                parse(rawText, rawText.getText(), null, null, tx.getXmlEnclosure());
            }
            finish(tx.getXmlEnclosure());
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createXml text block");
        }
    }

    /**
     * Converts one text of a custom line; whichText is a CustomLineDefinition.WhichText value.
     */
    void createXml(Document doc, CustomLineDefinition ls, int whichText) {
        try {
            start(doc);
            short textID;
            switch (whichText) {
                case CustomLineDefinition.WhichText.LEFT_START:
                    textID = ls.getLeftStartTextID();
                    break;
                case CustomLineDefinition.WhichText.LEFT_CONT:
                    textID = ls.getLeftContTextID();
                    break;
                case CustomLineDefinition.WhichText.RIGHT_END:
                    textID = ls.getRightEndTextID();
                    break;
                case CustomLineDefinition.WhichText.CENTER_FULL:
                    textID = ls.getCenterFullTextID();
                    break;
                case CustomLineDefinition.WhichText.CENTER_ABBR:
                    textID = ls.getCenterAbbrTextID();
                    break;
                default:
                    textID = 0;
                    break;
            }
            if (textID > 0) {
                RawText rawText = new RawText(fx, version, Extag.TX_SMART_SHAPE);
                if (rawText.load(textID)) {
                    parse(rawText, rawText.getText(), null, null, "");
                }
            }
            finish("");
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createXml custom line");
        }
    }

    /**
     * Converts the text of a text repeat in its style: the style's font and enclosure, and "#" as
     * the target measure when the style asks for it.
     */
    void createXml(Document doc, TextRepeat textRepeat, TextRepeatStyle style, FinaleToXml exporter) {
        try {
            start(doc);
            TextRepeatStyleText styleText = new TextRepeatStyleText(fx, version);
            String text = styleText.load(style.getCmper(), (short) 0) ? styleText.getText() : "";
            if (style.isPoundMeasure() && exporter != null) {
                short target = textRepeat.getTargetMeasure(exporter);
                if (target > 0) {
                    text = text.replace("#", Short.toString(target));
                }
            }
            String enclosure = style.isEnclosed() ? style.getXmlEnclosure() : "";
            RawText holder = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
            parse(holder, fontCarets(style.getFont(), style.getSize(), style.getEfx()) + text, null, null, enclosure);
            finish(enclosure);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createXml text repeat");
        }
    }

    /**
     * Converts a shape expression: its shape (see the other form) and its playback.
     */
    void createShapeXml(Document doc, ShapeExpression shapeExpression, FinaleToXml exporter) {
        try {
            createShapeXml(doc, shapeExpression.getShapedef(), exporter);
            sound = shapeExpression.createPlayback(doc, saveVersion);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createShapeXml expression");
        }
    }

    /**
     * Converts a shape: a shape of text characters as text, the swing tempo shape as its
     * metronome, a tie shape as a let-ring tie; any other shape is a graphic, written as an SVG
     * image to a compressed file of version 2.0 or later. exporter is null on import, where only
     * the name counts.
     */
    void createShapeXml(Document doc, short shapeCmper, FinaleToXml exporter) {
        try {
            start(doc);
            int thisSaveVersion = exporter != null ? exporter.getSaveVersion() : saveVersion;
            Shape shape = new Shape(fx);
            if (shapeCmper <= 0 || !shape.load(shapeCmper)) {
                finish("");
                return;
            }
            if (shape.isAllText()) {
                RawText holder = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
                parse(holder, getShapeText(shape), null, null, "");
            } else if (thisSaveVersion >= 20 && new SwingTempo(fx, version).matches(shape)) {
                Element swingDirection = SwingTempo.createXmlDirection(doc);
                Element directionType = DomTools.getFirstChild(swingDirection, "direction-type");
                if (directionType != null) {
                    directionTypes.add(directionType);
                }
                name.append("metronome-swing");
                anyPortion = true;
                anyVisiblePortion = true;
            } else if (new TiedShape(fx, version).matches(shape)) {
                anyPortion = true;
                anyVisiblePortion = true;
                name.append("tied");
                if (thisSaveVersion >= 31) {
                    Element tied = doc.createElement("tied");
                    tied.setAttribute("type", "let-ring");
                    addNotation(tied);
                }
            } else {
                anyPortion = true;
                anyVisiblePortion = true;
                nameKnown = false;
                wouldExportSvgIfCompressed = exporter != null && !exporter.isSaveToVersion1();
                if (wouldExportSvgIfCompressed && exporter.isSaveCompressed()) {
                    OutputGraphic graphic = new OutputGraphic(fx, version, shapeCmper);
                    if (graphic.load()) {
                        String source = graphic.addImage(exporter.getMxlOut());
                        if (!source.isEmpty()) {
                            Element image = doc.createElement("image");
                            image.setAttribute("source", source);
                            image.setAttribute("type", graphic.getMimeType());
                            Element directionType = doc.createElement("direction-type");
                            directionType.appendChild(image);
                            directionTypes.add(directionType);
                        }
                    }
                }
            }
            finish("");
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createShapeXml");
        }
    }

    /**
     * The text of a shape of characters as raw text: a font command for each set-font (font,
     * size, effects) and the drawn characters, carets doubled.
     */
    private String getShapeText(Shape shape) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shape.getInstrucLen(); i++) {
            PathInst inst = shape.getPathInst(i);
            if (inst.getNumData() <= 0) {
                continue;
            }
            Etag tag = Etag.getShapeTag(inst.getTag());
            int dataOff = inst.getDataOff();
            if (tag == Etag.ST_SET_FONT) {
                short font = (short) shape.getPathData(dataOff).getL();
                short size = inst.getNumData() > 1 ? (short) shape.getPathData(dataOff + 1).getL() : 0;
                short efx = inst.getNumData() > 2 ? (short) shape.getPathData(dataOff + 2).getL() : 0;
                text.append(fontCarets(font, size, efx));
            } else if (tag == Etag.ST_DRAW_CHAR) {
                int codePoint = shape.getPathData(dataOff).getL();
                if (codePoint == '^') {
                    text.append("^^");
                } else if (Character.isValidCodePoint(codePoint)) {
                    text.appendCodePoint(codePoint);
                }
            }
        }
        return text.toString();
    }

    /**
     * The caret commands that select font, size and effects.
     */
    private String fontCarets(short font, short size, short efx) {
        FontInfo fontInfo = new FontInfo(fx, version);
        if (fontInfo.load(font)) {
            return fontInfo.carets(true, size, efx);
        }
        return SizeFont.sizeCarets(size) + Efx.carets(efx);
    }

    /**
     * Resets the results and working state for a new conversion.
     */
    private void start(Document newDoc) {
        this.doc = newDoc;
        direction = null;
        notations = null;
        sound = null;
        url = "";
        includesFixedPortion = false;
        wouldExportSvgIfCompressed = false;
        expressionAssignDependent = false;
        allPortionsHidden = false;
        directionTypes.clear();
        notationsBuild = null;
        name = new StringBuilder();
        nameKnown = true;
        anyPortion = false;
        anyVisiblePortion = false;
        metronomeTempo = 0;
        segment.setLength(0);
    }

    /**
     * Cuts text into portions of one font, size and effects. rawText holds the font state that
     * the caret commands change; inserts (values, accidentals, file info) are expanded for exp and
     * dy, and a url command is taken as the link of the text.
     */
    private void parse(RawText rawText, String text, Expression exp, ExpressionAssign dy, String enclosure) {
        String input = text == null ? "" : text;
        while (!input.isEmpty()) {
            int caret = input.indexOf('^');
            if (caret < 0) {
                addText(rawText, input, enclosure);
                break;
            }
            if (caret > 0) {
                addText(rawText, input.substring(0, caret), enclosure);
                input = input.substring(caret);
            }
            if (rawText.parseUrl(input)) {
                url = rawText.getUrl();
                input = input.substring(input.indexOf(')') + 1);
                continue;
            }
            String insert = rawText.insertValue(input, exp, dy, 0);
            if (rawText.getInsertLength() > 0) {
                addText(rawText, insert, enclosure);
                input = input.substring(rawText.getInsertLength());
                continue;
            }
            String oldInput = input;
            input = rawText.parseCaretCommand(oldInput);
            if (input == null || input.equals(oldInput)) {
                // a command nothing handles is passed over
                int close = oldInput.indexOf(')');
                if (close < 0) {
                    break;
                }
                input = oldInput.substring(close + 1);
                continue;
            }
            if (rawText.isSingleCaret()) {
                addText(rawText, "^", enclosure);
            }
        }
        flush(enclosure);
    }

    /**
     * Adds text in the current font of rawText, ending the pending portion when the font, size,
     * effects or tracking changed.
     */
    private void addText(RawText rawText, String text, String enclosure) {
        if (text.isEmpty()) {
            return;
        }
        if (segment.length() > 0 && (rawText.getFont() != segmentFont || rawText.getSize() != segmentSize
                || rawText.getEfx() != segmentEfx || rawText.getTracking() != segmentTracking)) {
            flush(enclosure);
        }
        if (segment.length() == 0) {
            segmentFont = rawText.getFont();
            segmentSize = rawText.getSize();
            segmentEfx = rawText.getEfx();
            segmentTracking = rawText.getTracking();
        }
        segment.append(text);
    }

    /**
     * Converts the pending portion: words for a text font, the characters of a music font, or
     * through OutputMetronome a metronome mark or text with music symbols. A hidden portion is
     * left out.
     */
    private void flush(String enclosure) {
        if (segment.length() == 0) {
            return;
        }
        String text = segment.toString();
        segment.setLength(0);
        anyPortion = true;
        if (Efx.isHidden(segmentEfx)) {
            return;
        }
        anyVisiblePortion = true;
        String fontName = fx.fontNumToName(segmentFont);
        if (fontName == null) {
            fontName = "";
        }
        if (Efx.isAbsolute(segmentEfx)) {
            includesFixedPortion = true;
        }
        boolean musicTextFont = MusicTextFont.contains(fontName);
        if (musicTextFont) {
            addMetronome(text, fontName, true, enclosure);
        } else if (FontInfo.isMusicFont(fx, fontName)) {
            if (!addMusicChars(text, fontName)) {
                addMetronome(text, fontName, false, enclosure);
            }
        } else {
            addWords(text, fontName);
        }
    }

    /**
     * Words in a text font, with the font attributes that differ from the layout's word font.
     */
    private void addWords(String input, String fontName) {
        String text = MusicTextFont.isAsciiOnlyFont(fontName) ? convertMusicTextToText(input, fontName) : input;
        Element words = DomTools.createTextElement(doc, "words", text, true);
        if (saveVersion >= 40 && hasWhitespace(text)) {
            words.setAttribute("xml:space", "preserve");
        }
        DefaultFontPrefs wordFont = getLayoutOrDocument().getWordFont();
        boolean writeFamily = !fontName.isEmpty() && !fontName.equals(wordFont.getFontName());
        if (writeFamily) {
            words.setAttribute("font-family", fontName);
        }
        if (!wordFont.sizeMatches(segmentSize, segmentEfx, false)) {
            DomTools.addFontSize(words, segmentSize, segmentEfx, true);
        }
        StringBuilder wordsName = new StringBuilder("words");
        if (Efx.isBold(segmentEfx)) {
            words.setAttribute("font-weight", "bold");
            wordsName.append('b');
        }
        if (Efx.isItalic(segmentEfx)) {
            words.setAttribute("font-style", "italic");
            wordsName.append('i');
        }
        if (Efx.isUnderline(segmentEfx)) {
            words.setAttribute("underline", "1");
            wordsName.append('u');
        }
        if (Efx.isStrikeout(segmentEfx)) {
            words.setAttribute("line-through", "1");
            wordsName.append('t');
        }
        if (segmentTracking != 0) {
            DomTools.addLetterSpacing(words, segmentTracking);
        }
        if (writeFamily) {
            wordsName.append('n').append(segmentFont);
        }
        wordsName.append('-').append(text).append("-endwords");
        name.append(wordsName);
        Element last = directionTypes.isEmpty() ? null : directionTypes.get(directionTypes.size() - 1);
        Element lastChild = last == null ? null : DomTools.getLastChild(last);
        if (lastChild != null && (lastChild.getTagName().equals("words") || lastChild.getTagName().equals("symbol"))) {
            last.appendChild(words);
        } else {
            Element directionType = doc.createElement("direction-type");
            directionType.appendChild(words);
            directionTypes.add(directionType);
        }
    }

    /**
     * The characters of a music font as their MusicXML marks (dynamics, segno, coda,
     * articulations, ornaments ...). Spaces are skipped.
     *
     * @return false, adding nothing, when some character has no mark of its own or is part of a
     *     metronome mark
     */
    private boolean addMusicChars(String text, String fontName) {
        List<MusicChar> chars = new ArrayList<>();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (Character.isWhitespace(codePoint)) {
                continue;
            }
            MusicChar mc = MusicChar.createFromMusic(fx, doc, codePoint, fontName, "");
            if (mc.getXmlParent() == null || mc.getParent().equals("metronome")) {
                return false;
            }
            chars.add(mc);
        }
        if (chars.isEmpty()) {
            return false;
        }
        String trillName = getTrillName(chars);
        if (trillName != null) {
            name.append(trillName);
        }
        for (MusicChar mc : chars) {
            if (trillName == null) {
                name.append(mc.getName().isEmpty() ? mc.getSmuflName() : mc.getName());
            }
            Element parent = mc.getXmlParent();
            String tag = parent.getTagName();
            if (tag.equals("direction-type")) {
                directionTypes.add(parent);
            } else if (tag.equals("dynamics")) {
                Element last = directionTypes.isEmpty() ? null : directionTypes.get(directionTypes.size() - 1);
                Element lastChild = last == null ? null : DomTools.getLastChild(last);
                if (lastChild != null && lastChild.getTagName().equals("dynamics")) {
                    moveChildren(parent, lastChild);
                } else {
                    if (!getLayoutOrDocument().getMusicFont().sizeMatches(segmentSize, segmentEfx, false)) {
                        DomTools.addFontSize(parent, segmentSize, segmentEfx, true);
                    }
                    Element directionType = doc.createElement("direction-type");
                    directionType.appendChild(parent);
                    directionTypes.add(directionType);
                }
            } else if (tag.equals("notations")) {
                Element child = DomTools.getFirstChild(parent);
                while (child != null) {
                    Element next = DomTools.nextElementSibling(child);
                    addNotation(child);
                    child = next;
                }
            } else if (notationGroups.contains(tag)) {
                Element group = getNotationGroup(tag);
                moveChildren(parent, group);
            } else if (directionTypeTags.contains(tag)) {
                Element directionType = doc.createElement("direction-type");
                directionType.appendChild(parent);
                directionTypes.add(directionType);
            } else {
                addNotation(parent);
            }
        }
        return true;
    }

    /**
     * The name of a trill with accidentals, as the import names such lines: "trill-above-sharp"
     * for an accidental before the trill mark (on the line above), "trill-below-flat" after it.
     * Null for other characters.
     */
    private static String getTrillName(List<MusicChar> chars) {
        int trill = -1;
        for (int i = 0; i < chars.size(); i++) {
            if (chars.get(i).getName().startsWith("trill-mark")) {
                if (trill >= 0) {
                    return null;
                }
                trill = i;
            }
        }
        if (trill < 0) {
            return null;
        }
        String trillName = chars.get(trill).getName();
        if (trillName.startsWith("trill-mark ") && chars.size() == 1) {
            return "trill-above-" + trillName.substring("trill-mark ".length());
        }
        StringBuilder buf = new StringBuilder("trill");
        for (int i = 0; i < chars.size(); i++) {
            if (i == trill) {
                continue;
            }
            MusicChar mc = chars.get(i);
            if (!mc.getParent().equals("accidental-mark")) {
                return null;
            }
            buf.append(i < trill ? "-above-" : "-below-").append(mc.getName());
        }
        return buf.toString();
    }

    /**
     * A metronome mark, or text with music symbols, of a music or music text font.
     */
    private void addMetronome(String text, String fontName, boolean musicTextFont, String enclosure) {
        OutputMetronome metronome = new OutputMetronome(fx, version, doc, text, fontName, musicTextFont);
        boolean enclosed = !enclosure.isEmpty() && !enclosure.equals("none");
        metronome.setupFormatting(getLayoutOrDocument(), segmentSize, segmentEfx, segmentTracking, false,
                enclosed, enclosed ? enclosure : "");
        Element element = metronome.parse();
        if (element == null) {
            nameKnown = false;
            return;
        }
        Element directionType = element;
        if (!element.getTagName().equals("direction-type")) {
            directionType = doc.createElement("direction-type");
            directionType.appendChild(element);
        }
        directionTypes.add(directionType);
        name.append(metronome.getPortionName());
        if (metronome.isIncludesFixedPortion()) {
            includesFixedPortion = true;
        }
        if (metronome.getMetronomeTempo() > 0) {
            metronomeTempo = metronome.getMetronomeTempo();
        }
    }

    /**
     * Adds a mark to the notations; an accidental mark after an ornament goes with the ornament.
     */
    private void addNotation(Element mark) {
        if (notationsBuild == null) {
            notationsBuild = doc.createElement("notations");
        }
        if (mark.getTagName().equals("accidental-mark")) {
            Element ornaments = DomTools.getFirstChild(notationsBuild, "ornaments");
            if (ornaments != null) {
                ornaments.appendChild(mark);
                return;
            }
        }
        notationsBuild.appendChild(mark);
    }

    /**
     * The group (articulations, ornaments ...) of the notations, made when missing.
     */
    private Element getNotationGroup(String tag) {
        if (notationsBuild == null) {
            notationsBuild = doc.createElement("notations");
        }
        Element group = DomTools.getFirstChild(notationsBuild, tag);
        if (group == null) {
            group = doc.createElement(tag);
            notationsBuild.appendChild(group);
        }
        return group;
    }

    private static void moveChildren(Element from, Element to) {
        Node child = from.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            to.appendChild(child);
            child = next;
        }
    }

    /**
     * Builds the results: a direction of the direction types (the enclosure on its first words;
     * a lone enclosed text of up to three characters is a rehearsal mark), else the notations.
     */
    private void finish(String enclosure) {
        allPortionsHidden = anyPortion && !anyVisiblePortion;
        if (!directionTypes.isEmpty()) {
            direction = doc.createElement("direction");
            for (Element directionType : directionTypes) {
                direction.appendChild(directionType);
            }
            boolean enclosed = enclosure != null && !enclosure.isEmpty() && !enclosure.equals("none");
            Element first = DomTools.getFirstChild(directionTypes.get(0));
            if (enclosed && first != null && first.getTagName().equals("words")) {
                String text = DomTools.getText(first).trim();
                if (directionTypes.size() == 1 && DomTools.getLastChild(directionTypes.get(0)) == first
                        && !text.isEmpty() && text.length() <= 3) {
                    Element rehearsal = doc.createElement("rehearsal");
                    for (int i = 0; i < first.getAttributes().getLength(); i++) {
                        Node attribute = first.getAttributes().item(i);
                        rehearsal.setAttribute(attribute.getNodeName(), attribute.getNodeValue());
                    }
                    moveChildren(first, rehearsal);
                    directionTypes.get(0).replaceChild(rehearsal, first);
                    if (!enclosure.equals("square") && !enclosure.equals("rectangle")) {
                        rehearsal.setAttribute("enclosure", enclosure);
                    }
                } else {
                    first.setAttribute("enclosure", enclosure);
                }
            }
        } else if (notationsBuild != null && notationsBuild.hasChildNodes()) {
            notations = notationsBuild;
        }
    }

    /**
     * The layout set for this conversion, or the document's own when none is set.
     */
    private Layout getLayoutOrDocument() {
        if (layout == null) {
            layout = new Layout(fx, version);
        }
        return layout;
    }
}
