/*
 * Resolves the file behind a graphic and prepares it for an MXL output stream. A graphic comes
 * from one of three sources: a measure graphic, a page graphic, or a shape that is exported to an
 * SVG file. The expected call order is load() to find the file and its MIME type, then
 * checkForScaling to compare the placed size with the original size, then optionally
 * computeScaledImage to resample a raster, then addImage. A static cache shared by every instance
 * makes the same source at the same scale get added only once, and clear() resets it together with
 * the cached temp directory.
 */
package com.fenlevia.finaletools;

import com.fenlevia.mxl.MxlException;
import com.fenlevia.mxl.MxlOutputStream;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

final class OutputGraphic {
    private String filePath = "";
    private File file = null;
    private String mimeType = "";
    /**
     * Set only by the checkForScaling overloads. The value 1.0 means unscaled. These fields are
     * read by scaleBufferedImage and by the cache key.
     */
    private boolean needsScaling = false;
    private double horizontalScaling = 1.0;
    private double verticalScaling = 1.0;
    /**
     * True when the graphic has a nonzero graphicCmper. It makes load() use the path and MIME type
     * that the Pdk reports, and it gives the cache key the "GC" prefix instead of "FD".
     */
    private final boolean embedded;
    /**
     * Maps each createSourceScalingKey result to the value returned by mxlOut.addImage. Because it
     * is static, it is shared across all instances until clear() is called.
     */
    private static final Map<String, String> sourceScaling = new HashMap<>();
    private static File finaleTempDir = null;
    private static String platform = null;
    /**
     * Becomes true only once the temp directory exists. If the directory is missing, the next
     * shape load looks the path up again.
     */
    private static boolean finaleTempDirInitialized = false;
    private final FileDesc fd;
    private final Pdk fx;
    private final Version version;
    private final PageGraphic pg;
    private final MeasGraphic mg;
    private final boolean measAttached;



    private final short fDescID;
    private final short graphicCmper;
    private final short shapeCmper;

    OutputGraphic(Pdk fx, Version version, MeasGraphic mg) {
        this.fx = fx;
        this.version = version;
        this.fd = new FileDesc(fx);
        this.pg = null;
        this.mg = mg;
        this.measAttached = true;

        this.fDescID = mg.getFDescID();
        this.graphicCmper = mg.getGraphicCmper();
        this.shapeCmper = 0;

        this.embedded = this.graphicCmper != 0;
    }

    OutputGraphic(Pdk fx, Version version, PageGraphic pg) {
        this.fx = fx;
        this.version = version;
        this.fd = new FileDesc(fx);
        this.pg = pg;
        this.mg = null;
        this.measAttached = false;

        this.fDescID = pg.getFDescID();
        this.graphicCmper = pg.getGraphicCmper();
        this.shapeCmper = 0;

        this.embedded = this.graphicCmper != 0;
    }

    /**
     * Used for shapes. No FileDesc is created, so load() must take the SVG branch, which needs
     * shapeCmper > 0.
     */
    OutputGraphic(Pdk fx, Version version, short shapeCmper) {
        this.fx = fx;
        this.version = version;
        this.fd = null;
        this.pg = null;
        this.mg = null;
        this.measAttached = false;

        this.fDescID = 0;
        this.graphicCmper = 0;
        this.shapeCmper = shapeCmper;

        this.embedded = false;
    }

    String getFilePath() {
        return this.filePath;
    }

    File getFile() {
        return this.file;
    }

    String getMimeType() {
        return this.mimeType;
    }

    boolean isNeedsScaling() {
        return this.needsScaling;
    }

    double getHorizontalScaling() {
        return this.horizontalScaling;
    }

    double getVerticalScaling() {
        return this.verticalScaling;
    }

    boolean isEmbedded() {
        return this.embedded;
    }

    /**
     * The branches are tried in order: shape, then embedded, then file descriptor. Returns true
     * only when a path was found, the file exists, and a non-empty MIME type was chosen.
     * Unexpected exceptions are wrapped in DoletRuntimeException.
     */
    boolean load() {
        try {
            boolean usingFinaleType = false;
            if (this.shapeCmper > 0) {
                if (!finaleTempDirInitialized) {
                    platform = this.fx.finalePlatform();
                    // The path selector passed to getFinalePath differs between Mac and other
                    // platforms.
                    short whichPath = platform.equals("Mac") ? (short) 10 : (short) 9;
                    String tempPath = this.fx.getFinalePath(whichPath);
                    // Returns without caching anything, so a later call tries the lookup again.
                    if (tempPath == null) {
                        return false;
                    }
                    finaleTempDir = new File(tempPath);
                    finaleTempDirInitialized = finaleTempDir.exists();
                }
                // For example, shape 12 becomes "12.svg" in the temp directory. A later export of
                // the same shape overwrites that file.
                String fileName = this.shapeCmper + ".svg";
                this.file = new File(finaleTempDir, fileName);
                if (this.file == null) return false;

                this.filePath = this.file.getPath();
                // millimetres per EVPU (25.4 / 288)
                double svgScaling = 0.08819444444444444 * Position.getPageAndSystemScalingFactor();
                // Exports the shape in millimetres, scaled by the page and system scaling factor.
                boolean svgOK = this.fx.exportSvgFromShape(this.shapeCmper, this.filePath, svgScaling, "mm");
                if (svgOK) {
                    this.mimeType = "image/svg+xml";
                    return true;
                } else {
                    // On failure, the file and path are reset so the getters do not expose a path
                    // that was never written.
                    this.file = null;
                    this.filePath = "";
                    return false;
                }
            } else if (this.embedded) {
                boolean ok;
                if (this.measAttached) {
                    ok = this.fx.getDetailGraphicPath(this.mg);
                    if (!ok) {
                        return false;
                    }
                    this.filePath = this.mg.getFilePath();
                    this.mimeType = FileType.getGraphicsMimeType(this.mg.getFileType(), this.version);
                } else {
                    ok = this.fx.getOtherGraphicPath(this.pg);
                    if (!ok) {
                        return false;
                    }
                    this.filePath = this.pg.getFilePath();
                    this.mimeType = FileType.getGraphicsMimeType(this.pg.getFileType(), this.version);
                }

                // The MIME type already came from FileType, so the extension lookup below is
                // skipped.
                usingFinaleType = true;
            } else {
                // Graphics referenced by file descriptor are not resolved on Mac; load() fails for
                // them.
                if (this.fx.finalePlatform().equals("Mac")) {
                    return false;
                }
                boolean ok = this.fd.load(this.fDescID);
                if (!ok) {
                    return false;
                }
                this.filePath = this.fd.getPath();
            }

            if (this.filePath.isEmpty()) {
                return false;
            } else {
                this.file = new File(this.filePath);
                if (!this.file.exists()) {
                    return false;
                } else {
                    // Extensions are matched case-sensitively and only in lower case. For example,
                    // "logo.PNG" leaves mimeType empty and load() returns false.
                    if (!usingFinaleType) {
                        this.mimeType = "";
                        if (this.filePath.endsWith(".eps")) {
                            this.mimeType = "application/postscript";
                        } else {
                            if (!this.filePath.endsWith(".tif") && !this.filePath.endsWith(".tiff")) {
                                if (this.filePath.endsWith(".wmf")) {
                                    this.mimeType = "application/x-msmetafile";
                                } else if (this.filePath.endsWith(".pict")) {
                                    this.mimeType = "image/pict";
                                } else if (!this.filePath.endsWith(".jpg") && !this.filePath.endsWith(".jpeg")) {
                                    if (this.filePath.endsWith(".png")) {
                                        this.mimeType = "image/png";
                                    } else if (this.filePath.endsWith(".gif")) {
                                        this.mimeType = "image/gif";
                                    } else if (this.filePath.endsWith(".bmp")) {
                                        this.mimeType = "image/bmp";
                                    }
                                } else {
                                    this.mimeType = "image/jpeg";
                                }
                            } else {
                                this.mimeType = "image/tiff";
                            }
                        }
                    }

                    // This check also rejects embedded graphics whose file type maps to an empty
                    // MIME type.
                    if (!this.mimeType.isEmpty()) {
                        return true;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic load");
        }
    }

    boolean checkForScaling(PageGraphic pg) {
        return this.checkForScaling(pg, (short) 0);
    }

    /**
     * Resets the scaling state, then compares the target size with the original size. The target
     * is the page graphic's size, adjusted by the page percentage unless the graphic is
     * fixed-percent. A pageCmper of 0 means the graphic's own cmper is used to load the PageSpec.
     */
    boolean checkForScaling(PageGraphic pg, short pageCmper) {
        try {
            this.needsScaling = false;
            this.horizontalScaling = 1.0;
            this.verticalScaling = 1.0;
            int targetHeight = pg.getHeight();
            int targetWidth = pg.getWidth();
            int origHeight = pg.getOrigHeight();
            int origWidth = pg.getOrigWidth();
            if (!pg.isFixedPerc()) {
                short whichCmper = pageCmper == 0 ? pg.getCmper() : pageCmper;
                PageSpec ps = new PageSpec(this.fx);
                boolean psOK = ps.load(whichCmper);
                if (!psOK) {
                    return false;
                }

                short pagePercent = ps.getPercent();
                // A percent of 0 or 100 leaves the target unchanged. Example: percent 75 with a
                // 600x400 target gives round(450) x round(300). Against an original of 600x400,
                // both ratios become 0.75.
                if (pagePercent > 0 && pagePercent != 100) {
                    double psPercent = 1.0 * pagePercent / 100.0;
                    targetHeight = (int) Math.round(psPercent * (double) targetHeight);
                    targetWidth = (int) Math.round(psPercent * (double) targetWidth);
                }
            }

            // Scaling is flagged when either dimension differs. Each ratio is target divided by
            // original, computed separately for each axis.
            if (targetHeight != origHeight || targetWidth != origWidth) {
                this.needsScaling = true;
                this.verticalScaling = (double) targetHeight / (double) origHeight;
                this.horizontalScaling = (double) targetWidth / (double) origWidth;
            }

            return this.needsScaling;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic checkForScaling pg");
        }
    }

    /**
     * Works like the page version but scales by the measure's Y reduction. Returns false with unit
     * scaling when no metrics are given.
     */
    boolean checkForScaling(MeasGraphic mg, MeasureMetrics measureMetrics) {
        try {
            this.needsScaling = false;
            this.horizontalScaling = 1.0;
            this.verticalScaling = 1.0;
            if (measureMetrics == null) {
                return false;
            }
            int targetHeight = mg.getHeight();
            int targetWidth = mg.getWidth();
            int origHeight = mg.getOrigHeight();
            int origWidth = mg.getOrigWidth();
            targetHeight = (int) Math.round(measureMetrics.getYReduction() * (double) targetHeight);
            // Both dimensions use the Y reduction. Example: reduction 0.5 on a 200x100 target
            // gives 100x50.
            targetWidth = (int) Math.round(measureMetrics.getYReduction() * (double) targetWidth);
            if (targetHeight != origHeight || targetWidth != origWidth) {
                this.needsScaling = true;
                this.verticalScaling = (double) targetHeight / (double) origHeight;
                this.horizontalScaling = (double) targetWidth / (double) origWidth;
            }

            return this.needsScaling;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic checkForScaling mg");
        }
    }

    /**
     * Resamples the image in passes with bilinear interpolation. Each pass halves any dimension
     * still above its target and clamps it to the target once it would fall below. Enlarging goes
     * straight to the target in one pass. Example: 1000x800 scaled by 0.2 targets 200x160. The
     * passes give 500x400, then 250x200, then 125→200 and 100→160, ending at 200x160.
     */
    BufferedImage scaleBufferedImage(BufferedImage origImage) {
        try {
            int width = origImage.getWidth();
            int height = origImage.getHeight();
            int prevWidth = width;
            int prevHeight = height;
            // If checkForScaling was never called, the factors are 1.0, so one pass copies the
            // image at its own size.
            final int targetWidth = (int) Math.round(this.horizontalScaling * (double) width);
            final int targetHeight = (int) Math.round(this.verticalScaling * (double) height);
            // Transparency.OPAQUE (1) selects TYPE_INT_RGB (1); any other transparency selects
            // TYPE_INT_ARGB (2), so alpha is kept.
            int scratchImageType = origImage.getTransparency() == 1 ? 1 : 2;
            BufferedImage scaledImage = origImage;
            Graphics2D g2 = scaledImage.createGraphics();
            g2.dispose();
            BufferedImage scratchImage = null;
            do {
                if (width > targetWidth) {
                    width /= 2;
                }

                if (width < targetWidth) {
                    width = targetWidth;
                }

                if (height > targetHeight) {
                    height /= 2;
                }

                if (height < targetHeight) {
                    height = targetHeight;
                }

                scratchImage = new BufferedImage(width, height, scratchImageType);
                g2 = scratchImage.createGraphics();
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                // Draws from the previous pass's full area, prevWidth by prevHeight, into the new
                // size.
                g2.drawImage(scaledImage, 0, 0, width, height, 0, 0, prevWidth, prevHeight, null);
                g2.dispose();
                prevWidth = width;
                prevHeight = height;
                scaledImage = scratchImage;
            } while (width != targetWidth || height != targetHeight);

            ColorModel cm = origImage.getColorModel();
            // The result is rebuilt with the source color model, so the returned image keeps the
            // original pixel format rather than the scratch RGB/ARGB type.
            scaledImage = new BufferedImage(cm, cm.createCompatibleWritableRaster(targetWidth, targetHeight), cm.isAlphaPremultiplied(), null);
            g2 = scaledImage.createGraphics();
            g2.drawImage(scratchImage, 0, 0, targetWidth, targetHeight, null);
            g2.dispose();
            return scaledImage;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic scaleBufferedImage");
        }
    }

    /**
     * Returns null when no scaling is needed, when ImageIO has no reader for the MIME type, or
     * when reading fails. Otherwise it reads image 0 together with its metadata and returns the
     * scaled image with that metadata attached.
     */
    IIOImage computeScaledImage() {
        try {
            ImageReader imageReader = null;
            // Takes the first reader ImageIO offers for the MIME type chosen by load().
            Iterator<ImageReader> it = ImageIO.getImageReadersByMIMEType(this.mimeType);
            if (it.hasNext()) {
                imageReader = it.next();
            }

            if (this.needsScaling && imageReader != null) {
                boolean iisOpened = false;
                // Starts true because the reader already exists and must be disposed on any
                // failure. It becomes false right after dispose, so the catch never disposes
                // twice.
                boolean imageReaderOpened = true;
                ImageInputStream iis = null;

                Object result;
                try {
                    iis = ImageIO.createImageInputStream(this.file);
                    iisOpened = true;
                    imageReader.setInput(iis);
                    BufferedImage origImage = imageReader.read(0);
                    IIOMetadata metadata = imageReader.getImageMetadata(0);
                    // The stream and reader are released before scaling. If scaleBufferedImage
                    // then throws, the cleared flags keep the catch from closing them again.
                    iis.close();
                    iisOpened = false;
                    imageReader.dispose();
                    imageReaderOpened = false;
                    BufferedImage scaledImage = this.scaleBufferedImage(origImage);
                    return new IIOImage(scaledImage, null, metadata);
                } catch (Exception e) {
                    if (iisOpened) {
                        iis.close();
                    }
                    if (imageReaderOpened) {
                        imageReader.dispose();
                    }
                    result = null;
                }

                return (IIOImage) result;
            } else {
                if (imageReader != null) {
                    imageReader.dispose();
                }

                return null;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic computeScaledImage");
        }
    }

    /**
     * Shapes are keyed by cmper alone, for example "SD12". Other graphics are keyed by source ID
     * plus both factors in thousandths. For example, embedded cmper 7 at 0.75 x 0.5 gives "GC7 750
     * 500". Factors that round to the same thousandth share an entry.
     */
    private String createSourceScalingKey() {
        try {
            StringBuilder buf = new StringBuilder();
            if (this.shapeCmper > 0) {
                buf.append("SD");
                buf.append(this.shapeCmper);
            } else {
                long hscale = Math.round(this.horizontalScaling * 1000.0D);
                long vscale = Math.round(this.verticalScaling * 1000.0D);
                buf.append(this.embedded ? "GC" : "FD");
                buf.append(this.embedded ? this.graphicCmper : this.fDescID);
                buf.append(' ');
                buf.append(hscale);
                buf.append(' ');
                buf.append(vscale);
            }

            return buf.toString();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic createSourceScalingKey");
        }
    }

    /**
     * On a cache hit this returns the stored value without adding anything. Otherwise it adds the
     * unscaled file under its own name. Both addImage overloads share one key space. An
     * MxlException yields "" and nothing is cached.
     */
    String addImage(MxlOutputStream mxlOut) {
        try {
            String sourceKey = this.createSourceScalingKey();
            if (sourceScaling.containsKey(sourceKey)) {
                return sourceScaling.get(sourceKey);
            } else {
                String sourceValue = mxlOut.addImage(this.file.getName(), this.mimeType, this.file);
                sourceScaling.put(sourceKey, sourceValue);
                return sourceValue;
            }
        } catch (MxlException e) {
            return "";
        }
    }

    /**
     * Works the same as the file overload, but writes the supplied image, typically the result of
     * computeScaledImage, under the file's name.
     */
    String addImage(MxlOutputStream mxlOut, IIOImage image) {
        try {
            String fdKey = this.createSourceScalingKey();
            if (sourceScaling.containsKey(fdKey)) {
                return sourceScaling.get(fdKey);
            } else {
                String sourceValue = mxlOut.addImage(this.file.getName(), this.mimeType, image);
                sourceScaling.put(fdKey, sourceValue);
                return sourceValue;
            }
        } catch (MxlException e) {
            return "";
        }
    }

    /**
     * Empties the shared cache and forgets the temp directory, so the next load() looks the
     * directory up again.
     */
    static void clear() {
        try {
            sourceScaling.clear();
            finaleTempDir = null;
            finaleTempDirInitialized = false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic clear");
        }
    }
}
