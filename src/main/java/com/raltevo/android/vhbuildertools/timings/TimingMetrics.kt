/*
 * Pairs a metric name with a Long value, serializable with kotlinx.serialization.
 */
package com.raltevo.android.vhbuildertools.timings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.timings.TimingMetrics")
internal data class TimingMetrics(
    val name: String,
    val value: Long,
)
