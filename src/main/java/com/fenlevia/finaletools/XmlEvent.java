package com.fenlevia.finaletools;

import org.w3c.dom.Element;

/**
 * One event of a measure of a MusicXML part, as {@link XmlEvents} assigns it: the element it
 * came from and where it goes in Finale (staff, slot, layer, start) with its durations. Read-only;
 * XmlEvents builds the events through its own modifiable implementation.
 */
interface XmlEvent {

    /**
     * @return zero-based staff on which the event is displayed, from its &lt;staff&gt; element
     */
    short getDisplayStaff();

    /**
     * @return the MusicXML element of the event, or null for a hidden rest that fills a gap
     */
    Element getElement();

    /**
     * @return duration in EDUs of the entry the event starts (notated value)
     */
    short getFinaleDuration();

    /**
     * @return zero-based layer; a value at or past the maximum layers marks an overflowed event
     */
    short getLayer();

    /**
     * @return one-based slot (score order) of the staff that holds the entry
     */
    short getSlot();

    /**
     * @return zero-based staff of the part that holds the entry
     */
    short getStaff();

    /**
     * @return start position of the event in the measure, in EDUs
     */
    int getStart();

    /**
     * @return duration of the event in MusicXML divisions
     */
    int getXmlDuration();

    /**
     * @return whether the entry is cue-sized
     */
    boolean isCueSize();

    /**
     * @return whether the event starts a new entry (a note without &lt;chord&gt;, or a hidden rest)
     */
    boolean isNewEntry();

    /**
     * @return whether the event adds a note to its entry
     */
    boolean isNewNote();

    /**
     * @return whether the event gives no output
     */
    boolean isNoOutput();
}
