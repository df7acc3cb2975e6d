package com.fenlevia.finaletools;

/**
 * The shape drawn as the down stem of an entry (shape 0 draws no stem).
 */
final class CustomStemModsDown extends EntryDetailNoInci {

    private short shapeID = 0;

    CustomStemModsDown(Pdk fx) {
        super(fx, Extag.ED_CUSTOM_STEM_MODS_DOWN);
    }

    void setShapeID(short shapeID) {
        this.shapeID = shapeID;
    }
}
