package com.fenlevia.finaletools;

/**
 * Where an articulation definition places its symbol relative to the entry: on the stem side, on
 * the notehead side, always above or always below. Placements that depend on neither stem nor a
 * fixed side (manual, automatic note/stem choice) are OTHER.
 */
enum Placement {
    OTHER,
    STEM,
    NOTE,
    ABOVE,
    BELOW;

    /**
     * The MusicXML placement this gives for an entry whose stem is "up" or "down". The stem side
     * of an up-stem entry is above, the notehead side below. flipped turns the result to the other
     * side. Returns "" for OTHER or a stem that is neither up nor down.
     */
    String convertToXml(boolean flipped, String stem) {
        try {
            boolean above;
            switch (this) {
                case ABOVE:
                    above = true;
                    break;
                case BELOW:
                    above = false;
                    break;
                case STEM:
                case NOTE:
                    if (stem.equals("up")) {
                        above = this == STEM;
                    } else if (stem.equals("down")) {
                        above = this == NOTE;
                    } else {
                        return "";
                    }
                    break;
                default:
                    return "";
            }
            if (flipped) {
                above = !above;
            }
            return above ? "above" : "below";
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Placement convertToXml");
        }
    }
}
