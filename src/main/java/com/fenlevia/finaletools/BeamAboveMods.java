package com.fenlevia.finaletools;

/**	EDU based beam modification for beams above notes and stems.
	<p>Group: Document.
	<p>Containing node: None.*/
final class BeamAboveMods extends BeamMods {

	/**
	 * Uses the primary beam-above tag. No version is passed, unlike the Prefs classes.
	 */
	BeamAboveMods(Pdk fx) {
		super(fx, Extag.ED_BEAM_ABOVE_MODS);
	}
}
