package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * children has no default, so input lacking it fails to decode; styles may be omitted.
 */
@Serializable
@SerialName("com.raltetia.network.model.RowModel")
data class RowNode<out Children, out Predicates>(
    val styles: LayoutStyle<ChildList2, ConditionalStyleTransition<ProgressWrapper, Predicates>>? = null,
    val children: List<Children>,
)
