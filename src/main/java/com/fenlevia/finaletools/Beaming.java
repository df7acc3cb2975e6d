/*
 * Writes MusicXML beam elements into note elements, one note at a time, carrying beam counts from
 * each note to the next. Callers call add for each note in order: add settles fromRight, addXml
 * writes one beam child per level, then add derives fromLeft and possible for the following note.
 * The three counts and overRest are state shared across calls, and reset clears them between
 * groups. Where a level is joined on neither side, a stored broken-beam record picks the hook
 * direction, with a fallback that compares the counts.
 */
package com.fenlevia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class Beaming {

    /**
     * Beam counts used level by level: level i (0-based) counts as joined from the left, possible
     * or continuing to the right when i is below fromLeft, possible or fromRight.
     */
    private int fromLeft = 0;
    private int possible = 0;
    private int fromRight = 0;
    private boolean overRest = false;
    private boolean showBeams = true; // by default
    private int firstNoteMultipliedPercent = 10000;
    private final boolean alwaysSlashGrace;
    private final boolean secondaryBeamsOverRest;
    /**
     * Set true in the constructor, so addXml strips the grace slash from every note that gets at
     * least one beam.
     */
    private final boolean checkGrace; // always
    private final Pdk fx;
    /**
     * Only levels 1 to 8 are written, so counts above 8 produce the same output as 8.
     */
    private static final int BEAM_LEVELS = 8;
    /**
     * Scratch arrays rebuilt on each addXml call; value holds the beam text for each level, or an
     * empty string when that level gets no beam.
     */
    private final boolean[] isFromLeft = new boolean[BEAM_LEVELS];
    private final boolean[] isPossible = new boolean[BEAM_LEVELS];
    private final boolean[] isFromRight = new boolean[BEAM_LEVELS];
    private final String[] value = new String[BEAM_LEVELS];

    Beaming(Pdk fx, boolean alwaysSlashGrace, boolean secondaryBeamsOverRest) {
        this.fx = fx;
        this.checkGrace = true; // always
        this.alwaysSlashGrace = alwaysSlashGrace;
        this.secondaryBeamsOverRest = secondaryBeamsOverRest;
    }

    boolean isAlwaysSlashGrace() {
        return alwaysSlashGrace;
    }

    boolean isSecondaryBeamsOverRest() {
        return secondaryBeamsOverRest;
    }

    int getFromLeft() {
        return fromLeft;
    }

    void setFromLeft(int fromLeft) {
        this.fromLeft = fromLeft;
    }

    int getFromRight() {
        return fromRight;
    }

    void setFromRight(int fromRight) {
        this.fromRight = fromRight;
    }

    boolean isOverRest() {
        return overRest;
    }

    void setOverRest(boolean overRest) {
        this.overRest = overRest;
    }

    int getPossible() {
        return possible;
    }

    void setPossible(int possible) {
        this.possible = possible;
    }

    boolean isShowBeams() {
        return showBeams;
    }

    void setShowBeams(boolean showBeams) {
        this.showBeams = showBeams;
    }

    int getFirstNoteMultipliedPercent() {
        return firstNoteMultipliedPercent;
    }

    void setFirstNoteMultipliedPercent(int firstNoteMultipliedPercent) {
        this.firstNoteMultipliedPercent = firstNoteMultipliedPercent;
    }
    /**
     * Removes the slash attribute from the note's grace element, if present.
     *
     * @param note
     */
    private void removeGraceSlash(Element note) {
        try {
            Element grace = DomTools.getFirstChild(note, "grace");
            if (grace != null && grace.hasAttribute("slash")) {
                // A deep copy without the slash attribute replaces the original grace child, so
                // its other attributes and children are kept.
                Element newGrace = (Element) grace.cloneNode(true);
                newGrace.removeAttribute("slash");
                note.replaceChild(newGrace, grace);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Beaming removeGraceSlash");
        }
    }

    private void addXml(Element note, int entryNum) {
        // Returns without writing when the element is null, is not a note, is a rest or already
        // has beam children; every return without an exception clears overRest.
        try {
            if (note == null) {
                overRest = false;
                return;
            }
            if (!note.getTagName().equals("note")) {
                overRest = false;
                return;
            }
            Element test = DomTools.getFirstChild(note, "rest");
            if (test != null) {
                overRest = false;
                return;
            }
            test = DomTools.getFirstChild(note, "beam");
            if (test != null) {
                overRest = false;
                return;
            }
            // No beams when they are hidden, when no level is possible, or when the note joins
            // neither neighbour.
            boolean noBeams = !showBeams || (possible == 0) || (fromLeft == 0 && fromRight == 0);
            int beamCount = 0;
            if (!noBeams) {
                Document doc = note.getOwnerDocument();
                // Beams go before notations, or before the first lyric if there are no notations;
                // if neither exists, where is null and insertBefore appends at the end.
                Element where = DomTools.getFirstChild(note, "notations");
                if (where == null) {
                    where = DomTools.getFirstChild(note, "lyric");
                }
                for (int i = 0; i < BEAM_LEVELS; i++) {
                    isFromLeft[i] = (i < fromLeft);
                    isPossible[i] = (i < possible);
                    isFromRight[i] = (i < fromRight);
                    // Example: fromLeft=1, possible=3, fromRight=2 gives level 1 "continue", level
                    // 2 "begin", and level 3 a hook, because it is joined on neither side.
                    if (isFromLeft[i] && isPossible[i]) { //full width
                        value[i] = (isFromRight[i]) ? "continue" : "end";
                    } else if (isPossible[i] && isFromRight[i]) {
                        value[i] = "begin";
                    } else if (isPossible[i]) {//hooks
                        BrokenBeamMods brokenBeam = new BrokenBeamMods(fx);
                        boolean brokenBeamOk = brokenBeam.load(entryNum);
                        if (brokenBeamOk) {
                            if (brokenBeam.getBeamDir() == BrokenBeamMods.BeamDir.TO_LEFT) {
                                value[i] = "backward hook";
                            } else if (brokenBeam.getBeamDir() == BrokenBeamMods.BeamDir.TO_RIGHT) {
                                value[i] = "forward hook";
                            } else {
                                brokenBeamOk = false;
                            }
                        }
                        if (!brokenBeamOk) {
                            value[i] = (fromRight > fromLeft) ? "forward hook" : "backward hook";
                        }
                    } else {
                        value[i] = "";
                    }
                    if (!value[i].isEmpty()) {
                        Element beam = DomTools.createTextElement(doc, "beam", value[i]);
                        beam.setAttribute("number", Integer.toString(i + 1));
                        note.insertBefore(beam, where);
                        ++beamCount;
                    }
                }
            }
            overRest = false;
            if ((checkGrace) && (beamCount > 0)) {
                removeGraceSlash(note);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Beaming addXml");
        }
    }
    /**
     * Adds the beam elements for a note and advances the beaming state to the
     * next note. Secondary beams over a rest are reduced to one unless
     * secondaryBeamsOverRest is set.
     *
     * @param note
     * @param entryNum
     * @param actualRight
     * @param possibleRight
     * @param isRest must specify this when inserting rests
     */
    void add(final Element note, final int entryNum,
            final int actualRight, final int possibleRight, final boolean isRest) {
        try {
            fromRight = actualRight;
            // The caller sets overRest when beaming crosses a rest; the beams that continue to the
            // right are then cut to one, so actualRight=3 gives fromRight=1 unless
            // secondaryBeamsOverRest is set.
            if (overRest) {
                if (fromRight > 1) {
                    if (!secondaryBeamsOverRest) {
                        fromRight = 1;
                    }
                }
            }
            // With showBeams off, addXml is skipped and overRest stays set into the next call.
            if (showBeams) {
                addXml(note, entryNum);
            }
            // Uses the possible value from before this call: possible=2 and fromRight=3 give the
            // next note fromLeft=2.
            fromLeft = Math.min(possible, fromRight);
            // A rest that no beam reaches gives possible=0, which ends the group at the rest.
            if (isRest) {
                possible = fromLeft > 0 ? possibleRight : 0;
            } else {
                possible = possibleRight;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Beaming computeAndAddBeams");
        }
    }

    /**
     * Passing zero for both right counts leaves fromLeft and possible at 0 after this note, so the
     * next note starts a new group.
     */
    void add(final Element note, final int entryNum) {
        add(note, entryNum, 0, 0, false);
    }

    /**
     * Clears only the per-group state; showBeams and the constructor flags keep their values.
     */
    void reset() {
        fromLeft = 0;
        possible = 0;
        fromRight = 0;
        overRest = false;
        firstNoteMultipliedPercent = 10000;
    }
}
