package com.fenlevia.fonttools;

import com.fenlevia.finaletools.Pdk;
import com.fenlevia.util.IntStringHashMap;
import com.fenlevia.util.StringIntHashMap;

import java.util.HashMap;
import java.util.Map;

import static java.util.Map.entry;

/**
 * This class provides access to common actions on a font.
 * The name and number used to locate a particular symbol in the font are
 * supported. Other actions include checking to see if a symbol is present in a
 * font, along with getting the parent number of a symbol.
 * Classes that extend FinaleFont represent a particular font.
 */
public abstract class FinaleFont {
    /** the map of symbol names keyed by symbol number */
    protected final IntStringHashMap names = new IntStringHashMap(true);
    
    /** the map of symbol parents keyed by symbol number */
    protected final IntStringHashMap parents = new IntStringHashMap(true);
    
    /** the map of symbol numbers keyed by symbol name */
    protected final StringIntHashMap symbols = new StringIntHashMap(false, true);

    /** the map of symbol names keyed by smufl symbol number */
    protected final IntStringHashMap smuflNames = new IntStringHashMap(true);

    /** the map of symbol parents keyed by smufl symbol number */
    protected final IntStringHashMap smuflParents = new IntStringHashMap(true);

    /** the map of smufl symbol numbers keyed by symbol name */
    protected final StringIntHashMap smuflSymbols = new StringIntHashMap(false, true);

    /** the list of notehead names indexed by head id */
    protected final IntStringHashMap noteheadNames = new IntStringHashMap(true);

    /** the list of filled notehead symbols indexed by head id */
    protected final IntStringHashMap noteheadFilled = new IntStringHashMap(true);

    /** the list of open notehead symbol numbers indexed by head name */
    protected final StringIntHashMap noteheadOpen = new StringIntHashMap(false, true);

    /** the list of closed notehead symbol numbers indexed by head name */
    protected final StringIntHashMap noteheadClosed = new StringIntHashMap(false, true);

    /** the list of accidental symbol names indexed by id */
    protected final IntStringHashMap acciNames = new IntStringHashMap(true);

    /** the list of accidental symbol ids indexed by name */
    protected final StringIntHashMap acciSymbols = new StringIntHashMap(true);

    /** the list of chord suffix names indexed by id */
    protected final IntStringHashMap chordNames = new IntStringHashMap(true);

    /** the list of chord suffix ids indexed by name */
    protected final StringIntHashMap chordSymbols = new StringIntHashMap(false, true);

    /** the map of text-enclosure start shapes indexed by start symbol number */
    protected final IntStringHashMap textEnclosureStart = new IntStringHashMap(true);

    /** the map of text-enclosure end shapes indexed by end symbol number */
    protected final IntStringHashMap textEnclosureEnd = new IntStringHashMap(true);

    /** the map of text-enclosure continue shapes indexed by continue symbol number */
    protected final IntStringHashMap textEnclosureContinue = new IntStringHashMap(true);

    /** map from music (possibly legacy) fonts to the percussion font they should use */
    protected static final Map<String, String> matchPercFonts = Map.ofEntries(
        entry("Maestro", "Maestro Percussion"),
        entry("Maestro Wide", "Maestro Percussion"),
        entry("Kousaku", "Kousaku Percussion"),
        entry("Jazz", "JazzPerc"),
        entry("Petrucci", "Tamburo"),
        entry("Chaconne", "Tamburo"),
        entry("EngraverFontSet", "EngraverFontExtras"),
        entry("Engraver Font Set", "Engraver Font Extras"),
        entry("Broadway Copyist", "Broadway Copyist Perc"),
        entry("GoldenAgeMusic", "EngraverFontExtras"),
        entry("Sonata", "Maestro Percussion"),
        entry("November", "Maestro Percussion"),
        entry("Oslo", "Maestro Percussion"),
        entry("Paris", "Maestro Percussion"),
        entry("StockholmClassic", "Maestro Percussion"),
        entry("StockholmPlate", "Maestro Percussion"),
        entry("Vienna", "Maestro Percussion")
    );

    /** map from lower-case font name to correct capitalization */
    protected static final Map<String, String> fromLowerCase = Map.ofEntries(
        entry("finale ash", "Finale Ash"),
        entry("finale broadway", "Finale Broadway"),
        entry("finale engraver", "Finale Engraver"),
        entry("finale jazz", "Finale Jazz"),
        entry("finale legacy", "Finale Legacy"),
        entry("finale maestro", "Finale Maestro"),
        entry("broadway copyist", "Broadway Copyist"),
        entry("engraverfontset", "EngraverFontSet"),
        entry("engraver font set", "Engraver Font Set"),
        entry("jazz", "Jazz"),
        entry("maestro", "Maestro"),
        entry("maestro wide", "Maestro Wide"),
        entry("petrucci", "Petrucci"),
        entry("ashmusic", "AshMusic"),
        entry("bravura", "Bravura"),
        entry("chaconne", "Chaconne"),
        entry("fjhgracenotes", "FJHGraceNotes"),
        entry("goldenagemusic", "GoldenAgeMusic"),
        entry("gracenotesflf", "GraceNotesFLF"),
        entry("kousaku", "Kousaku"),
        entry("leemusic", "LeeMusic"),
        entry("leipzig", "Leipzig"),
        entry("leland", "Leland"),
        entry("leonardoii", "LeonardoII"),
        entry("leonardo ii", "Leonardo II"),
        entry("november", "November"),
        entry("mtf-arnold", "MTF-Arnold"),
        entry("mtf-beethoven", "MTF-Beethoven"),
        entry("mtf-cadence", "MTF-Cadence"),
        entry("mtf-haydn", "MTF-Haydn"),
        entry("mtf-scorlatti", "MTF-Scorlatti"),
        entry("oslo", "Oslo"),
        entry("paris", "Paris"),
        entry("petaluma", "Petaluma"),
        entry("russmusic", "RussMusic"),
        entry("sonata", "Sonata"),
        entry("stockholmclassic", "StockholmClassic"),
        entry("stockholmplate", "StockholmPlate"),
        entry("vienna", "Vienna"),
        entry("engravertextt", "EngraverTextT"),
        entry("engravertexth", "EngraverTextH"),
        entry("engravertextncs", "EngraverTextNCS"),
        entry("engraver text t", "Engraver Text T"),
        entry("engraver text h", "Engraver Text H"),
        entry("engraver text ncs", "Engraver Text NCS"),
        entry("times new roman", "Times New Roman"),
        entry("arial", "Arial"),
        entry("times", "Times"),
        entry("helvetica", "Helvetica"),
        entry("finale ash text", "Finale Ash Text"),
        entry("finale broadway text", "Finale Broadway Text"),
        entry("finale broadway legacy text", "Finale Broadway Legacy Text"),
        entry("finale jazz text", "Finale Jazz Text"),
        entry("finale maestro text", "Finale Maestro Text"),
        entry("broadway copyist text", "Broadway Copyist Text"),
        entry("broadway copyist text ext", "Broadway Copyist Text Ext"),
        entry("finale copyist text", "Finale Copyist Text"),
        entry("finale copyist text ext", "Finale Copyist Text Ext"),
        entry("jazztext", "JazzText"),
        entry("jazztextextended", "JazzTextExtended"),
        entry("jazztext extended", "JazzText Extended"),
        entry("maestrotimes", "MaestroTimes"),
        entry("mettimes", "MetTimes"),
        entry("maestro percussion", "Maestro Percussion"),
        entry("jazzperc", "JazzPerc"),
        entry("engraverfontextras", "EngraverFontExtras"),
        entry("engraver font extras", "Engraver Font Extras"),
        entry("tamburo", "Tamburo"),
        entry("kousaku percussion", "Kousaku Percussion"),
        entry("broadway copyist perc", "Broadway Copyist Perc"),
        entry("oslo-extra", "Oslo-Extra"),
        entry("stockholmplate-extra", "StockholmPlate-Extra"),
        entry("jazzcord", "JazzCord"),
        entry("chordsuf", "ChordSuf"),
        entry("jzmain", "JzMain"),
        entry("jzsuflg", "JzSufLg"),
        entry("jzsufsm", "JzSufSm"),
        entry("finale percussion", "Finale Percussion"),
        entry("finale mallets", "Finale Mallets"),
        entry("finale numerics", "Finale Numerics"),
        entry("finale alphanotes", "Finale AlphaNotes"),
        entry("rentaro", "Rentaro"),
        entry("seville", "Seville"),
        entry("engravertime", "EngraverTime"),
        entry("engraver time", "Engraver Time"),
        entry("toccata", "Toccata"),
        entry("novemberextra", "NovemberExtra"),
        entry("opus special", "Opus Special"),
        entry("opus special extra", "Opus Special Extra"),
        entry("opus special std", "Opus Special Std"),
        entry("opus special extra std", "Opus Special Extra Std"),
        entry("ltp symbols a", "LTP Symbols A"),
        entry("ltp symbols b", "LTP Symbols B"),
        entry("microtonal notation", "Microtonal Notation"),
        entry("gtmf2000", "Gtmf2000")
    );

    /** map from old font name to new font name */
    protected static final Map<String, String> removeSpaces = Map.ofEntries(
        entry("Engraver Font Set", "EngraverFontSet"),
        entry("Engraver Font Extras", "EngraverFontExtras"),
        entry("Engraver Text T", "EngraverTextT"),
        entry("Engraver Text H", "EngraverTextH"),
        entry("Engraver Text NCS", "EngraverTextNCS")
    );

    /** map from the font name to whether a font exists on this system or not */
    private static final Map<String,Boolean> fontFoundOnSystem = new HashMap<>();

    /**
     * Checks if a symbol number exists in the font in <code>names</code>
     *
     * @param symbol The number of the symbol to check
     * @return <code>true</code> if the symbol number exists; otherwise
     * <code>false</code>
     */
    public boolean hasName(int symbol) {
        return names.containsKey(symbol);
    }

    /**
     * Gets the name of the symbol with the number <code>symbol</code>
     * 
     * @param symbol The number of the symbol to get
     * @return The name of the symbol with that number, or an empty string if no
     * symbol exists with that number in the font.
     */
    public String getName(int symbol) {
        return names.get(symbol);
    }

    /**
     * Gets the parent symbol number of the symbol number with number
     * <code>symbol</code>.
     * 
     * @param symbol The number of the symbol to get the parent of
     * @return The parent of the symbol number, or an empty string if
     * <code>symbol</code> is not found or has no parent.
     */
    public String getParent(int symbol) {
        return parents.get(symbol);
    }

    /**
     * Checks if a symbol with name <code>name</code> exists in the font.
     *
     * @param name The name of the symbol to check for existance
     * @return <code>true</code> if <code>name</code> is the name of a symbol in
     * the font
     */
    public boolean hasSymbol(String name) {
        return symbols.containsKey(name);
    }

    /**
     * Gets the symbol number of the symbol with the name <code>name</code>.
     * 
     * @param name The name of the symbol to get the number of.
     * @return The number of the symbol, or 0 if <code>name</code> is not a symbol
     * in the font.
     */
    public int getSymbol(String name) {
        return symbols.get(name);
    }

    /**
     * Checks if a smufl symbol number exists in the font in <code>smuflNames</code>
     *
     * @param symbol The number of the smufl symbol to check
     * @return <code>true</code> if the symbol number exists; otherwise
     * <code>false</code>
     */
    public boolean hasSmuflName(int symbol) {
        return smuflNames.containsKey(symbol);
    }

    /**
     * Gets the smufl name of the symbol with the number <code>symbol</code>.
     * 
     * @param symbol The number of the smufl symbol to get
     * @return The smufl name of the symbol with that number
     */
    public String getSmuflName(int symbol) {
        return smuflNames.get(symbol);
    }

    /**
     * Gets the smufl parent symbol number of the smufl symbol number in <code>symbol</code>,
     * or an empty string if the symbol is not found.
     * 
     * @param symbol The number of the smufl symbol to get the parent of
     * @return The smufl parent of the symbol number, or an empty string if
     * <code>symbol</code> is not found or has no smufl parent.
     */
    public String getSmuflParent(int symbol) {
        return smuflParents.get(symbol);
    }

    /**
     * Checks if a smufl symbol with name <code>name</code> exists in the font.
     *
     * @param name The name of the symbol to check for existance
     * @return <code>true</code> if <code>name</code> is the name of a symbol in
     * the font
     */
    public boolean hasSmuflSymbol(String name) {
        return smuflSymbols.containsKey(name);
    }

    /**
     * Gets the smufl symbol number of the symbol with the name <code>name</code>.
     * 
     * @param name The name of the symbol to get the number of.
     * @return The number of the symbol, or 0 if <code>name</code> is not a symbol
     * in the font.
     */
    public int getSmuflSymbol(String name) {
        return smuflSymbols.get(name);
    }

    /**
     * Checks if a font is, by default, a smufl font.
     * 
     * @return <code>true</code> if the font used as default is a smufl font; otherwise
     * <code>false</code>
     */
    public boolean isSmufl() {
        // The base class reports false. findFontForSymbol and findFontForSmuflSymbol use this to
        // choose whether SMuFL or legacy fonts are searched first.
        return false;
    }

    /**
     * Gets the name of the notehead at id <code>headId</code> in <code>noteheadNames</code>.
     * 
     * @param headId The ID of the notehead to get the name of.
     * @return The name of the notehead with that ID, or an empty string if no
     * notehead exists with that ID
     */
    public String getNoteheadName(int headId) {
        return noteheadNames.get(headId);
    }

    /**
     * Gets the name of the filled notehead at id <code>headId</code> in <code>noteheadFilled</code>.
     * 
     * @param headId The ID of the notehead to get the name of.
     * @return The "filled" name of the notehead with that ID, or an empty string if no
     * notehead exists with that ID
     */
    public String getNoteheadFilled(int headId) {
        return noteheadFilled.get(headId);
    }

    /**
     * Gets the enumerated symbol for a closed notehead.
     * 
     * @param name The notehead name ("quarter", "half", etc.)
     * @return The symbol number or 0 if no notehead exists with the specified name
     */
    public int getNoteheadClosed(String name) {
        return noteheadClosed.get(name);
    }

    /**
     * Gets the enumerated symbol for a open notehead.
     * 
     * @param name The notehead name ("quarter", "half", etc.)
     * @return The symbol number or 0 if no notehead exists with the specified name
     */
    public int getNoteheadOpen(String name) {
        return noteheadOpen.get(name);
    }

    /**
     * Gets the enumerated symbol for a closed or open notehead.
     * 
     * @param name The notehead name ("quarter", "half", etc.)
     * @param closed Whether the closed notehead is wanted
     * @return The symbol number or 0 if no notehead exists with the specified name
     */
    public int getNotehead(String name, boolean closed) {
        // Same lookups as getNoteheadClosed and getNoteheadOpen; 0 doubles as the not-found result
        // either way.
        return (closed ? noteheadClosed.get(name) : noteheadOpen.get(name));
    }

    /**
     * Checks if an accidental symbol id exists in, <code>acciNames</code>.
     * 
     * @param acciId The ID of the accidental to get the name of.
     * @return <code>true</code> if <code>acciId</code> exists in acciNames,
     * otherwise <code>false</code>
     */
    public boolean hasAcciName(int acciId) {
        return acciNames.containsKey(acciId);
    }

    /**
     * Gets the name of the accidental symbol at id <code>acciId</code> in
     * <code>acciNames</code>.
     * 
     * @param acciId The ID of the accidental to get the name of.
     * @return The name of the accidental with that ID, or an empty string if
     * no accidental exists with that ID
     */
    public String getAcciName(int acciId) {
        return acciNames.get(acciId);
    }

    /**
     * Checks if an accidental symbol name exists in <code>acciSymbols</code>
     * 
     * @param acciName The name of the accidental to find
     * @return <code>true</code> if <code>acciName</code> exists in
     * <code>acciSymbols</code>, otherwise <code>false</code>
     */
    public boolean hasAcciSymbol(String acciName) {
        return acciSymbols.containsKey(acciName);
    }

    /**
     * Gets the id of the accidental symbol with name <code>acciName</code> from
     * <code>acciSymbols</code>.
     * 
     * @param acciName The name of the accidental to get the ID of
     * @return The id of the accidental
     */
    public int getAcciSymbol(String acciName) {
        return acciSymbols.get(acciName);
    }

    /**
     * Gets the name of the chord suffix at id <code>chordId</code> in <code>chordNames</code>.
     * 
     * @param chordId The ID of the chord suffix to get the name of.
     * @return The name of the chord suffix with that ID, or an empty string if
     * no chord suffix exists with that ID
     */
    public String getChordName(int chordId) {
        return chordNames.get(chordId);
    }

    /**
     * Checks if an chord symbol name exists in <code>chordSymbols</code>
     * 
     * @param chordName The name of the chord suffix to find
     * @return <code>true</code> if <code>chordName</code> exists in
     * <code>chordSymbols</code>, otherwise <code>false</code>
     */
    public boolean hasChordSymbol(String chordName) {
        return chordSymbols.containsKey(chordName);
    }

    /**
     * Gets the id of the chord suffix with name <code>chordName</code> from
     * <code>chordSymbols</code>.
     * 
     * @param chordName The name of the chord suffix to get the ID of
     * @return The id of the chord suffix
     */
    public int getChordSymbol(String chordName) {
        return chordSymbols.get(chordName);
    }

    /**
     * Gets text-enclosure shape for a specified font: rectangle, inverted-bracket, bracket, or empty string.
     * 
     * @param startChar The start text enclosure symbol.
     * @param endChar The end text enclosure symbol.
     * @param saveVersion The save file version.
     * @return The brackets to use: rectangle, inverted-bracket, bracket, or empty string.
     */
    public String getTextEnclosureShape(char startChar, char endChar, int saveVersion) {
        // Result rules: if either shape is missing the result is "". Equal shapes give that shape.
        // Any bracket gives bracket. Otherwise inverted-bracket wins over rectangle. Below save
        // version 40, inverted-bracket is always reported as rectangle. Example: start rectangle,
        // end inverted-bracket gives inverted-bracket at version 40 but rectangle at version 39.
        try {
            // The char arguments widen to int keys, so the start and end maps must be keyed by the
            // enclosure symbols' code values.
            String startShape = textEnclosureStart.get(startChar);
            String endShape = textEnclosureEnd.get(endChar);

            // If either is missing, return empty string for no enclosure
            if (startShape.isEmpty() || endShape.isEmpty())
                return new String();

            // Same shapes are easy
            if (startShape.equals(endShape)) {
                // From save version 40 on, return start shape even if inverted-bracket
                if (saveVersion >= 40)
                    return startShape;
                // In older save versions, convert inverted-bracket to rectangle
                return startShape.equals("inverted-bracket") ? "rectangle" : startShape;
            }
            // Bracket overrides inverted-bracket or rectangle
            else if (startShape.equals("bracket") || endShape.equals("bracket"))
                return "bracket";
            // inverted-bracket overrides rectangle
            else if (startShape.equals("inverted-bracket") || endShape.equals("inverted-bracket")) {
                return (saveVersion >= 40 ? "inverted-bracket" : "rectangle");
            }
            // Otherwise call it a rectangle
            else
                return "rectangle";
        }
        catch(Exception e) {
            // Any failure in the lookups is rethrown wrapped, so callers see one exception type
            // with this method named as its source.
            throw new FinaleFontRuntimeException(e, "FinaleFont getTextEnclosureShape");
        }
    }

    /**
     * Every code point gets its name and parent recorded. The reverse name-to-number entry is
     * added only for code points below 0x100 or inside the Private Use Area, so entries added here
     * are visible to hasSmuflSymbol and getSmuflSymbol only in that range.
     */
    protected void addSmuflData(int utf32, String name, String parent) {
        smuflNames.put(utf32, name);
        smuflParents.put(utf32, parent);
        // Example: U+E0A4 is in range and becomes findable by name, while U+1D15F is recorded by
        // number only.
        if (utf32 < 0x100 || (utf32 >= 0xE000 && utf32 <= 0xF8FF))
            smuflSymbols.put(name, utf32);
    }

    /**
     * Locks every per-font map, so it belongs after the maps are filled, as the last step of
     * construction in FinaleJazzText.
     */
    protected void lockFontSpecificMaps() {
        try {
            names.lock();
            parents.lock();
            symbols.lock();
            smuflNames.lock();
            smuflParents.lock();
            smuflSymbols.lock();
            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();
            acciNames.lock();
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();
            textEnclosureStart.lock();
            textEnclosureEnd.lock();
            textEnclosureContinue.lock();
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont lockFontSpecificMaps");
        }
    }

    /**
     * The base class returns the code point unchanged; being public and non-final, a subclass may
     * override it.
     */
    public int stripF000(int utf32) { return utf32; }

    /**
     * The char overload has the same identity behaviour in the base class.
     */
    public char stripF000(char ch) { return ch; }

    /**
     * Legacy search: Maestro is always tried first by exact name. Only when it lacks the symbol is
     * the legacy font preferred by MusicFont consulted. Returns "" when neither has the symbol.
     */
    private static String findLegacyFontWithSymbol(String name) {
        try {
            // The display name of the legacy font to return 
            String fontFound = new String();

            // The legacy font to check first
            FinaleFont maestroFont = findFont("Maestro", true, false);

            // Use Maestro if it has the symbol
            boolean symbolFound = maestroFont.hasSymbol(name);
            if (symbolFound)
                fontFound = "Maestro";

            // Otherwise try to match this symbol to one of the legacy fonts
            else {
                // An empty preferred name means no legacy font is mapped for this symbol, so the
                // search ends with "".
                String newFontName = MusicFont.getPreferredLegacyFontForSymbol(name);
                if (!newFontName.isEmpty()) {
                    // This is a non-exact lookup, so a name outside every family still resolves
                    // through MusicFont.getFont.
                    FinaleFont preferredFont = findFont(newFontName, false, true);
                    if (preferredFont.hasSymbol(name))
                        fontFound = newFontName;
                }
            }
            return fontFound;
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findLegacyFontWithSymbol");
        }
    }

    /**
     * SMuFL search: Finale Maestro first, then Bravura. Each is tried only when installed on this
     * system (answer cached). An exact-match findFont gives null for names in no family, hence the
     * null checks.
     */
    private static String findSmuflFontWithSymbol(String name) {
        try {
            // Return the name of Finale Maestro or Bravura if either has the symbol
            boolean symbolFound = false;
            String fontToCheck = "Finale Maestro";
            if (isFontFoundOnSystem(fontToCheck)) {
                FinaleFont finaleMaestro = findFont(fontToCheck, true, false);
                if (finaleMaestro != null)
                    symbolFound = finaleMaestro.hasSymbol(name);
            }
            if (!symbolFound) {
                fontToCheck = "Bravura";
                if (isFontFoundOnSystem(fontToCheck)) {
                    FinaleFont bravura = findFont(fontToCheck, true, false);
                    if (bravura != null)
                        symbolFound = bravura.hasSymbol(name);
                }
            }
            // fontToCheck ends as the last font tried, so it is returned only when symbolFound is
            // true; otherwise the result is "".
            return (symbolFound ? fontToCheck : new String());
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findSmuflFontWithSymbol");
        }
    }

    /**
     * Mirrors findLegacyFontWithSymbol, but matches SMuFL names through hasSmuflSymbol and asks
     * SmuflFont for the preferred legacy font.
     */
    private static String findLegacyFontWithSmuflSymbol(String name) {
        try {
            // The display name of the legacy font to return 
            String fontFound = new String();

            // The legacy font to check first
            FinaleFont maestroFont = findFont("Maestro", true, false);

            // Use Maestro if it has the symbol
            boolean symbolFound = maestroFont.hasSmuflSymbol(name);
            if (symbolFound)
                fontFound = "Maestro";

            // Otherwise try to match this symbol to one of the legacy fonts
            else {
                String newFontName = SmuflFont.getPreferredLegacyFontForSmuflSymbol(name);
                if (!newFontName.isEmpty()) {
                    FinaleFont preferredFont = findFont(newFontName, false, true);
                    if (preferredFont.hasSmuflSymbol(name))
                        fontFound = newFontName;
                }
            }
            return fontFound;
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findLegacyFontWithSmuflSymbol");
        }
    }

    /**
     * Mirrors findSmuflFontWithSymbol for SMuFL names, with the same Finale Maestro then Bravura
     * order and the same installed-font gate.
     */
    private static String findSmuflFontWithSmuflSymbol(String name) {
        try {
            // Return the name of Finale Maestro or Bravura if either has the symbol
            boolean symbolFound = false;
            String fontToCheck = "Finale Maestro";
            if (isFontFoundOnSystem(fontToCheck)) {
                FinaleFont finaleMaestro = findFont(fontToCheck, true, false);
                if (finaleMaestro != null)
                    symbolFound = finaleMaestro.hasSmuflSymbol(name);
            }
            if (!symbolFound) {
                fontToCheck = "Bravura";
                if (isFontFoundOnSystem(fontToCheck)) {
                    FinaleFont bravura = findFont(fontToCheck, true, false);
                    if (bravura != null)
                        symbolFound = bravura.hasSmuflSymbol(name);
                }
            }
            return (symbolFound ? fontToCheck : new String());
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findSmuflFontWithSmuflSymbol");
        }
    }

    /**
     * The family checks run in this fixed order, so a name registered in more than one family
     * resolves to the first match.
     */
    public static FinaleFont findFont(String fontName, boolean wantExactMatch, boolean wantMusicFont) {
        try {
            if (MusicFont.contains(fontName)) return MusicFont.getFont(fontName);
            if (MusicTextFont.contains(fontName)) return MusicTextFont.getFont(fontName);
            if (PercussionFont.contains(fontName)) return PercussionFont.getFont(fontName);
            if (TextFont.contains(fontName)) return TextFont.getFont(fontName);
            if (ChordFont.contains(fontName)) return ChordFont.getFont(fontName);
            if (SpecialFont.contains(fontName)) return SpecialFont.getFont(fontName);
            // When no family matched, exact lookups give null. Otherwise the unmatched name goes
            // to MusicFont or TextFont getFont as a fallback, chosen by wantMusicFont.
            if (wantExactMatch) return null;
            else if (wantMusicFont) return MusicFont.getFont(fontName);
            else return TextFont.getFont(fontName);
        }
        catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findFont");
        }
    }

    /**
     * Asks Pdk at most once per exact name string until the cache is cleared. Names that differ
     * only in case are queried and cached separately.
     */
    public static boolean isFontFoundOnSystem(String fontName) {
        // Get it if it's already been looked for
        if (fontFoundOnSystem.containsKey(fontName))
            return fontFoundOnSystem.get(fontName);

        // Search for it and save the results
        boolean fontFound = Pdk.getInstance().doesFontExistOnSystem(fontName);
        // Negative answers are cached too, so a font installed later stays unfound until
        // clearFontsFoundOnSystem runs.
        fontFoundOnSystem.put(fontName, fontFound);
        return fontFound;
    }

    /**
     * After this, the next isFontFoundOnSystem call for each name queries Pdk again.
     */
    public static void clearFontsFoundOnSystem() {
        fontFoundOnSystem.clear();
    }

    /**
     * Returns the preferred font's name when that font has the symbol. Otherwise it searches the
     * other fonts, SMuFL fonts first when the preferred font is SMuFL and legacy fonts first
     * otherwise. Returns "" when no font has it.
     */
    public static String findFontForSymbol(String symbolName, String preferredMusicFont) {
        try {
            // Get this font
            String foundFontName = new String();
            // This is a non-exact music lookup, so an unregistered preferred name still yields a
            // MusicFont object to test.
            FinaleFont thisFont = findFont(preferredMusicFont, false, true);

            // See if the preferred font has this symbol
            boolean preferSmufl = thisFont.isSmufl();
            if (thisFont.hasSymbol(symbolName))
                foundFontName = preferredMusicFont;

            // Not in this font, so check for the other one
            else if (preferSmufl) {
                foundFontName = findSmuflFontWithSymbol(symbolName);
                if (foundFontName.isEmpty())
                    foundFontName = findLegacyFontWithSymbol(symbolName);
            }
            else {
                foundFontName = findLegacyFontWithSymbol(symbolName);
                if (foundFontName.isEmpty())
                    foundFontName = findSmuflFontWithSymbol(symbolName);
            }
            return foundFontName;
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findFontForSymbol");
        }
    }

    /**
     * Same search order as findFontForSymbol, but keyed by SMuFL name and using the SMuFL maps.
     */
    public static String findFontForSmuflSymbol(String smuflName, String preferredMusicFont) {
        try {
            // Get this font
            String foundFontName = new String();
            FinaleFont thisFont = findFont(preferredMusicFont, false, true);

            // See if the preferred font has this symbol
            boolean preferSmufl = thisFont.isSmufl();
            if (thisFont.hasSmuflSymbol(smuflName))
                foundFontName = preferredMusicFont;

            // Not in this font, so check for the other one
            else if (preferSmufl) {
                foundFontName = findSmuflFontWithSmuflSymbol(smuflName);
                if (foundFontName.isEmpty())
                    foundFontName = findLegacyFontWithSmuflSymbol(smuflName);
            }
            else {
                foundFontName = findLegacyFontWithSmuflSymbol(smuflName);
                if (foundFontName.isEmpty())
                    foundFontName = findSmuflFontWithSmuflSymbol(smuflName);
            }
            return foundFontName;
        }
        catch(Exception e) {
            throw new FinaleFontRuntimeException(e, "FinaleFont findFontForSmuflSymbol");
        }
    }

    /**
     * Only fonts in the text or music-text families can count as serif. The test is a
     * case-sensitive substring match, so a registered "Times New Roman" qualifies but a lower-case
     * "times" never does.
     */
    public static boolean isSerifTextFont(String fontName) {
        if (TextFont.contains(fontName) || MusicTextFont.contains(fontName))
            return fontName.contains("Times");
        return false;
    }

    /**
     * A case-sensitive prefix test on the name alone, with no registry lookup; for example "Opus
     * Special" and "Opus Special Extra" both match.
     */
    public static boolean isSibeliusFont(String fontName) {
        return (fontName.startsWith("Opus") ||
                fontName.startsWith("Reprise") ||
                fontName.startsWith("Inkpen2") ||
                fontName.startsWith("Helsinki"));
    }

    /**
     * SMuFL fonts serve as their own percussion font. Legacy names not in matchPercFonts fall back
     * to "EngraverFontExtras". For example, "Petrucci" gives "Tamburo" and "Sonata" gives "Maestro
     * Percussion".
     */
    public static String matchingPercussionFont(String musicFontName) {
        if (MusicFont.isSmufl(musicFontName))
            return musicFontName;
        return matchPercFonts.getOrDefault(musicFontName, "EngraverFontExtras");
    }

    /**
     * Keys are all lower case and matched exactly, so the argument must already be lower-cased.
     * Unlisted names come back unchanged: "bravura" gives "Bravura", and "Bravura" stays
     * "Bravura".
     */
    public static String getFromLowerCase(String fontLowerCaseName) {
        return fromLowerCase.getOrDefault(fontLowerCaseName, fontLowerCaseName);
    }

    /**
     * Maps the five spaced Engraver names to their unspaced forms, for example "Engraver Font Set"
     * to "EngraverFontSet"; any other name is returned as given.
     */
    public static String getRemoveSpaces(String oldFontName) {
        return removeSpaces.getOrDefault(oldFontName, oldFontName);
    }
}
