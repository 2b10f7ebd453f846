/*
 * Fade-in transition settings; duration has no default, so decoding fails if input omits it.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FadeInTransitionSettings")
data class FadeInTransitionSettings(
    val duration: Int
) {
    companion object
}
