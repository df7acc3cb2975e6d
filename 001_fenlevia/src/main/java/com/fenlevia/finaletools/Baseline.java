package com.fenlevia.finaletools;

/**	Chord Baseline, Expression Baseline Above, Expression Baseline Below,
    and Fretboard Baseline.  Adjusts the baseline relative to the original
    baseline, moving up or down.  Extends {@link Detail}.*/
abstract class Baseline extends Detail {
	
	private final Pdk fx;
	private final Version version;
	private final Extag tag;
	private int offset = 0;
	
	Baseline(Pdk fx, Extag tag, Version version) {
		super(fx, tag, version);
		this.fx = fx;
		this.tag = tag;
		this.version = version;
	}

	final int getOffset() {
		return offset;
	}
	
	final void setOffset(int offset) {
		this.offset = offset;
	}
	
	final Extag getTag() {
		return tag;
	}
	
/**	Baseline adjustments.
	Copies the standard offset to each numbered entry below maxNumber,
	creating entries that do not exist yet.*/
	void adjust(short maxNumber){
		try{
			boolean ok;
			// The zero case loads the standard baseline value.
			ok = load((short)0, (short)0, (short)0);
			// With no standard entry there is nothing to copy, so no numbered entry is created or
			// saved.
			if (!ok) return;
			int standardOffset = offset;
			// Now load each additional entry, starting at 1.
			for (short i = 1; i < maxNumber; i++){
				// Numbers run from 1 to maxNumber - 1. A maxNumber of 1 or less leaves every entry
				// untouched.
				ok = load((short)0, (short)0, i);
				if (!ok) {
					// Create only if load fails.
					ok = create((short)0, (short)0, i);
				}
				// An entry that could neither be loaded nor created is skipped, and the loop goes
				// on.
				if (ok) {
					// Set offset back to the standard baseline before saving.
					offset = standardOffset;
					save();
				}
			}
		}catch (Exception e){
			// Every failure, including one from load, create or save, is rethrown wrapped with
			// this method's name.
			throw new DoletRuntimeException(e, "Baseline adjust");
		}
	}
	
/**	Sum the default adjustment, the global offset, the instrument offset
	and the system-specific offset.*/
	int getTotalOffset(short system, short inst){
		try{
			boolean ok;
			Baseline newBaseline;
			// For example, a global offset of 12, an instrument offset of -6 and no system entry
			// give -48 + 12 - 6 = -42.
			int total = -48; // Default baseline adjustment.
			// Start with simple global entity, then instrument-specific.
			offset = 0;
			ok = load((short)0, (short)0, (short)0);
			if (ok) total += offset;
			offset = 0;
			ok = load((short)0, inst, (short)0);
			if (ok) total += offset;
			// Finally get the system-specific one, using the adjust class
			// that matches this baseline's tag.
			newBaseline = this;
			// For a tag outside these four, this object itself is loaded by system and instrument,
			// and its offset is overwritten.
			if (tag == Extag.XDT_EXPR_BASELINE_ABOVE){
				newBaseline = new ExprBaselineAboveAdjust(fx, version);
			}else if (tag == Extag.XDT_EXPR_BASELINE_BELOW){
				newBaseline = new ExprBaselineBelowAdjust(fx, version);
			}else if (tag == Extag.XDT_CHORD_BASELINE){
				newBaseline = new ChordBaselineAdjust(fx, version);
			}else if (tag == Extag.XDT_FRETBOARD_BASELINE){
				newBaseline = new FretboardBaselineAdjust(fx, version);
			}
			ok = newBaseline.load((short)system, (short)inst, (short)0);
			if (ok) total += newBaseline.getOffset();
			
			return total;
		}catch (Exception e){
			throw new DoletRuntimeException(e, "Baseline getTotalOffset");
		}
	}
}
