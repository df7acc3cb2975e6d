package com.fenlevia.finaletools;

/**
 * start tie modifications
 *
 */
class TieModsStart extends TieMods {

    /**
     * Constructor
     *
     * @param fx PDK object
     */
    TieModsStart(Pdk fx) {
        // Uses the shared TieMods fields under the tie start detail tag.
        super(fx, Extag.ED_TIE_MODS_START);
    }

}
