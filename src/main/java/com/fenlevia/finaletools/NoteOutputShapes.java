package com.fenlevia.finaletools;

import java.util.Arrays;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Keeps track of the Finale shapes attached to notes while they are
 * written out, in fixed-size arrays indexed by shape slot.
 * Extra start/end data is kept for bend shapes.
 */
final class NoteOutputShapes implements OutputShapes {
    /**
     * All arrays below are parallel and indexed by the same slot. An sxId of 0 marks a free slot,
     * and -1 in staff marks a slot with no staff.
     */
    private final short[] sxId;                              // Finale ID of shape to edit
    private final boolean[] done;                                // Has this shape been done?
    private final Element[] xml;                               // XML counterpart
    private final int[] staff;                                 // Staff it was assigned to
    private final boolean[] entryBased;                          // Is this shape entry-based?

    private final Version version;                                    // Shared Version metrics

	// Uniquely used if this is a bend shape...
    private final EntryMetrics[] startEntryMetrics;				 // Start position of bend
    private final EntryMetrics[] endEntryMetrics;				 // End position of bend
    private final Entry[] startEntry;                            // Ptr to start entry
    private final Entry[] endEntry;                              // Ptr to end entry
    private final Note[] startNote;                              // Ptr to start note
    private final Note[] endNote;                                // Ptr to end note
	private final short[] startMidi;                              // Actual MIDI pitch at start
	private final short[] endMidi;                                // Actual MIDI pitch at end

	private final Pdk fx;
	private final int size;         			// Size of any arrays we manage

    /**
     * Construct a set of arrays of items that will be filled with Finale data
     *
     * @param fx   Finale interface
     * @param size of our arrays
     * @param entryBased Are the shapes we manage entry-based?
     * @param version Reference to current Version object
     */
    NoteOutputShapes(Pdk fx, int size, boolean entryBased, Version version) {
        this.fx = fx;
		this.size = size;
		this.version = version;

		this.entryBased = new boolean[size];
        sxId = new short[size];
        done = new boolean[size];
        xml = new Element[size];
        staff = new int[size];

		startEntryMetrics = new EntryMetrics[size];
        endEntryMetrics = new EntryMetrics[size];
        startEntry = new Entry[size];
        endEntry = new Entry[size];
        startNote = new Note[size];
        endNote = new Note[size];
        startMidi = new short[size];
        endMidi = new short[size];

		// clearArrays restores the same -1 and zero defaults, so a cleared slot looks like a
		// freshly built one.
		Arrays.fill(staff, -1);
		// Every slot gets the constructor's entryBased flag. clearArrays leaves it alone, so a
		// reused slot keeps it.
		Arrays.fill(this.entryBased, entryBased);
    }

    @Override
	public short getSxId(int index) {
        return sxId[index];
    }

    @Override
	public void setSxId(int index, short sxId) {
        this.sxId[index] = sxId;
    }

    @Override
	public boolean isDone(int index) {
        return done[index];
    }

    @Override
	public void setDone(int index, boolean done) {
        this.done[index] = done;
    }

    @Override
	public Element getXml(int index) {
        return xml[index];
    }

    @Override
	public void setXml(int index, Element xml) {
        this.xml[index] = xml;
    }

    @Override
	public int getStaff(int index) {
        return staff[index];
    }

    @Override
	public void setStaff(int index, int staff) {
        this.staff[index] = staff;
    }

    @Override
	public boolean isEntryBased(int index) {
        return entryBased[index];
    }

    @Override
	public Version getVersion() {
        return version;
    }

    public EntryMetrics getStartEntryMetrics(int index) {
        return startEntryMetrics[index];
    }

    public void setStartEntryMetrics(int index, EntryMetrics startEntryMetrics) {
        this.startEntryMetrics[index] = startEntryMetrics;
    }

    public EntryMetrics getEndEntryMetrics(int index) {
        return endEntryMetrics[index];
    }

    public void setEndEntryMetrics(int index, EntryMetrics endEntryMetrics) {
        this.endEntryMetrics[index] = endEntryMetrics;
    }

    public Entry getStartEntry(int index) {
        return startEntry[index];
    }

    public void setStartEntry(int index, Entry startEntry) {
        this.startEntry[index] = startEntry;
    }

    public Entry getEndEntry(int index) {
        return endEntry[index];
    }

    public void setEndEntry(int index, Entry endEntry) {
        this.endEntry[index] = endEntry;
    }

    public Note getStartNote(int index) {
        return startNote[index];
    }

    public void setStartNote(int index, Note startNote) {
        this.startNote[index] = startNote;
    }

    public Note getEndNote(int index) {
        return endNote[index];
    }

    public void setEndNote(int index, Note endNote) {
        this.endNote[index] = endNote;
    }

    public short getStartMidi(int index) {
		return startMidi[index];
	}

	public void setStartMidi(int index, short startMidi) {
		this.startMidi[index] = startMidi;
	}

	public short getEndMidi(int index) {
		return endMidi[index];
	}

	public void setEndMidi(int index, short endMidi) {
		this.endMidi[index] = endMidi;
	}

	/**
     * Delete all data for this index
     *
     * @param index of data to clear
     */
    private void clearArrays(int index) {
        sxId[index] = 0;
        done[index] = false;
        xml[index] = null;
        staff[index] = -1;
        startEntryMetrics[index] = null;
        endEntryMetrics[index] = null;
        startEntry[index] = null;
        endEntry[index] = null;
        startNote[index] = null;
        endNote[index] = null;
        startMidi[index] = 0;
        endMidi[index] = 0;
    }

    /**
     * Drop unused entry-based shapes that start and end by this measure, removing any XML written for them.
     *
     * @param measure number to check
     */
    private void clearDanglingEntryShapes(short measure) {
        try {
            for (int i = 0; i < size; i++)
                if (!done[i] && sxId[i] > 0 && entryBased[i]) { //Have a shape we didn't use?
                    SmartShape sx = new SmartShape(fx, version);
                    boolean ok = sx.load(sxId[i]);
                    // The shape must both start and end by this measure. A failed load leaves the
                    // slot untouched. The stored XML must still have a parent, or removeChild's
                    // null parent surfaces as DoletRuntimeException.
                    if (ok && sx.getStartMeas() <= measure && sx.getEndMeas() <= measure) { //Finished and never used?
                        if (xml[i] != null)
                            xml[i].getParentNode().removeChild(xml[i]);
                        clearArrays(i);
                    }
                }
        } catch (Exception xx) {
            throw new DoletRuntimeException(xx, "NoteOutputShapes clearDanglingEntryShapes");
        }
    }

    /**
     * Clear all data for shapes that are done, freeing their slots.
     */
    @Override
	public void clearIDs() {
        try {
            for (int i = 0; i < size; i++)
                if (done[i]) //Have seen this shape?
                    clearArrays(i); //If so, free it now
        } catch (Exception xx) {
            throw new DoletRuntimeException(xx, "NoteOutputShapes clearIDs");
        }
    }

    /**
     * We have returned to the end of a measure. If any dangling shapes were dropped during it,
     * that's ok but we shouldn't use the same ID for them in a later measure.
     *
     * @param measure last completed
     */
    @Override
	public void clearEndOfMeasure(short measure) {
        // The two calls touch disjoint slots: clearIDs frees done ones, and the dangling check
        // skips done and zero-ID ones. So swapping them gives the same result.
        clearIDs();
        clearDanglingEntryShapes(measure);
    }

    /**
     * Find the index for this shape
     *
     * @param sxId  Finale reference number
     * @param staff staff index to which this shape belongs
     * @return -1 or the index of this shape in the shapes array
     */
    @Override
	public int getShapeIndex(short sxId, int staff) {
        try {
			int checkStaff = staff;
            int number = -1;
            final int size = this.size;
			for (int i = 0; i < size; ++i)
                if (this.sxId[i] == sxId) {
                    // Any lookup counts as use, so the next clearIDs frees this slot.
                    done[i] = true;
					// A match on ID alone is enough. A different staff does not stop this index
					// from being returned.
					if (this.staff[i] != checkStaff) //Verify that it matches our staff
						checkStaff = -1; //If not, that's ok.
					number = i;
                    break;
                }
			// The first slot in index order that is free, or done on the same staff, is wiped and
			// taken. If none qualifies, -1 is returned and the shape gets no slot.
			if (number < 0) //Not found: look for a blank slot or a done one from the same staff to reuse.
				for (int i = 0; i < size; ++i)
					if (this.sxId[i] == 0 || (done[i] && this.staff[i] == checkStaff)) {
						clearArrays(i);
						this.sxId[i] = sxId;
						this.staff[i] = checkStaff;
						number = i;
						break;
					}
            return number;
        } catch (Exception xx) {
            throw new DoletRuntimeException(xx, "NoteOutputShapes getShapeIndex");
        }
    }

    /**
     * Mark which of several shapes we are using with this index
     *
     * @param shape a new Element representing a shape in a file
     * @param shapeIndex index of the shape in our list
     * @param addOne if true add 1 to get shape number
      */
    @Override
	public void loadShapeNumber(Element shape, int shapeIndex, boolean addOne) {
        try {
			// Index 0 gives number 1, written only when addOne is set. Index 2 gives "3". A -1
			// index gives 0, and no attribute is written.
			final int number = shapeIndex + 1; //Zero if no index was found, so...
            if (number > 1 || (number == 1 && addOne)) //Add one-based number when needed
            	shape.setAttribute("number", Integer.toString(number));
        } catch (Exception xx) {
            throw new DoletRuntimeException(xx, "NoteOutputShapes loadShapeIndex");
        }
    }

    /**
	 * Add the MusicXML bend data we use for Finale bend shapes.
	 * Requires both the start note and end note of the bend.
	 *
	 * @param shape The shape element we are building.
	 * @param index The index we found for the start note
	 * @param stopping If true, we are creating the stop-bend record at the end note.
     */
	public void addBendData(Element shape, int index, boolean stopping) {
        try {
			// done is set only by getShapeIndex, so a bend whose ID was never looked up is
			// skipped.
			if (!done[index]) //A valid bend has matching start and end notes.
				return;		  //If we don't, skip.
			// A zero pitch counts as missing. The partial element is removed, so xml[index] must
			// have a parent if set.
			if (startEntry[index] == null || endEntry[index] == null ||
					startMidi[index] == 0 || endMidi[index] == 0) { //To go further, we must have note pair.
				if (xml[index] != null)
					xml[index].getParentNode().removeChild(xml[index]); //If we can't, drop any partial element
				return;
			}
			//Now we know we are doing an actual bend shape, because we have matching notes.
			final int alterValue = endMidi[index] - startMidi[index];
			final Document doc = shape.getOwnerDocument();
			final Element bendAlter = DomTools.createTextElement(doc, "bend-alter", alterValue); //Load amount
			// When stopping, xml[index] must hold the element from the start call. The bend data
			// is added to that element, not to the new shape.
			if (stopping) //If at end note, finish current note
				xml[index].appendChild(bendAlter); //Close bend opened previously
			else
				shape.appendChild(bendAlter); //Finish first note
			if (alterValue < 0) {
				final Element release = doc.createElement("release");
				if (stopping) //If ending, must add on bend end
					xml[index].appendChild(release); //Add element to close bend from previous call
				else
					shape.appendChild(release); //Add immediate if this is a brand-new bend
			}
		} catch (Exception xx) {
            throw new DoletRuntimeException(xx, "NoteOutputShapes addBendData");
        }
    }

}
