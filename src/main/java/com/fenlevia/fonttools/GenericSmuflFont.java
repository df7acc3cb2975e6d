/*
 * Provides one SmuflFont instance built at class initialization: initializeSmuflRanges fills the
 * maps, lockFontSpecificMaps follows, and any failure is rethrown as FinaleFontRuntimeException.
 */
package com.fenlevia.fonttools;

final class GenericSmuflFont extends SmuflFont
{

    public static GenericSmuflFont getInstance()
    {
    	return INSTANCE;
    }

	private static final GenericSmuflFont INSTANCE
			= new GenericSmuflFont();

    private
    GenericSmuflFont()
    {
        try
        {

            initializeSmuflRanges();

            // Lock all the maps so we don't accidentally change something
            lockFontSpecificMaps();

        }
        catch(Exception e)
        {
            throw new FinaleFontRuntimeException(e
                , "GenericSmuflFont constructor");
        }
    }
}
