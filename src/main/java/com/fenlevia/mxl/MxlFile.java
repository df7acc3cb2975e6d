package com.fenlevia.mxl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.fenlevia.finaletools.ErrorReport;
import com.fenlevia.finaletools.Pdk;

/**
 * A compressed MusicXML (MXL) file being read: a zip archive whose META-INF/container.xml names
 * the root MusicXML file. Linked part files are read from the same archive. The archive stays
 * open until close.
 */
public final class MxlFile {
    private static final String CONTAINER = "META-INF/container.xml";

    private final ZipFile zip;
    /**
     * Archive path of the root MusicXML file; linked part paths are relative to its folder.
     */
    private final String rootPath;

    /**
     * Opens the archive and finds its root MusicXML file: the first rootfile of the container
     * whose media type is absent or a MusicXML one.
     * @param file the MXL file
     * @param fx the interface to Finale
     * @param errorReport the error report of the import
     * @throws IOException if the file cannot be read; a ZipException if it is not a zip archive
     * @throws MxlException if the archive has no container or the container no MusicXML root
     */
    public MxlFile(File file, Pdk fx, ErrorReport errorReport) throws IOException, MxlException {
        zip = new ZipFile(file);
        try {
            rootPath = findRootPath();
        } catch (MxlException | RuntimeException e) {
            zip.close();
            throw e;
        }
    }

    private String findRootPath() throws MxlException {
        ZipEntry containerEntry = zip.getEntry(CONTAINER);
        if (containerEntry == null) {
            throw new MxlException("No " + CONTAINER);
        }
        Document container;
        try (InputStream is = zip.getInputStream(containerEntry)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // the container's DOCTYPE and external entities, if any, are not fetched
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            container = factory.newDocumentBuilder().parse(is);
        } catch (Exception e) {
            throw new MxlException("Unreadable " + CONTAINER, e);
        }
        NodeList rootfiles = container.getElementsByTagName("rootfile");
        for (int i = 0; i < rootfiles.getLength(); i++) {
            Element rootfile = (Element) rootfiles.item(i);
            String mediaType = rootfile.getAttribute("media-type");
            String fullPath = rootfile.getAttribute("full-path");
            if ((mediaType.isEmpty() || mediaType.contains("musicxml")) && zip.getEntry(fullPath) != null) {
                return fullPath;
            }
        }
        throw new MxlException("No MusicXML rootfile in " + CONTAINER);
    }

    /**
     * Returns a stream of the root MusicXML file. Closing it leaves the archive open.
     * @return the stream
     * @throws MxlException if the root file cannot be read
     */
    public InputStream getInputStream() throws MxlException {
        return getEntryStream(rootPath);
    }

    /**
     * Returns a stream of a file linked from the root MusicXML file, such as a linked part.
     * @param path the path as the root file names it, relative to the root file's folder
     * @return the stream
     * @throws MxlException if the archive holds no such file or it cannot be read
     */
    public InputStream getInputStream(String path) throws MxlException {
        String folder = rootPath.substring(0, rootPath.lastIndexOf('/') + 1);
        return getEntryStream(folder + path);
    }

    private InputStream getEntryStream(String path) throws MxlException {
        ZipEntry entry = zip.getEntry(path);
        if (entry == null) {
            throw new MxlException("No " + path);
        }
        try {
            return zip.getInputStream(entry);
        } catch (IOException e) {
            throw new MxlException("Unreadable " + path, e);
        }
    }

    /**
     * Closes the archive.
     * @throws IOException if closing fails
     */
    public void close() throws IOException {
        zip.close();
    }
}
