/*
 * A serializable row that holds a required list of children and optional layout styles. Its style
 * transitions are conditional on the Predicates type, and file-level serializers handle the
 * LayoutStyle and RowElements types.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class, RowElements.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.RowTransitions
import com.raltevo.android.vhbuildertools.model4.RowElements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.RowModel")
data class RowNode<out Children, Predicates>(
    val styles: LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, Predicates>>? = null,
    val children: List<Children>,
)
