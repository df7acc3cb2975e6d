package com.fenlevia.finaletools;

/**
 * A selected region of the score, from one music point to another. A new region is empty
 * (nothing selected).
 */
public final class ERegion {

    private final EMusicPoint start = new EMusicPoint();
    private final EMusicPoint end = new EMusicPoint();
}
