/*
 * Wraps a single short percentage, defaulting to zero, in an EntryDetailNoInci record tagged
 * ED_ALTER.
 */
package com.fenlevia.finaletools;

/**
 * Alteration percentage
 */
final class Alter extends EntryDetailNoInci {
    private short percent = 0;

    Alter(Pdk fx) {
        super(fx, Extag.ED_ALTER);
    }

    short getPercent() {
        return percent;
    }

    void setPercent(short percent) {
        this.percent = percent;
    }
}
