/*
 * Holds the SmartMusic options record read through the OtherNoInci base, and maps SmartMusic
 * instrument codes to MusicXML sound identifiers through a fixed table. The scalar fields start at
 * zero, false or the empty string, and accompList starts null. Callers reach the part IDs by index
 * through getAccompListSize and getAccompList. Each inherited create, save, previous, next and
 * delete operation is overridden to return false without touching any state, so this record is
 * only read. toString dumps the current values as text.
 */
package com.fenlevia.finaletools;

import java.util.Map;

/** Contains the internal data for the SmartMusic options. */
final class SmpOptions extends OtherNoInci {
  private short soloStaff = 0;
  private short soloInst = 0;
  private boolean iaEnabled = false; // Is IA enabled
  private boolean includeMusFile = false; // include a private MusicXML file for SmartMusic
  private boolean isAssessable = false; // enable it for assessment
  private boolean includeAudio = false; // include an audio file
  private boolean useLinkedPartsForSMInsts = false; // Use Part Names instead of SM Instruments
  private short partIDForDisplay = 0; // PartId to display

  /**
   * Null stands for "no accompaniment parts". getAccompListSize turns null into 0, so callers can
   * loop over it without their own null check.
   */
  private short accompList[] = null; // PartId list which are accompaniment parts

  private String smInstName = ""; // SmartMusic instrument name to display
  private String title = "";
  private String composer = "";
  private String copyright = "";

  /**
   * Map.ofEntries throws at class initialization if a key repeats, so each code may appear only
   * once. Values may repeat, as with codes 12 and 19, which both give "brass.french-horn", and 55
   * and 56, which both give "brass.euphonium".
   */
  private static final Map<Integer, String> smInstToXmlSound = Map.ofEntries(
      Map.entry(1, "wind.flutes.flute.piccolo"), Map.entry(2, "wind.flutes.flute"),
      Map.entry(3, "wind.reed.oboe"), Map.entry(4, "wind.reed.bassoon"),
      Map.entry(5, "wind.reed.clarinet.eflat"), Map.entry(6, "wind.reed.clarinet.bflat"),
      Map.entry(7, "wind.reed.clarinet.alto"), Map.entry(8, "wind.reed.clarinet.bass"),
      Map.entry(9, "wind.reed.saxophone.alto"), Map.entry(10, "wind.reed.saxophone.tenor"),
      Map.entry(11, "wind.reed.saxophone.baritone"), Map.entry(12, "brass.french-horn"),
      Map.entry(13, "brass.trumpet.bflat"), Map.entry(14, "brass.trombone"),
      Map.entry(16, "brass.tuba"), Map.entry(17, "wind.reed.english-horn"),
      Map.entry(18, "wind.reed.saxophone.soprano"), Map.entry(19, "brass.french-horn"),
      Map.entry(25, "voice.soprano"), Map.entry(26, "voice.tenor"), Map.entry(27, "voice.tenor"),
      Map.entry(28, "voice.bass"), Map.entry(41, "brass.trombone.bass"),
      Map.entry(44, "pitched-percussion.marimba"), Map.entry(45, "pitched-percussion.xylophone"),
      Map.entry(46, "pitched-percussion.bells"), Map.entry(47, "pitched-percussion.vibraphone"),
      Map.entry(48, "pluck.guitar"), Map.entry(49, "strings.violin"), Map.entry(50, "strings.viola"),
      Map.entry(51, "strings.cello"), Map.entry(52, "strings.contrabass"),
      Map.entry(53, "pluck.bass.electric"), Map.entry(54, "wind.reed.clarinet.contra-alto"),
      Map.entry(55, "brass.euphonium"), Map.entry(56, "brass.euphonium"),
      Map.entry(58, "keyboard.piano.electric"), Map.entry(65, "wind.flutes.recorder.alto"),
      Map.entry(66, "wind.reed.clarinet.a"), Map.entry(67, "brass.trumpet.c"),
      Map.entry(68, "wind.flutes.recorder.soprano"), Map.entry(78, "brass.mellophone"),
      Map.entry(200, "drum.bass-drum"), Map.entry(201, "drum.snare-drum"),
      Map.entry(202, "drum.tom-tom"), Map.entry(203, "metal.cymbal.crash"),
      Map.entry(205, "drum.timpani"), Map.entry(206, "effect.hand-clap"),
      Map.entry(207, "wood.claves"), Map.entry(208, "metal.bells.cowbell"),
      Map.entry(209, "drum.group.set"), Map.entry(210, "drum.tambourine"),
      Map.entry(211, "wood.temple-block"), Map.entry(212, "metal.triangle"),
      Map.entry(213, "wood.wood-block"));


  /**
   * Passes fx and version through to OtherNoInci together with the XOT_SMP_OPTIONS tag, which
   * fixes the kind of record this object stands for.
   */
  SmpOptions(Pdk fx, Version version) {
    super(fx, Extag.XOT_SMP_OPTIONS, version);
  }

  /**
   * Gives 0 when no list is present. Otherwise it gives the array length, which is the exclusive
   * upper bound for getAccompList.
   */
  int getAccompListSize() {
    if (null == accompList)
      return 0;
    return accompList.length;
  }

  short getSoloStaff() {
    return soloStaff;
  }

  short getSoloInst() {
    return soloInst;
  }


  boolean isIaEnabled() {
    return iaEnabled;
  }

  boolean isIncludeMusFile() {
    return includeMusFile;
  }

  boolean isAssessable() {
    return isAssessable;
  }

  boolean isIncludeAudio() {
    return includeAudio;
  }

  boolean isUseLinkedPartsForSMInsts() {
    return useLinkedPartsForSMInsts;
  }

  short getPartIDForDisplay() {
    return partIDForDisplay;
  }

  /**
   * Reads the array directly. The index must lie in 0 to getAccompListSize() - 1. With a null list
   * no index is valid, and the call throws a NullPointerException instead of returning a default.
   */
  short getAccompList(int index) {
    return accompList[index];
  }

  String getSmInstName() {
    return smInstName;
  }

  String getTitle() {
    return title;
  }

  String getComposer() {
    return composer;
  }

  String getCopyright() {
    return copyright;
  }

  /**
   * A code missing from the table, such as 15 or any negative number, gives the empty string
   * instead of null. For example, 49 gives "strings.violin" and 15 gives "".
   */
  static String getSmInstXmlSound(int smInst) {
    return smInstToXmlSound.getOrDefault(smInst, "");
  }

  /**
   * Puts each entry on its own CRLF-terminated line. The two shorts and partIDForDisplay are
   * always printed. A boolean flag appears as its bare name only when it is true. The
   * accompaniment line is left out when the list is null. The string lines are left out only for
   * null, so an empty title still prints "title: ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("soloStaff = ");
    builder.append(soloStaff);
    builder.append("\r\n");
    builder.append("soloInst = ");
    builder.append(soloInst);
    builder.append("\r\n");
    if (iaEnabled)
      builder.append("iaEnabled\r\n");
    if (includeMusFile)
      builder.append("includeMusFile\r\n");
    if (isAssessable)
      builder.append("isAssessable\r\n");
    if (includeAudio)
      builder.append("includeAudio\r\n");
    if (useLinkedPartsForSMInsts)
      builder.append("useLinkedPartsForSMInsts\r\n");
    builder.append("partIDForDisplay = ");
    builder.append(partIDForDisplay);
    builder.append("\r\n");
    if (null != accompList) {
      builder.append("accompList:");
      for (short s : accompList) {
        builder.append(" ");
        builder.append(s);
      }
      builder.append("\r\n");
    }
    if (null != smInstName) {
      builder.append("smInstName: ");
      builder.append(smInstName);
      builder.append("\r\n");
    }
    if (null != title) {
      builder.append("title: ");
      builder.append(title);
      builder.append("\r\n");
    }
    if (null != composer) {
      builder.append("composer: ");
      builder.append(composer);
      builder.append("\r\n");
    }
    if (null != copyright) {
      builder.append("copyright: ");
      builder.append(copyright);
      builder.append("\r\n");
    }
    return builder.toString();
  }

  @Override
  boolean create(short newCmper) {
    return false;
  }

  @Override
  boolean create(short newCmper, short newInci) {
    return false;
  }

  @Override
  boolean save() {
    return false;
  }

  @Override
  boolean previous(short newCmper) {
    return false;
  }

  @Override
  boolean previous(short newCmper, short newInci) {
    return false;
  }

  @Override
  boolean next(short newCmper) {
    return false;
  }

  @Override
  boolean next(short newCmper, short newInci) {
    return false;
  }

  @Override
  boolean delete() {
    return false;
  }
}
