package com.fenlevia.finaletools;

/**
 * Base of the Other records that hold an embedded graphic.
 */
abstract class OtherGraphic extends Other {

    OtherGraphic(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }
}
