/*
 * Sealed, serializable hierarchy of exit transitions, decoded polymorphically by each subclass's
 * serial name.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OutTransition")
sealed class OutTransition {
    /**
     * Its class discriminator value is the short name FadeOut, and it wraps a required settings
     * object.
     */
    @Serializable
    @SerialName("FadeOut")
    data class FadeOut(
        val settings: FadeOutTransitionSettings,
    ) : OutTransition()
}
