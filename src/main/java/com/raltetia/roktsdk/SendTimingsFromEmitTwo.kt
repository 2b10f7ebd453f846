/*
 * Calls sendTimings directly and returns when it does, adding no other step.
 */
package com.raltetia.roktsdk

internal suspend fun RoktInternalImplementation.sendTimingsFromEmitTwo() {
    sendTimings()
}
