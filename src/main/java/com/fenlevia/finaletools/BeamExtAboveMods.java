package com.fenlevia.finaletools;

import java.util.Map;

/**	EDU based beam extension modification for beams above notes and stems.
	<p>Group: Document.
	<p>Containing node: None.
	<p>This is a descendant of {@link EntryDetailNoInci}.*/
final class BeamExtAboveMods extends BeamExtMods {

	/**
	 * The keys are EDU values. The three values from 4096 up share one adjustment, and the map
	 * cannot be changed.
	 */
	private static final Map<Short,Short> eduTremoloLeftAdjust = Map.ofEntries(
		Map.entry((short) 512, (short) 17),
		Map.entry((short) 1024, (short) 20),
		Map.entry((short) 2048, (short) 22),
    	Map.entry((short) 4096, (short) 33),
		Map.entry((short) 8192, (short) 33),
		Map.entry((short) 16384, (short) 33));
	
	private static final Map<Short,Short> eduTremoloRightAdjust = Map.ofEntries(
			Map.entry((short) 512, (short) -19),
			Map.entry((short) 1024, (short) -20),
			Map.entry((short) 2048, (short) -21),
	    	Map.entry((short) 4096, (short) -68),
			Map.entry((short) 8192, (short) -68),
			Map.entry((short) 16384, (short) -68));
	
	BeamExtAboveMods(Pdk fx) {
		super(fx, Extag.ED_BEAM_EXT_ABOVE_MODS);
	}
	
/**	Get default tremolo left adjustment for the given EDU value, in EVPUs.*/
	static short getEduTremoloLeftAdjust(short edu) {
		// The short parameter boxes to a Short and so matches the keys. Any other EDU value, such
		// as 256, gives 10.
		return eduTremoloLeftAdjust.getOrDefault(edu, (short)10);
	}
	
/**	Get default tremolo right adjustment for the given EDU value, in EVPUs.*/
	static short getEduTremoloRightAdjust(short edu) {
		// EDU values not listed fall back to -10. Right adjustments are negative, and left ones
		// are positive.
		return eduTremoloRightAdjust.getOrDefault(edu, (short)-10);
	}

}
