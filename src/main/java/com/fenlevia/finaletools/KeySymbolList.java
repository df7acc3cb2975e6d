package com.fenlevia.finaletools;

/**
 * A symbol list of non-linear key signatures: under the list's cmper, the inci is the alteration
 * (in semitones) and the text the symbol drawn for it.
 */
final class KeySymbolList extends OtherString {

    KeySymbolList(Pdk fx, Version version) {
        super(fx, Extag.OT_KEY_SYMBOL_LIST, version);
    }

    /**
     * The symbol text for the alteration loaded.
     */
    String getString() {
        return getText();
    }
}
