package com.fenlevia.finaletools;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.fenlevia.finaletools.StandInFields.get;
import static com.fenlevia.finaletools.StandInFields.getInt;
import static com.fenlevia.finaletools.StandInFields.intOf;
import static com.fenlevia.finaletools.StandInFields.restore;
import static com.fenlevia.finaletools.StandInFields.set;
import static com.fenlevia.finaletools.StandInFields.snapshot;

/**
 * Stand-in for the Finale host, not Finale. The C library stubs/native/finalestub.c hands every
 * native method of {@link Pdk} to the static method of the same name here, which works on an
 * in-memory document:
 * <ul>
 * <li>records of every kind, stored by record type (the object's {@code tagValue}) and key, their
 *     fields copied by name ({@link StandInFields}); keys are walked in order, short keys unsigned;</li>
 * <li>frames of entries and their notes per staff, measure and layer, loaded into working copies
 *     (the TGFs) and written back on save; measures inserted and deleted;</li>
 * <li>documents, the score order (the InstrumentUsed list 0), linked parts (one per score part, a
 *     part seeing the score's records under its own changes), fonts (the FontInfo records).</li>
 * </ul>
 * It answers as Finale 27.4 in the unpaid edition, with no renderer (metrics, graphics and SVG
 * calls answer false) and no sound library. Settings (system properties): {@code finale.stub.dir}
 * (the folder every Finale path points at; default a new temporary folder),
 * {@code finale.stub.platform} ("Windows" or "Mac"; default from os.name),
 * {@code finale.stub.catalog}, {@code finale.stub.timepart}, {@code finale.stub.to10} (the catalog
 * and XSL paths; default the class path resources com/fenlevia/finaletools/catalog.xml, timepart.xsl,
 * to10.xsl, else those names in {@code finale.stub.resources}, default
 * src/main/resources/com/fenlevia/finaletools).
 */
@SuppressWarnings("unused") // every method is called from the C library
final class FinaleStandIn {

    private FinaleStandIn() {
    }

    /** A record key: record type, then up to three key values, compared in that order. */
    record Key(int tag, int a, int b, int c) implements Comparable<Key> {
        public int compareTo(Key o) {
            int r = Integer.compare(tag, o.tag);
            if (r == 0) r = Integer.compare(a, o.a);
            if (r == 0) r = Integer.compare(b, o.b);
            return r != 0 ? r : Integer.compare(c, o.c);
        }
    }

    /** An entry of a frame: its number, fields and notes. */
    static final class Ent {
        final int entnum;
        Map<String, Object> fields;
        final List<Map<String, Object>> notes = new ArrayList<>();

        Ent(int entnum, Map<String, Object> fields) {
            this.entnum = entnum;
            this.fields = fields;
        }

        Ent copy() {
            Ent e = new Ent(entnum, StandInFields.copy(fields));
            notes.forEach(n -> e.notes.add(StandInFields.copy(n)));
            return e;
        }
    }

    /** A linked part (id 0 is the score): its staves and the records changed in it (null = deleted). */
    static final class Part {
        final short id;
        String name = "";
        final List<Short> staves = new ArrayList<>();
        final TreeMap<Key, Map<String, Object>> records = new TreeMap<>();

        Part(short id) {
            this.id = id;
        }
    }

    /** A loaded frame (TGF): a working copy of a frame's entries. */
    static final class Loaded {
        final Doc doc;
        final Key frame;
        final List<Ent> ents = new ArrayList<>();

        Loaded(Doc doc, Key frame) {
            this.doc = doc;
            this.frame = frame;
        }
    }

    /** A document. */
    static final class Doc {
        final short number;
        String path = "";
        boolean dirty = false;
        short measures = 1;
        short view = 0;
        final TreeMap<Short, Part> parts = new TreeMap<>();
        /** Frames by Key(0, staff, measure, layer). */
        final TreeMap<Key, List<Ent>> frames = new TreeMap<>();
        final Map<Integer, Ent> entries = new java.util.HashMap<>();
        int nextEntnum = 1;

        Doc(short number) {
            this.number = number;
            parts.put((short) 0, new Part((short) 0));
            score().put(new Key(Extag.OT_MEASURE_SPEC.getValue(), 1, 0, 0), newMeasureSpec(null));
            LocalDate today = LocalDate.now();
            Map<String, Object> modified = new LinkedHashMap<>(Map.of("year", today.getYear(),
                    "month", today.getMonthValue(), "day", today.getDayOfMonth()));
            score().put(HEADER, new LinkedHashMap<>(Map.of("modified", modified)));
            // Default fonts: the music font (font preferences 0), the text fonts the plug-in reads as
            // such (chord symbols 4 and suffixes 14, text blocks 8, lyrics 9 to 11, repeats 16, staff and group
            // names 30 to 33, 39).
            int info = Extag.OT_FONT_INFO.getValue();
            // Fonts are numbered from 0 (FontInfo reads the document's fonts from 0 up to the first gap).
            score().put(new Key(info, 0, 0, 0), new LinkedHashMap<>(Map.of("cmper", (short) 0, "fontName", "Maestro")));
            score().put(new Key(info, 1, 0, 0), new LinkedHashMap<>(Map.of("cmper", (short) 1, "fontName", "Times New Roman")));
            for (int c : new int[] {0, 4, 8, 9, 10, 11, 14, 16, 30, 31, 32, 33, 39}) {
                score().put(new Key(Extag.PF_DEFAULT_FONT_PREFS.getValue(), c, 0, 0), new LinkedHashMap<>(Map.of(
                        "cmper", (short) c, "font", (short) (c == 0 ? 0 : 1), "size", (short) (c == 0 ? 24 : 12))));
            }
            dirty = false;
        }

        TreeMap<Key, Map<String, Object>> score() {
            return parts.get((short) 0).records;
        }

        private TreeMap<Key, Map<String, Object>> overlay() {
            Part p = parts.get(view);
            return view == 0 || p == null ? null : p.records;
        }

        Map<String, Object> get(Key k) {
            TreeMap<Key, Map<String, Object>> o = overlay();
            return o != null && o.containsKey(k) ? o.get(k) : score().get(k);
        }

        void put(Key k, Map<String, Object> rec) {
            TreeMap<Key, Map<String, Object>> o = overlay();
            (o != null ? o : score()).put(k, rec);
            dirty = true;
        }

        boolean remove(Key k) {
            boolean had = get(k) != null;
            TreeMap<Key, Map<String, Object>> o = overlay();
            if (o != null) o.put(k, null);
            else score().remove(k);
            dirty = true;
            return had;
        }

        /** The key of type k.tag at k (dir 0), the next after it (1) or the previous before it (-1). */
        Key find(Key k, int dir) {
            if (dir == 0) return get(k) != null ? k : null;
            TreeMap<Key, Map<String, Object>> o = overlay();
            Key cur = k;
            while (true) {
                Key s = dir > 0 ? score().higherKey(cur) : score().lowerKey(cur);
                Key p = o == null ? null : dir > 0 ? o.higherKey(cur) : o.lowerKey(cur);
                Key cand = s == null ? p : p == null ? s : (dir > 0) == (s.compareTo(p) < 0) ? s : p;
                if (cand == null || cand.tag != k.tag) return null;
                if (get(cand) != null) return cand;
                cur = cand;
            }
        }

        /** The keys of one record type in order, as the current view sees them. */
        List<Key> keys(int tag) {
            List<Key> list = new ArrayList<>();
            for (Key k = find(new Key(tag, Integer.MIN_VALUE, 0, 0), 1); k != null; k = find(k, 1)) {
                list.add(k);
            }
            return list;
        }

        /** The next free number at position pos (1-3) of the key, under the given leading values. */
        int nextFree(int tag, int pos, int a, int b, int start) {
            int max = start - 1;
            for (Key k : keys(tag)) {
                if (pos >= 2 && k.a != a || pos >= 3 && k.b != b) continue;
                int v = pos == 1 ? k.a : pos == 2 ? k.b : k.c;
                if (v < 0x8000) max = Math.max(max, v);
            }
            return max + 1;
        }

        /** The staves of the score in score order (the InstrumentUsed list 0). */
        List<Short> scoreStaves() {
            List<Short> list = new ArrayList<>();
            int iu = Extag.OT_INSTRUMENT_USED.getValue();
            score().subMap(new Key(iu, 0, 0, 0), true, new Key(iu, 0, 0xFFFF, 0), true).values()
                    .forEach(r -> list.add((short) intOf(r, "inst")));
            return list;
        }

        List<Short> staves(short part) {
            Part p = parts.get(part);
            return part == 0 || p == null ? scoreStaves() : p.staves;
        }

        Ent findEnt(int entnum) {
            for (Loaded l : LOADED.descendingMap().values()) {
                for (Ent e : l.ents) {
                    if (e.entnum == entnum && l.doc == this) return e;
                }
            }
            return entries.get(entnum);
        }

        /** Move the measure-keyed data (frames, measure specs) at measures from on by delta. */
        void shiftMeasures(int from, int delta) {
            int ms = Extag.OT_MEASURE_SPEC.getValue();
            for (Part p : parts.values()) {
                NavigableMap<Key, Map<String, Object>> moved = new TreeMap<>(
                        p.records.subMap(new Key(ms, from, 0, 0), true, new Key(ms, 0xFFFF, 0xFFFF, 0xFFFF), true));
                moved.keySet().forEach(p.records::remove);
                moved.forEach((k, r) -> {
                    if (r != null) r.put("cmper", (short) (k.a + delta));
                    p.records.put(new Key(ms, k.a + delta, k.b, k.c), r);
                });
            }
            List<Key> keys = new ArrayList<>(frames.keySet());
            TreeMap<Key, List<Ent>> moved = new TreeMap<>();
            for (Key k : keys) {
                if (k.b >= from) moved.put(new Key(0, k.a, k.b + delta, k.c), frames.remove(k));
            }
            frames.putAll(moved);
        }
    }

    // Finale 27.4, packed major << 24 | minor << 20 | maint << 16 | status << 8 | build.
    private static final int VERSION = 0x1B400000;
    private static final Key HEADER = new Key(Integer.MIN_VALUE, 0, 0, 0);
    private static final short IDOK = 1;
    private static final long START = System.nanoTime();

    private static final TreeMap<Short, Doc> DOCS = new TreeMap<>();
    private static final TreeMap<Long, Loaded> LOADED = new TreeMap<>();
    private static short current = 0;
    private static long nextHandle = 1;
    private static File folder = null;
    private static short playbackSystem = 0;

    static Doc doc() {
        if (DOCS.get(current) == null) newEnigmaDocument();
        return DOCS.get(current);
    }

    private static int unsigned(short s) {
        return s & 0xFFFF;
    }

    private static int tagOf(Object o) {
        return getInt(o, "tagValue");
    }

    private static Map<String, Object> newMeasureSpec(Map<String, Object> like) {
        // A new document's measures are in 4/4 (beats of 1024 EDUs); an added measure copies the one before.
        return like != null ? StandInFields.copy(like) : new LinkedHashMap<>(Map.of("beats", (short) 4, "divBeat", (short) 1024));
    }

    // ---- records: Other, Detail, EntryDetail ----

    private static boolean create(Object o, Key k, String... keyNames) {
        Doc d = doc();
        int[] v = {k.a, k.b, k.c};
        for (int i = 0; i < keyNames.length; i++) {
            set(o, keyNames[i], keyNames[i].equals("entnum") ? v[i] : (Object) (short) v[i]);
        }
        d.put(k, snapshot(o));
        return true;
    }

    private static boolean load(Object o, Key k, int dir, String... keyNames) {
        Doc d = doc();
        Key found = d.find(k, dir);
        if (found == null) return false;
        restore(o, d.get(found));
        int[] v = {found.a, found.b, found.c};
        for (int i = 0; i < keyNames.length; i++) {
            set(o, keyNames[i], keyNames[i].equals("entnum") ? v[i] : (Object) (short) v[i]);
        }
        return true;
    }

    private static Key otherKey(Object o) {
        return new Key(tagOf(o), unsigned((short) getInt(o, "cmper")), unsigned((short) getInt(o, "inci")), 0);
    }

    private static Key detailKey(Object o) {
        return new Key(tagOf(o), unsigned((short) getInt(o, "cmper1")), unsigned((short) getInt(o, "cmper2")), unsigned((short) getInt(o, "inci")));
    }

    private static Key entryDetailKey(Object o) {
        return new Key(tagOf(o), getInt(o, "entnum"), unsigned((short) getInt(o, "inci")), 0);
    }

    /**
     * The fields a new staff takes that the plug-in leaves to the host: five lines counted in
     * botLines (topLines 0), the standard line spacing of 1536 EFIX (24 EVPU), staff lines
     * drawn, the name shown in parts, and rests, ties, dots, stems, beams and tuplets shown.
     */
    private static final Map<String, Object> NEW_STAFF = Map.of(
            "topLines", (short) 0, "botLines", (short) 5, "lineSpace", 1536,
            "instflag", StaffSpec.InstFlags.SHOW_STAFF_LINES, "flag", StaffSpec.StaffFlags.SHOW_NAME_PARTS,
            "moreFlags", (short) (StaffSpec.MoreFlags.SHOW_RESTS | StaffSpec.MoreFlags.SHOW_TIES
                    | StaffSpec.MoreFlags.SHOW_DOTS | StaffSpec.MoreFlags.SHOW_STEMS
                    | StaffSpec.MoreFlags.SHOW_BEAMS | StaffSpec.MoreFlags.SHOW_TUPLETS));

    static boolean createOther(Object o, short cmper, short inci) {
        Doc d = doc();
        int tag = tagOf(o);
        boolean staff = tag == Extag.OT_STAFF_SPEC.getValue();
        // A new staff (StaffSpec created with 0 or NEW_CMPER) takes the next staff number.
        int c = cmper == Pdk.NEW_CMPER || staff && cmper == 0 ? d.nextFree(tag, 1, 0, 0, 1) : unsigned(cmper);
        int i = inci == Pdk.NEW_INCI ? d.nextFree(tag, 2, c, 0, 0) : unsigned(inci);
        Key k = new Key(tag, c, i, 0);
        create(o, k, "cmper", "inci");
        if (staff) {
            // A new staff gets the fields of a new five-line staff.
            d.get(k).putAll(NEW_STAFF);
            restore(o, NEW_STAFF);
        }
        if (staff && !d.scoreStaves().contains((short) c)) {
            // A new staff joins the end of the score order.
            int n = d.scoreStaves().size();
            d.score().put(new Key(Extag.OT_INSTRUMENT_USED.getValue(), 0, n, 0),
                    new LinkedHashMap<>(Map.of("cmper", (short) 0, "inci", (short) n, "inst", (short) c)));
        }
        return true;
    }

    static boolean loadOther(Object o, short cmper, short inci, int dir) {
        return load(o, new Key(tagOf(o), unsigned(cmper), unsigned(inci), 0), dir, "cmper", "inci");
    }

    static boolean saveOther(Object o) {
        doc().put(otherKey(o), snapshot(o));
        return true;
    }

    static boolean deleteOther(Object o) {
        return doc().remove(otherKey(o));
    }

    static boolean createDetail(Object o, short cmper1, short cmper2, short inci) {
        Doc d = doc();
        int tag = tagOf(o);
        int c1 = unsigned(cmper1);
        int c2 = cmper2 == Pdk.NEW_CMPER2 ? d.nextFree(tag, 2, c1, 0, 1) : unsigned(cmper2);
        int i = inci == Pdk.NEW_INCI ? d.nextFree(tag, 3, c1, c2, 0) : unsigned(inci);
        return create(o, new Key(tag, c1, c2, i), "cmper1", "cmper2", "inci");
    }

    static boolean loadDetail(Object o, short cmper1, short cmper2, short inci, int dir) {
        return load(o, new Key(tagOf(o), unsigned(cmper1), unsigned(cmper2), unsigned(inci)), dir, "cmper1", "cmper2", "inci");
    }

    static boolean saveDetail(Object o) {
        doc().put(detailKey(o), snapshot(o));
        return true;
    }

    static boolean deleteDetail(Object o) {
        return doc().remove(detailKey(o));
    }

    static boolean createEntryDetail(Object o, int entnum, short inci) {
        int tag = tagOf(o);
        int i = inci == Pdk.NEW_INCI ? doc().nextFree(tag, 2, entnum, 0, 0) : unsigned(inci);
        return create(o, new Key(tag, entnum, i, 0), "entnum", "inci");
    }

    static boolean loadEntryDetail(Object o, int entnum, short inci, int dir) {
        boolean ok = load(o, new Key(tagOf(o), entnum, unsigned(inci), 0), dir, "entnum", "inci");
        if (ok && o instanceof Lyric) fillSyllable(o);
        return ok;
    }

    /**
     * Fill a lyric's syllable as the host does on load: syllable syll (counted from 1) of the
     * lyric text rawTextNum of its kind (TX_VERSE_LYRIC, TX_CHORUS_LYRIC, TX_SECTION_LYRIC), the
     * syllables parted by spaces and hyphens (hyphen: a hyphen ends it). The text commands up to
     * the syllable set font, size, efx and the rest, from the kind's default font (font prefs 9,
     * 10, 11) on; syllStr keeps the syllable's text without them (a caret stays "^^").
     */
    private static void fillSyllable(Object lyric) {
        Doc d = doc();
        boolean chorus = lyric instanceof ChorusLyric;
        boolean section = lyric instanceof SectionLyric;
        Extag kind = chorus ? Extag.TX_CHORUS_LYRIC : section ? Extag.TX_SECTION_LYRIC : Extag.TX_VERSE_LYRIC;
        Map<String, Object> font = d.get(new Key(Extag.PF_DEFAULT_FONT_PREFS.getValue(), chorus ? 10 : section ? 11 : 9, 0, 0));
        for (String f : new String[] {"font", "size", "efx"}) set(lyric, f, (short) intOf(font, f));
        Map<String, Object> rt = d.get(new Key(kind.getValue(), unsigned((short) getInt(lyric, "rawTextNum")), 0, 0));
        String s = rt != null && rt.get("text") instanceof String ? (String) rt.get("text") : "";
        int want = getInt(lyric, "syll");
        StringBuilder syllable = new StringBuilder();
        boolean hyphen = false;
        Matcher m = CARET.matcher(s);
        int n = 0;
        for (int i = 0; i < s.length(); ) {
            char c = s.charAt(i);
            if (c == ' ' || c == '-') {
                i++;
                if (syllable.length() == 0) continue;
                if (++n == want) {
                    hyphen = c == '-';
                    break;
                }
                syllable.setLength(0);
            } else if (s.startsWith("^^", i)) {
                syllable.append("^^");
                i += 2;
            } else if (c == '^' && m.region(i, s.length()).lookingAt()) {
                parseCaretCommand(lyric, s.substring(i));
                i = m.end();
            } else {
                syllable.append(c);
                i++;
            }
        }
        // The last syllable needs no separator after it.
        if (n != want && n + 1 != want) syllable.setLength(0);
        set(lyric, "syllStr", syllable.toString());
        set(lyric, "hyphen", hyphen);
    }

    static boolean saveEntryDetail(Object o) {
        doc().put(entryDetailKey(o), snapshot(o));
        return true;
    }

    static boolean deleteEntryDetail(Object o) {
        return doc().remove(entryDetailKey(o));
    }

    /** The staff spec of a staff: one spec per staff here, in force over the whole piece. */
    static boolean loadCurrentStaffSpec(Object spec, short staff, short meas, int edu) {
        if (!loadOther(spec, staff, (short) 0, 0)) return false;
        set(spec, "rangeStartMeas", (short) 1);
        set(spec, "rangeStartEdu", 0);
        set(spec, "rangeEndMeas", Short.MAX_VALUE);
        set(spec, "rangeEndEdu", Integer.MAX_VALUE);
        return true;
    }

    // ---- settings, prefs, globals, header ----

    static boolean loadSettings(Object s, short inci) {
        return load(s, new Key(tagOf(s), unsigned(inci), 0, 0), 0);
    }

    static boolean saveSettings(Object s, short inci) {
        doc().put(new Key(tagOf(s), unsigned(inci), 0, 0), snapshot(s));
        return true;
    }

    static boolean loadPrefs(Object p, short cmper) {
        return load(p, new Key(tagOf(p), unsigned(cmper), 0, 0), 0, "cmper");
    }

    static boolean savePrefs(Object p) {
        doc().put(new Key(tagOf(p), unsigned((short) getInt(p, "cmper")), 0, 0), snapshot(p));
        return true;
    }

    static boolean loadGlobals(Object g, short cmper) {
        return loadPrefs(g, cmper);
    }

    static boolean saveGlobals(Object g) {
        return savePrefs(g);
    }

    static boolean loadHeader(Object h) {
        return load(h, HEADER, 0);
    }

    static boolean saveHeader(Object h) {
        doc().put(HEADER, snapshot(h));
        return true;
    }

    // ---- raw text ----

    static boolean createRawText(Object rt, short number) {
        int tag = tagOf(rt);
        int n = number == Pdk.NEW_RAW_TEXT_NUM ? doc().nextFree(tag, 1, 0, 0, 1) : unsigned(number);
        return create(rt, new Key(tag, n, 0, 0), "rawTextNumber");
    }

    static boolean loadRawText(Object rt, short number, int dir) {
        return load(rt, new Key(tagOf(rt), unsigned(number), 0, 0), dir, "rawTextNumber");
    }

    static boolean saveRawText(Object rt) {
        doc().put(new Key(tagOf(rt), unsigned((short) getInt(rt, "rawTextNumber")), 0, 0), snapshot(rt));
        return true;
    }

    static boolean deleteRawText(Object rt) {
        return doc().remove(new Key(tagOf(rt), unsigned((short) getInt(rt, "rawTextNumber")), 0, 0));
    }

    static boolean anyRawText(Object rt) {
        return doc().find(new Key(tagOf(rt), -1, 0, 0), 1) != null;
    }

    private static final Pattern CARET = Pattern.compile("\\^(\\w+)\\(([^)]*)\\)");

    /**
     * Take one leading text command off s. Font, size, style and tracking commands set the fields
     * of rt; other commands are dropped; a caret that starts no command (also "^^")
     * is a plain caret (singleCaret). Text not starting with a caret comes back unchanged.
     */
    static String parseCaretCommand(Object rt, String s) {
        if (s == null || !s.startsWith("^")) return s;
        set(rt, "singleCaret", false);
        Matcher m = CARET.matcher(s);
        if (s.startsWith("^^") || !m.lookingAt()) {
            set(rt, "singleCaret", true);
            return s.substring(s.startsWith("^^") ? 2 : 1);
        }
        String arg = m.group(2).split(",")[0].trim();
        try {
            caretCommand(rt, m.group(1), arg);
        } catch (NumberFormatException e) {
            // a command with an argument it cannot take changes nothing
        }
        return s.substring(m.end());
    }

    private static void caretCommand(Object rt, String name, String arg) {
        switch (name) {
            // "FontN" names the document's font N (FontInfo writes font 0 so), any other name a font by its name.
            case "font", "fontTxt", "fontMus" -> set(rt, "font", arg.matches("Font\\d+") ? Short.parseShort(arg.substring(4)) : fontNameToNum(arg));
            case "size" -> set(rt, "size", Short.parseShort(arg));
            case "nfx" -> set(rt, "efx", Short.parseShort(arg));
            case "efx" -> set(rt, "efx", efx((short) getInt(rt, "efx"), arg));
            case "tracking" -> set(rt, "tracking", Integer.parseInt(arg));
            default -> { }
        }
    }

    /** A text effect set by name, as ^efx(italic) does; plain clears them all. */
    private static short efx(short efx, String name) {
        return switch (name) {
            case "plain" -> Efx.setPlain(efx, true);
            case "bold" -> Efx.setBold(efx, true);
            case "italic" -> Efx.setItalic(efx, true);
            case "underline" -> Efx.setUnderline(efx, true);
            case "strikeout" -> Efx.setStrikeout(efx, true);
            case "absolute" -> Efx.setAbsolute(efx, true);
            case "hidden" -> Efx.setHidden(efx, true);
            default -> efx;
        };
    }

    /** The text of a text block (its raw text), without auto-numbering of its own. */
    private static String blockText(short textBlock) {
        Doc d = doc();
        Map<String, Object> tb = d.get(new Key(Extag.OT_TEXT_BLOCK.getValue(), unsigned(textBlock), 0, 0));
        if (tb == null) return "";
        Key k = new Key((Etag.TEXT.getValue() << 16) | intOf(tb, "textTag"), unsigned((short) intOf(tb, "textID")), 0, 0);
        Map<String, Object> rt = d.get(k);
        if (rt == null) rt = d.get(new Key(Extag.TX_TEXT_BLOCK.getValue(), k.a, 0, 0));
        Object text = rt == null ? null : rt.get("text");
        return text instanceof String ? (String) text : "";
    }

    /** Text without its text commands, "^^" shown as a caret. */
    private static String plain(String s) {
        StringBuilder b = new StringBuilder();
        Matcher m = CARET.matcher(s);
        for (int i = 0; i < s.length(); ) {
            if (s.startsWith("^^", i)) {
                b.append('^');
                i += 2;
            } else if (s.charAt(i) == '^' && m.region(i, s.length()).lookingAt()) {
                i = m.end();
            } else {
                b.append(s.charAt(i++));
            }
        }
        return b.toString();
    }

    /**
     * The name a text block shows for a staff: without its text commands, or with them when the
     * caller asks for them (withCommands, the callers that read the fonts from the text). The
     * plug-in numbers no staff name (StaffSpec autoNum), so none is numbered.
     */
    static String autoNumberedName(short textBlock, short staff, boolean withCommands) {
        return withCommands ? blockText(textBlock) : plain(blockText(textBlock));
    }

    /** The rehearsal letter of an assignment: A, B, ... Z, AA ... counting earlier measures' marks. */
    static String autoRehearsalInsert(short expression, short measure, short offset) {
        Doc d = doc();
        int n = offset;
        for (Key k : d.keys(Extag.OT_EXPRESSION_ASSIGN.getValue())) {
            if (k.a < unsigned(measure) && intOf(d.get(k), "dynumber") == expression) n++;
        }
        if (n < 0) return "";
        StringBuilder b = new StringBuilder();
        for (int i = n + 1; i > 0; i = (i - 1) / 26) b.insert(0, (char) ('A' + (i - 1) % 26));
        return b.toString();
    }

    /** The displayed number of a measure, from the measure number region holding it ("" when none does). */
    static String getMeasureNumberString(int meas, boolean useNumbering, boolean interpretDoubles) {
        Doc d = doc();
        for (Key k : d.keys(Extag.OT_MEAS_NUMBER_REGION.getValue())) {
            Map<String, Object> r = d.get(k);
            int start = intOf(r, "startMeas");
            if (start <= meas && meas < intOf(r, "endMeas")) {
                return r.getOrDefault("prefix", "") + Integer.toString(meas + intOf(r, "offset") + 1 - start)
                        + r.getOrDefault("suffix", "");
            }
        }
        return "";
    }

    // ---- frames, entries, notes ----

    private static Loaded loaded(Object tgf) {
        return LOADED.get(((Number) get(tgf, "ptr")).longValue());
    }

    /** The tuplets of a frame: {entry index, inci} of each Tuplet entry detail in entry order. */
    private static List<int[]> tuplets(Doc d, List<Ent> ents) {
        List<int[]> list = new ArrayList<>();
        int tag = Extag.ED_TUPLET.getValue();
        for (int i = 0; i < ents.size(); i++) {
            int entnum = ents.get(i).entnum;
            for (Key k = d.find(new Key(tag, entnum, -1, 0), 1); k != null && k.a == entnum; k = d.find(k, 1)) {
                list.add(new int[] {i, k.b});
            }
        }
        return list;
    }

    private static Map<String, Object> tupletDef(Doc d, List<Ent> ents, int[] tuplet) {
        return d.get(new Key(Extag.ED_TUPLET.getValue(), ents.get(tuplet[0]).entnum, tuplet[1], 0));
    }

    /** The last entry of a tuplet: the one that completes its notated length (tupNum x tupSymDur). */
    private static int tupletEnd(List<Ent> ents, int start, Map<String, Object> def) {
        int length = intOf(def, "tupNum") * intOf(def, "tupSymDur");
        int end = start;
        for (int sum = intOf(ents.get(end).fields, "dura"); sum < length && end + 1 < ents.size(); ) {
            sum += intOf(ents.get(++end).fields, "dura");
        }
        return end;
    }

    /**
     * The actual duration and the elapsed time (from the start of the measure) of each entry, as
     * the host works them out: tuplets scale durations (refnum x refDur over tupNum x tupSymDur),
     * grace notes take no time, the entries of voice 2 start where their voice 1 entry starts.
     * [0] = actdur, [1] = elldur; [2][0] = the duration of the frame.
     */
    private static int[][] times(Doc d, List<Ent> ents) {
        int n = ents.size();
        double[] scale = new double[n];
        java.util.Arrays.fill(scale, 1.0);
        for (int[] t : tuplets(d, ents)) {
            Map<String, Object> def = tupletDef(d, ents, t);
            int length = intOf(def, "tupNum") * intOf(def, "tupSymDur");
            int period = intOf(def, "refnum") * intOf(def, "refDur");
            int end = tupletEnd(ents, t[0], def);
            for (int i = t[0]; length > 0 && period > 0 && i <= end; i++) {
                scale[i] *= (double) period / length;
            }
        }
        int[] act = new int[n];
        int[] ell = new int[n];
        double pos = 0;
        double v2pos = 0;
        for (int i = 0; i < n; i++) {
            int ef = intOf(ents.get(i).fields, "ef");
            double length = (ef & Entry.Flags.GRACE_NOTE) != 0 ? 0 : intOf(ents.get(i).fields, "dura") * scale[i];
            boolean v2 = (ef & Entry.Flags.V2) != 0;
            double start = v2 ? v2pos : pos;
            if (!v2) v2pos = pos;
            ell[i] = (int) Math.round(start);
            act[i] = (int) Math.round(start + length) - ell[i];
            if (v2) v2pos += length;
            else pos += length;
        }
        return new int[][] {act, ell, {(int) Math.round(pos)}};
    }

    private static void fillCounts(Object tgf, Loaded l) {
        set(tgf, "numEntries", (short) l.ents.size());
        set(tgf, "numTuplets", (short) tuplets(l.doc, l.ents).size());
    }

    static void loadTgf(Object tgf, short iuList, short staffSlot, short meas, short layer, boolean mirrorOK) {
        Doc d = doc();
        short inst = slotToInst(staffSlot, d.view);
        Key frame = new Key(0, inst, meas, layer);
        Loaded l = new Loaded(d, frame);
        List<Ent> stored = d.frames.get(frame);
        if (stored != null) stored.forEach(e -> l.ents.add(e.copy()));
        long h = nextHandle++;
        LOADED.put(h, l);
        set(tgf, "ptr", h);
        set(tgf, "iuList", iuList);
        set(tgf, "staffSlot", staffSlot);
        set(tgf, "meas", meas);
        set(tgf, "layer", layer);
        set(tgf, "isMirror", false);
        fillCounts(tgf, l);
    }

    static boolean saveTgf(Object tgf) {
        Loaded l = loaded(tgf);
        if (l == null) return false;
        Doc d = l.doc;
        List<Ent> old = d.frames.remove(l.frame);
        if (old != null) old.forEach(e -> d.entries.remove(e.entnum));
        if (!l.ents.isEmpty()) {
            List<Ent> saved = new ArrayList<>();
            l.ents.forEach(e -> saved.add(e.copy()));
            saved.forEach(e -> d.entries.put(e.entnum, e));
            d.frames.put(l.frame, saved);
        }
        d.dirty = true;
        return true;
    }

    static long freeTgf(Object tgf) {
        LOADED.remove(((Number) get(tgf, "ptr")).longValue());
        return 0;
    }

    static int getTgfDuration(Object tgf) {
        Loaded l = loaded(tgf);
        return l == null ? 0 : times(l.doc, l.ents)[2][0];
    }

    static boolean insertExentry(Object tgf, short offset, short count) {
        Loaded l = loaded(tgf);
        if (l == null || offset < 0 || offset > l.ents.size() || count < 0) return false;
        for (int i = 0; i < count; i++) {
            int n = l.doc.nextEntnum++;
            l.ents.add(offset + i, new Ent(n, new LinkedHashMap<>(Map.of("entnum", n))));
        }
        fillCounts(tgf, l);
        return true;
    }

    static boolean deleteExentry(Object tgf, short offset, short count) {
        Loaded l = loaded(tgf);
        if (l == null || offset < 0 || count < 0 || offset + count > l.ents.size()) return false;
        l.ents.subList(offset, offset + count).clear();
        fillCounts(tgf, l);
        return true;
    }

    static boolean getEntry(Object entry, Object tgf, short index) {
        Loaded l = loaded(tgf);
        if (l == null || index < 0 || index >= l.ents.size()) return false;
        Ent e = l.ents.get(index);
        restore(entry, e.fields);
        int[][] times = times(l.doc, l.ents);
        set(entry, "entnum", e.entnum);
        set(entry, "actdur", (short) times[0][index]);
        set(entry, "elldur", times[1][index]);
        return true;
    }

    static boolean setEntry(Object entry) {
        Ent e = doc().findEnt(getInt(entry, "entnum"));
        if (e == null) return false;
        e.fields = snapshot(entry);
        e.fields.put("entnum", e.entnum);
        doc().dirty = true;
        return true;
    }

    static long getExentry(Object tgf, short index) {
        Loaded l = loaded(tgf);
        if (l == null || index < 0 || index >= l.ents.size()) return 0;
        return (((Number) get(tgf, "ptr")).longValue() << 16) | (index + 1);
    }

    static boolean getNote(Object note, Object entry, short i) {
        Ent e = doc().findEnt(getInt(entry, "entnum"));
        if (e == null || i < 0 || i >= e.notes.size()) return false;
        restore(note, e.notes.get(i));
        return true;
    }

    static boolean setNote(Object note, Object entry, short i) {
        Ent e = doc().findEnt(getInt(entry, "entnum"));
        if (e == null || i < 0) return false;
        while (e.notes.size() <= i) e.notes.add(new LinkedHashMap<>());
        e.notes.set(i, snapshot(note));
        doc().dirty = true;
        return true;
    }

    private static final int[] SCALE = {0, 2, 4, 5, 7, 9, 11};

    /**
     * The MIDI key of a note from the note alone (it holds no link to its entry, so no key
     * signature): tcd counted in major-scale steps from middle C, plus the alteration and the
     * octaves asked. In a major key this is the true key less the tonic's distance from C, so the
     * differences the callers take between notes of one key (InputBend) are exact.
     */
    static short noteToMidi(Object note, short octave) {
        int tcd = getInt(note, "tcd");
        return (short) (60 + 12 * (Math.floorDiv(tcd, 7) + octave) + SCALE[Math.floorMod(tcd, 7)] + getInt(note, "alteration"));
    }

    /** The plug-in reads nothing of a frame's tuplet info: none is given. */
    static boolean getTupletInfo(Object info, Object tgf, short i) {
        return false;
    }

    // ---- no renderer: no layout positions ----

    static boolean getEntryMetrics(short measure, short staff, int layer, Object em, Object mm, boolean isCmper) {
        return false;
    }

    static boolean getTgfEntryMetrics(Object tgf, Object ems, Object mm, boolean optional) {
        return false;
    }

    static boolean getMeasureMetrics(short staff, short measure, Object mm, boolean isCmper) {
        return false;
    }

    static boolean getOtherGraphicPath(Object o) {
        return false;
    }

    static boolean getDetailGraphicPath(Object d) {
        return false;
    }

    static boolean exportSvgFromShape(short shape, String path, double scale, String unit) {
        return false;
    }

    static void updateLayout(short meas, boolean redraw) {
    }

    static void setCurERegion(Object r) {
    }

    static void checkFin2012Accidentals() {
    }

    static void scrollTo(short measure, short entry) {
    }

    static void allowBreak() {
    }

    // ---- measures ----

    static short countItems(short what) {
        return what == Pdk.Count.MEASURES ? doc().measures : 0;
    }

    /** Add n measures after measure pos; each copies the measure spec of measure pos. */
    static boolean insertMeasures(short pos, short n, boolean isCmper) {
        Doc d = doc();
        if (pos < 0 || pos > d.measures || n <= 0) return false;
        Part score = d.parts.get((short) 0);
        short view = d.view;
        d.shiftMeasures(pos + 1, n);
        int ms = Extag.OT_MEASURE_SPEC.getValue();
        Map<String, Object> like = score.records.get(new Key(ms, pos, 0, 0));
        for (int m = pos + 1; m <= pos + n; m++) {
            Map<String, Object> spec = newMeasureSpec(like);
            spec.put("cmper", (short) m);
            score.records.put(new Key(ms, m, 0, 0), spec);
        }
        d.measures += n;
        d.dirty = true;
        return true;
    }

    /** Remove measures first .. first + n - 1 with their frames; a document keeps one measure. */
    static boolean deleteMeasures(short first, short n, boolean isCmper) {
        Doc d = doc();
        if (first < 1 || n <= 0 || first + n - 1 > d.measures || n >= d.measures) return false;
        int ms = Extag.OT_MEASURE_SPEC.getValue();
        for (Part p : d.parts.values()) {
            p.records.subMap(new Key(ms, first, 0, 0), true, new Key(ms, first + n - 1, 0xFFFF, 0xFFFF), true).clear();
        }
        d.frames.keySet().removeIf(k -> {
            boolean gone = k.b >= first && k.b < first + n;
            if (gone) d.frames.get(k).forEach(e -> d.entries.remove(e.entnum));
            return gone;
        });
        d.shiftMeasures(first + n, -n);
        d.measures -= n;
        d.dirty = true;
        return true;
    }

    /** EDUs of a measure from its time signature; a composite one counts by the longest frame. */
    static int getMeasureDuration(short staff, short meas) {
        Doc d = doc();
        Map<String, Object> spec = d.get(new Key(Extag.OT_MEASURE_SPEC.getValue(), unsigned(meas), 0, 0));
        boolean composite = (intOf(spec, "auxflag") & (MeasureSpec.AuxFlags.ALT_NUM_TSIG | MeasureSpec.AuxFlags.ALT_DEN_TSIG)) != 0;
        if (spec != null && !composite && intOf(spec, "beats") > 0 && intOf(spec, "divBeat") > 0) {
            return intOf(spec, "beats") * intOf(spec, "divBeat");
        }
        int max = 0;
        for (Map.Entry<Key, List<Ent>> f : d.frames.entrySet()) {
            if (f.getKey().b == meas && (staff == 0 || f.getKey().a == staff)) {
                max = Math.max(max, times(d, f.getValue())[2][0]);
            }
        }
        return max;
    }

    // ---- documents ----

    static short newEnigmaDocument() {
        short n = (short) (DOCS.isEmpty() ? 1 : DOCS.lastKey() + 1);
        DOCS.put(n, new Doc(n));
        current = n;
        return n;
    }

    /** Open a document file: the stand-in reads no Finale file, so the document opened is empty. */
    static short openDocument(String path) {
        if (path == null || !new File(path).isFile()) return 0;
        short n = newEnigmaDocument();
        DOCS.get(n).path = new File(path).getAbsolutePath();
        return n;
    }

    static boolean closeEnigmaDocument(short n) {
        if (DOCS.remove(n) == null) return false;
        LOADED.values().removeIf(l -> l.doc.number == n);
        if (current == n) current = DOCS.isEmpty() ? 0 : DOCS.lastKey();
        return true;
    }

    static boolean closeCurrentDocumentWindow() {
        return closeEnigmaDocument(current);
    }

    static short getCurrentEnigmaDocument() {
        return doc().number;
    }

    static String getDocumentPath(short n) {
        Doc d = DOCS.get(n);
        return d == null ? "" : d.path;
    }

    static boolean isEnigmaDocumentDirty(short n) {
        Doc d = DOCS.get(n);
        return d != null && d.dirty;
    }

    static void setEnigmaDocumentDirty(short n, boolean dirty) {
        Doc d = DOCS.get(n);
        if (d != null) d.dirty = dirty;
    }

    // ---- staves and parts ----

    static short instToSlot(short inst, short part) {
        return (short) (doc().staves(part).indexOf(inst) + 1);
    }

    static short slotToInst(short slot, short part) {
        List<Short> staves = doc().staves(part);
        return slot >= 1 && slot <= staves.size() ? staves.get(slot - 1) : 0;
    }

    static short countInstruments(short part) {
        return (short) doc().staves(part).size();
    }

    /**
     * One linked part per score part, in score order, with IDs 1, 2, ...: the staves of a
     * multi-staff instrument (MultiStaffInstGroup) make one part, every other staff one.
     */
    static boolean generateParts() {
        Doc d = doc();
        d.parts.tailMap((short) 1).clear();
        d.view = 0;
        Map<Short, Part> byStaff = new java.util.HashMap<>();
        List<Map<String, Object>> groups = new ArrayList<>();
        d.keys(Extag.OT_MULTI_STAFF_INST_GROUP.getValue()).forEach(k -> groups.add(d.get(k)));
        for (short staff : d.scoreStaves()) {
            Part part = byStaff.get(staff);
            if (part == null) {
                part = new Part((short) d.parts.size());
                d.parts.put(part.id, part);
                part.name = staffName(staff);
                for (Map<String, Object> g : groups) {
                    int[] members = {intOf(g, "staffNum1"), intOf(g, "staffNum2"), intOf(g, "staffNum3")};
                    if (members[0] == staff || members[1] == staff || members[2] == staff) {
                        for (int s : members) if (s != 0) byStaff.put((short) s, part);
                    }
                }
            }
            part.staves.add(staff);
        }
        d.dirty = true;
        return true;
    }

    /** A staff's full name, its text commands left out. */
    private static String staffName(short staff) {
        Map<String, Object> spec = doc().get(new Key(Extag.OT_STAFF_SPEC.getValue(), unsigned(staff), 0, 0));
        return spec == null ? "" : plain(blockText((short) intOf(spec, "fullName")));
    }

    static short getCurrentPartID() {
        return doc().view;
    }

    static void setCurrentPartID(short part) {
        setCurrentPartInView(part);
    }

    static void setCurrentPartInView(short part) {
        Doc d = doc();
        if (d.parts.containsKey(part)) d.view = part;
    }

    static short getNextPartID(short part) {
        Short next = doc().parts.higherKey(part);
        return next == null ? -1 : next;
    }

    static String getPartName(short part) {
        Part p = doc().parts.get(part);
        return p == null ? "" : p.name;
    }

    static int countParts() {
        return doc().parts.size() - 1;
    }

    // ---- fonts: the FontInfo records ----

    static short fontNameToNum(String name) {
        Doc d = doc();
        int tag = Extag.OT_FONT_INFO.getValue();
        for (Key k : d.keys(tag)) {
            if (name.equals(d.get(k).get("fontName"))) return (short) k.a;
        }
        int n = d.nextFree(tag, 1, 0, 0, 0);
        d.put(new Key(tag, n, 0, 0), new LinkedHashMap<>(Map.of("cmper", (short) n, "inci", (short) 0, "fontName", name)));
        return (short) n;
    }

    static String fontNumToName(short num) {
        Map<String, Object> font = doc().get(new Key(Extag.OT_FONT_INFO.getValue(), unsigned(num), 0, 0));
        Object name = font == null ? null : font.get("fontName");
        return name instanceof String ? (String) name : "";
    }

    static boolean doesFontExistOnSystem(String name) {
        try {
            for (String f : java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
                if (f.equalsIgnoreCase(name)) return true;
            }
        } catch (Throwable e) {
            // no font system: no font is there
        }
        return false;
    }

    static boolean setDefaultMusicFont(short fontNum, short fontStyle, short fontSize) {
        return false;
    }

    static int getTextEncoding() {
        return Pdk.FinTextEncoding.UTF16_LE;
    }

    // ---- paths ----

    static synchronized File folder() {
        if (folder == null) {
            String dir = System.getProperty("finale.stub.dir");
            try {
                folder = dir != null ? new File(dir) : Files.createTempDirectory("finale-standin").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            folder.mkdirs();
        }
        return folder;
    }

    /** Every Finale folder is the stand-in's folder. */
    static String getFinalePath(short which) {
        return folder().getAbsolutePath();
    }

    static String getIniFileName() {
        return new File(folder(), "Finale.ini").getAbsolutePath();
    }

    private static String resource(String property, String name) {
        String path = System.getProperty(property);
        if (path != null) return path;
        URL url = FinaleStandIn.class.getResource(name);
        try {
            if (url != null && url.getProtocol().equals("file")) return new File(url.toURI()).getPath();
        } catch (URISyntaxException e) {
            // fall back to the source folder
        }
        return new File(System.getProperty("finale.stub.resources", "src/main/resources/com/fenlevia/finaletools"),
                name).getAbsolutePath();
    }

    static String getCatalogXmlPath() {
        return resource("finale.stub.catalog", "catalog.xml");
    }

    static String getTimepartXslPath() {
        return resource("finale.stub.timepart", "timepart.xsl");
    }

    static String getTo10XslPath() {
        return resource("finale.stub.to10", "to10.xsl");
    }

    // ---- program, edition, user interface ----

    static int finaleVersion() {
        return VERSION;
    }

    static int fxtVersion() {
        return VERSION;
    }

    static String finalePlatform() {
        return System.getProperty("finale.stub.platform",
                System.getProperty("os.name", "").startsWith("Mac") ? "Mac" : "Windows");
    }

    static short getPdkMaxLayers() {
        return 4;
    }

    static boolean isPdkFullVersion() {
        return false;
    }

    static boolean isPdkDemoVersion() {
        return true;
    }

    static boolean isDemo() {
        return true;
    }

    static boolean isFinaleDemo() {
        return true;
    }

    static short alertMessage(short wtype, int options, String text) {
        System.err.println("Finale alert: " + text);
        return IDOK;
    }

    static boolean executeMenuItem(int id) {
        return true;
    }

    static int startFinaleEdit(String name) {
        return 1;
    }

    static boolean endFinaleEdit() {
        return true;
    }

    static void cancelFinaleEdit() {
    }

    static long startMassEdit(int jobSize) {
        return nextHandle++;
    }

    static boolean massEditProgress(long handle, short increment, short staff, short meas, short layer) {
        return true;
    }

    static void endMassEdit(long handle, boolean cancelled) {
    }

    static int elapsedTime() {
        return (int) ((System.nanoTime() - START) / 1_000_000);
    }

    // ---- playback: no sound library ----

    static short getPlaybackSystem() {
        return playbackSystem;
    }

    static void setPlaybackSystem(short type, boolean resetSounds) {
        playbackSystem = type;
    }

    static boolean queryK2Slot(Object slot) {
        return false;
    }

    static boolean queryAriaSlot(Object slot) {
        return false;
    }
}
