package com.fenlevia.finaletools;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import com.fenlevia.finaletools.FinaleStandIn.Doc;
import com.fenlevia.finaletools.FinaleStandIn.Ent;
import com.fenlevia.finaletools.FinaleStandIn.Key;
import com.fenlevia.finaletools.FinaleStandIn.Part;

/**
 * Host example, with the stand-in for the Finale host (not Finale): loads the stand-in and then
 * does what Finale does when the user picks a command, for each command of its command line, all
 * on one document:
 * <pre>
 *   import FILE        import MusicXML (FinaleFromXml.read)
 *   export FILE        export MusicXML (FinaleToXml.write)
 *   open FILE          convert a SmartMusic .smp or .smpx file; prints the status and the file written
 *   pref NAME [VALUE]  set the preference NAME (DoletPreferences setter), or print it without VALUE
 *   show               print what the document holds: parts, measures, entries
 * </pre>
 */
public final class FinaleHost {

    private static boolean loaded = false;

    private FinaleHost() {
    }

    /**
     * Bind the natives of Pdk: load the stand-in library, from the system property
     * finale.stub.library, else target/native under the working folder, else java.library.path.
     */
    public static synchronized void load() {
        if (loaded) return;
        String lib = System.getProperty("finale.stub.library");
        File built = new File("target/native", System.mapLibraryName("finalestub"));
        if (lib == null && built.isFile()) lib = built.getAbsolutePath();
        if (lib != null) System.load(lib);
        else System.loadLibrary("finalestub");
        loaded = true;
    }

    public static void main(String[] args) throws Exception {
        load();
        for (int i = 0; i < args.length; i++) {
            String arg = i + 1 < args.length ? args[i + 1] : null;
            switch (args[i]) {
                case "import" -> System.out.println("import " + arg + ": " + new FinaleFromXml().read(args[++i]));
                case "export" -> System.out.println("export " + arg + ": " + new FinaleToXml().write(args[++i]));
                case "open" -> open(new File(args[++i]));
                case "pref" -> {
                    boolean hasValue = i + 2 < args.length && !isCommand(args[i + 2]);
                    pref(args[++i], hasValue ? args[++i] : null);
                }
                case "show" -> show();
                default -> throw new IllegalArgumentException("unknown command: " + args[i]);
            }
        }
    }

    private static boolean isCommand(String s) {
        return List.of("import", "export", "open", "pref", "show").contains(s);
    }

    /** Convert a SmartMusic file as Finale's open command does; returns the file written, or null. */
    static File open(File f) {
        if (SmpConverter.isSmp(f)) {
            SmpConverter smp = new SmpConverter();
            smp.convert(f);
            System.out.println("open " + f + ": SMP " + smp.getSmpType() + ", " + smp.getSmpStatus() + ", wrote " + smp.getOutputFile());
            return smp.getOutputFile();
        }
        SmpxConverter smpx = new SmpxConverter();
        smpx.convert(f);
        System.out.println("open " + f + ": SMPX " + smpx.getSmpxType() + ", " + smpx.getSmpxStatus() + ", wrote " + smpx.getOutputFile());
        return smpx.getOutputFile();
    }

    /** Set a preference by its setter (value given) or print it by its getter; the store is flushed. */
    private static void pref(String name, String value) throws Exception {
        DoletPreferences prefs = DoletPreferences.getInstance();
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : DoletPreferences.class.getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            m.setAccessible(true);
            if (value != null && m.getName().equals("set" + cap) && p.length == 1) {
                m.invoke(prefs, p[0] == int.class ? Integer.valueOf(value) : p[0] == boolean.class ? Boolean.valueOf(value) : value);
                Pdk.getInstance().getPreferences().flush();
                System.out.println("pref " + name + " set to " + value);
                return;
            }
            if (value == null && (m.getName().equals("get" + cap) || m.getName().equals("is" + cap)) && p.length == 0) {
                System.out.println("pref " + name + " = " + m.invoke(prefs));
                return;
            }
        }
        throw new IllegalArgumentException("no preference " + name);
    }

    /** Print the parts, the measures and the entries of the document. */
    private static void show() {
        Doc d = FinaleStandIn.doc();
        System.out.println("document " + d.number + ": " + d.measures + " measures");
        for (Part p : d.parts.values()) {
            System.out.println((p.id == 0 ? "score" : "part " + p.id + " \"" + p.name + "\"") + ": staves " + d.staves(p.id));
        }
        for (Map.Entry<Key, List<Ent>> f : d.frames.entrySet()) {
            StringBuilder b = new StringBuilder();
            for (Ent e : f.getValue()) {
                b.append(' ').append(e.entnum).append(':').append(StandInFields.intOf(e.fields, "dura"));
                if (!e.notes.isEmpty()) b.append('(').append(e.notes.size()).append(" notes)");
            }
            System.out.println("staff " + f.getKey().a() + " measure " + f.getKey().b() + " layer " + f.getKey().c()
                    + ": " + f.getValue().size() + " entries," + b);
        }
    }
}
