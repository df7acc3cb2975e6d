/*
 * Immutable cmper and inci pair that serves as a value key for an expression assignment record.
 */
package com.fenlevia.finaletools;

import java.util.Objects;

/**
 * CMPER and INCI values for an ExpressionAssign record.
 */
final class ExpressionAssignmentID {
    private final short cmper;
    private final short inci;

    ExpressionAssignmentID(short cmper, short inci) {
        this.cmper = cmper;
        this.inci = inci;
    }

    short getCmper() {
        return cmper;
    }

    short getInci() {
        return inci;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpressionAssignmentID that = (ExpressionAssignmentID) o;
        // Equality and the hash both use exactly the two fields, so equal pairs fall in the same
        // hash bucket.
        return cmper == that.cmper && inci == that.inci;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cmper, inci);
    }

}
