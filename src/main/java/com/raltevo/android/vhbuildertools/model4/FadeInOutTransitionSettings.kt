/*
 * Carries the integer duration of a fade in or out; decoding fails when duration is absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FadeInOutTransitionSettings")
data class FadeInOutTransitionSettings(
    val duration: Int,
)
