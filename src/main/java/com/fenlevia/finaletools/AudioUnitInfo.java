package com.fenlevia.finaletools;

/**
 * Differs from BankInfo only by its fixed tag, XOT_AUDIO_UNIT_INFO_25_3 (the Mac counterpart of
 * VSTInfo).
 */
final class AudioUnitInfo extends BankInfo {
    AudioUnitInfo(Pdk fx, Version version) {
        super(fx, Extag.XOT_AUDIO_UNIT_INFO_25_3, version);
    }
}
