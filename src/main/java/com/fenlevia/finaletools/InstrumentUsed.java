package com.fenlevia.finaletools;

import com.fenlevia.util.IntPoll;

/**
 * Instruments used
 */
final class InstrumentUsed extends Other
{
    /**
     * Each record is one entry of a list keyed by cmper, with entries at incis counting up from 0.
     * The static helpers walk incis upward from 0 and stop at the first inci that does not load.
     */
    private short inst = 0;
    private int separ = 0;
    private short startMeas = 0;
    private int startEdu = 0;
    private short endMeas = 0;
    private int endEdu = 0;
    private short firstInst = 0;
    private short lastInst = 0;

    // Values for inst field
    /** Represents "Master Timing Staff" */
    static final short MASTER = 0;
    /** Represents "Special Part" */
    static final short SPECIAL_PART = -8;

    InstrumentUsed(final Pdk fx)
    {
        super(fx, Extag.OT_INSTRUMENT_USED);
    }

    // Getters and Setters
    short getInst() { return inst; }
    void setInst(final short inst) { this.inst = inst; }
    int getSepar() { return separ; }
    void setSepar(final int separ) { this.separ = separ; }
    short getStartMeas() { return startMeas; }
    void setStartMeas(final short startMeas) { this.startMeas = startMeas; }
    int getStartEdu() { return startEdu; }
    void setStartEdu(final int startEdu) { this.startEdu = startEdu; }
    short getEndMeas() { return endMeas; }
    void setEndMeas(final short endMeas) { this.endMeas = endMeas; }
    int getEndEdu() { return endEdu; }
    void setEndEdu(final int endEdu) { this.endEdu = endEdu; }
    short getFirstInst() { return firstInst; }
    short getLastInst() { return lastInst; }

    @Override
    boolean create(final short newCmper, final short newInci)
    {
        // Fields are loaded back from the stored cmper and inci only when the base create
        // succeeded. A failed create returns false with no load.
        boolean result = super.create(newCmper, newInci);
        if (!result)
        {
            return result;
        }
        return load(getCmper(), getInci());
    }

    /**
     * Delete the entries of list 0 from the given inci on.
     *
     * @param fx a reference to the Pdk object
     * @param startInci index of the first entry to delete
     * @throws DoletRuntimeException on error
     */
    static void deleteUnused(final Pdk fx, final short startInci)
    {
        try
        {
            // startInci is never advanced. Each pass loads the same index again, and the loop ends
            // only when nothing loads there. MASTER is used as the list cmper here.
            short inci = startInci;
            final InstrumentUsed iu = new InstrumentUsed(fx);
            boolean done = false;
            while (!done)
            {
                final boolean result = iu.load(MASTER, inci);
                if (!result)
                {
                    done = true; // stop when no entry is left at this index
                }
                else
                {
                    iu.delete();
                }
            }
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "InstrumentUsed deleteUnused");
        }
    }

    /**
     * Delete all incis for the current cmper.
     *
     * @param fx a reference to the Pdk object
     * @param cmper cmper to delete
     * @throws DoletRuntimeException on error
     */
    static void deleteAllIncis(final Pdk fx, final short cmper)
    {
        try
        {
            final InstrumentUsed iu = new InstrumentUsed(fx);
            short inci;
            // This pass only counts. When it ends, inci is the number of entries, e.g. 3 for incis
            // 0 to 2.
            for (inci = 0; iu.load(cmper, inci); ++inci)
            { /* count incis */ }
            // Deletes from the last index down to 0, so each entry removed is the highest one
            // left.
            while (inci > 0)
            {
                --inci;
                iu.load(cmper, inci); // found in first loop above
                iu.delete();
            }
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "InstrumentUsed deleteAllIncis");
        }
    }

    /**
     * Compute first and last staves.
     *
     * @param cmper a staff cmper
     * @param globalIuList the list cmper to use if the given cmper has no entries
     * @throws DoletRuntimeException on error
     */
    void computeFirstLast(final short cmper, final short globalIuList)
    {
        try
        {
            // On return, firstInst is the inst at inci 0 and lastInst the inst at the highest inci
            // that loaded. Both keep their earlier values if nothing loads.
            boolean ok = true;
            short inci = 0;
            short localOrGlobalCmper = cmper;
            while (ok)
            {
                ok = load(localOrGlobalCmper, inci);
                if (ok)
                {
                    if (inci == 0)
                    {
                        firstInst = inst;
                    }
                    lastInst = inst;
                    ++inci;
                }
                else if (inci == 0 && localOrGlobalCmper != globalIuList)
                {
                    localOrGlobalCmper = globalIuList;
                    ok = true;
                }
            }
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "InstrumentUsed computeFirstLast");
        }
    }

    /**
     * Find the gap between the points on staves that occurs most often.
     *
     * @param fx a reference to the Pdk object
     * @param cmper the staff cmper
     * @param staffHeight the height of the staff
     * @throws DoletRuntimeException on error
     * @return the most common gap
     */
    static int mostCommonDistance(final Pdk fx, final short cmper,
            final int staffHeight)
    {
        try
        {
            boolean ok = true;
            short inci = 0;
            int lastBottom = 0;
            final IntPoll distances = new IntPoll();
            final InstrumentUsed iu = new InstrumentUsed(fx);
            while (ok)
            {
                ok = iu.load(cmper, inci);
                if (ok)
                {
                    // separ is negated to give a position, e.g. a separ of -150 gives 150.
                    final int separ = -iu.getSepar();
                    final int distance = separ - lastBottom;
                    // The first staff has no staff above it, so it casts no vote. With fewer than
                    // two entries no vote is cast at all.
                    if (inci > 0)
                    {
                        distances.addVote(distance);
                    }
                    // Example with staffHeight 96 and separs 0, -150, -300: the bottoms are 96 and
                    // 246, and the two votes are 150 - 96 = 54 and 300 - 246 = 54.
                    lastBottom = separ + staffHeight;
                }
                ++inci;
            }
            return distances.getWinner();
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e,
                    "InstrumentUsed mostCommonSepar");
        }
    }

    /**
     * Find the first separ value for the specified staff.
     *
     * @param fx a reference to the Pdk object
     * @param cmper a staff cmper
     * @throws DoletRuntimeException on error
     * @return the first separ value
     */
    static int getFirstSepar(final Pdk fx, final short cmper)
    {
        try
        {
            final InstrumentUsed iu = new InstrumentUsed(fx);
            final boolean ok = iu.load(cmper, (short) 0);
            // Returns 0 when the staff has no entry at inci 0.
            return ok ? iu.separ : 0;
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e,
                    "InstrumentUsed getFirstSepar");
        }
    }

    /**
     * Find the last separ value for the specified staff.
     *
     * @param fx a reference to the Pdk object
     * @param cmper a staff cmper
     * @throws DoletRuntimeException on error
     * @return the last separ value
     */
    static int getLastSepar(final Pdk fx, final short cmper)
    {
        try
        {
            boolean ok = true;
            short inci = 0;
            // Stays 0 when no entry loads.
            int lastSepar = 0;
            final InstrumentUsed iu = new InstrumentUsed(fx);
            while (ok)
            {
                ok = iu.load(cmper, inci);
                if (ok)
                {
                    lastSepar = iu.separ;
                    ++inci;
                }
            }
            return lastSepar;
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "InstrumentUsed getLastSepar");
        }
    }

    /**
     * Check if the specified instrument is visible on the specified staff.
     *
     * @param fx a reference to the Pdk object
     * @param cmper a staff cmper
     * @param inst an instrument to check
     * @throws DoletRuntimeException on error
     * @return true if the instrument is visible on this staff,
     *                  false if invisible
     */
    static boolean isInstVisible(final Pdk fx, final short cmper,
            final short inst)
    {
        try
        {
            boolean ok = true;
            short inci = 0;
            final InstrumentUsed iu = new InstrumentUsed(fx);
            // Walks incis from 0 and returns true at the first entry whose inst equals the one
            // asked for.
            while (ok)
            {
                ok = iu.load(cmper, inci);
                if (ok && inst == iu.getInst())
                {
                    return true; // Found it
                }
                ++inci;
            }
            return false; // Not found
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "InstrumentUsed isInstVisible");
        }
    }

}
