/*
 * Runs FinaleHost twice, each time as a separate JVM, and both runs share one temporary folder for
 * preferences. The first run sets two preferences and the second run only reads them back, so the
 * values have to survive in java.util.prefs storage between processes.
 */
package com.fenlevia.finaletools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A preference set through the host example is there on its next run. */
class DoletPreferencesTest {

    @TempDir
    File prefs;

    private String runHost(String... commands) throws Exception {
        // Starts a new JVM on this test's classpath and sets java.util.prefs.userRoot and
        // finale.stub.dir to the temporary folder, so the two runs share storage only with each
        // other.
        List<String> cmd = new java.util.ArrayList<>(List.of(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"),
                "-Djava.util.prefs.userRoot=" + prefs.getAbsolutePath(),
                "-Dfinale.stub.dir=" + prefs.getAbsolutePath(),
                "com.fenlevia.finaletools.FinaleHost"));
        cmd.addAll(List.of(commands));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Stderr is merged into stdout, and the output is read in full before waitFor, so the
        // child cannot stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor() == 0, out);
        return out;
    }

    @Test
    void preferenceSetInOneRunIsReadInTheNext() throws Exception {
        // After each pref, the first run gives a name and a value and the second run gives only a
        // name; the second run's output must hold name = value lines.
        runHost("pref", "saveVersion", "30", "pref", "validateAgainstSchema", "false");
        String out = runHost("pref", "saveVersion", "pref", "validateAgainstSchema");
        assertTrue(out.contains("saveVersion = 30") && out.contains("validateAgainstSchema = false"), out);
    }
}
