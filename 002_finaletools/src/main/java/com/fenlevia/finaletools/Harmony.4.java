package com.fenlevia.finaletools;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class Harmony {
	private String name = "";
	private String kindText = "";
	private String suffixName = "";
	private String lookupName = "";

	private boolean bareTriangle = false;
	private boolean useSymbols = false;
	private boolean parenthesesDegrees = false;
	private boolean bracketDegrees = false;
	private boolean stackDegrees = false;
	private boolean printDegrees = true; // build the degree listing
	private boolean plusMinus = false; // distinguish raised/lowered values with the plus-minus attribute
	private boolean majorSymbolDegrees = false; // Finale "major symbol" for degrees

	private final Pdk fx;
	private final Version version;
	
	/**
	 * Matched against lookupName when deciding whether an added 9 is printed.
	 */
	private final static Set<String> suffixNoAddedNinthDisplayed = Set.of("69b5", "96b5", "69#11", "96#11",
								"^69#11", "^96#11", 
								"-69#11", "-96#11"); // an added (9) is not displayed on these chords

	// chord font settings are global
	private static Layout layout = null;
	private static DefaultFontPrefs chordFont = null;
	private static boolean chordFontMatchesWordFont = false;
	/**
	 * These statics are shared by every Harmony instance.
	 */
	private static short chordHAlign = 2; // default to centered
	private static final Pattern symbolPattern;

	private static final Pattern susPattern;

	private boolean loadFromFinaleSuffix(short cmper, boolean lowercase, boolean isShowSuffix) {
		// cmper > 0 indicates a user defined suffix; cmper 0 mean assume a major or minor chord

		try {
			reset();

			// check the chord suffix cmper, if any
			boolean suffixFound = false;
			ChordSuffix chordSuffix = new ChordSuffix(fx, version);
			if (isShowSuffix && cmper > 0) {
				suffixFound = chordSuffix.load(cmper, (short) 0);
			}

			// if no suffix is found or its text is empty, fall back to a default major or minor chord
			if (suffixFound) {
				suffixName = chordSuffix.getAllInciString(cmper);
				// An empty suffix string falls through to the default major or minor chord below.
				if (!suffixName.isEmpty()) {
					// A tall count of 2 marks the suffix's degrees as stacked.
					if (chordSuffix.getAllInciTallCount() == 2) {
						stackDegrees = true;
					}
					return loadFromSuffixName();
				}
			}

			loadDefaultMajorMinor(lowercase);
			// The default major or minor path always reports success.
			return true;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadFromFinaleCmper");
		}
	}

	boolean loadFromStackedChordWorkaround(String stackedSuffixName, boolean lowercase) {
		try {
			reset();

			// use stackedSuffixName
			suffixName = stackedSuffixName;
			boolean loadedOK = false;
			if (suffixName.isEmpty()) {
				loadDefaultMajorMinor(lowercase);
				loadedOK = true; // short circuit for default major or minor
			} else {
				// convert the name to XML and load
				loadedOK = loadFromSuffixName();
			}

			return loadedOK;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadFromStackedChordWorkaround");
		}
	}

	static void addXmlFont(Element xmlHarmony) {
		// Font attributes are written only when the chord font differs from the word font. In that
		// case layout must already be set.
		if (!chordFontMatchesWordFont) {
			double scaling = Position.getPageAndSystemScalingFactor();
			layout.getWordFont().addFontAttributes(xmlHarmony, scaling, chordFont);
		}
	}

	void loadUnknownXml(Element xmlHarmony) {
		try {
			// Kind "none" with the suffix as its text still shows the suffix when no kind could be
			// matched.
			name = "none"; // this is a valid MusicXML kind name
			kindText = suffixName;

			Document doc = xmlHarmony.getOwnerDocument();
			Element xmlKind = DomTools.createTextElement(doc, "kind", name);

			// Only halign values 2 (center) and 0 (left) write an attribute. Any other value
			// writes none.
			if (chordHAlign == 2) {
				xmlKind.setAttribute("halign", "center");
			} else if (chordHAlign == 0) {
				xmlKind.setAttribute("halign", "left");
			}

			if (!kindText.isEmpty()) {
				DomTools.setTextAttribute(xmlKind, "text", kindText, false);
			}
			xmlHarmony.appendChild(xmlKind);

			addXmlFont(xmlHarmony);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadUnknownXml");
		}
	}

	/*******************************************
	 * loadStackedXml adds the root element of a stacked chord,
	 * then the kind and degree elements via loadXml.
	 *
	 * @param xmlHarmony
	 * @param stackRootStep
	 * @param stackRootAlter
	 */
	void loadStackedXml(Element xmlHarmony, String stackRootStep, int stackRootAlter) {
		try {
			Document doc = xmlHarmony.getOwnerDocument();

			Element root = doc.createElement("root");
			Element rootStep = DomTools.createTextElement(doc, "root-step", stackRootStep);
			root.appendChild(rootStep);
			if (stackRootAlter != 0) {
				Element rootAlter = DomTools.createTextElement(doc, "root-alter", stackRootAlter);
				root.appendChild(rootAlter);
			}
			xmlHarmony.appendChild(root);

			loadXml(xmlHarmony, true);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadStackedXml");
		}
	}

	void loadXml(Element xmlHarmony, boolean stackedChord) {
		// for stackedChord == false, this function generates Harmony output without root-based elements.
		// For stacked chords the root is added first by loadStackedXml()
		try {
			if (name.isEmpty()) {
				addXmlFont(xmlHarmony);
				return; // short circuit
			}

			// parentheses degrees: change the MusicXML name for these suffixes
			if (parenthesesDegrees) {
				// The renamed names carry a degree list, so the loop below emits the parenthesised
				// degree.
				name = switch (suffixName) {
					case "(9)" -> "major-degrees-add-9-0";
					case "-(^7)" -> "minor-degrees-add-7-1";
					default -> name;
				};
			}

			int degStart = name.indexOf("-degrees-");
			final Document doc = xmlHarmony.getOwnerDocument();

			//main Kind element
			String kind = "";
			if (degStart < 0) {
				kind = name;
			} else if (degStart > 0) {
				kind = name.substring(0, degStart); // up to but not including the delimiter
			} else {
				addXmlFont(xmlHarmony);
				return;
			}

			final Element xmlKind = DomTools.createTextElement(doc, "kind", kind);

			// Set kind figuration
			if (!stackedChord) {
				if (chordHAlign == 2) {
					xmlKind.setAttribute("halign", "center");
				} else if (chordHAlign == 0) {
					xmlKind.setAttribute("halign", "left");
				}
			} else {
				// stacked chords are arranged horizontally
				xmlHarmony.setAttribute("arrangement", "horizontal");
			}

			// these cases will need suffix name printed out in full
			if ((parenthesesDegrees || bracketDegrees) && (degStart < 0)) {
				kindText = suffixName;
			} else {
				// the chord "7(sus6)" keeps its full suffix name as text, without parentheses degrees
				if (parenthesesDegrees && suffixName.equals("7(sus6)")) {
					kindText = suffixName;
					// Clearing the field here also keeps parentheses-degrees off the kind further
					// down, and the change persists on this instance.
					parenthesesDegrees = false;
				}
			}

			// set kind attributes
			if (kind.equals("major-minor") || kind.equals("other")) {
				if (kind.equals("other")) {
					// Clearing useSymbols also changes the later sus-text and "+9" checks, and the
					// change persists on this instance.
					useSymbols = false;
				} else if (useSymbols) {
					xmlKind.setAttribute("use-symbols", "yes");
				}

				// print the suffix name if we aren't printing degrees
				if ((degStart < 0 || !printDegrees) && !suffixName.isEmpty()) {
					if (!useSymbols) {
						DomTools.setTextAttribute(xmlKind, "text", suffixName, true);
					} else if (suffixName.startsWith("-^")) {
						// Drop the leading "-^" so only the rest of the suffix becomes text.
						DomTools.setTextAttribute(xmlKind, "text", suffixName.substring(2), true);
					}
				}
			} else {
				if (useSymbols) {
					if (kind.startsWith("dominant") || kind.startsWith("suspended")) {
						// Clearing useSymbols also affects the sus-text check further down, and
						// persists on this instance.
						useSymbols = false; // no symbols for "dominant" or "suspended" kinds
					} else {
						xmlKind.setAttribute("use-symbols", "yes");
					}
					if (lookupName.startsWith("ø7")) {
						xmlKind.setAttribute("text", "7");
					}
				}

				if (!kindText.isEmpty()) {
					// write "^" as "maj"
					if (kindText.equals("majortriad")) {
						kindText = "major triad";
					} else if (kindText.startsWith("^")) {
						if (kindText.length() > 1) {
							kindText = "maj" + kindText.substring(1);
						} else {
							kindText = "maj";
						}

					}
					DomTools.setTextAttribute(xmlKind, "text", kindText, false); // don't print symbols
				}
				// when the suffix starts with a symbol and has no other symbols, use the rest of it as text
				else if (((degStart >= 0) && (printDegrees)) || useSymbols) {
					if (bareTriangle) {
						DomTools.setTextAttribute(xmlKind, "text", "", true); // empty text for a bare triangle
					} else if ((degStart < 0) || !printDegrees) {
						// Expects a non-empty suffixName; an empty one makes substring throw.
						String initialSuffixName = suffixName.substring(0, 1);
						String remainingSuffixName = suffixName.substring(1);

						Matcher initialMatcher = symbolPattern.matcher(initialSuffixName);
						Matcher remainingMatcher = symbolPattern.matcher(remainingSuffixName);
						if (initialMatcher.find() && !remainingMatcher.find()) {
							DomTools.setTextAttribute(xmlKind, "text", remainingSuffixName, false); // don't print symbols
						}
					}
				} else {
					DomTools.setTextAttribute(xmlKind, "text", suffixName, true);
				}
				if (parenthesesDegrees && (degStart >= 0)) {// handle any valid "degrees" element
					xmlKind.setAttribute("parentheses-degrees", "yes");
				} else if (bracketDegrees && (degStart >= 0)) {	// handle any valid "degrees" element
					xmlKind.setAttribute("bracket-degrees", "yes");
				}

				// handle suspension: take the first number of the sus match as the starting degree
			}
			int susStartDegree = 0;
			String susKind = "";
			if (printDegrees) {
				String susLookup = lookupName;
				String susStart = "";
				if (susLookup.startsWith("^") || susLookup.startsWith("-")) {
					// A leading "^" or "-" is removed before matching the sus pattern. When one
					// was removed, the sus text is written only when symbols are used.
					susStart = susLookup.substring(0, 1); // symbol to retain
					susLookup = susLookup.substring(1);
				}

				Matcher matcher = susPattern.matcher(susLookup);
				if (matcher.find()) {
					// find/set the starting degree
					String susGroupResult = matcher.group(1);
					try {
						// A non-numeric first group leaves susStartDegree at 0, so no sus text is
						// added.
						susStartDegree = Integer.parseInt(susGroupResult);
					} catch (NumberFormatException e) {
						susStartDegree = 0;
					}
					if (susStartDegree > 0) {
						// set the starting suspension degree to add a sus item into the chord text
						susKind = matcher.group(0);
						if (!susKind.isEmpty()) {
							if (susStart.isEmpty() || useSymbols) {
								// Text already set on the kind takes precedence over the sus text.
								if (!xmlKind.hasAttribute("text")) {
									DomTools.setTextAttribute(xmlKind, "text", susKind, false);
								}
							}
						}
					}
				}
			} else if (useSymbols) {
				if (!xmlKind.hasAttribute("text") && ((lookupName.equals("+9") || lookupName.equals("9+")))) {// this oddball becomes 9
					xmlKind.setAttribute("text", "9");
				}
			}

			// append the kind element to the harmony
			xmlHarmony.appendChild(xmlKind);

			// chord font
			addXmlFont(xmlHarmony);

			// add the degree elements
			if (degStart < 0) {
				return; // no adjustments, short circuit
			}

			// Skip the 9 characters of "-degrees-". The rest of name is a run of type-value-alter
			// triples joined by hyphens. For example, "minor-degrees-add-7-1" gives kind "minor"
			// and one degree: type "add", value "7", alter "1".
			degStart += 9; //skip "-degrees-"
			boolean done = false;
			int numDegrees = 0;
			while (!done) {
				// Each triple must have a hyphen after its type and after its value. If one is
				// missing, indexOf returns -1, substring throws, and the catch below rethrows it
				// as a DoletRuntimeException.
				int hyphen = name.indexOf("-", degStart);
				String type = name.substring(degStart, hyphen);
				int valStart = hyphen + 1;

				hyphen = name.indexOf("-", valStart);
				final String value = name.substring(valStart, hyphen);
				valStart = hyphen + 1;

				// start after the first character so the sign of a negative alter is kept
				hyphen = name.indexOf("-", valStart + 1);
				// With "add-9--1-subtract-5-0", the alter starts at "-1". The search from valStart
				// + 1 skips that sign and finds the hyphen before "subtract". The alter is "-1"
				// and the loop goes on at "subtract-5-0".
				String alter = "";
				// No hyphen after the alter means this is the last triple, so the alter runs to
				// the end of name.
				if (hyphen < 0) {
					alter = name.substring(valStart);
					done = true;
				} else {
					alter = name.substring(valStart, hyphen);
					degStart = hyphen + 1;
				}
				numDegrees++;

				// output degree element
				final Element degree = doc.createElement("degree");

				// an added ninth isn't displayed on some chords
				final boolean printThisDegree =
						printDegrees && !(value.equals("9") && type.equals("add") && suffixNoAddedNinthDisplayed.contains(lookupName));

				if (!printThisDegree) {
					degree.setAttribute("print-object", "no");
				}

				Element degreeValue = DomTools.createTextElement(doc, "degree-value", value);

				boolean doNotPrint = false;
				if (printThisDegree) {
					if (type.equals("subtract")) {
						// keep the "3rd" or "5th" text of the suffix
						if (value.equals("3") && suffixName.contains("3rd")) {
							degreeValue.setAttribute("text", "3rd");
						} else if (value.equals("5") && suffixName.contains("5th")) {
							degreeValue.setAttribute("text", "5th");
						}
					} else {
						if (majorSymbolDegrees) {
							degreeValue.setAttribute("symbol", "major");
							if (lookupName.endsWith(value)) {
								degreeValue.setAttribute("text", value);
							} else {
								degreeValue.setAttribute("text", ""); // empty string
							}
						}

						// a degree already shown by the suspension text may be hidden
						if ((susStartDegree > 0) && type.equals("add") && alter.equals("0") &&
								((lookupName.indexOf(value) < 0) || (kindText.indexOf(value) >= 0) || (susKind.indexOf(value) >= 0))) {
							doNotPrint = doNotPrintSus(susStartDegree, value);

							if (doNotPrint) {

								degreeValue.setAttribute("text", "");
							}
						}
					}
				}

				degree.appendChild(degreeValue);

				Element degreeAlter = DomTools.createTextElement(doc, "degree-alter", alter);
				boolean thisPlusMinus = false;
				if (printThisDegree && !(alter.equals("0")) && plusMinus) {
					// A flat 9 or 13 gets plus-minus "no" when it is not the only degree. That is
					// the case when an earlier degree was read or more follow.
					if (alter.equals("-1") && (value.equals("13") || value.equals("9")) && (numDegrees > 1 || !done)) {
						degreeAlter.setAttribute("plus-minus", "no");
					} else {
						degreeAlter.setAttribute("plus-minus", "yes");
						thisPlusMinus = true;
					}
				}
				String alterHow = "";
				// alterHow is also the prefix searched for in lookupName below. For example, alter
				// "-1" with value "9" looks for "b9", or "-9" under plus-minus.
				if (alter.equals("1")) {
					alterHow = thisPlusMinus ? "+" : "#";
				} else if (alter.equals("-1")) {
					alterHow = thisPlusMinus ? "-" : "b";
				}
				degree.appendChild(degreeAlter);

				Element degreeType = DomTools.createTextElement(doc, "degree-type", type);
				if (printThisDegree) {
					if (doNotPrint) {
						degreeType.setAttribute("text", "");
					} else if (majorSymbolDegrees) {
						degreeType.setAttribute("text", "");
					} else {
						// bring out mark up if it exists for this type
						final String typeTextTarget = alterHow + value;
						final int typeIndex = lookupName.indexOf(typeTextTarget);
						// A match at index 0 leaves no preceding text to read a "no", "omit" or
						// "add" marker from, so it is treated like no match.
						if (typeIndex > 0) {
							String beforeThisAlter = lookupName.substring(0, typeIndex);
							if (type.equals("subtract")) {
								if (beforeThisAlter.endsWith("no")) {
									degreeType.setAttribute("text", "no");
								} else if (beforeThisAlter.endsWith("omit")) {
									degreeType.setAttribute("text", "omit");
								}
							} else if (type.equals("add")) {
								if (beforeThisAlter.endsWith("add")) {
									degreeType.setAttribute("text", "add");
								} else if (beforeThisAlter.equals("ø") || beforeThisAlter.equals("°") || beforeThisAlter.equals("-^")) {
									degreeType.setAttribute("text", "");
								} else if (value.equals("9") && suffixName.equals("(9)")) {
									degreeType.setAttribute("text", "");
								} else if (alter.equals("0")) {
									// A suffix made only of an optional leading symbol plus digits
									// and accidentals (e.g. "-7b5") shows added degrees with no
									// "add" text.
									if (lookupName.matches("[-^+°ø]?[#bn\\d]+")) {
										degreeType.setAttribute("text", "");
									} else if (lookupName.matches("[\\d]+sus[#bn\\d]+")) {
										degreeType.setAttribute("text", "");
									} else if (done) {
										// a last degree written as "+value" at the end of the suffix shows "+"
										final String testEnd = "+" + value;
										// For example, if the suffix ends in "+9", the last added
										// 9 shows "+" as its type text.
										if (suffixName.endsWith(testEnd)) {
											degreeType.setAttribute("text", "+");
										}
									}
								}
							}
						} else if (value.equals("7") && (type.equals("add") || (type.equals("alter") && numDegrees == 1 && done))) {

							// set the degree value to the suffix's major text,
							// the latter only if there aren't alterations to this degree
							String degreeValueText = "MA7";

							int newTypeIndex = suffixName.indexOf(degreeValueText);
							// Index 0 counts as not found, as above. The spellings are tried in
							// order MA7, ma7, MAJ7, maj7, and the first one found after position 0
							// wins.
							if (newTypeIndex <= 0) {
								degreeValueText = "ma7";
								newTypeIndex = suffixName.indexOf(degreeValueText);
								if (newTypeIndex <= 0) {
									degreeValueText = "MAJ7";
									newTypeIndex = suffixName.indexOf(degreeValueText);
									if (newTypeIndex <= 0) {
										degreeValueText = "maj7";
										newTypeIndex = suffixName.indexOf(degreeValueText);
									}
								}
							}

							// Text from plus-minus, major-symbol or sus handling is not
							// overwritten by the major-seventh spelling.
							boolean degreeValueSetOK = (thisPlusMinus || degreeValue.hasAttribute("text") || degreeValue.hasAttribute("symbol")) ? false : true;
							if (type.equals("add")) {
								if (newTypeIndex > 0) {
									String beforeThisAlter = suffixName.substring(0, newTypeIndex);
									if (beforeThisAlter.endsWith("add")) {
										degreeType.setAttribute("text", "add");
									}
									if (degreeValueSetOK) {
										degreeValue.setAttribute("text", degreeValueText);
									}
								}
							} else {
								if ((newTypeIndex > 0) && degreeValueSetOK) {
									degreeValue.setAttribute("text", degreeValueText);
								}
							}
						}
					}
				}

				degree.appendChild(degreeType);
				xmlHarmony.appendChild(degree);
			} // while

			// stack-degrees needs more than one degree. A single degree clears the flag, and
			// stacked chords leave it unchanged.
			if (stackDegrees) {
				if (numDegrees > 1 && !stackedChord) {
					xmlKind.setAttribute("stack-degrees", "yes");
				} else if (!stackedChord) {
					stackDegrees = false;
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Harmony loadXml");
		}
	} // loadXml
} // harmony
