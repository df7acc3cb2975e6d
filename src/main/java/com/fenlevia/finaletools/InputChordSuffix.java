package com.fenlevia.finaletools;

import java.util.ArrayList;

/**
 * Chord suffix information consisting of its type and fret group instances.
 */
final class InputChordSuffix {

    private final short cmper;       // chord suffix CMPER
    /**
     * Fret groups created through createNewGroup, kept in creation order; the searches return the
     * first match.
     */
    private final ArrayList<InputFretGroup> fbGroups = new ArrayList<>();
    private final Pdk fx;
    private final Version version;

    /**
     * Constructor, existing data.
     *
     * @param fx      access to framework
     * @param version Finale version
     * @param cmper   chord suffix CMPER
     */
    InputChordSuffix(Pdk fx, Version version, short cmper) {

        this.cmper = cmper;
        this.fx = fx;
        this.version = version;
    }

    /**
     * Return the chord suffix CMPER of the instance.
     *
     * @return chord suffix CMPER
     */
    short getCmper() {
        return cmper;
    }

    /**
     * Search the groups for a fret group whose fretboard at the given index matches.
     *
     * @param fb         Finale fretboard to match
     * @param fretString index of the fretboard within the fret group
     * @return instance number of given fret group, or -1 if no match
     */
    short getMatchingGroupInci(Fretboard fb, int fretString) {
        try {
            //
            // Search for matching chord fretboard in fret groups
            //
            for (InputFretGroup fg : fbGroups) {
                if (fg.matches(fretString, fb)) {
                    return (fg.getInci());
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputChordSuffix getMatchingGroupInci");
        }

        return -1;
    }

    /**
     * Return the instance number of the first fret group with no fretboard at the given index, or
     * -1 when every group has one or there are no groups.
     */
    short getEmptyGroupInci(int fretString) {
        try {
            //
            // Search for a fret group without a fretboard at the given index
            //
            for (InputFretGroup fg : fbGroups) {
                if (fg.getFretboard(fretString) == null) {
                    return fg.getInci(); //use the fret group instance
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputChordSuffix getEmptyGroupInci");
        }

        return -1;
    }

    /**
     * Create a fret group under this suffix's CMPER and record it. Returns its instance number, or
     * -1 if creation fails, in which case nothing is recorded.
     */
    short createNewGroup(short fretInstID) {
        try {
            //
            // Create fret group for suffix
            //
            FretGroup fg = new FretGroup(fx, version);
            fg.setFretInstID(fretInstID);
            fg.setName(fx.formatMessage("ImportedFrom", null));
            boolean ok = fg.create(cmper, (short) -1);
            if (!ok) {
                return (short) -1;
            }
            //
            // Keep track of the new fret group
            //
            InputFretGroup ifg = new InputFretGroup(fx, fg.getCmper(), fg.getInci());
            fbGroups.add(ifg);
            return (fg.getInci());
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputChordSuffix createNewGroup");
        }
    }

    /**
     * Add a fretboard at the given index to the recorded group whose instance number equals
     * groupEntry. Returns false when no such group exists.
     */
    boolean createNewFretboard(int groupEntry, int fretString, Fretboard fb) {

        InputFretGroup fg = null;
        for (InputFretGroup fbGroup1 : fbGroups) {
            fg = fbGroup1;
            if (fg.getInci() == groupEntry) {
                break;
            }
            // Reset on every miss so that fg is null after the loop when no group matched.
            fg = null;
        }
        if (fg == null) {
            return false;
        }

        return fg.createFretboard(fretString, fb);
    }
}
