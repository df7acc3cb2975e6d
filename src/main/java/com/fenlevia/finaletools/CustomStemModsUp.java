package com.fenlevia.finaletools;

/**
 * The shape drawn as the up stem of an entry (shape 0 draws no stem).
 */
final class CustomStemModsUp extends EntryDetailNoInci {

    private short shapeID = 0;

    CustomStemModsUp(Pdk fx) {
        super(fx, Extag.ED_CUSTOM_STEM_MODS_UP);
    }

    void setShapeID(short shapeID) {
        this.shapeID = shapeID;
    }
}
