package com.fenlevia.finaletools;
import java.util.Map;

import javax.imageio.IIOImage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class PartToXml {

	private final Version version;
	private final short staves;
	private final FinaleToXml parent;

	private final int MAX_LAYERS;

	private short instrumentCount = 1;
	private boolean octaveUp = false;
	private boolean pre2003Tab = false;
	private short tabStaff = -1;
	private short capo = 0;
	private boolean useTabLetters = false;
	private boolean exceptVoicesUsed = false;

	private Document doc = null;
	private Element scorePart = null;

	private short frets = 0;
	private short strings = 0;
	private boolean diatonicFrets = false;
	private short[] stringTuning = null;

	private Map<Integer, Percussion> percussionByMidi = null;
	private Map<Integer, Percussion> percussionByType = null;

	private int lastPercInstrumentNumber = 0;
	private InstDefinition percOc = null;

	private final StaffSpec[] staffSpecs;
	private final boolean[] staffAlwaysVisible;
	private final double[] tenthsScale;
	private final boolean[] showStems;
	private final boolean[] showBeams;
	private final boolean[] showDots;
	private final boolean[] showRests;
	private final boolean[] showTies;
	private final boolean[] showTuplets;
	private final boolean[] blankMeasure;
	private final boolean[] stemsAlwaysUp;
	private final boolean[] stemsAlwaysDown;
	private final boolean[] showMeasureExpressions;
	private final boolean[] showTextRepeats;
	private final boolean[] showChords;
	private final boolean[] showFretboards;
	private final boolean[] showLyrics;
	private final boolean[] showClefs;
	private final boolean[] colorNoteheads;

	private final short[] alternateNotation;
	private final boolean[] alternateShowOtherNotes;
	private final short[] staffLines;

	private final ShapeNotesData[] shapeNotes;

	private final boolean[][] layerVisible;

	private final Pdk fx;

	/**
	 * Indexed by MIDI pitch class 0..11; black keys are spelled as sharps, so tone 1 is C with
	 * alter 1.
	 */
	static final String[] MIDI_STRING_STEP = { "C", "C", "D", "D", "E", "F",
		"F", "G", "G", "A", "A", "B" };
	static final int[] MIDI_STRING_ALTER = { 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0 };

	private Element createMeasureStyle(short index) {
		try {
			Element style = null;
			boolean notesShowOnOtherLayers = alternateShowOtherNotes[index];
			boolean setExceptVoices = false;
			// Codes 1 to 4 map to slash or measure-repeat styles; any other code returns null, so
			// no measure-style is written.
			switch (alternateNotation[index]) {
			case 1:
				style = doc.createElement("slash");
				style.setAttribute("use-stems", "no");
				if (staffSpecs[index].isAltSlashDots()) {
					style.setAttribute("use-dots", "yes");
				}
				if (notesShowOnOtherLayers) {
					setExceptVoices = true;
				}
				// slash-type and its dots are left out when saving to version 1.
				if (!parent.isSaveToVersion1()) {
					Duration dur = nonDisplayTimeSigDuration(index);
					if (dur != null) {
						Element e = DomTools.createTextElement(doc,
								"slash-type", dur.getType());
						style.appendChild(e);
						for (int i = 1; i <= dur.getDots(); i++) {
							e = doc.createElement("slash-dot");
							style.appendChild(e);
						}
					}
				}
				break;
			case 2:
				style = doc.createElement("slash");
				style.setAttribute("use-stems", "yes");
				if (notesShowOnOtherLayers) {
					setExceptVoices = true;
				}
				break;
			case 3:
				style = DomTools.createTextElement(doc, "measure-repeat", 1);
				break;
			case 4:
				style = DomTools.createTextElement(doc, "measure-repeat", 2);
				style.setAttribute("slashes", "2");
				break;
			default:
				break;
			}
			if (style != null) {
				style.setAttribute("type", "start");
				if (setExceptVoices) {
					exceptVoicesUsed = true;
					// Each visible layer adds two except-voice elements, one for each of its two
					// export voices.
					for (int layer = 0; layer < MAX_LAYERS; layer++) {
						if (layerVisible[layer][index]) {
							int v1voice = Voices.getExportVoiceFromLayer(layer,
									index, false);
							Element exceptVoice1 = DomTools.createTextElement(
									doc, "except-voice", v1voice);
							int v2voice = Voices.getExportVoiceFromLayer(layer,
									index, true);
							Element exceptVoice2 = DomTools.createTextElement(
									doc, "except-voice", v2voice);
							style.appendChild(exceptVoice1);
							style.appendChild(exceptVoice2);
						}
					}
				}
			}
			return style;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml createMeasureStyle");
		}
	}

	private Element createStaffDetails(short index, int oldStaffSize,
			int oldStaffLines, short oldHideStaff) {
		try {
			Element details = doc.createElement("staff-details");
			// In pre-2003 tab each staff is one string, so only one unnumbered staff-details is
			// written.
			if (staves > 1 && !pre2003Tab) {
				details.setAttribute("number", Integer.toString(index + 1));
			}
			if (useTabLetters) {
				details.setAttribute("show-frets", "letters");
			}

			// Can only change hide/show elsewhere in the document if it is
			// always visible
			short newHideStaff = staffSpecs[index].getHideFlags();
			// A staff that is not always visible never changes print-object here.
			boolean changeHideStaff = (staffAlwaysVisible[index] && oldHideStaff != newHideStaff);
			if (changeHideStaff) {
				if (newHideStaff != 0) {
					details.setAttribute("print-object", "no");
					// Spacing is kept only for flag -16384 on a staff that is not a whole part;
					// moving away from -16384 turns spacing off.
					if (newHideStaff == -16384
							&& !staffSpecs[index].isWholePart()) {
						details.setAttribute("print-spacing", "yes");
					} else if (oldHideStaff == -16384) {
						details.setAttribute("print-spacing", "no");
					}
				} else {
					details.setAttribute("print-object", "yes");
				}
			}

			// Tab staves always write staff-lines and every tuning, while other staves write
			// staff-lines only when the count changed.
			if (index != tabStaff && !pre2003Tab) {
				if (oldStaffLines != staffLines[index]) {
					Element lines = DomTools.createTextElement(doc,
							"staff-lines", staffLines[index]);
					details.appendChild(lines);
				}
			} else {
				Element lines = DomTools.createTextElement(doc, "staff-lines",
						strings);
				details.appendChild(lines);
				for (int i = strings - 1; i >= 0; i--) {
					Element tuning = createStaffTuning(stringTuning[i]);
					if (tuning != null) {
						// The highest index is written first as line 1. With 6 strings, i=5
						// becomes line 1 and i=0 becomes line 6.
						tuning.setAttribute("line",
								Integer.toString(strings - i));
						details.appendChild(tuning);
					}
				}
				if (capo > 0) {
					Element e = DomTools.createTextElement(doc, "capo", capo);
					details.appendChild(e);
				}
			}
			if (oldStaffSize != 100
					|| Math.round(tenthsScale[index]) != 100) {
				// In pre-2003 tab the scaling base is always 100. For example, oldStaffSize 100
				// with tenthsScale 80 gives staff-size 80 with scaling 100. A result that rounds
				// to 100 is not written.
				int scalingSize = pre2003Tab ? 100 : oldStaffSize;
				int newStaffSize = (int) Math.round(scalingSize
						* tenthsScale[index] / 100.0);
				if (newStaffSize != 100) {
					Element staffSize = DomTools.createTextElement(doc,
							"staff-size", newStaffSize);
					staffSize.setAttribute("scaling",
							Integer.toString(scalingSize));
					details.appendChild(staffSize);
				}
			}
			return details;

		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml createStaffDetails");
		}
	}

	private Element createStaffTuning(short midiNote) {
		try {
			// MIDI note numbers put C4 at 60, hence the minus one. For example, 64 gives octave
			// 64/12-1 = 4 and tone 4 ("E"). A negative pitch makes a negative index and is
			// rethrown.
			int stringOctave = midiNote / 12;
			stringOctave--;
			int tone = midiNote % 12;
			String stringStep = MIDI_STRING_STEP[tone];
			int stringAlter = MIDI_STRING_ALTER[tone];
			Element tuning = doc.createElement("staff-tuning");
			Element e = DomTools.createTextElement(doc, "tuning-step",
					stringStep);
			tuning.appendChild(e);
			if (stringAlter != 0) {
				e = DomTools.createTextElement(doc, "tuning-alter", stringAlter);
				tuning.appendChild(e);
			}
			e = DomTools.createTextElement(doc, "tuning-octave", stringOctave);
			tuning.appendChild(e);
			return tuning;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml createStaffTuning");
		}
	}

	private void initializePercussion() {
		try {
			String instrumentPrefix = scorePart.getAttribute("id");
			// Both maps are cleared before the drum staff loads; if loading fails they stay empty
			// and the counters are unchanged.
			percussionByMidi.clear();
			percussionByType.clear();
			short dsCmper = staffSpecs[0].getDrumStaffCmper();
			int oldLastPercInstrumentNumber = lastPercInstrumentNumber;
			DrumStaff ds = new DrumStaff(fx);
			boolean ok = ds.load(dsCmper);
			if (!ok) {
				return;
			}
			short diCmper = ds.getWhichDrumLib();
			PercussionNoteDef di = new PercussionNoteDef(fx, version);
			int j = lastPercInstrumentNumber;
			short inci = 0;
			// If the exact record for this library at inci 0 is missing, the next record is taken
			// only when it still belongs to the same library and has a different inci.
			ok = di.load(diCmper, inci);
			if (!ok) {
				ok = di.next(diCmper, inci);
				if (ok) {
					ok = (diCmper == di.getCmper());
					if (ok) {
						ok = (inci != di.getInci());
					}
				}
			}
			while (ok) {
				boolean isSmufl = parent.isSmuflPercussionFont();
				j++;
				Percussion perc = new Percussion(fx, version, isSmufl);
				perc.createFromLayoutMap(di, instrumentPrefix, j, percOc);
				// Entries with the same note type replace earlier ones, but j still advances, so
				// each record uses up an instrument number.
				percussionByType.put((int) perc.getPercNoteType(),
						perc);
				inci = di.getInci();
				// The loop ends when next leaves this library or fails to advance inci, so the
				// same record is never read twice.
				ok = di.next(diCmper, inci);
				if (ok) {
					ok = (diCmper == di.getCmper());
					if (ok) {
						ok = (inci != di.getInci());
					}
				}
			} // while
			// Numbering continues from earlier calls, so instrument numbers are not reused;
			// instrumentCount grows by the number of records read.
			lastPercInstrumentNumber = j;
			instrumentCount += (lastPercInstrumentNumber - oldLastPercInstrumentNumber);
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializePercussion");
		}
	}

	private void initializePre2003TabStringTuning() {
		try {
			frets = 0;
			diatonicFrets = false;
			// One string per staff, tuned to the first string of that staff's fret instrument;
			// staves whose instrument fails to load keep pitch 0.
			strings = staves;
			stringTuning = new short[strings];
			FretInstrument fi = new FretInstrument(fx, version);
			for (int i = 0; i < staves; i++) {
				boolean ok = fi.load(staffSpecs[i].getFretInstID());
				if (ok) {
					stringTuning[i] = fi.getStringPitch(0);
				}
			}
			// Lowers every string by one octave (12 semitones). Only this pre-2003 path does this.
			if (octaveUp) {
				for (int i = 0; i < staves; i++) {
					stringTuning[i] -= 12;
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializePre2003StringTuning");
		}

	}

	private void initializeStringTuning() {
		try {
			// Returns without touching strings or tuning when tabStaff is out of range.
			if (pre2003Tab || tabStaff < 0 || tabStaff >= staves) {
				return;
			}
			FretInstrument fi = new FretInstrument(fx, version);
			boolean ok = fi.load(staffSpecs[tabStaff].getFretInstID());
			if (!ok) {
				return;
			}
			frets = fi.getNoOfFrets();
			strings = fi.getNoOfStrings();
			diatonicFrets = (fi.getDiatonicStepsLo() != 0 || fi
					.getDiatonicStepsHi() != 0);
			stringTuning = new short[strings];
			if (strings > 0) {
				for (int i = 0; i < strings; i++) {
					stringTuning[i] = fi.getStringPitch(i);
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializeStringTuning");
		}
	}

	// Staff-specific configurations

	private boolean initializeShapeNotes(short index) {
		try {
			// Get shape note config for this staff
			short shapeNotesCmper = staffSpecs[index].getShapeNoteCmper();
			short shapeNotesTag = staffSpecs[index].getShapeNoteTag();
			// In both false paths, shapeNotes[index] is left as it was.
			if (shapeNotesCmper <= 0) {
				return false;
			}
			if (shapeNotesTag == Etag.SHAPE_NOTE.getValue()) {
				shapeNotes[index] = new ShapeNotes(fx, version);
			} else if (shapeNotesTag == Etag.SHAPE_NOTE_STYLE.getValue()) {
				shapeNotes[index] = new ShapeNotesStyle(fx, version);
			} else {
				return false;
			}
			boolean ok = shapeNotes[index].loadAllCmper2(shapeNotesCmper);
			return ok;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializeShapeNotes");
		}
	}

	private void initializeWhatShows(short index) {
		try {
			showMeasureExpressions[index] = true;
			showTextRepeats[index] = !staffSpecs[index].isNegRepeat();
			showStems[index] = staffSpecs[index].isShowStems();
			// Beams are never shown when stems are hidden.
			if (showStems[index]) {
				showBeams[index] = staffSpecs[index].isShowBeams();
			} else {
				showBeams[index] = false;
			}
			showDots[index] = staffSpecs[index].isShowDots();
			showRests[index] = staffSpecs[index].isShowRests();
			showTies[index] = staffSpecs[index].isShowTies();
			blankMeasure[index] = staffSpecs[index].isBlankMeasure();
			// Only tab-note staves can hide tuplets.
			if (staffSpecs[index].isTabNotes()) {
				showTuplets[index] = staffSpecs[index].isShowTuplets();
			} else {
				showTuplets[index] = true;
			}
			stemsAlwaysUp[index] = staffSpecs[index].isStemDirAlwaysUp();
			stemsAlwaysDown[index] = staffSpecs[index].isStemDirAlwaysDown();
			showChords[index] = !(staffSpecs[index].isHideChords());
			showFretboards[index] = !(staffSpecs[index].isHideFretboards());
			showLyrics[index] = !(staffSpecs[index].isHideLyrics());
			showClefs[index] = !(staffSpecs[index].isNegClef());
			colorNoteheads[index] = staffSpecs[index].isShowNoteColors();
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml initializeWhatShows");
		}
	}

	private int leastCommonMultiple(int m1, int m2) {
		try {
			int a = m1;
			int b = m2;
			int z = 0;
			// Euclid's algorithm for the greatest common divisor
			while (b != 0) {
				z = a % b;
				a = b;
				b = z;
			}
			if (a == 0) {
				return 0;
			} else {
				// The product is formed before dividing, so m1*m2 must fit in an int. For example,
				// 4 and 6 give gcd 2 and 12; two zeros give 0.
				return (m1 * m2) / a;
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml leastCommonMultiple");
		}
	}

	private Element loadMeasGraphic(MeasGraphic mg, int displayStaff,
			MeasureMetrics measureMetrics) {
		try {
			// Get graphic object
			OutputGraphic graphic = new OutputGraphic(fx, version, mg);
			boolean ok = graphic.load();
			if (!ok) {
				return null;
			}

			Element direction = doc.createElement("direction");
			Element directionType = doc.createElement("direction-type");
			direction.appendChild(directionType);
			Element image = doc.createElement("image");
			String filePath = graphic.getFilePath();

			// Without height/width attributes, the compressed output may need a pre-scaled copy of
			// the image instead.
			final boolean EXPORT_HEIGHT_WIDTH = (parent.getSaveVersion() >= 31);

			if (parent.isSaveCompressed()) {
				boolean imageAddDone = false;
				if (!EXPORT_HEIGHT_WIDTH) {
					// Without height/width attributes, a scaled copy of the
					// image may be needed
					boolean needsScaling = graphic.checkForScaling(mg,
							measureMetrics);
					if (needsScaling) {
						IIOImage scaledImage = graphic.computeScaledImage();
						if (scaledImage != null) {
							filePath = graphic.addImage(parent.getMxlOut(),
									scaledImage);
							imageAddDone = !filePath.isEmpty();
						}
					}
				}
				if (!imageAddDone) {
					filePath = graphic.addImage(parent.getMxlOut());
				}
				// An empty path means the image could not be added, so no direction is made.
				if (filePath.isEmpty()) {
					return null;
				}
			} else {
				// Uncompressed output only refers to images by path, so embedded graphics are
				// dropped.
				if (graphic.isEmbedded()) {
					return null;
				}
				if (filePath.isEmpty())
					return null;
			}
			image.setAttribute("source", filePath );
			image.setAttribute("type", graphic.getMimeType());
			directionType.appendChild(image);

			// Find where to position this graphic
			int lineadd = mg.getBottom();
			int posadd = mg.getLeft();

			// A bottom at zero counts as above the staff.
			String placement = (lineadd >= 0) ? "above" : "below";

			// The image is positioned by its bottom-left corner
			image.setAttribute("halign", "left");
			image.setAttribute("valign", "bottom");

			boolean useDefaultX = false;
			boolean useDefaultY = false;
			int tDefaultX = 0;
			int tDefaultY = 0;
			int tRelativeY = 0;
			if (null != measureMetrics && measureMetrics.isNonZero()) {
				double epLeftBarline = parent.getMeasureLeft(mg.getCmper2());
				// default-x is set only when the measure's left edge is positive; otherwise only
				// default-y is used.
				if (0 < epLeftBarline) {
					double eLeftBarline = epLeftBarline / measureMetrics.getXReduction();
					double eFipLeft = measureMetrics.getFipLeft();
					useDefaultX = true;
					double eFipOffset = 0;
					eFipOffset = eFipLeft - eLeftBarline;
					double eDefaultX = eFipOffset + posadd * measureMetrics.getHorzStretch();
					double etDefaultX = eDefaultX * measureMetrics.getAdjustX();
					// Converted with the factor 2.4; for example, 240 becomes 100.
					tDefaultX = (int) Math.round(etDefaultX / 2.4);
				}
				// The cast truncates before the division is rounded.
				lineadd = (int) (lineadd * measureMetrics.getAdjustY());
				tDefaultY = (int) Math.round(lineadd / 2.4);
				// Pre-2003 tab gets no vertical position in either branch.
				useDefaultY = !pre2003Tab;
			} else {
				// Only default-y is found here, no default-x
				int defaultY = Position.defaultY(direction, placement);
				tRelativeY = (int) Math.round((lineadd - defaultY) / Position.getEvpuFactor());
			}
			direction.setAttribute("placement", placement);
			if (useDefaultX && useDefaultY) {
				DomTools.addDirectionPosition(direction, tDefaultX, tDefaultY, true);
			} else if (useDefaultY) {
				DomTools.addDirectionPosition(direction, 0, tDefaultY, false);
			} else if (!pre2003Tab) {
				DomTools.addDirectionYPosition(direction, tRelativeY);
			}
			if (EXPORT_HEIGHT_WIDTH) {
				double eHeight = 0;
				double eWidth = 0;
				int tHeight = 0;
				int tWidth = 0;
				if (null != measureMetrics && measureMetrics.isNonZero()) {
					eHeight = measureMetrics.getAdjustY() * mg.getHeight();
					tHeight = (int) Math.round(eHeight / 2.4);
				} else {
					tHeight = (int) Math.round(mg.getHeight() / Position.getEvpuFactor());
				}

				if (null != measureMetrics && measureMetrics.isNonZero()) {
					eWidth = measureMetrics.getAdjustX() * mg.getWidth();
					tWidth = (int) Math.round(eWidth / 2.4);
				} else {
					tWidth = (int) Math.round(mg.getWidth() / Position.getEvpuFactor());
				}
				image.setAttribute("height", Integer.toString(tHeight));
				image.setAttribute("width", Integer.toString(tWidth));
			}

			DomTools.appendStaff(direction, displayStaff);
			return direction;
		} catch (Exception exc) {
			throw new DoletRuntimeException(exc,
					"PartToXml loadMeasGraphic");
		}
	}

	private Element loadMeasureShape(SmartShape sx, boolean stopping, int edu,
			int displayStaff, MeasureMetrics measureMetrics) {
		try {
			// Types 25, 27, 28 and unknown types return null and are not exported.
			switch (sx.getShapeType()) {
			case 0:
			case 1:
			case 8:
			case 9:
			case 15:
			case 16:
			case 40:
			case 41:
			case 42:
				return loadSlur(sx, stopping, edu, displayStaff, measureMetrics);
			case 2:
			case 3:
				return loadWedge(sx, stopping, displayStaff, measureMetrics);
			case 4:
			case 5:
			case 20:
			case 21:
				return loadOctaveShift(sx, stopping, displayStaff, measureMetrics);
			case 6:
			case 7:
			case 11:
			case 12:
			case 13:
			case 18:
			case 19:
			case 22:
			case 23:
				return loadBracket(sx, stopping, displayStaff, measureMetrics);
			case 10:
				return loadDashes(sx, stopping, displayStaff, measureMetrics);
			case 14:
			case 17:
				return loadTrill(sx, stopping, edu, displayStaff, measureMetrics);
			case 25:
				return null;
			case 27:
			case 28:
				return null;
			case 29:
				return loadCustomLine(sx, stopping, edu, displayStaff,
						measureMetrics);
			default:
				return null;
			} // switch
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml loadMeasureShape");
		}
	} // loadMeasureShape

	private Element loadMeasureShapeText(SmartShape sx,
			CustomLineDefinition ls, short measure, int displayStaff,
			MeasureMetrics startMeasureMetrics, MeasureMetrics endMeasureMetrics) {
		try {
			MusicText portions = new MusicText(fx, version);
			portions.createXml(doc, ls, 3);
			Element textDirection = portions.getDirection();
			if (null == textDirection) {
				return null;
			}
			DomTools.addDirectionJustify(textDirection, "center");

			DomTools.appendStaff(textDirection, displayStaff);

			Attachment startAttach = startMeasureMetrics.getAttachment(sx,
					false);
			Attachment endAttach = endMeasureMetrics.getAttachment(sx, true);

			// Without both attachments the text keeps only its justify and staff, with no rotation
			// or offset.
			if (null == startAttach || null == endAttach) {
				return textDirection;
			}
			// Angle of the line from its start to its end attachment
			double theta = Math.atan2(endAttach.getY()
					- startAttach.getY(), endAttach.getX()
					- startAttach.getX());
			// Degrees, with the sign flipped from atan2. For example, equal x and y deltas give
			// theta 45 degrees and rotation -45.
			double rotation = -theta * 180.0 / Math.PI;
			// Average of the vertical offsets of both line ends
			double yOffset = (sx.getStartTermSeg().getEndPtAdj().getYoffset() + sx
					.getEndTermSeg().getEndPtAdj().getYoffset()) / 2.0;
			// Rotate the centered text offsets by the line angle
			double textXOffset = ls.getCenterFullTextHoriz() * Math.cos(theta)
					- ls.getCenterFullTextVert() * Math.sin(theta);
			double textYOffset = ls.getCenterFullTextVert() * Math.cos(theta)
					+ ls.getCenterFullTextHoriz() * Math.sin(theta);
			double xOffset = textXOffset;
			// Offsets use the start measure's metrics only when this is the start measure;
			// otherwise they use the end measure's.
			MeasureMetrics whichMetrics = (measure == sx.getStartMeas()) ? startMeasureMetrics
					: endMeasureMetrics;

			// Only x is scaled conditionally; y always goes through adjustDefaultY.
			if (whichMetrics.isUseAdjustX()) {
				xOffset *= whichMetrics.getAdjustX();
			}
			yOffset = Position.adjustDefaultY(yOffset + textYOffset,
					whichMetrics, false);

			Element words = DomTools.getFirstOfAll(textDirection, "words");
			if (null != words) {
				words.setAttribute("rotation", Long.toString(Math.round(rotation)));
			}
			DomTools.addDirectionPositionFromEvpus(textDirection, xOffset,
					yOffset, false);
			return textDirection;
		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"PartToXml loadMeasureShapeText");
		}
	}
} // class PartToXml
