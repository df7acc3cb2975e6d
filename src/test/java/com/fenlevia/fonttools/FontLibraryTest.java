/*
 * Tests the font lookup layer, in which FinaleFont.findFont turns a family name into a font object
 * and each font maps glyph names, SMuFL names, chord names and accidental names to code points and
 * back. The family-specific getFont calls must return the very instance findFont gives, so lookups
 * from either entry share one object. With the first flag false, an unknown name falls back to a
 * generic text font instead of null.
 */
package com.fenlevia.fonttools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class FontLibraryTest {

    @Test
    void findsAFontByNameThenAGlyphByNameAndBySmuflNameAndBack() {
        // assertSame, not assertEquals: findFont must hand back the same registered instance as
        // MusicFont.getFont.
        FinaleFont bravura = FinaleFont.findFont("Bravura", true, false);
        assertSame(MusicFont.getFont("Bravura"), bravura);
        int fermata = bravura.getSymbol("fermata upright");
        assertEquals(SmuflFont.GLYPH_FERMATA_ABOVE, fermata);
        assertEquals("fermata upright", bravura.getName(fermata));
        assertEquals(SmuflFont.GLYPH_NOTEHEAD_BLACK, bravura.getSmuflSymbol("noteheadBlack"));
        assertEquals("noteheadBlack", bravura.getSmuflName(SmuflFont.GLYPH_NOTEHEAD_BLACK));

        FinaleFont maestroTimes = FinaleFont.findFont("MaestroTimes", true, false);
        assertSame(MusicTextFont.getFont("MaestroTimes"), maestroTimes);
        // The Finale name "quarter" and the SMuFL name "metNoteQuarterUp" must reach one code
        // point, and that code point must map back to both names.
        int quarter = maestroTimes.getSymbol("quarter");
        assertEquals(quarter, maestroTimes.getSmuflSymbol("metNoteQuarterUp"));
        assertEquals("quarter", maestroTimes.getName(quarter));
        assertEquals("metNoteQuarterUp", maestroTimes.getSmuflName(quarter));
        // A plain letter with no special meaning passes through getTextForCharacter unchanged.
        assertEquals("A", ((MusicTextFont) maestroTimes).getTextForCharacter('A'));
    }

    @Test
    void smuflNamesOfOrnamentsAndNoteheadsGiveTheGlyphOfThatName() {
        FinaleFont bravura = MusicFont.getFont("Bravura");
        // Composes two lookups, Finale name to code point and then code point to SMuFL name, so a
        // mismatch in either table fails here.
        assertEquals("ornamentPrecompTrillSuffixDandrieu",
                bravura.getSmuflName(bravura.getSymbol("inverted-mordent long departure above")));
        assertEquals("noteheadCowellNinthNoteSeriesBlack", bravura.getSmuflName(bravura.getNotehead("rectangle", true)));
    }

    @Test
    void eachFamilyAnswersOnlyForItsOwnNames() {
        // Only JazzCord answers as a chord font; Maestro is a music font, so ChordFont.getFont
        // refuses it with null.
        assertInstanceOf(JazzCord.class, FinaleFont.findFont("JazzCord", true, true));
        assertNull(ChordFont.getFont("Maestro"));
        // Same unknown name, two outcomes: with the first flag true the result is null, with it
        // false a GenericTextFont.
        assertNull(FinaleFont.findFont("No Such Font", true, false));
        assertInstanceOf(GenericTextFont.class, FinaleFont.findFont("No Such Font", false, false));
        assertInstanceOf(LTPSymbolsA.class, FinaleFont.findFont("LTP Symbols A", true, false));
        assertInstanceOf(EngraverFontExtras.class, FinaleFont.findFont("Engraver Font Extras", true, false));
        assertInstanceOf(BroadwayCopyistTextExt.class, TextFont.getFont("Broadway Copyist Text Ext"));

        FinaleFont jazzCord = ChordFont.getFont("JazzCord");
        int flat = jazzCord.getChordSymbol("b");
        // A chord code may arrive with 0xF000 added; stripF000 must take it back to the plain code
        // so "b" names it again.
        assertEquals("b", jazzCord.getChordName(jazzCord.stripF000(0xF000 + flat)));
    }

    @Test
    void figuredBassCodesExportTheFigureAndAccidentalTheyShow() {
        FinaleFont numerics = FinaleFont.findFont("Finale Numerics", true, false);
        assertEquals("flat-flat", numerics.getAcciName(0xA8));
        // Code 0x221E shows the figure 5, so it exports as chord name "5" and SMuFL name
        // "figbass5".
        assertEquals("5", numerics.getChordName(0x221E));
        assertEquals("figbass5", numerics.getSmuflName(0x221E));
    }

    @Test
    void importFindsGlyphsByTheNamesItBuilds() {
        // These code points are the ones the import expects when it looks glyphs up by the names
        // it builds.
        assertEquals(57, FinaleFont.findFont("November", true, false).getSymbol("fingering 9"));
        assertEquals(49, PercussionFont.getFont("Broadway Copyist Perc").getNotehead("do", true));
        assertEquals(49, PercussionFont.getFont("Maestro Percussion").getNotehead("do", true));
        assertEquals(111, MusicFont.getFont("Chaconne").getChordSymbol("\u00b0"));
    }
}
