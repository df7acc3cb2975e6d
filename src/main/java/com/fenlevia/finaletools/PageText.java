package com.fenlevia.finaletools;

/**
 * Text placed on pages: cmper the page (0 for text on a range of pages), one record per inci,
 * showing the TextBlock block on pages startPage to endPage. The text is aligned to the page by
 * hAlign and vAlign (TextBlock.HAlign and TextBlock.VAlign) and moved from there by xdisp and ydisp
 * EVPUs (up and to the right).
 */
final class PageText extends Other {

    private short block = 0;
    private short startPage = 0;
    private short endPage = 0;
    private short hAlign = TextBlock.HAlign.LEFT;
    private short vAlign = TextBlock.VAlign.BOTTOM;
    private short xdisp = 0;
    private short ydisp = 0;

    PageText(Pdk fx, Version version) {
        super(fx, Extag.OT_PAGE_TEXT, version);
    }

    short getBlock() {
        return block;
    }

    short getXdisp() {
        return xdisp;
    }

    void setXdisp(short xdisp) {
        this.xdisp = xdisp;
    }

    short getYdisp() {
        return ydisp;
    }

    void setYdisp(short ydisp) {
        this.ydisp = ydisp;
    }

    /**
     * Sets where the text goes on page: x and y are tenths from the bottom left corner of the page,
     * halign and valign the MusicXML alignment of the text at that point. The text is aligned to the
     * same side of the page (left, center or right; top, middle or bottom, bottom also for baseline
     * and no valign) and offset from that side, so it keeps its place on a page of another size.
     */
    void fillPositionData(short page, double x, double y, String halign, String valign) {
        try {
            double width = 0;
            double height = 0;
            PageSpec pageSpec = new PageSpec(fx);
            if (pageSpec.load(page)) {
                width = pageSpec.getWidth();
                height = pageSpec.getHeight();
            }
            final double evpusPerTenth = Position.getEvpuFactor() * Position.getPageScalingFactor();
            double xEvpus = x * evpusPerTenth;
            double yEvpus = y * evpusPerTenth;
            if (halign.equals("right")) {
                hAlign = TextBlock.HAlign.RIGHT;
                xEvpus -= width;
            } else if (halign.equals("center")) {
                hAlign = TextBlock.HAlign.CENTER;
                xEvpus -= width / 2;
            } else {
                hAlign = TextBlock.HAlign.LEFT;
            }
            if (valign.equals("top")) {
                vAlign = TextBlock.VAlign.TOP;
                yEvpus -= height;
            } else if (valign.equals("middle")) {
                vAlign = TextBlock.VAlign.CENTER;
                yEvpus -= height / 2;
            } else {
                vAlign = TextBlock.VAlign.BOTTOM;
            }
            xdisp = (short) Math.round(xEvpus);
            ydisp = (short) Math.round(yEvpus);
            startPage = page;
            endPage = page;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageText fillPositionData");
        }
    }

    /**
     * Creates a credit on page: the raw text output (with its font carets) in a new text block,
     * justified by justify (else halign), framed when enclosure is a rectangle or square, and
     * placed as fillPositionData says.
     *
     * @return false when the text, its block or the page text cannot be created
     */
    boolean addCredit(String output, double x, double y, String justify, String halign, String valign,
            String enclosure, short page) {
        try {
            fillPositionData(page, x, y, halign, valign);

            RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
            text.setText(output);
            if (!text.create((short) -1)) {
                return false;
            }
            TextBlock tx = new TextBlock(fx, version);
            tx.setImportDefaults();
            tx.setTextID(text.getRawTextNumber());
            tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
            final String justification = justify.isEmpty() ? halign : justify;
            if (justification.equals("center")) {
                tx.setJustiBits(TextBlock.Justify.CENTER);
            } else if (justification.equals("right")) {
                tx.setJustiBits(TextBlock.Justify.RIGHT);
            } else {
                tx.setJustiBits(TextBlock.Justify.LEFT);
            }
            // A frame line of 64 or more is what TextBlock reports as a rectangle.
            if (enclosure.equals("rectangle") || enclosure.equals("square")) {
                tx.setStdLine(64);
            }
            if (!tx.create((short) -1)) {
                return false;
            }
            block = tx.getCmper();
            return create(page, (short) -1);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageText addCredit");
        }
    }

    /**
     * Deletes every text placed on a single page (cmper above 0), with its text block and raw text;
     * text on a range of pages stays.
     */
    static void deleteAllSinglePage(Pdk fx, Version version) {
        try {
            PageText pageText = new PageText(fx, version);
            short cmper = 0;
            short inci = 0;
            // Keys are taken before delete, so next continues after the deleted record.
            while (pageText.next(cmper, inci)) {
                cmper = pageText.getCmper();
                inci = pageText.getInci();
                if (cmper > 0) {
                    TextBlock tx = new TextBlock(fx, version);
                    if (tx.load(pageText.block)) {
                        RawText text = new RawText(fx, version, tx.getTextTag());
                        if (text.load(tx.getTextID())) {
                            text.delete();
                        }
                        tx.delete();
                    }
                    pageText.delete();
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageText deleteAllSinglePage");
        }
    }
}
