package com.fenlevia.finaletools;

/**
 * Part Prefs wrapper.
 */
final class PartPrefs extends Prefs {
    /**
     * These four values start at false or 0. They are private, so only their setters below change
     * them.
     */
    private boolean showTransposed = false; //< Whether the part shows transposed
    private short scrollViewStyleIUList = 0; //< Scroll view IU list style
    private short studioViewStyleIUList = 0; //< Studio view IU list style
    private short pageViewStyleIUList = 0; //< Page view IU list style
    
    /**
     * Instantiation constructor.
     *
     * @param fx the PDK wrapper instance
     * @param version the Finale version
     */
    PartPrefs(final Pdk fx, final Version version) {
        // This binds the wrapper to the part prefs tag; the record number comes from load().
        super(fx, Extag.PF_PART_PREFS, version);
    }

    /**
     * Whether part should show transposed.
     *
     * @return whether part should show transposed
     */
    boolean isShowTransposed() {
        return showTransposed;
    }

    /**
     * Set whether part should show transposed.
     *
     * @param showTransposed whether part should show transposed
     */
    void setShowTransposed(boolean showTransposed) {
        this.showTransposed = showTransposed;
    }

    /**
     * Scroll view IU list style.
     *
     * @return scroll view IU list style.
     */
    short getScrollViewStyleIUList() {
        return scrollViewStyleIUList;
    }

    /**
     * Set scroll view IU list style.
     *
     * @param scrollViewStyleIUList scroll view IU list style
     */
    void setScrollViewStyleIUList(short scrollViewStyleIUList) {
        this.scrollViewStyleIUList = scrollViewStyleIUList;
    }

    /**
     * Studio view IU list style.
     *
     * @return studio view IU list style.
     */
    short getStudioViewStyleIUList() {
        return studioViewStyleIUList;
    }

    /**
     * Set studio view IU list style.
     *
     * @param studioViewStyleIUList studio view IU list style
     */
    void setStudioViewStyleIUList(short studioViewStyleIUList) {
        this.studioViewStyleIUList = studioViewStyleIUList;
    }

    /**
     * Page view IU list style.
     *
     * @return page view IU list style.
     */
    short getPageViewStyleIUList() {
        return pageViewStyleIUList;
    }

    /**
     * Set page view IU list style.
     *
     * @param pageViewStyleIUList page view IU list style
     */
    void setPageViewStyleIUList(short pageViewStyleIUList) {
        this.pageViewStyleIUList = pageViewStyleIUList;
    }

    /**
     * <code>PartPrefs</code> loaded by calling the parent method with a cmper of -2.
     * 
     * @return <code>true</code> on successful load
     */
    @Override
    boolean load() {
        // Part prefs are always read from cmper -2, so callers using the no-argument load can't
        // choose another record.
        return load((short) -2);
    }
}
