/*
 * Generic serializable z-stack node; the file-level UseSerializers gives LayoutStyle and
 * ZStackElements their custom serializers.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class, ZStackElements.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ZStackModel")
data class ZStackModel<Children, Predicates>(
    val styles: LayoutStyle<ZStackElements, ConditionalStyleTransition<ZStackTransitions, Predicates>>? = null,
    val children: List<Children>
)
