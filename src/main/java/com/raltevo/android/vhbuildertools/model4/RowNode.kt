@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class, ChildList2.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.RowTransitions as ProgressWrapper
import com.raltevo.android.vhbuildertools.model4.RowElements as ChildList2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * children has no default, so input lacking it fails to decode; styles may be omitted.
 */
@Serializable
@SerialName("com.raltetia.network.model.RowModel")
data class RowNode<out Children, Predicates>(
    val styles: LayoutStyle<ChildList2, ConditionalStyleTransition<ProgressWrapper, Predicates>>? = null,
    val children: List<Children>,
)
