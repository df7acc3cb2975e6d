package com.fenlevia.finaletools;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Reports the errors and notices of an import or export to the user. Each message is shown in a
 * Finale alert unless dialogs are off, and is also appended to a log file when one is in use
 * (silent batch mode), one line per message, headed by the source file.
 */
public final class ErrorReport {
    private final Pdk fx;
    private String sourceFile = "";
    private boolean noDialogs = false;
    private boolean useFile = false;
    private String logFile = "";
    /**
     * Open between openFile and closeFile; null otherwise, and then nothing is written.
     */
    private PrintWriter log = null;

    public ErrorReport(Pdk fx) {
        this.fx = fx;
    }

    void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    void setNoDialogs(boolean noDialogs) {
        this.noDialogs = noDialogs;
    }

    void setUseFile(boolean useFile) {
        this.useFile = useFile;
    }

    void setLogFile(String logFile) {
        this.logFile = logFile;
    }

    /**
     * Opens the log file for appending, so one log collects every file of a batch.
     */
    void openFile() {
        try {
            closeFile();
            log = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8), true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ErrorReport openFile");
        }
    }

    void closeFile() {
        if (log != null) {
            log.close();
            log = null;
        }
    }

    /**
     * Writes the success line of the source file to the log file.
     */
    void logSuccess() {
        Object[] arguments = { sourceFile };
        writeLine(formatMessage("ImportSuccess", arguments));
    }

    void logError(short flags, String text) {
        report(flags, text);
    }

    void logError(short flags, String key, Object[] arguments) {
        report(flags, formatMessage(key, arguments));
    }

    void logError(String key, Object[] arguments) {
        report(Pdk.MB_ICONEXCLAMATION, formatMessage(key, arguments));
    }

    void logInformation(short flags, String text) {
        report(flags, text);
    }

    void logInformation(String text) {
        report(Pdk.MB_ICONASTERISK, text);
    }

    void logInformation(short flags, String key, Object[] arguments) {
        report(flags, formatMessage(key, arguments));
    }

    /**
     * Formats a message of the message bundle.
     * @param key the message key
     * @param arguments the message arguments, or null
     * @return the formatted message
     */
    String formatMessage(String key, Object[] arguments) {
        return fx.formatMessage(key, arguments);
    }

    private void report(short flags, String text) {
        if (!noDialogs) {
            fx.alertMessage(flags, text);
        }
        writeLine(sourceFile + ": " + text);
    }

    private void writeLine(String line) {
        if (useFile && log != null) {
            log.println(line);
        }
    }
}
