package com.raltetia.roktsdk

/**
 * Handed out with [RoktEvent.FirstPositiveEngagement]: the partner sends the attributes that
 * fulfil the engaged offer back through it.
 */
interface FulfillmentAttributes {
    fun sendAttributes(attributes: Map<String, String>)
}
