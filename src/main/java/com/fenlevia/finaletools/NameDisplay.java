/*
 * Converts name-display elements into flat strings, and renames part name elements to group name
 * elements and back. Each string converter walks the element's direct children in document order,
 * appends display-text content unchanged, maps accidental-text content through one of two fixed
 * tables, then trims the result. Other child tags add nothing. A null element yields an empty or
 * null result, and any failure is rethrown as a DoletRuntimeException.
 */
package com.fenlevia.finaletools;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class NameDisplay {
	// No inheritances.
	//

	private static final Map<String, String> accidentalDisplay = Map.ofEntries(
		Map.entry("flat", "b"),
		Map.entry("sharp", "#"),
		Map.entry("natural", "-natural"),
		Map.entry("flat-flat", "bb"),
		Map.entry("double-sharp", "x")
	);

	/**
	 * Accidental text used by toFinaleString, written as inline commands such as "^flat()".
	 */
	private static final Map<String, String> accidentalInsert = Map.ofEntries(
		Map.entry("flat", "^flat()"),
		Map.entry("sharp", "^sharp()"),
		Map.entry("natural", "^natural()"),
		Map.entry("flat-flat", "^dbflat()"),
		Map.entry("double-sharp", "^dbsharp()")
	);


	/**
	 * Private so the class is used only through its static methods.
	 */
	private NameDisplay() {} // end of NameDisplay constructor.

	// static functions

	static String toFinaleString(Element element) {
		try {
			if (element == null) {
				return "";
			}
			StringBuilder output = new StringBuilder();
			NodeList nodes = element.getChildNodes();
			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				Node n = nodes.item(i);
				// Text and comment nodes are skipped; only element children contribute.
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element)n;
					if (e.getTagName().equals("display-text")) {
						output.append(DomTools.getText(e));
					} else if (e.getTagName().equals("accidental-text")) {
						String accidental = DomTools.getText(e);
						// An accidental missing from the table appends nothing rather than
						// failing.
						output.append(accidentalInsert.getOrDefault(accidental, ""));
					}
				}
			}
			// Trimming removes only outer whitespace; spacing between pieces is kept.
			return output.toString().trim();
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "NameDisplay toFinaleString");
		}
	} // end of toFinaleString function

	/**
	 * Returns true at the first display-text child carrying font-family or at any accidental-text
	 * child; otherwise false, including for null.
	 */
	static boolean hasFormatting(Element element) {
		try {
			if (element == null) {
				return false;
			}
			NodeList nodes = element.getChildNodes();
			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				Node n = nodes.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element)n;
					if (e.getTagName().equals("display-text")) {
						if (e.hasAttribute("font-family")) {
							return true;
						}
					} else if (e.getTagName().equals("accidental-text")) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "NameDisplay hasFormatting");
		}
	} // end of hasFormatting function

	static String toXmlString(Element element) {
		try {
			if (element == null) {
				return "";
			}
			StringBuilder output = new StringBuilder();
			NodeList nodes = element.getChildNodes();
			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				Node n = nodes.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element)n;
					if (e.getTagName().equals("display-text")) {
						output.append(DomTools.getText(e));
					} else if (e.getTagName().equals("accidental-text")) {
						String accidental = DomTools.getText(e);
						// Same walk as toFinaleString but with display symbols; "double-sharp"
						// gives "x".
						output.append(accidentalDisplay.getOrDefault(accidental, ""));
					}
				}
			}
			return output.toString().trim();
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "NameDisplay toXmlString");
		}
	} // end of toXmlString function

	static Element convertPartToGroup(Element element) {
		try {
			if (element == null) {
				return null;
			}
			String newElementName = "";
			if (element.getTagName().equals("part-name-display")) {
				newElementName = "group-name-display";
			} else if (element.getTagName().equals("part-abbreviation-display")) {
				newElementName = "group-abbreviation-display";
			}
			// Any tag other than the two part tags is rejected with null.
			if (newElementName.isEmpty()) {
				return null;
			}
			Document doc = element.getOwnerDocument();
			// The new element belongs to the same document but is not inserted, so the caller must
			// attach it; the source's attributes are not copied.
			Element group = doc.createElement(newElementName);
			NodeList children = element.getChildNodes();
			int len = children.getLength();
			for (int i = 0; i < len; i++) {
				Node child = children.item(i);
				// Deep clones leave the source intact, whereas appending the originals would move
				// them out of the live child list mid-loop.
				group.appendChild(child.cloneNode(true));
			}
			return group;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "NameDisplay convertPartToGroup");
		}
	} // end of convertPartToGroup function

	/**
	 * Mirror of convertPartToGroup, mapping the two group tags back to part tags and returning
	 * null otherwise.
	 */
	static Element convertGroupToPart(Element element) {
		try {
			if (element == null) {
				return null;
			}
			String newElementName = "";
			if (element.getTagName().equals("group-name-display")) {
				newElementName = "part-name-display";
			} else if (element.getTagName().equals("group-abbreviation-display")) {
				newElementName = "part-abbreviation-display";
			}
			if (newElementName.isEmpty()) {
				return null;
			}
			Document doc = element.getOwnerDocument();
			Element part = doc.createElement(newElementName);
			NodeList children = element.getChildNodes();
			int len = children.getLength();
			for (int i = 0; i < len; i++) {
				Node child = children.item(i);
				part.appendChild(child.cloneNode(true));
			}
			return part;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "NameDisplay convertGroupToPart");
		}
	} // end of convertGroupToPart function

} // end of NameDisplay class
