package com.fenlevia.finaletools;

/**
 * A frozen staff system, keyed by the system: the first measure the system is fixed to begin
 * with.
 */
final class FreezeMeasures extends OtherNoInci {

    private short measure = 0;

    FreezeMeasures(Pdk fx) {
        super(fx, Extag.OT_FREEZE_MEASURES);
    }

    void setMeasure(short measure) {
        this.measure = measure;
    }

    /**
     * Deletes every system freeze of the document.
     */
    static void deleteAll(Pdk fx) {
        try {
            FreezeMeasures freeze = new FreezeMeasures(fx);
            short cmper = 0;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (freeze.next(cmper, inci)) {
                cmper = freeze.getCmper();
                inci = freeze.getInci();
                freeze.delete();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FreezeMeasures deleteAll");
        }
    }
}
