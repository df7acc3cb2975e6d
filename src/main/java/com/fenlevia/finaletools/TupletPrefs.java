/*
 * Holds tuplet preference values behind plain getters and setters, with no checks or derived
 * values. Tuplet.setFromPrefs copies tuplFlag, flag, the offsets, the hooks and the slope from
 * here, but not the four ratio fields or the four fields from tupMaxSlope down. flag follows the
 * bit layout of Tuplet.Flags and tuplFlag that of Tuplet.TuplFlag, since both are copied into a
 * Tuplet unchanged.
 */
package com.fenlevia.finaletools;

final class TupletPrefs extends Prefs {
  /**
   * Tuplet.setFromPrefs does not read these four; a Tuplet gets its ratio from setFromTimeMod or
   * its own setters.
   */
  private short tupNum = 0;
  private short tupSymDur = 0;
  private short refNum = 0;
  private short refDur = 0;
  private short tuplFlag = 0;
  private short tupOffX = 0;
  private short tupOffY = 0;
  private short brackOffX = 0;
  private short brackOffY = 0;
  private short flag = 0;
  private short leftHookLen = 0;
  private short leftHookExt = 0;
  private short rightHookLen = 0;
  private short rightHookExt = 0;
  private short slope = 0;
  /**
   * These four have no counterpart in Tuplet, so a Tuplet filled from these prefs carries none of
   * them.
   */
  private short tupMaxSlope = 0;
  private short tupLineWidth = 0;
  private short tupNUpstemOffset = 0;
  private short tupNDownstemOffset = 0;

  TupletPrefs(Pdk fx, Version version) {
    super(fx, Extag.PF_TUPLET_PREFS, version);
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

  short getTuplFlag() {
    return tuplFlag;
  }

  void setTuplFlag(short tuplFlag) {
    this.tuplFlag = tuplFlag;
  }

  short getFlag() {
    return flag;
  }

  void setFlag(short flag) {
    this.flag = flag;
  }

  short getLeftHookExt() {
    return leftHookExt;
  }

  void setLeftHookExt(short leftHookExt) {
    this.leftHookExt = leftHookExt;
  }

  short getLeftHookLen() {
    return leftHookLen;
  }

  void setLeftHookLen(short leftHookLen) {
    this.leftHookLen = leftHookLen;
  }

  short getRefDur() {
    return refDur;
  }

  void setRefDur(short refDur) {
    this.refDur = refDur;
  }

  short getRefNum() {
    return refNum;
  }

  void setRefNum(short refNum) {
    this.refNum = refNum;
  }

  short getRightHookExt() {
    return rightHookExt;
  }

  void setRightHookExt(short rightHookExt) {
    this.rightHookExt = rightHookExt;
  }

  short getRightHookLen() {
    return rightHookLen;
  }

  void setRightHookLen(short rightHookLen) {
    this.rightHookLen = rightHookLen;
  }

  short getSlope() {
    return slope;
  }

  void setSlope(short slope) {
    this.slope = slope;
  }

  short getTupNum() {
    return tupNum;
  }

  void setTupNum(short tupNum) {
    this.tupNum = tupNum;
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

  short getTupSymDur() {
    return tupSymDur;
  }

  void setTupSymDur(short tupSymDur) {
    this.tupSymDur = tupSymDur;
  }

  short getTupMaxSlope() {
    return tupMaxSlope;
  }

  void setTupMaxSlope(short tupMaxSlope) {
    this.tupMaxSlope = tupMaxSlope;
  }

  short getTupLineWidth() {
    return tupLineWidth;
  }

  void setTupLineWidth(short tupLineWidth) {
    this.tupLineWidth = tupLineWidth;
  }

  short getTupNUpstemOffset() {
    return tupNUpstemOffset;
  }

  void setTupNUpstemOffset(short tupNUpstemOffset) {
    this.tupNUpstemOffset = tupNUpstemOffset;
  }

  short getTupNDownstemOffset() {
    return tupNDownstemOffset;
  }

  void setTupNDownstemOffset(short tupNDownstemOffset) {
    this.tupNDownstemOffset = tupNDownstemOffset;
  }
}
