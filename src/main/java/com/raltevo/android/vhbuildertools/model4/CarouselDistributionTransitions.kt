/*
 * Serializable holder for one optional paragraph style, own, which is null when absent from input.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionTransitions")
data class CarouselDistributionTransitions(
    val own: ParagraphStyleData? = null
)
