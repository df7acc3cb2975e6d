package com.fenlevia.finaletools;

/**
 * Base of the Other records that have one record per cmper: the one-key forms use inci 0.
 */
abstract class OtherNoInci extends Other {

    OtherNoInci(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    OtherNoInci(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }

    boolean create(short newCmper) {
        return create(newCmper, (short) 0);
    }

    boolean load(short newCmper) {
        return load(newCmper, (short) 0);
    }

    boolean previous(short newCmper) {
        return previous(newCmper, (short) 0);
    }

    boolean next(short newCmper) {
        return next(newCmper, (short) 0);
    }
}
