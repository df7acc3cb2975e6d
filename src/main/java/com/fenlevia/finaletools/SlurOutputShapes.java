package com.fenlevia.finaletools;

import java.util.Arrays;

import org.w3c.dom.Element;

/**	Arrays tracking the slurs being output, by index. Like BasicOutputShapes, but a slot's
	entry-based flag can change once the slur is placed (measure-attached slurs are not
	entry based), and the slur's curve adjustments can be written as formatting.*/
final class SlurOutputShapes {

	private final short[] sxId;
	private final boolean[] done;
	private final Element[] xml;
	private final int[] staff;
	/**	Whether the shape at each index is entry based.  Entry based shapes
	    that end by the current measure are removed at the end of the measure.*/
	private final boolean[] entryBased;
	/**	Value a cleared slot takes back for entryBased.*/
	private final boolean defaultEntryBased;
	private final Version version;
	private final Pdk fx;

	/**	Length of the arrays.*/
	private final int size;

	/**	Allocates the arrays with no shapes and all staves unset.*/
	SlurOutputShapes(Pdk fx, int size, boolean entryBased, Version version) {
		this.fx = fx;
		this.size = size;
		this.version = version;
		this.defaultEntryBased = entryBased;
		this.entryBased = new boolean[size];
		sxId = new short[size];
		done = new boolean[size];
		xml = new Element[size];
		staff = new int[size];
		// -1 marks a slot with no staff. A free slot also has an sxId of 0.
		Arrays.fill(staff, -1);
		Arrays.fill(this.entryBased, entryBased);
	}

	boolean isDone(int index) {
		return done[index];
	}

	void setXml(int index, Element xml) {
		this.xml[index] = xml;
	}

	void setEntryBased(int index, boolean entryBased) {
		this.entryBased[index] = entryBased;
	}

	private void clearArrays(int index) {
		sxId[index] = 0;
		done[index] = false;
		xml[index] = null;
		staff[index] = -1;
		entryBased[index] = defaultEntryBased;
	}

	/**	Clear any sxId entries which define slurs only through this measure and are no longer used.*/
	private void clearDanglingEntryShapes(short measure) {
		try {
			for (int i = 0; i < size; i++) {
				if (!done[i] && sxId[i] > 0 && entryBased[i]) {
					SmartShape sx = new SmartShape(fx, version);
					boolean ok = sx.load(sxId[i]);
					if (ok && sx.getStartMeas() <= measure && sx.getEndMeas() <= measure) {
						// The start of a slur whose stop was never written is dropped from the
						// output.
						if (xml[i] != null && xml[i].getParentNode() != null) xml[i].getParentNode().removeChild(xml[i]);
						clearArrays(i);
					}
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "SlurOutputShapes clearDanglingEntryShapes");
		}
	}

	/**	Clear every entry marked done.*/
	private void clearIDs() {
		try {
			for (int i = 0; i < size; i++) {
				if (done[i]) clearArrays(i);
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "SlurOutputShapes clearIDs");
		}
	}

	/**	At the end of a measure, free the slots marked done, then the entry based slurs that end by
	this measure.*/
	void clearEndOfMeasure(short measure) {
		clearIDs();
		clearDanglingEntryShapes(measure);
	}

	/**	Return the slur index to use.  If there is one already with a matching sxId, mark it done
	and return it.  Otherwise take a free slot, or a done slot on the same staff if recycling is
	allowed. Returns a zero-based index, or -1 if no slot is available.*/
	int getShapeIndex(short sxId, int staff, boolean allowRecycle) {
		try {
			int number = -1;
			int checkStaff = staff;
			for (int i = 0; i < size; i++) {
				if (this.sxId[i] == sxId) {
					done[i] = true;
					if (this.staff[i] != checkStaff) checkStaff = -1;
					number = i;
					break;
				}
			}
			if (number < 0) {
				for (int i = 0; i < size; i++) {
					if (this.sxId[i] == 0 || (allowRecycle && done[i] && this.staff[i] == checkStaff)) {
						clearArrays(i);
						this.sxId[i] = sxId;
						this.staff[i] = checkStaff;
						number = i;
						break;
					}
				}
			}
			return number;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "SlurOutputShapes getShapeIndex");
		}
	}

	/**	Load the slur number, counting from 1. Number 1 is only written when addOne is set;
	index -1 writes nothing.*/
	void loadShapeNumber(Element shape, int shapeIndex, boolean addOne) {
		try {
			int number = shapeIndex + 1;
			if (number > 1 || (number == 1 && addOne)) shape.setAttribute("number", Integer.toString(number));
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "SlurOutputShapes loadShapeNumber");
		}
	}

	/**	Whether a non-zero slur ID is held in any slot.*/
	boolean isShapePresent(short sxId) {
		for (short thisSxId : this.sxId) {
			if (thisSxId == sxId && sxId > 0) return true;
		}
		return false;
	}

	/**	Writes the slur's curve adjustment: at the start the orientation and the first control
	point offset, at the stop the second control point offset. A slur without a slot (index -1)
	or without an adjustment gets nothing.*/
	void addFormatting(Element slur, SmartShape sx, int shapeIndex, boolean stopping) {
		try {
			if (shapeIndex < 0) return;
			SsCtlPtAdj adj = stopping ? sx.getEndTermSeg().getCtlPtAdj() : sx.getStartTermSeg().getCtlPtAdj();
			if (!adj.isOn()) {
				adj = sx.getFullCtlPtAdj();
				if (!adj.isOn()) return;
			}
			// Offsets of 0 are not written.
			if (stopping) {
				if (adj.getX2offset() != 0) DomTools.addBezierX(slur, adj.getX2offset());
				if (adj.getY2offset() != 0) DomTools.addBezierY(slur, adj.getY2offset());
			} else {
				short dirContext = adj.getDirContext();
				if (dirContext == SsDirContext.OVER) slur.setAttribute("orientation", "over");
				else if (dirContext == SsDirContext.UNDER) slur.setAttribute("orientation", "under");
				if (adj.getX1offset() != 0) DomTools.addBezierX(slur, adj.getX1offset());
				if (adj.getY1offset() != 0) DomTools.addBezierY(slur, adj.getY1offset());
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "SlurOutputShapes addFormatting");
		}
	}
}
