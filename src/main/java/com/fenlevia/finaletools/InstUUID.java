package com.fenlevia.finaletools;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Instrument UUIDs of staves and their MusicXML instrument sounds. Finale keeps a 16-byte
 * instrument UUID in each staff; MusicXML names the sound of a score instrument with an
 * instrument-sound id such as "wind.flutes.flute", played solo or by an ensemble.
 * <p>
 * The table, resource InstUUID.tsv beside this class, gives each sound id the UUID of its solo
 * and of its ensemble instrument, and says which instruments take more than one staff and which
 * sounds are ensemble sounds in themselves. Its UUIDs are name-based (see the table's header).
 * initializeMaps reads it once; lookups before that see an empty table.
 */
final class InstUUID {

    private static final String TABLE = "InstUUID.tsv";

    private static final Map<String, byte[]> soloByXml = new HashMap<>();
    private static final Map<String, byte[]> ensembleByXml = new HashMap<>();
    private static final Map<String, String> xmlBySolo = new HashMap<>();
    private static final Map<String, String> xmlByEnsemble = new HashMap<>();
    private static final Set<String> multiStaff = new HashSet<>();
    private static final Set<String> ensembleSounds = new HashSet<>();
    private static byte[] defaultUuid = null;
    private static boolean loaded = false;

    private InstUUID() {
    }

    /**
     * Reads the table, once. A table that cannot be read is reported and leaves every lookup
     * without result.
     *
     * @param fx          access to framework
     * @param errorReport where a failure is reported
     * @param version     Finale version; the table is the same for every version
     */
    static synchronized void initializeMaps(Pdk fx, ErrorReport errorReport, Version version) {
        if (loaded) {
            return;
        }
        try {
            readTable();
            loaded = true;
        } catch (Exception e) {
            clearMaps();
            if (errorReport != null) {
                Object[] arguments = {TABLE, e.toString()};
                errorReport.logError(Pdk.MB_ICONEXCLAMATION, "InstrumentSoundTable", arguments);
            }
        }
    }

    private static void clearMaps() {
        soloByXml.clear();
        ensembleByXml.clear();
        xmlBySolo.clear();
        xmlByEnsemble.clear();
        multiStaff.clear();
        ensembleSounds.clear();
        defaultUuid = null;
    }

    private static void readTable() throws Exception {
        clearMaps();
        InputStream in = InstUUID.class.getResourceAsStream(TABLE);
        if (in == null) {
            throw new java.io.FileNotFoundException(TABLE);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] columns = line.split("\t");
                if (columns.length != 4) {
                    throw new IllegalArgumentException(TABLE + " line " + lineNumber + ": 4 columns expected");
                }
                String sound = columns[0].trim();
                String solo = columns[1].trim().toLowerCase(Locale.ROOT);
                String ensemble = columns[2].trim().toLowerCase(Locale.ROOT);
                String flags = columns[3].trim();
                if (sound.equals("-")) {
                    defaultUuid = uuidFromString(solo);
                    continue;
                }
                if (!solo.equals("-")) {
                    soloByXml.put(sound, uuidFromString(solo));
                    xmlBySolo.put(solo, sound);
                    if (flags.contains("m")) {
                        multiStaff.add(solo);
                    }
                }
                if (!ensemble.equals("-")) {
                    ensembleByXml.put(sound, uuidFromString(ensemble));
                    xmlByEnsemble.put(ensemble, sound);
                    if (flags.contains("m")) {
                        multiStaff.add(ensemble);
                    }
                }
                if (flags.contains("e")) {
                    ensembleSounds.add(sound);
                }
            }
        }
    }

    /**
     * @param text UUID in the form 8-4-4-4-12 hexadecimal digits
     * @return its 16 bytes, most significant first
     */
    private static byte[] uuidFromString(String text) {
        String hex = text.replace("-", "");
        if (hex.length() != 32) {
            throw new IllegalArgumentException("UUID " + text);
        }
        byte[] uuid = new byte[16];
        for (int i = 0; i < 16; i++) {
            uuid[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return uuid;
    }

    /**
     * The instrument UUID for a MusicXML instrument sound. An id the table lacks is looked up
     * by its more general ids, dropping the last part each time: "wind.flutes.flute.alto" falls
     * back to "wind.flutes.flute".
     *
     * @param instrumentSound MusicXML instrument-sound id
     * @param ensemble        whether an ensemble plays the sound
     * @return a new 16-byte UUID, or null when neither the id nor a more general one is known
     */
    static byte[] uuidFromXml(String instrumentSound, boolean ensemble) {
        try {
            String sound = instrumentSound.trim();
            while (!sound.isEmpty()) {
                byte[] solo = soloByXml.get(sound);
                byte[] group = ensembleByXml.get(sound);
                byte[] uuid = ensemble ? (group != null ? group : solo) : (solo != null ? solo : group);
                if (uuid != null) {
                    return uuid.clone();
                }
                int dot = sound.lastIndexOf('.');
                sound = dot < 0 ? "" : sound.substring(0, dot);
            }
            return null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InstUUID uuidFromXml");
        }
    }

    /**
     * @return a new copy of the UUID of the default instrument, which has no sound, or null when
     *         the table is not read
     */
    static byte[] uuidDefaultInstrument() {
        return defaultUuid == null ? null : defaultUuid.clone();
    }

    /**
     * @return whether the instrument is written on more than one staff
     */
    static boolean isMultiStaffInst(byte[] uuid) {
        return multiStaff.contains(uuidToString(uuid));
    }

    /**
     * @param uuid 16 bytes, most significant first
     * @return the UUID as 8-4-4-4-12 lower-case hexadecimal digits, "" for anything but 16 bytes
     */
    static String uuidToString(byte[] uuid) {
        if (uuid == null || uuid.length != 16) {
            return "";
        }
        StringBuilder text = new StringBuilder(36);
        for (int i = 0; i < 16; i++) {
            if (i == 4 || i == 6 || i == 8 || i == 10) {
                text.append('-');
            }
            text.append(Character.forDigit((uuid[i] >> 4) & 0xF, 16));
            text.append(Character.forDigit(uuid[i] & 0xF, 16));
        }
        return text.toString();
    }

    private static String key(String uuid) {
        return uuid.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * @return whether the UUID is the solo instrument of a sound
     */
    static boolean isSoloUuid(String uuid) {
        return xmlBySolo.containsKey(key(uuid));
    }

    /**
     * @return whether the UUID is the ensemble instrument of a sound
     */
    static boolean isEnsembleUuid(String uuid) {
        return xmlByEnsemble.containsKey(key(uuid));
    }

    /**
     * @return the instrument-sound of a solo instrument UUID, "" if it is none
     */
    static String xmlFromUuidSolo(String uuid) {
        return xmlBySolo.getOrDefault(key(uuid), "");
    }

    /**
     * @return the instrument-sound of an ensemble instrument UUID, "" if it is none
     */
    static String xmlFromUuidEnsemble(String uuid) {
        return xmlByEnsemble.getOrDefault(key(uuid), "");
    }

    /**
     * @return the instrument-sound of a solo or ensemble instrument UUID, "" if it is neither
     */
    static String xmlFromUuid(String uuid) {
        String sound = xmlFromUuidSolo(uuid);
        return sound.isEmpty() ? xmlFromUuidEnsemble(uuid) : sound;
    }

    /**
     * @return whether the instrument-sound id names an ensemble sound, such as "strings.group"
     */
    static boolean isEnsembleXml(String instrumentSound) {
        return ensembleSounds.contains(instrumentSound.trim());
    }
}
