/*
 * Turns one MusicXML part into the notation document's staff, group, percussion-map, staff-style
 * and smart-shape records, through the pdk handle and its record classes. initializeStaffSpecs
 * runs first: it creates or reloads one StaffSpec per staff and fills it from the part's first
 * measure. It then adds a percussion map for a single unpitched staff, or an instrument group for
 * several staves. load passes each measure, with this object, to MeasureFromXml, then closes open
 * wavy lines, bends and staff styles. The load and check methods share cursor state
 * (finaleMeasure, divisions, keyTime, transpose, octave, the octave-shift map), and the shape
 * buffers hold each start until its stop arrives, so calls must follow score order.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Score information for a part (track).
 */
final class PartFromXml {
   
   /* Fields ----------*/
   
   private static final int SHAPE_LEVELS = 16;
   
   /**
    * Part number used as the row key for every lyric lookup below, and compared with the parent's
    * first-measure top and bottom part numbers when measure numbering is set up; it stays 0 until
    * setNumber is called.
    */
   private short number = 0;
   /**
    * Slot of this part's first staff: staff index i maps to instrument pdk.slotToInst(startSlot +
    * i) throughout this class, and initializeStaffSpecs reads it to find or create each staff, so
    * it has to be set before that call.
    */
   private short startSlot = 0;
   /**
    * Cmper of the first staff's StaffSpec, taken in initializeStaffSpecs before that staff is
    * edited; group, instrument-group, fret-instrument naming and progress reporting all number
    * staves from it.
    */
   private short startStaff = 0;
   /**
    * Staff count fixed at construction; it sizes every per-staff array and buffer below and bounds
    * every staff index the methods accept.
    */
   private final short staves;
   private final FinaleFromXml parent;
   private final Version version;
   
   /**
    * Divisions per quarter note from the XML; each Position.getFinaleX call receives it to convert
    * positions, and setDivisions passes the same value to keyTime so both agree.
    */
   private int divisions = 0;
   
   private Document doc = null;
   private Element scorePart = null;
   private Element part = null;
   private final StaffSpec[] staffSpecs;
   private final Clef[] clefs;
   /**
    * Per-staff layer counts, kept for other classes through getLayers and setLayers; nothing in
    * this class reads them itself.
    */
   private final short[] layers;
   /**
    * Records active octave shifts per staff: loadOctaveShift activates a shift when it starts and
    * bounds it when it stops, and getOctaveAdd reads the amount back by staff, measure and
    * position.
    */
   private final OctaveAdd octaveAdd;
   /**
    * Per-staff offset, in staff steps, of the reference line from the five-line layout, set by
    * loadStaffDetails: 6 lines give (6 - 5) * 2 = 2, 4 lines give -2, and a one-line staff gets
    * -4.
    */
   private final short[] lineOffset;
   /**
    * Per-staff line count, defaulting to 5; every Position.getFinaleY call uses it for vertical
    * placement, and loadStaffDetails replaces it when a staff or tab staff uses a different count.
    */
   private final short[] staffLines;
   /**
    * All measure elements of the part, filled by load together with measureCount; getMeasure
    * dereferences it directly, so it is only usable once load has run.
    */
   private NodeList measures = null;
   private int measureCount = 0;
   private final KeyTime keyTime;
   private final Transpose transpose;
   private final Voices voices;
   private TupletPrefs tupletPrefs = null;
   
   /**
    * 1-based measure currently being converted: load resets it to 0 and increments it before each
    * measure, and every shape start, stop and float records it.
    */
   private short finaleMeasure = 0;
   private String xmlMeasure = "";
   /**
    * Default octave for pitch reading: setOctave resets it to 4 and moves it up or down when a
    * diatonic transposition carries the tonic past an octave boundary.
    */
   private int octave = 4;
   /**
    * Computed once in initializeStaffSpecs over the whole part: noTime is true when no time
    * signature is visible and noClef when every clef is invisible; editStaffSpec then hides time
    * signatures or clefs on every staff.
    */
   private boolean noTime = false;
   private boolean noClef = false;
   
   /**
    * Page and system counters, both set to 1 at the start of load and updated through their
    * setters; systemNumber selects the StaffSet in getInstStaffPercent and the baselines read in
    * loadChordDef.
    */
   private short pageNumber = 0;
   private short systemNumber = 0;
   /**
    * Set by editStaffSpec from the measure-numbering element of the first measure:
    * noMeasureNumbers for the value none, showMeasureNumbers for system or measure.
    */
   private boolean noMeasureNumbers = false;
   private boolean showMeasureNumbers = false;

   /**
    * Per-staff reference pitch taken from the first clef, and the same pitch shifted by
    * lineOffset; percussion staff steps in createPercussionMap are counted from staffLinePitch[0].
    */
   private final Pitch[] staffStepPitch;
   private final Pitch[] staffLinePitch;
   
   /**
    * Percussion items keyed by MIDI instrument id, filled only by createPercussionMap;
    * getPercussion returns null for any id that never made it into the map.
    */
   private final Map<String, Percussion> percussion;
   private boolean percussionStaff = false;
   
   /**
    * Per-measure flags handed in from outside through the setters; the index readers use them with
    * no null check, so the setters must be called first.
    */
   private boolean[] keyChange = null;
   private boolean[] timeChange = null;
   /**
    * Indexed by finaleMeasure - 1: checkTimeSig sets an entry once a measure's displayed time has
    * been accepted, and checkFloat lets a display-time difference force a time float only for
    * measures already checked.
    */
   private boolean[] timeSigChecked = null;
   
   /**
    * Measure-anchored shape buffers indexed by level, the XML number attribute minus 1, so up to
    * SHAPE_LEVELS overlapping shapes of each kind can be open at once; a start fills a level and
    * the matching stop completes and writes it.
    */
   private final InputMeasureShapes brackets;
   private final InputMeasureShapes dashes;
   private final InputMeasureShapes octaveShifts;
   private final InputMeasureShapes pedals;
   /**
    * Unlike the other measure shapes, wavy lines are indexed by staff rather than by number
    * attribute, and the constructor sizes this buffer by staves.
    */
   private final InputMeasureShapes wavyLines;
   private final InputMeasureShapes wedges;
   /**
    * Entry-anchored shapes, also indexed by level; a shape is written once both its start and end
    * entries are known, whichever XML end arrives first.
    */
   private final InputEntryShapes slurs;
   private final InputEntryShapes bendHats;
   /**
    * Note-anchored shapes that store a note id at each end, indexed by level like slurs and
    * written once both ends are set.
    */
   private final InputNoteheadShapes glissandos;
   private final InputNoteheadShapes slides;
   private final InputNoteheadShapes hammerOns;
   private final InputNoteheadShapes pullOffs;
   private final InputNoteheadShapes bendCurves;
   /**
    * Per-staff staff-style assignments: measure styles and cutaways open at a start and are
    * written at the stop, while each instrument change is written open-ended and closed by the
    * next change.
    */
   private final InputStaffStyleAssigns measureStyles;
   private final InputStaffStyleAssigns instrumentChangeStyles;
   private final InputStaffStyleAssigns cutawayStyles;
   /**
    * Bends collected with addBend while measures load, and turned into shapes only at the end of
    * load, when entries in neighboring measures exist.
    */
   private final ArrayList<InputBend> inputBends;
   
   /**
    * Index of the part's tablature staff, or -1 while there is none; loadStaffDetails sets it for
    * the first qualifying staff only, and editStaffSpec, findFretInst and font selection read it.
    */
   private short tabStaff = -1;
   /**
    * Set in editStaffSpec when the instrument sound maps to a multistaff instrument;
    * initializeStaffSpecs then builds an instrument group even for a single-staff part.
    */
   private boolean mustBeMultiStaff = false;
   
   private final Pdk pdk;
   private boolean doletExceptionWarned = false;
   
   /* Methods ----------*/
   
   PartFromXml (Pdk pdk, short staves, FinaleFromXml parent, Version version) {
      this.pdk = pdk;
      this.staves = staves;
      this.parent = parent;
      this.version = version;
      // Every per-staff array is sized by staves, so a part with zero staves gets empty arrays and
      // the staff loops elsewhere do nothing.
      staffSpecs = new StaffSpec[staves];
      clefs = new Clef[staves];
      layers = new short[staves];
      octaveAdd = new OctaveAdd(staves);
      lineOffset = new short[staves];
      staffLines = new short[staves];
      // Five lines is the assumed default until loadStaffDetails finds a staff-lines value for a
      // staff.
      Arrays.fill(staffLines, (short)5);
      keyTime = new KeyTime(pdk, version);
      // Abbreviation and transposition preferences are read from the parent once here as booleans,
      // so later changes to those parent flags do not reach this part.
      keyTime.setAbbreviateCommon(parent.isAbbreviateCommon());
      keyTime.setAbbreviateCut(parent.isAbbreviateCut());
      transpose = new Transpose(pdk, parent.isDisplayTransposed(),
         parent.isRetainOctaveTranspositions());
      voices = new Voices(pdk, staves);
      // Most buffers get SHAPE_LEVELS slots because they are indexed by the XML number attribute;
      // wavyLines gets one slot per staff because loadTrill indexes it by staff.
      brackets = new InputMeasureShapes(pdk, SHAPE_LEVELS, version, getParent());
      dashes = new InputMeasureShapes(pdk, SHAPE_LEVELS, version, getParent());
      octaveShifts = new InputMeasureShapes(pdk, SHAPE_LEVELS, version, getParent());
      pedals = new InputMeasureShapes(pdk, SHAPE_LEVELS, version, getParent());
      wedges = new InputMeasureShapes(pdk, SHAPE_LEVELS, version, getParent());
      wavyLines = new InputMeasureShapes(pdk, staves, version, getParent());
      slurs = new InputEntryShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      bendHats = new InputEntryShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      glissandos = new InputNoteheadShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      glissandos.setName("glissando");
      slides = new InputNoteheadShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      slides.setName("slide");
      hammerOns = new InputNoteheadShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      hammerOns.setName("hammer-on");
      pullOffs = new InputNoteheadShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      pullOffs.setName("pull-off");
      bendCurves = new InputNoteheadShapes(pdk, parent.getErrorReport(),
         SHAPE_LEVELS, version);
      bendCurves.setName("bend");
      measureStyles = new InputStaffStyleAssigns(pdk, staves);
      instrumentChangeStyles = new InputStaffStyleAssigns(pdk, staves);
      cutawayStyles = new InputStaffStyleAssigns(pdk, staves);
      inputBends = new ArrayList<>();
      percussion = new HashMap<>();
      staffStepPitch = new Pitch[staves];
      staffLinePitch = new Pitch[staves];
      // Each staff gets its own Clef and Pitch objects, so the getters never return null before
      // editStaffSpec replaces the pitches from the first clef.
      for (int i = 0; i < staves; i++) {
         clefs[i] = new Clef(pdk, version);
         staffStepPitch[i] = new Pitch();
         staffLinePitch[i] = new Pitch();
      }
   }
   
   Clef getClef(int index) {
      return clefs[index];
   }

   int getDivisions () {
      return divisions;
   }

   void setDivisions (int divisions) {
      // Forwarding keeps keyTime's time-signature arithmetic on the same divisions that shape
      // positions in this class use.
      this.divisions = divisions;
      keyTime.setDivisions(divisions);
   }

   short getLayers (int index) {
      return layers[index];
   }
   
   void setLayers (int index, short layers) {
      this.layers[index] = layers;
   }
   
   int getOctaveAdd (int staff, int measure, int edu) {
      // Returns the octave change in force for this staff at this measure and position, as
      // activated and bounded by loadOctaveShift.
      return octaveAdd.getAdd(staff, measure, edu);
   }

   Element getMeasure (int i) {
      // The cast holds because measures comes from getElementsByTagName, which yields only
      // elements; the index is 0-based, one less than finaleMeasure.
      return (Element)measures.item(i);
   }
   
   int getMeasureCount () {
      return measureCount;
   }
   
   short getNumber() {
      return number;
   }
   
   void setNumber (short number) {
      this.number = number;
   }

   int getOctave () {
      return octave;
   }
   
   FinaleFromXml getParent () {
      return parent;
   }
   
   short getPageNumber () {
      return pageNumber;
   }

   void setPageNumber (short pageNumber) {
      this.pageNumber = pageNumber;
   }

   short getSystemNumber () {
      return systemNumber;
   }
   
   void setSystemNumber (short systemNumber) {
      this.systemNumber = systemNumber;
   }
   
   Pitch getStaffStepPitch (int index) {
      return staffStepPitch[index];
   }

   Pitch getStaffLinePitch (int index) {
      return staffLinePitch[index];
   }

   short getStaffLines (int index) {
      return staffLines[index];
   }
   
   short getStartSlot () {
      return startSlot;
   }
   
   void setStartSlot (short startSlot) {
      this.startSlot = startSlot;
   }
   
   short getStartStaff () {
      return startStaff;
   }
   
   short getStaves() {
      return staves;
   }
   
   short getTabStaff () {
      return tabStaff;
   }
   
   Version getVersion () {
      return version;
   }
   
   Element getPart () {
      return part;
   }
   
   void setPart (Element part) {
      this.part = part;
   }
   
   Percussion getPercussion (String index) {
      return percussion.get(index);
   }
   
   boolean isPercussionStaff () {
      return percussionStaff;
   }
   
   void setPercussionStaff (boolean percussionStaff) {
      this.percussionStaff = percussionStaff;
   }
   
   Element getScorePart () {
      return scorePart;
   }
   
   void setScorePart (Element scorePart) {
      this.scorePart = scorePart;
   }
   
   String getTonic () {
      return keyTime.getTonic();
   }
   
   TupletPrefs getTupletPrefs () {
      return tupletPrefs;
   }

   void setTupletPrefs (TupletPrefs tupletPrefs) {
      this.tupletPrefs = tupletPrefs;
   }
   
   Voices getVoices () {
      return voices;
   }
   
   String getXmlMeasure () {
      return xmlMeasure;
   }
   
   void setXmlMeasure (String xmlMeasure) {
      this.xmlMeasure = xmlMeasure;
   }
   
   short getFinaleMeasure () {
      return finaleMeasure;
   }
   
   void setFinaleMeasure (short finaleMeasure) {
      this.finaleMeasure = finaleMeasure;
   }
   
   boolean isKeyChange (int index) {
      return keyChange[index];
   }
   
   void setKeyChange (boolean[] keyChange) {
      this.keyChange = keyChange;
   }

   int getKeySignatureAlter (String step) {
      return keyTime.keySignatureAlter(step);
   }
   
   boolean isTimeChange (int index) {
      return timeChange[index];
   }
   
   void setTimeChange (boolean[] timeChange) {
      this.timeChange = timeChange;
   }
   
   boolean[] getTimeSigChecked () {
      return timeSigChecked;
   }
   
   boolean getTimeSigChecked (int index) {
      return timeSigChecked[index];
   }
   
   void setTimeSigChecked (boolean[] timeSigChecked) {
      this.timeSigChecked = timeSigChecked;
   }

   short getTransposeKeyOptKeySig () {
      return transpose.getKeyOptKeySig();
   }

   short getTransposeKeySig () {
      return transpose.getKeySig();
   }

   short getDisplayedTransposeKeyOptKeySig () {
      return transpose.getDisplayedKeyOptKeySig();
   }

   short getDisplayedTransposeKeySig () {
      return transpose.getDisplayedKeySig();
   }

   short getDivBeat () {
      return keyTime.getDivBeat();
   }
   
   boolean isFloatKeys () {
      return keyTime.isFloatKeys();
   }
   
   boolean isFloatTime () {
      return keyTime.isFloatTime();
   }
   
   boolean isValidMeasureStyle (int index) {
      return measureStyles.getStyleID(index) >= 0;
   }
   
   boolean isValidInstrumentChange (int index) {
      return instrumentChangeStyles.getStyleID(index) >= 0;
   }

   boolean isValidCutaway (int index) {
      return cutawayStyles.getStyleID(index) >= 0;
   }
   
   boolean isValidWavyLineShape (int index) {
      // A shape type of -1 marks a staff with no running wavy line; load relies on this to close
      // lines still open at the end of the part.
      return wavyLines.getShapeType(index) != -1;
   }

   short getVerseRawtext (int index) {
      // Every lyric lookup is keyed by this part's number, so setNumber must come before any of
      // them.
      return parent.getPartLyrics().getVerseRawtext(number, index);
   }
   
   short getVerseSyllable (int index) {
      try {
         PartLyrics partLyrics = parent.getPartLyrics();
         // Uses this part's syllable when it is nonzero, when this is part 0, or when its raw text
         // differs from the previous part's; otherwise it takes the syllable stored for the part
         // named by getLastVersePart. E.g. part 2 with syllable 0 and the same raw text as part 1
         // reads the last verse part's syllable.
         short thisSyll = partLyrics.getVerseSyllable(number, index);
         if (thisSyll != 0 || number <= 0
            || partLyrics.getVerseRawtext(number, index)
            != partLyrics.getVerseRawtext(number - 1, index))
         {
            return thisSyll;
         }
         return partLyrics.getVerseSyllable(partLyrics.getLastVersePart(), index);
      } catch (Exception e) {
         // As in most methods here, any failure is rethrown as DoletRuntimeException tagged with
         // class and method name, so callers see one unchecked exception type.
         throw new DoletRuntimeException(e, "PartFromXml getVerseSyllable");
      }
   }
   
   void setVerseSyllable (int index, short value) {
      parent.getPartLyrics().setVerseSyllable(number, index, value);
   }

   short getChorusRawtext (int index) {
      return parent.getPartLyrics().getChorusRawtext(number, index);
   }

   short getChorusSyllable (int index) {
      try {
         PartLyrics partLyrics = parent.getPartLyrics();
         // Same fallback rule as getVerseSyllable, applied to chorus rows and to the part named by
         // getLastChorusPart.
         short thisSyll = partLyrics.getChorusSyllable(number, index);
         if (thisSyll != 0 || number <= 0
            || partLyrics.getChorusRawtext(number, index)
            != partLyrics.getChorusRawtext(number - 1, index))
         {
            return thisSyll;
         }
         return partLyrics.getChorusSyllable(partLyrics.getLastChorusPart(), index);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml getChorusSyllable");
      }
   }
   
   void setChorusSyllable (int index, short value) {
      parent.getPartLyrics().setChorusSyllable(number, index, value);
   }

   short getSectionRawtext (int index) {
      return parent.getPartLyrics().getSectionRawtext(number, index);
   }
   
   short getSectionSyllable (int index) {
      try {
         PartLyrics partLyrics = parent.getPartLyrics();
         // Same fallback rule again, for section rows and the part named by getLastSectionPart.
         short thisSyll = partLyrics.getSectionSyllable(number, index);
         if (thisSyll != 0 || number <= 0
            || partLyrics.getSectionRawtext(number, index)
            != partLyrics.getSectionRawtext(number - 1, index))
         {
            return thisSyll;
         }
         return partLyrics.getSectionSyllable(partLyrics.getLastSectionPart(), index);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml getSectionSyllable");
      }
   }
   
   void setSectionSyllable (int index, short value) {
      parent.getPartLyrics().setSectionSyllable(number, index, value);
   }
   
   boolean isNoAccidentals () {
      return parent.isNoAccidentals();
   }
   
   boolean isNoBeams () {
      return parent.isNoBeams();
   }
   
   short getStaffFretInstID (int index) {
      // staffSpecs entries are created only by initializeStaffSpecs, so this lookup works only
      // after that call.
      return staffSpecs[index].getFretInstID();
   }
   
   int getInstStaffPercent (int inst) {
      try {
         ArrayList<StaffSet> staffSets = parent.getLayout().getStaffSets();
         // Returns 100 when systemNumber is at or past the end of the staff set list or inst is above the set's
         // largest inci. inst is 1-based, so inst 3 reads the percent at index 2.
         if (systemNumber >= staffSets.size()) {
            return 100;
         }
         // systemNumber is used as the list index exactly as stored, and a null entry also falls
         // back to 100 percent.
         StaffSet sset = staffSets.get(systemNumber);
         if (sset == null || inst > sset.getMaxInci()) {
            return 100;
         }
         return sset.getStaffPercent(inst - 1);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml getInstStaffPercent");
      }
   }
   
   boolean isNoMeasureNumbers () {
      return noMeasureNumbers;
   }
   
   void setNoMeasureNumbers (boolean noMeasureNumbers) {
      this.noMeasureNumbers = noMeasureNumbers;
   }
   
   boolean isShowMeasureNumbers () {
      return showMeasureNumbers;
   }
   
   void setShowMeasureNumbers (boolean showMeasureNumbers) {
      this.showMeasureNumbers = showMeasureNumbers;
   }
   
   short getConcertKey (short transposeKeySig) {
      // Converts a transposed key signature value to the concert key through keyTime's current key
      // state.
      return keyTime.getConcertKey(transposeKeySig);
   }
   
   void addBend (InputBend inputBend) {
      // Bends wait here until loadInputBends runs at the end of load, because a bend may need an
      // entry in the next or previous measure.
      inputBends.add(inputBend);
   }
   
   private void checkMeasureNumbering () {
      
   }
   
   /**
    * If this single-staff part uses unpitched MIDI instruments, create a
    * percussion map for it and point the staff to that map.
    */
   private void createPercussionMap () {
      try {
         /* don't support percussion maps on multi-staff parts */
         if (staves > 1) {
            return;
         }
         
         /* check for MusicXML drum kits, which will fail unless all 
          * instruments have MIDI note names */
         NodeList scoreInstruments = scorePart.getElementsByTagName("score-instrument");
         NodeList midiInstruments = scorePart.getElementsByTagName("midi-instrument");
         // A score-part with no score-instrument elements gets no map; emptyMap is also set
         // further down when no midi-instrument is unpitched.
         boolean emptyMap = (scoreInstruments.getLength() == 0);
         int unpitchedCount = 0;
         int midiChannel = 0;
         String midiName = "";
         int midiBank = 0;
         int midiProgram = 0;
         int midiInstLen = midiInstruments.getLength();
         String[] midiInstID = new String[midiInstLen];
         boolean[] midiInstUnpitched = new boolean[midiInstLen];
         final boolean isSmufl = parent.isSmuflMusicFont();
         // A one-line staff whose clef value is 4 or 12, the values canTreatAsPercussion accepts,
         // lets notes with no display-step fall onto MIDI slot 64 and staff step E4 below.
         short clefValue = clefs[0].getFinaleValue();
         boolean oneLinePercStaff = (staffLines[0] == 1)
            && (clefValue == 4 || clefValue == 12);
         // First pass over the midi-instrument elements: records ids and which ones are unpitched,
         // and checks that all unpitched ones share channel, bank, program and name, so they form
         // one kit.
         for (int i = 0; i < midiInstLen; i++) {
            Element midiInst = (Element)midiInstruments.item(i);
            Element unpitched = DomTools.getFirstChild(midiInst, "midi-unpitched");
            midiInstID[i] = midiInst.getAttribute("id");
            midiInstUnpitched[i] = (unpitched != null);
            if (midiInstUnpitched[i]) {
               unpitchedCount++;
               Element channel = DomTools.getFirstChild(midiInst, "midi-channel");
               Element name = DomTools.getFirstChild(midiInst, "midi-name");
               Element bank = DomTools.getFirstChild(midiInst, "midi-bank");
               Element program = DomTools.getFirstChild(midiInst, "midi-program");
               int thisChannel = DomTools.getIntText(channel);
               String thisName = DomTools.getText(name);
               int thisBank = DomTools.getIntText(bank);
               int thisProgram = DomTools.getIntText(program);
               // The first unpitched instrument sets the reference values; a channel of 0 ends the
               // method with no map at all.
               if (unpitchedCount == 1) {
                  midiChannel = thisChannel;
                  midiName = thisName;
                  midiBank = thisBank;
                  midiProgram = thisProgram;
                  if (midiChannel == 0) return;
               }
               else if (midiChannel != thisChannel 
                  || midiBank != thisBank 
                  || midiProgram != thisProgram 
                  || !midiName.equals(thisName))
               {
                  return; // multiple drum kits
               }
            }
         }
         
         /* return if no percussion */
         if (unpitchedCount == 0) {
            emptyMap = true;
         }
         if (emptyMap) {
            return;
         }
         
         /* create list of active parts, as percussion items */
         Percussion[] percs = new Percussion[unpitchedCount];
         for (int i = 0; i < unpitchedCount; i++) {
            percs[i] = new Percussion(pdk, version, isSmufl);
         }
         int percIndex = 0;
         // percs follows the order of the unpitched midi-instrument elements, and instIndex maps
         // each instrument id to its position in percs for the note scan below.
         Map<String, Integer> instIndex = new HashMap<>();
         for (int i = 0; i < midiInstLen; i++) {
            if (midiInstUnpitched[i]) {

               /* find instrument name */
               Element scoreInst = DomTools.getFirstChildWithAttr (
                  scorePart, "score-instrument", "id", midiInstID[i]);
               if (scoreInst == null) {
                  return; // fail if we can't find a name
               }
               percs[percIndex].setInstrumentID(midiInstID[i]);
               Element instName = DomTools.getFirstChild(scoreInst, "instrument-name");
               // An unnamed instrument gets a numbered fallback name from its position; e.g. the
               // third one becomes "MusicXML Percussion 3".
               if (instName == null) {
                  percs[percIndex].setInstrumentName("MusicXML Percussion " + (percIndex + 1));
               }
               else {
                  percs[percIndex].setInstrumentName(DomTools.getText(instName));
               }
               
               /* find MIDI note number from midi-instrument */
               Element midiInst = (Element)midiInstruments.item(i);
               Element unpitched = DomTools.getFirstChild(midiInst, "midi-unpitched");
               short midiNote = DomTools.getShortText(unpitched);
               // Accepted values run 1 to 128 and are stored one lower, e.g. 36 becomes 35; any
               // other value, including a missing note, abandons the map.
               if (midiNote < 1 || midiNote > 128) {
                  return; // fail if there's no MIDI note for one of the instruments
               }
               percs[percIndex].setMidiNote((short)(midiNote - 1)); // Finale MIDI note zero = MusicXML 1
               percussion.put(midiInstID[i], percs[percIndex]);
               instIndex.put(midiInstID[i], percIndex);
               percIndex++;
            }
         }

         /* check font */
         DefaultFontPrefs percFont = parent.getPercNoteFont();
         // A custom staff font is needed only when the percussion notehead font differs by name
         // from the score's main music font.
         String percFontName = percFont.getFontName();
         boolean useCustomFont = !percFontName.equals(parent.getMusicFont().getFontName());

         /* identify which MIDI notes are used, and vital stats for these notes */
         NodeList insts = part.getElementsByTagName("instrument");
         
         /* ..arrays parallel to percussion items */
         boolean[] notDrumStaff = new boolean[128];
         // notDrumStaff marks MIDI slots 0-127 held by unpitched notes that belong to no mapped
         // instrument, so mapped instruments avoid them; drumStaff records which percs index owns
         // each slot, -1 while free.
         int[] drumStaff = new int[128];
         Arrays.fill(drumStaff, -1);
         // Per-instrument flags keep the first successful notehead of each kind, so later notes of
         // the same instrument cannot overwrite it.
         boolean[] closedNoteheadSet = new boolean[unpitchedCount];
         boolean[] openNoteheadSet = new boolean[unpitchedCount];
         boolean[] halfNoteheadSet = new boolean[unpitchedCount];
         boolean[] wholeNoteheadSet = new boolean[unpitchedCount];
         boolean[] dWholeNoteheadSet = new boolean[unpitchedCount];
         
         /* ..loop through all instruments */
         int len = insts.getLength();
         for (int i = 0; i < len; i++) {
            Element inst = (Element)insts.item(i);
            String id = inst.getAttribute("id");
            // The instrument's parent node is taken as its note; only notes with an unpitched
            // child take part in the scan.
            Element note = (Element) inst.getParentNode();
            Element unpitched = DomTools.getFirstChild(note, "unpitched");
            if (unpitched != null) {
               Element displayStep = DomTools.getFirstChild(unpitched, "display-step");
               int index = instIndex.getOrDefault(id, -1);
               // An id missing from instIndex belongs to no mapped instrument; its displayed
               // position reserves that MIDI slot, or slot 64 on a one-line staff when there is no
               // display-step.
               if (index < 0) {
                  if (displayStep != null) {
                     short midiNote = Pitch.midiNote(unpitched);
                     if (midiNote >= 0 && midiNote <= 127) {
                        notDrumStaff[midiNote] = true;
                     }
                  }
                  else if (oneLinePercStaff) {
                     notDrumStaff[64] = true;
                  }
               }
               else {
                  if (displayStep != null) {
                     // Only the first note seen for an instrument sets its staff step, counted in
                     // whole steps from the staff-line pitch to the display step and octave, and
                     // its MIDI slot when that lies in 0-127.
                     if (!percs[index].isActive()) {
                        percs[index].setActive(true);
                        short midiNote = Pitch.midiNote(unpitched);
                        Element displayOctave = DomTools.getFirstChild(unpitched, "display-octave");
                        String step = DomTools.getText(displayStep);
                        int octaveVal = DomTools.getIntText(displayOctave);
                        int steps = staffLinePitch[0].wholeStepsTo(step, octaveVal);
                        percs[index].setStaffStep((short)steps);
                        if (midiNote >= 0 && midiNote <= 127) {
                           percs[index].setMidiIndex(midiNote);
                        }
                     }
                  }
                  else if (!percs[index].isActive()) {
                     // Without a display-step the instrument is still activated; on a one-line
                     // staff it takes step E4 and slot 64, otherwise no position is set here.
                     percs[index].setActive(true);
                     if (oneLinePercStaff) {
                        short midiNote = 64;
                        percs[index].setStaffStep((short)staffLinePitch[0].wholeStepsTo("E", 4));
                        percs[index].setMidiIndex(midiNote);
                     }
                  }
                  // Noteheads are read while either the closed or the open flag is unset; the
                  // note's type then picks which notehead slot the converted value fills.
                  if (!closedNoteheadSet[index] || !openNoteheadSet[index]) {
                     Element notehead = DomTools.getFirstChild(note, "notehead");
                     if (notehead != null) {
                        Element type = DomTools.getFirstChild(note, "type");
                        if (type != null) {
                           boolean isOpen = Notehead.isOpenNotehead(type);
                           if (isOpen) {
                              // Half, whole and breve each pass their own fixed value to
                              // Notehead.createFinale; a result of 0 or less leaves that slot open
                              // for a later note of the same instrument.
                              if (DomTools.getText(type).equals("half")) {
                                 if (!halfNoteheadSet[index]) {
                                    int value = Notehead.createFinale(notehead, percFontName,
                                       2048, isSmufl);
                                    if (value > 0) {
                                       percs[index].setHalfNotehead(value);
                                       halfNoteheadSet[index] = true;
                                    }
                                 }
                              }
                              else if (DomTools.getText(type).equals("whole")) {
                                 if (!wholeNoteheadSet[index]) {
                                    int value = Notehead.createFinale(notehead, percFontName,
                                       4096, isSmufl);
                                    if (value > 0) {
                                       percs[index].setWholeNotehead(value);
                                       wholeNoteheadSet[index] = true;
                                    }
                                 }
                              }
                              else if (DomTools.getText(type).equals("breve")) {
                                 if (!dWholeNoteheadSet[index]) {
                                    int value = Notehead.createFinale(notehead, percFontName,
                                       8192, isSmufl);
                                    if (value > 0) {
                                       percs[index].setDWholeNotehead(value);
                                       dWholeNoteheadSet[index] = true;
                                    }
                                 }
                              }
                           }
                           else {
                              // Any type not counted as open fills the closed notehead slot.
                              if (!closedNoteheadSet[index]) {
                                 int value = Notehead.createFinale(notehead, percFontName,
                                    1024, isSmufl);
                                 if (value > 0) {
                                    percs[index].setClosedNotehead(value);
                                    closedNoteheadSet[index] = true;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Once any instrument reaches the third pass this stays true, so instruments handled
         // after it in the second pass may also take reserved slots.
         boolean overrideNoDrumStaff = false;
         
         /* iteratively assign MIDI notes to active values, preferably the MIDI note values
          * given in the MusicXML file, but with open slots on either side */
         boolean[] midiAssigned = new boolean[unpitchedCount];
         /* ..first pass: actual pitches */
         for (short i = 0; i < unpitchedCount; i++) {
            // Earlier instruments win: an instrument keeps its own MIDI slot only if no previous
            // instrument took it and no unmapped note reserved it.
            short midiIndex = percs[i].getMidiIndex();
            if (!notDrumStaff[midiIndex] && drumStaff[midiIndex] < 0) {
               drumStaff[midiIndex] = i;
               midiAssigned[i] = true;
            }
         }
         /* ..second pass: open spaces on either side */
         for (short i = 0; i < unpitchedCount; i++) {
            // The search widens one step each way, checking the lower slot first. E.g. a second
            // instrument on slot 38 tries 37, then 39, then 36 and 40, taking the first slot that
            // is free and not reserved.
            short midiIndex = percs[i].getMidiIndex();
            if (!midiAssigned[i]) {
               short midiUp = midiIndex, midiDown = midiIndex;
               while (!midiAssigned[i]) {
                  midiUp++;
                  midiDown--;
                  if (midiDown >= 0 && drumStaff[midiDown] < 0
                     && (!notDrumStaff[midiDown] || overrideNoDrumStaff))
                  {
                     drumStaff[midiDown] = i;
                     percs[i].setMidiIndex(midiDown);
                     midiAssigned[i] = true;
                  }
                  if (!midiAssigned[i] && midiUp < 128 && drumStaff[midiUp] < 0
                     && (!notDrumStaff[midiUp] || overrideNoDrumStaff))
                  {
                     drumStaff[midiUp] = i;
                     percs[i].setMidiIndex(midiUp);
                     midiAssigned[i] = true;
                  }
                  // Both directions have left 0-127, so the loop stops and the third pass decides.
                  if (midiDown < 0 && midiUp > 127) {
                     break;
                  }
               }
               /* ..third pass, if needed: ignore conflicts */
               if (!midiAssigned[i]) {
                  overrideNoDrumStaff = true;
                  // Takes the lowest free slot regardless of reservations; if all 128 slots are
                  // taken the instrument stays unassigned and gets no note definition.
                  for (short j = 0; j < 128; j++) {
                     if (drumStaff[j] < 0) {
                        drumStaff[j] = i;
                        percs[i].setMidiIndex(j);
                        midiAssigned[i] = true;
                        break;
                     }
                  }
               }
            }
         }

         /* create percussion map title */
         Element partName = DomTools.getFirstOfAll(scorePart, "part-name");
         // The map title is the part name; a failed title create ends the method before any staff
         // is changed.
         String percMapName = DomTools.getText(partName);
         PercussionMapTitle percussionMapTitle = new PercussionMapTitle(pdk, version);
         percussionMapTitle.setText(percMapName);
         boolean ok = percussionMapTitle.create((short)-1);
         if (!ok) return;
         short mapCmper = percussionMapTitle.getCmper();
         
         /* create percussion map notes in this cmper */
         int newMapCount = 0;
         PercussionNoteDef percussionNoteDef = new PercussionNoteDef(pdk, version);
         // Note definitions are created in MIDI slot order 0 to 127, not instrument order, and
         // only successful creates are counted.
         for (short i = 0; i < 128; i++) {
            int j = drumStaff[i];
            if (j >= 0) {
               percussionNoteDef.initFromPercussion(percs[j]);
               ok = percussionNoteDef.create(mapCmper, (short)-1);
               if (ok) {
                  newMapCount++;
               }
            }
         }
         
         /* point staff definition to map, and mark it as percussion */
         if (newMapCount > 0) {
            // The staff is pointed at the map only when at least one note definition was created.
            DrumStaff drumStaffSpec = new DrumStaff(pdk);
            short dsCmper = staffSpecs[0].getCmper();
            drumStaffSpec.setWhichDrumLib(mapCmper);
            ok = drumStaffSpec.create(dsCmper);
         }
         // From here on the staff is marked for percussion notes once the map title exists,
         // whatever the note count.
         staffSpecs[0].setPercussionNotes(true);

         /* use a custom music font if drum notation needs it */
         if (useCustomFont) {
            staffSpecs[0].setUsesMfont(true);
            staffSpecs[0].setMfont(FontInfo.fontNameToNum(pdk, version, percFont.getFontName()));
         }
         ok = staffSpecs[0].save();
         // Setting percussionStaff makes canTreatAsPercussion accept every staff of this part from
         // now on.
         percussionStaff = true;

      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml createPercussionMap");
      }
   }
   
   /**
    * Initialize and edit staff specification record from XML.
    */
   private void editStaffSpec (short index) {
      try {
         /* pre-requisites */
         if (part == null) return;
         
         // Without a score-part the instrument UUID and virtual-instrument steps are skipped; the
         // part element was already required above.
         if (scorePart != null) {
            
            /* instrument UUID */
            Element instrumentSound = DomTools.getFirstOfAll(scorePart, "instrument-sound");
            // instrument-sound picks the instrument UUID, with the ensemble flag when an ensemble
            // element appears anywhere in the score-part; without instrument-sound a default UUID
            // is used.
            boolean ensemble = DomTools.getFirstOfAll(scorePart, "ensemble") != null;
            byte[] instUuid = null;
            if (instrumentSound != null) {
               String xmlInstSound = DomTools.getText(instrumentSound);
               instUuid = InstUUID.uuidFromXml(xmlInstSound, ensemble);
            }
            else {
               instUuid = InstUUID.uuidDefaultInstrument();
            }
            if (instUuid != null) {
               staffSpecs[index].setInstUuid(instUuid);
               // Only an explicit instrument-sound counts toward the parent's tally and can set
               // mustBeMultiStaff; the default UUID does neither.
               if (instrumentSound != null) {
                  parent.setInstrumentSoundCount(parent.getInstrumentSoundCount() + 1);
                  mustBeMultiStaff = InstUUID.isMultiStaffInst(instUuid);
               }
            }
            
            /* VST flag */
            Element virtualInstrument = DomTools.getFirstOfAll(scorePart, "virtual-instrument");
            if (virtualInstrument != null) {
               parent.setVirtualInstrumentCount(parent.getVirtualInstrumentCount() + 1);
            }
         }
         
         /* clefs */
         Element measure = DomTools.getFirstOfAll(part, "measure");
         String sPrintKey = "";
         // Clef, key visibility, staff details, measure numbering and transposition are all read
         // from the part's first measure.
         if (measure != null) {
            
            /* clef */
            Element firstClef = null;
            // A single staff accepts a clef numbered 1 or unnumbered; with several staves the clef
            // must carry number equal to index + 1.
            if (staves == 1) {
               firstClef = DomTools.getFirstWithNumberOrNone(measure, "clef", index + 1);
            }
            else {
               firstClef = DomTools.getFirstWithAttr(measure, "clef", "number", index + 1);
            }
            if (firstClef != null) {
               // The percussion default clef comes from parent.getPercussionClef, except that one
               // music font named in the code fixes it at 4.
               if (parent.getMusicFont().getFontName().equals("GoldenAgeMusic")) {
                  clefs[index].setPercussionDefault((short)4);
               }
               else {
                  clefs[index].setPercussionDefault(parent.getPercussionClef());
               }
               short clefValue = clefs[index].createFinale(firstClef);
               staffSpecs[index].setClefs(clefValue);
               // Clef values 4 and 12 hide the key signature on this staff; a key print-object of
               // yes further down can show it again.
               if (clefValue == 4 || clefValue == 12) {
                  staffSpecs[index].setNegKey(true);
               }
               // staffLinePitch uses lineOffset as it stands here; for a non-five-line staff
               // loadStaffDetails recomputes it after setting the offset, which is why the clef is
               // read first.
               staffStepPitch[index] = clefs[index].staffStepReference();
               staffLinePitch[index] = new Pitch(staffStepPitch[index], lineOffset[index]);
            }
            
            /* key signature print-object */
            Element firstKey = DomTools.getFirstWithNumberOrNone(measure, "key", index + 1);
            // Only the print-object value is kept now; it is applied after the other staff
            // settings so it overrides the clef-based choice.
            if (firstKey != null) {
               sPrintKey = firstKey.getAttribute("print-object");
            }
         }
         
         /* instrument names */
         String newName = "";
         String newAbbr = "";
         // Names are filled only for single-staff parts; a multistaff part keeps empty staff
         // names, and initializeGroupSpec gives its group the part name instead.
         if (staves == 1) {
            Element partName = DomTools.getFirstChild(scorePart, "part-name");
            Element partNameDisplay = DomTools.getFirstChild(scorePart, "part-name-display");
            // The display form wins over plain part-name, and the placeholder text "MusicXML Part"
            // is never used as a name.
            if (partNameDisplay != null) {
               String thisName = NameDisplay.toFinaleString(partNameDisplay);
               if (!thisName.isEmpty() && !thisName.equals("MusicXML Part")) {
                  newName = thisName;
               }
               // print-object="no" hides the staff name in score and parts even when a display
               // text was found.
               if (partNameDisplay.getAttribute("print-object").equals("no")) {
                  staffSpecs[index].setNegNameScore(true);
                  staffSpecs[index].setShowNameParts(false);
               }
            }
            // Plain part-name is used only when no usable display name was found; its print-object
            // is applied the same way.
            if (newName.isEmpty() && partName != null) {
               String thisName = DomTools.getText(partName);
               if (!thisName.equals("MusicXML Part")) {
                  newName = thisName;
               }
               if (partName.getAttribute("print-object").equals("no")) {
                  staffSpecs[index].setNegNameScore(true);
                  staffSpecs[index].setShowNameParts(false);
               }
            }
            Element partAbbr = DomTools.getFirstChild(scorePart, "part-abbreviation");
            Element partAbbrDisplay = DomTools.getFirstChild(scorePart, "part-abbreviation-display");
            if (partAbbrDisplay != null) {
               String thisAbbr = NameDisplay.toFinaleString(partAbbrDisplay);
               if (!thisAbbr.isEmpty() && !thisAbbr.equals("MusicXML Part")) {
                  newAbbr = thisAbbr;
               }
               // A hidden abbreviation hides the whole name when there is no full name; when a
               // full name is still shown it only blanks the abbreviation.
               if (partAbbrDisplay.getAttribute("print-object").equals("no")) {
                  if (newName.isEmpty()) {
                     staffSpecs[index].setNegNameScore(true);
                     staffSpecs[index].setShowNameParts(false);
                  }
                  else if (!staffSpecs[index].isNegNameScore()) {
                     newAbbr = "";
                  }
               }
            }
            // Plain part-abbreviation follows the same rules when no display abbreviation was
            // usable.
            if (newAbbr.isEmpty() && partAbbr != null) {
               String thisAbbr = DomTools.getText(partAbbr);
               if (!thisAbbr.equals("MusicXML Part")) {
                  newAbbr = thisAbbr;
               }
               if (partAbbr.getAttribute("print-object").equals("no")) {
                  if (newName.isEmpty()) {
                     staffSpecs[index].setNegNameScore(true);
                     staffSpecs[index].setShowNameParts(false);
                  }
                  else if (!staffSpecs[index].isNegNameScore()) {
                     newAbbr = "";
                  }
               }
            }
         }
         // Names are written even when empty, so a reloaded staff spec loses any earlier names.
         staffSpecs[index].setFullNameText(newName);
         staffSpecs[index].setAbbrvNameText(newAbbr);        
         
         /* staff lines (assume initialized staff type of five lines) */
         if (measure != null) {
            // loadStaffDetails may set tabStaff, so the tablature check right after depends on
            // running it first.
            loadStaffDetails(measure, index);
         }
         
         /* tablature staff */
         if (tabStaff == index) {
            editTabStaffSpec(index);
         }
         
         /* hide time signature? */
         if (noTime) {
            // noTime and noClef are computed by initializeStaffSpecs before it calls this method.
            staffSpecs[index].setNegTimeScore(true);
            staffSpecs[index].setNegTimeParts(true);
         }
         
         /* hide clefs? */
         if (noClef) {
            staffSpecs[index].setNegClef(true);
         }
         
         /* hide key signature? */
         if (!sPrintKey.isEmpty()) {
            // An explicit key print-object overrides the clef-based choice made above; any other
            // value leaves that choice as it is.
            if (sPrintKey.equals("no")) {
               staffSpecs[index].setNegKey(true);
            }
            else if (sPrintKey.equals("yes")) {
               staffSpecs[index].setNegKey(false);
            }
         }
         
         /* inheritable full-staff attributes */
         staffSpecs[index].setAltShowOtherNotes(true);
         staffSpecs[index].setAltShowArtics(true);
         staffSpecs[index].setAltShowExpressions(true);
         staffSpecs[index].setAltShowLyrics(true);
         staffSpecs[index].setAltShowSmartShapes(true);
         staffSpecs[index].setAltShowOtherArtics(true);
         staffSpecs[index].setAltShowOtherExpressions(true);
         staffSpecs[index].setAltShowOtherLyrics(true);
         staffSpecs[index].setAltShowOtherSmartShapes(true);
         
         /* measure numbers */
         Element measureNumbering = DomTools.getFirstOfAll(measure, "measure-numbering");
         // The staff attribute is 1-based with default 1, so staff="2" targets index 1; every
         // other staff hides measure numbers.
         short staffTarget = 0;
         if (measureNumbering != null) {
            staffTarget = (short)(DomTools.getShortAttribute(measureNumbering, "staff", (short)1) - 1);
         }
         // Only the target staff applies the element; with no measure-numbering element at all,
         // every staff ends in the hiding branch below.
         if (measureNumbering != null && index == staffTarget) {
            String measureNumberingText = DomTools.getText(measureNumbering);
            String systemSetting = measureNumbering.getAttribute("system");
            // system and measure turn numbering on and record the value in the parent; the
            // multiple-rest attributes are copied only when present.
            if (measureNumberingText.equals("system")
               || measureNumberingText.equals("measure"))
            {
               parent.setMeasureNumbering(measureNumberingText);
               showMeasureNumbers = true;
               if (measureNumbering.hasAttribute("multiple-rest-always")) {
                  boolean multipleRestAlways = measureNumbering.getAttribute("multiple-rest-always").equals("yes");
                  parent.setMeasureNumberingMultipleRestAlways(multipleRestAlways);
               }
               if (measureNumbering.hasAttribute("multiple-rest-range")) {
                  boolean multipleRestRange = measureNumbering.getAttribute("multiple-rest-range").equals("yes");
                  parent.setMeasureNumberingMultipleRestRange(multipleRestRange);
               }
               // only-top and only-bottom set the parent's top or bottom flag and hide numbers on
               // this staff; any other system value shows them here.
               if (systemSetting.equals("only-top")) {
                  parent.setMeasureNumberingOnTop(true);
                  staffSpecs[index].setNegMnumb(true);
               }
               else if (systemSetting.equals("only-bottom")) {
                  parent.setMeasureNumberingOnBottom(true);
                  staffSpecs[index].setNegMnumb(true);
               }
               else {
                  staffSpecs[index].setNegMnumb(false);
               }
               // The part flagged as the first measure's top part also turns on top numbering; the
               // bottom part does so only when it has a single staff.
               if (number == parent.getFirstMeasureTopPartNumber()) {
                  parent.setMeasureNumberingOnTop(true);
               }
               else if (number == parent.getFirstMeasureBottomPartNumber()
                  && staves == 1)
               {
                  parent.setMeasureNumberingOnBottom(true);
               }
            }
            else {
               // none hides numbering here and clears the parent's top or bottom flag when this
               // part holds that position or the system attribute names it; any other text changes
               // nothing.
               if (measureNumberingText.equals("none")) {
                  noMeasureNumbers = true;
                  staffSpecs[index].setNegMnumb(true);
                  if (number == parent.getFirstMeasureTopPartNumber()
                     || systemSetting.equals("only-top"))
                  {
                     parent.setMeasureNumberingOnTop(false);
                  }
                  if (number == parent.getFirstMeasureBottomPartNumber()
                     || systemSetting.equals("only-bottom"))
                  {
                     parent.setMeasureNumberingOnBottom(false);
                  }
               }
            }
         }
         else {
            staffSpecs[index].setNegMnumb(true);
         }
         
         /* default font */
         DefaultFontPrefs fontPrefs = new DefaultFontPrefs(pdk, version);
         // One of three default font preference records is loaded: one for the tab staff, one when
         // percussionStaff is already set, one otherwise. In initializeStaffSpecs
         // createPercussionMap runs after every staff is edited, so a map made there does not
         // reach this choice.
         if (tabStaff == index) {
            fontPrefs.load((short)13);
         }
         else if (percussionStaff) {
            fontPrefs.load((short)28);
         }
         else {
            fontPrefs.load((short)24);
         }
         staffSpecs[index].setMfont(fontPrefs.getFont());
         short sizeEfx = SizeEfx.set(fontPrefs.getSize(), fontPrefs.getEfx());
         staffSpecs[index].setSizeEfx(sizeEfx);
         
         /* repeat dots? */
         if (index > 0) {
            // Only the top staff of the part shows repeat dots.
            staffSpecs[index].setNegRepeat(true);
         }

         /* transposition */
         Element firstTranspose = DomTools.getFirstOfAll(measure, "transpose");
         // A for-part element is the fallback when the first measure has no transpose element, and
         // isForPart records which one was found.
         boolean isForPart = false;
         if (firstTranspose == null) {
            firstTranspose = DomTools.getFirstOfAll(measure, "for-part");
            isForPart = true;
         }
         if (firstTranspose != null) {
            transpose.createFromXml(firstTranspose);
            staffSpecs[index].setTransposition(transpose.getFinaleValue());
            // A part-clef inside for-part becomes the staff's transposition clef.
            if (isForPart) {
               Element partClef = DomTools.getFirstChild(firstTranspose, "part-clef");
               if (partClef != null) {
                  Clef transposeClef = new Clef(pdk, version);
                  short transposeClefValue = transposeClef.createFinale(partClef);
                  staffSpecs[index].setTransposeClef(transposeClefValue);
                  staffSpecs[index].setSetToClef(true);
               }
            }

            /* vote about any octave transpositions */
            if (transpose.isOctaveTransposition()) {
               // An octave transposition votes for retaining octave transpositions when it came
               // from transpose, and against when it came from for-part.
               parent.addRetainOctaveTranspositionsVote (!isForPart);
            }
         }
         
         /* save current state of StaffSpec */
         staffSpecs[index].save();
                  
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml editStaffSpec");
      }
   }
   
   /**
    * Applies a fixed tablature layout: clef on the first system only, key and time hidden, no
    * rests, ties, stems, beams, dots or tuplets, and stem offsets that mirror each other up and
    * down. editStaffSpec calls it before its save, so these values are stored with the rest of the
    * staff.
    */
   private void editTabStaffSpec (short index) {
      try {
         staffSpecs[index].setClefFirstSysOnly(true);
         staffSpecs[index].setStemsFixedStart(true);
         staffSpecs[index].setStemsFixedEnd(true);
         staffSpecs[index].setStemStartFromStaff(true);
         staffSpecs[index].setShowRests(false);
         staffSpecs[index].setShowTies(false);
         staffSpecs[index].setNegKey(true);
         staffSpecs[index].setNegTimeScore(true);
         staffSpecs[index].setNegTimeParts(true);
         staffSpecs[index].setShowStems(false);
         staffSpecs[index].setShowBeams(false);
         staffSpecs[index].setShowDots(false);
         staffSpecs[index].setShowTuplets(false);
         staffSpecs[index].setRepeatDotsOff((short)-519);
         staffSpecs[index].setLineSpace(2304);
         staffSpecs[index].setVertTabNumOff(-1024);
         staffSpecs[index].setHorzStemOffUp(0);
         staffSpecs[index].setHorzStemOffDown(0);
         staffSpecs[index].setVertStemStartOffUp(1600);
         staffSpecs[index].setVertStemStartOffDown(-1600);
         staffSpecs[index].setVertStemEndOffUp(7360);
         staffSpecs[index].setVertStemEndOffDown(-7360);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml editTabStaffSpec");
      }
   }
   
   /**
    * Finds or creates the fret instrument for the tab staff's tuning and returns its cmper, or 0
    * when creating fails. The string count is the bottom line count loadStaffDetails stored just
    * before, and tabStaff must already be set.
    */
   private short findFretInst (NodeList tuning) {
      try {
         short strings = staffSpecs[tabStaff].getBotLines();
         short[] tuningData = new short[strings];
         
         /* load XML tuning data, or standard guitar tuning if absent */
         if (tuning == null) {
            tuningData[0] = 64; // E
            tuningData[1] = 59; // B
            tuningData[2] = 55; // G
            tuningData[3] = 50; // D
            tuningData[4] = 45; // A
            tuningData[5] = 40; // E
         }
         else {
            for (int i = 0; i < strings; i++) {
               Element e = (Element) tuning.item(i);
               int line = DomTools.getIntAttribute(e, "line");
               if (line >= 1 && line <= strings) {
                  tuningData[strings - line] = Pitch.midiNote(e);
               }
            }
         }
         
         /* see if string instrument exists */
         short cmper = FretInstrument.findMatch(pdk, version, tuningData);
         // An existing instrument with the same tuning is reused, so parts with equal tuning share
         // one fret instrument.
         if (cmper > 0) {
            return cmper;
         }
         
         /* create this string instrument */
         FretInstrument fi = new FretInstrument(pdk, version);
         fi.setNoOfStrings(strings);
         // The new instrument's name is a formatted message that takes the first staff's cmper as
         // its argument.
         Object[] arguments = new Object[] {
            (int)startStaff
         };
         String fiName = pdk.formatMessage("FretInstrumentName", arguments);
         fi.setName(fiName);
         fi.setNoOfFrets((short)30);
         fi.setSpeedyClef((short)5);
         for (int i = 0; i < strings; i++) {
            fi.setStringPitch(i, tuningData[i]);
         }
         boolean ok = fi.create((short)-1);
         return ok ? fi.getCmper() : (short)0;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml findFretInst");
      }
   }
   
   /**
    * Set up multistaff instrument group.
    */
   private boolean initializeMultiStaffInstGroup (short groupCmper) {
      try {
         // Handles at most three staves, numbered consecutively from startStaff; larger parts get
         // no instrument group and false. groupCmper is 0 when called for a single-staff
         // multistaff instrument.
         if (staves > 3) {
            return false;
         }
         MultiStaffInstGroup multiStaffGroup = new MultiStaffInstGroup(pdk);
         multiStaffGroup.setStaffNum1(startStaff);
         if (staves > 1) {
            multiStaffGroup.setStaffNum2((short)(startStaff + 1));
            if (staves > 2) {
               multiStaffGroup.setStaffNum3((short)(startStaff + 2));
            }
         }
         multiStaffGroup.setStaffGroupID(groupCmper);
         return multiStaffGroup.create((short)-1);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml initializeMultiStaffInstGroup");
      }
   }
   
   /**
    * Initialize class GroupSpec record at measure 1.
    */
   private short initializeGroupSpec () {
      try {

         /* group spec */
         GroupSpec groupSpec = new GroupSpec(pdk, version);
         // The group uses the parent's group-name font and spans this part's staves: with
         // startStaff 5 and 2 staves it covers staff 5 to 6.
         groupSpec.setGroupNameFont(parent.getGroupNameFont());
         groupSpec.setStartInst(startStaff);
         groupSpec.setEndInst((short)(startStaff + staves - 1));
         groupSpec.setBracID((short)3);
         
         /* bracket position from document preferences */
         if (version.GE(Version.FIN_26_2)) {
            // From FIN_26_2 on the bracket distance comes from the brace and bracket preferences,
            // before that from Settings14; on a failed load the spec keeps its default.
            PianoBraceBracketPrefs pianoBraceBracketPrefs = new PianoBraceBracketPrefs(pdk, version);
            if (pianoBraceBracketPrefs.load()) {
               groupSpec.setBracPos(pianoBraceBracketPrefs.getDefBracketPos());
            }
         }
         else {
            Settings14 settings14 = new Settings14(pdk);
            if (settings14.load()) {
               groupSpec.setBracPos(settings14.getGroupBracketDistance());
            }
            
         }
         
         /* span the entire piece */
         groupSpec.setStartMeas((short)1);
         // From measure 1 to 32767, the largest short, so the group covers every measure.
         groupSpec.setEndMeas((short)32767);
         
         /* style */
         groupSpec.setBarlineStyle((short)1024);
         groupSpec.setOptRemoveWhenAllEmpty(true);
         
         /* get group name and abbrv*/
         Element xmlPartName = DomTools.getFirstChild(scorePart, "part-name");
         Element xmlPartAbrv = DomTools.getFirstChild(scorePart, "part-abbreviation");
         if (xmlPartName != null) {
            String partName = DomTools.getText(xmlPartName);
            // Name offsets come from staff preferences or Settings79 depending on version, and
            // only when a real name was given.
            if (!partName.equals("MusicXML Part")) {
               groupSpec.setFullNameText(partName);
               if (version.GE(Version.FIN_26_2)) {
                  StaffPrefs staffPrefs = new StaffPrefs(pdk, version);
                  staffPrefs.load();
                  groupSpec.setFullNameXadj(staffPrefs.getGroupNameFullPosHorzOff());
                  groupSpec.setFullNameYadj(staffPrefs.getGroupNameFullPosVertOff());
               }
               else {
                  Settings79 settings79 = new Settings79(pdk);
                  settings79.load();
                  groupSpec.setFullNameXadj(settings79.getGroupFullHorizAdjust());
                  groupSpec.setFullNameYadj(settings79.getGroupFullVertAdjust());
               }
            }
            if (xmlPartName.getAttribute("print-object").equals("no")) {
               groupSpec.setHideName(true);
            }
         }
         if (xmlPartAbrv != null) {
            String partAbrv = DomTools.getText(xmlPartAbrv);
            if (!partAbrv.equals("MusicXML Part")) {
               groupSpec.setAbrvNameText(partAbrv);
               if (version.GE(Version.FIN_26_2)) {
                  StaffPrefs staffPrefs = new StaffPrefs(pdk, version);
                  staffPrefs.load();
                  groupSpec.setAbrvNameXadj(staffPrefs.getGroupNameAbbrvPosHorzOff());
                  groupSpec.setAbrvNameYadj(staffPrefs.getGroupNameAbbrvPosVertOff());
               }
               else {
                  Settings80 settings80 = new Settings80(pdk);
                  settings80.load();
                  groupSpec.setAbrvNameXadj(settings80.getGroupAbrvHorizAdjust());
                  groupSpec.setAbrvNameYadj(settings80.getGroupAbrvVertAdjust());
               }
            }
            // Same rule as staff abbreviations: a hidden abbreviation with no part-name hides the
            // group name; otherwise it blanks the abbreviation unless the name is already hidden.
            if (xmlPartAbrv.getAttribute("print-object").equals("no")) {
               if (xmlPartName == null) {
                  groupSpec.setHideName(true);
               }
               else if (!groupSpec.isHideName()) {
                  groupSpec.setAbrvNameText("");
               }
            }
         }

         /* and create! */
         boolean groupCreated = groupSpec.create((short)0, (short)-1);
         // Returns 0 when creation fails, and initializeStaffSpecs then skips the instrument
         // group.
         if (!groupCreated) return 0;
         return groupSpec.getCmper2();
         
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml initializeGroupSpec");
      }
   }
   
   
   /**
    * Builds a lookup key from a words element's style and text, or "" for null or a non-words
    * element. Letters b, i, u, t mark bold, italic, underline and line-through, then n plus a font
    * number if the family resolves. E.g. bold italic "cresc." in a font numbered 3 gives
    * "wordsbin3-cresc.-endwords".
    */
   private String getWordsName (Element el) {
      try {
         if (el == null) return "";
         if (!el.getTagName().equals("words")) return "";
         StringBuilder words = new StringBuilder("words");
         String attr = el.getAttribute("font-weight");
         if (attr.equals("bold")) {
            words.append('b');
         }
         attr = el.getAttribute("font-style");
         if (attr.equals("italic")) {
            words.append('i');
         }
         // underline and line-through count only when their integer value is above 0.
         if (DomTools.getIntAttribute(el, "underline") > 0) {
            words.append('u');
         }
         if (DomTools.getIntAttribute(el, "line-through") > 0) {
            words.append('t');
         }
         
         // Families the font check rejects are blanked, so the key carries no font number for
         // them.
         String fontFamily = FontInfo.newFontName(el.getAttribute("font-family"), false);
         if (FinaleFont.isSibeliusFont(fontFamily)) {
            fontFamily = "";
         }

         /* add the font number for this font, if one exists */
         if (!fontFamily.isEmpty()) {
            FontInfo fontInfo = new FontInfo(pdk, version);
            boolean fontOK = fontInfo.loadFontNameEncoding(
               fontFamily, pdk.getUnicodeEncoding());
            if (fontOK) {
               short newFontNumber = fontInfo.getCmper();
               if (newFontNumber > 0) {
                  words.append("n");
                  words.append(newFontNumber);
               }
            }
         }
         
         /* add the text and the end string */
         words.append('-');
         words.append(DomTools.getText(el));
         words.append("-endwords");
         return words.toString();
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml getWordsName");
      }
   }
   
   /**
    * Load a guitar bend curve.
    */
   private void loadBendCurve (
      InputBend bend, Entry startEntry, short startMeas, Entry endEntry, short endMeas)
   {
      try {
         // Bends use level 0 and are written at once, so each bend is loaded before the next one
         // reuses the slot.
         short level = 0;
         short inst = pdk.slotToInst(bend.getStaffSlot());
         bendCurves.setShapeType(level, (short)28);
         bendCurves.setStartMeas(level, startMeas);
         bendCurves.setStartInst(level, inst);
         bendCurves.setStartEntry(level, startEntry.getEntnum());
         bendCurves.setEndMeas(level, endMeas);
         bendCurves.setEndInst(level, inst);
         bendCurves.setEndEntry(level, endEntry.getEntnum());
         // A pre-bend puts its own note at the end and looks for the closest note in the start
         // entry; a normal bend does the reverse.
         if (bend.isPreBend()) {
            bendCurves.setEndNoteID(level, bend.getNoteID());
            bendCurves.setStartNoteID(level, bend.findClosestNoteID(endEntry, startEntry));
         }
         else {
            bendCurves.setStartNoteID(level, bend.getNoteID());
            bendCurves.setEndNoteID(level, bend.findClosestNoteID(startEntry, endEntry));
         }
         bendCurves.setLineStyleID(level, SmartShape.getGuitarBendLineID());
         bendCurves.setDone(level, true);
         bendCurves.load(level);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadBendCurve");
      }
   }

   
   /**
    * Load a guitar bend hat.
    */
   private void loadBendHat (
      InputBend bend, Entry startEntry, short startMeas, Entry endEntry, short endMeas)
   {
      try {
         // Same level-0 scheme as loadBendCurve, but anchored to entries only, with no note ids or
         // line style.
         short level = 0;
         short inst = pdk.slotToInst(bend.getStaffSlot());
         bendHats.setShapeType(level, (short)27);
         bendHats.setStartMeas(level, startMeas);
         bendHats.setStartInst(level, inst);
         bendHats.setStartEntry(level, startEntry.getEntnum());
         bendHats.setEndMeas(level, endMeas);
         bendHats.setEndInst(level, inst);
         bendHats.setEndEntry(level, endEntry.getEntnum());
         bendHats.setDone(level, true);
         bendHats.load(level);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadBendHat");
      }
   }
   
   /**
    * Create a bend hat or curve from this XML bend.
    */
   private void loadInputBend (InputBend bend) {
      try {
         // Loads the bend's measure entries; a pre-bend needs the entry before the bent one and a
         // normal bend the one after, each looked up in a neighboring measure when the bend sits
         // at an edge.
         Tgf tgf = new Tgf(pdk, version);
         Tgf startTgf = null;
         Tgf endTgf = null;
         tgf.load(bend.getIuList(), bend.getStaffSlot(), bend.getMeas(), bend.getLayer(), false);
         short entryIndex = bend.getEntryIndex();
         Entry startEntry = null;
         Entry endEntry = null;
         short startMeas = bend.getMeas();
         short endMeas = bend.getMeas();
         if (bend.isPreBend()) {
            endEntry = tgf.getEntry(entryIndex);
            // For entry 0 of a pre-bend the start is the last entry of the previous measure; in
            // measure 1 there is none, so the bend is dropped.
            if (entryIndex > 0) {
               startEntry = tgf.getEntry(entryIndex - 1);
            }
            else if (bend.getMeas() > 1) {
               startTgf = new Tgf(pdk, version);
               startMeas = (short)(bend.getMeas() - 1);
               startTgf.load(bend.getIuList(), bend.getStaffSlot(),
                  startMeas, bend.getLayer(), false);
               if (startTgf.getNumEntries() > 0) {
                  startEntry = startTgf.getEntry(startTgf.getNumEntries() - 1);
               }
            }
         }
         else {
            startEntry = tgf.getEntry(bend.getEntryIndex());
            // For the last entry the end is the first entry of the next measure, unless this is
            // the score's last measure.
            if (entryIndex < tgf.getNumEntries() - 1) {
               endEntry = tgf.getEntry(entryIndex + 1);
            }
            else if (bend.getMeas() < parent.getMeasures()) {
               endTgf = new Tgf(pdk, version);
               endMeas = (short)(bend.getMeas() + 1);
               endTgf.load(bend.getIuList(), bend.getStaffSlot(),
                  endMeas, bend.getLayer(), false);
               if (endTgf.getNumEntries() > 0) {
                  endEntry = endTgf.getEntry(0);
               }
            }
         }
         
         /* give up if a start entry or an end entry could not be found */
         if (startEntry != null && endEntry != null) {
            // Shape type 27 goes to loadBendHat and 28 to loadBendCurve; any other type produces
            // no shape.
            switch (bend.getShapeType()) {
               case 27:
                  loadBendHat(bend, startEntry, startMeas, endEntry, endMeas);
                  break;
               case 28:
                  loadBendCurve(bend, startEntry, startMeas, endEntry, endMeas);
                  break;
            }
         }
         // Every Tgf loaded here is freed, including when no shape was made.
         tgf.free();
         if (startTgf != null) startTgf.free();
         if (endTgf != null) endTgf.free();
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadInputBend");
      }
   }
   
   /**
    * Save the part's bends.
    */
   private void loadInputBends () {
      for (InputBend bend: inputBends) {
         loadInputBend(bend);
      }
   }
   
   /**
    * Load a bracket line. (See loadMeasureShape for arguments.)
    */
   private void loadBracket (
      Element bracket, Element words, short staff, int edus, String placement, int offset)
   {
      try {
         String type = bracket.getAttribute("type");
         // number is 1-based with default 1, so number 1 uses level 0; values outside 1 to 16 are
         // ignored.
         int level = DomTools.getIntAttribute(bracket, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         String lineEnd = bracket.getAttribute("line-end");
         String dashLength = "";
         String spaceLength = "";
         // Dash and space lengths are read only for import version 30 and later; before that they
         // stay empty and never reach the line name.
         if (parent.getImportVersion() >= 30) {
            dashLength = bracket.getAttribute("dash-length");
            spaceLength = bracket.getAttribute("space-length");
         }
         // A start fills the start fields and zeroes the end ones, so stale data from a previous
         // bracket on this level cannot leak into the stop.
         if (type.equals("start")) {
            String lineType = DomTools.getAttributeWithDefault(bracket, "line-type", "solid");
            String words1 = getWordsName(words);
            brackets.setShapeType(level, SmartShape.getStartLineType(lineType, lineEnd));
            brackets.setStartMeas(level, finaleMeasure);
            brackets.setStartInst(level, inst);
            brackets.setStartEdu(level, Position.getFinaleX(bracket, edus, offset, divisions));
            brackets.setStartEvpuX(level, (short)0);
            brackets.setStartEvpuY(level, Position.getFinaleY(bracket, placement,
               staffPercent, staffLines[staff]));
            brackets.setEndMeas(level, (short)0);
            brackets.setEndInst(level, (short)0);
            brackets.setEndEdu(level, 0);
            brackets.setEndEvpuX(level, (short)0);
            brackets.setEndEvpuY(level, (short)0);
            brackets.setHeight1(level, (short)0);
            // The line name encodes words, line type, lengths and line end; e.g. no words, dashed,
            // dash-length 5 and line-end up give "bracket-dashed-dash5-start-up".
            StringBuilder lineName = new StringBuilder();
            if (!words1.isEmpty()) {
               lineName.append(words1);
               lineName.append('-');
            }
            lineName.append("bracket-");
            lineName.append(lineType);
            if (!dashLength.isEmpty()) {
               lineName.append("-dash");
               lineName.append(dashLength);
            }
            if (!spaceLength.isEmpty()) {
               lineName.append("-space");
               lineName.append(spaceLength);
            }
            lineName.append("-start-");
            lineName.append(lineEnd);
            brackets.setLineName(level, lineName.toString());
         }
         else if (type.equals("stop")) {
            brackets.setEndMeas(level, finaleMeasure);
            brackets.setEndInst(level, inst);
            brackets.setEndEdu(level, Position.getFinaleX(bracket, edus, offset, divisions));
            // Without an explicit height the end copies the start, giving a horizontal line; with
            // one, makeHorz holds only when both heights match.
            if (Position.hasFinaleY(bracket)) {
               brackets.setEndEvpuY(level, Position.getFinaleY(bracket, placement,
                  staffPercent, staffLines[staff]));
               brackets.setMakeHorz(level, brackets.getStartEvpuY(level) == brackets.getEndEvpuY(level));
            }
            else {
               brackets.setEndEvpuY(level, brackets.getStartEvpuY(level));
               brackets.setMakeHorz(level, true);
            }
            // The stop appends its own line end, e.g. "...-start-up-stop-down", and
            // SmartShape.getEndLineType then looks for a built-in type for the full name.
            brackets.setLineName(level, brackets.getLineName(level) + "-stop-" + lineEnd);
            String lineName = brackets.getLineName(level);
            brackets.setShapeType(level, SmartShape.getEndLineType(lineName));
            // No built-in match: reuse a custom line cached under this name in the parent, or
            // create and cache one; if both fail the shape type becomes -1.
            if (brackets.getShapeType(level) == -1) {
               short lsCmper = parent.getCustomLines().getOrDefault(lineName, (short)0);
               CustomLineDefinition customLine = null;
               if (lsCmper <= 0) {
                  customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
                  if (customLine != null) {
                     lsCmper = customLine.getCmper();
                     parent.getCustomLines().put(lineName, lsCmper);
                  }
               }
               if (lsCmper > 0) {
                  brackets.setShapeType(level, (short)29);
                  brackets.setLineStyleID(level, lsCmper);
               }
               else {
                  brackets.setShapeType(level, (short)-1);
               }
            }
            brackets.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadBracket");
      }
   }
   
   /**
    * Same start and stop scheme as loadBracket, but the base shape type is 10 and a custom line is
    * sought only when the built name is non-empty.
    */
   private void loadDashes (
      Element dashes, Element words, short staff, int edus, String placement, int offset)
   {
      try {
         String type = dashes.getAttribute("type");
         int level = DomTools.getIntAttribute(dashes, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         String dashesName = getWordsName(words);
         String dashLength = "";
         String spaceLength = "";
         if (parent.getImportVersion() >= 30) {
            dashLength = dashes.getAttribute("dash-length");
            spaceLength = dashes.getAttribute("space-length");
         }
         if (type.equals("start")) {
            this.dashes.setShapeType(level, (short)10);
            this.dashes.setStartMeas(level, finaleMeasure);
            this.dashes.setStartInst(level, inst);
            this.dashes.setStartEdu(level, Position.getFinaleX(dashes, edus, offset, divisions));
            this.dashes.setStartEvpuX(level, (short)0);
            this.dashes.setStartEvpuY(level, Position.getFinaleY(dashes, placement,
               staffPercent, staffLines[staff]));
            this.dashes.setEndMeas(level, (short)0);
            this.dashes.setEndInst(level, (short)0);
            this.dashes.setEndEdu(level, 0);
            this.dashes.setEndEvpuX(level, (short)0);
            this.dashes.setEndEvpuY(level, (short)0);
            this.dashes.setHeight1(level, (short)0);
            // Words give "<words>-dashes"; lengths add "-dash<n>" and "-space<n>", prefixed by
            // "dashes" when nothing came before, e.g. dash-length 4 alone gives "dashes-dash4".
            // Plain dashes leave the name empty and keep type 10.
            StringBuilder lineNameBuf = new StringBuilder();
            if (!dashesName.isEmpty()) {
               lineNameBuf.append(dashesName);
               lineNameBuf.append("-dashes");
            }
            if (!dashLength.isEmpty()) {
               if (lineNameBuf.length() == 0) {
                  lineNameBuf.append("dashes");
               }
               lineNameBuf.append("-dash");
               lineNameBuf.append(dashLength);
            }
            if (!spaceLength.isEmpty()) {
               if (lineNameBuf.length() == 0) {
                  lineNameBuf.append("dashes");
               }
               lineNameBuf.append("-space");
               lineNameBuf.append(spaceLength);
            }
            this.dashes.setLineName(level, lineNameBuf.toString());
         }
         else if (type.equals("stop")) {
            this.dashes.setEndMeas(level, finaleMeasure);
            this.dashes.setEndInst(level, inst);
            this.dashes.setEndEdu(level, Position.getFinaleX(dashes, edus, offset, divisions));
            if (Position.hasFinaleY(dashes)) {
               this.dashes.setEndEvpuY(level, Position.getFinaleY(dashes, placement,
                  staffPercent, staffLines[staff]));
               this.dashes.setMakeHorz(level, this.dashes.getStartEvpuY(level)
                  == this.dashes.getEndEvpuY(level));
            }
            else {
               this.dashes.setEndEvpuY(level, this.dashes.getStartEvpuY(level));
               this.dashes.setMakeHorz(level, true);
            }
            String lineName = this.dashes.getLineName(level);
            if (!lineName.isEmpty()) {
               short lsCmper = parent.getCustomLines().getOrDefault(lineName, (short)0);
               CustomLineDefinition customLine = null;
               if (lsCmper <= 0) {
                  customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
                  if (customLine != null) {
                     lsCmper = customLine.getCmper();
                     parent.getCustomLines().put(lineName, lsCmper);
                  }
               }
               if (lsCmper > 0) {
                  this.dashes.setShapeType(level, (short)29);
                  this.dashes.setLineStyleID(level, lsCmper);
               }
               else {
                  this.dashes.setShapeType(level, (short)-1);
               }
            }
            this.dashes.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadDashes");
      }
   }
      
   /**
    * Starts or stops an octave-shift line and records the octave change it causes, which
    * getOctaveAdd later reports for pitch reading.
    */
   private void loadOctaveShift (Element octaveShift, short staff, int edus, String placement, int offset) {
      try {
         String type = octaveShift.getAttribute("type");
         int level = DomTools.getIntAttribute(octaveShift, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         int size = DomTools.getIntAttribute(octaveShift, "size");
         // A stop closes the level and bounds the active shift in octaveAdd from the stored start
         // measure and position to here, before writing the shape.
         if (type.equals("stop")) {
            octaveShifts.setEndMeas(level, finaleMeasure);
            octaveShifts.setEndInst(level, inst);
            octaveShifts.setEndEdu(level, Position.getFinaleX(octaveShift, edus, offset, divisions));
            octaveShifts.setEndEvpuY(level, octaveShifts.getStartEvpuY(level));
            octaveShifts.setMakeHorz(level, true);
            octaveAdd.bound(staff,
               octaveShifts.getStartMeas(level), octaveShifts.getStartEdu(level),
               octaveShifts.getEndMeas(level), octaveShifts.getEndEdu(level));
            octaveShifts.load(level);
         }
         else {
            int thisAdd = 0;
            // down with size 8 or 15 records -1 or -2 octaves and up records +1 or +2; any other
            // size gets shape type -1 and no change.
            if (type.equals("down")) {
               if (size == 8) {
                  octaveShifts.setShapeType(level, (short)5);
                  thisAdd = -1;
               }
               else if (size == 15) {
                  octaveShifts.setShapeType(level, (short)21);
                  thisAdd = -2;
               }
               else {
                  octaveShifts.setShapeType(level, (short)-1);
                  thisAdd = 0;
               }
            }
            else if (type.equals("up")) {
               if (size == 8) {
                  octaveShifts.setShapeType(level, (short)4);
                  thisAdd = 1;
               }
               else if (size == 15) {
                  octaveShifts.setShapeType(level, (short)20);
                  thisAdd = 2;
               }
               else {
                  octaveShifts.setShapeType(level, (short)-1);
                  thisAdd = 0;
               }
            }
            else {
               /* neither up nor down: no shape and no octave change */
               octaveShifts.setShapeType(level, (short)-1);
               thisAdd = 0;
            }
            octaveShifts.setStartMeas(level, finaleMeasure);
            octaveShifts.setStartInst(level, inst);
            octaveShifts.setStartEdu(level, Position.getFinaleX(octaveShift, edus, offset, divisions));
            octaveShifts.setStartEvpuX(level, (short)0);
            octaveShifts.setStartEvpuY(level, Position.getFinaleY(octaveShift, placement,
               staffPercent, staffLines[staff]));
            octaveShifts.setEndMeas(level, (short)0);
            octaveShifts.setEndInst(level, (short)0);
            octaveShifts.setEndEdu(level, 0);
            octaveShifts.setEndEvpuX(level, (short)0);
            octaveShifts.setEndEvpuY(level, (short)0);
            octaveShifts.setHeight1(level, (short)0);
            // The start's dash and space lengths are passed to the parent as votes.
            parent.addDashSpaceLengthVotes(octaveShift);
            // The change takes effect from this measure at the start position just computed.
            octaveAdd.activate(thisAdd,
               staff,
               finaleMeasure, octaveShifts.getStartEdu(level));
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadOctaveShift");
      }
   }
   
   /**
    * Turns pedal marks into custom-line shapes: start and resume open a line, change closes the
    * current line and opens a new one, stop and discontinue close it.
    */
   private void loadPedal (Element pedal, short staff, int edus, String placement, int offset) {
      try {
         String type = pedal.getAttribute("type");
         int level = DomTools.getIntAttribute(pedal, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short relativeX = DomTools.getShortAttribute(pedal, "relative-x", (short)0);
         // relative-x is scaled by Position's evpu factor and truncated to a short.
         relativeX = (short)(int)(relativeX * Position.getEvpuFactor());
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         switch (type) {
            case "start":
               pedals.setShapeType(level, (short)29);
               // The start line is created once and its id kept in the parent; if creating it
               // fails the pedal is dropped.
               if (parent.getPedalStartLineID() <= 0) {
                  PedalLine pedalLine = PedalLine.createNewLine(pdk, version,
                     PedalLine.PedalType.START, PedalLine.PedalType.NONE);
                  short pedalStartLineID = pedalLine.getCustomLineCmper();
                  if (pedalStartLineID <= 0) return;
                  parent.setPedalStartLineID(pedalStartLineID);
               }
               pedals.setLineStyleID(level, parent.getPedalStartLineID());
               pedals.setStartMeas(level, finaleMeasure);
               pedals.setStartInst(level, inst);
               pedals.setStartEdu(level, Position.getFinaleX(pedal, edus, offset, divisions));
               pedals.setStartEvpuX(level, relativeX);
               pedals.setStartEvpuY(level, Position.getFinaleY(pedal, placement,
                  staffPercent, staffLines[staff]));
               pedals.setEndMeas(level, (short)0);
               pedals.setEndInst(level, (short)0);
               pedals.setEndEdu(level, 0);
               pedals.setEndEvpuX(level, (short)0);
               pedals.setEndEvpuY(level, (short)0);
               pedals.setHeight1(level, (short)0);
               break;
            case "resume":
               pedals.setShapeType(level, (short)29);
               // A resume reuses the parent's solid line id, creating and storing one if it is
               // missing.
               short pedalResumeLineID = parent.getLineID("solid");
               if (pedalResumeLineID <= 0) {
                  PedalLine pedalLine = PedalLine.createNewLine(pdk, version,
                     PedalLine.PedalType.NONE, PedalLine.PedalType.NONE);
                  pedalResumeLineID = pedalLine.getCustomLineCmper();
                  if (pedalResumeLineID <= 0) return;
                  parent.setLineID("solid", pedalResumeLineID);
               }
               pedals.setLineStyleID(level, pedalResumeLineID);
               pedals.setStartMeas(level, finaleMeasure);
               pedals.setStartInst(level, inst);
               pedals.setStartEdu(level, Position.getFinaleX(pedal, edus, offset, divisions));
               pedals.setStartEvpuX(level, relativeX);
               pedals.setStartEvpuY(level, Position.getFinaleY(pedal, placement,
                  staffPercent, staffLines[staff]));
               pedals.setEndMeas(level, (short)0);
               pedals.setEndInst(level, (short)0);
               pedals.setEndEdu(level, 0);
               pedals.setEndEvpuX(level, (short)0);
               pedals.setEndEvpuY(level, (short)0);
               pedals.setHeight1(level, (short)0);
               break;
            case "change":
               pedals.setEndMeas(level, finaleMeasure);
               pedals.setEndInst(level, inst);
               pedals.setEndEdu(level, Position.getFinaleX(pedal, edus, offset, divisions));
               // The closing segment ends 12 units left of the change mark's x offset.
               pedals.setEndEvpuX(level, (short)(relativeX - 12));
               // An explicit end height is used only when start and end share a measure; otherwise
               // the end copies the start height and the line is made horizontal.
               if (Position.hasFinaleY(pedal)
                  && pedals.getStartMeas(level) == pedals.getEndMeas(level))
               {
                  pedals.setEndEvpuY(level, Position.getFinaleY(pedal, placement,
                     staffPercent, staffLines[staff]));
                  pedals.setMakeHorz(level, pedals.getStartEvpuY(level) == pedals.getEndEvpuY(level));
               }
               else {
                  pedals.setEndEvpuY(level, pedals.getStartEvpuY(level));
                  pedals.setMakeHorz(level, true);
               }
               // The closing segment's height is kept before it is written, so the new segment can
               // start at the same height when the change has no vertical position.
               short oldStartEvpuY = pedals.getStartEvpuY(level);
               pedals.load(level);
               pedals.setShapeType(level, (short)29);
               if (parent.getPedalChangeLineID() <= 0) {
                  PedalLine pedalLine = PedalLine.createNewLine(pdk, version,
                     PedalLine.PedalType.CHANGE, PedalLine.PedalType.NONE);
                  short pedalChangeLineID = pedalLine.getCustomLineCmper();
                  if (pedalChangeLineID <= 0) return;
                  parent.setPedalChangeLineID(pedalChangeLineID);
               }
               pedals.setLineStyleID(level, parent.getPedalChangeLineID());
               pedals.setStartMeas(level, finaleMeasure);
               pedals.setStartInst(level, inst);
               pedals.setStartEdu(level, Position.getFinaleX(pedal, edus, offset, divisions));
               pedals.setStartEvpuX(level, relativeX);
               if (Position.hasFinaleY(pedal)) {
                  pedals.setStartEvpuY(level, Position.getFinaleY(pedal, placement,
                     staffPercent, staffLines[staff]));
               }
               else {
                  pedals.setStartEvpuY(level, oldStartEvpuY);
               }
               pedals.setEndMeas(level, (short)0);
               pedals.setEndInst(level, (short)0);
               pedals.setEndEdu(level, 0);
               pedals.setEndEvpuX(level, (short)0);
               pedals.setEndEvpuY(level, (short)0);
               break;
            case "stop":
               // The stop line style depends on how the line opened: start, change or resume each
               // have their own stop variant, created once and stored in the parent. A line with
               // any other style keeps it.
               if (pedals.getLineStyleID(level) == parent.getPedalStartLineID()) {
                  if (parent.getPedalStartStopLineID() == 0) {
                     PedalLine pedalLine = PedalLine.createNewLine(pdk, version,
                        PedalLine.PedalType.START, PedalLine.PedalType.STOP);
                     short pedalStartStopLineID = pedalLine.getCustomLineCmper();
                     if (pedalStartStopLineID <= 0) return;
                     parent.setPedalStartStopLineID(pedalStartStopLineID);
                  }
                  pedals.setLineStyleID(level, parent.getPedalStartStopLineID());
               }
               else if (pedals.getLineStyleID(level) == parent.getPedalChangeLineID()) {
                  if (parent.getPedalChangeStopLineID() == 0) {
                     PedalLine pedalLine = PedalLine.createNewLine(pdk, version,
                        PedalLine.PedalType.CHANGE, PedalLine.PedalType.STOP);
                     short pedalChangeStopLineID = pedalLine.getCustomLineCmper();
                     if (pedalChangeStopLineID <= 0) return;
                     parent.setPedalChangeStopLineID(pedalChangeStopLineID);
                  }
                  pedals.setLineStyleID(level, parent.getPedalChangeStopLineID());
               }
               else if (pedals.getLineStyleID(level) == parent.getLineID("solid")) {
                  if (parent.getPedalResumeStopLineID() == 0) {
                     PedalLine pedalLine = PedalLine.createNewLine(pdk, version,
                        PedalLine.PedalType.NONE, PedalLine.PedalType.STOP);
                     short pedalResumeStopLineID = pedalLine.getCustomLineCmper();
                     if (pedalResumeStopLineID <= 0) return;
                     parent.setPedalResumeStopLineID(pedalResumeStopLineID);
                  }
                  pedals.setLineStyleID(level, parent.getPedalResumeStopLineID());
               }
               pedals.setEndMeas(level, finaleMeasure);
               pedals.setEndInst(level, inst);
               pedals.setEndEdu(level, Position.getFinaleX(pedal, edus, offset, divisions));
               pedals.setEndEvpuX(level, relativeX);
               if (Position.hasFinaleY(pedal)
                  && pedals.getStartMeas(level) == pedals.getEndMeas(level))
               {
                  pedals.setEndEvpuY(level, Position.getFinaleY(pedal, placement,
                     staffPercent, staffLines[staff]));
                  pedals.setMakeHorz(level, pedals.getStartEvpuY(level) == pedals.getEndEvpuY(level));
               }
               else {
                  pedals.setEndEvpuY(level, pedals.getStartEvpuY(level));
                  pedals.setMakeHorz(level, true);
               }
               pedals.load(level);
               break;
            // discontinue closes the line exactly like stop but keeps the current line style.
            case "discontinue":
               pedals.setEndMeas(level, finaleMeasure);
               pedals.setEndInst(level, inst);
               pedals.setEndEdu(level, Position.getFinaleX(pedal, edus, offset, divisions));
               pedals.setEndEvpuX(level, relativeX);
               if (Position.hasFinaleY(pedal)
                  && pedals.getStartMeas(level) == pedals.getEndMeas(level))
               {
                  pedals.setEndEvpuY(level, Position.getFinaleY(pedal, placement,
                     staffPercent, staffLines[staff]));
                  pedals.setMakeHorz(level, pedals.getStartEvpuY(level) == pedals.getEndEvpuY(level));
               }
               else {
                  pedals.setEndEvpuY(level, pedals.getStartEvpuY(level));
                  pedals.setMakeHorz(level, true);
               }
               pedals.load(level);
               break;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadPedal");
      }
   }
   
   /**
    * Load staff details such as staff lines, tablature tuning, capo and size.
    */
   private void loadStaffDetails (Element measure, short index) {
      try {
         NodeList tuning = null;
         short lines = 0;
         short capo = 0;
         int staffSize = 0;
         boolean hasScaling = false;
         String staffType = "";
         boolean tabInXml = false;
         boolean tabInFinale = false;
         boolean letterFrets = false;
         // Several staff-details may apply: for each field the first non-zero or non-empty value
         // wins, while show-frets takes its value from the last one read.
         NodeList allDetails = measure.getElementsByTagName("staff-details");
         int len = allDetails.getLength();
         for (int i = 0; i < len; i++) {
            Element details = (Element)allDetails.item(i);
            // With several staves only details numbered index + 1 count; a single staff accepts
            // every staff-details in the measure.
            if (staves > 1 && DomTools.getIntAttribute(details, "number") != index + 1) {
               continue;
            }
            if (tuning == null || tuning.getLength() == 0) {
               tuning = details.getElementsByTagName("staff-tuning");
               if (tuning.getLength() == 0) {
                  tuning = null;
               }
            }
            if (capo == 0) {
               Element e = DomTools.getFirstChild(details, "capo");
               if (e != null) {
                  capo = DomTools.getShortText(e);
               }
            }
            if (lines == 0) {
               Element e = DomTools.getFirstChild(details, "staff-lines");
               if (e != null) {
                  lines = DomTools.getShortText(e);
               }
            }
            if (staffSize == 0) {
               Element e = DomTools.getFirstChild(details, "staff-size");
               if (e != null) {
                  staffSize = DomTools.getIntText(e, 100);
                  hasScaling = e.hasAttribute("scaling");
               }
            }
            if (staffType.isEmpty()) {
               Element e = DomTools.getFirstChild(details, "staff-type");
               if (e != null) {
                  staffType = DomTools.getText(e);
               }
            }
            String showFrets = details.getAttribute("show-frets");
            letterFrets = showFrets.equals("letters");
         }
         
         /* apply default staff size for cue or ossia staves */
         if (staffSize == 0 && (staffType.equals("cue") || staffType.equals("ossia"))) {
            staffSize = 75;
         }
                  
         /* load tablature */
         if (tabStaff < 0) {
            // Only the first qualifying staff becomes the tab staff; once tabStaff is set this
            // block is skipped for later staves.
            short possibleTabClef = staffSpecs[index].getClefs();
            if (tuning != null
               || possibleTabClef == 16
               || possibleTabClef == 17)
            {
               // With tuning, one tuning per line is required, and the staff becomes tab only with
               // clef 15, 16 or 17. Without tuning, clef 16 or 17 plus 6 lines is enough. tabInXml
               // alone still skips the line handling below.
               if (tuning != null) {
                  tabInXml = tuning.getLength() == lines;
                  tabInFinale = tabInXml
                     && (possibleTabClef == 16
                     || possibleTabClef == 17
                     || possibleTabClef == 15);
                }
               else {
                  if (lines == 6) {
                     tabInXml = true;
                     tabInFinale = true;
                  }
               }
            }
            if (tabInFinale) {
               tabStaff = index;
               staffLines[index] = lines;
               staffSpecs[index].setTabNotes(true);
               staffSpecs[index].setTopLines((short)0);
               staffSpecs[index].setBotLines(lines);
               // findFretInst reads the bottom line count set just above, so setBotLines must come
               // first.
               staffSpecs[index].setFretInstID(findFretInst(tuning));
               if (staffSize > 0 && staffSize != 100) {
                  // Line spacing scales from 1536 by the staff size: size 75 gives round(1536 * 75
                  // / 100) = 1152.
                  int newLineSpace = (int)Math.round(1536 * staffSize / 100.0);
                  staffSpecs[index].setLineSpace(newLineSpace);
               }
               if (capo > 0) {
                  staffSpecs[index].setCapo(capo);
               }
               if (letterFrets) {
                  staffSpecs[index].setUseTabLetters(true);
               }
            }
         }
         
         /* load non-standard staff lines */
         if (!tabInXml) {
            // Line counts other than 5 get their own top and bottom line settings and a new
            // lineOffset; tab staves skip this.
            if (lines > 0 && lines != 5) { /* assume five lines if number absent */
               switch (lines) {
                  // One line gets a fixed layout with barline offsets, whole-rest positions and a
                  // lineOffset of -4.
                  case 1:
                     staffSpecs[index].setTopLines((short)1);
                     staffSpecs[index].setBotLines((short)4);
                     staffSpecs[index].setTopBarlineOffset((short)48);
                     staffSpecs[index].setBotBarlineOffset((short)-48);
                     staffSpecs[index].setDwWholeRest((short)-6, (short)-5);
                     lineOffset[index] = -4;
                     break;
                  case 2:
                     staffSpecs[index].setTopLines((short)1);
                     staffSpecs[index].setBotLines((short)10);
                     lineOffset[index] = -3;
                     // Two-line staves scale from a base of 200 instead of 100: size 150 gives
                     // round(1536 * 150 / 200) = 1152.
                     if (hasScaling && staffSize > 0 && staffSize != 200) {
                        int newLineSpace = (int)Math.round(1536 * staffSize / 200.0);
                        if (newLineSpace > 0) {
                           staffSpecs[index].setLineSpace(newLineSpace);
                        }
                     }
                     break;
                  case 3:
                     staffSpecs[index].setTopLines((short)1);
                     staffSpecs[index].setBotLines((short)14);
                     lineOffset[index] = -2;
                     if (hasScaling && staffSize > 0 && staffSize != 100) {
                        int newLineSpace = (int)Math.round(1536 * staffSize / 100.0);
                        if (newLineSpace > 0) {
                           staffSpecs[index].setLineSpace(newLineSpace);
                        }
                     }
                     break;
                  default:
                     staffSpecs[index].setTopLines((short)0);
                     staffSpecs[index].setBotLines(lines);
                     // Other counts offset two steps per line away from five: 4 lines give -2 and
                     // 6 lines give 2.
                     lineOffset[index] = (short)((lines - 5) * 2);
                     if (hasScaling && staffSize > 0 && staffSize != 100) {
                        int newLineSpace = (int)Math.round(1536 * staffSize / 100.0);
                        if (newLineSpace > 0) {
                           staffSpecs[index].setLineSpace(newLineSpace);
                        }
                     }
                     break;
               }
               // The line pitch is recomputed from the clef's pitch with the new offset.
               staffLinePitch[index] = new Pitch(staffStepPitch[index], lineOffset[index]);
               staffLines[index] = lines;
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadStaffDetails");
      }
   }
   
   /**
    * Handles trill-mark and wavy-line elements, plus a null shape as an implicit stop, on the
    * per-staff wavy line buffer.
    */
   private void loadTrill (
      Element trill, Element accidentalMark, short staff, int edus, String placement, int offset, int dura)
   {
      try {
         String type = "";
         boolean trillMark = false;
         // null means stop; a trill-mark always starts a line, while a wavy-line takes its type
         // attribute.
         if (trill == null) {
            type = "stop";
         }
         else if (trill.getTagName().equals("trill-mark")) {
            type = "start";
            trillMark = true;
         }
         else {
            type = trill.getAttribute("type");
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         switch (type) {
            case "start":
               // A line of type 14 still held for this staff is written before the slot is reused.
               if (wavyLines.getShapeType(staff) == 14) {
                  wavyLines.load(staff);
               }
               if (trillMark) {
                  // A trill mark with an accidental-mark uses a custom line named by placement and
                  // accidental text, e.g. "trill-above-sharp"; placement defaults to above, and a
                  // failed lookup falls back to type 14.
                  if (accidentalMark == null) {
                     wavyLines.setShapeType(staff, (short)14);
                  }
                  else if (accidentalMark.getTagName().equals("accidental-mark")) {
                     StringBuilder lineNameBuf = new StringBuilder("trill-");
                     String accPlacement = accidentalMark.getAttribute("placement");
                     if (accPlacement.isEmpty()) {
                        lineNameBuf.append("above");
                     }
                     else {
                        lineNameBuf.append(accPlacement);
                     }
                     lineNameBuf.append('-');
                     lineNameBuf.append(DomTools.getText(accidentalMark));
                     String lineName = lineNameBuf.toString();
                     wavyLines.setLineName(staff, lineName);
                     short lsCmper = parent.getCustomLines().getOrDefault(lineName, (short)0);
                     CustomLineDefinition customLine = null;
                     if (lsCmper <= 0) {
                        customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
                        if (customLine != null) {
                           lsCmper = customLine.getCmper();
                           parent.getCustomLines().put(lineName, lsCmper);
                        }
                     }
                     if (lsCmper > 0) {
                        wavyLines.setShapeType(staff, (short)29);
                        wavyLines.setLineStyleID(staff, lsCmper);
                     }
                     else {
                        wavyLines.setShapeType(staff, (short)14);
                     }
                  }
                  else {
                     wavyLines.setShapeType(staff, (short)14);
                  }
               }
               else {
                  // A wavy-line with no smufl name or wiggleTrill gets type 17; other names become
                  // custom lines "wavy-<name>", falling back to 17.
                  String smuflName = trill.getAttribute("smufl");
                  if (smuflName.isEmpty() || smuflName.equals("wiggleTrill")) {
                     wavyLines.setShapeType(staff, (short)17);
                  }
                  else {
                     String lineName = "wavy-" + smuflName;
                     wavyLines.setLineName(staff, lineName);
                     short lsCmper = parent.getCustomLines().getOrDefault(lineName, (short)0);
                     CustomLineDefinition customLine = null;
                     if (lsCmper <= 0) {
                        customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
                        if (customLine != null) {
                           lsCmper = customLine.getCmper();
                           parent.getCustomLines().put(lineName, lsCmper);
                        }
                     }
                     if (lsCmper > 0) {
                        wavyLines.setShapeType(staff, (short)29);
                        wavyLines.setLineStyleID(staff, lsCmper);
                     }
                     else {
                        wavyLines.setShapeType(staff, (short)17);
                     }
                  }
               }
               wavyLines.setStartMeas(staff, finaleMeasure);
               wavyLines.setStartInst(staff, inst);
               wavyLines.setStartEdu(staff, Position.getFinaleX(trill, edus, offset, divisions));
               wavyLines.setStartEvpuX(staff, (short)0);
               wavyLines.setStartEvpuY(staff, Position.getFinaleY(trill, placement,
                  staffPercent, staffLines[staff]));
               // Without an explicit height, a trill line whose name starts with trill-below is
               // moved 20 units.
               if (!trill.hasAttribute("default-y") && !trill.hasAttribute("relative-y")
                  && wavyLines.getLineName(staff).startsWith("trill-below"))
               {
                  wavyLines.setStartEvpuY(staff, (short)(wavyLines.getStartEvpuY(staff) + 20));
               }
               // A start also sets a provisional end in the same measure: start position plus
               // duration minus 48, but never before the start. E.g. edus 0 and dura 1024 give
               // 976.
               wavyLines.setEndMeas(staff, wavyLines.getStartMeas(staff));
               wavyLines.setEndInst(staff, wavyLines.getStartInst(staff));
               int duraEndEdu = edus + dura - 48;
               wavyLines.setEndEdu(staff, Math.max(wavyLines.getStartEdu(staff), duraEndEdu));
               wavyLines.setEndEvpuX(staff, (short)0);
               wavyLines.setEndEvpuY(staff, wavyLines.getStartEvpuY(staff));
               wavyLines.setMakeHorz(staff, true);
               wavyLines.setHeight1(staff, (short)0);
               break;
            case "stop":
               // A real stop may extend the line before it is written; an implicit null stop
               // writes it as it is.
               if (trill != null) {
                  // In a later measure the end moves to this position when the parent wants wavy
                  // lines to always stop, otherwise to the start of the measure after the
                  // provisional end.
                  if (finaleMeasure > wavyLines.getEndMeas(staff)) {
                     if (parent.isWavyLinesAlwaysStop()) {
                        wavyLines.setEndMeas(staff, finaleMeasure);
                        wavyLines.setEndEdu(staff, Position.getFinaleX(trill, edus, offset, divisions));
                     }
                     else {
                        wavyLines.setEndMeas(staff, (short)(wavyLines.getEndMeas(staff) + 1));
                        wavyLines.setEndEdu(staff, 0);
                     }
                  }
                  else if (edus > wavyLines.getEndEdu(staff) + 48) {
                     // In the same measure the end moves only when this position lies more than 48
                     // past the current end; a non-zero getFinaleX result is added to edus.
                     int x = Position.getFinaleX(trill, edus, offset, divisions);
                     if (x == 0) {
                        /* no explicit end position: end the line 60% of the way
                         * from its current end to this position */
                        int oldEnd = wavyLines.getEndEdu(staff);
                        // E.g. a current end of 1000 and edus 2000 give 1600.
                        wavyLines.setEndEdu(staff, (int)Math.round(oldEnd + ((edus - oldEnd) * 0.6)));
                     }
                     else {
                        wavyLines.setEndEdu(staff, edus + x);
                     }
                  }
               }
               wavyLines.load(staff);
               break;
            case "continue":
               // continue only moves the end forward to here; nothing is written until the stop.
               wavyLines.setEndMeas(staff, finaleMeasure);
               wavyLines.setEndEdu(staff, Position.getFinaleX(trill, edus, offset, divisions));
               break;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadTrill");
      }
   }
   
   /**
    * crescendo and diminuendo open a wedge on the level, and stop closes and writes it.
    */
   private void loadWedge (Element wedge, short staff, int edus, String placement, int offset) {
      try {
         String type = wedge.getAttribute("type");
         int level = DomTools.getIntAttribute(wedge, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short relativeX = DomTools.getShortAttribute(wedge, "relative-x", (short)0);
         relativeX = (short)(int)(relativeX * Position.getEvpuFactor());
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         switch (type) {
            case "crescendo":
               wedges.setShapeType(level, (short)3);
               wedges.setStartMeas(level, finaleMeasure);
               wedges.setStartInst(level, inst);
               wedges.setStartEdu(level, Position.getFinaleX(wedge, edus, offset, divisions));
               wedges.setStartEvpuX(level, relativeX);
               wedges.setStartEvpuY(level, Position.getFinaleY(wedge, placement,
                  staffPercent, staffLines[staff]));
               wedges.setEndMeas(level, (short)0);
               wedges.setEndInst(level, (short)0);
               wedges.setEndEdu(level, 0);
               wedges.setEndEvpuX(level, (short)0);
               wedges.setEndEvpuY(level, (short)0);
               wedges.setHeight1(level, (short)0);
               break;
            case "diminuendo":
               wedges.setShapeType(level, (short)2);
               wedges.setStartMeas(level, finaleMeasure);
               wedges.setStartInst(level, inst);
               wedges.setStartEdu(level, Position.getFinaleX(wedge, edus, offset, divisions));
               wedges.setStartEvpuX(level, relativeX);
               wedges.setStartEvpuY(level, Position.getFinaleY(wedge, placement,
                  staffPercent, staffLines[staff]));
               wedges.setEndMeas(level, (short)0);
               wedges.setEndInst(level, (short)0);
               wedges.setEndEdu(level, 0);
               wedges.setEndEvpuX(level, (short)0);
               wedges.setEndEvpuY(level, (short)0);
               wedges.setHeight1(level, (short)0);
               // A diminuendo's spread sets its height at the start, a crescendo's at the stop.
               // spread is multiplied by 2.4, divided by the staff percent when that is not 100,
               // and kept only if it differs from the parent's default by at least a quarter
               // space. E.g. spread 15 gives 36, or 48 on a 75% staff.
               double dimWedgeHeight = DomTools.getDoubleAttribute(wedge, "spread");
               if (dimWedgeHeight > 0) {
                  dimWedgeHeight *= 2.4;
                  if (staffPercent > 0 && staffPercent != 100) {
                     dimWedgeHeight = (dimWedgeHeight * 100) / staffPercent;
                  }
                  if (Math.abs(dimWedgeHeight - parent.getDefaultWedgeSpread())
                     >= Position.getEvpuQuarterSpace())
                  {
                     wedges.setHeight1(level, (short)(int)Math.round(dimWedgeHeight));
                  }
               }
               break;
            case "stop":
               wedges.setEndMeas(level, finaleMeasure);
               wedges.setEndInst(level, inst);
               wedges.setEndEdu(level, Position.getFinaleX(wedge, edus, offset, divisions));
               wedges.setEndEvpuX(level, relativeX);
               if (Position.hasFinaleY(wedge)
                  && wedges.getStartMeas(level) == wedges.getEndMeas(level))
               {
                  wedges.setEndEvpuY(level, Position.getFinaleY(wedge, placement,
                     staffPercent, staffLines[staff]));
                  wedges.setMakeHorz(level, wedges.getStartEvpuY(level) == wedges.getEndEvpuY(level));
               }
               else {
                  wedges.setEndEvpuY(level, wedges.getStartEvpuY(level));
                  wedges.setMakeHorz(level, true);
               }
               // Shape type 3 was set by a crescendo start, so only crescendos read their spread
               // at the stop.
               if (wedges.getShapeType(level) == 3) {
                  double crescWedgeHeight = DomTools.getDoubleAttribute(wedge, "spread");
                  if (crescWedgeHeight > 0) {
                     crescWedgeHeight *= 2.4;
                     if (staffPercent > 0 && staffPercent != 100) {
                        crescWedgeHeight = (crescWedgeHeight * 100) / staffPercent;
                     }
                     if (Math.abs(crescWedgeHeight - parent.getDefaultWedgeSpread())
                        >= Position.getEvpuQuarterSpace())
                     {
                        wedges.setHeight1(level, (short)(int)Math.round(crescWedgeHeight));
                     }
                  }
               }
               wedges.load(level);
               break;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadWedge");
      }
   }
   
   /**
    * Set implicit octave.
    */
   private void setOctave () {
      try {
         // Resets to 4 and changes it only for a diatonic transposition with a nonzero displayed
         // interval.
         octave = 4;
         if (transpose.isChromatic()) {
            return;
         }
         if (transpose.getDisplayedKeyOptInterval() == 0) {
            return;
         }
         // Subtracts the key interval from the tonic step and wraps it into 0-6, counting octaves:
         // step 1 with interval 3 gives -2, so octave 5 and step 5; step 5 with interval -3 gives
         // 8, so octave 3.
         int tonicStep = Pitch.stepXmlToFinale(keyTime.getTonic());
         if (tonicStep < 0) {
            tonicStep = 0; // C by default, if no tonic pitch step
         }
         tonicStep -= transpose.getKeyOptInterval();
         while (tonicStep < 0) {
            octave++;
            tonicStep += 7;
         }
         while (tonicStep > 6) {
            octave--;
            tonicStep -= 7;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml setOctave");
      }
   }
   
   /**
    * Load a Finale glissando from a <glissando> element.
    * 
    * <line-type> may be "solid", "dashed", or "wavy".
    * Start and stop are matched by <glissando number="">.
    */
   private void loadGlissando (Element el, Entry entry, Note note, short staff) {
      try {
         String type = el.getAttribute("type");
         // Levels come from the number attribute minus 1, as for measure shapes; out-of-range
         // numbers are ignored.
         int level = DomTools.getIntAttribute(el, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short relativeX = DomTools.getShortAttribute(el, "relative-x", (short)0);
         relativeX = (short)(int)(relativeX * Position.getEvpuFactor());
         short relativeY = DomTools.getShortAttribute(el, "relative-y", (short)0);
         relativeY = (short)(int)(relativeY * Position.getEvpuFactor());
         short inst = pdk.slotToInst((short)(startSlot + staff));
         
         if (type.equals("start")) {
            // Before overwriting a level, checkShapeMismatch looks at it against this measure;
            // false marks a start, true a stop.
            glissandos.checkShapeMismatch(level, finaleMeasure, false, parent);
            glissandos.setShapeType(level, (short)25);
            glissandos.setStartInst(level, inst);
            glissandos.setStartMeas(level, finaleMeasure);
            glissandos.setStartEntry(level, entry.getEntnum());
            glissandos.setStartNoteID(level, note.getNoteID());
            glissandos.setStartEvpuX(level, relativeX);
            glissandos.setStartEvpuY(level, relativeY);
            String lineType = DomTools.getAttributeWithDefault(el, "line-type", "wavy");
            String lineText = DomTools.getText(el);
            // The parent's default glissando line is used unless line-type or text differs; then a
            // line matching both is sought, else a custom line "glissando-<type>[-<text>]" is made
            // and cached, e.g. dashed with "gliss." gives "glissando-dashed-gliss.".
            glissandos.setLineStyleID(level, parent.getGlissandoLineID());
            if (!lineType.equals(parent.getGlissandoLineType())
               || !lineText.equals(parent.getGlissandoLineText()))
            {
               short lineID = parent.getGlissandoLineID(lineType, lineText);
               if (lineID == 0) {
                  String lineName = "glissando-" + lineType;
                  if (!lineText.isEmpty()) {
                     lineName = lineName + "-" + lineText.trim();
                  }
                  CustomLineDefinition customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
                  if (customLine != null) {
                     lineID = customLine.getCmper();
                     parent.getCustomLines().put(lineName, lineID);
                  }
               }
               if (lineID > 0) {
                  glissandos.setLineStyleID(level, lineID);
               }
            }
            // Either end may come first; the shape is done once the other end's entry is already
            // set.
            if (glissandos.getEndEntry(level) > 0) {
               glissandos.setDone(level, true);
            }
         }
         else if (type.equals("stop")) {
            glissandos.checkShapeMismatch(level, finaleMeasure, true, parent);
            glissandos.setEndInst(level, inst);
            glissandos.setEndMeas(level, finaleMeasure);
            glissandos.setEndEntry(level, entry.getEntnum());
            glissandos.setEndNoteID(level, note.getNoteID());
            glissandos.setEndEvpuX(level, relativeX);
            glissandos.setEndEvpuY(level, relativeY);
            if (glissandos.getStartEntry(level) > 0) {
               glissandos.setDone(level, true);
            }
         }
         
         /* and write for both stop and start if we've finished collecting data */
         if (glissandos.isDone(level)) {
            glissandos.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadGlissando");
      }
   }
   
   private void loadSlide (Element el, Entry entry, Note note, short staff) {
      try {
         String type = el.getAttribute("type");
         int level = DomTools.getIntAttribute(el, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short relativeX = DomTools.getShortAttribute(el, "relative-x", (short)0);
         relativeX = (short)(int)(relativeX * Position.getEvpuFactor());
         short relativeY = DomTools.getShortAttribute(el, "relative-y", (short)0);
         relativeY = (short)(int)(relativeY * Position.getEvpuFactor());
         short inst = pdk.slotToInst((short)(startSlot + staff));
         // line-type defaults to solid here, unlike the wavy default for glissandos.
         String lineType = DomTools.getAttributeWithDefault(el, "line-type", "solid");
         if (type.equals("start")) {
            slides.checkShapeMismatch(level, finaleMeasure, false, parent);
            slides.setShapeType(level, (short)26);
            slides.setStartInst(level, inst);
            slides.setStartMeas(level, finaleMeasure);
            slides.setStartEntry(level, entry.getEntnum());
            slides.setStartNoteID(level, note.getNoteID());
            slides.setStartEvpuX(level, relativeX);
            slides.setStartEvpuY(level, relativeY);
            slides.setLineStyleID(level, parent.getTabSlideLineID());
            // A line type other than the parent's slide type uses the parent's line of that type
            // when one exists; otherwise the default slide line stays.
            if (!lineType.equals(parent.getTabSlideLineType())) {
               short lineID = parent.getLineID(lineType);
               if (lineID > 0) {
                  slides.setLineStyleID(level, lineID);
               }
            }
            if (slides.getEndEntry(level) > 0) {
               slides.setDone(level, true);
            }
         }
         else if (type.equals("stop")) {
            slides.checkShapeMismatch(level, finaleMeasure, true, parent);
            slides.setEndInst(level, inst);
            slides.setEndMeas(level, finaleMeasure);
            slides.setEndEntry(level, entry.getEntnum());
            slides.setEndNoteID(level, note.getNoteID());
            slides.setEndEvpuX(level, relativeX);
            slides.setEndEvpuY(level, relativeY);
            if (slides.getStartEntry(level) > 0) {
               slides.setDone(level, true);
            }
         }
         
         /* and write for both stop and start if we've finished collecting data */
         if (slides.isDone(level)) {
            slides.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadSlide");
      }
   }
   
   /**
    * Load a Finale hammer-on from a <hammer-on> element.
    * Start and stop are matched by <hammer-on number="">.
    */
   private void loadHammerOn (Element el, Entry entry, Note note, short staff) {
      try {
         String type = el.getAttribute("type");
         // Trimmed text labels the arc; empty text means the default H label.
         String text = DomTools.getText(el).trim();
         int level = DomTools.getIntAttribute(el, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         if (type.equals("start")) {
            hammerOns.checkShapeMismatch(level, finaleMeasure, false, parent);
            hammerOns.setShapeType(level, (short)26);
            hammerOns.setStartInst(level, inst);
            hammerOns.setStartMeas(level, finaleMeasure);
            hammerOns.setStartEntry(level, entry.getEntnum());
            hammerOns.setStartNoteID(level, note.getNoteID());
            // The first hammer-on creates the default custom line, "hammer-on-H" or "hammer-on-"
            // plus text, and stores its id in the parent; on failure the shape type becomes -1.
            // Later ones reuse that id for empty text, or create a text-specific line, falling
            // back to the default.
            if (parent.getHammerOnID() == 0) {
               CustomLineDefinition customLine = null;
               String lineName = "hammer-on-";
               if (text.isEmpty()) {
                  lineName = lineName + "H";
               }
               else {
                  lineName = lineName + text;
               }
               customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
               if (customLine != null) {
                  parent.setHammerOnID(customLine.getCmper());
                  parent.getCustomLines().put(text, customLine.getCmper());
                  hammerOns.setLineStyleID(level, customLine.getCmper());
               }
               else {
                  hammerOns.setShapeType(level, (short)-1);
               }
            }
            else if (text.isEmpty()) {
               hammerOns.setLineStyleID(level, parent.getHammerOnID());
            }
            else {
               String lineName = "hammer-on-" + text;
               CustomLineDefinition customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
               if (customLine != null) {
                  parent.getCustomLines().put(text, customLine.getCmper());
                  hammerOns.setLineStyleID(level, customLine.getCmper());
               }
               else {
                  hammerOns.setLineStyleID(level, parent.getHammerOnID());
               }
            }
            if (hammerOns.getEndEntry(level) > 0) {
               hammerOns.setDone(level, true);
            }
         }
         else if (type.equals("stop")) {
            hammerOns.checkShapeMismatch(level, finaleMeasure, true, parent);
            hammerOns.setEndInst(level, inst);
            hammerOns.setEndMeas(level, finaleMeasure);
            hammerOns.setEndEntry(level, entry.getEntnum());
            hammerOns.setEndNoteID(level, note.getNoteID());
            if (hammerOns.getStartEntry(level) > 0) {
               hammerOns.setDone(level, true);
            }
         }
         
         /* and write for both stop and start if we've finished collecting data */
         if (hammerOns.isDone(level)) {
            hammerOns.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadHammerOn");
      }
   }
   
   /**
    * Load a Finale pull-off from a <pull-off> element.
    * Start and stop are matched by <pull-off number="">.
    */
   private void loadPullOff (Element el, Entry entry, Note note, short staff) {
      try {
         String type = el.getAttribute("type");
         String text = DomTools.getText(el).trim();
         int level = DomTools.getIntAttribute(el, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         if (type.equals("start")) {
            pullOffs.checkShapeMismatch(level, finaleMeasure, false, parent);
            pullOffs.setShapeType(level, (short)26);
            pullOffs.setStartInst(level, inst);
            pullOffs.setStartMeas(level, finaleMeasure);
            pullOffs.setStartEntry(level, entry.getEntnum());
            pullOffs.setStartNoteID(level, note.getNoteID());
            // Same scheme as loadHammerOn, with P as default label and the parent's pull-off id.
            if (parent.getPullOffID() == 0) {
               CustomLineDefinition customLine = null;
               String lineName = "pull-off-";
               if (text.isEmpty()) {
                  lineName = lineName + "P";
               }
               else {
                  lineName = lineName + text;
               }
               customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
               if (customLine != null) {
                  parent.setPullOffID(customLine.getCmper());
                  parent.getCustomLines().put(text, customLine.getCmper());
                  pullOffs.setLineStyleID(level, customLine.getCmper());
               }
               else {
                  pullOffs.setShapeType(level, (short)-1);
               }
            }
            else if (text.isEmpty()) {
               pullOffs.setLineStyleID(level, parent.getPullOffID());
            }
            else {
               String lineName = "pull-off-" + text;
               CustomLineDefinition customLine = CustomLineDefinition.createFromXml(pdk, lineName, parent);
               if (customLine != null) {
                  parent.getCustomLines().put(text, customLine.getCmper());
                  pullOffs.setLineStyleID(level, customLine.getCmper());
               }
               else {
                  pullOffs.setLineStyleID(level, parent.getPullOffID());
               }
            }
            if (pullOffs.getEndEntry(level) > 0) {
               pullOffs.setDone(level, true);
            }
         }
         else if (type.equals("stop")) {
            pullOffs.checkShapeMismatch(level, finaleMeasure, true, parent);
            pullOffs.setEndInst(level, inst);
            pullOffs.setEndMeas(level, finaleMeasure);
            pullOffs.setEndEntry(level, entry.getEntnum());
            pullOffs.setEndNoteID(level, note.getNoteID());
            if (pullOffs.getStartEntry(level) > 0) {
               pullOffs.setDone(level, true);
            }
         }
         
         /* and write for both stop and start if we've finished collecting data */
         if (pullOffs.isDone(level)) {
            pullOffs.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadPullOff");
      }
   }
   
   /**
    * True if this part is a percussion staff, or this staff has a
    * percussion-type clef.
    */
   boolean canTreatAsPercussion (short staffIndex) {
      try {
         // A percussion part qualifies on every staff; otherwise clef value 4 or 12 on this staff
         // does.
         boolean asPercussion = isPercussionStaff();
         if (!asPercussion) {
            short clefValue = getClef(staffIndex).getFinaleValue();
            asPercussion = (clefValue == 4 || clefValue == 12);
         }
         return asPercussion;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml canTreatAsPercussion");
      }
   }
   
   /**
    * True if all staves can be represented as percussion.
    * @see #canTreatAsPercussion(short)
    */
   boolean canTreatAsPercussion () {
      // Zero staves give false; otherwise every staff must qualify.
      boolean treatAsPercussion = (staves > 0);
      for (short i = 0; i < staves; i++) {
         if (!canTreatAsPercussion(i)) {
            treatAsPercussion = false;
            break;
         }
      }
      return treatAsPercussion;
   }
   
   /**
    * Test whether key, time, or both require floats for this measure, for any staff.
    * If so, create the floats.
    */
   void checkFloat (boolean checkKey, boolean checkTime) {
      try {
         // Compares this part's key and time with the measure's global settings and writes
         // per-staff floats where they differ; if the measure spec cannot load nothing happens.
         MeasureSpec measureSpec = new MeasureSpec(pdk, version);
         MeasureFloat[] measureFloats = new MeasureFloat[staves];
         boolean[] changed = new boolean[staves];
         boolean ok = measureSpec.load(finaleMeasure);
         if (!ok) return;
         for (int i = 0; i < staves; i++) {
            measureFloats[i] = new MeasureFloat(pdk);
            changed[i] = false;
         }
         if (checkKey) {
            // Uses the concert key of the displayed key option. A difference is ignored when both
            // are keyless, or when the XML has zero fifths and a linear key; equal keys still
            // float when only one side is keyless.
            short thisKey = keyTime.getConcertKey(transpose.getDisplayedKeyOptKeySig());
            boolean differentKeys = (thisKey != measureSpec.getKey());
            if (differentKeys) {
               if (keyTime.isKeyless() && measureSpec.isKeyless()) {
                  differentKeys = false;
               }
               else {
                  short xmlFifths = keyTime.getXmlFifths();
                  if (xmlFifths == 0 && !keyTime.isNonLinearKey()) {
                     differentKeys = false;
                  }
               }
            }
            else if (keyTime.isKeyless() != measureSpec.isKeyless()) {
               differentKeys = true;
            }
            if (differentKeys) {
               // The first key float switches every staff spec to float keys, saves them, and
               // recomputes the key option and octave; later floats skip this.
               if (!keyTime.isFloatKeys()) {
                  for (int i = 0; i < staves; i++) {
                     staffSpecs[i].setFloatKeys(true);
                     staffSpecs[i].save();
                  }
                  keyTime.setFloatKeys(true);
                  transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
                  setOctave();
               }
               for (int i = 0; i < staves; i++) {
                  if (keyTime.isKeyless()) {
                     measureFloats[i].setKeyless(true);
                  }
                  else {
                     measureFloats[i].setKey(thisKey);
                  }
                  measureFloats[i].setHasKey(true);
                  changed[i] = true;
               }
            }
         }
         // Time floats when the time differs, when display-signature use differs on a measure
         // already checked by checkTimeSig, or when abbreviation differs.
         if (checkTime && keyTime.isValidTime()) {
            if (!keyTime.equivalentTime(measureSpec)
               || (keyTime.isUseDisplayTimeSig() != measureSpec.isUseDisplayTimeSig()
               && timeSigChecked[finaleMeasure - 1])
               || keyTime.isAbbreviate() != measureSpec.isAbbrvTime())
            {
               if (!keyTime.isFloatTime()) {
                  for (int i = 0; i < staves; i++) {
                     staffSpecs[i].setFloatTime(true);
                     staffSpecs[i].save();
                  }
                  keyTime.setFloatTime(true);
               }
               for (int i = 0; i < staves; i++) {
                  measureFloats[i].setBeats(keyTime.getBeats());
                  measureFloats[i].setDivBeat(keyTime.getDivBeat());
                  measureFloats[i].setDispBeats(keyTime.getBeats());
                  measureFloats[i].setDispDivBeat(keyTime.getDivBeat());
                  measureFloats[i].setHasTime(true);
                  measureFloats[i].setUseDisplayTimeSig(keyTime.isUseDisplayTimeSig());
                  measureFloats[i].setAbbrvTime(keyTime.isAbbreviate());
                  // Composite numerators or denominators switch on the alternate time-signature
                  // fields.
                  if (keyTime.isCompositeBeats()) {
                     measureFloats[i].setAltNumTimeSig(true);
                     measureFloats[i].setDisplayAltNumTimeSig(true);
                  }
                  if (keyTime.isCompositeDivBeat()) {
                     measureFloats[i].setAltDenTimeSig(true);
                     measureFloats[i].setDisplayAltDenTimeSig(true);
                  }
                  changed[i] = true;
               }
            }
         }
         // Only staves marked changed get a float, keyed by their instrument and the current
         // measure.
         for (int i = 0; i < staves; i++) {
            if (changed[i]) {
               measureFloats[i].create(pdk.slotToInst((short)(startSlot + i)), finaleMeasure);
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml checkFloat");
      }
   }
   
   /**
    * Compute the actual time signature for this part's measure and save it to MeasureSpec
    * (and any time floats) if it differs from the displayed one.
    */
   void checkTimeSig (int maxDivisions) {
      try {
         // Nothing to do for non-positive divisions or for times that are already composite.
         if (maxDivisions <= 0) {
            return;
         }
         if (keyTime.isCompositeBeats() || keyTime.isCompositeDivBeat()) {
            return; // no need if time is already composite
         }
         MeasureSpec measureSpec = new MeasureSpec(pdk, version);
         boolean ok = measureSpec.load(finaleMeasure);
         if (!ok) return;
         // A copy of keyTime computes the actual signature, so the part's own key and time state
         // stays untouched.
         KeyTime testKeyTime = new KeyTime(pdk, version);
         testKeyTime.copyFrom(keyTime, true);
         testKeyTime.computeActualTimeSignature(maxDivisions);
         // When the actual time differs from the display, the measure takes the actual beats and
         // keeps the display signature for showing, and existing time floats on this part's staves
         // are updated the same way.
         if (!testKeyTime.isActualDisplay()) {
            measureSpec.setBeats(testKeyTime.getActualBeats());
            measureSpec.setDivBeat(testKeyTime.getActualDivBeat());
            measureSpec.setAltNumTimeSig(false);
            measureSpec.setAltDenTimeSig(false);
            measureSpec.setUseDisplayTimeSig(true);
            measureSpec.save();
            if (testKeyTime.isFloatTime()) {
               MeasureFloat[] measureFloats = new MeasureFloat[staves];
               for (int i = 0; i < staves; i++) {
                  measureFloats[i] = new MeasureFloat(pdk);
                  ok = measureFloats[i].load(pdk.slotToInst((short)(startSlot + i)), finaleMeasure);
                  if (ok && measureFloats[i].isHasTime()) {
                     measureFloats[i].setBeats(testKeyTime.getActualBeats());
                     measureFloats[i].setDivBeat(testKeyTime.getActualDivBeat());
                     measureFloats[i].setUseDisplayTimeSig(true);
                     measureFloats[i].save();
                  }
               }
            }
         }
         else {
            // When they match, a measure using a display signature gets the plain one back; either
            // way the measure is marked checked for checkFloat.
            if (measureSpec.isUseDisplayTimeSig()) {
               measureSpec.setBeats(testKeyTime.getBeats());
               measureSpec.setDivBeat(testKeyTime.getDivBeat());
               measureSpec.setUseDisplayTimeSig(testKeyTime.isUseDisplayTimeSig());
               measureSpec.setAltNumTimeSig(testKeyTime.isCompositeBeats());
               measureSpec.setDisplayAltNumTimeSig(testKeyTime.isCompositeBeats());
               measureSpec.setAltDenTimeSig(testKeyTime.isCompositeDivBeat());
               measureSpec.setDisplayAltDenTimeSig(testKeyTime.isCompositeDivBeat());
               measureSpec.save();
            }
            timeSigChecked[finaleMeasure - 1] = true;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml checkTimeSig");
      }
   }
   
   void clearOctaveAdds (int measure) {
      octaveAdd.clearEndOfMeasure(measure);
   }
   
   /**
    * True if this part starts visible, judging by the staff-details
    * of its first measure.
    */
   boolean startsVisible () {
      try {
         // No part element counts as not visible; otherwise the first staff-details of the first
         // measure decides.
         if (part == null) return false;
         Element measure = DomTools.getFirstChild(part, "measure");
         Element staffDetails = DomTools.getFirstOfAll(measure, "staff-details");
         if (staffDetails == null) {
            return true;
         }
         // The part starts hidden only when print-object is no and print-spacing is yes; any other
         // combination, or no staff-details, counts as visible.
         if (!staffDetails.hasAttribute("print-object")) {
            return true;
         }
         String printSpacing = staffDetails.getAttribute("print-spacing");
         if (!printSpacing.equals("yes")) {
            return true;
         }
         return (!staffDetails.getAttribute("print-object").equals("no"));
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml startsVisible");
      }
   }
   
   void initializeStaffSpecs() {
      /* create and initialize StaffSpec objects */
      try {
         if (part == null) return;
         // noTime and noClef must be set here because editStaffSpec reads them for every staff.
         noTime = !DomTools.hasVisibleTimeSignature(part);
         noClef = DomTools.hasAllElementsInvisible(part, "clef");
         for (short i = 0; i < staves; i++) {
            staffSpecs[i] = new StaffSpec(pdk, version);
            staffSpecs[i].setStaffNameFont(parent.getStaffNameFont());
            // Instrument 0 means the slot has no staff yet, so a new spec is created; otherwise
            // the existing spec at measure 1 is loaded and reset for import, or created if loading
            // fails.
            short inst = pdk.slotToInst((short)(startSlot + i));
            if (inst == 0) {
               staffSpecs[i].create((short)0);
            }
            else {
               boolean result = staffSpecs[i].loadCurrent(inst, (short)1, 0);
               if (result) {
                  staffSpecs[i].resetForImport();
               }
               else {
                  staffSpecs[i].create((short)0);
               }
            }
            // startStaff is taken before editStaffSpec runs, because findFretInst reads it while
            // the first staff is being edited.
            if (i == 0) {
               startStaff = staffSpecs[0].getCmper();
            }
            editStaffSpec(i);
         }
         
         /* percussion map */
         if (staves == 1) {
            // A percussion map is tried only for a single staff whose score-part holds a
            // midi-unpitched element.
            Element unpitched = DomTools.getFirstOfAll(scorePart, "midi-unpitched");
            if (unpitched != null) {
               createPercussionMap();
            }
         }
         
         /* multistaff group and instrument group */
         if (staves > 1) {
            // Multistaff parts get a group and, when that succeeds, an instrument group; a single
            // staff gets an instrument group only when its sound requires one.
            short groupCmper = initializeGroupSpec();
            if (groupCmper > 0) {
                initializeMultiStaffInstGroup(groupCmper);
            }
         }
         else if (mustBeMultiStaff) {
            initializeMultiStaffInstGroup((short)0);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml initializeStaffSpecs");
      }
   }
   
   /**
    * Load chord definition from a <harmony> element.
    * 
    * @return false if the harmony has neither <root> nor <numeral>,
    *         or no suffix could be found or created
    */
   boolean loadChordDef (Element harmony, ChordDef chDef, short staff, int edus) {
      try {
         if (harmony == null) {
            return false;
         }
         boolean useNumeral = false;
         boolean useRoman = false;
         // root wins over numeral; a harmony with only a numeral is handled in numeral mode.
         Element rootOrNumeral = DomTools.getFirstChild(harmony, "root");
         if (rootOrNumeral == null) {
            rootOrNumeral = DomTools.getFirstChild(harmony, "numeral");
            useNumeral = (rootOrNumeral != null);
         }
         if (rootOrNumeral == null) {
            return false;
         }
         
         /* chord suffix or its alternate */
         String name = Harmony.computeSuffixString(harmony, 1);
         // The suffix string is the cache key in parent.getChords. Unknown "ø" and "^" try "ø7"
         // and "^7"; a "^" followed by (, # or b drops its first two characters after "^7", e.g.
         // "^#5" looks up "^75".
         short ikCmper = parent.getChords().getOrDefault(name, (short)-1);
         if (ikCmper < 0) {
            if (name.equals("\u00f8") || name.equals("^")) {
               ikCmper = parent.getChords().getOrDefault(name + "7", (short)-1);
            }
            else if (name.startsWith("^")
               && (name.startsWith("^(") || name.startsWith("^#") || name.startsWith("^b")))
            {
               ikCmper = parent.getChords().getOrDefault("^7" + name.substring(2), (short)-1);
            }
         }
         // A suffix still unknown is created with its playback and cached under the original name;
         // failure makes the whole call return false.
         if (ikCmper < 0) {
            ikCmper = Harmony.createSuffix(pdk, harmony, version);
            if (ikCmper < 0) return false;
            parent.getChords().put(name, ikCmper);
            HarmonyPlayback.createChordPlayback(pdk, ikCmper, harmony);
         }
         chDef.setSuffix(ikCmper);
         
         /* root pitch and alteration */
         Pitch pitch = new Pitch();
         // The root pitch is read in this part's key, staff and position context.
         pitch.createFinalePitch(rootOrNumeral, this, staff, finaleMeasure, edus);
         chDef.setRootScaleNum(pitch.getTcd());
         chDef.setRootAlter(pitch.getFinaleAlteration());

         /* chord hidden? */
         boolean chordHidden = harmony.getAttribute("print-object").equals("no");
         if (chordHidden) {
            chDef.setHideChord(true);
         }
         
         /* check the root's display text for its chord style, or an empty
          * text that hides the root */
         boolean showRoot = true;
         Element rootStep = null;
         if (useNumeral) {
            rootStep = DomTools.getFirstChild(rootOrNumeral, "numeral-root");
         }
         else {
            rootStep = DomTools.getFirstChild(rootOrNumeral, "root-step");
         }
         // An empty text attribute hides the root. Otherwise the text votes for chord styles:
         // numerals whose text equals scale degree + 1 (tcd 4 expects "5") mark a numbered style,
         // Roman text a Roman style with lowercase root; letter roots vote solfeggio, or else
         // Scandinavian or German.
         if (rootStep.hasAttribute("text") && !chordHidden) {
            String sRootStepText = rootStep.getAttribute("text");
            if (sRootStepText.isEmpty()) {
               showRoot = false;
            }
            else if (useNumeral) {

               if (sRootStepText.equals(Integer.toString(pitch.getTcd() + 1))) {
                  parent.setAnyNashvilleChordStyle(true);
                  
                  /* see if chord uses prefix-style or suffix-style alteration */
                  Element numeralAlter = DomTools.getFirstChild(rootOrNumeral, "numeral-alter");
                  if (numeralAlter != null && numeralAlter.getAttribute("location").equals("right")) {
                     parent.setAnyNashvilleBChordStyle(true);
                  }
               }
               else if (Harmony.isRomanStyle(sRootStepText)) {
                  useRoman = true;
                  parent.setAnyRomanChordStyle(true);
                  if (!sRootStepText.isEmpty() && sRootStepText.equals(sRootStepText.toLowerCase())) {
                     chDef.setLowercaseRoot(true);
                  }
               }
            }
            else {
               if (Harmony.isSolfeggioStyle(sRootStepText)) {
                  parent.setAnySolfeggioChordStyle(true);
               }
               else {
                  parent.setAnyNonSolfeggioChordStyle(true);
                  if (Harmony.isScandinavianStyle(sRootStepText)) {
                     parent.setAnyScandinavianChordStyle(true);
                  }
                  else if (Harmony.isGermanStyle(sRootStepText)) {
                     parent.setAnyGermanChordStyle(true);
                  }
               }
            }
         }
         chDef.setShowRoot(showRoot);
         
         chDef.setShowSuffix(true);
         // Suffix names starting with none are not played; the root plays only when it is shown.
         boolean playChord = !name.startsWith("none");
         chDef.setPlayChord(playChord);
         chDef.setPlayRoot(showRoot);
         
         /* alternate bass, from <bass> or a second Roman numeral */
         boolean useBassNumeral = false;
         // With a Roman root and no bass element, a second numeral serves as the bass, shown but
         // not played.
         Element bass = DomTools.getFirstChild(harmony, "bass");
         if (bass == null && useRoman) {
            bass = DomTools.getNthChild(harmony, "numeral", 2);
            useBassNumeral = (bass != null);
         }
         if (bass != null) {
            Pitch bassPitch = new Pitch();
            bassPitch.createFinalePitch(bass, this, staff, finaleMeasure, edus);
            chDef.setAltBassScaleNum(bassPitch.getTcd());
            chDef.setAltBassAlter(bassPitch.getFinaleAlteration());
            chDef.setShowAltBass(true);
            chDef.setPlayAltBass(!useBassNumeral);
            if (!useNumeral) {
               Element bassStep = DomTools.getFirstChild(bass, "bass-step");
               String sBassStepText = bassStep.getAttribute("text");
               if (!sBassStepText.isEmpty() && !chordHidden) {
                  if (Harmony.isScandinavianStyle(sBassStepText)) {
                     parent.setAnyScandinavianChordStyle(true);
                  }
                  else if (Harmony.isGermanStyle(sBassStepText)) {
                     parent.setAnyGermanChordStyle(true);
                  }
               }
            }
            else if (useBassNumeral) {
               Element bassNumeralRoot = DomTools.getFirstChild(bass, "numeral-root");
               String bassNumeralText = bassNumeralRoot.getAttribute("text");
               if (!bassNumeralText.isEmpty() && bassNumeralText.equals(bassNumeralText.toLowerCase())) {
                  chDef.setLowercaseBass(true);
               }
            }
            // Arrangement comes from the harmony for a numeral bass, else from the bass: diagonal
            // sets subtext, vertical sets downside, anything else clears both.
            String arrangement = useBassNumeral
               ? harmony.getAttribute("arrangement")
               : bass.getAttribute("arrangement");
            switch (arrangement) {
               case "diagonal":
                  chDef.setAltBassDownside(false);
                  chDef.setAltBassSubtext(true);
                  break;
               case "vertical":
                  chDef.setAltBassSubtext(false);
                  chDef.setAltBassDownside(true);
                  break;
               case "horizontal":
               default:
                  chDef.setAltBassDownside(false);
                  chDef.setAltBassSubtext(false);
                  break;
            }
         }

         chDef.setUseLocalCapo(false);
         
         /* fretboard and vertical placement */
         Element frame = DomTools.getFirstChild(harmony, "frame");
         String printFrame = harmony.getAttribute("print-frame");
         // A frame shows unless print-frame is no; without a frame, print-frame yes still turns
         // the fretboard on.
         boolean showFrame = (frame != null);
         if (showFrame) {
            if (printFrame.equals("no")) {
               showFrame = false;
            }
         }
         else {
            if (printFrame.equals("yes")) {
               showFrame = true;
            }
         }
         
         /* fretboard style information */
         FretStyle ft = new FretStyle(pdk, version);
         boolean ftOK = false;
         int numFrets = 0;
         short fbPosadd = 0;
         
         /* handle fretboard: use matching or create new fretboard,
          * then specify that fretboard */
         chDef.setShowFretboard(showFrame);
         // The first shown frame turns on fretboard display for the whole score.
         if (showFrame && !parent.isAnyXmlFretboards()) {
            parent.setAnyXmlFretboards(true);
            if (!parent.isShowFretboards()) {
               parent.setShowFretboards(true);
            }
         }
         if (frame != null) {
            chDef.setUseFretFont(false);
            Element frameStrings = DomTools.getFirstChild(frame, "frame-strings");
            int strings = DomTools.getIntText(frameStrings);
            // The fret instrument is chosen from the staff's own, then the parent's default, then
            // any that matches the frame; with none the chord gets no fretboard data.
            short fretInst = 0;
            FretInstrument fi = new FretInstrument(pdk, version);
            short testFretInst = getStaffFretInstID(staff);
            boolean fiOK = false;
            if (testFretInst > 0) {
               fiOK = fi.load(testFretInst);
               if (fiOK && fi.matchesXmlFrame(frame)) {
                  fretInst = fi.getCmper();
               }
            }
            if (fretInst <= 0) {
               testFretInst = parent.getFretInstID();
               if (testFretInst > 0) {
                  fiOK = fi.load(testFretInst);
                  if (fiOK && fi.matchesXmlFrame(frame)) {
                     fretInst = fi.getCmper();
                  }
               }
            }
            if (fretInst <= 0) {
               fretInst = FretInstrument.findXmlFrameMatch(pdk, version, frame);
            }
            if (fretInst > 0) {
               
               /* get fret chord diagram positions */
               Fretboard fb = new Fretboard(pdk);
               boolean checkUnplayed = false;
               // Unplayed strings are checked only for import version 30 and later.
               if (parent.getImportVersion() >= 30) {
                  checkUnplayed = true;
               }
               fb.loadFromFrame(frame, strings, checkUnplayed);
               numFrets = fb.getNumFrets();
               short fretboardIndex = Chord.getFretboardIndex(rootOrNumeral);
               
               /* find or create the fretboard group for this suffix */
               short suffixCmper = (ikCmper == 0) ? (short)-2 : ikCmper;
               // Fretboards are grouped per suffix, with suffix 0 stored under -2. A matching
               // group is reused; otherwise an empty group, or a new one, receives a new
               // fretboard.
               InputChordSuffix ics = parent.getChordSuffix(suffixCmper);
               if (ics == null) {
                  ics = new InputChordSuffix(pdk, version, suffixCmper);
                  parent.putChordSuffix(suffixCmper, ics);
               }
               short fgInci = ics.getMatchingGroupInci(fb, fretboardIndex);
               if (fgInci < 0) { // if negative, then there is no matching fretboard group
                  fgInci = ics.getEmptyGroupInci(fretboardIndex);
                  if (fgInci < 0) { // no empty group either
                     fgInci = ics.createNewGroup(fretInst);
                  }
                  boolean fgOK = ics.createNewFretboard(fgInci, fretboardIndex, fb);
                  if (fgOK) {
                     chDef.setFbData(fgInci);
                  }
               }
               else {
                  chDef.setFretInci(fgInci); // assign an existing fretboard
               }
               
               /* try to create a fretboard style that matches this one */               
               chDef.setFbStyleID(parent.getFretStyleID());
               // The style starts as the parent's current one. If the first-fret text differs from
               // number plus the style's text but starts with the same number, a copy with the new
               // text becomes current: fret 3 with style text "fr" matches "3fr", while "3rd"
               // creates a style with "rd".
               ftOK = ft.load(chDef.getFbStyleID());
               Element firstFret = DomTools.getFirstChild(frame, "first-fret");
               if (firstFret != null && firstFret.hasAttribute("text")) {
                  String xmlFirstFretText = firstFret.getAttribute("text");
                  String fbFirstFretText = "";
                  if (fb.isShowNum()) {
                     if (ftOK) {
                        fbFirstFretText = fb.getFretNum() + ft.getFretNumText();
                     }
                     if (!xmlFirstFretText.equals(fbFirstFretText)) {
                        String firstFretNum = Integer.toString(fb.getFretNum());
                        String xmlFirstFretNum = xmlFirstFretText.substring(0,
                           Math.min(firstFretNum.length(), xmlFirstFretText.length()));
                        if (firstFretNum.equals(xmlFirstFretNum)) {
                           String newFtText = xmlFirstFretText.substring(firstFretNum.length());
                           FretStyle newFt = new FretStyle(pdk, version);
                           newFt.copyFrom(ft);
                           newFt.setFretNumText(newFtText);
                           newFt.setName(pdk.formatMessage("ImportedFrom", null));
                           boolean newFtOK = newFt.create((short)-1);
                           if (newFtOK) {
                              chDef.setFbStyleID(newFt.getCmper());
                              parent.setFretStyleID(newFt.getCmper());
                              ft = newFt;
                           }
                        }
                     }
                  }
               }
            }
            
            /* set horizontal adjustment of fretboard */
            short frameRelX = (short)(int)Math.round(DomTools.getIntAttribute(frame, "relative-x")
              * Position.getEvpuFactor());
            // The frame's relative-x becomes its horizontal offset, scaled to evpu and rounded.
            fbPosadd = frameRelX;
         }
         else { // no frame defined
            chDef.setFbStyleID(parent.getFretStyleID());
         }
         chDef.setPosadd((short)0);
         chDef.setFbPosadd(fbPosadd);

         /* get vertical placement of chord text and fretboard */
         int frameAlignAdjustEvpu = 0;
         boolean hasFrameDefaultY = (frame != null) && frame.hasAttribute("default-y");
         boolean hasHarmonyDefaultY = harmony.hasAttribute("default-y");
         
         /* adjust for differing vertical alignment of the frame */
         if (hasFrameDefaultY && frame.hasAttribute("valign")
            && ftOK && numFrets > 0)
         {
            // If the frame's valign differs from the style's, the frame height over 64 shifts it:
            // XML bottom against style top adds height/64, the reverse subtracts it; e.g. height
            // 1280 gives 20.
            String valignXml = frame.getAttribute("valign");
            String valignFinale = ft.getFrameVAlign(numFrets);
            if (!valignXml.isEmpty() && !valignFinale.isEmpty()
               && !valignXml.equals(valignFinale))
            {
               int frameHeight = ft.getFrameHeight(numFrets);
               if (valignXml.equals("bottom") && valignFinale.equals("top")) {
                  frameAlignAdjustEvpu = (int)Math.round(frameHeight / 64.0);
               }
               else if (valignXml.equals("top") && valignFinale.equals("bottom")) {
                  frameAlignAdjustEvpu = (int)Math.round(-frameHeight / 64.0);
               }
            }
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         int staffPercent = getInstStaffPercent(inst);
         
         /* chord adjustments */
         short fbLineadd = 0;
         int harmonyEvpu = 0;
         ChordBaseline chordBaseline = new ChordBaseline(pdk, version);
         int baseline = chordBaseline.getTotalOffset(systemNumber, inst);
         
         /* fretboard adjustments */
         BaselineFretboards fretboardBaseline = new BaselineFretboards(pdk, version);
         int frameBaseline = fretboardBaseline.getTotalOffset(systemNumber, inst);
         
         /* difference between chord and fretboard baselines, limited to 48 */
         short baselineDiff = (short)(baseline - frameBaseline);
         // Capped from above only; e.g. baselines 100 and 20 give 48 rather than 80, while a
         // negative difference passes unchanged.
         if (baselineDiff > 48) {
            baselineDiff = 48;
         }     


         /* see if there is position of fretboard relative
          * to chord, or chord relative to fretboard. */
         if (hasHarmonyDefaultY || hasFrameDefaultY) {
            // With either default-y, chord and frame heights are set against their baselines, a
            // missing one derived through baselineDiff. E.g. harmony at 200 on baseline 150 gives
            // lineadd 50; with baselineDiff 30 the frame sits at 170, and frame baseline 20 gives
            // fbLineadd 100.
            if (hasHarmonyDefaultY) {
               harmonyEvpu = Position.getFinaleY(harmony, harmony.getAttribute("placement"),
                  staffPercent, getStaffLines(staff));
               chDef.setLineadd((short)(harmonyEvpu - baseline));
            }
            int frameEvpu = 0;
            if (hasFrameDefaultY) {
               frameEvpu = Position.getFinaleY(frame, harmony.getAttribute("placement"),
                  staffPercent, getStaffLines(staff));
               frameEvpu += frameAlignAdjustEvpu;
               if (!hasHarmonyDefaultY) {
                  harmonyEvpu = frameEvpu + baselineDiff;
                  chDef.setLineadd((short)(harmonyEvpu - baseline));
               }
            }
            else {
               frameEvpu = harmonyEvpu - baselineDiff;
            }
            fbLineadd = (short)(frameEvpu - (frameBaseline + chDef.getLineadd()));
            chDef.setFbLineadd(fbLineadd);
            parent.setAnyChordDefaultY(true);
         }

         /* vote on chord alignment */
         Element kind = DomTools.getFirstChild(harmony, "kind");
         // halign on kind and on frame each add one vote for left or center alignment; right adds
         // none.
         if (kind != null && kind.hasAttribute("halign")) {
            String halign = kind.getAttribute("halign");
            if (halign.equals("left")) {
               parent.setChordLeftAlign(parent.getChordLeftAlign() + 1);
            }
            else if (halign.equals("center")) {
               parent.setChordCenterAlign(parent.getChordCenterAlign() + 1);
            }

         }
         if (frame != null && frame.hasAttribute("halign")) {
            String halign = frame.getAttribute("halign");
            if (halign.equals("left")) {
               parent.setChordLeftAlign(parent.getChordLeftAlign() + 1);
            }
            else if (halign.equals("center")) {
               parent.setChordCenterAlign(parent.getChordCenterAlign() + 1);
            }

         }
         return true;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadChordDef");
      }
   }
   
   /**
    * Load a custom line made of a <words> direction type followed by
    * a <dashes> or <bracket> direction type.
    * 
    * @param directionTypes the direction-type elements of the direction
    * @return whether this was a custom line
    * @see #loadMeasureShape
    */
   boolean loadCustomLine (
      NodeList directionTypes, short staff, int edus, String placement, int offset)
   {
      try {
         // Each of the first two direction-types must hold exactly one element: words first, then
         // dashes or bracket; anything else returns false and the caller loads the parts
         // separately.
         Element dt1 = (Element)directionTypes.item(0);
         Element dt2 = (Element)directionTypes.item(1);
         if (dt1 != null) {
            if (DomTools.getElementChildCount(dt1) == 1) {
               dt1 = DomTools.getFirstChild(dt1);
            }
            else {
               dt1 = null;
            }
         }
         if (dt2 != null) {
            if (DomTools.getElementChildCount(dt2) == 1) {
               dt2 = DomTools.getFirstChild(dt2);
            }
            else {
               dt2 = null;
            }
         }
         if (dt1 == null || dt2 == null
            || !dt1.getTagName().equals("words")
            || (!dt2.getTagName().equals("dashes") && !dt2.getTagName().equals("bracket")))
         {
            return false;
         }
         // The words element travels in the accidentalMark slot, which loadBracket and loadDashes
         // read as their words.
         loadMeasureShape(dt2, dt1, staff, edus, placement, offset, 0);
         return true;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadCustomLine");
      }
   }
   
   /**
    * Load a direction: custom lines, text, smart shapes and graphics.
    */
   void loadDirection (Element xmlDirection, short staff, int edus) {
      try {
         String placement = xmlDirection.getAttribute("placement");
         Element sound = DomTools.getFirstChild(xmlDirection, "sound");
         Element xmlOffset = DomTools.getFirstChild(xmlDirection, "offset");
         int offset = 0;
         int playbackOffset = 0;
         // The offset, in divisions, moves shapes and graphics along the measure.
         if (xmlOffset != null) {
            offset = DomTools.getIntText(xmlOffset);
            if (xmlOffset.getAttribute("sound").equals("yes")) {
               playbackOffset = offset;
            }
         }
         Direction direction = new Direction(xmlDirection, version);
         direction.analyze();
         NodeList children = direction.getChildren();
         boolean smartLineDirections = false;

         /* look for words and dashes or bracket that define a custom line,
          * but only if there is no sound element */
         if (direction.getTypeCount() == 2 && sound == null) {
            smartLineDirections = loadCustomLine(children, staff, edus, placement, offset);
         }

         /* otherwise load text, shapes and graphics separately */
         if (!smartLineDirections) {
       
            /* text */
            if (direction.getTextCount() > 0) {
               InputText it = new InputText(xmlDirection, parent, false, pdk, version);
               
               /* retry with the also-top setting if nothing matched */
               boolean ok = it.createAllText(finaleMeasure, edus, this);
               if (!ok && it.isNoMatchForAlsoTop()) {
                  it = new InputText(xmlDirection, parent, true, pdk, version);
                  it.createAllText(finaleMeasure, edus, this);
               }
            }
    
            /* smart shapes and graphics */
            if (direction.getSmartShapeCount() > 0
               || direction.getGraphicCount() > 0
               || direction.getShapeCount() > 0)
            {
               // Each direction-type's first element decides: smart-shape tags, and pedals with
               // line="yes", become measure shapes, graphic tags become graphics, and anything
               // else is left to the text step above.
               int len = children.getLength();
               for (int i = 0; i < len; i++) {
                  Element type = (Element)children.item(i);
                  Element child = DomTools.getFirstChild(type);
                  String tag = child.getTagName();
                  boolean smartShapeTag = Direction.isSmartShapeTag(tag);
                  boolean graphicTag = Direction.isGraphicTag(tag);
                  if (!smartShapeTag && tag.equals("pedal")) {
                     smartShapeTag = child.getAttribute("line").equals("yes");
                  }
                  if (smartShapeTag) {
                     loadMeasureShape(child, null, staff, edus, placement, offset, 0);
                  }
                  else if (graphicTag) {
                     loadMeasGraphic(child, staff, edus, placement, offset);
                  }

               }
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadDirection");
      }
   }
   
   /**
    * Create an expression for a fermata, coda or segno within a
    * MusicXML <barline> element.
    * 
    * @see InputText#createAllText
    */
   void loadBarline (Element barline, int edus, int measureLength) {
      try {
         // A null barline or a non-positive length is ignored. The location picks the expression
         // position: left at 0, right at measureLength, anything else at edus.
         if (barline == null || measureLength <= 0) return;
         String location = barline.getAttribute("location");
         int expressionEdu = edus; // assume "middle"
         if (location.equals("left")) {
            expressionEdu = 0;
         }
         else if (location.equals("right")) {
            expressionEdu = measureLength;
         }
         NodeList list = barline.getChildNodes();
         int len = list.getLength();
         for (int i = 0; i < len; i++) {
            Node node = list.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
               Element e = (Element)node;
               String tag = e.getTagName();
               if (tag.equals("fermata") || tag.equals("coda") || tag.equals("segno")) {
                  String placement = "above";
                  short expressionStaff = 0;
                  // An inverted fermata goes below the bottom staff; every other mark goes above
                  // the top staff.
                  if (tag.equals("fermata") && e.getAttribute("type").equals("inverted")) {
                     placement = "below";
                     expressionStaff = (short)(staves - 1); // bottom staff
                  }
                  InputText inputText = new InputText(e, placement, 0, expressionStaff, parent, pdk, version);
                  inputText.createAllText(finaleMeasure, expressionEdu, this);
               }
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadBarline");
      }
    }

   /**
    * Load graphic, such as image. 
    */
   private void loadMeasGraphic (
      Element image, short staff, int edus, String placement, int offset)
   {
      try {
         // The graphic is anchored to this staff's instrument in the current measure.
         InputGraphic ig = new InputGraphic(image, parent, pdk, version);
         short inst = pdk.slotToInst((short)(startSlot + staff));
         ig.createMeasGraphic(inst, staff, finaleMeasure, edus, placement, offset, this);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadMeasGraphic");
      }
   }
   
   /**
    * Load a shape that spans one or more measures or positions therein:
    * <wedge>, <trill-mark>, <wavy-line>, <octave-shift>, <bracket>,
    * <dashes> or <pedal>.
    * 
    * @param shape the shape element, or null for an implicit wavy line stop
    * @param accidentalMark an <accidental-mark> for a trill-mark, or the
    *    <words> element for a bracket or dashes; may be null
    * @param staff staff index 0 - (staves - 1)
    * @param placement above or below
    * @param offset offset in divisions
    * @param dura the duration a trill-mark's wavy line extends over
    */
   void loadMeasureShape (
      Element shape, Element accidentalMark, short staff, int edus,
      String placement, int offset, int dura)
   {
      try {
         String tag = "";
         if (shape == null) {
            tag = "wavy-line"; // can only be implicit wavy
         }
         else {
            tag = shape.getTagName();
         }
         // Tags outside this list are ignored without error.
         switch (tag) {
            case "wedge":
               loadWedge (shape, staff, edus, placement, offset);
               break;
            case "trill-mark":
            case "wavy-line":
               loadTrill (shape, accidentalMark, staff, edus, placement, offset, dura);
               break;
            case "octave-shift":
               loadOctaveShift (shape, staff, edus, placement, offset);
               break;
            case "bracket":
               loadBracket(shape, accidentalMark, staff, edus, placement, offset);
               break;
            case "dashes":
               loadDashes(shape, accidentalMark, staff, edus, placement, offset);
               break;
            case "pedal":
               loadPedal(shape, staff, edus, placement, offset);
               break;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadMeasureShape");
      }
   }
   
   /**
    * Start or stop a cutaway staff style.
    * 
    * @param edu position in Finale time
    * @param number 1 - staves, staff index to apply, or 0 for all
    * @param startCutaway whether this call should start a cutaway
    *         period
    * @see #loadMeasureStyle
    */
   void loadCutawayStaffStyle (int edu, short number, boolean startCutaway) {
      try {
         short startingStaff = 1;
         short endingStaff = staves;
         short cmper = 0;
         // number 0 selects every staff; numbers outside 0 to staves do nothing.
         if (number < 0 || number > staves) {
            return;
         }
         if (number > 0) {
            startingStaff = number;
            endingStaff = number;
         }
         
         /* give up quickly if stopping a cutaway period that does not exist */
         boolean stopOK = false;
         if (!startCutaway) {
            for (int i = startingStaff - 1; i < endingStaff; i++) {
               if (cutawayStyles.getStyleID(i) > 0) {
                  stopOK = true;
                  break;
               }
            }
            if (!stopOK) {
               return;
            }
         }
         
         /* create or find cmper for this style */
         cmper = parent.getStaffStyles().getOrDefault("cutaway", (short)0);
         // The cutaway style is looked up under "cutaway" and, when absent, created and cached
         // under its map name; with no style nothing is registered.
         if (cmper == 0) {
            StaffStyle staffStyle = StaffStyle.createCutaway(pdk, version);
            if (staffStyle != null) {
               cmper = staffStyle.getCmper();
               parent.getStaffStyles().put(staffStyle.getMapName(), cmper);
            }
         }
         if (cmper == 0) return;
         
         /* register start or stop for every selected staff for this track */
         for (int i = startingStaff - 1; i < endingStaff; i++) {
            if (startCutaway) {
               cutawayStyles.setInst(i, pdk.slotToInst((short)(startSlot + i)));
               cutawayStyles.setStartMeas(i, finaleMeasure);
               cutawayStyles.setStartEdu(i, edu);
               cutawayStyles.setEndMeas(i, (short)0);
               cutawayStyles.setEndEdu(i, 0);
               cutawayStyles.setStyleID(i, cmper);
            }
            else {
               // A stop at position 0 ends the style at the end of the previous measure;
               // Integer.MAX_VALUE ends it at this measure's end; any other position ends one unit
               // earlier, e.g. 480 ends at 479. The slot is then written and cleared.
               if (edu == 0) {
                  cutawayStyles.setEndMeas(i, (short)(finaleMeasure - 1));
                  cutawayStyles.setEndEdu(i, Integer.MAX_VALUE);
               }
               else {
                  cutawayStyles.setEndMeas(i, finaleMeasure);
                  if (edu == Integer.MAX_VALUE) {
                     cutawayStyles.setEndEdu(i, Integer.MAX_VALUE);
                  }
                  else {
                     cutawayStyles.setEndEdu(i, edu - 1);
                  }
               }
               cutawayStyles.load(i);
               cutawayStyles.clear(i);
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadCutawayStaffStyle");
      }
   }
   
   /**
    * Load a measure style: measure repeats and slashes.
    * 
    * @param measureStyle <measure-style> element, or null to stop the current style
    * @param edu position in Finale time
    */
   void loadMeasureStyle (Element measureStyle, int edu) {
      try {
         short startingStaff = 1;
         short endingStaff = staves;
         String type = "stop";
         boolean wholeMeasureOnly = false;
         short cmper = 0;
         if (measureStyle != null) {
            // The first descendant element of measure-style is taken as the style.
            Element style = DomTools.getFirstOfAll(measureStyle, "*");
            if (style == null) {
               return;
            }
            String tag = style.getTagName();
            // number must lie within 1 to staves; absent means every staff.
            if (measureStyle.hasAttribute("number")) {
               short numberVal = DomTools.getShortAttribute(measureStyle, "number");
               if (numberVal < 1 || numberVal > staves) {
                  return;
               }
               if (numberVal > 0) {
                  startingStaff = numberVal;
                  endingStaff = numberVal;
               }
            }
            type = style.getAttribute("type");

            /* assign a name for each distinct style */
            String styleName = "";
            wholeMeasureOnly = false;
            short layerToApplyWhileOtherNotesOn = -1;

            if (tag.equals("measure-repeat")) {
               int repeat = DomTools.getIntText(style, 1);
               // Values 1 and 2 pass through; e.g. 4 becomes 2 and 5 becomes 1, giving at most two
               // repeat style names.
               if (repeat > 2) {
                  repeat = (repeat % 2 == 0) ? 2 : 1; // set to 1 if odd, 2 if even
               }
               styleName = "measure-style-measure-repeat-" + repeat;
               // Measure repeats cover whole measures, so they start at 0 and stop at the measure
               // end.
               wholeMeasureOnly = true;
            }
            else if (tag.equals("slash") || tag.equals("beat-repeat")) {
               // Slash and beat-repeat share names by stem and dot options, with a layer suffix
               // when the style covers one layer while other notes show.
               if (style.getAttribute("use-stems").equals("yes")) {
                  styleName = "measure-style-slash-stems";
               }
               else if (style.getAttribute("use-dots").equals("yes")) {
                  styleName = "measure-style-slash-dots";
               }
               else {
                  styleName = "measure-style-slash-nodots";
               }

               /* name the layer this style applies to while other notes show, if any */
               layerToApplyWhileOtherNotesOn = voices.layerToApplyWhileOtherNotesShow(measureStyle);
               if (layerToApplyWhileOtherNotesOn >= 0) {
                  styleName = styleName + "-only-layer-" + layerToApplyWhileOtherNotesOn;
               }
            }
         
            /* ignore measure styles other than measure-repeat or slash */
            if (styleName.isEmpty()) return;

            /* create or find cmper for this style */
            cmper = parent.getStaffStyles().getOrDefault(styleName, (short)0);
            // Each distinct style name is created once and cached in the parent.
            if (cmper == 0) {
               StaffStyle staffStyle = StaffStyle.createFromXml(pdk, version,
                  style, layerToApplyWhileOtherNotesOn);
               if (staffStyle != null) {
                  boolean ok = staffStyle.create((short)-1);
                  if (ok) {
                     cmper = staffStyle.getCmper();
                     parent.getStaffStyles().put(staffStyle.getMapName(), cmper);
                  }
               }
            }
            
            /* could not create the needed staff style */
            if (cmper == 0) {
               return;
            }
         }
         
         /* register start or stop for every selected staff for this track */
         for (int i = startingStaff - 1; i < endingStaff; i++) {
            // A null measureStyle leaves type as stop over every staff; load uses this with
            // Integer.MAX_VALUE to close styles at the end.
            if (type.equals("start")) {
               measureStyles.setInst(i, pdk.slotToInst((short)(startSlot + i)));
               measureStyles.setStartMeas(i, finaleMeasure);
               measureStyles.setStartEdu(i, wholeMeasureOnly ? 0 : edu);
               measureStyles.setEndMeas(i, (short)0);
               measureStyles.setEndEdu(i, 0);
               measureStyles.setStyleID(i, cmper);
            }
            else if (type.equals("stop")) {
               // Stop at 0 ends in the previous measure; whole-measure styles or Integer.MAX_VALUE
               // end at this measure's end; any other position ends one unit before edu.
               if (edu == 0) {
                  measureStyles.setEndMeas(i, (short)(finaleMeasure - 1));
                  measureStyles.setEndEdu(i, Integer.MAX_VALUE);
               }
               else {
                  measureStyles.setEndMeas(i, finaleMeasure);
                  if (wholeMeasureOnly || edu == Integer.MAX_VALUE) {
                     measureStyles.setEndEdu(i, Integer.MAX_VALUE);
                  }
                  else {
                     measureStyles.setEndEdu(i, edu - 1);
                  }
               }
               measureStyles.load(i);
               measureStyles.clear(i);
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadMeasureStyle");
      }
   }
   
   /**
    * Load a note-attached shape (glissando, slide, hammer-on or pull-off)
    * that starts or stops on some note.
    */
   void loadNoteheadShape (Element shape, Entry entry, Note note, short staff) {
      try {
         // Float rests get no note shapes and return before being marked.
         if (entry.isFloatRest()) {
            return;
         }
         String tag = shape.getTagName();
         switch (tag) {
            case "glissando":
               loadGlissando (shape, entry, note, staff);
               break;
            case "slide":
               loadSlide (shape, entry, note, staff);
               break;
            case "hammer-on":
               loadHammerOn (shape, entry, note, staff);
               break;
            case "pull-off":
               loadPullOff (shape, entry, note, staff);
               break;
         }
         // The entry is marked as having smart-shape detail even for a tag the switch does not
         // handle.
         entry.setSmartShapeDetail(true);
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadNoteheadShape");
      }
   }
   
   /**
    * Load a slur start or stop, and save the slur once both ends are known.
    * 
    * Attribute 'placement' can be "above" or "below".
    * Attribute 'line-type' "dashed" or "dotted" makes a dashed slur.
    * 
    * @param stem stem direction at this end of the slur
    */
   void loadSlur (Element slur, Entry entry, short staff, String stem) {
      try {
         String type = slur.getAttribute("type");
         // Levels come from the number attribute minus 1; numbers outside 1 to 16 are ignored.
         int level = DomTools.getIntAttribute(slur, "number", 1) - 1;
         if (level < 0 || level >= SHAPE_LEVELS) {
            return;
         }
         short inst = pdk.slotToInst((short)(startSlot + staff));
         String placement = slur.getAttribute("placement");
         String orientation = slur.getAttribute("orientation");
         String lineType = slur.getAttribute("line-type");
         // dashed and dotted both make a dashed slur.
         boolean dashed = lineType.equals("dashed") || lineType.equals("dotted");
         if (type.equals("start")) {
            slurs.checkShapeMismatch(level, finaleMeasure, false, parent);
            slurs.setShapeType(level, (short)15);
            slurs.setStartMeas(level, finaleMeasure);
            slurs.setStartInst(level, inst);
            slurs.setStartEntry(level, entry.getEntnum());
            // The entry's elldur value serves as the slur's edu position.
            slurs.setStartEdu(level, entry.getElldur());
            // Stem direction is kept only for frozen stems or durations of 4096 and up; otherwise
            // it is left empty.
            if (!entry.isFreezeStem() && entry.getDura() < 4096) {
               slurs.setStartStem(level, "");
            }
            else {
               slurs.setStartStem(level, stem);
            }
            // At the start, given placement and orientation are set; at the stop they fill only
            // what the start left empty.
            if (!placement.isEmpty()) {
               slurs.setPlacement(level, placement);
            }
            if (!orientation.isEmpty()) {
               slurs.setOrientation(level, orientation);
            }
            if (dashed) {
               slurs.setDashed(level, true);
               // Only the start end casts dash and space length votes.
               parent.addDashSpaceLengthVotes(slur);
            }
            if (slurs.getEndEntry(level) > 0) {
               slurs.setDone(level, true);
            }
         }
         else if (type.equals("stop")) {
            slurs.checkShapeMismatch(level, finaleMeasure, true, parent);
            slurs.setEndMeas(level, finaleMeasure);
            slurs.setEndInst(level, inst);
            slurs.setEndEntry(level, entry.getEntnum());
            slurs.setEndEdu(level, entry.getElldur());
            if (!entry.isFreezeStem() && entry.getDura() < 4096) {
               slurs.setEndStem(level, "");
            }
            else {
               slurs.setEndStem(level, stem);
            }
            if (!placement.isEmpty() && slurs.getPlacement(level).isEmpty()) {
               slurs.setPlacement(level, placement);
            }
            if (!orientation.isEmpty() && slurs.getOrientation(level).isEmpty()) {
               slurs.setOrientation(level, orientation);
            }
            if (dashed) {
               slurs.setDashed(level, true);
            }
            if (slurs.getStartEntry(level) > 0) {
               slurs.setDone(level, true);
            }
         }
         
         /* also mark this entry as having one or more smart shapes */
         entry.setSmartShapeDetail(true);
         
         /* save shape if complete */
         if (slurs.isDone(level)) {
            slurs.load(level);
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadSlur");
      }
   }
   
   /**
    * Load transposition and set up an instrument change staff style
    * from this measure on.
    * @param transposeXml a <transpose> or <for-part> element for this measure
    * @param print a <print> element
    * @param currentStaffSpec class storing staff specifications at the moment this
    *        style is added
    */
   void loadInstrumentChange (Element transposeXml, Element print, StaffSpec currentStaffSpec) {
      try {
         Element transposeData = transposeXml;
         short transposeClefValue = -1;
         boolean isForPart = false;
         // for-part holds its transposition in part-transpose and may give a part-clef for the
         // style.
         if (transposeXml != null && transposeXml.getTagName().equals("for-part")) {
            transposeData = DomTools.getFirstChild(transposeXml, "part-transpose");
            isForPart = true;
            Element partClef = DomTools.getFirstChild(transposeXml, "part-clef");
            if (partClef != null) {
               Clef transposeClef = new Clef(pdk, version);
               transposeClefValue = transposeClef.createFinale(partClef);
            }
         }
         // transpose is updated even for measure 1, so the part's current transposition follows
         // this element.
         transpose.createFromXml(transposeData);

         /* vote about any octave transpositions */
         if (transposeData != null &&
            transpose.isOctaveTransposition()) {
            parent.addRetainOctaveTranspositionsVote(!isForPart);
         }
         
         /* don't store the first instrument change */
         if (finaleMeasure <= 1) {
            // Measure 1's transposition is already in the staff spec written by editStaffSpec, so
            // no style is made for it.
            return;
         }
         
         /* create staffstyle if necessary,
            and get its cmper */
         StaffStyle style = StaffStyle.createFromXml(pdk, version, transpose,
            transposeClefValue, print, currentStaffSpec, parent);
         // The style is cached by map name; one with an empty map name is created every time.
         short cmper = parent.getStaffStyles().getOrDefault(style.getMapName(), (short)0);
         if (cmper == 0) {
            boolean ok = style.create((short)-1);
            if (ok) {
               cmper = style.getCmper();
               if (!style.getMapName().isEmpty()) {
                  parent.getStaffStyles().put(style.getMapName(), cmper);
               }
            }
         }
         
         /* for every staff for this track */
         for (int i = 0; i < staves; i++) {
            // An instrument change still open (end Short.MAX_VALUE) is reloaded and closed at the
            // end of the previous measure before the new one starts.
            if (instrumentChangeStyles.getEndMeas(i) == Short.MAX_VALUE) {
               StaffStyleAssign staffStyleAssign = new StaffStyleAssign(pdk);
               staffStyleAssign.load(instrumentChangeStyles.getInst(i), instrumentChangeStyles.getInci(i));
               staffStyleAssign.setEndMeas((short)(finaleMeasure - 1));
               staffStyleAssign.setEndEdu(Integer.MAX_VALUE);
               staffStyleAssign.save();
            }
            // Each new change is written open-ended, to Short.MAX_VALUE, until the next change
            // closes it.
            if (cmper > 0) {
               instrumentChangeStyles.setInst(i, pdk.slotToInst((short)(startSlot + i)));
               instrumentChangeStyles.setStartMeas(i, finaleMeasure);
               instrumentChangeStyles.setStartEdu(i, 0);
               instrumentChangeStyles.setEndMeas(i, Short.MAX_VALUE);
               instrumentChangeStyles.setEndEdu(i, Integer.MAX_VALUE);
               instrumentChangeStyles.setStyleID(i, cmper);
               instrumentChangeStyles.load(i);
               instrumentChangeStyles.setDone(i, true);
            }
         }
         
         /* set opt key sig and octave transposition */
         transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
         // The key option and octave are recomputed for the new transposition.
         setOctave();
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml loadInstrumentChange");
      }
   }
   
   /**
    * True if this part has no <transpose> elements and no percussion clef.
    */
   boolean nonTransposing () {
      try {
         // Any transpose element makes the part transposing; otherwise a clef whose text is
         // percussion, in any case, does.
         if (part == null) return false;
         NodeList transposes = part.getElementsByTagName("transpose");
         if (transposes.getLength() == 0) {
            NodeList clefElements = part.getElementsByTagName("clef");
            boolean percussionClef = false;
            for (int i = 0, len = clefElements.getLength(); i < len; i++) {
               if (DomTools.getText(clefElements.item(i)).equalsIgnoreCase("percussion")) {
                  percussionClef = true;
                  break;
               }
            }
            return !percussionClef;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml nonTransposing");
      }
      // Reached when transpose elements exist.
      return false;
   }
   
   /**
    * Load measures. Called separately for each track.
    */
   void load ()  throws DoletException {
      // The first DoletException from a measure is kept and thrown after every measure has loaded,
      // so one bad measure does not stop the rest.
      DoletException doletError = null;
      try {
         /* initialization */
         finaleMeasure = 0;
         // Key state is reset and voices assigned before the first measure is read.
         keyTime.resetKey((short)0, (short)0, "major");
         voices.assign(this);
         measures = part.getElementsByTagName("measure");
         measureCount = measures.getLength();
         MassEdit massEdit = parent.getMassEdit();
         // Page and system counting restart at 1 for each part.
         pageNumber = 1;
         systemNumber = 1;
         
         /* create measures */
         for (int i = 0; i < measureCount; i++) {
            Element thisMeasure = (Element)measures.item(i);
            finaleMeasure++;
            MeasureFromXml measure = new MeasureFromXml(pdk, this, thisMeasure, finaleMeasure);
            try {
               measure.load();
            } catch (DoletException e) {
               if (doletError == null) {
                  doletError = e;
               }
            }
            // Progress is reported at measures 1, 101, 201 and so on.
            if ((finaleMeasure % 100) == 1) {
               massEdit.progress(staves, startStaff, finaleMeasure, (short)-1);
            }
         }
         
         /* terminate any wavy lines still running at the end of the part */
         for (short i = 0; i < staves; i++) {
            if (isValidWavyLineShape(i)) {
               short inst = pdk.slotToInst((short)(startSlot + i));
               // The implicit stop is placed at the duration of the last measure.
               int measureEdu = pdk.getMeasureDuration(inst, (short)measures.getLength());
               loadMeasureShape (null, null, i, measureEdu, "", 0, 0);
            }
         }
         
         /* load bends and close last measure and cutaway styles */
         loadInputBends();
         // A null style at Integer.MAX_VALUE closes measure styles at the end of the last measure;
         // the cutaway call does the same for all staves.
         loadMeasureStyle(null, Integer.MAX_VALUE);
         loadCutawayStaffStyle(Integer.MAX_VALUE, (short)0, false);
         
      } catch (DoletCancelledException e) {
         // Cancellation is caught before the general handler so it escapes unwrapped.
         throw e;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml load");
      }
      if (doletError != null) {
         throw doletError;
      }
   }
   
   /**
    * Convert key signature and update key transposition and octave.
    */
   void setKey (Element key, short fifths, short tonicFifths, String mode ) {
      // The key option depends on the tonic, and the octave on the key option, so this order must
      // hold.
      keyTime.createFinaleKey(key, fifths, tonicFifths, mode);
      transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
      setOctave();
   }
   
   /**
    * Update the current key with a new tonic and recompute key
    * transposition and octave.
    */
   void updateKey (short tonicFifths) {
      try {
         // Same order as setKey: tonic, then key option, then octave.
         keyTime.updateFinaleKey(tonicFifths);
         transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
         setOctave();
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml updateKey");
      }
   }
   
   /**
    * Get the XML key mode of the current key.
    * @see #updateKey
    */
   String getKeyXmlMode () {
      return keyTime.getXmlMode();
   }
   
   void setKey (Element key) {
      try {
         // Only IllegalArgumentException is wrapped here; other exceptions pass unchanged.
         keyTime.createFinaleKey(key);
         transpose.computeKeyOpt(keyTime.getXmlTonicFifths());
         setOctave();
      } catch (IllegalArgumentException e) {
         throw new DoletRuntimeException(e, "PartFromXml setKey");
      }
   }
   
   void setTime(Element time) {
      // A time change needs no transposition or octave update.
      keyTime.createFinaleTime(time);
   }
   
   /**
    * If the key of this measure conflicts with the measure's key signature
    * and the XML key has no fifths, hide the key signature and show
    * accidentals on every staff of this part.
    * @param key xml <key> element
    * @param transposeXml xml <transpose> or <for-part> element or null
    * @return whether the key signature for this track is hidden
    */
   boolean hideKeySigAndShowAccisIfNeeded (Element key, Element transposeXml) {
      try {
         boolean hidden = false;
         MeasureSpec measureSpec = new MeasureSpec(pdk, version);
         // If the measure spec cannot load, nothing changes and false is returned.
         boolean ok = measureSpec.load(finaleMeasure);
         if (ok) {
            short transposeKeyOptKeySig = 0;
            // A transposition given with this measure is tried on a separate Transpose, leaving
            // the part's own untouched.
            if (transposeXml != null) {
               Transpose testTranspose = new Transpose(pdk,
                  parent.isDisplayTransposed(), parent.isRetainOctaveTranspositions());
               testTranspose.createFromXml(transposeXml);
               transposeKeyOptKeySig = testTranspose.getDisplayedKeyOptKeySig();
            }
            short thisKey = getConcertKey(transposeKeyOptKeySig);
            short msKey = measureSpec.getKey();
            if (thisKey != msKey) { // proceed only if current state of transposition conflicts with the key signature
               short xmlFifths = keyTime.getXmlFifths();
               // Acts only for zero XML fifths and a linear key: the key is rebuilt from the
               // measure's key plus the transposition's accidentals, in the measure's mode, and
               // every staff spec hides key signatures and shows accidentals.
               if (xmlFifths == 0 && !keyTime.isNonLinearKey()) {
                  short transposeAccis = Transpose.getTransposeAccis(pdk, this, transposeXml);
                  short xmlTonicFifths = (short)(KeyTime.getXmlFifths(msKey) + transposeAccis);
                  setKey(key, xmlFifths, xmlTonicFifths, KeyTime.getXmlMode(msKey));
                  keyTime.setHideKeySigShowAccis(true);
                  for (int i = 0; i < staves; i++) {
                     staffSpecs[i].setHideKeySigsShowAccis(true);
                     staffSpecs[i].save();
                  }
                  hidden = true;
               }
            }
         }
         return hidden;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "PartFromXml hideKeySigAndShowAccisIfNeeded");
      }
   }
}
