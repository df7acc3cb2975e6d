package com.fenlevia.finaletools;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The enum's compareTo follows declaration order, not value. Keep constants in ascending value
 * order so that compareTo agrees with LT, GT and the others. FIN_UNKNOWN, at 0x7F777F7F, stays
 * last and above every real version.
 */
public enum Version implements Comparable<Version> {
    /** A Finale 2K9 development version. */
    FIN_2K9_DEV_CHROMATIC(14, 0, 0, FVS.DEV, 1),
    /** The Finale version 25.5. */
    FIN_25_5(25, 5, 0, FVS.DEV, 0),
    /** The Finale version 26.0. */
    FIN_26(26, 0, 0, FVS.DEV, 0),
    /** The Finale version 26.1. */
    FIN_26_1(26, 1, 0, FVS.DEV, 0),
    /** The Finale version 26.2. */
    FIN_26_2(26, 2, 0, FVS.DEV, 0),
    /** The finale version 26.2.2. */
    FIN_26_2_2(26, 2, 2, FVS.DEV, 0),
    /** The Finale version 26.3. */
    FIN_26_3(26, 3, 0, FVS.DEV, 0),
    /** The Finale version 27.0. */
    FIN_27(27, 0, 0, FVS.DEV, 0),
    /** The Finale version 27.1. */
    FIN_27_1(27, 1, 0, FVS.DEV, 0),
    /** The Finale version 27.2. */
    FIN_27_2(27, 2, 0, FVS.DEV, 0),
    /** The Finale version 27.3. */
    FIN_27_3(27, 3, 0, FVS.DEV, 0),
    /** The Finale version 27.4. */
    FIN_27_4(27, 4, 0, FVS.DEV, 0),
    /** The Finale version 28. */
    FIN_28(28, 0, 0, FVS.DEV, 0),
    /** An unknown Finale version. */
    FIN_UNKNOWN(127, 7, 7, 127, 127);

    private final int value;
    /** The default Version. */
    public static final Version DEFAULT = FIN_25_5;

    /**
     * Status codes rise from DEV to RELEASE. For equal major, minor and maintenance, a later stage
     * therefore compares greater.
     */
    private interface FVS{
        int DEV   = 0x00;
        int ALPHA = 0x01;
        int BETA  = 0x02;
        int RC    = 0x03;
        int RELEASE = 0x04;
    }

    /**
     * Fields are packed from high bits to low, so comparing values orders by major, then minor,
     * maintenance, status and build. Inputs are not masked. Minor and maintenance must be 0 to 15,
     * status 0 to 127 and build 0 to 255, or they spill into the next field. Major must stay below
     * 128 to keep the value non-negative. For example, 26.2.2 gives 0x1A220000.
     */
    private static int buildValue(int maj, int min, int maint, int stat, int build){
        return (maj << MAJOR_VERS_SHIFT)|(min  << MINOR_VERS_SHIFT)|(maint  << MAINT_VERS_SHIFT)|(stat  << DEV_STAT_SHIFT)|build;
    }
    
    Version(int maj, int min, int maint, int stat, int build){
        this.value = buildValue(maj, min, maint, stat, build);
    }

    /**
     * Gets the Version's major version.
     * @return the major version
     */
    public int getMajorVersion(){
        return (value & MAJOR_VERS_MASK) >> MAJOR_VERS_SHIFT;
    }

    /**
     * Gets the Version's minor version.
     * @return the minor version
     */
    public int getMinorVersion(){
        return (value & MINOR_VERS_MASK) >> MINOR_VERS_SHIFT;
    }

    /**
     * Gets the Version's maintenance version.
     * @return the maintenance version
     */
    public int getMaintenanceVersion(){
        return (value & MAINT_VERS_MASK) >> MAINT_VERS_SHIFT;
    }

    /**
     * Gets the Version without development status.
     * @return the base version
     */
    public int getBaseVersion(){
        return value & NO_DEV_BUILD_MASK;
    }

    /**
     * Gets the Version's development status.
     * @return the development status
     */
    public int getDevStatus(){
        return (value & DEV_STAT_MASK) >> DEV_STAT_SHIFT;
    }

    /**
     * Gets the Version's development version.
     * @return the development version
     */
    public int getDevVersion(){
        return value & BUILD_MASK;
    }

    /**
     * Gets the Version's integer value.
     * @return the integer value
     */
    public int getValue(){
        return value;
    }

    /**
     * Gets the <code>Version</code> for the given Finale version.
     * @param finaleVersion the Finale version
     * @return the Version
     */
    public static Version getInstance(int finaleVersion){
        // An exact match is tried first, then the same version with status and build cleared. For
        // example, 0x1A220405 falls back to 0x1A220000, which is FIN_26_2_2. Only the constants
        // registered below can be found, so FIN_2K9_DEV_CHROMATIC is never returned and any other
        // value yields FIN_UNKNOWN.
        Version o = allVersions.get(finaleVersion);
        if (o == null){
            int baseFinaleVersion = finaleVersion & NO_DEV_BUILD_MASK;
            return Objects.requireNonNullElse(allVersions.get(baseFinaleVersion), Version.FIN_UNKNOWN);
        }
        return o;
    }
    /**
     * Determines if the Version is less than <code>other</code>.
     * @param other the Version to compare against this
     * @return <code>true</code> if less than, otherwise <code>false</code>
     */
    public boolean LT(Version other){
        return this.value < other.value;
    }
    /**
     * Determines if the Version is less than or equal to <code>other</code>.
     * @param other  the Version to compare against this
     * @return <code>true</code> if less than or equal to, otherwise <code>false</code>
     */
    public boolean LE(Version other){
        return this.value <= other.value;
    }
    /**
     * Determines if the Version is greater than <code>other</code>.
     * @param other  the Version to compare against this
     * @return <code>true</code> if greater than, otherwise <code>false</code>
     */
    public boolean GT(Version other){
        return this.value > other.value;
    }
    /**
     * Determines if the Version is greater than or equal to <code>other</code>.
     * @param other  the Version to compare against this
     * @return <code>true</code> if greater than or equal to, otherwise <code>false</code>
     */
    public boolean GE(Version other){
        return this.value >= other.value;
    }
    /**
     * Determines if the Version is equal to <code>other</code>.
     * @param other  the Version to compare against this
     * @return <code>true</code> if equal to, otherwise <code>false</code>
     */
    public boolean EQ(Version other){
        return this.value == other.value;
    }

    /**
     * The header's fields are packed with the same layout, so the comparisons below order the same
     * way as the Version-to-Version ones.
     */
    private int buildValue(Header.FinVersion version){
        return buildValue(version.getMajorVersion()
                         ,version.getMinorVersion()
                         ,version.getMaintVersion()
                         ,version.getDevStatus()
                         ,version.getBuildNumber());

    }
    /**
     * Determines if the Version is less than <code>other</code>.
     * @param other  the Header.FinVersion to compare against this
     * @return <code>true</code> if less than, otherwise <code>false</code>
     */
    public boolean LT(Header.FinVersion other){
        return this.value < buildValue(other);
    }
    /**
     * Determines if the Version is less than or equal to <code>other</code>.
     * @param other  the Header.FinVersion to compare against this
     * @return <code>true</code> if less than or equal to, otherwise <code>false</code>
     */
   public boolean LE(Header.FinVersion other){
        return this.value <= buildValue(other);
    }
    /**
     * Determines if the Version is greater than <code>other</code>.
     * @param other  the Header.FinVersion to compare against this
     * @return <code>true</code> if greater than, otherwise <code>false</code>
     */
    public boolean GT(Header.FinVersion other){
        return this.value > buildValue(other);
    }
    /**
     * Determines if the Version is greater than or equal to <code>other</code>.
     * @param other  the Header.FinVersion to compare against this
     * @return <code>true</code> if greater than or equal to, otherwise <code>false</code>
     */
    public boolean GE(Header.FinVersion other){
        return this.value >= buildValue(other);
    }
    /**
     * Returns the full version string of the Finale Version.
     *
     * @return the version parts joined by dots.
     */
    @Override
    public String toString(){
        // For example, FIN_26_2_2 prints "26.2.2.0.0".
        return getMajorVersion() + "." + getMinorVersion() + "." + getMaintenanceVersion() + "." + getDevStatus() + "." + getDevVersion();
    }
    /**
     * The Finale Version display name.
     *
     * @return the display name for the Finale Version.
     */
    public String getDisplayName() {
        try {
            StringBuilder name = new StringBuilder("v");
            name.append(getMajorVersion());
            name.append(".");
            name.append(getMinorVersion());
            // A zero maintenance level is left out, so FIN_26 shows "v26.0" and FIN_26_2_2 shows
            // "v26.2.2".
            if(getMaintenanceVersion() > 0){
                name.append(".");
                name.append(getMaintenanceVersion());
            }
            return name.toString();
        } catch (Exception e) {
            throw new  DoletRuntimeException(e, "Version toDisplayString");
        }
    }

    //Finale Major Version
    private static final int MAJOR_VERS_MASK = 0xFF000000;
    /**
     * These masks and shifts must stay compile-time constants. buildValue runs while the enum
     * constants are being built, before any later static initializer, and would read zero
     * otherwise.
     */
    private static final int MAJOR_VERS_SHIFT = 0x00000018;

    //Finale Minor Version
    private static final int MINOR_VERS_MASK = 0x00F00000;
    private static final int MINOR_VERS_SHIFT = 0x00000014;

    //Finale Maintenance Version
    private static final int MAINT_VERS_MASK = 0x000F0000;
    private static final int MAINT_VERS_SHIFT = 0x00000010;

    //Finale Flag Mask
    private static final int DEBUG_STATUS_BIT = 0x00008000;
    private static final int DEV_STAT_MASK = 0x00007F00;
    private static final int DEV_STAT_SHIFT = 0x00000008;

    // Finale Build Mask
    private static final int BUILD_MASK = 0x000000FF;
    private static final int DEBUG_STATUS = 0x00000000;
    private static final int NO_DEV_BUILD_MASK = MAJOR_VERS_MASK | MINOR_VERS_MASK | MAINT_VERS_MASK;

    private static Map<Integer, Version> allVersions = new HashMap<>();
    static {
        // This runs after every constant exists, so each value is already set. Two constants
        // sharing a value would leave only the last one in the map.
        allVersions.put(FIN_25_5.value, FIN_25_5);
        allVersions.put(FIN_26.value, FIN_26);
        allVersions.put(FIN_26_1.value, FIN_26_1);
        allVersions.put(FIN_26_2.value, FIN_26_2);
        allVersions.put(FIN_26_2_2.value, FIN_26_2_2);
        allVersions.put(FIN_26_3.value, FIN_26_3);
        allVersions.put(FIN_27.value, FIN_27);
        allVersions.put(FIN_27_1.value, FIN_27_1);
        allVersions.put(FIN_27_2.value, FIN_27_2);
        allVersions.put(FIN_27_3.value, FIN_27_3);
        allVersions.put(FIN_27_4.value, FIN_27_4);
        allVersions.put(FIN_28.value, FIN_28);
        // Wrapping comes last, so every entry must be added above this line.
        allVersions = Collections.unmodifiableMap(allVersions);
    }
}
