package com.fenlevia.finaletools;

/**
 * Repeat preferences (from Finale 26.2; Settings05, 70, 71, 72 and 76 hold them before): ending
 * bracket height and hook lengths, ending text position, the back-to-back and wing styles, and
 * whether a bracket end anchors on the thin line.
 */
final class RepeatPrefs extends Prefs {

    private short bracketHeight = 0;
    private short bracketHookLen = 0;
    private short bracketEndHookLen = 0;
    private int bracketTextHPos = 0;
    private int bracketTextVPos = 0;
    private short backToBackStyle = 0;
    private short wingStyle = 0;
    private boolean bracketEndAnchorThinLine = false;

    RepeatPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_REPEAT_PREFS_26_2, version);
    }

    short getBracketHeight() {
        return bracketHeight;
    }

    short getBracketHookLen() {
        return bracketHookLen;
    }

    short getBracketEndHookLen() {
        return bracketEndHookLen;
    }

    int getBracketTextHPos() {
        return bracketTextHPos;
    }

    int getBracketTextVPos() {
        return bracketTextVPos;
    }

    short getBackToBackStyle() {
        return backToBackStyle;
    }

    void setBackToBackStyle(short backToBackStyle) {
        this.backToBackStyle = backToBackStyle;
    }

    short getWingStyle() {
        return wingStyle;
    }

    void setWingStyle(short wingStyle) {
        this.wingStyle = wingStyle;
    }

    boolean isBracketEndAnchorThinLine() {
        return bracketEndAnchorThinLine;
    }

    void setBracketEndAnchorThinLine(boolean bracketEndAnchorThinLine) {
        this.bracketEndAnchorThinLine = bracketEndAnchorThinLine;
    }
}
