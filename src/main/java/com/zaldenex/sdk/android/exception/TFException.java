package com.zaldenex.sdk.android.exception;

import com.zaldenex.sdk.android.R;
import com.zaldenex.sdk.android.models.connection.TF;

/**
 * Creates an instance of a TFException (Extends Exception). Has a TFErrorCode attached to it
 * and a message describing the error
 *
 */

public class TFException extends Exception {

    // TFExceptions have an error code, and based on this error code, a description is set for the exception as well
    TFErrorCode mCode;

    public enum TFErrorCode {
        /**
         * A generic error that no other cases cover
         */
        Unknown,
        /**
         * Occurs when the device doesn't have a working internet connection
         */
        NotConnectedToInternet,
        /**
         * Occurs when roaming in a country where the device isn't set up to make international connections
         */
        InternationalRoamingOff,
        /**
         * Occurs when there is network connectivity, but no TF servers can be reached
         */
        CannotReachServer,
        /**
         * Occurs when connection is lost in the middle of a task
         */
        ConnectionLost,
        /**
         * Occurs when the data returned by the server is malformed in some manner
         */
        IncorrectDataReturned,
        /**
         * Occurs when the server returns data that shouldn't be returned for the request
         */
        IncorrectDataForRequest,
        /**
         * Occurs when a request is cancelled
         */
        RequestCancelled,
        /**
         * Occurs when there is a secure connection failure with the requested server
         */
        SecureConnectionError,
        /**
         * Occurs with a failure in parsing response data
         */
        ParsingError,
        /**
         * Occurs when there is a problem with the token
         */
        TokenError,
        /**
         * Occurs when a custom error occurs
         */
        CustomError
    }

    //A description of the TFException, used to describe the error
    public String mMessage = "";

    /**
     * Creates an instance of a TFException (Extends Exception). Attached to this exception is a
     * code to describe the error
     * @param code the error code of the TFException
     */
    public TFException(TFErrorCode code) {
        // mCode must be set before setMessage, since setMessage switches on it; a null code throws
        // NullPointerException.
        mCode = code;
        setMessage();
    }

    /**
     * Builds the code-based message first and then overwrites it, so the given message always
     * wins, even when it is null.
     */
    public TFException(TFErrorCode code, String message){
        this(code);
        mMessage = message;
    }

    /**
     * Sets the message of a TFException, based on the error code
     */
    private void setMessage() {
        // Reading each string needs TF.getContext() to return a context, so this throws if TF has
        // no context yet.
        switch (mCode) {
            case Unknown:
                mMessage = TF.getContext().getString(R.string.tf_exception_unknown);
                break;
            case NotConnectedToInternet:
                mMessage = TF.getContext().getString(R.string.tf_exception_no_internet);
                break;
            case InternationalRoamingOff:
                mMessage = TF.getContext().getString(R.string.tf_exception_roaming);
                break;
            case CannotReachServer:
                mMessage = TF.getContext().getString(R.string.tf_exception_no_connection);
                break;
            case ConnectionLost:
                mMessage = TF.getContext().getString(R.string.tf_exception_disconnected);
                break;
            case IncorrectDataReturned:
                mMessage = TF.getContext().getString(R.string.tf_exception_response_data);
                break;
            case IncorrectDataForRequest:
                // Shares its text with IncorrectDataReturned.
                mMessage = TF.getContext().getString(R.string.tf_exception_response_data);
                break;
            case RequestCancelled:
                mMessage = TF.getContext().getString(R.string.tf_exception_request_cancelled);
                break;
            case SecureConnectionError:
                mMessage = TF.getContext().getString(R.string.tf_exception_insecure_connection);
                break;
            case ParsingError:
                mMessage = TF.getContext().getString(R.string.tf_exception_parse_error);
                break;
            case TokenError:
                mMessage = TF.getContext().getString(R.string.tf_exception_token_error);
                break;
            // Reached only by CustomError, which gets an empty message unless the two-argument
            // constructor supplies one.
            default:
                mMessage = "";
        }
    }

    /**
     * Gets the custom message for a TFException
     * @return The description of the error
     */
    @Override
    public String getMessage() {
        return mMessage;
    }
}
