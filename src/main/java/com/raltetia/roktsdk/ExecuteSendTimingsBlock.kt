/*
 * A suspend block, launchable in a coroutine scope, that asks the implementation to send its
 * collected timings.
 */
package com.raltetia.roktsdk

import kotlinx.coroutines.CoroutineScope

internal class ExecuteSendTimingsBlock(private val implementation: RoktInternalImplementation) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        implementation.sendTimings()
    }
}
