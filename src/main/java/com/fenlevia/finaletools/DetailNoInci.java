package com.fenlevia.finaletools;

/**
 * Base of the Detail records that have one record per cmper1 and cmper2: the two-key forms use
 * inci 0.
 */
abstract class DetailNoInci extends Detail {

    DetailNoInci(Pdk fx, Extag tag) {
        super(fx, tag);
    }

    DetailNoInci(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }

    /**
     * Copy the tag and key of another record.
     */
    DetailNoInci(DetailNoInci source) {
        super(source);
    }

    boolean create(short newCmper1, short newCmper2) {
        return create(newCmper1, newCmper2, (short) 0);
    }

    boolean load(short newCmper1, short newCmper2) {
        return load(newCmper1, newCmper2, (short) 0);
    }

    boolean previous(short newCmper1, short newCmper2) {
        return previous(newCmper1, newCmper2, (short) 0);
    }

    boolean next(short newCmper1, short newCmper2) {
        return next(newCmper1, newCmper2, (short) 0);
    }
}
