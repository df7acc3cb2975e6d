package com.fenlevia.finaletools;

/**
 * The voicing definition of a staff in a linked part, keyed by the staff's cmper. Only whether one
 * exists is read.
 */
final class VoicingDef extends OtherNoInci {

    VoicingDef(Pdk fx) {
        super(fx, Extag.OT_VOICING_DEF);
    }
}
