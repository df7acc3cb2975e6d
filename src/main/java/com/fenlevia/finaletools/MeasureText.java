package com.fenlevia.finaletools;

/**
 * Text attached to a measure: cmper1 the staff, cmper2 the measure, one record per inci. It shows
 * the TextBlock block, placed xdisp and ydisp EVPUs from the start of the measure on the staff.
 */
final class MeasureText extends Detail {

    private short block = 0;
    private short xdisp = 0;
    private short ydisp = 0;

    MeasureText(Pdk fx) {
        super(fx, Extag.DT_MEASURE_TEXT);
    }

    short getBlock() {
        return block;
    }

    short getXdisp() {
        return xdisp;
    }

    short getYdisp() {
        return ydisp;
    }

    /**
     * Deletes every measure text of the document; the text blocks stay.
     */
    static void deleteAll(Pdk fx) {
        try {
            MeasureText text = new MeasureText(fx);
            short cmper1 = 0;
            short cmper2 = 0;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (text.next(cmper1, cmper2, inci)) {
                cmper1 = text.getCmper1();
                cmper2 = text.getCmper2();
                inci = text.getInci();
                text.delete();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MeasureText deleteAll");
        }
    }
}
