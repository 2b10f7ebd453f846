/*
 * Receives each config response emitted during init and hands it to RoktLegacy.init, together with
 * the tag id, app version and activity captured at construction.
 */
package com.raltetia.roktsdk

import android.app.Activity
import com.raltevo.android.vhbuildertools.config.ConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector to handle the result of Activity overload initialization
 */
internal class InitActivityCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val activity: Activity
) : FlowCollector<ConfigResponse> {
    override suspend fun emit(configResponse: ConfigResponse) {
        RoktLegacy.init(roktTagId, appVersion, activity, configResponse)
    }
}
