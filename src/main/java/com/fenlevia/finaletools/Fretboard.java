package com.fenlevia.finaletools;

import java.util.Arrays;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A fretboard diagram: cmper1 the chord suffix, cmper2 the fret group inci * 16 plus the root's
 * semitone (Chord.getFretboardIndex). It shows numFrets frets from fret fretNum (with the number
 * written when showNum), the fret played on each string (index 0 string 1, the highest; 0 open,
 * UNPLAYED none) and a barre across fret barreFret from barreStartString to barreEndString.
 * Strings not played are marked x when unplayedMarked, else left blank.
 */
final class Fretboard extends DetailNoInci {

    private static final int MAX_STRINGS = 24;
    private static final short UNPLAYED = -1;

    private boolean showNum = false;
    private short fretNum = 1;
    private short numFrets = 0;
    private final short[] frets = new short[MAX_STRINGS];
    private short barreFret = 0;
    private short barreStartString = 0;
    private short barreEndString = 0;
    private boolean unplayedMarked = true;

    Fretboard(Pdk fx) {
        super(fx, Extag.DT_FRETBOARD);
        Arrays.fill(frets, UNPLAYED);
    }

    short getNumFrets() {
        return numFrets;
    }

    boolean isShowNum() {
        return showNum;
    }

    short getFretNum() {
        return fretNum;
    }

    /**
     * Takes the diagram from a MusicXML frame of the given number of strings. Strings without a
     * frame-note are unplayed; with checkUnplayed an empty unplayed attribute leaves them blank.
     */
    void loadFromFrame(Element frame, int strings, boolean checkUnplayed) {
        try {
            Arrays.fill(frets, UNPLAYED);
            barreFret = 0;
            barreStartString = 0;
            barreEndString = 0;
            final Element firstFret = DomTools.getFirstChild(frame, "first-fret");
            showNum = firstFret != null;
            fretNum = (short) Math.max(1, DomTools.getIntText(firstFret, 1));
            numFrets = (short) DomTools.getIntText(DomTools.getFirstChild(frame, "frame-frets"));
            unplayedMarked = !(checkUnplayed && frame.hasAttribute("unplayed")
                    && frame.getAttribute("unplayed").trim().isEmpty());
            final Element[] notes = DomTools.getChildren(frame, "frame-note");
            if (notes == null) {
                return;
            }
            final int maxString = Math.min(strings, MAX_STRINGS);
            for (Element note : notes) {
                final short string = (short) DomTools.getIntText(DomTools.getFirstChild(note, "string"));
                if (string < 1 || string > maxString) {
                    continue;
                }
                final short fret = (short) DomTools.getIntText(DomTools.getFirstChild(note, "fret"));
                frets[string - 1] = fret;
                final Element barre = DomTools.getFirstChild(note, "barre");
                if (barre != null) {
                    if (barre.getAttribute("type").equals("start")) {
                        barreFret = fret;
                        barreStartString = string;
                    } else if (barre.getAttribute("type").equals("stop")) {
                        barreEndString = string;
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Fretboard loadFromFrame");
        }
    }

    /**
     * Appends a frame-note to frame for every played string, from the lowest string up, with the
     * barre marked at its ends. With saveUnplayed the frame says how unplayed strings are drawn.
     *
     * @return false when there are more strings than a fretboard holds or no string is played
     */
    boolean createFrameNotes(Element frame, int strings, boolean saveUnplayed) {
        try {
            if (strings > MAX_STRINGS) {
                return false;
            }
            final Document doc = frame.getOwnerDocument();
            boolean anyPlayed = false;
            boolean anyUnplayed = false;
            for (int string = strings; string >= 1; string--) {
                final short fret = frets[string - 1];
                if (fret == UNPLAYED) {
                    anyUnplayed = true;
                    continue;
                }
                final Element note = doc.createElement("frame-note");
                note.appendChild(DomTools.createTextElement(doc, "string", string));
                note.appendChild(DomTools.createTextElement(doc, "fret", fret));
                if (barreFret > 0 && fret == barreFret) {
                    if (string == barreStartString) {
                        final Element barre = doc.createElement("barre");
                        barre.setAttribute("type", "start");
                        note.appendChild(barre);
                    } else if (string == barreEndString) {
                        final Element barre = doc.createElement("barre");
                        barre.setAttribute("type", "stop");
                        note.appendChild(barre);
                    }
                }
                frame.appendChild(note);
                anyPlayed = true;
            }
            if (saveUnplayed && anyUnplayed) {
                frame.setAttribute("unplayed", unplayedMarked ? "x" : "");
            }
            return anyPlayed;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Fretboard createFrameNotes");
        }
    }
}
