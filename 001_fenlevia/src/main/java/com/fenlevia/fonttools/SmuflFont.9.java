package com.fenlevia.fonttools;

/**
 * This part registers accidental and articulation glyphs by code point. Each entry passes a SMuFL
 * glyph name and a category to addSmuflData. Accidentals also get an acciNames value, which is
 * "other" where no specific accidental value applies.
 */
public abstract class SmuflFont extends MusicFont
{
    /**
     * None of these glyphs has a specific accidental value. Each gets acciNames "other" and SMuFL
     * data only, with no names, parents or symbols entry, so lookups through those maps do not
     * reach them from here. Code points follow the count of twelfths: 0xE420 is one twelfth sharp
     * and 0xE42A, which is 0xE420 + 10, is eleven.
     */
    private void initializeWyschnegradskyAccidentals() {
        try {
            Integer charcode = 0;
            String name = "";
            
            charcode = 0xE420;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky1TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE421;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky2TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE422;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky3TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE423;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky4TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE424;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky5TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE425;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky6TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE426;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky7TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE427;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky8TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE428;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky9TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE429;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky10TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42A;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky11TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            // The flats start right after the eleven sharps: 0xE42B, which is 0xE420 + 11, is one
            // twelfth flat, up to 0xE435 for eleven.
            charcode = 0xE42B;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky1TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42C;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky2TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42D;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky3TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42E;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky4TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42F;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky5TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE430;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky6TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE431;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky7TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE432;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky8TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE433;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky9TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE434;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky10TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE435;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky11TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            // Any failure while filling the maps is rethrown unchecked, labelled with this
            // method's name. Entries put before the failure are not undone here, so the tables may
            // be left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWyschnegradskyAccidentals");
        }
    }

    /**
     * Every glyph here goes into names and parents under "accidental-mark" and into acciNames.
     * Only the values that are not plain accidental names are also keyed in symbols and
     * acciSymbols: double-slash-flat, slash-flat, slash-quarter-sharp and slash-sharp.
     */
    private void initializeArelEzgiUzdilekAccidentals() {
        try {
            Integer charcode = 0;
            String label = "";
            String name = "";

            charcode = 0xE440;
            name = "double-slash-flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("double-slash-flat", charcode);
            this.acciNames.put(charcode, "double-slash-flat");
            this.acciSymbols.put("double-slash-flat", charcode);
            name = "accidentalBuyukMucennebFlat";
            this.addSmuflData(charcode, name, "other-notation");

            // "flat" gets no symbols or acciSymbols key, so this method does not point a lookup of
            // "flat" at 0xE441. names still reports the glyph as a flat.
            charcode = 0xE441;
            name = "flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "flat");
            name = "accidentalKucukMucennebFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE442;
            name = "slash-flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("slash-flat", charcode);
            this.acciNames.put(charcode, "slash-flat");
            this.acciSymbols.put("slash-flat", charcode);
            name = "accidentalBakiyeFlat";
            this.addSmuflData(charcode, name, "other-notation");

            // As with 0xE441, quarter-flat, quarter-sharp and sharp in this group get names and
            // acciNames values but no symbols keys.
            charcode = 0xE443;
            name = "quarter-flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-flat");
            name = "accidentalKomaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE444;
            name = "quarter-sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-sharp");
            name = "accidentalKomaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE445;
            name = "sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "sharp");
            name = "accidentalBakiyeSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE446;
            name = "slash-quarter-sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("slash-quarter-sharp", charcode);
            this.acciNames.put(charcode, "slash-quarter-sharp");
            this.acciSymbols.put("slash-quarter-sharp", charcode);
            name = "accidentalKucukMucennebSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE447;
            name = "slash-sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("slash-sharp", charcode);
            this.acciNames.put(charcode, "slash-sharp");
            this.acciSymbols.put("slash-sharp", charcode);
            name = "accidentalBuyukMucennebSharp";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArelEzgiUzdilekAccidentals");
        }
    }

    /**
     * Each glyph is fully registered: names, parents, symbols, acciNames and acciSymbols all carry
     * the same comma-numbered value, e.g. "sharp-3" for 0xE452.
     */
    private void initializeTurkishFolkMusicAccidentals() {
        try {
            Integer charcode = 0;
            String label = "";
            String name = "";

            charcode = 0xE450;
            name = "sharp-1";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-1", charcode);
            this.acciNames.put(charcode, "sharp-1");
            this.acciSymbols.put("sharp-1", charcode);
            name = "accidental1CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE451;
            name = "sharp-2";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-2", charcode);
            this.acciNames.put(charcode, "sharp-2");
            this.acciSymbols.put("sharp-2", charcode);
            name = "accidental2CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE452;
            name = "sharp-3";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-3", charcode);
            this.acciNames.put(charcode, "sharp-3");
            this.acciSymbols.put("sharp-3", charcode);
            name = "accidental3CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            // Sharp numbering skips 4: 0xE453 is "sharp-5", the five-comma glyph. The flats then
            // run 1 to 4 from 0xE454 to 0xE457, with no five.
            charcode = 0xE453;
            name = "sharp-5";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-5", charcode);
            this.acciNames.put(charcode, "sharp-5");
            this.acciSymbols.put("sharp-5", charcode);
            name = "accidental5CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE454;
            name = "flat-1";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-1", charcode);
            this.acciNames.put(charcode, "flat-1");
            this.acciSymbols.put("flat-1", charcode);
            name = "accidental1CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE455;
            name = "flat-2";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-2", charcode);
            this.acciNames.put(charcode, "flat-2");
            this.acciSymbols.put("flat-2", charcode);
            name = "accidental2CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE456;
            name = "flat-3";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-3", charcode);
            this.acciNames.put(charcode, "flat-3");
            this.acciSymbols.put("flat-3", charcode);
            name = "accidental3CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE457;
            name = "flat-4";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-4", charcode);
            this.acciNames.put(charcode, "flat-4");
            this.acciSymbols.put("flat-4", charcode);
            name = "accidental4CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTurkishFolkMusicAccidentals");
        }
    }

    /**
     * Both glyphs are registered in all five maps under their own values, "koron" and "sori", with
     * parent "accidental-mark".
     */
    private void initializePersianAccidentals() {
        try {
            Integer charcode = 0;
            String label = "";
            String name = "";

            charcode = 0xE460;
            name = "koron";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("koron", charcode);
            this.acciNames.put(charcode, "koron");
            this.acciSymbols.put("koron", charcode);
            name = "accidentalKoron";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE461;
            name = "sori";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sori", charcode);
            this.acciNames.put(charcode, "sori");
            this.acciSymbols.put("sori", charcode);
            name = "accidentalSori";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePersianAccidentals");
        }
    }

    /**
     * Mixed group. Glyphs with a matching accidental value get names and parents under
     * "accidental-mark", plus that value in acciNames. The rest get only acciNames "other". None
     * is keyed in symbols or acciSymbols, so this method never changes which code point a name
     * lookup returns.
     */
    private void initializeOtherAccidentals() {
        try {
            Integer charcode = 0;
            String name = "";
            String label = "";
            
            charcode = 0xE470;
            this.acciNames.put(charcode, "other");
            name = "accidentalXenakisOneThirdToneSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE471;
            this.acciNames.put(charcode, "other");
            name = "accidentalXenakisTwoThirdTonesSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE472;
            label = "accidental-mark";
            name = "quarter-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-sharp");
            name = "accidentalQuarterToneSharpBusotti";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE473;
            this.acciNames.put(charcode, "other");
            name = "accidentalSharpOneHorizontalStroke";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE474;
            label = "accidental-mark";
            name = "three-quarters-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-sharp");
            name = "accidentalThreeQuarterTonesSharpBusotti";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE475;
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneSharpWiggle";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE476;
            this.acciNames.put(charcode, "other");
            name = "accidentalTavenerSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE477;
            this.acciNames.put(charcode, "other");
            name = "accidentalTavenerFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE478;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-flat");
            name = "accidentalQuarterToneFlatPenderecki";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE479;
            this.acciNames.put(charcode, "other");
            name = "accidentalCommaSlashUp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE47A;
            this.acciNames.put(charcode, "other");
            name = "accidentalCommaSlashDown";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE47B;
            this.acciNames.put(charcode, "other");
            name = "accidentalWilsonPlus";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE47C;
            this.acciNames.put(charcode, "other");
            name = "accidentalWilsonMinus";
            this.addSmuflData(charcode, name, "other-notation");

            // This double-sharp glyph reports "double-sharp" through names and acciNames but takes
            // no symbols key, so lookups by that name are not pointed here.
            charcode = 0xE47D;
            label = "accidental-mark";
            name = "double-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "double-sharp");
            name = "accidentalLargeDoubleSharp";
            this.addSmuflData(charcode, name, "other-notation");

            // Unlike 0xE472, this glyph records "quarter-sharp" in names but "other" in acciNames,
            // so the two maps give different values for the same code point.
            charcode = 0xE47E;
            label = "accidental-mark";
            name = "quarter-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneSharp4";
            this.addSmuflData(charcode, name, "other-notation");

            // 0x1D132 lies in the Unicode Musical Symbols block, above 0xFFFF, so it cannot fit in
            // one Java char and takes a surrogate pair in a String; charcode is an Integer and
            // holds it. It repeats the glyph name and map values of 0xE47E, so both code points
            // resolve to the same entries.
            charcode = 0x1D132;
            label = "accidental-mark";
            name = "quarter-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneSharp4";
            this.addSmuflData(charcode, name, "other-notation");

            // The same split applies here: names says "quarter-flat" while acciNames says "other"
            // for 0xE47F.
            charcode = 0xE47F;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneFlat4";
            this.addSmuflData(charcode, name, "other-notation");

            // 0x1D133 mirrors 0xE47F in the same way: same glyph name, same names, parents and
            // acciNames values, one code point in the private range and one in the Musical Symbols
            // block.
            charcode = 0x1D133;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneFlat4";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE480;
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneFlatFilledReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE481;
            this.acciNames.put(charcode, "other");
            name = "accidentalSharpReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE482;
            this.acciNames.put(charcode, "other");
            name = "accidentalNaturalReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE483;
            this.acciNames.put(charcode, "other");
            name = "accidentalDoubleFlatReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE484;
            this.acciNames.put(charcode, "other");
            name = "accidentalFlatTurned";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE485;
            this.acciNames.put(charcode, "other");
            name = "accidentalDoubleFlatTurned";
            this.addSmuflData(charcode, name, "other-notation");

            // Three code points, 0xE486, 0xE487 and 0xE489, all report "three-quarters-flat". None
            // has a symbols key, so none becomes the target of a name lookup from here.
            charcode = 0xE486;
            label = "accidental-mark";
            name = "three-quarters-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-flat");
            name = "accidentalThreeQuarterTonesFlatGrisey";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE487;
            label = "accidental-mark";
            name = "three-quarters-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-flat");
            name = "accidentalThreeQuarterTonesFlatTartini";
            this.addSmuflData(charcode, name, "other-notation");

            // "quarter-flat" is likewise shared by 0xE478, 0xE488 and the 0xE47F pair, with no
            // symbols key for any of them.
            charcode = 0xE488;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-flat");
            name = "accidentalQuarterToneFlatVanBlankenburg";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE489;
            label = "accidental-mark";
            name = "three-quarters-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-flat");
            name = "accidentalThreeQuarterTonesFlatCouper";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48A;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneThirdToneSharpFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48B;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneThirdToneFlatFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48C;
            this.acciNames.put(charcode, "other");
            name = "accidentalTwoThirdTonesSharpFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48D;
            this.acciNames.put(charcode, "other");
            name = "accidentalTwoThirdTonesFlatFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48E;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneQuarterToneSharpFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48F;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneQuarterToneFlatFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeOtherAccidentals");
        }
    }

    /**
     * Articulations are registered in Above/Below pairs. Both glyphs of a pair get the same names
     * value under parent "articulations", and all but the laissez vibrer glyphs are filed as
     * other-articulation.
     */
    private void initializeArticulation() {
        try {
            Integer charcode = 0;
            String name = "";
            String label = "";

            charcode = 0xE4A0;
            name = "accent";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Only the first, above-staff code point of each articulation is keyed in symbols. The
            // Musical Symbols duplicate and the below-staff glyph that follow get names and
            // parents only. Name lookups filled by this method therefore return the E4xx above
            // form, e.g. "accent" gives 0xE4A0.
            this.symbols.put(name, charcode);
            // name still holds the names value when symbols.put reads it just above, and is only
            // now overwritten with the glyph name. Moving this reassignment higher would key
            // symbols by glyph name, such as "articAccentAbove", instead of "accent".
            name = "articAccentAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            // 0x1D17B is a Musical Symbols block code point, above 0xFFFF, that shares
            // articAccentAbove with 0xE4A0. It has no symbols key, so "accent" keeps pointing at
            // 0xE4A0.
            charcode = 0x1D17B;
            name = "accent";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A1;
            name = "accent";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A2;
            name = "staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17C;
            name = "staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A3;
            name = "staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A4;
            name = "tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articTenutoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17D;
            name = "tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A5;
            name = "tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The articStaccatissimo glyphs take the names value "spiccato", and only the Wedge
            // glyphs at 0xE4A8 and 0xE4A9 take "staccatissimo". The names value follows this
            // mapping, not the glyph name. In symbols, "spiccato" gives 0xE4A6 and "staccatissimo"
            // gives 0xE4A8.
            charcode = 0xE4A6;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStaccatissimoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17E;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A7;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A8;
            name = "staccatissimo";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStaccatissimoWedgeAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A9;
            name = "staccatissimo";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoWedgeBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The Stroke glyphs also report "spiccato" but add no symbols key, so "spiccato" still
            // resolves to 0xE4A6.
            charcode = 0xE4AA;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoStrokeAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AB;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoStrokeBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AC;
            name = "strong-accent up";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Two symbols keys point here: bare "strong-accent" and directional "strong-accent
            // up". A lookup without a direction gets the above-staff glyph, and the below form at
            // 0xE4AD is reachable only as "strong-accent down".
            this.symbols.put("strong-accent", charcode);
            this.symbols.put(name, charcode);
            name = "articMarcatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17F;
            name = "strong-accent up";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articMarcatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AD;
            name = "strong-accent down";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articMarcatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AE;
            name = "strong-accent up staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Same double keying: "strong-accent staccato" without a direction resolves to this
            // above-staff glyph, 0xE4AE.
            this.symbols.put("strong-accent staccato", charcode);
            this.symbols.put(name, charcode);
            name = "articMarcatoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D180;
            name = "strong-accent up staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articMarcatoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AF;
            name = "strong-accent down staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articMarcatoStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B0;
            name = "accent staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articAccentStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D181;
            name = "accent staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B1;
            name = "accent staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The tenuto-staccato glyphs are reported as "detached-legato" in names and symbols.
            charcode = 0xE4B2;
            name = "detached-legato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articTenutoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D182;
            name = "detached-legato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B3;
            name = "detached-legato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B4;
            name = "accent tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articTenutoAccentAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B5;
            name = "accent tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoAccentBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B6;
            name = "stress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStressAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B7;
            name = "stress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStressBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B8;
            name = "unstress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articUnstressAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B9;
            name = "unstress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articUnstressBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The laissez vibrer glyphs get only SMuFL data, filed as other-notation unlike the
            // rest of this method. They get no names, parents or symbols entries, so a lookup by
            // articulation name never finds them. name holds the glyph name directly here.
            charcode = 0xE4BA;
            name = "articLaissezVibrerAbove";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE4BB;
            name = "articLaissezVibrerBelow";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE4BC;
            name = "strong-accent up tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Same double keying: "strong-accent tenuto" without a direction resolves to this
            // above-staff glyph, 0xE4BC.
            this.symbols.put("strong-accent tenuto", charcode);
            this.symbols.put(name, charcode);
            name = "articMarcatoTenutoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4BD;
            name = "strong-accent down tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articMarcatoTenutoBelow";
            this.addSmuflData(charcode, name, "other-articulation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArticulation");
        }
    }
}
