/*
 * Gives the rest of the package one shared gateway to the native host calls, plus small helpers
 * for bytes, character codes, floating-point comparison and localized messages. Callers get the
 * single instance from getInstance and should run initializeAppVersion before any call that reads
 * version, because isSmuflDefaultMusicFont uses that field without a null check. A few native
 * answers (layer count, full and demo flags) are fetched once and cached in instance fields. The
 * preference node and the message bundle are built lazily on first use. Failures in the Java-side
 * code are rethrown as DoletRuntimeException with a label naming the method.
 */
package com.fenlevia.finaletools;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

@SuppressWarnings({"SameParameterValue", "WeakerAccess", "unused"})
public final class Pdk {

    public static final short NEW_CMPER = -1;
    public static final short NEW_CMPER2 = -1;
    public static final short NEW_INCI = -1;
    public static final short NEW_RAW_TEXT_NUM = -1;
    public static final int NEW_ENTRY_NUM = 0;

    // Button types fit in the low four bits (MB_TYPEMASK is 15), and icon values are multiples of
    // 16 inside MB_ICONMASK 240, so the two groups use separate bits; for example MB_YESNO |
    // MB_ICONQUESTION is 36, and 36 & 15 gives 4 while 36 & 240 gives 32.
    public static final short MB_OK = 0;
    public static final short MB_OKCANCEL = 1;
    public static final short MB_ABORTRETRYIGNORE = 2;
    public static final short MB_YESNOCANCEL = 3;
    public static final short MB_YESNO = 4;
    public static final short MB_RETRYCANCEL = 5;
    public static final short MB_TYPEMASK = 15;
    public static final short MB_ICONHAND = 16;
    public static final short MB_ICONQUESTION = 32;
    public static final short MB_ICONEXCLAMATION = 48;
    public static final short MB_ICONASTERISK = 64;
    public static final short MB_ICONMASK = 240;

    public static final int EDATA_THIS = 0;
    public static final int EDATA_PREVIOUS = -1;
    public static final int EDATA_NEXT = 1;

    /**
     * Emit update percent every 'n' percent.
     */
    public static final int PROGRESS_UPDATE_FREQUENCY = 100;

    public static final short TWOBYTE_MAX = Short.MAX_VALUE;
    public static final short TWOBYTE_MIN = Short.MIN_VALUE;
    public static final int FOURBYTE_MAX = Integer.MAX_VALUE;
    public static final int FOURBYTE_MIN = Integer.MIN_VALUE;

    // As a signed short, -1 is below every positive short, but read as an unsigned 16-bit value it
    // is 0xFFFF, the top of that range.
    public static final short CMPER_MAX = -1;
    public static final short INCI_MAX = Short.MAX_VALUE;
    public static final int EDU_MAX = Integer.MAX_VALUE;

    public static final short TOTAL_PASSES_MAX = 256;

    public static final String DUMMY_PART_NAME = "MusicXML Part";

    public static final int LATEST_SAVE_VERSION = 40;

    // Zero means the native layer count has not been fetched yet; getMaxLayers fills it in on
    // first use.
    private short maxLayers = 0;

    // Each value flag is paired with a Checked flag, so the native query runs once even when its
    // answer is false.
    private boolean fullVersion = false;
    private boolean fullVersionChecked = false;

    // The starting value of true is only a placeholder; isDemoVersion reads the native answer
    // before it returns this field for the first time.
    private boolean demoVersion = true;
    private boolean demoVersionChecked = false;

    // Stays empty until getUnicodeEncoding is first called.
    private String unicodeEncoding = "";

    // Stays null until initializePreferences runs, so getPreferences returns null before then.
    private Preferences preferences = null;

    // Both fields stay null until initializeAppVersion runs.
    private Version version = null;
    private Application application = null;

    // Tolerance for almostEquals; for example 0.1 + 0.2 and 0.3 differ by about 5.5e-17, so they
    // count as equal.
    private static final double ALMOST_EQUALS_EPSILON = 0.0000001;

    // Loaded on demand by formatMessage through initializeMessages.
    private ResourceBundle messages = null;

    // Created eagerly when the class loads; because the constructor is private, this is the only
    // instance.
    private static final Pdk INSTANCE = new Pdk();

    private Pdk() {
    }

    public static Pdk getInstance() {
        return Pdk.INSTANCE;
    }

    /**
     * Interfaces to native Finale methods
     */
    private native short getPdkMaxLayers();
    private native boolean isPdkFullVersion();
    private native boolean isPdkDemoVersion();

    private native String getCatalogXmlPath();
    private native String getTimepartXslPath();
    private native String getTo10XslPath();

    private native int fxtVersion();
    // Kept private; the public alertMessage overloads below supply wtype and options and then
    // delegate here.
    private native short alertMessage(short wtype, int options, String alertStr);
    public native String autoNumberedName(short slot, short numberType, boolean plural);
    public native String autoRehearsalInsert(short measure, short slot, short position);
    public native void cancelFinaleEdit();
    public native boolean endFinaleEdit();
    public native void endMassEdit(long massEditID, boolean update);
    public native boolean executeMenuItem(int idMenuItem);
    public native short fontNameToNum(String fontName);
    public native String fontNumToName(short fontNum);
    public native short getCurrentEnigmaDocument();
    public native String getDocumentPath(short docNum);
    public native String getFinalePath(short pathType);
    public native int getMeasureDuration(short measure, short staff);
    public native short instToSlot(short instrumentID, short partID);
    // Convenience overload that passes 0 as the part ID.
    public short instToSlot(short instrumentID) {
        return instToSlot(instrumentID, (short)0);
    }
    public native void scrollTo(short measure, short entry);
    public native boolean isDemo();
    public native boolean massEditProgress(long massEditID, short value1, short timeOutValue1,
                                           short timeOutValue2, short timeOutValue3);
    public native short noteToMidi(Note note, short octave);
    public native short slotToInst(short slot, short partID);
    // Convenience overload that passes 0 as the part ID, matching instToSlot.
    public short slotToInst(short slot) {
        return slotToInst(slot, (short)0);
    }
    public native void setCurERegion(ERegion region);
    public native int startFinaleEdit(String description);
    public native long startMassEdit(int startLoc);
    public native void updateLayout(short measNum, boolean redraw);

    public native boolean createOther(Other other, short id, short inci);
    public native boolean loadOther(Other other, short id, short inci, int recordCount);
    public native boolean saveOther(Other other);
    public native boolean deleteOther(Other other);

    public native boolean createDetail(Detail detail, short extagID, short altID, short inci);
    public native boolean loadDetail(Detail detail, short extagID, short altID, short inci, int recordCount);
    public native boolean saveDetail(Detail detail);
    public native boolean deleteDetail(Detail detail);

    public native boolean createEntryDetail(EntryDetail entryDetail, int entNum, short detID);
    public native boolean loadEntryDetail(EntryDetail entryDetail, int entNum, short detID, int inci);
    public native boolean saveEntryDetail(EntryDetail entryDetail);
    public native boolean deleteEntryDetail(EntryDetail entryDetail);

    public native boolean loadCurrentStaffSpec(Other other, short staffName, short partID, int scrnMeas);

    public native boolean loadSettings(Settings settings, short extagID);
    public native boolean saveSettings(Settings settings, short extagID);

    public native boolean createRawText(RawText rawText, short extag);
    public native boolean loadRawText(RawText rawText, short extagID, int recID);
    public native boolean saveRawText(RawText rawText);
    public native boolean deleteRawText(RawText rawText);
    public native boolean anyRawText(RawText rawText);

    public native boolean loadPrefs(Prefs prefs, short extagID);
    public native boolean savePrefs(Prefs prefs);
    public native boolean loadGlobals(Globals globals, short extagID);
    public native boolean saveGlobals(Globals globals);
    public native boolean loadHeader(Header header);
    public native boolean saveHeader(Header header);
    public native String parseCaretCommand(RawText rawText, String pStr);

    // TGF
    public native long freeTgf(Tgf tgf);
    public native int getTgfDuration(Tgf tgf);
    public native boolean insertExentry(Tgf tgf, short entryNum, short tupletOffset);
    public native boolean deleteExentry(Tgf tgf, short id, short offset);
    public native void loadTgf(Tgf tgf, short startMeas, short endMeas, short layer,
                               short partID, boolean isCmper);
    public native boolean saveTgf(Tgf tgf);

    // Entry and EXEntry
    public native boolean getEntry(Entry entry, Tgf tgf, short entryOffset);
    public native boolean setEntry(Entry entry);
    public native long getExentry(Tgf tgf, short option);

    // Note
    public native boolean getNote(Note note, Entry entry, short offset);
    public native boolean setNote(Note note, Entry entry, short offset);

    // TupletInfo
    public native boolean getTupletInfo(TupletInfo tupletInfo, Tgf tgf, short tupletOffset);

    // EntryMetrics and MeasureMetrics
    public native boolean getEntryMetrics(short measure, short part, int layer, EntryMetrics entryMetrics,
                                          MeasureMetrics measureMetrics, boolean isCmper);
    public native boolean getTgfEntryMetrics(Tgf tgf, EntryMetrics[] entryMetrics,
                                             MeasureMetrics measureMetrics, boolean isOptional);
    public native boolean getMeasureMetrics(short measure, short part, MeasureMetrics measureMetrics, boolean isCmper);

    // Document-related interfaces
    public native short newEnigmaDocument();
    public native boolean closeEnigmaDocument(short docNum);
    public native short openDocument(String path);
    public native boolean closeCurrentDocumentWindow();
    public native boolean isEnigmaDocumentDirty(short docNum);
    public native boolean insertMeasures(short measNum, short numMeas, boolean isCmper);
    public native boolean deleteMeasures(short measNum, short numMeas, boolean isCmper);

    // Slot queries
    public native boolean queryK2Slot(K2Slot k2Slot);
    public native boolean queryAriaSlot(AriaSlot ariaSlot);

    // Playback
    public native short getPlaybackSystem();
    public native void setPlaybackSystem(short playbackType, boolean playMIDI);
    public native short getCurrentPartID();
    public native void setCurrentPartID(short partID);
    public native void setCurrentPartInView(short partID);
    public native short getNextPartID(short partID);
    public native String getPartName(short partID);
    public native int countParts();

    public native boolean setDefaultMusicFont(short fontNum, short fontStyle, short fontSize);
    public native int getTextEncoding();
    public native boolean getOtherGraphicPath(Other other);
    public native boolean getDetailGraphicPath(Detail detail);

    public native void setEnigmaDocumentDirty(short docNum, boolean dirty);

    public native short countInstruments(short partID);
    public native short countItems(short libClassID);

    public native int finaleVersion();
    public native String finalePlatform();
    public native void checkFin2012Accidentals();
    public native boolean exportSvgFromShape(short shapeNum, String path, double scale, String type);
    public native boolean doesFontExistOnSystem(String fontName);
    public native String getMeasureNumberString(int measNum, boolean useNumbering, boolean interpretDoubles);
    public native boolean generateParts();
    public native int elapsedTime();

    /**
     * @return The Finale application ID
     */
    public int finaleApplication() {
        try {
            // Any exception from the lookup is wrapped in DoletRuntimeException, as in the other
            // Java-side helpers.
            return Application.FINALE.getId();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk finaleApplication");
        }
    }

    public native String getIniFileName();

    public native void allowBreak();
    public native boolean isFinaleDemo();

    public static short hiOneByte(final short input) {
        // Masking to 16 unsigned bits before the shift keeps sign bits out of the result; for
        // example input -2 (0xFFFE) yields 0xFF, which is 255, not -1.
        int newVal = input & 65535;
        newVal >>>= 8;
        return (short)newVal;
    }

    public static short loOneByte(final short input) {
        // The result is always between 0 and 255; for example -2 gives 254.
        return (short)(input & 0x00FF);
    }

    public static short makeTwoByte(final short lo, final short hi) {
        // hi is shifted into the upper byte and ORed with lo, so lo 0x34 and hi 0x12 give 0x1234;
        // lo is not masked, so any high bits it carries also reach the result.
        return (short)(lo | (hi << 8));
    }

    public static int fourCharCode(final String codeID) {
        try {
            char c1 = codeID.charAt(0);
            char c2 = codeID.charAt(1);
            char c3 = codeID.charAt(2);
            char c4 = codeID.charAt(3);
            // Packs the first four characters big-endian, one per byte, so "ABCD" gives
            // 0x41424344. Characters after the fourth are ignored, and a character above 255
            // spills into the neighbouring byte.
            return ((c1 << 24) | (c2 << 16) | (c3 << 8) | c4);
        } catch (Exception e) {
            // A string shorter than four characters, or a null one, throws in charAt and is
            // rethrown wrapped here.
            throw new DoletRuntimeException(e, "Pdk fourCharCode");
        }
    }

    public static boolean almostEquals(final double a, final double b) {
        // The test is strict, so a difference of exactly the epsilon is not equal; if either
        // argument is NaN the result is false.
        return Math.abs(a - b) < Pdk.ALMOST_EQUALS_EPSILON;
    }

    public short alertMessage(String alertStr) {
        // Defaults to the asterisk icon and a single OK button.
        return alertMessage(Pdk.MB_ICONASTERISK, Pdk.MB_OK, alertStr);
    }

    public short alertMessage(short wtype, String alertStr) {
        return alertMessage(wtype, Pdk.MB_OK, alertStr);
    }

    public short alertMessage(String alertKey, Object[] args) {
        // The key goes through formatMessage, so a missing key fails there with the bundle's
        // MissingResourceException, which is not wrapped.
        String alertStr = formatMessage(alertKey, args);
        return alertMessage(alertStr);
    }

    public short alertMessage(short wtype, String alertKey, Object[] args) {
        String alertStr = formatMessage(alertKey, args);
        return alertMessage(wtype, Pdk.MB_OK, alertStr);
    }

    public short getMaxLayers() {
        // If the native call itself returns 0, nothing is cached and the query repeats on every
        // call.
        if (maxLayers == 0) {
            maxLayers = getPdkMaxLayers();
        }
        return maxLayers;
    }

    public String getUnicodeEncoding() {
        // No native query is made; the first call fixes the Java charset name for UTF-16
        // little-endian without a byte-order mark.
        if (unicodeEncoding.isEmpty()) {
            unicodeEncoding = "UnicodeLittleUnmarked";
        }
        return unicodeEncoding;
    }

    public boolean isDemoVersion() {
        // The native demo check runs at most once per instance; later calls return the cached
        // answer.
        if (! demoVersionChecked) {
            demoVersion = isPdkDemoVersion();
            demoVersionChecked = true;
        }
        return demoVersion;
    }

    public boolean isFullVersion() {
        // Cached the same way as the demo flag, so the full-version answer is fixed after the
        // first query.
        if (! fullVersionChecked) {
            fullVersion = isPdkFullVersion();
            fullVersionChecked = true;
        }
        return fullVersion;
    }

    public static boolean isStringAnInteger(final String name) {
        try {
            // Accepts an optional leading sign and rejects whitespace and values outside int
            // range. A null name also returns false, because parseInt reports it as a
            // NumberFormatException.
            Integer.parseInt(name);
            return true;
        } catch ( NumberFormatException ex ) {
            return false;
        }
    }

    /**
     * Check the quarter notehead symbol of the default music font.
     *
     * @return <code>true</code> if SMuFL music font
     */
    public boolean isSmuflDefaultMusicFont() {
        int symQuartHead;
        try {
            // Stays 0 when the prefs record fails to load, so the method then returns false.
            symQuartHead = 0;
            // Versions at or above FIN_26_2 read the quarter notehead from MusicCharsPrefs; older
            // versions read it from Settings75. A null version throws here and is wrapped below.
            if (version.GE(Version.FIN_26_2)) {
                // Create a MusicCharsPrefs object
                MusicCharsPrefs musicCharsPrefs = new MusicCharsPrefs(this, version);
                boolean ok = musicCharsPrefs.load();
                if (ok) {
                    symQuartHead = musicCharsPrefs.getSymQuartHead();
                }
            } else {
                // Create a Settings75 object
                Settings75 s75 = new Settings75(this, version);
                boolean ok = s75.load();
                if (ok) {
                    symQuartHead = s75.getNoteheadQuarter();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk isSmuflDefaultMusicFont");
        }
        // True only when the loaded symbol matches one of these two character codes.
        return (symQuartHead == 0xE0A4 || symQuartHead == 0xF604);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    Application getApplication() {
        return application;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * Load the message bundle.
     * Private because it is indirectly called by formatMessage() as needed.
     */
    private void initializeMessages() {
        try {
            messages = ResourceBundle.getBundle("com.fenlevia.finaletools.Messages", Locale.getDefault());
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk initializeMessages");
        }
    }

    public void initializePreferences() {
        try {
            // The early return makes repeat calls do nothing, so the stored paths are checked only
            // once per run.
            if (preferences != null) { return; }
            final Preferences root = Preferences.userRoot();
            String doletPath = "";
            // isFullVersion may issue its native query here, and its answer picks which of two
            // preference node paths is used.
            if (isFullVersion()) {
                doletPath = "/com/fenlevia/dolet8finale";
            } else {
                doletPath = "/com/fenlevia/finale27";
            }
            preferences = root.node(doletPath);
            // Each of the three keys is rewritten only when its stored value differs from the
            // current native path; the catalog path is stored as is, while both XSL paths get a
            // "file:" prefix.
            final String catalog1 = preferences.get("CatalogXml", "");
            final String catalog2 = getCatalogXmlPath();
            if (! catalog1.equals(catalog2)) {
                preferences.put("CatalogXml", catalog2);
            }
            final String timepart1 = preferences.get("TimepartXsl", "");
            final String timepart2 = "file:" + getTimepartXslPath();
            if (! timepart1.equals(timepart2)) {
                preferences.put("TimepartXsl", timepart2);
            }
            final String to10Xsl1 = preferences.get("To10Xsl", "");
            final String to10Xsl2 = "file:" + getTo10XslPath();
            if (! to10Xsl1.equals(to10Xsl2)) {
                preferences.put("To10Xsl", to10Xsl2);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk initializePreferences");
        }
    }

    public void initializeAppVersion() {
        try {
            // Only version is checked, so application is set only on the call that also sets
            // version.
            if (version != null) { return; }
            version = Version.getInstance(finaleVersion());
            application = Application.getInstance(finaleApplication());
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk initializeAppVersion");
        }
    }

    /**
     * Format a message after retrieving it from the UI message bundle
     * @param key Message key
     * @param arguments Arguments to pass into the message format
     * @return Formatted message ready for display
     */
    public String formatMessage(String key, Object[] arguments) {
        // The bundle is loaded on first use; MessageFormat then replaces placeholders such as {0}
        // with the matching entries of arguments.
        if (messages == null) { initializeMessages(); }
        String message = messages.getString(key);
        return MessageFormat.format(message, arguments);
    }

    interface Count {
        short MEASURES  = 1;
        short PAGES     = 4;
    }

    // Windows and Mac codes reuse the same numbers for different folders; for example 2 is
    // FINALE_INI_WIN and also HELP_FOLDER_MAC, so a code means something only together with its
    // platform set.
    interface FinPath {
        short DEFAULT_FILE_WIN          = 1;
        short DEFAULT_FILE_MAC          = 1;
        short FINALE_INI_WIN            = 2;
        short HELP_FOLDER_MAC           = 2;
        short CONTEXT_HELP_FOLDER_MAC   = 3;
        short MUSIC_DIR_WIN             = 3;
        short MUSIC_DIR_MAC             = 4;
        short LIB_DIR_WIN               = 4;
        short LIB_DIR_MAC               = 5;
        short BACKUP_DIR_WIN            = 5;
        short BACKUP_DIR_MAC            = 6;
        short AUTO_SAVE_DIR_WIN         = 6;
        short AUTO_SAVE_DIR_MAC         = 7;
        short PLUGIN_DIR_WIN            = 7;
        short PLUGIN_DIR_MAC            = 8;
        short TEMPLATE_DIR_WIN          = 8;
        short TEMPLATE_DIR_MAC          = 9;
        short TEMP_FILES_DIR_WIN        = 9;
        short TEMP_FILES_DIR_MAC        = 10;
        short FONT_ANNOTATION_DIR_WIN   = 10;
        short FONT_ANNOTATION_DIR_MAC   = 11;
        short COMPONENT_FILES_DIR_WIN   = 11;
        short COMPONENT_FILES_DIR_MAC   = 12;
        short APPLICATION_DIR_WIN       = 12;
        short APPLICATION_DIR_MAC       = 13;
        short DOC_STYLES_DIR_WIN        = 13;
        short DOC_STYLES_DIR_MAC        = 14;
        short PERC_NOTE_TYPES_FILE_WIN  = 14;
        short PERC_NOTE_TYPES_FILE_MAC  = 15;
    }

    interface FinTextEncoding {
        int UNKNOWN = -1;
        int WINDOWS = 0;
        int MAC     = 1;
        int UTF16_LE = 2;
        int UTF16_BE = 3;
    }

    interface PlaybackSystem {
        short UNKNOWN = 0;
        short EXTERNAL_MIDI = 1;
        short SOFT_SYNTH    = 2;
        short QUICKTIME     = 3;
        short VIRT_INST     = 4;
        short NOT_VIRT_INST = 5;
    }

}
