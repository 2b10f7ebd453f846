/*
 * Model of overlay styling: per-state blocks for the overlay and for its wrapper, each style type
 * using the Serializer named in UseSerializers.
 */
@file:UseSerializers(OverlayStyles.Serializer::class, OverlayWrapperStyles.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists lack defaults, so both keys are required.
 */
@Serializable
@SerialName("com.raltetia.network.model.OverlayElements")
data class OverlayElements(
    @SerialName("own")
    val own: List<BasicStateStylingBlock<OverlayStyles>>,
    @SerialName("wrapper")
    val wrapper: List<BasicStateStylingBlock<OverlayWrapperStyles>>
)
