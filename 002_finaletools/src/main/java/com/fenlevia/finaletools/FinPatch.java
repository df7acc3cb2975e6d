/*
 * Holds three patch slots, each a patch-and-type short and a bank short chosen by index 0 to 2,
 * and turns one slot into the 1-based xmlPatch and xmlBank values read through their getters.
 */
package com.fenlevia.finaletools;

final class FinPatch extends Other{

	private short patchAndPatchType1 = 0;
    private short bankData1 = 0;
    private short patchAndPatchType2 = 0;
    private short bankData2 = 0;
    private short patchAndPatchType3 = 0;
    private short bankData3 = 0;
    private int xmlPatch = 0;
    private int xmlBank = 0;
	private final Pdk fx;
	
	FinPatch(Pdk fx) {
		super(fx, Extag.XOT_FIN_PATCH);
		this.fx = fx;
	
	}

	/**
	 * Indexes outside 0 to 2 read as 0 here and in getPatchAndPatchType; the setters ignore them.
	 */
	short getBankData(int index) {
	    short result;
	    switch (index) {
	        case 0: result = (this.bankData1); break;
	        case 1: result = (this.bankData2); break;
	        case 2: result = (this.bankData3); break;
	        default: result = 0;
	    }
	    return result;
	}

	void setBankData(int index, short bankData) {
	    switch (index) {
	        case 0: this.bankData1 = bankData; break;
	        case 1: this.bankData2 = bankData; break;
	        case 2: this.bankData3 = bankData; break;
	        default: break;
	    }
	}

	short getPatchAndPatchType(int index) {
	    short result;
	    switch (index) {
	        case 0: result = (this.patchAndPatchType1); break;
	        case 1: result = (this.patchAndPatchType2); break;
	        case 2: result = (this.patchAndPatchType3); break;
	        default: result = 0;
	    }
	    return result;
	}

	void setPatchAndPatchType(int index, short patchAndPatchType) {
	    switch (index) {
	        case 0: this.patchAndPatchType1 = patchAndPatchType; break;
	        case 1: this.patchAndPatchType2 = patchAndPatchType; break;
	        case 2: this.patchAndPatchType3 = patchAndPatchType; break;
	        default: break;
	    }
	}

	int getXmlPatch() { return(this.xmlPatch); }

	int getXmlBank() { return(this.xmlBank); }

	/**
	 * creating the XML bank value depends on the patch type
	 */
	void createXmlValues(short index) {
	    try {
	        short pp = this.getPatchAndPatchType(index);
	        int bk = this.getBankData(index);
	        // The type is taken with Pdk.hiOneByte, and xmlPatch is the low byte plus 1, so pp
	        // 0x0105 gives 6.
	        int ptype = Pdk.hiOneByte(pp);

	        this.xmlPatch = (pp & 0x00FF) + 1;
	        if (ptype != PatchType.PC) {
	            // The bank's high byte counts 128s and its low byte adds units, then 1 is added:
	            // bk 0x0102 gives 1*128 + 2 + 1 = 131. Type PC gets bank 0.
	            this.xmlBank = (bk>>>8) * 128 + (bk & 0xFF) + 1;
	        }
	        else {
	            this.xmlBank = 0;
	        }
	    }
	    catch (Exception e) {
	        throw new DoletRuntimeException(e,"FinPatch createXmlValues");
	    }
	}
	
	
	 interface PatchType {
	        short PC = 0;
	        short C0_C32_PC = 1;
	        short C0_PC = 2;
	        short C32_PC = 3;
	        short PC_PC = 4;
	    }
}
