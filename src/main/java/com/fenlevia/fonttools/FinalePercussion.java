/*
 * Builds one shared lookup table for a percussion music font. Each integer character code is tied
 * to a descriptive name and a category such as "percussion" or "technical", usually to a SMuFL
 * glyph name and SMuFL category, and there is a reverse index from names back to codes. The
 * private constructor writes all of this into maps inherited from SpecialFont, one code at a time
 * in ascending order from 32 to 252. Callers reach the table only through getInstance, which
 * returns the single instance created when the class is initialized. After the last entry the
 * constructor calls lockFontSpecificMaps, and any exception during filling is rethrown wrapped.
 */
package com.fenlevia.fonttools;

/**
 * Final and package-private, so no subclass can change the table and only code in
 * com.fenlevia.fonttools can name this class. It declares no maps of its own: every names,
 * parents, symbols and SMuFL map written below is inherited from SpecialFont, and this class adds
 * only the instance holder, the accessor and the constructor that fills them.
 */
final class FinalePercussion extends com.fenlevia.fonttools.SpecialFont
{
    /**
     * Created eagerly while the class is initialized, so the constructor runs once per class
     * loader and the table is fully built before getInstance can hand it out. Java's
     * class-initialization locking means that concurrent first callers all receive this one
     * finished object. If the constructor throws, class initialization fails, and the class cannot
     * be used for the rest of the run.
     */
    private static final com.fenlevia.fonttools.FinalePercussion INSTANCE = new com.fenlevia.fonttools.FinalePercussion();

    /**
     * Returns the same object on every call. No public constructor or reset exists, so the table
     * built at class initialization is the only one a caller can ever get.
     */
    public static com.fenlevia.fonttools.FinalePercussion getInstance()
    {
        return INSTANCE;
    }

    /**
     * Private, so the INSTANCE field is the only object ever created. The entries are written in
     * ascending code order; the order carries no meaning for lookups, but keeping it makes it easy
     * to see which codes are present. Any code that never appears in a put below, such as 34, 39
     * or 94, has no entry in any map filled here.
     */
    private FinalePercussion()
    {
        super();
        // The try covers every put and the final lock call, so a failure anywhere while the table
        // is being built turns into one wrapped exception for this constructor.
        try
        {
            // Code 32 gets only a name and a category. It has no symbols entry, so a reverse
            // lookup of "space" cannot lead back to 32, and it has no SMuFL call, so it has no
            // SMuFL glyph. No other code here uses the category "metronome".
            names.put(32, "space");
            parents.put(32, "metronome");
            // Most codes follow the pattern shown here. names and parents record the descriptive
            // name and category, symbols maps that name back to the code, and addSmuflData
            // attaches the SMuFL glyph name and SMuFL category. In this table "technical" entries
            // always use "other-technical", and "percussion" entries always use "other-notation".
            names.put(33, "handbell gyro");
            parents.put(33, "technical");
            symbols.put("handbell gyro", (33));
            addSmuflData(33, "handbellsGyro", "other-technical");
            // Code 35 has the same name, "handbell damp", and the same SMuFL name,
            // "handbellsDamp3", as code 51. It gets no symbols entry, though, and its SMuFL name
            // and category go straight into smuflNames and smuflParents rather than through
            // addSmuflData. A reverse lookup of "handbell damp" therefore yields 51, and 35 can be
            // reached only by its code.
            names.put(35, "handbell damp");
            parents.put(35, "technical");
            smuflNames.put(35, "handbellsDamp3");
            smuflParents.put(35, "other-technical");
            names.put(36, "handbell swing");
            parents.put(36, "technical");
            symbols.put("handbell swing", (36));
            addSmuflData(36, "handbellsSwing", "other-technical");
            names.put(37, "arrow southeast single");
            parents.put(37, "technical");
            // One code gets two reverse keys here: "arrow southeast" and "arrow southeast single"
            // both give 37, while names holds only the longer form. The "double" variant at 38
            // gets only its full name as a key. The up and down single arrows at 49 and 50 follow
            // the same two-key pattern.
            symbols.put("arrow southeast", (37));
            symbols.put("arrow southeast single", (37));
            addSmuflData(37, "handbellsTableSingleBell", "other-technical");
            names.put(38, "arrow southeast double");
            parents.put(38, "technical");
            symbols.put("arrow southeast double", (38));
            addSmuflData(38, "handbellsTablePairBells", "other-technical");
            // Codes 40 and 41 get SMuFL data only, with no names, parents or symbols entry. The
            // same holds for 60, 62, 63, 162 to 166, 170, 193, 208 and 209. None of these codes
            // has a descriptive name, and none can be found through the symbols index.
            addSmuflData(40, "wiggleCircularConstant", "other-notation");
            addSmuflData(41, "wiggleCircularConstantLarge", "other-notation");
            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", (43));
            addSmuflData(43, "handbellsMalletBellSuspended", "other-technical");
            names.put(44, "stick-location center");
            parents.put(44, "percussion");
            symbols.put("stick-location center", (44));
            addSmuflData(44, "pictCenter2", "other-notation");
            // Tenuto is the only entry filed under the SMuFL category "other-articulation". Every
            // other code with SMuFL data uses "other-technical" or "other-notation".
            names.put(45, "tenuto");
            parents.put(45, "articulations");
            symbols.put("tenuto", (45));
            addSmuflData(45, "articTenutoAbove", "other-articulation");
            // This extra reverse key sits on top of the "articTenutoAbove" glyph name already set
            // by addSmuflData. Looking up "articTenutoBelow" in smuflSymbols also leads to 45, so
            // both SMuFL tenuto names resolve to this one code.
            smuflSymbols.put("articTenutoBelow", (45));
            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", (46));
            addSmuflData(46, "pictLeftHandCircle", "other-notation");
            names.put(47, "stick-location rim");
            parents.put(47, "percussion");
            symbols.put("stick-location rim", (47));
            addSmuflData(47, "pictRim2", "other-notation");
            // Last handbell entry. Every code filed under "technical" lies between 33 and 64, and
            // from here on the named entries are percussion instruments, beaters, or the two
            // "words" entries.
            names.put(48, "handbell echo");
            parents.put(48, "technical");
            symbols.put("handbell echo", (48));
            addSmuflData(48, "handbellsEcho1", "other-technical");
            names.put(49, "arrow down single");
            parents.put(49, "technical");
            symbols.put("arrow down", (49));
            symbols.put("arrow down single", (49));
            addSmuflData(49, "handbellsSwingDown", "other-technical");
            names.put(50, "arrow up single");
            parents.put(50, "technical");
            symbols.put("arrow up", (50));
            symbols.put("arrow up single", (50));
            addSmuflData(50, "handbellsSwingUp", "other-technical");
            names.put(51, "handbell damp");
            parents.put(51, "technical");
            symbols.put("handbell damp", (51));
            addSmuflData(51, "handbellsDamp3", "other-technical");
            names.put(52, "handbell martellato");
            parents.put(52, "technical");
            symbols.put("handbell martellato", (52));
            addSmuflData(52, "handbellsMartellato", "other-technical");
            names.put(53, "handbell muted martellato");
            parents.put(53, "technical");
            symbols.put("handbell muted martellato", (53));
            addSmuflData(53, "handbellsMutedMartellato", "other-technical");
            names.put(54, "handbell hand martellato");
            parents.put(54, "technical");
            symbols.put("handbell hand martellato", (54));
            addSmuflData(54, "handbellsHandMartellato", "other-technical");
            names.put(55, "handbell martellato lift");
            parents.put(55, "technical");
            symbols.put("handbell martellato lift", (55));
            addSmuflData(55, "handbellsMartellatoLift", "other-technical");
            names.put(56, "handbell mallet table");
            parents.put(56, "technical");
            symbols.put("handbell mallet table", (56));
            addSmuflData(56, "handbellsMalletBellOnTable", "other-technical");
            names.put(57, "handbell mallet lift");
            parents.put(57, "technical");
            symbols.put("handbell mallet lift", (57));
            addSmuflData(57, "handbellsMalletLft", "other-technical");
            // Start of the beater entries. "beater" names describe what the instrument is struck
            // or played with, and each gets exactly one reverse key equal to its full name, unlike
            // the "stick ... up" entries further down.
            names.put(58, "beater fingernail");
            parents.put(58, "percussion");
            symbols.put("beater fingernail", (58));
            addSmuflData(58, "pictBeaterFingernails", "other-notation");
            names.put(59, "beater hand");
            parents.put(59, "percussion");
            symbols.put("beater hand", (59));
            addSmuflData(59, "pictBeaterHand", "other-notation");
            addSmuflData(60, "pictCenter3", "other-notation");
            // Code 61 gets a name, the category "direction-type" and a reverse key, but no SMuFL
            // data. The other "direction-type" entry, at 120, does carry SMuFL data.
            names.put(61, "words =");
            parents.put(61, "direction-type");
            symbols.put("words =", (61));
            addSmuflData(62, "pictNormalPosition", "other-notation");
            addSmuflData(63, "pictRim3", "other-notation");
            names.put(64, "handbell pluck lift");
            parents.put(64, "technical");
            symbols.put("handbell pluck lift", (64));
            addSmuflData(64, "handbellsPluckLift", "other-technical");
            // From here most percussion names begin with a family word such as "metal", "wood",
            // "membrane", "pitched", "effect" or "glass", and the whole name including that word
            // is the reverse key. A few percussion entries, such as "timpani" at 80 and the
            // stick-location entries at 44 and 47, have no family word.
            names.put(65, "metal tam tam");
            parents.put(65, "percussion");
            symbols.put("metal tam tam", (65));
            addSmuflData(65, "pictTamTam", "other-notation");
            names.put(66, "metal cowbell");
            parents.put(66, "percussion");
            symbols.put("metal cowbell", (66));
            addSmuflData(66, "pictCowBell", "other-notation");
            names.put(67, "wood guiro");
            parents.put(67, "percussion");
            symbols.put("wood guiro", (67));
            addSmuflData(67, "pictGuiro", "other-notation");
            names.put(68, "wood cabasa");
            parents.put(68, "percussion");
            symbols.put("wood cabasa", (68));
            addSmuflData(68, "pictCabasa", "other-notation");
            names.put(69, "membrane tenor drum");
            parents.put(69, "percussion");
            symbols.put("membrane tenor drum", (69));
            addSmuflData(69, "pictTenorDrum", "other-notation");
            // "wood maraca" here and "wood maracas" at 235 are distinct keys mapped to distinct
            // codes, with the distinct glyph names "pictMaraca" and "pictMaracas". A lookup must
            // use the exact singular or plural form.
            names.put(70, "wood maraca");
            parents.put(70, "percussion");
            symbols.put("wood maraca", (70));
            addSmuflData(70, "pictMaraca", "other-notation");
            names.put(71, "pitched glockenspiel");
            parents.put(71, "percussion");
            symbols.put("pitched glockenspiel", (71));
            addSmuflData(71, "pictGlsp", "other-notation");
            names.put(72, "pitched vibraphone");
            parents.put(72, "percussion");
            symbols.put("pitched vibraphone", (72));
            addSmuflData(72, "pictVib", "other-notation");
            names.put(73, "membrane bass drum on side");
            parents.put(73, "percussion");
            symbols.put("membrane bass drum on side", (73));
            addSmuflData(73, "pictBassDrumOnSide", "other-notation");
            names.put(74, "pitched xylophone");
            parents.put(74, "percussion");
            symbols.put("pitched xylophone", (74));
            addSmuflData(74, "pictXyl", "other-notation");
            names.put(75, "pitched marimba");
            parents.put(75, "percussion");
            symbols.put("pitched marimba", (75));
            addSmuflData(75, "pictMar", "other-notation");
            names.put(76, "pitched mallet");
            parents.put(76, "percussion");
            symbols.put("pitched mallet", (76));
            addSmuflData(76, "pictEmptyTrap", "other-notation");
            names.put(77, "wood board clapper");
            parents.put(77, "percussion");
            symbols.put("wood board clapper", (77));
            addSmuflData(77, "pictBoardClapper", "other-notation");
            names.put(78, "metal sizzle cymbal");
            parents.put(78, "percussion");
            symbols.put("metal sizzle cymbal", (78));
            addSmuflData(78, "pictSizzleCymbal", "other-notation");
            names.put(79, "membrane tambourine");
            parents.put(79, "percussion");
            symbols.put("membrane tambourine", (79));
            addSmuflData(79, "pictTambourine", "other-notation");
            names.put(80, "timpani");
            parents.put(80, "percussion");
            symbols.put("timpani", (80));
            addSmuflData(80, "pictTimpani", "other-notation");
            names.put(81, "membrane snare drum snares off");
            parents.put(81, "percussion");
            symbols.put("membrane snare drum snares off", (81));
            addSmuflData(81, "pictSnareDrumSnaresOff", "other-notation");
            names.put(82, "membrane military drum");
            parents.put(82, "percussion");
            symbols.put("membrane military drum", (82));
            addSmuflData(82, "pictSnareDrumMilitary", "other-notation");
            names.put(83, "wood wood block");
            parents.put(83, "percussion");
            symbols.put("wood wood block", (83));
            addSmuflData(83, "pictWoodBlock", "other-notation");
            names.put(84, "metal crash cymbals");
            parents.put(84, "percussion");
            symbols.put("metal crash cymbals", (84));
            addSmuflData(84, "pictCrashCymbals", "other-notation");
            names.put(85, "membrane bass drum");
            parents.put(85, "percussion");
            symbols.put("membrane bass drum", (85));
            addSmuflData(85, "pictBassDrum", "other-notation");
            names.put(86, "metal hi-hat");
            parents.put(86, "percussion");
            symbols.put("metal hi-hat", (86));
            addSmuflData(86, "pictHiHat", "other-notation");
            names.put(87, "membrane snare drum");
            parents.put(87, "percussion");
            symbols.put("membrane snare drum", (87));
            addSmuflData(87, "pictSnareDrum", "other-notation");
            names.put(88, "metal sleigh bells");
            parents.put(88, "percussion");
            symbols.put("metal sleigh bells", (88));
            addSmuflData(88, "pictSleighBell", "other-notation");
            names.put(89, "metal triangle");
            parents.put(89, "percussion");
            symbols.put("metal triangle", (89));
            addSmuflData(89, "pictTriangle", "other-notation");
            names.put(90, "wood claves");
            parents.put(90, "percussion");
            symbols.put("wood claves", (90));
            addSmuflData(90, "pictClaves", "other-notation");
            // Code 91 gets only its full name, "stick yarn hard up", as a reverse key, so "stick
            // yarn hard" does not resolve to any code. The other stick and beater names ending in
            // " up" below each also receive the shorter key.
            names.put(91, "stick yarn hard up");
            parents.put(91, "percussion");
            symbols.put("stick yarn hard up", (91));
            addSmuflData(91, "pictBeaterHardYarnUp", "other-notation");
            names.put(92, "beater fist");
            parents.put(92, "percussion");
            symbols.put("beater fist", (92));
            addSmuflData(92, "pictBeaterFist", "other-notation");
            names.put(93, "beater finger");
            parents.put(93, "percussion");
            symbols.put("beater finger", (93));
            addSmuflData(93, "pictBeaterFinger", "other-notation");
            names.put(95, "beater triangle beater plain");
            parents.put(95, "percussion");
            symbols.put("beater triangle beater plain", (95));
            addSmuflData(95, "pictBeaterTrianglePlain", "other-notation");
            names.put(96, "metal flexatone");
            parents.put(96, "percussion");
            symbols.put("metal flexatone", (96));
            addSmuflData(96, "pictFlexatone", "other-notation");
            names.put(97, "stick bass drum soft up");
            parents.put(97, "percussion");
            // Names ending in " up" from here on get a second reverse key without the suffix. For
            // code 97, both "stick bass drum soft" and "stick bass drum soft up" lead to 97, while
            // names[97] stores only the long form. A name-to-code-to-name round trip therefore
            // returns the long form.
            symbols.put("stick bass drum soft", (97));
            symbols.put("stick bass drum soft up", (97));
            addSmuflData(97, "pictBeaterSoftBassDrumUp", "other-notation");
            names.put(98, "beater guiro scraper");
            parents.put(98, "percussion");
            symbols.put("beater guiro scraper", (98));
            addSmuflData(98, "pictBeaterGuiroScraper", "other-notation");
            names.put(99, "beater metal hammer");
            parents.put(99, "percussion");
            symbols.put("beater metal hammer", (99));
            addSmuflData(99, "pictBeaterMetalHammer", "other-notation");
            names.put(100, "stick bass drum hard up");
            parents.put(100, "percussion");
            symbols.put("stick bass drum hard", (100));
            symbols.put("stick bass drum hard up", (100));
            addSmuflData(100, "pictBeaterHardBassDrumUp", "other-notation");
            names.put(101, "stick timpani hard up");
            parents.put(101, "percussion");
            symbols.put("stick timpani hard", (101));
            symbols.put("stick timpani hard up", (101));
            addSmuflData(101, "pictBeaterHardTimpaniUp", "other-notation");
            names.put(102, "stick double bass drum soft up");
            parents.put(102, "percussion");
            symbols.put("stick double bass drum soft", (102));
            symbols.put("stick double bass drum soft up", (102));
            addSmuflData(102, "pictBeaterDoubleBassDrumUp", "other-notation");
            names.put(103, "beater snare stick up");
            parents.put(103, "percussion");
            symbols.put("beater snare stick", (103));
            symbols.put("beater snare stick up", (103));
            addSmuflData(103, "pictBeaterSnareSticksUp", "other-notation");
            names.put(104, "beater jazz stick up");
            parents.put(104, "percussion");
            symbols.put("beater jazz stick", (104));
            symbols.put("beater jazz stick up", (104));
            addSmuflData(104, "pictBeaterJazzSticksUp", "other-notation");
            // Codes 105 and 106 end in "shaded" and "x" rather than "up". Each gets a single
            // reverse key equal to its full name.
            names.put(105, "stick xylophone shaded");
            parents.put(105, "percussion");
            symbols.put("stick xylophone shaded", (105));
            addSmuflData(105, "pictBeaterWoodXylophoneUp", "other-notation");
            names.put(106, "stick xylophone x");
            parents.put(106, "percussion");
            symbols.put("stick xylophone x", (106));
            addSmuflData(106, "pictBeaterBrassMalletsUp", "other-notation");
            names.put(107, "beater chime hammer up");
            parents.put(107, "percussion");
            symbols.put("beater chime hammer", (107));
            symbols.put("beater chime hammer up", (107));
            addSmuflData(107, "pictBeaterMallet", "other-notation");
            // "beater triangle beater" at 108 and "beater triangle beater plain" at 95 are
            // separate reverse keys. Looking up the shorter string gives 108, not 95, because
            // symbols matches the whole name rather than a prefix.
            names.put(108, "beater triangle beater");
            parents.put(108, "percussion");
            symbols.put("beater triangle beater", (108));
            addSmuflData(108, "pictBeaterTriangleUp", "other-notation");
            names.put(109, "beater bow");
            parents.put(109, "percussion");
            symbols.put("beater bow", (109));
            addSmuflData(109, "pictBeaterBow", "other-notation");
            names.put(110, "beater spoon mallet");
            parents.put(110, "percussion");
            symbols.put("beater spoon mallet", (110));
            addSmuflData(110, "pictBeaterSpoonWoodenMallet", "other-notation");
            names.put(111, "stick yarn soft up");
            parents.put(111, "percussion");
            symbols.put("stick yarn soft", (111));
            symbols.put("stick yarn soft up", (111));
            addSmuflData(111, "pictBeaterSoftYarnUp", "other-notation");
            names.put(112, "stick yarn medium up");
            parents.put(112, "percussion");
            symbols.put("stick yarn medium", (112));
            symbols.put("stick yarn medium up", (112));
            addSmuflData(112, "pictBeaterMediumYarnUp", "other-notation");
            names.put(113, "stick timpani soft up");
            parents.put(113, "percussion");
            symbols.put("stick timpani soft", (113));
            symbols.put("stick timpani soft up", (113));
            addSmuflData(113, "pictBeaterSoftTimpaniUp", "other-notation");
            names.put(114, "stick timpani shaded up");
            parents.put(114, "percussion");
            symbols.put("stick timpani shaded", (114));
            symbols.put("stick timpani shaded up", (114));
            addSmuflData(114, "pictBeaterWoodTimpaniUp", "other-notation");
            names.put(115, "stick bass drum medium up");
            parents.put(115, "percussion");
            symbols.put("stick bass drum medium", (115));
            symbols.put("stick bass drum medium up", (115));
            addSmuflData(115, "pictBeaterMediumBassDrumUp", "other-notation");
            names.put(116, "stick xylophone soft up");
            parents.put(116, "percussion");
            symbols.put("stick xylophone soft", (116));
            symbols.put("stick xylophone soft up", (116));
            addSmuflData(116, "pictBeaterSoftXylophoneUp", "other-notation");
            names.put(117, "stick xylophone hard up");
            parents.put(117, "percussion");
            symbols.put("stick xylophone hard", (117));
            symbols.put("stick xylophone hard up", (117));
            addSmuflData(117, "pictBeaterHardXylophoneUp", "other-notation");
            names.put(118, "beater wire brush up");
            parents.put(118, "percussion");
            symbols.put("beater wire brush", (118));
            symbols.put("beater wire brush up", (118));
            addSmuflData(118, "pictBeaterWireBrushesUp", "other-notation");
            names.put(119, "stick timpani medium up");
            parents.put(119, "percussion");
            symbols.put("stick timpani medium", (119));
            symbols.put("stick timpani medium up", (119));
            addSmuflData(119, "pictBeaterMediumTimpaniUp", "other-notation");
            // Second "direction-type" entry. Unlike "words =" at 61, this one also gets SMuFL
            // data, filed under "other-notation".
            names.put(120, "words x");
            parents.put(120, "direction-type");
            symbols.put("words x", (120));
            addSmuflData(120, "pictRimShotOnStem", "other-notation");
            names.put(121, "stick xylophone medium up");
            parents.put(121, "percussion");
            symbols.put("stick xylophone medium", (121));
            symbols.put("stick xylophone medium up", (121));
            addSmuflData(121, "pictBeaterMediumXylophoneUp", "other-notation");
            names.put(122, "beater knitting needle");
            parents.put(122, "percussion");
            symbols.put("beater knitting needle", (122));
            addSmuflData(122, "pictBeaterKnittingNeedle", "other-notation");
            // The codes jump here from 122 to 129. Codes 123 to 128 receive no puts in this
            // constructor, so nothing here gives them a name, category, reverse key or SMuFL
            // glyph.
            names.put(129, "wood temple block");
            parents.put(129, "percussion");
            symbols.put("wood temple block", (129));
            addSmuflData(129, "pictTempleBlocks", "other-notation");
            names.put(130, "metal suspended cymbal");
            parents.put(130, "percussion");
            symbols.put("metal suspended cymbal", (130));
            addSmuflData(130, "pictSuspendedCymbal", "other-notation");
            names.put(140, "glass wind chimes");
            parents.put(140, "percussion");
            symbols.put("glass wind chimes", (140));
            addSmuflData(140, "pictWindChimesGlass", "other-notation");
            names.put(141, "effect anvil");
            parents.put(141, "percussion");
            symbols.put("effect anvil", (141));
            addSmuflData(141, "pictAnvil", "other-notation");
            names.put(160, "effect gun shot");
            parents.put(160, "percussion");
            symbols.put("effect gun shot", (160));
            addSmuflData(160, "pictPistolShot", "other-notation");
            // Five SMuFL-only codes in a row. With no names entry and no symbols key, only what
            // addSmuflData records is stored for 162 to 166.
            addSmuflData(162, "wiggleSawtoothWide", "other-notation");
            addSmuflData(163, "wiggleWavyWide", "other-notation");
            addSmuflData(164, "wiggleWavyNarrow", "other-notation");
            addSmuflData(165, "wiggleRandom1", "other-notation");
            addSmuflData(166, "wiggleRandom3", "other-notation");
            names.put(167, "metal bell");
            parents.put(167, "percussion");
            symbols.put("metal bell", (167));
            addSmuflData(167, "pictBell", "other-notation");
            names.put(168, "membrane bongos");
            parents.put(168, "percussion");
            symbols.put("membrane bongos", (168));
            addSmuflData(168, "pictBongos", "other-notation");
            names.put(169, "effect siren");
            parents.put(169, "percussion");
            symbols.put("effect siren", (169));
            addSmuflData(169, "pictSiren", "other-notation");
            addSmuflData(170, "wiggleSawtooth", "other-notation");
            names.put(171, "metal crotale");
            parents.put(171, "percussion");
            symbols.put("metal crotale", (171));
            addSmuflData(171, "pictCrotales", "other-notation");
            names.put(172, "effect police whistle");
            parents.put(172, "percussion");
            symbols.put("effect police whistle", (172));
            addSmuflData(172, "pictPoliceWhistle", "other-notation");
            names.put(174, "effect bird whistle");
            parents.put(174, "percussion");
            symbols.put("effect bird whistle", (174));
            addSmuflData(174, "pictBirdWhistle", "other-notation");
            names.put(175, "metal brake drum");
            parents.put(175, "percussion");
            symbols.put("metal brake drum", (175));
            addSmuflData(175, "pictBrakeDrum", "other-notation");
            names.put(180, "metal almglocken");
            parents.put(180, "percussion");
            symbols.put("metal almglocken", (180));
            addSmuflData(180, "pictAlmglocken", "other-notation");
            // The reverse key is stored exactly as written, with the capital V. It is the only
            // name in this table that contains an uppercase letter.
            names.put(187, "metal Vietnamese hat");
            parents.put(187, "percussion");
            symbols.put("metal Vietnamese hat", (187));
            addSmuflData(187, "pictVietnameseHat", "other-notation");
            names.put(188, "metal finger cymbals");
            parents.put(188, "percussion");
            symbols.put("metal finger cymbals", (188));
            addSmuflData(188, "pictFingerCymbals", "other-notation");
            // "pitched chimes" here and "pitched tubular chimes" at 229 are separate keys with
            // separate codes and the glyph names "pictChimes" and "pictTubularBells".
            names.put(190, "pitched chimes");
            parents.put(190, "percussion");
            symbols.put("pitched chimes", (190));
            addSmuflData(190, "pictChimes", "other-notation");
            names.put(191, "metal gong");
            parents.put(191, "percussion");
            symbols.put("metal gong", (191));
            addSmuflData(191, "pictGong", "other-notation");
            names.put(192, "effect wind whistle");
            parents.put(192, "percussion");
            symbols.put("effect wind whistle", (192));
            addSmuflData(192, "pictWindWhistle", "other-notation");
            addSmuflData(193, "wiggleWavy", "other-notation");
            names.put(194, "wood ratchet");
            parents.put(194, "percussion");
            symbols.put("wood ratchet", (194));
            addSmuflData(194, "pictRatchet", "other-notation");
            names.put(196, "effect slide whistle");
            parents.put(196, "percussion");
            symbols.put("effect slide whistle", (196));
            addSmuflData(196, "pictSlideWhistle", "other-notation");
            names.put(199, "wood slit drum");
            parents.put(199, "percussion");
            symbols.put("wood slit drum", (199));
            addSmuflData(199, "pictSlitDrum", "other-notation");
            names.put(201, "metal sistrum");
            parents.put(201, "percussion");
            symbols.put("metal sistrum", (201));
            addSmuflData(201, "pictSistrum", "other-notation");
            names.put(206, "effect thunder sheet");
            parents.put(206, "percussion");
            symbols.put("effect thunder sheet", (206));
            addSmuflData(206, "pictThundersheet", "other-notation");
            names.put(207, "membrane timbales");
            parents.put(207, "percussion");
            symbols.put("membrane timbales", (207));
            addSmuflData(207, "pictTimbales", "other-notation");
            addSmuflData(208, "wiggleCircularConstantFlipped", "other-notation");
            addSmuflData(209, "wiggleCircularConstantFlippedLarge", "other-notation");
            names.put(210, "metal bell plate");
            parents.put(210, "percussion");
            symbols.put("metal bell plate", (210));
            addSmuflData(210, "pictBellPlate", "other-notation");
            names.put(211, "metal cymbal tongs");
            parents.put(211, "percussion");
            symbols.put("metal cymbal tongs", (211));
            addSmuflData(211, "pictCymbalTongs", "other-notation");
            names.put(212, "beater hammer");
            parents.put(212, "percussion");
            symbols.put("beater hammer", (212));
            addSmuflData(212, "pictBeaterHammer", "other-notation");
            names.put(213, "effect duck call");
            parents.put(213, "percussion");
            symbols.put("effect duck call", (213));
            addSmuflData(213, "pictDuckCall", "other-notation");
            // "metal high-hat cymbals" at 214 and "metal hi-hat" at 86 are different strings and
            // map to different codes with different glyphs. Code 214 uses "pictHiHatOnStand" and
            // 86 uses "pictHiHat".
            names.put(214, "metal high-hat cymbals");
            parents.put(214, "percussion");
            symbols.put("metal high-hat cymbals", (214));
            addSmuflData(214, "pictHiHatOnStand", "other-notation");
            names.put(227, "effect lions roar");
            parents.put(227, "percussion");
            symbols.put("effect lions roar", (227));
            addSmuflData(227, "pictLionsRoar", "other-notation");
            names.put(228, "effect auto horn");
            parents.put(228, "percussion");
            symbols.put("effect auto horn", (228));
            addSmuflData(228, "pictCarHorn", "other-notation");
            names.put(229, "pitched tubular chimes");
            parents.put(229, "percussion");
            symbols.put("pitched tubular chimes", (229));
            addSmuflData(229, "pictTubularBells", "other-notation");
            names.put(231, "wood castanets");
            parents.put(231, "percussion");
            symbols.put("wood castanets", (231));
            addSmuflData(231, "pictCastanets", "other-notation");
            names.put(234, "wood sandpaper blocks");
            parents.put(234, "percussion");
            symbols.put("wood sandpaper blocks", (234));
            addSmuflData(234, "pictSandpaperBlocks", "other-notation");
            names.put(235, "wood maracas");
            parents.put(235, "percussion");
            symbols.put("wood maracas", (235));
            addSmuflData(235, "pictMaracas", "other-notation");
            names.put(236, "membrane goblet drum");
            parents.put(236, "percussion");
            symbols.put("membrane goblet drum", (236));
            addSmuflData(236, "pictGobletDrum", "other-notation");
            names.put(238, "effect cannon");
            parents.put(238, "percussion");
            symbols.put("effect cannon", (238));
            addSmuflData(238, "pictCannon", "other-notation");
            names.put(239, "wood log drum");
            parents.put(239, "percussion");
            symbols.put("wood log drum", (239));
            addSmuflData(239, "pictLogDrum", "other-notation");
            names.put(241, "effect wind machine");
            parents.put(241, "percussion");
            symbols.put("effect wind machine", (241));
            addSmuflData(241, "pictWindMachine", "other-notation");
            names.put(242, "wood vibraslap");
            parents.put(242, "percussion");
            symbols.put("wood vibraslap", (242));
            addSmuflData(242, "pictVibraslap", "other-notation");
            names.put(246, "membrane conga drum");
            parents.put(246, "percussion");
            symbols.put("membrane conga drum", (246));
            addSmuflData(246, "pictConga", "other-notation");
            names.put(247, "metal domed gong");
            parents.put(247, "percussion");
            symbols.put("metal domed gong", (247));
            addSmuflData(247, "pictGongWithButton", "other-notation");
            names.put(248, "effect klaxon horn");
            parents.put(248, "percussion");
            symbols.put("effect klaxon horn", (248));
            addSmuflData(248, "pictKlaxonHorn", "other-notation");
            names.put(252, "membrane tomtom");
            parents.put(252, "percussion");
            symbols.put("membrane tomtom", (252));
            addSmuflData(252, "pictTomTom", "other-notation");
            // Runs once, as the last step inside the try, after every put above. A new entry
            // belongs above this call so that it is in place before lockFontSpecificMaps runs.
            lockFontSpecificMaps();
        }
        catch (java.lang.Exception e)
        {
            // The constructor declares no checked exceptions, so this wrapper type must be
            // unchecked. Any exception from the puts or the lock call leaves the constructor as
            // this type, carrying the text "FinalePercussion constructor". Because the constructor
            // runs from the INSTANCE initializer, the failure shows up at the class's first use
            // rather than at a getInstance call made later.
            throw new com.fenlevia.fonttools.FinaleFontRuntimeException(e, "FinalePercussion constructor");
        }
    }
}
