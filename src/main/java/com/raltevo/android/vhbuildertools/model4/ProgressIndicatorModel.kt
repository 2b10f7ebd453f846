@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * A component that indicates the progress of an ongoing operation within the flow.
 *
 * @param styles The styles of the indicator and its conditional transitions.
 * @param indicator The input that the indicator tracks.
 * @param startPosition The position at which the indicator starts.
 * @param accessibilityHidden A boolean indicating if the component is hidden from the accessibility tree.
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressIndicatorModel")
data class ProgressIndicatorModel<Predicates>(
    val styles: LayoutStyle<ProgressIndicatorElements, ConditionalStyleTransition<ProgressIndicatorTransitions, Predicates>>? = null,
    val indicator: String,
    val startPosition: Int? = null,
    val accessibilityHidden: Boolean? = null
)
