/*
 * Turns MusicXML repeat information into repeat records, then decides on which staves each one
 * shows. addData is called per measure to queue each segno, coda, dalsegno, tocoda, dacapo and
 * fine attribute found on a sound element, and addEndingData flags ending starts and stops. load
 * then creates the text repeats, all marks before any jumps, so a jump can point at its mark. For
 * each measure and instrument, checkRepeats switches display on in the matching staff list.
 * adjustRepeatStylesAndLists runs last and applies the final on/off counts. All per-measure arrays
 * are indexed by Finale measure number, and -1 in a short array means nothing was created there.
 */
package com.fenlevia.finaletools;

import com.fenlevia.fonttools.FinaleFont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Imports scripted repeats using MusicXML data (text repeats, endings).
 */
final class InputRepeats {

    private final Version version;
	/**
	 * Flags set by addEndingData, indexed by Finale measure number; slot 0 exists but the getters
	 * only read slots 1 to measures.
	 */
	private final boolean [] startEnding;
	private final boolean [] stopEnding;
	/**
	 * Holds the inci returned when a text repeat of this kind was created in a measure, or -1 when
	 * none was; checkRepeats and adjustRepeatStylesAndLists test >= 0 to know one exists.
	 */
	private final short [] segno;
	private final short [] coda;
	private final short [] dalsegno;
	private final short [] tocoda;
	private final short [] dacapo;
	private final short [] fine;
	/**
	 * Set when a measure has either an ending or a created text repeat; checkRepeats and
	 * adjustRepeatStylesAndLists skip a measure when it is false.
	 */
	private final boolean anyRepeats[];
	/**
	 * Set only by loadTextRepeat after a TextRepeat is created, so a measure can have anyRepeats
	 * true from endings alone while this stays false.
	 */
	private final boolean anyTextRepeats[];
	
	/**
	 * One queued repeat per recognised sound attribute; mark is true for segno and coda, which
	 * jumps target. finaleID starts at 0 and is later filled by loadTextRepeat with the cmper of
	 * the style it created.
	 */
	final static class RepeatData {
		private Element sound = null;
		private boolean mark = false;		// mark or repeat?
		private String type = "";
		private short measure = 0;          // finale measure number
		private String xmlID = "";
		private short finaleID = 0;			// finale text repeat cmper
		private short timeOnly = 0;
		Element getSound() { return sound; }
		void setSound(Element sound) { this.sound = sound; }
		boolean isMark() { return mark; }
		void setMark(boolean mark) { this.mark = mark; }
		String getType() { return type; }
		void setType(String type) { this.type = type; }
		short getMeasure() { return measure; }
		void setMeasure(short measure) { this.measure = measure; }
		String getXmlID() { return xmlID; }
		void setXmlID(String xmlID) { this.xmlID = xmlID; }
		short getFinaleID() { return finaleID; }
		void setFinaleID(short finaleID) { this.finaleID = finaleID; }
		short getTimeOnly() { return timeOnly; }
		void setTimeOnly(short timeOnly) { this.timeOnly = timeOnly; }
	} // end nested final class RepeatData
	/**
	 * Filled in the order addData is called; load walks it twice.
	 */
	private final ArrayList<RepeatData> data = new ArrayList<>();
    private final Pdk fx;
	
	/**
	 * Scratch state that addData sets before calling each add helper and clears after each
	 * measure; the helpers read it instead of taking parameters.
	 */
	private Element sound = null;
	private Attr attr = null;
	private FinaleFromXml importer = null;
	private short finaleMeasure = 0;
	/**
	 * Keyed by the segno or coda attribute value; a second entry with the same value replaces the
	 * first, so a jump finds the last one added.
	 */
	private final Map<String,RepeatData> segnos = new HashMap<>();
	private final Map<String,RepeatData> codas = new HashMap<>();
	/**
	 * The cast in the constructor requires a DOM implementation that supports traversal; otherwise
	 * construction throws ClassCastException.
	 */
	private final DocumentTraversal traversal;
	private final int measures;
    private final int instruments;
    /**
     * Lets adjustRepeatStylesAndLists return at once when neither endings nor text repeats were
     * recorded.
     */
    private boolean anyRepeatsAnywhere = false;
    
    // for InputStaffListAssign
    private final boolean alwaysOff[];   // override staff-specific ending visibility

	/**
	 * Keyed by Finale measure number; each holds an InputStaffListAssign that checkRepeats
	 * switches staves on in and adjustRepeatStylesAndLists finalises.
	 */
	private final Map<Integer,InputStaffListAssign> startEndingMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> stopEndingMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> segnoMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> codaMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> dalsegnoMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> tocodaMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> dacapoMap = new HashMap<>();
	private final Map<Integer,InputStaffListAssign> fineMap = new HashMap<>();
	
	/**
	 * Arrays get measures + 1 slots so 1-based Finale measure numbers index them directly. The
	 * short arrays start at -1 so the >= 0 tests mean a repeat was created. alwaysOff starts true
	 * for every instrument, and checkRepeats clears it per instrument.
	 */
	InputRepeats(Pdk fx, Document doc, Version version, int measures, int instruments) {
        this.fx = fx;
        traversal = (DocumentTraversal)doc;
        this.version = version;
		this.measures = measures;
		this.instruments = instruments;
		this.startEnding = new boolean[measures + 1];
		this.stopEnding = new boolean[measures + 1];
		this.segno = new short[measures + 1];
		this.coda = new short[measures + 1];
		this.dalsegno = new short[measures + 1];
		this.tocoda = new short[measures + 1];
		this.dacapo = new short[measures + 1];
		this.fine = new short[measures + 1];
		this.anyRepeats = new boolean[measures + 1];
		this.anyTextRepeats = new boolean[measures + 1];
        alwaysOff = new boolean[instruments + 1];
		Arrays.fill(segno, (short)-1);
		Arrays.fill(coda, (short)-1);
		Arrays.fill(dalsegno, (short)-1);
		Arrays.fill(tocoda, (short)-1);
		Arrays.fill(dacapo, (short)-1);
		Arrays.fill(fine, (short)-1);
        Arrays.fill(alwaysOff, true);  // assume we will override all visible staffs; any 'yes' visibility will override this
	}
	
	Version getVersion() { return version; }
	
	/**
	 * Out-of-range measures, such as 0 or measures + 1, give false instead of an index error; the
	 * short getters below return -1 in the same cases.
	 */
	boolean isStartEnding(int measure) {
		if (measure > 0 && measure <= measures)
			return startEnding[measure];
		return false;
	}
	
	boolean isStopEnding(int measure) {
		if (measure > 0 && measure <= measures)
			return stopEnding[measure];
		return false;
	}
	
	/**
	 * Returns the inci stored by loadTextRepeat, or -1 when no segno repeat was created in that
	 * measure.
	 */
	short getSegno(int measure) {
		if (measure > 0 && measure <= measures)
			return segno[measure];
		return -1;
	}
	
	short getCoda(int measure) {
		if (measure > 0 && measure <= measures)
			return coda[measure];
		return -1;
	}
	
	short getDalsegno(int measure) {
		if (measure > 0 && measure <= measures)
			return dalsegno[measure];
		return -1;
	}
	
	short getTocoda(int measure) {
		if (measure > 0 && measure <= measures)
			return tocoda[measure];
		return -1;
	}
	
	short getDacapo(int measure) {
		if (measure > 0 && measure <= measures)
			return dacapo[measure];
		return -1;
	}
	
	short getFine(int measure) {
		if (measure > 0 && measure <= measures)
			return fine[measure];
		return -1;
	}
	
	boolean isAnyRepeats(int measure) {
		if (measure > 0 && measure <= measures)
			return anyRepeats[measure];
		return false;
	}
	
	/**
	 * Needs addData to have set sound, attr and finaleMeasure first. Registers the coda under its
	 * attribute value so a tocoda with the same value can target it.
	 */
	private void addCoda() {
		try {
            RepeatData repeat = new RepeatData();
            repeat.sound = sound;
			repeat.mark = true;
            repeat.type = "coda";
            repeat.xmlID = attr.getValue();
            repeat.measure = finaleMeasure;
            data.add(repeat);
			codas.put(repeat.xmlID, repeat);
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addCoda");
		}
	}
	
	/**
	 * A da capo jumps to measure 1, so no id is kept; the time-only value is kept as read.
	 */
	private void addDacapo() {
		try {
            RepeatData repeat = new RepeatData();
            repeat.sound = sound;
			repeat.mark = false;
            repeat.type = "dacapo";
            repeat.xmlID = "";
            repeat.measure = finaleMeasure;
			repeat.timeOnly = DomTools.getShortAttribute(sound, "time-only");
			data.add(repeat);
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addDacapo");
		}
	}
	
	/**
	 * The attribute value names the segno to return to; load matches it against segnos.
	 */
	private void addDalsegno() {
		try {
            RepeatData repeat = new RepeatData();
            repeat.sound = sound;
			repeat.mark = false;
            repeat.type = "dalsegno";
            repeat.xmlID = attr.getValue();
            repeat.measure = finaleMeasure;
			repeat.timeOnly = DomTools.getShortAttribute(sound, "time-only");
			data.add(repeat);
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addDalsegno");
		}
	}
	
	/**
	 * Any time-only value under 2, such as 0 or 1, is raised to 2 before it is used as the actuate
	 * count.
	 */
	private void addFine() {
		try {
            RepeatData repeat = new RepeatData();
            repeat.sound = sound;
			repeat.mark = false;
            repeat.type = "fine";
            repeat.xmlID = "";
            repeat.measure = finaleMeasure;
			repeat.timeOnly = DomTools.getShortAttribute(sound, "time-only");
			if (repeat.timeOnly < 2)
				repeat.timeOnly = 2;
			data.add(repeat);
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addFine");
		}
	}
	
	/**
	 * Registers the segno by its attribute value so dalsegno entries with the same value can find
	 * it in load.
	 */
	private void addSegno() {
		try {
            RepeatData repeat = new RepeatData();
            repeat.sound = sound;
			repeat.mark = true;
            repeat.type = "segno";
            repeat.xmlID = attr.getValue();
            repeat.measure = finaleMeasure;
            data.add(repeat);
			segnos.put(repeat.xmlID, repeat);
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addSegno");
		}
	}
	
	/**
	 * Like addFine, raises time-only to at least 2; the xmlID is looked up in codas by load.
	 */
	private void addTocoda() {
		try {
            RepeatData repeat = new RepeatData();
            repeat.sound = sound;
			repeat.mark = false;
            repeat.type = "tocoda";
            repeat.xmlID = attr.getValue();
            repeat.measure = finaleMeasure;
			repeat.timeOnly = DomTools.getShortAttribute(sound, "time-only");
			if (repeat.timeOnly < 2)
				repeat.timeOnly = 2;
            data.add(repeat);
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addTocoda");
		}
	}
	
	/**
	 * Creates the records for one queued repeat. It gathers the elements that DirectionFilter
	 * accepts under the sound's parent direction, builds the display text and style from them, and
	 * creates the style, its text and an optional enclosure. It then creates a TextRepeat in the
	 * repeat's measure and records it per type. target supplies the measure and style cmper that a
	 * jump points to. The method returns early without setting finaleID when the parent is not a
	 * direction, when no text results, or when the style cannot be created.
	 */
	private void loadTextRepeat(RepeatData repeat, RepeatData target) {
		try {
            // check if current sound has a direction as a parent
            Element direction = (Element)repeat.sound.getParentNode();
			if (!direction.getTagName().equals("direction"))
				return;
			// Both stay 0 when no target is given, which is the case for marks, dacapo and fine.
			short finaleTarget = 0;
			short finalePoundTarget = 0;
			if (target != null) {
				finaleTarget = target.measure;
				finalePoundTarget = target.finaleID;
			}
			DirectionFilter filter = new DirectionFilter();
			ArrayList<Element> directions = new ArrayList<>();
            // The iterator is rooted at the direction and shows only elements, so the list holds
            // what the filter accepts, in document order.
            NodeIterator ni = traversal.createNodeIterator(direction, NodeFilter.SHOW_ELEMENT, filter, true);
            for (;;) {
                Element e = (Element)ni.nextNode();
                if (e == null)
                    break;
				directions.add(e);
			}
			StringBuilder dirText = new StringBuilder();
			boolean bold = false, italic = false, underline = false, strikeout = false;
			boolean musicFont = false;
			boolean enclosed = false;
			boolean pound = false;
			// With one element, words or rehearsal give styled text, and coda or segno give a
			// single music-font glyph.
			if (directions.size() == 1) {
				Element e = directions.get(0);
				String tag = e.getTagName();
				enclosed = tag.equals("rehearsal");
				if (tag.equals("words") || enclosed) {
					dirText.append(DomTools.getText(e));
					bold = e.getAttribute("font-weight").equals("bold");
					italic = e.getAttribute("font-style").equals("italic");
					underline = DomTools.getIntAttribute(e,"underline") > 0;
					strikeout = DomTools.getIntAttribute(e,"line-through") > 0;
				}
				else if (tag.equals("coda") || tag.equals("segno")) {
					// The glyph comes from the tag name unless a smufl attribute maps to a
					// positive code point. musicFont is set even when no glyph is found, and the
					// empty text then ends the method at the length check.
					FinaleFont ff = FinaleFont.findFont(importer.getMusicFont().getFontName(), false, true);
					if (ff != null) {
						int symbol = ff.getSymbol(tag);
						if (e.hasAttribute("smufl")) {
							int smuflSymbol = ff.getSmuflSymbol(e.getAttribute("smufl"));
							if (smuflSymbol > 0)
								symbol = smuflSymbol;
						}
						if (symbol > 0) {
							// Character.toChars gives a surrogate pair for code points above the
							// Basic Multilingual Plane, so glyphs there append correctly.
							dirText.append(new String(Character.toChars(symbol)));
						}
						musicFont = true;
					}
				}
			}
			else if (directions.size() == 2) {
				Element e1 = directions.get(0);
				Element e2 = directions.get(1);
				String tag1 = e1.getTagName();
				String tag2 = e2.getTagName();
				// With two elements of the same tag, the texts are joined and the style flags are
				// ORed; for example, bold on either one makes the whole text bold.
				if (tag1.equals(tag2)) {
					enclosed = tag1.equals("rehearsal");
					if (tag1.equals("words") || enclosed) {
						dirText.append(DomTools.getText(e1));
						dirText.append(DomTools.getText(e2));
						bold = e1.getAttribute("font-weight").equals("bold") ||
										e2.getAttribute("font-weight").equals("bold");
						italic = e1.getAttribute("font-style").equals("italic") ||
										e2.getAttribute("font-style").equals("italic");
						underline = DomTools.getIntAttribute(e1,"underline") > 0 ||
										DomTools.getIntAttribute(e2,"underline") > 0;
						strikeout = DomTools.getIntAttribute(e1,"line-through") > 0 ||
										DomTools.getIntAttribute(e2,"line-through") > 0;
					}
					else if (tag1.equals("coda") || tag1.equals("segno")) {
						FinaleFont ff = FinaleFont.findFont(importer.getMusicFont().getFontName(), false, true);
						if (ff != null) {
							int symbol = ff.getSymbol(tag1);
							if (e1.hasAttribute("smufl")) {
								String smufl = e1.getAttribute("smufl");
								// The smufl glyph is used only when both elements name the same
								// smufl value; the chosen glyph is appended twice.
								if (smufl.equals(e2.getAttribute("smufl"))) {
									int smuflSymbol = ff.getSmuflSymbol(smufl);
									if (smuflSymbol > 0)
										symbol = smuflSymbol;
								}
							}
							if (symbol > 0) {
								dirText.append(new String(Character.toChars(symbol)));
								dirText.append(new String(Character.toChars(symbol)));
							}
							musicFont = true;
						}
					}
				}
				else if ((tag1.equals("words") || tag1.equals("rehearsal")) && (tag2.equals("coda") || tag2.equals("segno"))) {
					enclosed = tag1.equals("rehearsal");
					dirText.append(DomTools.getText(e1));
					if (!repeat.mark) {
						dirText.append(" #");
						pound = true;
					}
					bold = e1.getAttribute("font-weight").equals("bold");
					italic = e1.getAttribute("font-style").equals("italic");
					underline = DomTools.getIntAttribute(e1,"underline") > 0;
					strikeout = DomTools.getIntAttribute(e1,"line-through") > 0;
				}
				else if ((tag2.equals("words") || tag2.equals("rehearsal")) && (tag1.equals("coda") || tag1.equals("segno"))) {
					enclosed = tag2.equals("rehearsal");
					if (!repeat.mark) {
						dirText.append("# ");
						pound = true;
					}
					dirText.append(DomTools.getText(e2));
					bold = e2.getAttribute("font-weight").equals("bold");
					italic = e2.getAttribute("font-style").equals("italic");
					underline = DomTools.getIntAttribute(e2,"underline") > 0;
					strikeout = DomTools.getIntAttribute(e2,"line-through") > 0;
				}
			}
			else {
				for (Element e1 : directions) {
					String tag = e1.getTagName();
					if (tag.equals("words") || tag.equals("rehearsal")) {
						dirText.append(DomTools.getText(e1));
						if (e1.getAttribute("font-weight").equals("bold"))
							bold = true;
						if (e1.getAttribute("font-style").equals("italic"))
							italic = true;
						if (DomTools.getIntAttribute(e1,"underline") > 0)
							underline = true;
						if (DomTools.getIntAttribute(e1,"line-through") > 0)
							strikeout = true;
					}
					else if ((tag.equals("coda") || tag.equals("segno"))) {
						if (repeat.mark || pound)
							continue;
						dirText.append(" #");
						pound = true;
					}
				}
			}
			if (dirText.length() == 0)
				return;
			// A glyph needs a music font, so the music font replaces the repeat font when that one
			// is not a music font; plain text whose repeat font is a music font falls back to the
			// text font.
			DefaultFontPrefs repFont = importer.getRepeatFont();
			if (musicFont) {
				if (!FontInfo.isMusicFont(fx, repFont.getFontName()))
					repFont = importer.getMusicFont();
			}
			else if (FontInfo.isMusicFont(fx, repFont.getFontName()))
					repFont = importer.getTextFont();
			TextRepeatStyle rs = new TextRepeatStyle(fx, version);
			rs.setFont(repFont.getFont());
			rs.setSize(repFont.getSize());
			// Bold, italic, underline and strikeout apply only to text, not to glyphs.
			if (!musicFont) {
				rs.setEfx(Efx.setBold(rs.getEfx(), bold));
				rs.setEfx(Efx.setItalic(rs.getEfx(), italic));
				rs.setEfx(Efx.setUnderline(rs.getEfx(), underline));
				rs.setEfx(Efx.setStrikeout(rs.getEfx(), strikeout));
			}
			if (pound)
				rs.setPoundMark(true);
			// Every non-mark repeat (jumps and fine) sets justification bits to 1; marks keep the
			// style's default.
			if (!repeat.mark)
				rs.setJustiBits((short)1);
			if (enclosed)
				rs.setNewEnclosure(true);
			// If the style cannot be created, nothing else is written and the repeat's finaleID
			// keeps its earlier value.
			boolean ok = rs.create((short)-1);
			if (!ok)
				return;
			// This cmper ties the style to its text, its enclosure and the TextRepeat's repnum,
			// and becomes the repeat's finaleID.
			short rsCmper = rs.getCmper();
			TextRepeatStyleText rt = new TextRepeatStyleText(fx, version);
			// The encoding is looked up for the chosen font but applied only when that font's
			// encoding is known.
			String encoding = FontInfo.findEncoding(fx, version, rs.getFont());
			if (!FontInfo.isUnknownEncoding(rs.getFont()))
				rt.setEncoding(encoding);
			rt.setText(dirText.toString());
			ok = rt.create(rsCmper);
			// Only rehearsal-tagged text gets an enclosure; its line width and corners come from
			// the importer and its margins are fixed at 18.
			if (enclosed) {
				RepeatEnclosure rx = new RepeatEnclosure(fx, version);
				Enclosure enc = rx.getEnclosure();
				enc.setLineWidth(importer.getEnclosureWidth());
				enc.setXMargin((short)18);
				enc.setYMargin((short)18);
				enc.setNotTall(true);
				enc.setSides((short)1);
				enc.setRoundCorners(importer.isEnclosureRoundedCorners());
				enc.setCornerRadius(importer.getEnclosureCornerRadius());
				ok = rx.create(rsCmper);
			}
			TextRepeat ru = new TextRepeat(fx, version);
			ru.setRepnum(rsCmper);
			short[] whichArray = null;
			Map<Integer,InputStaffListAssign> whichMap = null;
			// Marks only set the marker flag. With a pound mark, a dalsegno or tocoda jumps to the
			// target's style cmper; otherwise it jumps absolutely to the target's measure with
			// auto update. The dalsegno and dacapo actuate count is time-only with a floor of 1,
			// so 3 stays 3 and 0 becomes 1. tocoda and fine use time-only directly, already raised
			// to at least 2 when queued.
			switch (repeat.type) {
				case "segno":
					ru.setMarker(true);
					whichArray = this.segno;
	                whichMap = this.segnoMap;
					break;
				case "coda":
					ru.setMarker(true);
					whichArray = this.coda;
	                whichMap = this.codaMap;
					break;
				case "dalsegno":
					if (pound) {
						ru.setTarget(finalePoundTarget);
						ru.setJumpToMark(true);
					}
					else {
						ru.setTarget(finaleTarget);
						ru.setJumpAbsolute(true);
						ru.setAutoUpdate(true);
					}
					ru.setJumpOnActu(true);
					if (repeat.timeOnly > 1)
						ru.setActuate(repeat.timeOnly);
					else
						ru.setActuate((short)1);
					whichArray = this.dalsegno;
	                whichMap = this.dalsegnoMap;
					break;
				case "tocoda":
					if (pound) {
						ru.setTarget(finalePoundTarget);
						ru.setJumpToMark(true);
					}
					else {
						ru.setTarget(finaleTarget);
						ru.setJumpAbsolute(true);
						ru.setAutoUpdate(true);
					}
					ru.setJumpOnActu(true);
					ru.setActuate(repeat.timeOnly);
					whichArray = this.tocoda;
	                whichMap = this.tocodaMap;
					break;
				case "dacapo":
					// A da capo always jumps absolutely to measure 1 and needs no target.
					ru.setTarget((short)1);
					ru.setJumpAbsolute(true);
					ru.setJumpOnActu(true);
					if (repeat.timeOnly > 1)
						ru.setActuate(repeat.timeOnly);
					else
						ru.setActuate((short)1);
					whichArray = this.dacapo;
	                whichMap = this.dacapoMap;
					break;
				case "fine":
					ru.setStopOnActu(true);
					ru.setActuate(repeat.timeOnly);
					whichArray = this.fine;
	                whichMap = this.fineMap;
					break;
			}
			ru.setVertPos((short)36);
			// The TextRepeat goes in the queued Finale measure, and the repeats flag on that
			// measure's MeasureSpec is set only when it was created.
			ok = ru.create(repeat.measure, (short)-1);
			if (ok) {
				MeasureSpec ms = new MeasureSpec(fx, version);
				ok = ms.load(repeat.measure);
				if (ok) {
					ms.setRepeats(true);
					ms.save();
				}
				// If one measure gets two repeats of the same kind, the later one replaces the
				// earlier one's inci here and its entry in the map below.
				if (whichArray != null) {
					whichArray[repeat.measure] = ru.getInci();
					anyRepeats[repeat.measure] = true;
					anyTextRepeats[repeat.measure] = true;
					anyRepeatsAnywhere = true;
				}
				if (whichMap != null) {
					whichMap.put((int)repeat.measure, new InputStaffListAssign(fx, version, "RU", ru.getCmper(), ru.getInci(), instruments));
				}
			}
			// This is set even when the TextRepeat itself was not created, so jumps loaded later
			// can still point at the style.
			repeat.finaleID = rsCmper;
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats loadTextRepeat");
		}
	}
	
	/**
	 * Used for marks, dacapo and fine, which need no target.
	 */
	private void loadTextRepeat(RepeatData repeat) {
        loadTextRepeat(repeat, null);
	}
	
	/**
	 * getElementsByTagName finds sound elements at any depth in the measure. Each attribute is
	 * checked on its own, so one sound with both segno and dalsegno queues two entries. attr is
	 * reassigned before each helper because the helpers read it, and all scratch state is cleared
	 * afterwards.
	 */
	void addData(Element measure, short finaleMeasure) {
		try {
			this.finaleMeasure = finaleMeasure;
			NodeList list = measure.getElementsByTagName("sound");
			int len = list.getLength();
			for (int i = 0; i < len; ++i) {
				this.sound = (Element)list.item(i);
					this.attr = this.sound.getAttributeNode("segno");
					if (this.attr != null)
						addSegno();
					this.attr = this.sound.getAttributeNode("coda");
					if (this.attr != null)
						addCoda();
					this.attr = this.sound.getAttributeNode("dalsegno");
					if (this.attr != null)
						addDalsegno();
					this.attr = this.sound.getAttributeNode("tocoda");
					if (this.attr != null)
						addTocoda();
					this.attr = this.sound.getAttributeNode("dacapo");
					if (this.attr != null)
						addDacapo();
					this.attr = this.sound.getAttributeNode("fine");
					if (this.attr != null)
						addFine();
			}
			this.sound = null;
			this.attr = null;
			this.finaleMeasure = 0;
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addData");
		}
	}
	
	/**
	 * There is no range check: a measure above measures throws and is wrapped. A second call for
	 * the same measure and kind replaces the map entry with a new InputStaffListAssign.
	 */
	void addEndingData(short finaleMeasure, boolean start) {
		try {
			if (start) {
				this.startEnding[finaleMeasure] = true;
				this.startEndingMap.put((int)finaleMeasure, new InputStaffListAssign(fx, version, "ES", finaleMeasure, (short)0, instruments));
			}
			else {
				this.stopEnding[finaleMeasure] = true;
				this.stopEndingMap.put((int)finaleMeasure, new InputStaffListAssign(fx, version, "BR", finaleMeasure, (short)0, instruments));
			}
			this.anyRepeats[finaleMeasure] = true;
			this.anyRepeatsAnywhere = true;
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats addEndingData");
		}
	}
	
	/**
	 * Marks are loaded in a first pass so each segno or coda has its measure and finaleID before
	 * any jump uses it as a target. A dalsegno or tocoda whose id matches no queued mark is never
	 * created. dacapo and fine load without a target.
	 */
	void load(FinaleFromXml importer) {
		try {
			this.importer = importer;
			for (RepeatData repeat : data)
				if (repeat.mark)
					loadTextRepeat(repeat);
			for (RepeatData repeat : data) {
				if (!repeat.mark) {
					if (repeat.type.equals("dalsegno")) {
						RepeatData thisSegno = segnos.get(repeat.xmlID);
						if (thisSegno != null)
							loadTextRepeat(repeat, thisSegno);
					}
					else if (repeat.type.equals("tocoda")) {
						RepeatData thisCoda = codas.get(repeat.xmlID);
						if (thisCoda != null)
							loadTextRepeat(repeat, thisCoda);
					}
					else
						loadTextRepeat(repeat);
				}
			}
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats load");
		}
	}
	
	
	/**
	 * Acts only for instruments 1 to instruments and only when an ending start was recorded for
	 * the measure. Switching one on clears alwaysOff, so adjustRepeatStylesAndLists counts that
	 * instrument as on. The setters below follow the same pattern for their own maps.
	 */
	private void setStartEndingOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = startEndingMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setStartEndingOn");
        }
	}
	
	private void setStopEndingOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = stopEndingMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setStopEndingOn");
        }
	}
	
	private void setSegnoOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = segnoMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setSegnoOn");
        }
	}
	
	private void setCodaOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = codaMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setCodaOn");
        }
	}
	
	private void setDalsegnoOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = dalsegnoMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setDalsegnoOn");
        }
	}
	
	private void setTocodaOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = tocodaMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setTocodaOn");
        }
	}
	
	private void setDacapoOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = dacapoMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setDacapoOn");
        }
	}
	
	private void setFineOn(short measure, short instrument) {
        try {
            if (instrument <= 0 || instrument > instruments)
                return;
            InputStaffListAssign list = fineMap.get((int)measure);
            if (list != null) {
                list.setDisplayOn(instrument, true);
                this.alwaysOff[instrument] = false;
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "InputRepeats setFineOn");
        }
	}
	
	/**
	 * Called per measure and instrument after load. measureIndex is used as an array index without
	 * a range check. Ending elements count only when their type matches a recorded start or stop
	 * and print-object is not "no". Text repeats count only for sounds inside a direction, and
	 * only when a repeat of that kind was created in the measure.
	 */
	void checkRepeats(Element measure, short measureIndex, short instrument) {
		try {
			if (!anyRepeats[measureIndex])
				return;
			if (startEnding[measureIndex] || stopEnding[measureIndex]) {
				NodeList endings = measure.getElementsByTagName("ending");
				int len = endings.getLength();
				for (int i = 0; i < len; ++i) {
					Element ending = (Element)endings.item(i);
					if (startEnding[measureIndex] &&
						ending.getAttribute("type").equals("start") &&
						!ending.getAttribute("print-object").equals("no"))
					{
						setStartEndingOn(measureIndex, instrument);
					}
					if (stopEnding[measureIndex] &&
						ending.getAttribute("type").equals("stop") &&
						!ending.getAttribute("print-object").equals("no"))
					{
						setStopEndingOn(measureIndex, instrument);
					}
				}
			}
			if (anyTextRepeats[measureIndex]) {
				NodeList sounds = measure.getElementsByTagName("sound");
				int len = sounds.getLength();
				for (int i = 0; i < len; ++i) {
					Element thisSound = (Element)sounds.item(i);
					Element parent = (Element)thisSound.getParentNode();
					if (parent.getTagName().equals("direction")) {
						if (segno[measureIndex] >= 0 && thisSound.hasAttribute("segno")) {
							setSegnoOn(measureIndex, instrument);
						}
						if (coda[measureIndex] >= 0 && thisSound.hasAttribute("coda")) {
							setCodaOn(measureIndex, instrument);
						}
						if (dalsegno[measureIndex] >= 0 && thisSound.hasAttribute("dalsegno")) {
							setDalsegnoOn(measureIndex, instrument);
						}
						if (tocoda[measureIndex] >= 0 && thisSound.hasAttribute("tocoda")) {
							setTocodaOn(measureIndex, instrument);
						}
						if (dacapo[measureIndex] >= 0 && thisSound.hasAttribute("dacapo")) {
							setDacapoOn(measureIndex, instrument);
						}
						if (fine[measureIndex] >= 0 && thisSound.hasAttribute("fine")) {
							setFineOn(measureIndex, instrument);
						}
					}
				}
			}
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats checkRepeats");
		}
	}
	
	/**
	 * Must run after every checkRepeats call, because alwaysOff and the counts are final only
	 * then. Instruments never switched on get negRepeat set on their StaffSpec. For example, with
	 * 4 instruments where 1 and 3 were switched on, onCount is 2, offCount is 2, and staves 2 and
	 * 4 get the flag. Each recorded staff list then receives both counts.
	 */
	void adjustRepeatStylesAndLists() {
		try {
			if (!this.anyRepeatsAnywhere)
				return;
            int onCount = 0;
            int offCount = 0;
			for (short instrument = 1; instrument <= instruments; ++instrument) {
                if (!this.alwaysOff[instrument])
                    ++onCount;
                else {
                    StaffSpec is = new StaffSpec(fx, version);
                    boolean ok = is.load(instrument);
                    if (ok) {
						is.setNegRepeat(true);
						is.save();
					}
                    ++offCount;
                }
            }
			for (short measure = 1; measure <= measures; ++measure) {
				if (anyRepeats[measure]) {
					if (startEnding[measure]) {
						InputStaffListAssign list = startEndingMap.get((int)measure);
						if (list != null)
							list.assignStaffList(onCount, offCount);
					}
					if (stopEnding[measure]) {
						InputStaffListAssign list = stopEndingMap.get((int)measure);
						if (list != null)
							list.assignStaffList(onCount, offCount);
					}
					// anyTextRepeats and the >= 0 tests mirror what loadTextRepeat recorded, so
					// only maps with a created repeat are touched.
					if (anyTextRepeats[measure]) {
						if (segno[measure] >= 0) {
							InputStaffListAssign list = segnoMap.get((int)measure);
							if (list != null)
								list.assignStaffList(onCount, offCount);
						}
						if (coda[measure] >= 0) {
							InputStaffListAssign list = codaMap.get((int)measure);
							if (list != null)
								list.assignStaffList(onCount, offCount);
						}
						if (dalsegno[measure] >= 0) {
							InputStaffListAssign list = dalsegnoMap.get((int)measure);
							if (list != null)
								list.assignStaffList(onCount, offCount);
						}
						if (tocoda[measure] >= 0) {
							InputStaffListAssign list = tocodaMap.get((int)measure);
							if (list != null)
								list.assignStaffList(onCount, offCount);
						}
						if (dacapo[measure] >= 0) {
							InputStaffListAssign list = dacapoMap.get((int)measure);
							if (list != null)
								list.assignStaffList(onCount, offCount);
						}
						if (fine[measure] >= 0) {
							InputStaffListAssign list = fineMap.get((int)measure);
							if (list != null)
								list.assignStaffList(onCount, offCount);
						}
					}
				}
			}
		}
		catch (Exception e) {
			throw new DoletRuntimeException(e, "InputRepeats adjustRepeatStylesAndLists");
		}
	}
	
} // end class InputRepeats
