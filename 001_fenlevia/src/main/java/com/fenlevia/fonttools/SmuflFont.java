package com.fenlevia.fonttools;

/**
 * Maps SMuFL code points, plus some code points from the Unicode musical symbols block, into the
 * names, parents and symbols tables and to SMuFL names and categories. Each initialize method
 * fills one glyph range.
 */
public abstract class SmuflFont extends MusicFont {
  // SMuFL code points of standard glyphs.

  public static final int GLYPH_NOTEHEAD_BLACK = 0xe0a4;

  public static final int GLYPH_ARTIC_ACCENT_BELOW = 0xe4a1;
  /**
   * In each above/below pair shown, the below glyph is the above code point plus one. Staccato is
   * 0xe4a2 and 0xe4a3; fermata is 0xe4c0 and 0xe4c1.
   */
  public static final int GLYPH_ARTIC_STACCATO_ABOVE = 0xe4a2;
  public static final int GLYPH_ARTIC_STACCATO_BELOW = 0xe4a3;
  public static final int GLYPH_ARTIC_TENUTO_BELOW = 0xe4a5;
  public static final int GLYPH_ARTIC_STACCATISSIMO_BELOW = 0xe4a7;
  public static final int GLYPH_ARTIC_STACCATISSIMO_WEDGE_BELOW = 0xe4a9;
  public static final int GLYPH_ARTIC_MARCATO_BELOW = 0xe4ad;
  public static final int GLYPH_ARTIC_MARCATO_STACCATO_BELOW = 0xe4af;
  public static final int GLYPH_ARTIC_ACCENT_STACCATO_BELOW = 0xe4b1;
  public static final int GLYPH_ARTIC_TENUTO_STACCATO_BELOW = 0xe4b3;
  public static final int GLYPH_ARTIC_TENUTO_ACCENT_BELOW = 0xe4b5;
  public static final int GLYPH_ARTIC_MARCATO_TENUTO_BELOW = 0xe4bd;

  public static final int GLYPH_FERMATA_ABOVE = 0xe4c0;
  public static final int GLYPH_FERMATA_BELOW = 0xe4c1;

  public static final int GLYPH_FERMATA_SHORT_HENZE_BELOW = 0xe4cd;

  /**
   * Piano, mezzo, forte, rinforzando, sforzando and z run consecutively from 0xe520 to 0xe525.
   */
  public static final int GLYPH_DYNAMIC_PIANO = 0xe520;
  public static final int GLYPH_DYNAMIC_MEZZO = 0xe521;
  public static final int GLYPH_DYNAMIC_FORTE = 0xe522;
  public static final int GLYPH_DYNAMIC_RINFORZANDO = 0xe523;
  public static final int GLYPH_DYNAMIC_SFORZANDO = 0xe524;
  public static final int GLYPH_DYNAMIC_Z = 0xe525;

  public static final int GLYPH_DYNAMIC_PP = 0xe52b;
  public static final int GLYPH_DYNAMIC_MF = 0xe52d;
  public static final int GLYPH_DYNAMIC_FF = 0xe52f;

  public static final int GLYPH_DYNAMIC_FORZANDO = 0xe535;
  public static final int GLYPH_DYNAMIC_SFORZANDO1 = 0xe536;

  public static final int GLYPH_DYNAMIC_SFORZATO_FF = 0xe53b;

  /**
   * The four combined-dynamic separators are consecutive, 0xe546 through 0xe549.
   */
  public static final int GLYPH_DYNAMIC_COMBINED_SEPARATOR_COLON = 0xe546;
  public static final int GLYPH_DYNAMIC_COMBINED_SEPARATOR_HYPHEN = 0xe547;
  public static final int GLYPH_DYNAMIC_COMBINED_SEPARATOR_SPACE = 0xe548;
  public static final int GLYPH_DYNAMIC_COMBINED_SEPARATOR_SLASH = 0xe549;

  public static final int GLYPH_KEYBOARD_PEDAL_UP_NOTCH = 0xe657;

  /**
   * The four harp pedal glyphs are consecutive, 0xe680 through 0xe683.
   */
  public static final int GLYPH_HARP_PEDAL_RAISED = 0xe680;
  public static final int GLYPH_HARP_PEDAL_CENTERED = 0xe681;
  public static final int GLYPH_HARP_PEDAL_LOWERED = 0xe682;
  public static final int GLYPH_HARP_PEDAL_DIVIDER = 0xe683;

  public static final int GLYPH_STRING_0 = 0xe833;
  /**
   * The string numbers are not spaced one apart. 0xe84a - 0xe833 is 0x17 (23), so string n cannot
   * be computed as GLYPH_STRING_0 + n.
   */
  public static final int GLYPH_STRING_10 = 0xe84a;

  public static final int GLYPH_CSYM_MAJOR_SEVENTH = 0xe873;
  public static final int GLYPH_CSYM_MINOR = 0xe874;

  public static final int GLYPH_WIGGLE_TRILL = 0xeaa4;
  public static final int GLYPH_WIGGLE_GLISSANDO = 0xeaaf;

  public static final int GLYPH_MAESTRO_WIDE_NOTEHEAD_BLACK = 0xf604;

  // Glyph range inside the Private Use Area.
  public static final int GLYPH_START_PUA = 0xf400;
  /**
   * 0xf8ff is the last code point of the Basic Multilingual Plane's Private Use Area.
   * GLYPH_MAESTRO_WIDE_NOTEHEAD_BLACK (0xf604) lies inside this range.
   */
  public static final int GLYPH_END_PUA = 0xf8ff;

  // Range of the multi-segment line glyphs.

  private static final int GLYPH_BEGIN_MULTI_SEGMENT_LINES = 0xeaa0;
  /**
   * The trill, glissando and all the wiggle constants below lie between 0xeaa0 and 0xeb0f.
   */
  private static final int GLYPH_END_MULTI_SEGMENT_LINES = 0xeb0f;

  private static final int GLYPH_WIGGLE_ARPEGGIATO_DOWN = 0xeaaa;
  private static final int GLYPH_WIGGLE_CIRCULAR_LARGEST = 0xeac5;
  private static final int GLYPH_WIGGLE_CIRCULAR_SMALL = 0xeaca;
  private static final int GLYPH_WIGGLE_CIRCULAR_CONSTANT_FLIPPED_LARGE = 0xeac3;
  private static final int GLYPH_WIGGLE_VIBRATO_SMALLEST_FASTEST = 0xeacd;
  private static final int GLYPH_WIGGLE_RANDOM_4 = 0xeaf3;


  /**
   * Code point 32 gets only a name and a parent, with no SMuFL data.
   */
  private void initializeAscii() {
    try {
      names.put(32, "space");
      parents.put(32, "metronome");
    } catch (Exception e) {
      // Each initializer wraps any failure in FinaleFontRuntimeException tagged with its own
      // method name, so the message shows which table failed to load.
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeAscii");
    }
  }

  private void initializeStaffBracketsAndDividers() {
    try {
      // Where a glyph also has a code point in the Unicode musical symbols block, both code points
      // are registered under the same SMuFL name and category.
      addSmuflData(0xe000, "brace", "other-notation");
      addSmuflData(0x1d114, "brace", "other-notation");
      addSmuflData(0xe001, "reversedBrace", "other-notation");
      addSmuflData(0xe002, "bracket", "other-notation");
      addSmuflData(0x1d115, "bracket", "other-notation");
      addSmuflData(0xe003, "bracketTop", "other-notation");
      addSmuflData(0xe004, "bracketBottom", "other-notation");
      addSmuflData(0xe005, "reversedBracketTop", "other-notation");
      addSmuflData(0xe006, "reversedBracketBottom", "other-notation");
      names.put(0xe007, "system-dividers");
      parents.put(0xe007, "system-layout");
      // Only the first system divider goes into symbols. 0xe008 and 0xe009 share its name and
      // parent, but a symbols lookup of "system-dividers" gives 0xe007.
      symbols.put("system-dividers", 0xe007);
      addSmuflData(0xe007, "systemDivider", "other-notation");
      names.put(0xe008, "system-dividers");
      parents.put(0xe008, "system-layout");
      addSmuflData(0xe008, "systemDividerLong", "other-notation");
      names.put(0xe009, "system-dividers");
      parents.put(0xe009, "system-layout");
      addSmuflData(0xe009, "systemDividerExtraLong", "other-notation");
      addSmuflData(0xe00a, "splitBarDivider", "other-notation");
      // Each staff-divide arrow gets its own names, parents and symbols entry, keyed by direction,
      // before its SMuFL data is added.
      names.put(0xe00b, "staff-divide down");
      parents.put(0xe00b, "direction-type");
      symbols.put("staff-divide down", 0xe00b);
      addSmuflData(0xe00b, "staffDivideArrowDown", "other-direction");
      names.put(0xe00c, "staff-divide up");
      parents.put(0xe00c, "direction-type");
      symbols.put("staff-divide up", 0xe00c);
      addSmuflData(0xe00c, "staffDivideArrowUp", "other-direction");
      names.put(0xe00d, "staff-divide up-down");
      parents.put(0xe00d, "direction-type");
      symbols.put("staff-divide up-down", 0xe00d);
      addSmuflData(0xe00d, "staffDivideArrowUpDown", "other-direction");
    } catch (Exception e) {
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeStaffBracketsAndDividers");
    }
  }

  private void initializeStaves() {
    try {
      addSmuflData(0xe010, "staff1Line", "other-notation");
      addSmuflData(0x1d116, "staff1Line", "other-notation");
      addSmuflData(0xe011, "staff2Lines", "other-notation");
      addSmuflData(0x1d117, "staff2Lines", "other-notation");
      addSmuflData(0xe012, "staff3Lines", "other-notation");
      addSmuflData(0x1d118, "staff3Lines", "other-notation");
      addSmuflData(0xe013, "staff4Lines", "other-notation");
      addSmuflData(0x1d119, "staff4Lines", "other-notation");
      addSmuflData(0xe014, "staff5Lines", "other-notation");
      addSmuflData(0x1d11a, "staff5Lines", "other-notation");
      addSmuflData(0xe015, "staff6Lines", "other-notation");
      addSmuflData(0x1d11b, "staff6Lines", "other-notation");
      addSmuflData(0xe016, "staff1LineWide", "other-notation");
      addSmuflData(0xe017, "staff2LinesWide", "other-notation");
      addSmuflData(0xe018, "staff3LinesWide", "other-notation");
      addSmuflData(0xe019, "staff4LinesWide", "other-notation");
      addSmuflData(0xe01a, "staff5LinesWide", "other-notation");
      addSmuflData(0xe01b, "staff6LinesWide", "other-notation");
      addSmuflData(0xe01c, "staff1LineNarrow", "other-notation");
      addSmuflData(0xe01d, "staff2LinesNarrow", "other-notation");
      addSmuflData(0xe01e, "staff3LinesNarrow", "other-notation");
      addSmuflData(0xe01f, "staff4LinesNarrow", "other-notation");
      addSmuflData(0xe020, "staff5LinesNarrow", "other-notation");
      addSmuflData(0xe021, "staff6LinesNarrow", "other-notation");
      addSmuflData(0xe022, "legerLine", "other-notation");
      addSmuflData(0xe023, "legerLineWide", "other-notation");
      addSmuflData(0xe024, "legerLineNarrow", "other-notation");
    } catch (Exception e) {
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeStaves");
    }
  }

  private void initializeBarlines() {
    try {
      addSmuflData(0xe030, "barlineSingle", "other-notation");
      addSmuflData(0x1d100, "barlineSingle", "other-notation");
      addSmuflData(0xe031, "barlineDouble", "other-notation");
      addSmuflData(0x1d101, "barlineDouble", "other-notation");
      addSmuflData(0xe032, "barlineFinal", "other-notation");
      addSmuflData(0x1d102, "barlineFinal", "other-notation");
      addSmuflData(0xe033, "barlineReverseFinal", "other-notation");
      addSmuflData(0x1d103, "barlineReverseFinal", "other-notation");
      addSmuflData(0xe034, "barlineHeavy", "other-notation");
      addSmuflData(0xe035, "barlineHeavyHeavy", "other-notation");
      addSmuflData(0xe036, "barlineDashed", "other-notation");
      addSmuflData(0x1d104, "barlineDashed", "other-notation");
      addSmuflData(0xe037, "barlineDotted", "other-notation");
      addSmuflData(0xe038, "barlineShort", "other-notation");
      addSmuflData(0x1d105, "barlineShort", "other-notation");
      addSmuflData(0xe039, "barlineTick", "other-notation");
    } catch (Exception e) {
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeBarlines");
    }
  }

  private void initializeRepeats() {
    try {
      addSmuflData(0xe040, "repeatLeft", "other-notation");
      addSmuflData(0x1d106, "repeatLeft", "other-notation");
      addSmuflData(0xe041, "repeatRight", "other-notation");
      addSmuflData(0x1d107, "repeatRight", "other-notation");
      addSmuflData(0xe042, "repeatRightLeft", "other-notation");
      addSmuflData(0xe043, "repeatDots", "other-notation");
      addSmuflData(0x1d108, "repeatDots", "other-notation");
      addSmuflData(0xe044, "repeatDot", "other-notation");
      // "D.S." and "D.C." get a names and parents entry but, unlike segno and coda, no symbols
      // entry at any of their code points.
      names.put(0xe045, "words D.S.");
      parents.put(0xe045, "direction-type");
      addSmuflData(0xe045, "dalSegno", "other-direction");
      names.put(0x1d109, "words D.S.");
      parents.put(0x1d109, "direction-type");
      addSmuflData(0x1d109, "dalSegno", "other-direction");
      names.put(0xe046, "words D.C.");
      parents.put(0xe046, "direction-type");
      addSmuflData(0xe046, "daCapo", "other-direction");
      names.put(0x1d10a, "words D.C.");
      parents.put(0x1d10a, "direction-type");
      addSmuflData(0x1d10a, "daCapo", "other-direction");
      names.put(0xe047, "segno");
      parents.put(0xe047, "direction-type");
      // Only 0xe047 goes into symbols for "segno". The Unicode alias 0x1d10b and the serpent
      // variants 0xe04a and 0xe04b share the name but are not entered as its symbol.
      symbols.put("segno", 0xe047);
      addSmuflData(0xe047, "segno", "other-direction");
      names.put(0x1d10b, "segno");
      parents.put(0x1d10b, "direction-type");
      addSmuflData(0x1d10b, "segno", "other-direction");
      names.put(0xe048, "coda");
      parents.put(0xe048, "direction-type");
      // Likewise only 0xe048 is the symbol for "coda". The alias 0x1d10c and the square coda
      // 0xe049 carry the same name without a symbols entry.
      symbols.put("coda", 0xe048);
      addSmuflData(0xe048, "coda", "other-direction");
      names.put(0x1d10c, "coda");
      parents.put(0x1d10c, "direction-type");
      addSmuflData(0x1d10c, "coda", "other-direction");
      names.put(0xe049, "coda");
      parents.put(0xe049, "direction-type");
      addSmuflData(0xe049, "codaSquare", "other-direction");
      names.put(0xe04a, "segno");
      parents.put(0xe04a, "direction-type");
      addSmuflData(0xe04a, "segnoSerpent1", "other-direction");
      names.put(0xe04b, "segno");
      parents.put(0xe04b, "direction-type");
      addSmuflData(0xe04b, "segnoSerpent2", "other-direction");
      addSmuflData(0xe04c, "leftRepeatSmall", "other-notation");
      addSmuflData(0xe04d, "rightRepeatSmall", "other-notation");
    } catch (Exception e) {
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeRepeats");
    }
  }

  private void initializeClefs() {
    try {
      addSmuflData(0xe050, "gClef", "other-notation");
      // The Unicode aliases do not follow the SMuFL order. gClef8vb is 0x1d120 while gClef8va is
      // 0x1d11f, and the fClef pair does the same at 0x1d124 and 0x1d123.
      addSmuflData(0x1d11e, "gClef", "other-notation");
      addSmuflData(0xe051, "gClef15mb", "other-notation");
      addSmuflData(0xe052, "gClef8vb", "other-notation");
      addSmuflData(0x1d120, "gClef8vb", "other-notation");
      addSmuflData(0xe053, "gClef8va", "other-notation");
      addSmuflData(0x1d11f, "gClef8va", "other-notation");
      addSmuflData(0xe054, "gClef15ma", "other-notation");
      addSmuflData(0xe055, "gClef8vbOld", "other-notation");
      addSmuflData(0xe056, "gClef8vbCClef", "other-notation");
      addSmuflData(0xe057, "gClef8vbParens", "other-notation");
      addSmuflData(0xe058, "gClefLigatedNumberBelow", "other-notation");
      addSmuflData(0xe059, "gClefLigatedNumberAbove", "other-notation");
      addSmuflData(0xe05a, "gClefArrowUp", "other-notation");
      addSmuflData(0xe05b, "gClefArrowDown", "other-notation");
      addSmuflData(0xe05c, "cClef", "other-notation");
      addSmuflData(0x1d121, "cClef", "other-notation");
      addSmuflData(0xe05d, "cClef8vb", "other-notation");
      addSmuflData(0xe05e, "cClefArrowUp", "other-notation");
      addSmuflData(0xe05f, "cClefArrowDown", "other-notation");
      addSmuflData(0xe060, "cClefSquare", "other-notation");
      addSmuflData(0xe061, "cClefCombining", "other-notation");
      addSmuflData(0xe062, "fClef", "other-notation");
      addSmuflData(0x1d122, "fClef", "other-notation");
      addSmuflData(0xe063, "fClef15mb", "other-notation");
      addSmuflData(0xe064, "fClef8vb", "other-notation");
      addSmuflData(0x1d124, "fClef8vb", "other-notation");
      addSmuflData(0xe065, "fClef8va", "other-notation");
      addSmuflData(0x1d123, "fClef8va", "other-notation");
      addSmuflData(0xe066, "fClef15ma", "other-notation");
      addSmuflData(0xe067, "fClefArrowUp", "other-notation");
      addSmuflData(0xe068, "fClefArrowDown", "other-notation");
      addSmuflData(0xe069, "unpitchedPercussionClef1", "other-notation");
      addSmuflData(0x1d125, "unpitchedPercussionClef1", "other-notation");
      addSmuflData(0xe06a, "unpitchedPercussionClef2", "other-notation");
      addSmuflData(0x1d126, "unpitchedPercussionClef2", "other-notation");
      addSmuflData(0xe06b, "semipitchedPercussionClef1", "other-notation");
      addSmuflData(0xe06c, "semipitchedPercussionClef2", "other-notation");
      addSmuflData(0xe06d, "6stringTabClef", "other-notation");
      addSmuflData(0xe06e, "4stringTabClef", "other-notation");
      addSmuflData(0xe06f, "schaefferClef", "other-notation");
      addSmuflData(0xe070, "schaefferPreviousClef", "other-notation");
      addSmuflData(0xe071, "schaefferGClefToFClef", "other-notation");
      addSmuflData(0xe072, "schaefferFClefToGClef", "other-notation");
      addSmuflData(0xe073, "gClefReversed", "other-notation");
      addSmuflData(0xe074, "gClefTurned", "other-notation");
      addSmuflData(0xe075, "cClefReversed", "other-notation");
      addSmuflData(0xe076, "fClefReversed", "other-notation");
      addSmuflData(0xe077, "fClefTurned", "other-notation");
      addSmuflData(0xe078, "bridgeClef", "other-notation");
      addSmuflData(0xe079, "accdnDiatonicClef", "other-notation");
      addSmuflData(0xe07a, "gClefChange", "other-notation");
      addSmuflData(0xe07b, "cClefChange", "other-notation");
      addSmuflData(0xe07c, "fClefChange", "other-notation");
      addSmuflData(0xe07d, "clef8", "other-notation");
      addSmuflData(0xe07e, "clef15", "other-notation");
      addSmuflData(0xe07f, "clefChangeCombining", "other-notation");
    } catch (Exception e) {
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeClefs");
    }
  }

  private void initializeTimeSignatures() {
    try {
      // Digits 0 to 9 are consecutive, so the glyph for digit d is 0xe080 + d. For example, 7
      // gives 0xe087.
      addSmuflData(0xe080, "timeSig0", "other-notation");
      addSmuflData(0xe081, "timeSig1", "other-notation");
      addSmuflData(0xe082, "timeSig2", "other-notation");
      addSmuflData(0xe083, "timeSig3", "other-notation");
      addSmuflData(0xe084, "timeSig4", "other-notation");
      addSmuflData(0xe085, "timeSig5", "other-notation");
      addSmuflData(0xe086, "timeSig6", "other-notation");
      addSmuflData(0xe087, "timeSig7", "other-notation");
      addSmuflData(0xe088, "timeSig8", "other-notation");
      addSmuflData(0xe089, "timeSig9", "other-notation");
      addSmuflData(0xe08a, "timeSigCommon", "other-notation");
      addSmuflData(0x1d134, "timeSigCommon", "other-notation");
      addSmuflData(0xe08b, "timeSigCutCommon", "other-notation");
      addSmuflData(0x1d135, "timeSigCutCommon", "other-notation");
      addSmuflData(0xe08c, "timeSigPlus", "other-notation");
      addSmuflData(0xe08d, "timeSigPlusSmall", "other-notation");
      addSmuflData(0xe08e, "timeSigFractionalSlash", "other-notation");
      addSmuflData(0xe08f, "timeSigEquals", "other-notation");
      addSmuflData(0xe090, "timeSigMinus", "other-notation");
      addSmuflData(0xe091, "timeSigMultiply", "other-notation");
      addSmuflData(0xe092, "timeSigParensLeftSmall", "other-notation");
      addSmuflData(0xe093, "timeSigParensRightSmall", "other-notation");
      addSmuflData(0xe094, "timeSigParensLeft", "other-notation");
      addSmuflData(0xe095, "timeSigParensRight", "other-notation");
      addSmuflData(0xe096, "timeSigComma", "other-notation");
      addSmuflData(0xe097, "timeSigFractionQuarter", "other-notation");
      addSmuflData(0xe098, "timeSigFractionHalf", "other-notation");
      addSmuflData(0xe099, "timeSigFractionThreeQuarters", "other-notation");
      addSmuflData(0xe09a, "timeSigFractionOneThird", "other-notation");
      addSmuflData(0xe09b, "timeSigFractionTwoThirds", "other-notation");
      addSmuflData(0xe09c, "timeSigX", "other-notation");
      addSmuflData(0xe09d, "timeSigOpenPenderecki", "other-notation");
      addSmuflData(0xe09e, "timeSigCombNumerator", "other-notation");
      addSmuflData(0xe09f, "timeSigCombDenominator", "other-notation");
    } catch (Exception e) {
      throw new FinaleFontRuntimeException(e, "SmuflFont initializeTimeSignatures");
    }
  }

}
