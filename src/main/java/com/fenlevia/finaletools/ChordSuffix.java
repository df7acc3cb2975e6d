/*
 * Models a chord suffix record: one glyph with its offsets, font, size, effects and a flag word,
 * and turns one or all of its incidents into text. computeAllInci drives the work by calling the
 * inherited load(cmper, inci) for incidents 0, 1, 2 and so on, which refills this object's fields
 * each time, then calls getString to render the current fields. The shared results (joined string,
 * font match, tall count) stay in fields until the next computation. getAllInciString and
 * isAllFontsMatch recompute on every call, but getAllInciTallCount only reads the last result.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.ChordFont;
import com.fenlevia.fonttools.FinaleFont;

final class ChordSuffix extends Other {

    /**
     * Printed as a decimal number when the IS_NUMBER flag is set, and otherwise treated as a glyph
     * code in the record's font.
     */
    private int symbol = 0;           // glyph code
    private short xdisp = 0;
    private short ydisp = 0;
    private short font = 0;
    private short size = 0;
    private short efx = 0;
    private short flag = 0;

    /**
     * These results describe the whole incident chain and are overwritten by each computeAllInci
     * call.
     */
    private boolean allFontsMatch = false;
    private String allInciString = "";
    private boolean allInciComputed = false;
    private int allInciTallCount = 0;

    private final Pdk fx;
    private final Version version;

    /**
     * Example: with flag 0x0010, setting PRE_FLAT (0x0080) gives 0x0090, and clearing it again
     * masks with its complement to give 0x0010.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value)
            flag |= bit; // turn on
        else
            flag &= ~bit; // clear
    }

    ChordSuffix(Pdk fx, Version version) {
        super(fx, Extag.OT_CHORD_SUFFIX, version);
        this.fx = fx;
        this.version = version;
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

    // flag properties

    boolean isNumber() {
        return (flag & Flags.IS_NUMBER) != 0;
    }

    void setNumber(boolean value) {
        setFlagBit(Flags.IS_NUMBER, value);
    }

    boolean isPreFlat() {
        return (flag & Flags.PRE_FLAT) != 0;
    }

    void setPreFlat(boolean value) {
        setFlagBit(Flags.PRE_FLAT, value);
    }

    boolean isPreSharp() {
        return (flag & Flags.PRE_SHARP) != 0;
    }

    void setPreSharp(boolean value) {
        setFlagBit(Flags.PRE_SHARP, value);
    }

    boolean isPrePlus() {
        return (flag & Flags.PRE_PLUS) != 0;
    }

    void setPrePlus(boolean value) {
        setFlagBit(Flags.PRE_PLUS, value);
    }

    boolean isPreMinus() {
        return (flag & Flags.PRE_MINUS) != 0;
    }

    void setPreMinus(boolean value) {
        setFlagBit(Flags.PRE_MINUS, value);
    }

    /**
     * Returns 0 until one of the all-incident methods has run.
     */
    int getAllInciTallCount() {
        return allInciTallCount;
    }

    /**
     * Side effect: the record's own fields are left holding whatever the loop last loaded.
     */
    String getAllInciString(short cmper) {
        computeAllInci(cmper);
        return allInciString;
    }

    String getAllInciString() {
        computeAllInci(getCmper());
        return allInciString;
    }

    boolean isAllFontsMatch() {
        computeAllInci(getCmper());
        return allFontsMatch;
    }

    /**
     * At most one prefix is added, tested in the order flat, sharp, minus, plus. A number suffix
     * stops here, so flag 0x0840 with symbol 7 gives "#7".
     */
    private String getString() {
        try {
            StringBuilder buf = new StringBuilder();
            if (flag != 0) {
                if (isPreFlat()) {
                    buf.append('b');
                } else if (isPreSharp()) {
                    buf.append('#');
                } else if (isPreMinus()) {
                    buf.append('-');
                } else if (isPrePlus()) {
                    buf.append('+');
                }
                if (isNumber()) {
                    buf.append(symbol);
                    return buf.toString(); // early return
                }
            }
            FontInfo fn = new FontInfo(fx, getVersion());
            // If the font record cannot be loaded, only the prefix (possibly empty) is returned.
            boolean ok = fn.load(getFont());
            if (ok) {
                // The chord-character mapping comes first, then plain text fonts, then music text
                // fonts, and last any font not listed as a chord font.
                String chordCharResult = ChordChar.fromFont(fx, symbol, fn.getFontName());
                if (!chordCharResult.isEmpty()) {
                    buf.append(chordCharResult);
                    switch (chordCharResult) {
                        case "(":
                        case ")":
                        case "[":
                        case "]":
                            // Each bracket glyph whose name matches csym…Tall adds one to the tall
                            // count. The SMuFL name is tried first, then the chord name of the
                            // symbol with its F000 offset stripped.
                            FinaleFont thisFont = FinaleFont.findFont(fn.getFontName(), true, true);
                            if (thisFont != null) {
                                String smuflName = thisFont.getSmuflName(symbol);
                                if (smuflName.isEmpty()) {
                                    int strippedSymbol = thisFont.stripF000(symbol);
                                    smuflName = thisFont.getChordName(strippedSymbol);
                                }
                                if (smuflName.startsWith("csym") && smuflName.endsWith("Tall")) allInciTallCount++;
                            }
                            break;
                        default:
                            // do nothing
                            break;
                    }
                } else if (fn.isStandardTextFont()) {
                    // Character.toChars also handles code points above 0xFFFF.
                    buf.append(Character.toChars(symbol));
                } else if (fn.isMusicTextFont()) {
                    String toStrip = new String(Character.toChars(symbol));
                    buf.append(MusicText.convertMusicTextToText(toStrip, fn.getFontName()));
                } else if (!ChordFont.contains(fn.getFontName())) {
                    buf.append(Character.toChars(symbol));
                }
            }
            return buf.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChordSuffix getString");
        }
    }

    // Concatenates the strings of all incidents of this suffix and records
    // whether they share one font.
    private void computeAllInci(short cmper) {
        try {
            StringBuilder buf = new StringBuilder();
            boolean ok = true;
            // Incidents are read from 0 upward, and the first failed load ends the loop, so any
            // incident after a gap is never reached.
            short inci = 0;
            allFontsMatch = true;
            allInciTallCount = 0;
            short firstFont = 0;
            while (ok) {
                ok = load(cmper, inci);
                if (ok) {
                    String suf = getString();
                    int leftParenIndex = suf.indexOf('(');
                    int rightParenIndex = suf.indexOf(')');
                    // Only the first '(' and first ')' are compared. For "(b9#11)" they sit at 0
                    // and 6, and 6 - 0 >= 5 adds 2. With no ')' the difference is negative, so
                    // nothing is added.
                    if ((rightParenIndex - leftParenIndex >= 5) && (leftParenIndex >= 0)) {
                        allInciTallCount += 2;
                    }
                    buf.append(suf);
                    // The first incident's font is the reference that every later incident is
                    // compared with.
                    if (inci == 0) {
                        firstFont = getFont();
                    } else {
                        if (getFont() != firstFont) {
                            allFontsMatch = false;
                        }
                    }
                    ++inci;
                }
            }
            // Removes characters that are not allowed in XML from the joined string.
            allInciString = DomTools.stripNonXmlChars(buf.toString());

            allInciComputed = true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Chord allInciString");
        }
    }

    /**
     * Bit masks for the flag word. Only one prefix bit is honoured when rendering.
     */
    interface Flags {
        public static final short IS_NUMBER = 0x0800;
        public static final short PRE_FLAT = 0x0080;
        public static final short PRE_SHARP = 0x0040;
        public static final short PRE_PLUS = 0x0020;
        public static final short PRE_MINUS = 0x0010;
    }

}
