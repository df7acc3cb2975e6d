/*
 * Holds a measure-attached graphic detail (tag DT_MEAS_GRAPHIC): position, size, angle, alignment
 * for left and right pages, and either a graphic reference or a file reference. Three flag words,
 * displayFlags, alignFlags and rightPgAlignFlags, pack single bits and small multi-bit fields.
 * Private helpers set one bit or replace a masked field without disturbing the other bits.
 * addDirection turns a MusicXML image element into a new record: it computes a position, creates
 * the record, reloads it, applies the size and alignment taken from the element, and saves it.
 */
package com.fenlevia.finaletools;

import org.w3c.dom.Element;

/**
 * MEAS_GRAPHIC class.
 */
class MeasGraphic extends Detail {

    /**
     * TYPE_MASK covers the low four bits, so getType yields 0 to 15; HIDDEN is the next bit above
     * them.
     */
    private interface DisplayFlags {
        short TYPE_MASK             = 0x000F;
        short HIDDEN                = 0x0010;
    }

    /**
     * Horizontal alignment occupies bits 0 to 2 and vertical alignment bits 3 to 5. Both are
     * returned unshifted, so vertical values are multiples of 8 from 0 to 56.
     */
    private interface AlignFlags {
        short HORZ_ALIGN_MASK       = 0x0007;
        short VERT_ALIGN_MASK       = 0x0038;
        short X_OFFSET_FROM_MARGINS = 0x0040;
        short X_FROM_EDGE_OF_PAPER  = 0x0080;
        short PERCENTAGE_OF_WIDTH   = 0x0100;
    }

    private short tgraphicVersion      = 0x0100;
    private short left                 = 0;
    private short bottom               = 0;
    private short width                = 0;
    private short height               = 0;
    private short fDescID              = 0;
    private short angle                = 0;
    private short displayFlags         = 0;
    private short alignFlags           = 0;
    private short start                = 0;
    private short end                  = 0;
    private short savedRecord          = 0;
    private short origWidth            = 0;
    private short origHeight           = 0;
    private short rightPgAlignFlags    = 0;
    private short rightPgLeft          = 0;
    private short rightPgBottom        = 0;
    private short graphicCmper         = 0; // reference type
    private String filePath            = ""; // filereference type
    private short fileType             = 0; // filereference type

    private final Pdk fx;
    private final Version version;

    /**
     * The only constructor.
     */
    MeasGraphic(Pdk fx, Version version) {
        super(fx, Extag.DT_MEAS_GRAPHIC, version);
        this.fx = fx;
        this.version = version;
    }

    private void setDisplayFlagBit(short bit, boolean value) {
        if (value) {
            displayFlags |= bit;
        }
        else {
            displayFlags &= (bit ^ -1);
        }
    }

    /**
     * Clears the whole mask, then ORs in value limited to that mask. For example, displayFlags
     * 0x0015 with setType(3) becomes 0x0010 and then 0x0013. Any bits of value outside the mask
     * are dropped.
     */
    private void setDisplayFlagBits(short bits, short value) {
        displayFlags &= (bits ^ -1);
        displayFlags |= (value & bits);
    }

    private void setAlignFlagBit(short bit, boolean value) {
        if (value) {
            alignFlags |= bit;
        }
        else {
            alignFlags &= (bit ^ -1);
        }
    }

    private void setAlignFlagBits(short bits, short value) {
        alignFlags &= (bits ^ -1);
        this.alignFlags |= (value & bits);
    }

    private void setRightPgAlignFlagBit(short bit, boolean value) {
        if (value) {
            rightPgAlignFlags |= bit;
        }
        else {
            rightPgAlignFlags &= (bit ^ -1);
        }
    }

    private void setRightPgAlignFlagBits(short bits, short value) {
        rightPgAlignFlags &= (bits ^ -1);
        rightPgAlignFlags |= (value & bits);
    }

    short getTgraphicVersion() {
        return tgraphicVersion;
    }

    void setTgraphicVersion(short value) {
        this.tgraphicVersion = value;
    }

    short getLeft() {
        return left;
    }

    void setLeft(short left) {
        this.left = left;
    }

    short getBottom() {
        return bottom;
    }

    void setBottom(short bottom) {
        this.bottom = bottom;
    }

    short getWidth() {
        return width;
    }

    void setWidth(short width) {
        this.width = width;
    }

    short getHeight() {
        return height;
    }

    void setHeight(short height) {
        this.height = height;
    }

    short getFDescID() {
        return fDescID;
    }

    void setFDescID(short fDescID) {
        this.fDescID = fDescID;
    }

    short getAngle() {
        return angle;
    }

    void setAngle(short value) {
        this.angle = value;
    }

    short getDisplayFlags() {
        return displayFlags;
    }

    void setDisplayFlags(short displayFlags) {
        this.displayFlags = displayFlags;
    }

    short getAlignFlags() {
        return alignFlags;
    }

    void setAlignFlags(short alignFlags) {
        this.alignFlags = alignFlags;
    }

    short getStart() {
        return start;
    }

    void setStart(short start) {
        this.start = start;
    }

    short getEnd() {
        return end;
    }

    void setEnd(short end) {
        this.end = end;
    }

    short getSavedRecord() {
        return savedRecord;
    }

    void setSavedRecord(short value) {
        this.savedRecord = value;
    }

    short getOrigWidth() {
        return origWidth;
    }

    void setOrigWidth(short origWidth) {
        this.origWidth = origWidth;
    }

    short getOrigHeight() {
        return origHeight;
    }

    void setOrigHeight(short origHeight) {
        this.origHeight = origHeight;
    }

    short getRightPgAlignFlags() {
        return rightPgAlignFlags;
    }

    void setRightPgAlignFlags(short rightPgAlignFlags) {
        this.rightPgAlignFlags = rightPgAlignFlags;
    }

    short getRightPgLeft() {
        return rightPgLeft;
    }

    void setRightPgLeft(short rightPgLeft) {
        this.rightPgLeft = rightPgLeft;
    }

    short getRightPgBottom() {
        return rightPgBottom;
    }

    void setRightPgBottom(short rightPgBottom) {
        this.rightPgBottom = rightPgBottom;
    }

    // reference type
    short getGraphicCmper() {
        return graphicCmper;
    }

    void setGraphicCmper(short graphicCmper) {
        this.graphicCmper = graphicCmper;
    }

    // filereference type
    String getFilePath() {
        return filePath;
    }

    void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    // filereference type
    short getFileType() {
        return fileType;
    }

    void setFileType(short fileType) {
        this.fileType = fileType;
    }

    short getType() {
        return (short) (displayFlags & DisplayFlags.TYPE_MASK);
    }

    void setType(short type) {
        setDisplayFlagBits(DisplayFlags.TYPE_MASK, type);
    }

    boolean isHidden() {
        return (displayFlags & DisplayFlags.HIDDEN) != 0;
    }

    void setHidden(boolean value) {
        setDisplayFlagBit(DisplayFlags.HIDDEN, value);
    }

    short getHorizontal() {
        return (short) (alignFlags & AlignFlags.HORZ_ALIGN_MASK);
    }

    void setHorizontal(short horizontal) {
        setAlignFlagBits(AlignFlags.HORZ_ALIGN_MASK, horizontal);
    }

    short getVertical() {
        return (short) (alignFlags & AlignFlags.VERT_ALIGN_MASK);
    }

    /**
     * Expects a value that is already shifted, such as 0x0010, because setAlignFlagBits does not
     * shift.
     */
    void setVertical(short vertical) {
        setAlignFlagBits(AlignFlags.VERT_ALIGN_MASK, vertical);
    }

    boolean isMargins() {
        return (alignFlags & AlignFlags.X_OFFSET_FROM_MARGINS) != 0;
    }

    void setMargins(boolean value) {
        setAlignFlagBit(AlignFlags.X_OFFSET_FROM_MARGINS, value);
    }

    boolean isPaper() {
        return (alignFlags & AlignFlags.X_FROM_EDGE_OF_PAPER) != 0;
    }

    void setPaper(boolean value) {
        setAlignFlagBit(AlignFlags.X_FROM_EDGE_OF_PAPER, value);
    }

    boolean isFixedPerc() {
        return (alignFlags & AlignFlags.PERCENTAGE_OF_WIDTH) != 0;
    }

    void setFixedPerc(boolean value) {
        setAlignFlagBit(AlignFlags.PERCENTAGE_OF_WIDTH, value);
    }

    /**
     * Returns the result of create. False means no record was added. When it is true but the
     * reload fails, the record keeps the position set before create, and no size or alignment is
     * applied. Any exception is wrapped in DoletRuntimeException.
     */
    boolean addDirection(Element image, short inst, short staff, short measure,
        int edus, String placement, int offset, PartFromXml part) {
        try {
            int staffPercent = part.getInstStaffPercent(inst);
            // A positive percent other than 100 becomes the factor, so 75 gives 0.75; a percent of
            // 0 or below, or of exactly 100, leaves it at 1.0.
            double staffScalingFactor = 1.0;
            /* adjust image size to take staff scaling into account */
            if (staffPercent > 0 && staffPercent != 100) {
                staffScalingFactor = staffScalingFactor * staffPercent / 100.0;
            }
            this.bottom = Position.getFinaleY(image, placement, staffPercent,
                part.getStaffLines(staff));
            // Kept in locals because the reload after create refills the fields from the stored
            // record; they are put back once the reload succeeds.
            short newBottom = this.bottom;
            this.left = 0; /* If default X is available, then set left later */
            boolean settingLeft = false;
            // Without default-x, left stays 0 and halign is ignored further down.
            if (image.hasAttribute("default-x")) {
                this.left = Position.getFinalePosaddEvpu(image, edus, offset,
                    part.getDivisions());
                settingLeft = true;
            }
            short newLeft = this.left;
            boolean ok = this.create(inst, measure, (short) -1); /* success? */
            /* reload mg so we can set absolute sizes properly */
            if (ok) {
                // The inci given to the new record is read back with getInci, not assumed, so that
                // the reload finds this exact record.
                short newInci = this.getInci();
                // origWidth and origHeight, used below for aspect-ratio scaling, come from this
                // reload and not from the image element.
                boolean newMgOk = this.load(inst, measure, newInci);
                if (newMgOk) {
                    if (settingLeft) {
                         /* if default X was available, set left */
                        this.left = newLeft;
                    }
                    this.bottom = newBottom;
                    boolean hasHeight = image.hasAttribute("height");
                    boolean hasWidth = image.hasAttribute("width");
                    // Sizes from the element are multiplied by the EVPU factor, rounded and
                    // narrowed to short.
                    if (hasHeight || hasWidth) {
                        if (hasHeight) {
                            /* set height from MusicXML, scaling based on Finale's EVPUs */
                            this.height = (short) (Math.round(
                                DomTools.getDoubleAttribute(image, "height")
                                * Position.getEvpuFactor()));
                        }
                        if (hasWidth) {
                            /* set width from MusicXML, scaling based on Finale's EVPUs */
                            this.width = (short) (Math.round(
                                DomTools.getDoubleAttribute(image, "width")
                                * Position.getEvpuFactor()));
                        }
                        // When only one dimension is given, the other is scaled to keep the stored
                        // aspect ratio: origWidth 200, origHeight 100 and a new height of 50 give
                        // a scale of 0.5 and a width of 100. A zero original dimension skips this
                        // step, which avoids dividing by zero, and leaves the other dimension at
                        // its reloaded value.
                        if (hasHeight && !hasWidth && this.origHeight != 0) {
                            /* calculate width based on height if width is not provided */
                            double heightScale = 1.0 * this.height / this.origHeight;
                            this.width = (short) (Math.round(this.origWidth * heightScale));
                        } else if (hasWidth && ! hasHeight && this.origWidth != 0) {
                            /* calculate height based on width if height is not provided */
                            double widthScale = 1.0 * this.width / this.origWidth;
                            this.height = (short) (Math.round(this.origHeight * widthScale));
                        }
                    }
                    // getAttribute returns an empty string for a missing attribute, so an empty
                    // value means no valign. A value of top subtracts the full height from bottom,
                    // center subtracts half of it rounded (a height of 41 gives 21), and any other
                    // value leaves bottom as it is.
                    String valign = image.getAttribute("valign");
                    if (! valign.isEmpty()) { /* valign parameter is assigned to image */
                        if (valign.equals("top")) { /* set bottom of mg object... */
                            this.bottom -= this.height; /* to image placement + height */
                        } else if (valign.equals("center")) {
                            this.bottom -= (short) (Math.round(this.height / 2.0));
                        }
                    }
                    // Works like valign but on left: right subtracts the width and center
                    // subtracts half of it rounded. It is skipped when left did not come from
                    // default-x.
                    if (settingLeft) { /* only process halign if default X is available */
                        String halign = image.getAttribute("halign");
                        if (! halign.isEmpty()) { /* halign parameter is assigned to image */
                            if (halign.equals("right")) { /* set left of mg object... */
                                this.left -= this.width;   /* to image placement + width */
                            } else if (halign.equals("center")) {
                                this.left -= (short) (Math.round(this.width / 2.0));
                            }
                        }
                    }
                    if (hasHeight || hasWidth && staffPercent > 0 && staffPercent != 100) {
                        this.height = (short) (Math.round(this.height / staffScalingFactor));
                        this.width = (short) (Math.round(this.width / staffScalingFactor));
                    }
                    // Writes the adjusted position and size back to the record created above.
                    this.save();
                }
            }
            return ok;
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex, "MeasGraphic addDirection");
        }
    }

}
