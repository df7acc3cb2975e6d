/*
 * Builds, once, the glyph table of one special font. The private constructor fills the inherited
 * lookup tables code by code and calls lockFontSpecificMaps as its last step. Most codes get a
 * descriptive name, a parent category, and one or more lookup strings in symbols that point back
 * to the code. Each of these also gets a SMuFL glyph name and category through addSmuflData. Some
 * codes get only SMuFL data, one gets only a notehead name, and two also go into the accidental
 * tables. Callers reach the tables only through getInstance, because the constructor is private.
 */
package com.fenlevia.fonttools;

final class NovemberExtra extends SpecialFont
{
  /**
   * Built once during class initialization. If the constructor throws, the wrapped runtime
   * exception escapes the static initializer. The first use of the class then fails with
   * ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
   */
  private static final NovemberExtra INSTANCE = new NovemberExtra();

  /**
   * Returns the same instance on every call. No lazy creation or synchronization is needed,
   * because the field is set during class initialization.
   */
  public static NovemberExtra getInstance()
  {
    return INSTANCE;
  }

  private NovemberExtra()
  {
    // Any exception from the registration calls is rewrapped below with the constructor's label,
    // so one bad entry aborts building the whole table.
    try
    {
    // Code 32 gets a name and the parent "metronome" but no symbols entry or SMuFL data, so it can
    // be found by code but not by a lookup string.
    names.put(32, "space");
    parents.put(32,"metronome");
    names.put(33, "handbell swing");
    parents.put(33,"technical");
      symbols.put("handbell swing", 33);
      addSmuflData(33,"handbellsSwing","other-technical");
    // Arrow entries register two lookup strings for one code: the short form "arrow up" and the
    // full name both map to 34, and codes 35 to 37 follow the same pattern.
    names.put(34, "arrow up single");
        parents.put(34, "technical");
        symbols.put("arrow up", 34);
        symbols.put("arrow up single", 34);
        addSmuflData(34,"arrowBlackUp","other-technical");
    names.put(35, "arrow down single");
      parents.put(35,"technical");
      symbols.put("arrow down", 35);
      symbols.put("arrow down single", 35);
      addSmuflData(35,"arrowBlackDown","other-technical");
    names.put(36, "arrow southeast single");
        parents.put(36, "technical");
        symbols.put("arrow southeast", 36);
        symbols.put("arrow southeast single", 36);
        addSmuflData(36,"arrowBlackDownRight","other-technical");
    names.put(37, "arrow northeast single");
        parents.put(37, "technical");
        symbols.put("arrow northeast", 37);
        symbols.put("arrow northeast single", 37);
        addSmuflData(37,"arrowBlackUpRight","other-technical");
    names.put(38, "fermata angled upright");
        parents.put(38, "notations");
        symbols.put("fermata angled", 38);
        symbols.put("fermata angled upright", 38);
        addSmuflData(38,"fermataShortAbove","other-notation");
    // Unlike the upright form at 38, the inverted angled fermata gets only its full name as a
    // lookup string, so "fermata angled" resolves only to 38. The square pair at 40 and 41 works
    // the same way.
    names.put(39, "fermata angled inverted");
        parents.put(39, "notations");
        symbols.put("fermata angled inverted", 39);
        addSmuflData(39,"fermataShortBelow","other-notation");
    names.put(40, "fermata square upright");
        parents.put(40, "notations");
        symbols.put("fermata square", 40);
        symbols.put("fermata square upright", 40);
        addSmuflData(40,"fermataLongAbove","other-notation");
    names.put(41, "fermata square inverted");
        parents.put(41,"notations");
        symbols.put("fermata square inverted",41);
        addSmuflData(41,"fermataLongBelow","other-notation");
    // Code 43, like 58 to 60, 67, 83, 85, 99, 116 and 117 further down, gets SMuFL data only, with
    // no name, parent or symbols entry in this class.
    addSmuflData(43,"stringsBowBehindBridgeFourStrings","other-technical");
    // Codes 48 to 57 are named and looked up as fingerings under the parent "technical", yet their
    // SMuFL names are the timeSig digits filed under "other-notation". The parent and the SMuFL
    // category are set independently of each other.
    names.put( 48, "fingering 0");
        parents.put(48, "technical");
        symbols.put("fingering 0", 48);
        addSmuflData(48,"timeSig0","other-notation");
    names.put( 49, "fingering 1");
        parents.put(49, "technical");
        symbols.put("fingering 1", 49);
        addSmuflData(49,"timeSig1","other-notation");
    names.put( 50, "fingering 2");
        parents.put(50, "technical");
        symbols.put("fingering 2", 50);
        addSmuflData(50,"timeSig2","other-notation");
    names.put( 51, "fingering 3");
        parents.put(51, "technical");
        symbols.put("fingering 3", 51);
        addSmuflData(51,"timeSig3","other-notation");
    names.put( 52, "fingering 4");
        parents.put(52, "technical");
        symbols.put("fingering 4", 52);
        addSmuflData(52,"timeSig4","other-notation");
    names.put( 53, "fingering 5");
        parents.put(53, "technical");
        symbols.put("fingering 5", 53);
        addSmuflData(53,"timeSig5","other-notation");
    names.put( 54, "fingering 6");
        parents.put(54, "technical");
        symbols.put("fingering 6", 54);
        addSmuflData(54,"timeSig6","other-notation");
    names.put( 55, "fingering 7");
        parents.put(55, "technical");
        symbols.put("fingering 7", 55);
        addSmuflData(55,"timeSig7","other-notation");
    names.put( 56, "fingering 8");
        parents.put(56, "technical");
        symbols.put("fingering 8", 56);
        addSmuflData(56,"timeSig8","other-notation");
    names.put( 57, "fingering 9");
        parents.put(57, "technical");
        symbols.put("fingering 9", 57);
        addSmuflData(57,"timeSig9","other-notation");
    addSmuflData(58,"wiggleVibratoLargeSlower","other-notation");
    addSmuflData(59,"wiggleCircularConstantFlippedLarge","other-notation");
    addSmuflData(60,"wiggleCircularConstantLarge","other-notation");
    names.put( 62, "wavy-line");
        parents.put(62, "ornaments");
        symbols.put("wavy-line", 62);
        addSmuflData(62,"wiggleTrill","other-notation");
    names.put( 63, "soft-accent");
        parents.put(63, "articulations");
        symbols.put("soft-accent", 63);
        addSmuflData(63,"articSoftAccentAbove","other-articulation");
      // Adds a second SMuFL name for the same code, so both articSoftAccentAbove and
      // articSoftAccentBelow resolve to 63 in smuflSymbols, while addSmuflData above received only
      // the Above name. The tongue entries at 95 and 96 repeat this pattern.
      smuflSymbols.put("articSoftAccentBelow",63);
    addSmuflData(67, "timeSigCutCommon", "other-notation");
    names.put(72, "principal-voice start Hauptstimme");
      parents.put(72,"direction-type");
      symbols.put("principal-voice start Hauptstimme",72);
      addSmuflData(72,"analyticsHauptstimme","other-notation");
    // Codes 73 and 74 share the name "segno", and neither adds a symbols entry, so the two differ
    // only in their SMuFL names.
    names.put(73, "segno");
        parents.put(73,"direction-type");
        addSmuflData(73,"segnoSerpent2","other-direction");
    names.put(74, "segno");
      parents.put(74,"direction-type");
        addSmuflData(74,"segnoSerpent1","other-direction");
    names.put(75, "strong-accent up tenuto");
        parents.put(75, "articulations");
        symbols.put("strong-accent tenuto", 75);
        symbols.put("strong-accent up tenuto", 75);
        addSmuflData(75,"articMarcatoTenutoAbove","other-articulation");
    names.put(76, "strong-accent down tenuto");
      parents.put(76, "articulations");
        symbols.put("strong-accent down tenuto", 76);
        addSmuflData(76,"articMarcatoTenutoBelow","other-articulation");
    // Code 77 repeats the name used at 75 but has no symbols entry or SMuFL data, so looking up
    // "strong-accent up tenuto" in symbols still yields 75.
    names.put(77, "strong-accent up tenuto");
        parents.put(77, "articulations");
    names.put( 78, "principal-voice start Nebenstimme");
        parents.put(78,"direction-type");
        symbols.put("principal-voice start Nebenstimme", 78);
        addSmuflData(78,"analyticsNebenstimme","other-notation");
    // Both 79 and 80 are named "snap-pizzicato", but only 80 is registered in symbols, so a lookup
    // by that string returns 80.
    names.put(79, "snap-pizzicato");
        parents.put(79, "technical");
        addSmuflData(79,"pluckedSnapPizzicatoBelow","other-technical");
    names.put(80, "snap-pizzicato");
        parents.put(80, "technical");
        symbols.put("snap-pizzicato", 80);
        addSmuflData(80,"pluckedSnapPizzicatoAbove","other-technical");
    addSmuflData(83, "brassHarmonMuteStemHalfRight", "other-notation");
    addSmuflData(85, "brassHarmonMuteStemHalfLeft", "other-notation");
    names.put( 91, "principal-voice start plain");
        parents.put(91,"direction-type");
        symbols.put("principal-voice start plain",91);
        addSmuflData(91,"analyticsStartStimme","other-notation");
    names.put(93, "principal-voice stop plain");
        parents.put(93,"direction-type");
        symbols.put("principal-voice stop plain", 93);
        addSmuflData(93,"analyticsEndStimme","other-notation");
    names.put(95, "double-tongue");
        parents.put(95, "technical");
        symbols.put("double-tongue", 95);
        addSmuflData(95,"doubleTongueAboveNoSlur","other-technical");
      smuflSymbols.put("doubleTongueBelowNoSlur",95);
    names.put(96, "triple-tongue");
        parents.put(96, "technical");
        symbols.put("triple-tongue", 96);
        addSmuflData(96,"tripleTongueAboveNoSlur","other-technical");
      smuflSymbols.put("tripleTongueBelowNoSlur",96);
    addSmuflData(99, "timeSigCommon", "other-notation");
    // Two lookup strings, "turn" and "delayed-turn", map to this one code; code 103 does the same
    // for the inverted forms.
    names.put(100, "turn");
        parents.put(100, "ornaments");
        symbols.put("turn", 100);
        symbols.put("delayed-turn", 100);
        addSmuflData(100,"ornamentTurn","other-ornament");
    names.put(101, "inverted-mordent");
        parents.put(101, "ornaments");
        symbols.put("inverted-mordent", 101);
        addSmuflData(101,"ornamentMordent","other-ornament");
    names.put(102, "inverted-mordent long");
      parents.put( 102, "ornaments");
      symbols.put("inverted-mordent long", 102);
      addSmuflData(102, "ornamentTremblement", "other-ornament");
    names.put(103, "inverted-turn");
        parents.put(103, "ornaments");
        symbols.put("inverted-turn", 103);
        symbols.put("delayed-inverted-turn", 103);
        addSmuflData(103,"ornamentTurnInverted","other-ornament");
    names.put( 104, "inverted-mordent approach below");
        parents.put(104, "ornaments");
        symbols.put("inverted-mordent approach below", 104);
        addSmuflData(104,"ornamentPrecompCadenceUpperPrefix","other-ornament");
    names.put( 105, "inverted-mordent approach above");
      parents.put( 105, "ornaments");
        symbols.put("inverted-mordent approach above", 105);
        addSmuflData(105,"ornamentPrecompCadence","other-ornament");
    names.put(106, "inverted-mordent long approach below");
        parents.put(106, "ornaments");
        symbols.put("inverted-mordent long approach below", 106);
        addSmuflData(106,"ornamentPrecompDoubleCadenceUpperPrefix","other-ornament");
    names.put( 107, "inverted-mordent long approach above");
        parents.put(107, "ornaments");
        symbols.put("inverted-mordent long approach above", 107);
        addSmuflData(107,"ornamentPrecompDoubleCadenceLowerPrefix","other-ornament");
    names.put( 108, "mordent");
        parents.put(108, "ornaments");
        symbols.put("mordent", 108);
        addSmuflData(108,"ornamentMordentInverted","other-ornament");
    names.put(109, "mordent long");
        parents.put(109, "ornaments");
        symbols.put("mordent long", 109);
        addSmuflData(109,"ornamentPrecompTrillWithMordent","other-ornament");
    names.put( 110, "mordent long approach below");
        parents.put(110, "ornaments");
        symbols.put("mordent long approach below", 110);
        addSmuflData(110,"ornamentPrecompDoubleCadenceUpperPrefixTurn","other-ornament");
    names.put(111, "mordent long approach above");
      parents.put( 111, "ornaments");
        symbols.put("mordent long approach above", 111);
        addSmuflData(111,"ornamentPrecompPortDeVoixMordent","other-ornament");
    names.put(112, "mordent approach below");
        parents.put(112, "ornaments");
        symbols.put("mordent approach below", 112);
        addSmuflData(112,"ornamentPrecompCadenceUpperPrefixTurn","other-ornament");
    names.put(113, "mordent approach above");
      parents.put( 113, "ornaments");
        symbols.put("mordent approach above", 113);
        addSmuflData(113,"ornamentPrecompCadenceWithTurn","other-ornament");
    names.put(114, "schleifer");
        parents.put(114, "ornaments");
        symbols.put("schleifer", 114);
        addSmuflData(114,"ornamentSchleifer","other-ornament");
    addSmuflData(116, "ornamentPinceCouperin", "other-ornament");
    addSmuflData(117, "ornamentTremblementCouperin", "other-ornament");
    names.put(118, "stopped");
        parents.put(118, "technical");
        symbols.put("stopped", 118);
        addSmuflData(118,"brassMuteClosed","other-technical");
    names.put(129, "stress");
        parents.put(129, "articulations");
        symbols.put("stress", 129);
        addSmuflData(129,"articStressAbove","other-articulation");
    names.put( 130, "unstress");
        parents.put(130, "articulations");
        symbols.put("unstress", 130);
        addSmuflData(130,"articUnstressAbove","other-articulation");
    // Code 131 goes into the notehead name table rather than names, so it has no parent or symbols
    // entry here.
    noteheadNames.put( 131, "circle dot");
      addSmuflData(131,"noteheadRoundWhiteWithDotLarge","other-notation");
    // Accidental marks are entered twice: once in the general names and symbols tables under the
    // parent "accidental-mark", and again in acciNames and acciSymbols.
    names.put( 137, "natural-sharp");
        parents.put(137, "accidental-mark");
        symbols.put("natural-sharp", 137);
        acciNames.put(137,"natural-sharp");
        acciSymbols.put("natural-sharp",137);
        addSmuflData(137,"accidentalNaturalSharp","other-notation");
    names.put( 138, "natural-flat");
        parents.put(138, "accidental-mark");
        symbols.put("natural-flat", 138);
        acciNames.put(138,"natural-flat");
        acciSymbols.put("natural-flat",138);
        addSmuflData(138,"accidentalNaturalFlat","other-notation");
    // Ends the registration sequence, so new entries belong above this call.
    lockFontSpecificMaps();
    }
    catch (Exception e)
    {
      // Rewraps any exception as a runtime exception labelled with the constructor's name, which
      // the static INSTANCE initializer lets escape.
      throw (new FinaleFontRuntimeException(e,"NovemberExtra constructor"));
    }
  }

}
