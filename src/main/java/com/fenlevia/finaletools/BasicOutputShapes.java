package com.fenlevia.finaletools;

import java.util.Arrays;

import org.w3c.dom.Element;

/**	Arrays tracking Finale output shapes by index.
	This class also maintains an array of xml Elements.*/
final class BasicOutputShapes implements OutputShapes {
	
	private final short[] sxId;
	private final boolean[] done;
	private final Element[] xml;
	private final int[] staff;
	/**	Whether the shape at each index is entry based.  Entry based shapes
	    that end by the current measure are removed at the end of the measure.*/
	private final boolean[] entryBased;
	private final Version version;
	private final Pdk fx;
	
	/**	Length of the arrays.  Keep it private.*/
	private final int size;
	
	/**	Allocates the arrays with no shapes and all staves unset.*/
	BasicOutputShapes(Pdk fx, int size, boolean entryBased, Version version) {
		this.fx = fx;
		this.size = size;
		this.version = version;
		this.entryBased = new boolean[size];
		sxId = new short[size];
		done = new boolean[size];
		xml = new Element[size];
		staff = new int[size];
		// -1 marks a slot with no staff. A free slot also has an sxId of 0.
		Arrays.fill(staff, -1);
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
	
	private void clearArrays(int index) {
		sxId[index] = 0;
		done[index] = false;
		xml[index] = null;
		staff[index] = -1;
	}
	
	/**	Clear any sxId entries which define shapes only through this measure and are no longer used.*/
	private void clearDanglingEntryShapes(short measure) {
		try {
			for (int i = 0; i < size; i++) {
				// Only slots still in use are checked: not done, with a real id, and entry based.
				if (done[i] == false && sxId[i] > 0 && entryBased[i]) {
					SmartShape sx = new SmartShape(fx, version);
					boolean ok = sx.load(sxId[i]);
					if (ok && sx.getStartMeas() <= measure && sx.getEndMeas() <= measure) {
						// Removing the element from its parent also drops it from the XML output,
						// so it must already be attached there.
						if (xml[i] != null) xml[i].getParentNode().removeChild(xml[i]);
						clearArrays(i);
					}
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "BasicOutputShapes clearDanglingEntryShapes");
		}
	}
	
	/**	Clear every entry marked done.*/
	@Override
	public void clearIDs() {
		try {
			for (int i = 0; i < size; i++) {
				if (done[i]) clearArrays(i);
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "BasicOutputShapes clearIDs");
		}
	}
	
	/**	At the end of a measure, we do two things:
	<ul><li>call clearIDs to prepare for the next measure</li>
	<li>call clearDanglingEntryShapes to remove entry based shapes that
	end by this measure.</li></ul>*/
	@Override
	public void clearEndOfMeasure(short measure) {
		// The order matters. Slots marked done are freed first, and only the remaining entry-based
		// slots are then checked for shapes that have ended.
		clearIDs();
		clearDanglingEntryShapes(measure);
	}
	
	/**	Return the shape index to use.  If there is one already with a
		matching sxId, mark it done and return it.  Otherwise take a free
	slot, or a done slot on the same staff if recycling is allowed.
	Returns a zero-based index, or -1 if no slot is available.*/
	public int getShapeIndex(short sxId, int staff, boolean allowRecycle) {
		try {
			int number = -1;
			// Set Done flag and check for prior index with this id.
			int checkStaff = staff;
			for (int i = 0; i < size; i++) {
				// The first match wins. Because 0 marks a free slot, looking up id 0 returns the
				// first free slot and marks it done.
				if (this.sxId[i] == sxId) {
					done[i] = true;
					if (this.staff[i] != checkStaff) checkStaff = -1;
					number = i;
					break;
				}
			}
			if (number < 0) {
				// This shape is not yet in use; take a free or recyclable slot.
				for (int i = 0; i < size; i++) {
					// A done slot is reused only for the same staff. Reuse first wipes its old XML
					// element and flags.
					if (this.sxId[i] == 0 || (allowRecycle && done[i] && this.staff[i] == checkStaff)) {
						clearArrays(i);
						this.sxId[i] = sxId;
						this.staff[i] = checkStaff;
						number = i;
						break;
					}
				}
			}
			// Returns -1 when every slot is in use and none can be recycled.
			return number;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "BasicOutputShapes getShapeIndex");
		}
	}
	
	/**	Return the shape index to use, allowing recycling of done slots.
	@see #getShapeIndex(short, int, boolean)*/
	@Override
	public int getShapeIndex(short sxId, int staff) {
		return getShapeIndex(sxId, staff, true);
	}
	
	/**	Load the shape number, counting from 1.
	Number 1 is only written when addOne is set.*/
	@Override
	public void loadShapeNumber(Element shape, int shapeIndex, boolean addOne) {
		try {
			int number = shapeIndex + 1;
			// For example, index 2 writes "3", and index 0 writes "1" only when addOne is set.
			// Index -1 gives 0, so nothing is written.
			if (number > 1 || (number == 1 && addOne)) shape.setAttribute("number", Integer.toString(number));
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "BasicOutputShapes loadShapeIndex");
		}
	}
	
	/**	Whether a non-zero shape ID is held in any slot.*/
	boolean isShapePresent(short sxId) {
		try {
			for (short thisSxId : this.sxId) {
				// An sxId of 0 is never reported present because it marks a free slot.
				if (thisSxId == sxId && sxId > 0) return true;
			}
			return false;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "BasicOutputShapes isShapePresent");
		}
	}
	
}
