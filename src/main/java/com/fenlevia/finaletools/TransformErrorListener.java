package com.fenlevia.finaletools;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.SourceLocator;
import javax.xml.transform.TransformerException;

/**
 * An error listener that catches all errors and redirects them to the error report,
 * but keeps track of a total number of errors to report so that the XML doesn't
 * pile on with an error for every invalid record it encounters.
 */
final class TransformErrorListener implements ErrorListener {
  private final ErrorReport errorReport;
  private int messageCount = 0;
  /**
   * Only the first five reports of any kind are logged; every later call returns without logging
   * anything.
   */
  private static final int MESSAGE_MAX = 5;

  TransformErrorListener(ErrorReport errorReport) {
    this.errorReport = errorReport;
  }

  @Override
  public void warning(TransformerException exception) throws TransformerException {
    // One counter is shared by warnings, errors and fatal errors, so the limit of five covers all
    // three together.
    messageCount++;
    if (messageCount <= MESSAGE_MAX) {
      final short flags = 48;
      // Line 1 is used when the exception carries no locator.
      int lineNumber = 1;
      final SourceLocator locator = exception.getLocator();
      if (locator != null) {
        lineNumber = locator.getLineNumber();
      }
      final Object[] extraInfo = new Object[] {lineNumber, exception.getMessage()};

      //Warnings about the accessExternalDTD property are deliberately dropped.
      if(exception.getMessage().contains("http://javax.xml.XMLConstants/property/accessExternalDTD")) {
        messageCount--;
        return;
      }

      errorReport.logInformation(flags, "TransformWarning", extraInfo);
      //Show this just once, just in case there are hundreds of warnings in the file.
      if (messageCount == MESSAGE_MAX) {
        // The closing notice is logged together with the fifth report and reuses its line and
        // message as extra info.
        errorReport.logInformation(flags, "NoMoreTransformErrors", extraInfo);
      }
    }
  }

  @Override
  public void error(TransformerException exception) throws TransformerException {
    messageCount++;
    if (messageCount <= MESSAGE_MAX) {
      final short flags = 48;
      int lineNumber = 1;
      final SourceLocator locator = exception.getLocator();
      if (locator != null) {
        lineNumber = locator.getLineNumber();
      }
      final Object[] extraInfo = new Object[] {lineNumber, exception.getMessage()};

      errorReport.logInformation(flags, "TransformError", extraInfo);
      //Show this just once, just in case there are hundreds of errors in the file.
      if (messageCount == MESSAGE_MAX) {
        errorReport.logInformation(flags, "NoMoreTransformErrors", extraInfo);
      }
    }
  }

  @Override
  public void fatalError(TransformerException exception) throws TransformerException {
    messageCount++;
    if (messageCount <= MESSAGE_MAX) {
      final short flags = 48;
      int lineNumber = 1;
      final SourceLocator locator = exception.getLocator();
      if (locator != null) {
        lineNumber = locator.getLineNumber();
      }
      final Object[] extraInfo = new Object[] {lineNumber, exception.getMessage()};

      // Fatal errors go to logError, while warnings and errors are logged as information.
      errorReport.logError(flags, "TransformFatalError", extraInfo);
      //Show this just once, just in case there are hundreds of errors in the file.
      if (messageCount == MESSAGE_MAX) {
        errorReport.logError(flags, "NoMoreTransformErrors", extraInfo);
      }
    }
  }
}
