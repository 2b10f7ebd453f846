/*
 * Sealed serializable size that is either a fixed float or a percentage float.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.PeekThroughSize")
sealed class PeekThroughSize {
    /**
     * The "Fixed" and "Percentage" serial names are the type discriminator values that select a
     * subclass.
     */
    @Serializable
    @SerialName("Fixed")
    data class Fixed(val value: Float) : PeekThroughSize()

    @Serializable
    @SerialName("Percentage")
    data class Percentage(val value: Float) : PeekThroughSize()
}
