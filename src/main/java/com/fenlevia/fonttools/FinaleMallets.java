/*
 * Builds a fixed lookup table for a font of percussion beater and mallet glyphs, keyed by
 * character code, and exposes it through one eagerly created instance. The private constructor
 * fills the inherited maps one entry at a time: names maps a code to a descriptive name, parents
 * maps the same code to a category string, and symbols maps a name back to its code. Most entries
 * also pass the code and a glyph name to addSmuflData, always with the category "other-notation".
 * After the last entry the constructor calls lockFontSpecificMaps, and any exception raised while
 * filling is rethrown as a FinaleFontRuntimeException. Callers reach the table only through
 * getInstance, so it is built once, when the class is initialized.
 */
package com.fenlevia.fonttools;

/**
 * Package-private and final, so only code in this package can use it and no subclass can change
 * the table. The names, parents and symbols maps, addSmuflData and lockFontSpecificMaps are not
 * declared or imported here, so they are inherited from SpecialFont.
 */
final class FinaleMallets extends SpecialFont{
	
	/**
	 * Created during class initialization, which the JVM runs once and publishes to all threads,
	 * so the table is fully built before getInstance can hand it out. If the constructor throws,
	 * the failure surfaces here as an ExceptionInInitializerError that wraps the
	 * FinaleFontRuntimeException.
	 */
	private final static FinaleMallets INSTANCE = new FinaleMallets();
	
	/**
	 * Returns the same object on every call; there is no lazy path and no way to obtain a second,
	 * separately filled table.
	 */
	public static FinaleMallets getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Private, so INSTANCE is the only object ever built. Each entry follows one pattern: for a
	 * code such as 0x21, names.put and parents.put key the code, symbols.put keys the name string
	 * back to the code, and addSmuflData ties the code to a glyph name such as
	 * "pictBeaterSoftTimpaniRight".
	 */
	private FinaleMallets(){
		// The try covers the whole fill, so a failure in any put or addSmuflData call, including
		// one raised inside the inherited maps, is reported under a single context message.
		try {
			// create the map from char code to character name
			names.put(0x20, "space");
			// The space code gets only a name and the parent "metronome". It has no symbols entry
			// and no addSmuflData call, so looking up the name "space" in symbols finds nothing
			// from this class.
			parents.put(0x20, "metronome");
			// In every entry whose name starts with "stick", the name suffix matches the glyph
			// suffix: "northeast" goes with Right, "northwest" with Left, "down" with Down and
			// "up" with Up. Likewise "shaded" goes with Wood and "x" with BrassMallets, so 0x24
			// "stick timpani shaded northeast" becomes "pictBeaterWoodTimpaniRight".
			names.put(0x21, "stick timpani soft northeast");
			parents.put(0x21, "percussion");
			symbols.put("stick timpani soft northeast", 0x21);
			addSmuflData(0x21, "pictBeaterSoftTimpaniRight", "other-notation");			
			// Codes 0x22, 0x27, 0x2C, 0x2E, 0x2F, 0x3C, 0x3E, 0x3F, 0x56, 0x5F, 0x60, 0x62, 0x63
			// and 0x76 get no entry anywhere in this table, so names and parents hold nothing from
			// this class for them.
			names.put(0x23, "stick timpani hard northeast");
			parents.put(0x23, "percussion");
			symbols.put("stick timpani hard northeast", 0x23);
			addSmuflData(0x23, "pictBeaterHardTimpaniRight", "other-notation");
			names.put(0x24, "stick timpani shaded northeast");
			parents.put(0x24, "percussion");
			symbols.put("stick timpani shaded northeast", 0x24);
			addSmuflData(0x24, "pictBeaterWoodTimpaniRight", "other-notation");
			names.put(0x25, "stick xylophone soft northeast");
			parents.put(0x25, "percussion");
			symbols.put("stick xylophone soft northeast", 0x25);
			addSmuflData(0x25, "pictBeaterSoftXylophoneRight", "other-notation");
			names.put(0x26, "stick xylophone hard northeast");
			parents.put(0x26, "percussion");
			symbols.put("stick xylophone hard northeast", 0x26);
			addSmuflData(0x26, "pictBeaterHardXylophoneRight", "other-notation");
			names.put(0x28, "stick yarn soft northeast");
			parents.put(0x28, "percussion");
			symbols.put("stick yarn soft northeast", 0x28);
			addSmuflData(0x28, "pictBeaterSoftYarnRight", "other-notation");
			names.put(0x29, "stick yarn medium northeast");
			parents.put(0x29, "percussion");
			symbols.put("stick yarn medium northeast", 0x29);
			addSmuflData(0x29, "pictBeaterMediumYarnRight", "other-notation");
			names.put(0x2A, "stick xylophone shaded northeast");
			parents.put(0x2A, "percussion");
			symbols.put("stick xylophone shaded northeast", 0x2A);
			addSmuflData(0x2A, "pictBeaterWoodXylophoneRight", "other-notation");
			// The three words entries, for "+", "-" and "=" at 0x2B, 0x2D and 0x3D, get the parent
			// "direction-type" and a symbols entry but no addSmuflData call, so they carry no
			// glyph name.
			names.put(0x2B, "words +");
			parents.put(0x2B, "direction-type");
			symbols.put("words +", 0x2B);
			names.put(0x2D, "words -");
			parents.put(0x2D, "direction-type");
			symbols.put("words -", 0x2D);
			names.put(0x30, "stick yarn medium northwest");
			parents.put(0x30, "percussion");
			symbols.put("stick yarn medium northwest", 0x30);
			addSmuflData(0x30, "pictBeaterMediumYarnLeft", "other-notation");
			names.put(0x31, "stick timpani soft northwest");
			parents.put(0x31, "percussion");
			symbols.put("stick timpani soft northwest", 0x31);
			addSmuflData(0x31, "pictBeaterSoftTimpaniLeft", "other-notation");
			names.put(0x32, "stick timpani medium northwest");
			parents.put(0x32, "percussion");
			symbols.put("stick timpani medium northwest", 0x32);
			addSmuflData(0x32, "pictBeaterMediumTimpaniLeft", "other-notation");
			names.put(0x33, "stick timpani hard northwest");
			parents.put(0x33, "percussion");
			symbols.put("stick timpani hard northwest", 0x33);
			addSmuflData(0x33, "pictBeaterHardTimpaniLeft", "other-notation");
			names.put(0x34, "stick timpani shaded northwest");
			parents.put(0x34, "percussion");
			symbols.put("stick timpani shaded northwest", 0x34);
			addSmuflData(0x34, "pictBeaterWoodTimpaniLeft", "other-notation");
			names.put(0x35, "stick xylophone soft northwest");
			parents.put(0x35, "percussion");
			symbols.put("stick xylophone soft northwest", 0x35);
			addSmuflData(0x35, "pictBeaterSoftXylophoneLeft", "other-notation");
			names.put(0x36, "stick xylophone medium northwest");
			parents.put(0x36, "percussion");
			symbols.put("stick xylophone medium northwest", 0x36);
			addSmuflData(0x36, "pictBeaterMediumXylophoneLeft", "other-notation");
			names.put(0x37, "stick xylophone hard northwest");
			parents.put(0x37, "percussion");
			symbols.put("stick xylophone hard northwest", 0x37);
			addSmuflData(0x37, "pictBeaterHardXylophoneLeft", "other-notation");
			names.put(0x38, "stick xylophone shaded northwest");
			parents.put(0x38, "percussion");
			symbols.put("stick xylophone shaded northwest", 0x38);
			addSmuflData(0x38, "pictBeaterWoodXylophoneLeft", "other-notation");
			names.put(0x39, "stick yarn soft northwest");
			parents.put(0x39, "percussion");
			symbols.put("stick yarn soft northwest", 0x39);
			addSmuflData(0x39, "pictBeaterSoftYarnLeft", "other-notation");
			// Codes are not grouped by direction: this hard yarn northeast code sits among the
			// northwest codes, and the other hard yarn codes are 0x3B, 0x5B and 0x7B. A code's
			// direction or hardness therefore cannot be inferred from the range it falls in.
			names.put(0x3A, "stick yarn hard northeast");
			parents.put(0x3A, "percussion");
			symbols.put("stick yarn hard northeast", 0x3A);
			addSmuflData(0x3A, "pictBeaterHardYarnRight", "other-notation");			
			names.put(0x3B, "stick yarn hard northwest");
			parents.put(0x3B, "percussion");
			symbols.put("stick yarn hard northwest", 0x3B);
			addSmuflData(0x3B, "pictBeaterHardYarnLeft", "other-notation");
			names.put(0x3D, "words =");
			parents.put(0x3D, "direction-type");
			symbols.put("words =", 0x3D);
			names.put(0x40, "stick timpani medium northeast");
			parents.put(0x40, "percussion");
			symbols.put("stick timpani medium northeast", 0x40);
			addSmuflData(0x40, "pictBeaterMediumTimpaniRight", "other-notation");
			names.put(0x41, "stick bass drum soft down");
			parents.put(0x41, "percussion");
			symbols.put("stick bass drum soft down", 0x41);
			addSmuflData(0x41, "pictBeaterSoftBassDrumDown", "other-notation");
			// This plain triangle beater and the one at 0x6C are separate codes whose names,
			// "beater triangle beater plain" and "beater triangle beater", are also distinct
			// symbols keys, so neither entry overwrites the other.
			names.put(0x42, "beater triangle beater plain");
			parents.put(0x42, "percussion");
			symbols.put("beater triangle beater plain", 0x42);
			addSmuflData(0x42, "pictBeaterTrianglePlain", "other-notation");
			names.put(0x43, "beater spoon mallet");
			parents.put(0x43, "percussion");
			symbols.put("beater spoon mallet", 0x43);
			addSmuflData(0x43, "pictBeaterSpoonWoodenMallet", "other-notation");
			names.put(0x44, "stick bass drum hard down");
			parents.put(0x44, "percussion");
			symbols.put("stick bass drum hard down", 0x44);
			addSmuflData(0x44, "pictBeaterHardBassDrumDown", "other-notation");
			names.put(0x45, "stick timpani hard down");
			parents.put(0x45, "percussion");
			symbols.put("stick timpani hard down", 0x45);
			addSmuflData(0x45, "pictBeaterHardTimpaniDown", "other-notation");
			names.put(0x46, "stick double bass drum soft down");
			parents.put(0x46, "percussion");
			symbols.put("stick double bass drum soft down", 0x46);
			addSmuflData(0x46, "pictBeaterDoubleBassDrumDown", "other-notation");
			names.put(0x47, "beater snare stick down");
			parents.put(0x47, "percussion");
			symbols.put("beater snare stick down", 0x47);
			addSmuflData(0x47, "pictBeaterSnareSticksDown", "other-notation");
			names.put(0x48, "beater jazz stick down");
			parents.put(0x48, "percussion");
			symbols.put("beater jazz stick down", 0x48);
			addSmuflData(0x48, "pictBeaterJazzSticksDown", "other-notation");
			names.put(0x49, "stick xylophone shaded down");
			parents.put(0x49, "percussion");
			symbols.put("stick xylophone shaded down", 0x49);
			addSmuflData(0x49, "pictBeaterWoodXylophoneDown", "other-notation");
			names.put(0x4A, "stick xylophone x down");
			parents.put(0x4A, "percussion");
			symbols.put("stick xylophone x down", 0x4A);
			addSmuflData(0x4A, "pictBeaterBrassMalletsDown", "other-notation");
			names.put(0x4B, "beater chime hammer down");
			parents.put(0x4B, "percussion");
			symbols.put("beater chime hammer down", 0x4B);
			// The down chime hammer maps to "pictBeaterMalletDown", while its up counterpart at
			// 0x6B maps to "pictBeaterMallet", which has no direction suffix.
			addSmuflData(0x4B, "pictBeaterMalletDown", "other-notation");
			names.put(0x4C, "beater guiro scraper");
			parents.put(0x4C, "percussion");
			symbols.put("beater guiro scraper", 0x4C);
			addSmuflData(0x4C, "pictBeaterGuiroScraper", "other-notation");
			names.put(0x4D, "beater wire brush down");
			parents.put(0x4D, "percussion");
			symbols.put("beater wire brush down", 0x4D);
			addSmuflData(0x4D, "pictBeaterWireBrushesDown", "other-notation");
			names.put(0x4E, "stick xylophone x northeast");
			parents.put(0x4E, "percussion");
			symbols.put("stick xylophone x northeast", 0x4E);
			addSmuflData(0x4E, "pictBeaterBrassMalletsRight", "other-notation");
			names.put(0x4F, "stick yarn soft down");
			parents.put(0x4F, "percussion");
			symbols.put("stick yarn soft down", 0x4F);
			addSmuflData(0x4F, "pictBeaterSoftYarnDown", "other-notation");
			names.put(0x50, "stick yarn medium down");
			parents.put(0x50, "percussion");
			symbols.put("stick yarn medium down", 0x50);
			addSmuflData(0x50, "pictBeaterMediumYarnDown", "other-notation");
			names.put(0x51, "stick timpani soft down");
			parents.put(0x51, "percussion");
			symbols.put("stick timpani soft down", 0x51);
			addSmuflData(0x51, "pictBeaterSoftTimpaniDown", "other-notation");
			names.put(0x52, "stick timpani shaded down");
			parents.put(0x52, "percussion");
			symbols.put("stick timpani shaded down", 0x52);
			addSmuflData(0x52, "pictBeaterWoodTimpaniDown", "other-notation");
			names.put(0x53, "stick bass drum medium down");
			parents.put(0x53, "percussion");
			symbols.put("stick bass drum medium down", 0x53);
			addSmuflData(0x53, "pictBeaterMediumBassDrumDown", "other-notation");
			names.put(0x54, "stick xylophone soft down");
			parents.put(0x54, "percussion");
			symbols.put("stick xylophone soft down", 0x54);
			addSmuflData(0x54, "pictBeaterSoftXylophoneDown", "other-notation");
			names.put(0x55, "stick xylophone hard down");
			parents.put(0x55, "percussion");
			symbols.put("stick xylophone hard down", 0x55);
			addSmuflData(0x55, "pictBeaterHardXylophoneDown", "other-notation");
			names.put(0x57, "stick timpani medium down");
			parents.put(0x57, "percussion");
			symbols.put("stick timpani medium down", 0x57);
			addSmuflData(0x57, "pictBeaterMediumTimpaniDown", "other-notation");
			names.put(0x58, "beater metal hammer");
			parents.put(0x58, "percussion");
			symbols.put("beater metal hammer", 0x58);
			addSmuflData(0x58, "pictBeaterMetalHammer", "other-notation");
			names.put(0x59, "stick xylophone medium down");
			parents.put(0x59, "percussion");
			symbols.put("stick xylophone medium down", 0x59);
			addSmuflData(0x59, "pictBeaterMediumXylophoneDown", "other-notation");
			names.put(0x5A, "beater knitting needle");
			parents.put(0x5A, "percussion");
			symbols.put("beater knitting needle", 0x5A);
			addSmuflData(0x5A, "pictBeaterKnittingNeedle", "other-notation");
			names.put(0x5B, "stick yarn hard up");
			parents.put(0x5B, "percussion");
			symbols.put("stick yarn hard up", 0x5B);
			addSmuflData(0x5B, "pictBeaterHardYarnUp", "other-notation");
			names.put(0x5C, "beater finger");
			parents.put(0x5C, "percussion");
			symbols.put("beater finger", 0x5C);
			addSmuflData(0x5C, "pictBeaterFinger", "other-notation");
			names.put(0x5D, "beater hand");
			parents.put(0x5D, "percussion");
			symbols.put("beater hand", 0x5D);
			addSmuflData(0x5D, "pictBeaterHand", "other-notation");
			names.put(0x5E, "stick xylophone medium northeast");
			parents.put(0x5E, "percussion");
			symbols.put("stick xylophone medium northeast", 0x5E);
			addSmuflData(0x5E, "pictBeaterMediumXylophoneRight", "other-notation");
			names.put(0x61, "stick bass drum soft up");
			parents.put(0x61, "percussion");
			symbols.put("stick bass drum soft up", 0x61);
			addSmuflData(0x61, "pictBeaterSoftBassDrumUp", "other-notation");
			names.put(0x64, "stick bass drum hard up");
			parents.put(0x64, "percussion");
			symbols.put("stick bass drum hard up", 0x64);
			addSmuflData(0x64, "pictBeaterHardBassDrumUp", "other-notation");
			names.put(0x65, "stick timpani hard up");
			parents.put(0x65, "percussion");
			symbols.put("stick timpani hard up", 0x65);
			addSmuflData(0x65, "pictBeaterHardTimpaniUp", "other-notation");
			names.put(0x66, "stick double bass drum soft up");
			parents.put(0x66, "percussion");
			symbols.put("stick double bass drum soft up", 0x66);
			addSmuflData(0x66, "pictBeaterDoubleBassDrumUp", "other-notation");
			// From here, four up entries (0x67, 0x68, 0x6B, 0x6D) each register two symbols keys:
			// the full name ending in "up" and a shorter alias without it, both pointing at the up
			// code. The matching down codes register only their full names, so an alias such as
			// "beater snare stick" resolves to 0x67 and never to 0x47.
			names.put(0x67, "beater snare stick up");
			parents.put(0x67, "percussion");
			// Because two keys now point at one code, symbols ends up with more entries than
			// names. names.get(0x67) still yields only "beater snare stick up", so going from name
			// to code and back does not always return the alias that was looked up.
			symbols.put("beater snare stick", 0x67);
			symbols.put("beater snare stick up", 0x67);
			addSmuflData(0x67, "pictBeaterSnareSticksUp", "other-notation");
			names.put(0x68, "beater jazz stick up");
			parents.put(0x68, "percussion");
			symbols.put("beater jazz stick", 0x68);
			symbols.put("beater jazz stick up", 0x68);
			addSmuflData(0x68, "pictBeaterJazzSticksUp", "other-notation");		
			names.put(0x69, "stick xylophone shaded up");
			parents.put(0x69, "percussion");
			symbols.put("stick xylophone shaded up", 0x69);
			addSmuflData(0x69, "pictBeaterWoodXylophoneUp", "other-notation");
			names.put(0x6A, "stick xylophone x up");
			parents.put(0x6A, "percussion");
			symbols.put("stick xylophone x up", 0x6A);
			addSmuflData(0x6A, "pictBeaterBrassMalletsUp", "other-notation");
			names.put(0x6B, "beater chime hammer up");
			parents.put(0x6B, "percussion");
			// The same alias scheme applies here: "beater chime hammer" and "beater chime hammer
			// up" both resolve to 0x6B, while "beater chime hammer down" is the only key for 0x4B.
			symbols.put("beater chime hammer", 0x6B);
			symbols.put("beater chime hammer up", 0x6B);
			addSmuflData(0x6B, "pictBeaterMallet", "other-notation");
			names.put(0x6C, "beater triangle beater");
			parents.put(0x6C, "percussion");
			symbols.put("beater triangle beater", 0x6C);
			addSmuflData(0x6C, "pictBeaterTriangleUp", "other-notation");
			names.put(0x6D, "beater wire brush up");
			parents.put(0x6D, "percussion");
			// The last alias pair: "beater wire brush" and "beater wire brush up" both resolve to
			// 0x6D, while 0x4D is reachable only through "beater wire brush down".
			symbols.put("beater wire brush", 0x6D);
			symbols.put("beater wire brush up", 0x6D);
			addSmuflData(0x6D, "pictBeaterWireBrushesUp", "other-notation");
			names.put(0x6E, "stick xylophone x northwest");
			parents.put(0x6E, "percussion");
			symbols.put("stick xylophone x northwest", 0x6E);
			addSmuflData(0x6E, "pictBeaterBrassMalletsLeft", "other-notation");
			names.put(0x6F, "stick yarn soft up");
			parents.put(0x6F, "percussion");
			symbols.put("stick yarn soft up", 0x6F);
			addSmuflData(0x6F, "pictBeaterSoftYarnUp", "other-notation");
			names.put(0x70, "stick yarn medium up");
			parents.put(0x70, "percussion");
			symbols.put("stick yarn medium up", 0x70);
			addSmuflData(0x70, "pictBeaterMediumYarnUp", "other-notation");
			names.put(0x71, "stick timpani soft up");
			parents.put(0x71, "percussion");
			symbols.put("stick timpani soft up", 0x71);
			addSmuflData(0x71, "pictBeaterSoftTimpaniUp", "other-notation");
			names.put(0x72, "stick timpani shaded up");
			parents.put(0x72, "percussion");
			symbols.put("stick timpani shaded up", 0x72);
			addSmuflData(0x72, "pictBeaterWoodTimpaniUp", "other-notation");
			names.put(0x73, "stick bass drum medium up");
			parents.put(0x73, "percussion");
			symbols.put("stick bass drum medium up", 0x73);
			addSmuflData(0x73, "pictBeaterMediumBassDrumUp", "other-notation");
			names.put(0x74, "stick xylophone soft up");
			parents.put(0x74, "percussion");
			symbols.put("stick xylophone soft up", 0x74);
			addSmuflData(0x74, "pictBeaterSoftXylophoneUp", "other-notation");
			names.put(0x75, "stick xylophone hard up");
			parents.put(0x75, "percussion");
			symbols.put("stick xylophone hard up", 0x75);
			addSmuflData(0x75, "pictBeaterHardXylophoneUp", "other-notation");
			names.put(0x77, "stick timpani medium up");
			parents.put(0x77, "percussion");
			symbols.put("stick timpani medium up", 0x77);
			addSmuflData(0x77, "pictBeaterMediumTimpaniUp", "other-notation");
			names.put(0x78, "beater hammer");
			parents.put(0x78, "percussion");
			symbols.put("beater hammer", 0x78);
			addSmuflData(0x78, "pictBeaterHammer", "other-notation");
			names.put(0x79, "stick xylophone medium up");
			parents.put(0x79, "percussion");
			symbols.put("stick xylophone medium up", 0x79);
			addSmuflData(0x79, "pictBeaterMediumXylophoneUp", "other-notation");
			names.put(0x7A, "beater coin");
			parents.put(0x7A, "percussion");
			symbols.put("beater coin", 0x7A);
			// The coin entry is the only one here whose glyph name, "pictCoins", lacks the
			// "pictBeater" prefix, although its name still starts with "beater" and its parent is
			// "percussion".
			addSmuflData(0x7A, "pictCoins", "other-notation");
			names.put(0x7B, "stick yarn hard down");
			parents.put(0x7B, "percussion");
			symbols.put("stick yarn hard down", 0x7B);
			addSmuflData(0x7B, "pictBeaterHardYarnDown", "other-notation");
			names.put(0x7C, "beater fingernail");
			parents.put(0x7C, "percussion");
			symbols.put("beater fingernail", 0x7C);
			addSmuflData(0x7C, "pictBeaterFingernails", "other-notation");
			names.put(0x7D, "beater fist");
			parents.put(0x7D, "percussion");
			symbols.put("beater fist", 0x7D);
			addSmuflData(0x7D, "pictBeaterFist", "other-notation");
			
			// lock the font-specific maps
			
			lockFontSpecificMaps();
		}
		catch (Exception e) {
			// Every Exception from the fill is wrapped with the constructor's name as context,
			// whether it is checked or unchecked, while an Error passes through unwrapped. The
			// constructor declares no throws clause, so FinaleFontRuntimeException must be
			// unchecked, and the failure propagates out of the INSTANCE initializer.
			throw new FinaleFontRuntimeException(e, "FinaleMallets constructor");
		}
	}

}
