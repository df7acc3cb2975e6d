package com.fenlevia.fonttools;

/**
 * Glyph font with SMuFL metadata
 * 
 */
public abstract class SmuflFont extends MusicFont {

    /**
     * Registers the beater pictograms, every code from 0xe770 through 0xe7ef (128 in all), each in
     * ascending order. Every code gets SMuFL data. Most codes also get a display name, the
     * "percussion" parent and a reverse entry in symbols, but a few codes below skip some of these
     * on purpose.
     */
    private void initializeBeatersPictograms() {
        try {
            // Each full entry writes four things for one code: the display name keyed by code, the
            // "percussion" parent keyed by code, the code keyed by display name in symbols, and
            // the SMuFL glyph name with its "other-notation" class. Keep the name string in names
            // and symbols identical, or the lookup from name back to code will miss.
            names.put(0xe770, "stick xylophone soft up");
            parents.put(0xe770, "percussion");
            symbols.put("stick xylophone soft up", 0xe770);
            addSmuflData(0xe770, "pictBeaterSoftXylophoneUp",
                    "other-notation");
            names.put(0xe771, "stick xylophone soft down");
            parents.put(0xe771, "percussion");
            symbols.put("stick xylophone soft down", 0xe771);
            addSmuflData(0xe771, "pictBeaterSoftXylophoneDown",
                    "other-notation");
            // Display names use "northeast" and "northwest" where the SMuFL names use "Right" and
            // "Left". This pairing holds for every slanted beater in this method.
            names.put(0xe772, "stick xylophone soft northeast");
            parents.put(0xe772, "percussion");
            symbols.put("stick xylophone soft northeast", 0xe772);
            addSmuflData(0xe772, "pictBeaterSoftXylophoneRight",
                    "other-notation");
            names.put(0xe773, "stick xylophone soft northwest");
            parents.put(0xe773, "percussion");
            symbols.put("stick xylophone soft northwest", 0xe773);
            addSmuflData(0xe773, "pictBeaterSoftXylophoneLeft",
                    "other-notation");
            names.put(0xe774, "stick xylophone medium up");
            parents.put(0xe774, "percussion");
            symbols.put("stick xylophone medium up", 0xe774);
            addSmuflData(0xe774, "pictBeaterMediumXylophoneUp",
                    "other-notation");
            names.put(0xe775, "stick xylophone medium down");
            parents.put(0xe775, "percussion");
            symbols.put("stick xylophone medium down", 0xe775);
            addSmuflData(0xe775, "pictBeaterMediumXylophoneDown",
                    "other-notation");
            names.put(0xe776, "stick xylophone medium northeast");
            parents.put(0xe776, "percussion");
            symbols.put("stick xylophone medium northeast", 0xe776);
            addSmuflData(0xe776, "pictBeaterMediumXylophoneRight",
                    "other-notation");
            names.put(0xe777, "stick xylophone medium northwest");
            parents.put(0xe777, "percussion");
            symbols.put("stick xylophone medium northwest", 0xe777);
            addSmuflData(0xe777, "pictBeaterMediumXylophoneLeft",
                    "other-notation");
            names.put(0xe778, "stick xylophone hard up");
            parents.put(0xe778, "percussion");
            symbols.put("stick xylophone hard up", 0xe778);
            addSmuflData(0xe778, "pictBeaterHardXylophoneUp", "other-notation");
            names.put(0xe779, "stick xylophone hard down");
            parents.put(0xe779, "percussion");
            symbols.put("stick xylophone hard down", 0xe779);
            addSmuflData(0xe779, "pictBeaterHardXylophoneDown",
                    "other-notation");
            names.put(0xe77a, "stick xylophone hard northeast");
            parents.put(0xe77a, "percussion");
            symbols.put("stick xylophone hard northeast", 0xe77a);
            addSmuflData(0xe77a, "pictBeaterHardXylophoneRight",
                    "other-notation");
            names.put(0xe77b, "stick xylophone hard northwest");
            parents.put(0xe77b, "percussion");
            symbols.put("stick xylophone hard northwest", 0xe77b);
            addSmuflData(0xe77b, "pictBeaterHardXylophoneLeft",
                    "other-notation");
            // The display word "shaded" pairs with SMuFL "Wood" here, for timpani and for hammers.
            // Searching the display names for "wood" will not find these glyphs.
            names.put(0xe77c, "stick xylophone shaded up");
            parents.put(0xe77c, "percussion");
            symbols.put("stick xylophone shaded up", 0xe77c);
            addSmuflData(0xe77c, "pictBeaterWoodXylophoneUp", "other-notation");
            names.put(0xe77d, "stick xylophone shaded down");
            parents.put(0xe77d, "percussion");
            symbols.put("stick xylophone shaded down", 0xe77d);
            addSmuflData(0xe77d, "pictBeaterWoodXylophoneDown",
                    "other-notation");
            names.put(0xe77e, "stick xylophone shaded northeast");
            parents.put(0xe77e, "percussion");
            symbols.put("stick xylophone shaded northeast", 0xe77e);
            addSmuflData(0xe77e, "pictBeaterWoodXylophoneRight",
                    "other-notation");
            names.put(0xe77f, "stick xylophone shaded northwest");
            parents.put(0xe77f, "percussion");
            symbols.put("stick xylophone shaded northwest", 0xe77f);
            addSmuflData(0xe77f, "pictBeaterWoodXylophoneLeft",
                    "other-notation");

            names.put(0xe780, "stick glockenspiel soft up");
            parents.put(0xe780, "percussion");
            symbols.put("stick glockenspiel soft up", 0xe780);
            addSmuflData(0xe780, "pictBeaterSoftGlockenspielUp",
                    "other-notation");
            names.put(0xe781, "stick glockenspiel soft down");
            parents.put(0xe781, "percussion");
            symbols.put("stick glockenspiel soft down", 0xe781);
            addSmuflData(0xe781, "pictBeaterSoftGlockenspielDown",
                    "other-notation");
            names.put(0xe782, "stick glockenspiel soft northeast");
            parents.put(0xe782, "percussion");
            symbols.put("stick glockenspiel soft northeast", 0xe782);
            addSmuflData(0xe782, "pictBeaterSoftGlockenspielRight",
                    "other-notation");
            names.put(0xe783, "stick glockenspiel soft northwest");
            parents.put(0xe783, "percussion");
            symbols.put("stick glockenspiel soft northwest", 0xe783);
            addSmuflData(0xe783, "pictBeaterSoftGlockenspielLeft",
                    "other-notation");
            names.put(0xe784, "stick glockenspiel hard up");
            parents.put(0xe784, "percussion");
            symbols.put("stick glockenspiel hard up", 0xe784);
            addSmuflData(0xe784, "pictBeaterHardGlockenspielUp",
                    "other-notation");
            names.put(0xe785, "stick glockenspiel hard down");
            parents.put(0xe785, "percussion");
            symbols.put("stick glockenspiel hard down", 0xe785);
            addSmuflData(0xe785, "pictBeaterHardGlockenspielDown",
                    "other-notation");
            names.put(0xe786, "stick glockenspiel hard northeast");
            parents.put(0xe786, "percussion");
            symbols.put("stick glockenspiel hard northeast", 0xe786);
            addSmuflData(0xe786, "pictBeaterHardGlockenspielRight",
                    "other-notation");
            names.put(0xe787, "stick glockenspiel hard northwest");
            parents.put(0xe787, "percussion");
            symbols.put("stick glockenspiel hard northwest", 0xe787);
            addSmuflData(0xe787, "pictBeaterHardGlockenspielLeft",
                    "other-notation");

            names.put(0xe788, "stick timpani soft up");
            parents.put(0xe788, "percussion");
            symbols.put("stick timpani soft up", 0xe788);
            addSmuflData(0xe788, "pictBeaterSoftTimpaniUp", "other-notation");
            names.put(0xe789, "stick timpani soft down");
            parents.put(0xe789, "percussion");
            symbols.put("stick timpani soft down", 0xe789);
            addSmuflData(0xe789, "pictBeaterSoftTimpaniDown", "other-notation");
            names.put(0xe78a, "stick timpani soft northeast");
            parents.put(0xe78a, "percussion");
            symbols.put("stick timpani soft northeast", 0xe78a);
            addSmuflData(0xe78a, "pictBeaterSoftTimpaniRight", "other-notation");
            names.put(0xe78b, "stick timpani soft northwest");
            parents.put(0xe78b, "percussion");
            symbols.put("stick timpani soft northwest", 0xe78b);
            addSmuflData(0xe78b, "pictBeaterSoftTimpaniLeft", "other-notation");
            names.put(0xe78c, "stick timpani medium up");
            parents.put(0xe78c, "percussion");
            symbols.put("stick timpani medium up", 0xe78c);
            addSmuflData(0xe78c, "pictBeaterMediumTimpaniUp", "other-notation");
            names.put(0xe78d, "stick timpani medium down");
            parents.put(0xe78d, "percussion");
            symbols.put("stick timpani medium down", 0xe78d);
            addSmuflData(0xe78d, "pictBeaterMediumTimpaniDown",
                    "other-notation");
            names.put(0xe78e, "stick timpani medium northeast");
            parents.put(0xe78e, "percussion");
            symbols.put("stick timpani medium northeast", 0xe78e);
            addSmuflData(0xe78e, "pictBeaterMediumTimpaniRight",
                    "other-notation");
            names.put(0xe78f, "stick timpani medium northwest");
            parents.put(0xe78f, "percussion");
            symbols.put("stick timpani medium northwest", 0xe78f);
            addSmuflData(0xe78f, "pictBeaterMediumTimpaniLeft",
                    "other-notation");
            names.put(0xe790, "stick timpani hard up");
            parents.put(0xe790, "percussion");
            symbols.put("stick timpani hard up", 0xe790);
            addSmuflData(0xe790, "pictBeaterHardTimpaniUp", "other-notation");
            names.put(0xe791, "stick timpani hard down");
            parents.put(0xe791, "percussion");
            symbols.put("stick timpani hard down", 0xe791);
            addSmuflData(0xe791, "pictBeaterHardTimpaniDown", "other-notation");
            names.put(0xe792, "stick timpani hard northeast");
            parents.put(0xe792, "percussion");
            symbols.put("stick timpani hard northeast", 0xe792);
            addSmuflData(0xe792, "pictBeaterHardTimpaniRight", "other-notation");
            names.put(0xe793, "stick timpani hard northwest");
            parents.put(0xe793, "percussion");
            symbols.put("stick timpani hard northwest", 0xe793);
            addSmuflData(0xe793, "pictBeaterHardTimpaniLeft", "other-notation");
            names.put(0xe794, "stick timpani shaded up");
            parents.put(0xe794, "percussion");
            symbols.put("stick timpani shaded up", 0xe794);
            addSmuflData(0xe794, "pictBeaterWoodTimpaniUp", "other-notation");
            names.put(0xe795, "stick timpani shaded down");
            parents.put(0xe795, "percussion");
            symbols.put("stick timpani shaded down", 0xe795);
            addSmuflData(0xe795, "pictBeaterWoodTimpaniDown", "other-notation");
            names.put(0xe796, "stick timpani shaded northeast");
            parents.put(0xe796, "percussion");
            symbols.put("stick timpani shaded northeast", 0xe796);
            addSmuflData(0xe796, "pictBeaterWoodTimpaniRight", "other-notation");
            names.put(0xe797, "stick timpani shaded northwest");
            parents.put(0xe797, "percussion");
            symbols.put("stick timpani shaded northwest", 0xe797);
            addSmuflData(0xe797, "pictBeaterWoodTimpaniLeft", "other-notation");

            // Bass drum beaters come only as up and down. There are no northeast or northwest
            // entries for them.
            names.put(0xe798, "stick bass drum soft up");
            parents.put(0xe798, "percussion");
            symbols.put("stick bass drum soft up", 0xe798);
            addSmuflData(0xe798, "pictBeaterSoftBassDrumUp", "other-notation");
            names.put(0xe799, "stick bass drum soft down");
            parents.put(0xe799, "percussion");
            symbols.put("stick bass drum soft down", 0xe799);
            addSmuflData(0xe799, "pictBeaterSoftBassDrumDown",
                    "other-notation");
            names.put(0xe79a, "stick bass drum medium up");
            parents.put(0xe79a, "percussion");
            symbols.put("stick bass drum medium up", 0xe79a);
            addSmuflData(0xe79a, "pictBeaterMediumBassDrumUp",
                    "other-notation");
            names.put(0xe79b, "stick bass drum medium down");
            parents.put(0xe79b, "percussion");
            symbols.put("stick bass drum medium down", 0xe79b);
            addSmuflData(0xe79b, "pictBeaterMediumBassDrumDown",
                    "other-notation");
            names.put(0xe79c, "stick bass drum hard up");
            parents.put(0xe79c, "percussion");
            symbols.put("stick bass drum hard up", 0xe79c);
            addSmuflData(0xe79c, "pictBeaterHardBassDrumUp", "other-notation");
            names.put(0xe79d, "stick bass drum hard down");
            parents.put(0xe79d, "percussion");
            symbols.put("stick bass drum hard down", 0xe79d);
            addSmuflData(0xe79d, "pictBeaterHardBassDrumDown", "other-notation");
            // The display word "x" pairs with SMuFL "Metal". The same pairing is used for the
            // xylophone and hammer beaters further down.
            names.put(0xe79e, "stick bass drum x up");
            parents.put(0xe79e, "percussion");
            symbols.put("stick bass drum x up", 0xe79e);
            addSmuflData(0xe79e, "pictBeaterMetalBassDrumUp", "other-notation");
            names.put(0xe79f, "stick bass drum x down");
            parents.put(0xe79f, "percussion");
            symbols.put("stick bass drum x down", 0xe79f);
            addSmuflData(0xe79f, "pictBeaterMetalBassDrumDown",
                    "other-notation");
            // These display names say "soft", but the SMuFL names carry no hardness word.
            names.put(0xe7a0, "stick double bass drum soft up");
            parents.put(0xe7a0, "percussion");
            symbols.put("stick double bass drum soft up", 0xe7a0);
            addSmuflData(0xe7a0, "pictBeaterDoubleBassDrumUp",
                    "other-notation");
            names.put(0xe7a1, "stick double bass drum soft down");
            parents.put(0xe7a1, "percussion");
            symbols.put("stick double bass drum soft down", 0xe7a1);
            addSmuflData(0xe7a1, "pictBeaterDoubleBassDrumDown",
                    "other-notation");
            names.put(0xe7a2, "stick yarn soft up");
            parents.put(0xe7a2, "percussion");
            symbols.put("stick yarn soft up", 0xe7a2);
            addSmuflData(0xe7a2, "pictBeaterSoftYarnUp", "other-notation");
            names.put(0xe7a3, "stick yarn soft down");
            parents.put(0xe7a3, "percussion");
            symbols.put("stick yarn soft down", 0xe7a3);
            addSmuflData(0xe7a3, "pictBeaterSoftYarnDown", "other-notation");
            names.put(0xe7a4, "stick yarn soft northeast");
            parents.put(0xe7a4, "percussion");
            symbols.put("stick yarn soft northeast", 0xe7a4);
            addSmuflData(0xe7a4, "pictBeaterSoftYarnRight", "other-notation");
            names.put(0xe7a5, "stick yarn soft northwest");
            parents.put(0xe7a5, "percussion");
            symbols.put("stick yarn soft northwest", 0xe7a5);
            addSmuflData(0xe7a5, "pictBeaterSoftYarnLeft", "other-notation");
            names.put(0xe7a6, "stick yarn medium up");
            parents.put(0xe7a6, "percussion");
            symbols.put("stick yarn medium up", 0xe7a6);
            addSmuflData(0xe7a6, "pictBeaterMediumYarnUp", "other-notation");
            names.put(0xe7a7, "stick yarn medium down");
            parents.put(0xe7a7, "percussion");
            symbols.put("stick yarn medium down", 0xe7a7);
            addSmuflData(0xe7a7, "pictBeaterMediumYarnDown", "other-notation");
            names.put(0xe7a8, "stick yarn medium northeast");
            parents.put(0xe7a8, "percussion");
            symbols.put("stick yarn medium northeast", 0xe7a8);
            addSmuflData(0xe7a8, "pictBeaterMediumYarnRight", "other-notation");
            names.put(0xe7a9, "stick yarn medium northwest");
            parents.put(0xe7a9, "percussion");
            symbols.put("stick yarn medium northwest", 0xe7a9);
            addSmuflData(0xe7a9, "pictBeaterMediumYarnLeft", "other-notation");
            names.put(0xe7aa, "stick yarn hard up");
            parents.put(0xe7aa, "percussion");
            symbols.put("stick yarn hard up", 0xe7aa);
            addSmuflData(0xe7aa, "pictBeaterHardYarnUp", "other-notation");
            names.put(0xe7ab, "stick yarn hard down");
            parents.put(0xe7ab, "percussion");
            symbols.put("stick yarn hard down", 0xe7ab);
            addSmuflData(0xe7ab, "pictBeaterHardYarnDown", "other-notation");
            names.put(0xe7ac, "stick yarn hard northeast");
            parents.put(0xe7ac, "percussion");
            symbols.put("stick yarn hard northeast", 0xe7ac);
            addSmuflData(0xe7ac, "pictBeaterHardYarnRight", "other-notation");
            names.put(0xe7ad, "stick yarn hard northwest");
            parents.put(0xe7ad, "percussion");
            symbols.put("stick yarn hard northwest", 0xe7ad);
            addSmuflData(0xe7ad, "pictBeaterHardYarnLeft", "other-notation");

            // The display names say "hard", but the SMuFL names give only the direction.
            names.put(0xe7ae, "stick superball hard up");
            parents.put(0xe7ae, "percussion");
            symbols.put("stick superball hard up", 0xe7ae);
            addSmuflData(0xe7ae, "pictBeaterSuperballUp", "other-notation");
            names.put(0xe7af, "stick superball hard down");
            parents.put(0xe7af, "percussion");
            symbols.put("stick superball hard down", 0xe7af);
            addSmuflData(0xe7af, "pictBeaterSuperballDown", "other-notation");
            names.put(0xe7b0, "stick superball hard northeast");
            parents.put(0xe7b0, "percussion");
            symbols.put("stick superball hard northeast", 0xe7b0);
            addSmuflData(0xe7b0, "pictBeaterSuperballRight", "other-notation");
            names.put(0xe7b1, "stick superball hard northwest");
            parents.put(0xe7b1, "percussion");
            symbols.put("stick superball hard northwest", 0xe7b1);
            addSmuflData(0xe7b1, "pictBeaterSuperballLeft", "other-notation");
            // This entry has no direction and starts with "beater" instead of "stick". It is the
            // one superball glyph that is not slanted or pointed.
            names.put(0xe7b2, "beater superball");
            parents.put(0xe7b2, "percussion");
            symbols.put("beater superball", 0xe7b2);
            addSmuflData(0xe7b2, "pictSuperball", "other-notation");
            names.put(0xe7b3, "stick wound hard up");
            parents.put(0xe7b3, "percussion");
            symbols.put("stick wound hard up", 0xe7b3);
            addSmuflData(0xe7b3, "pictWoundHardUp", "other-notation");
            names.put(0xe7b4, "stick wound hard down");
            parents.put(0xe7b4, "percussion");
            symbols.put("stick wound hard down", 0xe7b4);
            addSmuflData(0xe7b4, "pictWoundHardDown", "other-notation");
            names.put(0xe7b5, "stick wound hard northeast");
            parents.put(0xe7b5, "percussion");
            symbols.put("stick wound hard northeast", 0xe7b5);
            addSmuflData(0xe7b5, "pictWoundHardRight", "other-notation");
            names.put(0xe7b6, "stick wound hard northwest");
            parents.put(0xe7b6, "percussion");
            symbols.put("stick wound hard northwest", 0xe7b6);
            addSmuflData(0xe7b6, "pictWoundHardLeft", "other-notation");

            names.put(0xe7b7, "stick wound soft up");
            parents.put(0xe7b7, "percussion");
            symbols.put("stick wound soft up", 0xe7b7);
            addSmuflData(0xe7b7, "pictWoundSoftUp", "other-notation");
            names.put(0xe7b8, "stick wound soft down");
            parents.put(0xe7b8, "percussion");
            symbols.put("stick wound soft down", 0xe7b8);
            addSmuflData(0xe7b8, "pictWoundSoftDown", "other-notation");
            names.put(0xe7b9, "stick wound soft northeast");
            parents.put(0xe7b9, "percussion");
            symbols.put("stick wound soft northeast", 0xe7b9);
            addSmuflData(0xe7b9, "pictWoundSoftRight", "other-notation");
            names.put(0xe7ba, "stick wound soft northwest");
            parents.put(0xe7ba, "percussion");
            symbols.put("stick wound soft northwest", 0xe7ba);
            addSmuflData(0xe7ba, "pictWoundSoftLeft", "other-notation");

            names.put(0xe7bb, "stick gum soft up");
            parents.put(0xe7bb, "percussion");
            symbols.put("stick gum soft up", 0xe7bb);
            addSmuflData(0xe7bb, "pictGumSoftUp", "other-notation");
            names.put(0xe7bc, "stick gum soft down");
            parents.put(0xe7bc, "percussion");
            symbols.put("stick gum soft down", 0xe7bc);
            addSmuflData(0xe7bc, "pictGumSoftDown", "other-notation");
            names.put(0xe7bd, "stick gum soft northeast");
            parents.put(0xe7bd, "percussion");
            symbols.put("stick gum soft northeast", 0xe7bd);
            addSmuflData(0xe7bd, "pictGumSoftRight", "other-notation");
            names.put(0xe7be, "stick gum soft northwest");
            parents.put(0xe7be, "percussion");
            symbols.put("stick gum soft northwest", 0xe7be);
            addSmuflData(0xe7be, "pictGumSoftLeft", "other-notation");
            names.put(0xe7bf, "stick gum medium up");
            parents.put(0xe7bf, "percussion");
            symbols.put("stick gum medium up", 0xe7bf);
            addSmuflData(0xe7bf, "pictGumMediumUp", "other-notation");
            names.put(0xe7c0, "stick gum medium down");
            parents.put(0xe7c0, "percussion");
            symbols.put("stick gum medium down", 0xe7c0);
            addSmuflData(0xe7c0, "pictGumMediumDown", "other-notation");
            names.put(0xe7c1, "stick gum medium northeast");
            parents.put(0xe7c1, "percussion");
            symbols.put("stick gum medium northeast", 0xe7c1);
            addSmuflData(0xe7c1, "pictGumMediumRight", "other-notation");
            names.put(0xe7c2, "stick gum medium northwest");
            parents.put(0xe7c2, "percussion");
            symbols.put("stick gum medium northwest", 0xe7c2);
            addSmuflData(0xe7c2, "pictGumMediumLeft", "other-notation");
            names.put(0xe7c3, "stick gum hard up");
            parents.put(0xe7c3, "percussion");
            symbols.put("stick gum hard up", 0xe7c3);
            addSmuflData(0xe7c3, "pictGumHardUp", "other-notation");
            names.put(0xe7c4, "stick gum hard down");
            parents.put(0xe7c4, "percussion");
            symbols.put("stick gum hard down", 0xe7c4);
            addSmuflData(0xe7c4, "pictGumHardDown", "other-notation");
            names.put(0xe7c5, "stick gum hard northeast");
            parents.put(0xe7c5, "percussion");
            symbols.put("stick gum hard northeast", 0xe7c5);
            addSmuflData(0xe7c5, "pictGumHardRight", "other-notation");
            names.put(0xe7c6, "stick gum hard northwest");
            parents.put(0xe7c6, "percussion");
            symbols.put("stick gum hard northwest", 0xe7c6);
            addSmuflData(0xe7c6, "pictGumHardLeft", "other-notation");
            // These four "stick xylophone x" names get their symbols entries here. The later codes
            // that reuse the same names leave these entries as they are.
            names.put(0xe7c7, "stick xylophone x up");
            parents.put(0xe7c7, "percussion");
            symbols.put("stick xylophone x up", 0xe7c7);
            addSmuflData(0xe7c7, "pictBeaterMetalUp", "other-notation");
            names.put(0xe7c8, "stick xylophone x down");
            parents.put(0xe7c8, "percussion");
            symbols.put("stick xylophone x down", 0xe7c8);
            addSmuflData(0xe7c8, "pictBeaterMetalDown", "other-notation");
            names.put(0xe7c9, "stick xylophone x northeast");
            parents.put(0xe7c9, "percussion");
            symbols.put("stick xylophone x northeast", 0xe7c9);
            addSmuflData(0xe7c9, "pictBeaterMetalRight", "other-notation");
            names.put(0xe7ca, "stick xylophone x northwest");
            parents.put(0xe7ca, "percussion");
            symbols.put("stick xylophone x northwest", 0xe7ca);
            addSmuflData(0xe7ca, "pictBeaterMetalLeft", "other-notation");
            names.put(0xe7cb, "stick hammer shaded up");
            parents.put(0xe7cb, "percussion");
            symbols.put("stick hammer shaded up", 0xe7cb);
            addSmuflData(0xe7cb, "pictBeaterHammerWoodUp", "other-notation");
            names.put(0xe7cc, "stick hammer shaded down");
            parents.put(0xe7cc, "percussion");
            symbols.put("stick hammer shaded down", 0xe7cc);
            addSmuflData(0xe7cc, "pictBeaterHammerWoodDown", "other-notation");
            // For hammers, the display word "soft" pairs with SMuFL "Plastic".
            names.put(0xe7cd, "stick hammer soft up");
            parents.put(0xe7cd, "percussion");
            symbols.put("stick hammer soft up", 0xe7cd);
            addSmuflData(0xe7cd, "pictBeaterHammerPlasticUp", "other-notation");
            names.put(0xe7ce, "stick hammer soft down");
            parents.put(0xe7ce, "percussion");
            symbols.put("stick hammer soft down", 0xe7ce);
            addSmuflData(0xe7ce, "pictBeaterHammerPlasticDown",
                    "other-notation");
            names.put(0xe7cf, "stick hammer x up");
            parents.put(0xe7cf, "percussion");
            symbols.put("stick hammer x up", 0xe7cf);
            addSmuflData(0xe7cf, "pictBeaterHammerMetalUp", "other-notation");
            names.put(0xe7d0, "stick hammer x down");
            parents.put(0xe7d0, "percussion");
            symbols.put("stick hammer x down", 0xe7d0);
            addSmuflData(0xe7d0, "pictBeaterHammerMetalDown", "other-notation");
            // From here the display names start with "beater" instead of "stick", even where the
            // glyph is a stick. Callers that look up a name in symbols must use the exact prefix.
            names.put(0xe7d1, "beater snare stick up");
            parents.put(0xe7d1, "percussion");
            symbols.put("beater snare stick up", 0xe7d1);
            addSmuflData(0xe7d1, "pictBeaterSnareSticksUp", "other-notation");
            names.put(0xe7d2, "beater snare stick down");
            parents.put(0xe7d2, "percussion");
            symbols.put("beater snare stick down", 0xe7d2);
            addSmuflData(0xe7d2, "pictBeaterSnareSticksDown", "other-notation");
            names.put(0xe7d3, "beater jazz stick up");
            parents.put(0xe7d3, "percussion");
            symbols.put("beater jazz stick up", 0xe7d3);
            addSmuflData(0xe7d3, "pictBeaterJazzSticksUp", "other-notation");
            names.put(0xe7d4, "beater jazz stick down");
            parents.put(0xe7d4, "percussion");
            symbols.put("beater jazz stick down", 0xe7d4);
            addSmuflData(0xe7d4, "pictBeaterJazzSticksDown", "other-notation");

            names.put(0xe7d5, "beater triangle beater up");
            parents.put(0xe7d5, "percussion");
            symbols.put("beater triangle beater up", 0xe7d5);
            addSmuflData(0xe7d5, "pictBeaterTriangleUp", "other-notation");
            names.put(0xe7d6, "beater triangle beater down");
            parents.put(0xe7d6, "percussion");
            symbols.put("beater triangle beater down", 0xe7d6);
            addSmuflData(0xe7d6, "pictBeaterTriangleDown", "other-notation");
            names.put(0xe7d7, "beater wire brush up");
            parents.put(0xe7d7, "percussion");
            symbols.put("beater wire brush up", 0xe7d7);
            addSmuflData(0xe7d7, "pictBeaterWireBrushesUp", "other-notation");
            names.put(0xe7d8, "beater wire brush down");
            parents.put(0xe7d8, "percussion");
            symbols.put("beater wire brush down", 0xe7d8);
            addSmuflData(0xe7d8, "pictBeaterWireBrushesDown", "other-notation");
            // This code and the next reuse the display names of 0xe7c7 and 0xe7c8, and they make
            // no symbols entry. A lookup of "stick xylophone x up" in symbols therefore still
            // returns 0xe7c7. Adding a symbols.put with the same name here would take that name
            // away from the earlier code. Only a lookup by code reaches these two glyphs under
            // this name.
            names.put(0xe7d9, "stick xylophone x up");
            parents.put(0xe7d9, "percussion");
            addSmuflData(0xe7d9, "pictBeaterBrassMalletsUp", "other-notation");
            names.put(0xe7da, "stick xylophone x down");
            parents.put(0xe7da, "percussion");
            addSmuflData(0xe7da, "pictBeaterBrassMalletsDown", "other-notation");
            // This code gets SMuFL data only. It has no display name, no parent and no symbols
            // entry, so it can be reached by code or by SMuFL name but not by a display name.
            addSmuflData(0xe7db, "pictBeaterSoftXylophone", "other-notation");

            names.put(0xe7dc, "beater spoon mallet");
            parents.put(0xe7dc, "percussion");
            symbols.put("beater spoon mallet", 0xe7dc);
            addSmuflData(0xe7dc, "pictBeaterSpoonWoodenMallet", "other-notation");
            names.put(0xe7dd, "beater guiro scraper");
            parents.put(0xe7dd, "percussion");
            symbols.put("beater guiro scraper", 0xe7dd);
            addSmuflData(0xe7dd, "pictBeaterGuiroScraper", "other-notation");
            names.put(0xe7de, "beater bow");
            parents.put(0xe7de, "percussion");
            symbols.put("beater bow", 0xe7de);
            addSmuflData(0xe7de, "pictBeaterBow", "other-notation");
            names.put(0xe7df, "beater chime hammer");
            parents.put(0xe7df, "percussion");
            symbols.put("beater chime hammer", 0xe7df);
            // The display name says "chime hammer", while the SMuFL name is the general mallet.
            // Its down form at 0xe7ec keeps the same display wording.
            addSmuflData(0xe7df, "pictBeaterMallet", "other-notation");
            names.put(0xe7e0, "beater metal hammer");
            parents.put(0xe7e0, "percussion");
            symbols.put("beater metal hammer", 0xe7e0);
            addSmuflData(0xe7e0, "pictBeaterMetalHammer", "other-notation");
            names.put(0xe7e1, "beater hammer");
            parents.put(0xe7e1, "percussion");
            symbols.put("beater hammer", 0xe7e1);
            addSmuflData(0xe7e1, "pictBeaterHammer", "other-notation");
            names.put(0xe7e2, "beater knitting needle");
            parents.put(0xe7e2, "percussion");
            symbols.put("beater knitting needle", 0xe7e2);
            addSmuflData(0xe7e2, "pictBeaterKnittingNeedle", "other-notation");
            names.put(0xe7e3, "beater hand");
            parents.put(0xe7e3, "percussion");
            symbols.put("beater hand", 0xe7e3);
            addSmuflData(0xe7e3, "pictBeaterHand", "other-notation");
            names.put(0xe7e4, "beater finger");
            parents.put(0xe7e4, "percussion");
            symbols.put("beater finger", 0xe7e4);
            addSmuflData(0xe7e4, "pictBeaterFinger", "other-notation");
            names.put(0xe7e5, "beater fist");
            parents.put(0xe7e5, "percussion");
            symbols.put("beater fist", 0xe7e5);
            addSmuflData(0xe7e5, "pictBeaterFist", "other-notation");
            names.put(0xe7e6, "beater fingernail");
            parents.put(0xe7e6, "percussion");
            symbols.put("beater fingernail", 0xe7e6);
            addSmuflData(0xe7e6, "pictBeaterFingernails", "other-notation");
            names.put(0xe7e7, "beater coin");
            parents.put(0xe7e7, "percussion");
            symbols.put("beater coin", 0xe7e7);
            addSmuflData(0xe7e7, "pictCoins", "other-notation");
            names.put(0xe7e8, "beater drum stick");
            parents.put(0xe7e8, "percussion");
            symbols.put("beater drum stick", 0xe7e8);
            addSmuflData(0xe7e8, "pictDrumStick", "other-notation");
            // These three combining and enclosing glyphs get SMuFL data only, like 0xe7db. They
            // have no name, no parent and no symbols entry.
            addSmuflData(0xe7e9, "pictBeaterCombiningParentheses",
                    "other-notation");
            addSmuflData(0xe7ea, "pictBeaterCombiningDashedCircle",
                    "other-notation");
            addSmuflData(0xe7eb, "pictBeaterBox", "other-notation");
            // This entry sits after the combining glyphs, not next to its up form at 0xe7df.
            // Registration follows code order, not the grouping of the display names.
            names.put(0xe7ec, "beater chime hammer down");
            parents.put(0xe7ec, "percussion");
            symbols.put("beater chime hammer down", 0xe7ec);
            addSmuflData(0xe7ec, "pictBeaterMalletDown", "other-notation");
            // Like 0xe7d9 and 0xe7da, these two codes reuse display names that already belong to
            // 0xe7c9 and 0xe7ca, and they leave symbols untouched. The reverse lookup for the
            // northeast and northwest "stick xylophone x" names keeps pointing at the earlier
            // codes.
            names.put(0xe7ed, "stick xylophone x northeast");
            parents.put(0xe7ed, "percussion");
            addSmuflData(0xe7ed, "pictBeaterBrassMalletsRight", "other-notation");
            names.put(0xe7ee, "stick xylophone x northwest");
            parents.put(0xe7ee, "percussion");
            addSmuflData(0xe7ee, "pictBeaterBrassMalletsLeft", "other-notation");
            // This is the last code in the range. An added beater code above 0xe7ef would take its
            // place after this entry so that the ascending order holds.
            names.put(0xe7ef, "beater triangle beater plain");
            parents.put(0xe7ef, "percussion");
            symbols.put("beater triangle beater plain", 0xe7ef);
            addSmuflData(0xe7ef, "pictBeaterTrianglePlain", "other-notation");
        } catch (Exception ex) {
            // Any exception raised while filling the tables is rethrown as
            // FinaleFontRuntimeException, tagged with this method's name. Entries written before
            // the failure are not removed, so after a throw the tables may hold only part of this
            // range.
            throw new FinaleFontRuntimeException(ex,
                    "SmuflFont initializeBeatersPictograms");
        }
    }

}
