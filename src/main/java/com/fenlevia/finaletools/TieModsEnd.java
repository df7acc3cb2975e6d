package com.fenlevia.finaletools;

/**
 * end tie modifications
 *
 */
class TieModsEnd extends TieMods {

    /**
     * Constructor
     *
     * @param fx PDK object
     */
    TieModsEnd(Pdk fx) {
        // All fields and methods come from TieMods. Only the tag differs.
        super(fx, Extag.ED_TIE_MODS_END);
    }

}
