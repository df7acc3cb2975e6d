/*
 * Wraps a throwable together with a short source label and renders both through a localized
 * message pattern. When it is handed another DoletRuntimeException, it takes over that exception's
 * source and cause. This way, re-wrapping in an outer catch keeps the innermost label instead of
 * nesting one wrapper inside another.
 */
package com.fenlevia.finaletools;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

final class DoletRuntimeException extends RuntimeException
{
    private final Throwable cause;
    private final String source;

    /**
     * The source argument is ignored when t is already a DoletRuntimeException.
     */
    DoletRuntimeException(Throwable t, String source)
    {
        if (t instanceof DoletRuntimeException)
        {
            DoletRuntimeException dt = (DoletRuntimeException)t;
            this.source = dt.getSource();
            cause = dt.getCause();
        }
        else
        {
            this.source = source;
            cause = t;
        }
    }

    /**
     * super() receives no cause, so Throwable's own cause stays unset and this override supplies
     * the stored one.
     */
    @Override
    public Throwable getCause()
    {
        return cause;
    }

    public String getSource()
    {
        return source;
    }

    @Override
    public String getMessage()
    {
        // The bundle is looked up on every call. The source and the cause's message fill
        // placeholders 0 and 1 of the DoletFinaleError pattern.
        ResourceBundle messages = ResourceBundle.getBundle("com.fenlevia.finaletools.Messages", Locale.getDefault());
        String message = messages.getString("DoletFinaleError");
        Object arguments[] = {source, cause.getMessage()};
        return MessageFormat.format(message, arguments);
    }

    @Override
    public String toString()
    {
        ResourceBundle messages = ResourceBundle.getBundle("com.fenlevia.finaletools.Messages", Locale.getDefault());
        String message = messages.getString("DoletFinaleError");
        // Same pattern as getMessage, but the cause is shown through toString, which in Throwable
        // includes its class name.
        Object arguments[] = {source, cause.toString()};
        return MessageFormat.format(message, arguments);
    }
}
