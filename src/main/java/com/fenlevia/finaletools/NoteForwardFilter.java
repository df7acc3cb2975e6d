package com.fenlevia.finaletools;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * This class is an implementation of the Document Object Model (DOM) <code>NodeFilter</code>
 * interface. The filter can select <code>&lt;note&gt;</code> and <code>&lt;forward&gt;</code>
 * nodes based on the value of sub-nodes like <code>&lt;voice&gt;</code> and <code>&lt;staff&gt;</code>.
 * After running, the count member contains
 * the number of nodes selected. The filter can be reused (call {@link #reset() reset} to clear the node count again).
 */
final class NoteForwardFilter implements NodeFilter {
	/**
	 * Zero disables the voice test; getFirstWithValue only runs when voice is positive.
	 */
	private short voice = 0;
	private short staff = 0;
	private int count = 0;
	private boolean excludeDefaultRests = false;
	private boolean noStaff = false;

	/**
	 * Construct an empty instance (include all voices and staves)
	 */
	NoteForwardFilter() {
	}

	/**
	 * Set the voice member of this instance.
	 * @param voice  voice to check (1-4) or 0 to ignore voice
	 */
	NoteForwardFilter(short voice) {
		this.voice = voice;
	}

	/**
	 * Set the voice and staff members of this instance.
	 * @param voice voice to check (1-4) or 0 to ignore voice
	 * @param staff check for voice in this staff or 0 for any staff
	 */
	NoteForwardFilter(short voice, short staff) {
		this.voice = voice;
		this.staff = staff;
	}

	/**
	 * Set the staff and default rests members of this instance.
	 * @param staff check for voice in this staff or 0 for any staff
	 * @param excludeDefaultRests If true, skip any measure rest that isn't explicitly specified
	 */
	NoteForwardFilter(short staff, boolean excludeDefaultRests) {
		this.staff = staff;
		this.excludeDefaultRests = excludeDefaultRests;
	}

	/**
	 * @return true if this filter will exclude default rests
	 */
	boolean isExcludeDefaultRests() {
		return excludeDefaultRests;
	}

	/**
	 * Set whether this filter will exclude default rests
	 * @param excludeDefaultRests true to ignore measure rests not explicitly set
	 */
	void setExcludeDefaultRests(boolean excludeDefaultRests) {
		this.excludeDefaultRests = excludeDefaultRests;
	}

	/**
	 * @return true is this will consider notes that have no staff number
	 */
	boolean isNoStaff() {
		return noStaff;
	}

	/**
	 * Set whether this filter will consider notes that have no staff number
	 * @param noStaff true to consider notes with no staff
	 */
	void setNoStaff(boolean noStaff) {
		this.noStaff = noStaff;
	}

	/**
	 * @return target staff number or zero if any staff matches
	 */
	short getStaff() {
		return staff;
	}

	/**
	 * Set the target staff value
	 * @param staff staff number or zero to match any staff number
	 */
	void setStaff(short staff) {
		this.staff = staff;
	}

	/**
	 * @return target voice number or zero if any voice matches
	 */
	short getVoice() {
		return voice;
	}

	/**
	 * Set the target voice value
	 * @param voice voice value 1, 2, 3, or 4, or 0 to match any voice
	 */
	void setVoice(short voice) {
		this.voice = voice;
	}

	/**
	 * @return accumulated number of matching voice and/or staff values.
	 */
	int getCount() {
		return count;
	}

	/**
	 * Examine a node and determine if it is a &lt;note&gt; and/or &lt;forward&gt; with the requested voice and staff values.
	 * If so, accept it. If voice or staff number are zero or empty, consider them to match any value of voice or staff.
	 * @param n node to check. Must be an Element.
	 * @return NodeFilter.FILTER_ACCEPT if node matches voice and staff; NodeFilter.FILTER_REJECT otherwise
	 */
	@Override
	public short acceptNode(Node n) {
		// The cast assumes every node handed to the filter is an Element. A text or comment node
		// would throw ClassCastException instead of being rejected.
		Element e = (Element) n;
		if (!e.getTagName().equals("note") && !e.getTagName().equals("forward"))
			return FILTER_REJECT;
		if (voice > 0) {
			Element xmlVoice = DomTools.getFirstWithValue(e, "voice", voice);
			if (xmlVoice == null)
				return FILTER_REJECT;
		}
		if (staff > 0) {
			Element xmlStaff = DomTools.getFirstWithValue(e, "staff", staff);
			if (xmlStaff == null) {
				// noStaff only matters when a staff is requested. It lets through notes with no
				// staff element at all, never notes in another staff.
				if (!noStaff)                              // We have a staff specified, but that staff doesn't contain it.
					return FILTER_REJECT;                  // Fail if we aren't allowed to consider staffless notes.
														   // But, if we are allowed to, make sure this is truly a staffless note, actually in *no* staff.
				xmlStaff = DomTools.getFirstOfAll(e, "staff");
				if (xmlStaff != null)                      // If it is in a different staff,
					return FILTER_REJECT;                  // It may not be counted.
			}
		}
		if (excludeDefaultRests) {              // If need to ignore default rests,
			Element r = DomTools.getFirstOfAll(e, "rest");
			if (r != null) {										// If this node has a rest,
				boolean measureRest = r.getAttribute("measure").equals("yes");	// Get measure rest flag
				// A measure attribute of any value other than "yes" means an ordinary rest. Only
				// when the attribute is absent does a missing type element mark a measure rest.
				if (!measureRest && !r.hasAttribute("measure"))		// (if no measure attribute, check for type)
				{
				    Element type = DomTools.getFirstOfAll(e, "type");
					measureRest = type == null;
				}
				if (measureRest) {      // and it is a measure rest,
					Element notations = DomTools.getFirstOfAll(e, "notations");
					// A measure rest that carries notations is kept and counted even when default
					// rests are excluded.
					if (notations == null)				// but not annotated,
						return FILTER_REJECT;			// Reject it.
				}
			}
		}
		// count grows only on accept and is never cleared here. Call reset between traversals, or
		// counts from earlier passes add up.
		count++;
		return FILTER_ACCEPT;
	}

	/**
	 * Clear the count member to zero without changing the voice and staff filter values.
	 */
	public void reset() {
		count = 0;
	}
}
