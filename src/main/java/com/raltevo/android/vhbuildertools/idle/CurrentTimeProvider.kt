/*
 * Exposes the current wall-clock time in milliseconds as a no-argument function.
 */
package com.raltevo.android.vhbuildertools.idle

object CurrentTimeProvider : () -> Long {
    override operator fun invoke() = System.currentTimeMillis()
}
