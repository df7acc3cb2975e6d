package com.fenlevia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A class for voting on a <code>boolean</code> choice.
 */
public final class BooleanPoll {
    /**
     * Holds at most two entries, one for each boolean value, mapped to its vote count.
     */
    private final Map<Boolean, Integer> map;
    private int maxCount = 0;
    private int totalCount = 0;
    private boolean winner = false;
    private boolean defaultWinner = false;

    /**
     * The constructor for BooleanPoll.
     */
    public BooleanPoll() {
        map = new HashMap<>();
        maxCount = 0;
        totalCount = 0;
        winner = false;
    }

    /**
     * The constructor for BooleanPoll.
     *
     * @param defaultWinner a <code>boolean</code> indicating the default
     * winner of the vote.
     */
    public BooleanPoll(boolean defaultWinner) {
        map = new HashMap<>();
        maxCount = 0;
        totalCount = 0;
        // The default stands only until the first vote, whose count of 1 beats maxCount 0.
        winner = defaultWinner;
        this.defaultWinner = defaultWinner;
    }

    /**
     * The constructor for BooleanPoll.
     *
     * @param bPoll a BooleanPoll object to be copied.
     */
    public BooleanPoll(BooleanPoll bPoll) {
        // Counts and the tie state are copied, so later votes on either poll leave the other
        // unchanged.
        map = new HashMap<>(bPoll.map);
        maxCount = bPoll.maxCount;
        totalCount = bPoll.totalCount;
        winner = bPoll.winner;
        defaultWinner = bPoll.defaultWinner;
    }

    /**
     * Gets the winner of the vote.
     *
     * @return    a <code>boolean</code> value indicating the current winner
     * of the vote.
     */
    public boolean getWinner() {
        return winner;
    }

    /**
     * Adds a vote.
     *
     * @param key    the <code>boolean</code> value to vote for.
     */
    public void addVote(boolean key) {
        map.merge(key, 1, Integer::sum);

        int newCount = map.get(key);
        // Strict greater-than keeps the earlier leader on a tie: true then false gives 1 vote
        // each, and true still wins.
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
     * @param key    the <code>boolean</code> value of the choice.
     * @return    an <code>int</code> signalling the number of votes for
     * the choice.
     */
    public int getVoteCount(boolean key) {
        return map.getOrDefault(key, 0);
    }

    /**
     * Gets the percentage of votes for a given choice.
     *
     * @param key    the <code>boolean</code> value of the choice.
     * @return    an <code>int</code> signalling the percentage of votes for
     * the choice.
     */
    public int getVotePercent(boolean key) {
        // With no votes this is 0.0 / 0, which is NaN, and Math.round returns 0. Example: 1 of 3
        // votes is 33.33, returned as 33.
        double r = 100.0 * getVoteCount(key) / totalCount;
        return (int) Math.round(r);
    }
}
