/*
 * Models one staff group record (instrument range, bracket, name text IDs and offsets, packed
 * option bits and a measure range) on top of DetailNoInci, which supplies the cmper1/cmper2 keys
 * and the next/delete calls used here. The full and abbreviated names are read lazily: the first
 * getter call runs a fill method that loads the name's TextBlock and builds a display element in
 * the DOM document set by setDocument, then caches both. The name setters go the other way,
 * creating new raw text and TextBlock records and storing the new block's cmper, and they need
 * groupNameFont set beforehand. Static helpers walk the records to count or delete them, while
 * rangeCheck and sameForXml compare a group against its staves or another group.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.MusicTextFont;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class GroupSpec extends DetailNoInci {

    /**
     * Instrument IDs; rangeCheck converts them to slots, so the group covers every slot between
     * them.
     */
    private short startInst = 0;
    private short endInst = 0;
    /**
     * Cmper of the TextBlock holding the full name; setFullNameText sets it to 0 for an empty
     * name.
     */
    private short fullNameID = 0;
    private short fullNameXadj = 0;
    private short fullNameYadj = 0;
    private short bracID = 0;
    private short bracPos = 0;
    private short bracTop = 0;
    private short bracBot = 0;
    private short bracFlag = 0;
    /**
     * Packed bits described by Flags; the name-position and barline-style accessors below read and
     * write sub-fields of it.
     */
    private short flag = 0;
    private short abrvNameID = 0;
    private short abrvNameXadj = 0;
    private short abrvNameYadj = 0;
    private short auxFlag = 0;
    private short customBarShape = 0;
    /**
     * Measure span of the group; isCountable only accepts startMeas 1, and sameForXml treats
     * groups with non-overlapping spans as equal.
     */
    private short startMeas = 0;
    private short endMeas = 0;
    private String fullNameText = "";
    private Element fullNameDisplay = null;
    /**
     * True once fullNameText and fullNameDisplay hold a result, even an empty one, so the
     * TextBlock is loaded at most once unless a setter changes the name.
     */
    private boolean fullNameTextFound = false;
    private String abrvNameText = "";
    private Element abrvNameDisplay = null;
    private boolean abrvNameTextFound = false;
    /**
     * DOM document that the name display elements are created in.
     */
    private Document document = null;
    /**
     * Its carets() prefix is put in front of any new name text.
     */
    private DefaultFontPrefs groupNameFont = null;

    interface BracFlags {
        short BRACKET_ON_SINGLE = 0x1;
    }

    // Bit definitions for flag
    interface Flags {
        /**
         * JUSTIFY_FULL covers bits 0-2 and JUSTIFY_ABRV bits 3-5, BARLINEBITS bits 6-9, and
         * BARLINE_STYLE is a two-bit field at bits 10-11 (mask 0x0C00) whose three values are
         * already shifted into place.
         */
        short JUSTIFY_FULL = 0x0007;
        short JUSTIFY_ABRV = 0x0038;
        short BARLINEBITS = 0x03c0;
        short BARLINE_STYLE = 3 << 10;
        short NORMAL_BARLINES = 0 << 10;
        short GROUP_BARLINES = 1 << 10;
        short MENSURSTRICHE = 2 << 10;
        short OWN_BARLINE = 0x1000;
        short FULL_NAME_INDIV_POS = 0x2000;
        short ABRV_NAME_INDIV_POS = 0x4000;
        /**
         * 0x8000 does not fit a positive short, so the cast stores -32768; bit tests with & still
         * work because both sides widen to the same int pattern.
         */
        short HIDE_NAME = (short) 0x8000;
    }

    private interface AuxFlags {
        /**
         * HALIGN_FULL is the two low bits (3) and HALIGN_ABRV the next two (12); EXPAND_FULL needs
         * the same short cast as HIDE_NAME.
         */
        short HALIGN_FULL = 3;
        short HALIGN_ABRV = 12;
        short EXPAND_FULL = (short) 0x8000;
        short EXPAND_ABRV = 0x4000;
        short OPT_REMOVE_WHEN_ALL_EMPTY = 0x0800;
        short OPT_REMOVE_NEVER = 0x1000;
    }

    interface Bracket {
        short NONE = 0;
        short PLAIN = 1;
        short CHORUS = 2;
        short PIANO = 3;
        short REV_CHORUS = 4;
        short REV_PIANO = 5;
        short CURVE_CHORUS = 6;
        short REV_CURVE_CHORUS = 7;
        short DESK = 8;
        short REV_DESK = 9;
    }

    /**
     * Passed to every TextBlock, RawText and StaffSpec built by this object.
     */
    private final Pdk fx;

    private final Version version;

    GroupSpec(Pdk fx, Version version) {
        super(fx, Extag.DT_GROUP_SPEC, version);
        this.fx = fx;
        this.version = version;
    }

    // Copy constructor
    GroupSpec(GroupSpec ng) {
        // Copies every field except document, which stays null in the copy; the cached display
        // elements are the same Element objects, not copies.
        super(ng);
        startInst = ng.startInst;
        endInst = ng.endInst;
        fullNameID = ng.fullNameID;
        fullNameXadj = ng.fullNameXadj;
        fullNameYadj = ng.fullNameYadj;
        bracID = ng.bracID;
        bracPos = ng.bracPos;
        bracTop = ng.bracTop;
        bracBot = ng.bracBot;
        bracFlag = ng.bracFlag;
        flag = ng.flag;
        abrvNameID = ng.abrvNameID;
        abrvNameXadj = ng.abrvNameXadj;
        abrvNameYadj = ng.abrvNameYadj;
        auxFlag = ng.auxFlag;
        customBarShape = ng.customBarShape;
        startMeas = ng.startMeas;
        endMeas = ng.endMeas;
        fullNameText = ng.fullNameText;
        fullNameDisplay = ng.fullNameDisplay;
        fullNameTextFound = ng.fullNameTextFound;
        abrvNameText = ng.abrvNameText;
        abrvNameDisplay = ng.abrvNameDisplay;
        abrvNameTextFound = ng.abrvNameTextFound;
        groupNameFont = ng.groupNameFont;
        fx = ng.fx;
        version = ng.version;
    }

    /**
     * Java widens flag and bit to int, and the compound assignment narrows back to short, so
     * clearing HIDE_NAME masks with ~(-32768), which is 0x7FFF, and keeps every other bit.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value) flag |= bit;
        else flag &= ~bit;
    }

    private void setAuxFlagBit(short bit, boolean value) {
        if (value) auxFlag |= bit;
        else auxFlag &= ~bit;
    }

    private void setBracFlagBit(short bit, boolean value) {
        if (value) bracFlag |= bit;
        else bracFlag &= ~bit;
    }

    short getStartInst() {
        return startInst;
    }

    void setStartInst(short startInst) {
        this.startInst = startInst;
    }

    short getEndInst() {
        return endInst;
    }

    void setEndInst(short endInst) {
        this.endInst = endInst;
    }

    short getFullNameID() {
        return fullNameID;
    }

    void setFullNameID(short fullNameID) {
        this.fullNameID = fullNameID;
    }

    short getFullNameXadj() {
        return fullNameXadj;
    }

    void setFullNameXadj(short fullNameXadj) {
        this.fullNameXadj = fullNameXadj;
    }

    short getFullNameYadj() {
        return fullNameYadj;
    }

    void setFullNameYadj(short fullNameYadj) {
        this.fullNameYadj = fullNameYadj;
    }

    short getBracID() {
        return bracID;
    }

    void setBracID(short bracID) {
        this.bracID = bracID;
    }

    short getBracPos() {
        return bracPos;
    }

    void setBracPos(short bracPos) {
        this.bracPos = bracPos;
    }

    short getBracTop() {
        return bracTop;
    }

    void setBracTop(short bracTop) {
        this.bracTop = bracTop;
    }

    short getBracBot() {
        return bracBot;
    }

    void setBracBot(short bracBot) {
        this.bracBot = bracBot;
    }

    short getBracFlag() {
        return bracFlag;
    }

    void setBracFlag(short bracFlag) {
        this.bracFlag = bracFlag;
    }

    boolean isBracketOnSingle() {
        return (bracFlag & BracFlags.BRACKET_ON_SINGLE) != 0;
    }

    void setBracketOnSingle(boolean b) {
        setBracFlagBit(BracFlags.BRACKET_ON_SINGLE, b);
    }

    short getFlag() {
        return flag;
    }

    void setFlag(short flag) {
        this.flag = flag;
    }

    short getAbrvNameID() {
        return abrvNameID;
    }

    void setAbrvNameID(short abrvNameID) {
        this.abrvNameID = abrvNameID;
    }

    short getAbrvNameXadj() {
        return abrvNameXadj;
    }

    void setAbrvNameXadj(short abrvNameXadj) {
        this.abrvNameXadj = abrvNameXadj;
    }

    short getAbrvNameYadj() {
        return abrvNameYadj;
    }

    void setAbrvNameYadj(short abrvNameYadj) {
        this.abrvNameYadj = abrvNameYadj;
    }

    short getAuxFlag() {
        return auxFlag;
    }

    void setAuxFlag(short auxFlag) {
        this.auxFlag = auxFlag;
    }

    short getCustomBarShape() {
        return customBarShape;
    }

    void setCustomBarShape(short customBarShape) {
        this.customBarShape = customBarShape;
    }

    short getStartMeas() {
        return startMeas;
    }

    void setStartMeas(short startMeas) {
        this.startMeas = startMeas;
    }

    short getEndMeas() {
        return endMeas;
    }

    void setEndMeas(short endMeas) {
        this.endMeas = endMeas;
    }

    DefaultFontPrefs getGroupNameFont() {
        return groupNameFont;
    }

    void setGroupNameFont(DefaultFontPrefs groupNameFont) {
        this.groupNameFont = groupNameFont;
    }

    Document getDocument() {
        return document;
    }

    void setDocument(Document document) {
        this.document = document;
    }

    short getBarlineStyle() {
        // The result stays shifted, so compare it with Flags.NORMAL_BARLINES, GROUP_BARLINES or
        // MENSURSTRICHE rather than with 0, 1 or 2.
        return (short) (flag & Flags.BARLINE_STYLE);
    }

    void setBarlineStyle(short barlineStyle) {
        // Clears bits 10-11 first and masks the argument, so only the style field changes; for
        // example flag 0x0C05 with GROUP_BARLINES (0x0400) becomes 0x0005 then 0x0405.
        flag &= ~Flags.BARLINE_STYLE;
        flag |= barlineStyle & Flags.BARLINE_STYLE;
    }

    boolean isOwnBarline() {
        return (flag & Flags.OWN_BARLINE) != 0;
    }

    void setOwnBarline(boolean b) {
        setFlagBit(Flags.OWN_BARLINE, b);
    }

    boolean isFullNameIndivPos() {
        return (flag & Flags.FULL_NAME_INDIV_POS) != 0;
    }

    void setFullNameIndivPos(boolean b) {
        setFlagBit(Flags.FULL_NAME_INDIV_POS, b);
    }

    boolean isAbrvNameIndivPos() {
        return (flag & Flags.ABRV_NAME_INDIV_POS) != 0;
    }

    void setAbrvNameIndivPos(boolean b) {
        setFlagBit(Flags.ABRV_NAME_INDIV_POS, b);
    }

    boolean isHideName() {
        return (flag & Flags.HIDE_NAME) != 0;
    }

    void setHideName(boolean b) {
        setFlagBit(Flags.HIDE_NAME, b);
    }

    boolean isExpandFull() {
        return (auxFlag & AuxFlags.EXPAND_FULL) != 0;
    }

    void setExpandFull(boolean b) {
        setAuxFlagBit(AuxFlags.EXPAND_FULL, b);
    }

    boolean isExpandAbrv() {
        return (auxFlag & AuxFlags.EXPAND_ABRV) != 0;
    }

    void setExpandAbrv(boolean b) {
        setAuxFlagBit(AuxFlags.EXPAND_ABRV, b);
    }

    boolean isOptRemoveWhenAllEmpty() {
        return (auxFlag & AuxFlags.OPT_REMOVE_WHEN_ALL_EMPTY) != 0;
    }

    void setOptRemoveWhenAllEmpty(boolean b) {
        setAuxFlagBit(AuxFlags.OPT_REMOVE_WHEN_ALL_EMPTY, b);
    }

    boolean isOptRemoveNever() {
        return (auxFlag & AuxFlags.OPT_REMOVE_NEVER) != 0;
    }

    void setOptRemoveNever(boolean b) {
        setAuxFlagBit(AuxFlags.OPT_REMOVE_NEVER, b);
    }

    private void fillFullName() {
        try {
            // Loads the block by fullNameID; when the load fails, the text becomes empty and the
            // display becomes null.
            TextBlock tx = new TextBlock(fx, version);
            boolean ok = tx.load( fullNameID );
            if (ok) {
                // Text comes from fx.autoNumberedName for this ID and startInst rather than from
                // the block directly.
                fullNameText = fx.autoNumberedName(fullNameID, startInst, false);
                String singleFontName = RawText.singleFontName(fx, version, tx.getTextTag(), tx.getTextID());
                // If the block's single font is ASCII-only, its music-font characters are
                // converted to plain text so the cached string is readable.
                if (MusicTextFont.isAsciiOnlyFont( singleFontName ) ) {
                    fullNameText = MusicText.convertMusicTextToText(fullNameText, singleFontName);
                }
                fullNameDisplay = RawText.getNameDisplay(fx, version, document, "group-name-display",
                        tx.getTextTag(), tx.getTextID(), fullNameID, startInst );
            }
            else {
                fullNameDisplay = null;
                fullNameText = "";
            }
            // Set in both branches, so a failed load is also cached and not retried on the next
            // getter call.
            fullNameTextFound = true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec fillFullName" );
        }
    }

    Element getFullNameDisplay() {
        try {
            // Lazily runs fillFullName on first use; later calls return the cached element without
            // touching the TextBlock.
            if (!fullNameTextFound)
                fillFullName();
            return fullNameDisplay;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec getFullNameDisplay" );
        }
    }

    String getFullNameText() {
        try {
            if (!fullNameTextFound)
                fillFullName();
            return fullNameText;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec getFullNameText" );
        }
    }

    void setFullNameText(String fullNameText) {
        try {
            // Short-circuit: if nothing is cached yet, the stored name is never loaded for
            // comparison, so new records are created even when the text matches. If it is cached
            // and equal (such as setting "Strings" twice), nothing is created.
            if (!fullNameTextFound || !this.fullNameText.equals( fullNameText )) {
                if (!fullNameText.isEmpty()) {
                    RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
                    // groupNameFont must be set before a non-empty name is given; the carets
                    // prefix goes only into the raw text, while the cached fullNameText keeps the
                    // bare string used in the equality check above.
                    String carets = groupNameFont.carets();
					text.setText(carets + fullNameText);
                    // Creates the raw text first, because the TextBlock built next points at its
                    // number through setTextID.
                    text.create((short) -1);

                    TextBlock tx = new TextBlock(fx, version);
                    tx.setImportDefaults();
                    tx.setTextID(text.getRawTextNumber());
                    tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
                    tx.create((short) -1);
                    // The group now refers to the newly created block by its cmper.
                    fullNameID = tx.getCmper();
                } else
                    fullNameID = 0;
                this.fullNameText = fullNameText;
                fullNameTextFound = true;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec setFullNameText" );
        }
    }

    private void fillAbrvName() {
        try {
            TextBlock tx = new TextBlock(fx, version);
            // Same flow as fillFullName, but for the abbreviated name and its own ID, cache flag
            // and element name.
            boolean ok = tx.load( abrvNameID );
            if (ok) {
                abrvNameText = fx.autoNumberedName(abrvNameID, startInst, false);
                String singleFontName = RawText.singleFontName(fx, version, tx.getTextTag(), tx.getTextID());
                if (MusicTextFont.isAsciiOnlyFont( singleFontName ) ) {
                    abrvNameText = MusicText.convertMusicTextToText(abrvNameText, singleFontName);
                }
                abrvNameDisplay = RawText.getNameDisplay(fx, version, document, "group-abbreviation-display",
                        tx.getTextTag(), tx.getTextID(), abrvNameID, startInst );
            }
            else {
                abrvNameDisplay = null;
                abrvNameText = "";
            }
            abrvNameTextFound = true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec fillAbbrvName" );
        }
    }

    Element getAbrvNameDisplay() {
        try {
            if (!abrvNameTextFound)
                fillAbrvName();
            return abrvNameDisplay;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec getAbbrvNameDisplay" );
        }
    }

    String getAbrvNameText() {
        try {
            if (!abrvNameTextFound)
                fillAbrvName();
            return abrvNameText;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec getAbrvNameText" );
        }
    }

    void setAbrvNameText(String abrvNameText) {
        try {
            // Mirrors setFullNameText: it skips only when a cached abbreviation equals the
            // argument, and otherwise creates a raw text and a TextBlock, or sets ID 0 for an
            // empty string.
            if (!abrvNameTextFound || !this.abrvNameText.equals( abrvNameText )) {
                if (!abrvNameText.isEmpty()) {
                    RawText text = new RawText(fx, version, Extag.TX_TEXT_BLOCK);
                    String carets = groupNameFont.carets();
					text.setText(carets + abrvNameText);
                    text.create((short) -1);

                    TextBlock tx = new TextBlock(fx, version);
                    tx.setImportDefaults();
                    tx.setTextID(text.getRawTextNumber());
                    tx.setTextTag(Extag.TX_TEXT_BLOCK.getLowValue());
                    tx.create((short) -1);
                    abrvNameID = tx.getCmper();
                }
                else
                    abrvNameID = 0;
                this.abrvNameText = abrvNameText;
                abrvNameTextFound = true;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec setAbrvNameText" );
        }
    }

    // Only groups that start at measure 1 are counted
    boolean isCountable() {
        try {
            // For example, a group starting at measure 5 is not counted by countAll.
            return startMeas == 1;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec isCountable" );
        }
    }

    // Counts all countable groups
    static short countAll(Pdk nfx, Version version) {
        try {
            GroupSpec groupSpec = new GroupSpec(nfx, version);
            short cmper2 = 0;
            boolean done = false;
            short count = 0;
            while (!done) {
                // Keeps cmper1 at 0 and resumes from the last cmper2 read, so only records under
                // cmper1 0 are visited.
                boolean result = groupSpec.next((short) 0, cmper2);
                // A record with a non-zero cmper1 means the cmper1 0 records are exhausted, so the
                // walk ends there.
                if (!result || groupSpec.getCmper1() != 0)
                    done = true;
                else {
                    cmper2 = groupSpec.getCmper2();
                    if (groupSpec.isCountable())
                        count += 1;
                }
            }
            return count;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec countAll" );
        }
    }

    // Delete all group specs
    static void deleteAll(Pdk nfx, Version version) {
        try {
            GroupSpec groupSpec = new GroupSpec(nfx, version);
            boolean done = false;
            short cmper1 = 0;
            short cmper2 = 0;
            while (!done) {
                boolean result = groupSpec.next(cmper1, cmper2);
                if (!result)
                    done = true;
                else {
                    // Both keys carry over from the record just deleted, so each next call resumes
                    // after it across all cmper1 values.
                    cmper1 = groupSpec.getCmper1();
                    cmper2 = groupSpec.getCmper2();
                    groupSpec.delete();
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec deleteAll" );
        }
    }

    // Check that all staves within the group are "compatible"
    boolean rangeCheck(int pickupOffset) {
        short i;
        try {
            short startSlot = fx. instToSlot(startInst);
            short endSlot = fx.  instToSlot(endInst);
            // Empty or reversed range fails; for example slots 3 to 5 give rangeSize 3.
            int rangeSize = endSlot - startSlot + 1;
            if (rangeSize<=0)
                return false;
            StaffSpec[] staffSpecs = new StaffSpec[rangeSize];
            boolean[] done = new boolean[rangeSize];
            short[] insts = new short[rangeSize];
            boolean[] tabStaff = new boolean[rangeSize];
            for (i=0; i<rangeSize; ++i) {
                insts[i] = fx.slotToInst((short) (i+startSlot));
                staffSpecs[i] = new StaffSpec(fx, version);
                // Starts every staff at measure 1, with the pickup offset as the position inside
                // it.
                staffSpecs[i].loadCurrent(insts[i], (short) 1, pickupOffset);
            }
            boolean mismatched = false;
            boolean stillChecking = true;
            while (stillChecking)  {
                boolean allDone = true;
                // 32767 doubles as the "no further range" marker returned by getRangeEndMeas, so
                // it starts above any real end.
                short nextMeas = 32767;
                int nextEdu = Integer.MAX_VALUE;
                for (i=0; i<rangeSize; ++i) {
                    // Spot check 1: staves can't have floating keys, floating time or percussion notes
                    if (staffSpecs[i].isFloatKeys() || staffSpecs[i].isFloatTime() || staffSpecs[i].isPercussionNotes())
                        mismatched = true;
                    // Spot check 2: all staves must have the same transposition
                    else if (staffSpecs[i].getTransposition() != staffSpecs[0].getTransposition())
                        mismatched = true;
                    // Spot check 3: at most one staff can have a fretboard defined within a group
                    else if (staffSpecs[i].isTabNotes() && staffSpecs[i].getFretInstID()>0)
                        tabStaff[i] = true;

                    if (staffSpecs[i].getRangeEndMeas()==32767) // Are we all done?
                        done[i] = true;
                    else {
                        allDone = false; // No
                        // Tracks the earliest range end among staves that still have more ranges;
                        // ties on measure are broken by the smaller EDU.
                        if (staffSpecs[i].getRangeEndMeas()<nextMeas) {  // Find earliest next range change
                            nextMeas  = staffSpecs[i].getRangeEndMeas();
                            nextEdu = staffSpecs[i].getRangeEndEdu();
                        }
                        else if (staffSpecs[i].getRangeEndMeas()==nextMeas && staffSpecs[i].getRangeEndEdu()<nextEdu)
                            nextEdu = staffSpecs[i].getRangeEndEdu();
                    }
                }
                // One mismatch in any pass ends the walk; otherwise it continues until every staff
                // reports its last range.
                if (mismatched || allDone)
                    stillChecking = false;
                else {
                    for (i=0; i<rangeSize; ++i) {
                        // Staves already on their last range keep their current spec and are still
                        // rechecked each pass.
                        if (!done[i]) {
                            // Only reachable if the earliest range end itself reported
                            // Integer.MAX_VALUE, in which case staves restart at the next measure,
                            // EDU 0.
                            if (nextEdu==Integer.MAX_VALUE)
                                staffSpecs[i].loadCurrent(insts[i], (short) (nextMeas+1), 0);
                            else {
                                // Staves reload just past the earliest range end. For example, an
                                // end at measure 4, EDU 1023 reloads at measure 4, EDU 1024. In
                                // measure 1 with pickup offset 512, an end at EDU 100 reloads at
                                // 101 + 512 = 613.
                                int loadEdu = nextEdu+1;
                                if (nextMeas==1)
                                    loadEdu += pickupOffset;
                                staffSpecs[i].loadCurrent(insts[i], nextMeas, loadEdu);
                            }
                        }
                    }
                }
            }
            if (mismatched)
                return false;
            short tabStaves = 0;
            for (i=0; i<rangeSize; ++i) {
                if (tabStaff[i])
                    tabStaves++;
            }
            // Passes when no spot check failed and at most one staff had a fretboard tab setup.
            return tabStaves <= 1;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec rangeCheck" );
        }
    }

    // Bare-bones comparison for recreating groups when reading MusicXML
    boolean sameForXml(GroupSpec ng) {
        try {
            if (ng==null)
                return false;

            if (startInst != ng.startInst)
                return false;
            if (endInst != ng.endInst)
                return false;
            if (bracID != ng.bracID)
                return false;
            if (bracTop != ng.bracTop)
                return false;
            if (bracBot != ng.bracBot)
                return false;
            // At this stage only the barline-related flag bits (BARLINEBITS, BARLINE_STYLE,
            // OWN_BARLINE) must agree.
            if (flag != ng.flag) {
                short thisFlag = flag, otherFlag = ng.flag;
                thisFlag &= Flags.BARLINEBITS|Flags.BARLINE_STYLE|Flags.OWN_BARLINE;
                otherFlag &= Flags.BARLINEBITS|Flags.BARLINE_STYLE|Flags.OWN_BARLINE;
                if (thisFlag != otherFlag)
                    return false;
            }
            if (customBarShape != ng.customBarShape)
                return false;
            // Groups over disjoint measure ranges count as the same
            if ((startMeas>ng.endMeas || endMeas<ng.startMeas) && (endMeas<ng.startMeas || startMeas>ng.endMeas))
                return true;
            if (bracPos != ng.bracPos)
                return false;
            if (fullNameXadj != ng.fullNameXadj)
                return false;
            if (fullNameYadj != ng.fullNameYadj)
                return false;
            if (abrvNameXadj != ng.abrvNameXadj)
                return false;
            if (abrvNameYadj != ng.abrvNameYadj)
                return false;
            // The remaining flag bits must match, excluding the barline bits already compared and
            // the two individual-position bits; this leaves justification and HIDE_NAME.
            if (flag != ng.flag) {
                short thisFlag = flag, otherFlag = ng.flag;
                thisFlag &= ~(Flags.BARLINEBITS|Flags.BARLINE_STYLE|Flags.OWN_BARLINE|Flags.FULL_NAME_INDIV_POS|Flags.ABRV_NAME_INDIV_POS);
                otherFlag &= ~(Flags.BARLINEBITS|Flags.BARLINE_STYLE|Flags.OWN_BARLINE|Flags.FULL_NAME_INDIV_POS|Flags.ABRV_NAME_INDIV_POS);
                if (thisFlag != otherFlag)
                    return false;
            }
            if (auxFlag != ng.auxFlag)
                return false;
            // Name texts are compared instead of name IDs, so groups whose names live in different
            // text blocks still match. These getters may run the lazy fill on either object.
            if (!getFullNameText().equals( ng.getFullNameText() ))
                return false;
            if (!getAbrvNameText().equals( ng.getAbrvNameText() ))
                return false;
            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "GroupSpec sameForXml" );
        }
    }
}
