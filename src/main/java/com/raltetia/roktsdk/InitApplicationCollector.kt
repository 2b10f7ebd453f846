/*
 * Receives each config response emitted during init and hands it to RoktLegacy.init, together with
 * the tag id, app version and application captured at construction.
 */
package com.raltetia.roktsdk

import android.app.Application
import com.raltevo.android.vhbuildertools.config.ConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector to handle the result of Application overload initialization
 */
internal class InitApplicationCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val application: Application
) : FlowCollector<ConfigResponse> {
    override suspend fun emit(configResponse: ConfigResponse) {
        RoktLegacy.init(roktTagId, appVersion, application, configResponse)
    }
}
