/*
 * Holds the stored placement, category and playback data of one expression and derives from them
 * default positions, import checks and XML playback elements. Two packed shorts carry bit fields:
 * flag holds the playback type in its low byte plus two option bits, and category holds a 14-bit
 * category ID plus two "use category" bits. hasPlayback and createPlayback read the same fields
 * and branch on the same playback types, so a type added to one must be added to the other.
 * createPlayback also sets playbackName, which getPlaybackName returns afterwards. Category-driven
 * work loads a MarkingCategory through the shared Pdk and copies its settings into these fields.
 */
package com.fenlevia.finaletools;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// Represents one expression (or playback event).
// The object can represent either music expressions, playback events,
// or both.
abstract class Expression extends OtherNoInci
{
    
    /**
     * Main playback number; its meaning depends on the playback type in flag, e.g. a tempo, an
     * amplitude, a zero-based channel, a controller value or a patch number.
     */
    private short value = 0;
    /**
     * Second playback number: a tempo scale factor when USE_AUX_DATA is set, a controller number
     * for MIDI_CONTROLLER, bank data for MIDI_PATCH_CHANGE, or a SmartMusicAuxdata code for
     * markers.
     */
    private short auxdata1 = 0;
    private short playPass = 0;
    /**
     * Packed bits read through the Flags masks: the low byte is the playback type and bits 0x2000
     * and 0x1000 are independent options.
     */
    private short flag = 0;
    private short horzMeasExprAlign = 0; // LANGSTAFF
    private short horzExprAlign = 0; // LEFTSTAFF
    private short measXAdjust = 0;  // LANGXADJ
    private short vertMeasExprAlign = 0; // RANGSTAFF
    private short yAdjustBaseline = 0; // RBASELINE
    private short yAdjustEntry = 0;  // LYSTAFFOFF
    /**
     * Not given an initializer, so it starts at 0: category ID 0 with both "use category" bits
     * clear.
     */
    private short category;  // LCATEGID
    
    private String playbackName = "";  // name supplying suffix for playback and id
    
    /**
     * Kept so that later calls can reach measure durations, patch handling and marking categories
     * through it.
     */
    private final Pdk fx;
    
    /**
     * Bit layout of category: bit 15 selects category fonts, bit 14 selects category positioning,
     * and bits 0 to 13 hold the ID, so IDs range from 0 to 16383.
     */
    interface CategoryMasks
    {
        short USE_CATEGORY_FONTS = (short)0x8000;
        short USE_CATEGORY_POS = (short)0x4000;
        short CATEGORY_ID = (short)0x3FFF;
    }

    /**
     * Sets or clears only the given bits of flag and leaves the others as they were; the casts are
     * needed because the bit operators yield int.
     */
    private void setFlagBit(short bit, boolean value)
    {
        if (value)
        {
            flag = (short)(flag | bit);
        }
        else
        {
            flag = (short)(flag & (~bit));
        }
    }
    
    /**
     * Same set-or-clear logic as setFlagBit, but applied to category.
     */
    private void setCategoryBit(short bit, boolean value)
    {
        if (value)
        {
            category = (short)(category | bit);
        }
        else
        {
            category = (short)(category & (~bit));
        }
    }
    
    /**
     * Replaces only the masked bits: it clears them, then ORs in value limited to the mask, so
     * bits of value outside the mask are ignored. Example: category 0x8005 with the ID mask and
     * value 0x0012 gives 0x8012, keeping the font bit.
     */
    private void setCategoryBits(short bits, short value)
    {
        category = (short)(category & (~bits));
        category = (short)(category | (value & bits));
    }
    
    final short getAuxdata1()
    {
        return auxdata1;
    }

    final void setAuxdata1(short auxdata1)
    {
        this.auxdata1 = auxdata1;
    }
    
    final short getFlag()
    {
        return flag;
    }

    /**
     * Overwrites the whole word, playback type and option bits together.
     */
    final void setFlag(short flag)
    {
        this.flag = flag;
    }

    final short getHorzMeasExprAlign()
    {
        return horzMeasExprAlign;
    }

    final void setHorzMeasExprAlign(short horzMeasExprAlign)
    {
        this.horzMeasExprAlign = horzMeasExprAlign;
    }

    final short getHorzExprAlign()
    {
        return horzExprAlign;
    }

    final void setHorzExprAlign(short horzExprAlign)
    {
        this.horzExprAlign = horzExprAlign;
    }
    
    final short getMeasXAdjust()
    {
        return measXAdjust;
    }

    final void setMeasXAdjust(short measXAdjust)
    {
        this.measXAdjust = measXAdjust;
    }
    
    final short getYAdjustBaseline()
    {
        return yAdjustBaseline;
    }

    final void setYAdjustBaseline(short yAdjustBaseline)
    {
        this.yAdjustBaseline = yAdjustBaseline;
    }

    final short getYAdjustEntry()
    {
        return yAdjustEntry;
    }

    final void setYAdjustEntry(short yAdjustEntry)
    {
        this.yAdjustEntry = yAdjustEntry;
    }

    final short getPlayPass()
    {
        return playPass;
    }

    final void setPlayPass(short playPass)
    {
        this.playPass = playPass;
    }

    final short getValue()
    {
        return value;
    }

    final void setValue(short value)
    {
        this.value = value;
    }
    
    final short getVertMeasExprAlign()
    {
        return vertMeasExprAlign;
    }

    final void setVertMeasExprAlign(short vertMeasExprAlign)
    {
        this.vertMeasExprAlign = vertMeasExprAlign;
    }

    /**
     * Masks and type codes for flag. The type codes, including the MIDI status-style values 0xB0
     * to 0xE0, all fit in the low byte covered by DYTYPE_BITS.
     */
    interface Flags
    {
        short VALUE_IS_EXEC = (short)0x2000;
        short USE_AUX_DATA = (short)0x1000;
        short DYTYPE_BITS = (short)0xFF;
        // playback types
        short TIME = (short)1;
        short AMPLITUDE = (short)2;
        short TRANSPOSE = (short)3;
        short DUMP = (short)4;
        short CHANNEL = (short)5;
        short REKEY = (short)6;
        short START_TDIAL = (short)7;
        short STOP_TDIAL = (short)8;
        short SWING = (short)14;
        short SMARTMUSIC_MARKER = (short)15;
        short MIDI_CONTROLLER = (short)0xB0;
        short MIDI_PATCH_CHANGE = (short)0xC0;
        short MIDI_PRESSURE = (short)0xD0;
        short MIDI_PITCH_WHEEL = (short)0xE0;
    }

    /**
     * Patch interpretation modes passed to FinPatch; this class only ever passes PROG_CHANGE.
     */
    interface PatchFlags
    {
        short PROG_CHANGE = (short)0;
        short C0_C32_PROG_CHANGE = (short)1;
        short C0_PROG_CHANGE = (short)2;
        short C32_PROG_CHANGE = (short)3;
        short PROG_CHANGE_X2 = (short)4;
    }

    /**
     * Keeps only the low byte, so the result is one of the Flags type codes or an unknown number.
     */
    final short getDyTypeBits()
    {
        return (short)(flag & Flags.DYTYPE_BITS);
    }

    /**
     * The compound operators narrow back to short implicitly. The high byte with VALUE_IS_EXEC and
     * USE_AUX_DATA is kept, and any bits of value above the low byte are dropped.
     */
    final void setDyTypeBits(short value)
    {
        flag &= ~Flags.DYTYPE_BITS;
        flag |= value & Flags.DYTYPE_BITS;
    }

    final boolean isValueIsExec()
    {
        return (flag & Flags.VALUE_IS_EXEC) != 0;
    }

    final void setValueIsExec(boolean value)
    {
        setFlagBit(Flags.VALUE_IS_EXEC, value);
    }

    final boolean isUseAuxData()
    {
        return (flag & Flags.USE_AUX_DATA) != 0;
    }

    final void setUseAuxData(boolean value)
    {
        setFlagBit(Flags.USE_AUX_DATA, value);
    }
    
    short getCategory()
    {
        return category;
    }

    void setCategory(short category)
    {
        this.category = category;
    }
    
    /**
     * Strips the two option bits, e.g. 0xC00A gives 10.
     */
    short getCategoryID()
    {
        return (short)(category & CategoryMasks.CATEGORY_ID);
    }
    /**
     * Goes through setCategoryBits so the font and position bits survive a change of ID.
     */
    void setCategoryID(short categoryID)
    {
        setCategoryBits(CategoryMasks.CATEGORY_ID, categoryID);
    }
    
    boolean isUseCategoryFont()
    {
        return ((category & CategoryMasks.USE_CATEGORY_FONTS) != 0);
    }
    void setUseCategoryFont(boolean useCategoryFont)
    {
        setCategoryBit(CategoryMasks.USE_CATEGORY_FONTS, useCategoryFont);
    }
    
    boolean isUseCategoryPos()
    {
        return ((category & CategoryMasks.USE_CATEGORY_POS) != 0);
    }
    
    void setUseCategoryPos(boolean useCategoryPos)
    {
        setCategoryBit(CategoryMasks.USE_CATEGORY_POS, useCategoryPos);
    }
    
    /**
     * Reflects the most recent createPlayback call and stays empty until one has run or when that
     * call produced no element.
     */
    final String getPlaybackName()
    {
        return playbackName;
    }

    /**
     * Horizontal anchor of the expression in its measure; getDefaultMeasX and isImportFriendly
     * switch on these codes.
     */
    interface HorzMeasExprAlign
    {
        short LEFT_EDGE = (short)0; // mmLeft
        short START_TIME_SIG = (short)1; // xcDirective
        short AFTER_CLEF_KEY_TIME = (short)2; // xcAfterClefKeyTime
        short MANUAL = (short)3;
        short CENTER_OVER_BARLINES = (short)4; //mmMiddle (previous measure barline to this measure barline)
        short CENTER_OVER_MUSIC = (short)5; // mmCenter
        short RIGHT_EDGE = (short)6; // mmRight (right barline)
        short START_OF_MUSIC = (short)7; // xcMusicStart
        short AFTER_CLEF_KEY_TIME2 = (short)8; //xcAfterClefKeyTime2
        short LEFT_OF_ALL_NOTEHEADS = (short)9; // xcLeftNotehead
        short STEM = (short)10;  // xcStem
        short CENTER_PRIMARY_NOTEHEAD = (short)11; // xcPrimaryNotehead
        short CENTER_ALL_NOTEHEADS = (short)12;  // xcAllNoteheads
        short LEFT_OF_PRIMARY_NOTEHEAD = (short)13; // xcPrimaryLeft
        short RIGHT_OF_ALL_NOTEHEADS = (short)14; // xcRightNotehead
    }

    // horizontal alignment of the text
    interface HorzExprAlign
    {
        short LEFT = (short)0;
        short CENTER = (short)1;
        short RIGHT = (short)2;
    }

    // vertical alignment
    interface VertMeasExprAlign
    {
        short ABOVE_STAFF = (short)0;
        short BELOW_STAFF = (short)1;
        short MANUAL = (short)2;
        short REF_LINE = (short)3; // mvReferenceLine
        short TOP_NOTE = (short)4; // mvTopNote
        short BOTTOM_NOTE = (short)5; // mvBottomNote
        short ABOVE_ENTRY = (short)6; // mvTopEntity
        short BELOW_ENTRY = (short)7; // mvBotEntity
        short ABOVE_STAFF_OR_ENTRY = (short)8; // mvTopVisibleNotehead
        short BELOW_STAFF_OR_ENTRY = (short)9; // mvBotVisibleNotehead
    }

    /**
     * The field initializers run after super returns and before this body, so these assignments
     * win over the 0 initializers. The defaults are manual horizontal and vertical placement with
     * left text alignment, not LEFT_EDGE and ABOVE_STAFF.
     */
    Expression(Pdk fx, Extag tag, Version version)
    {
        super(fx, tag, version);
        this.fx = fx;
        horzMeasExprAlign = HorzMeasExprAlign.MANUAL;
        horzExprAlign = HorzExprAlign.LEFT;
        vertMeasExprAlign = VertMeasExprAlign.MANUAL;
    }
    
    /**
     * True only for START_TIME_SIG, the code whose existing note calls it a directive; every other
     * horizontal alignment returns false.
     */
    boolean isDirective()
    {
        try
        {
            return horzMeasExprAlign == Expression.HorzMeasExprAlign.START_TIME_SIG;
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression isDirective");
        }
    }

    // Tempo from the playback data, scaled by the aux data when it is in use.
    int getTempoFromPlaybackData()
    {
        try
        {
            // Without aux data the raw value is the tempo. With it, the factor 1.0 makes the
            // division floating point so the result is rounded and not truncated. Example: value
            // 120 and auxdata1 512 give 120*512/1024 = 60, while auxdata1 1536 gives 180.
            if (isUseAuxData())
            {
                // value scaled by auxdata1 / 1024
                return (int)Math.round((1.0 * value * auxdata1) / 1024);
            }
            return value;
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression getTempoFromPlaybackData");
        }
    }
    
    /**
     * Returns the horizontal default inside the measure in the units of fx.getMeasureDuration: 0
     * for left-anchored, manual and note-relative codes and for unknown codes, half the duration
     * for the two centered codes, and the full duration for RIGHT_EDGE. Example: a duration of
     * 3072 gives 1536 when centered, and 1025 gives 513 after rounding 512.5.
     */
    int getDefaultMeasX(int edu, short inst, short meas)
    {
        try
        {
            switch (horzMeasExprAlign)
            {
                default: return 0;
                case HorzMeasExprAlign.LEFT_EDGE:
                case HorzMeasExprAlign.START_TIME_SIG:
                case HorzMeasExprAlign.AFTER_CLEF_KEY_TIME:
                case HorzMeasExprAlign.MANUAL:
                case HorzMeasExprAlign.START_OF_MUSIC:
                case HorzMeasExprAlign.AFTER_CLEF_KEY_TIME2:
                    return 0;
                case HorzMeasExprAlign.CENTER_OVER_BARLINES:
                case HorzMeasExprAlign.CENTER_OVER_MUSIC:
                    return (int)Math.round(fx.getMeasureDuration(inst, meas) / 2.0);
                case HorzMeasExprAlign.RIGHT_EDGE:
                    return fx.getMeasureDuration(inst, meas);
            }
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression getDefaultMeasX");
        }
    }
    
    /**
     * The explicit default label shares the MANUAL group, so unknown codes return 0 like manual
     * and reference-line placement. Every above-style code returns 36 and every below-style code
     * returns -180.
     */
    short getDefaultMeasY()
    {
        try
        {
            switch (vertMeasExprAlign)
            {
                case VertMeasExprAlign.ABOVE_STAFF: // always above the staff
                    return 36;
                case VertMeasExprAlign.BELOW_STAFF: // always below the staff
                    return -180;
                default:
                case VertMeasExprAlign.MANUAL:
                case VertMeasExprAlign.REF_LINE:
                    return 0;
                case VertMeasExprAlign.TOP_NOTE:
                case VertMeasExprAlign.ABOVE_ENTRY:
                case VertMeasExprAlign.ABOVE_STAFF_OR_ENTRY:
                    return 36;
                case VertMeasExprAlign.BOTTOM_NOTE:
                case VertMeasExprAlign.BELOW_ENTRY:
                case VertMeasExprAlign.BELOW_STAFF_OR_ENTRY:
                    return -180;
            }
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression getDefaultMeasY");
        }
    }

    /**
     * Reports whether createPlayback would return an element for the same fields and saveVersion,
     * without building any DOM nodes. Both methods return nothing when VALUE_IS_EXEC is set, and
     * the case logic here has to match theirs.
     */
    boolean hasPlayback(int saveVersion)
    {
        try
        {
            if (isValueIsExec())
            {
                return false;
            }
            short playbackType = getDyTypeBits();
            switch (playbackType)
            {
            case Flags.TIME:
                // Same test as createPlayback, so a zero or negative tempo, including one that
                // rounds to 0 after scaling, counts as no playback.
                return getTempoFromPlaybackData() > 0; 
            case Flags.AMPLITUDE:
                return true;
            case Flags.CHANNEL:
                return true;
            case Flags.SWING:
                // createXmlSwing never returns null, so createPlayback always writes a swing sound.
                return true;
            case Flags.SMARTMUSIC_MARKER:
                if (getVersion().LT(Version.FIN_27_1))
                {
                    // The IA values in SmartMusicAuxdata do not form one range, so the keys of
                    // iaToSync are checked, as in createPlayback.
                    if (iaToSync.containsKey(auxdata1))
                    {
                        return true;
                    }
                    if (auxdata1 == SmartMusicAuxdata.RESUME)
                    {
                        return true;
                    }
                }
                return false;
            // Matches the controller numbers createPlayback handles; volume needs saveVersion 20
            // or higher because the older output has no volume form.
            case Flags.MIDI_CONTROLLER:
                switch (auxdata1)
                {
                    case 7: // volume
                        return (saveVersion >= 20);
                    case 10: // pan
                        return true;
                    case 64: // sustain (damper) pedal
                    case 66: // sostenuto pedal
                    case 67: // soft pedal
                        return true;
                    default:
                        return false;
                }
            // Repeats the FinPatch conversion from createPlayback so the answer matches: a
            // positive bank or patch means a sound element is produced.
            case Flags.MIDI_PATCH_CHANGE:
                {
                    FinPatch mp = new FinPatch(fx);
                    mp.setPatchAndPatchType(PatchFlags.PROG_CHANGE, value);
                    mp.setBankData(PatchFlags.PROG_CHANGE, auxdata1);
                    mp.createXmlValues(PatchFlags.PROG_CHANGE);
                    int patch = mp.getXmlPatch();
                    int bank = mp.getXmlBank();
                    return patch > 0 || bank > 0;
                }
            default:
               return false;
            }
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression hasPlayback");
        }
    }

    /**
     * Maps the eleven interactive accompaniment codes to sync type strings. Keys are cast to short
     * so the boxed keys are Short and match the autoboxed auxdata1 in containsKey and
     * getOrDefault; Integer keys would never match. Map.ofEntries builds an unmodifiable map and
     * rejects duplicate keys when the class initializes.
     */
    private static final Map<Short, String> iaToSync = Map.ofEntries(
        Map.entry((short)SmartMusicAuxdata.IA_0, "none"),
        Map.entry((short)SmartMusicAuxdata.IA_1, "tempo"),
        Map.entry((short)SmartMusicAuxdata.IA_2, "tempo"),
        Map.entry((short)SmartMusicAuxdata.IA_3, "tempo"),
        Map.entry((short)SmartMusicAuxdata.IA_4, "mostly-tempo"),
        Map.entry((short)SmartMusicAuxdata.IA_5, "mostly-tempo"),
        Map.entry((short)SmartMusicAuxdata.IA_6, "mostly-event"),
        Map.entry((short)SmartMusicAuxdata.IA_7, "mostly-event"),
        Map.entry((short)SmartMusicAuxdata.IA_8, "event"),
        Map.entry((short)SmartMusicAuxdata.IA_9, "event"),
        Map.entry((short)SmartMusicAuxdata.IA_10, "always-event")
        );

    /**
     * Builds the playback element for the current playback type, or returns null when there is
     * none. playbackName is cleared first so that a call producing nothing never leaves a stale
     * name from an earlier call.
     */
    Element createPlayback(Document doc, int saveVersion)
    {
        try
        {
            playbackName = "";
            if (isValueIsExec())
            {
                return null;
            }
            short playbackType = getDyTypeBits();
            Element sound = null;
            Element listening = null;
            Element midiInst = null;
            Element midiElem = null;
            String syncType;
            int newValue = 0;
            String xmlPedal = "";
            // Output for saveVersion below 20 uses the older forms: attributes instead of
            // midi-instrument children, and yes/no pedal values.
            boolean saveToVersion1 = saveVersion < 20;
            switch (playbackType)
            {
                case Flags.TIME:
                    newValue = getTempoFromPlaybackData();
                    if (newValue > 0)
                    {
                        sound = doc.createElement("sound");
                        sound.setAttribute("tempo", Integer.toString(newValue));
                        playbackName = "tempo-" + newValue;
                    }
                    break;
                case Flags.AMPLITUDE:
                    // Scales so that a stored 90 maps to 100: value 90 gives 100, 45 gives 50 and
                    // 99 gives 110. Unlike TIME, a 0 result still produces an element.
                    newValue = (int)Math.round((100.0 * value) / 90);
                    sound = doc.createElement("sound");
                    sound.setAttribute("dynamics", Integer.toString(newValue));
                    playbackName = "dynamics-" + newValue;
                    break;
                case Flags.CHANNEL:
                    // The stored channel is zero-based, so 0 is written as channel 1.
                    newValue = value + 1;
                    sound = doc.createElement("sound");
                    midiInst = doc.createElement("midi-instrument");
                    midiElem = DomTools.createTextElement(doc, "midi-channel", newValue);
                    midiInst.appendChild(midiElem);
                    sound.appendChild(midiInst);
                    playbackName = "channel-" + newValue;
                    break;
                case Flags.SMARTMUSIC_MARKER:
                    if (getVersion().LT(Version.FIN_27_1))
                    {
                        // An IA code maps to a sync type. The empty default marks a miss, which
                        // makes the RESUME branch reachable, and every other marker code produces
                        // nothing.
                        syncType = iaToSync.getOrDefault(auxdata1, "");
                        if (!syncType.isEmpty())
                        {
                            listening = doc.createElement("listening");
                            Element sync = doc.createElement("sync");
                            sync.setAttribute("type", syncType);
                            listening.appendChild(sync);
                            playbackName = "sync-" + syncType;
                        }
                        else if (auxdata1 == SmartMusicAuxdata.RESUME)
                        {
                            listening = doc.createElement("listen");
                            Element wait = doc.createElement("wait");
                            listening.appendChild(wait);
                            playbackName = "wait";
                        }
                    }
                    break;
                case Flags.SWING:
                {
                    // A null result is tolerated here even though hasPlayback assumes an element
                    // is always produced.
                    Element swing = SwingTempo.createXmlSwing(doc, value);
                    if (swing != null)
                    {
                        sound = doc.createElement("sound");
                        sound.appendChild(swing);
                        playbackName = "swing-" + value;
                    }
                }
                    break;
                case Flags.MIDI_CONTROLLER:
                    // The inner switch has no default, so any controller number other than 7, 10,
                    // 64, 66 or 67 leaves sound null and the method returns null.
                    switch (auxdata1)
                    {
                        case 7: // volume
                            if (!saveToVersion1)
                            {
                                // Maps 0..127 to a percentage: 127 gives 100 and 64 gives 50 after
                                // rounding 50.39.
                                newValue = (int)Math.round((value)*100.0 / 127.0);
                                sound = doc.createElement("sound");
                                midiInst = doc.createElement("midi-instrument");
                                Element volume = DomTools.createTextElement(doc, "volume", newValue);
                                midiInst.appendChild(volume);
                                sound.appendChild(midiInst);
                                playbackName = "volume-" + newValue;
                            }
                            break;
                        case 10: // pan -64 to +63
                            // Centers the 0..127 range on 0 and clamps it. Negative values scale
                            // by 64 and positive ones by 63, so both ends reach exactly -90 and
                            // +90. Example: 0 gives -64 and then -90, 127 gives 63 and then 90, 64
                            // stays 0, and 96 gives 32 and then 46.
                            newValue = value - 64;
                            if (newValue < 0)
                            {
                                if (newValue < -64) newValue = -64;
                                newValue = (int)Math.round((90.0 * newValue) / 64);
                            }
                            else if (newValue > 0)
                            {
                                if (newValue > 63) newValue = 63;
                                newValue = (int)Math.round((90.0 * newValue) / 63);
                            }
                            sound = doc.createElement("sound");
                            if (saveToVersion1)
                            {
                                sound.setAttribute("pan", Integer.toString(newValue));
                            }
                            else
                            {
                                midiInst = doc.createElement("midi-instrument");
                                Element pan = DomTools.createTextElement(doc, "pan", newValue);
                                midiInst.appendChild(pan);
                                sound.appendChild(midiInst);
                            }
                            playbackName = "pan-" + newValue;
                            break;
                        case 64: // sustain (damper) pedal
                            // The three pedal controllers share xmlPedalValue and differ only in
                            // the attribute and name prefix.
                            xmlPedal = xmlPedalValue(value, saveToVersion1);
                            sound = doc.createElement("sound");
                            sound.setAttribute("damper-pedal", xmlPedal);
                            playbackName = "damper-pedal-" + xmlPedal;
                            break;
                        case 66: // sostenuto pedal
                            xmlPedal = xmlPedalValue(value, saveToVersion1);
                            sound = doc.createElement("sound");
                            sound.setAttribute("sostenuto-pedal", xmlPedal);
                            playbackName = "sostenuto-pedal-" + xmlPedal;
                            break;
                        case 67: // soft pedal
                            xmlPedal = xmlPedalValue(value, saveToVersion1);
                            sound = doc.createElement("sound");
                            sound.setAttribute("soft-pedal", xmlPedal);
                            playbackName = "soft-pedal-" + xmlPedal;
                            break;
                    }
                    break;
                case Flags.MIDI_PATCH_CHANGE:
                    {
                        // FinPatch converts value and auxdata1 into a program number and a bank; 0
                        // means absent for each.
                        FinPatch mp = new FinPatch(fx);
                        mp.setPatchAndPatchType(PatchFlags.PROG_CHANGE, value);
                        mp.setBankData(PatchFlags.PROG_CHANGE, auxdata1);
                        mp.createXmlValues(PatchFlags.PROG_CHANGE);
                        int patch = mp.getXmlPatch();
                        int bank = mp.getXmlBank();
                        if (patch > 0 || bank > 0)
                        {
                            sound = doc.createElement("sound");
                            midiInst = doc.createElement("midi-instrument");
                            // A DOM appendChild of a node that is already a child first removes
                            // it, so appending midiInst again in the program branch still leaves
                            // one midi-instrument.
                            if (bank > 0)
                            {
                                midiElem = DomTools.createTextElement(doc, "midi-bank", bank);
                                midiInst.appendChild(midiElem);
                                sound.appendChild(midiInst);
                                playbackName = "bank-" + bank;
                            }
                            // Programs above 128 are not written, so a bank of 0 with patch 200
                            // gives a sound holding an empty midi-instrument and an empty
                            // playbackName.
                            if (patch > 0 && patch <= 128)
                            {
                                midiElem = DomTools.createTextElement(doc, "midi-program", patch);
                                midiInst.appendChild(midiElem);
                                sound.appendChild(midiInst);
                                if (bank > 0)
                                {
                                    // Example: bank 2 with patch 5 gives the name
                                    // "bank-2-patch-5".
                                    playbackName = playbackName + "-patch-" + patch;
                                }
                                else
                                {
                                    playbackName = "patch-" + patch;
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Only the SmartMusic marker case sets listening, so this returns the listening
            // element for markers and the sound element, possibly null, otherwise.
            return (listening == null) ? sound : listening;
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression createPlayback");
        }
    }
    
    /**
     * For newer output a pedal is written as "yes" at 127 or above, "no" at 0 or below, and
     * otherwise as a percentage, e.g. 64 gives "50". The final return is reached only for
     * saveVersion below 20, where 64 and above count as pressed.
     */
    private String xmlPedalValue(short finaleData, boolean saveToVersion1)
    {
        try
        {
            if (!saveToVersion1)
            {
                if (finaleData >= 127)
                {
                    return "yes";
                }
                if (finaleData <= 0)
                {
                    return "no";
                }
                int xmlValue = (int)Math.round((finaleData * 100.0) / 127);
                return Integer.toString(xmlValue);
            }
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression xmlPedalValue");
        }
        return (finaleData >= 64 ? "yes" : "no");
    }

    /**
     * An expression counts as friendly only when all three listed tests pass. A category that
     * fails to load counts as unfriendly. The category is loaded with the version argument, not
     * getVersion().
     */
    boolean isImportFriendly(Version version)
    {
        try
        {
            // Friendly means
            // 1. has manual or reference line vertical placement
            if (vertMeasExprAlign != Expression.VertMeasExprAlign.MANUAL &&
                vertMeasExprAlign != Expression.VertMeasExprAlign.REF_LINE)
            {
                return false;
            }
            // 2. has manual or directive horizontal placement
            if (horzMeasExprAlign != Expression.HorzMeasExprAlign.MANUAL &&
                horzMeasExprAlign != Expression.HorzMeasExprAlign.START_TIME_SIG)
            {
                return false;
            }
            // 3. belongs to a MarkingCategory that is not restricted to one or more staffs
            MarkingCategory mc = new MarkingCategory(fx, version);
            boolean mcOK = mc.load(getCategoryID());
            if (!mcOK)
            {
                return false;
            }
            if (!mc.isUseStaffList())
            {
                return true;
            }
            return false;
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression isImportFriendly");
        }
    }

    /**
     * Sets both "use category" bits to isRestrictFormatting before the load, so they change even
     * when the category cannot be loaded.
     */
    void updateFromCategory(boolean isRestrictFormatting)
    {
        try
        {
            setUseCategoryFont(isRestrictFormatting);
            setUseCategoryPos(isRestrictFormatting);
            MarkingCategory mc = new MarkingCategory(fx, getVersion());
            boolean ok = mc.load(getCategoryID());
            if (ok)
            {
                // The multimeasure rest break is copied whenever the category defines it, even
                // without restricted formatting.
                if (mc.isUseBreakMmRests())
                {
                    setBreakMmRest(mc.isBreakMmRests());
                }
                // Positioning is copied only when formatting is restricted and the category
                // defines positioning, which replaces the manual defaults set in the constructor.
                if (isRestrictFormatting && mc.isUsePositioning())
                {
                    setHorzExprAlign(mc.getJustification());
                    setHorzMeasExprAlign(mc.getHorzAlign());
                    setVertMeasExprAlign(mc.getVertAlign());
                    setMeasXAdjust(mc.getHorzOffset());
                    setYAdjustBaseline(mc.getVertOffsetBaseline());
                    setYAdjustEntry(mc.getVertOffsetEntry());
                }
            }
        }
        catch (Exception e)
        {
            throw new DoletRuntimeException(e, "Expression updateFromCategory");
        }
    }
    
    /**
     * Storage for the multimeasure rest break lives in subclasses; updateFromCategory writes it
     * through setBreakMmRest.
     */
    abstract boolean isBreakMmRest();
    
    abstract void setBreakMmRest(boolean breakMmRest);
    
    /**
     * The IA codes are not contiguous: IA_0, IA_2, IA_5, IA_8 and IA_10 use 1 to 5, and the rest
     * use 25 to 30. For this reason the code checks iaToSync keys and not a numeric range.
     */
    interface SmartMusicAuxdata // auxdata1 values of SmartMusic markers
    {
        short IA_0 = 1;
        short IA_2 = 2;
        short IA_5 = 3;
        short IA_8 = 4;
        short IA_10 = 5;
        short WAIT_FOR_END_OF_NOTE = 6;
        short WAIT_FOR_NOTE_ON = 7;
        short FOOT_PEDAL = 8;
        /**
         * The only non-IA marker code that createPlayback and hasPlayback turn into output, as a
         * wait element.
         */
        short RESUME = 9;
        short RESET_TEMPO = 10;
        short OPT_OCT_UP = 11;
        short OPT_OCT_DOWN = 12;
        short END_OPT_OCT = 13;
        
        short REH_MARK = 14;
        short REPEAT = 15;
        short REPEAT_END = 16;
        short REPEAT_ENDING = 17;
        short REPEAT_DS = 18;
        short REPEAT_DC = 19;
        short USE_DESCRIPTION = 20;
        short SMALL_BREATH = 21;
        short LARGE_BREATH = 22;
        short BREATH_END = 23;
        
        short RESET_MEASURE_COUNTER = 24;
        
        short IA_1 = 25;
        short IA_3 = 26;
        short IA_4 = 27;
        short IA_6 = 28;
        short IA_7 = 29;
        short IA_9 = 30;
    }

}
