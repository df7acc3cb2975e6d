/*
 * Tracks tuplet progress separately for each staff and layer while notes are read, in arrays sized
 * once at construction, so every staff and layer index must stay below the constructor arguments.
 * addToDura adds to a running duration against a target max, and setTupletOn switches up to six
 * nested levels. Either path resets max and dura and sets finished when the tuplet closes. clear
 * returns one staff and layer to its starting state, including the peak nesting count.
 */
package com.fenlevia.finaletools;

class TupletFromXml {
  private final int[][] max;
  private final int[][] dura;
  private final int[][] entnum;
  private final boolean[][] finished;
  private final boolean[][] grace;
  private final boolean[][][] tupletOn;
  private final int[][] maxTupletsOn;
  private final int staves;
  private final int layers;

  private final static int TUPLET_LEVELS = 6;

  TupletFromXml(int staves, int layers) {
    this.staves = staves;
    this.layers = layers;
    this.max = new int[staves][layers];
    this.dura = new int[staves][layers];
    this.entnum = new int[staves][layers];
    this.finished = new boolean[staves][layers];
    this.grace = new boolean[staves][layers];
    this.tupletOn = new boolean[staves][layers][TUPLET_LEVELS];
    this.maxTupletsOn = new int[staves][layers];
  }

  int getMax(int staff, int layer) {
    return max[staff][layer];
  }

  void setMax(int staff, int layer, int value) {
    max[staff][layer] = value;
  }

  int getDura(int staff, int layer) {
    return dura[staff][layer];
  }

  void setDura(int staff, int layer, int value) {
    dura[staff][layer] = value;
  }

  int getEntnum(int staff, int layer) {
    return entnum[staff][layer];
  }

  void setEntnum(int staff, int layer, int value) {
    entnum[staff][layer] = value;
  }

  boolean isFinished(int staff, int layer) {
    return finished[staff][layer];
  }

  void setFinished(int staff, int layer, boolean value) {
    finished[staff][layer] = value;
  }

  boolean isGrace(int staff, int layer) {
    return grace[staff][layer];
  }

  void setGrace(int staff, int layer, boolean value) {
    grace[staff][layer] = value;
  }

  /**
   * Levels count from 1 to TUPLET_LEVELS; level 0 or 7 throws ArrayIndexOutOfBoundsException.
   */
  boolean isTupletOn(int staff, int layer, int level) {
    return tupletOn[staff][layer][level - 1];
  }

  /**
   * Keeps the peak number of levels that were on at once. Turning off the last level closes the
   * tuplet only when nesting once reached two or more; a single level does not close it here.
   */
  void setTupletOn(int staff, int layer, int level, boolean value) {
    tupletOn[staff][layer][level - 1] = value;
    int onCount = getCurrentTupletsOn(staff, layer);
    if (onCount > maxTupletsOn[staff][layer]) {
      maxTupletsOn[staff][layer] = onCount;
    }
    if (onCount == 0 && maxTupletsOn[staff][layer] > 1) {
      max[staff][layer] = 0;
      dura[staff][layer] = 0;
      finished[staff][layer] = true;
    }
  }

  int getCurrentTupletsOn(int staff, int layer) {
    int onCount = 0;
    for (int i = 0; i < TUPLET_LEVELS; ++i) {
      if (tupletOn[staff][layer][i]) {
        ++onCount;
      }
    }
    return onCount;
  }

  int getMaxTupletsOn(int staff, int layer) {
    return maxTupletsOn[staff][layer];
  }

  /**
   * Closes once the total reaches max: with max 960, three adds of 320 finish on the third. After
   * clear, max is 0, so any add of zero or more closes at once.
   */
  void addToDura(int staff, int layer, int value) {
    this.dura[staff][layer] += value;
    if (dura[staff][layer] >= max[staff][layer]) {
      max[staff][layer] = 0;
      dura[staff][layer] = 0;
      finished[staff][layer] = true;
    }
  }

  void clear(int staff, int layer) {
    max[staff][layer] = 0;
    dura[staff][layer] = 0;
    entnum[staff][layer] = 0;
    finished[staff][layer] = false;
    grace[staff][layer] = false;
    for (int i = 0; i < TUPLET_LEVELS; ++i) {
      tupletOn[staff][layer][i] = false;
    }
    maxTupletsOn[staff][layer] = 0;
  }
}
