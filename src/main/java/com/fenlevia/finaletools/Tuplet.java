/*
 * Holds one tuplet's ratio (count and symbol duration against reference count and duration), along
 * with placement offsets, hook sizes, slope and two packed flag words. setFromPrefs copies the
 * appearance fields from a TupletPrefs, and setFromTimeMod copies the four ratio fields, so the
 * two can run in either order without overwriting each other. The style accessors read and write
 * bit ranges of flag using masks from Flags, and single TuplFlag bits of tuplFlag. fillXml turns
 * the ratio into tuplet-actual and tuplet-normal elements.
 */
package com.fenlevia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class Tuplet extends EntryDetail {
  private short tupNum = 0;
  private short tupSymDur = 0;
  private short refnum = 0;
  private short refDur = 0;
  private short tuplFlag = 0;
  private short tupOffX = 0;
  private short tupOffY = 0;
  private short brackOffX = 0;
  private short brackOffY = 0;
  /**
   * Packed word: bits 0-3 hold number style, 4-6 position style and 12-13 bracket style, with
   * single switches at bits 7-11, 14 and 15, as laid out in Flags.
   */
  private short flag = 0;
  private short leftHookLen = 0;
  private short leftHookExt = 0;
  private short rightHookLen = 0;
  private short rightHookExt = 0;
  private short slope = 0;
  private final Pdk fx;

  Tuplet(Pdk fx, Version version) {
    super(fx, Extag.ED_TUPLET, version);
    this.fx = fx;
  }

  short getTupNum() {
    return this.tupNum;
  }

  void setTupNum(short tupNum) {
    this.tupNum = tupNum;
  }

  short getTupSymDur() {
    return this.tupSymDur;
  }

  void setTupSymDur(short tupSymDur) {
    this.tupSymDur = tupSymDur;
  }

  short getRefNum() {
    return refnum;
  }

  void setRefNum(short refnum) {
    this.refnum = refnum;
  }

  short getRefDur() {
    return refDur;
  }

  void setRefDur(short refDur) {
    this.refDur = refDur;
  }

  short getTuplFlag() {
    return tuplFlag;
  }

  void setTuplFlag(short tuplFlag) {
    this.tuplFlag = tuplFlag;
  }

  short getTupOffX() {
    return tupOffX;
  }

  void setTupOffX(short tupOffX) {
    this.tupOffX = tupOffX;
  }

  short getTupOffY() {
    return tupOffY;
  }

  void setTupOffY(short tupOffY) {
    this.tupOffY = tupOffY;
  }

  short getBrackOffX() {
    return brackOffX;
  }

  void setBrackOffX(short brackOffX) {
    this.brackOffX = brackOffX;
  }

  short getBrackOffY() {
    return brackOffY;
  }

  void setBrackOffY(short brackOffY) {
    this.brackOffY = brackOffY;
  }

  short getFlag() {
    return flag;
  }

  void setFlag(short flag) {
    this.flag = flag;
  }

  short getLeftHookLen() {
    return leftHookLen;
  }

  void setLeftHookLen(short leftHookLen) {
    this.leftHookLen = leftHookLen;
  }

  short getLeftHookExt() {
    return leftHookExt;
  }

  void setLeftHookExt(short leftHookExt) {
    this.leftHookExt = leftHookExt;
  }

  short getRightHookLen() {
    return rightHookLen;
  }

  void setRightHookLen(short rightHookLen) {
    this.rightHookLen = rightHookLen;
  }

  short getRightHookExt() {
    return rightHookExt;
  }

  void setRightHookExt(short rightHookExt) {
    this.rightHookExt = rightHookExt;
  }

  short getSlope() {
    return slope;
  }

  void setSlope(short slope) {
    this.slope = slope;
  }

  /**
   * Sets or clears one bit. The short compound assignment narrows the int result back without
   * error, which keeps bit 15 usable.
   */
  private void setFlagBit(short bit, boolean value) {
    if (value) {
      flag |= bit;
    } else {
      flag &= ~bit;
    }
  }

  /**
   * Replaces only the masked range, and value must already be shifted into place as the Flags
   * constants are. Example: setPosStyle(POS_ABOVE) on flag 0x0021 clears 0x70 to get 0x0001, then
   * ORs 0x30 to give 0x0031. Bits of value outside the mask are dropped.
   */
  private void setFlagBits(short bits, short value) {
    flag &= (~bits);
    flag |= (value & bits);
  }

  private void setTuplFlagBit(short bit, boolean value) {
    if (value) {
      tuplFlag |= bit;
    } else {
      tuplFlag &= ~bit;
    }
  }

  short getNumStyle() {
    return (short) (flag & Tuplet.Flags.NUM_STYLE);
  }

  void setNumStyle(short value) {
    setFlagBits(Tuplet.Flags.NUM_STYLE, value);
  }

  /**
   * Returns the raw masked bits, so position and bracket styles come back shifted (48 for
   * POS_ABOVE) and must be compared with the Flags constants.
   */
  short getPosStyle() {
    return (short) (flag & Tuplet.Flags.POS_STYLE);
  }

  void setPosStyle(short value) {
    setFlagBits(Tuplet.Flags.POS_STYLE, value);
  }

  short getBrackStyle() {
    return (short) (flag & Tuplet.Flags.BRACK_STYLE);
  }

  void setBrackStyle(short value) {
    setFlagBits(Tuplet.Flags.BRACK_STYLE, value);
  }

  boolean isAllowHorz() {
    return (flag & Tuplet.Flags.ALLOW_HORZ) != 0;
  }

  void setAllowHorz(boolean value) {
    setFlagBit(Tuplet.Flags.ALLOW_HORZ, value);
  }

  boolean isIgnoreGlOffs() {
    return (flag & Tuplet.Flags.IGNORE_GL_OFFS) != 0;
  }

  void setIgnoreGlOffs(boolean value) {
    setFlagBit(Tuplet.Flags.IGNORE_GL_OFFS, value);
  }

  boolean isBreakBrack() {
    return (flag & Tuplet.Flags.BREAK_BRACK) != 0;
  }

  void setBreakBrack(boolean value) {
    setFlagBit(Tuplet.Flags.BREAK_BRACK, value);
  }

  boolean isMatchHooks() {
    return (flag & Tuplet.Flags.MATCH_HOOKS) != 0;
  }

  void setMatchHooks(boolean value) {
    setFlagBit(Tuplet.Flags.MATCH_HOOKS, value);
  }

  boolean isUseBottom() {
    return (flag & Tuplet.Flags.USE_BOTTOM) != 0;
  }

  void setUseBottom(boolean value) {
    setFlagBit(Tuplet.Flags.USE_BOTTOM, value);
  }

  boolean isEngraverTuplet() {
    return (flag & Tuplet.Flags.ENGRAVER_TUPLET) != 0;
  }

  void setEngraverTuplet(boolean value) {
    setFlagBit(Tuplet.Flags.ENGRAVER_TUPLET, value);
  }

  /**
   * Tests the sign bit: ~Short.MAX_VALUE is 0xFFFF8000 and the short flag is sign-extended, so the
   * result is non-zero exactly when bit 15 (AUTO_BRACK) is set.
   */
  boolean isAutoBrack() {
    return (flag & ~Short.MAX_VALUE) != 0;
  }

  void setAutoBrack(boolean value) {
    setFlagBit(Tuplet.Flags.AUTO_BRACK, value);
  }

  boolean isFlat() {
    return (tuplFlag & Tuplet.TuplFlag.FLAT) != 0;
  }

  void setFlat(boolean value) {
    setTuplFlagBit(Tuplet.TuplFlag.FLAT, value);
  }

  boolean isAutoBrack2() {
    return (tuplFlag & Tuplet.TuplFlag.AUTO_BRACK2) != 0;
  }

  void setAutoBrack2(boolean value) {
    setTuplFlagBit(Tuplet.TuplFlag.AUTO_BRACK2, value);
  }

  boolean isHidden() {
    return (tuplFlag & Tuplet.TuplFlag.HIDDEN) != 0;
  }

  void setHidden(boolean value) {
    setTuplFlagBit(Tuplet.TuplFlag.HIDDEN, value);
  }

  /**
   * True when the tuplet is not hidden and a bracket or a number is drawn; with both styles at
   * zero, nothing would show.
   */
  boolean isShowTuplet() {
    return !isHidden() && (this.getBrackStyle() != 0 || this.getNumStyle() != 0);
  }

  /**
   * Copies only the four ratio fields, read at position 0 of tm. Offsets and flags keep whatever
   * setFromPrefs or the setters left.
   */
  void setFromTimeMod(TimeModification tm, int index) {
    this.tupNum = tm.getTupNum(0);
    this.tupSymDur = tm.getTupSymDur(0);
    this.refnum = tm.getRefNum(0);
    this.refDur = tm.getRefDur(0);
  }

  /**
   * Copies flags, offsets, hooks and slope, but not the ratio fields, and not the extra prefs
   * values such as tupMaxSlope or tupLineWidth.
   */
  void setFromPrefs(TupletPrefs tp) {
    this.tuplFlag = tp.getTuplFlag();
    this.tupOffX = tp.getTupOffX();
    this.tupOffY = tp.getTupOffY();
    this.brackOffX = tp.getBrackOffX();
    this.brackOffY = tp.getBrackOffY();
    this.leftHookLen = tp.getLeftHookLen();
    this.rightHookLen = tp.getRightHookLen();
    this.leftHookExt = tp.getLeftHookExt();
    this.rightHookExt = tp.getRightHookExt();
    this.slope = tp.getSlope();
    this.flag = tp.getFlag();
  }

  /**
   * Both durations must parse first; if either fails, the element is left untouched. MusicXML
   * expects actual before normal, and number, type, then dots within each, which this order keeps.
   * Example: tupNum 3 and refnum 2 put 3 in tuplet-actual and 2 in tuplet-normal, and a symbol
   * duration with one dot adds one empty tuplet-dot. Exceptions are rethrown as
   * DoletRuntimeException.
   */
  void fillXml(Element tuplet) {
    try {
      Duration sym = new Duration();
      Duration ref = new Duration();
      boolean ok = sym.parse(this.tupSymDur);
      if (ok) ok = ref.parse(this.refDur);
      if (!ok) return;
      Document doc = tuplet.getOwnerDocument();
      Element actual = doc.createElement("tuplet-actual");
      Element e = DomTools.createTextElement(doc, "tuplet-number", this.tupNum);
      actual.appendChild(e);
      e = DomTools.createTextElement(doc, "tuplet-type", sym.getType());
      actual.appendChild(e);
      for (int i = 1; i <= sym.getDots(); ++i) {
        e = doc.createElement("tuplet-dot");
        actual.appendChild(e);
      }
      tuplet.appendChild(actual);

      Element normal = doc.createElement("tuplet-normal");
      e = DomTools.createTextElement(doc, "tuplet-number", this.refnum);
      normal.appendChild(e);
      e = DomTools.createTextElement(doc, "tuplet-type", ref.getType());
      normal.appendChild(e);
      for (int i = 1; i <= ref.getDots(); ++i) {
        e = doc.createElement("tuplet-dot");
        normal.appendChild(e);
      }
      tuplet.appendChild(normal);
    } catch (Exception exc) {
      throw new DoletRuntimeException(exc, "Tuplet fillXml");
    }
  }

  /**
   * Style constants are masks, or values already shifted to their bit position. AUTO_BRACK is
   * written as -32768 because 0x8000 does not fit in a positive short.
   */
  interface Flags {
    short NUM_STYLE = 15;
    short NUM_NONE = 0;
    short NUM_NUMBER = 1;
    short NUM_USE_RATIO = 2; // numStyle:4 (0x000f)
    short POS_STYLE = 112;
    short POS_MANUAL = 0;
    short POS_BEAM_SIDE = 16;
    short POS_NOTE_SIDE = 32;
    short POS_ABOVE = 48;
    short POS_BELOW = 64; // posStyle:3 (0x0070)
    short ALLOW_HORZ = 128; // (0x0080)
    short IGNORE_GL_OFFS = 256; // (0x0100)
    short BREAK_BRACK = 512; // (0x0200)
    short MATCH_HOOKS = 1024; // (0x0400)
    short USE_BOTTOM = 2048; // (0x0800)
    short BRACK_STYLE = 12288; // brackStyle:2 (0x3000)
    short BRACK_NONE = 0;
    short BRACK_SLUR = 4096;
    short BRACK_BRACK = 8192;
    short ENGRAVER_TUPLET = 16384; // (0x4000)
    short AUTO_BRACK = -32768; // (0x8000)
  }

  /**
   * Single bits of tuplFlag, separate from the flag word.
   */
  interface TuplFlag {
    short FLAT = 1; // = (0x0001)
    short FULL_DURA = 2; // = (0x0002)
    short METRIC_CENTER = 4; // = (0x0004)
    short AVOID_STAFF = 8; // = (0x0008)
    short AUTO_BRACK2 = 16; // = (0x0010)
    short HIDDEN = 32; // = (0x0020)
  }

  static final short REVERSE_OFFSET_STEM = 150;
  static final short REVERSE_OFFSET_NO_STEM = 100;
}
