package com.fenlevia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A class for voting on 'best' String from list of Strings.
 */
public final class StringPoll {
    private final Map<String, Integer> map;
    private int maxCount = 0;
    private int totalCount = 0;
    /**
     * Before any vote, winner is "", and getWinner returns it even though nobody voted for it.
     */
    private String winner = "";
    private String defaultWinner = "";

    /**
     * The constructor for StringPoll.
     */
    public StringPoll() {
        map = new HashMap<>();
        maxCount = 0;
        totalCount = 0;
        winner = "";
    }

    /**
     * The constructor for StringPoll.
     *
     * @param defaultWinner a String indicating the default winner of 
     * the vote.
     */
    public StringPoll(String defaultWinner) {
        map = new HashMap<>();
        maxCount = 0;
        totalCount = 0;
        // The default stands only until the first vote, whose count of 1 beats maxCount 0.
        winner = defaultWinner;
        this.defaultWinner = defaultWinner;
    }

    /**
     * The constructor for StringPoll.
     *
     * @param sPoll a StringPoll object to be copied.
     */
    public StringPoll(StringPoll sPoll) {
        // Counts and the tie state are copied, so later votes on either poll leave the other
        // unchanged.
        map = new HashMap<>(sPoll.map);
        maxCount = sPoll.maxCount;
        totalCount = sPoll.totalCount;
        winner = sPoll.winner;
        defaultWinner = sPoll.defaultWinner;
    }

    /**
     * Gets the winner of the vote.
     *
     * @return    a String indicating the current winner of the vote.
     */
    public String getWinner() {
        return winner;
    }

    /**
     * Adds a vote.
     *
     * @param key    the String to vote for.
     */
    public void addVote(String key) {
        map.merge(key, 1, Integer::sum);

        int newCount = map.get(key);
        // Strict greater-than keeps the earlier leader on a tie: votes "a" then "b" give 1 each,
        // and "a" still wins.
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
     * @param key    the String value of the choice.
     * @return    an <code>int</code> signalling the number of votes for
     * the choice.
     */
    public int getVoteCount(String key) {
        return map.getOrDefault(key, 0);
    }

    /**
     * Gets the percentage of votes for a given choice.
     *
     * @param key    the String value of the choice.
     * @return    an <code>int</code> signalling the percentage of votes for
     * the choice.
     */
    public int getVotePercent(String key) {
        // With no votes this is 0.0 / 0, which is NaN, and Math.round returns 0. Example: 1 of 8
        // votes is 12.5, returned as 13.
        double r = 100.0 * getVoteCount(key) / totalCount;
        return (int) Math.round(r);
    }
    
}
