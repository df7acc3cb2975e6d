package com.fenlevia.finaletools;

import java.text.NumberFormat;
import java.util.Locale;

import org.w3c.dom.Element;

/**
 * One of the document's default fonts, loaded with the font's index as cmper (0 music, 2 clefs,
 * 8 text, ...): font number, size and effects. The font name is looked up from the number on
 * load; setFont and setFontName change one without the other.
 */
final class DefaultFontPrefs extends Prefs {

    /**
     * Sizes written to MusicXML keep one fractional digit, two for quarter values, as
     * DomTools.addFontSize writes them.
     */
    private static final NumberFormat FORMATTER = NumberFormat.getNumberInstance(Locale.US);

    private short font = 0;
    private short size = 0;
    private short efx = 0;
    /** Java only: the name of font, set on load. */
    private transient String fontName = "";

    DefaultFontPrefs(Pdk fx, Version version) {
        super(fx, Extag.PF_DEFAULT_FONT_PREFS, version);
    }

    /**
     * Loads the default font with this index and looks up its name ("" when the number has
     * none).
     */
    @Override
    boolean load(short cmper) {
        try {
            final boolean ok = super.load(cmper);
            if (ok) {
                final String name = fx.fontNumToName(font);
                fontName = (name == null) ? "" : name;
            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "DefaultFontPrefs load");
        }
    }

    short getFont() {
        return font;
    }

    void setFont(short font) {
        this.font = font;
    }

    String getFontName() {
        return fontName;
    }

    void setFontName(String fontName) {
        this.fontName = fontName;
    }

    short getSize() {
        return size;
    }

    void setSize(short size) {
        this.size = size;
    }

    short getEfx() {
        return efx;
    }

    void setEfx(short efx) {
        this.efx = efx;
    }

    boolean isAbsolute() {
        return Efx.isAbsolute(efx);
    }

    /**
     * Takes font, name, size and effects from other; the cmper this record saves to is kept.
     */
    void copyFrom(DefaultFontPrefs other) {
        font = other.font;
        fontName = other.fontName;
        size = other.size;
        efx = other.efx;
    }

    /**
     * The text insert that selects this font, size and effects, to put in front of raw text: the
     * font of the document's font table, found by number or else by name; without either only
     * size and effects.
     */
    String carets() {
        try {
            FontInfo fontInfo = new FontInfo(fx, version);
            if (!fontInfo.load(font)) {
                fontInfo = FontInfo.findFont(fx, version, fontName);
            }
            if (fontInfo != null) {
                return fontInfo.carets(false, size, efx);
            }
            return "^size(" + size + ")" + Efx.carets(efx);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "DefaultFontPrefs carets");
        }
    }

    /**
     * True when other has the same font, size and effects, so text in other needs no font
     * attributes of its own next to text in this font.
     */
    boolean fontMatches(DefaultFontPrefs other) {
        if (other == null) {
            return true;
        }
        final boolean sameFont = (fontName.isEmpty() && other.fontName.isEmpty())
                ? font == other.font
                : fontName.equals(other.fontName);
        return sameFont && size == other.size && efx == other.efx;
    }

    /**
     * True when text of this size and effects is written to MusicXML with the same font-size as
     * this default font. Text that is not page attached is scaled by the system as well.
     */
    boolean sizeMatches(short size, short efx, boolean pageAttached) {
        try {
            return xmlFontSize(size, efx, !pageAttached).equals(getXmlFontSize());
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "DefaultFontPrefs sizeMatches");
        }
    }

    /**
     * The MusicXML font-size of this default font, scaled by the page unless it is absolute.
     */
    String getXmlFontSize() {
        return xmlFontSize(size, efx, false);
    }

    /**
     * Writes to element the font attributes of font that differ from this font: family, size
     * (scaled by scaling unless absolute), weight and style.
     */
    void addFontAttributes(Element element, double scaling, DefaultFontPrefs font) {
        try {
            if (element == null || font == null) {
                return;
            }
            if (!font.fontName.isEmpty() && !font.fontName.equals(fontName)) {
                element.setAttribute("font-family", font.fontName);
            }
            if (font.size != size || font.isAbsolute() != isAbsolute()) {
                final double newSize = font.isAbsolute() ? font.size : font.size * scaling;
                element.setAttribute("font-size", formatSize(newSize));
            }
            if (Efx.isBold(font.efx) != Efx.isBold(efx)) {
                element.setAttribute("font-weight", Efx.isBold(font.efx) ? "bold" : "normal");
            }
            if (Efx.isItalic(font.efx) != Efx.isItalic(efx)) {
                element.setAttribute("font-style", Efx.isItalic(font.efx) ? "italic" : "normal");
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "DefaultFontPrefs addFontAttributes");
        }
    }

    /**
     * The font-size DomTools.addFontSize writes for this size and effects.
     */
    private static String xmlFontSize(short size, short efx, boolean inSystem) {
        if (Efx.isAbsolute(efx)) {
            return Integer.toString(size);
        }
        double newSize = size * Position.getPageScalingFactor();
        if (inSystem) {
            newSize *= Position.getSystemScalingFactor();
        }
        return formatSize(newSize);
    }

    private static String formatSize(double newSize) {
        final double fraction = newSize - (int) newSize;
        final boolean quarterValue = Pdk.almostEquals(fraction, 0.25) || Pdk.almostEquals(fraction, 0.75);
        synchronized (FORMATTER) {
            FORMATTER.setMaximumFractionDigits(quarterValue ? 2 : 1);
            return FORMATTER.format(newSize);
        }
    }
}
