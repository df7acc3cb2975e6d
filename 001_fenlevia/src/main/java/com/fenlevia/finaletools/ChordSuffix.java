/*
 * Builds the text of a chord suffix, which is stored as a run of font-based glyph elements: one
 * inci per element under a single cmper. Each element holds a symbol code point, x and y offsets,
 * a font id, a size, effects and a flag word. getString turns the element currently loaded into
 * text. computeAllInci walks the incis from zero, calling load and then getString for each one. It
 * joins the results into one string and records whether every element uses the font of inci zero.
 * The getters for the joined string and for the font check run computeAllInci on every call, so
 * each call reloads the elements through load.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.ChordFont;

/**
 * Definition of a chord suffix font-based glyph.
 */
final class ChordSuffix extends Other {

    /**
     * Code point of the glyph in the element's font, or, when the IS_NUMBER flag is set, a number
     * printed in decimal.
     */
    private int symbol;
    private short xdisp;
    private short ydisp;
    private short font;
    private short size;
    private short efx;
    private short flag;

    /**
     * These hold the results of the last computeAllInci run; until the first run the string is
     * empty and the font check is false.
     */
    private boolean allFontsMatch;
    private boolean allInciComputed;
    private String allInciString;

    private final Pdk fx;
    private final Version version;

    /**
     * Masks within the flag word. getString tests the four pre bits in the order flat, sharp,
     * minus, plus, so only the first one set is shown.
     */
    interface Flags {
        short IS_NUMBER = 0x0800;

        // Pre- accidental bits, which determine the displayed accidental
        short PRE_FLAT = 0x0080;
        short PRE_SHARP = 0x0040;
        short PRE_PLUS = 0x0020;
        short PRE_MINUS = 0x0010;
    }

    /**
     * The complement is computed as an int, and the compound assignment narrows the result back to
     * short, so only the given bits change.
     */
    private void setFlagBit(short flagBit, boolean set) {
        if (set) {
            this.flag |= flagBit;
        } else {
            this.flag &= ~flagBit;
        }
    }

    ChordSuffix(Pdk fx, Version version) {
        super(fx, Extag.OT_CHORD_SUFFIX, version);
        this.fx = fx;
        this.version = version;
        this.symbol = 0;
        this.xdisp = 0;
        this.ydisp = 0;
        this.font = 0;
        this.size = 0;
        this.efx = 0;
        this.flag = 0;

        this.allFontsMatch = false;
        this.allInciString = "";
        this.allInciComputed = false;
    }

    int getSymbol() {
        return symbol;
    }

    void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    short getXdisp() {
        return xdisp;
    }

    void setXdisp(short xdisp) {
        this.xdisp = xdisp;
    }

    short getYdisp() {
        return ydisp;
    }

    void setYdisp(short ydisp) {
        this.ydisp = ydisp;
    }

    short getSize() {
        return size;
    }

    void setSize(short size) {
        this.size = size;
    }

    short getFont() {
        return font;
    }

    void setFont(short font) {
        this.font = font;
    }

    short getEfx() {
        return efx;
    }

    void setEfx(short efx) {
        this.efx = efx;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    boolean isNumber() {
        return (flag & Flags.IS_NUMBER) != 0;
    }

    void setNumber(boolean numberFlag) {
        setFlagBit(Flags.IS_NUMBER, numberFlag);
    }

    boolean isPreFlat() {
        return (flag & Flags.PRE_FLAT) != 0;
    }

    void setPreFlat(boolean preFlatFlag) {
        setFlagBit(Flags.PRE_FLAT, preFlatFlag);
    }

    boolean isPreSharp() {
        return (flag & Flags.PRE_SHARP) != 0;
    }

    void setPreSharp(boolean preSharpFlag) {
        setFlagBit(Flags.PRE_SHARP, preSharpFlag);
    }

    boolean isPrePlus() {
        return (flag & Flags.PRE_PLUS) != 0;
    }

    void setPrePlus(boolean prePlusFlag) {
        setFlagBit(Flags.PRE_PLUS, prePlusFlag);
    }

    boolean isPreMinus() {
        return (flag & Flags.PRE_MINUS) != 0;
    }

    void setPreMinus(boolean preMinusFlag) {
        setFlagBit(Flags.PRE_MINUS, preMinusFlag);
    }

    /**
     * Both overloads rebuild the string on every call; the overload without arguments uses the
     * record's own cmper.
     */
    String getAllInciString(short cmper) {
        computeAllInci(cmper);
        return allInciString;
    }

    String getAllInciString() {
        computeAllInci(this.getCmper());
        return allInciString;
    }

    /**
     * Recomputes first, so a suffix with no loadable incis reports true.
     */
    boolean isAllFontsMatch() {
        computeAllInci(this.getCmper());
        return allFontsMatch;
    }

    /**
     * Builds text for the currently loaded element only. For example, a flag with PRE_FLAT and
     * IS_NUMBER set and symbol 7 gives "b7" without consulting any font.
     */
    String getString() {
        try {
            StringBuilder buf = new StringBuilder();
            // A zero flag skips both the accidental prefix and the number path.
            if (this.flag != 0) {
                if (this.isPreFlat()) {
                    buf.append('b');
                } else if (this.isPreSharp()) {
                    buf.append('#');
                } else if (this.isPreMinus()) {
                    buf.append('-');
                } else if (this.isPrePlus()) {
                    buf.append('+');
                }

                if (this.isNumber()) {
                    buf.append(this.symbol);
                    return buf.toString();
                }
            }

            // Font path: if the font cannot be loaded, only the accidental prefix, if any, is
            // returned.
            FontInfo fn = new FontInfo(fx, this.getVersion());
            boolean ok = fn.load(this.getFont());
            if (ok) {
                // A chord-name mapping for the font takes priority. Failing that, a standard text
                // font outputs the raw code point and a music text font is converted to plain
                // text. Any other font outputs the raw code point, unless its name is a known
                // chord font, in which case an unmapped symbol adds nothing.
                String chordCharResult = ChordChar.fromFont(fx, this.symbol, fn.getFontName());
                if (!chordCharResult.isEmpty()) {
                    buf.append(chordCharResult);
                } else if (fn.isStandardTextFont()) {
                    buf.append(Character.toChars(this.symbol));
                } else if (fn.isMusicTextFont()) {
                    String toStrip = new String(Character.toChars(this.symbol));
                    buf.append(MusicText.convertMusicTextToText(toStrip, fn.getFontName()));
                } else if (! ChordFont.contains(fn.getFontName())) {
                    buf.append(Character.toChars(this.symbol));
                }
            }
            return buf.toString();
        } catch (Exception e) {
            // Any failure, including an invalid code point rejected by Character.toChars, is
            // wrapped with this context.
            throw new DoletRuntimeException(e, "ChordSuffix getString");
        }
    }

    /**
     * Loads incis 0, 1, 2 and so on until load reports false, appending each element's text. The
     * loop ends only when load fails.
     */
    void computeAllInci(short cmper) {
        try {
            StringBuilder buf = new StringBuilder();

            boolean ok = true;
            short inci = 0;
            short fontOfInciZero = 0;

            // Set before the loop, so a suffix with zero or one element counts as matching.
            this.allFontsMatch = true;

            while (ok) {
                ok = this.load(cmper, inci);
                if (ok) {
                    String suf = this.getString();
                    buf.append(suf);

                    if (inci == 0) {
                        fontOfInciZero = this.getFont();
                    } else if (this.getFont() != fontOfInciZero) {
                        this.allFontsMatch = false;
                    }
                    inci++;
                }
            }
            // Characters not allowed in XML are removed from the joined text before it is stored.
            this.allInciString = DomTools.stripNonXmlChars(buf.toString());
            this.allInciComputed = true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Chord allInciString");
        }
    }
}
