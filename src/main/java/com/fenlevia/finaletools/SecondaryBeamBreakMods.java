package com.fenlevia.finaletools;

/**
 * Where the secondary beams of a beamed group break at an entry: bit 0 of mask breaks the
 * sixteenth beam (the second beam), bit 1 the 32nd beam, and so on. With breakThrough every
 * shorter beam breaks as well.
 */
final class SecondaryBeamBreakMods extends EntryDetailNoInci {

    private short mask = 0;
    private boolean breakThrough = false;

    SecondaryBeamBreakMods(Pdk fx) {
        super(fx, Extag.ED_SECONDARY_BEAM_BREAK_MODS);
    }

    /**
     * Breaks the secondary beams at entry from beam level + 1 up (level 1: the sixteenth beam and
     * all shorter ones) and marks the entry as having a secondary beam detail. Nothing is marked
     * when the record cannot be created.
     */
    static void add(Pdk fx, Entry entry, int level) {
        try {
            SecondaryBeamBreakMods breakMods = new SecondaryBeamBreakMods(fx);
            breakMods.mask = (short) (1 << (level - 1));
            breakMods.breakThrough = true;
            if (breakMods.create(entry.getEntnum())) {
                entry.setSecondaryBeam(true);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "SecondaryBeamBreakMods add");
        }
    }
}
