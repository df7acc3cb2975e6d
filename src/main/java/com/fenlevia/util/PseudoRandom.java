package com.fenlevia.util;

/**
 * Pseudo-random number generator.
 */
public final class PseudoRandom {
    private long seed;
    private int count = 0;

    /**
     * The constructor for PseudoRandom.
     *
     * @param seed    a <code>long</code> describing the seed value for the
     * pseudo-random number generator.
     */
    public PseudoRandom(long seed) {
        this.seed = seed;
    }

    /**
     * Sets the seed.
     *
     * @param seed    a <code>long</code> describing the seed value for the
     * pseudo-random number generator.
     */
    public void setSeed(long seed) {
        this.seed = seed;
    }

    /**
     * Gets the next number in the sequence.
     *
     * @param min    an <code>int</code> describing the minimum allowed value
     * in the sequence.
     * @param max    an <code>int</code> describing the maximum allowed value
     * in the sequence.
     * @return    the next <code>int</code> value of the sequnce.
     */
    public int next(int min, int max) {
        // seed counts mod 2^32
        seed = 214013L * seed + 2531011L;
        seed %= 4294967296L;
        // Keeps bits 16 to 30, giving 0 to 32767. From seed 0 the next seed is 2531011 (0x269EC3),
        // which gives 38.
        int value32 = (int) ((seed & 0x7FFF0000L) / 0x10000L);
        double percent = value32 / 32767.0;
        int valueInt = min + (int) Math.floor(percent * (max - min + 1));
        // A value32 of 32767 makes percent 1.0, which lands one past max. For 1 to 6 that is 1 + 6
        // = 7, clamped to 6.
        if (valueInt > max) {
            valueInt = max;
        }
        return valueInt;
    }
}
