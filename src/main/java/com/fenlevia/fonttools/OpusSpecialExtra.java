/*
 * Builds the single table instance for a third special font. The private constructor registers six
 * codes and then calls lockFontSpecificMaps. Any exception is rewrapped as
 * FinaleFontRuntimeException with the constructor's label.
 */
package com.fenlevia.fonttools;

final class OpusSpecialExtra extends SpecialFont
{
  private static final OpusSpecialExtra INSTANCE = new OpusSpecialExtra();

  public static OpusSpecialExtra getInstance()
  {
    return INSTANCE;
  }

  private OpusSpecialExtra()
  {
    try
    {
    names.put(105, "string-mute off");
        parents.put(105, "direction-type");
        symbols.put("string-mute off", 105);
        addSmuflData(105,"stringsMuteOff","other-direction");
    // Only "inverted-turn" maps to 169 here; unlike code 103 in NovemberExtra, no
    // "delayed-inverted-turn" string is added.
    names.put(169, "inverted-turn");
        parents.put(169, "ornaments");
        symbols.put("inverted-turn", 169);
        addSmuflData(169,"ornamentTurnInverted","other-ornament");
    // The fermata block uses the same names, lookup strings and SMuFL names as codes 38 to 41 in
    // NovemberExtra, but in a different order: square at 195 and 196, angled at 197 and 198.
    names.put( 195, "fermata square upright");
        parents.put(195, "notations");
        symbols.put("fermata square", 195);
        symbols.put("fermata square upright", 195);
        addSmuflData(195,"fermataLongAbove","other-notation");
    names.put(196, "fermata square inverted");
        parents.put(196,"notations");
        symbols.put("fermata square inverted",196);
        addSmuflData(196,"fermataLongBelow","other-notation");
    names.put(197, "fermata angled upright");
        parents.put(197, "notations");
        symbols.put("fermata angled", 197);
        symbols.put("fermata angled upright", 197);
        addSmuflData(197,"fermataShortAbove","other-notation");
    names.put(198, "fermata angled inverted");
        parents.put(198, "notations");
        symbols.put("fermata angled inverted", 198);
        addSmuflData(198,"fermataShortBelow","other-notation");
    lockFontSpecificMaps();
    }
    catch (Exception e)
    {
      throw (new FinaleFontRuntimeException(e,"Opus Special Extra constructor"));
    }
  }

}
