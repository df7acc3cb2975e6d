/*
 * Holds one set of music-character preferences as plain mutable fields, and hands the fixed tag
 * Extag.PF_MUSIC_CHARS_PREFS to Prefs when constructed. Values come in only through the setters
 * and go out through the matching getters, or through toString, which renders all 95 values as
 * text shaped like setter calls. No call order is enforced. The constructor puts every value at
 * zero or false, and any setter may then be called at any time and any number of times. The class,
 * its constructor and its accessors have package access, so only code in com.fenlevia.finaletools
 * can build or change an instance.
 */
package com.fenlevia.finaletools;

/**
 * Holds one preference record built on Prefs under the tag Extag.PF_MUSIC_CHARS_PREFS. It keeps
 * int symbol codes for noteheads, rests, flags, accidentals, slashes, repeats, time signature
 * abbreviations, octave lines, trill and dots, plus short offsets and one boolean for flag
 * drawing. It has no behaviour beyond get, set and toString.
 */
class MusicCharsPrefs extends Prefs {

	/**
	 * Symbol codes. The setters store any int without a range check, and zero is the value until
	 * one is set.
	 */
	private int symQuartHead;
	/**
	 * symHalfHead, symWholeHead and symDwholeHead complete the notehead codes that begin with
	 * symQuartHead. toString prints these four first, as one group, in this declaration order.
	 */
	private int symHalfHead;
	private int symWholeHead;
	private int symDwholeHead;
	/**
	 * Ten rest codes run from symOteRest to symDefMeasRest. toString prints them together in this
	 * same order as its second group. symRestLonga is declared and printed elsewhere.
	 */
	private int symOteRest;
	private int symSxRest;
	private int symTRest;
	private int symSRest;
	private int symERest;
	private int symQRest;
	private int symHRest;
	private int symWRest;
	private int symDwRest;
	private int symDefMeasRest;
	/**
	 * The eight flag codes come in up and down pairs. Each has a short Hadj field and a short Vadj
	 * field below with a matching name. toString prints the codes and both offset sets in the same
	 * pair order: plain, 2, 16, St.
	 */
	private int symFlgUp;
	private int symFlgDn;
	private int symFlg2Up;
	private int symFlg2Dn;
	private int symFlg16Up;
	private int symFlg16Dn;
	private int symFlgStUp;
	private int symFlgStDn;
	/**
	 * Accidental codes form four families of five: plain, P, Chord and Keysig. Each family runs
	 * natural, flat, sharp, then the two doubles. Only the Chord family spells its doubles Dflat
	 * and Dsharp instead of DblFlat and DblSharp, so copy the exact names when adding a setter
	 * call.
	 */
	private int symNatural;
	private int symFlat;
	private int symSharp;
	private int symDblFlat;
	private int symDblSharp;
	private int symPNatural;
	private int symPFlat;
	private int symPSharp;
	private int symPDblFlat;
	private int symPDblSharp;
	private int symChordNatural;
	private int symChordFlat;
	private int symChordSharp;
	private int symChordDflat;
	private int symChordDsharp;
	private int symKeysigNatural;
	private int symKeysigFlat;
	private int symKeysigSharp;
	private int symKeysigDblFlat;
	private int symKeysigDblSharp;
	/**
	 * The five slash codes and the two bar-repeat codes that follow print together in toString as
	 * one group of seven lines.
	 */
	private int symSlashBar;
	private int symQuartSlash;
	private int symHalfSlash;
	private int symWholeSlash;
	private int symDwholeSlash;
	private int symOneBarRepeat;
	private int symTwoBarRepeat;
	/**
	 * symRestLonga is declared among the time signature codes, and toString prints it at the head
	 * of their group, not with the other rest codes.
	 */
	private int symRestLonga;
	private int symTimeSigPlusParts;
	private int symTimeSigAbrvCommon;
	private int symTimeSigAbrvCut;
	private int symTimeSigAbrvCommonParts;
	private int symTimeSigAbrvCutParts;
	private int symBackRepeatDot;
	/**
	 * The four octave-line codes alternate up and down variants. toString prints them right after
	 * symBackRepeatDot, in this order.
	 */
	private int symEightVaUp;
	private int symEightVbDown;
	private int symFifteenMaUp;
	private int symFifteenMbDown;
	/**
	 * symTrillChar and symWiggleChar are the last two lines of the thirteen-line group that
	 * toString opens with symRestLonga.
	 */
	private int symTrillChar;
	private int symWiggleChar;
	private int symDot;
	private int symForRepDot;

	/**
	 * Declared apart from the other symbol codes. It is still an int code and is printed by
	 * toString together with symDot and symForRepDot.
	 */
	private int symPlusForTimeSig;
	/**
	 * An int, unlike the other lift and offset fields below, which are short.
	 */
	private int defStemLift;
	/**
	 * Offsets in this block are short, so callers must narrow wider values. For example (short)
	 * 40000 wraps to 40000 - 65536 = -25536 with no error raised.
	 */
	private short drop8thRest;
	/**
	 * One drop offset for each of five rest values, from 8th through 128th. toString prints them
	 * right after defStemLift, in this order.
	 */
	private short drop16thRest;
	private short drop32ndRest;
	private short drop64thRest;
	private short drop128thRest;
	/**
	 * The Hadj offsets follow the same eight-entry order as the flag codes, symFlgUp through
	 * symFlgStDn.
	 */
	private short flgUpHadj;
	private short flgDnHadj;
	private short flg2UpHadj;
	private short flg2DnHadj;
	private short flg16UpHadj;
	private short flg16DnHadj;
	private short flgStUpHadj;
	private short flgStDnHadj;
	/**
	 * The Vadj offsets repeat that eight-entry order. toString prints the Hadj set and the Vadj
	 * set as two separate groups.
	 */
	private short flgUpVadj;
	private short flgDnVadj;
	private short flg2UpVadj;
	private short flg2DnVadj;
	private short flg16UpVadj;
	private short flg16DnVadj;
	private short flgStUpVadj;
	private short flgStDnVadj;
	/**
	 * uFlagSepar and uFlagExtra open the last block of offsets. toString prints them in one group
	 * with the three slash lifts and twoMeasNumLift.
	 */
	private short uFlagSepar;
	private short uFlagExtra;
	private short quartSlashLift;
	private short quartSlashStemLift;
	private short halfSlashStemLift;
	private short twoMeasNumLift;
	/**
	 * The only boolean preference. It is false after construction.
	 */
	private boolean straightFlags;
	/**
	 * eighthHoist is declared after the boolean but is a short like the offsets above. It is the
	 * last value toString prints.
	 */
	private short eighthHoist;

	/**
	 * Passed in through the constructor and kept unchanged for the life of the object.
	 */
	private final Pdk fx;
	/**
	 * Same Version object given to Prefs in the super call. It is kept here unchanged.
	 */
	private final Version version;

	/**
	 * Every value starts at zero or false. Populate the object through the setters before relying
	 * on any of them.
	 */
	MusicCharsPrefs(Pdk fx, Version version) {
		// Java requires the Prefs constructor to run first. fx and version are handed to it and
		// also kept in this class's own final fields below.
		super(fx, Extag.PF_MUSIC_CHARS_PREFS, version);
		// Each field is set to zero, or to false, which are already Java's defaults. This makes a
		// fresh object dump as all zeros until the setters are called. No other default values are
		// applied here.
		this.symQuartHead = 0;
		this.symHalfHead = 0;
		this.symWholeHead = 0;
		this.symDwholeHead = 0;
		this.symOteRest = 0;
		this.symSxRest = 0;
		this.symTRest = 0;
		this.symSRest = 0;
		this.symERest = 0;
		this.symQRest = 0;
		this.symHRest = 0;
		this.symWRest = 0;
		this.symDwRest = 0;
		this.symDefMeasRest = 0;
		this.symFlgUp = 0;
		this.symFlgDn = 0;
		this.symFlg2Up = 0;
		this.symFlg2Dn = 0;
		this.symFlg16Up = 0;
		this.symFlg16Dn = 0;
		this.symFlgStUp = 0;
		this.symFlgStDn = 0;
		this.symNatural = 0;
		this.symFlat = 0;
		this.symSharp = 0;
		this.symDblFlat = 0;
		this.symDblSharp = 0;
		this.symPNatural = 0;
		this.symPFlat = 0;
		this.symPSharp = 0;
		this.symPDblFlat = 0;
		this.symPDblSharp = 0;
		this.symChordNatural = 0;
		this.symChordFlat = 0;
		this.symChordSharp = 0;
		this.symChordDflat = 0;
		this.symChordDsharp = 0;
		this.symKeysigNatural = 0;
		this.symKeysigFlat = 0;
		this.symKeysigSharp = 0;
		this.symKeysigDblFlat = 0;
		this.symKeysigDblSharp = 0;
		this.symSlashBar = 0;
		this.symQuartSlash = 0;
		this.symHalfSlash = 0;
		this.symWholeSlash = 0;
		this.symDwholeSlash = 0;
		this.symOneBarRepeat = 0;
		this.symTwoBarRepeat = 0;
		this.symRestLonga = 0;
		this.symTimeSigPlusParts = 0;
		this.symTimeSigAbrvCommon = 0;
		this.symTimeSigAbrvCut = 0;
		this.symTimeSigAbrvCommonParts = 0;
		this.symTimeSigAbrvCutParts = 0;
		this.symBackRepeatDot = 0;
		this.symEightVaUp = 0;
		this.symEightVbDown = 0;
		this.symFifteenMaUp = 0;
		this.symFifteenMbDown = 0;
		this.symTrillChar = 0;
		this.symWiggleChar = 0;
		this.symDot = 0;
		this.symForRepDot = 0;
		this.symPlusForTimeSig = 0;
		this.defStemLift = 0;
		// A constant 0 can be assigned to a short field without a cast because it fits the short
		// range. A non-constant int expression here would need an explicit (short) cast.
		this.drop8thRest = 0;
		this.drop16thRest = 0;
		this.drop32ndRest = 0;
		this.drop64thRest = 0;
		this.drop128thRest = 0;
		this.flgUpHadj = 0;
		this.flgDnHadj = 0;
		this.flg2UpHadj = 0;
		this.flg2DnHadj = 0;
		this.flg16UpHadj = 0;
		this.flg16DnHadj = 0;
		this.flgStUpHadj = 0;
		this.flgStDnHadj = 0;
		this.flgUpVadj = 0;
		this.flgDnVadj = 0;
		this.flg2UpVadj = 0;
		this.flg2DnVadj = 0;
		this.flg16UpVadj = 0;
		this.flg16DnVadj = 0;
		this.flgStUpVadj = 0;
		this.flgStDnVadj = 0;
		this.uFlagSepar = 0;
		this.uFlagExtra = 0;
		this.quartSlashLift = 0;
		this.quartSlashStemLift = 0;
		this.halfSlashStemLift = 0;
		this.twoMeasNumLift = 0;
		this.straightFlags = false;
		this.eighthHoist = 0;
		// fx and version are final and assigned only here. The class never reassigns them and
		// never reads them in the shown methods.
		this.fx = fx;
		this.version = version;
	}

	/**
	 * Each getter returns the field's current value and has no side effects. A read before the
	 * matching setter yields 0, or false for isStraightFlags.
	 */
	int getSymQuartHead() {
		return symQuartHead;
	}

	/**
	 * Setters store the argument as given. No validation, clamping or change notification takes
	 * place, and the last call wins.
	 */
	void setSymQuartHead(int symQuartHead) {
		this.symQuartHead = symQuartHead;
	}

	int getSymHalfHead() {
		return symHalfHead;
	}

	void setSymHalfHead(int symHalfHead) {
		this.symHalfHead = symHalfHead;
	}

	int getSymWholeHead() {
		return symWholeHead;
	}

	void setSymWholeHead(int symWholeHead) {
		this.symWholeHead = symWholeHead;
	}

	int getSymDwholeHead() {
		return symDwholeHead;
	}

	void setSymDwholeHead(int symDwholeHead) {
		this.symDwholeHead = symDwholeHead;
	}

	int getSymOteRest() {
		return symOteRest;
	}

	void setSymOteRest(int symOteRest) {
		this.symOteRest = symOteRest;
	}

	int getSymSxRest() {
		return symSxRest;
	}

	void setSymSxRest(int symSxRest) {
		this.symSxRest = symSxRest;
	}

	int getSymTRest() {
		return symTRest;
	}

	void setSymTRest(int symTRest) {
		this.symTRest = symTRest;
	}

	int getSymSRest() {
		return symSRest;
	}

	void setSymSRest(int symSRest) {
		this.symSRest = symSRest;
	}

	int getSymERest() {
		return symERest;
	}

	void setSymERest(int symERest) {
		this.symERest = symERest;
	}

	int getSymQRest() {
		return symQRest;
	}

	void setSymQRest(int symQRest) {
		this.symQRest = symQRest;
	}

	int getSymHRest() {
		return symHRest;
	}

	void setSymHRest(int symHRest) {
		this.symHRest = symHRest;
	}

	int getSymWRest() {
		return symWRest;
	}

	void setSymWRest(int symWRest) {
		this.symWRest = symWRest;
	}

	int getSymDwRest() {
		return symDwRest;
	}

	void setSymDwRest(int symDwRest) {
		this.symDwRest = symDwRest;
	}

	int getSymDefMeasRest() {
		return symDefMeasRest;
	}

	void setSymDefMeasRest(int symDefMeasRest) {
		this.symDefMeasRest = symDefMeasRest;
	}

	int getSymFlgUp() {
		return symFlgUp;
	}

	void setSymFlgUp(int symFlgUp) {
		this.symFlgUp = symFlgUp;
	}

	int getSymFlgDn() {
		return symFlgDn;
	}

	void setSymFlgDn(int symFlgDn) {
		this.symFlgDn = symFlgDn;
	}

	int getSymFlg2Up() {
		return symFlg2Up;
	}

	void setSymFlg2Up(int symFlg2Up) {
		this.symFlg2Up = symFlg2Up;
	}

	int getSymFlg2Dn() {
		return symFlg2Dn;
	}

	void setSymFlg2Dn(int symFlg2Dn) {
		this.symFlg2Dn = symFlg2Dn;
	}

	int getSymFlg16Up() {
		return symFlg16Up;
	}

	void setSymFlg16Up(int symFlg16Up) {
		this.symFlg16Up = symFlg16Up;
	}

	int getSymFlg16Dn() {
		return symFlg16Dn;
	}

	void setSymFlg16Dn(int symFlg16Dn) {
		this.symFlg16Dn = symFlg16Dn;
	}

	int getSymFlgStUp() {
		return symFlgStUp;
	}

	void setSymFlgStUp(int symFlgStUp) {
		this.symFlgStUp = symFlgStUp;
	}

	int getSymFlgStDn() {
		return symFlgStDn;
	}

	void setSymFlgStDn(int symFlgStDn) {
		this.symFlgStDn = symFlgStDn;
	}

	int getSymNatural() {
		return symNatural;
	}

	void setSymNatural(int symNatural) {
		this.symNatural = symNatural;
	}

	int getSymFlat() {
		return symFlat;
	}

	void setSymFlat(int symFlat) {
		this.symFlat = symFlat;
	}

	int getSymSharp() {
		return symSharp;
	}

	void setSymSharp(int symSharp) {
		this.symSharp = symSharp;
	}

	int getSymDblFlat() {
		return symDblFlat;
	}

	void setSymDblFlat(int symDblFlat) {
		this.symDblFlat = symDblFlat;
	}

	int getSymDblSharp() {
		return symDblSharp;
	}

	void setSymDblSharp(int symDblSharp) {
		this.symDblSharp = symDblSharp;
	}

	int getSymPNatural() {
		return symPNatural;
	}

	void setSymPNatural(int symPNatural) {
		this.symPNatural = symPNatural;
	}

	int getSymPFlat() {
		return symPFlat;
	}

	void setSymPFlat(int symPFlat) {
		this.symPFlat = symPFlat;
	}

	int getSymPSharp() {
		return symPSharp;
	}

	void setSymPSharp(int symPSharp) {
		this.symPSharp = symPSharp;
	}

	int getSymPDblFlat() {
		return symPDblFlat;
	}

	void setSymPDblFlat(int symPDblFlat) {
		this.symPDblFlat = symPDblFlat;
	}

	int getSymPDblSharp() {
		return symPDblSharp;
	}

	void setSymPDblSharp(int symPDblSharp) {
		this.symPDblSharp = symPDblSharp;
	}

	int getSymChordNatural() {
		return symChordNatural;
	}

	void setSymChordNatural(int symChordNatural) {
		this.symChordNatural = symChordNatural;
	}

	int getSymChordFlat() {
		return symChordFlat;
	}

	void setSymChordFlat(int symChordFlat) {
		this.symChordFlat = symChordFlat;
	}

	int getSymChordSharp() {
		return symChordSharp;
	}

	void setSymChordSharp(int symChordSharp) {
		this.symChordSharp = symChordSharp;
	}

	/**
	 * The Chord accessors keep the Dflat and Dsharp spelling of their fields. Code written against
	 * the plain or Keysig names, such as DblFlat, will not find them.
	 */
	int getSymChordDflat() {
		return symChordDflat;
	}

	void setSymChordDflat(int symChordDflat) {
		this.symChordDflat = symChordDflat;
	}

	int getSymChordDsharp() {
		return symChordDsharp;
	}

	void setSymChordDsharp(int symChordDsharp) {
		this.symChordDsharp = symChordDsharp;
	}

	int getSymKeysigNatural() {
		return symKeysigNatural;
	}

	void setSymKeysigNatural(int symKeysigNatural) {
		this.symKeysigNatural = symKeysigNatural;
	}

	int getSymKeysigFlat() {
		return symKeysigFlat;
	}

	void setSymKeysigFlat(int symKeysigFlat) {
		this.symKeysigFlat = symKeysigFlat;
	}

	int getSymKeysigSharp() {
		return symKeysigSharp;
	}

	void setSymKeysigSharp(int symKeysigSharp) {
		this.symKeysigSharp = symKeysigSharp;
	}

	int getSymKeysigDblFlat() {
		return symKeysigDblFlat;
	}

	void setSymKeysigDblFlat(int symKeysigDblFlat) {
		this.symKeysigDblFlat = symKeysigDblFlat;
	}

	int getSymKeysigDblSharp() {
		return symKeysigDblSharp;
	}

	void setSymKeysigDblSharp(int symKeysigDblSharp) {
		this.symKeysigDblSharp = symKeysigDblSharp;
	}

	int getSymSlashBar() {
		return symSlashBar;
	}

	void setSymSlashBar(int symSlashBar) {
		this.symSlashBar = symSlashBar;
	}

	int getSymQuartSlash() {
		return symQuartSlash;
	}

	void setSymQuartSlash(int symQuartSlash) {
		this.symQuartSlash = symQuartSlash;
	}

	int getSymHalfSlash() {
		return symHalfSlash;
	}

	void setSymHalfSlash(int symHalfSlash) {
		this.symHalfSlash = symHalfSlash;
	}

	int getSymWholeSlash() {
		return symWholeSlash;
	}

	void setSymWholeSlash(int symWholeSlash) {
		this.symWholeSlash = symWholeSlash;
	}

	int getSymDwholeSlash() {
		return symDwholeSlash;
	}

	void setSymDwholeSlash(int symDwholeSlash) {
		this.symDwholeSlash = symDwholeSlash;
	}

	int getSymOneBarRepeat() {
		return symOneBarRepeat;
	}

	void setSymOneBarRepeat(int symOneBarRepeat) {
		this.symOneBarRepeat = symOneBarRepeat;
	}

	int getSymTwoBarRepeat() {
		return symTwoBarRepeat;
	}

	void setSymTwoBarRepeat(int symTwoBarRepeat) {
		this.symTwoBarRepeat = symTwoBarRepeat;
	}
	
	/**
	 * The accessors here run symDot, symForRepDot, symPlusForTimeSig and then symRestLonga. That
	 * is also the order toString prints them, although the field declarations order them
	 * differently.
	 */
	int getSymDot() {
		return symDot;
	}

	void setSymDot(int symDot) {
		this.symDot = symDot;
	}

	int getSymForRepDot() {
		return symForRepDot;
	}

	void setSymForRepDot(int symForRepDot) {
		this.symForRepDot = symForRepDot;
	}

	int getSymPlusForTimeSig() {
		return symPlusForTimeSig;
	}

	void setSymPlusForTimeSig(int symPlusForTimeSig) {
		this.symPlusForTimeSig = symPlusForTimeSig;
	}

	int getSymRestLonga() {
		return symRestLonga;
	}

	void setSymRestLonga(int symRestLonga) {
		this.symRestLonga = symRestLonga;
	}

	int getSymTimeSigPlusParts() {
		return symTimeSigPlusParts;
	}

	void setSymTimeSigPlusParts(int symTimeSigPlusParts) {
		this.symTimeSigPlusParts = symTimeSigPlusParts;
	}

	int getSymTimeSigAbrvCommon() {
		return symTimeSigAbrvCommon;
	}

	void setSymTimeSigAbrvCommon(int symTimeSigAbrvCommon) {
		this.symTimeSigAbrvCommon = symTimeSigAbrvCommon;
	}

	int getSymTimeSigAbrvCut() {
		return symTimeSigAbrvCut;
	}

	void setSymTimeSigAbrvCut(int symTimeSigAbrvCut) {
		this.symTimeSigAbrvCut = symTimeSigAbrvCut;
	}

	int getSymTimeSigAbrvCommonParts() {
		return symTimeSigAbrvCommonParts;
	}

	void setSymTimeSigAbrvCommonParts(int symTimeSigAbrvCommonParts) {
		this.symTimeSigAbrvCommonParts = symTimeSigAbrvCommonParts;
	}

	int getSymTimeSigAbrvCutParts() {
		return symTimeSigAbrvCutParts;
	}

	void setSymTimeSigAbrvCutParts(int symTimeSigAbrvCutParts) {
		this.symTimeSigAbrvCutParts = symTimeSigAbrvCutParts;
	}

	int getSymBackRepeatDot() {
		return symBackRepeatDot;
	}

	void setSymBackRepeatDot(int symBackRepeatDot) {
		this.symBackRepeatDot = symBackRepeatDot;
	}

	int getSymEightVaUp() {
		return symEightVaUp;
	}

	void setSymEightVaUp(int symEightVaUp) {
		this.symEightVaUp = symEightVaUp;
	}

	int getSymEightVbDown() {
		return symEightVbDown;
	}

	void setSymEightVbDown(int symEightVbDown) {
		this.symEightVbDown = symEightVbDown;
	}

	int getSymFifteenMaUp() {
		return symFifteenMaUp;
	}

	void setSymFifteenMaUp(int symFifteenMaUp) {
		this.symFifteenMaUp = symFifteenMaUp;
	}

	int getSymFifteenMbDown() {
		return symFifteenMbDown;
	}

	void setSymFifteenMbDown(int symFifteenMbDown) {
		this.symFifteenMbDown = symFifteenMbDown;
	}

	int getSymTrillChar() {
		return symTrillChar;
	}

	void setSymTrillChar(int symTrillChar) {
		this.symTrillChar = symTrillChar;
	}

	int getSymWiggleChar() {
		return symWiggleChar;
	}

	void setSymWiggleChar(int symWiggleChar) {
		this.symWiggleChar = symWiggleChar;
	}

	/**
	 * Returns the full int with no narrowing. A value set above 32767 reads back unchanged, which
	 * no short field can do.
	 */
	int getDefStemLift() {
		return defStemLift;
	}

	/**
	 * Takes an int, so values outside the short range are kept intact here, unlike the short-typed
	 * setters.
	 */
	void setDefStemLift(int defStemLift) {
		this.defStemLift = defStemLift;
	}

	/**
	 * Returns a short. In an expression such as getDrop8thRest() + 1 the value widens to int, so
	 * storing the result back needs a (short) cast. For example, 32767 + 1 is 32768 as an int but
	 * becomes -32768 once cast.
	 */
	short getDrop8thRest() {
		return drop8thRest;
	}

	/**
	 * Takes a short. An int argument must be cast by the caller, and out-of-range values wrap
	 * silently.
	 */
	void setDrop8thRest(short drop8thRest) {
		this.drop8thRest = drop8thRest;
	}

	short getDrop16thRest() {
		return drop16thRest;
	}

	void setDrop16thRest(short drop16thRest) {
		this.drop16thRest = drop16thRest;
	}

	short getDrop32ndRest() {
		return drop32ndRest;
	}

	void setDrop32ndRest(short drop32ndRest) {
		this.drop32ndRest = drop32ndRest;
	}

	short getDrop64thRest() {
		return drop64thRest;
	}

	void setDrop64thRest(short drop64thRest) {
		this.drop64thRest = drop64thRest;
	}

	short getDrop128thRest() {
		return drop128thRest;
	}

	void setDrop128thRest(short drop128thRest) {
		this.drop128thRest = drop128thRest;
	}

	short getFlgUpHadj() {
		return flgUpHadj;
	}

	void setFlgUpHadj(short flgUpHadj) {
		this.flgUpHadj = flgUpHadj;
	}

	short getFlgDnHadj() {
		return flgDnHadj;
	}

	void setFlgDnHadj(short flgDnHadj) {
		this.flgDnHadj = flgDnHadj;
	}

	short getFlg2UpHadj() {
		return flg2UpHadj;
	}

	void setFlg2UpHadj(short flg2UpHadj) {
		this.flg2UpHadj = flg2UpHadj;
	}

	short getFlg2DnHadj() {
		return flg2DnHadj;
	}

	void setFlg2DnHadj(short flg2DnHadj) {
		this.flg2DnHadj = flg2DnHadj;
	}

	short getFlg16UpHadj() {
		return flg16UpHadj;
	}

	void setFlg16UpHadj(short flg16UpHadj) {
		this.flg16UpHadj = flg16UpHadj;
	}

	short getFlg16DnHadj() {
		return flg16DnHadj;
	}

	void setFlg16DnHadj(short flg16DnHadj) {
		this.flg16DnHadj = flg16DnHadj;
	}

	short getFlgStUpHadj() {
		return flgStUpHadj;
	}

	void setFlgStUpHadj(short flgStUpHadj) {
		this.flgStUpHadj = flgStUpHadj;
	}

	short getFlgStDnHadj() {
		return flgStDnHadj;
	}

	void setFlgStDnHadj(short flgStDnHadj) {
		this.flgStDnHadj = flgStDnHadj;
	}

	short getFlgUpVadj() {
		return flgUpVadj;
	}

	void setFlgUpVadj(short flgUpVadj) {
		this.flgUpVadj = flgUpVadj;
	}

	short getFlgDnVadj() {
		return flgDnVadj;
	}

	void setFlgDnVadj(short flgDnVadj) {
		this.flgDnVadj = flgDnVadj;
	}

	short getFlg2UpVadj() {
		return flg2UpVadj;
	}

	void setFlg2UpVadj(short flg2UpVadj) {
		this.flg2UpVadj = flg2UpVadj;
	}

	short getFlg2DnVadj() {
		return flg2DnVadj;
	}

	void setFlg2DnVadj(short flg2DnVadj) {
		this.flg2DnVadj = flg2DnVadj;
	}

	short getFlg16UpVadj() {
		return flg16UpVadj;
	}

	void setFlg16UpVadj(short flg16UpVadj) {
		this.flg16UpVadj = flg16UpVadj;
	}

	short getFlg16DnVadj() {
		return flg16DnVadj;
	}

	void setFlg16DnVadj(short flg16DnVadj) {
		this.flg16DnVadj = flg16DnVadj;
	}

	short getFlgStUpVadj() {
		return flgStUpVadj;
	}

	void setFlgStUpVadj(short flgStUpVadj) {
		this.flgStUpVadj = flgStUpVadj;
	}

	short getFlgStDnVadj() {
		return flgStDnVadj;
	}

	void setFlgStDnVadj(short flgStDnVadj) {
		this.flgStDnVadj = flgStDnVadj;
	}

	/**
	 * The lower-case u that starts uFlagSepar becomes an upper-case U in getUFlagSepar and
	 * setUFlagSepar. toString prints the setter name in that same form.
	 */
	short getUFlagSepar() {
		return uFlagSepar;
	}

	void setUFlagSepar(short uFlagSepar) {
		this.uFlagSepar = uFlagSepar;
	}

	short getUFlagExtra() {
		return uFlagExtra;
	}

	void setUFlagExtra(short uFlagExtra) {
		this.uFlagExtra = uFlagExtra;
	}

	short getQuartSlashLift() {
		return quartSlashLift;
	}

	void setQuartSlashLift(short quartSlashLift) {
		this.quartSlashLift = quartSlashLift;
	}

	short getQuartSlashStemLift() {
		return quartSlashStemLift;
	}

	void setQuartSlashStemLift(short quartSlashStemLift) {
		this.quartSlashStemLift = quartSlashStemLift;
	}

	short getHalfSlashStemLift() {
		return halfSlashStemLift;
	}

	void setHalfSlashStemLift(short halfSlashStemLift) {
		this.halfSlashStemLift = halfSlashStemLift;
	}

	short getTwoMeasNumLift() {
		return twoMeasNumLift;
	}

	void setTwoMeasNumLift(short twoMeasNumLift) {
		this.twoMeasNumLift = twoMeasNumLift;
	}

	/**
	 * The boolean getter uses the is prefix. toString still prints the setter name,
	 * setStraightFlags.
	 */
	boolean isStraightFlags() {
		return straightFlags;
	}

	/**
	 * Stores the flag as given. toString prints it as the word true or false.
	 */
	void setStraightFlags(boolean straightFlags) {
		this.straightFlags = straightFlags;
	}

	short getEighthHoist() {
		return eighthHoist;
	}

	/**
	 * As with every short setter, a call with a plain int literal such as setEighthHoist(3) does
	 * not compile, because method arguments get no implicit narrowing. Write
	 * setEighthHoist((short) 3) instead.
	 */
	void setEighthHoist(short eighthHoist) {
		this.eighthHoist = eighthHoist;
	}

	/**
	 * Renders every value as a line of the form "setName(value);" so a dump reads like a sequence
	 * of setter calls. Blank lines split the output into groups. The sequence below is the only
	 * ordering rule; it does not follow the field declarations.
	 */
	@Override
	public String toString() {
		try {
			StringBuffer buf = null;
			// The buffer never leaves this method. Each append adds to the end, so the text
			// follows the exact order of the calls below.
			buf = new StringBuffer();
			// A leading newline starts the dump on its own line when it is concatenated after
			// other text.
			buf.append("\n");

			buf.append("setSymQuartHead(");
			// append(int) writes the value as a signed decimal, so a fresh object prints
			// setSymQuartHead(0); here.
			buf.append(symQuartHead);
			buf.append(");\n");

			buf.append("setSymHalfHead(");
			buf.append(symHalfHead);
			buf.append(");\n");

			buf.append("setSymWholeHead(");
			buf.append(symWholeHead);
			buf.append(");\n");

			buf.append("setSymDwholeHead(");
			buf.append(symDwholeHead);
			// A double newline ends a group. This one closes the noteheads; the next group holds
			// the rests.
			buf.append(");\n\n");

			// The rest codes print in declaration order, symOteRest first and symDefMeasRest last,
			// followed by a blank line.
			buf.append("setSymOteRest(");
			buf.append(symOteRest);
			buf.append(");\n");

			buf.append("setSymSxRest(");
			buf.append(symSxRest);
			buf.append(");\n");

			buf.append("setSymTRest(");
			buf.append(symTRest);
			buf.append(");\n");

			buf.append("setSymSRest(");
			buf.append(symSRest);
			buf.append(");\n");

			buf.append("setSymERest(");
			buf.append(symERest);
			buf.append(");\n");

			buf.append("setSymQRest(");
			buf.append(symQRest);
			buf.append(");\n");

			buf.append("setSymHRest(");
			buf.append(symHRest);
			buf.append(");\n");

			buf.append("setSymWRest(");
			buf.append(symWRest);
			buf.append(");\n");

			buf.append("setSymDwRest(");
			buf.append(symDwRest);
			buf.append(");\n");

			buf.append("setSymDefMeasRest(");
			buf.append(symDefMeasRest);
			buf.append(");\n\n");

			// The eight flag codes print as their own group, in the up and down pair order that
			// the Hadj and Vadj groups later repeat.
			buf.append("setSymFlgUp(");
			buf.append(symFlgUp);
			buf.append(");\n");

			buf.append("setSymFlgDn(");
			buf.append(symFlgDn);
			buf.append(");\n");

			buf.append("setSymFlg2Up(");
			buf.append(symFlg2Up);
			buf.append(");\n");

			buf.append("setSymFlg2Dn(");
			buf.append(symFlg2Dn);
			buf.append(");\n");

			buf.append("setSymFlg16Up(");
			buf.append(symFlg16Up);
			buf.append(");\n");

			buf.append("setSymFlg16Dn(");
			buf.append(symFlg16Dn);
			buf.append(");\n");

			buf.append("setSymFlgStUp(");
			buf.append(symFlgStUp);
			buf.append(");\n");

			buf.append("setSymFlgStDn(");
			buf.append(symFlgStDn);
			buf.append(");\n\n");

			// The plain and P accidental families share one group of ten lines with no blank line
			// between them. The Chord and Keysig families that follow each get a group of their
			// own.
			buf.append("setSymNatural(");
			buf.append(symNatural);
			buf.append(");\n");

			buf.append("setSymFlat(");
			buf.append(symFlat);
			buf.append(");\n");

			buf.append("setSymSharp(");
			buf.append(symSharp);
			buf.append(");\n");

			buf.append("setSymDblFlat(");
			buf.append(symDblFlat);
			buf.append(");\n");

			buf.append("setSymDblSharp(");
			buf.append(symDblSharp);
			buf.append(");\n");

			buf.append("setSymPNatural(");
			buf.append(symPNatural);
			buf.append(");\n");

			buf.append("setSymPFlat(");
			buf.append(symPFlat);
			buf.append(");\n");

			buf.append("setSymPSharp(");
			buf.append(symPSharp);
			buf.append(");\n");

			buf.append("setSymPDblFlat(");
			buf.append(symPDblFlat);
			buf.append(");\n");

			buf.append("setSymPDblSharp(");
			buf.append(symPDblSharp);
			buf.append(");\n\n");

			// These lines print setSymChordDflat and setSymChordDsharp, matching the setter names
			// exactly, rather than the DblFlat form used by the other families.
			buf.append("setSymChordNatural(");
			buf.append(symChordNatural);
			buf.append(");\n");

			buf.append("setSymChordFlat(");
			buf.append(symChordFlat);
			buf.append(");\n");

			buf.append("setSymChordSharp(");
			buf.append(symChordSharp);
			buf.append(");\n");

			buf.append("setSymChordDflat(");
			buf.append(symChordDflat);
			buf.append(");\n");

			buf.append("setSymChordDsharp(");
			buf.append(symChordDsharp);
			buf.append(");\n\n");

			// The five Keysig lines form their own group and close with a blank line before the
			// slash codes.
			buf.append("setSymKeysigNatural(");
			buf.append(symKeysigNatural);
			buf.append(");\n");

			buf.append("setSymKeysigFlat(");
			buf.append(symKeysigFlat);
			buf.append(");\n");

			buf.append("setSymKeysigSharp(");
			buf.append(symKeysigSharp);
			buf.append(");\n");

			buf.append("setSymKeysigDblFlat(");
			buf.append(symKeysigDblFlat);
			buf.append(");\n");

			buf.append("setSymKeysigDblSharp(");
			buf.append(symKeysigDblSharp);
			buf.append(");\n\n");

			// The slash codes and the one-bar and two-bar repeat codes print as one group of
			// seven.
			buf.append("setSymSlashBar(");
			buf.append(symSlashBar);
			buf.append(");\n");

			buf.append("setSymQuartSlash(");
			buf.append(symQuartSlash);
			buf.append(");\n");

			buf.append("setSymHalfSlash(");
			buf.append(symHalfSlash);
			buf.append(");\n");

			buf.append("setSymWholeSlash(");
			buf.append(symWholeSlash);
			buf.append(");\n");

			buf.append("setSymDwholeSlash(");
			buf.append(symDwholeSlash);
			buf.append(");\n");

			buf.append("setSymOneBarRepeat(");
			buf.append(symOneBarRepeat);
			buf.append(");\n");

			buf.append("setSymTwoBarRepeat(");
			buf.append(symTwoBarRepeat);
			buf.append(");\n\n");

			// symDot, symForRepDot and symPlusForTimeSig are printed before symRestLonga and the
			// time signature group, although they are declared after them. Keep this order if any
			// output is compared line by line.
			buf.append("setSymDot(");
			buf.append(symDot);
			buf.append(");\n");
			
			buf.append("setSymForRepDot(");
			buf.append(symForRepDot);
			buf.append(");\n");

			buf.append("setSymPlusForTimeSig(");
			buf.append(symPlusForTimeSig);
			buf.append(");\n\n");

			// Thirteen lines, from symRestLonga to symWiggleChar, form the longest group. A blank
			// line after symWiggleChar separates the symbol codes from the offsets.
			buf.append("setSymRestLonga(");
			buf.append(symRestLonga);
			buf.append(");\n");

			buf.append("setSymTimeSigPlusParts(");
			buf.append(symTimeSigPlusParts);
			buf.append(");\n");

			buf.append("setSymTimeSigAbrvCommon(");
			buf.append(symTimeSigAbrvCommon);
			buf.append(");\n");

			buf.append("setSymTimeSigAbrvCut(");
			buf.append(symTimeSigAbrvCut);
			buf.append(");\n");

			buf.append("setSymTimeSigAbrvCommonParts(");
			buf.append(symTimeSigAbrvCommonParts);
			buf.append(");\n");

			buf.append("setSymTimeSigAbrvCutParts(");
			buf.append(symTimeSigAbrvCutParts);
			buf.append(");\n");

			// symBackRepeatDot prints inside this group, apart from symForRepDot, which went out
			// earlier in the three-line dot group.
			buf.append("setSymBackRepeatDot(");
			buf.append(symBackRepeatDot);
			buf.append(");\n");

			buf.append("setSymEightVaUp(");
			buf.append(symEightVaUp);
			buf.append(");\n");

			buf.append("setSymEightVbDown(");
			buf.append(symEightVbDown);
			buf.append(");\n");

			buf.append("setSymFifteenMaUp(");
			buf.append(symFifteenMaUp);
			buf.append(");\n");

			buf.append("setSymFifteenMbDown(");
			buf.append(symFifteenMbDown);
			buf.append(");\n");

			buf.append("setSymTrillChar(");
			buf.append(symTrillChar);
			buf.append(");\n");

			buf.append("setSymWiggleChar(");
			buf.append(symWiggleChar);
			buf.append(");\n\n");

			// defStemLift, an int, opens the group of drop offsets, which are shorts. Both types
			// print as plain signed decimals, so the text does not show the difference.
			buf.append("setDefStemLift(");
			buf.append(defStemLift);
			buf.append(");\n");

			buf.append("setDrop8thRest(");
			// A short is appended as a signed decimal, so a negative offset shows as for example
			// "setDrop8thRest(-12);".
			buf.append(drop8thRest);
			buf.append(");\n");

			buf.append("setDrop16thRest(");
			buf.append(drop16thRest);
			buf.append(");\n");

			buf.append("setDrop32ndRest(");
			buf.append(drop32ndRest);
			buf.append(");\n");

			buf.append("setDrop64thRest(");
			buf.append(drop64thRest);
			buf.append(");\n");

			buf.append("setDrop128thRest(");
			buf.append(drop128thRest);
			buf.append(");\n\n");

			// Pasting these lines back as code works for the int and boolean setters. A short
			// setter such as setFlgUpHadj needs its argument cast, as in setFlgUpHadj((short) 4).
			buf.append("setFlgUpHadj(");
			buf.append(flgUpHadj);
			buf.append(");\n");

			buf.append("setFlgDnHadj(");
			buf.append(flgDnHadj);
			buf.append(");\n");

			buf.append("setFlg2UpHadj(");
			buf.append(flg2UpHadj);
			buf.append(");\n");

			buf.append("setFlg2DnHadj(");
			buf.append(flg2DnHadj);
			buf.append(");\n");

			buf.append("setFlg16UpHadj(");
			buf.append(flg16UpHadj);
			buf.append(");\n");

			buf.append("setFlg16DnHadj(");
			buf.append(flg16DnHadj);
			buf.append(");\n");

			buf.append("setFlgStUpHadj(");
			buf.append(flgStUpHadj);
			buf.append(");\n");

			buf.append("setFlgStDnHadj(");
			buf.append(flgStDnHadj);
			buf.append(");\n\n");

			// The Vadj lines start a new group after the blank line, keeping the same eight-entry
			// pair order as the Hadj lines.
			buf.append("setFlgUpVadj(");
			buf.append(flgUpVadj);
			buf.append(");\n");

			buf.append("setFlgDnVadj(");
			buf.append(flgDnVadj);
			buf.append(");\n");

			buf.append("setFlg2UpVadj(");
			buf.append(flg2UpVadj);
			buf.append(");\n");

			buf.append("setFlg2DnVadj(");
			buf.append(flg2DnVadj);
			buf.append(");\n");

			buf.append("setFlg16UpVadj(");
			buf.append(flg16UpVadj);
			buf.append(");\n");

			buf.append("setFlg16DnVadj(");
			buf.append(flg16DnVadj);
			buf.append(");\n");

			buf.append("setFlgStUpVadj(");
			buf.append(flgStUpVadj);
			buf.append(");\n");

			buf.append("setFlgStDnVadj(");
			buf.append(flgStDnVadj);
			buf.append(");\n\n");

			// The last offset group holds six lines: uFlagSepar, uFlagExtra, the three slash lifts
			// and twoMeasNumLift.
			buf.append("setUFlagSepar(");
			buf.append(uFlagSepar);
			buf.append(");\n");

			buf.append("setUFlagExtra(");
			buf.append(uFlagExtra);
			buf.append(");\n");

			buf.append("setQuartSlashLift(");
			buf.append(quartSlashLift);
			buf.append(");\n");

			buf.append("setQuartSlashStemLift(");
			buf.append(quartSlashStemLift);
			buf.append(");\n");

			buf.append("setHalfSlashStemLift(");
			buf.append(halfSlashStemLift);
			buf.append(");\n");

			buf.append("setTwoMeasNumLift(");
			buf.append(twoMeasNumLift);
			buf.append(");\n\n");

			// straightFlags and eighthHoist form the fourteenth and final group.
			buf.append("setStraightFlags(");
			// StringBuffer.append(boolean) writes the literal true or false, so this line reads as
			// a valid setter call.
			buf.append(straightFlags);
			buf.append(");\n");

			buf.append("setEighthHoist(");
			buf.append(eighthHoist);
			// The final line ends with a single newline. A fresh object's text therefore starts
			// with a newline and setSymQuartHead(0);, and ends with setEighthHoist(0); and one
			// newline. Between them are 95 setter lines in 14 groups, split by 13 blank lines. fx
			// and version are not printed.
			buf.append(");\n");

			// Returns a new String each call. The buffer is local, so repeated calls do not share
			// state.
			return (buf.toString());
		} catch (Exception e) {
			// Any exception raised while building the text is rethrown wrapped in
			// DoletRuntimeException. Callers of toString therefore see an unchecked exception and
			// never a checked one.
			throw new DoletRuntimeException(e, "MusicCharsPrefs toString");
		}
	}
}
