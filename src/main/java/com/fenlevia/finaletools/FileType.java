package com.fenlevia.finaletools;

import java.util.Map;

/**
 * File type values and utility methods to convert between graphics MIME types and these values.
 */
final class FileType {

    private FileType() {}

    interface Value {
        short NONE = 0;
        short BINARY = 1;               ///< binary (internal) format
        short PLAYBACK = 2;             ///< playback and playback patches
        short CLIP = 3;                 ///< clip / transfer format
        short LIBRARY = 4;              ///< library format
        short ETF = 5;
        short MIDI_SETUP = 6;           ///< MIDI Output Setup data
        short TRANSCRIBE = 7;           ///< transcription file format
        short TEMPLATE = 8;             ///< template file
        short UNKNOWN = 9;              ///< unknown file type
        short MIDI_FILE = 10;
        short BINARY_OLD = 11;          ///< old binary format
        short ETF_OLD = 12;
        short TIFF = 13;                ///< Tag Image File Format
        short EPS = 14;                 ///< encapsulated PostScript
        short METAFILE = 15;            ///< Windows Metafile
        /**
         * The numbering has gaps (16, 18 and 28 are absent), so code must not assume the values
         * are contiguous.
         */
        short PICT = 17;                ///< PICT
        short ENCORE = 19;
        short RHAPSODY = 20;
        short MUSICTIME = 21;
        short MIDISCAN = 22;
        short FONT_ANNOTATION = 23;     ///< font annotation file
        short SMARTSCORE = 24;
        short SCORE = 25;
        short LSN = 26;
        short QUIZMAKER = 27;
        short FPA = 29;
        short SMP = 30;
        short SMP_WITH_PA = 31;
        short MUSICXML = 32;
        short WAV = 33;
        short MOV = 34;
        short WMV = 35;
        short WMA = 36;
        short AVI = 37;
        short MPG = 38;
        short M4V = 39;
        short QT = 40;
        short AIF = 41;
        short MPEG = 42;
        short MP3 = 43;
        short AIFC = 44;
        short AIFF = 45;
        short ASF = 46;
        short WAX = 47;
        short WM = 48;
        short WMD = 49;
        short WMP = 50;
        short WMX = 51;
        short WPL = 52;
        short WVX = 53;
        short M1V = 54;
        short MP2 = 55;
        short MPA = 56;
        short MPE = 57;
        short MPV2 = 58;
        short AU = 59;
        short SND = 60;
        short M3U = 61;
        short SWF = 62;
        short EXE = 63;                 ///< Windows executable
        /**
         * Shares the value 63 with EXE. A switch on these values cannot list both, and a reverse
         * lookup cannot tell them apart.
         */
        short MAX_2009 = 63;
        short BMP = 64;                 ///< Microsoft Windows DIB (bitmap)
        short GIF = 65;
        short JPEG = 66;
        short PNG = 67;
    }

    /**
     * Maps a MIME type to its file type value.
     *
     * Returns 0 for unknown MIME types, for EPS from Finale 27 on,
     * for metafiles on Mac and for PICT on Windows.
     */
    static short getGraphicsValue(String mimeType, Version version, String platform) {
        try {
            // Unboxes the Short. A mimeType missing from the map, or differing from a key only in
            // letter case, gives 0. A null mimeType makes the immutable map throw, which ends as
            // DoletRuntimeException.
            @SuppressWarnings("ConstantConditions") final short thisValue =
                    graphicsMimeToValue.getOrDefault(mimeType, (short) 0);
            switch (thisValue) {
                case Value.EPS:
                    // From FIN_27 on, EPS breaks out of the switch to the final return 0.
                    if (!version.GE(Version.FIN_27)) {
                        return thisValue;
                    }
                    break;
                case Value.METAFILE:
                    // The platform string is compared exactly, so any other value, such as "mac",
                    // keeps the value.
                    if (platform.equals("Mac")) {
                        return 0;
                    }
                    return thisValue;
                case Value.PICT:
                    if (platform.equals("Windows")) {
                        return 0;
                    }
                    return thisValue;
                default:
                    return thisValue;
            }
            return 0;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FileType getGraphicsValue");
        }
    }

    /** Maps from MIME types to file type values */
    private static final Map<String, Short> graphicsMimeToValue = Map.ofEntries(
            Map.entry("image/tiff", Value.TIFF),
            Map.entry("application/postscript", Value.EPS),
            Map.entry("image/pict", Value.PICT),
            Map.entry("application/x-msmetafile", Value.METAFILE),
            Map.entry("image/bmp", Value.BMP),
            Map.entry("image/gif", Value.GIF),
            Map.entry("image/jpeg", Value.JPEG),
            Map.entry("image/png", Value.PNG)
    );

    /** Maps from file type values to MIME types */
    private static final Map<Short, String> graphicsValueToMime = Map.ofEntries(
            Map.entry(Value.TIFF, "image/tiff"),
            Map.entry(Value.EPS, "application/postscript"),
            Map.entry(Value.PICT, "image/pict"),
            Map.entry(Value.METAFILE, "application/x-msmetafile"),
            Map.entry(Value.BMP, "image/bmp"),
            Map.entry(Value.GIF, "image/gif"),
            Map.entry(Value.JPEG, "image/jpeg"),
            Map.entry(Value.PNG, "image/png")
    );

    /**
     * Maps a file type value to its MIME type.
     *
     * Returns an empty string for values without a graphics MIME type.
     */
    static String getGraphicsMimeType(short value, Version version) {
        try {
            // No version or platform filtering happens here, so feeding the result back into
            // getGraphicsValue can still yield 0.
            return graphicsValueToMime.getOrDefault(value, "");
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FileType getGraphicsMimeType");
        }
    }


}
