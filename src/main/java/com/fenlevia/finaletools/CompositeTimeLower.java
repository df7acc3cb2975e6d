/*
 * Holds one record for the lower part of a composite time signature. It has three main values,
 * each paired with a chainstart flag, stored in numbered fields and reached by index 0 to 2. The
 * records for one cmper form a sequence of incis numbered from 0. The static helpers walk that
 * sequence by loading increasing incis until a load fails, and either compare two sequences record
 * by record or delete every record of one. equals and hashCode cover all six fields, so the
 * comparison sees every value.
 */
package com.fenlevia.finaletools;

final class CompositeTimeLower extends Other
{
    private short main1 = 0;
    private boolean chainstart1 = false;
    private short main2 = 0;
    private boolean chainstart2 = false;
    private short main3 = 0;
    private boolean chainstart3 = false;

    CompositeTimeLower(Pdk fx)
    {
        super(fx, Extag.OT_COMPOSITE_TIME_LOWER);
    }

    /**
     * Indexes outside 0 to 2 read as 0 here, and as false in isChainstart.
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
            case 2:
                value = main3;
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    /**
     * Indexes outside 0 to 2 are ignored and nothing is stored; setChainstart behaves the same
     * way.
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
            case 2:
                main3 = main;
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
            case 2:
                value = chainstart3;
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
            case 2:
                chainstart3 = chainstart;
                break;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompositeTimeLower that = (CompositeTimeLower)o;
        if (chainstart1 != that.chainstart1) return false;
        if (chainstart2 != that.chainstart2) return false;
        if (chainstart3 != that.chainstart3) return false;
        if (main1 != that.main1) return false;
        if (main2 != that.main2) return false;
        if (main3 != that.main3) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = Short.hashCode(main1);
        result = 31 * result + Boolean.hashCode(chainstart1);
        result = 31 * result + Short.hashCode(main2);
        result = 31 * result + Boolean.hashCode(chainstart2);
        result = 31 * result + Short.hashCode(main3);
        result = 31 * result + Boolean.hashCode(chainstart3);
        return result;
    }

    /**
     * Returns true only when both sequences have the same number of records, at least one, and the
     * records at each inci are equal. Example: if both have two equal records, both loads fail at
     * inci 2, giving true. If cmper2 has a third record, only its load succeeds at inci 2, giving
     * false.
     */
    static boolean allIncisEqual(Pdk fx, short cmper1, short cmper2)
    {
        try
        {
            CompositeTimeLower tl1 = new CompositeTimeLower(fx);
            CompositeTimeLower tl2 = new CompositeTimeLower(fx);
            short inci = 0;
            while (true)
            {
                if (inci > Short.MAX_VALUE)
                    return false;
                boolean ok1 = tl1.load(cmper1, inci);
                boolean ok2 = tl2.load(cmper2, inci);
                // The first failed load ends the walk, and both loads must fail together. If both
                // fail at inci 0, neither sequence has records, and this counts as not equal.
                if (!ok1 || !ok2)
                    return !ok1 && !ok2 && inci > 0;
                if (!tl1.equals(tl2))
                    return false;
                ++inci;
            }
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "CompositeTimeLower allIncisEqual");
        }
    }

    /**
     * Counts the records first, then deletes from the highest inci down, reloading each record so
     * that delete acts on it. Deleting downward leaves every lower inci where the counting pass
     * found it, even if a delete shifts the records after it. With no records, the second loop
     * does nothing.
     */
    static void deleteAllIncis(Pdk fx, short cmper)
    {
        try
        {
            CompositeTimeLower tl = new CompositeTimeLower(fx);
            short inci = 0;
            while (tl.load(cmper, inci))
                ++inci;
            while (inci > 0)
            {
                --inci;
                tl.load(cmper, inci);
                tl.delete();
            }
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "CompositeTimeLower deleteAllIncis");
        }
    }
}
