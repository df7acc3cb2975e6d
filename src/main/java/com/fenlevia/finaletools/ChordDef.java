/*
 * Declares accessors for a chord definition. Its display, playback, alternate bass, fretboard and
 * capo settings are packed into short bit fields described by the nested mask interfaces.
 * Alongside these sit plain position offsets and root and bass scale and alteration values.
 * Implementations supply the boolean accessors over those bits. The one default method derives an
 * arrangement word from the alternate bass flags.
 */
package com.fenlevia.finaletools;

/**
 * Chord definition data.
 */
interface ChordDef {

    // "showPlay" mask values from the ChordDef class member
    interface ShowPlay {
        short PLAY_CHORD = (short)0x0080;
        short SHOW_ROOT = (short)0x0040;
        short PLAY_ROOT = (short)0x0020;
        short SHOW_FRETBOARD = (short)0x4000;
        short SHOW_SUFFIX = (short)0x2000;
        short PLAY_FRETBOARD = (short)0x1000;
        /**
         * RLBITS spans bits 8 to 11, and SCALE_NUM the low five bits, so a value extracted with
         * SCALE_NUM lies in 0..31.
         */
        short RLBITS = (short)0x0F00;
        short SCALE_NUM = 0x001F;
        /**
         * Masks with bit 15 set need the cast because 0x8000 exceeds the short range; as a short
         * it is -32768.
         */
        short LOWERCASE_ROOT = (short)0x8000;
    }

    // "altBass" mask values member of ChordDef
    interface AltBass {
        short DOWNSIDE_BIT = (short)0x0080;
        short SUBTEXT_BIT = (short)0x4000;
        short SHOW_ALT_BASS = (short)0x0040;
        short PLAY_ALT_BASS = (short)0x0020;
        short LOWERCASE_BASS = (short)0x8000;
    }

    // "fbData" mask values from the ChordDef class member
    interface FbData {
        short USE_FRET_FONT = (short)0x8000;
        /**
         * The low 15 bits hold the fretboard inci, 0..32767, and the top bit selects the fret
         * font.
         */
        short FRET_INCI = 0x7FFF;
    }

    interface CapoData {
        short NO_CHORD = 0x0100;
        short HIDE_CHORD = 0x0080;
        short USE_LOCAL_CAPO = 0x0040;
        /**
         * The low six bits hold the capo value, 0..63.
         */
        short CAPO_VALUE = 0x003F;
    }

    short getFbData();

    void setFbData(short fbData);

    short getFbStyleID();

    void setFbStyleID(short fbStyleID);

    short getPosadd();

    void setPosadd(short posadd);

    short getLineadd();

    void setLineadd(short lineadd);

    short getFbPosadd();

    void setFbPosadd(short fbPosadd);

    short getFbLineadd();

    void setFbLineadd(short fbLineadd);

    short getAltBass();

    void setAltBass(short altBass);

    short getShowPlay();

    void setShowPlay(short showPlay);

    short getSuffix();

    void setSuffix(short suffix);

    short getRootScaleNum();

    void setRootScaleNum(short rootScaleNum);

    short getRootAlter();

    void setRootAlter(short rootAlter);

    short getAltBassScaleNum();

    void setAltBassScaleNum(short altBassScaleNum);

    short getAltBassAlter();

    void setAltBassAlter(short altBassAlter);
    
    boolean isPlayAltBass();
    void setPlayAltBass(boolean playAltBass);
    
    boolean isPlayChord();
    void setPlayChord(boolean playChord);

    boolean isPlayRoot();
    void setPlayRoot(boolean playRoot);

    boolean isShowAltBass();
    void setShowAltBass(boolean showAltBass);

    boolean isShowFretboard();
    void setShowFretboard(boolean showFretboard);

    boolean isShowRoot();
    void setShowRoot(boolean showRoot);

    boolean isShowSuffix();
    void setShowSuffix(boolean showSuffix);

    boolean isLowercaseRoot();
    void setLowercaseRoot(boolean lowercaseRoot);

    // altBass

    boolean isLowercaseBass();
    void setLowercaseBass(boolean lowercaseBass);

    boolean isAltBassDownside();
    void setAltBassDownside(boolean altBassDownside);

    boolean isAltBassSubtext();
    void setAltBassSubtext(boolean altBassSubtext);

    /**
     * Returns an empty string when the alternate bass is not shown. Otherwise the downside flag
     * wins over the subtext flag, and with neither set the result is horizontal.
     */
    default String getAltBassArrangement() {
        String arrangement = "";
        if (isShowAltBass()) {
            if (isAltBassDownside()) {
                arrangement = "vertical";
            } else if (isAltBassSubtext()) {
                arrangement = "diagonal";
            } else {
                arrangement = "horizontal";
            }
        }
        return arrangement;
    }

    // fbData

    short getFretInci();
    void setFretInci(short fretInci);

    boolean isUseFretFont();
    void setUseFretFont(boolean useFretFont);

    // capoData

    short getCapoValue();
    void setCapoValue(short capoValue);

    boolean isUseLocalCapo();
    void setUseLocalCapo(boolean useLocalCapo);

    boolean isHideChord();
    void setHideChord(boolean hideChord);

    boolean isNoChord();
    void setNoChord(boolean noChord);

    Pdk getFx();

    Version getChordDefVersion();

}
