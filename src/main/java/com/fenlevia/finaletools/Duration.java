/*
 * Converts between note durations in EDUs (a quarter is 1024) and a note type name plus dot count,
 * and converts MusicXML durations to EDUs. Static maps do the lookups: toTypeMap and dotsMap
 * decode an EDU value, fromTypeMap gives the undotted value of a type, and the two beam maps pair
 * types shorter than a quarter with a beam count. An instance holds edus, type, dots and valid,
 * which either parse overload rewrites together; the getters return whatever the last parse
 * stored.
 */
package com.fenlevia.finaletools;

import static java.util.Map.entry;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Finale compatible duration
 */
final class Duration
{
  /**
   * EDU value of each undotted note type; each step doubles the one before, e.g. EIGHTH 512
   * doubled gives QUARTER 1024.
   */
  interface Type
  {
    short ONE_THOUSAND_TWENTY_FOURTH = 4;
    short FIVE_HUNDRED_TWELFTH = 8;
    short TWO_HUNDRED_FIFTY_SIXTH = 16;
    short ONE_HUNDRED_TWENTY_EIGHT = 32;
    short SIXTY_FOURTH = 64;
    short THIRTY_SECOND = 128;
    short SIXTEENTH = 256;
    short EIGHTH = 512;
    short QUARTER = 1024;
    short HALF = 2048;
    short WHOLE = 4096;
    short BREVE = 8192;
    short LONG = 16384;
  }

  /**
   * State written by parse; before any parse it is 0 EDUs, an empty type, no dots and not valid.
   */
  private int edus = 0;
  private String type = "";
  private int dots = 0;
  private boolean valid = false;

  /**
   * Decodes an exact EDU value to a type name; the keys are each undotted value plus its dotted
   * forms, e.g. 512, 768, 896, 960 and 992 for an eighth with zero to four dots. Any other value,
   * such as 1000, has no entry.
   */
  private static final Map<Integer,String> toTypeMap =
        Map.ofEntries(entry(4, "1024th"),
                      entry(6,"1024th"),
                      entry(7,"1024th"),
                      entry(8,"512th"),
                      entry(12,"512th"),
                      entry(14,"512th"),
                      entry(15,"512th"),
                      entry(16,"256th"),
                      entry(24,"256th"),
                      entry(28,"256th"),
                      entry(30,"256th"),
                      entry(31,"256th"),
                      entry(32,"128th"),
                      entry(48,"128th"),
                      entry(56,"128th"),
                      entry(60,"128th"),
                      entry(62,"128th"),
                      entry(64,"64th"),
                      entry(96,"64th"),
                      entry(112,"64th"),
                      entry(120,"64th"),
                      entry(124,"64th"),
                      entry(128,"32nd"),
                      entry(192,"32nd"),
                      entry(224,"32nd"),
                      entry(240,"32nd"),
                      entry(248,"32nd"),
                      entry(256,"16th"),
                      entry(384,"16th"),
                      entry(448,"16th"),
                      entry(480,"16th"),
                      entry(496,"16th"),
                      entry(512,"eighth"),
                      entry(768,"eighth"),
                      entry(896,"eighth"),
                      entry(960,"eighth"),
                      entry(992,"eighth"),
                      entry(1024,"quarter"),
                      entry(1536,"quarter"),
                      entry(1792,"quarter"),
                      entry(1920,"quarter"),
                      entry(1984,"quarter"),
                      entry(2048,"half"),
                      entry(3072,"half"),
                      entry(3584,"half"),
                      entry(3840,"half"),
                      entry(3968,"half"),
                      entry(4096,"whole"),
                      entry(6144,"whole"),
                      entry(7168,"whole"),
                      entry(7680,"whole"),
                      entry(7936,"whole"),
                      entry(8192,"breve"),
                      entry(12288,"breve"),
                      entry(14336,"breve"),
                      entry(15360,"breve"),
                      entry(15872,"breve"),
                      entry(16384,"long"),
                      entry(24576,"long"),
                      entry(28672,"long"),
                      entry(30720,"long"),
                      entry(31744,"long") );
  /**
   * Dot count for the same EDU keys as toTypeMap, e.g. 896 gives 2 (512 + 256 + 128); parse reads
   * the two maps together.
   */
  private static final Map<Integer,Integer> dotsMap =
        Map.ofEntries(entry(4, 0),
                      entry(6, 1),
                      entry(7, 2),
                      entry(8, 0),
                      entry(12, 1),
                      entry(14, 2),
                      entry(15, 3),
                      entry(16, 0),
                      entry(24, 1),
                      entry(28, 2),
                      entry(30, 3),
                      entry(31, 4),
                      entry(32, 0),
                      entry(48, 1),
                      entry(56, 2),
                      entry(60, 3),
                      entry(62, 4),
                      entry(64, 0),
                      entry(96, 1),
                      entry(112, 2),
                      entry(120, 3),
                      entry(124, 4),
                      entry(128, 0),
                      entry(192, 1),
                      entry(224, 2),
                      entry(240, 3),
                      entry(248, 4),
                      entry(256, 0),
                      entry(384, 1),
                      entry(448, 2),
                      entry(480, 3),
                      entry(496, 4),
                      entry(512, 0),
                      entry(768, 1),
                      entry(896, 2),
                      entry(960, 3),
                      entry(992, 4),
                      entry(1024, 0),
                      entry(1536, 1),
                      entry(1792, 2),
                      entry(1920, 3),
                      entry(1984, 4),
                      entry(2048, 0),
                      entry(3072, 1),
                      entry(3584, 2),
                      entry(3840, 3),
                      entry(3968, 4),
                      entry(4096, 0),
                      entry(6144, 1),
                      entry(7168, 2),
                      entry(7680, 3),
                      entry(7936, 4),
                      entry(8192, 0),
                      entry(12288, 1),
                      entry(14336, 2),
                      entry(15360, 3),
                      entry(15872, 4),
                      entry(16384, 0),
                      entry(24576, 1),
                      entry(28672, 2),
                      entry(30720, 3),
                      entry(31744, 4));
  /**
   * Undotted EDU value of each type name, the starting point for symbolicEdus.
   */
  private static final Map<String,Integer> fromTypeMap =
        Map.ofEntries(entry("1024th", 4),
                      entry("512th", 8),
                      entry("256th", 16),
                      entry("128th", 32),
                      entry("64th", 64),
                      entry("32nd", 128),
                      entry("16th", 256),
                      entry("eighth", 512),
                      entry("quarter", 1024),
                      entry("half", 2048),
                      entry("whole", 4096),
                      entry("breve", 8192),
                      entry("long", 16384) );
  /**
   * Beam count for types shorter than a quarter; quarter and longer types have no entry.
   */
  private static final Map<String,Integer> beamsTypeMap =
        Map.ofEntries(entry("eighth", 1),
                      entry("16th", 2),
                      entry("32nd", 3),
                      entry("64th", 4),
                      entry("128th", 5),
                      entry("256th", 6),
                      entry("512th", 7),
                      entry("1024th", 8));
  /**
   * Inverse of beamsTypeMap, used to pick a type from a beam count.
   */
  private static final Map<Integer,String> typeBeamsMap =
        Map.ofEntries(entry(1, "eighth"),
                      entry(2, "16th"),
                      entry(3, "32nd"),
                      entry(4, "64th"),
                      entry(5, "128th"),
                      entry(6, "256th"),
                      entry(7, "512th"),
                      entry(8, "1024th"));

  /**
   * Zero for quarter and longer types, and for the empty type left by a failed parse.
   */
  int getBeams()
  {
      return beamsTypeMap.getOrDefault(type, 0);
  }

  int getDots()
  {
    return dots;
  }

  String getType()
  {
    return type;
  }

  int getEdus()
  {
    return edus;
  }

  boolean isValid()
  {
    return valid;
  }

  /**
   * Decodes an EDU value through both lookup maps; e.g. 1536 gives quarter with 1 dot and valid
   * true, while 1000 leaves type empty, dots -1 and valid false. The edus field always takes the
   * argument, even when it is invalid.
   */
  boolean parse(int edus)
  {
    try
    {
      this.edus = edus;
      type = toTypeMap.getOrDefault(edus, "");
      dots = dotsMap.getOrDefault(edus, -1);
      valid = (dots >= 0 && !type.isEmpty());
      return valid;
    }
    catch (Exception e)
    {
      // Any runtime exception from the lookups is rethrown wrapped, tagged with the method
      // context.
      throw new DoletRuntimeException(e, "Duration parse");
    }
  }

  /**
   * Builds edus from a type name and dot count via symbolicEdus; type and dots are stored as given
   * even when the name is unknown, in which case edus is 0 and valid is false.
   */
  boolean parse(String type, int dots)
  {
    this.type = type;
    this.dots = dots;
    edus = symbolicEdus(type, dots);
    valid = (edus != 0);
    return valid;
  }

  static int getEdus(int xmlDuration, int divisions, Element timeMod)
  {
    // With no divisions per quarter there is no scale, so 0 is returned rather than dividing by
    // zero.
    if (divisions == 0)
      return 0;
    int temp;
    // Scales divisions per quarter to EDUs per quarter; e.g. duration 1 at 4 divisions gives
    // round(1024 / 4) = 256, a 16th.
    temp = (int)Math.round((double)(xmlDuration * Type.QUARTER) / divisions);
    if (timeMod != null)
    {
      // scale by actual-notes / normal-notes of the time modification
      Element e = DomTools.getFirstChild(timeMod, "actual-notes");
      int timeModActual = DomTools.getIntText(e);
      e = DomTools.getFirstChild(timeMod, "normal-notes");
      int timeModNormal = DomTools.getIntText(e);
      // Scaling applies only when both counts are positive; otherwise the unscaled value above is
      // kept.
      if (timeModActual > 0 && timeModNormal > 0)
      {
        // Rounds twice: first the duration times actual over normal, then the result to EDUs. E.g.
        // duration 2, divisions 6, 3 actual in the time of 2 normal: round(6 / 2) = 3, then
        // round(3 * 1024 / 6) = 512, an eighth, where the unscaled result would be 341.
        temp = (int)Math.round((double)(xmlDuration * timeModActual) / timeModNormal);
        temp = (int)Math.round((double)(temp * Type.QUARTER) / divisions);
      }
    }
    return temp;
  }

  /**
   * Same conversion with no time modification.
   */
  static int getEdus(int xmlDuration, int divisions)
  {
    return getEdus(xmlDuration, divisions, null);
  }

  /**
   * Each dot adds half of the previous increment: a quarter with 2 dots gives 1024 + 512 + 256 =
   * 1792. An unknown type returns 0 whatever the dots, and zero or negative dots leave the
   * undotted value.
   */
  static int symbolicEdus(String type, int dots)
  {
    int duration, fraction, i;
    duration = fromTypeMap.getOrDefault(type,0);
    if (duration > 0)
    {
      fraction = duration;
      for (i = 0; i < dots; i++)
      {
        fraction /= 2;
        duration += fraction;
      }
    }
    return duration;
  }

  /**
   * Empty string for a count with no entry, such as 0 or 9.
   */
  static String getTypeFromBeams(int beams)
  {
      return typeBeamsMap.getOrDefault(beams, "");
  }

  /**
   * 0 for quarter or longer types and for unknown names.
   */
  static int getBeamsFromType(String type)
    {
        return beamsTypeMap.getOrDefault(type, 0);
    }

  static final short SLACK = 48;
} //eof class Duration
