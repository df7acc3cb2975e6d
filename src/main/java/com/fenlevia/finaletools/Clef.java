package com.fenlevia.finaletools;

import com.fenlevia.util.StringPoll;

import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Clef.
 */
final class Clef {

    private short finaleValue = 0; // defaults to TREBLE
    private String sign = "";
    private int line = 0;
    private int clefOctaveChange = 0;
    private String smuflName = "";
    /**
     * Filled by check() and consumed, then cleared, by createXml.
     */
    private String checkErrorMessage = "";
    private final Pdk fx;
    private final Version version;
    // If the current Finale document uses percussion clefs, this member will
    // contain the value used for PERCUSSION default clef.
    // Otherwise, this contains Type.PERCUSSION_2.
    private short percussionDefault = Type.PERCUSSION_2; // 12;
    // If the current Finale document uses a TAB clef, this member will
    // contain the value used for TAB clef.
    // Otherwise, this contains TAB_1.
    private short tabDefault = Type.TAB_1; // 16;
    /**
     * -1 means the sub-bass definition has not been loaded successfully on this instance.
     */
    private short subBassClef = -1;

    //  Percussion clef poll.
    //  Since percussion clefs are always custom, we can't just enumerate all possible values
    //  and search the file for them. So we'll take a substantially different approach.
    //  We'll poll all percussion clef usage in the current score and compute the
    //  most-frequently used clef. (This may win against a score that uses a less-common
    //  clef more times, but most scores will use an overwhelmingly-favored percussion clef.)
    private static StringPoll percussionClefPoll = new StringPoll();

    // Finale clef types.
    interface Type {
        short TREBLE = 0;
        short ALTO = 1;
        short TENOR = 2;
        short BASS = 3;
        short PERCUSSION = 4;
        short TREBLE_8VB = 5;
        short BASS_8VB = 6;
        short BARITONE = 7;
        short FRENCH_VIOLIN = 8;
        short BARITONE_C = 9;
        short MEZZO_SOPRANO = 10;
        short SOPRANO = 11;
        short PERCUSSION_2 = 12;
        short TREBLE_8VA = 13;
        short BASS_8VA = 14;
        short NONE = 15;
        short TAB_1 = 16;
        short TAB_2 = 17;

        /**
         * Every per-type table below has MAX_CLEF + 1 = 18 entries, indexed by these numbers.
         */
        short MAX_CLEF = TAB_2;
    }

    Clef(Pdk fx, Version version, short aFinaleValue) {
        this.fx = fx;
        this.version = version;
        setFromFinale(aFinaleValue, false);
    }

    Clef(Pdk fx, Version version, short fromFinale, boolean transposeClef) {
        this.fx = fx;
        this.version = version;
        setFromFinale(fromFinale, transposeClef);
    }

    // Allow a Clef to be created without setting its value.
    // Calling setFromFinale will be necessary at some point.
    Clef(Pdk fx, Version version) {
        // finaleValue stays 0 but sign stays empty, so createXml returns null until setFromFinale
        // is called.
        this.fx = fx;
        this.version = version;
    }

    /**
     * Copies the clef values and defaults but not checkErrorMessage or subBassClef. The copy
     * therefore starts with no pending error and loads the sub-bass clef again if needed.
     */
    Clef(Clef old) {
        fx = old.fx;
        version = old.version;
        finaleValue = old.finaleValue;
        sign = old.sign;
        line = old.line;
        clefOctaveChange = old.clefOctaveChange;
        smuflName = old.smuflName;
        percussionDefault = old.percussionDefault;
        tabDefault = old.tabDefault;
    }

    /**
     * Compares only the values written to MusicXML plus finaleValue; fx, version, the defaults and
     * the pending error are ignored. hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Clef clef = (Clef) o;
        if (finaleValue != clef.finaleValue) return false;
        if (clefOctaveChange != clef.clefOctaveChange) return false;
        if (line != clef.line) return false;
        if (!Objects.equals(sign, clef.sign)) return false;
        return Objects.equals(smuflName, clef.smuflName);
    }

    @Override
    public int hashCode() {
        int result = Short.hashCode(finaleValue);
        result = 31 * result + (sign != null ? sign.hashCode() : 0);
        result = 31 * result + Integer.hashCode(line);
        result = 31 * result + Integer.hashCode(clefOctaveChange);
        result = 31 * result + (smuflName != null ? smuflName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Finale = " + finaleValue + ", sign = " + sign + ", line = " + line + ", octave change = " + clefOctaveChange + ", smuflName = " + smuflName;
    }

    int getClefOctaveChange() {
        return clefOctaveChange;
    }

    short getFinaleValue() {
        return finaleValue;
    }

    int getLine() {
        return line;
    }

    String getSign() {
        return sign;
    }

    String getSmuflName() {
        return smuflName;
    }

    short getPercussionDefault() {
        return percussionDefault;
    }

    void setPercussionDefault(short percussionDefault) {
        this.percussionDefault = percussionDefault;
    }

    short getTabDefault() {
        return tabDefault;
    }

    void setTabDefault(short tabDefault) {
        this.tabDefault = tabDefault;
    }

    // Return the winning percussion clef SMuFL name.
    static String getPercussionClefPollWinner() {
        return percussionClefPoll.getWinner();
    }

    // Return the total vote count.
    static int getPercussionClefPollTotalCount() {
        return percussionClefPoll.getTotalCount();
    }

    // Return the vote percentage for the given SMuFL name
    static int getPercussionClefPollVotePercent(String smuflName) {
        return percussionClefPoll.getVotePercent(smuflName);
    }

    // Special processing for a sub-bass clef (F clef on the fifth line).
    // We overwrite a clef definition so that it becomes an F clef whose
    // adjust places it on the fifth line.
    // Return the clef number if it succeeds or -1 if it fails.

    private short loadSubBassClef() {
        try {
            // Borrows the percussion slot that the document does not use as its default. That is
            // slot 4 normally, or slot 12 when PERCUSSION (4) is the default.
            short globalsNumber = 4;
            if (percussionDefault == 4)
                globalsNumber = 12;
            //  Load the clef definition to overwrite.
            ClefDef cf = new ClefDef(fx, version);
            boolean ok = cf.load(globalsNumber);
            if (ok) {
                // Adjust 4 on an F sign is the value computeLineAndOctaveChange maps to line 5
                // with octave change 0.
                cf.setAdjust((short) 4);
                cf.setClefChar(63); // Finale clef character for the F sign.
                cf.setClefYdisp((short) 0);
                cf.setBaseAdjust((short) 0);
                cf.setShapeID((short) 0);
                cf.setFont((short) 0);
                cf.setSize((short) 0);
                cf.setEfx((short) 0);
                cf.setFlag((short) 0);
                ok = cf.save();
            }
            // Returns -1 when either the load or the save fails.
            if (!ok) return (short) -1;
            return globalsNumber;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef loadSubBassClef");
        }
    }

    // Compute and save data for the specified clef.
    // Be sure to call this only as needed since it's expensive.

    private void computeStaffStep(short clefNumber) {
        try {
            ClefDef cf = new ClefDef(fx, version);
            boolean ok = cf.load(clefNumber);
            if (ok) {
                // Each loop pass shifts the adjust by a full octave (7 steps) and moves the
                // reference octave the other way, until the adjust lies in -9..-3.
                short stepTest = cf.getAdjust();
                // remove multiples of 7 to find the step and octave for a middle of staff reference point.
                short octave = 3; // arbitrary reference octave
                // go up to the desired range
                while (stepTest < -9) {
                    stepTest = (short) (stepTest + 7);
                    ++octave;
                }
                // go down to the desired range
                while (stepTest > -3) {
                    stepTest = (short) (stepTest - 7);
                    --octave;
                }
                // stepTest now lies in -9..-3, so the argument lies in 0..6, one value per
                // diatonic step. The treble default adjust -10 becomes -3 with octave 4 and
                // argument 0; the bass default 2 becomes -5 with octave 2 and argument 2.
                staffStepPitch[clefNumber] = Pitch.stepFinaleToXml(-(stepTest + 3));
                staffStepOctave[clefNumber] = octave;

                // Compute the split point for the clef.
                Pitch staffStep = new Pitch(staffStepPitch[clefNumber], staffStepOctave[clefNumber]);
                Pitch splitPoint = new Pitch(staffStep, 6);
                splitPointPitch[clefNumber] = splitPoint.getStep();
                splitPointOctave[clefNumber] = splitPoint.getOctave();
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef computeStaffStep");
        }
    }

    // Compute and save line and octave data for the specified clef.
    // Be sure to call this only as needed since there are so many cases.
    // We also set octaveChanges[] for percussion and tab clefs even though we
    // can't determine them precisely.
    // A false return means that the sign and adjust combination is not known.

    private boolean computeLineAndOctaveChange(short clefNumber, short adjust) {
        try {
            boolean found = true;
            // The sign comes from the working table, so check() must update signs[] before calling
            // this.
            switch (signs[clefNumber]) {
                case "G":
                    switch (adjust) {
                        // Each adjust is the Finale position for that sign. The values -10 for G
                        // and 2 for F match the default treble and bass entries in
                        // defaultFinaleAdjust.
                        case -17:
                            lines[clefNumber] = 2;
                            octaveChanges[clefNumber] = 1;
                            break;
                        case -12:
                            lines[clefNumber] = 1;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case -10:
                            lines[clefNumber] = 2;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case -3:
                            lines[clefNumber] = 2;
                            octaveChanges[clefNumber] = -1;
                            break;
                        default:
                            found = false;
                            break;
                    }
                    break;
                case "F":
                    switch (adjust) {
                        case -5:
                            lines[clefNumber] = 4;
                            octaveChanges[clefNumber] = 1;
                            break;
                        case 0:
                            lines[clefNumber] = 3;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case 2:
                            lines[clefNumber] = 4;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case 4:
                            lines[clefNumber] = 5;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case 9:
                            lines[clefNumber] = 4;
                            octaveChanges[clefNumber] = -1;
                            break;
                        default:
                            found = false;
                            break;
                    }
                    break;
                case "C":
                    switch (adjust) {
                        case -8:
                            lines[clefNumber] = 1;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case -6:
                            lines[clefNumber] = 2;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case -4:
                            lines[clefNumber] = 3;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case -2:
                            lines[clefNumber] = 4;
                            octaveChanges[clefNumber] = 0;
                            break;
                        case 0:
                            lines[clefNumber] = 5;
                            octaveChanges[clefNumber] = 0;
                            break;
                        default:
                            found = false;
                            break;
                    }
                    break;
                // Percussion, TAB and none ignore the adjust and always succeed.
                case "percussion":
                    lines[clefNumber] = 0;
                    // TODO get from a better source?
                    octaveChanges[clefNumber] = 0;
                    break;
                case "TAB":
                    lines[clefNumber] = 5;
                    // TODO get from a better source?
                    octaveChanges[clefNumber] = 0;
                    break;
                case "none":
                    lines[clefNumber] = 0;
                    octaveChanges[clefNumber] = 0;
                    break;
                default:
                    found = false;
                    break;
            }
            return found;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef computeLineAndOctaveChange");
        }
    }

    // Return the MusicXML sign that corresponds to the given SMuFL clef name,
    // or an empty string if none matches.

    private static String signFromSmuflName(String aSmuflName) {
        // Matched by substring, so suffixed names such as gClef8vb and fClef8va still map to their
        // sign.
        if (aSmuflName.contains("gClef")) return "G";
        if (aSmuflName.contains("fClef")) return "F";
        if (aSmuflName.contains("cClef")) return "C";
        if (aSmuflName.contains("PercussionClef")) return "percussion";
        if (aSmuflName.contains("TabClef")) return "TAB";
        return "";
    }

    // Return the SMuFL name that most closely applies to the MusicXML sign,
    // or an empty string if none applies.

    private static String smuflNameFromSign(String aSign) {
        switch (aSign) {
            case "G":
                return "gClef";
            case "F":
                return "fClef";
            case "C":
                return "cClef";
            case "percussion":
                // TODO What about unpitchedPercussionClef2?
                return "unpitchedPercussionClef1";
            case "TAB":
                // TODO What about 6stringTabClefSerif?
                return "6stringTabClef";
            default:
                return "";
        }
    }

    // Check the given clef and, if it's not a default value, correct signs[],
    // lines[], octaveChanges[] and smuflNames[].
    // When things go wrong, we store information about the problems in member
    // variable checkErrorMessage. When creating a clef, if checkErrorMessage is filled in,
    // we generate an error message at that point. Calling check() multiple times for a given
    // clef type is harmless; each clef type is only processed once.

    private void check(short clefNumber) {
        try {
            // If we have already processed this clef, leave now.
            // This keeps us from overwriting a custom error message, too.
            if (checked[clefNumber]) return;

            ClefDef cf = new ClefDef(fx, version);
            boolean ok = cf.load(clefNumber);
            if (ok) {
                // If there is no SMuFL name and this clef uses an actual font character,
                // then most likely we have a spurious clef character. We can't import
                // such a clef file, so we set a custom error message.
                // This check also finds unknown shapes.
                boolean matchesFinaleDefault =
                        cf.getAdjust() == defaultFinaleAdjust[clefNumber] &&
                                cf.getClefYdisp() == defaultFinaleClefYdisp[clefNumber];
                boolean okToSetLineAndOctave = false;

                // If the current clef does not match the default adjust/ypos, we'll
                // have to derive the position, just so we know where it is.
                if (!matchesFinaleDefault)
                    computeStaffStep(clefNumber);

                String clefSmuflName = cf.getSmuflName();

                String clefSign = "";
                // No SMuFL name together with a character above 32 or a shape means a visible
                // symbol with no known name.
                if (clefSmuflName.isEmpty() && (cf.getClefChar() > 32 || cf.isShape())) {
                    smuflNames[clefNumber] = "";
                    if (cf.isShape())
                        checkErrorMessage = "Unknown shape " + cf.getShapeID() +
                                " for clef type " + clefNumber;
                    else
                        checkErrorMessage = "Unknown character " + cf.getClefChar() +
                                " in font " + cf.getFontName() +
                                " for clef type " + clefNumber;

                    // Only single-letter signs (G, F, C) can be recomputed from the position.
                    // Percussion, TAB and none keep their table sign.
                    if (!matchesFinaleDefault && defaultSigns[clefNumber].length() == 1) {
                        clefSign = cf.computeSign();
                        if (!clefSign.isEmpty()) {
                            // clefSign contains a valid sign from the clef.
                            okToSetLineAndOctave = true;
                            // matches() treats the stored sign as a regular expression. The signs
                            // in the tables contain no metacharacters, so this acts as an equality
                            // test.
                            if (!clefSign.matches(signs[clefNumber]))
                                signs[clefNumber] = clefSign;
                        }
                    }

                } else {
                    // We have what appears to be a valid symbol.
                    // An empty SMuFL name here means the clef has no symbol.
                    if (clefSmuflName.isEmpty())
                        clefSign = "none";
                    else
                        clefSign = signFromSmuflName(clefSmuflName);

                    // If the current clef does not match the default adjust/ypos, we have to trust it.
                    if (matchesFinaleDefault)
                        matchesFinaleDefault = clefSign.equals(defaultSigns[clefNumber]);

                    if (!clefSign.isEmpty()) {
                        // Default clefs keep their table values, and only customised ones are
                        // rederived.
                        if (!matchesFinaleDefault) {
                            // computeLineAndOctaveChange() will determine
                            // whether the adjust is legal for the sign.
                            okToSetLineAndOctave = true;
                            if (clefSign.length() == 1) {
                                // The visual sign must match the sign computed from the clef position.
                                String checkSign = cf.computeSign();
                                // A symbol that disagrees with its own position is reported rather
                                // than trusted. The sign is still stored below, but line and
                                // octave keep their previous values.
                                if (!clefSign.equals(checkSign)) {
                                    okToSetLineAndOctave = false;
                                    checkErrorMessage = "Mismatch between visual sign " + clefSign +
                                            " and computed sign " + checkSign +
                                            " for clef type " + clefNumber;
                                }
                            }
                            signs[clefNumber] = clefSign;
                        }
                        smuflNames[clefNumber] = clefSmuflName;

                    } else
                        checkErrorMessage = "Cannot determine MusicXML sign for SMuFL symbol " + clefSmuflName +
                                " for clef type " + clefNumber;
                }

                if (okToSetLineAndOctave) {
                    // It's possible that the line and change value can't be computed for the sign;
                    // in that case assume that the clef doesn't work.
                    boolean computeOK = computeLineAndOctaveChange(clefNumber, cf.getAdjust());

                    // Keeps any more specific message set above.
                    if (!computeOK && checkErrorMessage.isEmpty())
                        checkErrorMessage = "Could not compute MusicXML clef data for clef type " + clefNumber;
                }

                // Customised TAB clefs need their split point lowered by one octave; the default
                // TAB table entries are already lowered.
                if (clefSign.equals("TAB") && !matchesFinaleDefault) correctTabSplitPointOctave(clefNumber);
            }
            // This is set even when the definition fails to load, so a failing clef type is not
            // retried until resetAll.
            checked[clefNumber] = true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef check");
        }
    }

    private void correctTabSplitPointOctave(short clefNumber) {
        splitPointOctave[clefNumber] -= 1;
    }

    // Determine the Finale clef type based on sign, line, and clef octave change
    // of a MusicXML clef element.

    short createFinale(Element xmlClef) {
        try {
            Element xmlSign = DomTools.getFirstChild(xmlClef, "sign");
            // Lowercased, so the switch below accepts the MusicXML sign in any case.
            sign = DomTools.getText(xmlSign).trim().toLowerCase();

            Element xmlLine = DomTools.getFirstChild(xmlClef, "line");
            if (xmlLine != null) {
                String lineText = DomTools.getText(xmlLine).trim();
                try {
                    // A missing or non-numeric line becomes 0, which the G, F and C rules below
                    // treat as their standard clef.
                    line = Integer.parseInt(lineText);
                } catch (NumberFormatException e) {
                    line = 0;
                }
            } else {
                line = 0;
            }
            Element xmlChange = DomTools.getFirstChild(xmlClef, "clef-octave-change");
            if (xmlChange != null) {
                String changeText = DomTools.getText(xmlChange).trim();
                try {
                    clefOctaveChange = Integer.parseInt(changeText);
                } catch (NumberFormatException e) {
                    clefOctaveChange = 0;
                }
            } else {
                clefOctaveChange = 0;
            }

            switch (sign) {
                // Line 1 takes priority over any octave change. Other lines are ignored, so G on
                // line 3 becomes TREBLE.
                case "g":
                    // In some MusicXML files, the g clef has no line element
                    // Use the standard one in that case

                    if (line == 1) finaleValue = Type.FRENCH_VIOLIN; // G 1
                    else if (clefOctaveChange == -1) finaleValue = Type.TREBLE_8VB; // G 8vb
                    else if (clefOctaveChange == 1) finaleValue = Type.TREBLE_8VA; // G 8va
                    else finaleValue = Type.TREBLE; // G
                    break;
                case "f":
                    // Lines 3 and 5 take priority over any octave change.
                    if (line == 3)
                        finaleValue = Type.BARITONE; // F 3
                    else if (line == 5) {
                        // Use (or obtain) the value of the custom Subbass clef definition.
                        if (subBassClef >= 0) finaleValue = subBassClef;
                        else {
                            // A -1 result is stored but fails the >= 0 test, so the next F clef on
                            // line 5 in this instance tries the load again. In that case
                            // finaleValue is -1.
                            finaleValue = loadSubBassClef();
                            subBassClef = finaleValue;
                        }
                    } else if (clefOctaveChange == -1)
                        finaleValue = Type.BASS_8VB; // F 8vb
                    else if (clefOctaveChange == 1)
                        finaleValue = Type.BASS_8VA; // F 8va
                    else finaleValue = Type.BASS; // F
                    break;
                case "c":
                    switch (line) {
                        case 1:
                            finaleValue = Type.SOPRANO; // C 1
                            break;
                        case 2:
                            finaleValue = Type.MEZZO_SOPRANO; // C 2
                            break;
                        case 3:
                            finaleValue = Type.ALTO; // C 3
                            break;
                        case 4:
                            finaleValue = Type.TENOR; // C 4
                            break;
                        case 5:
                            finaleValue = Type.BARITONE_C; // C 5
                            break;
                        default:
                            // Any C line outside 1..5, including a missing one, becomes ALTO.
                            finaleValue = Type.ALTO;
                    }
                    break;
                case "percussion":
                    // Percussion and TAB take the values detected for the current document rather
                    // than fixed constants.
                    finaleValue = percussionDefault;
                    break;
                case "tab":
                    finaleValue = tabDefault;
                    break;
                case "none":
                    finaleValue = Type.NONE;
                    break;
                default:
                    // Unknown signs map to TREBLE.
                    finaleValue = Type.TREBLE; // Should not happen;
            }
            return finaleValue;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef createFinale");
        }
    }

    // Add the child elements (sign, line, octave change) to the <clef> or <part-clef> element.

    private void addChildElements(Element xmlClef) {
        try {
            Document doc = xmlClef.getOwnerDocument();
            Element xmlSign = DomTools.createTextElement(doc, "sign", this.sign);
            xmlClef.appendChild(xmlSign);
            // A clef with line 0 (percussion, none) gets no line element.
            if (line > 0) {
                Element xmlLine = DomTools.createTextElement(doc, "line", line);
                xmlClef.appendChild(xmlLine);
            }
            // A zero octave change is omitted.
            if (clefOctaveChange != 0) {
                Element xmlChange = DomTools.createTextElement(doc, "clef-octave-change", clefOctaveChange);
                xmlClef.appendChild(xmlChange);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef addChildElements");
        }
    }

    // Create a <clef> element for this clef.
    // If there is no sign, return a processing instruction carrying the pending
    // error message, or null if there is none.

    Node createXml(Document doc) {
        try {
            // With no sign, no clef element can be written; a pending error is delivered as a
            // processing instruction instead.
            if (this.sign.trim().isEmpty()) {
                // If we can't produce a valid clef, it's still possible that an error
                // message can be generated.
                if (!checkErrorMessage.isEmpty()) {
                    ProcessingInstruction pi = doc.createProcessingInstruction("DoletFinale", checkErrorMessage);
                    // Cleared so that the message is emitted only once per instance.
                    checkErrorMessage = "";
                    return pi;
                }
                return null;

            }
            Element xmlClef = doc.createElement("clef");
            if (!checkErrorMessage.isEmpty()) {
                DomTools.logError(xmlClef, checkErrorMessage);
                checkErrorMessage = "";
            }

            addChildElements(xmlClef);
            // Each emitted percussion clef adds one vote for its SMuFL name to the poll shared by
            // all instances.
            if (sign.equals("percussion"))
                percussionClefPoll.addVote(smuflName);
            return xmlClef;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef createXml");
        }
    }

    Element createPartClefXml(Document doc) {
        try {
            Element xmlClef = doc.createElement("part-clef");
            addChildElements(xmlClef);
            // Adds one percussion vote, the same as createXml.
            if (sign.equals("percussion"))
                percussionClefPoll.addVote(smuflName);
            return xmlClef;

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef createPartClefXml");
        }
    }

    // Given a Finale clef enum, set finaleValue, sign, line and octaveChanges.
    // If an invalid clef is requested, the values of Type.TREBLE are used
    // but finaleValue itself will not be changed.

    void setFromFinale(short fromFinale, boolean transposeClef) {
        try {
            if (transposeClef) { // the clef is in the high byte
                // The mask and unsigned shift give 0..255 even for a negative short. For 0x0305
                // this branch yields 3 (BASS), while the low byte would give 5 (TREBLE_8VB).
                int tempClef = (fromFinale & 0xff00) >>> 8;
                this.finaleValue = (short) tempClef;
            } else {
                // Use the lower 8 bits only.
                this.finaleValue = (short) (fromFinale & 0xff);
            }

            // Masked values are never negative, but 18..255 exceed the tables. Those values skip
            // check and fall back to the treble sign, line and octave below, while finaleValue
            // keeps the raw number.
            if (this.finaleValue >= 0 && this.finaleValue <= Type.MAX_CLEF)
                check(this.finaleValue);

            if (this.finaleValue >= 0 && this.finaleValue <= Type.MAX_CLEF) {
                sign = signs[this.finaleValue];
                line = lines[this.finaleValue];
                clefOctaveChange = octaveChanges[this.finaleValue];
                smuflName = smuflNames[this.finaleValue];
            } else {
                sign = defaultSigns[0];
                line = defaultLines[0];
                clefOctaveChange = defaultOctaveChanges[0];
                // An out-of-range type gets an empty SMuFL name rather than the treble one.
                smuflName = "";
            }

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "clef SetFromFinale");
        }
    }

    /**
     * Returns the middle-of-staff reference from the per-score table. An out-of-range finaleValue
     * is permanently set to TREBLE on this instance, not just for this lookup.
     */
    Pitch staffStepReference() {
        try {
            // If the finaleValue got to be insane somehow, don't blow up.
            if (finaleValue < 0 || finaleValue > Type.MAX_CLEF)
                finaleValue = Type.TREBLE;

            return new Pitch(staffStepPitch[finaleValue], staffStepOctave[finaleValue]);

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef staffStepReference");
        }
    }

    Pitch splitPointReference() {
        try {
            // This is the same clamp as in staffStepReference, and it also rewrites finaleValue.
            if (finaleValue < 0 || finaleValue > Type.MAX_CLEF)
                finaleValue = Type.TREBLE;

            return new Pitch(splitPointPitch[finaleValue], splitPointOctave[finaleValue]);

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef splitPointReference");
        }
    }

    /**
     * Static lookup by clef type; it clamps only the local argument.
     */
    static Pitch splitPointReference(short clefType) {
        try {
            if (clefType < 0 || clefType > Type.MAX_CLEF)
                clefType = Type.TREBLE;
            return new Pitch(splitPointPitch[clefType], splitPointOctave[clefType]);

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef splitPointReference static");
        }
    }

    // Reset all clef values, signs, pitches and octaves.
    // This keeps clef values set in one score from influencing the next one.

    static void resetAll() {
        try {
            // Must run between scores. Otherwise the rewritten tables, checked flags and
            // percussion votes carry over to the next score.
            for (int i = 0; i <= Clef.Type.MAX_CLEF; ++i) {
                signs[i] = defaultSigns[i];
                lines[i] = defaultLines[i];
                octaveChanges[i] = defaultOctaveChanges[i];
                smuflNames[i] = defaultSmuflNames[i];
                staffStepPitch[i] = defaultStaffStepPitch[i];
                staffStepOctave[i] = defaultStaffStepOctave[i];
                splitPointPitch[i] = defaultSplitPointPitch[i];
                splitPointOctave[i] = defaultSplitPointOctave[i];
                checked[i] = false;
            }
            percussionClefPoll.clear();

        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef resetAll");
        }
    }

    /**
     * Clears only the poll and leaves the per-type tables intact.
     */
    static void resetPoll() {
        percussionClefPoll.clear();
    }

    /**
     * Working tables shared by all instances and rewritten by check() for the current score.
     * resetAll restores them from the default copies, so each pair must keep the same length and
     * order as Type.
     */
    private static final String[] signs = {"G", "C", "C", "F", "percussion", "G", "F", "F", "G", "C", "C", "C",
            "percussion", "G", "F", "none", "TAB", "TAB"};

    private static final int[] lines = {2, 3, 4, 4, 0, 2, 4, 3, 1, 5, 2, 1, 0, 2, 4, 0, 5, 5};

    private static final int[] octaveChanges = {0, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0};

    // SMuFL clef symbol names.
    private static final String[] smuflNames = {"gClef", "cClef", "cClef", "fClef",
            "unpitchedPercussionClef2",
            "gClef8vb", "fClef8vb", "fClef", "gClef", "cClef", "cClef", "cClef",
            "unpitchedPercussionClef1", "gClef8va", "fClef8va", "",
            "6stringTabClef", "6stringTabClefSerif"};

    /**
     * Read by resetAll, by the treble fallback in setFromFinale and by check(); these are never
     * written.
     */
    private static final String[] defaultSigns = {"G", "C", "C", "F", "percussion", "G", "F", "F", "G", "C", "C", "C",
            "percussion", "G", "F", "none", "TAB", "TAB"};

    private static final int[] defaultLines = {2, 3, 4, 4, 0, 2, 4, 3, 1, 5, 2, 1, 0, 2, 4, 0, 5, 5};

    private static final int[] defaultOctaveChanges = {0, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0};

    private static final String[] defaultSmuflNames = {"gClef", "cClef", "cClef", "fClef",
            "unpitchedPercussionClef2",
            "gClef8vb", "fClef8vb", "fClef", "gClef", "cClef", "cClef", "cClef",
            "unpitchedPercussionClef1", "gClef8va", "fClef8va", "",
            "6stringTabClef", "6stringTabClefSerif"};

    // Indicate whether clef values have been validated yet for the current score.
    private static final boolean[] checked = {false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false};

    /**
     * Working copy; computeStaffStep overwrites entries for customised clefs.
     */
    private static final String[] staffStepPitch = {"C", "D", "B", "E", "C", "C", "E", "G", "E", "G", "F", "A", "C",
            "C", "E", "C", "C", "C"};

    private static final short[] staffStepOctave = {4, 3, 2, 2, 4, 3, 1, 2, 4, 2, 3, 3, 4, 5, 3, 4, 4, 4};

    private static final String[] defaultStaffStepPitch = {"C", "D", "B", "E", "C", "C", "E", "G", "E", "G", "F", "A",
            "C", "C", "E", "C", "C", "C"};

    private static final short[] defaultStaffStepOctave = {4, 3, 2, 2, 4, 3, 1, 2, 4, 2, 3, 3, 4, 5, 3, 4, 4, 4};

    /**
     * Working copy; computeStaffStep overwrites entries, and check() lowers customised TAB entries
     * by one octave.
     */
    private static final String[] splitPointPitch = {"B", "C", "A", "D", "B", "B", "D", "F", "D", "D", "E", "G",
            "B", "B", "D", "B", "B", "B"};

    private static final int[] splitPointOctave = {4, 4, 3, 3, 4, 3, 2, 3, 5, 3, 4, 4, 4, 5, 4, 3, 3, 3};

    private static final String[] defaultSplitPointPitch = {"B", "C", "A", "D", "B", "B", "D", "F", "D", "D", "E", "G",
            "B", "B", "D", "B", "B", "B"};

    private static final int[] defaultSplitPointOctave = {4, 4, 3, 3, 4, 3, 2, 3, 5, 3, 4, 4, 4, 5, 4, 3, 3, 3};

    // Finale's default clef adjust values
    private static final short[] defaultFinaleAdjust = {-10, -4, -2, 2, -10, -3, 9, 0, -12, 0, -6, -8, -10, -17, -5,
            -10, -10, -10};

    /**
     * check() compares a definition against these and defaultFinaleAdjust to decide whether the
     * clef is customised.
     */
    private static final short[] defaultFinaleClefYdisp = {-6, -4, -2, -2, -4, -6, -2, -4, -8, 0, -6, -8, -6, -6, -2,
            -6, 0, 0};

}
