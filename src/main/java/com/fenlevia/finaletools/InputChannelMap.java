package com.fenlevia.finaletools;

import com.fenlevia.util.IntPoll;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Map MIDI channel and related data including device names, device ports, channel numbers, MIDI
 * banks, programs, volume, and pan. This class includes overlap handling to adapt more than 16
 * devices or more than sixteen channels to devices/ports/channels within the Finale limit of 16 MIDI
 * channels per device and up to 8 devices. It also supports unassigned device names,
 * device ports and channel numbers by internally assigning them.
 *
 */
final class InputChannelMap {

    /**
     * Per-part arrays, all sized to partCount and indexed by the zero-based part index, which
     * matches the index into the scoreParts passed to initialize.
     */
    private final String[] deviceNames;
    private final short[] ports;
    private final int[] midiChannels;
    private final short[] virtualChannels;
    private final Element[] deviceElements;
    private final Element[] channelElements;
    private final short[] midiBanks;
    private final short[] midiPrograms;
    private final short[] midiVolumes;
    private final short[] midiPans;
    private final boolean[] hasPan;
    private final boolean[] hasVolume;

    private int deviceCount = 0;     // count of devices found in the XML
    private int channelCount = 0;    // count of channels found in the XML
    private final int partCount;     // number of parts to process
    private final Pdk fx;
    private final Version version;

    /**
     * Maximum allowed MIDI port, inclusive (8)
     */
    final short MAX_PORT = 8;

    /**
     * Maximum allowed MIDI channel, inclusive (128)
     */
    final short MAX_CHANNEL = 16 * MAX_PORT;

    /**
     * Constructor, no data.
     *
     * @param fx        access to framework
     * @param version   Finale version
     * @param partCount number of parts to process
     */
    InputChannelMap(Pdk fx, Version version, int partCount) {

        this.fx = fx;
        this.version = version;
        this.partCount = partCount;

        deviceNames = new String[partCount];
        ports = new short[partCount];
        midiChannels = new int[partCount];
        virtualChannels = new short[partCount];
        deviceElements = new Element[partCount];
        channelElements = new Element[partCount];
        midiBanks = new short[partCount];
        midiPrograms = new short[partCount];
        midiVolumes = new short[partCount];
        midiPans = new short[partCount];
        hasPan = new boolean[partCount];
        hasVolume = new boolean[partCount];
    }

    /**
     * Return the previously parsed channel count.
     *
     * @return channel count
     */
    int getChannelCount() {
        return channelCount;
    }

    /**
     * Return the assigned (often modified) virtual channel number corresponding to the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     * @return corresponding virtual channel number
     */
    short getVirtualChannel(int index) {
        // Out-of-range indexes return 0 instead of throwing, so callers may probe past the part
        // count.
        if (index >= 0 && index < partCount) {
            return virtualChannels[index];
        }
        return 0;
    }

    /**
     * Return the MIDI bank number corresponding to the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     * @return MIDI bank number
     */
    short getMidiBank(int index) {
        if (index >= 0 && index < partCount) {
            return midiBanks[index];
        }
        return 0;
    }

    /**
     * Return the MIDI program number corresponding to the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     * @return MIDI program number
     */
    short getMidiProgram(int index) {
        if (index >= 0 && index < partCount) {
            return midiPrograms[index];
        }
        return 0;
    }

    /**
     * Return the MIDI volume corresponding to the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     * @return MIDI volume
     */
    short getMidiVolume(int index) {
        if (index >= 0 && index < partCount) {
            return midiVolumes[index];
        }
        return 0;
    }

    /**
     * Return the MIDI pan position corresponding to the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     * @return MIDI pan position
     */
    short getMidiPan(int index) {
        if (index >= 0 && index < partCount) {
            return midiPans[index];
        }
        return 0;
    }

    /**
     * Is volume present for the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     */
    boolean isHasVolume(int index) {
        // Out-of-range indexes read as absent rather than throwing.
        if (index >= 0 && index < partCount) {
            return hasVolume[index];
        }
        return false;
    }

    /**
     * Is pan present for the specified index
     * (same as in the import part list).
     *
     * @param index zero-based index of part information
     */
    boolean isHasPan(int index) {
        if (index >= 0 && index < partCount) {
            return hasPan[index];
        }
        return false;
    }

    /**
     * Parse score part list content related to devices and channels.
     *
     * @param scoreParts array of complete MusicXML "score-part" elements
     */
    private void parseScoreParts(Element[] scoreParts) {

        try {
            // Reset the counts so a second parse does not add to the first one.
            deviceCount = 0;
            channelCount = 0;

            //
            // count devices and channels
            //
            for (int i = 0; i < partCount; i++) {
                // Only a direct midi-device child counts. A null entry later means the part has no
                // device name and no port.
                deviceElements[i] = DomTools.getFirstChild(scoreParts[i], "midi-device");
                if (deviceElements[i] != null) {
                    ++deviceCount;
                }
                //
                // In theory, only one midi-channel should occur per part but just in case more
                // than one occurs, take just the first one. Note the use of getFirstOfAll
                // instead of getFirstChild, since midi-channel might occur as later-child.
                //
                channelElements[i] = DomTools.getFirstOfAll(scoreParts[i], "midi-channel");
                if (channelElements[i] != null) {
                    ++channelCount;
                }
                //
                // Also allow MIDI bank & program changes
                //
                Element mbank = DomTools.getFirstOfAll(scoreParts[i], "midi-bank");
                // A missing bank or program leaves the array default of 0.
                if (mbank != null) {
                    midiBanks[i] = DomTools.getShortText(mbank);
                }
                Element mprog = DomTools.getFirstOfAll(scoreParts[i], "midi-program");
                if (mprog != null) {
                    midiPrograms[i] = DomTools.getShortText(mprog);
                }
                //
                // ... and MIDI volume, pan
                //
                Element mvol = DomTools.getFirstOfAll(scoreParts[i], "volume");
                // The has-flags tell an explicit 0 apart from a missing element, since both leave
                // 0 in the value array.
                if (mvol != null) {
                    hasVolume[i] = true;
                    midiVolumes[i] = DomTools.getShortText(mvol);
                }
                Element mpan = DomTools.getFirstOfAll(scoreParts[i], "pan");
                if (mpan != null) {
                    hasPan[i] = true;
                    midiPans[i] = DomTools.getShortText(mpan);
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputChannelMap countDevicesAndChannels");
        }
    }

    /**
     * Create default devices, ports, and channels.
     */
    private void initializeDefault() {

        try {
            //
            // Without device or channel information, use independent 16-channel ranges, up
            // to the maximum allowed number of devices.
            //
            final short DEV_LIMIT = MAX_PORT;
            // Fewer than 16 parts all go on port 1. Indexes from 9 up are shifted one higher so
            // channel 10 is skipped: index 8 gets virtual channel 9, index 9 gets 11, and index 14
            // gets 16.
            if (partCount < 16) {
                for (int i = 0; i < partCount; i++) {
                    deviceNames[i] = "";
                    ports[i] = 1;
                    //
                    // Use virtual channel numbers without warning, since the assignment
                    // isn't being changed dynamically; it's based on index.
                    //
                    if (i >= 9) {    // skip channel 10
                        midiChannels[i] = ((i + 2) % 16);
                        virtualChannels[i] = (short) (i + 2);
                    } else {
                        midiChannels[i] = ((i + 1) % 16);
                        virtualChannels[i] = (short) (i + 1);
                    }
                }
            } else if (partCount <= (DEV_LIMIT * 16)) {
                for (int i = 0; i < partCount; i++) {
                    //
                    // Device names are left empty
                    //
                    deviceNames[i] = "";
                    // Sixteen parts per port: index 20 goes to port 2 with virtual channel 21, and
                    // 128 parts fill ports 1 to 8.
                    ports[i] = (short) ((i / 16) + 1);
                    midiChannels[i] = (i + 1) % 16;
                    virtualChannels[i] = (short) (i + 1);
                }
            } else {
                //
                // maximum channel numbers
                // put the rest in the last port and last channel
                //
                for (int i = 0; i < (DEV_LIMIT * 16); i++) {
                    deviceNames[i] = "";
                    ports[i] = (short) ((i / 16) + 1);
                    midiChannels[i] = ((i + 1) % 16);
                    virtualChannels[i] = (short) (i + 1);
                }
                // Every part past the first 128 shares port 8, channel 16 and virtual channel 128.
                for (int i = (DEV_LIMIT * 16); i < partCount; i++) {
                    deviceNames[i] = "";
                    ports[i] = DEV_LIMIT;
                    midiChannels[i] = 16;
                    virtualChannels[i] = (MAX_CHANNEL);
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputChannelMap initializeDefault");
        }
    }

    /**
     * Initialize the device-ports and channel assignments using the provided score part data,
     * considering overlap, etc.
     *
     * @param scoreParts array of MusicXML "score-part" elements to process
     * @return true if initialization succeeded, otherwise false
     */
    boolean initialize(Element[] scoreParts) {

        try {
            // A length mismatch returns false before anything is parsed or assigned.
            if (scoreParts.length != partCount) {
                //
                //  should not occur
                //
                return false;
            }

            parseScoreParts(scoreParts);

            //
            // Without any device or channel information (e.g., Lilypond), use default
            // devices to allow generating up to 128 channels.
            //
            if (deviceCount == 0 && channelCount == 0) {
                initializeDefault();
                return true;
            }

            //
            // Process the device/port/channel data: first gather the XML information, then
            // assign ports, remap out-of-range channels, assign missing channels, and finally
            // compute the virtual channel numbers.
            //
            Map<String, Short> deviceNamePorts = new HashMap<>();  // map from (unique) device names to corresponding XML port numbers
            Set<String> deviceNameSet = new HashSet<>();           // set of device names found in XML
            Set<Short> portSet = new HashSet<>();                  // set of port numbers found in XML
            Set<Integer> channelSet = new HashSet<>();             // set of channel numbers found in XML
            Set<Integer> outOfRangeChannels = new HashSet<>();    // set of channels that are out of range (<1 or >16)
            Set<Short> outOfRangePorts = new HashSet<>();        // set of ports that are out of range (<1 or >8)
            IntPoll channelCounts = new IntPoll();  // count the number of times that a channel number occurs
            IntPoll portCounts = new IntPoll();     // count the number of times that a port number occurs

            int maxXmlPort = 0;                      // maximum port number found in the XML
            boolean noChannelOverlap = true;         // true if no duplicate channel numbers were found
            // Sized 9 and 17 so that ports 1..8 and channels 1..16 index directly; slot 0 is
            // unused.
            boolean[] portUnused = new boolean[9];   // tell which port numbers are unused
            Arrays.fill(portUnused, true);
            boolean[] channelUnused = new boolean[17]; // tell which channel numbers are unused
            Arrays.fill(channelUnused, true);
            boolean portOverrides = false;           // true if the same device name occurs with different ports
            int deviceNameCount = 0;
            int portDataCount = 0;
            int channelDataCount = 0;
            for (int i = 0; i < partCount; i++) {
                if (deviceElements[i] != null) {
                    String name = DomTools.getText(deviceElements[i]);
                    boolean hasPort = deviceElements[i].hasAttribute("port");
                    short port = DomTools.getShortAttribute(deviceElements[i], "port");
                    // An empty device name is still stored for the part, but it is not counted as
                    // a name and never carries a port for other parts.
                    if (!name.isEmpty()) {
                        deviceNameSet.add(name);
                        if (hasPort) {
                            // The first port seen for a name is kept. A later, different port only
                            // sets portOverrides.
                            if (deviceNamePorts.containsKey(name)) {
                                if (deviceNamePorts.getOrDefault(name, (short) 0) != port) {
                                    portOverrides = true;
                                }
                            } else {
                                deviceNamePorts.put(name, port);
                            }
                        }
                        ++deviceNameCount;
                    }
                    deviceNames[i] = name;
                    if (hasPort) {
                        portSet.add(port);
                        portCounts.addVote(port);
                        if (port > maxXmlPort) {
                            maxXmlPort = port;
                        }
                        // Out-of-range ports are kept as read for now and replaced after all parts
                        // are scanned, so every part with the same bad value gets the same
                        // replacement.
                        if (port < 1 || port > MAX_PORT) {
                            outOfRangePorts.add(port);
                        } else {
                            portUnused[port] = false;
                        }
                        ++portDataCount;
                        ports[i] = port;
                    }
                }
                if (channelElements[i] != null) {
                    int channel = DomTools.getIntText(channelElements[i]);
                    channelCounts.addVote(channel);
                    // Overlap is judged by channel number alone, regardless of port.
                    if (channelCounts.getVoteCount(channel) > 1) {
                        noChannelOverlap = false;
                    }
                    channelSet.add(channel);
                    if (channel < 1 || channel > 16) {
                        outOfRangeChannels.add(channel);
                    } else {
                        channelUnused[channel] = false;
                    }
                    ++channelDataCount;
                    midiChannels[i] = channel;
                }
            }

            // Ports are computed from the part count only when the XML has no names, no ports and
            // no repeated channel, and either every part has a channel or there are at most 16
            // parts. For example, 40 parts all go to port 3, and from 112 parts on the port is
            // capped at 8.
            if (deviceNameCount == 0 && portDataCount == 0 && noChannelOverlap
                    && (partCount <= 16 || channelDataCount == partCount)) {
                //
                // No device names, no ports and no channel overlap:
                // put all parts on the same port, based on the part count
                //
                for (int i = 0; i < partCount; i++) {
                    ports[i] = (short) ((partCount / 16) + 1);
                    if (ports[i] > MAX_PORT) {
                        ports[i] = MAX_PORT;
                    }
                }
            } else {
                //
                //  Remap out of range ports to an unused valid port if one exists, otherwise to
                //  port 1. Parts with a device name reuse the port already known for that name.
                //
                if (!outOfRangePorts.isEmpty()) {
                    Map<Short, Short> portRemap = new HashMap<>(); // map from out of range ports to replacements
                    for (short outOfRange : outOfRangePorts) {
                        // While fewer than 8 distinct valid ports are recorded, each bad port takes
                        // the lowest unused valid port; otherwise it maps to port 1. The iteration
                        // order of the set decides which bad port gets which replacement.
                        if (portSet.size() - outOfRangePorts.size() < MAX_PORT) { // find a replacement for out of range port
                            for (short i = 1; i <= MAX_PORT; i++) {
                                if (portUnused[i]) {
                                    portRemap.put(outOfRange, i);
                                    portUnused[i] = false;
                                    portSet.add(i);
                                    break;
                                }
                            }
                        } else {  // no ports are available
                            portRemap.put(outOfRange, (short) 1);
                        }
                    }
                    //
                    // go through parts and adjust remapped ports
                    //
                    for (int i = 0; i < partCount; i++) {
                        // A named part reuses the port already stored for its name when that port
                        // is valid and differs from this bad value. Otherwise it takes the remap
                        // and stores it, so later parts with the same name follow it.
                        if (outOfRangePorts.contains(ports[i])) {
                            if (!deviceNames[i].isEmpty()) {
                                short oldPort = deviceNamePorts.getOrDefault(deviceNames[i], (short) 0);
                                if (oldPort == ports[i] || oldPort < 1 || oldPort > MAX_PORT) {
                                    ports[i] = portRemap.getOrDefault(ports[i], (short) 0);
                                    deviceNamePorts.put(deviceNames[i], ports[i]);  // update document-wide device name port, possibly overwriting an invalid port
                                } else {
                                    ports[i] = oldPort;  // already remapped earlier, so use prior part port
                                }
                            } else {
                                ports[i] = portRemap.getOrDefault(ports[i], (short) 0);
                            }
                            // Count the replacement port so that the next step sees its load.
                            portCounts.addVote(ports[i]);
                        }
                    }
                }
                //
                // Assign parts without a port to the first port that has fewer than 16 parts,
                // or else to the last port.
                // Starting at port 1 gives port 1 precedence if it is available.
                //
                for (int i = 0; i < partCount; i++) {
                    // A port of 0 here means the part had no port attribute.
                    if (ports[i] == 0) {
                        for (short j = 1; j <= MAX_PORT; j++) {
                            // The last port accepts parts even when it already has 16, so every
                            // part gets a port.
                            if (portCounts.getVoteCount(j) < 16 || j == MAX_PORT) {
                                ports[i] = j;
                                portCounts.addVote(j);
                                break;
                            }
                        }
                    }
                }
            }

            //
            // Remap out of range channels (less than 1 or greater than 16) to in-range.
            // Try to remap one to an unused value. If there are no unused values, then
            // map to one.
            // Note that the next step will deal with channels that have 0 values (no assigned channel).
            //
            if (outOfRangeChannels.size() > 0) {
                Map<Integer, Integer> channelRemap = new HashMap<>(); //map from out of range channels to replacements
                for (int outOfRange : outOfRangeChannels) {
                    if (channelSet.size() - outOfRangeChannels.size() < 16) { // find a replacement for the out of range channel
                        for (int i = 1; i <= 16; i++) {
                            if (channelUnused[i]) {
                                channelRemap.put(outOfRange, i);
                                channelUnused[i] = false;
                                channelSet.add(i);
                                break;
                            }
                        }
                    } else { //all 16 channels are used
                        channelRemap.put(outOfRange, 1);
                    }
                }
                //
                // go through the parts and adjust remapped channels
                //
                for (int i = 0; i < partCount; i++) {
                    if (outOfRangeChannels.contains(midiChannels[i])) {
                        midiChannels[i] = channelRemap.getOrDefault(midiChannels[i], 0);
                    }
                }
            }

            //
            // Assign channels that aren't yet assigned (using a list of used channels by port).
            //
            if (channelDataCount < partCount) {
                // Indexed as [port][channel]; this relies on every port being in 1..8 at this
                // point.
                boolean[][] channelUsed = new boolean[MAX_PORT + 1][17]; // true if the given port/channel exists, 1-based
                for (int i = 0; i < partCount; i++) {
                    // A channel of 0 means unassigned.
                    if (midiChannels[i] != 0) {
                        channelUsed[ports[i]][midiChannels[i]] = true;
                    }
                }
                for (int i = 0; i < partCount; i++) {
                    if (midiChannels[i] == 0) {
                        // Take the lowest channel still free on the part's own port. If all 16 are
                        // taken, the channel stays 0.
                        for (int j = 1; j <= 16; j++) {
                            if (!channelUsed[ports[i]][j]) {
                                midiChannels[i] = j;
                                channelUsed[ports[i]][j] = true;
                                break;
                            }
                        }
                    }
                }
            }

            //
            // Compute the virtual channel numbers from ports and channels
            //
            for (int i = 0; i < partCount; i++) {
                // Port 2 with channel 3 gives virtual channel 19; port 8 with channel 16 gives
                // 128.
                virtualChannels[i] = (short) ((((ports[i] - 1) * 16) + midiChannels[i]));
            }

            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputChannelMap initialize");
        }
    }
}
