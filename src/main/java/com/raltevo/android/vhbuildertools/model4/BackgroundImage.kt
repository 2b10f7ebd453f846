/*
 * Holds a background image's theme URL with an optional position and scale, serialized with
 * kotlinx.serialization.
 */
@file:UseSerializers(ThemeUrl.ThemeUrlSerializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Position and scale default to null, so serialized input may leave them out.
 */
@Serializable
@SerialName("com.raltetia.network.model.BackgroundImage")
data class BackgroundImage(
    val url: ThemeUrl,

    val position: BackgroundImagePosition? = null,

    val scale: BackgroundImageScale? = null
)
