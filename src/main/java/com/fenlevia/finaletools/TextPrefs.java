/*
 * Holds text preference values as plain fields that start at false or zero and change only through
 * their setters. The constructor hands the PF_TEXT_PREFS_26_2 tag and version to Prefs; the
 * accessors here only store and return values. Setters keep whatever they are given, with no range
 * or consistency checks, so both spacing values can be set whatever textLineSpacingIsPercent says.
 */
package com.fenlevia.finaletools;

final class TextPrefs extends Prefs {
    private boolean textLineSpacingIsPercent = false;
    private short textLineSpacingEvpu = 0;
    private short textLineSpacingPercent = 0;
    private boolean showTimeSeconds = false;
    private short dateFormat = 0;
    private short tabSpaces = 0;
    /**
     * Tracking, baseline shift and superscript are kept as int while the other numeric preferences
     * are short, so their setters accept the wider range.
     */
    private int textTracking = 0;
    private int textBaselineShift = 0;
    private int textSuperscript = 0;
    private boolean textWordWrap = false;
    private short textPageOffset = 0;
    private short textJustify = 0;
    private boolean textExpandSingleWord = false;
    private short textHorzAlign = 0;
    private short textVertAlign = 0;
    private boolean textIsEdgeAligned = false;


    TextPrefs(Pdk fx, Version version) {
        // The tag passed to Prefs is fixed, so every TextPrefs instance names the same kind of
        // preference record and differs only by the version given.
        super(fx, Extag.PF_TEXT_PREFS_26_2, version);
    }

    boolean isTextLineSpacingIsPercent() {
        return textLineSpacingIsPercent;
    }

    /**
     * Only stores the flag; it does not convert or clear textLineSpacingEvpu or
     * textLineSpacingPercent.
     */
    void setTextLineSpacingIsPercent(boolean textLineSpacingIsPercent) {
        this.textLineSpacingIsPercent = textLineSpacingIsPercent;
    }

    short getTextLineSpacingEvpu() {
        return textLineSpacingEvpu;
    }

    void setTextLineSpacingEvpu(short textLineSpacingEvpu) {
        this.textLineSpacingEvpu = textLineSpacingEvpu;
    }

    short getTextLineSpacingPercent() {
        return textLineSpacingPercent;
    }

    void setTextLineSpacingPercent(short textLineSpacingPercent) {
        this.textLineSpacingPercent = textLineSpacingPercent;
    }

    boolean isShowTimeSeconds() {
        return showTimeSeconds;
    }

    void setShowTimeSeconds(boolean showTimeSeconds) {
        this.showTimeSeconds = showTimeSeconds;
    }

    short getDateFormat() {
        return dateFormat;
    }

    void setDateFormat(short dateFormat) {
        this.dateFormat = dateFormat;
    }

    short getTabSpaces() {
        return tabSpaces;
    }

    void setTabSpaces(short tabSpaces) {
        this.tabSpaces = tabSpaces;
    }

    int getTextTracking() {
        return textTracking;
    }

    void setTextTracking(int textTracking) {
        this.textTracking = textTracking;
    }

    int getTextBaselineShift() {
        return textBaselineShift;
    }

    void setTextBaselineShift(int textBaselineShift) {
        this.textBaselineShift = textBaselineShift;
    }

    int getTextSuperscript() {
        return textSuperscript;
    }

    void setTextSuperscript(int textSuperscript) {
        this.textSuperscript = textSuperscript;
    }

    boolean isTextWordWrap() {
        return textWordWrap;
    }

    void setTextWordWrap(boolean textWordWrap) {
        this.textWordWrap = textWordWrap;
    }

    short getTextPageOffset() {
        return textPageOffset;
    }

    void setTextPageOffset(short textPageOffset) {
        this.textPageOffset = textPageOffset;
    }

    short getTextJustify() {
        return textJustify;
    }

    void setTextJustify(short textJustify) {
        this.textJustify = textJustify;
    }

    boolean isTextExpandSingleWord() {
        return textExpandSingleWord;
    }

    void setTextExpandSingleWord(boolean textExpandSingleWord) {
        this.textExpandSingleWord = textExpandSingleWord;
    }

    short getTextHorzAlign() {
        return textHorzAlign;
    }

    void setTextHorzAlign(short textHorzAlign) {
        this.textHorzAlign = textHorzAlign;
    }

    short getTextVertAlign() {
        return textVertAlign;
    }

    void setTextVertAlign(short textVertAlign) {
        this.textVertAlign = textVertAlign;
    }

    boolean isTextIsEdgeAligned() {
        return textIsEdgeAligned;
    }

    void setTextIsEdgeAligned(boolean textIsEdgeAligned) {
        this.textIsEdgeAligned = textIsEdgeAligned;
    }
}
