/*
 * Holds a flat set of general preference values, short numbers and booleans, registered with the
 * Prefs base class under the Extag.PF_GENERAL_PREFS tag. The constructor hands fx and version to
 * Prefs and then zeroes every field. After that, each field is read and written only through its
 * own getter and setter pair. Those methods store values exactly as given, with no checks,
 * conversions or side effects. Two nested interfaces supply named short constants that callers can
 * compare the stored numbers against.
 */
package com.fenlevia.finaletools;

final class GeneralPrefs extends Prefs
{
	/**
	 * Named short constants of the same type as the fqMode field. Nothing in this class ties the
	 * two together, so fqMode can hold any short and callers compare the stored number against
	 * these themselves.
	 */
	interface FqModes
	{
		short OFF = 0;
		short NO_TUPLETS = 1;
		short MIX_RHYTHMS = 2;
		short SPACE_EVENLY = 3;
	}
	/**
	 * UndoState.SUSPENDED is -1, so a state kept in the signed short undoEnabled can be below
	 * zero. No code here limits undoEnabled to these three values.
	 */
	interface UndoState
	{
		short SUSPENDED = -1;
		short DISABLED = 0;
		short ENABLED = 1;
	}
	/**
	 * None of the fields below is derived from another, so a setter changes exactly one field and
	 * leaves every other value untouched.
	 */
	private short xpandMins;
	private boolean noVoice2;
	private boolean softEbeats;
	private boolean tdialCap;
	private boolean captureVelocity;
	private boolean captureDurations;
	private boolean mexprCap;
	private short resolution;
	private short fqMode;
	private short removeSmallNotes;
	private short fqTemper;
	private short splitKeyNumber;
	private boolean fqUsesTemper;
	private short rebarStopFlags;
	private boolean rebeamOnRebar;
	private short unitsOfMeasurement;
	private short undoEnabled;
	private boolean rebarWhenTimeSigChanged;
	private short pitchRepresentationType;
	private short pitchRepresentationValue;
	private boolean showDefaultStaffNames;
	private boolean showDefaultGroupNames;
	private boolean recalcSystems;
	private boolean recalcMeasures;
	private boolean recalcRetainFrozenMeasures;
	private boolean recalcRespaceMeas;
	private boolean recalcAuto;
	private boolean autoMusicSpacing;
	private boolean transposeMidiOnInput;
	private boolean redrawActiveWindowOnly;
	private boolean dottedRestsAreLegalInSimpleMeter;
	private boolean dottedRestsAreLegalInCompoundMeter;
	private boolean minimizeRests;
	private short hiddenTextShade;
	/**
	 * Three separate fields rather than an array, each with its own getter and setter, so code
	 * that handles all of them must name each one.
	 */
	private short viewPerc1, viewPerc2, viewPerc3;
	/**
	 * Passes fx, the PF_GENERAL_PREFS tag and version up to Prefs before any field is set. The
	 * explicit zero and false assignments match Java's defaults, so a new object reads as all zero
	 * and all off until setters run.
	 */
	GeneralPrefs(final Pdk fx, final Version version)
	{
		super(fx, Extag.PF_GENERAL_PREFS, version);
		xpandMins = 0;
		noVoice2 = false;
		softEbeats = false;
		tdialCap = false;
		captureVelocity = false;
		captureDurations = false;
		mexprCap = false;
		resolution = 0;
		fqMode = 0;
		removeSmallNotes = 0;
		fqTemper = 0;
		splitKeyNumber = 0;
		fqUsesTemper = false;
		rebarStopFlags = 0;
		rebeamOnRebar = false;
		unitsOfMeasurement = 0;
		undoEnabled = 0;
		rebarWhenTimeSigChanged = false;
		pitchRepresentationType = 0;
		pitchRepresentationValue = 0;
		showDefaultStaffNames = false;
		showDefaultGroupNames = false;
		recalcSystems = false;
		recalcMeasures = false;
		recalcRetainFrozenMeasures = false;
		recalcRespaceMeas = false;
		recalcAuto = false;
		autoMusicSpacing = false;
		transposeMidiOnInput = false;
		redrawActiveWindowOnly = false;
		dottedRestsAreLegalInSimpleMeter = false;
		dottedRestsAreLegalInCompoundMeter = false;
		minimizeRests = false;
		hiddenTextShade = 0;
		viewPerc1= 0;
		viewPerc2= 0;
		viewPerc3= 0;
	}
	boolean isAutoMusicSpacing()
	{
		return autoMusicSpacing;
	}
	void setAutoMusicSpacing(final boolean autoMusicSpacing)
	{
		this.autoMusicSpacing = autoMusicSpacing;
	}
	boolean isCaptureDurations()
	{
		return captureDurations;
	}
	void setCaptureDurations(final boolean captureDurations)
	{
		this.captureDurations = captureDurations;
	}
	boolean isCaptureVelocity()
	{
		return captureVelocity;
	}
	void setCaptureVelocity(final boolean captureVelocity)
	{
		this.captureVelocity = captureVelocity;
	}
	/**
	 * The simple-meter and compound-meter dotted-rest settings are two independent booleans, and
	 * each setter touches only its own field.
	 */
	boolean isDottedRestsAreLegalInSimpleMeter()
	{
		return dottedRestsAreLegalInSimpleMeter;
	}
	void setDottedRestsAreLegalInSimpleMeter(final boolean dottedRestsAreLegalInSimpleMeter)
	{
		this.dottedRestsAreLegalInSimpleMeter = dottedRestsAreLegalInSimpleMeter;
	}
	boolean isDottedRestsAreLegalInCompoundMeter()
	{
		return dottedRestsAreLegalInCompoundMeter;
	}
	void setDottedRestsAreLegalInCompoundMeter(final boolean dottedRestsAreLegalInCompoundMeter)
	{
		this.dottedRestsAreLegalInCompoundMeter = dottedRestsAreLegalInCompoundMeter;
	}
	short getFqMode()
	{
		return fqMode;
	}
	void setFqMode(final short fqMode)
	{
		this.fqMode = fqMode;
	}
	short getFqTemper()
	{
		return fqTemper;
	}
	/**
	 * fqTemper and the boolean fqUsesTemper are stored separately; setting fqUsesTemper to false
	 * neither clears nor changes the stored fqTemper value.
	 */
	void setFqTemper(final short fqTemper)
	{
		this.fqTemper = fqTemper;
	}
	boolean isFqUsesTemper()
	{
		return fqUsesTemper;
	}
	void setFqUsesTemper(final boolean fqUsesTemper)
	{
		this.fqUsesTemper = fqUsesTemper;
	}
	short getHiddenTextShade()
	{
		return hiddenTextShade;
	}
	void setHiddenTextShade(final short hiddenTextShade)
	{
		this.hiddenTextShade = hiddenTextShade;
	}
	boolean isMexprCap()
	{
		return mexprCap;
	}
	void setMexprCap(final boolean mexprCap)
	{
		this.mexprCap = mexprCap;
	}
	boolean isMinimizeRests()
	{
		return minimizeRests;
	}
	void setMinimizeRests(final boolean minimizeRests)
	{
		this.minimizeRests = minimizeRests;
	}
	boolean isNoVoice2()
	{
		return noVoice2;
	}
	void setNoVoice2(final boolean noVoice2)
	{
		this.noVoice2 = noVoice2;
	}
	short getPitchRepresentationType()
	{
		return pitchRepresentationType;
	}
	/**
	 * The type and the value are two unrelated shorts, so setting a new type leaves the earlier
	 * pitchRepresentationValue in place until it is set as well.
	 */
	void setPitchRepresentationType(final short pitchRepresentationType)
	{
		this.pitchRepresentationType = pitchRepresentationType;
	}
	short getPitchRepresentationValue()
	{
		return pitchRepresentationValue;
	}
	void setPitchRepresentationValue(final short pitchRepresentationValue)
	{
		this.pitchRepresentationValue = pitchRepresentationValue;
	}
	short getRebarStopFlags()
	{
		return rebarStopFlags;
	}
	/**
	 * Replaces the whole stored short in one write; no method here sets or clears only part of it.
	 */
	void setRebarStopFlags(final short rebarStopFlags)
	{
		this.rebarStopFlags = rebarStopFlags;
	}
	boolean isRebarWhenTimeSigChanged()
	{
		return rebarWhenTimeSigChanged;
	}
	void setRebarWhenTimeSigChanged(final boolean rebarWhenTimeSigChanged)
	{
		this.rebarWhenTimeSigChanged = rebarWhenTimeSigChanged;
	}
	boolean isRebeamOnRebar()
	{
		return rebeamOnRebar;
	}
	void setRebeamOnRebar(final boolean rebeamOnRebar)
	{
		this.rebeamOnRebar = rebeamOnRebar;
	}
	/**
	 * The recalc booleans (auto, measures, respace, retain frozen, systems) are independent, so
	 * any combination of them can be stored and none forces another.
	 */
	boolean isRecalcAuto()
	{
		return recalcAuto;
	}
	void setRecalcAuto(final boolean recalcAuto)
	{
		this.recalcAuto = recalcAuto;
	}
	boolean isRecalcMeasures()
	{
		return recalcMeasures;
	}
	void setRecalcMeasures(final boolean recalcMeasures)
	{
		this.recalcMeasures = recalcMeasures;
	}
	boolean isRecalcRespaceMeas()
	{
		return recalcRespaceMeas;
	}
	void setRecalcRespaceMeas(final boolean recalcRespaceMeas)
	{
		this.recalcRespaceMeas = recalcRespaceMeas;
	}
	boolean isRecalcRetainFrozenMeasures()
	{
		return recalcRetainFrozenMeasures;
	}
	void setRecalcRetainFrozenMeasures(final boolean recalcRetainFrozenMeasures)
	{
		this.recalcRetainFrozenMeasures = recalcRetainFrozenMeasures;
	}
	boolean isRecalcSystems()
	{
		return recalcSystems;
	}
	void setRecalcSystems(final boolean recalcSystems)
	{
		this.recalcSystems = recalcSystems;
	}
	boolean isRedrawActiveWindowOnly()
	{
		return redrawActiveWindowOnly;
	}
	void setRedrawActiveWindowOnly(final boolean redrawActiveWindowOnly)
	{
		this.redrawActiveWindowOnly = redrawActiveWindowOnly;
	}
	short getRemoveSmallNotes()
	{
		return removeSmallNotes;
	}
	void setRemoveSmallNotes(final short removeSmallNotes)
	{
		this.removeSmallNotes = removeSmallNotes;
	}
	short getResolution()
	{
		return resolution;
	}
	void setResolution(final short resolution)
	{
		this.resolution = resolution;
	}
	boolean isShowDefaultGroupNames()
	{
		return showDefaultGroupNames;
	}
	void setShowDefaultGroupNames(final boolean showDefaultGroupNames)
	{
		this.showDefaultGroupNames = showDefaultGroupNames;
	}
	boolean isShowDefaultStaffNames()
	{
		return showDefaultStaffNames;
	}
	void setShowDefaultStaffNames(final boolean showDefaultStaffNames)
	{
		this.showDefaultStaffNames = showDefaultStaffNames;
	}
	boolean isSoftEbeats()
	{
		return softEbeats;
	}
	void setSoftEbeats(final boolean softEbeats)
	{
		this.softEbeats = softEbeats;
	}
	short getSplitKeyNumber()
	{
		return splitKeyNumber;
	}
	void setSplitKeyNumber(final short splitKeyNumber)
	{
		this.splitKeyNumber = splitKeyNumber;
	}
	boolean isTdialCap()
	{
		return tdialCap;
	}
	void setTdialCap(final boolean tdialCap)
	{
		this.tdialCap = tdialCap;
	}
	boolean isTransposeMidiOnInput()
	{
		return transposeMidiOnInput;
	}
	void setTransposeMidiOnInput(final boolean transposeMidiOnInput)
	{
		this.transposeMidiOnInput = transposeMidiOnInput;
	}
	/**
	 * Returns the stored number as is, so a caller testing only for UndoState.ENABLED treats both
	 * DISABLED (0) and SUSPENDED (-1) as not enabled.
	 */
	short getUndoEnabled()
	{
		return undoEnabled;
	}
	void setUndoEnabled(final short undoEnabled)
	{
		this.undoEnabled = undoEnabled;
	}
	short getUnitsOfMeasurement()
	{
		return unitsOfMeasurement;
	}
	void setUnitsOfMeasurement(final short unitsOfMeasurement)
	{
		this.unitsOfMeasurement = unitsOfMeasurement;
	}
	short getViewPerc1()
	{
		return viewPerc1;
	}
	void setViewPerc1(final short viewPerc1)
	{
		this.viewPerc1 = viewPerc1;
	}
	short getViewPerc2()
	{
		return viewPerc2;
	}
	void setViewPerc2(final short viewPerc2)
	{
		this.viewPerc2 = viewPerc2;
	}
	short getViewPerc3()
	{
		return viewPerc3;
	}
	void setViewPerc3(final short viewPerc3)
	{
		this.viewPerc3 = viewPerc3;
	}
	/**
	 * Like every setter in this class, the one below keeps any short it is given, negative values
	 * included, and calls nothing else.
	 */
	short getXpandMins()
	{
		return xpandMins;
	}
	void setXpandMins(final short xpandMins)
	{
		this.xpandMins = xpandMins;
	}
}
