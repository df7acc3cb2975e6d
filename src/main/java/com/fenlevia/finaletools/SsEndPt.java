/*
 * Holds an endpoint as an inst, a meas and an int that is either an EDU position or an entry.
 * copyFrom, equals and hashCode all cover exactly these three fields, so copies compare equal and
 * hash alike.
 */
package com.fenlevia.finaletools;

class SsEndPt {
  private short inst = 0;
  private short meas = 0;
  private int eduOrEntry = 0;

  int getEduOrEntry() {
    return eduOrEntry;
  }

  void setEduOrEntry(int eduOrEntry) {
    this.eduOrEntry = eduOrEntry;
  }

  short getInst() {
    return inst;
  }

  void setInst(short inst) {
    this.inst = inst;
  }

  short getMeas() {
    return meas;
  }

  void setMeas(short meas) {
    this.meas = meas;
  }

  void copyFrom(SsEndPt source) {
    this.inst = source.inst;
    this.meas = source.meas;
    this.eduOrEntry = source.eduOrEntry;
  }

  @Override
  public String toString() {
    return "inst = " + inst + ", meas = " + meas + ", eduOrEntry = " + eduOrEntry;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SsEndPt ssEndPt = (SsEndPt) o;
    if (inst != ssEndPt.inst) return false;
    if (meas != ssEndPt.meas) return false;
    return eduOrEntry == ssEndPt.eduOrEntry;
  }

  @Override
  public int hashCode() {
    // Uses the same field order and factor of 31 as equals. Objects that are equal under equals
    // therefore always give the same hash.
    int result = Short.hashCode(inst);
    result = 31 * result + Short.hashCode(meas);
    result = 31 * result + Integer.hashCode(eduOrEntry);
    return result;
  }
}
