package com.fenlevia.finaletools;

/**
 * Baseline to define positioning of a chorus-lyrics line.
 */
final class ChorusBaseline extends BaselineLyrics {
    /**
     * The tag comes from the caller, so one class serves more than one chorus baseline kind.
     */
    ChorusBaseline(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }
}
