/*
 * Stores cross-staff detail records for an entry, each pairing a note ID with the instrument
 * (staff) the note is placed on. createSlotMap reads all of an entry's records into a map from
 * note ID to slot. add writes a new record and marks the entry and note as cross-staff.
 */
package com.fenlevia.finaletools;

import java.util.HashMap;
import java.util.Map;

final class CrossStaff extends EntryDetail
{
    private short noteID = 0;           // Note ID
    private short instrument = 0;       // Instrument (Staff)

    CrossStaff(Pdk fx)
    {
        super(fx, Extag.ED_CROSS_STAFF);
    }

    short getInstrument()
    {
        return instrument;
    }

    void setInstrument(short instrument)
    {
        this.instrument = instrument;
    }

    short getNoteID()
    {
        return noteID;
    }

    void setNoteID(short noteID)
    {
        this.noteID = noteID;
    }

    /**
     * Loads incis from 0 until one fails, mapping each note ID to the slot that fx.instToSlot
     * gives for its instrument within iuList. An entry with no records yields an empty map. If two
     * records share a note ID, the later inci wins.
     */
    static Map<Short, Short> createSlotMap(Pdk fx, int entryNum, short iuList)
    {
        Map<Short, Short> map = new HashMap<Short, Short>();
        short inci = 0;
        CrossStaff cd = new CrossStaff(fx);
        while (true)
        {
            boolean ok = cd.load(entryNum, inci);
            if (!ok)
                break;
            map.put(cd.noteID, fx.instToSlot(cd.instrument, iuList));
            ++inci;
        }
        return map;
    }

    /**
     * A null note does nothing. The record's fields are set before create, which files the record
     * under the entry's number. The entry is also flagged for secondary beam and cross-staff, and
     * the note for cross-staff.
     */
    static void add(Pdk fx, Entry entry, short crossStaffInst, Note note)
    {
        try
        {
            if (note != null)
            {
                CrossStaff cd = new CrossStaff(fx);
                cd.noteID = note.getNoteID();
                cd.instrument = crossStaffInst;
                cd.create(entry.getEntnum(), (short)-1);
                entry.setSecondaryBeam(true);
                entry.setCrossStaff(true);
                note.setCrossStaff(true);
            }
        }
        catch (Exception x)
        {
            throw new DoletRuntimeException(x, "CrossStaff add");
        }
    }
}
