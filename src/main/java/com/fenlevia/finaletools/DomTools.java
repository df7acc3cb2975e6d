package com.fenlevia.finaletools;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.catalog.CatalogFeatures;
import javax.xml.catalog.CatalogManager;
import javax.xml.catalog.CatalogResolver;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * This static class contains helper functions for getting and setting values and attributes in XML nodes.
 */

public final class DomTools
{
	private static final Set<String> repeatSoundAttributes = Set.of("dacapo", "coda", "segno", "dalsegno", "tocoda", "fine"); // (sound) attributes that may indicate a repeat
	private static final Set<String> halignDirections = Set.of("words", "symbol", "image", "dynamics", "rehearsal", "metronome", "pedal", "percussion", "eyeglasses", "harp-pedals", "damp", "damp-all", "principal-voice", "staff-divide", "other-direction");
	private static final Set<String> musicFontDirections = Set.of("segno", "coda", "symbol", "dynamics", "metronome", "octave-shift", "harp-pedals", "damp", "damp-all", "eyeglasses", "string-mute", "principal-voice", "percussion", "accordion-registration", "staff-divide", "pedal");
	private static final Set<String> wordFontDirections = Set.of("words", "rehearsal", "other-direction");
	/**
	 * getNotationPositioningElement descends only into these tags when looking for the positioning
	 * element.
	 */
	private static final Set<String> containerNotations = Set.of("ornaments", "technical", "articulations");
	/**
	 * While this is true, every method that checks it returns null, false or an empty string
	 * without searching the DOM.
	 */
	private static boolean useXPath = false;
	/**
	 * addFontSize, addDashFormatting, addLetterSpacing and scaleFontSize all share this formatter.
	 * Each one sets the maximum fraction digits immediately before formatting, because the last
	 * setting stays in force. Locale.US fixes the decimal separator to a period, whatever the
	 * default locale.
	 */
	private static final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US); // used for converting float values to text values with limited precision

	private final static Pattern notXmlChars;
	private final static Pattern bareLf;
	private final static Pattern cr;
	private final static Pattern lf;
	private final static Pattern crLf;
	private final static Pattern hardSpace;
	private final static Pattern onlyCrLf;
	private final static Pattern onlySpaceCrLf;
	private final static Pattern onlyHardSpaceCrLf;

	private static final int retrofitRelativeXCutoff = -5; // retrofit relative x cutoff value in tenths

	private static int processingInstructionCount = 0; // number of DoletFinale processing instructions currently active
	private static final CatalogResolver catalogResolver;

	static
	{
		// The class is the intersection of U+FFFE, U+FFFF and the ASCII control characters with
		// everything except cr, lf and tab. It removes U+0000 to U+001F other than those three,
		// plus U+007F, U+FFFE and U+FFFF. All other characters pass through.
		notXmlChars = Pattern.compile("[\\uFFFE-\\uFFFF\\p{Cntrl}&&[^\\r\\n\\t]]"); // find all non-XML characters except lf, cr and tab
		cr = Pattern.compile("[\\r]");
		lf = Pattern.compile("[\\n]");
		crLf = Pattern.compile("[\\r][\\n]");
		hardSpace = Pattern.compile("[\\u00A0]");
		// Under matches() a reluctant quantifier still has to cover the whole input, so each of
		// these patterns means one or more of the listed characters. None of them matches an empty
		// string.
		onlyCrLf = Pattern.compile("[\\r\\n]+?");
		onlySpaceCrLf = Pattern.compile("[ \\r\\n]+?");
		onlyHardSpaceCrLf = Pattern.compile("[\\u00A0\\r\\n]+?");
		// The lookbehind skips the lf of a cr lf pair, so getText adds a cr only before a bare lf.
		bareLf = Pattern.compile("(?<!\\r)([\\n])"); // find an lf character that has no cr before it
		
		// This runs once at class initialization, so a later change to the CatalogXml preference
		// is not picked up.
		catalogResolver = computeCatalogResolver();
	}
	
	private DomTools()
	{
	}
	
	// Compute a CatalogResolver if there is a catalog specified in the preferences file.
	// If an exception is thrown, returns null. 
	private static CatalogResolver computeCatalogResolver()
	{
		try
		{
			// DomTools may be first used before anything else has stored the preferences
			Pdk.getInstance().initializePreferences();
			String catalogXml = Pdk.getInstance().getPreferences().get("CatalogXml", ""); // set this preference to the name of the catalog file (if desired)
		
			File catalogFile = new File(catalogXml);
			URI catalogURI = catalogFile.toPath().toUri();
			
			CatalogFeatures f = CatalogFeatures.builder()
				      .with(CatalogFeatures.Feature.RESOLVE, "ignore").build();
			
			// RESOLVE is set to "ignore", so a lookup with no match is skipped instead of throwing
			// CatalogException.
			return CatalogManager.catalogResolver(f, catalogURI);
		}
		catch(Exception e)
		{
			// Any exception, from reading the preference through building the resolver, gives
			// null, so callers of getCatalogResolver must accept null.
			return null;
		}
	}
	
	static CatalogResolver getCatalogResolver()
	{
		return catalogResolver;
	}

	static boolean onlyCrlfPresent(String input)
	{ // returns true if string contains only line break characters
		return onlyCrLf.matcher(input).matches();
	}

	private static String formatLineBreaks(String input)
	{ // convert line breaks: cr lf pairs and single cr characters are replaced by a single lf
		try
		{
			String output = input;
			// Cr lf pairs must be collapsed before lone cr characters are converted. In the other
			// order "\r\n" would become "\n\n", and one line break would turn into two. Example:
			// "a\r\nb\rc" becomes "a\nb\nc". This line always overwrites the assignment above it.
			output = crLf.matcher(input).replaceAll("\n");
			output = cr.matcher(output).replaceAll("\n");
			if ( onlyCrLf.matcher(output).matches() )
				output = "\u00A0" + output; // prepend hard space (nbsp) in case the text value is only a line break
			else
				if ( onlySpaceCrLf.matcher(output).matches() )
					output = output.replace(' ', '\u00A0'); // replace all regular spaces if the text value is only spaces and line breaks

			return output;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "TextPortion formatLineBreaks");
		}
	}

	static Element createTextElement(Document doc, String elementName, String elementText, boolean formatLineBreaks)
	{ // create an element and fill in its text value; for display text, the line breaks are formatted if formatLineBreaks==true
		try
		{
			String newElementText = stripNonXmlChars(elementText);
			if ( formatLineBreaks )
				newElementText = formatLineBreaks(newElementText);

			Element element = doc.createElement(elementName);
			Text text = doc.createTextNode(newElementText);
			element.appendChild(text);

			return element;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools createTextElement string");
		}
	}

	static Element createTextElement(Document doc, String elementName, String elementText)
	{ // create an element and fill in its text value
		return createTextElement(doc, elementName, elementText, false);
	}

	static Element createTextElement(Document doc, String elementName, int value)
	{ // create an element and fill in its int value
		try
		{
			Element element = doc.createElement(elementName);
			Text text = doc.createTextNode(Integer.toString(value));
			element.appendChild(text);

			return element;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools createTextElement int");
		}
	}

	static Element createTextElementNS(Document doc, String namespaceURI, String qualifiedName, String elementText, boolean formatLineBreaks)
	{ // create an element and fill in its text value; for display text, the line breaks are formatted if formatLineBreaks==true
		try
		{
			String newElementText = stripNonXmlChars(elementText);
			if ( formatLineBreaks )
				newElementText = formatLineBreaks(newElementText);

			Element element = null;
			element = doc.createElementNS(namespaceURI, qualifiedName);
			Text text = doc.createTextNode(newElementText);
			element.appendChild(text);

			return element;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools createTextElementNS string");
		}
	}

	static void replaceText(Element element, String value)
	{ // replace existing text value with new text value
		try
		{
			String newValue = stripNonXmlChars(value);
			// The element's first child must be a Text node. An empty element, or one whose first
			// child is another kind of node, throws, and the exception is wrapped in
			// DoletRuntimeException.
			Text text = (Text)element.getFirstChild();
			text.setNodeValue(newValue);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools replaceText string");
		}
	}

	static void replaceText(Element element, int value)
	{ // replace existing text value with new text value
		try
		{
			Text text = (Text)element.getFirstChild();
			text.setNodeValue(Integer.toString(value));
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools replaceText int");
		}
	}

	static void setTextAttribute(Element element, String attribute, String value, boolean addEmpty)
	{ // set an attribute with a text value; an empty value is only set if addEmpty is true
		try
		{
			String newValue = stripNonXmlChars(value);
			// When addEmpty is false, a value that is empty after stripping leaves any existing
			// attribute as it is.
			if ( addEmpty || !newValue.isEmpty() )
				element.setAttribute(attribute, newValue);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools setTextAttribute");
		}
	}

	static String getText(Node node)
	{ // extract and return a raw text value from a node
		try
		{
			if ( node == null )
				return "";

			if ( useXPath )
				return "";

			// node must belong to a document that supports DOM traversal. A Document passed as
			// node has no owner document.
			Document doc = node.getOwnerDocument();
			DocumentTraversal traversable = (DocumentTraversal)doc;

			int whatToShow = NodeFilter.SHOW_TEXT | NodeFilter.SHOW_CDATA_SECTION; // look for regular and CDATA text nodes only
			// The iterator includes node itself, so a Text node passed in returns its own value.
			NodeIterator ni = traversable.createNodeIterator(node, whatToShow, null, true);

			StringBuilder text = new StringBuilder();

			Node current;
			while ( (current = ni.nextNode()) != null )
				text.append(current.getNodeValue());

			String textVal = text.toString();
			// An existing cr lf pair is left alone, and every other lf, including one at position 0
			// or one that follows another lf, gets a cr. Example: "a\nb" becomes "a\r\nb", and
			// "a\r\nb" stays as it is.
			textVal = bareLf.matcher(textVal).replaceAll("\r\n"); // insert cr characters before lf characters

			// This mirrors formatLineBreaks. Text made only of hard spaces and line breaks gets
			// plain spaces back, while hard spaces mixed with other characters are kept. The
			// pattern includes cr because the step above has already inserted cr characters.
			if ( onlyHardSpaceCrLf.matcher(textVal).matches() )
				textVal = hardSpace.matcher(textVal).replaceAll(" "); // replace all hard spaces if the text value is only hard spaces and line breaks

			// Example: "\nx" becomes "\r\nx".
			if ( textVal.startsWith("\n") )
				textVal = "\r" + textVal; // a leading lf also gets a cr in front of it

			return textVal;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getText");
		}
	}

	static String getCreditText(Element credit)
	{ // extract and return a credit text value from a credit node; text values from all credit-words nodes are added together
		try
		{
			StringBuilder creditText = new StringBuilder();

			// credit-words elements anywhere below credit are joined in document order with
			// nothing between them. Each one goes through getText, so its line breaks come back as
			// cr lf.
			NodeList allWords = credit.getElementsByTagName("credit-words");
			int len = allWords.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element creditWords = (Element)allWords.item(i);
				creditText.append(DomTools.getText(creditWords));
			}

			return creditText.toString();
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getCreditText");
		}
	}

	static int getIntText(Node node, int defaultValue)
	{ // extract and return an int value from a node
	  // If there is no value, or if the value does not parse, return the default value (usually 0). Non-integer values are rounded off.
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return defaultValue;

			try
			{
				// Math.round rounds halves up and returns a long, which is narrowed to int.
				// Example: "2.5" gives 3, "-2.5" gives -2, and "NaN" gives 0.
				return (int)Math.round(Double.parseDouble(text));
			}
			catch(NumberFormatException ignore)
			{
			}

			return defaultValue;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getIntText");
		}
	}

	static int getIntText(Node node)
	{ // extract and return an int value from a node
	  // If there is no value, or if the value does not parse, return 0. Non-integer values are rounded off.
		return getIntText(node, 0);
	}

	static boolean isInteger(Node node)
	{ // return true if the node contains a value that parses to an integer
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return false;

			try
			{
				// Unlike getIntText, this rejects decimals: "3.0" is not an integer, although
				// getIntText reads it as 3.
				Integer.parseInt(text);
				return true;
			}
			catch(NumberFormatException ignore)
			{
			}

			return false;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools isInteger");
		}
	}

	static boolean isShort(Node node)
	{ // return true if the node contains a value that parses to a short
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return false;

			try
			{
				// "1.5" and "40000" both fail here, although getShortText returns a value for
				// each.
				Short.parseShort(text);
				return true;
			}
			catch(NumberFormatException ignore)
			{
			}

			return false;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools isInteger");
		}
	}

	static short getShortText(Node node, short defaultValue)
	{ // extract and return a short value from a node
	  // If there is no value, or if the value does not parse, return the default value (usually 0). Non-integer values are rounded off.
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return defaultValue;

			try
			{
				// The long from Math.round is narrowed to short, so values outside -32768 to 32767
				// wrap around. Example: "40000" gives -25536.
				return (short)Math.round(Double.parseDouble(text));
			}
			catch(NumberFormatException ignore)
			{
			}

			return defaultValue;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getShortText");
		}
	}

	static short getShortText(Node node)
	{ // extract and return a short value from a node
	  // If there is no value, or if the value does not parse, return 0. Non-integer values are rounded off.
		return getShortText(node, (short)0);
	}

	static short getShortTextRoundAwayFromZero(Node node)
	{ // extract and return a short value from a node, rounding away from zero
	  // If there is no value, or if the value does not parse, return 0.
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return 0;

			double value = 0;
			try
			{
				value = Double.parseDouble(text);
			}
			catch(NumberFormatException ignore)
			{
				return 0;
			}

			// Example: 0.2 gives 1, -0.2 gives -1, 2.0 stays 2, and 0 stays 0.
			if ( value <= 0.0 ) // round negative (and zero) values down to the next integer (away from zero)
				return (short)Math.round(Math.floor(value));
			else // round positive values up to the next integer (away from zero)
				return (short)Math.round(Math.ceil(value));
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getShortTextRoundAwayFromZero");
		}
	}

	static double getDoubleText(Node node, double defaultValue)
	{ // extract and return a double value from a node
	  // If there is no value, or if the value does not parse, return the default value (usually 0).
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return defaultValue;

			try
			{
				return Double.parseDouble(text);
			}
			catch(NumberFormatException ignore)
			{
			}

			return defaultValue;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getDoubleText");
		}
	}

	static double getDoubleText(Node node)
	{ // extract and return a double value from a node
	  // If there is no value, or if the value does not parse, return 0.
		return getDoubleText(node, 0.0);
	}

	static boolean isDouble(Node node)
	{ // return true if the node contains a value that parses to a double
		try
		{
			String text = getText(node).trim();
			if ( text.isEmpty() )
				return false;

			try
			{
				Double.parseDouble(text);
				return true;
			}
			catch(NumberFormatException ignore)
			{
			}

			return false;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools isDouble");
		}
	}

	static double getDoubleAttribute(Element element, String attribute, double defaultValue)
	{ // return the value of the given attribute as a double; if there is no value, return defaultValue
		try
		{
			String attValue = element.getAttribute(attribute);
			// getAttribute returns an empty string for a missing attribute, so an absent value and
			// an empty value both give defaultValue.
			if ( attValue.isEmpty() )
				return defaultValue;

			try
			{
				return Double.parseDouble(attValue);
			}
			catch(NumberFormatException ignore)
			{
			}

			return defaultValue;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getDoubleAttribute");
		}
	}

	static double getDoubleAttribute(Element element, String attribute)
	{ // return the value of the given attribute as a double; if there is no value, return 0
		return getDoubleAttribute(element, attribute, 0.0);
	}

	static int getIntAttribute(Element element, String attribute, int defaultValue)
	{ // return the value of the given attribute as an int; if there is no value, return defaultValue
		try
		{
			String attValue = element.getAttribute(attribute);
			if ( attValue.isEmpty() )
				return defaultValue;

			try
			{
				// This rounds like getIntText: "7.5" gives 8.
				return (int)Math.round(Double.parseDouble(attValue));
			}
			catch(NumberFormatException ignore)
			{
			}

			return defaultValue;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getIntAttribute");
		}
	}

	static int getIntAttribute(Element element, String attribute)
	{ // return the value of the given attribute as an int; if there is no value, return 0
		return getIntAttribute(element, attribute, 0);
	}

	static short getShortAttribute(Element element, String attribute, short defaultValue)
	{ // return the value of the given attribute as an short; if there is no value, return defaultValue
		try
		{
			String attValue = element.getAttribute(attribute);
			if ( attValue.isEmpty() )
				return defaultValue;

			try
			{
				return (short)Math.round(Double.parseDouble(attValue));
			}
			catch(NumberFormatException ignore)
			{
			}

			return defaultValue;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getShortAttribute");
		}
	}

	static short getShortAttribute(Element element, String attribute)
	{ // return the value of the given attribute as an short; if there is no value, return 0
		return getShortAttribute(element, attribute, (short)0);
	}

	static String getAlterText(Element element)
	{ // return the equivalent text for the given alter element
		try
		{
			// The alter is rounded first. 0.5 becomes 1 and shows "#", while -0.5 becomes 0 and
			// shows nothing. Zero and values beyond plus or minus 2 give an empty string.
			int rootAlterValue = getIntText(element);
			switch ( rootAlterValue )
			{
				case -2:
					return "bb";
				case -1:
					return "b";
				case 1:
					return "#";
				case 2:
					return "x";
			}

			return "";
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getAlterText");
		}
	}

	static String getAttributeWithDefault(Element element, String attribute, String defaultValue)
	{ // return the value of the given attribute; if there is no value set, return defaultValue
		try
		{
			// Checking the attribute node tells an absent attribute, which gives defaultValue,
			// apart from a present empty one, which gives "".
			Attr attr = element.getAttributeNode(attribute);
			if ( attr == null )
				return defaultValue;

			return element.getAttribute(attribute);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getAttributeWithDefault");
		}
	}

	static int getElementChildCount(Element element)
	{ // return the number of element children of the given node
		try
		{
			NodeList nodes = element.getChildNodes();
			int elements = 0;

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.ELEMENT_NODE )
					++elements;
			}

			return elements;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getElementChildCount");
		}
	}

	static Element getSingleLeaf(Element element)
	{ // Descend through elements that have exactly one element child and return the element reached that has no element children.
	  //	Return null if an element with more than one element child is encountered, or if the given element itself has no element children.
		try
		{
			Element checkElement = element;
			while ( checkElement != null )
			{
				NodeList nodes = checkElement.getChildNodes();
				int nodeElements = 0;
				Element lastLeaf = null;

				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node n = nodes.item(i);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
					{
						lastLeaf = (Element)n;
						++nodeElements;
					}
				}

				// With exactly one element child the descent goes on. With no element children it
				// stops: the element is returned if it was reached by descending, but the starting
				// element yields null. Two or more element children also yield null.
				if ( nodeElements == 1 )
				{
					// hasChildNodes counts any child, including text, so an element whose only
					// content is text is entered as well. The next pass finds no element children
					// and returns that element. Example: starting at a in <a><b><c>5</c></b></a>,
					// the walk passes through b and returns c.
					if ( lastLeaf.hasChildNodes() )
					{ // treat the last element as the new parent
						checkElement = lastLeaf;
						continue;
					}
					else
						return lastLeaf; // last element is a leaf, which is what we're looking for
				}
				else
					if ( lastLeaf == null && element != checkElement )
						return checkElement;
					else
						break; // not a single-leaf situation
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getSingleLeaf");
		}
	}

	static Element getNotationPositioningElement(Element element)
	{ // If the given element is "notations", then return the deepest leaf of the given node, found by descending to and including the single leaf of all single-valued container elements
	  //	("ornaments", "technical", "articulations"). If the node is not "notations", the method returns the single leaf of element (or null if there is not one).
		try
		{
			if ( element == null )
				return null;

			if ( !element.getTagName().equals("notations") )
			{ // not operating on "notations" or "listen", so just find the first leaf encountered by descending the tree, or null if there are multiple leaf children; return null if we started on a leaf
				if ( !element.getTagName().equals("listen") ) // don't descend into "listen"
					return getSingleLeaf(element);
				else
					return null;
			}
			else
			{ // we are operating on "notations"
				Element checkElement = element;
				Element lastLeaf;
				for ( ; ; )
				{
					NodeList nodes = checkElement.getChildNodes();
					int nodeElements = 0;
					lastLeaf = null;

					// count element children and save the last one
					int len = nodes.getLength();
					for ( int i=0; i<len; ++i )
					{
						Node n = nodes.item(i);
						if ( n.getNodeType() == Node.ELEMENT_NODE )
						{
							lastLeaf = (Element)n;
							++nodeElements;
						}
					}

					if ( nodeElements == 1 )
					{
						// Only ornaments, technical and articulations are entered. Any other
						// single child is returned as it is, even if it has children of its own. A
						// container whose children are all text is entered and then returned
						// itself on the next pass. Example: notations > ornaments > trill-mark
						// returns trill-mark, notations > slur returns slur, and notations holding
						// both a slur and a tied returns null.
						if ( lastLeaf.hasChildNodes() && containerNotations.contains(lastLeaf.getTagName()) )
							checkElement = lastLeaf; // treat the last leaf as the new parent and keep drilling down
						else
							return lastLeaf; // last leaf is a leaf, which is what we're looking for, or is not a container notation we can drill down on
					}
					else
						if ( lastLeaf == null && element != checkElement )
							return checkElement;
						else
							break; // not a single-leaf situation
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getNotationPositioningElement");
		}
	}

	static Element getFirstOfAll(Element element, String tagName)
	{ // return the first element with the given tag among the descendants of element
		try
		{
			if ( useXPath )
				return null;

			// Matches come from all descendants in document order, never from element itself.
			NodeList nodes = element.getElementsByTagName(tagName);
			if ( nodes.getLength() == 0 )
				return null;

			return (Element)nodes.item(0);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstOfAll");
		}
	}

	static int getIntFirstOfAll(Element element, String tagName, int defaultValue)
	{ // return the int value of the first element with the given tag among the descendants of element
		try
		{
			Element first = getFirstOfAll(element, tagName);
			if ( first == null )
				return defaultValue;

			return DomTools.getIntText(first, defaultValue);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getIntFirstOfAll");
		}
	}

	static Element[] getChildren(Element element, String tagName)
	{ // returns an array of all the children of the given Tag
	  // If there are no matches, return null.
		try
		{
			NodeList nodes = element.getChildNodes();

			ArrayList<Element> elemList = new ArrayList<>();
			int count = 0;

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.ELEMENT_NODE )
				{
					Element e = (Element)n;
					if ( e.getTagName().equals(tagName) )
					{
						elemList.add(e);
						++count;
					}
				}
			}

			// This returns null, not an empty array, when nothing matches. getAllWithAttr returns
			// an empty array instead.
			if ( count == 0 )
				return null;

			Element[] elems = new Element[count];
			for ( int i=0; i<count; ++i )
				elems[i] = elemList.get(i);

			return elems;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getChildren");
		}
	}

	static Element getFirstChild(Element element)
	{
//	method to href the first element child of the given tree (if any)
		try
		{
			NodeList nodes = element.getChildNodes();

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.ELEMENT_NODE )
					return (Element)n;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstChild 1");
		}
	}

	static ProcessingInstruction getFirstProcessingInstruction(Element element)
	{ // returns the first processing instruction node child if any
		try
		{
			NodeList nodes = element.getChildNodes();

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE )
					return (ProcessingInstruction)n;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstProcessingInstruction");
		}
	}

	static Element getLastChild(Element element)
	{
//	method to href the last element in the given tree if any
		try
		{
			NodeList nodes = element.getChildNodes();
			for ( int i=nodes.getLength()-1; i>=0; --i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.ELEMENT_NODE )
					return (Element)n;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getLastChild");
		}
	}

	static Element getFirstChild(Element element, String tagName)
	{
//	method to href the first child of the given name in the given tree if any
		try
		{
			if ( useXPath )
				return null;

			// Descendants are listed in document order and filtered down to direct children. The
			// result is the same as the childNodesOnly variant, but it walks the whole subtree.
			NodeList nodes = element.getElementsByTagName(tagName);
			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element e = (Element)nodes.item(i);
				if ( e.getParentNode() == element )
					return e;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstChild 2");
		}
	}

	static Element getNthChild(Element element, String tagName, int which)
	{
//	method to href the Nth child of the given name in the given tree if any (which starts at 1)
		try
		{
			if ( which < 1 )
				return null;
			if ( useXPath )
				return null;

			NodeList nodes = element.getElementsByTagName(tagName);
			int counter = 0;

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element e = (Element)nodes.item(i);
				if ( e.getParentNode() == element )
					if ( ++counter == which )
						return e;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getNthChild");
		}
	}

	static Element getFirstChild(Element element, String tagName, boolean childNodesOnly)
	{
//	method to href the first plain child of the given tag (plain child means not nested in any other children)
		try
		{
			if ( childNodesOnly )
			{
				NodeList nodes = element.getChildNodes();

				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node n = nodes.item(i);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
						if ( ((Element)n).getTagName().equals(tagName) )
							return (Element)n;
				}

				return null;
			}
			else
			{
				return getFirstChild(element, tagName);
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstChild 3");
		}
	}

	static Element getFirstWithNumberOrNone(Element element, String tagName, int value)
	{
//	method to href the first element with the given tag that has either no number attribute or the given number value
		try
		{
			NodeList nodes = element.getElementsByTagName(tagName);
			String strValue = Integer.toString(value);

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element e = (Element)nodes.item(i);
				// Elements are tested in document order, so an earlier element without number wins
				// over a later exact match. Example: for value 2, with <a/> followed by <a
				// number="2"/>, the first one is returned.
				if ( !e.hasAttribute("number") )
					return e;
				if ( e.getAttribute("number").equals(strValue) )
					return e;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstWithAttr");
		}
	}

	static Element getFirstWithAttr(Element element, String tagName, String attribute)
	{
//	method to href the first element with the given tag, and with the given attribute
		try
		{
			if ( useXPath )
			{
				StringBuilder path = new StringBuilder(".//");
				path.append(tagName);
				path.append("[@");
				path.append(attribute);
				path.append("]");
				return null;
			}
			else
			{
				NodeList nodes = element.getElementsByTagName(tagName);

				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Element e = (Element)nodes.item(i);
					Attr a = e.getAttributeNode(attribute);
					if ( a != null ) // return the first element with the given attribute
						return e;
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstWithAttr");
		}
	}

	static Element getFirstWithAttr(NodeList nodes, String attribute, String value)
	{
//	method to returns the first element in the given NodeList with the given attribute and the given value
		try
		{
			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element e = (Element)nodes.item(i);
				// getAttribute gives "" for a missing attribute, so a search for the value "" also
				// matches elements that lack the attribute.
				String thisAttrValue = e.getAttribute(attribute);
				if ( thisAttrValue.equals(value) )
					return e; // returns the first element with the given attribute and value
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstWithAttr");
		}
	}

	static Element getFirstWithAttr(Element element, String tagName, String attribute, String value)
	{
//	method to href the first element with the given attribute and the given value
		try
		{
			if ( useXPath )
			{
				StringBuilder path = new StringBuilder(".//");
				path.append(tagName);
				path.append("[@");
				path.append(attribute);
				path.append("='");
				path.append(value);
				path.append("']");
				return null;
			}
			else
			{
				NodeList nodes = element.getElementsByTagName(tagName);
				return getFirstWithAttr(nodes, attribute, value);
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstWithAttr");
		}
	}

	static Element getFirstWithEitherAttrValue(NodeList nodes, String attribute, String value1, String value2)
	{
//	method to returns the first element in the given NodeList with the given attribute and either of the given values
		try
		{
			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element e = (Element)nodes.item(i);
				String thisAttrValue = e.getAttribute(attribute);
				if ( thisAttrValue.equals(value1) || thisAttrValue.equals(value2) )
					return e;
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstWithEitherAttrValue");
		}
	}

	static Element getFirstWithEitherAttrValue(Element element, String tagName, String attribute, String value1, String value2)
	{
//	method to href the first element with the given attribute and one of the given values
		try
		{
			NodeList nodes = element.getElementsByTagName(tagName);
			return getFirstWithEitherAttrValue(nodes, attribute, value1, value2);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstWithEitherAttrValue");
		}
	}

	static Element getFirstWithAttr(Element element, String tagName, String attribute, int value)
	{
//	method to href the first element with the given attribute, and with the given int value (which is stringified for checking)
		return getFirstWithAttr(element, tagName, attribute, Integer.toString(value));
	}

	static Element getFirstChildWithAttr(Element element, String tagName, String attribute)
	{
//	method to href the first element with the given tag, and with the given attribute
		try
		{
			if ( useXPath )
			{
				StringBuilder path = new StringBuilder(tagName);
				path.append("[@");
				path.append(attribute);
				path.append("]");
				return null;
			}
			else
			{
				NodeList nodes = element.getChildNodes();
				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node n = nodes.item(i);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
					{
						Element e = (Element)nodes.item(i);
						if ( e.getTagName().equals(tagName) )
							if ( e.hasAttribute(attribute) )
								return e; // return even if it has an empty value
					}
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstChildWithAttr");
		}
	}

	static Element getFirstChildWithAttr(Element element, String tagName, String attribute, String value)
	{
//	method to href the first element with the given tag, and with the given attribute
		try
		{
			if ( useXPath )
			{
				StringBuilder path = new StringBuilder(tagName);
				path.append("[@");
				path.append(attribute);
				path.append("='");
				path.append(value);
				path.append("']");
				return null;
			}
			else
			{
				NodeList nodes = element.getChildNodes();
				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node n = nodes.item(i);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
					{
						Element e = (Element)nodes.item(i);
						if ( e.getTagName().equals(tagName) )
						{
							String thisAttrValue = e.getAttribute(attribute);
							if ( thisAttrValue.equals(value) )
								return e;
						}
					}
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstChildWithAttr");
		}
	}

	static Element getFirstChildWithAttr(Element element, String tagName, String attribute, int value)
	{
//	method to href the first element with the given tag, and with the given attribute, and with the given int value (which is stringified for checking)
		return getFirstChildWithAttr(element, tagName, attribute, Integer.toString(value));
	}

	static Element getFirstWithValue(Element element, String tagName, String value)
	{
//	method to href the first element with the given tag, and with the given value
		try
		{
			if ( useXPath )
			{
				StringBuilder path = new StringBuilder(".//");
				path.append(tagName);
				path.append("[normalize-space() = '");
				path.append(value);
				path.append("']");
				return null;
			}
			else
			{
				NodeList nodes = element.getElementsByTagName(tagName);

				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Element e = (Element)nodes.item(i);
					// The raw text from getText is compared, untrimmed and with cr inserted before
					// lf, so " C " does not match "C".
					String thisValue = getText(e);
					if ( thisValue.equals(value) )
						return e;
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools int getFirstWithValue");
		}
	}

	static Element getFirstWithValue(Element element, String tagName, int value)
	{
//	method to href the first element with the given tag, and with the given value
		return getFirstWithValue(element, tagName, Integer.toString(value));
	}

	static Element getFirstWithValue(Element element, String tagName, short value)
	{
//	method to href the first element with the given tag, and with the given value
		return getFirstWithValue(element, tagName, Short.toString(value));
	}

	static Element getFirstChildWithValue(Element element, String tagName, String value)
	{
//	method to href the first child element with the given tag, and with the given value
		try
		{
			if ( useXPath )
			{
				StringBuilder path = new StringBuilder(tagName);
				path.append("[normalize-space() ='");
				path.append(value);
				path.append("']");
				return null;
			}
			else
			{
				NodeList nodes = element.getChildNodes();
				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node n = nodes.item(i);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
					{
						Element e = (Element)nodes.item(i);
						if ( e.getTagName().equals(tagName) )
						{
							String thisValue = getText(e);
							if ( thisValue.equals(value) )
								return e;
						}
					}
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstChildWithAttr");
		}
	}

	static Element getFirstChildWithValue(Element element, String tagName, int value)
	{
//	method to href the first element with the given tag, and with the given int value (which is stringified for checking)
		return getFirstChildWithValue(element, tagName, Integer.toString(value));
	}

	static Element getFirstChildWithValue(Element element, String tagName, short value)
	{
//	method to href the first element with the given tag, and with the given short value (which is stringified for checking)
		return getFirstChildWithValue(element, tagName, Short.toString(value));
	}

	static Element getOneChild(Element element, String tag)
	{
//	method to return the one and only child (if there is one) that is of the given type, otherwise return null
		try
		{
			NodeList nodes = element.getChildNodes();
			int elementCount = 0;
			int tagCount = 0;
			Element target = null;

			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.ELEMENT_NODE )
				{
					++elementCount;
					target = (Element)n;
					// target is cleared on any other tag, so the result is non-null only when the
					// element children are exactly one element of the given tag. Text and other
					// non-element nodes are ignored.
					if ( target.getTagName().equals(tag) )
						++tagCount;
					else
						target = null;
				}
			}

			if ( tagCount != 1 || elementCount != tagCount )
				return null;

			return target;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools isOneChild");
		}
	}

	static Element[] getAllWithAttr(Element element, String tagName, String attribute, String value)
	{
//	method to href all elements with the given tag, and with the given attribute (and a given value if value passed in)
//	If there are no matches, return an empty array.
		try
		{
			Document doc = element.getOwnerDocument();
			DocumentTraversal traversal = (DocumentTraversal)doc;
			NodeFilter elemFilter = new ElemAttrFilter(tagName, attribute, value);
			NodeIterator iterator = traversal.createNodeIterator(element, NodeFilter.SHOW_ELEMENT, elemFilter, true);

			ArrayList<Element> elemList = new ArrayList<>();
			int count = 0;
			for ( ; ; )
			{
				Element e = (Element)iterator.nextNode();
				if ( e == null )
					break;

				elemList.add(e);
				++count;
			}

			// When nothing passes the filter, the result is an empty array, never null.
			Element[] elems = new Element[count];
			for ( int i=0; i<count; ++i )
				elems[i] = elemList.get(i);

			return elems;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getAllWithAttr");
		}
	}

	static Element[] getAllWithAttr(Element element, String tagName, String attribute)
	{
//	method to href all elements with the given tag, and with the given attribute (and any value)
//	If there are no matches, return an empty array.
		return getAllWithAttr(element, tagName, attribute, "");
	}

	static Element nextElementSibling(Node node)
	{ // return the next Element sibling of node
		try
		{
			if ( useXPath )
				return null;

			node = node.getNextSibling();
			while ( node != null )
			{
				if ( node.getNodeType() == Node.ELEMENT_NODE )
					break;

				node = node.getNextSibling();
			}

			// The result is null when no element sibling follows.
			return (Element)node;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools nextElementSibling");
		}
	}

	static Element previousElementSibling(Node node)
	{ // return the previous Element sibling of node
		try
		{
			if ( useXPath )
				return null;

			node = node.getPreviousSibling();
			while ( node != null )
			{
				if ( node.getNodeType() == Node.ELEMENT_NODE )
					break;

				node = node.getPreviousSibling();
			}

			return (Element)node;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools previousElementSibling");
		}
	}

	static String stripNonXmlChars(String text)
	{ // return the given string with all non-XML characters stripped out
		Matcher matches = notXmlChars.matcher(text);
		return matches.replaceAll("");
	}

	private static void addListen(Element note, Element listen)
	{ // add listen properly to note
		try
		{
			Element oldListen = DomTools.getFirstOfAll(note, "listen");
			if ( oldListen == null )
			{
				note.appendChild(listen);
			}
			else
			{
				NodeList newChildren = listen.getChildNodes();
				int len = newChildren.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node child = newChildren.item(i);
					// Clones are appended because appending an original would move it out of
					// listen. That would shrink the live child list and skip every other child.
					// The first listen found anywhere below note receives the copies, and the
					// passed listen is not added to note in this case.
					oldListen.appendChild(child.cloneNode(true));
				}
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addListen");
		}
	}

	static void addNotations(Element note, Element notations)
	{ // add notations properly to note
		try
		{
			if ( notations.getTagName().equals("listen") )
			{
				addListen(note, notations);
				return;
			}

			Element oldNotations = getFirstOfAll(note, "notations");
			if ( oldNotations != null )
			{ // if there is existing notations, check contents of existing and new notations for level or footnote marks that must stand alone
				// A level or footnote in either the existing or the new notations keeps the two
				// apart. The new notations is then inserted as an element of its own instead of
				// being merged.
				Element editorial = getFirstOfAll(oldNotations, "level");
				if ( editorial == null )
				{
					editorial = getFirstOfAll(oldNotations, "footnote");
					if ( editorial == null )
					{
						editorial = getFirstOfAll(notations, "level");
						if ( editorial == null )
							editorial = getFirstOfAll(notations, "footnote");
					}
				}

				if ( editorial != null )
					oldNotations = null; // force new notations to become the notations and keep the level/footnote marks in their own notations element
			}

			if ( oldNotations == null )
			{ // insert the new notations element as a whole

				// find the place where notations go (before lyric or play/listen)
				Element lyricOrListen = getFirstOfAll(note, "lyric");
				if ( lyricOrListen == null )
					lyricOrListen = getFirstOfAll(note, "listen");

				// The new notations goes before the first lyric below note, or else before the
				// first listen. When neither exists, insertBefore with a null reference appends it
				// at the end.
				note.insertBefore(notations, lyricOrListen);
			}
			else
			{ // add the children of the new notations to the corresponding children of the existing notations, or as new children of the existing notations
			  // the idea is not to create duplicate sets of notations
				NodeList newChildren = notations.getChildNodes();
				int len = newChildren.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node child = newChildren.item(i);
					String tag = "";
					Element childElem = null;
					if ( child.getNodeType() == Node.ELEMENT_NODE )
					{
						childElem = (Element)child;
						tag = childElem.getTagName();
					}

					// Non-element children such as whitespace text get an empty tag, so the else
					// branch copies them unchanged.
					if ( tag.equals("technical") || tag.equals("articulations") || tag.equals("ornaments") )
					{
						Element oldCollection = getFirstOfAll(oldNotations, tag);

						// An accidental-mark in either the existing or the new ornaments forces a
						// separate ornaments element. All other matching containers are merged
						// into the first existing one.
						if ( oldCollection != null && tag.equals("ornaments") )
						{ // if <ornaments> contains <accidental-mark>, it needs to stand alone
							Element accidentalMark = getFirstOfAll(oldCollection, "accidental-mark");
							if ( accidentalMark == null )
								accidentalMark = getFirstOfAll(childElem, "accidental-mark");
							if ( accidentalMark != null )
								oldCollection = null; // this will force a new <ornaments> stand-alone element
						}

						if ( oldCollection == null )
						{
							// This clones for the same reason as addListen: the originals must
							// stay in the live child lists being iterated.
							oldNotations.appendChild(child.cloneNode(true));
						}
						else
						{
							NodeList newGrandchildren = child.getChildNodes();
							int len2 = newGrandchildren.getLength();
							for ( int j=0; j<len2; ++j )
							{
								Node grandchild = newGrandchildren.item(j);
								oldCollection.appendChild(grandchild.cloneNode(true));
							}
						}
					}
					else
					{
						oldNotations.appendChild(child.cloneNode(true));
					}
				}
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addNotations");
		}
	}

	static void appendDuration(Element element, int duration)
	{
//	append a duration child to the given element
		try
		{
			if ( element == null )
				return;

			Document doc = element.getOwnerDocument();
			Element e = createTextElement(doc, "duration", duration);
			element.appendChild(e);
		}
		catch(Exception exc)
		{
			throw new DoletRuntimeException(exc, "DomTools appendDuration");
		}
	}

	static int getDuration(Element element)
	{
//	return the value of the duration child of the given element, or 0 if not present
		try
		{
			if ( element == null )
				return 0;

			Element duration = getFirstChild(element, "duration");
			if ( duration == null )
				return 0;

			int durVal = getIntText(duration);
			// A negative duration reads as 0. Only a direct duration child is looked at.
			return Math.max(durVal, 0); // return 0 if the duration is negative
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getDuration");
		}
	}

	static void appendVoice(Element element, int voice)
	{
//	append a voice child to the given element
		try
		{
			if ( element == null )
				return;

			Document doc = element.getOwnerDocument();
			Element e = createTextElement(doc, "voice", voice);
			element.appendChild(e);
		}
		catch(Exception exc)
		{
			throw new DoletRuntimeException(exc, "DomTools appendVoice");
		}
	}

	static void appendStaff(Element element, int staff)
	{
//	append a staff child to the given element (only if staff > 0)
		try
		{
			if ( element == null )
				return;

			// Staff numbers of 0 or less are not written.
			if ( staff > 0 )
			{
				Document doc = element.getOwnerDocument();
				Element e = createTextElement(doc, "staff", staff);
				element.appendChild(e);
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools appendStaff");
		}
	}

	static void appendBackup(Element element, int duration)
	{
//	append a backup element to the element with the given duration
		try
		{
			if ( element == null )
				return;

			Document doc = element.getOwnerDocument();
			Element backup = doc.createElement("backup");
			// The duration is written as given, including zero or negative values.
			appendDuration(backup, duration);
			element.appendChild(backup);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools appendBackup");
		}
	}

	static void appendForward(Element element, int duration)
	{
//	append a forward element to the element with the given duration
		try
		{
			if ( element == null )
				return;

			Document doc = element.getOwnerDocument();
			Element forward = doc.createElement("forward");
			appendDuration(forward, duration);
			element.appendChild(forward);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools appendForward");
		}
	}

	static void appendForward(Element element, int duration, int voice)
	{
//	append a forward element to the element with the given duration and voice number
		try
		{
			if ( element == null )
				return;

			Document doc = element.getOwnerDocument();
			Element forward = doc.createElement("forward");
			appendDuration(forward, duration);
			appendVoice(forward, voice);
			element.appendChild(forward);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools appendForward");
		}
	}

	static Element createLink(Document doc, String url)
	{
//	create a link element
		try
		{
			Element link = doc.createElement("link");
			link.setAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
			link.setAttribute("xlink:href", url);
			link.setAttribute("xlink:show", "new");

			return link;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools createLink");
		}
	}

	static boolean hasAllElementsInvisible(Element element, String elementName)
	{ // returns true if the given element has at least one element with the given name and all of them have print-object="no"
		try
		{
			if ( element == null )
				return false;

			if ( useXPath )
				return false;
			else
			{
				NodeList nodes = element.getElementsByTagName(elementName);
				int len = nodes.getLength();

				if ( len == 0 )
					return false; // an element with this name needs to be present

				for ( int i=0; i<len; ++i )
				{
					Element e = (Element)nodes.item(i);
					if ( !e.getAttribute("print-object").equals("no") )
						return false;
				}

				return true;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools hasVisibleElement");
		}
	}

	static boolean hasVisibleTimeSignature(Element element)
	{ // returns true if the given element has a time signature with print-object not "no" and not senza-misura
		try
		{
			if ( element == null )
				return false;

			if ( useXPath )
				return false;
			else
			{
				NodeList nodes = element.getElementsByTagName("time");
				int len = nodes.getLength();

				for ( int i=0; i<len; ++i )
				{
					Element e = (Element)nodes.item(i);
					if ( !e.getAttribute("print-object").equals("no") )
					{
						Element senzaMisura = getFirstChild(e, "senza-misura");
						// A time whose senza-misura child is empty is skipped. With no
						// senza-misura, or one that has text, the time counts as visible once
						// print-object is not "no".
						if ( senzaMisura == null || !DomTools.getText(senzaMisura).trim().isEmpty() ) // ignore empty senza-misura
							return true;
					}
				}

				return false;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools hasVisibleTimeSignature");
		}
	}

	static boolean isBracketRetrofitCandidate(Element element)
	{ // returns true if the element contains only two descendants in the correct sequence with the correct properties to be a bracket retrofit
		try
		{
			if ( element == null )
				return false;

			if ( useXPath )
				return false;
			else
			{
				Element directionType;
				Element bracket;

				// getElementsByTagName("*") lists every descendant in document order but not the
				// element itself. So a count of exactly two means nothing else is nested anywhere,
				// and item 0 must be direction-type and item 1 bracket.
				NodeList nodes = element.getElementsByTagName("*");
				if ( nodes.getLength() != 2 )
					return false;

				directionType = (Element)nodes.item(0);
				bracket = (Element)nodes.item(1);

				if ( !directionType.getTagName().equals("direction-type") || !bracket.getTagName().equals("bracket") )
					return false;
				// A missing relative-x reads as 0, which is above the -5 cutoff, so the element
				// fails the test. Only -5 or lower passes: -5 qualifies and -4 does not.
				if ( !bracket.getAttribute("line-type").equals("dashed") || getIntAttribute(bracket, "relative-x") > retrofitRelativeXCutoff )
					return false;

				return true;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools isBracketRetrofitCandidate");
		}
	}

	static Element getClefInsertPoint(Element element)
	{ // finds and returns the element before which a clef needs to be inserted
		try
		{
			if ( element == null )
				return null;

			if ( useXPath )
				return null;
			else
			{
				// All descendants are searched in document order, and the first of the listed tags
				// is returned. These are the elements that follow clef inside MusicXML attributes.
				// A null result makes insertBefore append at the end.
				NodeList nodes = element.getElementsByTagName("*");
				int len = nodes.getLength();

				for ( int i=0; i<len; ++i )
				{
					Element e = (Element)nodes.item(i);
					String tag = e.getTagName();
					if ( tag.equals("staff-details") || tag.equals("transpose") || tag.equals("for-part") || tag.equals("directive") || tag.equals("measure-style") )
						return e;
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getClefInsertPoint");
		}
	}

	static Element getDirectionInsertPoint(Element element)
	{ // finds and returns the first note or forward in a measure before which a direction needs to be inserted (or null if the direction needs to go at the end)
		try
		{
			if ( element == null )
				return null;

			if ( useXPath )
				return null;
			else
			{
				NodeList nodes = element.getChildNodes();

				int len = nodes.getLength();
				for ( int i=0; i<len; ++i )
				{
					Node n = nodes.item(i);
					// Only direct children are checked. A backup or any other element before the
					// first note or forward is passed over, so the direction goes after it.
					if ( n.getNodeType() != Node.ELEMENT_NODE )
						continue;

					Element e = (Element)n;
					String tag = e.getTagName();
					if ( tag.equals("note") || tag.equals("forward") )
						return e;
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getDirectionInsertPoint");
		}
	}

	static Element getStaffDetailsInsertPoint(Element element)
	{ // finds and returns the element before which a staff-details needs to be inserted
		try
		{
			if ( element == null )
				return null;

			if ( useXPath )
				return null;
			else
			{
				// This is the same search as for clef but without staff-details, because
				// staff-details itself goes before these elements.
				NodeList nodes = element.getElementsByTagName("*");
				int len = nodes.getLength();

				for ( int i=0; i<len; ++i )
				{
					Element e = (Element)nodes.item(i);
					String tag = e.getTagName();
					if ( tag.equals("transpose") || tag.equals("for-part") || tag.equals("directive") || tag.equals("measure-style") )
						return e;
				}

				return null;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getStaffDetailsInsertPoint");
		}
	}

	static void insertOffset(Element element, int value, boolean sound, PartToXml part)
	{ // insert an offset in the element (direction, harmony or sound) at the correct place
		try
		{
			if ( element == null )
				return;

			// part is used only when an offset is actually inserted. For any tag other than
			// direction, harmony and sound, and for sound when the flag is false, the created
			// offset is discarded and setAnyOffset is not called.
			String tag = element.getTagName();
			Document doc = element.getOwnerDocument();
			Element offset = createTextElement(doc, "offset", value);
			if ( sound )
				offset.setAttribute("sound", "yes");

			if ( tag.equals("direction") )
			{
				if ( useXPath )
					return;
				else
				{ // find the last direction-type and add the offset after it
					// The offset is placed right after the last direction-type. When that is the
					// last child, getNextSibling returns null and insertBefore appends. Without
					// any direction-type, the offset goes first.
					NodeList list = element.getElementsByTagName("direction-type");
					if ( list.getLength() > 0 )
					{
						Element lastType = (Element)list.item(list.getLength()-1);
						element.insertBefore(offset, lastType.getNextSibling());
					}
					else
						element.insertBefore(offset, element.getFirstChild());

					part.setAnyOffset(true);
				}
			}
			else
				if ( tag.equals("harmony") )
				{
					// In harmony the offset goes before footnote, else before level, else before
					// staff. When none of them is a direct child, it is appended.
					Element insertPoint = DomTools.getFirstChild(element, "footnote");
					if ( insertPoint == null )
					{
						insertPoint = DomTools.getFirstChild(element, "level");
						if ( insertPoint == null )
							insertPoint = DomTools.getFirstChild(element, "staff");
					}

					element.insertBefore(offset, insertPoint);
					part.setAnyOffset(true);
				}
				else
					if ( tag.equals("sound") && sound )
					{
						element.appendChild(offset);
						part.setAnyOffset(true);
					}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools insertOffset");
		}
	}

	/**
	 * Unlike insertOffset, this never calls setAnyOffset and skips zero and negative values.
	 */
	static void insertOffsetForPageItem(Element direction, int value)
	{ // insert an offset in the direction at the correct place
		try
		{
			if ( direction == null || value <= 0 ) // if value is 0 or less, no offset needs to be inserted
				return;

			Document doc = direction.getOwnerDocument();
			Element offset = createTextElement(doc, "offset", value);

			NodeList list = direction.getElementsByTagName("direction-type");
			if ( list.getLength() > 0 )
			{
				Element lastType = (Element)list.item(list.getLength()-1);
				direction.insertBefore(offset, lastType.getNextSibling());
			}
			else
				direction.insertBefore(offset, direction.getFirstChild());
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools insertOffsetForPageItem");
		}
	}

	static void logError(Element element, String error)
	{ // adds a processing instruction with the DoletFinale target to the given element, where the value is the given error string
		try
		{
			if ( element == null )
				return;

			Document doc = element.getOwnerDocument();

			String newError = stripNonXmlChars(error);
			ProcessingInstruction pi = doc.createProcessingInstruction("DoletFinale", newError);
			element.appendChild(pi);
			// The count is shared by every document handled through this class. It changes only
			// through logError, removeError and resetProcessingInstructionCount.
			++processingInstructionCount;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools logError String");
		}
	}

	static void logError(ProcessingInstruction pi)
	{ // counts a processing instruction with the DoletFinale target that was added elsewhere
		++processingInstructionCount;
	}

	static void removeError(Element parent, ProcessingInstruction error)
	{ // remove a processing instruction node form its parent
		try
		{
			parent.removeChild(error);
			// The count is decremented only after removeChild succeeds. If error is not a child of
			// parent, removeChild throws and the count stays unchanged.
			--processingInstructionCount;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools removeError");
		}
	}

	static void copyProcessingInstructions(Element source, Element dest)
	{ // copies all processing instructions that are direct children of source (not recursively)
	  // this copies them to the destination node, before its first element child
		try
		{
			NodeList nodes = source.getChildNodes();
			// The insertion point is fixed before the loop, so the copies keep their source order
			// and all land before dest's first element child, or at the end when it has none.
			// Copies are not added to processingInstructionCount.
			Element insertPoint = getFirstChild(dest);
			int len = nodes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Node n = nodes.item(i);
				if ( n.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE )
					dest.insertBefore(n.cloneNode(true), insertPoint);
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools copyProcessingInstructions");
		}
	}

	static void resetProcessingInstructionCount()
	{
	  processingInstructionCount = 0;
	}

	static int getProcessingInstructionCount()
	{
	  return processingInstructionCount;
	}

	static void setPlacement(Element element, String placement)
	{ // set a placement attribute in the specified MusicXML element (placement is "above" or "below")
		try
		{
			if ( element == null )
				return;

			// For fermata the placement becomes the type attribute: "below" gives inverted and
			// "above" gives upright. Any other value leaves the fermata untouched. For all other
			// elements an empty placement is skipped.
			if ( element.getTagName().equals("fermata") ) // fermata has a special value for placement
			{
				if ( placement.equals("below") )
					element.setAttribute("type", "inverted");
				else
					if ( placement.equals("above") )
						element.setAttribute("type", "upright");
			}
			else
				if ( !placement.isEmpty() )
					element.setAttribute("placement", placement);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools setPlacement");
		}
	}

	static boolean hasRepeatSound(Element element)
	{ // returns true if there is a sound repeat attribute in the given direction
		try
		{
			if ( element == null )
				return false;

			if ( useXPath )
				return false;
			else
			{
				Element sound = getFirstChild(element, "sound");
				if ( sound != null )
				{
					NamedNodeMap attributes = sound.getAttributes();
					int len = attributes.getLength();
					for ( int i=0; i<len; ++i )
					{
						Attr a = (Attr)attributes.item(i);
						// Only a direct sound child is checked, and the attribute being present is
						// enough, whatever its value.
						if ( repeatSoundAttributes.contains(a.getName()) )
							return true;
					}
				}

				return false;
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools hasRepeatSound");
		}
	}

	static int getDirectionTypeChildCount(Element direction)
	{ // count the number of direction type children in the given direction
		try
		{
			int childCount = 0;
			NodeList dirTypes = direction.getElementsByTagName("direction-type");
			int len = dirTypes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element dirType = (Element)dirTypes.item(i);
				NodeList list = dirType.getChildNodes();
				int len2 = list.getLength();
				for ( int j=0; j<len2; ++j )
				{
					Node n = list.item(j);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
						++childCount;
				}
			}

			return childCount;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getDirectionTypeChildCount");
		}
	}

	private static Element getFirstDirectionTypeChild(Element direction)
	{ // returns the first direction type child in the given direction if any
		try
		{
			if ( direction == null )
				return null;

			NodeList dirTypes = direction.getElementsByTagName("direction-type");
			int len = dirTypes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element dirType = (Element)dirTypes.item(i);
				NodeList list = dirType.getChildNodes();
				int len2 = list.getLength();
				for ( int j=0; j<len2; ++j )
				{
					Node n = list.item(j);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
						return (Element)n;
				}
			}

			return null;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools getFirstDirectionTypeChild");
		}
	}

	static boolean isAllWordsAndSymbol(Element direction)
	{ // returns true if the only direction type children in the given direction are words or symbols
		try
		{
			int nonWordsSymbolCount = 0;
			int wordsSymbolCount = 0;
			NodeList dirTypes = direction.getElementsByTagName("direction-type");
			int len = dirTypes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element dirType = (Element)dirTypes.item(i);
				NodeList list = dirType.getChildNodes();
				int len2 = list.getLength();
				for ( int j=0; j<len2; ++j )
				{
					Node n = list.item(j);
					if ( n.getNodeType() == Node.ELEMENT_NODE )
					{
						Element child = (Element)n;
						if ( child.getTagName().equals("words") || child.getTagName().equals("symbol") )
							++wordsSymbolCount;
						else
							++nonWordsSymbolCount;
					}
				}
			}

			// A direction with no direction-type children at all returns false.
			return nonWordsSymbolCount == 0 && wordsSymbolCount > 0;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools isAllWordsAndSymbol");
		}
	}

	static void addDirectionPosition(Element direction, int xtenths, int defaultYtenths, boolean isDefaultX)
	{ // add an x position (default-x or relative-x) and a default-y position to the direction type children of the direction
		try
		{
			if ( direction == null )
				return;

			// xtenths is an int, so "greater than 2.5" means a magnitude of at least 3 tenths.
			// default-x is written whatever its size. Example: a relative-x of 2 or -2 is dropped,
			// and 3 is written.
			boolean addX = isDefaultX || Math.abs(xtenths) > 2.5;

			String xattr = isDefaultX ? "default-x" : "relative-x";

			// only the first element child of each direction-type is looked at, and each attribute is added at most once
			NodeList dirTypes = direction.getElementsByTagName("direction-type");
			int xCount = 0;
			int yCount = 0;
			int len = dirTypes.getLength();
			for ( int i=0; i<len; ++i )
			{
				Element dirType = (Element)dirTypes.item(i);
				NodeList list = dirType.getChildNodes();
				for ( int j=0, len2=list.getLength(); j<len2; ++j )
				{
					Node n = list.item(j);
					if ( n.getNodeType() != Node.ELEMENT_NODE )
						continue;

					Element e = (Element)n;

					if ( xCount == 0 && addX )
					{
						e.setAttribute(xattr, Integer.toString(xtenths));
						++xCount;
					}

					// default-y goes on the first examined child that lacks it. Example: if the
					// first direction-type's child already has default-y, the value lands on the
					// second direction-type's child.
					if ( yCount == 0 && !e.hasAttribute("default-y") )
					{
						e.setAttribute("default-y", Integer.toString(defaultYtenths));
						++yCount;
					}

					break;
				}
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionPosition");
		}
	}

	static void addDirectionPositionFromEvpus(Element direction, double xEvpus, double yEvpus, boolean isDefaultX)
	{ // add positioning parameters to the direction, converting the EVPU values to tenths
		try
		{
			// Dividing EVPUs by 2.4 gives tenths, and Math.round rounds halves up. Example: 24
			// EVPUs become 10 tenths. 6 EVPUs give 2.5, which rounds to 3. 5 EVPUs round to 2,
			// which the 2.5 cutoff then drops for relative-x.
			int xTenths = (int)Math.round(xEvpus / 2.4);
			int yTenths = (int)Math.round(yEvpus / 2.4);
			addDirectionPosition(direction, xTenths, yTenths, isDefaultX);
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionPositionFromEvpus");
		}
	}

	static void addDirectionXPosition(Element direction, int xtenths, boolean isDefaultX)
	{ // add an x-position attribute (default-x or relative-x) to the first direction type child in the direction
		try
		{
			if ( direction == null )
				return;

			String xattr = isDefaultX ? "default-x" : "relative-x";

			boolean addX = isDefaultX || Math.abs(xtenths) > 2.5;
			if ( addX )
			{
				Element e = getFirstDirectionTypeChild(direction);
				if ( e != null )
				{
					e.setAttribute(xattr, Integer.toString(xtenths));
				}
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionXPosition");
		}
	}

	static void addDirectionYPosition(Element direction, int relativeY)
	{ // add a relative-y attribute to the first direction type child in the direction
		try
		{
			if ( direction == null )
				return;

			// Example: a relativeY of 5 or -5 is dropped, and 6 is written.
			boolean addY = Math.abs(relativeY) > 5; // small relative-y values are not added
			if ( addY )
			{
				Element e = getFirstDirectionTypeChild(direction);
				if ( e != null && !e.hasAttribute("relative-y") ) // don't add the relative-y if there is already one there
				{
					e.setAttribute("relative-y", Integer.toString(relativeY));
				}
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionYPosition");
		}
	}

	static boolean addDirectionHalign(Element direction, String halign)
	{ // return true if the halign was added to the direction (i.e. the direction-type is an element that can have halign)

		try
		{
			if ( direction == null || halign.isEmpty() )
				return false;

			Element e = getFirstDirectionTypeChild(direction);
			if ( e == null )
				return false;

			String tag = e.getTagName();
			// words, rehearsal and symbol also appear in halignDirections. This branch must come
			// first so that the duplicate check applies to them.
			if ( tag.equals("words") || tag.equals("rehearsal") || tag.equals("symbol") )
			{
				String justify = e.getAttribute("justify");
				// halign is left out when it equals justify, or when justify is absent and halign
				// is "left". The method still returns true in both cases, so true means the
				// element accepts halign, not that the attribute was written. Example:
				// justify="center" with halign "center" writes nothing.
				if ( !justify.equals(halign) && !(justify.isEmpty() && halign.equals("left")) ) // omit the halign if it will just duplicate the justify
				{
					e.setAttribute("halign", halign);
				}
				return true;
			}
			else if ( halignDirections.contains(tag) )
			{
				e.setAttribute("halign", halign);
				return true;
			}

			return false;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionHalign");
		}
	}

	static boolean addDirectionJustify(Element direction, String justify)
	{ // return true if the justify was added to the direction (i.e. the direction-type is an element that can have justify)
		try
		{
			if ( direction == null || justify.isEmpty() )
				return false;

			Element e = getFirstDirectionTypeChild(direction);
			if ( e == null )
				return false;

			String tag = e.getTagName();
			if ( tag.equals("words") || tag.equals("symbol") )
			{
				e.setAttribute("justify", justify);
				return true;
			}

			return false;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionJustify");
		}
	}

	static boolean addDirectionValign(Element direction, String valign)
	{ // return true if the valign was added to the direction (i.e. the direction-type is an element that can have valign)
		try
		{
			if ( direction == null || valign.isEmpty() )
				return false;

			Element e = getFirstDirectionTypeChild(direction);
			if ( e == null )
				return false;

			String tag = e.getTagName();
			if ( tag.equals("words") || tag.equals("image") || tag.equals("symbol")  )
			{
				e.setAttribute("valign", valign);
				return true;
			}

			return false;
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionValign");
		}
	}

	static void addDirectionDefaultFontSize(Element direction)
	{ // add the layout's word or music font size to the first direction type child if it has no font size yet
		try
		{
			if ( direction == null )
				return;

			Element e = getFirstDirectionTypeChild(direction);
			// An existing font-size is never replaced, and only the first direction-type child is
			// considered.
			if ( e == null || e.hasAttribute("font-size") )
				return;

			String tag = e.getTagName();
			short fontSize = 0;
			short fontEfx = 0;
			Layout layout = MusicText.getLayout();
			if ( layout == null )
				return;

			if ( wordFontDirections.contains(tag) )
			{
				fontSize = layout.getWordFont().getSize();
				fontEfx = layout.getWordFont().getEfx();
			}
			else if ( musicFontDirections.contains(tag) )
			{
				if ( tag.equals("pedal") && (e.getAttribute("sign").equals("no") || (e.getAttribute("line").equals("yes") && !e.getAttribute("sign").equals("yes")) ) )
				{
				}
				else
				{
					fontSize = layout.getMusicFont().getSize();
					fontEfx = layout.getMusicFont().getEfx();
				}
			}
			else
				return;

			// A font size of 0 or less writes nothing.
			if ( fontSize > 0 )
			{
				addFontSize(e, fontSize, fontEfx, true);
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDirectionDefaultFontSize");
		}
	}

	private static void addPositionFromEvpus(Element element, String attribute, double evpus, int slack)
	{ // add the given position attribute to the element if needed
		try
		{
			if ( element == null )
				return;

			// The slack is compared in EVPUs, before conversion. A slack of 0 always adds the
			// attribute, even for a zero position, but NaN is never added. Example: with slack 12,
			// 11 EVPUs add nothing and 12 EVPUs write 5.
			boolean addPos = Math.abs(evpus) >= slack;
			if ( addPos )
			{
				// Example: -30 EVPUs divided by 2.4 is -12.5, which Math.round turns into -12.
				long pos = Math.round(evpus / 2.4);
				element.setAttribute(attribute, Long.toString(pos));
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addPositionFromEvpus");
		}
	}

	static void addDefaultX(Element element, double xevpus)
	{ // add the given default-x attribute to the element if needed
		addPositionFromEvpus(element, "default-x", xevpus, 0);
	}

	static void addDefaultY(Element element, double yevpus)
	{ // add the given default-y attribute to the element if needed
		addPositionFromEvpus(element, "default-y", yevpus, 0);
	}

	static void addEndLength(Element element, double yevpus)
	{ // add the given end-lengthattribute to the element if needed
		addPositionFromEvpus(element, "end-length", yevpus, 0);
	}

	static void addRelativeX(Element element, double xevpus, int slack)
	{ // add the given relative-x attribute to the element if needed
		addPositionFromEvpus(element, "relative-x", xevpus, slack);
	}

	/**
	 * A slack of 12 EVPUs equals 5 tenths.
	 */
	static void addRelativeX(Element element, double xevpus)
	{ // add the given relative-x attribute to the element if needed
	  // this uses an adjusted slack value (12/2.4 tenths)
		addPositionFromEvpus(element, "relative-x", xevpus, 12);
	}

	static void addRelativeY(Element element, double yevpus, int slack)
	{ // add the given relative-y attribute to the element if needed
		addPositionFromEvpus(element, "relative-y", yevpus, slack);
	}

	static void addRelativeY(Element element, double yevpus)
	{ // add the given relative-y attribute to the element if needed
	  // this uses an adjusted slack value (12/2.4 tenths)
		addPositionFromEvpus(element, "relative-y", yevpus, 12);
	}

	static void addBezierX(Element element, double xevpus)
	{ // add the given bezier-x attribute to the element if needed
		addPositionFromEvpus(element, "bezier-x", xevpus, 0);
	}

	static void addBezierY(Element element, double yevpus)
	{ // add the given bezier-y attribute to the element if needed
		addPositionFromEvpus(element, "bezier-y", yevpus, 0);
	}

	static void addBezierX2(Element element, double xevpus)
	{ // add the given bezier-x2 attribute to the element if needed
		addPositionFromEvpus(element, "bezier-x2", xevpus, 0);
	}

	static void addBezierY2(Element element, double yevpus)
	{ // add the given bezier-y2 attribute to the element if needed
		addPositionFromEvpus(element, "bezier-y2", yevpus, 0);
	}

	static void addFontSize(Element element, short size, short efx, boolean inSystem)
	{ // add the given font size attribute to the element
	  // Non-absolute sizes are scaled by the page scaling factor, and by the system scaling factor if inSystem is true.
		try
		{
			if ( element == null )
				return;

			// endsWith covers both arpeggiate and non-arpeggiate.
			if ( element.getTagName().endsWith("arpeggiate") )
				return; // these elements can't store a font size

			if ( Efx.isAbsolute(efx) )
			{ // no scaling - this is an absolute size
				element.setAttribute("font-size", Integer.toString(size));
			}
			else
			{
				double newSize = size;
				newSize *= Position.getPageScalingFactor();
				if ( inSystem )
					newSize *= Position.getSystemScalingFactor();

				// round to one fractional digit (except for quarter-value 25 or 75% fractions)
				double fraction = newSize - (int)newSize;
				// The (int) cast truncates, so for positive sizes fraction is the part after the
				// decimal point. Example: 12 scaled by 0.925 is 11.1 and prints as "11.1". 10
				// scaled by 0.925 is 9.25, which keeps two digits.
				boolean quarterValue = Pdk.almostEquals(fraction, 0.25) || Pdk.almostEquals(fraction, 0.75);

				if ( quarterValue )
					formatter.setMaximumFractionDigits(2);
				else
					formatter.setMaximumFractionDigits(1);

				element.setAttribute("font-size", formatter.format(newSize));
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addFontSize");
		}
	}

	static void addDashFormatting(Element element, double dashLength, double spaceLength)
	{ // adds the dash and space length to the element's attributes
		try
		{
			// Both lengths must be positive, or neither attribute is written.
			if ( dashLength > 0.0 && spaceLength > 0.0 )
			{
				formatter.setMaximumFractionDigits(1);
				element.setAttribute("dash-length", formatter.format(dashLength));
				element.setAttribute("space-length", formatter.format(spaceLength));
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addDashFormatting");
		}
	}

	static void addLetterSpacing(Element element, int tracking)
	{ // adds the letter spcaing to the words or symbol element
		try
		{
			// Example: tracking 50 gives 0.05. Tracking 125 gives 0.125, which prints as "0.12"
			// with two digits and the formatter's default half-even rounding.
			double letterSpacing = (tracking/1000.0);
			formatter.setMaximumFractionDigits(2);
			element.setAttribute("letter-spacing", formatter.format(letterSpacing));
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools addLetterSpacing");
		}
	}

	static void scaleFontSize(Element element, double scaling)
	{ // change the font size by the given scaling factor
		try
		{
			if ( element == null )
				return;

			// The node iterator visits the starting element as well as its descendants. Whether
			// that element is returned is decided by the filter.
			Element[] elems = getAllWithAttr(element, "", "font-size");
			for ( Element e : elems )
			{
				double size = 0;

				try
				{
					// A font-size that does not parse is left untouched. The others are multiplied
					// and rounded as in addFontSize. Example: "10" scaled by 0.8 becomes "8".
					size = Double.parseDouble(e.getAttribute("font-size")) * scaling;
				}
				catch(NumberFormatException exc)
				{
					continue; // leave the original value in place
				}

				// round to one downstream digit (except for quarter-value 25 or 75% fractions)
				double fraction = size - (int)size;
				boolean quarterValue = Pdk.almostEquals(fraction, 0.25) || Pdk.almostEquals(fraction, 0.75);

				if ( quarterValue )
					formatter.setMaximumFractionDigits(2);
				else
					formatter.setMaximumFractionDigits(1);

				e.setAttribute("font-size", formatter.format(size));
			}
		}
		catch(Exception e)
		{
			throw new DoletRuntimeException(e, "DomTools scaleFontSize");
		}
	}
}
