package com.fenlevia.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A wrapper for a <code>Map&lt;Integer, String&gt;</code>.
 */
public final class IntStringHashMap {
    /**
     * Returned by get for keys with no entry. remove and closestValueFromKey do not use it.
     */
    private String unmappedValue;
    private final boolean noOverride;
    private Map<Integer, String> map;

    /**
     * The constructor for IntStringHashMap.
     */
    public IntStringHashMap() {
        unmappedValue = "";
        noOverride = false;
        map = new HashMap<>();
    }

    /**
     * The constructor for IntStringHashMap.
     * 
     * @param unmappedValue the value returned for keys that are not found in
     * the map.
     */
    public IntStringHashMap(String unmappedValue) {
        this.unmappedValue = unmappedValue;
        noOverride = false;
        map = new HashMap<>();
    }

    /**
     * The constructor for IntStringHashMap.
     * 
     * @param noOverride    a <code>boolean</code> indicating whether the map
     * should not get overriden by additional, possibly conflicting values.
     */
    public IntStringHashMap(boolean noOverride) {
        unmappedValue = "";
        this.noOverride = noOverride;
        map = new HashMap<>();
    }

    /**
     * The constructor for IntStringHashMap.
     * 
     * @param unmappedValue the value returned for keys that are not found in
     * the map.
     * @param noOverride    a <code>boolean</code> indicating whether the map
     * should not get overridden by additional, possibly conflicting values.
     */
    public IntStringHashMap(String unmappedValue, boolean noOverride) {
        this.unmappedValue = unmappedValue;
        this.noOverride = noOverride;
        map = new HashMap<>();
    }

    /**
     * The constructor for IntStringHashMap.
     * 
     * @param isMap An existing IntStringHashMap object to copy.
     */
    public IntStringHashMap(IntStringHashMap isMap) {
        unmappedValue = isMap.unmappedValue;
        noOverride = isMap.noOverride;
        // Entries go into a fresh HashMap, so a copy of a locked map can be changed again.
        map = new HashMap<>(isMap.map);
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
     * Returns the <code>String</code> value for a given <code>int</code> key.
     *
     * @param key the <code>int</code> key whose value is to be retrieved.
     * @return the <code>String</code> value for the specified <code>int</code>
     * key, or the unmapped value if the key is not mapped to an
     * <code>String</code>.
     */
    public String get(int key) {
        // A key mapped to null returns null, not unmappedValue, because getOrDefault falls back
        // only when the key has no entry.
        return map.getOrDefault(key, unmappedValue);
    }

    /**
     * Associates an <code>int</code> key with an  <code>String</code> value and
     * insert them into the map.
     *
     * @param key the <code>int</code> key.
     * @param value the <code>String</code> value.
     */
    public void put(int key, String value) {
        if (noOverride) {
            map.putIfAbsent(key, value);
        } else {
            map.put(key, value);
        }
    }

    /**
     * Associates an <code>int</code> key with an  <code>String</code> value and
     * insert them into the map if the map does
     * not contain a value for the specified key.
     *
     * @param key the <code>int</code> key.
     * @param value the <code>String</code> value.
     */
    public void putIfAbsent(int key, String value) {
        map.putIfAbsent(key, value);
    }

    /**
     * Removes the entry associated with the key.
     *
     * @param key the <code>int</code> key to be removed.
     * @return the <code>String</code> value for the specified
     * <code>int</code> key, or <code>null</code> if the key was not mapped.
     */
    public String remove(int key) {
        // Unlike get, this returns null for an absent key instead of unmappedValue.
        return map.remove(key);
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
    public String getUnmappedValue() {
        return unmappedValue;
    }

    /**
     * Sets the unmapped value.
     *
     * @param unmappedValue the value to be returned for keys that are not
     * found in the map.
     */
    public void setUnmappedValue(String unmappedValue) {
        this.unmappedValue = unmappedValue;
    }

    /**
     * Locks the map to make a modifiable map unmodifiable. Once locked, the
     * map cannot be modified.
     */
    public void lock() {
        // Wraps rather than copies. put, putIfAbsent, remove and clear then throw
        // UnsupportedOperationException.
        map = Collections.unmodifiableMap(map);
    }
    
    /**
     * Looks for an entry with the key closest to the given key.
     *
     * @param key the key to look for.
     * @return the <code>String</code> value of the entry whose key is closest
     * to the given key or an empty <code>String</code> if there are no keys.
     */
    public String closestValueFromKey(int key) {
        // Scans every entry. When two keys are equally near, such as 4 and 6 for a key of 5,
        // HashMap iteration order picks the winner.
        try {
            Set<Map.Entry<Integer, String>> beatSet = map.entrySet();
            Iterator<Map.Entry<Integer, String>> beatIterator =
                beatSet.iterator();
            int entryCount = 0, minDiff = 0;
            // An empty map returns this initial value, not unmappedValue.
            String closestSoFar = "";
            while (beatIterator.hasNext()) {
                Map.Entry<Integer, String> mapEntry = beatIterator.next();
                int diff = Math.abs(mapEntry.getKey() - key);
                // entryCount == 0 makes the first entry set minDiff. After that only a strictly
                // nearer key replaces it.
                if (entryCount == 0 || diff < minDiff) {
                    minDiff = diff;
                    closestSoFar = mapEntry.getValue();
                }
                ++entryCount;
                // An exact key match cannot be beaten, so the scan stops early.
                if (minDiff == 0) {
                    break;
                }
            }
            return closestSoFar;
        } catch (Exception e) {
            return "";
        }
    }
}
