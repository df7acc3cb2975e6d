/*
 * Decides which TextFont object serves a text font name, and which concrete font stands in for a
 * generic family on Mac or Windows. getFont fills a static cache the first time each name is asked
 * for: "Broadway Copyist Text Ext" gets BroadwayCopyistTextExt's instance and every other name
 * gets GenericTextFont's. The generic-family lookups read two fixed, immutable maps.
 */
package com.fenlevia.fonttools;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class TextFont extends FinaleFont {
	/**
	 * Name-to-font cache written only by getFont; many names share the same GenericTextFont
	 * instance.
	 */
	private static final HashMap<String, TextFont> fontMappings = new HashMap<String, TextFont>();

	private static final Set<String> textFonts = Set.of(
		"Arial", "Helvetica", "Times", "Times New Roman", "Broadway Copyist Text Ext", "Finale Copyist Text Ext");

	/**
	 * Checks only the fixed list of six names; getFont also accepts names outside it.
	 */
	public static boolean contains(String name) {
		return textFonts.contains(name);
	}

	/**
	 * cursive and fantasy map to an empty value, so preferredFor returns "" for them just as for
	 * an unknown style; only the has methods tell the two apart.
	 */
	private static final Map<String, String> genericWinTextFontFamilies = Map.ofEntries(Map.entry("serif", "Times New Roman"), Map.entry("sans-serif", "Arial"),
		Map.entry("cursive", ""), Map.entry("fantasy", ""), Map.entry("monospace", "Courier New"));

	private static final Map<String, String> genericMacTextFontFamilies = Map.ofEntries(Map.entry("serif", "Times"), Map.entry("sans-serif", "Helvetica"),
		Map.entry("cursive", ""), Map.entry("fantasy", ""), Map.entry("monospace", "Courier"));

	public static String preferredForGenericStyleMac(String style) {
		return genericMacTextFontFamilies.getOrDefault(style, "");
	}

	public static boolean hasPreferredForGenericStyleMac(String style) {
		return genericMacTextFontFamilies.containsKey(style);
	}

	public static String preferredForGenericStyleWin(String style) {
		return genericWinTextFontFamilies.getOrDefault(style, "");
	}

	public static boolean hasPreferredForGenericStyleWin(String style) {
		return genericWinTextFontFamilies.containsKey(style);
	}

	public static TextFont getFont(String name) {
		try {
			if (fontMappings.containsKey(name))
				return fontMappings.get(name);
			TextFont ff = null;
			if (name.equals("Broadway Copyist Text Ext"))
				ff = BroadwayCopyistTextExt.getInstance();
			else
				ff = GenericTextFont.getInstance();
			fontMappings.put(name, ff);
			return ff;
		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "TextFont getFont");
		}
	}
}
