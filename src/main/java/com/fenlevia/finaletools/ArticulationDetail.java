package com.fenlevia.finaletools;

/**
 * An articulation on an entry: which definition it shows (imrkdef, an ArticulationDefinition
 * cmper) and its offsets in EVPUs from the definition's default place: posadd across and noteadd
 * up, and for an articulation that stretches over its chord (arpeggio, wavy line) lonoadd at the
 * lowest note and posadder at its far end. From Finale 26 it also says whether it avoids slurs.
 */
final class ArticulationDetail extends EntryDetail {

    private short imrkdef = 0;
    private short posadd = 0;
    private short noteadd = 0;
    private short posadder = 0;
    private short lonoadd = 0;
    private boolean avoidSlur = false;
    private short numSlursAvoided = 0;

    ArticulationDetail(Pdk fx, Version version) {
        super(fx, Extag.ED_ARTICULATION_DETAIL, version);
    }

    void setImrkdef(short imrkdef) {
        this.imrkdef = imrkdef;
    }

    void setPosadd(short posadd) {
        this.posadd = posadd;
    }

    void setNoteadd(short noteadd) {
        this.noteadd = noteadd;
    }

    void setPosadder(short posadder) {
        this.posadder = posadder;
    }

    void setLonoadd(short lonoadd) {
        this.lonoadd = lonoadd;
    }

    void setAvoidSlur(boolean avoidSlur) {
        this.avoidSlur = avoidSlur;
    }

    void setNumSlursAvoided(short numSlursAvoided) {
        this.numSlursAvoided = numSlursAvoided;
    }
}
