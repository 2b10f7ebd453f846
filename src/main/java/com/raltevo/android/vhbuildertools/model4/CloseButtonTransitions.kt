/*
 * Serializable holder of an optional CloseButtonStyles, decoded as null when the field is absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CloseButtonTransitions")
data class CloseButtonTransitions(
    val own: CloseButtonStyles? = null,
) {
    /**
     * A null own prints as the text null.
     */
    override fun toString(): String {
        return "CloseButtonTransitions(own=" + own + ")"
    }
}
