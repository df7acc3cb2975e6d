/*
 * Wraps one font-info record, loaded or created by number through the parent class, and works out
 * whether it is a music, text or symbol font and which Java charset name its text uses. Each load,
 * previous and next clears the cached flags, runs checkFont, and loads once more when that check
 * yields a specific non-symbol encoding; the is-getters and getEncoding recompute lazily when the
 * cache is stale. The packed charsetAndOS short keeps a platform bank in its top four bits and a
 * charset value in the low twelve, and checkEncoding maps these through the Windows or Mac tables.
 * Static tables shared by all instances cache document font numbers by name, per-number encodings,
 * the engraver font set number and platform flags. resetStatics clears them and rebuilds the name
 * table by loading every font number from 0 upward, and further helpers pick names from
 * comma-separated family lists and create new font records modelled on a reference font.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.ChordFont;
import com.fenlevia.fonttools.FinaleFont;
import com.fenlevia.fonttools.MusicFont;
import com.fenlevia.fonttools.MusicTextFont;
import com.fenlevia.fonttools.PercussionFont;
import com.fenlevia.fonttools.SpecialFont;
import com.fenlevia.fonttools.TextFont;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Each instance holds one record at a time, because the load, previous and next overrides replace
 * its fields and cached flags, so code that needs two fonts at once uses two instances, as
 * createNewFont does with its reference font.
 */
final class FontInfo extends OtherNoInci {

 /**
 * \details Bitwise masks and bank values for charsetAndOS
 */
  private interface Flags {
    /**
     * For a packed value of 0x20CC, this mask leaves the charset value 0x0CC, and the remaining
     * top four bits give the bank 0x2000.
     */
    static final short CHARSETVAL_MASK = 0x0FFF;
    /**
     * checkEncoding recognises only the two banks below; any other top nibble, including zero,
     * gets no table lookup unless the charset value is zero and the text encoding is known.
     */
    static final short CHARSETBANK_MASK = (short) 0xF000;
    static final short CHARSETBANK_MAC = 0x1000;
    static final short CHARSETBANK_WIN = 0x2000;
  };

  private final Pdk fx;
  private final Version version;

  /**
   * Holds the packed bank and charset value; it is also appended in decimal to a font name to form
   * the second kind of key in documentFonts.
   */
  private short charsetAndOS = 0;
  private short pitchAndFamily = 0;
  private String fontName = "";

  private boolean musicFont = false;
  private boolean musicTextFont = false;
  private boolean textFont = false;
  private boolean standardTextFont = false;
  private boolean builtInTextFont = false;
  private boolean asciiOnlyFont = false;

  /**
   * Holds the Java charset name chosen by checkEncoding; empty means no specific charset was
   * found, and ISO8859_1 is what every font that is not a standard text font receives.
   */
  private String encoding = "";

  /**
   * False whenever the flags and encoding may be stale; create and the navigation methods clear it
   * and checkFont sets it, so the lazy getters recompute only after a record change.
   */
  private boolean fontChecked = false;
  
  /**
   * Shared by all instances; when true, a standard text font with charset value zero takes its
   * encoding from textEncodingMac instead of from the bank tables.
   */
  private static boolean textEncodingKnown = false;
  private static boolean textEncodingMac = false;
  /**
   * Cached engraver font set number, where -2 means not looked up yet, -1 means the document has
   * no such font, and any other value is the font number found.
   */
  private static short engraverFontSet = -2;
  private static boolean macEncodingOK = true;  // indicates if the MacRoman encoding is available
  private static boolean macEncodingChecked = false;  // indicates if we have calculated macEncodingOK
  private static String defaultMusicFontName = "Maestro";

  // Windows charset values to Java encodings
  private static final Map<Short, String> winEncodings = Map.ofEntries(
      Map.entry((short) 0x0000, "Cp1252"), // *ANSI*
      Map.entry((short) 0x0002, "ISO8859_1"), //  *Symbol*
      Map.entry((short) 0x00EE, "Cp1250"), // *EastEurope*
      Map.entry((short) 0x00CC, "Cp1251"), // *Russian*
      Map.entry((short) 0x00A1, "Cp1253"), // *Greek*
      Map.entry((short) 0x00A2, "Cp1254"), // *Turkish*
      Map.entry((short) 0x00B1, "Cp1255"), // Hebrew
      Map.entry((short) 0x00B2, "Cp1256"), // Arabic
      Map.entry((short) 0x00BA, "Cp1257"), // Baltic
      Map.entry((short) 0x00A3, "Cp1258"), // Vietnamese
      Map.entry((short) 0x00DE, "MS874"), // *Thai
      Map.entry((short) 0x0080, "MS932"), // Japanese
      Map.entry((short) 0x0081, "MS949"), // *Korean
      Map.entry((short) 0x0086, "MS936"), // *SChinese
      Map.entry((short) 0x0088, "MS950") // TChinese
      );
  
  // Mac charset values to Java encodings
  private static final Map<Short, String> macEncodings = Map.ofEntries(
      Map.entry((short) 0x0000, "MacRoman"), // Smart Quotes
      Map.entry((short) 0x0FFF, "ISO8859_1"), // Symbol font
      Map.entry((short) 0x0001, "SJIS"), // Japanese
      Map.entry((short) 0x0002, "Big5"), // Chinese (Traditional)
      Map.entry((short) 0x0003, "EUC_KR"), // Korean
      Map.entry((short) 0x0004, "MacArabic"), // Arabic
      Map.entry((short) 0x0005, "MacHebrew"), // Hebrew
      Map.entry((short) 0x0006, "MacGreek"), // Greek
      Map.entry((short) 0x0007, "MacCyrillic"), // Cyrillic
      Map.entry((short) 0x0015, "MacThai"), // Thai
      Map.entry((short) 0x0019, "EUC_CN"), // Chinese (Simplified)
      Map.entry((short) 0x001D, "MacCentralEurope"), // Central Euro
      Map.entry((short) 0x0021, "MacSymbol"), // Symbol font
      Map.entry((short) 0x0022, "MacDingbat"), // Zapf Dingbats
      Map.entry((short) 0x0023, "MacTurkish"), // Turkish
      Map.entry((short) 0x0024, "MacCroatian"), // Croatian
      Map.entry((short) 0x0025, "MacIceland"), // Icelandic
      Map.entry((short) 0x0026, "MacRomania"), // Romanian
      Map.entry((short) 0x0098, "MacUkraine") // Ukrainian
      );
  
  // Java encoding to MusicXML xml:lang value
  // Any language not listed here will default to no xml:lang attribute
  private static final Map<String, String> encodingsToXmlLang = Map.ofEntries(
      Map.entry("Cp1255", "he"),
      Map.entry("Cp1256", "ar"),
      Map.entry("Cp1258", "vi"),
      Map.entry("MS874", "th"),
      Map.entry("MS932", "ja"),
      Map.entry("MS949", "ko"),
      Map.entry("MS936", "zh"),
      Map.entry("MS950", "zh"),
      Map.entry("SJIS", "ja"),
      Map.entry("Big5", "zh"),
      Map.entry("EUC_KR", "ko"),
      Map.entry("MacArabic", "ar"),
      Map.entry("MacHebrew", "he"),
      Map.entry("MacThai", "th"),
      Map.entry("EUC_CN", "zh")
      );

  // Java encoding to MusicXML text direction
  // Any encoding not listed here will default to left-to-right
  private static final Map<String, String> encodingsToDir = Map.ofEntries(
      Map.entry("Cp1255", "lro"),
      Map.entry("Cp1256", "lro"),
      Map.entry("MacArabic", "lro"),
      Map.entry("MacHebrew", "lro")
      );

  // Java encodings to charsetAndOS values (bank plus charset)
  private static final Map<String, Short> allCharsetAndOS = Map.ofEntries(
      Map.entry("Cp1252", (short) 0x2000), // Smart Quotes
      Map.entry("ISO8859_1", (short) 0x2002), //  Symbol font
      Map.entry("Cp1250", (short) 0x20EE),   // Eastern Europe
      Map.entry("Cp1251", (short) 0x20CC), // Russian
      Map.entry("Cp1253", (short) 0x20A1),  // Greek
      Map.entry("Cp1254", (short) 0x20A2),  // Turkish
      Map.entry("Cp1255", (short) 0x20B1),  // Hebrew
      Map.entry("Cp1256", (short) 0x20B2),  // Arabic
      Map.entry("Cp1257", (short) 0x20BA),  // Baltic
      Map.entry("Cp1258", (short) 0x20A3), // Vietnamese
      Map.entry("MS874", (short) 0x20DE),  // Thai
      Map.entry("MS932", (short) 0x2080),  // Japanese
      Map.entry("MS949", (short) 0x2081),  // Korean
      Map.entry("MS936", (short) 0x2086),  // Chinese (Simplified)
      Map.entry("MS950", (short) 0x2088),  // Chinese (Traditional)
      Map.entry("MacRoman", (short) 0x1000), // Smart Quotes
      Map.entry("SJIS", (short) 0x1001), // Japanese
      Map.entry("Big5", (short) 0x1002), // Chinese (Traditional)
      Map.entry("EUC_KR", (short) 0x1003), // Korean
      Map.entry("MacArabic", (short) 0x1004), // Arabic
      Map.entry("MacHebrew", (short) 0x1005), // Hebrew
      Map.entry("MacGreek", (short) 0x1006), // Greek
      Map.entry("MacCyrillic", (short) 0x1007), // Cyrillic
      Map.entry("MacThai", (short) 0x1015), // Thai
      Map.entry("EUC_CN", (short) 0x1019), // Chinese (Simplified)
      Map.entry("MacCentralEurope", (short) 0x101D), // Central Euro
      Map.entry("MacSymbol", (short) 0x1021), // Symbol font
      Map.entry("MacDingbat", (short) 0x1022), // Zapf Dingbats
      Map.entry("MacTurkish", (short) 0x1023), // Turkish
      Map.entry("MacCroatian", (short) 0x1024), // Croatian
      Map.entry("MacIceland", (short) 0x1025), // Icelandic
      Map.entry("MacRomania", (short) 0x1026), // Romanian
      Map.entry("MacUkraine", (short) 0x1098) // Ukrainian
      );

  /**
   * Generic family names that newFontName refuses to treat as a concrete font name.
   */
  private static final Set<String> genericMusicXMLFamilies = Set.of("serif", "sans-serif", "cursive", "fantasy", "monospace", "music", "engraved", "handwritten");

  // This maps font name (and font name plus charsetAndOS) to document font number
  private static final Map<String, Short> documentFonts = new HashMap<String, Short>();

  /**
   * Sentinel that findEncoding returns for a number that could not be loaded; it differs from the
   * empty string, which is a valid result meaning no specific charset.
   */
  private static final String UNKNOWN_ENCODING = "unknown";
  /**
   * Per-number encoding cache, filled only by successful findEncoding loads and cleared by
   * resetStatics.
   */
  private static final Map<Short, String> fontEncodings = new HashMap<Short, String>();
  /**
   * Numbers whose load failed in findEncoding; they are not cached in fontEncodings, so a later
   * findEncoding call tries the load again.
   */
  private static final Set<Short> unknownEncodings = new HashSet<Short>();

  FontInfo(Pdk fx, Version version) {
    super(fx, Extag.OT_FONT_INFO, version);
    this.fx = fx;
    this.version = version;
    // The platform probe runs for the first instance only, because macEncodingChecked is static
    // and resetStatics does not clear it.
    checkMacEncoding();
  }

  short getCharsetAndOS() {
    return charsetAndOS;
  }

  void setCharsetAndOS(short charsetAndOS) {
    this.charsetAndOS = charsetAndOS;
  }

  short getCharsetBank() {
    // ~CHARSETVAL_MASK widens to the int 0xFFFFF000, and the cast back to short keeps just the top
    // four bits, so 0x20CC gives 0x2000.
    return (short) (charsetAndOS & ~Flags.CHARSETVAL_MASK);
  }

  void setCharsetBank(short charsetBank) {
    // The old bank is cleared first so that banks are replaced rather than ORed together: bank
    // 0x1000 applied to 0x20CC yields 0x10CC.
    charsetAndOS &= Flags.CHARSETVAL_MASK;
    charsetAndOS |= (charsetBank & ~Flags.CHARSETVAL_MASK);
  }

  short getCharsetVal() {
    return (short) (charsetAndOS & Flags.CHARSETVAL_MASK);
  }

  void setCharsetVal(short charsetVal) {
    // Keeps the bank and replaces only the low twelve bits, dropping any high bits of the
    // argument, so storing 0x1ABC into 0x2000 gives 0x2ABC.
    charsetAndOS &= ~Flags.CHARSETVAL_MASK;
    charsetAndOS |= (charsetVal & Flags.CHARSETVAL_MASK);
  }

  short getPitchAndFamily() {
    return pitchAndFamily;
  }

  void setPitchAndFamily(short pitchAndFamily) {
    this.pitchAndFamily = pitchAndFamily;
  }

  String getFontName() {
    return fontName;
  }

  String getEncoding() {
    // The lazy check means that a record made by create, which only clears fontChecked, still
    // reports an encoding derived from its current name and charset.
    if (!fontChecked) {
      checkFont();
    }
    return encoding;
  }

  /* package */ static boolean isTextEncodingKnown() {
    return textEncodingKnown;
  }

  /* package */ static void setTextEncodingKnown(boolean textEncodingKnown) {
    FontInfo.textEncodingKnown = textEncodingKnown;
  }

  /* package */ static boolean isTextEncodingMac() {
    return textEncodingMac;
  }

  /* package */ static void setTextEncodingMac(boolean textEncodingMac) {
    FontInfo.textEncodingMac = textEncodingMac;
  }

/* package */ static String getDefaultMusicFontName() {
    return defaultMusicFontName; 
  }

/* package */ static void setDefaultMusicFontName(String defaultMusicFontName) {
    FontInfo.defaultMusicFontName = defaultMusicFontName;
  }

  /* package */ static short getDocumentFont (String fontName) {
    // Keys are either a bare font name or the name followed by the decimal charsetAndOS, such as
    // the name plus 8396 for 0x20CC; -1 means the key is not registered.
    return documentFonts.getOrDefault(fontName, (short) -1);
  }

  /* package */ static String getXmlLang(String encoding) {
    // Returns the empty string for any encoding with no language entry, including empty and
    // unknown encodings.
    return encodingsToXmlLang.getOrDefault(encoding, "");
  }

  /* package */ static String getDir(String encoding) {
    return encodingsToDir.getOrDefault(encoding, "");
  }

  private void checkMacEncoding() {
    try {
      if (!macEncodingChecked) {
        macEncodingOK = true; // only tested on Windows
        if (fx.finalePlatform().equals("Windows"))
        {
          final byte [] b = new byte[1];
          b[0] = 0x20;
          try {
            // Decoding one space byte is only a probe: the String constructor throws
            // UnsupportedEncodingException when the runtime lacks the charset, and the decoded
            // result is discarded.
            new String(b, "MacRoman");
          }
          catch (UnsupportedEncodingException e) {
            macEncodingOK = false;
          }
        }
        macEncodingChecked = true;
      }
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo checkMacEncoding");
    }
  }

  @Override
  boolean create(short newCmper, short newInci) {
    // Resetting the flag makes the next getter re-derive the flags and encoding from whatever name
    // and charset the new record carries.
    fontChecked = false;
    return super.create(newCmper, newInci);
  }

  @Override
  boolean create(short newCmper) {
    return create(newCmper, (short) 0);
  }

  @Override
  boolean load(short newCmper, short newInci) {
    try {
      fontChecked = false;
      // encoding is cleared first so that a value left over from the previous record cannot decide
      // whether the second load below happens.
      encoding = "";
      boolean result = super.load(newCmper, newInci);
      checkFont();
      // An empty result and ISO8859_1, which every non-standard-text font gets, both skip the
      // second load, so those records are loaded only once.
      if (!encoding.isEmpty() && !encoding.equals("ISO8859_1")) {
        // reload and recheck fonts with a specific non-symbol encoding
        result = super.load(newCmper, newInci);
        checkFont();
      }
      return result;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo load");
    }
  }

  @Override
  boolean load(short newCmper) {
    return load(newCmper, (short) 0);
  }

  @Override
  boolean previous(short newCmper, short newInci) {
    try {
      fontChecked = false;
      encoding = "";
      boolean result = super.previous(newCmper, newInci);
      checkFont();
      // The reload uses getCmper and getInci so that it targets the record this call landed on
      // rather than the starting arguments.
      if (!encoding.isEmpty() && !encoding.equals("ISO8859_1")) {
        // reload and recheck fonts with a specific non-symbol encoding
        result = super.load(getCmper(), getInci());
        checkFont();
      }
      return result;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo previous");
    }
  }

  @Override
  boolean previous(short newCmper) {
    return previous(newCmper, (short) 0);
  }

  @Override
  boolean next(short newCmper, short newInci) {
    try {
      fontChecked = false;
      encoding = "";
      boolean result = super.next(newCmper, newInci);
      checkFont();
      // Follows the same two-pass pattern as previous, reloading the record actually reached.
      if (!encoding.isEmpty() && !encoding.equals("ISO8859_1")) {
        // reload and recheck fonts with a specific non-symbol encoding
        result = super.load(getCmper(), getInci());
        checkFont();
      }
      return result;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo next");
    }
  }

  @Override
  boolean next(short newCmper) {
    return next(newCmper, (short) 0);
  }

  boolean isAsciiOnlyFont() {
    // Each is-getter recomputes through checkFont only when the cached flags are stale, so a
    // getter called straight after create sees fresh values.
    if (!fontChecked) {
      checkFont();
    }
    return asciiOnlyFont;
  }

  boolean isMusicFont() {
    if (!fontChecked) {
      checkFont();
    }
    return musicFont;
  }

  boolean isMusicTextFont() {
    if (!fontChecked) {
      checkFont();
    }
    return musicTextFont;
  }

  boolean isStandardTextFont() {
    if (!fontChecked) {
      checkFont();
    }
    return standardTextFont;
  }

  boolean isTextFont() {
    if (!fontChecked) {
      checkFont();
    }
    return textFont;
  }

  /* package */ static short createNewFont(Pdk fx, Version version, String fontName, String encoding, short refFontCmper) {
    try {
      // refFont is a separate instance so that loading it does not disturb the name, encoding and
      // charset set directly on newFont's fields before create.
      FontInfo refFont = new FontInfo(fx, version);
      FontInfo newFont = new FontInfo(fx, version);
      newFont.encoding = encoding;
      newFont.fontName = fontName;
      // A listed Java encoding maps to its packed value, for example Cp1251 to 0x20CC; an empty or
      // unlisted encoding gives -1, which the checks below treat as no predefined charset.
      newFont.charsetAndOS = findCharsetAndOS(encoding);
      boolean ok = refFont.load(refFontCmper);
      if (ok) {
        // If there isn't a predefined charset number, use the one from the reference font
        if (newFont.charsetAndOS < 0) {
          // If the reference font is an ASCII-only font and the font name we are trying to create is not,
          //  then just use the default encoding for the platform.
          if (MusicTextFont.isAsciiOnlyFont(refFont.fontName) && !MusicTextFont.isAsciiOnlyFont(newFont.fontName)) {
            // This platform default applies when an ASCII-only reference cannot lend its charset:
            // MacRoman gives 0x1000 on Mac, and otherwise Cp1252 gives 0x2000.
            if (fx.finalePlatform().equals("Mac")) {
              newFont.charsetAndOS = findCharsetAndOS("MacRoman");
            }
            else {
              newFont.charsetAndOS = findCharsetAndOS("Cp1252");              
            }
          }
          else {
            // Otherwise the reference font's packed value is copied unchanged, bank included.
            newFont.charsetAndOS = refFont.charsetAndOS;
          }
        }
        // Pitch and family come from the reference only when it loaded; otherwise they stay zero.
        newFont.pitchAndFamily = refFont.pitchAndFamily;
      }
      // This is reached with -1 only when the reference failed to load and the encoding was not
      // listed.
      if (newFont.charsetAndOS < 0) {
        // use the system default encoding
        newFont.charsetAndOS = 0;
      }
      // add the new font to the document (do not check for duplicates)
      ok = newFont.create((short) -1);
      // Returns -1 without registering any name when the record cannot be created.
      if (!ok) {
        return -1;
      }
      // The name-plus-charset key always points at the new number, overwriting any earlier font
      // with the same name and charset.
      documentFonts.put(newFont.fontName + newFont.charsetAndOS, newFont.getCmper());
      // An empty encoding makes the new font the default for the bare name even if another number
      // held that name; a specific encoding claims the bare name only when nothing else has.
      if (encoding.isEmpty()) {
        documentFonts.put(newFont.fontName, newFont.getCmper());
      }
      else if (getDocumentFont(newFont.fontName) == -1) {
        documentFonts.put(newFont.fontName, newFont.getCmper());
      }
      return newFont.getCmper();
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo createNewFont");
    }
  }

  private void checkEncoding() {
    try {
      short charsetVal = getCharsetVal();
      if (standardTextFont) {
        // Charset value zero with a known text encoding ignores the bank entirely, so both 0x2000
        // and 0x1000 become MacRoman or Cp1252 according to the static flags.
        if ((charsetVal == 0) && textEncodingKnown) {
          encoding = textEncodingMac && macEncodingOK ? "MacRoman" : "Cp1252";
        }
        else if (getCharsetBank() == FontInfo.Flags.CHARSETBANK_WIN) {
          // In the Windows bank, value 0x0CC gives Cp1251, and an unlisted value leaves the
          // encoding empty.
          encoding = winEncodings.getOrDefault(charsetVal, "");
        }
        else if (getCharsetBank() == FontInfo.Flags.CHARSETBANK_MAC) {
          encoding = macEncodings.getOrDefault(charsetVal, "");
          // A Mac bank value of zero falls back to Cp1252 when the MacRoman probe failed.
          if (!macEncodingOK && charsetVal == 0) {
            encoding = "Cp1252";
          }
        }
        else {
          encoding = "";
        }
        // A symbol charset here means Windows value 0x002 or Mac value 0xFFF, both of which the
        // tables map to ISO8859_1.
        if (encoding.equals("ISO8859_1") && builtInTextFont) {
          // a builtin text font with a symbol charset gets an encoding based on platform and charset bank
          if (fx.finalePlatform().equals("Mac")) {
            // A bank matching the current platform gives an empty encoding, while a bank from the
            // other platform gives that bank's default Roman charset: Cp1252 for the Windows bank
            // on Mac, MacRoman or Cp1252 for the Mac bank elsewhere.
            if (getCharsetBank() == FontInfo.Flags.CHARSETBANK_MAC) {
              encoding = "";
            }
            else {
              encoding = "Cp1252";
            }
          }
          else {
            if (getCharsetBank() == FontInfo.Flags.CHARSETBANK_WIN) {
              encoding = "";
            }
            else {
              encoding = macEncodingOK ? "MacRoman" : "Cp1252";
            }            
          }
        }
      }
      else {
        // Music, music-text, symbol and ASCII-only fonts all get ISO8859_1, which maps each of the
        // 256 byte values straight to the code point of the same number.
        encoding = "ISO8859_1";
      }
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo checkEncoding");
    }
  }

  private void checkFontName() {
    try {
      // An empty name is left alone, and checkFont then treats the record as a plain text font.
      if (fontName.isEmpty()) {
        return;
      }
      // Check for old font names
      if (Character.isLowerCase(fontName.charAt(0))) {
        // A lowercase first letter marks an old-style name, which is replaced by the result of
        // getFromLowerCase.
        fontName = FinaleFont.getFromLowerCase(fontName);
      }
      // Check for incorrect font names for engravers fonts
      if (fontName.startsWith("Engraver")) {
        fontName = FinaleFont.getRemoveSpaces(fontName);
      }
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo checkFontName");
    }
  }

  private void checkFont() {
    try {
      // Name correction must run first, because the list lookups below compare the corrected name.
      checkFontName();
      // Number zero is the document's music pseudo-entry, so it is classed as music whatever its
      // name.
      if (getCmper() == 0) {
        musicFont = true;
        musicTextFont = false;
        textFont = false;
        standardTextFont = false;
        builtInTextFont = false;
        asciiOnlyFont = false;
      }
      else if (fontName.isEmpty()) {
        // A record with no name counts as a standard text font, so checkEncoding still resolves
        // its charset.
        musicFont = false;
        musicTextFont = false;
        textFont = true;
        standardTextFont = true;
        builtInTextFont = false;
        asciiOnlyFont = false;
      }
      else {
        musicFont = MusicFont.contains(fontName);
        musicTextFont = MusicTextFont.contains(fontName);
        builtInTextFont = TextFont.contains(fontName);
        // A name may appear in several lists; membership of the music, music-text or other symbol
        // lists makes it a non-text font even if TextFont also lists it.
        boolean otherSymbolFont = PercussionFont.contains(fontName) || ChordFont.contains(fontName) || SpecialFont.contains(fontName);
        textFont = !musicFont && !musicTextFont && !otherSymbolFont;
        if (textFont) {
          // ASCII-only text fonts are kept out of standard text, which later gives them ISO8859_1
          // instead of a charset lookup.
          asciiOnlyFont = MusicTextFont.isAsciiOnlyFont(fontName);
          standardTextFont = !asciiOnlyFont;
        }
        else {
          asciiOnlyFont = false;
          standardTextFont = false;
        }
      }
      // checkEncoding reads standardTextFont and builtInTextFont, so it must run after they are
      // set.
      checkEncoding();
      fontChecked = true;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo checkFont");
    }
  }

  String carets(boolean identifyFontType) {
    try {
      StringBuilder buf = new StringBuilder("^font");
      if (identifyFontType) {
        // musicFont is read directly, so this relies on a previous load or getter having already
        // run checkFont.
        if (musicFont) {
          buf.append("Mus");
        }
        else {
          buf.append("Txt");
        }
      }
      buf.append('(');
      // The music pseudo-font gets fixed arguments, for example ^fontMus(Font0,0); any other font
      // gives its name and decimal charsetAndOS, so a name N with 0x2000 yields ^fontTxt(N,8192).
      if (getCmper() == 0) {
        buf.append("Font0,0");
      }
      else {
        buf.append(fontName);
        buf.append(',');
        buf.append(Integer.toString(charsetAndOS));
      }
      buf.append(')');
      return buf.toString();
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo carets");
    }
  }

  String carets(boolean identifyFontType, short size, short efx) {
    try {
      StringBuilder buf = new StringBuilder(carets(identifyFontType));
      // The size is appended as a decimal short after the font part, for example ^size(12).
      buf.append("^size(");
      buf.append (size);
      buf.append(")");
      buf.append(Efx.carets(efx));
      return buf.toString();
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInto carets size efx");
    }
  }

  static boolean isMusicFont(Pdk fx, String fontName) {
    // The configured default music font counts as music even when MusicFont does not list it.
    if (fontName.equals(defaultMusicFontName)) {
      return true;
    }
    return MusicFont.contains(fontName);
  }

  boolean loadFont(String fontName, boolean canCreate) {
    try {
      if (canCreate) {
        // With creation allowed, fontNameToNum resolves and registers unknown names, and the
        // number it returns is loaded even if its own trial load failed, so the result here comes
        // from this load.
        short cmper = fontNameToNum(fx, version, fontName);
        return load(cmper);
      }
      // Without creation, only names already in documentFonts can load, and -1 means the name is
      // not registered.
      short cmper = getDocumentFont(fontName);
      if (cmper < 0) {
        return false;
      }
      return load(cmper);
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo loadFont");
    }
  }

  /* package */ static FontInfo findFont(Pdk fx, Version version, String fontName) {
    FontInfo fn = new FontInfo(fx, version);
    if (fn.loadFont(fontName, false)) {
      return fn;
    }
    return null;
  }

  /* package */ static short getEngraverFontSet(Pdk fx, Version version) {
    try {
      // The lookup runs once per reset, and both the found and the not-found outcome are cached,
      // because -1 is not below -1.
      if (engraverFontSet < -1) {
        FontInfo fn = findFont(fx, version, "EngraverFontSet");
        if (fn == null) {
          engraverFontSet = -1;
        }
        else {
          engraverFontSet = fn.getCmper();
        }
      }
      return engraverFontSet;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo getEngraverFontSet");
    }
  }

  /* package */ static void resetStatics(Pdk fx, Version version) {  
    try {
      // Restores every per-document static except the Mac encoding probe, then rebuilds the name
      // table from the current document.
      engraverFontSet = -2;
      textEncodingKnown = false;
      textEncodingMac = false;
      defaultMusicFontName = "Maestro";
      fontEncodings.clear();
      unknownEncodings.clear();
      initializeDocumentFonts(fx, version);
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo resetStatics");
    }
  }

  boolean loadEngraverText(String textFont, boolean canCreate) {
    try {
      boolean ok = false;
      // Each family prefers its matching engraver text font and falls back through the other two
      // in a fixed order; canCreate lets each attempt create the font through fontNameToNum.
      if (textFont.startsWith("Arial") || textFont.startsWith("Helvetica") || textFont.equals("sans-serif")) {
        ok = loadFont("EngraverTextH", canCreate);
        if (!ok) {
          ok = loadFont("EngraverTextT", canCreate);
          if (!ok) {
            ok = loadFont("EngraverTextNCS", canCreate);
          }
        }
      }
      else if (textFont.startsWith("Times")) {
        ok = loadFont("EngraverTextT", canCreate);
        if (!ok) {
          ok = loadFont("EngraverTextNCS", canCreate);
          if (!ok) {
            ok = loadFont("EngraverTextH", canCreate);
          }
        }
      }
      else if (textFont.startsWith("New")) {
        ok = loadFont("EngraverTextNCS", canCreate);
        if (!ok) {
          ok = loadFont("EngraverTextT", canCreate);
          if (!ok) {
            ok = loadFont("EngraverTextH", canCreate);
          }
        }
      }
      else {
        // last resort is always Times
        ok = loadFont("EngraverTextT", false);
        // For any other family the three names are first tried without creation, so that an
        // existing one is reused; only after that may EngraverTextT be created.
        if (!ok) {
          ok = loadFont("EngraverTextH", false);
          if (!ok) {
            ok = loadFont("EngraverTextNCS", false);
          }
        }
        if (!ok) {
          ok = loadFont("EngraverTextT", canCreate);
        }
      }
      return ok;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo loadEngraverText");
    }
  }
  // These static methods keep track of the Java Encoding of fonts that are needed more than once

  // Get encoding from a font individually
  /* package */ static String findEncoding (Pdk fx, Version version, short font) {
    try {
      // A cached empty string is a real result and is returned as it is; only the sentinel
      // triggers a load.
      String newEncoding = fontEncodings.getOrDefault(font, UNKNOWN_ENCODING);
      if (newEncoding.equals(FontInfo.UNKNOWN_ENCODING)) {
        FontInfo fn = new FontInfo(fx, version);
        boolean fnOk = fn.load(font);
        if (fnOk) {
          newEncoding = fn.getEncoding();
          fontEncodings.put(font, newEncoding);
        }
        else {
          // A failure is recorded for isUnknownEncoding and returns the sentinel rather than an
          // empty encoding.
          unknownEncodings.add(font);
          newEncoding = FontInfo.UNKNOWN_ENCODING;
        }
      }
      return newEncoding;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo findEncoding");
    }
  }

  // Whether a font number could not be loaded by findEncoding
  /* package */ static boolean isUnknownEncoding(short font) {
    return unknownEncodings.contains(font);
  }

  // load all the document fonts into the name lookup table
  /* package */ static void initializeDocumentFonts(Pdk fx, Version version) {
    try {
      // Numbers are walked from 0 upward until the first failed load, so a gap in the numbering
      // ends the scan.
      documentFonts.clear();
      FontInfo fn = new FontInfo(fx, version);
      short cmper = 0; // pseudo-font to indicate music font
      while (true) {
        boolean result = fn.load(cmper);
        if (!result) {
          return;
        }
        // putIfAbsent keeps the lowest number for a repeated name, so a name found at 3 and again
        // at 7 maps to 3.
        documentFonts.putIfAbsent(fn.fontName, cmper);
        documentFonts.putIfAbsent(fn.fontName + fn.charsetAndOS, cmper);
        ++ cmper;
      }
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo initializeDocumentFonts");
    }
  }

  /* package */ static short fontNameToNum(Pdk fx, Version version, String fontName) {
    try {
      // A registered name returns its number without loading anything.
      short cmper = getDocumentFont(fontName);
      if (cmper < 0) {
      cmper = fx.fontNameToNum(fontName);
      FontInfo fn = new FontInfo(fx, version);
      boolean ok = fn.load(cmper);
      if (ok) {
        // The name is registered under both kinds of key only when the number loads, but the
        // number is returned either way.
        documentFonts.putIfAbsent(fontName, cmper);
        documentFonts.putIfAbsent(fontName + fn.charsetAndOS, cmper);
      }
      }
      return cmper;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo fontNameToNum");
    }
  }


  /* package */ static String newTextFontName(Pdk fx, Version version, String fontFamily, boolean substituteDefault) {
    try {
      boolean isMac = fx.finalePlatform().equals("Mac");
      String fontNameFromList = "";
      // Tokens are not trimmed, so a list written with spaces after the commas yields names with
      // leading spaces.
      StringTokenizer tokenizer = new StringTokenizer(fontFamily, ",");
      for (int i = 0, len = tokenizer.countTokens(); i < len; ++i) {
        String newFontName = tokenizer.nextToken();
        // A built-in word font anywhere in the list wins at once, and for versions of at least
        // FIN_27 it is swapped for its SMuFL equivalent when one exists.
        if (MusicTextFont.isBuiltinWordFont(newFontName, version)) {
          fontNameFromList = newFontName;
          if (version.GE(Version.FIN_27)) {
            String smuflFont = MusicTextFont.getSmuflForLegacy(fontNameFromList);
            if (!smuflFont.isEmpty()) {
              fontNameFromList = smuflFont;
            }
          }
          break;
        }
        if (isMac) {
          // A name with a preferred platform substitute is generic: with substituteDefault it is
          // replaced and ends the search, and without it the name is skipped entirely.
          if (TextFont.hasPreferredForGenericStyleMac(newFontName)) {
            if (substituteDefault) {
              fontNameFromList = TextFont.preferredForGenericStyleMac(newFontName);
              break;
            }
            else {
              continue;
            }
          }
        }
        else {
          if (TextFont.hasPreferredForGenericStyleWin(newFontName)) {
            if (substituteDefault) {
              fontNameFromList = TextFont.preferredForGenericStyleWin(newFontName);
              break;
            }
            else {
              continue;
            }
          }
         }
        // Otherwise the first plain name is remembered while the loop keeps looking for a built-in
        // token, and an empty family yields the empty string.
        if (fontNameFromList.isEmpty()) {
          fontNameFromList = newFontName;
        }
      }
      return fontNameFromList;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo newTextFontName");
    }
  }

  /* package */ static String newMusicFontName(String fontFamily, Version version, boolean useSmufl) {
    try {
      StringTokenizer tokenizer = new StringTokenizer(fontFamily, ",");
      String fontNameFromList = "";
      for (int i = 0, len = tokenizer.countTokens(); i < len; ++i) {
        String newFontName = tokenizer.nextToken();
        // The search runs as in newTextFontName, but with the music font lists and a single
        // substitute table chosen by useSmufl.
        if (MusicFont.isBuiltin(newFontName, version)) {
          fontNameFromList = newFontName;
          break;
        }
        if (MusicFont.hasPreferredForGenericStyle(newFontName, useSmufl)) {
          fontNameFromList = MusicFont.preferredForGenericStyle(newFontName, useSmufl);
          break;
        }
        if (fontNameFromList.isEmpty()) {
          fontNameFromList = newFontName;
        }
      }
      // The chosen name is then converted to the requested style, legacy to SMuFL or the reverse,
      // and a name with no counterpart passes through unchanged.
      if (useSmufl) {
        String smuflName = MusicFont.getSmuflForLegacy(fontNameFromList);
        fontNameFromList = smuflName.isEmpty() ? fontNameFromList : smuflName;
      }
      else {
        String legacyName = MusicFont.getLegacyForSmufl(fontNameFromList);
        fontNameFromList = legacyName.isEmpty() ? fontNameFromList : legacyName;
      }
      return fontNameFromList;
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo newMusicFontName");
    }
  }

  /* package */ static String newFontName(String fontFamily, boolean notFoundOK) {
    try {
      StringTokenizer tokenizer = new StringTokenizer(fontFamily, ",");
      // only the first comma-separated token is used, unless it is a generic family name
      if (tokenizer.countTokens() > 0) {
        // For example, serif,Foo gives the empty string because its first token is generic, while
        // Foo,serif gives Foo.
        String newFontName = tokenizer.nextToken();
        if (!genericMusicXMLFamilies.contains(newFontName)) {
          return newFontName;
        }
      }
      return "";
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInfo newMusicFontName");
    }
  }

  boolean loadFontNameEncoding(String fontFamily, String encoding) {
    try {
      String newFontName = FontInfo.newFontName(fontFamily, true);
      String searchEncoding = "";
      short newFontNumber = getDocumentFont(newFontName);
      // Zero is rejected as well as -1, so the music pseudo-font number never satisfies this
      // lookup and a new font is made instead.
      if (newFontNumber <= 0) {
        // With an empty search encoding, createNewFont takes its charset from this record or a
        // platform default and registers the new number under the bare name; a result of -1 means
        // creation failed.
        newFontNumber = createNewFont(fx, version, newFontName, searchEncoding, getCmper());
      }
      if (newFontNumber < 0) {
        return false;
      }
      // The record is already loaded, so no reload is needed.
      if (newFontNumber == getCmper()) {
        return true;
      }
      return load(newFontNumber);
    }
    catch (Exception e) {
      throw new DoletRuntimeException(e, "FontInto loadFontNameEncoding");
    }
  }

  /* package */ static short findCharsetAndOS(String encoding) {
    // Returns -1 for any encoding not in the table, including the empty string and the
    // findEncoding sentinel.
    return allCharsetAndOS.getOrDefault(encoding, (short) -1);
  }

}
