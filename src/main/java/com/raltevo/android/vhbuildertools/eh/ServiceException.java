package com.raltevo.android.vhbuildertools.eh;

import com.raltevo.android.vhbuildertools.dh.BaseServiceException;

/**
 * Exception type for service errors; the constructor does not forward its message to the
 * superclass.
 */
public class ServiceException extends BaseServiceException {
    // The message is not passed on to the superclass.
    public ServiceException(String message) {
    }

}
