package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_87 (lyric syllable positioning, before Finale 26.2; LyricPrefs holds
 * it from then on). Each datum owns one fixed slot of the inherited value array: first syllable
 * align 0 and justify 1, start of system align 2 and justify 3, word extension align 4 and
 * justify 5, other syllables align 6 and justify 7. The values are those of
 * LyricEntryInfo.Position.
 */
final class Settings87 extends Settings {

    private static final int FIRST_SYLL_ALIGN = 0;
    private static final int OTHERS_SYLL_JUSTI = 7;

    Settings87(Pdk fx) {
        super(fx, Extag.PF_SETTINGS_87);
    }

    /**
     * Centres every kind of syllable, alignment and justification, as MusicXML after 1.0 places
     * lyrics by default. Nothing is saved when the settings do not load.
     */
    static void setCenterDefaults(Pdk fx) {
        try {
            Settings87 s87 = new Settings87(fx);
            if (s87.load()) {
                for (int i = FIRST_SYLL_ALIGN; i <= OTHERS_SYLL_JUSTI; i++) {
                    s87.setValues(i, LyricEntryInfo.Position.CENTER);
                }
                s87.save();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Settings87 setCenterDefaults");
        }
    }
}
