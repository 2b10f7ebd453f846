/*
 * Serializable model for a one-by-one distribution: a required transition and optional styles
 * typed by the Predicates parameter.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styles may be omitted from input and then stays null, while transition must be present.
 */
@Serializable
@SerialName("com.raltetia.network.model.OneByOneDistributionModel")
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle<StyleKey, ConditionalStyleTransition<PredicateKey, Predicates>>? = null,
    val transition: Transition
)
