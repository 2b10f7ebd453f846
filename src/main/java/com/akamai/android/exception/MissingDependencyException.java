/*
 * Public unchecked exception that extends the package-private DependencyException; AkaCommon logs
 * it as missing component dependencies.
 */
package com.akamai.android.exception;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public class MissingDependencyException extends DependencyException {
    @Keep
    @AkamaiInternal
    public MissingDependencyException(String message) {
        super(message);
    }
}
