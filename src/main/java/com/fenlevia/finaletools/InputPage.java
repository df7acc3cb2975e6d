package com.fenlevia.finaletools;

/**
 * One page of the MusicXML input: the measure it starts with or that it is blank, and
 * any page layout the input gives for it. Layout collects them while the measures load; once the
 * measures are in, each page is made to end where the next one starts.
 */
final class InputPage {

    private final Pdk fx;
    private final Version version;
    private final short pageNumber;
    private final short finalePage;
    private final boolean blankPage;
    private final short firstMeasure;
    private double pageHeight = StaffSet.NOT_GIVEN;
    private double pageWidth = StaffSet.NOT_GIVEN;
    private double leftMargin = StaffSet.NOT_GIVEN;
    private double rightMargin = StaffSet.NOT_GIVEN;
    private double topMargin = StaffSet.NOT_GIVEN;
    private double bottomMargin = StaffSet.NOT_GIVEN;

    /**
     * @param pageNumber the page number of the input, blank pages counted
     * @param finalePage the page in the document, which has no blank pages; 0 for a blank page
     * @param blankPage true for a blank page
     * @param firstMeasure the first measure of the page
     */
    InputPage(Pdk fx, Version version, short pageNumber, short finalePage, boolean blankPage,
              short firstMeasure) {
        this.fx = fx;
        this.version = version;
        this.pageNumber = pageNumber;
        this.finalePage = finalePage;
        this.blankPage = blankPage;
        this.firstMeasure = firstMeasure;
    }

    boolean isBlankPage() {
        return blankPage;
    }

    short getPageNumber() {
        return pageNumber;
    }

    short getFirstMeasure() {
        return firstMeasure;
    }

    /**
     * Sets the page size and margins in tenths; NOT_GIVEN leaves one as the document has it.
     */
    void setLayout(double height, double width, double left, double right, double top, double bottom) {
        if (!Double.isNaN(height)) {
            pageHeight = height;
        }
        if (!Double.isNaN(width)) {
            pageWidth = width;
        }
        if (!Double.isNaN(left)) {
            leftMargin = left;
        }
        if (!Double.isNaN(right)) {
            rightMargin = right;
        }
        if (!Double.isNaN(top)) {
            topMargin = top;
        }
        if (!Double.isNaN(bottom)) {
            bottomMargin = bottom;
        }
    }

    /**
     * Makes the page end where nextPage (the next page that is not blank, null for the last page)
     * starts: the last measure before nextPage's first measure gets a page break. The page's own
     * layout goes into the document's page. A blank page has no page in the document.
     */
    void adjustSystemsAndPages(InputPage nextPage) {
        try {
            if (blankPage) {
                return;
            }
            if (nextPage != null && !nextPage.isBlankPage() && nextPage.getFirstMeasure() > firstMeasure) {
                MeasureSpec ms = new MeasureSpec(fx, version);
                if (ms.load((short) (nextPage.getFirstMeasure() - 1))) {
                    ms.setPageBreak(true);
                    ms.save();
                }
            }
            applyLayout();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPage adjustSystemsAndPages");
        }
    }

    /**
     * Writes the page's size and margins, where given, into its page in the document, in the
     * page's EVPUs (tenths at the page scaling).
     */
    void applyLayout() {
        try {
            if (blankPage || finalePage <= 0) {
                return;
            }
            if (Double.isNaN(pageHeight) && Double.isNaN(pageWidth) && Double.isNaN(leftMargin)
                    && Double.isNaN(rightMargin) && Double.isNaN(topMargin) && Double.isNaN(bottomMargin)) {
                return;
            }
            PageSpec ps = new PageSpec(fx);
            if (!ps.load(finalePage)) {
                return;
            }
            double pageFactor = Position.getEvpuFactor() * Position.getPageScalingFactor();
            if (!Double.isNaN(pageHeight)) {
                ps.setHeight((int) Math.round(pageHeight * pageFactor));
            }
            if (!Double.isNaN(pageWidth)) {
                ps.setWidth((int) Math.round(pageWidth * pageFactor));
            }
            if (!Double.isNaN(leftMargin)) {
                ps.setLeftMargin((short) Math.round(leftMargin * pageFactor));
            }
            if (!Double.isNaN(rightMargin)) {
                ps.setRightMargin((short) Math.round(rightMargin * pageFactor));
            }
            if (!Double.isNaN(topMargin)) {
                ps.setTopMargin((short) Math.round(topMargin * pageFactor));
            }
            if (!Double.isNaN(bottomMargin)) {
                ps.setBottomMargin((short) Math.round(bottomMargin * pageFactor));
            }
            ps.save();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPage applyLayout");
        }
    }
}
