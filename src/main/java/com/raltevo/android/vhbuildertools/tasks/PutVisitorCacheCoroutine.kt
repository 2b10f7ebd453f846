/*
 * Converts the visitor data to a map with CacheHelper.fromVisitor and stores it in the hub's
 * visitor cache under the visitor's key. With no cache configured, nothing happens.
 */
package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.cache.CacheHelper
import com.raltevo.android.vhbuildertools.rules.Messages
import com.raltevo.android.vhbuildertools.visitor.DefaultVisitorHandler
import com.raltevo.android.vhbuildertools.visitor.VisitorData
import com.raltevo.android.vhbuildertools.visitor.VisitorHandler

internal suspend fun putVisitorCache(cacheManager: DefaultVisitorHandler, hit: VisitorData) {
    try {
        val visitorCache = cacheManager.manager.hub.visitorCache
        if (visitorCache != null) {
            // The conversion runs inside the try block, so a failure here is logged as a
            // cacheVisitor error just like a failure in the cache write.
            val hitMap = CacheHelper.fromVisitor(hit)
            visitorCache.cacheVisitor(hit.key, hitMap)
        }
    } catch (e: Exception) {
        VisitorHandler.logError(
            String.format(Messages.CACHE_ERROR, "cacheVisitor", hit.key),
            e
        )
    }
}
