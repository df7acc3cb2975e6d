package com.fenlevia.fonttools;

/*
 * Private setup methods that register glyph names, parent categories, symbol
 * lookups and SMuFL data for string, plucked, vocal, keyboard, harp, mallet
 * and chime techniques and pictograms.
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Registers string technique glyphs. The 0xE6xx code points are in the Unicode Private Use
     * Area, where SMuFL places its glyphs. The 0x1D1xx ones are Musical Symbols block code points
     * registered with the same SMuFL names.
     */
    private void initializeStringTechniques ()
    {
        // Any exception from a put or from addSmuflData ends this method at that entry. Entries
        // made before it stay in the maps, and the cause is rethrown wrapped, labelled with this
        // method's name.
        try {
            // names is many-to-one: 0xE610, 0x1D1AA and 0xE611 all map to "down-bow". parents is
            // keyed by the same code point and is set alongside it for every named glyph.
            names.put(0xE610, "down-bow");
            parents.put(0xE610, "technical");
            // Only this code point is put into symbols for "down-bow", so a lookup by that name
            // gives 0xE610. 0x1D1AA and 0xE611 share the name but can be reached only by code
            // point.
            symbols.put("down-bow", 0xE610);
            addSmuflData(0xE610, "stringsDownBow", "other-technical");

            // 0x1D1AA lies in the Unicode Musical Symbols block, above 0xFFFF. It does not fit in
            // a Java char and needs a surrogate pair in a String, so the code point is handled as
            // an int.
            names.put(0x1D1AA, "down-bow");
            parents.put(0x1D1AA, "technical");
            addSmuflData(0x1D1AA, "stringsDownBow", "other-technical");

            names.put(0xE611, "down-bow");
            parents.put(0xE611, "technical");
            addSmuflData(0xE611, "stringsDownBowTurned", "other-technical");

            names.put(0xE612, "up-bow");
            parents.put(0xE612, "technical");
            symbols.put("up-bow", 0xE612);
            addSmuflData(0xE612, "stringsUpBow", "other-technical");

            names.put(0x1D1AB, "up-bow");
            parents.put(0x1D1AB, "technical");
            addSmuflData(0x1D1AB, "stringsUpBow", "other-technical");

            names.put(0xE613, "up-bow");
            parents.put(0xE613, "technical");
            addSmuflData(0xE613, "stringsUpBowTurned", "other-technical");

            names.put(0xE614, "harmonic");
            parents.put(0xE614, "technical");
            symbols.put("harmonic", 0xE614);
            addSmuflData(0xE614, "stringsHarmonic", "other-technical");

            names.put(0x1D1AC, "harmonic");
            parents.put(0x1D1AC, "technical");
            addSmuflData(0x1D1AC, "stringsHarmonic", "other-technical");

            // This glyph gets SMuFL data only. It has no entry in names, parents or symbols, so no
            // name lookup finds it. The same holds for every bare addSmuflData line in these
            // methods.
            addSmuflData(0xE615, "stringsHalfHarmonic", "other-technical");

            names.put(0xE616, "string-mute on");
            parents.put(0xE616, "direction-type");
            // The name includes a space, and the whole string is the key in symbols. A lookup must
            // use the same spelling, "string-mute on", exactly.
            symbols.put("string-mute on", 0xE616);
            addSmuflData(0xE616, "stringsMuteOn", "other-direction");

            names.put(0xE617, "string-mute off");
            parents.put(0xE617, "direction-type");
            symbols.put("string-mute off", 0xE617);
            addSmuflData(0xE617, "stringsMuteOff", "other-direction");

            addSmuflData(0xE618, "stringsBowBehindBridge", "other-technical");
            addSmuflData(0xE619, "stringsBowOnBridge", "other-technical");
            addSmuflData(0xE61A, "stringsBowOnTailpiece", "other-technical");
            addSmuflData(0xE61B, "stringsOverpressureDownBow", "other-technical");
            addSmuflData(0xE61C, "stringsOverpressureUpBow", "other-technical");
            addSmuflData(0xE61D, "stringsOverpressurePossibileDownBow", "other-technical");
            addSmuflData(0xE61E, "stringsOverpressurePossibileUpBow", "other-technical");
            addSmuflData(0xE61F, "stringsOverpressureNoDirection", "other-technical");
            addSmuflData(0xE620, "stringsJeteAbove", "other-technical");
            addSmuflData(0xE621, "stringsJeteBelow", "other-technical");
            addSmuflData(0xE622, "stringsFouette", "other-technical");
            addSmuflData(0xE623, "stringsVibratoPulse", "other-technical");

            names.put(0xE624, "thumb-position");
            parents.put(0xE624, "technical");
            symbols.put("thumb-position", 0xE624);
            addSmuflData(0xE624, "stringsThumbPosition", "other-technical");

            names.put(0xE625, "thumb-position");
            parents.put(0xE625, "technical");
            addSmuflData(0xE625, "stringsThumbPositionTurned", "other-technical");

            addSmuflData(0xE626, "stringsChangeBowDirection", "other-technical");
            addSmuflData(0xE627, "stringsBowBehindBridgeOneString", "other-technical");
            addSmuflData(0xE628, "stringsBowBehindBridgeTwoStrings", "other-technical");
            addSmuflData(0xE629, "stringsBowBehindBridgeThreeStrings", "other-technical");
            addSmuflData(0xE62A, "stringsBowBehindBridgeFourStrings", "other-technical");
        }
        catch (Exception e) {
            // The label is the class and method name, so the failing group of registrations can be
            // identified.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStringTechniques");
        }
    }

    /**
     * Plucked glyphs and arpeggio marks. The arpeggio entries use the "notations" parent rather
     * than "technical".
     */
    private void initializePluckedTechniques ()
    {
        try {
            names.put(0xE630, "snap-pizzicato");
            parents.put(0xE630, "technical");
            addSmuflData(0xE630, "pluckedSnapPizzicatoBelow", "other-technical");

            names.put(0x1D1AD, "snap-pizzicato");
            parents.put(0x1D1AD, "technical");
            addSmuflData(0x1D1AD, "pluckedSnapPizzicatoBelow", "other-technical");

            names.put(0xE631, "snap-pizzicato");
            parents.put(0xE631, "technical");
            // The name "snap-pizzicato" resolves to 0xE631, the above-the-note glyph, not to
            // 0xE630, which was registered first. This is the only symbols put for that name here.
            symbols.put("snap-pizzicato", 0xE631);
            addSmuflData(0xE631, "pluckedSnapPizzicatoAbove", "other-technical");

            addSmuflData(0xE632, "pluckedBuzzPizzicato", "other-technical");

            names.put(0xE633, "stopped");
            parents.put(0xE633, "technical");
            addSmuflData(0xE633, "pluckedLeftHandPizzicato", "other-technical");

            names.put(0xE634, "arpeggiate up");
            parents.put(0xE634, "notations");
            symbols.put("arpeggiate up", 0xE634);
            addSmuflData(0xE634, "arpeggiatoUp", "other-notation");

            // 0x1D183 and 0x1D184 are also Musical Symbols block code points. Name lookups for the
            // arpeggio directions stay on 0xE634 and 0xE635.
            names.put(0x1D183, "arpeggiate up");
            parents.put(0x1D183, "notations");
            addSmuflData(0x1D183, "arpeggiatoUp", "other-notation");

            names.put(0xE635, "arpeggiate down");
            parents.put(0xE635, "notations");
            symbols.put("arpeggiate down", 0xE635);
            addSmuflData(0xE635, "arpeggiatoDown", "other-notation");

            names.put(0x1D184, "arpeggiate down");
            parents.put(0x1D184, "notations");
            addSmuflData(0x1D184, "arpeggiatoDown", "other-notation");

            names.put(0xE636, "fingernails");
            parents.put(0xE636, "technical");
            symbols.put("fingernails", 0xE636);
            addSmuflData(0xE636, "pluckedWithFingernails", "other-technical");

            names.put(0x1D1B3, "fingernails");
            parents.put(0x1D1B3, "technical");
            addSmuflData(0x1D1B3, "pluckedWithFingernails", "other-technical");

            addSmuflData(0xE637, "pluckedFingernailFlick", "other-technical");

            names.put(0xE638, "damp");
            parents.put(0xE638, "direction-type");
            symbols.put("damp", 0xE638);
            addSmuflData(0xE638, "pluckedDamp", "other-technical");

            names.put(0x1D1B4, "damp");
            parents.put(0x1D1B4, "direction-type");
            addSmuflData(0x1D1B4, "pluckedDamp", "other-technical");

            names.put(0xE639, "damp-all");
            parents.put(0xE639, "direction-type");
            symbols.put("damp-all", 0xE639);
            addSmuflData(0xE639, "pluckedDampAll", "other-technical");

            names.put(0x1D1B5, "damp-all");
            parents.put(0x1D1B5, "direction-type");
            addSmuflData(0x1D1B5, "pluckedDampAll", "other-technical");

            addSmuflData(0xE63A, "pluckedPlectrum", "other-technical");

            addSmuflData(0xE63B, "pluckedDampOnStem", "other-technical");

            // This undirected form gets a name and parent but no symbols entry. Only the up and
            // down forms resolve by name.
            names.put(0xE63C, "arpeggiate");
            parents.put(0xE63C, "notations");
            addSmuflData(0xE63C, "arpeggiato", "other-notation");
        }
        catch (Exception e) {
            // The label names this method, as in the other initializers.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePluckedTechniques");
        }
    }

    /**
     * The vocal glyphs get SMuFL data only, so none of them can be found through names or symbols.
     */
    private void initializeVocalTechniques ()
    {
        try {
            addSmuflData(0xE640, "vocalMouthClosed", "other-technical");
            addSmuflData(0xE641, "vocalMouthSlightlyOpen", "other-technical");
            addSmuflData(0xE642, "vocalMouthOpen", "other-technical");
            addSmuflData(0xE643, "vocalMouthWideOpen", "other-technical");
            addSmuflData(0xE644, "vocalMouthPursed", "other-technical");
            addSmuflData(0xE645, "vocalSprechgesang", "other-technical");
            addSmuflData(0xE646, "vocalsSussurando", "other-technical");
            addSmuflData(0xE647, "vocalNasalVoice", "other-technical");
            addSmuflData(0xE648, "vocalTongueClickStockhausen", "other-technical");
            addSmuflData(0xE649, "vocalFingerClickStockhausen", "other-technical");
            addSmuflData(0xE64A, "vocalTongueFingerClickStockhausen", "other-technical");
            addSmuflData(0xE64B, "vocalHalbGesungen", "other-technical");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeVocalTechniques");
        }
    }

    /**
     * Pedal marks use the "direction-type" parent, and heel, toe and bebung glyphs use
     * "technical".
     */
    private void initializeKeyboardTechniques ()
    {
        try {
            names.put(0xE650, "pedal start");
            parents.put(0xE650, "direction-type");
            // "pedal start" resolves to 0xE650. 0x1D1AE shares the name but is reached only by
            // code point.
            symbols.put("pedal start", 0xE650);
            addSmuflData(0xE650, "keyboardPedalPed", "other-direction");

            names.put(0x1D1AE, "pedal start");
            parents.put(0x1D1AE, "direction-type");
            addSmuflData(0x1D1AE, "keyboardPedalPed", "other-direction");

            names.put(0xE651, "pedal start abbreviated");
            parents.put(0xE651, "direction-type");
            symbols.put("pedal start abbreviated", 0xE651);
            addSmuflData(0xE651, "keyboardPedalP", "other-direction");

            addSmuflData(0xE652, "keyboardPedalE", "other-direction");
            addSmuflData(0xE653, "keyboardPedalD", "other-direction");
            addSmuflData(0xE654, "keyboardPedalDot", "other-direction");

            names.put(0xE655, "pedal stop");
            parents.put(0xE655, "direction-type");
            // "pedal stop" resolves to 0xE655, not to 0x1D1AF.
            symbols.put("pedal stop", 0xE655);
            addSmuflData(0xE655, "keyboardPedalUp", "other-direction");

            names.put(0x1D1AF, "pedal stop");
            parents.put(0x1D1AF, "direction-type");
            addSmuflData(0x1D1AF, "keyboardPedalUp", "other-direction");

            addSmuflData(0xE656, "keyboardPedalHalf", "other-direction");

            // Neither half-pedal code point, 0xE656 or 0x1D1B0, gets a name, parent or symbols
            // entry.
            addSmuflData(0x1D1B0, "keyboardPedalHalf", "other-direction");

            addSmuflData(0xE657, "keyboardPedalUpNotch", "other-direction");
            addSmuflData(0xE658, "keyboardPedalHyphen", "other-direction");

            names.put(0xE659, "pedal sostenuto");
            parents.put(0xE659, "direction-type");
            symbols.put("pedal sostenuto", 0xE659);
            addSmuflData(0xE659, "keyboardPedalSost", "other-direction");

            names.put(0xE65A, "pedal sostenuto abbreviated");
            parents.put(0xE65A, "direction-type");
            symbols.put("pedal sostenuto abbreviated", 0xE65A);
            addSmuflData(0xE65A, "keyboardPedalS", "other-direction");

            addSmuflData(0xE65B, "keyboardPedalHalf2", "other-direction");

            addSmuflData(0xE65C, "keyboardPedalHalf3", "other-direction");
            addSmuflData(0xE65D, "keyboardPedalUpSpecial", "other-direction");
            addSmuflData(0xE65E, "keyboardLeftPedalPictogram", "other-direction");
            addSmuflData(0xE65F, "keyboardMiddlePedalPictogram", "other-direction");
            addSmuflData(0xE660, "keyboardRightPedalPictogram", "other-direction");

            names.put(0xE661, "heel");
            parents.put(0xE661, "technical");
            symbols.put("heel", 0xE661);
            addSmuflData(0xE661, "keyboardPedalHeel1", "other-technical");

            names.put(0xE662, "heel");
            parents.put(0xE662, "technical");
            addSmuflData(0xE662, "keyboardPedalHeel2", "other-technical");

            names.put(0xE663, "heel");
            parents.put(0xE663, "technical");
            addSmuflData(0xE663, "keyboardPedalHeel3", "other-technical");

            names.put(0xE664, "toe");
            parents.put(0xE664, "technical");
            addSmuflData(0xE664, "keyboardPedalToe1", "other-technical");

            names.put(0xE665, "toe");
            parents.put(0xE665, "technical");
            // "toe" resolves by name to 0xE665, the second toe glyph. "heel" resolves to 0xE661,
            // the first heel glyph.
            symbols.put("toe", 0xE665);
            addSmuflData(0xE665, "keyboardPedalToe2", "other-technical");

            addSmuflData(0xE666, "keyboardPedalHeelToe", "other-technical");
            addSmuflData(0xE667, "keyboardPluckInside", "other-technical");

            // The double-tongue and triple-tongue names each go to an above and a below glyph, but
            // neither name gets a symbols entry here.
            names.put(0xE668, "double-tongue");
            parents.put(0xE668, "technical");
            addSmuflData(0xE668, "keyboardBebung2DotsAbove", "other-technical");

            names.put(0xE669, "double-tongue");
            parents.put(0xE669, "technical");
            addSmuflData(0xE669, "keyboardBebung2DotsBelow", "other-technical");

            names.put(0xE66A, "triple-tongue");
            parents.put(0xE66A, "technical");
            addSmuflData(0xE66A, "keyboardBebung3DotsAbove", "other-technical");

            names.put(0xE66B, "triple-tongue");
            parents.put(0xE66B, "technical");
            addSmuflData(0xE66B, "keyboardBebung3DotsBelow", "other-technical");

            addSmuflData(0xE66C, "keyboardBebung4DotsAbove", "other-technical");
            addSmuflData(0xE66D, "keyboardBebung4DotsBelow", "other-technical");
            addSmuflData(0xE66E, "keyboardPlayWithRH", "other-technical");
            addSmuflData(0xE66F, "keyboardPlayWithRHEnd", "other-technical");
            addSmuflData(0xE670, "keyboardPlayWithLH", "other-technical");
            addSmuflData(0xE671, "keyboardPlayWithLHEnd", "other-technical");
            addSmuflData(0xE672, "keyboardPedalHookStart", "other-technical");
            addSmuflData(0xE673, "keyboardPedalHookEnd", "other-technical");
            addSmuflData(0xE674, "keyboardPedalHeelToToe", "other-technical");
            addSmuflData(0xE675, "keyboardPedalToeToHeel", "other-technical");
            addSmuflData(0xE676, "keyboardPedalParensLeft", "other-technical");
            addSmuflData(0xE677, "keyboardPedalParensRight", "other-technical");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeKeyboardTechniques");
        }
    }

    /**
     * The four harp-pedal glyphs each get a name, parent and symbol. The Salzedo and tuning-key
     * glyphs get SMuFL data only.
     */
    private void initializeHarpTechniques ()
    {
        try {
            names.put(0xE680, "harp-pedals raised");
            parents.put(0xE680, "direction-type");
            symbols.put("harp-pedals raised", 0xE680);
            addSmuflData(0xE680, "harpPedalRaised", "other-notation");

            names.put(0xE681, "harp-pedals centered");
            parents.put(0xE681, "direction-type");
            symbols.put("harp-pedals centered", 0xE681);
            addSmuflData(0xE681, "harpPedalCentered", "other-notation");

            names.put(0xE682, "harp-pedals lowered");
            parents.put(0xE682, "direction-type");
            symbols.put("harp-pedals lowered", 0xE682);
            addSmuflData(0xE682, "harpPedalLowered", "other-notation");

            names.put(0xE683, "harp-pedals divider");
            parents.put(0xE683, "direction-type");
            symbols.put("harp-pedals divider", 0xE683);
            addSmuflData(0xE683, "harpPedalDivider", "other-notation");

            addSmuflData(0xE684, "harpSalzedoSlideWithSuppleness", "other-technical");
            addSmuflData(0xE685, "harpSalzedoOboicFlux", "other-technical");
            addSmuflData(0xE686, "harpSalzedoThunderEffect", "other-technical");
            addSmuflData(0xE687, "harpSalzedoWhistlingSounds", "other-technical");
            addSmuflData(0xE688, "harpSalzedoMetallicSounds", "other-technical");
            addSmuflData(0xE689, "harpSalzedoTamTamSounds", "other-technical");
            addSmuflData(0xE68A, "harpSalzedoPlayUpperEnd", "other-technical");
            addSmuflData(0xE68B, "harpSalzedoTimpanicSounds", "other-technical");
            addSmuflData(0xE68C, "harpSalzedoMuffleTotally", "other-technical");
            addSmuflData(0xE68D, "harpSalzedoFluidicSoundsLeft", "other-technical");
            addSmuflData(0xE68E, "harpSalzedoFluidicSoundsRight", "other-technical");
            addSmuflData(0xE68F, "harpMetalRod", "other-technical");
            addSmuflData(0xE690, "harpTuningKey", "other-technical");
            addSmuflData(0xE691, "harpTuningKeyHandle", "other-technical");
            addSmuflData(0xE692, "harpTuningKeyShank", "other-technical");
            addSmuflData(0xE693, "harpTuningKeyGlissando", "other-technical");
            addSmuflData(0xE694, "harpStringNoiseStem", "other-technical");
            addSmuflData(0xE695, "harpSalzedoAeolianAscending", "other-technical");
            addSmuflData(0xE696, "harpSalzedoAeolianDescending", "other-technical");

            addSmuflData(0xE697, "harpSalzedoDampLowStrings", "other-technical");
            addSmuflData(0xE698, "harpSalzedoDampBothHands", "other-technical");
            addSmuflData(0xE699, "harpSalzedoDampBelow", "other-technical");
            addSmuflData(0xE69A, "harpSalzedoDampAbove", "other-technical");
            addSmuflData(0xE69B, "harpSalzedoMetallicSoundsOneString", "other-technical");
            addSmuflData(0xE69C, "harpSalzedoIsolatedSounds", "other-technical");
            addSmuflData(0xE69D, "harpSalzedoSnareDrum", "other-technical");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeHarpTechniques");
        }
    }

    /**
     * Each named instrument keeps its symbols entry on the first glyph registered with that name.
     */
    private void initializeTunedMalletPercussionPictograms ()
    {
        try {
            names.put(0xE6A0, "pitched glockenspiel");
            parents.put(0xE6A0, "percussion");
            symbols.put("pitched glockenspiel", 0xE6A0);
            addSmuflData(0xE6A0, "pictGlsp", "other-notation");

            names.put(0xE6A1, "pitched xylophone");
            parents.put(0xE6A1, "percussion");
            symbols.put("pitched xylophone", 0xE6A1);
            addSmuflData(0xE6A1, "pictXyl", "other-notation");

            addSmuflData(0xE6A2, "pictXylTenor", "other-notation");

            addSmuflData(0xE6A3, "pictXylBass", "other-notation");

            // 0xE6A4 also maps to "pitched xylophone", but symbols keeps 0xE6A1 for that name. The
            // trough glyph is reached only by code point.
            names.put(0xE6A4, "pitched xylophone");
            parents.put(0xE6A4, "percussion");
            addSmuflData(0xE6A4, "pictXylTrough", "other-notation");

            addSmuflData(0xE6A5, "pictXylTenorTrough", "other-notation");

            names.put(0xE6A6, "pitched marimba");
            parents.put(0xE6A6, "percussion");
            symbols.put("pitched marimba", 0xE6A6);
            addSmuflData(0xE6A6, "pictMar", "other-notation");

            names.put(0xE6A7, "pitched vibraphone");
            parents.put(0xE6A7, "percussion");
            symbols.put("pitched vibraphone", 0xE6A7);
            addSmuflData(0xE6A7, "pictVib", "other-notation");

            addSmuflData(0xE6A8, "pictVibMotorOff", "other-notation");

            names.put(0xE6A9, "pitched mallet");
            parents.put(0xE6A9, "percussion");
            symbols.put("pitched mallet", 0xE6A9);
            addSmuflData(0xE6A9, "pictEmptyTrap", "other-notation");

            // The Smith Brindle glyphs from here to 0xE6AD reuse names registered above. symbols
            // keeps the earlier code points for those names, so these resolve only by code point.
            names.put(0xE6AA, "pitched glockenspiel");
            parents.put(0xE6AA, "percussion");
            addSmuflData(0xE6AA, "pictGlspSmithBrindle", "other-notation");

            names.put(0xE6AB, "pitched xylophone");
            parents.put(0xE6AB, "percussion");
            addSmuflData(0xE6AB, "pictXylSmithBrindle", "other-notation");

            names.put(0xE6AC, "pitched marimba");
            parents.put(0xE6AC, "percussion");
            addSmuflData(0xE6AC, "pictMarSmithBrindle", "other-notation");

            names.put(0xE6AD, "pitched vibraphone");
            parents.put(0xE6AD, "percussion");
            addSmuflData(0xE6AD, "pictVibSmithBrindle", "other-notation");

            names.put(0xE6AE, "metal crotale");
            parents.put(0xE6AE, "percussion");
            symbols.put("metal crotale", 0xE6AE);
            addSmuflData(0xE6AE, "pictCrotales", "other-notation");

            names.put(0xE6AF, "pitched steel drums");
            parents.put(0xE6AF, "percussion");
            symbols.put("pitched steel drums", 0xE6AF);
            addSmuflData(0xE6AF, "pictSteelDrums", "other-notation");

            names.put(0xE6B0, "pitched celesta");
            parents.put(0xE6B0, "percussion");
            symbols.put("pitched celesta", 0xE6B0);
            addSmuflData(0xE6B0, "pictCelesta", "other-notation");

            names.put(0xE6B1, "pitched lithophone");
            parents.put(0xE6B1, "percussion");
            symbols.put("pitched lithophone", 0xE6B1);
            addSmuflData(0xE6B1, "pictLithophone", "other-notation");

            names.put(0xE6B2, "pitched tubaphone");
            parents.put(0xE6B2, "percussion");
            symbols.put("pitched tubaphone", 0xE6B2);
            addSmuflData(0xE6B2, "pictTubaphone", "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTunedMalletPercussionPictograms");
        }
    }

    /**
     * Only the first three chime glyphs get names and symbols entries. The rest get SMuFL data
     * only.
     */
    private void initializeChimesPictograms ()
    {
        try {
            names.put(0xE6C0, "pitched tubular chimes");
            parents.put(0xE6C0, "percussion");
            symbols.put("pitched tubular chimes", 0xE6C0);
            addSmuflData(0xE6C0, "pictTubularBells", "other-notation");

            names.put(0xE6C1, "glass wind chimes");
            parents.put(0xE6C1, "percussion");
            symbols.put("glass wind chimes", 0xE6C1);
            addSmuflData(0xE6C1, "pictWindChimesGlass", "other-notation");

            names.put(0xE6C2, "pitched chimes");
            parents.put(0xE6C2, "percussion");
            symbols.put("pitched chimes", 0xE6C2);
            addSmuflData(0xE6C2, "pictChimes", "other-notation");

            addSmuflData(0xE6C3, "pictBambooChimes", "other-notation");
            addSmuflData(0xE6C4, "pictShellChimes", "other-notation");
            addSmuflData(0xE6C5, "pictGlassTubeChimes", "other-notation");
            addSmuflData(0xE6C6, "pictGlassPlateChimes", "other-notation");
            addSmuflData(0xE6C7, "pictMetalTubeChimes", "other-notation");
            addSmuflData(0xE6C8, "pictMetalPlateChimes", "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeChimesPictograms");
        }
    }
}
