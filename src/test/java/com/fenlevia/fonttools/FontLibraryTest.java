package com.fenlevia.fonttools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class FontLibraryTest {

    @Test
    void findsAFontByNameThenAGlyphByNameAndBySmuflNameAndBack() {
        FinaleFont bravura = FinaleFont.findFont("Bravura", true, false);
        assertSame(MusicFont.getFont("Bravura"), bravura);
        int fermata = bravura.getSymbol("fermata upright");
        assertEquals(SmuflFont.GLYPH_FERMATA_ABOVE, fermata);
        assertEquals("fermata upright", bravura.getName(fermata));
        assertEquals(SmuflFont.GLYPH_NOTEHEAD_BLACK, bravura.getSmuflSymbol("noteheadBlack"));
        assertEquals("noteheadBlack", bravura.getSmuflName(SmuflFont.GLYPH_NOTEHEAD_BLACK));

        FinaleFont maestroTimes = FinaleFont.findFont("MaestroTimes", true, false);
        assertSame(MusicTextFont.getFont("MaestroTimes"), maestroTimes);
        int quarter = maestroTimes.getSymbol("quarter");
        assertEquals(quarter, maestroTimes.getSmuflSymbol("metNoteQuarterUp"));
        assertEquals("quarter", maestroTimes.getName(quarter));
        assertEquals("metNoteQuarterUp", maestroTimes.getSmuflName(quarter));
        assertEquals("A", ((MusicTextFont) maestroTimes).getTextForCharacter('A'));
    }

    @Test
    void eachFamilyAnswersOnlyForItsOwnNames() {
        assertInstanceOf(JazzCord.class, FinaleFont.findFont("JazzCord", true, true));
        assertNull(ChordFont.getFont("Maestro"));
        assertNull(FinaleFont.findFont("No Such Font", true, false));
        assertInstanceOf(GenericTextFont.class, FinaleFont.findFont("No Such Font", false, false));
        assertInstanceOf(LTPSymbolsA.class, FinaleFont.findFont("LTP Symbols A", true, false));
        assertInstanceOf(EngraverFontExtras.class, FinaleFont.findFont("Engraver Font Extras", true, false));
        assertInstanceOf(BroadwayCopyistTextExt.class, TextFont.getFont("Broadway Copyist Text Ext"));

        FinaleFont jazzCord = ChordFont.getFont("JazzCord");
        int flat = jazzCord.getChordSymbol("b");
        assertEquals("b", jazzCord.getChordName(jazzCord.stripF000(0xF000 + flat)));
    }
}
