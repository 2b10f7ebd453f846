package com.raltevo.android.vhbuildertools.result

/**
 * Failure result carrying a string resource id for the message.
 */
class ResourceErrorEvent(val titleId: Int) : Outcome()

/**
 * Failure result for a network (connection) error.
 */
object NetworkErrorEvent : Outcome()
