/*
 * Tests the poll and map helpers. A poll starts with a default winner given to its constructor,
 * addVote tallies values, and getWinner returns the most voted value, with a tie going to the
 * value that led first. clear restores the default. Each map returns a fixed unmapped value for an
 * unknown key, refuses put once locked, and, when built with the keep-first flag, ignores a second
 * put for a key.
 */
package com.fenlevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import org.junit.jupiter.api.Test;

class PollAndMapTest {

    @Test
    void pollsPickTheMostVotedAndKeepTheEarlierLeaderOnATie() {
        // The default "Times" is not a vote. Arial and Maestro tie at one each, so the earlier
        // leader Arial wins. Maestro's second vote gives 2 of 3, which is 66.7 and reported as 67.
        StringPoll fonts = new StringPoll("Times");
        assertEquals("Times", fonts.getWinner());
        fonts.addVote("Arial");
        fonts.addVote("Maestro");
        assertEquals("Arial", fonts.getWinner());
        fonts.addVote("Maestro");
        assertEquals("Maestro", fonts.getWinner());
        assertEquals(67, fonts.getVotePercent("Maestro"));

        IntPoll sizes = new IntPoll(12);
        assertEquals(12, sizes.getWinner());
        sizes.addVote(10);
        sizes.addVote(14);
        sizes.addVote(14);
        assertEquals(14, sizes.getWinner());

        BooleanPoll flags = new BooleanPoll();
        // With no votes the no-argument BooleanPoll answers false. One true then one false is a
        // tie, so true, the first to lead, wins.
        assertEquals(false, flags.getWinner());
        flags.addVote(true);
        flags.addVote(false);
        assertEquals(true, flags.getWinner());

        ShortSetPoll staves = new ShortSetPoll();
        assertTrue(staves.getWinner().isEmpty());
        staves.addVote(Set.of((short) 1));
        staves.addVote(Set.of((short) 1, (short) 2));
        // Sets compare by content, so {2,1} and {1,2} add up to two votes for one value and beat
        // {1}.
        staves.addVote(Set.of((short) 2, (short) 1));
        assertEquals(Set.of((short) 1, (short) 2), staves.getWinner());
    }

    @Test
    void mapsGiveTheirUnmappedValueForAnUnknownKeyAndRefuseWritesOnceLocked() {
        StringStringHashMap suffixes = new StringStringHashMap();
        suffixes.put("N.C.", "none");
        suffixes.lock();
        assertEquals("none", suffixes.get("N.C."));
        // Lookup is exact, so "n/c" misses and the no-argument map answers with an empty string.
        assertEquals("", suffixes.get("n/c"));
        assertThrows(UnsupportedOperationException.class, () -> suffixes.put("NC", "none"));

        IntStringHashMap names = new IntStringHashMap("?");
        names.put(0x71, "quarter");
        assertEquals("quarter", names.get(0x71));
        assertEquals("?", names.get(0x72));

        StringIntHashMap symbols = new StringIntHashMap(-1);
        symbols.put("quarter", 0x71);
        assertEquals(0x71, symbols.get("quarter"));
        assertEquals(-1, symbols.get("half"));

        ShortShortHashMap staves = new ShortShortHashMap((short) -1);
        assertEquals(-1, staves.get((short) 3));
        IntIntHashMap sizes = new IntIntHashMap();
        // The no-argument IntIntHashMap answers 0 for an unknown key.
        assertEquals(0, sizes.get(3));
    }

    @Test
    void noOverrideMapsKeepTheFirstValuePutForAKey() {
        // The true argument turns on keep-first, so the later "(" is dropped.
        IntStringHashMap names = new IntStringHashMap(true);
        names.put(0x28, "left paren");
        names.put(0x28, "(");
        assertEquals("left paren", names.get(0x28));

        // Here the keep-first switch is the second flag.
        StringIntHashMap symbols = new StringIntHashMap(false, true);
        symbols.put("(", 0x28);
        symbols.put("(", 0xE875);
        assertEquals(0x28, symbols.get("("));
    }

    @Test
    void clearingAPollRestoresItsDefaultWinner() {
        IntPoll sizes = new IntPoll(12);
        sizes.addVote(10);
        sizes.clear();
        assertEquals(12, sizes.getWinner());

        BooleanPoll flags = new BooleanPoll(true);
        flags.addVote(false);
        flags.clear();
        assertEquals(true, flags.getWinner());

        StringPoll repeats = new StringPoll("light-heavy");
        repeats.addVote("heavy-heavy");
        repeats.clear();
        assertEquals("light-heavy", repeats.getWinner());
    }
}
