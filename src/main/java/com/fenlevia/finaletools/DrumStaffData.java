/*
 * Common base for drum staff records, bound to a tag chosen by each subclass and holding one short
 * library selector.
 */
package com.fenlevia.finaletools;

abstract class DrumStaffData extends OtherNoInci {

    /**
     * Defaults to zero until a setter assigns it.
     */
    private short whichDrumLib = 0;

    DrumStaffData(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    short getWhichDrumLib() {
        return whichDrumLib;
    }

    void setWhichDrumLib(short whichDrumLib) {
        this.whichDrumLib = whichDrumLib;
    }

}
