package com.fenlevia.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A wrapper for a <code>Map&lt;Integer, Integer&gt;</code>.
 */
public final class IntIntHashMap {
    /**
     * Returned by get and remove for keys with no entry. It is never added to the map by those
     * calls.
     */
    private int unmappedValue;
    private Map<Integer, Integer> map;

    /**
     * The constructor for IntIntHashMap.
     */
    public IntIntHashMap() {
        unmappedValue = 0;
        map = new HashMap<>();
    }

    /**
     * The constructor for IntIntHashMap.
     *
     * @param unmappedValue the value to be returned for keys that are not
     * found in the map.
     */
    public IntIntHashMap(int unmappedValue) {
        this.unmappedValue = unmappedValue;
        map = new HashMap<>();
    }

    /**
     * The constructor for IntIntHashMap.
     *
     * @param iiMap an IntIntHashMap to be copied.
     */
    public IntIntHashMap(IntIntHashMap iiMap) {
        unmappedValue = iiMap.unmappedValue;
        // Entries go into a fresh HashMap, so a copy of a locked map can be changed again.
        map = new HashMap<>(iiMap.map);
    }

    /**
     * Clears the map of all entries.
     */
    public void clear() {
        map.clear();
    }

    /**
     * Returns <code>true</code> if the map contains an entry for the specified
     * <code>int</code> key.
     *
     * @param key the <code>int</code> key whose presence in the map is to be
     * tested.
     * @return <code>true</code> if the map contains an entry for the
     * specified key; <code>false</code> otherwise.
     */
    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    /**
     * Returns a <code>Set</code> view of the map entries keys-value pairs of
     * the <code>Map</code>. Each element in the <code>Set</code> is a
     * <code>Map.Entry</code>.
     *
     * @return a set view of the mappings contained in this map.
     */
    public Set<Map.Entry<Integer, Integer>> entrySet() {
        // This is a live view. Changes made through its entries write through to the map, and
        // after lock they throw UnsupportedOperationException.
        return map.entrySet();
    }

    /**
     * Returns the <code>int</code> value for a given <code>int</code> key.
     *
     * @param key the <code>int</code> key whose value is to be retrieved.
     * @return the <code>int</code> value for the specified <code>int</code>
     * key, or the unmapped value if the key is not mapped to an
     * <code>int</code>.
     */
    public int get(int key) {
        return map.getOrDefault(key, unmappedValue);
    }

    /**
     * Associates an <code>int</code> key with an  <code>int</code> value and
     * insert them into the map.
     *
     * @param key the <code>int</code> key.
     * @param value the <code>int</code> value.
     */
    public void put(int key, int value) {
        map.put(key, value);
    }

    /**
     * Associates an <code>int</code> key with an  <code>int</code> value and
     * insert them into the map if the map does
     * not contain a value for the specified key.
     *
     * @param key the <code>int</code> key.
     * @param value the <code>int</code> value.
     */
    public void putIfAbsent(int key, int value) {
        map.putIfAbsent(key, value);
    }

    /**
     * Removes the entry associated with the key.
     *
     * @param key the <code>int</code> key to be removed.
     * @return the <code>int</code> value (or the unmapped value) for the
     * specified <code>int</code> key.
     */
    public int remove(int key) {
        Integer removed = map.remove(key);
        return removed != null ? removed : unmappedValue;
    }

    /**
     * Returns the number of mappings in the map.
     *
     * @return the number of mappings in the map.
     */
    public int size() {
        return map.size();
    }
    
    /**
     * Returns the unmapped value.
     *
     * @return the unmapped value.
     */
    public int getUnmappedValue() {
        return unmappedValue;
    }
    
    /**
     * Sets the unmapped value.
     *
     * @param unmappedValue the value to be returned for keys that are not
     * found in the map.
     */
    public void setUnmappedValue(int unmappedValue) {
        this.unmappedValue = unmappedValue;
    }

    /**
     * Locks the map to make a modifiable map unmodifiable. Once locked,
     * the map cannot be modified.
     */
    public void lock() {
        // Wraps rather than copies. Every mutator then throws UnsupportedOperationException, but
        // the get and closest lookups still work.
        map = Collections.unmodifiableMap(map);
    }

    /**
     * Looks for the key closest to the given key.
     *
     * @param value the <code>int</code> key to look for.
     * @return the <code>int</code> key closest to the given key or -1
     * if there are no keys.
     */
    public int closestKeyFromKey(int value) {
        // Scans every entry. HashMap iteration order settles ties: for keys 4 and 6 and a value of
        // 5, either key may be returned.
        try {
            Set<Map.Entry<Integer, Integer>> beatSet = map.entrySet();
            Iterator<Map.Entry<Integer, Integer>> beatIterator =
                beatSet.iterator();
            int entryCount = 0, minDiff = 0, closestSoFar = -1;
            while (beatIterator.hasNext()) {
                Map.Entry<Integer, Integer> mapEntry = beatIterator.next();
                int thisKey = mapEntry.getKey();
                int diff = Math.abs(thisKey - value);
                // entryCount == 0 makes the first entry set minDiff, since no starting bound is
                // valid before any entry is seen.
                if (entryCount == 0 || diff < minDiff) {
                    minDiff = diff;
                    closestSoFar = thisKey;
                }
                ++entryCount;
                // An exact match cannot be beaten, so the scan stops early.
                if (minDiff == 0) {
                    break;
                }
            }
            // An empty map gives -1, which looks the same as a stored key of -1.
            return closestSoFar;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Looks for an entry with the value closest to the given value.
     *
     * @param value the <code>int</code> value.
     * @return the <code>int</code> key of the entry whose value is closest to
     * the given value or -1 if there are no keys.
     */
    public int closestKeyFromValue(int value) {
        try {
            Set<Map.Entry<Integer, Integer>> beatSet = map.entrySet();
            Iterator<Map.Entry<Integer, Integer>> beatIterator =
                beatSet.iterator();
            int entryCount = 0, minDiff = 0, closestSoFar = -1;
            while (beatIterator.hasNext()) {
                Map.Entry<Integer, Integer> mapEntry = beatIterator.next();
                // Compares values but returns the key. When several entries share the nearest
                // value, iteration order picks which key comes back.
                int diff = Math.abs(mapEntry.getValue() - value);
                if (entryCount == 0 || diff < minDiff) {
                    minDiff = diff;
                    closestSoFar = mapEntry.getKey();
                }
                ++entryCount;
                if (minDiff == 0) {
                    break;
                }
            }
            return closestSoFar;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Looks for an entry with the key closest to the given key.
     *
     * @param value the <code>int</code> key to look for.
     * @return the <code>int</code> value of the entry whose key is closest to
     * the given key or 0 if there are no values.
     */
    public int closestValueFromKey(int value) {
        try {
            Set<Map.Entry<Integer, Integer>> beatSet = map.entrySet();
            Iterator<Map.Entry<Integer, Integer>> beatIterator =
                beatSet.iterator();
            // Starts at 0 rather than -1 or unmappedValue, so an empty map yields 0.
            int entryCount = 0, minDiff = 0, closestSoFar = 0;
            while (beatIterator.hasNext()) {
                Map.Entry<Integer, Integer> mapEntry = beatIterator.next();
                int diff = Math.abs(mapEntry.getKey() - value);
                if (entryCount == 0 || diff < minDiff) {
                    minDiff = diff;
                    closestSoFar = mapEntry.getValue();
                }
                ++entryCount;
                if (minDiff == 0) {
                    break;
                }
            }
            return closestSoFar;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Looks for the mapped value closest to the given value.
     *
     * @param value the <code>int</code> value
     * @return the <code>int</code> value closest to the given value or
     * -1 if there are no values.
     */
    public int closestValueFromValue(int value) {
        try {
            Set<Map.Entry<Integer, Integer>> beatSet = map.entrySet();
            Iterator<Map.Entry<Integer, Integer>> beatIterator =
                beatSet.iterator();
            int entryCount = 0, minDiff = 0, closestSoFar = -1;
            while (beatIterator.hasNext()) {
                Map.Entry<Integer, Integer> mapEntry = beatIterator.next();
                int thisValue = mapEntry.getValue();
                int diff = Math.abs(thisValue - value);
                if (entryCount == 0 || diff < minDiff) {
                    minDiff = diff;
                    // Returns the nearest stored value itself, not its key.
                    closestSoFar = thisValue;
                }
                ++entryCount;
                if (minDiff == 0) {
                    break;
                }
            }
            return closestSoFar;
        } catch (Exception e) {
            return -1;
        }
    }
}
