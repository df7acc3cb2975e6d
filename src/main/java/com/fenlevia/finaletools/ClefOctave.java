/*
 * Keeps five short values for a clef octave detail record, read and written by index. Indexes
 * outside 0 to 4 throw ArrayIndexOutOfBoundsException, and clear sets all five back to 0.
 */
package com.fenlevia.finaletools;

import java.util.Arrays;

final class ClefOctave extends Detail
{
    private final short[] ocadds = {0, 0, 0, 0, 0};

    ClefOctave(Pdk fx)
    {
        super(fx, Extag.XDT_CLEF_OCTAVE);
    }

    short getOcadds(int index)
    {
        return ocadds[index];
    }

    void setOcadds(int index, short ocadds)
    {
        this.ocadds[index] = ocadds;
    }

    void clear()
    {
        Arrays.fill(ocadds, (short) 0);
    }
}
