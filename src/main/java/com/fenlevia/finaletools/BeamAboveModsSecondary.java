package com.fenlevia.finaletools;

/**	EDU based secondary beam modification for beams above notes and stems.
	<p>Group: Document.
	<p>Containing node: None.*/
final class BeamAboveModsSecondary extends BeamMods {

	/**
	 * Uses the secondary beam-above tag. No version is passed to the parent.
	 */
	BeamAboveModsSecondary(Pdk fx) {
		super(fx, Extag.ED_BEAM_ABOVE_MODS_SECONDARY);
	}
}
