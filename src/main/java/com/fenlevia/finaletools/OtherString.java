package com.fenlevia.finaletools;

/**
 * Base of the Other records that hold one string. The host stores {@link #text} in the
 * {@link #encoding} ("" = ISO8859_1).
 */
abstract class OtherString extends Other {

    private String text = "";
    private String encoding = "";

    OtherString(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
    }

    /**
     * Create the string record for cmper, inci 0.
     *
     * @return success
     */
    boolean create(short newCmper) {
        return create(newCmper, (short) 0);
    }

    String getText() {
        return text;
    }

    void setText(String text) {
        this.text = text;
    }

    void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
