/*
 * Exposes start and end values and a flag word read-only, decoding only the PLACEHOLDER bit,
 * 0x0800, of the flag.
 */
package com.fenlevia.finaletools;

final class FrameSpec extends Other {

	private int startE = 0;
    private int endE = 0;
	private short flag = 0;
	
	 FrameSpec(Pdk fx) {
			super(fx, Extag.XOT_FRAME_SPEC);
	 }
	    
	  // Flag bit checkers
    boolean isPlaceholder() {
        return (flag & Flags.PLACEHOLDER) != 0;
    }

	// Simple getters
	
    int getStartE() {
        return startE;
    }
    
    int getEndE() {
        return endE;
    }

	
    private interface Flags {
        short PLACEHOLDER = (short) 0x0800;
    }
}
