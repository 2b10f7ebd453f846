/*
 * Wraps the optional styles for one-by-one distribution transitions.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OneByOneDistributionTransitions")
data class OneByOneDistributionTransitions(
    val own: OneByOneDistributionStyles? = null
)
