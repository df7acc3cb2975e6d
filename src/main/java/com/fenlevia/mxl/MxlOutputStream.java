package com.fenlevia.mxl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * A compressed MusicXML (MXL) file being written: a zip archive that starts with the uncompressed
 * mimetype entry, then META-INF/container.xml naming the root MusicXML file. The score, linked
 * part files and images follow as they are added. Images go to the images folder, each under a
 * path of its own.
 */
public final class MxlOutputStream {
    private static final String MIMETYPE = "application/vnd.recordare.musicxml";
    private static final String ROOT_MEDIA_TYPE = "application/vnd.recordare.musicxml+xml";
    private static final String IMAGE_FOLDER = "images/";

    private final ZipOutputStream zip;
    /**
     * Archive paths already written, so that distinct images under one name get distinct paths.
     */
    private final Set<String> paths = new HashSet<>();

    /**
     * Starts the archive with the mimetype and container entries.
     * @param out the stream the archive is written to; closed by close
     * @param rootPath archive path of the root MusicXML file, added later with addFile
     * @throws MxlException if the first entries cannot be written
     */
    public MxlOutputStream(OutputStream out, String rootPath) throws MxlException {
        zip = new ZipOutputStream(out, StandardCharsets.UTF_8);
        try {
            byte[] mimetype = MIMETYPE.getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            entry.setCompressedSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            zip.closeEntry();
            paths.add("mimetype");

            String container = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<container>\n"
                    + "  <rootfiles>\n"
                    + "    <rootfile full-path=\"" + escape(rootPath) + "\" media-type=\"" + ROOT_MEDIA_TYPE + "\"/>\n"
                    + "  </rootfiles>\n"
                    + "</container>\n";
            addFile("META-INF/container.xml", container.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new MxlException("Cannot start the MXL archive", e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /**
     * Adds a file at the given archive path, compressed.
     * @param path the archive path
     * @param data the file's content
     * @throws MxlException if the path is already used or the entry cannot be written
     */
    public void addFile(String path, byte[] data) throws MxlException {
        if (!paths.add(path)) {
            throw new MxlException("Duplicate entry " + path);
        }
        try {
            zip.putNextEntry(new ZipEntry(path));
            zip.write(data);
            zip.closeEntry();
        } catch (IOException e) {
            throw new MxlException("Cannot write " + path, e);
        }
    }

    /**
     * Returns an unused archive path in the image folder for the file name: the name itself, or the
     * name with -2, -3 ... before its extension.
     */
    private String imagePath(String fileName) {
        String name = new File(fileName).getName();
        if (name.isEmpty()) {
            name = "image";
        }
        String path = IMAGE_FOLDER + name;
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 2; paths.contains(path); i++) {
            path = IMAGE_FOLDER + base + "-" + i + extension;
        }
        return path;
    }

    /**
     * Stores an image file as it is.
     * @param fileName the name the image is stored under
     * @param mimeType the image's MIME type
     * @param file the image file
     * @return the archive path, to be written as the image's source
     * @throws MxlException if the file cannot be read or stored
     */
    public String addImage(String fileName, String mimeType, File file) throws MxlException {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            throw new MxlException("Cannot read image " + file, e);
        }
        String path = imagePath(fileName);
        addFile(path, data);
        return path;
    }

    /**
     * Encodes an image in the format of its MIME type and stores it.
     * @param fileName the name the image is stored under
     * @param mimeType the MIME type to encode it as
     * @param image the image
     * @return the archive path, to be written as the image's source
     * @throws MxlException if no encoder handles the MIME type or encoding fails
     */
    public String addImage(String fileName, String mimeType, IIOImage image) throws MxlException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByMIMEType(mimeType);
        if (!writers.hasNext()) {
            throw new MxlException("No encoder for " + mimeType);
        }
        ImageWriter writer = writers.next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(ios);
            writer.write(null, image, null);
        } catch (IOException | RuntimeException e) {
            throw new MxlException("Cannot encode image " + fileName, e);
        } finally {
            writer.dispose();
        }
        String path = imagePath(fileName);
        addFile(path, bytes.toByteArray());
        return path;
    }

    /**
     * Finishes the archive and closes the stream.
     * @throws MxlException if the archive cannot be finished
     */
    public void close() throws MxlException {
        try {
            zip.close();
        } catch (IOException e) {
            throw new MxlException("Cannot finish the MXL archive", e);
        }
    }
}
