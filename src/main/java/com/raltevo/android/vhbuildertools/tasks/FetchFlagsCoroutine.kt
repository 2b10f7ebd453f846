/*
 * Replaces the hub's flags with the map the provider builds from the current visitor data. It then
 * logs, notifies the current handler and marks the flags as fetched. A null provider or a null map
 * leaves both the flags and the status untouched.
 */
package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.campaigns.AttributeMapper
import com.raltevo.android.vhbuildertools.rules.FlagsStatus
import com.raltevo.android.vhbuildertools.rules.Log2
import com.raltevo.android.vhbuildertools.visitor.DefaultVisitorHandler
import com.raltevo.android.vhbuildertools.visitor.VisitorData

internal suspend fun fetchFlags(provider: AttributeMapper?, manager: DefaultVisitorHandler) {
    provider?.let {
        val input = VisitorData(manager.hub)
        val map = it.map(input)

        if (map != null) {
            val flags = manager.hub.flags
            // Clearing before putAll ensures that keys missing from the new map do not survive
            // from an earlier fetch.
            flags.clear()
            flags.putAll(map)
            manager.hub.log(Log2.LogCategory.FLAGS_FETCH)
            manager.hub.currentHandler().onFlagsUpdated()
            manager.hub.flagsStatus = FlagsStatus.FLAGS_FETCHED
        }
    }
}
