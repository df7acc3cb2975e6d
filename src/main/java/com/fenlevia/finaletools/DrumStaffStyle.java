/*
 * Drum staff data bound to the 2010 drum staff style tag, adding nothing.
 */
package com.fenlevia.finaletools;

final class DrumStaffStyle extends DrumStaffData {

    DrumStaffStyle(Pdk fx){
        super(fx, Extag.OT_DRUM_STAFF_STYLE_2010);
    }
}
