/*
 * A BankInfo bound to the XOT_VST_INFO_25_3 tag, with no behaviour of its own.
 */
package com.fenlevia.finaletools;

final class VSTInfo extends BankInfo {
  VSTInfo(Pdk fx, Version version) {
    super(fx, Extag.XOT_VST_INFO_25_3, version);
  }
}
