package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

/**
 * Builds the playback notes of a new chord suffix from a MusicXML harmony: the chord tones of the
 * first kind and its degrees, written as ChordPlayback records the way Harmony reads them back.
 */
final class HarmonyPlayback {

    /**
     * Semitones above the root for each degree of a kind, as degree-to-semitone pairs. The root
     * (degree 1, 0 semitones) is implied. "none" is absent: no chord, no playback.
     */
    private static final Map<String, int[]> kindTones = Map.ofEntries(
            Map.entry("major", new int[] {3, 4, 5, 7}),
            Map.entry("minor", new int[] {3, 3, 5, 7}),
            Map.entry("augmented", new int[] {3, 4, 5, 8}),
            Map.entry("diminished", new int[] {3, 3, 5, 6}),
            Map.entry("dominant", new int[] {3, 4, 5, 7, 7, 10}),
            Map.entry("major-seventh", new int[] {3, 4, 5, 7, 7, 11}),
            Map.entry("minor-seventh", new int[] {3, 3, 5, 7, 7, 10}),
            Map.entry("diminished-seventh", new int[] {3, 3, 5, 6, 7, 9}),
            Map.entry("augmented-seventh", new int[] {3, 4, 5, 8, 7, 10}),
            Map.entry("half-diminished", new int[] {3, 3, 5, 6, 7, 10}),
            Map.entry("major-minor", new int[] {3, 3, 5, 7, 7, 11}),
            Map.entry("major-sixth", new int[] {3, 4, 5, 7, 6, 9}),
            Map.entry("minor-sixth", new int[] {3, 3, 5, 7, 6, 9}),
            Map.entry("dominant-ninth", new int[] {3, 4, 5, 7, 7, 10, 9, 14}),
            Map.entry("major-ninth", new int[] {3, 4, 5, 7, 7, 11, 9, 14}),
            Map.entry("minor-ninth", new int[] {3, 3, 5, 7, 7, 10, 9, 14}),
            Map.entry("dominant-11th", new int[] {3, 4, 5, 7, 7, 10, 9, 14, 11, 17}),
            Map.entry("major-11th", new int[] {3, 4, 5, 7, 7, 11, 9, 14, 11, 17}),
            Map.entry("minor-11th", new int[] {3, 3, 5, 7, 7, 10, 9, 14, 11, 17}),
            Map.entry("dominant-13th", new int[] {3, 4, 5, 7, 7, 10, 9, 14, 11, 17, 13, 21}),
            Map.entry("major-13th", new int[] {3, 4, 5, 7, 7, 11, 9, 14, 11, 17, 13, 21}),
            Map.entry("minor-13th", new int[] {3, 3, 5, 7, 7, 10, 9, 14, 11, 17, 13, 21}),
            Map.entry("suspended-second", new int[] {2, 2, 5, 7}),
            Map.entry("suspended-fourth", new int[] {4, 5, 5, 7}),
            Map.entry("Neapolitan", new int[] {3, 4, 5, 7}),
            Map.entry("Italian", new int[] {3, 4, 6, 10}),
            Map.entry("French", new int[] {3, 4, 4, 6, 6, 10}),
            Map.entry("German", new int[] {3, 4, 5, 7, 6, 10}),
            Map.entry("Tristan", new int[] {4, 6, 6, 10, 9, 15}),
            Map.entry("power", new int[] {5, 7}),
            Map.entry("pedal", new int[] {}),
            Map.entry("other", new int[] {}));

    /**
     * Semitones of degrees 1 to 7 in a dominant chord, which added degrees are measured from
     * (major and perfect intervals with a minor seventh).
     */
    private static final int[] dominantScale = {0, 2, 4, 5, 7, 9, 10};

    /**
     * Keys held by one ChordPlayback record.
     */
    private static final int KEYS_PER_RECORD = 6;

    private HarmonyPlayback() {
    }

    /**
     * Creates the playback records of chord suffix cmper from the first kind of the harmony and
     * the degrees that follow it (up to the next root or function). The notes are written an
     * octave down from the root, the root itself as -12, six to a record at incis 0, 1 ...; a 0
     * key ends the list. A kind of "none", or one not known, creates nothing.
     */
    static void createChordPlayback(Pdk fx, short cmper, Element harmony) {
        try {
            if (harmony == null || cmper < 0) {
                return;
            }
            Element kind = DomTools.getFirstChild(harmony, "kind");
            if (kind == null) {
                return;
            }
            int[] pairs = kindTones.get(DomTools.getText(kind).trim());
            if (pairs == null) {
                return;
            }
            // degree -> semitones above the root
            TreeMap<Integer, Integer> tones = new TreeMap<>();
            tones.put(1, 0);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                tones.put(pairs[i], pairs[i + 1]);
            }
            List<Integer> added = new ArrayList<>();
            Element next = DomTools.nextElementSibling(kind);
            while (next != null) {
                String tag = next.getTagName();
                if (tag.equals("root") || tag.equals("function") || tag.equals("numeral")) {
                    break;
                }
                if (tag.equals("degree")) {
                    Degree degree = new Degree(next);
                    int value = degree.getValue();
                    if (value > 0) {
                        switch (degree.getType()) {
                            case "subtract":
                                tones.remove(value);
                                break;
                            case "alter":
                                tones.put(value, tones.getOrDefault(value, dominantTone(value)) + degree.getAlter());
                                break;
                            default:
                                added.add(dominantTone(value) + degree.getAlter());
                                break;
                        }
                    }
                }
                next = DomTools.nextElementSibling(next);
            }
            List<Integer> keys = new ArrayList<>();
            for (int semitones : tones.values()) {
                addKey(keys, semitones);
            }
            for (int semitones : added) {
                addKey(keys, semitones);
            }
            if (keys.isEmpty()) {
                return;
            }
            Collections.sort(keys);
            ChordPlayback playback = new ChordPlayback(fx);
            short inci = 0;
            for (int start = 0; start < keys.size(); start += KEYS_PER_RECORD) {
                for (int i = 0; i < KEYS_PER_RECORD; i++) {
                    int index = start + i;
                    playback.setKeys(i, index < keys.size() ? keys.get(index).shortValue() : 0);
                }
                if (!playback.create(cmper, inci)) {
                    return;
                }
                inci++;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "HarmonyPlayback createChordPlayback");
        }
    }

    /**
     * Semitones of a degree measured from a dominant chord: 9 is 14, 13 is 21.
     */
    private static int dominantTone(int degree) {
        return dominantScale[(degree - 1) % 7] + 12 * ((degree - 1) / 7);
    }

    /**
     * Adds a tone an octave down (the root becomes -12), once. A tone an octave above the root
     * would be 0, which ends a record's keys, so it is left out like any other doubled root.
     */
    private static void addKey(List<Integer> keys, int semitones) {
        int key = semitones - 12;
        if (key != 0 && !keys.contains(key)) {
            keys.add(key);
        }
    }
}
