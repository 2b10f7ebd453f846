/*
 * Asks the hub's hit cache, when one is set, to flush the hits stored under the visitor's key. Any
 * exception is logged with the operation name and the key, not passed to the caller.
 */
package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.rules.Messages
import com.raltevo.android.vhbuildertools.visitor.DefaultVisitorHandler
import com.raltevo.android.vhbuildertools.visitor.VisitorData
import com.raltevo.android.vhbuildertools.visitor.VisitorHandler

internal suspend fun flushHits(manager: DefaultVisitorHandler, hit: VisitorData) {
        try {
            val hitCache = manager.manager.hub.hitCache
            if (hitCache != null) {
                hitCache.flushHits(hit.key)
            }
        } catch (e: Exception) {

            VisitorHandler.logError(
                String.format(Messages.CACHE_ERROR, "flushHits", hit.key),
                e
            )
        }
}
