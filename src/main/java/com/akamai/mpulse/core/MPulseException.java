package com.akamai.mpulse.core;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.localization.Exceptions;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A custom exception class used by mPulse to isolate exception handling/logging/etc. by a custom subclass of RuntimeException.
 */
public class MPulseException extends RuntimeException
{
    private static final String         LOG_TAG = "MPulseException";
    private static final long           serialVersionUID = 1L;
    /**
     * This keeps the lookup key even after the message is localized, so callers can compare it
     * against the c_str constants.
     */
    private        String               _messageId;


    public static final String c_strMPulseInternalNotInitialized        = "MPulseException.MPulseInternalNotInitialized";
    public static final String c_strMPContextNotInitialized             = "MPulseException.MPContextNotInitialized";


    public MPulseException(String messageId, Object... args)
    {
        super(getMessage(messageId, args));
        _messageId = messageId;
    }

    public MPulseException(String messageId, Throwable cause, Object... args)
    {
        super(getMessage(messageId, args), cause);
        _messageId = messageId;
    }


    /**
     * Get a localized message from this objects resource bundle.
     * @param messageId     Message Identifier for lookup.
     * @param args          Values for filling in format substitution fields of message.
     * @return Returns the localized message from the resource bundle.
     */
    private static String getMessage(String messageId, Object... args)
    {
        // The bundle is looked up outside the try, so a missing bundle throws
        // MissingResourceException straight out of the constructor instead of falling back to the
        // key.
        ResourceBundle bundle = ResourceBundle.getBundle(Exceptions.class.getName());
        try
        {
            //Locate the message string.
            String msg = bundle.getString(messageId);

            //Substitute any format values.
            if (args != null && args.length > 0)
                msg = MessageFormat.format(msg, args);

            return msg;
        } catch(MissingResourceException e)
        {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " No localized message for key \"" + messageId + "\".", e);
            // With no localized text, the message id itself becomes the exception message, so the
            // failure can still be identified. For example, a missing
            // "MPulseException.MPContextNotInitialized" gives that same string as the message.
            return messageId;
        }
    }


    /** Retrieve the message identifier of this exception object. */
    public String getMessageID() { return _messageId; }

}
