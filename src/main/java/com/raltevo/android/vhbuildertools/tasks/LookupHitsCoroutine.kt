/*
 * Loads the cached hits for the visitor's key into result.element and releases the latch, so a
 * thread waiting on it can read the result. With no hit cache configured, the result is an empty
 * JSONArray.
 */
package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.coroutines.util.c0
import com.raltevo.android.vhbuildertools.coroutines.util.d0
import com.raltevo.android.vhbuildertools.rules.Messages
import com.raltevo.android.vhbuildertools.visitor.DefaultVisitorHandler
import com.raltevo.android.vhbuildertools.visitor.VisitorData
import com.raltevo.android.vhbuildertools.visitor.VisitorHandler
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import java.util.concurrent.CountDownLatch

internal suspend fun lookupHits(
    scope: c0,
    result: Ref.ObjectRef<JSONArray>,
    manager: DefaultVisitorHandler,
    hit: VisitorData,
    latch: CountDownLatch,
    ) {
        try {
            val hitCache = manager.manager.hub.hitCache
            result.element = if (hitCache != null) hitCache.lookupHits(hit.key) else JSONArray()
            // The count-down comes after the assignment, so a thread woken by the latch sees the
            // result already set.
            latch.countDown()
        } catch (e: Exception) {

            VisitorHandler.logError(
                String.format(Messages.CACHE_ERROR, "lookupHits", hit.key),
                e
            )
            // This path also counts down, otherwise the waiting thread would block forever;
            // result.element keeps whatever it held before the call.
            latch.countDown()
            // Cancel the calling scope
            d0.c(scope, null)
        }
}
