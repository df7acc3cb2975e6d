package com.fenlevia.finaletools;

/**
 * Directed context flags. The constants for both the endpoint connection type and the direction
 * context are combined in the same flags field.
 */
@SuppressWarnings("InterfaceMayBeAnnotatedFunctional")
interface SsDirContext {
  /**
   * Bits 8 and 9; the low byte holds the connection type.
   */
  short NONE = 0x0000;
  short OVER = 0x0200;
  short UNDER = 0x0100;
  short MASK = 0x0300;
}
