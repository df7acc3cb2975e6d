package com.fenlevia.finaletools;

/**
 * The playback routing of a staff, keyed by the staff (instrument cmper): the instrument
 * definition (output route) each layer, the expressions and the chords play through, and which of
 * them are muted.
 */
final class PlayInst extends OtherNoInci {

    /** One output route per layer. */
    private final short[] outputRouteLayer;
    private short outputRouteExpressions = 0;
    private short outputRouteChords = 0;
    /** Muted parts, one bit each: layer i is bit i, then the expressions, then the chords. */
    private int muteFlags = 0;

    PlayInst(Pdk fx, Version version) {
        super(fx, Extag.OT_PLAY_INST, version);
        outputRouteLayer = new short[fx.getMaxLayers()];
    }

    short getOutputRouteLayer(int layer) {
        return outputRouteLayer[layer];
    }

    void setOutputRouteLayer(int layer, short outputRoute) {
        outputRouteLayer[layer] = outputRoute;
    }

    short getOutputRouteExpressions() {
        return outputRouteExpressions;
    }

    void setOutputRouteExpressions(short outputRouteExpressions) {
        this.outputRouteExpressions = outputRouteExpressions;
    }

    void setOutputRouteChords(short outputRouteChords) {
        this.outputRouteChords = outputRouteChords;
    }

    /**
     * Unmutes every layer, the expressions and the chords.
     */
    void setEverythingPlays() {
        muteFlags = 0;
    }

    /**
     * Deletes the routing of every staff with a cmper above last.
     */
    static void deleteAfter(Pdk fx, Version version, short last) {
        try {
            PlayInst playInst = new PlayInst(fx, version);
            short cmper = last;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (playInst.next(cmper, inci)) {
                cmper = playInst.getCmper();
                inci = playInst.getInci();
                if (cmper > last) {
                    playInst.delete();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PlayInst deleteAfter");
        }
    }
}
