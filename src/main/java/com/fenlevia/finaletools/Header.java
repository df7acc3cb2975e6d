package com.fenlevia.finaletools;

/**
 * The document header: when the document was last saved. The host fills the nested object by name
 * on {@link #load()}.
 */
final class Header {

    /**
     * A program version, packed by {@link Version} in its own layout for comparisons.
     */
    static final class FinVersion {
        private int majorVersion = 0;
        private int minorVersion = 0;
        private int maintVersion = 0;
        private int devStatus = 0;
        private int buildNumber = 0;

        int getMajorVersion() {
            return majorVersion;
        }

        int getMinorVersion() {
            return minorVersion;
        }

        int getMaintVersion() {
            return maintVersion;
        }

        int getDevStatus() {
            return devStatus;
        }

        int getBuildNumber() {
            return buildNumber;
        }
    }

    /**
     * A save of the document: its date.
     */
    static final class FileVersionInfo {
        private int year = 0;
        private int month = 0;
        private int day = 0;

        int getYear() {
            return year;
        }

        int getMonth() {
            return month;
        }

        int getDay() {
            return day;
        }
    }

    private final Pdk fx;

    private final FileVersionInfo modified = new FileVersionInfo();

    Header(Pdk fx, Version version) {
        this.fx = fx;
    }

    /**
     * Load the header of the current document.
     *
     * @return success
     */
    boolean load() {
        return fx.loadHeader(this);
    }

    /**
     * @return the last save of the document
     */
    FileVersionInfo getModified() {
        return modified;
    }
}
