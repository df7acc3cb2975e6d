package com.fenlevia.finaletools;

/** Augmentation dot preferences.
	<p>Containing node: none.*/
final class AugmentationDotPrefs extends Prefs {

	/** How far up to lift up, if augmentation dot is below the bottom staff line.*/
	private short dotUpFlagOffset = 0;
	/** Offset of dot from note. Left/right is controlled by Engraving Flags bit 5,
	    "Move augmentation dots right (instead of left)."*/
	private short dotOffset = 0;
	/** For stems down (to use a down beam) set to true. */
	private boolean doDotDownAdjust = false;
	/** Offset of dot from side of first notehead. Should be a negative number if set.*/
	private short dotFirstOffset = 0;
	/** How much to lift dots if dotUpFlagOffset is zero.*/
	private short dotLift = 0;

	/**
	 * Binds these preferences to the augmentation dot record tag and the given version. All five
	 * values start at zero and dot adjust starts false.
	 */
	AugmentationDotPrefs(Pdk fx, Version version) {
		super(fx, Extag.PF_AUGMENTATION_DOT_PREFS_26_2, version);
	}

/**	How far up to lift up, if augmentation dot is below the bottom staff line.*/
	short getDotUpFlagOffset() {return dotUpFlagOffset;}
	void setDotUpFlagOffset(short dotUpFlagOffset) {this.dotUpFlagOffset = dotUpFlagOffset;}

/**	Offset of dot from note. Left/right is controlled by Engraving Flags bit 5,
	"Move augmentation dots right (instead of left)."*/
	short getDotOffset() {return dotOffset;}
	/**
	 * The sign and size of the offset are stored as given. Which side the dot moves to is set by
	 * the engraving flag, not by this value.
	 */
	void setDotOffset(short dotOffset) {this.dotOffset = dotOffset;}

/**	For stems down (to use a down beam) set to true.*/
	boolean isDoDotDownAdjust() {return doDotDownAdjust;}
	void setDoDotDownAdjust(boolean doDotDownAdjust) {this.doDotDownAdjust = doDotDownAdjust;}

/**	Offset of dot from side of first notehead. Should be a negative number if set.*/
	short getDotFirstOffset() {return dotFirstOffset;}
	/**
	 * Stored as given. The negative sign expected for a set value is left to the caller.
	 */
	void setDotFirstOffset(short dotFirstOffset) {this.dotFirstOffset = dotFirstOffset;}

/**	How much to lift dots if dotUpFlagOffset is zero.*/
	short getDotLift() {return dotLift;}
	/**
	 * This lift applies only when dotUpFlagOffset is zero, so setting both does not add them.
	 */
	void setDotLift(short dotLift) {this.dotLift = dotLift;}
	
}
