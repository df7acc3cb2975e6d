/*
 * Value object naming one placement of a text definition: its cmper, measure and edu position. All
 * three are compared in equals and hashCode, so a HashSet keeps one entry per distinct placement.
 * anyUsages asks whether a set holds any placement at a given measure and position.
 */
package com.fenlevia.finaletools;

import java.util.Objects;
import java.util.Set;

final class TextUsage {
    private final short dtCmper;
    private final short finaleMeasure;
    private final int edus;

    TextUsage(short dtCmper, short finaleMeasure, int edus) {
        this.dtCmper = dtCmper;
        this.finaleMeasure = finaleMeasure;
        this.edus = edus;
    }

    short getDtCmper() { return dtCmper; }

    short getFinaleMeasure() { return finaleMeasure; }

    int getEdus() { return edus; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TextUsage textUsage = (TextUsage) o;
        return dtCmper == textUsage.dtCmper &&
            finaleMeasure == textUsage.finaleMeasure &&
            edus == textUsage.edus;
    }

    @Override public int hashCode() {
        return Objects.hash(dtCmper, finaleMeasure, edus);
    }

    static boolean anyUsages(Set<TextUsage> textUsages, short finaleMeasure, int edus) {
        try {
            boolean found = false;
            for (TextUsage textUsage : textUsages) {
                // dtCmper is not compared, so a usage of any text definition at that spot counts;
                // an empty set returns false.
                if (textUsage.finaleMeasure == finaleMeasure && textUsage.edus == edus) {
                    found = true;
                    break;
                }
            }
            return found;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TextUsage anyUsages");
        }
    }
}
