/*
 * Describes one bend read from a DOM element, together with where its note sits (iuList,
 * staffSlot, meas, layer, entry number, note ID, entry index). The constructor derives a shape
 * code and a pre-bend flag from the element once, so the getters only return stored values.
 * findClosestNoteID then maps the bend onto a note of a target entry by MIDI pitch.
 */
package com.fenlevia.finaletools;

import org.w3c.dom.Element;

final class InputBend {

    private short iuList = 0;
    private short staffSlot = 0;
    private short meas = 0;
    private short layer = 0;
    private int entryNumber = 0;
    private short noteID = 0;

    private short entryIndex = 0;
    private Element element = null;
    private boolean preBend = false;
    /**
     * Stays -1 when element is null, because computeTypeAndPreBend then sets nothing.
     */
    private short shapeType = -1;

    InputBend(short iuList, short staffSlot, short meas, short layer,
              int entryNumber, short noteID, short entryIndex, Element element, boolean inTab) {
        this.iuList = iuList;
        this.staffSlot = staffSlot;
        this.meas = meas;
        this.layer = layer;
        this.entryNumber = entryNumber;
        this.noteID = noteID;

        this.entryIndex = entryIndex;
        this.element = element;
        computeTypeAndPreBend(inTab);
    }

    private void computeTypeAndPreBend(boolean inTab) {
        try {
            if (element != null) {
                // A shape of "angled" gives 27 and "curved" gives 28. Any other value gives 28 in
                // tablature and 27 otherwise.
                switch (element.getAttribute("shape")) {
                    case "angled":
                        shapeType = 27;
                        break;
                    case "curved":
                        shapeType = 28;
                        break;
                    default:
                        shapeType = (short) (inTab ? 28 : 27);
                }
                // preBend is true only when DomTools.getFirstOfAll finds a pre-bend element.
                Element preBendElement = DomTools.getFirstOfAll(element, "pre-bend");
                preBend = preBendElement != null;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBend computeTypeAndPreBend");
        }
    }

    short getIuList() {
        return iuList;
    }

    short getStaffSlot() {
        return staffSlot;
    }

    short getMeas() {
        return meas;
    }

    short getLayer() {
        return layer;
    }

    int getEntryNumber() {
        return entryNumber;
    }

    short getNoteID() {
        return noteID;
    }

    short getEntryIndex() {
        return entryIndex;
    }

    Element getElement() {
        return element;
    }

    boolean isPreBend() {
        return preBend;
    }

    short getShapeType() {
        return shapeType;
    }

    short findClosestNoteID(Entry bendEntry, Entry targetEntry) {
        try {
            Pdk fx = Pdk.getInstance();
            short bendSize = 0;
            // Without a bend-alter child, the target pitch is the bend note's own pitch.
            Element bendAlter = DomTools.getFirstChild(element, "bend-alter");
            if (bendAlter != null) {
                bendSize = DomTools.getShortTextRoundAwayFromZero(bendAlter);
            }
            short bendMidi = fx.noteToMidi(bendEntry.getNoteWithID(noteID), (short) 0);
            short midiTarget = (short) (bendSize + bendMidi);
            short closestNoteID = 0;
            short closestDifference = Short.MAX_VALUE;
            short len = targetEntry.getNumNotes();
            Note note;
            short midiValue;
            short newDifference;

            for (short i = 0; i < len; i++) {
                note = targetEntry.getNote(i);
                midiValue = fx.noteToMidi(note, (short) 0);
                // Example: a bend note at MIDI 60 with bend-alter 2 targets 62, so notes at 61 and
                // 64 give differences 1 and 2 and 61's ID wins. An exact match stops the search,
                // and ties keep the earlier note because the test is strict.
                newDifference = (short) Math.abs(midiValue - midiTarget);
                if (newDifference == 0) {
                    closestNoteID = note.getNoteID();
                    closestDifference = newDifference;
                    break;
                }
                if (newDifference < closestDifference) {
                    closestDifference = newDifference;
                    closestNoteID = note.getNoteID();
                }
            }

            // Returns 0 when targetEntry has no notes.
            return closestNoteID;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputBend findClosestNoteID");
        }
    }
}
