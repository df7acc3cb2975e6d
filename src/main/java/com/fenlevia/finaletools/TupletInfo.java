/*
 * Holds values that fx.getTupletInfo fills in when load is called, with getters only. tpDef is a
 * Tuplet created with Version.DEFAULT.
 */
package com.fenlevia.finaletools;

final class TupletInfo {
  private short stoff = 0;
  private short enoff = 0;
  private short logInci = 0;
  private int tupPeriod = 0;
  private final Tuplet tpDef;
  private final Pdk fx;

  TupletInfo(Pdk fx) {
    this.fx = fx;
    tpDef = new Tuplet(fx, Version.DEFAULT);
  }

  short getStoff() {
    return this.stoff;
  }

  short getEnoff() {
    return this.enoff;
  }

  short getLogInci() {
    return this.logInci;
  }

  int getTupPeriod() {
    return this.tupPeriod;
  }

  Tuplet getTpDef() {
    return this.tpDef;
  }

  void load(Tgf tgf, short index) {
    fx.getTupletInfo(this, tgf, index);
  }
}
