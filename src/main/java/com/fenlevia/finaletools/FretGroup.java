package com.fenlevia.finaletools;

/**
 * A group of fretboards under a chord suffix (cmper), one group per inci: the fret instrument its
 * fretboards are for, and its name.
 */
final class FretGroup extends Other {

    private short fretInstID = 0;
    private String name = "";

    FretGroup(Pdk fx, Version version) {
        super(fx, Extag.OT_FRET_GROUP, version);
    }

    short getFretInstID() {
        return fretInstID;
    }

    void setFretInstID(short fretInstID) {
        this.fretInstID = fretInstID;
    }

    void setName(String name) {
        this.name = name;
    }
}
