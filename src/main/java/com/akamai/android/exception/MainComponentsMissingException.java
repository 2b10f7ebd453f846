/*
 * Unchecked exception that carries only a message; AkaCommon logs a failed registration of this
 * type as an empty main component list.
 */
package com.akamai.android.exception;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public class MainComponentsMissingException extends RuntimeException {
    @Keep
    @AkamaiInternal
    public MainComponentsMissingException(String message) {
        super(message);
    }
}
