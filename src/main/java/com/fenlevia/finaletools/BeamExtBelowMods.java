package com.fenlevia.finaletools;

import java.util.Map;

/**	EDU based beam extension modification for beams below notes and stems.
	<p>Group: Document.
	<p>Containing node: None.
	<p>This is a descendant of {@link EntryDetailNoInci}.*/
final class BeamExtBelowMods extends BeamExtMods {

/**
 * From 4096 up, the left value is 72 here, while it is 33 for beams above.
 */
private static final Map<Short,Short> eduLeftAdjust = Map.ofEntries(
	Map.entry((short) 512, (short) 17),
	Map.entry((short) 1024, (short) 20),
	Map.entry((short) 2048, (short) 22),
	Map.entry((short) 4096, (short) 72),
	Map.entry((short) 8192, (short) 72),
	Map.entry((short) 16384, (short) 72));

private static final Map<Short,Short> eduRightAdjust = Map.ofEntries(
	Map.entry((short) 512, (short) -19),
	Map.entry((short) 1024, (short) -20),
	Map.entry((short) 2048, (short) -21),
	Map.entry((short) 4096, (short) -32),
	Map.entry((short) 8192, (short) -32),
	Map.entry((short) 16384, (short) -32));

	BeamExtBelowMods(Pdk fx) {
		super(fx, Extag.ED_BEAM_EXT_BELOW_MODS);	}
	
/**	Get default left adjustment for the given EDU value, in EVPUs.*/
	static short getEduLeftAdjust(short edu) {
		// The short parameter boxes to a Short and matches the keys. Unlisted values give 10.
		return eduLeftAdjust.getOrDefault(edu, (short)10);
	}
	
/**	Get default right adjustment for the given EDU value, in EVPUs.*/
	static short getEduRightAdjust(short edu) {
		// Unlisted values give -10. The right value from 4096 up is -32, while it is -68 above.
		return eduRightAdjust.getOrDefault(edu, (short)-10);
	}
}
