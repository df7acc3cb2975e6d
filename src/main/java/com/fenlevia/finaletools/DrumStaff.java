/*
 * Drum staff data bound to the 2010 drum staff tag, adding no state.
 */
package com.fenlevia.finaletools;

final class DrumStaff extends DrumStaffData {

    DrumStaff(Pdk fx){
        super(fx, Extag.OT_DRUM_STAFF_2010);
    }
}
