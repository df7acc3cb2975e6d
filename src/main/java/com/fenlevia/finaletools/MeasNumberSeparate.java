/*
 * Holds one separate measure-number setting for a staff and measure: a region cmper, three
 * offsets, a four-bit flag word and an enclosure. loadWithMatchingRegion walks the incis from 0
 * until a load fails, skips alternate-number entries, and loads each entry's MeasNumberRegion to
 * test whether the measure lies in its range and whether it is shown in the requested place. The
 * score or part flags of the region are chosen from the current part ID or the region's
 * use-score-info flag. If no inci matches outright, the first acceptable one is loaded again so
 * this object's fields describe the result.
 */
package com.fenlevia.finaletools;

/**
 * Separate measure number settings for part or score (DT_MEAS_NUMBER_SEPARATE_25_4)
 */
final class MeasNumberSeparate extends Detail
{
    private short region = 0;
    private short x1add = 0;
    private short y1add = 0;
    private short x2add = 0;
    private short flag = 0;
    private final Enclosure encl = new Enclosure();

    MeasNumberSeparate(final Pdk fx, final Version version)
    {
        super(fx, Extag.DT_MEAS_NUMBER_SEPARATE_25_4, version);
    }

    private interface Flags
    {
        // Bit values for "flag" field
        short HIDE_MNUM = 0x0001;
        short FORCE_MNUM = 0x0002;
        short USE_ENCL = 0x0004;
        short IS_ALTNUM = 0x0008;
    }

    /**
     * Sets or clears one bit and leaves the rest; for example flag 0x0005 with setUseEncl(false)
     * becomes 0x0001.
     */
    private void setFlagBit(final short bit, final boolean value)
    {
        if (value)
        {
            flag |= bit;
        }
        else
        {
            flag &= ~bit;
        }
    }

    // Getters and Setters
    short getRegion() { return region; }
    void setRegion(final short region) { this.region = region; }
    short getX1add() { return x1add; }
    void setX1add(final short x1add) { this.x1add = x1add; }
    short getY1add() { return y1add; }
    void setY1add(final short y1add) { this.y1add = y1add; }
    short getX2add() { return x2add; }
    void setX2add(final short x2add) { this.x2add = x2add; }
    short getFlag() { return flag; }
    void setFlag(final short flag) { this.flag = flag; }
    Enclosure getEncl() { return encl; }

    boolean isHideMnum() { return (flag & Flags.HIDE_MNUM) != 0; }
    void setHideMnum(final boolean value) { setFlagBit(Flags.HIDE_MNUM, value); }
    boolean isForceMnum() { return (flag & Flags.FORCE_MNUM) != 0; }
    void setForceMnum(final boolean value) { setFlagBit(Flags.FORCE_MNUM, value); }
    boolean isUseEncl() { return (flag & Flags.USE_ENCL) != 0; }
    void setUseEncl(final boolean value) { setFlagBit(Flags.USE_ENCL, value); }
    boolean isAltNum() { return (flag & Flags.IS_ALTNUM) != 0; }
    void setAltNum(final boolean value) { setFlagBit(Flags.IS_ALTNUM, value); }

    /**
     * Load the separate measure number settings whose region applies to the given measure.
     *
     * @param cmper1 a staff number
     * @param cmper2 a measure number
     * @param wantTop true if looking for one shown on top
     * @param wantBottom true if looking for one shown on bottom
     * @param fx a reference to the Pdk object
     * @param version a reference to the Version object
     * @throws DoletRuntimeException on error
     * @return true if matching settings were loaded
     */
    boolean loadWithMatchingRegion(final short cmper1, final short cmper2,
            final boolean wantTop, final boolean wantBottom,
            final Pdk fx, final Version version)
    {
        try
        {
            short inci = 0;
            boolean done = false;
            boolean matchFound = false;
            short firstMatchedInci = -1;
            // Part ID 0 is taken as the score; in a part the part flags apply unless the region
            // asks to use score info.
            final boolean inScore = fx.getCurrentPartID() == 0;
            while (!done)
            {
                // Each successful load overwrites this object's fields, so region below belongs to
                // the inci just loaded.
                final boolean loadOK = load(cmper1, cmper2, inci);
                if (loadOK)
                {
                    // Alternate-number entries are never matched and never kept as the fallback.
                    if (!isAltNum())
                    {
                        final MeasNumberRegion mn =
                                new MeasNumberRegion(fx, version);
                        final boolean mnOK = mn.load(region);
                        if (mnOK)
                        {
                            final boolean usingScore =
                                    inScore || mn.isUseScoreInfoForPart();
                            final boolean excludeOthers =
                                    usingScore ? mn.isScoreExcludeOthers()
                                               : mn.isPartExcludeOthers();
                            // Start is inclusive and end exclusive: with start 5 and end 9,
                            // measures 5 to 8 match.
                            if ((cmper2 >= mn.getStartMeas()) &&
                                (cmper2 < mn.getEndMeas()))
                            {

                                // With both top and bottom wanted, an entry shown on top ends the
                                // search, then one shown on bottom; an in-range entry that shows
                                // neither is remembered as fallback only if it is the first and
                                // its exclude-others flag is clear.
                                if (wantTop)
                                {
                                    if (usingScore ? mn.isScoreShowOnTop()
                                                   : mn.isPartShowOnTop())
                                    {
                                        matchFound = true;
                                        done = true;
                                    }
                                    else if (wantBottom)
                                    {
                                        if (usingScore ? mn.isScoreShowOnBottom()
                                                       : mn.isPartShowOnBottom())
                                        {
                                            matchFound = true;
                                            done = true;
                                        }
                                        else if ((firstMatchedInci < 0) && !excludeOthers)
                                        {
                                            firstMatchedInci = inci;
                                        }
                                    }
                                    else if ((firstMatchedInci < 0) && !excludeOthers)
                                    {
                                        firstMatchedInci = inci;
                                    }
                                }
                                else if (wantBottom)
                                {
                                    if (usingScore ? mn.isScoreShowOnBottom()
                                                   : mn.isPartShowOnBottom())
                                    {
                                        matchFound = true;
                                        done = true;
                                    }
                                    else if ((firstMatchedInci < 0) && !excludeOthers)
                                    {
                                        firstMatchedInci = inci;
                                    }
                                }
                                else if (!excludeOthers)
                                {
                                    // With neither top nor bottom wanted, the first in-range
                                    // region whose exclude-others flag is clear is accepted at
                                    // once.
                                    matchFound = true;
                                    done = true;
                                }
                            }
                        }
                    }
                    // Advances after every successful load, matched or not; a match still ends the
                    // loop through done.
                    ++inci;
                }
                else
                {
                    // The first failed load marks the end of the incis; if inci 0 already fails,
                    // nothing matches and false is returned.
                    done = true;
                }
            }
            // After the scan the fields hold the last inci loaded, not the fallback, so it is
            // loaded again; for example with incis 0 to 2, fallback 1 and no outright match, inci
            // 1 is reloaded and its load result returned.
            if (!matchFound && (firstMatchedInci >= 0))
            {
                matchFound = load(cmper1, cmper2, firstMatchedInci);
            }
            return matchFound;
        }
        catch (final Exception e)
        {
            // Any failure in loading or region lookup is wrapped with the method name.
            throw new DoletRuntimeException(e,
                    "MeasNumberSeparate loadWithMatchingRegion");
        }
    }

}
