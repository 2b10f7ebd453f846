package com.akamai.mpulse.android.network;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Kind of failure of a network request that got no HTTP status. Codes are negative so they never
 * read as an HTTP status.
 */
public enum MPNetworkErrorType {
    UNKNOWN(-1),
    TIMED_OUT(-2),
    CANNOT_FIND_HOST(-3),
    CANNOT_CONNECT_TO_HOST(-4),
    SECURE_CONNECTION_FAILED(-5);

    private final int errorCode;

    MPNetworkErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static MPNetworkErrorType getNetworkErrorTypeFor(Exception exception) {
        if (exception instanceof SocketTimeoutException) {
            return TIMED_OUT;
        } else if (exception instanceof UnknownHostException) {
            return CANNOT_FIND_HOST;
        } else if (exception instanceof ConnectException) {
            return CANNOT_CONNECT_TO_HOST;
        } else if (exception instanceof SSLException) {
            return SECURE_CONNECTION_FAILED;
        }
        return UNKNOWN;
    }
}
