/*
 * Translates graphics MIME types to the short file-type codes in Value and back, through two
 * tables that must list the same nine pairs. getGraphicsValue also lowers a code to NONE when the
 * given version or platform cannot use that format, while getGraphicsMimeType is a plain reverse
 * lookup. Any exception in either is rethrown as DoletRuntimeException.
 */
package com.fenlevia.finaletools;

import java.util.Map;

final class FileType {
	
	private FileType() {}

    /**
     * Only the graphics codes TIFF, EPS, METAFILE, PICT and BMP through PDF appear here; adding a
     * format means adding it to both maps.
     */
    private static final Map<String, Short> graphicsMimeToValue = Map.ofEntries(
    	Map.entry("image/tiff", Value.TIFF),
        Map.entry("application/postscript", Value.EPS),
        Map.entry("image/pict", Value.PICT),
        Map.entry("application/x-msmetafile", Value.METAFILE),
        Map.entry("image/bmp", Value.BMP),
        Map.entry("image/gif", Value.GIF),
        Map.entry("image/jpeg", Value.JPEG),
        Map.entry("image/png", Value.PNG),
        Map.entry("application/pdf", Value.PDF)
    );

    private static final Map<Short, String> graphicsValueToMime = Map.ofEntries(
        Map.entry(Value.TIFF, "image/tiff"),
        Map.entry(Value.EPS, "application/postscript"),
        Map.entry(Value.PICT, "image/pict"),
        Map.entry(Value.METAFILE, "application/x-msmetafile"),
        Map.entry(Value.BMP, "image/bmp"),
        Map.entry(Value.GIF, "image/gif"),
        Map.entry(Value.JPEG, "image/jpeg"),
        Map.entry(Value.PNG, "image/png"),
        Map.entry(Value.PDF, "application/pdf")
    );
    
    
    /**
     * EPS is not supported from Finale 27 on, metafiles not on Mac and PICT not on Windows.
     */
    static short getGraphicsValue(String mimeType, Version version, String platform) {
    	try {
            // An unknown MIME type yields NONE, which passes through the switch unchanged.
            short thisValue = graphicsMimeToValue.getOrDefault(mimeType, Value.NONE);
            switch (thisValue) {
            	case Value.EPS:
            		// "application/postscript" returns EPS (14) only when
            		// version.GE(Version.FIN_27) is false.
            		if (version.GE(Version.FIN_27)) thisValue = Value.NONE;
                	break;
                case Value.METAFILE:
              		// The platform is matched by exact, case-sensitive string, and is read only
              		// for METAFILE and PICT; "mac" would not match.
              		if (platform.equals("Mac")) thisValue = Value.NONE;
                	break;
                case Value.PICT:
              		if (platform.equals("Windows")) thisValue = Value.NONE;
                	break;
            }
            return thisValue;
            }
        catch(Exception e) {
            throw new DoletRuntimeException(e, "FileType getGraphicsValue");
        }
    }

    static String getGraphicsMimeType(short value, Version version) {
        try {
        	// A code with no MIME entry, such as NONE or MIDI_FILE, gives an empty string rather
        	// than null.
        	return graphicsValueToMime.getOrDefault(value, "");
        }
        catch(Exception e) {
            throw new DoletRuntimeException(e, "FileType getGraphicsMimeType");
        }
    }



    /**
     * Codes are not contiguous: 16, 18 and 28 are skipped.
     */
    interface Value {
        short NONE = 0;
        short BINARY = 1;
        short PLAYBACK = 2;
        short CLIP = 3;
        short LIBRARY = 4;
        short ETF = 5;
        short MIDI_SETUP = 6;
        short TRANSCRIBE = 7;
        short TEMPLATE = 8;
        short UNKNOWN = 9;
        short MIDI_FILE = 10;
        short BINARY_OLD = 11;
        short ETF_OLD = 12;
        short TIFF = 13;
        short EPS = 14;
        short METAFILE = 15;
        short PICT = 17;
        short ENCORE = 19;
        short RHAPSODY= 20;
        short MUSICTIME = 21;
        short MIDISCAN = 22;
        short FONT_ANNOTATION = 23;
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
        short EXE = 63;
        short BMP = 64;
        short GIF = 65;
        short JPEG = 66;
        short PNG = 67;
        short PDF = 68;
    }
}
