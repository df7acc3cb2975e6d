package com.fenlevia.finaletools;

/**
 * Recognizes a shape expression that shows tied notes: two or more characters drawn in a music
 * font, with lines drawn between them for the tie. Besides these it may only hold font, position,
 * line style and grouping instructions.
 */
final class TiedShape {
	private final Pdk fx;
	private final Version version;

	TiedShape(Pdk fx, Version version) {
		this.fx = fx;
		this.version = version;
	}

	/** Returns <code>true</code> if <code>shape</code> draws tied notes. */
	boolean matches(Shape shape) {
		try {
			int noteChars = 0;
			boolean anyLine = false;
			// The font in effect and whether it is a music font; a character drawn before any
			// font is set, or in a text font, means the shape is not tied notes.
			short lastFont = -1;
			boolean musicFont = false;
			FontInfo fn = new FontInfo(fx, version);
			for (int i = 0; i < shape.getInstrucLen(); ++i) {
				PathInst pi = shape.getPathInst(i);
				Etag tag = Etag.getShapeTag(pi.getTag());
				if (tag == null) return false;
				switch (tag) {
				case ST_SET_FONT:
					if (pi.getNumData() < 1) return false;
					short font = (short) shape.getPathData(pi.getDataOff()).getL();
					if (font != lastFont) {
						musicFont = fn.load(font) && fn.isMusicFont();
						lastFont = font;
					}
					break;
				case ST_DRAW_CHAR:
					if (!musicFont) return false;
					++noteChars;
					break;
				case ST_RLINE_TO:
					anyLine = true;
					break;
				case ZERO:
				case ST_START_OBJECT:
				case ST_STROKE:
				case ST_LINE_WIDTH:
				case ST_SET_DASH:
				case ST_RMOVE_TO:
				case ST_START_GROUP:
				case ST_END_GROUP:
					break;
				default:
					return false;
				}
			}
			return noteChars >= 2 && anyLine;
		} catch (Exception ex) {
			throw new DoletRuntimeException(ex, "TiedShape matches");
		}
	}
}
