package com.fenlevia.finaletools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The record bases over the stand-in document: one record type walked by its keys, and the two
 * spellings of a baseline tag naming one record type.
 */
class RecordWalkTest {

    private static Pdk fx;

    @BeforeAll
    static void startHost() {
        FinaleHost.load();
        fx = Pdk.getInstance();
        fx.initializeAppVersion();
    }

    @Test
    void createLoadWalkAndDeleteInKeyOrder() {
        final Allotment first = new Allotment(fx);
        first.setValue((short) 11);
        assertTrue(first.create(Pdk.NEW_CMPER));
        final short a = first.getCmper();
        final Allotment second = new Allotment(fx);
        second.setValue((short) 22);
        assertTrue(second.create(Pdk.NEW_CMPER));
        final short b = second.getCmper();
        assertTrue(b > a, "a new number each time");

        final Allotment walk = new Allotment(fx);
        assertTrue(walk.load(a));
        assertEquals(11, walk.getValue());

        // Forward from the lowest key: every record once, in increasing order, the newest last.
        final List<Short> keys = new ArrayList<>();
        for (boolean ok = walk.next((short) 0); ok; ok = walk.next(walk.getCmper(), walk.getInci())) {
            keys.add(walk.getCmper());
        }
        assertTrue(keys.contains(a));
        assertEquals(b, (short) keys.get(keys.size() - 1));
        for (int i = 1; i < keys.size(); i++) {
            assertTrue(keys.get(i - 1) < keys.get(i));
        }
        assertFalse(walk.next(b));
        assertFalse(walk.previous(keys.get(0)));

        assertTrue(walk.previous(b));
        assertTrue(walk.getCmper() < b);
        assertTrue(walk.next(walk.getCmper()));
        assertEquals(b, walk.getCmper());
        assertEquals(22, walk.getValue());

        assertTrue(second.delete());
        assertFalse(walk.load(b));
        assertFalse(walk.next(a));
    }

    @Test
    void bothSpellingsOfAVerseBaselineNameOneRecordType() {
        final Version version = fx.getVersion();
        // Written through the older spelling (per-system adjustment of verse 1 on system 1, staff 2)
        final VerseBaselineAdjust adjust = new VerseBaselineAdjust(fx, version);
        adjust.setLyricNumber((short) 1);
        adjust.setBasedisp(30);
        assertTrue(adjust.create((short) 1, (short) 2, (short) 0));

        // read as the import reads it: the per-system level is found only when both tags are one
        final VerseBaseline verse = new VerseBaseline(fx, Extag.XDT_VERSE_BASELINE_2006, version);
        assertEquals(-48 + 30, verse.getTotalOffset((short) 1, (short) 1, (short) 2));
    }
}
