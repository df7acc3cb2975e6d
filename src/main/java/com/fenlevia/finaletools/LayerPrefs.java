package com.fenlevia.finaletools;

/**
 * Preferences of one layer, loaded with the layer index as cmper: whether its stems are frozen
 * when other layers hold notes in the measure, which way, and whether only visible layers count.
 */
final class LayerPrefs extends Prefs {

    private boolean freezeLayer = false;
    private boolean freezeStemsUp = false;
    private boolean ignoreHiddenLayers = false;

    LayerPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_LAYER_PREFS, version);
    }

    /**
     * The stem direction this layer gives its entries in a measure: "up" or "down" when the
     * layer's stems are frozen and another layer also holds notes, else "" (stems free).
     *
     * @param layers        layers with notes in the measure
     * @param visibleLayers visible layers with notes in the measure
     */
    String defaultStem(int layers, int visibleLayers) {
        try {
            final int count = ignoreHiddenLayers ? visibleLayers : layers;
            if (freezeLayer && count > 1) {
                return freezeStemsUp ? "up" : "down";
            }
            return "";
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "LayerPrefs defaultStem");
        }
    }
}
