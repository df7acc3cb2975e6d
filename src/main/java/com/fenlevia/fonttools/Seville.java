/*
 * Fills a singleton table for a special font by giving codes a name and a parent such as
 * "technical", "notations" or "direction-type", and by recording SMuFL glyph data for the
 * fretboard codes. All maps are locked at the end, and any failure is rethrown as a
 * FinaleFontRuntimeException labelled with the constructor.
 */
package com.fenlevia.fonttools;

final class Seville extends SpecialFont {
    private static final Seville INSTANCE = new Seville();
    public static Seville getInstance() {
        return INSTANCE;
    }

    private Seville() {
        try {
            // Only the four fingering codes get symbols entries. Fingering 2 sits at 0x0040, so
            // 0x0022 between fingerings 1 and 3 is not mapped.
            names.put(0x0021, "fingering 1");
            parents.put(0x0021, "technical");
            symbols.put("fingering 1", 0x0021);
            names.put(0x0023, "fingering 3");
            parents.put(0x0023, "technical");
            symbols.put("fingering 3", 0x0023);
            names.put(0x0024, "fingering 4");
            parents.put(0x0024, "technical");
            symbols.put("fingering 4", 0x0024);
            // The name "tied over" is given to five codes (0x0025, 0x0026, 0x0028, 0x002A and
            // 0x005E), all with parent "notations" and none with a symbols entry.
            names.put(0x0025, "tied over");
            parents.put(0x0025, "notations");
            names.put(0x0026, "tied over");
            parents.put(0x0026, "notations");
            names.put(0x0028, "tied over");
            parents.put(0x0028, "notations");
            // Fretboard codes such as this one carry only SMuFL data, with no name or parent.
            addSmuflData(0x0029, "fretboard6String", "other-notation");
            names.put(0x002A, "tied over");
            parents.put(0x002A, "notations");
            addSmuflData(0x002B, "fretboardX", "other-notation");
            // The fret labels are not in code order: 0x0031 to 0x0039 are 1fr. to 9fr., 0x0030 is
            // 10fr., 0x002D is 11fr. and 0x003D is 12fr. None of them has a symbols entry.
            names.put(0x002D, "words 11fr.");
            parents.put(0x002D, "direction-type");
            names.put(0x0030, "words 10fr.");
            parents.put(0x0030, "direction-type");
            names.put(0x0031, "words 1fr.");
            parents.put(0x0031, "direction-type");
            names.put(0x0032, "words 2fr.");
            parents.put(0x0032, "direction-type");
            names.put(0x0033, "words 3fr.");
            parents.put(0x0033, "direction-type");
            names.put(0x0034, "words 4fr.");
            parents.put(0x0034, "direction-type");
            names.put(0x0035, "words 5fr.");
            parents.put(0x0035, "direction-type");
            names.put(0x0036, "words 6fr.");
            parents.put(0x0036, "direction-type");
            names.put(0x0037, "words 7fr.");
            parents.put(0x0037, "direction-type");
            names.put(0x0038, "words 8fr.");
            parents.put(0x0038, "direction-type");
            names.put(0x0039, "words 9fr.");
            parents.put(0x0039, "direction-type");
            names.put(0x003D, "words 12fr.");
            parents.put(0x003D, "direction-type");
            names.put(0x0040, "fingering 2");
            parents.put(0x0040, "technical");
            symbols.put("fingering 2", 0x0040);
            names.put(0x005E, "tied over");
            parents.put(0x005E, "notations");
            addSmuflData(0x005F, "fretboard6StringNut", "other-notation");
            addSmuflData(0x0060, "fretboardFilledCircle", "other-notation");
            addSmuflData(0x007E, "fretboardO", "other-notation");

            // Called once all the entries above are in place.
            lockFontSpecificMaps();
        } catch (final Exception e) {
            throw new FinaleFontRuntimeException(e, "Seville constructor");
        }
    }
}
