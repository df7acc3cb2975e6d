package com.fenlevia.finaletools;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * An error handler that redirects the parser's and validator's messages to the error report, but
 * keeps a count so that an invalid file does not bring an alert for every error in it. The count
 * is handed on from one file to the next (main file, linked part files), so the limit covers the
 * whole import.
 */
final class ParserErrorHandler implements ErrorHandler {
    private final ErrorReport errorReport;
    /**
     * The file (or schema) named in each message.
     */
    private final String sourceName;
    private int messageCount = 0;
    /**
     * Only the first five reports of any kind are logged; every later one is dropped.
     */
    private static final int MESSAGE_MAX = 5;

    ParserErrorHandler(ErrorReport errorReport, String sourceName) {
        this.errorReport = errorReport;
        this.sourceName = sourceName;
    }

    int getMessageCount() {
        return messageCount;
    }

    void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public void warning(SAXParseException exception) {
        report(exception, "XmlWarning", false);
    }

    /**
     * A validation error is reported and the parse goes on.
     */
    @Override
    public void error(SAXParseException exception) {
        report(exception, "XmlError", false);
    }

    /**
     * The parser stops after a fatal error and throws the exception itself, which the caller then
     * takes as already reported.
     */
    @Override
    public void fatalError(SAXParseException exception) {
        report(exception, "XmlFatalError", true);
    }

    private void report(SAXParseException exception, String key, boolean fatal) {
        // One counter is shared by warnings, errors and fatal errors.
        messageCount++;
        if (messageCount <= MESSAGE_MAX) {
            final short flags = 48;
            final Object[] extraInfo = new Object[] {sourceName, exception.getLineNumber(), exception.getMessage()};
            if (fatal) {
                errorReport.logError(flags, key, extraInfo);
            } else {
                errorReport.logInformation(flags, key, extraInfo);
            }
            // Show this just once, however many more messages the file would bring.
            if (messageCount == MESSAGE_MAX) {
                errorReport.logInformation(flags, "NoMoreXmlErrors", extraInfo);
            }
        }
    }
}
