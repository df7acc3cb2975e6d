/*
 * Stem modification record stored under the beam stem mods tag; all its behaviour comes from
 * StemModsBase.
 */
package com.fenlevia.finaletools;

final class BeamStemMods extends StemModsBase {

    BeamStemMods(Pdk fx) {
        super(fx, Extag.ED_BEAM_STEM_MODS);
    }
}
