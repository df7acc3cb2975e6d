package com.fenlevia.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A wrapper for a <code>Map&lt;String, String&gt;</code>.
 */
public final class StringStringHashMap {
    /**
     * Returned by get for keys with no entry.
     */
    private final String unmappedValue;
    private Map<String, String> map;

    /**
     * The constructor for StringStringHashMap.
     */
    public StringStringHashMap() {
        unmappedValue = "";
        map = new HashMap<>();
    }

    /**
     * Returns the <code>String</code> value for a given <code>String</code> key.
     *
     * @param key the <code>String</code> key whose value is to be retrieved.
     * @return the <code>String</code> value for the specified key, or the
     * unmapped value if the key is not mapped.
     */
    public String get(String key) {
        return map.getOrDefault(key, unmappedValue);
    }

    /**
     * Associates a <code>String</code> key with a <code>String</code> value and
     * insert them into the map.
     *
     * @param key the <code>String</code> key.
     * @param value the <code>String</code> value.
     */
    public void put(String key, String value) {
        map.put(key, value);
    }

    /**
     * Locks the map to make a modifiable map unmodifiable. Once locked, the
     * map cannot be modified.
     */
    public void lock() {
        // Wraps rather than copies. put then throws UnsupportedOperationException.
        map = Collections.unmodifiableMap(map);
    }
}
