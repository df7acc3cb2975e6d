package com.fenlevia.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A helper class to support lookups of values via keys.
 */
public final class StringIntHashMap {
    private int unmappedValue;
    /**
     * Chooses between LinkedHashMap and HashMap. It is fixed for the life of the object and
     * carried into copies.
     */
    private final boolean ordered;
    private final boolean noOverride;
    private Map<String, Integer> map;

    /**
     * The constructor for StringIntHashMap.
     */
    public StringIntHashMap() {
        unmappedValue = 0;
        ordered = false;
        noOverride = false;
        map = new HashMap<>();
    }

    /**
     * The constructor for StringIntHashMap.
     * 
     * @param unmappedValue the value returned for keys that are not found in
     * the map.
     */
    public StringIntHashMap(int unmappedValue) {
        this.unmappedValue = unmappedValue;
        ordered = false;
        noOverride = false;
        map = new HashMap<>();
    }

    /**
     * The constructor for StringIntHashMap.
     * 
     * @param ordered a <code>boolean</code> indicating whether the map should
     * keep its entries in insertion order.
     */
    public StringIntHashMap(boolean ordered) {
        unmappedValue = 0;
        this.ordered = ordered;
        noOverride = false;
        // LinkedHashMap keeps first-insertion order, and putting an existing key again leaves it
        // in its place.
        if (this.ordered) {
            map = new LinkedHashMap<>();
        } else {
            map = new HashMap<>();
        }
    }

    /**
     * The constructor for StringIntHashMap.
     * 
     * @param ordered a <code>boolean</code> indicating whether the map should
     * keep its entries in insertion order.
     * @param noOverride    a <code>boolean</code> indicating whether the map
     * should not get overriden by additional, possibly conflicting values.
     */
    public StringIntHashMap(boolean ordered, boolean noOverride) {
        unmappedValue = 0;
        this.ordered = ordered;
        this.noOverride = noOverride;
        if (this.ordered) {
            map = new LinkedHashMap<>();
        } else {
            map = new HashMap<>();
        }
    }

    /**
     * The constructor for StringIntHashMap.
     * 
     * @param unmappedValue the value returned for keys that are not found in
     * the map.
     * @param ordered a <code>boolean</code> indicating whether the map should
     * keep its entries in insertion order.
     */
    public StringIntHashMap(int unmappedValue, boolean ordered) {
        this.unmappedValue = unmappedValue;
        this.ordered = ordered;
        noOverride = false;
        if (this.ordered) {
            map = new LinkedHashMap<>();
        } else {
            map = new HashMap<>();
        }
    }

    /**
     * The constructor for StringIntHashMap.
     * 
     * @param unmappedValue the value returned for keys that are not found in
     * the map.
     * @param ordered a <code>boolean</code> indicating whether the map should
     * keep its entries in insertion order.
     * @param noOverride    a <code>boolean</code> indicating whether the map
     * should not get overridden by additional, possibly conflicting values.
     */
    public StringIntHashMap(int unmappedValue, boolean ordered,
        boolean noOverride) {
        this.unmappedValue = unmappedValue;
        this.ordered = ordered;
        this.noOverride = noOverride;
        if (this.ordered) {
            map = new LinkedHashMap<>();
        } else {
            map = new HashMap<>();
        }
    }

    /**
     * The constructor for StringIntHashMap.
     * 
     * @param siMap An existing StringIntHashMap object to copy.
     */
    public StringIntHashMap(StringIntHashMap siMap) {
        unmappedValue = siMap.unmappedValue;
        ordered = siMap.ordered;
        noOverride = siMap.noOverride;
        if (ordered) {
            // Copying into the same map type keeps the source's iteration order when ordered is
            // set.
            map = new LinkedHashMap<>(siMap.map);
        } else {
            map = new HashMap<>(siMap.map);
        }
    }

    /**
     * Clears the map of all entries.
     */
    public void clear() {
        map.clear();
    }

    /**
     * Returns <code>true</code> if the map contains an entry for the specified
     * <code>String</code> key.
     *
     * @param key the <code>String</code> key whose presence in the map is to be
     * tested.
     * @return <code>true</code> if the map contains an entry for the
     * specified key; <code>false</code> otherwise.
     */
    public boolean containsKey(String key) {
        // HashMap accepts a null key, so containsKey(null) and get(null) find a mapping stored
        // under null.
        return map.containsKey(key);
    }

    /**
     * Returns a <code>Set</code> view of the map entries keys-value pairs of
     * the <code>Map</code>. Each element in the <code>Set</code> is a
     * <code>Map.Entry</code>.
     *
     * @return a set view of the mappings contained in this map.
     */
    public Set<Map.Entry<String, Integer>> entrySet() {
        // Iterates in insertion order only when ordered is set; otherwise it follows HashMap
        // order. Entry changes write through to the map.
        return map.entrySet();
    }

    /**
     * Returns the <code>int</code> value for a given <code>String</code> key.
     *
     * @param key the <code>String</code> key whose value is to be retrieved.
     * @return the <code>int</code> value for the specified <code>String</code>
     * key, or the unmapped value if the key is not mapped to an
     * <code>int</code>.
     */
    public int get(String key) {
        // unmappedValue is returned only when the key has no entry.
        return map.getOrDefault(key, unmappedValue);
    }

    /**
     * Associates a <code>String</code> key with an  <code>int</code> value and
     * insert them into the map.
     *
     * @param key the <code>String</code> key.
     * @param value the <code>int</code> value.
     */
    public void put(String key, int value) {
        if (noOverride) {
            map.putIfAbsent(key, value);
        } else {
            map.put(key, value);
        }
    }

    /**
     * Associates a <code>String</code> key with an  <code>int</code> value and
     * insert them into the map if the map does
     * not contain a value for the specified key.
     *
     * @param key the <code>String</code> key.
     * @param value the <code>int</code> value.
     */
    public void putIfAbsent(String key, int value) {
        map.putIfAbsent(key, value);
    }

    /**
     * Removes the entry associated with the key.
     *
     * @param key the <code>String</code> key to be removed.
     * @return the <code>int</code> value (or the unmapped value) for the
     * specified <code>String</code> key.
     */
    public int remove(String key) {
        Integer removed = map.remove(key);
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
     * Returns whether the map is ordered.
     *
     * @return a <code>boolean</code> indicating whether the map is ordered.
     */
    public boolean isOrdered() {
        // Stays accurate after lock, because the wrapper iterates in the wrapped map's order.
        return ordered;
    }

    /**
     * Locks the map to make a modifiable map unmodifiable. Once locked,
     * the map cannot be modified.
     */
    public void lock() {
        // Wraps rather than copies. put, putIfAbsent, remove and clear then throw
        // UnsupportedOperationException, while ordered iteration is kept.
        map = Collections.unmodifiableMap(map);
    }
}
