package com.fenlevia.finaletools;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

final class PartToXml
{
    private final int MAX_LAYERS;
    private final int MAX_VOICES;
    private final FinaleToXml parent;
    private Document doc = null;
    private Element part = null;
    private Element scorePart = null;
    private Element instruments = null;

    final private short staves;
    private short instrumentCount = 1;
    private short finaleMeasure = 0;
    private int voices = 0;
    private boolean pre2003Tab = false;
    private boolean percussionStaff = false;
    private short tabStaff = -1;
    private Element partNameDisplay = null;
    private Element partAbbreviationDisplay = null;
    private boolean exceptVoicesUsed = false;

    private final StaffSpec[] staffSpecs;
    private final boolean[] voicesUsed;
    private final boolean[] staffAlwaysVisible;
    private final double[] tenthsScale;
    private final String[] measureStyle;
    private final short[] staffLines;
    private final Set<String> xmlInstruments = new HashSet<>();

    void optimizeVoices()
    {
    try
    {
        if (part == null)
        return;
        if (voices < 0)
        return;

        if (voices == 0)
        {
            // With no voices recorded, a single-staff part in a multi-part score still gets
            // maxVoice=1.
            if (staves == 1 && parent.getPartCount() > 1)
        {
            final Element insertPoint = DomTools.getFirstChild(part, "measure");
            final String piData = "maxVoice=1";
            final ProcessingInstruction pi = doc.createProcessingInstruction("SmartMusic", piData);
            part.insertBefore(pi, insertPoint);
        }
        return;
        }

        // Renumber the used voices consecutively, starting at 1
        final int[] newVoices = new int[MAX_VOICES + 1];
       int voice = 1;
       int maxVoice = 0;
    for (int i = 0; i <= MAX_VOICES; ++i)
        {
            if (voicesUsed[i])
        {
           newVoices[i] = voice;
               voice++;
               // maxVoice keeps the original index of the highest used layer voice, not its new
               // number.
               if (i <= MAX_LAYERS)
               maxVoice = i;
        }
    }

        boolean voice1Staff1VoicesChanged = false;

        NodeList voiceElements = part.getElementsByTagName("voice");
        int len = voiceElements.getLength();
        for (int i = 0; i < len; ++i)
        {
            Element e = (Element)voiceElements.item(i);
            final int oldVoice = DomTools.getIntText(e);
        // A zero entry means an unused voice, and its text is left unchanged. Only renumbering of
        // a layer voice (at most MAX_LAYERS) sets the flag that triggers the per-layer processing
        // instructions.
        if (oldVoice != newVoices[oldVoice] && newVoices[oldVoice] > 0)
        {
               DomTools.replaceText(e, newVoices[oldVoice]);
            if (oldVoice <= MAX_LAYERS)
                voice1Staff1VoicesChanged = true;
        }
    }

        if (exceptVoicesUsed)
        {
            NodeList exceptVoiceElements = part.getElementsByTagName("except-voice");
        // Walk backwards because getElementsByTagName returns a live list, so removing an element
        // shifts the items after it; going forward would skip the neighbour of each removed one.
        for (int i = exceptVoiceElements.getLength() - 1; i >= 0; --i)
            {
            Element e = (Element)exceptVoiceElements.item(i);
            final int oldVoice = DomTools.getIntText(e);
        if (!voicesUsed[oldVoice])
            e.getParentNode().removeChild(e);
        }

            // Fetch the list again so the renumbering pass sees only the except-voice elements
            // that survived the removal above.
            exceptVoiceElements = part.getElementsByTagName("except-voice");
        int len1 = exceptVoiceElements.getLength();
        for (int i = 0; i < len1; ++i)
            {
            Element e = (Element)exceptVoiceElements.item(i);
            final int oldVoice = DomTools.getIntText(e);
        if (oldVoice != newVoices[oldVoice])
                {
               DomTools.replaceText(e, newVoices[oldVoice]);
            }
        }
        }

        if (staves == 1)
        {
            if (voice1Staff1VoicesChanged)
        {
                final Element insertPoint = DomTools.getFirstChild(part, "measure");

                // One instruction per used layer, in ascending layer order, each placed before the
                // first measure. With no measure, insertBefore with a null reference appends at
                // the end of the part.
                for (int i = 1; i <= MAX_LAYERS; ++i)
                {
                    if (voicesUsed[i])
                {
                        final String piData = "voice="+newVoices[i]+" layer="+i;
                        final ProcessingInstruction pi = doc.createProcessingInstruction("SmartMusic", piData);
                   part.insertBefore(pi, insertPoint);
            }
            }
            }
        else if (parent.getPartCount() > 1 && maxVoice > 0)
            {
                final Element insertPoint = DomTools.getFirstChild(part, "measure");
                final String piData = "maxVoice="+maxVoice;
                final ProcessingInstruction pi = doc.createProcessingInstruction("SmartMusic", piData);
               part.insertBefore(pi, insertPoint);
        }
    }

        return;
        } catch (Exception ex)
        {
            // Any failure is rethrown with the method name attached.
            throw new DoletRuntimeException(ex, "PartToXml optimizeVoices");
    }
    }

    void pruneInstruments()
    {
    try
    {
        NodeList scoreInstruments = scorePart.getElementsByTagName("score-instrument");
        int scoreInstLen = scoreInstruments.getLength();
            // With at most one score-instrument, a count element adds nothing, so it is removed.
            if (scoreInstLen <= 1)
        {

                if (instruments != null)
                {
            instruments.getParentNode().removeChild(instruments);
            instruments = null;
        }

            return;
            }

            boolean instInPart = xmlInstruments.size() > 0;
            if (!instInPart)
        {
           Element midiInstrument = DomTools.getFirstOfAll(part, "midi-instrument");
                if (midiInstrument == null)
           {
           // The loop stops above index 0, so the first score-instrument is always kept. Walking
           // backwards keeps the lower indices of the live list valid while later entries are
           // removed.
           for (int i = scoreInstLen - 1; i > 0; --i)
               {
            Element scoreInst =  (Element)scoreInstruments.item(i);
            Element instSound = DomTools.getFirstChild(scoreInst, "instrument-sound");
            if (instSound == null)
                    {
            String id = scoreInst.getAttribute("id");
            Element midiInst = DomTools.getFirstChildWithAttr(scorePart, "midi-instrument", "id", id);
            scorePart.removeChild(scoreInst);
            scorePart.removeChild(midiInst);
            }
            }
        }
                else
        {
                    // A midi-instrument in the part itself sends the part through the id-based
                    // pruning below, even when no instrument ids were collected.
                    instInPart = true;
        }
            }

            if (instInPart)
        {
        // Here even the first score-instrument goes if it has no instrument-sound and the part
        // never refers to its id.
        for (int i = scoreInstLen - 1; i >= 0; --i)
               {
            Element scoreInst =  (Element)scoreInstruments.item(i);
            Element instSound = DomTools.getFirstChild(scoreInst, "instrument-sound");
            if (instSound == null)
                    {
            String id = scoreInst.getAttribute("id");
                    if (xmlInstruments.contains(id))
                continue;

            Element midiInst = DomTools.getFirstChildWithAttr(scorePart, "midi-instrument", "id", id);
            scorePart.removeChild(scoreInst);
                    if (midiInst != null)
            scorePart.removeChild(midiInst);
            }
            }
            }

            // The count becomes the number of instrument ids the part refers to. The element is
            // dropped entirely when that is 0 or 1.
            if (instruments != null)
            {
        int oldInstCount = DomTools.getIntText(instruments);
            int newInstCount = xmlInstruments.size();
            if (newInstCount <= 1)
        {
            instruments.getParentNode().removeChild(instruments);
            instruments = null;
        }
            else if (newInstCount != oldInstCount)
                    DomTools.replaceText(instruments, newInstCount);

            }
       return;
        } catch (Exception ex)
    {
            throw new DoletRuntimeException(ex, "PartToXml pruneInstruments");
    }
    }

    void switchStaffStyle(final Element measure, final short index, final int edition, final boolean atStartOfPart)
    {
    try
    {
            // Mid-part, work is only done once the current staff spec no longer covers
            // finaleMeasure for this edition.
            if (!atStartOfPart && !staffSpecs[index].outOfRange(finaleMeasure, edition))
        return;

            // Capture the previous values before initializeFromStaffStyle replaces the staff spec,
            // so changes can be detected by comparing old and new.
            final short oldFretInstID = staffSpecs[index].getFretInstID();
            final short oldAltFlag = staffSpecs[index].getAltFlag();
            final short oldStaffLines = staffLines[index];
            // At the start of a part the staff is treated as previously unhidden.
            final short oldHideStaff = atStartOfPart ? (short)0 : staffSpecs[index].getHideFlags();
            final short oldFullName = staffSpecs[index].getFullName();
            final short oldAbbrvName = staffSpecs[index].getAbbrvName();
        final String oldInstUuid = InstUUID.uuidToString(staffSpecs[index].getInstUuid());

            initializeFromStaffStyle(index, edition);

        boolean changeHideStaff = false;
        boolean changeStaffDetails = false;
        boolean changeAlternateNotation = false;

        boolean changePartNameDisplay = false;
        boolean changePartAbbreviationDisplay = false;
        Element fullNameDisplay = null;
        Element abbrvNameDisplay = null;

        boolean changeSound = false;
        Element sound = null;

        // Hide-flag changes are only written for staves marked always visible.
        changeHideStaff = staffAlwaysVisible[index] && (oldHideStaff != staffSpecs[index].getHideFlags());

            if (atStartOfPart)
                {
                // At the start, staff-details is written for anything non-default. A scale of 99.6
                // rounds to 100 and so produces none.
                changeStaffDetails = pre2003Tab || (index == tabStaff) || changeHideStaff
            || (staffLines[index] != 5) || (Math.round(tenthsScale[index]) != 100);
                changeAlternateNotation = true;
            }
            else
            {
                changeStaffDetails = changeHideStaff || (oldFretInstID != staffSpecs[index].getFretInstID()) || (oldStaffLines != staffLines[index]);
                changeAlternateNotation = oldAltFlag != staffSpecs[index].getAltFlag();

            fullNameDisplay = staffSpecs[index].getFullNameDisplay();
            if (!staffSpecs[index].isShowStaffName() && fullNameDisplay != null)
                fullNameDisplay.setAttribute("print-object", "no");

            changePartNameDisplay = checkDisplayChange(oldFullName, staffSpecs[index].getFullName(),
                partNameDisplay, fullNameDisplay);


            abbrvNameDisplay = staffSpecs[index].getAbbrvNameDisplay();
            if (!staffSpecs[index].isShowStaffName() && abbrvNameDisplay != null)
                abbrvNameDisplay.setAttribute("print-object", "no");

            changePartAbbreviationDisplay = checkDisplayChange(oldAbbrvName, staffSpecs[index].getAbbrvName(),
                partAbbreviationDisplay, abbrvNameDisplay);


            // An instrument sound change is only written for single-instrument, non-percussion
            // parts. An empty sound string cancels it.
            if ((instrumentCount == 1) && !percussionStaff)
            {
        final String newInstUuid = InstUUID.uuidToString(staffSpecs[index].getInstUuid());
                changeSound = !oldInstUuid.equals(newInstUuid);
                if (changeSound)
                {
        String newXmlSound = InstUUID.xmlFromUuid(newInstUuid);
                    if (!newXmlSound.isEmpty())
            {
                        sound = doc.createElement("sound");
                        // Newer MusicXML versions express the change as instrument-change, older ones as other-play
                        if (parent.getSaveVersion() >= 40)
            {
                // The change refers to the first score-instrument's id.
                Element scoreInstrument = DomTools.getFirstChild(scorePart, "score-instrument");
                            if (scoreInstrument != null)
                {
            Element instrumentChange = doc.createElement("instrument-change");
            instrumentChange.setAttribute("id", scoreInstrument.getAttribute("id"));

                    Element instrumentSound = DomTools.createTextElement(doc, "instrument-sound", newXmlSound);

            instrumentChange.appendChild(instrumentSound);
            sound.appendChild(instrumentChange);
            }
            }
            else
            {
            Element play = doc.createElement("play");
            Element otherPlay = DomTools.createTextElement(doc, "other-play", newXmlSound);
            otherPlay.setAttribute("type", "instrument-sound");
            play.appendChild(otherPlay);
            sound.appendChild(play);
            }
            }
            else
            changeSound = false;
                }
            }
        }

            if (changePartNameDisplay || changePartAbbreviationDisplay)
        {
            Element print = null;
                boolean printFound = false;
                Element firstMeasElement = null;

                // In edition 0, an existing print is reused only when it is the measure's first
                // child. A new print is inserted before the first child, so print stays first.
                if (edition == 0)
            {
                firstMeasElement = DomTools.getFirstChild(measure);
                    if ((firstMeasElement != null) && firstMeasElement.getTagName().equals("print"))
                {
                print = firstMeasElement;
                    printFound = true;
            }
            }

                if (print == null)
            print = doc.createElement("print");

            if (changePartNameDisplay)
                {
                print.appendChild(fullNameDisplay);
                partNameDisplay = fullNameDisplay;
            }

                if (changePartAbbreviationDisplay)
                {
                print.appendChild(abbrvNameDisplay);
                partAbbreviationDisplay = abbrvNameDisplay;
            }

                if (!printFound)
            {
                    if (edition == 0)
                measure.insertBefore(print, firstMeasElement);
                    else
                measure.appendChild(print);
            }
            }

            if (changeSound)
            measure.appendChild(sound);

            // With pre-2003 tab, only the first staff writes attributes.
            if ((changeStaffDetails || changeAlternateNotation) && ((index == 0) || !pre2003Tab))
        {
            Element attributes = null;
                boolean attributesFound = false;

                // An existing attributes element is only reused at the start of a part. Otherwise
                // a new one is built and appended only if it ends up with content.
                if (atStartOfPart)
            attributes = DomTools.getFirstChild(measure, "attributes");

                if (attributes == null)
                    attributes = doc.createElement("attributes");
                else
                    attributesFound = true;

                if (changeStaffDetails)
                {
            Element oldStaffDetails = null;
                    if (staves > 1)
            oldStaffDetails = DomTools.getFirstWithAttr(attributes, "staff-details", "number", index+1);
                    else
            oldStaffDetails = DomTools.getFirstOfAll(attributes, "staff-details");

                    // Staff size defaults to 100 when no existing staff-details gives one.
                    int oldStaffSize = 100;
                    if (oldStaffDetails != null)
                {
            Element staffSize = DomTools.getFirstOfAll(oldStaffDetails, "staff-size");
                        if (staffSize != null)
                oldStaffSize = DomTools.getIntText(staffSize, 100);
            }

            Element staffDetails = null;
                    // At the start, the previous line count is taken as 5.
                    if (atStartOfPart)
                staffDetails = createStaffDetails(index, oldStaffSize, 5, oldHideStaff);
                    else
                staffDetails = createStaffDetails(index, oldStaffSize, oldStaffLines, oldHideStaff);

                    if (staffDetails != null)
                {
                // An old staff-details is replaced only if it is empty, or holds nothing but a
                // staff-size the new one also carries. Its print-object is kept in that case.
                // Otherwise the new element is inserted next to it.
                boolean replaceStaffDetails = false;
                        if (oldStaffDetails != null)
                {
                        if (!oldStaffDetails.hasChildNodes())
                    replaceStaffDetails = true;
                        else
                {
                    NodeList oldNodes = oldStaffDetails.getElementsByTagName("*");
                            if (oldNodes.getLength() == 1)
                    {
                        Element onlyChild = (Element)oldNodes.item(0);
                                replaceStaffDetails = onlyChild.getTagName().equals("staff-size") &&
                       (DomTools.getFirstChild(staffDetails, "staff-size") != null);
                }
            }

                            if (replaceStaffDetails && oldStaffDetails.hasAttribute("print-object"))
                    staffDetails.setAttribute("print-object", oldStaffDetails.getAttribute("print-object"));
                }

                        if (replaceStaffDetails)
                    attributes.replaceChild(staffDetails, oldStaffDetails);
                else
                {
                   attributes.insertBefore(staffDetails, DomTools.getStaffDetailsInsertPoint(attributes));
                }
            }
            }

                if (changeAlternateNotation)
            {
                        // Stop the previous alternate notation style before starting the new one
                        if (!measureStyle[index].isEmpty())
            {
                Element style = doc.createElement("measure-style");
                            // The staff number is only written for multi-staff parts without
                            // pre-2003 tab.
                            if (staves > 1 && !pre2003Tab)
                style.setAttribute("number", Integer.toString(index+1));

                Element oldStyle = doc.createElement(measureStyle[index]);
                oldStyle.setAttribute("type", "stop");
                style.appendChild(oldStyle);

                attributes.appendChild(style);
            }

                    final Element newStyle = createMeasureStyle(index);
            if (newStyle == null)
                measureStyle[index] = "";
            else
            {
                    measureStyle[index] = newStyle.getTagName();

                        Element style = doc.createElement("measure-style");
                        if (staves > 1 && !pre2003Tab)
                    style.setAttribute("number", Integer.toString(index+1));
                style.appendChild(newStyle);

                attributes.appendChild(style);
            }
            }

                if (!attributesFound && attributes.hasChildNodes())
                    measure.appendChild(attributes);
            }

        return;
        } catch (Exception ex)
        {
            throw new DoletRuntimeException(ex, "PartToXml switchStaffStyle");
        }
    }

}
