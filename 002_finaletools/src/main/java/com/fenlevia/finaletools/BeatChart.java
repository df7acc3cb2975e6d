/*
 * Maps durations within one measure (edu keys) to position values (evpu) for that measure.
 * createMap fills the map from the stored beat chart incidents, or, when none exist, from two
 * points spanning the whole measure. In that case addToPseudoMap can add points for entry
 * durations and lockPseudoMap finishes the map. The closest* methods then answer lookups from
 * either side of the map.
 */
package com.fenlevia.finaletools;

import com.fenlevia.util.IntIntHashMap;

final class BeatChart extends Other {

    private int dura = 0;
    private short posi = 0;
    private short nextPosi = 0;
    private short minPos = 0;
    private short measpace = 0;
    private boolean inciZero = false;
    private int maxDura = 0;
    private short maxPosi = 0;
    private boolean present = false;
    private boolean usePseudoEvpu = false;
    private final IntIntHashMap beatMap = new IntIntHashMap(-1);

    private final Pdk fx;
    private final Version version;

    BeatChart(final Pdk fx, final Version version) {
        super(fx, Extag.OT_BEAT_CHART_ELEMENT);
        this.fx = fx;
        this.version = version;
    }

    int getDura() {
        return dura;
    }

    void setDura(final int dura) {
        this.dura = dura;
    }

    short getPosi() {
        return posi;
    }

    void setPosi(final short posi) {
        this.posi = posi;
    }

    short getNextPosi() {
        return nextPosi;
    }

    void setNextPosi(final short nextPosi) {
        this.nextPosi = nextPosi;
    }

    short getMinPos() {
        return minPos;
    }

    void setMinPos(final short minPos) {
        this.minPos = minPos;
    }

    boolean isInciZero() {
        return inciZero;
    }

    void setInciZero(final boolean inciZero) {
        this.inciZero = inciZero;
    }

    int getBeatMap(final int edu) {
        return beatMap.get(edu);
    }

    int getMaxDura() {
        return maxDura;
    }

    short getMaxPosi() {
        return maxPosi;
    }

    boolean isPresent() {
        return present;
    }

    boolean isUsePseudoEvpu() {
        return usePseudoEvpu;
    }

    void setUsePseudoEvpu(final boolean usePseudoEvpu) {
        this.usePseudoEvpu = usePseudoEvpu;
    }

    /**
     * Reads incidents 0, 1, 2 and onward until load fails, putting each loaded dura and posi pair
     * into the map and tracking the largest of each. The map is locked here only when at least one
     * incident loaded.
     */
    void createMap(final short cmper, final short measpace) {
        try {
            beatMap.clear();
            maxDura = 0;
            maxPosi = 0;
            this.measpace = measpace;
            present = false;
            boolean done = false;
            short inci = 0;
            while (!done) {
                final boolean ok = load(cmper, inci);
                if (ok) {
                    beatMap.put(dura, posi);
                    if (dura > maxDura) {
                        maxDura = dura;
                    }
                    if (posi > maxPosi) {
                        maxPosi = posi;
                    }
                    present = true;
                } else {
                    done = true;
                }
                ++inci;
            }
            if (!present) {
                // With no chart stored, the measure is spanned by the points 0 to 0 and full
                // duration to measpace, and the map stays unlocked for addToPseudoMap.
                beatMap.put(0, 0);
                maxDura = fx.getMeasureDuration((short) 0, cmper);
                beatMap.put(maxDura, measpace);
                maxPosi = measpace;
            } else {
                beatMap.lock();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeatChart createMap");
        }
    }

    /**
     * Needs createMap first, since it reads maxDura and measpace set there. Walks the entries of
     * every layer and adds each duration that is not yet mapped and lies between 0 and maxDura.
     */
    void addToPseudoMap(final short cmper, final short slot,
                        final short iuList) {
        try {
            final Tgf tgf = new Tgf(fx, version);
            final short layers = fx.getMaxLayers();
            for (short i = 0; i < layers; ++i) {
                tgf.load(iuList, slot, cmper, i, true);
                final short jlen = tgf.getNumEntries();
                for (short j = 0; j < jlen; ++j) {
                    final Entry entry = tgf.getEntry(j);
                    final int thisDura = entry.getElldur();
                    if (!beatMap.containsKey(thisDura)
                            && thisDura >= 0 && thisDura <= maxDura) {
                        // Without pseudo evpu a duration snaps to one end, split by integer
                        // halving of maxDura; with it the position is interpolated. Example:
                        // maxDura 3072, measpace 600, duration 1024 is not above 1536, so 0;
                        // interpolated, round(1024 * 600 / 3072) = 200.
                        int evpu = (thisDura > maxDura / 2) ? measpace : 0;
                        if (usePseudoEvpu) {
                            evpu = (int)Math.round(
                                (double)thisDura * (double)measpace / maxDura);
                        }
                        beatMap.put(thisDura, evpu);
                    }
                }
                // Frees the loaded frame before the next layer loads into the same Tgf object.
                tgf.free();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeatChart addToPseudoMap");
        }
    }

    void lockPseudoMap() {
        try {
            // A map built from stored incidents was already locked in createMap, so only the
            // pseudo map is locked here.
            if (!present) {
                beatMap.lock();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeatChart lockPseudoMap");
        }
    }

    int closestEduFromEvpu(final int evpu) {
        return beatMap.closestKeyFromValue(evpu);
    }

    int closestEdu(final int edu) {
        return beatMap.closestKeyFromKey(edu);
    }

    int closestEvpu(final int evpu) {
        return beatMap.closestValueFromValue(evpu);
    }

    int closestEvpuFromEdu(int edu) {
        return beatMap.closestValueFromKey(edu);
    }
}
