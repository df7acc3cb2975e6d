package com.fenlevia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** TMPO record */
class Tempo extends Other
{
	/** all-purpose interface */
	interface Flags
	{
		/** bit settings in {@link #flag} */
		short ABSOLUTE = 0x00, RELATIVE = 0x01, RESERVED_FOR_HP = 0x02;
	}
	
	/** sound duration */
	private int eldur = 0;
	
	/** the tempo ratio if !isRelative (times 65536); the percent if isRelative (times 100) */
	private int ratio = 0;
	
	/** the unit the ratio is measured in (unused if isRelative) */
	private short unit = 0;
	
	/** see {@link Flags} */
	private short flag = 0;
	
	/** the standard Finale name, used for the playback to determine whether a new one is needed */
	private String playbackName = "";
	
	/** set the bit in this.flag */
	private void setFlagBit(short bit, boolean value)
	{
		// The bit is OR-ed in or masked out, so all other bits of flag keep their values.
		if (value)
			flag |= bit;
		else
			flag &= ~bit;
	}
	
	/** create an empty not-yet-saved Tempo.
	 * @param fx the finale environment */
	Tempo(Pdk fx)
	{
		super(fx, Extag.OT_TEMPO);
	}
	
	/** @return {@link #eldur} */
	int getEldur()
	{
		return eldur;
	}
	
	/** set {@link #eldur}.
	 * @param eldur {@link #eldur} */
	void setEldur(int eldur)
	{
		this.eldur = eldur;
	}
	
	/** @return {@link #ratio} */
	int getRatio()
	{
		return ratio;
	}
	
	/** set {@link #ratio}.
	 * @param ratio {@link #ratio} */
	void setRatio(int ratio)
	{
		this.ratio = ratio;
	}
	
	/** @return {@link #unit} */
	short getUnit()
	{
		return unit;
	}
	
	/** set {@link #unit}.
	 * @param unit {@link #unit} */
	void setUnit(short unit)
	{
		this.unit = unit;
	}
	
	/** @return {@link #flag} */
	short getFlag()
	{
		return flag;
	}
	
	/** set {@link #flag}.
	 * @param flag {@link #flag} */
	void setFlag(short flag)
	{
		this.flag = flag;
	}
	
	/** @return true if the "isRelative" bit is set in {@link #flag} */
	boolean isRelative()
	{
		return (flag & Flags.RELATIVE) != 0;
	}
	
	/** set the "isRelative" bit in {@link #flag} */
	void setRelative(boolean value)
	{
		setFlagBit(Flags.RELATIVE, value);
	}
	
	/** @return true if the "isReservedForHP" bit is set. */
	boolean isReservedForHP()
	{
		return (flag & Flags.RESERVED_FOR_HP) != 0;
	}
	
	/** set the "isReservedForHP" bit */
	void setReservedForHP(boolean value)
	{
		setFlagBit(Flags.RESERVED_FOR_HP, value);
	}
	
	/** @return the standard Finale name, used for the playback to determine whether a new one is needed */
	final String getPlaybackName()
	{
		return playbackName;
	}
	
	/** @return the beats-per-minute
	 * @param oldBpm beats-per-minute from a previous context, to be used for relative tempos */
	int getBpm(int oldBpm)
	{
		try
		{
			double tempBpm = 0;
			if (isRelative())
			{
				// The ratio is a percent of the previous tempo. For example, ratio 150 with oldBpm
				// 80 gives 120.
				tempBpm = ((ratio * oldBpm) / 100.0);
			}
			else
			{
				// The ratio is fixed point with 16 fraction bits. For example, ratio 131072 with
				// unit 1024 gives 131072*1024*60/1024/65536 = 120.
				tempBpm = ((ratio * unit * 60.0) / 1024.0);
				tempBpm /= 65536.0;
			}
			// The result is rounded to the nearest whole beat, so 119.6 becomes 120.
			return (int)Math.round(tempBpm);
		}
		catch (Exception e)
		{
			// Any failure is rethrown with the method name added for context.
			throw new DoletRuntimeException(e, "Tempo getBpm");
		}
	}

	/** set the tempo as an absolute (not relative) tempo
	 * @param bpm the beats-per-minute
	 */
	void setBpm(int bpm)
	{
		try
		{
			// A unit that is zero or negative is replaced by 1000, so the division by unit below
			// is never by zero.
			if (unit <= 0)
				unit = 1000;
			setRelative(false);
			double tempRatio = (bpm * 1024.0) / 60.0; // scale to evpus-per-minute ("unit")
			// This is the inverse of getBpm. For example, bpm 120 with unit 1024 gives 2048, and
			// then 2048*65536/1024 = 131072.
			tempRatio = (tempRatio * 65536.0) / unit;
			ratio = (int)(Math.round(tempRatio));
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "Tempo setBpm");
		}
	}
	
	/** @return the &lt;sound&gt; for this tempo for playbackXML, or null if the tempo is not positive.
	 * Sets {@link #playbackName} with the standard Finale name.
	 * @param oldTempo the previous tempo value for relative tempos
	 * @param doc the doc to create the Element in. */
	Element createPlayback(Document doc, int oldTempo)
	{
		try
		{
			// This is reset first, so a tempo that is not positive leaves no playback name from an
			// earlier call.
			playbackName = "";
			Element sound = null;
			int bpm = getBpm(oldTempo);
			if (bpm > 0)
			{
				sound = doc.createElement("sound");
				sound.setAttribute("tempo", Integer.toString(bpm));
				playbackName = "tempo-" + bpm;
			}
			return sound;
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "Tempo createPlayback");
		}
	}
}
