package com.fenlevia.finaletools;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

/***************************************************************************
 *   Pdk - The Finale DoletLink interface                                  *
 *   This class supports communication between a Java plugin and Finale.    *
 ***************************************************************************/
public final class Pdk {

	// some general type-conversion utility methods
    /** Extracts the high byte from the specified <code>short</code> */
	public static short hiOneByte(short input) {
        // Mask off the lower 16 bits of the input before shifting,
        // since the input may get promoted to an int when shifted
        int newVal = input & 0xFFFF;
        // Masking first keeps the shift unsigned: 0xABCD (-21555 as a short) becomes 0x0000ABCD
        // and shifts to 0xAB (171), where the sign-extended int would leave high one bits behind.
        newVal >>>= 8;
        return (short) newVal;
    }

    /** Extracts the low byte from the specified <code>short</code> */
	public static short loOneByte(short input) {
        // The result is always in 0..255, even for negative input: 0xABCD gives 0xCD (205).
        return (short) (input & 0xFF);
    }

    /** Combines two bytes to make the specified <code>short</code> */
	public static short makeTwoByte(short lo, short hi) {
        // lo must be in 0..255, because a negative lo sign-extends and sets every high bit after
        // the OR; bits of hi above 0xFF fall off in the cast. For example, lo 0xCD and hi 0xAB
        // give 0xABCD.
        return (short) (lo | (hi << 8));
    }

    /** Converts a unique 4-character string for an Extag tag code into its equivalent int value*/
	public static int fourCharCode(String codeID) {
		// Only the first four chars are used, and longer strings are accepted. A null or shorter
		// string throws inside the try and is wrapped.
		try {
			char[] id = new char[4];
			id[0] = codeID.charAt(0);
			id[1] = codeID.charAt(1);
			id[2] = codeID.charAt(2);
			id[3] = codeID.charAt(3);
			// Packs the chars big-endian, first char in the top byte: "ABCD" gives 0x41424344. A
			// char above 0xFF spills into the neighbouring byte.
			return (id[0] << 24) | (id[1] << 16) | (id[2] << 8) | id[3];
		} catch (Exception e) {
			// Every failure leaves as an unchecked DoletRuntimeException tagged with this method
			// name, so callers need no throws clause.
			throw new DoletRuntimeException(e, "Pdk fourCharCode");
		}
    }

	/** Used for comparing double values when some imprecision is acceptable.<br><br>Returns
	 *<code>true</code> if <code>a</code> is within <code>ALMOST_EQUALS_EPSILON</code> of
	 *<code>b</code>*/
	public static boolean almostEquals(double a, double b) {
		// The epsilon is absolute, not relative, and the test is strict, so a difference of
		// exactly 1e-7 is not equal. A NaN on either side always gives false.
		return Math.abs(a - b) < ALMOST_EQUALS_EPSILON;
	}

	// Constants pertaining to Finale paths

   /** Identifies these path types to Pdk<code>getFinalePath(short key)</code> */
    interface FinPath
    {
        /**
         * Windows and Mac codes share numbers but name different paths: 2 is FINALE_INI_WIN on one
         * platform and HELP_FOLDER_MAC on the other. Pass the constant for the running platform to
         * getFinalePath.
         */
        short DEFAULT_FILE_WIN = 1;
        short DEFAULT_FILE_MAC = 1;
        short FINALE_INI_WIN = 2;
        short HELP_FOLDER_MAC = 2;
        short CONTEXT_HELP_FOLDER_MAC = 3;
        short MUSIC_DIR_WIN = 3;
        short MUSIC_DIR_MAC = 4;
        short LIB_DIR_WIN = 4;
        short LIB_DIR_MAC = 5;
        short BACKUP_DIR_WIN = 5;
        short BACKUP_DIR_MAC = 6;
        short AUTO_SAVE_DIR_WIN = 6;
        short AUTO_SAVE_DIR_MAC = 7;
        short PLUGIN_DIR_WIN = 7;
        short PLUGIN_DIR_MAC = 8;
        short TEMPLATE_DIR_WIN = 8;
        short TEMPLATE_DIR_MAC = 9;
        short TEMP_FILES_DIR_WIN = 9;
        short TEMP_FILES_DIR_MAC = 10;
        short FONT_ANNOTATION_DIR_WIN = 10;
        short FONT_ANNOTATION_DIR_MAC = 11;
        short COMPONENT_FILES_DIR_WIN = 11;
        short COMPONENT_FILES_DIR_MAC = 12;
        short APPLICATION_DIR_WIN = 12;
        short APPLICATION_DIR_MAC = 13;
        short DOC_STYLES_DIR_WIN = 13;
        short DOC_STYLES_DIR_MAC = 14;
        short PERC_NOTE_TYPES_FILE_WIN = 14;
        short PERC_NOTE_TYPES_FILE_MAC = 15;
    }

    /** Identifies these playback systems to Pdk<code>getPlaybackSystem()</code> */
    interface PlaybackSystem // for Pdk<code>getPlaybackSystem()</code>
    {
        short UNKNOWN = 0;
        short EXTERNAL_MIDI = 1;
        short SOFT_SYNTH = 2;
        short QUICKTIME = 3;
        short VIRT_INST = 4;
        short NOT_VIRT_INST = 5;
    }

    /** Identifies these text encoding to Pdk<code>getTextEncoding()</code> */
    interface FinTextEncoding {
        /**
         * These are ints with -1 for unknown, matching the int returned by getTextEncoding.
         */
        int UNKNOWN = -1;
        int WINDOWS = 0;
        int MAC = 1;
        int UTF16_LE = 2;
        int UTF16_BE = 3;
    }

	interface Count
	{
        short MEASURES = 1;
        short PAGES = 4;
	}

	// These values are used by Pdk.alertMessage

	public static final short MB_OK = 0;
    /**
     * The button type sits in the low four bits (MB_TYPEMASK) and the icon in bits 4 to 7
     * (MB_ICONMASK). OR one of each: MB_YESNO | MB_ICONQUESTION is 36.
     */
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

   	/**	<code>NEW_CMPER</code> indicates that you are starting a new Entry chain. */
	public static final short NEW_CMPER = -1;
    /**
     * Every new-record marker here is -1 except NEW_ENTRY_NUM, which is 0.
     */
    public static final short NEW_CMPER2 = -1;
    public static final short NEW_INCI = -1;
    public static final short NEW_RAW_TEXT_NUM = -1;
    public static final int NEW_ENTRY_NUM = 0;
    /** Indicates the current Entry when working with Entry chains. See Pdk methods getEntry and setEntry. */
    public static final int EDATA_THIS = 0;
    /** Indicates the previous Entry when working with Entry chains. See Pdk methods getEntry and setEntry. */
    public static final int EDATA_PREVIOUS = -1;
    /** Indicates the next Entry when working with Entry chains. See Pdk methods getEntry and setEntry. */
    public static final int EDATA_NEXT = 1;
	// frequency of progress updates during mass edits
	public static final int PROGRESS_UPDATE_FREQUENCY = 100;

    /** Maximum 16-bit signed value */
	public static final short TWOBYTE_MAX = 32767; // (SHRT_MAX)
    /** Minimum 16-bit signed value */
	public static final short TWOBYTE_MIN = -32768;
    /** Maximum 32-bit signed value */
	public static final int FOURBYTE_MAX = 2147483647;
    /** Minimum 32-bit signed value */
	public static final int FOURBYTE_MIN = -2147483648;
    /** Maximum CMPER value */
	public static final short CMPER_MAX = -1; //(USHRT_MAX)
    /** Maximum INCI value */
	public static final short INCI_MAX = 32767;
    /** Maximum EDUs per measure */
	public static final int EDU_MAX = 2147483647;
    /** Maximum number of total passes */
	public static final short TOTAL_PASSES_MAX = 256;
    /** Name of the part created when starting a MusicXML document in Finale */
	public static final String DUMMY_PART_NAME = "MusicXML Part";
    /** The latest DataMgr version number. */
	public static final int LATEST_SAVE_VERSION = 40;

	// Constructor:

	// This is private, so users can't instantiate this directly
	private Pdk() { }

    /** This value indicates a number of layers not yet obtained */
	private short maxLayers = 0;
    /** This value indicates presence of the full version */
	private boolean fullVersion = false;
    /** This value indicates whether or not the full version has been checked */
	private boolean fullVersionChecked = false;
    /** This value indicates presence of the demo version */
	private boolean demoVersion = true;
    /** This value indicates whether or not the demo version has been checked */
	private boolean demoVersionChecked = false;
    /** This value indicates an unretrieved unicode encoding */
	private String unicodeEncoding = "";
    /** This value indicates an unloaded preferences */
	private Preferences preferences = null;
    /** This value indicates an unloaded Finale version */
	private Version version = null;
    /** This value indicates an unloaded Finale application */
	private Application application = null;

	// Singleton instance
	private static final Pdk pdk = new Pdk();

    // this is used for comparing doubles when only approximate
    // equality is needed
    // it's used by the almostEquals method
    private static final double ALMOST_EQUALS_EPSILON = 0.0000001;

	// messages
	private ResourceBundle messages = null;

	// Singleton Instance Methods:

	/** Returns a reference to the instance of the Pdk using static access method <code>getInstance()</code> */
	public static Pdk getInstance() {
		// All callers share this one instance, so each lazily cached field below is filled once
		// and seen by every caller.
		return pdk;
	}

	private native short getPdkMaxLayers();
	private native boolean isPdkFullVersion();
	private native boolean isPdkDemoVersion();
	private native String getCatalogXmlPath();
	private native String getTimepartXslPath();
	private native String getTo10XslPath();
    private native int fxtVersion();
    /**
     * The public alertMessage overloads all reach this native with options fixed at 0.
     */
    private native short alertMessage(short wtype, int options, String alertStr);

	public native String autoNumberedName(short name, short number, boolean boost);
	public native String autoRehearsalInsert(short letter, short alphaMax, short offset);
	public native void cancelFinaleEdit();
	public native boolean endFinaleEdit();
	public native void endMassEdit(long ptr, boolean flag);
	public native boolean executeMenuItem(int what);
	public native short fontNameToNum(String name);
	public native String fontNumToName(short num);
	public native short getCurrentEnigmaDocument();
	public native String getDocumentPath (short docNum);
	public native String getFinalePath(short key);
	public native int getMeasureDuration(short measureNum1, short measureNum2);
	public native short instToSlot(short inst, short part);
	public native void scrollTo(short cmper1, short cmper2);
	public native boolean isDemo();
	public native boolean massEditProgress(long ptr, short a, short b, short c, short d);
	public native short noteToMidi(Note note, short channel);
	public native short slotToInst(short slot, short part);
	public native void setCurERegion(ERegion eRegion);
	public native int startFinaleEdit(String string);
	public native long startMassEdit(int arg);

	// PARTITION Layout Management (engraving settings)
	public native void updateLayout(short a, boolean b);

	// PARTITION File Management (global data)
	public native boolean createOther(Other other, short cmper1, short cmper2);
	public native boolean loadOther(Other other, short tagKeyType, short cmper1, int cmper2);
	public native boolean saveOther(Other other);
	public native boolean deleteOther(Other other);

	// PARTITION Detail functions: Detail tags - there can be more than one detail record 
	// of a given Detail type and id, but each record has a unique 'inci'.
	public native boolean createDetail(Detail detail, short id, short cmper1, short cmper2);
	public native boolean loadDetail(Detail detail, short tagKeyType, short id, short cmper, int inci);
	public native boolean saveDetail(Detail detail);
	public native boolean deleteDetail(Detail detail);

	// PARTITION EntryDetail functions: Detail tag per entry; like Detail, an entry can have any number of 
	// EntryDetail tags, but they are uniquely identified by their 'inci'.
	public native boolean createEntryDetail(EntryDetail entryDetail, int entryNum, short layer);
	public native boolean loadEntryDetail(EntryDetail entryDetail, int entryNum, short layer, int inci);
	public native boolean saveEntryDetail(EntryDetail entryDetail);
	public native boolean deleteEntryDetail(EntryDetail entryDetail);
	public native boolean loadCurrentStaffSpec(Other other, short staffId, short measureNum, int index);

	public native boolean loadSettings(Settings settings, short measureNum);
	public native boolean saveSettings(Settings settings, short measureNum);

	public native boolean createRawText(RawText rawText, short cmper1);
	public native boolean loadRawText(RawText rawText, short type, int ptr);
	public native boolean saveRawText(RawText rawText);
	public native boolean deleteRawText(RawText rawText);
	public native boolean anyRawText(RawText rawText);
	public native boolean loadPrefs(Prefs prefs, short measureNum);
	public native boolean savePrefs(Prefs prefs);

	public native boolean loadGlobals(Globals globals, short measureNum);
	public native boolean saveGlobals(Globals globals);

	public native boolean loadHeader(Header header);
	public native boolean saveHeader(Header header);

	public native String parseCaretCommand(RawText rawText, String command);

	// Tgf is not an interface but it is internally managed by C code.
	public native long freeTgf(Tgf tgf);
	public native int getTgfDuration(Tgf tgf); // for a single tgf, total duration of all notes, not just 'max'
	public native boolean insertExentry(Tgf tgf, short layer, short location);
	public native boolean deleteExentry(Tgf tgf, short layer, short location);
	public native void loadTgf(Tgf tgf, short staffNum, short measureNum, short layer, short position, boolean type);
	public native boolean saveTgf(Tgf tgf);

	public native  boolean getEntry(Entry entry, Tgf tgf, short layer);
	public native  boolean setEntry(Entry entry);
	public native long getExentry(Tgf tgf, short layer);
	public native  boolean getNote(Note note, Entry entry, short noteNum);
	public native  boolean setNote(Note note, Entry entry, short noteNum);
	public native  boolean getTupletInfo(TupletInfo tupletInfo, Tgf tgf, short layer);

	public native boolean getEntryMetrics(short layer, short level, int itemNum, EntryMetrics entryMetrics, MeasureMetrics measureMetrics, boolean stem);
	public native boolean getTgfEntryMetrics(Tgf tgf, EntryMetrics[] entryMetricsArray, MeasureMetrics measureMetrics, boolean stem);
	public native boolean getMeasureMetrics(short layer, short level, MeasureMetrics measureMetrics, boolean stem);

	public native short newEnigmaDocument();
	public native boolean closeEnigmaDocument(short docNum);
	public native short openDocument(String filename);
	public native boolean closeCurrentDocumentWindow();
	public native boolean isEnigmaDocumentDirty(short docNum);
	public native boolean insertMeasures(short first, short count, boolean sys);
	public native boolean deleteMeasures(short first, short count, boolean sys);

	public native boolean queryK2Slot(K2Slot slot);
	public native boolean queryAriaSlot(AriaSlot slot);
	public native short getPlaybackSystem();
	public native void setPlaybackSystem(short state, boolean cond);

	public native short getCurrentPartID();
	public native void setCurrentPartID(short partID);
	public native void setCurrentPartInView(short partID);
	public native short getNextPartID(short partID);
	public native String getPartName(short partID);
	public native int countParts();

	public native boolean setDefaultMusicFont(short noteheads, short note2000, short note1000);

	// returns one of the FinTextEncoding values
	public native int getTextEncoding();

	public native boolean getOtherGraphicPath(Other other);
	public native boolean getDetailGraphicPath(Detail detail);
	public native void setEnigmaDocumentDirty(short docnum, boolean dirty);
	public native short countInstruments(short partnum);
	public native short countItems(short type);
	public native int finaleVersion();  // obtains internal version number
	public native String finalePlatform();
	public native void checkFin2012Accidentals();
	public native boolean exportSvgFromShape(short layer, String filename, double scale, String noheadFontName);
	public native boolean doesFontExistOnSystem(String string);
	public native String getMeasureNumberString(int cmper1, boolean ord, boolean open);
	public native boolean generateParts();

	public native int elapsedTime();

    /** Obtains application enum from Application object in com.fenlevia.finaletools.
     * @return Application being used.
    */
	public int finaleApplication() {
		try {
			// Always reports the id of Application.FINALE; no native query is made.
			return Application.FINALE.getId();
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Pdk finaleApplication");
		}
	}

	/** Returns the name of the Finale INI file*/
    public native String getIniFileName();

	/** Brings up Finale's Interrupt Playback with Escape window */
    public native void allowBreak();

	public native boolean isFinaleDemo();

	// calculated methods

	/**
	 * Shows a message to the user, allows the user to make some selection, and
	 * returns a Finale constant indicating which option the user selected.
	 * This overload uses <code>MB_ICONASTERISK</code>; the other overloads take
	 * a wtype built from the MB_ constants.
	 * @param alertStr Text string to be displayed to the user
     * @return short Integer value specifying which option the user selected, using the values:<br>
     * <pre>IDOK 1    (OK button pressed)<br>
     * IDCANCEL 2   (Cancel button pressed or Esc key pressed)<br>
     * IDABORT 3    (Abort button pressed)<br>
     * IDRETRY 4    (Retry button pressed)<br>
     * IDIGNORE 5   (Ignore button pressed)<br>
     * IDYES 6      (Yes button pressed)<br>
     * IDNO 7       (No button pressed)<br>
     * IDCLOSE 8    (Close button pressed)<br>
     * IDHELP 9     (Help button pressed)<br>
     * IDTRYAGAIN 10 (Try Again button pressed)<br>
     * IDCONTINUE 11 (Continue button pressed)<br>
     * IDNEXT 12 (Next button pressed)<br>
     * IDPREV 13 (Prev button pressed)<br>
     * IDIGNOREALL 14 (Ignore All button pressed)</pre>
	 */
	public short alertMessage(String alertStr) {
		// This overload shows the asterisk icon with the default button type of 0 (MB_OK).
		return alertMessage((short) MB_ICONASTERISK, 0, alertStr);
	}

	public short alertMessage(short wtype, String alertStr) {
		return alertMessage(wtype, 0, alertStr);
	}

	public short alertMessage(String key, Object[] arguments) {
		// The key is looked up in the Messages bundle; an unknown key throws
		// MissingResourceException from ResourceBundle.getString.
		String message = formatMessage(key, arguments);
		return alertMessage(message);
	}

	public short alertMessage(short wtype, String key, Object[] arguments) {
		String message = formatMessage(key, arguments);
		return alertMessage(wtype, 0, message);
	}

	/** Obtains the current number of maximum layers*/
	public short getMaxLayers() {
		// 0 means not fetched yet. If the native call itself returns 0, it is asked again on every
		// call.
		if (maxLayers == 0) maxLayers = getPdkMaxLayers();
		return maxLayers;
	}

	/** Obtains the current unicode encoding. Always returns UnicodeLittleUnmarked
	(little-endian UTF-16 without a byte order mark).*/
	public String getUnicodeEncoding() {
		// The empty string marks not set, and the value is always replaced by this fixed Java
		// charset name for UTF-16LE without a byte order mark.
		if (unicodeEncoding.isEmpty()) {
			unicodeEncoding = "UnicodeLittleUnmarked";
		}
		return unicodeEncoding;
	}

	/** Indication that this plugin is running in demonstration mode*/
	public boolean isDemoVersion() {
		// A separate checked flag is needed because a boolean has no unset value. The default of
		// true is never returned before the native answer is cached.
		if (! demoVersionChecked) {
			demoVersion = isPdkDemoVersion();
			demoVersionChecked = true;
		}
		return demoVersion;
	}

    /** Indication that this plugin is running in full version mode*/
	public boolean isFullVersion() {
		// The native answer is cached for the life of the singleton, as in isDemoVersion.
		if (! fullVersionChecked) {
			fullVersion = isPdkFullVersion();
			fullVersionChecked = true;
		}
		return fullVersion;
	}

	/** A simple static method to determine whether a string can be parsed to an integer.*/
	public static boolean isStringAnInteger (String name) {
		try {
			// Accepts an optional leading sign, but no whitespace and no value outside the int
			// range. A null name also ends in NumberFormatException, so the result is false.
			Integer.parseInt(name);
			return true;
		} catch (NumberFormatException e) {
		}
		return false;
	}

	/** A helper method which uses Finale noteheads to test if the Default Music Font is Maestro or SMuFL */
    public boolean isSmuflDefaultMusicFont() {
        // version stays null until initializeAppVersion has run. Before that, version.GE fails and
        // the error is rethrown wrapped.
        int symQuartHead = 0;
        try {
            // From FIN_26_2 on, the notehead comes from MusicCharsPrefs; older versions read it
            // from Settings75.
            if (version.GE(Version.FIN_26_2)) {
                MusicCharsPrefs musicCharsPrefs = new MusicCharsPrefs(this, version);
                boolean ok = musicCharsPrefs.load();
				if (ok)
					symQuartHead = musicCharsPrefs.getSymQuartHead();
            } else {
				Settings75 settings75 = new Settings75(this, version);
                boolean ok = settings75.load();
				if (ok)
					symQuartHead = settings75.getNoteheadQuarter();
			}
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk isSmuflDefaultMusicFont");
        }

        // A failed load leaves 0, which matches neither code, so the result is false.
        return (symQuartHead == 0xE0A4 || symQuartHead == 0xF604);
    }

	// Getters and Setters:

	public Preferences getPreferences() {
		// Null until initializePreferences has run.
		return preferences;
	}

	Application getApplication() {
		// Null until initializeAppVersion has run.
		return application;
	}

	public Version getVersion() {
		// Null until initializeAppVersion has run.
		return version;
	}

	// Private Methods:

	private void initializeMessages() {
		try {
			// The bundle base name is fixed and resolved for the default locale. A missing bundle
			// is rethrown wrapped.
			messages = ResourceBundle.getBundle(
					"com.fenlevia.finaletools.Messages", Locale.getDefault());
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Pdk initializeMessages");
		}
	}

	// Library methods:

	/** Must be called to initialize the plugin's preferences. */
	public void initializePreferences() {
		try {
			// Don't initialize if this has already been done
			if (preferences != null) return;
			// The early return makes repeated calls cheap. The node path depends on isFullVersion,
			// so full and non-full installs keep separate preference trees.
			Preferences root = Preferences.userRoot();
			String doletPath = "";
            if (this.isFullVersion())
                doletPath = "/com/fenlevia/dolet8finale";
            else
                doletPath = "/com/fenlevia/finale27";
			// Preferences.node creates the node if it does not exist yet.
			preferences = root.node(doletPath);

			// Obtain the stored value of the CatalogXml path from the preferences;
			// if none is found, use the empty string as the default.  Then
			// obtain the current value by calling the function.  If the stored one
			// differs from the current one, put the current one into the preferences.
			String currentCatalogXml = preferences.get("CatalogXml", "");
			String catalogXmlPath = getCatalogXmlPath();
			// Writing only on change avoids touching the backing store when the path from Finale
			// is unchanged.
			if (! currentCatalogXml.equals(catalogXmlPath))
				preferences.put("CatalogXml", catalogXmlPath);

			// Do the same for the TimepartXsl preference
			String currentTimepartXsl = preferences.get("TimepartXsl", "");
			// stored with a file: prefix
			String timepartXslPath = "file:" + getTimepartXslPath();
			// The comparison includes the "file:" prefix, so a stored value without it is always
			// rewritten.
			if (! currentTimepartXsl.equals(timepartXslPath))
				preferences.put("TimepartXsl", timepartXslPath);

			// Finally the To10Xsl preference
			String currentTo10Xsl = preferences.get("To10Xsl", "");
			// stored with a file: prefix
			String to10XslPath = "file:" + getTo10XslPath();
			// As with TimepartXsl, the stored value must carry the "file:" prefix to count as
			// unchanged.
			if (! currentTo10Xsl.equals(to10XslPath))
				preferences.put("To10Xsl", to10XslPath);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Pdk initializePreferences");
		}
	}

	/** Must be called before invoking any Finale editing features */
	public void initializeAppVersion() {
		try {
			// Don't initialize if this has already been done
			if (version != null) return;
			// Only version guards re-entry. If finaleVersion throws, version stays null and the
			// next call retries both lookups.
			version = Version.getInstance(finaleVersion());
			application = Application.getInstance(finaleApplication());
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Pdk initializeAppVersion");
		}
	}

	public String formatMessage(String key, Object[] arguments) {
		// The bundle is loaded on first use. Text passed to MessageFormat treats single quotes as
		// escapes, so a literal quote in the bundle must be doubled.
		if (messages == null) initializeMessages();
		String message = messages.getString(key);
		return MessageFormat.format(message, arguments);
	}

}
