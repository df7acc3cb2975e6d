package com.fenlevia.finaletools;

/**
 * How a non-linear key signature is drawn: the symbol list (a KeySymbolList cmper, 0 for the
 * standard accidentals) and the font of its symbols.
 */
final class KeySigAttrib extends OtherNoInci {

    private short aSymbolList = 0;
    private short aFontSym = 0;

    KeySigAttrib(Pdk fx) {
        super(fx, Extag.OT_KEY_SIG_ATTRIB);
    }

    short getASymbolList() {
        return aSymbolList;
    }

    short getAFontSym() {
        return aFontSym;
    }
}
