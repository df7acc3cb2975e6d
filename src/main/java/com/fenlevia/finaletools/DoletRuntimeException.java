/*
 * Wraps any failure in an unchecked exception tagged with a source label, collapsing nested
 * wrappers so the innermost label and cause survive. Its text comes from the localized
 * "DoletFinaleError" pattern in the Messages resource bundle.
 */
package com.fenlevia.finaletools;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * An unchecked exception that wraps a cause together with a description of where it occurred.
 */
final class DoletRuntimeException extends RuntimeException {
    private final Throwable cause;
    private final String source;
    DoletRuntimeException(Throwable t, String source){
        // Unwrap nested instances so the innermost source and cause are kept
        if(t instanceof DoletRuntimeException){
            final DoletRuntimeException dt = (DoletRuntimeException)t;
            // The source argument is discarded here. For example, rewrapping an exception labelled
            // "Direction analyze" with "Save" still reports "Direction analyze".
            this.source = dt.getSource();
            this.cause = dt.getCause();
        } else {
            this.source = source;
            this.cause = t;
        }
    }
    /**
     * Overridden because the cause is held only in this field and never passed to the superclass
     * constructor.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String getMessage() {
        ResourceBundle messages =  ResourceBundle.getBundle(
                "com.fenlevia.finaletools.Messages", Locale.getDefault());
        String message = messages.getString("DoletFinaleError");
        // {0} receives the source label and {1} the cause's message, so a non-null cause is
        // required here.
        Object[] arguments =  new Object[] {source, cause.getMessage()};
        return MessageFormat.format(message, arguments);
    }

    @Override
    public String toString() {

        ResourceBundle messages =  ResourceBundle.getBundle(
                "com.fenlevia.finaletools.Messages", Locale.getDefault());
        String message = messages.getString("DoletFinaleError");
        // Uses the cause's toString, which usually includes the cause's class name, unlike
        // getMessage.
        Object[] arguments =  new Object[] {source, cause.toString()};
        return MessageFormat.format(message, arguments);
    }
}
