/*
 * Holds a serializable row with a required list of children and optional styles, which default to
 * null when absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ScrollableRowModel")
data class ScrollableRowModel<out Children, out Predicates>(
    val styles: LayoutStyle<ProgressSpec, ConditionalStyleTransition<ProgressHolder, Predicates>>? = null,
    val children: List<Children>
)
