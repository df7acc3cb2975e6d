package com.fenlevia.finaletools;

/**
 * An instrument definition (output route), keyed by its number; its name is the
 * InstDefinitionName of the same cmper. It plays on a virtual channel with a MIDI bank and
 * program: bankData holds the 0-based bank as (bank / 128) * 256 + bank % 128, and
 * patchAndPatchType the 0-based program plus 256 times the patch type (1 when a bank is used).
 */
final class InstDefinition extends OtherNoInci {

    private short virtChannel = -1;
    private short bankData = 0;
    private short patchAndPatchType = 0;
    /** The percussion map its percussion notes play through; none when 0. */
    private short percMap = 0;

    /** Java only: MusicXML midi-bank and midi-program (1-based, 0 = none), see createXmlValues. */
    private transient int xmlBank = 0;
    private transient int xmlPatch = 0;

    /**
     * errorReport is the conversion's report; the record writes nothing to it.
     */
    InstDefinition(Pdk fx, ErrorReport errorReport, Version version) {
        super(fx, Extag.OT_INST_DEFINITION, version);
    }

    /**
     * A copy of the data of other (channel, bank, program, percussion map and the MusicXML values);
     * the copy is not bound to other's key.
     */
    InstDefinition(InstDefinition other) {
        super(other.fx, Extag.OT_INST_DEFINITION, other.version);
        this.virtChannel = other.virtChannel;
        this.bankData = other.bankData;
        this.patchAndPatchType = other.patchAndPatchType;
        this.percMap = other.percMap;
        this.xmlBank = other.xmlBank;
        this.xmlPatch = other.xmlPatch;
    }

    /**
     * The 0-based virtual channel; negative when the definition plays on none.
     */
    short getVirtChannel() {
        return virtChannel;
    }

    void setVirtChannel(short virtChannel) {
        this.virtChannel = virtChannel;
    }

    void setBankData(short bankData) {
        this.bankData = bankData;
    }

    void setPatchAndPatchType(short patchAndPatchType) {
        this.patchAndPatchType = patchAndPatchType;
    }

    boolean isPercMapValid() {
        return percMap > 0;
    }

    /**
     * Works out the MusicXML midi-bank and midi-program of the definition: the 1-based program,
     * and the 1-based bank when the patch type says a bank is used, else 0.
     */
    void createXmlValues() {
        try {
            final int patchType = (patchAndPatchType >> 8) & 0xFF;
            xmlPatch = (patchAndPatchType & 0xFF) + 1;
            if (patchType == 1) {
                xmlBank = ((bankData >> 8) & 0xFF) * 128 + (bankData & 0xFF) + 1;
            } else {
                xmlBank = 0;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InstDefinition createXmlValues");
        }
    }

    int getXmlBank() {
        return xmlBank;
    }

    int getXmlPatch() {
        return xmlPatch;
    }

    /**
     * Deletes every instrument definition with a cmper above last.
     */
    static void deleteAfter(Pdk fx, ErrorReport errorReport, Version version, short last) {
        try {
            InstDefinition def = new InstDefinition(fx, errorReport, version);
            short cmper = last;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (def.next(cmper, inci)) {
                cmper = def.getCmper();
                inci = def.getInci();
                if (cmper > last) {
                    def.delete();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InstDefinition deleteAfter");
        }
    }
}
