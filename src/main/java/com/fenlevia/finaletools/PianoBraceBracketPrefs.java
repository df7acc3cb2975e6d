package com.fenlevia.finaletools;

/**
 * Piano brace and bracket preferences (from Finale 26.2; Settings14 holds the distance before): the
 * default horizontal position of a group bracket.
 */
final class PianoBraceBracketPrefs extends Prefs {

    private short defBracketPos = 0;

    PianoBraceBracketPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_PIANO_BRACE_BRACKET_PREFS_26_2, version);
    }

    short getDefBracketPos() {
        return defBracketPos;
    }
}
