package com.fenlevia.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A wrapper for a <code>Map&lt;Short, Short&gt;</code>.
 */
public final class ShortShortHashMap {
    private short unmappedValue;
    /**
     * Every method takes short, so keys are always boxed as Short. Short.equals never matches an
     * Integer, so this keeps lookups consistent.
     */
    private Map<Short, Short> map;

    /**
     * The constructor for ShortShortHashMap.
     */
    public ShortShortHashMap() {
        unmappedValue = 0;
        map = new HashMap<>();
    }

    /**
     * The constructor for ShortShortHashMap.
     *
     * @param unmappedValue the value returned for keys that are not found in
     * the map.
     */
    public ShortShortHashMap(short unmappedValue) {
        this.unmappedValue = unmappedValue;
        map = new HashMap<>();
    }

    /**
     * The constructor for ShortShortHashMap.
     *
     * @param ssMap an ShortShortHashMap to be copied.
     */
    public ShortShortHashMap(ShortShortHashMap ssMap) {
        unmappedValue = ssMap.unmappedValue;
        // Entries go into a fresh HashMap, so a copy of a locked map can be changed again.
        map = new HashMap<>(ssMap.map);
    }

    /**
     * Clears the map of all entries.
     */
    public void clear() {
        map.clear();
    }

    /**
     * Returns <code>true</code> if the map contains an entry for the specified
     * <code>short</code> key.
     *
     * @param key the <code>short</code> key whose presence in the map is to be
     * tested.
     * @return <code>true</code> if the map contains an entry for the
     * specified key; <code>false</code> otherwise.
     */
    public boolean containsKey(short key) {
        return map.containsKey(key);
    }

    /**
     * Returns a <code>Set</code> view of the map entries keys-value pairs of
     * the <code>Map</code>. Each element in the <code>Set</code> is a
     * <code>Map.Entry</code>.
     *
     * @return a set view of the mappings contained in this map.
     */
    public Set<Map.Entry<Short, Short>> entrySet() {
        // This is a live view. Changes made through its entries write through to the map, and
        // after lock they throw UnsupportedOperationException.
        return map.entrySet();
    }

    /**
     * Returns the <code>short</code> value for a given <code>short</code> key.
     *
     * @param key the <code>short</code> key whose value is to be retrieved.
     * @return the <code>short</code> value for the specified
     * <code>short</code> key, or the unmapped value if the key is not mapped to
     * a <code>short</code> value.
     */
    public short get(short key) {
        // unmappedValue is returned only when the key has no entry.
        return map.getOrDefault(key, unmappedValue);
    }

    /**
     * Associates an <code>short</code> key with an  <code>short</code> value and
     * insert them into the map.
     *
     * @param key the <code>short</code> key.
     * @param value the <code>short</code> value.
     */
    public void put(short key, short value) {
        map.put(key, value);
    }

    /**
     * Associates an <code>short</code> key with an  <code>short</code> value and
     * insert them into the map if the map does
     * not contain a value for the specified key.
     *
     * @param key the <code>short</code> key.
     * @param value the <code>short</code> value.
     */
    public void putIfAbsent(short key, short value) {
        map.putIfAbsent(key, value);
    }

    /**
     * Removes the entry associated with the key.
     *
     * @param key the <code>short</code> key to be removed.
     * @return the <code>short</code> value (or the unmapped value) for the
     * specified <code>short</code> key.
     */
    public short remove(short key) {
        Short removed = map.remove(key);
        // An absent key gives unmappedValue, so a stored value equal to it looks the same as a
        // missing key.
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
    public short getUnmappedValue() {
        return unmappedValue;
    }

    /**
     * Sets the unmapped value.
     *
     * @param unmappedValue the value to be returned for keys that are not
     * found in the map.
     */
    public void setUnmappedValue(short unmappedValue) {
        this.unmappedValue = unmappedValue;
    }

    /**
     * Locks the map to make a modifiable map unmodifiable. Once locked,
     * the map cannot be modified.
     */
    public void lock() {
        // Wraps rather than copies. put, putIfAbsent, remove and clear then throw
        // UnsupportedOperationException, but get still works.
        map = Collections.unmodifiableMap(map);
    }
}
