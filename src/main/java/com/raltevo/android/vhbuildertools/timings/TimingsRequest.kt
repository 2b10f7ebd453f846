/*
 * Groups timing metrics under one event-time string, with a nullable plugin id and name, as one
 * serializable request.
 */
package com.raltevo.android.vhbuildertools.timings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.timings.TimingsRequest")
internal data class TimingsRequest(
    val eventTime: String,
    val pluginId: String?,
    val pluginName: String?,
    val timingMetrics: List<TimingMetrics>,
)
