/*
 * Expression record stored under OT_SHAPE_EXPRESSION_2004 that holds a shapedef number and keeps
 * four boolean options as single bits in the inherited flag word.
 */
package com.fenlevia.finaletools;

class ShapeExpression extends Expression {
    private interface Flags {
        /**
         * Each option owns one distinct bit, so setting one never changes another, and any other
         * bits in the flag word are kept as they are.
         */
        short MASTER_SHAPE = 0x0800;                // 2048
        short OBJ_BRACKET = 0x0200;                 // 512
        short LOCKDOWN = 0x0100;                    // 256
        short NO_PRINT = 0x0400;                    // 1024
        short BREAK_MM_REST = 0x4000;               // 16384
    }

    private short shapedef = 0;

    private final Pdk fx;

    ShapeExpression(final Pdk pdk, final Version version) {
        super(pdk, Extag.OT_SHAPE_EXPRESSION_2004, version);
        fx = pdk;
    }

    /**
     * Reads the inherited flag, sets or clears one bit, and writes it back. Example: flag 0x0100
     * with setNoPrint(true) becomes 0x0500, and setNoPrint(false) returns it to 0x0100.
     */
    private void setFlagBit(final short bit, final boolean value) {
        short flag = getFlag();
        if (value) flag |= bit;
        else       flag &= ~bit;
        setFlag(flag);
    }

    short getShapedef() { return shapedef; }
    void setShapedef(final short shapedef) { this.shapedef = shapedef; }

    /**
     * Overrides the inherited break-multimeasure-rest accessors so they use bit 0x4000 of the flag
     * word.
     */
    @Override
    boolean isBreakMmRest() { return ((getFlag() & Flags.BREAK_MM_REST) != 0); }
    @Override
    void setBreakMmRest(final boolean value) { setFlagBit(Flags.BREAK_MM_REST, value); }

    boolean isLockDown() { return ((getFlag() & Flags.LOCKDOWN) != 0); }
    void setLockDown(final boolean value) { setFlagBit(Flags.LOCKDOWN, value); }

    boolean isMasterShape() { return ((getFlag() & Flags.MASTER_SHAPE) != 0); }
    void setMasterShape(final boolean value) { setFlagBit(Flags.MASTER_SHAPE, value); }

    boolean isNoPrint() { return ((getFlag() & Flags.NO_PRINT) != 0); }
    void setNoPrint(final boolean value) { setFlagBit(Flags.NO_PRINT, value); }
}
