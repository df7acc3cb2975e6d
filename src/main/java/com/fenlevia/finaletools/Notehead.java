package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class converts Finale notehead character and font to
 * MusicXML notehead, and vice versa.
 */
final class Notehead {

	//Normal note characters differ between legacy and SMuFL fonts
	interface Normal {
		/**
		 * These are the character values getNormalNotehead returns, chosen by font kind and
		 * duration.
		 */
		int LEGACY_CLOSED = 207; //Legacy normal note char
		int LEGACY_HALF = 250;   //Legacy half note char
		int LEGACY_WHOLE = 119;  //Legacy whole note char
		int LEGACY_DWHOLE = 87;  //Legacy double whole char
		int SMUFL_CLOSED = 57508;
		int SMUFL_HALF = 57507;
		int SMUFL_WHOLE = 57506;
		int SMUFL_DWHOLE = 57504;
	}

	private static final Set<String> openNoteheadTypes = Set.of("half", "whole", "breve", "long");
	
	/**
	 * These are static, so every caller shares them and each createXml call overwrites them. They
	 * describe only the most recent call.
	 */
	private static boolean lastCreateXmlUnknown = false;
	private static int lastCreateXmlNoteChar = 0;
	private static String lastCreateXmlFont = "";

	/**
	 * Values of 31 and above let createXml fall back to an <other> notehead with a SMuFL name.
	 */
	private static int saveVersion = 40;
	
	private Notehead() {
	}
	
	/** lastCreateXmlUnknown getter
	 * @return True if we didn't recognize the font and char or string
	 */
	static boolean isLastCreateXmlUnknown() {
		return lastCreateXmlUnknown;
	}
	
	/** lastCreateXmlNoteChar getter
	 * @return Last noteChar given to createXml
	 */
	static int getLastCreateXmlNoteChar() {
		return lastCreateXmlNoteChar;
	}
	
	/** lastCreateXmlFont getter
	 * @return Last font given to createXml
	 */
	static String getLastCreateXmlFont() {
		return lastCreateXmlFont;
	}
	
	/**lastCreateXmlUnknown setter
	 * @param unknown New value of the flag
	 */
	static void setLastCreateXmlUnknown(boolean unknown) {
		lastCreateXmlUnknown = unknown;
	}
	
	/**
	 * Generate a normal note for a given duration and SMuFL/old status.
	 * @param dura Duration of note
	 * @param isSmufl Whether this file is SMuFL
	 * @return Normal/closed note character appropriate to duration and SMuFL
	 */
	static int getNormalNotehead(int dura, boolean isSmufl) {
		int notehead = 0;
	    if (isSmufl) {
			// Thresholds are in EDUs, with 2048 a half and 4096 a whole. For example, 1024 gives
			// closed, 3072 gives half, 6144 gives whole and 8192 or more gives double whole.
			if (dura < 2048)
				notehead = Normal.SMUFL_CLOSED;
			else if (dura < 4096)
				notehead = Normal.SMUFL_HALF;
			else if (dura < 8192)
				notehead = Normal.SMUFL_WHOLE;
			else // double whole+
				notehead = Normal.SMUFL_DWHOLE;
	    } else {
			if (dura < 2048)
				notehead = Normal.LEGACY_CLOSED;
			else if (dura < 4096)
				notehead = Normal.LEGACY_HALF;
			else if (dura < 8192)
				notehead = Normal.LEGACY_WHOLE;
			else // double whole+
				notehead = Normal.LEGACY_DWHOLE;
		}
	    return notehead;
	}
	
	static int getSaveVersion() {
		return saveVersion;
	}

	static void setSaveVersion(int saveVersion) {
		Notehead.saveVersion = saveVersion;
	}

	/**
	 * convert a MusicXML <pre>&lt;notehead></pre> value to a Finale note character.
	 * 
	 * @param notehead MusicXML <pre>&lt;notehead></pre> element
	 * @param font Finale font name to which to convert the notehead
	 * @param dura Duration for the note
	 * @param isSmufl True if the document is a SMuFL document
	 * @return Finale font char, the normal char for the duration if no notehead specified, or 0 if the string doesn't correspond to a known head on that font
	 */
	static int createFinale(Element notehead, String font, int dura, boolean isSmufl) {
		try {
			if (notehead == null) //If no notehead specified, just deduce from duration
				return getNormalNotehead(dura, isSmufl);
			
			String shape = DomTools.getText(notehead).trim();

			// The optional filled attribute overrides any default determined by duration.
			String filled = notehead.getAttribute("filled");
			String parentheses = notehead.getAttribute("parentheses");
			// Duration sets the default, and only "yes" or "no" in filled overrides it. Other
			// values are ignored.
			boolean closed = dura < 2048; //Assume open if half or longer
			boolean whole = dura >= 4096 && dura < 8192;
			// A breve covers 8192 to 16383. Longer durations are neither whole nor breve, so the
			// parenthesized SMuFL glyphs are not used for them.
			boolean breve = dura >= 8192 && dura < 16384;
			if (!filled.isEmpty()) { //If we get an attribute value, 
				if (filled.equals("yes"))
					closed = true;
				else if (filled.equals("no"))
					closed = false;
			}
			
			if (isSmufl && shape.equals("rectangle"))
				shape = "square"; //Look up rectangle as square in SMuFL

			boolean paren = parentheses.equals("yes");
			// A " paren" suffix is part of the font lookup key. createXml strips the same suffix
			// back off.
			String getShape = paren ? shape + " paren" : shape;
			
			FinaleFont ff = FinaleFont.findFont(font, false, true); //Look up the FinaleFont object for this font name
			int noteheadSymbol = 0;
			// An "other" notehead with no smufl attribute yields 0.
			if (getShape.equals("other")) { //If we are specifying the character directly,
				String smuflGlyph = notehead.getAttribute("smufl"); //Need to look up the character via the SMuFL glyph name
				if (!smuflGlyph.isEmpty())
					noteheadSymbol = ff.getSmuflSymbol(smuflGlyph);
			} else if (isSmufl && getShape.equals("normal paren") && (whole || breve)) { //Whole/double whole with parentheses use their own SMuFL glyphs
				String smuflSymbol = whole ? "noteheadWholeParens" : "noteheadDoubleWholeParens";
				noteheadSymbol = ff.getSmuflSymbol(smuflSymbol);
			} else {
				noteheadSymbol = ff.getNotehead(getShape, closed); //Find the character corresponding to this name and filled/open
				// The smufl attribute replaces the cluster character only when its lookup returns
				// a positive value.
				if (getShape.equals("cluster")) {
					if (notehead.hasAttribute("smufl")) {
						int smuflSymbol = ff.getSmuflSymbol(notehead.getAttribute("smufl"));
						if (smuflSymbol > 0)
							noteheadSymbol = smuflSymbol;
					}
				}
			}
			return noteheadSymbol;
		} catch (Exception xx) {
			throw new DoletRuntimeException(xx, "Notehead createFinale");
		}
	}

	/**
	 * Deal with the <pre>&lt;notehead-text></pre> vagaries of MusicXML.
	 * @param noteheadText The element that contains the <pre>&lt;notehead-text></pre> element
	 * @param font Font to use for searching within
	 * @param dura Duration of symbol to use
	 * @param isSmufl If the font is a SMuFL font
	 * @return A notehead character or 0
	 */
	static int createFinaleText(Element noteheadText, String font, int dura, boolean isSmufl) {
		try {
			if (noteheadText == null) //If no notehead-text element specified, just deduce from duration
				return getNormalNotehead(dura, isSmufl);
			
			final NodeList children = noteheadText.getChildNodes();
			// The key is "text-" plus children in document order. For example, display "C" and
			// accidental flat give "text-Cb". createXml reads a trailing b or # back as flat or
			// sharp.
			final StringBuilder lookup = new StringBuilder("text-");
			for (int i = 0, len = children.getLength(); i < len; ++i) { //Iterate through all children of the notehead-text element
				Node node = children.item(i);
				if (node.getNodeType() != Node.ELEMENT_NODE)
					continue;
				final Element text = (Element) node;
				if (text.getTagName().equals("accidental-text")) { //Got an accidental
					final String accidental = DomTools.getText(text);
					if (accidental.equals("flat"))
						lookup.append('b');
					else if (accidental.equals("sharp"))
						lookup.append('#');
					else
						lookup.append(accidental);
				} else //This better be the display-text
					lookup.append(DomTools.getText(text));
			}
			String lookupText = lookup.toString();
			boolean closed = dura < 2048; //Use default: open if half or longer
			FinaleFont ff = FinaleFont.findFont(font, false, true); //Look up the FinaleFont object for this font name
			return ff.getNotehead(lookupText, closed); //Ask the object we have for the character referring to this notehead text
		} catch (Exception xx) {
			throw new DoletRuntimeException(xx, "Notehead createFinaleText");
		}
	}
	
	/**
	 * convert a Finale notehead char and font pair to MusicXML.
	 * <p>
	 * Produces a <pre>&lt;notehead></pre> element with optional filled, parentheses, tied and smufl attributes,
	 * or a <pre>&lt;notehead-text></pre> element for text noteheads.
	 * </p>
	 * @param fx Finale interface
	 * @param doc Document in which to create the element
	 * @param noteChar Note character
	 * @param font Its font
	 * @param edu Entry duration of entry or SmartShape
	 * @param alwaysOutput If true, always return some notehead, even a normal one
	 * @return MusicXML notehead element, or null if none is needed
	 */
	static Element createXml(Pdk fx, Document doc, int noteChar, String font, short edu, boolean alwaysOutput) {
		try {
			String notehead = "";          // notehead name
			String filled = "";			   // filled attribute value, if any
			boolean parentheses = false;   // true if the notehead has parentheses
			String orientation = "";	   // tied attribute value. If none, don't add to element.

			// Get the FinaleFont object corresponding to this font
			FinaleFont ff = FinaleFont.findFont(font, false, true);
			notehead = ff.getNoteheadName(noteChar);	//Ask the object we have for the notehead name this character refers to (or blank)
			filled = ff.getNoteheadFilled(noteChar);
			String smuflNotehead = ff.getSmuflName(noteChar);
			if (notehead.isEmpty()) { //If that failed,
				// The retry runs only if stripping actually changed the character.
				final int strippedNoteChar = ff.stripF000(noteChar); //Remove any F000 flag and retry
				if (strippedNoteChar != noteChar) { //If stripped char was different
					notehead = ff.getNoteheadName(strippedNoteChar);
					filled = ff.getNoteheadFilled(strippedNoteChar);
					smuflNotehead = ff.getSmuflName(strippedNoteChar);
				}
			}
			
			// An unrecognized character below space is treated as no notehead.
			if (notehead.isEmpty() && filled.isEmpty() && noteChar < 32 && noteChar >= 0) {
				notehead = "none";
				filled = "no";
			}

			//Remember whether we recognized this character, and what it was
			lastCreateXmlUnknown = notehead.isEmpty();
			lastCreateXmlNoteChar = noteChar;
			lastCreateXmlFont = font;
			
			//Split off tied over/under suffixes into the orientation
			if (notehead.endsWith(" tied over")) {
				orientation = "over";
				// 10, 11 and 6 are the lengths of " tied over", " tied under" and " paren". Tied
				// is stripped first, so paren must come before a tied suffix in the name.
				notehead = notehead.substring(0, notehead.length() - 10); //Chop off tied-over information we'll put elsewhere
			} else if (notehead.endsWith(" tied under")) {
				orientation = "under";
				notehead = notehead.substring(0, notehead.length() - 11); //Chop off tied-under information we'll put elsewhere
			}
			
			if (notehead.endsWith(" paren")) { 			//Same for parentheses suffix
				parentheses = true;
				notehead = notehead.substring(0, notehead.length() - 6); //Chop off paren information we'll put elsewhere
			}

			// Don't output a normal notehead whose filled status matches its duration.
			// For slashes, drop a filled status that matches the duration.
			boolean intentionallyReset = false; //For determining whether to default to other
			// For example, a normal unfilled head at 2048 EDUs, or a filled one at 1024, returns
			// null unless alwaysOutput is set. A fill that contradicts the duration keeps the
			// element and its filled attribute.
			if (notehead.equals("normal") && !parentheses && !alwaysOutput) {
				if (filled.equals("no") && edu >= 2048) { //If explicitly empty and half+ duration,
					notehead = ""; // Forget it, because default will be an open head
					intentionallyReset = true;
				} else if (filled.equals("yes") && edu < 2048) { //If explicitly filled and shorter,
					notehead = ""; // Forget it, because default will be to have a filled head
					intentionallyReset = true;
				}
			} else if (notehead.equals("slash")) {
				if (filled.equals("no") && edu >= 2048) { //If explicitly empty and half+ duration,
					filled = ""; // Drop the filled status, because it is the default
				} else if (filled.equals("yes") && edu < 2048) { //If explicitly filled and shorter,
					filled = ""; // drop the fill, because it is the default
				}
			}

			// If we failed the name match but have a SMuFL name for the char as a fallback, emit it as <other>
			if (saveVersion >= 31 && notehead.isEmpty() && !intentionallyReset && !smuflNotehead.isEmpty())
				notehead = "other";
				
			boolean createElement = !notehead.isEmpty(); //true if we have a notehead name to output
			if (!createElement)
				return null;

			Element e = null;
			// The "text-" prefix is 5 characters. A bare "text-" leaves e null, so null is
			// returned.
			if (notehead.startsWith("text-")) { //If this is a text notehead, generate notehead-text element
				final String noteheadText = notehead.substring(5);
				if (!noteheadText.isEmpty()) {
					String displayText = "";
					String accidentalText = "";
					if (noteheadText.endsWith("b")) {
						accidentalText = "flat";
						displayText = noteheadText.substring(0, noteheadText.length() - 1);
					} else if (noteheadText.endsWith("#")) {
						accidentalText = "sharp";
						displayText = noteheadText.substring(0, noteheadText.length() - 1);
					} else {
						displayText = noteheadText;
					}

					e = doc.createElement("notehead-text");
					if (!displayText.isEmpty()) {
						Element disp = DomTools.createTextElement(doc, "display-text", displayText);
						e.appendChild(disp);
					}

					if (!accidentalText.isEmpty()) {
						Element acci = DomTools.createTextElement(doc, "accidental-text", accidentalText);
						e.appendChild(acci);
					}
				}
			} else { //Otherwise (the normal case) we have a name we can just use in a <notehead> element
				e = DomTools.createTextElement(doc, "notehead", notehead);

				if (!filled.isEmpty()) //If need to, add filled
					e.setAttribute("filled", filled);
					
				if (parentheses)
					e.setAttribute("parentheses", "yes"); //True only if notehead string ended with parentheses

				if (!orientation.isEmpty()) //If we have a tied orientation,
					e.setAttribute("tied", orientation); //Add the attribute to the head element

				// The smufl attribute is written only for other and cluster heads.
				if ((notehead.equals("other") || notehead.equals("cluster")) && !smuflNotehead.isEmpty()) //If the character has a SMuFL name,
					e.setAttribute("smufl", smuflNotehead); //Add SMuFL name info to the note head
			}
			return e;
		} catch (Exception xx) {
			throw new DoletRuntimeException(xx, "Notehead createXml");
		}
	}
	
	/**
	 * Test an XML type string for whole, half, breve, or long to determine whether the notehead is open
	 * @param type The element whose text to match to a hollow notehead
	 * @return true if it's a hollow head type
	 */
	static boolean isOpenNotehead(Element type) {
		try {
			String typeText = DomTools.getText(type).trim(); //Weed out any spaces
			// The match is exact and case-sensitive after trimming.
			return openNoteheadTypes.contains(typeText);
		} catch (Exception xx) {
			throw new DoletRuntimeException(xx, "Notehead isOpenNotehead");
		}
	}
}
