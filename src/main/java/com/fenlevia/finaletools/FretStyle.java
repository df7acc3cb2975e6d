package com.fenlevia.finaletools;

/**
 * A fretboard diagram style, keyed by its number. Distances are in EFIXes (1/64 EVPU): the gap
 * between strings and between frets, where the fret number text sits horizontally (from the
 * frame's left edge) and where the frame's handle sits vertically (down from its top). The fret
 * number is written followed by fretNumText, as in "5fr".
 */
final class FretStyle extends OtherNoInci {

    private String name = "";
    private String fretNumText = "";
    private int stringGap = 0;
    private int fretGap = 0;
    private int fretNumHOffset = 0;
    private int handleVOffset = 0;

    FretStyle(Pdk fx, Version version) {
        super(fx, Extag.OT_FRET_STYLE, version);
    }

    void setName(String name) {
        this.name = name;
    }

    String getFretNumText() {
        return fretNumText;
    }

    void setFretNumText(String fretNumText) {
        this.fretNumText = fretNumText;
    }

    /**
     * Takes every value of other except the key.
     */
    void copyFrom(FretStyle other) {
        name = other.name;
        fretNumText = other.fretNumText;
        stringGap = other.stringGap;
        fretGap = other.fretGap;
        fretNumHOffset = other.fretNumHOffset;
        handleVOffset = other.handleVOffset;
    }

    /**
     * True when the fret number sits left of the middle of a frame of this many strings.
     */
    boolean isFretNumTextLeft(int strings) {
        return fretNumHOffset * 2 < (strings - 1) * stringGap;
    }

    /**
     * The height in EFIXes of a frame showing this many frets.
     */
    int getFrameHeight(int frets) {
        return frets * fretGap;
    }

    /**
     * The MusicXML valign of a frame showing this many frets: "top" when its handle is at the top,
     * "bottom" at the bottom, "middle" halfway, else "".
     */
    String getFrameVAlign(int frets) {
        final int height = getFrameHeight(frets);
        if (handleVOffset <= 0) {
            return "top";
        }
        if (handleVOffset >= height) {
            return "bottom";
        }
        if (handleVOffset * 2 == height) {
            return "middle";
        }
        return "";
    }
}
