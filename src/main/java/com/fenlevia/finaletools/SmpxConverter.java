/*
 * Turns a SmartMusic package zip into a temporary .musx zip placed in a folder chosen through fx.
 * It reads SmartMusicMetadata.xml to classify the package, then parses META-INF/container.xml. It
 * drops accompaniment and audio rootfile entries from the container, adding their paths to a name
 * blacklist. It then copies every remaining entry except blacklisted ones and writes the edited
 * container in place of the original. The instance fields smpxStatus, smpxType, container and
 * outputFile carry the outcome. outputFile is set only when the status ends as SUCCESS, and
 * couldBeSmpx offers a cheap header check before convert.
 */
package com.fenlevia.finaletools;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSResourceResolver;
import org.w3c.dom.ls.LSSerializer;

/** Opens an SMPX file and prepares it as a MUSX-compatible file for Finale to read. */
final class SmpxConverter {

  enum SmpxType {
    ASSESSABLE,
    FOLLOWING,
    ENSEMBLE,
    UNKNOWN
  }

  /**
   * Each status carries a fixed integer code through value(). convert sets UNREAD (-1) when it
   * starts, IN_PROGRESS (1) once both zips are open, and SUCCESS (0) only when no step replaced
   * IN_PROGRESS.
   */
  enum SmpxStatus {
    UNREAD(-1),
    SUCCESS(0),
    IN_PROGRESS(1),
    INPUT_FILE_NOT_FOUND(2),
    OUTPUT_FILE_NOT_FOUND(3),
    FINALE_DATA_NOT_FOUND(4),
    IO_ERROR_DURING_SMPX_READ(5),
    NOT_SMPX(6),
    OTHER_ERROR(255);

    private final int value;

    SmpxStatus(int value) {
      this.value = value;
    }

    public int value() {
      return value;
    }
  }

  // state data
  private SmpxStatus smpxStatus = SmpxStatus.UNREAD;
  private SmpxType smpxType = SmpxType.UNKNOWN;
  private File outputFile = null;
  private Document container = null;
  private Document smartMusicMetadata = null;

  /**
   * Starts with the metadata, MIDI and audio entry names. editContainer adds the full-path of each
   * accompaniment or audio rootfile it removes, so those payloads are not copied either.
   */
  private final Set<String> blacklistFileNames = new HashSet<>();

  public SmpxConverter() {
    blacklistFileNames.add(smpMetadataFileName);
    blacklistFileNames.add(midiFileName);
    blacklistFileNames.add(smartMusicAudioFileName);
  }

  // private static data
  private static final Pdk fx = Pdk.getInstance();
  /**
   * Assigned in the static block after fx.initializeAppVersion(). The call order there is needed
   * so that getVersion sees the initialized version.
   */
  private static final Version version;
  private static final String smpMetadataFileName = "SmartMusicMetadata.xml";
  private static final String midiFileName = "score.mmacc";
  private static final String smartMusicAudioFileName = "score.mmaud";
  private static final String containerEntryName = "META-INF/container.xml";
  private static final String mimetypeEntryName = "mimetype";
  private static final short whichPath;

  static {
    fx.initializeAppVersion();
    version = fx.getVersion();
    // Finale path selector for the temporary folder, which differs per platform
    whichPath = fx.finalePlatform().equals("Mac") ? (short) 10 : (short) 9;
  }

  // public access methods
  SmpxStatus getSmpxStatus() {
    return smpxStatus;
  }

  SmpxType getSmpxType() {
    return smpxType;
  }

  File getOutputFile() {
    return outputFile;
  }

  // private utility functions
  private Document getXmlDocument(ZipFile zipFile, String entryName) {
    try {
      ZipEntry ze = zipFile.getEntry(entryName);

      DOMImplementationRegistry domRegistry = DOMImplementationRegistry.newInstance();
      DOMImplementationLS domLS = (DOMImplementationLS) domRegistry.getDOMImplementation("LS 3.0");
      LSParser parser = domLS.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, null);
      DOMConfiguration config = parser.getDomConfig();
      config.setParameter("validate", false);
      // external entities and DTDs resolve to empty content
      config.setParameter("resource-resolver",
          (LSResourceResolver) (type, namespaceURI, publicId, systemId, baseURI) -> {
            LSInput empty = domLS.createLSInput();
            empty.setStringData("");
            return empty;
          });
      LSInput input = domLS.createLSInput();
      input.setByteStream(zipFile.getInputStream(ze));
      return parser.parse(input);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Needs container to be non-null. Returns true only if a notation rootfile with a non-empty
   * full-path decides the result. Any DOM exception, such as a non-element first child, gives
   * false.
   */
  private boolean editContainer() {
    try {
      boolean result = false;

      Element docRoot = container.getDocumentElement();
      if (docRoot != null && docRoot.getNodeName().equals("container")) {
        Element rootfiles = DomTools.getFirstChild(docRoot);
        if (rootfiles != null && rootfiles.getNodeName().equals("rootfiles")) {
          // getElementsByTagName returns a live list. The loop therefore runs from the end, so
          // that removing item i only shifts indices already visited.
          NodeList rootfileList = rootfiles.getElementsByTagName("rootfile");

          for (int i = rootfileList.getLength() - 1; i >= 0; --i) {
            Element rootfile = (Element) rootfileList.item(i);
            String mediaType = rootfile.getAttribute("media-type");
            String fullPath = rootfile.getAttribute("full-path");

            if (mediaType.equals("application/vnd.fenlevia.notation.dat.1")) {
              // Because the walk goes backwards, the notation rootfile first in document order
              // sets the final value. For example, notation entries with paths "a" then "" give
              // false and then true, so the result is true.
              result = !fullPath.isEmpty();
            } else if (mediaType.equals("application/vnd.fenlevia.accompaniment")
                || mediaType.equals("application/vnd.fenlevia.audio.1")) {
              if (!fullPath.isEmpty()) blacklistFileNames.add(fullPath);
              rootfiles.removeChild(rootfile);
            }
          }
        }
      }
      return result;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Reads no instance state except smartMusicMetadata and writes none, so the caller must assign
   * the result. A missing smpxType attribute reads as "" under DOM rules and, like any unlisted
   * value, gives UNKNOWN.
   */
  private SmpxType findSmpxType() {
    try {
      SmpxType newSmpxType = SmpxType.UNKNOWN;
      if (smartMusicMetadata != null) {
        Element docRoot = smartMusicMetadata.getDocumentElement();
        if (docRoot != null && docRoot.getNodeName().equals("mdx__catalogInfo")) {
          String smpxTypeValue = docRoot.getAttribute("smpxType");
          switch (smpxTypeValue) {
            case "assessableSMPX":
              newSmpxType = SmpxType.ASSESSABLE;
              break;
            case "followingSMPX":
              newSmpxType = SmpxType.FOLLOWING;
              break;
            case "ensembleSMPX":
              newSmpxType = SmpxType.ENSEMBLE;
              break;
          }
        }
      }
      return newSmpxType;
    } catch (Exception e) {
      return SmpxType.UNKNOWN;
    }
  }

  /**
   * Writes the edited container as a new entry under the original name, pretty-printed in UTF-8.
   * On a failure it sets smpxStatus and returns false, so convert can stop copying.
   */
  private boolean putContainer(ZipOutputStream zipOutputStream) {
    try {
      DOMImplementationRegistry domRegistry = DOMImplementationRegistry.newInstance();
      DOMImplementationLS domLS = (DOMImplementationLS) domRegistry.getDOMImplementation("LS 3.0");
      LSSerializer serializer = domLS.createLSSerializer();
      DOMConfiguration config = serializer.getDomConfig();
      config.setParameter("format-pretty-print", Boolean.TRUE);
      LSOutput output = domLS.createLSOutput();
      output.setEncoding("UTF-8");

      ZipEntry ze = new ZipEntry(containerEntryName);
      try {
        zipOutputStream.putNextEntry(ze);
      } catch (IOException e) {
        smpxStatus = SmpxStatus.IO_ERROR_DURING_SMPX_READ;
        return false;
      }
      output.setByteStream(zipOutputStream);
      serializer.write(container, output);
      zipOutputStream.flush();
      try {
        zipOutputStream.closeEntry();
      } catch (IOException e) {
        smpxStatus = SmpxStatus.IO_ERROR_DURING_SMPX_READ;
        return false;
      }
      return true;
    } catch (Exception e) {
      smpxStatus = SmpxStatus.OTHER_ERROR;
      return false;
    }
  }

  // public access methods
  void convert(File inputFile) {
    smpxStatus = SmpxStatus.UNREAD;
    outputFile = null;

    File tempFile = null;
    try {
      File finaleTempDir = null;
      String tempPath = fx.getFinalePath(whichPath);
      // When fx gives no path, finaleTempDir stays null, and File.createTempFile then uses the
      // system default temp directory.
      if (tempPath != null) finaleTempDir = new File(tempPath);

      try {
        tempFile = File.createTempFile("smpx", ".musx", finaleTempDir);
      } catch (IOException e) {
        smpxStatus = SmpxStatus.OTHER_ERROR;
        return;
      }

      try (ZipFile zipFile = new ZipFile(inputFile)) {
        try (ZipOutputStream zipOutputStream =
            new ZipOutputStream(new FileOutputStream(tempFile))) {
          smpxStatus = SmpxStatus.IN_PROGRESS;

          // examine the metadata file to determine the smpx type
          smartMusicMetadata = getXmlDocument(zipFile, smpMetadataFileName);
          smpxType = findSmpxType();

          // look at (and transform) the container file
          container = getXmlDocument(zipFile, containerEntryName);
          // A missing container becomes NOT_SMPX. A container without a usable notation rootfile
          // becomes FINALE_DATA_NOT_FOUND. Either way the status leaves IN_PROGRESS, and the temp
          // file is deleted in the finally block.
          if (container != null) {
            // edit the container file and prepare it for output
            if (editContainer()) {
              // transfer everything to the output file
              Enumeration<? extends ZipEntry> entries = zipFile.entries();
              while (entries.hasMoreElements()) {
                ZipEntry zeInput = entries.nextElement();

                // is it a file we don't want?
                if (blacklistFileNames.contains(zeInput.getName())) {
                  continue;
                }

                if (!zeInput.getName().equals(containerEntryName)) {
                  // ordinary file
                  ZipEntry zeOutput = null;
                  // Copying the input entry keeps its stored method, size and CRC for mimetype.
                  // Other entries get new entries that carry only the name, so they use the output
                  // stream's default compression.
                  if (zeInput.getName().equals(mimetypeEntryName)) {
                    zeOutput = new ZipEntry(zeInput); // preserve metadata for mimetype entry
                  } else {
                    zeOutput = new ZipEntry(zeInput.getName());
                  }

                  BufferedInputStream inputStream = null;
                  try {
                    inputStream = new BufferedInputStream(zipFile.getInputStream(zeInput));
                  } catch (IOException e) {
                    smpxStatus = SmpxStatus.IO_ERROR_DURING_SMPX_READ;
                    // Leaves the whole entry loop. The status is no longer IN_PROGRESS, so the run
                    // cannot reach SUCCESS.
                    break;
                  }

                  zipOutputStream.putNextEntry(zeOutput);

                  // Copies one byte per call for as long as the stream reports bytes available.
                  while (inputStream.available() > 0) {
                    try {
                      zipOutputStream.write(inputStream.read());
                    } catch (IOException e) {
                      smpxStatus = SmpxStatus.IO_ERROR_DURING_SMPX_READ;
                      // Breaks only the byte loop. The entry is still closed, and later entries
                      // are still copied, but the changed status keeps the run from SUCCESS.
                      break;
                    }
                  }
                  zipOutputStream.flush();
                  zipOutputStream.closeEntry();
                  inputStream.close();
                } else {
                  // it's the container
                  boolean containerOK = putContainer(zipOutputStream);
                  if (!containerOK) break;
                }
              }
            } else {
              smpxStatus = SmpxStatus.FINALE_DATA_NOT_FOUND;
            }
          } else {
            smpxStatus = SmpxStatus.NOT_SMPX;
          }

          // IN_PROGRESS surviving to here means no step recorded an error. Only then is the temp
          // file kept and published as outputFile.
          if (smpxStatus == SmpxStatus.IN_PROGRESS) {
            smpxStatus = SmpxStatus.SUCCESS;
            outputFile = tempFile;
          }
        } catch (FileNotFoundException e) {
          smpxStatus = SmpxStatus.OUTPUT_FILE_NOT_FOUND;
        }
      } catch (FileNotFoundException e) {
        smpxStatus = SmpxStatus.INPUT_FILE_NOT_FOUND;
      } catch (ZipException e) {
        smpxStatus = SmpxStatus.NOT_SMPX;
      } catch (IOException e) {
        smpxStatus = SmpxStatus.OTHER_ERROR;
      }
    } catch (Exception e) {
      smpxStatus = SmpxStatus.OTHER_ERROR;
    } finally {
      // clean up
      if (smpxStatus != SmpxStatus.SUCCESS && tempFile != null && tempFile.exists()) {
        tempFile.delete();
      }
    }
  }

  /**
   * Return true if the file might be an SMPX (SMartMusic PacKaged file).
   *
   * @param inputFile The file to test.
   * @return true if the file might be an SMPX.
   */
  static boolean couldBeSmpx(File inputFile) {
    try {
      boolean result = false;
      try (DataInputStream inputStream = new DataInputStream(new FileInputStream(inputFile))) {
        byte[] initialData = new byte[96];
        // readFully throws at end of file, so any file shorter than 96 bytes gives false through
        // the outer catch.
        inputStream.readFully(initialData);
        if (initialData[0] == (byte) 'P' && initialData[1] == (byte) 'K') {
          // ISO-8859-1 maps each byte to one char. The media-type text is found only if it appears
          // as plain bytes within the first 96 bytes.
          String initialDataString = new String(initialData, StandardCharsets.ISO_8859_1);
          result =
              initialDataString.contains(
                  "application/vnd.fenlevia.notation"); // search for a data file entry for notation
        }
      }
      return result;
    } catch (Exception e) {
      return false;
    }
  }
}
