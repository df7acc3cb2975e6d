package com.fenlevia.fonttools;

/**
 * Abstract table of SMuFL glyphs. Each pictogram below is registered by the same four calls: code
 * point to readable name, code point to parent group, readable name back to code point, and code
 * point to its SMuFL glyph name with a category. The code points all lie in the Unicode Private
 * Use Area (U+E000 to U+F8FF), where SMuFL places its glyphs, so they mean nothing outside a SMuFL
 * font.
 */
public abstract class SmuflFont extends MusicFont {
    
    /**
     * Registers the drum pictograms, 0xe6d0 through 0xe6e4. That is 21 consecutive code points
     * (0xe4 - 0xd0 = 0x14 = 20, plus one). Each method in this file fills one run that starts on a
     * multiple of 0x10. Code points between runs, such as 0xe6e5 to 0xe6ef, get no entry here.
     */
    private void initializeDrumsPictograms() {
        try {
            // The readable name is written twice, once in names and once in symbols. The two
            // strings must match exactly, or a lookup by name will not reach this code point.
            // Names must also stay unique across every method here, because symbols is keyed by
            // them.
            names.put(0xe6d0, "timpani");
            // The parent is "percussion" for every glyph in this file, whatever the first word of
            // the readable name is.
            parents.put(0xe6d0, "percussion");
            symbols.put("timpani", 0xe6d0);
            // The second argument is the SMuFL glyph name, spelled and cased as the standard gives
            // it. It is kept apart from the readable name and need not match it. The category
            // "other-notation" is the same for every pictogram in this file.
            addSmuflData(0xe6d0, "pictTimpani", "other-notation");
            names.put(0xe6d1, "membrane snare drum");
            parents.put(0xe6d1, "percussion");
            symbols.put("membrane snare drum", 0xe6d1);
            addSmuflData(0xe6d1, "pictSnareDrum", "other-notation");
            names.put(0xe6d2, "membrane snare drum snares off");
            parents.put(0xe6d2, "percussion");
            symbols.put("membrane snare drum snares off", 0xe6d2);
            addSmuflData(0xe6d2, "pictSnareDrumSnaresOff", "other-notation");
            names.put(0xe6d3, "membrane military drum");
            parents.put(0xe6d3, "percussion");
            symbols.put("membrane military drum", 0xe6d3);
            addSmuflData(0xe6d3, "pictSnareDrumMilitary", "other-notation");
            names.put(0xe6d4, "membrane bass drum");
            parents.put(0xe6d4, "percussion");
            symbols.put("membrane bass drum", 0xe6d4);
            addSmuflData(0xe6d4, "pictBassDrum", "other-notation");
            names.put(0xe6d5, "membrane bass drum on side");
            parents.put(0xe6d5, "percussion");
            symbols.put("membrane bass drum on side", 0xe6d5);
            addSmuflData(0xe6d5, "pictBassDrumOnSide", "other-notation");
            names.put(0xe6d6, "membrane tenor drum");
            parents.put(0xe6d6, "percussion");
            symbols.put("membrane tenor drum", 0xe6d6);
            addSmuflData(0xe6d6, "pictTenorDrum", "other-notation");
            names.put(0xe6d7, "membrane tomtom");
            parents.put(0xe6d7, "percussion");
            symbols.put("membrane tomtom", 0xe6d7);
            addSmuflData(0xe6d7, "pictTomTom", "other-notation");
            names.put(0xe6d8, "membrane Chinese tomtom");
            parents.put(0xe6d8, "percussion");
            symbols.put("membrane Chinese tomtom", 0xe6d8);
            addSmuflData(0xe6d8, "pictTomTomChinese", "other-notation");
            names.put(0xe6d9, "membrane Japanese tomtom");
            parents.put(0xe6d9, "percussion");
            symbols.put("membrane Japanese tomtom", 0xe6d9);
            addSmuflData(0xe6d9, "pictTomTomJapanese", "other-notation");
            names.put(0xe6da, "membrane Indo-American tomtom");
            parents.put(0xe6da, "percussion");
            symbols.put("membrane Indo-American tomtom", 0xe6da);
            addSmuflData(0xe6da, "pictTomTomIndoAmerican", "other-notation");
            names.put(0xe6db, "membrane tambourine");
            parents.put(0xe6db, "percussion");
            symbols.put("membrane tambourine", 0xe6db);
            addSmuflData(0xe6db, "pictTambourine", "other-notation");
            names.put(0xe6dc, "membrane timbales");
            parents.put(0xe6dc, "percussion");
            symbols.put("membrane timbales", 0xe6dc);
            addSmuflData(0xe6dc, "pictTimbales", "other-notation");
            names.put(0xe6dd, "membrane bongos");
            parents.put(0xe6dd, "percussion");
            symbols.put("membrane bongos", 0xe6dd);
            addSmuflData(0xe6dd, "pictBongos", "other-notation");
            names.put(0xe6de, "membrane conga drum");
            parents.put(0xe6de, "percussion");
            symbols.put("membrane conga drum", 0xe6de);
            addSmuflData(0xe6de, "pictConga", "other-notation");
            names.put(0xe6df, "wood log drum");
            parents.put(0xe6df, "percussion");
            symbols.put("wood log drum", 0xe6df);
            addSmuflData(0xe6df, "pictLogDrum", "other-notation");
            names.put(0xe6e0, "wood slit drum");
            parents.put(0xe6e0, "percussion");
            symbols.put("wood slit drum", 0xe6e0);
            addSmuflData(0xe6e0, "pictSlitDrum", "other-notation");
            // The first word of the readable name gives the material or kind, not the method that
            // holds the glyph. This drum is "metal" while its neighbours are "membrane" or "wood".
            names.put(0xe6e1, "metal brake drum");
            parents.put(0xe6e1, "percussion");
            symbols.put("metal brake drum", 0xe6e1);
            addSmuflData(0xe6e1, "pictBrakeDrum", "other-notation");
            names.put(0xe6e2, "membrane goblet drum");
            parents.put(0xe6e2, "percussion");
            symbols.put("membrane goblet drum", 0xe6e2);
            addSmuflData(0xe6e2, "pictGobletDrum", "other-notation");
            names.put(0xe6e3, "membrane tabla");
            parents.put(0xe6e3, "percussion");
            symbols.put("membrane tabla", 0xe6e3);
            addSmuflData(0xe6e3, "pictTabla", "other-notation");
            names.put(0xe6e4, "membrane cuica");
            parents.put(0xe6e4, "percussion");
            symbols.put("membrane cuica", 0xe6e4);
            addSmuflData(0xe6e4, "pictCuica", "other-notation");
        } catch (Exception e) {
            // Any exception from the calls above is rethrown unchecked, with the method name as
            // context. Entries already put are not removed. So a failure in addSmuflData leaves
            // that glyph with a name, parent and symbol but no SMuFL data. The message text names
            // the method, so keep it in step if the method is renamed.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeDrumsPictograms");
        }
    }

    /**
     * Registers the wooden struck or scraped pictograms, 0xe6f0 through 0xe6fc, which is 13 code
     * points.
     */
    private void initializeWoodenStruckOrScrapedPercussionPictograms() {
        try {
            // The material prefix is followed by the full instrument name, so "wood wood block"
            // repeats the word. Lookups in symbols need the string exactly as written here.
            names.put(0xe6f0, "wood wood block");
            parents.put(0xe6f0, "percussion");
            symbols.put("wood wood block", 0xe6f0);
            addSmuflData(0xe6f0, "pictWoodBlock", "other-notation");
            names.put(0xe6f1, "wood temple block");
            parents.put(0xe6f1, "percussion");
            symbols.put("wood temple block", 0xe6f1);
            addSmuflData(0xe6f1, "pictTempleBlocks", "other-notation");
            names.put(0xe6f2, "wood claves");
            parents.put(0xe6f2, "percussion");
            symbols.put("wood claves", 0xe6f2);
            addSmuflData(0xe6f2, "pictClaves", "other-notation");
            names.put(0xe6f3, "wood guiro");
            parents.put(0xe6f3, "percussion");
            symbols.put("wood guiro", 0xe6f3);
            addSmuflData(0xe6f3, "pictGuiro", "other-notation");
            names.put(0xe6f4, "wood ratchet");
            parents.put(0xe6f4, "percussion");
            symbols.put("wood ratchet", 0xe6f4);
            addSmuflData(0xe6f4, "pictRatchet", "other-notation");
            // The readable name says "rattle" while the SMuFL name says "Ratchet". Each follows
            // its own scheme, so do not align one with the other.
            names.put(0xe6f5, "wood football rattle");
            parents.put(0xe6f5, "percussion");
            symbols.put("wood football rattle", 0xe6f5);
            addSmuflData(0xe6f5, "pictFootballRatchet", "other-notation");
            names.put(0xe6f6, "wood whip");
            parents.put(0xe6f6, "percussion");
            symbols.put("wood whip", 0xe6f6);
            addSmuflData(0xe6f6, "pictWhip", "other-notation");
            names.put(0xe6f7, "wood board clapper");
            parents.put(0xe6f7, "percussion");
            symbols.put("wood board clapper", 0xe6f7);
            addSmuflData(0xe6f7, "pictBoardClapper", "other-notation");
            names.put(0xe6f8, "wood castanets");
            parents.put(0xe6f8, "percussion");
            symbols.put("wood castanets", 0xe6f8);
            addSmuflData(0xe6f8, "pictCastanets", "other-notation");
            names.put(0xe6f9, "wood castanets with handle");
            parents.put(0xe6f9, "percussion");
            symbols.put("wood castanets with handle", 0xe6f9);
            addSmuflData(0xe6f9, "pictCastanetsWithHandle", "other-notation");
            names.put(0xe6fa, "wood quijada");
            parents.put(0xe6fa, "percussion");
            symbols.put("wood quijada", 0xe6fa);
            addSmuflData(0xe6fa, "pictQuijada", "other-notation");
            names.put(0xe6fb, "wood bamboo scraper");
            parents.put(0xe6fb, "percussion");
            symbols.put("wood bamboo scraper", 0xe6fb);
            addSmuflData(0xe6fb, "pictBambooScraper", "other-notation");
            names.put(0xe6fc, "wood reco-reco");
            parents.put(0xe6fc, "percussion");
            symbols.put("wood reco-reco", 0xe6fc);
            addSmuflData(0xe6fc, "pictRecoReco", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWoodenStruckOrScrapedPercussionPictograms");
        }
    }

    /**
     * Only two glyphs, 0xe700 and 0xe701. The "effect" entry gets the same parent as the "metal"
     * one.
     */
    private void initializeMetallicStruckPercussionPictograms() {
        try {
            names.put(0xe700, "metal triangle");
            parents.put(0xe700, "percussion");
            symbols.put("metal triangle", 0xe700);
            addSmuflData(0xe700, "pictTriangle", "other-notation");
            names.put(0xe701, "effect anvil");
            parents.put(0xe701, "percussion");
            symbols.put("effect anvil", 0xe701);
            addSmuflData(0xe701, "pictAnvil", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMetallicStruckPercussionPictograms");
        }
    }

    /**
     * Registers the bell pictograms, 0xe710 through 0xe71a, which is 11 code points.
     */
    private void initializeBellsPictograms() {
        try {
            names.put(0xe710, "metal sleigh bells");
            parents.put(0xe710, "percussion");
            symbols.put("metal sleigh bells", 0xe710);
            addSmuflData(0xe710, "pictSleighBell", "other-notation");
            names.put(0xe711, "metal cowbell");
            parents.put(0xe711, "percussion");
            symbols.put("metal cowbell", 0xe711);
            addSmuflData(0xe711, "pictCowBell", "other-notation");
            names.put(0xe712, "metal almglocken");
            parents.put(0xe712, "percussion");
            symbols.put("metal almglocken", 0xe712);
            addSmuflData(0xe712, "pictAlmglocken", "other-notation");
            names.put(0xe713, "metal bell plate");
            parents.put(0xe713, "percussion");
            symbols.put("metal bell plate", 0xe713);
            addSmuflData(0xe713, "pictBellPlate", "other-notation");
            names.put(0xe714, "metal bell");
            parents.put(0xe714, "percussion");
            symbols.put("metal bell", 0xe714);
            addSmuflData(0xe714, "pictBell", "other-notation");
            names.put(0xe715, "metal handbell");
            parents.put(0xe715, "percussion");
            symbols.put("metal handbell", 0xe715);
            addSmuflData(0xe715, "pictHandbell", "other-notation");
            names.put(0xe716, "metal cencerro");
            parents.put(0xe716, "percussion");
            symbols.put("metal cencerro", 0xe716);
            addSmuflData(0xe716, "pictCencerro", "other-notation");
            names.put(0xe717, "metal agogo");
            parents.put(0xe717, "percussion");
            symbols.put("metal agogo", 0xe717);
            addSmuflData(0xe717, "pictAgogo", "other-notation");
            names.put(0xe718, "metal shell bells");
            parents.put(0xe718, "percussion");
            symbols.put("metal shell bells", 0xe718);
            addSmuflData(0xe718, "pictShellBells", "other-notation");
            names.put(0xe719, "metal jingle bells");
            parents.put(0xe719, "percussion");
            symbols.put("metal jingle bells", 0xe719);
            addSmuflData(0xe719, "pictJingleBells", "other-notation");
            names.put(0xe71a, "metal bell tree");
            parents.put(0xe71a, "percussion");
            symbols.put("metal bell tree", 0xe71a);
            addSmuflData(0xe71a, "pictBellTree", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeBellsPictograms");
        }
    }

    /**
     * Registers the cymbal pictograms, 0xe720 through 0xe72a, which is 11 code points. The last
     * two are "stick-location" marks rather than instruments, but they share the "percussion"
     * parent.
     */
    private void initializeCymbalsPictograms() {
        try {
            names.put(0xe720, "metal crash cymbals");
            parents.put(0xe720, "percussion");
            symbols.put("metal crash cymbals", 0xe720);
            addSmuflData(0xe720, "pictCrashCymbals", "other-notation");
            names.put(0xe721, "metal suspended cymbal");
            parents.put(0xe721, "percussion");
            symbols.put("metal suspended cymbal", 0xe721);
            addSmuflData(0xe721, "pictSuspendedCymbal", "other-notation");
            names.put(0xe722, "metal hi-hat");
            parents.put(0xe722, "percussion");
            symbols.put("metal hi-hat", 0xe722);
            addSmuflData(0xe722, "pictHiHat", "other-notation");
            // This entry and 0xe722 differ only in the last word of the readable name. Each must
            // keep a distinct string, or one symbols entry would take the other's key. The SMuFL
            // name here ends in "OnStand", not "Cymbals".
            names.put(0xe723, "metal hi-hat cymbals");
            parents.put(0xe723, "percussion");
            symbols.put("metal hi-hat cymbals", 0xe723);
            addSmuflData(0xe723, "pictHiHatOnStand", "other-notation");
            names.put(0xe724, "metal sizzle cymbal");
            parents.put(0xe724, "percussion");
            symbols.put("metal sizzle cymbal", 0xe724);
            addSmuflData(0xe724, "pictSizzleCymbal", "other-notation");
            names.put(0xe725, "metal Vietnamese hat");
            parents.put(0xe725, "percussion");
            symbols.put("metal Vietnamese hat", 0xe725);
            addSmuflData(0xe725, "pictVietnameseHat", "other-notation");
            names.put(0xe726, "metal Chinese cymbal");
            parents.put(0xe726, "percussion");
            symbols.put("metal Chinese cymbal", 0xe726);
            addSmuflData(0xe726, "pictChineseCymbal", "other-notation");
            names.put(0xe727, "metal finger cymbals");
            parents.put(0xe727, "percussion");
            symbols.put("metal finger cymbals", 0xe727);
            addSmuflData(0xe727, "pictFingerCymbals", "other-notation");
            names.put(0xe728, "metal cymbal tongs");
            parents.put(0xe728, "percussion");
            symbols.put("metal cymbal tongs", 0xe728);
            addSmuflData(0xe728, "pictCymbalTongs", "other-notation");
            names.put(0xe729, "stick-location cymbal edge");
            parents.put(0xe729, "percussion");
            symbols.put("stick-location cymbal edge", 0xe729);
            addSmuflData(0xe729, "pictEdgeOfCymbal", "other-notation");
            names.put(0xe72a, "stick-location cymbal bell");
            parents.put(0xe72a, "percussion");
            symbols.put("stick-location cymbal bell", 0xe72a);
            addSmuflData(0xe72a, "pictBellOfCymbal", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeCymbalsPictograms");
        }
    }

    /**
     * Registers the gong pictograms, 0xe730 through 0xe734, which is 5 code points. The last one
     * uses the "beater" prefix.
     */
    private void initializeGongsPictograms() {
        try {
            names.put(0xe730, "metal tam tam");
            parents.put(0xe730, "percussion");
            symbols.put("metal tam tam", 0xe730);
            addSmuflData(0xe730, "pictTamTam", "other-notation");
            names.put(0xe731, "metal tam tam with beater");
            parents.put(0xe731, "percussion");
            symbols.put("metal tam tam with beater", 0xe731);
            addSmuflData(0xe731, "pictTamTamWithBeater", "other-notation");
            names.put(0xe732, "metal gong");
            parents.put(0xe732, "percussion");
            symbols.put("metal gong", 0xe732);
            addSmuflData(0xe732, "pictGong", "other-notation");
            names.put(0xe733, "metal domed gong");
            parents.put(0xe733, "percussion");
            symbols.put("metal domed gong", 0xe733);
            // The readable name says "domed" while the SMuFL name says "WithButton". Lookups by
            // SMuFL name need the second form.
            addSmuflData(0xe733, "pictGongWithButton", "other-notation");
            names.put(0xe734, "beater slide brush on gong");
            parents.put(0xe734, "percussion");
            symbols.put("beater slide brush on gong", 0xe734);
            addSmuflData(0xe734, "pictSlideBrushOnGong", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGongsPictograms");
        }
    }

    /**
     * Registers the shaker and rattle pictograms, 0xe740 through 0xe748, which is 9 code points.
     * "wood maraca" and "wood maracas" differ by one letter and both must stay distinct in
     * symbols.
     */
    private void initializeShakersOrRattlesPictograms() {
        try {
            names.put(0xe740, "metal flexatone");
            parents.put(0xe740, "percussion");
            symbols.put("metal flexatone", 0xe740);
            addSmuflData(0xe740, "pictFlexatone", "other-notation");
            names.put(0xe741, "wood maraca");
            parents.put(0xe741, "percussion");
            symbols.put("wood maraca", 0xe741);
            addSmuflData(0xe741, "pictMaraca", "other-notation");
            names.put(0xe742, "wood maracas");
            parents.put(0xe742, "percussion");
            symbols.put("wood maracas", 0xe742);
            addSmuflData(0xe742, "pictMaracas", "other-notation");
            names.put(0xe743, "wood cabasa");
            parents.put(0xe743, "percussion");
            symbols.put("wood cabasa", 0xe743);
            addSmuflData(0xe743, "pictCabasa", "other-notation");
            names.put(0xe744, "effect thunder sheet");
            parents.put(0xe744, "percussion");
            symbols.put("effect thunder sheet", 0xe744);
            addSmuflData(0xe744, "pictThundersheet", "other-notation");
            names.put(0xe745, "wood vibraslap");
            parents.put(0xe745, "percussion");
            symbols.put("wood vibraslap", 0xe745);
            addSmuflData(0xe745, "pictVibraslap", "other-notation");
            names.put(0xe746, "metal sistrum");
            parents.put(0xe746, "percussion");
            symbols.put("metal sistrum", 0xe746);
            addSmuflData(0xe746, "pictSistrum", "other-notation");
            names.put(0xe747, "wood rainstick");
            parents.put(0xe747, "percussion");
            symbols.put("wood rainstick", 0xe747);
            addSmuflData(0xe747, "pictRainstick", "other-notation");
            names.put(0xe748, "metal chain rattle");
            parents.put(0xe748, "percussion");
            symbols.put("metal chain rattle", 0xe748);
            addSmuflData(0xe748, "pictChainRattle", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeShakersOrRattlesPictograms");
        }
    }

    /**
     * Registers the whistle and aerophone pictograms, 0xe750 through 0xe75a, which is 11 code
     * points. Every readable name in this run uses the "effect" prefix.
     */
    private void initializeWhistlesAndAerophonesPictograms() {
        try {
            names.put(0xe750, "effect slide whistle");
            parents.put(0xe750, "percussion");
            symbols.put("effect slide whistle", 0xe750);
            addSmuflData(0xe750, "pictSlideWhistle", "other-notation");
            names.put(0xe751, "effect bird whistle");
            parents.put(0xe751, "percussion");
            symbols.put("effect bird whistle", 0xe751);
            addSmuflData(0xe751, "pictBirdWhistle", "other-notation");
            names.put(0xe752, "effect police whistle");
            parents.put(0xe752, "percussion");
            symbols.put("effect police whistle", 0xe752);
            addSmuflData(0xe752, "pictPoliceWhistle", "other-notation");
            names.put(0xe753, "effect siren");
            parents.put(0xe753, "percussion");
            symbols.put("effect siren", 0xe753);
            addSmuflData(0xe753, "pictSiren", "other-notation");
            names.put(0xe754, "effect wind machine");
            parents.put(0xe754, "percussion");
            symbols.put("effect wind machine", 0xe754);
            addSmuflData(0xe754, "pictWindMachine", "other-notation");
            // The readable name says "auto horn" while the SMuFL name says "CarHorn". Searching
            // for one will not find the other.
            names.put(0xe755, "effect auto horn");
            parents.put(0xe755, "percussion");
            symbols.put("effect auto horn", 0xe755);
            addSmuflData(0xe755, "pictCarHorn", "other-notation");
            names.put(0xe756, "effect klaxon horn");
            parents.put(0xe756, "percussion");
            symbols.put("effect klaxon horn", 0xe756);
            addSmuflData(0xe756, "pictKlaxonHorn", "other-notation");
            names.put(0xe757, "effect duck call");
            parents.put(0xe757, "percussion");
            symbols.put("effect duck call", 0xe757);
            addSmuflData(0xe757, "pictDuckCall", "other-notation");
            names.put(0xe758, "effect wind whistle");
            parents.put(0xe758, "percussion");
            symbols.put("effect wind whistle", 0xe758);
            addSmuflData(0xe758, "pictWindWhistle", "other-notation");
            names.put(0xe759, "effect megaphone");
            parents.put(0xe759, "percussion");
            symbols.put("effect megaphone", 0xe759);
            addSmuflData(0xe759, "pictMegaphone", "other-notation");
            names.put(0xe75a, "effect lotus flute");
            parents.put(0xe75a, "percussion");
            symbols.put("effect lotus flute", 0xe75a);
            addSmuflData(0xe75a, "pictLotusFlute", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWhistlesAndAerophonesPictograms");
        }
    }

    /**
     * Registers the remaining percussion pictograms, 0xe760 through 0xe767, which is 8 code
     * points. The prefixes here are mixed: "effect", "wood", "glass" and "metal".
     */
    private void initializeMiscellaneousPercussionInstrumentPictograms() {
        try {
            // The readable name says "gun shot" while the SMuFL name says "PistolShot".
            names.put(0xe760, "effect gun shot");
            parents.put(0xe760, "percussion");
            symbols.put("effect gun shot", 0xe760);
            addSmuflData(0xe760, "pictPistolShot", "other-notation");
            names.put(0xe761, "effect cannon");
            parents.put(0xe761, "percussion");
            symbols.put("effect cannon", 0xe761);
            addSmuflData(0xe761, "pictCannon", "other-notation");
            names.put(0xe762, "wood sandpaper blocks");
            parents.put(0xe762, "percussion");
            symbols.put("wood sandpaper blocks", 0xe762);
            addSmuflData(0xe762, "pictSandpaperBlocks", "other-notation");
            names.put(0xe763, "effect lions roar");
            parents.put(0xe763, "percussion");
            symbols.put("effect lions roar", 0xe763);
            addSmuflData(0xe763, "pictLionsRoar", "other-notation");
            // As with "wood wood block", the "glass" prefix repeats the first word of the
            // instrument name. Keep the doubled word when looking this glyph up by name.
            names.put(0xe764, "glass glass harp");
            parents.put(0xe764, "percussion");
            symbols.put("glass glass harp", 0xe764);
            addSmuflData(0xe764, "pictGlassHarp", "other-notation");
            names.put(0xe765, "glass glass harmonica");
            parents.put(0xe765, "percussion");
            symbols.put("glass glass harmonica", 0xe765);
            addSmuflData(0xe765, "pictGlassHarmonica", "other-notation");
            names.put(0xe766, "metal musical saw");
            parents.put(0xe766, "percussion");
            symbols.put("metal musical saw", 0xe766);
            addSmuflData(0xe766, "pictMusicalSaw", "other-notation");
            names.put(0xe767, "metal jaw harp");
            parents.put(0xe767, "percussion");
            symbols.put("metal jaw harp", 0xe767);
            addSmuflData(0xe767, "pictJawHarp", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMiscellaneousPercussionInstrumentPictograms");
        }
    }
}
