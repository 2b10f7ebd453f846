/*
 * Defines a closed set of events, so a when over RoktEvent can be checked for exhaustiveness. Most
 * carry an id; PlacementFailure's id may be null, the loading-indicator events are data-free
 * singletons and InitComplete carries only a success flag.
 */
package com.raltetia.roktsdk

internal sealed interface RoktEvent {

    data class PlacementCompleted(val id: String) : RoktEvent

    data class PlacementReady(val id: String) : RoktEvent

    data class PlacementInteractive(val id: String) : RoktEvent

    data class PlacementClosed(val id: String) : RoktEvent

    data class PlacementFailure(val id: String? = null) : RoktEvent

    object ShowLoadingIndicator : RoktEvent

    object HideLoadingIndicator : RoktEvent

    data class InitComplete(val success: Boolean) : RoktEvent

    data class FirstPositiveEngagement(
        val id: String,
        val fulfillmentAttributes: FulfillmentAttributes,
    ) : RoktEvent

    data class OfferEngagement(val id: String) : RoktEvent

    data class PositiveEngagement(val id: String) : RoktEvent
}
