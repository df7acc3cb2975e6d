package com.fenlevia.fonttools;

/**
 * Glyph tables keyed by integer code. names maps a code to a descriptive name, parents maps it to
 * a group such as "ornaments" or "technical", and symbols maps a lookup string back to one code.
 * addSmuflData records a glyph name string and a category for the code. A code may sit in some of
 * these tables and not others.
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Several codes here share one name; for example, 58800 and 58821 are both "inverted-mordent
     * departure above", so a name alone cannot pick a code. This method puts each such name into
     * symbols only once, so a lookup returns the single code chosen there. For example,
     * "inverted-mordent long approach above" gives 58822, not 58802 or 58816. Codes with no
     * symbols entry can be reached only by their number.
     */
    private void initializePrecomposedTrillsAndMordents() {
        try {

            // This code has no symbols entry. A lookup of this name resolves to 58821, which is
            // registered further down.
            names.put(58800, "inverted-mordent departure above");
            parents.put(58800, "ornaments");
            addSmuflData(58800, "ornamentPrecompSlide",
                    "other-ornament");

            // This code has no symbols entry. A lookup of this name gives 58824.
            names.put(58801, "inverted-mordent departure below");
            parents.put(58801, "ornaments");
            addSmuflData(58801, "ornamentPrecompDescendingSlide",
                    "other-ornament");

            names.put(58802, "inverted-mordent long approach above");
            parents.put(58802, "ornaments");
            addSmuflData(58802, "ornamentPrecompAppoggTrill",
                    "other-ornament");

            names.put(58803, "inverted-mordent approach above departure above");
            parents.put(58803, "ornaments");
            symbols.put("inverted-mordent approach above departure above", 58803);
            addSmuflData(58803, "ornamentPrecompAppoggTrillSuffix",
                    "other-ornament");

            names.put(58804, "inverted-mordent long approach above departure above");
            parents.put(58804, "ornaments");
            symbols.put("inverted-mordent long approach above departure above", 58804);
            addSmuflData(58804, "ornamentPrecompTurnTrillDAnglebert",
                    "other-ornament");

            names.put(58805, "inverted-mordent approach below");
            parents.put(58805, "ornaments");
            addSmuflData(58805, "ornamentPrecompSlideTrillDAnglebert",
                    "other-ornament");

            names.put(58806, "inverted-mordent long approach below departure above");
            parents.put(58806, "ornaments");
            symbols.put("inverted-mordent long approach below departure above", 58806);
            addSmuflData(58806, "ornamentPrecompSlideTrillMarpurg",
                    "other-ornament");

            names.put(58807, "mordent long approach above");
            parents.put(58807, "ornaments");
            addSmuflData(58807, "ornamentPrecompTurnTrillBach",
                    "other-ornament");

            names.put(58808, "mordent long approach below");
            parents.put(58808, "ornaments");
            addSmuflData(58808, "ornamentPrecompSlideTrillBach",
                    "other-ornament");

            names.put(58809, "inverted-mordent approach below departure above");
            parents.put(58809, "ornaments");
            addSmuflData(58809, "ornamentPrecompSlideTrillMuffat",
                    "other-ornament");

            // This code has the same name as 58809, but only this one is put into symbols, so the
            // name resolves to 58810.
            names.put(58810, "inverted-mordent approach below departure above");
            parents.put(58810, "ornaments");
            symbols.put("inverted-mordent approach below departure above", 58810);
            addSmuflData(58810, "ornamentPrecompSlideTrillSuffixMuffat",
                    "other-ornament");

            names.put(58811, "inverted-mordent long departure above");
            parents.put(58811, "ornaments");
            symbols.put("inverted-mordent long departure above", 58802);
            addSmuflData(58811, "ornamentPrecompTrillSuffixDandrieu",
                    "other-ornament");

            names.put(58812, "mordent long approach above");
            parents.put(58812, "ornaments");
            addSmuflData(58812, "ornamentPrecompPortDeVoixMordent",
                    "other-ornament");

            names.put(58813, "mordent long");
            parents.put(58813, "ornaments");
            symbols.put("mordent long", 58813);
            addSmuflData(58813, "ornamentPrecompTrillWithMordent",
                    "other-ornament");

            names.put(58814, "inverted-mordent approach above");
            parents.put(58814, "ornaments");
            symbols.put("inverted-mordent approach above", 58814);
            addSmuflData(58814, "ornamentPrecompCadence",
                    "other-ornament");

            names.put(58815, "mordent approach above");
            parents.put(58815, "ornaments");
            symbols.put("mordent approach above", 58815);
            addSmuflData(58815, "ornamentPrecompCadenceWithTurn",
                    "other-ornament");

            names.put(58816, "inverted-mordent long approach above");
            parents.put(58816, "ornaments");
            addSmuflData(58816, "ornamentPrecompDoubleCadenceLowerPrefix",
                    "other-ornament");

            names.put(58817, "inverted-mordent approach below");
            parents.put(58817, "ornaments");
            symbols.put("inverted-mordent approach below", 58817);
            addSmuflData(58817, "ornamentPrecompCadenceUpperPrefix",
                    "other-ornament");

            names.put(58818, "mordent approach below");
            parents.put(58818, "ornaments");
            symbols.put("mordent approach below", 58818);
            addSmuflData(58818, "ornamentPrecompCadenceUpperPrefixTurn",
                    "other-ornament");

            names.put(58819, "inverted-mordent long approach below");
            parents.put(58819, "ornaments");
            symbols.put("inverted-mordent long approach below", 58819);
            addSmuflData(58819, "ornamentPrecompDoubleCadenceUpperPrefix",
                    "other-ornament");

            names.put(58820, "mordent long approach below");
            parents.put(58820, "ornaments");
            symbols.put("mordent long approach below", 58820);
            addSmuflData(58820, "ornamentPrecompDoubleCadenceUpperPrefixTurn",
                    "other-ornament");

            names.put(58821, "inverted-mordent departure above");
            parents.put(58821, "ornaments");
            symbols.put("inverted-mordent departure above", 58821);
            addSmuflData(58821, "ornamentPrecompMordentRelease",
                    "other-ornament");

            names.put(58822, "inverted-mordent long approach above");
            parents.put(58822, "ornaments");
            symbols.put("inverted-mordent long approach above", 58822);
            addSmuflData(58822, "ornamentPrecompMordentUpperPrefix",
                    "other-ornament");

            names.put(58823, "mordent long approach above");
            parents.put(58823, "ornaments");
            symbols.put("mordent long approach above", 58823);
            addSmuflData(58823, "ornamentPrecompInvertedMordentUpperPrefix",
                    "other-ornament");

            names.put(58824, "inverted-mordent departure below");
            parents.put(58824, "ornaments");
            symbols.put("inverted-mordent departure below", 58824);
            addSmuflData(58824, "ornamentPrecompTrillLowerSuffix",
                    "other-ornament");

        } catch (Exception e) {
            // Any exception raised while filling the tables, including one from addSmuflData, is
            // rethrown as FinaleFontRuntimeException tagged with this method's name. Entries put
            // before the failure stay in the maps, so the tables can be left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePrecomposedTrillsAndMordents");
        }
    }

    /**
     * Each brass code is put into symbols under every spelling of its name with some descriptive
     * words dropped, so a caller can pass just "scoop" and get 58832 ("scoop solid curved short").
     * The words filled in for a dropped one differ by length: "scoop medium" gives 58834 ("scoop
     * wavy straight medium"), while "scoop solid medium" gives 58837.
     */
    private void initializeBrassTechniques() {
        /*
         * The following code adds the brass technique symbols to the maps.
         */

        try {

            names.put(58832, "scoop solid curved short");
            parents.put(58832, "articulations");
            symbols.put("scoop", 58832);
            symbols.put("scoop short", 58832);
            symbols.put("scoop solid", 58832);
            symbols.put("scoop solid short", 58832);
            symbols.put("scoop curved", 58832);
            symbols.put("scoop curved short", 58832);
            symbols.put("scoop solid curved", 58832);
            symbols.put("scoop solid curved short", 58832);
            addSmuflData(58832, "brassScoop", "other-technical");

            names.put(58833, "scoop wavy straight short");
            parents.put(58833, "articulations");
            symbols.put("scoop wavy", 58833);
            symbols.put("scoop wavy short", 58833);
            symbols.put("scoop wavy straight", 58833);
            symbols.put("scoop wavy straight short", 58833);
            // The "doit wavy" spellings map to this scoop code. So names.get(symbols.get("doit
            // wavy")) gives "scoop wavy straight short", not a doit name, and callers cannot
            // expect a looked-up string to come back as the name.
            symbols.put("doit wavy", 58833);
            symbols.put("doit wavy short", 58833);
            symbols.put("doit wavy straight", 58833);
            symbols.put("doit wavy straight short", 58833);
            addSmuflData(58833, "brassLiftShort", "other-technical");

            names.put(58834, "scoop wavy straight medium");
            parents.put(58834, "articulations");
            symbols.put("scoop medium", 58834);
            symbols.put("scoop wavy medium", 58834);
            symbols.put("scoop wavy straight medium", 58834);
            symbols.put("doit wavy medium", 58834);
            symbols.put("doit wavy straight medium", 58834);
            addSmuflData(58834, "brassLiftMedium", "other-technical");

            names.put(58835, "scoop wavy straight long");
            parents.put(58835, "articulations");
            symbols.put("scoop long", 58835);
            symbols.put("scoop wavy long", 58835);
            symbols.put("scoop wavy straight long", 58835);
            symbols.put("doit wavy long", 58835);
            symbols.put("doit wavy straight long", 58835);
            addSmuflData(58835, "brassLiftLong", "other-technical");

            names.put(58836, "doit solid curved short");
            parents.put(58836, "articulations");
            symbols.put("doit", 58836);
            symbols.put("doit short", 58836);
            symbols.put("doit solid", 58836);
            symbols.put("doit solid short", 58836);
            symbols.put("doit curved", 58836);
            symbols.put("doit curved short", 58836);
            symbols.put("doit solid curved", 58836);
            symbols.put("doit solid curved short", 58836);
            addSmuflData(58836, "brassDoitShort", "other-technical");

            // This code has the same name and glyph name as 58836 but gets no symbols entry. Every
            // "doit ..." string in this method therefore resolves to 58836 or another 588xx code,
            // never to 119173.
            names.put(119173, "doit solid curved short");
            parents.put(119173, "articulations");
            addSmuflData(119173, "brassDoitShort", "other-technical");

            names.put(58837, "doit solid curved medium");
            parents.put(58837, "articulations");
            symbols.put("doit medium", 58837);
            symbols.put("doit solid medium", 58837);
            symbols.put("doit curved medium", 58837);
            symbols.put("doit solid curved medium", 58837);
            symbols.put("scoop solid medium", 58837);
            symbols.put("scoop curved medium", 58837);
            symbols.put("scoop solid curved medium", 58837);
            addSmuflData(58837, "brassDoitMedium", "other-technical");

            names.put(58838, "doit solid curved long");
            parents.put(58838, "articulations");
            symbols.put("doit long", 58838);
            symbols.put("doit solid long", 58838);
            symbols.put("doit curved long", 58838);
            symbols.put("doit solid curved long", 58838);
            symbols.put("scoop solid long", 58838);
            symbols.put("scoop curved long", 58838);
            symbols.put("scoop solid curved long", 58838);
            addSmuflData(58838, "brassDoitLong", "other-technical");

            names.put(58839, "falloff solid curved short");
            parents.put(58839, "articulations");
            symbols.put("falloff", 58839);
            symbols.put("falloff short", 58839);
            symbols.put("falloff solid", 58839);
            symbols.put("falloff solid short", 58839);
            symbols.put("falloff curved", 58839);
            symbols.put("falloff curved short", 58839);
            symbols.put("falloff solid curved", 58839);
            symbols.put("falloff solid curved short", 58839);
            addSmuflData(58839, "brassFallLipShort", "other-technical");

            // Like 119173, this code has no symbols entry, so "falloff" lookups return 58839.
            names.put(119174, "falloff solid curved short");
            parents.put(119174, "articulations");
            addSmuflData(119174, "brassFallLipShort", "other-technical");

            names.put(58840, "falloff solid curved medium");
            parents.put(58840, "articulations");
            symbols.put("falloff medium", 58840);
            symbols.put("falloff solid medium", 58840);
            symbols.put("falloff curved medium", 58840);
            symbols.put("falloff solid curved medium", 58840);
            // The medium and long "plop" spellings map to falloff codes 58840 and 58841. Plain
            // "plop" and "plop short" map to 58848 further down, and "plop straight" and "plop
            // wavy" go to 58842 and 58845. A plop lookup can therefore land on a code whose name
            // says falloff.
            symbols.put("plop medium", 58840);
            symbols.put("plop solid medium", 58840);
            symbols.put("plop curved medium", 58840);
            symbols.put("plop solid curved medium", 58840);
            addSmuflData(58840, "brassFallLipMedium", "other-technical");

            names.put(58841, "falloff solid curved long");
            parents.put(58841, "articulations");
            symbols.put("falloff long", 58841);
            symbols.put("falloff solid long", 58841);
            symbols.put("falloff curved long", 58841);
            symbols.put("falloff solid curved long", 58841);
            symbols.put("plop long", 58841);
            symbols.put("plop solid long", 58841);
            symbols.put("plop curved long", 58841);
            symbols.put("plop solid curved long", 58841);
            addSmuflData(58841, "brassFallLipLong", "other-technical");

            names.put(58842, "falloff solid straight short");
            parents.put(58842, "articulations");
            symbols.put("falloff straight", 58842);
            symbols.put("falloff straight short", 58842);
            symbols.put("falloff solid straight", 58842);
            symbols.put("falloff solid straight short", 58842);
            symbols.put("plop straight", 58842);
            symbols.put("plop straight short", 58842);
            symbols.put("plop solid straight", 58842);
            symbols.put("plop solid straight short", 58842);
            addSmuflData(58842, "brassFallSmoothShort", "other-technical");

            names.put(58843, "falloff solid straight medium");
            parents.put(58843, "articulations");
            symbols.put("falloff straight medium", 58843);
            symbols.put("falloff solid straight medium", 58843);
            symbols.put("plop straight medium", 58843);
            symbols.put("plop solid straight medium", 58843);
            addSmuflData(58843, "brassFallSmoothMedium", "other-technical");

            names.put(58844, "falloff solid straight long");
            parents.put(58844, "articulations");
            symbols.put("falloff straight long", 58844);
            symbols.put("falloff solid straight long", 58844);
            symbols.put("plop straight long", 58844);
            symbols.put("plop solid straight long", 58844);
            addSmuflData(58844, "brassFallSmoothLong", "other-technical");

            names.put(58845, "falloff wavy straight short");
            parents.put(58845, "articulations");
            symbols.put("falloff wavy", 58845);
            symbols.put("falloff wavy short", 58845);
            symbols.put("falloff wavy straight", 58845);
            symbols.put("falloff wavy straight short", 58845);
            symbols.put("plop wavy", 58845);
            symbols.put("plop wavy short", 58845);
            symbols.put("plop wavy straight", 58845);
            symbols.put("plop wavy straight short", 58845);
            addSmuflData(58845, "brassFallRoughShort", "other-technical");

            names.put(58846, "falloff wavy straight medium");
            parents.put(58846, "articulations");
            symbols.put("falloff wavy medium", 58846);
            symbols.put("falloff wavy straight medium", 58846);
            symbols.put("plop wavy medium", 58846);
            symbols.put("plop wavy straight medium", 58846);
            addSmuflData(58846, "brassFallRoughMedium", "other-technical");

            names.put(58847, "falloff wavy straight long");
            parents.put(58847, "articulations");
            symbols.put("falloff wavy long", 58847);
            symbols.put("falloff wavy straight long", 58847);
            symbols.put("plop wavy long", 58847);
            symbols.put("plop wavy straight long", 58847);
            addSmuflData(58847, "brassFallRoughLong", "other-technical");

            names.put(58848, "plop solid curved short");
            parents.put(58848, "articulations");
            symbols.put("plop", 58848);
            symbols.put("plop short", 58848);
            symbols.put("plop solid", 58848);
            symbols.put("plop solid short", 58848);
            symbols.put("plop curved", 58848);
            symbols.put("plop curved short", 58848);
            symbols.put("plop solid curved", 58848);
            symbols.put("plop solid curved short", 58848);
            addSmuflData(58848, "brassPlop", "other-technical");

            // The parent here is "technical", unlike the articulation entries above, though the
            // addSmuflData category stays "other-technical".
            names.put(58849, "flip");
            parents.put(58849, "technical");
            symbols.put("flip", 58849);
            addSmuflData(58849, "brassFlip", "other-technical");

            // This code has a name but no symbols entry, so "flip" resolves to 58849. The smear
            // and brass-bend pairs below follow the same pattern.
            names.put(119175, "flip");
            parents.put(119175, "technical");
            addSmuflData(119175, "brassFlip", "other-technical");

            names.put(58850, "smear");
            parents.put(58850, "technical");
            symbols.put("smear", 58850);
            addSmuflData(58850, "brassSmear", "other-technical");

            names.put(119176, "smear");
            parents.put(119176, "technical");
            addSmuflData(119176, "brassSmear", "other-technical");

            names.put(58851, "brass-bend");
            parents.put(58851, "technical");
            symbols.put("brass-bend", 58851);
            addSmuflData(58851, "brassBend", "other-technical");

            names.put(119177, "brass-bend");
            parents.put(119177, "technical");
            addSmuflData(119177, "brassBend", "other-technical");

            names.put(58852, "shake");
            // The parent is "ornaments" but the category passed to addSmuflData is
            // "other-technical". The two are set separately, so changing one does not change the
            // other.
            parents.put(58852, "ornaments");
            symbols.put("shake", 58852);
            addSmuflData(58852, "brassJazzTurn", "other-technical");

            names.put(58853, "stopped");
            parents.put(58853, "technical");
            symbols.put("stopped", 58853);
            addSmuflData(58853, "brassMuteClosed", "other-technical");

            names.put(58854, "half-muted");
            parents.put(58854, "technical");
            symbols.put("half-muted", 58854);
            addSmuflData(58854, "brassMuteHalfClosed", "other-technical");

            names.put(58855, "open");
            parents.put(58855, "technical");
            symbols.put("open", 58855);
            addSmuflData(58855, "brassMuteOpen", "other-technical");

            names.put(58856, "harmon-mute yes");
            parents.put(58856, "technical");
            symbols.put("harmon-mute yes", 58856);
            addSmuflData(58856, "brassHarmonMuteClosed", "other-technical");

            names.put(58857, "harmon-mute half left");
            parents.put(58857, "technical");
            symbols.put("harmon-mute half", 58857);
            symbols.put("harmon-mute half left", 58857);
            addSmuflData(58857, "brassHarmonMuteStemHalfLeft", "other-technical");

            names.put(58858, "harmon-mute half right");
            parents.put(58858, "technical");
            symbols.put("harmon-mute half right", 58858);
            addSmuflData(58858, "brassHarmonMuteStemHalfRight", "other-technical");

            names.put(58859, "harmon-mute no");
            parents.put(58859, "technical");
            symbols.put("harmon-mute", 58859);
            symbols.put("harmon-mute no", 58859);
            addSmuflData(58859, "brassHarmonMuteStemOpen", "other-technical");

            names.put(58860, "scoop solid straight short");
            parents.put(58860, "articulations");
            // Both "scoop straight" and "doit straight" land on this code, whose name starts with
            // "scoop".
            symbols.put("scoop straight", 58860);
            symbols.put("scoop straight short", 58860);
            symbols.put("scoop solid straight short", 58860);
            symbols.put("doit straight", 58860);
            symbols.put("doit straight short", 58860);
            symbols.put("doit solid straight short", 58860);
            addSmuflData(58860, "brassLiftSmoothShort", "other-technical");

            names.put(58861, "scoop solid straight medium");
            parents.put(58861, "articulations");
            symbols.put("scoop straight medium", 58861);
            symbols.put("scoop solid straight medium", 58861);
            symbols.put("doit straight medium", 58861);
            symbols.put("doit solid straight medium", 58861);
            addSmuflData(58861, "brassLiftSmoothMedium", "other-technical");

            names.put(58862, "scoop solid straight long");
            parents.put(58862, "articulations");
            symbols.put("scoop straight long", 58862);
            symbols.put("scoop solid straight long", 58862);
            symbols.put("doit straight long", 58862);
            symbols.put("doit solid straight long", 58862);
            addSmuflData(58862, "brassLiftSmoothLong", "other-technical");

            // This code gets glyph data only. names, parents and symbols hold no entry for 58863,
            // so lookups in those maps miss it.
            addSmuflData(58863, "brassValveTrill", "other-technical");

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeBrassTechniques");
        }
    }

    /**
     * In this method, each tonguing mark's above form (58864, 58866) is the one put into symbols.
     * The below forms and the second copies of the above forms share their names but can be
     * reached only by code.
     */
    private void initializeWindTechniques() {
        /*
         * The following code adds the wind technique symbols to the maps.
         */

        try {

            names.put(58864, "double-tongue");
            parents.put(58864, "technical");
            symbols.put("double-tongue", 58864);
            addSmuflData(58864, "doubleTongueAbove", "other-technical");

            names.put(119178, "double-tongue");
            parents.put(119178, "technical");
            addSmuflData(119178, "doubleTongueAbove", "other-technical");

            // This code has the same name as 58864 and no symbols entry, so "double-tongue"
            // resolves to the above form.
            names.put(58865, "double-tongue");
            parents.put(58865, "technical");
            addSmuflData(58865, "doubleTongueBelow", "other-technical");

            names.put(58866, "triple-tongue");
            parents.put(58866, "technical");
            symbols.put("triple-tongue", 58866);
            addSmuflData(58866, "tripleTongueAbove", "other-technical");

            names.put(119179, "triple-tongue");
            parents.put(119179, "technical");
            addSmuflData(119179, "tripleTongueAbove", "other-technical");

            names.put(58867, "triple-tongue");
            parents.put(58867, "technical");
            addSmuflData(58867, "tripleTongueBelow", "other-technical");

            // This code and those up to 58891 below, except 58874, get only glyph data. names,
            // parents and symbols have no entry for them, so they can be found only by code.
            addSmuflData(58868, "windClosedHole", "other-technical");
            addSmuflData(58869, "windThreeQuartersClosedHole", "other-technical");
            addSmuflData(58870, "windHalfClosedHole1", "other-technical");
            addSmuflData(58871, "windHalfClosedHole2", "other-technical");
            addSmuflData(58872, "windHalfClosedHole3", "other-technical");
            addSmuflData(58873, "windOpenHole", "other-technical");

            // The parent is "ornaments" while the category is "other-technical". There is no
            // symbols entry, so "trill-mark" does not resolve to this code here.
            names.put(58874, "trill-mark");
            parents.put(58874, "ornaments");
            addSmuflData(58874, "windTrillKey", "other-technical");

            addSmuflData(58875, "windFlatEmbouchure", "other-technical");
            addSmuflData(58876, "windSharpEmbouchure", "other-technical");
            addSmuflData(58877, "windRelaxedEmbouchure", "other-technical");
            addSmuflData(58878, "windLessRelaxedEmbouchure", "other-technical");
            addSmuflData(58879, "windTightEmbouchure", "other-technical");
            addSmuflData(58880, "windLessTightEmbouchure", "other-technical");
            addSmuflData(58881, "windVeryTightEmbouchure", "other-technical");
            addSmuflData(58882, "windWeakAirPressure", "other-technical");
            addSmuflData(58883, "windStrongAirPressure", "other-technical");

            addSmuflData(58884, "windReedPositionNormal", "other-technical");
            addSmuflData(58885, "windReedPositionOut", "other-technical");
            addSmuflData(58886, "windReedPositionIn", "other-technical");

            addSmuflData(58887, "windMultiphonicsBlackStem", "other-technical");
            addSmuflData(58888, "windMultiphonicsWhiteStem", "other-technical");
            addSmuflData(58889, "windMultiphonicsBlackWhiteStem", "other-technical");
            addSmuflData(58890, "windMouthpiecePop", "other-technical");
            addSmuflData(58891, "windRimOnly", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWindTechniques");
        }
    }
}
