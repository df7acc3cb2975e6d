package com.fenlevia.fonttools;

/**
 * EngraverTime
 *    Finale Engraver font maps, specifically for only the Engraver Time font.
 * No default constructor.
 */
public class EngraverTime extends SpecialFont {
    /**
     * Digits 0x0030 to 0x0039 map in order to the large time-signature SMuFL names, e.g. 0x0035
     * gives timeSig5Large. No names, parents or symbols entries are made.
     */
    private EngraverTime() {
        try {
            addSmuflData( 0x0030, "timeSig0Large", "other-notation");
            addSmuflData( 0x0031, "timeSig1Large", "other-notation");
            addSmuflData( 0x0032, "timeSig2Large", "other-notation");
            addSmuflData( 0x0033, "timeSig3Large", "other-notation");
            addSmuflData( 0x0034, "timeSig4Large", "other-notation");
            addSmuflData( 0x0035, "timeSig5Large", "other-notation");
            addSmuflData( 0x0036, "timeSig6Large", "other-notation");
            addSmuflData( 0x0037, "timeSig7Large", "other-notation");
            addSmuflData( 0x0038, "timeSig8Large", "other-notation");
            addSmuflData( 0x0039, "timeSig9Large", "other-notation");

            // The maps must be locked to prevent unintended writes.
            lockFontSpecificMaps();
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "EngraverTime constructor");
        }
    } // private constructor

    private static final EngraverTime INSTANCE = new EngraverTime();
    
    public static EngraverTime getInstance() { return INSTANCE; }
} // EngraverTime class
