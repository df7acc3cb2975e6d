/*
 * Builds the single table instance for a second special font. The private constructor registers a
 * name, parent, lookup string and SMuFL data for each of seven codes and calls
 * lockFontSpecificMaps last. Any failure is rewrapped as FinaleFontRuntimeException with the
 * constructor's label.
 */
package com.fenlevia.fonttools;

final class OpusSpecial extends SpecialFont
{
  private static final OpusSpecial INSTANCE = new OpusSpecial();

  public static OpusSpecial getInstance()
  {
    return INSTANCE;
  }

  private OpusSpecial()
  {
    try
    {
    names.put(78, "heel");
        parents.put(78, "technical");
        symbols.put("heel",78);
        addSmuflData(78,"keyboardPedalHeel1","other-notation");
    // Among the principal-voice entries, only "stop plain" has the same code, 93, as in
    // NovemberExtra. Hauptstimme, Nebenstimme and start plain sit at 91, 92 and 96 here instead of
    // 72, 78 and 91.
    names.put( 91, "principal-voice start Hauptstimme");
      parents.put(91,"direction-type");
      symbols.put("principal-voice start Hauptstimme",91);
      addSmuflData(91,"analyticsHauptstimme","other-notation");
    names.put(92, "principal-voice start Nebenstimme");
        parents.put(92,"direction-type");
        symbols.put("principal-voice start Nebenstimme",92);
        addSmuflData(92,"analyticsNebenstimme","other-notation");
    names.put(93, "principal-voice stop plain");
        parents.put(93,"direction-type");
        symbols.put("principal-voice stop plain",93);
        addSmuflData(93,"analyticsEndStimme","other-notation");
    names.put(96, "principal-voice start plain");
      parents.put(96,"direction-type");
      symbols.put("principal-voice start plain",96);
      addSmuflData(96,"analyticsStartStimme","other-notation");
    names.put(109, "toe");
        parents.put(109, "technical");
        symbols.put("toe", 109);
        addSmuflData(109,"keyboardPedalToe2","other-notation");
    names.put( 153, "string-mute on");
        parents.put(153, "direction-type");
        symbols.put("string-mute on", 153);
        addSmuflData(153,"stringsMuteOn","other-direction");
    lockFontSpecificMaps();
    }
    catch (Exception e)
    {
      throw (new FinaleFontRuntimeException(e,"Opus Special constructor"));
    }
  }

}
