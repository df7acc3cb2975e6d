package com.fenlevia.mxl;

/**
 * A compressed MusicXML (MXL) archive that cannot be read or written as MXL: its container is
 * missing or names no MusicXML root, or an entry it should hold is absent.
 */
public class MxlException extends Exception {

    public MxlException(String message) {
        super(message);
    }

    public MxlException(String message, Throwable cause) {
        super(message, cause);
    }
}
