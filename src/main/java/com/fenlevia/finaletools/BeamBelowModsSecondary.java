package com.fenlevia.finaletools;

/**	EDU based secondary beam modification for beams below notes and stems.
	<p>Group: Document.
	<p>Containing node: None.*/
final class BeamBelowModsSecondary extends BeamMods {

	/**
	 * Uses the secondary beam-below tag. No version is passed to the parent.
	 */
	BeamBelowModsSecondary(Pdk fx) {
		super(fx, Extag.ED_BEAM_BELOW_MODS_SECONDARY);
	}
}
