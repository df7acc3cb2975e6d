/*
 * Holds one staff-style record as short and int fields, many of them packed bit fields, and reads
 * or writes each packed setting through small getter and setter pairs over flag, altFlag,
 * altFlag2, instflag, moreFlags, moreFlags2 and moreFlags3. Instances come either from the
 * inherited load/previous/next calls or from the static factories. The factories turn an XML
 * measure-style element, an instrument change with transposition and print names, or the cutaway
 * and hide cases into a configured style. A string key, mapName, identifies the style: factories
 * assign it directly, while for other instances getMapName derives it lazily from mask1, mask2,
 * mask3 and the alternate notation bits. Full and abbreviated staff names are read lazily into
 * text and display elements, or written by creating new text records, so the staff name font and
 * the DOM document must be set before those paths run.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicTextFont;

import java.util.Arrays;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Settings start at zero except the ones the XML factories fill; equals and hashCode cover only
 * the stored record fields, not the names, keys, caches, document or font.
 */
class StaffStyle extends OtherNoInci { // staff style (open / "new style" version)
  private short botBarlineOffset = 0;
  private short capoLowFret = 0;
  private short altFlag = 0;
  private short mfont = 0;
  private short sizeEfx = 0;
  private short flag = 0;
  private short clefs = 0;

  /** <notations><staff-type>other</staff-type>
   * topLines and/or botLines unspecified
   * set topLines bitMask #1 on
   */
  private short topLines = 0;
  private short botLines = 0;

  private short topBarlineOffset = 0;
  private short transposition = 0;
  private short instflag = 0;
  private short dwWholeRest = 0; // hi = double-whole rest, lo = whole rest
  private short halfOtherRest = 0;
  private short stemReversal = 0;
  private short fullName = 0;
  private short abbrvName = 0;
  private short repeatDotsOff = 0;
  private int lineSpace = 0;
  private int vertTabNumOff = 0;

  private short moreFlags = 0;
  private short fretInstID = 0;
  private int horzStemOffUp = 0;
  private int horzStemOffDown = 0;
  private int vertStemStartOffUp = 0;
  private int vertStemStartOffDown = 0;
  private int vertStemEndOffUp = 0;
  private int vertStemEndOffDown = 0;

  private short altFlag2 = 0;

  private short mask1 = 0;
  private short mask2 = 0;
  private short mask3 = 0;
  private short sfflag = 0;
  private String styleName = ""; // derived name of this style
  /**
   * Sixteen bytes, all zero until fillInstrumentChange takes the staff's value; equals and
   * hashCode compare it by content.
   */
  private byte[] instUuid = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  private short moreFlags2 = 0;
  private short moreFlags3 = 0;

  private String mapName = "";         // key of this style
  private String fullNameText = "";
  private Element fullNameDisplay = null;
  /**
   * Once true, the fullNameText/fullNameDisplay pair counts as filled, whether by fillFullName or
   * setFullNameText, and neither is computed again on this instance.
   */
  private boolean fullNameTextFound = false;

  private String abbrvNameText = "";
  private Element abbrvNameDisplay = null;
  private boolean abbrvNameTextFound = false;

  /**
   * Owner document passed to RawText.getNameDisplay when name display elements are built; only the
   * transpose factory sets it, from the print element.
   */
  private Document document = null;

  /**
   * Supplies the caret prefix written before new name text, so setFullNameText and
   * setAbbrvNameText need it set before they receive non-empty text.
   */
  private DefaultFontPrefs staffNameFont = null;
  private final Pdk fx;
  private final Version version;
  /**
   * True once mapName holds the key to use; every load/previous/next clears it so the next
   * getMapName derives the key again from the newly loaded masks.
   */
  private boolean mapNameChecked = false;

  /**
   * Keeps fx and version as well as passing them to the base, because the name methods build
   * TextBlock and RawText helpers with the same pair.
   */
  StaffStyle(Pdk fx, Version version) {
    super(fx, Extag.OT_STAFF_STYLE_2010, version);
    this.fx = fx;
    this.version = version;
  }

  /**
   * Each set...Bit helper sets the given bits when value is true and clears them otherwise,
   * leaving other bits as they are; flag 0x0208 with setFlagBit(0x0200, false) becomes 0x0008.
   */
  private void setFlagBit(short bit, boolean value) {
    if (value)
      flag |= bit;
    else
      flag &= (~bit);
  }

  private void setAltFlagBit(short bit, boolean value) {
    if (value)
      altFlag |= bit;
    else
      altFlag &= (~bit);
  }

  private void setAltFlag2Bit(short bit, boolean value) {
    if (value)
      altFlag2 |= bit;
    else
      altFlag2 &= (~bit);
  }

  private void setInstflagBit(short bit, boolean value) {
    if (value)
      instflag |= bit;
    else
      instflag &= (~bit);
  }

  private void setMoreFlagBit(short bit, boolean value) {
    if (value)
      moreFlags |= bit;
    else
      moreFlags &= (~bit);
  }

  /**
   * Replaces only the bits selected by bits with the matching bits of value: moreFlags 0x4011,
   * bits 0xC000, value 0xC000 is first cleared to 0x0011, then becomes 0xC011.
   */
  private void setMoreFlagBits(short bits, short value) {
    moreFlags &= (~bits);
    moreFlags |= (value & bits);
  }

  private void setMoreFlags2Bit(short bit, boolean value) {
    if (value)
      moreFlags2 |= bit;
    else
      moreFlags2 &= (~bit);
  }

  private void setMoreFlags3Bit(short bit, boolean value) {
    if (value)
      moreFlags3 |= bit;
    else
      moreFlags3 &= (~bit);
  }

  private void setMask1Bit(short bit, boolean value) {
    if (value)
      mask1 |= bit;
    else
      mask1 &= (~bit);
  }

  private void setMask2Bit(short bit, boolean value) {
    if (value)
      mask2 |= bit;
    else
      mask2 &= (~bit);
  }

  private void setMask3Bit(short bit, boolean value) {
    if (value)
      mask3 |= bit;
    else
      mask3 &= (~bit);
  }

  private void setSfflagBit(short bit, boolean value) {
    if (value)
      sfflag |= bit;
    else
      sfflag &= (~bit);
  }

  short getAbbrvName() {
    return abbrvName;
  }

  void setAbbrvName(short abbrvName) {
    this.abbrvName = abbrvName;
  }

  short getAltFlag() {
    return altFlag;
  }

  void setAltFlag(short altFlag) {
    this.altFlag = altFlag;
  }

  short getAltFlag2() {
    return altFlag2;
  }

  void setAltFlag2(short altFlag2) {
    this.altFlag2 = altFlag2;
  }

  short getBotBarlineOffset() {
    return botBarlineOffset;
  }

  void setBotBarlineOffset(short botBarlineOffset) {
    this.botBarlineOffset = botBarlineOffset;
  }

  short getBotLines() {
    return botLines;
  }

  void setBotLines(short botLines) {
    this.botLines = botLines;
  }

  short getCapoLowFret() {
    return capoLowFret;
  }

  void setCapoLowFret(short capoLowFret) {
    this.capoLowFret = capoLowFret;
  }

  short getClefs() {
    return clefs;
  }

  void setClefs(short clefs) {
    this.clefs = clefs;
  }

  short getDwWholeRest() {
    return dwWholeRest;
  }

  void setDwWholeRest(short dwWholeRest) {
    this.dwWholeRest = dwWholeRest;
  }

  short getFlag() {
    return flag;
  }

  void setFlag(short flag) {
    this.flag = flag;
  }

  short getFretInstID() {
    return fretInstID;
  }

  void setFretInstID(short fretInstID) {
    this.fretInstID = fretInstID;
  }

  short getFullName() {
    return fullName;
  }

  void setFullName(short fullName) {
    this.fullName = fullName;
  }

  short getHalfOtherRest() {
    return halfOtherRest;
  }

  void setHalfOtherRest(short halfOtherRest) {
    this.halfOtherRest = halfOtherRest;
  }

  int getHorzStemOffDown() {
    return horzStemOffDown;
  }

  void setHorzStemOffDown(int horzStemOffDown) {
    this.horzStemOffDown = horzStemOffDown;
  }

  int getHorzStemOffUp() {
    return horzStemOffUp;
  }

  void setHorzStemOffUp(int horzStemOffUp) {
    this.horzStemOffUp = horzStemOffUp;
  }

  short getInstflag() {
    return instflag;
  }

  void setInstflag(short instflag) {
    this.instflag = instflag;
  }

  int getLineSpace() {
    return lineSpace;
  }

  void setLineSpace(int lineSpace) {
    this.lineSpace = lineSpace;
  }

  /**
   * Computes and caches the key on first use; createMapName sets mapNameChecked itself, so later
   * calls return the stored string until a load/previous/next clears the flag. Factories that
   * assign mapName also set the flag, so their keys are never replaced here.
   */
  String getMapName() {
    if (!mapNameChecked)
      mapName = createMapName();
    return mapName;
  }

  short getMask1() {
    return mask1;
  }

  void setMask1(short mask1) {
    this.mask1 = mask1;
  }

  short getMask2() {
    return mask2;
  }

  void setMask2(short mask2) {
    this.mask2 = mask2;
  }

  short getMask3() {
    return mask3;
  }

  void setMask3(short mask3) {
    this.mask3 = mask3;
  }

  short getMfont() {
    return mfont;
  }

  void setMfont(short mfont) {
    this.mfont = mfont;
  }

  short getMoreFlags() {
    return moreFlags;
  }

  void setMoreFlags(short moreFlags) {
    this.moreFlags = moreFlags;
  }

  short getRepeatDotsOff() {
    return repeatDotsOff;
  }

  void setRepeatDotsOff(short repeatDotsOff) {
    this.repeatDotsOff = repeatDotsOff;
  }

  short getSfflag() {
    return sfflag;
  }

  void setSfflag(short sfflag) {
    this.sfflag = sfflag;
  }

  short getSizeEfx() {
    return sizeEfx;
  }

  void setSizeEfx(short sizeEfx) {
    this.sizeEfx = sizeEfx;
  }

  short getStemReversal() {
    return stemReversal;
  }

  void setStemReversal(short stemReversal) {
    this.stemReversal = stemReversal;
  }

  String getStyleName() {
    return styleName;
  }

  void setStyleName(String styleName) {
    this.styleName = styleName;
  }

  byte[] getInstUuid() {
    return instUuid;
  }

  void setInstUuid(byte[] instUuid) {
    this.instUuid = instUuid;
  }

  short getTopBarlineOffset() {
    return topBarlineOffset;
  }

  void setTopBarlineOffset(short topBarlineOffset) {
    this.topBarlineOffset = topBarlineOffset;
  }

  short getTopLines() {
    return topLines;
  }

  void setTopLines(short topLines) {
    this.topLines = topLines;
  }

  short getTransposition() {
    return transposition;
  }

  void setTransposition(short transposition) {
    this.transposition = transposition;
  }

  /**
   * The set-to-clef state lives inside transposition and is read and written through Transpose, so
   * assigning transposition directly also changes this state.
   */
  boolean isSetToClef() {
    return Transpose.isSetToClef(transposition);
  }

  void setSetToClef(boolean value) {
    transposition = Transpose.setSetToClef(transposition, value);
  }

  int getVertStemEndOffDown() {
    return vertStemEndOffDown;
  }

  void setVertStemEndOffDown(int vertStemEndOffDown) {
    this.vertStemEndOffDown = vertStemEndOffDown;
  }

  int getVertStemEndOffUp() {
    return vertStemEndOffUp;
  }

  void setVertStemEndOffUp(int vertStemEndOffUp) {
    this.vertStemEndOffUp = vertStemEndOffUp;
  }

  int getVertStemStartOffDown() {
    return vertStemStartOffDown;
  }

  void setVertStemStartOffDown(int vertStemStartOffDown) {
    this.vertStemStartOffDown = vertStemStartOffDown;
  }

  int getVertStemStartOffUp() {
    return vertStemStartOffUp;
  }

  void setVertStemStartOffUp(int vertStemStartOffUp) {
    this.vertStemStartOffUp = vertStemStartOffUp;
  }

  int getVertTabNumOff() {
    return vertTabNumOff;
  }

  void setVertTabNumOff(int vertTabNumOff) {
    this.vertTabNumOff = vertTabNumOff;
  }

  /**
   * Reads bit 0 of topLines, the bit the field comment describes; the other bits of topLines are
   * not touched here.
   */
  boolean isBitMaskLines() {
    return (topLines & 1) != 0;
  }

  void setBitMaskLines(boolean value) {
    if (value)
      topLines |= 1;
    else
      topLines &= ~1;
  }

  /**
   * The capo sits in the low byte of capoLowFret and the low fret in the high byte.
   */
  short getCapo() {
    return Pdk.loOneByte(capoLowFret);
  }

  /**
   * Replaces only the low byte: capoLowFret 0x0305 with setCapo(7) gives 0x0007 | 0x0300 = 0x0307.
   */
  void setCapo(short capo) {
    capoLowFret = (short) (((capo & 0xFF) | (capoLowFret & 0xFF00)));
  }

  short getLowFret() {
    return Pdk.hiOneByte(capoLowFret);
  }

  /**
   * Keeps the low byte and shifts lowFret into the high byte: 0x0307 with setLowFret(2) gives
   * 0x0007 | 0x0200 = 0x0207.
   */
  void setLowFret(short lowFret) {
    capoLowFret = (short) (((capoLowFret & 0xFF) | (lowFret << 8)));
  }

  /**
   * Builds both bytes at once and discards the old value: capo 4 and lowFret 1 give 0x0104.
   */
  void setCapoLowFret(short capo, short lowFret) {
    capoLowFret = (short) (((capo & 0xFF) | (lowFret << 8)));
  }

  /**
   * dwWholeRest packs the double-whole rest in the high byte and the whole rest in the low byte,
   * read back through Pdk.hiOneByte and Pdk.loOneByte.
   */
  short getDoubleWholeRest() {
    return Pdk.hiOneByte(dwWholeRest);
  }

  /**
   * Replaces only the high byte, as setLowFret does: 0xFCFC with setDoubleWholeRest(0x10) gives
   * 0x10FC.
   */
  void setDoubleWholeRest(short doubleWholeRest) {
    dwWholeRest = (short) (((dwWholeRest & 0xFF) | (doubleWholeRest << 8)));
  }

  short getWholeRest() {
    return Pdk.loOneByte(dwWholeRest);
  }

  /**
   * Replaces only the low byte: 0xFCFC with setWholeRest(0x20) gives 0xFC20.
   */
  void setWholeRest(short wholeRest) {
    dwWholeRest = (short) (((wholeRest & 0xFF) | (dwWholeRest & 0xFF00)));
  }

  void setDwWholeRest(short doubleWholeRest, short wholeRest) {
    dwWholeRest = (short) (((wholeRest & 0xFF) | (doubleWholeRest << 8)));
  }

  /**
   * Bits of sfflag; both XML factories set CONVERTED and ADD_TO_MENU on every style they build,
   * and the measure-style factory also sets COPYABLE.
   */
  private interface Sfflags {
    short CONVERTED = 1;
    short COPYABLE = 2;
    short ADD_TO_MENU = 4;
  }

  /**
   * Bits of mask1. INST is the group an instrument change writes (256 | 128 | 64 | 4 = 452), and
   * TAB_ONLY_INST is added for tablature. isAltNotationOnly and isTranspositionOnly compare mask1
   * to exact values, so an extra bit changes which key a loaded style gets.
   */
  private interface Mask1 {
    short FLOAT_NOTEHEAD_FONT = 1;
    short FLAT_BEAMS = 2;
    short NOTATION_STYLE = 4;
    short NEG_REHEARSAL_MARK = 8;
    short BLANK_MEASURE = 16;
    short NO_OPTIMIZE = 32;
    short DEFAULT_CLEF = 64;
    short STAFF_TYPE = 128;
    short TRANSPOSITION = 256;
    short BLINE_BREAK = 512;
    short RBAR_BREAK = 1024;
    short NEG_MNUMB = 4096;
    short NEG_REPEAT = (short) 8192;
    short NEG_NAME_SCORE = (short) 16384;
    /**
     * 32768 does not fit a signed short, so the cast stores it as -32768, which has only bit 15
     * set.
     */
    short HIDE_BARLINES = (short) 32768;
    short INST = TRANSPOSITION | STAFF_TYPE | DEFAULT_CLEF | NOTATION_STYLE;
    short TAB_ONLY_INST = BLANK_MEASURE;
  }

  /**
   * Bits of mask2. INST marks the two staff names (1 | 2 = 3); TAB_ONLY_INST adds the key, time
   * and clef negations, alternate notation, and the tie, dot and rest display bits.
   */
  private interface Mask2 {
    short FULL_NAME = 1;
    short ABBRV_NAME = 2;
    short FLOAT_KEYS = 4;
    short FLOAT_TIME = 8;
    short HIDE_RPT_BARS = 16;
    short NEG_KEY = 32;
    short NEG_TIME_SCORE = 64;
    short NEG_CLEF = 128;
    short HIDE_STAFF = 256;
    short NO_KEY = 512;
    short FULL_NAME_POS = 1024;
    short ABBRV_NAME_POS = 2048;
    short ALT_NOTATION = 4096;
    short SHOW_TIES = (short) 8192;
    short SHOW_DOTS = 16384;
    short SHOW_RESTS = (short) 32768;
    short INST = FULL_NAME | ABBRV_NAME;
    short TAB_ONLY_INST = NEG_KEY | NEG_TIME_SCORE | NEG_CLEF | ALT_NOTATION | SHOW_TIES | SHOW_DOTS | SHOW_RESTS;
  }

  /**
   * Bits of mask3. INST covers note colors and the hide-keys-show-accidentals setting (32 | 256 =
   * 288); TAB_ONLY_INST adds stems, chords, fretboards and part time negation (1 | 2 | 4 | 1024 =
   * 1031).
   */
  private interface Mask3 {
    short SHOW_STEMS = 1;
    short HIDE_CHORDS = 2;
    short HIDE_FRETBOARDS = 4;
    short HIDE_LYRICS = 8;
    short SHOW_NAME_PARTS = 16;
    short SHOW_NOTE_COLORS = 32;
    short HIDE_STAFF_LINES = 64;
    short USE_NOTE_SHAPES = 128;
    short HIDE_KEYS_SHOW_ACCIS = 256;
    short REDISPLAY_ACCIS = 512;
    short NEG_TIME_PARTS = 1024;
    short INST = SHOW_NOTE_COLORS | HIDE_KEYS_SHOW_ACCIS;
    short TAB_ONLY_INST = SHOW_STEMS | HIDE_CHORDS | HIDE_FRETBOARDS | NEG_TIME_PARTS;
  }

  // this overload of previous/next/load resets mapName generation
  @Override
  boolean previous(short newCmper, short newInci) {
    // Cleared before the base call so that a following getMapName cannot return the key of the
    // previously loaded record.
    mapNameChecked = false;
    return super.previous(newCmper, newInci);
  }

  // this overload of previous/next/load resets mapName generation
  @Override
  boolean load(short newCmper, short newInci) {
    mapNameChecked = false;
    return super.load(newCmper, newInci);
  }

  // this overload of previous/next/load resets mapName generation
  @Override
  boolean next(short newCmper, short newInci) {
    mapNameChecked = false;
    return super.next(newCmper, newInci);
  }

  /**
   * The single-argument forms pass 0 as the second argument; load, previous and next reach the
   * overrides above, which reset mapNameChecked, while create goes to the inherited two-argument
   * create.
   */
  @Override
  boolean create(short newCmper) {
    return create(newCmper, (short) 0);
  }

  @Override
  boolean load(short newCmper) {
    return load(newCmper, (short) 0);
  }

  @Override
  boolean previous(short newCmper) {
    return previous(newCmper, (short) 0);
  }

  @Override
  boolean next(short newCmper) {
    return next(newCmper, (short) 0);
  }

  /**
   * True when mask2 is exactly ALT_NOTATION, mask1 is empty and mask3 is below 8, so among the
   * named Mask3 bits only SHOW_STEMS, HIDE_CHORDS and HIDE_FRETBOARDS may be set.
   */
  private boolean isAltNotationOnly() {
    return mask2 == 4096 && mask1 == 0 && mask3 < 8;
  }

  /**
   * Requires exactly the TRANSPOSITION bit in mask1 and nothing in the other masks; a style from
   * the transpose factory also carries the INST groups, so it never matches here.
   */
  private boolean isTranspositionOnly() {
    return mask1 == 256 && mask2 == 0 && mask3 == 0;
  }

  /**
   * Both this and isHideOnly need mask2 to be exactly HIDE_STAFF (256) with the other masks empty.
   * They then tell the two cases apart by the two-bit hide value in moreFlags: 0xC000 for cutaway,
   * 0x4000 for hide.
   */
  private boolean isCutawayOnly() {
    return mask2 == 256 && mask1 == 0 && mask3 == 0 && isCutawayStaff();
  }

  private boolean isHideOnly() {
    return mask2 == 256 && mask1 == 0 && mask3 == 0 && isHideStaff();
  }

  /**
   * Compares every stored record field, plus instUuid by content, but not styleName, mapName, the
   * cached name text and displays, document or staffNameFont, so two styles with different keys
   * can still be equal; hashCode uses the same field set, keeping the two consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    StaffStyle that = (StaffStyle) o;
    if (abbrvName != that.abbrvName) return false;
    if (altFlag != that.altFlag) return false;
    if (altFlag2 != that.altFlag2) return false;
    if (botBarlineOffset != that.botBarlineOffset) return false;
    if (botLines != that.botLines) return false;
    if (capoLowFret != that.capoLowFret) return false;
    if (clefs != that.clefs) return false;
    if (dwWholeRest != that.dwWholeRest) return false;
    if (flag != that.flag) return false;
    if (fretInstID != that.fretInstID) return false;
    if (fullName != that.fullName) return false;
    if (halfOtherRest != that.halfOtherRest) return false;
    if (horzStemOffDown != that.horzStemOffDown) return false;
    if (horzStemOffUp != that.horzStemOffUp) return false;
    if (instflag != that.instflag) return false;
    if (lineSpace != that.lineSpace) return false;
    if (mask1 != that.mask1) return false;
    if (mask2 != that.mask2) return false;
    if (mask3 != that.mask3) return false;
    if (mfont != that.mfont) return false;
    if (moreFlags != that.moreFlags) return false;
    if (repeatDotsOff != that.repeatDotsOff) return false;
    if (sfflag != that.sfflag) return false;
    if (sizeEfx != that.sizeEfx) return false;
    if (stemReversal != that.stemReversal) return false;
    if (topBarlineOffset != that.topBarlineOffset) return false;
    if (topLines != that.topLines) return false;
    if (transposition != that.transposition) return false;
    if (vertStemEndOffDown != that.vertStemEndOffDown) return false;
    if (vertStemEndOffUp != that.vertStemEndOffUp) return false;
    if (vertStemStartOffDown != that.vertStemStartOffDown) return false;
    if (vertStemStartOffUp != that.vertStemStartOffUp) return false;
    if (vertTabNumOff != that.vertTabNumOff) return false;
    if (moreFlags2 != that.moreFlags2) return false;
    if (moreFlags3 != that.moreFlags3) return false;
    return Arrays.equals(instUuid, that.instUuid);
  }

  @Override
  public int hashCode() {
    // Folds the same fields in declaration order with the usual 31 multiplier; a null instUuid
    // adds 0, matching Arrays.equals, which treats two nulls as equal.
    int result = Short.hashCode(botBarlineOffset);
    result = 31 * result + Short.hashCode(capoLowFret);
    result = 31 * result + Short.hashCode(altFlag);
    result = 31 * result + Short.hashCode(mfont);
    result = 31 * result + Short.hashCode(sizeEfx);
    result = 31 * result + Short.hashCode(flag);
    result = 31 * result + Short.hashCode(clefs);
    result = 31 * result + Short.hashCode(topLines);
    result = 31 * result + Short.hashCode(botLines);
    result = 31 * result + Short.hashCode(topBarlineOffset);
    result = 31 * result + Short.hashCode(transposition);
    result = 31 * result + Short.hashCode(instflag);
    result = 31 * result + Short.hashCode(dwWholeRest);
    result = 31 * result + Short.hashCode(halfOtherRest);
    result = 31 * result + Short.hashCode(stemReversal);
    result = 31 * result + Short.hashCode(fullName);
    result = 31 * result + Short.hashCode(abbrvName);
    result = 31 * result + Short.hashCode(repeatDotsOff);
    result = 31 * result + Integer.hashCode(lineSpace);
    result = 31 * result + Integer.hashCode(vertTabNumOff);
    result = 31 * result + Short.hashCode(moreFlags);
    result = 31 * result + Short.hashCode(fretInstID);
    result = 31 * result + Integer.hashCode(horzStemOffUp);
    result = 31 * result + Integer.hashCode(horzStemOffDown);
    result = 31 * result + Integer.hashCode(vertStemStartOffUp);
    result = 31 * result + Integer.hashCode(vertStemStartOffDown);
    result = 31 * result + Integer.hashCode(vertStemEndOffUp);
    result = 31 * result + Integer.hashCode(vertStemEndOffDown);
    result = 31 * result + Short.hashCode(altFlag2);
    result = 31 * result + Short.hashCode(mask1);
    result = 31 * result + Short.hashCode(mask2);
    result = 31 * result + Short.hashCode(mask3);
    result = 31 * result + Short.hashCode(sfflag);
    result = 31 * result + Short.hashCode(moreFlags2);
    result = 31 * result + Short.hashCode(moreFlags3);
    result = 31 * result + (instUuid != null ? Arrays.hashCode(instUuid) : 0);
    return result;
  }

  /**
   * Setting mapNameChecked first caches the result even when it is empty, so a style that matches
   * none of the cases is not examined again.
   */
  private String createMapName() {
    try {
      mapNameChecked = true;

      if (isAltNotationOnly()) {
        // Alternate notation codes map to keys: 1 is slash, split by the dotted-slash bit, 2 is
        // slash with stems, 3 and 4 are the one- and two-bar repeats, and any other code yields
        // the empty key. These match the keys the measure-style factory assigns when it is given
        // no layer.
        switch (getAltNotation()) {
          case 1:
            return isAltDottedSlash() ? "measure-style-slash-dots" : "measure-style-slash-nodots";
          case 2:
            return "measure-style-slash-stems";
          case 3:
            return "measure-style-measure-repeat-1";
          case 4:
            return "measure-style-measure-repeat-2";
          default:
            return "";
        }
      } else {
        // The key embeds the raw signed value, so transposition -3 gives "transpose--3".
        if (isTranspositionOnly())
          return "transpose-" + transposition;
        else if (isCutawayOnly())
          return "cutaway";
        else if (isHideOnly()) {
          return "hide";
        } else {
          return "";
        }
      }
    } catch (Exception e) {
      // Any failure is wrapped with the method name, so callers see a runtime exception.
      throw new DoletRuntimeException(e, "StaffStyle createMapName");
    }
  }

  /**
   * Loads the TextBlock numbered fullName. On success the text comes from autoNumberedName and
   * passes through MusicText.convertMusicTextToText when the block's single font is ASCII-only,
   * and a part-name-display element is built in document. A failed load clears both results.
   * Either way fullNameTextFound becomes true, so a missing block is not retried.
   */
  private void fillFullName() {
    try {
      TextBlock tx = new TextBlock(fx, version);
      boolean ok = tx.load(fullName);
      if (ok) {
        fullNameText = fx.autoNumberedName(fullName, getCmper(), false);
        String singleFontName = RawText.singleFontName(fx, version, tx.getTextTag(), tx.getTextID());
        if (MusicTextFont.isAsciiOnlyFont(singleFontName)) {
          fullNameText = MusicText.convertMusicTextToText(fullNameText, singleFontName);
        }
        fullNameDisplay = RawText.getNameDisplay(fx, version, document, "part-name-display", tx.getTextTag(), tx.getTextID(), fullName,
            getCmper());
      } else {
        fullNameDisplay = null;
        fullNameText = "";
      }
      fullNameTextFound = true;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec fillFullName");
    }
  }

  /**
   * Lazy getter: the first call to either full-name getter fills both the text and the display, so
   * the display is built with whatever document is set at that moment.
   */
  Element getFullNameDisplay() {
    try {
      if (!fullNameTextFound)
        fillFullName();
      return fullNameDisplay;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec getFullNameDisplay");
    }
  }

  String getFullNameText() {
    try {
      if (!fullNameTextFound)
        fillFullName();
      return fullNameText;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec getFullNameText");
    }
  }

  /**
   * Does nothing when the text is already cached and equal. Empty text sets fullName to 0 and
   * leaves mask2 as it was. Non-empty text creates a raw text record holding the font carets
   * followed by the name, then a TextBlock that points at it, and stores the block's number in
   * fullName.
   */
  void setFullNameText(String fullNameText) {
    try {

      if (!fullNameTextFound || !this.fullNameText.equals(fullNameText)) {
        if (fullNameText.isEmpty())
          fullName = 0;
        else {
          // create the resulting text
          RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
          String carets = staffNameFont.carets();
          text.setText(carets + fullNameText);
          // The raw text must exist before getRawTextNumber is read, because the TextBlock links
          // to it by that number; likewise the block is created before getCmper supplies the
          // number kept in fullName.
          text.create((short) -1);
          TextBlock tx = new TextBlock(fx, version);
          tx.setImportDefaults();
          tx.setTextID(text.getRawTextNumber());
          tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
          tx.create((short) -1);
          fullName = tx.getCmper();
          // set the mask bit
          setMask2Bit(Mask2.FULL_NAME, true);
        }

        // Marking the text found here stops a later getFullNameText from reloading the block and
        // replacing the text just given.
        this.fullNameText = fullNameText;
        fullNameTextFound = true;
      }

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec setFullNameText");
    }
  }

  /**
   * Same steps as fillFullName, applied to abbrvName and building a part-abbreviation-display
   * element instead.
   */
  private void fillAbbrvName() {
    try {
      TextBlock tx = new TextBlock(fx, version);
      boolean ok = tx.load(abbrvName);
      if (ok) {
        abbrvNameText = fx.autoNumberedName(abbrvName, getCmper(), false);
        String singleFontName = RawText.singleFontName(fx, version, tx.getTextTag(), tx.getTextID());
        if (MusicTextFont.isAsciiOnlyFont(singleFontName)) {
          abbrvNameText = MusicText.convertMusicTextToText(abbrvNameText, singleFontName);
        }
        abbrvNameDisplay = RawText.getNameDisplay(fx, version, document, "part-abbreviation-display", tx.getTextTag(), tx.getTextID(),
            abbrvName, getCmper());
      } else {
        abbrvNameDisplay = null;
        abbrvNameText = "";
      }
      abbrvNameTextFound = true;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec fillAbbrvName");
    }
  }

  /**
   * Lazy getter; the first call from either abbreviation getter fills both the text and the
   * display together.
   */
  Element getAbbrvNameDisplay() {
    try {
      if (!abbrvNameTextFound)
        fillAbbrvName();
      return abbrvNameDisplay;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec getAbbrvNameDisplay");
    }
  }

  String getAbbrvNameText() {
    try {
      if (!abbrvNameTextFound)
        fillAbbrvName();
      return abbrvNameText;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec getAbbrvNameText");
    }
  }

  /**
   * Mirrors setFullNameText for the abbreviation and sets Mask2.ABBRV_NAME when a new block is
   * created; staffNameFont must be set before non-empty text arrives.
   */
  void setAbbrvNameText(String abbrvNameText) {
    try {

      if (!abbrvNameTextFound || !this.abbrvNameText.equals(abbrvNameText)) {
        if (abbrvNameText.isEmpty())
          abbrvName = 0;
        else {
          // create the resulting text
          RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
          String carets = staffNameFont.carets();
          text.setText(carets + abbrvNameText);
          text.create((short) -1);
          TextBlock tx = new TextBlock(fx, version);
          tx.setImportDefaults();
          tx.setTextID(text.getRawTextNumber());
          tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
          tx.create((short) -1);
          abbrvName = tx.getCmper();
          // set the mask bit
          setMask2Bit(Mask2.ABBRV_NAME, true);
        }

        this.abbrvNameText = abbrvNameText;
        abbrvNameTextFound = true;
      }

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffSpec setAbbrvNameText");
    }
  }

  /**
   * Builds a style from a measure-repeat, beat-repeat or slash element without creating its
   * record, so the caller must create it. Returns null for a null element, a repeat count of zero
   * or less, or any other tag. A non-negative layerToApplyWhileOtherNotesOn is stored with
   * setAltLayer and also turns on the show-other-notes and show-other-articulations bits.
   */
  static StaffStyle createFromXml(Pdk fx, Version version, Element element, short layerToApplyWhileOtherNotesOn) {
    try {
      if (element == null)
        return null;
      StaffStyle sy = new StaffStyle(fx, version);
      boolean readyToCreate = false;

      // give these values proper defaults when importing.
      sy.botLines = 5;
      // Besides five bottom lines, both rest fields get 0xFC in both bytes and stemReversal gets
      // 0xFFFC, instead of the zero field defaults.
      sy.dwWholeRest = (short) 0xFCFC;
      sy.halfOtherRest = sy.dwWholeRest;
      sy.stemReversal = (short) 0xFFFC;
      sy.setSfflagBit(Sfflags.ADD_TO_MENU, true);
      sy.setSfflagBit(Sfflags.CONVERTED, true);

      String tag = element.getTagName();
      if (tag.equals("measure-repeat")) {
        int howMany = DomTools.getIntText(element);
        if (howMany <= 0)
          return null;
        // Counts above 2 fold by parity: 3 and 5 become 1, 4 and 6 become 2, so the only keys
        // produced end in 1 or 2.
        if (howMany > 2)
          howMany = howMany % 2 == 0 ? 2 : 1;
        sy.setMask2Bit(Mask2.ALT_NOTATION, true);
        if (howMany == 2) {
          sy.setAltNotation((short) 4);
          sy.styleName = fx.formatMessage("StaffStyleTwoBarRepeat", null);
        } else {
          sy.setAltNotation((short) 3);
          sy.styleName = fx.formatMessage("StaffStyleOneBarRepeat", null);
        }
        sy.setSfflagBit(Sfflags.COPYABLE, true);
        // Key and checked flag are set together, so getMapName returns this key instead of
        // deriving one.
        sy.mapName = "measure-style-measure-repeat-" + howMany;
        sy.mapNameChecked = true;
        readyToCreate = true;
      } else if (tag.equals("beat-repeat") || tag.equals("slash")) {
        // use-dots is read only when use-stems is not "yes", so stems win when both are given; a
        // missing attribute reads as an empty string and counts as no.
        boolean useStems = element.getAttribute("use-stems").equals("yes");
        boolean useDots = false;
        if (!useStems)
          useDots = element.getAttribute("use-dots").equals("yes");
        sy.setMask2Bit(Mask2.ALT_NOTATION, true);
        if (useStems) {
          sy.setAltNotation((short) 2);
          sy.mapName = "measure-style-slash-stems";
        } else {
          sy.setAltNotation((short) 1);
          if (useDots) {
            sy.setAltDottedSlash(true);
            sy.mapName = "measure-style-slash-dots";
          } else
            sy.mapName = "measure-style-slash-nodots";
        }

        // Example: slash with use-dots="yes" and layer 2 gives the key
        // "measure-style-slash-dots-only-layer-2" and puts 0x0020 in the layer bits of altFlag.
        if (layerToApplyWhileOtherNotesOn >= 0) {
          sy.setAltLayer(layerToApplyWhileOtherNotesOn);
          sy.setAltShowOtherNotes(true);
          sy.setAltShowOtherArtics(true);
          // mapName should provide the unnormalized layer to apply to
          sy.mapName += "-only-layer-" + layerToApplyWhileOtherNotesOn;
        }
        sy.mapNameChecked = true;

        if (tag.equals("slash")) {
          // a <slash> element implies the following details:
          // show notations on this staff
          sy.setAltShowExpressions(true);
          sy.setAltShowLyrics(true);
          if (useStems) {
            // with stems, also show articulations and smart shapes
            sy.setAltShowArtics(true);
            sy.setAltShowSmartShapes(true);
          }
        }

        // Only the dotted slash gets its own style name; slash with stems and plain slash share
        // StaffStyleSlash.
        if (useDots)
          sy.styleName = fx.formatMessage("StaffStyleDottedSlash", null);
        else
          sy.styleName = fx.formatMessage("StaffStyleSlash", null);
        sy.setSfflagBit(Sfflags.COPYABLE, true);
        readyToCreate = true;
      }

      // Reached as false only when the tag matched neither branch above.
      if (!readyToCreate)
        return null;

      return sy;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffStyle createFromXml measure-style");
    }
  }

  /**
   * Builds an instrument-change style from the staff spec is without creating its record. It
   * overrides transposition and, optionally, the transposing clef, takes names from the print
   * element, and sets styleName and a composite key. Returns null when is is null. The name
   * setters create text records immediately, which is why the document and staff name font are set
   * first in the print branch.
   */
  static StaffStyle createFromXml(Pdk fx, Version version, Transpose transpose, short transposeClef, Element print, StaffSpec is,
      FinaleFromXml importer) {
    try {
      StaffStyle sy = new StaffStyle(fx, version);
      if (is == null)
        return null;

      // The tab flag of the source staff decides whether the tab-only groups are copied as well.
      sy.fillInstrumentChange(is, is.isTabNotes());

      // override transposition value and set-to-clef flag
      sy.transposition = transpose.getFinaleValue();
      // A negative transposeClef leaves clefs as copied from the staff and leaves set-to-clef as
      // transpose.getFinaleValue() gave it.
      if (transposeClef >= 0) {
        sy.setTransposeClef(transposeClef);
        sy.setSetToClef(true);
      }

      Element partNameDisplay = null;
      Element partAbbrDisplay = null;
      if (print != null) {
        // look for full name and override the name from staff
        sy.setDocument(print.getOwnerDocument());
        sy.setStaffNameFont(importer.getStaffNameFont());
        String partName = "";
        partNameDisplay = DomTools.getFirstChild(print, "part-name-display");
        if (partNameDisplay != null) {
          partName = NameDisplay.toFinaleString(partNameDisplay);
          // check for negation of the part name
          if (partNameDisplay.getAttribute("print-object").equals("no")) {
            sy.setNegNameScore(true);
            sy.setShowNameParts(false);
            sy.setMask1Bit(Mask1.NEG_NAME_SCORE, true);
            sy.setMask3Bit(Mask3.SHOW_NAME_PARTS, true);
          }
          if (!partName.isEmpty()) {
            // set the full name
            sy.setFullNameText(partName);
          }
        }
        // look for abbr name and override the abbr name from staff
        partAbbrDisplay = DomTools.getFirstChild(print, "part-abbreviation-display");
        if (partAbbrDisplay != null) {
          String partAbbr = NameDisplay.toFinaleString(partAbbrDisplay);
          // check for negation of the part abbreviation
          if (partAbbrDisplay.getAttribute("print-object").equals("no")) {
            // A hidden abbreviation with no part name text hides the name as a whole; if the part
            // name is already negated, the abbreviation text is dropped; otherwise the
            // abbreviation is still set.
            if (partName.isEmpty()) {
              // automatically hide name when abbr is hidden
              sy.setNegNameScore(true);
              sy.setShowNameParts(false);
              sy.setMask1Bit(Mask1.NEG_NAME_SCORE, true);
              sy.setMask3Bit(Mask3.SHOW_NAME_PARTS, true);
            } else if (sy.isNegNameScore()) {
              // already negated - drop the abbreviation
              partAbbr = "";
            } // else no change to negation of the part abbreviation
          }
          if (!partAbbr.isEmpty()) {
            // set the abbr name
            sy.setAbbrvNameText(partAbbr);
          }
        }
      }

      // set the style name
      boolean styleNameSet = false;
      // Example key: XML name "Flute", no abbreviation, transposition 5 and transposeClef -1 give
      // "full-name-Flute-abbr-name--transpose-5clef--1"; nothing is written between the
      // transposition and "clef-".
      StringBuilder mapName = new StringBuilder();
      String nameText = "";
      String abbrText = "";
      // styleName prefers the XML part name, then the abbreviation, and otherwise falls back to
      // the transpose message with the interval and key signature passed as ints.
      if (print != null) {
        nameText = NameDisplay.toXmlString(partNameDisplay);
        abbrText = NameDisplay.toXmlString(partAbbrDisplay);
        if (!nameText.isEmpty()) {
          Object[] arguments = {nameText};
          sy.styleName = fx.formatMessage("StaffStyleInstrument", arguments);
          styleNameSet = true;
        }
        if (!abbrText.isEmpty() && !styleNameSet) {
          Object[] arguments = {abbrText};
          sy.styleName = fx.formatMessage("StaffStyleInstrument", arguments);
          styleNameSet = true;
        }
      }
      if (!styleNameSet) {
        Object[] arguments = {(int) transpose.getInterval(), (int) transpose.getKeySig()};
        sy.styleName = fx.formatMessage("StaffStyleTranspose", arguments);
        styleNameSet = true;
      }

      // make a key identifying this style
      mapName.append("full-name-");
      mapName.append(nameText);
      mapName.append("-abbr-name-");
      mapName.append(abbrText);
      mapName.append('-');
      mapName.append("transpose-");
      mapName.append(sy.transposition);
      mapName.append("clef-");
      mapName.append(transposeClef);

      sy.mapName = mapName.toString();
      sy.mapNameChecked = true;

      return sy;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffStyle createFromXml transpose");
    }
  }

  /**
   * Unlike the XML factories, this one creates the record itself, with -1 as the number, and
   * returns null if create fails. mask2 is assigned rather than ORed, leaving HIDE_STAFF as the
   * only mask bit, and moreFlags gets the cutaway hide value 0xC000, so the stored key equals what
   * createMapName derives through isCutawayOnly.
   */
  static StaffStyle createCutaway(Pdk fx, Version version) {
    try {
      StaffStyle sy = new StaffStyle(fx, version);
      sy.mask2 = Mask2.HIDE_STAFF;
      sy.setCutawayStaff(true);
      sy.styleName = fx.formatMessage("StaffStyleCutaway", null);
      sy.mapName = "cutaway";
      sy.mapNameChecked = true;
      boolean ok = sy.create((short) -1);
      return ok ? sy : null;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffStyle createCutaway");
    }
  }

  /**
   * Same as createCutaway, but with hide value 0x4000 and key "hide", matching isHideOnly.
   */
  static StaffStyle createHide(Pdk fx, Version version) {
    try {
      StaffStyle sy = new StaffStyle(fx, version);
      sy.mask2 = Mask2.HIDE_STAFF;
      sy.setHideStaff(true);
      sy.styleName = fx.formatMessage("StaffStyleHide", null);
      sy.mapName = "hide";
      sy.mapNameChecked = true;
      boolean ok = sy.create((short) -1);
      return ok ? sy : null;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffStyle createHide");
    }
  }

  /**
   * Copies an instrument's settings from the staff spec. The three masks are assigned the INST
   * groups, discarding any earlier mask bits, and are ORed with the TAB_ONLY_INST groups when
   * tabChange is true; in that branch altFlag and altFlag2 are replaced whole. Stem layout details
   * are copied only when the staff shows stems; otherwise they keep this style's current values.
   */
  private void fillInstrumentChange(StaffSpec is, boolean tabChange) {
    try {
      mask1 = Mask1.INST;
      setTabNotes(is.isTabNotes());
      setPercussionNotes(is.isPercussionNotes());
      clefs = is.getClefs();
      topBarlineOffset = is.getTopBarlineOffset();
      botBarlineOffset = is.getBotBarlineOffset();
      setHideRepeatBottomDot(is.isHideRepeatBottomDot());
      setHideRepeatTopDot(is.isHideRepeatTopDot());
      dwWholeRest = is.getDwWholeRest();
      halfOtherRest = is.getHalfOtherRest();
      repeatDotsOff = is.getRepeatDotsOff();
      stemReversal = is.getStemReversal();
      lineSpace = is.getLineSpace();
      topLines = is.getTopLines();
      botLines = is.getBotLines();
      transposition = is.getTransposition();
      mask2 = Mask2.INST;
      fullName = is.getFullName();
      abbrvName = is.getAbbrvName();
      mask3 = Mask3.INST;
      setShowNoteColors(is.isShowNoteColors());
      setHideKeySigsShowAccis(is.isHideKeySigsShowAccis());
      if (tabChange) {
        mask1 |= Mask1.TAB_ONLY_INST;
        setFretInstID(is.getFretInstID());
        setVertTabNumOff(is.getVertTabNumOff());
        setCapoLowFret(is.getCapoLowFret());
        setUseTabLetters(is.isUseTabLetters());
        setBreakTabLinesAtNotes(is.isBreakTabLinesAtNotes());
        setShowTuplets(is.isShowTuplets());
        setClefFirstSysOnly(is.isClefFirstSysOnly());
        setBlankMeasure(is.isBlankMeasure());
        mask2 |= Mask2.TAB_ONLY_INST;
        setNegTimeScore(is.isNegTimeScore());
        setNegClef(is.isNegClef());
        setNegKey(is.isNegKey());
        setShowTies(is.isShowTies());
        setShowDots(is.isShowDots());
        setShowRests(is.isShowRests());
        setAltFlag(is.getAltFlag());
        setAltFlag2(is.getAltFlag2());
        mask3 |= Mask3.TAB_ONLY_INST;
        setShowStems(is.isShowStems());
        setHideChords(is.isHideChords());
        setHideFretboards(is.isHideFretboards());
        setNegTimeParts(is.isNegTimeParts());
        if (is.isShowStems()) {
          setStemDirAlwaysDown(is.isStemDirAlwaysDown());
          setStemDirAlwaysUp(is.isStemDirAlwaysUp());
          setShowBeams(is.isShowBeams());
          setStemsFixedStart(is.isStemsFixedStart());
          setStemsFixedEnd(is.isStemsFixedEnd());
          setStemStartFromStaff(is.isStemStartFromStaff());
          setHorzStemOffDown(is.getHorzStemOffDown());
          setHorzStemOffUp(is.getHorzStemOffUp());
          setVertStemStartOffUp(is.getVertStemStartOffUp());
          setVertStemStartOffDown(is.getVertStemStartOffDown());
          setVertStemEndOffUp(is.getVertStemEndOffUp());
          setVertStemEndOffDown(is.getVertStemEndOffDown());
        }
      }
      instUuid = is.getInstUuid();
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "StaffStyle fillInstrumentChange");
    }
  }

  /**
   * Percussion uses flag bit 0x2000 and tab notation uses 0x0200; fillInstrumentChange copies both
   * from the staff before deciding on the tab-only groups.
   */
  boolean isPercussionNotes() {
    return (flag & 0x2000) != 0;
  }

  void setPercussionNotes(boolean value) {
    setFlagBit((short) 0x2000, value);
  }

  boolean isBlankMeasure() {
    return (flag & 0x0100) != 0;
  }

  void setBlankMeasure(boolean value) {
    setFlagBit((short) 0x0100, value);
  }

  /**
   * flag is a signed short, so a set bit 15 sign-extends when widened; masking with 0xFFFF8000 is
   * nonzero exactly when bit 15 is set, the bit setHideRepeatBottomDot writes.
   */
  boolean isHideRepeatBottomDot() {
    return (flag & 0xFFFF8000) != 0;
  }

  void setHideRepeatBottomDot(boolean value) {
    setFlagBit((short) 0x8000, value);
  }

  boolean isHideRepeatTopDot() {
    return (flag & 0x0040) != 0;
  }

  void setHideRepeatTopDot(boolean value) {
    setFlagBit((short) 0x0040, value);
  }

  boolean isShapeNotes() {
    return (flag & 0x0080) != 0;
  }

  void setShapeNotes(boolean value) {
    setFlagBit((short) 0x0080, value);
  }

  boolean isTabNotes() {
    return (flag & 0x0200) != 0;
  }

  void setTabNotes(boolean value) {
    setFlagBit((short) 0x0200, value);
  }

  boolean isShowNameParts() {
    return (flag & 0x0008) != 0;
  }

  void setShowNameParts(boolean value) {
    setFlagBit((short) 0x0008, value);
  }

  boolean isShowNoteColors() {
    return (flag & 0x0004) != 0;
  }

  void setShowNoteColors(boolean value) {
    setFlagBit((short) 0x0004, value);
  }

  boolean isHideFretboards() {
    return (flag & 0x0800) != 0;
  }

  void setHideFretboards(boolean value) {
    setFlagBit((short) 0x0800, value);
  }

  /**
   * These instflag bits are separate from the flag bits of the same values; 0x0004 means note
   * colors in flag but staff lines here.
   */
  boolean isShowStaffLines() {
    return (instflag & 0x0004) != 0;
  }

  void setShowStaffLines(boolean value) {
    setInstflagBit((short) 0x0004, value);
  }

  boolean isHideChords() {
    return (instflag & 0x0002) != 0;
  }

  void setHideChords(boolean value) {
    setInstflagBit((short) 0x0002, value);
  }

  boolean isNegClef() {
    return (instflag & 0x0008) != 0;
  }

  void setNegClef(boolean value) {
    setInstflagBit((short) 0x0008, value);
  }

  boolean isNegKey() {
    return (instflag & 0x0020) != 0;
  }

  void setNegKey(boolean value) {
    setInstflagBit((short) 0x0020, value);
  }

  boolean isNegTimeScore() {
    return (instflag & 0x0010) != 0;
  }

  void setNegTimeScore(boolean value) {
    setInstflagBit((short) 0x0010, value);
  }

  boolean isAltDottedSlash() {
    return (altFlag & 0x1000) != 0;
  }

  void setAltDottedSlash(boolean value) {
    setAltFlagBit((short) 0x1000, value);
  }

  /**
   * The low nibble of altFlag holds the alternate notation code and the next nibble holds the
   * layer: altFlag 0x1031 gives layer 3 and notation 1.
   */
  short getAltLayer() {
    return (short) ((altFlag & 0x00F0) >>> 4); // unsigned shift by 4 bits
  }

  /**
   * Values above 15 are cut to four bits, so setAltLayer(18) stores 288 & 0xF0 = 0x20, read back
   * as layer 2.
   */
  void setAltLayer(short value) {
    altFlag &= ~0x00F0;
    altFlag |= (value << 4) & 0x00F0; // left shift by 4 bits
  }

  short getAltNotation() {
    return (short) (altFlag & 0x000F);
  }

  /**
   * Only the low four bits are kept; the layer and flag bits above them are unchanged.
   */
  void setAltNotation(short value) {
    altFlag &= ~0x000F;
    altFlag |= value & 0x000F;
  }

  boolean isAltShowArtics() {
    return (altFlag & 0x0100) != 0;
  }

  void setAltShowArtics(boolean value) {
    setAltFlagBit((short) 0x0100, value);
  }

  /**
   * Same sign-extension reasoning as isHideRepeatBottomDot: the mask tests bit 15, which
   * setAltShowExpressions writes.
   */
  boolean isAltShowExpressions() {
    return (altFlag & 0xFFFF8000) != 0;
  }

  void setAltShowExpressions(boolean value) {
    setAltFlagBit((short) 0x8000, value);
  }

  boolean isAltShowLyrics() {
    return (altFlag & 0x0200) != 0;
  }

  void setAltShowLyrics(boolean value) {
    setAltFlagBit((short) 0x0200, value);
  }

  boolean isAltShowSmartShapes() {
    return (altFlag & 0x0400) != 0;
  }

  void setAltShowSmartShapes(boolean value) {
    setAltFlagBit((short) 0x0400, value);
  }

  boolean isAltShowOtherArtics() {
    return (altFlag & 0x4000) != 0;
  }

  void setAltShowOtherArtics(boolean value) {
    setAltFlagBit((short) 0x4000, value);
  }

  /**
   * The show-other settings for expressions, lyrics and smart shapes live in altFlag2, while those
   * for notes and articulations use altFlag.
   */
  boolean isAltShowOtherExpressions() {
    return (altFlag2 & 0x0004) != 0;
  }

  void setAltShowOtherExpressions(boolean value) {
    setAltFlag2Bit((short) 0x0004, value);
  }

  boolean isAltShowOtherLyrics() {
    return (altFlag2 & 0x0001) != 0;
  }

  void setAltShowOtherLyrics(boolean value) {
    setAltFlag2Bit((short) 0x0001, value);
  }

  boolean isAltShowOtherNotes() {
    return (altFlag & 0x2000) != 0;
  }

  void setAltShowOtherNotes(boolean value) {
    setAltFlagBit((short) 0x2000, value);
  }

  boolean isAltShowOtherSmartShapes() {
    return (altFlag2 & 0x0002) != 0;
  }

  void setAltShowOtherSmartShapes(boolean value) {
    setAltFlag2Bit((short) 0x0002, value);
  }

  /**
   * Each single-bit moreFlags setter below uses one of bits 0 to 13, so none of them disturbs the
   * hide value in bits 14 and 15.
   */
  boolean isBreakTabLinesAtNotes() {
    return (moreFlags & 0x0800) != 0;
  }

  void setBreakTabLinesAtNotes(boolean value) {
    setMoreFlagBit((short) 0x0800, value);
  }

  boolean isClefFirstSysOnly() {
    return (moreFlags & 0x0001) != 0;
  }

  void setClefFirstSysOnly(boolean value) {
    setMoreFlagBit((short) 0x0001, value);
  }

  /**
   * Keeps only bits 14 and 15 of moreFlags: the sign-extended mask covers the upper half of the
   * int and the cast back to short drops it, so moreFlags 0xC010 gives 0xC000 (-16384).
   */
  short getHideFlags() {
    return (short) (moreFlags & 0xFFFFC000);
  }

  /**
   * Writes only bits 14 and 15; the other moreFlags bits are kept.
   */
  void setHideFlags(short hideFlags) {
    setMoreFlagBits((short) 0xC000, hideFlags);
  }

  boolean isShowBeams() {
    return (moreFlags & 0x0400) != 0;
  }

  void setShowBeams(boolean value) {
    setMoreFlagBit((short) 0x0400, value);
  }

  boolean isShowDots() {
    return (moreFlags & 0x0008) != 0;
  }

  void setShowDots(boolean value) {
    setMoreFlagBit((short) 0x0008, value);
  }

  boolean isShowRests() {
    return (moreFlags & 0x0002) != 0;
  }

  void setShowRests(boolean value) {
    setMoreFlagBit((short) 0x0002, value);
  }

  boolean isShowStems() {
    return (moreFlags & 0x0010) != 0;
  }

  void setShowStems(boolean value) {
    setMoreFlagBit((short) 0x0010, value);
  }

  boolean isShowTies() {
    return (moreFlags & 0x0004) != 0;
  }

  void setShowTies(boolean value) {
    setMoreFlagBit((short) 0x0004, value);
  }

  boolean isShowTuplets() {
    return (moreFlags & 0x2000) != 0;
  }

  void setShowTuplets(boolean value) {
    setMoreFlagBit((short) 0x2000, value);
  }

  boolean isStemDirAlwaysDown() {
    return (moreFlags & 0x0020) != 0;
  }

  void setStemDirAlwaysDown(boolean value) {
    setMoreFlagBit((short) 0x0020, value);
  }

  boolean isStemDirAlwaysUp() {
    return (moreFlags & 0x0040) != 0;
  }

  void setStemDirAlwaysUp(boolean value) {
    setMoreFlagBit((short) 0x0040, value);
  }

  boolean isStemStartFromStaff() {
    return (moreFlags & 0x0080) != 0;
  }

  void setStemStartFromStaff(boolean value) {
    setMoreFlagBit((short) 0x0080, value);
  }

  boolean isStemsFixedEnd() {
    return (moreFlags & 0x0100) != 0;
  }

  void setStemsFixedEnd(boolean value) {
    setMoreFlagBit((short) 0x0100, value);
  }

  boolean isStemsFixedStart() {
    return (moreFlags & 0x1000) != 0;
  }

  void setStemsFixedStart(boolean value) {
    setMoreFlagBit((short) 0x1000, value);
  }

  boolean isUseTabLetters() {
    return (moreFlags & 0x0200) != 0;
  }

  void setUseTabLetters(boolean value) {
    setMoreFlagBit((short) 0x0200, value);
  }

  boolean isNegNameScore() {
    return (instflag & 0x0100) != 0;
  }

  void setNegNameScore(boolean value) {
    setInstflagBit((short) 0x0100, value);
  }

  boolean isShowStaffName() {
    // the score uses the negation flag, parts use the show flag
    return fx.getCurrentPartID() == 0 ? !isNegNameScore() : isShowNameParts();
  }

  /**
   * Determine if this mapping style is a cutaway style.
   *
   * @return true if this is a cutaway style
   */
  boolean isCutawayStaff() {
    return getHideFlags() == (short) 0xC000;
  }

  /**
   * Setting writes 0xC000. Clearing zeroes the hide bits only when they currently read as cutaway,
   * so clearing on a hide style (0x4000) leaves it a hide style.
   */
  void setCutawayStaff(boolean value) {
    setHideFlags(value ? (short) 0xC000 : (isCutawayStaff() ? (short) 0 : getHideFlags()));
  }

  /**
   * Determine if this mapping style is a hide style.
   *
   * @return true if this is a hide style
   */
  boolean isHideStaff() {
    // 0x4000 is positive and compares directly with the short; the cutaway value 0xC000 also has
    // bit 14 set but fails this exact test.
    return getHideFlags() == 0x4000;
  }

  /**
   * Clearing resets the hide bits only when they read exactly 0x4000, so a cutaway value survives.
   */
  void setHideStaff(boolean value) {
    setHideFlags(value ? (short) 0x4000 : (isHideStaff() ? (short) 0 : getHideFlags()));
  }

  boolean isHideKeySigsShowAccis() {
    return (moreFlags2 & 0x0001) != 0;
  }

  void setHideKeySigsShowAccis(boolean value) {
    setMoreFlags2Bit((short) 0x0001, value);
  }

  boolean isRedisplayLayerAccis() {
    return (moreFlags3 & 0x0001) != 0;
  }

  void setRedisplayLayerAccis(boolean value) {
    setMoreFlags3Bit((short) 0x0001, value);
  }

  boolean isNegTimeParts() {
    return (moreFlags3 & 0x0002) != 0;
  }

  /**
   * Part ID 0 reads the score bit in instflag, and any other part reads the parts bit in
   * moreFlags3, following the same rule as isShowStaffName.
   */
  boolean isNegTime() {
    return fx.getCurrentPartID() == 0 ? isNegTimeScore() : isNegTimeParts();
  }

  void setNegTimeParts(boolean value) {
    setMoreFlags3Bit((short) 0x0002, value);
  }

  DefaultFontPrefs getStaffNameFont() {
    return staffNameFont;
  }

  void setStaffNameFont(DefaultFontPrefs staffNameFont) {
    this.staffNameFont = staffNameFont;
  }

  /**
   * The low byte keeps the existing clef: clefs 0x0001 with transposeClef 3 gives 0x0301.
   */
  void setTransposeClef(short transposeClef) {
    // transposing clef goes in the high byte
    clefs = (short) (((clefs & 0xFF) | (transposeClef << 8)));
  }

  Document getDocument() {
    return document;
  }

  /**
   * Must be set before the first name display is requested, because fillFullName and fillAbbrvName
   * pass it to RawText.getNameDisplay and cache what comes back.
   */
  void setDocument(Document document) {
    this.document = document;
  }

}
