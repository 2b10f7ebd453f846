/*
 * Generic scrollable column that holds its children and optional layout styles over a list spec,
 * with transitions conditioned on Predicates; the style types use serializers registered for the
 * whole file.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class, ListSpec.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.ScrollableColumnTransitions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only styles has a default, so children must be present when decoding.
 */
@Serializable
@SerialName("com.raltetia.network.model.ScrollableColumnModel")
data class ScrollableColumnModel<Children, Predicates>(
    val styles: LayoutStyle<ListSpec, ConditionalStyleTransition<ScrollableColumnTransitions, Predicates>>? = null,
    val children: List<Children>
)
