/*
 * Tests MusicXML export of the open Finale document. Each test imports a score through
 * FinaleFromXml, writes it with FinaleToXml into a temporary folder and checks the parsed result.
 * The save version and the linked-parts flag of DoletPreferences are captured before each test and
 * restored after it, and the current document is closed. music() turns a document into one text
 * line per part, so an import and its export can be compared as strings. importMeasure swaps the
 * document for a one-measure score, for the tests of marks and chords.
 */
package com.fenlevia.finaletools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Finale exporting the open document to MusicXML through FinaleToXml, as the host example does. */
class ExportTest {

    /** Two parts, two measures: pitches, an accidental, rests, a tie over the barline, lyrics, a chord. */
    private static final String SCORE = """
            <?xml version="1.0" encoding="UTF-8"?>
            <score-partwise version="4.0">
              <part-list>
                <score-part id="P1"><part-name>Flute</part-name></score-part>
                <score-part id="P2"><part-name>Piano</part-name></score-part>
              </part-list>
              <part id="P1">
                <measure number="1">
                  <attributes><divisions>2</divisions><key><fifths>0</fifths></key><time><beats>4</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>
                  <note><pitch><step>C</step><octave>5</octave></pitch><duration>2</duration><voice>1</voice><type>quarter</type><lyric number="1"><syllabic>begin</syllabic><text>Hel</text></lyric></note>
                  <note><pitch><step>E</step><octave>5</octave></pitch><duration>1</duration><voice>1</voice><type>eighth</type><lyric number="1"><syllabic>end</syllabic><text>lo</text></lyric></note>
                  <note><rest/><duration>1</duration><voice>1</voice><type>eighth</type></note>
                  <note><pitch><step>G</step><octave>5</octave></pitch><duration>4</duration><tie type="start"/><voice>1</voice><type>half</type></note>
                </measure>
                <measure number="2">
                  <note><pitch><step>G</step><octave>5</octave></pitch><duration>2</duration><tie type="stop"/><voice>1</voice><type>quarter</type></note>
                  <note><pitch><step>B</step><alter>-1</alter><octave>4</octave></pitch><duration>2</duration><voice>1</voice><type>quarter</type><accidental>flat</accidental></note>
                  <note><rest/><duration>4</duration><voice>1</voice><type>half</type></note>
                </measure>
              </part>
              <part id="P2">
                <measure number="1">
                  <attributes><divisions>2</divisions><key><fifths>0</fifths></key><time><beats>4</beats><beat-type>4</beat-type></time><clef><sign>F</sign><line>4</line></clef></attributes>
                  <note><pitch><step>C</step><octave>3</octave></pitch><duration>8</duration><voice>1</voice><type>whole</type></note>
                  <note><chord/><pitch><step>E</step><octave>3</octave></pitch><duration>8</duration><voice>1</voice><type>whole</type></note>
                  <note><chord/><pitch><step>G</step><octave>3</octave></pitch><duration>8</duration><voice>1</voice><type>whole</type></note>
                </measure>
                <measure number="2">
                  <note><pitch><step>D</step><octave>3</octave></pitch><duration>4</duration><voice>1</voice><type>half</type></note>
                  <note><rest/><duration>4</duration><voice>1</voice><type>half</type></note>
                </measure>
              </part>
            </score-partwise>
            """;

    /** Elements MusicXML 4.0 brought; a 3.1 file must hold none of them. */
    private static final List<String> ONLY_IN_4_0 = List.of("part-link", "instrument-link", "group-link", "player",
            "for-part", "concert-score", "listen", "listening", "numeral", "swing");

    /**
     * A new folder for each test holds the input and every export, so tests can reuse file names
     * such as out.musicxml.
     */
    @TempDir
    File dir;

    private final DoletPreferences prefs = DoletPreferences.getInstance();
    private int saveVersion;
    private boolean linkedParts;
    private File input;

    @BeforeAll
    static void startHost() {
        // The host is loaded once for the class, before any test calls Pdk.
        FinaleHost.load();
    }

    /** Finale imports the test's MusicXML file into a new document, as for the user's import command. */
    @BeforeEach
    void importScore() throws Exception {
        // These are read before the test changes anything, so restore puts back whatever the
        // preferences held before this test.
        saveVersion = prefs.getSaveVersion();
        linkedParts = prefs.isIncludeLinkedPartsExport();
        // score.musicxml holds SCORE here. importMeasure overwrites it, so only tests that skip
        // importMeasure compare their export against it.
        input = new File(dir, "score.musicxml");
        Files.writeString(input.toPath(), SCORE);
        // A new document receives the import, and restore closes whichever document is current
        // when the test ends.
        Pdk.getInstance().newEnigmaDocument();
        assertTrue(new FinaleFromXml().read(input.getPath()));
    }

    @AfterEach
    void restore() {
        // prefs comes from DoletPreferences.getInstance(), so without this restore a changed
        // version or flag could reach later tests.
        prefs.setSaveVersion(saveVersion);
        prefs.setIncludeLinkedPartsExport(linkedParts);
        Pdk fx = Pdk.getInstance();
        fx.closeEnigmaDocument(fx.getCurrentEnigmaDocument());
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this Xerces feature off, the parser does not fetch the DTD named in a DOCTYPE, such
        // as the 3.1 one checked below, but getDoctype still reports the declaration.
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The try-with-resources on the parameter closes the stream after parsing, including the
        // zip entry streams passed in by the MXL test.
        try (in) {
            return factory.newDocumentBuilder().parse(in);
        }
    }

    private Document export(String name) throws Exception {
        File out = new File(dir, name);
        // write returns false when the export fails, and that fails the test here before anything
        // is parsed.
        assertTrue(new FinaleToXml().write(out.getPath()));
        return parse(Files.newInputStream(out.toPath()));
    }

    /**
     * Imports, into a new document, one measure of one part holding the given music after the
     * attributes. A Finale document always has chord preferences; the stand-in's has them only
     * once saved, so they are saved first, and the import then sets the chord style in them.
     */
    private void importMeasure(String music) throws Exception {
        Files.writeString(input.toPath(), """
                <?xml version="1.0" encoding="UTF-8"?>
                <score-partwise version="4.0">
                  <part-list><score-part id="P1"><part-name>Flute</part-name></score-part></part-list>
                  <part id="P1"><measure number="1">
                    <attributes><divisions>1</divisions><key><fifths>0</fifths></key><time><beats>4</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>
                """ + music + """
                  </measure></part>
                </score-partwise>
                """);
        Pdk fx = Pdk.getInstance();
        // The document opened by importScore is closed first, so the measure goes into an empty
        // document and not onto the SCORE import.
        fx.closeEnigmaDocument(fx.getCurrentEnigmaDocument());
        fx.newEnigmaDocument();
        assertTrue(new ChordPrefs(fx, fx.getVersion()).save());
        assertTrue(new FinaleFromXml().read(input.getPath()));
    }

    private static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        // This gives the trimmed text of the first descendant with that tag, at any depth. It
        // returns an empty string when there is none, and callers use that to test absence, for
        // example a missing alter or divisions.
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    /**
     * The music of a file, one line per part: its name, then per measure the notes as [+ for a
     * chord note] pitch or r, /duration in 960ths of a quarter, ~tie types, 'syllabic:lyric.
     */
    private static String music(Document d) {
        StringBuilder b = new StringBuilder();
        NodeList parts = d.getElementsByTagName("part");
        for (int p = 0; p < parts.getLength(); p++) {
            // Part p takes its name from the p-th score-part, which relies on the part-list and
            // the parts being in the same order.
            b.append(text((Element) d.getElementsByTagName("score-part").item(p), "part-name"));
            // Divisions carry over from one measure to the next within a part and start at 1 for
            // each part.
            int divisions = 1;
            for (Node m = parts.item(p).getFirstChild(); m != null; m = m.getNextSibling()) {
                // Only measure children count, so whitespace text nodes between them are skipped.
                if (!m.getNodeName().equals("measure")) continue;
                b.append(" |");
                for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element e)) continue;
                    if (e.getTagName().equals("attributes") && !text(e, "divisions").isEmpty()) {
                        divisions = Integer.parseInt(text(e, "divisions"));
                    }
                    if (!e.getTagName().equals("note")) continue;
                    // The space always comes first, and a + follows only for a note marked with
                    // chord.
                    b.append(' ').append(e.getElementsByTagName("chord").getLength() > 0 ? "+" : "");
                    String alter = text(e, "alter");
                    // A pitch is printed as step, then alter unless it is 0, then octave, so B
                    // with alter -1 in octave 4 becomes B-14.
                    b.append(e.getElementsByTagName("rest").getLength() > 0 ? "r"
                            : text(e, "step") + (alter.isEmpty() || alter.equals("0") ? "" : alter) + text(e, "octave"));
                    // Durations are scaled to 960 per quarter, so files with different divisions
                    // compare equal. With divisions 2, a duration of 1 gives 1 * 960 / 2 = 480, an
                    // eighth note.
                    b.append('/').append(Integer.parseInt(text(e, "duration")) * 960 / divisions);
                    NodeList ties = e.getElementsByTagName("tie");
                    // getElementsByTagName matches exact names, so only tie elements are counted
                    // and the tied notation is not.
                    for (int i = 0; i < ties.getLength(); i++) b.append('~').append(((Element) ties.item(i)).getAttribute("type"));
                    NodeList lyrics = e.getElementsByTagName("lyric");
                    for (int i = 0; i < lyrics.getLength(); i++) {
                        b.append('\'').append(text((Element) lyrics.item(i), "syllabic")).append(':').append(text((Element) lyrics.item(i), "text"));
                    }
                }
            }
            // From SCORE, the flute's first measure reads | C5/960'begin:Hel E5/480'end:lo r/480
            // G5/1920~start.
            b.append('\n');
        }
        return b.toString();
    }

    @Test
    void exportWritesTheImportedPartsMeasuresNotesTieAndLyrics() throws Exception {
        Document out = export("out.musicxml");
        assertEquals("score-partwise", out.getDocumentElement().getTagName());
        // Round trip: the music parsed back from the export must equal the music of the file it
        // was imported from, part by part.
        assertEquals(music(parse(Files.newInputStream(input.toPath()))), music(out));
    }

    @Test
    void dynamicsAndMetronomeMarkComeBackAsDirections() throws Exception {
        // print-object on the marks: imported text without it is marked hidden (a hidden string of InputText),
        // and hidden text makes no direction; the import goes on past the attribute dynamics do not take.
        importMeasure("""
                    <direction placement="below"><direction-type><dynamics print-object="yes"><f/></dynamics></direction-type></direction>
                    <direction placement="above"><direction-type><metronome print-object="yes"><beat-unit>quarter</beat-unit><per-minute>96</per-minute></metronome></direction-type><sound tempo="96"/></direction>
                    <note><pitch><step>C</step><octave>5</octave></pitch><duration>4</duration><voice>1</voice><type>whole</type></note>
                """);
        // Both marks come from the one-measure import, so each must appear exactly once.
        Document out = export("out.musicxml");

        assertEquals(1, out.getElementsByTagName("dynamics").getLength());
        Element dynamics = (Element) out.getElementsByTagName("dynamics").item(0);
        assertEquals("f", ((Element) dynamics.getElementsByTagName("*").item(0)).getTagName());
        // dynamics sits in direction-type, which sits in direction, so going two levels up reaches
        // the element that holds placement.
        assertEquals("below", ((Element) dynamics.getParentNode().getParentNode()).getAttribute("placement"));
        assertEquals(1, out.getElementsByTagName("metronome").getLength());
        Element metronome = (Element) out.getElementsByTagName("metronome").item(0);
        assertEquals("quarter", text(metronome, "beat-unit"));
        assertEquals("96", text(metronome, "per-minute"));
        Element direction = (Element) metronome.getParentNode().getParentNode();
        assertEquals("above", direction.getAttribute("placement"));
        // The tempo also comes back as playback data, on the sound element of the same direction.
        assertEquals("96", ((Element) direction.getElementsByTagName("sound").item(0)).getAttribute("tempo"));
    }

    @Test
    void metronomeMarkBetweenArrowsHasNoRelationNorEmptyRightNote() throws Exception {
        // SMuFL arrow left, quarter note, arrow right as words in a SMuFL font (print-object as above).
        importMeasure("""
                    <direction placement="above"><direction-type><words font-family="Bravura" print-object="yes">&#xEB66;&#xECA5;&#xEB62;</words></direction-type></direction>
                    <note><pitch><step>C</step><octave>5</octave></pitch><duration>4</duration><voice>1</voice><type>whole</type></note>
                """);
        Document out = export("out.musicxml");

        // The arrow words must become one metronome with metronome-arrows and a single quarter
        // metronome-note. There is no second note, so no metronome-relation is written.
        assertEquals(1, out.getElementsByTagName("metronome").getLength());
        Element metronome = (Element) out.getElementsByTagName("metronome").item(0);
        assertEquals(1, metronome.getElementsByTagName("metronome-arrows").getLength());
        assertEquals(0, metronome.getElementsByTagName("metronome-relation").getLength());
        assertEquals(1, metronome.getElementsByTagName("metronome-note").getLength());
        assertEquals("quarter", text(metronome, "metronome-type"));
    }

    @Test
    void mxlIsAContainerWithTheMimetypeFirstAndTheScore() throws Exception {
        File mxl = new File(dir, "out.mxl");
        // With an .mxl path, the export produces a zip archive, which is opened as a ZipFile
        // below.
        assertTrue(new FinaleToXml().write(mxl.getPath()));
        // The mimetype entry comes first, stored, so that the file type can be read at offset 30.
        byte[] bytes = Files.readAllBytes(mxl.toPath());
        // A zip local file header has 30 fixed bytes before the entry name. From offset 30 come
        // the 8 bytes of the name mimetype and then the 34 bytes of its stored content, 42 bytes
        // in all.
        assertEquals("mimetypeapplication/vnd.recordare.musicxml", new String(bytes, 30, 42, StandardCharsets.US_ASCII));
        try (ZipFile zip = new ZipFile(mxl)) {
            Document container = parse(zip.getInputStream(zip.getEntry("META-INF/container.xml")));
            String root = ((Element) container.getElementsByTagName("rootfile").item(0)).getAttribute("full-path");
            // The root score is named after the archive with the .musicxml extension and sits at
            // the top level of the archive.
            assertEquals("out.musicxml", root);
            assertEquals(music(parse(Files.newInputStream(input.toPath()))), music(parse(zip.getInputStream(zip.getEntry(root)))));
        }
        // The score exists only inside the archive, and no loose copy is left next to it.
        assertFalse(new File(dir, "out.musicxml").exists());
    }

    @Test
    void saveVersion31WritesVersion31WithoutElementsOf40() throws Exception {
        // Linked parts are on, so the 4.0 export contains part-link elements and the check that
        // 3.1 drops them is not vacuous.
        prefs.setIncludeLinkedPartsExport(true);
        prefs.setSaveVersion(40);
        Document v40 = export("v40.musicxml");
        assertEquals("4.0", v40.getDocumentElement().getAttribute("version"));
        assertTrue(v40.getElementsByTagName("part-link").getLength() > 0);

        prefs.setSaveVersion(31);
        Document v31 = export("v31.musicxml");
        assertEquals("3.1", v31.getDocumentElement().getAttribute("version"));
        // The 3.1 file declares the 3.1 partwise public id. parse reads this from the declaration
        // without loading the DTD.
        assertEquals("-//Recordare//DTD MusicXML 3.1 Partwise//EN", v31.getDoctype().getPublicId());
        // Each 4.0-only element is checked on its own, and its name is passed as the failure
        // message.
        for (String name : ONLY_IN_4_0) {
            assertEquals(0, v31.getElementsByTagName(name).getLength(), name);
        }
    }

    @Test
    void failedExportIsReportedAndLeavesNoFile() throws Exception {
        // The last linked part cannot be written over a folder, after the score and the first part were.
        prefs.setIncludeLinkedPartsExport(true);
        // A directory named p2.musicxml, made non-empty by the keep subfolder, occupies the path
        // where the second linked part would be written.
        File blocker = new File(dir, "p2.musicxml");
        assertTrue(new File(blocker, "keep").mkdirs());
        File out = new File(dir, "out.musicxml");
        // System.err is swapped only around the write and restored in finally, so the alerts
        // printed during export are captured without affecting other tests.
        PrintStream err = System.err;
        ByteArrayOutputStream alerts = new ByteArrayOutputStream();
        boolean written;
        try {
            System.setErr(new PrintStream(alerts, true, StandardCharsets.UTF_8));
            written = new FinaleToXml().write(out.getPath());
        } finally {
            System.setErr(err);
        }
        assertFalse(written);
        String alert = alerts.toString(StandardCharsets.UTF_8);
        // The alert must contain the ExportError message, formatted with the canonical path of the
        // requested output file.
        assertTrue(alert.contains(Pdk.getInstance().formatMessage("ExportError", new Object[] { out.getCanonicalPath() })), alert);
        // The score and the first part were both written before the failure, and neither may
        // remain.
        assertFalse(out.exists());
        assertFalse(new File(dir, "p1.musicxml").exists());
    }

    @Test
    void germanChordStyleNamesBFlatBAndEFlatEsAndBH() throws Exception {
        // The German root text "Es" makes the import set chord style 3 (German).
        importMeasure("""
                <harmony><root><root-step text="Es">E</root-step><root-alter>-1</root-alter></root><kind>major</kind></harmony>
                <note><pitch><step>C</step><octave>5</octave></pitch><duration>1</duration><voice>1</voice><type>quarter</type></note>
                <harmony><root><root-step>B</root-step><root-alter>-1</root-alter></root><kind>major</kind></harmony>
                <note><pitch><step>C</step><octave>5</octave></pitch><duration>1</duration><voice>1</voice><type>quarter</type></note>
                <harmony><root><root-step>B</root-step></root><kind>major</kind></harmony>
                <note><pitch><step>C</step><octave>5</octave></pitch><duration>2</duration><voice>1</voice><type>half</type></note>
                """);
        NodeList steps = export("out.musicxml").getElementsByTagName("root-step");
        assertEquals(3, steps.getLength());
        // In order, E flat shows as Es, B flat as B and B natural as H.
        String[] shown = { "Es", "B", "H" };
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i], ((Element) steps.item(i)).getAttribute("text"), "chord " + (i + 1));
        }
    }

    @Test
    void romanChordOfUnknownSuffixIsWordsWithoutNumeralKindOrArrangement() throws Exception {
        // Roman numerals set chord style 1; the second numeral is the bass; suffix "zz" is no known kind.
        prefs.setSaveVersion(40);
        importMeasure("""
                <harmony arrangement="vertical"><numeral><numeral-root text="IV">4</numeral-root></numeral><kind text="zz">other</kind><numeral><numeral-root text="V">5</numeral-root></numeral><kind>major</kind></harmony>
                <note><pitch><step>C</step><octave>5</octave></pitch><duration>4</duration><voice>1</voice><type>whole</type></note>
                """);
        Document out = export("out.musicxml");

        // The chord is written only as words in a direction, with no harmony, numeral or kind
        // element and no vertical arrangement attribute.
        assertEquals(0, out.getElementsByTagName("harmony").getLength());
        Element direction = (Element) out.getElementsByTagName("direction").item(0);
        assertTrue(text(direction, "words").contains("zz"), text(direction, "words"));
        assertEquals(0, direction.getElementsByTagName("numeral").getLength());
        assertEquals(0, direction.getElementsByTagName("kind").getLength());
        assertFalse(direction.hasAttribute("arrangement"));
    }

    @Test
    void pedalSignOverCueNoteGetsTheScaledMusicFontSize() throws Exception {
        // print-object as for the dynamics above. A direction over a cue note (75 %) gets the default
        // font size scaled: the music font's 24 for a pedal sign, not the word font's 12.
        importMeasure("""
                <direction placement="below"><direction-type><pedal type="start" sign="yes" line="no" print-object="yes"/></direction-type></direction>
                <note><pitch><step>C</step><octave>5</octave></pitch><duration>4</duration><voice>1</voice><type size="cue">whole</type></note>
                """);
        NodeList pedals = export("out.musicxml").getElementsByTagName("pedal");
        assertEquals(1, pedals.getLength());
        // 75 % of the music font's 24 gives 18.
        assertEquals("18", ((Element) pedals.item(0)).getAttribute("font-size"));
    }
}
