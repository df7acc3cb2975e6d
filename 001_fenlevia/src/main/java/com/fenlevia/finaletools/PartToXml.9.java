package com.fenlevia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class PartToXml {
	 private final Version version;
	 private final short staves;
	 private final FinaleToXml parent;
	 /**
	  * Measures count from 1, so finaleMeasure 1 means the first measure of the score.
	  */
	 private short finaleMeasure = 0;		// tracks in which measure elements are located
	 private boolean clefCanChange = true;
	 private boolean pre2003Tab = false;
	 private Clef lastClefLoaded = null;	// tracks last clef loaded
	 private Document doc = null;			// document under construction
	 private Element part = null;			// part to be appended to doc
	 private boolean anyInitialSwing = false;

	 /**
	  * Indexed by 0-based staff.
	  */
	 private final Clef[] clefs;				// [s] tracked clef for each staff
	 private final boolean[] showClefs;			// [s] show clefs in this part
	 private final SlurOutputShapes slurs;
	 private final NoteOutputShapes glissandos;
	 private final NoteOutputShapes slides;
	 private final NoteOutputShapes hammerOns;
	 private final NoteOutputShapes pullOffs;
	 private final NoteOutputShapes guitarBends;
	 private final Pdk fx;					// file accessor


	 //--------------------------------------------------------------------------------

	 // Creates MusicXML clef from clef (if any).
	 // Returns the new clef node, else null.

	 Node loadClef(Gfhold gf, Clef oldClef, short staff, int edu) {
		   try {
				// Used as is when clefs cannot change, so oldClef is compared against the staff's
				// tracked clef.
				lastClefLoaded = clefs[staff];

				// set defaults for which clefs to use and whether to show clefs
				int clefEdu = 0;
				Gfhold.ClefMode clefMode = (!showClefs[staff] && !isPre2003Tab()) ? Gfhold.ClefMode.HIDE : Gfhold.ClefMode.NORMAL;

				boolean useGfClef = false;		// should Gfhold be advanced?
				boolean useOverrideClef = false;	// clef mode forces or hides the clef

				// When clefs can change, a Gfhold is required; a null Gfhold or one with no clefs
				// left yields no clef.
				if (clefCanChange && gf != null)
				{
					 // process clef changes from Gfhold, including the clef at edu = 0
					 if (!gf.isMoreClefs()) {
						  return null;
					 }

					 lastClefLoaded = gf.getClefs();
					 clefEdu = gf.getClefEdus();
					 if (clefMode != Gfhold.ClefMode.HIDE)
						  clefMode = gf.getClefModes();

					 useGfClef = true;
				} else if (gf == null && clefCanChange) {
					 return null;
				}

				Node newClef = null;		// storage for new clef xml node
				Element clefElement = null;	// storage to set its attributes

				// create new clef if it has changed, or if the clef mode forces output
				// (a hidden clef at the very start of the score is still output)
				boolean clefModeOverride = clefMode == Gfhold.ClefMode.FORCE
							 || (clefMode == Gfhold.ClefMode.HIDE && (finaleMeasure == 1 && edu == 0 && clefEdu == 0));
				// A clef is written only once the position has reached the clef's own edu, and
				// only if it differs from oldClef or the mode overrides; pre-2003 tab never writes
				// clefs here.
				if (edu >= clefEdu && (!lastClefLoaded.equals(oldClef) || clefModeOverride) && !pre2003Tab)
				{
					 newClef = lastClefLoaded.createXml(doc);
					 if (newClef == null)
						  return null;

					 // newClef need not be an element
					 if (newClef.getNodeType() == Node.ELEMENT_NODE)
					 {
						  clefElement = (Element) newClef;
						  if (staves > 1)
						  {
								// The staff number is 1-based and written only for multi-staff
								// parts, e.g. staff 0 becomes number="1".
								clefElement.setAttribute("number", Integer.toString(staff + 1));
						  }

						  switch (clefMode)
						  {
								case FORCE:
									 clefElement.setAttribute("print-object", "yes");
									 useOverrideClef = true;
									 break;
								case HIDE:
									 clefElement.setAttribute("print-object", "no");
									 useOverrideClef = true;
									 break;
								default:
									 break;
						  }
					 }

					 // Gfhold is advanced when its clef was output, or when a forced or hidden
					 // override consumed the clef at edu 0 while the index is still 0; otherwise
					 // the same clef would be offered again on the next call.
					 if (useGfClef || (useOverrideClef && (gf != null && edu == 0) && gf.getClefIndex() == 0))
					 {
						  gf.setClefIndex(gf.getClefIndex() + 1);	// advance Gfhold
					 }
				} else if (gf != null && edu == 0 && gf.getClefIndex() == 0)
				{
					 // advance Gfhold past the clef at edu = 0
					 gf.setClefIndex(gf.getClefIndex() + 1);	
				}

				// Null or non-element nodes are returned unchanged, without after-barline and
				// without being remembered through setFinaleClef.
				if (clefElement == null) {
					 return newClef;
				}

				if (gf != null && edu == 0 && gf.isFirstClefAfterBarline())
				{
					 // after-barline is written only for save version 30 and above.
					 if (parent.getSaveVersion() >= 30) {
						  clefElement.setAttribute("after-barline", "yes");
					 }
				}

				setFinaleClef(staff, lastClefLoaded.getFinaleValue());	// remember for later
				return clefElement;
		   }
		   catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadClef");
		   }
	 }

	 // Adds the instrument sound for the instrument uuid to the score-instrument.
	 // Handles both solo and ensemble uuids.

	 private boolean loadInstrumentSound(Element scoreInst, String uuid) {
		  try {
				// A null uuid throws here and is rethrown wrapped, like any other exception.
				if (scoreInst == null || uuid.isEmpty()) {
					 return false;
				}

				// A solo uuid is never checked as an ensemble, even when it has no solo sound.
				boolean soloInst = InstUUID.isSoloUuid(uuid);
				if (soloInst) {
					 String xmlSoloSound = InstUUID.xmlFromUuidSolo(uuid);
					 if (!xmlSoloSound.isEmpty()) {
						  // instrument-sound is appended before solo or ensemble, as MusicXML
						  // orders the score-instrument children.
						  Element instSound = DomTools.createTextElement(doc, "instrument-sound", xmlSoloSound);
						  scoreInst.appendChild(instSound);

						  // <solo/> marks a solo player of an ensemble sound
						  if (InstUUID.isEnsembleXml(xmlSoloSound)) {
								Element solo = doc.createElement("solo");
								scoreInst.appendChild(solo);
						  }
						  return true;
					 } else {
						  return false;
					 }
				}
				
				boolean ensembleInst = InstUUID.isEnsembleUuid(uuid);
				if (ensembleInst) {
					 String xmlEnsembleSound = InstUUID.xmlFromUuidEnsemble(uuid);
					 if (!xmlEnsembleSound.isEmpty()) {
						  Element instSound = DomTools.createTextElement(doc, "instrument-sound", xmlEnsembleSound);
						  scoreInst.appendChild(instSound);

						  Element ensemble = doc.createElement("ensemble");
						  scoreInst.appendChild(ensemble);
						  return true;
					 } else {
						  return false;
					 }
				}

				return false;
		   }
		   catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadInstrumentSound");
		   }
	 }
		
	 // Load and convert one measure item (SmartShape, expression, chord, repeat, measure text,
	 // graphic, tempo or SmartShape text) attached to this measure.
	 // Returns element to be added, else null.

	 Element loadItem(MeasureItem item, short measure, short slot, int edu, int displayStaff, MeasureMetrics measureMetrics)
	 {
		  try {
				item.setAtStart(false);			// reset flags before loading a new item
				item.setPlayAtOffset(false);

				boolean inMultimeasureRest = parent.isInMultimeasureRest(measure);

				Element element;
				switch (item.getType()) {
					 case "Sx":			// SmartShape
					 {
						  SmartShape sx = new SmartShape(fx, version);
						  boolean ok = sx.load(item.getCmper());
						  // A positive inci marks the stop end of the SmartShape; 0 marks the
						  // start.
						  boolean stopping = (item.getInci() > 0);
						  if (ok) {
								element = loadMeasureShape(sx, stopping, edu, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "DY":			// ExpressionAssign
					 {
						  ExpressionAssign dy = new ExpressionAssign(fx, version);
						  boolean ok = dy.load(item.getCmper(), item.getInci());
						  if (ok) {
								element = loadExpressionAssign(dy, item, slot, displayStaff, inMultimeasureRest, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "Ch":			// Chord
					 {
						  Chord ch = new Chord(fx, version);
						  boolean ok = ch.load(item.getCmper(), item.getMeasure(), item.getInci());
						  if (ok) {
								element = loadChord(ch, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "RU":			// TextRepeat
					 {	
						  TextRepeat ru = new TextRepeat(fx, version);
						  boolean ok = ru.load(item.getCmper(), item.getInci());
						  if (ok) {
								element = loadTextRepeat(ru, item, slot, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "mt":			// MeasureText
					 {
						  // Measure text, graphics and SmartShape text are suppressed inside a
						  // multimeasure rest, while the other item types still load.
						  if (inMultimeasureRest)
								return null;

						  MeasureText mt = new MeasureText(fx);
						  boolean ok = mt.load(item.getCmper(), item.getMeasure(), item.getInci());
						  if (ok) {
								element = loadMeasureText(mt, edu, displayStaff, measureMetrics);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "mg":			// MeasGraphic
						 if (inMultimeasureRest)
							 return null;

						 // Measure graphics are not written when saving to version 1.
						 if (!parent.isSaveToVersion1())
						 {
							 MeasGraphic mg = new MeasGraphic(fx, version);
							 boolean ok = mg.load(item.getCmper(), item.getMeasure(), item.getInci());
							 if (ok) {
								 element = loadMeasGraphic(mg, displayStaff, measureMetrics);
							 } else {
								 element = null;
							 }
						 } else {
							 return null;
						 }
						 break;

					 case "AC":			// Tempo
					 {
						  Tempo ac = new Tempo(fx);
						  boolean ok = ac.load(item.getCmper(), item.getInci());
						  if (ok) {
								element = loadTempo(ac, item, displayStaff, 0);
						  } else {
								element = null;
						  }
					 }
					 break;

					 case "SxText":		// SmartShape text
						  if (inMultimeasureRest)
								return null;

						  if (measureMetrics != null && measureMetrics.isNonZero())
						  {
								SmartShape sx = new SmartShape(fx, version);
								boolean sxOK = sx.load(item.getCmper());
								// Only shape type 29 carries text handled here.
								if (!sxOK || sx.getShapeType() != 29)
									 return null;

								CustomLineDefinition ls = new CustomLineDefinition(fx, version);
								boolean lsOK = ls.load(sx.getSsLineStyleID());
								if (!lsOK)
									 return null;

								MeasureMetrics startMeasureMetrics = new MeasureMetrics(fx, version);
								MeasureMetrics endMeasureMetrics = new MeasureMetrics(fx, version);

								// The caller's metrics are reused when this measure is the shape's
								// start or end measure; otherwise metrics are loaded from the
								// shape's own instrument and measure, and the load result is not
								// checked.
								if (item.getMeasure() == sx.getStartMeas()) {
									startMeasureMetrics = measureMetrics;
								} else {
									startMeasureMetrics.load(sx.getStartInst(), sx.getStartMeas());
								}
								if (item.getMeasure() == sx.getEndMeas()) {
									endMeasureMetrics = measureMetrics;
								} else {
									endMeasureMetrics.load(sx.getEndInst(), sx.getEndMeas());
								}

								element = loadMeasureShapeText(sx, ls, item.getMeasure(), displayStaff, startMeasureMetrics, endMeasureMetrics);
						  } else {
								return null;
						  }
						  break;

					 default:
						  // Unknown item types produce no element.
						  return null;
				}

				return element;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadItem");
		  }
	 }

	 // Gets the NoteOutputShapes table for the specified tag name, else null.

	 NoteOutputShapes getNoteheadShapeTable(String tagName) {
		  try {
				switch (tagName) {
					 case "bend":
						  return guitarBends;
					 case "glissando":
						  return glissandos;
					 case "hammer-on":
						  return hammerOns;
					 case "pull-off":
						  return pullOffs;
					 case "slide":
						  return slides;
					 default:
						  break;
				}
				return null;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml getNoteheadShapeTable");
		  }
	 }

	 // Append a notehead shape to the correct notation element.

	 private void appendNoteheadShape(Element notations, Element shape) {
		  try {
				if (notations == null || shape == null)
					 return;

				// hammer-on, pull-off and bend are MusicXML technical notations; all of them share
				// one technical element per notations.
				if (shape.getTagName().equals("hammer-on") || shape.getTagName().equals("pull-off")
					 			|| shape.getTagName().equals("bend"))
				{
					 Element technical = DomTools.getFirstChild(notations, "technical");	// single element
					 if (technical == null) {
						  technical = doc.createElement("technical");
						  notations.appendChild(technical);
					 }
					 technical.appendChild(shape);
				} else 	// glissandos and slides go here
				{
					 notations.appendChild(shape);
				}
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml appendNoteheadShape");
		  }
	 }

	 // Load, convert, and add the notations for a note-attached SmartShape.

	 Element loadNoteheadShape(Element notations, SmartShape sx, Element shape, NoteOutputShapes shapeTable,
										boolean stopping, int shapeIndex, MeasureMetrics measureMetrics)
	 {
		  try {
				boolean bendShape = sx.isBendShape();
				boolean noAppend = false;

				boolean useRelativeX = false;		// determine here whether these attributes are used
				double relativeX = 0;
				boolean useRelativeY = false;
				double relativeY = 0;
				int relativeYSlack = Position.getEvpuHalfSpace();
				// Only glissando and slide get relative-x and relative-y; technical shapes get
				// neither.
				if (shape.getTagName().equals("glissando") || shape.getTagName().equals("slide")) {
					 useRelativeX = true;
					 useRelativeY = true;
				}

				if (!bendShape)
				{
					 shapeTable.loadShapeNumber(shape, shapeIndex, true);

					 if (stopping) {
						  shape.setAttribute("type", "stop");
						  if (useRelativeX) {
								relativeX = Position.endRelativeX(sx, measureMetrics);
						  }
						  if (useRelativeY) {
								relativeY = Position.endRelativeY(sx, measureMetrics);
						  }
					 } else {
						  shape.setAttribute("type", "start");
						  if (useRelativeX) {
								relativeX = Position.startRelativeX(sx, measureMetrics);
						  }
						  if (useRelativeY) {
								relativeY = Position.startRelativeY(sx, measureMetrics);
						  }
					 }

					 if (useRelativeX) {
						  DomTools.addRelativeX(shape, relativeX);
					 }
					 if (useRelativeY) {
						  if (sx.getStartEduEntry() == sx.getEndEduEntry()) {
								// When the shape starts and ends on the same entry, relative-y
								// gets no half-space slack.
								relativeYSlack = 0;
						  }
						  DomTools.addRelativeY(shape, relativeY, relativeYSlack);
					 }
					 appendNoteheadShape(notations, shape);
				} else
				{
					 shapeTable.addBendData(shape, shapeIndex, stopping);

					 // only the start of a bend is appended
					 if (!stopping) {
						  appendNoteheadShape(notations, shape);
					 } else {
						  // for a downward bend, add parentheses; for an upward bend, hide the note if requested
						  if (sx.getShapeType() == 28)
						  {
								Element note = (Element) notations.getParentNode();

								int midiDiff = shapeTable.getEndMidi(shapeIndex) - shapeTable.getStartMidi(shapeIndex);
								// A MIDI value of 0 at either end leaves the bend direction
								// unknown, so neither parentheses nor hiding apply. E.g. start 62,
								// end 60 gives -2, a downward bend; start 0, end 60 gives 0.
								if (shapeTable.getEndMidi(shapeIndex) == 0 || shapeTable.getStartMidi(shapeIndex) == 0) {
									 midiDiff = 0;
								}

								if (midiDiff < 0)									// downward bend
								{
									 if (parent.isBendParentheses())
									 {
											// insert parentheses level into note element
											Element insertPoint = DomTools.getFirstChild(note, "voice");
											if (insertPoint != null) {
												 Element level = doc.createElement("level");
												 level.setAttribute("parentheses", "yes");
												 note.insertBefore(level, insertPoint);
											}
									 }
								} else if (midiDiff > 0)							// upward bend
								{
									 if (parent.isBendHideNumber()) {
										  note.setAttribute("print-object", "no");
									 }
								}
						  }

						  // The stop of a bend is only folded into the start through addBendData,
						  // so it is never stored as the shape's XML.
						  noAppend = true;
					 }
				}
				// remember the first occurrence of each numbered shape
				if (!shapeTable.isDone(shapeIndex) && !noAppend) {
					 shapeTable.setXml(shapeIndex, shape);
				}

				return shape;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadNoteheadShape");
		  }
	 }

	 //--------------------------------------------------------------------------------

	 // Sets placement and line-type of a starting slur from its shape type.
	 // Returns the placement.

	 private String computeSlurSxAttributes(Element shape, SmartShape sx, boolean stopping)
	 {
		  try {
				String placement = "";
				String lineType = "";

				switch (sx.getShapeType()) {
					 case 0:
						  placement = "below";
						  break;
					 case 1:
						  placement = "above";
						  break;
					 case 8:
					 case 40:
						  placement = "below";
						  lineType = "dashed";
						  break;
					 case 9:
					 case 41:
						  placement = "above";
						  lineType = "dashed";
						  break;
					 case 15:
						  if (pre2003Tab)
								placement = "above";
						  break;
					 case 16:
					 case 42:
						  lineType = "dashed";
						  if (pre2003Tab)
								placement = "above";
						  break;

					 default:
						  break;
				}

				if (!stopping) {
					 if (!placement.isEmpty())
						  shape.setAttribute("placement", placement);

					 if (!lineType.isEmpty())
						  shape.setAttribute("line-type", lineType);
				}

				// The placement is returned even when stopping, where no attributes are set, so
				// the caller can still position the stop. Unlisted types, and types 15, 16 and 42
				// outside pre-2003 tab, give an empty placement.
				return placement;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml computeSlurSxAttributes");
		  }
	 }
	 
	 // Generates a slur attached to a note or chord and appends it to notations.

	 void loadSlur(Element notations, SmartShape sx, boolean stopping, int shapeIndex)
	 {
		  try {
				Element shape = doc.createElement("slur");
				slurs.loadShapeNumber(shape, shapeIndex, true);

				if (stopping) {
					 shape.setAttribute("type", "stop");
				} else {
					 shape.setAttribute("type", "start");
					 computeSlurSxAttributes(shape, sx, stopping);
					 // getAttribute returns an empty string for a missing attribute, so a solid
					 // slur simply fails this test.
					 if (shape.getAttribute("line-type").equals("dashed")) {
						  addDashFormatting(shape);
					 }
				}
				notations.appendChild(shape);

				 // Extra slur formatting is skipped when saving to version 1.0.
				 if (!parent.isSaveToVersion10()) {
					  slurs.addFormatting(shape, sx, shapeIndex, stopping);
				 }

				 // A negative index means no slur number was available, and it is reported only
				 // once per conversion.
				 if (shapeIndex < 0) {
					  if (!parent.isNumberingWarned())
					  {
							// warn only once
							ErrorReport errorReport = parent.getErrorReport();
							Object[] arguments = {(int) sx.getCmper()};
							String message = errorReport.formatMessage("NoSlurNumber", arguments)
										+ " " + errorReport.formatMessage("MayOccurLater", null);
							errorReport.logInformation(message);

							parent.setNumberingWarned(true);
					  }
				 } else if (!slurs.isDone(shapeIndex)) {
					  // Only the first XML for each shape number is kept.
					  slurs.setXml(shapeIndex, shape);
				 }
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadSlur note attached");
		  }
	 }
	 
	 // Generates a notation element with a slur attached to a measure.

	 private Element loadSlur(SmartShape sx, boolean stopping, int edu, int displayStaff, MeasureMetrics measureMetrics)
	 {
		  try {
				Element notations = doc.createElement("notations");
				Element shape = doc.createElement("slur");

				String placement = "";
				double relativeX = 0;
				int relativeY = 0;
				double defaultY = 0;
				boolean useDefaultY = false;

				// Shape numbers may be reused only for pre-2003 tab.
				boolean allowRecycle = isPre2003Tab();

				if (stopping)
				{
					 shape.setAttribute("type", "stop");

					 int level = slurs.getShapeIndex(sx.getCmper(), displayStaff, allowRecycle);
					 // A slur without a free number is dropped entirely, and no notations element
					 // is returned.
					 if (level < 0) {
						  return null;
					 }

					 slurs.loadShapeNumber(shape, level, true);
					 slurs.setEntryBased(level, false);						// measure-attached, not entry-based
					 placement = computeSlurSxAttributes(shape, sx, stopping);
					 if (pre2003Tab && displayStaff > 1)
					 {
						  relativeY = Position.endRelativeY(shape, sx, placement);
						  // Each lower staff moves the slur down by 10 more units, e.g.
						  // displayStaff 3 gives 30 units lower.
						  relativeY -= (displayStaff * 10);		// lower slurs on lower staves
					 } else {
						  defaultY = Position.endDefaultY(sx, measureMetrics);
						  // default-y needs nonzero metrics; without them relative-y is written
						  // instead, and that stays 0 on this path.
						  useDefaultY = (measureMetrics != null && measureMetrics.isNonZero());
					 }
					 relativeX = Position.endRelativeX(sx, measureMetrics);

				} else
				{
					 shape.setAttribute("type", "start");
					 int level = slurs.getShapeIndex(sx.getCmper(), displayStaff, allowRecycle);
					 if (level < 0) {
						  return null;
					 }

					 slurs.loadShapeNumber(shape, level, true);
					 slurs.setEntryBased(level, false);				// measure-attached, not entry-based

					 placement = computeSlurSxAttributes(shape, sx, stopping);
					 if (shape.getAttribute("line-type").equals("dashed")) {
						  addDashFormatting(shape);
					 }

					 if (pre2003Tab && displayStaff > 1)
					 {
						  relativeY = Position.startRelativeY(shape, sx, placement);  // after placement is set
						  relativeY -= (displayStaff * 10);		// lower slurs on lower staves
					 } else {
						  defaultY = Position.startDefaultY(sx, measureMetrics);
						  useDefaultY = (measureMetrics != null && measureMetrics.isNonZero());
					 }
					 relativeX = Position.startRelativeX(sx, measureMetrics);
				}	// end type is start

				if (useDefaultY) {
					 DomTools.addDefaultY(shape, defaultY);
				} else {
					 DomTools.addRelativeY(shape, relativeY);
				}
				// relative-x is added only for slurs at the start of the measure.
				if (edu == 0) {
					DomTools.addRelativeX(shape, relativeX, 6);
				}
				notations.appendChild(shape);

				return notations;
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml loadSlur measureAttached");
		  }
	 }

	 //--------------------------------------------------------------------------------
	 // Fixes the initial tempo and swing in the first measure's sound element.

	 
	 void cleanupInitialTempo(int newInitialTempo, short oldInitialSwing, short newInitialSwing)
	 {
		  try {
				// This assumes the part already has a child, and it skips at most one leading
				// non-element node.
				Node node = part.getFirstChild();
				Element measure = null;
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					 measure = (Element) node;
				} else {
					 measure = DomTools.nextElementSibling(node);
				}
				// The xtempo marker identifies the sound that still needs this fix, and it is
				// removed below.
				Element tempo = DomTools.getFirstChildWithAttr(measure, "sound", "xtempo");
				if (tempo != null)
				{
					 if (parent.isAnyInitialTempo() && anyInitialSwing)
					 {
						  // The whole sound element is dropped when both an initial tempo and an
						  // initial swing are present.
						  measure.removeChild(tempo);
					 } else {
						  Element oldSwing = DomTools.getFirstChild(tempo, "swing");

						  if (anyInitialSwing)
						  {
								if (oldSwing != null) {
									 tempo.removeChild(oldSwing);
								}
						  } else if (newInitialSwing != oldInitialSwing)	// replace or remove because initial swing changed
						  {
								Element newSwing = SwingTempo.createXmlSwing(doc, newInitialSwing);
								if (oldSwing != null) {
									 if (newSwing != null) {
										  tempo.replaceChild(newSwing, oldSwing);
									 } else {
										  tempo.removeChild(oldSwing);
									 }
								} else if (newSwing != null) {
									 Element offset = DomTools.getFirstChild(tempo, "offset");
									 // With no offset child, insertBefore appends swing at the
									 // end; otherwise swing goes before offset.
									 tempo.insertBefore(newSwing, offset);
								}
						  }

						  tempo.removeAttribute("xtempo");

						  if (!parent.isAnyInitialTempo()) {
								// A tempo attribute is written only for a positive tempo.
								if (newInitialTempo > 0) {
									 tempo.setAttribute("tempo", String.valueOf(newInitialTempo));
								}
						  }
					 }
				}
		  }
		  catch (Exception e) {
				throw new DoletRuntimeException(e, "PartToXml cleanupInitialTempo");
		  }
	 }
}
