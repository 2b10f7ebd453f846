/*
 * Model wrapping optional grouped distribution styles under the key own.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * own defaults to null, so a missing key decodes as null.
 */
@Serializable
@SerialName("com.raltetia.network.model.GroupedDistributionTransitions")
data class GroupedDistributionTransitions(
    @SerialName("own")
    val own: GroupedDistributionStyles? = null
)
