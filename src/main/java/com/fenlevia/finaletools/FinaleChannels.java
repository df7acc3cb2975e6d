/*
 * Keeps a table of 128 playback channels as parallel arrays indexed 0..127, each index holding an
 * assigned flag, device name, port, channel, bank, program and output channel. initialize fills
 * each index not yet assigned with a default layout of eight ports of sixteen channels. Each port
 * is named from a bank name, which can come from a BankInfo record. first finds the lowest index
 * for a device or port, and setProgram and setOutputChannel raise lastChannelProgrammed to the
 * highest index written.
 */
package com.fenlevia.finaletools;

final class FinaleChannels {
    /**
     * Eight banks cover the 128 channels at 16 per port, so the port values 0..7 from
     * initializeDefault index bankNames in range.
     */
    private final int MAX_BANK = 8;
    private final int MAX_CHANNEL = 128;
    private final boolean[] assigned;
    private final String[] deviceName;
    private final short[] port;
    private final short[] channel;
    private final short[] bank;
    private final short[] program;
    private final short[] outputChannel;
    private boolean multiDevice = false;     ///< false if all channels point to the same device
    private int lastChannelProgrammed = 0; ///< highest channel index programmed

    private final Pdk fx;
    private final Version version;

    FinaleChannels(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
        final int maxChannel = MAX_CHANNEL;
        assigned = new boolean[maxChannel];
        deviceName = new String[maxChannel];
        port = new short[maxChannel];
        channel = new short[maxChannel];
        bank = new short[maxChannel];
        program = new short[maxChannel];
        outputChannel = new short[maxChannel];
    }

    boolean getAssigned(int index) {
        return assigned[index];
    }

    String getDeviceName(int index) {
        return deviceName[index];
    }

    short getPort(int index) {
        return port[index];
    }

    short getChannel(int index) {
        return channel[index];
    }

    short getBank(int index) {
        return bank[index];
    }

    void setBank(int index, short bank) {
        this.bank[index] = bank;
    }

    short getProgram(int index) {
        return program[index];
    }

    void setProgram(int index, short program) {
        this.program[index] = program;
        // Tracks the highest index passed here or to setOutputChannel; setBank does not change it.
        if (index > lastChannelProgrammed) {
            lastChannelProgrammed = index;
        }
    }

    short getOutputChannel(int index) {
        return outputChannel[index];
    }

    void setOutputChannel(int index, short outputChannel) {
        this.outputChannel[index] = outputChannel;
        if (index > lastChannelProgrammed) {
            lastChannelProgrammed = index;
        }
    }

    int getMaxChannel() {
        return MAX_CHANNEL;
    }

    boolean isMultiDevice() {
        return multiDevice;
    }

    int getLastChannelProgrammed() {
        return lastChannelProgrammed;
    }


    /**
     * Initialize non-extended to default settings.
     *
     * @param virtualInst true if using virtual instruments
     */
    private void initializeDefault(boolean virtualInst) {
        try {
            String[] bankNames = new String[MAX_BANK];
            // Bank numbers run 1..8 and are stored at i - 1; without virtual instruments each
            // keeps its default "Bank n" name.
            for (short i = 1; i <= MAX_BANK; i++) {
                bankNames[i - 1] = "Bank " + i;
                if (!virtualInst) {
                    continue;
                }
                BankInfo bankInfo = BankInfo.createPlatformSpecific(fx, version);
                // Tries this platform's BankInfo first, then the other platform's, and keeps the
                // default name if neither loads or the loaded name is empty.
                boolean viOK = bankInfo.load(i);
                if (!viOK) {
                    bankInfo = BankInfo.createOtherPlatformSpecific(fx, version);
                    viOK = bankInfo.load(i);
                }
                if (viOK && !bankInfo.getName().isEmpty()) {
                    bankNames[i - 1] = bankInfo.getName();
                }
            }

            for (int i = 0; i < MAX_CHANNEL; i++) {
                // Entries already marked assigned are left as they are; only the rest get
                // defaults.
                if (!assigned[i]) {
                    assigned[i] = true;
                    // Index i maps to port i / 16 and channel (i + 1) % 16, with 0 turned into 16,
                    // so i = 15 gives port 0, channel 16 and i = 16 gives port 1, channel 1.
                    port[i] = (short) (i / 16);
                    deviceName[i] = bankNames[port[i]];
                    channel[i] = (short) ((i + 1) % 16);
                    if (channel[i] == 0) {
                        channel[i] = 16;
                    }
                    bank[i] = 0;
                    program[i] = 0;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleChannels initializeDefault");
        }
    }

    /**
     * Get first channel based on deviceName or port.
     *
     * @param thisDevice device name
     * @param thisPort port number
     * @return 0..127
     */
    short first(String thisDevice, short thisPort) {
        try {
            // A given device name is searched before the port; deviceName entries are null until
            // initialize fills them, so name lookups need initialize to run first.
            if (!thisDevice.isEmpty()) {
                for (short i = 0; i < MAX_CHANNEL; i++) {
                    if (deviceName[i].equals(thisDevice)) {
                        return i;
                    }
                }
            }
            for (short i = 0; i < MAX_CHANNEL; i++) {
                if (port[i] == thisPort) {
                    return i;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleChannels first");
        }
        // Returns 0 when nothing matches, the same value as a real match at index 0.
        return 0;
    }

    /**
     * Initialize non-extended to default settings.
     */
    void initialize(boolean virtualInst) {
        initializeDefault(virtualInst);
    }

}
