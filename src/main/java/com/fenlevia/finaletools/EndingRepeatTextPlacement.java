package com.fenlevia.finaletools;

/**
 * Separate placement of the text of a repeat ending on one staff (instno), one record per inci
 * under the measure's cmper.
 */
final class EndingRepeatTextPlacement extends SeparatePlacement {

    EndingRepeatTextPlacement(Pdk fx) {
        super(fx, Extag.OT_SEPARATE_ENDING_REPEAT_TEXT_PLACEMENT);
    }

    /**
     * Hidden when the low bit of the measure value is set, as for the other repeat placements.
     */
    @Override
    boolean isHidden() {
        return (getMeasure() & 1) != 0;
    }
}
