package com.fenlevia.finaletools;

/**
 * Handler for Finale extension messages.
 */
public interface FinaleExtension {

    /**
     * An extension was selected using the Finale Plug-ins menu.
     */
    boolean invoke(int thisPlugInMsgID, short menuID, ERegion currentSelection, ERegion originalSelection);

    /**
     * Enable menu items based on selections.
     */
    boolean getMenuStatus(short currentlySelectedMenuID);

    /**
     * Terminates the plug-in.
     */
    void terminate(int mainPDKDispatcher);

    /**
     * Returns version information.
     */
    int version(int oldThisHandleVersion);

    /**
     * Displays menu options.
     * Called by the dispatcher to get the string to display.
     */
    boolean enumerate(int previousThis, short menuID, FxtMenustringPacket resultString);

    /**
     * Initialization.
     *
     * @return true if successful
     */
    boolean init(int thisPlugInMsgID, int mainPDKDispatcher);

}
