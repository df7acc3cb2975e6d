package com.fenlevia.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A set of <code>char</code> values.
 */
public final class CharacterHashSet {
    /**
     * Not final because lock replaces it with an unmodifiable wrapper.
     */
    private Set<Character> set;

    /**
     * The constructor for CharacterHashSet.
     */
    public CharacterHashSet() {
        set = new HashSet<>();
    }

    /**
     * The constructor for CharacterHashSet.
     *
     * @param sset    a CharacterHashSet to be copied.
     */
    public CharacterHashSet(CharacterHashSet sset) {
        // Copies the elements into a fresh HashSet, so a copy of a locked set can be changed
        // again.
        set = new HashSet<>(sset.set);
    }

    /**
     * Clears the set.
     */
    public void clear() {
        set.clear();
    }

    /**
     * Does the set contain the given <code>char</code> value?.
     *
     * @param key    the <code>char</code> value to be checked.
     * @return    a boolean indicating whether the set contains the given
     * <code>char</code> value.
     */
    public boolean contains(char key) {
        // The char is boxed to Character, the same type that add stores, so lookups match.
        return set.contains(key);
    }

    /**
     * Adds a <code>char</code> value to the set.
     *
     * @param key    the <code>char</code> value to be added.
     */
    public void add(char key) {
        set.add(key);
    }

    /**
     * Adds a set of <code>char</code> values to the set.
     *
     * @param keys    the <code>char</code> values to be added.
     */
    public void addAll(Collection<Character> keys) {
        set.addAll(keys);
    }


    /**
     * Removes a <code>char</code> value from the set.
     *
     * @param key    the <code>char</code> value to be removed.
     * @return    a boolean indicating whether the given <code>char</code>
     * value existed in the set prior to its removal.
     */
    public boolean remove(char key) {
        return set.remove(key);
    }

    /**
     * Gets the size of the set.
     *
     * @return    an <code>int</code> signalling the size of the set.
     */
    public int size() {
        return set.size();
    }

    /**
     * Locks the set to prevent further additions or removals.
     */
    public void lock() {
        // Wraps rather than copies. After this, add, addAll, remove and clear throw
        // UnsupportedOperationException, while contains and size still work.
        set = Collections.unmodifiableSet(set);
    }
}
