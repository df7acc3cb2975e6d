package com.fenlevia.finaletools;

/**
 * Settings record PF_SETTINGS_72 (repeat bracket settings). Each datum owns one fixed slot of the
 * inherited value array: front hook length 0, text pos 1, text line 2, bracket end anchor thin
 * line 3. A boolean is stored as 1 or 0.
 */
final class Settings72 extends Settings {

    Settings72(Pdk fx, Version version) {
        super(fx, Extag.PF_SETTINGS_72);
    }

    short getFrontHookLength() {
        return getValues(0);
    }

    short getTextPos() {
        return getValues(1);
    }

    short getTextLine() {
        return getValues(2);
    }

    boolean isBracketEndAnchorThinLine() {
        return getValues(3) != 0;
    }

    void setBracketEndAnchorThinLine(boolean bracketEndAnchorThinLine) {
        setValues(3, (short) (bracketEndAnchorThinLine ? 1 : 0));
    }
}
