/*
 * Text-repeat placement record that reports itself hidden when the lowest bit of its measure value
 * is set.
 */
package com.fenlevia.finaletools;

/**
 * Separate placement record for text repeats.
 */
final class TextRepeatPlacement extends SeparatePlacement {

    TextRepeatPlacement(Pdk fx) {
        super(fx, Extag.XOT_SEPARATE_TEXT_REPEAT_PLACEMENT);
    }

    @Override
    boolean isHidden() {
        // Only bit 0 is tested, so measure 5 is hidden and measure 4 is not.
        return (getMeasure() & 1) != 0;
    }
}
