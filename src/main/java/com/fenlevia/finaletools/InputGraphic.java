package com.fenlevia.finaletools;

import com.fenlevia.mxl.MxlException;
import com.fenlevia.mxl.MxlFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * An image of the MusicXML input (a credit-image or a direction image) made into a Finale graphic:
 * a PageGraphic for a credit, a MeasGraphic for a direction. The image file is taken from the MXL
 * archive when the input is compressed, otherwise from its source path beside the input file, and
 * is copied to Finale's temporary folder for Finale to read.
 */
final class InputGraphic {

    /**
     * Image files already copied for this import, by source, so an image used twice is copied
     * once. The copies stay in the temporary folder after the import, for Finale to read.
     */
    private static final Map<String, File> copiedFiles = new HashMap<>();

    private static final Map<String, String> extensionMimeTypes = Map.ofEntries(
            Map.entry("png", "image/png"),
            Map.entry("gif", "image/gif"),
            Map.entry("jpg", "image/jpeg"),
            Map.entry("jpeg", "image/jpeg"),
            Map.entry("bmp", "image/bmp"),
            Map.entry("tif", "image/tiff"),
            Map.entry("tiff", "image/tiff"),
            Map.entry("eps", "application/postscript"),
            Map.entry("wmf", "application/x-msmetafile"),
            Map.entry("pict", "image/pict"),
            Map.entry("pct", "image/pict"));

    private final Element image;
    private final FinaleFromXml importer;
    private final Pdk fx;
    private final Version version;

    InputGraphic(Element image, FinaleFromXml importer, Pdk fx, Version version) {
        this.image = image;
        this.importer = importer;
        this.fx = fx;
        this.version = version;
    }

    /**
     * Creates a page graphic on page from a credit-image. default-x and default-y place the
     * image's halign / valign point (left and bottom by default), in tenths from the left and
     * bottom of the page; width and height, when given, size it, keeping the proportions when
     * only one is given.
     *
     * @return false when the image cannot be read or Finale does not take its type
     */
    boolean createPageGraphic(short page) {
        try {
            File file = getImageFile();
            short fileType = getFileType(file);
            if (file == null || fileType == 0) {
                return false;
            }
            PageGraphic pg = new PageGraphic(fx, version);
            pg.setFilePath(file.getPath());
            pg.setFileType(fileType);
            boolean ok = pg.create(page, (short) -1);
            if (!ok) {
                return false;
            }
            // The reload gives the size Finale found in the file.
            if (!pg.load(page, pg.getInci())) {
                return true;
            }
            short width = pg.getOrigWidth();
            short height = pg.getOrigHeight();
            boolean hasWidth = image.hasAttribute("width");
            boolean hasHeight = image.hasAttribute("height");
            if (hasWidth) {
                width = Position.toEvpus(DomTools.getDoubleAttribute(image, "width"));
            }
            if (hasHeight) {
                height = Position.toEvpus(DomTools.getDoubleAttribute(image, "height"));
            }
            if (hasWidth && !hasHeight && pg.getOrigWidth() != 0) {
                height = (short) Math.round(pg.getOrigHeight() * (double) width / pg.getOrigWidth());
            } else if (hasHeight && !hasWidth && pg.getOrigHeight() != 0) {
                width = (short) Math.round(pg.getOrigWidth() * (double) height / pg.getOrigHeight());
            }
            // The position is in the page's EVPUs; the size is reduced with the page.
            double pageFactor = Position.getEvpuFactor() * Position.getPageScalingFactor();
            double left = (DomTools.getDoubleAttribute(image, "default-x", 0.0)
                    + DomTools.getDoubleAttribute(image, "relative-x", 0.0)) * pageFactor;
            double bottom = (DomTools.getDoubleAttribute(image, "default-y", 0.0)
                    + DomTools.getDoubleAttribute(image, "relative-y", 0.0)) * pageFactor;
            double drawnWidth = width * Position.getPageScalingFactor();
            double drawnHeight = height * Position.getPageScalingFactor();
            String halign = image.getAttribute("halign");
            if (halign.equals("right")) {
                left -= drawnWidth;
            } else if (halign.equals("center")) {
                left -= drawnWidth / 2.0;
            }
            String valign = image.getAttribute("valign");
            if (valign.equals("top")) {
                bottom -= drawnHeight;
            } else if (valign.equals("middle")) {
                bottom -= drawnHeight / 2.0;
            }
            pg.setWidth(width);
            pg.setHeight(height);
            pg.setLeft((short) Math.round(left));
            pg.setBottom((short) Math.round(bottom));
            return pg.save();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputGraphic createPageGraphic");
        }
    }

    /**
     * Creates a graphic in measure meas of staff inst from a direction image; MeasGraphic places
     * and sizes it.
     *
     * @return false when the image cannot be read or Finale does not take its type
     */
    boolean createMeasGraphic(short inst, short staff, short meas, int edu, String placement, int offset,
                              PartFromXml part) {
        try {
            File file = getImageFile();
            short fileType = getFileType(file);
            if (file == null || fileType == 0) {
                return false;
            }
            MeasGraphic mg = new MeasGraphic(fx, version);
            mg.setFilePath(file.getPath());
            mg.setFileType(fileType);
            return mg.addDirection(image, inst, staff, meas, edu, placement, offset, part);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputGraphic createMeasGraphic");
        }
    }

    /**
     * Forgets the image copies of this import, so the next import copies its own.
     */
    static void clear() {
        try {
            copiedFiles.clear();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputGraphic clear");
        }
    }

    /**
     * The Finale file type of the image: from its type attribute, else from the file extension.
     */
    private short getFileType(File file) {
        if (file == null) {
            return 0;
        }
        String mimeType = image.getAttribute("type");
        if (mimeType.isEmpty()) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            mimeType = extensionMimeTypes.getOrDefault(extension, "");
        }
        if (mimeType.isEmpty()) {
            return 0;
        }
        return FileType.getGraphicsValue(mimeType, version, fx.finalePlatform());
    }

    /**
     * A readable copy of the image named by the source attribute, or null. A compressed input
     * reads it from the archive; a plain input from the source path, taken relative to the input
     * file's folder unless it is absolute or a file URL.
     */
    private File getImageFile() throws IOException {
        String source = image.getAttribute("source").trim();
        if (source.isEmpty()) {
            return null;
        }
        File copied = copiedFiles.get(source);
        if (copied != null && copied.exists()) {
            return copied;
        }
        MxlFile mxlFile = importer.getMxlFile();
        InputStream in = null;
        try {
            if (mxlFile != null || importer.isOpenCompressed()) {
                if (mxlFile == null) {
                    return null;
                }
                try {
                    in = mxlFile.getInputStream(source);
                } catch (MxlException e) {
                    return null;
                }
            } else {
                File sourceFile = getSourceFile(source);
                if (sourceFile == null || !sourceFile.isFile()) {
                    return null;
                }
                in = Files.newInputStream(sourceFile.toPath());
            }
            File tempDir = importer.getFinaleTempDir();
            if (tempDir == null || !tempDir.isDirectory()) {
                tempDir = new File(System.getProperty("java.io.tmpdir"));
            }
            String name = source.substring(source.lastIndexOf('/') + 1);
            name = name.substring(name.lastIndexOf('\\') + 1);
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            File copy = File.createTempFile("image", extension, tempDir);
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            copiedFiles.put(source, copy);
            return copy;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * The file a plain input's image source names, or null.
     */
    private File getSourceFile(String source) {
        try {
            if (source.startsWith("file:")) {
                return new File(new URI(source));
            }
            File file = new File(source);
            if (file.isAbsolute()) {
                return file;
            }
            File inputFile = importer.getInputFile();
            if (inputFile == null) {
                return null;
            }
            return new File(inputFile.getAbsoluteFile().getParentFile(), source);
        } catch (Exception e) {
            return null;
        }
    }
}
