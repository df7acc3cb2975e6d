/*
 * Recognises tempo markings in a music-font expression string and turns them into DOLET XML
 * elements. parse tries three readers in order on the same string. parseForBeatUnits reads a beat
 * unit, optional dots, an equals sign and a per-minute number or text. parseForMetronomeNotes
 * reads one or two notes per side, joined by an equals sign or enclosed in arrows.
 * parseMusicFontAsText falls back to words, symbol, rehearsal or other-direction entries. Each
 * reader rebuilds the shared metronome or nonMetronome element and the testName key;
 * addFormattingAttributes then applies the font styling stored by setupFormatting and publishes
 * the key as portionName. Static settings (save version, default tempo, exported-tempo flag) are
 * shared by every instance and steer element choice and sound-tempo calculation.
 */
package com.fenlevia.finaletools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stores information on any metronome markings found in the current expression, builds the corresponding metronome
 * element and stores it in the current direction portion of the DOLET XML output <p> Methods: {@code parse} -- parse
 * the expression for text metronome markings <p> Accessor methods
 */

final class OutputMetronome {
  /**
   * Passed unchanged to MusicChar.create and MusicChar.createFromMusicText to map each character
   * of the expression.
   */
  private final Pdk fx;
  private final Version version;
  private final Document doc;
  /**
   * Keeps leading and trailing whitespace, which the music-font text reader carries into the words
   * it emits; the two metronome readers use the trimmed copy instead.
   */
  private final String untrimmedInputString;
  private final String inputString;

  // Expression specific information
  private final int inputStringLength;
  private final String fontName;
  /**
   * When true, the two metronome readers map characters with MusicChar.createFromMusicText instead
   * of MusicChar.create; the text reader always uses create.
   */
  private final boolean musicTextFont;
  /**
   * Passed to the layout size check, and inverted into DomTools.addFontSize, so page-attached and
   * staff-attached expressions are sized differently.
   */
  private boolean pageAttached;
  /**
   * Layout defaults, consulted only when checkLayout is true, so that a font size matching the
   * default word or music font can be left out.
   */
  private Layout layout;
  private short size;
  private short efx;
  private int tracking;
  private boolean enclosed;
  /**
   * Empty means no enclosure attribute is written; the text reader may blank it when it is 'none'
   * or when it would be redundant for the first child.
   */
  private String enclosureShape;
  /**
   * Gate for underline, line-through, letter spacing and enclosure. Only parseMusicFontAsText
   * assigns it: it sets it true, then false again when the text becomes other-direction. The
   * metronome readers run before that assignment, so on a fresh object their output gets bold,
   * italic, size and family only.
   */
  private boolean fullTextFormattingSupported;
  // Portion specific information
  private String portionName;
  /**
   * Set true by addFormattingAttributes when an absolute (fixed) size is written.
   */
  private boolean includesFixedPortion;
  /**
   * True when the text reader accepted input containing at least one character that has no text
   * equivalent.
   */
  private boolean incompleteMetronome;
  /**
   * Element built by the two metronome readers; each reader creates a new one at its start,
   * discarding any children added by an earlier failed attempt.
   */
  private Element metronome;
  /**
   * direction-type built by parseMusicFontAsText, which parse returns when neither metronome
   * reader succeeds.
   */
  private Element nonMetronome;
  /**
   * Sound tempo in quarter-note beats per minute; it stays 0 when no per-minute value parses or
   * when exported tempos were already found.
   */
  private int metronomeTempo;
  /**
   * True when both sides of a metronome-note relation are triplets, or when the text is exactly
   * '(swing)' with a swing glyph.
   */
  private boolean metronomeSwing;
  // Global options
  private static int saveVersion;    // export version specifier
  private static int defaultTempo;   // default tempo found in document
  // approximate tempo limits
  private static final int defaultTempoSlack = 2;
  // skip sound tempo calculation when exported tempos exist
  private static boolean exportedTemposFound;
  /**
   * Key describing the parsed portion; each reader resets it and appends pieces as it recognises
   * them, and addFormattingAttributes copies it into portionName.
   */
  private StringBuilder testName;
  // Precompiled Patterns
  private static final Pattern approximateTempoPattern;

  static {
    // Static defaults apply to all instances until the setters change them; the code compares
    // saveVersion against 31 and 40 to choose newer elements and attributes.
    saveVersion = 40;
    defaultTempo = 0;
    exportedTemposFound = false;
    // Matches optional non-digits, a first number, optional spaces, any run of hyphen, en or em
    // dashes, an optional second number, then optional non-digits. The whole string must match, so
    // 'ca. 100–120' is read as a range, while '100 - 120' fails because no space is allowed
    // between the dash and the second number.
    approximateTempoPattern = Pattern.compile("\\D*(\\d+)\\s*[-–—]*(\\d*)\\D*");
  }

  /**
   * Constructs a metronome object based on the input character sequence and document reference.
   *
   * @param fx the Pdk instance
   * @param doc the Document to contain the metronome
   */
  OutputMetronome(Pdk fx, Version version, Document doc, String inputString, String fontName, boolean musicTextFont) {
    // Each object is built for one expression. setupFormatting should follow before parse, because
    // addFormattingAttributes reads layout on the text path and the formatting fields otherwise
    // stay at their zero defaults.
    this.fx = fx;
    this.version = version;
    this.doc = doc;
    this.untrimmedInputString = inputString;
    // Trimming strips leading and trailing characters at or below U+0020, so the metronome
    // readers' end-of-input step falls on a visible character.
    this.inputString = inputString.trim();
    this.inputStringLength = this.inputString.length();
    this.fontName = fontName;
    this.musicTextFont = musicTextFont;

    this.portionName = "";
    this.metronome = null;
    this.nonMetronome = null;
    // Initial key only; each reader replaces it when it starts.
    this.testName = new StringBuilder("metronome-");
    this.pageAttached = false;
    this.enclosed = false;
    this.enclosureShape = "";
    this.metronomeTempo = 0;
    this.metronomeSwing = false;
    this.layout = null;
    this.size = 0;
    this.efx = 0;
    this.tracking = 0;
  }

  /**
   * Sets up font formatting (size and effects) ahead of call to parse()
   *
   * @param layout the object containing the layout style definitions
   * @param size the font size
   * @param efx the font effect
   * @param tracking the character spacing
   * @param pageAttached flag specifying if expression is attached to a page
   */
  void setupFormatting(Layout layout, short size, short efx, int tracking, boolean pageAttached,
      boolean enclosed, String enclosureShape) {
    // Stores values only; nothing is applied until addFormattingAttributes runs at the end of a
    // successful parse.
    this.layout = layout;
    this.size = size;
    this.efx = efx;
    this.tracking = tracking;
    this.pageAttached = pageAttached;
    this.enclosed = enclosed;
    this.enclosureShape = enclosureShape;
  }

  /**
   * Returns the name of the metronome portion
   */
  String getPortionName() {
    // Assigned only by addFormattingAttributes, so it stays empty when parse returns null.
    return portionName;
  }

  /**
   * Returns true if the metronome portion uses a fixed font size
   */
  boolean isIncludesFixedPortion() {
    return includesFixedPortion;
  }

  /**
   * Returns true if the portion was parsed as text containing music symbols
   */
  boolean isIncompleteMetronome() {
    return incompleteMetronome;
  }

  /**
   * Returns internal metronome tempo as parsed
   */
  int getMetronomeTempo() {
    return metronomeTempo;
  }

  /**
   * Returns metronome's main triplet as swing flag
   */
  boolean isMetronomeSwing() {
    return metronomeSwing;
  }

  /**
   * Returns export version specifier
   */
  static int getSaveVersion() {
    return saveVersion;
  }

  /**
   * Sets export version specifier
   */
  static void setSaveVersion(int saveVersion) {
    // Static, so the value applies to every OutputMetronome that parses afterwards.
    OutputMetronome.saveVersion = saveVersion;
  }

  /**
   * Returns global default tempo
   */
  static int getDefaultTempo() {
    return defaultTempo;
  }

  /**
   * Sets global default tempo
   */
  static void setDefaultTempo(int defaultTempo) {
    // Used by getApproximateTempo to snap a range onto the default, and by
    // checkAgainstDefaultTempo as the centre of the slack window.
    OutputMetronome.defaultTempo = defaultTempo;
  }

  /**
   * Returns flag indicating that exported tempos were found
   */
  static boolean isExportedTemposFound() {
    return exportedTemposFound;
  }

  /**
   * Sets flag indicating that exported tempos were found
   */
  static void setExportedTemposFound(boolean exportedTemposFound) {
    // When true, the metronome readers leave metronomeTempo at 0 instead of computing it.
    OutputMetronome.exportedTemposFound = exportedTemposFound;
  }

  /**
   * Returns approximation of tempo from per-minute word if available otherwise zero
   *
   * @param perMinute string to parse
   */
  static int getApproximateTempo(String perMinute) {
    // Any unexpected exception is rethrown wrapped in DoletRuntimeException with this method's
    // label; every method below wraps exceptions the same way.
    try {

      int soundTempo = 0;
      Matcher tempoMatcher = approximateTempoPattern.matcher(perMinute);
      // No match, e.g. '100 to 120', leaves the result at 0.
      if (tempoMatcher.matches()) {
        // The pattern defines two groups, so groupCount is 2 for every match and both conversions
        // below are attempted.
        int groupCount = tempoMatcher.groupCount();
        if (groupCount > 0) {

          // convert first number captured
          try {
            // A digit run too long for an int lands here and gives 0.
            soundTempo = Integer.parseInt(tempoMatcher.group(1));
          } catch (NumberFormatException exc) {
            soundTempo = 0;
          }

          // convert second number captured
          if (groupCount == 2 && !tempoMatcher.group(2).isEmpty()) {
            try {
              int soundTempo2 = Integer.parseInt(tempoMatcher.group(2));
              // A default tempo inside the range wins: with default 110, 'ca. 100–120' gives 110.
              // With default 80, '90–105' is averaged to Math.round(195 / 2.0) = 98.
              if (soundTempo <= defaultTempo && defaultTempo <= soundTempo2) {
                soundTempo = defaultTempo;
              } else {
                soundTempo = (int) Math.round((soundTempo + soundTempo2) / 2.0);
              }
            } catch (NumberFormatException exc) {
              // A second number that does not parse discards the first as well and returns 0.
              soundTempo = 0;
            }
          }
        }
      }
      return soundTempo;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome getApproximateTempo");
    }
  }

  /**
   * Returns sound tempo from parsed beat-word and per-minute
   *
   * @param beatUnit string to parse
   * @param beatUnitDots beat-unit-dots parsed
   * @param perMinute per-minute parsed
   */
  static int getSoundTempo(String beatUnit, int beatUnitDots, int perMinute) {
    try {

      int soundTempo = 0;
      // Scales per-minute to quarter-note beats: a half note at 60 gives 120 and an eighth at 100
      // gives 50. Any other beat-unit string gives 0, and a null beatUnit throws in the switch and
      // is wrapped.
      switch (beatUnit) {
        case "breve":
          soundTempo = perMinute * 8;
          break;
        case "whole":
          soundTempo = perMinute * 4;
          break;
        case "half":
          soundTempo = perMinute * 2;
          break;
        case "quarter":
          soundTempo = perMinute;
          break;
        case "eighth":
          soundTempo = (int) Math.round(perMinute / 2.0);
          break;
        case "16th":
          soundTempo = (int) Math.round(perMinute / 4.0);
          break;
        case "32nd":
          soundTempo = (int) Math.round(perMinute / 8.0);
          break;
        default:
          break;
      }
      // Each dot multiplies by 1.5, rounding after every step: a dotted quarter at 60 gives 90,
      // and a double-dotted quarter at 60 gives round(90 × 1.5) = 135.
      for (int i = 0; i < beatUnitDots; i++) {
        soundTempo = (int) Math.round(soundTempo * 1.5);
      }
      return soundTempo;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome getSoundTempo");
    }
  }

  /**
   * Deletes supplied sound element if tempo attribute matches default limits <p> If the tempo equals the default and
   * the sound element contains another attribute or children, the tempo attribute is removed, otherwise null is
   * returned.
   *
   * @param sound sound element to check
   * @return updated sound element to replace original
   */
  static Element checkAgainstDefaultTempo(Element sound) {
    try {

      // Same reference as the argument, so removing the attribute below changes the caller's
      // element in place.
      Element newSound = sound;

      // Any sound element with a tempo?
      if (sound != null && sound.hasAttribute("tempo")) {

        // Is tempo equal to default tempo within slack?
        int tempoSound = 0;    // tempo from sound
        try {
          // Decimal tempos are rounded, so '121.6' counts as 122.
          tempoSound = (int) Math.round(Double.parseDouble(sound.getAttribute("tempo")));
        } catch (NumberFormatException e) {
          // An unparsable tempo is treated as equal to the default and is therefore removed.
          tempoSound = defaultTempo;
        }
        // The window is inclusive: with default 120 and slack 2, tempos from 118 to 122 match and
        // 123 does not.
        if (tempoSound >= defaultTempo - defaultTempoSlack && tempoSound <= defaultTempo + defaultTempoSlack) {

          // If only the tempo is present in this sound, delete whole element
          int attributeCount = sound.getAttributes().getLength();
          // A sound element whose only attribute is tempo and which has no children would be empty
          // after removal, so null asks the caller to drop it.
          if (attributeCount <= 1 && !sound.hasChildNodes()) {
            newSound = null;   // tell caller to delete since no longer meaningful
          } else {
            newSound.removeAttribute("tempo");
          }
        }

      }
      return newSound;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome checkAgainstDefaultTempo");
    }
  }

  /**
   * Parses direction entry for metronome syntax. Returns metronome or expression element with formatting attributes
   * added <p> Method:
   * <li>Try to parse as <em>metronome</em>
   * <li>If not, try parsing as <em>metronome note</em>
   * <li>If not, try parsing music font text as <em>words</em>
   *
   * @return the metronome element (metronome or direction-type) or null if no metronome found
   */
  Element parse() {
    try {

      // try parsing a metronome mark
      boolean parseOK = parseForBeatUnits();    // parse smufl input embedded as text
      if (parseOK) {
        addFormattingAttributes(metronome, false);
        return metronome;
      }

      // try parsing metronome notes
      parseOK = parseForMetronomeNotes();    // parse smufl input embedded as text
      if (parseOK) {
        addFormattingAttributes(metronome, false);
        return metronome;
      }

      // try parsing embedded music font text
      parseOK = parseMusicFontAsText();
      if (!parseOK) {
        return null;
      }

      // checkLayout is true here, so a size equal to the layout's default font size is left out;
      // the metronome paths always write the size.
      addFormattingAttributes(nonMetronome, true);
      return nonMetronome;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome parse");
    }
  }

  /**
   * Parses smufl metronome mark into <metronome> structure and check for metronome relation errors <p> Returns flag of
   * whether a DOLET metronome was found and filled
   */
  private boolean parseForBeatUnits() {
    try {

      // Becomes true only in the end-of-input step below; every break leaves the loop before that
      // step, so the method then returns false.
      boolean allDone = false;
      testName = new StringBuilder("metronome-");

      metronome = doc.createElement("metronome");
      metronomeTempo = 0;
      metronomeSwing = false;

      boolean beatUnitFound = false;
      String beatUnitName = "";
      int beatUnitDots = 0;
      boolean equalsFound = false;
      boolean beatUnit2Found = false;
      String beatUnit2Name = "";
      int beatUnit2Dots = 0;
      String perMinuteText = "";
      String perMinuteNumber = "";
      boolean leftParenFound = false;
      boolean leftBracketFound = false;
      boolean rightParenFound = false;
      boolean rightBracketFound = false;

      // for tempo calculation
      String beatUnitValue = "";
      int perMinuteValue = 0;
      String perMinuteTextValue = "";

      // parse music character sequence identified as possible metronome
      for (int i = 0; i < inputStringLength; i++) {

        // Each UTF-16 char is mapped on its own, so characters outside the Basic Multilingual
        // Plane are not read as one symbol here.
        MusicChar mc = null;
        if (musicTextFont) {
          mc = MusicChar.createFromMusicText(fx, doc, inputString.charAt(i), this.fontName, "symbol");
        } else {
          mc = MusicChar.create(fx, doc, inputString.charAt(i), this.fontName, "symbol");
        }
        String charName = mc.getName();

        // recognize metronome syntax
        Element beatUnit = MusicChar.createBeatUnit(doc, charName);
        // A leading 'eighth end' glyph is accepted as an eighth beat unit, but only in the first
        // position.
        if (i == 0 && beatUnit == null && charName.equals("eighth end")) {
          beatUnit = MusicChar.createBeatUnit(doc, "eighth");
        }

        // first beat unit?
        if (!beatUnitFound) {

          // yes - is it a beat-unit?
          if (beatUnit != null) {
            metronome.appendChild(beatUnit);
            beatUnitValue = DomTools.getText(beatUnit);
            beatUnitFound = true;
            beatUnitName = mc.getName();
            // Combined glyphs such as 'quarter note equals' carry the equals sign themselves; the
            // 12-character suffix ' note equals' is cut off, so the key gets 'quarter'.
            if (charName.endsWith(" note equals")) {
              equalsFound = true;   // special smufl metronome formatted character
              beatUnitName = beatUnitName.substring(0, beatUnitName.length() - 12);
            }
            testName.append(beatUnitName);

            // maybe it's start of parenthesis or good parens
          } else if (charName.equals("left paren")) {
            // A second opening paren before the beat unit stops parsing and fails the mark.
            if (leftParenFound) {
              break;
            }
            leftParenFound = true;
          } else if (charName.equals("left bracket")) {
            if (leftBracketFound) {
              break;
            }
            leftBracketFound = true;
          } else if (charName.equals("M.M.") || charName.equals("space")) {

            // skip and ignore
            continue;

            // nope - stop on anything else
          } else {
            break;
          }

          // already found first beat unit
        } else {

          // is it an =?
          if (!equalsFound) {

            // dot?
            if (charName.equals("beat-unit-dot") || mc.getName().equals("staccato")) {
              Element dot = doc.createElement("beat-unit-dot");
              metronome.appendChild(dot);
              ++beatUnitDots;
              testName.append("-dot");
            } else if (charName.equals("equals")) {
              equalsFound = true;    // yup
            } else if (charName.equals("space")) {

              // drop through and ignore

              // nope - stop
            } else {
              // Anything between the beat unit and the equals sign other than dots and spaces
              // fails the mark.
              break;
            }

            // have = sign
          } else {

            // if done with parentheses, stop
            if (rightParenFound || rightBracketFound) {
              // After a closing paren or bracket, only spaces may follow.
              if (charName.equals("space")) {

                // drop through and ignore
              } else {
                break;
              }
            } else {

              // look for parentheses following = sign
              if (charName.equals("right paren")) {
                // Closing marks are recorded without checking for an opening mark here; the
                // pairing is checked in the end-of-input step.
                rightParenFound = true;
              } else if (charName.equals("right bracket")) {
                rightBracketFound = true;

                // have second beat unit?
              } else if (beatUnit2Found) {

                // is it a dot?
                if (charName.equals("beat-unit-dot") || charName.equals("staccato")) {
                  Element dot = doc.createElement("beat-unit-dot");
                  metronome.appendChild(dot);
                  ++beatUnit2Dots;
                  testName.append("-dot");
                } else if (charName.equals("space")) {

                  // drop through and ignore
                } else {
                  break;
                }

                // nope look for second beat unit
              } else if (beatUnit != null) {

                // second beat unit rejected if supposed to be per-minute
                String trimmedPerMinute = perMinuteText.trim();
                // Once per-minute text exists, a later beat-unit character no longer starts a
                // second beat unit. A tenuto there adds a dash to the per-minute text, and any
                // other such character fails the mark.
                if (!trimmedPerMinute.isEmpty()) {
                  if (charName.equals("tenuto")) {
                    perMinuteText += "-";
                  } else if (charName.equals("space")) {

                    // drop through and ignore
                  } else {
                    break;
                  }
                } else {
                  // A second beat unit is taken only when no per-minute text has been collected,
                  // giving an equation such as quarter = half.
                  metronome.appendChild(beatUnit);
                  testName.append('-');
                  testName.append(mc.getName());
                  beatUnit2Found = true;
                  beatUnit2Name = mc.getName();
                }

                // check for embedded number or symbols
              } else {
                // Every non-beat-unit character adds its text form to perMinuteText. All but
                // spaces and the 'ca.' and 'c.' marks also add it to perMinuteNumber, so any
                // letter there makes the later integer parse fail and switches to the approximate
                // path.
                String charAsText = mc.parseAsText();
                perMinuteText += charAsText;
                if (charName.startsWith("fingering ")) {
                  perMinuteNumber += charAsText;
                } else if (Pdk.isStringAnInteger(charName)) {
                  perMinuteNumber += charAsText;
                } else if (charName.equals("staccato") || charName.equals("beat-unit-dot")) {
                  perMinuteNumber += charAsText;
                } else if (charName.equals("tenuto")) {
                  perMinuteNumber += charAsText;
                } else if (charName.equals("stopped") || charName.equals("plus")) {
                  perMinuteNumber += charAsText;
                } else if (charName.equals("space") || charName.equals("ca.") || charName.equals("c.")) {

                  // ignore
                } else {
                  perMinuteNumber += charAsText;
                }
              }
            }
          }
        }

        // End-of-input step: it runs once, at the last char, and decides the result from
        // everything collected.
        if (i == inputStringLength - 1) {

          // add per-minute
          int perMinuteVal = 0;
          String trimmedPerMinute = perMinuteText.trim();
          // Example 'quarter = 120': perMinuteNumber '120' parses, giving a per-minute element
          // '120' and, unless exported tempos exist, a sound tempo of 120.
          if (!perMinuteText.isEmpty()) {
            try {
              perMinuteVal = Integer.parseInt(perMinuteNumber);
            } catch (NumberFormatException exc) {
              perMinuteVal = 0;
            }
          }
          // A number of zero falls through to the text branch, just as an unparsable one does.
          if (perMinuteVal > 0) {
            Element perMinute = DomTools.createTextElement(doc, "per-minute", trimmedPerMinute);
            metronome.appendChild(perMinute);
            testName.append('-');
            testName.append(perMinuteText);
            allDone = beatUnitFound && equalsFound;
            perMinuteValue = perMinuteVal;    // result available for tempo calculation
          } else {

            // With a second beat unit there is no per-minute element; the mark is complete once a
            // beat unit and an equals sign were seen.
            if (beatUnit2Found) {
              allDone = beatUnitFound && equalsFound;
            } else {
              // Text such as 'ca. 100–120' is kept verbatim as per-minute; its tempo is estimated
              // below by getApproximateTempo.
              if (!perMinuteText.trim().isEmpty()) {
                Element perMinute = DomTools.createTextElement(doc, "per-minute", trimmedPerMinute);
                metronome.appendChild(perMinute);
                testName.append('-');
                testName.append(perMinuteText);
                allDone = beatUnitFound && equalsFound;
                perMinuteTextValue = trimmedPerMinute;    // result available for tempo calculation
              }
            }
          }

          // add parentheses attribute
          if (allDone) {
            // The parentheses attribute needs both an opening and a matching closing mark. A lone
            // mark, or a paren closed by a bracket, fails the whole mark.
            if (leftParenFound && rightParenFound) {
              metronome.setAttribute("parentheses", "yes");
              testName.append("-paren");
            } else if (leftBracketFound && rightBracketFound) {
              metronome.setAttribute("parentheses", "yes");
              testName.append("-bracket");
            } else if (leftParenFound || rightParenFound || leftBracketFound || rightBracketFound) {
              allDone = false;    // mismatched parens
            }
          }
        }
      }

      // generate sound tempo
      if (allDone) {
        // A numeric per-minute goes straight to getSoundTempo; otherwise the text is approximated
        // first. Text with no usable number leaves the tempo at 0, while the mark still counts as
        // found.
        if (perMinuteValue > 0) {
          if (!exportedTemposFound) {
            metronomeTempo = getSoundTempo(beatUnitValue, beatUnitDots, perMinuteValue);
          }
        } else {
          perMinuteValue = getApproximateTempo(perMinuteTextValue);
          if (perMinuteValue > 0) {
            if (!exportedTemposFound) {
              metronomeTempo = getSoundTempo(beatUnitValue, beatUnitDots, perMinuteValue);
            }
          }
        }
      }

      // return flag telling whether the metronome was found and filled
      return allDone;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome parseForBeatUnits");
    }
  }

  /**
   * Parses structure for metronome notes <p> Returns flag of whether a DOLET metronome was found and filled
   */
  private boolean parseForMetronomeNotes() {
    try {

      // Each side holds up to two notes, each with a type, beam count, last beam value and dots,
      // plus triplet flags and a pending 'continue' beam glyph.
      String left1TypeValue = "";    // type for note 1 of left metronome pair
      String left2TypeValue = "";    // type for note 2 of left metronome pair
      boolean leftTriplet = false;
      boolean leftTripletLeft = false;
      boolean leftTriplet3 = false;
      int left1Beams = 0;
      int left2Beams = 0;
      int leftContinueBeam = 0;        // beams of a continued beam character
      String leftContinueValue = "";
      String left1LastBeam = "";
      String left2LastBeam = "";
      int left1Dots = 0;
      int left2Dots = 0;
      boolean left1Found = false;
      boolean left2Found = false;
      String right1TypeValue = "";    // type for note 1 of right metronome pair
      String right2TypeValue = "";    // type for note 2 of right metronome pair
      boolean rightTriplet = false;
      boolean rightTripletLeft = false;
      boolean rightTriplet3 = false;
      int right1Beams = 0;
      int right2Beams = 0;
      int rightContinueBeam = 0;       // beams of a continued beam character
      String rightContinueValue = "";
      String right1LastBeam = "";
      String right2LastBeam = "";
      int right1Dots = 0;
      int right2Dots = 0;
      boolean right1Found = false;
      boolean right2Found = false;
      boolean leftParenFound = false;
      boolean leftBracketFound = false;
      boolean leftArrowFound = false;
      boolean rightParenFound = false;
      boolean rightBracketFound = false;
      boolean rightArrowFound = false;
      boolean metronomeRelationFound = false;

      // Fresh key and element, so nothing from parseForBeatUnits survives.
      testName = new StringBuilder("metronome-");

      metronome = doc.createElement("metronome");
      metronomeTempo = 0;
      metronomeSwing = false;
      // Every early return below returns this while it is still false; it is set only in the
      // end-of-input block.
      boolean allDone = false;    // metronome not found yet

      // parse music character sequence identified as possible metronome
      for (int i = 0; i < inputStringLength; i++) {

        MusicChar mc = null;
        if (musicTextFont) {
          mc = MusicChar.createFromMusicText(fx, doc, inputString.charAt(i), this.fontName, "symbol");
        } else {
          mc = MusicChar.create(fx, doc, inputString.charAt(i), this.fontName, "symbol");
        }
        String charName = mc.getName();
        int beamCount = 0;
        int beamContinueCount = 0;
        String beamValue = "";
        String beamContinueValue = "";
        String typeCandidate = "";
        String typeValue = "";
        boolean isTripletBracket = false;
        boolean isTripletLeft = false;
        boolean isTriplet3 = false;
        boolean isTripletRight = false;
        boolean isEquals = false;
        boolean isDot = false;
        boolean isLeftArrow = false;
        boolean isRightArrow = false;
        boolean isParen = false;
        boolean isBracket = false;
        boolean isContinue = false;

        // recognize metronome syntax
        if (charName.endsWith(" paren")) {
          isParen = true;
        } else if (charName.endsWith(" bracket")) {
          isBracket = true;
        } else if (charName.startsWith("arrow")) {
          if (charName.startsWith("arrow left")) {
            isLeftArrow = true;
          } else if (charName.startsWith("arrow right")) {
            isRightArrow = true;
          } else {
            // An arrow that is neither left nor right ends parsing as a failure.
            return allDone;
          }
        } else if (charName.endsWith(" end")) {
          beamValue = "end";
          typeCandidate = charName.substring(0, charName.length() - 4);
        } else if (charName.endsWith(" backward hook")) {
          beamValue = "backward hook";
          typeCandidate = charName.substring(0, charName.length() - 14);
        } else if (charName.endsWith(" forward hook")) {
          beamValue = "forward hook";
          typeCandidate = charName.substring(0, charName.length() - 13);
        } else if (charName.endsWith(" continue")) {
          isContinue = true;
          typeCandidate = charName.substring(0, charName.length() - 9);
        } else {
          switch (charName) {
            case "beat-unit-dot":
            case "staccato":
              isDot = true;
              break;
            case "triplet":
              isTripletBracket = true;
              break;
            case "triplet start":
              isTripletLeft = true;
              break;
            case "triplet 3":
              isTriplet3 = true;
              break;
            case "triplet end":
              isTripletRight = true;
              break;
            case "equals":
              isEquals = true;
              break;
            default:
              if (!charName.isEmpty()) {
                typeCandidate = charName;
              }
              break;
          }
        }
        // Only names MusicChar accepts as beat units become note types; a 'continue' glyph only
        // records its type and beam count for the note that follows.
        if (MusicChar.isValidBeatUnit(typeCandidate)) {
          if (isContinue) {
            beamContinueCount = Duration.getBeamsFromType(typeCandidate);
            beamContinueValue = typeCandidate;
          } else {
            typeValue = typeCandidate;
            if (!beamValue.isEmpty()) {
              // Beams are counted only for glyphs with an end or hook suffix; a bare note name
              // keeps beamCount at 0.
              beamCount = Duration.getBeamsFromType(typeValue);
            }
          }
        }

        // Spaces are skipped entirely, including the end-of-input check, which therefore runs only
        // when the last char is not a space.
        if (!charName.equals("space")) {
          if (rightBracketFound || rightParenFound) {
            // Nothing but spaces may follow a closing paren or bracket.
            return allDone;
          } else if (metronomeRelationFound) {
            // On the right side after the equals sign, a right arrow may appear at any point and
            // ends that side; after it, only a closing paren or bracket is accepted.
            if (!rightArrowFound) {
              if (isRightArrow) {
                rightArrowFound = true;
              } else if (right1Found) {
                if (isTripletBracket) {
                  rightTriplet = true;
                } else if (isTripletLeft) {
                  rightTripletLeft = true;
                } else if (isTriplet3) {
                  rightTriplet3 = true;
                } else if (isTripletRight) {
                  if (rightTripletLeft && rightTriplet3) {
                    rightTriplet = true;
                  }
                } else if (isDot) {
                  if (right2Found) {
                    ++right2Dots;
                  } else {
                    ++right1Dots;
                  }
                } else if (beamContinueCount > 0) {
                  rightContinueValue = beamContinueValue;
                  rightContinueBeam = beamContinueCount;
                } else if (!typeValue.isEmpty()) {
                  right2TypeValue = typeValue;
                  if (beamCount > 0) {
                    right2Beams = beamCount;
                    right2LastBeam = beamValue;
                    // A first note read as a plain quarter is a beam stem whose real type comes
                    // from the second note's beams. A backward hook with n beams makes it the type
                    // for n − 1 beams, ending in 'begin'. An 'end' glyph makes it a copy of the
                    // second note, or of a pending continue glyph.
                    if (right1TypeValue.equals("quarter")) {
                      if (beamValue.equals("backward hook")) {
                        right1TypeValue = Duration.getTypeFromBeams(beamCount - 1);
                        right1Beams = beamCount - 1;
                        right1LastBeam = "begin";
                      } else if (beamValue.equals("end")) {
                        if (rightContinueBeam > 0) {
                          right1TypeValue = rightContinueValue;
                          right1Beams = rightContinueBeam;
                          // Example: a continue glyph with 2 beams before an end glyph with 1 beam
                          // gives the first note 2 beams ending in a forward hook. One beam before
                          // two gives 'begin' and turns the second note's last beam into a
                          // backward hook.
                          if (rightContinueBeam > right2Beams) {
                            right1LastBeam = "forward hook";
                          } else {
                            right1LastBeam = "begin";
                            if (rightContinueBeam < right2Beams) {
                              right2LastBeam = "backward hook";
                            }
                          }
                        } else {
                          right1TypeValue = right2TypeValue;
                          right1Beams = beamCount;
                          right1LastBeam = "begin";
                        }
                      }
                    }
                  }
                  right2Found = true;
                } else {
                  // Any other glyph after the second right note fails, unless it is the closing
                  // paren or bracket.
                  if (isParen && charName.equals("right paren")) {
                    rightParenFound = true;
                  } else if (isBracket && charName.equals("right bracket")) {
                    rightBracketFound = true;
                  } else {
                    return allDone;
                  }
                }
              } else {
                if (!typeValue.isEmpty()) {
                  right1TypeValue = typeValue;
                  // Only a forward hook beams the first note directly; end and backward-hook beams
                  // are worked out when the second note arrives.
                  if (beamValue.equals("forward hook")) {
                    right1Beams = beamCount;
                    right1LastBeam = beamValue;
                  }
                  right1Found = true;
                } else {
                  // The first glyph on the right side must be a note type.
                  return allDone;
                }
              }
            } else {
              if (isParen && charName.equals("right paren")) {
                rightParenFound = true;
              } else if (isBracket && charName.equals("right bracket")) {
                rightBracketFound = true;
              } else {
                return allDone;
              }
            }
          } else if (left1Found) {
            // On the left side after the first note, the accepted glyphs are: triplet marks, dots
            // for the latest note, a continue glyph, a second note, the equals sign, or a right
            // arrow closing a left arrow.
            if (isTripletBracket) {
              leftTriplet = true;
            } else if (isTripletLeft) {
              leftTripletLeft = true;
            } else if (isTriplet3) {
              leftTriplet3 = true;
            } else if (isTripletRight) {
              // A split triplet counts only when its start and its 3 were both seen before its end
              // glyph.
              if (leftTripletLeft && leftTriplet3) {
                leftTriplet = true;
              }
            } else if (isDot) {
              if (left2Found) {
                ++left2Dots;
              } else {
                ++left1Dots;
              }
            } else if (beamContinueCount > 0) {
              leftContinueValue = beamContinueValue;
              leftContinueBeam = beamContinueCount;
            } else if (!typeValue.isEmpty()) {
              left2TypeValue = typeValue;
              if (beamCount > 0) {
                left2Beams = beamCount;
                left2LastBeam = beamValue;
                // Mirrors the right-side rewrite above: a stem followed by 'eighth end' makes
                // left1 an eighth with the same beams, ending in 'begin', while left2 keeps 'end'.
                if (left1TypeValue.equals("quarter")) {
                  if (beamValue.equals("backward hook")) {
                    left1TypeValue = Duration.getTypeFromBeams(beamCount - 1);
                    left1Beams = beamCount - 1;
                    left1LastBeam = "begin";
                  } else if (beamValue.equals("end")) {
                    if (leftContinueBeam > 0) {
                      left1TypeValue = leftContinueValue;
                      left1Beams = leftContinueBeam;
                      if (leftContinueBeam > left2Beams) {
                        left1LastBeam = "forward hook";
                      } else {
                        left1LastBeam = "begin";
                        if (leftContinueBeam < left2Beams) {
                          left2LastBeam = "backward hook";
                        }
                      }
                    } else {
                      left1TypeValue = left2TypeValue;
                      left1Beams = beamCount;
                      left1LastBeam = "begin";
                    }
                  }
                }
              }
              left2Found = true;
            } else if (isEquals) {
              // An equals sign after the closing right arrow fails.
              if (metronomeRelationFound || rightArrowFound) {
                return allDone;
              }
              metronomeRelationFound = true;
            } else if (isRightArrow && leftArrowFound) {
              if (rightArrowFound) {
                return allDone;
              }
              rightArrowFound = true;
            } else {
              return allDone;
            }
          } else {
            // Before the first note, only one left arrow, one left paren and one left bracket may
            // appear; any other glyph fails.
            if (!typeValue.isEmpty()) {
              left1TypeValue = typeValue;
              if (beamValue.equals("forward hook")) {
                left1Beams = beamCount;
                left1LastBeam = beamValue;
              }
              left1Found = true;
            } else if (isLeftArrow) {
              if (leftArrowFound) {
                return allDone;
              }
              leftArrowFound = true;
            } else if (isParen && charName.equals("left paren")) {
              if (leftParenFound) {
                return allDone;
              }
              leftParenFound = true;
            } else if (isBracket && charName.equals("left bracket")) {
              if (leftBracketFound) {
                return allDone;
              }
              leftBracketFound = true;
            } else {
              return allDone;
            }
          }

          // End-of-input step, reached only when the last char is not a space and every glyph
          // before it was accepted.
          if (i == inputStringLength - 1) {

            // check if valid metronome relation
            if (right1Found || (leftArrowFound && rightArrowFound && left1Found)) {
              boolean leftTripletOK = (!leftTriplet || left2Found);
              if (right1Found) {
                boolean rightTripletOK = (!rightTriplet || right2Found);
                allDone = leftTripletOK && rightTripletOK;
              } else {
                allDone = leftTripletOK && !metronomeRelationFound;
              }
            }

            // build metronome element
            if (allDone) {
              if (leftArrowFound && rightArrowFound) {
                testName.append("arrows-");
                // metronome-arrows needs saveVersion 31 or later; older saves log an error on the
                // element and keep the notes without it.
                if (saveVersion >= 31) {
                  Element arrows = doc.createElement("metronome-arrows");
                  metronome.appendChild(arrows);
                } else {
                  DomTools.logError(metronome, "Unexported arrows around metronome mark");
                }
              }

              Element left1Note = doc.createElement("metronome-note");
              Element left1Type = DomTools.createTextElement(doc, "metronome-type", left1TypeValue);
              left1Note.appendChild(left1Type);
              testName.append(left1TypeValue);
              testName.append("-");
              for (int d = 0; d < left1Dots; ++d) {
                Element left1Dot = doc.createElement("metronome-dot");
                left1Note.appendChild(left1Dot);
                testName.append("dot-");
              }
              for (int b = 0; b < left1Beams; ++b) {
                // Inner beams of the first note are 'begin', and only the highest-numbered one
                // takes the recorded last value; the second note uses 'end' the same way. Two
                // beams ending in a forward hook give beam 1 'begin' and beam 2 'forward hook'.
                String beamElementValue = (b == left1Beams - 1) ? left1LastBeam : "begin";
                Element left1Beam = DomTools.createTextElement(doc, "metronome-beam", beamElementValue);
                left1Beam.setAttribute("number", Integer.toString(b + 1));
                left1Note.appendChild(left1Beam);
                if (b == left1Beams - 1) {
                  testName.append("beam-");
                  testName.append(beamElementValue);
                  testName.append("-");
                }
              }
              if (leftTriplet) {
                // A triplet becomes a start tuplet on the first note and a stop tuplet on the
                // second, both 3 in the time of 2.
                Element left1Triplet = doc.createElement("metronome-tuplet");
                left1Triplet.setAttribute("type", "start");
                left1Triplet.setAttribute("bracket", "yes");
                Element left1Actual = DomTools.createTextElement(doc, "actual-notes", "3");
                Element left1Normal = DomTools.createTextElement(doc, "normal-notes", "2");
                left1Triplet.appendChild(left1Actual);
                left1Triplet.appendChild(left1Normal);
                left1Note.appendChild(left1Triplet);
                testName.append("triplet-");
              }
              metronome.appendChild(left1Note);

              if (left2Found) {
                Element left2Note = doc.createElement("metronome-note");
                Element left2Type = DomTools.createTextElement(doc, "metronome-type", left2TypeValue);
                left2Note.appendChild(left2Type);
                testName.append(left2TypeValue);
                testName.append("-");
                for (int d = 0; d < left2Dots; ++d) {
                  Element left2Dot = doc.createElement("metronome-dot");
                  left2Note.appendChild(left2Dot);
                  testName.append("dot-");
                }
                for (int b = 0; b < left2Beams; ++b) {
                  String beamElementValue = (b == left2Beams - 1) ? left2LastBeam : "end";
                  Element left2Beam = DomTools.createTextElement(doc, "metronome-beam", beamElementValue);
                  left2Beam.setAttribute("number", Integer.toString(b + 1));
                  left2Note.appendChild(left2Beam);
                  if (b == left2Beams - 1) {
                    testName.append("beam-");
                    testName.append(beamElementValue);
                    testName.append("-");
                  }
                }
                if (leftTriplet) {
                  Element left2Triplet = doc.createElement("metronome-tuplet");
                  left2Triplet.setAttribute("type", "stop");
                  Element left2Actual = DomTools.createTextElement(doc, "actual-notes", "3");
                  Element left2Normal = DomTools.createTextElement(doc, "normal-notes", "2");
                  left2Triplet.appendChild(left2Actual);
                  left2Triplet.appendChild(left2Normal);
                  left2Note.appendChild(left2Triplet);
                }
                metronome.appendChild(left2Note);
              }

              if (right1Found) {
                // The relation element is written only when a right side exists, so the arrow form
                // has none.
                Element metronomeRelation = DomTools.createTextElement(doc, "metronome-relation", "equals");
                metronome.appendChild(metronomeRelation);
                testName.append("equals-");

                Element right1Note = doc.createElement("metronome-note");
                Element right1Type = DomTools.createTextElement(doc, "metronome-type", right1TypeValue);
                right1Note.appendChild(right1Type);
                testName.append(right1TypeValue);
                testName.append("-");
                for (int d = 0; d < right1Dots; ++d) {
                  Element right1Dot = doc.createElement("metronome-dot");
                  right1Note.appendChild(right1Dot);
                  testName.append("dot-");
                }
                for (int b = 0; b < right1Beams; ++b) {
                  String beamElementValue = (b == right1Beams - 1) ? right1LastBeam : "begin";
                  Element right1Beam = DomTools.createTextElement(doc, "metronome-beam", beamElementValue);
                  right1Beam.setAttribute("number", Integer.toString(b + 1));
                  right1Note.appendChild(right1Beam);
                  if (b == right1Beams - 1) {
                    testName.append("beam-");
                    testName.append(beamElementValue);
                    testName.append("-");
                  }
                }
                if (rightTriplet) {
                  Element right1Triplet = doc.createElement("metronome-tuplet");
                  right1Triplet.setAttribute("type", "start");
                  right1Triplet.setAttribute("bracket", "yes");
                  Element right1Actual = DomTools.createTextElement(doc, "actual-notes", "3");
                  Element right1Normal = DomTools.createTextElement(doc, "normal-notes", "2");
                  right1Triplet.appendChild(right1Actual);
                  right1Triplet.appendChild(right1Normal);
                  right1Note.appendChild(right1Triplet);
                  testName.append("triplet-");
                }
                metronome.appendChild(right1Note);
              }

              if (right2Found) {
                Element right2Note = doc.createElement("metronome-note");
                Element right2Type = DomTools.createTextElement(doc, "metronome-type", right2TypeValue);
                right2Note.appendChild(right2Type);
                testName.append(right2TypeValue);
                testName.append("-");
                for (int d = 0; d < right2Dots; ++d) {
                  Element right2Dot = doc.createElement("metronome-dot");
                  right2Note.appendChild(right2Dot);
                  testName.append("dot-");
                }
                for (int b = 0; b < right2Beams; ++b) {
                  String beamElementValue = (b == right2Beams - 1) ? right2LastBeam : "end";
                  Element right2Beam = DomTools.createTextElement(doc, "metronome-beam", beamElementValue);
                  right2Beam.setAttribute("number", Integer.toString(b + 1));
                  right2Note.appendChild(right2Beam);
                  if (b == right2Beams - 1) {
                    testName.append("beam-");
                    testName.append(beamElementValue);
                    testName.append("-");
                  }
                }
                if (rightTriplet) {
                  Element right2Triplet = doc.createElement("metronome-tuplet");
                  right2Triplet.setAttribute("type", "stop");
                  Element right2Actual = DomTools.createTextElement(doc, "actual-notes", "3");
                  Element right2Normal = DomTools.createTextElement(doc, "normal-notes", "2");
                  right2Triplet.appendChild(right2Actual);
                  right2Triplet.appendChild(right2Normal);
                  right2Note.appendChild(right2Triplet);
                }
                metronome.appendChild(right2Note);
              }

              // add parentheses attribute
              if (leftParenFound && rightParenFound) {
                metronome.setAttribute("parentheses", "yes");
                testName.append("paren-");
              } else if (leftBracketFound && rightBracketFound) {
                metronome.setAttribute("parentheses", "yes");
                testName.append("bracket-");
              } else if (leftParenFound || rightParenFound || leftBracketFound || rightBracketFound) {
                // Unpaired or mismatched marks cancel the result, and parse then moves on to the
                // text reader.
                allDone = false;    // mismatched parens
              }

              testName.append("end");
              // Swing is flagged only when both sides carry triplets.
              metronomeSwing = (leftTriplet && rightTriplet);
            }
          }
        }
      }
      return allDone;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome parseForMetronomeNotes");
    }
  }

  /**
   * Adds font attributes to specified element
   */
  private void addFormattingAttributes(Element element, boolean checkLayout) {
    try {

      // Check for direction-type element
      Element toFormat = element;
      // On the text path, styling goes on the direction-type's first child only; later words or
      // symbols in it stay unstyled.
      if (element.getTagName().equals("direction-type")) {
        toFormat = (Element) element.getFirstChild();
      }

      // Check for simple style additions
      if (Efx.isBold(efx)) {
        toFormat.setAttribute("font-weight", "bold");
        testName.append('b');
      }
      if (Efx.isItalic(efx)) {
        toFormat.setAttribute("font-style", "italic");
        testName.append('i');
      }

      // Check for embedded text style additions
      if (fullTextFormattingSupported) {
        if (Efx.isUnderline(efx)) {
          toFormat.setAttribute("underline", "1");
          testName.append('u');
        }
        if (Efx.isStrikeout(efx)) {
          toFormat.setAttribute("line-through", "1");
          testName.append('t');
        }
        // Non-zero tracking is written as letter spacing and recorded in the key with its value,
        // e.g. 'k20'.
        if (tracking != 0) {
          DomTools.addLetterSpacing(toFormat, tracking);
          testName.append('k');
          testName.append(tracking);
        }
      }

      // enclosure
      if (fullTextFormattingSupported) {
        if (!enclosureShape.isEmpty()) {
          toFormat.setAttribute("enclosure", enclosureShape);
          testName.append("enclosure-");
          testName.append(enclosureShape);
        }
      }

      // Check font size
      boolean addSizeOK = !checkLayout;
      if (checkLayout) {
        if (toFormat.getTagName().equals("symbol") || toFormat.getTagName().equals("other-direction")) {
          addSizeOK = !layout.getMusicFont().sizeMatches(size, efx, pageAttached);
        } else {
          addSizeOK = !layout.getWordFont().sizeMatches(size, efx, pageAttached);
        }
      }
      if (addSizeOK) {
        DomTools.addFontSize(toFormat, size, efx, !pageAttached);
        testName.append('s');
        testName.append(size);
        // Absolute sizes add 'fixed' to the key and mark the portion as fixed size.
        if (Efx.isAbsolute(efx)) {
          testName.append("fixed");
          includesFixedPortion = true;
        }
      }

      // Add font family name unconditionally
      toFormat.setAttribute("font-family", fontName);
      testName.append("family-");
      testName.append(fontName);

      // The finished key becomes the portion name returned by getPortionName.
      portionName = testName.toString();

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome addFontAttributes");
    }
  }

  /**
   * Parses embedded music font string into words and symbols within a direction-type, or a swing metronome if the
   * text is "(swing)".
   *
   * @return true if the direction-type received any entries, otherwise false
   */
  private boolean parseMusicFontAsText() {
    try {

      // Initialize
      Element directionType = doc.createElement("direction-type");
      StringBuilder contentBuffer = new StringBuilder();
      String lastInBuffer = "";
      // Counts code points of the untrimmed string, so surrogate pairs are read as one symbol and
      // edge spaces are kept.
      int codePointCount = this.untrimmedInputString.codePointCount(0, this.untrimmedInputString.length());
      int directionTypeCount = 0;
      int symbolCount = 0;
      int unknownSmuflSymbolCount = 0;
      boolean hasSwing = false;
      // Empty key, without the 'metronome-' prefix the other readers use.
      testName = new StringBuilder();

      // Loop through characters in input text (must account for surrogate pairs)
      for (int codePoint = 0; codePoint < codePointCount; codePoint++) {

        // Processing specific to music font
        int codePointOffset = this.untrimmedInputString.offsetByCodePoints(0, codePoint);
        int codePointSymbol = this.untrimmedInputString.codePointAt(codePointOffset);
        MusicChar mc = MusicChar.create(fx, doc, codePointSymbol, fontName, "symbol");
        String charAsText = mc.parseAsText();
        // Characters with a text form go into the words buffer; the rest are handled as symbols.
        if (charAsText.isEmpty()) {    // no text equivalent - treat as symbol
          ++symbolCount;
          if (mc.getName().equals("swing")) {
            hasSwing = true;
          }
          String smuflName = mc.getSmuflName();

          // Check for quarter note equals sign
          boolean quarterNoteEquals = mc.getName().equals("quarter note equals");

          // Add direction-type entry for symbol
          if (saveVersion >= 31 && (quarterNoteEquals || !smuflName.isEmpty())) {

            // First add any words
            if (contentBuffer.length() > 0) {
              String temp = contentBuffer.toString();
              Element words = DomTools.createTextElement(doc, "words", temp);
              // An enclosure of 'none' is cleared when the first child is added.
              if (directionTypeCount == 0 && enclosureShape.equals("none")) {
                enclosureShape = "";
              }
              if (MusicText.hasWhitespace(temp)) {
                // Words containing whitespace get xml:space preserve only from save version 40.
                if (saveVersion >= 40) {
                  words.setAttribute("xml:space", "preserve");
                }
              }
              directionType.appendChild(words);
              ++directionTypeCount;
              testName.append("words-");
              testName.append(temp);
              testName.append("-");
              contentBuffer.setLength(0);
            }

            // Then add symbol label
            if (quarterNoteEquals) {
              // The combined glyph is written as a quarter-note symbol followed by a plain '=' in
              // the words.
              smuflName = "noteQuarterUp";    // use quarter up
            }
            Element symbol = DomTools.createTextElement(doc, "symbol", smuflName);
            if (directionTypeCount == 0 && enclosureShape.equals("none")) {
              enclosureShape = "";
            }
            directionType.appendChild(symbol);
            ++directionTypeCount;
            testName.append("symbol-");
            testName.append(smuflName);
            testName.append("-");
            if (quarterNoteEquals) {
              charAsText = "=";    // export as plain equals sign
            }
          } else {

            // Parse non-numeric SMUFL character names or character-set specific code points less than U+0021
            if (codePointSymbol > 0x0020) {
              ++unknownSmuflSymbolCount;
              if (quarterNoteEquals) {
                charAsText = " quarter =";    // export as text to preserve metronome mark
              } else {
                charAsText = " " + mc.getName();    // add leading space to separate from previous characters
              }
              // The separating space is dropped at the start of the buffer or after a space, '('
              // or '['.
              if (charAsText.startsWith(" ") && charAsText.length() > 1
                  && (lastInBuffer.isEmpty() || lastInBuffer.equals(" ")    // don't include leading space if nothing else to separate
                  || lastInBuffer.equals("(") || lastInBuffer.equals("["))) {
                charAsText = charAsText.substring(1);
              }
            } else {
              // Space, tab, CR and LF without a text form are restored literally; other control
              // codes stay empty and are dropped.
              if (codePointSymbol == 0x0020) {
                charAsText = " ";
              } else if (codePointSymbol == 0x0009) {
                charAsText = "\t";
              } else if (codePointSymbol == 0x000D) {
                charAsText = "\r";
              } else if (codePointSymbol == 0x000A) {
                charAsText = "\n";
              }
            }
          }
        }

        // Add text as parsed
        if (!charAsText.isEmpty()) {
          contentBuffer.append(charAsText);
          // Remembers only the last char appended, for the leading-space rule above.
          lastInBuffer = charAsText.substring(charAsText.length() - 1);
        }

      }

      // Any words left hanging around?
      fullTextFormattingSupported = true;
      if (contentBuffer.length() > 0) {

        String temp = contentBuffer.toString();
        // Exactly '(swing)' with a swing glyph and no earlier entries becomes a parenthesised
        // swing metronome instead of words; on this path the key gets no 'end' suffix.
        if (hasSwing && temp.equals("(swing)") && directionTypeCount == 0) {
          Element newType = SwingTempo.createXmlMetronome(doc);
          newType.setAttribute("parentheses", "yes");
          directionType.appendChild(newType);
          ++directionTypeCount;
          testName.append("metronome-swing-paren");
          incompleteMetronome = false;
          nonMetronome = directionType;
          metronomeSwing = true;
          return true;
        }

        // choose tag
        String newTag = "words";
        if (directionTypeCount == 0) {
          // A lone text entry becomes other-direction when any glyph was spelled out by name, or
          // when symbols exist but the save version is below 31. It becomes rehearsal when it has
          // at most 3 chars and is enclosed; otherwise it is words. Once an entry exists, words is
          // always used.
          if (unknownSmuflSymbolCount > 0 || (saveVersion < 31 && symbolCount > 0)) {
            newTag = "other-direction";
            fullTextFormattingSupported = false;
          } else if (contentBuffer.length() <= 3 && enclosed) {
            newTag = "rehearsal";
          }
        }

        // adjust enclosure if only child
        if (directionTypeCount == 0) {
          // A rehearsal drops a square or rectangle enclosure; other lone entries drop 'none', and
          // other-direction drops any enclosure.
          if (newTag.equals("rehearsal")) {
            if (enclosureShape.equals("square") || enclosureShape.equals("rectangle")) {
              enclosureShape = "";
            }
          } else {
            if (enclosureShape.equals("none") || newTag.equals("other-direction")) {
              enclosureShape = "";
            }
          }
        }

        // create element
        Element newType = DomTools.createTextElement(doc, newTag, temp, true);
        if (fullTextFormattingSupported && MusicText.hasWhitespace(temp)) {
          if (saveVersion >= 40) {
            newType.setAttribute("xml:space", "preserve");
          }
        }
        directionType.appendChild(newType);
        ++directionTypeCount;
        testName.append(newTag);
        testName.append("-");
        testName.append(temp);
        testName.append("-");
        testName.append("-");
      }

      // Empty input, or input made only of dropped control codes, produces no entries and makes
      // parse return null.
      if (directionTypeCount <= 0) {
        return false;
      }
      testName.append("end");
      nonMetronome = directionType;
      // Any symbol, whether written as a symbol element or spelled out, marks the result
      // incomplete.
      incompleteMetronome = symbolCount > 0;
      return true;

    } catch (Exception e) {
      throw new DoletRuntimeException(e, "OutputMetronome parseMusicFontAsText");
    }
  }

}
