package com.fenlevia.finaletools;

/**
 * Stores the filespec to the file on disk from which this (already open) document was created.
 */
final class FileDesc extends OtherNoInci {
    private short fdVersion = (short) 0x0100;
    /**
     * Takes one of the PathType values.
     */
    private short pathType = 0;
    private short pathID = 0;
    /**
     * Per PathType, volRefNum and dirID are used only by MAC_FSSPEC paths.
     */
    private short volRefNum = 0;
    private int dirID = 0;
    /**
     * Starts empty rather than null, but setPath stores whatever it is given.
     */
    private String path = "";
    private int fileType = 0;
    private final Pdk fx;

    /**
     * Values for pathType.
     */
    interface PathType {
        /**
         * Path is not set.
         */
        short NONE = 0;
        /**
         * DOS-like path.
         */
        short DOS_PATH = 1;
        /**
         * MAC-only fsspec using volRefNum and dirID.
         */
        short MAC_FSSPEC = 2;
    }

    FileDesc(Pdk fx) {
        super(fx, Extag.XOT_FILE_DESC);
        this.fx = fx;
    }

    short getFdVersion() {
        return fdVersion;
    }

    void setFdVersion(short fdVersion) {
        this.fdVersion = fdVersion;
    }

    short getPathType() {
        return pathType;
    }

    void setPathType(short pathType) {
        this.pathType = pathType;
    }

    short getPathID() {
        return pathID;
    }

    void setPathID(short pathID) {
        this.pathID = pathID;
    }

    short getVolRefNum() {
        return volRefNum;
    }

    void setVolRefNum(short volRefNum) {
        this.volRefNum = volRefNum;
    }

    int getDirID() {
        return dirID;
    }

    void setDirID(int dirID) {
        this.dirID = dirID;
    }

    String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    int getFileType() {
        return fileType;
    }

}
