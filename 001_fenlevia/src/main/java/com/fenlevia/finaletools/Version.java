/*
 * Packs a release number into one int: major in the top byte, then a 4-bit minor, a 4-bit
 * maintenance, a 7-bit development status and an 8-bit build. Each part can be read back through
 * masks and shifts. Comparisons with other constants, or with a header's FinVersion, work on that
 * packed int, so the order of the fields gives the ordering. getInstance maps a packed number from
 * outside to a constant, first by exact match, then by release alone, then to FIN_UNKNOWN.
 */
package com.fenlevia.finaletools;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"PMD.LongVariable", "PMD.MethodNamingConventions"})
public enum Version implements Comparable<Version> {
  // Arguments are major, minor, maintenance, development status and build, in buildValue order.
  // FIN_2K9_DEV_CHROMATIC and FIN_UNKNOWN are not in the getInstance table, so lookup never
  // returns the former and returns FIN_UNKNOWN only as the fallback.
  FIN_2K9_DEV_CHROMATIC(14, 0, 0, 0, 1),
  FIN_25_5(25, 5, 0, 0, 0),
  FIN_26(26, 0, 0, 0, 0),
  FIN_26_1(26, 1, 0, 0, 0),
  FIN_26_2(26, 2, 0, 0, 0),
  FIN_26_2_2(26, 2, 2, 0, 0),
  FIN_26_3(26, 3, 0, 0, 0),
  FIN_27(27, 0, 0, 0, 0),
  FIN_27_1(27, 1, 0, 0, 0),
  FIN_28(28, 0, 0, 0, 0),
  FIN_UNKNOWN(127, 7, 7, 127, 127);

  private final int value;

  public static final Version DEFAULT = FIN_25_5;

  private interface FVS {
    int DEV = 0x00000000;
    int ALPHA = 0x00000001;
    int BETA = 0x00000002;
    int RC = 0x00000003;
    int RELEASE = 0x00000004;
  }

  // Example: FIN_26_2_2 gives (26<<24)|(2<<20)|(2<<16) = 0x1A220000. Each argument must fit its
  // field (minor and maintenance 0..15, status 0..127 to read back, build 0..255) or it spills
  // into the neighbouring bits; a major up to 127 keeps the int positive, so signed comparison
  // follows field order.
  private static int buildValue(int majorVersion, int minorVersion, int maintVersion, int devStatus, int devVersion) {
    return (majorVersion << MAJOR_VERS_SHIFT) |
      (minorVersion << MINOR_VERS_SHIFT) |
      (maintVersion << MAINT_VERS_SHIFT) |
      (devStatus << DEV_STAT_SHIFT) |
      devVersion;
  }

  Version(int majorVersion, int minorVersion, int maintVersion, int devStatus, int devVersion) {
    value = buildValue(majorVersion, minorVersion, maintVersion, devStatus, devVersion);
  }

  public int getMajorVersion() {
    return ((value & MAJOR_VERS_MASK) >> MAJOR_VERS_SHIFT);
  }

  public int getMinorVersion() {
    return ((value & MINOR_VERS_MASK) >> MINOR_VERS_SHIFT);
  }

  public int getMaintenanceVersion() {
    return ((value & MAINT_VERS_MASK) >> MAINT_VERS_SHIFT);
  }

  // Clears development status and build, e.g. FIN_2K9_DEV_CHROMATIC (0x0E000001) gives 0x0E000000.
  public int getBaseVersion() {
    return value & NO_DEV_BUILD_MASK;
  }

  // Bit 15 lies outside DEV_STAT_MASK, so it never shows up in the returned status.
  public int getDevStatus() {
    return (value & DEV_STAT_MASK) >> DEV_STAT_SHIFT;
  }

  public int getDevVersion() {
    return value & BUILD_MASK;
  }

  public int getValue() {
    return value;
  }

  // Keyed by packed value, filled once in the static block and then wrapped read-only.
  private static Map<Integer, Version> allVersions;

  static {
    allVersions = new HashMap<>();
    allVersions.put(FIN_25_5.value, FIN_25_5);
    allVersions.put(FIN_26.value, FIN_26);
    allVersions.put(FIN_26_1.value, FIN_26_1);
    allVersions.put(FIN_26_2.value, FIN_26_2);
    allVersions.put(FIN_26_2_2.value, FIN_26_2_2);
    allVersions.put(FIN_26_3.value, FIN_26_3);
    allVersions.put(FIN_27.value, FIN_27);
    allVersions.put(FIN_27_1.value, FIN_27_1);
    allVersions.put(FIN_28.value, FIN_28);

    allVersions = Collections.unmodifiableMap(allVersions);
  }

  // Example: 0x1A220305 has no exact entry, masks to 0x1A220000 and returns FIN_26_2_2. A number
  // matching no listed release returns FIN_UNKNOWN, never null.
  public static Version getInstance(int finaleVersion) {
    Version o = allVersions.get(finaleVersion);
    if (o == null) {
      int baseFinaleVersion = (finaleVersion & NO_DEV_BUILD_MASK);
      Version o2 = allVersions.get(baseFinaleVersion);
      return Objects.requireNonNullElse(o2, Version.FIN_UNKNOWN);
    }
    return o;
  }

  // These are compile-time constants, which Java inlines, so the enum constructors can use them
  // even though the constants are built before other static fields are set. Making any of them a
  // computed value would leave it zero inside the constructors.
  private static final int MAJOR_VERS_MASK = 0xff000000;
  private static final int MAJOR_VERS_SHIFT = 24;
  private static final int MINOR_VERS_MASK = 0x00f00000;
  private static final int MINOR_VERS_SHIFT = 20;
  private static final int MAINT_VERS_MASK = 0x000f0000;
  private static final int MAINT_VERS_SHIFT = 16;
  private static final int DEBUG_STATUS_BIT = 0x00008000;
  private static final int DEV_STAT_MASK = 0x00007f00;
  private static final int DEV_STAT_SHIFT = 8;
  private static final int BUILD_MASK = 0x000000ff;
  private static final int DEBUG_STATUS = FVS.DEV;

  private static final int NO_DEV_BUILD_MASK = 0xffff0000;  // No valid development/build version - mask off

  // Compares packed values, so a development build ranks above the same release with zero status
  // and build.
  public boolean LT(Version v) {
    return value < v.value;
  }

  public boolean LE(Version v) {
    return value <= v.value;
  }

  public boolean GT(Version v) {
    return value > v.value;
  }

  public boolean GE(Version v) {
    return value >= v.value;
  }

  public boolean EQ(Version v) {
    return value == v.value;
  }

  // Packs a header's version parts with the same layout, so the FinVersion comparisons below line
  // up with constant values.
  private int buildValue(Header.FinVersion fv) {
    return buildValue(
      fv.getMajorVersion(),
      fv.getMinorVersion(),
      fv.getMaintVersion(),
      fv.getDevStatus(),
      fv.getBuildNumber());
  }

  public boolean LT(Header.FinVersion fv) {
    return value < buildValue(fv);
  }

  public boolean LE(Header.FinVersion fv) {
    return value <= buildValue(fv);
  }

  public boolean GT(Header.FinVersion fv) {
    return value > buildValue(fv);
  }

  public boolean GE(Header.FinVersion fv) {
    return value >= buildValue(fv);
  }

  @Override
  public String toString() {
    // Prints all five fields, e.g. FIN_26_2 gives 26.2.0.0.0.
    return getMajorVersion() + "." +
            getMinorVersion() + "." +
            getMaintenanceVersion() + "." +
            getDevStatus() + "." +
            getDevVersion();
  }

  // Minor is always shown and maintenance only when above zero: FIN_26 gives v26.0 and FIN_26_2_2
  // gives v26.2.2. Any exception is rethrown as DoletRuntimeException.
  public String getDisplayName() {
    try {
      StringBuilder builder = new StringBuilder();
      builder.append("v");
      builder.append(this.getMajorVersion());
      builder.append(".");
      builder.append(this.getMinorVersion());
      if(this.getMaintenanceVersion() > 0) {
        builder.append(".");
        builder.append(this.getMaintenanceVersion());
      }
      return builder.toString();
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Version toDisplayString");
    }
  }
}
