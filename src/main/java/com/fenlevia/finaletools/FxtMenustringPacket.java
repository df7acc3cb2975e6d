package com.fenlevia.finaletools;

/**
 * The text of a plug-in menu item, handed back to the host by {@link FinaleExtension#enumerate}.
 */
public final class FxtMenustringPacket {
}
