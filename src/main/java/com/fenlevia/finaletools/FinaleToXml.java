/*
 * Converts the host's open document to MusicXML files. The public write entry point reads the
 * export options and the document preferences into fields, then builds one DOM document for the
 * score view and one for each linked part view. Each document is serialized to bytes, and only
 * then written to disk: either into one archive or as separate files beside the target. While
 * parts and measures are written, the part and measure writers call back into this object for
 * shared state: preferences, measure tables, beat charts, repeat IDs and lyric font votes.
 * createDocument resets that state for each document, and a failed export deletes whatever files
 * it had already written.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.mxl.MxlException;
import com.fenlevia.mxl.MxlOutputStream;
import com.fenlevia.util.StringPoll;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * FinaleToXml
 *
 * Converts the open Finale document to MusicXML.
 *
 * Use write(String) to perform the export. The MusicXML version written is the save version of
 * the preferences; a file name ending in .mxl gives a compressed file. With linked parts included,
 * each linked part is written as p&lt;ID&gt;.musicxml beside the score (inside the archive when
 * compressed), and the score's parts link to them.
 */
public final class FinaleToXml {
    /**
     * The interface to Finale is encapsulated in this class.
     */
    private final Pdk fx;

    /**
     * Brackets the whole export. startEdit runs before any document is built, progress runs while
     * measures are written, and endEdit runs on every exit path that reached startEdit. endEdit
     * receives true only on cancellation.
     */
    private final MassEdit massEdit;
    private final ErrorReport errorReport;

    /**
     * Read once in the constructor. Throughout initializeDocumentPrefs, a check against FIN_26_2
     * chooses between the newer named preference records and the older numbered settings records.
     */
    private final Version version;

    /**
     * The maximum number of layers in the Finale document.
     */
    private final int MAX_LAYERS;

    private final MusicCharsPrefs musicCharsPrefs;
    /**
     * The four font helpers are loaded in initializeDocumentPrefs with font numbers 0, 8, 24 and
     * 14, in declaration order. The music and text helpers also supply the music-font and
     * word-font elements of the defaults.
     */
    private final DefaultFontPrefs musicFont;
    private final DefaultFontPrefs textFont;
    private final DefaultFontPrefs percNoteFont;
    private final DefaultFontPrefs chordSuffixFont;
    private final Layout layout;

    // options of one export
    private int saveVersion = 40;
    /**
     * Set on each export from the target's extension. It is true only for a name ending in .mxl,
     * in any letter case, and then mxlOut collects every document and page image into one archive.
     */
    private boolean saveCompressed = false;
    /**
     * When set, write collects every linked part ID of the document. It builds a separate document
     * for each one, and each score part links to the linked parts that contain its first staff.
     */
    private boolean includeLinkedParts = false;

    // document preferences, read at the start of each export
    private boolean displayTransposed = true;
    private boolean retainOctaveTranspositions = true;
    /**
     * The notehead, accidental and tab font names all copy the default music font's name. The
     * percussion font name is looked up as the percussion font matching the percussion note font.
     */
    private String noteheadFontName = "";
    private String percussionFontName = "";
    private String tabFontName = "";
    private String acciFontName = "";
    private boolean showFretboards = false;
    private boolean smuflPercussionFont = false;
    private boolean virtInstPlayback = false;
    private boolean chordItalicizeCapo = false;
    private boolean chordSimplifySpelling = false;
    private short chordStyle = 0;
    /**
     * initializeDocumentPrefs resets this to 2 before the chord preferences are read, so 2 stays
     * in effect when no chord record loads. The same value is handed to both Chord and Harmony.
     */
    private short chordHAlign = 2;
    private boolean bendParentheses = false;
    private boolean bendHideNumber = false;
    private short defaultWedgeSpread = 0;
    private short defaultShortWedgeSpread = 0;
    private short defaultWedgeSpreadCutoff = 0;
    /**
     * Smart-shape dash and gap lengths in tenths, obtained by dividing EVPUs by 2.4. For example,
     * a dash of 24 EVPUs becomes 10 tenths, and 0 stays 0 when no record loads.
     */
    private double dashLengthTenths = 0.0;
    private double spaceLengthTenths = 0.0;
    private boolean smartWordExtensions = false;
    private boolean autoNumberVerses = false;
    private boolean autoNumberChoruses = false;
    private boolean autoNumberSections = false;
    private boolean autoNumberAlign = false;
    private boolean abbreviateCommon = true;
    private boolean abbreviateCut = true;
    /**
     * Null until the first export reads the preferences. A new style object is created and loaded
     * each time initializeDocumentPrefs runs.
     */
    private LyricSyllPosStyle lyricSyllPosStyle = null;
    /**
     * Initial tempo in quarter notes per minute, or 0 when no playback record loads. It is passed
     * to OutputMetronome and to cleanupInitialTempo for the first measure of every part.
     */
    private int defaultTempo = 0;
    private short defaultSwing = 0;
    /**
     * Pickup length from the misc preferences or the older settings record. writeMeasures only
     * tests whether it is above zero when numbering each measure.
     */
    private int pickupOffset = 0;
    private short measureCount = 0;

    // state of one output document
    private final Map<String, MusicText> measureTextExpressions = new HashMap<>();
    /**
     * The measure writers set these through the setters below while measures are written, and
     * createDocument clears them for each document. After all parts are written, anyInitialSwing
     * decides whether initialSwingValue or defaultSwing is used as the swing of the first measure.
     */
    private boolean anyInitialTempo = false;
    private boolean anyInitialSwing = false;
    private short initialSwingValue = 0;
    /**
     * Per document, reset in createDocument. It lets a numbering warning be raised once per
     * document instead of once per measure or part.
     */
    private boolean numberingWarned = false;
    /**
     * Rebuilt for each document and initialized with the virtual-instrument playback flag. The
     * part writers read it through getFinaleChannels.
     */
    private FinaleChannels finaleChannels = null;
    /**
     * Count of the PartSlots that findParts returned for the current view. xmlParts has exactly
     * this length while a document is built.
     */
    private int partCount = 0;
    /**
     * Staff system of the measure being written, 1 for the first system.
     */
    private short systemNumber = 1;
    /**
     * Indexed by measure, 1-based; whichSystem[0] is unused.
     */
    private short[] whichSystem = new short[0];
    /**
     * Like whichSystem, these arrays have measureCount + 1 entries, are indexed by measure, and
     * are rebuilt for each view. Entries of beatCharts stay null until getBeatChart first asks for
     * that measure.
     */
    private double[] measureLeft = new double[0];
    private boolean[] inMultimeasureRest = new boolean[0];
    private BeatChart[] beatCharts = new BeatChart[0];
    /**
     * Maps a repeat ID to the first measure, scanning upward from measure 1, that holds a text
     * repeat with that ID. A later measure with the same ID never replaces the entry.
     */
    private final Map<Short, Short> repeatIdMeasures = new HashMap<>();
    /**
     * Lyric font votes, winners written as the default lyric font after all parts.
     */
    private final StringPoll lyricFontFamilyPoll = new StringPoll();
    private final StringPoll lyricFontSizePoll = new StringPoll();
    /**
     * Open only during a compressed export, from the start of the build until the archive is
     * closed. If an error leaves it open, the finally block of write closes it and clears it.
     */
    private MxlOutputStream mxlOut = null;
    /**
     * The document currently being built. createDocument replaces it for the score and for each
     * linked part, so the element-creating helpers here always add to whichever document is in
     * progress.
     */
    private Document doc = null;
    /**
     * One writer per part of the current document, filled in part order. The measure loop and the
     * final passes both index it by part number.
     */
    private PartToXml[] xmlParts = new PartToXml[0];
    /**
     * Part and measure being written, for the error message.
     */
    private int partNumber = -1;
    /**
     * Measure currently being written, kept together with partNumber so that logExportError can
     * say where a failure happened. A partNumber of -1 means the failure happened outside any
     * part, and then only the file is named.
     */
    private short finaleMeasure = 0;

    /**
     * One part of the output: consecutive score slots, their instruments, and the slots the
     * current view gives them.
     */
    private static final class PartSlots {
        /**
         * Slot of the part's first staff in the score, which can differ from the slot it has in
         * the current view. viewSlots lists the current-view slots, one for each instrument in
         * insts and in the same order.
         */
        private final short startSlot;
        private final short[] insts;
        private final short[] viewSlots;

        private PartSlots(short startSlot, short[] insts, short[] viewSlots) {
            this.startSlot = startSlot;
            this.insts = insts;
            this.viewSlots = viewSlots;
        }
    }

    /**
     * The helpers built here are reused by every export from this object. State that depends on
     * one export or one document lives in fields that write, initializeDocumentPrefs and
     * createDocument reset.
     */
    public FinaleToXml() {
        // getVersion must come after initializeAppVersion, and preferences are initialized last,
        // after every preference helper is built.
        fx = Pdk.getInstance();
        fx.initializeAppVersion();

        version = fx.getVersion();
        // Read once. initializePart creates one measure item collector for each layer up to this
        // count, for every staff.
        MAX_LAYERS = fx.getMaxLayers();

        massEdit = new MassEdit(fx);
        errorReport = new ErrorReport(fx);

        musicCharsPrefs = new MusicCharsPrefs(fx, version);
        musicFont = new DefaultFontPrefs(fx, version);
        textFont = new DefaultFontPrefs(fx, version);
        percNoteFont = new DefaultFontPrefs(fx, version);
        chordSuffixFont = new DefaultFontPrefs(fx, version);

        layout = new Layout(fx, version);

        fx.initializePreferences();
    }

    // ---- members the part and measure writers call ----

    Version getVersion() {
        return version;
    }

    /**
     * @return the MusicXML version written, times ten (10, 11, 20, 30, 31 or 40)
     */
    int getSaveVersion() {
        return saveVersion;
    }

    boolean isSaveToVersion1() {
        // True for MusicXML 1.0 and 1.1, that is 10 and 11. Page graphics need a compressed file
        // and version 2.0 or later.
        return saveVersion < 20;
    }

    boolean isSaveToVersion10() {
        return saveVersion == 10;
    }

    boolean isSaveCompressed() {
        return saveCompressed;
    }

    /**
     * @return the archive being written; set only for compressed output
     */
    MxlOutputStream getMxlOut() {
        return mxlOut;
    }

    public ErrorReport getErrorReport() {
        return errorReport;
    }

    FinaleChannels getFinaleChannels() {
        return finaleChannels;
    }

    /**
     * @return the number of parts in the document being written
     */
    int getPartCount() {
        return partCount;
    }

    int getMeasureCount() {
        return measureCount;
    }

    /**
     * @return the pickup length in EDUs, 0 without a pickup
     */
    int getPickupOffset() {
        return pickupOffset;
    }

    short getSystemNumber() {
        return systemNumber;
    }

    boolean isDisplayTransposed() {
        return displayTransposed;
    }

    boolean isRetainOctaveTranspositions() {
        return retainOctaveTranspositions;
    }

    String getNoteheadFontName() {
        return noteheadFontName;
    }

    String getPercussionFontName() {
        return percussionFontName;
    }

    String getTabFontName() {
        return tabFontName;
    }

    String getAcciFontName() {
        return acciFontName;
    }

    boolean isShowFretboards() {
        return showFretboards;
    }

    boolean isSmuflPercussionFont() {
        return smuflPercussionFont;
    }

    boolean isVirtInstPlayback() {
        return virtInstPlayback;
    }

    boolean isChordItalicizeCapo() {
        return chordItalicizeCapo;
    }

    boolean isChordSimplifySpelling() {
        return chordSimplifySpelling;
    }

    short getChordStyle() {
        return chordStyle;
    }

    short getChordHAlign() {
        return chordHAlign;
    }

    boolean isBendParentheses() {
        return bendParentheses;
    }

    boolean isBendHideNumber() {
        return bendHideNumber;
    }

    short getDefaultWedgeSpread() {
        return defaultWedgeSpread;
    }

    short getDefaultShortWedgeSpread() {
        return defaultShortWedgeSpread;
    }

    short getDefaultWedgeSpreadCutoff() {
        return defaultWedgeSpreadCutoff;
    }

    double getDashLengthTenths() {
        return dashLengthTenths;
    }

    double getSpaceLengthTenths() {
        return spaceLengthTenths;
    }

    boolean isSmartWordExtensions() {
        return smartWordExtensions;
    }

    boolean isAutoNumberVerses() {
        return autoNumberVerses;
    }

    boolean isAutoNumberChoruses() {
        return autoNumberChoruses;
    }

    boolean isAutoNumberSections() {
        return autoNumberSections;
    }

    boolean isAutoNumberAlign() {
        return autoNumberAlign;
    }

    LyricSyllPosStyle getLyricSyllPosStyle() {
        return lyricSyllPosStyle;
    }

    /**
     * @return the text expressions already converted, keyed by expression number; shared by all
     * parts of one document
     */
    Map<String, MusicText> getMeasureTextExpressions() {
        return measureTextExpressions;
    }

    boolean isAnyInitialTempo() {
        return anyInitialTempo;
    }

    void setAnyInitialTempo(boolean anyInitialTempo) {
        this.anyInitialTempo = anyInitialTempo;
    }

    void setAnyInitialSwing(boolean anyInitialSwing) {
        this.anyInitialSwing = anyInitialSwing;
    }

    void setInitialSwingValue(short initialSwingValue) {
        this.initialSwingValue = initialSwingValue;
    }

    boolean isNumberingWarned() {
        return numberingWarned;
    }

    void setNumberingWarned(boolean numberingWarned) {
        this.numberingWarned = numberingWarned;
    }

    /**
     * @param meas the measure
     * @return the staff system of the measure, counted from 1; 0 for a measure outside the
     * document
     */
    int getWhichSystem(short meas) {
        try {
            // A measure outside the table, such as a negative one or one beyond measureCount,
            // throws ArrayIndexOutOfBoundsException, which is answered with 0. Measure 0 also
            // gives 0, because index 0 is never set.
            return whichSystem[meas];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param meas the measure
     * @return the x position of the measure's left barline in measure metrics units, 0 when
     * unknown
     */
    double getMeasureLeft(short meas) {
        try {
            return measureLeft[meas];
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * @param meas the measure
     * @return true if the measure lies under a multimeasure rest
     */
    boolean isInMultimeasureRest(short meas) {
        try {
            return inMultimeasureRest[meas];
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the beat chart of a measure, built on first use from its beat chart records and the
     * entries of every staff.
     * @param meas the measure, from 1 to the measure count
     * @return the beat chart
     */
    BeatChart getBeatChart(short meas) {
        try {
            // Built at most once per measure and document. First comes the map from the measure's
            // spacing record (measpace 0 when the record does not load), then the pseudo map over
            // every slot of the current view. The map is locked before it is cached, and a measure
            // outside the table fails here and is rethrown as a runtime exception.
            if (beatCharts[meas] == null) {
                BeatChart chart = new BeatChart(fx, version);
                MeasureSpec ms = new MeasureSpec(fx, version);
                short measpace = ms.load(meas) ? ms.getMeaspace() : 0;
                chart.createMap(meas, measpace);
                // The slot count is that of the current view, so a linked part's chart covers only
                // the staves shown in that part.
                short slots = fx.countInstruments(fx.getCurrentPartID());
                for (short slot = 1; slot <= slots; slot++) {
                    chart.addToPseudoMap(meas, slot);
                }
                chart.lockPseudoMap();
                beatCharts[meas] = chart;
            }
            return beatCharts[meas];
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml getBeatChart");
        }
    }

    /**
     * @param id a repeat ID, as a jump to a mark names it
     * @return the first measure holding a text repeat with this ID, 0 if none
     */
    short getRepeatIdMeasures(short id) {
        // Filled by initializeMeasureTables for the current view. A jump naming an ID that no text
        // repeat carries gets 0.
        return repeatIdMeasures.getOrDefault(id, (short) 0);
    }

    /**
     * Adds a vote for the default lyric font. Votes count only when the document has one lyric
     * type and the output is not MusicXML 1.0.
     */
    void addLyricFontPollVotes(String family, String size) {
        // The lyric type is known only because Lyric.findOnlyLyricType runs in
        // initializeDocumentPrefs for this export. A call made before that would test the previous
        // export's result.
        if (isSaveToVersion10() || Lyric.getOnlyLyricType().isEmpty()) {
            return;
        }
        // A null or empty family or size casts no vote. The poll winners can then be null or
        // empty, and createDefaults leaves the matching attribute out.
        if (family != null && !family.isEmpty()) {
            lyricFontFamilyPoll.addVote(family);
        }
        if (size != null && !size.isEmpty()) {
            lyricFontSizePoll.addVote(size);
        }
    }

    // ---- the export ----

    /**
     * Writes the open document as MusicXML.
     *
     * @param fileName the full path of the file to write; a name ending in .mxl gives a compressed
     *                 file
     *
     * @return true if the file was written (or the user cancelled); false if an error occurred,
     * and then no file is written
     */
    public boolean write(String fileName) {
        // Alert flags handed unchanged to the host alert. The same value is used for every error
        // message of the export.
        final short flags = 48;
        try {
            File f = new File(fileName);
            // Problems inside the File overload are handled there and turned into a result. This
            // catch only handles throwables that escape it, and it always returns false.
            return write(f);
        }
        catch (Throwable t) {
            // Any Throwable from the File overload becomes an alert, and the result is false.
            this.fx.alertMessage(flags, t.getLocalizedMessage());
            return false;
        }
    }

    private boolean write(File f) {
        final short flags = 48;
        String filePath = "";
        String outOfMemoryString = "";
        String frameLimitString = "";
        // Remembered so the finally block can return the user to the view they started from,
        // whichever views the export switched through.
        final short startPartID = fx.getCurrentPartID();
        // Files written so far; each one is deleted again if the export fails.
        final List<File> tempFiles = new ArrayList<>();
        // Reset before anything can fail. An error before the first part is set up then reports
        // only the file and not a part or measure.
        partNumber = -1;
        finaleMeasure = 0;

        try {
            System.gc();
            filePath = f.getCanonicalPath();
            // The out-of-memory and frame-limit messages are formatted before the export starts.
            // The handlers below then only have to pass on a ready string.
            Object[] outOfMemoryArguments = { filePath };
            outOfMemoryString = this.fx.formatMessage("OutOfMemoryExport", outOfMemoryArguments);
            frameLimitString = this.fx.formatMessage("FrameLimitExport", outOfMemoryArguments);
            this.errorReport.setSourceFile(filePath);

            DoletPreferences preferences = DoletPreferences.getInstance();
            saveVersion = preferences.getSaveVersion();
            // The extension test ignores letter case, so "Song.MXL" also produces a compressed
            // file.
            saveCompressed = f.getName().toLowerCase().endsWith(".mxl");
            includeLinkedParts = preferences.isIncludeLinkedPartsExport();

            String baseName = f.getName();
            // For "song.mxl", the dot is at index 4, baseName becomes "song", and scoreName
            // becomes "song.musicxml". A name whose only dot is its first character keeps that
            // dot, because the test needs dot > 0.
            int dot = baseName.lastIndexOf('.');
            if (dot > 0) {
                baseName = baseName.substring(0, dot);
            }
            String scoreName = baseName + ".musicxml";

            // The statics are set first, then the document preferences. initializeStatics gives
            // the text helpers the layout and saveVersion, and initializeDocumentPrefs then loads
            // the font settings into that same layout and sets further defaults on those helpers.
            initializeStatics();
            initializeDocumentPrefs();

            // The score is written from the score view; the linked parts from their own views.
            fx.setCurrentPartID((short) 0);
            List<Short> linkedParts = new ArrayList<>();
            if (includeLinkedParts) {
                // Starting after the score's ID 0, each call returns the next linked part ID. The
                // walk ends at the first ID that is 0 or negative.
                short id = fx.getNextPartID((short) 0);
                while (id > 0) {
                    linkedParts.add(id);
                    id = fx.getNextPartID(id);
                }
            }

            // Worked example: 250 measures give 250 / 100 + 1 = 3 blocks. With two linked parts
            // that makes 3 * 3 = 9 steps, since the score and each linked part are written in
            // full.
            int measureBlocks = measureCount / 100 + 1;
            massEdit.startEdit(measureBlocks * (linkedParts.size() + 1));

            Map<String, byte[]> outputs = new LinkedHashMap<>();
            // Holds the whole archive in memory. No byte reaches the disk until writeFile runs
            // after every document is built.
            ByteArrayOutputStream zipBytes = null;
            if (saveCompressed) {
                zipBytes = new ByteArrayOutputStream();
                // Created before the documents are built, because createCredits adds page images
                // to this archive while it builds the score.
                mxlOut = new MxlOutputStream(zipBytes, scoreName);
            }

            // The score is built first, in the score view, and receives the linked-part IDs so its
            // parts can link to them. Each linked part is then built in its own view with null, so
            // linked parts link to nothing.
            Document score = createDocument(linkedParts);
            outputs.put(scoreName, serialize(score));
            for (short id : linkedParts) {
                fx.setCurrentPartID(id);
                Document linked = createDocument(null);
                // The output map keeps insertion order, so the score entry comes first and the
                // linked parts follow in the order getNextPartID returned them.
                outputs.put(PartToXml.getLinkedPartFileName(id, false), serialize(linked));
            }
            // The view returns to the score before writing. The finally block still restores the
            // view the user started in.
            fx.setCurrentPartID((short) 0);

            // Nothing is written until every document is complete, so a failure leaves no file.
            if (saveCompressed) {
                for (Map.Entry<String, byte[]> output : outputs.entrySet()) {
                    // The document entries are added after any page images that createCredits
                    // already put into the archive.
                    mxlOut.addFile(output.getKey(), output.getValue());
                }
                // The archive must be closed before its bytes are read, so that zipBytes holds a
                // complete file.
                mxlOut.close();
                mxlOut = null;
                writeFile(f, zipBytes.toByteArray(), tempFiles);
            } else {
                File folder = f.getAbsoluteFile().getParentFile();
                for (Map.Entry<String, byte[]> output : outputs.entrySet()) {
                    // Only the score entry goes to f itself. Every linked part file is written to
                    // f's folder under its entry name, replacing any file of that name.
                    File target = output.getKey().equals(scoreName) ? f : new File(folder, output.getKey());
                    writeFile(target, output.getValue(), tempFiles);
                }
            }
            // Cleared only once every file is in place, so on success the finally block deletes
            // nothing.
            tempFiles.clear();

            massEdit.endEdit(false);
            // Runs only on success. A failed or cancelled export keeps its tables until the next
            // export resets them.
            cleanup();
            return true; // successful
        } catch (DoletCancelledException e) {
            // A cancellation writes no file and still returns true.
            massEdit.endEdit(true);
            return true; // canceled is not unsuccessful
        } catch (Exception e) {
            // The failure may have come before startEdit, for example while reading the
            // preferences, and then there is no edit to end.
            if (massEdit.isStarted()) {
                massEdit.endEdit(false);
            }
            // Out-of-memory and frame-limit causes get their own messages instead of the generic
            // export error.
            if (e.getCause() instanceof OutOfMemoryError) {
                // The helpers wrap their failures in DoletRuntimeException, so a memory or
                // frame-limit failure from inside the build arrives here as the cause and not as
                // the thrown type.
                this.errorReport.logError(flags, outOfMemoryString);
                return false;
            } else if (e.getCause() instanceof DoletFrameLimitException) {
                this.errorReport.logError(flags, frameLimitString);
                return false;
            }
            logExportError(flags, filePath);
            return false;
        } catch (OutOfMemoryError e) {
            if (massEdit.isStarted()) {
                massEdit.endEdit(false);
            }
            this.errorReport.logError(flags, outOfMemoryString);
            return false;
        } catch (Throwable t) {
            // Any other Error or Throwable also ends the edit and logs the generic message, so
            // write(File) always returns a boolean instead of throwing.
            if (massEdit.isStarted()) {
                massEdit.endEdit(false);
            }
            logExportError(flags, filePath);
            return false;
        } finally {
            // A failed export removes whatever it had written.
            for (File temp : tempFiles) {
                // A file that cannot be deleted now is left for deletion when the JVM exits.
                if (!temp.delete()) {
                    temp.deleteOnExit();
                }
            }
            // Only set if the export failed between creating the archive and closing it. A failure
            // while closing it here is ignored, because the export already failed.
            if (mxlOut != null) {
                try {
                    mxlOut.close();
                } catch (MxlException e) {
                    // ignore close failures
                }
                mxlOut = null;
            }
            // Runs on success, failure and cancellation alike, so the host's view is never left on
            // a linked part.
            fx.setCurrentPartID(startPartID);
        }
    }

    private void logExportError(short flags, String filePath) {
        // The part index is zero-based inside the export, so the message adds 1: index 0 is
        // reported as part "1". The measure is reported as stored.
        if (partNumber >= 0) {
            Object[] arguments = { filePath, Integer.toString(partNumber + 1), Integer.toString(finaleMeasure) };
            this.errorReport.logError(flags, "ExportErrorWhere", arguments);
        } else {
            Object[] arguments = { filePath };
            this.errorReport.logError(flags, "ExportError", arguments);
        }
    }

    /**
     * Writes a file through a temporary file beside it, so an existing file is replaced only by a
     * complete one. The target is added to written, to be deleted if the export fails later.
     */
    private static void writeFile(File target, byte[] data, List<File> written) throws IOException {
        File folder = target.getAbsoluteFile().getParentFile();
        // The temporary file is created in the target's own folder. Its name starts with the
        // target's name and ends in .tmp, and the move below replaces the target in one step.
        File temp = File.createTempFile(target.getName(), ".tmp", folder);
        try {
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(data);
            }
            // REPLACE_EXISTING overwrites an earlier file of the same name. The target is recorded
            // only after the move succeeds, so a failed write never deletes a file that was
            // already there.
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            written.add(target);
        } finally {
            // After a successful move the temporary file no longer exists. This only removes what
            // is left after a failed write or move.
            if (temp.exists() && !temp.delete()) {
                temp.deleteOnExit();
            }
        }
    }

    /**
     * Sets the statics of the helpers for this export.
     */
    private void initializeStatics() {
        try {
            DomTools.resetProcessingInstructionCount();
            OutputGraphic.clear();
            // The factor is 2.4, the same one used to turn the dash lengths into tenths.
            Position.setEvpuFactor(2.4);
            MusicText.setLayout(layout);
            MusicText.setSaveVersion(saveVersion);
            RawText.setLayout(layout);
            RawText.setSaveVersion(saveVersion);
            Harmony.setLayout(layout);
            Lyric.setLayout(layout);
            MusicChar.setSaveVersion(saveVersion);
            Notehead.setSaveVersion(saveVersion);
            OutputMetronome.setSaveVersion(saveVersion);
            // Reset for each export, so tempo marks found in an earlier export do not carry over.
            OutputMetronome.setExportedTemposFound(false);
            FontInfo.resetStatics(fx, version);
            Chord.resetStatics();
            Clef.resetAll();
            Clef.resetPoll();
            // Receives the error report, so problems found while building the instrument maps are
            // reported for this export's source file.
            InstUUID.initializeMaps(fx, errorReport, version);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml initializeStatics");
        }
    }

    /**
     * Reads the document settings the export uses.
     */
    private void initializeDocumentPrefs() {
        try {
            boolean ok;
            // measureCount sizes every measure table and bounds the measure loops, so it must be
            // read before initializeMeasureTables runs.
            measureCount = fx.countItems(Pdk.Count.MEASURES);
            musicCharsPrefs.load();

            // fonts
            musicFont.load((short) 0);
            textFont.load((short) 8);
            percNoteFont.load((short) 24);
            chordSuffixFont.load((short) 14);
            noteheadFontName = musicFont.getFontName();
            acciFontName = musicFont.getFontName();
            tabFontName = musicFont.getFontName();
            percussionFontName = FinaleFont.matchingPercussionFont(percNoteFont.getFontName());
            smuflPercussionFont = MusicFont.isSmufl(percussionFontName);
            // An empty music font name leaves FontInfo's default music font unchanged.
            if (!noteheadFontName.isEmpty()) {
                FontInfo.setDefaultMusicFontName(noteheadFontName);
            }
            layout.loadFontSettings();
            Harmony.setChordFont(chordSuffixFont);
            Barlines.initializeSettings(fx, version);
            KeyTime.computeTimeRelation(musicFont, musicCharsPrefs, version);

            virtInstPlayback = fx.getPlaybackSystem() == Pdk.PlaybackSystem.VIRT_INST;

            // pickup, time signature abbreviations, tempo and swing
            pickupOffset = 0;
            defaultTempo = 0;
            defaultSwing = 0;
            // Newer host versions read named preference records. Older ones read numbered settings
            // records that hold the same values. In both branches a record that fails to load
            // leaves the values set just above.
            if (version.GE(Version.FIN_26_2)) {
                MiscPrefs miscPrefs = new MiscPrefs(fx, version);
                if (miscPrefs.load()) {
                    pickupOffset = miscPrefs.getPickupValue();
                }
                TimeSignaturePrefs timeSignaturePrefs = new TimeSignaturePrefs(fx, version);
                if (timeSignaturePrefs.load()) {
                    // abbreviateCommon and abbreviateCut are not reset first. When no record loads
                    // they keep their value from the previous export, which is true on the first
                    // export.
                    abbreviateCommon = timeSignaturePrefs.isTimeSigDoAbrvCommon();
                    abbreviateCut = timeSignaturePrefs.isTimeSigDoAbrvCut();
                }
                PlaybackPrefs playbackPrefs = new PlaybackPrefs(fx, version);
                if (playbackPrefs.load()) {
                    // The tempo is kept in quarter notes per minute.
                    defaultTempo = (int) Math.round(1.0 * playbackPrefs.getBeatsPerMinute() * playbackPrefs.getEdusPerBeat() / 1024);
                    defaultSwing = playbackPrefs.getSwingValue();
                }
            } else {
                Settings17 s17 = new Settings17(fx);
                if (s17.load()) {
                    pickupOffset = s17.getPickupMeasure();
                }
                Settings19 s19 = new Settings19(fx);
                if (s19.load()) {
                    abbreviateCommon = s19.isAbbrCommon();
                    abbreviateCut = s19.isAbbrCut();
                }
                Settings13 s13 = new Settings13(fx);
                Settings39 s39 = new Settings39(fx);
                // Both settings records must load to give a tempo. If either fails, defaultTempo
                // stays 0.
                if (s13.load() && s39.load()) {
                    defaultTempo = (int) Math.round(1.0 * s39.getMetronomeSpeed() * s13.getMetronomeBeat() / 1024);
                }
                Settings36 s36 = new Settings36(fx);
                if (s36.load()) {
                    defaultSwing = s36.getSwing();
                }
            }
            OutputMetronome.setDefaultTempo(defaultTempo);
            SwingTempo.setDefaultSwingPlaybackValue(defaultSwing);

            // chords and fretboards
            showFretboards = false;
            // The older branch reads only the fretboard flag, so for those documents style,
            // alignment, capo italics and simple spelling keep these reset values.
            chordStyle = 0;
            chordHAlign = 2;
            chordItalicizeCapo = false;
            chordSimplifySpelling = false;
            if (version.GE(Version.FIN_26_2)) {
                ChordPrefs chordPrefs = new ChordPrefs(fx, version);
                if (chordPrefs.load()) {
                    showFretboards = chordPrefs.isShowFretboards();
                    chordStyle = chordPrefs.getChordStyle();
                    chordHAlign = chordPrefs.getDefChordAlignment();
                    chordItalicizeCapo = chordPrefs.isItalicizeCapoChords();
                    chordSimplifySpelling = chordPrefs.isUseSimpleChordSpelling();
                }
            } else {
                Settings41 s41 = new Settings41(fx, version);
                if (s41.load()) {
                    showFretboards = s41.isShowFretboards();
                }
            }
            // The alignment is handed to both helpers after either branch, so they get 2 when
            // nothing loads.
            Chord.setChordHAlign(chordHAlign);
            Harmony.setChordHAlign(chordHAlign);

            // lyrics
            smartWordExtensions = false;
            autoNumberVerses = false;
            autoNumberChoruses = false;
            autoNumberSections = false;
            autoNumberAlign = false;
            if (version.GE(Version.FIN_26_2)) {
                LyricPrefs lyricPrefs = new LyricPrefs(fx, version);
                if (lyricPrefs.load()) {
                    smartWordExtensions = lyricPrefs.isUseSmartWordExtensions();
                    autoNumberVerses = lyricPrefs.isAutoNumberVerses();
                    autoNumberChoruses = lyricPrefs.isAutoNumberChoruses();
                    autoNumberSections = lyricPrefs.isAutoNumberSections();
                    autoNumberAlign = lyricPrefs.isAutoNumberAlign();
                }
            } else {
                Settings34 s34 = new Settings34(fx);
                if (s34.load()) {
                    smartWordExtensions = s34.isSmartWordExtensions();
                }
            }
            // Loaded on every export, whatever the host version. It is exposed to the part writers
            // through getLyricSyllPosStyle.
            lyricSyllPosStyle = new LyricSyllPosStyle(fx, version);
            lyricSyllPosStyle.load();
            // The lyric type must be known before any lyric is written.
            Lyric.findOnlyLyricType(fx, version);

            // smart shapes
            defaultWedgeSpread = 0;
            defaultShortWedgeSpread = 0;
            defaultWedgeSpreadCutoff = 0;
            dashLengthTenths = 0.0;
            spaceLengthTenths = 0.0;
            bendParentheses = false;
            bendHideNumber = false;
            if (version.GE(Version.FIN_26_2)) {
                SmartShapePrefs smartShapePrefs = new SmartShapePrefs(fx, version);
                if (smartShapePrefs.load()) {
                    defaultWedgeSpread = smartShapePrefs.getLongHairpinOpeningWidth();
                    defaultShortWedgeSpread = smartShapePrefs.getShortHairpinOpeningWidth();
                    defaultWedgeSpreadCutoff = smartShapePrefs.getMaximumShortHairpinLength();
                    // The dash values are EVPUs; tenths are 2.4 EVPUs.
                    dashLengthTenths = smartShapePrefs.getSmartDashOn() / 2.4;
                    spaceLengthTenths = smartShapePrefs.getSmartDashOff() / 2.4;
                    bendParentheses = smartShapePrefs.isGuitarBendUseParens();
                    bendHideNumber = smartShapePrefs.isGuitarBendHideBendTo();
                    // The line style IDs of glissandos, tab slides and guitar bends are set only
                    // on this branch. Older documents leave SmartShape's values as they were.
                    SmartShape.setGlissandoLineID(smartShapePrefs.getSsLineStyleCmp_Glissando());
                    SmartShape.setTabSlideLineID(smartShapePrefs.getSsLineStyleCmp_TabSlide());
                    SmartShape.setGuitarBendLineID(smartShapePrefs.getSsLineStyleCmp_TabBendCurve());
                }
            } else {
                FieldInfo fieldInfo = new FieldInfo(fx);
                // Field record 11 supplies the two wedge spreads, at value indexes 0 and 5. Record
                // 12 supplies dash and gap as four-byte values 0 and 2. The cutoff and the bend
                // options have no source on this branch and keep their reset values.
                ok = fieldInfo.load((short) 11);
                if (ok) {
                    defaultWedgeSpread = fieldInfo.getValues(0);
                    defaultShortWedgeSpread = fieldInfo.getValues(5);
                }
                ok = fieldInfo.load((short) 12);
                if (ok) {
                    dashLengthTenths = fieldInfo.getFourbyteValue(0) / 2.4;
                    spaceLengthTenths = fieldInfo.getFourbyteValue(2) / 2.4;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml initializeDocumentPrefs");
        }
    }

    /**
     * Builds the measure tables of the current view: systems, left barlines, multimeasure rests,
     * beat charts (on first use) and the measures of the repeat IDs.
     */
    private void initializeMeasureTables() {
        try {
            // The tables have one entry per measure plus the unused index 0. For example, 32
            // measures give arrays of length 33.
            int len = measureCount + 1;
            whichSystem = new short[len];
            measureLeft = new double[len];
            inMultimeasureRest = new boolean[len];
            beatCharts = new BeatChart[len];
            repeatIdMeasures.clear();

            MeasureSpec ms = new MeasureSpec(fx, version);
            MultimeasureRest multiRest = new MultimeasureRest(fx);
            MeasureMetrics metrics = new MeasureMetrics(fx, version);
            TextRepeat ru = new TextRepeat(fx, version);
            // Measure metrics are taken from the first staff of the current view. That staff's
            // barline positions stand for all staves.
            short firstInst = fx.slotToInst((short) 1, fx.getCurrentPartID());
            short system = 1;
            for (short m = 1; m <= measureCount; m++) {
                // A line or page break on a measure starts a new system there.
                if (m > 1 && ms.load(m) && (ms.isLineBreak() || ms.isPageBreak())) {
                    system++;
                }
                whichSystem[m] = system;
                // When no metrics record loads, the left position stays 0, which is also what
                // getMeasureLeft reports for an unknown measure.
                if (metrics.load(firstInst, m)) {
                    measureLeft[m] = metrics.getLeft();
                }
                if (multiRest.load(m)) {
                    // Worked example: a rest starting on measure 5 with stopBefore 9 marks
                    // measures 5 to 8. The loop also stops at len, so a stopBefore beyond the last
                    // measure cannot overrun the table.
                    for (int i = m; i < multiRest.getStopBefore() && i < len; i++) {
                        inMultimeasureRest[i] = true;
                    }
                }
                // Reads incis 0, 1, 2 and so on until a load fails, so text repeats after a gap in
                // the numbering are not seen.
                for (short inci = 0; ru.load(m, inci); inci++) {
                    if (!repeatIdMeasures.containsKey(ru.getRepnum())) {
                        repeatIdMeasures.put(ru.getRepnum(), m);
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml initializeMeasureTables");
        }
    }

    /**
     * Groups the slots of the current view into parts: the staves of a multi-staff instrument make
     * one part when they stand in consecutive slots, every other staff one.
     */
    private List<PartSlots> findParts() {
        try {
            short partID = fx.getCurrentPartID();
            short slots = fx.countInstruments(partID);
            // The multi-staff instruments, by their first staff.
            Map<Short, MultiStaffInstGroup> groups = new HashMap<>();
            MultiStaffInstGroup mg = new MultiStaffInstGroup(fx);
            short mgCmper = 0;
            // The walk stops when next fails or returns the same cmper it was given, which keeps
            // it from looping on one record.
            while (mg.next(mgCmper) && mg.getCmper() != mgCmper) {
                mgCmper = mg.getCmper();
                // Each group is loaded into its own object, because mg is overwritten by the next
                // call while the map must keep every group. Groups are keyed by their first staff.
                MultiStaffInstGroup copy = new MultiStaffInstGroup(fx);
                if (copy.load(mgCmper)) {
                    groups.put(copy.getStaffNum1(), copy);
                }
            }
            List<PartSlots> parts = new ArrayList<>();
            short slot = 1;
            while (slot <= slots) {
                short inst = fx.slotToInst(slot, partID);
                int staves = 1;
                MultiStaffInstGroup group = groups.get(inst);
                if (group != null && group.getSize() > 1) {
                    short[] members = { group.getStaffNum1(), group.getStaffNum2(), group.getStaffNum3() };
                    int size = 1;
                    // Example: a group of size 2 with staves 3 and 4, where slot 2 holds staff 3.
                    // If slot 3 holds staff 4, the part gets two staves. If slot 3 holds another
                    // staff, size stays 1, and staff 4 later becomes its own part.
                    while (size < group.getSize() && slot + size <= slots
                            && fx.slotToInst((short) (slot + size), partID) == members[size]) {
                        size++;
                    }
                    staves = size;
                }
                short[] insts = new short[staves];
                short[] viewSlots = new short[staves];
                for (int i = 0; i < staves; i++) {
                    viewSlots[i] = (short) (slot + i);
                    insts[i] = fx.slotToInst(viewSlots[i], partID);
                }
                // The part writer counts slots in the score.
                short scoreSlot = fx.instToSlot(insts[0]);
                parts.add(new PartSlots(scoreSlot, insts, viewSlots));
                slot += staves;
            }
            return parts;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml findParts");
        }
    }

    private static String versionString(int saveVersion) {
        // Splits the version times ten into major and minor digits: 31 becomes "3.1" and 40
        // becomes "4.0".
        return (saveVersion / 10) + "." + (saveVersion % 10);
    }

    /**
     * Builds the score-partwise document of the current view.
     * @param linkedParts the linked parts the score links to; null for a linked part itself
     */
    private Document createDocument(List<Short> linkedParts) throws DoletCancelledException {
        try {
            // Every per-document field is cleared here. Without this, the score's expressions,
            // votes and tempo flags would leak into the linked parts built after it.
            measureTextExpressions.clear();
            anyInitialTempo = false;
            anyInitialSwing = false;
            initialSwingValue = defaultSwing;
            numberingWarned = false;
            lyricFontFamilyPoll.clear();
            lyricFontSizePoll.clear();
            partNumber = -1;
            finaleMeasure = 0;
            // The measure tables depend on the view, so they are rebuilt for each document after
            // the view has been switched.
            initializeMeasureTables();

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            doc = factory.newDocumentBuilder().newDocument();
            Element root = doc.createElement("score-partwise");
            // MusicXML 1.0 output has no version attribute. Later versions get the dotted form,
            // such as version="3.1".
            if (saveVersion > 10) {
                root.setAttribute("version", versionString(saveVersion));
            }
            doc.appendChild(root);

            // Root children are added in order: header, then defaults, credits and part-list.
            // Defaults is added empty now to keep its place and is filled only after all parts are
            // written, when the lyric font votes are in.
            createHeader(root);
            Element defaults = doc.createElement("defaults");
            root.appendChild(defaults);
            createCredits(root);
            Element partList = doc.createElement("part-list");
            root.appendChild(partList);

            finaleChannels = new FinaleChannels(fx, version);
            // Set up before any part is initialized, since the part writers read it through
            // getFinaleChannels.
            finaleChannels.initialize(isVirtInstPlayback());

            // the parts
            List<PartSlots> slotsList = findParts();
            partCount = slotsList.size();
            xmlParts = new PartToXml[partCount];
            // The groups are sized by the score's slot count, since addPartGroups compares against
            // score slots.
            OutputGroups groups = new OutputGroups(fx, version, doc, fx.countInstruments((short) 0));
            groups.initialize();
            Set<Short> multiStaffGroups = multiStaffGroupIDs();
            for (int i = 0; i < partCount; i++) {
                partNumber = i;
                PartSlots slots = slotsList.get(i);
                PartToXml part = initializePart(slots, (short) (i + 1));
                xmlParts[i] = part;
                // Group starts go before the score-part of the group's first staff, and group
                // stops go after the score-part of its last staff. This gives the bracketing order
                // part-list needs.
                addPartGroups(partList, groups, multiStaffGroups, slots.startSlot, true);
                partList.appendChild(part.getScorePart());
                addPartGroups(partList, groups, multiStaffGroups,
                        (short) (slots.startSlot + slots.insts.length - 1), false);
                root.appendChild(part.getPart());
                if (linkedParts != null) {
                    for (short id : linkedParts) {
                        // A score part links to a linked part only if that part contains the score
                        // part's first staff, meaning instToSlot gives a slot greater than 0
                        // there.
                        if (fx.instToSlot(slots.insts[0], id) > 0) {
                            part.addLinkedPartLink(id, false);
                        }
                    }
                }
            }
            partNumber = -1;

            // Measures are written only after every part writer exists, because each measure is
            // written across all parts before moving to the next.
            writeMeasures(slotsList);

            // The initial tempo and swing are known once every part is written. The first measure
            // holds a sound without swing; swing is written from MusicXML 4.0 on.
            short newInitialSwing = (saveVersion < 40) ? 0 : (anyInitialSwing ? initialSwingValue : defaultSwing);
            // The initial swing is 0 below MusicXML 4.0. From 4.0 on it is the swing the measure
            // writers found, or the document default when they found none.
            for (int i = 0; i < partCount; i++) {
                partNumber = i;
                Element firstMeasure = DomTools.getFirstChild(xmlParts[i].getPart(), "measure");
                if (firstMeasure == null) {
                    continue;
                }
                // Parts with no measure element were skipped above, so only parts with a first
                // measure get their initial tempo and swing settled.
                xmlParts[i].cleanupInitialTempo(defaultTempo, (short) 0, newInitialSwing);
                // A sound left with nothing to say is dropped.
                Element sound = DomTools.getFirstChild(firstMeasure, "sound");
                // A sound element is removed only when it has neither attributes nor children
                // after the cleanup.
                if (sound != null && !sound.hasAttributes() && !sound.hasChildNodes()) {
                    firstMeasure.removeChild(sound);
                }
            }
            // final passes over each part
            for (int i = 0; i < partCount; i++) {
                partNumber = i;
                // These passes run once all measures are written, part by part. partNumber is kept
                // current so a failure names its part, with measure set to the last one written.
                xmlParts[i].convertDurations();
                xmlParts[i].optimizeVoices();
                xmlParts[i].pruneInstruments();
            }
            partNumber = -1;

            createDefaults(defaults);
            // An empty defaults element, as for MusicXML 1.0, is removed instead of being written.
            if (!defaults.hasChildNodes()) {
                root.removeChild(defaults);
            }
            return doc;
        } catch (DoletCancelledException e) {
            throw e;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml createDocument");
        }
    }

    /**
     * The group IDs of the multi-staff instruments; such a group is its part, not a part-group.
     */
    private Set<Short> multiStaffGroupIDs() {
        Set<Short> ids = new HashSet<>();
        MultiStaffInstGroup mg = new MultiStaffInstGroup(fx);
        short mgCmper = 0;
        while (mg.next(mgCmper) && mg.getCmper() != mgCmper) {
            mgCmper = mg.getCmper();
            ids.add(mg.getStaffGroupID());
        }
        return ids;
    }

    /**
     * Adds the part-group starts of the groups beginning at a slot, or the stops of the groups
     * ending there. Groups of a multi-staff instrument are left out.
     */
    private void addPartGroups(Element partList, OutputGroups groups, Set<Short> multiStaffGroups, short slot, boolean start) {
        try {
            for (int g = 0; g < groups.getCount(); g++) {
                GroupSpec ng = groups.getGroup(g);
                // Groups that belong to a multi-staff instrument become that instrument's part,
                // not a part-group, so they are skipped.
                if (ng == null || multiStaffGroups.contains(ng.getCmper2())) {
                    continue;
                }
                // Both ends are compared in score slots, matching the startSlot of each part.
                short groupSlot = start ? fx.instToSlot(ng.getStartInst()) : fx.instToSlot(ng.getEndInst());
                if (groupSlot != slot) {
                    continue;
                }
                Element partGroup = doc.createElement("part-group");
                // Groups are numbered by their index plus one, so each group's start and stop
                // share a number.
                partGroup.setAttribute("number", Integer.toString(g + 1));
                partGroup.setAttribute("type", start ? "start" : "stop");
                if (start) {
                    String name = ng.getFullNameText();
                    if (!name.isEmpty()) {
                        partGroup.appendChild(DomTools.createTextElement(doc, "group-name", name, true));
                    }
                    String abbreviation = ng.getAbrvNameText();
                    if (!abbreviation.isEmpty()) {
                        partGroup.appendChild(DomTools.createTextElement(doc, "group-abbreviation", abbreviation, true));
                    }
                    String symbol;
                    // Bracket IDs 0, 1, 3 and 8 map to none, line, brace and square. Every other
                    // ID becomes bracket.
                    switch (ng.getBracID()) {
                        case 0:
                            symbol = "none";
                            break;
                        case 1:
                            symbol = "line";
                            break;
                        case 3:
                            symbol = "brace";
                            break;
                        case 8:
                            symbol = "square";
                            break;
                        default:
                            symbol = "bracket";
                            break;
                    }
                    partGroup.appendChild(DomTools.createTextElement(doc, "group-symbol", symbol));
                    // Barline styles: 1024 through the group, 2048 between the staves only.
                    String barline = "no";
                    // Any barline style other than these two values gives "no".
                    if (ng.getBarlineStyle() == 1024) {
                        barline = "yes";
                    } else if (ng.getBarlineStyle() == 2048) {
                        barline = "Mensurstrich";
                    }
                    partGroup.appendChild(DomTools.createTextElement(doc, "group-barline", barline));
                }
                partList.appendChild(partGroup);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml addPartGroups");
        }
    }

    /**
     * Sets up one part writer and its score-part: staves, staff specs, voicing, staff styles,
     * names and instruments.
     */
    private PartToXml initializePart(PartSlots slots, short number) {
        try {
            short staves = (short) slots.insts.length;
            PartToXml part = new PartToXml(fx, staves, this);
            part.setNumber(number);
            part.setStartSlot(slots.startSlot);
            part.setStartStaff(slots.insts[0]);
            part.setDocument(doc);
            for (int s = 0; s < staves; s++) {
                StaffSpec staffSpec = new StaffSpec(fx, version);
                staffSpec.setDocument(doc);
                // The staff spec current at measure 1 is tried first. If it does not load, the
                // staff's plain spec is used.
                if (!staffSpec.loadCurrent(slots.insts[s], (short) 1, 0)) {
                    staffSpec.load(slots.insts[s]);
                }
                part.setStaffSpec(s, staffSpec);
            }
            part.initializeVoicingDefs();
            part.setFinaleMeasure((short) 1);
            for (short s = 0; s < staves; s++) {
                // Staff styles are applied as of measure 1, matching setFinaleMeasure just above.
                part.initializeFromStaffStyle(s, 0);
            }
            // The system count is the system of the last measure, or 1 for a document without
            // measures. For example, a break on measure 5 of 8 gives 2.
            part.setSystemCount(whichSystem.length > 1 ? whichSystem[whichSystem.length - 1] : 1);

            // Names: a multi-staff instrument takes the name of its group when it has one.
            StaffSpec first = part.getStaffSpec(0);
            String name = first.getFullNameText();
            String abbreviation = first.getAbbrvNameText();
            Element nameDisplay = first.getFullNameDisplay();
            Element abbreviationDisplay = first.getAbbrvNameDisplay();
            if (staves > 1) {
                // Only a part with more than one staff looks for a group. A group name or
                // abbreviation replaces the staff's own only when it is not empty.
                GroupSpec group = findMultiStaffGroup(slots.insts[0]);
                if (group != null) {
                    if (!group.getFullNameText().isEmpty()) {
                        name = group.getFullNameText();
                        nameDisplay = NameDisplay.convertGroupToPart(group.getFullNameDisplay());
                    }
                    if (!group.getAbrvNameText().isEmpty()) {
                        abbreviation = group.getAbrvNameText();
                        abbreviationDisplay = NameDisplay.convertGroupToPart(group.getAbrvNameDisplay());
                    }
                }
            }
            part.initializeXml(name, abbreviation, nameDisplay, abbreviationDisplay, first.isShowStaffName());

            for (short s = 0; s < staves; s++) {
                // Each staff gets one collector for the whole staff plus one per layer, all keyed
                // by the staff's score slot.
                part.setMeasureItems(s, new MeasureItems(fx, version, part, (short) (slots.startSlot + s)));
                for (int layer = 0; layer < MAX_LAYERS; layer++) {
                    part.setLayerMeasureItems(s, layer, new MeasureItems(fx, version, part, (short) (slots.startSlot + s)));
                }
            }
            return part;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml initializePart");
        }
    }

    /**
     * @return the group of the multi-staff instrument starting at the staff, or null
     */
    private GroupSpec findMultiStaffGroup(short inst) {
        MultiStaffInstGroup mg = new MultiStaffInstGroup(fx);
        short mgCmper = 0;
        while (mg.next(mgCmper) && mg.getCmper() != mgCmper) {
            mgCmper = mg.getCmper();
            // A group with ID 0 or less has no group record and is passed over.
            if (mg.getStaffNum1() == inst && mg.getStaffGroupID() > 0) {
                GroupSpec group = new GroupSpec(fx, version);
                group.setDocument(doc);
                short partID = fx.getCurrentPartID();
                // The group is looked up in the current view first, then in the score (part 0), so
                // linked parts can use the score's group names.
                if (group.load(partID, mg.getStaffGroupID()) || group.load((short) 0, mg.getStaffGroupID())) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Writes the measures in order, each measure across all parts.
     */
    private void writeMeasures(List<PartSlots> slotsList) throws DoletCancelledException {
        try {
            Barlines barlines = new Barlines(fx, version);
            MeasureNumbering numbering = new MeasureNumbering(fx, version);
            // Numbering is set up once for all measures and advanced in measure order, so a
            // skipped measure does not advance it.
            numbering.initialize(measureCount, false);
            KeyTime[] keyTimes = new KeyTime[partCount];
            short slots = fx.countInstruments(fx.getCurrentPartID());
            short firstInst = fx.slotToInst((short) 1, fx.getCurrentPartID());
            short lastInst = fx.slotToInst(slots, fx.getCurrentPartID());
            // The barlines are told whether a linked part is being written, which is the case
            // whenever the view is not the score.
            boolean displayPart = fx.getCurrentPartID() != 0;
            MeasureSpec ms = new MeasureSpec(fx, version);
            for (short m = 1; m <= measureCount; m++) {
                finaleMeasure = m;
                systemNumber = (short) getWhichSystem(m);
                // A measure whose spec does not load is skipped for every part.
                if (!ms.load(m)) {
                    continue;
                }
                // The third argument tells the numbering whether the document starts with a
                // pickup.
                numbering.nextMeasure(false, saveVersion, pickupOffset > 0);
                // Only the last measure of the document is flagged for a final barline.
                barlines.setFinalBarline(m == measureCount);
                barlines.createXml(doc, ms, layout, displayPart, firstInst, lastInst);
                // A measure starts a new system when its system number differs from the previous
                // measure's. Measure 1 never does.
                boolean newSystem = m > 1 && getWhichSystem(m) != getWhichSystem((short) (m - 1));
                for (int i = 0; i < partCount; i++) {
                    partNumber = i;
                    PartSlots partSlots = slotsList.get(i);
                    MeasureToXml measure = new MeasureToXml(fx, version, xmlParts[i], this, m,
                            numbering.getNumber(), partSlots.viewSlots);
                    // Each part's key and time state is fed back in for the next measure, so a
                    // change is written only where it differs from the previous measure.
                    keyTimes[i] = measure.write(ms, keyTimes[i], barlines, numbering.isImplicit(),
                            numbering.getTextAttributeValue(), newSystem, abbreviateCommon, abbreviateCut);
                    // Shapes kept for the measure are cleared once it is written, before the next
                    // measure begins.
                    xmlParts[i].clearShapes(m);
                    // progress, once every 100 measures of each part
                    if (m % 100 == 1) {
                        // The progress call runs for measures 1, 101, 201 and so on, once for each
                        // part, reporting the part's first staff.
                        massEdit.progress((short) 1, partSlots.insts[0], m, (short) -1);
                    }
                }
                partNumber = -1;
            }
        } catch (DoletCancelledException e) {
            throw e;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml writeMeasures");
        }
    }

    /**
     * Writes work, identification and encoding from the document's file info.
     */
    private void createHeader(Element root) {
        try {
            // Each field is fetched once from the file info. Empty fields produce no element,
            // while all of them still reach RawText.
            String title = RawText.getFileInfo(fx, version, RawText.FileInfoID.TITLE);
            String subtitle = RawText.getFileInfo(fx, version, RawText.FileInfoID.SUBTITLE);
            String composer = RawText.getFileInfo(fx, version, RawText.FileInfoID.COMPOSER);
            String lyricist = RawText.getFileInfo(fx, version, RawText.FileInfoID.LYRICIST);
            String arranger = RawText.getFileInfo(fx, version, RawText.FileInfoID.ARRANGER);
            String copyright = RawText.getFileInfo(fx, version, RawText.FileInfoID.COPYRIGHT);
            String description = RawText.getFileInfo(fx, version, RawText.FileInfoID.DESCRIPTION);
            // The inserts of page texts read these.
            RawText.setTitleText(title);
            RawText.setSubtitleText(subtitle);
            RawText.setComposerText(composer);
            RawText.setLyricistText(lyricist);
            RawText.setArrangerText(arranger);
            RawText.setCopyrightText(copyright);
            RawText.setDescriptionText(description);
            // Also given to RawText for page-text inserts.
            RawText.setPageCount(fx.countItems(Pdk.Count.PAGES));

            if (!title.isEmpty()) {
                Element work = doc.createElement("work");
                work.appendChild(DomTools.createTextElement(doc, "work-title", title, true));
                root.appendChild(work);
            }
            if (!subtitle.isEmpty()) {
                root.appendChild(DomTools.createTextElement(doc, "movement-title", subtitle, true));
            }

            Element identification = doc.createElement("identification");
            // Only the creator types that have text are written, in the order composer, lyricist,
            // arranger.
            String[][] creators = { { "composer", composer }, { "lyricist", lyricist }, { "arranger", arranger } };
            for (String[] creator : creators) {
                if (!creator[1].isEmpty()) {
                    Element e = DomTools.createTextElement(doc, "creator", creator[1], true);
                    e.setAttribute("type", creator[0]);
                    identification.appendChild(e);
                }
            }
            if (!copyright.isEmpty()) {
                identification.appendChild(DomTools.createTextElement(doc, "rights", copyright, true));
            }
            Element encoding = doc.createElement("encoding");
            // The encoding always names the host version and carries today's date as an ISO date,
            // such as 2024-05-01.
            encoding.appendChild(DomTools.createTextElement(doc, "software", "Finale " + version.toString() + " with finaletools"));
            encoding.appendChild(DomTools.createTextElement(doc, "encoding-date", LocalDate.now().toString()));
            // The supports elements, and the miscellaneous description below, need MusicXML 2.0 or
            // later.
            if (saveVersion >= 20) {
                String[][] supports = { { "accidental", "yes" }, { "beam", "no" }, { "stem", "yes" } };
                for (String[] support : supports) {
                    Element e = doc.createElement("supports");
                    e.setAttribute("element", support[0]);
                    e.setAttribute("type", support[1]);
                    encoding.appendChild(e);
                }
                String[] printAttributes = { "new-system", "new-page" };
                for (String attribute : printAttributes) {
                    Element e = doc.createElement("supports");
                    e.setAttribute("element", "print");
                    e.setAttribute("attribute", attribute);
                    e.setAttribute("type", "yes");
                    e.setAttribute("value", "yes");
                    encoding.appendChild(e);
                }
            }
            identification.appendChild(encoding);
            if (!description.isEmpty() && saveVersion >= 20) {
                Element miscellaneous = doc.createElement("miscellaneous");
                Element field = DomTools.createTextElement(doc, "miscellaneous-field", description, true);
                field.setAttribute("name", "description");
                miscellaneous.appendChild(field);
                identification.appendChild(miscellaneous);
            }
            root.appendChild(identification);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml createHeader");
        }
    }

    /**
     * Writes the page texts and page graphics of the current view as credits.
     */
    private void createCredits(Element root) {
        try {
            // Credits came with MusicXML 1.1.
            if (isSaveToVersion10()) {
                return;
            }
            PageText pt = new PageText(fx, version);
            short cmper = 0;
            short inci = 0;
            // next returns the first page text after the given key. The key is advanced from each
            // record, so the walk covers every page text in order and ends when next fails.
            while (pt.next(cmper, inci)) {
                cmper = pt.getCmper();
                inci = pt.getInci();
                TextBlock tx = new TextBlock(fx, version);
                // A text block, raw text or text that is missing or empty is skipped without
                // producing a credit.
                if (!tx.load(pt.getBlock())) {
                    continue;
                }
                RawText rt = new RawText(fx, version, tx.getTextTag());
                if (!rt.load(tx.getTextID())) {
                    continue;
                }
                String text = rt.toString();
                if (text.isEmpty()) {
                    continue;
                }
                Element credit = doc.createElement("credit");
                // Page number 0 or below becomes page 1. For example, cmper 0 gives page="1" and
                // cmper 3 gives page="3".
                credit.setAttribute("page", Integer.toString(Math.max(1, cmper)));
                // credit-type elements need MusicXML 3.0 or later.
                if (saveVersion >= 30) {
                    for (String type : rt.getCreditTypes()) {
                        credit.appendChild(DomTools.createTextElement(doc, "credit-type", type));
                    }
                }
                Element words = DomTools.createTextElement(doc, "credit-words", text, true);
                credit.appendChild(words);
                root.appendChild(credit);
            }

            // Page graphics are images in the archive, so they are written only when compressed.
            if (saveCompressed && !isSaveToVersion1()) {
                PageGraphic pg = new PageGraphic(fx, version);
                cmper = 0;
                inci = 0;
                while (pg.next(cmper, inci)) {
                    cmper = pg.getCmper();
                    inci = pg.getInci();
                    OutputGraphic graphic = new OutputGraphic(fx, version, pg);
                    if (!graphic.load()) {
                        continue;
                    }
                    graphic.checkForScaling(pg);
                    // The image is added to the archive here. An empty source means it was not
                    // added, and then no credit is written.
                    String source = graphic.addImage(mxlOut);
                    if (source.isEmpty()) {
                        continue;
                    }
                    Element credit = doc.createElement("credit");
                    credit.setAttribute("page", Integer.toString(Math.max(1, cmper)));
                    Element image = doc.createElement("credit-image");
                    image.setAttribute("source", source);
                    image.setAttribute("type", graphic.getMimeType());
                    credit.appendChild(image);
                    root.appendChild(credit);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml createCredits");
        }
    }

    /**
     * Writes the defaults: scaling, the music and word fonts, and the winners of the lyric font
     * votes.
     */
    private void createDefaults(Element defaults) {
        try {
            if (isSaveToVersion10()) {
                return;
            }
            // 40 tenths are one staff height of 96 EVPUs, 288 EVPUs to the inch.
            Element scaling = doc.createElement("scaling");
            scaling.appendChild(DomTools.createTextElement(doc, "millimeters", "8.4667"));
            scaling.appendChild(DomTools.createTextElement(doc, "tenths", 40));
            defaults.appendChild(scaling);
            // A font with an empty name produces no element, while scaling is always written for
            // versions after 1.0.
            if (!musicFont.getFontName().isEmpty()) {
                Element e = doc.createElement("music-font");
                e.setAttribute("font-family", musicFont.getFontName());
                e.setAttribute("font-size", Short.toString(musicFont.getSize()));
                defaults.appendChild(e);
            }
            if (!textFont.getFontName().isEmpty()) {
                Element e = doc.createElement("word-font");
                e.setAttribute("font-family", textFont.getFontName());
                e.setAttribute("font-size", Short.toString(textFont.getSize()));
                defaults.appendChild(e);
            }
            // The lyric font element is written when either winner is non-empty, and each
            // attribute only when its own winner is.
            String family = lyricFontFamilyPoll.getWinner();
            String size = lyricFontSizePoll.getWinner();
            if ((family != null && !family.isEmpty()) || (size != null && !size.isEmpty())) {
                Element e = doc.createElement("lyric-font");
                if (family != null && !family.isEmpty()) {
                    e.setAttribute("font-family", family);
                }
                if (size != null && !size.isEmpty()) {
                    e.setAttribute("font-size", size);
                }
                defaults.appendChild(e);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml createDefaults");
        }
    }

    /**
     * Serializes a document with the MusicXML DOCTYPE of the version written. MusicXML 1.0 output
     * first goes through the to-1.0 stylesheet when the preferences name one.
     */
    private byte[] serialize(Document document) {
        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            Document output = document;
            if (isSaveToVersion10()) {
                // The stylesheet path comes from the preferences, with a leading "file:" removed.
                // An empty path or a path that is not a file skips the transform, and the 1.0
                // document is written unchanged.
                String xsl = fx.getPreferences().get("To10Xsl", "");
                if (xsl.startsWith("file:")) {
                    xsl = xsl.substring(5);
                }
                File xslFile = new File(xsl);
                if (!xsl.isEmpty() && xslFile.isFile()) {
                    // Transform errors go to the error report, both while the stylesheet is
                    // compiled and while it runs.
                    factory.setErrorListener(new TransformErrorListener(errorReport));
                    Transformer to10 = factory.newTransformer(new StreamSource(xslFile));
                    to10.setErrorListener(new TransformErrorListener(errorReport));
                    DOMResult result = new DOMResult();
                    to10.transform(new DOMSource(document), result);
                    output = (Document) result.getNode();
                }
            }
            // The same factory writes the output, with UTF-8 encoding, an indent of 2 and a
            // DOCTYPE whose public ID names the dotted version, such as 3.1.
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC,
                    "-//Recordare//DTD MusicXML " + versionString(saveVersion) + " Partwise//EN");
            transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://www.musicxml.org/dtds/partwise.dtd");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(output), new StreamResult(bytes));
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml serialize");
        }
    }

    /**
     * Ends processing by freeing up memory that can be quite large for large files.
     */
    private void cleanup() {
        try {
            // The tables and documents are released once the files are written. The next export
            // rebuilds them anyway, and some of them are large.
            measureTextExpressions.clear();
            repeatIdMeasures.clear();
            lyricFontFamilyPoll.clear();
            lyricFontSizePoll.clear();
            OutputGraphic.clear();
            FinaleFont.clearFontsFoundOnSystem();
            xmlParts = new PartToXml[0];
            beatCharts = new BeatChart[0];
            doc = null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml cleanup");
        }
    }
}
