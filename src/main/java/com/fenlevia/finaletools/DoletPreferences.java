package com.fenlevia.finaletools;

@SuppressWarnings("WeakerAccess")

/**
 * Keeps track of all the preference settings. Each getter reads the stored preference and caches it;
 * each setter stores the preference and caches the new value.
 */
final class DoletPreferences {

    //
    // For each preference, define a default value and a key:
    //
    private final int defaultSaveVersion = 40;
    /**
     * This default depends on the edition, so it is assigned in the constructor: false for the
     * full version and true otherwise.
     */
    private final boolean defaultIncludeLinkedPartsExport;
    private final boolean defaultBatchSaveCompressed = true;
    private final boolean defaultValidateAgainstSchema = true;
    private final boolean defaultSilenceBatchExport = false;
    private final String defaultBatchExportLogFile = "FinaleMusicXMLExportLog.txt";
    private final boolean defaultSilenceBatchImport = false;
    private final String defaultBatchImportLogFile = "FinaleMusicXMLImportLog.txt";
    private final String defaultLastWindowsBatchFolder = "";
    /**
     * Evaluated during field initialization, before the constructor body, so Pdk.getInstance must
     * already work at that point.
     */
    private final boolean defaultUseCurrentDocumentForImport = Pdk.getInstance().isFullVersion();
    private final boolean defaultRestrictMusicXMLFormatting = false;
    private final boolean defaultIncludeSubfoldersExport = false;
    private final boolean defaultIncludeSubfoldersImport = false;

    /**
     * These keys name the stored values. Renaming a key leaves any value saved under the old name
     * unread.
     */
    private final String saveVersionKey = "saveVersion";
    private final String includeLinkedPartsExportKey = "includeLinkedPartsExport";
    private final String batchSaveCompressedKey = "batchSaveCompressed";
    private final String validateAgainstSchemaKey = "validateAgainstSchema";
    private final String silenceBatchExportKey = "silenceBatchExport";
    private final String batchExportLogFileKey = "batchExportLogFile";
    private final String silenceBatchImportKey = "silenceBatchImport";
    private final String batchImportLogFileKey = "batchImportLogFile";
    private final String lastWindowsBatchFolderKey = "lastWindowsBatchFolder";
    private final String useCurrentDocumentForImportKey = "useCurrentDocumentForImport";
    private final String restrictMusicXMLFormattingKey = "restrictMusicXMLFormatting";
    private final String includeSubfoldersExportKey = "includeSubfoldersExport";
    private final String includeSubfoldersImportKey = "includeSubfoldersImport";

    //
    // For each preference, define an internal value for caching
    //
    private int saveVersion = defaultSaveVersion;
    /**
     * Has no initializer. The constructor copies the default in once it has computed it.
     */
    private boolean includeLinkedPartsExport;
    private boolean batchSaveCompressed = defaultBatchSaveCompressed;
    private boolean validateAgainstSchema = defaultValidateAgainstSchema;
    private boolean silenceBatchExport = defaultSilenceBatchExport;
    private String batchExportLogFile = defaultBatchExportLogFile;
    private boolean silenceBatchImport = defaultSilenceBatchImport;
    private String batchImportLogFile = defaultBatchImportLogFile;
    private String lastWindowsBatchFolder = defaultLastWindowsBatchFolder;
    private boolean useCurrentDocumentForImport = defaultUseCurrentDocumentForImport;
    private boolean restrictMusicXMLFormatting = defaultRestrictMusicXMLFormatting;
    private boolean includeSubfoldersExport = defaultIncludeSubfoldersExport;
    private boolean includeSubfoldersImport = defaultIncludeSubfoldersImport;

    //
    // Private fields:
    //
    private final Pdk fx;
    /**
     * Each flag limits its alert to the first failure. Get and set failures are tracked
     * separately, so at most one alert of each kind is shown per instance.
     */
    private boolean getPreferencesErrorWarned = false;
    private boolean setPreferencesErrorWarned = false;
    /**
     * Created eagerly when the class initializes, which also runs the Pdk lookups and
     * initializePreferences.
     */
    private static final DoletPreferences INSTANCE = new DoletPreferences();

    private DoletPreferences(){
        fx = Pdk.getInstance();
        // Must be assigned before the cached value is copied from it on the next line.
        defaultIncludeLinkedPartsExport = !fx.isFullVersion();
        includeLinkedPartsExport = defaultIncludeLinkedPartsExport;
        // Runs once, after every field holds its default. The constructor is private and is called
        // only for INSTANCE.
        fx.initializePreferences();
    }

    public static DoletPreferences getInstance(){
        return INSTANCE;
    }

    /**
     * Retuns the preferred save version. An unsupported stored value is replaced by the default.
     * @return The default saveVersion if error occurred.
     */
    public int getSaveVersion(){
        try {
            // Reading also refreshes the cache, so a later setBatchSaveCompressed compares against
            // the stored version.
            saveVersion = fx.getPreferences().getInt(saveVersionKey, defaultSaveVersion);
            // The accepted versions are 10, 11, 20, 30, 31 and 40. Any other stored value is
            // rewritten as the default. Example: a stored 25 is replaced by 40, and 40 is
            // returned.
            switch (saveVersion) {
                case 10:
                case 11:
                case 20:
                case 30:
                case 31:
                case 40:
                    break;

                default:
                    // setSaveVersion updates the cached field, and that field is what is returned
                    // below.
                    setSaveVersion(defaultSaveVersion);
                    break;
            }
            return saveVersion;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            // On failure nothing is rewritten and the default 40 is returned.
            return defaultSaveVersion;
        }
    }

    /**
     * Sets the save version for format conversion
     * @param saveVersion The new value. Unsupported values are ignored; values below 20 turn off compressed batch saving.
     */
    public void setSaveVersion(int saveVersion){
        try {
            // Unsupported values fall through to default and change neither the store nor the
            // cache.
            switch (saveVersion) {
                case 10:
                case 11:
                case 20:
                case 30:
                case 31:
                case 40:
                    // The store is written before the cache, so if the write throws, the cached
                    // version stays as it was.
                    fx.getPreferences().putInt(saveVersionKey, saveVersion);
                    this.saveVersion = saveVersion;
                    // Versions 10 and 11 are kept paired with uncompressed batch saving. Passing
                    // false never calls back into this method, so the calls end there.
                    if(saveVersion < 20){
                        setBatchSaveCompressed(false);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // A failed write alerts at most once per instance and is otherwise dropped. The caller
            // gets no indication.
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }


    /**
     * Preference to determine whether to include parts linked to the score when creating a MusicXML file
     * @return The preference value, or true on error.
     */
    public boolean isIncludeLinkedPartsExport(){
        try {
            includeLinkedPartsExport = fx.getPreferences().getBoolean(includeLinkedPartsExportKey, defaultIncludeLinkedPartsExport);
            return includeLinkedPartsExport;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            // Returns true on failure, whatever the edition-dependent default is.
            return true;
        }
    }

    /**
     * Preference to determine whether to include parts linked to the  score when creating a MusicXML file
     * @param includeLinkedPartsExport True or false.
     */
    public void setIncludeLinkedPartsExport(boolean includeLinkedPartsExport){
        try {
            fx.getPreferences().putBoolean(includeLinkedPartsExportKey, includeLinkedPartsExport);
            this.includeLinkedPartsExport = includeLinkedPartsExport;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Preference to determine whether to save compressed files in batch export.
     * @return The preference value, or true on error.
     */
    public boolean isBatchSaveCompressed(){
        try {
            batchSaveCompressed = fx.getPreferences().getBoolean(batchSaveCompressedKey,defaultBatchSaveCompressed);
            return batchSaveCompressed;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            // Returns true on failure, which matches the default.
            return true;
        }
    }


    /**
     * Preference to determine whether to save compressed or uncompressed files in batch export.
     * Turning compression on raises a save version below 20 to 20.
     * @param batchSaveCompressed The new value.
     */
    public void setBatchSaveCompressed(boolean batchSaveCompressed){
        try {
            fx.getPreferences().putBoolean(batchSaveCompressedKey, batchSaveCompressed);
            this.batchSaveCompressed = batchSaveCompressed;
            // Compares with the cached version, not the stored one. Example: with a cached 11,
            // turning compression on sets version 20. Because 20 is not below 20, setSaveVersion
            // does not turn compression off again.
            if(batchSaveCompressed && saveVersion < 20){
                setSaveVersion(20);
            }
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Validate the XML file against the schema prior to importing.
     * @return True to validate, or true on error.
     */
    public boolean isValidateAgainstSchema(){
        try {
            validateAgainstSchema = fx.getPreferences().getBoolean(validateAgainstSchemaKey, defaultValidateAgainstSchema);
            return validateAgainstSchema;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return true;
        }
    }

    /**
     * Validate the XML file against the schema prior to importing.
     * @param validateAgainstSchema The new value.
     */
    public void setValidateAgainstSchema(boolean validateAgainstSchema){
        try {
            fx.getPreferences().putBoolean(validateAgainstSchemaKey, validateAgainstSchema);
            this.validateAgainstSchema = validateAgainstSchema;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Supress all messages other than errors on the batch export process.
     * @return True to avoid displaying status messages.
     */
    public boolean isSilenceBatchExport(){
        try {
            silenceBatchExport = fx.getPreferences().getBoolean(silenceBatchExportKey, defaultSilenceBatchExport);
            return silenceBatchExport;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            // Returns false on failure, which matches the default.
            return false;
        }
    }

    /**
     * The preference  controlling whether to supress all messages other than critical errors on the batch export process
     * @param silenceBatchExport The new default value.
     */
    public void setSilenceBatchExport(boolean silenceBatchExport){
        try {
            fx.getPreferences().putBoolean(silenceBatchExportKey, silenceBatchExport);
            this.silenceBatchExport = silenceBatchExport;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * A Preference: The default name of a batch export log file.
     * @return The preference value.
     */
    public String getBatchExportLogFile(){
        try {
            batchExportLogFile = fx.getPreferences().get(batchExportLogFileKey, defaultBatchExportLogFile);
            return batchExportLogFile;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            // Falls back to the default file name, not the value cached by the last read or write.
            return defaultBatchExportLogFile;
        }
    }

    /**
     * A Preference The default name of a batch export log file
     * @param batchExportLogFile The new value.
     */
    public void setBatchExportLogFile(String batchExportLogFile) {
        try {
            fx.getPreferences().put(batchExportLogFileKey, batchExportLogFile);
            this.batchExportLogFile = batchExportLogFile;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * The preference controlling whether to supress all message other than critical errors on the batch import process.
      * @return The preference value, or false on error.
     */
    public boolean isSilenceBatchImport(){
        try {
            silenceBatchImport = fx.getPreferences().getBoolean(silenceBatchImportKey, defaultSilenceBatchImport);
            return silenceBatchImport;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return false;
        }
    }

    /**
     * The preference controlling whether to supress all message other than critical errors on the batch import process
     * @param silenceBatchImport The new value.
     */
    public void setSilenceBatchImport(boolean silenceBatchImport){
        try {
            fx.getPreferences().putBoolean(silenceBatchImportKey, silenceBatchImport);
            this.silenceBatchImport = silenceBatchImport;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * The default name of a batch import log file.
     * @return The value of the preference, or the default name on error.
     */
    public String getBatchImportLogFile(){
        try {
            batchImportLogFile = fx.getPreferences().get(batchImportLogFileKey, defaultBatchImportLogFile);
            return batchImportLogFile;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return defaultBatchImportLogFile;
        }
    }

    /**
     * Set the name of a batch import log file.
     * @param batchImportLogFile The new value.
     */
    public void setBatchImportLogFile(String batchImportLogFile) {
        try {
            fx.getPreferences().put(batchImportLogFileKey, batchImportLogFile);
            this.batchImportLogFile = batchImportLogFile;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * The path of the last Windows batch import or export folder.
     * @return The fully qualified folder path.
     */
    public String getLastWindowsBatchFolder(){
        try {
            lastWindowsBatchFolder = fx.getPreferences().get(lastWindowsBatchFolderKey, defaultLastWindowsBatchFolder);
            return lastWindowsBatchFolder;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return defaultLastWindowsBatchFolder;
        }  //Blank string is ok
    }

    /**
     * Record the path of the last Windows batch import or export folder.
     * @param lastWindowsBatchFolder The qualified folder path.
     */
    public void setLastWindowsBatchFolder(String lastWindowsBatchFolder) {
        try {
            fx.getPreferences().put(lastWindowsBatchFolderKey, lastWindowsBatchFolder);
            this.lastWindowsBatchFolder = lastWindowsBatchFolder;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Determines whether import will replace the current document or create a new one.
     * @return The preference value, or the default on error.
     */
    public boolean isUseCurrentDocumentForImport(){
        try {
            // The default depends on the edition, since it comes from Pdk.isFullVersion.
            useCurrentDocumentForImport = fx.getPreferences().getBoolean(useCurrentDocumentForImportKey, defaultUseCurrentDocumentForImport);
            return useCurrentDocumentForImport;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return defaultUseCurrentDocumentForImport;
        }
    }

    /**
     * Determines whether import will replace the current document or create a new one.
     * @param useCurrentDocumentForImport The new value, where true will import to the existing document.
     */
    public void setUseCurrentDocumentForImport(boolean useCurrentDocumentForImport) {
        try {
            fx.getPreferences().putBoolean(useCurrentDocumentForImportKey, useCurrentDocumentForImport);
            this.useCurrentDocumentForImport = useCurrentDocumentForImport;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Preference restricting MusicXML formatting.
     * @return The preference value, or false on error.
     */
    boolean isRestrictMusicXMLFormatting() {
        try {
            restrictMusicXMLFormatting = fx.getPreferences().getBoolean(restrictMusicXMLFormattingKey, defaultRestrictMusicXMLFormatting);
            return restrictMusicXMLFormatting;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return defaultRestrictMusicXMLFormatting;
        }
    }

    /**
     * Preference restricting MusicXML formatting.
     * @param restrictMusicXMLFormatting The new value.
     */
    public void setRestrictMusicXMLFormatting(boolean restrictMusicXMLFormatting) {
        try {
            fx.getPreferences().putBoolean(restrictMusicXMLFormattingKey, restrictMusicXMLFormatting);
            this.restrictMusicXMLFormatting = restrictMusicXMLFormatting;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Whether export includes subfolders. Both the default and the value returned on failure are
     * false.
     */
    public boolean isIncludeSubfoldersExport() {
        try {
            includeSubfoldersExport = fx.getPreferences().getBoolean(includeSubfoldersExportKey, defaultIncludeSubfoldersExport);
            return includeSubfoldersExport;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return defaultIncludeSubfoldersExport;
        }
    }

    /**
     * Determines whether export will include all subfolders as well.
     * @param includeSubfolders The new value, where true will also export all subfolders.
     */
    public void setIncludeSubfoldersExport(boolean includeSubfolders) {
        try {
            fx.getPreferences().putBoolean(includeSubfoldersExportKey, includeSubfolders);
            this.includeSubfoldersExport = includeSubfolders;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }

    /**
     * Determines whether import will include all subfolders as well.
     * @return Preference value.
     */
    public boolean isIncludeSubfoldersImport() {
        try {
            includeSubfoldersImport = fx.getPreferences().getBoolean(includeSubfoldersImportKey, defaultIncludeSubfoldersImport);
            return includeSubfoldersImport;
        } catch (Exception e) {
            if(!getPreferencesErrorWarned){
                fx.alertMessage("PreferencesGetError", null);
                getPreferencesErrorWarned = true;
            }
            return defaultIncludeSubfoldersImport;
        }
    }

    /**
     * Determines whether import will include all subfolders as well.
     * @param includeSubfolders The new value, where true will also import to all subfolders.
     */
    public void setIncludeSubfoldersImport(boolean includeSubfolders) {
        try {
            fx.getPreferences().putBoolean(includeSubfoldersImportKey, includeSubfolders);
            this.includeSubfoldersImport = includeSubfolders;
        } catch (Exception e) {
            if(!setPreferencesErrorWarned){
                fx.alertMessage("PreferencesSetError", null);
                setPreferencesErrorWarned = true;
            }
        }
    }
}
