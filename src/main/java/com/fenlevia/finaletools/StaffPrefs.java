package com.fenlevia.finaletools;

/**
 * PreferencesStaffType PrefsStaffPrefs2_26 PF_STAFF_PREFS_26_2
 */
final class StaffPrefs extends Prefs {
    /**
     * The separation values are ints in EVPUs, while every name position field is a short. All
     * fields start at 0 until set.
     */
    private int staffSepar = 0;                 // default staff separation (EVPUs)
    private int staffSeparIncr = 0;             // staff separation increment (EVPUs)
    private boolean autoAdjustStaffSepar = false; // autoadjust staff separation
    /**
     * Four name kinds each keep a horizontal short, a vertical short and a flag short: staff full,
     * staff abbreviated, group full and group abbreviated.
     */
    private short namePosHorzOff = 0;           // name horz justify and offset (full name of staff)
    private short namePosVertOff = 0;           // name vert justify and offset (full name of staff)
    /**
     * This class never interprets the flag bits. The value is stored exactly as given.
     */
    private short namePosFlag = 0;              // several flags
    private short namePosAbbrvHorzOff = 0;      // name abbrv horz justify and offset
    private short namePosAbbrvVertOff = 0;      // name abbrv vert justify and offset
    private short namePosAbbrvFlag = 0;         // several flags
    private short groupNameFullPosHorzOff = 0;  // group name horz justify and offset (full group name)
    private short groupNameFullPosVertOff = 0;  // group name vert justify and offset (full group name)
    private short groupNameFullPosFlag = 0;     // several flags
    private short groupNameAbbrvPosHorzOff = 0; // group name horz justify and offset (abbreviated name)
    private short groupNameAbbrvPosVertOff = 0; // group name vert justify and offset (abbreviated name)
    private short groupNameAbbrvPosFlag = 0;    // several flags

    /**
     * Record tag is PF_STAFF_PREFS_26_2. The version is forwarded to Prefs unchanged.
     */
    StaffPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_STAFF_PREFS_26_2, version);
    }


    // Getters and setters
    int getStaffSepar() {
        return staffSepar;
    }
    void setStaffSepar(int staffSepar) {
        this.staffSepar = staffSepar;
    }

    int getStaffSeparIncr() {
        return staffSeparIncr;
    }
    void setStaffSeparIncr(int staffSeparIncr) {
        this.staffSeparIncr = staffSeparIncr;
    }

    boolean isAutoAdjustStaffSepar() {
        return autoAdjustStaffSepar;
    }
    void setAutoAdjustStaffSepar(boolean autoAdjustStaffSepar) {
        this.autoAdjustStaffSepar = autoAdjustStaffSepar;
    }

    short getNamePosHorzOff() {
        return namePosHorzOff;
    }
    void setNamePosHorzOff(short namePosHorzOff) {
        this.namePosHorzOff = namePosHorzOff;
    }

    short getNamePosVertOff() {
        return namePosVertOff;
    }
    void setNamePosVertOff(short namePosVertOff) {
        this.namePosVertOff = namePosVertOff;
    }

    short getNamePosFlag() {
        return namePosFlag;
    }
    void setNamePosFlag(short namePosFlag) {
        this.namePosFlag = namePosFlag;
    }

    short getNamePosAbbrvHorzOff() {
        return namePosAbbrvHorzOff;
    }
    void setNamePosAbbrvHorzOff(short namePosAbbrvHorzOff) {
        this.namePosAbbrvHorzOff = namePosAbbrvHorzOff;
    }

    short getNamePosAbbrvVertOff() {
        return namePosAbbrvVertOff;
    }
    void setNamePosAbbrvVertOff(short namePosAbbrvVertOff) {
        this.namePosAbbrvVertOff = namePosAbbrvVertOff;
    }

    short getNamePosAbbrvFlag() {
        return namePosAbbrvFlag;
    }
    void setNamePosAbbrvFlag(short namePosAbbrvFlag) {
        this.namePosAbbrvFlag = namePosAbbrvFlag;
    }

    short getGroupNameFullPosHorzOff() {
        return groupNameFullPosHorzOff;
    }
    void setGroupNameFullPosHorzOff(short groupNameFullPosHorzOff) {
        this.groupNameFullPosHorzOff = groupNameFullPosHorzOff;
    }

    short getGroupNameFullPosVertOff() {
        return groupNameFullPosVertOff;
    }
    void setGroupNameFullPosVertOff(short groupNameFullPosVertOff) {
        this.groupNameFullPosVertOff = groupNameFullPosVertOff;
    }

    short getGroupNameFullPosFlag() {
        return groupNameFullPosFlag;
    }
    void setGroupNameFullPosFlag(short groupNameFullPosFlag) {
        this.groupNameFullPosFlag = groupNameFullPosFlag;
    }

    short getGroupNameAbbrvPosHorzOff() {
        return groupNameAbbrvPosHorzOff;
    }
    void setGroupNameAbbrvPosHorzOff(short groupNameAbbrvPosHorzOff) {
        this.groupNameAbbrvPosHorzOff = groupNameAbbrvPosHorzOff;
    }

    short getGroupNameAbbrvPosVertOff() {
        return groupNameAbbrvPosVertOff;
    }
    void setGroupNameAbbrvPosVertOff(short groupNameAbbrvPosVertOff) {
        this.groupNameAbbrvPosVertOff = groupNameAbbrvPosVertOff;
    }

    short getGroupNameAbbrvPosFlag() {
        return groupNameAbbrvPosFlag;
    }
    void setGroupNameAbbrvPosFlag(short groupNameAbbrvPosFlag) {
        this.groupNameAbbrvPosFlag = groupNameAbbrvPosFlag;
    }

}
