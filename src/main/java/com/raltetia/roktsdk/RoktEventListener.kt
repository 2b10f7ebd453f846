package com.raltetia.roktsdk

/**
 * Receives the [RoktEvent]s of a placement or of the SDK (registered by view name).
 */
internal interface RoktEventListener {
    fun onEvent(event: RoktEvent)
}
