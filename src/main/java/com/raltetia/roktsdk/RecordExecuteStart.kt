/*
 * Marks the start of an experiences request by recording its milestone. It then signals show
 * loading to the callback, if still held, and to viewName's listeners.
 */
package com.raltetia.roktsdk

import java.lang.ref.WeakReference

internal suspend fun RoktInternalImplementation.recordExecuteStart(
    callbackReference: WeakReference<Rokt.RoktCallback>?,
    viewName: String,
) {
    timingsRepository.recordMilestone(CaptureMilestones.ExperiencesRequestStartTime)
    callbackReference?.get()?.onShouldShowLoadingIndicator()
    applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
        listener.onEvent(RoktEvent.ShowLoadingIndicator)
    }
}
