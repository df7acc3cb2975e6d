package com.fenlevia.fonttools;

/**
 * Base for SMuFL-based text fonts. Glyph codes are used as given, and only Unicode text outside
 * the Private Use Area counts as text.
 */
abstract class SmuflMusicTextFont extends MusicTextFont {

    // Excludes characters beyond the BMP and the Private Use Area
    @Override
    public boolean isUnicodeTextOK(final int test) {
        // For example, 0x0041 passes, while 0xE050 and 0x1D11E fail. Negative values also pass
        // this test.
        return test <= 0xffff && (test < 0xE000 || test > 0xF8FF);
    }


    @Override
    public String getTextForCharacter(final int value) {
        // Codes that fail isUnicodeTextOK yield an empty string. A negative value passes the test,
        // and Character.toString then throws IllegalArgumentException.
        return (isUnicodeTextOK(value) ? Character.toString(value) : "");
    }

    @Override
    public boolean isSmufl() {
        return true;
    }

    /**
     * SMuFL codes carry no 0xF000 symbol-font offset, so both overloads return the input
     * unchanged.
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
     * Registers the shared text characters. The plus sign always gets a chord name, but the text
     * "+" maps back to 0x002B in chordSymbols only when usePlusForAugmented is true.
     */
    protected void initializeUnicodeText(final boolean usePlusForAugmented) {
        names.put(0x0020, "space");
        parents.put(0x0020, "metronome");
        names.put(0x0028, "left paren");
        parents.put(0x0028, "metronome");
        chordNames.put(0x0028, "(");
        chordSymbols.put("(", 0x0028);
        names.put(0x0029, "right paren");
        parents.put(0x0029, "metronome");
        chordNames.put(0x0029, ")");
        chordSymbols.put(")", 0x0029);
        names.put(0x002B, "plus");
        // Plus and comma have an empty parent rather than a named group.
        parents.put(0x002B, "");
        chordNames.put(0x002B, "+");
        if (usePlusForAugmented)
            chordSymbols.put("+", 0x002B);
        names.put(0x002C, "comma");
        parents.put(0x002C, "");
        names.put(0x002D, "tenuto");
        parents.put(0x002D, "articulations");
        symbols.put("tenuto", 0x002D);
        // The above and below forms map to one code: addSmuflData records the above name, and
        // smuflSymbols adds the below name.
        addSmuflData(0x002D, "articTenutoAbove", "other-articulation");
        smuflSymbols.put("articTenutoBelow", 0x002D);
        names.put(0x002E, "staccato");
        parents.put(0x002E, "articulations");
        symbols.put("staccato", 0x002E);
        addSmuflData(0x002E, "articStaccatoAbove", "other-articulation");
        smuflSymbols.put("articStaccatoBelow", 0x002E);
        names.put(0x0030, "0");
        parents.put(0x0030, "metronome");
        symbols.put("0", 0x0030);
        names.put(0x0031, "1");
        parents.put(0x0031, "metronome");
        symbols.put("1", 0x0031);
        names.put(0x0032, "2");
        parents.put(0x0032, "metronome");
        symbols.put("2", 0x0032);
        names.put(0x0033, "3");
        parents.put(0x0033, "metronome");
        symbols.put("3", 0x0033);
        names.put(0x0034, "4");
        parents.put(0x0034, "metronome");
        symbols.put("4", 0x0034);
        names.put(0x0035, "5");
        parents.put(0x0035, "metronome");
        symbols.put("5", 0x0035);
        names.put(0x0036, "6");
        parents.put(0x0036, "metronome");
        symbols.put("6", 0x0036);
        names.put(0x0037, "7");
        parents.put(0x0037, "metronome");
        symbols.put("7", 0x0037);
        names.put(0x0038, "8");
        parents.put(0x0038, "metronome");
        symbols.put("8", 0x0038);
        names.put(0x0039, "9");
        parents.put(0x0039, "metronome");
        symbols.put("9", 0x0039);
        names.put(0x003D, "equals");
        parents.put(0x003D, "metronome");
        symbols.put("equals", 0x003D);
        names.put(0x003E, "accent");
        parents.put(0x003E, "articulations");
        symbols.put("accent", 0x003E);
        addSmuflData(0x003E, "articAccentAbove", "other-articulation");
        smuflSymbols.put("articAccentBelow", 0x003E);
        names.put(0x005B, "left bracket");
        parents.put(0x005B, "metronome");
        names.put(0x005D, "right bracket");
        parents.put(0x005D, "metronome");
        names.put(0x2013, "en-dash");
        parents.put(0x2013, "metronome");
    }

    /**
     * Handwritten enclosure pieces at 0xF720 to 0xF749. These lie inside the Private Use Area, so
     * isUnicodeTextOK rejects them as text. They are listed as start, continue and end pieces,
     * each with the shape or side it draws.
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
