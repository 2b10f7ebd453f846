package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands null to the callback instead of a list of entries.
class BagItemsSuspendLambda(
    private val callback: (ArrayList<ApiCartEntry>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is never used; every run delivers null, so callers must treat null as a normal
     * result and not as a failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(null)
    }
}
