package com.fenlevia.finaletools;

/**
 * The text shown on a repeat ending in place of its pass numbers, keyed by the measure of the
 * ending.
 */
final class EndingRepeatText extends OtherString {

    EndingRepeatText(Pdk fx, Version version) {
        super(fx, Extag.OT_ENDING_REPEAT_TEXT, version);
    }

    boolean load(short cmper) {
        return load(cmper, (short) 0);
    }
}
