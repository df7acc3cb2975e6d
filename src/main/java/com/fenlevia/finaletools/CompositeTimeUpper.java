/*
 * Holds one record for the upper part of a composite time signature. It has two groups, each a
 * main value, a fraction and a chainstart flag, stored in numbered fields and reached by index 0
 * or 1. The records for one cmper form a sequence of incis from 0. The static helpers load
 * increasing incis until a load fails, either comparing two such sequences pairwise or deleting
 * every record of one. equals and hashCode use all six fields.
 */
package com.fenlevia.finaletools;

final class CompositeTimeUpper extends Other
{
    private short main1 = 0;
    private short fraction1 = 0;
    private boolean chainstart1 = false;
    private short main2 = 0;
    private short fraction2 = 0;
    private boolean chainstart2 = false;

    CompositeTimeUpper(Pdk fx)
    {
        super(fx, Extag.OT_COMPOSITE_TIME_UPPER);
    }

    /**
     * Any index other than 0 or 1 reads as 0. getFraction behaves the same way, and isChainstart
     * returns false.
     */
    short getMain(int index)
    {
        short value;
        switch (index)
        {
            case 0:
                value = main1;
                break;
            case 1:
                value = main2;
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    /**
     * Any other index is silently dropped, as it is in setFraction and setChainstart.
     */
    void setMain(int index, short main)
    {
        switch (index)
        {
            case 0:
                main1 = main;
                break;
            case 1:
                main2 = main;
                break;
        }
    }

    short getFraction(int index)
    {
        short value;
        switch (index)
        {
            case 0:
                value = fraction1;
                break;
            case 1:
                value = fraction2;
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    void setFraction(int index, short fraction)
    {
        switch (index)
        {
            case 0:
                fraction1 = fraction;
                break;
            case 1:
                fraction2 = fraction;
                break;
        }
    }

    boolean isChainstart(int index)
    {
        boolean value;
        switch (index)
        {
            case 0:
                value = chainstart1;
                break;
            case 1:
                value = chainstart2;
                break;
            default:
                value = false;
                break;
        }
        return value;
    }

    void setChainstart(int index, boolean chainstart)
    {
        switch (index)
        {
            case 0:
                chainstart1 = chainstart;
                break;
            case 1:
                chainstart2 = chainstart;
                break;
        }
    }

    /**
     * All six fields take part, so two records with the same main values but different fractions
     * are not equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompositeTimeUpper that = (CompositeTimeUpper)o;
        if (chainstart1 != that.chainstart1) return false;
        if (chainstart2 != that.chainstart2) return false;
        if (fraction1 != that.fraction1) return false;
        if (fraction2 != that.fraction2) return false;
        if (main1 != that.main1) return false;
        if (main2 != that.main2) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = Short.hashCode(main1);
        result = 31 * result + Short.hashCode(fraction1);
        result = 31 * result + Boolean.hashCode(chainstart1);
        result = 31 * result + Short.hashCode(main2);
        result = 31 * result + Short.hashCode(fraction2);
        result = 31 * result + Boolean.hashCode(chainstart2);
        return result;
    }

    /**
     * Walks both sequences in lockstep from inci 0. Returns true only when they have the same
     * non-zero length and every pair is equal. Example: if cmper1 has one record and cmper2 has
     * none, only ok1 is true at inci 0, so the result is false. If both have one equal record,
     * both fail at inci 1, giving true.
     */
    static boolean allIncisEqual(Pdk fx, short cmper1, short cmper2)
    {
        try
        {
            CompositeTimeUpper tu1 = new CompositeTimeUpper(fx);
            CompositeTimeUpper tu2 = new CompositeTimeUpper(fx);
            short inci = 0;
            while (true)
            {
                if (inci > Short.MAX_VALUE)
                    return false;
                boolean ok1 = tu1.load(cmper1, inci);
                boolean ok2 = tu2.load(cmper2, inci);
                // Both loads must fail at the same inci, and an inci of 0 there means two empty
                // sequences, which count as not equal.
                if (!ok1 || !ok2)
                    return !ok1 && !ok2 && inci > 0;
                if (!tu1.equals(tu2))
                    return false;
                ++inci;
            }
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "CompositeTimeUpper allIncisEqual");
        }
    }

    /**
     * The first loop only counts records. The second loop reloads and deletes them from the last
     * inci back to 0, so every lower inci stays where the count found it, even if a delete shifts
     * later records. An empty sequence deletes nothing.
     */
    static void deleteAllIncis(Pdk fx, short cmper)
    {
        try
        {
            CompositeTimeUpper tu = new CompositeTimeUpper(fx);
            short inci = 0;
            while (tu.load(cmper, inci))
                ++inci;
            while (inci > 0)
            {
                --inci;
                tu.load(cmper, inci);
                tu.delete();
            }
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "CompositeTimeUpper deleteAllIncis");
        }
    }
}
