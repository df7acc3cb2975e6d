/*
 * Base class for SMuFL music text fonts. It reports itself as SMuFL, passes character codes
 * through stripF000 unchanged, and turns a code into text only when the code is in the Basic
 * Multilingual Plane and outside the Private Use Area. It also supplies a table of handwritten
 * enclosure codes that a subclass can load into the inherited start, continue and end maps.
 */
package com.fenlevia.fonttools;

abstract class SmuflMusicTextFont extends MusicTextFont {

    // Excludes characters beyond the BMP and the Private Use Area
    @Override
    public boolean isUnicodeTextOK(final int test) {
        // For example, 0x0041 gives true; 0xE050 and 0xF720 give false because they fall in
        // 0xE000..0xF8FF; and 0x1D11E gives false because it is above 0xFFFF.
        return test <= 0xffff && (test < 0xE000 || test > 0xF8FF);
    }


    /**
     * Returns the single character for an accepted code and an empty string otherwise. The
     * enclosure codes loaded below lie in the Private Use Area, so they produce no text here.
     */
    @Override
    public String getTextForCharacter(final int value) {
        return (isUnicodeTextOK(value) ? Character.toString(value) : "");
    }

    @Override
    public boolean isSmufl() {
        return true;
    }

    /**
     * Codes are used as they are: no 0xF000 offset is removed, unlike in SpecialFont.
     */
    @Override
    public int stripF000(final int input) {
        return input;
    }

    @Override
    public char stripF000(final char input) {
        return input;
    }

    /**
     * Loads codes 0xF720 to 0xF749, mostly as start, continue and end triples. The start and end
     * of a triple carry the same shape name, and the continue entry holds "both", "above" or
     * "under". The method is protected and is not called in this class, so these entries exist
     * only when a subclass calls it.
     */
    protected void initializeFullHandwrittenEnclosures() {
        try {
            textEnclosureStart.put(0xF720, "square");
            textEnclosureContinue.put(0xF721, "both");
            textEnclosureEnd.put(0xF722, "square");
            textEnclosureStart.put(0xF723, "bracket");
            textEnclosureContinue.put(0xF724, "above");
            textEnclosureEnd.put(0xF725, "bracket");
            textEnclosureContinue.put(0xF726, "above");
            textEnclosureContinue.put(0xF727, "both");
            textEnclosureStart.put(0xF728, "square");
            textEnclosureStart.put(0xF729, "rectangle");
            textEnclosureContinue.put(0xF72A, "both");
            textEnclosureEnd.put(0xF72B, "rectangle");
            textEnclosureStart.put(0xF72C, "bracket");
            textEnclosureContinue.put(0xF72D, "above");
            textEnclosureEnd.put(0xF72E, "bracket");
            textEnclosureStart.put(0xF72F, "inverted-bracket");
            textEnclosureContinue.put(0xF730, "under");
            textEnclosureEnd.put(0xF731, "inverted-bracket");
            textEnclosureStart.put(0xF732, "inverted-bracket");
            textEnclosureContinue.put(0xF733, "under");
            textEnclosureEnd.put(0xF734, "inverted-bracket");
            textEnclosureStart.put(0xF735, "inverted-bracket");
            textEnclosureContinue.put(0xF736, "under");
            textEnclosureEnd.put(0xF737, "inverted-bracket");
            textEnclosureStart.put(0xF738, "inverted-bracket");
            textEnclosureContinue.put(0xF739, "under");
            textEnclosureEnd.put(0xF73A, "inverted-bracket");
            textEnclosureStart.put(0xF73B, "square");
            textEnclosureContinue.put(0xF73C, "both");
            textEnclosureEnd.put(0xF73D, "square");
            textEnclosureStart.put(0xF73E, "rectangle");
            textEnclosureContinue.put(0xF73F, "both");
            textEnclosureEnd.put(0xF740, "rectangle");
            textEnclosureStart.put(0xF741, "bracket");
            textEnclosureContinue.put(0xF742, "above");
            textEnclosureEnd.put(0xF743, "bracket");
            textEnclosureStart.put(0xF744, "bracket");
            textEnclosureContinue.put(0xF745, "above");
            textEnclosureEnd.put(0xF746, "bracket");
            textEnclosureStart.put(0xF747, "inverted-bracket");
            textEnclosureContinue.put(0xF748, "under");
            textEnclosureEnd.put(0xF749, "inverted-bracket");
        } catch (final Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflMusicTextFont initializeFullHandwrittenEnclosures");
        }
    }
}
