/*
 * Lists the entry connector codes kept in the low byte of an endpoint adjustment's flag word, with
 * a label table indexed by code.
 */
package com.fenlevia.finaletools;

// Entry connector codes
interface SsEntCnct {
    /**
     * Has the same value as HEAD_LEFT_TOP, so a zeroed flag word reads as the head left top
     * connector.
     */
    short INDEX_DEFAULT = 0;
    short HEAD_LEFT_TOP = 0;
    short HEAD_RIGHT_TOP = 1;
    short HEAD_RIGHT_BOTTOM = 2;
    short HEAD_LEFT_BOTTOM = 3;
    short STEM_LEFT_TOP = 4;
    short STEM_RIGHT_TOP = 5;
    short STEM_RIGHT_BOTTOM = 6;
    short STEM_LEFT_BOTTOM = 7;
    short NOTE_LEFT_TOP = 8;
    short NOTE_RIGHT_TOP = 9;
    short NOTE_RIGHT_BOTTOM = 10;
    short NOTE_LEFT_BOTTOM = 11;
    short NOTE_LEFT_CENTER = 12;
    short NOTE_RIGHT_CENTER = 13;
    short LYRIC_RIGHT_CENTER = 14;
    short LYRIC_LEFT_CENTER = 15;
    short LYRIC_RIGHT_BOTTOM = 16;
    short HEAD_RIGHT_LYR_BASELINE = 17;
    short DURATION_LYR_BASELINE = 18;
    short SYSTEM_LEFT = 19;
    short SYSTEM_RIGHT = 20;
    /**
     * Counts codes 0 to 20; it is also a valid index into STRING_VAL, whose last entry labels it.
     */
    short NUM_CONNECTIONS = 21;
    /**
     * Matches the 0xFF mask that SsEndPtAdj uses to extract and set the connector code.
     */
    short MASK = 0xff;

    /**
     * Each entry's position is its code, so entries must stay in the same order as the constants
     * above; the 22 entries cover indices 0 to 21.
     */
    String[] STRING_VAL = {
            "Head Left Top",            // 0
            "Head Right Top",           // 1
            "Head Right Bottom",        // 2
            "Head Left Bottom",         // 3
            "Stem Left Top",            // 4
            "Stem Right Top",           // 5
            "Stem Right Bottom",        // 6
            "Stem Left Bottom",         // 7
            "Note Left Top",            // 8
            "Note Right Top",           // 9
            "Note Right Bottom",        // 10
            "Note Left Bottom",         // 11
            "Note Left Center",         // 12
            "Note Right Center",        // 13
            "Lyric Right Center",       // 14
            "Lyric Left Center",        // 15
            "Lyric Right Bottom",       // 16
            "Head Right Lyric Baseline",// 17
            "Duration Lyric Baseline",  // 18
            "System Left",              // 19
            "System Right",             // 20
            "Num Connections"           // 21
    };
}
