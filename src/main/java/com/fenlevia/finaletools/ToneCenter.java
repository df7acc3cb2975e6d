/*
 * Stores six short values, starting at zero, in an Other built with the XOT_TONE_CENTER tag;
 * clear() zeroes them again.
 */
package com.fenlevia.finaletools;

import java.util.Arrays;

class ToneCenter extends Other {
    private final short[] tcent = {0,0,0,0,0,0};
    
    ToneCenter(Pdk fx) { super(fx,Extag.XOT_TONE_CENTER); }
    
    /**
     * Indexes outside 0 to 5 throw ArrayIndexOutOfBoundsException, here and in setTcent.
     */
    short getTcent(int i) { return tcent[i]; }
    void setTcent(int i, short val) { tcent[i] = val; }
    
    void clear() { Arrays.fill(tcent, (short)0); }
}
