/*
 * Picks the shared font object for a percussion font name and caches it per name. Known names go
 * to their own singleton, and any other name gets GenericPercussionFont; both results are stored,
 * so later calls take the cache path. Codes in U+F000–U+F0FF are folded back to their single-byte
 * position before glyph lookup.
 */
package com.fenlevia.fonttools;

import java.util.HashMap;
import java.util.Set;

public abstract class PercussionFont extends FinaleFont {

    /**
     * Caches name-to-font results, including generic fallbacks for unknown names.
     */
    private static final HashMap<String, PercussionFont> fontMappings = new HashMap<>();
    /**
     * Set.of rejects null, so contains(null) throws a NullPointerException, which getFont wraps.
     */
    private static final Set<String> percussionFonts = Set.of("Broadway Copyist Perc","EngraverFontExtras","Engraver Font Extras",
                                                              
                                                              "JazzPerc","Maestro Percussion",
                                                              "Tamburo", "Kousaku Percussion", "Oslo-Extra", "StockholmPlate-Extra");

    public static boolean contains(String name) {
        return percussionFonts.contains(name);
    }

    /**
     * Two spellings map to one font object.
     */
    public static boolean isEngraverFontExtras(String fontName){
        return fontName.equals("EngraverFontExtras") || fontName.equals("Engraver Font Extras");
    }

    public static PercussionFont getFont(String name) {
        try {
            PercussionFont ff;
            // A cache hit returns at once, even if the name was never in percussionFonts.
            if( fontMappings.containsKey(name)){
                return fontMappings.get(name);
            } else if (percussionFonts.contains(name)) {
                ff = null;
                // Handled before the switch because the switch has no case for either spelling.
                if( isEngraverFontExtras(name)){
                    ff = EngraverFontExtras.getInstance();
                    fontMappings.put(name, ff);
                    return ff;
                }
                switch (name) {
                   case "Broadway Copyist Perc":
                       ff = BroadwayCopyistPerc.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                
                   case "JazzPerc":
                       ff = JazzPerc.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                   case "Maestro Percussion":
                       ff = MaestroPercussion.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                   case "Tamburo":
                       ff = Tamburo.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                   case "Kousaku Percussion":
                       ff = KousakuPercussion.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                   case "Oslo-Extra":
                       ff = OsloExtra.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                   case "StockholmPlate-Extra":
                       ff = StockholmPlateExtra.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
                   default:
                       ff = GenericPercussionFont.getInstance();
                       fontMappings.put(name, ff);
                       return ff;
               }
             } 
           // Names outside percussionFonts fall back to the generic font and are cached, so they
           // skip the set check from then on.
           ff = GenericPercussionFont.getInstance();
           fontMappings.put(name, ff);
           return ff;
       }catch(Exception e){
           throw new FinaleFontRuntimeException(e, "PercussionFont getFont");
       }
    }

    // Maps codes in the U+F000-U+F0FF range back to their single-byte glyph position.
    @Override
    public int stripF000(int input) {
        try {
            int test = input;
            if (test >= 0xf000 && test <= 0xf0ff) {
                // Masking keeps the low bits. For example, 0xf041 & 0xfff gives 0x41. Inside this
                // range the result is always 0x00–0xff, and codes outside it, such as 0x41, come
                // back unchanged.
                test &= 0xfff;
            }
            return test;
        }catch(Exception e){
            throw new FinaleFontRuntimeException(e, "PercussionFont stripF000 int");
        }
    }

    @Override
    public char stripF000(char input) {
        try {
            char test = input;
            // Same range test and mask as the int overload, so 0xf0b1 gives 0xb1, the closed x
            // notehead in OsloExtra.
            if (test <= 0xf0ff && test >= 0xf000) {
                test &= 0xfff;
            }
            return test;
        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "PercussionFont stripF000 char");
        }
    }
}
