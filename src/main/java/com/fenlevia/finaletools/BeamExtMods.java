package com.fenlevia.finaletools;

/**	EDU based beam extension modification.
	<p>Do not instantiate this class directly!  This is the base class of
	{@link BeamExtAboveMods} and {@link BeamExtBelowMods}.*/
abstract class BeamExtMods extends EntryDetailNoInci {

	private short leftAdjust = 0;
	private short rightAdjust = 0;
	/** Bit mask of the beam EDU values to adjust.*/
	private short beams = 0;
	
	BeamExtMods(Pdk fx, Extag tag) {
		super(fx, tag);
	}

/**	Left adjustment.*/
	short getLeftAdjust() {return leftAdjust;}
	void setLeftAdjust(short leftAdjust) {
		this.leftAdjust = leftAdjust;
	}

/**	Right adjustment.*/
	short getRightAdjust() {return rightAdjust;}
	void setRightAdjust(short rightAdjust) {
		this.rightAdjust = rightAdjust;
	}
	
/**	Bit mask of the beam EDU values to adjust.*/
	short getBeams() {return beams;}
	void setBeams(short beams) {
		this.beams = beams;
	}

/**	Get the number of beam adjustments: the bits set in beams from the
	EDU value of the given type up to, but not including, 1024.*/
	int getBeamAdjustCount(String type){
		try{
			int count = 0;
			// Get a number of edus which corresponds to the type passed in.
			short minBeamEdus = (short)Duration.symbolicEdus(type,0);
	
			// Count bits from minBeamEdus up to 1024.
			for (short edus = minBeamEdus; edus < 1024; edus *= 2){
				// The start value must be positive for the doubling to move toward 1024. For
				// example, a start of 256 with beams 0x0300 tests 256 and 512 and counts 2.
				if((beams & edus) != 0) count++;
			}
			// This is 0 when the start value is 1024 or more, since the loop body never runs.
			return count;
		}catch (Exception e){
			// Any failure, including one from symbolicEdus, is rethrown wrapped with this method's
			// name.
			throw new DoletRuntimeException(e, "BeamExtMods getBeamAdjustCount");
		}
	}

}
