/*
 * Pairs an optional id with an event payload map.
 */
package com.raltevo.android.vhbuildertools.event2

class EventResult(
    private val id: String?,
    val payload: Map<String, Any>
) : Identified {
    override fun getId(): String? = id
}
