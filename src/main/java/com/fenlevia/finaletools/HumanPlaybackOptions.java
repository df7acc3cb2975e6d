/*
 * Holds one record of human-playback settings: two bit-flag words, six numeric settings and the
 * selected preset, all shorts that start at zero. The constructor passes the owning Pdk and the
 * tag Extag.XOT_HUMAN_PLAYBACK_OPTIONS on to OtherNoInci. intializePreset is the one place that
 * changes many fields at once. It records the chosen Preset code, and for each code it knows, it
 * overwrites every other field with a fixed mix of Flag1 bits, Flag2 bits and numbers. Each setter
 * replaces a single field and does no range check.
 */
package com.fenlevia.finaletools;

final class HumanPlaybackOptions extends OtherNoInci {
    /**
     * Presets fill this with Flag1.ALL, Flag1.STANDARD or an OR of single Flag1 bits, and NONE and
     * CUSTOM clear it.
     */
    private short flag1 = 0;

    /**
     * Flag2 has no named combinations, so every preset that sets this word spells out an explicit
     * OR of its bits.
     */
    private short flag2 = 0;

    /**
     * The presets store values from 0 to 90 in these amounts, but the setters accept any short.
     */
    private short rhythmicFeel = 0;
    private short rhythmicAccents = 0;
    private short rubato = 0;
    private short reverb = 0;
    /**
     * Holds the last code given to intializePreset or setSelectedPreset; its starting value of 0
     * matches no Preset constant.
     */
    private short selectedPreset = 0;
    /**
     * Besides small amounts, presets store SWING_CURRENT (-1) or 768 here.
     */
    private short swing = 0;
    private short mood = 0;

    // Swing value that keeps the current swing setting
    static final short SWING_CURRENT = -1;

    /**
     * No field is set here, so a new record reads as all zero, the same option values that NONE
     * applies, though selectedPreset stays 0 rather than Preset.NONE.
     */
    HumanPlaybackOptions(Pdk fx) {
        super(fx, Extag.XOT_HUMAN_PLAYBACK_OPTIONS);
    }

    // The bits of flag1 are listed in Flag1, the bits of flag2 in Flag2
    short getFlag1() {
        return this.flag1;
    }

    /**
     * Replaces the whole bit word, so to change one option, take getFlag1, OR the Flag1 bit in or
     * mask it out, then store the result.
     */
    void setFlag1(short flag1) {
        this.flag1 = flag1;
    }

    short getFlag2() {
        return this.flag2;
    }

    void setFlag2(short flag2) {
        this.flag2 = flag2;
    }

    short getRhythmicFeel() {
        return this.rhythmicFeel;
    }

    void setRhythmicFeel(short rhythmicFeel) {
        this.rhythmicFeel = rhythmicFeel;
    }

    short getRhythmicAccents() {
        return this.rhythmicAccents;
    }

    void setRhythmicAccents(short rhythmicAccents) {
        this.rhythmicAccents = rhythmicAccents;
    }

    short getRubato() {
        return this.rubato;
    }

    void setRubato(short rubato) {
        this.rubato = rubato;
    }

    short getReverb() {
        return this.reverb;
    }

    void setReverb(short reverb) {
        this.reverb = reverb;
    }

    short getSelectedPreset() {
        return this.selectedPreset;
    }

    void setSelectedPreset(short selectedPreset) {
        this.selectedPreset = selectedPreset;
    }

    short getSwing() {
        return this.swing;
    }

    void setSwing(short swing) {
        this.swing = swing;
    }

    short getMood() {
        return this.mood;
    }

    void setMood(short mood) {
        this.mood = mood;
    }

    /**
     * The possible preset values.
     */
    interface Preset {
        /**
         * The codes are not contiguous, because 7 and 15 have no constant.
         */
        short NONE = 1;
        short CLASSICAL = 2;
        short ROMANTIC = 3;
        short BAROQUE = 4;
        short JAZZ = 5;
        short ROCK = 6;
        short CENTURY_21ST = 8;
        short CUSTOM = 9;
        short LIGHT_WALTZ = 10;
        short VIENNESE_WALTZ = 11;
        short LATIN = 12;
        short SAMBA = 13;
        short FUNK = 14;
        short REGGAE = 16;
        short POP = 17;
        short STANDARD = 18;
        short MARCHING_BAND = 19;
    }

    /*
       Selects the preset and sets the option values that belong to it
     */
    void intializePreset(short presetValues) {
        // The code is stored before the switch, so it is recorded whatever its value, including
        // codes that have no case.
        selectedPreset = presetValues;

        switch (presetValues) {
            // NONE and CUSTOM both clear every flag and amount, so choosing CUSTOM starts from
            // zero rather than from the previous preset.
            case Preset.NONE:
            case Preset.CUSTOM:
                this.flag1 = 0;
                this.flag2 = 0;
                this.rhythmicFeel = 0;
                this.rhythmicAccents = 0;
                this.rubato = 0;
                this.reverb = 0;
                this.swing = 0;
                this.mood = 0;
                break;
            case Preset.STANDARD:
                // Flag1.STANDARD is Flag1.ALL without INTERPRET_FINAL_BARS.
                this.flag1 = Flag1.STANDARD;
                this.flag2 = (short) (Flag2.STRING_HARMONICS |
                    Flag2.ADJUST_DOTTED_EIGHTH |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.SOFTEN_BASSES |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.INTERPRET_CADENCES);
                this.rhythmicFeel = 25;
                this.rhythmicAccents = 25;
                this.rubato = 5;
                this.reverb = 60;
                this.swing = 0;
                this.mood = 5;
                break;
            case Preset.BAROQUE:
                // BAROQUE is the only preset that sets Flag2.BAROQUE_STYLE and
                // Flag2.ADJUST_LONGER, and its Flag1 set leaves out PEDAL_MARKINGS and
                // INTERPRET_GLISSANDI_AND_BENDS.
                this.flag1 = (short) (Flag1.INTERPRET_SLURS |
                    Flag1.INTERPRET_HAIRPINS |
                    Flag1.INTERPRET_ACC_RALL_TEXTS |
                    Flag1.INTERPRET_FERMATAS |
                    Flag1.INTERPRET_ORNAMENTS |
                    Flag1.INTERPRET_FINAL_BARS);
                this.flag2 = (short) (Flag2.ADJUST_DOTTED_EIGHTH |
                    Flag2.ADJUST_LONGER |
                    Flag2.BAROQUE_STYLE |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.SOFTEN_BASSES |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.STRUM_CHORDS);
                this.rhythmicFeel = 30;
                this.rhythmicAccents = 30;
                this.rubato = 10;
                this.reverb = 60;
                this.swing = 0;
                this.mood = 10;
                break;
            case Preset.MARCHING_BAND:
                this.flag1 = Flag1.STANDARD;
                // MARCHING_BAND is the only preset that uses Flag2.EXACT_DRUM_ROLLS, the 0x8000
                // bit, so the short it stores is negative.
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.EXACT_DRUM_ROLLS);
                this.rhythmicFeel = 10;
                this.rhythmicAccents = 80;
                this.rubato = 3;
                this.reverb = 70;
                // MARCHING_BAND, ROCK and JAZZ are the presets that store SWING_CURRENT here
                // instead of a number.
                this.swing = SWING_CURRENT;
                this.mood = 3;
                break;
            case Preset.ROCK:
                this.flag1 = Flag1.ALL;
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO);
                this.rhythmicFeel = 10;
                this.rhythmicAccents = 90;
                this.rubato = 0;
                this.reverb = 60;
                this.swing = SWING_CURRENT;
                this.mood = 10;
                break;
            case Preset.FUNK:
                this.flag1 = Flag1.STANDARD;
                // FUNK and JAZZ are the presets that set Flag2.EMPHASIZE_SHORT_SYNCOPS.
                this.flag2 = (short) (Flag2.EMPHASIZE_SHORT_SYNCOPS |
                    Flag2.STRING_HARMONICS |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.INTERPRET_CADENCES);
                this.rhythmicFeel = 15;
                this.rhythmicAccents = 75;
                this.rubato = 3;
                this.reverb = 29;
                this.swing = 0;
                this.mood = 5;
                break;
            case Preset.LATIN:
                // LATIN's Flag1 set equals Flag1.ALL without PEDAL_MARKINGS.
                this.flag1 = (short) (Flag1.INTERPRET_SLURS |
                    Flag1.INTERPRET_HAIRPINS |
                    Flag1.INTERPRET_GLISSANDI_AND_BENDS |
                    Flag1.INTERPRET_ACC_RALL_TEXTS |
                    Flag1.INTERPRET_FERMATAS |
                    Flag1.INTERPRET_ORNAMENTS |
                    Flag1.INTERPRET_FINAL_BARS);
                this.flag2 = (short) (Flag2.STRING_HARMONICS |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO);
                this.rhythmicFeel = 7;
                this.rhythmicAccents = 85;
                this.rubato = 0;
                this.reverb = 27;
                this.swing = 0;
                this.mood = 5;
                break;
            case Preset.SAMBA:
                // SAMBA and JAZZ share this Flag1 set, which is Flag1.STANDARD without
                // PEDAL_MARKINGS.
                this.flag1 = (short) (Flag1.INTERPRET_SLURS |
                    Flag1.INTERPRET_HAIRPINS |
                    Flag1.INTERPRET_GLISSANDI_AND_BENDS |
                    Flag1.INTERPRET_ACC_RALL_TEXTS |
                    Flag1.INTERPRET_FERMATAS |
                    Flag1.INTERPRET_ORNAMENTS);
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.STRING_HARMONICS |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO);
                this.rhythmicFeel = 50;
                this.rhythmicAccents = 50;
                this.rubato = 5;
                this.reverb = 60;
                // The (short) cast applies to 192 alone, and the shift then yields the int 192 × 4
                // = 768. Java allows the assignment to a short field because that constant fits.
                // REGGAE stores the same value.
                this.swing = (short) 192 << 2;
                this.mood = 8;
                break;
            case Preset.ROMANTIC:
                this.flag1 = Flag1.ALL;
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.STRING_HARMONICS |
                    Flag2.ADJUST_DOTTED_EIGHTH |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.SOFTEN_BASSES |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.INTERPRET_CADENCES |
                    Flag2.STRUM_CHORDS);
                this.rhythmicFeel = 49;
                this.rhythmicAccents = 35;
                this.rubato = 40;
                this.reverb = 70;
                this.swing = 0;
                this.mood = 15;
                break;
            case Preset.CLASSICAL:
                this.flag1 = Flag1.ALL;
                this.flag2 = (short) (Flag2.STRING_HARMONICS |
                    Flag2.ADJUST_DOTTED_EIGHTH |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.SOFTEN_BASSES |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.STRUM_CHORDS);
                this.rhythmicFeel = 45;
                this.rhythmicAccents = 25;
                this.rubato = 10;
                this.reverb = 60;
                this.swing = 0;
                this.mood = 5;
                break;
            case Preset.CENTURY_21ST:
                this.flag1 = Flag1.ALL;
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.STRING_HARMONICS |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.STRUM_CHORDS);
                this.rhythmicFeel = 25;
                this.rhythmicAccents = 25;
                this.rubato = 5;
                this.reverb = 58;
                this.swing = 0;
                this.mood = 5;
                break;
            case Preset.JAZZ:
                this.flag1 = (short) (Flag1.INTERPRET_SLURS |
                    Flag1.INTERPRET_HAIRPINS |
                    Flag1.INTERPRET_GLISSANDI_AND_BENDS |
                    Flag1.INTERPRET_ACC_RALL_TEXTS |
                    Flag1.INTERPRET_FERMATAS |
                    Flag1.INTERPRET_ORNAMENTS);
                // JAZZ is the only preset that sets Flag2.AUTOMATIC_PANNING.
                this.flag2 = (short) (Flag2.EMPHASIZE_SHORT_SYNCOPS |
                    Flag2.AUTOMATIC_PANNING |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO);
                this.rhythmicFeel = 25;
                this.rhythmicAccents = 70;
                this.rubato = 5;
                this.reverb = 60;
                this.swing = SWING_CURRENT;
                this.mood = 15;
                break;
            case Preset.REGGAE:
                this.flag1 = Flag1.STANDARD;
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.STRING_HARMONICS |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.INTERPRET_CADENCES);
                this.rhythmicFeel = 40;
                this.rhythmicAccents = 50;
                this.rubato = 5;
                this.reverb = 70;
                this.swing = (short) 192 << 2;
                this.mood = 0;
                break;
            case Preset.POP:
                this.flag1 = Flag1.ALL;
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.STRING_HARMONICS |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.INTERPRET_CADENCES);
                this.rhythmicFeel = 25;
                this.rhythmicAccents = 30;
                this.rubato = 10;
                this.reverb = 60;
                this.swing = 0;
                this.mood = 15;
                break;
            case Preset.LIGHT_WALTZ:
                this.flag1 = Flag1.ALL;
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.ADJUST_DOTTED_EIGHTH |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.SOFTEN_BASSES |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.INTERPRET_CADENCES);
                this.rhythmicFeel = 45;
                this.rhythmicAccents = 25;
                this.rubato = 4;
                this.reverb = 70;
                this.swing = 0;
                this.mood = 5;
                break;
            case Preset.VIENNESE_WALTZ:
                this.flag1 = Flag1.ALL;
                // This is LIGHT_WALTZ's Flag2 set plus VIENNESE_WALTZ_FEEL, the only use of that
                // bit. The amounts are also higher: rhythmicFeel 55 against 45, rhythmicAccents 35
                // against 25, rubato 40 against 4 and mood 10 against 5.
                this.flag2 = (short) (Flag2.AUTOMATIC_PEDALING |
                    Flag2.ADJUST_DOTTED_EIGHTH |
                    Flag2.AUTOMATIC_ESPRESSIVO |
                    Flag2.DETECT_ACCOMPANIMENT |
                    Flag2.ADJUST_CHORD_BALANCE |
                    Flag2.SOFTEN_BASSES |
                    Flag2.AUTO_DETECT_SOLO |
                    Flag2.VIENNESE_WALTZ_FEEL |
                    Flag2.INTERPRET_CADENCES);
                this.rhythmicFeel = 55;
                this.rhythmicAccents = 35;
                this.rubato = 40;
                this.reverb = 70;
                this.swing = 0;
                this.mood = 10;
                break;
            // Codes without a case, such as 7 or 15, change nothing beyond selectedPreset.
            default:
                break;
        }
    }

    /**
     * Bit masks for flag1, tested with & and combined with |.
     */
    interface Flag1 {


        short PEDAL_MARKINGS = 0x0004;
        short INTERPRET_SLURS = 0x0008;
        short INTERPRET_HAIRPINS = 0x0010;
        short INTERPRET_GLISSANDI_AND_BENDS = 0x0020;
        short INTERPRET_ACC_RALL_TEXTS = 0x0040;
        short INTERPRET_FERMATAS = 0x0080;
        short INTERPRET_FINAL_BARS = 0x0200;

        /**
         * 0x8000 does not fit a positive short, so the cast makes it -32768. ORing it with the
         * other bits sign-extends it to int, and the outer cast keeps the low 16 bits. ALL
         * therefore ORs every named bit into 0x82FC, which is a negative short.
         */
        short INTERPRET_ORNAMENTS = (short) 0x8000;

        // Combinations
        short ALL = (short) (PEDAL_MARKINGS |
            INTERPRET_SLURS |
            INTERPRET_HAIRPINS |
            INTERPRET_GLISSANDI_AND_BENDS |
            INTERPRET_ACC_RALL_TEXTS |
            INTERPRET_FERMATAS |
            INTERPRET_ORNAMENTS |
            INTERPRET_FINAL_BARS);
        /**
         * STANDARD is ALL without INTERPRET_FINAL_BARS, which gives 0x80FC. The STANDARD,
         * MARCHING_BAND, FUNK and REGGAE presets store it as it is, and ALL goes to the other
         * presets that do not build their own set.
         */
        short STANDARD = (short) (PEDAL_MARKINGS |
            INTERPRET_SLURS |
            INTERPRET_HAIRPINS |
            INTERPRET_FERMATAS |
            INTERPRET_ORNAMENTS |
            INTERPRET_GLISSANDI_AND_BENDS |
            INTERPRET_ACC_RALL_TEXTS);
    }

    /**
     * Bit masks for flag2, one name for each of the sixteen bits.
     */
    interface Flag2 {
        short EMPHASIZE_SHORT_SYNCOPS = 0x0001;
        short AUTOMATIC_PEDALING = 0x0002;
        short AUTOMATIC_PANNING = 0x0004;
        short STRING_HARMONICS = 0x0008;
        short ADJUST_DOTTED_EIGHTH = 0x0010;
        short ADJUST_LONGER = 0x0020;
        short BAROQUE_STYLE = 0x0040;
        short AUTOMATIC_ESPRESSIVO = 0x0080;
        short DETECT_ACCOMPANIMENT = 0x0100;
        short ADJUST_CHORD_BALANCE = 0x0200;
        short SOFTEN_BASSES = 0x0400;
        short AUTO_DETECT_SOLO = 0x0800;
        short VIENNESE_WALTZ_FEEL = 0x1000;
        short INTERPRET_CADENCES = 0x2000;
        short STRUM_CHORDS = 0x4000;

        /**
         * Cast as for Flag1.INTERPRET_ORNAMENTS, giving -32768, so any flag2 word that contains
         * this bit is negative.
         */
        short EXACT_DRUM_ROLLS = (short) 0x8000;
    }
}
