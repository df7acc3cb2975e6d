package com.fenlevia.fonttools;

import java.util.HashMap;
import java.util.Set;

/**
 * Chord suffix fonts, looked up by exact, case-sensitive family name.
 */
public abstract class ChordFont extends FinaleFont {
    /**
     * Cache of names already looked up.
     */
    private static final HashMap<String, ChordFont> fontMappings = new HashMap<>();
    /**
     * Every name here needs a case in getFont.
     */
    private static final Set<String> chordFonts = Set.of("JazzCord");

    public static boolean contains(String name) {
        return chordFonts.contains(name);
    }

    /**
     * Returns null for names outside chordFonts, so callers can tell a chord font from any other.
     */
    public static ChordFont getFont(String name) {
        try {
            if (fontMappings.containsKey(name))
                return fontMappings.get(name);

            ChordFont ff = null;
            switch (name) {
                case "JazzCord":
                    ff = JazzCord.getInstance();
                    fontMappings.put(name, ff);
                    break;
                default:
                    break;
            }
            return ff;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "ChordFont getFont");
        }
    }

    // Maps symbol-font codes 0xF000-0xF0FF down to 0x00-0xFF
    @Override
    public int stripF000(final int input) {
        try {
            int test = input;
            if (test >= 0xF000 && test <= 0xF0FF)
                test &= ~0xF000;
            return test;
        } catch (final Exception e) {
            throw new FinaleFontRuntimeException(e, "ChordFont stripF000 int");
        }
    }

    @Override
    public char stripF000(final char input) {
        try {
            char test = input;
            if (test <= 0xF0FF && test >= 0xF000)
                test &= ~0xF000;
            return test;
        } catch (final Exception e) {
            throw new FinaleFontRuntimeException(e, "ChordFont stripF000 char");
        }
    }
}
