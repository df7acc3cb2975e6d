package com.fenlevia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A class for voting on a list of <code>int</code>s.
 */
public final class IntPoll {
    private final Map<Integer, Integer> map;
    private int maxCount = 0;
    private int totalCount = 0;
    private int winner = 0;
    private int defaultWinner = 0;

    /**
     * The constructor for IntPoll.
     */
    public IntPoll() {
        // Before any vote, winner is 0, and getWinner returns it even though nobody voted for it.
        map = new HashMap<>();
        maxCount = 0;
        totalCount = 0;
        winner = 0;
    }

    /**
     * The constructor for IntPoll.
     *
     * @param defaultWinner an <code>int</code> indicating the default
     * winner of the vote.
     */
    public IntPoll(int defaultWinner) {
        map = new HashMap<>();
        maxCount = 0;
        totalCount = 0;
        // The default stands only until the first vote, whose count of 1 beats maxCount 0.
        winner = defaultWinner;
        this.defaultWinner = defaultWinner;
    }

    /**
     * The constructor for IntPoll.
     *
     * @param iPoll a IntPoll object to be copied.
     */
    public IntPoll(IntPoll iPoll) {
        // Counts and the tie state are copied, so later votes on either poll leave the other
        // unchanged.
        map = new HashMap<>(iPoll.map);
        maxCount = iPoll.maxCount;
        totalCount = iPoll.totalCount;
        winner = iPoll.winner;
        defaultWinner = iPoll.defaultWinner;
    }

    /**
     * Gets the winner of the vote.
     *
     * @return an <code>int</code> indicating the current winner
     * of the vote.
     */
    public int getWinner() {
        return winner;
    }

    /**
     * Adds a vote.
     *
     * @param key    the <code>int</code> value to vote for.
     */
    public void addVote(int key) {
        map.merge(key, 1, Integer::sum);

        int newCount = map.get(key);
        // Strict greater-than keeps the earlier leader on a tie: votes 5 then 7 give 1 each, and 5
        // still wins.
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
        winner = defaultWinner;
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
     * @param key    the <code>int</code> value of the choice.
     * @return    an <code>int</code> signalling the number of votes for
     * the choice.
     */
    public int getVoteCount(int key) {
        return map.getOrDefault(key, 0);
    }

    /**
     * Gets the percentage of votes for a given choice.
     *
     * @param key    the <code>int</code> value of the choice.
     * @return    an <code>int</code> signalling the percentage of votes for
     * the choice.
     */
    public int getVotePercent(int key) {
        // With no votes this is 0.0 / 0, which is NaN, and Math.round returns 0. Example: 2 of 3
        // votes is 66.67, returned as 67.
        double r = 100.0 * getVoteCount(key) / totalCount;
        return (int) Math.round(r);
    }
}
