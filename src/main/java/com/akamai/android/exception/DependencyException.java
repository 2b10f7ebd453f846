/*
 * Unchecked exception for dependency errors, visible only inside its package;
 * MissingDependencyException extends it.
 */
package com.akamai.android.exception;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
class DependencyException extends RuntimeException {
    @Keep
    @AkamaiInternal
    public DependencyException(String message) {
        super(message);
    }
}
