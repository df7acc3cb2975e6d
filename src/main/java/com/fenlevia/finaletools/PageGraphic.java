package com.fenlevia.finaletools;

/**
 * A graphic placed on a page: cmper the page (0 for a graphic on a range of pages), one record
 * per inci. Its left and bottom are EVPUs from the page's bottom left corner, width and height the
 * size it is drawn at, origWidth and origHeight the size of the image itself. The image is a file
 * (fDescID, a FileDesc) or embedded (graphicCmper, whose file the host writes to filePath).
 */
final class PageGraphic extends OtherGraphic {

    /** 0x0100 in alignFlags: the size is not reduced with the page. */
    private static final short FIXED_PERC = 0x0100;

    private short left = 0;
    private short bottom = 0;
    private short width = 0;
    private short height = 0;
    private short origWidth = 0;
    private short origHeight = 0;
    private short alignFlags = 0;
    private short fDescID = 0;
    private short graphicCmper = 0;
    private String filePath = "";
    private short fileType = 0;

    PageGraphic(Pdk fx, Version version) {
        super(fx, Extag.OT_PAGE_GRAPHIC, version);
    }

    void setLeft(short left) {
        this.left = left;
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

    short getOrigWidth() {
        return origWidth;
    }

    short getOrigHeight() {
        return origHeight;
    }

    boolean isFixedPerc() {
        return (alignFlags & FIXED_PERC) != 0;
    }

    short getFDescID() {
        return fDescID;
    }

    short getGraphicCmper() {
        return graphicCmper;
    }

    String getFilePath() {
        return filePath;
    }

    void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    short getFileType() {
        return fileType;
    }

    void setFileType(short fileType) {
        this.fileType = fileType;
    }

    /**
     * Deletes every graphic placed on a single page (cmper above 0); graphics on a range of pages
     * stay.
     */
    static void deleteAllSinglePage(Pdk fx, Version version) {
        try {
            PageGraphic graphic = new PageGraphic(fx, version);
            short cmper = 0;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (graphic.next(cmper, inci)) {
                cmper = graphic.getCmper();
                inci = graphic.getInci();
                if (cmper > 0) {
                    graphic.delete();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageGraphic deleteAllSinglePage");
        }
    }
}
