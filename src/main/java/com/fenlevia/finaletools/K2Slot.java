package com.fenlevia.finaletools;

/**
 * What the second sampler plays on one bank and slot of the virtual instruments: the host fills
 * the program name on {@link #query(int, int)}.
 */
final class K2Slot {

    private final Pdk fx;

    private int bank = 0;
    private int slot = 0;
    private String programName = "";

    K2Slot(Pdk fx, Version version) {
        this.fx = fx;
    }

    /**
     * Ask the host what is loaded on bank and slot.
     *
     * @return true when something is loaded there
     */
    boolean query(int bank, int slot) {
        this.bank = bank;
        this.slot = slot;
        return fx.queryK2Slot(this);
    }

    String getProgramName() {
        return programName;
    }
}
