package com.fenlevia.finaletools;

/**
 * The name of an instrument definition (output route); the InstDefinition has the same cmper.
 */
final class InstDefinitionName extends OtherString {

    InstDefinitionName(Pdk fx, Version version) {
        super(fx, Extag.OT_INST_DEFINITION_NAME, version);
    }

    boolean load(short cmper) {
        return load(cmper, (short) 0);
    }

    /**
     * Deletes every name with a cmper above last.
     */
    static void deleteAfter(Pdk fx, Version version, short last) {
        try {
            InstDefinitionName name = new InstDefinitionName(fx, version);
            short cmper = last;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (name.next(cmper, inci)) {
                cmper = name.getCmper();
                inci = name.getInci();
                if (cmper > last) {
                    name.delete();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InstDefinitionName deleteAfter");
        }
    }
}
