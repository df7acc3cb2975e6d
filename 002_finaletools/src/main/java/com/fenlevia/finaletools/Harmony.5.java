package com.fenlevia.finaletools;

import com.fenlevia.fonttools.ChordFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

final class Harmony {
  private static DefaultFontPrefs chordFont = null;

  /**
   * Builds the chord suffix text for the whichKind-th kind of a harmony element, counting from 1,
   * and appends any stacked harmonies after a slash. Returns an empty string when the harmony,
   * that kind, or a stacked root step is missing, which also ends the recursion.
   */
  static String computeSuffixString(Element harmony, int whichKind) {
    try {
      if (harmony == null) {
        return ""; //$NON-NLS-1$
      }
      String rootText = ""; //$NON-NLS-1$
      // Only stacked harmonies carry their own root text here. Alterations other than +1 and -1
      // add no accidental.
      if (whichKind > 1) {
        // multiple harmonies to stack on
        Element root = DomTools.getNthChild(harmony, "root", whichKind); //$NON-NLS-1$
        if (root == null) {
          return ""; //$NON-NLS-1$
        }
        Element rootStep = DomTools.getFirstChild(root, "root-step"); //$NON-NLS-1$
        Element rootAlter = DomTools.getFirstChild(root, "root-alter"); //$NON-NLS-1$
        if (rootStep == null) {
          return ""; //$NON-NLS-1$
        }
        rootText = DomTools.getText(rootStep);
        if (rootAlter != null) {
          int rootAlterValue = DomTools.getIntText(rootAlter);
          if (rootAlterValue == 1) {
            rootText += "#"; //$NON-NLS-1$
          } else if (rootAlterValue == -1) {
            rootText += "b"; //$NON-NLS-1$
          }
        }
      }

      Element kind = DomTools.getNthChild(harmony, "kind", whichKind); //$NON-NLS-1$

      if (kind == null) {
        return ""; //$NON-NLS-1$
      }
      String importKindText = ""; //$NON-NLS-1$
      String kindElementValue = DomTools.getText(kind);
      if (kind.getAttribute("use-symbols").equals("yes")) { //$NON-NLS-1$ //$NON-NLS-2$
        importKindText = defaultKindSymbols.getOrDefault(kindElementValue, ""); //$NON-NLS-1$
      }
      boolean kindTextSetEmpty = false;
      if (kind.hasAttribute("text")) {
        String kindTextAttr = kind.getAttribute("text");
        if (!kindTextAttr.isEmpty()) {
          // A multi-character symbol is cut to its first character before the text attribute is
          // added. For example, a symbol "^7" with text "maj" becomes "^maj". major-minor keeps
          // its whole symbol.
          if (importKindText.length() > 1 && !kindElementValue.equals("major-minor")) {
            importKindText = importKindText.substring(0, 1) + kindTextAttr;
          } else {
            importKindText = importKindText + kindTextAttr;
          }
        } else {
          // An empty text attribute keeps only a leading '^'. kindTextSetEmpty is true only when
          // nothing remains, and that blocks the fallback to the default kind text below.
          if (importKindText.startsWith("^")) {
            importKindText = importKindText.substring(0, 1);
          }
          kindTextSetEmpty = importKindText.isEmpty();
        }
      }

      boolean usingDefaultKindText = false;
      if (importKindText.isEmpty()
          && !kindTextSetEmpty)
      {
        importKindText = defaultKindText.getOrDefault(DomTools.getText(kind), ""); //$NON-NLS-1$
        usingDefaultKindText = true;
      }

      /* The kind value may be altered by adding degree info:
       * add (#9) alters it by adding an altered 9
       * subtract (#5) alters it by removing a altered 5
       */
      List<Element> degreeList = new ArrayList<Element>();
      // Degrees are collected from the siblings after the kind until the next root or function. A
      // bass is noted and skipped, so degrees after it still count.
      boolean checkForDegrees = true;
      boolean hasBass = false;
      Element next = DomTools.nextElementSibling(kind);
      while (checkForDegrees) {
        if (next == null) {
          checkForDegrees = false;
          continue;
        }
        String nextTag = next.getTagName();
        switch (nextTag) {
          case "degree":
            degreeList.add(next);
            break;
          case "root":
          case "function":
            checkForDegrees = false;
            break;
          case "bass":
            hasBass = true;
            break;
        }
        next = DomTools.nextElementSibling(next);
      }
      StringBuilder degreeTextBuilder = new StringBuilder();
      int len = degreeList.size();
      if (len > 0) {
        Degree[] degrees = new Degree[len];
        for (int i = 0; i < len; i++) {
          Element e = degreeList.get(i);
          degrees[i] = new Degree(e);
          if (degrees[i].isPrintObject()) {
            degreeTextBuilder.append(degrees[i].toSuffixString());
          }
        }
      }

      String suffixText = rootText + importKindText;
      String degreeText = degreeTextBuilder.toString();
      if (!degreeText.isEmpty()) {
        if (usingDefaultKindText) {
          // When the default text is used, its parenthesized part is dropped so the degree text
          // takes its place. A '(' at index 0 is kept.
          int parenIndex = importKindText.indexOf('(');
          if (parenIndex > 0) {
            importKindText = importKindText.substring(0, parenIndex);
          }
        }
        if (kind.getAttribute("parentheses-degrees").equals("yes")) { //$NON-NLS-1$ //$NON-NLS-2$
          suffixText = importKindText + "(" + degreeText + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        } else if (kind.getAttribute("bracket-degrees").equals("yes")) { //$NON-NLS-1$ //$NON-NLS-2$
          suffixText = importKindText + "[" + degreeText + "]"; //$NON-NLS-1$ //$NON-NLS-2$
        } else {
          suffixText = importKindText + degreeText;
        }
      }
      // stack any extra harmonies
      if (!hasBass) {
        String stackedSuffixText = computeSuffixString(harmony, whichKind + 1);
        if (!stackedSuffixText.isEmpty()) {
          suffixText = suffixText + "/" + stackedSuffixText; //$NON-NLS-1$
        }
      }
      return suffixText;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Harmony computeSuffixString"); //$NON-NLS-1$
    }
  }

  /**
   * Convert the Harmony into a ChordSuffix.
   *
   * @param fx Pdk
   * @param harmony the harmony to convert
   * @param version Version
   * @return the ChordSuffix number created, -1 if none was created
   */
  static short createSuffix(Pdk fx, Element harmony, Version version) {
    try {
      String suffixString = computeSuffixString(harmony, 1);
      int length = suffixString.length();
      short cmper = -1;

      ChordSuffix chordSuffix = new ChordSuffix(fx, version);
      MusicFont chordMusicFont = MusicFont.getFont(chordFont.getFontName());
      ChordFont chordChordFont = ChordFont.getFont(chordFont.getFontName());
      boolean isMusicFont = chordMusicFont != null && !MusicFont.hasFont(chordFont.getFontName());
      boolean isChordFont = chordChordFont != null;
      short chordFontNumber = chordFont.getFont();
      boolean isSmuflMusicFont = fx.isSmuflDefaultMusicFont();
      boolean useJazzCord = false;
      if (!isSmuflMusicFont) {
        // If converting music text changes the suffix, the suffix uses music-text characters, and
        // the JazzCord font replaces the chord font.
        if (MusicTextFont.contains(chordFont.getFontName())) {
          String testSuffix = MusicText.convertMusicTextToText(suffixString, chordFont.getFontName());
          useJazzCord = !testSuffix.equals(suffixString);
        }
        if (useJazzCord) {
          chordChordFont = ChordFont.getFont("JazzCord");
          isChordFont = chordChordFont != null;
          if (isChordFont) {
            chordFontNumber = FontInfo.fontNameToNum(fx, version, "JazzCord");
          }
        }
      }
      short xdisp = 0;
      boolean prefixSharp = false;
      boolean prefixFlat = false;
      boolean wholeStringMatch = false;
      for (int i = 0; i < length; ) {
        int suffixCodePoint = suffixString.codePointAt(i);
        boolean musicFontChar = false;
        int thisSymbol = suffixCodePoint;
        if (isMusicFont) {
          String musicCharLookup = suffixString.substring(i, i + 1);
          if (chordMusicFont.hasChordSymbol(musicCharLookup)) {
            thisSymbol = chordMusicFont.getChordSymbol(musicCharLookup);
          }
        } else if (isChordFont) {
          // The whole suffix is tried as a single chord symbol, but only at the first position. On
          // a match, one symbol is emitted and the loop stops after it.
          if (i == 0) {
            if (chordChordFont.hasChordSymbol(suffixString)) {
              thisSymbol = chordChordFont.getChordSymbol(suffixString);
              wholeStringMatch = true;
            }
          }
          if (!wholeStringMatch) {
            String chordCharLookup = suffixString.substring(i, i + 1);
            if (chordChordFont.hasChordSymbol(chordCharLookup)) {
              thisSymbol = chordChordFont.getChordSymbol(chordCharLookup);
            }
          }
        } else if (suffixCodePoint == '^') {
          // '^' and '-' are drawn from the music font at twice the chord size, raised by that
          // size.
          thisSymbol = isSmuflMusicFont ? 0xe873 : 177;
          musicFontChar = true;
        } else if (suffixCodePoint == '-') {
          thisSymbol = isSmuflMusicFont ? 0xe874 : 45;
          musicFontChar = true;
        }
        chordSuffix.setSymbol(thisSymbol);
        chordSuffix.setXdisp(xdisp);
        if (musicFontChar) {
          chordSuffix.setSize((short) (chordFont.getSize() * 2));
          chordSuffix.setFont((short) 0);
          chordSuffix.setYdisp(chordSuffix.getSize());
        } else {
          chordSuffix.setSize(chordFont.getSize());
          chordSuffix.setFont(chordFontNumber);
          chordSuffix.setYdisp((short) 0);
        }
        chordSuffix.setEfx(chordFont.getEfx());
        // The flat or sharp prefix seen on the previous character becomes 0x80 or 0x40 on this
        // symbol.
        short ivFlag = 0;
        if (prefixFlat) {
          ivFlag = 0x80;
        } else if (prefixSharp) {
          ivFlag = 0x40;
        }
        chordSuffix.setFlag(ivFlag);

        // a leading 'b' or '#' becomes a flag on the following symbol
        if (i < length - 1 && !prefixSharp && !prefixFlat) {
          if (suffixCodePoint == 'b') {
            prefixFlat = true;
          } else if (suffixCodePoint == '#') {
            prefixSharp = true;
          }
        } else {
          prefixFlat = false;
          prefixSharp = false;
        }
        boolean ok = false;
        if (prefixFlat || prefixSharp) {
          // do nothing
        } else {
          // The first emitted symbol creates a new suffix and records its number. That symbol sits
          // at index 0, or at index 1 after a prefix. Every later symbol is appended to that
          // number.
          if (i != 0 && (ivFlag == 0 || i != 1)) {
            ok = chordSuffix.create(cmper, (short) -1);
          } else {
            ok = chordSuffix.create((short) -1, (short) -1);
            if (ok) {
              cmper = chordSuffix.getCmper();
            }
          }
          if (ok) {
            // The advance depends on the character. For example, at size 12, "m7" puts 'm' at 0
            // and '7' at 36. 'i' advances by 12, a flagged symbol by 48, and anything else by 24.
            if (suffixCodePoint == 'M' || suffixCodePoint == 'm') {
              xdisp += chordSuffix.getSize() * 3;
            } else if (suffixCodePoint == 'i') {
              xdisp += chordSuffix.getSize();
            } else if (ivFlag != 0) {
              xdisp += chordSuffix.getSize() * 4;
            } else {
              xdisp += chordSuffix.getSize() * 2;
            }
          } else {
            // On a failed create, the suffix built so far is returned, or -1 if the first symbol
            // failed.
            return cmper;
          }
        }
        // Advances by whole code points, so surrogate pairs count as one step.
        i += Character.charCount(suffixCodePoint);
        if (wholeStringMatch) {
          break;
        }
      }
      return cmper;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Harmony createSuffix"); //$NON-NLS-1$
    }
  }

  /**
   * Convert the ChordDef into a solfeggio string (e.g., Do, Di, Ti, Ra)
   *
   * @param chord the ChordDef from which to derive the string
   * @param isBass whether to derive the text from the bass (true) or the root (false)
   * @return the solfeggio string
   */
  static String getSolfeggioText(ChordDef chord, boolean isBass) {
    try {
      String solfeggio;
      // Degrees 0 to 6 map to Do through Ti. Only the sign of the alteration matters, so +1 and +2
      // give the same syllable.
      int scaleDegree = isBass ? chord.getAltBassScaleNum() : chord.getRootScaleNum();
      int acciNum = isBass ? chord.getAltBassAlter() : chord.getRootAlter();
      switch (scaleDegree) {
        case 0:
          if (acciNum == 0) {
            solfeggio = "Do"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Di"; //$NON-NLS-1$
          } else {
            solfeggio = "Ti"; //$NON-NLS-1$
          }
          break;
        case 1:
          if (acciNum == 0) {
            solfeggio = "Re"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Ri"; //$NON-NLS-1$
          } else {
            solfeggio = "Ra"; //$NON-NLS-1$
          }
          break;
        case 2:
          if (acciNum == 0) {
            solfeggio = "Mi"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            // Some raised or lowered degrees reuse a neighbour's syllable. Raised 2 gives "Fa",
            // lowered 3 gives "Mi", lowered 0 gives "Ti", and raised 6 gives "Do".
            solfeggio = "Fa"; //$NON-NLS-1$
          } else {
            solfeggio = "Me"; //$NON-NLS-1$
          }
          break;
        case 3:
          if (acciNum == 0) {
            solfeggio = "Fa"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Fi"; //$NON-NLS-1$
          } else {
            solfeggio = "Mi"; //$NON-NLS-1$
          }
          break;
        case 4:
          if (acciNum == 0) {
            solfeggio = "So"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Si"; //$NON-NLS-1$
          } else {
            solfeggio = "Se"; //$NON-NLS-1$
          }
          break;
        case 5:
          if (acciNum == 0) {
            solfeggio = "La"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Li"; //$NON-NLS-1$
          } else {
            solfeggio = "Le"; //$NON-NLS-1$
          }
          break;
        case 6:
          if (acciNum == 0) {
            solfeggio = "Ti"; //$NON-NLS-1$
          } else if (acciNum > 0) {
            solfeggio = "Do"; //$NON-NLS-1$
          } else {
            solfeggio = "Te"; //$NON-NLS-1$
          }
          break;
        default:
          // Any degree outside 0 to 6 yields "???".
          solfeggio = "???"; //$NON-NLS-1$
          break;
      }
      return solfeggio;
    } catch (Exception e) {
      throw new DoletRuntimeException(e, "Harmony getSolfeggioText"); //$NON-NLS-1$
    }
  }

}
