/*
 * Wraps a thrown cause, and its id is always null.
 */
package com.raltevo.android.vhbuildertools.event2

class FailureResult(val cause: Throwable) : Identified {

    override fun getId(): String? = null
}
