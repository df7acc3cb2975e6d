/*
 * Converts a MusicXML sound, listening or listen element into playback values, mostly on a 0–127
 * scale, and writes them either into an Expression or into document-wide tempo and swing settings.
 * The usual sequence is to construct an instance with the element and call parse(), which fills
 * the has-flags and values. After that, addPlayback() writes one item into an Expression, or
 * setDefaultTempoAndSwing() stores tempo and swing as document defaults. Every flag starts false,
 * so parse() must run before either of those calls does anything. The static toString reads an
 * existing TextExpression into a fresh instance, reversing the encoding that addPlayback uses, and
 * describes it.
 */
package com.fenlevia.finaletools;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Holds the state for one playback item. parse() fills it from XML, or the static toString fills
 * it from a stored expression.
 */
final class InputPlayback {

    /**
     * True when any item was found. It gates both toString() and addPlayback().
     */
    private boolean hasPlayback = false;

    private boolean hasTempo = false;

    private boolean hasSwing = false;

    private boolean hasDynamics = false;

    private boolean hasPan = false;

    private boolean hasDamperPedal = false;

    private boolean hasSostenutoPedal = false;

    private boolean hasSoftPedal = false;

    private boolean hasVolume = false;

    /**
     * Set only when the running version is below FIN_27_1, in parse and in the static toString
     * alike.
     */
    private boolean hasMarker = false;


    /**
     * The channel, program and bank have no has-flags; a value above zero means present. All three
     * are one-based here.
     */
    private short midiChannel = 0;

    private short midiProgram = 0;

    private short midiBank = 0;

    private short soundTempo = 0;

    /**
     * MusicXML dynamics scaled by 0.9, so 100 becomes 90.
     */
    private short soundDynamics = 0;

    private short soundSwing = 0;

    /**
     * Pan on a 0–127 scale with 64 as centre, as produced by parse.
     */
    private short soundPan = 0;

    private short soundVolume = 0;

    /**
     * The pedal values are 0–127, produced by createFinalePedal.
     */
    private short damperPedal = 0;

    private short sostenutoPedal = 0;

    private short softPedal = 0;

    /**
     * The aux value written with type bits 15. It comes from syncToIa, or is 9 for a listen/wait
     * element.
     */
    private short marker = 0;

    /**
     * May be null. parse() then returns false, and the static toString builds its instance this
     * way.
     */
    private final Element playback;

    private final Pdk fx;

    private final Version version;

    /**
     * Maps a sync type attribute to a marker code. Types not listed fall through getOrDefault to
     * 0, which leaves hasMarker false.
     */
    private static final Map<String, Short> syncToIa = Map.ofEntries(
    Map.entry("none", (short)1),
    Map.entry("tempo", (short)2),
    Map.entry("mostly-tempo", (short)3),
    Map.entry("mostly-event", (short)28),
    Map.entry("event", (short)4),
    Map.entry("always-event", (short)5));


    /**
     * Constructor
     * @param playback Node to parse
     */
    InputPlayback(Element playback, Pdk fx, Version version) {
        this.playback = playback;
        this.fx = fx;
        this.version = version;
    }

    /**
     * Converts pedal values to Finale values
     * @param xmlPedal MusicXML-specified pedal
     * @return pedal value from 0 to 127
     */
    private short createFinalePedal(String xmlPedal) {
        // "yes" means fully down (127) and "no" means up (0). Any other text is read as a
        // percentage.
        try {
            // yes means pedal down, no means pedal up
            if (xmlPedal.equals("yes"))
                return 127;
            else if (xmlPedal.equals("no"))
                return 0;
            try {
                // For example, "50" gives 50 * 127 / 100 = 63.5, which rounds to 64.
                return (short)Math.round(Double.parseDouble(xmlPedal) * 127.0 / 100.0);
            } catch (NumberFormatException ignored) { }
            // Text that is neither yes, no nor a number is treated as pedal up.
            return 0;
        } catch (Exception e) {
            // Any exception, including one from a null argument, is rethrown wrapped with the
            // method name.
            throw new DoletRuntimeException(e, "InputSound createFinalePedal");
        }
    }

    /**
     * Generates a string describing the playback item
     * @return a description of the playback item
     */
    @Override
    public String toString() {
        // Joins each present item as "Name = value" in a fixed order and returns an empty string
        // when nothing was found.
        try {
            if (!hasPlayback)
                return "";
            StringBuilder buf = new StringBuilder();

            if (hasTempo) {
                buf.append("Tempo = ");
                buf.append(soundTempo);
            }

            if (hasSwing) {
                // The separator is added only once the buffer holds text, so there is no leading
                // comma.
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Swing = ");
                buf.append(soundSwing);
            }

            if (hasDynamics) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Dynamics = ");
                buf.append(soundDynamics);
            }

            // These three have no flags, so a value of zero hides them.
            if (midiChannel > 0) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("MIDI channel = ");
                buf.append(midiChannel);
            }

            if (midiProgram > 0) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("MIDI program = ");
                buf.append(midiProgram);
            }

            if (midiBank > 0) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("MIDI bank = ");
                buf.append(midiBank);
            }

            if (hasPan) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Pan = ");
                buf.append(soundPan);
            }

            if (hasVolume) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Volume = ");
                buf.append(soundVolume);
            }

            if (hasDamperPedal) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Damper pedal = ");
                buf.append(damperPedal);
            }

            if (hasSoftPedal) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Soft pedal = ");
                buf.append(softPedal);
            }

            if (hasSostenutoPedal) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Sostenunto pedal = ");
                buf.append(sostenutoPedal);
            }

            if (hasMarker) {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append("Marker = ");
                buf.append(marker);
            }

            return buf.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPlayback toString");
        }
    }

     /**
     * Generates a string describing the playback item
     * @return a description of the playback item
     */
    static String toString(Pdk fx, TextExpression dt) {
        // Builds a throwaway instance with no element and fills at most one item from the
        // expression's type bits. This mirrors the encoding in addPlayback, and the description
        // comes from the instance toString.
        try {
            InputPlayback in = new InputPlayback(null, fx, dt.getVersion());
            short playbackType = dt.getDyTypeBits();
            boolean useAuxData = dt.isUseAuxData();
            switch (playbackType) {
            case 1: // Tempo
                // The aux form scales the value by auxdata1 / 1024. For example, value 120 with
                // aux 512 gives 60. Since addPlayback writes aux 1024, its tempo comes back
                // unchanged.
                if (useAuxData)
                    in.soundTempo = (short)Math.round(1.0 * dt.getValue() * dt.getAuxdata1() / 1024.0);
                else
                    in.soundTempo = dt.getValue();
                in.hasTempo = true;
                in.hasPlayback = true;
                break;
            case 2: // Dynamics
                in.soundDynamics = dt.getValue();
                in.hasDynamics = true;
                in.hasPlayback = true;
                break;
            case 5: // MIDI Channel
                // The stored channel is zero-based and shown one-based. A stored value of -1
                // yields 0, so nothing is shown.
                in.midiChannel = (short)(dt.getValue() + 1);
                if (in.midiChannel > 0)
                    in.hasPlayback = true;
                break;
            case 15: // Aux Data play
                // Markers are described only for versions below FIN_27_1, and only for aux values
                // 1–5 or 9.
                if (fx.getVersion().LT(Version.FIN_27_1)) {
                    if (dt.getAuxdata1() >= 1 && dt.getAuxdata1() <= 5 || dt.getAuxdata1() == 9) {
                        in.marker = dt.getAuxdata1();
                        in.hasMarker = true;
                        in.hasPlayback = true;
                    }
                }
                break;
            case 176: // CcMessage
                // auxdata1 carries the controller number, using the same numbers addPlayback
                // writes. Any other controller leaves hasPlayback false, so the result is empty.
                switch (dt.getAuxdata1()) {
                case 7: // Volume
                    in.soundVolume = dt.getValue();
                    in.hasVolume = true;
                    in.hasPlayback = true;
                    break;
                case 10: // Pan
                    in.soundPan = dt.getValue();
                    in.hasPan = true;
                    in.hasPlayback = true;
                    break;
                case 64: // Damper pedal
                    in.damperPedal = dt.getValue();
                    in.hasDamperPedal = true;
                    in.hasPlayback = true;
                    break;
                case 66: // Sostenuto pedal
                    in.sostenutoPedal = dt.getValue();
                    in.hasSostenutoPedal = true;
                    in.hasPlayback = true;
                    break;
                case 67: // Soft pedal
                    in.softPedal = dt.getValue();
                    in.hasSoftPedal = true;
                    in.hasPlayback = true;
                    break;
                }
                break;
            case 192: // Program + Bank
                {
                    // FinPatch turns the stored value and aux data into the XML program and bank
                    // numbers. Only a program above zero marks playback.
                    FinPatch mp = new FinPatch(fx);
                    mp.setPatchAndPatchType(0, dt.getValue());
                    mp.setBankData(0, dt.getAuxdata1());
                    mp.createXmlValues((short)0);
                    in.midiProgram = (short)mp.getXmlPatch();
                    in.midiBank = (short)mp.getXmlBank();
                    if (in.midiProgram > 0)
                        in.hasPlayback = true;
                }
                break;
            }
            // Type bits that match no case return an empty string.
            return in.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPlayback toString TextExpression");
        }
    }

    /**
     * Parse the playback node
     * @return true if contains valid playback
     */
    boolean parse() {
        try {
            // With no element there is nothing to parse.
            if (playback == null) {
                hasPlayback = false;
                return false;
            }

            Element sound;
            Element swing;
            Element channel;
            Element program;
            Element bank;
            Element pan;
            Element volume;

            // The tag name picks the parsing branch. Any other tag leaves every flag at its
            // earlier value, which is false on a fresh instance.
            switch (playback.getTagName()) {
            case "sound":
                sound = playback;
                hasTempo = sound.hasAttribute("tempo");
                if (hasTempo)
                    soundTempo = DomTools.getShortAttribute(sound, "tempo");
                swing = DomTools.getFirstChild(sound, "swing");
                hasSwing = (swing != null);
                if (hasSwing)
                    soundSwing = SwingTempo.createFinaleSwing(swing);
                hasDynamics = sound.hasAttribute("dynamics");
                if (hasDynamics)
                    soundDynamics = (short)Math.round(0.9 * DomTools.getDoubleAttribute(sound, "dynamics"));
                hasPan = sound.hasAttribute("pan");
                if (hasPan) {
                    // Angles beyond ±90 are folded back, so 120 becomes 60 and -135 becomes -45.
                    // The negative side scales by 64 and the positive side by 63 around 64. That
                    // maps -90 to 0, 0 to 64, 90 to 127, and 45 to round(31.5) + 64 = 96.
                    double xmlPan = DomTools.getDoubleAttribute(sound, "pan");
                    if (xmlPan < 0.0) {
                        if (xmlPan < -90.0)
                            xmlPan = -180.0 - xmlPan;
                        soundPan = (short)(Math.round(64.0 * xmlPan / 90.0) + 64L);
                    } else {
                        if (xmlPan > 90.0)
                            xmlPan = 180.0 - xmlPan;
                        soundPan = (short)(Math.round(63.0 * xmlPan / 90.0) + 64L);
                    }
                }
                hasDamperPedal = sound.hasAttribute("damper-pedal");
                if (hasDamperPedal)
                    damperPedal = createFinalePedal(sound.getAttribute("damper-pedal"));
                hasSostenutoPedal = sound.hasAttribute("sostenuto-pedal");
                if (hasSostenutoPedal)
                    sostenutoPedal = createFinalePedal(sound.getAttribute("sostenuto-pedal"));
                hasSoftPedal = sound.hasAttribute("soft-pedal");
                if (hasSoftPedal)
                    softPedal = createFinalePedal(sound.getAttribute("soft-pedal"));
                // Each MIDI number is taken from the element's text and stays 0 when absent.
                channel = DomTools.getFirstOfAll(sound, "midi-channel");
                if (channel != null)
                    midiChannel = DomTools.getShortText(channel);
                program = DomTools.getFirstOfAll(sound, "midi-program");
                if (program != null)
                    midiProgram = DomTools.getShortText(program);
                bank = DomTools.getFirstOfAll(sound, "midi-bank");
                if (bank != null)
                    midiBank = DomTools.getShortText(bank);
                // A pan element, when present, overrides the pan attribute, using the same folding
                // and scaling.
                pan = DomTools.getFirstOfAll(sound, "pan");
                if (pan != null) {
                    hasPan = true;
                    double xmlPan = DomTools.getDoubleText(pan);
                    if (xmlPan < 0.0) {
                        if (xmlPan < -90.0)
                            xmlPan = -180.0 - xmlPan;
                        soundPan = (short)(Math.round(64.0 * xmlPan / 90.0) + 64L);
                    } else {
                        if (xmlPan > 90.0)
                            xmlPan = 180.0 - xmlPan;
                        soundPan = (short)(Math.round(63.0 * xmlPan / 90.0) + 64L);
                    }
                }
                // Volume is a percentage scaled to 0–127, so 80 gives 101.6, which rounds to 102.
                volume = DomTools.getFirstOfAll(sound, "volume");
                if (volume != null) {
                    hasVolume = true;
                    soundVolume = (short)Math.round(127.0 * DomTools.getDoubleText(volume) / 100.0);
                } else
                    hasVolume = false;
                break;
            case "listening":
                // This checks the version of Pdk.getInstance(), not the version passed to the
                // constructor.
                if (Pdk.getInstance().getVersion().LT(Version.FIN_27_1)) {
                    Element sync = DomTools.getFirstChild(playback, "sync");
                    if (sync != null) {
                        marker = syncToIa.getOrDefault(sync.getAttribute("type"), (short)0);
                        hasMarker = (marker > 0);
                    }
                }
                break;
            case "listen":
                if (Pdk.getInstance().getVersion().LT(Version.FIN_27_1)) {
                    Element wait = DomTools.getFirstChild(playback, "wait");
                    if (wait != null) {
                        // Code 9 is one of the aux values the static toString accepts as a marker.
                        marker = 9;
                        hasMarker = true;
                    }
                }
                break;
            }

            // hasPlayback is the union of every item. Channel and program count through their
            // values, while a bank on its own does not.
            hasPlayback = hasTempo || hasSwing || hasDynamics || midiChannel > 0 || midiProgram > 0 || hasPan || hasVolume || hasDamperPedal  | hasSostenutoPedal | hasSoftPedal |
                    hasMarker;
            return hasPlayback;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPlayback parse");
        }
    }

    /**
     * Adds the playback item to a playback object
     * @param dt the object
     */
    void addPlayback(Expression dt) {
        // An Expression holds one item, so the first present one wins in this order: tempo, swing,
        // dynamics, channel, program, volume, pan, damper, soft, sostenuto, marker. The rest are
        // ignored.
        try {
            if (!hasPlayback)
                return;

            if (hasTempo) {
                dt.setValue(soundTempo);
                // Aux 1024 with aux data enabled makes the static toString compute value * 1024 /
                // 1024, which is the tempo itself.
                dt.setAuxdata1((short)1024);
                dt.setUseAuxData(true);
                dt.setDyTypeBits((short)1);
            } else if (hasSwing) {
                dt.setValue(soundSwing);
                dt.setDyTypeBits((short)14);
            } else if (hasDynamics) {
                dt.setValue(soundDynamics);
                dt.setDyTypeBits((short)2);
            } else if (midiChannel > 0) {
                // Converts the one-based channel to the zero-based stored form, which the static
                // toString adds 1 back to.
                dt.setValue((short)(midiChannel - 1));
                dt.setDyTypeBits((short)5);
            } else if (midiProgram > 0) {
                dt.setValue((short)(midiProgram - 1));
                dt.setDyTypeBits((short)0xC0);
                // With a bank, auxdata1 carries the zero-based bank, and the value is repacked
                // through Pdk.makeTwoByte with 1.
                if (midiBank > 0) {
                    dt.setAuxdata1((short)(midiBank - 1));
                    dt.setUseAuxData(true);
                    dt.setValue(Pdk.makeTwoByte(dt.getValue(), (short) 1));
                }
            } else if (hasVolume) {
                // Type 0xB0 (176) with controller number 7 in auxdata1. The pan, damper, soft and
                // sostenuto branches below use 10, 64, 67 and 66, which match the cases in the
                // static toString.
                dt.setAuxdata1((short)7);
                dt.setUseAuxData(true);
                dt.setValue(soundVolume);
                dt.setDyTypeBits((short)0xB0);
            } else if (hasPan) {
                dt.setAuxdata1((short)10);
                dt.setUseAuxData(true);
                dt.setValue(soundPan);
                dt.setDyTypeBits((short)0xB0);
            } else if (hasDamperPedal) {
                dt.setAuxdata1((short)64);
                dt.setUseAuxData(true);
                dt.setValue(damperPedal);
                dt.setDyTypeBits((short)0xB0);
            } else if (hasSoftPedal) {
                dt.setAuxdata1((short)67);
                dt.setUseAuxData(true);
                dt.setValue(softPedal);
                dt.setDyTypeBits((short)0xB0);
            } else if (hasSostenutoPedal) {
                dt.setAuxdata1((short)66);
                dt.setUseAuxData(true);
                dt.setValue(sostenutoPedal);
                dt.setDyTypeBits((short)0xB0);
            } else if (hasMarker && dt.getVersion().LT(Version.FIN_27_1)) {
                dt.setAuxdata1(marker);
                dt.setUseAuxData(true);
                dt.setValue((short)0);
                dt.setDyTypeBits((short)15);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPlayback addPlayback");
        }
    }

    /**
     * Sets the default tempo and swing values in a document if they are not already set
     * @return true if all playback was processed, false otherwise
     */
    boolean setDefaultTempoAndSwing() {
        // Stores tempo and swing as document defaults. It returns true only when those writes
        // succeeded and the item held nothing else, so false means other playback remains or a
        // write failed.
        try {
            boolean ok = false;
            // Tempo counts only when positive. With neither tempo nor swing, ok stays false and
            // the method returns false.
            if(hasTempo && soundTempo > 0 || hasSwing){
                // From FIN_26_2 on, both settings go through PlaybackPrefs. Older versions split
                // them across Settings13, Settings39 and Settings36.
                if (version.GE(Version.FIN_26_2)) {
                    PlaybackPrefs playbackPrefs = new PlaybackPrefs(fx, version);
                    ok = playbackPrefs.load();
                    if(ok) {
                        if (hasTempo && soundTempo > 0) {
                            playbackPrefs.setBeatsPerMinute(soundTempo);
                            // Pairs the tempo with a beat of 1024, the same figure addPlayback
                            // writes as auxdata1.
                            playbackPrefs.setEdusPerBeat(1024);
                        }
                        if (hasSwing) {
                            HumanPlaybackOptions hpOptions = new HumanPlaybackOptions(fx);
                            // The swing preset is reinitialised only when the stored swing is
                            // loaded, differs from soundSwing, and is not -1. A positive swing
                            // selects preset 5 and any other value selects 18.
                            if(hpOptions.load((short)1) && hpOptions.getSwing() != soundSwing && hpOptions.getSwing() != -1) {
                                if(soundSwing > 0) {
                                    hpOptions.intializePreset((short) 5);
                                }
                                else {
                                    hpOptions.intializePreset((short) 18);
                                }
                                hpOptions.save();
                            }
                            playbackPrefs.setSwingValue(soundSwing);
                        }
                        // ok ends as the result of the final PlaybackPrefs save.
                        ok = playbackPrefs.save();
                    }
                }

                // Pre-Finale 26.2:
                else {
                    if (hasTempo && soundTempo > 0) {
                        Settings13 s13 = new Settings13(fx);
                        ok = s13.load();
                        if (ok) {
                            // The metronome beat is forced to 1024 before the speed is set.
                            // Settings39 is loaded only if everything before it succeeded.
                            if (s13.getMetronomeBeat() != 1024) {
                                s13.setMetronomeBeat((short) 1024);
                                ok = s13.save();
                            }

                            if (ok) {
                                Settings39 s39 = new Settings39(fx);
                                ok = s39.load();
                                if (ok) {
                                    if (s39.getMetronomeSpeed() != soundTempo) {
                                        s39.setMetronomeSpeed(soundTempo);
                                        ok = s39.save();
                                    }
                                }
                            }
                        }
                    }
                    // Swing is handled even if the tempo steps failed, and its save result
                    // overwrites ok. When the stored swing already matches, ok keeps the tempo
                    // outcome.
                    if (hasSwing) {
                        Settings36 s36 = new Settings36(fx);
                        if (s36.load()) {
                            if (s36.getSwing() != soundSwing) {
                                s36.setSwing(soundSwing);
                                ok = s36.save();
                            }
                        } else
                            ok = false;
                    }
                }
            }

            // A skipped or failed write reports false.
            if (!ok)
                return false;

            // Any remaining non-tempo item still needs handling elsewhere, so the method reports
            // false even after a successful save.
            if (hasDynamics || midiChannel > 0 || midiProgram > 0 || hasPan || hasVolume || hasDamperPedal || hasSostenutoPedal || hasSoftPedal ||
                    hasMarker)
                return false;

            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputPlayback setDefaultTempo");
        }
    }
}
