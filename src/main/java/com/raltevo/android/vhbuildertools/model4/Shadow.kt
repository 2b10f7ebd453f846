package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the visual properties of a shadow.
 *
 * @param offsetX The horizontal offset of the shadow.
 * @param offsetY The vertical offset of the shadow.
 * @param blurRadius The blur radius of the shadow.
 * @param spreadRadius The spread radius of the shadow.
 * @param color The color of the shadow.
 */
@Serializable
@SerialName("com.raltetia.network.model.Shadow")
data class Shadow(
    val offsetX: Float? = null,
    val offsetY: Float? = null,
    val blurRadius: Float? = null,
    val spreadRadius: Float? = null,
    val color: ThemeColor,
)
