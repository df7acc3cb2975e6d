/*
 * Answers questions about known music font names and hands out the MusicFont object that renders a
 * given name. Fixed immutable sets and maps classify names (SMuFL or not, built in for a version,
 * handwritten, Maestro-compatible, generic style) and translate between legacy and SMuFL names and
 * preferred fonts for symbols. getFont is the stateful entry point: it picks a subclass instance
 * by checking the classification sets in a fixed order, then caches it per name in fontMappings so
 * later calls skip the dispatch. initializeFullSmuflFont must run before getFullSmuflFont or the
 * SMuFL-symbol fallback return anything but an empty string.
 */
package com.fenlevia.fonttools;

import com.fenlevia.finaletools.Pdk;
import com.fenlevia.finaletools.Version;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Lookup of supported music fonts.
 * 
 * Maps font names to MusicFont instances, keeping one shared instance per font name,
 * and classifies fonts (built-in, SMuFL, handwritten, Maestro-compatible, generic style).
 */
public abstract class MusicFont extends FinaleFont {

    /**
     * Cache filled only by getFont, keyed by the exact name passed in. Unknown names are cached
     * too, so after one getFont call hasFont reports true for that name. Several names can map to
     * the same object, for example every Maestro-compatible name.
     */
    private static final HashMap<String, MusicFont> fontMappings = new HashMap<>();
    
    /**
     * Names that getFont routes to FinaleSmuflFont; the same six names make up the extra part of
     * fullBuiltinFonts, so both lists must change together.
     */
    private static final Set<String> finaleSmuflFonts = Set.of(
        "Finale Ash",
        "Finale Broadway",
        "Finale Engraver",
        "Finale Jazz",
        "Finale Maestro",
        "Finale Legacy"
    );
    /**
     * Helper kept private because getFont and isSmufl are its only callers here; names are
     * compared exactly, with no case folding or trimming.
     */
    private static boolean isFinaleSmufl(String name) { return finaleSmuflFonts.contains(name); }
    
    /**
     * Third-party SMuFL names that getFont routes to GenericSmuflFont; no name here also appears
     * in finaleSmuflFonts, so the two checks in isSmufl never both match.
     */
    private static final Set<String> genericSmuflFonts = Set.of(
        "Bravura",
        "Leipzig",
        "Leland",
        "MTF-Arnold",
        "MTF-Beethoven",
        "MTF-Cadence",
        "MTF-Haydn",
        "MTF-Scorlatti",
        "November2",
        "Petaluma"
    );
    private static boolean isGenericSmufl(String name) { return genericSmuflFonts.contains(name); }
    
    /**
     * Only read by isFullSmufl; it states which names are full SMuFL sets and is independent of
     * initializeFullSmuflFont, which checks what is installed on the system.
     */
    private static final Set<String> fullSmuflFonts = Set.of(
        "Bravura",
        "Finale Maestro"
    );
    
    /**
     * Every name getFont treats as known: the union of both SMuFL sets, the legacy built-in names
     * and other music fonts. A name missing here goes to the unknown-font branch of getFont even
     * if its switch has a case for it.
     */
    private static final Set<String> musicFonts = Set.of(
        "Finale Ash",
        "Finale Broadway",
        "Finale Engraver",
        "Finale Jazz",
        "Finale Maestro",
        "Finale Legacy",
        "Bravura",
        "Leipzig",
        "Leland",
        "MTF-Arnold",
        "MTF-Beethoven",
        "MTF-Cadence",
        "MTF-Haydn",
        "MTF-Scorlatti",
        "November2",
        "Petaluma",
        "Broadway Copyist",
        "EngraverFontSet",
        "Engraver Font Set",
        "Jazz",
        "Maestro",
        "Maestro Wide",
        "Petrucci",
        "Chaconne",
        "Kousaku",
        "AshMusic",
        "FJHGraceNotes",
        "GoldenAgeMusic",
        "GraceNotesFLF",
        "LeeMusic",
        "LeonardoII",
        "Leonardo II",
        "November",
        "Oslo",
        "Paris",
        "RussMusic",
        "Sonata",
        "StockholmClassic",
        "StockholmPlate",
        "Vienna");

    /**
     * True for a listed name or for any name already cached by getFont, including unknown names
     * that got a generic object; contains answers only for the fixed list.
     */
    public static boolean hasFont(String name) { return musicFonts.contains(name) || fontMappings.containsKey(name); }

    /**
     * Checks only the fixed list, so the result does not depend on earlier getFont calls, unlike
     * hasFont.
     */
    public static boolean contains(String name) { return musicFonts.contains(name); }

    /**
     * Returns the generic legacy object directly, without touching the fontMappings cache.
     */
    public static MusicFont getGeneric() { return GenericMusicFont.getInstance(); }
    
    // Fonts that are built into Finale:
    // - before Finale 27 only the legacy names count as built in.
    // - from Finale 27 on, the "Finale *" SMuFL fonts are built in as well.
    private static final Set<String> legacyBuiltinFonts = Set.of(
        "Broadway Copyist",
        "EngraverFontSet",
        "Engraver Font Set",
        "Jazz",
        "Maestro",
        "Maestro Wide",
        "Petrucci");
    /**
     * The legacy built-in names plus the six names of finaleSmuflFonts; isBuiltin picks this set
     * or the shorter one by version.
     */
    private static final Set<String> fullBuiltinFonts = Set.of(
        "Finale Ash",
        "Finale Broadway",
        "Finale Engraver",
        "Finale Jazz",
        "Finale Maestro",
        "Finale Legacy",
        "Broadway Copyist",
        "EngraverFontSet",
        "Engraver Font Set",
        "Jazz",
        "Maestro",
        "Maestro Wide",
        "Petrucci");
    /**
     * Both sets hold exact names, so a name missing from both, or a misspelled one, is never built
     * in whatever the version.
     */
    public static boolean isBuiltin(String name, Version version) {
        // When version.GE(Version.FIN_27) is true the larger set is used, so a SMuFL built-in name
        // counts as built in only on that side of the check; a legacy name is built in either way.
        if (version.GE(Version.FIN_27))
            return fullBuiltinFonts.contains(name);
        return legacyBuiltinFonts.contains(name);
    }

    /**
     * True when the name is in either SMuFL set; it does not consult fontMappings, so an unknown
     * name served by GenericSmuflFont in getFont still returns false here.
     */
    public static boolean isSmufl(String
        name) { return isFinaleSmufl(name) || isGenericSmufl(name); }

    // maps legacy built-in font names to the equivalent SMuFL names.
    private static final Map<String, String> legacyToSmufl = Map.ofEntries(
        Map.entry("Finale Ash", "Finale Ash"),
        Map.entry("Finale Broadway", "Finale Broadway"),
        Map.entry("Finale Engraver", "Finale Engraver"),
        Map.entry("Finale Jazz", "Finale Jazz"),
        Map.entry("Finale Legacy", "Finale Legacy"),
        Map.entry("Finale Maestro", "Finale Maestro"),
        Map.entry("Broadway Copyist", "Finale Broadway"),
        Map.entry("EngraverFontSet", "Finale Engraver"),
        Map.entry("Engraver Font Set", "Finale Engraver"),
        Map.entry("Jazz", "Finale Jazz"),
        Map.entry("Maestro", "Finale Maestro"),
        Map.entry("Maestro Wide", "Finale Maestro"),
        Map.entry("Petrucci", "Finale Legacy")
    );
    /**
     * The map lists SMuFL names mapped to themselves, so a name already in SMuFL form passes
     * through unchanged; names not in the map, including third-party fonts, return an empty string
     * rather than null.
     */
    static public String getSmuflForLegacy(String name) { return legacyToSmufl.getOrDefault(name, ""); }

    // maps SMuFL built-in font names to the equivalent legacy names.
    private static final Map<String, String> smuflToLegacy = Map.ofEntries(
        Map.entry("Finale Ash", "Broadway Copyist"),
        Map.entry("Finale Broadway", "Broadway Copyist"),
        Map.entry("Finale Engraver", "EngraverFontSet"),
        Map.entry("Finale Jazz", "Jazz"),
        Map.entry("Finale Legacy", "Petrucci"),
        Map.entry("Finale Maestro", "Maestro"),
        Map.entry("Broadway Copyist", "Broadway Copyist"),
        Map.entry("EngraverFontSet", "EngraverFontSet"),
        Map.entry("Engraver Font Set", "Engraver Font Set"),
        Map.entry("Jazz", "Jazz"),
        Map.entry("Maestro", "Maestro"),
        Map.entry("Maestro Wide", "Maestro Wide"),
        Map.entry("Petrucci", "Petrucci")
    );
    /**
     * Not the inverse of getSmuflForLegacy: two SMuFL names can share one legacy name, and several
     * legacy names share one SMuFL name, so a legacy-to-SMuFL-to-legacy round trip can end on a
     * different legacy name than it started from. Unlisted names return an empty string.
     */
    static public String getLegacyForSmufl(String name) { return smuflToLegacy.getOrDefault(name, ""); }

    /**
     * Music fonts with a handwritten look.
     */
    private static final Set<String> handwrittenFonts = Set.of(
        "Finale Ash",
        "Finale Broadway",
        "Finale Jazz",
        "Broadway Copyist",
        "Jazz",
        "AshMusic",
        "LeeMusic",
        "RussMusic",
        "Petaluma");
    /**
     * Exact-name lookup; this set is separate from genericFonts, so a font marked handwritten in
     * genericFonts but missing here returns false.
     */
    public static boolean isHandwritten(String name) { return handwrittenFonts.contains(name); }

    /**
     * Names that getFont serves with the Maestro object; it checks this set before any other, so a
     * name added here and to another set would resolve to Maestro.
     */
    private static final Set<String> maestroCompatibleFonts = Set.of(
        "Maestro",
        "Maestro Wide",
        "Oslo",
        "Paris",
        "StockholmClassic",
        "StockholmPlate",
        "Vienna"
    );
    /**
     * Membership test on the exact name; it drives the first branch of getFont.
     */
    static public boolean isMaestroCompatible(String name) { return maestroCompatibleFonts.contains(name); }

    /**
     * Reads only the fixed fullSmuflFonts set, not the font chosen at runtime by
     * initializeFullSmuflFont.
     */
    public static boolean isFullSmufl(String name) { return fullSmuflFonts.contains(name); }

    /**
     * Legacy fonts preferred for the generic music styles:
     *  music -> "Maestro"
     *  handwritten -> "Jazz"
     *  engraved -> "Maestro"
     */
    private static final Map<String, String> genericLegacyMusicFontFamilies = Map.ofEntries(
        Map.entry("music", "Maestro"),
        Map.entry("engraved", "Maestro"),
        Map.entry("handwritten", "Jazz")
    );
    /**
     * Chooses the SMuFL or legacy style table by the flag, then looks up the style key; only the
     * three keys music, engraved and handwritten are listed, and any other style gives an empty
     * string. The SMuFL table being declared below is no problem, because the method runs only
     * after the class has been initialised.
     */
    static public String preferredForGenericStyle(String style, boolean is_smufl)
        { return (is_smufl ? genericSmuflMusicFontFamilies : genericLegacyMusicFontFamilies).getOrDefault(style, ""); }

    /**
     * SMuFL fonts preferred for the generic music styles:
     *  music -> "Finale Maestro"
     *  handwritten -> "Finale Jazz"
     *  engraved -> "Finale Maestro"
     */
    private static final Map<String, String> genericSmuflMusicFontFamilies = Map.ofEntries(
        Map.entry("music", "Finale Maestro"),
        Map.entry("engraved", "Finale Maestro"),
        Map.entry("handwritten", "Finale Jazz")
    );
    /**
     * Same table choice as preferredForGenericStyle but reports whether the style key exists, so a
     * caller can tell a missing style from an empty result.
     */
    static public boolean hasPreferredForGenericStyle(String style, boolean is_smufl)
        { return (is_smufl ? genericSmuflMusicFontFamilies : genericLegacyMusicFontFamilies).containsKey(style); }

    /**
     * Maps known music fonts to one of the generic styles ("engraved" or "handwritten");
     * other fonts map to an empty string.
     */
    private static final Map<String, String> genericFonts = Map.ofEntries(
        Map.entry("Finale Ash", "handwritten"),
        Map.entry("Finale Broadway", "handwritten"),
        Map.entry("Finale Engraver", "engraved"),
        Map.entry("Finale Jazz", "handwritten"),
        Map.entry("Finale Legacy", "engraved"),
        Map.entry("Finale Maestro", "engraved"),
        Map.entry("Broadway Copyist", "handwritten"),
        Map.entry("EngraverFontSet", "engraved"),
        Map.entry("Engraver Font Set", "engraved"),
        Map.entry("Jazz", "handwritten"),
        Map.entry("Maestro", "engraved"),
        Map.entry("Maestro Wide", "engraved"),
        Map.entry("Petrucci", "engraved"),
        Map.entry("Chaconne", "engraved"),
        Map.entry("Kousaku", "engraved"),
        Map.entry("AshMusic", "handwritten"),
        Map.entry("Bravura", "engraved"),
        Map.entry("FJHGraceNotes", "engraved"),
        Map.entry("GoldenAgeMusic", "handwritten"),
        Map.entry("GraceNotesFLF", "engraved"),
        Map.entry("LeeMusic", "handwritten"),
        Map.entry("Leipzig", "engraved"),
        Map.entry("Leland", "engraved"),
        Map.entry("LeonardoII", "engraved"),
        Map.entry("Leonardo II", "engraved"),
        Map.entry("MTF-Arnold", "engraved"),
        Map.entry("MTF-Beethoven", "engraved"),
        Map.entry("MTF-Cadence", "engraved"),
        Map.entry("MTF-Haydn", "engraved"),
        Map.entry("MTF-Scorlatti", "engraved"),
        Map.entry("November", "engraved"),
        Map.entry("November2", "engraved"),
        Map.entry("Oslo", "engraved"),
        Map.entry("Paris", "engraved"),
        Map.entry("Petaluma", "handwritten"),
        Map.entry("RussMusic", "handwritten"),
        Map.entry("Sonata", "engraved"),
        Map.entry("StockholmClassic", "engraved"),
        Map.entry("StockholmPlate", "engraved"),
        Map.entry("Vienna", "engraved")
    );
    /**
     * Returns "engraved" or "handwritten" for listed names and an empty string for any other name;
     * the value can feed straight into preferredForGenericStyle as its style key.
     */
    static public String getGenericStyle(String name) { return genericFonts.getOrDefault(name, ""); }

    /**
     * Gives the same object getFont returns for a Finale SMuFL name, but typed as FinaleFont and
     * without caching anything.
     */
    public static FinaleFont getSmuflFont() { return FinaleSmuflFont.getInstance(); }

    /**
     * Maps symbol names to the legacy font preferred for them.
     */
    private static final Map<String, String> preferredLegacyFont = Map.ofEntries(
        Map.entry("arpeggiate down", "EngraverTextT"),
        Map.entry("arpeggiate up", "EngraverTextT"),
        Map.entry("arrow up", "EngraverTextT"),
        Map.entry("arrow up single", "EngraverTextT"),
        Map.entry("arrow down", "EngraverTextT"),
        Map.entry("arrow down single", "EngraverTextT"),
        Map.entry("arrow left", "EngraverTextT"),
        Map.entry("arrow left single", "EngraverTextT"),
        Map.entry("arrow right", "EngraverTextT"),
        Map.entry("arrow right single", "EngraverTextT"),
        Map.entry("arrow southeast", "Finale Percussion"),
        Map.entry("arrow southeast single", "Finale Percussion"),
        Map.entry("arrow southeast double", "Finale Percussion"),
        Map.entry("arrowhead down", "EngraverTextT"),
        Map.entry("arrowhead down filled", "EngraverTextT"),
        Map.entry("arrowhead up", "EngraverTextT"),
        Map.entry("arrowhead up filled", "EngraverTextT"),
        Map.entry("damp-all", "EngraverFontExtras"),
        Map.entry("doit", "Jazz"),
        Map.entry("doit curved", "Jazz"),
        Map.entry("doit solid curved", "Jazz"),
        Map.entry("doit solid", "Jazz"),
        Map.entry("doit solid straight", "Jazz"),
        Map.entry("doit straight", "Jazz"),
        Map.entry("doit wavy", "Jazz"),
        Map.entry("doit wavy straight", "Jazz"),
        Map.entry("doit short", "Jazz"),
        Map.entry("doit curved short", "Jazz"),
        Map.entry("doit solid curved short", "Jazz"),
        Map.entry("doit solid short", "Jazz"),
        Map.entry("doit solid straight short", "Jazz"),
        Map.entry("doit straight short", "Jazz"),
        Map.entry("doit wavy short", "Jazz"),
        Map.entry("doit wavy straight short", "Jazz"),
        Map.entry("doit medium", "Jazz"),
        Map.entry("doit curved medium", "Jazz"),
        Map.entry("doit solid curved medium", "Jazz"),
        Map.entry("doit solid medium", "Jazz"),
        Map.entry("doit solid straight medium", "Jazz"),
        Map.entry("doit straight medium", "Jazz"),
        Map.entry("doit wavy medium", "Jazz"),
        Map.entry("doit wavy straight medium", "Jazz"),
        Map.entry("doit long", "Jazz"),
        Map.entry("doit solid long", "Jazz"),
        Map.entry("doit straight long", "Jazz"),
        Map.entry("doit solid straight long", "Jazz"),
        Map.entry("eyeglasses", "Jazz"),
        Map.entry("falloff", "Jazz"),
        Map.entry("falloff curved", "Jazz"),
        Map.entry("falloff solid curved", "Jazz"),
        Map.entry("falloff solid", "Jazz"),
        Map.entry("falloff solid straight", "Jazz"),
        Map.entry("falloff straight", "Jazz"),
        Map.entry("falloff wavy", "Jazz"),
        Map.entry("falloff wavy straight", "Jazz"),
        Map.entry("falloff short", "Jazz"),
        Map.entry("falloff curved short", "Jazz"),
        Map.entry("falloff solid curved short", "Jazz"),
        Map.entry("falloff solid short", "Jazz"),
        Map.entry("falloff solid straight short", "Jazz"),
        Map.entry("falloff straight short", "Jazz"),
        Map.entry("falloff wavy short", "Jazz"),
        Map.entry("falloff wavy straight short", "Jazz"),
        Map.entry("falloff medium", "Jazz"),
        Map.entry("falloff curved medium", "Jazz"),
        Map.entry("falloff solid curved medium", "Jazz"),
        Map.entry("falloff solid medium", "Jazz"),
        Map.entry("falloff solid straight medium", "Jazz"),
        Map.entry("falloff straight medium", "Jazz"),
        Map.entry("falloff wavy medium", "Jazz"),
        Map.entry("falloff wavy straight medium", "Jazz"),
        Map.entry("falloff long", "Jazz"),
        Map.entry("falloff solid long", "Jazz"),
        Map.entry("falloff straight long", "Jazz"),
        Map.entry("falloff solid straight long", "Jazz"),
        Map.entry("flip", "Jazz"),
        Map.entry("handbell damp", "Finale Percussion"),
        Map.entry("handbell echo", "Finale Percussion"),
        Map.entry("handbell gyro", "Finale Percussion"),
        Map.entry("handbell hand martellato", "Finale Percussion"),
        Map.entry("handbell mallet lift", "Finale Percussion"),
        Map.entry("handbell mallet table", "Finale Percussion"),
        Map.entry("handbell martellato", "Finale Percussion"),
        Map.entry("handbell martellato lift", "Finale Percussion"),
        Map.entry("handbell muted martellato", "Finale Percussion"),
        Map.entry("handbell pluck lift", "Finale Percussion"),
        Map.entry("handbell swing", "Finale Percussion"),
        Map.entry("harmon-mute", "Maestro Percussion"),
        Map.entry("harmon-mute no", "Maestro Percussion"),
        Map.entry("harmon-mute half", "Maestro Percussion"),
        Map.entry("harmon-mute half left", "Maestro Percussion"),
        Map.entry("harmon-mute half right", "Maestro Percussion"),
        Map.entry("non-arpeggiate", "EngraverFontSet"),
        Map.entry("plop", "Jazz"),
        Map.entry("plop curved", "Jazz"),
        Map.entry("plop solid curved", "Jazz"),
        Map.entry("plop solid", "Jazz"),
        Map.entry("plop solid straight", "Jazz"),
        Map.entry("plop straight", "Jazz"),
        Map.entry("plop wavy", "Jazz"),
        Map.entry("plop wavy straight", "Jazz"),
        Map.entry("plop short", "Jazz"),
        Map.entry("plop curved short", "Jazz"),
        Map.entry("plop solid curved short", "Jazz"),
        Map.entry("plop solid short", "Jazz"),
        Map.entry("plop solid straight short", "Jazz"),
        Map.entry("plop straight short", "Jazz"),
        Map.entry("plop wavy short", "Jazz"),
        Map.entry("plop wavy straight short", "Jazz"),
        Map.entry("plop medium", "Jazz"),
        Map.entry("plop curved medium", "Jazz"),
        Map.entry("plop solid curved medium", "Jazz"),
        Map.entry("plop solid medium", "Jazz"),
        Map.entry("plop solid straight medium", "Jazz"),
        Map.entry("plop straight medium", "Jazz"),
        Map.entry("plop wavy medium", "Jazz"),
        Map.entry("plop wavy straight medium", "Jazz"),
        Map.entry("plop long", "Jazz"),
        Map.entry("plop solid long", "Jazz"),
        Map.entry("plop straight long", "Jazz"),
        Map.entry("plop solid straight long", "Jazz"),
        Map.entry("scoop", "Jazz"),
        Map.entry("scoop curved", "Jazz"),
        Map.entry("scoop solid curved", "Jazz"),
        Map.entry("scoop solid", "Jazz"),
        Map.entry("scoop solid straight", "Jazz"),
        Map.entry("scoop straight", "Jazz"),
        Map.entry("scoop wavy", "Jazz"),
        Map.entry("scoop wavy straight", "Jazz"),
        Map.entry("scoop short", "Jazz"),
        Map.entry("scoop curved short", "Jazz"),
        Map.entry("scoop solid curved short", "Jazz"),
        Map.entry("scoop solid short", "Jazz"),
        Map.entry("scoop solid straight short", "Jazz"),
        Map.entry("scoop straight short", "Jazz"),
        Map.entry("scoop wavy short", "Jazz"),
        Map.entry("scoop wavy straight short", "Jazz"),
        Map.entry("scoop medium", "Jazz"),
        Map.entry("scoop curved medium", "Jazz"),
        Map.entry("scoop solid curved medium", "Jazz"),
        Map.entry("scoop solid medium", "Jazz"),
        Map.entry("scoop solid straight medium", "Jazz"),
        Map.entry("scoop straight medium", "Jazz"),
        Map.entry("scoop wavy medium", "Jazz"),
        Map.entry("scoop wavy straight medium", "Jazz"),
        Map.entry("scoop long", "Jazz"),
        Map.entry("scoop solid long", "Jazz"),
        Map.entry("scoop straight long", "Jazz"),
        Map.entry("scoop solid straight long", "Jazz"),
        Map.entry("shake", "Jazz"),
        Map.entry("snap-pizzicato", "EngraverFontSet"),
        Map.entry("unstress", "Jazz")
    );
    /**
     * Symbol names are plain descriptive keys, including each length and shape variant spelled out
     * one by one; a symbol that is not listed gets an empty string, meaning no preferred legacy
     * font.
     */
    static String getPreferredLegacyFontForSymbol(String symname) {
        return preferredLegacyFont.getOrDefault(symname, "");
    }

    /**
     * Maps SMuFL glyph names to the legacy font preferred for them; unlisted glyphs fall back to the full SMuFL font.
     */
    private static final Map<String, String> preferredLegacyFontForSmuflSymbol = Map.ofEntries(
        Map.entry("dynamicCrescendoHairpin", "Jazz"),
        Map.entry("dynamicDiminuendoHairpin", "Jazz"),
        Map.entry("functionBracketLeft", "EngraverFontSet"),
        Map.entry("functionBracketRight", "EngraverFontSet"),
        Map.entry("metNoteDoubleWhole", "MaestroTimes"),
        Map.entry("metNoteDoubleWholeSquare", "MaestroTimes"),
        Map.entry("metNoteHalfUp", "MaestroTimes"),
        Map.entry("metNoteQuarterUp", "MaestroTimes"),
        Map.entry("metNote8thUp", "MaestroTimes"),
        Map.entry("metNote16thUp", "MaestroTimes"),
        Map.entry("metNote32ndUp", "MaestroTimes"),
        Map.entry("metNote64thUp", "MaestroTimes"),
        Map.entry("noteheadWhole", "MaestroTimes"),
        Map.entry("pictCenter3", "Finale Percussion"),
        Map.entry("pictNormalPosition", "Finale Percussion"),
        Map.entry("pictRim3", "Finale Percussion"),
        Map.entry("repeat4Bars", "Jazz"),
        Map.entry("repeatLeft", "Jazz"),
        Map.entry("restHalfLegerLine", "MaestroTimes"),
        Map.entry("restWholeLegerLine", "MaestroTimes"),
        Map.entry("textBlackNoteLongStem", "MaestroTimes"),
        Map.entry("textBlackNoteFrac8thLongStem", "MaestroTimes"),
        Map.entry("textBlackNoteFrac16thLongStem", "MaestroTimes"),
        Map.entry("textBlackNoteFrac32ndLongStem", "MaestroTimes"),
        Map.entry("timeSigBracketLeft", "EngraverFontSet"),
        Map.entry("timeSigBracketRight", "EngraverFontSet"),
        Map.entry("timeSigBracketLeftSmall", "EngraverFontSet"),
        Map.entry("timeSigBracketRightSmall", "EngraverFontSet")
    );
    /**
     * Listed glyph names get their fixed legacy font; any other glyph gets whatever
     * full_smufl_font holds at call time, which is an empty string until initializeFullSmuflFont
     * has found an installed font.
     */
    static protected String getPreferredLegacyFontForSmuflSymbol(String symname) { 
        return preferredLegacyFontForSmuflSymbol.getOrDefault(symname, full_smufl_font);
    }

    /**
     * Mutable shared state: written only by initializeFullSmuflFont and read by getFullSmuflFont
     * and the SMuFL-symbol fallback.
     */
    static private String full_smufl_font = "";
    /**
     * Returns the empty string if initializeFullSmuflFont has not run yet or found neither
     * candidate.
     */
    static public String getFullSmuflFont() { return full_smufl_font; }
    /**
     * Tries two candidate fonts in order of preference and stores the first one installed on the
     * system. Each call repeats the check, so calling it again after fonts change updates the
     * stored value.
     */
    static public void initializeFullSmuflFont() {
        try {
            // Checked first, so when both candidates are installed this one wins.
            String font_to_check = "Finale Maestro";
            boolean font_present = FinaleFont.isFontFoundOnSystem(font_to_check);
            if (font_present) {
                full_smufl_font = font_to_check;
                return;
            }
            // Second choice, checked only when the first candidate is absent.
            font_to_check = "Bravura";
            font_present = FinaleFont.isFontFoundOnSystem(font_to_check);
            if (font_present) {
                full_smufl_font = font_to_check;
                return;
            }
            // Resets the value when neither candidate is found, so an earlier successful call does
            // not leave a stale name behind.
            full_smufl_font = "";
        } catch (Exception e) {
            // Any failure from the system font check is rethrown as FinaleFontRuntimeException
            // tagged with this method's name, and full_smufl_font keeps its previous value.
            throw new FinaleFontRuntimeException(e, "MusicFont initializeFullSmuflFont");
        }
    }

    /**
     * Accepts both spellings used in the lists; a null name throws NullPointerException from
     * equals.
     */
    public static boolean isEngraverFontSet(String fontName) {
        return fontName.equals("EngraverFontSet") || fontName.equals("Engraver Font Set");
    }

    /**
     * Returns the MusicFont object for the given font name.
     * @param fontName name of the font
     * @return the shared MusicFont instance for that name
     */
    public static MusicFont getFont(String fontName) {
        // All lookup and creation runs inside this try, so a failure such as the
        // NullPointerException from looking up a null name in the Set.of set comes out as
        // FinaleFontRuntimeException.
        try {
            // don't make more than one instance of an object for a particular font
            if (fontMappings.containsKey(fontName))
                return fontMappings.get(fontName);
    
            // Known names go through a fixed-order dispatch: Maestro-compatible, Finale SMuFL,
            // third-party SMuFL, the two EngraverFontSet spellings, then one switch case per
            // remaining name. Each branch stores its object in fontMappings before returning, so
            // the next call for that name returns from the cache check above.
            if (musicFonts.contains(fontName)) {
                MusicFont ff;
                // The sets checked in this chain share no names, so at present only one branch can
                // match.
                if (isMaestroCompatible(fontName)) {
                    ff = Maestro.getInstance();
                    fontMappings.put(fontName, ff);
                    return ff;
                }
                else if (isFinaleSmufl(fontName)) {
                    ff = FinaleSmuflFont.getInstance();
                    fontMappings.put(fontName, ff);
                    return ff;
                }
                else if (isGenericSmufl(fontName)) {
                    ff = GenericSmuflFont.getInstance();
                    fontMappings.put(fontName, ff);
                    return ff;
                }
                else if (isEngraverFontSet(fontName)) {
                    ff = EngraverFontSet.getInstance();
                    fontMappings.put(fontName, ff);
                    return ff;
                }
                // Exact, case-sensitive string switch; names reach it only when none of the four
                // set checks above matched.
                switch (fontName) {
                    case "Broadway Copyist":
                        ff = BroadwayCopyist.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;
    
                    case "Jazz":
                        ff = Jazz.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;
    
                    case "Petrucci":
                        ff = Petrucci.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "Chaconne":
                        ff = Chaconne.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "Kousaku":
                        ff = Kousaku.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "AshMusic":
                        ff = AshMusic.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    // Two spellings share one case and so get the object from the same getInstance
                    // call.
                    case "FJHGraceNotes":
                    case "GraceNotesFLF":
                        ff = FJHGraceNotes.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "GoldenAgeMusic":
                        ff = GoldenAgeMusic.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "LeeMusic":
                        ff = LeeMusic.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    // Both spellings listed in musicFonts land here, so either one gets the
                    // LeonardoII object.
                    case "LeonardoII":
                    case "Leonardo II":
                        ff = LeonardoII.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "November":
                        ff = November.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "RussMusic":
                        ff = RussMusic.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    case "Sonata":
                        ff = Sonata.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;

                    // Reached only by a name in musicFonts that has no branch above; it gets the
                    // generic legacy object and is cached like any other.
                    default:
                        ff = GenericMusicFont.getInstance();
                        fontMappings.put(fontName, ff);
                        return ff;
                }
            }
            else {
                // For a name not in musicFonts, the generic object type follows the current
                // default-music-font setting reported by Pdk. That choice is cached with the name,
                // so later calls return the same object even if the setting changes.
                boolean is_smufl_font = Pdk.getInstance().isSmuflDefaultMusicFont();
                MusicFont ff;
                if (is_smufl_font)
                    ff = GenericSmuflFont.getInstance();
                else
                    ff = GenericMusicFont.getInstance();
                // Caching unknown names means hasFont returns true for them from now on.
                fontMappings.put(fontName, ff);
                return ff;
            }
        } catch (Exception e) {
            // Wraps any failure, including one from the Pdk call, with this method's name.
            throw new FinaleFontRuntimeException(e, "MusicFont getFont");
        }
    }

    // Clears the 0xF000 bits of values in the range 0xF000-0xF0FF.
    @Override
    public int stripF000(int ch) {
        // Only values from 0xF000 to 0xF0FF are changed; anything else, including negative
        // numbers, comes back as it was.
        try {
            int test = ch;
            // 61440 is 0xF000 and 61695 is 0xF0FF, so this covers the single 256-code block whose
            // high bits are F0. For example 0xF041 (61505) becomes 0x41 (65), while 0xF100 is
            // outside and stays 0xF100.
            if (test >= 61440 && test <= 61695) {
                // Masking off 0xF000 leaves only the low byte inside this block, so the result is
                // always from 0 to 255.
                test &= ~0xf000;
            }
            return test;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicFont stripF000 int");
        }
    }
    // Clears the 0xF000 bits of characters in the range U+F000-U+F0FF.
    @Override
    public char stripF000(char ch) {
        try {
            char test = ch;
            // Same range test as the int version written with char literals; the compound
            // assignment narrows the result back to char implicitly, so U+F041 becomes U+0041 and
            // U+F100 stays unchanged.
            if (test <= '\uf0ff' && test >= '\uf000') {
                test &= ~0xf000;
            }
            return test;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "MusicFont stripF000 char");
        }
    }
}
