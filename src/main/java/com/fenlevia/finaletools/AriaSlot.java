package com.fenlevia.finaletools;

/**
 * What the built-in sampler plays on one bank and slot of the virtual instruments: the host fills
 * the names on {@link #query(int, int)}.
 */
final class AriaSlot {

    private final Pdk fx;

    private int bank = 0;
    private int slot = 0;
    private String vendorName = "";
    private String productName = "";
    private String programName = "";

    AriaSlot(Pdk fx, Version version) {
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
        return fx.queryAriaSlot(this);
    }

    String getVendorName() {
        return vendorName;
    }

    String getProductName() {
        return productName;
    }

    String getProgramName() {
        return programName;
    }
}
