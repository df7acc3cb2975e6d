/*
 * Resolves a font name to the shared instance of a known special font and caches the result. It
 * also gives special fonts a stripF000 that folds the range 0xF000..0xF0FF down to single-byte
 * codes. getFont checks the static cache first, rejects any name outside the fixed set, and then
 * picks the singleton for the name, so spelling variants resolve to the same object.
 */
package com.fenlevia.fonttools;

import java.util.HashMap;
import java.util.Set;

public abstract class SpecialFont extends FinaleFont {
    /**
     * Keyed by the exact name passed to getFont, so "Engraver Time" and "EngraverTime" get
     * separate entries that hold the same instance.
     */
    private static final HashMap<String, SpecialFont> fontMappings = new HashMap<>();
    /**
     * Set.of builds an immutable set; a name must match exactly, including spaces and case.
     */
    private static final Set<String> specialFonts = Set.of(
            "Engraver Time", "EngraverTime",
            "Finale AlphaNotes", "Finale Mallets", "Finale Numerics", "Finale Percussion",
            "Gtmf2000", "LTP Symbols A", "LTP Symbols B",
            "Microtonal Notation", "NovemberExtra",
            "Opus Special", "Opus Special Extra", "Opus Special Std", "Opus Special Extra Std",
            "Seville", "Toccata"
    );


    public static boolean contains(String name) {
        return specialFonts.contains(name);
    }

    /**
     * A name that is already cached is returned at once, and an unknown name returns null without
     * being cached. A null name passes the containsKey check, but Set.of's contains throws
     * NullPointerException on null, which is rethrown wrapped in FinaleFontRuntimeException.
     */
    public static SpecialFont getFont (String name) {
        try {
            if (fontMappings.containsKey(name))
                return fontMappings.get(name);

            if (!specialFonts.contains(name))
                return null;

            SpecialFont ff = null;
            // Every name in specialFonts has a case here, so any name that passes the check above
            // reaches an assignment and a cache put.
            switch (name) {
                case "EngraverTime":
                case "Engraver Time":
                    ff = EngraverTime.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Finale AlphaNotes":
                    ff = FinaleAlphaNotes.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Finale Mallets":
                    ff = FinaleMallets.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Finale Numerics":
                    ff = FinaleNumerics.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Finale Percussion":
                    ff = FinalePercussion.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Gtmf2000":
                    ff = Gtmf2000.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "LTP Symbols A":
                    ff = LTPSymbolsA.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "LTP Symbols B":
                    ff = LTPSymbolsB.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Microtonal Notation":
                    ff = MicrotonalNotation.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "NovemberExtra":
                    ff = NovemberExtra.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Opus Special":
                case "Opus Special Std":
                    ff = OpusSpecial.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Opus Special Extra":
                case "Opus Special Extra Std":
                    ff = OpusSpecialExtra.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Seville":
                    ff = Seville.getInstance();
                    fontMappings.put(name, ff);
                    break;
                case "Toccata":
                    ff = Toccata.getInstance();
                    fontMappings.put(name, ff);
                    break;
            }
            return ff;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SpecialFont getFont");
        }
    }

    // Maps symbol-font codes 0xF000-0xF0FF down to 0x00-0xFF
    @Override
    public int stripF000(final int input) {
        try {
            // For example, 0xF041 becomes 0x0041 because clearing the 0xF000 bits leaves the low
            // byte; 0xF100 and 0xE041 fall outside the range and are returned unchanged.
            int test = input;
            if (test >= 0xF000 && test <= 0xF0FF)
                test &= ~0xF000;
            return test;
        } catch (final Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicFont stripF000 int");
        }
    }

    @Override
    public char stripF000(final char input) {
        try {
            // Applies the same range test and mask to a char; the compound &= narrows the int
            // result back to char without an explicit cast.
            char test = input;
            if (test <= 0xF0FF && test >= 0xF000)
                test &= ~0xF000;
            return test;
        } catch (final Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicFont stripF000 char");
        }
    }
}
