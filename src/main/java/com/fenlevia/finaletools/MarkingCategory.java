/*
 * Models a marking category record (tag OT_MARKING_CATEGORY): its id, name, type, three font
 * triples, positioning values, enclosure and staff-list references, and a flags word whose bits
 * are exposed as boolean accessors. Three static helpers load an existing category by number,
 * change its staff-list settings, rename it through the Pdk message formatter and create it as a
 * user-created record. They return that object, or null when loading or creating fails. Each
 * static helper rethrows any exception as DoletRuntimeException tagged with its own name.
 * getFirstUnusedStaffList scans the categories to find the lowest free staff-list number.
 */
package com.fenlevia.finaletools;

import java.util.Set;
import java.util.TreeSet;

/**
 * MARKING_CATEGORY class.
 */
final class MarkingCategory extends OtherNoInci {

    /**
     * Codes for categoryType, numbered 0 to 6.
     */
    interface Predefined {
        short MISCELLANEOUS         = 0;
        short DYNAMICS              = 1;
        short TEMPO_MARKS           = 2;
        short TEMPO_ALTERATIONS     = 3;
        short EXPRESSIVE_TEXT       = 4;
        short TECHNIQUE_TEXT        = 5;
        short REHEARSAL_MARKS       = 6;
    }

    /**
     * Bit masks for the flags field; bits 0x0100 and 0x0200 have no name here, so the single-bit
     * setters never touch them, while setFlags overwrites them along with everything else.
     */
    interface Flags {
        short USE_TEXT_FONT      = 0x0001;
        short USE_MUSIC_FONT     = 0x0002;
        short USE_NUMBER_FONT    = 0x0004;
        short USE_POSITIONING    = 0x0008;
        short USE_STAFF_LIST     = 0x0010;
        short USE_ENCLOSURE_DEFS = 0x0020;
        short USE_BREAK_MM_RESTS = 0x0040;
        short USER_CREATED       = (short) 0x0080;
        short BREAK_MM_RESTS     = 0x0400;
    }

    private short catID             = 0;
    private String name             = "";
    private short categoryType      = 0;
    private short textFont          = 0;
    private short textFontSize      = 0;
    private short textFontEfx       = 0;
    private short musicFont         = 0;
    private short musicFontSize     = 0;
    private short musicFontEfx      = 0;
    private short numberFont        = 0;
    private short numberFontSize    = 0;
    private short numberFontEfx     = 0;
    private short justification     = 0;
    private short horzAlign         = 0;
    private short horzOffset        = 0;
    private short vertAlign         = 0;
    private short vertOffsetEntry   = 0;
    private short vertOffsetBaseline = 0;
    private short enclosureDef      = 0;
    private short staffList         = 0;
    private short flags             = 0;

    /**
     * The only constructor.
     */
    MarkingCategory(Pdk fx, Version version) {
        super(fx, Extag.OT_MARKING_CATEGORY, version);
    }

    /**
     * Changes only the given bit: bit ^ -1 is its complement, so clearing 0x0010 from 0x0031 gives
     * 0x0021.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value) {
            flags |= bit;
        }
        else {
            flags &= (bit ^ -1);
        }
    }

    short getCatID() {
        return catID;
    }

    void setCatID(short catID) {
        this.catID = catID;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    short getCategoryType() {
        return categoryType;
    }

    void setCategoryType(short categoryType) {
        this.categoryType = categoryType;
    }

    short getTextFont() {
        return textFont;
    }

    void setTextFont(short textFont) {
        this.textFont = textFont;
    }

    short getTextFontSize() {
        return textFontSize;
    }

    void setTextFontSize(short textFontSize) {
        this.textFontSize = textFontSize;
    }

    short getTextFontEfx() {
        return textFontEfx;
    }

    void setTextFontEfx(short textFontEfx) {
        this.textFontEfx = textFontEfx;
    }

    short getMusicFont() {
        return musicFont;
    }

    void setMusicFont(short musicFont) {
        this.musicFont = musicFont;
    }

    short getMusicFontSize() {
        return musicFontSize;
    }

    void setMusicFontSize(short musicFontSize) {
        this.musicFontSize = musicFontSize;
    }

    short getMusicFontEfx() {
        return musicFontEfx;
    }

    void setMusicFontEfx(short musicFontEfx) {
        this.musicFontEfx = musicFontEfx;
    }

    short getNumberFont() {
        return numberFont;
    }

    void setNumberFont(short numberFont) {
        this.numberFont = numberFont;
    }

    short getNumberFontSize() {
        return numberFontSize;
    }

    void setNumberFontSize(short numberFontSize) {
        this.numberFontSize = numberFontSize;
    }

    short getNumberFontEfx() {
        return numberFontEfx;
    }

    void setNumberFontEfx(short numberFontEfx) {
        this.numberFontEfx = numberFontEfx;
    }

    short getJustification() {
        return justification;
    }

    void setJustification(short justification) {
        this.justification = justification;
    }

    short getHorzAlign() {
        return horzAlign;
    }

    void setHorzAlign(short horzAlign) {
        this.horzAlign = horzAlign;
    }

    short getHorzOffset() {
        return horzOffset;
    }

    void setHorzOffset(short horzOffset) {
        this.horzOffset = horzOffset;
    }

    short getVertAlign() {
        return vertAlign;
    }

    void setVertAlign(short vertAlign) {
        this.vertAlign = vertAlign;
    }

    short getVertOffsetEntry() {
        return vertOffsetEntry;
    }

    void setVertOffsetEntry(short vertOffsetEntry) {
        this.vertOffsetEntry = vertOffsetEntry;
    }

    short getVertOffsetBaseline() {
        return vertOffsetBaseline;
    }

    void setVertOffsetBaseline(short vertOffsetBaseline) {
        this.vertOffsetBaseline = vertOffsetBaseline;
    }

    short getEnclosureDef() {
        return enclosureDef;
    }

    void setEnclosureDef(short enclosureDef) {
        this.enclosureDef = enclosureDef;
    }

    short getStaffList() {
        return staffList;
    }

    void setStaffList(short staffList) {
        this.staffList = staffList;
    }

    short getFlags() {
        return flags;
    }

    /**
     * Replaces every bit at once, including bits that have no accessor, unlike the single-bit
     * setters below.
     */
    void setFlags(short flags) {
        this.flags = flags;
    }

    final boolean isUseTextFont() {
        return (flags & Flags.USE_TEXT_FONT) != 0;
    }

    final void setUseTextFont(boolean value) {
        setFlagBit(Flags.USE_TEXT_FONT, value);
    }

    final boolean isUseMusicFont() {
        return (flags & Flags.USE_MUSIC_FONT) != 0;
    }

    final void setUseMusicFont(boolean value) {
        setFlagBit(Flags.USE_MUSIC_FONT, value);
    }

    final boolean isUseNumberFont() {
        return (flags & Flags.USE_NUMBER_FONT) != 0;
    }

    final void setUseNumberFont(boolean value) {
        setFlagBit(Flags.USE_NUMBER_FONT, value);
    }

    final boolean isUsePositioning() {
        return (flags & Flags.USE_POSITIONING) != 0;
    }

    final void setUsePositioning(boolean value) {
        setFlagBit(Flags.USE_POSITIONING, value);
    }

    final boolean isUseStaffList() {
        return (flags & Flags.USE_STAFF_LIST) != 0;
    }

    final void setUseStaffList(boolean value) {
        setFlagBit(Flags.USE_STAFF_LIST, value);
    }

    final boolean isUseEnclosureDefs() {
        return (flags & Flags.USE_ENCLOSURE_DEFS) != 0;
    }

    final void setUseEnclosureDefs(boolean value) {
        setFlagBit(Flags.USE_ENCLOSURE_DEFS, value);
    }

    final boolean isUseBreakMmRests() {
        return (flags & Flags.USE_BREAK_MM_RESTS) != 0;
    }

    final void setUseBreakMmRests(boolean value) {
        setFlagBit(Flags.USE_BREAK_MM_RESTS, value);
    }

    final boolean isUserCreated() {
        return (flags & Flags.USER_CREATED) != 0;
    }

    final void setUserCreated(boolean value) {
        setFlagBit(Flags.USER_CREATED, value);
    }

    final boolean isBreakMmRests() {
        return (flags & Flags.BREAK_MM_RESTS) != 0;
    }

    final void setBreakMmRests(boolean value) {
        setFlagBit(Flags.BREAK_MM_RESTS, value);
    }

    /**
     * Find the first staffList number in the document that is not currently used 
     * by a marking category.
     *
     * @throws DoletRuntimeException
     */
    static short getFirstUnusedStaffList(Pdk fx, Version version) {
        // Ends as the highest number of the unbroken run 1, 2, 3 and so on found among the lists
        // in use; the result is one more than this.
        short lastKnownUse;
        try {
            // Passed unchanged to every next call; only cmper changes between iterations.
            short inci = 32767;
            MarkingCategory mc = new MarkingCategory(fx, version);
            // The TreeSet drops duplicate list numbers and iterates in ascending order, and the
            // gap search below depends on that order.
            Set<Short> listsInUse = new TreeSet<Short>();
            short cmper = 0;
            // Loops while next reports another record, passing back the cmper of the record just
            // read; a category whose useStaffList bit is clear adds nothing, even if its staffList
            // field holds a number.
            while (mc.next(cmper, inci)) {
                cmper = mc.getCmper();
                if (mc.isUseStaffList()) {
                    listsInUse.add(mc.getStaffList());
                }
            }
            lastKnownUse = 0;
            // Stops at the first gap. With {1, 2, 4}, lastKnownUse ends at 2 and 3 is returned.
            // With {2, 3}, 2 already exceeds 0 + 1, so 1 is returned. With no lists in use, 1 is
            // returned.
            for (short listInUse: listsInUse) {
                if (listInUse > lastKnownUse + 1) {
                    break;
                }
                lastKnownUse = listInUse;
            }
        }
        catch (Exception ex) {
            // Failures from the constructor, next or the accessors all surface as this one runtime
            // exception rather than as a partial answer.
            throw new DoletRuntimeException(ex,
                    "MarkingCategory getFirstUnusedStaffList");
        }
        return (short) (lastKnownUse + 1);
    }

    /**
     * Copy the specified categoryDef. Assign it to the specified staffList.
     * Return the copy even if it is identical to its predecessor.
     *
     * @throws DoletRuntimeException
     */
    static MarkingCategory copyForNewStaffList(short category,
            short staffList, Pdk fx, Version version) {
        MarkingCategory mc;
        boolean ok;
        try {
            mc = new MarkingCategory(fx, version);
            // If the category cannot be loaded, nothing is created and null is returned.
            ok = mc.load(category);
            if (ok) {
                // The copy keeps every loaded font and position value; only the staff-list
                // settings, the user-created bit and the name change. The new name comes from
                // formatting the MarkingCategoryName message with the old name as its argument.
                mc.setUseStaffList(true);
                mc.setStaffList(staffList);
                mc.setUserCreated(true);
                Object[] arguments = new Object[]{mc.getName()};
                String mcName = fx.formatMessage("MarkingCategoryName", arguments);
                mc.setName(mcName);
                // The boolean result of create alone decides whether mc or null is returned.
                ok = mc.create((short) -1); // success?
            }
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex,
                    "MarkingCategory copyForNewStaffList");
        }
        return ok ? mc : null;
    }

    /**
     * Determine whether the original markingCategory should be used as is or whether
     * a new one needs to be created that points to the top-staff-only category
     * staff list. A copy is made unless the category already uses a staffList
     * that is top-staff-only for both score and parts.
     *
     * @throws DoletRuntimeException
     */
    static MarkingCategory useOrCopyForTopStaffOnlyImport(short category,
            Pdk fx, Version version) {
        MarkingCategory mc;
        boolean ok;
        try {
            mc = new MarkingCategory(fx, version);
            ok = mc.load(category);
            if (ok) {
                // A category with no staff list, or with a list number of 0 or below, always gets
                // copied; only a positive list number is checked further.
                boolean makeCopy = !mc.isUseStaffList()
                        || mc.getStaffList() <= 0;
                if (!makeCopy) {
                    CategoryStaffListScore cs = new CategoryStaffListScore(fx);
                    CategoryStaffListParts cp = new CategoryStaffListParts(fx);
                    short staffList = mc.getStaffList();
                    // Both the score and the parts versions of the list must load. If either one
                    // fails to load, the category is copied; otherwise it is copied unless both
                    // report top-staff-only.
                    boolean csOK = cs.load(staffList, (short) 0);
                    boolean cpOK = cp.load(staffList, (short) 0);
                    if (csOK && cpOK) {
                        makeCopy = !cs.isTopStaffOnly()
                                || !cp.isTopStaffOnly();
                    }
                    else {
                        makeCopy = true;
                    }
                }
                // When no copy is needed, ok still holds the load result, so the loaded original
                // is returned unchanged and nothing is created.
                if (makeCopy) {
                    // Reset before the lookup so that, when no top-staff-only list exists (a
                    // number of 0 or below), the method returns null instead of the unmodified
                    // original.
                    ok = false;
                    short newStaffList =
                            StaffList.getCategoryTopStaffOnlyCmper(fx);
                    if (newStaffList > 0) {
                        mc.setUseStaffList(true);
                        mc.setStaffList(newStaffList);
                        mc.setUserCreated(true);
                        Object[] arguments = new Object[]{mc.getName()};
                        String mcName = fx.formatMessage("MarkingCategoryName", arguments);
                        mc.setName(mcName);
                        ok = mc.create((short) -1); // success?
                    }
                }
            }
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex,
                    "MarkingCategory useOrCopyForTopStaffOnlyImport");
        }
        return ok ? mc : null;
    }

    /**
     * Determine whether the original markingCategory should be used as is or whether
     * a new one needs to be created where the useStaffList flag has been cleared.
     * A new copy with no staffList is made only if the original uses a staffList.
     *
     * @throws DoletRuntimeException
     */
    static MarkingCategory useOrCopyForSingleStaffImport(short originalCategory,
            Pdk fx, Version version) {
        MarkingCategory mc;
        boolean ok;
        try {
            mc = new MarkingCategory(fx, version);
            ok = mc.load(originalCategory);
            if (ok) {
                // A category that already has no staff list is returned as loaded. One that uses a
                // list is copied with the flag cleared and the list number set to 0, then renamed
                // and created in the same way as the other copies.
                boolean makeCopy = mc.isUseStaffList();
                if (makeCopy) {
                    ok = false;
                    mc.setUseStaffList(false);
                    mc.setStaffList((short) 0);
                    mc.setUserCreated(true);
                    Object[] arguments = new Object[]{mc.getName()};
                    String mcName = fx.formatMessage("MarkingCategoryName", arguments);
                    mc.setName(mcName);
                    ok = mc.create((short) -1); // success?
                }
            }
        }
        catch (Exception ex) {
            throw new DoletRuntimeException(ex,
                    "MarkingCategory useOrCopyForSingleStaffImport");
        }
        // Null means either the load or the create failed.
        return ok ? mc : null;
    }
    
}
