/*
 * Converts a staff transposition between a packed 16-bit value and MusicXML, either as a transpose
 * element or as a for-part element wrapping part-transpose. createFromFinale unpacks the value
 * into one of two field groups: a chromatic diatonic interval and alteration, or a diatonic
 * interval plus a key-signature adjustment. createXml turns those fields into diatonic, chromatic
 * and octave-change children, using the lookup tables to derive semitones. createFromXml goes the
 * other way, filling interval, keySig and a repacked finaleValue. The display settings pick
 * between transpose and for-part output and decide whether the Displayed getters return stored
 * values or zero, while the computeKeyOpt methods later refine keyOptInterval from the current
 * key.
 */
package com.fenlevia.finaletools;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class Transpose {
	/**
	 * Set from the CHROM_TRANS bit; when true only the chromatic fields are filled and keySig,
	 * interval and the keyOpt values are zero.
	 */
	private boolean chromatic = false;
	/**
	 * Signed diatonic interval taken from the low byte, so 0x80..0xFF become -128..-1; it is
	 * negated to give the MusicXML diatonic.
	 */
	private short chromaticInterval = 0;
	/**
	 * Signed 4-bit alteration from bits 8..11, range -8..7.
	 */
	private short chromaticAlter = 0;
	private int chromaticSteps = 0;
	/**
	 * Signed 6-bit key adjustment (-32..31) when unpacked, or a chrKeySig entry, possibly
	 * overridden, when read from XML.
	 */
	private short keySig = 0;
	private short interval = 0;
	/**
	 * Starts as a copy of interval; the computeKeyOpt methods shift it by one step when the
	 * combined key would pass seven accidentals.
	 */
	private short keyOptInterval = 0;
	private short keyOptKeySig = 0;
	private boolean keyOpt = false;
	/**
	 * The SET_TO_CLEF bit of this value is what makes createXml add a part clef.
	 */
	private short finaleValue = 0;
	private short finaleClefs = 0;
	private final Pdk fx;
	private final boolean displayTransposed;
	/**
	 * Not final because createFromXml clears it for a for-part octave transposition.
	 */
	private boolean retainOctaveTranspositions;
	
	/**
	 * CHROM_ALT and CHROM_DIA reuse the low 12 bits when CHROM_TRANS is set, overlapping INTV_ADJ
	 * and KEYSIG_ADJ.
	 */
	interface Flags {
		short SET_TO_CLEF   = (short)0x8000;				// set this staff to transposed clefs, not just transposition
		short NO_KEY_OPT    = (short)0x4000;				// don't allow intervallic key option for trans by octaves
		short CHROM_TRANS   = (short)0x2000;				// chromatic transposition
		short INTV_ADJ      = (short)0x0fc0;				// trans interval adjustment (signed)
		short KEYSIG_ADJ    = (short)0x003f;				// key sig adjustment (signed)
		
		short CHROM_ALT     = (short)0x0f00;				// CHROMATIC: diatonic alteration (signed)
		short CHROM_DIA     = (short)0x00ff;				// CHROMATIC: diatonic interval (secondary interval nominal)
	}

	/**
	 * Immutable lookup key for chromaticMap; equals and hashCode both use key and dia, so two
	 * instances built from the same pair find the same entry.
	 */
	static class KeyDia {
		private final int key;
		private final int dia;

		KeyDia(int key, int dia) {
			this.key = key;
			this.dia = dia;
		}

		int getDia() {
			return dia;
		}

		int getKey() {
			return key;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null || getClass() != obj.getClass()) return false;
			KeyDia keyDia = (KeyDia) obj;
			if (dia != keyDia.dia) return false;
			return key == keyDia.key;
		}

		@Override
		public int hashCode() {
			int result = Integer.hashCode(key);
			result = 31 * result + Integer.hashCode(dia);
			return result;
		}
	}

	/**
	 * Maps a key adjustment and a reduced diatonic step (-7..7) to semitones. For example, keySig
	 * 2 with diatonic -1 gives -2. Absent pairs return null, which createXml treats as 0 and then
	 * resolves or rejects.
	 */
	private static final Map<KeyDia, Integer> chromaticMap = new HashMap<>();
	static {
		chromaticMap.put(new KeyDia(-1, -3),-5);
		chromaticMap.put(new KeyDia(-1, -2),-5);
		chromaticMap.put(new KeyDia(-1,  4), 7);
		chromaticMap.put(new KeyDia(-1,  5), 7);
		chromaticMap.put(new KeyDia( 1,  3), 5);
		chromaticMap.put(new KeyDia( 1,  2), 5);
		chromaticMap.put(new KeyDia( 1, -4),-7);
		chromaticMap.put(new KeyDia( 1, -5),-7);
		chromaticMap.put(new KeyDia(-2, -6),-10);
		chromaticMap.put(new KeyDia(-2, -5),-10);
		chromaticMap.put(new KeyDia(-2,  1), 2);
		chromaticMap.put(new KeyDia(-2,  2), 2);
		chromaticMap.put(new KeyDia( 2,  6), 10);
		chromaticMap.put(new KeyDia( 2,  5), 10);
		chromaticMap.put(new KeyDia( 2, -1),-2);
		chromaticMap.put(new KeyDia( 2, -2),-2);
		chromaticMap.put(new KeyDia(-3, -2),-3);
		chromaticMap.put(new KeyDia(-3, -1),-3);
		chromaticMap.put(new KeyDia(-3,  5), 9);
		chromaticMap.put(new KeyDia(-3,  6), 9);
		chromaticMap.put(new KeyDia( 3,  2), 3);
		chromaticMap.put(new KeyDia( 3,  1), 3);
		chromaticMap.put(new KeyDia( 3, -5),-9);
		chromaticMap.put(new KeyDia( 3, -6),-9);
		chromaticMap.put(new KeyDia(-4, -5),-8);
		chromaticMap.put(new KeyDia(-4, -4),-8);
		chromaticMap.put(new KeyDia(-4,  2), 4);
		chromaticMap.put(new KeyDia(-4,  3), 4);
		chromaticMap.put(new KeyDia( 4,  5), 8);
		chromaticMap.put(new KeyDia( 4,  4), 8);
		chromaticMap.put(new KeyDia( 4, -2),-4);
		chromaticMap.put(new KeyDia( 4, -3),-4);
		chromaticMap.put(new KeyDia(-5, -1),-1);
		chromaticMap.put(new KeyDia(-5,  0),-1);
		chromaticMap.put(new KeyDia(-5,  6), 11);
		chromaticMap.put(new KeyDia(-5,  7), 11);
		chromaticMap.put(new KeyDia( 5,  1), 1);
		chromaticMap.put(new KeyDia( 5,  0), 1);
		chromaticMap.put(new KeyDia( 5, -6),-11);
		chromaticMap.put(new KeyDia( 5, -7),-11);
		chromaticMap.put(new KeyDia(-6, -4),-6);
		chromaticMap.put(new KeyDia(-6, -3),-6);
		chromaticMap.put(new KeyDia(-6,  3), 6);
		chromaticMap.put(new KeyDia(-6,  4), 6);
		chromaticMap.put(new KeyDia( 6,  4), 6);
		chromaticMap.put(new KeyDia( 6,  3), 6);
		chromaticMap.put(new KeyDia( 6, -3),-6);
		chromaticMap.put(new KeyDia( 6, -4),-6);
		chromaticMap.put(new KeyDia(-7,  1), 1);
		chromaticMap.put(new KeyDia(-7, -6),-11);
		chromaticMap.put(new KeyDia( 7, -1),-1);
		chromaticMap.put(new KeyDia( 7,  6), 11);
	}

	/**
	 * Indexed by diatonic + 6, so it needs diatonic in -6..6; diatonic 2 reads index 8 and gives
	 * 4.
	 */
	private static final int[] diaChromatic = {		// for diatonic intervals,c-b, get chromatic interval
			-11,-9,-7,-5,-4,-2,0,2,4,5,7,9,11
	};
	
	/**
	 * Indexed by chromatic + 11 over -11..11; chromatic -2 reads index 9 and gives diatonic -1. It
	 * is used only when the XML has no diatonic child.
	 */
	private static final int[] defaultDiatonic = {
			-6,-6,-5,-5,-4,-4,-3,-2,-2,-1,-1,0,1,1,2,2,3,3,4,4,5,6,6
	};
	// keySig for each chromatic value -11..11
	private static final short[] chrKeySig = {
			5,-2,  3,-4,  1,-6,-1,  4,-3,  2,-5,   0,
			5,-2,  3,-4,  1,-6,-1,  4,-3,  2,-5
	};
	
	/**
	 * Both settings are true, so isTranspositionDisplayed always returns true and output is always
	 * a plain transpose element.
	 */
	Transpose(Pdk fx) {
		this.fx = fx;
		this.displayTransposed = true;
		this.retainOctaveTranspositions = true;
	}
	
	Transpose(Pdk fx, boolean displayTransposed, boolean retainOctaveTranspositions) {
		this.fx = fx;
		this.displayTransposed = displayTransposed;
		this.retainOctaveTranspositions = retainOctaveTranspositions;
	}
	
	/**
	 * Works on a copy because short is passed by value; callers must keep the returned value.
	 */
	private static short setFlagBit(short flag, short bit, boolean value) {
		short newFlag = flag;
		if (value) {
			newFlag |= bit;
		} else {
			newFlag &= ~bit;
		}
		return newFlag;
	}
	
	boolean isChromatic() { return chromatic; }
	short getChromaticAlter() { return chromaticAlter; }
	short getChromaticInterval() { return chromaticInterval; }
	int getChromaticSteps() { return chromaticSteps; }
	short getFinaleValue() { return finaleValue; }
	short getInterval() { return interval; }
	boolean isKeyOpt() { return keyOpt; }
	short getKeyOptInterval() { return keyOptInterval; }
	short getKeyOptKeySig() { return keyOptKeySig; }
	short getKeySig() { return keySig; }
	
	/**
	 * These static helpers read or change a packed value passed in and leave instance state
	 * untouched.
	 */
	static boolean isSetToClef(short transposition) { return (transposition & Flags.SET_TO_CLEF) != 0; }
	static short setSetToClef(short transposition, boolean value) { return setFlagBit(transposition, Flags.SET_TO_CLEF, value); }
	
	static boolean isNoKeyOpt(short transposition) { return (transposition & Flags.NO_KEY_OPT) != 0; }
	static short setNoKeyOpt(short transposition, boolean value) { return setFlagBit(transposition, Flags.NO_KEY_OPT, value); }
	
	static boolean isChromatic(short transposition) { return (transposition & Flags.CHROM_TRANS) != 0; }
	static short setChromatic(short transposition, boolean value) { return setFlagBit(transposition, Flags.CHROM_TRANS, value); }
	
	/**
	 * Example: chromaticInterval -9 gives diatonic 9, which reduces to 2 with octaveChange 1.
	 * diaChromatic[8] is 4, and alter 1 makes it 3, so chromaticSteps is 3 + 12 = 15.
	 * chromaticSteps is always updated, even when an element is also built.
	 */
	private Element computeChromaticSteps(Document alsoCreateXmlDoc) {
		try {
			// convert lsPdk interval to xml diatonic in range -6..6 plus octave change
			int diatonic = -chromaticInterval;
			int octaveChange = 0;
			// Reduction into -6..6 keeps the diaChromatic index in bounds.
			while (diatonic >= 7) {
				diatonic -= 7;
				octaveChange++;
			}
			while (diatonic <= -7) {
				diatonic += 7;
				octaveChange--;
			}
			// get approximate chromatic steps to pass lsPdk
			int newChromatic = diaChromatic[diatonic + 6];
			newChromatic -= chromaticAlter;
			chromaticSteps = newChromatic + 12 * octaveChange;
			// With a null document only chromaticSteps is refreshed, which is how createFromFinale
			// uses it.
			if (alsoCreateXmlDoc == null) {
				return null;
			}
			if (isTranspositionDisplayed()) {
				return createTranspose(alsoCreateXmlDoc, diatonic, newChromatic, octaveChange, false);
			} else {
				return createForPartTranspose(alsoCreateXmlDoc, diatonic, newChromatic, octaveChange, false);
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose computeChromaticSteps");
		}
	}
	
	/**
	 * With no interval and no alteration there is nothing to look up, so the empty form is
	 * produced instead of running computeChromaticSteps.
	 */
	private Element createXmlChromatic(Document doc, boolean noEmpty, boolean wasOctaveTranspose) {
		try {
			if (chromaticInterval == 0 && chromaticAlter == 0) {	// no diatonic dif: chromatic only
				return emptyTransposition(doc, noEmpty, wasOctaveTranspose);
			}
			return computeChromaticSteps(doc);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose createXmlChromatic");
		}
	}
	
	/**
	 * noEmpty lets callers skip zero transpositions entirely. Otherwise the zero element always
	 * carries octave-change 0, and a retained former octave transposition forces a plain transpose
	 * even when display is off.
	 */
	private Element emptyTransposition(Document doc, boolean noEmpty, boolean wasOctaveTranspose) {
		try {
			if (noEmpty) {
				return null;
			}
			if (isTranspositionDisplayed() || (wasOctaveTranspose && retainOctaveTranspositions)) {
				return createTranspose(doc, 0, 0, 0, true);
			} else {
				return createForPartTranspose(doc, 0, 0, 0, true);
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose emptyTransposition");
		}
	}
	
	/**
	 * Child order is fixed as diatonic, chromatic, then octave-change, which is left out when zero
	 * unless alwaysOctaveChange is set.
	 */
	private static void addTransposeChildren(Element transpose, int diatonic, int chromatic, int octaveChange, boolean alwaysOctaveChange) {
		try {
			Document doc = transpose.getOwnerDocument();
			Element e = DomTools.createTextElement(doc, "diatonic", diatonic);
			transpose.appendChild(e);
			e = DomTools.createTextElement(doc, "chromatic", chromatic);
			transpose.appendChild(e);
			if (octaveChange != 0 || alwaysOctaveChange) {
				e = DomTools.createTextElement(doc, "octave-change", octaveChange);
				transpose.appendChild(e);
			}
		} catch (Exception exc) {
			throw new DoletRuntimeException(exc, "Transpose addTransposeChildren");
		}
	}
	
	private static Element createTranspose(Document doc, int diatonic, int chromatic, int octaveChange, boolean alwaysOctaveChange) {
		try {
			Element transpose = doc.createElement("transpose");
			addTransposeChildren(transpose, diatonic, chromatic, octaveChange, alwaysOctaveChange);
			return transpose;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose createTranspose");
		}
	}
	
	/**
	 * createXml relies on part-transpose being the first child of the returned for-part when it
	 * inserts a clef before it.
	 */
	private static Element createForPartTranspose(Document doc, int diatonic, int chromatic, int octaveChange, boolean alwaysOctaveChange) {
		try {
			Element forPart = doc.createElement("for-part");
			Element partTranspose = doc.createElement("part-transpose");
			addTransposeChildren(partTranspose, diatonic, chromatic, octaveChange, alwaysOctaveChange);
			forPart.appendChild(partTranspose);
			return forPart;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose createForPartTranspose");
		}
	}

	/**
	 * Uses Java remainder, so 0, 7, -7 and 14 all count as octaves; a zero interval is treated as
	 * an octave transposition.
	 */
	boolean isOctaveTransposition() {
		short transposeInterval = chromatic ? chromaticInterval : interval;
		return (transposeInterval % 7 == 0);
	}

	/**
	 * With displayTransposed off, only octave transpositions can still be displayed, and only
	 * while retainOctaveTranspositions holds.
	 */
	boolean isTranspositionDisplayed() {
		if (displayTransposed) {
			return true;
		}
		if (isOctaveTransposition()) {
			return retainOctaveTranspositions;
		}
		return false;
	}

	/**
	 * These Displayed getters report false or zero whenever the transposition is not displayed, so
	 * callers see no transposition in that case.
	 */
	boolean isDisplayedChromatic() {
		return chromatic && isTranspositionDisplayed();
	}
	
	short getDisplayedChromaticAlter() {
		return isTranspositionDisplayed() ? chromaticAlter : 0;
	}
	
	short getDisplayedChromaticInterval() {
		return isTranspositionDisplayed() ? chromaticInterval : 0;
	}
	
	int getDisplayedChromaticSteps() {
		return isTranspositionDisplayed() ? chromaticSteps : 0;
	}
	
	short getDisplayedInterval() {
		return isTranspositionDisplayed() ? interval : 0;
	}
	
	boolean isDisplayedKeyOpt() {
		return keyOpt && isTranspositionDisplayed();
	}
	
	short getDisplayedKeyOptInterval() {
		return isTranspositionDisplayed() ? keyOptInterval : 0;
	}
	
	short getDisplayedKeyOptKeySig() {
		return isTranspositionDisplayed() ? keyOptKeySig : 0;
	}
	
	short getDisplayedKeySig() {
		return isTranspositionDisplayed() ? keySig : 0;
	}
	
	/**
	 * Non-chromatic example: 0x0042 gives keySig 0x02 = 2 and interval 0x40 >> 6 = 1; interval
	 * bits 0x0F80 give 62, then 62 - 64 = -2.
	 */
	void createFromFinale(short finaleValue, short finaleClefs) {
		try {
			this.finaleValue = finaleValue;
			this.finaleClefs = finaleClefs;
			chromatic = isChromatic(finaleValue);
			if (chromatic) {
				chromaticInterval = (short)(finaleValue & 0xFF);
				if (chromaticInterval > 0x7F) {
					chromaticInterval -= 0x100;
				}
				// Masking before shifting drops the sign bit of the promoted short, so only bits
				// 8..11 remain.
				chromaticAlter = (short)((finaleValue & 0xF00) >> 8);
				if (chromaticAlter > 7) {
					chromaticAlter -= 0x10;
				}
				computeChromaticSteps(null);
				keySig = 0;
				interval = 0;
				keyOptKeySig = 0;
				keyOptInterval = 0;
			} else {
				keySig = (short)(finaleValue & Flags.KEYSIG_ADJ);
				if (keySig > 31) { keySig -= 64; }
				interval = (short)((finaleValue & Flags.INTV_ADJ) >> 6);
				if (interval > 31) { interval -= 64; }
				chromaticInterval = 0;
				chromaticAlter = 0;
				chromaticSteps = 0;
				// keyOpt values start equal to the base values; computeKeyOpt variants may adjust
				// the interval later.
				keyOptKeySig = keySig;
				keyOptInterval = interval;
			}
			// Set in both branches, so a chromatic value can have keyOpt true even though its
			// keySig is 0, which makes every computeKeyOpt method return early.
			keyOpt = !isNoKeyOpt(finaleValue);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose createFromFinale");
		}
	}
	
	/**
	 * Adds the staff key (fifths) to keySig. A total in -14..-7 lowers keyOptInterval by one,
	 * 7..14 raises it, and anything else leaves it equal to interval. Example: fifths 5 and keySig
	 * 3 give 8, so keyOptInterval = interval + 1. Returns without change if keyOpt is off or
	 * keySig is 0.
	 */
	void computeKeyOpt(short fifths) {
		try {
			if (!keyOpt) return;
			if (keySig == 0) return;
			int accis = fifths + keySig;
			keyOptInterval = this.interval;
			if (accis <= -7) {
				if (accis >= -14) {
					keyOptInterval--;
				}
			} else {
				if (accis >= 7 && accis <= 14) {
					keyOptInterval++;
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose computeKeyOpt");
		}
	}
	
	/**
	 * Same adjustment as computeKeyOpt, but fifths come from a KeyTime configured with floatKeys
	 * before update reads the key at this staff and measure.
	 */
	void computeKeyOptFromFinaleKey(short startStaff, short finaleMeasure, boolean floatKeys) {
		try {
			if (!keyOpt) return;
			if (keySig == 0) return;
			
			KeyTime finaleKeyTime = new KeyTime(fx, fx.getVersion());
			finaleKeyTime.setFloatKeys(floatKeys);
			finaleKeyTime.update(startStaff, finaleMeasure);
			int fifths = finaleKeyTime.getXmlTonicFifths();
			
			int accis = fifths + keySig;
			keyOptInterval = this.interval;
			if (accis <= -7) {
				if (accis >= -14) {
					keyOptInterval--;
				}
			} else {
				if (accis >= 7 && accis <= 14) {
					keyOptInterval++;
				}
			}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose computeKeyOptFromFinaleKey");
		}
	}
	
	/**
	 * Rebuilds the base from the element as -diatonic - 7 * octave-change; diatonic -1 with
	 * octave-change -1 gives 1 + 7 = 8. Without a diatonic child the previous keyOptInterval is
	 * kept. The key-based shift then applies as in computeKeyOpt.
	 */
	void computeKeyOptInterval(Element transpose, short startStaff, short finaleMeasure, boolean floatKeys) {
		try {
			if (transpose == null) return;
			Element e = DomTools.getFirstChild(transpose, "diatonic");
			if (e != null) {
				int newInterval = -DomTools.getIntText(e);
				e = DomTools.getFirstChild(transpose, "octave-change");
				if (e != null) {
					newInterval -= 7 * DomTools.getIntText(e);
				}
				keyOptInterval = (short)newInterval;
			}
			if (keyOpt) {
				if (keySig != 0) {		// only if original had non-zero keySig
					KeyTime finaleKeyTime = new KeyTime(fx, fx.getVersion());
					finaleKeyTime.setFloatKeys(floatKeys);
					finaleKeyTime.update(startStaff, finaleMeasure);
					int fifths = finaleKeyTime.getXmlTonicFifths();
					int accis = fifths + keySig;
					if (accis <= -7) {
						if (accis >= -14) {
							keyOptInterval--;
						}
					} else {
						if (accis >= 7 && accis <= 14) {
							keyOptInterval++;
						}
					}
				}
			}
		} catch (Exception exc) {
			throw new DoletRuntimeException(exc, "Transpose computeKeyOptInterval");
		}
	}
	
	/**
	 * Accepts either form; for for-part the values are read from its part-transpose child. The
	 * chromatic field is not changed, so this path fills only the diatonic field group.
	 */
	void createFromXml(Element transposeOrForPart) {
		try {
			if (transposeOrForPart == null) return;
			Element transpose = transposeOrForPart;
			boolean isForPart = false;
			if (transposeOrForPart.getTagName().equals("for-part")) {
				transpose = DomTools.getFirstChild(transposeOrForPart, "part-transpose");
				isForPart = true;
			}
			// chromatic
			Element e = DomTools.getFirstChild(transpose, "chromatic");
			int chromaticVal = DomTools.getIntText(e);
			// Out-of-range values return early, leaving all fields unchanged; the range matches
			// the 23 entries of defaultDiatonic and chrKeySig.
			if (chromaticVal < -11 || chromaticVal > 11) return;
			// diatonic
			e = DomTools.getFirstChild(transpose, "diatonic");
			int diatonic = 0;
			if (e == null) {
				// no diatonic:  use default
				diatonic = defaultDiatonic[chromaticVal + 11];
			} else {
				diatonic = DomTools.getIntText(e);
			}
			// octave change
			e = DomTools.getFirstChild(transpose, "octave-change");
			int octaveChange = 0;
			if (e != null) {
				octaveChange = DomTools.getIntText(e);
			}
			// convert diatonic to interval
			interval = (short)(-diatonic);
			if (octaveChange != 0) {
				interval -= (octaveChange * 7);
			}
			keySig = chrKeySig[chromaticVal + 11];
			// adjust for Gx-Dx keySig change
			keyOptKeySig = keySig;
			// Each case pairs semitone values twelve apart. It either moves the interval one step
			// and the keyOpt key by ±12, or forces keySig to ±7 or 6 for the listed diatonic
			// values. Example: chromatic 2 with interval -2 starts at keySig -2, then becomes
			// interval -1 with keyOptKeySig 10.
			switch (chromaticVal) {
				case -11:
				case 1:
					if (diatonic == 0) {	// if octave transposition
						keySig = -7;
						keyOptKeySig = -7;
					}
					break;
				case -10:
				case 2:
					if (interval == 5 || interval == -2) {
						interval++;
						keyOptKeySig += 12;
					}
					break;
				case -9:
				case 3:
					if (interval == 6 || interval == -1) {
						interval--;
						keyOptKeySig -= 12;
					}
					break;
				case -8:
				case 4:
					if (interval == 4 || interval == -3) {
						interval++;
						keyOptKeySig += 12;
					}
					break;
				case -7:
				case 5:
					if (interval == 5 || interval == -2) {
						interval--;
						keyOptKeySig -= 12;
					}
					break;
				case -6:
				case 6:
					if (diatonic == -3 || diatonic == 4) {
						keySig = 6;
						keyOptKeySig = keySig;
					}
					break;
				case -5:
				case 7:
					if (interval == 2 || interval == -5) {
						interval++;
						keyOptKeySig += 12;
					}
					break;
				case -4:
				case 8:
					if (interval == 3 || interval == -4) {
						interval--;
						keyOptKeySig -= 12;
					}
					break;
				case -3:
				case 9:
					if (interval == -6 || interval == 1) {
						interval++;
						keyOptKeySig += 12;
					}
					break;
				case -2:
				case 10:
					if (interval == -5 || interval == 2) {
						interval--;
						keyOptKeySig -= 12;
					}
					break;
				case -1:
				case 11:
					if (diatonic == 0) { // if octave transposition
						keySig = 7;
						keyOptKeySig = keySig;
					}
				default:
					break;
			}
			keyOptInterval = interval;
			
			// Repacks in two's complement: interval -1 gives 0x0FC0 and keySig 2 gives 0x02, so
			// the value is 0x0FC2. CHROM_TRANS is never set here.
			int temp = ((int)interval << 6) & 0x0FC0;
			temp |= keySig & 0x3F;
			// needs adjustment for octaves
			if (keySig == 0 && (interval == 7 || interval == -7)) {
				temp |= Flags.NO_KEY_OPT;
			}
			this.finaleValue = (short)temp;
			// Clearing the flag makes a for-part octave transposition not displayed unless
			// displayTransposed is set.
			if (isForPart) {
				if (isOctaveTransposition()) {
					retainOctaveTranspositions = false;
				}
			}
		} catch (Exception exc) {
			throw new DoletRuntimeException(exc, "Transpose createFromXml");
		}
	}
	
	/**
	 * Returns null when noEmpty meets an empty transposition or when the key and diatonic pair
	 * cannot be resolved. Otherwise it returns a transpose or for-part element, which may get a
	 * part clef added.
	 */
	Element createXml(Document doc, boolean noEmpty, boolean wasOctaveTranspose) {
		try {
			Element transpose = null;
			if (chromatic) {	// finale chromatic transposition
				transpose = createXmlChromatic(doc, noEmpty, wasOctaveTranspose);
			} else {
				if (interval == 0 && keySig == 0) {
					transpose = emptyTransposition(doc, noEmpty, wasOctaveTranspose);
				} else {
					// Same reduction to -6..6 with whole octaves split off as in
					// computeChromaticSteps.
					int diatonic = -interval;
					int octaveChange = 0;
					while (diatonic >= 7) {
						diatonic -= 7;
						octaveChange++;
					}
					while (diatonic <= -7) {
						diatonic += 7;
						octaveChange--;
					}
					
					KeyDia kd = new KeyDia(keySig, diatonic);
					boolean unknown = false;
					Integer chromaticObj = chromaticMap.get(kd);
					int chromaticVal = 0;
					if (chromaticObj != null) {
						chromaticVal = chromaticObj;
					}
					
					// A zero result is accepted as is for keySig 0: interval 7 reduces to diatonic
					// 0, octave-change -1, chromatic 0.
					if (chromaticVal == 0) {
						switch (keySig) {
							case 0:
								unknown = false;
								break;
							// A full-octave keySig 7 becomes 11 semitones with one octave fewer
							// when octaveChange is positive; for example, interval -7 becomes
							// chromatic 11 with octave-change 0. Otherwise it becomes -1.
							case 7:
								if (diatonic == 0) {
									if (octaveChange > 0) {
										chromaticVal = 11;
										octaveChange--;
									} else {
										chromaticVal = -1;
									}
								} else {
									unknown = true;
								}
								break;
							// Mirror of the keySig 7 case: -11 semitones with one octave added
							// back when octaveChange is negative, otherwise 1.
							case -7:
								if (diatonic == 0) {
									if (octaveChange < 0) {
										chromaticVal = -11;
										octaveChange++;
									} else {
										chromaticVal = 1;
									}
								} else {
									unknown = true;
								}
								break;
							default:
								unknown = true;
								break;
						}
					}
					if (unknown) {
						transpose = null; 
					} else {
						if (isTranspositionDisplayed()) {
							transpose = createTranspose(doc, diatonic, chromaticVal, octaveChange, false);
						} else {
							transpose = createForPartTranspose(doc, diatonic, chromaticVal, octaveChange, false);
						}
					}
				}
			}
			// Only when not displayed: a clef built from finaleClefs goes before part-transpose.
			// If no transposition element exists, an empty for-part is created just to carry the
			// clef.
			if (isSetToClef(finaleValue) && !isTranspositionDisplayed()) {
				Element partTranspose = (transpose != null) ? DomTools.getFirstChild(transpose) : null;
				Clef partClef = new Clef(fx, fx.getVersion());
				partClef.setFromFinale(finaleClefs, true);
				Element newClef = partClef.createPartClefXml(doc);
				if (newClef != null) {
					if (transpose == null) {
						transpose = createForPartTranspose(doc, 0, 0, 0, true);
						partTranspose = DomTools.getFirstChild(transpose);
					}
					transpose.insertBefore(newClef, partTranspose);
				}
			}
			return transpose;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose createXml");
		}
	}
	
	/**
	 * Adds octave-change -1 with zero diatonic and chromatic. New attributes go after a leading
	 * left barline, and inside existing attributes the element goes before directive or else
	 * measure-style; a null reference node makes insertBefore append.
	 */
	static void addOctaveDown(Element measure) {
		try {
			Document doc = measure.getOwnerDocument();
			Element transpose = createTranspose(doc, 0, 0, -1, false);
			Element attributes = DomTools.getFirstChild(measure, "attributes");
			Element insert = null;
			if (attributes == null) {
				attributes = doc.createElement("attributes");
				Element attrInsert = DomTools.getFirstChild(measure);
				if (
					attrInsert != null
					&&
					attrInsert.getTagName().equals("barline")
					&&
					attrInsert.getAttribute("location").equals("left")
				) {
					attrInsert = DomTools.nextElementSibling(attrInsert);
				}
				measure.insertBefore(attributes, attrInsert);
			} else {
				insert = DomTools.getFirstChild(attributes, "directive");
				if (insert == null) {
					insert = DomTools.getFirstChild(attributes, "measure-style");
				}
			}
			attributes.insertBefore(transpose, insert);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose addOctaveDown");
		}
	}
	
	/**
	 * With an element, it parses the element through a temporary Transpose using the part's parent
	 * settings and returns its keySig. Otherwise it returns the part's displayed key adjustment,
	 * or 0 when both are null.
	 */
	static short getTransposeAccis(Pdk fx, PartFromXml part, Element element) {
		try {
			short transposeAccis = 0;
			if (element != null) {
				Transpose keylessTranspose =
						new Transpose(fx,
								part.getParent().isDisplayTransposed(),
								part.getParent().isRetainOctaveTranspositions());
				keylessTranspose.createFromXml(element);
				transposeAccis = keylessTranspose.getKeySig();
			} else if (part != null) {
				transposeAccis = part.getDisplayedTransposeKeySig();
			}
			return transposeAccis;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Transpose getTransposeAccis");
		}
	}
}
