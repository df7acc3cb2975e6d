/*
 * Holds four coordinate offsets and one packed 16-bit flag word. Bit 0x4000 is the ON switch, bits
 * 0x0300 hold the direction context, and the low byte 0x00FF holds the entry connection code. Each
 * setter for a field changes only its own bits. Equality and hashing use all five fields, so two
 * objects that differ in any flag bit are unequal.
 */
package com.fenlevia.finaletools;

class SsCtlPtAdj {
  interface Flags {
    short ON = (short) 0x4000;
    short CONTEXT_MASK = (short) 0x03FF;
  }

  /**
   * The short is widened to int for ~ and |, and the compound assignment narrows the result back.
   */
  private void setFlagBit(short bit, boolean value) {
    if (value) {
      flag |= bit;
    } else {
      flag &= ~bit;
    }
  }

  /**
   * Clears the masked bits, then ORs in only the masked bits of value. For example, flag 0x4105
   * with setEntCnct(0x02) becomes 0x4100 and then 0x4102.
   */
  private void setFlagBits(short bits, short value) {
    flag &= ~bits;
    flag |= value & bits;
  }

  private short x1offset = 0;
  private short y1offset = 0;
  private short x2offset = 0;
  private short y2offset = 0;
  private short flag = 0;

  short getFlag() {
    return flag;
  }

  void setFlag(short flag) {
    this.flag = flag;
  }

  short getX1offset() {
    return x1offset;
  }

  void setX1offset(short x1offset) {
    this.x1offset = x1offset;
  }

  short getX2offset() {
    return x2offset;
  }

  void setX2offset(short x2offset) {
    this.x2offset = x2offset;
  }

  short getY1offset() {
    return y1offset;
  }

  void setY1offset(short y1offset) {
    this.y1offset = y1offset;
  }

  short getY2offset() {
    return y2offset;
  }

  void setY2offset(short y2offset) {
    this.y2offset = y2offset;
  }

  boolean isOn() {
    return (flag & Flags.ON) != 0;
  }

  void setOn(boolean value) {
    setFlagBit(Flags.ON, value);
  }

  /**
   * Returns the bits in place, not shifted down, so the results are 0x0000, 0x0100, 0x0200 or
   * 0x0300.
   */
  short getDirContext() {
    return (short) (flag & 0x0300);
  }

  /**
   * The value must already be in position. For example, setDirContext(1) masks to 0 and clears the
   * context instead of setting 0x0100.
   */
  void setDirContext(short value) {
    setFlagBits((short) 0x0300, value);
  }

  short getEntCnct() {
    return (short) (flag & 0x00FF);
  }

  void setEntCnct(short value) {
    setFlagBits((short) 0x00FF, value);
  }

  void copyFrom(SsCtlPtAdj source) {
    this.x1offset = source.x1offset;
    this.x2offset = source.x2offset;
    this.y1offset = source.y1offset;
    this.y2offset = source.y2offset;
    this.flag = source.flag;
  }

  @Override
  public String toString() {
    // The entry connection code, from 0 to 255, indexes SsEntCnct.STRING_VAL. Any exception from
    // that lookup or from dirContextToString is rethrown wrapped in DoletRuntimeException.
    try {
      return "X1 offset = "
          + x1offset
          + ", Y1 offset = "
          + y1offset
          + ", X2 offset = "
          + x2offset
          + ", Y2 offset = "
          + y2offset
          + ", isOn = "
          + isOn()
          + ", entCnct = "
          + SsEntCnct.STRING_VAL[getEntCnct()]
          + ", dirContext = "
          + SsTermSeg.dirContextToString(getDirContext());
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "SsCtlPtAdj toString");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SsCtlPtAdj that = (SsCtlPtAdj) o;
    if (x1offset != that.x1offset) return false;
    if (y1offset != that.y1offset) return false;
    if (x2offset != that.x2offset) return false;
    if (y2offset != that.y2offset) return false;
    return flag == that.flag;
  }

  @Override
  public int hashCode() {
    int result = Short.hashCode(x1offset);
    result = 31 * result + Short.hashCode(y1offset);
    result = 31 * result + Short.hashCode(x2offset);
    result = 31 * result + Short.hashCode(y2offset);
    result = 31 * result + Short.hashCode(flag);
    return result;
  }
}
