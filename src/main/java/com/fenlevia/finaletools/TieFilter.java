package com.fenlevia.finaletools;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * NodeFilter class to get a tie element in a score within the specified parameters
 *
 */
final class TieFilter implements NodeFilter {

    private int staff = 0;
    private int voice = 0;
    private int count = 0;
    private boolean noStaff = false;
    private boolean noVoice = false;

    /**
     * Constructor not setting any values
     */
    TieFilter() {
    }

    /**
     * Constructor
     *
     * @param staff staff slot
     */
    TieFilter(short staff) {
        this.staff = staff;
    }

    /**
     * get the noStaff flag
     *
     * @return noStaff flag
     */
    boolean isNoStaff() {
        return noStaff;
    }

    /**
     * set the noStaff flag
     *
     * @param noStaff value of the flag
     */
    void setNoStaff(boolean noStaff) {
        this.noStaff = noStaff;
    }

    /**
     * get the noVoice flag
     *
     * @return noVoice flag
     */
    boolean isNoVoice() {
        return noVoice;
    }

    /**
     * set the noVoice flag
     *
     * @param noVoice value of the flag
     */
    void setNoVoice(boolean noVoice) {
        this.noVoice = noVoice;
    }

    /**
     * @return the staff wanted
     */
    int getStaff() {
        return staff;
    }

    /**
     * Set the staff to get
     * @param staff staff slot
     */
    void setStaff(int staff) {
        this.staff = staff;
    }

    /**
     * @return the voice to look for
     */
    int getVoice() {
        return voice;
    }

    /**
     * Set the voice to get
     * @param voice voice
     */
    void setVoice(int voice) {
        this.voice = voice;
    }

    /**
     * @return the number of found nodes
     */
    int getCount() {
        return count;
    }

    /**
     * find voice is in the corresponding layer for staff.
     * @param element staff element
     * @param voice voice to look for
     * @return true = found
     */
    boolean findVoiceInMatchingLayer (Element element, int voice){
        // Voices are taken in blocks of 8. Within a block, 1 to 4 pair with the voice 4 higher and
        // 5 to 7 with the voice 4 lower, and a multiple of 8 pairs with itself. Examples: 2
        // becomes 6, 6 becomes 2, 12 becomes 16, 13 becomes 9, 8 stays 8. The exact voice is tried
        // before the paired one.
        Element matching;
        try {
            int voiceModStaff = voice % 8;
            if (voiceModStaff == 0) {
                voiceModStaff = 8;
            }
            int altVoice = (voice / 8);
            altVoice = altVoice * 8;

            if (voiceModStaff > 4) {
                if (voiceModStaff < 8) {
                    altVoice += voiceModStaff - 4;
                }
            } else {
                altVoice += voiceModStaff + 4;
            }

            matching = DomTools.getFirstWithValue(element, "voice", voice);
            if (matching == null) {
                matching = DomTools.getFirstWithValue(element, "voice", altVoice);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "TieFilter findVoiceInMatchingLayer");
        }
        return matching != null;
    }

    @Override
    public  short acceptNode(Node node) {
        try {
            // Every node offered is cast to Element, so any other node type ends in a
            // DoletRuntimeException.
            Element e = (Element) node;
            if (!e.getTagName().equals("tie")) {
                // Under a TreeWalker, FILTER_REJECT also skips the node's children. A NodeIterator
                // treats it like FILTER_SKIP.
                return NodeFilter.FILTER_REJECT;
            }
            Element parent = (Element) (e.getParentNode());
            if (staff > 0) {      
                Element xmlStaff = DomTools.getFirstWithValue(parent, "staff", staff);
                // With noStaff set, a tie whose parent lacks the wanted staff is still accepted
                // when the parent has no staff element at all.
                if (xmlStaff == null) {
                     if(!noStaff) {
                         return NodeFilter.FILTER_REJECT;
                     } else {
                         xmlStaff = DomTools.getFirstOfAll(parent, "staff");
                         if (xmlStaff != null){
                             return NodeFilter.FILTER_REJECT;
                         }
                     }
                }
            }
            if (voice > 0) {
                boolean matchingVoice = findVoiceInMatchingLayer (parent, voice);
                // The voice test follows the same rule, using noVoice.
                if (!matchingVoice) {
                    if(!noVoice) {
                        return NodeFilter.FILTER_REJECT;
                    } else {
                        Element xmlVoice = DomTools.getFirstOfAll(parent, "voice");
                        if (xmlVoice != null){
                            return NodeFilter.FILTER_REJECT;
                        }
                    }
                }
            }
            // count grows only on accept and keeps growing until reset.
            count++;            // return all if staff and voice not set
            return NodeFilter.FILTER_ACCEPT;

        } catch (Exception exc) {
            throw new DoletRuntimeException(exc, "TieFilter acceptNode");
        }
    }

    /**
     * Reset for another set of checks
     */
    void reset() {
        count = 0;
    }
}
