package com.fenlevia.finaletools;

/**
 * Per-measure settings: width, key and time signature, plus three 16-bit flag words (auxflag,
 * meflag, newflag). The boolean and bit-field accessors below read and write those words in place.
 * The whole-word setters overwrite every packed flag at once.
 */
final class MeasureSpec extends OtherNoInci {
	// This class inherits from OtherNoInci class.
	//

	private short measpace = 0; // The width of the measure.
	private short key = 0; // Key signature.
	private boolean keyless = false; // Is there no key?
	private boolean hideKeySigShowAccis = false; // Hide the key signature and show accidentals in their place.
	private short beats = 0; // Time signature — number of beats per measure.
	private short divBeat = 0; // Time signature — beat division of the measure.
	private short auxflag = 0; // Flags [see AuxFlags interface].
	private short meflag = 0; // Measure flags & barline [see MeFlags interface].
	private short dispBeats = 0; // Time signature — displayed number of beats.
	private short dispDivBeat = 0; // Time signature — displayed beat division.
	private short newflag = 0; // Flag bits [see NewFlags interface].
	private short customBarShape = 0; // Custom barline shape.
	private short customLeftBarShape = 0; // Custom left barline shape.
	private short frontSpaceExtra = 0; // Additional spacing/EVPUs to left of barline.
	private short backSpaceExtra = 0; // Additional spacing/EVPUs to right of barline.


	MeasureSpec(Pdk fx) {
		super(fx, Extag.OT_MEASURE_SPEC);

	} // end of MeasureSpec function.

	MeasureSpec(Pdk fx, Version version) {
		super(fx, Extag.OT_MEASURE_SPEC, version);

	} // end of MeasureSpec function.

	// private functions

	private void setAuxflagBit(short bit, boolean value) {
		if (value) {
			auxflag |= bit;
		} else {
			// ~ widens to int and the cast brings the result back to short. For a bit of
			// (short)32768, which is -32768, ~bit is 32767, so the AND clears only the high bit
			// and keeps the rest.
			auxflag &= (short) (~bit);
		}
	} // end of setAuxflagBit function.

	private void setAuxflagBits(short bits, short value) {
		// Clear every bit of the mask, then OR in the masked value, so value bits outside the mask
		// are dropped. With POS_DEF_BITS (7) and a value of 10, 2 is stored and INDIV_POS_DEF (8)
		// keeps its old state.
		auxflag &= (short) ~bits;
		auxflag |= (short) (value & bits);
	} // end of setAuxflagBits function.

	private void setMeflagBit(short bit, boolean value) {
		if (value) {
			meflag |= bit;
		} else {
			meflag &= (short) (~bit);
		}
	} // end of setMeflagBit function.

	private void setNewflagBit(short bit, boolean value) {
		if (value) {
			newflag |= bit;
		} else {
			newflag &= (short) (~bit);
		}
	} // end of setNewflagBit function.

	// getter/setter functions

	short getMeaspace() {
		return measpace;
	} // end of getMeaspace function.

	void setMeaspace(short measpace) {
		this.measpace = measpace;
	} // end of setMeaspace function.

	short getKey() {
		return key;
	} // end of getKey function.

	void setKey(short key) {
		this.key = key;
	} // end of setKey function.

	boolean isKeyless() {
		return keyless;
	} // end of isKeyless function.

	void setKeyless(boolean keyless) {
		this.keyless = keyless;
	} // end of setKeyless function.

	boolean isHideKeySigShowAccis() {
		return hideKeySigShowAccis;
	} // end of isHideKeySigShowAccis function.

	void setHideKeySigShowAccis(boolean hideKeySigShowAccis) {
		this.hideKeySigShowAccis = hideKeySigShowAccis;
	} // end of setHideKeySigShowAccis function.

	short getBeats() {
		return beats;
	} // end of getBeats function.

	void setBeats(short beats) {
		this.beats = beats;
	} // end of setBeats function.

	short getDivBeat() {
		return divBeat;
	} // end of getDivBeat function.

	void setDivBeat(short divBeat) {
		this.divBeat = divBeat;
	} // end of setDivBeat function.

	short getAuxflag() {
		return auxflag;
	} // end of getAuxflag function.

	void setAuxflag(short auxflag) {
		this.auxflag = auxflag;
	} // end of setAuxflag function.

	short getMeflag() {
		return meflag;
	} // end of getMeflag function.

	void setMeflag(short meflag) {
		this.meflag = meflag;
	} // end of setMeflag function.

	short getDispBeats() {
		return dispBeats;
	} // end of getDispBeats function.

	void setDispBeats(short dispBeats) {
		this.dispBeats = dispBeats;
	} // end of setDispBeats function.

	short getDispDivBeat() {
		return dispDivBeat;
	} // end of getDispDivBeat function.

	void setDispDivBeat(short dispDivBeat) {
		this.dispDivBeat = dispDivBeat;
	} // end of setDispDivBeat function.

	short getNewflag() {
		return newflag;
	} // end of getNewflag function.

	void setNewflag(short newflag) {
		this.newflag = newflag;
	} // end of setNewflag function.

	short getCustomBarShape() {
		return customBarShape;
	} // end of getCustomBarShape function.

	void setCustomBarShape(short customBarShape) {
		this.customBarShape = customBarShape;
	} // end of setCustomBarShape function.

	short getCustomLeftBarShape() {
		return customLeftBarShape;
	} // end of getCustomLeftBarShape function.

	void setCustomLeftBarShape(short customLeftBarShape) {
		this.customLeftBarShape = customLeftBarShape;
	} // end of setCustomLeftBarShape function.

	short getFrontSpaceExtra() {
		return frontSpaceExtra;
	} // end of getFrontSpaceExtra function.

	void setFrontSpaceExtra(short frontSpaceExtra) {
		this.frontSpaceExtra = frontSpaceExtra;
	} // end of setFrontSpaceExtra function.

	short getBackSpaceExtra() {
		return backSpaceExtra;
	} // end of getBackSpaceExtra function.

	void setBackSpaceExtra(short backSpaceExtra) {
		this.backSpaceExtra = backSpaceExtra;
	} // end of setBackSpaceExtra function.

	boolean isBackRepBar() {
		return (meflag & MeFlags.BAC_REP_BAR) != 0;
	} // end of isBackRepBar function.

	void setBackRepBar(boolean value) {
		setMeflagBit(MeFlags.BAC_REP_BAR, value);
	} // end of setBackRepBar function.

	boolean isBarEnding() {
		return (meflag & MeFlags.BAR_ENDING) != 0;
	} // end of isBarEnding function.

	void setBarEnding(boolean value) {
		setMeflagBit(MeFlags.BAR_ENDING, value);
	} // end of setBarEnding function.

	boolean isBreakRest() {
		return (meflag & MeFlags.BREAK_REST) != 0;
	} // end of isBreakRest function.

	void setBreakRest(boolean value) {
		setMeflagBit(MeFlags.BREAK_REST, value);
	} // end of setBreakRest function.

	boolean isNoMeasNum() {
		return (meflag & MeFlags.NO_MEAS_NUM) != 0;
	} // end of isNoMeasNum function.

	void setNoMeasNum(boolean value) {
		setMeflagBit(MeFlags.NO_MEAS_NUM, value);
	} // end of setNoMeasNum function.

	boolean isDeltaKey() {
		return (meflag & MeFlags.DELTA_KEY) != 0;
	} // end of isDeltaKey function.

	void setDeltaKey(boolean value) {
		setMeflagBit(MeFlags.DELTA_KEY, value);
	} // end of setDeltaKey function.

	boolean isDeltaTime() {
		return (meflag & MeFlags.DELTA_TIME) != 0;
	} // end of isDeltaTime function.

	void setDeltaTime(boolean value) {
		setMeflagBit(MeFlags.DELTA_TIME, value);
	} // end of setDeltaTime function.

	boolean isForRepBar() {
		return (meflag & MeFlags.FOR_REP_BAR) != 0;
	} // end of isForRepBar function.

	void setForRepBar(boolean value) {
		setMeflagBit(MeFlags.FOR_REP_BAR, value);
	} // end of setForRepBar function.

	boolean isLineBreak() {
		// LINE_BREAK is the sign bit, so a set line break makes meflag negative. The test must
		// stay != 0, not > 0.
		return (meflag & MeFlags.LINE_BREAK) != 0;
	} // end of isLineBreak function.

	void setLineBreak(boolean value) {
		setMeflagBit(MeFlags.LINE_BREAK, value);
	} // end of setLineBreak function.

	boolean isPageBreak() {
		return (newflag & NewFlags.PAGE_BREAK) != 0;
	} // end of isPageBreak function.

	void setPageBreak(boolean value) {
		setNewflagBit(NewFlags.PAGE_BREAK, value);
	} // end of setPageBreak function.

	boolean isIgnoreKey() {
		return (auxflag & AuxFlags.IGNORE_KEY) != 0;
	} // end of isIgnoreKey function.

	void setIgnoreKey(boolean value) {
		setAuxflagBit(AuxFlags.IGNORE_KEY, value);
	} // end of setIgnoreKey function.

	boolean isIgnoreTime() {
		return (auxflag & AuxFlags.IGNORE_TIME) != 0;
	} // end of isIgnoreTime function.

	void setIgnoreTime(boolean value) {
		setAuxflagBit(AuxFlags.IGNORE_TIME, value);
	} // end of setIgnoreTime function.

	boolean isIndivPosDef() {
		return (auxflag & AuxFlags.INDIV_POS_DEF) != 0;
	} // end of isIndivPosDef function.

	void setIndivPosDef(boolean value) {
		setAuxflagBit(AuxFlags.INDIV_POS_DEF, value);
	} // end of setIndivPosDef function.

	short getPosDef() {
		// Returns only the low three bits, a value from 0 to 7. INDIV_POS_DEF and the higher bits
		// are masked off.
		return (short) (auxflag & AuxFlags.POS_DEF_BITS);
	} // end of getPosDef function.

	void setPosDef(short value) {
		setAuxflagBits(AuxFlags.POS_DEF_BITS, value);
	} // end of setPosDef function.

	boolean isAltNumTimeSig() {
		return (auxflag & AuxFlags.ALT_NUM_TSIG) != 0;
	} // end of isAltNumTimeSig function.

	void setAltNumTimeSig(boolean value) {
		setAuxflagBit(AuxFlags.ALT_NUM_TSIG, value);
	} // end of setAltNumTimeSig function.

	boolean isAltDenTimeSig() {
		return (auxflag & AuxFlags.ALT_DEN_TSIG) != 0;
	} // end of isAltDenTimeSig function.

	void setAltDenTimeSig(boolean value) {
		setAuxflagBit(AuxFlags.ALT_DEN_TSIG, value);
	} // end of setAltDenTimeSig function.

	boolean isSmartShape() {
		return (auxflag & AuxFlags.SMART_SHAPE_BIT) != 0;
	} // end of isSmartShape function.

	void setSmartShape(boolean value) {
		setAuxflagBit(AuxFlags.SMART_SHAPE_BIT, value);
	} // end of setSmartShape function.

	boolean isShowFullNames() {
		return (auxflag & AuxFlags.SHOW_FULL_NAMES) != 0;
	} // end of isShowFullNames function.

	void setShowFullNames(boolean value) {
		setAuxflagBit(AuxFlags.SHOW_FULL_NAMES, value);
	} // end of setShowFullNames function.

	boolean isMnSepPlace() {
		return (auxflag & AuxFlags.MN_SEP_PLACE) != 0;
	} // end of isMnSepPlace function.

	void setMnSepPlace(boolean value) {
		setAuxflagBit(AuxFlags.MN_SEP_PLACE, value);
	} // end of setMnSepPlace function.

	boolean isUseDisplayTimeSig() {
		return (newflag & NewFlags.USE_DISPLAY_TIMESIG) != 0;
	} // end of isUseDisplayTimeSig function.

	void setUseDisplayTimeSig(boolean value) {
		setNewflagBit(NewFlags.USE_DISPLAY_TIMESIG, value);
	} // end of setUseDisplayTimeSig function.

	boolean isChord() {
		return (newflag & NewFlags.CHORD_BIT) != 0;
	} // end of isChord function.

	void setChord(boolean value) {
		setNewflagBit(NewFlags.CHORD_BIT, value);
	} // end of setChord function.

	boolean isAbbrvTime() {
		return (newflag & NewFlags.ABBRV_TIME) != 0;
	} // end of isAbbrvTime function.

	void setAbbrvTime(boolean value) {
		setNewflagBit(NewFlags.ABBRV_TIME, value);
	} // end of setAbbrvTime function.

	boolean isDisplayAltNumTimeSig() {
		return (newflag & NewFlags.DISPLAY_ALT_NUM_TSIG) != 0;
	} // end of isDisplayAltNumTimeSig function.

	void setDisplayAltNumTimeSig(boolean value) {
		setNewflagBit(NewFlags.DISPLAY_ALT_NUM_TSIG, value);
	} // end of setDisplayAltNumTimeSig function.

	boolean isDisplayAltDenTimeSig() {
		return (newflag & NewFlags.DISPLAY_ALT_DEN_TSIG) != 0;
	} // end of isDisplayAltDenTimeSig function.

	void setDisplayAltDenTimeSig(boolean value) {
		setNewflagBit(NewFlags.DISPLAY_ALT_DEN_TSIG, value);
	} // end of setDisplayAltDenTimeSig function.

	boolean isDynam() {
		return (meflag & MeFlags.DYNAM_BIT) != 0;
	} // end of isDynam function.

	void setDynam(boolean value) {
		setMeflagBit(MeFlags.DYNAM_BIT, value);
	} // end of setDynam function.

	boolean isMeasureText() {
		return (meflag & MeFlags.MEASURE_TEXT) != 0;
	} // end of isMeasureText function.

	void setMeasureText(boolean value) {
		setMeflagBit(MeFlags.MEASURE_TEXT, value);
	} // end of setMeasureText function.

	boolean isRepeats() {
		return (meflag & MeFlags.REPEATS) != 0;
	} // end of isRepeats function.

	void setRepeats(boolean value) {
		setMeflagBit(MeFlags.REPEATS, value);
	} // end of setRepeats function.

	short getBarlineBits() {
		return (short) (meflag & MeFlags.BARLINE_BITS);
	} // end of getBarlineBits function.

	void setBarlineBits(short barlineBits) {
		// Clear the old style first, then OR in only the masked bits. The mask is 240 (bits 4 to
		// 7), so pass a value already shifted like the BarlineFlags values. For example,
		// setBarlineBits(5) stores 0, which is NO_BARLINE, not FINAL_BAR (80). Repeat bits and all
		// other meflag bits keep their old state.
		meflag &= (short) ~MeFlags.BARLINE_BITS;
		meflag |= (short) (barlineBits & MeFlags.BARLINE_BITS);
	} // end of setBarlineBits function.

	short getReptBits() {
		return (short) (meflag & MeFlags.REPT_BITS);
	} // end of getReptBits function.

	void setReptBits(short reptBits) {
		// REPT_BITS (15) covers FOR_REP_BAR, BAC_REP_BAR, BAR_ENDING and REPEATS together, so this
		// replaces all four flags at once. For example, setReptBits(4) leaves only the back repeat
		// bar set.
		meflag &= (short) ~MeFlags.REPT_BITS;
		meflag |= (short) (reptBits & MeFlags.REPT_BITS);
	} // end of setReptBits function.

	short getLeftBarlineBits() {
		return (short) (newflag & NewFlags.LEFT_BARLINE_BITS);
	} // end of getLeftBarlineBits function.

	void setLeftBarlineBits(short leftBarlineBits) {
		newflag &= (short) ~NewFlags.LEFT_BARLINE_BITS;
		// Same masked replace as setBarlineBits, applied to newflag. PAGE_BREAK, the time
		// signature flags and the low four bits stay as they were.
		newflag |= (short) (leftBarlineBits & NewFlags.LEFT_BARLINE_BITS);
	} // end of setLeftBarlineBits function.

	boolean isCompositeBeats() {
		// Which flag word is read depends on USE_DISPLAY_TIMESIG. The result describes the
		// displayed time signature when that flag is set, and the actual one otherwise.
		if (isUseDisplayTimeSig()) {
			return isDisplayAltNumTimeSig();
		} else {
			return isAltNumTimeSig();
		}
	} // end of isCompositeBeats function.

	boolean isCompositeDivBeat() {
		// Same rule as isCompositeBeats, applied to the denominator.
		if (isUseDisplayTimeSig()) {
			return isDisplayAltDenTimeSig();
		} else {
			return isAltDenTimeSig();
		}
	} // end of isCompositeDivBeat function.

	@Override
	boolean create(short newCmper, short newInci) {
		// Load only after the base create succeeds; on failure false is returned and nothing is
		// loaded. The load uses the cmper and inci returned by the getters after super.create, not
		// the raw arguments.
		boolean result = super.create(newCmper, newInci);
		if (!result) {
			return result;
		}
		return load(getCmper(), getInci());
	} // end of create function.

	@Override
	boolean create(short newCmper) {
		// This form always uses an inci of 0.
		return create(newCmper, (short)0);
	} // end of create function.

	String getXmlBarline() {
		try {
			// Only the style bits are switched on. NORMAL_BAR (16), CUSTOM (224) and any other
			// value give an empty string.
			short barlineBits = (short) (meflag & MeFlags.BARLINE_BITS);
			return switch (barlineBits) {
				case BarlineFlags.DBL_BAR -> "light-light";
				case BarlineFlags.FINAL_BAR -> "light-heavy";
				case BarlineFlags.DASH_BAR -> "dashed";
				case BarlineFlags.PARTIAL_BAR -> "tick";
				case BarlineFlags.SOLID_BAR -> "heavy";
				case BarlineFlags.NO_BARLINE -> "none";
				default -> "";
			};
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "MeasureSpec getXmlBarline");
		}
	} // end of getXmlBarline function

	void setXmlBarline(String barStyle) {
		try {
			// A null barStyle makes this String switch throw NullPointerException, which is
			// rethrown wrapped below. Any style not listed, "regular" included, becomes
			// NORMAL_BAR. The mapping is many-to-one, so "dotted" reads back as "dashed" and
			// "short" reads back as "tick".
			short barlineBits = switch (barStyle) {
				case "dashed", "dotted": yield BarlineFlags.DASH_BAR;
				case "heavy": yield BarlineFlags.SOLID_BAR;
				case "light-heavy": yield BarlineFlags.FINAL_BAR;
				case "light-light": yield BarlineFlags.DBL_BAR;
				case "none": yield BarlineFlags.NO_BARLINE;
				case "short", "tick": yield BarlineFlags.PARTIAL_BAR;
				default: yield BarlineFlags.NORMAL_BAR;
			};
			setBarlineBits(barlineBits);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "MeasureSpec setXmlBarline");
		}
	} // end of setXmlBarline function

	/**
	 * Bit values for auxflag. 32768 does not fit in a short, so the cast makes
	 * BREAK_SMART_WORD_EXT -32768, the sign bit.
	 */
	interface AuxFlags { // Used in MeasureSpec.
		short BREAK_SMART_WORD_EXT = (short)32768; // Can break smart word extensions.
		short HIDE_CAUTION          = (short)16384; // Hide cautionary accidentals this measure.
		short SMART_SHAPE_BIT      = (short)8192; // Can attach smart shapes.
		short GRP_BARLINE_OVERRIDE = (short)4096; // Bottom-staff barline appears as normal (non-group) barline.
		short SHOW_FULL_NAMES      = (short)2048; // Show full staff names in this measure after a system break (R).
		short MN_SEP_PLACE         = (short)1024; // Place measure numbers above each barline.
		short POS_SPLIT            = (short)    256; // Split individual positions (R) [Used only with USE_BEAT_CHART].
		short ALT_NUM_TSIG         = (short)    128; // Used alternate numerator for the time signature.
		short ALT_DEN_TSIG         = (short)     64; // Used alternate denominator for the time signature.
		short IGNORE_KEY           = (short)     32; // Do not change key after previous change.
		short IGNORE_TIME          = (short)     16; // Do not change time after previous change.
		short INDIV_POS_DEF        = (short)      8; // Individual staff positioning is used (R).
		/**
		 * The values below are codes held in these three bits, not single flags, so compare them
		 * against getPosDef(). Testing them with & gives wrong answers: POS_ARE_ABSOLUTE (5) &
		 * USE_TIMESIG (1) is nonzero.
		 */
		short POS_DEF_BITS         = (short)      7; // The basic positioning scheme for the measure (see below) (R).
		short SCALE_POSITS         = (short)      0; // The note positions are scaled (used only with USE_BEAT_CHART).
		short USE_TIMESIG          = (short)      1; // The note positions are spaced using the time signature.
		short USE_BEAT_CHART       = (short)      2; // The note positions are spaced using the beat chart.
		short POS_ARE_OFFSETS      = (short)      4; // The note positions are offsets of the time signature positions (used only with USE_BEAT_CHART).
		short POS_ARE_ABSOLUTE     = (short)      5; // The note positions are absolute (used only with USE_BEAT_CHART).
		short BEAT_CHART_PLUS_POS  = (short)      6; // The note positions are both beat chart and offsets of the time signature positions (used only with USE_BEAT_CHART).
	} // end of interface AuxFlags

	/**
	 * Bit values for meflag. BARLINE_BITS (240) and REPT_BITS (15) are multi-bit fields. The four
	 * flags from 8 down to 1 lie inside REPT_BITS, and NO_REPEATS (0) means that field is empty.
	 */
	interface MeFlags { // Used in MeasureSpec.
		short LINE_BREAK   = (short)32768; // [displays a line break, note: is high bit set/negative for a line break]
		short DYNAM_BIT    = (short)16384;
		short BREAK_REST   = (short)8192;
		short NO_MEAS_NUM  = (short)4096; // don't show the measure number.
		short DELTA_KEY    = (short)2048;
		short DELTA_TIME   = (short)1024;
		short MS_ARBITMUSIC= (short)512;
		short MEASURE_TEXT = (short)256;
		short BARLINE_BITS = (short)240; // barline style [see BarlineFlags interface]
		short REPT_BITS    = (short)15; // repeat bits
		short FOR_REP_BAR  = (short)8;
		short BAC_REP_BAR  = (short)4;
		short BAR_ENDING   = (short)2;
		short REPEATS      = (short)1;
		short NO_REPEATS   = (short)0;
	} // end of interface MeFlags

	/**
	 * Bit values for newflag, visible only inside MeasureSpec, so other classes go through the
	 * accessors. LEFT_BARLINE_BITS uses bits 4 to 7 of newflag, as BARLINE_BITS does in meflag.
	 */
	private interface NewFlags { // Used in MeasureSpec.
		short PAREN_TIME         = (short)      1; // Used parentheses for the time signature.
		short ABBRV_TIME         = (short)      2; // Used abbreviated C symbol for the time signature (or alt C symbol).
		short USE_DISPLAY_TIMESIG = (short)      4; // Displayed time signature is used.
		short CHORD_BIT           = (short)      8;
		short LEFT_BARLINE_BITS      = (short)   240; // Left barline style
		short DISPLAY_ALT_NUM_TSIG   = (short)   256; // Used alternate numerator for the displayed time signature.
		short DISPLAY_ALT_DEN_TSIG   = (short)   512; // Used alternate denominator for the displayed time signature.
		short PAGE_BREAK          = (short)2048; // Page break
	} // end of NewFlags interface

	/**
	 * Barline styles already shifted into bits 4 to 7. Each is a multiple of 16 and fits
	 * BARLINE_BITS (240) directly; CUSTOM is 224, which is 14 times 16.
	 */
	interface BarlineFlags { // Used in MeasureSpec.
		short NO_BARLINE  = (short)  0; // No barline displayed.
		short NORMAL_BAR  = (short) 16;
		short DBL_BAR     = (short) 32;
		short DASH_BAR    = (short) 48;
		short SOLID_BAR   = (short) 64;
		short FINAL_BAR   = (short) 80;
		short PARTIAL_BAR = (short) 96;
		short CUSTOM      = (short)224;
	} // end of BarlineFlags interface
} // end of MeasureSpec class
