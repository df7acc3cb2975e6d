package com.fenlevia.finaletools;

/**	Separate placement of a backward repeat.
	<p>Group: Document.*/
final class BackwardRepeatPlacement extends SeparatePlacement {

	/**
	 * Uses the separate backward repeat placement tag. No version is passed.
	 */
	BackwardRepeatPlacement(Pdk fx) {
		super(fx, Extag.OT_SEPARATE_BACKWARD_REPEAT_PLACEMENT);
	}

}
