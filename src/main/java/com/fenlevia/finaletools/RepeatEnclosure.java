package com.fenlevia.finaletools;

/**
 * The enclosure drawn around the text of a text repeat style, keyed by the style's cmper.
 */
final class RepeatEnclosure extends OtherNoInci {

    /** The embedded enclosure; changes made to it belong to this record. */
    private final Enclosure enclosure = new Enclosure();

    RepeatEnclosure(Pdk fx, Version version) {
        super(fx, Extag.OT_REPEAT_ENCLOSURE, version);
    }

    Enclosure getEnclosure() {
        return enclosure;
    }
}
