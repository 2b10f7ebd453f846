/*
 * Optional transition styles for an overlay and for its wrapper, decoded with the custom
 * serializers registered for the whole file.
 */
@file:UseSerializers(OverlayStyles.Serializer::class, OverlayWrapperStyles.Serializer::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Either field may be left out of the input and then decodes as null.
 */
@Serializable
@SerialName("com.raltetia.network.model.OverlayTransitions")
data class OverlayTransitions(
    val own: OverlayStyles? = null,
    val wrapper: OverlayWrapperStyles? = null
)
