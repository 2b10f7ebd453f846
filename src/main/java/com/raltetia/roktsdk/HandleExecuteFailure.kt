/*
 * Handles a failed execute by capturing event timestamps, starting the timing upload, reporting
 * the error on the legacy path, and sending PlacementFailure to viewName's listeners. It then
 * clears the lifecycle stored under the timestamped name.
 */
package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.result2.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun RoktInternalImplementation.handleExecuteFailure(
    scope: CoroutineScope,
    viewName: String,
    attributes: Map<String, String>,
    callback: Rokt.RoktCallback,
    timeStampedViewName: String,
    t: Throwable,
) {
    captureEventTimeStamps(null)
    // Launched in scope, so this function does not wait for the upload.
    scope.launch { sendTimings() }
    legacyExecute(viewName, attributes, callback, null, ErrorResult(t))
    applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
        listener.onEvent(RoktEvent.PlacementFailure())
    }
    applicationStateRepository.clearExecuteLifecycle(timeStampedViewName)
}
