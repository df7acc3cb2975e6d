package com.fenlevia.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A class for voting on a choice from a set of <code>short</code>s.
 */
public final class ShortSetPoll {
    /**
     * Sets are map keys, so a set must not change after it is voted on. Sets equal by content,
     * such as {1, 2} and {2, 1}, count as the same choice.
     */
    private final Map<Set<Short>, Integer> map;
    private int maxCount = 0;
    private int totalCount = 0;
    private Set<Short> winner;

    /**
     * The constructor for ShortSetPoll.
     */
    public ShortSetPoll() {
        map = new HashMap<>();
        // A fresh empty set stands as the winner until the first vote.
        winner = new HashSet<>();
    }

    /**
     * Gets the winner of the vote.
     *
     * @return    a <code>Set</code> of <code>short</code> values indicating the
     * current winner of the vote.
     */
    public Set<Short> getWinner() {
        return winner;
    }

    /**
     * Adds a vote.
     *
     * @param key    the <code>Set</code> of <code>short</code> values to vote
     * for.
     */
    public void addVote(Set<Short> key) {
        map.merge(key, 1, Integer::sum);

        int newCount = map.get(key);
        // Strict greater-than keeps the earlier leader on a tie. The stored winner is the caller's
        // own set instance, not a copy.
        if (newCount > maxCount) {
            maxCount = newCount;
            winner = key;
        }
        ++totalCount;
    }

    /**
     * Removes all votes, resetting defaults.
     */
    public void clear() {
        map.clear();
        maxCount = 0;
        totalCount = 0;
        winner = new HashSet<>();
    }

    /**
     * Gets the number of different votes.
     *
     * @return    the number of different votes.
     */
    public int getEntries() {
        return map.size();
    }

    /**
     * Gets the total number of votes.
     *
     * @return    the total number of votes.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Gets the number of votes for a given choice.
     *
     * @param key    the <code>Set</code> of <code>short</code> values of the
     * choice.
     * @return    an <code>int</code> signalling the number of votes for
     * the choice.
     */
    public int getVoteCount(Set<Short> key) {
        return map.getOrDefault(key, 0);
    }

    /**
     * Gets the percentage of votes for a given choice.
     *
     * @param key    the <code>Set</code> of <code>short</code> values of the
     * choice.
     * @return    an <code>int</code> signalling the percentage of votes for
     * the choice.
     */
    public int getVotePercent(Set<Short> key) {
        // With no votes this is 0.0 / 0, which is NaN, and Math.round returns 0.
        double r = 100.0 * getVoteCount(key) / totalCount;
        return (int) Math.round(r);
    }
}
