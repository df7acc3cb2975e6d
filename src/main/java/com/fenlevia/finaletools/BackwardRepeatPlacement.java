/*
 * Backward repeat placement, treated as hidden whenever the lowest bit of its measure value is
 * set.
 */
package com.fenlevia.finaletools;

final class BackwardRepeatPlacement extends SeparatePlacement {

    BackwardRepeatPlacement(final Pdk fx) {
        super(fx, Extag.OT_SEPARATE_BACKWARD_REPEAT_PLACEMENT);
    }

    @Override
    boolean isHidden() {
        return (getMeasure() & 1) != 0;
    }
}
