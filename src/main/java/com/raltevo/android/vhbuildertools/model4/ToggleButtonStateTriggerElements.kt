/*
 * Wraps a list of state styling blocks, each typed by ToggleButtonStateTriggerStyle.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * own has no default, so decoding fails if it is missing.
 */
@Serializable
@SerialName("com.raltetia.network.model.ToggleButtonStateTriggerElements")
data class ToggleButtonStateTriggerElements(
    val own: List<BasicStateStylingBlock<ToggleButtonStateTriggerStyle>>
)
