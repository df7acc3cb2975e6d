package com.fenlevia.finaletools;

/** Barline preferences.
	<p>Containing node: none.*/
final class BarlinePrefs extends Prefs {
	
	/** Close System Barline
	Set to true to close the bottom system barline
	when stave size changes.*/
	private boolean drawCloseSystemBarline = false;
	/** Close Final Barline
	Set to true to close the bottom final barline.*/
	private boolean drawCloseFinalBarline = false;
	/** False to allow weirdness with the staff-based final barline.*/
	private boolean drawFinalBarlineOnLastMeas = false;
	/** Left Barline Use Prev Style
	True to use style of earlier barline if staves
	do not begin together.*/
	private boolean leftBarlineUsePrevStyle = false;
	/** Draw Left Barline Single Staff
	True to draw a left barline even if only one staff is displayed.*/
	private boolean drawLeftBarlineSingleStaff = false;
	/** Draw Left Barline Multiple Staves
	True to draw a left barline whenever more than one staff
	is displayed.*/
	private boolean drawLeftBarlineMultipleStaves = false;
	/** Draw Barlines
	Draw Barlines checkbox in Barlines page.*/
	private boolean drawBarlines = false;
	/** Draw Double Barline Before Key Changes
	Draw Double Barline Before Key Changes checkbox in Barlines page.*/
	private boolean drawDoubleBarlineBeforeKeyChanges = false;

	/** Barline Width
	The width of a thin barline.*/
	private short barlineWidth = 0;
	/** Thick Barline Width
	The width of a thick barline.*/
	private short thickBarlineWidth = 0;
	/** Double Barline Space
	The distance between the left edge of one thin line of a
	   double barline and the left edge of the next line.*/
	private short doubleBarlineSpace = 0;
	/** Final Barline Space
	The distance between a final barline's thick and thin lines.*/
	private short finalBarlineSpace = 0;
	/** Dash On
	The length of each dash in a dashed barline.*/
	private int barlineDashOn = 0;
	/** Dash Off
	The length of each gap in a dashed barline.*/
	private int barlineDashOff = 0;

	/**
	 * Until loaded, every flag is false and every width is zero. The tag ties these preferences to
	 * the barline record.
	 */
	BarlinePrefs(Pdk fx, Version version) {
		super(fx, Extag.PF_BARLINE_PREFS_26_2, version);
	}
	
/**	User: Close System Barline
	Set to true to close the bottom system barline
	when stave size changes.*/
	boolean isDrawCloseSystemBarline() {return drawCloseSystemBarline;}
	void setDrawCloseSystemBarline(boolean drawCloseSystemBarline) {this.drawCloseSystemBarline = drawCloseSystemBarline;}
	
/** User: Close Final Barline
	Set to true to close the bottom final barline.*/
	boolean isDrawCloseFinalBarline() {return drawCloseFinalBarline;}
	void setDrawCloseFinalBarline(boolean drawCloseFinalBarline) {this.drawCloseFinalBarline = drawCloseFinalBarline;}
	
/** User: False to allow weirdness with the staff-based final barline.*/
	boolean isDrawFinalBarlineOnLastMeas() {return drawFinalBarlineOnLastMeas;}
	/**
	 * Stored as given. No other barline flag is changed along with it.
	 */
	void setDrawFinalBarlineOnLastMeas(boolean drawFinalBarlineOnLastMeas) {this.drawFinalBarlineOnLastMeas = drawFinalBarlineOnLastMeas;}

/**	Left Barline Use Prev Style
	True to use style of earlier barline if staves
	do not begin together.*/
	boolean isLeftBarlineUsePrevStyle() {return leftBarlineUsePrevStyle;}
	void setLeftBarlineUsePrevStyle(boolean leftBarlineUsePrevStyle) {this.leftBarlineUsePrevStyle = leftBarlineUsePrevStyle;}
	
/** Draw left barline single staff.
	True to draw a left barline even if only one staff is displayed.*/
	boolean isDrawLeftBarlineSingleStaff() {return drawLeftBarlineSingleStaff;}
	/**
	 * This covers the one-staff case only. The multi-staff case has its own flag, so the two are
	 * set independently.
	 */
	void setDrawLeftBarlineSingleStaff(boolean drawLeftBarlineSingleStaff) {this.drawLeftBarlineSingleStaff = drawLeftBarlineSingleStaff;}
	
/** Draw Left Barline Multiple Staves
	True to draw a left barline whenever more than one staff
	is displayed.*/
	boolean isDrawLeftBarlineMultipleStaves() {return drawLeftBarlineMultipleStaves;}
	/**
	 * This applies when more than one staff is displayed. It is independent of the single-staff
	 * flag.
	 */
	void setDrawLeftBarlineMultipleStaves(boolean drawLeftBarlineMultipleStaves) {this.drawLeftBarlineMultipleStaves = drawLeftBarlineMultipleStaves;}
	
/** User: Draw Barlines
	Draw Barlines checkbox in Barlines page.*/
	boolean isDrawBarlines() {return drawBarlines;}
	/**
	 * This only records the checkbox state; nothing is redrawn here.
	 */
	void setDrawBarlines(boolean drawBarlines) {this.drawBarlines = drawBarlines;}
	
/** User: Draw Double Barline Before Key Changes
	Draw Double Barline Before Key Changes checkbox in Barlines page.*/
	boolean isDrawDoubleBarlineBeforeKeyChanges() {return drawDoubleBarlineBeforeKeyChanges;}
	/**
	 * Stored as given. It has no effect on the widths or spacing values.
	 */
	void setDrawDoubleBarlineBeforeKeyChanges(boolean drawDoubleBarlineBeforeKeyChanges) {this.drawDoubleBarlineBeforeKeyChanges = drawDoubleBarlineBeforeKeyChanges;}
	
/** User: Thin Barline Width.*/
	short getBarlineWidth() {return barlineWidth;}
	/**
	 * Thin and thick widths are independent. Nothing keeps the thick width at least as wide as the
	 * thin one.
	 */
	void setBarlineWidth(short barlineWidth) {this.barlineWidth = barlineWidth;}
	
/** User: Thick Barline Width.*/
	short getThickBarlineWidth() {return thickBarlineWidth;}
	/**
	 * Stored as a short like the other widths. No range check is made.
	 */
	void setThickBarlineWidth(short thickBarlineWidth) {this.thickBarlineWidth = thickBarlineWidth;}
	
/** User: Double Barline Space.*/
	short getDoubleBarlineSpace() {return doubleBarlineSpace;}
	/**
	 * Measured from left edge to left edge, so it includes the first line's width. For example, a
	 * thin width of 2 and a space of 10 leave a visible gap of 8.
	 */
	void setDoubleBarlineSpace(short doubleBarlineSpace) {this.doubleBarlineSpace = doubleBarlineSpace;}
	
/** User: Final Barline Space.*/
	short getFinalBarlineSpace() {return finalBarlineSpace;}
	/**
	 * Stored as given. It is separate from the double barline space.
	 */
	void setFinalBarlineSpace(short finalBarlineSpace) {this.finalBarlineSpace = finalBarlineSpace;}
	
/** User: Dash On
	The length of each dash in a dashed barline.*/
	int getBarlineDashOn() {return barlineDashOn;}
	/**
	 * Dash and gap lengths are ints, while the other widths are shorts. One dash plus one gap make
	 * a period: 18 on and 9 off repeat every 27.
	 */
	void setBarlineDashOn(int barlineDashOn) {this.barlineDashOn = barlineDashOn;}
	
/** User: Dash Off
	The length of each gap in a dashed barline.*/
	int getBarlineDashOff() {return barlineDashOff;}
	/**
	 * Stored as given. It is read together with the dash-on length to form each repeat of the
	 * pattern.
	 */
	void setBarlineDashOff(int barlineDashOff) {this.barlineDashOff = barlineDashOff;}
	
}
