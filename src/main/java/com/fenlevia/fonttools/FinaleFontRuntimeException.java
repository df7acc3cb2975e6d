package com.fenlevia.fonttools;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class represents an error that occurs while using the Finale font
 * classes.
 */
@SuppressWarnings("serial")
final class FinaleFontRuntimeException extends RuntimeException {
    /** The stored Exception for this class */
    private final Throwable cause;
    
    /** A String describing the Finale component that was being used. */
    private final String source;
    
    /**
     * Sets up a FinaleFontRuntimeException with the specified exception. The exception
     * can be a FinaleFontRuntimeException, which can allow multiple wrapped
     * instances to be unwrapped to limit the stack traces.
     * 
     * @param exception The wrapped <code>Exception</code>
     * @param name The non-localized description of the source of the exception.
     *             This is used when the wrapped Exception is not a
     *             FinaleFontRuntimeException.
     */
    FinaleFontRuntimeException(Throwable exception, String name) {
        // Wrapping a FinaleFontRuntimeException copies its source and root cause and ignores name.
        // Repeated wrapping up the call chain therefore keeps the innermost source, and the stored
        // cause is never this type.
        if (exception instanceof FinaleFontRuntimeException) {
            FinaleFontRuntimeException inner = (FinaleFontRuntimeException)exception;
            this.source = inner.getSource();
            this.cause = inner.getCause();
        }
        else {
            this.source = name;
            this.cause = exception;
        }
    }

    /**
     * Gets the root Throwable that caused this exception. It will not be a
     * FinaleFontRuntimeException.
     *
     * @return The stored Throwable
     */
    @Override
    public Throwable getCause() { return cause; }

    /**
     * Gets the description of the source where the exception occurred.
     *
     * @return A string describing what Finale component caused this error.
     */
    public String getSource() { return source; }

    /**
     * Returns the localized message of this exception, built from the source
     * and the message of the wrapped cause.
     *
     * @return The exception message
     */
    @Override
    public String getMessage() {
        // The bundle is loaded on every call, and a missing bundle or DoletFinaleError key throws
        // MissingResourceException. In the format, {0} is the source and {1} is the cause's
        // message.
        ResourceBundle bundle = ResourceBundle.getBundle("com.fenlevia.finaletools.Messages", Locale.getDefault());
        String format = bundle.getString("DoletFinaleError");
        Object[] args = { source, cause.getMessage() };
        return MessageFormat.format(format, args);
    }

    /**
     * Gets a string representation of what went wrong with Finale.
     * 
     * @return A textual representation of what went wrong when accessing Finale.
     */
    @Override
    public String toString() {
        // Same format as getMessage, but the cause is rendered with toString, which normally
        // includes its class name.
        ResourceBundle bundle = ResourceBundle.getBundle("com.fenlevia.finaletools.Messages", Locale.getDefault());
        String format = bundle.getString("DoletFinaleError");
        Object[] args = { source, cause.toString() };
        return MessageFormat.format(format, args);
    }
}
