package com.fenlevia.finaletools;

/**
 * A part group of the MusicXML part-list, collected while the part-list is read and turned into a
 * Finale group once all parts are known. Slots are one-based; an end slot of 0 means the group
 * has not been stopped.
 */
final class GroupData {
    private String number = "";
    private short startSlot = 0;
    private short endSlot = 0;
    private short barlineStyle = 0;
    private short bracPos = 0;
    private short bracket = 0;
    private String name = "";
    private String abbreviation = "";

    String getNumber() {
        return number;
    }

    void setNumber(String number) {
        this.number = number;
    }

    short getStartSlot() {
        return startSlot;
    }

    void setStartSlot(short startSlot) {
        this.startSlot = startSlot;
    }

    short getEndSlot() {
        return endSlot;
    }

    void setEndSlot(short endSlot) {
        this.endSlot = endSlot;
    }

    short getBarlineStyle() {
        return barlineStyle;
    }

    void setBarlineStyle(short barlineStyle) {
        this.barlineStyle = barlineStyle;
    }

    short getBracPos() {
        return bracPos;
    }

    void setBracPos(short bracPos) {
        this.bracPos = bracPos;
    }

    short getBracket() {
        return bracket;
    }

    void setBracket(short bracket) {
        this.bracket = bracket;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    String getAbbreviation() {
        return abbreviation;
    }

    void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
