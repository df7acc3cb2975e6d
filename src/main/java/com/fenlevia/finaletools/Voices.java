package com.fenlevia.finaletools;

import java.util.Arrays;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The MusicXML voices of a part and the Finale staff and layer each one goes to.
 * <p>
 * Voice numbers run from 1 to {@link #getMax()}: two per layer (Finale's voice 1 and voice 2) for
 * every staff of the part, the numbering the export writes. {@link #assign(PartFromXml)} reads
 * the whole part once: each voice goes to the staff that holds most of its notes, and the voices
 * of a staff take its layers in the order of their numbers. When a staff has more voices than
 * layers, nothing is assigned and {@link XmlEvents} places the voices measure by measure.
 */
final class Voices {

    private final short staves;
    private final short maxLayers;
    private final short max;

    /**
     * Indexed by zero-based voice number.
     */
    private final boolean[] used;
    private final short[] layer;
    private final short[] staff;
    private short count = 0;
    private short maxUsed = 0;
    private boolean assigned = false;

    /**
     * @param fx     access to framework, for the number of layers
     * @param staves number of staves of the part
     */
    Voices(Pdk fx, short staves) {
        this.staves = staves;
        this.maxLayers = fx.getMaxLayers();
        this.max = (short) (staves * maxLayers * 2);
        used = new boolean[max];
        layer = new short[max];
        staff = new short[max];
    }

    /**
     * @return the number of voices the part can use; voice numbers run from 1 to this
     */
    short getMax() {
        return max;
    }

    /**
     * @return whether every voice of the part has a staff and layer for the whole part
     */
    boolean getAssigned() {
        return assigned;
    }

    /**
     * @return one more than the highest zero-based voice used in the part, 0 for none
     */
    short getMaxUsed() {
        return maxUsed;
    }

    /**
     * @param voice zero-based voice number
     * @return whether a note or forward of the part uses the voice
     */
    boolean getUsed(int voice) {
        return used[voice];
    }

    /**
     * @param voice zero-based voice number
     * @return zero-based layer of the voice, when assigned
     */
    short getLayer(int voice) {
        return layer[voice];
    }

    /**
     * @param voice zero-based voice number
     * @return zero-based display staff of the voice, when assigned
     */
    short getStaff(int voice) {
        return staff[voice];
    }

    /**
     * @return the number of distinct voices used in the part
     */
    short getCount() {
        return count;
    }

    /**
     * Reads the voices of the part's notes and forwards and assigns staves and layers.
     *
     * @param part the part, whose &lt;part&gt; element is set
     */
    void assign(PartFromXml part) {
        try {
            Arrays.fill(used, false);
            Arrays.fill(layer, (short) 0);
            Arrays.fill(staff, (short) 0);
            count = 0;
            maxUsed = 0;
            assigned = false;
            Element partElement = part.getPart();
            if (partElement == null || max == 0) {
                return;
            }

            // Entries (notes without chord, and forwards) of each voice on each staff
            int[][] entries = new int[max][staves];
            countVoices(partElement.getElementsByTagName("note"), entries);
            countVoices(partElement.getElementsByTagName("forward"), entries);

            int[] voicesOnStaff = new int[staves];
            for (int v = 0; v < max; v++) {
                if (!used[v]) {
                    continue;
                }
                count++;
                maxUsed = (short) (v + 1);
                // The staff with most entries, the lowest on a tie
                short home = 0;
                for (short s = 1; s < staves; s++) {
                    if (entries[v][s] > entries[v][home]) {
                        home = s;
                    }
                }
                staff[v] = home;
                // Voices are visited in number order, so a staff's layers follow voice numbers.
                layer[v] = (short) voicesOnStaff[home];
                voicesOnStaff[home]++;
            }
            assigned = count > 0;
            for (int s = 0; s < staves; s++) {
                if (voicesOnStaff[s] > maxLayers) {
                    assigned = false;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Voices assign");
        }
    }

    private void countVoices(NodeList elements, int[][] entries) {
        int len = elements.getLength();
        for (int i = 0; i < len; i++) {
            Element e = (Element) elements.item(i);
            Element voice = DomTools.getFirstChild(e, "voice");
            if (voice == null) {
                continue;
            }
            int v = DomTools.getIntText(voice) - 1;
            if (v < 0 || v >= max) {
                continue;
            }
            used[v] = true;
            if (DomTools.getFirstChild(e, "chord") != null) {
                continue;
            }
            int s = DomTools.getIntText(DomTools.getFirstChild(e, "staff"), 1) - 1;
            if (s < 0) {
                s = 0;
            } else if (s >= staves) {
                s = staves - 1;
            }
            entries[v][s]++;
        }
    }

    /**
     * Finds the layer a slash or beat-repeat style applies to when its &lt;except-voice&gt;
     * elements name the voices that keep showing their notes: the lowest layer that none of
     * those voices uses.
     *
     * @param measureStyle a &lt;measure-style&gt; element
     * @return zero-based layer, or -1 when the style applies to all layers
     */
    short layerToApplyWhileOtherNotesShow(Element measureStyle) {
        try {
            boolean[] showing = new boolean[maxLayers];
            boolean anyExcept = false;
            for (Node n = measureStyle.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element style = (Element) n;
                if (!style.getTagName().equals("slash") && !style.getTagName().equals("beat-repeat")) {
                    continue;
                }
                NodeList exceptVoices = style.getElementsByTagName("except-voice");
                for (int i = 0; i < exceptVoices.getLength(); i++) {
                    int v = DomTools.getIntText(exceptVoices.item(i)) - 1;
                    if (v < 0) {
                        continue;
                    }
                    anyExcept = true;
                    int l;
                    if (assigned && v < max && used[v]) {
                        l = layer[v];
                    } else {
                        // The export numbering: per staff, voice 1 of each layer, then voice 2
                        l = (v % (2 * maxLayers)) % maxLayers;
                    }
                    if (l < maxLayers) {
                        showing[l] = true;
                    }
                }
            }
            if (!anyExcept) {
                return -1;
            }
            for (short l = 0; l < maxLayers; l++) {
                if (!showing[l]) {
                    return l;
                }
            }
            return -1;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Voices layerToApplyWhileOtherNotesShow");
        }
    }

    /**
     * The MusicXML voice the export writes for a layer: per staff, one block of voices holding
     * Finale voice 1 of each layer and then voice 2 of each layer. With four layers, staff 1 layer
     * 1 is voice 1 (voice 2 of it is 5), staff 2 layer 1 is voice 9.
     *
     * @param layer      zero-based layer
     * @param staffIndex zero-based staff of the part
     * @param v2         whether the entries are Finale's voice 2 of the layer
     * @return one-based MusicXML voice number
     */
    static int getExportVoiceFromLayer(int layer, int staffIndex, boolean v2) {
        int maxLayers = Pdk.getInstance().getMaxLayers();
        return staffIndex * 2 * maxLayers + (v2 ? maxLayers : 0) + layer + 1;
    }
}
