/*
 * Graphic record tagged OT_SHAPE_GRAPHIC; all behaviour comes from OtherGraphic.
 */
package com.fenlevia.finaletools;

final class ShapeGraphic extends OtherGraphic {
    ShapeGraphic(final Pdk pdk, final Version version) {
        super(pdk, Extag.OT_SHAPE_GRAPHIC, version);
    }
}
