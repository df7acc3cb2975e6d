package com.fenlevia.fonttools;

/**
 * Abstract font class keyed by SMuFL code points. The part shown fills the notehead tables for the
 * note-name noteheads, 96 glyphs in all from 0xe150 to 0xe1af.
 */
public abstract class SmuflFont extends MusicFont  {


    // Note name noteheads, SMuFL code points U+E150..U+E1AF
    private void initializeNoteNameNoteheads() {
        // noteheadNames maps many code points to one name, because each name is shared by its
        // whole, half and black glyph. For example, "text-Do" belongs to 0xe150, 0xe158 and
        // 0xe160. noteheadClosed.get("text-Do") gives 0xe160, and noteheadNames.get(0xe160) gives
        // "text-Do" again, but the name alone cannot tell which of the three glyphs is meant.
        try {
            // Whole noteheads are recorded only in noteheadNames and noteheadFilled, never in
            // noteheadOpen or noteheadClosed. A lookup of "text-Do" in noteheadOpen therefore
            // gives the half glyph 0xe158, not the whole glyph 0xe150, and no name leads back to a
            // whole glyph.
            noteheadNames.put(0xe150, "text-Do");
            noteheadFilled.put(0xe150, "no");
            // Every glyph in this range is passed to addSmuflData with the category
            // "other-notation", after its notehead entries are set.
            addSmuflData(0xe150, "noteDoWhole", "other-notation");
            noteheadNames.put(0xe151, "text-Re");
            noteheadFilled.put(0xe151, "no");
            addSmuflData(0xe151, "noteReWhole", "other-notation");
            noteheadNames.put(0xe152, "text-Mi");
            noteheadFilled.put(0xe152, "no");
            addSmuflData(0xe152, "noteMiWhole", "other-notation");
            noteheadNames.put(0xe153, "text-Fa");
            noteheadFilled.put(0xe153, "no");
            addSmuflData(0xe153, "noteFaWhole", "other-notation");
            noteheadNames.put(0xe154, "text-So");
            noteheadFilled.put(0xe154, "no");
            addSmuflData(0xe154, "noteSoWhole", "other-notation");
            noteheadNames.put(0xe155, "text-La");
            noteheadFilled.put(0xe155, "no");
            addSmuflData(0xe155, "noteLaWhole", "other-notation");
            noteheadNames.put(0xe156, "text-Ti");
            noteheadFilled.put(0xe156, "no");
            addSmuflData(0xe156, "noteTiWhole", "other-notation");
            // "text-Si" is its own name, apart from "text-Ti", and gets its own whole, half and
            // black glyph.
            noteheadNames.put(0xe157, "text-Si");
            noteheadFilled.put(0xe157, "no");
            addSmuflData(0xe157, "noteSiWhole", "other-notation");

            // Half solfege glyphs, 0xe158 to 0xe15f, are the ones registered as open noteheads for
            // their names.
            noteheadNames.put(0xe158, "text-Do");
            noteheadFilled.put(0xe158, "no");
            // noteheadOpen and noteheadClosed are keyed by name, so each name is entered only once
            // per map here. A second entry under the same name, such as a whole glyph added to
            // noteheadOpen, would take the place of the half glyph for that name.
            noteheadOpen.put("text-Do", 0xe158);
            addSmuflData(0xe158, "noteDoHalf", "other-notation");
            noteheadNames.put(0xe159, "text-Re");
            noteheadFilled.put(0xe159, "no");
            noteheadOpen.put("text-Re", 0xe159);
            addSmuflData(0xe159, "noteReHalf", "other-notation");
            noteheadNames.put(0xe15a, "text-Mi");
            noteheadFilled.put(0xe15a, "no");
            noteheadOpen.put("text-Mi", 0xe15a);
            addSmuflData(0xe15a, "noteMiHalf", "other-notation");
            noteheadNames.put(0xe15b, "text-Fa");
            noteheadFilled.put(0xe15b, "no");
            noteheadOpen.put("text-Fa", 0xe15b);
            addSmuflData(0xe15b, "noteFaHalf", "other-notation");
            noteheadNames.put(0xe15c, "text-So");
            noteheadFilled.put(0xe15c, "no");
            noteheadOpen.put("text-So", 0xe15c);
            addSmuflData(0xe15c, "noteSoHalf", "other-notation");
            noteheadNames.put(0xe15d, "text-La");
            noteheadFilled.put(0xe15d, "no");
            noteheadOpen.put("text-La", 0xe15d);
            addSmuflData(0xe15d, "noteLaHalf", "other-notation");
            noteheadNames.put(0xe15e, "text-Ti");
            noteheadFilled.put(0xe15e, "no");
            noteheadOpen.put("text-Ti", 0xe15e);
            addSmuflData(0xe15e, "noteTiHalf", "other-notation");
            noteheadNames.put(0xe15f, "text-Si");
            noteheadFilled.put(0xe15f, "no");
            noteheadOpen.put("text-Si", 0xe15f);
            addSmuflData(0xe15f, "noteSiHalf", "other-notation");

            // Black solfege glyphs, 0xe160 to 0xe167, are the ones registered as closed noteheads.
            // They are also the only filled glyphs in the solfege runs.
            noteheadNames.put(0xe160, "text-Do");
            // noteheadFilled holds the strings "yes" or "no", not booleans. In this method "yes"
            // is given only to the black glyphs and to 0xe1af, and every whole and half glyph gets
            // "no".
            noteheadFilled.put(0xe160, "yes");
            noteheadClosed.put("text-Do", 0xe160);
            addSmuflData(0xe160, "noteDoBlack", "other-notation");
            noteheadNames.put(0xe161, "text-Re");
            noteheadFilled.put(0xe161, "yes");
            noteheadClosed.put("text-Re", 0xe161);
            addSmuflData(0xe161, "noteReBlack", "other-notation");
            noteheadNames.put(0xe162, "text-Mi");
            noteheadFilled.put(0xe162, "yes");
            noteheadClosed.put("text-Mi", 0xe162);
            addSmuflData(0xe162, "noteMiBlack", "other-notation");
            noteheadNames.put(0xe163, "text-Fa");
            noteheadFilled.put(0xe163, "yes");
            noteheadClosed.put("text-Fa", 0xe163);
            addSmuflData(0xe163, "noteFaBlack", "other-notation");
            noteheadNames.put(0xe164, "text-So");
            noteheadFilled.put(0xe164, "yes");
            noteheadClosed.put("text-So", 0xe164);
            addSmuflData(0xe164, "noteSoBlack", "other-notation");
            noteheadNames.put(0xe165, "text-La");
            noteheadFilled.put(0xe165, "yes");
            noteheadClosed.put("text-La", 0xe165);
            addSmuflData(0xe165, "noteLaBlack", "other-notation");
            noteheadNames.put(0xe166, "text-Ti");
            noteheadFilled.put(0xe166, "yes");
            noteheadClosed.put("text-Ti", 0xe166);
            addSmuflData(0xe166, "noteTiBlack", "other-notation");
            noteheadNames.put(0xe167, "text-Si");
            noteheadFilled.put(0xe167, "yes");
            noteheadClosed.put("text-Si", 0xe167);
            addSmuflData(0xe167, "noteSiBlack", "other-notation");
            // Letter-name glyphs come in three runs of 23: whole, then half, then black. The half
            // glyph of a pitch sits 0x17 above its whole glyph and the black one 0x2e above it:
            // 0xe168 is the "text-Ab" whole, 0xe17f the half and 0xe196 the black. The solfege
            // runs above are eight long, giving offsets of 8 and 0x10 (0xe150, 0xe158, 0xe160).
            noteheadNames.put(0xe168, "text-Ab");
            noteheadFilled.put(0xe168, "no");
            addSmuflData(0xe168, "noteAFlatWhole", "other-notation");
            noteheadNames.put(0xe169, "text-A");
            noteheadFilled.put(0xe169, "no");
            addSmuflData(0xe169, "noteAWhole", "other-notation");
            noteheadNames.put(0xe16a, "text-A#");
            noteheadFilled.put(0xe16a, "no");
            addSmuflData(0xe16a, "noteASharpWhole", "other-notation");
            noteheadNames.put(0xe16b, "text-Bb");
            noteheadFilled.put(0xe16b, "no");
            addSmuflData(0xe16b, "noteBFlatWhole", "other-notation");
            noteheadNames.put(0xe16c, "text-B");
            noteheadFilled.put(0xe16c, "no");
            addSmuflData(0xe16c, "noteBWhole", "other-notation");
            noteheadNames.put(0xe16d, "text-B#");
            noteheadFilled.put(0xe16d, "no");
            addSmuflData(0xe16d, "noteBSharpWhole", "other-notation");
            noteheadNames.put(0xe16e, "text-Cb");
            noteheadFilled.put(0xe16e, "no");
            addSmuflData(0xe16e, "noteCFlatWhole", "other-notation");
            noteheadNames.put(0xe16f, "text-C");
            noteheadFilled.put(0xe16f, "no");
            addSmuflData(0xe16f, "noteCWhole", "other-notation");
            noteheadNames.put(0xe170, "text-C#");
            noteheadFilled.put(0xe170, "no");
            addSmuflData(0xe170, "noteCSharpWhole", "other-notation");
            noteheadNames.put(0xe171, "text-Db");
            noteheadFilled.put(0xe171, "no");
            addSmuflData(0xe171, "noteDFlatWhole", "other-notation");
            noteheadNames.put(0xe172, "text-D");
            noteheadFilled.put(0xe172, "no");
            addSmuflData(0xe172, "noteDWhole", "other-notation");
            noteheadNames.put(0xe173, "text-D#");
            noteheadFilled.put(0xe173, "no");
            addSmuflData(0xe173, "noteDSharpWhole", "other-notation");
            noteheadNames.put(0xe174, "text-Eb");
            noteheadFilled.put(0xe174, "no");
            addSmuflData(0xe174, "noteEFlatWhole", "other-notation");
            noteheadNames.put(0xe175, "text-E");
            noteheadFilled.put(0xe175, "no");
            addSmuflData(0xe175, "noteEWhole", "other-notation");
            noteheadNames.put(0xe176, "text-E#");
            noteheadFilled.put(0xe176, "no");
            addSmuflData(0xe176, "noteESharpWhole", "other-notation");
            noteheadNames.put(0xe177, "text-Fb");
            noteheadFilled.put(0xe177, "no");
            addSmuflData(0xe177, "noteFFlatWhole", "other-notation");
            noteheadNames.put(0xe178, "text-F");
            noteheadFilled.put(0xe178, "no");
            addSmuflData(0xe178, "noteFWhole", "other-notation");
            noteheadNames.put(0xe179, "text-F#");
            noteheadFilled.put(0xe179, "no");
            addSmuflData(0xe179, "noteFSharpWhole", "other-notation");
            noteheadNames.put(0xe17a, "text-Gb");
            noteheadFilled.put(0xe17a, "no");
            addSmuflData(0xe17a, "noteGFlatWhole", "other-notation");
            noteheadNames.put(0xe17b, "text-G");
            noteheadFilled.put(0xe17b, "no");
            addSmuflData(0xe17b, "noteGWhole", "other-notation");
            noteheadNames.put(0xe17c, "text-G#");
            noteheadFilled.put(0xe17c, "no");
            addSmuflData(0xe17c, "noteGSharpWhole", "other-notation");
            // "text-H" and "text-H#" are names apart from "text-B" and "text-B#", so lookups under
            // the B names never return H glyphs.
            noteheadNames.put(0xe17d, "text-H");
            noteheadFilled.put(0xe17d, "no");
            addSmuflData(0xe17d, "noteHWhole", "other-notation");
            noteheadNames.put(0xe17e, "text-H#");
            noteheadFilled.put(0xe17e, "no");
            addSmuflData(0xe17e, "noteHSharpWhole", "other-notation");
            // Letter-name half glyphs, 0xe17f to 0xe195, supply noteheadOpen for each letter name,
            // including the H and H# names.
            noteheadNames.put(0xe17f, "text-Ab");
            noteheadFilled.put(0xe17f, "no");
            noteheadOpen.put("text-Ab", 0xe17f);
            addSmuflData(0xe17f, "noteAFlatHalf", "other-notation");
            noteheadNames.put(0xe180, "text-A");
            noteheadFilled.put(0xe180, "no");
            noteheadOpen.put("text-A", 0xe180);
            addSmuflData(0xe180, "noteAHalf", "other-notation");
            noteheadNames.put(0xe181, "text-A#");
            noteheadFilled.put(0xe181, "no");
            noteheadOpen.put("text-A#", 0xe181);
            addSmuflData(0xe181, "noteASharpHalf", "other-notation");
            noteheadNames.put(0xe182, "text-Bb");
            noteheadFilled.put(0xe182, "no");
            noteheadOpen.put("text-Bb", 0xe182);
            addSmuflData(0xe182, "noteBFlatHalf", "other-notation");
            noteheadNames.put(0xe183, "text-B");
            noteheadFilled.put(0xe183, "no");
            noteheadOpen.put("text-B", 0xe183);
            addSmuflData(0xe183, "noteBHalf", "other-notation");
            noteheadNames.put(0xe184, "text-B#");
            noteheadFilled.put(0xe184, "no");
            noteheadOpen.put("text-B#", 0xe184);
            addSmuflData(0xe184, "noteBSharpHalf", "other-notation");
            noteheadNames.put(0xe185, "text-Cb");
            noteheadFilled.put(0xe185, "no");
            noteheadOpen.put("text-Cb", 0xe185);
            addSmuflData(0xe185, "noteCFlatHalf", "other-notation");
            noteheadNames.put(0xe186, "text-C");
            noteheadFilled.put(0xe186, "no");
            noteheadOpen.put("text-C", 0xe186);
            addSmuflData(0xe186, "noteCHalf", "other-notation");
            noteheadNames.put(0xe187, "text-C#");
            noteheadFilled.put(0xe187, "no");
            noteheadOpen.put("text-C#", 0xe187);
            addSmuflData(0xe187, "noteCSharpHalf", "other-notation");
            noteheadNames.put(0xe188, "text-Db");
            noteheadFilled.put(0xe188, "no");
            noteheadOpen.put("text-Db", 0xe188);
            addSmuflData(0xe188, "noteDFlatHalf", "other-notation");
            noteheadNames.put(0xe189, "text-D");
            noteheadFilled.put(0xe189, "no");
            noteheadOpen.put("text-D", 0xe189);
            addSmuflData(0xe189, "noteDHalf", "other-notation");
            noteheadNames.put(0xe18a, "text-D#");
            noteheadFilled.put(0xe18a, "no");
            noteheadOpen.put("text-D#", 0xe18a);
            addSmuflData(0xe18a, "noteDSharpHalf", "other-notation");
            noteheadNames.put(0xe18b, "text-Eb");
            noteheadFilled.put(0xe18b, "no");
            noteheadOpen.put("text-Eb", 0xe18b);
            addSmuflData(0xe18b, "noteEFlatHalf", "other-notation");
            noteheadNames.put(0xe18c, "text-E");
            noteheadFilled.put(0xe18c, "no");
            noteheadOpen.put("text-E", 0xe18c);
            addSmuflData(0xe18c, "noteEHalf", "other-notation");
            noteheadNames.put(0xe18d, "text-E#");
            noteheadFilled.put(0xe18d, "no");
            noteheadOpen.put("text-E#", 0xe18d);
            addSmuflData(0xe18d, "noteESharpHalf", "other-notation");
            noteheadNames.put(0xe18e, "text-Fb");
            noteheadFilled.put(0xe18e, "no");
            noteheadOpen.put("text-Fb", 0xe18e);
            addSmuflData(0xe18e, "noteFFlatHalf", "other-notation");
            noteheadNames.put(0xe18f, "text-F");
            noteheadFilled.put(0xe18f, "no");
            noteheadOpen.put("text-F", 0xe18f);
            addSmuflData(0xe18f, "noteFHalf", "other-notation");
            noteheadNames.put(0xe190, "text-F#");
            noteheadFilled.put(0xe190, "no");
            noteheadOpen.put("text-F#", 0xe190);
            addSmuflData(0xe190, "noteFSharpHalf", "other-notation");
            noteheadNames.put(0xe191, "text-Gb");
            noteheadFilled.put(0xe191, "no");
            noteheadOpen.put("text-Gb", 0xe191);
            addSmuflData(0xe191, "noteGFlatHalf", "other-notation");
            noteheadNames.put(0xe192, "text-G");
            noteheadFilled.put(0xe192, "no");
            noteheadOpen.put("text-G", 0xe192);
            addSmuflData(0xe192, "noteGHalf", "other-notation");
            noteheadNames.put(0xe193, "text-G#");
            noteheadFilled.put(0xe193, "no");
            noteheadOpen.put("text-G#", 0xe193);
            addSmuflData(0xe193, "noteGSharpHalf", "other-notation");
            noteheadNames.put(0xe194, "text-H");
            noteheadFilled.put(0xe194, "no");
            noteheadOpen.put("text-H", 0xe194);
            addSmuflData(0xe194, "noteHHalf", "other-notation");
            noteheadNames.put(0xe195, "text-H#");
            noteheadFilled.put(0xe195, "no");
            noteheadOpen.put("text-H#", 0xe195);
            addSmuflData(0xe195, "noteHSharpHalf", "other-notation");

            // Letter-name black glyphs, 0xe196 to 0xe1ac, supply noteheadClosed for the same
            // names.
            noteheadNames.put(0xe196, "text-Ab");
            noteheadFilled.put(0xe196, "yes");
            noteheadClosed.put("text-Ab", 0xe196);
            addSmuflData(0xe196, "noteAFlatBlack", "other-notation");
            noteheadNames.put(0xe197, "text-A");
            noteheadFilled.put(0xe197, "yes");
            noteheadClosed.put("text-A", 0xe197);
            addSmuflData(0xe197, "noteABlack", "other-notation");
            noteheadNames.put(0xe198, "text-A#");
            noteheadFilled.put(0xe198, "yes");
            noteheadClosed.put("text-A#", 0xe198);
            addSmuflData(0xe198, "noteASharpBlack", "other-notation");
            noteheadNames.put(0xe199, "text-Bb");
            noteheadFilled.put(0xe199, "yes");
            noteheadClosed.put("text-Bb", 0xe199);
            addSmuflData(0xe199, "noteBFlatBlack", "other-notation");
            noteheadNames.put(0xe19a, "text-B");
            noteheadFilled.put(0xe19a, "yes");
            noteheadClosed.put("text-B", 0xe19a);
            addSmuflData(0xe19a, "noteBBlack", "other-notation");
            noteheadNames.put(0xe19b, "text-B#");
            noteheadFilled.put(0xe19b, "yes");
            noteheadClosed.put("text-B#", 0xe19b);
            addSmuflData(0xe19b, "noteBSharpBlack", "other-notation");
            noteheadNames.put(0xe19c, "text-Cb");
            noteheadFilled.put(0xe19c, "yes");
            noteheadClosed.put("text-Cb", 0xe19c);
            addSmuflData(0xe19c, "noteCFlatBlack", "other-notation");
            noteheadNames.put(0xe19d, "text-C");
            noteheadFilled.put(0xe19d, "yes");
            noteheadClosed.put("text-C", 0xe19d);
            addSmuflData(0xe19d, "noteCBlack", "other-notation");
            noteheadNames.put(0xe19e, "text-C#");
            noteheadFilled.put(0xe19e, "yes");
            noteheadClosed.put("text-C#", 0xe19e);
            addSmuflData(0xe19e, "noteCSharpBlack", "other-notation");
            noteheadNames.put(0xe19f, "text-Db");
            noteheadFilled.put(0xe19f, "yes");
            noteheadClosed.put("text-Db", 0xe19f);
            addSmuflData(0xe19f, "noteDFlatBlack", "other-notation");
            noteheadNames.put(0xe1a0, "text-D");
            noteheadFilled.put(0xe1a0, "yes");
            noteheadClosed.put("text-D", 0xe1a0);
            addSmuflData(0xe1a0, "noteDBlack", "other-notation");
            noteheadNames.put(0xe1a1, "text-D#");
            noteheadFilled.put(0xe1a1, "yes");
            noteheadClosed.put("text-D#", 0xe1a1);
            addSmuflData(0xe1a1, "noteDSharpBlack", "other-notation");
            noteheadNames.put(0xe1a2, "text-Eb");
            noteheadFilled.put(0xe1a2, "yes");
            noteheadClosed.put("text-Eb", 0xe1a2);
            addSmuflData(0xe1a2, "noteEFlatBlack", "other-notation");
            noteheadNames.put(0xe1a3, "text-E");
            noteheadFilled.put(0xe1a3, "yes");
            noteheadClosed.put("text-E", 0xe1a3);
            addSmuflData(0xe1a3, "noteEBlack", "other-notation");
            noteheadNames.put(0xe1a4, "text-E#");
            noteheadFilled.put(0xe1a4, "yes");
            noteheadClosed.put("text-E#", 0xe1a4);
            addSmuflData(0xe1a4, "noteESharpBlack", "other-notation");
            noteheadNames.put(0xe1a5, "text-Fb");
            noteheadFilled.put(0xe1a5, "yes");
            noteheadClosed.put("text-Fb", 0xe1a5);
            addSmuflData(0xe1a5, "noteFFlatBlack", "other-notation");
            noteheadNames.put(0xe1a6, "text-F");
            noteheadFilled.put(0xe1a6, "yes");
            noteheadClosed.put("text-F", 0xe1a6);
            addSmuflData(0xe1a6, "noteFBlack", "other-notation");
            noteheadNames.put(0xe1a7, "text-F#");
            noteheadFilled.put(0xe1a7, "yes");
            noteheadClosed.put("text-F#", 0xe1a7);
            addSmuflData(0xe1a7, "noteFSharpBlack", "other-notation");
            noteheadNames.put(0xe1a8, "text-Gb");
            noteheadFilled.put(0xe1a8, "yes");
            noteheadClosed.put("text-Gb", 0xe1a8);
            addSmuflData(0xe1a8, "noteGFlatBlack", "other-notation");
            noteheadNames.put(0xe1a9, "text-G");
            noteheadFilled.put(0xe1a9, "yes");
            noteheadClosed.put("text-G", 0xe1a9);
            addSmuflData(0xe1a9, "noteGBlack", "other-notation");
            noteheadNames.put(0xe1aa, "text-G#");
            noteheadFilled.put(0xe1aa, "yes");
            noteheadClosed.put("text-G#", 0xe1aa);
            addSmuflData(0xe1aa, "noteGSharpBlack", "other-notation");
            noteheadNames.put(0xe1ab, "text-H");
            noteheadFilled.put(0xe1ab, "yes");
            noteheadClosed.put("text-H", 0xe1ab);
            addSmuflData(0xe1ab, "noteHBlack", "other-notation");
            noteheadNames.put(0xe1ac, "text-H#");
            noteheadFilled.put(0xe1ac, "yes");
            noteheadClosed.put("text-H#", 0xe1ac);
            addSmuflData(0xe1ac, "noteHSharpBlack", "other-notation");


            // These three empty noteheads share the name "normal" and are left out of noteheadOpen
            // and noteheadClosed. This method puts no entry for "normal" in the reverse maps.
            noteheadNames.put(0xe1ad, "normal");
            noteheadFilled.put(0xe1ad, "no");
            addSmuflData(0xe1ad, "noteEmptyWhole", "other-notation");
            noteheadNames.put(0xe1ae, "normal");
            noteheadFilled.put(0xe1ae, "no");
            addSmuflData(0xe1ae, "noteEmptyHalf", "other-notation");
            noteheadNames.put(0xe1af, "normal");
            noteheadFilled.put(0xe1af, "yes");
            addSmuflData(0xe1af, "noteEmptyBlack", "other-notation");
        } catch (Exception e) {
            // Any failure is rethrown with this method named as context. Entries put before the
            // failing call stay in the maps, so the tables can be left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeNoteNameNoteheads");
        }
    }


}
