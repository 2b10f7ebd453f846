/*
 * Adapts legacy placement callbacks to the current API. Each callback goes to the wrapped
 * Rokt.RoktCallback, becomes a RoktEvent for every listener registered under viewName, or both.
 * Listeners are fetched from the implementation's applicationStateRepository on every callback,
 * not cached, so a listener added after construction still gets later events. Loading indicator
 * callbacks reach both targets, the callback first. Load and unload reach only the callback.
 * Engagement and placement lifecycle callbacks reach only the listeners.
 */
package com.raltetia.roktsdk

/**
 * viewName picks which registered listeners receive the translated events.
 */
class LegacyCallbackWrapper(
    private val callback: Rokt.RoktCallback,
    private val implementation: RoktInternalImplementation,
    private val viewName: String,
) : RoktLegacy.RoktLegacyCallback {

    /**
     * With no listener registered for viewName, nothing here ever passes fulfillment attributes to
     * roktEventHandler.
     */
    override fun onFirstPositiveEngagement(
        id: String,
        roktEventHandler: RoktLegacy.RoktLegacyEventHandler
    ) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            // Attributes passed back by the listener are forwarded to the legacy handler
            eventListener.onEvent(RoktEvent.FirstPositiveEngagement(id) { attributes ->
                roktEventHandler.setFulfillmentAttributes(attributes)
            })
        }
    }

    override fun onLoad() {
        callback.onLoad()
    }

    override fun onOfferEngagement(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.OfferEngagement(id))
        }
    }

    override fun onPlacementClosed(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.PlacementClosed(id))
        }
    }

    override fun onPlacementCompleted(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.PlacementCompleted(id))
        }
    }

    /**
     * A null id is passed unchanged into PlacementFailure.
     */
    override fun onPlacementFailure(id: String?) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.PlacementFailure(id))
        }
    }

    override fun onPlacementInteractive(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.PlacementInteractive(id))
        }
    }

    override fun onPlacementReady(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.PlacementReady(id))
        }
    }

    override fun onPositiveEngagement(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.PositiveEngagement(id))
        }
    }

    override fun onShouldHideLoadingIndicator() {
        callback.onShouldHideLoadingIndicator()
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.HideLoadingIndicator)
        }
    }

    override fun onShouldShowLoadingIndicator() {
        callback.onShouldShowLoadingIndicator()
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
            eventListener.onEvent(RoktEvent.ShowLoadingIndicator)
        }
    }

    /**
     * The legacy constant is converted by its name through Rokt.UnloadReasons.from, so the two
     * reason sets are matched by name, not by ordinal.
     */
    override fun onUnload(reason: RoktLegacy.UnloadReasons) {
        callback.onUnload(Rokt.UnloadReasons.from(reason.name))
    }
}
