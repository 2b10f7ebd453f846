package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.rules.Messages
import com.raltevo.android.vhbuildertools.visitor.DefaultVisitorHandler
import com.raltevo.android.vhbuildertools.visitor.VisitorData
import com.raltevo.android.vhbuildertools.visitor.VisitorHandler

/**
 * Asks the hub's visitor cache, when one is set, to flush the entry stored under the visitor's
 * key. Any exception is caught and logged with the operation name and key, so the caller always
 * returns normally.
 */
internal suspend fun flushVisitor(manager: DefaultVisitorHandler, hit: VisitorData) {
        try {
            val visitorCache = manager.manager.hub.visitorCache
            if (visitorCache != null) {
                visitorCache.flushVisitor(hit.key)
            }
        } catch (e: Exception) {

            VisitorHandler.logError(
                String.format(Messages.CACHE_ERROR, "flushVisitor", hit.key),
                e
            )
        }
}
