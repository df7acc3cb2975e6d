/*
 * Reads chord playback keys stored as six-slot incis under a chord reference id, and merges them
 * into one sorted array of distinct keys. getAll loads successive incis into the shared keys
 * array, so each load replaces the slots before they are read.
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Advanced settings for chord playback in synthesized performances.
 */
final class ChordPlayback extends Other {

    /**
     * Six slots filled by load or setKeys; an index outside 0..5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final short[] keys = { 0, 0, 0, 0, 0, 0 };
    private final Pdk fx;

    ChordPlayback(Pdk fx) {
        super(fx, Extag.XOT_CHORD_PLAYBACK);
        this.fx = fx;
    }

    short getKeys(int x) {
        return keys[x];
    }

    void setKeys(int x, short value) {
        keys[x] = value;
    }

    // Collects the distinct keys of all incis up to the first zero key, sorted.
    // If no key is negative or 12, all keys are lowered by an octave.
    short[] getAll(short chordRefId) {
        final int min = 0;
        final int max = 6;
        try {
            ArrayList<Short> list = new ArrayList<>();
            Set<Short> used = new HashSet<>();
            boolean hasHigh = false;
            boolean zeroFound = false;
            short inci = 0;

            // Stops at the first inci that fails to load or the first zero slot. An inci with six
            // non-zero keys moves on to the next inci, and if none loads the result is empty.
            do {
                boolean ok = this.load(chordRefId, inci);
                if (!ok) {
                    break;
                }
                for (int i = min; i < max; ++i) {
                    short key = keys[i];
                    if (key == 0) {
                        zeroFound = true;
                        break;
                    }

                    // The set drops repeated keys; the list keeps first-seen order until the sort.
                    if (!used.contains(key)) {
                        list.add(key);
                        used.add(key);
                    }
                    if (key < 0 || key == 12) {
                        hasHigh = true;
                    }
                }
                inci++;
            } while (!zeroFound);

            int len = list.size();
            short[] array = new short[len];
            for (int i = 0; i < len; ++i) {
                array[i] = list.get(i);
            }
            Arrays.sort(array);

            // Example: keys 4, 7, 11, then 0, give [4, 7, 11]. With no negative key and no 12,
            // each drops by 12, giving [-8, -5, -1]. Keys 4, 7, 12 stay as they are.
            if (!hasHigh) {
                for (int i = 0; i < len; ++i) {
                    array[i] -= 12;
                }
            }
            return array;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChordPlayback getAll");
        }
    }
}
