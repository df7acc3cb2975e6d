/*
 * Per-entry record of a broken beam's direction, which Beaming reads to choose a forward or
 * backward hook.
 */
package com.fenlevia.finaletools;

final class BrokenBeamMods extends EntryDetailNoInci {

    interface BeamDir {

        static final short TO_RIGHT = 0;
        static final short TO_LEFT = -1;
    }
    /**
     * Beaming treats any value other than the two BeamDir constants as no usable direction.
     */
    private short beamDir = 0;

    BrokenBeamMods(Pdk fx) {
        super(fx, Extag.ED_BROKEN_BEAM_MODS);
    }

    short getBeamDir() {
        return beamDir;
    }

    void setBeamDir(short beamDir) {
        this.beamDir = beamDir;
    }
}
