package com.fenlevia.finaletools;

/**
 * Enigma Path Data Object
 * <p>
 * Holds either a double or an integer value; <code>doubleData</code>
 * tells which one is meant.
 */
final class PathData {
    // data (duration)
    private double d = 0.0;

    // data (long / int)
    private int l = 0;

    // true means that data is double
    private boolean doubleData = false;

    /**
     * Default Constructor
     */
    PathData() {
    }

    /**
     * Double initialization
     * @param d Double data
     */
    PathData(final double d) {
        // The integer copy is the double cast to int, which truncates toward zero: 2.7 gives 2 and
        // -2.7 gives -2. Values beyond the int range clamp to Integer.MAX_VALUE or
        // Integer.MIN_VALUE.
        doubleData = true;
        this.d = d;
        l = (int)d;
    }

    /**
     * Integer initialization 
     * @param l Long/Integer data
     */
    PathData(final int l) {
        doubleData = false;
        // Both fields hold the value, so getD and getL stay usable whichever constructor ran.
        d = l;
        this.l = l;
    }

    /**
     * Copy Constructor
     * @param source Source object to be copied 
     */
    PathData(final PathData source) {
        d = source.d;
        l = source.l;
        doubleData = source.doubleData;
    }

    double getD() {
        return d;
    }

    /**
     * Neither setter updates the other field or doubleData, so getData only sees a change made to
     * the field that doubleData selects.
     */
    void setD(final double d) {
        this.d = d;
    }

    int getL() {
        return l;
    }

    void setL(final int l) {
        this.l = l;
    }

    boolean isDoubleData() {
        return doubleData;
    }

    void setDoubleData(final boolean doubleData) {
        this.doubleData = doubleData;
    }

    /**
     * Get accessor for d or l according to whether
     * <code>doubleData</code> is <code>true</code> or <code>false</code>
     * @return Double or long data value, as appropriate
     */
    double getData() {
        return doubleData ? d : (double)l;
    }

    /**
     * Determine if numeric data is inside an inclusive range
     * @param low Lower bound of the range
     * @param high Upper bound of the range
     * @return <code>true</code> if the data is within the inclusive range,
     * <code>false</code> if not
     */
    boolean withinRange(final int low, final int high) {
        if (doubleData) {
            // The double is compared with the int bounds directly, so 3.5 is inside 3..4.
            return (d >= low && d <= high);
        } else {
            return (l >= low && l <= high);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PathData pathData = (PathData) o;
        if (doubleData != pathData.doubleData) return false;
        // Only the active field is compared, so two objects that differ only in the inactive field
        // are equal. Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (doubleData) {
            return Double.compare(d, pathData.d) == 0;
        } else {
            return l == pathData.l;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // This hashes the same fields that equals compares, so equal objects always get equal
        // hashes.
        int result = Boolean.hashCode(doubleData);
        if (doubleData) {
            result = 31 * result + Double.hashCode(d);
        } else {
            result = 31 * result + Integer.hashCode(l);
        }
        return result;
    }
}
