/*
 * Holds one clef detail record made of a flag word, a clef value, a clef percent and one frame
 * slot per layer. It expands the clef data into three parallel lists of Clef, edu position and
 * ClefMode, walked by the clefIndex cursor. Each create, load, previous and next call first
 * empties those lists, and later reads rebuild them on demand through setClefLists. The rebuild
 * reads either a ClefElement chain keyed by the clef field or a single entry taken from the clef
 * field itself. findClef then maps a duration to one of the entries.
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;

final class Gfhold extends DetailNoInci
{
	enum ClefMode {NORMAL, HIDE, FORCE}
	/**
	 * The mode field of the flag word spans two bits: CLEF_MODE covers both HIDE_CLEF (0x0010) and
	 * FORCE_CLEF (0x0020), and getClefMode reads them together.
	 */
	private interface Flags
	{
		short CLEF_AFTER_BARLINE = 1;		// 0x0001
		short CLEF_LIST = 1024;				// 0x0400
		short MIRROR_FRAME = 64;			// 0x0040
		short FORCE_CLEF = 32;				// 0x0020
		short HIDE_CLEF = 16;				// 0x0010
		short CLEF_MODE = (0x0030);			//	mask: 0x0010|0x0020
	}
	private short clef;
	private short flag;
	private short clefPercent;
	private final short frames[];
	private int maxLayers;
	private transient int clefMax;
	private final ArrayList<Clef> clefs;
	private final ArrayList<Integer> clefEdus;
	private final ArrayList<ClefMode> clefModes;
	private boolean firstClefAfterBarline;
	private transient int clefIndex;
	private final Pdk fx;
	private transient boolean clefListsSet;
	private transient boolean clefLoaded;
	Gfhold(final Pdk fx, final Version version)
	{
		super(fx, Extag.DT_GFHOLD, version);
		clef = 0;
		flag = 0;
		clefPercent = 0;
		maxLayers = 0;
		this.clefs = new ArrayList<Clef>();
		this.clefEdus = new ArrayList<Integer>();
		this.clefModes = new ArrayList<ClefMode>();
		firstClefAfterBarline = false;
		clefMax = 0;
		clefIndex = 0;
		this.fx = fx;
		clefListsSet = false;
		clefLoaded = false;
		maxLayers = fx.getMaxLayers();
		frames = new short[maxLayers];
		for (int i=0; i<maxLayers; i++)
			frames[i] = 0;
	}
	/**
	 * Sets a bit with OR and clears it with AND of the complement, leaving other bits alone; for
	 * flag 0x0411, clearing 0x0010 gives 0x0401.
	 */
	private void setFlagBit(final short bit, final boolean value)
	{
		if (value)
			flag |= bit;
		else
			flag &= ~bit;
	}
	short getClef()
	{
		return clef;
	}
	void setClef(final short clef)
	{
		this.clef = clef;
	}
	short getFlag()
	{
		return flag;
	}
	void setFlag(final short flag)
	{
		this.flag = flag;
	}
	short getClefPercent()
	{
		return clefPercent;
	}
	void setClefPercent(final short clefPercent)
	{
		this.clefPercent = clefPercent;
	}
	/**
	 * Reads the slot as unsigned: a negative short is masked with 0xffff, so -1 returns 65535,
	 * while getRawFrame keeps the sign. The index must be below the layer count fixed at
	 * construction.
	 */
	int getFrame(final int index)
	{
		if (frames[index] < 0)
			return frames[index] & 0xffff;
		return frames[index];
	}
	short getRawFrame(final int index)
	{
		return frames[index];
	}
	void setFrame(final int index, final short frame)
	{
		frames[index] = frame;
	}
	boolean isClefAfterBarline()
	{
		return (flag & Flags.CLEF_AFTER_BARLINE) != 0;
	}
	void setClefAfterBarline(final boolean value)
	{
		setFlagBit(Flags.CLEF_AFTER_BARLINE, value);
	}
	boolean isClefList()
	{
		return (flag & Flags.CLEF_LIST) != 0;
	}
	void setClefList(final boolean value)
	{
		setFlagBit(Flags.CLEF_LIST, value);
	}
	/**
	 * If both mode bits are set (0x0030), the default branch reports NORMAL. setClefMode never
	 * writes that combination, because every case clears at least one of the two bits.
	 */
	ClefMode getClefMode()
	{
		final ClefMode clefMode;	// 0x0010  0x0020
		switch (flag & Flags.CLEF_MODE)
		{
			case 0:		clefMode = ClefMode.NORMAL; break;
			case 16:	clefMode = ClefMode.HIDE; break;
			case 32:	clefMode = ClefMode.FORCE; break;
			default:	clefMode = ClefMode.NORMAL; break;
		}
		return clefMode;
	}
	@SuppressWarnings("incomplete-switch")
	void setClefMode(final ClefMode clefMode)
	{
		switch (clefMode)
		{
			case NORMAL:
				setFlagBit(Flags.FORCE_CLEF, false);
				setFlagBit(Flags.HIDE_CLEF, false);
				break;
			case HIDE:
				setFlagBit(Flags.FORCE_CLEF, false);
				setFlagBit(Flags.HIDE_CLEF, true);
				break;
			case FORCE:
				setFlagBit(Flags.FORCE_CLEF, true);
				setFlagBit(Flags.HIDE_CLEF, false);
				break;
		}
	}
	/**
	 * Past the end of the list this returns -1 rather than throwing, whereas the indexed overload
	 * below has no guard and throws IndexOutOfBoundsException.
	 */
	int getClefEdus()
	{	// return the edu position of the clef
		if (clefLoaded && !clefListsSet)
			setClefLists();
		if (clefIndex < clefMax)
			return clefEdus.get(clefIndex);
		return -1;
	}
	int getClefEdus(int index)
	{	// return the edu position of the clef
		if (clefLoaded && !clefListsSet)
			setClefLists();
		return clefEdus.get(index);
	}
	ClefMode getClefModes()
	{
		if (clefLoaded && !clefListsSet)
			setClefLists();
		if (clefIndex < clefMax)
			return clefModes.get(clefIndex);
		return ClefMode.NORMAL;
	}
	ClefMode getClefModes(int index)
	{
		if (clefLoaded && !clefListsSet)
			setClefLists();
		return clefModes.get(index);
	}
	/**
	 * Does not trigger a rebuild, so it reflects the last setClefLists run; call a list getter or
	 * getClefMax first after a load.
	 */
	boolean isFirstClefAfterBarline()
	{
		return firstClefAfterBarline;
	}
	/**
	 * Unlike the other getters, this one rebuilds even when clefLoaded is false, as after create,
	 * using the clef and flag fields as they currently stand.
	 */
	int getClefMax()
	{
		if (!clefListsSet)
			setClefLists();
		return clefMax;
	}
	Clef getClefs()
	{
		if (clefLoaded && !clefListsSet)
			setClefLists();
		if (clefIndex < clefMax)
			return clefs.get(clefIndex);
		return null;
	}
	Clef getClefs(int index)
	{
		if (clefLoaded && !clefListsSet)
			setClefLists();
		return clefs.get(index);
	}
	int getClefIndex()
	{
		return clefIndex;
	}
	void setClefIndex(final int clefIndex)
	{
		this.clefIndex = clefIndex;
	}
	boolean isMoreClefs()
	{
		if (clefLoaded && !clefListsSet)
			setClefLists();
		return clefIndex < clefMax;
	}
	@Override
	final boolean create(final short newCmper1, final short newCmper2, final short newInci)
	{
		// The lists are cleared before delegating, so they end up empty even if super.create
		// fails; create marks the data as not loaded.
		resetClefList(false);
		return super.create(newCmper1, newCmper2, newInci);
	}
	@Override
	final boolean load(final short newCmper1, final short newCmper2, final short newInci)
	{
		resetClefList(true);
		return super.load(newCmper1, newCmper2, newInci);
	}
	@Override
	final boolean previous(final short newCmper1, final short newCmper2, final short newInci)
	{
		resetClefList(true);
		return super.previous(newCmper1, newCmper2, newInci);
	}
	@Override
	final boolean next(final short newCmper1, final short newCmper2, final short newInci)
	{
		resetClefList(true);
		return super.next(newCmper1, newCmper2, newInci);
	}
	@Override
	final boolean create(final short newCmper1, final short newCmper2)
	{
		return create(newCmper1, newCmper2, (short) 0);
	}
	@Override
	final boolean load(final short newCmper1, final short newCmper2)
	{
		return load(newCmper1, newCmper2, (short) 0);
	}
	@Override
	final boolean previous(final short newCmper1, final short newCmper2)
	{
		return previous(newCmper1, newCmper2, (short) 0);
	}
	@Override
	final boolean next(final short newCmper1, final short newCmper2)
	{
		return next(newCmper1, newCmper2, (short) 0);
	}
	private void resetClefList(final boolean loaded)
	{
		clefListsSet = false;
		clefLoaded = loaded;
		clefs.clear();
		clefEdus.clear();
		clefModes.clear();
		clefMax = 0;
		clefIndex = 0;
	}
	private void setClefLists()
	{
		try
		{	// get arrays of all clef types in this gfhold
			clefs.clear();
			clefEdus.clear();
			clefModes.clear();
			clefMax = 0;
			clefIndex = 0;
			final ClefElement ce;
			if (isClefList())
			{
				short inci = 0;
				ce = new ClefElement(fx);
				while (true)
				{
					final boolean ok = ce.load(clef, inci);
					if (!ok)
						break;
					clefs.add(new Clef(fx, getVersion(), ce.getClef()));
					clefEdus.add((int) ce.getXEduPos());
					clefModes.add(ce.getClefMode());
					if (inci == 0)
						firstClefAfterBarline = ce.isAfterBarline();
					// inci is raised before clefMax is copied, so three successful loads leave
					// clefMax at 3. If the first load fails, clefMax stays 0 and
					// firstClefAfterBarline keeps its earlier value.
					inci++;
					clefMax = inci;
				}
			}
			else
			{
				clefMax = 1;
				clefs.add(new Clef(fx, getVersion(), clef));
				clefEdus.add(0);
				clefModes.add(getClefMode());
				firstClefAfterBarline = isClefAfterBarline();
			}
			clefListsSet = true;
		}
		catch (final Exception e)
		{
			throw new DoletRuntimeException(e, "Gfhold setClefLists");
		}
	}
	/**
	 * Does not rebuild the lists. With one entry it returns that entry for any duration; otherwise
	 * it scans backward for the first edu at or below the duration, so edus 0, 512 and 1024 with
	 * duration 700 give index 1. If the duration is below every edu, or the list is empty, it
	 * returns null.
	 */
	Clef findClef(final int duration)
	{
		if (clefMax == 1)
			return clefs.get(0);
		for (int i= clefMax - 1; i>= 0; i--)
			if (duration >= clefEdus.get(i))
				return clefs.get(i);
		return null;
	}
}
