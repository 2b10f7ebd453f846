/*
 * Posts a ResourceErrorEvent holding location_fail to the view model's events; the call suspends,
 * so it needs a coroutine.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import com.raltevo.android.vhbuildertools.result.ResourceErrorEvent
import com.raltevo.android.vhbuildertools.result.StringRes

internal class LocationFailEmitter(private val viewModel: CollectionPointViewModel) {
    suspend fun emitLocationFail() {
        viewModel.events.emit(ResourceErrorEvent(StringRes.location_fail))
    }
}
