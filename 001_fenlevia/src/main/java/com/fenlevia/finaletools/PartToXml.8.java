package com.fenlevia.finaletools;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

final class PartToXml {
	private String partID = "";
	private final short staves;

	private final FinaleToXml parent;
	private short finaleMeasure = 0;
	private boolean pre2003Tab = false;
	private boolean percussionStaff = false;
	private boolean shapeNoteStaff = false;
	private short tabStaff = -1;
	private short capo = 0;
	private short lowestFret = 0;
	private boolean useTabLetters = false;
	private boolean showTime = true;
	private boolean showKey = true;
	private boolean ignoreKey = false;
	private final String defaultNoteheadFont;
	private final String defaultPercussionFont;
	private final String defaultTabFont;
	private final String defaultAcciFont;
	private Element partNameDisplay = null;
	private Element partAbbreviationDisplay = null;

	private Document doc = null;
	private Element part = null;
	private Element scorePart = null;
	private NodeList measures = null;
	private final KeyTime keyTime;
	private Transpose transpose = null;
	private int smallestDuration = 512; // smallest duration found in the part
	private int multiplier = 1; // least common multiple of the tuplet factors
	// found

	private boolean anyOffset = false;
	private int smallestTempoOffset = 1024;
	private String lastTempo = "";
	private short lastTempoMeasure = 0;
	private int lastTempoEdu = 0;
	private final StaffSpec staffSpecs[];
	private final OctaveAdd octaveAdd;
	private final boolean[] showTextRepeats;
	private final short alternateNotation[];
	private final short alternateLayer[];
	private final boolean alternateShowOtherNotes[];
	private final String noteheadFont[];
	private final String accidentalFont[];
	private final boolean shapeNotesLoaded[];
	private final boolean layerVisible[][];
	private final boolean exportArticulations[][];
	private final boolean exportExpressions[][];
	private final boolean exportLyrics[][];
	private final boolean exportSmartShapes[][];
	private final short styleChangeMeasure[];
	private final int styleChangeEdu[];
	private final Map<Integer, Integer> endExtendEntries;
	private final SlurOutputShapes slurs;
	private final NoteOutputShapes glissandos;
	private final NoteOutputShapes slides;
	private final NoteOutputShapes hammerOns;
	private final NoteOutputShapes pullOffs;
	private final NoteOutputShapes guitarBends;
	private final NoteOutputShapes bendHats;
	private final OutputShapes wedges;
	private final OutputShapes brackets;
	private final OutputShapes dashes;
	private final OutputShapes octaveShifts;
	private final Pdk fx;

	void addLinkedPartLink(short partID, boolean saveSmz) {
		try {
			// The link goes before part-name. If part-name is absent, the DOM insertBefore with
			// null appends instead.
			final Element insert = DomTools.getFirstChild(scorePart, "part-name");
		// Save versions from 40 up get a part-link element; earlier ones get a Finale processing
		// instruction.
		if (parent.getSaveVersion() >= 40) {
			final Element partLink = doc.createElement("part-link");
			partLink.setAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
			partLink.setAttribute("xlink:href", getLinkedPartFileName(partID, saveSmz));
			partLink.setAttribute("xlink:show", "new");
			final String partName = fx.getPartName(partID);
			// An empty part name leaves out the xlink:title.
			if (!partName.isEmpty()) {
				partLink.setAttribute("xlink:title", DomTools.stripNonXmlChars(partName));
			}
			scorePart.insertBefore(partLink, insert);
		} else {
			final String linkName = "link=" + "\"" + getLinkedPartFileName(partID, saveSmz) + "\"";
			final ProcessingInstruction pi = doc.createProcessingInstruction("Finale", linkName);
			scorePart.insertBefore(pi, insert);
		}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml addLinkedPartLink");
		}
	}

	int getEndExtendEntryCount(int entryNumber) {
		// An entry with no record counts as 0.
		return endExtendEntries.getOrDefault(entryNumber, 0);
	}

	void removeEndExtendEntry(int entryNumber) {
		endExtendEntries.remove(entryNumber);
	}

	void adjustEndings(Element measure, boolean left, MeasureMetrics measureMetrics) {
		try {
			// Nothing is changed when showTextRepeats[0] is set.
			if (showTextRepeats[0]) {
				return;
			}
			final NodeList endings = measure.getElementsByTagName("ending");
			final int len = endings.getLength();
			for (int i = 0; i < len; ++i) {
				final Element ending = (Element) endings.item(i);
				final Element barline = (Element) ending.getParentNode();
				final String location = barline.getAttribute("location");
				// Only endings on the barline at the requested side are touched.
				if ((left && location.equals("left")) || (!left && location.equals("right"))) {
					final String printObject = ending.getAttribute("print-object");
					// Endings explicitly marked print-object="yes" are left as they are. Others
					// are hidden and lose their layout attributes.
					if (!printObject.equals("yes")) {
						ending.setAttribute("print-object", "no");
						ending.removeAttribute("default-y");
						ending.removeAttribute("end-length");
						ending.removeAttribute("font-size");
						ending.removeAttribute("font-weight");
					}
				}
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml adjustEndings");
		}
	}

	void checkDuration(int dura) {
		// Zero and negative durations never lower the smallest duration.
		if ((dura < smallestDuration) && (dura > 0)) {
			smallestDuration = dura;
		}
	}

	void checkDuration(int dura, int actualNotes, int normalNotes) {
		try {
			checkDuration(dura);
			// A zero in either count means the note is not in a tuplet, so only its plain duration
			// is checked.
			if ((actualNotes != 0) && (normalNotes != 0)) { // 0 means note is
															// not in a tuplet
				multiplier = leastCommonMultiple(multiplier, actualNotes); // usually
																			// this
																			// won't
																			// change
																			// anything
				int timeMod = normalNotes;
				// Powers of two are stripped because they need no extra subdivision, e.g. 5:6 adds
				// 5 from actual and 3 from normal.
				while (timeMod % 2 == 0) {
					timeMod = timeMod / 2;
				}
				multiplier = leastCommonMultiple(multiplier, timeMod);
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml checkDuration");
		}
	}

	void checkLastTempo(String newTempo, short measure, int edu) {
		try {
			// The latest tempo by measure, then position, is kept. At an equal position, the later
			// call wins.
			if ((measure > lastTempoMeasure)
					|| ((measure == lastTempoMeasure) && (edu >= lastTempoEdu))) {
				lastTempo = newTempo;
				lastTempoMeasure = measure;
				lastTempoEdu = edu;
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml checkLastTempo");
		}
	}

	void clearShapes(short measure) {
		try {
			slurs.clearEndOfMeasure(measure);
			glissandos.clearEndOfMeasure(measure);
			slides.clearEndOfMeasure(measure);
			hammerOns.clearEndOfMeasure(measure);
			pullOffs.clearEndOfMeasure(measure);
			wedges.clearEndOfMeasure(measure);
			brackets.clearEndOfMeasure(measure);
			dashes.clearEndOfMeasure(measure);
			octaveShifts.clearEndOfMeasure(measure);
			octaveAdd.clearEndOfMeasure(measure);
			bendHats.clearEndOfMeasure(measure);
			guitarBends.clearEndOfMeasure(measure);
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml clearShapes");
		}
	}

	void convertDurations() {
		try {
			// Rescaling runs only when 1024 is a whole multiple of the smallest duration, or the
			// smallest is 1024 or more; otherwise every duration is left as written.
			if ((smallestDuration != 0)
					&& ((smallestDuration >= 1024) || (1024 % smallestDuration == 0))) {
				// Scaling is skipped when the multiplier is already at least the smallest
				// duration.
				if (multiplier >= smallestDuration) {
					return;
				}
				else if (smallestTempoOffset < 128) {
					return;
				} // leave as is
				else {
					// With offsets present, a base no coarser than 128 keeps small offsets from
					// rounding to 0.
					if (anyOffset && (smallestDuration > 128) && (multiplier < 8)) {
						smallestDuration = 128; // use a finer base to avoid
												// creating 0 offsets
					}
					// Divisions per quarter is 1024/smallest times the tuplet multiplier, e.g.
					// smallest 256 and multiplier 3 give 12, and a duration of 512 becomes
					// 512/256*3 = 6.
					double durVal = (1024.0 / smallestDuration) * multiplier;
					final String newDivisions = Long.toString(Math.round(durVal));
					final DocumentTraversal traversal = (DocumentTraversal) doc;
					final DurationFilter durFilter = new DurationFilter();
					final NodeIterator iterator = traversal.createNodeIterator(part,
							NodeFilter.SHOW_ELEMENT, durFilter, true);
					while (true) {
						final Element old = (Element) iterator.nextNode();
						if (old == null) {
							break;
						}
						final Element parentNode = (Element) old.getParentNode();
						final String tag = old.getTagName();
						switch (tag) {
						case "divisions":
							// note: divisions child of attributes not part
							DomTools.replaceText(old, newDivisions);
							break;
						case "duration":
							final Element timeMod = DomTools.getFirstOfAll(parentNode,
									"time-modification");
							int oldDurVal = (int) DomTools.getIntText(old);
							durVal = ((double) oldDurVal / smallestDuration) * multiplier;
							int newDurVal = (int) Math.round(durVal);
							// Tuplet notes are recomputed from their type and dots, then scaled by
							// normal/actual, e.g. an eighth (512) in 3:2 with smallest 256 and
							// multiplier 3 gives 6*2/3 = 4.
							if (timeMod != null) {
								final Element type = DomTools.getFirstOfAll(
										parentNode, "type");
								if (type != null) { // non-floating note
									final String typeVal = DomTools.getText(type);
									final NodeList dots = parentNode
											.getElementsByTagName("dot");
									newDurVal = Duration.symbolicEdus(typeVal,
											dots.getLength());
									newDurVal = (int) Math
											.round(((double) newDurVal / smallestDuration)
													* multiplier);
									final Element normalNotes = DomTools
											.getFirstOfAll(timeMod, "normal-notes");
									final Element actualNotes = DomTools.getFirstOfAll(
											timeMod, "actual-notes");
									final int normalNoteVal = DomTools
											.getIntText(normalNotes);
									final int actualNoteVal = DomTools
											.getIntText(actualNotes);
									if ((normalNoteVal != actualNoteVal)
											&& (actualNoteVal != 0)
											&& (normalNoteVal != 0)) {
										newDurVal *= normalNoteVal;
										newDurVal = (int) Math
												.round((double) newDurVal / actualNoteVal);
									}
								}
							}
							boolean nodeRemoved = false;
							// A zero-length forward or backup is dropped; a zero-length note is
							// kept with 0 and logged. The DOM traversal NodeIterator stays valid
							// when nodes are removed.
							if ((newDurVal == 0)) { // empty forward and backup
													// elements are removed
								String parentTag = parentNode.getTagName();
								if (parentTag.equals("forward")
										|| parentTag.equals("backup")) {
									Element grandparentNode = (Element) parentNode
											.getParentNode();
									grandparentNode.removeChild(parentNode);
									nodeRemoved = true;
								} else {
									DomTools.logError(parentNode,
											"Invalid duration 0 note exported");
								}
							}
							if (!nodeRemoved) {
								DomTools.replaceText(old, newDurVal);
							}
							break;
						case "offset":
							final int oldVal = DomTools.getIntText(old);
							if (oldVal != 0) {
								final int newVal = (int) Math.round(((double) oldVal / smallestDuration) * multiplier);
								// An offset that rounds to 0 is removed and turned into relative-x
								// on the directions below its parent instead.
								if (newVal == 0) {
									parentNode.removeChild(old);
									// compensate with a relative-x value on the directions
									int relX = (int)Math.round(oldVal * Position.getEvpuFactor()/10.0);
									// Shifts under a quarter space are dropped without any
									// relative-x being added.
									if (Math.abs(relX) < Position.getEvpuQuarterSpace()) {
										// ignore offset (relX) values less than quarter space
										continue;
									}
									DirectionFilter dirFilter = new DirectionFilter();
									NodeIterator di = traversal.createNodeIterator(parentNode,
											NodeFilter.SHOW_ELEMENT, dirFilter, true);
									int xCount = 0;
									while (true) {
										Element dir = (Element) di.nextNode();
										if (dir == null) {
											break;
										}
										else if (dir.hasAttribute("relative-x")) {
											int oldX = DomTools.getIntAttribute(dir, "relative-x");
											relX += oldX; // combine with existing relative-x
											dir.setAttribute("relative-x", Integer.toString(relX));
											++xCount;
										}
										else if (xCount == 0) {
											// apply new offset to first direction element
											dir.setAttribute("relative-x", Integer.toString(relX));
											++xCount;
										}
									}
									// Skips the text replacement, since the offset element is
									// already gone.
									continue;
								}
								DomTools.replaceText(old, newVal);
							}
							break;
						case "sound":
							// Only sound elements that already carry divisions get the new value.
							if (old.hasAttribute("divisions")) {
								old.setAttribute("divisions", newDivisions);
							}
							break;
						default:
							break;
						}
					}
				}
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "ToXml convertDurations");
		}
	}

	String defaultPrintObject(int layer, int staff) {
		try {
			String result = "";
			// An empty result means no print-object is needed. For notation 0, 5 or 6 only a
			// hidden layer gives "no"; for any other value only a visible layer gives "yes".
			switch (alternateNotation[staff]) {
			case 0:
			case 5:
			case 6:
				if (!layerVisible[layer][staff]) {
					result = "no";
				}
				break;
			default:
				if (layerVisible[layer][staff]) {
					result = "yes";
				}
				break;
			}
			return result;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml defaultPrintObject");
		}
	}

	void findNextStyleChange(short index) {
		findNextStyleChange(index, Integer.MAX_VALUE);
		return;
	}

	void findNextStyleChange(short index, int eduToLoad) {
		try {
			final boolean ok = staffSpecs[index].loadCurrent(
					staffSpecs[index].getCmper(), finaleMeasure, eduToLoad);
			if (!ok) {
				// Measure 1 marks that no further style change is pending.
				styleChangeMeasure[index] = 1; // no more style changes
				styleChangeEdu[index] = 0;
			} else {
				styleChangeMeasure[index] = staffSpecs[index].getRangeEndMeas();
				// A range running to the end of its measure means the next change starts at the
				// next measure. At Short.MAX_VALUE the increment would overflow, so the marker is
				// used.
				if (staffSpecs[index].getRangeEndEdu() == Integer.MAX_VALUE) {
					if (styleChangeMeasure[index] < Short.MAX_VALUE) {
						styleChangeMeasure[index] += 1;
					} else {
						styleChangeMeasure[index] = 1;
					} // no more style changes (avoids endless loop)
					styleChangeEdu[index] = 0;
				}
			}
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml findNextStyleChange");
		}
	}

	void initializeFromStaffStyle(short index, int edu) {
		try {
			final boolean ok = staffSpecs[index].loadCurrent(
					staffSpecs[index].getCmper(), finaleMeasure, edu);
			if (!ok) {
				return;
			}
			setClefFromStaff(index, false);
			ignoreKey = staffSpecs[index].isNoKey();
			percussionStaff = staffSpecs[index].isPercussionNotes();
			// Tab settings load only for a non-percussion tab staff with a fret instrument ID
			// above 0.
			if (!percussionStaff && staffSpecs[index].isTabNotes()
					&& (staffSpecs[index].getFretInstID() > 0)) {
				tabStaff = index;
				capo = staffSpecs[index].getCapo();
				lowestFret = staffSpecs[index].getLowFret();
				useTabLetters = staffSpecs[index].isUseTabLetters();
			}
			shapeNoteStaff = staffSpecs[index].isShapeNotes();
			alternateNotation[index] = staffSpecs[index].getAltNotation();
			alternateLayer[index] = staffSpecs[index].getAltLayer();
			alternateShowOtherNotes[index] = staffSpecs[index]
					.isAltShowOtherNotes();
			final int maxLayer = fx.getMaxLayers();
			for (int i = 0; i < maxLayer; ++i) {
				if (i == alternateLayer[index]) {
					// The alternate layer shows only for notation 0. Other layers follow the
					// show-other-notes setting.
					layerVisible[i][index] = alternateNotation[index] == 0;
					exportArticulations[i][index] = staffSpecs[index]
							.isAltShowArtics();
					exportExpressions[i][index] = staffSpecs[index]
							.isAltShowExpressions();
					exportLyrics[i][index] = staffSpecs[index].isAltShowLyrics();
					exportSmartShapes[i][index] = staffSpecs[index]
							.isAltShowSmartShapes();
				} else {
					layerVisible[i][index] = alternateShowOtherNotes[index];
					exportArticulations[i][index] = staffSpecs[index]
							.isAltShowOtherArtics();
					exportExpressions[i][index] = staffSpecs[index]
							.isAltShowOtherExpressions();
					exportLyrics[i][index] = staffSpecs[index]
							.isAltShowOtherLyrics();
					exportSmartShapes[i][index] = staffSpecs[index]
							.isAltShowOtherSmartShapes();
				}
			}
			if (staffSpecs[index].isUsesMfont()) {
				noteheadFont[index] = fx.fontNumToName(staffSpecs[index].getMfont());
			} else if (staffSpecs[index].isPercussionNotes()) {
				noteheadFont[index] = defaultPercussionFont;
			} else
				if (staffSpecs[index].isTabNotes()) {
					noteheadFont[index] = defaultTabFont;
				} else {
					noteheadFont[index] = defaultNoteheadFont;
				}
			accidentalFont[index] = defaultAcciFont;
			computeStaffLinesAndOffsets(index);
			short negTimeSigs = 0;
			short negKeySigs = 0;
			for (int i = 0; i < staves; ++i) {
				if (staffSpecs[i] != null) {
					if (staffSpecs[i].isNegTime()) {
						++negTimeSigs;
					}
					if (staffSpecs[i].isNegKey() || staffSpecs[i].isHideKeySigsShowAccis()) {
						++negKeySigs;
					}
				}
			}
			// Time and key signatures are hidden only when every staff hides them.
			showTime = negTimeSigs < staves;
			showKey = negKeySigs < staves;
			transpose.createFromFinale(staffSpecs[index].getTransposition(),
					staffSpecs[index].getClefs());
			transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
			setOctave();
			if (pre2003Tab) {
				// Pre-2003 tab tuning is set once, when the last staff is reached.
				if (index == (staves - 1)) {
					initializePre2003TabStringTuning();
				}
			} else {
				initializeStringTuning();
			}
			if (staffSpecs[index].isShapeNotes()) {
				shapeNotesLoaded[index] = initializeShapeNotes(index);
			} else {
				shapeNotesLoaded[index] = false;
			}
			initializeWhatShows(index);
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml initializeFromStaffStyle");
		}
	}

	void initializeXml(String partName, String partAbbreviation, Element partNameDisplay,
			Element partAbbreviationDisplay, boolean printPartName) {
		try {
			scorePart = doc.createElement("score-part");
			scorePart.setAttribute("id", partID);
			boolean addPrintObjectNo = !printPartName;
			String checkPartName = partName;
			// An empty name gets a placeholder part-name, and all names are then marked
			// print-object="no".
			if (checkPartName.isEmpty()) {
				// print-object=no so MusicXML part-name element meaningless
				checkPartName = "MusicXML Part";
				addPrintObjectNo = true;
			}
			final Element pn = DomTools.createTextElement(doc, "part-name",
					checkPartName, true);
			if (addPrintObjectNo) {
				pn.setAttribute("print-object", "no");
			}
			scorePart.appendChild(pn);
			// Display elements are added only when they differ from the plain name or carry
			// formatting.
			if (partNameDisplay != null) {
				if (addPrintObjectNo) {
					partNameDisplay.setAttribute("print-object", "no");
				} else
					if (!partName.equals(NameDisplay.toFinaleString(partNameDisplay))
							|| NameDisplay.hasFormatting(partNameDisplay)) {
						scorePart.appendChild(partNameDisplay);
					}
			}
			if (!partAbbreviation.isEmpty()) {
				final Element pa = DomTools.createTextElement(doc,
						"part-abbreviation", partAbbreviation, true);
				if (addPrintObjectNo) {
					pa.setAttribute("print-object", "no");
				}
				scorePart.appendChild(pa);
			}
			if (partAbbreviationDisplay != null) {
				if (addPrintObjectNo) {
					partAbbreviationDisplay.setAttribute("print-object", "no");
				} else
					if (!partAbbreviation.equals(NameDisplay.toFinaleString(partAbbreviationDisplay))
							|| NameDisplay.hasFormatting(partAbbreviationDisplay)) {
						scorePart.appendChild(partAbbreviationDisplay);
					}
			}
			this.partNameDisplay = partNameDisplay;
			this.partAbbreviationDisplay = partAbbreviationDisplay;
			// Part ID 0 is treated as the score, any other as a part.
			final short finalePartID = fx.getCurrentPartID();
			final String groupValue = (finalePartID == 0) ? "score" : "parts";
			final Element group = DomTools.createTextElement(doc, "group",
					groupValue);
			scorePart.appendChild(group);
			loadScoreInstruments();
			part = doc.createElement("part");
			part.setAttribute("id", partID);
			// This live NodeList also reflects measures appended to the part later.
			measures = part.getElementsByTagName("measure");
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "PartToXml initializeXml");
		}
	}

}
