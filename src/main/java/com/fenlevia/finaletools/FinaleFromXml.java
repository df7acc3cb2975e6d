/*
 * Imports a MusicXML score into the open Finale document through the Pdk interface. read(File)
 * parses the file, either plain XML or a compressed MXL archive, and converts timewise files to
 * partwise. It then runs fixed initialize steps: document preferences, header text, defaults,
 * parts and groups, output channels, measures, and the name-to-cmper lookup maps for
 * articulations, expressions, chords, staff styles and custom lines. Each PartFromXml receives
 * this object and loads its notes; the flags, counts and poll votes it leaves here are turned into
 * document preferences by the apply steps, which are followed by respacing, credits, playback and,
 * on newer versions, linked parts. All of this runs inside one undo edit and one progress mass
 * edit, and the finally block in read turns back off the recalculation options that were off
 * before the import began.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.PercussionFont;
import com.fenlevia.mxl.MxlException;
import com.fenlevia.mxl.MxlFile;
import com.fenlevia.util.BooleanPoll;
import com.fenlevia.util.StringPoll;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSException;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * FinaleFromXml
 *
 * Reads a MusicXML file and converts it appropriately for Finale.
 *
 * Use read(File) to perform the import.
 */
public final class FinaleFromXml {
    /**
     * Stored and returned only through its accessors; no step of the import in this class reads
     * it.
     */
    private String systemIdentifier = "";

    /**
     * Keyed by articulation name and also by the variant names addVariantNames builds from
     * line-type, line-shape and line-length; initializeArticulations refills it on each read and
     * cleanup empties it.
     */
    private final Map<String,Articulation> articulations = new HashMap<>();
    /**
     * Maps the name produced by InputText.toString to an expression cmper; only expressions that
     * report themselves import-friendly are entered, and a later expression with the same name
     * overwrites the earlier cmper.
     */
    private final Map<String,Short> textExpressions = new HashMap<>();
    /**
     * Maps custom line names to cmpers; initializeCustomLines fills it and getGlissandoLineID
     * looks up keys of the form glissando-type or glissando-type-text.
     */
    private final Map<String,Short> customLines = new HashMap<>();
    /**
     * Maps the name each staff style reports to its cmper; styles whose name comes back empty are
     * left out.
     */
    private final Map<String,Short> staffStyles = new HashMap<>();
    /**
     * Maps chord suffix names to suffix cmpers, keeping the first cmper seen for each name; the
     * empty name is mapped to 0 so a chord without a suffix also resolves.
     */
    private final Map<String,Short> chords = new HashMap<>();

    /**
     * Keyed by suffix cmper and filled only through putChordSuffix, so a lookup for a cmper never
     * put returns null.
     */
    private final Map<Short,InputChordSuffix> chordSuffixes = new HashMap<>();

    /**
     * Set in initializeHeader from the supports elements under identification, where type no marks
     * the element as unsupported; noExtend is set back to false when no extend supports element
     * exists, while the other two keep their earlier value.
     */
    private boolean noAccidentals = false;
    private boolean noBeams = false;
    private boolean noExtend = false;
    /**
     * Number of Finale staff slots the score uses, one per staff: initializeParts sets it to the
     * last assigned slot, so parts of 1 and 2 staves give 3.
     */
    private short instruments = 0;
    /**
     * Count of measure elements in the first part found both in part-list and in the body; read
     * sizes keyChange, timeChange, timeSigChecked and beatMap with it.
     */
    private short measures = 0;
    /**
     * Set by callers through setters while parts load; applyPlayback only touches the playback
     * system when instrumentSoundCount is positive, and a positive virtualInstrumentCount makes it
     * pass system 4.
     */
    private int instrumentSoundCount = 0;
    private int virtualInstrumentCount = 0;
    /**
     * True only when allSystemBreaksPresent is set and the software string lacks the version-2
     * exporter marker tested in initializeMeasures.
     */
    private boolean wavyLinesAlwaysStop = false;
    /**
     * Both flags mean the file's print elements can be relied on to mark every system or page
     * start; initializeMeasures derives them from supports elements or, lacking those, from the
     * software string.
     */
    private boolean allSystemBreaksPresent = false;
    private boolean allPageBreaksPresent = false;

    /**
     * Set from the path Finale reports in initializeProgramPrefs; it stays as it was when that
     * path is null and is set to null when the lookup throws.
     */
    private File finaleTempDir = null;
    /**
     * Non-null only when initializeXml opened the input as an MXL archive; linked part files are
     * read from it and read closes it in its finally block.
     */
    private MxlFile mxlFile = null;
    private File inputFile = null;

    /**
     * Word extensions to delete after note spacing; deleteExtraWordExtensions only uses them when
     * the document has smart word extensions on and the file did not declare extend unsupported.
     */
    private final ArrayList<LyricNoExtend> lyricNoExtends = new ArrayList<>();

    /**
     * Counts of chords asking for left and center alignment, reset by initializeChords;
     * applyChordSettings compares the two counts to choose the default alignment.
     */
    private int chordLeftAlign = 0;
    private int chordCenterAlign = 0;
    /**
     * When any chord carried its own vertical position, turning fretboards off leaves the chord
     * baseline where it is instead of lowering it by 144.
     */
    private boolean anyChordDefaultY = false;
    /**
     * Chord style flags set by callers while parts load; applyChordSettings picks a single style
     * from them in a fixed priority order.
     */
    private boolean anyGermanChordStyle = false;
    private boolean anyScandinavianChordStyle = false;
    private boolean anySolfeggioChordStyle = false;
    private boolean anyNonSolfeggioChordStyle = false;
    private boolean anyNashvilleChordStyle = false;
    private boolean anyNashvilleBChordStyle = false;
    private boolean anyRomanChordStyle = false;

    /**
     * Used as the source name for the schema error handler in parseValidateAndClose and returned
     * by getSchemaName.
     */
    private final String schemaName = "musicxml.xsd";

    /**
     * Holds the first non-empty, non-none numbering value set; read empties it after parts load
     * when a later value disagreed, so the import regions then see no value.
     */
    private String measureNumbering = "";
    /**
     * Placement flags set by callers; numbering starts on top and not on bottom until changed.
     */
    private boolean measureNumberingOnTop = true;
    private boolean measureNumberingOnBottom = false;
    /**
     * The multiple-rest flags keep the first value set; the matching Set and Consistent fields
     * below record whether later values agreed.
     */
    private boolean measureNumberingMultipleRestAlways = false;
    private boolean measureNumberingMultipleRestRange = false;
    /**
     * Indexes of the first and the last part whose first measure is visible, from initializeParts;
     * -1 means no visible part was found.
     */
    private int firstMeasureTopPartNumber = -1;
    private int firstMeasureBottomPartNumber = -1;
    /**
     * Key flags set by callers while parts load; applyKeySignatureCancelSettings turns them into
     * the outgoing key cancellation preferences.
     */
    private boolean keyChanged = false;
    private boolean keyCancelled = false;
    private boolean keyCancelledBetweenSharpsAndFlats = false;
    /**
     * When set, applyGraceNoteSettings turns off slashing of flagged grace notes in the document.
     */
    private boolean unslashedFlaggedGraceNotePresent = false;
    /**
     * Both are handed to the Transpose helper in initializeMeasures;
     * applyRetainOctaveTranspositionSetting may clear retainOctaveTranspositions after the parts
     * load.
     */
    private boolean displayTransposed = true;
    private boolean retainOctaveTranspositions = true;

    /**
     * Indexed by 1-based measure number with one entry more than the measure count; each entry
     * holds a running system number and stays 0 unless all system breaks are present.
     */
    private int[] whichSystem = null;
    /**
     * Counts of time elements with the single-number symbol and with no symbol; when the first
     * outnumbers the second, initializeMeasures changes the time signature lifts.
     */
    private int timesigSingleNumber = 0;
    private int timesigNormal = 0;
    /**
     * showFretboards mirrors the document preference after each successful save in
     * setShowFretboards; anyXmlFretboards is cleared per read and set by callers when the file
     * holds fretboards.
     */
    private boolean showFretboards = false;
    private boolean anyXmlFretboards = false;
    /**
     * fretStyleID follows the document preference and changes only when setFretStyleID saves;
     * fretInstID is read from the document and has no setter.
     */
    private short fretStyleID = 0;
    private short fretInstID = 0;

    /**
     * The interface to Finale is encapsulated in this class.
     */
    private final Pdk fx;

    /**
     * Progress tracker for the whole import; read starts it with the total work size and ends it
     * on every exit path once it has started.
     */
    private final MassEdit massEdit;
    /**
     * Receives every error and message of the import and, when messages are silenced and a log
     * file is named, writes them to that file.
     */
    private final ErrorReport errorReport;

    /**
     * Finale version; every preference step branches on FIN_26_2 between the newer preference
     * classes and the numbered Settings classes.
     */
    private final Version version;

    /**
     * Only returned by its getter; no method shown here assigns it.
     */
    private boolean openCompressed = false;
    /**
     * validateAgainstSchema and restrictFormatting are reread from the preferences at the start of
     * each read; silenceErrorMessages keeps dialogs away and, with a non-empty logFile, sends
     * messages to that file.
     */
    private boolean validateAgainstSchema = false;
    private boolean mismatchWarned = false;
    private boolean silenceErrorMessages = false;
    private boolean restrictFormatting = false;
    private String logFile = "";

    /**
     * Number of score-part elements in part-list; xmlParts is created with this length.
     */
    private short parts = 0;
    /**
     * Progress units for loading: instruments times the number of 100-measure blocks computed in
     * read.
     */
    private int size = 0;
    /**
     * Number of part-group elements with type start; groupData is created with this length only
     * when it is positive.
     */
    private int groups = 0;
    /**
     * software joins every software element under identification with spaces; firstSoftware is the
     * first non-empty one and is named in the import description.
     */
    private String software = "";
    private String firstSoftware = "";
    /**
     * Set in read from whether the joined software string contains two program markers; the first
     * forces brackets on single staves and a default for missing accidental support, the second
     * turns off chord playback.
     */
    private boolean importFromSibelius = false;
    private boolean importFromSmartMusic = false;

    /**
     * Cleared when setMeasureNumbering sees a second, different value; read then empties
     * measureNumbering.
     */
    private boolean measureNumberingConsistent = true;
    private boolean measureNumberingMultipleRestAlwaysSet = false;
    private boolean measureNumberingMultipleRestAlwaysConsistent = false;
    private boolean measureNumberingMultipleRestRangeSet = false;
    private boolean measureNumberingMultipleRestRangeConsistent = false;

    /**
     * Set by initializeOutputChannels; applyPlayback keeps imported channel sounds when a part
     * uses 0-based channel 9 or when at least half of the parts have channels.
     */
    private boolean anyGmPercussionChannel = false;
    private short partsWithChannels = 0;
    /**
     * Running count of parser and validator messages, carried from one ParserErrorHandler to the
     * next so it spans every parse of one read; read resets it to 0.
     */
    private int parserMessageCount = 0;

    /**
     * The maximum number of layers in the Finale document.
     */
    private final int MAX_LAYERS;

    /**
     * Static and created lazily on the first parse, so later imports in the same process reuse the
     * registry and the LS implementation.
     */
    private static DOMImplementationRegistry registry = null;
    private static DOMImplementationLS lsImpl = null;
    /**
     * JAXP property names and the XSD namespace used to ask the parser to validate against W3C XML
     * Schema.
     */
    private static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    private static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
    private static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
    /**
     * One builder factory per instance; initializeXml sets its options on each read, and linked
     * part files are parsed with whatever options the main file left on it.
     */
    private final DocumentBuilderFactory docFactory;

    /**
     * One PartFromXml per score-part in part-list order; an entry's body part is null when no part
     * element has its id.
     */
    private PartFromXml[] xmlParts = null;
    /**
     * One entry per started part group, in the order the start elements appear in part-list.
     */
    private GroupData[] groupData = null;
    private PartLyrics partLyrics = null;
    private InputRepeats repeats = null;

    /**
     * These per-measure arrays are shared by all parts: each part receives the same keyChange and
     * timeChange arrays, and timeSigChecked is replaced by the array each part hands back after
     * loading.
     */
    private boolean[] keyChange = null; // 0 based
    private boolean[] timeChange = null; // 0 based
    private boolean[] timeSigChecked = null; // 0 based
    private InputBeatMap[] beatMap = null; // 0 based

    /**
     * Taken from the document's time signature preferences and passed to KeyTime so imported
     * common and cut time follow the document.
     */
    private boolean abbreviateCommon = true;
    private boolean abbreviateCut = true;

    /**
     * Preference holders created in the constructor and loaded from the document in
     * initializeDocumentPrefs and initializeMusicFontPrefs; the fonts are handed to the rest of
     * the import through getters.
     */
    private final GeneralPrefs generalPrefs;
    private final MusicCharsPrefs musicCharsPrefs;
    /**
     * Sized by the layer limit in the constructor; entries are filled by initializeDocumentPrefs
     * and nulled by cleanup.
     */
    private final LayerPrefs[] layerPrefs;
    private final DefaultFontPrefs musicFont;
    private final DefaultFontPrefs textFont;
    private final DefaultFontPrefs articulationFont;
    private final DefaultFontPrefs groupNameFont;
    private final DefaultFontPrefs repeatFont;
    private final DefaultFontPrefs staffNameFont;
    private final DefaultFontPrefs percNoteFont;
    private final DefaultFontPrefs percAcciFont;
    private final DefaultFontPrefs chordSymbolFont;
    private final DefaultFontPrefs chordSuffixFont;
    private final TupletPrefs tupletPrefs;
    /**
     * Only the object matching the version is loaded, and every multimeasure rest
     * initializeMeasures creates copies its settings from that one.
     */
    private final Settings25 mmRestPrefs;
    private final MultimeasureRestPrefs mmRestPrefs_26_2;
    /**
     * Whether the document's music font is a SMuFL font; getSmuflAccidentalChar uses the music
     * font when true and the full SMuFL font otherwise.
     */
    private boolean smuflMusicFont = false;

    /**
     * Record which recalculation options were off before initializeProgramPrefs turned them on, so
     * the finally block in read turns exactly those off again.
     */
    private boolean aulWasOff = false;
    private boolean recalcMeasuresWasOff = false;
    private boolean recalcRespaceMeasWasOff = false;
    private boolean recalcSystemsWasOff = false;
    private boolean retainLocksWasOff = false;
    /**
     * Values copied from document preferences at the start and handed to the rest of the import
     * through getters.
     */
    private short clefPercent = 0;
    private short clefOffset = 0;
    /**
     * Repeat bracket text position values, copied onto the Barlines helper before the measures are
     * read.
     */
    private int defaultTextPos = 0;
    private int defaultTextLine = 0;
    private short enclosureWidth = 0;
    private short spaceBetweenDots = 0;
    private boolean smartWordExtensions = false;
    private boolean enclosureRoundedCorners = false;
    private int enclosureCornerRadius = 0;
    /**
     * Platform name reported by Finale; Windows selects numeric menu commands in applyNoteSpacing,
     * and Mac selects path index 10 in initializeProgramPrefs.
     */
    private String platform = "";

    /**
     * Page, system, font and staff set layout from the defaults element; read also hands it to
     * MusicText, RawText and Harmony through their static setters.
     */
    private final Layout layout;
    /**
     * Header strings built in initializeHeader; credits only fill those left empty by
     * identification and the title elements.
     */
    private String fullTitle = "";
    private String fullComposer = "";
    private String fullCopyright = "";
    /**
     * The document's smart dash on and off values multiplied by 64.
     */
    private int defaultDashLength = 0;
    private int defaultDashSpace = 0;
    /**
     * Defaults copied from the smart shape preferences; defaultWedgeSpread is also written back as
     * the short hairpin maximum.
     */
    private short defaultHookLength = 0;
    private short defaultLineThickness = 0;
    private short defaultWedgeSpread = 0;
    /**
     * Line style cmpers for glissando, tab slide and guitar bend read from the smart shape
     * preferences; initializeCustomLines records the type and text of the matching custom lines.
     */
    private short glissandoLineID = 0;
    private short tabSlideLineID = 0;
    private short guitarBendLineID = 0;
    private String glissandoLineType = "";
    private String glissandoLineText = "";
    private String tabSlideLineType = "";
    /**
     * IDs for plain solid, dashed, wavy and dotted lines; each keeps the first custom line whose
     * name matches, and 0 means none was found.
     */
    private short solidLineID = 0;
    private short dashedLineID = 0;
    private short wavyLineID = 0;
    private short dottedLineID = 0;
    /**
     * Hammer-on, pull-off and pedal line IDs follow the same first-match rule and can also be set
     * through their setters.
     */
    private short hammerOnID = 0;
    private short pullOffID = 0;
    private short bothBracketTextID = 0;
    private short pedalStartLineID = 0;
    private short pedalStartStopLineID = 0;
    private short pedalChangeLineID = 0;
    private short pedalChangeStopLineID = 0;
    private short pedalResumeStopLineID = 0;
    private short pedalResumeChangeLineID = 0;
    /**
     * Stays 0 until getBlankStemID creates the shape on demand.
     */
    private short blankStemID = 0;

    /**
     * Polls collect one vote per value met in the file and give the winner once parts have loaded;
     * applySmartShapeSettings and applyRetainOctaveTranspositionSetting read them.
     */
    private final StringPoll dashLengthPoll = new StringPoll();
    private final StringPoll spaceLengthPoll = new StringPoll();
    private final BooleanPoll retainOctaveTranpositionsPoll = new BooleanPoll(true);
    /**
     * Linked part file names keyed by 1-based part number, looked up with the part IDs Finale
     * returns in processLinkedPartFiles; firstLinkedPartFileIndex stays 0 when no part names a
     * file.
     */
    private final Map<Short,String> linkedPartFiles = new HashMap<>();
    private short firstLinkedPartFileIndex = 0;

    /**
     * The parsed document, its root element and the identification child; initializeXml sets them
     * and replaces them after a timewise conversion.
     */
    private Document doc = null;
    private Element root = null;
    private Element rootIdentification = null;
    /**
     * importVersion is the MusicXML version times ten, rounded, so 3.1 becomes 31; several steps
     * run only from 30 or 40 up.
     */
    private String musicXmlVersion = "1.0";
    private int importVersion = 10; // corresponds to MusicXML 1.0 as default

    public FinaleFromXml() {
        // The application version has to be initialized before getVersion is read, because every
        // helper below is built with that version.
        fx = Pdk.getInstance();
        fx.initializeAppVersion();

        version = fx.getVersion();
        platform = fx.finalePlatform();
        // The layer count read here also sizes layerPrefs below.
        MAX_LAYERS = fx.getMaxLayers();

        massEdit = new MassEdit(fx);
        errorReport = new ErrorReport(fx);

        // The font holders start empty; initializeDocumentPrefs and initializeMusicFontPrefs load
        // them from the document on each read.
        musicFont = new DefaultFontPrefs(fx, version);
        textFont = new DefaultFontPrefs(fx, version);
        articulationFont = new DefaultFontPrefs(fx, version);
        groupNameFont = new DefaultFontPrefs(fx, version);
        repeatFont = new DefaultFontPrefs(fx, version);
        staffNameFont = new DefaultFontPrefs(fx, version);
        percNoteFont = new DefaultFontPrefs(fx, version);
        percAcciFont = new DefaultFontPrefs(fx, version);
        chordSymbolFont = new DefaultFontPrefs(fx, version);
        chordSuffixFont = new DefaultFontPrefs(fx, version);

        generalPrefs = new GeneralPrefs(fx, version);
        musicCharsPrefs = new MusicCharsPrefs(fx, version);
        // Entries stay null until initializeDocumentPrefs creates and loads one LayerPrefs per
        // layer.
        layerPrefs = new LayerPrefs[fx.getMaxLayers()];

        tupletPrefs = new TupletPrefs(fx, version);
        mmRestPrefs = new Settings25(fx);
        mmRestPrefs_26_2 = new MultimeasureRestPrefs(fx, version);

        layout = new Layout(fx, version);

        // Namespace awareness, validation and schema options are set on this factory in
        // initializeXml before each parse.
        docFactory = DocumentBuilderFactory.newInstance();

        // Preferences are initialized last, after every helper above exists.
        fx.initializePreferences();
    }

    /**
     * Returns the articulation font.
     * @return the articulation font.
     */
    DefaultFontPrefs getArticulationFont() {
        return this.articulationFont;
    }

    /**
     * Returns the articulations.
     * @return the articulations.
     */
    Map<String,Articulation> getArticulations() {
        // Returns the live map, not a copy, so callers see exactly the entries
        // initializeArticulations filled.
        return this.articulations;
    }

    /**
     * Returns the chords.
     * @return the chords.
     */
    Map<String,Short> getChords() {
        return this.chords;
    }

    /**
     * Gets the tuplet vertical offset.
     * @return the tuplet vertical offset.
     */
    short getDefaultTupletOffsetY() {
        // Reads the offset straight from tupletPrefs, which initializeDocumentPrefs loads from the
        // document.
        return tupletPrefs.getTupOffY();
    }

    /**
     * Returns the part lyrics.
     * @return the part lyrics.
     */
    PartLyrics getPartLyrics() {
        // Null until read creates PartLyrics, after the lookup maps are built and before parts
        // load.
        return partLyrics;
    }

    /**
     * Returns the repeats.
     * @return the repeats.
     */
    InputRepeats getRepeats() {
        // Null until read creates it, once the measure and instrument counts are known.
        return repeats;
    }

    /**
     * Returns the custom lines.
     * @return the custom lines.
     */
    Map<String,Short> getCustomLines() {
        return customLines;
    }

    /**
     * Returns the staff styles.
     * @return the staff styles.
     */
    Map<String,Short> getStaffStyles() {
        return staffStyles;
    }

    /**
     * Returns the textExpressions.
     * @return the text expressions.
     */
    Map<String,Short> getTextExpressions() {
        return textExpressions;
    }

    /**
     * Returns the SMUFL music font flag
     * @return the SMUFL music font flag
     */
    boolean isSmuflMusicFont() {
        return smuflMusicFont;
    }

    /**
     * Returns the system breaks present flag
     * @return the system breaks present flag
     */
    boolean isAllSystemBreaksPresent() {
        return allSystemBreaksPresent;
    }

    /**
     * Returns the page breaks present flag
     * @return the page breaks present flag
     */
    boolean isAllPageBreaksPresent() {
        return allPageBreaksPresent;
    }

    /**
     * Returns the wavy lines stop flag
     * @return the wavy lines stop flag
     */
    boolean isWavyLinesAlwaysStop() {
        return wavyLinesAlwaysStop;
    }

    /**
     * Returns the massEdit
     * @return the massEdit
     */
    MassEdit getMassEdit() {
        return this.massEdit;
    }

    /**
     * Gets the mismatch warning flag.
     * @return the mismatch warning flag.
     */
    boolean isMismatchWarned() {
        return mismatchWarned;
    }

    /**
     * Sets the mismatch warning flag.
     * @param mismatchWarned the mismatch warning flag.
     */
    void setMismatchWarned(boolean mismatchWarned) {
        this.mismatchWarned = mismatchWarned;
    }

    /**
     * Returns the inputFile
     * @return the inputFile
     */
    File getInputFile() {
        // Set at the very start of read, before parsing, so it is available even when parsing
        // fails.
        return inputFile;
    }

    /**
     * Returns the mxlFile
     * @return the mxlFile
     */
    MxlFile getMxlFile() {
        // Null unless the current input was opened as an MXL archive; read resets it at the start
        // of each call.
        return mxlFile;
    }

    /**
     * Returns the finaleTempDir
     * @return the finaleTempDir
     */
    File getFinaleTempDir() {
        // Null until initializeProgramPrefs finds Finale's temporary path.
        return finaleTempDir;
    }

    /**
     * Gets the open compression flag.
     * @return the open compression flag.
     */
    boolean isOpenCompressed() {
        return openCompressed;
    }

    /**
     * Gets the restrict formatting flag.
     * @return true if we should restrict formatting.
     */
    public boolean isRestrictFormatting() {
        return restrictFormatting;
    }

    /**
     * Gets the no accidentals flag.
     * @return true if we should omit accidentals.
     */
    boolean isNoAccidentals() {
        return noAccidentals;
    }

    /**
     * Gets the no beams flag.
     * @return true if we should omit beams.
     */
    boolean isNoBeams() {
        return noBeams;
    }

    /**
     * Gets the no extends flag.
     * @return true if we should omit extensions.
     */
    boolean isNoExtend() {
        return noExtend;
    }

    /**
     * Returns the number of instruments
     * @return the number of instruments
     */
    public short getInstruments() {
        return instruments;
    }

    /**
     * Returns the number of measures
     * @return the number of measures
     */
    short getMeasures() {
        return measures;
    }

    /**
     * Gets the preferences for a particular layer.
     * @param index the 0-based layer index.
     * @return the preferences for the specified layer.
     */
    LayerPrefs getLayerPrefs(int index) {
        // No bounds check: index must be below the layer limit, and entries are null before
        // initializeDocumentPrefs and after cleanup.
        return layerPrefs[index];
    }

    /**
     * Returns the musicCharsPrefs
     * @return the musicCharsPrefs
     */
    MusicCharsPrefs getMusicCharsPrefs() {
        return this.musicCharsPrefs;
    }

    /**
     * Returns the beatMap for a particular measure
     * @param index - 0 based
     * @return the beatMap
     */
    InputBeatMap getBeatMap(int index) {
        // The index is 0-based, so measure n is at n - 1; entries are null after cleanup.
        return this.beatMap[index];
    }

    /**
     * Returns the musicFont
     * @return the musicFont
     */
    DefaultFontPrefs getMusicFont() {
        return this.musicFont;
    }

    /**
     * Returns the system identifier.
     * @return the systemIdentifier.
     */
    String getSystemIdentifier() {
        return systemIdentifier;
    }

    /**
     * Sets the system identifier.
     * @param systemIdentifier the systemIdentifier to set.
     */
    void setSystemIdentifier(String systemIdentifier) {
        this.systemIdentifier = systemIdentifier;
    }

    /**
     * Returns the abbreviateCommon
     * @return the abbreviateCommon
     */
    boolean isAbbreviateCommon() {
        return this.abbreviateCommon;
    }

    /**
     * Returns the abbreviateCut
     * @return the abbreviateCut
     */
    boolean isAbbreviateCut() {
        return this.abbreviateCut;
    }

    /**
     * @return the clefPercent
     */
    short getClefPercent() {
        return this.clefPercent;
    }

    /**
     * @return the clefOffset
     */
    short getClefOffset() {
        return this.clefOffset;
    }

    /**
     * @return the percussion clef
     */
    short getPercussionClef() {
        // Falls back to 12 when there is no layout object.
        return (this.layout != null) ? this.layout.getPercussionClef() : 12;
    }

    /**
     * Gets the default dash length
     * @return the default dash length
     */
    int getDefaultDashLength() {
        return this.defaultDashLength;
    }

    /**
     * Gets the default dash space
     * @return the default dash space
     */
    int getDefaultDashSpace() {
        return this.defaultDashSpace;
    }

    /**
     * @return the defaultHookLength
     */
    short getDefaultHookLength() {
        return this.defaultHookLength;
    }

    /**
     * @return the defaultLineThickness
     */
    short getDefaultLineThickness() {
        return this.defaultLineThickness;
    }

    /**
     * @return the defaultWedgeSpread
     */
    short getDefaultWedgeSpread() {
        return this.defaultWedgeSpread;
    }

    /**
     * @return the enclosureWidth
     */
    short getEnclosureWidth() {
        return this.enclosureWidth;
    }

    /**
     * @return the spaceBetweenDots
     */
    short getSpaceBetweenDots() {
        return this.spaceBetweenDots;
    }

    /**
     * @return the smartWordExtensions flag
     */
    boolean isSmartWordExtensions() {
        return this.smartWordExtensions;
    }

    /**
     * @return the enclosureRoundedCorners flag
     */
    boolean isEnclosureRoundedCorners() {
        return this.enclosureRoundedCorners;
    }

    /**
     * @return the enclosureCornerRadius
     */
    int getEnclosureCornerRadius() {
        return this.enclosureCornerRadius;
    }

    /**
     * @return the glissandoLineID
     */
    short getGlissandoLineID() {
        return this.glissandoLineID;
    }

    /**
     * @return the glissandoLineType
     */
    String getGlissandoLineType() {
        return this.glissandoLineType;
    }

    /**
     * @return the glissandoLineText
     */
    String getGlissandoLineText() {
        return this.glissandoLineText;
    }

    /**
     * @return the tabSlideLineID
     */
    short getTabSlideLineID() {
        return this.tabSlideLineID;
    }

    /**
     * @return the guitarBendLineID
     */
    short getGuitarBendLineID() {
        return this.guitarBendLineID;
    }

    /**
     * @return the bothBracketTextID
     */
    short getBothBracketTextID() {
        return bothBracketTextID;
    }

    /**
     * @param bothBracketTextID the bothBracketTextID to set
     */
    void setBothBracketTextID(short bothBracketTextID) {
        this.bothBracketTextID = bothBracketTextID;
    }

    /**
     * @return the tabSlideLineType
     */
    String getTabSlideLineType() {
        return this.tabSlideLineType;
    }

    /**
     * @return the hammerOnID
     */
    short getHammerOnID() {
        return hammerOnID;
    }

    /**
     * @param hammerOnID the hammerOnID to set
     */
    void setHammerOnID(short hammerOnID) {
        this.hammerOnID = hammerOnID;
    }

    /**
     * @return the pullOffID
     */
    short getPullOffID() {
        return pullOffID;
    }

    /**
     * @param pullOffID the pullOffID to set
     */
    void setPullOffID(short pullOffID) {
        this.pullOffID = pullOffID;
    }

    /**
     * @return the pedalStartLineID
     */
    short getPedalStartLineID() {
        return pedalStartLineID;
    }

    /**
     * @param lineID the pedalStartLineID to set
     */
    void setPedalStartLineID(short lineID) {
        this.pedalStartLineID = lineID;
    }

    /**
     * @return the pedalStartStopLineID
     */
    short getPedalStartStopLineID() {
        return pedalStartStopLineID;
    }

    /**
     * @param lineID the pedalStartStopLineID to set
     */
    void setPedalStartStopLineID(short lineID) {
        this.pedalStartStopLineID = lineID;
    }

    /**
     * @return the pedalChangeLineID
     */
    short getPedalChangeLineID() {
        return pedalChangeLineID;
    }

    /**
     * @param lineID the pedalChangeLineID to set
     */
    void setPedalChangeLineID(short lineID) {
        this.pedalChangeLineID = lineID;
    }

    /**
     * @return the pedalChangeStopLineID
     */
    short getPedalChangeStopLineID() {
        return pedalChangeStopLineID;
    }

    /**
     * @param lineID the pedalChangeStopLineID to set
     */
    void setPedalChangeStopLineID(short lineID) {
        this.pedalChangeStopLineID = lineID;
    }

    /**
     * @return the pedalResumeChangeLineID
     */
    short getPedalResumeChangeLineID() {
        return pedalResumeChangeLineID;
    }

    /**
     * @param lineID the pedalResumeChangeLineID to set
     */
    void setPedalResumeChangeLineID(short lineID) {
        this.pedalResumeChangeLineID = lineID;
    }

    /**
     * @return the pedalResumeStopLineID
     */
    short getPedalResumeStopLineID() {
        return pedalResumeStopLineID;
    }

    /**
     * @param lineID the pedalResumeStopLineID to set
     */
    void setPedalResumeStopLineID(short lineID) {
        this.pedalResumeStopLineID = lineID;
    }

    /**
     * @return the blankStemID
     */
    short getBlankStemID() {
        // The shape is created on the first request; when creation fails the ID stays 0 and the
        // next call tries again.
        if (this.blankStemID == 0) {
            createBlankStem();
        }
        return blankStemID;
    }

    /**
     * Gets the schema file name.
     * @return the file name without path information.
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * @return the showFretboards
     */
    boolean isShowFretboards() {
        // Reflects the last value setShowFretboards saved, or the document value read by
        // initializeDocumentPrefs.
        return this.showFretboards;
    }

    /**
     * @return the measureNumbering
     */
    String getMeasureNumbering() {
        return measureNumbering;
    }

    /**
     * @param measureNumbering the measureNumbering to set
     */
    void setMeasureNumbering(String measureNumbering) {
        // Empty and none are ignored, so they neither replace a value nor count as disagreement;
        // calls with measure, none, system leave system stored and mark numbering inconsistent.
        if (measureNumbering.isEmpty() || measureNumbering.equals("none")) {
            return;
        }
        if (!this.measureNumbering.isEmpty() && !this.measureNumbering.equals(measureNumbering)) {
            measureNumberingConsistent = false;
        }
        this.measureNumbering = measureNumbering;
    }

    /**
     * @return the measureNumberingOnTop
     */
    boolean isMeasureNumberingOnTop() {
        return measureNumberingOnTop;
    }

    /**
     * @param measureNumberingOnTop the measureNumberingOnTop to set
     */
    void setMeasureNumberingOnTop(boolean measureNumberingOnTop) {
        this.measureNumberingOnTop = measureNumberingOnTop;
    }

    /**
     * @return the measureNumberingOnBottom
     */
    boolean isMeasureNumberingOnBottom() {
        return measureNumberingOnBottom;
    }

    /**
     * @param measureNumberingOnBottom the measureNumberingOnBottom to set
     */
    void setMeasureNumberingOnBottom(boolean measureNumberingOnBottom) {
        this.measureNumberingOnBottom = measureNumberingOnBottom;
    }

    /**
     * @return the measureNumberingMultipleRestAlways
     */
    boolean isMeasureNumberingMultipleRestAlways() {
        return measureNumberingMultipleRestAlways;
    }

    /**
     * @param measureNumberingMultipleRestAlways the measureNumberingMultipleRestAlways to set
     */
    void setMeasureNumberingMultipleRestAlways(boolean measureNumberingMultipleRestAlways) {
        // The first call records the value and marks it consistent; later calls can only turn
        // consistency off, and once off it stays off. Calls with true, true, false leave the value
        // true and consistency false.
        if (measureNumberingMultipleRestAlwaysSet) {
            if (measureNumberingMultipleRestAlwaysConsistent) {
                measureNumberingMultipleRestAlwaysConsistent = measureNumberingMultipleRestAlways == this.measureNumberingMultipleRestAlways;
            }
        } else {
            this.measureNumberingMultipleRestAlways = measureNumberingMultipleRestAlways;
            measureNumberingMultipleRestAlwaysSet = true;
            measureNumberingMultipleRestAlwaysConsistent = true;
        }
    }

    /**
     * @return the measureNumberingMultipleRestAlwaysConsistent
     */
    boolean isMeasureNumberingMultipleRestAlwaysConsistent() {
        return this.measureNumberingMultipleRestAlwaysConsistent;
    }

    /**
     * @return the measureNumberingMultipleRestRange
     */
    boolean isMeasureNumberingMultipleRestRange() {
        return measureNumberingMultipleRestRange;
    }

    /**
     * @param measureNumberingMultipleRestRange the measureNumberingMultipleRestRange to set
     */
    void setMeasureNumberingMultipleRestRange(boolean measureNumberingMultipleRestRange) {
        // Same first-value rule as the multiple-rest always flag: the first call sets the value,
        // later disagreeing calls only clear consistency.
        if (measureNumberingMultipleRestRangeSet) {
            if (measureNumberingMultipleRestRangeConsistent) {
                measureNumberingMultipleRestRangeConsistent = measureNumberingMultipleRestRange == this.measureNumberingMultipleRestRange;
            }
        } else {
            this.measureNumberingMultipleRestRange = measureNumberingMultipleRestRange;
            measureNumberingMultipleRestRangeSet = true;
            measureNumberingMultipleRestRangeConsistent = true;
        }
    }

    /**
     * @return the measureNumberingMultipleRestRangeConsistent
     */
    boolean isMeasureNumberingMultipleRestRangeConsistent() {
        return this.measureNumberingMultipleRestRangeConsistent;
    }

    /**
     * @param measure the measure
     * @return the whichSystem at the given measure
     */
    int getWhichSystem(int measure) {
        // An index outside whichSystem, or a call before initializeMeasures creates the array,
        // gives 0 through the caught exception.
        try {
            return this.whichSystem[measure];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param showFretboards the showFretboards to set
     */
    void setShowFretboards(boolean showFretboards) {
        // Writes the preference through ChordPrefs from FIN_26_2 on and Settings41 before it;
        // saveOK is true only after a save of a changed value. Only then does the field change and
        // do the baselines move, so setting the value already stored does nothing.
        try {
            boolean togglingOn = false;
            boolean togglingOff = false;
            boolean loadOK;
            boolean saveOK;
            if (version.GE(Version.FIN_26_2)) {
                ChordPrefs chordPrefs = new ChordPrefs(fx, version);
                loadOK = chordPrefs.load();
                if (loadOK) {
                    boolean oldShowFretboards = chordPrefs.isShowFretboards();
                    if (oldShowFretboards != showFretboards) {
                        chordPrefs.setShowFretboards(showFretboards);
                        saveOK = chordPrefs.save();
                    } else {
                        saveOK = false;
                    }
                } else {
                    saveOK = false;
                }
            } else {
                Settings41 s41 = new Settings41(fx, version);
                loadOK = s41.load();
                if (loadOK) {
                    boolean oldShowFretboards = s41.isShowFretboards();
                    if (oldShowFretboards != showFretboards) {
                        s41.setShowFretboards(showFretboards);
                        saveOK = s41.save();
                    } else {
                        saveOK = false;
                    }
                } else {
                    saveOK = false;
                }
            }

            if (saveOK) {
                this.showFretboards = showFretboards;
                if (showFretboards) {
                    togglingOn = true;
                } else {
                    togglingOff = true;
                }
            }

            // adjust the chord and fretboard baselines when toggling
            if (togglingOn || togglingOff) {
                ChordBaseline chordBaseline = new ChordBaseline(fx, version);
                boolean clOK = chordBaseline.load((short) 0, (short) 0);
                int oldChordBaseline = 0;
                int newChordBaseline = 0;
                int newFbBaseline = 0;
                if (clOK) {
                    if (togglingOn) {
                        oldChordBaseline = chordBaseline.getOffset();
                        // Turning fretboards on raises the chord baseline by 144 and puts the
                        // fretboard baseline 42 below the new chord baseline: from 0, the chord
                        // baseline becomes 144 and the fretboard baseline 102.
                        newChordBaseline = oldChordBaseline + 144;
                        newFbBaseline = newChordBaseline - 42;

                        // adjust chordBaseline offset
                        chordBaseline.setOffset(newChordBaseline);
                        chordBaseline.save();

                        // adjust fretboard baseline offset
                        BaselineFretboards fretboardBaseline = new BaselineFretboards(fx, version);
                        boolean glOK = fretboardBaseline.load((short) 0, (short) 0);
                        if (glOK) {
                            // The fretboard baseline is saved only when it differs; when none can
                            // be loaded, one is created at the new offset.
                            if (fretboardBaseline.getOffset() != newFbBaseline) {
                                fretboardBaseline.setOffset(newFbBaseline);
                                fretboardBaseline.save();
                            }
                        } else {
                            fretboardBaseline.setOffset(newFbBaseline);
                            fretboardBaseline.create((short) 0,(short) 0);
                        }
                    } else if (togglingOff) {
                        // only lower the chord baseline if there were no default Y position chords in the file
                        if (!anyChordDefaultY) {
                            // Turning off lowers the chord baseline by the same 144, undoing the
                            // raise.
                            oldChordBaseline = chordBaseline.getOffset();
                            newChordBaseline = oldChordBaseline - 144;
                            chordBaseline.setOffset(newChordBaseline);
                            chordBaseline.save();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is rethrown wrapped in a runtime exception naming the method; read's
            // general catch then logs it as an import error and returns true.
            throw new DoletRuntimeException(e,"FinaleFromXml setShowFretboards");
        }
    }

    /**
     * @return the anyXmlFretboards
     */
    boolean isAnyXmlFretboards() {
        return anyXmlFretboards;
    }

    /**
     * @param anyXmlFretboards the anyXmlFretboards to set
     */
    void setAnyXmlFretboards(boolean anyXmlFretboards) {
        this.anyXmlFretboards = anyXmlFretboards;
    }

    /**
     * @return the firstMeasureTopPartNumber
     */
    int getFirstMeasureTopPartNumber() {
        return firstMeasureTopPartNumber;
    }

    /**
     * @return the firstMeasureBottomPartNumber
     */
    int getFirstMeasureBottomPartNumber() {
        return firstMeasureBottomPartNumber;
    }

    /**
     * @return the keyChanged
     */
    boolean isKeyChanged() {
        return keyChanged;
    }

    /**
     * @param keyChanged the keyChanged to set
     */
    void setKeyChanged(boolean keyChanged) {
        this.keyChanged = keyChanged;
    }

    /**
     * @return the keyCancelled
     */
    boolean isKeyCancelled() {
        return keyCancelled;
    }

    /**
     * @param keyCancelled the keyCancelled to set
     */
    void setKeyCancelled(boolean keyCancelled) {
        this.keyCancelled = keyCancelled;
    }

    /**
     * @return the keyCancelledBetweenSharpsAndFlats
     */
    boolean isKeyCancelledBetweenSharpsAndFlats() {
        return keyCancelledBetweenSharpsAndFlats;
    }

    /**
     * @param keyCancelledBetweenSharpsAndFLats the keyCancelledBetweenSharpsAndFlats to set
     */
    void setKeyCancelledBetweenSharpsAndFlats(boolean keyCancelledBetweenSharpsAndFLats) {
        this.keyCancelledBetweenSharpsAndFlats = keyCancelledBetweenSharpsAndFLats;
    }

    /**
     * @return the unslashedFlaggedGraceNotePresent
     */
    boolean isUnslashedFlaggedGraceNotePresent() {
        return unslashedFlaggedGraceNotePresent;
    }

    /**
     * @param unslashedFlaggedGraceNotePresent the unslashedFlaggedGraceNotePresent to set
     */
    void setUnslashedFlaggedGraceNotePresent(boolean unslashedFlaggedGraceNotePresent) {
        this.unslashedFlaggedGraceNotePresent = unslashedFlaggedGraceNotePresent;
    }

    /**
     * @return the fretStyleID
     */
    short getFretStyleID() {
        return this.fretStyleID;
    }

    /**
     * @param fretStyleID the fretStyleID to set
     */
    void setFretStyleID(short fretStyleID) {
        // Saves the fret style through ChordPrefs or Settings41 by version; the field takes the
        // new ID only when both load and save succeed.
        try {
            boolean chordOK;
            if (version.GE(Version.FIN_26_2)) {
                ChordPrefs chordPrefs = new ChordPrefs(fx, version);
                chordOK = chordPrefs.load();
                if (chordOK) {
                    chordPrefs.setFretStyleID(fretStyleID);
                    chordOK = chordPrefs.save();
                }
            } else {
                Settings41 s41 = new Settings41(fx, version);
                chordOK = s41.load();
                if (chordOK) {
                    s41.setFretStyleID(fretStyleID);
                    chordOK = s41.save();
                }
            }
            if (chordOK) {
                this.fretStyleID = fretStyleID;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml setFretStyleID");
        }
    }

    /**
     * @return the fretInstID
     */
    short getFretInstID() {
        // Read from the document in initializeDocumentPrefs; no method here changes it.
        return this.fretInstID;
    }

    /**
     * Returns the textFont
     * @return the textFont
     */
    DefaultFontPrefs getTextFont() {
        return this.textFont;
    }

    /**
     * Returns the groupNameFont
     * @return the groupNameFont
     */
    DefaultFontPrefs getGroupNameFont() {
        return this.groupNameFont;
    }

    /**
     * Returns the repeatFont
     * @return the repeatFont
     */
    DefaultFontPrefs getRepeatFont() {
        return this.repeatFont;
    }

    /**
     * Returns the staffNameFont
     * @return the staffNameFont
     */
    DefaultFontPrefs getStaffNameFont() {
        return this.staffNameFont;
    }

    /**
     * Returns the percAcciFont
     * @return the percAcciFont
     */
    DefaultFontPrefs getPercAcciFont() {
        return this.percAcciFont;
    }

    /**
     * Returns the percNoteFont
     * @return the percNoteFont
     */
    DefaultFontPrefs getPercNoteFont() {
        return this.percNoteFont;
    }

    /**
     * Returns the layout
     * @return the layout
     */
    Layout getLayout() {
        return layout;
    }

    /**
     * Gets the Finale version.
     * @return the Finale version.
     */
    Version getVersion() {
        return this.version;
    }

    /**
     * Gets the Import Version.
     * @return the Import Version.
     */
    int getImportVersion() {
        // MusicXML version times ten; stays 10 when the file states no version.
        return importVersion;
    }

    /**
     * @return the chordLeftAlign
     */
    int getChordLeftAlign() {
        return this.chordLeftAlign;
    }

    /**
     * @param align the chordLeftAlign to set
     */
    void setChordLeftAlign(int align) {
        this.chordLeftAlign = align;
    }

    /**
     * @return the chordCenterAlign
     */
    int getChordCenterAlign() {
        return this.chordCenterAlign;
    }

    /**
     * @param align the chordCenterAlign to set
     */
    void setChordCenterAlign(int align) {
        this.chordCenterAlign = align;
    }

    /**
     * @return the anyChordDefaultY
     */
    boolean isAnyChordDefaultY() {
        return anyChordDefaultY;
    }

    /**
     * @param anyChordDefaultY the anyChordDefaultY to set
     */
    void setAnyChordDefaultY(boolean anyChordDefaultY) {
        this.anyChordDefaultY = anyChordDefaultY;
    }

    /**
     * @return the anyGermanChordStyle
     */
    boolean isAnyGermanChordStyle() {
        return anyGermanChordStyle;
    }

    /**
     * @param anyGermanChordStyle the anyGermanChordStyle to set
     */
    void setAnyGermanChordStyle(boolean anyGermanChordStyle) {
        this.anyGermanChordStyle = anyGermanChordStyle;
    }

    /**
     * @return the anyNashvilleChordStyle
     */
    boolean isAnyNashvilleChordStyle() {
        return anyNashvilleChordStyle;
    }

    /**
     * @param anyNashvilleChordStyle the anyNashvilleChordStyle to set
     */
    void setAnyNashvilleChordStyle(boolean anyNashvilleChordStyle) {
        this.anyNashvilleChordStyle = anyNashvilleChordStyle;
    }

    /**
     * @return the anyNashvilleBChordStyle
     */
    boolean isAnyNashvilleBChordStyle() {
        return anyNashvilleBChordStyle;
    }

    /**
     * @param anyNashvilleBChordStyle the anyNashvilleBChordStyle to set
     */
    void setAnyNashvilleBChordStyle(boolean anyNashvilleBChordStyle) {
        this.anyNashvilleBChordStyle = anyNashvilleBChordStyle;
    }

    /**
     * @return the anyRomanChordStyle
     */
    boolean isAnyRomanChordStyle() {
        return anyRomanChordStyle;
    }

    /**
     * @param anyRomanChordStyle the anyRomanChordStyle to set
     */
    void setAnyRomanChordStyle(boolean anyRomanChordStyle) {
        this.anyRomanChordStyle = anyRomanChordStyle;
    }

    /**
     * @return the anyScandinavianChordStyle
     */
    boolean isAnyScandinavianChordStyle() {
        return anyScandinavianChordStyle;
    }

    /**
     * @param anyScandinavianChordStyle the anyScandinavianChordStyle to set
     */
    void setAnyScandinavianChordStyle(boolean anyScandinavianChordStyle) {
        this.anyScandinavianChordStyle = anyScandinavianChordStyle;
    }

    /**
     * @return the anySolfeggioChordStyle
     */
    boolean isAnySolfeggioChordStyle() {
        return anySolfeggioChordStyle;
    }

    /**
     * @param anySolfeggioChordStyle the anySolfeggioChordStyle to set
     */
    void setAnySolfeggioChordStyle(boolean anySolfeggioChordStyle) {
        this.anySolfeggioChordStyle = anySolfeggioChordStyle;
    }

    /**
     * @return the anyNonSolfeggioChordStyle
     */
    boolean isAnyNonSolfeggioChordStyle() {
        return anyNonSolfeggioChordStyle;
    }

    /**
     * @param anyNonSolfeggioChordStyle the anyNonSolfeggioChordStyle to set
     */
    void setAnyNonSolfeggioChordStyle(boolean anyNonSolfeggioChordStyle) {
        this.anyNonSolfeggioChordStyle = anyNonSolfeggioChordStyle;
    }

    /**
     * Gets a chord suffix from the suffix map.
     * @param cmper the chord suffix to find
     * @return the chord suffix (possibly null)
     */
    InputChordSuffix getChordSuffix(short cmper) {
        // Returns null for a cmper that was never put.
        return this.chordSuffixes.get(cmper);
    }

    /**
     * Puts a chord suffix to the suffix map.
     * @param cmper the suffix cmper
     * @param suffix the suffix object
     */
    void putChordSuffix(short cmper, InputChordSuffix suffix) {
        // A second put with the same cmper replaces the earlier suffix.
        this.chordSuffixes.put(cmper, suffix);
    }

    /**
     * Gets the instrument sound count.
     * @return the instrument sound count
     */
    int getInstrumentSoundCount() {
        return this.instrumentSoundCount;
    }

    /**
     * Sets the instrument sound count.
     * @param instrumentSoundCount the instrument sound count.
     */
    void setInstrumentSoundCount(int instrumentSoundCount) {
        this.instrumentSoundCount = instrumentSoundCount;
    }

    /**
     * Gets the virtual instrument sound count.
     * @return the virtual instrument sound count
     */
    int getVirtualInstrumentCount() {
        return this.virtualInstrumentCount;
    }

    /**
     * Sets the virtual instrument sound count.
     * @param virtualInstrumentCount the virtual instrument sound count.
     */
    void setVirtualInstrumentCount(int virtualInstrumentCount) {
        this.virtualInstrumentCount = virtualInstrumentCount;
    }

    /**
     * Gets the error report.
     * @return the error report.
     */
    public ErrorReport getErrorReport() {
        return this.errorReport;
    }

    /**
     * @return the displayTransposed
     */
    boolean isDisplayTransposed() {
        return displayTransposed;
    }

    /**
     * @param displayTransposed the displayTransposed to set
     */
    void setDisplayTransposed(boolean displayTransposed) {
        this.displayTransposed = displayTransposed;
    }

    /**
     * @return the retainOctaveTransposition
     */
    boolean isRetainOctaveTranspositions() {
        return retainOctaveTranspositions;
    }

    /**
     * @param retainOctaveTranspositions the retainOctaveTransposition to set
     */
    void setRetainOctaveTranspositions(boolean retainOctaveTranspositions) {
        this.retainOctaveTranspositions = retainOctaveTranspositions;
    }

    /**
     * Adds lookups for alternate names containing line-type and/or line-shape and/or line-length.
     *
     * @param artic The articulation to add
     * @param overwrite flag overwrite an existing articulation with the same name
     */
    private void addVariantNames(Articulation artic, boolean overwrite) {
        try {
            // The three attributes come from the articulation's main element; an absent attribute
            // reads as empty and adds no names.
            String lineType = artic.getMainElement().getAttribute("line-type");
            String lineShape = artic.getMainElement().getAttribute("line-shape");
            String lineLength = artic.getMainElement().getAttribute("line-length");
            boolean hasLineType = !lineType.isEmpty();
            boolean hasLineShape = !lineShape.isEmpty();
            boolean hasLineLength = !lineLength.isEmpty();
            String nameT;
            String nameTs;
            String nameTsl;
            String nameTl;
            String nameS;
            String nameSl;
            String nameL;
            // Every combination of the present attributes, kept in type, shape, length order, is
            // appended to the main name with spaces. With all three, main name m gives seven keys:
            // m t, m s, m t s, m l, m t l, m s l and m t s l.
            if (hasLineType || hasLineShape || hasLineLength) {
                if (hasLineType) {
                    nameT = artic.getMainName() + " " + lineType;
                    // With overwrite the articulation replaces any entry under the same key;
                    // otherwise an existing entry is kept. The caller passes whether the main name
                    // itself was replaced, so variants follow that decision.
                    if (overwrite) {
                        articulations.put(nameT, artic);
                    } else {
                        articulations.putIfAbsent(nameT, artic);
                    }
                    if (hasLineShape) {
                        nameS = artic.getMainName() + " " + lineShape;
                        nameTs = nameT + " " + lineShape;
                        if (overwrite) {
                            articulations.put(nameS, artic);
                            articulations.put(nameTs, artic);
                        } else {
                            articulations.putIfAbsent(nameS, artic);
                            articulations.putIfAbsent(nameTs, artic);
                        }
                        if (hasLineLength) {
                            nameL = artic.getMainName() + " " + lineLength;
                            nameTl = nameT + " " + lineLength;
                            nameSl = nameS + " " + lineLength;
                            nameTsl = nameTs + " " + lineLength;
                            if (overwrite) {
                                articulations.put(nameL, artic);
                                articulations.put(nameTl, artic);
                                articulations.put(nameSl, artic);
                                articulations.put(nameTsl, artic);
                            } else {
                                articulations.putIfAbsent(nameL, artic);
                                articulations.putIfAbsent(nameTl, artic);
                                articulations.putIfAbsent(nameSl, artic);
                                articulations.putIfAbsent(nameTsl, artic);
                            }
                        }
                    } else {
                        // Type and length without shape add m l and m t l.
                        if (hasLineLength) {
                            nameL = artic.getMainName() + " " + lineLength;
                            nameTl = nameT + " " + lineLength;
                            if (overwrite) {
                                articulations.put(nameL, artic);
                                articulations.put(nameTl, artic);
                            } else {
                                articulations.putIfAbsent(nameL, artic);
                                articulations.putIfAbsent(nameTl, artic);
                            }
                        }
                    }
                } else if (hasLineShape) {
                    // Shape without type adds m s, and with a length also m l and m s l.
                    nameS = artic.getMainName() + " " + lineShape;
                    if (overwrite) {
                        articulations.put(nameS, artic);
                    } else {
                        articulations.putIfAbsent(nameS, artic);
                    }
                    if (hasLineLength) {
                        nameL = artic.getMainName() + " " + lineLength;
                        nameSl = nameS + " " + lineLength;
                        if (overwrite) {
                            articulations.put(nameL, artic);
                            articulations.put(nameSl, artic);
                        } else {
                            articulations.putIfAbsent(nameL, artic);
                            articulations.putIfAbsent(nameSl, artic);
                        }
                    }
                } else {
                    // A length alone adds only m l.
                    if (hasLineLength) {
                        nameL = artic.getMainName() + " " + lineLength;
                        if (overwrite) {
                            articulations.put(nameL, artic);
                        } else {
                            articulations.putIfAbsent(nameL, artic);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml addVariantNames");
        }
    }

    /**
     * Applies chord settings from the document
     */
    private void applyChordSettings() {
        try {
            // determine if we have any chord settings that should affect the file default
            boolean anyChordSetting = (this.chordLeftAlign > 0) || (this.chordCenterAlign > 0);
            // Chord preferences are touched only when some chord asked for an alignment or one of
            // these styles; the NashvilleB and non-solfeggio flags only refine the choice and do
            // not start it.
            if (!anyChordSetting) {
                anyChordSetting = this.anyRomanChordStyle ||
                                  this.anyNashvilleChordStyle ||
                                  this.anySolfeggioChordStyle ||
                                  this.anyGermanChordStyle ||
                                  this.anyScandinavianChordStyle;
            }

            if (anyChordSetting) {
                ChordPrefs chordPrefs = new ChordPrefs(fx, version);
                boolean cpOk = chordPrefs.load();
                if (cpOk) {
                    boolean needSave = false;

                    // establish preference for left or center
                    if (!(this.chordCenterAlign == 0) && (this.chordLeftAlign <= 2 * this.chordCenterAlign)) {
                        // Center wins only when the counts clearly favor it: center nonzero, left
                        // at most twice center, and left zero or center more than twice left. Left
                        // 0, center 1 sets 2; left 3, center 2 changes nothing; left 5, center 2,
                        // or center 0, sets 0.
                        if ((this.chordLeftAlign == 0) || (this.chordCenterAlign > (2 * this.chordLeftAlign))) {
                            chordPrefs.setDefChordAlignment((short) 2);
                            needSave = true;
                        }
                    } else {
                        chordPrefs.setDefChordAlignment((short) 0);
                        needSave = true;
                    }

                    // establish preference for chord style
                    if (this.anyRomanChordStyle) {
                        // Priority is roman first, then nashville (7 with the B variant, otherwise
                        // 2), then solfeggio, then german, then scandinavian; needSave records
                        // that a style was set.
                        chordPrefs.setChordStyle((short) 1);
                        needSave = true;
                    } else {
                        if (this.anyNashvilleChordStyle) {
                            if (this.anyNashvilleBChordStyle) {
                                chordPrefs.setChordStyle((short) 7);
                            } else {
                                chordPrefs.setChordStyle((short) 2);
                            }
                            needSave = true;
                        } else {
                            // Solfeggio is chosen only when no chord used a non-solfeggio style; a
                            // mix falls through to the german and scandinavian checks.
                            if (this.anySolfeggioChordStyle && !this.anyNonSolfeggioChordStyle) {
                                chordPrefs.setChordStyle((short) 4);
                                needSave = true;
                            } else {
                                if (this.anyGermanChordStyle) {
                                    chordPrefs.setChordStyle((short) 3);
                                    needSave = true;
                                } else {
                                    if (this.anyScandinavianChordStyle) {
                                        chordPrefs.setChordStyle((short) 6);
                                        needSave = true;
                                    }
                                }
                            }
                        }
                    }

                    // save the chord preferences
                    if (needSave) {
                        chordPrefs.save();
                    }
                }
            }

            // ensure that Fretboard Diagrams are consistent
            if (this.showFretboards) {
                // Fretboards shown by the document but absent from the file are turned off, which
                // also lowers the chord baseline unless chords carried a default-y.
                if (!this.anyXmlFretboards) {
                    this.setShowFretboards(false);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applyChordSettings");
        }
    }

    /**
     * Applies key signature cancel settings.
     */
    private void applyKeySignatureCancelSettings() {
        try {
            // Skipped when formatting is restricted, and when the file showed neither a key change
            // nor a cancellation.
            if (!restrictFormatting) {
                if (keyCancelled || keyChanged) {
                    // turn outgoing key cancellation off when key changes were imported without
                    // cancellation, and on when cancellation was imported
                    if (version.GE(Version.FIN_26_2)) {
                        KeySignaturePrefs keySigPrefs = new KeySignaturePrefs(fx, version);
                        if (keySigPrefs.load()) {
                            // With cancellation already on, key changes without any cancellation
                            // turn it off along with the sharps-to-flats option; otherwise only
                            // the sharps-to-flats option is taken from the file. With it off, a
                            // seen cancellation turns it on.
                            if (keySigPrefs.isDoKeyCancel()) {
                                if (keyChanged && !keyCancelled) {
                                    keySigPrefs.setDoKeyCancel(false);
                                    keySigPrefs.setDoKeyCancelBetweenSharpsFlats(false);
                                } else {
                                    keySigPrefs.setDoKeyCancelBetweenSharpsFlats(keyCancelledBetweenSharpsAndFlats);
                                }
                                keySigPrefs.save();
                            } else if (keyCancelled) {
                                keySigPrefs.setDoKeyCancel(true);
                                keySigPrefs.setDoKeyCancelBetweenSharpsFlats(keyCancelledBetweenSharpsAndFlats);
                                keySigPrefs.save();
                            }
                        }
                    } else {
                        Settings12 s12 = new Settings12(fx, version);
                        if (s12.load()) {
                            // The same rules apply before FIN_26_2, on Settings12.
                            if (s12.isKeysigCancelOutgoing()) {
                                if (keyChanged && !keyCancelled) {
                                    s12.setKeysigCancelOutgoing(false);
                                    s12.setKeysigCancelBetweenSharpsAndFlats(false);
                                } else {
                                    s12.setKeysigCancelBetweenSharpsAndFlats(keyCancelledBetweenSharpsAndFlats);
                                }
                                s12.save();
                            } else if (keyCancelled) {
                                s12.setKeysigCancelOutgoing(true);
                                s12.setKeysigCancelBetweenSharpsAndFlats(keyCancelledBetweenSharpsAndFlats);
                                s12.save();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applyKeySignatureCancelSettings");
        }
    }

    /**
     * Applies the stored note spacing settings
     * @param forScore the flag indicating we are forming the score
     * @return true if the settings were applied successfully
     */
    private boolean applyNoteSpacing(boolean forScore) {
        try {
            // result keeps only the return of the last menu command, so an earlier command's
            // failure is not reported.
            boolean result = false;
            // run the note spacing menu commands on the whole document
            if (platform.equals("Windows")) {
                // Windows uses numeric command IDs and other platforms four-character codes, in
                // the same four-step structure; the third command and the accidental check run
                // only for the score, not for linked parts.
                result = fx.executeMenuItem(33000);
                result = fx.executeMenuItem(10515);
                if (forScore) {
                    result = fx.executeMenuItem(12122);
                    if (!noAccidentals) {
                        fx.checkFin2012Accidentals();
                    }
                }
                result = fx.executeMenuItem(12106);
            } else {
                result = fx.executeMenuItem(Pdk.fourCharCode("TOSe"));
                result = fx.executeMenuItem(Pdk.fourCharCode("sall"));
                if (forScore) {
                    result = fx.executeMenuItem(Pdk.fourCharCode("MUTi"));
                    if (!noAccidentals) {
                        fx.checkFin2012Accidentals();
                    }
                }
                result = fx.executeMenuItem(Pdk.fourCharCode("MSpN"));
            }
            // Afterwards the current region is replaced with a new ERegion and the layout is
            // updated.
            fx.setCurERegion(new ERegion());
            fx.updateLayout((short) 0, false);
            return result;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applyNoteSpacing");
        }
    }

    /**
     * Applies playback configuration
     */
    private void applyPlayback() {
        try {
            // Nothing changes unless parts defined instrument sounds. Virtual instruments select
            // system 4 with a sound reset; otherwise the current system is reapplied only when it
            // is not 0.
            if (instrumentSoundCount > 0) {
                if (virtualInstrumentCount > 0) {
                    fx.setPlaybackSystem((short) 4, true);
                } else {
                    short defaultPlaybackSystem = fx.getPlaybackSystem();
                    if (defaultPlaybackSystem != 0) {
                        boolean resetSounds = true;
                        // Imported channel sounds are kept when a part used 0-based channel 9, or
                        // when at least half the parts had channels and the system is not 4: 3 of
                        // 5 parts gives 6 >= 5, so sounds are kept.
                        if (anyGmPercussionChannel || ((partsWithChannels * 2 >= parts) && (defaultPlaybackSystem != 4))) {
                            // keep the imported channel sounds
                            resetSounds = false;
                        }
                        fx.setPlaybackSystem(defaultPlaybackSystem, resetSounds);
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applyPlayback");
        }
    }

    /**
     * Applies grace note settings
     */
    private void applyGraceNoteSettings() {
        try {
            // Acts only when an unslashed flagged grace note was seen and formatting is not
            // restricted, and saves only when the slash preference was on.
            if (unslashedFlaggedGraceNotePresent && !restrictFormatting) {
                if (version.GE(Version.FIN_26_2)) {
                    GraceNotePrefs graceNotePrefs = new GraceNotePrefs(fx, version);
                    boolean ok = graceNotePrefs.load();
                    if (ok && graceNotePrefs.isSlashFlaggedGraceNotes()) {
                        graceNotePrefs.setSlashFlaggedGraceNotes(false);
                        graceNotePrefs.save();
                    }
                } else {
                    Settings44 s44 = new Settings44(fx);
                    boolean ok = s44.load();
                    if (ok && s44.isGraceAlwaysSlash()) {
                        s44.setGraceAlwaysSlash(false);
                        s44.save();
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applyGraceNoteSettings");
        }
    }

    /**
     * Applies keyboard octave transposition retain settings
     */
    private void applyRetainOctaveTranspositionSetting() {
        try {
            // Retention is turned off only when the score is shown in concert pitch and the poll's
            // winner is false; otherwise the layout keeps its setting.
            if (!displayTransposed && !retainOctaveTranpositionsPoll.getWinner()) {
                layout.setRetainOctaveTransInConcertPitch(false);
                retainOctaveTranspositions = false;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applyRetainOctaveTranspositionSetting");
        }
    }

    /**
     * Applies smart shape settings
     */
    private void applySmartShapeSettings() {
        try {
            // Winners are the raw strings of the file's dash-length and space-length attributes;
            // an empty winner leaves that length at 0.
            String dashLengthWinner = dashLengthPoll.getWinner();
            String spaceLengthWinner = spaceLengthPoll.getWinner();

            if (dashLengthWinner.length() > 0 || spaceLengthWinner.length() > 0) {
                double dashLength = 0.0;
                double spaceLength = 0.0;

                if (!dashLengthWinner.isEmpty()) {
                    try {
                        dashLength = Double.parseDouble(dashLengthWinner);
                    } catch (NumberFormatException e) {
                        dashLength = 0.0;
                    }
                }

                if (!spaceLengthWinner.isEmpty()) {
                    try {
                        spaceLength = Double.parseDouble(spaceLengthWinner);
                    } catch (NumberFormatException e) {
                        spaceLength = 0.0;
                    }
                }

                // Lengths are multiplied by 2.4 and rounded: a dash-length of 10 becomes 24. A
                // length that rounds to 0 or fails to parse leaves the document value unchanged.
                int dashLengthEvpus = (int) Math.round(dashLength * 2.4);
                int spaceLengthEvpus = (int) Math.round(spaceLength * 2.4);
                if (dashLengthEvpus > 0 || spaceLengthEvpus > 0) {
                    if (version.GE(Version.FIN_26_2)) {
                        SmartShapePrefs smartShapePrefs = new SmartShapePrefs(fx, version);
                        if (smartShapePrefs.load()) {
                            if (dashLengthEvpus > 0) {
                                smartShapePrefs.setSmartDashOn(dashLengthEvpus);
                            }
                            if (spaceLengthEvpus > 0) {
                                smartShapePrefs.setSmartDashOff(spaceLengthEvpus);
                            }
                            smartShapePrefs.save();
                        }
                    } else {
                        // Before FIN_26_2 both lengths are four-byte values in field info 12, at
                        // positions 0 and 2.
                        FieldInfo fieldInfo12 = new FieldInfo(fx);
                        boolean ok = fieldInfo12.load((short) 12);
                        if (ok) {
                            if (dashLengthEvpus > 0) {
                                fieldInfo12.setFourbyteValue(0, dashLengthEvpus);
                            }
                            if (spaceLengthEvpus > 0) {
                                fieldInfo12.setFourbyteValue(2, spaceLengthEvpus);
                            }
                            fieldInfo12.save();
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml applySmartShapeSettings");
        }
    }

    /**
     * Checks to see if the measure numbering regions map nicely to MusicXML.
     * @param measureList the list of measures in the MusicXML file.
     * @return true if the regions map to MusicXML.
     */
    private boolean checkRegions(NodeList measureList) {
        try {
            // initialize the regions from the document defaults
            int len = measureList.getLength();
            // Builds numbering regions for the measure count without applying them, only to
            // inspect the document defaults.
            MeasureNumbering numbering = new MeasureNumbering(fx,version);
            numbering.initialize(len, false);

            // check each region to see if its base is 10
            if (numbering.getRegionCount() == 0) {
                return false;
            }

            // No regions, or any region whose base is not 10, means the file's measure numbers
            // cannot be mapped.
            for (int i = 0; i < numbering.getRegionCount(); i++) {
                if (numbering.getBase(i) != 10) {
                    return false;
                }
            }

            // verify that the non-implicit measure numbers run consecutively, allowing
            // jumps after implicit measures
            boolean firstNumber = true;
            // Each non-implicit measure must be numbered one past the previous non-implicit one,
            // except that right after an implicit measure any number not lower than that is
            // allowed. 1, 2, implicit, 3 passes; 1, 2, implicit, 7 passes; 1, 3 fails.
            boolean wasImplicit = false;
            int lastNumber = 0;
            // nonImplicit feeds the final rule: regions are used only when at least half of the
            // measures are non-implicit, so 2 of 4 passes and 1 of 3 fails.
            int nonImplicit = 0;

            for (int i = 0; i < len; i++) {
                Element measure = (Element) measureList.item(i);
                boolean implicit = measure.getAttribute("implicit").equals("yes");
                // A missing or unreadable number gives -1, which fails a non-implicit measure but
                // is ignored for an implicit one.
                int number = DomTools.getIntAttribute(measure, "number", -1);
                if (!implicit) {
                    nonImplicit++;
                    if (number < 0) {
                        return false;
                    }
                    if (firstNumber) {
                        lastNumber = number;
                        firstNumber = false;
                    } else {
                        if (wasImplicit) {
                            if (number < lastNumber + 1) {
                                return false;
                            }
                        } else {
                            if (number != lastNumber + 1) {
                                return false;
                            }
                        }
                    }
                    lastNumber = number;
                }
                // wasImplicit holds only the previous measure, so the relaxed rule applies just to
                // the first numbered measure after an implicit one.
                wasImplicit = implicit;
            }

            // only use the regions if at least 50% of the measures are non-implicit
            return (nonImplicit * 2 >= len);
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml checkRegions");
        }
    }


    /**
     * Ends processing by freeing up memory that can be quite large for large files.
     */
    private void cleanup() {
        try {
            // Maps, layout lists and static caches that grow with the file are cleared, so memory
            // is freed and the next read starts empty.
            articulations.clear();
            textExpressions.clear();
            customLines.clear();
            staffStyles.clear();
            chords.clear();
            layout.getStaffSets().clear();
            layout.getInputPages().clear();
            InputGraphic.clear();
            InputStaffList.clear();
            InputText.clear();
            lyricNoExtends.clear();
            linkedPartFiles.clear();
            FinaleFont.clearFontsFoundOnSystem();

            // Array entries are nulled up to the counts of this read; the arrays themselves are
            // replaced on the next read.
            for (int i = 0; i < this.parts; i++) {
                xmlParts[i] = null;
            }

            for (int i = 0; i < this.groups; i++) {
                groupData[i] = null;
            }

            for (int i = 0; i < fx.getMaxLayers(); i++) {
                layerPrefs[i] = null;
            }

            for (int i = 0; i < this.measures; i++) {
                beatMap[i] = null;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml cleanup");
        }
    }

    /**
     * Computes the number of staves in the part.
     * @param part the XML part.
     * @return the number of staves.
     */
    private short computeStaves(Element part) {
        try {
            // Starts at 1, so a null part or one without staves elements counts one staff; the
            // largest staves value anywhere in the part wins, so values 1 then 2 give 2.
            short largest = 1;
            if (part != null) {
                NodeList allStaves = part.getElementsByTagName("staves");
                int len = allStaves.getLength();
                for (int i = 0; i < len; i++) {
                    short thisStaves = DomTools.getShortText(allStaves.item(i));
                    if (thisStaves > largest) {
                        largest = thisStaves;
                    }
                }
            }
            return largest;
        } catch (NumberFormatException e) {
            throw new DoletRuntimeException(e,"FinaleFromXml computeStaves");
        }
    }

    /**
     * Deletes the word extensions recorded as not extended in the MusicXML.
     */
    private void deleteExtraWordExtensions() {
        try {
            // Runs only when the document uses smart word extensions and the file did not declare
            // extend unsupported; read calls it after note spacing.
            if (smartWordExtensions && !noExtend) {
                for (LyricNoExtend lyricNoExtend : lyricNoExtends) {
                    lyricNoExtend.deleteExtension(fx, version);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml deleteExtraWordExtensions");
        }
    }

    /**
     * Gets the software used to create the file
     * @return the software
     */
    private String getSoftware() {
        try {
            // Without identification the string is empty, so every software-based choice takes its
            // default.
            if (rootIdentification == null) {
                return "";
            }
            NodeList list = rootIdentification.getElementsByTagName("software");
            StringBuilder softwareText = new StringBuilder();
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                Element sw = (Element) list.item(i);
                // All software elements below identification are joined with single spaces, empty
                // ones included, so a marker in any of them matches the contains checks.
                if (i > 0) {
                    softwareText.append(" ");
                }
                softwareText.append(DomTools.getText(sw).strip());
            }
            return softwareText.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml getSoftware");
        }
    }

    /**
     * Gets the software used to create the file
     * @return the software (from the first non-empty software tag only)
     */
    private String getFirstSoftware() {
        try {
            // Looks identification up again from root, and returns the first software text that is
            // non-empty after stripping, or an empty string.
            Element id = DomTools.getFirstChild(root, "identification", true);
            if (id != null) {
                NodeList list = id.getElementsByTagName("software");
                int len = list.getLength();
                for (int i = 0; i < len; i++) {
                    Element sw = (Element) list.item(i);
                    String softwareText = DomTools.getText(sw).strip();
                    if (!softwareText.isEmpty()) {
                        return softwareText;
                    }
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml getFirstSoftware");
        }
    }

    /**
     * Creates a blank stem for applying to SmartShape line ends
     */
    private void createBlankStem() {
        try {
            Shape blankShape = new Shape(fx);
            // The shape is created with -1 as the requested cmper; its cmper becomes the blank
            // stem ID only on success.
            boolean ok = blankShape.create((short) -1);

            if (ok) {
                blankStemID = blankShape.getCmper();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleToXml createBlankStem");
        }
    }

    /**
     * Adjusts the systems and pages of each input page against the next non-blank page.
     */
    private void adjustInputPages() {
        try {
            ArrayList<InputPage> inputPages = layout.getInputPages();
            // For each page, nextPage ends as the first later non-blank page; if all later pages
            // are blank it is the last page, and for the final page it stays null.
            for (short i = 0; i < inputPages.size(); i++) {
                InputPage inputPage = inputPages.get(i);
                InputPage nextPage = null;
                for (int j = i + 1; j < inputPages.size(); j++) {
                    // search for the next page that is not blank
                    nextPage = inputPages.get(j);
                    if (!nextPage.isBlankPage()) {
                        break;
                    }
                }
                inputPage.adjustSystemsAndPages(nextPage);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml adjustInputPages");
        }
    }

    /**
     * Post-processes after factoring in the document default staff sets, to add the overrides as new staff sets.
     */
    private void createStaffSets() {
        try {
            ArrayList<StaffSet> staffSets = layout.getStaffSets();
            int staffSetsSize = staffSets.size();

            // Index 0 holds the global staff set, so with one or none there is nothing to add.
            if (staffSetsSize <= 1) {
                // only the global staff set is present
                return;
            }

            // regenerate the staff systems before creating the staff sets
            fx.updateLayout((short) 0, false);

            // The layout is updated and group specs are counted before any staff set is created.
            GroupSpec.countAll(fx, version);
            new GroupSpec(fx, version);

            for (short i = 1; i < staffSetsSize; i++) {
                StaffSet staffSet = staffSets.get(i);
                // Only sets that differ from the global one are created, but enductions are tried
                // for every non-null set; when they apply, staff system i is loaded and its line
                // percentage flag saved.
                if (staffSet != null && staffSet.isChangedFromGlobal()) {
                    staffSet.create(this);
                }
                boolean newLp = staffSet != null && staffSet.createEnductions();
                if (newLp) {
                    StaffSystemSpec ss = new StaffSystemSpec(fx, version);
                    boolean ssOk = ss.load(i);
                    if (ssOk) {
                        ss.setLinePerc(true);
                        ss.save();
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml createStaffSets");
        }
    }

    /**
     * Reads ArticulationDefinition objects, extracting Articulation to put into a map
     * of useful, named Articulations.
     */
    private void initializeArticulations() {
        try {
            articulations.clear();
            short cmper = 0;
            boolean result;
            boolean done = false;
            ArticulationDefinition articulationDef = new ArticulationDefinition(fx, version);

            // Walks definitions in cmper order with next, starting from 0; each found cmper is the
            // start point of the following call.
            while (!done) {
                result = articulationDef.next(cmper);
                if (result) {
                    cmper = articulationDef.getCmper();
                    Articulation artic = new Articulation(fx, version);
                    artic.loadFromFinale(doc, cmper, null);

                    // only articulations whose main and flipped forms share a name are mapped
                    if (artic.getMainElement() != null
                        && artic.getFlippedElement() != null
                        && !artic.getMainName().isEmpty()
                        && !artic.getFlippedName().isEmpty()
                        && artic.getMainName().equals(artic.getFlippedName())
                        && !artic.isCopyHorizontal()) {

                        // When two definitions share a name, the one already mapped stays if it is
                        // preferred for import over the new one; otherwise the new one replaces
                        // it, and its variant names follow the same decision.
                        Articulation oldArtic = articulations.get(artic.getMainName());
                        boolean doPut = oldArtic == null;
                        if (!doPut) {
                            doPut = !oldArtic.isPreferredForImportOver(artic);
                        }
                        if (doPut) {
                            articulations.put(artic.getMainName(), artic);
                        }
                        if (artic.hasVariantNames()) {
                            addVariantNames(artic, doPut);
                        }
                    }
                } else {
                    done = true;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeArticulations");
        }
    }

    /**
     * Initializes the custom lines list.
     */
    private void initializeCustomLines() {
        try {
            this.customLines.clear();
            // PedalLine's shared state is reset so pedal lines are recognized afresh for this
            // document.
            PedalLine.reset();

            // Glissando, tab slide and guitar bend line styles are read from the document and also
            // stored statically in SmartShape.
            if (version.GE(Version.FIN_26_2)) {
                // the glissando style is in the SmartShape preferences
                SmartShapePrefs smartShapePrefs = new SmartShapePrefs(fx, version);
                if (smartShapePrefs.load()) {
                    glissandoLineID = smartShapePrefs.getSsLineStyleCmp_Glissando();
                    tabSlideLineID = smartShapePrefs.getSsLineStyleCmp_TabSlide();
                    guitarBendLineID = smartShapePrefs.getSsLineStyleCmp_TabBendCurve();
                    SmartShape.setGlissandoLineID(glissandoLineID);
                    SmartShape.setTabSlideLineID(tabSlideLineID);
                    SmartShape.setGuitarBendLineID(guitarBendLineID);
                }
            } else {
                Settings92 s92 = new Settings92(fx);
                boolean ok = s92.load();
                if (ok) {
                    glissandoLineID = s92.getGlissandoStyle();
                    tabSlideLineID = s92.getTabSlideStyle();
                    guitarBendLineID = s92.getGuitarBendStyle();
                    SmartShape.setGlissandoLineID(glissandoLineID);
                    SmartShape.setTabSlideLineID(tabSlideLineID);
                    SmartShape.setGuitarBendLineID(guitarBendLineID);
                }
            }

            short cmper = 0;
            short inci = 0;
            boolean ok;
            CustomLineDefinition lineDef = new CustomLineDefinition(fx, version);
            PedalLine pedalLine = new PedalLine(fx);

            // Walks custom lines by cmper and inci until next fails. Named lines go into the map
            // and may fill a standard ID; unnamed lines are tested as pedal lines.
            for (; ;) {
                ok = lineDef.next(cmper, inci);
                if (ok) {
                    cmper = lineDef.getCmper();
                    String name = lineDef.getName(this, doc);
                    if (!name.isEmpty()) {
                        this.customLines.put(name, cmper);
                        // Each standard ID keeps the first matching cmper; hammer-on and pull-off
                        // match any name starting with those words.
                        if (name.equals("bracket-solid-start-none-stop-none")) {
                            if (solidLineID == 0) {
                                solidLineID = cmper;
                            }
                        } else if (name.equals("dashes")) {
                            if (dashedLineID == 0) {
                                dashedLineID = cmper;
                            }
                        } else if (name.equals("bracket-wavy-start-none-stop-none")) {
                            if (wavyLineID == 0) {
                                wavyLineID = cmper;
                            }
                        } else if (name.equals("bracket-dotted-start-none-stop-none")) {
                            if (dottedLineID == 0) {
                                dottedLineID = cmper;
                            }
                        } else if (name.indexOf("hammer-on") == 0) {
                            if (hammerOnID == 0) {
                                hammerOnID = cmper;
                            }
                        } else if (name.indexOf("pull-off") == 0) {
                            if (pullOffID == 0) {
                                pullOffID = cmper;
                            }
                        } else if (name.equals("bracket-solid-start-up-stop-none")) {
                            if (pedalStartLineID == 0) {
                                pedalStartLineID = cmper;
                            }
                        } else if (name.equals("bracket-solid-start-up-stop-up")) {
                            if (pedalStartStopLineID == 0) {
                                pedalStartStopLineID = cmper;
                            }
                        } else if (name.equals("bracket-solid-start-none-stop-up")) {
                            if (pedalResumeStopLineID == 0) {
                                pedalResumeStopLineID = cmper;
                            }
                        }
                    }
                    else if (pedalLine.evaluate(lineDef)) {
                        if (pedalLine.getLineStartType() == PedalLine.PedalType.CHANGE) {
                            if (pedalLine.getLineEndType() == PedalLine.PedalType.STOP) {
                                if (pedalChangeStopLineID == 0) {
                                    pedalChangeStopLineID = cmper;
                                }
                            } else if (pedalLine.getLineEndType() == PedalLine.PedalType.NONE) {
                                if (pedalChangeLineID == 0) {
                                    pedalChangeLineID = cmper;
                                }
                            }
                        } else if (pedalLine.getLineEndType() == PedalLine.PedalType.CHANGE) {
                            if (pedalLine.getLineStartType() == PedalLine.PedalType.NONE) {
                                if (pedalResumeChangeLineID == 0) {
                                    pedalResumeChangeLineID = cmper;
                                }
                            }
                        }
                    }
                    // Named or not, the line whose cmper equals the glissando style has its type
                    // and trimmed center text recorded, and the tab slide line its type.
                    if (cmper == glissandoLineID) {
                        glissandoLineType = lineDef.getXmlLineType();
                        glissandoLineText = lineDef.getCenterFullText().trim();
                    }
                    if (cmper == tabSlideLineID) {
                        tabSlideLineType = lineDef.getXmlLineType();
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeCustomLines");
        }
    }

    /**
     * Sets up the initial credits
     */
    private void initializeCredits() {
        try {
            // Only direct children of the root are examined, so only score-level credits are
            // taken.
            NodeList children = root.getChildNodes();
            short page;
            int creditCount = 0;
            int len = children.getLength();
            for (int i = 0; i < len; i++) {
                Node n = children.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element)n;
                    if (e.getTagName().equals("credit")) {
                        // if any credits, delete all Finale credit text and graphics to start
                        if (creditCount == 0) {
                            PageText.deleteAllSinglePage(fx, version);
                            PageGraphic.deleteAllSinglePage(fx, version);
                        }
                        creditCount++;
                        // A credit without a page attribute goes on page 1.
                        page = DomTools.getShortAttribute(e, "page", (short)1);
                        Element creditImage = DomTools.getFirstChild(e, "credit-image");
                        // A credit with a credit-image becomes a page graphic; any other credit
                        // becomes page text.
                        if (creditImage != null) {
                            InputGraphic graphic = new InputGraphic(creditImage, this, fx, version);
                            graphic.createPageGraphic(page);
                        } else {
                            InputText text = new InputText(e, this, false, fx, version);
                            text.createAllText();
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeCredits");
        }
    }

    /**
     * Adjusts the text credits when importing individual parts from a multi-part MXL file
     * @param partRoot the part root element
     */
    private void adjustCreditsForPart(Element partRoot) {
        try {
            // Only text credits of the part file are handed to InputText for adjustment; image
            // credits are skipped.
            NodeList children = partRoot.getChildNodes();
            int len = children.getLength();
            for (int i = 0; i < len; i++) {
                Node n = children.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element)n;
                    if (e.getTagName().equals("credit")) {
                        Element creditImage = DomTools.getFirstChild(e, "credit-image");
                        if (creditImage == null) {
                            InputText text = new InputText(e, this, false, fx, version);
                            text.adjustCreditForPart();
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml adjustCreditsForPart");
        }
    }

    /**
     * Reads the score defaults in the XML part, concerning document defaults
     */
    private void initializeDefaults() {
        try {
            // The layout reads defaults even when formatting is restricted, and receives the flag
            // itself.
            Element defaults = DomTools.getFirstChild(root, "defaults");

            if (defaults != null) {
                // the layout records by flags which fonts the XML has changed
                layout.loadFromScoreDefaults(defaults, restrictFormatting, this);
            }

            // Font changes are applied only with a defaults element and unrestricted formatting;
            // otherwise the layout just loads the fonts already in the document.
            if (defaults != null && !restrictFormatting) {
                // apply new default settings for Finale fonts if they have changed
                boolean saveFonts = false;
                boolean ok;
                DefaultFontPrefs newFont;
                // A changed word font number, size or effects is copied into the text, group name,
                // repeat and staff name fonts, and saveFonts records that all four must be saved.
                if (layout.isWordFontNumChanged()) {
                    textFont.setFont(layout.getWordFont().getFont());
                    textFont.setFontName(layout.getWordFont().getFontName());
                    groupNameFont.setFont(layout.getWordFont().getFont());
                    groupNameFont.setFontName(layout.getWordFont().getFontName());
                    repeatFont.setFont(layout.getWordFont().getFont());
                    repeatFont.setFontName(layout.getWordFont().getFontName());
                    staffNameFont.setFont(layout.getWordFont().getFont());
                    staffNameFont.setFontName(layout.getWordFont().getFontName());
                    saveFonts = true;
                }
                if (layout.isWordFontSizeChanged()) {
                    textFont.setSize(layout.getWordFont().getSize());
                    groupNameFont.setSize(layout.getWordFont().getSize());
                    repeatFont.setSize(layout.getWordFont().getSize());
                    staffNameFont.setSize(layout.getWordFont().getSize());
                    saveFonts = true;
                }
                if (layout.isWordFontEfxChanged()) {
                    textFont.setEfx(layout.getWordFont().getEfx());
                    groupNameFont.setEfx(layout.getWordFont().getEfx());
                    repeatFont.setEfx(layout.getWordFont().getEfx());
                    staffNameFont.setEfx(layout.getWordFont().getEfx());
                    saveFonts = true;
                }
                if (saveFonts) {
                    textFont.save();
                    groupNameFont.save();
                    repeatFont.save();
                    staffNameFont.save();
                    // Font entries 32, 39 and 30 are loaded in turn into one holder and
                    // overwritten with the text font, each only when its load succeeds.
                    newFont = new DefaultFontPrefs(fx, version);
                    ok = newFont.load((short) 32);
                    if (ok) {
                        newFont.copyFrom(textFont);
                        newFont.save();
                    }
                    ok = newFont.load((short) 39);
                    if (ok) {
                        newFont.copyFrom(textFont);
                        newFont.save();
                    }
                    ok = newFont.load((short) 30);
                    if (ok) {
                        newFont.copyFrom(textFont);
                        newFont.save();
                    }
                }

                // A changed music font rebuilds the document font list and reloads the
                // music-related fonts, which also updates smuflMusicFont.
                if (layout.isMusicFontNumChanged()) {
                    FontInfo.initializeDocumentFonts(fx, version);
                    initializeMusicFontPrefs();
                }
            } else {
                // obtain the prevailing font settings
                layout.loadFontSettings();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeDefaults");
        }
    }

    /**
     * Initialize the global instrument list
     */
    private void initializeGlobalInstrumentList() {
        try {
            // With restricted formatting the defaults element is withheld, so the layout builds
            // the instrument list without it.
            Element defaults = restrictFormatting ? null : DomTools.getFirstChild(root, "defaults");
            layout.loadGlobalInstrumentList(defaults);
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeGlobalInstrumentList");
        }
    }

    /**
     * Initializes the music, articulation and percussion font preferences.
     */
    private void initializeMusicFontPrefs() {
        try {
            // The music font comes from entry 0 and the articulation font from entry 27; an
            // articulation font that is not a music font falls back to entry 0.
            musicFont.load((short) 0);
            articulationFont.load((short) 27);
            String musicFontName = musicFont.getFontName();
            // A SMuFL font name sets the flag, a builtin non-SMuFL name clears it, and any other
            // or empty name defers to Finale's default music font setting.
            if (!musicFontName.isEmpty()) {
                FontInfo.setDefaultMusicFontName(musicFontName);
                if (MusicFont.isSmufl(musicFont.getFontName())) {
                    smuflMusicFont = true;
                } else if (MusicFont.isBuiltin(musicFontName, Version.FIN_26_3)) {
                    smuflMusicFont = false;
                } else {
                    smuflMusicFont = fx.isSmuflDefaultMusicFont();
                }
            } else {
                smuflMusicFont = fx.isSmuflDefaultMusicFont();
            }
            if (!FontInfo.isMusicFont(fx, articulationFont.getFontName())) {
                articulationFont.load((short) 0);
            }
            // use the percussion fonts matching the document's percussion font settings
            percNoteFont.load((short) 24);
            percAcciFont.load((short) 19);
            // The percussion note and accidental fonts are swapped for their matching percussion
            // fonts and then looked up; -1 marks a font not found, which
            // getPercussionAccidentalChar fills in later.
            percNoteFont.setFontName(FinaleFont.matchingPercussionFont(percNoteFont.getFontName()));
            percAcciFont.setFontName(FinaleFont.matchingPercussionFont(percAcciFont.getFontName()));
            FontInfo fontInfo = FontInfo.findFont(fx, version, percNoteFont.getFontName());
            if (fontInfo != null) {
                percNoteFont.setFont(fontInfo.getCmper());
            } else {
                percNoteFont.setFont((short)-1);
            }
            fontInfo = FontInfo.findFont(fx, version, percAcciFont.getFontName());
            if (fontInfo != null) {
                percAcciFont.setFont(fontInfo.getCmper());
            } else {
                percAcciFont.setFont((short)-1);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeMusicFontPrefs");
        }
    }

    /**
     * Turns recalc flags on in general preferences, remembering which were off.
     */
    private void initializeProgramPrefs() {
        // tempPath is declared outside the try only for scope; on failure finaleTempDir is reset
        // to null before the exception is rethrown.
        String tempPath = "";
        try {
            generalPrefs.load();
            // Each flag records an option that was off; those are turned on and saved together,
            // and read's finally block turns the same ones off again.
            aulWasOff = !generalPrefs.isRecalcAuto();
            recalcMeasuresWasOff = !generalPrefs.isRecalcMeasures();
            recalcRespaceMeasWasOff = !generalPrefs.isRecalcRespaceMeas();
            recalcSystemsWasOff = !generalPrefs.isRecalcSystems();
            retainLocksWasOff = !generalPrefs.isRecalcRetainFrozenMeasures();
            if (aulWasOff || retainLocksWasOff || recalcMeasuresWasOff || recalcRespaceMeasWasOff || recalcSystemsWasOff) {
                if (aulWasOff) {
                    generalPrefs.setRecalcAuto(true);
                }
                if (recalcMeasuresWasOff) {
                    generalPrefs.setRecalcMeasures(true);
                }
                if (recalcRespaceMeasWasOff) {
                    generalPrefs.setRecalcRespaceMeas(true);
                }
                if (recalcSystemsWasOff) {
                    generalPrefs.setRecalcSystems(true);
                }
                if (retainLocksWasOff) {
                    generalPrefs.setRecalcRetainFrozenMeasures(true);
                }
                generalPrefs.save();
            }

            // locate Finale's temporary directory
            final short whichPath = platform.equals("Mac") ? (short) 10 : (short) 9;
            // Path index 10 is asked for on Mac and 9 elsewhere; a null path leaves finaleTempDir
            // unchanged.
            tempPath = fx.getFinalePath(whichPath);
            if (tempPath != null) {
                this.finaleTempDir = new File(tempPath);
            }
        } catch (Exception e) {
            this.finaleTempDir = null;
            throw new DoletRuntimeException(e,"FinaleFromXml initializeProgramPrefs");
        }
    }

    /**
     * Initializes static and other preferences and settings that are specific to the document, as
     * opposed to the score.
     */
    private void initializeDocumentPrefs() {
        try {
            boolean ok = false;
            // Static caches in FontInfo and Chord are reset and the EVPU factor set to 2.4 before
            // any font or position is read for this document.
            FontInfo.resetStatics(fx, version);
            Chord.resetStatics();
            Position.setEvpuFactor(2.4);
            musicCharsPrefs.load();
            short len = fx.getMaxLayers();
            // One LayerPrefs per layer is created and loaded with its 0-based index.
            for (short i = 0; i < len; i++) {
                layerPrefs[i] = new LayerPrefs(fx, version);
                layerPrefs[i].load(i);
            }
            initializeMusicFontPrefs();
            textFont.load((short) 8);
            groupNameFont.load((short) 33);
            repeatFont.load((short) 16);
            staffNameFont.load((short) 31);
            chordSymbolFont.load((short) 4);
            chordSuffixFont.load((short) 14);
            // Harmony receives the chord suffix font for the chords it builds.
            Harmony.setChordFont(chordSuffixFont);
            Barlines.initializeSettings(fx, version);

            // remove the pickup measure setting
            if (version.GE(Version.FIN_26_2)) {
                // A non-zero pickup value is cleared; nothing is saved when it is already 0.
                MiscPrefs miscPrefs = new MiscPrefs(fx, version);
                if (miscPrefs.load()) {
                    if (miscPrefs.getPickupValue() != 0) {
                        miscPrefs.setPickupValue(0);
                        miscPrefs.save();
                    }
                }
            } else {
                Settings17 s17 = new Settings17(fx);
                if (s17.load()) {
                    if (s17.getPickupMeasure() != 0) {
                        s17.setPickupMeasure((short)0);
                        s17.save();
                    }
                }
            }

            if (version.GE(Version.FIN_26_2)) {
                // End-of-measure clef size and offset are copied for getClefPercent and
                // getClefOffset.
                ClefPrefs clefPrefs = new ClefPrefs(fx, version);
                if (clefPrefs.load()) {
                    clefPercent = clefPrefs.getEndMeasClefPercent();
                    clefOffset = clefPrefs.getEndMeasClefPosAdd();
                }
            } else {
                Settings13 s13 = new Settings13(fx);
                if (s13.load()) {
                    clefPercent = s13.getClefPercent();
                    clefOffset = s13.getClefOffset();
                }
            }

            // turn off showing repeats for parts
            if (version.GE(Version.FIN_26_2)) {
                // The repeats-for-parts option is turned off when on; before FIN_26_2 the flag
                // cleared is the part expressions display in Settings16.
                MiscPrefs miscPrefs = new MiscPrefs(fx, version);
                if (miscPrefs.load()) {
                    if (miscPrefs.isShowRepeatsForParts()) {
                        miscPrefs.setShowRepeatsForParts(false);
                        miscPrefs.save();
                    }
                }
            } else {
                Settings16 s16 = new Settings16(fx);
                if (s16.load()) {
                    if (s16.isDisplayPartExpressions()) {
                        s16.setDisplayPartExpressions(false);
                        s16.save();
                    }
                }
            }

            // record the "Abbreviate common and cut time" settings
            if (version.GE(Version.FIN_26_2)) {
                // Both abbreviation flags start true and keep that value if the preferences fail
                // to load.
                TimeSignaturePrefs timeSignaturePrefs = new TimeSignaturePrefs(fx, version);
                ok = timeSignaturePrefs.load();
                if (ok) {
                    abbreviateCommon = timeSignaturePrefs.isTimeSigDoAbrvCommon();
                    abbreviateCut = timeSignaturePrefs.isTimeSigDoAbrvCut();
                }
            } else {
                Settings19 s19 = new Settings19(fx);
                ok = s19.load();
                if (ok) {
                    abbreviateCommon = s19.isAbbrCommon();
                    abbreviateCut = s19.isAbbrCut();
                }
            }

            // record beam secondary separation and thickness
            if (version.GE(Version.FIN_26_2)) {
                // Beam separation and thickness go into BeamMods' static settings; before FIN_26_2
                // they come from two separate settings records.
                BeamPrefs beamPrefs = new BeamPrefs(fx, version);
                ok = beamPrefs.load();
                if (ok) {
                    BeamMods.setSecondaryBeamSepar(beamPrefs.getBeamSeparation());
                    BeamMods.setBeamThickness(beamPrefs.getBeamWidth());
                }
            } else {
                Settings20 s20 = new Settings20(fx);
                ok = s20.load();
                if (ok) {
                    BeamMods.setSecondaryBeamSepar(s20.getBeamSecondarySepar());
                }
                Settings62 s62 = new Settings62(fx);
                ok = s62.load();
                if (ok) {
                    BeamMods.setBeamThickness(s62.getBeamThickness());
                }
            }

            // record augmentation dot space
            if (version.GE(Version.FIN_26_2)) {
                AugmentationDotPrefs augmentationDotPrefs = new AugmentationDotPrefs(fx, version);
                ok = augmentationDotPrefs.load();
                if (ok) {
                    spaceBetweenDots = augmentationDotPrefs.getDotOffset();
                }
            } else {
                Settings21 s21 = new Settings21(fx);
                ok = s21.load();
                if (ok) {
                    spaceBetweenDots = s21.getSpaceBetweenDots();
                }
            }

            // make sure double barline before key changes is off
            if (version.GE(Version.FIN_26_2)) {
                // The double barline before key changes is turned off when on.
                BarlinePrefs barlinePrefs = new BarlinePrefs(fx, version);
                if (barlinePrefs.load()) {
                    if (barlinePrefs.isDrawDoubleBarlineBeforeKeyChanges()) {
                        barlinePrefs.setDrawDoubleBarlineBeforeKeyChanges(false);
                        barlinePrefs.save();
                    }
                }
            } else {
                Settings22 s22 = new Settings22(fx);
                if (s22.load()) {
                    if (s22.isDrawDoubleBarlineBeforeKeyChanges()) {
                        s22.setDrawDoubleBarlineBeforeKeyChanges(false);
                        s22.save();
                    }
                }
            }

            // record the enclosure line width, rounded corners and corner radius, and smart word extensions
            if (version.GE(Version.FIN_26_2)) {
                // Enclosure width, rounded corners, corner radius and smart word extensions are
                // copied out; before FIN_26_2 the width comes from Settings27 and the rest from
                // Settings34.
                LineCurvePrefs lineCurvePrefs = new LineCurvePrefs(fx, version);
                if (lineCurvePrefs.load()) {
                    this.enclosureWidth = lineCurvePrefs.getEnclosureWidth();
                    this.enclosureRoundedCorners = lineCurvePrefs.isRoundEnclosureCorners();
                    this.enclosureCornerRadius = lineCurvePrefs.getEnclosureCornerRadius();
                }
                LyricPrefs lyricPrefs = new LyricPrefs(fx, version);
                if (lyricPrefs.load()) {
                    this.smartWordExtensions = lyricPrefs.isUseSmartWordExtensions();
                }
            } else {
                Settings27 s27 = new Settings27(fx);
                if (s27.load()) {
                    this.enclosureWidth = s27.getEnclosureThickness();
                }
                Settings34 s34 = new Settings34(fx);
                boolean s34ok = s34.load();
                if (s34ok) {
                    this.smartWordExtensions = s34.isSmartWordExtensions();
                    this.enclosureRoundedCorners = s34.isRoundEnclosureCorners();
                    this.enclosureCornerRadius = s34.getEnclosureCornerRadius();
                }
            }

            // record the fretboard diagram settings from the document
            if (version.GE(Version.FIN_26_2)) {
                // The document's fretboard settings become the field values, and primary beam
                // space is switched on and saved in the same record.
                ChordPrefs chordPrefs = new ChordPrefs(fx, version);
                ok = chordPrefs.load();
                if (ok) {
                    this.showFretboards = chordPrefs.isShowFretboards();
                    this.fretStyleID = chordPrefs.getFretStyleID();
                    this.fretInstID = chordPrefs.getFretInstID();
                }

                BeamPrefs beamPrefs = new BeamPrefs(fx, version);
                ok = beamPrefs.load();
                if (ok) {
                    beamPrefs.setPrimarySpace(true);
                    beamPrefs.save();
                }
            } else {
                Settings41 s41 = new Settings41(fx, version);
                ok = s41.load();
                if (ok) {
                    this.showFretboards = s41.isShowFretboards();
                    this.fretStyleID = s41.getFretStyleID();
                    this.fretInstID = s41.getFretInstID();

                    s41.setPrimarySpace(true);
                    s41.save();
                }
            }

            // Cleared on every read; callers set it when the file holds fretboards, and
            // applyChordSettings reads it.
            anyXmlFretboards = false;

            // enforce engraver slurs and thin-line anchoring of repeat bracket ends
            if (version.GE(Version.FIN_26_2)) {
                // Engraver slurs and thin-line anchoring of repeat bracket ends are switched on
                // when off, and the repeat text positions are recorded for Barlines.
                SmartShapePrefs smartShapePrefs = new SmartShapePrefs(fx, version);
                ok = smartShapePrefs.load();
                if (ok) {
                    if (!smartShapePrefs.isUseEngraverSlurs()) {
                        smartShapePrefs.setUseEngraverSlurs(true);
                        smartShapePrefs.save();
                    }
                }

                RepeatPrefs repeatPrefs = new RepeatPrefs(fx, version);
                ok = repeatPrefs.load();
                if (ok) {
                    defaultTextPos = repeatPrefs.getBracketTextHPos();
                    defaultTextLine = repeatPrefs.getBracketTextVPos();
                    if (!repeatPrefs.isBracketEndAnchorThinLine()) {
                        repeatPrefs.setBracketEndAnchorThinLine(true);
                        repeatPrefs.save();
                    }
                }
            } else {
                Settings51 s51 = new Settings51(fx);
                ok = s51.load();
                if (ok) {
                    if (!s51.isEngraverSlur()) {
                        s51.setEngraverSlur(true);
                        s51.save();
                    }
                }

                Settings72 s72 = new Settings72(fx,version);
                ok = s72.load();
                if (ok) {
                    defaultTextPos = s72.getTextPos();
                    defaultTextLine = s72.getTextLine();
                    if (!s72.isBracketEndAnchorThinLine()) {
                        s72.setBracketEndAnchorThinLine(true);
                        s72.save();
                    }
                }
            }

            // disable chord playback for SmartMusic imports
            if (importFromSmartMusic) {
                // For files from the second software marker, chord playback is turned off when on.
                if (version.GE(Version.FIN_26_2)) {
                    ChordPrefs chordPrefs = new ChordPrefs(fx, version);
                    ok = chordPrefs.load();
                    if (ok && chordPrefs.isChordPlayback()) {
                        chordPrefs.setChordPlayback(false);
                        chordPrefs.save();
                    }
                } else {
                    Settings76 s76 = new Settings76(fx);
                    ok = s76.load();
                    if (ok && s76.isChordPlayback()) {
                        s76.setChordPlayback(false);
                        s76.save();
                    }
                }
            }

            // establish default tuplet preferences
            tupletPrefs.load();

            // record the default smart shape settings
            if (version.GE(Version.FIN_26_2)) {
                // Smart shape defaults are recorded, with dash on and off multiplied by 64, so 18
                // gives 1152; the long hairpin opening is also saved as the maximum short hairpin
                // length.
                SmartShapePrefs smartShapePrefs = new SmartShapePrefs(fx, version);
                if (smartShapePrefs.load()) {
                    defaultWedgeSpread = smartShapePrefs.getLongHairpinOpeningWidth();
                    defaultHookLength = smartShapePrefs.getHookLength();
                    defaultLineThickness = smartShapePrefs.getSmartLineWidth();
                    defaultDashLength = 64 * smartShapePrefs.getSmartDashOn();
                    defaultDashSpace = 64 * smartShapePrefs.getSmartDashOff();
                    smartShapePrefs.setMaximumShortHairpinLength(defaultWedgeSpread);
                    smartShapePrefs.save();
                } else {
                    defaultWedgeSpread = 0;
                    defaultHookLength = 0;
                    defaultLineThickness = 0;
                    defaultDashLength = 0;
                    defaultDashSpace = 0;
                }
            } else {
                // Before FIN_26_2 field info 11 gives wedge spread, hook length and line thickness
                // from positions 0, 2 and 4, and field info 12 gives the dash lengths;
                // longWedgeSpread is read even when the load fails.
                FieldInfo fieldInfo = new FieldInfo(fx);
                ok = fieldInfo.load((short) 11);
                short longWedgeSpread = fieldInfo.getValues(0);
                if (ok) {
                    defaultWedgeSpread = longWedgeSpread;
                    defaultHookLength = fieldInfo.getValues(2);
                    defaultLineThickness = fieldInfo.getValues(4);
                } else {
                    defaultWedgeSpread = 0;
                    defaultHookLength = 0;
                    defaultLineThickness = 0;
                }
                ok = fieldInfo.load((short) 12);
                if (ok) {
                    defaultDashLength = 64 * fieldInfo.getFourbyteValue(0);
                    defaultDashSpace = 64 * fieldInfo.getFourbyteValue(2);
                    // set the short wedge spread to the long wedge spread
                    fieldInfo.setValues(5, longWedgeSpread);
                    fieldInfo.save();
                } else {
                    defaultDashLength = 0;
                    defaultDashSpace = 0;
                }
            }

            // load multimeasure rest preferences.
            if (version.GE(Version.FIN_26_2)) {
                // Only the preference object for this version is loaded; initializeMeasures copies
                // multimeasure rests from the same one.
                mmRestPrefs_26_2.load();
            } else {
                mmRestPrefs.load();
            }

            // for MusicXML later than 1.0, use the centered lyric defaults
            if (importVersion > 10) {
                // Written through LyricPrefs from FIN_26_2 on and through Settings87 before it.
                if (version.GE(Version.FIN_26_2)) {
                    LyricPrefs.setCenterDefaults(fx, version);
                } else {
                    Settings87.setCenterDefaults(fx);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeDocumentPrefs");
        }
    }

    /**
     * Reads TextExpression objects and maps the import-friendly ones by name.
     */
    private void initializeExpressions() {
        try {
            // The map and SwingTempo's shared state are reset before the walk.
            this.textExpressions.clear();
            SwingTempo.reset();

            short cmper = 0;
            boolean result;
            TextExpression textExpression = new TextExpression(fx, version);
            // Walks expressions in cmper order; skipped ones still advance the walk, since cmper
            // is updated before the import-friendly test.
            while (true) {
                result = textExpression.next(cmper);
                if (result) {
                    cmper = textExpression.getCmper();
                    if (!textExpression.isImportFriendly(this.version)) {
                        continue;
                    }
                    String mapName = InputText.toString(fx, this.version, textExpression);
                    if (!mapName.isEmpty()) {
                        // A later expression with the same name replaces the earlier cmper.
                        this.textExpressions.put(mapName, cmper);
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeExpressions");
        }
    }

    /**
     * Creates the groups from the part-group data, with their names, abbreviations,
     * barline styles and brackets.
     */
    private void initializeGroups() {
        try {
            Settings79 s79 = new Settings79(fx);
            Settings80 s80 = new Settings80(fx);

            // Group name offsets come from StaffPrefs from FIN_26_2 on and from Settings79 and
            // Settings80 before; only the set for this version is loaded.
            StaffPrefs staffPrefs = new StaffPrefs(fx, version);

            if (version.GE(Version.FIN_26_2)) {
                staffPrefs.load();
            } else {
                s79.load();
                s80.load();
            }

            for (short i = 0; i < this.groups; i++) {
                // Groups whose start or end slot stayed 0, such as a start with no matching stop,
                // are skipped.
                if (groupData[i].getStartSlot() > 0 && groupData[i].getEndSlot() > 0) {
                    GroupSpec ng = new GroupSpec(fx, version);
                    // Slots are converted to instrument numbers, and every group spans measure 1
                    // through Short.MAX_VALUE.
                    ng.setStartInst(fx.slotToInst(groupData[i].getStartSlot()));
                    ng.setEndInst(fx.slotToInst(groupData[i].getEndSlot()));
                    ng.setBracID(groupData[i].getBracket());
                    ng.setBarlineStyle(groupData[i].getBarlineStyle());
                    ng.setBracPos(groupData[i].getBracPos());
                    ng.setGroupNameFont(this.groupNameFont);
                    ng.setStartMeas((short)1);
                    ng.setEndMeas(Short.MAX_VALUE);
                    // With the first software marker every group gets a bracket on single staves;
                    // otherwise only a one-staff group that has a bracket does.
                    if (importFromSibelius || (ng.getStartInst() == ng.getEndInst() && ng.getBracID() > 0)) {
                        ng.setBracketOnSingle(true);
                    }
                    // Names and abbreviations get the document's default offsets only when
                    // present.
                    if (!groupData[i].getName().isEmpty()) {
                        ng.setFullNameText(groupData[i].getName());
                        if (version.GE(Version.FIN_26_2)) {
                            ng.setFullNameXadj(staffPrefs.getGroupNameFullPosHorzOff());
                            ng.setFullNameYadj(staffPrefs.getGroupNameFullPosVertOff());
                        } else {
                            ng.setFullNameXadj(s79.getGroupFullHorizAdjust());
                            ng.setFullNameYadj(s79.getGroupFullVertAdjust());
                        }
                    }
                    if (!groupData[i].getAbbreviation().isEmpty()) {
                        ng.setAbrvNameText(groupData[i].getAbbreviation());
                        if (version.GE(Version.FIN_26_2)) {
                            ng.setAbrvNameXadj(staffPrefs.getGroupNameAbbrvPosHorzOff());
                            ng.setAbrvNameYadj(staffPrefs.getGroupNameAbbrvPosVertOff());
                        } else {
                            ng.setAbrvNameXadj(s80.getGroupAbrvHorizAdjust());
                            ng.setAbrvNameYadj(s80.getGroupAbrvVertAdjust());
                        }
                    }
                    ng.create((short)0, (short)-1);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeGroups");
        }
    }

    /**
     * Parses the header information to create the text in the default file info slots
     */
    private void initializeHeader() {
        try {
            fullTitle = "";
            fullComposer = "";
            fullCopyright = "";
            // The title comes first from movement-title, then from work-title when root's first
            // child is work; credits can supply it later only if both are empty.
            Element titleNode = DomTools.getFirstChild(root, "movement-title", true);
            if (titleNode != null) {
                fullTitle = DomTools.getText(titleNode).trim();
            }
            if (fullTitle.isEmpty()) {
                Element work = DomTools.getFirstChild(root);
                if (work.getTagName().equals("work")) {
                    titleNode = DomTools.getFirstChild(work, "work-title");
                    if (titleNode != null) {
                        fullTitle = DomTools.getText(titleNode).trim();
                    }
                }
            }

            String newDescription = "";
            // The description later written to file info slot 4 names the first software; when not
            // the full version it also names the application.
            if (fx.isFullVersion()) {
                Object[] arguments = { firstSoftware };
                newDescription = fx.formatMessage("ImportDolet", arguments);
            } else {
                Object[] arguments = { firstSoftware, fx.getApplication().getName() };
                newDescription = fx.formatMessage("ImportFinale", arguments);
            }

            String arranger = "";
            String lyricist = "";
            String subtitle = "";
            Element creator;
            Element rights;
            Element beamSupport;
            Element acciSupport;
            Element extendSupport;
            // Composer, arranger, lyricist and rights are taken from identification first; credits
            // only fill those still empty.
            if (rootIdentification != null) {
                creator = DomTools.getFirstWithAttr(rootIdentification,"creator", "type", "composer");
                fullComposer = DomTools.getText(creator).trim();

                creator = DomTools.getFirstWithAttr(rootIdentification,"creator", "type", "arranger");
                arranger = DomTools.getText(creator).trim();

                creator = DomTools.getFirstWithAttr(rootIdentification,"creator", "type", "lyricist");
                lyricist = DomTools.getText(creator).trim();

                rights = DomTools.getFirstOfAll(rootIdentification,"rights");
                fullCopyright = DomTools.getText(rights).trim();

                // Beam, accidental and extend supports set the no- flags; without an accidental
                // supports element, the first software marker still sets noAccidentals.
                beamSupport = DomTools.getFirstWithAttr(rootIdentification, "supports", "element", "beam");
                if (beamSupport != null) {
                    noBeams = beamSupport.getAttribute("type").equals("no");
                }

                acciSupport = DomTools.getFirstWithAttr(rootIdentification, "supports", "element", "accidental");
                if (acciSupport != null) {
                    noAccidentals = acciSupport.getAttribute("type").equals("no");
                } else {
                    if (importFromSibelius) {
                        noAccidentals = true;
                    }
                }

                extendSupport = DomTools.getFirstWithAttr(rootIdentification, "supports", "element", "extend");
                if (extendSupport != null) {
                    noExtend = extendSupport.getAttribute("type").equals("no");
                } else {
                    noExtend = false;
                }
            }

            Element e;
            NodeList children = root.getChildNodes();
            int len = children.getLength();
            // Credits whose first child is credit-type fill each header string not yet set; a
            // subtitle credit always replaces the subtitle, so the last one wins.
            for (int i = 0; i < len; i++) {
                Node n = children.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    e = (Element)n;
                    if (e.getTagName().equals("credit")) {
                        Element firstChild = DomTools.getFirstChild(e);
                        if (firstChild.getTagName().equals("credit-type")) {
                            String creditType = DomTools.getText(firstChild);
                            switch (creditType) {
                                case "title":
                                    if (fullTitle.length() == 0) {
                                        fullTitle = DomTools.getCreditText(e);
                                    }
                                    break;
                                case "subtitle":
                                    subtitle = DomTools.getCreditText(e);
                                    break;
                                case "composer":
                                    if (fullComposer.isEmpty()) {
                                        fullComposer = DomTools.getCreditText(e);
                                    }
                                    break;
                                case "arranger":
                                    if (arranger.isEmpty()) {
                                        arranger = DomTools.getCreditText(e);
                                    }
                                    break;
                                case "lyricist":
                                    if (lyricist.isEmpty()) {
                                        lyricist = DomTools.getCreditText(e);
                                    }
                                    break;
                                case "rights":
                                    if (fullCopyright.isEmpty()) {
                                        fullCopyright = DomTools.getCreditText(e);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            // File info slots 1, 2, 3, 5, 6 and 7 are written only for non-empty strings; slot 4
            // always receives the description.
            if (!fullTitle.isEmpty()) {
                RawText.createFileInfo(fx, version, (short) 1, fullTitle);
            }
            if (!fullComposer.isEmpty()) {
                RawText.createFileInfo(fx, version, (short) 2, fullComposer);
            }
            if (!fullCopyright.isEmpty()) {
                RawText.createFileInfo(fx, version, (short) 3, fullCopyright);
            }
            if (!lyricist.isEmpty()) {
                RawText.createFileInfo(fx, version, (short) 5, lyricist);
            }
            if (!arranger.isEmpty()) {
                RawText.createFileInfo(fx, version, (short) 6, arranger);
            }
            if (!subtitle.isEmpty()) {
                RawText.createFileInfo(fx, version, (short) 7, subtitle);
            }
            RawText.createFileInfo(fx, version, (short) 4, newDescription);
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeHeader");
        }
    }

    /**
     * Parses the measure intervals and performs a variety of initializations.
     *
     * @param xmlPart XML part from which to discover measure preferences
     *
     * @throws DoletCancelledException if the user cancels
     */
    private void initializeMeasures(PartFromXml xmlPart) throws DoletCancelledException {
        try {
            // Both break flags are recomputed on each call and start false.
            allSystemBreaksPresent = false;
            allPageBreaksPresent = false;
            boolean dolet2 = this.software.contains("Dolet for Finale 2");

            boolean hasNewSystemSupports = false;
            boolean hasNewPageSupports = false;
            // With restricted formatting neither flag can be set, and the break and system steps
            // below are skipped.
            if (!restrictFormatting) {
                if (rootIdentification != null) {
                    NodeList supportsList = rootIdentification.getElementsByTagName("supports");
                    int len = supportsList.getLength();
                    for (int i = 0; i < len; i++) {
                        Element thisSupports = (Element) supportsList.item(i);
                        String thisSupportsElement = thisSupports.getAttribute("element");
                        String thisSupportsAttribute = thisSupports.getAttribute("attribute");
                        String thisSupportsValue = thisSupports.getAttribute("value");
                        // A print supports for new-system or new-page with an empty or yes value
                        // shows the file states its policy; type yes then marks all such breaks
                        // present.
                        if (thisSupportsElement.equals("print")) {
                            if (thisSupportsAttribute.equals("new-system")) {
                                if (thisSupportsValue.isEmpty() || thisSupportsValue.equals("yes")) {
                                    hasNewSystemSupports = true;
                                    if (thisSupports.getAttribute("type").equals("yes")) {
                                        allSystemBreaksPresent = true;
                                    }
                                }
                            }
                            if (thisSupportsAttribute.equals("new-page")) {
                                if (thisSupportsValue.isEmpty() || thisSupportsValue.equals("yes")) {
                                    hasNewPageSupports = true;
                                    if (thisSupports.getAttribute("type").equals("yes")) {
                                        allPageBreaksPresent = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // Without such supports, known software names imply both flags, or only the system
                // flag for the last two checks; files from the exporter before version 2 are left
                // out.
                if (!hasNewSystemSupports && !hasNewPageSupports && !this.software.isEmpty()) {
                    if (software.contains("Finale")) {
                        // Dolet for Finale files count only from version 2 on
                        if (!software.contains("Dolet for Finale") || dolet2) {
                            allSystemBreaksPresent = true;
                            allPageBreaksPresent = true;
                        }
                    } else
                    if (software.contains("PrintMusic")) {
                        allSystemBreaksPresent = true;
                        allPageBreaksPresent = true;
                    } else
                    if (software.contains("Allegro")) {
                        allSystemBreaksPresent = true;
                        allPageBreaksPresent = true;
                    } else
                    if (software.contains("Finale SongWriter") || software.contains("Finale NotePad")) {
                        allSystemBreaksPresent = true;
                        allPageBreaksPresent = true;
                    } else
                    if (software.contains("SharpEye") || software.contains("CapToMusic") || software.toUpperCase().contains("PDFTOMUSIC") || software.contains("Notation Composer")) {
                        allSystemBreaksPresent = true;
                        allPageBreaksPresent = true;
                    } else
                    if (software.toUpperCase().contains("ABC2XML")) {
                        allSystemBreaksPresent = true;
                    } else
                    if (software.contains("Neuratron PhotoScore")) {
                        allSystemBreaksPresent = true;
                    }
                }
            }
            // Computed after both sources have settled the system break flag.
            wavyLinesAlwaysStop = allSystemBreaksPresent && !dolet2;

            boolean anyFm = false;
            FreezeMeasures freezeMeasures = new FreezeMeasures(fx);
            // Frozen systems, multimeasure rests, expression assignments, measure text, staff
            // style assignments and three lyric text types are deleted before measures are
            // rebuilt.
            FreezeMeasures.deleteAll(fx);
            MultimeasureRest.deleteAll(fx);
            ExpressionAssign.deleteAll(fx, version);
            MeasureText.deleteAll(fx);
            StaffStyleAssign.deleteAll(fx);
            // delete only the lyric texts of the listed types
            RawText.deleteAll(fx, version, Extag.TX_VERSE_LYRIC);
            RawText.deleteAll(fx, version, Extag.TX_CHORUS_LYRIC);
            RawText.deleteAll(fx, version, Extag.TX_SECTION_LYRIC);

            MeasureSpec lastMeasureSpec = new MeasureSpec(fx, version);
            // Current number of measures in the document, compared with the file's count below.
            short finaleMeasures = fx.countItems((short) 1);

            NodeList measureElements = xmlPart.getPart().getElementsByTagName("measure");

            // check whether the document numbering regions can follow the MusicXML measure numbers
            boolean useRegions = checkRegions(measureElements);

            // keep only the first measure numbering region
            MeasNumberRegion.deleteAllButFirst(fx, version);
            MeasNumberRegion firstRegion = null;
            MeasNumberRegion thisRegion = null;
            // The document's first region is kept and restyled, and every later region copies it;
            // when it cannot be read, regions are not used.
            if (useRegions) {
                // the first region establishes styling for all following regions
                firstRegion = new MeasNumberRegion(fx, version);
                boolean ok = firstRegion.next((short) 0);
                if (!ok) {
                    useRegions = false;
                } else {
                    // apply imported multirest numbering and range settings to the first region
                    if (importVersion < 40) {
                        if (layout.isMultipleRestNumberPresent()) {
                            firstRegion.setScoreMmrNumberingForce(layout.isMultipleRestNumberValue());
                            firstRegion.setPartMmrNumberingForce(layout.isMultipleRestNumberValue());
                        }
                        if (layout.isMultipleRestRangePresent()) {
                            firstRegion.setScoreMmrRange(layout.isMultipleRestRangeValue());
                            firstRegion.setPartMmrRange(layout.isMultipleRestRangeValue());
                        }
                    }
                }
            }

            Element print;
            Element key;
            Element multipleRest;
            Element time;
            KeyTime keyTime;
            short restSize;
            short i = 0;
            boolean saveMeasure;
            MultimeasureRest multiRest;
            MeasureSpec measureSpec;
            short regionCount = 0;
            short prevEndMeas = 0;
            boolean useSymbols = false;
            boolean setTime = false;

            measureSpec = new MeasureSpec(fx, version); // single measure spec used for all measures in this part
            keyTime = new KeyTime(fx, version);
            keyTime.setAbbreviateCommon(abbreviateCommon);
            keyTime.setAbbreviateCut(abbreviateCut);

            // lastNewSystem is the 0-based index of the measure that began the current system;
            // lastConcertKey and lastKeyless carry the key into measures without a key element.
            short lastNewSystem = 0;
            short lastConcertKey = 0;
            boolean lastKeyless = false;
            Barlines barlines = new Barlines(fx, version);
            boolean saveBarlines;
            barlines.setTextPos((short)defaultTextPos);
            barlines.setTextLine((short)defaultTextLine);

            Element transposeXml;
            // One Transpose object is reused, so a transpose element takes effect from its measure
            // onward.
            Transpose transpose = new Transpose(fx,displayTransposed, this.retainOctaveTranspositions);

            // swap odd and even facing pages depending on the first page number and blank pages
            short xmlMeasures = (short) measureElements.getLength();
            // Facing pages swap when the first print's page-number is positive and its parity or
            // blank-page count calls for it: page 2 with no blank page swaps, page 1 with one
            // blank page swaps, page 2 with one blank page does not.
            if (!restrictFormatting) {
                Element firstMeasure = null;
                Element firstPrint = null;
                Element firstBlankPage = null;
                int firstPageNumber = 0;
                int firstBlankPageNumber = 0;

                if (xmlMeasures > 0) {
                    firstMeasure = (Element) measureElements.item(0);
                }
                if (firstMeasure != null) {
                    firstPrint = DomTools.getFirstChildWithAttr(firstMeasure, "print", "page-number");
                    if (firstPrint != null) {
                        firstPageNumber = DomTools.getIntAttribute(firstPrint, "page-number", 0);
                        if (firstPageNumber > 0) {
                            firstBlankPage = DomTools.getFirstChildWithAttr(firstMeasure, "print", "blank-page");
                            firstBlankPageNumber = 0;
                            if (firstBlankPage != null) {
                                firstBlankPageNumber = DomTools.getIntAttribute(firstBlankPage, "blank-page", 0);
                            }
                            boolean firstPageEven = (firstPageNumber % 2 == 0);
                            boolean blankPageOdd = (firstBlankPageNumber % 2 != 0);
                            if (firstPageEven || blankPageOdd) {
                                if (!(firstPageEven && blankPageOdd)) {
                                    layout.swapOddEvenFacingPages();
                                }
                            }
                        }
                    }
                }
            }

            // match the number of Finale measures to the number of MusicXML measures
            if (xmlMeasures > finaleMeasures) {
                // add the extra measures at the end
                fx.insertMeasures(finaleMeasures, (short) (xmlMeasures - finaleMeasures), false);
            } else if (xmlMeasures < finaleMeasures) {
                // remove the extra measures at the end
                fx.deleteMeasures((short)(xmlMeasures + 1), (short)(finaleMeasures - xmlMeasures), false);
            }

            // From here finaleMeasures equals the file's count; whichSystem gets one extra entry
            // so it can be indexed by 1-based measure number.
            finaleMeasures = xmlMeasures;
            whichSystem = new int[finaleMeasures + 1];

            // printSysCount counts measures that began a system; when it equals the 1-based
            // measure number, every measure so far began one, which is treated like reliable
            // breaks.
            int printSysCount = 0;
            timesigSingleNumber = 0;
            timesigNormal = 0;

            int whichSystemCount = 0;

            // Each measure is loaded by its 1-based number, edited, and saved only when
            // saveMeasure is set.
            for (i = 0; i < xmlMeasures; i++) {
                Element measure = (Element) measureElements.item(i);

                if (i >= finaleMeasures) {
                    measureSpec.create((short) -1);
                }

                // load the measure spec for editing
                measureSpec.load((short)(i + 1));
                saveMeasure = false;

                // set transposition for the measure
                transposeXml = DomTools.getFirstOfAll(measure, "transpose");
                // The first transpose anywhere in the measure updates the running transposition.
                if (transposeXml != null) {
                    transpose.createFromXml(transposeXml);
                }

                key = DomTools.getFirstOfAll(measure, "key");

                // A key element sets the key, or keyless, from the concert key under the current
                // transposition and flags the change; without one, the previous measure's key is
                // written again once a valid key exists.
                if (key != null) {
                    // create the key change
                    boolean result = keyTime.createFinaleKey(key);
                    if (result) {
                        if (keyTime.isKeyless()) {
                            measureSpec.setKeyless(true);
                        } else {
                            measureSpec.setKey(keyTime.getConcertKey(transpose.getDisplayedKeyOptKeySig()));
                        }
                        keyChange[i] = true;
                        saveMeasure = true;
                    }
                } else {
                    if (i < finaleMeasures && keyTime.isValidKey()) {
                        if (lastKeyless) {
                            measureSpec.setKeyless(true);
                        } else {
                            measureSpec.setKey(lastConcertKey);
                        }
                        saveMeasure = true;
                    }
                }

                time = DomTools.getFirstOfAll(measure, "time");
                setTime = false;
                // Time symbols are tallied: no symbol counts as normal, single-number as single,
                // other symbols as neither.
                if (time != null) {
                    setTime = keyTime.createFinaleTime(time);
                    String timeSymbol = time.getAttribute("symbol");
                    if (timeSymbol.isEmpty()) {
                        timesigNormal++;
                    } else {
                        if (timeSymbol.equals("single-number")) {
                            timesigSingleNumber++;
                        }
                    }
                } else {
                    // Without a time element the last parsed time is written again; since
                    // finaleMeasures now equals the file's count, this holds for every measure.
                    setTime = (i < finaleMeasures);
                }
                // All actual and displayed time fields come from KeyTime, which keeps the last
                // parsed time, and timeChange is set whenever setTime is true.
                if (setTime) {
                    measureSpec.setBeats(keyTime.getBeats());
                    measureSpec.setDivBeat(keyTime.getDivBeat());
                    measureSpec.setDispBeats(keyTime.getBeats());
                    measureSpec.setDispDivBeat(keyTime.getDivBeat());
                    measureSpec.setUseDisplayTimeSig(keyTime.isUseDisplayTimeSig());
                    measureSpec.setAbbrvTime(keyTime.isAbbreviate());
                    measureSpec.setAltNumTimeSig(keyTime.isCompositeBeats());
                    measureSpec.setDisplayAltNumTimeSig(keyTime.isCompositeBeats());
                    measureSpec.setAltDenTimeSig(keyTime.isCompositeDivBeat());
                    measureSpec.setDisplayAltDenTimeSig(keyTime.isCompositeDivBeat());
                    timeChange[i] = true;
                    saveMeasure = true;
                }

                // A print with new-page yes is taken first, then one with new-system yes.
                if (!restrictFormatting) {
                    print = DomTools.getFirstChildWithAttr(measure, "print", "new-page", "yes");
                    if (print == null) {
                        print = DomTools.getFirstChildWithAttr(measure, "print", "new-system", "yes");
                    }
                    if (print != null) {
                        // The previous system is frozen only after its first measure and when
                        // breaks are reliable, meaning all system breaks present or every measure
                        // so far began a system; otherwise this measure gets a line break.
                        printSysCount++;
                        // freeze the previous system when system breaks are reliable; otherwise
                        // mark a line break on this measure
                        if (i <= lastNewSystem || !(allSystemBreaksPresent || printSysCount == i + 1)) {
                            measureSpec.setLineBreak(true);
                            saveMeasure = true;
                        } else {
                            // The freeze is created at lastNewSystem + 1, the 1-based number of
                            // the system's first measure, with this measure's 1-based number set
                            // on it.
                            freezeMeasures.setMeasure((short) (i + 1));
                            freezeMeasures.create((short) (lastNewSystem + 1));
                            anyFm = true;
                            if (allSystemBreaksPresent) {
                                // With all system breaks present, each measure of the closed
                                // system records its system number in whichSystem.
                                whichSystemCount++;
                                for (int j = lastNewSystem + 1; j <= i; j++) {
                                    whichSystem[j] = whichSystemCount;
                                }
                            }
                            // A line break left on the system's first measure is cleared once the
                            // system is frozen.
                            lastMeasureSpec.load((short) (lastNewSystem + 1));
                            if (lastMeasureSpec.isLineBreak()) {
                                lastMeasureSpec.setLineBreak(false);
                                lastMeasureSpec.save();
                            }
                        }
                        lastNewSystem = i;
                    } else {
                        // A print with new-system of any other value still counts; with no print,
                        // only the first measure counts.
                        print = DomTools.getFirstChildWithAttr(measure, "print", "new-system");
                        if (print == null) {
                            // the first measure always counts as starting a system
                            if (i == 0) {
                                printSysCount++;
                            }
                        } else {
                            printSysCount++;
                        }
                    }
                }

                // Barlines may change the spec and record repeat data before the spec is saved.
                saveBarlines = barlines.createForFinale(measure, measureSpec, repeats);
                if (saveBarlines) {
                    saveMeasure = true;
                }
                // repeats receives every measure with its 1-based number, whether or not the spec
                // changed.
                repeats.addData(measure, (short) (i + 1));

                if (saveMeasure) {
                    measureSpec.save();
                }

                // Handle measure number regions
                if (useRegions) {
                    // An implicit measure closes the open region at its own 1-based number; the
                    // next non-implicit measure opens one whose offset is the file number minus 1,
                    // so number 5 gives 4.
                    boolean implicit = measure.getAttribute("implicit").equals("yes");

                    if (implicit && thisRegion != null) {
                        // close out a measure number region
                        prevEndMeas = thisRegion.getEndMeas();
                        thisRegion.setEndMeas((short) (i + 1));
                        thisRegion.save();
                        thisRegion = null;
                    } else if (!implicit && thisRegion == null) {
                        // create a measure number region
                        regionCount++;
                        // The first region reuses the document's region; later ones are new copies
                        // with both except-first-measure options off.
                        if (regionCount == 1) {
                            thisRegion = firstRegion;
                        } else {
                            thisRegion = new MeasNumberRegion(fx, version);
                            thisRegion.create((short) -1);
                            thisRegion.copyFrom(firstRegion);
                            thisRegion.setEndMeas(prevEndMeas);
                            thisRegion.setScoreExceptFirstMeas(false);
                            thisRegion.setPartExceptFirstMeas(false);
                        }
                        thisRegion.setStartMeas((short) (i + 1));
                        short newNumber = DomTools.getShortAttribute(measure, "number");
                        thisRegion.setOffset((short) (newNumber - 1));
                    }
                }

                // create multiple rests if present
                if (parts == 1) {
                    // Multiple rests are built only when the file has a single part.
                    multipleRest = DomTools.getFirstOfAll(measure, "multiple-rest");
                    if (multipleRest != null) {
                        restSize = DomTools.getShortText(multipleRest);
                        if (restSize > 0) {
                            useSymbols = multipleRest.getAttribute("use-symbols").equals("yes");
                            multiRest = new MultimeasureRest(fx);
                            // With symbols the symbol count is restSize + 1, otherwise restSize,
                            // and start numbering is lowered to restSize when larger; a rest of 4
                            // at index 9 gets stop-before 14.
                            multiRest.setStopBefore((short)(restSize + i + 1));

                            if (version.GE(Version.FIN_26_2)) {
                                multiRest.copyFrom(mmRestPrefs_26_2);
                            } else {
                                multiRest.copyFrom(mmRestPrefs);
                            }

                            if (useSymbols) {
                                multiRest.setUseSymbols(true);
                                multiRest.setSymbolMeasures((short)(restSize + 1));
                            } else {
                                multiRest.setUseSymbols(false);
                                multiRest.setSymbolMeasures(restSize);
                            }
                            if (restSize < multiRest.getStartNumbering()) {
                                multiRest.setStartNumbering(restSize);
                            }
                            multiRest.create((short)(i + 1));
                        }
                    }
                }

                // The key carried to later measures is taken from each saved spec.
                if (i < finaleMeasures) {
                    lastConcertKey = measureSpec.getKey();
                    lastKeyless = measureSpec.isKeyless();
                }

                // Progress is reported every 100 measures, at indexes 0, 100, 200 and so on.
                if (i % 100 == 0) {
                    massEdit.progress((short)1, (short)0, (short)(i + 1), (short)-1);
                }
            }

            // Barlines keeps the last right barline style; anything but light-heavy turns off the
            // final barline preference.
            if (!barlines.getRightBarStyle().equals("light-heavy")) {
                // turn off the final barline on the last measure
                if (version.GE(Version.FIN_26_2)) {
                    BarlinePrefs barlinePrefs = new BarlinePrefs(fx, version);
                    boolean prefsOK = barlinePrefs.load();
                    if (prefsOK && barlinePrefs.isDrawFinalBarlineOnLastMeas()) {
                        barlinePrefs.setDrawFinalBarlineOnLastMeas(false);
                        barlinePrefs.save();
                    }
                } else {
                    Settings09 s09 = new Settings09(fx);
                    boolean settingsOK = s09.load();
                    if (settingsOK && s09.isFinalBarline()) {
                        s09.setFinalBarline(false);
                        s09.save();
                    }
                }
            }

            if (!restrictFormatting) {
                // When single-number signatures outnumber normal ones, lower lifts become
                // Short.MAX_VALUE and upper lifts -24 for score and parts.
                if (timesigSingleNumber > timesigNormal) {
                    // position time signatures for mostly single-number time signatures
                    if (version.GE(Version.FIN_26_2)) {
                        TimeSignaturePrefs timeSignaturePrefs = new TimeSignaturePrefs(fx, version);
                        boolean prefsOK = timeSignaturePrefs.load();
                        if (prefsOK) {
                            timeSignaturePrefs.setTimeLowerLift(Short.MAX_VALUE);
                            timeSignaturePrefs.setTimeUpperLift((short) -24);
                            timeSignaturePrefs.setTimeLowerLiftParts(Short.MAX_VALUE);
                            timeSignaturePrefs.setTimeUpperLiftParts((short) -24);
                            timeSignaturePrefs.save();
                        }
                    } else {
                        Settings67 s67 = new Settings67(fx);
                        Settings18 s18 = new Settings18(fx, version);
                        s67.load();
                        s18.load();
                        s67.setTimesigBottomSymbolVertScore(Short.MAX_VALUE);
                        s18.setTimesigTopSymbolVertScore((short) -24);
                        s18.setTimesigBottomSymbolVertPart(Short.MAX_VALUE);
                        s18.setTimesigTopSymbolVertPart((short) -24);
                        s67.save();
                        s18.save();
                    }
                }

                // set the repeats back-to-back and wing styles if either was used
                if (barlines.isBackToBackPollUsed() || barlines.isWingPollUsed()) {
                    // Polled back-to-back and wing styles are saved only when they differ from the
                    // document.
                    if (version.GE(Version.FIN_26_2)) {
                        RepeatPrefs repeatPrefs = new RepeatPrefs(fx, version);
                        repeatPrefs.load();
                        boolean needSave = false;
                        if (barlines.isBackToBackPollUsed()) {
                            if (repeatPrefs.getBackToBackStyle() != barlines.getBackToBackPollWinner()) {
                                repeatPrefs.setBackToBackStyle(barlines.getBackToBackPollWinner());
                                needSave = true;
                            }
                        }
                        if (barlines.isWingPollUsed()) {
                            if (repeatPrefs.getWingStyle() != barlines.getWingPollWinner()) {
                                repeatPrefs.setWingStyle(barlines.getWingPollWinner());
                                needSave = true;
                            }
                        }
                        if (needSave) {
                            repeatPrefs.save();
                        }
                    } else {
                        if (barlines.isBackToBackPollUsed()) {
                            final Settings70 s70 = new Settings70(fx);
                            s70.load();
                            if (s70.getRepeatBackToBackStyle() != barlines.getBackToBackPollWinner()) {
                                s70.setRepeatBackToBackStyle(barlines.getBackToBackPollWinner());
                                s70.save();
                            }
                        }
                        if (barlines.isWingPollUsed()) {
                            final Settings71 s71 = new Settings71(fx);
                            s71.load();
                            if (s71.getRepeatWingStyle() != barlines.getWingPollWinner()) {
                                s71.setRepeatWingStyle(barlines.getWingPollWinner());
                                s71.save();
                            }
                        }
                    }
                }

                // set the last system break
                if ((anyFm || allSystemBreaksPresent) && xmlMeasures > lastNewSystem && (allSystemBreaksPresent || printSysCount == xmlMeasures)) {
                    // The last system, from lastNewSystem to the end, is frozen under the same
                    // reliability rule, with the number one past the last measure set on it.
                    freezeMeasures.setMeasure((short) (xmlMeasures + 1));
                    freezeMeasures.create((short) (lastNewSystem + 1));
                    if (allSystemBreaksPresent) {
                        whichSystemCount++;
                        for (int j = lastNewSystem + 1; j <= xmlMeasures; j++) {
                            whichSystem[j] = whichSystemCount;
                        }
                    }
                    lastMeasureSpec.load((short) (lastNewSystem + 1));
                    if (lastMeasureSpec.isLineBreak()) {
                        lastMeasureSpec.setLineBreak(false);
                        lastMeasureSpec.save();
                    }
                }
            }

            // Repeats are loaded only after every measure has added its data.
            repeats.load(this);

            // finish off any numbering regions
            if (useRegions && thisRegion != null) {
                // The open region is extended past the last measure when it ends earlier.
                if (xmlMeasures > thisRegion.getEndMeas()) {
                    thisRegion.setEndMeas((short)(xmlMeasures + 1));
                }
                thisRegion.save();
            }
        } catch (DoletCancelledException e) {
            throw e;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeMeasures");
        }
    }

    /**
     * Creates output channels and instrument definitions for each part, based on the
     * score-part information.
     */
    private void initializeOutputChannels() {
        try {
            // Channel state is reset on each call; without part-list nothing is created.
            anyGmPercussionChannel = false;
            partsWithChannels = 0;
            Element partList = DomTools.getFirstChild(root, "part-list");
            if (partList == null) {
                return;
            }

            FinaleChannels finaleChannels = new FinaleChannels(fx, version);
            finaleChannels.initialize(false);
            final short defaultOC = 0;
            // Definitions, names and play settings after the default output channel 0 are deleted
            // before new ones are added.
            InstDefinitionName.deleteAfter(fx, version, defaultOC);
            InstDefinition.deleteAfter(fx, errorReport, version, defaultOC);
            PlayInst.deleteAfter(fx, version, defaultOC);
            Element[] scoreParts  = new Element[parts];

            for (int i = 0; i < parts; i++) {
                scoreParts[i] = xmlParts[i].getScorePart();
            }

            InputChannelMap channelMap = new InputChannelMap(fx, version,  parts);
            channelMap.initialize(scoreParts);
            final boolean[] cpSet = new boolean[128];
            final String DEFAULT_INST_NAME = "MusicXML Default";
            // The channel count from the map is compared with parts in applyPlayback.
            partsWithChannels = (short)channelMap.getChannelCount();
            short ocCmper;
            short inci = 0;
            final int mpIndex = 0;
            short bank;
            short program;
            short patchType;

            // For each part: create a named output route, set its channel, bank and patch, route
            // every staff to it, then set channel play data once per channel.
            for (int i = 0; i < parts; i++) {
                // create an output route
                String ocName = "";
                Element instrumentName = DomTools.getFirstOfAll(scoreParts[i], "instrument-name");
                if (instrumentName != null) {
                    ocName = DomTools.getText(instrumentName);
                }
                // Parts without an instrument name get the default name and their 1-based number.
                if (ocName.isEmpty()) {
                    ocName = DEFAULT_INST_NAME + " " + (i + 1);
                }
                InstDefinitionName ocText = new InstDefinitionName(fx, version);
                ocText.setText(ocName);
                boolean ocTextOK = ocText.create((short) -1);
                // If a name cannot be created, the method returns and later parts get no routes.
                if (!ocTextOK) {
                    return;
                }

                ocCmper = ocText.getCmper();
                InstDefinition instDef = new InstDefinition(fx, errorReport, version);
                boolean ocOK = instDef.load(ocCmper);
                // The map's channels are 1-based and Finale's 0-based, so channel 10 becomes 9,
                // which sets anyGmPercussionChannel.
                short virtChannel = (short)(channelMap.getVirtualChannel(i) - 1); // Finale is 0 based
                if (virtChannel == 9) {
                    anyGmPercussionChannel = true;
                }
                instDef.setVirtChannel(virtChannel);

                // set the MIDI program and bank into the output route
                bank = channelMap.getMidiBank(i);
                program = channelMap.getMidiProgram(i);
                // A program of 0 or less becomes 1.
                if (program <= 0) {
                    program = 1;
                }
                patchType = 0;
                if (bank > 0) {
                    patchType = 1;
                }
                // A positive 1-based bank is split into high and low 7-bit parts: bank 300 becomes
                // 299, stored as 2 × 256 + 43 = 555.
                if (bank > 0) {
                    bank--;
                    instDef.setBankData((short)(bank / 128 * 256 + bank % 128));
                } else {
                    instDef.setBankData((short)0);
                }
                // the patch holds the 0-based program plus the patch type times 256
                instDef.setPatchAndPatchType((short)(program - 1 + patchType * 256));
                // An existing definition is saved; otherwise one is created at the same cmper.
                if (ocOK) {
                    ocOK = instDef.save();
                } else {
                    ocOK = instDef.create(ocCmper);
                }

                // route every staff of the part to the output
                ocCmper--;
                // The play route uses the cmper minus 1 for every layer, expressions and chords of
                // each staff in the part.
                for (int j = 0; j < xmlParts[i].getStaves(); j++)  {
                    PlayInst playInst = new PlayInst(fx, version);
                    short inst = fx.instToSlot((short)(xmlParts[i].getStartSlot() + j));
                    boolean plOK = playInst.load(inst);
                    for (int k = 0; k < MAX_LAYERS; k++) {
                        playInst.setOutputRouteLayer(k, ocCmper);
                    }
                    playInst.setOutputRouteExpressions(ocCmper);
                    playInst.setOutputRouteChords(ocCmper);
                    playInst.setEverythingPlays();
                    if (plOK) {
                        plOK = playInst.save();
                    } else {
                        plOK = playInst.create(inst);
                    }
                    // A failed play setting returns from the method for all remaining parts.
                    if (!plOK) {
                        return;
                    }
                }

                // set up the channel play settings once per channel
                if (virtChannel >= 0 && virtChannel < 128 && !cpSet[virtChannel]) {
                    // cpSet lets the first part on a channel set its volume and pan; without
                    // values, volume level 101 and pan 64 are used, and reverb is always off.
                    ChannelPlayData channelPlay = new ChannelPlayData(fx);
                    if (channelMap.isHasVolume(i)) {
                        channelPlay.setXmlVolume(channelMap.getMidiVolume(i));
                        channelPlay.setVolControlOn(true);
                        channelPlay.setVolControlRelative(true);
                    } else {
                        channelPlay.setVolControlLevel((short) 101);
                    }
                    if (channelMap.isHasPan(i)) {
                        channelPlay.setXmlPan(channelMap.getMidiPan(i));
                        channelPlay.setPanControlOn(true);
                        channelPlay.setPanControlAbsolute(true);
                    } else {
                        channelPlay.setPanControlLevel((short) 64);
                    }
                    channelPlay.setRevControlLevel((short) 0);
                    channelPlay.setRevControlOn(false);
                    channelPlay.setRevControlAbsolute(true);
                    boolean cpOK = channelPlay.create(virtChannel);
                    if (cpOK) {
                        cpSet[virtChannel] = true;
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeOutputChannels");
        }
    }

    /**
     * Determines the part slots and the group mappings. This method initializes the
     * number of instruments.
     *
     * @return the first part present both in the part list and in the score body, or -1 if none is found.
     */
    private short initializeParts() {
        try {
            String partId;
            // A missing part-list raises an exception here, which is wrapped and reported by read
            // as an import error.
            Element partList = DomTools.getFirstChild(root, "part-list");
            NodeList nodes = partList.getElementsByTagName("score-part");
            parts = (short) nodes.getLength();
            Element[] scoreParts = new Element[parts];
            Element[] regularParts = new Element[parts];
            Map<String,Short> idIndex = new HashMap<>();
            short[] staves = new short[parts];
            xmlParts = new PartFromXml[parts];
            firstLinkedPartFileIndex = 0;

            for (short i = 0; i < this.parts; i++) {
                scoreParts[i] = (Element) nodes.item(i);
                partId = scoreParts[i].getAttribute("id");
                // Each score-part id maps to its position; a duplicate id keeps the later
                // position.
                idIndex.put(partId, i);

                // find the linked part file from a part-link or a processing instruction in the score-part
                String thisLinkedPartFile = "";
                // A part-link href names the linked file; otherwise a processing instruction with
                // target Finale supplies it from its trimmed data after the first five characters,
                // with surrounding quotes removed.
                Element partLink = DomTools.getFirstChild(scoreParts[i], "part-link");
                if (partLink != null) {
                    thisLinkedPartFile = partLink.getAttribute("xlink:href");
                } else {
                    ProcessingInstruction pi = DomTools.getFirstProcessingInstruction(scoreParts[i]);
                    if (pi != null) {
                        if (pi.getTarget().equals("Finale")) {
                            thisLinkedPartFile = pi.getData().trim().substring(5);
                            if (thisLinkedPartFile.startsWith("\"") && thisLinkedPartFile.endsWith("\"")) {
                                thisLinkedPartFile = thisLinkedPartFile.substring(1, thisLinkedPartFile.length() - 1);
                            }
                        }
                    }
                }
                if (!thisLinkedPartFile.isEmpty()) {
                    // the linked part file is keyed by the part number plus one
                    linkedPartFiles.put((short) (i + 1), thisLinkedPartFile);
                    if (firstLinkedPartFileIndex == 0) {
                        firstLinkedPartFileIndex = (short)(i + 1); // one-based!
                    }
                }
            }

            // Every part element in the document is matched by id; unknown ids are ignored, and
            // score-parts without a body keep 0 staves.
            nodes = root.getElementsByTagName("part");
            int len = nodes.getLength();
            for (int i = 0; i < len; i++) {
                Element part = (Element) nodes.item(i);
                partId = part.getAttribute("id");
                short index = idIndex.getOrDefault(partId,(short)-1);
                if (index >= 0) {
                    regularParts[index] = part;
                    staves[index] = computeStaves(part);
                }
            }

            boolean firstMeasureVisible;
            short firstPart = -1;
            // firstPart is the first index with both elements, which read uses to count measures.
            for (short i = 0; i < this.parts; i++) {
                xmlParts[i] = new PartFromXml(fx, staves[i], this, this.version);
                xmlParts[i].setNumber(i);
                xmlParts[i].setScorePart(scoreParts[i]);
                xmlParts[i].setPart(regularParts[i]);
                xmlParts[i].setTupletPrefs(tupletPrefs);
                if (firstPart < 0 && scoreParts[i] != null && regularParts[i] != null) {
                    firstPart = i;
                }

                // The bottom index is overwritten by each visible part, the top only by the first.
                firstMeasureVisible = xmlParts[i].startsVisible();
                if (firstMeasureVisible) {
                    firstMeasureBottomPartNumber = i;
                    if (firstMeasureTopPartNumber < 0) {
                        firstMeasureTopPartNumber = i;
                    }
                }
            }

            // count the part groups
            nodes = partList.getElementsByTagName("part-group");
            // Only start elements are counted, so groupData has one slot per started group.
            this.groups = 0;
            int len1 = nodes.getLength();
            for (int i = 0; i < len1; i++) {
                Element partGroup = (Element) nodes.item(i);
                if (partGroup.getAttribute("type").equals("start")){
                    this.groups++;
                }
            }

            if (this.groups > 0) {
                this.groupData = new GroupData[this.groups];
                for (int i = 0; i < this.groups; i++) {
                    this.groupData[i] = new GroupData();
                }
            }

            nodes = partList.getChildNodes();
            // Slots are 1-based and advance by each part's staves in part-list order; a group
            // starts at the next part's slot. Parts of 2, 1 and 3 staves start at 1, 3 and 4, and
            // instruments becomes 6.
            short slot = 1;
            short group = 0;
            short scorePart = 0;
            short defaultGroupBracPos = 0;
            if (version.GE(Version.FIN_26_2)) {
                PianoBraceBracketPrefs pianoBraceBracketPrefs = new PianoBraceBracketPrefs(fx, version);
                if (pianoBraceBracketPrefs.load()) {
                    defaultGroupBracPos = pianoBraceBracketPrefs.getDefBracketPos();
                }
            } else {
                Settings14 s14 = new Settings14(fx);
                if (s14.load()) {
                    defaultGroupBracPos = s14.getGroupBracketDistance();
                }
            }
            int len2 = nodes.getLength();
            for (int i = 0; i < len2; i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element)node;
                    if (element.getTagName().equals("score-part")) {
                        this.xmlParts[scorePart].setStartSlot(slot);
                        slot += staves[scorePart];
                        scorePart++;
                    } else if (element.getTagName().equals("part-group")) {
                        if (element.getAttribute("type").equals("start")) {
                            this.groupData[group].setNumber(element.getAttribute("number"));
                            this.groupData[group].setStartSlot(slot);
                            // Each group starts with barline style 1024 and the document's bracket
                            // position before its children are read.
                            this.groupData[group].setBarlineStyle((short) 1024);
                            this.groupData[group].setBracPos(defaultGroupBracPos);
                            NodeList groupList = element.getChildNodes();
                            for (int j = 0; j < groupList.getLength(); j++) {
                                Node groupNode = groupList.item(j);
                                if (groupNode.getNodeType() == Node.ELEMENT_NODE) {
                                    Element groupChild = (Element) groupNode;
                                    String groupText = DomTools.getText(groupChild).trim();
                                    switch (groupChild.getTagName()) {
                                        case "group-name":
                                            this.groupData[group].setName(groupText);
                                            break;
                                        case "group-name-display":
                                            this.groupData[group].setName(NameDisplay.toFinaleString(groupChild));
                                            break;
                                        case "group-abbreviation":
                                            this.groupData[group].setAbbreviation(groupText);
                                            break;
                                        case "group-abbreviation-display":
                                            this.groupData[group].setAbbreviation(NameDisplay.toFinaleString(groupChild));
                                            break;
                                        // brace maps to 3, line to 1, square to 8 and bracket to
                                        // 6; other symbols leave the bracket unset. default-x
                                        // times 2.4, rounded, replaces the bracket position, so
                                        // -10 gives -24.
                                        case "group-symbol":
                                            double groupSymX;
                                            switch (groupText) {
                                                case "brace":
                                                    this.groupData[group].setBracket((short) 3);
                                                    break;
                                                case "line":
                                                    this.groupData[group].setBracket((short) 1);
                                                    break;
                                                case "square":
                                                    this.groupData[group].setBracket((short) 8);
                                                    break;
                                                case "bracket":
                                                    this.groupData[group].setBracket((short) 6);
                                                    break;
                                                default:
                                                    break;
                                            }
                                            if (groupChild.hasAttribute("default-x")) {
                                                groupSymX = DomTools.getDoubleAttribute(groupChild, "default-x");
                                                groupSymX *= 2.4;
                                                this.groupData[group].setBracPos((short)Math.round(groupSymX));
                                            }
                                            break;
                                        // group-barline yes gives 1024, no gives 0 and
                                        // Mensurstrich 2048; other values keep the default.
                                        case "group-barline":
                                            switch (groupText) {
                                                case "yes":
                                                    this.groupData[group].setBarlineStyle((short) 1024);
                                                    break;
                                                case "no":
                                                    this.groupData[group].setBarlineStyle((short) 0);
                                                    break;
                                                case "Mensurstrich":
                                                    this.groupData[group].setBarlineStyle((short) 2048);
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            group++;
                        } else if (element.getAttribute("type").equals("stop")) {
                            // A stop closes the latest earlier group with the same number whose
                            // end is still 0, ending it at the last slot assigned so far.
                            for (int j = group - 1; j >= 0; j--) {
                                if (this.groupData[j].getNumber().equals(element.getAttribute("number"))) {
                                    if (this.groupData[j].getEndSlot() == 0) {
                                        this.groupData[j].setEndSlot((short)(slot - 1));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            this.instruments = (short) (slot - 1);
            return firstPart;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeParts");
        }
    }

    /**
     * Finds the part corresponding to the first score-part inside the
     * given part root.
     * @param partRoot the part root element.
     * @return the XML part.
     */
    private Element getPartForFirstScorePart(Element partRoot) {
        try {
            String partId;
            // The score-part list comes from the main document's root while part elements come
            // from partRoot; the first score-part with a matching part is returned, or null when
            // none matches.
            Element partList = DomTools.getFirstChild(root, "part-list");
            NodeList nodes = partList.getElementsByTagName("score-part");
            short partParts = (short) nodes.getLength();
            Element[] scoreParts = new Element[partParts];
            Element[] regularParts = new Element[partParts];
            Map<String,Short> idIndex = new HashMap<>();

            for (short i = 0; i < partParts; i++) {
                scoreParts[i] = (Element) nodes.item(i);
                partId = scoreParts[i].getAttribute("id");
                idIndex.put(partId, i);
            }

            nodes = partRoot.getElementsByTagName("part");
            int len = nodes.getLength();
            for (int i = 0; i < len; i++) {
                Element part = (Element) nodes.item(i);
                partId = part.getAttribute("id");
                short index = idIndex.getOrDefault(partId,(short)-1);
                if (index >= 0) {
                    regularParts[index] = part;
                }
            }

            short firstPart = -1;
            for (short i = 0; i < partParts; i++) {
                if (firstPart < 0 && scoreParts[i] != null && regularParts[i] != null) {
                    return regularParts[i];
                }
            }
            return null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeParts");
        }
    }

    /**
     * Reads the chord suffixes and maps them by suffix name.
     */
    private void initializeChords() {
        try {
            this.chords.clear();
            // Alignment counters are reset here, before parts load and count again.
            this.chordLeftAlign = 0;
            this.chordCenterAlign = 0;
            ChordSuffix chordSuffix = new ChordSuffix(fx, version);
            Harmony harmony = new Harmony(fx, version);
            // Advances through suffixes by the current cmper and inci; a suffix Harmony cannot
            // load is skipped but still advances the walk.
            while(true) {
                boolean ok = chordSuffix.next(chordSuffix.getCmper(), chordSuffix.getInci());
                if (ok) {
                    ok = harmony.loadFromFinale(chordSuffix);
                    if (ok) {
                        this.chords.putIfAbsent(harmony.getSuffixName(), chordSuffix.getCmper());
                    }
                } else {
                    break;
                }
            }

            // map the empty suffix name to no suffix
            chords.put("", (short)0);
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml initializeChords");
        }
    }

    /**
     * Reads the staff styles and maps them by name.
     */
    private void initializeStaffStyles() {
        try {
            this.staffStyles.clear();
            short cmper = 0;
            boolean result;
            String name;
            StaffStyle staffStyle = new StaffStyle(fx, version);

            // Walks staff styles by cmper until next fails, mapping the name each style reports.
            while(true) {
                result = staffStyle.next(cmper);
                if (result) {
                    cmper = staffStyle.getCmper();
                    name = staffStyle.getMapName();

                    if (!name.isEmpty()) {
                        staffStyles.put(name, cmper);
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleFromXml initializeStaffStyles");
        }
    }

    /**
     * Parses the input file into a DOM document.
     *
     * @return true if the parse is successful
     */
    private boolean initializeXml() {
        String filePath = "";
        String fileName = "";
        // Flags 48 are passed with every error logged in this method.
        final short flags = 48;
        final boolean useSchema = validateAgainstSchema;
        final String schemaLocation = "http://www.musicxml.org/xsd/musicxml.xsd";
        try {
            filePath = inputFile.getCanonicalPath();
            fileName = inputFile.getName();
            InputStream is = null;
            boolean readingMxl = false;

            // files without an XML extension are tried as compressed MXL files first
            if (!fileName.endsWith(".musicxml") && !fileName.endsWith(".xml")) {
                // A file that opens as an MXL archive is read through MxlFile; a ZipException or
                // MxlException falls back to reading it as plain XML.
                try {
                    mxlFile = new MxlFile(inputFile, this.fx, this.errorReport);
                    is = mxlFile.getInputStream();
                    readingMxl = true;
                } catch (ZipException | MxlException e) {
                    FileInputStream fi = new FileInputStream(inputFile);
                    BufferedInputStream bi = new BufferedInputStream(fi);
                    is = bi;
                }
            } else {
                FileInputStream fi = new FileInputStream(inputFile);
                BufferedInputStream bi = new BufferedInputStream(fi);
                is = bi;
            }

            try {
                // The registry and LS implementation are created once per process; failing to get
                // them becomes an exception carrying the reinstall message, logged below.
                if (registry == null) {
                    registry = DOMImplementationRegistry.newInstance();
                }
                if (lsImpl == null) {
                    lsImpl = (DOMImplementationLS) registry.getDOMImplementation("LS 3.0");
                }
            } catch (Exception e) {
                final String message = this.fx.formatMessage("ReinstallXml", null);
                throw new DoletException(message);
            }

            // Namespace awareness follows the schema option while validation is requested in every
            // case.
            docFactory.setNamespaceAware(useSchema);
            docFactory.setValidating(true);
            // do not resolve external general entities in the imported files
            try {
                docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            } catch (ParserConfigurationException featureExc) {
                // feature not supported by this parser
            }
            // When the factory refuses either schema property, validation during parsing is turned
            // off and a separate Validator pass runs after parsing.
            boolean useExternalValidator = false;

            // XSD schema language
            if (useSchema) {
                try {
                    docFactory.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
                } catch (IllegalArgumentException argExc) {
                    useExternalValidator = true; // parser cannot handle schemas; validate separately
                    docFactory.setValidating(false);
                }
            }

            if (useSchema && !useExternalValidator) {
                try {
                    docFactory.setAttribute(JAXP_SCHEMA_SOURCE, schemaLocation);
                } catch (IllegalArgumentException argExc) {
                    useExternalValidator = true; // parser cannot handle schemas; validate separately
                    docFactory.setValidating(false);
                }
            }

            // A null result means the failure was already logged, and the import ends here.
            doc = parseValidateAndClose(is, useExternalValidator, schemaLocation, filePath);

            if (doc == null) {
                return false;
            }

            root = doc.getDocumentElement();
            // Version 3.1 becomes 31 and an unparsable version falls back to 10; a missing
            // attribute leaves the previous value.
            if (root.hasAttribute("version")) {
                musicXmlVersion = root.getAttribute("version");
                try {
                    double mxv = Double.parseDouble(musicXmlVersion);
                    importVersion = (int) Math.round(mxv * 10.0); // convert 1.0, 1.1, 2.0 to 10, 11, 20, etc.
                } catch (NumberFormatException e) {
                    importVersion = 10; // default to MusicXML 1.0
                }
            }
            rootIdentification = DomTools.getFirstChild(root, "identification", true);

            String rootTag = root.getTagName();
            // Partwise files are used as parsed; timewise files go through the stylesheet named by
            // the TimepartXsl preference, and identification is found again on the result.
            if (rootTag.equals("score-partwise")) {
                return true;
            } else if (rootTag.equals("score-timewise")) {
                // convert from timewise to partwise with the XSLT from the preferences
                TransformerFactory xsltFactory = TransformerFactory.newInstance();
                String xslt = this.fx.getPreferences().get("TimepartXsl", "");
                // Without a stylesheet path the import stops with an error.
                if (xslt.isEmpty()) {
                    errorReport.logError(flags, "NoXsltExportFound", null);
                    return false;
                }
                Source xsl = new StreamSource(xslt);
                Transformer stylesheet = xsltFactory.newTransformer(xsl);
                stylesheet.setErrorListener(new TransformErrorListener(errorReport));
                DOMSource timewise = new DOMSource(doc);
                DOMResult partwise = new DOMResult();
                // The transform writes a new DOM, whose node replaces doc and root.
                stylesheet.transform(timewise, partwise);
                doc = (Document) partwise.getNode();
                root = doc.getDocumentElement();
                rootIdentification = DomTools.getFirstChild(root, "identification", true);
                return true;
            } else {
                // document is not MusicXML
                Object[] arguments = { fileName, rootTag };
                errorReport.logError("NotMusicXML", arguments);
                return false;
            }
        } catch (FactoryConfigurationError e) {
            Object[] arguments = { e.getLocalizedMessage() };
            errorReport.logError(flags, "XmlFactory", arguments);
            return false;
        } catch (IOException e) {
            Object[] arguments = { filePath, e.toString() };
            errorReport.logError(flags, "XmlRead", arguments);
            return false;
        } catch (LSException e) {
            // An LSException with code 81 returns false without logging.
            if (e.code != 81) {
                Object[] arguments = { e.toString() };
                errorReport.logError(flags, "XmlLS", arguments);
            }
            return false;
        } catch (DoletException e) {
            errorReport.logError(flags, e.getMessage());
            return false;
        } catch (Exception e) {
            Object[] arguments = { e.getLocalizedMessage() };
            errorReport.logError(flags, "XmlSetup", arguments);
            return false;
        }
    }

    /**
     * Parse, validate, and close the input stream
     * @param is the input stream from which to parse
     * @param useExternalValidator the flag indicating to use external schema/catalog-based validation
     * @param schemaLocation to schema web address to validate against
     * @param filePath the file path
     * @return the parsed document, or null if parsing failed
     */
    private Document parseValidateAndClose(InputStream is, boolean useExternalValidator, String schemaLocation, String filePath) {
            Document parsedDoc = null;
            final short flags = 48;
            // try-with-resources closes the stream on every path, success or failure.
            try (InputStream stream = is) {
                DocumentBuilder parser = docFactory.newDocumentBuilder();
                ParserErrorHandler peh = new ParserErrorHandler(errorReport, filePath);
                // The handler continues the message count from earlier parses and hands the new
                // total back.
                peh.setMessageCount(this.parserMessageCount);
                EntityResolver er = DomTools.getCatalogResolver();
                parser.setErrorHandler(peh);
                parser.setEntityResolver(er);
                parsedDoc = parser.parse(is);
                this.parserMessageCount = peh.getMessageCount();

                // validate separately if the parser cannot handle schemas
                if (useExternalValidator) {
                    // The separate pass loads the schema from schemaLocation through the catalog
                    // resolver and validates the parsed DOM with a handler that continues the
                    // count.
                    SchemaFactory schemaFactory = null;
                    Schema schema = null;
                    Validator validator = null;
                    LSResourceResolver lsRr = DomTools.getCatalogResolver();

                    schemaFactory = SchemaFactory.newInstance(W3C_XML_SCHEMA);
                    ErrorHandler seh = new ParserErrorHandler(errorReport, schemaName);
                    schemaFactory.setErrorHandler(seh);
                    schemaFactory.setResourceResolver(lsRr);
                    Source schemaSource = new StreamSource(schemaLocation);
                    schema = schemaFactory.newSchema(schemaSource);
                    validator = schema.newValidator();
                    validator.setResourceResolver(lsRr);
                    ParserErrorHandler veh = new ParserErrorHandler(errorReport, filePath);
                    veh.setMessageCount(this.parserMessageCount);
                    validator.setErrorHandler(veh);
                    validator.validate(new DOMSource(parsedDoc));
                    this.parserMessageCount = veh.getMessageCount();
                }
            } catch (ParserConfigurationException e) {
                Object[] arguments = { e.getLocalizedMessage() };
                errorReport.logError(flags, "XmlParser", arguments);
            } catch (IOException e) {
                Object[] arguments = { filePath, e.toString() };
                errorReport.logError(flags, "XmlRead", arguments);
            } catch (SAXParseException e) {
                // error already reported via ParserErrorHandler
            } catch (SAXException e) {
                Object[] arguments = { e.toString() };
                errorReport.logError(flags, "XmlSAX", arguments);
            } catch (Exception e) {
                Object[] arguments = { e.getLocalizedMessage() };
                errorReport.logError(flags, "XmlSetup", arguments);
            }
            // Each caught failure is logged and whatever was parsed, possibly null, is returned; a
            // failed separate validation still returns the parsed document.
            return parsedDoc;
    }

    /**
     * Loads the default part layout from the "defaults" element of a part root.
     * @param partRoot the part root element
     * @return the part layout, or null if there are no defaults
     */
    private Layout loadDefaultPartLayout(Element partRoot) {
        try {
            // A new Layout is built for the part; null means the part file has no defaults
            // element.
            Layout partLayout = new Layout(fx, version);

            Element defaults = DomTools.getFirstChild(partRoot, "defaults");
            if (defaults == null) {
                return null;
            }

            partLayout.loadFromPartDefaults(defaults, restrictFormatting);
            return partLayout;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml loadDefaultPartLayout");
        }
    }

    /**
     * Processes a linked part file
     * @param linkedPartFile the linked part file
     * @param filePath the document file path
     * @param partLayout the default part layout
     */
    private void processLinkedPartFile(String linkedPartFile, String filePath, Layout partLayout) {
        // A linked part file missing from the archive is skipped without a message.
        InputStream is = null;
        try {
            is = mxlFile.getInputStream(linkedPartFile);
        } catch (MxlException e) {
            return;
        }

        try {
            // The part file is parsed without schema validation; a failed parse skips it.
            Document partDoc = parseValidateAndClose(is, false, "", filePath);
            if (partDoc == null) {
                return;
            }

            // get the part for the first score-part in the part list
            Element partRoot = partDoc.getDocumentElement();
            Element firstPart = getPartForFirstScorePart(partRoot);
            NodeList measureElements = firstPart.getElementsByTagName("measure");
            short xmlMeasures = (short) measureElements.getLength();
            Element measure;
            Element print;
            Element pageLayout;
            Element systemLayout;
            boolean anyFm = false;
            short lastNewSystem = 0;
            short printSysCount = 0;
            int blankPages;
            short pageNumber = 0;
            short systemNumber = 0;
            boolean newPage;
            short measureIndex;

            FreezeMeasures freezeMeasures = new FreezeMeasures(fx);
            MeasureSpec measureSpec = new MeasureSpec(fx, version);
            // Frozen systems are deleted before this part file's breaks are applied.
            FreezeMeasures.deleteAll(fx);

            for (short i = 0; i < xmlMeasures; i++) {
                measure = (Element) measureElements.item(i);
                measureIndex = (short)(i + 1);
                newPage = false;

                // The first measure always starts a page, using its first print if any; later
                // measures start a page with new-page yes or a system with new-system yes.
                if (measureIndex == 1) {
                    print = DomTools.getFirstChild(measure, "print");
                    newPage = true;
                } else {
                    print = DomTools.getFirstChildWithAttr(measure, "print", "new-page", "yes");
                    if (print != null) {
                        newPage = true;
                    } else {
                        print = DomTools.getFirstChildWithAttr(measure, "print", "new-system", "yes");
                    }
                }

                if (print != null) {
                    blankPages = DomTools.getIntAttribute(print, "blank-page", 0);
                    if (blankPages > 0) {
                        // Blank pages are added only when pageNumber is 1 before this print is
                        // counted, or when all page and system breaks are present; each adds one
                        // to pageNumber.
                        boolean loadBlankPages = (pageNumber == 1) || (allPageBreaksPresent && allSystemBreaksPresent);
                        if (loadBlankPages) {
                            for (int blankPage = 0; blankPage < blankPages; blankPage++) {
                                partLayout.loadBlankPage(pageNumber);
                                pageNumber++;
                            }
                        }
                    }

                    // pageNumber and systemNumber count pages and systems seen so far and are
                    // passed to the layout loads below.
                    if (newPage) {
                        pageNumber++;
                    }
                    systemNumber++;

                    printSysCount++;
                    // Same freezing rule as initializeMeasures; otherwise the spec loaded with i,
                    // the 1-based number of the measure before this one, gets a line break.
                    if (i > lastNewSystem && (allSystemBreaksPresent || printSysCount == measureIndex)) {
                        freezeMeasures.setMeasure(measureIndex);
                        freezeMeasures.create((short)(lastNewSystem + 1));
                        anyFm = true;
                        boolean msOK = measureSpec.load((short)(lastNewSystem + 1));
                        if (msOK && measureSpec.isLineBreak()) {
                            measureSpec.setLineBreak(false);
                            measureSpec.save();
                        }
                    } else if (i > 0) {
                        boolean msOK = measureSpec.load(i);
                        if (msOK) {
                            measureSpec.setLineBreak(true);
                            measureSpec.save();
                        }
                    }

                    lastNewSystem = i;

                    // Page and system layout in the print are loaded into the part layout at the
                    // current page and system numbers.
                    pageLayout = DomTools.getFirstOfAll(print, "page-layout");
                    systemLayout = DomTools.getFirstOfAll(print, "system-layout");

                    if (pageLayout != null || systemLayout != null) {
                        if (pageLayout != null) {
                            partLayout.loadFromPageLayout(pageLayout, pageNumber, systemNumber, measureIndex);
                        }
                        if (systemLayout != null) {
                            partLayout.loadFromSystemLayout(systemLayout, systemNumber, true);
                        }
                    }
                }
            }

            // freeze the last system
            if ((anyFm || allSystemBreaksPresent) && xmlMeasures > lastNewSystem && (allSystemBreaksPresent || printSysCount == xmlMeasures)) {
                freezeMeasures.setMeasure((short)(xmlMeasures + 1));
                freezeMeasures.create((short)(lastNewSystem + 1));
                boolean msOK = measureSpec.load((short)(lastNewSystem + 1));
                if (msOK && measureSpec.isLineBreak()) {
                    measureSpec.setLineBreak(false);
                    measureSpec.save();
                }
            }

            // After the breaks, credits are adjusted and note spacing runs for the part without
            // the score-only steps.
            adjustCreditsForPart(partRoot);

            applyNoteSpacing(false);
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml processLinkedPartFile");
        }
    }

    /**
     * Processes generated linked parts
     */
    private void processGeneratedLinkedParts() {
        try {
            // Visits each Finale part by ID until getNextPartID returns 0 or less and respaces it,
            // then reports progress for all instruments at once and returns to the score view.
            short partID = 0;
            while ((partID = fx.getNextPartID(partID)) > 0) {
                fx.setCurrentPartInView(partID);
                applyNoteSpacing(false);
            }
            this.massEdit.progress(this.instruments);
            fx.setCurrentPartInView((short)0); // restore to score view
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml processGeneratedLinkedParts");
        }
    }

    /**
     * Processes linked part files
     * @param filePath the document file path
     * @param partLayout the default part layout
     */
    private void processLinkedPartFiles(String filePath, Layout partLayout) {
        try {
            // Parts with a linked file are processed in turn; progress counts one per processed
            // part up to instruments and adds any shortfall at the end, so exactly instruments
            // units are reported.
            short partID = 0;
            short instrumentsAdded = 0;
            String partLink;
            while ((partID = fx.getNextPartID(partID)) > 0) {
                partLink = linkedPartFiles.getOrDefault(partID, "");
                if (!partLink.isEmpty()) {
                    fx.setCurrentPartInView(partID);
                    this.processLinkedPartFile(partLink, filePath, partLayout);
                    instrumentsAdded++;
                    if (instrumentsAdded <= this.instruments) {
                        this.massEdit.progress((short)1);
                    }
                }
            }
            if (instrumentsAdded < this.instruments) {
                this.massEdit.progress((short)(this.instruments - instrumentsAdded));
            }
            fx.setCurrentPartInView((short)0); // restore to score view
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml processLinkedPartFiles");
        }
    }

    /**
     * Sets the document defaults from the first linked part file.
     *
     * @param filePath the document file path
     * @return the default part layout from the first linked part, or null
     */
    private Layout setLinkedPartDocumentDefaults(String filePath) {
        try {
            // firstLinkedPartFileIndex is 1-based, so 0 finds no entry and no defaults are loaded.
            String linkedPartFile = linkedPartFiles.getOrDefault(firstLinkedPartFileIndex, "");
            if (linkedPartFile.isEmpty()) {
                return null;
            }
            return setDocumentDefaultsFromPart(linkedPartFile, filePath);
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml setLinkedPartDocumentDefaults");
        }
    }

    /**
     * Sets the document defaults from the specified linked part file.
     * @param linkedPartFile file path of the linked part
     * @param filePath the document file path
     * @return the part layout, or null
     */
    private Layout setDocumentDefaultsFromPart(String linkedPartFile, String filePath) {
        InputStream is = null;
        try {
            is = mxlFile.getInputStream(linkedPartFile);
        } catch (MxlException e) {
            return null;
        }

        try {
            // The part file is parsed without validation and only its defaults are read.
            Document partDoc = parseValidateAndClose(is, false, "", filePath);

            Element partRoot = partDoc.getDocumentElement();

            // load the default part layout
            Layout partLayout = loadDefaultPartLayout(partRoot);

            return partLayout;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml setDocumentDefaultsFromPart");
        }
    }

    private void updateBeatCharts() {
    }

    /**
     * Adds to the vote for the default dash-on and space-off values, if they are
     * explicitly included in a MusicXML file.
     *
     * @param element the XML element.
     */
    void addDashSpaceLengthVotes(Element element) {
        try {
            // Votes count only for MusicXML 3.0 and later; each present attribute adds its raw
            // string as one vote.
            if (importVersion >= 30) {
                if (element.hasAttribute("dash-length")) {
                    dashLengthPoll.addVote(element.getAttribute("dash-length"));
                }
                if (element.hasAttribute("space-length")) {
                    spaceLengthPoll.addVote(element.getAttribute("space-length"));
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml addDashSpaceLengthVotes");
        }
    }

    /**
     * Adds to the vote for the keyboard octave transposition retainment flag.
     *
     * @param value the transposition value.
     */
    void addRetainOctaveTranspositionsVote(boolean value) {
        retainOctaveTranpositionsPoll.addVote(value);
    }

    /**
     * Adds to the lyric extensions that need to be trimmed
     * @param lyricNoExtend the lyric no extend
     */
    void addLyricNoExtend(LyricNoExtend lyricNoExtend) {
        lyricNoExtends.add(lyricNoExtend);
    }

    /**
     * Translates an XML accidental into the Finale number of the corresponding
     * symbol in the default music font.
     *
     * @param xmlAccidental the XML accidental
     * @param smuflGlyph the SMuFL glyph if it exists
     * @return the Finale number of the correct accidental
     */
    int getDefaultFontAccidentalChar(String xmlAccidental, String smuflGlyph) {
        try {
            int symbol = 0;
            // The SMuFL glyph is tried first when given; a 0 result falls back to the accidental
            // name, and a font not found gives 0.
            FinaleFont mf = FinaleFont.findFont(musicFont.getFontName(), true, false);
            if (null != mf) {
                if (!smuflGlyph.isEmpty()) {
                    symbol = mf.getSmuflSymbol(smuflGlyph);
                }
                if (symbol == 0) {
                    symbol = mf.getAcciSymbol(xmlAccidental);
                }
            }
            return symbol;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml getDefaultFontAccidentalChar");
        }
    }

    /**
     * Translates an XML accidental into the Finale number of the corresponding
     * symbol in the percussion accidental font.
     *
     * @param xmlAccidental the XML accidental
     * @return the Finale number of the correct accidental
     */
    int getPercussionAccidentalChar(String xmlAccidental) {
        try {
            // When the symbol is found while the accidental font number is still negative, the
            // number is looked up by name and stored.
            PercussionFont pf = PercussionFont.getFont(percAcciFont.getFontName());
            int symbol = pf.getAcciSymbol(xmlAccidental);

            // if we matched the symbol, make sure the percussion accidental font number has been set
            if (symbol > 0 && percAcciFont.getFont() < 0) {
                percAcciFont.setFont(FontInfo.fontNameToNum(fx, version, percAcciFont.getFontName()));
            }

            return symbol;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml getPercussionAccidentalChar");
        }
    }

    /**
     * Translates an XML accidental into the Finale number of the corresponding
     * symbol in a SMuFL music font.
     *
     * @param xmlAccidental the XML accidental
     * @param smuflGlyph the SMuFL glyph if it exists
     * @return the Finale number of the correct accidental
     */
    int getSmuflAccidentalChar(String xmlAccidental, String smuflGlyph) {
        try {
            int symbol = 0;
            String smuflFont = "";
            // The document music font is used when it is SMuFL, otherwise the full SMuFL font; an
            // empty name gives 0.
            if (smuflMusicFont) {
                smuflFont = musicFont.getFontName();
            } else {
                smuflFont = MusicFont.getFullSmuflFont();
            }

            if (!smuflFont.isEmpty()) {
                FinaleFont mf = FinaleFont.findFont(smuflFont, true, false);
                if (null != mf) {
                    if (!smuflGlyph.isEmpty()) {
                        symbol = mf.getSmuflSymbol(smuflGlyph);
                    }
                    if (symbol == 0) {
                        symbol = mf.getAcciSymbol(xmlAccidental);
                    }
                }
            }

            return symbol;
        } catch (Exception e) {
            throw new DoletRuntimeException(e,"FinaleFromXml getSmuflAccidentalChar");
        }
    }

    /**
     * Returns the line ID corresponding to the specified line style.
     *
     * @param lineStyle the line style.
     * @return the line ID. 0 is returned if there is no known line ID.
     */
    short getLineID(String lineStyle) {
        try {
            // IDs of 0 or below return 0, as do unknown styles.
            switch (lineStyle) {
                case "solid":
                    return (solidLineID > 0) ? solidLineID : 0;
                case "dashed":
                    return (dashedLineID > 0) ? dashedLineID : 0;
                case "wavy":
                    return (wavyLineID > 0) ? wavyLineID : 0;
                case "dotted":
                    return (dottedLineID > 0) ? dottedLineID : 0;
                default:
                    break;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleFromXml getLineID");
        }
        return 0;
    }

    /**
     * Sets the line ID for a line style.
     * @param lineStyle the line style to set
     * @param lineID the line ID
     */
    void setLineID(String lineStyle, short lineID) {
        // Unknown styles are ignored.
        try {
            switch (lineStyle) {
                case "solid":
                    this.solidLineID = lineID;
                    break;
                case "dashed":
                    this.dashedLineID = lineID;
                    break;
                case "wavy":
                    this.wavyLineID = lineID;
                    break;
                case "dotted":
                    this.dottedLineID = lineID;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleFromXml setLineID");
        }
    }

    /**
     * Obtains the Finale Custom Line corresponding to a MusicXML line with a particular type and text.
     * @param lineType the line type
     * @param lineText the line text
     * @return the Finale custom line cmper
     */
    short getGlissandoLineID(String lineType, String lineText) {
        try {
            // Builds the key glissando-type, with -text added when text is given: type wavy with
            // text gliss gives glissando-wavy-gliss, and an unknown key returns 0.
            String lineName = "glissando-" + lineType;
            if (!lineText.isEmpty()) {
                lineName = lineName + "-" + lineText.trim();
            }
            return customLines.getOrDefault(lineName, (short) 0);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleFromXml getGlissandoLineID");
        }
    }

    /**
     * Reads the MusicXML and uses it to initialize a Finale document.
     *
     * @param fileName the full path of the MusicXML file
     *
     * @return true if the process is successful; false if an error occurs
     */
    public boolean read(String fileName) {
        final short flags = 48;
        try {
            // Any throwable, including one from read(File), is shown as an alert and reported as
            // failure.
            File f = new File(fileName);
            return read(f);
        }
        catch (Throwable t) {
            this.fx.alertMessage(flags, t.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Reads the MusicXML and uses it to initialize a Finale document.
     *
     * @param f the MusicXML file
     *
     * @return true if the process is successful; false if an error occurs
     */
    public boolean read(File f) {
        boolean doletWarned = false;
        final short flags = 48;
        String filePath = "";
        boolean undoStarted = false;
        short partNumber = -1;
        // Per-read state is reset here; most other fields are reset by the initialize steps.
        parserMessageCount = 0;
        mxlFile = null;
        inputFile = f;
        // The import settings are read from the preferences for each read.
        validateAgainstSchema = DoletPreferences.getInstance().isValidateAgainstSchema();
        restrictFormatting = DoletPreferences.getInstance().isRestrictMusicXMLFormatting();

        String outOfMemoryString = "";
        String frameLimitString = "";
        final boolean useDebugMessage = false;

        try {
            DummyParse dp = new DummyParse(this.fx, this.errorReport);
            dp.run();
            System.gc();
            filePath = f.getCanonicalPath();
            Object[] outOfMemoryArguments = { filePath };
            // The out-of-memory and frame limit messages are formatted before any work, so they
            // are ready if memory runs out later.
            outOfMemoryString = this.fx.formatMessage("OutOfMemoryImport", outOfMemoryArguments);
            frameLimitString = this.fx.formatMessage("FrameLimit", outOfMemoryArguments);
            this.errorReport.setSourceFile(filePath);
            this.errorReport.setNoDialogs(silenceErrorMessages);
            // Messages go to a log file only when dialogs are silenced and a log file name is set.
            if (silenceErrorMessages && !logFile.isEmpty()) {
                this.errorReport.setUseFile(true);
                this.errorReport.setLogFile(logFile);
                this.errorReport.openFile();
            } else {
                this.errorReport.setUseFile(false);
            }

            // A parse failure returns false; after this point every failure is logged and returns
            // true.
            boolean result = initializeXml();
            if (!result) {
                return false;
            }

            software = this.getSoftware();
            firstSoftware = this.getFirstSoftware();
            // The software markers are set before document preferences and the header load, since
            // both read them.
            importFromSibelius = this.software.contains("Sibelius");
            importFromSmartMusic = this.software.contains("SmartMusic");

            // this one call handles undo for all the bits that follow
            String undoName = this.fx.formatMessage("ImportUndo", null);
            this.fx.startFinaleEdit(undoName);
            undoStarted = true;

            // Static helpers get this layout, and clef and music text state are reset for the
            // import.
            MusicText.setLayout(layout);
            RawText.setLayout(layout);
            Harmony.setLayout(layout);
            Clef.resetAll();
            MusicText.setSaveVersion(31);

            InstUUID.initializeMaps(fx, errorReport, version);
            // Each step feeds later ones: document prefs load the fonts initializeDefaults may
            // change, and initializeParts fills the xmlParts and groupData that groups, channels
            // and measures use.
            initializeProgramPrefs();
            initializeDocumentPrefs();
            initializeHeader();
            initializeDefaults();
            MusicFont.initializeFullSmuflFont();
            short firstPart = initializeParts();
            // No part present in both part-list and body is logged as a mismatch and counted as
            // done.
            if (firstPart < 0) {
                errorReport.logError("PartMismatch", null);
                return true;
            }

            Element part = xmlParts[firstPart].getPart();
            NodeList nodes = part.getElementsByTagName("measure");
            measures = (short) nodes.getLength();
            // progressMeasures is the number of 100-measure blocks, rounded up: 250 measures give
            // 3 and 200 give 2. The mass edit adds one unit per block and per instrument, plus
            // another per instrument for linked parts from FIN_26_1 on.
            int progressMeasures = (measures / 100) + 1;
            if (measures % 100 == 0) {
                progressMeasures--;
            }
            size = instruments * progressMeasures;
            int massEditSize = size + progressMeasures + instruments;
            if (version.GE(Version.FIN_26_1)) {
                // room for processing the linked parts
                massEditSize += instruments;
            }
            massEdit.startEdit(massEditSize);
            keyChange = new boolean[measures];
            timeChange = new boolean[measures];
            timeSigChecked = new boolean[measures];
            // The arrays are 0-based by measure, while beatMap entries are built with 1-based
            // measure numbers.
            beatMap = new InputBeatMap[measures];

            for (short i = 1; i <= measures; i++) {
                beatMap[i - 1] = new InputBeatMap(fx, version, i);
            }

            repeats = new InputRepeats(fx, doc, version, measures, instruments);

            // Existing groups are deleted before staff specs are set, and progress advances by
            // each part's staves.
            GroupSpec.deleteAll(fx, version);
            for (short i = 0; i < this.parts; i++) {
                if (this.xmlParts[i] != null) {
                    this.xmlParts[i].initializeStaffSpecs();
                }
                massEdit.progress(this.xmlParts[i].getStaves());
            }

            InstrumentUsed.deleteUnused(fx, this.instruments);

            initializeGroups();
            initializeGlobalInstrumentList();
            initializeOutputChannels();
            // Measures are read from the first non-transposing part at or after firstPart, or from
            // firstPart when none is.
            for (short i = firstPart; i < this.parts; i++) {
                if (this.xmlParts[i] != null && this.xmlParts[i].nonTransposing()) {
                    firstPart = i;
                    break;
                }
            }

            initializeMeasures(xmlParts[firstPart]);
            initializeArticulations();
            initializeExpressions();
            initializeChords();
            initializeStaffStyles();
            initializeCustomLines();

            // Lyrics are prepared for the whole document before parts load.
            partLyrics = new PartLyrics(fx, parts, version);

            partLyrics.initialize(doc, layout);
            for (short i = 0; i < this.parts; i++) {
                if (this.xmlParts[i] != null) {
                    partNumber = i;
                    this.xmlParts[i].setKeyChange(keyChange);
                    this.xmlParts[i].setTimeChange(timeChange);
                    this.xmlParts[i].setTimeSigChecked(timeSigChecked);

                    // Load the notes in the part. A DoletException is reported once
                    // and the import continues; cancellation propagates.
                    try {
                        if (this.xmlParts[i].getPart() != null) {
                            this.xmlParts[i].load();
                        } else {
                            // A part without a body only advances progress.
                            this.massEdit.progress((short) (this.measures / 100), this.xmlParts[i].getStartStaff(), this.measures, (short) -1);
                        }
                    }
                    catch (DoletCancelledException e) {
                        // A user cancellation must always be allowed to propagate up the chain.
                        throw e;
                    }
                    catch (DoletException e) {
                        if (! doletWarned) {
                            errorReport.logInformation(flags, e.getMessage());
                            doletWarned = true;
                        }
                    }

                    // Each part may hand back a different timeSigChecked array, which the next
                    // part receives.
                    timeSigChecked = this.xmlParts[i].getTimeSigChecked();
                }
            }

            // After parts load: staff sets, repeat styles and expressions are finished, then
            // preferences are set from the flags and polls gathered while loading.
            createStaffSets();
            repeats.adjustRepeatStylesAndLists();
            TextExpressionStaffListMap.postProcessAllExpressions(fx, version);
            applyChordSettings();
            applyGraceNoteSettings();
            applyKeySignatureCancelSettings();
            // Disagreeing numbering values leave measureNumbering empty for updateImportRegions.
            if (!measureNumberingConsistent) {
                measureNumbering = "";
            }

            MeasureNumbering.updateImportRegions(fx, version, this);

            // Smart shape lengths apply from MusicXML 3.0 and octave retention from 4.0.
            if (importVersion >= 30) {
                applySmartShapeSettings();
                if (importVersion >= 40) {
                    applyRetainOctaveTranspositionSetting();
                }
            }

            // adjust the input pages when all page and system breaks are present
            if (allPageBreaksPresent && allSystemBreaksPresent) {
                adjustInputPages();
            }

            // apply note spacing to reposition notes and equalize the spacing
            applyNoteSpacing(true);

            // delete the extra word extensions, now that the spacing is in order
            deleteExtraWordExtensions();

            // create the page text and graphics objects for credits
            initializeCredits();

            // set up the playback engine with the appropriate sounds
            applyPlayback();

            // From FIN_26_1 parts are generated, then filled from linked part files when an
            // archive named them, formatting is unrestricted and a part layout loaded; otherwise
            // each generated part is only respaced.
            if (version.GE(Version.FIN_26_1)) {
                boolean importLinkedPartData = false;
                Layout partLayout = null;

                // linked part information is only processed for MXL files
                importLinkedPartData = (mxlFile != null) && (linkedPartFiles.size() > 0);

                // get the part layout from the first linked part file
                if (importLinkedPartData && !restrictFormatting) {
                    partLayout = setLinkedPartDocumentDefaults(filePath);
                }

                fx.generateParts();

                if (importLinkedPartData && !restrictFormatting && partLayout != null) {
                    // apply the linked part files to the generated parts
                    processLinkedPartFiles(filePath, partLayout);
                } else {
                    // apply note spacing to the generated parts
                    processGeneratedLinkedParts();
                }
            }


            // Success ends the mass edit without cancel and frees per-read data; the undo edit is
            // closed in finally.
            massEdit.endEdit(false);
            cleanup();

            if (silenceErrorMessages) {
                errorReport.logSuccess();
            }
            return true; // successful
        } catch (DoletCancelledException e){
            // Cancellation ends the mass edit with the cancel flag and still returns true.
            massEdit.endEdit(true);
            return true; // canceled is not unsuccessful
        } catch (Exception e) {
            // On failure the mass edit is ended and the undo edit closed, clearing undoStarted so
            // finally does not close it again.
            if (massEdit.isStarted()) {
                massEdit.endEdit(false);
            }
            if (undoStarted) {
                this.fx.endFinaleEdit();
                undoStarted = false;
            }
            // Out-of-memory and frame limit causes get their own messages; other errors name the
            // part and measure when a part was loading.
            if (e.getCause() instanceof OutOfMemoryError) {
                this.errorReport.logError(flags, outOfMemoryString);
                return true;
            } else if (e.getCause() instanceof DoletFrameLimitException) {
                this.errorReport.logError(flags, frameLimitString);
                return true;
            }
            // partNumber is the last part whose loading began, so the message names its 1-based
            // number and its current Finale measure.
            if (partNumber >= 0) {
                Object[] arguments = { filePath, Integer.toString(partNumber+1), Integer.toString(xmlParts[partNumber].getFinaleMeasure()) };
                this.errorReport.logError(flags, "ImportErrorWhere", arguments);
            } else {
                Object[] arguments = { filePath };
                this.errorReport.logError(flags, "ImportError", arguments);
            }
            // The exception text is added only when messages are silenced, as useDebugMessage is
            // false.
            if (silenceErrorMessages || useDebugMessage) {
                String extendMessage = e.toString();
                this.errorReport.logError(flags, extendMessage);
            }
            return true;
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError thrown directly, not wrapped, reports the prepared message.
            if (massEdit.isStarted()) {
                massEdit.endEdit(false);
            }
            if (undoStarted) {
                this.fx.endFinaleEdit();
                undoStarted = false;
            }
            // running out of memory gets its own message
            this.errorReport.logError(flags, outOfMemoryString);
            return true;
       } catch (Throwable t) {
            // Any other throwable is handled like a general exception, without the memory and
            // frame limit checks.
            if (massEdit.isStarted()) {
                massEdit.endEdit(false);
            }
            if (undoStarted) {
                this.fx.endFinaleEdit();
                undoStarted = false;
            }

            if (partNumber >= 0) {
                Object[] arguments = { filePath, Integer.toString(partNumber+1), Integer.toString(xmlParts[partNumber].getFinaleMeasure()) };
                this.errorReport.logError(flags, "ImportErrorWhere", arguments);
            } else {
                Object[] arguments = { filePath };
                this.errorReport.logError(flags, "ImportError", arguments);
            }
            if (silenceErrorMessages || useDebugMessage) {
                String extendMessage = t.getLocalizedMessage();
                this.errorReport.logError(flags, extendMessage);
            }
            return true;
        } finally {
            // The archive is closed with close errors ignored, then recalculation options are
            // restored, the undo edit ended if still open and the log file closed.
            if (mxlFile != null) {
                try {
                    mxlFile.close();
                } catch (IOException e) {
                    // ignore close failures
                }
            }
            // Turns off again only the options initializeProgramPrefs recorded as off.
            if (aulWasOff || recalcMeasuresWasOff || recalcRespaceMeasWasOff || recalcSystemsWasOff || retainLocksWasOff) {
                if (aulWasOff) {
                    generalPrefs.setRecalcAuto(false);
                }
                if (recalcMeasuresWasOff) {
                    generalPrefs.setRecalcMeasures(false);
                }
                if (recalcRespaceMeasWasOff) {
                    generalPrefs.setRecalcRespaceMeas(false);
                }
                if (recalcSystemsWasOff) {
                    generalPrefs.setRecalcSystems(false);
                }
                if (retainLocksWasOff) {
                    generalPrefs.setRecalcRetainFrozenMeasures(false);
                }
                generalPrefs.save();
            }
            // undoStarted is still true on the success, cancel and part-mismatch paths, so the
            // undo edit is ended once there.
            if (undoStarted) {
                this.fx.endFinaleEdit();
            }
            if (silenceErrorMessages) {
                errorReport.closeFile();
            }
        }
    }
}
