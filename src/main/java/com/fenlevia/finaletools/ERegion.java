package com.fenlevia.finaletools;

/**
 * A selected region of the score. A new region is empty (nothing selected).
 */
public final class ERegion {
}
