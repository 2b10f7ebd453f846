/*
 * Holds optional flex-style layout settings for a container, decoded with kotlinx.serialization;
 * every field defaults to null, so each may be absent from input.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ContainerStylingProperties")
data class ContainerStylingProperties(
    val justifyContent: FlexJustification? = null,
    val alignItems: CrossAxisAlignment? = null,
    val shadow: Shadow? = null,
    val overflow: Overflow? = null,
    val gap: Float? = null,
    val blur: Float? = null
) {
    companion object
}
