/*
 * Holds playback control levels for volume, pan and reverb, each with its own flag word. It
 * converts between those levels and XML values: volume as a percentage and pan as an angle.
 * setXmlVolume and setXmlPan store the XML value and derive the level at once. createXmlValues
 * goes the other way, and uses a level only when that control's CONTROL_ON bit is set. On the pan
 * level scale, 64 is centre, -90 maps to 0 and 90 maps to 127.
 */
package com.fenlevia.finaletools;

/**
 * Helper record for Channel Library data
 */
class ChannelPlayData extends OtherNoInci {

    private short volControlLevel;
    private short volControlSaveFlags;
    private short panControlLevel;
    private short panControlSaveFlags;
    private short revControlLevel;
    private short revControlSaveFlags;

    // xml-specific values
    private int xmlPan;
    private int xmlVolume;

    /**
     * Masks shared by all three flag words. FUNCTION_FLAGS covers the whole function nibble, which
     * the absolute and relative setters clear before setting their own bit.
     */
    interface saveFlags {
        short CONTROL_ON = 0x0001;
        short FUNCTION_FLAGS = 0x00F0;      ///< fnct flags: only one should be set
        short FUNCTION_ABSOLUTE = 0x0010;
        short FUNCTION_RELATIVE = 0x0020;
        short USE_ALT_CONTROLLER = 0x4000;
        short MASTER_CONTROL = -32768;      ///< 0x8000
    }

    ChannelPlayData(Pdk fx) {
        super(fx, Extag.XOT_CHANNEL_PLAY_DATA);
    }

    /**
     * The three helpers differ only in the flag word they change; ~bit is an int, narrowed back to
     * short by the compound assignment.
     */
    private void setVolFlagBit(short bit, boolean value) {
        if (value) {
            volControlSaveFlags |= bit;
        } else {
            volControlSaveFlags &= ~bit;
        }
    }

    private void setPanFlagBit(short bit, boolean value) {
        if (value) {
            panControlSaveFlags |= bit;
        } else {
            panControlSaveFlags &= ~bit;
        }
    }

    private void setRevFlagBit(short bit, boolean value) {
        if (value) {
            revControlSaveFlags |= bit;
        } else {
            revControlSaveFlags &= ~bit;
        }
    }

    short getVolControlLevel() {
        return volControlLevel;
    }

    void setVolControlLevel(short volControlLevel) {
        this.volControlLevel = volControlLevel;
    }

    short getVolControlSaveFlags() {
        return volControlSaveFlags;
    }

    void setVolControlSaveFlags(short volControlSaveFlags) {
        this.volControlSaveFlags = volControlSaveFlags;
    }

    short getPanControlLevel() {
        return panControlLevel;
    }

    void setPanControlLevel(short panControlLevel) {
        this.panControlLevel = panControlLevel;
    }

    short getPanControlSaveFlags() {
        return panControlSaveFlags;
    }

    void setPanControlSaveFlags(short panControlSaveFlags) {
        this.panControlSaveFlags = panControlSaveFlags;
    }

    short getRevControlLevel() {
        return revControlLevel;
    }

    void setRevControlLevel(short revControlLevel) {
        this.revControlLevel = revControlLevel;
    }

    short getRevControlSaveFlags() {
        return revControlSaveFlags;
    }

    void setRevControlSaveFlags(short revControlSaveFlags) {
        this.revControlSaveFlags = revControlSaveFlags;
    }

    int getXmlPan() {
        return xmlPan;
    }

    /**
     * Keeps the raw angle, then derives the level using 64 steps on the negative side and 63 on
     * the positive side. An angle past ±90 is reflected once, so 120 becomes 60. Examples: 0 gives
     * 64, 90 gives 127 and -90 gives 0. 45 gives round(31.5) = 32, so level 96. -120 becomes -60,
     * then round(-42.67) = -43, so level 21. CONTROL_ON is not touched.
     */
    void setXmlPan(int xmlPan) {
        try {
            this.xmlPan = xmlPan;
            int stereoPan = xmlPan;
            int maxXmlPan = 90;
            short newValue = 0;

            if (stereoPan < 0) {
                if (stereoPan < -maxXmlPan) {
                    stereoPan = -2 * maxXmlPan - stereoPan;
                }
                newValue = (short)Math.round(64.0 * (double)stereoPan / 90.0);
            } else if (stereoPan > 0) {
                if (stereoPan > maxXmlPan) {
                    stereoPan = 2 * maxXmlPan - stereoPan;
                }
                newValue = (short)Math.round(63.0 * (double)stereoPan / 90.0);
            }
            this.panControlLevel = (short)(newValue + 64); // relate to stereoPan
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChannelPlayData setXmlPan");
        }
    }

    int getXmlVolume() {
        return xmlVolume;
    }

    /**
     * Scales a percentage to the level range without clamping: 100 gives 127, and 50 gives
     * round(63.5) = 64.
     */
    void setXmlVolume(int xmlVolume) {
        this.xmlVolume = xmlVolume;
        this.volControlLevel = (short)Math.round(127.0 * (double)xmlVolume / 100.0);
    }

    boolean isVolControlOn() {
        return (volControlSaveFlags & saveFlags.CONTROL_ON) != 0;
    }

    void setVolControlOn(boolean value) {
        setVolFlagBit(saveFlags.CONTROL_ON, value);
    }

    boolean isVolControlAbsolute() {
        return (volControlSaveFlags & saveFlags.FUNCTION_ABSOLUTE) != 0;
    }

    /**
     * Because every function bit is cleared first, absolute and relative exclude each other, and
     * passing false leaves neither set.
     */
    void setVolControlAbsolute(boolean value) {
        setVolFlagBit(saveFlags.FUNCTION_FLAGS, false);  // clear flag bits first
        setVolFlagBit(saveFlags.FUNCTION_ABSOLUTE, value);
    }

    boolean isVolControlRelative() {
        return (volControlSaveFlags & saveFlags.FUNCTION_RELATIVE) != 0;
    }

    void setVolControlRelative(boolean value) {
        setVolFlagBit(saveFlags.FUNCTION_FLAGS, false);  // clear flag bits first
        setVolFlagBit(saveFlags.FUNCTION_RELATIVE, value);
    }

    boolean isPanControlOn() {
        return (panControlSaveFlags & saveFlags.CONTROL_ON) != 0;
    }

    void setPanControlOn(boolean value) {
        setPanFlagBit(saveFlags.CONTROL_ON, value);
    }

    boolean isPanControlAbsolute() {
        return (panControlSaveFlags & saveFlags.FUNCTION_ABSOLUTE) != 0;
    }

    /**
     * The same exclusive rule applies to the pan and reverb setters.
     */
    void setPanControlAbsolute(boolean value) {
        setPanFlagBit(saveFlags.FUNCTION_FLAGS, false);  // clear flag bits first
        setPanFlagBit(saveFlags.FUNCTION_ABSOLUTE, value);
    }

    boolean isPanControlRelative() {
        return (panControlSaveFlags & saveFlags.FUNCTION_RELATIVE) != 0;
    }

    void setPanControlRelative(boolean value) {
        setPanFlagBit(saveFlags.FUNCTION_FLAGS, false);  // clear flag bits first
        setPanFlagBit(saveFlags.FUNCTION_RELATIVE, value);
    }

    boolean isRevControlOn() {
        return (revControlSaveFlags & saveFlags.CONTROL_ON) != 0;
    }

    void setRevControlOn(boolean value) {
        setRevFlagBit(saveFlags.CONTROL_ON, value);
    }

    boolean isRevControlAbsolute() {
        return (revControlSaveFlags & saveFlags.FUNCTION_ABSOLUTE) != 0;
    }

    void setRevControlAbsolute(boolean value) {
        setRevFlagBit(saveFlags.FUNCTION_FLAGS, false);  // clear flag bits first
        setRevFlagBit(saveFlags.FUNCTION_ABSOLUTE, value);
    }

    boolean isRevControlRelative() {
        return (revControlSaveFlags & saveFlags.FUNCTION_RELATIVE) != 0;
    }

    void setRevControlRelative(boolean value) {
        setRevFlagBit(saveFlags.FUNCTION_FLAGS, false);  // clear flag bits first
        setRevFlagBit(saveFlags.FUNCTION_RELATIVE, value);
    }

    /**
     * Inverse of the XML setters; it overwrites both XML fields from the current levels and flags.
     * Rounding makes the round trip inexact. setXmlPan(45) stores level 96, and here 96 - 64 = 32
     * gives round(90 * 32 / 63) = round(45.71) = 46.
     */
    void createXmlValues() {
        try {
            if (isVolControlOn()) {
                // Example: level 64 gives round(50.39) = 50.
                xmlVolume = (int)Math.round(100.0 * (double)volControlLevel / 127.0);
            } else {
                xmlVolume = 100;    // make it unity gain if not currently on
            }

            if (isPanControlOn()) {
                int newValue = panControlLevel - 64;
                int maxXmlPan = 90;
                xmlPan = 0;
                if (newValue < 0) {
                    // Offsets are clamped to -64..63, so a level outside 0..127 still yields an
                    // angle within -90..90.
                    if (newValue < -64) {
                        newValue = -64;
                    }
                    xmlPan = (int)Math
                            .round((double)maxXmlPan * (double)newValue / 64.0);
                } else if (newValue > 0) {
                    if (newValue > 63) {
                        newValue = 63;
                    }
                    xmlPan = (int)Math
                            .round((double)maxXmlPan * (double)newValue / 63.0);
                }
            } else {
                xmlPan = 0;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChannelPlayData createXmlValues");
        }
    }
}
