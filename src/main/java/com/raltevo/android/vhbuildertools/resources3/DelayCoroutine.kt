/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.raltevo.android.vhbuildertools.resources3

suspend fun delayCoroutine() {
    kotlinx.coroutines.delay(500)
}
