/*
 * Builds a map for one measure from durations (edu) to horizontal positions (evpu) and answers
 * nearest-match lookups in both directions. createMap reads beat chart records by increasing inci
 * until a load fails. If there are none, it falls back to a two-point map running from 0 to the
 * measure duration and from 0 to measpace. addToPseudoMap then adds entry durations from every
 * layer of a slot, and lockPseudoMap locks the map when createMap did not. Expected order:
 * createMap, addToPseudoMap (possibly several times), lockPseudoMap, then the closest lookups.
 */
package com.fenlevia.finaletools;

import com.fenlevia.util.IntIntHashMap;

final class BeatChart extends Other {

    /**
     * createMap reads dura and posi after each successful load and records them as one map pair.
     */
    private int dura = 0;
    private short posi = 0;
    private short nextPosi = 0;
    private short minPos = 0;
    private short measpace = 0;
    private boolean inciZero = false;
    /**
     * Largest duration and position in the map; maxDura also bounds and scales the pseudo entries.
     */
    private int maxDura = 0;
    private short maxPosi = 0;
    /**
     * True when at least one beat chart record loaded for the measure.
     */
    private boolean present = false;
    /**
     * When true, pseudo-map positions are interpolated in proportion to the
     * duration; otherwise (default) they are set to 0 or the measure space.
     */
    private boolean usePseudoEvpu = false; //otherwise, we set <= maxDura/2 to 0 evpu and the rest to measpace
    /**
     * Keys are durations, values are positions.
     */
    private final IntIntHashMap beatMap = new IntIntHashMap(-1);
    private final Pdk fx;
    private final Version version;

    BeatChart(Pdk fx, Version version) {
        super(fx, Extag.OT_BEAT_CHART_ELEMENT);
        this.fx = fx;
        this.version = version;
    }

    int getDura() {
        return dura;
    }

    void setDura(int dura) {
        this.dura = dura;
    }

    short getPosi() {
        return posi;
    }

    void setPosi(short posi) {
        this.posi = posi;
    }

    short getNextPosi() {
        return nextPosi;
    }

    void setNextPosi(short nextPosi) {
        this.nextPosi = nextPosi;
    }

    short getMinPos() {
        return minPos;
    }

    void setMinPos(short minPos) {
        this.minPos = minPos;
    }

    boolean isInciZero() {
        return inciZero;
    }

    void setInciZero(boolean inciZero) {
        this.inciZero = inciZero;
    }

    int getBeatMap(int edu) {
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

    void setUsePseudoEvpu(boolean usePseudoEvpu) {
        this.usePseudoEvpu = usePseudoEvpu;
    }

    void createMap(final short cmper, final short measpace) {
        try {
            // Resets all map state so one object can be reused for another measure.
            beatMap.clear();
            maxDura = 0;
            maxPosi = 0;
            this.measpace = measpace;
            present = false;
            boolean done = false;
            short inci = 0;
            while (!done) {
                boolean ok = load(cmper, inci);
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
            // Fallback example: a measure duration of 1024 with measpace 300 gives the map {0→0,
            // 1024→300}, with maxDura=1024 and maxPosi=300.
            if (!present) {
                beatMap.put(0, 0);
                maxDura = fx.getMeasureDuration((short) 0, cmper);
                beatMap.put(maxDura, measpace);
                maxPosi = measpace;
            } else {
                // Only a map built from stored records is locked here; the fallback map stays open
                // for pseudo entries.
                beatMap.lock(); // an existing beat map is complete
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeatChart createMap");
        }
    }
    /**
     * Adds pseudo-entries to the beat map for the durations of all entries in
     * every layer of the measure that the beat chart does not already contain.
     *
     * @param cmper
     * @param slot
     */
    void addToPseudoMap(final short cmper, final short slot) {
        try {
            final Tgf tgf = new Tgf(fx, version);
            final short ilen = fx.getMaxLayers();
            for (short i = 0; i < ilen; ++i) {
                // Loads layer i of the given slot and measure and walks its entries.
                tgf.load((short) 0, slot, cmper, i, true);
                short jlen = tgf.getNumEntries();
                for (short j = 0; j < jlen; ++j) {
                    final Entry entry = tgf.getEntry(j);
                    final int thisDura = entry.getElldur();
                    // Durations already in the map, negative durations and durations beyond
                    // maxDura are skipped.
                    if (!beatMap.containsKey(thisDura)) {
                        if (thisDura >= 0) {
                            if (thisDura <= maxDura) {
                                // With maxDura=1024 and measpace=300, a duration of 512 maps to 0
                                // (it is not above 1024/2) and 768 maps to 300; with
                                // usePseudoEvpu, 768 maps to round(768*300/1024)=225.
                                int evpu = (thisDura > maxDura / 2) ? measpace : 0;
                                if (usePseudoEvpu) {
                                    evpu = (int) Math.round((double) thisDura * measpace / maxDura);
                                }
                                beatMap.put(thisDura, evpu);
                            }
                        }
                    }
                }
                // Frees the layer's data before the next layer is loaded into the same object.
                tgf.free();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeatChart addToPseudoMap");
        }
    }
    
    /**
     * The previous method may have been called multiple times. Lock the map, if it
     * was not locked before.
     */
    void lockPseudoMap() {
        try {
            // createMap has already locked the map when records were present, so only the fallback
            // map is locked here.
            if (!present) {
                beatMap.lock();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "BeatChart lockPseudoMap");
        }
    }

    /**
     * Each lookup passes straight to the map's nearest-match search, matching against durations
     * (keys) or positions (values) as the called method's name pairs them.
     */
    int closestEduFromEvpu(int evpu) {
        return beatMap.closestKeyFromValue(evpu);
    }

    int closestEdu(int edu) {
        return beatMap.closestKeyFromKey(edu);
    }

    int closestEvpu(int evpu) {
        return beatMap.closestValueFromValue(evpu);
    }

    int closestEvpuFromEdu(int edu) {
        return beatMap.closestValueFromKey(edu);
    }
}
