package com.fenlevia.finaletools;

/**
 * Enigma Path Instruction Object
 */
final class PathInst {
    // Signature
    private short tag = 0;

    // Revision Number: 2
    private short revNum = 2;

    // Number of data words
    private short numData = 0;

    // Offset in words to start of data
    private short dataOff = 0;

    private short flag = 0;

    /**
     * Default Constructor
     */
    PathInst() {
    }

    /**
     * Initialization
     * @param tag Signature value
     * @param numData Number of data words
     * @param dataOff Offset in words to start of data
     */
    PathInst(final int tag, final int numData, final int dataOff) {
        // The casts keep only the low 16 bits, so 70000 is stored as 4464.
        this.tag = (short)tag;
        this.numData = (short)numData;
        this.dataOff = (short)dataOff;
    }

    /**
     * Copy Constructor
     *
     * @param source Source object to be copied
     */
    PathInst(final PathInst source) {
        tag = source.tag;
        // The copy also takes revNum and flag, which equals and hashCode ignore.
        revNum = source.revNum;
        numData = source.numData;
        dataOff = source.dataOff;
        flag = source.flag;
    }

    short getTag() {
        return tag;
    }

    void setTag(final short tag) {
        this.tag = tag;
    }

    short getRevNum() {
        return revNum;
    }

    void setRevNum(final short revNum) {
        this.revNum = revNum;
    }

    short getNumData() {
        return numData;
    }

    void setNumData(final short numData) {
        this.numData = numData;
    }

    short getDataOff() {
        return dataOff;
    }

    void setDataOff(final short dataOff) {
        this.dataOff = dataOff;
    }

    short getFlag() {
        return flag;
    }

    void setFlag(final short flag) {
        this.flag = flag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PathInst pathInst = (PathInst) o;
        // revNum and flag take no part in equality, so instructions that differ only in those
        // fields are equal.
        if (tag != pathInst.tag) return false;
        if (numData != pathInst.numData) return false;
        return dataOff == pathInst.dataOff;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // This covers the same three fields as equals.
        int result = Short.hashCode(tag);
        result = 31 * result + Short.hashCode(numData);
        result = 31 * result + Short.hashCode(dataOff);
        return result;
    }

}
