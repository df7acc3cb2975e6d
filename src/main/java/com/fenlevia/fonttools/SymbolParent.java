/*
 * Shared string constants naming the parent categories under which font symbols are filed; Toccata
 * uses them both as the parents value of a code and as the third argument of addSmuflData.
 */
package com.fenlevia.fonttools;

public interface SymbolParent {
    String ACCIDENTAL_MARK = "accidental-mark";
    String ARTICULATIONS = "articulations";
    String DIRECTION_TYPE = "direction-type";
    String DYNAMICS = "dynamics";
    String METRONOME = "metronome";
    String NOTATIONS = "notations";
    String ORNAMENTS = "ornaments";
    String OTHER_ARTICULATION = "other-articulation";
    String OTHER_DIRECTION = "other-direction";
    String OTHER_DYNAMICS = "other-dynamics";
    String OTHER_NOTATION = "other-notation";
    String OTHER_ORNAMENT = "other-ornament";
    String OTHER_TECHNICAL = "other-technical";
    String PERCUSSION = "percussion";
    String SYSTEM_LAYOUT = "system-layout";
    String TECHNICAL = "technical";
    String WORDS = "words";
}
