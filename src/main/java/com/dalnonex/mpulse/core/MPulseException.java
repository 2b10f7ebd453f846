/*
 * Runtime exception whose message is looked up by key in a resource bundle and formatted with any
 * arguments, with the key itself kept on the instance. Both constructors build their message
 * through localizeMessage. If the key is missing, the exception is still created: a warning is
 * logged and the raw key becomes the message.
 */
package com.dalnonex.mpulse.core;

import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.akamai.mpulse.core.localization.Exceptions;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MPulseException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private String _messageId;

    public MPulseException(final String messageId, Object... values)
    {
        super(MPulseException.localizeMessage(messageId, values));
        _messageId = messageId;
    }

    public MPulseException(final String messageId, final Throwable cause, Object... values)
    {
        super(MPulseException.localizeMessage(messageId, values), cause);
        _messageId = messageId;
    }

    public static String localizeMessage(final String messageId, Object... values){
        ResourceBundle rb = ResourceBundle.getBundle(Exceptions.class.getName());
        try
        {
            final String message = rb.getString(messageId);
            // With no arguments, formatting is skipped, so a stored message containing quotes or
            // braces comes back exactly as written.
            if (values != null && values.length > 0)
            {
                return MessageFormat.format(message, values);
            }
            else
            {
                return message;
            }
        }
        catch (final MissingResourceException e)
        {
            MPulseLog.logWarningWithException("MPulseException", "No localized message for key \"" + messageId + "\".", e);
            // Returning the key keeps the constructors working when the bundle has no entry for
            // it.
            return messageId;
        }
    }

}
