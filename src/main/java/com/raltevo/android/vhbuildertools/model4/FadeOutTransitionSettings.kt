package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings of a fade-out transition, the counterpart of FadeInTransitionSettings: its duration.
 */
@Serializable
@SerialName("com.raltetia.network.model.FadeOutTransitionSettings")
data class FadeOutTransitionSettings(
    val duration: Int
) {
    companion object
}
