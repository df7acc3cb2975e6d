/*
 * Fills the TextFont maps with fixed entries for fingering digits, pluck letters, open string,
 * tremolo and harmonic. It then locks them and exposes the result as one instance built during
 * class initialization. Each entry ties a character code to a name and a parent category, and most
 * also map the name back to the code in symbols. A failure anywhere is rethrown as
 * FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

final class GenericTextFont extends TextFont
{
    
    public static GenericTextFont getInstance()
    {
    	return INSTANCE;
    }
    
	private static final GenericTextFont INSTANCE
			= new GenericTextFont();
	
    private
    GenericTextFont()
    {
		try
		{
            // Codes 48 to 57 are the characters '0' to '9', so each digit glyph is named
            // "fingering" plus that digit. The (int) casts only restate the type the literal
            // already has.
            names.put(48, "fingering 0");
            parents.put(48, "technical");
            symbols.put("fingering 0", (int)48);
            
            names.put(49, "fingering 1");
            parents.put(49, "technical");
            symbols.put("fingering 1", (int)49);
            
            names.put(50, "fingering 2");
            parents.put(50, "technical");
            symbols.put("fingering 2", (int)50);
            
            names.put(51, "fingering 3");
            parents.put(51, "technical");
            symbols.put("fingering 3", (int)51);
            
            names.put(52, "fingering 4");
            parents.put(52, "technical");
            symbols.put("fingering 4", (int)52);
            
            names.put(53, "fingering 5");
            parents.put(53, "technical");
            symbols.put("fingering 5", (int)53);
            
            names.put(54, "fingering 6");
            parents.put(54, "technical");
            symbols.put("fingering 6", (int)54);
            
            names.put(55, "fingering 7");
            parents.put(55, "technical");
            symbols.put("fingering 7", (int)55);
            
            names.put(56, "fingering 8");
            parents.put(56, "technical");
            symbols.put("fingering 8", (int)56);
            
            names.put(57, "fingering 9");
            parents.put(57, "technical");
            symbols.put("fingering 9", (int)57);

            // 'Z' gets a name and parent but no symbols entry. symbols.get("tremolo 0") therefore
            // yields the code of 'z' below, and 'Z' is reached only by its code.
            names.put((int)'Z', "tremolo 0");
            parents.put((int)'Z', "ornaments");

            names.put((int)'a', "pluck a");
            parents.put((int)'a', "technical");
            symbols.put("pluck a", (int)'a');
            
            names.put((int)'i', "pluck i");
            parents.put((int)'i', "technical");
            symbols.put("pluck i", (int)'i');
            
            names.put((int)'m', "pluck m");
            parents.put((int)'m', "technical");
            symbols.put("pluck m", (int)'m');
            
            names.put((int)'o', "open-string");
            parents.put((int)'o', "technical");
            symbols.put("open-string", (int)'o');
            
            names.put((int)'p', "pluck p");
            parents.put((int)'p', "technical");
            symbols.put("pluck p", (int)'p');

            names.put((int)'z', "tremolo 0");
            parents.put((int)'z', "ornaments");
            symbols.put("tremolo 0", (int)'z');
            
            names.put((int)'\u00B0', "harmonic");
            parents.put((int)'\u00B0', "technical");
            symbols.put("harmonic", (int)'\u00B0');

            // Now lock all the maps so we don't accidentally change something
            lockFontSpecificMaps();

        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e
                , "GenericTextFont constructor");
        }
    }
}
