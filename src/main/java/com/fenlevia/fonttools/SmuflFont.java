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


/*
 * Registers the notehead glyphs of the SmuflFont class, filling the notehead lookup maps
 * and the SMuFL data table for each code point. The members used here are declared
 * elsewhere in the class:
 *
 * noteheadNames
 * noteheadFilled
 * noteheadOpen
 * noteheadClosed
 * names
 * parents
 * symbols
 * addSmuflData(codePoint, glyphName, category)
 */
    /**
     * Fills the notehead lookup maps and the SMuFL data table for every notehead code point the
     * font knows. noteheadNames and noteheadFilled are keyed by code point, while noteheadOpen and
     * noteheadClosed are keyed by style name. Any failure is rethrown as
     * FinaleFontRuntimeException. Entries put before the failure stay in the maps.
     */
    private void initializeNoteheads() {
        try {
            // Each code point is put into noteheadNames only once. Fill state is the string "yes"
            // or "no", not a boolean. Some code points get a style name but no fill entry, so a
            // lookup in noteheadFilled for them finds nothing.
            noteheadNames.put(57504, "normal");
            noteheadFilled.put(57504, "no");
            addSmuflData(57504, "noteheadDoubleWhole", "other-notation");

            noteheadNames.put(57505, "normal");
            noteheadFilled.put(57505, "no");
            addSmuflData(57505, "noteheadDoubleWholeSquare", "other-notation");

            noteheadNames.put(57506, "normal");
            noteheadFilled.put(57506, "no");
            addSmuflData(57506, "noteheadWhole", "other-notation");
            noteheadNames.put(57507, "normal");
            noteheadFilled.put(57507, "no");
            // Only one code point per style goes into noteheadOpen and noteheadClosed. A second
            // put for the same style name would replace the first. For "normal", a lookup by style
            // reaches only 57507 (open) and 57508 (closed). The whole and double-whole glyphs are
            // reached only by code point.
            noteheadOpen.put("normal", 57507);
            addSmuflData(57507, "noteheadHalf", "other-notation");
            // A second code point registered under the same glyph name as 57507. addSmuflData is
            // called once per code point, so both code points carry "noteheadHalf". This one is
            // not put into noteheadOpen, so the style lookup still returns 57507.
            noteheadNames.put(119127, "yes");
            noteheadFilled.put(119127, "no");
            addSmuflData(119127, "noteheadHalf", "other-notation");
            noteheadNames.put(57508, "normal");
            noteheadFilled.put(57508, "yes");
            noteheadClosed.put("normal", 57508);
            addSmuflData(57508, "noteheadBlack", "other-notation");
            noteheadNames.put(119128, "yes");
            noteheadFilled.put(119128, "yes");
            addSmuflData(119128, "noteheadBlack", "other-notation");
            // This style has no fill entry. The same code point serves as both the open and the
            // closed glyph, so either lookup for "none" returns 57509.
            noteheadNames.put(57509, "none");
            noteheadOpen.put("none", 57509);
            noteheadClosed.put("none", 57509);
            addSmuflData(57509, "noteheadNull", "other-notation");

            noteheadNames.put(57510, "x");
            noteheadFilled.put(57510, "no");
            addSmuflData(57510, "noteheadXDoubleWhole", "other-notation");
            noteheadNames.put(57511, "x");
            noteheadFilled.put(57511, "no");
            addSmuflData(57511, "noteheadXWhole", "other-notation");
            noteheadNames.put(57512, "x");
            noteheadFilled.put(57512, "no");
            noteheadOpen.put("x", 57512);
            addSmuflData(57512, "noteheadXHalf", "other-notation");
            noteheadNames.put(57513, "x");
            noteheadFilled.put(57513, "yes");
            noteheadClosed.put("x", 57513);
            addSmuflData(57513, "noteheadXBlack", "other-notation");
            noteheadNames.put(119107, "x");
            noteheadFilled.put(119107, "yes");
            addSmuflData(119107, "noteheadXBlack", "other-notation");
            noteheadNames.put(57514, "x");
            noteheadFilled.put(57514, "yes");
            addSmuflData(57514, "noteheadXOrnate", "other-notation");
            // Gets a style name but no fill entry and no open or closed mapping, so it is
            // reachable only by code point.
            noteheadNames.put(57515, "circle-x");
            addSmuflData(57515, "noteheadXOrnateEllipse", "other-notation");

            noteheadNames.put(57516, "cross");
            noteheadFilled.put(57516, "no");
            addSmuflData(57516, "noteheadPlusDoubleWhole", "other-notation");
            noteheadNames.put(57517, "cross");
            noteheadFilled.put(57517, "no");
            addSmuflData(57517, "noteheadPlusWhole", "other-notation");
            noteheadNames.put(57518, "cross");
            noteheadFilled.put(57518, "no");
            noteheadOpen.put("cross", 57518);
            addSmuflData(57518, "noteheadPlusHalf", "other-notation");
            noteheadNames.put(57519, "cross");
            noteheadFilled.put(57519, "yes");
            noteheadClosed.put("cross", 57519);
            addSmuflData(57519, "noteheadPlusBlack", "other-notation");
            noteheadNames.put(119108, "cross");
            noteheadFilled.put(119108, "yes");
            addSmuflData(119108, "noteheadPlusBlack", "other-notation");

            // No code point in this group gets a fill entry. Code that reads noteheadFilled for
            // these code points must handle a missing value.
            noteheadNames.put(57520, "circle-x");
            addSmuflData(57520, "noteheadCircleXDoubleWhole", "other-notation");
            noteheadNames.put(57521, "circle-x");
            addSmuflData(57521, "noteheadCircleXWhole", "other-notation");
            noteheadNames.put(57522, "circle-x");
            // The open and closed glyphs for "circle-x" are the Half (57522) and the plain CircleX
            // (57523). The other code points that also carry the "circle-x" name are reachable
            // only by code point.
            noteheadOpen.put("circle-x", 57522);
            addSmuflData(57522, "noteheadCircleXHalf", "other-notation");
            noteheadNames.put(57523, "circle-x");
            noteheadClosed.put("circle-x", 57523);
            addSmuflData(57523, "noteheadCircleX", "other-notation");
            noteheadNames.put(119109, "circle-x");
            addSmuflData(119109, "noteheadCircleX", "other-notation");

            // These four glyph names describe an X drawn over another head, but they share the
            // "circle-x" style. They get no fill entry and no open or closed mapping.
            noteheadNames.put(57524, "circle-x");
            addSmuflData(57524, "noteheadDoubleWholeWithX", "other-notation");
            noteheadNames.put(57525, "circle-x");
            addSmuflData(57525, "noteheadWholeWithX", "other-notation");
            noteheadNames.put(57526, "circle-x");
            addSmuflData(57526, "noteheadHalfWithX", "other-notation");
            noteheadNames.put(57527, "circle-x");
            addSmuflData(57527, "noteheadVoidWithX", "other-notation");

            noteheadNames.put(57528, "square");
            noteheadFilled.put(57528, "no");
            noteheadOpen.put("square", 57528);
            addSmuflData(57528, "noteheadSquareWhite", "other-notation");
            noteheadNames.put(119110, "square");
            noteheadFilled.put(119110, "no");
            addSmuflData(119110, "noteheadSquareWhite", "other-notation");
            noteheadNames.put(57529, "square");
            noteheadFilled.put(57529, "yes");
            noteheadClosed.put("square", 57529);
            addSmuflData(57529, "noteheadSquareBlack", "other-notation");
            noteheadNames.put(119111, "square");
            noteheadFilled.put(119111, "yes");
            addSmuflData(119111, "noteheadSquareBlack", "other-notation");

            noteheadNames.put(57530, "triangle");
            noteheadFilled.put(57530, "no");
            addSmuflData(57530, "noteheadTriangleUpDoubleWhole", "other-notation");
            noteheadNames.put(57531, "triangle");
            noteheadFilled.put(57531, "no");
            addSmuflData(57531, "noteheadTriangleUpWhole", "other-notation");
            noteheadNames.put(57532, "triangle");
            noteheadFilled.put(57532, "no");
            addSmuflData(57532, "noteheadTriangleUpHalf", "other-notation");
            noteheadNames.put(57533, "triangle");
            noteheadFilled.put(57533, "no");
            noteheadOpen.put("triangle", 57533);
            addSmuflData(57533, "noteheadTriangleUpWhite", "other-notation");
            noteheadNames.put(119112, "triangle");
            noteheadFilled.put(119112, "no");
            addSmuflData(119112, "noteheadTriangleUpWhite", "other-notation");
            noteheadNames.put(57534, "triangle");
            noteheadFilled.put(57534, "yes");
            noteheadClosed.put("triangle", 57534);
            addSmuflData(57534, "noteheadTriangleUpBlack", "other-notation");
            noteheadNames.put(119113, "triangle");
            noteheadFilled.put(119113, "yes");
            addSmuflData(119113, "noteheadTriangleUpBlack", "other-notation");

            noteheadNames.put(57535, "fa");
            noteheadFilled.put(57535, "no");
            noteheadOpen.put("fa", 57535);
            addSmuflData(57535, "noteheadTriangleLeftWhite", "other-notation");
            noteheadNames.put(119114, "fa");
            noteheadFilled.put(119114, "no");
            addSmuflData(119114, "noteheadTriangleLeftWhite", "other-notation");
            noteheadNames.put(57536, "fa");
            noteheadFilled.put(57536, "yes");
            noteheadClosed.put("fa", 57536);
            addSmuflData(57536, "noteheadTriangleLeftBlack", "other-notation");
            noteheadNames.put(119115, "fa");
            noteheadFilled.put(119115, "yes");
            addSmuflData(119115, "noteheadTriangleLeftBlack", "other-notation");

            noteheadNames.put(57537, "left triangle");
            noteheadFilled.put(57537, "no");
            noteheadOpen.put("left triangle", 57537);
            addSmuflData(57537, "noteheadTriangleRightWhite", "other-notation");
            noteheadNames.put(119116, "left triangle");
            noteheadFilled.put(119116, "no");
            addSmuflData(119116, "noteheadTriangleRightWhite", "other-notation");
            noteheadNames.put(57538, "left triangle");
            noteheadFilled.put(57538, "yes");
            noteheadClosed.put("left triangle", 57538);
            addSmuflData(57538, "noteheadTriangleRightBlack", "other-notation");
            noteheadNames.put(119117, "left triangle");
            noteheadFilled.put(119117, "yes");
            addSmuflData(119117, "noteheadTriangleRightBlack", "other-notation");

            noteheadNames.put(57539, "inverted triangle");
            noteheadFilled.put(57539, "no");
            addSmuflData(57539, "noteheadTriangleDownDoubleWhole", "other-notation");
            noteheadNames.put(57540, "inverted triangle");
            noteheadFilled.put(57540, "no");
            addSmuflData(57540, "noteheadTriangleDownWhole", "other-notation");
            noteheadNames.put(57541, "inverted triangle");
            noteheadFilled.put(57541, "no");
            addSmuflData(57541, "noteheadTriangleDownHalf", "other-notation");
            noteheadNames.put(57542, "inverted triangle");
            noteheadFilled.put(57542, "no");
            noteheadOpen.put("inverted triangle", 57542);
            addSmuflData(57542, "noteheadTriangleDownWhite", "other-notation");
            noteheadNames.put(119118, "inverted triangle");
            noteheadFilled.put(119118, "no");
            addSmuflData(119118, "noteheadTriangleDownWhite", "other-notation");
            noteheadNames.put(57543, "inverted triangle");
            noteheadFilled.put(57543, "yes");
            noteheadClosed.put("inverted triangle", 57543);
            addSmuflData(57543, "noteheadTriangleDownBlack", "other-notation");
            noteheadNames.put(119119, "inverted triangle");
            noteheadFilled.put(119119, "yes");
            addSmuflData(119119, "noteheadTriangleDownBlack", "other-notation");

            noteheadNames.put(57544, "fa up");
            noteheadFilled.put(57544, "no");
            noteheadOpen.put("fa up", 57544);
            addSmuflData(57544, "noteheadTriangleUpRightWhite", "other-notation");
            noteheadNames.put(119120, "fa up");
            noteheadFilled.put(119120, "no");
            addSmuflData(119120, "noteheadTriangleUpRightWhite", "other-notation");
            noteheadNames.put(57545, "fa up");
            noteheadFilled.put(57545, "yes");
            noteheadClosed.put("fa up", 57545);
            addSmuflData(57545, "noteheadTriangleUpRightBlack", "other-notation");
            noteheadNames.put(119121, "fa up");
            noteheadFilled.put(119121, "yes");
            addSmuflData(119121, "noteheadTriangleUpRightBlack", "other-notation");

            noteheadNames.put(57546, "re");
            noteheadFilled.put(57546, "no");
            noteheadOpen.put("re", 57546);
            addSmuflData(57546, "noteheadMoonWhite", "other-notation");
            noteheadNames.put(119122, "re");
            noteheadFilled.put(119122, "no");
            addSmuflData(119122, "noteheadMoonWhite", "other-notation");
            noteheadNames.put(57547, "re");
            noteheadFilled.put(57547, "yes");
            noteheadClosed.put("re", 57547);
            addSmuflData(57547, "noteheadMoonBlack", "other-notation");
            noteheadNames.put(119123, "re");
            noteheadFilled.put(119123, "yes");
            addSmuflData(119123, "noteheadMoonBlack", "other-notation");

            noteheadNames.put(57548, "ti");
            noteheadFilled.put(57548, "no");
            noteheadOpen.put("ti", 57548);
            addSmuflData(57548, "noteheadTriangleRoundDownWhite", "other-notation");
            noteheadNames.put(119124, "ti");
            noteheadFilled.put(119124, "no");
            addSmuflData(119124, "noteheadTriangleRoundDownWhite", "other-notation");
            noteheadNames.put(57549, "ti");
            noteheadFilled.put(57549, "yes");
            noteheadClosed.put("ti", 57549);
            addSmuflData(57549, "noteheadTriangleRoundDownBlack", "other-notation");
            noteheadNames.put(119125, "ti");
            noteheadFilled.put(119125, "yes");
            addSmuflData(119125, "noteheadTriangleRoundDownBlack", "other-notation");

            // Registered only in the SMuFL data table. No notehead style or fill entry is given,
            // so a style lookup never returns these code points.
            addSmuflData(57550, "noteheadParenthesis", "other-notation");
            addSmuflData(119126, "noteheadParenthesis", "other-notation");
            // The "1" glyphs get the style "slashed" and the "2" glyphs get "back slashed". Each
            // style maps its open glyph to the Half variant and its closed glyph to the Black
            // variant.
            noteheadNames.put(57551, "slashed");
            noteheadFilled.put(57551, "yes");
            noteheadClosed.put("slashed", 57551);
            addSmuflData(57551, "noteheadSlashedBlack1", "other-notation");
            noteheadNames.put(57552, "back slashed");
            noteheadFilled.put(57552, "yes");
            noteheadClosed.put("back slashed", 57552);
            addSmuflData(57552, "noteheadSlashedBlack2", "other-notation");
            noteheadNames.put(57553, "slashed");
            noteheadFilled.put(57553, "no");
            noteheadOpen.put("slashed", 57553);
            addSmuflData(57553, "noteheadSlashedHalf1", "other-notation");
            noteheadNames.put(57554, "back slashed");
            noteheadFilled.put(57554, "no");
            noteheadOpen.put("back slashed", 57554);
            addSmuflData(57554, "noteheadSlashedHalf2", "other-notation");
            noteheadNames.put(57555, "slashed");
            noteheadFilled.put(57555, "no");
            addSmuflData(57555, "noteheadSlashedWhole1", "other-notation");
            noteheadNames.put(57556, "back slashed");
            noteheadFilled.put(57556, "no");
            addSmuflData(57556, "noteheadSlashedWhole2", "other-notation");
            noteheadNames.put(57557, "slashed");
            noteheadFilled.put(57557, "no");
            addSmuflData(57557, "noteheadSlashedDoubleWhole1", "other-notation");
            noteheadNames.put(57558, "back slashed");
            noteheadFilled.put(57558, "no");
            addSmuflData(57558, "noteheadSlashedDoubleWhole2", "other-notation");

            // Eleven code points share "diamond" here, and one more (57596) is added further down.
            // Only HalfWide (57562) is the open glyph and only Black (57563) is the closed glyph.
            // The others, including the wide, old and half-filled variants, are reachable only by
            // code point.
            noteheadNames.put(57559, "diamond");
            noteheadFilled.put(57559, "no");
            addSmuflData(57559, "noteheadDiamondDoubleWhole", "other-notation");
            noteheadNames.put(57560, "diamond");
            noteheadFilled.put(57560, "no");
            addSmuflData(57560, "noteheadDiamondWhole", "other-notation");
            noteheadNames.put(57561, "diamond");
            noteheadFilled.put(57561, "no");
            addSmuflData(57561, "noteheadDiamondHalf", "other-notation");
            noteheadNames.put(57562, "diamond");
            noteheadFilled.put(57562, "no");
            noteheadOpen.put("diamond", 57562);
            addSmuflData(57562, "noteheadDiamondHalfWide", "other-notation");
            noteheadNames.put(57563, "diamond");
            noteheadFilled.put(57563, "yes");
            noteheadClosed.put("diamond", 57563);
            addSmuflData(57563, "noteheadDiamondBlack", "other-notation");
            noteheadNames.put(57564, "diamond");
            noteheadFilled.put(57564, "yes");
            addSmuflData(57564, "noteheadDiamondBlackWide", "other-notation");

            noteheadNames.put(57565, "diamond");
            noteheadFilled.put(57565, "no");
            addSmuflData(57565, "noteheadDiamondWhite", "other-notation");
            noteheadNames.put(57566, "diamond");
            noteheadFilled.put(57566, "no");
            addSmuflData(57566, "noteheadDiamondWhiteWide", "other-notation");
            noteheadNames.put(57567, "diamond");
            noteheadFilled.put(57567, "no");
            addSmuflData(57567, "noteheadDiamondDoubleWholeOld", "other-notation");
            noteheadNames.put(57568, "diamond");
            noteheadFilled.put(57568, "no");
            addSmuflData(57568, "noteheadDiamondWholeOld", "other-notation");
            noteheadNames.put(57569, "diamond");
            noteheadFilled.put(57569, "no");
            addSmuflData(57569, "noteheadDiamondHalfOld", "other-notation");
            noteheadNames.put(57570, "diamond");
            noteheadFilled.put(57570, "yes");
            addSmuflData(57570, "noteheadDiamondBlackOld", "other-notation");
            noteheadNames.put(57571, "diamond");
            noteheadFilled.put(57571, "yes");
            addSmuflData(57571, "noteheadDiamondHalfFilled", "other-notation");

            noteheadNames.put(57572, "circled");
            noteheadFilled.put(57572, "yes");
            addSmuflData(57572, "noteheadCircledBlack", "other-notation");
            noteheadNames.put(57573, "circled");
            noteheadFilled.put(57573, "no");
            addSmuflData(57573, "noteheadCircledHalf", "other-notation");
            noteheadNames.put(57574, "circled");
            noteheadFilled.put(57574, "no");
            addSmuflData(57574, "noteheadCircledWhole", "other-notation");
            noteheadNames.put(57575, "circled");
            noteheadFilled.put(57575, "no");
            addSmuflData(57575, "noteheadCircledDoubleWhole", "other-notation");

            // The open and closed glyphs for "circled" are the Large variants (57577 and 57576).
            // The smaller circled heads from 57572 to 57575 are reachable only by code point.
            noteheadNames.put(57576, "circled");
            noteheadFilled.put(57576, "yes");
            noteheadClosed.put("circled", 57576);
            addSmuflData(57576, "noteheadCircledBlackLarge", "other-notation");
            noteheadNames.put(57577, "circled");
            noteheadFilled.put(57577, "no");
            noteheadOpen.put("circled", 57577);
            addSmuflData(57577, "noteheadCircledHalfLarge", "other-notation");
            noteheadNames.put(57578, "circled");
            noteheadFilled.put(57578, "no");
            addSmuflData(57578, "noteheadCircledWholeLarge", "other-notation");
            noteheadNames.put(57579, "circled");
            noteheadFilled.put(57579, "no");
            addSmuflData(57579, "noteheadCircledDoubleWholeLarge", "other-notation");
            // A large circled X grouped under "circle-x". It has no fill entry and does not
            // replace the open or closed mapping for that style.
            noteheadNames.put(57580, "circle-x");
            addSmuflData(57580, "noteheadCircledXLarge", "other-notation");

            // Each arrow direction maps its open glyph to the Half variant and its closed glyph to
            // the Black variant. The double-whole and whole variants are reachable only by code
            // point.
            noteheadNames.put(57581, "arrow up");
            noteheadFilled.put(57581, "no");
            addSmuflData(57581, "noteheadLargeArrowUpDoubleWhole", "other-notation");
            noteheadNames.put(57582, "arrow up");
            noteheadFilled.put(57582, "no");
            addSmuflData(57582, "noteheadLargeArrowUpWhole", "other-notation");
            noteheadNames.put(57583, "arrow up");
            noteheadFilled.put(57583, "no");
            noteheadOpen.put("arrow up", 57583);
            addSmuflData(57583, "noteheadLargeArrowUpHalf", "other-notation");
            noteheadNames.put(57584, "arrow up");
            noteheadFilled.put(57584, "yes");
            noteheadClosed.put("arrow up", 57584);
            addSmuflData(57584, "noteheadLargeArrowUpBlack", "other-notation");

            noteheadNames.put(57585, "arrow down");
            noteheadFilled.put(57585, "no");
            addSmuflData(57585, "noteheadLargeArrowDownDoubleWhole", "other-notation");
            noteheadNames.put(57586, "arrow down");
            noteheadFilled.put(57586, "no");
            addSmuflData(57586, "noteheadLargeArrowDownWhole", "other-notation");
            noteheadNames.put(57587, "arrow down");
            noteheadFilled.put(57587, "no");
            noteheadOpen.put("arrow down", 57587);
            addSmuflData(57587, "noteheadLargeArrowDownHalf", "other-notation");
            noteheadNames.put(57588, "arrow down");
            noteheadFilled.put(57588, "yes");
            noteheadClosed.put("arrow down", 57588);
            addSmuflData(57588, "noteheadLargeArrowDownBlack", "other-notation");

            // in metronome
            names.put(57589, "left paren");
            // The two parentheses go into names, parents and symbols instead of the notehead maps,
            // with "metronome" as their parent. symbols is keyed by name, so "left paren" and
            // "right paren" must not be reused there.
            parents.put(57589, "metronome");
            symbols.put("left paren", 57589);
            addSmuflData(57589, "noteheadParenthesisLeft", "other-notation");
            names.put(57590, "right paren");
            parents.put(57590, "metronome");
            symbols.put("right paren", 57590);
            addSmuflData(57590, "noteheadParenthesisRight", "other-notation");

            // Registered only in the SMuFL data table, with no style or fill entry.
            addSmuflData(57591, "noteheadCircleSlash", "other-notation");

            // The two heavy X glyphs share the "x" style but get no fill entry. Style lookups for
            // "x" still return 57512 (open) and 57513 (closed).
            noteheadNames.put(57592, "x");
            addSmuflData(57592, "noteheadHeavyX", "other-notation");

            noteheadNames.put(57593, "x");
            addSmuflData(57593, "noteheadHeavyXHat", "other-notation");

            // noteheadWhole Filled
            noteheadNames.put(57594, "normal");
            // The filled whole and half keep the style "normal" but are marked "yes". They are not
            // put into noteheadClosed, so the closed glyph for "normal" stays 57508.
            noteheadFilled.put(57594, "yes");
            addSmuflData(57594, "noteheadWholeFilled", "other-notation");

            // noteheadHalf Filled
            noteheadNames.put(57595, "normal");
            noteheadFilled.put(57595, "yes");
            addSmuflData(57595, "noteheadHalfFilled", "other-notation");

            // Added after the main diamond group and marked open. It does not replace 57562 as the
            // open glyph for "diamond".
            noteheadNames.put(57596, "diamond");
            noteheadFilled.put(57596, "no");
            addSmuflData(57596, "noteheadDiamondOpen", "other-notation");

        } catch (Exception exception) {
            // Any exception from the map puts or from addSmuflData is wrapped together with the
            // method name. The caller sees one exception type, and the original remains as the
            // cause.
            throw new FinaleFontRuntimeException(exception, "SmuflFont initializeNoteheads");
        }
    }


/*
 * Fills in the notehead tables for slash, round and square, and cluster
 * noteheads, and registers each glyph's SMuFL data.
 */

    /**
     * Registers U+E100 to U+E10A, plus U+1D10D, which shares a SMuFL name with U+E101. Each glyph
     * gets a name, usually a fill flag, and SMuFL data in the "other-notation" class.
     */
    private void initializeSlashNoteheads()
    {
        // Any exception from a put or from addSmuflData is rethrown as FinaleFontRuntimeException
        // tagged with this method. Entries put before the failure are not undone.
        try {
			// U+E100 NoteheadSlashVerticalEnds
			noteheadNames.put(0xe100, "slash");
			// Fill flags are the strings "yes" and "no", not booleans. Black shapes get "yes" and
			// white shapes get "no".
			noteheadFilled.put(0xe100, "yes");
			// noteheadClosed and noteheadOpen are keyed by name, not by code point. This class
			// puts one glyph per name in each table: for "slash", closed is 0xe100 and open is
			// 0xe103. Only these puts pick which glyph a name resolves to.
			noteheadClosed.put("slash", 0xe100);
			addSmuflData(0xe100, "noteheadSlashVerticalEnds", "other-notation");

			// U+E101 NoteheadSlashHorizontalEnds
			noteheadNames.put(0xe101, "slash");
			noteheadFilled.put(0xe101, "yes");
			addSmuflData(0xe101, "noteheadSlashHorizontalEnds", "other-notation");

			// U+1D10D NoteheadSlashHorizontalEnds
			noteheadNames.put(0x1d10d, "slash");
			// 0x1d10d lies above 0xFFFF, so it is kept as an int code point; as Java chars it
			// would need a surrogate pair. It passes the same SMuFL name as 0xe101 to
			// addSmuflData, and no filled entry is put for it.
			addSmuflData(0x1d10d, "noteheadSlashHorizontalEnds", "other-notation");

			// U+E102 NoteheadSlashWhiteWhole
			noteheadNames.put(0xe102, "slash");
			noteheadFilled.put(0xe102, "no");
			addSmuflData(0xe102, "noteheadSlashWhiteWhole", "other-notation");

			// U+E103 NoteheadSlashWhiteHalf
			noteheadNames.put(0xe103, "slash");
			noteheadFilled.put(0xe103, "no");
			noteheadOpen.put("slash", 0xe103);
			addSmuflData(0xe103, "noteheadSlashWhiteHalf", "other-notation");

			// U+E104 NoteheadSlashDiamondWhite
			noteheadNames.put(0xe104, "diamond");
			noteheadFilled.put(0xe104, "no");
			// 0xe104 is recorded as "diamond", so by name it groups with diamond noteheads and not
			// with the slashes around it.
			addSmuflData(0xe104, "noteheadSlashDiamondWhite", "other-notation");

			// U+E105 NoteheadSlashVerticalEndsSmall
			noteheadNames.put(0xe105, "slash");
			noteheadFilled.put(0xe105, "yes");
			addSmuflData(0xe105, "noteheadSlashVerticalEndsSmall", "other-notation");

			// U+E106 NoteheadSlashX
			noteheadNames.put(0xe106, "x");
			// 0xe106 to 0xe108 are recorded under "x" rather than "slash", so a lookup by name
			// groups them with x noteheads. None of the three gets a filled entry.
			addSmuflData(0xe106, "noteheadSlashX", "other-notation");

			// U+E107 NoteheadSlashVerticalEndsMuted
			noteheadNames.put(0xe107, "x");
			addSmuflData(0xe107, "noteheadSlashVerticalEndsMuted", "other-notation");

			// U+E108 NoteheadSlashHorizontalEndsMuted
			noteheadNames.put(0xe108, "x");
			addSmuflData(0xe108, "noteheadSlashHorizontalEndsMuted", "other-notation");

			// U+E109 NoteheadSlashWhiteMuted
			noteheadNames.put(0xe109, "slash");
			noteheadFilled.put(0xe109, "no");
			addSmuflData(0xe109, "noteheadSlashWhiteMuted", "other-notation");

			// U+E10A NoteheadSlashWhiteDoubleWhole
			noteheadNames.put(0xe10a, "slash");
			noteheadFilled.put(0xe10a, "no");
			addSmuflData(0xe10a, "noteheadSlashWhiteDoubleWhole", "other-notation");
        } catch (Exception te) {
			// The string passed here is the only context the wrapper carries, so it should keep
			// matching the method name.
			throw new FinaleFontRuntimeException(te, "SmuflFont initializeSlashNoteheads");
		}
    }

    /**
     * Registers U+E110 to U+E11D under the names "other", "circle dot", "slashed" and "square".
     * Large and normal sizes share a name and differ only by code point.
     */
    private void initializeRoundAndSquareNoteheads()
    {
        try {
			// U+E110 NoteheadRoundBlackLarge
			noteheadNames.put(0xe110, "other");
			noteheadFilled.put(0xe110, "yes");
			addSmuflData(0xe110, "noteheadRoundBlackLarge", "other-notation");

			// U+E111 NoteheadRoundWhiteLarge
			noteheadNames.put(0xe111, "other");
			noteheadFilled.put(0xe111, "no");
			addSmuflData(0xe111, "noteheadRoundWhiteLarge", "other-notation");

			// U+E112 NoteheadRoundWhiteWithDotLarge
			noteheadNames.put(0xe112, "circle dot");
			// 0xe112 gets neither a filled entry nor an open or closed entry. Lookups for "circle
			// dot" by name resolve only to 0xe115.
			addSmuflData(0xe112, "noteheadRoundWhiteWithDotLarge", "other-notation");

			// U+E113 NoteheadRoundBlack
			noteheadNames.put(0xe113, "other");
			noteheadFilled.put(0xe113, "yes");
			addSmuflData(0xe113, "noteheadRoundBlack", "other-notation");

			// U+E114 NoteheadRoundWhite
			noteheadNames.put(0xe114, "other");
			noteheadFilled.put(0xe114, "no");
			addSmuflData(0xe114, "noteheadRoundWhite", "other-notation");

			// U+E115 NoteheadRoundWhiteWithDot
			noteheadNames.put(0xe115, "circle dot");
			// "circle dot" has one glyph here, so 0xe115 goes into both the open and the closed
			// table. A lookup by name gives the same code point whether the note is filled or not.
			noteheadOpen.put("circle dot", 0xe115);
			noteheadClosed.put("circle dot", 0xe115);
			addSmuflData(0xe115, "noteheadRoundWhiteWithDot", "other-notation");

			// U+E116 NoteheadRoundBlackSlashedLarge
			noteheadNames.put(0xe116, "slashed");
			noteheadFilled.put(0xe116, "yes");
			addSmuflData(0xe116, "noteheadRoundBlackSlashedLarge", "other-notation");

			// U+E117 NoteheadRoundWhiteSlashedLarge
			noteheadNames.put(0xe117, "slashed");
			noteheadFilled.put(0xe117, "no");
			addSmuflData(0xe117, "noteheadRoundWhiteSlashedLarge", "other-notation");

			// U+E118 NoteheadRoundBlackSlashed
			noteheadNames.put(0xe118, "slashed");
			noteheadFilled.put(0xe118, "yes");
			addSmuflData(0xe118, "noteheadRoundBlackSlashed", "other-notation");

			// U+E119 NoteheadRoundWhiteSlashed
			noteheadNames.put(0xe119, "slashed");
			noteheadFilled.put(0xe119, "no");
			addSmuflData(0xe119, "noteheadRoundWhiteSlashed", "other-notation");

			// U+E11A NoteheadSquareBlackLarge
			noteheadNames.put(0xe11a, "square");
			noteheadFilled.put(0xe11a, "yes");
			addSmuflData(0xe11a, "noteheadSquareBlackLarge", "other-notation");

			// U+E11B NoteheadSquareBlackWhite
			noteheadNames.put(0xe11b, "square");
			noteheadFilled.put(0xe11b, "no");
			addSmuflData(0xe11b, "noteheadSquareBlackWhite", "other-notation");

			// U+E11C NoteheadRoundBlackDoubleSlashed
			noteheadNames.put(0xe11c, "other");
			noteheadFilled.put(0xe11c, "yes");
			// 0xe11c and 0xe11d are recorded as "other", not "slashed", unlike 0xe116 to 0xe119.
			addSmuflData(0xe11c, "noteheadRoundBlackDoubleSlashed", "other-notation");

			// U+E11D NoteheadRoundWhiteDoubleSlashed
			noteheadNames.put(0xe11d, "other");
			noteheadFilled.put(0xe11d, "no");
			addSmuflData(0xe11d, "noteheadRoundWhiteDoubleSlashed", "other-notation");
        } catch (Exception te) {
			// Any failure while registering is rethrown with this method name as its only context.
			throw new FinaleFontRuntimeException(te, "SmuflFont initializeRoundAndSquareNoteheads");
		}
    }

    /**
     * Registers U+E120 to U+E147, plus U+1D15A and U+1D15B, all named "cluster". Quarter, black
     * diamond and black rectangular glyphs are filled. Half, whole, double-whole and white glyphs
     * are not.
     */
    private void initializeNoteClusters()
    {
        try {
			// U+E120 NoteheadClusterSquareWhite
			noteheadNames.put(0xe120, "cluster");
			noteheadFilled.put(0xe120, "no");
			// For "cluster", the open glyph is 0xe120 and the closed glyph is 0xe121. The other
			// cluster glyphs are reachable only by code point.
			noteheadOpen.put("cluster", 0xe120);
			addSmuflData(0xe120, "noteheadClusterSquareWhite", "other-notation");

			// U+1D15A NoteheadClusterSquareWhite
			noteheadNames.put(0x1d15a, "cluster");
			// 0x1d15a lies above 0xFFFF and passes the same SMuFL name as 0xe120, so two code
			// points carry one name.
			noteheadFilled.put(0x1d15a, "no");
			addSmuflData(0x1d15a, "noteheadClusterSquareWhite", "other-notation");

			// U+E121 NoteheadClusterSquareBlack
			noteheadNames.put(0xe121, "cluster");
			noteheadFilled.put(0xe121, "yes");
			noteheadClosed.put("cluster", 0xe121);
			addSmuflData(0xe121, "noteheadClusterSquareBlack", "other-notation");

			// U+1D15B NoteheadClusterSquareBlack
			noteheadNames.put(0x1d15b, "cluster");
			// 0x1d15b lies above 0xFFFF and passes the same SMuFL name as 0xe121.
			noteheadFilled.put(0x1d15b, "yes");
			addSmuflData(0x1d15b, "noteheadClusterSquareBlack", "other-notation");

			// U+E122 NoteheadClusterRoundWhite
			noteheadNames.put(0xe122, "cluster");
			noteheadFilled.put(0xe122, "no");
			addSmuflData(0xe122, "noteheadClusterRoundWhite", "other-notation");

			// U+E123 NoteheadClusterRoundBlack
			noteheadNames.put(0xe123, "cluster");
			noteheadFilled.put(0xe123, "yes");
			addSmuflData(0xe123, "noteheadClusterRoundBlack", "other-notation");

			// U+E124 NoteheadClusterDoubleWhole2nd
			noteheadNames.put(0xe124, "cluster");
			noteheadFilled.put(0xe124, "no");
			addSmuflData(0xe124, "noteheadClusterDoubleWhole2nd", "other-notation");

			// U+E125 NoteheadClusterWhole2nd
			noteheadNames.put(0xe125, "cluster");
			noteheadFilled.put(0xe125, "no");
			addSmuflData(0xe125, "noteheadClusterWhole2nd", "other-notation");

			// U+E126 NoteheadClusterHalf2nd
			noteheadNames.put(0xe126, "cluster");
			noteheadFilled.put(0xe126, "no");
			addSmuflData(0xe126, "noteheadClusterHalf2nd", "other-notation");

			// U+E127 NoteheadClusterQuarter2nd
			noteheadNames.put(0xe127, "cluster");
			noteheadFilled.put(0xe127, "yes");
			addSmuflData(0xe127, "noteheadClusterQuarter2nd", "other-notation");

			// U+E128 NoteheadClusterDoubleWhole3rd
			noteheadNames.put(0xe128, "cluster");
			noteheadFilled.put(0xe128, "no");
			addSmuflData(0xe128, "noteheadClusterDoubleWhole3rd", "other-notation");

			// U+E129 NoteheadClusterWhole3rd
			noteheadNames.put(0xe129, "cluster");
			noteheadFilled.put(0xe129, "no");
			addSmuflData(0xe129, "noteheadClusterWhole3rd", "other-notation");

			// U+E12A NoteheadClusterHalf3rd
			noteheadNames.put(0xe12a, "cluster");
			noteheadFilled.put(0xe12a, "no");
			addSmuflData(0xe12a, "noteheadClusterHalf3rd", "other-notation");

			// U+E12B NoteheadClusterQuarter3rd
			noteheadNames.put(0xe12b, "cluster");
			noteheadFilled.put(0xe12b, "yes");
			addSmuflData(0xe12b, "noteheadClusterQuarter3rd", "other-notation");

			// U+E12C NoteheadClusterDoubleWholeTop
			noteheadNames.put(0xe12c, "cluster");
			noteheadFilled.put(0xe12c, "no");
			addSmuflData(0xe12c, "noteheadClusterDoubleWholeTop", "other-notation");

			// U+E12D NoteheadClusterDoubleWholeMiddle
			noteheadNames.put(0xe12d, "cluster");
			noteheadFilled.put(0xe12d, "no");
			addSmuflData(0xe12d, "noteheadClusterDoubleWholeMiddle", "other-notation");

			// U+E12E NoteheadClusterDoubleWholeBottom
			noteheadNames.put(0xe12e, "cluster");
			noteheadFilled.put(0xe12e, "no");
			addSmuflData(0xe12e, "noteheadClusterDoubleWholeBottom", "other-notation");

			// U+E12F NoteheadClusterWholeTop
			noteheadNames.put(0xe12f, "cluster");
			noteheadFilled.put(0xe12f, "no");
			addSmuflData(0xe12f, "noteheadClusterWholeTop", "other-notation");

			// U+E130 NoteheadClusterWholeMiddle
			noteheadNames.put(0xe130, "cluster");
			noteheadFilled.put(0xe130, "no");
			addSmuflData(0xe130, "noteheadClusterWholeMiddle", "other-notation");

			// U+E131 NoteheadClusterWholeBottom
			noteheadNames.put(0xe131, "cluster");
			noteheadFilled.put(0xe131, "no");
			addSmuflData(0xe131, "noteheadClusterWholeBottom", "other-notation");

			// U+E132 NoteheadClusterHalfTop
			noteheadNames.put(0xe132, "cluster");
			noteheadFilled.put(0xe132, "no");
			addSmuflData(0xe132, "noteheadClusterHalfTop", "other-notation");

			// U+E133 NoteheadClusterHalfMiddle
			noteheadNames.put(0xe133, "cluster");
			noteheadFilled.put(0xe133, "no");
			addSmuflData(0xe133, "noteheadClusterHalfMiddle", "other-notation");

			// U+E134 NoteheadClusterHalfBottom
			noteheadNames.put(0xe134, "cluster");
			noteheadFilled.put(0xe134, "no");
			addSmuflData(0xe134, "noteheadClusterHalfBottom", "other-notation");

			// U+E135 NoteheadClusterQuarterTop
			noteheadNames.put(0xe135, "cluster");
			noteheadFilled.put(0xe135, "yes");
			addSmuflData(0xe135, "noteheadClusterQuarterTop", "other-notation");

			// U+E136 NoteheadClusterQuarterMiddle
			noteheadNames.put(0xe136, "cluster");
			noteheadFilled.put(0xe136, "yes");
			addSmuflData(0xe136, "noteheadClusterQuarterMiddle", "other-notation");

			// U+E137 NoteheadClusterQuarterBottom
			noteheadNames.put(0xe137, "cluster");
			noteheadFilled.put(0xe137, "yes");
			addSmuflData(0xe137, "noteheadClusterQuarterBottom", "other-notation");

			// U+E138 NoteheadDiamondClusterWhite2nd
			noteheadNames.put(0xe138, "cluster");
			noteheadFilled.put(0xe138, "no");
			addSmuflData(0xe138, "noteheadDiamondClusterWhite2nd", "other-notation");

			// U+E139 NoteheadDiamondClusterBlack2nd
			noteheadNames.put(0xe139, "cluster");
			noteheadFilled.put(0xe139, "yes");
			addSmuflData(0xe139, "noteheadDiamondClusterBlack2nd", "other-notation");

			// U+E13A NoteheadDiamondClusterWhite3rd
			noteheadNames.put(0xe13a, "cluster");
			noteheadFilled.put(0xe13a, "no");
			addSmuflData(0xe13a, "noteheadDiamondClusterWhite3rd", "other-notation");

			// U+E13B NoteheadDiamondClusterBlack3rd
			noteheadNames.put(0xe13b, "cluster");
			noteheadFilled.put(0xe13b, "yes");
			addSmuflData(0xe13b, "noteheadDiamondClusterBlack3rd", "other-notation");

			// U+E13C NoteheadDiamondClusterWhiteTop
			noteheadNames.put(0xe13c, "cluster");
			noteheadFilled.put(0xe13c, "no");
			addSmuflData(0xe13c, "noteheadDiamondClusterWhiteTop", "other-notation");

			// U+E13D NoteheadDiamondClusterWhiteMiddle
			noteheadNames.put(0xe13d, "cluster");
			noteheadFilled.put(0xe13d, "no");
			addSmuflData(0xe13d, "noteheadDiamondClusterWhiteMiddle", "other-notation");

			// U+E13E NoteheadDiamondClusterWhiteBottom
			noteheadNames.put(0xe13e, "cluster");
			noteheadFilled.put(0xe13e, "no");
			addSmuflData(0xe13e, "noteheadDiamondClusterWhiteBottom", "other-notation");

			// U+E13F NoteheadDiamondClusterBlackTop
			noteheadNames.put(0xe13f, "cluster");
			noteheadFilled.put(0xe13f, "yes");
			addSmuflData(0xe13f, "noteheadDiamondClusterBlackTop", "other-notation");

			// U+E140 NoteheadDiamondClusterBlackMiddle
			noteheadNames.put(0xe140, "cluster");
			noteheadFilled.put(0xe140, "yes");
			addSmuflData(0xe140, "noteheadDiamondClusterBlackMiddle", "other-notation");

			// U+E141 NoteheadDiamondClusterBlackBottom
			noteheadNames.put(0xe141, "cluster");
			noteheadFilled.put(0xe141, "yes");
			addSmuflData(0xe141, "noteheadDiamondClusterBlackBottom", "other-notation");

			// U+E142 NoteheadRectangularClusterBlackTop
			noteheadNames.put(0xe142, "cluster");
			noteheadFilled.put(0xe142, "yes");
			addSmuflData(0xe142, "noteheadRectangularClusterBlackTop", "other-notation");

			// U+E143 NoteheadRectangularClusterBlackMiddle
			noteheadNames.put(0xe143, "cluster");
			noteheadFilled.put(0xe143, "yes");
			addSmuflData(0xe143, "noteheadRectangularClusterBlackMiddle", "other-notation");

			// U+E144 NoteheadRectangularClusterBlackBottom
			noteheadNames.put(0xe144, "cluster");
			noteheadFilled.put(0xe144, "yes");
			addSmuflData(0xe144, "noteheadRectangularClusterBlackBottom", "other-notation");

			// U+E145 NoteheadRectangularClusterWhiteTop
			noteheadNames.put(0xe145, "cluster");
			noteheadFilled.put(0xe145, "no");
			addSmuflData(0xe145, "noteheadRectangularClusterWhiteTop", "other-notation");

			// U+E146 NoteheadRectangularClusterWhiteMiddle
			noteheadNames.put(0xe146, "cluster");
			noteheadFilled.put(0xe146, "no");
			addSmuflData(0xe146, "noteheadRectangularClusterWhiteMiddle", "other-notation");

			// U+E147 NoteheadRectangularClusterWhiteBottom
			noteheadNames.put(0xe147, "cluster");
			noteheadFilled.put(0xe147, "no");
			addSmuflData(0xe147, "noteheadRectangularClusterWhiteBottom", "other-notation");
        } catch (Exception te) {
			// Any failure while registering is rethrown with this method name as its only context.
			throw new FinaleFontRuntimeException(te, "SmuflFont initializeNoteClusters");
		}
    }


/**
 * Abstract font class keyed by SMuFL code points. The part shown fills the notehead tables for the
 * note-name noteheads, 96 glyphs in all from 0xe150 to 0xe1af.
 */


    // Note name noteheads, SMuFL code points U+E150..U+E1AF
    private void initializeNoteNameNoteheads() {
        // noteheadNames maps many code points to one name, because each name is shared by its
        // whole, half and black glyph. For example, "text-Do" belongs to 0xe150, 0xe158 and
        // 0xe160. noteheadClosed.get("text-Do") gives 0xe160, and noteheadNames.get(0xe160) gives
        // "text-Do" again, but the name alone cannot tell which of the three glyphs is meant.
        try {
            // Whole noteheads are recorded only in noteheadNames and noteheadFilled, never in
            // noteheadOpen or noteheadClosed. A lookup of "text-Do" in noteheadOpen therefore
            // gives the half glyph 0xe158, not the whole glyph 0xe150, and no name leads back to a
            // whole glyph.
            noteheadNames.put(0xe150, "text-Do");
            noteheadFilled.put(0xe150, "no");
            // Every glyph in this range is passed to addSmuflData with the category
            // "other-notation", after its notehead entries are set.
            addSmuflData(0xe150, "noteDoWhole", "other-notation");
            noteheadNames.put(0xe151, "text-Re");
            noteheadFilled.put(0xe151, "no");
            addSmuflData(0xe151, "noteReWhole", "other-notation");
            noteheadNames.put(0xe152, "text-Mi");
            noteheadFilled.put(0xe152, "no");
            addSmuflData(0xe152, "noteMiWhole", "other-notation");
            noteheadNames.put(0xe153, "text-Fa");
            noteheadFilled.put(0xe153, "no");
            addSmuflData(0xe153, "noteFaWhole", "other-notation");
            noteheadNames.put(0xe154, "text-So");
            noteheadFilled.put(0xe154, "no");
            addSmuflData(0xe154, "noteSoWhole", "other-notation");
            noteheadNames.put(0xe155, "text-La");
            noteheadFilled.put(0xe155, "no");
            addSmuflData(0xe155, "noteLaWhole", "other-notation");
            noteheadNames.put(0xe156, "text-Ti");
            noteheadFilled.put(0xe156, "no");
            addSmuflData(0xe156, "noteTiWhole", "other-notation");
            // "text-Si" is its own name, apart from "text-Ti", and gets its own whole, half and
            // black glyph.
            noteheadNames.put(0xe157, "text-Si");
            noteheadFilled.put(0xe157, "no");
            addSmuflData(0xe157, "noteSiWhole", "other-notation");

            // Half solfege glyphs, 0xe158 to 0xe15f, are the ones registered as open noteheads for
            // their names.
            noteheadNames.put(0xe158, "text-Do");
            noteheadFilled.put(0xe158, "no");
            // noteheadOpen and noteheadClosed are keyed by name, so each name is entered only once
            // per map here. A second entry under the same name, such as a whole glyph added to
            // noteheadOpen, would take the place of the half glyph for that name.
            noteheadOpen.put("text-Do", 0xe158);
            addSmuflData(0xe158, "noteDoHalf", "other-notation");
            noteheadNames.put(0xe159, "text-Re");
            noteheadFilled.put(0xe159, "no");
            noteheadOpen.put("text-Re", 0xe159);
            addSmuflData(0xe159, "noteReHalf", "other-notation");
            noteheadNames.put(0xe15a, "text-Mi");
            noteheadFilled.put(0xe15a, "no");
            noteheadOpen.put("text-Mi", 0xe15a);
            addSmuflData(0xe15a, "noteMiHalf", "other-notation");
            noteheadNames.put(0xe15b, "text-Fa");
            noteheadFilled.put(0xe15b, "no");
            noteheadOpen.put("text-Fa", 0xe15b);
            addSmuflData(0xe15b, "noteFaHalf", "other-notation");
            noteheadNames.put(0xe15c, "text-So");
            noteheadFilled.put(0xe15c, "no");
            noteheadOpen.put("text-So", 0xe15c);
            addSmuflData(0xe15c, "noteSoHalf", "other-notation");
            noteheadNames.put(0xe15d, "text-La");
            noteheadFilled.put(0xe15d, "no");
            noteheadOpen.put("text-La", 0xe15d);
            addSmuflData(0xe15d, "noteLaHalf", "other-notation");
            noteheadNames.put(0xe15e, "text-Ti");
            noteheadFilled.put(0xe15e, "no");
            noteheadOpen.put("text-Ti", 0xe15e);
            addSmuflData(0xe15e, "noteTiHalf", "other-notation");
            noteheadNames.put(0xe15f, "text-Si");
            noteheadFilled.put(0xe15f, "no");
            noteheadOpen.put("text-Si", 0xe15f);
            addSmuflData(0xe15f, "noteSiHalf", "other-notation");

            // Black solfege glyphs, 0xe160 to 0xe167, are the ones registered as closed noteheads.
            // They are also the only filled glyphs in the solfege runs.
            noteheadNames.put(0xe160, "text-Do");
            // noteheadFilled holds the strings "yes" or "no", not booleans. In this method "yes"
            // is given only to the black glyphs and to 0xe1af, and every whole and half glyph gets
            // "no".
            noteheadFilled.put(0xe160, "yes");
            noteheadClosed.put("text-Do", 0xe160);
            addSmuflData(0xe160, "noteDoBlack", "other-notation");
            noteheadNames.put(0xe161, "text-Re");
            noteheadFilled.put(0xe161, "yes");
            noteheadClosed.put("text-Re", 0xe161);
            addSmuflData(0xe161, "noteReBlack", "other-notation");
            noteheadNames.put(0xe162, "text-Mi");
            noteheadFilled.put(0xe162, "yes");
            noteheadClosed.put("text-Mi", 0xe162);
            addSmuflData(0xe162, "noteMiBlack", "other-notation");
            noteheadNames.put(0xe163, "text-Fa");
            noteheadFilled.put(0xe163, "yes");
            noteheadClosed.put("text-Fa", 0xe163);
            addSmuflData(0xe163, "noteFaBlack", "other-notation");
            noteheadNames.put(0xe164, "text-So");
            noteheadFilled.put(0xe164, "yes");
            noteheadClosed.put("text-So", 0xe164);
            addSmuflData(0xe164, "noteSoBlack", "other-notation");
            noteheadNames.put(0xe165, "text-La");
            noteheadFilled.put(0xe165, "yes");
            noteheadClosed.put("text-La", 0xe165);
            addSmuflData(0xe165, "noteLaBlack", "other-notation");
            noteheadNames.put(0xe166, "text-Ti");
            noteheadFilled.put(0xe166, "yes");
            noteheadClosed.put("text-Ti", 0xe166);
            addSmuflData(0xe166, "noteTiBlack", "other-notation");
            noteheadNames.put(0xe167, "text-Si");
            noteheadFilled.put(0xe167, "yes");
            noteheadClosed.put("text-Si", 0xe167);
            addSmuflData(0xe167, "noteSiBlack", "other-notation");
            // Letter-name glyphs come in three runs of 23: whole, then half, then black. The half
            // glyph of a pitch sits 0x17 above its whole glyph and the black one 0x2e above it:
            // 0xe168 is the "text-Ab" whole, 0xe17f the half and 0xe196 the black. The solfege
            // runs above are eight long, giving offsets of 8 and 0x10 (0xe150, 0xe158, 0xe160).
            noteheadNames.put(0xe168, "text-Ab");
            noteheadFilled.put(0xe168, "no");
            addSmuflData(0xe168, "noteAFlatWhole", "other-notation");
            noteheadNames.put(0xe169, "text-A");
            noteheadFilled.put(0xe169, "no");
            addSmuflData(0xe169, "noteAWhole", "other-notation");
            noteheadNames.put(0xe16a, "text-A#");
            noteheadFilled.put(0xe16a, "no");
            addSmuflData(0xe16a, "noteASharpWhole", "other-notation");
            noteheadNames.put(0xe16b, "text-Bb");
            noteheadFilled.put(0xe16b, "no");
            addSmuflData(0xe16b, "noteBFlatWhole", "other-notation");
            noteheadNames.put(0xe16c, "text-B");
            noteheadFilled.put(0xe16c, "no");
            addSmuflData(0xe16c, "noteBWhole", "other-notation");
            noteheadNames.put(0xe16d, "text-B#");
            noteheadFilled.put(0xe16d, "no");
            addSmuflData(0xe16d, "noteBSharpWhole", "other-notation");
            noteheadNames.put(0xe16e, "text-Cb");
            noteheadFilled.put(0xe16e, "no");
            addSmuflData(0xe16e, "noteCFlatWhole", "other-notation");
            noteheadNames.put(0xe16f, "text-C");
            noteheadFilled.put(0xe16f, "no");
            addSmuflData(0xe16f, "noteCWhole", "other-notation");
            noteheadNames.put(0xe170, "text-C#");
            noteheadFilled.put(0xe170, "no");
            addSmuflData(0xe170, "noteCSharpWhole", "other-notation");
            noteheadNames.put(0xe171, "text-Db");
            noteheadFilled.put(0xe171, "no");
            addSmuflData(0xe171, "noteDFlatWhole", "other-notation");
            noteheadNames.put(0xe172, "text-D");
            noteheadFilled.put(0xe172, "no");
            addSmuflData(0xe172, "noteDWhole", "other-notation");
            noteheadNames.put(0xe173, "text-D#");
            noteheadFilled.put(0xe173, "no");
            addSmuflData(0xe173, "noteDSharpWhole", "other-notation");
            noteheadNames.put(0xe174, "text-Eb");
            noteheadFilled.put(0xe174, "no");
            addSmuflData(0xe174, "noteEFlatWhole", "other-notation");
            noteheadNames.put(0xe175, "text-E");
            noteheadFilled.put(0xe175, "no");
            addSmuflData(0xe175, "noteEWhole", "other-notation");
            noteheadNames.put(0xe176, "text-E#");
            noteheadFilled.put(0xe176, "no");
            addSmuflData(0xe176, "noteESharpWhole", "other-notation");
            noteheadNames.put(0xe177, "text-Fb");
            noteheadFilled.put(0xe177, "no");
            addSmuflData(0xe177, "noteFFlatWhole", "other-notation");
            noteheadNames.put(0xe178, "text-F");
            noteheadFilled.put(0xe178, "no");
            addSmuflData(0xe178, "noteFWhole", "other-notation");
            noteheadNames.put(0xe179, "text-F#");
            noteheadFilled.put(0xe179, "no");
            addSmuflData(0xe179, "noteFSharpWhole", "other-notation");
            noteheadNames.put(0xe17a, "text-Gb");
            noteheadFilled.put(0xe17a, "no");
            addSmuflData(0xe17a, "noteGFlatWhole", "other-notation");
            noteheadNames.put(0xe17b, "text-G");
            noteheadFilled.put(0xe17b, "no");
            addSmuflData(0xe17b, "noteGWhole", "other-notation");
            noteheadNames.put(0xe17c, "text-G#");
            noteheadFilled.put(0xe17c, "no");
            addSmuflData(0xe17c, "noteGSharpWhole", "other-notation");
            // "text-H" and "text-H#" are names apart from "text-B" and "text-B#", so lookups under
            // the B names never return H glyphs.
            noteheadNames.put(0xe17d, "text-H");
            noteheadFilled.put(0xe17d, "no");
            addSmuflData(0xe17d, "noteHWhole", "other-notation");
            noteheadNames.put(0xe17e, "text-H#");
            noteheadFilled.put(0xe17e, "no");
            addSmuflData(0xe17e, "noteHSharpWhole", "other-notation");
            // Letter-name half glyphs, 0xe17f to 0xe195, supply noteheadOpen for each letter name,
            // including the H and H# names.
            noteheadNames.put(0xe17f, "text-Ab");
            noteheadFilled.put(0xe17f, "no");
            noteheadOpen.put("text-Ab", 0xe17f);
            addSmuflData(0xe17f, "noteAFlatHalf", "other-notation");
            noteheadNames.put(0xe180, "text-A");
            noteheadFilled.put(0xe180, "no");
            noteheadOpen.put("text-A", 0xe180);
            addSmuflData(0xe180, "noteAHalf", "other-notation");
            noteheadNames.put(0xe181, "text-A#");
            noteheadFilled.put(0xe181, "no");
            noteheadOpen.put("text-A#", 0xe181);
            addSmuflData(0xe181, "noteASharpHalf", "other-notation");
            noteheadNames.put(0xe182, "text-Bb");
            noteheadFilled.put(0xe182, "no");
            noteheadOpen.put("text-Bb", 0xe182);
            addSmuflData(0xe182, "noteBFlatHalf", "other-notation");
            noteheadNames.put(0xe183, "text-B");
            noteheadFilled.put(0xe183, "no");
            noteheadOpen.put("text-B", 0xe183);
            addSmuflData(0xe183, "noteBHalf", "other-notation");
            noteheadNames.put(0xe184, "text-B#");
            noteheadFilled.put(0xe184, "no");
            noteheadOpen.put("text-B#", 0xe184);
            addSmuflData(0xe184, "noteBSharpHalf", "other-notation");
            noteheadNames.put(0xe185, "text-Cb");
            noteheadFilled.put(0xe185, "no");
            noteheadOpen.put("text-Cb", 0xe185);
            addSmuflData(0xe185, "noteCFlatHalf", "other-notation");
            noteheadNames.put(0xe186, "text-C");
            noteheadFilled.put(0xe186, "no");
            noteheadOpen.put("text-C", 0xe186);
            addSmuflData(0xe186, "noteCHalf", "other-notation");
            noteheadNames.put(0xe187, "text-C#");
            noteheadFilled.put(0xe187, "no");
            noteheadOpen.put("text-C#", 0xe187);
            addSmuflData(0xe187, "noteCSharpHalf", "other-notation");
            noteheadNames.put(0xe188, "text-Db");
            noteheadFilled.put(0xe188, "no");
            noteheadOpen.put("text-Db", 0xe188);
            addSmuflData(0xe188, "noteDFlatHalf", "other-notation");
            noteheadNames.put(0xe189, "text-D");
            noteheadFilled.put(0xe189, "no");
            noteheadOpen.put("text-D", 0xe189);
            addSmuflData(0xe189, "noteDHalf", "other-notation");
            noteheadNames.put(0xe18a, "text-D#");
            noteheadFilled.put(0xe18a, "no");
            noteheadOpen.put("text-D#", 0xe18a);
            addSmuflData(0xe18a, "noteDSharpHalf", "other-notation");
            noteheadNames.put(0xe18b, "text-Eb");
            noteheadFilled.put(0xe18b, "no");
            noteheadOpen.put("text-Eb", 0xe18b);
            addSmuflData(0xe18b, "noteEFlatHalf", "other-notation");
            noteheadNames.put(0xe18c, "text-E");
            noteheadFilled.put(0xe18c, "no");
            noteheadOpen.put("text-E", 0xe18c);
            addSmuflData(0xe18c, "noteEHalf", "other-notation");
            noteheadNames.put(0xe18d, "text-E#");
            noteheadFilled.put(0xe18d, "no");
            noteheadOpen.put("text-E#", 0xe18d);
            addSmuflData(0xe18d, "noteESharpHalf", "other-notation");
            noteheadNames.put(0xe18e, "text-Fb");
            noteheadFilled.put(0xe18e, "no");
            noteheadOpen.put("text-Fb", 0xe18e);
            addSmuflData(0xe18e, "noteFFlatHalf", "other-notation");
            noteheadNames.put(0xe18f, "text-F");
            noteheadFilled.put(0xe18f, "no");
            noteheadOpen.put("text-F", 0xe18f);
            addSmuflData(0xe18f, "noteFHalf", "other-notation");
            noteheadNames.put(0xe190, "text-F#");
            noteheadFilled.put(0xe190, "no");
            noteheadOpen.put("text-F#", 0xe190);
            addSmuflData(0xe190, "noteFSharpHalf", "other-notation");
            noteheadNames.put(0xe191, "text-Gb");
            noteheadFilled.put(0xe191, "no");
            noteheadOpen.put("text-Gb", 0xe191);
            addSmuflData(0xe191, "noteGFlatHalf", "other-notation");
            noteheadNames.put(0xe192, "text-G");
            noteheadFilled.put(0xe192, "no");
            noteheadOpen.put("text-G", 0xe192);
            addSmuflData(0xe192, "noteGHalf", "other-notation");
            noteheadNames.put(0xe193, "text-G#");
            noteheadFilled.put(0xe193, "no");
            noteheadOpen.put("text-G#", 0xe193);
            addSmuflData(0xe193, "noteGSharpHalf", "other-notation");
            noteheadNames.put(0xe194, "text-H");
            noteheadFilled.put(0xe194, "no");
            noteheadOpen.put("text-H", 0xe194);
            addSmuflData(0xe194, "noteHHalf", "other-notation");
            noteheadNames.put(0xe195, "text-H#");
            noteheadFilled.put(0xe195, "no");
            noteheadOpen.put("text-H#", 0xe195);
            addSmuflData(0xe195, "noteHSharpHalf", "other-notation");

            // Letter-name black glyphs, 0xe196 to 0xe1ac, supply noteheadClosed for the same
            // names.
            noteheadNames.put(0xe196, "text-Ab");
            noteheadFilled.put(0xe196, "yes");
            noteheadClosed.put("text-Ab", 0xe196);
            addSmuflData(0xe196, "noteAFlatBlack", "other-notation");
            noteheadNames.put(0xe197, "text-A");
            noteheadFilled.put(0xe197, "yes");
            noteheadClosed.put("text-A", 0xe197);
            addSmuflData(0xe197, "noteABlack", "other-notation");
            noteheadNames.put(0xe198, "text-A#");
            noteheadFilled.put(0xe198, "yes");
            noteheadClosed.put("text-A#", 0xe198);
            addSmuflData(0xe198, "noteASharpBlack", "other-notation");
            noteheadNames.put(0xe199, "text-Bb");
            noteheadFilled.put(0xe199, "yes");
            noteheadClosed.put("text-Bb", 0xe199);
            addSmuflData(0xe199, "noteBFlatBlack", "other-notation");
            noteheadNames.put(0xe19a, "text-B");
            noteheadFilled.put(0xe19a, "yes");
            noteheadClosed.put("text-B", 0xe19a);
            addSmuflData(0xe19a, "noteBBlack", "other-notation");
            noteheadNames.put(0xe19b, "text-B#");
            noteheadFilled.put(0xe19b, "yes");
            noteheadClosed.put("text-B#", 0xe19b);
            addSmuflData(0xe19b, "noteBSharpBlack", "other-notation");
            noteheadNames.put(0xe19c, "text-Cb");
            noteheadFilled.put(0xe19c, "yes");
            noteheadClosed.put("text-Cb", 0xe19c);
            addSmuflData(0xe19c, "noteCFlatBlack", "other-notation");
            noteheadNames.put(0xe19d, "text-C");
            noteheadFilled.put(0xe19d, "yes");
            noteheadClosed.put("text-C", 0xe19d);
            addSmuflData(0xe19d, "noteCBlack", "other-notation");
            noteheadNames.put(0xe19e, "text-C#");
            noteheadFilled.put(0xe19e, "yes");
            noteheadClosed.put("text-C#", 0xe19e);
            addSmuflData(0xe19e, "noteCSharpBlack", "other-notation");
            noteheadNames.put(0xe19f, "text-Db");
            noteheadFilled.put(0xe19f, "yes");
            noteheadClosed.put("text-Db", 0xe19f);
            addSmuflData(0xe19f, "noteDFlatBlack", "other-notation");
            noteheadNames.put(0xe1a0, "text-D");
            noteheadFilled.put(0xe1a0, "yes");
            noteheadClosed.put("text-D", 0xe1a0);
            addSmuflData(0xe1a0, "noteDBlack", "other-notation");
            noteheadNames.put(0xe1a1, "text-D#");
            noteheadFilled.put(0xe1a1, "yes");
            noteheadClosed.put("text-D#", 0xe1a1);
            addSmuflData(0xe1a1, "noteDSharpBlack", "other-notation");
            noteheadNames.put(0xe1a2, "text-Eb");
            noteheadFilled.put(0xe1a2, "yes");
            noteheadClosed.put("text-Eb", 0xe1a2);
            addSmuflData(0xe1a2, "noteEFlatBlack", "other-notation");
            noteheadNames.put(0xe1a3, "text-E");
            noteheadFilled.put(0xe1a3, "yes");
            noteheadClosed.put("text-E", 0xe1a3);
            addSmuflData(0xe1a3, "noteEBlack", "other-notation");
            noteheadNames.put(0xe1a4, "text-E#");
            noteheadFilled.put(0xe1a4, "yes");
            noteheadClosed.put("text-E#", 0xe1a4);
            addSmuflData(0xe1a4, "noteESharpBlack", "other-notation");
            noteheadNames.put(0xe1a5, "text-Fb");
            noteheadFilled.put(0xe1a5, "yes");
            noteheadClosed.put("text-Fb", 0xe1a5);
            addSmuflData(0xe1a5, "noteFFlatBlack", "other-notation");
            noteheadNames.put(0xe1a6, "text-F");
            noteheadFilled.put(0xe1a6, "yes");
            noteheadClosed.put("text-F", 0xe1a6);
            addSmuflData(0xe1a6, "noteFBlack", "other-notation");
            noteheadNames.put(0xe1a7, "text-F#");
            noteheadFilled.put(0xe1a7, "yes");
            noteheadClosed.put("text-F#", 0xe1a7);
            addSmuflData(0xe1a7, "noteFSharpBlack", "other-notation");
            noteheadNames.put(0xe1a8, "text-Gb");
            noteheadFilled.put(0xe1a8, "yes");
            noteheadClosed.put("text-Gb", 0xe1a8);
            addSmuflData(0xe1a8, "noteGFlatBlack", "other-notation");
            noteheadNames.put(0xe1a9, "text-G");
            noteheadFilled.put(0xe1a9, "yes");
            noteheadClosed.put("text-G", 0xe1a9);
            addSmuflData(0xe1a9, "noteGBlack", "other-notation");
            noteheadNames.put(0xe1aa, "text-G#");
            noteheadFilled.put(0xe1aa, "yes");
            noteheadClosed.put("text-G#", 0xe1aa);
            addSmuflData(0xe1aa, "noteGSharpBlack", "other-notation");
            noteheadNames.put(0xe1ab, "text-H");
            noteheadFilled.put(0xe1ab, "yes");
            noteheadClosed.put("text-H", 0xe1ab);
            addSmuflData(0xe1ab, "noteHBlack", "other-notation");
            noteheadNames.put(0xe1ac, "text-H#");
            noteheadFilled.put(0xe1ac, "yes");
            noteheadClosed.put("text-H#", 0xe1ac);
            addSmuflData(0xe1ac, "noteHSharpBlack", "other-notation");


            // These three empty noteheads share the name "normal" and are left out of noteheadOpen
            // and noteheadClosed. This method puts no entry for "normal" in the reverse maps.
            noteheadNames.put(0xe1ad, "normal");
            noteheadFilled.put(0xe1ad, "no");
            addSmuflData(0xe1ad, "noteEmptyWhole", "other-notation");
            noteheadNames.put(0xe1ae, "normal");
            noteheadFilled.put(0xe1ae, "no");
            addSmuflData(0xe1ae, "noteEmptyHalf", "other-notation");
            noteheadNames.put(0xe1af, "normal");
            noteheadFilled.put(0xe1af, "yes");
            addSmuflData(0xe1af, "noteEmptyBlack", "other-notation");
        } catch (Exception e) {
            // Any failure is rethrown with this method named as context. Entries put before the
            // failing call stay in the maps, so the tables can be left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeNoteNameNoteheads");
        }
    }



/**
 * Abstract font that fills its lookup tables with SMuFL glyphs keyed by code point. The tables map
 * code point to name, to parent element and to SMuFL data, plus reverse tables from name to code
 * point. Several code points can share one name, but each reverse table keeps a single code point
 * per name.
 */
    /**
     * Each shape comes as a white and a black glyph on consecutive code points. noteheadFilled
     * records "no" for the white glyph and "yes" for the black one, as strings and not booleans.
     */
    private void initializeShapeNoteNoteheads()
    {
        // Any exception thrown while the tables are filled is rethrown as
        // FinaleFontRuntimeException labelled with this method. Entries added before the failing
        // line stay in the tables, and those after it are never added.
        try
        {
            // Shape-Note Noteheads

            noteheadNames.put(        0xe1b0, "so"        ); noteheadFilled.put(        0xe1b0, "no"  );
            // Open and closed notehead lookups exist only for so, la, mi and do. Fa, re and ti get
            // names and fill flags but no entry in noteheadOpen or noteheadClosed, so looking up
            // those syllables there finds nothing.
            noteheadOpen.put("so",        0xe1b0);
            addSmuflData(        0xe1b0, "noteShapeRoundWhite", "other-notation"        );
            noteheadNames.put(        0xe1b1, "so"        ); noteheadFilled.put(        0xe1b1, "yes" );
            noteheadClosed.put("so",        0xe1b1);
            addSmuflData(        0xe1b1, "noteShapeRoundBlack", "other-notation"        );
            noteheadNames.put(        0xe1b2, "la"        ); noteheadFilled.put(        0xe1b2, "no"  );
            noteheadOpen.put("la",        0xe1b2);
            addSmuflData(        0xe1b2, "noteShapeSquareWhite", "other-notation"       );
            noteheadNames.put(        0xe1b3, "la"        ); noteheadFilled.put(        0xe1b3, "yes" );
            noteheadClosed.put("la",        0xe1b3);
            addSmuflData(        0xe1b3, "noteShapeSquareBlack", "other-notation"       );
            noteheadNames.put(        0xe1b4, "fa"        ); noteheadFilled.put(        0xe1b4, "no"  );
            addSmuflData(        0xe1b4, "noteShapeTriangleRightWhite", "other-notation");
            noteheadNames.put(        0xe1b5, "fa"        ); noteheadFilled.put(        0xe1b5, "yes" );
            addSmuflData(        0xe1b5, "noteShapeTriangleRightBlack", "other-notation");
            // "fa up" names the left-pointing triangle, while plain "fa" is the right-pointing
            // one.
            noteheadNames.put(        0xe1b6, "fa up"     ); noteheadFilled.put(        0xe1b6, "no"  );
            addSmuflData(        0xe1b6, "noteShapeTriangleLeftWhite", "other-notation" );
            noteheadNames.put(        0xe1b7, "fa up"     ); noteheadFilled.put(        0xe1b7, "yes" );
            addSmuflData(        0xe1b7, "noteShapeTriangleLeftBlack", "other-notation" );
            noteheadNames.put(        0xe1b8, "mi"        ); noteheadFilled.put(        0xe1b8, "no"  );
            noteheadOpen.put("mi",        0xe1b8);
            addSmuflData(        0xe1b8, "noteShapeDiamondWhite", "other-notation"      );
            noteheadNames.put(        0xe1b9, "mi"        ); noteheadFilled.put(        0xe1b9, "yes" );
            noteheadClosed.put("mi",        0xe1b9);
            addSmuflData(        0xe1b9, "noteShapeDiamondBlack", "other-notation"      );
            noteheadNames.put(        0xe1ba, "do"        ); noteheadFilled.put(        0xe1ba, "no"  );
            // The triangle-up pair is the only "do" stored in noteheadOpen and noteheadClosed. The
            // keystone and left-moon "do" shapes further down can be found by code point only. A
            // further put for "do" in those tables would change which shape the syllable resolves
            // to.
            noteheadOpen.put("do",        0xe1ba);
            addSmuflData(        0xe1ba, "noteShapeTriangleUpWhite", "other-notation"   );
            noteheadNames.put(        0xe1bb, "do"        ); noteheadFilled.put(        0xe1bb, "yes" );
            noteheadClosed.put("do",        0xe1bb);
            addSmuflData(        0xe1bb, "noteShapeTriangleUpBlack", "other-notation"   );
            noteheadNames.put(        0xe1bc, "re"        ); noteheadFilled.put(        0xe1bc, "no"  );
            addSmuflData(        0xe1bc, "noteShapeMoonWhite", "other-notation"         );
            noteheadNames.put(        0xe1bd, "re"        ); noteheadFilled.put(        0xe1bd, "yes" );
            addSmuflData(        0xe1bd, "noteShapeMoonBlack", "other-notation"         );
            noteheadNames.put(        0xe1be, "ti"        ); noteheadFilled.put(        0xe1be, "no"  );
            addSmuflData(        0xe1be, "noteShapeTriangleRoundWhite", "other-notation");
            noteheadNames.put(        0xe1bf, "ti"        ); noteheadFilled.put(        0xe1bf, "yes" );
            addSmuflData(        0xe1bf, "noteShapeTriangleRoundBlack", "other-notation");
            noteheadNames.put(        0xe1c0, "do"        ); noteheadFilled.put(        0xe1c0, "no"  );
            addSmuflData(        0xe1c0, "noteShapeKeystoneWhite", "other-notation"     );
            noteheadNames.put(        0xe1c1, "do"        ); noteheadFilled.put(        0xe1c1, "yes" );
            addSmuflData(        0xe1c1, "noteShapeKeystoneBlack", "other-notation"     );
            noteheadNames.put(        0xe1c2, "re"        ); noteheadFilled.put(        0xe1c2, "no"  );
            addSmuflData(        0xe1c2, "noteShapeQuarterMoonWhite", "other-notation"  );
            noteheadNames.put(        0xe1c3, "re"        ); noteheadFilled.put(        0xe1c3, "yes" );
            addSmuflData(        0xe1c3, "noteShapeQuarterMoonBlack", "other-notation"  );
            noteheadNames.put(        0xe1c4, "ti"        ); noteheadFilled.put(        0xe1c4, "no"  );
            addSmuflData(        0xe1c4, "noteShapeIsoscelesTriangleWhite", "other-notation");
            noteheadNames.put(        0xe1c5, "ti"        ); noteheadFilled.put(        0xe1c5, "yes" );
            addSmuflData(        0xe1c5, "noteShapeIsoscelesTriangleBlack", "other-notation");
            noteheadNames.put(        0xe1c6, "do"        ); noteheadFilled.put(        0xe1c6, "no"  );
            addSmuflData(        0xe1c6, "noteShapeMoonLeftWhite", "other-notation"     );
            noteheadNames.put(        0xe1c7, "do"        ); noteheadFilled.put(        0xe1c7, "yes" );
            addSmuflData(        0xe1c7, "noteShapeMoonLeftBlack", "other-notation"     );
            noteheadNames.put(        0xe1c8, "re"        ); noteheadFilled.put(        0xe1c8, "no"  );
            addSmuflData(        0xe1c8, "noteShapeArrowheadLeftWhite", "other-notation");
            noteheadNames.put(        0xe1c9, "re"        ); noteheadFilled.put(        0xe1c9, "yes" );
            addSmuflData(        0xe1c9, "noteShapeArrowheadLeftBlack", "other-notation");
            noteheadNames.put(        0xe1ca, "ti"        ); noteheadFilled.put(        0xe1ca, "no"  );
            addSmuflData(        0xe1ca, "noteShapeTriangleRoundLeftWhite", "other-notation");
            noteheadNames.put(        0xe1cb, "ti"        ); noteheadFilled.put(        0xe1cb, "yes" );
            addSmuflData(        0xe1cb, "noteShapeTriangleRoundLeftBlack", "other-notation");
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeShapeNoteNoteheads");
        }
    }
    /**
     * Registers single-note durations and the augmentation dot for metronome marks.
     */
    private void initializeIndividualNotes()
    {
        try
        {
            // Individual notes
            
            names.put(0xe1d0, "breve"); parents.put(0xe1d0, "metronome");; symbols.put("breve", 0xe1d0);
            addSmuflData(        0xe1d0, "noteDoubleWhole", "other-notation"          );
            // 0x1d15c is above 0xFFFF and cannot fit in one Java char, so these tables have to be
            // keyed by int code points rather than chars.
            names.put(0x1d15c, "breve"); parents.put(0x1d15c, "metronome");;
            addSmuflData(        0x1d15c, "noteDoubleWhole", "other-notation"          );
            names.put(0xe1d1, "breve"); parents.put(0xe1d1, "metronome");;
            // The square breve shares the name "breve" but gets no symbols entry, so it can be
            // reached by code point only.
            addSmuflData(        0xe1d1, "noteDoubleWholeSquare", "other-notation"          );
            names.put(0xe1d2,  "whole"); parents.put(0xe1d2,   "metronome");; symbols.put("whole", 0xe1d2);
            addSmuflData(        0xe1d2, "noteWhole", "other-notation"                );
            names.put(0x1d15d,  "whole"); parents.put(0x1d15d,   "metronome");;
            addSmuflData(        0x1d15d, "noteWhole", "other-notation"                );
            names.put(0xe1d3,  "half"); parents.put(0xe1d3,    "metronome");; symbols.put("half", 0xe1d3);
            addSmuflData(        0xe1d3, "noteHalfUp", "other-notation"               );
            names.put(0x1d15e,  "half"); parents.put(0x1d15e,    "metronome");;
            addSmuflData(        0x1d15e, "noteHalfUp", "other-notation"               );
            // Down-stem notes get SMuFL data only, with no name or parent. The name-based tables
            // therefore know only the up-stem form of each duration.
            addSmuflData(        0xe1d4, "noteHalfDown", "other-notation"             );
            names.put(0xe1d5,  "quarter"); parents.put(0xe1d5, "metronome");; symbols.put("quarter", 0xe1d5);
            addSmuflData(        0xe1d5, "noteQuarterUp", "other-notation"            );
            names.put(0x1d15f,  "quarter"); parents.put(0x1d15f, "metronome");;
            addSmuflData(        0x1d15f, "noteQuarterUp", "other-notation"            );
            addSmuflData(        0xe1d6, "noteQuarterDown", "other-notation"          );
            names.put(0xe1d7,  "eighth"); parents.put(0xe1d7     ,  "metronome");;
            addSmuflData(        0xe1d7, "note8thUp", "other-notation"                );
            symbols.put("eighth", 0xe1d7);
            names.put(0x1d160,  "eighth"); parents.put(0x1d160     ,  "metronome");;
            addSmuflData(        0x1d160, "note8thUp", "other-notation"                );
            addSmuflData(        0xe1d8, "note8thDown", "other-notation"              );
            names.put(0xe1d9,  "16th"); parents.put(0xe1d9     ,  "metronome");; symbols.put("16th", 0xe1d9);
            addSmuflData(        0xe1d9, "note16thUp", "other-notation"               );
            names.put(0x1d161,  "16th"); parents.put(0x1d161     ,  "metronome");;
            addSmuflData(        0x1d161, "note16thUp", "other-notation"               );
            addSmuflData(        0xe1da, "note16thDown", "other-notation"             );
            names.put(0xe1db,  "32nd"); parents.put(0xe1db     ,  "metronome");; symbols.put("32nd", 0xe1db);
            addSmuflData(        0xe1db, "note32ndUp", "other-notation"               );
            names.put(0x1d162,  "32nd"); parents.put(0x1d162     ,  "metronome");;
            addSmuflData(        0x1d162, "note32ndUp", "other-notation"               );
            addSmuflData(        0xe1dc, "note32ndDown", "other-notation"             );
            names.put(0xe1dd,  "64th"); parents.put(0xe1dd     ,  "metronome");; symbols.put("64th", 0xe1dd);
            addSmuflData(        0xe1dd, "note64thUp", "other-notation"               );
            names.put(0x1d163,  "64th"); parents.put(0x1d163     ,  "metronome");;
            addSmuflData(        0x1d163, "note64thUp", "other-notation"               );
            addSmuflData(        0xe1de, "note64thDown", "other-notation"             );
            names.put(0xe1df,  "128th"); parents.put(0xe1df     ,  "metronome");; symbols.put("128th", 0xe1df);
            addSmuflData(        0xe1df, "note128thUp", "other-notation"             );
            names.put(0x1d164,  "128th"); parents.put(0x1d164     ,  "metronome");;
            addSmuflData(        0x1d164, "note128thUp", "other-notation"             );
            addSmuflData(        0xe1e0, "note128thDown", "other-notation"           );
            // From the 256th down there is no Unicode Musical Symbols counterpart, so only the
            // private-use code point is registered.
            names.put(0xe1e1,  "256th"); parents.put(0xe1e1     ,  "metronome");; symbols.put("256th", 0xe1e1);
            addSmuflData(        0xe1e1, "note256thUp", "other-notation"             );
            addSmuflData(        0xe1e2, "note256thDown", "other-notation"           );
            names.put(0xe1e3,  "512th"); parents.put(0xe1e3     ,  "metronome");; symbols.put("512th", 0xe1e3);
            addSmuflData(        0xe1e3, "note512thUp", "other-notation"             );
            addSmuflData(        0xe1e4, "note512thDown", "other-notation"           );
            names.put(0xe1e5,  "1024th"); parents.put(0xe1e5    ,  "metronome");; symbols.put("1024th",0xe1e5);
            addSmuflData(        0xe1e5, "note1024thUp", "other-notation"            );
            addSmuflData(        0xe1e6, "note1024thDown", "other-notation"          );
            // The augmentation dot is filed as "beat-unit-dot" under "metronome", like the
            // durations above. symbols maps it to 0xe1e7, not to 0x1d16d.
            names.put(0xe1e7,  "beat-unit-dot"); parents.put(0xe1e7     ,  "metronome");; symbols.put("beat-unit-dot", 0xe1e7);
            addSmuflData(        0xe1e7, "augmentationDot", "other-notation"         );
            names.put(0x1d16d,  "beat-unit-dot"); parents.put(0x1d16d     ,  "metronome");;
            addSmuflData(        0x1d16d, "augmentationDot", "other-notation"         );
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeIndividualNotes");
        }
    }
    /**
     * Registers text glyphs used to build beamed groups, ties and triplets in metronome text.
     */
    private void initializeBeamedGroupsOfNotes()
    {
        try
        {
            // Beamed groups of notes

            names.put(0xe1f0,   "quarter"); parents.put(0xe1f0    , "metronome");;
            addSmuflData(        0xe1f0, "textBlackNoteShortStem", "other-notation"     );
            names.put(0xe1f1,   "quarter"); parents.put(0xe1f1    , "metronome");;
            addSmuflData(        0xe1f1, "textBlackNoteLongStem", "other-notation"     );
            names.put(0xe1f2,   "eighth end"); parents.put(0xe1f2    , "metronome");;
            addSmuflData(        0xe1f2, "textBlackNoteFrac8thShortStem", "other-notation");
            names.put(0xe1f3,   "eighth end"); parents.put(0xe1f3    , "metronome");;
            addSmuflData(        0xe1f3, "textBlackNoteFrac8thLongStem", "other-notation");
            names.put(0xe1f4,   "16th end"); parents.put(0xe1f4    , "metronome");;
            addSmuflData(        0xe1f4, "textBlackNoteFrac16thShortStem", "other-notation");
            names.put(0xe1f5,   "16th end"); parents.put(0xe1f5    , "metronome");;
            addSmuflData(        0xe1f5, "textBlackNoteFrac16thLongStem", "other-notation");
            // "32nd end" and "32nd continue" exist only with a long stem, so a short-stem 32nd
            // group has no glyph in this set.
            names.put(0xe1f6,   "32nd end"); parents.put(0xe1f6    , "metronome");;
            addSmuflData(        0xe1f6, "textBlackNoteFrac32ndLongStem", "other-notation"        );
            names.put(0xe1f7,   "eighth continue"); parents.put(0xe1f7   , "metronome");;
            addSmuflData(        0xe1f7, "textCont8thBeamShortStem", "other-notation"   );
            names.put(0xe1f8,   "eighth continue"); parents.put(0xe1f8   , "metronome");;
            addSmuflData(        0xe1f8, "textCont8thBeamLongStem", "other-notation"    );
            names.put(0xe1f9,   "16th continue"); parents.put(0xe1f9   , "metronome");;
            addSmuflData(        0xe1f9, "textCont16thBeamShortStem", "other-notation"  );
            names.put(0xe1fa,   "16th continue"); parents.put(0xe1fa   , "metronome");;
            addSmuflData(        0xe1fa, "textCont16thBeamLongStem", "other-notation"   );
            names.put(0xe1fb,   "32nd continue"); parents.put(0xe1fb   , "metronome");;
            addSmuflData(        0xe1fb, "textCont32ndBeamLongStem", "other-notation"   );
            names.put(0xe1fc,   "beat-unit-dot"); parents.put(0xe1fc   , "metronome");;
            addSmuflData(        0xe1fc, "textAugmentationDot", "other-notation"        );
            // The tie is the only glyph in this group filed under the "notations" parent instead
            // of "metronome".
            names.put(0xe1fd,   "tied under"); parents.put(0xe1fd     , "notations");;
            addSmuflData(        0xe1fd, "textTie", "other-notation"                    );
            // Triplet glyphs come in a short-stem set (start, 3, end) and a long-stem set, with
            // the same three names in each set.
            names.put(0xe1fe,   "triplet start"); parents.put(0xe1fe    , "metronome");;
            addSmuflData(        0xe1fe, "textTupletBracketStartShortStem", "other-notation");
            names.put(0xe1ff,   "triplet 3"); parents.put(0xe1ff    , "metronome");;
            addSmuflData(        0xe1ff, "textTuplet3ShortStem", "other-notation"        );
            names.put(0xe200,   "triplet end"); parents.put(0xe200    , "metronome");;
            addSmuflData(        0xe200, "textTupletBracketEndShortStem", "other-notation");
            names.put(0xe201,   "triplet start"); parents.put(0xe201    , "metronome");;
            addSmuflData(        0xe201, "textTupletBracketStartLongStem", "other-notation");
            names.put(0xe202,   "triplet 3"); parents.put(0xe202    , "metronome");;
            addSmuflData(        0xe202, "textTuplet3LongStem", "other-notation"        );
            names.put(0xe203,   "triplet end"); parents.put(0xe203    , "metronome");;
            addSmuflData(        0xe203, "textTupletBracketEndLongStem", "other-notation");
            // The headless variants get SMuFL data only, with no name or parent.
            addSmuflData(        0xe204, "textHeadlessBlackNoteShortStem", "other-notation");
            addSmuflData(        0xe205, "textHeadlessBlackNoteLongStem", "other-notation");
            addSmuflData(        0xe206, "textHeadlessBlackNoteFrac8thShortStem", "other-notation");
            addSmuflData(        0xe207, "textHeadlessBlackNoteFrac8thLongStem", "other-notation");
            addSmuflData(        0xe208, "textHeadlessBlackNoteFrac16thShortStem", "other-notation");
            addSmuflData(        0xe209, "textHeadlessBlackNoteFrac16thLongStem", "other-notation");
            addSmuflData(        0xe20a, "textHeadlessBlackNoteFrac32ndLongStem", "other-notation");
            
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeBeamedGroupsOfNotes");
        }
    }
    /**
     * Registers stem glyphs, including the extended-technique stems.
     */
    private void initializeStems()
    {
        try
        {
            // Stems
            addSmuflData(        0xe210, "stem", "other-notation"                );
            addSmuflData(        0x1d165, "stem", "other-notation"                );
            addSmuflData(        0xe211, "stemSprechgesang", "other-notation"         );
            addSmuflData(        0x1d166, "stemSprechgesang", "other-notation"         );
            addSmuflData(        0xe212, "stemSwished", "other-notation"              );
            addSmuflData(        0xe213, "stemPendereckiTremolo", "other-notation"    );
            addSmuflData(        0xe214, "stemSulPonticello", "other-notation"        );
            addSmuflData(        0xe215, "stemBowOnBridge", "other-notation"          );
            addSmuflData(        0xe216, "stemBowOnTailpiece", "other-notation"       );
            addSmuflData(        0xe217, "stemBuzzRoll", "other-notation"             );
            addSmuflData(        0xe218, "stemDamp", "other-notation"                 );
            addSmuflData(        0xe219, "stemVibratoPulse", "other-notation"         );
            addSmuflData(        0xe21a, "stemMultiphonicsBlack", "other-notation"    );
            addSmuflData(        0xe21b, "stemMultiphonicsWhite", "other-notation"    );
            addSmuflData(        0xe21c, "stemMultiphonicsBlackWhite", "other-notation");
            addSmuflData(        0xe21d, "stemSussurando", "other-notation"           );
            addSmuflData(        0xe21e, "stemRimShot", "other-notation"              );
            addSmuflData(        0xe21f, "stemHarpStringNoise", "other-notation"      );
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStems");
        }
    }
    /**
     * Registers measured and unmeasured tremolos and the divisi dots.
     */
    private void initializeTremolos()
    {
        try
        {

            // Tremolos

            names.put(0xe220,   "tremolo 1"); parents.put(0xe220    , "ornaments");; symbols.put("tremolo 1", 0xe220);
            // Every glyph in this group, the divisi dots included, is classed "other-ornament"
            // rather than "other-notation".
            addSmuflData(        0xe220, "tremolo1", "other-ornament"             );
            names.put(0x1d167,  "tremolo 1"); parents.put(0x1d167    , "ornaments");;
            addSmuflData(        0x1d167, "tremolo1", "other-ornament"             );
            names.put(0xe221,   "tremolo 2"); parents.put(0xe221    , "ornaments");; symbols.put("tremolo 2", 0xe221);
            addSmuflData(        0xe221, "tremolo2", "other-ornament"             );
            names.put(0x1d168,  "tremolo 2"); parents.put(0x1d168    , "ornaments");;
            addSmuflData(        0x1d168, "tremolo2", "other-ornament"             );
            names.put(0xe222,   "tremolo 3"); parents.put(0xe222    , "ornaments");; symbols.put("tremolo 3", 0xe222);
            addSmuflData(        0xe222, "tremolo3", "other-ornament"             );
            names.put(0x1d169,   "tremolo 3"); parents.put(0x1d169    , "ornaments");;
            addSmuflData(        0x1d169, "tremolo3", "other-ornament"             );
            names.put(0xe223,   "tremolo 4"); parents.put(0xe223    , "ornaments");; symbols.put("tremolo 4", 0xe223);
            addSmuflData(        0xe223, "tremolo4", "other-ornament"             );
            names.put(0xe224,   "tremolo 5"); parents.put(0xe224    , "ornaments");; symbols.put("tremolo 5", 0xe224);
            addSmuflData(        0xe224, "tremolo5", "other-ornament"             );
            // The fingered tremolos reuse the names "tremolo 1" to "tremolo 5" but add no symbols
            // entries, so a lookup by name returns the single-note tremolo and not the fingered
            // one.
            names.put(0xe225,   "tremolo 1"); parents.put(0xe225    , "ornaments");;
            addSmuflData(        0xe225, "tremoloFingered1", "other-ornament"     );
            names.put(0x1d16a,   "tremolo 1"); parents.put(0x1d16a    , "ornaments");;
            addSmuflData(        0x1d16a, "tremoloFingered1", "other-ornament"     );
            names.put(0xe226,   "tremolo 2"); parents.put(0xe226    , "ornaments");;
            addSmuflData(        0xe226, "tremoloFingered2", "other-ornament"     );
            names.put(0x1d16b,   "tremolo 2"); parents.put(0x1d16b    , "ornaments");;
            addSmuflData(        0x1d16b, "tremoloFingered2", "other-ornament"     );
            names.put(0xe227,   "tremolo 3"); parents.put(0xe227    , "ornaments");;
            addSmuflData(        0xe227, "tremoloFingered3", "other-ornament"     );
            names.put(0x1d16c,   "tremolo 3"); parents.put(0x1d16c    , "ornaments");;
            addSmuflData(        0x1d16c, "tremoloFingered3", "other-ornament"     );
            names.put(0xe228,   "tremolo 4"); parents.put(0xe228    , "ornaments");;
            addSmuflData(        0xe228, "tremoloFingered4", "other-ornament"     );
            names.put(0xe229,   "tremolo 5"); parents.put(0xe229    , "ornaments");;
            addSmuflData(        0xe229, "tremoloFingered5", "other-ornament"     );
            // The bare key "tremolo 0" resolves to the buzz roll. The other unmeasured tremolos
            // below share the name "tremolo 0" and can be reached in symbols only through a key
            // that appends their glyph name, such as "tremolo 0 stockhausenTremolo".
            names.put(0xe22a,       "tremolo 0"); parents.put(0xe22a    , "ornaments");; symbols.put("tremolo 0", 0xe22a); symbols.put("tremolo 0 buzzRoll", 0xe22a);
            addSmuflData(        0xe22a, "buzzRoll", "other-ornament"               );
            names.put(0xe22b, "tremolo 0"); parents.put(0xe22b    , "ornaments");; symbols.put("tremolo 0 pendereckiTremolo", 0xe22b);
            addSmuflData(        0xe22b, "pendereckiTremolo", "other-ornament"      );
            names.put(0xe22c, "tremolo 0"); parents.put(0xe22c    , "ornaments");; symbols.put("tremolo 0 unmeasuredTremolo", 0xe22c);
            addSmuflData(        0xe22c, "unmeasuredTremolo", "other-ornament"      );
            names.put(0xe22d, "tremolo 0"); parents.put(0xe22d    , "ornaments");; symbols.put("tremolo 0 unmeasuredTremoloSimple", 0xe22d);
            addSmuflData(        0xe22d, "unmeasuredTremoloSimple", "other-ornament");
            // Two and three divisi dots double as the double-tongue and triple-tongue marks under
            // the "technical" parent. The four- and six-dot forms below get no name.
            names.put(0xe22e,        "double-tongue"); parents.put(0xe22e    , "technical");;
            addSmuflData(        0xe22e, "tremoloDivisiDots2", "other-ornament"         );
            names.put(0xe22f,        "triple-tongue"); parents.put(0xe22f    , "technical");;
            addSmuflData(        0xe22f, "tremoloDivisiDots3", "other-ornament"         );
            addSmuflData(        0xe230, "tremoloDivisiDots4", "other-ornament"         );
            addSmuflData(        0xe231, "tremoloDivisiDots6", "other-ornament"         );
            names.put(0xe232, "tremolo 0"); parents.put(0xe232    , "ornaments");; symbols.put("tremolo 0 stockhausenTremolo", 0xe232);
            addSmuflData(        0xe232, "stockhausenTremolo", "other-ornament"     );
            names.put(0xe233, "tremolo 0"); parents.put(0xe233    , "ornaments");; symbols.put("tremolo 0 oneHandedRollStevens", 0xe233);
            addSmuflData(        0xe233, "oneHandedRollStevens", "other-ornament");
            names.put(0xe234, "tremolo 0"); parents.put(0xe234    , "ornaments");; symbols.put("tremolo 0 doubleLateralRollStevens", 0xe234);
            addSmuflData(        0xe234, "doubleLateralRollStevens", "other-ornament");
        }
        catch (Exception e)
        {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTremolos");
        }
    }

/**
* SmuflFont provides SMuFL values and an interface for resolving them.
*/
    /**
     * Registers the flag glyphs through addSmuflData only. Unlike the accidentals, they get no
     * entries in names, parents, symbols or acciSymbols, so a name-based accidental lookup never
     * returns a flag.
     */
    private void initializeFlags() {
        try {
            // duration flags
            addSmuflData(0xE240, "flag8thUp", "other-notation");
            // The up flags from 8th to 128th also register a second code point from the Unicode
            // Musical Symbols block under the same SMuFL name. The down flags, and the up flags
            // from 256th on, have only their private-use code point.
            addSmuflData(0x1D16E, "flag8thUp", "other-notation");

            addSmuflData(0xE241, "flag8thDown", "other-notation");

            addSmuflData(0xE242, "flag16thUp", "other-notation");
            addSmuflData(0x1D16F, "flag16thUp", "other-notation");

            addSmuflData(0xE243, "flag16thDown", "other-notation");

            addSmuflData(0xE244, "flag32ndUp", "other-notation");
            addSmuflData(0x1D170, "flag32ndUp", "other-notation");

            addSmuflData(0xE245, "flag32ndDown", "other-notation");

            addSmuflData(0xE246, "flag64thUp", "other-notation");
            addSmuflData(0x1D171, "flag64thUp", "other-notation");

            addSmuflData(0xE247, "flag64thDown", "other-notation");

            addSmuflData(0xE248, "flag128thUp", "other-notation");
            addSmuflData(0x1D172, "flag128thUp", "other-notation");

            addSmuflData(0xE249, "flag128thDown", "other-notation");

            addSmuflData(0xE24A, "flag256thUp", "other-notation");

            addSmuflData(0xE24B, "flag256thDown", "other-notation");

            addSmuflData(0xE24C, "flag512thUp", "other-notation");

            addSmuflData(0xE24D, "flag512thDown", "other-notation");

            addSmuflData(0xE24E, "flag1024thUp", "other-notation");

            addSmuflData(0xE24F, "flag1024thDown", "other-notation");

            // internal flags
            addSmuflData(0xE250, "flagInternalUp", "other-notation");

            addSmuflData(0xE251, "flagInternalDown", "other-notation");
        } catch (Exception e) {
            // The method name is passed as context. Because the exception escapes, every
            // registration after the failing call in this method is skipped, and the tables are
            // left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFlags");
        }
    }

    /**
     * Each accidental here is registered in up to five places. names and acciNames map code point
     * to name, parents maps code point to its group string, symbols and acciSymbols map name back
     * to code point, and addSmuflData records the SMuFL glyph name.
     */
    private void initializeStandardAccidentals() {
        try {
            // standard accidentals
            names.put(0xE260, "flat");
            parents.put(0xE260, "accidental-mark");
            symbols.put("flat", 0xE260);
            acciNames.put(0xE260, "flat");
            acciSymbols.put("flat", 0xE260);
            // addSmuflData comes last in each block. If it throws, the map entries for that code
            // point are already in place.
            addSmuflData(0xE260, "accidentalFlat", "other-notation");

            // This Unicode flat-sign alias goes into the forward maps only. A name key holds one
            // code point, so putting it into symbols or acciSymbols would replace the 0xE260 entry
            // for "flat".
            names.put(0x266D, "flat");
            parents.put(0x266D, "accidental-mark");
            acciNames.put(0x266D, "flat");
            addSmuflData(0x266D, "accidentalFlat", "other-notation");

            names.put(0xE261, "natural");
            parents.put(0xE261, "accidental-mark");
            symbols.put("natural", 0xE261);
            acciNames.put(0xE261, "natural");
            acciSymbols.put("natural", 0xE261);
            addSmuflData(0xE261, "accidentalNatural", "other-notation");

            names.put(0x266E, "natural");
            parents.put(0x266E, "accidental-mark");
            acciNames.put(0x266E, "natural");
            addSmuflData(0x266E, "accidentalNatural", "other-notation");

            names.put(0xE262, "sharp");
            parents.put(0xE262, "accidental-mark");
            symbols.put("sharp", 0xE262);
            acciNames.put(0xE262, "sharp");
            acciSymbols.put("sharp", 0xE262);
            addSmuflData(0xE262, "accidentalSharp", "other-notation");

            names.put(0x266F, "sharp");
            parents.put(0x266F, "accidental-mark");
            acciNames.put(0x266F, "sharp");
            addSmuflData(0x266F, "accidentalSharp", "other-notation");

            names.put(0xE263, "double-sharp");
            parents.put(0xE263, "accidental-mark");
            symbols.put("double-sharp", 0xE263);
            acciNames.put(0xE263, "double-sharp");
            acciSymbols.put("double-sharp", 0xE263);
            addSmuflData(0xE263, "accidentalDoubleSharp", "other-notation");

            // The double sharp and double flat aliases come from the Unicode Musical Symbols block
            // and follow the same rule: forward maps only, so the reverse lookups keep the 0xE263
            // and 0xE264 entries.
            names.put(0x1D12A, "double-sharp");
            parents.put(0x1D12A, "accidental-mark");
            acciNames.put(0x1D12A, "double-sharp");
            addSmuflData(0x1D12A, "accidentalDoubleSharp", "other-notation");

            names.put(0xE264, "flat-flat");
            parents.put(0xE264, "accidental-mark");
            symbols.put("flat-flat", 0xE264);
            acciNames.put(0xE264, "flat-flat");
            acciSymbols.put("flat-flat", 0xE264);
            addSmuflData(0xE264, "accidentalDoubleFlat", "other-notation");

            names.put(0x1D12B, "flat-flat");
            parents.put(0x1D12B, "accidental-mark");
            acciNames.put(0x1D12B, "flat-flat");
            addSmuflData(0x1D12B, "accidentalDoubleFlat", "other-notation");

            names.put(0xE265, "triple-sharp");
            parents.put(0xE265, "accidental-mark");
            symbols.put("triple-sharp", 0xE265);
            acciNames.put(0xE265, "triple-sharp");
            acciSymbols.put("triple-sharp", 0xE265);
            addSmuflData(0xE265, "accidentalTripleSharp", "other-notation");

            names.put(0xE266, "triple-flat");
            parents.put(0xE266, "accidental-mark");
            symbols.put("triple-flat", 0xE266);
            acciNames.put(0xE266, "triple-flat");
            acciSymbols.put("triple-flat", 0xE266);
            addSmuflData(0xE266, "accidentalTripleFlat", "other-notation");

            names.put(0xE267, "natural-flat");
            parents.put(0xE267, "accidental-mark");
            symbols.put("natural-flat", 0xE267);
            acciNames.put(0xE267, "natural-flat");
            acciSymbols.put("natural-flat", 0xE267);
            addSmuflData(0xE267, "accidentalNaturalFlat", "other-notation");

            names.put(0xE268, "natural-sharp");
            parents.put(0xE268, "accidental-mark");
            symbols.put("natural-sharp", 0xE268);
            acciNames.put(0xE268, "natural-sharp");
            acciSymbols.put("natural-sharp", 0xE268);
            addSmuflData(0xE268, "accidentalNaturalSharp", "other-notation");

            // "sharp-sharp" is a separate glyph from "double-sharp" at 0xE263. The two name
            // strings must stay distinct, or one would overwrite the other in symbols and
            // acciSymbols.
            names.put(0xE269, "sharp-sharp");
            parents.put(0xE269, "accidental-mark");
            symbols.put("sharp-sharp", 0xE269);
            acciNames.put(0xE269, "sharp-sharp");
            acciSymbols.put("sharp-sharp", 0xE269);
            addSmuflData(0xE269, "accidentalSharpSharp", "other-notation");

            // Parentheses and brackets get names and parents but no acciNames or acciSymbols
            // entry, so accidental lookups do not find them.
            names.put(0xE26A, "left paren");
            parents.put(0xE26A, "metronome");
            addSmuflData(0xE26A, "accidentalParensLeft", "other-notation");

            names.put(0xE26B, "right paren");
            parents.put(0xE26B, "metronome");
            addSmuflData(0xE26B, "accidentalParensRight", "other-notation");

            names.put(0xE26C, "left bracket");
            parents.put(0xE26C, "metronome");
            addSmuflData(0xE26C, "accidentalBracketLeft", "other-notation");

            names.put(0xE26D, "right bracket");
            parents.put(0xE26D, "metronome");
            addSmuflData(0xE26D, "accidentalBracketRight", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStandardAccidentals");
        }
    }

    /**
     * This method follows the pattern of the standard accidentals. The arrow glyphs 0xE270 to
     * 0xE275 each have a Musical Symbols alias (0x1D12C to 0x1D131) that goes into the forward
     * maps only.
     */
    private void initializeGouldArrowQuartertoneAccidentals() {
        try {
            // Gould-arrow quartertone accidentals
            names.put(0xE270, "flat-up");
            parents.put(0xE270, "accidental-mark");
            symbols.put("flat-up", 0xE270);
            acciNames.put(0xE270, "flat-up");
            acciSymbols.put("flat-up", 0xE270);
            addSmuflData(0xE270, "accidentalQuarterToneFlatArrowUp", "other-notation");

            names.put(0x1D12C, "flat-up");
            acciNames.put(0x1D12C, "flat-up");
            parents.put(0x1D12C, "accidental-mark");
            addSmuflData(0x1D12C, "accidentalQuarterToneFlatArrowUp", "other-notation");

            names.put(0xE271, "flat-down");
            parents.put(0xE271, "accidental-mark");
            symbols.put("flat-down", 0xE271);
            acciNames.put(0xE271, "flat-down");
            acciSymbols.put("flat-down", 0xE271);
            addSmuflData(0xE271, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");

            names.put(0x1D12D, "flat-down");
            parents.put(0x1D12D, "accidental-mark");
            acciNames.put(0x1D12D, "flat-down");
            addSmuflData(0x1D12D, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");

            names.put(0xE272, "natural-up");
            parents.put(0xE272, "accidental-mark");
            symbols.put("natural-up", 0xE272);
            acciNames.put(0xE272, "natural-up");
            acciSymbols.put("natural-up", 0xE272);
            addSmuflData(0xE272, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");

            names.put(0x1D12E, "natural-up");
            parents.put(0x1D12E, "accidental-mark");
            acciNames.put(0x1D12E, "natural-up");
            addSmuflData(0x1D12E, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");

            names.put(0xE273, "natural-down");
            parents.put(0xE273, "accidental-mark");
            symbols.put("natural-down", 0xE273);
            acciNames.put(0xE273, "natural-down");
            acciSymbols.put("natural-down", 0xE273);
            addSmuflData(0xE273, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");

            names.put(0x1D12F, "natural-down");
            parents.put(0x1D12F, "accidental-mark");
            acciNames.put(0x1D12F, "natural-down");
            addSmuflData(0x1D12F, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");

            names.put(0xE274, "sharp-up");
            parents.put(0xE274, "accidental-mark");
            symbols.put("sharp-up", 0xE274);
            acciNames.put(0xE274, "sharp-up");
            acciSymbols.put("sharp-up", 0xE274);
            addSmuflData(0xE274, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");

            names.put(0x1D130, "sharp-up");
            parents.put(0x1D130, "accidental-mark");
            acciNames.put(0x1D130, "sharp-up");
            addSmuflData(0x1D130, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");

            names.put(0xE275, "sharp-down");
            parents.put(0xE275, "accidental-mark");
            symbols.put("sharp-down", 0xE275);
            acciNames.put(0xE275, "sharp-down");
            acciSymbols.put("sharp-down", 0xE275);
            addSmuflData(0xE275, "accidentalQuarterToneSharpArrowDown", "other-notation");

            names.put(0x1D131, "sharp-down");
            parents.put(0x1D131, "accidental-mark");
            acciNames.put(0x1D131, "sharp-down");
            addSmuflData(0x1D131, "accidentalQuarterToneSharpArrowDown", "other-notation");

            // From here on there is no Unicode alias, so each of these names maps to exactly one
            // code point in every table.
            names.put(0xE276, "double-sharp-up");
            parents.put(0xE276, "accidental-mark");
            symbols.put("double-sharp-up", 0xE276);
            acciNames.put(0xE276, "double-sharp-up");
            acciSymbols.put("double-sharp-up", 0xE276);
            addSmuflData(0xE276, "accidentalFiveQuarterTonesSharpArrowUp", "other-notation");

            names.put(0xE277, "double-sharp-down");
            parents.put(0xE277, "accidental-mark");
            symbols.put("double-sharp-down", 0xE277);
            acciNames.put(0xE277, "double-sharp-down");
            acciSymbols.put("double-sharp-down", 0xE277);
            addSmuflData(0xE277, "accidentalThreeQuarterTonesSharpArrowDown", "other-notation");

            names.put(0xE278, "flat-flat-up");
            parents.put(0xE278, "accidental-mark");
            symbols.put("flat-flat-up", 0xE278);
            acciNames.put(0xE278, "flat-flat-up");
            acciSymbols.put("flat-flat-up", 0xE278);
            addSmuflData(0xE278, "accidentalThreeQuarterTonesFlatArrowUp", "other-notation");

            names.put(0xE279, "flat-flat-down");
            parents.put(0xE279, "accidental-mark");
            symbols.put("flat-flat-down", 0xE279);
            acciNames.put(0xE279, "flat-flat-down");
            acciSymbols.put("flat-flat-down", 0xE279);
            addSmuflData(0xE279, "accidentalFiveQuarterTonesFlatArrowDown", "other-notation");

            names.put(0xE27A, "arrow-up");
            parents.put(0xE27A, "accidental-mark");
            symbols.put("arrow-up", 0xE27A);
            acciNames.put(0xE27A, "arrow-up");
            acciSymbols.put("arrow-up", 0xE27A);
            addSmuflData(0xE27A, "accidentalArrowUp", "other-notation");

            names.put(0xE27B, "arrow-down");
            parents.put(0xE27B, "accidental-mark");
            symbols.put("arrow-down", 0xE27B);
            acciNames.put(0xE27B, "arrow-down");
            acciSymbols.put("arrow-down", 0xE27B);
            addSmuflData(0xE27B, "accidentalArrowDown", "other-notation");

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGouldArrowQuartertoneAccidentals");
        }
    }

    /**
     * These are all private-use code points, but two of the glyphs reuse the names of earlier
     * ones. See the entries at 0xE284 and 0xE285.
     */
    private void initializeSteinZimmermanAccidentals() {
        try {
            // Stein-Zimmerman and related quartertone accidentals
            names.put(0xE280, "quarter-flat");
            parents.put(0xE280, "accidental-mark");
            symbols.put("quarter-flat", 0xE280);
            acciNames.put(0xE280, "quarter-flat");
            acciSymbols.put("quarter-flat", 0xE280);
            addSmuflData(0xE280, "accidentalQuarterToneFlatStein", "other-notation");

            names.put(0xE281, "three-quarters-flat");
            parents.put(0xE281, "accidental-mark");
            symbols.put("three-quarters-flat", 0xE281);
            acciNames.put(0xE281, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 0xE281);
            addSmuflData(0xE281, "accidentalThreeQuarterTonesFlatZimmermann", "other-notation");

            names.put(0xE282, "quarter-sharp");
            parents.put(0xE282, "accidental-mark");
            symbols.put("quarter-sharp", 0xE282);
            acciNames.put(0xE282, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xE282);
            addSmuflData(0xE282, "accidentalQuarterToneSharpStein", "other-notation");

            names.put(0xE283, "three-quarters-sharp");
            parents.put(0xE283, "accidental-mark");
            symbols.put("three-quarters-sharp", 0xE283);
            acciNames.put(0xE283, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0xE283);
            addSmuflData(0xE283, "accidentalThreeQuarterTonesSharpStein", "other-notation");

            // 0xE284 and 0xE285 reuse the names of 0xE280 and 0xE281 but stay out of symbols and
            // acciSymbols. Resolving "quarter-flat" or "three-quarters-flat" still gives the Stein
            // glyphs; adding a put here would redirect those lookups to these glyphs.
            names.put(0xE284, "quarter-flat");
            parents.put(0xE284, "accidental-mark");
            acciNames.put(0xE284, "quarter-flat");
            addSmuflData(0xE284, "accidentalNarrowReversedFlat", "other-notation");

            names.put(0xE285, "three-quarters-flat");
            parents.put(0xE285, "accidental-mark");
            acciNames.put(0xE285, "three-quarters-flat");
            addSmuflData(0xE285, "accidentalNarrowReversedFlatAndFlat", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeSteinZimmermanAccidentals");
        }
    }

    /**
     * Every glyph here shares the generic name "other" in acciNames and is kept out of names,
     * parents, symbols and acciSymbols. A reverse entry keyed on "other" could hold only one code
     * point, so each later put would be ignored.
     */
    private void initializeExtendedSteinZimmermanAccidentals() {
        try {
            // Extended Stein-Zimmerman accidentals
            acciNames.put(0xE290, "other");
            addSmuflData(0xE290, "accidentalReversedFlatArrowUp", "other-notation");

            acciNames.put(0xE291, "other");
            addSmuflData(0xE291, "accidentalReversedFlatArrowDown", "other-notation");

            acciNames.put(0xE292, "other");
            addSmuflData(0xE292, "accidentalFilledReversedFlatArrowUp", "other-notation");

            acciNames.put(0xE293, "other");
            addSmuflData(0xE293, "accidentalFilledReversedFlatArrowDown", "other-notation");

            acciNames.put(0xE294, "other");
            addSmuflData(0xE294, "accidentalReversedFlatAndFlatArrowUp", "other-notation");

            acciNames.put(0xE295, "other");
            addSmuflData(0xE295, "accidentalReversedFlatAndFlatArrowDown", "other-notation");

            acciNames.put(0xE296, "other");
            addSmuflData(0xE296, "accidentalFilledReversedFlatAndFlat", "other-notation");

            acciNames.put(0xE297, "other");
            addSmuflData(0xE297, "accidentalFilledReversedFlatAndFlatArrowUp", "other-notation");

            acciNames.put(0xE298, "other");
            addSmuflData(0xE298, "accidentalFilledReversedFlatAndFlatArrowDown", "other-notation");

            acciNames.put(0xE299, "other");
            addSmuflData(0xE299, "accidentalHalfSharpArrowUp", "other-notation");

            acciNames.put(0xE29A, "other");
            addSmuflData(0xE29A, "accidentalHalfSharpArrowDown", "other-notation");

            acciNames.put(0xE29B, "other");
            addSmuflData(0xE29B, "accidentalOneAndAHalfSharpsArrowUp", "other-notation");

            acciNames.put(0xE29C, "other");
            addSmuflData(0xE29C, "accidentalOneAndAHalfSharpsArrowDown", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeExtendedSteinZimmermanAccidentals");
        }
    }

    /**
     * Registered the same way as the extended Stein-Zimmerman set: acciNames as "other" plus the
     * SMuFL name, with no reverse entry.
     */
    private void initializeSimsAccidentals() {
        try {
            // Sims accidentals
            acciNames.put(0xE2A0, "other");
            addSmuflData(0xE2A0, "accidentalSims12Down", "other-notation");

            acciNames.put(0xE2A1, "other");
            addSmuflData(0xE2A1, "accidentalSims6Down", "other-notation");

            acciNames.put(0xE2A2, "other");
            addSmuflData(0xE2A2, "accidentalSims4Down", "other-notation");

            acciNames.put(0xE2A3, "other");
            addSmuflData(0xE2A3, "accidentalSims12Up", "other-notation");

            acciNames.put(0xE2A4, "other");
            addSmuflData(0xE2A4, "accidentalSims6Up", "other-notation");

            acciNames.put(0xE2A5, "other");
            addSmuflData(0xE2A5, "accidentalSims4Up", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeSimsAccidentals");
        }
    }

    /**
     * Registered the same way as the extended Stein-Zimmerman set: acciNames as "other" plus the
     * SMuFL name, with no reverse entry. A lookup from "other" back to one of these code points is
     * therefore not available.
     */
    private void initializeJohnstonAccidentals() {
        try {
            // Johnston accidentals
            acciNames.put(0xE2B0, "other");
            addSmuflData(0xE2B0, "accidentalJohnstonPlus", "other-notation");

            acciNames.put(0xE2B1, "other");
            addSmuflData(0xE2B1, "accidentalJohnstonMinus", "other-notation");

            acciNames.put(0xE2B2, "other");
            addSmuflData(0xE2B2, "accidentalJohnstonEl", "other-notation");

            acciNames.put(0xE2B3, "other");
            addSmuflData(0xE2B3, "accidentalJohnstonSeven", "other-notation");

            acciNames.put(0xE2B4, "other");
            addSmuflData(0xE2B4, "accidentalJohnstonUp", "other-notation");

            acciNames.put(0xE2B5, "other");
            addSmuflData(0xE2B5, "accidentalJohnstonDown", "other-notation");

            acciNames.put(0xE2B6, "other");
            addSmuflData(0xE2B6, "accidentalJohnston13", "other-notation");

            acciNames.put(0xE2B7, "other");
            addSmuflData(0xE2B7, "accidentalJohnston31", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeJohnstonAccidentals");
        }
    }

/**
 * Holds the private initializers that register extended accidental glyphs
 * (Helmholtz-Ellis, Sagittal and Athenian variants) by filling the name, parent and
 * accidental-name maps and adding their SMuFL data.
 */

    /**
     * Registers U+E2C0 through U+E2FB in one unbroken run. Every glyph gets an acciNames entry and
     * SmuflData in the "other-notation" category. Only the first ten, the one-arrow accidentals,
     * also get names and parents entries.
     */
    private void initializeExtendedHelmholtzEllisAccidentals() {
        try {
            names.put(Character.codePointAt("\uE2C0", 0), "flat-flat-down");
            parents.put(Character.codePointAt("\uE2C0", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C0", 0), "flat-flat-down");
            addSmuflData(Character.codePointAt("\uE2C0", 0), "accidentalDoubleFlatOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C1", 0), "flat-down");
            parents.put(Character.codePointAt("\uE2C1", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C1", 0), "flat-down");
            addSmuflData(Character.codePointAt("\uE2C1", 0), "accidentalFlatOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C2", 0), "natural-down");
            parents.put(Character.codePointAt("\uE2C2", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C2", 0), "natural-down");
            addSmuflData(Character.codePointAt("\uE2C2", 0), "accidentalNaturalOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C3", 0), "sharp-down");
            parents.put(Character.codePointAt("\uE2C3", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C3", 0), "sharp-down");
            addSmuflData(Character.codePointAt("\uE2C3", 0), "accidentalSharpOneArrowDown", "other-notation");
            names.put(Character.codePointAt("\uE2C4", 0), "double-sharp-down");
            parents.put(Character.codePointAt("\uE2C4", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C4", 0), "double-sharp-down");
            addSmuflData(Character.codePointAt("\uE2C4", 0), "accidentalDoubleSharpOneArrowDown", "other-notation");
            // This block repeats the five-step order of U+E2C0 to U+E2C4, now with one arrow up.
            // Each up glyph sits exactly 5 above its down partner: 0xE2C0 + 5 = 0xE2C5 pairs the
            // double-flat forms.
            names.put(Character.codePointAt("\uE2C5", 0), "flat-flat-up");
            parents.put(Character.codePointAt("\uE2C5", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C5", 0), "flat-flat-up");
            addSmuflData(Character.codePointAt("\uE2C5", 0), "accidentalDoubleFlatOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C6", 0), "flat-up");
            parents.put(Character.codePointAt("\uE2C6", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C6", 0), "flat-up");
            addSmuflData(Character.codePointAt("\uE2C6", 0), "accidentalFlatOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C7", 0), "natural-up");
            parents.put(Character.codePointAt("\uE2C7", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C7", 0), "natural-up");
            addSmuflData(Character.codePointAt("\uE2C7", 0), "accidentalNaturalOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C8", 0), "sharp-up");
            parents.put(Character.codePointAt("\uE2C8", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C8", 0), "sharp-up");
            addSmuflData(Character.codePointAt("\uE2C8", 0), "accidentalSharpOneArrowUp", "other-notation");
            names.put(Character.codePointAt("\uE2C9", 0), "double-sharp-up");
            parents.put(Character.codePointAt("\uE2C9", 0), "accidental-mark");
            acciNames.put(Character.codePointAt("\uE2C9", 0), "double-sharp-up");
            addSmuflData(Character.codePointAt("\uE2C9", 0), "accidentalDoubleSharpOneArrowUp", "other-notation");
            // From here to the end of the method, glyphs get no names or parents entry. They all
            // share the catch-all acciNames value "other", so acciNames does not tell them apart;
            // only the glyph name passed to addSmuflData differs. The two-arrow forms at U+E2CA to
            // U+E2D3 and the three-arrow forms at U+E2D4 to U+E2DD repeat the five-step
            // down-then-up order of the one-arrow block.
            acciNames.put(Character.codePointAt("\uE2CA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CA", 0), "accidentalDoubleFlatTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CB", 0), "accidentalFlatTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CC", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CC", 0), "accidentalNaturalTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CD", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CD", 0), "accidentalSharpTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CE", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CE", 0), "accidentalDoubleSharpTwoArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2CF", 0), "other");
            addSmuflData(Character.codePointAt("\uE2CF", 0), "accidentalDoubleFlatTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D0", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D0", 0), "accidentalFlatTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D1", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D1", 0), "accidentalNaturalTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D2", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D2", 0), "accidentalSharpTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D3", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D3", 0), "accidentalDoubleSharpTwoArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D4", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D4", 0), "accidentalDoubleFlatThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D5", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D5", 0), "accidentalFlatThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D6", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D6", 0), "accidentalNaturalThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D7", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D7", 0), "accidentalSharpThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D8", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D8", 0), "accidentalDoubleSharpThreeArrowsDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE2D9", 0), "other");
            addSmuflData(Character.codePointAt("\uE2D9", 0), "accidentalDoubleFlatThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DA", 0), "accidentalFlatThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DB", 0), "accidentalNaturalThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DC", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DC", 0), "accidentalSharpThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DD", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DD", 0), "accidentalDoubleSharpThreeArrowsUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DE", 0), "other");
            // From U+E2DE to U+E2ED the glyphs come in Lower/Raise pairs, with Lower on the even
            // code point and Raise on the following odd one.
            addSmuflData(Character.codePointAt("\uE2DE", 0), "accidentalLowerOneSeptimalComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2DF", 0), "other");
            addSmuflData(Character.codePointAt("\uE2DF", 0), "accidentalRaiseOneSeptimalComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E0", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E0", 0), "accidentalLowerTwoSeptimalCommas", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E1", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E1", 0), "accidentalRaiseTwoSeptimalCommas", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E2", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E2", 0), "accidentalLowerOneUndecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E3", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E3", 0), "accidentalRaiseOneUndecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E4", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E4", 0), "accidentalLowerOneTridecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E5", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E5", 0), "accidentalRaiseOneTridecimalQuartertone", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E6", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E6", 0), "accidentalCombiningLower17Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E7", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E7", 0), "accidentalCombiningRaise17Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E8", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E8", 0), "accidentalCombiningLower19Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2E9", 0), "other");
            addSmuflData(Character.codePointAt("\uE2E9", 0), "accidentalCombiningRaise19Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EA", 0), "accidentalCombiningLower23Limit29LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EB", 0), "accidentalCombiningRaise23Limit29LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EC", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EC", 0), "accidentalCombiningLower31Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2ED", 0), "other");
            addSmuflData(Character.codePointAt("\uE2ED", 0), "accidentalCombiningRaise31Schisma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EE", 0), "other");
            // The brace pair at U+E2EE and U+E2EF is registered exactly like the accidentals
            // around it, with "other" and the same category.
            addSmuflData(Character.codePointAt("\uE2EE", 0), "accidentalCombiningOpenCurlyBrace", "other-notation");
            acciNames.put(Character.codePointAt("\uE2EF", 0), "other");
            addSmuflData(Character.codePointAt("\uE2EF", 0), "accidentalCombiningCloseCurlyBrace", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F0", 0), "other");
            // U+E2F0 to U+E2F4 follow the double flat, flat, natural, sharp, double sharp order.
            // The quarter-tone pair follows at U+E2F5 and U+E2F6, with flat before sharp.
            addSmuflData(Character.codePointAt("\uE2F0", 0), "accidentalDoubleFlatEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F1", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F1", 0), "accidentalFlatEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F2", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F2", 0), "accidentalNaturalEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F3", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F3", 0), "accidentalSharpEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F4", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F4", 0), "accidentalDoubleSharpEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F5", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F5", 0), "accidentalQuarterFlatEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F6", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F6", 0), "accidentalQuarterSharpEqualTempered", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F7", 0), "other");
            // This Lower/Raise pair puts the lower glyph on the odd code point, U+E2F7, and the
            // raise glyph on U+E2F8. The even-lower rule of the earlier comma and schisma run does
            // not carry over here.
            addSmuflData(Character.codePointAt("\uE2F7", 0), "accidentalCombiningLower53LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F8", 0), "other");
            addSmuflData(Character.codePointAt("\uE2F8", 0), "accidentalCombiningRaise53LimitComma", "other-notation");
            acciNames.put(Character.codePointAt("\uE2F9", 0), "other");
            // The three enharmonic glyphs at U+E2F9 to U+E2FB end the run. U+E2FB is the last code
            // point this method registers.
            addSmuflData(Character.codePointAt("\uE2F9", 0), "accidentalEnharmonicTilde", "other-notation");
            acciNames.put(Character.codePointAt("\uE2FA", 0), "other");
            addSmuflData(Character.codePointAt("\uE2FA", 0), "accidentalEnharmonicAlmostEqualTo", "other-notation");
            acciNames.put(Character.codePointAt("\uE2FB", 0), "other");
            addSmuflData(Character.codePointAt("\uE2FB", 0), "accidentalEnharmonicEquals", "other-notation");
        } catch (Exception ex) {
            // Any exception from a put or from addSmuflData stops the method at that glyph and is
            // rethrown wrapped, with the method name as context. Entries already put for earlier
            // glyphs stay in the maps because nothing here removes them, so a failure leaves this
            // range partly registered.
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeExtendedHelmholtzEllisAccidentals");
        }
    }

    /**
     * Registers U+E300 to U+E30F as eight pairs, Up on the even code point and Down on the next
     * odd one. Every glyph gets only an acciNames "other" entry and SmuflData in "other-notation";
     * names and parents are left unchanged.
     */
    private void initializeSpartanSagittalSingleShaftAccidentals() {
        try {
            acciNames.put(Character.codePointAt("\uE300", 0), "other");
            addSmuflData(Character.codePointAt("\uE300", 0), "accSagittal5v7KleismaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE301", 0), "other");
            addSmuflData(Character.codePointAt("\uE301", 0), "accSagittal5v7KleismaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE302", 0), "other");
            addSmuflData(Character.codePointAt("\uE302", 0), "accSagittal5CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE303", 0), "other");
            addSmuflData(Character.codePointAt("\uE303", 0), "accSagittal5CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE304", 0), "other");
            addSmuflData(Character.codePointAt("\uE304", 0), "accSagittal7CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE305", 0), "other");
            addSmuflData(Character.codePointAt("\uE305", 0), "accSagittal7CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE306", 0), "other");
            addSmuflData(Character.codePointAt("\uE306", 0), "accSagittal25SmallDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE307", 0), "other");
            addSmuflData(Character.codePointAt("\uE307", 0), "accSagittal25SmallDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE308", 0), "other");
            addSmuflData(Character.codePointAt("\uE308", 0), "accSagittal35MediumDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE309", 0), "other");
            addSmuflData(Character.codePointAt("\uE309", 0), "accSagittal35MediumDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE30A", 0), "other");
            addSmuflData(Character.codePointAt("\uE30A", 0), "accSagittal11MediumDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE30B", 0), "other");
            addSmuflData(Character.codePointAt("\uE30B", 0), "accSagittal11MediumDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE30C", 0), "other");
            addSmuflData(Character.codePointAt("\uE30C", 0), "accSagittal11LargeDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE30D", 0), "other");
            addSmuflData(Character.codePointAt("\uE30D", 0), "accSagittal11LargeDiesisDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE30E", 0), "other");
            addSmuflData(Character.codePointAt("\uE30E", 0), "accSagittal35LargeDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE30F", 0), "other");
            addSmuflData(Character.codePointAt("\uE30F", 0), "accSagittal35LargeDiesisDown", "other-notation");
        } catch (Exception ex) {
            // As in the other initializers, the wrapped exception names this method, and glyphs
            // put before the failure stay registered.
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeSpartanSagittalSingleShaftAccidentals");
        }
    }

    /**
     * Registers U+E310 to U+E335, apart from the two code points skipped below. All go in as
     * "other" in acciNames with SmuflData in "other-notation". Throughout, a sharp form sits on an
     * even code point and its flat counterpart on the next odd one.
     */
    private void initializeSpartanSagittalMultiShaftAccidentals() {
        try {
            // Up to U+E317 each sharp carries Down and its flat partner carries Up. The plain
            // sharp and flat at U+E318 and U+E319 close this run without a direction suffix.
            acciNames.put(Character.codePointAt("\uE310", 0), "other");
            addSmuflData(Character.codePointAt("\uE310", 0), "accSagittalSharp25SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE311", 0), "other");
            addSmuflData(Character.codePointAt("\uE311", 0), "accSagittalFlat25SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE312", 0), "other");
            addSmuflData(Character.codePointAt("\uE312", 0), "accSagittalSharp7CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE313", 0), "other");
            addSmuflData(Character.codePointAt("\uE313", 0), "accSagittalFlat7CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE314", 0), "other");
            addSmuflData(Character.codePointAt("\uE314", 0), "accSagittalSharp5CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE315", 0), "other");
            addSmuflData(Character.codePointAt("\uE315", 0), "accSagittalFlat5CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE316", 0), "other");
            addSmuflData(Character.codePointAt("\uE316", 0), "accSagittalSharp5v7kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE317", 0), "other");
            addSmuflData(Character.codePointAt("\uE317", 0), "accSagittalFlat5v7kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE318", 0), "other");
            addSmuflData(Character.codePointAt("\uE318", 0), "accSagittalSharp", "other-notation");
            acciNames.put(Character.codePointAt("\uE319", 0), "other");
            addSmuflData(Character.codePointAt("\uE319", 0), "accSagittalFlat", "other-notation");
            // U+E31A and U+E31B are skipped. The run jumps from U+E319 straight to U+E31C, so
            // neither code point gets an acciNames entry or SmuflData from this method. From here
            // to U+E32B the direction suffixes swap: sharps carry Up and their flat partners carry
            // Down. The first four shaft types come back in reverse order of the Down run above.
            // For example, U+E31C uses 5v7k, which closed that run at U+E316 and U+E317, and
            // U+E322 uses 25S, which opened it at U+E310.
            acciNames.put(Character.codePointAt("\uE31C", 0), "other");
            addSmuflData(Character.codePointAt("\uE31C", 0), "accSagittalSharp5v7kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE31D", 0), "other");
            addSmuflData(Character.codePointAt("\uE31D", 0), "accSagittalFlat5v7kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE31E", 0), "other");
            addSmuflData(Character.codePointAt("\uE31E", 0), "accSagittalSharp5CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE31F", 0), "other");
            addSmuflData(Character.codePointAt("\uE31F", 0), "accSagittalFlat5CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE320", 0), "other");
            addSmuflData(Character.codePointAt("\uE320", 0), "accSagittalSharp7CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE321", 0), "other");
            addSmuflData(Character.codePointAt("\uE321", 0), "accSagittalFlat7CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE322", 0), "other");
            addSmuflData(Character.codePointAt("\uE322", 0), "accSagittalSharp25SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE323", 0), "other");
            addSmuflData(Character.codePointAt("\uE323", 0), "accSagittalFlat25SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE324", 0), "other");
            addSmuflData(Character.codePointAt("\uE324", 0), "accSagittalSharp35MUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE325", 0), "other");
            addSmuflData(Character.codePointAt("\uE325", 0), "accSagittalFlat35MDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE326", 0), "other");
            addSmuflData(Character.codePointAt("\uE326", 0), "accSagittalSharp11MUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE327", 0), "other");
            addSmuflData(Character.codePointAt("\uE327", 0), "accSagittalFlat11MDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE328", 0), "other");
            addSmuflData(Character.codePointAt("\uE328", 0), "accSagittalSharp11LUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE329", 0), "other");
            addSmuflData(Character.codePointAt("\uE329", 0), "accSagittalFlat11LDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE32A", 0), "other");
            addSmuflData(Character.codePointAt("\uE32A", 0), "accSagittalSharp35LUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE32B", 0), "other");
            addSmuflData(Character.codePointAt("\uE32B", 0), "accSagittalFlat35LDown", "other-notation");
            // The double forms at U+E32C to U+E335 return to sharp Down / flat Up and reuse the
            // shaft order of the first run. The plain double sharp and double flat come last.
            acciNames.put(Character.codePointAt("\uE32C", 0), "other");
            addSmuflData(Character.codePointAt("\uE32C", 0), "accSagittalDoubleSharp25SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE32D", 0), "other");
            addSmuflData(Character.codePointAt("\uE32D", 0), "accSagittalDoubleFlat25SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE32E", 0), "other");
            addSmuflData(Character.codePointAt("\uE32E", 0), "accSagittalDoubleSharp7CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE32F", 0), "other");
            addSmuflData(Character.codePointAt("\uE32F", 0), "accSagittalDoubleFlat7CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE330", 0), "other");
            addSmuflData(Character.codePointAt("\uE330", 0), "accSagittalDoubleSharp5CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE331", 0), "other");
            addSmuflData(Character.codePointAt("\uE331", 0), "accSagittalDoubleFlat5CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE332", 0), "other");
            addSmuflData(Character.codePointAt("\uE332", 0), "accSagittalDoubleSharp5v7kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE333", 0), "other");
            addSmuflData(Character.codePointAt("\uE333", 0), "accSagittalDoubleFlat5v7kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE334", 0), "other");
            addSmuflData(Character.codePointAt("\uE334", 0), "accSagittalDoubleSharp", "other-notation");
            acciNames.put(Character.codePointAt("\uE335", 0), "other");
            addSmuflData(Character.codePointAt("\uE335", 0), "accSagittalDoubleFlat", "other-notation");
        } catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeSpartanSagittalMultiShaftAccidentals");
        }
    }

    /**
     * Registers U+E340 to U+E367 with no gaps, all as "other" in acciNames with SmuflData in
     * "other-notation". names and parents are not touched. The range falls into four runs of ten:
     * Up/Down pairs with Up on the even code point, then sharp Down / flat Up, then sharp Up /
     * flat Down, then double sharp Down / double flat Up.
     */
    private void initializeAthenianSagittalExtensionAccidentals() {
        try {
            acciNames.put(Character.codePointAt("\uE340", 0), "other");
            addSmuflData(Character.codePointAt("\uE340", 0), "accSagittal7v11KleismaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE341", 0), "other");
            addSmuflData(Character.codePointAt("\uE341", 0), "accSagittal7v11KleismaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE342", 0), "other");
            addSmuflData(Character.codePointAt("\uE342", 0), "accSagittal17CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE343", 0), "other");
            addSmuflData(Character.codePointAt("\uE343", 0), "accSagittal17CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE344", 0), "other");
            addSmuflData(Character.codePointAt("\uE344", 0), "accSagittal55CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE345", 0), "other");
            addSmuflData(Character.codePointAt("\uE345", 0), "accSagittal55CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE346", 0), "other");
            addSmuflData(Character.codePointAt("\uE346", 0), "accSagittal7v11CommaUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE347", 0), "other");
            addSmuflData(Character.codePointAt("\uE347", 0), "accSagittal7v11CommaDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE348", 0), "other");
            addSmuflData(Character.codePointAt("\uE348", 0), "accSagittal5v11SmallDiesisUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE349", 0), "other");
            addSmuflData(Character.codePointAt("\uE349", 0), "accSagittal5v11SmallDiesisDown", "other-notation");
            // Every sharp in this run carries Down and the flat at the next odd code point carries
            // Up.
            acciNames.put(Character.codePointAt("\uE34A", 0), "other");
            addSmuflData(Character.codePointAt("\uE34A", 0), "accSagittalSharp5v11SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE34B", 0), "other");
            addSmuflData(Character.codePointAt("\uE34B", 0), "accSagittalFlat5v11SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE34C", 0), "other");
            addSmuflData(Character.codePointAt("\uE34C", 0), "accSagittalSharp7v11CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE34D", 0), "other");
            addSmuflData(Character.codePointAt("\uE34D", 0), "accSagittalFlat7v11CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE34E", 0), "other");
            addSmuflData(Character.codePointAt("\uE34E", 0), "accSagittalSharp55CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE34F", 0), "other");
            addSmuflData(Character.codePointAt("\uE34F", 0), "accSagittalFlat55CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE350", 0), "other");
            addSmuflData(Character.codePointAt("\uE350", 0), "accSagittalSharp17CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE351", 0), "other");
            addSmuflData(Character.codePointAt("\uE351", 0), "accSagittalFlat17CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE352", 0), "other");
            addSmuflData(Character.codePointAt("\uE352", 0), "accSagittalSharp7v11kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE353", 0), "other");
            addSmuflData(Character.codePointAt("\uE353", 0), "accSagittalFlat7v11kUp", "other-notation");
            // The second sharp/flat run lists the same five shaft types as the run from U+E34A, in
            // reverse order. For example, U+E34A (5v11S Down) is mirrored by U+E35C (5v11S Up),
            // and U+E352 (7v11k Down) by U+E354 (7v11k Up).
            acciNames.put(Character.codePointAt("\uE354", 0), "other");
            addSmuflData(Character.codePointAt("\uE354", 0), "accSagittalSharp7v11kUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE355", 0), "other");
            addSmuflData(Character.codePointAt("\uE355", 0), "accSagittalFlat7v11kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE356", 0), "other");
            addSmuflData(Character.codePointAt("\uE356", 0), "accSagittalSharp17CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE357", 0), "other");
            addSmuflData(Character.codePointAt("\uE357", 0), "accSagittalFlat17CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE358", 0), "other");
            addSmuflData(Character.codePointAt("\uE358", 0), "accSagittalSharp55CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE359", 0), "other");
            addSmuflData(Character.codePointAt("\uE359", 0), "accSagittalFlat55CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE35A", 0), "other");
            addSmuflData(Character.codePointAt("\uE35A", 0), "accSagittalSharp7v11CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE35B", 0), "other");
            addSmuflData(Character.codePointAt("\uE35B", 0), "accSagittalFlat7v11CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE35C", 0), "other");
            addSmuflData(Character.codePointAt("\uE35C", 0), "accSagittalSharp5v11SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE35D", 0), "other");
            addSmuflData(Character.codePointAt("\uE35D", 0), "accSagittalFlat5v11SDown", "other-notation");
            // The double forms reuse the shaft order of the first sharp/flat run, starting with
            // 5v11S and ending with 7v11k.
            acciNames.put(Character.codePointAt("\uE35E", 0), "other");
            addSmuflData(Character.codePointAt("\uE35E", 0), "accSagittalDoubleSharp5v11SDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE35F", 0), "other");
            addSmuflData(Character.codePointAt("\uE35F", 0), "accSagittalDoubleFlat5v11SUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE360", 0), "other");
            addSmuflData(Character.codePointAt("\uE360", 0), "accSagittalDoubleSharp7v11CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE361", 0), "other");
            addSmuflData(Character.codePointAt("\uE361", 0), "accSagittalDoubleFlat7v11CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE362", 0), "other");
            addSmuflData(Character.codePointAt("\uE362", 0), "accSagittalDoubleSharp55CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE363", 0), "other");
            addSmuflData(Character.codePointAt("\uE363", 0), "accSagittalDoubleFlat55CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE364", 0), "other");
            addSmuflData(Character.codePointAt("\uE364", 0), "accSagittalDoubleSharp17CDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE365", 0), "other");
            addSmuflData(Character.codePointAt("\uE365", 0), "accSagittalDoubleFlat17CUp", "other-notation");
            acciNames.put(Character.codePointAt("\uE366", 0), "other");
            addSmuflData(Character.codePointAt("\uE366", 0), "accSagittalDoubleSharp7v11kDown", "other-notation");
            acciNames.put(Character.codePointAt("\uE367", 0), "other");
            addSmuflData(Character.codePointAt("\uE367", 0), "accSagittalDoubleFlat7v11kUp", "other-notation");
        } catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeAthenianSagittalExtensionAccidentals");
        }
    }

/**
 * Each private initializer below registers one block of Sagittal accidentals. Every code point
 * goes into acciNames under the category "other", and into the SMuFL data with its glyph name and
 * the group "other-notation". All keys lie in the Unicode Private Use Area, where SMuFL places its
 * glyphs.
 */

	/**
	 * Covers 0xe370 through 0xe387, 24 code points with no gaps: 6 plain, 12 in the f1 group and 6
	 * in the f2 group.
	 */
	private void initializeTrojanSagittalExtensionAccidentals() {
		try {

			// Plain entries come in adjacent pairs, with Up on the even code point and Down on the
			// odd one, e.g. 0xe370 Up and 0xe371 Down.
			acciNames.put(0xe370, "other"); addSmuflData(0xe370, "accSagittal23CommaUp", "other-notation");
			acciNames.put(0xe371, "other"); addSmuflData(0xe371, "accSagittal23CommaDown", "other-notation");
			acciNames.put(0xe372, "other"); addSmuflData(0xe372, "accSagittal5v19CommaUp", "other-notation");
			acciNames.put(0xe373, "other"); addSmuflData(0xe373, "accSagittal5v19CommaDown", "other-notation");
			acciNames.put(0xe374, "other"); addSmuflData(0xe374, "accSagittal5v23SmallDiesisUp", "other-notation");
			acciNames.put(0xe375, "other"); addSmuflData(0xe375, "accSagittal5v23SmallDiesisDown", "other-notation");

			// 				f1
			acciNames.put(0xe376, "other"); addSmuflData(0xe376, "accSagittalSharp5v23SDown", "other-notation");
			// In the f1 and f2 groups, the even code point holds the sharp and the odd one holds
			// the flat with the arrow reversed. Here 0xe376 SharpDown pairs with 0xe377 FlatUp.
			acciNames.put(0xe377, "other"); addSmuflData(0xe377, "accSagittalFlat5v23SUp", "other-notation");
			acciNames.put(0xe378, "other"); addSmuflData(0xe378, "accSagittalSharp5v19CDown", "other-notation");
			acciNames.put(0xe379, "other"); addSmuflData(0xe379, "accSagittalFlat5v19CUp", "other-notation");
			acciNames.put(0xe37a, "other"); addSmuflData(0xe37a, "accSagittalSharp23CDown", "other-notation");
			acciNames.put(0xe37b, "other"); addSmuflData(0xe37b, "accSagittalFlat23CUp", "other-notation");
			acciNames.put(0xe37c, "other"); addSmuflData(0xe37c, "accSagittalSharp23CUp", "other-notation");
			acciNames.put(0xe37d, "other"); addSmuflData(0xe37d, "accSagittalFlat23CDown", "other-notation");
			acciNames.put(0xe37e, "other"); addSmuflData(0xe37e, "accSagittalSharp5v19CUp", "other-notation");
			acciNames.put(0xe37f, "other"); addSmuflData(0xe37f, "accSagittalFlat5v19CDown", "other-notation");
			acciNames.put(0xe380, "other"); addSmuflData(0xe380, "accSagittalSharp5v23SUp", "other-notation");
			acciNames.put(0xe381, "other"); addSmuflData(0xe381, "accSagittalFlat5v23SDown", "other-notation");

			// 				f2
			acciNames.put(0xe382, "other"); addSmuflData(0xe382, "accSagittalDoubleSharp5v23SDown", "other-notation");
			// The f2 group repeats only the first three f1 pairs as double sharps and flats,
			// 0xe382 through 0xe387.
			acciNames.put(0xe383, "other"); addSmuflData(0xe383, "accSagittalDoubleFlat5v23SUp", "other-notation");
			acciNames.put(0xe384, "other"); addSmuflData(0xe384, "accSagittalDoubleSharp5v19CDown", "other-notation");
			acciNames.put(0xe385, "other"); addSmuflData(0xe385, "accSagittalDoubleFlat5v19CUp", "other-notation");
			acciNames.put(0xe386, "other"); addSmuflData(0xe386, "accSagittalDoubleSharp23CDown", "other-notation");
			acciNames.put(0xe387, "other"); addSmuflData(0xe387, "accSagittalDoubleFlat23CUp", "other-notation");

		} catch (Exception ex) {
			// Any exception from either call, checked or unchecked, is rethrown as a
			// FinaleFontRuntimeException tagged with the method name. Entries added before the
			// failing line stay registered. Because put runs before addSmuflData on each line, a
			// failure in addSmuflData leaves that code point in acciNames without its SMuFL data.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeTrojanSagittalExtensionAccidentals");
		}
	}

	/**
	 * Covers 0xe390 through 0xe3ad, 30 code points in Up/Down pairs with Up on the even code
	 * point.
	 */
	private void initializePrometheanSagittalExtensionSingleShaftAccidentals() {
		try {

			acciNames.put(0xe390, "other"); addSmuflData(0xe390, "accSagittal19SchismaUp", "other-notation");
			acciNames.put(0xe391, "other"); addSmuflData(0xe391, "accSagittal19SchismaDown", "other-notation");
			acciNames.put(0xe392, "other"); addSmuflData(0xe392, "accSagittal17KleismaUp", "other-notation");
			acciNames.put(0xe393, "other"); addSmuflData(0xe393, "accSagittal17KleismaDown", "other-notation");
			acciNames.put(0xe394, "other"); addSmuflData(0xe394, "accSagittal143CommaUp", "other-notation");
			acciNames.put(0xe395, "other"); addSmuflData(0xe395, "accSagittal143CommaDown", "other-notation");
			acciNames.put(0xe396, "other"); addSmuflData(0xe396, "accSagittal11v49CommaUp", "other-notation");
			acciNames.put(0xe397, "other"); addSmuflData(0xe397, "accSagittal11v49CommaDown", "other-notation");
			acciNames.put(0xe398, "other"); addSmuflData(0xe398, "accSagittal19CommaUp", "other-notation");
			acciNames.put(0xe399, "other"); addSmuflData(0xe399, "accSagittal19CommaDown", "other-notation");
			acciNames.put(0xe39a, "other"); addSmuflData(0xe39a, "accSagittal7v19CommaUp", "other-notation");
			acciNames.put(0xe39b, "other"); addSmuflData(0xe39b, "accSagittal7v19CommaDown", "other-notation");
			acciNames.put(0xe39c, "other"); addSmuflData(0xe39c, "accSagittal49SmallDiesisUp", "other-notation");
			acciNames.put(0xe39d, "other"); addSmuflData(0xe39d, "accSagittal49SmallDiesisDown", "other-notation");
			acciNames.put(0xe39e, "other"); addSmuflData(0xe39e, "accSagittal23SmallDiesisUp", "other-notation");
			acciNames.put(0xe39f, "other"); addSmuflData(0xe39f, "accSagittal23SmallDiesisDown", "other-notation");
			acciNames.put(0xe3a0, "other"); addSmuflData(0xe3a0, "accSagittal5v13MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a1, "other"); addSmuflData(0xe3a1, "accSagittal5v13MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a2, "other"); addSmuflData(0xe3a2, "accSagittal11v19MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a3, "other"); addSmuflData(0xe3a3, "accSagittal11v19MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a4, "other"); addSmuflData(0xe3a4, "accSagittal49MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a5, "other"); addSmuflData(0xe3a5, "accSagittal49MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a6, "other"); addSmuflData(0xe3a6, "accSagittal5v49MediumDiesisUp", "other-notation");
			acciNames.put(0xe3a7, "other"); addSmuflData(0xe3a7, "accSagittal5v49MediumDiesisDown", "other-notation");
			acciNames.put(0xe3a8, "other"); addSmuflData(0xe3a8, "accSagittal49LargeDiesisUp", "other-notation");
			acciNames.put(0xe3a9, "other"); addSmuflData(0xe3a9, "accSagittal49LargeDiesisDown", "other-notation");
			acciNames.put(0xe3aa, "other"); addSmuflData(0xe3aa, "accSagittal11v19LargeDiesisUp", "other-notation");
			acciNames.put(0xe3ab, "other"); addSmuflData(0xe3ab, "accSagittal11v19LargeDiesisDown", "other-notation");
			acciNames.put(0xe3ac, "other"); addSmuflData(0xe3ac, "accSagittal5v13LargeDiesisUp", "other-notation");
			acciNames.put(0xe3ad, "other"); addSmuflData(0xe3ad, "accSagittal5v13LargeDiesisDown", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex,
					"SmuflFont initializePrometheanSagittalExtensionSingleShaftAccidentals");
		}
	}

	/**
	 * Two runs. f1 spans 0xe3b0 through 0xe3dd (46 code points) and f2 spans 0xe3e0 through 0xe3ef
	 * (16), so 0xe3de and 0xe3df receive no entry. Both runs keep the sharp on the even code point
	 * and the flat on the odd one.
	 */
	private void initializePrometheanSagittalExtensionMultiShaftAccidentals() {
		try {

			// 				f1
			acciNames.put(0xe3b0, "other"); addSmuflData(0xe3b0, "accSagittalSharp23SDown", "other-notation");
			acciNames.put(0xe3b1, "other"); addSmuflData(0xe3b1, "accSagittalFlat23Up", "other-notation");
			acciNames.put(0xe3b2, "other"); addSmuflData(0xe3b2, "accSagittalSharp49SDown", "other-notation");
			acciNames.put(0xe3b3, "other"); addSmuflData(0xe3b3, "accSagittalFlat49SUp", "other-notation");
			acciNames.put(0xe3b4, "other"); addSmuflData(0xe3b4, "accSagittalSharp7v19CDown", "other-notation");
			acciNames.put(0xe3b5, "other"); addSmuflData(0xe3b5, "accSagittalFlat7v19CUp", "other-notation");
			acciNames.put(0xe3b6, "other"); addSmuflData(0xe3b6, "accSagittalSharp19CDown", "other-notation");
			acciNames.put(0xe3b7, "other"); addSmuflData(0xe3b7, "accSagittalFlat19CUp", "other-notation");
			acciNames.put(0xe3b8, "other"); addSmuflData(0xe3b8, "accSagittalSharp11v49CDown", "other-notation");
			acciNames.put(0xe3b9, "other"); addSmuflData(0xe3b9, "accSagittalFlat11v49CUp", "other-notation");
			acciNames.put(0xe3ba, "other"); addSmuflData(0xe3ba, "accSagittalSharp143CDown", "other-notation");
			acciNames.put(0xe3bb, "other"); addSmuflData(0xe3bb, "accSagittalFlat143CUp", "other-notation");
			acciNames.put(0xe3bc, "other"); addSmuflData(0xe3bc, "accSagittalSharp17kDown", "other-notation");
			acciNames.put(0xe3bd, "other"); addSmuflData(0xe3bd, "accSagittalFlat17kUp", "other-notation");
			acciNames.put(0xe3be, "other"); addSmuflData(0xe3be, "accSagittalSharp19sDown", "other-notation");
			acciNames.put(0xe3bf, "other"); addSmuflData(0xe3bf, "accSagittalFlat19sUp", "other-notation");
			// From here the f1 run walks back through the earlier sizes with the arrow flipped.
			// For example, 0xe3c0 Sharp19sUp answers 0xe3be Sharp19sDown, and 0xe3c2 Sharp17kUp
			// answers 0xe3bc Sharp17kDown.
			acciNames.put(0xe3c0, "other"); addSmuflData(0xe3c0, "accSagittalSharp19sUp", "other-notation");
			acciNames.put(0xe3c1, "other"); addSmuflData(0xe3c1, "accSagittalFlat19sDown", "other-notation");
			acciNames.put(0xe3c2, "other"); addSmuflData(0xe3c2, "accSagittalSharp17kUp", "other-notation");
			acciNames.put(0xe3c3, "other"); addSmuflData(0xe3c3, "accSagittalFlat17kDown", "other-notation");
			acciNames.put(0xe3c4, "other"); addSmuflData(0xe3c4, "accSagittalSharp143CUp", "other-notation");
			acciNames.put(0xe3c5, "other"); addSmuflData(0xe3c5, "accSagittalFlat143CDown", "other-notation");
			acciNames.put(0xe3c6, "other"); addSmuflData(0xe3c6, "accSagittalSharp11v49CUp", "other-notation");
			acciNames.put(0xe3c7, "other"); addSmuflData(0xe3c7, "accSagittalFlat11v49CDown", "other-notation");
			acciNames.put(0xe3c8, "other"); addSmuflData(0xe3c8, "accSagittalSharp19CUp", "other-notation");
			acciNames.put(0xe3c9, "other"); addSmuflData(0xe3c9, "accSagittalFlat19CDown", "other-notation");
			acciNames.put(0xe3ca, "other"); addSmuflData(0xe3ca, "accSagittalSharp7v19CUp", "other-notation");
			acciNames.put(0xe3cb, "other"); addSmuflData(0xe3cb, "accSagittalFlat7v19CDown", "other-notation");
			acciNames.put(0xe3cc, "other"); addSmuflData(0xe3cc, "accSagittalSharp49SUp", "other-notation");
			acciNames.put(0xe3cd, "other"); addSmuflData(0xe3cd, "accSagittalFlat49SDown", "other-notation");
			acciNames.put(0xe3ce, "other"); addSmuflData(0xe3ce, "accSagittalSharp23SUp", "other-notation");
			acciNames.put(0xe3cf, "other"); addSmuflData(0xe3cf, "accSagittalFlat23SDown", "other-notation");
			// From 0xe3d0 the M and L sizes appear only in the Up-sharp and Down-flat forms, with
			// no Down-sharp counterpart in this run.
			acciNames.put(0xe3d0, "other"); addSmuflData(0xe3d0, "accSagittalSharp5v13MUp", "other-notation");
			acciNames.put(0xe3d1, "other"); addSmuflData(0xe3d1, "accSagittalFlat5v13MDown", "other-notation");
			acciNames.put(0xe3d2, "other"); addSmuflData(0xe3d2, "accSagittalSharp11v19MUp", "other-notation");
			acciNames.put(0xe3d3, "other"); addSmuflData(0xe3d3, "accSagittalFlat11v19MDown", "other-notation");
			acciNames.put(0xe3d4, "other"); addSmuflData(0xe3d4, "accSagittalSharp49MUp", "other-notation");
			acciNames.put(0xe3d5, "other"); addSmuflData(0xe3d5, "accSagittalFlat49MDown", "other-notation");
			acciNames.put(0xe3d6, "other"); addSmuflData(0xe3d6, "accSagittalSharp5v49MUp", "other-notation");
			acciNames.put(0xe3d7, "other"); addSmuflData(0xe3d7, "accSagittalFlat5v49MDown", "other-notation");
			acciNames.put(0xe3d8, "other"); addSmuflData(0xe3d8, "accSagittalSharp49LUp", "other-notation");
			acciNames.put(0xe3d9, "other"); addSmuflData(0xe3d9, "accSagittalFlat49LDown", "other-notation");
			acciNames.put(0xe3da, "other"); addSmuflData(0xe3da, "accSagittalSharp11v19LUp", "other-notation");
			acciNames.put(0xe3db, "other"); addSmuflData(0xe3db, "accSagittalFlat11v19LDown", "other-notation");
			acciNames.put(0xe3dc, "other"); addSmuflData(0xe3dc, "accSagittalSharp5v13LUp", "other-notation");
			acciNames.put(0xe3dd, "other"); addSmuflData(0xe3dd, "accSagittalFlat5v13LDown", "other-notation");

			// 				f2
			acciNames.put(0xe3e0, "other"); addSmuflData(0xe3e0, "accSagittalDoubleSharp23SDown", "other-notation");
			acciNames.put(0xe3e1, "other"); addSmuflData(0xe3e1, "accSagittalDoubleFlat23SUp", "other-notation");
			acciNames.put(0xe3e2, "other"); addSmuflData(0xe3e2, "accSagittalDoubleSharp49SDown", "other-notation");
			acciNames.put(0xe3e3, "other"); addSmuflData(0xe3e3, "accSagittalDoubleFlat49SUp", "other-notation");
			acciNames.put(0xe3e4, "other"); addSmuflData(0xe3e4, "accSagittalDoubleSharp7v19CDown", "other-notation");
			acciNames.put(0xe3e5, "other"); addSmuflData(0xe3e5, "accSagittalDoubleFlat7v19CUp", "other-notation");
			acciNames.put(0xe3e6, "other"); addSmuflData(0xe3e6, "accSagittalDoubleSharp19CDown", "other-notation");
			acciNames.put(0xe3e7, "other"); addSmuflData(0xe3e7, "accSagittalDoubleFlat19CUp", "other-notation");
			acciNames.put(0xe3e8, "other"); addSmuflData(0xe3e8, "accSagittalDoubleSharp11v49CDown", "other-notation");
			acciNames.put(0xe3e9, "other"); addSmuflData(0xe3e9, "accSagittalDoubleFlat11v49CUp", "other-notation");
			acciNames.put(0xe3ea, "other"); addSmuflData(0xe3ea, "accSagittalDoubleSharp143CDown", "other-notation");
			acciNames.put(0xe3eb, "other"); addSmuflData(0xe3eb, "accSagittalDoubleFlat143CUp", "other-notation");
			acciNames.put(0xe3ec, "other"); addSmuflData(0xe3ec, "accSagittalDoubleSharp17kDown", "other-notation");
			acciNames.put(0xe3ed, "other"); addSmuflData(0xe3ed, "accSagittalDoubleFlat17kUp", "other-notation");
			acciNames.put(0xe3ee, "other"); addSmuflData(0xe3ee, "accSagittalDoubleSharp19sDown", "other-notation");
			acciNames.put(0xe3ef, "other"); addSmuflData(0xe3ef, "accSagittalDoubleFlat19sUp", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex,
					"SmuflFont initializePrometheanSagittalExtensionMultiShaftAccidentals");
		}
	}

	/**
	 * Covers 0xe3f0 through 0xe3f3, two shafts and the acute and grave marks. Each pair keeps the
	 * even/odd order used above.
	 */
	private void initializeHerculeanSagittalExtensionAccidentals() {
		try {

			acciNames.put(0xe3f0, "other"); addSmuflData(0xe3f0, "accSagittalShaftUp", "other-notation");
			acciNames.put(0xe3f1, "other"); addSmuflData(0xe3f1, "accSagittalShaftDown", "other-notation");
			acciNames.put(0xe3f2, "other"); addSmuflData(0xe3f2, "accSagittalAcute", "other-notation");
			acciNames.put(0xe3f3, "other"); addSmuflData(0xe3f3, "accSagittalGrave", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeHerculeanSagittalExtensionAccidentals");
		}
	}

	/**
	 * Covers 0xe3f4 through 0xe3f7: one and two minas, each Up on the even code point and Down on
	 * the odd one.
	 */
	private void initializeOlympianSagittalExtensionAccidentals() {
		try {

			// olympian: mina

			acciNames.put(0xe3f4, "other"); addSmuflData(0xe3f4, "accSagittal1MinaUp", "other-notation");
			acciNames.put(0xe3f5, "other"); addSmuflData(0xe3f5, "accSagittal1MinaDown", "other-notation");
			acciNames.put(0xe3f6, "other"); addSmuflData(0xe3f6, "accSagittal2MinasUp", "other-notation");
			acciNames.put(0xe3f7, "other"); addSmuflData(0xe3f7, "accSagittal2MinasDown", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeOlympianSagittalExtensionAccidentals");
		}
	}

	/**
	 * Covers 0xe3f8 through 0xe40b, 20 code points: one to nine tinas plus a fractional tina, each
	 * as an Up/Down pair.
	 */
	private void initializeMagratheanSagittalExtensionAccidentals() {
		try {

			// magrathean: tina

			acciNames.put(0xe3f8, "other"); addSmuflData(0xe3f8, "accSagittal1TinaUp", "other-notation");
			acciNames.put(0xe3f9, "other"); addSmuflData(0xe3f9, "accSagittal1TinaDown", "other-notation");
			acciNames.put(0xe3fa, "other"); addSmuflData(0xe3fa, "accSagittal2TinasUp", "other-notation");
			acciNames.put(0xe3fb, "other"); addSmuflData(0xe3fb, "accSagittal2TinasDown", "other-notation");
			acciNames.put(0xe3fc, "other"); addSmuflData(0xe3fc, "accSagittal3TinasUp", "other-notation");
			acciNames.put(0xe3fd, "other"); addSmuflData(0xe3fd, "accSagittal3TinasDown", "other-notation");
			acciNames.put(0xe3fe, "other"); addSmuflData(0xe3fe, "accSagittal4TinasUp", "other-notation");
			acciNames.put(0xe3ff, "other"); addSmuflData(0xe3ff, "accSagittal4TinasDown", "other-notation");
			// 0xe400 follows 0xe3ff directly, so the block runs without a gap.
			acciNames.put(0xe400, "other"); addSmuflData(0xe400, "accSagittal5TinasUp", "other-notation");
			acciNames.put(0xe401, "other"); addSmuflData(0xe401, "accSagittal5TinasDown", "other-notation");
			acciNames.put(0xe402, "other"); addSmuflData(0xe402, "accSagittal6TinasUp", "other-notation");
			acciNames.put(0xe403, "other"); addSmuflData(0xe403, "accSagittal6TinasDown", "other-notation");
			acciNames.put(0xe404, "other"); addSmuflData(0xe404, "accSagittal7TinasUp", "other-notation");
			acciNames.put(0xe405, "other"); addSmuflData(0xe405, "accSagittal7TinasDown", "other-notation");
			acciNames.put(0xe406, "other"); addSmuflData(0xe406, "accSagittal8TinasUp", "other-notation");
			acciNames.put(0xe407, "other"); addSmuflData(0xe407, "accSagittal8TinasDown", "other-notation");
			acciNames.put(0xe408, "other"); addSmuflData(0xe408, "accSagittal9TinasUp", "other-notation");
			acciNames.put(0xe409, "other"); addSmuflData(0xe409, "accSagittal9TinasDown", "other-notation");
			// The fractional tina pair closes the block at 0xe40a and 0xe40b, after the nine whole
			// counts.
			acciNames.put(0xe40a, "other"); addSmuflData(0xe40a, "accSagittalFractionalTinaUp", "other-notation");
			acciNames.put(0xe40b, "other"); addSmuflData(0xe40b, "accSagittalFractionalTinaDown", "other-notation");

		} catch (Exception ex) {
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeOlympianSagittalExtensionAccidentals");
		}
	}

/**
 * This part registers accidental and articulation glyphs by code point. Each entry passes a SMuFL
 * glyph name and a category to addSmuflData. Accidentals also get an acciNames value, which is
 * "other" where no specific accidental value applies.
 */
    /**
     * None of these glyphs has a specific accidental value. Each gets acciNames "other" and SMuFL
     * data only, with no names, parents or symbols entry, so lookups through those maps do not
     * reach them from here. Code points follow the count of twelfths: 0xE420 is one twelfth sharp
     * and 0xE42A, which is 0xE420 + 10, is eleven.
     */
    private void initializeWyschnegradskyAccidentals() {
        try {
            Integer charcode = 0;
            String name = "";
            
            charcode = 0xE420;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky1TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE421;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky2TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE422;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky3TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE423;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky4TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE424;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky5TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE425;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky6TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE426;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky7TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE427;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky8TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE428;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky9TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE429;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky10TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42A;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky11TwelfthsSharp";
            this.addSmuflData(charcode, name, "other-notation");

            // The flats start right after the eleven sharps: 0xE42B, which is 0xE420 + 11, is one
            // twelfth flat, up to 0xE435 for eleven.
            charcode = 0xE42B;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky1TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42C;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky2TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42D;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky3TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42E;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky4TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE42F;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky5TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE430;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky6TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE431;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky7TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE432;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky8TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE433;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky9TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE434;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky10TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE435;
            this.acciNames.put(charcode, "other");
            name = "accidentalWyschnegradsky11TwelfthsFlat";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            // Any failure while filling the maps is rethrown unchecked, labelled with this
            // method's name. Entries put before the failure are not undone here, so the tables may
            // be left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWyschnegradskyAccidentals");
        }
    }

    /**
     * Every glyph here goes into names and parents under "accidental-mark" and into acciNames.
     * Only the values that are not plain accidental names are also keyed in symbols and
     * acciSymbols: double-slash-flat, slash-flat, slash-quarter-sharp and slash-sharp.
     */
    private void initializeArelEzgiUzdilekAccidentals() {
        try {
            Integer charcode = 0;
            String label = "";
            String name = "";

            charcode = 0xE440;
            name = "double-slash-flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("double-slash-flat", charcode);
            this.acciNames.put(charcode, "double-slash-flat");
            this.acciSymbols.put("double-slash-flat", charcode);
            name = "accidentalBuyukMucennebFlat";
            this.addSmuflData(charcode, name, "other-notation");

            // "flat" gets no symbols or acciSymbols key, so this method does not point a lookup of
            // "flat" at 0xE441. names still reports the glyph as a flat.
            charcode = 0xE441;
            name = "flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "flat");
            name = "accidentalKucukMucennebFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE442;
            name = "slash-flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("slash-flat", charcode);
            this.acciNames.put(charcode, "slash-flat");
            this.acciSymbols.put("slash-flat", charcode);
            name = "accidentalBakiyeFlat";
            this.addSmuflData(charcode, name, "other-notation");

            // As with 0xE441, quarter-flat, quarter-sharp and sharp in this group get names and
            // acciNames values but no symbols keys.
            charcode = 0xE443;
            name = "quarter-flat";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-flat");
            name = "accidentalKomaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE444;
            name = "quarter-sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-sharp");
            name = "accidentalKomaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE445;
            name = "sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "sharp");
            name = "accidentalBakiyeSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE446;
            name = "slash-quarter-sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("slash-quarter-sharp", charcode);
            this.acciNames.put(charcode, "slash-quarter-sharp");
            this.acciSymbols.put("slash-quarter-sharp", charcode);
            name = "accidentalKucukMucennebSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE447;
            name = "slash-sharp";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("slash-sharp", charcode);
            this.acciNames.put(charcode, "slash-sharp");
            this.acciSymbols.put("slash-sharp", charcode);
            name = "accidentalBuyukMucennebSharp";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArelEzgiUzdilekAccidentals");
        }
    }

    /**
     * Each glyph is fully registered: names, parents, symbols, acciNames and acciSymbols all carry
     * the same comma-numbered value, e.g. "sharp-3" for 0xE452.
     */
    private void initializeTurkishFolkMusicAccidentals() {
        try {
            Integer charcode = 0;
            String label = "";
            String name = "";

            charcode = 0xE450;
            name = "sharp-1";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-1", charcode);
            this.acciNames.put(charcode, "sharp-1");
            this.acciSymbols.put("sharp-1", charcode);
            name = "accidental1CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE451;
            name = "sharp-2";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-2", charcode);
            this.acciNames.put(charcode, "sharp-2");
            this.acciSymbols.put("sharp-2", charcode);
            name = "accidental2CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE452;
            name = "sharp-3";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-3", charcode);
            this.acciNames.put(charcode, "sharp-3");
            this.acciSymbols.put("sharp-3", charcode);
            name = "accidental3CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            // Sharp numbering skips 4: 0xE453 is "sharp-5", the five-comma glyph. The flats then
            // run 1 to 4 from 0xE454 to 0xE457, with no five.
            charcode = 0xE453;
            name = "sharp-5";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sharp-5", charcode);
            this.acciNames.put(charcode, "sharp-5");
            this.acciSymbols.put("sharp-5", charcode);
            name = "accidental5CommaSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE454;
            name = "flat-1";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-1", charcode);
            this.acciNames.put(charcode, "flat-1");
            this.acciSymbols.put("flat-1", charcode);
            name = "accidental1CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE455;
            name = "flat-2";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-2", charcode);
            this.acciNames.put(charcode, "flat-2");
            this.acciSymbols.put("flat-2", charcode);
            name = "accidental2CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE456;
            name = "flat-3";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-3", charcode);
            this.acciNames.put(charcode, "flat-3");
            this.acciSymbols.put("flat-3", charcode);
            name = "accidental3CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE457;
            name = "flat-4";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("flat-4", charcode);
            this.acciNames.put(charcode, "flat-4");
            this.acciSymbols.put("flat-4", charcode);
            name = "accidental4CommaFlat";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTurkishFolkMusicAccidentals");
        }
    }

    /**
     * Both glyphs are registered in all five maps under their own values, "koron" and "sori", with
     * parent "accidental-mark".
     */
    private void initializePersianAccidentals() {
        try {
            Integer charcode = 0;
            String label = "";
            String name = "";

            charcode = 0xE460;
            name = "koron";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("koron", charcode);
            this.acciNames.put(charcode, "koron");
            this.acciSymbols.put("koron", charcode);
            name = "accidentalKoron";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE461;
            name = "sori";
            label = "accidental-mark";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put("sori", charcode);
            this.acciNames.put(charcode, "sori");
            this.acciSymbols.put("sori", charcode);
            name = "accidentalSori";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePersianAccidentals");
        }
    }

    /**
     * Mixed group. Glyphs with a matching accidental value get names and parents under
     * "accidental-mark", plus that value in acciNames. The rest get only acciNames "other". None
     * is keyed in symbols or acciSymbols, so this method never changes which code point a name
     * lookup returns.
     */
    private void initializeOtherAccidentals() {
        try {
            Integer charcode = 0;
            String name = "";
            String label = "";
            
            charcode = 0xE470;
            this.acciNames.put(charcode, "other");
            name = "accidentalXenakisOneThirdToneSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE471;
            this.acciNames.put(charcode, "other");
            name = "accidentalXenakisTwoThirdTonesSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE472;
            label = "accidental-mark";
            name = "quarter-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-sharp");
            name = "accidentalQuarterToneSharpBusotti";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE473;
            this.acciNames.put(charcode, "other");
            name = "accidentalSharpOneHorizontalStroke";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE474;
            label = "accidental-mark";
            name = "three-quarters-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-sharp");
            name = "accidentalThreeQuarterTonesSharpBusotti";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE475;
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneSharpWiggle";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE476;
            this.acciNames.put(charcode, "other");
            name = "accidentalTavenerSharp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE477;
            this.acciNames.put(charcode, "other");
            name = "accidentalTavenerFlat";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE478;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-flat");
            name = "accidentalQuarterToneFlatPenderecki";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE479;
            this.acciNames.put(charcode, "other");
            name = "accidentalCommaSlashUp";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE47A;
            this.acciNames.put(charcode, "other");
            name = "accidentalCommaSlashDown";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE47B;
            this.acciNames.put(charcode, "other");
            name = "accidentalWilsonPlus";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE47C;
            this.acciNames.put(charcode, "other");
            name = "accidentalWilsonMinus";
            this.addSmuflData(charcode, name, "other-notation");

            // This double-sharp glyph reports "double-sharp" through names and acciNames but takes
            // no symbols key, so lookups by that name are not pointed here.
            charcode = 0xE47D;
            label = "accidental-mark";
            name = "double-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "double-sharp");
            name = "accidentalLargeDoubleSharp";
            this.addSmuflData(charcode, name, "other-notation");

            // Unlike 0xE472, this glyph records "quarter-sharp" in names but "other" in acciNames,
            // so the two maps give different values for the same code point.
            charcode = 0xE47E;
            label = "accidental-mark";
            name = "quarter-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneSharp4";
            this.addSmuflData(charcode, name, "other-notation");

            // 0x1D132 lies in the Unicode Musical Symbols block, above 0xFFFF, so it cannot fit in
            // one Java char and takes a surrogate pair in a String; charcode is an Integer and
            // holds it. It repeats the glyph name and map values of 0xE47E, so both code points
            // resolve to the same entries.
            charcode = 0x1D132;
            label = "accidental-mark";
            name = "quarter-sharp";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneSharp4";
            this.addSmuflData(charcode, name, "other-notation");

            // The same split applies here: names says "quarter-flat" while acciNames says "other"
            // for 0xE47F.
            charcode = 0xE47F;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneFlat4";
            this.addSmuflData(charcode, name, "other-notation");

            // 0x1D133 mirrors 0xE47F in the same way: same glyph name, same names, parents and
            // acciNames values, one code point in the private range and one in the Musical Symbols
            // block.
            charcode = 0x1D133;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneFlat4";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE480;
            this.acciNames.put(charcode, "other");
            name = "accidentalQuarterToneFlatFilledReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE481;
            this.acciNames.put(charcode, "other");
            name = "accidentalSharpReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE482;
            this.acciNames.put(charcode, "other");
            name = "accidentalNaturalReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE483;
            this.acciNames.put(charcode, "other");
            name = "accidentalDoubleFlatReversed";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE484;
            this.acciNames.put(charcode, "other");
            name = "accidentalFlatTurned";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE485;
            this.acciNames.put(charcode, "other");
            name = "accidentalDoubleFlatTurned";
            this.addSmuflData(charcode, name, "other-notation");

            // Three code points, 0xE486, 0xE487 and 0xE489, all report "three-quarters-flat". None
            // has a symbols key, so none becomes the target of a name lookup from here.
            charcode = 0xE486;
            label = "accidental-mark";
            name = "three-quarters-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-flat");
            name = "accidentalThreeQuarterTonesFlatGrisey";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE487;
            label = "accidental-mark";
            name = "three-quarters-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-flat");
            name = "accidentalThreeQuarterTonesFlatTartini";
            this.addSmuflData(charcode, name, "other-notation");

            // "quarter-flat" is likewise shared by 0xE478, 0xE488 and the 0xE47F pair, with no
            // symbols key for any of them.
            charcode = 0xE488;
            label = "accidental-mark";
            name = "quarter-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "quarter-flat");
            name = "accidentalQuarterToneFlatVanBlankenburg";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE489;
            label = "accidental-mark";
            name = "three-quarters-flat";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.acciNames.put(charcode, "three-quarters-flat");
            name = "accidentalThreeQuarterTonesFlatCouper";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48A;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneThirdToneSharpFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48B;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneThirdToneFlatFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48C;
            this.acciNames.put(charcode, "other");
            name = "accidentalTwoThirdTonesSharpFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48D;
            this.acciNames.put(charcode, "other");
            name = "accidentalTwoThirdTonesFlatFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48E;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneQuarterToneSharpFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE48F;
            this.acciNames.put(charcode, "other");
            name = "accidentalOneQuarterToneFlatFerneyhough";
            this.addSmuflData(charcode, name, "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeOtherAccidentals");
        }
    }

    /**
     * Articulations are registered in Above/Below pairs. Both glyphs of a pair get the same names
     * value under parent "articulations", and all but the laissez vibrer glyphs are filed as
     * other-articulation.
     */
    private void initializeArticulation() {
        try {
            Integer charcode = 0;
            String name = "";
            String label = "";

            charcode = 0xE4A0;
            name = "accent";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Only the first, above-staff code point of each articulation is keyed in symbols. The
            // Musical Symbols duplicate and the below-staff glyph that follow get names and
            // parents only. Name lookups filled by this method therefore return the E4xx above
            // form, e.g. "accent" gives 0xE4A0.
            this.symbols.put(name, charcode);
            // name still holds the names value when symbols.put reads it just above, and is only
            // now overwritten with the glyph name. Moving this reassignment higher would key
            // symbols by glyph name, such as "articAccentAbove", instead of "accent".
            name = "articAccentAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            // 0x1D17B is a Musical Symbols block code point, above 0xFFFF, that shares
            // articAccentAbove with 0xE4A0. It has no symbols key, so "accent" keeps pointing at
            // 0xE4A0.
            charcode = 0x1D17B;
            name = "accent";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A1;
            name = "accent";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A2;
            name = "staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17C;
            name = "staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A3;
            name = "staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A4;
            name = "tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articTenutoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17D;
            name = "tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A5;
            name = "tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The articStaccatissimo glyphs take the names value "spiccato", and only the Wedge
            // glyphs at 0xE4A8 and 0xE4A9 take "staccatissimo". The names value follows this
            // mapping, not the glyph name. In symbols, "spiccato" gives 0xE4A6 and "staccatissimo"
            // gives 0xE4A8.
            charcode = 0xE4A6;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStaccatissimoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17E;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A7;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A8;
            name = "staccatissimo";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStaccatissimoWedgeAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4A9;
            name = "staccatissimo";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoWedgeBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The Stroke glyphs also report "spiccato" but add no symbols key, so "spiccato" still
            // resolves to 0xE4A6.
            charcode = 0xE4AA;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoStrokeAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AB;
            name = "spiccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStaccatissimoStrokeBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AC;
            name = "strong-accent up";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Two symbols keys point here: bare "strong-accent" and directional "strong-accent
            // up". A lookup without a direction gets the above-staff glyph, and the below form at
            // 0xE4AD is reachable only as "strong-accent down".
            this.symbols.put("strong-accent", charcode);
            this.symbols.put(name, charcode);
            name = "articMarcatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D17F;
            name = "strong-accent up";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articMarcatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AD;
            name = "strong-accent down";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articMarcatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AE;
            name = "strong-accent up staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Same double keying: "strong-accent staccato" without a direction resolves to this
            // above-staff glyph, 0xE4AE.
            this.symbols.put("strong-accent staccato", charcode);
            this.symbols.put(name, charcode);
            name = "articMarcatoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D180;
            name = "strong-accent up staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articMarcatoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4AF;
            name = "strong-accent down staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articMarcatoStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B0;
            name = "accent staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articAccentStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D181;
            name = "accent staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B1;
            name = "accent staccato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articAccentStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The tenuto-staccato glyphs are reported as "detached-legato" in names and symbols.
            charcode = 0xE4B2;
            name = "detached-legato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articTenutoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0x1D182;
            name = "detached-legato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoStaccatoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B3;
            name = "detached-legato";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoStaccatoBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B4;
            name = "accent tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articTenutoAccentAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B5;
            name = "accent tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articTenutoAccentBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B6;
            name = "stress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articStressAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B7;
            name = "stress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articStressBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B8;
            name = "unstress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articUnstressAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4B9;
            name = "unstress";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            name = "articUnstressBelow";
            this.addSmuflData(charcode, name, "other-articulation");

            // The laissez vibrer glyphs get only SMuFL data, filed as other-notation unlike the
            // rest of this method. They get no names, parents or symbols entries, so a lookup by
            // articulation name never finds them. name holds the glyph name directly here.
            charcode = 0xE4BA;
            name = "articLaissezVibrerAbove";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE4BB;
            name = "articLaissezVibrerBelow";
            this.addSmuflData(charcode, name, "other-notation");

            charcode = 0xE4BC;
            name = "strong-accent up tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            // Same double keying: "strong-accent tenuto" without a direction resolves to this
            // above-staff glyph, 0xE4BC.
            this.symbols.put("strong-accent tenuto", charcode);
            this.symbols.put(name, charcode);
            name = "articMarcatoTenutoAbove";
            this.addSmuflData(charcode, name, "other-articulation");

            charcode = 0xE4BD;
            name = "strong-accent down tenuto";
            label = "articulations";
            this.names.put(charcode, name);
            this.parents.put(charcode, label);
            this.symbols.put(name, charcode);
            name = "articMarcatoTenutoBelow";
            this.addSmuflData(charcode, name, "other-articulation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArticulation");
        }
    }

/**
 * Defines a base class for all SMuFL fonts.
 */
    /**
     * Initialize all holds and pauses in the font and create SMuFL data for them.
     */
    private void initializeHoldsAndPauses() {
        // Each entry fills up to four tables. names maps the code point to a display name, parents
        // maps it to a parent category, symbols maps a lookup name back to the code point, and
        // addSmuflData records the SMuFL glyph name and type. An exception stops the method at
        // that entry and is rethrown wrapped with this method's label, while entries already added
        // stay in the tables.
        try {
            // The code point is an int rather than a char because the Unicode Musical Symbols
            // block (0x1D100 and up) lies above 0xFFFF and cannot fit in a single Java char.
            int ch = 0xE4C0;
            this.names.put(ch, "fermata upright");
            this.parents.put(ch, "notations");
            // The bare "fermata" alias resolves to the upright form. Each later fermata pair
            // follows the same pattern, so "fermata angled", "fermata square" and the rest resolve
            // to their upright variant.
            this.symbols.put("fermata", ch);
            this.symbols.put("fermata upright", ch);
            this.addSmuflData(ch, "fermataAbove", "other-notation");
            
             // The Unicode fermata shares the display name and SMuFL name of 0xE4C0 but gets no
             // symbols entry, so a lookup of "fermata upright" keeps returning 0xE4C0. Every
             // 0x1D1xx entry in this file follows this rule.
             ch = 0x1D110;
            // Several code points share one display name, so names cannot be inverted into a
            // unique name-to-point map; symbols serves that direction.
            this.names.put(ch, "fermata upright");
            this.parents.put(ch, "notations");
            this.addSmuflData(ch, "fermataAbove", "other-notation");
            
             ch = 0xE4C1;
            this.names.put(ch, "fermata inverted");
            this.parents.put(ch, "notations");
            // Inverted forms get only their full name as an alias, leaving the bare name with the
            // upright form.
            this.symbols.put("fermata inverted", ch);
            this.addSmuflData(ch, "fermataBelow", "other-notation");
            
            ch = 0x1D111;
            this.names.put(ch, "fermata inverted");
            this.parents.put(ch, "notations");
            this.addSmuflData(ch, "fermataBelow", "other-notation");
            
            ch = 0xE4C2;
            this.names.put(ch, "fermata double-angled upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-angled", ch);
            this.symbols.put("fermata double-angled upright", ch);
            this.addSmuflData(ch, "fermataVeryShortAbove", "other-notation");
            
            ch = 0xE4C3;
            this.names.put(ch, "fermata double-angled inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-angled inverted", ch);
            this.addSmuflData(ch, "fermataVeryShortBelow", "other-notation");
            
            ch = 0xE4C4;
            this.names.put(ch, "fermata angled upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata angled", ch);
            this.symbols.put("fermata angled upright", ch);
            this.addSmuflData(ch, "fermataShortAbove", "other-notation");
            
            ch = 0xE4C5;
            this.names.put(ch, "fermata angled inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata angled inverted", ch);
            this.addSmuflData(ch, "fermataShortBelow", "other-notation");
            
            ch = 0xE4C6;
            this.names.put(ch, "fermata square upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata square", ch);
            this.symbols.put("fermata square upright", ch);
            this.addSmuflData(ch, "fermataLongAbove", "other-notation");
            
            ch = 0xE4C7;
            this.names.put(ch, "fermata square inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata square inverted", ch);
            this.addSmuflData(ch, "fermataLongBelow", "other-notation");
            
            ch = 0xE4C8;
            this.names.put(ch, "fermata double-square upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-square", ch);
            this.symbols.put("fermata double-square upright", ch);
            this.addSmuflData(ch, "fermataVeryLongAbove", "other-notation");
            
            ch = 0xE4C9;
            this.names.put(ch, "fermata double-square inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-square inverted", ch);
            this.addSmuflData(ch, "fermataVeryLongBelow", "other-notation");
            
            ch = 0xE4CA;
            this.names.put(ch, "fermata double-dot upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-dot", ch);
            this.symbols.put("fermata double-dot upright", ch);
            this.addSmuflData(ch, "fermataLongHenzeAbove", "other-notation");
            
            ch = 0xE4CB;
            this.names.put(ch, "fermata double-dot inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-dot inverted", ch);
            this.addSmuflData(ch, "fermataLongHenzeBelow", "other-notation");
            
            ch = 0xE4CC;
            this.names.put(ch, "fermata half-curve upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata half-curve", ch);
            this.symbols.put("fermata half-curve upright", ch);
            this.addSmuflData(ch, "fermataShortHenzeAbove", "other-notation");
            
            ch = 0xE4CD;
            this.names.put(ch, "fermata half-curve inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata half-curve inverted", ch);
            this.addSmuflData(ch, "fermataShortHenzeBelow", "other-notation");
            
            // Breath marks and caesuras use the parent "articulations" and the type
            // "other-articulation", unlike the fermatas above, which use "notations" and
            // "other-notation".
            ch = 0xE4CE;
            this.names.put(ch, "breath-mark comma");
            this.parents.put(ch, "articulations");
            // The bare "breath-mark" alias resolves to the comma form.
            this.symbols.put("breath-mark", ch);
            this.symbols.put("breath-mark comma", ch);
            this.addSmuflData(ch, "breathMarkComma", "other-articulation");
            
            ch = 0x1D112;
            this.names.put(ch, "breath-mark comma");
            this.parents.put(ch, "articulations");
            this.addSmuflData(ch, "breathMarkComma", "other-articulation");
            
            ch = 0xE4CF;
            this.names.put(ch, "breath-mark tick");
            this.parents.put(ch, "articulations");
            this.symbols.put("breath-mark tick", ch);
            this.addSmuflData(ch, "breathMarkTick", "other-articulation");
            
            ch = 0xE4D0;
            this.names.put(ch, "breath-mark upbow");
            this.parents.put(ch, "articulations");
            this.symbols.put("breath-mark upbow", ch);
            this.addSmuflData(ch, "breathMarkUpbow", "other-articulation");
            
            ch = 0xE4D1;
            this.names.put(ch, "caesura normal");
            this.parents.put(ch, "articulations");
            // The bare "caesura" alias resolves to the normal form.
            this.symbols.put("caesura", ch);
            this.symbols.put("caesura normal", ch);
            this.addSmuflData(ch, "caesura", "other-articulation");
            
           ch = 0x1D113;
            this.names.put(ch, "caesura");
            this.parents.put(ch, "articulations");
            this.addSmuflData(ch, "caesura", "other-articulation");
            
            ch = 0xE4D2;
            this.names.put(ch, "caesura thick");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura thick", ch);
            this.addSmuflData(ch, "caesuraThick", "other-articulation");
            
            ch = 0xE4D3;
            this.names.put(ch, "caesura short");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura short", ch);
            this.addSmuflData(ch, "caesuraShort", "other-articulation");
            
            ch = 0xE4D4;
            this.names.put(ch, "caesura curved");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura curved", ch);
            this.addSmuflData(ch, "caesuraCurved", "other-articulation");
            
            ch = 0xE4D5;
            this.names.put(ch, "breath-mark salzedo");
            this.parents.put(ch, "articulations");
            this.symbols.put("breath-mark salzedo", ch);
            this.addSmuflData(ch, "breathMarkSalzedo", "other-articulation");
            
            // The curlew sign sits inside the breath-mark and caesura range but is registered as a
            // fermata, with the parent "notations" and the type "other-notation".
            ch = 0xE4D6;
            this.names.put(ch, "fermata curlew");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata curlew", ch);
            this.addSmuflData(ch, "curlewSign", "other-notation");
            
            ch = 0xE4D7;
            this.names.put(ch, "caesura single");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura single", ch);
            this.addSmuflData(ch, "caesuraSingleStroke", "other-articulation");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeHoldsAndPauses"); }
    }
    
    /**
     * Initialize all rests in the font and create SMuFL data for them.
     */
    private void initializeRests() {
        // Rests occupy 0xE4E0 to 0xE4F6. Each sized rest that also has a Unicode Musical Symbols
        // code point registers that point right after its private-use one, with the same display
        // name and SMuFL name but no symbols alias.
        try {
            // A rest's parent in the parents table ("other-direction") and its SMuFL type
            // ("other-notation") are set independently and differ here.
            int ch = 0xE4E0;
            this.names.put(ch, "maxima rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("maxima rest", ch);
            this.addSmuflData(ch, "restMaxima", "other-notation");
            
            ch = 0xE4E1;
            this.names.put(ch, "long rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("long rest", ch);
            this.addSmuflData(ch, "restLonga", "other-notation");
            
            ch = 0xE4E2;
            this.names.put(ch, "breve rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("breve rest", ch);
            this.addSmuflData(ch, "restDoubleWhole", "other-notation");
            
            ch = 0x1D13A;
            this.names.put(ch, "breve rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restDoubleWhole", "other-notation");
            
            ch = 0xE4E3;
            this.names.put(ch, "whole rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("whole rest", ch);
            this.addSmuflData(ch, "restWhole", "other-notation");
            
            ch = 0x1D13B;
            this.names.put(ch, "whole rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restWhole", "other-notation");
            
            ch = 0xE4E4;
            this.names.put(ch, "half rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("half rest", ch);
            this.addSmuflData(ch, "restHalf", "other-notation");
            
            ch = 0x1D13C;
            this.names.put(ch, "half rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restHalf", "other-notation");
            
            ch = 0xE4E5;
            this.names.put(ch, "quarter rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("quarter rest", ch);
            this.addSmuflData(ch, "restQuarter", "other-notation");
            
            ch = 0x1D13D;
            this.names.put(ch, "quarter rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restQuarter", "other-notation");
            
            ch = 0xE4E6;
            this.names.put(ch, "eighth rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("eighth rest", ch);
            this.addSmuflData(ch, "rest8th", "other-notation");
            
            ch = 0x1D13E;
            this.names.put(ch, "eighth rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest8th", "other-notation");
            
            ch = 0xE4E7;
            this.names.put(ch, "16th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("16th rest", ch);
            this.addSmuflData(ch, "rest16th", "other-notation");
            
            ch = 0x1D13F;
            this.names.put(ch, "16th rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest16th", "other-notation");
            
            ch = 0xE4E8;
            this.names.put(ch, "32nd rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("32nd rest", ch);
            this.addSmuflData(ch, "rest32nd", "other-notation");
            
            ch = 0x1D140;
            this.names.put(ch, "32nd rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest32nd", "other-notation");
            
            ch = 0xE4E9;
            this.names.put(ch, "64th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("64th rest", ch);
            this.addSmuflData(ch, "rest64th", "other-notation");
            
            ch = 0x1D141;
            this.names.put(ch, "64th rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest64th", "other-notation");
            
            ch = 0xE4EA;
            this.names.put(ch, "128th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("128th rest", ch);
            this.addSmuflData(ch, "rest128th", "other-notation");
            
            ch = 0x1D142;
            this.names.put(ch, "128th rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest128th", "other-notation");
            
            // The 256th, 512th and 1024th rests have only the private-use code point, so each is
            // registered once.
            ch = 0xE4EB;
            this.names.put(ch, "256th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("256th rest", ch);
            this.addSmuflData(ch, "rest256th", "other-notation");
            
            ch = 0xE4EC;
            this.names.put(ch, "512th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("512th rest", ch);
            this.addSmuflData(ch, "rest512th", "other-notation");
            
             ch = 0xE4ED;
            this.names.put(ch, "1024th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("1024th rest", ch);
            this.addSmuflData(ch, "rest1024th", "other-notation");
            
            // From this entry on only SMuFL data is recorded. These H-bar and alternate rest
            // glyphs get no display name, parent or symbols alias, so they cannot be found through
            // symbols.
            ch = 0xE4EE;
            this.addSmuflData(ch, "restHBar", "other-notation");
            
            // This point shares the SMuFL name "restHBar" with 0xE4EE.
            ch = 0x1D129;
            this.addSmuflData(ch, "restHBar", "other-notation");
            
            ch = 0xE4EF;
            this.addSmuflData(ch, "restHBarLeft", "other-notation");
            
            ch = 0xE4F0;
            this.addSmuflData(ch, "restHBarMiddle", "other-notation");
            
            ch = 0xE4F1;
            this.addSmuflData(ch, "restHBarRight", "other-notation");
            
            ch = 0xE4F2;
            this.addSmuflData(ch, "restQuarterOld", "other-notation");
            
            ch = 0xE4F3;
            this.addSmuflData(ch, "restDoubleWholeLegerLine", "other-notation");
            
            ch = 0xE4F4;
            this.addSmuflData(ch, "restWholeLegerLine", "other-notation");
            
            ch = 0xE4F5;
            this.addSmuflData(ch, "restHalfLegerLine", "other-notation");
            
            ch = 0xE4F6;
            this.addSmuflData(ch, "restQuarterZ", "other-notation");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeRests"); }
    }
    
    /**
     * Initialize all repeated music elements in the font and create SMuFL data for them.
     */
    private void initializeBarRepeats() {
        // Bar repeats register SMuFL data only, so none of these glyphs gets a display name,
        // parent or symbols alias. 0x1D10E and 0x1D10F reuse the SMuFL names of 0xE500 and 0xE501.
        try { 
            int ch = 0xE500;
            this.addSmuflData(ch, "repeat1Bar", "other-notation");
            
            ch = 0x1D10E;
            this.addSmuflData(ch, "repeat1Bar", "other-notation");
            
            ch = 0xE501;
            this.addSmuflData(ch, "repeat2Bars", "other-notation");
            
           ch = 0x1D10F;
            this.addSmuflData(ch, "repeat2Bars", "other-notation");
            
            ch = 0xE502;
            this.addSmuflData(ch, "repeat4Bars", "other-notation");
            
            ch = 0xE503;
            this.addSmuflData(ch, "repeatBarUpperDot", "other-notation");
            
            ch = 0xE504;
            this.addSmuflData(ch, "repeatBarSlash", "other-notation");
            
            ch = 0xE505;
            this.addSmuflData(ch, "repeatBarLowerDot", "other-notation");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeBarRepeats"); }
    }
    
    /**
     * Initialize all octave shifts in the font and create SMuFL data for them.
     */
    private void initializeOctaves() {
        // Octave marks get display names prefixed "words" and the parent "direction-type", but no
        // symbols alias, so they are reachable only by code point. The range runs from 0xE510 to
        // 0xE51F, with four Unicode counterparts placed after their private-use entries.
        try { 
            int ch = 0xE510;
            this.names.put(ch, "words 8");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottava", "other-direction");
            
            ch = 0xE511;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaAlta", "other-direction");
           
             // This point carries the same display name and SMuFL name as 0xE511.
             ch = 0x1D136;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaAlta", "other-direction");
            
             ch = 0xE512;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassa", "other-direction");
            
              ch = 0x1D137;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassa", "other-direction");
            
             ch = 0xE513;
            this.names.put(ch, "words 8ba");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassaBa", "other-direction");
            
             ch = 0xE514;
            this.names.put(ch, "words 15");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesima", "other-direction");
            
             ch = 0xE515;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaAlta", "other-direction");
            
             // This point carries the same display name and SMuFL name as 0xE515.
             ch = 0x1D138;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaAlta", "other-direction");
            
             ch = 0xE516;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaBassa", "other-direction");
            
             ch = 0x1D139;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaBassa", "other-direction");
            
             ch = 0xE517;
            this.names.put(ch, "words 22");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesima", "other-direction");
            
             ch = 0xE518;
            this.names.put(ch, "words 22ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesimaAlta", "other-direction");
            
             ch = 0xE519;
            this.names.put(ch, "words 22ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesimaBassa", "other-direction");
            
             ch = 0xE51A;
            this.names.put(ch, "words (");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "octaveParensLeft", "other-direction");
            
             ch = 0xE51B;
            this.names.put(ch, "words )");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "octaveParensRight", "other-direction");
            
             ch = 0xE51C;
            this.names.put(ch, "words 8vb");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassaVb", "other-direction");
            
             ch = 0xE51D;
            this.names.put(ch, "words 15mb");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaBassaMb", "other-direction");
            
             ch = 0xE51E;
            this.names.put(ch, "words 22mb");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesimaBassaMb", "other-direction");
            
             ch = 0xE51F;
            this.names.put(ch, "words bassa");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "octaveBassa", "other-direction");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeOctaves"); }
    }


/**
 * Registers glyph data for dynamics, lyrics and ornaments. A glyph can get up to three map entries
 * besides addSmuflData: names maps a code point to a short name, parents maps it to its group, and
 * symbols maps a name back to one code point. Glyphs without a name are known only through
 * addSmuflData.
 */
	/**
	 * Every dynamic here is passed to addSmuflData with "other-direction". Any exception stops the
	 * method, so entries after the failing one are never registered.
	 */
	private void initializeDynamics()
	{
		try
		{
			// Main code points are in the Private Use Area (0xE5xx). symbols only ever points at
			// these, so a name lookup never returns the 0x1D1xx copy.
			names.put(0xE520, "p");
			parents.put(0xE520, "dynamics");
			symbols.put("p", 0xE520);
			//Dynamic piano
			addSmuflData(0xE520, "dynamicPiano", "other-direction");
			// Same glyph at its Unicode Musical Symbols code point. Values above 0xFFFF take a
			// surrogate pair in a Java String. It gets a name and parent but no symbols entry, so
			// symbols.get("p") stays 0xE520.
			names.put(0x1D18F, "p");
			parents.put(0x1D18F, "dynamics");
			addSmuflData(0x1D18F, "dynamicPiano", "other-direction");
			// m, r and s are grouped under "other-dynamics" and get no symbols entry, so they are
			// reached only from their code points.
			names.put(0xE521, "m");
			parents.put(0xE521, "other-dynamics");
			//Dynamic mezzo
			addSmuflData(0xE521, "dynamicMezzo", "other-direction");
			names.put(0x1D190, "m");
			parents.put(0x1D190, "other-dynamics");
			addSmuflData(0x1D190, "dynamicMezzo", "other-direction");
			names.put(0xE522, "f");
			parents.put(0xE522, "dynamics");
			symbols.put("f", 0xE522);
			//Dynamic forte
			addSmuflData(0xE522, "dynamicForte", "other-direction");
			names.put(0x1D191, "f");
			parents.put(0x1D191, "dynamics");
			addSmuflData(0x1D191, "dynamicForte", "other-direction");
			names.put(0xE523, "r");
			parents.put(0xE523, "other-dynamics");
			//Dynamic rinforzando
			addSmuflData(0xE523, "dynamicRinforzando", "other-direction");
			// The two code point ranges are not a fixed offset apart: 0xE520 pairs with 0x1D18F,
			// but 0xE523 pairs with 0x1D18C. Each pair has to be written out.
			names.put(0x1D18C, "r");
			parents.put(0x1D18C, "other-dynamics");
			addSmuflData(0x1D18C, "dynamicRinforzando", "other-direction");
			names.put(0xE524, "s");
			parents.put(0xE524, "other-dynamics");
			//Dynamic sforzando
			addSmuflData(0xE524, "dynamicSforzando", "other-direction");
			names.put(0x1D18D, "s");
			parents.put(0x1D18D, "other-dynamics");
			addSmuflData(0x1D18D, "dynamicSforzando", "other-direction");
			// z is grouped under "other-dynamics" like m, r and s, yet it still gets a symbols
			// entry and can be looked up by name.
			names.put(0xE525, "z");
			parents.put(0xE525, "other-dynamics");
			symbols.put("z", 0xE525);
			//Dynamic zeta
			addSmuflData(0xE525, "dynamicZ", "other-direction");
			names.put(0x1D18E, "z");
			parents.put(0x1D18E, "other-dynamics");
			addSmuflData(0x1D18E, "dynamicZ", "other-direction");
			// From niente through rfz each dynamic has only its 0xE5xx code point.
			names.put(0xE526, "n");
			parents.put(0xE526, "dynamics");
			symbols.put("n", 0xE526);
			//Dynamic niente
			addSmuflData(0xE526, "dynamicNiente", "other-direction");
			names.put(0xE527, "pppppp");
			parents.put(0xE527, "dynamics");
			symbols.put("pppppp", 0xE527);
			//Dynamic six "p"s
			addSmuflData(0xE527, "dynamicPPPPPP", "other-direction");
			names.put(0xE528, "ppppp");
			parents.put(0xE528, "dynamics");
			symbols.put("ppppp", 0xE528);
			//Dynamic five "p"s
			addSmuflData(0xE528, "dynamicPPPPP", "other-direction");
			names.put(0xE529, "pppp");
			parents.put(0xE529, "dynamics");
			symbols.put("pppp", 0xE529);
			//Dynamic four "p"s
			addSmuflData(0xE529, "dynamicPPPP", "other-direction");
			names.put(0xE52A, "ppp");
			parents.put(0xE52A, "dynamics");
			symbols.put("ppp", 0xE52A);
			//Dynamic three "p"s
			addSmuflData(0xE52A, "dynamicPPP", "other-direction");
			names.put(0xE52B, "pp");
			parents.put(0xE52B, "dynamics");
			symbols.put("pp", 0xE52B);
			//Dynamic two "p"s
			addSmuflData(0xE52B, "dynamicPP", "other-direction");
			names.put(0xE52C, "mp");
			parents.put(0xE52C, "dynamics");
			symbols.put("mp", 0xE52C);
			//Dynamic mezzo piano
			addSmuflData(0xE52C, "dynamicMP", "other-direction");
			names.put(0xE52D, "mf");
			parents.put(0xE52D, "dynamics");
			symbols.put("mf", 0xE52D);
			//Dynamic mezzo forte
			addSmuflData(0xE52D, "dynamicMF", "other-direction");
			// pf is named and grouped under "dynamics" but gets no symbols entry, so a lookup of
			// "pf" in symbols finds nothing.
			names.put(0xE52E, "pf");
			parents.put(0xE52E, "dynamics");
			//Dynamic piano-forte (soft then immediately loud)
			addSmuflData(0xE52E, "dynamicPF", "other-direction");
			names.put(0xE52F, "ff");
			parents.put(0xE52F, "dynamics");
			symbols.put("ff", 0xE52F);
			//Dynamic two "f"s
			addSmuflData(0xE52F, "dynamicFF", "other-direction");
			names.put(0xE530, "fff");
			parents.put(0xE530, "dynamics");
			symbols.put("fff", 0xE530);
			//Dynamic three "f"s
			addSmuflData(0xE530, "dynamicFFF", "other-direction");
			names.put(0xE531, "ffff");
			parents.put(0xE531, "dynamics");
			symbols.put("ffff", 0xE531);
			//Dynamic four "f"s
			addSmuflData(0xE531, "dynamicFFFF", "other-direction");
			names.put(0xE532, "fffff");
			parents.put(0xE532, "dynamics");
			symbols.put("fffff", 0xE532);
			//Dynamic five "f"s
			addSmuflData(0xE532, "dynamicFFFFF", "other-direction");
			names.put(0xE533, "ffffff");
			parents.put(0xE533, "dynamics");
			symbols.put("ffffff", 0xE533);
			//Dynamic six "f"s
			addSmuflData(0xE533, "dynamicFFFFFF", "other-direction");
			names.put(0xE534, "fp");
			parents.put(0xE534, "dynamics");
			symbols.put("fp", 0xE534);
			//Dynamic forte-piano (loud then immediately soft)
			addSmuflData(0xE534, "dynamicFortePiano", "other-direction");
			names.put(0xE535, "fz");
			parents.put(0xE535, "dynamics");
			symbols.put("fz", 0xE535);
			//Dynamic forzando
			addSmuflData(0xE535, "dynamicForzando", "other-direction");
			// 0xE536 "sf" and 0xE524 "s" are separate entries with separate glyph names,
			// dynamicSforzando1 and dynamicSforzando.
			names.put(0xE536, "sf");
			parents.put(0xE536, "dynamics");
			symbols.put("sf", 0xE536);
			//Dynamic sforzando 
			addSmuflData(0xE536, "dynamicSforzando1", "other-direction");
			names.put(0xE537, "sfp");
			parents.put(0xE537, "dynamics");
			symbols.put("sfp", 0xE537);
			//Dynamic sforzando-piano (loud then immediately soft)
			addSmuflData(0xE537, "dynamicSforzandoPiano", "other-direction");
			names.put(0xE538, "sfpp");
			parents.put(0xE538, "dynamics");
			symbols.put("sfpp", 0xE538);
			//Dynamic sforzando-pianissimo (loud then immediately very soft)
			addSmuflData(0xE538, "dynamicSforzandoPianissimo", "other-direction");
			names.put(0xE539, "sfz");
			parents.put(0xE539, "dynamics");
			symbols.put("sfz", 0xE539);
			//Dynamic sforzato
			addSmuflData(0xE539, "dynamicSforzato", "other-direction");
			names.put(0xE53A, "sfzp");
			parents.put(0xE53A, "dynamics");
			symbols.put("sfzp", 0xE53A);
			//Dynamic sforzato piano
			addSmuflData(0xE53A, "dynamicSforzatoPiano", "other-direction");
			names.put(0xE53B, "sffz");
			parents.put(0xE53B, "dynamics");
			symbols.put("sffz", 0xE53B);
			//Dynamic sforzato FF
			addSmuflData(0xE53B, "dynamicSforzatoFF", "other-direction");
			names.put(0xE53C, "rf");
			parents.put(0xE53C, "dynamics");
			symbols.put("rf", 0xE53C);
			//Dynamic rinforzando 1
			addSmuflData(0xE53C, "dynamicRinforzando1", "other-direction");
			names.put(0xE53D, "rfz");
			parents.put(0xE53D, "dynamics");
			symbols.put("rfz", 0xE53D);
			//Dynamic rinforzando 2
			addSmuflData(0xE53D, "dynamicRinforzando2", "other-direction");
			//Dynamic hairpin (crescendo)
			addSmuflData(0xE53E, "dynamicCrescendoHairpin", "other-direction");
			// Hairpins, messa di voce, niente and the separators get no names, parents or symbols
			// entries. Only the two hairpins also have a 0x1D1xx code point.
			addSmuflData(0x1D192, "dynamicCrescendoHairpin", "other-direction");
			//Dynamic hairpin (decrescendo/diminuendo)
			addSmuflData(0xE53F, "dynamicDiminuendoHairpin", "other-direction");
			addSmuflData(0x1D193, "dynamicDiminuendoHairpin", "other-direction");
			//Messa di voce
			addSmuflData(0xE540, "dynamicMessaDiVoce", "other-direction");
			//Niente for hairpin (o)
			addSmuflData(0xE541, "dynamicNienteForHairpin", "other-direction");
			//Begin hairpin parenthesis
			addSmuflData(0xE542, "dynamicHairpinParenthesisLeft", "other-direction");
			//End hairpin parenthesis
			addSmuflData(0xE543, "dynamicHairpinParenthesisRight", "other-direction");
			//Begin hairpin bracket
			addSmuflData(0xE544, "dynamicHairpinBracketLeft", "other-direction");
			//End hairpin bracket
			addSmuflData(0xE545, "dynamicHairpinBracketRight", "other-direction");
			//Dynamic grouping separator (:)
			addSmuflData(0xE546, "dynamicCombinedSeparatorColon", "other-direction");
			//Dynamic grouping separator (hyphen)
			addSmuflData(0xE547, "dynamicCombinedSeparatorHyphen", "other-direction");
			//Dynamic grouping separator (space)
			addSmuflData(0xE548, "dynamicCombinedSeparatorSpace", "other-direction");
			//Dynamic grouping separator (/)
			addSmuflData(0xE549, "dynamicCombinedSeparatorSlash", "other-direction");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeDynamics");
		}
	}

	/**
	 * Lyric glyphs are registered as "other-notation" and none gets a name, parent or symbols
	 * entry.
	 */
	private void initializeLyrics()
	{
		try
		{
			//Narrow lyric elision
			addSmuflData(0xE550, "lyricsElisionNarrow", "other-notation");
			//Lyric elision
			addSmuflData(0xE551, "lyricsElision", "other-notation");
			//Wide lyric elision
			addSmuflData(0xE552, "lyricsElisionWide", "other-notation");
			//Baseline lyric hyphen
			addSmuflData(0xE553, "lyricsHyphenBaseline", "other-notation");
			//Non-breaking baseline lyric hyphen
			addSmuflData(0xE554, "lyricsHyphenBaselineNonBreaking", "other-notation");
			//Lyric text repeat
			addSmuflData(0xE555, "lyricsTextRepeat", "other-notation");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeLyrics");
		}
	}


	/**
	 * The grace notes are registered only through addSmuflData as "other-ornament". Only the
	 * ornaments from 0xE566 onward can be found by name.
	 */
	private void initializeCommonOrnaments()
	{
		try
		{
			//Acciaccatura (stem up)
			addSmuflData(0xE560, "graceNoteAcciaccaturaStemUp", "other-ornament");
			addSmuflData(0x1D194, "graceNoteAcciaccaturaStemUp", "other-ornament");
			//Acciaccatura (stem down)
			addSmuflData(0xE561, "graceNoteAcciaccaturaStemDown", "other-ornament");
			//Appoggiatura (stem up)
			addSmuflData(0xE562, "graceNoteAppoggiaturaStemUp", "other-ornament");
			addSmuflData(0x1D195, "graceNoteAppoggiaturaStemUp", "other-ornament");
			//Appoggiatura (stem down)
			addSmuflData(0xE563, "graceNoteAppoggiaturaStemDown", "other-ornament");
			//Grace note slash (stem up)
			addSmuflData(0xE564, "graceNoteSlashStemUp", "other-ornament");
			//Grace note slash (stem down)
			addSmuflData(0xE565, "graceNoteSlashStemDown", "other-ornament");
			// The names are set here by hand and are not derived from the glyph name passed to
			// addSmuflData.
			names.put(0xE566, "trill-mark");
			parents.put(0xE566, "ornaments");
			symbols.put("trill-mark", 0xE566);
			//Trill
			addSmuflData(0xE566, "ornamentTrill", "other-ornament");
			names.put(0x1D196, "trill-mark");
			parents.put(0x1D196, "ornaments");
			addSmuflData(0x1D196, "ornamentTrill", "other-ornament");
			names.put(0xE567, "turn");
			parents.put(0xE567, "ornaments");
			symbols.put("turn", 0xE567);
			// Two names share 0xE567. symbols resolves both "turn" and "delayed-turn" to it, but
			// names maps 0xE567 back only to "turn", so looking up "delayed-turn" and then its
			// name yields "turn".
			symbols.put("delayed-turn", 0xE567);
			//Turn
			addSmuflData(0xE567, "ornamentTurn", "other-ornament");
			names.put(0x1D197, "turn");
			parents.put(0x1D197, "ornaments");
			addSmuflData(0x1D197, "ornamentTurn", "other-ornament");
			names.put(0xE568, "inverted-turn");
			parents.put(0xE568, "ornaments");
			symbols.put("inverted-turn", 0xE568);
			// Same sharing as for turn: "delayed-inverted-turn" resolves to 0xE568, whose name is
			// "inverted-turn".
			symbols.put("delayed-inverted-turn", 0xE568);
			//Inverted turn
			addSmuflData(0xE568, "ornamentTurnInverted", "other-ornament");
			names.put(0x1D198, "inverted-turn");
			parents.put(0x1D198, "ornaments");
			addSmuflData(0x1D198, "ornamentTurnInverted", "other-ornament");
			// The name contains a space and is used exactly as written, as a key in symbols and as
			// a value in names. The same holds for "inverted-mordent long".
			names.put(0xE569, "turn slash");
			parents.put(0xE569, "ornaments");
			symbols.put("turn slash", 0xE569);
			//Turn with slash
			addSmuflData(0xE569, "ornamentTurnSlash", "other-ornament");
			names.put(0x1D199, "turn slash");
			parents.put(0x1D199, "ornaments");
			addSmuflData(0x1D199, "ornamentTurnSlash", "other-ornament");
			names.put(0xE56A, "vertical-turn");
			parents.put(0xE56A, "ornaments");
			symbols.put("vertical-turn", 0xE56A);
			//Vertical turn
			addSmuflData(0xE56A, "ornamentTurnUp", "other-ornament");
			names.put(0x1D19A, "vertical-turn");
			parents.put(0x1D19A, "ornaments");
			addSmuflData(0x1D19A, "ornamentTurnUp", "other-ornament");
			// The alternate vertical turn has no 0x1D1xx copy, unlike the plain vertical turn
			// above.
			names.put(0xE56B, "inverted-vertical-turn");
			parents.put(0xE56B, "ornaments");
			symbols.put("inverted-vertical-turn", 0xE56B);
			//Vertical turn (alternate)
			addSmuflData(0xE56B, "ornamentTurnUpS", "other-ornament");
			names.put(0xE56C, "inverted-mordent");
			parents.put(0xE56C, "ornaments");
			symbols.put("inverted-mordent", 0xE56C);
			//Mordent
			addSmuflData(0xE56C, "ornamentMordent", "other-ornament");
			names.put(0xE56D, "mordent");
			parents.put(0xE56D, "ornaments");
			symbols.put("mordent", 0xE56D);
			//Inverted mordent
			addSmuflData(0xE56D, "ornamentMordentInverted", "other-ornament");
			names.put(0xE56E, "inverted-mordent long");
			parents.put(0xE56E, "ornaments");
			symbols.put("inverted-mordent long", 0xE56E);
			//Mordent with upper prefix
			addSmuflData(0xE56E, "ornamentTremblement", "other-ornament");
			names.put(0xE56F, "haydn");
			parents.put(0xE56F, "ornaments");
			symbols.put("haydn", 0xE56F);
			//Haydn ornament
			addSmuflData(0xE56F, "ornamentHaydn", "other-ornament");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeCommonOrnaments");
		}
	}

	/**
	 * In this group only the schleifer is registered by name. The rest, including both glissandos,
	 * go only to addSmuflData as "other-ornament".
	 */
	private void initializeOtherBaroqueOrnaments()
	{
		try
		{
			//Baroque ornament 
			addSmuflData(0xE570, "ornamentPortDeVoixV", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE571, "ornamentRightFacingHalfCircle", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE572, "ornamentLeftFacingHalfCircle", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE573, "ornamentRightFacingHook", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE574, "ornamentLeftFacingHook", "other-ornament");
			//Inversion hook (before note)
			addSmuflData(0xE575, "ornamentHookBeforeNote", "other-ornament");
			//Inversion hook (after note)
			addSmuflData(0xE576, "ornamentHookAfterNote", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE577, "ornamentUpCurve", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE578, "ornamentDownCurve", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE579, "ornamentShortObliqueLineBeforeNote", "other-ornament");
			//Baroque ornament 
			addSmuflData(0xE57A, "ornamentShortObliqueLineAfterNote", "other-ornament");
			//Ornament (low before note)
			addSmuflData(0xE57B, "ornamentObliqueLineBeforeNote", "other-ornament");
			//Ornament (high after note)
			addSmuflData(0xE57C, "ornamentObliqueLineAfterNote", "other-ornament");
			//Ornament (double low before note)
			addSmuflData(0xE57D, "ornamentDoubleObliqueLinesBeforeNote", "other-ornament");
			//Ornament (double high after note)
			addSmuflData(0xE57E, "ornamentDoubleObliqueLinesAfterNote", "other-ornament");
			//Ornament (horizontal before note)
			addSmuflData(0xE57F, "ornamentObliqueLineHorizBeforeNote", "other-ornament");
			//Ornament (horizontal after note)
			addSmuflData(0xE580, "ornamentObliqueLineHorizAfterNote", "other-ornament");
			//Comma
			addSmuflData(0xE581, "ornamentComma", "other-ornament");
			//Baroque ornament
			addSmuflData(0xE582, "ornamentShake3", "other-ornament");
			//Vertical line
			addSmuflData(0xE583, "ornamentVerticalLine", "other-ornament");
			//Baroque ornament
			addSmuflData(0xE584, "ornamentShakeMuffat1", "other-ornament");
			//Glissando (up)
			addSmuflData(0xE585, "glissandoUp", "other-ornament");
			// Glissando up also has a Unicode Musical Symbols code point, registered with the same
			// glyph name and category as 0xE585.
			addSmuflData(0x1D1B1, "glissandoUp", "other-ornament");
			//Glissando (down)
			addSmuflData(0xE586, "glissandoDown", "other-ornament");
			addSmuflData(0x1D1B2, "glissandoDown", "other-ornament");
			names.put(0xE587, "schleifer");
			parents.put(0xE587, "ornaments");
			symbols.put("schleifer", 0xE587);
			//Schleifer
			addSmuflData(0xE587, "ornamentSchleifer", "other-ornament");
			//Pincé 
			addSmuflData(0xE588, "ornamentPinceCouperin", "other-ornament");
			//Tremblement
			addSmuflData(0xE589, "ornamentTremblementCouperin", "other-ornament");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeOtherBaroqueOrnaments");
		}

	}

	/**
	 * None of the strokes gets a name, parent or symbols entry. Some have a second code point
	 * between 0x1D19B and 0x1D1A5, and the pairing does not follow code point order: 0xE594 pairs
	 * with 0x1D19B, while 0xE591 pairs with 0x1D1A5.
	 */
	private void initializeCombiningStrokesForTrillsAndMordents()
	{
		try
		{
			//Combining stroke (top left concave)
			addSmuflData(0xE590, "ornamentTopLeftConcaveStroke", "other-ornament");
			//Combining stroke (top left convex)
			addSmuflData(0xE591, "ornamentTopLeftConvexStroke", "other-ornament");
			// Code point order is broken here: 0xE591 pairs with 0x1D1A5, the highest of the
			// second code points, while the next stroke with a copy, 0xE593, pairs with the lower
			// 0x1D1A2.
			addSmuflData(0x1D1A5, "ornamentTopLeftConvexStroke", "other-ornament");
			//Combining stroke (high left concave)
			addSmuflData(0xE592, "ornamentHighLeftConcaveStroke", "other-ornament");
			//Combining stroke (high left convex)
			addSmuflData(0xE593, "ornamentHighLeftConvexStroke", "other-ornament");
			addSmuflData(0x1D1A2, "ornamentHighLeftConvexStroke", "other-ornament");
			//Combining stroke (left vertical)
			addSmuflData(0xE594, "ornamentLeftVerticalStroke", "other-ornament");
			addSmuflData(0x1D19B, "ornamentLeftVerticalStroke", "other-ornament");
			//Combining stroke (left vertical with cross)
			addSmuflData(0xE595, "ornamentLeftVerticalStrokeWithCross", "other-ornament");
			//Combining stroke (left shake-T)
			addSmuflData(0xE596, "ornamentLeftShakeT", "other-ornament");
			//Combining stroke (left plus)
			addSmuflData(0xE597, "ornamentLeftPlus", "other-ornament");
			//Combining stroke (low left concave)
			addSmuflData(0xE598, "ornamentLowLeftConcaveStroke", "other-ornament");
			//Combining stroke (low left convex)
			addSmuflData(0xE599, "ornamentLowLeftConvexStroke", "other-ornament");
			addSmuflData(0x1D1A4, "ornamentLowLeftConvexStroke", "other-ornament");
			//Combining stroke (bottom left concave)
			addSmuflData(0xE59A, "ornamentBottomLeftConcaveStroke", "other-ornament");
			//Combining stroke (large bottom left concave)
			addSmuflData(0xE59B, "ornamentBottomLeftConcaveStrokeLarge", "other-ornament");
			// 0xE59B has a second code point but 0xE59A and 0xE59C do not, so copies cannot be
			// assumed for neighbouring strokes.
			addSmuflData(0x1D1A1, "ornamentBottomLeftConcaveStrokeLarge", "other-ornament");
			//Combining stroke (bottom left convex)
			addSmuflData(0xE59C, "ornamentBottomLeftConvexStroke", "other-ornament");
			//Combining stroke (zig-zag line, no right end)
			addSmuflData(0xE59D, "ornamentZigZagLineNoRightEnd", "other-ornament");
			addSmuflData(0x1D19C, "ornamentZigZagLineNoRightEnd", "other-ornament");
			//Combining stroke (zig-zag line with right end)
			addSmuflData(0xE59E, "ornamentZigZagLineWithRightEnd", "other-ornament");
			addSmuflData(0x1D19D, "ornamentZigZagLineWithRightEnd", "other-ornament");
			//Combining stroke (middle vertical)
			addSmuflData(0xE59F, "ornamentMiddleVerticalStroke", "other-ornament");
			addSmuflData(0x1D1A0, "ornamentMiddleVerticalStroke", "other-ornament");
			//Combining stroke (top right concave)
			addSmuflData(0xE5A0, "ornamentTopRightConcaveStroke", "other-ornament");
			//Combining stroke (top right convex)
			addSmuflData(0xE5A1, "ornamentTopRightConvexStroke", "other-ornament");
			addSmuflData(0x1D19E, "ornamentTopRightConvexStroke", "other-ornament");
			//Combining stroke (high right concave)
			addSmuflData(0xE5A2, "ornamentHighRightConcaveStroke", "other-ornament");
			//Combining stroke (high right convex)
			addSmuflData(0xE5A3, "ornamentHighRightConvexStroke", "other-ornament");
			//Combining stroke (right vertical)
			addSmuflData(0xE5A4, "ornamentRightVerticalStroke", "other-ornament");
			//Combining stroke (low right concave)
			addSmuflData(0xE5A5, "ornamentLowRightConcaveStroke", "other-ornament");
			addSmuflData(0x1D1A3, "ornamentLowRightConcaveStroke", "other-ornament");
			//Combining stroke (low right convex)
			addSmuflData(0xE5A6, "ornamentLowRightConvexStroke", "other-ornament");
			//Combining stroke (bottom right concave)
			addSmuflData(0xE5A7, "ornamentBottomRightConcaveStroke", "other-ornament");
			addSmuflData(0x1D19F, "ornamentBottomRightConcaveStroke", "other-ornament");
			//Combining stroke (bottom right convex)
			addSmuflData(0xE5A8, "ornamentBottomRightConvexStroke", "other-ornament");
		}
		catch (Exception ex)
		{
			// The label tells which initializer failed, and ex is passed in along with it.
			throw new FinaleFontRuntimeException(ex, "SmuflFont initializeCombiningStrokesForTrillsAndMordents");
		}
	}

/**
 * Glyph tables keyed by integer code. names maps a code to a descriptive name, parents maps it to
 * a group such as "ornaments" or "technical", and symbols maps a lookup string back to one code.
 * addSmuflData records a glyph name string and a category for the code. A code may sit in some of
 * these tables and not others.
 */

    /**
     * Several codes here share one name; for example, 58800 and 58821 are both "inverted-mordent
     * departure above", so a name alone cannot pick a code. This method puts each such name into
     * symbols only once, so a lookup returns the single code chosen there. For example,
     * "inverted-mordent long approach above" gives 58822, not 58802 or 58816. Codes with no
     * symbols entry can be reached only by their number.
     */
    private void initializePrecomposedTrillsAndMordents() {
        try {

            // This code has no symbols entry. A lookup of this name resolves to 58821, which is
            // registered further down.
            names.put(58800, "inverted-mordent departure above");
            parents.put(58800, "ornaments");
            addSmuflData(58800, "ornamentPrecompSlide",
                    "other-ornament");

            // This code has no symbols entry. A lookup of this name gives 58824.
            names.put(58801, "inverted-mordent departure below");
            parents.put(58801, "ornaments");
            addSmuflData(58801, "ornamentPrecompDescendingSlide",
                    "other-ornament");

            names.put(58802, "inverted-mordent long approach above");
            parents.put(58802, "ornaments");
            addSmuflData(58802, "ornamentPrecompAppoggTrill",
                    "other-ornament");

            names.put(58803, "inverted-mordent approach above departure above");
            parents.put(58803, "ornaments");
            symbols.put("inverted-mordent approach above departure above", 58803);
            addSmuflData(58803, "ornamentPrecompAppoggTrillSuffix",
                    "other-ornament");

            names.put(58804, "inverted-mordent long approach above departure above");
            parents.put(58804, "ornaments");
            symbols.put("inverted-mordent long approach above departure above", 58804);
            addSmuflData(58804, "ornamentPrecompTurnTrillDAnglebert",
                    "other-ornament");

            names.put(58805, "inverted-mordent approach below");
            parents.put(58805, "ornaments");
            addSmuflData(58805, "ornamentPrecompSlideTrillDAnglebert",
                    "other-ornament");

            names.put(58806, "inverted-mordent long approach below departure above");
            parents.put(58806, "ornaments");
            symbols.put("inverted-mordent long approach below departure above", 58806);
            addSmuflData(58806, "ornamentPrecompSlideTrillMarpurg",
                    "other-ornament");

            names.put(58807, "mordent long approach above");
            parents.put(58807, "ornaments");
            addSmuflData(58807, "ornamentPrecompTurnTrillBach",
                    "other-ornament");

            names.put(58808, "mordent long approach below");
            parents.put(58808, "ornaments");
            addSmuflData(58808, "ornamentPrecompSlideTrillBach",
                    "other-ornament");

            names.put(58809, "inverted-mordent approach below departure above");
            parents.put(58809, "ornaments");
            addSmuflData(58809, "ornamentPrecompSlideTrillMuffat",
                    "other-ornament");

            // This code has the same name as 58809, but only this one is put into symbols, so the
            // name resolves to 58810.
            names.put(58810, "inverted-mordent approach below departure above");
            parents.put(58810, "ornaments");
            symbols.put("inverted-mordent approach below departure above", 58810);
            addSmuflData(58810, "ornamentPrecompSlideTrillSuffixMuffat",
                    "other-ornament");

            names.put(58811, "inverted-mordent long departure above");
            parents.put(58811, "ornaments");
            symbols.put("inverted-mordent long departure above", 58811);
            addSmuflData(58811, "ornamentPrecompTrillSuffixDandrieu",
                    "other-ornament");

            names.put(58812, "mordent long approach above");
            parents.put(58812, "ornaments");
            addSmuflData(58812, "ornamentPrecompPortDeVoixMordent",
                    "other-ornament");

            names.put(58813, "mordent long");
            parents.put(58813, "ornaments");
            symbols.put("mordent long", 58813);
            addSmuflData(58813, "ornamentPrecompTrillWithMordent",
                    "other-ornament");

            names.put(58814, "inverted-mordent approach above");
            parents.put(58814, "ornaments");
            symbols.put("inverted-mordent approach above", 58814);
            addSmuflData(58814, "ornamentPrecompCadence",
                    "other-ornament");

            names.put(58815, "mordent approach above");
            parents.put(58815, "ornaments");
            symbols.put("mordent approach above", 58815);
            addSmuflData(58815, "ornamentPrecompCadenceWithTurn",
                    "other-ornament");

            names.put(58816, "inverted-mordent long approach above");
            parents.put(58816, "ornaments");
            addSmuflData(58816, "ornamentPrecompDoubleCadenceLowerPrefix",
                    "other-ornament");

            names.put(58817, "inverted-mordent approach below");
            parents.put(58817, "ornaments");
            symbols.put("inverted-mordent approach below", 58817);
            addSmuflData(58817, "ornamentPrecompCadenceUpperPrefix",
                    "other-ornament");

            names.put(58818, "mordent approach below");
            parents.put(58818, "ornaments");
            symbols.put("mordent approach below", 58818);
            addSmuflData(58818, "ornamentPrecompCadenceUpperPrefixTurn",
                    "other-ornament");

            names.put(58819, "inverted-mordent long approach below");
            parents.put(58819, "ornaments");
            symbols.put("inverted-mordent long approach below", 58819);
            addSmuflData(58819, "ornamentPrecompDoubleCadenceUpperPrefix",
                    "other-ornament");

            names.put(58820, "mordent long approach below");
            parents.put(58820, "ornaments");
            symbols.put("mordent long approach below", 58820);
            addSmuflData(58820, "ornamentPrecompDoubleCadenceUpperPrefixTurn",
                    "other-ornament");

            names.put(58821, "inverted-mordent departure above");
            parents.put(58821, "ornaments");
            symbols.put("inverted-mordent departure above", 58821);
            addSmuflData(58821, "ornamentPrecompMordentRelease",
                    "other-ornament");

            names.put(58822, "inverted-mordent long approach above");
            parents.put(58822, "ornaments");
            symbols.put("inverted-mordent long approach above", 58822);
            addSmuflData(58822, "ornamentPrecompMordentUpperPrefix",
                    "other-ornament");

            names.put(58823, "mordent long approach above");
            parents.put(58823, "ornaments");
            symbols.put("mordent long approach above", 58823);
            addSmuflData(58823, "ornamentPrecompInvertedMordentUpperPrefix",
                    "other-ornament");

            names.put(58824, "inverted-mordent departure below");
            parents.put(58824, "ornaments");
            symbols.put("inverted-mordent departure below", 58824);
            addSmuflData(58824, "ornamentPrecompTrillLowerSuffix",
                    "other-ornament");

        } catch (Exception e) {
            // Any exception raised while filling the tables, including one from addSmuflData, is
            // rethrown as FinaleFontRuntimeException tagged with this method's name. Entries put
            // before the failure stay in the maps, so the tables can be left partly filled.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePrecomposedTrillsAndMordents");
        }
    }

    /**
     * Each brass code is put into symbols under every spelling of its name with some descriptive
     * words dropped, so a caller can pass just "scoop" and get 58832 ("scoop solid curved short").
     * The words filled in for a dropped one differ by length: "scoop medium" gives 58834 ("scoop
     * wavy straight medium"), while "scoop solid medium" gives 58837.
     */
    private void initializeBrassTechniques() {
        /*
         * The following code adds the brass technique symbols to the maps.
         */

        try {

            names.put(58832, "scoop solid curved short");
            parents.put(58832, "articulations");
            symbols.put("scoop", 58832);
            symbols.put("scoop short", 58832);
            symbols.put("scoop solid", 58832);
            symbols.put("scoop solid short", 58832);
            symbols.put("scoop curved", 58832);
            symbols.put("scoop curved short", 58832);
            symbols.put("scoop solid curved", 58832);
            symbols.put("scoop solid curved short", 58832);
            addSmuflData(58832, "brassScoop", "other-technical");

            names.put(58833, "scoop wavy straight short");
            parents.put(58833, "articulations");
            symbols.put("scoop wavy", 58833);
            symbols.put("scoop wavy short", 58833);
            symbols.put("scoop wavy straight", 58833);
            symbols.put("scoop wavy straight short", 58833);
            // The "doit wavy" spellings map to this scoop code. So names.get(symbols.get("doit
            // wavy")) gives "scoop wavy straight short", not a doit name, and callers cannot
            // expect a looked-up string to come back as the name.
            symbols.put("doit wavy", 58833);
            symbols.put("doit wavy short", 58833);
            symbols.put("doit wavy straight", 58833);
            symbols.put("doit wavy straight short", 58833);
            addSmuflData(58833, "brassLiftShort", "other-technical");

            names.put(58834, "scoop wavy straight medium");
            parents.put(58834, "articulations");
            symbols.put("scoop medium", 58834);
            symbols.put("scoop wavy medium", 58834);
            symbols.put("scoop wavy straight medium", 58834);
            symbols.put("doit wavy medium", 58834);
            symbols.put("doit wavy straight medium", 58834);
            addSmuflData(58834, "brassLiftMedium", "other-technical");

            names.put(58835, "scoop wavy straight long");
            parents.put(58835, "articulations");
            symbols.put("scoop long", 58835);
            symbols.put("scoop wavy long", 58835);
            symbols.put("scoop wavy straight long", 58835);
            symbols.put("doit wavy long", 58835);
            symbols.put("doit wavy straight long", 58835);
            addSmuflData(58835, "brassLiftLong", "other-technical");

            names.put(58836, "doit solid curved short");
            parents.put(58836, "articulations");
            symbols.put("doit", 58836);
            symbols.put("doit short", 58836);
            symbols.put("doit solid", 58836);
            symbols.put("doit solid short", 58836);
            symbols.put("doit curved", 58836);
            symbols.put("doit curved short", 58836);
            symbols.put("doit solid curved", 58836);
            symbols.put("doit solid curved short", 58836);
            addSmuflData(58836, "brassDoitShort", "other-technical");

            // This code has the same name and glyph name as 58836 but gets no symbols entry. Every
            // "doit ..." string in this method therefore resolves to 58836 or another 588xx code,
            // never to 119173.
            names.put(119173, "doit solid curved short");
            parents.put(119173, "articulations");
            addSmuflData(119173, "brassDoitShort", "other-technical");

            names.put(58837, "doit solid curved medium");
            parents.put(58837, "articulations");
            symbols.put("doit medium", 58837);
            symbols.put("doit solid medium", 58837);
            symbols.put("doit curved medium", 58837);
            symbols.put("doit solid curved medium", 58837);
            symbols.put("scoop solid medium", 58837);
            symbols.put("scoop curved medium", 58837);
            symbols.put("scoop solid curved medium", 58837);
            addSmuflData(58837, "brassDoitMedium", "other-technical");

            names.put(58838, "doit solid curved long");
            parents.put(58838, "articulations");
            symbols.put("doit long", 58838);
            symbols.put("doit solid long", 58838);
            symbols.put("doit curved long", 58838);
            symbols.put("doit solid curved long", 58838);
            symbols.put("scoop solid long", 58838);
            symbols.put("scoop curved long", 58838);
            symbols.put("scoop solid curved long", 58838);
            addSmuflData(58838, "brassDoitLong", "other-technical");

            names.put(58839, "falloff solid curved short");
            parents.put(58839, "articulations");
            symbols.put("falloff", 58839);
            symbols.put("falloff short", 58839);
            symbols.put("falloff solid", 58839);
            symbols.put("falloff solid short", 58839);
            symbols.put("falloff curved", 58839);
            symbols.put("falloff curved short", 58839);
            symbols.put("falloff solid curved", 58839);
            symbols.put("falloff solid curved short", 58839);
            addSmuflData(58839, "brassFallLipShort", "other-technical");

            // Like 119173, this code has no symbols entry, so "falloff" lookups return 58839.
            names.put(119174, "falloff solid curved short");
            parents.put(119174, "articulations");
            addSmuflData(119174, "brassFallLipShort", "other-technical");

            names.put(58840, "falloff solid curved medium");
            parents.put(58840, "articulations");
            symbols.put("falloff medium", 58840);
            symbols.put("falloff solid medium", 58840);
            symbols.put("falloff curved medium", 58840);
            symbols.put("falloff solid curved medium", 58840);
            // The medium and long "plop" spellings map to falloff codes 58840 and 58841. Plain
            // "plop" and "plop short" map to 58848 further down, and "plop straight" and "plop
            // wavy" go to 58842 and 58845. A plop lookup can therefore land on a code whose name
            // says falloff.
            symbols.put("plop medium", 58840);
            symbols.put("plop solid medium", 58840);
            symbols.put("plop curved medium", 58840);
            symbols.put("plop solid curved medium", 58840);
            addSmuflData(58840, "brassFallLipMedium", "other-technical");

            names.put(58841, "falloff solid curved long");
            parents.put(58841, "articulations");
            symbols.put("falloff long", 58841);
            symbols.put("falloff solid long", 58841);
            symbols.put("falloff curved long", 58841);
            symbols.put("falloff solid curved long", 58841);
            symbols.put("plop long", 58841);
            symbols.put("plop solid long", 58841);
            symbols.put("plop curved long", 58841);
            symbols.put("plop solid curved long", 58841);
            addSmuflData(58841, "brassFallLipLong", "other-technical");

            names.put(58842, "falloff solid straight short");
            parents.put(58842, "articulations");
            symbols.put("falloff straight", 58842);
            symbols.put("falloff straight short", 58842);
            symbols.put("falloff solid straight", 58842);
            symbols.put("falloff solid straight short", 58842);
            symbols.put("plop straight", 58842);
            symbols.put("plop straight short", 58842);
            symbols.put("plop solid straight", 58842);
            symbols.put("plop solid straight short", 58842);
            addSmuflData(58842, "brassFallSmoothShort", "other-technical");

            names.put(58843, "falloff solid straight medium");
            parents.put(58843, "articulations");
            symbols.put("falloff straight medium", 58843);
            symbols.put("falloff solid straight medium", 58843);
            symbols.put("plop straight medium", 58843);
            symbols.put("plop solid straight medium", 58843);
            addSmuflData(58843, "brassFallSmoothMedium", "other-technical");

            names.put(58844, "falloff solid straight long");
            parents.put(58844, "articulations");
            symbols.put("falloff straight long", 58844);
            symbols.put("falloff solid straight long", 58844);
            symbols.put("plop straight long", 58844);
            symbols.put("plop solid straight long", 58844);
            addSmuflData(58844, "brassFallSmoothLong", "other-technical");

            names.put(58845, "falloff wavy straight short");
            parents.put(58845, "articulations");
            symbols.put("falloff wavy", 58845);
            symbols.put("falloff wavy short", 58845);
            symbols.put("falloff wavy straight", 58845);
            symbols.put("falloff wavy straight short", 58845);
            symbols.put("plop wavy", 58845);
            symbols.put("plop wavy short", 58845);
            symbols.put("plop wavy straight", 58845);
            symbols.put("plop wavy straight short", 58845);
            addSmuflData(58845, "brassFallRoughShort", "other-technical");

            names.put(58846, "falloff wavy straight medium");
            parents.put(58846, "articulations");
            symbols.put("falloff wavy medium", 58846);
            symbols.put("falloff wavy straight medium", 58846);
            symbols.put("plop wavy medium", 58846);
            symbols.put("plop wavy straight medium", 58846);
            addSmuflData(58846, "brassFallRoughMedium", "other-technical");

            names.put(58847, "falloff wavy straight long");
            parents.put(58847, "articulations");
            symbols.put("falloff wavy long", 58847);
            symbols.put("falloff wavy straight long", 58847);
            symbols.put("plop wavy long", 58847);
            symbols.put("plop wavy straight long", 58847);
            addSmuflData(58847, "brassFallRoughLong", "other-technical");

            names.put(58848, "plop solid curved short");
            parents.put(58848, "articulations");
            symbols.put("plop", 58848);
            symbols.put("plop short", 58848);
            symbols.put("plop solid", 58848);
            symbols.put("plop solid short", 58848);
            symbols.put("plop curved", 58848);
            symbols.put("plop curved short", 58848);
            symbols.put("plop solid curved", 58848);
            symbols.put("plop solid curved short", 58848);
            addSmuflData(58848, "brassPlop", "other-technical");

            // The parent here is "technical", unlike the articulation entries above, though the
            // addSmuflData category stays "other-technical".
            names.put(58849, "flip");
            parents.put(58849, "technical");
            symbols.put("flip", 58849);
            addSmuflData(58849, "brassFlip", "other-technical");

            // This code has a name but no symbols entry, so "flip" resolves to 58849. The smear
            // and brass-bend pairs below follow the same pattern.
            names.put(119175, "flip");
            parents.put(119175, "technical");
            addSmuflData(119175, "brassFlip", "other-technical");

            names.put(58850, "smear");
            parents.put(58850, "technical");
            symbols.put("smear", 58850);
            addSmuflData(58850, "brassSmear", "other-technical");

            names.put(119176, "smear");
            parents.put(119176, "technical");
            addSmuflData(119176, "brassSmear", "other-technical");

            names.put(58851, "brass-bend");
            parents.put(58851, "technical");
            symbols.put("brass-bend", 58851);
            addSmuflData(58851, "brassBend", "other-technical");

            names.put(119177, "brass-bend");
            parents.put(119177, "technical");
            addSmuflData(119177, "brassBend", "other-technical");

            names.put(58852, "shake");
            // The parent is "ornaments" but the category passed to addSmuflData is
            // "other-technical". The two are set separately, so changing one does not change the
            // other.
            parents.put(58852, "ornaments");
            symbols.put("shake", 58852);
            addSmuflData(58852, "brassJazzTurn", "other-technical");

            names.put(58853, "stopped");
            parents.put(58853, "technical");
            symbols.put("stopped", 58853);
            addSmuflData(58853, "brassMuteClosed", "other-technical");

            names.put(58854, "half-muted");
            parents.put(58854, "technical");
            symbols.put("half-muted", 58854);
            addSmuflData(58854, "brassMuteHalfClosed", "other-technical");

            names.put(58855, "open");
            parents.put(58855, "technical");
            symbols.put("open", 58855);
            addSmuflData(58855, "brassMuteOpen", "other-technical");

            names.put(58856, "harmon-mute yes");
            parents.put(58856, "technical");
            symbols.put("harmon-mute yes", 58856);
            addSmuflData(58856, "brassHarmonMuteClosed", "other-technical");

            names.put(58857, "harmon-mute half left");
            parents.put(58857, "technical");
            symbols.put("harmon-mute half", 58857);
            symbols.put("harmon-mute half left", 58857);
            addSmuflData(58857, "brassHarmonMuteStemHalfLeft", "other-technical");

            names.put(58858, "harmon-mute half right");
            parents.put(58858, "technical");
            symbols.put("harmon-mute half right", 58858);
            addSmuflData(58858, "brassHarmonMuteStemHalfRight", "other-technical");

            names.put(58859, "harmon-mute no");
            parents.put(58859, "technical");
            symbols.put("harmon-mute", 58859);
            symbols.put("harmon-mute no", 58859);
            addSmuflData(58859, "brassHarmonMuteStemOpen", "other-technical");

            names.put(58860, "scoop solid straight short");
            parents.put(58860, "articulations");
            // Both "scoop straight" and "doit straight" land on this code, whose name starts with
            // "scoop".
            symbols.put("scoop straight", 58860);
            symbols.put("scoop straight short", 58860);
            symbols.put("scoop solid straight short", 58860);
            symbols.put("doit straight", 58860);
            symbols.put("doit straight short", 58860);
            symbols.put("doit solid straight short", 58860);
            addSmuflData(58860, "brassLiftSmoothShort", "other-technical");

            names.put(58861, "scoop solid straight medium");
            parents.put(58861, "articulations");
            symbols.put("scoop straight medium", 58861);
            symbols.put("scoop solid straight medium", 58861);
            symbols.put("doit straight medium", 58861);
            symbols.put("doit solid straight medium", 58861);
            addSmuflData(58861, "brassLiftSmoothMedium", "other-technical");

            names.put(58862, "scoop solid straight long");
            parents.put(58862, "articulations");
            symbols.put("scoop straight long", 58862);
            symbols.put("scoop solid straight long", 58862);
            symbols.put("doit straight long", 58862);
            symbols.put("doit solid straight long", 58862);
            addSmuflData(58862, "brassLiftSmoothLong", "other-technical");

            // This code gets glyph data only. names, parents and symbols hold no entry for 58863,
            // so lookups in those maps miss it.
            addSmuflData(58863, "brassValveTrill", "other-technical");

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeBrassTechniques");
        }
    }

    /**
     * In this method, each tonguing mark's above form (58864, 58866) is the one put into symbols.
     * The below forms and the second copies of the above forms share their names but can be
     * reached only by code.
     */
    private void initializeWindTechniques() {
        /*
         * The following code adds the wind technique symbols to the maps.
         */

        try {

            names.put(58864, "double-tongue");
            parents.put(58864, "technical");
            symbols.put("double-tongue", 58864);
            addSmuflData(58864, "doubleTongueAbove", "other-technical");

            names.put(119178, "double-tongue");
            parents.put(119178, "technical");
            addSmuflData(119178, "doubleTongueAbove", "other-technical");

            // This code has the same name as 58864 and no symbols entry, so "double-tongue"
            // resolves to the above form.
            names.put(58865, "double-tongue");
            parents.put(58865, "technical");
            addSmuflData(58865, "doubleTongueBelow", "other-technical");

            names.put(58866, "triple-tongue");
            parents.put(58866, "technical");
            symbols.put("triple-tongue", 58866);
            addSmuflData(58866, "tripleTongueAbove", "other-technical");

            names.put(119179, "triple-tongue");
            parents.put(119179, "technical");
            addSmuflData(119179, "tripleTongueAbove", "other-technical");

            names.put(58867, "triple-tongue");
            parents.put(58867, "technical");
            addSmuflData(58867, "tripleTongueBelow", "other-technical");

            // This code and those up to 58891 below, except 58874, get only glyph data. names,
            // parents and symbols have no entry for them, so they can be found only by code.
            addSmuflData(58868, "windClosedHole", "other-technical");
            addSmuflData(58869, "windThreeQuartersClosedHole", "other-technical");
            addSmuflData(58870, "windHalfClosedHole1", "other-technical");
            addSmuflData(58871, "windHalfClosedHole2", "other-technical");
            addSmuflData(58872, "windHalfClosedHole3", "other-technical");
            addSmuflData(58873, "windOpenHole", "other-technical");

            // The parent is "ornaments" while the category is "other-technical". There is no
            // symbols entry, so "trill-mark" does not resolve to this code here.
            names.put(58874, "trill-mark");
            parents.put(58874, "ornaments");
            addSmuflData(58874, "windTrillKey", "other-technical");

            addSmuflData(58875, "windFlatEmbouchure", "other-technical");
            addSmuflData(58876, "windSharpEmbouchure", "other-technical");
            addSmuflData(58877, "windRelaxedEmbouchure", "other-technical");
            addSmuflData(58878, "windLessRelaxedEmbouchure", "other-technical");
            addSmuflData(58879, "windTightEmbouchure", "other-technical");
            addSmuflData(58880, "windLessTightEmbouchure", "other-technical");
            addSmuflData(58881, "windVeryTightEmbouchure", "other-technical");
            addSmuflData(58882, "windWeakAirPressure", "other-technical");
            addSmuflData(58883, "windStrongAirPressure", "other-technical");

            addSmuflData(58884, "windReedPositionNormal", "other-technical");
            addSmuflData(58885, "windReedPositionOut", "other-technical");
            addSmuflData(58886, "windReedPositionIn", "other-technical");

            addSmuflData(58887, "windMultiphonicsBlackStem", "other-technical");
            addSmuflData(58888, "windMultiphonicsWhiteStem", "other-technical");
            addSmuflData(58889, "windMultiphonicsBlackWhiteStem", "other-technical");
            addSmuflData(58890, "windMouthpiecePop", "other-technical");
            addSmuflData(58891, "windRimOnly", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWindTechniques");
        }
    }

/*
 * Private setup methods that register glyph names, parent categories, symbol
 * lookups and SMuFL data for string, plucked, vocal, keyboard, harp, mallet
 * and chime techniques and pictograms.
 */

    /**
     * Registers string technique glyphs. The 0xE6xx code points are in the Unicode Private Use
     * Area, where SMuFL places its glyphs. The 0x1D1xx ones are Musical Symbols block code points
     * registered with the same SMuFL names.
     */
    private void initializeStringTechniques ()
    {
        // Any exception from a put or from addSmuflData ends this method at that entry. Entries
        // made before it stay in the maps, and the cause is rethrown wrapped, labelled with this
        // method's name.
        try {
            // names is many-to-one: 0xE610, 0x1D1AA and 0xE611 all map to "down-bow". parents is
            // keyed by the same code point and is set alongside it for every named glyph.
            names.put(0xE610, "down-bow");
            parents.put(0xE610, "technical");
            // Only this code point is put into symbols for "down-bow", so a lookup by that name
            // gives 0xE610. 0x1D1AA and 0xE611 share the name but can be reached only by code
            // point.
            symbols.put("down-bow", 0xE610);
            addSmuflData(0xE610, "stringsDownBow", "other-technical");

            // 0x1D1AA lies in the Unicode Musical Symbols block, above 0xFFFF. It does not fit in
            // a Java char and needs a surrogate pair in a String, so the code point is handled as
            // an int.
            names.put(0x1D1AA, "down-bow");
            parents.put(0x1D1AA, "technical");
            addSmuflData(0x1D1AA, "stringsDownBow", "other-technical");

            names.put(0xE611, "down-bow");
            parents.put(0xE611, "technical");
            addSmuflData(0xE611, "stringsDownBowTurned", "other-technical");

            names.put(0xE612, "up-bow");
            parents.put(0xE612, "technical");
            symbols.put("up-bow", 0xE612);
            addSmuflData(0xE612, "stringsUpBow", "other-technical");

            names.put(0x1D1AB, "up-bow");
            parents.put(0x1D1AB, "technical");
            addSmuflData(0x1D1AB, "stringsUpBow", "other-technical");

            names.put(0xE613, "up-bow");
            parents.put(0xE613, "technical");
            addSmuflData(0xE613, "stringsUpBowTurned", "other-technical");

            names.put(0xE614, "harmonic");
            parents.put(0xE614, "technical");
            symbols.put("harmonic", 0xE614);
            addSmuflData(0xE614, "stringsHarmonic", "other-technical");

            names.put(0x1D1AC, "harmonic");
            parents.put(0x1D1AC, "technical");
            addSmuflData(0x1D1AC, "stringsHarmonic", "other-technical");

            // This glyph gets SMuFL data only. It has no entry in names, parents or symbols, so no
            // name lookup finds it. The same holds for every bare addSmuflData line in these
            // methods.
            addSmuflData(0xE615, "stringsHalfHarmonic", "other-technical");

            names.put(0xE616, "string-mute on");
            parents.put(0xE616, "direction-type");
            // The name includes a space, and the whole string is the key in symbols. A lookup must
            // use the same spelling, "string-mute on", exactly.
            symbols.put("string-mute on", 0xE616);
            addSmuflData(0xE616, "stringsMuteOn", "other-direction");

            names.put(0xE617, "string-mute off");
            parents.put(0xE617, "direction-type");
            symbols.put("string-mute off", 0xE617);
            addSmuflData(0xE617, "stringsMuteOff", "other-direction");

            addSmuflData(0xE618, "stringsBowBehindBridge", "other-technical");
            addSmuflData(0xE619, "stringsBowOnBridge", "other-technical");
            addSmuflData(0xE61A, "stringsBowOnTailpiece", "other-technical");
            addSmuflData(0xE61B, "stringsOverpressureDownBow", "other-technical");
            addSmuflData(0xE61C, "stringsOverpressureUpBow", "other-technical");
            addSmuflData(0xE61D, "stringsOverpressurePossibileDownBow", "other-technical");
            addSmuflData(0xE61E, "stringsOverpressurePossibileUpBow", "other-technical");
            addSmuflData(0xE61F, "stringsOverpressureNoDirection", "other-technical");
            addSmuflData(0xE620, "stringsJeteAbove", "other-technical");
            addSmuflData(0xE621, "stringsJeteBelow", "other-technical");
            addSmuflData(0xE622, "stringsFouette", "other-technical");
            addSmuflData(0xE623, "stringsVibratoPulse", "other-technical");

            names.put(0xE624, "thumb-position");
            parents.put(0xE624, "technical");
            symbols.put("thumb-position", 0xE624);
            addSmuflData(0xE624, "stringsThumbPosition", "other-technical");

            names.put(0xE625, "thumb-position");
            parents.put(0xE625, "technical");
            addSmuflData(0xE625, "stringsThumbPositionTurned", "other-technical");

            addSmuflData(0xE626, "stringsChangeBowDirection", "other-technical");
            addSmuflData(0xE627, "stringsBowBehindBridgeOneString", "other-technical");
            addSmuflData(0xE628, "stringsBowBehindBridgeTwoStrings", "other-technical");
            addSmuflData(0xE629, "stringsBowBehindBridgeThreeStrings", "other-technical");
            addSmuflData(0xE62A, "stringsBowBehindBridgeFourStrings", "other-technical");
        }
        catch (Exception e) {
            // The label is the class and method name, so the failing group of registrations can be
            // identified.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStringTechniques");
        }
    }

    /**
     * Plucked glyphs and arpeggio marks. The arpeggio entries use the "notations" parent rather
     * than "technical".
     */
    private void initializePluckedTechniques ()
    {
        try {
            names.put(0xE630, "snap-pizzicato");
            parents.put(0xE630, "technical");
            addSmuflData(0xE630, "pluckedSnapPizzicatoBelow", "other-technical");

            names.put(0x1D1AD, "snap-pizzicato");
            parents.put(0x1D1AD, "technical");
            addSmuflData(0x1D1AD, "pluckedSnapPizzicatoBelow", "other-technical");

            names.put(0xE631, "snap-pizzicato");
            parents.put(0xE631, "technical");
            // The name "snap-pizzicato" resolves to 0xE631, the above-the-note glyph, not to
            // 0xE630, which was registered first. This is the only symbols put for that name here.
            symbols.put("snap-pizzicato", 0xE631);
            addSmuflData(0xE631, "pluckedSnapPizzicatoAbove", "other-technical");

            addSmuflData(0xE632, "pluckedBuzzPizzicato", "other-technical");

            names.put(0xE633, "stopped");
            parents.put(0xE633, "technical");
            addSmuflData(0xE633, "pluckedLeftHandPizzicato", "other-technical");

            names.put(0xE634, "arpeggiate up");
            parents.put(0xE634, "notations");
            symbols.put("arpeggiate up", 0xE634);
            addSmuflData(0xE634, "arpeggiatoUp", "other-notation");

            // 0x1D183 and 0x1D184 are also Musical Symbols block code points. Name lookups for the
            // arpeggio directions stay on 0xE634 and 0xE635.
            names.put(0x1D183, "arpeggiate up");
            parents.put(0x1D183, "notations");
            addSmuflData(0x1D183, "arpeggiatoUp", "other-notation");

            names.put(0xE635, "arpeggiate down");
            parents.put(0xE635, "notations");
            symbols.put("arpeggiate down", 0xE635);
            addSmuflData(0xE635, "arpeggiatoDown", "other-notation");

            names.put(0x1D184, "arpeggiate down");
            parents.put(0x1D184, "notations");
            addSmuflData(0x1D184, "arpeggiatoDown", "other-notation");

            names.put(0xE636, "fingernails");
            parents.put(0xE636, "technical");
            symbols.put("fingernails", 0xE636);
            addSmuflData(0xE636, "pluckedWithFingernails", "other-technical");

            names.put(0x1D1B3, "fingernails");
            parents.put(0x1D1B3, "technical");
            addSmuflData(0x1D1B3, "pluckedWithFingernails", "other-technical");

            addSmuflData(0xE637, "pluckedFingernailFlick", "other-technical");

            names.put(0xE638, "damp");
            parents.put(0xE638, "direction-type");
            symbols.put("damp", 0xE638);
            addSmuflData(0xE638, "pluckedDamp", "other-technical");

            names.put(0x1D1B4, "damp");
            parents.put(0x1D1B4, "direction-type");
            addSmuflData(0x1D1B4, "pluckedDamp", "other-technical");

            names.put(0xE639, "damp-all");
            parents.put(0xE639, "direction-type");
            symbols.put("damp-all", 0xE639);
            addSmuflData(0xE639, "pluckedDampAll", "other-technical");

            names.put(0x1D1B5, "damp-all");
            parents.put(0x1D1B5, "direction-type");
            addSmuflData(0x1D1B5, "pluckedDampAll", "other-technical");

            addSmuflData(0xE63A, "pluckedPlectrum", "other-technical");

            addSmuflData(0xE63B, "pluckedDampOnStem", "other-technical");

            // This undirected form gets a name and parent but no symbols entry. Only the up and
            // down forms resolve by name.
            names.put(0xE63C, "arpeggiate");
            parents.put(0xE63C, "notations");
            addSmuflData(0xE63C, "arpeggiato", "other-notation");
        }
        catch (Exception e) {
            // The label names this method, as in the other initializers.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePluckedTechniques");
        }
    }

    /**
     * The vocal glyphs get SMuFL data only, so none of them can be found through names or symbols.
     */
    private void initializeVocalTechniques ()
    {
        try {
            addSmuflData(0xE640, "vocalMouthClosed", "other-technical");
            addSmuflData(0xE641, "vocalMouthSlightlyOpen", "other-technical");
            addSmuflData(0xE642, "vocalMouthOpen", "other-technical");
            addSmuflData(0xE643, "vocalMouthWideOpen", "other-technical");
            addSmuflData(0xE644, "vocalMouthPursed", "other-technical");
            addSmuflData(0xE645, "vocalSprechgesang", "other-technical");
            addSmuflData(0xE646, "vocalsSussurando", "other-technical");
            addSmuflData(0xE647, "vocalNasalVoice", "other-technical");
            addSmuflData(0xE648, "vocalTongueClickStockhausen", "other-technical");
            addSmuflData(0xE649, "vocalFingerClickStockhausen", "other-technical");
            addSmuflData(0xE64A, "vocalTongueFingerClickStockhausen", "other-technical");
            addSmuflData(0xE64B, "vocalHalbGesungen", "other-technical");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeVocalTechniques");
        }
    }

    /**
     * Pedal marks use the "direction-type" parent, and heel, toe and bebung glyphs use
     * "technical".
     */
    private void initializeKeyboardTechniques ()
    {
        try {
            names.put(0xE650, "pedal start");
            parents.put(0xE650, "direction-type");
            // "pedal start" resolves to 0xE650. 0x1D1AE shares the name but is reached only by
            // code point.
            symbols.put("pedal start", 0xE650);
            addSmuflData(0xE650, "keyboardPedalPed", "other-direction");

            names.put(0x1D1AE, "pedal start");
            parents.put(0x1D1AE, "direction-type");
            addSmuflData(0x1D1AE, "keyboardPedalPed", "other-direction");

            names.put(0xE651, "pedal start abbreviated");
            parents.put(0xE651, "direction-type");
            symbols.put("pedal start abbreviated", 0xE651);
            addSmuflData(0xE651, "keyboardPedalP", "other-direction");

            addSmuflData(0xE652, "keyboardPedalE", "other-direction");
            addSmuflData(0xE653, "keyboardPedalD", "other-direction");
            addSmuflData(0xE654, "keyboardPedalDot", "other-direction");

            names.put(0xE655, "pedal stop");
            parents.put(0xE655, "direction-type");
            // "pedal stop" resolves to 0xE655, not to 0x1D1AF.
            symbols.put("pedal stop", 0xE655);
            addSmuflData(0xE655, "keyboardPedalUp", "other-direction");

            names.put(0x1D1AF, "pedal stop");
            parents.put(0x1D1AF, "direction-type");
            addSmuflData(0x1D1AF, "keyboardPedalUp", "other-direction");

            addSmuflData(0xE656, "keyboardPedalHalf", "other-direction");

            // Neither half-pedal code point, 0xE656 or 0x1D1B0, gets a name, parent or symbols
            // entry.
            addSmuflData(0x1D1B0, "keyboardPedalHalf", "other-direction");

            addSmuflData(0xE657, "keyboardPedalUpNotch", "other-direction");
            addSmuflData(0xE658, "keyboardPedalHyphen", "other-direction");

            names.put(0xE659, "pedal sostenuto");
            parents.put(0xE659, "direction-type");
            symbols.put("pedal sostenuto", 0xE659);
            addSmuflData(0xE659, "keyboardPedalSost", "other-direction");

            names.put(0xE65A, "pedal sostenuto abbreviated");
            parents.put(0xE65A, "direction-type");
            symbols.put("pedal sostenuto abbreviated", 0xE65A);
            addSmuflData(0xE65A, "keyboardPedalS", "other-direction");

            addSmuflData(0xE65B, "keyboardPedalHalf2", "other-direction");

            addSmuflData(0xE65C, "keyboardPedalHalf3", "other-direction");
            addSmuflData(0xE65D, "keyboardPedalUpSpecial", "other-direction");
            addSmuflData(0xE65E, "keyboardLeftPedalPictogram", "other-direction");
            addSmuflData(0xE65F, "keyboardMiddlePedalPictogram", "other-direction");
            addSmuflData(0xE660, "keyboardRightPedalPictogram", "other-direction");

            names.put(0xE661, "heel");
            parents.put(0xE661, "technical");
            symbols.put("heel", 0xE661);
            addSmuflData(0xE661, "keyboardPedalHeel1", "other-technical");

            names.put(0xE662, "heel");
            parents.put(0xE662, "technical");
            addSmuflData(0xE662, "keyboardPedalHeel2", "other-technical");

            names.put(0xE663, "heel");
            parents.put(0xE663, "technical");
            addSmuflData(0xE663, "keyboardPedalHeel3", "other-technical");

            names.put(0xE664, "toe");
            parents.put(0xE664, "technical");
            addSmuflData(0xE664, "keyboardPedalToe1", "other-technical");

            names.put(0xE665, "toe");
            parents.put(0xE665, "technical");
            // "toe" resolves by name to 0xE665, the second toe glyph. "heel" resolves to 0xE661,
            // the first heel glyph.
            symbols.put("toe", 0xE665);
            addSmuflData(0xE665, "keyboardPedalToe2", "other-technical");

            addSmuflData(0xE666, "keyboardPedalHeelToe", "other-technical");
            addSmuflData(0xE667, "keyboardPluckInside", "other-technical");

            // The double-tongue and triple-tongue names each go to an above and a below glyph, but
            // neither name gets a symbols entry here.
            names.put(0xE668, "double-tongue");
            parents.put(0xE668, "technical");
            addSmuflData(0xE668, "keyboardBebung2DotsAbove", "other-technical");

            names.put(0xE669, "double-tongue");
            parents.put(0xE669, "technical");
            addSmuflData(0xE669, "keyboardBebung2DotsBelow", "other-technical");

            names.put(0xE66A, "triple-tongue");
            parents.put(0xE66A, "technical");
            addSmuflData(0xE66A, "keyboardBebung3DotsAbove", "other-technical");

            names.put(0xE66B, "triple-tongue");
            parents.put(0xE66B, "technical");
            addSmuflData(0xE66B, "keyboardBebung3DotsBelow", "other-technical");

            addSmuflData(0xE66C, "keyboardBebung4DotsAbove", "other-technical");
            addSmuflData(0xE66D, "keyboardBebung4DotsBelow", "other-technical");
            addSmuflData(0xE66E, "keyboardPlayWithRH", "other-technical");
            addSmuflData(0xE66F, "keyboardPlayWithRHEnd", "other-technical");
            addSmuflData(0xE670, "keyboardPlayWithLH", "other-technical");
            addSmuflData(0xE671, "keyboardPlayWithLHEnd", "other-technical");
            addSmuflData(0xE672, "keyboardPedalHookStart", "other-technical");
            addSmuflData(0xE673, "keyboardPedalHookEnd", "other-technical");
            addSmuflData(0xE674, "keyboardPedalHeelToToe", "other-technical");
            addSmuflData(0xE675, "keyboardPedalToeToHeel", "other-technical");
            addSmuflData(0xE676, "keyboardPedalParensLeft", "other-technical");
            addSmuflData(0xE677, "keyboardPedalParensRight", "other-technical");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeKeyboardTechniques");
        }
    }

    /**
     * The four harp-pedal glyphs each get a name, parent and symbol. The Salzedo and tuning-key
     * glyphs get SMuFL data only.
     */
    private void initializeHarpTechniques ()
    {
        try {
            names.put(0xE680, "harp-pedals raised");
            parents.put(0xE680, "direction-type");
            symbols.put("harp-pedals raised", 0xE680);
            addSmuflData(0xE680, "harpPedalRaised", "other-notation");

            names.put(0xE681, "harp-pedals centered");
            parents.put(0xE681, "direction-type");
            symbols.put("harp-pedals centered", 0xE681);
            addSmuflData(0xE681, "harpPedalCentered", "other-notation");

            names.put(0xE682, "harp-pedals lowered");
            parents.put(0xE682, "direction-type");
            symbols.put("harp-pedals lowered", 0xE682);
            addSmuflData(0xE682, "harpPedalLowered", "other-notation");

            names.put(0xE683, "harp-pedals divider");
            parents.put(0xE683, "direction-type");
            symbols.put("harp-pedals divider", 0xE683);
            addSmuflData(0xE683, "harpPedalDivider", "other-notation");

            addSmuflData(0xE684, "harpSalzedoSlideWithSuppleness", "other-technical");
            addSmuflData(0xE685, "harpSalzedoOboicFlux", "other-technical");
            addSmuflData(0xE686, "harpSalzedoThunderEffect", "other-technical");
            addSmuflData(0xE687, "harpSalzedoWhistlingSounds", "other-technical");
            addSmuflData(0xE688, "harpSalzedoMetallicSounds", "other-technical");
            addSmuflData(0xE689, "harpSalzedoTamTamSounds", "other-technical");
            addSmuflData(0xE68A, "harpSalzedoPlayUpperEnd", "other-technical");
            addSmuflData(0xE68B, "harpSalzedoTimpanicSounds", "other-technical");
            addSmuflData(0xE68C, "harpSalzedoMuffleTotally", "other-technical");
            addSmuflData(0xE68D, "harpSalzedoFluidicSoundsLeft", "other-technical");
            addSmuflData(0xE68E, "harpSalzedoFluidicSoundsRight", "other-technical");
            addSmuflData(0xE68F, "harpMetalRod", "other-technical");
            addSmuflData(0xE690, "harpTuningKey", "other-technical");
            addSmuflData(0xE691, "harpTuningKeyHandle", "other-technical");
            addSmuflData(0xE692, "harpTuningKeyShank", "other-technical");
            addSmuflData(0xE693, "harpTuningKeyGlissando", "other-technical");
            addSmuflData(0xE694, "harpStringNoiseStem", "other-technical");
            addSmuflData(0xE695, "harpSalzedoAeolianAscending", "other-technical");
            addSmuflData(0xE696, "harpSalzedoAeolianDescending", "other-technical");

            addSmuflData(0xE697, "harpSalzedoDampLowStrings", "other-technical");
            addSmuflData(0xE698, "harpSalzedoDampBothHands", "other-technical");
            addSmuflData(0xE699, "harpSalzedoDampBelow", "other-technical");
            addSmuflData(0xE69A, "harpSalzedoDampAbove", "other-technical");
            addSmuflData(0xE69B, "harpSalzedoMetallicSoundsOneString", "other-technical");
            addSmuflData(0xE69C, "harpSalzedoIsolatedSounds", "other-technical");
            addSmuflData(0xE69D, "harpSalzedoSnareDrum", "other-technical");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeHarpTechniques");
        }
    }

    /**
     * Each named instrument keeps its symbols entry on the first glyph registered with that name.
     */
    private void initializeTunedMalletPercussionPictograms ()
    {
        try {
            names.put(0xE6A0, "pitched glockenspiel");
            parents.put(0xE6A0, "percussion");
            symbols.put("pitched glockenspiel", 0xE6A0);
            addSmuflData(0xE6A0, "pictGlsp", "other-notation");

            names.put(0xE6A1, "pitched xylophone");
            parents.put(0xE6A1, "percussion");
            symbols.put("pitched xylophone", 0xE6A1);
            addSmuflData(0xE6A1, "pictXyl", "other-notation");

            addSmuflData(0xE6A2, "pictXylTenor", "other-notation");

            addSmuflData(0xE6A3, "pictXylBass", "other-notation");

            // 0xE6A4 also maps to "pitched xylophone", but symbols keeps 0xE6A1 for that name. The
            // trough glyph is reached only by code point.
            names.put(0xE6A4, "pitched xylophone");
            parents.put(0xE6A4, "percussion");
            addSmuflData(0xE6A4, "pictXylTrough", "other-notation");

            addSmuflData(0xE6A5, "pictXylTenorTrough", "other-notation");

            names.put(0xE6A6, "pitched marimba");
            parents.put(0xE6A6, "percussion");
            symbols.put("pitched marimba", 0xE6A6);
            addSmuflData(0xE6A6, "pictMar", "other-notation");

            names.put(0xE6A7, "pitched vibraphone");
            parents.put(0xE6A7, "percussion");
            symbols.put("pitched vibraphone", 0xE6A7);
            addSmuflData(0xE6A7, "pictVib", "other-notation");

            addSmuflData(0xE6A8, "pictVibMotorOff", "other-notation");

            names.put(0xE6A9, "pitched mallet");
            parents.put(0xE6A9, "percussion");
            symbols.put("pitched mallet", 0xE6A9);
            addSmuflData(0xE6A9, "pictEmptyTrap", "other-notation");

            // The Smith Brindle glyphs from here to 0xE6AD reuse names registered above. symbols
            // keeps the earlier code points for those names, so these resolve only by code point.
            names.put(0xE6AA, "pitched glockenspiel");
            parents.put(0xE6AA, "percussion");
            addSmuflData(0xE6AA, "pictGlspSmithBrindle", "other-notation");

            names.put(0xE6AB, "pitched xylophone");
            parents.put(0xE6AB, "percussion");
            addSmuflData(0xE6AB, "pictXylSmithBrindle", "other-notation");

            names.put(0xE6AC, "pitched marimba");
            parents.put(0xE6AC, "percussion");
            addSmuflData(0xE6AC, "pictMarSmithBrindle", "other-notation");

            names.put(0xE6AD, "pitched vibraphone");
            parents.put(0xE6AD, "percussion");
            addSmuflData(0xE6AD, "pictVibSmithBrindle", "other-notation");

            names.put(0xE6AE, "metal crotale");
            parents.put(0xE6AE, "percussion");
            symbols.put("metal crotale", 0xE6AE);
            addSmuflData(0xE6AE, "pictCrotales", "other-notation");

            names.put(0xE6AF, "pitched steel drums");
            parents.put(0xE6AF, "percussion");
            symbols.put("pitched steel drums", 0xE6AF);
            addSmuflData(0xE6AF, "pictSteelDrums", "other-notation");

            names.put(0xE6B0, "pitched celesta");
            parents.put(0xE6B0, "percussion");
            symbols.put("pitched celesta", 0xE6B0);
            addSmuflData(0xE6B0, "pictCelesta", "other-notation");

            names.put(0xE6B1, "pitched lithophone");
            parents.put(0xE6B1, "percussion");
            symbols.put("pitched lithophone", 0xE6B1);
            addSmuflData(0xE6B1, "pictLithophone", "other-notation");

            names.put(0xE6B2, "pitched tubaphone");
            parents.put(0xE6B2, "percussion");
            symbols.put("pitched tubaphone", 0xE6B2);
            addSmuflData(0xE6B2, "pictTubaphone", "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTunedMalletPercussionPictograms");
        }
    }

    /**
     * Only the first three chime glyphs get names and symbols entries. The rest get SMuFL data
     * only.
     */
    private void initializeChimesPictograms ()
    {
        try {
            names.put(0xE6C0, "pitched tubular chimes");
            parents.put(0xE6C0, "percussion");
            symbols.put("pitched tubular chimes", 0xE6C0);
            addSmuflData(0xE6C0, "pictTubularBells", "other-notation");

            names.put(0xE6C1, "glass wind chimes");
            parents.put(0xE6C1, "percussion");
            symbols.put("glass wind chimes", 0xE6C1);
            addSmuflData(0xE6C1, "pictWindChimesGlass", "other-notation");

            names.put(0xE6C2, "pitched chimes");
            parents.put(0xE6C2, "percussion");
            symbols.put("pitched chimes", 0xE6C2);
            addSmuflData(0xE6C2, "pictChimes", "other-notation");

            addSmuflData(0xE6C3, "pictBambooChimes", "other-notation");
            addSmuflData(0xE6C4, "pictShellChimes", "other-notation");
            addSmuflData(0xE6C5, "pictGlassTubeChimes", "other-notation");
            addSmuflData(0xE6C6, "pictGlassPlateChimes", "other-notation");
            addSmuflData(0xE6C7, "pictMetalTubeChimes", "other-notation");
            addSmuflData(0xE6C8, "pictMetalPlateChimes", "other-notation");
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeChimesPictograms");
        }
    }

/**
 * Abstract table of SMuFL glyphs. Each pictogram below is registered by the same four calls: code
 * point to readable name, code point to parent group, readable name back to code point, and code
 * point to its SMuFL glyph name with a category. The code points all lie in the Unicode Private
 * Use Area (U+E000 to U+F8FF), where SMuFL places its glyphs, so they mean nothing outside a SMuFL
 * font.
 */
    
    /**
     * Registers the drum pictograms, 0xe6d0 through 0xe6e4. That is 21 consecutive code points
     * (0xe4 - 0xd0 = 0x14 = 20, plus one). Each method in this file fills one run that starts on a
     * multiple of 0x10. Code points between runs, such as 0xe6e5 to 0xe6ef, get no entry here.
     */
    private void initializeDrumsPictograms() {
        try {
            // The readable name is written twice, once in names and once in symbols. The two
            // strings must match exactly, or a lookup by name will not reach this code point.
            // Names must also stay unique across every method here, because symbols is keyed by
            // them.
            names.put(0xe6d0, "timpani");
            // The parent is "percussion" for every glyph in this file, whatever the first word of
            // the readable name is.
            parents.put(0xe6d0, "percussion");
            symbols.put("timpani", 0xe6d0);
            // The second argument is the SMuFL glyph name, spelled and cased as the standard gives
            // it. It is kept apart from the readable name and need not match it. The category
            // "other-notation" is the same for every pictogram in this file.
            addSmuflData(0xe6d0, "pictTimpani", "other-notation");
            names.put(0xe6d1, "membrane snare drum");
            parents.put(0xe6d1, "percussion");
            symbols.put("membrane snare drum", 0xe6d1);
            addSmuflData(0xe6d1, "pictSnareDrum", "other-notation");
            names.put(0xe6d2, "membrane snare drum snares off");
            parents.put(0xe6d2, "percussion");
            symbols.put("membrane snare drum snares off", 0xe6d2);
            addSmuflData(0xe6d2, "pictSnareDrumSnaresOff", "other-notation");
            names.put(0xe6d3, "membrane military drum");
            parents.put(0xe6d3, "percussion");
            symbols.put("membrane military drum", 0xe6d3);
            addSmuflData(0xe6d3, "pictSnareDrumMilitary", "other-notation");
            names.put(0xe6d4, "membrane bass drum");
            parents.put(0xe6d4, "percussion");
            symbols.put("membrane bass drum", 0xe6d4);
            addSmuflData(0xe6d4, "pictBassDrum", "other-notation");
            names.put(0xe6d5, "membrane bass drum on side");
            parents.put(0xe6d5, "percussion");
            symbols.put("membrane bass drum on side", 0xe6d5);
            addSmuflData(0xe6d5, "pictBassDrumOnSide", "other-notation");
            names.put(0xe6d6, "membrane tenor drum");
            parents.put(0xe6d6, "percussion");
            symbols.put("membrane tenor drum", 0xe6d6);
            addSmuflData(0xe6d6, "pictTenorDrum", "other-notation");
            names.put(0xe6d7, "membrane tomtom");
            parents.put(0xe6d7, "percussion");
            symbols.put("membrane tomtom", 0xe6d7);
            addSmuflData(0xe6d7, "pictTomTom", "other-notation");
            names.put(0xe6d8, "membrane Chinese tomtom");
            parents.put(0xe6d8, "percussion");
            symbols.put("membrane Chinese tomtom", 0xe6d8);
            addSmuflData(0xe6d8, "pictTomTomChinese", "other-notation");
            names.put(0xe6d9, "membrane Japanese tomtom");
            parents.put(0xe6d9, "percussion");
            symbols.put("membrane Japanese tomtom", 0xe6d9);
            addSmuflData(0xe6d9, "pictTomTomJapanese", "other-notation");
            names.put(0xe6da, "membrane Indo-American tomtom");
            parents.put(0xe6da, "percussion");
            symbols.put("membrane Indo-American tomtom", 0xe6da);
            addSmuflData(0xe6da, "pictTomTomIndoAmerican", "other-notation");
            names.put(0xe6db, "membrane tambourine");
            parents.put(0xe6db, "percussion");
            symbols.put("membrane tambourine", 0xe6db);
            addSmuflData(0xe6db, "pictTambourine", "other-notation");
            names.put(0xe6dc, "membrane timbales");
            parents.put(0xe6dc, "percussion");
            symbols.put("membrane timbales", 0xe6dc);
            addSmuflData(0xe6dc, "pictTimbales", "other-notation");
            names.put(0xe6dd, "membrane bongos");
            parents.put(0xe6dd, "percussion");
            symbols.put("membrane bongos", 0xe6dd);
            addSmuflData(0xe6dd, "pictBongos", "other-notation");
            names.put(0xe6de, "membrane conga drum");
            parents.put(0xe6de, "percussion");
            symbols.put("membrane conga drum", 0xe6de);
            addSmuflData(0xe6de, "pictConga", "other-notation");
            names.put(0xe6df, "wood log drum");
            parents.put(0xe6df, "percussion");
            symbols.put("wood log drum", 0xe6df);
            addSmuflData(0xe6df, "pictLogDrum", "other-notation");
            names.put(0xe6e0, "wood slit drum");
            parents.put(0xe6e0, "percussion");
            symbols.put("wood slit drum", 0xe6e0);
            addSmuflData(0xe6e0, "pictSlitDrum", "other-notation");
            // The first word of the readable name gives the material or kind, not the method that
            // holds the glyph. This drum is "metal" while its neighbours are "membrane" or "wood".
            names.put(0xe6e1, "metal brake drum");
            parents.put(0xe6e1, "percussion");
            symbols.put("metal brake drum", 0xe6e1);
            addSmuflData(0xe6e1, "pictBrakeDrum", "other-notation");
            names.put(0xe6e2, "membrane goblet drum");
            parents.put(0xe6e2, "percussion");
            symbols.put("membrane goblet drum", 0xe6e2);
            addSmuflData(0xe6e2, "pictGobletDrum", "other-notation");
            names.put(0xe6e3, "membrane tabla");
            parents.put(0xe6e3, "percussion");
            symbols.put("membrane tabla", 0xe6e3);
            addSmuflData(0xe6e3, "pictTabla", "other-notation");
            names.put(0xe6e4, "membrane cuica");
            parents.put(0xe6e4, "percussion");
            symbols.put("membrane cuica", 0xe6e4);
            addSmuflData(0xe6e4, "pictCuica", "other-notation");
        } catch (Exception e) {
            // Any exception from the calls above is rethrown unchecked, with the method name as
            // context. Entries already put are not removed. So a failure in addSmuflData leaves
            // that glyph with a name, parent and symbol but no SMuFL data. The message text names
            // the method, so keep it in step if the method is renamed.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeDrumsPictograms");
        }
    }

    /**
     * Registers the wooden struck or scraped pictograms, 0xe6f0 through 0xe6fc, which is 13 code
     * points.
     */
    private void initializeWoodenStruckOrScrapedPercussionPictograms() {
        try {
            // The material prefix is followed by the full instrument name, so "wood wood block"
            // repeats the word. Lookups in symbols need the string exactly as written here.
            names.put(0xe6f0, "wood wood block");
            parents.put(0xe6f0, "percussion");
            symbols.put("wood wood block", 0xe6f0);
            addSmuflData(0xe6f0, "pictWoodBlock", "other-notation");
            names.put(0xe6f1, "wood temple block");
            parents.put(0xe6f1, "percussion");
            symbols.put("wood temple block", 0xe6f1);
            addSmuflData(0xe6f1, "pictTempleBlocks", "other-notation");
            names.put(0xe6f2, "wood claves");
            parents.put(0xe6f2, "percussion");
            symbols.put("wood claves", 0xe6f2);
            addSmuflData(0xe6f2, "pictClaves", "other-notation");
            names.put(0xe6f3, "wood guiro");
            parents.put(0xe6f3, "percussion");
            symbols.put("wood guiro", 0xe6f3);
            addSmuflData(0xe6f3, "pictGuiro", "other-notation");
            names.put(0xe6f4, "wood ratchet");
            parents.put(0xe6f4, "percussion");
            symbols.put("wood ratchet", 0xe6f4);
            addSmuflData(0xe6f4, "pictRatchet", "other-notation");
            // The readable name says "rattle" while the SMuFL name says "Ratchet". Each follows
            // its own scheme, so do not align one with the other.
            names.put(0xe6f5, "wood football rattle");
            parents.put(0xe6f5, "percussion");
            symbols.put("wood football rattle", 0xe6f5);
            addSmuflData(0xe6f5, "pictFootballRatchet", "other-notation");
            names.put(0xe6f6, "wood whip");
            parents.put(0xe6f6, "percussion");
            symbols.put("wood whip", 0xe6f6);
            addSmuflData(0xe6f6, "pictWhip", "other-notation");
            names.put(0xe6f7, "wood board clapper");
            parents.put(0xe6f7, "percussion");
            symbols.put("wood board clapper", 0xe6f7);
            addSmuflData(0xe6f7, "pictBoardClapper", "other-notation");
            names.put(0xe6f8, "wood castanets");
            parents.put(0xe6f8, "percussion");
            symbols.put("wood castanets", 0xe6f8);
            addSmuflData(0xe6f8, "pictCastanets", "other-notation");
            names.put(0xe6f9, "wood castanets with handle");
            parents.put(0xe6f9, "percussion");
            symbols.put("wood castanets with handle", 0xe6f9);
            addSmuflData(0xe6f9, "pictCastanetsWithHandle", "other-notation");
            names.put(0xe6fa, "wood quijada");
            parents.put(0xe6fa, "percussion");
            symbols.put("wood quijada", 0xe6fa);
            addSmuflData(0xe6fa, "pictQuijada", "other-notation");
            names.put(0xe6fb, "wood bamboo scraper");
            parents.put(0xe6fb, "percussion");
            symbols.put("wood bamboo scraper", 0xe6fb);
            addSmuflData(0xe6fb, "pictBambooScraper", "other-notation");
            names.put(0xe6fc, "wood reco-reco");
            parents.put(0xe6fc, "percussion");
            symbols.put("wood reco-reco", 0xe6fc);
            addSmuflData(0xe6fc, "pictRecoReco", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWoodenStruckOrScrapedPercussionPictograms");
        }
    }

    /**
     * Only two glyphs, 0xe700 and 0xe701. The "effect" entry gets the same parent as the "metal"
     * one.
     */
    private void initializeMetallicStruckPercussionPictograms() {
        try {
            names.put(0xe700, "metal triangle");
            parents.put(0xe700, "percussion");
            symbols.put("metal triangle", 0xe700);
            addSmuflData(0xe700, "pictTriangle", "other-notation");
            names.put(0xe701, "effect anvil");
            parents.put(0xe701, "percussion");
            symbols.put("effect anvil", 0xe701);
            addSmuflData(0xe701, "pictAnvil", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMetallicStruckPercussionPictograms");
        }
    }

    /**
     * Registers the bell pictograms, 0xe710 through 0xe71a, which is 11 code points.
     */
    private void initializeBellsPictograms() {
        try {
            names.put(0xe710, "metal sleigh bells");
            parents.put(0xe710, "percussion");
            symbols.put("metal sleigh bells", 0xe710);
            addSmuflData(0xe710, "pictSleighBell", "other-notation");
            names.put(0xe711, "metal cowbell");
            parents.put(0xe711, "percussion");
            symbols.put("metal cowbell", 0xe711);
            addSmuflData(0xe711, "pictCowBell", "other-notation");
            names.put(0xe712, "metal almglocken");
            parents.put(0xe712, "percussion");
            symbols.put("metal almglocken", 0xe712);
            addSmuflData(0xe712, "pictAlmglocken", "other-notation");
            names.put(0xe713, "metal bell plate");
            parents.put(0xe713, "percussion");
            symbols.put("metal bell plate", 0xe713);
            addSmuflData(0xe713, "pictBellPlate", "other-notation");
            names.put(0xe714, "metal bell");
            parents.put(0xe714, "percussion");
            symbols.put("metal bell", 0xe714);
            addSmuflData(0xe714, "pictBell", "other-notation");
            names.put(0xe715, "metal handbell");
            parents.put(0xe715, "percussion");
            symbols.put("metal handbell", 0xe715);
            addSmuflData(0xe715, "pictHandbell", "other-notation");
            names.put(0xe716, "metal cencerro");
            parents.put(0xe716, "percussion");
            symbols.put("metal cencerro", 0xe716);
            addSmuflData(0xe716, "pictCencerro", "other-notation");
            names.put(0xe717, "metal agogo");
            parents.put(0xe717, "percussion");
            symbols.put("metal agogo", 0xe717);
            addSmuflData(0xe717, "pictAgogo", "other-notation");
            names.put(0xe718, "metal shell bells");
            parents.put(0xe718, "percussion");
            symbols.put("metal shell bells", 0xe718);
            addSmuflData(0xe718, "pictShellBells", "other-notation");
            names.put(0xe719, "metal jingle bells");
            parents.put(0xe719, "percussion");
            symbols.put("metal jingle bells", 0xe719);
            addSmuflData(0xe719, "pictJingleBells", "other-notation");
            names.put(0xe71a, "metal bell tree");
            parents.put(0xe71a, "percussion");
            symbols.put("metal bell tree", 0xe71a);
            addSmuflData(0xe71a, "pictBellTree", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeBellsPictograms");
        }
    }

    /**
     * Registers the cymbal pictograms, 0xe720 through 0xe72a, which is 11 code points. The last
     * two are "stick-location" marks rather than instruments, but they share the "percussion"
     * parent.
     */
    private void initializeCymbalsPictograms() {
        try {
            names.put(0xe720, "metal crash cymbals");
            parents.put(0xe720, "percussion");
            symbols.put("metal crash cymbals", 0xe720);
            addSmuflData(0xe720, "pictCrashCymbals", "other-notation");
            names.put(0xe721, "metal suspended cymbal");
            parents.put(0xe721, "percussion");
            symbols.put("metal suspended cymbal", 0xe721);
            addSmuflData(0xe721, "pictSuspendedCymbal", "other-notation");
            names.put(0xe722, "metal hi-hat");
            parents.put(0xe722, "percussion");
            symbols.put("metal hi-hat", 0xe722);
            addSmuflData(0xe722, "pictHiHat", "other-notation");
            // This entry and 0xe722 differ only in the last word of the readable name. Each must
            // keep a distinct string, or one symbols entry would take the other's key. The SMuFL
            // name here ends in "OnStand", not "Cymbals".
            names.put(0xe723, "metal hi-hat cymbals");
            parents.put(0xe723, "percussion");
            symbols.put("metal hi-hat cymbals", 0xe723);
            addSmuflData(0xe723, "pictHiHatOnStand", "other-notation");
            names.put(0xe724, "metal sizzle cymbal");
            parents.put(0xe724, "percussion");
            symbols.put("metal sizzle cymbal", 0xe724);
            addSmuflData(0xe724, "pictSizzleCymbal", "other-notation");
            names.put(0xe725, "metal Vietnamese hat");
            parents.put(0xe725, "percussion");
            symbols.put("metal Vietnamese hat", 0xe725);
            addSmuflData(0xe725, "pictVietnameseHat", "other-notation");
            names.put(0xe726, "metal Chinese cymbal");
            parents.put(0xe726, "percussion");
            symbols.put("metal Chinese cymbal", 0xe726);
            addSmuflData(0xe726, "pictChineseCymbal", "other-notation");
            names.put(0xe727, "metal finger cymbals");
            parents.put(0xe727, "percussion");
            symbols.put("metal finger cymbals", 0xe727);
            addSmuflData(0xe727, "pictFingerCymbals", "other-notation");
            names.put(0xe728, "metal cymbal tongs");
            parents.put(0xe728, "percussion");
            symbols.put("metal cymbal tongs", 0xe728);
            addSmuflData(0xe728, "pictCymbalTongs", "other-notation");
            names.put(0xe729, "stick-location cymbal edge");
            parents.put(0xe729, "percussion");
            symbols.put("stick-location cymbal edge", 0xe729);
            addSmuflData(0xe729, "pictEdgeOfCymbal", "other-notation");
            names.put(0xe72a, "stick-location cymbal bell");
            parents.put(0xe72a, "percussion");
            symbols.put("stick-location cymbal bell", 0xe72a);
            addSmuflData(0xe72a, "pictBellOfCymbal", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeCymbalsPictograms");
        }
    }

    /**
     * Registers the gong pictograms, 0xe730 through 0xe734, which is 5 code points. The last one
     * uses the "beater" prefix.
     */
    private void initializeGongsPictograms() {
        try {
            names.put(0xe730, "metal tam tam");
            parents.put(0xe730, "percussion");
            symbols.put("metal tam tam", 0xe730);
            addSmuflData(0xe730, "pictTamTam", "other-notation");
            names.put(0xe731, "metal tam tam with beater");
            parents.put(0xe731, "percussion");
            symbols.put("metal tam tam with beater", 0xe731);
            addSmuflData(0xe731, "pictTamTamWithBeater", "other-notation");
            names.put(0xe732, "metal gong");
            parents.put(0xe732, "percussion");
            symbols.put("metal gong", 0xe732);
            addSmuflData(0xe732, "pictGong", "other-notation");
            names.put(0xe733, "metal domed gong");
            parents.put(0xe733, "percussion");
            symbols.put("metal domed gong", 0xe733);
            // The readable name says "domed" while the SMuFL name says "WithButton". Lookups by
            // SMuFL name need the second form.
            addSmuflData(0xe733, "pictGongWithButton", "other-notation");
            names.put(0xe734, "beater slide brush on gong");
            parents.put(0xe734, "percussion");
            symbols.put("beater slide brush on gong", 0xe734);
            addSmuflData(0xe734, "pictSlideBrushOnGong", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGongsPictograms");
        }
    }

    /**
     * Registers the shaker and rattle pictograms, 0xe740 through 0xe748, which is 9 code points.
     * "wood maraca" and "wood maracas" differ by one letter and both must stay distinct in
     * symbols.
     */
    private void initializeShakersOrRattlesPictograms() {
        try {
            names.put(0xe740, "metal flexatone");
            parents.put(0xe740, "percussion");
            symbols.put("metal flexatone", 0xe740);
            addSmuflData(0xe740, "pictFlexatone", "other-notation");
            names.put(0xe741, "wood maraca");
            parents.put(0xe741, "percussion");
            symbols.put("wood maraca", 0xe741);
            addSmuflData(0xe741, "pictMaraca", "other-notation");
            names.put(0xe742, "wood maracas");
            parents.put(0xe742, "percussion");
            symbols.put("wood maracas", 0xe742);
            addSmuflData(0xe742, "pictMaracas", "other-notation");
            names.put(0xe743, "wood cabasa");
            parents.put(0xe743, "percussion");
            symbols.put("wood cabasa", 0xe743);
            addSmuflData(0xe743, "pictCabasa", "other-notation");
            names.put(0xe744, "effect thunder sheet");
            parents.put(0xe744, "percussion");
            symbols.put("effect thunder sheet", 0xe744);
            addSmuflData(0xe744, "pictThundersheet", "other-notation");
            names.put(0xe745, "wood vibraslap");
            parents.put(0xe745, "percussion");
            symbols.put("wood vibraslap", 0xe745);
            addSmuflData(0xe745, "pictVibraslap", "other-notation");
            names.put(0xe746, "metal sistrum");
            parents.put(0xe746, "percussion");
            symbols.put("metal sistrum", 0xe746);
            addSmuflData(0xe746, "pictSistrum", "other-notation");
            names.put(0xe747, "wood rainstick");
            parents.put(0xe747, "percussion");
            symbols.put("wood rainstick", 0xe747);
            addSmuflData(0xe747, "pictRainstick", "other-notation");
            names.put(0xe748, "metal chain rattle");
            parents.put(0xe748, "percussion");
            symbols.put("metal chain rattle", 0xe748);
            addSmuflData(0xe748, "pictChainRattle", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeShakersOrRattlesPictograms");
        }
    }

    /**
     * Registers the whistle and aerophone pictograms, 0xe750 through 0xe75a, which is 11 code
     * points. Every readable name in this run uses the "effect" prefix.
     */
    private void initializeWhistlesAndAerophonesPictograms() {
        try {
            names.put(0xe750, "effect slide whistle");
            parents.put(0xe750, "percussion");
            symbols.put("effect slide whistle", 0xe750);
            addSmuflData(0xe750, "pictSlideWhistle", "other-notation");
            names.put(0xe751, "effect bird whistle");
            parents.put(0xe751, "percussion");
            symbols.put("effect bird whistle", 0xe751);
            addSmuflData(0xe751, "pictBirdWhistle", "other-notation");
            names.put(0xe752, "effect police whistle");
            parents.put(0xe752, "percussion");
            symbols.put("effect police whistle", 0xe752);
            addSmuflData(0xe752, "pictPoliceWhistle", "other-notation");
            names.put(0xe753, "effect siren");
            parents.put(0xe753, "percussion");
            symbols.put("effect siren", 0xe753);
            addSmuflData(0xe753, "pictSiren", "other-notation");
            names.put(0xe754, "effect wind machine");
            parents.put(0xe754, "percussion");
            symbols.put("effect wind machine", 0xe754);
            addSmuflData(0xe754, "pictWindMachine", "other-notation");
            // The readable name says "auto horn" while the SMuFL name says "CarHorn". Searching
            // for one will not find the other.
            names.put(0xe755, "effect auto horn");
            parents.put(0xe755, "percussion");
            symbols.put("effect auto horn", 0xe755);
            addSmuflData(0xe755, "pictCarHorn", "other-notation");
            names.put(0xe756, "effect klaxon horn");
            parents.put(0xe756, "percussion");
            symbols.put("effect klaxon horn", 0xe756);
            addSmuflData(0xe756, "pictKlaxonHorn", "other-notation");
            names.put(0xe757, "effect duck call");
            parents.put(0xe757, "percussion");
            symbols.put("effect duck call", 0xe757);
            addSmuflData(0xe757, "pictDuckCall", "other-notation");
            names.put(0xe758, "effect wind whistle");
            parents.put(0xe758, "percussion");
            symbols.put("effect wind whistle", 0xe758);
            addSmuflData(0xe758, "pictWindWhistle", "other-notation");
            names.put(0xe759, "effect megaphone");
            parents.put(0xe759, "percussion");
            symbols.put("effect megaphone", 0xe759);
            addSmuflData(0xe759, "pictMegaphone", "other-notation");
            names.put(0xe75a, "effect lotus flute");
            parents.put(0xe75a, "percussion");
            symbols.put("effect lotus flute", 0xe75a);
            addSmuflData(0xe75a, "pictLotusFlute", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeWhistlesAndAerophonesPictograms");
        }
    }

    /**
     * Registers the remaining percussion pictograms, 0xe760 through 0xe767, which is 8 code
     * points. The prefixes here are mixed: "effect", "wood", "glass" and "metal".
     */
    private void initializeMiscellaneousPercussionInstrumentPictograms() {
        try {
            // The readable name says "gun shot" while the SMuFL name says "PistolShot".
            names.put(0xe760, "effect gun shot");
            parents.put(0xe760, "percussion");
            symbols.put("effect gun shot", 0xe760);
            addSmuflData(0xe760, "pictPistolShot", "other-notation");
            names.put(0xe761, "effect cannon");
            parents.put(0xe761, "percussion");
            symbols.put("effect cannon", 0xe761);
            addSmuflData(0xe761, "pictCannon", "other-notation");
            names.put(0xe762, "wood sandpaper blocks");
            parents.put(0xe762, "percussion");
            symbols.put("wood sandpaper blocks", 0xe762);
            addSmuflData(0xe762, "pictSandpaperBlocks", "other-notation");
            names.put(0xe763, "effect lions roar");
            parents.put(0xe763, "percussion");
            symbols.put("effect lions roar", 0xe763);
            addSmuflData(0xe763, "pictLionsRoar", "other-notation");
            // As with "wood wood block", the "glass" prefix repeats the first word of the
            // instrument name. Keep the doubled word when looking this glyph up by name.
            names.put(0xe764, "glass glass harp");
            parents.put(0xe764, "percussion");
            symbols.put("glass glass harp", 0xe764);
            addSmuflData(0xe764, "pictGlassHarp", "other-notation");
            names.put(0xe765, "glass glass harmonica");
            parents.put(0xe765, "percussion");
            symbols.put("glass glass harmonica", 0xe765);
            addSmuflData(0xe765, "pictGlassHarmonica", "other-notation");
            names.put(0xe766, "metal musical saw");
            parents.put(0xe766, "percussion");
            symbols.put("metal musical saw", 0xe766);
            addSmuflData(0xe766, "pictMusicalSaw", "other-notation");
            names.put(0xe767, "metal jaw harp");
            parents.put(0xe767, "percussion");
            symbols.put("metal jaw harp", 0xe767);
            addSmuflData(0xe767, "pictJawHarp", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMiscellaneousPercussionInstrumentPictograms");
        }
    }

/**
 * Glyph font with SMuFL metadata
 * 
 */

    /**
     * Registers the beater pictograms, every code from 0xe770 through 0xe7ef (128 in all), each in
     * ascending order. Every code gets SMuFL data. Most codes also get a display name, the
     * "percussion" parent and a reverse entry in symbols, but a few codes below skip some of these
     * on purpose.
     */
    private void initializeBeatersPictograms() {
        try {
            // Each full entry writes four things for one code: the display name keyed by code, the
            // "percussion" parent keyed by code, the code keyed by display name in symbols, and
            // the SMuFL glyph name with its "other-notation" class. Keep the name string in names
            // and symbols identical, or the lookup from name back to code will miss.
            names.put(0xe770, "stick xylophone soft up");
            parents.put(0xe770, "percussion");
            symbols.put("stick xylophone soft up", 0xe770);
            addSmuflData(0xe770, "pictBeaterSoftXylophoneUp",
                    "other-notation");
            names.put(0xe771, "stick xylophone soft down");
            parents.put(0xe771, "percussion");
            symbols.put("stick xylophone soft down", 0xe771);
            addSmuflData(0xe771, "pictBeaterSoftXylophoneDown",
                    "other-notation");
            // Display names use "northeast" and "northwest" where the SMuFL names use "Right" and
            // "Left". This pairing holds for every slanted beater in this method.
            names.put(0xe772, "stick xylophone soft northeast");
            parents.put(0xe772, "percussion");
            symbols.put("stick xylophone soft northeast", 0xe772);
            addSmuflData(0xe772, "pictBeaterSoftXylophoneRight",
                    "other-notation");
            names.put(0xe773, "stick xylophone soft northwest");
            parents.put(0xe773, "percussion");
            symbols.put("stick xylophone soft northwest", 0xe773);
            addSmuflData(0xe773, "pictBeaterSoftXylophoneLeft",
                    "other-notation");
            names.put(0xe774, "stick xylophone medium up");
            parents.put(0xe774, "percussion");
            symbols.put("stick xylophone medium up", 0xe774);
            addSmuflData(0xe774, "pictBeaterMediumXylophoneUp",
                    "other-notation");
            names.put(0xe775, "stick xylophone medium down");
            parents.put(0xe775, "percussion");
            symbols.put("stick xylophone medium down", 0xe775);
            addSmuflData(0xe775, "pictBeaterMediumXylophoneDown",
                    "other-notation");
            names.put(0xe776, "stick xylophone medium northeast");
            parents.put(0xe776, "percussion");
            symbols.put("stick xylophone medium northeast", 0xe776);
            addSmuflData(0xe776, "pictBeaterMediumXylophoneRight",
                    "other-notation");
            names.put(0xe777, "stick xylophone medium northwest");
            parents.put(0xe777, "percussion");
            symbols.put("stick xylophone medium northwest", 0xe777);
            addSmuflData(0xe777, "pictBeaterMediumXylophoneLeft",
                    "other-notation");
            names.put(0xe778, "stick xylophone hard up");
            parents.put(0xe778, "percussion");
            symbols.put("stick xylophone hard up", 0xe778);
            addSmuflData(0xe778, "pictBeaterHardXylophoneUp", "other-notation");
            names.put(0xe779, "stick xylophone hard down");
            parents.put(0xe779, "percussion");
            symbols.put("stick xylophone hard down", 0xe779);
            addSmuflData(0xe779, "pictBeaterHardXylophoneDown",
                    "other-notation");
            names.put(0xe77a, "stick xylophone hard northeast");
            parents.put(0xe77a, "percussion");
            symbols.put("stick xylophone hard northeast", 0xe77a);
            addSmuflData(0xe77a, "pictBeaterHardXylophoneRight",
                    "other-notation");
            names.put(0xe77b, "stick xylophone hard northwest");
            parents.put(0xe77b, "percussion");
            symbols.put("stick xylophone hard northwest", 0xe77b);
            addSmuflData(0xe77b, "pictBeaterHardXylophoneLeft",
                    "other-notation");
            // The display word "shaded" pairs with SMuFL "Wood" here, for timpani and for hammers.
            // Searching the display names for "wood" will not find these glyphs.
            names.put(0xe77c, "stick xylophone shaded up");
            parents.put(0xe77c, "percussion");
            symbols.put("stick xylophone shaded up", 0xe77c);
            addSmuflData(0xe77c, "pictBeaterWoodXylophoneUp", "other-notation");
            names.put(0xe77d, "stick xylophone shaded down");
            parents.put(0xe77d, "percussion");
            symbols.put("stick xylophone shaded down", 0xe77d);
            addSmuflData(0xe77d, "pictBeaterWoodXylophoneDown",
                    "other-notation");
            names.put(0xe77e, "stick xylophone shaded northeast");
            parents.put(0xe77e, "percussion");
            symbols.put("stick xylophone shaded northeast", 0xe77e);
            addSmuflData(0xe77e, "pictBeaterWoodXylophoneRight",
                    "other-notation");
            names.put(0xe77f, "stick xylophone shaded northwest");
            parents.put(0xe77f, "percussion");
            symbols.put("stick xylophone shaded northwest", 0xe77f);
            addSmuflData(0xe77f, "pictBeaterWoodXylophoneLeft",
                    "other-notation");

            names.put(0xe780, "stick glockenspiel soft up");
            parents.put(0xe780, "percussion");
            symbols.put("stick glockenspiel soft up", 0xe780);
            addSmuflData(0xe780, "pictBeaterSoftGlockenspielUp",
                    "other-notation");
            names.put(0xe781, "stick glockenspiel soft down");
            parents.put(0xe781, "percussion");
            symbols.put("stick glockenspiel soft down", 0xe781);
            addSmuflData(0xe781, "pictBeaterSoftGlockenspielDown",
                    "other-notation");
            names.put(0xe782, "stick glockenspiel soft northeast");
            parents.put(0xe782, "percussion");
            symbols.put("stick glockenspiel soft northeast", 0xe782);
            addSmuflData(0xe782, "pictBeaterSoftGlockenspielRight",
                    "other-notation");
            names.put(0xe783, "stick glockenspiel soft northwest");
            parents.put(0xe783, "percussion");
            symbols.put("stick glockenspiel soft northwest", 0xe783);
            addSmuflData(0xe783, "pictBeaterSoftGlockenspielLeft",
                    "other-notation");
            names.put(0xe784, "stick glockenspiel hard up");
            parents.put(0xe784, "percussion");
            symbols.put("stick glockenspiel hard up", 0xe784);
            addSmuflData(0xe784, "pictBeaterHardGlockenspielUp",
                    "other-notation");
            names.put(0xe785, "stick glockenspiel hard down");
            parents.put(0xe785, "percussion");
            symbols.put("stick glockenspiel hard down", 0xe785);
            addSmuflData(0xe785, "pictBeaterHardGlockenspielDown",
                    "other-notation");
            names.put(0xe786, "stick glockenspiel hard northeast");
            parents.put(0xe786, "percussion");
            symbols.put("stick glockenspiel hard northeast", 0xe786);
            addSmuflData(0xe786, "pictBeaterHardGlockenspielRight",
                    "other-notation");
            names.put(0xe787, "stick glockenspiel hard northwest");
            parents.put(0xe787, "percussion");
            symbols.put("stick glockenspiel hard northwest", 0xe787);
            addSmuflData(0xe787, "pictBeaterHardGlockenspielLeft",
                    "other-notation");

            names.put(0xe788, "stick timpani soft up");
            parents.put(0xe788, "percussion");
            symbols.put("stick timpani soft up", 0xe788);
            addSmuflData(0xe788, "pictBeaterSoftTimpaniUp", "other-notation");
            names.put(0xe789, "stick timpani soft down");
            parents.put(0xe789, "percussion");
            symbols.put("stick timpani soft down", 0xe789);
            addSmuflData(0xe789, "pictBeaterSoftTimpaniDown", "other-notation");
            names.put(0xe78a, "stick timpani soft northeast");
            parents.put(0xe78a, "percussion");
            symbols.put("stick timpani soft northeast", 0xe78a);
            addSmuflData(0xe78a, "pictBeaterSoftTimpaniRight", "other-notation");
            names.put(0xe78b, "stick timpani soft northwest");
            parents.put(0xe78b, "percussion");
            symbols.put("stick timpani soft northwest", 0xe78b);
            addSmuflData(0xe78b, "pictBeaterSoftTimpaniLeft", "other-notation");
            names.put(0xe78c, "stick timpani medium up");
            parents.put(0xe78c, "percussion");
            symbols.put("stick timpani medium up", 0xe78c);
            addSmuflData(0xe78c, "pictBeaterMediumTimpaniUp", "other-notation");
            names.put(0xe78d, "stick timpani medium down");
            parents.put(0xe78d, "percussion");
            symbols.put("stick timpani medium down", 0xe78d);
            addSmuflData(0xe78d, "pictBeaterMediumTimpaniDown",
                    "other-notation");
            names.put(0xe78e, "stick timpani medium northeast");
            parents.put(0xe78e, "percussion");
            symbols.put("stick timpani medium northeast", 0xe78e);
            addSmuflData(0xe78e, "pictBeaterMediumTimpaniRight",
                    "other-notation");
            names.put(0xe78f, "stick timpani medium northwest");
            parents.put(0xe78f, "percussion");
            symbols.put("stick timpani medium northwest", 0xe78f);
            addSmuflData(0xe78f, "pictBeaterMediumTimpaniLeft",
                    "other-notation");
            names.put(0xe790, "stick timpani hard up");
            parents.put(0xe790, "percussion");
            symbols.put("stick timpani hard up", 0xe790);
            addSmuflData(0xe790, "pictBeaterHardTimpaniUp", "other-notation");
            names.put(0xe791, "stick timpani hard down");
            parents.put(0xe791, "percussion");
            symbols.put("stick timpani hard down", 0xe791);
            addSmuflData(0xe791, "pictBeaterHardTimpaniDown", "other-notation");
            names.put(0xe792, "stick timpani hard northeast");
            parents.put(0xe792, "percussion");
            symbols.put("stick timpani hard northeast", 0xe792);
            addSmuflData(0xe792, "pictBeaterHardTimpaniRight", "other-notation");
            names.put(0xe793, "stick timpani hard northwest");
            parents.put(0xe793, "percussion");
            symbols.put("stick timpani hard northwest", 0xe793);
            addSmuflData(0xe793, "pictBeaterHardTimpaniLeft", "other-notation");
            names.put(0xe794, "stick timpani shaded up");
            parents.put(0xe794, "percussion");
            symbols.put("stick timpani shaded up", 0xe794);
            addSmuflData(0xe794, "pictBeaterWoodTimpaniUp", "other-notation");
            names.put(0xe795, "stick timpani shaded down");
            parents.put(0xe795, "percussion");
            symbols.put("stick timpani shaded down", 0xe795);
            addSmuflData(0xe795, "pictBeaterWoodTimpaniDown", "other-notation");
            names.put(0xe796, "stick timpani shaded northeast");
            parents.put(0xe796, "percussion");
            symbols.put("stick timpani shaded northeast", 0xe796);
            addSmuflData(0xe796, "pictBeaterWoodTimpaniRight", "other-notation");
            names.put(0xe797, "stick timpani shaded northwest");
            parents.put(0xe797, "percussion");
            symbols.put("stick timpani shaded northwest", 0xe797);
            addSmuflData(0xe797, "pictBeaterWoodTimpaniLeft", "other-notation");

            // Bass drum beaters come only as up and down. There are no northeast or northwest
            // entries for them.
            names.put(0xe798, "stick bass drum soft up");
            parents.put(0xe798, "percussion");
            symbols.put("stick bass drum soft up", 0xe798);
            addSmuflData(0xe798, "pictBeaterSoftBassDrumUp", "other-notation");
            names.put(0xe799, "stick bass drum soft down");
            parents.put(0xe799, "percussion");
            symbols.put("stick bass drum soft down", 0xe799);
            addSmuflData(0xe799, "pictBeaterSoftBassDrumDown",
                    "other-notation");
            names.put(0xe79a, "stick bass drum medium up");
            parents.put(0xe79a, "percussion");
            symbols.put("stick bass drum medium up", 0xe79a);
            addSmuflData(0xe79a, "pictBeaterMediumBassDrumUp",
                    "other-notation");
            names.put(0xe79b, "stick bass drum medium down");
            parents.put(0xe79b, "percussion");
            symbols.put("stick bass drum medium down", 0xe79b);
            addSmuflData(0xe79b, "pictBeaterMediumBassDrumDown",
                    "other-notation");
            names.put(0xe79c, "stick bass drum hard up");
            parents.put(0xe79c, "percussion");
            symbols.put("stick bass drum hard up", 0xe79c);
            addSmuflData(0xe79c, "pictBeaterHardBassDrumUp", "other-notation");
            names.put(0xe79d, "stick bass drum hard down");
            parents.put(0xe79d, "percussion");
            symbols.put("stick bass drum hard down", 0xe79d);
            addSmuflData(0xe79d, "pictBeaterHardBassDrumDown", "other-notation");
            // The display word "x" pairs with SMuFL "Metal". The same pairing is used for the
            // xylophone and hammer beaters further down.
            names.put(0xe79e, "stick bass drum x up");
            parents.put(0xe79e, "percussion");
            symbols.put("stick bass drum x up", 0xe79e);
            addSmuflData(0xe79e, "pictBeaterMetalBassDrumUp", "other-notation");
            names.put(0xe79f, "stick bass drum x down");
            parents.put(0xe79f, "percussion");
            symbols.put("stick bass drum x down", 0xe79f);
            addSmuflData(0xe79f, "pictBeaterMetalBassDrumDown",
                    "other-notation");
            // These display names say "soft", but the SMuFL names carry no hardness word.
            names.put(0xe7a0, "stick double bass drum soft up");
            parents.put(0xe7a0, "percussion");
            symbols.put("stick double bass drum soft up", 0xe7a0);
            addSmuflData(0xe7a0, "pictBeaterDoubleBassDrumUp",
                    "other-notation");
            names.put(0xe7a1, "stick double bass drum soft down");
            parents.put(0xe7a1, "percussion");
            symbols.put("stick double bass drum soft down", 0xe7a1);
            addSmuflData(0xe7a1, "pictBeaterDoubleBassDrumDown",
                    "other-notation");
            names.put(0xe7a2, "stick yarn soft up");
            parents.put(0xe7a2, "percussion");
            symbols.put("stick yarn soft up", 0xe7a2);
            addSmuflData(0xe7a2, "pictBeaterSoftYarnUp", "other-notation");
            names.put(0xe7a3, "stick yarn soft down");
            parents.put(0xe7a3, "percussion");
            symbols.put("stick yarn soft down", 0xe7a3);
            addSmuflData(0xe7a3, "pictBeaterSoftYarnDown", "other-notation");
            names.put(0xe7a4, "stick yarn soft northeast");
            parents.put(0xe7a4, "percussion");
            symbols.put("stick yarn soft northeast", 0xe7a4);
            addSmuflData(0xe7a4, "pictBeaterSoftYarnRight", "other-notation");
            names.put(0xe7a5, "stick yarn soft northwest");
            parents.put(0xe7a5, "percussion");
            symbols.put("stick yarn soft northwest", 0xe7a5);
            addSmuflData(0xe7a5, "pictBeaterSoftYarnLeft", "other-notation");
            names.put(0xe7a6, "stick yarn medium up");
            parents.put(0xe7a6, "percussion");
            symbols.put("stick yarn medium up", 0xe7a6);
            addSmuflData(0xe7a6, "pictBeaterMediumYarnUp", "other-notation");
            names.put(0xe7a7, "stick yarn medium down");
            parents.put(0xe7a7, "percussion");
            symbols.put("stick yarn medium down", 0xe7a7);
            addSmuflData(0xe7a7, "pictBeaterMediumYarnDown", "other-notation");
            names.put(0xe7a8, "stick yarn medium northeast");
            parents.put(0xe7a8, "percussion");
            symbols.put("stick yarn medium northeast", 0xe7a8);
            addSmuflData(0xe7a8, "pictBeaterMediumYarnRight", "other-notation");
            names.put(0xe7a9, "stick yarn medium northwest");
            parents.put(0xe7a9, "percussion");
            symbols.put("stick yarn medium northwest", 0xe7a9);
            addSmuflData(0xe7a9, "pictBeaterMediumYarnLeft", "other-notation");
            names.put(0xe7aa, "stick yarn hard up");
            parents.put(0xe7aa, "percussion");
            symbols.put("stick yarn hard up", 0xe7aa);
            addSmuflData(0xe7aa, "pictBeaterHardYarnUp", "other-notation");
            names.put(0xe7ab, "stick yarn hard down");
            parents.put(0xe7ab, "percussion");
            symbols.put("stick yarn hard down", 0xe7ab);
            addSmuflData(0xe7ab, "pictBeaterHardYarnDown", "other-notation");
            names.put(0xe7ac, "stick yarn hard northeast");
            parents.put(0xe7ac, "percussion");
            symbols.put("stick yarn hard northeast", 0xe7ac);
            addSmuflData(0xe7ac, "pictBeaterHardYarnRight", "other-notation");
            names.put(0xe7ad, "stick yarn hard northwest");
            parents.put(0xe7ad, "percussion");
            symbols.put("stick yarn hard northwest", 0xe7ad);
            addSmuflData(0xe7ad, "pictBeaterHardYarnLeft", "other-notation");

            // The display names say "hard", but the SMuFL names give only the direction.
            names.put(0xe7ae, "stick superball hard up");
            parents.put(0xe7ae, "percussion");
            symbols.put("stick superball hard up", 0xe7ae);
            addSmuflData(0xe7ae, "pictBeaterSuperballUp", "other-notation");
            names.put(0xe7af, "stick superball hard down");
            parents.put(0xe7af, "percussion");
            symbols.put("stick superball hard down", 0xe7af);
            addSmuflData(0xe7af, "pictBeaterSuperballDown", "other-notation");
            names.put(0xe7b0, "stick superball hard northeast");
            parents.put(0xe7b0, "percussion");
            symbols.put("stick superball hard northeast", 0xe7b0);
            addSmuflData(0xe7b0, "pictBeaterSuperballRight", "other-notation");
            names.put(0xe7b1, "stick superball hard northwest");
            parents.put(0xe7b1, "percussion");
            symbols.put("stick superball hard northwest", 0xe7b1);
            addSmuflData(0xe7b1, "pictBeaterSuperballLeft", "other-notation");
            // This entry has no direction and starts with "beater" instead of "stick". It is the
            // one superball glyph that is not slanted or pointed.
            names.put(0xe7b2, "beater superball");
            parents.put(0xe7b2, "percussion");
            symbols.put("beater superball", 0xe7b2);
            addSmuflData(0xe7b2, "pictSuperball", "other-notation");
            names.put(0xe7b3, "stick wound hard up");
            parents.put(0xe7b3, "percussion");
            symbols.put("stick wound hard up", 0xe7b3);
            addSmuflData(0xe7b3, "pictWoundHardUp", "other-notation");
            names.put(0xe7b4, "stick wound hard down");
            parents.put(0xe7b4, "percussion");
            symbols.put("stick wound hard down", 0xe7b4);
            addSmuflData(0xe7b4, "pictWoundHardDown", "other-notation");
            names.put(0xe7b5, "stick wound hard northeast");
            parents.put(0xe7b5, "percussion");
            symbols.put("stick wound hard northeast", 0xe7b5);
            addSmuflData(0xe7b5, "pictWoundHardRight", "other-notation");
            names.put(0xe7b6, "stick wound hard northwest");
            parents.put(0xe7b6, "percussion");
            symbols.put("stick wound hard northwest", 0xe7b6);
            addSmuflData(0xe7b6, "pictWoundHardLeft", "other-notation");

            names.put(0xe7b7, "stick wound soft up");
            parents.put(0xe7b7, "percussion");
            symbols.put("stick wound soft up", 0xe7b7);
            addSmuflData(0xe7b7, "pictWoundSoftUp", "other-notation");
            names.put(0xe7b8, "stick wound soft down");
            parents.put(0xe7b8, "percussion");
            symbols.put("stick wound soft down", 0xe7b8);
            addSmuflData(0xe7b8, "pictWoundSoftDown", "other-notation");
            names.put(0xe7b9, "stick wound soft northeast");
            parents.put(0xe7b9, "percussion");
            symbols.put("stick wound soft northeast", 0xe7b9);
            addSmuflData(0xe7b9, "pictWoundSoftRight", "other-notation");
            names.put(0xe7ba, "stick wound soft northwest");
            parents.put(0xe7ba, "percussion");
            symbols.put("stick wound soft northwest", 0xe7ba);
            addSmuflData(0xe7ba, "pictWoundSoftLeft", "other-notation");

            names.put(0xe7bb, "stick gum soft up");
            parents.put(0xe7bb, "percussion");
            symbols.put("stick gum soft up", 0xe7bb);
            addSmuflData(0xe7bb, "pictGumSoftUp", "other-notation");
            names.put(0xe7bc, "stick gum soft down");
            parents.put(0xe7bc, "percussion");
            symbols.put("stick gum soft down", 0xe7bc);
            addSmuflData(0xe7bc, "pictGumSoftDown", "other-notation");
            names.put(0xe7bd, "stick gum soft northeast");
            parents.put(0xe7bd, "percussion");
            symbols.put("stick gum soft northeast", 0xe7bd);
            addSmuflData(0xe7bd, "pictGumSoftRight", "other-notation");
            names.put(0xe7be, "stick gum soft northwest");
            parents.put(0xe7be, "percussion");
            symbols.put("stick gum soft northwest", 0xe7be);
            addSmuflData(0xe7be, "pictGumSoftLeft", "other-notation");
            names.put(0xe7bf, "stick gum medium up");
            parents.put(0xe7bf, "percussion");
            symbols.put("stick gum medium up", 0xe7bf);
            addSmuflData(0xe7bf, "pictGumMediumUp", "other-notation");
            names.put(0xe7c0, "stick gum medium down");
            parents.put(0xe7c0, "percussion");
            symbols.put("stick gum medium down", 0xe7c0);
            addSmuflData(0xe7c0, "pictGumMediumDown", "other-notation");
            names.put(0xe7c1, "stick gum medium northeast");
            parents.put(0xe7c1, "percussion");
            symbols.put("stick gum medium northeast", 0xe7c1);
            addSmuflData(0xe7c1, "pictGumMediumRight", "other-notation");
            names.put(0xe7c2, "stick gum medium northwest");
            parents.put(0xe7c2, "percussion");
            symbols.put("stick gum medium northwest", 0xe7c2);
            addSmuflData(0xe7c2, "pictGumMediumLeft", "other-notation");
            names.put(0xe7c3, "stick gum hard up");
            parents.put(0xe7c3, "percussion");
            symbols.put("stick gum hard up", 0xe7c3);
            addSmuflData(0xe7c3, "pictGumHardUp", "other-notation");
            names.put(0xe7c4, "stick gum hard down");
            parents.put(0xe7c4, "percussion");
            symbols.put("stick gum hard down", 0xe7c4);
            addSmuflData(0xe7c4, "pictGumHardDown", "other-notation");
            names.put(0xe7c5, "stick gum hard northeast");
            parents.put(0xe7c5, "percussion");
            symbols.put("stick gum hard northeast", 0xe7c5);
            addSmuflData(0xe7c5, "pictGumHardRight", "other-notation");
            names.put(0xe7c6, "stick gum hard northwest");
            parents.put(0xe7c6, "percussion");
            symbols.put("stick gum hard northwest", 0xe7c6);
            addSmuflData(0xe7c6, "pictGumHardLeft", "other-notation");
            // These four "stick xylophone x" names get their symbols entries here. The later codes
            // that reuse the same names leave these entries as they are.
            names.put(0xe7c7, "stick xylophone x up");
            parents.put(0xe7c7, "percussion");
            symbols.put("stick xylophone x up", 0xe7c7);
            addSmuflData(0xe7c7, "pictBeaterMetalUp", "other-notation");
            names.put(0xe7c8, "stick xylophone x down");
            parents.put(0xe7c8, "percussion");
            symbols.put("stick xylophone x down", 0xe7c8);
            addSmuflData(0xe7c8, "pictBeaterMetalDown", "other-notation");
            names.put(0xe7c9, "stick xylophone x northeast");
            parents.put(0xe7c9, "percussion");
            symbols.put("stick xylophone x northeast", 0xe7c9);
            addSmuflData(0xe7c9, "pictBeaterMetalRight", "other-notation");
            names.put(0xe7ca, "stick xylophone x northwest");
            parents.put(0xe7ca, "percussion");
            symbols.put("stick xylophone x northwest", 0xe7ca);
            addSmuflData(0xe7ca, "pictBeaterMetalLeft", "other-notation");
            names.put(0xe7cb, "stick hammer shaded up");
            parents.put(0xe7cb, "percussion");
            symbols.put("stick hammer shaded up", 0xe7cb);
            addSmuflData(0xe7cb, "pictBeaterHammerWoodUp", "other-notation");
            names.put(0xe7cc, "stick hammer shaded down");
            parents.put(0xe7cc, "percussion");
            symbols.put("stick hammer shaded down", 0xe7cc);
            addSmuflData(0xe7cc, "pictBeaterHammerWoodDown", "other-notation");
            // For hammers, the display word "soft" pairs with SMuFL "Plastic".
            names.put(0xe7cd, "stick hammer soft up");
            parents.put(0xe7cd, "percussion");
            symbols.put("stick hammer soft up", 0xe7cd);
            addSmuflData(0xe7cd, "pictBeaterHammerPlasticUp", "other-notation");
            names.put(0xe7ce, "stick hammer soft down");
            parents.put(0xe7ce, "percussion");
            symbols.put("stick hammer soft down", 0xe7ce);
            addSmuflData(0xe7ce, "pictBeaterHammerPlasticDown",
                    "other-notation");
            names.put(0xe7cf, "stick hammer x up");
            parents.put(0xe7cf, "percussion");
            symbols.put("stick hammer x up", 0xe7cf);
            addSmuflData(0xe7cf, "pictBeaterHammerMetalUp", "other-notation");
            names.put(0xe7d0, "stick hammer x down");
            parents.put(0xe7d0, "percussion");
            symbols.put("stick hammer x down", 0xe7d0);
            addSmuflData(0xe7d0, "pictBeaterHammerMetalDown", "other-notation");
            // From here the display names start with "beater" instead of "stick", even where the
            // glyph is a stick. Callers that look up a name in symbols must use the exact prefix.
            names.put(0xe7d1, "beater snare stick up");
            parents.put(0xe7d1, "percussion");
            symbols.put("beater snare stick up", 0xe7d1);
            addSmuflData(0xe7d1, "pictBeaterSnareSticksUp", "other-notation");
            names.put(0xe7d2, "beater snare stick down");
            parents.put(0xe7d2, "percussion");
            symbols.put("beater snare stick down", 0xe7d2);
            addSmuflData(0xe7d2, "pictBeaterSnareSticksDown", "other-notation");
            names.put(0xe7d3, "beater jazz stick up");
            parents.put(0xe7d3, "percussion");
            symbols.put("beater jazz stick up", 0xe7d3);
            addSmuflData(0xe7d3, "pictBeaterJazzSticksUp", "other-notation");
            names.put(0xe7d4, "beater jazz stick down");
            parents.put(0xe7d4, "percussion");
            symbols.put("beater jazz stick down", 0xe7d4);
            addSmuflData(0xe7d4, "pictBeaterJazzSticksDown", "other-notation");

            names.put(0xe7d5, "beater triangle beater up");
            parents.put(0xe7d5, "percussion");
            symbols.put("beater triangle beater up", 0xe7d5);
            addSmuflData(0xe7d5, "pictBeaterTriangleUp", "other-notation");
            names.put(0xe7d6, "beater triangle beater down");
            parents.put(0xe7d6, "percussion");
            symbols.put("beater triangle beater down", 0xe7d6);
            addSmuflData(0xe7d6, "pictBeaterTriangleDown", "other-notation");
            names.put(0xe7d7, "beater wire brush up");
            parents.put(0xe7d7, "percussion");
            symbols.put("beater wire brush up", 0xe7d7);
            addSmuflData(0xe7d7, "pictBeaterWireBrushesUp", "other-notation");
            names.put(0xe7d8, "beater wire brush down");
            parents.put(0xe7d8, "percussion");
            symbols.put("beater wire brush down", 0xe7d8);
            addSmuflData(0xe7d8, "pictBeaterWireBrushesDown", "other-notation");
            // This code and the next reuse the display names of 0xe7c7 and 0xe7c8, and they make
            // no symbols entry. A lookup of "stick xylophone x up" in symbols therefore still
            // returns 0xe7c7. Adding a symbols.put with the same name here would take that name
            // away from the earlier code. Only a lookup by code reaches these two glyphs under
            // this name.
            names.put(0xe7d9, "stick xylophone x up");
            parents.put(0xe7d9, "percussion");
            addSmuflData(0xe7d9, "pictBeaterBrassMalletsUp", "other-notation");
            names.put(0xe7da, "stick xylophone x down");
            parents.put(0xe7da, "percussion");
            addSmuflData(0xe7da, "pictBeaterBrassMalletsDown", "other-notation");
            // This code gets SMuFL data only. It has no display name, no parent and no symbols
            // entry, so it can be reached by code or by SMuFL name but not by a display name.
            addSmuflData(0xe7db, "pictBeaterSoftXylophone", "other-notation");

            names.put(0xe7dc, "beater spoon mallet");
            parents.put(0xe7dc, "percussion");
            symbols.put("beater spoon mallet", 0xe7dc);
            addSmuflData(0xe7dc, "pictBeaterSpoonWoodenMallet", "other-notation");
            names.put(0xe7dd, "beater guiro scraper");
            parents.put(0xe7dd, "percussion");
            symbols.put("beater guiro scraper", 0xe7dd);
            addSmuflData(0xe7dd, "pictBeaterGuiroScraper", "other-notation");
            names.put(0xe7de, "beater bow");
            parents.put(0xe7de, "percussion");
            symbols.put("beater bow", 0xe7de);
            addSmuflData(0xe7de, "pictBeaterBow", "other-notation");
            names.put(0xe7df, "beater chime hammer");
            parents.put(0xe7df, "percussion");
            symbols.put("beater chime hammer", 0xe7df);
            // The display name says "chime hammer", while the SMuFL name is the general mallet.
            // Its down form at 0xe7ec keeps the same display wording.
            addSmuflData(0xe7df, "pictBeaterMallet", "other-notation");
            names.put(0xe7e0, "beater metal hammer");
            parents.put(0xe7e0, "percussion");
            symbols.put("beater metal hammer", 0xe7e0);
            addSmuflData(0xe7e0, "pictBeaterMetalHammer", "other-notation");
            names.put(0xe7e1, "beater hammer");
            parents.put(0xe7e1, "percussion");
            symbols.put("beater hammer", 0xe7e1);
            addSmuflData(0xe7e1, "pictBeaterHammer", "other-notation");
            names.put(0xe7e2, "beater knitting needle");
            parents.put(0xe7e2, "percussion");
            symbols.put("beater knitting needle", 0xe7e2);
            addSmuflData(0xe7e2, "pictBeaterKnittingNeedle", "other-notation");
            names.put(0xe7e3, "beater hand");
            parents.put(0xe7e3, "percussion");
            symbols.put("beater hand", 0xe7e3);
            addSmuflData(0xe7e3, "pictBeaterHand", "other-notation");
            names.put(0xe7e4, "beater finger");
            parents.put(0xe7e4, "percussion");
            symbols.put("beater finger", 0xe7e4);
            addSmuflData(0xe7e4, "pictBeaterFinger", "other-notation");
            names.put(0xe7e5, "beater fist");
            parents.put(0xe7e5, "percussion");
            symbols.put("beater fist", 0xe7e5);
            addSmuflData(0xe7e5, "pictBeaterFist", "other-notation");
            names.put(0xe7e6, "beater fingernail");
            parents.put(0xe7e6, "percussion");
            symbols.put("beater fingernail", 0xe7e6);
            addSmuflData(0xe7e6, "pictBeaterFingernails", "other-notation");
            names.put(0xe7e7, "beater coin");
            parents.put(0xe7e7, "percussion");
            symbols.put("beater coin", 0xe7e7);
            addSmuflData(0xe7e7, "pictCoins", "other-notation");
            names.put(0xe7e8, "beater drum stick");
            parents.put(0xe7e8, "percussion");
            symbols.put("beater drum stick", 0xe7e8);
            addSmuflData(0xe7e8, "pictDrumStick", "other-notation");
            // These three combining and enclosing glyphs get SMuFL data only, like 0xe7db. They
            // have no name, no parent and no symbols entry.
            addSmuflData(0xe7e9, "pictBeaterCombiningParentheses",
                    "other-notation");
            addSmuflData(0xe7ea, "pictBeaterCombiningDashedCircle",
                    "other-notation");
            addSmuflData(0xe7eb, "pictBeaterBox", "other-notation");
            // This entry sits after the combining glyphs, not next to its up form at 0xe7df.
            // Registration follows code order, not the grouping of the display names.
            names.put(0xe7ec, "beater chime hammer down");
            parents.put(0xe7ec, "percussion");
            symbols.put("beater chime hammer down", 0xe7ec);
            addSmuflData(0xe7ec, "pictBeaterMalletDown", "other-notation");
            // Like 0xe7d9 and 0xe7da, these two codes reuse display names that already belong to
            // 0xe7c9 and 0xe7ca, and they leave symbols untouched. The reverse lookup for the
            // northeast and northwest "stick xylophone x" names keeps pointing at the earlier
            // codes.
            names.put(0xe7ed, "stick xylophone x northeast");
            parents.put(0xe7ed, "percussion");
            addSmuflData(0xe7ed, "pictBeaterBrassMalletsRight", "other-notation");
            names.put(0xe7ee, "stick xylophone x northwest");
            parents.put(0xe7ee, "percussion");
            addSmuflData(0xe7ee, "pictBeaterBrassMalletsLeft", "other-notation");
            // This is the last code in the range. An added beater code above 0xe7ef would take its
            // place after this entry so that the ascending order holds.
            names.put(0xe7ef, "beater triangle beater plain");
            parents.put(0xe7ef, "percussion");
            symbols.put("beater triangle beater plain", 0xe7ef);
            addSmuflData(0xe7ef, "pictBeaterTrianglePlain", "other-notation");
        } catch (Exception ex) {
            // Any exception raised while filling the tables is rethrown as
            // FinaleFontRuntimeException, tagged with this method's name. Entries written before
            // the failure are not removed, so after a throw the tables may hold only part of this
            // range.
            throw new FinaleFontRuntimeException(ex,
                    "SmuflFont initializeBeatersPictograms");
        }
    }


/**
 * The shown initializers fill code point → name (names), code point → parent element (parents) and
 * name → code point (symbols) for the non-chord groups, and chordNames/chordSymbols for chord
 * symbols; each code point also gets an addSmuflData entry with its glyph name and category.
 */
    /**
     * Only the stick-location glyphs get names and parents here. The other pictograms are
     * registered through addSmuflData alone, so they have no entry in names, parents or symbols
     * from this method.
     */
    private void initializePercussionPlayingTechniquesPictograms()
    {
        // Any failure is rethrown as FinaleFontRuntimeException tagged with this method name.
        // Entries put before the failing line stay in the maps, since nothing is rolled back.
        try {
        	
            addSmuflData(0xe7f0, "pictStickShot", "other-notation");
            addSmuflData(0xe7f1, "pictScrapeCenterToEdge", "other-notation");
            addSmuflData(0xe7f2, "pictScrapeEdgeToCenter", "other-notation");
            addSmuflData(0xe7f3, "pictScrapeAroundRim", "other-notation");
            addSmuflData(0xe7f4, "pictOnRim", "other-notation");
            addSmuflData(0xe7f5, "pictOpenRimShot", "other-notation");
            addSmuflData(0xe7f6, "pictHalfOpen1", "other-notation");
            addSmuflData(0xe7f7, "pictHalfOpen2", "other-notation");
            addSmuflData(0xe7f8, "pictOpen", "other-notation");
            addSmuflData(0xe7f9, "pictDamp1", "other-notation");
            addSmuflData(0xe7fa, "pictDamp2", "other-notation");
            addSmuflData(0xe7fb, "pictDamp3", "other-notation");
            addSmuflData(0xe7fc, "pictDamp4", "other-notation");
            addSmuflData(0xe7fd, "pictRimShotOnStem", "other-notation");
            
            // Three code points share "stick-location center", but symbols maps the name to the
            // middle one, 0xe7ff. Putting a symbols entry here as well would override the later
            // put, or would be ignored if added after.
            names.put(0xe7fe, "stick-location center");
            parents.put(0xe7fe, "percussion");
            addSmuflData(0xe7fe, "pictCenter1", "other-notation");

            names.put(0xe7ff, "stick-location center");
            parents.put(0xe7ff, "percussion");
            symbols.put("stick-location center", 0xe7ff);
            addSmuflData(0xe7ff, "pictCenter2", "other-notation");

            names.put(0xe800, "stick-location center");
            parents.put(0xe800, "percussion");
            addSmuflData(0xe800, "pictCenter3", "other-notation");

            // Same pattern as center: three rim glyphs share one name, and only 0xe802, the middle
            // one, is the target of the name lookup.
            names.put(0xe801, "stick-location rim");
            parents.put(0xe801, "percussion");
            addSmuflData(0xe801, "pictRim1", "other-notation");

            names.put(0xe802, "stick-location rim");
            parents.put(0xe802, "percussion");
            symbols.put("stick-location rim", 0xe802);
            addSmuflData(0xe802, "pictRim2", "other-notation");

            names.put(0xe803, "stick-location rim");
            parents.put(0xe803, "percussion");
            addSmuflData(0xe803, "pictRim3", "other-notation");

            addSmuflData(0xe804, "pictNormalPosition", "other-notation");
            addSmuflData(0xe805, "pictChokeCymbal", "other-notation");
            addSmuflData(0xe806, "pictRightHandSquare", "other-notation");
            addSmuflData(0xe807, "pictLeftHandCircle", "other-notation");
            addSmuflData(0xe808, "pictSwishStem", "other-notation");
            addSmuflData(0xe809, "pictTurnRightStem", "other-notation");
            addSmuflData(0xe80a, "pictTurnLeftStem", "other-notation");
            addSmuflData(0xe80b, "pictTurnRightLeftStem", "other-notation");
            addSmuflData(0xe80c, "pictCrushStem", "other-notation");
            addSmuflData(0xe80d, "pictDeadNoteStem", "other-notation");
            addSmuflData(0xe80e, "pictScrapeAroundRimClockwise", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializePercussionPlayingTechniquesPictograms");
        }
    }

    /**
     * Every handbell glyph gets the parent "technical". Names that other glyphs also use get no
     * symbols entry, so name lookup keeps resolving to whichever code point is registered
     * elsewhere.
     */
    private void initializeHandbells()
    {
        try {
            names.put(0xe810, "handbell martellato");
            parents.put(0xe810, "technical");
            symbols.put("handbell martellato", 0xe810);
            addSmuflData(0xe810, "handbellsMartellato", "other-technical");

            names.put(0xe811, "handbell martellato lift");
            parents.put(0xe811, "technical");
            symbols.put("handbell martellato lift", 0xe811);
            addSmuflData(0xe811, "handbellsMartellatoLift", "other-technical");

            names.put(0xe812, "handbell hand martellato");
            parents.put(0xe812, "technical");
            symbols.put("handbell hand martellato", 0xe812);
            addSmuflData(0xe812, "handbellsHandMartellato", "other-technical");

            names.put(0xe813, "handbell muted martellato");
            parents.put(0xe813, "technical");
            symbols.put("handbell muted martellato", 0xe813);
            addSmuflData(0xe813, "handbellsMutedMartellato", "other-technical");

            // "stopped" is also the name of 0xe83f in initializeGuitar. Neither put adds a symbols
            // entry, so this method leaves the name-to-code-point direction for "stopped"
            // untouched.
            names.put(0xe814, "stopped");
            parents.put(0xe814, "technical");
            addSmuflData(0xe814, "handbellsMalletBellSuspended", "other-technical");

            names.put(0xe815, "handbell mallet table");
            parents.put(0xe815, "technical");
            symbols.put("handbell mallet table", 0xe815);
            addSmuflData(0xe815, "handbellsMalletBellOnTable", "other-technical");

            names.put(0xe816, "handbell mallet lift");
            parents.put(0xe816, "technical");
            symbols.put("handbell mallet lift", 0xe816);
            addSmuflData(0xe816, "handbellsMalletLft", "other-technical");

            names.put(0xe817, "handbell pluck lift");
            parents.put(0xe817, "technical");
            symbols.put("handbell pluck lift", 0xe817);
            addSmuflData(0xe817, "handbellsPluckLift", "other-technical");

            // The arrow names here get no symbols entry, unlike the handbell-specific names.
            // Looking up "arrow up single" or "arrow down single" by name does not return these
            // code points through anything done in this method.
            names.put(0xe818, "arrow up single");
            parents.put(0xe818, "technical");
            addSmuflData(0xe818, "handbellsSwingUp", "other-technical");

            names.put(0xe819, "arrow down single");
            parents.put(0xe819, "technical");
            addSmuflData(0xe819, "handbellsSwingDown", "other-technical");

            names.put(0xe81a, "handbell swing");
            parents.put(0xe81a, "technical");
            symbols.put("handbell swing", 0xe81a);
            addSmuflData(0xe81a, "handbellsSwing", "other-technical");

            names.put(0xe81b, "handbell echo");  // shared with handbellsEcho2; the symbol maps to this one
            parents.put(0xe81b, "technical");
            symbols.put("handbell echo", 0xe81b);
            addSmuflData(0xe81b, "handbellsEcho1", "other-technical");

            names.put(0xe81c, "handbell echo");
            parents.put(0xe81c, "technical");
            addSmuflData(0xe81c, "handbellsEcho2", "other-technical");

            names.put(0xe81d, "handbell gyro");
            parents.put(0xe81d, "technical");
            symbols.put("handbell gyro", 0xe81d);
            addSmuflData(0xe81d, "handbellsGyro", "other-technical");

            names.put(0xe81e, "handbell damp");
            parents.put(0xe81e, "technical");
            symbols.put("handbell damp", 0xe81e);
            addSmuflData(0xe81e, "handbellsDamp3", "other-technical");

            names.put(0xe81f, "handbell belltree");
            parents.put(0xe81f, "technical");
            symbols.put("handbell belltree", 0xe81f);
            addSmuflData(0xe81f, "handbellsBelltree", "other-technical");

            // Both table glyphs carry generic arrow names without a symbols entry, the same as the
            // swing arrows above.
            names.put(0xe820, "arrow southeast single");
            parents.put(0xe820, "technical");
            addSmuflData(0xe820, "handbellsTableSingleBell", "other-technical");

            names.put(0xe821, "arrow southeast double");
            parents.put(0xe821, "technical");
            addSmuflData(0xe821, "handbellsTablePairBells", "other-technical");
            
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeHandbells");
        }
    }

    /**
     * The string numbers are not contiguous. Strings 0–9 are 0xe833–0xe83c, and strings 10–13
     * continue at 0xe84a–0xe84d after the barre glyphs.
     */
    private void initializeGuitar()
    {
        try {
            addSmuflData(0xe830, "guitarVibratoBarScoop", "other-technical");
            addSmuflData(0xe831, "guitarVibratoBarDip", "other-technical");
            addSmuflData(0xe832, "guitarShake", "other-technical");

            names.put(0xe833, "string 0");
            parents.put(0xe833, "technical");
            symbols.put("string 0", 0xe833);
            addSmuflData(0xe833, "guitarString0", "other-technical");

            names.put(0xe834, "string 1");
            parents.put(0xe834, "technical");
            symbols.put("string 1", 0xe834);
            addSmuflData(0xe834, "guitarString1", "other-technical");

            names.put(0xe835, "string 2");
            parents.put(0xe835, "technical");
            symbols.put("string 2", 0xe835);
            addSmuflData(0xe835, "guitarString2", "other-technical");

            names.put(0xe836, "string 3");
            parents.put(0xe836, "technical");
            symbols.put("string 3", 0xe836);
            addSmuflData(0xe836, "guitarString3", "other-technical");

            names.put(0xe837, "string 4");
            parents.put(0xe837, "technical");
            symbols.put("string 4", 0xe837);
            addSmuflData(0xe837, "guitarString4", "other-technical");

            names.put(0xe838, "string 5");
            parents.put(0xe838, "technical");
            symbols.put("string 5", 0xe838);
            addSmuflData(0xe838, "guitarString5", "other-technical");

            names.put(0xe839, "string 6");
            parents.put(0xe839, "technical");
            symbols.put("string 6", 0xe839);
            addSmuflData(0xe839, "guitarString6", "other-technical");

            names.put(0xe83a, "string 7");
            parents.put(0xe83a, "technical");
            symbols.put("string 7", 0xe83a);
            addSmuflData(0xe83a, "guitarString7", "other-technical");

            names.put(0xe83b, "string 8");
            parents.put(0xe83b, "technical");
            symbols.put("string 8", 0xe83b);
            addSmuflData(0xe83b, "guitarString8", "other-technical");

            names.put(0xe83c, "string 9");
            parents.put(0xe83c, "technical");
            symbols.put("string 9", 0xe83c);
            addSmuflData(0xe83c, "guitarString9", "other-technical");

            // "open", "half-muted" and "stopped" are shared names, so these pedal glyphs are
            // registered by code point only, with no symbols entry.
            names.put(0xe83d, "open");
            parents.put(0xe83d, "technical");
            addSmuflData(0xe83d, "guitarOpenPedal", "other-technical");

            names.put(0xe83e, "half-muted");
            parents.put(0xe83e, "technical");
            addSmuflData(0xe83e, "guitarHalfOpenPedal", "other-technical");

            names.put(0xe83f, "stopped");
            parents.put(0xe83f, "technical");
            addSmuflData(0xe83f, "guitarClosePedal", "other-technical");

            names.put(0xe840, "tap left");
            parents.put(0xe840, "technical");
            symbols.put("tap left", 0xe840);
            addSmuflData(0xe840, "guitarLeftHandTapping", "other-technical");

            // Two keys resolve to the right-hand tap. "tap" without a side means 0xe841, while
            // "tap left" stays on 0xe840.
            names.put(0xe841, "tap right");
            parents.put(0xe841, "technical");
            symbols.put("tap", 0xe841);
            symbols.put("tap right", 0xe841);
            addSmuflData(0xe841, "guitarRightHandTapping", "other-technical");

            names.put(0xe842, "golpe");
            parents.put(0xe842, "technical");
            symbols.put("golpe", 0xe842);
            addSmuflData(0xe842, "guitarGolpe", "other-technical");

            addSmuflData(0xe843, "guitarFadeIn", "other-technical");
            addSmuflData(0xe844, "guitarFadeOut", "other-technical");
            addSmuflData(0xe845, "guitarVolumeSwell", "other-technical");
            addSmuflData(0xe846, "guitarStrumUp", "other-technical");
            addSmuflData(0xe847, "guitarStrumDown", "other-technical");
            addSmuflData(0xe848, "guitarBarreFull", "other-technical");
            addSmuflData(0xe849, "guitarBarreHalf", "other-technical");

            names.put(0xe84a, "string 10");
            parents.put(0xe84a, "technical");
            symbols.put("string 10", 0xe84a);
            addSmuflData(0xe84a, "guitarString10", "other-technical");

            names.put(0xe84b, "string 11");
            parents.put(0xe84b, "technical");
            symbols.put("string 11", 0xe84b);
            addSmuflData(0xe84b, "guitarString11", "other-technical");

            names.put(0xe84c, "string 12");
            parents.put(0xe84c, "technical");
            symbols.put("string 12", 0xe84c);
            addSmuflData(0xe84c, "guitarString12", "other-technical");

            names.put(0xe84d, "string 13");
            parents.put(0xe84d, "technical");
            symbols.put("string 13", 0xe84d);
            addSmuflData(0xe84d, "guitarString13", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGuitar");
        }
    }

    /**
     * Two entries reuse a glyph name at a second code point. 0x1d11d and 0x1d11c are in the
     * Unicode Musical Symbols block, alongside the SMuFL code points 0xe852 and 0xe856.
     */
    private void initializeChordDiagrams()
    {
        try {
            addSmuflData(0xe850, "fretboard3String", "other-notation");
            addSmuflData(0xe851, "fretboard3StringNut", "other-notation");
            addSmuflData(0xe852, "fretboard4String", "other-notation");
            addSmuflData(0x1d11d, "fretboard4String", "other-notation");
            addSmuflData(0xe853, "fretboard4StringNut", "other-notation");
            addSmuflData(0xe854, "fretboard5String", "other-notation");
            addSmuflData(0xe855, "fretboard5StringNut", "other-notation");
            addSmuflData(0xe856, "fretboard6String", "other-notation");
            addSmuflData(0x1d11c, "fretboard6String", "other-notation");
            addSmuflData(0xe857, "fretboard6StringNut", "other-notation");
            addSmuflData(0xe858, "fretboardFilledCircle", "other-notation");
            addSmuflData(0xe859, "fretboardX", "other-notation");
            addSmuflData(0xe85a, "fretboardO", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeChordDiagrams");
        }
    }

    /**
     * Hauptstimme, Nebenstimme and the stop mark are each registered twice, at a SMuFL code point
     * and a Unicode Musical Symbols code point (0x1d1a6–0x1d1a8). Only the SMuFL code point is put
     * in symbols, so name lookup returns 0xe860/0xe861/0xe863.
     */
    private void initializeAnalytics()
    {
        try {
            names.put(0xe860, "principal-voice start Hauptstimme");
            parents.put(0xe860, "direction-type");
            symbols.put("principal-voice start Hauptstimme", 0xe860);
            addSmuflData(0xe860, "analyticsHauptstimme", "other-direction");
            names.put(0x1d1a6, "principal-voice start Hauptstimme");
            parents.put(0x1d1a6, "direction-type");
            addSmuflData(0x1d1a6, "analyticsHauptstimme", "other-direction");

            names.put(0xe861, "principal-voice start Nebenstimme");
            parents.put(0xe861, "direction-type");
            symbols.put("principal-voice start Nebenstimme", 0xe861);
            addSmuflData(0xe861, "analyticsNebenstimme", "other-direction");
            names.put(0x1d1a7, "principal-voice start Nebenstimme");
            parents.put(0x1d1a7, "direction-type");
            addSmuflData(0x1d1a7, "analyticsNebenstimme", "other-direction");

            names.put(0xe862, "principal-voice start plain");
            parents.put(0xe862, "direction-type");
            symbols.put("principal-voice start plain", 0xe862);
            addSmuflData(0xe862, "analyticsStartStimme", "other-direction");

            // Here addSmuflData runs before symbols.put, which is the reverse of the neighbouring
            // entries. The three maps written here are independent puts, so that reordering alone
            // does not change their contents.
            names.put(0xe863, "principal-voice stop plain");
            parents.put(0xe863, "direction-type");
            addSmuflData(0xe863, "analyticsEndStimme", "other-direction");
            symbols.put("principal-voice stop plain", 0xe863);
            names.put(0x1d1a8, "principal-voice stop plain");
            parents.put(0x1d1a8, "direction-type");
            addSmuflData(0x1d1a8, "analyticsEndStimme", "other-direction");

            // The theme glyphs have no names, parents or symbols entries, so they are reachable
            // only through whatever addSmuflData records.
            addSmuflData(0xe864, "analyticsTheme", "other-direction");
            addSmuflData(0xe865, "analyticsThemeRetrograde", "other-direction");
            addSmuflData(0xe866, "analyticsThemeRetrogradeInversion", "other-direction");
            addSmuflData(0xe867, "analyticsThemeInversion", "other-direction");
            addSmuflData(0xe868, "analyticsTheme1", "other-direction");
            addSmuflData(0xe869, "analyticsInversion1", "other-direction");
            addSmuflData(0xe86a, "analyticsChoralmelodie", "other-direction");
            addSmuflData(0xe86b, "analyticsHauptrhythmus", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeAnalytics");
        }
    }

    /**
     * Chord glyphs use chordNames/chordSymbols rather than names/symbols. That way the short keys
     * "+", "-", "(", ")" and "/" live in their own map and are not mixed into the symbols keys
     * used by other groups, such as the tuplet digits and ":".
     */
    private void initializeChordSymbols()
    {
        try {
            chordNames.put(0xe870, "°");
            chordSymbols.put("°", 0xe870);
            addSmuflData(0xe870, "csymDiminished", "other-notation");
            
            // This is the Unicode Musical Symbols counterpart of csymDiminished. It is named "°"
            // but not put in chordSymbols, so "°" still resolves to 0xe870.
            chordNames.put(0x1d1a9, "°");
            addSmuflData(0x1d1a9, "csymDiminished", "other-notation");

            chordNames.put(0xe871, "ø");
            chordSymbols.put("ø", 0xe871);
            addSmuflData(0xe871, "csymHalfDiminished", "other-notation");
            
            chordNames.put(0xe872, "+");
            chordSymbols.put("+", 0xe872);
            addSmuflData(0xe872, "csymAugmented", "other-notation");
            
            chordNames.put(0xe873, "^");
            chordSymbols.put("^", 0xe873);
            addSmuflData(0xe873, "csymMajorSeventh", "other-notation");
            
            chordNames.put(0xe874, "-");
            chordSymbols.put("-", 0xe874);
            addSmuflData(0xe874, "csymMinor", "other-notation");
            
            chordNames.put(0xe875, "(");
            chordSymbols.put("(", 0xe875);
            addSmuflData(0xe875, "csymParensLeftTall", "other-notation");
            
            chordNames.put(0xe876, ")");
            chordSymbols.put(")", 0xe876);
            addSmuflData(0xe876, "csymParensRightTall", "other-notation");
            
            chordNames.put(0xe877, "[");
            chordSymbols.put("[", 0xe877);
            addSmuflData(0xe877, "csymBracketLeftTall", "other-notation");
            
            chordNames.put(0xe878, "]");
            chordSymbols.put("]", 0xe878);
            addSmuflData(0xe878, "csymBracketRightTall", "other-notation");
            
            // The very tall parentheses share "(" and ")" with the tall ones. chordSymbols keeps
            // the tall versions at 0xe875/0xe876, so name lookup never picks 0xe879/0xe87a.
            chordNames.put(0xe879, "(");
            addSmuflData(0xe879, "csymParensLeftVeryTall", "other-notation");
            
            chordNames.put(0xe87a, ")");
            addSmuflData(0xe87a, "csymParensRightVeryTall", "other-notation");

            // Both slashes are named "/". chordSymbols points "/" at the diagonal arrangement
            // slash 0xe87c, not this altered-bass slash.
            chordNames.put(0xe87b, "/");
            addSmuflData(0xe87b, "csymAlteredBassSlash", "other-notation");

            chordNames.put(0xe87c, "/");
            chordSymbols.put("/", 0xe87c);
            addSmuflData(0xe87c, "csymDiagonalArrangementSlash", "other-notation");  
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeChordSymbols");
        }
    }

    /**
     * The tuplet digits and colon go into the shared symbols map under plain keys "0"–"9" and ":"
     * with the parent "metronome". Any other put of the same key into symbols is ignored once
     * the key is there, and the first put wins.
     */
    private void initializeTuplets()
    {
        try {
            names.put(0xe880, "0");
            parents.put(0xe880, "metronome");
            symbols.put("0", 0xe880);
            addSmuflData(0xe880, "tuplet0", "other-notation");

            names.put(0xe881, "1");
            parents.put(0xe881, "metronome");
            symbols.put("1", 0xe881);
            addSmuflData(0xe881, "tuplet1", "other-notation");

            names.put(0xe882, "2");
            parents.put(0xe882, "metronome");
            symbols.put("2", 0xe882);
            addSmuflData(0xe882, "tuplet2", "other-notation");

            names.put(0xe883, "3");
            parents.put(0xe883, "metronome");
            symbols.put("3", 0xe883);
            addSmuflData(0xe883, "tuplet3", "other-notation");

            names.put(0xe884, "4");
            parents.put(0xe884, "metronome");
            symbols.put("4", 0xe884);
            addSmuflData(0xe884, "tuplet4", "other-notation");

            names.put(0xe885, "5");
            parents.put(0xe885, "metronome");
            symbols.put("5", 0xe885);
            addSmuflData(0xe885, "tuplet5", "other-notation");

            names.put(0xe886, "6");
            parents.put(0xe886, "metronome");
            symbols.put("6", 0xe886);
            addSmuflData(0xe886, "tuplet6", "other-notation");

            names.put(0xe887, "7");
            parents.put(0xe887, "metronome");
            symbols.put("7", 0xe887);
            addSmuflData(0xe887, "tuplet7", "other-notation");

            names.put(0xe888, "8");
            parents.put(0xe888, "metronome");
            symbols.put("8", 0xe888);
            addSmuflData(0xe888, "tuplet8", "other-notation");

            names.put(0xe889, "9");
            parents.put(0xe889, "metronome");
            symbols.put("9", 0xe889);
            addSmuflData(0xe889, "tuplet9", "other-notation");

            names.put(0xe88a, ":");
            parents.put(0xe88a, "metronome");
            symbols.put(":", 0xe88a);
            addSmuflData(0xe88a, "tupletColon", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTuplets");
        }
    }

    /**
     * Conductor glyphs are registered through addSmuflData only, with no names, parents or symbols
     * entries.
     */
    private void initializeConductorSymbols()
    {
        try {
            addSmuflData(0xe890, "conductorStrongBeat", "other-direction");
            addSmuflData(0xe891, "conductorLeftBeat", "other-direction");
            addSmuflData(0xe892, "conductorRightBeat", "other-direction");
            addSmuflData(0xe893, "conductorWeakBeat", "other-direction");
            addSmuflData(0xe894, "conductorBeat2Simple", "other-direction");
            addSmuflData(0xe895, "conductorBeat3Simple", "other-direction");
            addSmuflData(0xe896, "conductorBeat4Simple", "other-direction");
            addSmuflData(0xe897, "conductorBeat2Compound", "other-direction");
            addSmuflData(0xe898, "conductorBeat3Compound", "other-direction");
            addSmuflData(0xe899, "conductorBeat4Compound", "other-direction");
            addSmuflData(0xe89a, "conductorUnconducted", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeConductorSymbols");
        }
    }

/**
 * Registers SMuFL glyphs by codepoint, with one private method per glyph range. Each method wraps
 * any failure in FinaleFontRuntimeException tagged with its own name. Entries added before the
 * failure stay registered, so a failed range can be left partly filled.
 */

    /**
     * Only the right-hand three-rank glyphs, 0xE8A0 to 0xE8B3, get a registration string in names
     * and a parent in parents. Each string is put into symbols from just one codepoint. The rest
     * of the range goes through addSmuflData alone.
     */
    private void initializeAccordionSymbols() {
        try {
            // accordion
            names.put(0xE8A0, "accordion-registration 100");
            parents.put(0xE8A0, "direction-type");
            symbols.put("accordion-registration 100", 0xE8A0);
            addSmuflData(0xE8A0, "accdnRH3RanksPiccolo", "other-direction");
            names.put(0xE8A1, "accordion-registration 010");
            parents.put(0xE8A1, "direction-type");
            symbols.put("accordion-registration 010", 0xE8A1);
            addSmuflData(0xE8A1, "accdnRH3RanksClarinet", "other-direction");
            // Shares "accordion-registration 010" with 0xE8A1, so it is kept out of symbols. A
            // lookup by that string stays on 0xE8A1.
            names.put(0xE8A2, "accordion-registration 010");
            parents.put(0xE8A2, "direction-type");
            addSmuflData(0xE8A2, "accdnRH3RanksUpperTremolo8", "other-direction");
            names.put(0xE8A3, "accordion-registration 010");
            parents.put(0xE8A3, "direction-type");
            addSmuflData(0xE8A3, "accdnRH3RanksLowerTremolo8", "other-direction");
            names.put(0xE8A4, "accordion-registration 001");
            parents.put(0xE8A4, "direction-type");
            symbols.put("accordion-registration 001", 0xE8A4);
            addSmuflData(0xE8A4, "accdnRH3RanksBassoon", "other-direction");
            names.put(0xE8A5, "accordion-registration 110");
            parents.put(0xE8A5, "direction-type");
            symbols.put("accordion-registration 110", 0xE8A5);
            addSmuflData(0xE8A5, "accdnRH3RanksOboe", "other-direction");
            // Shares "020" with 0xE8AE, which holds the symbols entry. Adding one here as well
            // would register the string from two codepoints.
            names.put(0xE8A6, "accordion-registration 020");
            parents.put(0xE8A6, "direction-type");
            addSmuflData(0xE8A6, "accdnRH3RanksViolin", "other-direction");
            // Shares "120" with 0xE8B0, which holds the symbols entry.
            names.put(0xE8A7, "accordion-registration 120");
            parents.put(0xE8A7, "direction-type");
            addSmuflData(0xE8A7, "accdnRH3RanksImitationMusette", "other-direction");
            names.put(0xE8A8, "accordion-registration 030");
            parents.put(0xE8A8, "direction-type");
            symbols.put("accordion-registration 030", 0xE8A8);
            addSmuflData(0xE8A8, "accdnRH3RanksAuthenticMusette", "other-direction");
            names.put(0xE8A9, "accordion-registration 101");
            parents.put(0xE8A9, "direction-type");
            symbols.put("accordion-registration 101", 0xE8A9);
            addSmuflData(0xE8A9, "accdnRH3RanksOrgan", "other-direction");
            names.put(0xE8AA, "accordion-registration 111");
            parents.put(0xE8AA, "direction-type");
            symbols.put("accordion-registration 111", 0xE8AA);
            addSmuflData(0xE8AA, "accdnRH3RanksHarmonium", "other-direction");
            names.put(0xE8AB, "accordion-registration 011");
            parents.put(0xE8AB, "direction-type");
            symbols.put("accordion-registration 011", 0xE8AB);
            addSmuflData(0xE8AB, "accdnRH3RanksBandoneon", "other-direction");
            // Shares "021" with 0xE8AF, which holds the symbols entry.
            names.put(0xE8AC, "accordion-registration 021");
            parents.put(0xE8AC, "direction-type");
            addSmuflData(0xE8AC, "accdnRH3RanksAccordion", "other-direction");
            names.put(0xE8AD, "accordion-registration 121");
            parents.put(0xE8AD, "direction-type");
            symbols.put("accordion-registration 121", 0xE8AD);
            addSmuflData(0xE8AD, "accdnRH3RanksMaster", "other-direction");
            // For "020", "021" and "120" the reverse entry sits on the later codepoint, unlike
            // "010". Moving a symbols.put to the earlier twin changes which glyph a lookup by name
            // yields.
            names.put(0xE8AE, "accordion-registration 020");
            parents.put(0xE8AE, "direction-type");
            symbols.put("accordion-registration 020", 0xE8AE);
            addSmuflData(0xE8AE, "accdnRH3RanksTwoChoirs", "other-direction");
            names.put(0xE8AF, "accordion-registration 021");
            parents.put(0xE8AF, "direction-type");
            symbols.put("accordion-registration 021", 0xE8AF);
            addSmuflData(0xE8AF, "accdnRH3RanksTremoloLower8ve", "other-direction");
            names.put(0xE8B0, "accordion-registration 120");
            parents.put(0xE8B0, "direction-type");
            symbols.put("accordion-registration 120", 0xE8B0);
            addSmuflData(0xE8B0, "accdnRH3RanksTremoloUpper8ve", "other-direction");
            names.put(0xE8B1, "accordion-registration 031");
            parents.put(0xE8B1, "direction-type");
            symbols.put("accordion-registration 031", 0xE8B1);
            addSmuflData(0xE8B1, "accdnRH3RanksDoubleTremoloLower8ve", "other-direction");
            names.put(0xE8B2, "accordion-registration 130");
            parents.put(0xE8B2, "direction-type");
            symbols.put("accordion-registration 130", 0xE8B2);
            addSmuflData(0xE8B2, "accdnRH3RanksDoubleTremoloUpper8ve", "other-direction");
            names.put(0xE8B3, "accordion-registration 131");
            parents.put(0xE8B3, "direction-type");
            symbols.put("accordion-registration 131", 0xE8B3);
            addSmuflData(0xE8B3, "accdnRH3RanksFullFactory", "other-direction");

            // From here on no registration string maps to these glyphs. They are registered only
            // through addSmuflData.
            addSmuflData(0xE8B4, "accdnRH4RanksSoprano", "other-direction");
            addSmuflData(0xE8B5, "accdnRH4RanksAlto", "other-direction");
            addSmuflData(0xE8B6, "accdnRH4RanksTenor", "other-direction");
            addSmuflData(0xE8B7, "accdnRH4RanksMaster", "other-direction");
            addSmuflData(0xE8B8, "accdnRH4RanksSoftBass", "other-direction");
            addSmuflData(0xE8B9, "accdnRH4RanksSoftTenor", "other-direction");
            addSmuflData(0xE8BA, "accdnRH4RanksBassAlto", "other-direction");

            addSmuflData(0xE8BB, "accdnLH2Ranks8Round", "other-direction");
            addSmuflData(0xE8BC, "accdnLH2Ranks16Round", "other-direction");
            addSmuflData(0xE8BD, "accdnLH2Ranks8Plus16Round", "other-direction");
            addSmuflData(0xE8BE, "accdnLH2RanksMasterRound", "other-direction");
            addSmuflData(0xE8BF, "accdnLH2RanksMasterPlus16Round", "other-direction");
            addSmuflData(0xE8C0, "accdnLH2RanksFullMasterRound", "other-direction");

            addSmuflData(0xE8C1, "accdnLH3Ranks8Square", "other-direction");
            addSmuflData(0xE8C2, "accdnLH3Ranks2Square", "other-direction");
            addSmuflData(0xE8C3, "accdnLH3RanksDouble8Square", "other-direction");
            addSmuflData(0xE8C4, "accdnLH3Ranks2Plus8Square", "other-direction");
            addSmuflData(0xE8C5, "accdnLH3RanksTuttiSquare", "other-direction");

            addSmuflData(0xE8C6, "accdnCombRH3RanksEmpty", "other-direction");
            addSmuflData(0xE8C7, "accdnCombRH4RanksEmpty", "other-direction");
            addSmuflData(0xE8C8, "accdnCombLH2RanksEmpty", "other-direction");
            addSmuflData(0xE8C9, "accdnCombLH3RanksEmptySquare", "other-direction");
            // The category switches from "other-direction" to "other-technical" for push, pull and
            // ricochet marks. The ricochet stems at 0xE8D2 go back to "other-notation".
            addSmuflData(0xE8CA, "accdnCombDot", "other-technical");
            addSmuflData(0xE8CB, "accdnPush", "other-technical");
            addSmuflData(0xE8CC, "accdnPull", "other-technical");
            addSmuflData(0xE8CD, "accdnRicochet2", "other-technical");
            addSmuflData(0xE8CE, "accdnRicochet3", "other-technical");
            addSmuflData(0xE8CF, "accdnRicochet4", "other-technical");
            addSmuflData(0xE8D0, "accdnRicochet5", "other-technical");
            addSmuflData(0xE8D1, "accdnRicochet6", "other-technical");

            addSmuflData(0xE8D2, "accdnRicochetStem2", "other-notation");
            addSmuflData(0xE8D3, "accdnRicochetStem3", "other-notation");
            addSmuflData(0xE8D4, "accdnRicochetStem4", "other-notation");
            addSmuflData(0xE8D5, "accdnRicochetStem5", "other-notation");
            addSmuflData(0xE8D6, "accdnRicochetStem6", "other-notation");

        }
        catch (Exception ex) {
            // The message names this method so the failing table can be found. Keep it in step if
            // the method is renamed.
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeAccordionSymbols");
        }
    }

    private void initializeBeamsAndSlurs() {
        try {
            // Each control glyph is added twice under one name: once at its SMuFL codepoint and
            // once at its counterpart in Unicode's Musical Symbols block. Both codepoints then
            // carry the same glyph name.
            addSmuflData(0xE8E0, "controlBeginBeam", "other-notation");
            // Within this table the offset is constant: 0x1D173 - 0xE8E0 = 0xE893, so 0xE8E7 pairs
            // with 0x1D17A. That offset does not hold in the mensural tables.
            addSmuflData(0x1d173, "controlBeginBeam", "other-notation");
            addSmuflData(0xE8E1, "controlEndBeam", "other-notation");
            // 0x1D174 and its neighbours lie above 0xFFFF, outside the Basic Multilingual Plane.
            // They take a surrogate pair as Java chars, so they must stay int codepoints here.
            addSmuflData(0x1d174, "controlEndBeam", "other-notation");
            addSmuflData(0xE8E2, "controlBeginTie", "other-notation");
            addSmuflData(0x1d175, "controlBeginTie", "other-notation");
            addSmuflData(0xE8E3, "controlEndTie", "other-notation");
            addSmuflData(0x1d176, "controlEndTie", "other-notation");
            addSmuflData(0xE8E4, "controlBeginSlur", "other-notation");
            addSmuflData(0x1d177, "controlBeginSlur", "other-notation");
            addSmuflData(0xE8E5, "controlEndSlur", "other-notation");
            addSmuflData(0x1d178, "controlEndSlur", "other-notation");
            addSmuflData(0xE8E6, "controlBeginPhrase", "other-notation");
            addSmuflData(0x1d179, "controlBeginPhrase", "other-notation");
            addSmuflData(0xE8E7, "controlEndPhrase", "other-notation");
            addSmuflData(0x1d17a, "controlEndPhrase", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeBeamsAndSlurs");
        }
    }

    /**
     * Staff glyphs have no Unicode twin, so each is registered once.
     */
    private void initializeMedievalAndRenaissanceStaves() {
        try {
            addSmuflData(0xE8F0, "chantStaff", "other-notation");
            addSmuflData(0xE8F1, "chantStaffWide", "other-notation");
            addSmuflData(0xE8F2, "chantStaffNarrow", "other-notation");
            addSmuflData(0xE8F3, "chantDivisioMinima", "other-notation");
            addSmuflData(0xE8F4, "chantDivisioMaior", "other-notation");
            addSmuflData(0xE8F5, "chantDivisioMaxima", "other-notation");
            addSmuflData(0xE8F6, "chantDivisioFinalis", "other-notation");
            addSmuflData(0xE8F7, "chantVirgula", "other-notation");
            addSmuflData(0xE8F8, "chantCaesura", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceStaves");
        }
    }

    private void initializeMedievalAndRenaissanceClefs() {
        try {
            // Only the chant F and C clefs get a second codepoint. The mensural clefs are
            // registered once.
            addSmuflData(0xE900, "mensuralGclef", "other-notation");
            addSmuflData(0xE901, "mensuralGclefPetrucci", "other-notation");
            addSmuflData(0xE902, "chantFclef", "other-notation");
            // The twins run backwards relative to the SMuFL order: chantFclef at 0xE902 pairs with
            // 0x1D1D1, and chantCclef at 0xE906 pairs with 0x1D1D0.
            addSmuflData(0x1D1D1, "chantFclef", "other-notation");
            addSmuflData(0xE903, "mensuralFclef", "other-notation");
            addSmuflData(0xE904, "mensuralFclefPetrucci", "other-notation");
            addSmuflData(0xE905, "mensuralCclef", "other-notation");
            addSmuflData(0xE906, "chantCclef", "other-notation");
            addSmuflData(0x1D1D0, "chantCclef", "other-notation");
            addSmuflData(0xE907, "mensuralCclefPetrucciPosLowest", "other-notation");
            addSmuflData(0xE908, "mensuralCclefPetrucciPosLow", "other-notation");
            addSmuflData(0xE909, "mensuralCclefPetrucciPosMiddle", "other-notation");
            addSmuflData(0xE90A, "mensuralCclefPetrucciPosHigh", "other-notation");
            addSmuflData(0xE90B, "mensuralCclefPetrucciPosHighest", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceClefs");
        }
    }

    private void initializeMedievalAndRenaissanceProlations() {
        try {
            // Up to prolation 3 the offset is 0x1D1C7 - 0xE910 = 0xE8B7.
            addSmuflData(0xE910, "mensuralProlation1", "other-notation");
            addSmuflData(0x1D1C7, "mensuralProlation1", "other-notation");
            addSmuflData(0xE911, "mensuralProlation2", "other-notation");
            addSmuflData(0x1D1C8, "mensuralProlation2", "other-notation");
            addSmuflData(0xE912, "mensuralProlation3", "other-notation");
            addSmuflData(0x1D1C9, "mensuralProlation3", "other-notation");
            addSmuflData(0xE913, "mensuralProlation4", "other-notation");
            // Prolation 4 has no twin, so the offset shifts by one. 0xE914 pairs with 0x1D1CA, not
            // 0x1D1CB.
            addSmuflData(0xE914, "mensuralProlation5", "other-notation");
            addSmuflData(0x1D1CA, "mensuralProlation5", "other-notation");
            addSmuflData(0xE915, "mensuralProlation6", "other-notation");
            addSmuflData(0x1D1CB, "mensuralProlation6", "other-notation");
            addSmuflData(0xE916, "mensuralProlation7", "other-notation");
            addSmuflData(0x1D1CC, "mensuralProlation7", "other-notation");
            // Prolation 8 has no twin either. 0xE918 pairs with 0x1D1CD.
            addSmuflData(0xE917, "mensuralProlation8", "other-notation");
            addSmuflData(0xE918, "mensuralProlation9", "other-notation");
            addSmuflData(0x1D1CD, "mensuralProlation9", "other-notation");
            addSmuflData(0xE919, "mensuralProlation10", "other-notation");
            addSmuflData(0x1D1CE, "mensuralProlation10", "other-notation");
            // Prolation 11, the proportion signs and the combining marks have no Unicode twin. A
            // second line is added only where a matching codepoint exists.
            addSmuflData(0xE91A, "mensuralProlation11", "other-notation");
            addSmuflData(0xE91B, "mensuralProportionTempusPerfectum", "other-notation");
            addSmuflData(0xE91C, "mensuralProportionProportioDupla1", "other-notation");
            addSmuflData(0xE91D, "mensuralProportionProportioDupla2", "other-notation");
            addSmuflData(0xE91E, "mensuralProportionProportioTripla", "other-notation");
            addSmuflData(0xE91F, "mensuralProportionProportioQuadrupla", "other-notation");
            addSmuflData(0xE920, "mensuralProlationCombiningDot", "other-notation");
            addSmuflData(0xE921, "mensuralProlationCombiningTwoDots", "other-notation");
            addSmuflData(0xE922, "mensuralProlationCombiningThreeDots", "other-notation");
            addSmuflData(0xE923, "mensuralProlationCombiningThreeDotsTri", "other-notation");
            addSmuflData(0xE924, "mensuralProlationCombiningDotVoid", "other-notation");
            addSmuflData(0xE925, "mensuralProlationCombiningStroke", "other-notation");
            addSmuflData(0xE926, "mensuralProportion1", "other-notation");
            addSmuflData(0xE927, "mensuralProportion2", "other-notation");
            addSmuflData(0xE928, "mensuralProportion3", "other-notation");
            addSmuflData(0xE929, "mensuralProportion4", "other-notation");
            addSmuflData(0xE92A, "mensuralProportionMinor", "other-notation");
            addSmuflData(0xE92B, "mensuralProportionMajor", "other-notation");
            addSmuflData(0xE92C, "mensuralModusPerfectumVert", "other-notation");
            addSmuflData(0xE92D, "mensuralModusImperfectumVert", "other-notation");
            addSmuflData(0xE92E, "mensuralTempusPerfectumHoriz", "other-notation");
            addSmuflData(0xE92F, "mensuralTempusImperfectumHoriz", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceProlations");
        }
    }

    /**
     * Noteheads and combining stems have no Unicode twin, so each is registered once.
     */
    private void initializeMedievalAndRenaissanceNoteheadsAndStems() {
        try {
            addSmuflData(0xE930, "mensuralNoteheadMaximaBlack", "other-notation");
            addSmuflData(0xE931, "mensuralNoteheadMaximaVoid", "other-notation");
            addSmuflData(0xE932, "mensuralNoteheadMaximaBlackVoid", "other-notation");
            addSmuflData(0xE933, "mensuralNoteheadMaximaWhite", "other-notation");
            addSmuflData(0xE934, "mensuralNoteheadLongaBlack", "other-notation");
            addSmuflData(0xE935, "mensuralNoteheadLongaVoid", "other-notation");
            addSmuflData(0xE936, "mensuralNoteheadLongaBlackVoid", "other-notation");
            addSmuflData(0xE937, "mensuralNoteheadLongaWhite", "other-notation");
            addSmuflData(0xE938, "mensuralNoteheadSemibrevisBlack", "other-notation");
            addSmuflData(0xE939, "mensuralNoteheadSemibrevisVoid", "other-notation");
            addSmuflData(0xE93A, "mensuralNoteheadSemibrevisBlackVoid", "other-notation");
            addSmuflData(0xE93B, "mensuralNoteheadSemibrevisBlackVoidTurned", "other-notation");
            addSmuflData(0xE93C, "mensuralNoteheadMinimaWhite", "other-notation");
            addSmuflData(0xE93D, "mensuralNoteheadSemiminimaWhite", "other-notation");
            addSmuflData(0xE93E, "mensuralCombStemUp", "other-notation");
            addSmuflData(0xE93F, "mensuralCombStemDown", "other-notation");
            addSmuflData(0xE940, "mensuralCombStemDiagonal", "other-notation");
            addSmuflData(0xE941, "mensuralCombStemUpFlagRight", "other-notation");
            addSmuflData(0xE942, "mensuralCombStemDownFlagRight", "other-notation");
            addSmuflData(0xE943, "mensuralCombStemUpFlagLeft", "other-notation");
            addSmuflData(0xE944, "mensuralCombStemDownFlagLeft", "other-notation");
            addSmuflData(0xE945, "mensuralCombStemUpFlagFlared", "other-notation");
            addSmuflData(0xE946, "mensuralCombStemDownFlagFlared", "other-notation");
            addSmuflData(0xE947, "mensuralCombStemUpFlagExtended", "other-notation");
            addSmuflData(0xE948, "mensuralCombStemDownFlagExtended", "other-notation");
            addSmuflData(0xE949, "mensuralCombStemUpFlagSemiminima", "other-notation");
            addSmuflData(0xE94A, "mensuralCombStemDownFlagSemiminima", "other-notation");
            addSmuflData(0xE94B, "mensuralCombStemUpFlagFusa", "other-notation");
            addSmuflData(0xE94C, "mensuralCombStemDownFlagFusa", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceNoteheadsAndStems");
        }
    }

    private void initializeMedievalAndRenaissanceIndividualNotes() {
        try {
            addSmuflData(0xE950, "mensuralBlackMaxima", "other-notation");
            addSmuflData(0xE951, "mensuralBlackLonga", "other-notation");
            addSmuflData(0xE952, "mensuralBlackBrevis", "other-notation");
            addSmuflData(0xE953, "mensuralBlackSemibrevis", "other-notation");
            // The Unicode twins here do not follow the SMuFL order. mensuralWhiteMaxima gets
            // 0x1D1B6, while mensuralBlackSemibrevis gets 0x1D1BA. Each pair must be copied as
            // written rather than computed from an offset.
            addSmuflData(0x1D1BA, "mensuralBlackSemibrevis", "other-notation");
            addSmuflData(0xE954, "mensuralBlackMinima", "other-notation");
            addSmuflData(0x1D1BC, "mensuralBlackMinima", "other-notation");
            addSmuflData(0xE955, "mensuralBlackSemiminima", "other-notation");
            // The brevis, semiminima, dragma and several void or oblique forms have no twin. Only
            // semibrevis, minima, minima void and the white maxima, longa, brevis, fusa and
            // semibrevis get a second codepoint.
            addSmuflData(0xE956, "mensuralBlackBrevisVoid", "other-notation");
            addSmuflData(0xE957, "mensuralBlackSemibrevisVoid", "other-notation");
            addSmuflData(0xE958, "mensuralBlackMinimaVoid", "other-notation");
            addSmuflData(0x1D1BB, "mensuralBlackMinimaVoid", "other-notation");
            addSmuflData(0xE959, "mensuralBlackSemibrevisCaudata", "other-notation");
            addSmuflData(0xE95A, "mensuralBlackDragma", "other-notation");
            addSmuflData(0xE95B, "mensuralBlackSemibrevisOblique", "other-notation");
            addSmuflData(0xE95C, "mensuralWhiteMaxima", "other-notation");
            addSmuflData(0x1D1B6, "mensuralWhiteMaxima", "other-notation");
            addSmuflData(0xE95D, "mensuralWhiteLonga", "other-notation");
            addSmuflData(0x1D1B7, "mensuralWhiteLonga", "other-notation");
            addSmuflData(0xE95E, "mensuralWhiteBrevis", "other-notation");
            addSmuflData(0x1D1B8, "mensuralWhiteBrevis", "other-notation");
            addSmuflData(0xE95F, "mensuralWhiteMinima", "other-notation");
            addSmuflData(0xE960, "mensuralWhiteSemiminima", "other-notation");
            addSmuflData(0xE961, "mensuralWhiteFusa", "other-notation");
            addSmuflData(0x1D1BE, "mensuralWhiteFusa", "other-notation");
            addSmuflData(0xE962, "mensuralWhiteSemibrevis", "other-notation");
            addSmuflData(0x1D1B9, "mensuralWhiteSemibrevis", "other-notation");
        }
        catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex, "SmuflFont initializeMedievalAndRenaissanceIndividualNotes");
        }
    }


/*
 * Private setup methods that register medieval, renaissance, plainchant, Daseian, figured bass
 * and function theory glyph data through addSmuflData.
 */

    /**
     * Oblique forms come in two directions, four intervals and four fills, giving 2*4*4 = 32 code
     * points with no gaps.
     */
    private void initializeMedievalAndRenaissanceObliqueForms() {
        try {
            // Code points run from 0xe970 to 0xe98f. Ascending forms fill 0xe970..0xe97f and
            // descending forms fill 0xe980..0xe98f, with four fills per interval from 2nd to 5th.
            // Example: Desc4thVoid = 0xe980 + 2*4 + 1 = 0xe989.
            addSmuflData(0xe970, "mensuralObliqueAsc2ndBlack", "other-notation");
            addSmuflData(0xe971, "mensuralObliqueAsc2ndVoid", "other-notation");
            addSmuflData(0xe972, "mensuralObliqueAsc2ndBlackVoid", "other-notation");
            addSmuflData(0xe973, "mensuralObliqueAsc2ndWhite", "other-notation");
            addSmuflData(0xe974, "mensuralObliqueAsc3rdBlack", "other-notation");
            addSmuflData(0xe975, "mensuralObliqueAsc3rdVoid", "other-notation");
            addSmuflData(0xe976, "mensuralObliqueAsc3rdBlackVoid", "other-notation");
            addSmuflData(0xe977, "mensuralObliqueAsc3rdWhite", "other-notation");
            addSmuflData(0xe978, "mensuralObliqueAsc4thBlack", "other-notation");
            addSmuflData(0xe979, "mensuralObliqueAsc4thVoid", "other-notation");
            addSmuflData(0xe97a, "mensuralObliqueAsc4thBlackVoid", "other-notation");
            addSmuflData(0xe97b, "mensuralObliqueAsc4thWhite", "other-notation");
            addSmuflData(0xe97c, "mensuralObliqueAsc5thBlack", "other-notation");
            addSmuflData(0xe97d, "mensuralObliqueAsc5thVoid", "other-notation");
            addSmuflData(0xe97e, "mensuralObliqueAsc5thBlackVoid", "other-notation");
            addSmuflData(0xe97f, "mensuralObliqueAsc5thWhite", "other-notation");
            addSmuflData(0xe980, "mensuralObliqueDesc2ndBlack", "other-notation");
            addSmuflData(0xe981, "mensuralObliqueDesc2ndVoid", "other-notation");
            addSmuflData(0xe982, "mensuralObliqueDesc2ndBlackVoid", "other-notation");
            addSmuflData(0xe983, "mensuralObliqueDesc2ndWhite", "other-notation");
            addSmuflData(0xe984, "mensuralObliqueDesc3rdBlack", "other-notation");
            addSmuflData(0xe985, "mensuralObliqueDesc3rdVoid", "other-notation");
            addSmuflData(0xe986, "mensuralObliqueDesc3rdBlackVoid", "other-notation");
            addSmuflData(0xe987, "mensuralObliqueDesc3rdWhite", "other-notation");
            addSmuflData(0xe988, "mensuralObliqueDesc4thBlack", "other-notation");
            addSmuflData(0xe989, "mensuralObliqueDesc4thVoid", "other-notation");
            addSmuflData(0xe98a, "mensuralObliqueDesc4thBlackVoid", "other-notation");
            addSmuflData(0xe98b, "mensuralObliqueDesc4thWhite", "other-notation");
            addSmuflData(0xe98c, "mensuralObliqueDesc5thBlack", "other-notation");
            addSmuflData(0xe98d, "mensuralObliqueDesc5thVoid", "other-notation");
            addSmuflData(0xe98e, "mensuralObliqueDesc5thBlackVoid", "other-notation");
            addSmuflData(0xe98f, "mensuralObliqueDesc5thWhite", "other-notation");
        } catch (Exception e) {
            // Any exception from a registration call stops this method at that entry. It is
            // rethrown wrapped with the method name, so entries before the failure stay registered
            // and those after it are skipped.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceObliqueForms");
        }
    }

    /**
     * Single-note chant forms run from 0xe990 to 0xe9a1. chantPunctumVirga is the only one given a
     * second code point.
     */
    private void initializeMedievalAndRenaissancePlainchantSingleNoteForms() {
        try {
            addSmuflData(0xe990, "chantPunctum", "other-notation");
            addSmuflData(0xe991, "chantPunctumInclinatum", "other-notation");
            addSmuflData(0xe992, "chantPunctumInclinatumAuctum", "other-notation");
            addSmuflData(0xe993, "chantPunctumInclinatumDeminutum", "other-notation");
            addSmuflData(0xe994, "chantAuctumAsc", "other-notation");
            addSmuflData(0xe995, "chantAuctumDesc", "other-notation");
            addSmuflData(0xe996, "chantPunctumVirga", "other-notation");
            // 0x1d1d3 lies above 0xFFFF, in the Unicode Musical Symbols block, so it cannot be
            // held in a Java char and takes a surrogate pair in a String. The same glyph name is
            // registered a second time here so that this code point also maps to
            // chantPunctumVirga.
            addSmuflData(0x1d1d3, "chantPunctumVirga", "other-notation");
            addSmuflData(0xe997, "chantPunctumVirgaReversed", "other-notation");
            addSmuflData(0xe998, "chantPunctumCavum", "other-notation");
            addSmuflData(0xe999, "chantPunctumLinea", "other-notation");
            addSmuflData(0xe99a, "chantPunctumLineaCavum", "other-notation");
            addSmuflData(0xe99b, "chantQuilisma", "other-notation");
            addSmuflData(0xe99c, "chantOriscusAscending", "other-notation");
            addSmuflData(0xe99d, "chantOriscusDescending", "other-notation");
            addSmuflData(0xe99e, "chantOriscusLiquescens", "other-notation");
            addSmuflData(0xe99f, "chantStrophicus", "other-notation");
            addSmuflData(0xe9a0, "chantStrophicusAuctus", "other-notation");
            addSmuflData(0xe9a1, "chantPunctumDeminutum", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e,
                    "SmuflFont initializeMedievalAndRenaissancePlainchantSingleNoteForms");
        }
    }

    private void initializeMedievalAndRenaissancePlainchantMultipleNoteForms() {
        try {
            addSmuflData(0xe9b0, "chantPodatusLower", "other-notation");
            addSmuflData(0xe9b1, "chantPodatusUpper", "other-notation");
            // 0x1d1d4 is a second code point, above 0xFFFF, for chantPodatusUpper. It is the only
            // alias in this group.
            addSmuflData(0x1d1d4, "chantPodatusUpper", "other-notation");
            addSmuflData(0xe9b2, "chantDeminutumUpper", "other-notation");
            addSmuflData(0xe9b3, "chantDeminutumLower", "other-notation");
            addSmuflData(0xe9b4, "chantEntryLineAsc2nd", "other-notation");
            addSmuflData(0xe9b5, "chantEntryLineAsc3rd", "other-notation");
            addSmuflData(0xe9b6, "chantEntryLineAsc4th", "other-notation");
            addSmuflData(0xe9b7, "chantEntryLineAsc5th", "other-notation");
            addSmuflData(0xe9b8, "chantEntryLineAsc6th", "other-notation");
            addSmuflData(0xe9b9, "chantLigaturaDesc2nd", "other-notation");
            addSmuflData(0xe9ba, "chantLigaturaDesc3rd", "other-notation");
            addSmuflData(0xe9bb, "chantLigaturaDesc4th", "other-notation");
            addSmuflData(0xe9bc, "chantLigaturaDesc5th", "other-notation");
            addSmuflData(0xe9bd, "chantConnectingLineAsc2nd", "other-notation");
            addSmuflData(0xe9be, "chantConnectingLineAsc3rd", "other-notation");
            addSmuflData(0xe9bf, "chantConnectingLineAsc4th", "other-notation");
            addSmuflData(0xe9c0, "chantConnectingLineAsc5th", "other-notation");
            addSmuflData(0xe9c1, "chantConnectingLineAsc6th", "other-notation");
            addSmuflData(0xe9c2, "chantStrophicusLiquescens2nd", "other-notation");
            addSmuflData(0xe9c3, "chantStrophicusLiquescens3rd", "other-notation");
            addSmuflData(0xe9c4, "chantStrophicusLiquescens4th", "other-notation");
            addSmuflData(0xe9c5, "chantStrophicusLiquescens5th", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e,
                    "SmuflFont initializeMedievalAndRenaissancePlainchantMultipleNoteForms");
        }
    }

    private void initializeMedievalAndRenaissancePlainchantArticulations() {
        try {
            // Unlike the other plainchant groups, these are filed under "other-articulation".
            addSmuflData(0xe9d0, "chantIctusAbove", "other-articulation");
            addSmuflData(0xe9d1, "chantIctusBelow", "other-articulation");
            addSmuflData(0xe9d2, "chantCirculusAbove", "other-articulation");
            addSmuflData(0xe9d3, "chantCirculusBelow", "other-articulation");
            addSmuflData(0xe9d4, "chantSemicirculusAbove", "other-articulation");
            addSmuflData(0xe9d5, "chantSemicirculusBelow", "other-articulation");
            addSmuflData(0xe9d6, "chantAccentusAbove", "other-articulation");
            addSmuflData(0xe9d7, "chantAccentusBelow", "other-articulation");
            addSmuflData(0xe9d8, "chantEpisema", "other-articulation");
            addSmuflData(0xe9d9, "chantAugmentum", "other-articulation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissancePlainchantArticulations");
        }
    }

    /**
     * This method registers the medieval and renaissance accidentals. Each one, including the two
     * aliases above 0xFFFF, also gets an acciNames entry with its plain accidental name.
     */
    private void initializeMedievalAndRenaissanceAccidentals() {
        try {
            // Each accidental code point gets an acciNames entry next to its addSmuflData call.
            // Several code points share one name; soft B, hard B and the dotted form all map to
            // "flat". This does not clash, because acciNames is keyed by code point.
            acciNames.put(0xe9e0, "flat");
            addSmuflData(0xe9e0, "medRenFlatSoftB", "other-notation");
            // The 0x1d1d2 alias gets its own acciNames entry as well as its own addSmuflData call.
            // Dropping either call leaves that code point without an accidental name or without
            // glyph data.
            acciNames.put(0x1d1d2, "flat");
            addSmuflData(0x1d1d2, "medRenFlatSoftB", "other-notation");
            acciNames.put(0xe9e1, "flat");
            addSmuflData(0xe9e1, "medRenFlatHardB", "other-notation");
            acciNames.put(0xe9e2, "natural");
            addSmuflData(0xe9e2, "medRenNatural", "other-notation");
            acciNames.put(0xe9e3, "sharp");
            addSmuflData(0xe9e3, "medRenSharpCroix", "other-notation");
            acciNames.put(0x1d1cf, "sharp");
            addSmuflData(0x1d1cf, "medRenSharpCroix", "other-notation");
            acciNames.put(0xe9e4, "flat");
            addSmuflData(0xe9e4, "medRenFlatWithDot", "other-notation");
            acciNames.put(0xe9e5, "natural");
            addSmuflData(0xe9e5, "medRenNaturalWithCross", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceAccidentals");
        }
    }

    /**
     * Mensural rests fill 0xe9f0..0xe9f8 in order of decreasing duration, from Maxima to Semifusa.
     */
    private void initializeMedievalAndRenaissanceRests() {
        try {
            addSmuflData(0xe9f0, "mensuralRestMaxima", "other-notation");
            addSmuflData(0xe9f1, "mensuralRestLongaPerfecta", "other-notation");
            // Six of these rests, from LongaPerfecta to Semiminima, are also registered under
            // 0x1d1c1..0x1d1c6. Maxima, Fusa and Semifusa have only their 0xe9xx code point.
            addSmuflData(0x1d1c1, "mensuralRestLongaPerfecta", "other-notation");
            addSmuflData(0xe9f2, "mensuralRestLongaImperfecta", "other-notation");
            addSmuflData(0x1d1c2, "mensuralRestLongaImperfecta", "other-notation");
            addSmuflData(0xe9f3, "mensuralRestBrevis", "other-notation");
            addSmuflData(0x1d1c3, "mensuralRestBrevis", "other-notation");
            addSmuflData(0xe9f4, "mensuralRestSemibrevis", "other-notation");
            addSmuflData(0x1d1c4, "mensuralRestSemibrevis", "other-notation");
            addSmuflData(0xe9f5, "mensuralRestMinima", "other-notation");
            addSmuflData(0x1d1c5, "mensuralRestMinima", "other-notation");
            addSmuflData(0xe9f6, "mensuralRestSemiminima", "other-notation");
            addSmuflData(0x1d1c6, "mensuralRestSemiminima", "other-notation");
            addSmuflData(0xe9f7, "mensuralRestFusa", "other-notation");
            addSmuflData(0xe9f8, "mensuralRestSemifusa", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceRests");
        }
    }

    /**
     * Signum, custos, coloration and alteration signs fill 0xea00..0xea10 without gaps. The six
     * chant custos positions sit between the mensural custos pairs and the checkmark and turn
     * forms.
     */
    private void initializeMedievalAndRenaissanceMiscellany() {
        try {
            addSmuflData(0xea00, "mensuralSignumUp", "other-notation");
            addSmuflData(0xea01, "mensuralSignumDown", "other-notation");
            addSmuflData(0xea02, "mensuralCustosUp", "other-notation");
            addSmuflData(0xea03, "mensuralCustosDown", "other-notation");
            addSmuflData(0xea04, "chantCustosStemUpPosLowest", "other-notation");
            addSmuflData(0xea05, "chantCustosStemUpPosLow", "other-notation");
            addSmuflData(0xea06, "chantCustosStemUpPosMiddle", "other-notation");
            addSmuflData(0xea07, "chantCustosStemDownPosMiddle", "other-notation");
            addSmuflData(0xea08, "chantCustosStemDownPosHigh", "other-notation");
            addSmuflData(0xea09, "chantCustosStemDownPosHighest", "other-notation");
            addSmuflData(0xea0a, "mensuralCustosCheckmark", "other-notation");
            addSmuflData(0xea0b, "mensuralCustosTurn", "other-notation");
            addSmuflData(0xea0c, "mensuralColorationStartSquare", "other-notation");
            addSmuflData(0xea0d, "mensuralColorationEndSquare", "other-notation");
            addSmuflData(0xea0e, "mensuralColorationStartRound", "other-notation");
            addSmuflData(0xea0f, "mensuralColorationEndRound", "other-notation");
            addSmuflData(0xea10, "mensuralAlterationSign", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceMiscellany");
        }
    }

    private void initializeMedievalAndRenaissanceSymbolsInCMN() {
        try {
            // These two ornaments are filed under "other-ornament", while the medRen entries that
            // follow stay under "other-notation".
            addSmuflData(0xea20, "ornamentQuilisma", "other-ornament");
            addSmuflData(0xea21, "ornamentOriscus", "other-ornament");
            addSmuflData(0xea22, "medRenLiquescenceCMN", "other-notation");
            addSmuflData(0xea23, "medRenPlicaCMN", "other-notation");
            addSmuflData(0xea24, "medRenGClefCMN", "other-notation");
            addSmuflData(0xea25, "medRenPunctumCMN", "other-notation");
            addSmuflData(0xea26, "medRenLiquescentAscCMN", "other-notation");
            addSmuflData(0xea27, "medRenLiquescentDescCMN", "other-notation");
            addSmuflData(0xea28, "medRenQuilismaCMN", "other-notation");
            addSmuflData(0xea29, "medRenStrophicusCMN", "other-notation");
            addSmuflData(0xea2a, "medRenOriscusCMN", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceSymbolsInCMN");
        }
    }

    private void initializeDaseianNotation() {
        try {
            // Four ranks of four fill 0xea30..0xea3f, and the two Residua signs follow at 0xea40
            // and 0xea41, making 18 code points in all.
            addSmuflData(0xea30, "daseianGraves1", "other-notation");
            addSmuflData(0xea31, "daseianGraves2", "other-notation");
            addSmuflData(0xea32, "daseianGraves3", "other-notation");
            addSmuflData(0xea33, "daseianGraves4", "other-notation");
            addSmuflData(0xea34, "daseianFinales1", "other-notation");
            addSmuflData(0xea35, "daseianFinales2", "other-notation");
            addSmuflData(0xea36, "daseianFinales3", "other-notation");
            addSmuflData(0xea37, "daseianFinales4", "other-notation");
            addSmuflData(0xea38, "daseianSuperiores1", "other-notation");
            addSmuflData(0xea39, "daseianSuperiores2", "other-notation");
            addSmuflData(0xea3a, "daseianSuperiores3", "other-notation");
            addSmuflData(0xea3b, "daseianSuperiores4", "other-notation");
            addSmuflData(0xea3c, "daseianExcellentes1", "other-notation");
            addSmuflData(0xea3d, "daseianExcellentes2", "other-notation");
            addSmuflData(0xea3e, "daseianExcellentes3", "other-notation");
            addSmuflData(0xea3f, "daseianExcellentes4", "other-notation");
            addSmuflData(0xea40, "daseianResidua1", "other-notation");
            addSmuflData(0xea41, "daseianResidua2", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeDaseianNotation");
        }
    }

    /**
     * Figured-bass digits, accidentals, brackets and combining signs fill 0xea50..0xea6f without
     * gaps. Only the five accidentals get acciNames entries.
     */
    private void initializeFiguredBass() {
        try {
            // The digits are not contiguous, because raised variants sit between them. figbass2 is
            // 0xea52 but figbass3 is 0xea54, so a digit's code point cannot be computed as 0xea50
            // + digit.
            addSmuflData(0xea50, "figbass0", "other-notation");
            addSmuflData(0xea51, "figbass1", "other-notation");
            addSmuflData(0xea52, "figbass2", "other-notation");
            addSmuflData(0xea53, "figbass2Raised", "other-notation");
            addSmuflData(0xea54, "figbass3", "other-notation");
            addSmuflData(0xea55, "figbass4", "other-notation");
            addSmuflData(0xea56, "figbass4Raised", "other-notation");
            addSmuflData(0xea57, "figbass5", "other-notation");
            addSmuflData(0xea58, "figbass5Raised1", "other-notation");
            addSmuflData(0xea59, "figbass5Raised2", "other-notation");
            addSmuflData(0xea5a, "figbass5Raised3", "other-notation");
            addSmuflData(0xea5b, "figbass6", "other-notation");
            addSmuflData(0xea5c, "figbass6Raised", "other-notation");
            addSmuflData(0xea5d, "figbass7", "other-notation");
            addSmuflData(0xea5e, "figbass7Raised1", "other-notation");
            addSmuflData(0xea5f, "figbass7Raised2", "other-notation");
            addSmuflData(0xea60, "figbass8", "other-notation");
            addSmuflData(0xea61, "figbass9", "other-notation");
            addSmuflData(0xea62, "figbass9Raised", "other-notation");
            // From here to 0xea67, each figured-bass accidental also gets an acciNames entry. The
            // brackets, parentheses, plus and combining signs that follow get none.
            acciNames.put(0xea63, "flat-flat");
            addSmuflData(0xea63, "figbassDoubleFlat", "other-notation");
            acciNames.put(0xea64, "flat");
            addSmuflData(0xea64, "figbassFlat", "other-notation");
            acciNames.put(0xea65, "natural");
            addSmuflData(0xea65, "figbassNatural", "other-notation");
            acciNames.put(0xea66, "sharp");
            addSmuflData(0xea66, "figbassSharp", "other-notation");
            acciNames.put(0xea67, "double-sharp");
            addSmuflData(0xea67, "figbassDoubleSharp", "other-notation");
            addSmuflData(0xea68, "figbassBracketLeft", "other-notation");
            addSmuflData(0xea69, "figbassBracketRight", "other-notation");
            addSmuflData(0xea6a, "figbassParensLeft", "other-notation");
            addSmuflData(0xea6b, "figbassParensRight", "other-notation");
            addSmuflData(0xea6c, "figbassPlus", "other-notation");
            addSmuflData(0xea6d, "figbassCombiningRaising", "other-notation");
            addSmuflData(0xea6e, "figbassCombiningLowering", "other-notation");
            // figbass6Raised2 is listed last because its code point 0xea6f closes the range. It is
            // not placed next to figbass6Raised at 0xea5c, since the calls follow code point
            // order.
            addSmuflData(0xea6f, "figbass6Raised2", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFiguredBass");
        }
    }

    private void initializeFunctionTheorySymbols() {
        try {
            // The digits 0 to 9 are contiguous here, so functionN sits at 0xea70 + N. For example,
            // functionSeven is 0xea70 + 7 = 0xea77.
            addSmuflData(0xea70, "functionZero", "other-notation");
            addSmuflData(0xea71, "functionOne", "other-notation");
            addSmuflData(0xea72, "functionTwo", "other-notation");
            addSmuflData(0xea73, "functionThree", "other-notation");
            addSmuflData(0xea74, "functionFour", "other-notation");
            addSmuflData(0xea75, "functionFive", "other-notation");
            addSmuflData(0xea76, "functionSix", "other-notation");
            addSmuflData(0xea77, "functionSeven", "other-notation");
            addSmuflData(0xea78, "functionEight", "other-notation");
            addSmuflData(0xea79, "functionNine", "other-notation");
            addSmuflData(0xea7a, "functionLessThan", "other-notation");
            addSmuflData(0xea7b, "functionMinus", "other-notation");
            addSmuflData(0xea7c, "functionGreaterThan", "other-notation");
            addSmuflData(0xea7d, "functionSSUpper", "other-notation");
            addSmuflData(0xea7e, "functionSSLower", "other-notation");
            addSmuflData(0xea7f, "functionDUpper", "other-notation");
            addSmuflData(0xea80, "functionDLower", "other-notation");
            addSmuflData(0xea81, "functionDD", "other-notation");
            addSmuflData(0xea82, "functionSlashedDD", "other-notation");
            addSmuflData(0xea83, "functionGUpper", "other-notation");
            addSmuflData(0xea84, "functionGLower", "other-notation");
            addSmuflData(0xea85, "functionNUpper", "other-notation");
            addSmuflData(0xea86, "functionNLower", "other-notation");
            addSmuflData(0xea87, "functionPUpper", "other-notation");
            addSmuflData(0xea88, "functionPLower", "other-notation");
            addSmuflData(0xea89, "functionSUpper", "other-notation");
            addSmuflData(0xea8a, "functionSLower", "other-notation");
            addSmuflData(0xea8b, "functionTUpper", "other-notation");
            addSmuflData(0xea8c, "functionTLower", "other-notation");
            addSmuflData(0xea8d, "functionVUpper", "other-notation");
            addSmuflData(0xea8e, "functionVLower", "other-notation");
            addSmuflData(0xea8f, "functionBracketLeft", "other-notation");
            addSmuflData(0xea90, "functionBracketRight", "other-notation");
            addSmuflData(0xea91, "functionParensLeft", "other-notation");
            addSmuflData(0xea92, "functionParensRight", "other-notation");
            addSmuflData(0xea93, "functionAngleLeft", "other-notation");
            addSmuflData(0xea94, "functionAngleRight", "other-notation");
            addSmuflData(0xea95, "functionRepetition1", "other-notation");
            addSmuflData(0xea96, "functionRepetition2", "other-notation");
            addSmuflData(0xea97, "functionRing", "other-notation");
            addSmuflData(0xea98, "functionPlus", "other-notation");
            addSmuflData(0xea99, "functionFUpper", "other-notation");
            addSmuflData(0xea9a, "functionIUpper", "other-notation");
            addSmuflData(0xea9b, "functionILower", "other-notation");
            addSmuflData(0xea9c, "functionKUpper", "other-notation");
            addSmuflData(0xea9d, "functionKLower", "other-notation");
            addSmuflData(0xea9e, "functionLUpper", "other-notation");
            addSmuflData(0xea9f, "functionLLower", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFunctionTheorySymbols");
        }
    }

/**
 * Registers glyphs through addSmuflData as a code point, a name string and a category string. Each
 * initialize method here covers one run of consecutive code points in ascending order, one call
 * per code point.
 */

	private void initializeMultiSegmentLines()
	{
		// 0xEAA0 through 0xEB03 is 100 consecutive code points. If a call throws, the catch below
		// ends the run at that entry and every later entry in this method is skipped. Nothing here
		// removes the entries already added.
		try {
			// Nine trill speeds, fastest first, at 0xEAA0 to 0xEAA8.
			addSmuflData( 0xEAA0, "wiggleTrillFastest", "other-notation" );
			addSmuflData( 0xEAA1, "wiggleTrillFasterStill", "other-notation" );
			addSmuflData( 0xEAA2, "wiggleTrillFaster", "other-notation" );
			addSmuflData( 0xEAA3, "wiggleTrillFast", "other-notation" );
			addSmuflData( 0xEAA4, "wiggleTrill", "other-notation" );
			addSmuflData( 0xEAA5, "wiggleTrillSlow", "other-notation" );
			addSmuflData( 0xEAA6, "wiggleTrillSlower", "other-notation" );
			addSmuflData( 0xEAA7, "wiggleTrillSlowerStill", "other-notation" );
			addSmuflData( 0xEAA8, "wiggleTrillSlowest", "other-notation" );
			addSmuflData( 0xEAA9, "wiggleArpeggiatoUp", "other-notation" );
			addSmuflData( 0xEAAA, "wiggleArpeggiatoDown", "other-notation" );
			addSmuflData( 0xEAAB, "wiggleArpeggiatoUpSwash", "other-notation" );
			addSmuflData( 0xEAAC, "wiggleArpeggiatoDownSwash", "other-notation" );
			addSmuflData( 0xEAAD, "wiggleArpeggiatoUpArrow", "other-notation" );
			addSmuflData( 0xEAAE, "wiggleArpeggiatoDownArrow", "other-notation" );
			addSmuflData( 0xEAAF, "wiggleGlissando", "other-notation" );
			addSmuflData( 0xEAB0, "wiggleVibrato", "other-notation" );
			addSmuflData( 0xEAB1, "wiggleVibratoWide", "other-notation" );
			addSmuflData( 0xEAB2, "guitarVibratoStroke", "other-notation" );
			addSmuflData( 0xEAB3, "guitarWideVibratoStroke", "other-notation" );
			addSmuflData( 0xEAB4, "wiggleWavyNarrow", "other-notation" );
			addSmuflData( 0xEAB5, "wiggleWavy", "other-notation" );
			addSmuflData( 0xEAB6, "wiggleWavyWide", "other-notation" );
			addSmuflData( 0xEAB7, "wiggleSquareWaveNarrow", "other-notation" );
			addSmuflData( 0xEAB8, "wiggleSquareWave", "other-notation" );
			addSmuflData( 0xEAB9, "wiggleSquareWaveWide", "other-notation" );
			addSmuflData( 0xEABA, "wiggleSawtoothNarrow", "other-notation" );
			addSmuflData( 0xEABB, "wiggleSawtooth", "other-notation" );
			addSmuflData( 0xEABC, "wiggleSawtoothWide", "other-notation" );
			addSmuflData( 0xEABD, "wiggleGlissandoGroup1", "other-notation" );
			addSmuflData( 0xEABE, "wiggleGlissandoGroup2", "other-notation" );
			addSmuflData( 0xEABF, "wiggleGlissandoGroup3", "other-notation" );
			addSmuflData( 0xEAC0, "wiggleCircularConstant", "other-notation" );
			addSmuflData( 0xEAC1, "wiggleCircularConstantFlipped", "other-notation" );
			addSmuflData( 0xEAC2, "wiggleCircularConstantLarge", "other-notation" );
			addSmuflData( 0xEAC3, "wiggleCircularConstantFlippedLarge", "other-notation" );
			// The circular run is Start, then six sizes from Largest down to Small, then End at
			// 0xEACB.
			addSmuflData( 0xEAC4, "wiggleCircularStart", "other-notation" );
			addSmuflData( 0xEAC5, "wiggleCircularLargest", "other-notation" );
			addSmuflData( 0xEAC6, "wiggleCircularLargerStill", "other-notation" );
			addSmuflData( 0xEAC7, "wiggleCircularLarger", "other-notation" );
			addSmuflData( 0xEAC8, "wiggleCircularLarge", "other-notation" );
			addSmuflData( 0xEAC9, "wiggleCircular", "other-notation" );
			addSmuflData( 0xEACA, "wiggleCircularSmall", "other-notation" );
			addSmuflData( 0xEACB, "wiggleCircularEnd", "other-notation" );
			// 0xEACD to 0xEAEF hold 5 sizes times 7 speeds = 35 glyphs, ordered size first. The
			// sizes run Smallest, Small, Medium, Large, Largest. Within each size the speeds run
			// Fastest, FasterStill, Faster, Fast, Slow, Slower, Slowest. Size index s and speed
			// index v give 0xEACD + 7s + v, so Medium Fast is 0xEACD + 14 + 3 = 0xEADE.
			// wiggleVibratoStart sits just before the run.
			addSmuflData( 0xEACC, "wiggleVibratoStart", "other-notation" );
			addSmuflData( 0xEACD, "wiggleVibratoSmallestFastest", "other-notation" );
			addSmuflData( 0xEACE, "wiggleVibratoSmallestFasterStill", "other-notation" );
			addSmuflData( 0xEACF, "wiggleVibratoSmallestFaster", "other-notation" );
			addSmuflData( 0xEAD0, "wiggleVibratoSmallestFast", "other-notation" );
			addSmuflData( 0xEAD1, "wiggleVibratoSmallestSlow", "other-notation" );
			addSmuflData( 0xEAD2, "wiggleVibratoSmallestSlower", "other-notation" );
			addSmuflData( 0xEAD3, "wiggleVibratoSmallestSlowest", "other-notation" );
			addSmuflData( 0xEAD4, "wiggleVibratoSmallFastest", "other-notation" );
			addSmuflData( 0xEAD5, "wiggleVibratoSmallFasterStill", "other-notation" );
			addSmuflData( 0xEAD6, "wiggleVibratoSmallFaster", "other-notation" );
			addSmuflData( 0xEAD7, "wiggleVibratoSmallFast", "other-notation" );
			addSmuflData( 0xEAD8, "wiggleVibratoSmallSlow", "other-notation" );
			addSmuflData( 0xEAD9, "wiggleVibratoSmallSlower", "other-notation" );
			addSmuflData( 0xEADA, "wiggleVibratoSmallSlowest", "other-notation" );
			addSmuflData( 0xEADB, "wiggleVibratoMediumFastest", "other-notation" );
			addSmuflData( 0xEADC, "wiggleVibratoMediumFasterStill", "other-notation" );
			addSmuflData( 0xEADD, "wiggleVibratoMediumFaster", "other-notation" );
			addSmuflData( 0xEADE, "wiggleVibratoMediumFast", "other-notation" );
			addSmuflData( 0xEADF, "wiggleVibratoMediumSlow", "other-notation" );
			addSmuflData( 0xEAE0, "wiggleVibratoMediumSlower", "other-notation" );
			addSmuflData( 0xEAE1, "wiggleVibratoMediumSlowest", "other-notation" );
			addSmuflData( 0xEAE2, "wiggleVibratoLargeFastest", "other-notation" );
			addSmuflData( 0xEAE3, "wiggleVibratoLargeFasterStill", "other-notation" );
			addSmuflData( 0xEAE4, "wiggleVibratoLargeFaster", "other-notation" );
			addSmuflData( 0xEAE5, "wiggleVibratoLargeFast", "other-notation" );
			addSmuflData( 0xEAE6, "wiggleVibratoLargeSlow", "other-notation" );
			addSmuflData( 0xEAE7, "wiggleVibratoLargeSlower", "other-notation" );
			addSmuflData( 0xEAE8, "wiggleVibratoLargeSlowest", "other-notation" );
			addSmuflData( 0xEAE9, "wiggleVibratoLargestFastest", "other-notation" );
			addSmuflData( 0xEAEA, "wiggleVibratoLargestFasterStill", "other-notation" );
			addSmuflData( 0xEAEB, "wiggleVibratoLargestFaster", "other-notation" );
			addSmuflData( 0xEAEC, "wiggleVibratoLargestFast", "other-notation" );
			addSmuflData( 0xEAED, "wiggleVibratoLargestSlow", "other-notation" );
			addSmuflData( 0xEAEE, "wiggleVibratoLargestSlower", "other-notation" );
			addSmuflData( 0xEAEF, "wiggleVibratoLargestSlowest", "other-notation" );
			addSmuflData( 0xEAF0, "wiggleRandom1", "other-notation" );
			addSmuflData( 0xEAF1, "wiggleRandom2", "other-notation" );
			addSmuflData( 0xEAF2, "wiggleRandom3", "other-notation" );
			addSmuflData( 0xEAF3, "wiggleRandom4", "other-notation" );
			// beamAccelRit n sits at 0xEAF4 + (n - 1), so 15 is at 0xEB02. Final follows at 0xEB03
			// and closes this block. The next block starts at 0xEB10.
			addSmuflData( 0xEAF4, "beamAccelRit1", "other-notation" );
			addSmuflData( 0xEAF5, "beamAccelRit2", "other-notation" );
			addSmuflData( 0xEAF6, "beamAccelRit3", "other-notation" );
			addSmuflData( 0xEAF7, "beamAccelRit4", "other-notation" );
			addSmuflData( 0xEAF8, "beamAccelRit5", "other-notation" );
			addSmuflData( 0xEAF9, "beamAccelRit6", "other-notation" );
			addSmuflData( 0xEAFA, "beamAccelRit7", "other-notation" );
			addSmuflData( 0xEAFB, "beamAccelRit8", "other-notation" );
			addSmuflData( 0xEAFC, "beamAccelRit9", "other-notation" );
			addSmuflData( 0xEAFD, "beamAccelRit10", "other-notation" );
			addSmuflData( 0xEAFE, "beamAccelRit11", "other-notation" );
			addSmuflData( 0xEAFF, "beamAccelRit12", "other-notation" );
			addSmuflData( 0xEB00, "beamAccelRit13", "other-notation" );
			addSmuflData( 0xEB01, "beamAccelRit14", "other-notation" );
			addSmuflData( 0xEB02, "beamAccelRit15", "other-notation" );
			addSmuflData( 0xEB03, "beamAccelRitFinal", "other-notation" );

		} catch (Exception e) {
			// Every exception, checked or not, is wrapped together with the method name, so a
			// failure can be traced to the block it came from.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeMultiSegmentLines");
		}
	}
	
	/**
	 * 0xEB10 through 0xEB50 is 65 consecutive code points, all with category "other-notation". As
	 * in the block above, the first failing call ends the run and later entries are skipped.
	 */
	private void initializeElectronicMusicPictograms()
	{
		try {
			addSmuflData( 0xEB10, "elecMicrophone", "other-notation" );
			addSmuflData( 0xEB11, "elecHeadphones", "other-notation" );
			addSmuflData( 0xEB12, "elecHeadset", "other-notation" );
			addSmuflData( 0xEB13, "elecDisc", "other-notation" );
			addSmuflData( 0xEB14, "elecTape", "other-notation" );
			addSmuflData( 0xEB15, "elecMixingConsole", "other-notation" );
			addSmuflData( 0xEB16, "elecUSB", "other-notation" );
			addSmuflData( 0xEB17, "elecVideoCamera", "other-notation" );
			addSmuflData( 0xEB18, "elecMonitor", "other-notation" );
			addSmuflData( 0xEB19, "elecProjector", "other-notation" );
			addSmuflData( 0xEB1A, "elecLoudspeaker", "other-notation" );
			addSmuflData( 0xEB1B, "elecCamera", "other-notation" );
			addSmuflData( 0xEB1C, "elecPlay", "other-notation" );
			addSmuflData( 0xEB1D, "elecStop", "other-notation" );
			addSmuflData( 0xEB1E, "elecPause", "other-notation" );
			addSmuflData( 0xEB1F, "elecFastForward", "other-notation" );
			addSmuflData( 0xEB20, "elecRewind", "other-notation" );
			addSmuflData( 0xEB21, "elecSkipForwards", "other-notation" );
			addSmuflData( 0xEB22, "elecSkipBackwards", "other-notation" );
			addSmuflData( 0xEB23, "elecLoop", "other-notation" );
			addSmuflData( 0xEB24, "elecReplay", "other-notation" );
			addSmuflData( 0xEB25, "elecShuffle", "other-notation" );
			addSmuflData( 0xEB26, "elecMute", "other-notation" );
			addSmuflData( 0xEB27, "elecUnmute", "other-notation" );
			addSmuflData( 0xEB28, "elecMicrophoneMute", "other-notation" );
			addSmuflData( 0xEB29, "elecMicrophoneUnmute", "other-notation" );
			addSmuflData( 0xEB2A, "elecPowerOnOff", "other-notation" );
			addSmuflData( 0xEB2B, "elecEject", "other-notation" );
			addSmuflData( 0xEB2C, "elecVolumeFader", "other-notation" );
			addSmuflData( 0xEB2D, "elecVolumeFaderThumb", "other-notation" );
			// Volume levels step by 20 from 0 to 100, giving six glyphs at 0xEB2E to 0xEB33. Level
			// L is at 0xEB2E + L/20, so 60 is at 0xEB31.
			addSmuflData( 0xEB2E, "elecVolumeLevel0", "other-notation" );
			addSmuflData( 0xEB2F, "elecVolumeLevel20", "other-notation" );
			addSmuflData( 0xEB30, "elecVolumeLevel40", "other-notation" );
			addSmuflData( 0xEB31, "elecVolumeLevel60", "other-notation" );
			addSmuflData( 0xEB32, "elecVolumeLevel80", "other-notation" );
			addSmuflData( 0xEB33, "elecVolumeLevel100", "other-notation" );
			addSmuflData( 0xEB34, "elecMIDIIn", "other-notation" );
			addSmuflData( 0xEB35, "elecMIDIOut", "other-notation" );
			// The MIDI controller levels use the same 0 to 100 scheme in steps of 20, starting at
			// 0xEB36. For example, 80 is at 0xEB36 + 4 = 0xEB3A.
			addSmuflData( 0xEB36, "elecMIDIController0", "other-notation" );
			addSmuflData( 0xEB37, "elecMIDIController20", "other-notation" );
			addSmuflData( 0xEB38, "elecMIDIController40", "other-notation" );
			addSmuflData( 0xEB39, "elecMIDIController60", "other-notation" );
			addSmuflData( 0xEB3A, "elecMIDIController80", "other-notation" );
			addSmuflData( 0xEB3B, "elecMIDIController100", "other-notation" );
			addSmuflData( 0xEB3C, "elecAudioMono", "other-notation" );
			addSmuflData( 0xEB3D, "elecAudioStereo", "other-notation" );
			// Channel counts one to eight take nine code points because three has two forms,
			// frontal and surround. That puts four at 0xEB42 rather than 0xEB41, and eight at
			// 0xEB46.
			addSmuflData( 0xEB3E, "elecAudioChannelsOne", "other-notation" );
			addSmuflData( 0xEB3F, "elecAudioChannelsTwo", "other-notation" );
			addSmuflData( 0xEB40, "elecAudioChannelsThreeFrontal", "other-notation" );
			addSmuflData( 0xEB41, "elecAudioChannelsThreeSurround", "other-notation" );
			addSmuflData( 0xEB42, "elecAudioChannelsFour", "other-notation" );
			addSmuflData( 0xEB43, "elecAudioChannelsFive", "other-notation" );
			addSmuflData( 0xEB44, "elecAudioChannelsSix", "other-notation" );
			addSmuflData( 0xEB45, "elecAudioChannelsSeven", "other-notation" );
			addSmuflData( 0xEB46, "elecAudioChannelsEight", "other-notation" );
			addSmuflData( 0xEB47, "elecLineIn", "other-notation" );
			addSmuflData( 0xEB48, "elecLineOut", "other-notation" );
			addSmuflData( 0xEB49, "elecAudioIn", "other-notation" );
			addSmuflData( 0xEB4A, "elecAudioOut", "other-notation" );
			addSmuflData( 0xEB4B, "elecVideoIn", "other-notation" );
			addSmuflData( 0xEB4C, "elecVideoOut", "other-notation" );
			addSmuflData( 0xEB4D, "elecDataIn", "other-notation" );
			addSmuflData( 0xEB4E, "elecDataOut", "other-notation" );
			addSmuflData( 0xEB4F, "elecDownload", "other-notation" );
			addSmuflData( 0xEB50, "elecUpload", "other-notation" );

		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeElectronicMusicPictograms");
		}
		
	}

	/**
	 * Covers 0xEB60 to 0xEB8F as six runs of eight: black, white and open arrows, then black,
	 * white and open arrowheads. Within each run the offset from the run start gives the
	 * direction, clockwise from up in 45 degree steps. For example, 0xEB7A - 0xEB78 = 2 is right.
	 * Black arrows and all three arrowhead styles get extra names, parents and symbols entries;
	 * white and open arrows get addSmuflData alone.
	 */
	private void initializeArrowsAndArrowheads()
	{
		try {
			// These names, parents and symbols entries are written before addSmuflData for the
			// same code point, so whatever addSmuflData stores for it is written after them.
			// Lookup keys use compass words only for the diagonals: "arrow right" is a key here,
			// "arrow east" is not.
			names.put(0xEB60, "arrow up single");
			parents.put(0xEB60, "technical");
			// The short key without a style word goes only to the black arrow. Both "arrow up" and
			// "arrow up single" give 0xEB60.
			symbols.put("arrow up", 0xEB60);
			symbols.put("arrow up single", 0xEB60);
			// The category string passed here is "other-technical", while parents just above gets
			// "technical". The two are separate values and are not interchangeable.
			addSmuflData( 0xEB60, "arrowBlackUp", "other-technical" );
			names.put(0xEB61, "arrow northeast single");
			parents.put(0xEB61, "technical");
			symbols.put("arrow northeast", 0xEB61);
			symbols.put("arrow northeast single", 0xEB61);
			addSmuflData( 0xEB61, "arrowBlackUpRight", "other-technical" );
			names.put(0xEB62, "arrow right single");
			parents.put(0xEB62, "technical");
			symbols.put("arrow right", 0xEB62);
			symbols.put("arrow right single", 0xEB62);
			addSmuflData( 0xEB62, "arrowBlackRight", "other-technical" );
			names.put(0xEB63, "arrow southeast single");
			parents.put(0xEB63, "technical");
			symbols.put("arrow southeast", 0xEB63);
			symbols.put("arrow southeast single", 0xEB63);
			addSmuflData( 0xEB63, "arrowBlackDownRight", "other-technical" );
			names.put(0xEB64, "arrow down single");
			parents.put(0xEB64, "technical");
			symbols.put("arrow down", 0xEB64);
			symbols.put("arrow down single", 0xEB64);
			addSmuflData( 0xEB64, "arrowBlackDown", "other-technical" );
			names.put(0xEB65, "arrow southwest single");
			parents.put(0xEB65, "technical");
			symbols.put("arrow southwest", 0xEB65);
			symbols.put("arrow southwest single", 0xEB65);
			addSmuflData( 0xEB65, "arrowBlackDownLeft", "other-technical" );
			names.put(0xEB66, "arrow left single");
			parents.put(0xEB66, "technical");
			symbols.put("arrow left", 0xEB66);
			symbols.put("arrow left single", 0xEB66);
			addSmuflData( 0xEB66, "arrowBlackLeft", "other-technical" );
			names.put(0xEB67, "arrow northwest single");
			parents.put(0xEB67, "technical");
			symbols.put("arrow northwest", 0xEB67);
			symbols.put("arrow northwest single", 0xEB67);
			addSmuflData( 0xEB67, "arrowBlackUpLeft", "other-technical" );
			// White and open arrows have no names, parents or symbols entries in this method, so
			// the keys set above never lead to 0xEB68 through 0xEB77.
			addSmuflData( 0xEB68, "arrowWhiteUp", "other-technical" );
			addSmuflData( 0xEB69, "arrowWhiteUpRight", "other-technical" );
			addSmuflData( 0xEB6A, "arrowWhiteRight", "other-technical" );
			addSmuflData( 0xEB6B, "arrowWhiteDownRight", "other-technical" );
			addSmuflData( 0xEB6C, "arrowWhiteDown", "other-technical" );
			addSmuflData( 0xEB6D, "arrowWhiteDownLeft", "other-technical" );
			addSmuflData( 0xEB6E, "arrowWhiteLeft", "other-technical" );
			addSmuflData( 0xEB6F, "arrowWhiteUpLeft", "other-technical" );
			addSmuflData( 0xEB70, "arrowOpenUp", "other-technical" );
			addSmuflData( 0xEB71, "arrowOpenUpRight", "other-technical" );
			addSmuflData( 0xEB72, "arrowOpenRight", "other-technical" );
			addSmuflData( 0xEB73, "arrowOpenDownRight", "other-technical" );
			addSmuflData( 0xEB74, "arrowOpenDown", "other-technical" );
			addSmuflData( 0xEB75, "arrowOpenDownLeft", "other-technical" );
			addSmuflData( 0xEB76, "arrowOpenLeft", "other-technical" );
			addSmuflData( 0xEB77, "arrowOpenUpLeft", "other-technical" );
			names.put(0xEB78, "arrowhead up filled");
			parents.put(0xEB78, "technical");
			// The bare "arrowhead <direction>" key resolves to the filled arrowhead. It never
			// resolves to the hollow run at 0xEB80 or the open run at 0xEB88.
			symbols.put("arrowhead up", 0xEB78);
			symbols.put("arrowhead up filled", 0xEB78);
			addSmuflData( 0xEB78, "arrowheadBlackUp", "other-technical" );
			names.put(0xEB79, "arrowhead northeast filled");
			parents.put(0xEB79, "technical");
			symbols.put("arrowhead northeast", 0xEB79);
			symbols.put("arrowhead northeast filled", 0xEB79);
			addSmuflData( 0xEB79, "arrowheadBlackUpRight", "other-technical" );
			names.put(0xEB7A, "arrowhead right filled");
			parents.put(0xEB7A, "technical");
			symbols.put("arrowhead right", 0xEB7A);
			symbols.put("arrowhead right filled", 0xEB7A);
			addSmuflData( 0xEB7A, "arrowheadBlackRight", "other-technical" );
			names.put(0xEB7B, "arrowhead southeast filled");
			parents.put(0xEB7B, "technical");
			symbols.put("arrowhead southeast", 0xEB7B);
			symbols.put("arrowhead southeast filled", 0xEB7B);
			addSmuflData( 0xEB7B, "arrowheadBlackDownRight", "other-technical" );
			names.put(0xEB7C, "arrowhead down filled");
			parents.put(0xEB7C, "technical");
			symbols.put("arrowhead down", 0xEB7C);
			symbols.put("arrowhead down filled", 0xEB7C);
			addSmuflData( 0xEB7C, "arrowheadBlackDown", "other-technical" );
			names.put(0xEB7D, "arrowhead southwest filled");
			parents.put(0xEB7D, "technical");
			symbols.put("arrowhead southwest", 0xEB7D);
			symbols.put("arrowhead southwest filled", 0xEB7D);
			addSmuflData( 0xEB7D, "arrowheadBlackDownLeft", "other-technical" );
			names.put(0xEB7E, "arrowhead left filled");
			parents.put(0xEB7E, "technical");
			symbols.put("arrowhead left", 0xEB7E);
			symbols.put("arrowhead left filled", 0xEB7E);
			addSmuflData( 0xEB7E, "arrowheadBlackLeft", "other-technical" );
			names.put(0xEB7F, "arrowhead northwest filled");
			parents.put(0xEB7F, "technical");
			symbols.put("arrowhead northwest", 0xEB7F);
			symbols.put("arrowhead northwest filled", 0xEB7F);
			addSmuflData( 0xEB7F, "arrowheadBlackUpLeft", "other-technical" );
			// Hollow arrowheads get only their full key, ending in "hollow". No bare direction key
			// points into this run.
			names.put(0xEB80, "arrowhead up hollow");
			parents.put(0xEB80, "technical");
			symbols.put("arrowhead up hollow", 0xEB80);
			addSmuflData( 0xEB80, "arrowheadWhiteUp", "other-technical" );
			names.put(0xEB81, "arrowhead northeast hollow");
			parents.put(0xEB81, "technical");
			symbols.put("arrowhead northeast hollow", 0xEB81);
			addSmuflData( 0xEB81, "arrowheadWhiteUpRight", "other-technical" );
			names.put(0xEB82, "arrowhead right hollow");
			parents.put(0xEB82, "technical");
			symbols.put("arrowhead right hollow", 0xEB82);
			addSmuflData( 0xEB82, "arrowheadWhiteRight", "other-technical" );
			names.put(0xEB83, "arrowhead southeast hollow");
			parents.put(0xEB83, "technical");
			symbols.put("arrowhead southeast hollow", 0xEB83);
			addSmuflData( 0xEB83, "arrowheadWhiteDownRight", "other-technical" );
			names.put(0xEB84, "arrowhead down hollow");
			parents.put(0xEB84, "technical");
			symbols.put("arrowhead down hollow", 0xEB84);
			addSmuflData( 0xEB84, "arrowheadWhiteDown", "other-technical" );
			names.put(0xEB85, "arrowhead southwest hollow");
			parents.put(0xEB85, "technical");
			symbols.put("arrowhead southwest hollow", 0xEB85);
			addSmuflData( 0xEB85, "arrowheadWhiteDownLeft", "other-technical" );
			names.put(0xEB86, "arrowhead left hollow");
			parents.put(0xEB86, "technical");
			symbols.put("arrowhead left hollow", 0xEB86);
			addSmuflData( 0xEB86, "arrowheadWhiteLeft", "other-technical" );
			names.put(0xEB87, "arrowhead northwest hollow");
			parents.put(0xEB87, "technical");
			symbols.put("arrowhead northwest hollow", 0xEB87);
			addSmuflData( 0xEB87, "arrowheadWhiteUpLeft", "other-technical" );
			// Open arrowheads use the suffix "single", the same word the black arrows use. So
			// "arrowhead up single" is 0xEB88 while "arrow up single" is 0xEB60.
			names.put(0xEB88, "arrowhead up single");
			parents.put(0xEB88, "technical");
			symbols.put("arrowhead up single", 0xEB88);
			addSmuflData( 0xEB88, "arrowheadOpenUp", "other-technical" );
			names.put(0xEB89, "arrowhead northeast single");
			parents.put(0xEB89, "technical");
			symbols.put("arrowhead northeast single", 0xEB89);
			addSmuflData( 0xEB89, "arrowheadOpenUpRight", "other-technical" );
			names.put(0xEB8A, "arrowhead right single");
			parents.put(0xEB8A, "technical");
			symbols.put("arrowhead right single", 0xEB8A);
			addSmuflData( 0xEB8A, "arrowheadOpenRight", "other-technical" );
			names.put(0xEB8B, "arrowhead southeast single");
			parents.put(0xEB8B, "technical");
			symbols.put("arrowhead southeast single", 0xEB8B);
			addSmuflData( 0xEB8B, "arrowheadOpenDownRight", "other-technical" );
			names.put(0xEB8C, "arrowhead down single");
			parents.put(0xEB8C, "technical");
			symbols.put("arrowhead down single", 0xEB8C);
			addSmuflData( 0xEB8C, "arrowheadOpenDown", "other-technical" );
			names.put(0xEB8D, "arrowhead southwest single");
			parents.put(0xEB8D, "technical");
			symbols.put("arrowhead southwest single", 0xEB8D);
			addSmuflData( 0xEB8D, "arrowheadOpenDownLeft", "other-technical" );
			names.put(0xEB8E, "arrowhead left single");
			parents.put(0xEB8E, "technical");
			symbols.put("arrowhead left single", 0xEB8E);
			addSmuflData( 0xEB8E, "arrowheadOpenLeft", "other-technical" );
			names.put(0xEB8F, "arrowhead northwest single");
			parents.put(0xEB8F, "technical");
			symbols.put("arrowhead northwest single", 0xEB8F);
			addSmuflData( 0xEB8F, "arrowheadOpenUpLeft", "other-technical" );

		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeArrowsAndArrowheads");
		}
	}


/**
 * Registers SMuFL code points for notation families such as lute tablature, Kievan square notation,
 * metronome marks and figured bass.
 */

    /**
     * Raise 1..8 occupy offsets 0x0..0x7 and lower 1..8 occupy 0x8..0xF. For example,
     * staffPosLower3 is 0xEB90 + 0xA = 0xEB9A, and the block ends at 0xEB9F, just below the lute
     * block at 0xEBA0.
     */
    private void initializeCombiningStaffPositions() {
        try {
            int table;
            table = 0xeb90;
            addSmuflData(table+0, "staffPosRaise1", "other-notation");
            addSmuflData(table+1, "staffPosRaise2", "other-notation");
            addSmuflData(table+2, "staffPosRaise3", "other-notation");
            addSmuflData(table+3, "staffPosRaise4", "other-notation");
            addSmuflData(table+4, "staffPosRaise5", "other-notation");
            addSmuflData(table+5, "staffPosRaise6", "other-notation");
            addSmuflData(table+6, "staffPosRaise7", "other-notation");
            addSmuflData(table+7, "staffPosRaise8", "other-notation");
            addSmuflData(table+0x8, "staffPosLower1", "other-notation");
            addSmuflData(table+0x9, "staffPosLower2", "other-notation");
            addSmuflData(table+0xa, "staffPosLower3", "other-notation");
            addSmuflData(table+0xb, "staffPosLower4", "other-notation");
            addSmuflData(table+0xc, "staffPosLower5", "other-notation");
            addSmuflData(table+0xd, "staffPosLower6", "other-notation");
            addSmuflData(table+0xe, "staffPosLower7", "other-notation");
            addSmuflData(table+0xf, "staffPosLower8", "other-notation");
        } catch (Exception e) {
            // The method name is passed along with the cause, so a failure in any single
            // registration aborts the whole block and reports which block it was. Each initializer
            // below follows the same pattern.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeCombiningStaffPositions");
        }
    }

    /**
     * The seventeen entries run from 0xEBA0 to 0xEBB0, below the French block at 0xEBC0.
     */
    private void initializeRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEBA0;
            addSmuflData(table+0, "luteStaff6Lines", "other-notation");
            addSmuflData(table+0x1, "luteStaff6LinesWide", "other-notation");
            addSmuflData(table+0x2, "luteStaff6LinesNarrow", "other-notation");
            addSmuflData(table+0x3, "luteBarlineStartRepeat", "other-notation");
            addSmuflData(table+0x4, "luteBarlineEndRepeat", "other-notation");
            addSmuflData(table+0x5, "luteBarlineFinal", "other-notation");
            addSmuflData(table+0x6, "luteDurationDoubleWhole", "other-notation");
            addSmuflData(table+0x7, "luteDurationWhole", "other-notation");
            addSmuflData(table+0x8, "luteDurationHalf", "other-notation");
            addSmuflData(table+0x9, "luteDurationQuarter", "other-notation");
            addSmuflData(table+0xa, "luteDuration8th", "other-notation");
            addSmuflData(table+0xb, "luteDuration16th", "other-notation");
            addSmuflData(table+0xc, "luteDuration32nd", "other-notation");
            addSmuflData(table+0xd, "luteFingeringRHThumb", "other-notation");
            addSmuflData(table+0xe, "luteFingeringRHFirst", "other-notation");
            addSmuflData(table+0xf, "luteFingeringRHSecond", "other-notation");
            addSmuflData(table+0x10, "luteFingeringRHThird", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeRenaissanceLuteTablature");
        }
    }

    /**
     * Fret letters A..N skip J, so luteFrenchFretK sits at offset 0x9, not 0xA. The added courses
     * and ornaments follow from 0xEBCD to 0xEBD5.
     */
    private void initializeFrenchAndEnglishRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEBC0;
            addSmuflData(table+0, "luteFrenchFretA", "other-notation");
            addSmuflData(table+0x1, "luteFrenchFretB", "other-notation");
            addSmuflData(table+0x2, "luteFrenchFretC", "other-notation");
            addSmuflData(table+0x3, "luteFrenchFretD", "other-notation");
            addSmuflData(table+0x4, "luteFrenchFretE", "other-notation");
            addSmuflData(table+0x5, "luteFrenchFretF", "other-notation");
            addSmuflData(table+0x6, "luteFrenchFretG", "other-notation");
            addSmuflData(table+0x7, "luteFrenchFretH", "other-notation");
            addSmuflData(table+0x8, "luteFrenchFretI", "other-notation");
            addSmuflData(table+0x9, "luteFrenchFretK", "other-notation");
            addSmuflData(table+0xa, "luteFrenchFretL", "other-notation");
            addSmuflData(table+0xb, "luteFrenchFretM", "other-notation");
            addSmuflData(table+0xc, "luteFrenchFretN", "other-notation");
            addSmuflData(table+0xd, "luteFrench7thCourse", "other-notation");
            addSmuflData(table+0xe, "luteFrench8thCourse", "other-notation");
            addSmuflData(table+0xf, "luteFrench9thCourse", "other-notation");
            addSmuflData(table+0x10, "luteFrench10thCourse", "other-notation");
            addSmuflData(table+0x11, "luteFrenchMordentUpper", "other-notation");
            addSmuflData(table+0x12, "luteFrenchMordentLower", "other-notation");
            addSmuflData(table+0x13, "luteFrenchMordentInverted", "other-notation");
            addSmuflData(table+0x14, "luteFrenchAppoggiaturaBelow", "other-notation");
            addSmuflData(table+0x15, "luteFrenchAppoggiaturaAbove", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFrenchAndEnglishRenaissanceLuteTablature");
        }
    }

    /**
     * Fret digits 0..9 sit at offsets equal to their value, so luteItalianFret7 is 0xEBE7. The
     * block ends at 0xEBF6, below the German block at 0xEC00.
     */
    private void initializeItalianAndSpanishRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEBE0;
            addSmuflData(table+0x0, "luteItalianFret0", "other-notation");
            addSmuflData(table+0x1, "luteItalianFret1", "other-notation");
            addSmuflData(table+0x2, "luteItalianFret2", "other-notation");
            addSmuflData(table+0x3, "luteItalianFret3", "other-notation");
            addSmuflData(table+0x4, "luteItalianFret4", "other-notation");
            addSmuflData(table+0x5, "luteItalianFret5", "other-notation");
            addSmuflData(table+0x6, "luteItalianFret6", "other-notation");
            addSmuflData(table+0x7, "luteItalianFret7", "other-notation");
            addSmuflData(table+0x8, "luteItalianFret8", "other-notation");
            addSmuflData(table+0x9, "luteItalianFret9", "other-notation");
            addSmuflData(table+0xa, "luteItalianTempoFast", "other-notation");
            addSmuflData(table+0xb, "luteItalianTempoSomewhatFast", "other-notation");
            addSmuflData(table+0xc, "luteItalianTempoNeitherFastNorSlow", "other-notation");
            addSmuflData(table+0xd, "luteItalianTempoSlow", "other-notation");
            addSmuflData(table+0xe, "luteItalianTempoVerySlow", "other-notation");
            addSmuflData(table+0xf, "luteItalianTimeTriple", "other-notation");
            addSmuflData(table+0x10, "luteItalianClefFFaUt", "other-notation");
            addSmuflData(table+0x11, "luteItalianClefCSolFaUt", "other-notation");
            addSmuflData(table+0x12, "luteItalianTremolo", "other-notation");
            addSmuflData(table+0x13, "luteItalianHoldNote", "other-notation");
            addSmuflData(table+0x14, "luteItalianHoldFinger", "other-notation");
            addSmuflData(table+0x15, "luteItalianReleaseFinger", "other-notation");
            addSmuflData(table+0x16, "luteItalianVibrato", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeItalianAndSpanishRenaissanceLuteTablature");
        }
    }

    /**
     * Offsets are contiguous while the letters are not. Lowercase runs a..z over 0x00..0x16
     * without J, U and W, and uppercase runs A..N over 0x17..0x23 without J. So an offset cannot
     * be derived from a letter's alphabet position.
     */
    private void initializeGermanRenaissanceLuteTablature() {
        try {
            int table;
            table = 0xEC00;
            // For example, luteGermanVLower is at 0xEC00 + 0x13 = 0xEC13 even though V is the 22nd
            // letter.
            addSmuflData(table+0x0, "luteGermanALower", "other-notation");
            addSmuflData(table+0x1, "luteGermanBLower", "other-notation");
            addSmuflData(table+0x2, "luteGermanCLower", "other-notation");
            addSmuflData(table+0x3, "luteGermanDLower", "other-notation");
            addSmuflData(table+0x4, "luteGermanELower", "other-notation");
            addSmuflData(table+0x5, "luteGermanFLower", "other-notation");
            addSmuflData(table+0x6, "luteGermanGLower", "other-notation");
            addSmuflData(table+0x7, "luteGermanHLower", "other-notation");
            addSmuflData(table+0x8, "luteGermanILower", "other-notation");
            addSmuflData(table+0x9, "luteGermanKLower", "other-notation");
            addSmuflData(table+0xa, "luteGermanLLower", "other-notation");
            addSmuflData(table+0xb, "luteGermanMLower", "other-notation");
            addSmuflData(table+0xc, "luteGermanNLower", "other-notation");
            addSmuflData(table+0xd, "luteGermanOLower", "other-notation");
            addSmuflData(table+0xe, "luteGermanPLower", "other-notation");
            addSmuflData(table+0xf, "luteGermanQLower", "other-notation");
            addSmuflData(table+0x10, "luteGermanRLower", "other-notation");
            addSmuflData(table+0x11, "luteGermanSLower", "other-notation");
            addSmuflData(table+0x12, "luteGermanTLower", "other-notation");
            addSmuflData(table+0x13, "luteGermanVLower", "other-notation");
            addSmuflData(table+0x14, "luteGermanXLower", "other-notation");
            addSmuflData(table+0x15, "luteGermanYLower", "other-notation");
            addSmuflData(table+0x16, "luteGermanZLower", "other-notation");
            addSmuflData(table+0x17, "luteGermanAUpper", "other-notation");
            addSmuflData(table+0x18, "luteGermanBUpper", "other-notation");
            addSmuflData(table+0x19, "luteGermanCUpper", "other-notation");
            addSmuflData(table+0x1a, "luteGermanDUpper", "other-notation");
            addSmuflData(table+0x1b, "luteGermanEUpper", "other-notation");
            addSmuflData(table+0x1c, "luteGermanFUpper", "other-notation");
            addSmuflData(table+0x1d, "luteGermanGUpper", "other-notation");
            addSmuflData(table+0x1e, "luteGermanHUpper", "other-notation");
            addSmuflData(table+0x1f, "luteGermanIUpper", "other-notation");
            addSmuflData(table+0x20, "luteGermanKUpper", "other-notation");
            addSmuflData(table+0x21, "luteGermanLUpper", "other-notation");
            addSmuflData(table+0x22, "luteGermanMUpper", "other-notation");
            addSmuflData(table+0x23, "luteGermanNUpper", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeGermanRenaissanceLuteTablature");
        }
    }

    /**
     * Registers the Kievan glyphs at 0xEC30..0xEC3E, and most of them again at their 1D1xx
     * alternates. The flat is also recorded as an accidental at both of its code points.
     */
    private void initializeKievanSquareNotation() {
        try {
            int table;
            table = 0xEC30;
            // most Kievan glyphs are also registered at an alternate code point in the 1D1xx range
            addSmuflData(table+0x0, "kievanCClef", "other-notation");
            // Each 1D1xx alternate is a supplementary code point above 0xFFFF, so it must stay an
            // int and cannot be held in a single Java char. The alternates do not follow the EC3x
            // order; for example kievanNoteWholeFinal is 0x1d1e0 while kievanNoteWhole is 0x1d1e2,
            // so each pair has to be written out rather than computed from the offset.
            addSmuflData(0x1d1de, "kievanCClef", "other-notation");
            addSmuflData(table+0x1, "kievanEndingSymbol", "other-notation");
            addSmuflData(0x1d1df, "kievanEndingSymbol", "other-notation");
            addSmuflData(table+0x2, "kievanNoteReciting", "other-notation");
            addSmuflData(0x1d1e1, "kievanNoteReciting", "other-notation");
            addSmuflData(table+0x3, "kievanNoteWhole", "other-notation");
            addSmuflData(0x1d1e2, "kievanNoteWhole", "other-notation");
            addSmuflData(table+0x4, "kievanNoteWholeFinal", "other-notation");
            // The alternate here sits below the one for kievanNoteWhole, reversing the EC3x order
            // of the two glyphs.
            addSmuflData(0x1d1e0, "kievanNoteWholeFinal", "other-notation");
            addSmuflData(table+0x5, "kievanNoteHalfStaffLine", "other-notation");
            addSmuflData(0x1d1e3, "kievanNoteHalfStaffLine", "other-notation");
            addSmuflData(table+0x6, "kievanNoteHalfStaffSpace", "other-notation");
            // kievanNoteHalfStaffSpace has no 1D1xx alternate
            addSmuflData(table+0x7, "kievanNoteQuarterStemUp", "other-notation");
            addSmuflData(0x1d1e5, "kievanNoteQuarterStemUp", "other-notation");
            addSmuflData(table+0x8, "kievanNoteQuarterStemDown", "other-notation");
            // Stem-down maps to the lower alternate (0x1d1e4) and stem-up to the higher one
            // (0x1d1e5), the reverse of their EC3x order.
            addSmuflData(0x1d1e4, "kievanNoteQuarterStemDown", "other-notation");
            addSmuflData(table+0x9, "kievanNote8thStemUp", "other-notation");
            addSmuflData(0x1d1e7, "kievanNote8thStemUp", "other-notation");
            addSmuflData(table+0xa, "kievanNote8thStemDown", "other-notation");
            addSmuflData(0x1d1e6, "kievanNote8thStemDown", "other-notation");
            addSmuflData(table+0xb, "kievanNoteBeam", "other-notation");
            // kievanNoteBeam has no 1D1xx alternate
            addSmuflData(table+0xc, "kievanAugmentationDot", "other-notation");
            // kievanAugmentationDot has no 1D1xx alternate

            acciNames.put(table+0xd, "sharp");
            addSmuflData(table+0xd, "kievanAccidentalSharp", "other-notation");
            // kievanAccidentalSharp has no 1D1xx alternate
            acciNames.put(table+0xe, "flat");
            addSmuflData(table+0xe, "kievanAccidentalFlat", "other-notation");
            // The flat is the only Kievan accidental whose alternate also gets an accidental name.
            // Both 0xEC3E and 0x1d1e8 are recorded as "flat", while the sharp has only 0xEC3D.
            acciNames.put(0x1d1e8, "flat");
            addSmuflData(0x1d1e8, "kievanAccidentalFlat", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeKievanSquareNotation");
        }
    }

    /**
     * The hand signs are filed as "other-direction", unlike most glyphs in this class, which are
     * "other-notation".
     */
    private void initializeKodalyHandSigns() {
        try {
            int table;
            table = 0xEC40;
            addSmuflData(table+0x0, "kodalyHandDo", "other-direction");
            addSmuflData(table+0x1, "kodalyHandRe", "other-direction");
            addSmuflData(table+0x2, "kodalyHandMi", "other-direction");
            addSmuflData(table+0x3, "kodalyHandFa", "other-direction");
            addSmuflData(table+0x4, "kodalyHandSo", "other-direction");
            addSmuflData(table+0x5, "kodalyHandLa", "other-direction");
            addSmuflData(table+0x6, "kodalyHandTi", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeKodalyHandSigns");
        }
    }

    /**
     * Eleven glyphs from 0xEC50 to 0xEC5A; none of them is recorded in acciNames here.
     */
    private void initializeSimplifiedMusicNotation() {
        try {
            int table;
            table = 0xEC50;
            addSmuflData(table+0x0, "smnSharp", "other-notation");
            addSmuflData(table+0x1, "smnSharpWhite", "other-notation");
            addSmuflData(table+0x2, "smnFlat", "other-notation");
            addSmuflData(table+0x3, "smnFlatWhite", "other-notation");
            addSmuflData(table+0x4, "smnHistorySharp", "other-notation");
            addSmuflData(table+0x5, "smnHistoryDoubleSharp", "other-notation");
            addSmuflData(table+0x6, "smnHistoryFlat", "other-notation");
            addSmuflData(table+0x7, "smnHistoryDoubleFlat", "other-notation");
            addSmuflData(table+0x8, "smnNatural", "other-notation");
            addSmuflData(table+0x9, "smnSharpDown", "other-notation");
            addSmuflData(table+0xa, "smnSharpWhiteDown", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeSimplifiedMusicNotation");
        }
    }

    /**
     * Offsets 0x2..0x4 also receive names and parents before the addSmuflData call, the same
     * pattern the octave and metronome blocks use.
     */
    private void initializeMiscellaneousSymbols() {
        try {
            int table;
            table = 0xEC60;
            addSmuflData(table+0x0, "miscDoNotPhotocopy", "other-notation");
            addSmuflData(table+0x1, "miscDoNotCopy", "other-notation");
            // Of the glyphs in this block, only the eyeglasses also get a reverse entry in
            // symbols, from name to code point. The two arrows get names and parents but no
            // symbols entry.
            names.put(table+0x2, "eyeglasses");
            parents.put(table+0x2, "direction-type");
            symbols.put("eyeglasses", table+0x2);
            addSmuflData(table+0x2, "miscEyeglasses", "other-direction");
            names.put(table+0x3, "arrow left single");
            parents.put(table+0x3, "technical");
            // The arrows use the parent "technical" but the category "other-notation". Here the
            // parent and the category are set independently.
            addSmuflData(table+0x3, "metricModulationArrowLeft", "other-notation");
            names.put(table+0x4, "arrow right single");
            parents.put(table+0x4, "technical");
            addSmuflData(table+0x4, "metricModulationArrowRight", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMiscellaneousSymbols");
        }
    }

    /**
     * Seven glyphs from 0xEC80 to 0xEC86; none of them gets a names or parents entry.
     */
    private void initializeTimeSignaturesSupplement() {
        try {
            int table;
            table = 0xEC80;
            addSmuflData(table+0x0, "timeSigBracketLeft", "other-notation");
            addSmuflData(table+0x1, "timeSigBracketRight", "other-notation");
            addSmuflData(table+0x2, "timeSigBracketLeftSmall", "other-notation");
            addSmuflData(table+0x3, "timeSigBracketRightSmall", "other-notation");
            addSmuflData(table+0x4, "timeSigSlash", "other-notation");
            addSmuflData(table+0x5, "timeSigCut2", "other-notation");
            addSmuflData(table+0x6, "timeSigCut3", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTimeSignaturesSupplement");
        }
    }

    /**
     * Every entry here gets a "words ..." name with the "direction-type" parent and the
     * "other-direction" category.
     */
    private void initializeOctavesSupplement() {
        try {
            int table;
            table = 0xec90;
            // Each baseline/superscript pair shares one names value, such as "words a" for both
            // 0xEC91 and 0xEC92. A name therefore does not identify a single code point, and no
            // symbols entry is made here.
            names.put(table+0x0, "words loco");
            parents.put(table+0x0, "direction-type");
            addSmuflData(table+0x0, "octaveLoco", "other-direction");
            names.put(table+0x1, "words a");
            parents.put(table+0x1, "direction-type");
            addSmuflData(table+0x1, "octaveBaselineA", "other-direction");
            names.put(table+0x2, "words a");
            parents.put(table+0x2, "direction-type");
            addSmuflData(table+0x2, "octaveSuperscriptA", "other-direction");
            names.put(table+0x3, "words b");
            parents.put(table+0x3, "direction-type");
            addSmuflData(table+0x3, "octaveBaselineB", "other-direction");
            names.put(table+0x4, "words b");
            parents.put(table+0x4, "direction-type");
            addSmuflData(table+0x4, "octaveSuperscriptB", "other-direction");
            names.put(table+0x5, "words m");
            parents.put(table+0x5, "direction-type");
            addSmuflData(table+0x5, "octaveBaselineM", "other-direction");
            names.put(table+0x6, "words m");
            parents.put(table+0x6, "direction-type");
            addSmuflData(table+0x6, "octaveSuperscriptM", "other-direction");
            names.put(table+0x7, "words v");
            parents.put(table+0x7, "direction-type");
            addSmuflData(table+0x7, "octaveBaselineV", "other-direction");
            names.put(table+0x8, "words v");
            parents.put(table+0x8, "direction-type");
            addSmuflData(table+0x8, "octaveSuperscriptV", "other-direction");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeOctavesSupplement");
        }
    }

    /**
     * Registers metronome note glyphs at 0xECA0..0xECB7. Up- and down-stem variants share one
     * names value, such as "quarter" for 0xECA5 and 0xECA6, and the breve name covers both the
     * round and the square form.
     */
    private void initializeMetronomeMarks() {
        try {
            int table;
            table = 0xeca0;
            names.put(table+0x0, "breve");
            parents.put(table+0x0, "metronome");
            addSmuflData(table+0x0, "metNoteDoubleWhole", "other-notation");
            names.put(table+0x1, "breve");
            parents.put(table+0x1, "metronome");
            addSmuflData(table+0x1, "metNoteDoubleWholeSquare", "other-notation");
            names.put(table+0x2, "whole");
            parents.put(table+0x2, "metronome");
            addSmuflData(table+0x2, "metNoteWhole", "other-notation");
            names.put(table+0x3, "half");
            parents.put(table+0x3, "metronome");
            addSmuflData(table+0x3, "metNoteHalfUp", "other-notation");
            names.put(table+0x4, "half");
            parents.put(table+0x4, "metronome");
            addSmuflData(table+0x4, "metNoteHalfDown", "other-notation");
            names.put(table+0x5, "quarter");
            parents.put(table+0x5, "metronome");
            addSmuflData(table+0x5, "metNoteQuarterUp", "other-notation");
            names.put(table+0x6, "quarter");
            parents.put(table+0x6, "metronome");
            addSmuflData(table+0x6, "metNoteQuarterDown", "other-notation");
            names.put(table+0x7, "eighth");
            parents.put(table+0x7, "metronome");
            addSmuflData(table+0x7, "metNote8thUp", "other-notation");
            names.put(table+0x8, "eighth");
            parents.put(table+0x8, "metronome");
            addSmuflData(table+0x8, "metNote8thDown", "other-notation");
            names.put(table+0x9, "16th");
            parents.put(table+0x9, "metronome");
            addSmuflData(table+0x9, "metNote16thUp", "other-notation");
            names.put(table+0xa, "16th");
            parents.put(table+0xa, "metronome");
            addSmuflData(table+0xa, "metNote16thDown", "other-notation");
            names.put(table+0xb, "32nd");
            parents.put(table+0xb, "metronome");
            addSmuflData(table+0xb, "metNote32ndUp", "other-notation");
            names.put(table+0xc, "32nd");
            parents.put(table+0xc, "metronome");
            addSmuflData(table+0xc, "metNote32ndDown", "other-notation");
            names.put(table+0xd, "64th");
            parents.put(table+0xd, "metronome");
            addSmuflData(table+0xd, "metNote64thUp", "other-notation");
            names.put(table+0xe, "64th");
            parents.put(table+0xe, "metronome");
            addSmuflData(table+0xe, "metNote64thDown", "other-notation");
            names.put(table+0xf, "128th");
            parents.put(table+0xf, "metronome");
            addSmuflData(table+0xf, "metNote128thUp", "other-notation");
            names.put(table+0x10, "128th");
            parents.put(table+0x10, "metronome");
            addSmuflData(table+0x10, "metNote128thDown", "other-notation");
            names.put(table+0x11, "256th");
            parents.put(table+0x11, "metronome");
            addSmuflData(table+0x11, "metNote256thUp", "other-notation");
            names.put(table+0x12, "256th");
            parents.put(table+0x12, "metronome");
            addSmuflData(table+0x12, "metNote256thDown", "other-notation");
            names.put(table+0x13, "512th");
            parents.put(table+0x13, "metronome");
            addSmuflData(table+0x13, "metNote512thUp", "other-notation");
            names.put(table+0x14, "512th");
            parents.put(table+0x14, "metronome");
            addSmuflData(table+0x14, "metNote512thDown", "other-notation");
            names.put(table+0x15, "1024th");
            parents.put(table+0x15, "metronome");
            addSmuflData(table+0x15, "metNote1024thUp", "other-notation");
            names.put(table+0x16, "1024th");
            parents.put(table+0x16, "metronome");
            addSmuflData(table+0x16, "metNote1024thDown", "other-notation");
            // The augmentation dot is the last entry, at 0xECA0 + 0x17 = 0xECB7, and it also
            // carries the "metronome" parent.
            names.put(table+0x17, "beat-unit-dot");
            parents.put(table+0x17, "metronome");
            addSmuflData(table+0x17, "metAugmentationDot", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeMetronomeMarks");
        }
    }

    /**
     * Registers three glyphs from 0xECC0 to 0xECC2.
     */
    private void initializeFiguredBassSupplement() {
        try {
            int table;
            table = 0xecc0;
            addSmuflData(table+0x0, "figbass7Diminished", "other-notation");
            // Only the triple flat and triple sharp are recorded as accidentals;
            // figbass7Diminished is registered without an accidental name.
            acciNames.put(table+0x1, "triple-flat");
            addSmuflData(table+0x1, "figbassTripleFlat", "other-notation");
            acciNames.put(table+0x2, "triple-sharp");
            addSmuflData(table+0x2, "figbassTripleSharp", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFiguredBassSupplement");
        }
    }

/**
 * Registers SMuFL glyphs from the supplementary ranges from 0xECD0 upward into the shared lookup
 * maps. Every map but symbols is keyed by code point; symbols is keyed by display name and holds
 * one code point per name, so each group below decides which variant wins a name by which entry
 * gets a symbols put.
 */


    // Shape-note notes

    private void initializeShapeNoteNoteheadsSupplement() {
        // Every double-whole shape here is recorded as hollow ("no" in noteheadFilled). Syllables
        // repeat: "do" goes to 0xECD5, 0xECD8 and 0xECDB, and "re" and "ti" likewise each go to
        // three shapes, so noteheadNames cannot be inverted to a single code point.
        try {
            noteheadNames.put(0xECD0, "so");
            noteheadFilled.put(0xECD0, "no");
            addSmuflData(0xECD0, "noteShapeRoundDoubleWhole", "other-notation");
            noteheadNames.put(0xECD1, "la");
            noteheadFilled.put(0xECD1, "no");
            addSmuflData(0xECD1, "noteShapeSquareDoubleWhole", "other-notation");
            noteheadNames.put(0xECD2, "fa");
            noteheadFilled.put(0xECD2, "no");
            addSmuflData(0xECD2, "noteShapeTriangleRightDoubleWhole", "other-notation");
            noteheadNames.put(0xECD3, "fa up");
            noteheadFilled.put(0xECD3, "no");
            addSmuflData(0xECD3, "noteShapeTriangleLeftDoubleWhole", "other-notation");
            noteheadNames.put(0xECD4, "mi");
            noteheadFilled.put(0xECD4, "no");
            addSmuflData(0xECD4, "noteShapeDiamondDoubleWhole", "other-notation");
            noteheadNames.put(0xECD5, "do");
            noteheadFilled.put(0xECD5, "no");
            addSmuflData(0xECD5, "noteShapeTriangleUpDoubleWhole", "other-notation");
            noteheadNames.put(0xECD6, "re");
            noteheadFilled.put(0xECD6, "no");
            addSmuflData(0xECD6, "noteShapeMoonDoubleWhole", "other-notation");
            noteheadNames.put(0xECD7, "ti");
            noteheadFilled.put(0xECD7, "no");
            addSmuflData(0xECD7, "noteShapeTriangleRoundDoubleWhole", "other-notation");
            noteheadNames.put(0xECD8, "do");
            noteheadFilled.put(0xECD8, "no");
            addSmuflData(0xECD8, "noteShapeKeystoneDoubleWhole", "other-notation");
            noteheadNames.put(0xECD9, "re");
            noteheadFilled.put(0xECD9, "no");
            addSmuflData(0xECD9, "noteShapeQuarterMoonDoubleWhole", "other-notation");
            noteheadNames.put(0xECDA, "ti");
            noteheadFilled.put(0xECDA, "no");
            addSmuflData(0xECDA, "noteShapeIsoscelesTriangleDoubleWhole", "other-notation");
            noteheadNames.put(0xECDB, "do");
            noteheadFilled.put(0xECDB, "no");
            addSmuflData(0xECDB, "noteShapeMoonLeftDoubleWhole", "other-notation");
            noteheadNames.put(0xECDC, "re");
            noteheadFilled.put(0xECDC, "no");
            addSmuflData(0xECDC, "noteShapeArrowheadLeftDoubleWhole", "other-notation");
            noteheadNames.put(0xECDD, "ti");
            noteheadFilled.put(0xECDD, "no");
            addSmuflData(0xECDD, "noteShapeTriangleRoundLeftDoubleWhole", "other-notation");
        } catch (Exception e) {
            // Any exception abandons the rest of the group, and the same holds in every
            // initializer below. Puts made before the failure stay in the maps, so the tables can
            // be left half filled when this is thrown.
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeShapeNoteNoteheadsSupplement");
        }
    }


    // Time signature turned, reversed

    private void initializeTurnedTimeSignatures() {
        // Time signature turned
        try {
            // Digits sit at 0xECE0 + n, with common and cut common following at +0xA and +0xB;
            // timeSig7Turned is 0xECE7. Only SMuFL data is registered, with no names, parents or
            // symbols entries.
            addSmuflData(0xECE0, "timeSig0Turned", "other-notation");
            addSmuflData(0xECE1, "timeSig1Turned", "other-notation");
            addSmuflData(0xECE2, "timeSig2Turned", "other-notation");
            addSmuflData(0xECE3, "timeSig3Turned", "other-notation");
            addSmuflData(0xECE4, "timeSig4Turned", "other-notation");
            addSmuflData(0xECE5, "timeSig5Turned", "other-notation");
            addSmuflData(0xECE6, "timeSig6Turned", "other-notation");
            addSmuflData(0xECE7, "timeSig7Turned", "other-notation");
            addSmuflData(0xECE8, "timeSig8Turned", "other-notation");
            addSmuflData(0xECE9, "timeSig9Turned", "other-notation");
            addSmuflData(0xECEA, "timeSigCommonTurned", "other-notation");
            addSmuflData(0xECEB, "timeSigCutCommonTurned", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeTurnedTimeSignatures");
        }
    }

    private void initializeReversedTimeSignatures() {
        try {
            // Same layout as the turned set shifted by 0x10: 0xECF0 + n, so timeSig7Reversed is
            // 0xECF7 and cut common is 0xECFB.
            addSmuflData(0xECF0, "timeSig0Reversed", "other-notation");
            addSmuflData(0xECF1, "timeSig1Reversed", "other-notation");
            addSmuflData(0xECF2, "timeSig2Reversed", "other-notation");
            addSmuflData(0xECF3, "timeSig3Reversed", "other-notation");
            addSmuflData(0xECF4, "timeSig4Reversed", "other-notation");
            addSmuflData(0xECF5, "timeSig5Reversed", "other-notation");
            addSmuflData(0xECF6, "timeSig6Reversed", "other-notation");
            addSmuflData(0xECF7, "timeSig7Reversed", "other-notation");
            addSmuflData(0xECF8, "timeSig8Reversed", "other-notation");
            addSmuflData(0xECF9, "timeSig9Reversed", "other-notation");
            addSmuflData(0xECFA, "timeSigCommonReversed", "other-notation");
            addSmuflData(0xECFB, "timeSigCutCommonReversed", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeReversedTimeSignatures");
        }
    }


    // Function theory symbols - supplement

    private void initializeFunctionTheorySymbolsSupplement() {
        try {
            // Only SMuFL data is registered; these four glyphs get no names or symbols entries.
            addSmuflData(0xED00, "functionMUpper", "other-notation");
            addSmuflData(0xED01, "functionMLower", "other-notation");
            addSmuflData(0xED02, "functionNUpperSuperscript", "other-notation");
            addSmuflData(0xED03, "functionRLower", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFunctionTheorySymbolsSupplement");
        }
    }


    // Fingering

    private void initializeFingering() {
        try {
            // Digits 0 to 5 occupy 0xED10 + d, but 6 to 9 resume at 0xED24 after the substitution
            // marks. Fingering d for d of 6 or more is 0xED24 + (d - 6), so fingering 7 is 0xED25.
            // A code point computed from the single base 0xED10 is right only for 0 to 5.
            names.put(0xED10, "fingering 0");
            parents.put(0xED10, "technical");
            symbols.put("fingering 0", 0xED10);
            addSmuflData(0xED10, "fingering0", "other-technical");
            names.put(0xED11, "fingering 1");
            parents.put(0xED11, "technical");
            symbols.put("fingering 1", 0xED11);
            addSmuflData(0xED11, "fingering1", "other-technical");
            names.put(0xED12, "fingering 2");
            parents.put(0xED12, "technical");
            symbols.put("fingering 2", 0xED12);
            addSmuflData(0xED12, "fingering2", "other-technical");
            names.put(0xED13, "fingering 3");
            parents.put(0xED13, "technical");
            symbols.put("fingering 3", 0xED13);
            addSmuflData(0xED13, "fingering3", "other-technical");
            names.put(0xED14, "fingering 4");
            parents.put(0xED14, "technical");
            symbols.put("fingering 4", 0xED14);
            addSmuflData(0xED14, "fingering4", "other-technical");
            names.put(0xED15, "fingering 5");
            parents.put(0xED15, "technical");
            symbols.put("fingering 5", 0xED15);
            addSmuflData(0xED15, "fingering5", "other-technical");

            // Each display name in this group is distinct, so every put into symbols adds a new
            // key rather than replacing an earlier code point.
            names.put(0xED16, "fingering T");
            parents.put(0xED16, "technical");
            symbols.put("fingering T", 0xED16);
            addSmuflData(0xED16, "fingeringTUpper", "other-technical");
            names.put(0xED17, "pluck p");
            parents.put(0xED17, "technical");
            symbols.put("pluck p", 0xED17);
            addSmuflData(0xED17, "fingeringPLower", "other-technical");
            names.put(0xED18, "pluck t");
            parents.put(0xED18, "technical");
            symbols.put("pluck t", 0xED18);
            addSmuflData(0xED18, "fingeringTLower", "other-technical");
            names.put(0xED19, "pluck i");
            parents.put(0xED19, "technical");
            symbols.put("pluck i", 0xED19);
            addSmuflData(0xED19, "fingeringILower", "other-technical");
            names.put(0xED1A, "pluck m");
            parents.put(0xED1A, "technical");
            symbols.put("pluck m", 0xED1A);
            addSmuflData(0xED1A, "fingeringMLower", "other-technical");
            names.put(0xED1B, "pluck a");
            parents.put(0xED1B, "technical");
            symbols.put("pluck a", 0xED1B);
            addSmuflData(0xED1B, "fingeringALower", "other-technical");
            names.put(0xED1C, "pluck c");
            parents.put(0xED1C, "technical");
            symbols.put("pluck c", 0xED1C);
            addSmuflData(0xED1C, "fingeringCLower", "other-technical");
            names.put(0xED1D, "pluck x");
            parents.put(0xED1D, "technical");
            symbols.put("pluck x", 0xED1D);
            addSmuflData(0xED1D, "fingeringXLower", "other-technical");
            names.put(0xED1E, "pluck e");
            parents.put(0xED1E, "technical");
            symbols.put("pluck e", 0xED1E);
            addSmuflData(0xED1E, "fingeringELower", "other-technical");
            names.put(0xED1F, "pluck o");
            parents.put(0xED1F, "technical");
            symbols.put("pluck o", 0xED1F);
            addSmuflData(0xED1F, "fingeringOLower", "other-technical");
            // The substitution marks and the multiple-notes glyph get SMuFL data only, so a name
            // lookup through symbols cannot reach them.
            addSmuflData(0xED20, "fingeringSubstitutionAbove", "other-technical");
            addSmuflData(0xED21, "fingeringSubstitutionBelow", "other-technical");
            addSmuflData(0xED22, "fingeringSubstitutionDash", "other-technical");
            addSmuflData(0xED23, "fingeringMultipleNotes", "other-technical");

            names.put(0xED24, "fingering 6");
            parents.put(0xED24, "technical");
            symbols.put("fingering 6", 0xED24);
            addSmuflData(0xED24, "fingering6", "other-technical");
            names.put(0xED25, "fingering 7");
            parents.put(0xED25, "technical");
            symbols.put("fingering 7", 0xED25);
            addSmuflData(0xED25, "fingering7", "other-technical");
            names.put(0xED26, "fingering 8");
            parents.put(0xED26, "technical");
            symbols.put("fingering 8", 0xED26);
            addSmuflData(0xED26, "fingering8", "other-technical");
            names.put(0xED27, "fingering 9");
            parents.put(0xED27, "technical");
            symbols.put("fingering 9", 0xED27);
            addSmuflData(0xED27, "fingering9", "other-technical");
            // Parentheses, brackets and separators are registered only by SMuFL data, like the
            // substitution marks.
            addSmuflData(0xED28, "fingeringLeftParenthesis", "other-technical");
            addSmuflData(0xED29, "fingeringRightParenthesis", "other-technical");
            addSmuflData(0xED2A, "fingeringLeftBracket", "other-technical");
            addSmuflData(0xED2B, "fingeringRightBracket", "other-technical");
            addSmuflData(0xED2C, "fingeringSeparatorMiddleDot", "other-technical");
            addSmuflData(0xED2D, "fingeringSeparatorMiddleDotWhite", "other-technical");
            addSmuflData(0xED2E, "fingeringSeparatorSlash", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFingering");
        }
    }

    private void initializeFingeringSupplement() {
        try {
            // Italic digits reuse the exact names of the upright digits but never write symbols.
            // Looking up "fingering 3" by name still yields the upright 0xED13, and names maps two
            // code points to each digit name. The italic digits are contiguous at 0xED80 + d, so
            // italic 9 is 0xED89.
            names.put(0xED80, "fingering 0");
            parents.put(0xED80, "technical");
            addSmuflData(0xED80, "fingering0Italic", "other-technical");
            names.put(0xED81, "fingering 1");
            parents.put(0xED81, "technical");
            addSmuflData(0xED81, "fingering1Italic", "other-technical");
            names.put(0xED82, "fingering 2");
            parents.put(0xED82, "technical");
            addSmuflData(0xED82, "fingering2Italic", "other-technical");
            names.put(0xED83, "fingering 3");
            parents.put(0xED83, "technical");
            addSmuflData(0xED83, "fingering3Italic", "other-technical");
            names.put(0xED84, "fingering 4");
            parents.put(0xED84, "technical");
            addSmuflData(0xED84, "fingering4Italic", "other-technical");
            names.put(0xED85, "fingering 5");
            parents.put(0xED85, "technical");
            addSmuflData(0xED85, "fingering5Italic", "other-technical");

            names.put(0xED86, "fingering 6");
            parents.put(0xED86, "technical");
            addSmuflData(0xED86, "fingering6Italic", "other-technical");
            names.put(0xED87, "fingering 7");
            parents.put(0xED87, "technical");
            addSmuflData(0xED87, "fingering7Italic", "other-technical");
            names.put(0xED88, "fingering 8");
            parents.put(0xED88, "technical");
            addSmuflData(0xED88, "fingering8Italic", "other-technical");
            names.put(0xED89, "fingering 9");
            parents.put(0xED89, "technical");
            addSmuflData(0xED89, "fingering9Italic", "other-technical");

            addSmuflData(0xED8A, "fingeringLeftParenthesisItalic", "other-technical");
            addSmuflData(0xED8B, "fingeringRightParenthesisItalic", "other-technical");
            addSmuflData(0xED8C, "fingeringLeftBracketItalic", "other-technical");
            addSmuflData(0xED8D, "fingeringRightBracketItalic", "other-technical");

            // "pluck q" and "pluck s" do get symbols entries, because no earlier group uses these
            // names.
            names.put(0xED8E, "pluck q");
            parents.put(0xED8E, "technical");
            symbols.put("pluck q", 0xED8E);
            addSmuflData(0xED8E, "fingeringQLower", "other-technical");
            names.put(0xED8F, "pluck s");
            parents.put(0xED8F, "technical");
            symbols.put("pluck s", 0xED8F);
            addSmuflData(0xED8F, "fingeringSLower", "other-technical");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeFingeringSupplement");
        }
    }


    // Accidentals - Arabic

    private void initializeArabicAccidentals() {
        try {
            // These names repeat the ones set for the chord-symbol accidentals, for example "flat"
            // at 0xED32 and at 0xED60. Both survive because names and acciNames are keyed by code
            // point. symbols is not written, so neither group claims the name for reverse lookup.
            names.put(0xED30, "flat-flat");
            parents.put(0xED30, "accidental-mark");
            acciNames.put(0xED30, "flat-flat");
            addSmuflData(0xED30, "accidentalDoubleFlatArabic", "other-notation");
            names.put(0xED31, "three-quarters-flat");
            parents.put(0xED31, "accidental-mark");
            acciNames.put(0xED31, "three-quarters-flat");
            addSmuflData(0xED31, "accidentalThreeQuarterTonesFlatArabic", "other-notation");
            names.put(0xED32, "flat");
            parents.put(0xED32, "accidental-mark");
            acciNames.put(0xED32, "flat");
            addSmuflData(0xED32, "accidentalFlatArabic", "other-notation");
            names.put(0xED33, "quarter-flat");
            parents.put(0xED33, "accidental-mark");
            acciNames.put(0xED33, "quarter-flat");
            addSmuflData(0xED33, "accidentalQuarterToneFlatArabic", "other-notation");
            names.put(0xED34, "natural");
            parents.put(0xED34, "accidental-mark");
            acciNames.put(0xED34, "natural");
            addSmuflData(0xED34, "accidentalNaturalArabic", "other-notation");
            names.put(0xED35, "quarter-sharp");
            parents.put(0xED35, "accidental-mark");
            acciNames.put(0xED35, "quarter-sharp");
            addSmuflData(0xED35, "accidentalQuarterToneSharpArabic", "other-notation");
            names.put(0xED36, "sharp");
            parents.put(0xED36, "accidental-mark");
            acciNames.put(0xED36, "sharp");
            addSmuflData(0xED36, "accidentalSharpArabic", "other-notation");
            names.put(0xED37, "three-quarters-sharp");
            parents.put(0xED37, "accidental-mark");
            acciNames.put(0xED37, "three-quarters-sharp");
            addSmuflData(0xED37, "accidentalThreeQuarterTonesSharpArabic", "other-notation");
            names.put(0xED38, "double-sharp");
            parents.put(0xED38, "accidental-mark");
            acciNames.put(0xED38, "double-sharp");
            addSmuflData(0xED38, "accidentalDoubleSharpArabic", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArabicAccidentals");
        }
    }


    // Articulation supplement

    private void initializeArticulationSupplement() {
        try {
            // Only the Above form of each pair is entered in symbols. The Below form shares the
            // name in names but is reached only by code point, so a lookup of "soft-accent" yields
            // 0xED40.
            names.put(0xED40, "soft-accent");
            parents.put(0xED40, "articulations");
            symbols.put("soft-accent", 0xED40);
            addSmuflData(0xED40, "articSoftAccentAbove", "other-articulation");
            names.put(0xED41, "soft-accent");
            parents.put(0xED41, "articulations");
            addSmuflData(0xED41, "articSoftAccentBelow", "other-articulation");

            names.put(0xED42, "soft-accent staccato");
            parents.put(0xED42, "articulations");
            symbols.put("soft-accent staccato", 0xED42);
            addSmuflData(0xED42, "articSoftAccentStaccatoAbove", "other-articulation");
            names.put(0xED43, "soft-accent staccato");
            parents.put(0xED43, "articulations");
            addSmuflData(0xED43, "articSoftAccentStaccatoBelow", "other-articulation");

            names.put(0xED44, "soft-accent tenuto");
            parents.put(0xED44, "articulations");
            symbols.put("soft-accent tenuto", 0xED44);
            addSmuflData(0xED44, "articSoftAccentTenutoAbove", "other-articulation");
            names.put(0xED45, "soft-accent tenuto");
            parents.put(0xED45, "articulations");
            addSmuflData(0xED45, "articSoftAccentTenutoBelow", "other-articulation");

            // The tenuto-staccato pair gets SMuFL data only and has no display name.
            addSmuflData(0xED46, "articSoftAccentTenutoStaccatoAbove", "other-articulation");
            addSmuflData(0xED47, "articSoftAccentTenutoStaccatoBelow", "other-articulation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeArticulationSupplement");
        }
    }

    // Accidentals - Stockhausen

    private void initializeStockhausenAccidentals() {
        try {
            // Only acciNames is filled here, not names or parents. The seven code points 0xED58 to
            // 0xED5E all map to "other", so the acciNames value alone cannot tell them apart and
            // callers need the code point.
            acciNames.put(0xED50, "arrow-up");
            addSmuflData(0xED50, "accidentalRaisedStockhausen", "other-notation");
            acciNames.put(0xED51, "arrow-down");
            addSmuflData(0xED51, "accidentalLoweredStockhausen", "other-notation");
            acciNames.put(0xED52, "flat-up");
            addSmuflData(0xED52, "accidentalFlatRaisedStockhausen", "other-notation");
            acciNames.put(0xED53, "flat-down");
            addSmuflData(0xED53, "accidentalFlatLoweredStockhausen", "other-notation");
            acciNames.put(0xED54, "natural-up");
            addSmuflData(0xED54, "accidentalNaturalRaisedStockhausen", "other-notation");
            acciNames.put(0xED55, "natural-down");
            addSmuflData(0xED55, "accidentalNaturalLoweredStockhausen", "other-notation");
            acciNames.put(0xED56, "sharp-up");
            addSmuflData(0xED56, "accidentalSharpRaisedStockhausen", "other-notation");
            acciNames.put(0xED57, "sharp-down");
            addSmuflData(0xED57, "accidentalSharpLoweredStockhausen", "other-notation");
            acciNames.put(0xED58, "other");
            addSmuflData(0xED58, "accidentalOneQuarterToneSharpStockhausen", "other-notation");
            acciNames.put(0xED59, "other");
            addSmuflData(0xED59, "accidentalOneQuarterToneFlatStockhausen", "other-notation");
            acciNames.put(0xED5A, "other");
            addSmuflData(0xED5A, "accidentalThreeQuarterTonesSharpStockhausen", "other-notation");
            acciNames.put(0xED5B, "other");
            addSmuflData(0xED5B, "accidentalFlatRepeatedSpaceStockhausen", "other-notation");
            acciNames.put(0xED5C, "other");
            addSmuflData(0xED5C, "accidentalFlatRepeatedLineStockhausen", "other-notation");
            acciNames.put(0xED5D, "other");
            addSmuflData(0xED5D, "accidentalSharpRepeatedSpaceStockhausen", "other-notation");
            acciNames.put(0xED5E, "other");
            addSmuflData(0xED5E, "accidentalSharpRepeatedLineStockhausen", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStockhausenAccidentals");
        }
    }


    // Standard accidentals for Chord symbols

    private void initializeStandardAccidentalsForChordSymbols() {
        try {
            // This set adds triple-sharp and triple-flat and runs flat, natural, sharp,
            // double-sharp, flat-flat, so code-point order does not follow accidental size.
            names.put(0xED60, "flat");
            parents.put(0xED60, "accidental-mark");
            acciNames.put(0xED60, "flat");
            addSmuflData(0xED60, "csymAccidentalFlat", "other-notation");
            names.put(0xED61, "natural");
            parents.put(0xED61, "accidental-mark");
            acciNames.put(0xED61, "natural");
            addSmuflData(0xED61, "csymAccidentalNatural", "other-notation");
            names.put(0xED62, "sharp");
            parents.put(0xED62, "accidental-mark");
            acciNames.put(0xED62, "sharp");
            addSmuflData(0xED62, "csymAccidentalSharp", "other-notation");
            names.put(0xED63, "double-sharp");
            parents.put(0xED63, "accidental-mark");
            acciNames.put(0xED63, "double-sharp");
            addSmuflData(0xED63, "csymAccidentalDoubleSharp", "other-notation");
            names.put(0xED64, "flat-flat");
            parents.put(0xED64, "accidental-mark");
            acciNames.put(0xED64, "flat-flat");
            addSmuflData(0xED64, "csymAccidentalDoubleFlat", "other-notation");
            names.put(0xED65, "triple-sharp");
            parents.put(0xED65, "accidental-mark");
            acciNames.put(0xED65, "triple-sharp");
            addSmuflData(0xED65, "csymAccidentalTripleSharp", "other-notation");
            names.put(0xED66, "triple-flat");
            parents.put(0xED66, "accidental-mark");
            acciNames.put(0xED66, "triple-flat");
            addSmuflData(0xED66, "csymAccidentalTripleFlat", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeStandardAccidentals");
        }
    }

    // Clefs - Supplement

    private void initializeClefsSupplement() {
        try {
            // A single glyph, registered by SMuFL data only.
            addSmuflData(0xED70, "indianDrumClef", "other-notation");
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "SmuflFont initializeClefsSupplement");
        }
    }



/**
 * Abstract font base that registers SMuFL code points, range by range, in the lookup tables used
 * here: acciNames, names, parents, noteheadNames, noteheadFilled, noteheadClosed and noteheadOpen.
 * Every call to addSmuflData pairs a code point with a glyph name and a category string. All code
 * points used here fall in the Unicode Private Use Area, U+E000 to U+F8FF.
 */

	// ---- Kahnotation ----

	private void initializeKahnotation() {
		try {
			// Kahnotation covers 82 consecutive code points from 0xEDA0 to 0xEDF1. Every one is
			// registered only through addSmuflData with "other-notation", and none is put in the
			// accidental or notehead tables.
			addSmuflData(0xEDA0, "kahnStep", "other-notation");
			addSmuflData(0xEDA1, "kahnTap", "other-notation");
			addSmuflData(0xEDA2, "kahnHop", "other-notation");
			addSmuflData(0xEDA3, "kahnLeap", "other-notation");
			addSmuflData(0xEDA4, "kahnJumpTogether", "other-notation");
			addSmuflData(0xEDA5, "kahnJumpApart", "other-notation");
			addSmuflData(0xEDA6, "kahnBrushForward", "other-notation");
			addSmuflData(0xEDA7, "kahnBrushBackward", "other-notation");
			addSmuflData(0xEDA8, "kahnGraceTap", "other-notation");
			addSmuflData(0xEDA9, "kahnFlat", "other-notation");
			addSmuflData(0xEDAA, "kahnHeel", "other-notation");
			addSmuflData(0xEDAB, "kahnToe", "other-notation");
			addSmuflData(0xEDAC, "kahnKneeOutward", "other-notation");
			addSmuflData(0xEDAD, "kahnKneeInward", "other-notation");
			addSmuflData(0xEDAE, "kahnScrape", "other-notation");
			addSmuflData(0xEDAF, "kahnTrench", "other-notation");
			addSmuflData(0xEDB0, "kahnFleaHop", "other-notation");
			addSmuflData(0xEDB1, "kahnFleaTap", "other-notation");
			addSmuflData(0xEDB2, "kahnDrawStep", "other-notation");
			addSmuflData(0xEDB3, "kahnDrawTap", "other-notation");
			addSmuflData(0xEDB4, "kahnSlideStep", "other-notation");
			addSmuflData(0xEDB5, "kahnSlideTap", "other-notation");
			addSmuflData(0xEDB6, "kahnHeelDrop", "other-notation");
			addSmuflData(0xEDB7, "kahnToeDrop", "other-notation");
			addSmuflData(0xEDB8, "kahnClap", "other-notation");
			addSmuflData(0xEDB9, "kahnSnap", "other-notation");
			addSmuflData(0xEDBA, "kahnDoubleSnap", "other-notation");
			addSmuflData(0xEDBB, "kahnHeelClick", "other-notation");
			addSmuflData(0xEDBC, "kahnToeClick", "other-notation");
			addSmuflData(0xEDBD, "kahnLeftCross", "other-notation");
			addSmuflData(0xEDBE, "kahnRightCross", "other-notation");
			addSmuflData(0xEDBF, "kahnLeftCatch", "other-notation");
			addSmuflData(0xEDC0, "kahnRightCatch", "other-notation");
			addSmuflData(0xEDC1, "kahnLeftToeStrike", "other-notation");
			addSmuflData(0xEDC2, "kahnRightToeStrike", "other-notation");
			addSmuflData(0xEDC3, "kahnStamp", "other-notation");
			addSmuflData(0xEDC4, "kahnHeelStep", "other-notation");
			addSmuflData(0xEDC5, "kahnToeStep", "other-notation");
			addSmuflData(0xEDC6, "kahnBallChange", "other-notation");
			addSmuflData(0xEDC7, "kahnStepStamp", "other-notation");
			addSmuflData(0xEDC8, "kahnStampStamp", "other-notation");
			addSmuflData(0xEDC9, "kahnHeelChange", "other-notation");
			addSmuflData(0xEDCA, "kahnStomp", "other-notation");
			addSmuflData(0xEDCB, "kahnHeelTap", "other-notation");
			addSmuflData(0xEDCC, "kahnToeTap", "other-notation");
			addSmuflData(0xEDCD, "kahnBallDig", "other-notation");
			addSmuflData(0xEDCE, "kahnSlam", "other-notation");
			addSmuflData(0xEDCF, "kahnFlam", "other-notation");
			addSmuflData(0xEDD0, "kahnGraceTapHop", "other-notation");
			addSmuflData(0xEDD1, "kahnGraceTapChange", "other-notation");
			addSmuflData(0xEDD2, "kahnLeapFlatFoot", "other-notation");
			addSmuflData(0xEDD3, "kahnGraceTapStamp", "other-notation");
			addSmuflData(0xEDD4, "kahnLeapHeelClick", "other-notation");
			addSmuflData(0xEDD5, "kahnFlap", "other-notation");
			addSmuflData(0xEDD6, "kahnRip", "other-notation");
			addSmuflData(0xEDD7, "kahnFlapStep", "other-notation");
			addSmuflData(0xEDD8, "kahnBackFlap", "other-notation");
			addSmuflData(0xEDD9, "kahnSlap", "other-notation");
			addSmuflData(0xEDDA, "kahnBackRip", "other-notation");
			addSmuflData(0xEDDB, "kahnStompBrush", "other-notation");
			addSmuflData(0xEDDC, "kahnScuff", "other-notation");
			addSmuflData(0xEDDD, "kahnChug", "other-notation");
			addSmuflData(0xEDDE, "kahnPush", "other-notation");
			addSmuflData(0xEDDF, "kahnZink", "other-notation");
			addSmuflData(0xEDE0, "kahnRiff", "other-notation");
			addSmuflData(0xEDE1, "kahnBackRiff", "other-notation");
			addSmuflData(0xEDE2, "kahnBackChug", "other-notation");
			addSmuflData(0xEDE3, "kahnPull", "other-notation");
			addSmuflData(0xEDE4, "kahnZank", "other-notation");
			addSmuflData(0xEDE5, "kahnShuffle", "other-notation");
			addSmuflData(0xEDE6, "kahnScuffle", "other-notation");
			addSmuflData(0xEDE7, "kahnRiffle", "other-notation");
			addSmuflData(0xEDE8, "kahnRipple", "other-notation");
			addSmuflData(0xEDE9, "kahnWing", "other-notation");
			addSmuflData(0xEDEA, "kahnWingChange", "other-notation");
			addSmuflData(0xEDEB, "kahnDoubleWing", "other-notation");
			addSmuflData(0xEDEC, "kahnOverTheTop", "other-notation");
			addSmuflData(0xEDED, "kahnOverTheTopTap", "other-notation");
			addSmuflData(0xEDEE, "kahnLeftFoot", "other-notation");
			addSmuflData(0xEDEF, "kahnRightFoot", "other-notation");
			addSmuflData(0xEDF0, "kahnLeftTurn", "other-notation");
			addSmuflData(0xEDF1, "kahnRightTurn", "other-notation");
	   } catch(Exception e) {
			// Any exception from one registration stops the rest of this range, and entries added
			// before it stay in place. The wrapper carries the method name, so the failing range
			// can be identified. Every method in this class follows the same pattern with its own
			// label.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeKahnotation");
		}
	}

	// ---- German organ tablature ----

	private void initializeGermanOrganTablature() {
		try {
			// Upper-manual pitches run from 0xEE00 to 0xEE0B. The lower-manual pitches repeat the
			// same C-to-H order twelve places on, so lower = upper + 0x0C. For example, D lower is
			// 0xEE02 + 0x0C = 0xEE0E.
			addSmuflData(0xEE00, "organGermanCUpper", "other-notation"); // C in German organ tablature for upper manuals
			addSmuflData(0xEE01, "organGermanCisUpper", "other-notation"); // C-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE02, "organGermanDUpper", "other-notation"); // D in German organ tablature for upper manuals
			addSmuflData(0xEE03, "organGermanDisUpper", "other-notation"); // D-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE04, "organGermanEUpper", "other-notation"); // E in German organ tablature for upper manuals
			addSmuflData(0xEE05, "organGermanFUpper", "other-notation"); // F in German organ tablature for upper manuals
			addSmuflData(0xEE06, "organGermanFisUpper", "other-notation"); // F-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE07, "organGermanGUpper", "other-notation"); // G in German organ tablature for upper manuals
			addSmuflData(0xEE08, "organGermanGisUpper", "other-notation"); // G-sharp in German organ tablature for upper manuals
			addSmuflData(0xEE09, "organGermanAUpper", "other-notation"); // A in German organ tablature for upper manuals
			addSmuflData(0xEE0A, "organGermanBUpper", "other-notation"); // B-flat in German organ tablature for upper manuals
			addSmuflData(0xEE0B, "organGermanHUpper", "other-notation"); // B in German organ tablature for upper manuals
			addSmuflData(0xEE0C, "organGermanCLower", "other-notation"); // C in German organ tablature for lower manuals
			addSmuflData(0xEE0D, "organGermanCisLower", "other-notation"); // C-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE0E, "organGermanDLower", "other-notation"); // D in German organ tablature for lower manuals
			addSmuflData(0xEE0F, "organGermanDisLower", "other-notation"); // D-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE10, "organGermanELower", "other-notation"); // E in German organ tablature for lower manuals
			addSmuflData(0xEE11, "organGermanFLower", "other-notation"); // F in German organ tablature for lower manuals
			addSmuflData(0xEE12, "organGermanFisLower", "other-notation"); // F-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE13, "organGermanGLower", "other-notation"); // G in German organ tablature for lower manuals
			addSmuflData(0xEE14, "organGermanGisLower", "other-notation"); // G-sharp in German organ tablature for lower manuals
			addSmuflData(0xEE15, "organGermanALower", "other-notation"); // A in German organ tablature for lower manuals
			addSmuflData(0xEE16, "organGermanBLower", "other-notation"); // B-flat in German organ tablature for lower manuals
			addSmuflData(0xEE17, "organGermanHLower", "other-notation"); // B in German organ tablature for lower manuals
			// Octave and tie marks follow right after the 24 pitch letters. After them come the
			// rests from 0xEE1D to 0xEE23, then the single note values from 0xEE24 to 0xEE2B.
			addSmuflData(0xEE18, "organGermanOctaveUp", "other-notation"); // Octave up, German organ tablature.
			addSmuflData(0xEE19, "organGerman2OctaveUp", "other-notation"); // Two octaves up, German organ tablature.
			addSmuflData(0xEE1A, "organGermanOctaveDown", "other-notation"); // Octave down, German organ tablature.
			addSmuflData(0xEE1B, "organGermanTie", "other-notation"); // Tie, German organ tablature.
			addSmuflData(0xEE1C, "organGermanAugmentationDot", "other-notation"); // Augmentation dot, German organ tablature.
			addSmuflData(0xEE1D, "organGermanBuxheimerSemibrevisRest", "other-notation"); // Buxheimer semibrevis rest, German organ tablature.
			addSmuflData(0xEE1E, "organGermanBuxheimerMinimaRest", "other-notation"); // Buxheimer minima rest, German organ tablature.
			addSmuflData(0xEE1F, "organGermanSemibrevisRest", "other-notation"); // Semibrevis rest, German organ tablature.
			addSmuflData(0xEE20, "organGermanMinimaRest", "other-notation"); // Minima rest, German organ tablature.
			addSmuflData(0xEE21, "organGermanSemiminimaRest", "other-notation"); // Semiminima rest, German organ tablature.
			addSmuflData(0xEE22, "organGermanFusaRest", "other-notation"); // Fusa rest, German organ tablature.
			addSmuflData(0xEE23, "organGermanSemifusaRest", "other-notation"); // Semifusa rest, German organ tablature.
			addSmuflData(0xEE24, "organGermanBuxheimerBrevis3", "other-notation"); // 3 Buxheimer brevis, German organ tablature.
			addSmuflData(0xEE25, "organGermanBuxheimerBrevis2", "other-notation"); // 2 Buxheimer brevis, German organ tablature.
			addSmuflData(0xEE26, "organGermanBuxheimerSemibrevis", "other-notation"); // Buxheimer semibrevis, German organ tablature.
			addSmuflData(0xEE27, "organGermanSemibrevis", "other-notation"); // Semibrevis, German organ tablature.
			addSmuflData(0xEE28, "organGermanMinima", "other-notation"); // Minima, German organ tablature.
			addSmuflData(0xEE29, "organGermanSemiminima", "other-notation"); // Semiminima, German organ tablature.
			addSmuflData(0xEE2A, "organGermanFusa", "other-notation"); // Fusa, German organ tablature.
			addSmuflData(0xEE2B, "organGermanSemifusa", "other-notation"); // Semifusa, German organ tablature.
			// Grouped values cover counts 2 to 6, with four glyphs per count in the order minimae,
			// semiminimae, fusae, semifusae. The code point is 0xEE2C + (count − 2) × 4 + index.
			// For example, 5 fusae is 0xEE2C + 3 × 4 + 2 = 0xEE3A.
			addSmuflData(0xEE2C, "organGerman2Minimae", "other-notation"); // 2 minimae, German organ tablature.
			addSmuflData(0xEE2D, "organGerman2Semiminimae", "other-notation"); // 2 semiminimae, German organ tablature.
			addSmuflData(0xEE2E, "organGerman2Fusae", "other-notation"); // 2 fusae, German organ tablature.
			addSmuflData(0xEE2F, "organGerman2Semifusae", "other-notation"); // 2 semifusae, German organ tablature.
			addSmuflData(0xEE30, "organGerman3Minimae", "other-notation"); // 3 minimae, German organ tablature.
			addSmuflData(0xEE31, "organGerman3Semiminimae", "other-notation"); // 3 semiminimae, German organ tablature.
			addSmuflData(0xEE32, "organGerman3Fusae", "other-notation"); // 3 fusae, German organ tablature.
			addSmuflData(0xEE33, "organGerman3Semifusae", "other-notation"); // 3 semifusae, German organ tablature.
			addSmuflData(0xEE34, "organGerman4Minimae", "other-notation"); // 4 minimae, German organ tablature.
			addSmuflData(0xEE35, "organGerman4Semiminimae", "other-notation"); // 4 semiminimae, German organ tablature.
			addSmuflData(0xEE36, "organGerman4Fusae", "other-notation"); // 4 fusae, German organ tablature.
			addSmuflData(0xEE37, "organGerman4Semifusae", "other-notation"); // 4 semifusae, German organ tablature.
			addSmuflData(0xEE38, "organGerman5Minimae", "other-notation"); // 5 minimae, German organ tablature.
			addSmuflData(0xEE39, "organGerman5Semiminimae", "other-notation"); // 5 semiminimae, German organ tablature.
			addSmuflData(0xEE3A, "organGerman5Fusae", "other-notation"); // 5 fusae, German organ tablature.
			addSmuflData(0xEE3B, "organGerman5Semifusae", "other-notation"); // 5 semifusae, German organ tablature.
			addSmuflData(0xEE3C, "organGerman6Minimae", "other-notation"); // 6 minimae, German organ tablature.
			addSmuflData(0xEE3D, "organGerman6Semiminimae", "other-notation"); // 6 semiminimae, German organ tablature.
			addSmuflData(0xEE3E, "organGerman6Fusae", "other-notation"); // 6 fusae, German organ tablature.
			addSmuflData(0xEE3F, "organGerman6Semifusae", "other-notation"); // 6 semifusae, German organ tablature.
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeGermanOrganTablature");
		}
	}

	// ---- Extended Helmholtz-Ellis accidentals (supplement) ----

	private void initializeExtendedHelmholtzEllisAccidentalsSupplement() {
		try {
			// Each accidental code point gets its acciNames entry directly before its addSmuflData
			// call, one pair per code point, and all ten get "other". Lower and Raise alternate
			// for each limit: the even code point lowers and the next odd one raises. For example,
			// 0xEE56 is Lower43Comma and 0xEE57 is Raise43Comma.
			acciNames.put(0xEE50, "other");
			addSmuflData(0xEE50, "accidentalCombiningLower29LimitComma", "other-notation");
			acciNames.put(0xEE51, "other");
			addSmuflData(0xEE51, "accidentalCombiningRaise29LimitComma", "other-notation");
			acciNames.put(0xEE52, "other");
			addSmuflData(0xEE52, "accidentalCombiningLower37Quartertone", "other-notation");
			acciNames.put(0xEE53, "other");
			addSmuflData(0xEE53, "accidentalCombiningRaise37Quartertone", "other-notation");
			acciNames.put(0xEE54, "other");
			addSmuflData(0xEE54, "accidentalCombiningLower41Comma", "other-notation");
			acciNames.put(0xEE55, "other");
			addSmuflData(0xEE55, "accidentalCombiningRaise41Comma", "other-notation");
			acciNames.put(0xEE56, "other");
			addSmuflData(0xEE56, "accidentalCombiningLower43Comma", "other-notation");
			acciNames.put(0xEE57, "other");
			addSmuflData(0xEE57, "accidentalCombiningRaise43Comma", "other-notation");
			acciNames.put(0xEE58, "other");
			addSmuflData(0xEE58, "accidentalCombiningLower47Quartertone", "other-notation");
			acciNames.put(0xEE59, "other");
			addSmuflData(0xEE59, "accidentalCombiningRaise47Quartertone", "other-notation");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeExtendedHelmholtzEllisAccidentalsSupplement");
		}
	}

	// ---- Other accidentals supplement ----

	private void initializeOtherAccidentalsSupplement() {
		try {
			// Ups-and-downs accidentals get only the generic "other" accidental name, with no
			// names or parents entry. This differs from the Haba glyphs that follow.
			acciNames.put(0xEE60, "other");
			addSmuflData(0xEE60, "accidentalUpsAndDownsUp", "other-notation");
			acciNames.put(0xEE61, "other");
			addSmuflData(0xEE61, "accidentalUpsAndDownsDown", "other-notation");
			acciNames.put(0xEE62, "other");
			addSmuflData(0xEE62, "accidentalUpsAndDownsMore", "other-notation");
			acciNames.put(0xEE63, "other");
			addSmuflData(0xEE63, "accidentalUpsAndDownsLess", "other-notation");
			
			// Haba quarter-tone accidentals are also registered as accidental marks
			names.put(0xEE64, "quarter-sharp");
			// Together with the names entry above, each of the six Haba glyphs gets the same value
			// in names and acciNames and "accidental-mark" in parents, so the three tables stay in
			// step. Names are not unique per glyph: 0xEE64 and 0xEE65 both map to "quarter-sharp",
			// and 0xEE67 and 0xEE68 both map to "quarter-flat". Only the code point identifies a
			// single glyph.
			parents.put(0xEE64, "accidental-mark");
			acciNames.put(0xEE64, "quarter-sharp");
			addSmuflData(0xEE64, "accidentalHabaQuarterToneHigher", "other-notation");
			
			names.put(0xEE65, "quarter-sharp");
			parents.put(0xEE65, "accidental-mark");
			acciNames.put(0xEE65, "quarter-sharp");
			addSmuflData(0xEE65, "accidentalHabaFlatQuarterToneHigher", "other-notation");
			
			names.put(0xEE66, "three-quarters-sharp");
			parents.put(0xEE66, "accidental-mark");
			acciNames.put(0xEE66, "three-quarters-sharp");
			addSmuflData(0xEE66, "accidentalHabaSharpThreeQuarterTonesHigher", "other-notation");
			
			names.put(0xEE67, "quarter-flat");
			parents.put(0xEE67, "accidental-mark");
			acciNames.put(0xEE67, "quarter-flat");
			addSmuflData(0xEE67, "accidentalHabaQuarterToneLower", "other-notation");
			
			names.put(0xEE68, "quarter-flat");
			parents.put(0xEE68, "accidental-mark");
			acciNames.put(0xEE68, "quarter-flat");
			addSmuflData(0xEE68, "accidentalHabaSharpQuarterToneLower", "other-notation");
			
			names.put(0xEE69, "three-quarters-flat");
			parents.put(0xEE69, "accidental-mark");
			acciNames.put(0xEE69, "three-quarters-flat");
			addSmuflData(0xEE69, "accidentalHabaFlatThreeQuarterTonesLower", "other-notation");
			
		} catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeOtherAccidentalsSupplement");
		}
	}

	// ---- Techniques noteheads (Swiss rudiments) ----
	
	private void initializeTechniquesNoteheads() {
		try {
			// All four rudiment noteheads use the shape name "other", so only the filled flag
			// separates them here. Black glyphs are "yes" and Half glyphs are "no", alternating
			// from 0xEE70 to 0xEE73.
			noteheadNames.put(0xEE70, "other");
			noteheadFilled.put(0xEE70, "yes");
			addSmuflData(0xEE70, "swissRudimentsNoteheadBlackFlam", "other-notation");
			noteheadNames.put(0xEE71, "other");
			noteheadFilled.put(0xEE71, "no");
			addSmuflData(0xEE71, "swissRudimentsNoteheadHalfFlam", "other-notation");
			
			noteheadNames.put(0xEE72, "other");
			noteheadFilled.put(0xEE72, "yes");
			addSmuflData(0xEE72, "swissRudimentsNoteheadBlackDouble", "other-notation");
			noteheadNames.put(0xEE73, "other");
			noteheadFilled.put(0xEE73, "no");
			addSmuflData(0xEE73, "swissRudimentsNoteheadHalfDouble", "other-notation");
		} catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeTechniquesNoteheads");
		}
	}

	// ---- Chop notation ----

	private void initializeChopNotation() {
		try {
			// This is the only range here registered as "other-technical" instead of
			// "other-notation". From 0xEE80 to 0xEE85, down and up alternate: the even code point
			// is the down bow and the next odd one is the matching up bow.
			addSmuflData(0xEE80, "stringsDownBowTowardsBody", "other-technical");
			addSmuflData(0xEE81, "stringsUpBowTowardsBody", "other-technical");
			addSmuflData(0xEE82, "stringsDownBowAwayFromBody", "other-technical");
			addSmuflData(0xEE83, "stringsUpBowAwayFromBody", "other-technical");
			addSmuflData(0xEE84, "stringsDownBowBeyondBridge", "other-technical");
			addSmuflData(0xEE85, "stringsUpBowBeyondBridge", "other-technical");
			addSmuflData(0xEE86, "stringsScrapeParallelInward", "other-technical");
			addSmuflData(0xEE87, "stringsScrapeParallelOutward", "other-technical");
			addSmuflData(0xEE88, "stringsScrapeCircularClockwise", "other-technical");
			addSmuflData(0xEE89, "stringsScrapeCircularCounterclockwise", "other-technical");
			addSmuflData(0xEE8A, "stringsTripleChopInward", "other-technical");
			addSmuflData(0xEE8B, "stringsTripleChopOutward", "other-technical");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeChopNotation");
		}
	}

	// ---- Medieval and renaissance prolations supplement ----

	private void initializeMedievalAndRenaissanceProlationsSupplement() {
		try {
			// The proportion digit n maps to 0xEE90 + (n − 5) for n from 5 to 9. For example,
			// proportion 7 is 0xEE92.
			addSmuflData(0xEE90, "mensuralProportion5", "other-notation");
			addSmuflData(0xEE91, "mensuralProportion6", "other-notation");
			addSmuflData(0xEE92, "mensuralProportion7", "other-notation");
			addSmuflData(0xEE93, "mensuralProportion8", "other-notation");
			addSmuflData(0xEE94, "mensuralProportion9", "other-notation");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeMedievalAndRenaissanceProlationsSupplement");
		}
	}

	// ---- Noteheads supplement ----

	private void initializeNoteheadsSupplement() {
		try {
			// Each Cowell series takes three consecutive code points in the order Whole, Half,
			// Black. Whole and Half are filled "no" and Black is filled "yes". The shape name
			// depends on the series: third is triangle, fifth is square, seventh is diamond, ninth
			// is rectangle, eleventh is back slashed, and thirteenth and fifteenth are "other".
			noteheadNames.put(0xEEA0, "other");
			addSmuflData(0xEEA0, "noteheadNancarrowSine", "other-notation");
			noteheadNames.put(0xEEA1, "triangle");
			noteheadFilled.put(0xEEA1, "no");
			addSmuflData(0xEEA1, "noteheadCowellThirdNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEA2, "triangle");
			noteheadFilled.put(0xEEA2, "no");
			addSmuflData(0xEEA2, "noteheadCowellThirdNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEA3, "triangle");
			noteheadFilled.put(0xEEA3, "yes");
			addSmuflData(0xEEA3, "noteheadCowellThirdNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEA4, "square");
			noteheadFilled.put(0xEEA4, "no");
			addSmuflData(0xEEA4, "noteheadCowellFifthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEA5, "square");
			noteheadFilled.put(0xEEA5, "no");
			addSmuflData(0xEEA5, "noteheadCowellFifthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEA6, "square");
			noteheadFilled.put(0xEEA6, "yes");
			addSmuflData(0xEEA6, "noteheadCowellFifthNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEA7, "diamond");
			noteheadFilled.put(0xEEA7, "no");
			addSmuflData(0xEEA7, "noteheadCowellSeventhNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEA8, "diamond");
			noteheadFilled.put(0xEEA8, "no");
			addSmuflData(0xEEA8, "noteheadCowellSeventhNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEA9, "diamond");
			noteheadFilled.put(0xEEA9, "yes");
			addSmuflData(0xEEA9, "noteheadCowellSeventhNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEAA, "rectangle");
			noteheadFilled.put(0xEEAA, "no");
			// Unlike the per-code-point tables, noteheadClosed and noteheadOpen take the shape
			// name as the key and a code point as the value. For "rectangle", the closed entry is
			// the Black glyph 0xEEAC and the open entry is the Half glyph 0xEEAB. The Whole glyph
			// 0xEEAA is recorded in neither.
			noteheadClosed.put("rectangle", 0xEEAC);
			addSmuflData(0xEEAA, "noteheadCowellNinthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEAB, "rectangle");
			noteheadFilled.put(0xEEAB, "no");
			noteheadOpen.put("rectangle", 0xEEAB);
			addSmuflData(0xEEAB, "noteheadCowellNinthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEAC, "rectangle");
			noteheadFilled.put(0xEEAC, "yes");
			addSmuflData(0xEEAC, "noteheadCowellNinthNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEAD, "back slashed");
			noteheadFilled.put(0xEEAD, "no");
			addSmuflData(0xEEAD, "noteheadCowellEleventhNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEAE, "back slashed");
			noteheadFilled.put(0xEEAE, "no");
			addSmuflData(0xEEAE, "noteheadCowellEleventhNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEAF, "back slashed");
			noteheadFilled.put(0xEEAF, "yes");
			addSmuflData(0xEEAF, "noteheadCowellEleventhSeriesBlack", "other-notation");
			noteheadNames.put(0xEEB0, "other");
			noteheadFilled.put(0xEEB0, "no");
			addSmuflData(0xEEB0, "noteheadCowellThirteenthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEB1, "other");
			noteheadFilled.put(0xEEB1, "no");
			addSmuflData(0xEEB1, "noteheadCowellThirteenthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEB2, "other");
			noteheadFilled.put(0xEEB2, "yes");
			addSmuflData(0xEEB2, "noteheadCowellThirteenthNoteSeriesBlack", "other-notation");
			noteheadNames.put(0xEEB3, "other");
			noteheadFilled.put(0xEEB3, "no");
			addSmuflData(0xEEB3, "noteheadCowellFifteenthNoteSeriesWhole", "other-notation");
			noteheadNames.put(0xEEB4, "other");
			noteheadFilled.put(0xEEB4, "no");
			addSmuflData(0xEEB4, "noteheadCowellFifteenthNoteSeriesHalf", "other-notation");
			noteheadNames.put(0xEEB5, "other");
			noteheadFilled.put(0xEEB5, "yes");
			addSmuflData(0xEEB5, "noteheadCowellFifteenthNoteSeriesBlack", "other-notation");
	   } catch(Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeNoteheadsSupplement");
		}
	}


/**
 * Base class for SMuFL fonts. It fills the notehead maps and the SMuFL data from fixed code point
 * tables, and leaves code points unaltered.
 */



	/**
	 * Registers three notehead forms for each of nine note-name syllables. Each syllable gets a
	 * whole glyph (0xEEE0–0xEEE8), a half glyph (0xEEE9–0xEEF1) and a black glyph (0xEEF2–0xEEFA),
	 * in the same syllable order within each group.
	 */
	private void initializeNoteNameNoteheadsSupplement() {
		try {
			// Whole noteheads get a name and a filled flag of "no", but they never go into
			// noteheadOpen or noteheadClosed. They can be found by code point, but never by name
			// through those lookups.
			noteheadNames.put(0xEEE0, "text-Di");
			noteheadFilled.put(0xEEE0, "no");
			addSmuflData(0xEEE0, "noteDiWhole", "other-notation");
			
			noteheadNames.put(0xEEE1, "text-Ri");
			noteheadFilled.put(0xEEE1, "no");
			addSmuflData(0xEEE1, "noteRiWhole", "other-notation");
			
			noteheadNames.put(0xEEE2, "text-Ra");
			noteheadFilled.put(0xEEE2, "no");
			addSmuflData(0xEEE2, "noteRaWhole", "other-notation");
			
			noteheadNames.put(0xEEE3, "text-Me");
			noteheadFilled.put(0xEEE3, "no");
			addSmuflData(0xEEE3, "noteMeWhole", "other-notation");
			
			noteheadNames.put(0xEEE4, "text-Fi");
			noteheadFilled.put(0xEEE4, "no");
			addSmuflData(0xEEE4, "noteFiWhole", "other-notation");
			
			noteheadNames.put(0xEEE5, "text-Se");
			noteheadFilled.put(0xEEE5, "no");
			addSmuflData(0xEEE5, "noteSeWhole", "other-notation");
			
			noteheadNames.put(0xEEE6, "text-Li");
			noteheadFilled.put(0xEEE6, "no");
			addSmuflData(0xEEE6, "noteLiWhole", "other-notation");
			
			noteheadNames.put(0xEEE7, "text-Le");
			noteheadFilled.put(0xEEE7, "no");
			addSmuflData(0xEEE7, "noteLeWhole", "other-notation");
			
			noteheadNames.put(0xEEE8, "text-Te");
			noteheadFilled.put(0xEEE8, "no");
			addSmuflData(0xEEE8, "noteTeWhole", "other-notation");
			
			// The half noteheads are the ones registered in noteheadOpen, so looking up "text-Di"
			// there gives 0xEEE9 and not the whole-note glyph 0xEEE0. Whole, half and black glyphs
			// share the same noteheadNames value, so a name alone cannot tell them apart. Use
			// noteheadOpen or noteheadClosed for a name-to-glyph lookup.
			noteheadNames.put(0xEEE9, "text-Di");
			noteheadFilled.put(0xEEE9, "no");
			noteheadOpen.put("text-Di", 0xEEE9);
			addSmuflData(0xEEE9, "noteDiHalf", "other-notation");
			
			noteheadNames.put(0xEEEA, "text-Ri");
			noteheadFilled.put(0xEEEA, "no");
			noteheadOpen.put("text-Ri", 0xEEEA);
			addSmuflData(0xEEEA, "noteRiHalf", "other-notation");
			
			noteheadNames.put(0xEEEB, "text-Ra");
			noteheadFilled.put(0xEEEB, "no");
			noteheadOpen.put("text-Ra", 0xEEEB);
			addSmuflData(0xEEEB, "noteRaHalf", "other-notation");
			
			noteheadNames.put(0xEEEC, "text-Me");
			noteheadFilled.put(0xEEEC, "no");
			noteheadOpen.put("text-Me", 0xEEEC);
			addSmuflData(0xEEEC, "noteMeHalf", "other-notation");
			
			noteheadNames.put(0xEEED, "text-Fi");
			noteheadFilled.put(0xEEED, "no");
			noteheadOpen.put("text-Fi", 0xEEED);
			addSmuflData(0xEEED, "noteFiHalf", "other-notation");
			
			noteheadNames.put(0xEEEE, "text-Se");
			noteheadFilled.put(0xEEEE, "no");
			noteheadOpen.put("text-Se", 0xEEEE);
			addSmuflData(0xEEEE, "noteSeHalf", "other-notation");
			
			noteheadNames.put(0xEEEF, "text-Li");
			noteheadFilled.put(0xEEEF, "no");
			noteheadOpen.put("text-Li", 0xEEEF);
			addSmuflData(0xEEEF, "noteLiHalf", "other-notation");
			
			noteheadNames.put(0xEEF0, "text-Le");
			noteheadFilled.put(0xEEF0, "no");
			noteheadOpen.put("text-Le", 0xEEF0);
			addSmuflData(0xEEF0, "noteLeHalf", "other-notation");
			
			noteheadNames.put(0xEEF1, "text-Te");
			noteheadFilled.put(0xEEF1, "no");
			noteheadOpen.put("text-Te", 0xEEF1);
			addSmuflData(0xEEF1, "noteTeHalf", "other-notation");
			
			// Black noteheads are the only glyphs here marked filled "yes", and the only ones
			// registered in noteheadClosed. For each note name, noteheadOpen and noteheadClosed
			// therefore point to the half and black glyphs of the same syllable.
			noteheadNames.put(0xEEF2, "text-Di");
			noteheadFilled.put(0xEEF2, "yes");
			noteheadClosed.put("text-Di", 0xEEF2);
			addSmuflData(0xEEF2, "noteDiBlack", "other-notation");
			
			noteheadNames.put(0xEEF3, "text-Ri");
			noteheadFilled.put(0xEEF3, "yes");
			noteheadClosed.put("text-Ri", 0xEEF3);
			addSmuflData(0xEEF3, "noteRiBlack", "other-notation");
			
			noteheadNames.put(0xEEF4, "text-Ra");
			noteheadFilled.put(0xEEF4, "yes");
			noteheadClosed.put("text-Ra", 0xEEF4);
			addSmuflData(0xEEF4, "noteRaBlack", "other-notation");
			
			noteheadNames.put(0xEEF5, "text-Me");
			noteheadFilled.put(0xEEF5, "yes");
			noteheadClosed.put("text-Me", 0xEEF5);
			addSmuflData(0xEEF5, "noteMeBlack", "other-notation");
			
			noteheadNames.put(0xEEF6, "text-Fi");
			noteheadFilled.put(0xEEF6, "yes");
			noteheadClosed.put("text-Fi", 0xEEF6);
			addSmuflData(0xEEF6, "noteFiBlack", "other-notation");
			
			noteheadNames.put(0xEEF7, "text-Se");
			noteheadFilled.put(0xEEF7, "yes");
			noteheadClosed.put("text-Se", 0xEEF7);
			addSmuflData(0xEEF7, "noteSeBlack", "other-notation");
			
			noteheadNames.put(0xEEF8, "text-Li");
			noteheadFilled.put(0xEEF8, "yes");
			noteheadClosed.put("text-Li", 0xEEF8);
			addSmuflData(0xEEF8, "noteLiBlack", "other-notation");
			
			noteheadNames.put(0xEEF9, "text-Le");
			noteheadFilled.put(0xEEF9, "yes");
			noteheadClosed.put("text-Le", 0xEEF9);
			addSmuflData(0xEEF9, "noteLeBlack", "other-notation");
			
			noteheadNames.put(0xEEFA, "text-Te");
			noteheadFilled.put(0xEEFA, "yes");
			noteheadClosed.put("text-Te", 0xEEFA);
			addSmuflData(0xEEFA, "noteTeBlack", "other-notation");
			
		} catch (Exception e) {
			// Any failure is rethrown unchecked and tagged with this method's name. Entries added
			// before the failing call stay in the maps, so a failure can leave this block partly
			// registered.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeNoteNameNoteheadsSupplement");
		}
	}
	
	/**
	 * Registers nine consecutive code points, 0xEF00 to 0xEF08, in the same category. Unlike the
	 * notehead blocks, it adds no notehead name or filled data.
	 */
	private void initializeScaleDegrees() {
		try {
			addSmuflData(0xEF00, "scaleDegree1", "other-notation");
			addSmuflData(0xEF01, "scaleDegree2", "other-notation");
			addSmuflData(0xEF02, "scaleDegree3", "other-notation");
			addSmuflData(0xEF03, "scaleDegree4", "other-notation");
			addSmuflData(0xEF04, "scaleDegree5", "other-notation");
			addSmuflData(0xEF05, "scaleDegree6", "other-notation");
			addSmuflData(0xEF06, "scaleDegree7", "other-notation");
			addSmuflData(0xEF07, "scaleDegree8", "other-notation");
			addSmuflData(0xEF08, "scaleDegree9", "other-notation");		
		} catch (Exception e) {
			// Like the notehead block, this wraps any failure with the method name, and calls made
			// before the failure keep their effect.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeScaleDegrees");
		}
	}	

	/**
	 * @formatter:off
	 */
	protected void initializeSmuflRanges() {
		// Runs each SMuFL range initializer once, in a fixed sequence. Calling this method again
		// repeats every registration.
		initializeAscii();                                                                  
		initializeStaffBracketsAndDividers();                                               
		initializeStaves();                                                                 
		initializeBarlines();                                                               
		initializeRepeats();                                                                
		initializeClefs();                                                                  
		initializeTimeSignatures();                                                         
		initializeNoteheads();                                                              
		initializeSlashNoteheads();                                                         
		initializeRoundAndSquareNoteheads();                                                
		initializeNoteClusters();                                                 
		initializeNoteNameNoteheads();                                      
		initializeShapeNoteNoteheads();                                     
		initializeIndividualNotes();                                                        
		initializeBeamedGroupsOfNotes();                                                    
		initializeStems();                                                                  
		initializeTremolos();                                                               
		initializeFlags();                                                        
		initializeStandardAccidentals();                                                    
		initializeGouldArrowQuartertoneAccidentals();                                       
		initializeSteinZimmermanAccidentals();                                  
		initializeExtendedSteinZimmermanAccidentals();                 
		initializeSimsAccidentals();                                                        
		initializeJohnstonAccidentals();                                      
		initializeExtendedHelmholtzEllisAccidentals();                     
		initializeSpartanSagittalSingleShaftAccidentals();               
		initializeSpartanSagittalMultiShaftAccidentals();                 
		initializeAthenianSagittalExtensionAccidentals();                   
		initializeTrojanSagittalExtensionAccidentals();            
		initializePrometheanSagittalExtensionSingleShaftAccidentals();              
		initializePrometheanSagittalExtensionMultiShaftAccidentals();              
		initializeHerculeanSagittalExtensionAccidentals();                  
		initializeOlympianSagittalExtensionAccidentals();                  
		initializeMagratheanSagittalExtensionAccidentals();              
		initializeWyschnegradskyAccidentals();                     
		initializeArelEzgiUzdilekAccidentals();                         
		initializeTurkishFolkMusicAccidentals();                         
		initializePersianAccidentals();                                     
		initializeOtherAccidentals();                                                       
		initializeArticulation();                                                           
		initializeHoldsAndPauses();                                               
		initializeRests();                                               
		initializeBarRepeats();
		initializeOctaves();                                             
		initializeDynamics();                             
		initializeLyrics();                                                                 
		initializeCommonOrnaments();                                    
		initializeOtherBaroqueOrnaments();                          
		initializeCombiningStrokesForTrillsAndMordents();                      
		initializePrecomposedTrillsAndMordents();                              
		initializeBrassTechniques();                   
		initializeWindTechniques();                             
		initializeStringTechniques();                    
		initializePluckedTechniques();                             
		initializeVocalTechniques();                     
		initializeKeyboardTechniques();                       
		initializeHarpTechniques();                                                   
		initializeTunedMalletPercussionPictograms();                           
		initializeChimesPictograms();                                     
		initializeDrumsPictograms();                                      
		initializeWoodenStruckOrScrapedPercussionPictograms();                        
		initializeMetallicStruckPercussionPictograms();                        
		initializeBellsPictograms();                                      
		initializeCymbalsPictograms();                                    
		initializeGongsPictograms();                                      
		initializeShakersOrRattlesPictograms();                          
		initializeWhistlesAndAerophonesPictograms();                           
		initializeMiscellaneousPercussionInstrumentPictograms();                          
		initializeBeatersPictograms();                                                        
		initializePercussionPlayingTechniquesPictograms();                     
		initializeHandbells();                                                              
		initializeGuitar ();                                                    
		initializeChordDiagrams ();                                   
		initializeAnalytics ();                                                     
		initializeChordSymbols ();                                            
		initializeTuplets ();                                                        
		initializeConductorSymbols ();                                     
		initializeAccordionSymbols ();                              
		initializeBeamsAndSlurs ();                                 
		initializeMedievalAndRenaissanceStaves ();          
		initializeMedievalAndRenaissanceClefs ();                             
		initializeMedievalAndRenaissanceProlations ();                           
		initializeMedievalAndRenaissanceNoteheadsAndStems ();                 
		initializeMedievalAndRenaissanceIndividualNotes ();                            
		initializeMedievalAndRenaissanceObliqueForms ();                               
		initializeMedievalAndRenaissancePlainchantSingleNoteForms ();                         
		initializeMedievalAndRenaissancePlainchantMultipleNoteForms ();                       
		initializeMedievalAndRenaissancePlainchantArticulations ();                                
		initializeMedievalAndRenaissanceAccidentals ();                                  
		initializeMedievalAndRenaissanceRests ();                              
		initializeMedievalAndRenaissanceMiscellany ();                                
		initializeMedievalAndRenaissanceSymbolsInCMN ();                                            
		initializeDaseianNotation ();                                      
		initializeFiguredBass ();                               
		initializeFunctionTheorySymbols ();                                     
		initializeMultiSegmentLines ();                            
		initializeElectronicMusicPictograms ();                          
		initializeArrowsAndArrowheads ();                        
		initializeCombiningStaffPositions ();                       
		initializeRenaissanceLuteTablature ();                                            
		initializeFrenchAndEnglishRenaissanceLuteTablature ();                                        
		initializeItalianAndSpanishRenaissanceLuteTablature ();                                             
		initializeGermanRenaissanceLuteTablature ();                                            
		initializeKievanSquareNotation ();                                     
		initializeKodalyHandSigns ();                      
		initializeSimplifiedMusicNotation ();                                     
		initializeMiscellaneousSymbols ();                                                          
		initializeTimeSignaturesSupplement ();                                    
		initializeOctavesSupplement ();                                                      
		initializeMetronomeMarks ();                                      
		initializeFiguredBassSupplement ();                                           
		initializeShapeNoteNoteheadsSupplement ();                            
		initializeTurnedTimeSignatures ();                       
		initializeReversedTimeSignatures ();                    
		initializeFunctionTheorySymbolsSupplement ();                             
		initializeFingering ();                             
		initializeArabicAccidentals ();                                    
		initializeArticulationSupplement ();                                       
		initializeStockhausenAccidentals ();                               
		initializeStandardAccidentalsForChordSymbols ();                        
		initializeClefsSupplement ();                                 
		initializeFingeringSupplement ();                                   
		initializeKahnotation ();                                 
		initializeGermanOrganTablature ();                               
		initializeExtendedHelmholtzEllisAccidentalsSupplement ();                     
		initializeOtherAccidentalsSupplement ();                                 
		initializeTechniquesNoteheads ();                               
		initializeChopNotation ();                        
		initializeMedievalAndRenaissanceProlationsSupplement ();                                       
		initializeNoteheadsSupplement ();                                                                                                              
                                
		// The two private initializers in this class run after every other range. These calls are
		// their only callers shown.
		initializeNoteNameNoteheadsSupplement(); 
		initializeScaleDegrees();
	}

	
    /**
     * @formatter:on
     */

    public static boolean isWavyLineGlyph(int codePoint) {  
        // Defaults to false, so any code point below 0xEAA0 or above 0xEB0F, including negatives,
        // is reported as not wavy.
        boolean isWavy = false;
        // The code point must fall in 0xEAA0–0xEB0F before any sub-range is tested, so 0xEAA0 is
        // the lower bound of the first sub-range below. Code points in that block but outside
        // every sub-range give false: 0xEAAB–0xEAAE, 0xEAC4, 0xEACB–0xEACC and 0xEAF4–0xEB0F.
        if (codePoint >= GLYPH_BEGIN_MULTI_SEGMENT_LINES && codePoint <= GLYPH_END_MULTI_SEGMENT_LINES) {
        	if (codePoint <= GLYPH_WIGGLE_ARPEGGIATO_DOWN) {
        		isWavy = true;
        	} else 
        	if (codePoint >= GLYPH_WIGGLE_GLISSANDO && codePoint <= GLYPH_WIGGLE_CIRCULAR_CONSTANT_FLIPPED_LARGE) {
        		isWavy = true;
        	} else 
        	if (codePoint >= GLYPH_WIGGLE_CIRCULAR_LARGEST && codePoint <= GLYPH_WIGGLE_CIRCULAR_SMALL) {
        		isWavy = true;
        	} else 
        	if (codePoint >= GLYPH_WIGGLE_VIBRATO_SMALLEST_FASTEST && codePoint <= GLYPH_WIGGLE_RANDOM_4) {
        		isWavy = true;
        	}
        } 
        return isWavy;
    }    
        
    /**
     * Subclasses of this class always report themselves as SMuFL fonts.
     */
    @Override
    public boolean isSmufl() {
        return true;
    }
    
    /**
     * Code points are used exactly as given, so this returns the input unchanged.
     */
    @Override
    public int stripF000(int input) {
    	return input;
    }
    
    /**
     * The char overload matches the int overload and also returns its argument unchanged.
     */
    @Override
    public char stripF000(char input) {
    	return input;
    }


}
