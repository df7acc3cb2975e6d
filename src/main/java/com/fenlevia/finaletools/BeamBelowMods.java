package com.fenlevia.finaletools;

/**	EDU based beam modification for beams below notes and stems.
	<p>Group: Document.
	<p>Containing node: None.*/
final class BeamBelowMods extends BeamMods {

	/**
	 * Uses the primary beam-below tag. No version is passed, unlike the Prefs classes.
	 */
	BeamBelowMods(Pdk fx) {
		super(fx, Extag.ED_BEAM_BELOW_MODS);
	}
}
