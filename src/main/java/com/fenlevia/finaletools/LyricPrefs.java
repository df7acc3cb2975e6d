package com.fenlevia.finaletools;

/**
 * Lyric preferences (from Finale 26.2; Settings34 and Settings87 hold them before): smart word
 * extensions, automatic numbering of verses, choruses and sections (and whether the numbers are
 * aligned), and the alignment and justification of each kind of syllable, as values of
 * LyricEntryInfo.Position.
 */
final class LyricPrefs extends Prefs {

    private boolean useSmartWordExtensions = false;
    private boolean autoNumberVerses = false;
    private boolean autoNumberChoruses = false;
    private boolean autoNumberSections = false;
    private boolean autoNumberAlign = false;
    private short firstSyllAlign = 0;
    private short firstSyllJusti = 0;
    private short startSysSyllAlign = 0;
    private short startSysSyllJusti = 0;
    private short wordExtensionSyllAlign = 0;
    private short wordExtensionSyllJusti = 0;
    private short othersSyllAlign = 0;
    private short othersSyllJusti = 0;

    LyricPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_LYRIC_PREFS_26_2, version);
    }

    boolean isUseSmartWordExtensions() {
        return useSmartWordExtensions;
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

    /**
     * Centres every kind of syllable, alignment and justification, as MusicXML after 1.0 places
     * lyrics by default. Nothing is saved when the preferences do not load.
     */
    static void setCenterDefaults(Pdk fx, Version version) {
        try {
            LyricPrefs prefs = new LyricPrefs(fx, version);
            if (prefs.load()) {
                final short center = LyricEntryInfo.Position.CENTER;
                prefs.firstSyllAlign = center;
                prefs.firstSyllJusti = center;
                prefs.startSysSyllAlign = center;
                prefs.startSysSyllJusti = center;
                prefs.wordExtensionSyllAlign = center;
                prefs.wordExtensionSyllJusti = center;
                prefs.othersSyllAlign = center;
                prefs.othersSyllJusti = center;
                prefs.save();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "LyricPrefs setCenterDefaults");
        }
    }
}
