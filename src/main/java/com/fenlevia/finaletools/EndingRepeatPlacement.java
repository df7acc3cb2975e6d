package com.fenlevia.finaletools;

/**
 * Separate placement of the ending bracket of a repeat ending on one staff (instno), one record
 * per inci under the measure's cmper.
 */
final class EndingRepeatPlacement extends SeparatePlacement {

    EndingRepeatPlacement(Pdk fx) {
        super(fx, Extag.OT_SEPARATE_ENDING_REPEAT_PLACEMENT);
    }

    /**
     * Hidden when the low bit of the measure value is set, as for the other repeat placements.
     */
    @Override
    boolean isHidden() {
        return (getMeasure() & 1) != 0;
    }
}
