/*
 * Tests MusicXML import into the current Finale document. Each test writes a small score, reads it
 * through FinaleFromXml with stderr captured into alerts, and checks the Finale data that results.
 * Most checks go through frames(), which prints layer 1 of every staff and measure as text.
 * MEASURES, partwise() and FRAMES provide a two-part score and its expected frames, and these are
 * reused by the partwise, timewise, compressed and repeated imports. Before each test a
 * ProxySelector that records and refuses every URI is installed. defaults then restores the saved
 * selector, turns schema validation back on and closes the document.
 */
package com.fenlevia.finaletools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Finale importing MusicXML into a new document through FinaleFromXml.read, as the host example does. */
class ImportTest {

    @TempDir
    File dir;

    /**
     * This holds the alert texts printed during read, in order and without the Finale alert:
     * prefix. It fills across every read in a test.
     */
    private final List<String> alerts = new ArrayList<>();
    /**
     * This holds the URIs the refusing ProxySelector was asked for, so an empty list means no
     * connection went through it.
     */
    private final List<URI> network = new ArrayList<>();
    /**
     * The default selector is captured once when the class loads, before any test replaces it, so
     * defaults can put it back.
     */
    private static final ProxySelector PROXIES = ProxySelector.getDefault();

    /** Two parts of two measures: [part][measure] contents. */
    private static final String[][] MEASURES = {{
        "<attributes><divisions>2</divisions><key><fifths>0</fifths></key><time><beats>4</beats><beat-type>4</beat-type></time>"
            + "<clef><sign>G</sign><line>2</line></clef></attributes>"
            + note("E", 0, 4, 2, "quarter", "<lyric number=\"1\"><syllabic>begin</syllabic><text>Hel</text></lyric>")
            + note("F", 1, 4, 2, "quarter", "<lyric number=\"1\"><syllabic>end</syllabic><text>lo</text></lyric>")
            + "<note><rest/><duration>2</duration><voice>1</voice><type>quarter</type></note>"
            + note("G", 0, 4, 2, "quarter", "<notations><tied type=\"start\"/></notations>"),
        note("G", 0, 4, 4, "half", "<notations><tied type=\"stop\"/></notations>") + note("A", 0, 4, 4, "half", "")
    }, {
        "<attributes><divisions>2</divisions><key><fifths>0</fifths></key><time><beats>4</beats><beat-type>4</beat-type></time>"
            + "<clef><sign>F</sign><line>4</line></clef></attributes>"
            + note("C", 0, 3, 8, "whole", "") + "<note><chord/>" + note("E", 0, 3, 8, "whole", "").substring(6)
            + "<note><chord/>" + note("G", 0, 3, 8, "whole", "").substring(6),
        note("D", 0, 3, 4, "half", "") + "<note><rest/><duration>4</duration><voice>1</voice><type>half</type></note>"
    }};

    /** What the import writes for MEASURES: per staff and measure, the entries (duration: notes, r for a rest). */
    private static final List<String> FRAMES = List.of(
            "staff 1 measure 1: 1024:2 1024:3+1 1024:r 1024:4~",
            "staff 1 measure 2: 2048:~4 2048:5",
            "staff 2 measure 1: 4096:-7,-5,-3",
            "staff 2 measure 2: 2048:-6 2048:r");

    private static String note(String step, int alter, int octave, int duration, String type, String more) {
        // Alter 0 writes no alter element, and more is inserted after type, for example lyrics or
        // notations. The result begins with the 6 characters of <note>, which MEASURES cuts off
        // with substring(6) to insert chord.
        return "<note><pitch><step>" + step + "</step>" + (alter != 0 ? "<alter>" + alter + "</alter>" : "")
                + "<octave>" + octave + "</octave></pitch><duration>" + duration + "</duration><voice>1</voice><type>"
                + type + "</type>" + more + "</note>";
    }

    private static String partwise() {
        // The DOCTYPE names the public 4.0 partwise DTD by URL, so the import must resolve it, and
        // network shows whether it was fetched.
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE score-partwise PUBLIC "
                + "\"-//Recordare//DTD MusicXML 4.0 Partwise//EN\" \"http://www.musicxml.org/dtds/partwise.dtd\">\n"
                + "<score-partwise version=\"4.0\">" + partList());
        for (int p = 0; p < 2; p++) {
            b.append("<part id=\"P").append(p + 1).append("\">");
            // Measure m of part p comes from MEASURES[p][m] and is numbered from 1.
            for (int m = 0; m < 2; m++) b.append("<measure number=\"").append(m + 1).append("\">").append(MEASURES[p][m]).append("</measure>");
            b.append("</part>");
        }
        return b.append("</score-partwise>").toString();
    }

    private static String partList() {
        return "<part-list><score-part id=\"P1\"><part-name>Voice</part-name></score-part>"
                + "<score-part id=\"P2\"><part-name>Piano</part-name></score-part></part-list>";
    }

    @BeforeAll
    static void startHost() {
        FinaleHost.load();
    }

    @BeforeEach
    void newDocumentAndWatch() {
        Pdk.getInstance().newEnigmaDocument();
        // Schema validation is on at the start of every test. The doctype test turns it off in one
        // of its runs, and defaults turns it back on.
        DoletPreferences.getInstance().setValidateAgainstSchema(true);
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                network.add(uri);
                // The URI is recorded before the exception is thrown, so an attempted lookup fails
                // at once and still shows up in the assertion on network.
                throw new IllegalStateException("no network in the import: " + uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    @AfterEach
    void defaults() {
        DoletPreferences.getInstance().setValidateAgainstSchema(true);
        ProxySelector.setDefault(PROXIES);
        Pdk.getInstance().closeEnigmaDocument(Pdk.getInstance().getCurrentEnigmaDocument());
    }

    private File file(String name, String text) throws IOException {
        File f = new File(dir, name);
        Files.writeString(f.toPath(), text);
        return f;
    }

    /** Import as the host does; the stand-in's alerts (printed to stderr) are collected. */
    private boolean read(File f) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An autoflushing UTF-8 stream captures the output, and finally puts the old stream back
        // even if read throws.
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            return new FinaleFromXml().read(f.getPath());
        } finally {
            System.setErr(err);
            for (String line : out.toString(StandardCharsets.UTF_8).split("\n")) {
                // Only lines with the 14-character Finale alert: prefix count as alerts, and other
                // stderr output is dropped.
                if (line.startsWith("Finale alert: ")) alerts.add(line.substring(14));
            }
        }
    }

    /** The frames of layer 1 read back through Tgf/Entry/Note, for every staff and measure. */
    private static List<String> frames() {
        Pdk fx = Pdk.getInstance();
        List<String> list = new ArrayList<>();
        // Slots run from 1 up to the instrument count. Measures run from 1 until MeasureSpec fails
        // to load one, so they stop after the document's last measure.
        for (short slot = 1; slot <= fx.countInstruments((short) 0); slot++) {
            for (short meas = 1; new MeasureSpec(fx, fx.getVersion()).load(meas); meas++) {
                Tgf tgf = new Tgf(fx, fx.getVersion());
                tgf.load((short) 0, slot, meas, (short) 0, false);
                StringBuilder b = new StringBuilder("staff " + slot + " measure " + meas + ":");
                for (short i = 0; i < tgf.getNumEntries(); i++) {
                    Entry e = tgf.getEntry(i);
                    List<String> notes = new ArrayList<>();
                    for (int n = 0; n < e.getNumNotes(); n++) {
                        Note note = e.getNote(n);
                        // The notes of an entry must carry the IDs 1, 2 and so on, in order.
                        assertEquals(n + 1, note.getNoteID());
                        // A note is written as its Tcd, then +alteration when that is nonzero,
                        // with ~ before it for a tie end and after it for a tie start. In FRAMES,
                        // F sharp 4 appears as 3+1 and the C3-E3-G3 chord as -7,-5,-3, so Tcd
                        // counts diatonic steps from C4.
                        notes.add((note.isTieEnd() ? "~" : "") + note.getTcd() + (note.getAlteration() != 0 ? "+" + note.getAlteration() : "")
                                + (note.isTieStart() ? "~" : ""));
                    }
                    // Entry durations use 1024 per quarter: a quarter of duration 2 at divisions 2
                    // gives 1024, and the whole-note chord gives 4096.
                    b.append(' ').append(e.getDura()).append(':').append(e.isNote() ? String.join(",", notes) : "r");
                }
                tgf.free();
                if (tgf.getNumEntries() > 0) list.add(b.toString());
            }
        }
        return list;
    }

    /** A Finale text without its font commands (^font(...), ^size(...), ...). */
    private static String plain(String text) {
        // This strips every ^name(args) command, so ^font(Times New Roman,0)^size(12)gliss.
        // becomes gliss.
        return text.replaceAll("\\^[a-z]+\\([^)]*\\)", "");
    }

    @Test
    void importWritesStavesMeasuresEntriesChordRestLyricAndTie() throws IOException {
        // alerts becomes the failure message, so a failed read shows what Finale reported.
        assertTrue(read(file("duet.musicxml", partwise())), alerts.toString());
        assertEquals(List.of(), alerts);
        assertEquals(List.of(), network);

        Pdk fx = Pdk.getInstance();
        Version version = fx.getVersion();
        assertEquals(2, fx.countInstruments((short) 0));
        StaffSpec staff = new StaffSpec(fx, version);
        assertTrue(staff.load(fx.slotToInst((short) 1)));
        assertEquals("Voice", plain(staff.getFullNameText()));
        assertTrue(staff.load(fx.slotToInst((short) 2)));
        assertEquals("Piano", plain(staff.getFullNameText()));
        // Both staves have two measures, so FRAMES lists four lines in slot-then-measure order.
        assertEquals(FRAMES, frames());

        Tgf tgf = new Tgf(fx, version);
        tgf.load((short) 0, (short) 1, (short) 1, (short) 0, false);
        VerseLyric lyric = new VerseLyric(fx, Extag.ED_VERSE_LYRIC_2011, version);
        // Entry 1 is the second note, F sharp, which holds the second syllable. Entry 2 is the
        // rest, which has no lyric.
        assertTrue(lyric.load(tgf.getEntry(1).getEntnum(), (short) 0));
        assertEquals(2, lyric.getSyll());
        assertFalse(lyric.load(tgf.getEntry(2).getEntnum(), (short) 0));
        tgf.free();
        RawText verse = new RawText(fx, version, Extag.TX_VERSE_LYRIC);
        assertTrue(verse.load(lyric.getRawTextNum()));
        // Both syllables end up in one verse text, with the begin syllable joined to the next by a
        // hyphen.
        assertEquals("Hel-lo ", plain(verse.getText()), verse.getText());
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void doctypeResolvesToLocalFilesWithSchemaValidationOnOrOff(boolean schema) throws IOException {
        // With schema validation on or off, the public DTD must resolve without any proxy lookup
        // and the frames must be the same.
        DoletPreferences.getInstance().setValidateAgainstSchema(schema);
        assertTrue(read(file("duet.musicxml", partwise())), alerts.toString());
        assertEquals(List.of(), alerts);
        assertEquals(List.of(), network);
        assertEquals(FRAMES, frames());
    }

    @Test
    void importIntoTheCurrentDocumentReplacesItsMusic() throws IOException {
        File score = file("duet.musicxml", partwise());
        assertTrue(read(score));
        // A second import into the same document must give the same frames and must not append
        // music after the first import.
        assertTrue(read(score), alerts.toString());
        assertEquals(FRAMES, frames());
    }

    @Test
    void compressedMxlImportsTheRootFileOfItsContainer() throws IOException {
        File mxl = new File(dir, "duet.mxl");
        // The archive has no mimetype entry and keeps the score in a subfolder, so the score is
        // found only through the full-path in container.xml.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(mxl))) {
            zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
            zip.write(("<container><rootfiles><rootfile full-path=\"music/duet.musicxml\" "
                    + "media-type=\"application/vnd.recordare.musicxml+xml\"/></rootfiles></container>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("music/duet.musicxml"));
            zip.write(partwise().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(read(mxl), alerts.toString());
        assertEquals(FRAMES, frames());
    }

    @Test
    void timewiseInputIsTurnedPartwise() throws IOException {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE score-timewise PUBLIC "
                + "\"-//Recordare//DTD MusicXML 4.0 Timewise//EN\" \"http://www.musicxml.org/dtds/timewise.dtd\">\n"
                + "<score-timewise version=\"4.0\">" + partList());
        for (int m = 0; m < 2; m++) {
            b.append("<measure number=\"").append(m + 1).append("\">");
            // This is the same MEASURES content grouped by measure instead of by part, so the
            // result must equal the partwise FRAMES.
            for (int p = 0; p < 2; p++) b.append("<part id=\"P").append(p + 1).append("\">").append(MEASURES[p][m]).append("</part>");
            b.append("</measure>");
        }
        assertTrue(read(file("duet-timewise.musicxml", b.append("</score-timewise>").toString())), alerts.toString());
        assertEquals(List.of(), alerts);
        assertEquals(FRAMES, frames());
    }

    @Test
    void additiveTimeCueTypeSizeAndDefaultXLyricAreStored() throws IOException {
        String measure = "<attributes><divisions>2</divisions><key><fifths>0</fifths></key>"
                + "<time><beats>3+2</beats><beat-type>8+8</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>"
                + "<note><pitch><step>C</step><octave>5</octave></pitch><duration>1</duration><voice>1</voice>"
                + "<type size=\"cue\">eighth</type><lyric number=\"1\" default-x=\"-5\"><syllabic>single</syllabic><text>la</text></lyric></note>"
                + note("D", 0, 5, 4, "half", "");
        // The measure holds composite 3+2 over 8+8 time, a cue-sized eighth with a lyric at
        // default-x -5, and then a half note.
        assertTrue(read(file("cue.musicxml", onePart(measure))), alerts.toString());
        Pdk fx = Pdk.getInstance();
        MeasureSpec spec = new MeasureSpec(fx, fx.getVersion());
        assertTrue(spec.load((short) 1));
        assertTrue(spec.isAltNumTimeSig() && spec.isAltDenTimeSig(), "3+2 over 8+8 is composite");
        Tgf tgf = new Tgf(fx, fx.getVersion());
        tgf.load((short) 0, (short) 1, (short) 1, (short) 0, false);
        // The first entry is the cue note. Its entry number is kept so that the cue and lyric data
        // can be loaded after the frame is freed.
        int entnum = tgf.getEntry(0).getEntnum();
        tgf.free();
        Alter cue = new Alter(fx);
        assertTrue(cue.load(entnum), "type size=cue makes the entry cue-sized");
        LyricEntryInfo info = new LyricEntryInfo(fx);
        assertTrue(info.load(entnum));
        assertEquals(LyricEntryInfo.Position.LEFT, info.getAlign(), "default-x aligns the syllable left");
    }

    /** A score-partwise document of the given score-parts and parts, without a DOCTYPE. */
    private static String score(String scoreParts, String parts) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<score-partwise version=\"4.0\"><part-list>" + scoreParts
                + "</part-list>" + parts + "</score-partwise>";
    }

    /** One part, P1, of the given measures. */
    private static String onePart(String... measures) {
        StringBuilder b = new StringBuilder("<part id=\"P1\">");
        for (int m = 0; m < measures.length; m++) b.append("<measure number=\"").append(m + 1).append("\">").append(measures[m]).append("</measure>");
        return score("<score-part id=\"P1\"><part-name>Guitar</part-name></score-part>", b.append("</part>").toString());
    }

    @Test
    void glissandoTextIsItalicButLaterSmartShapeTextIsNot() throws IOException {
        // The hammer-on text takes the importer's shared text font, which the glissando text must not make italic.
        assertTrue(read(file("gliss.musicxml", onePart("<attributes><divisions>1</divisions></attributes>"
                + note("C", 0, 5, 1, "quarter", "<notations><glissando type=\"start\">gliss.</glissando></notations>")
                + note("G", 0, 5, 1, "quarter", "<notations><glissando type=\"stop\"/><technical><hammer-on type=\"start\">H</hammer-on></technical></notations>")
                + note("A", 0, 5, 2, "half", "<notations><technical><hammer-on type=\"stop\"/></technical></notations>")))), alerts.toString());
        Pdk fx = Pdk.getInstance();
        RawText text = new RawText(fx, fx.getVersion(), Extag.TX_SMART_SHAPE);
        List<String> texts = new ArrayList<>();
        for (short n = 1; text.load(n); n++) texts.add(text.getText());
        // Smart shape texts are numbered from 1. Both texts have the same font and size and differ
        // only in nfx: 2 for the glissando, 0 for the hammer-on.
        assertEquals(List.of("^font(Times New Roman,0)^size(12)^nfx(2)gliss.", "^font(Times New Roman,0)^size(12)^nfx(0)H"), texts,
                "nfx(2) is italic");
    }

    @Test
    void endingStartingOnMeasureOneEndsAfterMeasureThree() throws IOException {
        String rest = "<note><rest/><duration>4</duration><voice>1</voice><type>whole</type></note>";
        // Four measures: the ending opens at the left barline of measure 1 and stops at the right
        // barline of measure 3, together with a backward repeat.
        assertTrue(read(file("volta.musicxml", onePart(
                "<attributes><divisions>1</divisions></attributes><barline location=\"left\"><ending number=\"1\" type=\"start\"/></barline>" + rest,
                rest,
                rest + "<barline location=\"right\"><bar-style>light-heavy</bar-style><ending number=\"1\" type=\"stop\"/>"
                        + "<repeat direction=\"backward\"/></barline>",
                rest))), alerts.toString());
        Pdk fx = Pdk.getInstance();
        EndingRepeat ending = new EndingRepeat(fx, fx.getVersion());
        assertTrue(ending.load((short) 1));
        // The count runs from the ending's own measure, so 1 + 3 = 4 and the bracket covers
        // measures 1 to 3.
        assertEquals(3, ending.getGraphicalNextEnd(), "the bracket of measure 1 ends before measure 1 + 3");
    }

    @Test
    void twentyPartsWithoutPortsAndOneChannelGetDistinctVirtualChannels() throws IOException {
        StringBuilder list = new StringBuilder();
        StringBuilder parts = new StringBuilder();
        // Only part 1 declares a MIDI instrument and channel 1, and parts 2 to 20 declare neither
        // a port nor a channel.
        for (int p = 1; p <= 20; p++) {
            list.append("<score-part id=\"P").append(p).append("\"><part-name>Part ").append(p).append("</part-name>").append(p > 1 ? ""
                    : "<score-instrument id=\"P1-I1\"><instrument-name>Flute</instrument-name></score-instrument>"
                    + "<midi-instrument id=\"P1-I1\"><midi-channel>1</midi-channel></midi-instrument>").append("</score-part>");
            parts.append("<part id=\"P").append(p).append("\"><measure number=\"1\"><attributes><divisions>1</divisions></attributes>")
                    .append(note("C", 0, 4, 4, "whole", "")).append("</measure></part>");
        }
        assertTrue(read(file("tutti.musicxml", score(list.toString(), parts.toString()))), alerts.toString());
        Pdk fx = Pdk.getInstance();
        List<Short> channels = new ArrayList<>();
        List<Short> expected = new ArrayList<>();
        InstDefinition route = new InstDefinition(fx, null, fx.getVersion());
        // Instrument definitions are read from 1 upward until one fails to load, so expected grows
        // to the number of definitions found.
        for (short cmper = 1; route.load(cmper); cmper++) {
            channels.add(route.getVirtChannel());
            expected.add((short) (cmper - 1));
        }
        // 0-based: parts 1 to 16 on port 1, channels 1 to 16; parts 17 to 20 on port 2, channels 1 to 4
        assertEquals(20, expected.size());
        assertEquals(expected, channels);
    }

    @Test
    void fileThatIsNotMusicXmlIsReportedAndNothingWritten() throws IOException {
        // An html root element is rejected, and read returns false.
        assertFalse(read(file("page.xml", "<?xml version=\"1.0\"?><html><body>score</body></html>")));
        assertEquals("The file page.xml is not a MusicXML file: its root element is <html>.", alerts.get(alerts.size() - 1));
        // No staves, no second measure and no frames: nothing was written into the new document.
        assertEquals(0, Pdk.getInstance().countInstruments((short) 0));
        assertFalse(new MeasureSpec(Pdk.getInstance(), Pdk.getInstance().getVersion()).load((short) 2));
        assertEquals(List.of(), frames());
    }

    @Test
    void parserMessagesOfAnInvalidFileAreCappedAtFive() throws IOException {
        // A bogus element goes before every type. partwise() has 11 notes, which yields more
        // parser errors than the cap of five.
        read(file("invalid.musicxml", partwise().replace("<type>", "<bogus/><type>")));
        // Five parser messages are expected, followed by one closing notice.
        assertEquals(6, alerts.size(), alerts.toString());
        for (int i = 0; i < 5; i++) {
            assertTrue(alerts.get(i).contains("invalid.musicxml, line ") && alerts.get(i).contains("bogus"), alerts.get(i));
        }
        assertEquals("More problems in the XML are not shown.", alerts.get(5));
    }
}
