/*
 * Holds one page's size, margins and reduction; as an OtherNoInci it is loaded and created by page
 * number alone, with inci 0.
 */
package com.fenlevia.finaletools;

/**
 * A page of the document, keyed by page number: its size and margins in EVPUs and its reduction
 * as a percentage.
 */
final class PageSpec extends OtherNoInci {

    /**
     * PageText.fillPositionData subtracts all or half of width and height from its offsets for
     * right or centered, top or middle text.
     */
    private int width = 0;
    private int height = 0;
    private short leftMargin = 0;
    private short rightMargin = 0;
    private short topMargin = 0;
    private short bottomMargin = 0;
    /**
     * Starts at 100, so a spec that is never loaded reads as unreduced.
     */
    private short percent = 100;

    PageSpec(Pdk fx) {
        // Passes no Version, so getVersion returns null here.
        super(fx, Extag.OT_PAGE_SPEC);
    }

    int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }

    int getHeight() {
        return height;
    }

    void setHeight(int height) {
        this.height = height;
    }

    void setLeftMargin(short leftMargin) {
        this.leftMargin = leftMargin;
    }

    void setRightMargin(short rightMargin) {
        this.rightMargin = rightMargin;
    }

    void setTopMargin(short topMargin) {
        this.topMargin = topMargin;
    }

    void setBottomMargin(short bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    short getPercent() {
        return percent;
    }

    void setPercent(short percent) {
        this.percent = percent;
    }
}
