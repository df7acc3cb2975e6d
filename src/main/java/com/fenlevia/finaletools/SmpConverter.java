package com.fenlevia.finaletools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes an SMP file into a MUS file.
 * Sets the following status/result values
 *   SMP type, status and output file
 */
final class SmpConverter {

    /**
     * The SMP file type.
     */
    enum SmpType {
        UNREAD(-1),
        /** Single player Assessable content */
        SMP_ASSESSABLE_SINGLEPART (0),
        /** Multiple player Assessable content */
        SMP_ASSESSABLE_MULTIPART (1),
        /** Score notation Interactive Activity*/
        SMP_IA_NOTATION (2),
        /** Non-notation Interactive Activity*/
        SMP_IA (3),
        /** Ensemble */
        ENSEMBLE (4),
        /** Unknown type */
        UNKNOWN (255);

        private final int value;
        private static final Map<Integer,SmpType> intToTypeMap = new HashMap<>();

        static {
            // Codes must stay unique, or a later constant would replace an earlier one in the map.
            for (SmpType type : SmpType.values()) {
                intToTypeMap.put(type.value, type);
            }
        }

        private SmpType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unlisted codes and -1 both map to UNKNOWN, so file data never yields UNREAD. E.g. 2
         * gives SMP_IA_NOTATION, 7 gives UNKNOWN.
         */
        public static SmpType fromInt(int value) {
            SmpType type = intToTypeMap.get(value);
            if ((type == null) || (type == UNREAD))
                return UNKNOWN;
            return type;
        }
    }

    enum SmpStatus {
        UNREAD(-1),
        SUCCESS(0),
        IN_PROGRESS(1),
        /** Input SMP file not found */
        INPUT_FILE_NOT_FOUND(2),
        /** Output (.MUS) file not found */
        OUTPUT_FILE_NOT_FOUND(3),
        /** Finale data not found in SMP file */
        FINALE_DATA_NOT_FOUND(4),
        /** I/O error during SMP read */
        IO_ERROR_DURING_SMP_READ(5),
        /** SMP Converter internal error */
        OTHER_ERROR(255);

        private final int value;

        private SmpStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    /** stores the SMP Type after a conversion */
    private SmpType smpType = SmpType.UNREAD;

    /** stores the status after an SMP conversion */
    private SmpStatus smpStatus = SmpStatus.UNREAD;

    /** Stores the result from the SMP converter */
    private File outputFile = null;

    public SmpConverter() {
    }

    /** Static Pdk instance */
    private static final Pdk fx = Pdk.getInstance();

    /** Application version */
    private static final Version version;

    /** Used to determine the temp directory path for .MUS output */
    private static final short whichPath;

    // Static: Set system path to use for temp directory
    static {
        // Static initializers run in textual order, so fx is already assigned here; declaring it
        // below this block would leave it null. whichPath only picks the selector passed to
        // getFinalePath, which differs between Mac and other platforms.
        fx.initializeAppVersion();
        version = fx.getVersion();
        whichPath = (fx.finalePlatform().equals("Mac") ? (short)10 : (short)9);
    }

    /**
     * Get the SMP type.
     * @return the type of the most recent SMP decode
     */
    SmpType getSmpType() {
        return smpType;
    }

    /**
     * Get the SMP status from the most recent SMP decode.
     * @return the status from the most recent SMP decode
     */
    SmpStatus getSmpStatus() {
        return smpStatus;
    }

    /**
     * Get the output file from the last successful SMP decode.
     * Returns null if the most recent SMP decode failed.
     * @return the output file from the last successful SMP decode
     */
    File getOutputFile() {
        return outputFile;
    }

    // input/output buffer sizes for file I/O
   private static final int inputBufferSize    = 4096;
    private static final int outputBufferSize   = 4096;
    private static final int internalBufferSize = 1024;

    /**
     * Process Finale data chunk. Copies the remaining input data to the output file.
     * @param in input stream
     * @param out output stream
     * @param chunklen chunk length in bytes
     * @throws IOException
    */
    private void processFinaleChunk(DataInputStream in, BufferedOutputStream out, int chunklen)
        throws IOException {

        // Copies to end of input; chunklen does not bound it. Status becomes SUCCESS only at end
        // of stream, so an exception mid-copy leaves it IN_PROGRESS.
        byte[] buffer = new byte[internalBufferSize];
        while (true) {
            int bytesRead = in.read(buffer);
            if (bytesRead < 0) {
                out.flush();
                smpStatus = SmpStatus.SUCCESS;
                break;
            }
            out.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Process SMP Type chunk.
     * @param in input stream
     * @param chunklen chunk length in bytes
     * @throws IOException
     */
    private void processSmpTypeChunk(DataInputStream in, int chunklen) throws IOException {
        try {
            // A negative length fails as an IOException, which convert reports as
            // IO_ERROR_DURING_SMP_READ.
            if (chunklen < 0)
                throw new IOException("Invalid chunk length: " + chunklen);
            // Initial capacity is capped at internalBufferSize, so a large declared length does
            // not preallocate a large array.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.min(chunklen, internalBufferSize));
            byte[] buffer = new byte[internalBufferSize];
            int remaining = chunklen;
            while (remaining > 0) {
                int count = Math.min(remaining, buffer.length);
                // Exactly chunklen bytes are consumed in total, leaving the stream at the next
                // chunk header even when the text is not a number.
                in.readFully(buffer, 0, count);
                bytes.write(buffer, 0, count);
                remaining -= count;
            }
            // ISO-8859-1 maps each byte to one char, so the text must be plain decimal digits with
            // an optional sign. E.g. the byte "1" gives SMP_ASSESSABLE_MULTIPART; a space or
            // letter makes parseInt fail and the type UNKNOWN.
            String s = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
            int n = Integer.parseInt(s);
            smpType = SmpType.fromInt(n);
        } catch (NumberFormatException e) {
            smpType = SmpType.UNKNOWN;
        } catch (IOException e) {
            smpType = SmpType.UNKNOWN;
            // Rethrown so convert ends the chunk loop with an I/O status.
            throw e;
        }
    }

    /**
     * Convert the specified SMP file into an output MUS file.
     * 
     * @param smpFile SMP file to convert
     */
    void convert(File smpFile) {

        // Clear all status/result info
        smpType = SmpType.UNREAD;
        // Reset first so results from an earlier call never survive a failed one.
        smpStatus = SmpStatus.UNREAD;
        outputFile = null;

        File temp = null;
        byte[] header = new byte[4];

        try {
            // Create temporary output MUS file
            File parent = null;
            // With a null parent, createTempFile uses the system default temporary directory.
            String parentPath = fx.getFinalePath(whichPath);
            if (parentPath != null)
                parent = new File(parentPath);
            try {
                temp = File.createTempFile("smp", ".mus", parent);
            }
            catch (IOException e) {
                // No temp file exists yet, so the finally block has nothing to delete.
                smpStatus = SmpStatus.OTHER_ERROR;
                return;
            }

            try (DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(smpFile), inputBufferSize))) {

                try (BufferedOutputStream bout = new BufferedOutputStream(new FileOutputStream(temp), outputBufferSize)) {
                    smpStatus = SmpStatus.IN_PROGRESS;

                    try {
                        // Iterate through all 4-byte chunk ids, looking for an 'ufnn'. process it.
                        while (true) {
                            // Each chunk is a 4-byte id followed by a big-endian 4-byte length.
                            // End of file inside either field ends the loop through EOFException.
                            // The leading 'smph' id that isSmp checks is treated like any other
                            // non-'uf' chunk and skipped by its length.
                            din.readFully(header);
                            int chunkLength = din.readInt();
                            if ( (header[0] == 'u') && (header[1] == 'f')) {
                                if ( (header[2] == 'n') && (header[3] == 'n') ) {
                                    // 'ufnn' chunk
                                    processFinaleChunk(din, bout, chunkLength);
                                    // processFinaleChunk returns normally only after end of input,
                                    // so the Finale chunk is always the last one processed.
                                    if (smpStatus == SmpStatus.SUCCESS) {
                                        outputFile = temp;              // Point to the complete MUS file
                                        break;                          // Done - exit the chunk-reading loop
                                    } 
                                } else if ( (header[2] == 's') && (header[3] == 't')) {
                                    // 'ufst' chunk:
                                    processSmpTypeChunk(din, chunkLength);
                                } else {
                                    din.skipBytes(chunkLength);
                                }
                            } else {
                                din.skipBytes(chunkLength);
                            }
                        }
                    } catch (EOFException e) {
                        // EOFException must be caught before its superclass IOException. Running
                        // out of chunks without a 'ufnn' means no Finale data.
                        smpStatus = SmpStatus.FINALE_DATA_NOT_FOUND;
                    } catch (IOException e) {
                        smpStatus = SmpStatus.IO_ERROR_DURING_SMP_READ;
                    }

                } catch (FileNotFoundException e) {
                    // Raised when FileOutputStream cannot open the temp file for writing.
                    smpStatus = SmpStatus.OUTPUT_FILE_NOT_FOUND;
                }

            } catch (FileNotFoundException e) {
                smpStatus = SmpStatus.INPUT_FILE_NOT_FOUND;
            }

        } catch (Exception e) {
            // Catches anything else, including runtime exceptions from fx or from stream setup.
            smpStatus = SmpStatus.OTHER_ERROR;
        }
        finally {
            // UNREAD never leaves convert; a file without a 'ufst' chunk reports UNKNOWN.
            if (smpType == SmpType.UNREAD)
                smpType = SmpType.UNKNOWN;
            // Only a SUCCESS run keeps the temp file. Every other outcome deletes it, and
            // outputFile stays null.
            if ((smpStatus != SmpStatus.SUCCESS) && (temp != null) && (temp.exists()))
                temp.delete();
        }
    }

    /**
     * Convenience method to determine if the input SMP file is an SMP file.
     * 
     * Reads the first four bytes of the file, looking for 'smph'.
     * If any errors occur, then the function simply returns false.
     * 
     * @param smpFile SMP file to check
     * @return true if 'smph' is found at the beginning of the file, false otherwise
     */
    static boolean isSmp(File smpFile) {
        boolean result = false;
        try (DataInputStream din = new DataInputStream(new FileInputStream(smpFile))){
            byte[] header = new byte[4];
            din.readFully(header);
            // Only the four magic bytes are checked; the rest of the file is not validated. A file
            // shorter than four bytes throws EOFException and yields false.
            result = ((header[0] == 's') && (header[1] == 'm') && (header[2] == 'p') && (header[3] == 'h'));
        } catch (Exception e) {
            // unreadable or too short: not an SMP file
            result = false;
        }
        return result;
    }

}
