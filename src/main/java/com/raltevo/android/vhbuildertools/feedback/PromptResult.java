/*
 * Enum of four prompt outcomes; each constant's name() is its lowercase identifier.
 */
package com.raltevo.android.vhbuildertools.feedback;

public enum PromptResult {
    accepted,
    declined,
    skipped,
    deferred
}
